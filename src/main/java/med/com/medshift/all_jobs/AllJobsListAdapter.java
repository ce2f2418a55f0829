/*
 * Binds request rows for a RecyclerView and opens the detail screen when a row is tapped. The
 * adapter reads directly from the list reference it is given, so getItemCount and every bind
 * follow that list. onBindViewHolder fills the text fields and picks the status badge style from
 * the status string. It then shows or hides the requester details depending on whether the request
 * is the user's own, and sets a tap handler that starts RequestDetailActivity with the request id
 * and the my_request flag. Every visual property is set on each bind, because RecyclerView reuses
 * holders from earlier rows.
 */
package med.com.medshift.all_jobs;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import med.com.medshift.R;
import med.com.medshift.Utilities.Utils;
import med.com.medshift.requests.RequestDetailActivity;
import med.com.medshift.requests.model.RequestListModel;

public class AllJobsListAdapter extends RecyclerView.Adapter<AllJobsListAdapter.MyViewHolder> implements View.OnClickListener {
    private Context context;
    /**
     * Stored as passed in, not copied; a null list makes getItemCount throw.
     */
    List<RequestListModel.Request> pedingRequestList;
    private List<String> selectedEmps;

    private BroadcastReceiver bReciver;
    public AllJobsListAdapter(Context context, List<RequestListModel.Request> requestList) {
        pedingRequestList = requestList;
        this.context = context;
        selectedEmps = new ArrayList<>();

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_all_jobs_list, parent, false);
        MyViewHolder vh = new MyViewHolder(itemView);
        return vh;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.tvName.setText(pedingRequestList.get(position).getRequestedBy());
        holder.tvDepat.setText(pedingRequestList.get(position).getDepartment());
        holder.tvHospital.setText(pedingRequestList.get(position).getHospitalName());
        holder.tvStatus.setText(pedingRequestList.get(position).getStatus());
        holder.tvDate.setText(Utils.fortmattedDate(true, pedingRequestList.get(position).getStartDate(), false, false));
        // The times go through the same formatter as the date, but with its first flag false;
        // "Start  " and "End  " label them.
        holder.tvFrom.setText("Start  " +Utils.fortmattedDate(false, pedingRequestList.get(position).getStartDayTime(), false, false));
        holder.tvTo.setText("End  " + Utils.fortmattedDate(false, pedingRequestList.get(position).getEndDayTime(), false, false));

        // "Covered" gets a green badge with a tick, "Pending" an orange badge with the active
        // icon, and any other status a blue badge with no icon. The compound drawables are cleared
        // in the last branch because a reused holder may still carry an icon from an earlier row.
        if(pedingRequestList.get(position).getStatus().equals("Covered")) {
            holder.tvStatus.setBackground(ContextCompat.getDrawable(context, R.drawable.curved_border_green));
            Utils.settingImageBounds(context, holder.tvStatus, R.drawable.tick, 25, true);
            holder.tvStatus.setPadding(15, 5, 15, 5);
        }else if(pedingRequestList.get(position).getStatus().equals("Pending")){
            holder.tvStatus.setBackground(ContextCompat.getDrawable(context, R.drawable.curved_border_orange));
            holder.tvStatus.setPadding(15, 5, 15, 5);
            Utils.settingImageBounds(context, holder.tvStatus, R.drawable.ic_status_active, 25, true);
        }else{
            holder.tvStatus.setBackground(ContextCompat.getDrawable(context, R.drawable.curved_border_blue));
            holder.tvStatus.setCompoundDrawables(null, null, null, null);
            holder.tvStatus.setPadding(15, 5, 15, 5);
        }

        // For the user's own request, the requester fields are hidden and a placeholder image is
        // shown. Only when it is "Covered" is the profile image loaded and the fields shown again.
        // Requests from others always show both, with the received arrow.
        if(pedingRequestList.get(position).getMyRequest()){
            holder.tvName.setVisibility(View.GONE);
            holder.tvDepat.setVisibility(View.GONE);
            holder.tvHospital.setVisibility(View.GONE);
            holder.imvRequestType.setImageResource(R.drawable.ic_my_req_arrow);
            holder.imvProfilePic.setImageResource(R.drawable.no_image);

            if(pedingRequestList.get(position).getStatus().equals("Covered")){
                Utils.roundImageGlide(context, pedingRequestList.get(position).getProfileImage(), holder.imvProfilePic);
                holder.tvName.setVisibility(View.VISIBLE);
                holder.tvDepat.setVisibility(View.VISIBLE);
                holder.tvHospital.setVisibility(View.VISIBLE);
            }
        }else{
            Utils.roundImageGlide(context, pedingRequestList.get(position).getProfileImage(), holder.imvProfilePic);
            holder.imvRequestType.setImageResource(R.drawable.ic_rec_req_arrow);
            holder.tvName.setVisibility(View.VISIBLE);
            holder.tvDepat.setVisibility(View.VISIBLE);
            holder.tvHospital.setVisibility(View.VISIBLE);
        }

        // A new listener is set on every bind and captures the position as it was at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                        Intent i = new Intent(context, RequestDetailActivity.class);
                        // The request id is sent as a string, so getRequestId must not be null
                        // here.
                        i.putExtra("intentRequestId", pedingRequestList.get(position).getRequestId().toString());
                        i.putExtra("my_request",pedingRequestList.get(position).getMyRequest());
                        context.startActivity(i);
            }
        });


    }


    @Override
    public int getItemCount() {
        return pedingRequestList.size();
    }


    /**
     * Looks up each row's views once, so binds only set values.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tvName, tvDepat, tvHospital, tvStatus,tvDate,tvFrom,tvTo;
        private ImageView imvProfilePic;
        private final ImageView imvRequestType;

        public MyViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            tvDepat = view.findViewById(R.id.tv_departmnt);
            tvHospital = view.findViewById(R.id.tv_hospital);
            tvStatus = view.findViewById(R.id.tv_status);
            tvDate = view.findViewById(R.id.tv_from_date);
            tvFrom = view.findViewById(R.id.tv_from_time);
            tvTo = view.findViewById(R.id.tv_to_time);
            imvProfilePic = view.findViewById(R.id.imv_req_list_profile_pic);
            imvRequestType = view.findViewById(R.id.imv_request_type);
        }
    }

    @Override
    public void onClick(View v) {

    }

}
