/*
 * Connects the activity_enter_verif_code layout to an EnterVerifCodeActivity given as the
 * layoutBinder variable, and hands that activity to the included content binding. Static inflate
 * and bind calls create the instance; the constructor maps the root and the include, then
 * invalidates everything. Setters mark bits in mDirtyFlags and request a rebind. executeBindings
 * consumes those bits under the same lock, then runs the include's own pending work.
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
import med.com.medshift.reg.forgot_pass.EnterVerifCodeActivity;

public class ActivityEnterVerifCodeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final ContentEnterVerifCodeBinding verficationContentIncluder;
    @NonNull
    private final CoordinatorLayout rootLayout;
    @Nullable
    private EnterVerifCodeActivity mLayoutBinder;
    /**
     * Bit 1 marks a change reported by the include, bit 2 a new layoutBinder, and bit 4 a full
     * invalidation; the constructor replaces the initial -1 with 4.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[]{"content_enter_verif_code"}, new int[]{1}, new int[]{R.layout.content_enter_verif_code});
        sViewsWithIds = null;
    }

    public ActivityEnterVerifCodeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves local field id 0, which onFieldChange handles; mapBindings then fills
        // slot 0 with the root and slot 1 with the include, as laid out in sIncludes.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.verficationContentIncluder = (ContentEnterVerifCodeBinding) bindings[1];
        setContainedBinding(this.verficationContentIncluder);
        setRootTag(root);
        // Makes the first executeBindings pass the current layoutBinder, even a null one, to the
        // include.
        invalidateAll();
    }

    @NonNull
    public static ActivityEnterVerifCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEnterVerifCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityEnterVerifCodeBinding) DataBindingUtil.inflate(inflater, R.layout.activity_enter_verif_code, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityEnterVerifCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEnterVerifCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_enter_verif_code, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityEnterVerifCodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEnterVerifCodeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag differs or is missing fails the check and raises a RuntimeException
        // showing the tag found.
        if ("layout/activity_enter_verif_code_0".equals(view.getTag())) {
            return new ActivityEnterVerifCodeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so older bits are dropped; 4 alone still passes the mask 6
            // in executeBindings.
            this.mDirtyFlags = 4;
        }
        this.verficationContentIncluder.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.verficationContentIncluder.hasPendingBindings();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns true only for the layoutBinder id; a value of another type fails the cast with
        // ClassCastException, while null is accepted.
        if (BR.layoutBinder == variableId) {
            setLayoutBinder((EnterVerifCodeActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLayoutBinder(@Nullable EnterVerifCodeActivity layoutBinder) {
        this.mLayoutBinder = layoutBinder;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.layoutBinder);
        super.requestRebind();
    }

    @Nullable
    public EnterVerifCodeActivity getLayoutBinder() {
        return this.mLayoutBinder;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVerficationContentIncluder((ContentEnterVerifCodeBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeVerficationContentIncluder(ContentEnterVerifCodeBinding verficationContentIncluder, int fieldId) {
        // Only field id 0 sets bit 1; other property ids are reported as unhandled.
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
            // Snapshot and reset happen in one locked step, so changes that arrive during the pass
            // set fresh bits for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        EnterVerifCodeActivity layoutBinder = this.mLayoutBinder;
        // Mask 6 is bits 2 and 4. A new binder after construction gives 4|2 = 6, so the activity
        // is passed down; a lone include change gives 1 & 6 = 0, so it is skipped.
        if ((dirtyFlags & 6) != 0) {
            this.verficationContentIncluder.setLayoutBinder(layoutBinder);
        }
        // Runs on every pass so the include applies its own pending changes.
        executeBindingsOn(this.verficationContentIncluder);
    }
}
