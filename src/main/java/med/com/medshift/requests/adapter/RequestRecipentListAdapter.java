/*
 * Shows a request's recipients in a RecyclerView, one row per list entry with the recipient's full
 * name, request status and profile image. Rows use a single layout, and the holder looks up its
 * three views once per inflated row. Each bind overwrites all three views, so recycled rows keep
 * nothing from earlier entries. The list passed in is held by reference and read at bind time.
 */
package med.com.medshift.requests.adapter;

import android.content.BroadcastReceiver;
import android.content.Context;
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
import med.com.medshift.requests.model.SendRequestModel;

public class RequestRecipentListAdapter extends RecyclerView.Adapter<RequestRecipentListAdapter.MyViewHolder> implements View.OnClickListener {

    List<SendRequestModel.Recipient> recipientList;
    private Context context;
    private List<String> selectedEmps;
    private BroadcastReceiver bReciver;

    public RequestRecipentListAdapter(Context context, List<SendRequestModel.Recipient> recipientList) {
        this.recipientList = recipientList;
        this.context = context;
        selectedEmps = new ArrayList<>();
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_recipent_list, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        holder.tvName.setText(recipientList.get(position).getFullName());
        holder.tvStatus.setText(recipientList.get(position).getRequestStatus());
        // The image load uses the adapter's context, not the parent's.
        Utils.roundImageGlide(context,recipientList.get(position).getProfileImage(), holder.imvProfilePic);

    }

    @Override
    public int getItemCount() {
        return recipientList.size();
    }

    public void onClick(View v) {

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tvName;
        private TextView tvStatus;
        private ImageView imvProfilePic;

        public MyViewHolder(View view) {
            super(view);

            tvName = view.findViewById(R.id.tv_user_name);
            tvStatus = view.findViewById(R.id.tv_status);
            imvProfilePic = view.findViewById(R.id.imv_profile_pic);

        }
    }

}
