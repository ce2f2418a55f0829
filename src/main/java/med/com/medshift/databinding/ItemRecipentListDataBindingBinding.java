/*
 * Binds a recipient list row to an EmpListModel.Recipient, writing its full name, department and
 * hospital name into three text views. The constructor locates the row's views and schedules a
 * first rebind. setDataBinder stores a recipient, sets dirty bit 0x1 and requests a rebind.
 * executeBindings takes and clears the bits under the lock before writing the text. The checkbox
 * and profile image are exposed as fields but get no bound values here.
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
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import med.com.medshift.BR;
import med.com.medshift.R;
import med.com.medshift.create_request.model.EmpListModel;

public class ItemRecipentListDataBindingBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // Only the checkbox and image are found by id, in slots 4 and 5. Slots 1 to 3 are the
        // bound text views.
        viewsWithIds.put(R.id.ch_add_employe, 4);
        viewsWithIds.put(R.id.imv_profile_pic, 5);
    }
    @NonNull
    private final RelativeLayout mboundView0;
    @Nullable
    private EmpListModel.Recipient recipient;

    @NonNull
    public final CheckBox chAddEmploye;
    @NonNull
    public final ImageView imvProfilePic;
    @NonNull
    public final TextView tvEmpName;
    @NonNull
    public final TextView tvHospital;
    @NonNull
    public final TextView tvProfessionType;

    /**
     * Bit 0x1 is a new recipient and 0x2 a full invalidate. The constructor's invalidateAll
     * replaces the start value of -1 with 2.
     */
    private long pendingFlags = -1;

    public ItemRecipentListDataBindingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 6 covers slots 0 to 5. The hospital view is slot 3 and the profession-type
        // view slot 2, so the field order differs from the slot order.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
        this.chAddEmploye = (CheckBox) bindings[4];
        this.imvProfilePic = (ImageView) bindings[5];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvEmpName = (TextView) bindings[1];
        this.tvEmpName.setTag(null);
        this.tvHospital = (TextView) bindings[3];
        this.tvHospital.setTag(null);
        this.tvProfessionType = (TextView) bindings[2];
        this.tvProfessionType.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes the 0x3 checks in executeBindings, so all three text views are
                // rewritten even with no recipient set.
                pendingFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only this one id is accepted; any other id returns false and leaves the state
            // unchanged.
            if (BR.dataBinder == variableId) {
                setDataBinder((EmpListModel.Recipient) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setDataBinder(@Nullable EmpListModel.Recipient dataBinder) {
        // The field is written outside the lock. The dirty bit set inside it stays until
        // executeBindings clears it.
        this.recipient = dataBinder;
        synchronized(this) {
            pendingFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.dataBinder);
        super.requestRebind();
    }
    @Nullable
    public EmpListModel.Recipient getDataBinder() {
        return recipient;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 observable fields to super, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits together means a setter called during this pass
            // schedules a fresh pass instead of being lost.
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        java.lang.String dataBinderHospitalName = null;
        med.com.medshift.create_request.model.EmpListModel.Recipient dataBinder = recipient;
        java.lang.String dataBinderDepartment = null;
        java.lang.String dataBinderFullName = null;
        // A null recipient leaves all three strings null, and those nulls are still written to the
        // views below.
        if ((dirtyFlags & 0x3L) != 0) {
                if (dataBinder != null) {
                    dataBinderHospitalName = dataBinder.getHospitalName();
                    dataBinderDepartment = dataBinder.getDepartment();
                    dataBinderFullName = dataBinder.getFullName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvEmpName, dataBinderFullName);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvHospital, dataBinderHospitalName);
                // The department value goes to tvProfessionType.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvProfessionType, dataBinderDepartment);
        }
    }
    @NonNull
    public static ItemRecipentListDataBindingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRecipentListDataBindingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the row and attaches it to root only when attachToRoot is true.
        return (ItemRecipentListDataBindingBinding)DataBindingUtil.<ItemRecipentListDataBindingBinding>inflate(inflater, med.com.medshift.R.layout.item_recipent_list_data_binding, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemRecipentListDataBindingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRecipentListDataBindingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and never attaches, then checks the root tag through bind.
        return bind(inflater.inflate(med.com.medshift.R.layout.item_recipent_list_data_binding, null, false), bindingComponent);
    }
    @NonNull
    public static ItemRecipentListDataBindingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRecipentListDataBindingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without this layout's tag throws a RuntimeException instead of producing a row
        // binding.
        if (!"layout/item_recipent_list_data_binding_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRecipentListDataBindingBinding(bindingComponent, view);
    }
}
