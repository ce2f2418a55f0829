/*
 * Binds the layout of the screen for creating a new request. The layout has start and end date and
 * time rows, type and location containers, a next button, and two text views for the hospital
 * address and the specialization. The two string variables drive those text views: each setter
 * stores its value, ORs its bit into the dirty mask, notifies property listeners and requests a
 * rebind. executeBindings then writes only the text views whose bits are set. invalidateAll sets a
 * separate bit that makes the next pass write both views. A CreateNewrequestActivity reference can
 * also be stored and read back.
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
import med.com.medshift.create_request.CreateNewrequestActivity;

public class ContentCreateNewrequestBinding extends ViewDataBinding {

    /**
     * No layout is included here, so all slots come from this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Ids use slots 3 to 18. Slots 1 and 2 have no id entry: they hold tvEmpSpecialization and
     * tvHospitalAddress, which mapBindings finds by their binding tags. Slot 0 is the root, so the
     * array size is 19.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {

        sViewsWithIds.put(R.id.ll_start_time, 3);

        sViewsWithIds.put(R.id.imageView3, 4);

        sViewsWithIds.put(R.id.textView2, 5);

        sViewsWithIds.put(R.id.tv_start_date, 6);

        sViewsWithIds.put(R.id.tv_start_time, 7);

        sViewsWithIds.put(R.id.imageView4, 8);

        sViewsWithIds.put(R.id.ll_endtime_container, 9);

        sViewsWithIds.put(R.id.imageView2, 10);

        sViewsWithIds.put(R.id.textView5, 11);

        sViewsWithIds.put(R.id.tv_end_date, 12);

        sViewsWithIds.put(R.id.tv_end_time, 13);

        sViewsWithIds.put(R.id.imageView5, 14);

        sViewsWithIds.put(R.id.ll_med_type, 15);

        sViewsWithIds.put(R.id.ll_location_continer, 16);

        sViewsWithIds.put(R.id.imageView8, 17);

        sViewsWithIds.put(R.id.btn_next, 18);

    }

    @NonNull

    public final android.widget.Button btnNext;

    @NonNull

    public final android.widget.ImageView imageView2;

    @NonNull

    public final android.widget.ImageView imageView3;

    @NonNull

    public final android.widget.ImageView imageView4;

    @NonNull

    public final android.widget.ImageView imageView5;

    @NonNull

    public final android.widget.ImageView imageView8;

    @NonNull

    public final android.widget.LinearLayout llEndtimeContainer;

    @NonNull

    public final android.widget.LinearLayout llLocationContiner;

    @NonNull

    public final android.widget.LinearLayout llMedType;

    @NonNull

    public final android.widget.LinearLayout llStartTime;

    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    @NonNull

    public final android.widget.TextView textView2;

    @NonNull

    public final android.widget.TextView textView5;

    @NonNull

    public final android.widget.TextView tvEmpSpecialization;

    @NonNull

    public final android.widget.TextView tvEndDate;

    @NonNull

    public final android.widget.TextView tvEndTime;

    @NonNull

    public final android.widget.TextView tvHospitalAddress;

    @NonNull

    public final android.widget.TextView tvStartDate;

    @NonNull

    public final android.widget.TextView tvStartTime;

    /**
     * Text shown in tvHospitalAddress. Setting it ORs bit 0x1 into the mask.
     */
    @Nullable
    private String mEmpHospital;

    /**
     * Text shown in tvEmpSpecialization. Setting it ORs bit 0x2 into the mask.
     */
    @Nullable
    private String mEmpSepcialization;

    /**
     * Activity reference, reachable through getLayoutBinder.
     */
    @Nullable
    private CreateNewrequestActivity mLayoutBinder;

    /**
     * Every bit is set at construction, until invalidateAll in the constructor assigns 0x8.
     */
    private long mDirtyFlags = -1L;

    public ContentCreateNewrequestBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {

        // No observed local fields are registered, so onFieldChange has nothing to handle and
        // returns false.
        super(bindingComponent, root, 0);

        // One traversal fills the 19 slots. Each cast below assumes the layout puts that view type
        // at that index.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);

        this.btnNext = (android.widget.Button) bindings[18];

        this.imageView2 = (android.widget.ImageView) bindings[10];

        this.imageView3 = (android.widget.ImageView) bindings[4];

        this.imageView4 = (android.widget.ImageView) bindings[8];

        this.imageView5 = (android.widget.ImageView) bindings[14];

        this.imageView8 = (android.widget.ImageView) bindings[17];

        this.llEndtimeContainer = (android.widget.LinearLayout) bindings[9];

        this.llLocationContiner = (android.widget.LinearLayout) bindings[16];

        this.llMedType = (android.widget.LinearLayout) bindings[15];

        this.llStartTime = (android.widget.LinearLayout) bindings[3];

        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];

        this.mboundView0.setTag(null);

        this.textView2 = (android.widget.TextView) bindings[5];

        this.textView5 = (android.widget.TextView) bindings[11];

        this.tvEmpSpecialization = (android.widget.TextView) bindings[1];

        // tvEmpSpecialization is found by its binding tag, so the tag is cleared once the view is
        // captured. tvHospitalAddress gets the same treatment below.
        this.tvEmpSpecialization.setTag(null);

        this.tvEndDate = (android.widget.TextView) bindings[12];

        this.tvEndTime = (android.widget.TextView) bindings[13];

        this.tvHospitalAddress = (android.widget.TextView) bindings[2];

        this.tvHospitalAddress.setTag(null);

        this.tvStartDate = (android.widget.TextView) bindings[6];

        this.tvStartTime = (android.widget.TextView) bindings[7];

        // Associates this binding with the root view so it can be looked up from that view.
        setRootTag(root);

        invalidateAll();

    }

    @Override

    public void invalidateAll() {

        synchronized (this) {

            // 0x8 is separate from the variable bits 0x1 and 0x2, and both masks in
            // executeBindings include it. After invalidateAll, both text views are therefore
            // written.
            mDirtyFlags = 0x8L;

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

    public boolean setVariable(int variableId, @Nullable Object variable) {

        // Checks the three declared ids in turn. An unknown id returns false, and a value of the
        // wrong type throws ClassCastException at its cast.
        boolean variableSet = true;

        if (BR.empHospital == variableId) {

            setEmpHospital((String) variable);

        } else if (BR.empSepcialization == variableId) {

            setEmpSepcialization((String) variable);

        } else if (BR.layoutBinder == variableId) {

            setLayoutBinder((CreateNewrequestActivity) variable);

        } else {

            variableSet = false;

        }

        return variableSet;

    }

    public void setEmpHospital(@Nullable String EmpHospital) {

        // The field is stored before its bit is set, so the pass that the bit triggers reads the
        // new value.
        this.mEmpHospital = EmpHospital;

        synchronized (this) {

            // ORing keeps bits already pending. For example, a pending 0x2 becomes 0x3, and the
            // next pass writes both views.
            mDirtyFlags |= 0x1L;

        }

        // Notifies callbacks registered on this binding for BR.empHospital, then requestRebind
        // schedules the pass that copies the text into the view.
        notifyPropertyChanged(BR.empHospital);

        super.requestRebind();

    }

    @Nullable

    public String getEmpHospital() {

        return mEmpHospital;

    }

    public void setEmpSepcialization(@Nullable String EmpSepcialization) {

        this.mEmpSepcialization = EmpSepcialization;

        synchronized (this) {

            // Bit 0x2 selects only tvEmpSpecialization in executeBindings, unless 0x8 is also
            // pending.
            mDirtyFlags |= 0x2L;

        }

        notifyPropertyChanged(BR.empSepcialization);

        super.requestRebind();

    }

    @Nullable

    public String getEmpSepcialization() {

        return mEmpSepcialization;

    }

    public void setLayoutBinder(@Nullable CreateNewrequestActivity LayoutBinder) {

        // Stores the activity only. Unlike the two string setters, it sets no bit, sends no
        // notification and requests no rebind.
        this.mLayoutBinder = LayoutBinder;

    }

    @Nullable

    public CreateNewrequestActivity getLayoutBinder() {

        return mLayoutBinder;

    }

    @Override

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;

    }

    @Override

    protected void executeBindings() {

        long dirtyFlags = 0;

        synchronized (this) {

            // Takes and zeroes the mask under the lock, so bits set by a setter after this point
            // wait for the next pass.
            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0;

        }

        // Both fields are read after the swap, so each view gets the latest stored value when its
        // bit is tested.
        java.lang.String strEmp = mEmpHospital;

        java.lang.String strEmpSpecialization = mEmpSepcialization;

        // 0xa is 0x8 | 0x2. If only setEmpHospital ran, the mask is 0x1: 0x1 & 0xa is 0, so this
        // view is left alone, while 0x1 & 0x9 is 1 and the hospital address is written.
        if ((dirtyFlags & 0xaL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvEmpSpecialization, strEmpSpecialization);

        }

        // 0x9 is 0x8 | 0x1, so the hospital address is written after setEmpHospital or after
        // invalidateAll.
        if ((dirtyFlags & 0x9L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvHospitalAddress, strEmp);

        }

    }

// Inflate
    @NonNull

    public static ContentCreateNewrequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {

        // Uses the process-wide default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());

    }

    @NonNull

    public static ContentCreateNewrequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {

        // DataBindingUtil inflates this layout, attaches it to root only when attachToRoot is
        // true, and returns the binding it creates for the layout id.
        return (ContentCreateNewrequestBinding)DataBindingUtil.<ContentCreateNewrequestBinding>inflate(inflater, med.com.medshift.R.layout.content_create_newrequest, root, attachToRoot, bindingComponent);

    }

    @NonNull

    public static ContentCreateNewrequestBinding inflate(@NonNull LayoutInflater inflater) {

        return inflate(inflater, DataBindingUtil.getDefaultComponent());

    }

    @NonNull

    public static ContentCreateNewrequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {

        // Inflates without a parent or attachment, then relies on bind for the tag check and
        // construction.
        return bind(inflater.inflate(med.com.medshift.R.layout.content_create_newrequest, null, false), bindingComponent);

    }

    @NonNull

    public static ContentCreateNewrequestBinding bind(@NonNull View view) {

        return bind(view, DataBindingUtil.getDefaultComponent());

    }

    @NonNull

    public static ContentCreateNewrequestBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {

        // The root of this layout carries this tag. Any other view, including one with a null tag,
        // throws before the constructor runs.
        if (!"layout/content_create_newrequest_0".equals(view.getTag())) {

            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());

        }

        return new ContentCreateNewrequestBinding(bindingComponent, view);

    }
}
