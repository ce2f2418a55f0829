/*
 * Ties activity_my_profile to its included profile display. The constructor maps the root, the
 * include and the toolbar, links the include and marks everything dirty. setDataBinder stores the
 * profile, raises bit 0x2 and requests a rebind. executeBindings clears the bits under the lock,
 * forwards the profile when 0x2 or 0x4 is set, then runs the include's bindings. Each access to
 * mDirtyFlags after construction sits inside synchronized(this).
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
import med.com.medshift.settings.model.UserDetailsModel;

/**
 * Binding for activity_my_profile: a root LinearLayout, the toolbar and the included
 * content_my_profile. Its one variable, the loaded profile, is forwarded to the include, which
 * shows it.
 */
public class ActivityMyProfileBinding extends ViewDataBinding  {

    /**
     * Gives mapBindings the slot of the include and the layout it is bound with.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 is the root, 1 is the include, 2 is the toolbar (matched by id).
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Slot 0, the root, contains one include whose binding goes to index 1 and is built for
        // content_my_profile.
        sIncludes.setIncludes(0, 
            new String[] {"content_my_profile"},
            new int[] {1},
            new int[] {R.layout.content_my_profile});
        sViewsWithIds = new SparseIntArray();
        // The toolbar is bound by id alone and goes to index 2.
        sViewsWithIds.put(R.id.toolbar, 2);
    };
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    public final ContentMyProfileBinding contentMyProfile;
    @NonNull
    public final Toolbar toolbar;
    @Nullable
    private UserDetailsModel mDataBinder;

    public ActivityMyProfileBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One locally observed field, the include, which is field 0 in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.contentMyProfile = (ContentMyProfileBinding) bindings[1];
        // Links the include, so its rebind requests are handled through this binding's pass.
        setContainedBinding(this.contentMyProfile);
        this.mboundView0 = (LinearLayout) bindings[0];
        // With the tag cleared, calling bind() on this root again throws.
        this.mboundView0.setTag(null);
        this.toolbar = (Toolbar) bindings[2];
        setRootTag(root);
        // Placed after the fields are set, so the first pass forwards dataBinder even when it is
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x6 mask, so a full invalidate hands dataBinder to the
                // include again.
                mDirtyFlags = 0x4L;
        }
        // Invalidating the include too makes it refresh all of its views on the next pass.
        contentMyProfile.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Counts pending work in the include, whose views this binding refreshes.
        if (contentMyProfile.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 1 is the dataBinder id used with notifyPropertyChanged. Other ids return false.
            if (BR.dataBinder == variableId) {
                setDataBinder((UserDetailsModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setDataBinder(@Nullable UserDetailsModel DataBinder) {
        // Null is allowed and is passed on to the include as null.
        this.mDataBinder = DataBinder;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Informs observers of this binding, then schedules executeBindings.
        notifyPropertyChanged(BR.dataBinder);
        super.requestRebind();
    }
    @Nullable
    public UserDetailsModel getDataBinder() {
        return mDataBinder;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0, the include, is observed; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeContentMyProfile((ContentMyProfileBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContentMyProfile(ContentMyProfileBinding ContentMyProfile, int fieldId) {
        // Other field ids return false and raise no bit.
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 is outside the 0x6 mask, so an include change only reaches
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
            // Taking and zeroing the flags in one locked step keeps a bit raised during the pass
            // for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserDetailsModel dataBinder = mDataBinder;
        // Example: flags of 0x2 after setDataBinder, or 0x4 after invalidateAll, both pass the 0x6
        // mask; 0x1 alone gives 0 and skips the setter.
        if ((dirtyFlags & 0x6L) != 0) {
            this.contentMyProfile.setDataBinder(dataBinder);
        }
        // Runs every pass, so an include-only change still refreshes the include.
        executeBindingsOn(contentMyProfile);
    }

    @NonNull
    public static ActivityMyProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot decides whether the view is added to root.
        return DataBindingUtil.<ActivityMyProfileBinding>inflate(inflater, R.layout.activity_my_profile, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so parent layout params are not applied; bind checks the tag.
        return bind(inflater.inflate(R.layout.activity_my_profile, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMyProfileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyProfileBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/activity_my_profile_0" is accepted.
        if (!"layout/activity_my_profile_0".equals(view.getTag())) {
            // A missing or different tag throws rather than binding the wrong layout.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyProfileBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): contentMyProfile
        flag 1 (0x2L): dataBinder
        flag 2 (0x4L): null
    flag mapping end*/
}
