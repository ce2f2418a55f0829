/*
 * Binds shift requests into a RecyclerView using two row layouts. Items whose getMyRequest is true
 * use the sent-by-me layout and holder, and all others use the received layout. getItemViewType
 * picks the type for each item. onCreateViewHolder inflates the matching layout through data
 * binding and wraps its root in a holder that looks up child views by id. onBindViewHolder fills
 * that holder from the list item and styles it by its status text. Tapping a row opens
 * RequestDetailActivity with the request id, and only the sent-by-me path waits for a result.
 */
package med.com.medshift.requests.adapter;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import med.com.medshift.R;
import med.com.medshift.Utilities.Utils;
import med.com.medshift.databinding.AdapterItemRequestCoverdBinding;
import med.com.medshift.databinding.AdapterReqListSendByMeBinding;
import med.com.medshift.requests.RequestDetailActivity;
import med.com.medshift.requests.RequestFragment;
import med.com.medshift.requests.model.RequestListModel;

public class RequestListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * Backing list read by every adapter method; its order defines adapter positions, and it is
     * the same list object the caller passed in.
     */
    List<RequestListModel.Request> requestList;
    private Context context;
    private List<String> selectedEmps;
    private BroadcastReceiver bReciver;
    private RequestFragment fragment;

    public RequestListAdapter(Context context, List<RequestListModel.Request> requestList, RequestFragment fragment) {
        this.requestList = requestList;
        this.context = context;
        selectedEmps = new ArrayList<>();
        this.fragment = fragment;
    }


    @Override
    public int getItemViewType(int position) {
        // Type 2 marks the user's own requests and 1 received ones. onCreateViewHolder treats any
        // value other than 1 as the own-request layout, and onBindViewHolder re-checks
        // getMyRequest before casting, so the two must agree or the cast throws
        // ClassCastException.
        return (requestList.get(position).getMyRequest())? 2:1 ;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == 1) {
            // The binding object is used only to inflate; the holder takes its root view and finds
            // its children by id itself.
            AdapterItemRequestCoverdBinding lbCoveredReqs = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.adapter_item_request_coverd, parent, false);
           holder= new RecivedReqViewHolder(lbCoveredReqs.getRoot());
        } else {
            AdapterReqListSendByMeBinding lbCoveredReqs = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.adapter_req_list_send_by_me, parent, false);
            holder= new MyRequestViewHolder(lbCoveredReqs.getRoot());
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder mainVeiwHolder, final int position) {

       // Mirrors getItemViewType: an item whose flag is true was given a MyRequestViewHolder, so
       // the cast matches the holder created for it.
       if(requestList.get(position).getMyRequest()){
           MyRequestViewHolder holder = (MyRequestViewHolder) mainVeiwHolder;
           holder.imvRequestType.setImageResource(R.drawable.ic_my_req_arrow);
           holder.tvName.setText(requestList.get(position).getRequestedBy());
           holder.tvDepat.setText(requestList.get(position).getDepartment());
           holder.tvHospital.setText(requestList.get(position).getHospitalName());
           holder.tvStatus.setText(requestList.get(position).getStatus());
           // The first flag to fortmattedDate is true for the date fields and false for the time
           // fields below; the two trailing flags are false in every call in this adapter.
           holder.tvFromDate.setText(Utils.fortmattedDate(true, requestList.get(position).getStartDate(), false, false));
           holder.tvToDate.setText(Utils.fortmattedDate(true, requestList.get(position).getEndDate(), false, false));
           holder.tvFromTime.setText(Utils.fortmattedDate(false, requestList.get(position).getStartTime(), false, false));
           holder.tvToTime.setText(Utils.fortmattedDate(false, requestList.get(position).getEndTime(), false, false));
           // Both endpoints are built on the start date, joined with " , " to the start and end
           // day times respectively.
           List<String> timeList = Utils.timeDiffrence(requestList.get(position).getStartDate() +" , " + requestList.get(position).getStartDayTime(), requestList.get(position).getStartDate() + " , " + requestList.get(position).getEndDayTime());

           StringBuilder sb = new StringBuilder("");
           // Each returned string becomes its own paragraph, so two entries "a" and "b" give the
           // text "a\n\nb\n\n"; an empty list leaves the view blank.
           for (int i = 0; i < timeList.size(); i++) {
               sb.append(timeList.get(i) + "\n\n");
           }
           holder.lvTimeList.setText(sb.toString());
           // Reset to the placeholder first because holders are recycled: only the Covered branch
           // loads the real profile image, so other statuses would otherwise keep a previous row's
           // photo.
           holder.imvProfilePic.setImageResource(R.drawable.no_image);
           // Status text is compared exactly and case-sensitively. Each branch sets the badge
           // background, its icon and the left border, so a recycled row carries nothing over from
           // its last status.
           if (requestList.get(position).getStatus().equals("Pending")) {
               holder.tvStatus.setBackground(ContextCompat.getDrawable(context, R.drawable.curved_border_orange));
               Utils.settingImageBounds(context, holder.tvStatus, R.drawable.ic_status_active, 25, true);
               holder.llMainLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.border_left_orange_gray));
           } else if (requestList.get(position).getStatus().equals("Covered")) {
               holder.tvStatus.setBackground(ContextCompat.getDrawable(context, R.drawable.curved_border_green));
               Utils.settingImageBounds(context, holder.tvStatus, R.drawable.tick, 25, true);
               holder.llMainLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.border_left_green_gray));
               Utils.roundImageGlide(context,requestList.get(position).getProfileImage(), holder.imvProfilePic);
           } else if (requestList.get(position).getStatus().equals("Declined")) {
               holder.tvStatus.setBackground(ContextCompat.getDrawable(context, R.drawable.curved_border_blue));
               // Clears any icon left on this recycled view by a Pending or Covered bind, then
               // sets fixed pixel padding for the text-only badge.
               holder.tvStatus.setCompoundDrawables(null, null, null, null);
               holder.tvStatus.setPadding(15, 5, 15, 5);
               holder.llMainLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.border_left_blue_gray));
           } else {
               holder.tvStatus.setBackground(ContextCompat.getDrawable(context, R.drawable.curved_border_green));
               holder.tvStatus.setCompoundDrawables(null, null, null, null);
               holder.tvStatus.setPadding(15, 5, 15, 5);
               holder.llMainLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.border_left_blue_gray));
           }

           holder.itemView.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   // The listener captures the bind-time position and reads the request id from
                   // the list when tapped. Own requests pass my_request true and start the detail
                   // screen for a result with request code 123, which requires context to be an
                   // Activity, since the cast throws otherwise.
                   Intent i = new Intent(context, RequestDetailActivity.class);
                   i.putExtra("intentRequestId", requestList.get(position).getRequestId().toString());
                   i.putExtra("my_request", true);
                   ((Activity) context).startActivityForResult(i, 123);
               }
           });


       }
       else{
           final RecivedReqViewHolder  holder = (RecivedReqViewHolder) mainVeiwHolder;
           holder.imvRequestType.setImageResource(R.drawable.ic_rec_req_arrow);
           holder.tvName.setText(requestList.get(position).getRequestedBy());
           holder.tvDepat.setText(requestList.get(position).getDepartment());
           holder.tvHospital.setText(requestList.get(position).getHospitalName());
           holder.tvStatus.setText(requestList.get(position).getStatus());
           holder.tvDate.setText(Utils.fortmattedDate(true, requestList.get(position).getStartDate(), false, false));
           // Received rows show a single date and prefix the two times with Start and End labels.
           holder.tvFrom.setText("Start " + Utils.fortmattedDate(false, requestList.get(position).getStartTime(), false, false));
           holder.tvTo.setText("End " + Utils.fortmattedDate(false, requestList.get(position).getEndTime(), false, false));
           // Received rows always load the profile image, so unlike the sent-by-me branch no
           // placeholder reset is needed.
           Utils.roundImageGlide(context,requestList.get(position).getProfileImage(), holder.imvProfilePic);
           List<String> timeList = Utils.timeDiffrence(requestList.get(position).getStartDate() + " , " + requestList.get(position).getStartDayTime(), requestList.get(position).getStartDate() + " , " + requestList.get(position).getEndDayTime());

           StringBuilder sb = new StringBuilder("");
           for (int i = 0; i < timeList.size(); i++) {
               sb.append(timeList.get(i) + "\n\n");
           }
           holder.lvTimeList.setText(sb.toString());
           if (requestList.get(position).getStatus().equals("Pending")) {
               holder.tvStatus.setBackground(ContextCompat.getDrawable(context, R.drawable.curved_border_orange));
               Utils.settingImageBounds(context, holder.tvStatus, R.drawable.ic_status_active, 25, true);
               holder.llMainLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.border_left_orange_gray));
           } else if (requestList.get(position).getStatus().equals("Covered")) {
               holder.tvStatus.setBackground(ContextCompat.getDrawable(context, R.drawable.curved_border_green));
               // The tick here is sized 15, smaller than the 25 used for the other badge icons.
               Utils.settingImageBounds(context, holder.tvStatus, R.drawable.tick, 15, true);
               holder.llMainLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.border_left_green_gray));


           } else {
               // Every status other than Pending and Covered, including Declined, gets the blue
               // badge with no icon.
               holder.tvStatus.setBackground(ContextCompat.getDrawable(context, R.drawable.curved_border_blue));
               holder.tvStatus.setCompoundDrawables(null, null, null, null);
               holder.tvStatus.setPadding(15, 5, 15, 5);

               holder.llMainLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.border_left_blue_gray));


           }

           holder.itemView.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   Intent i = new Intent(context, RequestDetailActivity.class);
                   i.putExtra("intentRequestId", requestList.get(position).getRequestId().toString());
                   // Received requests open the detail screen with my_request false and do not
                   // wait for a result.
                   i.putExtra("my_request", false);
                   context.startActivity(i);
               }
           });
       }
    }

    @Override
    public int getItemCount() {
        // The count is the list size read live, so the list must not change size without the
        // adapter being notified.
        return requestList.size();
    }

    public void onClick(View v) {

    }

    /**
     * Caches the received layout's views once per inflated row; the tv_from_date view holds the
     * single date shown.
     */
    public class RecivedReqViewHolder extends RecyclerView.ViewHolder {

        private TextView tvName;
        private TextView tvDepat;
        private TextView tvHospital;
        private TextView tvStatus;
        private TextView tvDate;
        private TextView tvFrom;
        private TextView tvTo;
        private final TextView lvTimeList;
        private final LinearLayout llMainLayout;
        private ImageView imvProfilePic;
        private final ImageView imvRequestType;

        public RecivedReqViewHolder(View view) {
            super(view);

            tvName = view.findViewById(R.id.tv_name);
            tvDepat = view.findViewById(R.id.tv_departmnt);
            tvHospital = view.findViewById(R.id.tv_hospital);
            tvStatus = view.findViewById(R.id.tv_status);
            tvDate = view.findViewById(R.id.tv_from_date);
            tvFrom = view.findViewById(R.id.tv_from_time);
            tvTo = view.findViewById(R.id.tv_to_time);
            lvTimeList = view.findViewById(R.id.lv_time_list);
            llMainLayout = view.findViewById(R.id.ll_main_container);
            imvProfilePic = view.findViewById(R.id.imv_req_list_profile_pic);
            imvRequestType= view.findViewById(R.id.imv_request_type);

        }
    }

    /**
     * Uses the same ids as the received holder plus tv_to_date, which only the sent-by-me layout
     * fills.
     */
    public class MyRequestViewHolder extends RecyclerView.ViewHolder {

        private TextView tvName;
        private TextView tvDepat;
        private TextView tvHospital;
        private TextView tvStatus;
        private TextView tvFromDate;
        private TextView tvFromTime;
        private TextView tvToTime;
        private final TextView tvToDate;
        private final TextView lvTimeList;
        private final LinearLayout llMainLayout;
        private ImageView imvProfilePic;
        private final ImageView imvRequestType;

        public MyRequestViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            tvDepat = view.findViewById(R.id.tv_departmnt);
            tvHospital = view.findViewById(R.id.tv_hospital);
            tvStatus = view.findViewById(R.id.tv_status);
            tvFromDate = view.findViewById(R.id.tv_from_date);
            tvFromTime = view.findViewById(R.id.tv_from_time);
            tvToTime = view.findViewById(R.id.tv_to_time);
            tvToDate= view.findViewById(R.id.tv_to_date);
            lvTimeList = view.findViewById(R.id.lv_time_list);
            llMainLayout = view.findViewById(R.id.ll_main_container);
            imvProfilePic = view.findViewById(R.id.imv_req_list_profile_pic);
            imvRequestType= view.findViewById(R.id.imv_request_type);

        }
    }

}
