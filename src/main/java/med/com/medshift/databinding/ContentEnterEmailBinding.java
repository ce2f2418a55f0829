/*
 * Holds the views of the content_enter_email layout in fields: a TextView, an ImageView, a
 * Guideline, an EditText and a Button. No data expressions are evaluated. The one variable,
 * layoutBinder, is stored and returned but never read, and executeBindings only clears the dirty
 * flags.
 */
package med.com.medshift.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import med.com.medshift.BR;
import med.com.medshift.R;
import med.com.medshift.reg.forgot_pass.EnterEmailActivity;

public class ContentEnterEmailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Five views are found by id and placed in slots 1 to 5; slot 0 is the root ConstraintLayout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.textView, 1);
        sViewsWithIds.put(R.id.imageView, 2);
        sViewsWithIds.put(R.id.guideline3, 3);
        sViewsWithIds.put(R.id.ed_email, 4);
        sViewsWithIds.put(R.id.btn_sign_in, 5);
    }
    // views
    @NonNull
    public final android.widget.Button btnSignIn;
    @NonNull
    public final android.widget.EditText edEmail;
    @NonNull
    public final android.support.constraint.Guideline guideline3;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView textView;
    // variables
    @Nullable
    private EnterEmailActivity mLayoutBinder;
    // state
    private long mDirtyFlags = -1L;

    /**
     * Maps six slots and clears the binding tag only on the root, since every other view was found
     * by id. It then tags the root and calls invalidateAll, so hasPendingBindings reports true
     * until the first pass.
     */
    public ContentEnterEmailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnSignIn = (android.widget.Button) bindings[5];
        this.edEmail = (android.widget.EditText) bindings[4];
        this.guideline3 = (android.support.constraint.Guideline) bindings[3];
        this.imageView = (android.widget.ImageView) bindings[2];
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView = (android.widget.TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x2L;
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
        if (BR.layoutBinder == variableId) {
            setLayoutBinder((EnterEmailActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLayoutBinder(@Nullable EnterEmailActivity LayoutBinder) {
        // Only stores the reference. It sets no dirty bit and requests no rebind.
        this.mLayoutBinder = LayoutBinder;
    }
    @Nullable
    public EnterEmailActivity getLayoutBinder() {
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

    }

    @NonNull
    public static ContentEnterEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ContentEnterEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ContentEnterEmailBinding)DataBindingUtil.<ContentEnterEmailBinding>inflate(inflater, R.layout.content_enter_email, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ContentEnterEmailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ContentEnterEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and does not attach, then goes through bind and its tag check.
        return bind(inflater.inflate(R.layout.content_enter_email, null, false), bindingComponent);
    }
    @NonNull
    public static ContentEnterEmailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ContentEnterEmailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root tagged "layout/content_enter_email_0". Any other tag, or no tag,
        // throws RuntimeException naming the tag that was found.
        if (!"layout/content_enter_email_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContentEnterEmailBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): layoutBinder
        flag 1 (0x2L): null
    flag mapping end*/
}
