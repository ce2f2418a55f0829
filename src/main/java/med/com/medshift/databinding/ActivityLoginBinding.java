/*
 * Data binding class for the sign-in screen: it finds the four views by id once, at construction,
 * and exposes them as final fields for the activity to use directly. mDirtyFlags tracks pending
 * rebinds under the object's lock: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reports it. The static factories go either through DataBindingUtil or through
 * bind, which checks the root's tag before calling the constructor.
 */
package med.com.medshift.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import med.com.medshift.BR;
import med.com.medshift.R;
import med.com.medshift.reg.LoginActivity;

/**
 * Binding for activity_login: the two sign-in fields, the sign-in button and the forgot-password
 * text under a LinearLayout root. It has no includes and no expressions.
 */
public class ActivityLoginBinding extends ViewDataBinding {
    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 4 are found by id; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        // The slot numbers must match the indices read from the bindings array in the constructor;
        // for example, ed_email_login lands in bindings[1], which becomes edEmailLogin.
        sViewsWithIds.put(R.id.ed_email_login, 1);
        sViewsWithIds.put(R.id.ed_password_login, 2);
        sViewsWithIds.put(R.id.btn_sign_in, 3);
        sViewsWithIds.put(R.id.tv_forgot_pass, 4);
    }
    @NonNull
    public final Button btnSignIn;
    @NonNull
    public final EditText edEmailLogin;
    @NonNull
    public final EditText edPasswordLogin;
    @NonNull
    public final TextView tvForgotPass;
    /**
     * Root view, kept so its tag can be cleared; no expression writes to it.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private LoginActivity mLayoutBinder;

    public ActivityLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observed local fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // The array has 5 entries, one for the root plus one for each of the four ids mapped
        // above.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnSignIn = (Button) bindings[3];
        this.edEmailLogin = (EditText) bindings[1];
        this.edPasswordLogin = (EditText) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checked, and setRootTag then ties the root to this
        // binding instead.
        this.mboundView0.setTag(null);
        this.tvForgotPass = (TextView) bindings[4];
        setRootTag(root);
        // Marks the binding dirty so a first pass is scheduled; with no expressions, that pass
        // only clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit; the pass it schedules writes no view.
                mDirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts as all ones and only executeBindings zeroes it, so this returns
            // true until the first pass runs.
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
            setLayoutBinder((LoginActivity) variable);
        }
        else {
            // Unknown ids return false so the caller can tell that this layout lacks that
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets no dirty bit and sends no notifyPropertyChanged, so changing the activity never
     * schedules a rebind.
     */
    public void setLayoutBinder(@Nullable LoginActivity LayoutBinder) {
        // Only stores the value; no expression reads it.
        this.mLayoutBinder = LayoutBinder;
    }
    @Nullable
    public LoginActivity getLayoutBinder() {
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
            // Read and reset under the lock, so a change made during the pass sets the flags again
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityLoginBinding>inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root gets no layout params from a container, then
        // passes through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_login, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/activity_login_0" is accepted.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            // Reached when the view was not inflated from activity_login or its tag was changed; a
            // null tag gives "view tag isn't correct on view:null".
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutBinder
        flag 1 (0x2L): null
    flag mapping end*/
}
