/*
 * Binds a UserDetailsModel to the views of the content_edit_profile layout. The view fields come
 * from one mapBindings pass in the constructor. executeBindings copies the model's userData values
 * into nine TextInputEditText fields. It also builds three summary strings for the header
 * TextViews, putting a single space in place of any summary whose source value is missing.
 * mDirtyFlags is a bitmask guarded by synchronizing on this: setDataBinder and invalidateAll set
 * bits and request a rebind, and executeBindings takes and clears those bits before it writes to
 * the views.
 */
package med.com.medshift.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import med.com.medshift.BR;
import med.com.medshift.R;
import med.com.medshift.settings.EditProfileActivity;
import med.com.medshift.settings.model.UserDetailsModel;

public class ContentEditProfileBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Views found by id take
     * slots 13 to 27. The constructor reads slots 0 to 12 from views located by their layout tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.fl_profile_pic_container, 13);
        sViewsWithIds.put(R.id.imv_edit_pro_img, 14);
        sViewsWithIds.put(R.id.inp_1, 15);
        sViewsWithIds.put(R.id.inp_2, 16);
        sViewsWithIds.put(R.id.inp_3, 17);
        sViewsWithIds.put(R.id.inp_4, 18);
        sViewsWithIds.put(R.id.inp_5, 19);
        sViewsWithIds.put(R.id.inp_6, 20);
        sViewsWithIds.put(R.id.inp_hospital, 21);
        sViewsWithIds.put(R.id.inp_department, 22);
        sViewsWithIds.put(R.id.tv_gender, 23);
        sViewsWithIds.put(R.id.radio_grp, 24);
        sViewsWithIds.put(R.id.rb_male, 25);
        sViewsWithIds.put(R.id.rb_femail, 26);
        sViewsWithIds.put(R.id.inp_8, 27);
    }

    @NonNull
    public final TextInputEditText edAddres;
    @NonNull
    public final TextInputEditText edAge;
    @NonNull
    public final TextInputEditText edCity;
    @NonNull
    public final TextInputEditText edDepatment;
    @NonNull
    public final TextInputEditText edFirstNme;
    @NonNull
    public final TextInputEditText edHospName;
    @NonNull
    public final TextInputEditText edLastNme;
    @NonNull
    public final TextInputEditText edState;
    @NonNull
    public final TextInputEditText edZipcode;
    @NonNull
    public final FrameLayout flProfilePicContainer;
    @NonNull
    public final ImageView imvEditProImg;
    @NonNull
    public final TextInputLayout inp1;
    @NonNull
    public final TextInputLayout inp2;
    @NonNull
    public final TextInputLayout inp3;
    @NonNull
    public final TextInputLayout inp4;
    @NonNull
    public final TextInputLayout inp5;
    @NonNull
    public final TextInputLayout inp6;
    @NonNull
    public final TextInputLayout inp8;
    @NonNull
    public final TextInputLayout inpDepartment;
    @NonNull
    public final TextInputLayout inpHospital;
    @NonNull
    public final RadioGroup radioGrp;
    @NonNull
    public final RadioButton rbFemail;
    @NonNull
    public final RadioButton rbMale;
    @NonNull
    public final TextView textView8;
    @NonNull
    public final TextView tvGender;
    /**
     * Slot 0, the root of the inflated layout; bind checks this view's tag before construction.
     */
    @NonNull
    private final ScrollView rootScrollView;
    @NonNull
    private final TextView tvFullName;
    @NonNull
    private final TextView tvAddress;
    // variables
    @Nullable
    private UserDetailsModel mDataBinder;
    /**
     * Kept only for callers of getLayoutBinder; executeBindings never reads it.
     */
    @Nullable
    private EditProfileActivity mLayoutBinder;
    // state
    private long mDirtyFlags = -1L;

    /**
     * Casts each mapped slot into its field and clears the binding tag on the root and on slots 1
     * to 12, the views located by tag. It then tags the root with setRootTag and calls
     * invalidateAll, so the first executeBindings pass fills every view. The super call passes 0
     * observed local fields.
     */
    public ContentEditProfileBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 28 is the array length, one more than the highest slot, 27, which holds inp8.
        final Object[] bindings = mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds);
        this.edAddres = (TextInputEditText) bindings[6];
        this.edAddres.setTag(null);
        this.edAge = (TextInputEditText) bindings[12];
        this.edAge.setTag(null);
        this.edCity = (TextInputEditText) bindings[7];
        this.edCity.setTag(null);
        this.edDepatment = (TextInputEditText) bindings[11];
        this.edDepatment.setTag(null);
        this.edFirstNme = (TextInputEditText) bindings[4];
        this.edFirstNme.setTag(null);
        this.edHospName = (TextInputEditText) bindings[10];
        this.edHospName.setTag(null);
        this.edLastNme = (TextInputEditText) bindings[5];
        this.edLastNme.setTag(null);
        this.edState = (TextInputEditText) bindings[8];
        this.edState.setTag(null);
        this.edZipcode = (TextInputEditText) bindings[9];
        this.edZipcode.setTag(null);
        this.flProfilePicContainer = (FrameLayout) bindings[13];
        this.imvEditProImg = (ImageView) bindings[14];
        this.inp1 = (TextInputLayout) bindings[15];
        this.inp2 = (TextInputLayout) bindings[16];
        this.inp3 = (TextInputLayout) bindings[17];
        this.inp4 = (TextInputLayout) bindings[18];
        this.inp5 = (TextInputLayout) bindings[19];
        this.inp6 = (TextInputLayout) bindings[20];
        this.inp8 = (TextInputLayout) bindings[27];
        this.inpDepartment = (TextInputLayout) bindings[22];
        this.inpHospital = (TextInputLayout) bindings[21];
        this.rootScrollView = (ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.tvFullName = (TextView) bindings[1];
        this.tvFullName.setTag(null);
        this.tvAddress = (TextView) bindings[2];
        this.tvAddress.setTag(null);
        this.radioGrp = (RadioGroup) bindings[24];
        this.rbFemail = (RadioButton) bindings[26];
        this.rbMale = (RadioButton) bindings[25];
        this.textView8 = (TextView) bindings[3];
        this.textView8.setTag(null);
        this.tvGender = (TextView) bindings[23];
        setRootTag(root);
        // Replaces the initial -1L with 0x4, so the first pass takes every branch masked by 0x5.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.dataBinder == variableId) {
            setDataBinder((UserDetailsModel) variable);
        }
        else if (BR.layoutBinder == variableId) {
            setLayoutBinder((EditProfileActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, ORs in flag 0 (0x1) under the lock, notifies BR.dataBinder listeners and
     * requests a rebind. A null model is accepted: the next pass clears the nine edit fields and
     * puts a single space in the three header views.
     */
    public void setDataBinder(@Nullable UserDetailsModel DataBinder) {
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

    /**
     * Only stores the reference. It sets no dirty bit and requests no rebind, so it never starts a
     * pass.
     */
    public void setLayoutBinder(@Nullable EditProfileActivity LayoutBinder) {
        this.mLayoutBinder = LayoutBinder;
    }
    @Nullable
    public EditProfileActivity getLayoutBinder() {
        return mLayoutBinder;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataBinderUserDataLastName = null;
        java.lang.String genderAgeValue = null;
        med.com.medshift.settings.model.UserDetailsModel.UserData dataBinderUserData = null;
        java.lang.String genderAgeToShow = null;
        java.lang.String dataBinderUserDataState = null;
        java.lang.Integer dataBinderUserDataAge = null;
        java.lang.String dataBinderUserDataFirstName = null;
        java.lang.String dataBinderUserDataAgeString = null;
        boolean dataBinderUserDataAddressNull = false;
        boolean dataBinderUserDataFirstNameNull = false;
        java.lang.String dataBinderUserDataCity = null;
        java.lang.String dataBinderUserDataGender = null;
        java.lang.String dataBinderUserDataAddress = null;
        boolean dataBinderUserDataGenderNull = false;
        java.lang.String dataBinderUserDataDepartment = null;
        java.lang.String dataBinderUserDataZipcode = null;
        java.lang.String stringValueOfDataBinderUserDataZipcode = null;
        java.lang.String fullNameValue = null;
        med.com.medshift.settings.model.UserDetailsModel dataBinder = mDataBinder;
        java.lang.String fullNameToShow = null;
        java.lang.String addressToShow = null;
        java.lang.String dataBinderUserDataHospitalName = null;

        // 0x5 means flag 0 (a new model) or flag 2 (invalidate). Either one re-reads every
        // userData value. If dataBinder or its userData is null, every local stays null or false.
        if ((dirtyFlags & 0x5L) != 0) {



            if (dataBinder != null) {
                // read dataBinder.userData
                dataBinderUserData = dataBinder.getUserData();
            }


            if (dataBinderUserData != null) {
                // read dataBinder.userData.lastName
                dataBinderUserDataLastName = dataBinderUserData.getLastName();
                // read dataBinder.userData.state
                dataBinderUserDataState = dataBinderUserData.getState();
                // read dataBinder.userData.age
                dataBinderUserDataAge = dataBinderUserData.getAge();
                // read dataBinder.userData.firstName
                dataBinderUserDataFirstName = dataBinderUserData.getFirstName();
                // read dataBinder.userData.city
                dataBinderUserDataCity = dataBinderUserData.getCity();
                // read dataBinder.userData.gender
                dataBinderUserDataGender = dataBinderUserData.getGender();
                // read dataBinder.userData.address
                dataBinderUserDataAddress = dataBinderUserData.getAddress();
                // read dataBinder.userData.department
                dataBinderUserDataDepartment = dataBinderUserData.getDepartment();
                // read dataBinder.userData.zipcode
                dataBinderUserDataZipcode = dataBinderUserData.getZipcode();
                // read dataBinder.userData.hospitalName
                dataBinderUserDataHospitalName = dataBinderUserData.getHospitalName();
            }

            // Age is a boxed Integer. It is turned into text only when present, so a missing age
            // leaves edAge empty.
            if (dataBinderUserDataAge != null) {
                // read dataBinder.userData.age.toString()
                dataBinderUserDataAgeString = dataBinderUserDataAge.toString();
            }


            // These three null checks decide which header text is built below. Each check selects
            // exactly one bit of its pair.
            dataBinderUserDataFirstNameNull = (dataBinderUserDataFirstName) == (null);
            dataBinderUserDataGenderNull = (dataBinderUserDataGender) == (null);
            dataBinderUserDataAddressNull = (dataBinderUserDataAddress) == (null);

            // read dataBinder.userData.zipcode as it is, so a missing one leaves the field empty
            stringValueOfDataBinderUserDataZipcode = dataBinderUserDataZipcode;


            // Records the first-name choice only in the local copy. For example, firstName "Ann"
            // sets 0x80, so the full-name concatenation runs; a null first name sets 0x100 and the
            // concatenation is skipped. This inner 0x5 test always holds, because the outer block
            // already passed it.
            if ((dirtyFlags & 0x5L) != 0) {
                if(dataBinderUserDataFirstNameNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // Gender works the same way: 0x8 when present, which allows the gender and age text to
            // be built, and 0x10 when null.
            if ((dirtyFlags & 0x5L) != 0) {
                if(dataBinderUserDataGenderNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // Address sets 0x20 or 0x40. The choice of address text below reads
            // dataBinderUserDataAddressNull directly.
            if ((dirtyFlags & 0x5L) != 0) {
                if(dataBinderUserDataAddressNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }

        if ((dirtyFlags & 0x5L) != 0) {

            // A missing address shows a single space in tvAddress, while edAddres still receives
            // the raw, null value.
            addressToShow = ((dataBinderUserDataAddressNull) ? (" ") : (dataBinderUserDataAddress));
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // Joins first and last name with one space, so "Ann" and "Lee" give "Ann Lee".
            fullNameValue = dataBinderUserDataFirstName + (" ");
            fullNameValue = fullNameValue + (dataBinderUserDataLastName);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Builds gender, a comma and a space, the age, then the yearsOld string resource,
            // which is read through textView8's Resources and passed through String.format with no
            // arguments. For example, gender "Female" and age 30 give "Female, 30" followed by
            // that resource text.
            genderAgeValue = dataBinderUserDataGender + (", ");
            genderAgeValue = genderAgeValue + (dataBinderUserDataAge);
            genderAgeValue = genderAgeValue + (java.lang.String.format(textView8.getResources().getString(R.string.yearsOld)));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // When gender or first name is missing, the value built above stays null, and a single
            // space is shown in its place.
            genderAgeToShow = ((dataBinderUserDataGenderNull) ? (" ") : (genderAgeValue));
            fullNameToShow = ((dataBinderUserDataFirstNameNull) ? (" ") : (fullNameValue));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Runs on every model change or invalidate. The edit fields get the raw userData
            // values, and tvFullName, tvAddress and textView8 get the derived strings.
            TextViewBindingAdapter.setText(this.edAddres, dataBinderUserDataAddress);
            TextViewBindingAdapter.setText(this.edAge, dataBinderUserDataAgeString);
            TextViewBindingAdapter.setText(this.edCity, dataBinderUserDataCity);
            TextViewBindingAdapter.setText(this.edDepatment, dataBinderUserDataDepartment);
            TextViewBindingAdapter.setText(this.edFirstNme, dataBinderUserDataFirstName);
            TextViewBindingAdapter.setText(this.edHospName, dataBinderUserDataHospitalName);
            TextViewBindingAdapter.setText(this.edLastNme, dataBinderUserDataLastName);
            TextViewBindingAdapter.setText(this.edState, dataBinderUserDataState);
            TextViewBindingAdapter.setText(this.edZipcode, stringValueOfDataBinderUserDataZipcode);
            TextViewBindingAdapter.setText(this.tvFullName, fullNameToShow);
            TextViewBindingAdapter.setText(this.tvAddress, addressToShow);
            TextViewBindingAdapter.setText(this.textView8, genderAgeToShow);
        }
    }

    @NonNull
    public static ContentEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ContentEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates R.layout.content_edit_profile through DataBindingUtil, attaching it to root
        // only when attachToRoot is true. The cast holds only if that layout maps to this class.
        return (ContentEditProfileBinding)DataBindingUtil.<ContentEditProfileBinding>inflate(inflater, R.layout.content_edit_profile, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ContentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ContentEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and does not attach, then goes through bind, so the root tag
        // check applies here too.
        return bind(inflater.inflate(R.layout.content_edit_profile, null, false), bindingComponent);
    }
    @NonNull
    public static ContentEditProfileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ContentEditProfileBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root whose tag equals "layout/content_edit_profile_0". Any other tag, or
        // no tag, throws RuntimeException with the tag that was found.
        if (!"layout/content_edit_profile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContentEditProfileBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): dataBinder
        flag 1 (0x2L): layoutBinder
        flag 2 (0x4L): null
        flag 3 (0x8L): dataBinder.userData.gender != null
        flag 4 (0x10L): dataBinder.userData.gender == null
        flag 5 (0x20L): dataBinder.userData.address != null
        flag 6 (0x40L): dataBinder.userData.address == null
        flag 7 (0x80L): dataBinder.userData.firstName != null
        flag 8 (0x100L): dataBinder.userData.firstName == null
    flag mapping end*/
}
