/*
 * Gives direct access to the request-detail screen's views: a CoordinatorLayout root plus thirteen
 * views looked up by id, each kept in a public final field. No include is declared, and
 * executeBindings writes nothing to the views; it only clears the pending flags. A
 * RequestDetailActivity can be stored and read back as layoutBinder, and mDirtyFlags records
 * whether a binding pass is still due.
 */
package med.com.medshift.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import med.com.medshift.BR;
import med.com.medshift.R;
import med.com.medshift.requests.RequestDetailActivity;

public class ActivityRequestDetailBinding extends ViewDataBinding {
    /**
     * Null because the layout declares no include, so mapBindings resolves plain views only.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView imvProfilePic;
    @NonNull
    public final LinearLayout llDateContainer;
    @NonNull
    public final ProgressBar progressLoader;
    @NonNull
    public final FrameLayout rlCoontinerLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvDep;
    @NonNull
    public final TextView tvFromDate;
    @NonNull
    public final TextView tvFromTime;
    @NonNull
    public final TextView tvHosp;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final TextView tvToDate;
    @NonNull
    public final TextView tvToTime;
    @NonNull
    private final CoordinatorLayout rootLayout;
    @Nullable
    private RequestDetailActivity mLayoutBinder;
    /**
     * invalidateAll assigns only bit 2; the constructor replaces the initial -1 through that call.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slot numbers 1 to 13 give each id's index in the bindings array; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.progress_loader, 2);
        sViewsWithIds.put(R.id.imv_profile_pic, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.tv_dep, 5);
        sViewsWithIds.put(R.id.tv_hosp, 6);
        sViewsWithIds.put(R.id.ll_date_container, 7);
        sViewsWithIds.put(R.id.tv_from_date, 8);
        sViewsWithIds.put(R.id.tv_from_time, 9);
        sViewsWithIds.put(R.id.tv_to_date, 10);
        sViewsWithIds.put(R.id.tv_to_time, 11);
        sViewsWithIds.put(R.id.tv_status, 12);
        sViewsWithIds.put(R.id.rl_coontiner_layout, 13);
    }

    public ActivityRequestDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 reserves no local field ids, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        // 14 slots: the root plus the thirteen ids listed in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.imvProfilePic = (ImageView) bindings[3];
        this.llDateContainer = (LinearLayout) bindings[7];
        this.rootLayout = (CoordinatorLayout) bindings[0];
        // Removes the layout tag matched by bind before setRootTag records this binding on the
        // root.
        this.rootLayout.setTag(null);
        this.progressLoader = (ProgressBar) bindings[2];
        this.rlCoontinerLayout = (FrameLayout) bindings[13];
        this.toolbar = (Toolbar) bindings[1];
        this.tvDep = (TextView) bindings[5];
        this.tvFromDate = (TextView) bindings[8];
        this.tvFromTime = (TextView) bindings[9];
        this.tvHosp = (TextView) bindings[6];
        this.tvName = (TextView) bindings[4];
        this.tvStatus = (TextView) bindings[12];
        this.tvToDate = (TextView) bindings[10];
        this.tvToTime = (TextView) bindings[11];
        setRootTag(root);
        // Sets bit 2 and schedules a pass, whose only effect is to clear the flags again.
        invalidateAll();
    }

    @NonNull
    public static ActivityRequestDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRequestDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil builds the binding for this layout id and handles the parent and
        // attachToRoot.
        return (ActivityRequestDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_request_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityRequestDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRequestDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent and passed to bind, so the tag check applies.
        return bind(inflater.inflate(R.layout.activity_request_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityRequestDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRequestDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, or one without this tag, gets a RuntimeException showing its
        // actual tag.
        if ("layout/activity_request_detail_0".equals(view.getTag())) {
            return new ActivityRequestDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // With no include, pending work depends only on this binding's flags, which stay
            // nonzero until executeBindings runs.
            return this.mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns true only for BR.layoutBinder; an object of another type fails the cast.
        if (BR.layoutBinder == variableId) {
            setLayoutBinder((RequestDetailActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLayoutBinder(@Nullable RequestDetailActivity layoutBinder) {
        // Only stores the reference: it sets no dirty bit, notifies no listeners and requests no
        // rebind.
        this.mLayoutBinder = layoutBinder;
    }

    @Nullable
    public RequestDetailActivity getLayoutBinder() {
        return this.mLayoutBinder;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no local field ids were reserved in the constructor.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Resetting under the lock makes hasPendingBindings return false once the pass has
            // run, until invalidateAll sets bit 2 again.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
}
