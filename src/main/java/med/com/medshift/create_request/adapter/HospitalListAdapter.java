/*
 * Shows hospital or department titles in a RecyclerView and reports taps back to the owning
 * screen. The list and the isHospital flag are fixed at construction. Each bound row gets a click
 * listener that calls the activity with that flag and the row's position, so the activity can tell
 * both which list was tapped and which entry was picked.
 */
package med.com.medshift.create_request.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import med.com.medshift.R;
import med.com.medshift.create_request.model.HospitalListModel;
import med.com.medshift.settings.EditProfileActivity;

/**
 * One row per hospital or department title. A tap hands isHospital and the row position back to
 * EditProfileActivity.onClickCalled.
 */
public class HospitalListAdapter extends RecyclerView.Adapter<HospitalListAdapter.MyViewHolder> {
    List<HospitalListModel.Recipient> titleList;
    private boolean isHospital;
    private EditProfileActivity activity;

    public HospitalListAdapter(List<HospitalListModel.Recipient> titleList, boolean isHospital, EditProfileActivity activity) {
        this.titleList = titleList;
        this.isHospital = isHospital;
        this.activity = activity;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_hosp_dep_list, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.tvTitle.setText(titleList.get(position).getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position passed to this bind, kept by the final parameter, rather than
                // asking the holder at tap time.
                activity.onClickCalled(isHospital, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of throwing.
        return titleList == null ? 0 : titleList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;

        public MyViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_title);
        }
    }
}
