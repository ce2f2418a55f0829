/*
 * Binds the status screen's layout to typed view fields and carries a StatusFragment variable that
 * no expression reads. The constructor resolves the views once through mapBindings, then
 * invalidateAll marks the binding dirty and asks the framework for a rebind. executeBindings only
 * clears the dirty bits under the object lock, the same lock invalidateAll and hasPendingBindings
 * use. Instances come from the static inflate and bind factories, and bind accepts only a view
 * whose root tag names this layout.
 */
package med.com.medshift.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import med.com.medshift.BR;
import med.com.medshift.R;
import med.com.medshift.status.StatusFragment;

/**
 * Binding for fragment_status: the tab strip and the pager under a LinearLayout root. It has no
 * includes and no expressions.
 */
public class FragmentStatusBinding extends ViewDataBinding {
    /**
     * With no included layouts, mapBindings treats every slot as a plain view.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slot indexes in the bindings array, so mapBindings can drop each found view
     * into its slot.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 and 2 are found by id; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabs, 1);
        sViewsWithIds.put(R.id.viewpager, 2);
    }
    /**
     * The root is kept private; callers reach it through getRoot().
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final ViewPager viewpager;
    /**
     * Stays null until setVariable or setLayoutBinder stores a fragment.
     */
    @Nullable
    private StatusFragment mLayoutBinder;

    public FragmentStatusBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observed local fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // Walks the tree under root into an array of 3 slots: the root, then each view whose id
        // appears in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checked, so the root's tag is free once the binding owns
        // it.
        this.mboundView0.setTag(null);
        this.tabs = (TabLayout) bindings[1];
        this.viewpager = (ViewPager) bindings[2];
        // Stores this binding on the root so DataBindingUtil can later find it from the view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Also called by the constructor, so a new binding starts with pending bindings until the
     * first executeBindings runs.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit; the pass it schedules writes no view.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings; that call is what clears the dirty bits again.
        requestRebind();
    }

    /**
     * Reports true from the constructor's invalidateAll until executeBindings resets mDirtyFlags
     * to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than layoutBinder, which tells the generic caller that this
     * layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id of layoutBinder
        if (BR.layoutBinder == variableId) {
            setLayoutBinder((StatusFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLayoutBinder(@Nullable StatusFragment LayoutBinder) {
        // Only stores the value; no expression reads it.
        this.mLayoutBinder = LayoutBinder;
    }
    @Nullable
    public StatusFragment getLayoutBinder() {
        return mLayoutBinder;
    }

    /**
     * No observable is ever registered here, so no change can mark the binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and resets the flags under the lock, so an invalidateAll racing with it is either
     * cleared now or leaves its bit for the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaches it to root only when attachToRoot is true,
        // and builds the binding.
        return DataBindingUtil.<FragmentStatusBinding>inflate(inflater, R.layout.fragment_status, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout_ attributes are not resolved against any
        // container, and the result goes through bind and its tag check.
        return bind(inflater.inflate(R.layout.fragment_status, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentStatusBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentStatusBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/fragment_status_0" is accepted.
        if (!"layout/fragment_status_0".equals(view.getTag())) {
            // A null tag fails too, and the message then shows "null".
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentStatusBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutBinder
        flag 1 (0x2L): null
    flag mapping end*/
}
