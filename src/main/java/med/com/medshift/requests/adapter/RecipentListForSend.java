/*
 * Lists recipients for a request being sent, with name, status badge and round profile image, in
 * the adapter_recipent_list layout. Unlike the pending list, it shows two badge styles: green
 * border for "Covered" and blue border for "Declined". Any other status hides the badge. Rows have
 * no click handling, and binding reads straight from the list given to the constructor.
 */
package med.com.medshift.requests.adapter;

import android.content.BroadcastReceiver;
import android.content.Context;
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
import med.com.medshift.requests.model.SendRequestModel;

public class RecipentListForSend extends RecyclerView.Adapter<RecipentListForSend.MyViewHolder> implements View.OnClickListener {

    List<SendRequestModel.Recipient> recipientList;
    private Context context;
    private BroadcastReceiver bReciver;
    private List<String> selectedEmps;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName, tvStatus;
        private ImageView imvProfilePic;

        public MyViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_user_name);
            tvStatus = view.findViewById(R.id.tv_status);
            imvProfilePic = view.findViewById(R.id.imv_profile_pic);
        }
    }

    /**
     * Stores the caller's list directly, so its size and order define the rows.
     */
    public RecipentListForSend(Context context, List<SendRequestModel.Recipient> recipientList) {
        this.recipientList = recipientList;
        this.context = context;
        selectedEmps = new ArrayList<>();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_recipent_list, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.tvName.setText(recipientList.get(position).getFullName());

        // Text is set before visibility is chosen, so a recycled row always carries this
        // recipient's status even when hidden.
        holder.tvStatus.setText(recipientList.get(position).getRequestStatus());

        // Exact, case-sensitive matches: "covered" or "Pending" falls to the hidden branch. A null
        // status throws here.
        if (recipientList.get(position).getRequestStatus().equals("Covered")) {
            holder.tvStatus.setVisibility(View.VISIBLE);
            holder.tvStatus.setBackground(ContextCompat.getDrawable(context, R.drawable.curved_border_green));
        } else if (recipientList.get(position).getRequestStatus().equals("Declined")) {
            holder.tvStatus.setVisibility(View.VISIBLE);
            holder.tvStatus.setBackground(ContextCompat.getDrawable(context, R.drawable.curved_border_blue));
        } else {
            // INVISIBLE rather than GONE keeps row layout the same for every status.
            holder.tvStatus.setVisibility(View.INVISIBLE);
        }
        // The image is reloaded on every bind so a recycled row does not show a previous
        // recipient's picture.
        Utils.roundImageGlide(context, recipientList.get(position).getProfileImage(), holder.imvProfilePic);
    }

    @Override
    public int getItemCount() {
        return recipientList.size();
    }

    /**
     * Empty, so rows do nothing when tapped.
     */
    @Override
    public void onClick(View v) {

    }

}
