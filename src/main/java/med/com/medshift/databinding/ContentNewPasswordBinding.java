/*
 * Connects the new-password layout to typed view fields and to one optional NewPasswordActivity
 * variable. The bind and inflate overloads reach the constructor either directly or through
 * DataBindingUtil, and bind() first checks the root's layout tag. The constructor looks up the
 * root and six child views by their indices in sViewsWithIds. mDirtyFlags, guarded by the instance
 * lock, is the only mutable state: invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it without touching any view.
 */
package med.com.medshift.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import med.com.medshift.BR;
import med.com.medshift.R;
import med.com.medshift.reg.forgot_pass.NewPasswordActivity;

public class ContentNewPasswordBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each child view ID to its slot in the array that mapBindings returns; slot 0 is kept
     * for the root, so the IDs take 1 to 6 and seven slots are requested.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        ContentNewPasswordBinding.sViewsWithIds.put(R.id.imageView, 1);
        ContentNewPasswordBinding.sViewsWithIds.put(R.id.textView, 2);
        ContentNewPasswordBinding.sViewsWithIds.put(R.id.guideline3, 3);
        ContentNewPasswordBinding.sViewsWithIds.put(R.id.ed_new_pass, 4);
        ContentNewPasswordBinding.sViewsWithIds.put(R.id.ed_conrifm_new_pass, 5);
        ContentNewPasswordBinding.sViewsWithIds.put(R.id.btn_save_new_pass, 6);
    }

    @NonNull
    public final Button btnSaveNewPass;

    @NonNull
    public final EditText edConrifmNewPass;

    @NonNull
    public final EditText edNewPass;

    @NonNull
    public final Guideline guideline3;
    /**
     * Starting at -1 (all bits set) means a new binding reports pending bindings until
     * executeBindings first runs.
     */
    private long mDirtyFlags = -1;

    @Nullable
    private NewPasswordActivity mLayoutBinder;

    @NonNull
    private final ConstraintLayout mboundView0;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    public ContentNewPasswordBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The 0 tells the base class that no observable fields are tracked, which is why
        // onFieldChange can always return false.
        super(bindingComponent, root, 0);
        // For example, the view with R.id.ed_new_pass is placed in bindings[4] because
        // sViewsWithIds maps it to 4, and the cast below relies on that view being an EditText.
        final Object[] bindings = ContentNewPasswordBinding.mapBindings(bindingComponent, root, 7, ContentNewPasswordBinding.sIncludes, ContentNewPasswordBinding.sViewsWithIds);
        this.btnSaveNewPass = (Button) bindings[6];
        this.edConrifmNewPass = (EditText) bindings[5];
        this.edNewPass = (EditText) bindings[4];
        this.guideline3 = (Guideline) bindings[3];
        this.imageView = (ImageView) bindings[1];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Removes the layout tag that bind() checked, so a later direct bind() on this same root
        // would fail the tag check.
        this.mboundView0.setTag(null);
        this.textView = (TextView) bindings[2];
        // Stores this binding on the root view so that the data-binding runtime can look it up
        // from the view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static ContentNewPasswordBinding bind(@NonNull final View view) {
        return ContentNewPasswordBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ContentNewPasswordBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // The constructor's casts assume this exact view tree, so any other tag, including null,
        // throws before a binding is built.
        if (!"layout/content_new_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContentNewPasswordBinding(bindingComponent, view);
    }

    @NonNull
    public static ContentNewPasswordBinding inflate(@NonNull final LayoutInflater inflater) {
        return ContentNewPasswordBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ContentNewPasswordBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false yields a detached root, which then goes through
        // the same tag check in bind().
        return ContentNewPasswordBinding.bind(inflater.inflate(R.layout.content_new_password, null, false), bindingComponent);
    }

    @NonNull
    public static ContentNewPasswordBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return ContentNewPasswordBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ContentNewPasswordBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class from the layout resource; the cast depends on it
        // returning this type for content_new_password.
        return (ContentNewPasswordBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.content_new_password, root, attachToRoot, bindingComponent);
    }

    @Nullable
    public NewPasswordActivity getLayoutBinder() {
        return this.mLayoutBinder;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value is enough to make hasPendingBindings return true until the next
            // executeBindings.
            this.mDirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Returns false for any other variable ID so the caller can tell that this layout doesn't
        // declare it; a value that is not a NewPasswordActivity throws ClassCastException in the
        // cast.
        if (BR.layoutBinder == variableId) {
            this.setLayoutBinder((NewPasswordActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLayoutBinder(@Nullable final NewPasswordActivity LayoutBinder) {
        // Only keeps the reference and neither marks the binding dirty nor requests a rebind,
        // because executeBindings reads no variables.
        this.mLayoutBinder = LayoutBinder;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are copied and cleared under the lock, so afterwards hasPendingBindings
            // returns false; the copy is not used because no view takes a bound value.
            final long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // With no observed fields, no change can ever require a rebind.
        return false;
    }
}
