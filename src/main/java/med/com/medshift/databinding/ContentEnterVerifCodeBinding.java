/*
 * Wraps an already inflated verification-code layout. The constructor maps the root
 * ConstraintLayout and five child views (image, text, guideline, code field and sign-in button)
 * into fields by slot index. The static inflate and bind helpers are the entry points that create
 * it. An EnterVerifCodeActivity can be attached as the layoutBinder variable, but no binding pass
 * reads it, so executeBindings only clears the dirty flags and leaves the views as inflated.
 * Callers work with the views through the public fields directly.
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
import med.com.medshift.reg.forgot_pass.EnterVerifCodeActivity;

public class ContentEnterVerifCodeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The second number is the slot in the array that mapBindings returns, and the constructor
        // casts each view back from that same slot. A change here needs the matching change below.
        // Slot 0 is the root layout and is not listed.
        sViewsWithIds.put(R.id.imageView, 1);
        sViewsWithIds.put(R.id.textView, 2);
        sViewsWithIds.put(R.id.guideline3, 3);
        sViewsWithIds.put(R.id.ed_verification_code, 4);
        sViewsWithIds.put(R.id.btn_sign_in, 5);
    }
    // views
    @NonNull
    public final Button btnSignIn;
    @NonNull
    public final EditText edVerificationCode;
    @NonNull
    public final Guideline guideline3;
    @NonNull
    public final ImageView imageView;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    public final TextView textView;
    // variables
    @Nullable
    private EnterVerifCodeActivity mLayoutBinder;

    // 0x2: full rebind requested
    private long mDirtyFlags = -1L;

    public ContentEnterVerifCodeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 6 is the slot count: the root at 0 plus the five ids above at 1 through 5.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnSignIn = (Button) bindings[5];
        this.edVerificationCode = (EditText) bindings[4];
        this.guideline3 = (Guideline) bindings[3];
        this.imageView = (ImageView) bindings[1];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Once the root is mapped its tag is cleared, and setRootTag then attaches this binding to
        // it.
        this.mboundView0.setTag(null);
        this.textView = (TextView) bindings[2];
        setRootTag(root);
        // The flags start at -1L, with every bit set, and this immediately narrows them to the
        // single 0x2 bit before the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR loses nothing, because 0x2 is the only flag this
                // binding defines.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the initial -1L, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id of layoutBinder
        if (BR.layoutBinder == variableId) {
            setLayoutBinder((EnterVerifCodeActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLayoutBinder(@Nullable EnterVerifCodeActivity LayoutBinder) {
        // Only stores the reference; no dirty bit is set and no rebind is requested.
        this.mLayoutBinder = LayoutBinder;
    }
    @Nullable
    public EnterVerifCodeActivity getLayoutBinder() {
        return mLayoutBinder;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a flag set during the pass survives for the
        // next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ContentEnterVerifCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ContentEnterVerifCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ContentEnterVerifCodeBinding)DataBindingUtil.inflate(inflater, R.layout.content_enter_verif_code, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ContentEnterVerifCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ContentEnterVerifCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.content_enter_verif_code, null, false), bindingComponent);
    }
    @NonNull
    public static ContentEnterVerifCodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ContentEnterVerifCodeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from content_enter_verif_code, including one with no tag,
        // and reports the tag it found.
        if (!"layout/content_enter_verif_code_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContentEnterVerifCodeBinding(bindingComponent, view);
    }
}
