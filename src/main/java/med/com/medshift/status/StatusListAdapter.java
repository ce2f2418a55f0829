/*
 * Binds shift request records to rows of a RecyclerView. Each row shows who asked, the department
 * and hospital, the date and times, and a status badge, and tapping opens the comments or detail
 * screen. Both status fragments build a new instance from each server response and hand over the
 * list that response returned. Row holders are reused across positions, so onBindViewHolder sets
 * text, visibility and images from the record at that position on every bind. MyViewHolder finds
 * the row's child views once, so binding only assigns to them.
 */
package med.com.medshift.status;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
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
import med.com.medshift.requests.RequestDetailActivity;
import med.com.medshift.requests.model.RequestListModel;

public class StatusListAdapter extends RecyclerView.Adapter<StatusListAdapter.MyViewHolder> implements View.OnClickListener {
    /**
     * Request records in display order: list index i is row i, and getItemCount returns the list's
     * size.
     */
    List<RequestListModel.Request> requestList;
    private Context context;
    private List<String> selectedEmps;
    private BroadcastReceiver bReciver;

    /**
     * The list reference is stored as given, not copied, so the adapter reads the caller's list
     * directly.
     */
    public StatusListAdapter(Context context, List<RequestListModel.Request> requestList) {
        this.requestList = requestList;
        this.context = context;
        selectedEmps = new ArrayList<>();

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the layout's params are resolved against it.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_all_jobs_list, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // Text is assigned on every bind so a reused holder never keeps the previous row's values.
        holder.tvName.setText(requestList.get(position).getRequestedBy());
        holder.tvDepat.setText(requestList.get(position).getDepartment());
        holder.tvHospital.setText(requestList.get(position).getHospitalName());
        holder.tvStatus.setText(requestList.get(position).getStatus());
        // The date line and the two time lines use the same formatter with different flags, and
        // start and end get a fixed label prefix.
        holder.tvDate.setText(Utils.fortmattedDate(true, requestList.get(position).getStartDate(), false, true));
        holder.tvFrom.setText("Start  " + Utils.fortmattedDate(false, requestList.get(position).getStartTime(), false, false));
        holder.tvTo.setText("End  " + Utils.fortmattedDate(false, requestList.get(position).getEndTime(), false, false));


        // For the user's own requests, the other person's details are only shown once covered
        if (requestList.get(position).getMyRequest()) {
            // These are hidden and the placeholder image set first, so a holder last used for a
            // Covered row does not keep that row's name or photo.
            holder.tvName.setVisibility(View.GONE);
            holder.tvDepat.setVisibility(View.GONE);
            holder.tvHospital.setVisibility(View.GONE);
            holder.imvProfilePic.setImageResource(R.drawable.no_image);

            // Status is expected to be non-null, since equals is called on it, and the match is
            // exact and case-sensitive.
            if (requestList.get(position).getStatus().equals("Covered")) {
                Utils.roundImageGlide(context, requestList.get(position).getProfileImage(), holder.imvProfilePic);
                holder.tvName.setVisibility(View.VISIBLE);
                holder.tvDepat.setVisibility(View.VISIBLE);
                holder.tvHospital.setVisibility(View.VISIBLE);
            }
        } else {
            // The visibility is set back explicitly because this holder may last have shown an own
            // request with these views hidden.
            Utils.roundImageGlide(context, requestList.get(position).getProfileImage(), holder.imvProfilePic);
            holder.tvName.setVisibility(View.VISIBLE);
            holder.tvDepat.setVisibility(View.VISIBLE);
            holder.tvHospital.setVisibility(View.VISIBLE);

        }

        // Each recognised status gets its own badge background, and only Covered shows the comment
        // link.
        if (requestList.get(position).getStatus().equals("Covered")) {
            Utils.settingImageBounds(context, holder.tvStatus, R.drawable.tick, 15, true);
            holder.tvComment.setVisibility(View.VISIBLE);
            holder.tvStatus.setBackground(ContextCompat.getDrawable(context, R.drawable.curved_border_green));
        } else if (requestList.get(position).getStatus().equals("Pending")) {
            Utils.settingImageBounds(context, holder.tvStatus, R.drawable.ic_status_active, 25, true);
            holder.tvStatus.setBackground(ContextCompat.getDrawable(context, R.drawable.curved_border_orange));
            holder.tvComment.setVisibility(View.GONE);
        } else if (requestList.get(position).getStatus().equals("Already Covered") || requestList.get(position).getStatus().equals("Declined")) {
            holder.tvStatus.setBackground(ContextCompat.getDrawable(context, R.drawable.curved_border_blue));
            // Clears any icon left on the badge by a Covered or Pending row that used this holder
            // before.
            holder.tvStatus.setCompoundDrawables(null, null, null, null);
            holder.tvComment.setVisibility(View.GONE);
        }

        // Set after setBackground because a background drawable can bring its own padding and
        // replace the view's; the values are raw pixels.
        holder.tvStatus.setPadding(15, 5, 15, 5);

        // Listeners are replaced on each bind and read the record through the bound position. The
        // request id goes as a string under intentRequestId, with the profile image.
        holder.tvComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, CommentsActivity.class);
                i.putExtra("intentRequestId", requestList.get(position).getRequestId().toString());
                i.putExtra("intentProfileImage", requestList.get(position).getProfileImage());
                context.startActivity(i);
            }
        });

        // A tap anywhere on the row opens the detail screen with the same id key plus the
        // own-request flag under my_request.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, RequestDetailActivity.class);
                i.putExtra("intentRequestId", requestList.get(position).getRequestId().toString());
                i.putExtra("my_request", requestList.get(position).getMyRequest());
                context.startActivity(i);
            }
        });


    }


    @Override
    public int getItemCount() {
        return requestList.size();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Holds one row's child views, looked up once when the row is inflated.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imvRequestType;
        private final LinearLayout tvComment;
        private TextView tvName, tvDepat, tvHospital, tvDate, tvFrom, tvTo, tvStatus;
        private ImageView imvProfilePic;


        public MyViewHolder(View view) {
            super(view);

            tvName = view.findViewById(R.id.tv_name);
            tvDepat = view.findViewById(R.id.tv_departmnt);
            tvHospital = view.findViewById(R.id.tv_hospital);
            tvStatus = view.findViewById(R.id.tv_status);
            tvDate = view.findViewById(R.id.tv_from_date);
            tvFrom = view.findViewById(R.id.tv_from_time);
            tvTo = view.findViewById(R.id.tv_to_time);
            tvTo = view.findViewById(R.id.tv_to_time);
            tvComment = view.findViewById(R.id.lv_comment);
            imvProfilePic = view.findViewById(R.id.imv_req_list_profile_pic);
            imvRequestType = view.findViewById(R.id.imv_request_type);

        }
    }

}
