/*
 * Shows the recipients as rows with name, department, hospital, picture and a checkbox, and keeps
 * the list of picked member ids that RecipentListActivity submits. The constructor publishes that
 * id list through SingletoneClass. Each row's checkbox then sets its recipient's checked flag and
 * adds or removes its member id. A receiver for the "selectAndUnselectAll" broadcast, sent by the
 * activity's select-all box, sets every flag at once, refills or empties the id list, and redraws
 * all rows.
 */
package med.com.medshift.create_request.adapter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import med.com.medshift.R;
import med.com.medshift.Utilities.SingletoneClass;
import med.com.medshift.Utilities.Utils;
import med.com.medshift.create_request.model.EmpListModel;

public class RecipentListAdatper extends RecyclerView.Adapter<RecipentListAdatper.MyViewHolder> implements View.OnClickListener {
    List<EmpListModel.Recipient> recipientList;
    private Context context;
    private BroadcastReceiver bReciver;
    /**
     * Holds ids as getMemberId().toString() strings, the form the activity joins with commas.
     */
    private List<String> selectedEmps;

    public RecipentListAdatper(Context context, List<EmpListModel.Recipient> recipientList) {
        this.recipientList = recipientList;
        this.context = context;
        // Starts empty for each adapter instance and is published at once, so no earlier screen's
        // picks are sent.
        selectedEmps = new ArrayList<>();
        SingletoneClass.getInstance().setSelectedEmpList(selectedEmps);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recipent_list, parent, false);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("selectAndUnselectAll");
        // Sets every row's checked flag and the picked ids to the broadcast "selection" value,
        // defaulting to false. It then redraws all rows so the checkboxes follow the flags.
        bReciver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                selectedEmps.clear();
                // After the clear, a true selection rebuilds the ids from scratch, so none appears
                // twice. For example, rows with ids 5, 7 and 9 give ["5", "7", "9"]. A false
                // selection leaves the cleared list empty.
                if (intent.getBooleanExtra("selection", false)) {

                    for (int i = 0; i < recipientList.size(); i++) {
                        recipientList.get(i).setChecked(true);
                        selectedEmps.add(recipientList.get(i).getMemberId().toString());
                    }
                    notifyDataSetChanged();

                } else {
                    for (int i = 0; i < recipientList.size(); i++) {
                        recipientList.get(i).setChecked(false);
                    }
                    notifyDataSetChanged();
                }

            }
        };
        context.registerReceiver(bReciver, intentFilter);
        return new RecipentListAdatper.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecipentListAdatper.MyViewHolder holder, final int position) {
        // Every field is read from the model at this position, so the row shows only that
        // recipient's data.
        holder.tvEmpName.setText(recipientList.get(position).getFullName());
        holder.tvProfessionType.setText(recipientList.get(position).getDepartment());
        holder.tvHospitalName.setText(recipientList.get(position).getHospitalName());
        // The listener of the row this holder showed before must not see the new row's state.
        holder.chkAddEmp.setOnCheckedChangeListener(null);
        holder.chkAddEmp.setChecked(recipientList.get(position).isChecked());
        Utils.roundImageGlide(context, recipientList.get(position).getProfileImg(), holder.imvProfilePic);
        holder.chkAddEmp.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Storing the flag on the model lets the box show the same state when this row is
                // bound again after scrolling.
                recipientList.get(position).setChecked(isChecked);
                if (isChecked) {
                    // Adding also publishes the list to SingletoneClass again.
                    selectedEmps.add(recipientList.get(position).getMemberId().toString());
                    SingletoneClass.getInstance().setSelectedEmpList(selectedEmps);
                } else {
                    // remove(Object) drops the first equal string, and the contains check runs it
                    // only when the id is present.
                    if (selectedEmps.contains(recipientList.get(position).getMemberId().toString())) {
                        selectedEmps.remove(recipientList.get(position).getMemberId().toString());
                    }
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // The list given to the constructor must not be null, because it is read here without a
        // check.
        return recipientList.size();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Looks up the row's views once so later binds of the same holder skip findViewById.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvProfessionType;
        private TextView tvEmpName;
        private TextView tvHospitalName;
        private final ImageView imvProfilePic;
        private final CheckBox chkAddEmp;


        public MyViewHolder(View view) {

            super(view);
            tvProfessionType = view.findViewById(R.id.tv_profession_type);
            tvEmpName = view.findViewById(R.id.tv_emp_name);
            tvHospitalName = view.findViewById(R.id.tv_hospital);
            imvProfilePic = view.findViewById(R.id.imv_profile_pic);
            chkAddEmp = view.findViewById(R.id.ch_add_employe);

        }
    }
}
