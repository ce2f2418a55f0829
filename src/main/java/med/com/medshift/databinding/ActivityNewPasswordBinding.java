/*
 * Ties the new-password layout to a NewPasswordActivity stored as layoutBinder and forwards it
 * into the included ContentNewPasswordBinding. After inflate or bind builds the instance, the
 * constructor maps the root and the include and invalidates all. setLayoutBinder, invalidateAll
 * and change reports from the include record bits in mDirtyFlags. executeBindings takes and clears
 * those bits under the lock, passes the activity on when bit 2 or 4 is set, and then lets the
 * include execute.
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
import med.com.medshift.reg.forgot_pass.NewPasswordActivity;

public class ActivityNewPasswordBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final ContentNewPasswordBinding newPassIncuder;
    @NonNull
    private final CoordinatorLayout rootLayout;
    @Nullable
    private NewPasswordActivity mLayoutBinder;
    /**
     * Starts with all bits set; the values in use are 1 (include changed), 2 (layoutBinder set)
     * and 4 (invalidateAll).
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // Declares the include inside the root at binding index 1, using the content_new_password
        // layout; the 2 is the total slot count.
        sIncludes.setIncludes(0, new String[]{"content_new_password"}, new int[]{1}, new int[]{R.layout.content_new_password});
        sViewsWithIds = null;
    }

    public ActivityNewPasswordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        // mapBindings has already created the include binding at index 1; this line only casts and
        // keeps it.
        this.newPassIncuder = (ContentNewPasswordBinding) bindings[1];
        setContainedBinding(this.newPassIncuder);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivityNewPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNewPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Allows a parent and attachToRoot to be given; DataBindingUtil creates the binding for
        // this layout id.
        return (ActivityNewPasswordBinding) DataBindingUtil.inflate(inflater, R.layout.activity_new_password, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityNewPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNewPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and routes through bind, so the root's tag is checked.
        return bind(inflater.inflate(R.layout.activity_new_password, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityNewPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNewPasswordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A mismatch, including a null tag, throws a RuntimeException that includes the tag
        // actually present.
        if ("layout/activity_new_password_0".equals(view.getTag())) {
            return new ActivityNewPasswordBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        // Also invalidates the include, so both levels recompute on the next pass.
        this.newPassIncuder.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True if this binding's flags are nonzero; otherwise the include decides the answer.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.newPassIncuder.hasPendingBindings();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.layoutBinder == variableId) {
            setLayoutBinder((NewPasswordActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLayoutBinder(@Nullable NewPasswordActivity layoutBinder) {
        // Stores the reference before setting bit 2, then notifies listeners of BR.layoutBinder
        // and schedules executeBindings.
        this.mLayoutBinder = layoutBinder;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.layoutBinder);
        super.requestRebind();
    }

    @Nullable
    public NewPasswordActivity getLayoutBinder() {
        return this.mLayoutBinder;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeNewPassIncuder((ContentNewPasswordBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeNewPassIncuder(ContentNewPasswordBinding newPassIncuder, int fieldId) {
        // Field id 0 means the include itself changed; only that case sets bit 1 and returns true.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing inside the lock keeps updates made during the pass for the next one.
            this.mDirtyFlags = 0;
        }
        NewPasswordActivity layoutBinder = this.mLayoutBinder;
        // Bit 1 alone leaves 1 & 6 = 0, so the activity is not re-sent; bit 2 or 4 pushes it, even
        // when it is null.
        if ((dirtyFlags & 6) != 0) {
            this.newPassIncuder.setLayoutBinder(layoutBinder);
        }
        executeBindingsOn(this.newPassIncuder);
    }
}
