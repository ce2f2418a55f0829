/*
 * Shows a horizontal strip of dates above a list of one day's pending requests, starting on today.
 * onCreateView wires both lists, builds the date strip and loads today through selectedItem.
 * selectedItem stores the date in shownDate and calls getRequestList, whose Retrofit call hands
 * the reply to setUpData for filtering and display. A receiver for "refreshrequestList" reloads
 * shownDate, so the last chosen date is the one refreshed. The receiver is registered on the host
 * activity in onCreateView and unregistered in onDestroyView, so the two must stay paired.
 */
package med.com.medshift.all_jobs;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import med.com.medshift.R;
import med.com.medshift.Utilities.ApiArgsBuilder;
import med.com.medshift.Utilities.Utils;
import med.com.medshift.Utilities.retrofit.ApiBuilder;
import med.com.medshift.Utilities.retrofit.ApiClientInterface;
import med.com.medshift.databinding.FragmentRequestBinding;
import med.com.medshift.requests.adapter.DateListAdapter;
import med.com.medshift.requests.model.RequestListModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllJobsFragment extends Fragment {

    private RecyclerView rvUsersList;
    private FragmentRequestBinding lBinder;
    private ApiClientInterface retrofit;
    private ApiArgsBuilder apiArgsBuilder;
    private List<RequestListModel.Request> requestPendingList;
    private BroadcastReceiver bReciver;
    private ProgressBar progressLoader;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        lBinder = DataBindingUtil.inflate(inflater,R.layout.fragment_request, container, false);
        lBinder.setLayoutBinder2(this);
        View view  = lBinder.getRoot();

        TextView toolBartitle = getActivity().findViewById(R.id.toolbar_title);
        toolBartitle.setText("All Opened jobs");

        RecyclerView rvDateList = lBinder.rvDateList;
        progressLoader = lBinder.progressLoader;

        rvDateList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        this.rvUsersList = lBinder.rvUsersList;
        rvUsersList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        retrofit = ApiBuilder.getClient().create(ApiClientInterface.class);
        apiArgsBuilder = new ApiArgsBuilder(getActivity());

        // The first two characters of the converted date are parsed as an int, and Integer.valueOf
        // throws NumberFormatException if they are not digits.
        String str = Utils.millisecToDateConverter(System.currentTimeMillis());
        selectedPostion = Integer.valueOf(str.substring(0,2));  // day of month marks the initially selected date
        rvDateList.setAdapter(new DateListAdapter(getActivity(),this,Utils.dates(System.currentTimeMillis()),selectedPostion,false));
        rvDateList.getLayoutManager().smoothScrollToPosition(rvUsersList, null, selectedPostion);

        // Loading through selectedItem rather than getRequestList also sets shownDate, so a
        // refresh broadcast reloads today until another date is chosen.
        selectedItem(System.currentTimeMillis());

        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("refreshrequestList");
        bReciver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A refresh reloads the date last chosen in the date strip.
                getRequestList(shownDate);
            }
        };
        // Registered on the host activity with each new view, so it must be unregistered on that
        // same activity in onDestroyView.
        getActivity().registerReceiver(bReciver,intentFilter);

        return view;
    }

    /**
     * Public entry point for choosing a date; the date is stored before fetching so a later
     * refresh broadcast repeats the same query.
     */
    public void selectedItem(long requiredDate){
        shownDate = requiredDate;
        getRequestList(requiredDate);
    }

    /**
     * Index handed to DateListAdapter as the selected item and used as the initial scroll target.
     */
    private int selectedPostion;
    /**
     * Millisecond date last passed to selectedItem; the refresh receiver reads it.
     */
    private long shownDate;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getActivity().unregisterReceiver(bReciver);
    }

    /**
     * Null or empty input returns before a new adapter is set, so the RecyclerView keeps whatever
     * adapter it already had.
     */
    private void setUpData(List<RequestListModel.Request> requestList){
        requestPendingList =  null;
        if(requestList == null || requestList.size() == 0) {return;}
        requestPendingList  = new ArrayList<>();
        requestPendingList.clear();

        for (int i = 0; i <requestList.size() ; i++) {
            // Only entries whose status is exactly "Pending" pass, since a string equal to
            // "Pending" can never equal the other three. For statuses Pending, Covered and
            // Declined, one row is kept. A null status throws here.
            if(requestList.get(i).getStatus().equals("Pending") && !requestList.get(i).getStatus().equals("Declined")
                    && !requestList.get(i).getStatus().equals("Covered") && !requestList.get(i).getStatus().equals("Already Covered")) {
                requestPendingList.add(requestList.get(i));
            }
        }
        // A fresh adapter is set on every load; if nothing is pending, it gets an empty list and
        // shows no rows while the "no requests" text stays hidden.
        rvUsersList.setAdapter(new AllJobsListAdapter(getActivity(), requestPendingList));
    }

    private void getRequestList(long date){
        // The loader is shown while the request is in flight and hidden when it ends.
        if(progressLoader.getVisibility() == View.GONE){
            progressLoader.setVisibility(View.VISIBLE);
        }
        // The date in milliseconds is turned back into the app's date string before it is packed
        // into the request arguments.
        retrofit.apiRequestList(apiArgsBuilder.argsRequestDetails(Utils.millisecToDateConverter(date))).enqueue(new Callback<RequestListModel>() {
            @Override
            public void onResponse(Call<RequestListModel> call, Response<RequestListModel> response) {
                RequestListModel model = response.body();
                // A missing body or a false status hides the list and shows the "no requests" text
                // instead.
                if(model != null && model.getStatus()){
                    rvUsersList.setVisibility(View.VISIBLE);
                    lBinder.tvNoReqs.setVisibility(View.INVISIBLE);
                    setUpData(model.getRequests());
                }else{
                    rvUsersList.setVisibility(View.INVISIBLE);
                    lBinder.tvNoReqs.setVisibility(View.VISIBLE);
                }
                if(progressLoader.getVisibility() == View.VISIBLE){
                    progressLoader.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<RequestListModel> call, Throwable t) {
                rvUsersList.setVisibility(View.INVISIBLE);
                lBinder.tvNoReqs.setVisibility(View.VISIBLE);
                progressLoader.setVisibility(View.GONE);
                // Failure also clears the list and shows the "no requests" text, then reports the
                // serverError string.
                Toast.makeText(getActivity(), getString(R.string.serverError), Toast.LENGTH_SHORT).show();
            }
        });
    }

}
