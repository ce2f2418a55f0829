/*
 * Binds the create-request screen's layout: a LinearLayout root holding a toolbar and an included
 * content layout with its own binding. Its one variable, layoutBinder, holds the
 * CreateNewrequestActivity and is only forwarded to the included binding. State is kept in
 * mDirtyFlags: bit 0x1 marks a change in the included binding, 0x2 a new layoutBinder, and 0x4 a
 * full invalidation. The bits start all set, and the constructor's invalidateAll narrows them to
 * 0x4. executeBindings snapshots and clears them, pushes the variable down when 0x2 or 0x4 is set,
 * and always lets the included binding run its own pending work.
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
import med.com.medshift.create_request.CreateNewrequestActivity;

public class ActivityCreateNewrequestBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three view slots: 0 is the root, 1 the included content layout, and 2 the toolbar found
        // by its id.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"content_create_newrequest"},
            new int[] {1},
            new int[] {R.layout.content_create_newrequest});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
    };
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    public final ContentCreateNewrequestBinding layoutInclude;
    @NonNull
    public final Toolbar toolbar;
    @Nullable
    private CreateNewrequestActivity mLayoutBinder;

    public ActivityCreateNewrequestBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed local fields; field 0 is the included binding, handled
        // in onFieldChange.
        super(bindingComponent, root, 1);
        // The returned array follows the slot numbers set in the static block, which is why the
        // casts below use indexes 1, 0 and 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.layoutInclude = (ContentCreateNewrequestBinding) bindings[1];
        setContainedBinding(this.layoutInclude);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar = (Toolbar) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags, so everything is marked for a full rebind
                // with one bit.
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated too, so a full rebind reaches its views as well.
        layoutInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work in either this binding or the included one counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns false for any other id, which tells the caller that this layout has no such
            // variable.
            if (BR.layoutBinder == variableId) {
                setLayoutBinder((CreateNewrequestActivity) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setLayoutBinder(@Nullable CreateNewrequestActivity LayoutBinder) {
        this.mLayoutBinder = LayoutBinder;
        synchronized(this) {
            // Marks the variable dirty before the rebind request, so the next executeBindings
            // pushes it down.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.layoutBinder);
        super.requestRebind();
    }
    @Nullable
    public CreateNewrequestActivity getLayoutBinder() {
        return mLayoutBinder;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutInclude((ContentCreateNewrequestBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutInclude(ContentCreateNewrequestBinding LayoutInclude, int fieldId) {
        // Only field id 0, a change of the whole included binding, sets a dirty bit; other
        // property ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock keeps any bit set by another thread during this pass
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CreateNewrequestActivity layoutBinder = mLayoutBinder;
        // Mask 0x6 covers a new layoutBinder and a full invalidation. For example, flags 0x1 give
        // 0x1 & 0x6 = 0, so only the included binding's own bindings run.
        if ((dirtyFlags & 0x6L) != 0) {
            this.layoutInclude.setLayoutBinder(layoutBinder);
        }
        executeBindingsOn(layoutInclude);
    }

    @NonNull
    public static ActivityCreateNewrequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCreateNewrequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityCreateNewrequestBinding>inflate(inflater, R.layout.activity_create_newrequest, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCreateNewrequestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCreateNewrequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Without a parent it inflates directly and goes through bind, so the tag check below
        // still applies.
        return bind(inflater.inflate(R.layout.activity_create_newrequest, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityCreateNewrequestBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCreateNewrequestBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view that was not inflated from this layout, because its slot positions would
        // not match.
        if (!"layout/activity_create_newrequest_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCreateNewrequestBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutInclude
        flag 1 (0x2L): layoutBinder
        flag 2 (0x4L): null
    flag mapping end*/
}
