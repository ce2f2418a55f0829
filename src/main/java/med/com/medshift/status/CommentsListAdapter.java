/*
 * Binds comments to rows in a RecyclerView, each showing the text, a formatted time and a rounded
 * profile image. The list passed to the constructor is kept by reference and read on every bind
 * and count call. CommentsActivity builds a new adapter for each load rather than updating an
 * existing one.
 */
package med.com.medshift.status;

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

public class CommentsListAdapter extends RecyclerView.Adapter<CommentsListAdapter.MyViewHolder> implements View.OnClickListener {
    List<CommentsModel.Comment> commentList;
    private Context context;
    private List<String> selectedEmps;
    private BroadcastReceiver bReciver;

    @Override
    public void onClick(View v) {
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvComment, tvTime;
        ImageView imvProfilePic;

        /**
         * Looks up the three row views once per inflated row so binding does not search the layout
         * again.
         */
        public MyViewHolder(View view) {
            super(view);
            tvComment = view.findViewById(R.id.lv_comment);
            tvTime = view.findViewById(R.id.tv_comments_date);
            imvProfilePic = view.findViewById(R.id.imv_profile_pic);
        }
    }

    public CommentsListAdapter(Context context, List<CommentsModel.Comment> commentList) {
        this.commentList = commentList;
        this.context = context;
        selectedEmps = new ArrayList<String>();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.adapter_commets_list, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final CommentsListAdapter.MyViewHolder holder, int position) {
        // Reads the comment at the given position from the held list.
        holder.tvComment.setText(commentList.get(position).getComment());
        // The comment's date-time value is turned into display text by
        // Utils.millisecToTimeConverter.
        holder.tvTime.setText(Utils.millisecToTimeConverter(commentList.get(position).getDateTime()));
        Utils.roundImageGlide(context, commentList.get(position).getProfileImage(), holder.imvProfilePic);
    }

    @Override
    public int getItemCount() {
        // The row count is the size of the list given at construction, so the list must not be
        // null.
        return commentList.size();
    }
}
