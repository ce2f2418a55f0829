/*
 * Shows the requests fetched with the argument "1" in a vertical RecyclerView, or a no-requests
 * message when the server returns none or the call fails. Fetches happen when the view is created,
 * on each "refreshrequestList" broadcast while the view exists, and on an activity result if the
 * shared singleton says a request was made. getRequestList resets that flag before each call. On
 * success the callback installs a new StatusListAdapter over the returned list.
 */
package med.com.medshift.status;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import med.com.medshift.Utilities.SingletoneClass;
import med.com.medshift.Utilities.Utils;
import med.com.medshift.Utilities.retrofit.ApiBuilder;
import med.com.medshift.Utilities.retrofit.ApiClientInterface;
import med.com.medshift.requests.model.RequestListModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StatusSendReqFragment extends Fragment {

    private RecyclerView rvStatusReqList;
    /**
     * Kept so onDestroyView can unregister exactly the receiver registered in onCreateView.
     */
    private BroadcastReceiver bReciver;
    private ArrayList<RequestListModel.Request> sendReqList;
    private ApiClientInterface retrofit;
    private ApiArgsBuilder apiArgsBuilder;
    private ProgressBar progressBar;
    private TextView tvNoReqs;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the singleton flag decides whether to refetch; the request and result codes are
        // ignored.
        if (SingletoneClass.getInstance().isMadeArequest()) {
            getRequestList("1");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_status_listing, container, false);

        // Created before the first fetch below, because getRequestList uses both.
        retrofit = ApiBuilder.getClient().create(ApiClientInterface.class);
        apiArgsBuilder = new ApiArgsBuilder(getActivity());

        rvStatusReqList = view.findViewById(R.id.rv_status_list);
        progressBar = view.findViewById(R.id.progressBar2);
        rvStatusReqList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        tvNoReqs = view.findViewById(R.id.tv_no_requestes);

        // Initial fetch with "1" as isMyRequest, where the received-requests screen passes "0".
        getRequestList("1");

        IntentFilter intentFilter = new IntentFilter();
        // Shared with the received-requests screen, so a single broadcast refreshes both lists
        // when both are registered.
        intentFilter.addAction("refreshrequestList");

        bReciver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                getRequestList("1");
            }
        };
        // Registered on the activity with each new view, so it is unregistered in onDestroyView
        // to match.
        getActivity().registerReceiver(bReciver, intentFilter);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getActivity().unregisterReceiver(bReciver);
    }


    private void getRequestList(String isMyRequest) {
        // Reset first, so only a new request made after this point makes onActivityResult fetch
        // again.
        SingletoneClass.getInstance().setMadeArequest(false);
        // Asynchronous call whose callbacks Retrofit delivers on the Android main thread, which
        // lets them change views directly.
        retrofit.apiGetAllRequests(apiArgsBuilder.argsGetAllRequests(isMyRequest)).enqueue(new Callback<RequestListModel>() {
            @Override
            public void onResponse(Call<RequestListModel> call, Response<RequestListModel> response) {
                RequestListModel model = response.body();

                progressBar.setVisibility(View.GONE);
                // A null body, as Retrofit gives for an unsuccessful HTTP code, and a false status
                // are handled alike as no requests.
                if (model != null && model.getStatus()) {
                    List<RequestListModel.Request> requestDetails = model.getRequests();
                    // Expects a non-null list whenever status is true, because size is called on
                    // it unchecked.
                    if (requestDetails.size() != 0) {
                        tvNoReqs.setVisibility(View.GONE);
                        rvStatusReqList.setVisibility(View.VISIBLE);
                        // Each successful fetch installs a fresh adapter instead of changing the
                        // existing one's list.
                        rvStatusReqList.setAdapter(new StatusListAdapter(getActivity(), requestDetails));

                    } else {
                        tvNoReqs.setVisibility(View.VISIBLE);
                        rvStatusReqList.setVisibility(View.GONE);
                    }

                } else {
                    tvNoReqs.setVisibility(View.VISIBLE);
                    rvStatusReqList.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<RequestListModel> call, Throwable t) {
                // On network or conversion failure the empty message is shown with a generic
                // server-error toast.
                progressBar.setVisibility(View.GONE);
                tvNoReqs.setVisibility(View.VISIBLE);
                rvStatusReqList.setVisibility(View.GONE);
                Toast.makeText(getActivity(), getString(R.string.serverError), Toast.LENGTH_SHORT).show();
            }
        });

    }

    private List<RequestListModel.Request> setUpData(List<RequestListModel.Request> requestDetails) {
        if (requestDetails != null) {
            sendReqList = new ArrayList<>();
            for (int i = 0; i < requestDetails.size(); i++) {
                if (requestDetails.get(i).getMyRequest()) {
                    sendReqList.add(requestDetails.get(i));

                }
            }
        }
        return sendReqList;
    }
}
