/*
 * Binds the enter-email screen's layout: a CoordinatorLayout root with one included content layout
 * that has its own binding, and no other views with ids. The single variable, layoutBinder, holds
 * the EnterEmailActivity and is forwarded to the included binding. mDirtyFlags uses 0x1 for a
 * change in the included binding, 0x2 for a new layoutBinder and 0x4 for a full invalidation. They
 * start all set and become 0x4 through the constructor's invalidateAll. Each executeBindings pass
 * takes and clears the bits, passes the variable down when 0x2 or 0x4 is set, and then runs the
 * included binding's own pending work.
 */
package med.com.medshift.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import med.com.medshift.BR;
import med.com.medshift.R;
import med.com.medshift.reg.forgot_pass.EnterEmailActivity;

public class ActivityEnterEmailBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Two view slots: 0 is the root and 1 the included content_enter_email layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"content_enter_email"},
            new int[] {1},
            new int[] {R.layout.content_enter_email});
        // No view here is looked up by id; the include is the only child this binding holds.
        sViewsWithIds = null;
    };
    @NonNull
    private final CoordinatorLayout mboundView0;
    @Nullable
    public final ContentEnterEmailBinding includeForgotEmail;
    @Nullable
    private EnterEmailActivity mLayoutBinder;

    public ActivityEnterEmailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, id 0, which is the included binding.
        super(bindingComponent, root, 1);
        // Slot 1 becomes includeForgotEmail and slot 0 the root, matching the static table.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.includeForgotEmail = (ContentEnterEmailBinding) bindings[1];
        setContainedBinding(this.includeForgotEmail);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single 0x4 bit stands for "rebind everything" and clears any narrower bits.
                mDirtyFlags = 0x4L;
        }
        // Invalidating the included binding as well makes a full rebind reach the email form's
        // views.
        includeForgotEmail.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Either this binding's flags or the included binding's pending state is enough to
            // report pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeForgotEmail.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Any other variable id is refused with false.
            if (BR.layoutBinder == variableId) {
                setLayoutBinder((EnterEmailActivity) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setLayoutBinder(@Nullable EnterEmailActivity LayoutBinder) {
        this.mLayoutBinder = LayoutBinder;
        synchronized(this) {
            // Sets 0x2 so the next pass hands the new activity to the included binding.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.layoutBinder);
        super.requestRebind();
    }
    @Nullable
    public EnterEmailActivity getLayoutBinder() {
        return mLayoutBinder;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeForgotEmail((ContentEnterEmailBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeForgotEmail(ContentEnterEmailBinding IncludeForgotEmail, int fieldId) {
        // Only field id 0 marks this binding dirty; other property ids of the include are not
        // tracked here.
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
        // The snapshot is taken and cleared under the same lock that setLayoutBinder and
        // invalidateAll use.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EnterEmailActivity layoutBinder = mLayoutBinder;
        // For example, after setLayoutBinder the flags are 0x2, and 0x2 & 0x6 is not zero, so the
        // activity reaches the include. With only 0x1 set the include is left as it is.
        if ((dirtyFlags & 0x6L) != 0) {
            this.includeForgotEmail.setLayoutBinder(layoutBinder);
        }
        // Runs even when no bit here was set, so the include's own pending bindings are still
        // executed.
        executeBindingsOn(includeForgotEmail);
    }

    @NonNull
    public static ActivityEnterEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component; the four-argument overload inflates through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEnterEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityEnterEmailBinding>inflate(inflater, R.layout.activity_enter_email, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityEnterEmailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEnterEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then binds, so this path also goes through the tag check.
        return bind(inflater.inflate(R.layout.activity_enter_email, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityEnterEmailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEnterEmailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's root tag fails at once instead of being cast into
        // the wrong slots.
        if (!"layout/activity_enter_email_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEnterEmailBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeForgotEmail
        flag 1 (0x2L): layoutBinder
        flag 2 (0x4L): null
    flag mapping end*/
}
