/*
 * Holds typed references to the views of one request list row: the profile and request-type
 * images, name, department, hospital, date, from and to times and status. The inflate and bind
 * factories check the root's layout tag, then call the constructor, which finds every view in one
 * pass over the tree and schedules a first rebind. A RequestListModel.Request can be attached
 * through setVariable or setDataBinder and read back with getDataBinder. The dirty mask is guarded
 * by a lock on the instance: invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it.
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

import med.com.medshift.BR;
import med.com.medshift.R;
import med.com.medshift.requests.model.RequestListModel;

public class AdapterItemRequestCoverdBinding extends ViewDataBinding {

    /**
     * No other layout is included, so the bindings array holds views from this layout only.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the ids
     * use slots 1 to 12 and the array size passed to mapBindings is 13.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {

        sViewsWithIds.put(R.id.lv_time_list, 1);

        sViewsWithIds.put(R.id.ll_main_container, 2);

        sViewsWithIds.put(R.id.fl_img_container, 3);

        sViewsWithIds.put(R.id.imv_req_list_profile_pic, 4);

        sViewsWithIds.put(R.id.imv_request_type, 5);

        sViewsWithIds.put(R.id.tv_name, 6);

        sViewsWithIds.put(R.id.tv_departmnt, 7);

        sViewsWithIds.put(R.id.tv_hospital, 8);

        sViewsWithIds.put(R.id.tv_from_date, 9);

        sViewsWithIds.put(R.id.tv_from_time, 10);

        sViewsWithIds.put(R.id.tv_to_time, 11);

        sViewsWithIds.put(R.id.tv_status, 12);

    }

    @NonNull

    public final android.widget.FrameLayout flImgContainer;

    @NonNull

    public final android.widget.ImageView imvReqListProfilePic;

    @NonNull

    public final android.widget.ImageView imvRequestType;

    @NonNull

    public final android.widget.LinearLayout llMainContainer;

    @NonNull

    public final android.widget.TextView lvTimeList;

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    @NonNull

    public final android.widget.TextView tvDepartmnt;

    @NonNull

    public final android.widget.TextView tvFromDate;

    @NonNull

    public final android.widget.TextView tvFromTime;

    @NonNull

    public final android.widget.TextView tvHospital;

    @NonNull

    public final android.widget.TextView tvName;

    @NonNull

    public final android.widget.TextView tvStatus;

    @NonNull

    public final android.widget.TextView tvToTime;

    /**
     * The attached request. It is null until a caller sets it.
     */
    @Nullable
    private RequestListModel.Request mDataBinder;

    /**
     * Starts with every bit set. The constructor's invalidateAll replaces it with 0x2 before any
     * binding pass runs.
     */
    private long mDirtyFlags = -1L;

    public AdapterItemRequestCoverdBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {

        // The third argument is the number of observed local fields. With zero, no field listener
        // is registered, which matches onFieldChange returning false.
        super(bindingComponent, root, 0);

        // Walks the view tree once and places each view from sViewsWithIds at its mapped index,
        // with the root at 0. The casts below depend on each index holding the view type the
        // layout declares there.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);

        this.flImgContainer = (android.widget.FrameLayout) bindings[3];

        this.imvReqListProfilePic = (android.widget.ImageView) bindings[4];

        this.imvRequestType = (android.widget.ImageView) bindings[5];

        this.llMainContainer = (android.widget.LinearLayout) bindings[2];

        this.lvTimeList = (android.widget.TextView) bindings[1];

        this.mboundView0 = (android.widget.LinearLayout) bindings[0];

        // Clears the root's tag once the root has been captured.
        this.mboundView0.setTag(null);

        this.tvDepartmnt = (android.widget.TextView) bindings[7];

        this.tvFromDate = (android.widget.TextView) bindings[9];

        this.tvFromTime = (android.widget.TextView) bindings[10];

        this.tvHospital = (android.widget.TextView) bindings[8];

        this.tvName = (android.widget.TextView) bindings[6];

        this.tvStatus = (android.widget.TextView) bindings[12];

        this.tvToTime = (android.widget.TextView) bindings[11];

        // Links this binding to the root view so the same object can later be looked up from that
        // view.
        setRootTag(root);

        invalidateAll();

    }

    @Override

    public void invalidateAll() {

        synchronized (this) {

            // Assigns rather than ORs, so any earlier bits are replaced by the single invalidate
            // bit.
            mDirtyFlags = 0x2L;

        }

        requestRebind();

    }

    @Override

    public boolean hasPendingBindings() {

        synchronized (this) {

            // Any nonzero bit counts as pending, including the 0x2 that invalidateAll sets.
            if (mDirtyFlags != 0) {

                return true;

            }

        }

        return false;

    }

    @Override

    public boolean setVariable(int variableId, @Nullable Object variable) {

        // An id this layout does not declare returns false, telling the caller the value was
        // ignored. A dataBinder value of another type throws ClassCastException at the cast, while
        // null is accepted.
        boolean variableSet = true;

        if (BR.dataBinder == variableId) {

            setDataBinder((RequestListModel.Request) variable);

        } else {

            variableSet = false;

        }

        return variableSet;

    }

    public void setDataBinder(@Nullable RequestListModel.Request DataBinder) {

        this.mDataBinder = DataBinder;

    }

    @Nullable

    public RequestListModel.Request getDataBinder() {

        return mDataBinder;

    }

    @Override

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;

    }

    @Override

    protected void executeBindings() {

        // Copies and zeroes the mask inside one locked block. Afterwards hasPendingBindings
        // reports false, and any bit set by a later invalidateAll waits for the next pass.
        long dirtyFlags = 0;

        synchronized (this) {

            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0;

        }

    }

// Inflate
    @NonNull

    public static AdapterItemRequestCoverdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {

        // Falls back to the process-wide default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());

    }

    @NonNull

    public static AdapterItemRequestCoverdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {

        // DataBindingUtil inflates the layout, attaches it to root only when attachToRoot is true,
        // and returns the binding it builds for that layout id.
        return (AdapterItemRequestCoverdBinding)DataBindingUtil.<AdapterItemRequestCoverdBinding>inflate(inflater, med.com.medshift.R.layout.adapter_item_request_coverd, root, attachToRoot, bindingComponent);

    }

    @NonNull

    public static AdapterItemRequestCoverdBinding inflate(@NonNull LayoutInflater inflater) {

        return inflate(inflater, DataBindingUtil.getDefaultComponent());

    }

    @NonNull

    public static AdapterItemRequestCoverdBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {

        // Inflates with no parent and without attaching, then goes through bind so the layout tag
        // is still checked.
        return bind(inflater.inflate(med.com.medshift.R.layout.adapter_item_request_coverd, null, false), bindingComponent);

    }

    @NonNull

    public static AdapterItemRequestCoverdBinding bind(@NonNull View view) {

        return bind(view, DataBindingUtil.getDefaultComponent());

    }

    @NonNull

    public static AdapterItemRequestCoverdBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {

        // The root of this row layout carries this tag. A view from another layout, or one with no
        // tag, throws here, before the constructor casts anything.
        if (!"layout/adapter_item_request_coverd_0".equals(view.getTag())) {

            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());

        }

        return new AdapterItemRequestCoverdBinding(bindingComponent, view);

    }
}
