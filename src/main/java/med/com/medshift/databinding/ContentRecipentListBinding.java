/*
 * Connects the recipient-list layout to typed view fields and to one optional RecipentListActivity
 * variable. Callers reach the constructor through bind() with its layout-tag check, or through the
 * inflate overloads, which either call bind() or hand the work to DataBindingUtil. The constructor
 * fills a ten-slot array from the view tree and casts the root and nine child views into public
 * fields. The only state that changes afterwards is mDirtyFlags, read and written under the
 * instance lock; setting the variable does not change the views.
 */
package med.com.medshift.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import med.com.medshift.BR;
import med.com.medshift.R;
import med.com.medshift.create_request.RecipentListActivity;

public class ContentRecipentListBinding extends ViewDataBinding {
    /**
     * A null include table means mapBindings has no nested binding layouts to resolve inside this
     * tree.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Child IDs take indices 1 to 9, and index 0 is the FrameLayout root, giving the ten slots
     * passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        ContentRecipentListBinding.sViewsWithIds.put(R.id.tv_no_recipents, 1);
        ContentRecipentListBinding.sViewsWithIds.put(R.id.rl_container_layout, 2);
        ContentRecipentListBinding.sViewsWithIds.put(R.id.rl_checkbox_contain, 3);
        ContentRecipentListBinding.sViewsWithIds.put(R.id.ed_searc_recipent, 4);
        ContentRecipentListBinding.sViewsWithIds.put(R.id.view, 5);
        ContentRecipentListBinding.sViewsWithIds.put(R.id.chk_select_all, 6);
        ContentRecipentListBinding.sViewsWithIds.put(R.id.tv_select_all, 7);
        ContentRecipentListBinding.sViewsWithIds.put(R.id.rv_avaiable_emp_list, 8);
        ContentRecipentListBinding.sViewsWithIds.put(R.id.btn_submit_request, 9);
    }

    @NonNull
    public final Button btnSubmitRequest;

    @NonNull
    public final CheckBox chkSelectAll;

    @NonNull
    public final EditText edSearcRecipent;
    /**
     * All bits set at construction, so the binding counts as pending until it is executed once.
     */
    private long mDirtyFlags = -1;

    @Nullable
    private RecipentListActivity mLayoutBinder;

    @NonNull
    private final FrameLayout mboundView0;

    @NonNull
    public final RelativeLayout rlCheckboxContain;

    @NonNull
    public final RelativeLayout rlContainerLayout;

    @NonNull
    public final RecyclerView rvAvaiableEmpList;

    @NonNull
    public final TextView tvNoRecipents;

    @NonNull
    public final TextView tvSelectAll;

    @NonNull
    public final View view;

    public ContentRecipentListBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Passing 0 observable fields means no field listeners are registered, matching the
        // constant false from onFieldChange.
        super(bindingComponent, root, 0);
        // For example, R.id.chk_select_all is mapped to 6, so bindings[6] is cast to CheckBox; if
        // the layout gave that ID a different widget type, this cast would throw.
        final Object[] bindings = ContentRecipentListBinding.mapBindings(bindingComponent, root, 10, ContentRecipentListBinding.sIncludes, ContentRecipentListBinding.sViewsWithIds);
        this.btnSubmitRequest = (Button) bindings[9];
        this.chkSelectAll = (CheckBox) bindings[6];
        this.edSearcRecipent = (EditText) bindings[4];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the layout tag that bind() relied on, so only the binding stored by setRootTag
        // below stays on the root.
        this.mboundView0.setTag(null);
        this.rlCheckboxContain = (RelativeLayout) bindings[3];
        this.rlContainerLayout = (RelativeLayout) bindings[2];
        this.rvAvaiableEmpList = (RecyclerView) bindings[8];
        this.tvNoRecipents = (TextView) bindings[1];
        this.tvSelectAll = (TextView) bindings[7];
        // Kept as a plain View, so callers get no widget-specific methods for it.
        this.view = (View) bindings[5];
        this.setRootTag(root);
        // Runs last so the flags are set and a rebind is scheduled only after every field is
        // assigned.
        this.invalidateAll();
    }

    @NonNull
    public static ContentRecipentListBinding bind(@NonNull final View view) {
        return ContentRecipentListBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ContentRecipentListBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Rejects a view whose tag differs from this layout's tag, including a view with no tag at
        // all, because the index-to-type casts in the constructor hold only for this layout.
        if (!"layout/content_recipent_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContentRecipentListBinding(bindingComponent, view);
    }

    @NonNull
    public static ContentRecipentListBinding inflate(@NonNull final LayoutInflater inflater) {
        return ContentRecipentListBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ContentRecipentListBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflating without a parent gives a detached tree; the caller must add the root to a
        // container itself.
        return ContentRecipentListBinding.bind(inflater.inflate(R.layout.content_recipent_list, null, false), bindingComponent);
    }

    @NonNull
    public static ContentRecipentListBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return ContentRecipentListBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ContentRecipentListBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // DataBindingUtil resolves the binding type from content_recipent_list; the cast assumes
        // it returns a ContentRecipentListBinding for that layout.
        return (ContentRecipentListBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.content_recipent_list, root, attachToRoot, bindingComponent);
    }

    @Nullable
    public RecipentListActivity getLayoutBinder() {
        return this.mLayoutBinder;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any earlier flag value with a single nonzero value, enough to make
            // hasPendingBindings true.
            this.mDirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that invalidateAll and executeBindings use, so the check
            // never sees a half-finished update.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Only the layoutBinder ID is accepted; for any other ID the method returns false and
        // leaves state unchanged, while a wrong object type throws ClassCastException in the cast.
        if (BR.layoutBinder == variableId) {
            this.setLayoutBinder((RecipentListActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLayoutBinder(@Nullable final RecipentListActivity LayoutBinder) {
        // The activity reference is only stored; nothing is redrawn, since executeBindings never
        // reads it.
        this.mLayoutBinder = LayoutBinder;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Reset to 0 under the lock so that hasPendingBindings reports false after a pass; the
            // local copy has no use because the layout binds no expressions.
            final long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No field is observed, so no change reported here can trigger a rebind.
        return false;
    }
}
