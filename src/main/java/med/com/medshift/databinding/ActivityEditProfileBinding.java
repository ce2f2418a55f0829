/*
 * Ties activity_edit_profile to its included form binding. The constructor maps the root, the
 * include and the toolbar by index, links the include as a contained binding and marks everything
 * dirty. setDataBinder and setLayoutBinder each store a value, raise that value's dirty bit and
 * ask for a rebind. executeBindings then takes and clears the bits under the lock, hands each
 * flagged variable to the include and runs the include's pending bindings. mDirtyFlags is the
 * shared state, and after construction it is only read or written inside synchronized(this).
 */
package med.com.medshift.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import med.com.medshift.BR;
import med.com.medshift.R;
import med.com.medshift.settings.EditProfileActivity;
import med.com.medshift.settings.model.UserDetailsModel;

/**
 * Binding for activity_edit_profile: a root LinearLayout, the toolbar and the included
 * content_edit_profile. Both variables, the loaded profile and the activity, are forwarded to the
 * include, which fills the form from the profile.
 */
public class ActivityEditProfileBinding extends ViewDataBinding  {

    /**
     * Tells mapBindings which slot holds an include and which layout binds it.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 is the root, 1 is the include, 2 is the toolbar (matched by id).
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The root, slot 0, contains one include; its binding lands at index 1 and is built for
        // content_edit_profile.
        sIncludes.setIncludes(0, 
            new String[] {"content_edit_profile"},
            new int[] {1},
            new int[] {R.layout.content_edit_profile});
        sViewsWithIds = new SparseIntArray();
        // The toolbar has no binding expression, so it is found by its id and stored at index 2.
        sViewsWithIds.put(R.id.toolbar, 2);
    };
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    public final ContentEditProfileBinding includeEditProfile;
    @NonNull
    public final Toolbar toolbar;
    @Nullable
    private UserDetailsModel mDataBinder;
    @Nullable
    private EditProfileActivity mLayoutBinder;

    public ActivityEditProfileBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of locally observed fields; the include is that field, known as id 0
        // in onFieldChange.
        super(bindingComponent, root, 1);
        // One walk of the view tree fills an array of 3 entries, indexed as sIncludes and
        // sViewsWithIds describe.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.includeEditProfile = (ContentEditProfileBinding) bindings[1];
        // Links the include to this binding, so a rebind it asks for goes through this binding's
        // pass.
        setContainedBinding(this.includeEditProfile);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the layout tag means a later bind() on this root fails the tag check and
        // throws.
        this.mboundView0.setTag(null);
        this.toolbar = (Toolbar) bindings[2];
        setRootTag(root);
        // Runs last, after every field is set, so the first pass forwards both variables even
        // while they are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside both the 0xa and the 0xc masks, so a full invalidate hands
                // both variables to the include again.
                mDirtyFlags = 0x8L;
        }
        // The include is invalidated as well, so its own views refresh when executeBindingsOn
        // runs.
        includeEditProfile.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the include counts too, since its views are refreshed from this
        // binding.
        if (includeEditProfile.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 1 is the dataBinder id and 4 the layoutBinder id, the same ids passed to
            // notifyPropertyChanged. Other ids return false.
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

    public void setDataBinder(@Nullable UserDetailsModel DataBinder) {
        // Null is accepted, and the include then receives null on the next pass.
        this.mDataBinder = DataBinder;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged tells observers of this binding; requestRebind schedules
        // executeBindings.
        notifyPropertyChanged(BR.dataBinder);
        super.requestRebind();
    }
    @Nullable
    public UserDetailsModel getDataBinder() {
        return mDataBinder;
    }
    public void setLayoutBinder(@Nullable EditProfileActivity LayoutBinder) {
        // Same steps as setDataBinder, with bit 0x4, which the 0xc mask picks up.
        this.mLayoutBinder = LayoutBinder;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.layoutBinder);
        super.requestRebind();
    }
    @Nullable
    public EditProfileActivity getLayoutBinder() {
        return mLayoutBinder;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the include; any other id returns false and changes no flag.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeEditProfile((ContentEditProfileBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeEditProfile(ContentEditProfileBinding IncludeEditProfile, int fieldId) {
        // Any fieldId other than 0 returns false and leaves the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 is outside both masks, so an include change only reaches
                    // executeBindingsOn.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass raises
            // a bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserDetailsModel dataBinder = mDataBinder;
        EditProfileActivity layoutBinder = mLayoutBinder;
        // Example: after setDataBinder alone the flags are 0x2; 0x2 & 0xa is nonzero, so
        // dataBinder is forwarded, while 0x2 & 0xc is 0, so layoutBinder is skipped.
        if ((dirtyFlags & 0xaL) != 0) {
            this.includeEditProfile.setDataBinder(dataBinder);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.includeEditProfile.setLayoutBinder(layoutBinder);
        }
        // Runs even when no variable bit is set, so a change raised only as 0x1 still refreshes
        // the include.
        executeBindingsOn(includeEditProfile);
    }

    @NonNull
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot decides whether the inflated view is added to root.
        return DataBindingUtil.<ActivityEditProfileBinding>inflate(inflater, R.layout.activity_edit_profile, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent at inflation, the root's layout params are not applied; bind then checks
        // the tag.
        return bind(inflater.inflate(R.layout.activity_edit_profile, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityEditProfileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEditProfileBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/activity_edit_profile_0" is accepted.
        if (!"layout/activity_edit_profile_0".equals(view.getTag())) {
            // Any other tag, null included, throws, so a view of another layout is never bound
            // here.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEditProfileBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeEditProfile
        flag 1 (0x2L): dataBinder
        flag 2 (0x4L): layoutBinder
        flag 3 (0x8L): null
    flag mapping end*/
}
