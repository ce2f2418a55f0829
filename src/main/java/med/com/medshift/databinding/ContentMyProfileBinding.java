/*
 * Shows a user's profile in a FrameLayout. A UserDetailsModel passed to setDataBinder or
 * setVariable marks bit 0x1 dirty and schedules a rebind. executeBindings then reads the model's
 * UserData and writes five TextViews. The name, address and gender lines are built only when their
 * leading field is non-null and are otherwise replaced by a single space; department and hospital
 * name are written as read. The two ImageViews and the container are exposed to callers but never
 * written here, and the setters and executeBindings share the dirty bits under the object's lock.
 */
package med.com.medshift.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import med.com.medshift.BR;
import med.com.medshift.R;
import med.com.medshift.settings.model.UserDetailsModel;

public class ContentMyProfileBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 6 and 7 hold the two image views found by id. Slots 0 through 5 are the views that
        // carry binding expressions, and their tags are cleared in the constructor. Every number
        // must match the slot the constructor casts from.
        sViewsWithIds.put(R.id.imv_bag_profile, 6);
        sViewsWithIds.put(R.id.imv_profile, 7);
    }
    // views
    @NonNull
    public final FrameLayout flContainer;
    @NonNull
    public final ImageView imvBagProfile;
    @NonNull
    public final ImageView imvProfile;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    public final TextView textView7;
    // variables
    @Nullable
    private UserDetailsModel mDataBinder;

    // 0x1: dataBinder changed, 0x2: full rebind requested
    private long mDirtyFlags = -1L;

    public ContentMyProfileBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 8 is the slot count, covering indices 0 through 7.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.flContainer = (FrameLayout) bindings[0];
        // The tag is cleared once the view is mapped, and setRootTag later attaches this binding
        // to the root.
        this.flContainer.setTag(null);
        this.imvBagProfile = (ImageView) bindings[6];
        this.imvProfile = (ImageView) bindings[7];
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        // Slot 4 receives the hospital name in executeBindings, even though the field name does
        // not follow the mboundView pattern.
        this.textView7 = (TextView) bindings[4];
        this.textView7.setTag(null);
        setRootTag(root);
        // Starting at 0x2 makes the first pass run every branch guarded by 0x3 even with no model
        // set. With no model the three composed lines show a single space and department and
        // hospital get null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR also drops a pending 0x1, which loses nothing because
                // 0x2 alone already triggers every read.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The initial -1L also counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id of dataBinder
        if (BR.dataBinder == variableId) {
            setDataBinder((UserDetailsModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDataBinder(@Nullable UserDetailsModel DataBinder) {
        // The model is stored first, then the bit is set under the lock, then the rebind is
        // scheduled, so the pass sees both the new reference and the 0x1 bit. A null model is
        // accepted and blanks the profile on the next pass.
        this.mDataBinder = DataBinder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.dataBinder);
        super.requestRebind();
    }
    @Nullable
    public UserDetailsModel getDataBinder() {
        return mDataBinder;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The model's own fields are not observed. An edit inside an already set UserDetailsModel
        // reaches the views only after setDataBinder is called again or invalidateAll runs.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // A setter running during this pass sets bits for the next pass instead of having them
        // cleared by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataBinderUserDataFirstName = null;
        java.lang.String dataBinderUserDataLastName = null;
        java.lang.String dataBinderUserDataAddress = null;
        java.lang.String addressText = null;
        java.lang.String genderAgeTextOrBlank = null;
        UserDetailsModel.UserData dataBinderUserData = null;
        java.lang.String dataBinderUserDataHospitalName = null;
        boolean dataBinderUserDataFirstNameNull = false;
        java.lang.String dataBinderUserDataState = null;
        java.lang.String dataBinderUserDataGender = null;
        boolean dataBinderUserDataAddressNull = false;
        java.lang.String addressTextOrBlank = null;
        java.lang.String genderAgeText = null;
        java.lang.String dataBinderUserDataDepartment = null;
        java.lang.String dataBinderUserDataCity = null;
        boolean dataBinderUserDataGenderNull = false;
        java.lang.String dataBinderUserDataZipcode = null;
        UserDetailsModel dataBinder = mDataBinder;
        java.lang.String fullName = null;
        java.lang.String fullNameOrBlank = null;
        java.lang.Integer dataBinderUserDataAge = null;

        // Either 0x1 (new model) or 0x2 (full rebind) triggers the reads. With neither bit set, no
        // view is touched.
        if ((dirtyFlags & 0x3L) != 0) {
                // If the model or its userData is null, every string stays null, so all three null
                // checks below come out true.
                if (dataBinder != null) {
                    // read dataBinder.userData
                    dataBinderUserData = dataBinder.getUserData();
                }

                if (dataBinderUserData != null) {
                    // read dataBinder.userData.firstName
                    dataBinderUserDataFirstName = dataBinderUserData.getFirstName();
                    // read dataBinder.userData.gender
                    dataBinderUserDataGender = dataBinderUserData.getGender();
                    // read dataBinder.userData.address
                    dataBinderUserDataAddress = dataBinderUserData.getAddress();
                    // read dataBinder.userData.department
                    dataBinderUserDataDepartment = dataBinderUserData.getDepartment();
                    // read dataBinder.userData.hospitalName
                    dataBinderUserDataHospitalName = dataBinderUserData.getHospitalName();
                }

                // read dataBinder.userData.firstName == null
                dataBinderUserDataFirstNameNull = (dataBinderUserDataFirstName) == (null);
                // read dataBinder.userData.gender == null
                dataBinderUserDataGenderNull = (dataBinderUserDataGender) == (null);
                // read dataBinder.userData.address == null
                dataBinderUserDataAddressNull = (dataBinderUserDataAddress) == (null);
            // 0x80 / 0x40: first name missing / present
            if((dirtyFlags & 0x3L) != 0) {
                // The added bits live only in the local copy. They choose which composed strings
                // get built; a null first name sets 0x80, and the full-name block is then skipped.
                if(dataBinderUserDataFirstNameNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // 0x8 / 0x4: gender missing / present
            if((dirtyFlags & 0x3L) != 0) {
                if(dataBinderUserDataGenderNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // 0x20 / 0x10: address missing / present
            if((dirtyFlags & 0x3L) != 0) {
                if(dataBinderUserDataAddressNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // Runs only when the first name is present, and lastName is read only here. For example,
        // "Ann" and "Lee" give "Ann Lee".
        if ((dirtyFlags & 0x40L) != 0) {
                if (dataBinderUserData != null) {
                    // read dataBinder.userData.lastName
                    dataBinderUserDataLastName = dataBinderUserData.getLastName();
                }

                // read dataBinder.userData.firstName + " " + dataBinder.userData.lastName
                fullName = dataBinderUserDataFirstName + " " + dataBinderUserDataLastName;
        }
        // City, state and zipcode are read only when the address is present. For example, "12 Main
        // St", "Springfield", "IL" and "62701" give "12 Main St,Springfield,IL,62701", with commas
        // and no spaces.
        if ((dirtyFlags & 0x10L) != 0) {
                if (dataBinderUserData != null) {
                    // read dataBinder.userData.state
                    dataBinderUserDataState = dataBinderUserData.getState();
                    // read dataBinder.userData.city
                    dataBinderUserDataCity = dataBinderUserData.getCity();
                    // read dataBinder.userData.zipcode
                    dataBinderUserDataZipcode = dataBinderUserData.getZipcode();
                }

                // read dataBinder.userData.address + ","
                java.lang.String addressPart = dataBinderUserDataAddress + ",";
                // read dataBinder.userData.address + "," + dataBinder.userData.city
                java.lang.String addressCity = addressPart + dataBinderUserDataCity;
                // read dataBinder.userData.address + "," + dataBinder.userData.city + ","
                java.lang.String addressCityPart = addressCity + ",";
                // read dataBinder.userData.address + "," + dataBinder.userData.city + "," + dataBinder.userData.state
                java.lang.String addressCityState = addressCityPart + dataBinderUserDataState;
                // read dataBinder.userData.address + "," + dataBinder.userData.city + "," + dataBinder.userData.state + ","
                java.lang.String addressCityStatePart = addressCityState + ",";
                // read dataBinder.userData.address + "," + dataBinder.userData.city + "," + dataBinder.userData.state + "," + dataBinder.userData.zipcode
                addressText = addressCityStatePart + dataBinderUserDataZipcode;
        }
        // Age is read only when gender is present. Gender "F" and age 30 give "F, 30", and the
        // yearsOld resource text is appended directly after it with no separator.
        if ((dirtyFlags & 0x4L) != 0) {
                if (dataBinderUserData != null) {
                    // read dataBinder.userData.age
                    dataBinderUserDataAge = dataBinderUserData.getAge();
                }

                // read dataBinder.userData.gender + ", "
                java.lang.String genderPart = dataBinderUserDataGender + ", ";
                // read dataBinder.userData.gender + ", " + dataBinder.userData.age
                java.lang.String genderAge = genderPart + dataBinderUserDataAge;
                // read String.format(R.string.yearsOld)
                java.lang.String yearsOld = String.format(mboundView3.getResources().getString(R.string.yearsOld));
                // read dataBinder.userData.gender + ", " + dataBinder.userData.age + String.format(R.string.yearsOld)
                genderAgeText = genderAge + yearsOld;
        }
        // When a null flag is true its composed string was never built and is still null. The
        // ternary must therefore test the same boolean that chose the bit, and it substitutes a
        // single space.
        if ((dirtyFlags & 0x3L) != 0) {
                // read dataBinder.userData.gender == null ? " " : dataBinder.userData.gender + ", " + dataBinder.userData.age + String.format(R.string.yearsOld)
                genderAgeTextOrBlank = ((dataBinderUserDataGenderNull) ? (" ") : (genderAgeText));
                // read dataBinder.userData.address == null ? " " : dataBinder.userData.address + "," + dataBinder.userData.city + "," + dataBinder.userData.state + "," + dataBinder.userData.zipcode
                addressTextOrBlank = ((dataBinderUserDataAddressNull) ? (" ") : (addressText));
                // read dataBinder.userData.firstName == null ? " " : dataBinder.userData.firstName + " " + dataBinder.userData.lastName
                fullNameOrBlank = ((dataBinderUserDataFirstNameNull) ? (" ") : (fullName));
        }
        // Department and hospital name get no blank substitution and are passed exactly as read,
        // which may be null.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, fullNameOrBlank);
            TextViewBindingAdapter.setText(this.mboundView2, addressTextOrBlank);
            TextViewBindingAdapter.setText(this.mboundView3, genderAgeTextOrBlank);
            TextViewBindingAdapter.setText(this.mboundView5, dataBinderUserDataDepartment);
            TextViewBindingAdapter.setText(this.textView7, dataBinderUserDataHospitalName);
        }
    }
    @NonNull
    public static ContentMyProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ContentMyProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil.inflate creates and returns the binding itself.
        return (ContentMyProfileBinding)DataBindingUtil.inflate(inflater, R.layout.content_my_profile, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ContentMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ContentMyProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then relies on bind to check the root
        // tag.
        return bind(inflater.inflate(R.layout.content_my_profile, null, false), bindingComponent);
    }
    @NonNull
    public static ContentMyProfileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ContentMyProfileBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from content_my_profile, including one with no tag, and
        // reports the tag it found.
        if (!"layout/content_my_profile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContentMyProfileBinding(bindingComponent, view);
    }
}
