/*
 * Gives typed access to the views of a list row for requests the user has sent. The row has
 * profile and request-type images, name, department and hospital, a data container with a
 * dotted-line image, from and to dates and times, and a status. The static inflate and bind
 * methods check the root's layout tag before building the binding. The constructor then resolves
 * all sixteen slots in one pass and schedules a first rebind. A RequestListModel.Request can be
 * stored through setVariable or setDataBinder. The dirty mask, shared by invalidateAll,
 * hasPendingBindings and executeBindings, is read and written only while holding the instance
 * lock.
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

public class AdapterReqListSendByMeBinding extends ViewDataBinding {

    /**
     * There is no included layout, so every slot in the bindings array comes from this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Assigns each view id a slot from 1 to 15. Slot 0 belongs to the root, which is why the array
     * size passed to mapBindings is 16.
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

        sViewsWithIds.put(R.id.ll_data_container, 9);

        sViewsWithIds.put(R.id.imv_dooted_line, 10);

        sViewsWithIds.put(R.id.tv_from_date, 11);

        sViewsWithIds.put(R.id.tv_from_time, 12);

        sViewsWithIds.put(R.id.tv_to_date, 13);

        sViewsWithIds.put(R.id.tv_to_time, 14);

        sViewsWithIds.put(R.id.tv_status, 15);

    }

    @NonNull

    public final android.widget.FrameLayout flImgContainer;

    @NonNull

    public final android.widget.ImageView imvDootedLine;

    @NonNull

    public final android.widget.ImageView imvReqListProfilePic;

    @NonNull

    public final android.widget.ImageView imvRequestType;

    @NonNull

    public final android.widget.LinearLayout llDataContainer;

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

    public final android.widget.TextView tvToDate;

    @NonNull

    public final android.widget.TextView tvToTime;

    /**
     * The stored request, returned by getDataBinder. It stays null until set.
     */
    @Nullable
    private RequestListModel.Request mDataBinder;

    /**
     * All bits are set at construction. invalidateAll in the constructor overwrites the mask with
     * 0x2.
     */
    private long mDirtyFlags = -1L;

    public AdapterReqListSendByMeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {

        // Zero observed local fields means no field listener exists, and onFieldChange returns
        // false to match.
        super(bindingComponent, root, 0);

        // Resolves all views in a single traversal. Each cast below assumes the view at that index
        // has the type the layout declares, for example index 10 holding the dotted-line
        // ImageView.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);

        this.flImgContainer = (android.widget.FrameLayout) bindings[3];

        this.imvDootedLine = (android.widget.ImageView) bindings[10];

        this.imvReqListProfilePic = (android.widget.ImageView) bindings[4];

        this.imvRequestType = (android.widget.ImageView) bindings[5];

        this.llDataContainer = (android.widget.LinearLayout) bindings[9];

        this.llMainContainer = (android.widget.LinearLayout) bindings[2];

        this.lvTimeList = (android.widget.TextView) bindings[1];

        this.mboundView0 = (android.widget.LinearLayout) bindings[0];

        // Clears the root's tag after the root has been captured into mboundView0.
        this.mboundView0.setTag(null);

        this.tvDepartmnt = (android.widget.TextView) bindings[7];

        this.tvFromDate = (android.widget.TextView) bindings[11];

        this.tvFromTime = (android.widget.TextView) bindings[12];

        this.tvHospital = (android.widget.TextView) bindings[8];

        this.tvName = (android.widget.TextView) bindings[6];

        this.tvStatus = (android.widget.TextView) bindings[15];

        this.tvToDate = (android.widget.TextView) bindings[13];

        this.tvToTime = (android.widget.TextView) bindings[14];

        // Associates this binding object with the root view so it can be retrieved from that view
        // later.
        setRootTag(root);

        // Marks the binding dirty and schedules its first binding pass.
        invalidateAll();

    }

    @Override

    public void invalidateAll() {

        synchronized (this) {

            // A plain assignment, so bits set earlier are discarded and only 0x2 remains.
            mDirtyFlags = 0x2L;

        }

        requestRebind();

    }

    @Override

    public boolean hasPendingBindings() {

        synchronized (this) {

            // Returns true while any bit is set, for example right after construction when the
            // mask is 0x2.
            if (mDirtyFlags != 0) {

                return true;

            }

        }

        return false;

    }

    @Override

    public boolean setVariable(int variableId, @Nullable Object variable) {

        // Only BR.dataBinder is accepted. Any other id returns false and leaves this binding
        // unchanged. A non-null value that is not a RequestListModel.Request fails the cast with
        // ClassCastException.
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

        // Reads and zeroes the mask in one locked step. A concurrent invalidateAll therefore
        // either lands before the swap and is consumed, or lands after it and stays pending.
        long dirtyFlags = 0;

        synchronized (this) {

            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0;

        }

    }

// Inflate
    @NonNull

    public static AdapterReqListSendByMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {

        // Uses the default DataBindingComponent, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());

    }

    @NonNull

    public static AdapterReqListSendByMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {

        // DataBindingUtil inflates this layout, attaches it to root only when attachToRoot is
        // true, and constructs the binding that matches the layout id.
        return (AdapterReqListSendByMeBinding)DataBindingUtil.<AdapterReqListSendByMeBinding>inflate(inflater, med.com.medshift.R.layout.adapter_req_list_send_by_me, root, attachToRoot, bindingComponent);

    }

    @NonNull

    public static AdapterReqListSendByMeBinding inflate(@NonNull LayoutInflater inflater) {

        return inflate(inflater, DataBindingUtil.getDefaultComponent());

    }

    @NonNull

    public static AdapterReqListSendByMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {

        // No parent is given and nothing is attached. The view still passes through bind, so the
        // layout tag check applies.
        return bind(inflater.inflate(med.com.medshift.R.layout.adapter_req_list_send_by_me, null, false), bindingComponent);

    }

    @NonNull

    public static AdapterReqListSendByMeBinding bind(@NonNull View view) {

        return bind(view, DataBindingUtil.getDefaultComponent());

    }

    @NonNull

    public static AdapterReqListSendByMeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {

        // The expected tag names this row layout. A view inflated from any other layout, or one
        // with no tag, throws before any cast is attempted.
        if (!"layout/adapter_req_list_send_by_me_0".equals(view.getTag())) {

            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());

        }

        return new AdapterReqListSendByMeBinding(bindingComponent, view);

    }
}
