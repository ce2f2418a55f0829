/*
 * Renders a horizontal strip of DateWeekModel items, each with a week label and a date, and
 * highlights one of them. Selection is held in each item's clicked flag. Before any tap, every
 * bind marks item currentValue-1. A tap clears all flags, sets the tapped one, passes that item's
 * milliseconds to selectedItem on RequestFragment or AllJobsFragment, then redraws every row.
 */
package med.com.medshift.requests.adapter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import med.com.medshift.R;
import med.com.medshift.all_jobs.AllJobsFragment;
import med.com.medshift.requests.RequestFragment;
import med.com.medshift.requests.model.DateWeekModel;

public class DateListAdapter extends RecyclerView.Adapter<DateListAdapter.MyViewHolder> implements View.OnClickListener {

    List<DateWeekModel> dateList;
    private Context context;
    private Fragment fragmentContex;
    /**
     * Stays false until the first tap, and until then each bind re-marks the default item.
     */
    private boolean firstClickDetect=false;
    private BroadcastReceiver bReciver;
    private List<String> selectedEmps;
    /**
     * A one-based position: the default highlight is index currentValue-1, so a value of 0 or one
     * above the list size throws on bind.
     */
    private int currentValue;
    /**
     * Chooses which fragment class the click handler casts to. A mismatch with the fragment passed
     * in throws ClassCastException on tap.
     */
    private boolean isRequestListFragment;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvWeek, tvDate;

        public MyViewHolder(View view) {
            super(view);
            tvWeek = view.findViewById(R.id.tv_week);
            tvDate = view.findViewById(R.id.tv_from_date);
        }
    }


    public DateListAdapter(Context context,Fragment fragmentContext, List<DateWeekModel> dateList,int currentValue,boolean isRequestListFragment) {
        this.dateList = dateList;
        this.context = context;
        this.fragmentContex=fragmentContext;
           selectedEmps=new ArrayList<>();
           this.currentValue=currentValue;
        this.isRequestListFragment = isRequestListFragment;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_dates_list, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.tvWeek.setText(dateList.get(position).getWeek());
        holder.tvDate.setText(dateList.get(position).getDate());

        // Until the user picks a date, the current day stays selected
        if(!firstClickDetect)
        dateList.get(currentValue-1).setClicked(true);

        // The clicked item gets a blue week label and white text on the green circle. Others get
        // the plain circle and green text.
        if (dateList.get(position).isClicked()) {
            holder.tvWeek.setTextColor(ContextCompat.getColor(context,R.color.blue));
            holder.tvDate.setTextColor(ContextCompat.getColor(context,R.color.white));
            holder.tvDate.setBackground(ContextCompat.getDrawable(context,R.drawable.date_circle_bg_green));
        } else {
            holder.tvWeek.setTextColor(ContextCompat.getColor(context,R.color.requestDateTxtBg));
            holder.tvDate.setTextColor(ContextCompat.getColor(context,R.color.app_color_green));
            holder.tvDate.setBackground(ContextCompat.getDrawable(context,R.drawable.date_circle_bg));

        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clears every flag first so that only one date stays highlighted.
                for (int i = 0; i < dateList.size(); i++) {
                    dateList.get(i).setClicked(false);
                }
                dateList.get(position).setClicked(true);
                firstClickDetect=true;
                if (isRequestListFragment) {
                      ((RequestFragment)fragmentContex).selectedItem(dateList.get(position).getDateMilliSecs());
                }else{
                      ((AllJobsFragment)fragmentContex).selectedItem(dateList.get(position).getDateMilliSecs());
                }
                // Rebinds all rows so the old highlight is repainted. The captured position stays
                // valid because every row is rebound.
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemCount() {
        return dateList.size();
    }

    /**
     * Left empty: row taps go through the listener set in onBindViewHolder.
     */
    @Override
    public void onClick(View v) {

    }

}
