/*
 * Shows a horizontal date strip and, below it, the requests for the picked date, loaded from the
 * server with Retrofit. onCreateView sets up the binding, both lists and a broadcast receiver,
 * then loads today through selectedItem. DateListAdapter also calls selectedItem when a date is
 * tapped. selectedItem stores the date string in shownDate and calls getRequestList, which
 * enqueues the call and switches between the list and the no-requests text. The receiver and
 * onActivityResult both reload shownDate. The options menu opens the create screen, and on return
 * the list reloads only if the singleton's made-a-request flag was set after the last fetch
 * cleared it.
 */
package med.com.medshift.requests;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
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
import med.com.medshift.create_request.CreateNewrequestActivity;
import med.com.medshift.databinding.FragmentRequestBinding;
import med.com.medshift.requests.adapter.DateListAdapter;
import med.com.medshift.requests.adapter.RequestListAdapter;
import med.com.medshift.requests.model.RequestListModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RequestFragment extends Fragment {

   private RecyclerView rvUsersList;
   private FragmentRequestBinding lBinder;
   private ProgressBar progressLoader;
   private ApiArgsBuilder apiArgsBuilder;
   private ApiClientInterface retrofit;
   private int selectedPostion;
   private String shownDate;

      private BroadcastReceiver bReciver;
   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

      // Inflate the layout for this fragment

      lBinder = DataBindingUtil.inflate(inflater, R.layout.fragment_request, container, false);
      lBinder.setLayoutBinder(this);
      View rootView=lBinder.getRoot();
      retrofit = ApiBuilder.getClient().create(ApiClientInterface.class);
      apiArgsBuilder = new ApiArgsBuilder(getActivity());
      ((TextView)getActivity().findViewById(R.id.toolbar_title)).setText("Request");
      RecyclerView rvDateList = lBinder.rvDateList;
      progressLoader = lBinder.progressLoader;
      rvDateList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
      rvUsersList = lBinder.rvUsersList;
      rvUsersList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

      // Parses the first two characters of the formatted current time as an integer, and throws if
      // they are not digits. DateListAdapter marks index value-1, so text starting "07" gives 7
      // and highlights item 6.
      selectedPostion=Integer.valueOf(Utils.millisecToDateConverter(System.currentTimeMillis()).substring(0,2));
      rvDateList.setAdapter(new DateListAdapter(getActivity(),this, Utils.dates(System.currentTimeMillis()),selectedPostion,true));
      // Scrolls the strip's layout manager toward index selectedPostion, so today's item is
      // brought into view.
      rvDateList.getLayoutManager().smoothScrollToPosition(rvUsersList, null, selectedPostion);

      // Sets shownDate before the receiver below exists, so any refresh broadcast has a date to
      // reload.
      selectedItem(System.currentTimeMillis());

      if (progressLoader.getVisibility() == View.GONE) {
         progressLoader.setVisibility(View.VISIBLE);
      }

      // Only logs when the last row becomes visible. Nothing more is loaded on scroll.
      rvUsersList.addOnScrollListener(new RecyclerView.OnScrollListener() {


         @Override
         public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            LinearLayoutManager lom = (LinearLayoutManager) recyclerView.getLayoutManager();
            int     allLastItemNo = lom.getItemCount();
            int lastVisible = lom.findLastVisibleItemPosition();

            // With 10 rows, this is true when index 9 is the last one visible.
            boolean endOfTheList = (lastVisible == allLastItemNo - 1);
            if (allLastItemNo > 0 && endOfTheList) {
               Log.d("dummyIdChecker", allLastItemNo + "cisisble");
            }

         }
      });
      // Any broadcast with this action reloads the list of the date picked in the strip. The
      // receiver sits on the activity with each new view and must be removed in onDestroyView.
      IntentFilter iF = new IntentFilter();
      iF.addAction("refreshrequestList");
      bReciver=new BroadcastReceiver() {
         @Override
         public void onReceive(Context context, Intent intent) {
            getRequestList(shownDate);
         }
      };
      getActivity().registerReceiver(bReciver,iF);


      return rootView;
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Pairs with the registerReceiver call in onCreateView. Each new view registers a fresh
      // receiver, so leaving this out would stack receivers on the activity.
      getActivity().unregisterReceiver(bReciver);
   }

   @Override
   public void onCreateOptionsMenu(final Menu menu, MenuInflater menuInflater)
   {
      menuInflater.inflate(R.menu.req_create_menu, menu);
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item)
   {
      switch (item.getItemId()) {
         case R.id.create_new_req:
            // onActivityResult ignores this code and the result code, and decides on the singleton
            // flag alone.
            startActivityForResult(new Intent(getActivity(), CreateNewrequestActivity.class),111);
            break;
      }
      return super.onOptionsItemSelected(item);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState );

      // Without this, onCreateOptionsMenu is never called and the create item never appears.
      setHasOptionsMenu(true);
   }



   /**
    * Public entry point for DateListAdapter taps. Keeping the converted string in shownDate lets
    * broadcasts and returns from the create screen reload the same day.
    */
   public void selectedItem(long selectedDate) {
      shownDate = Utils.millisecToDateConverter(selectedDate);
      getRequestList(shownDate);
   }

   private void getRequestList(String dataRequiredDate) {
      if (progressLoader.getVisibility() == View.GONE) {
         progressLoader.setVisibility(View.VISIBLE);
      }
      // Clears the flag before each fetch, so onActivityResult reloads only if the create screen
      // set it true after this point.
      SingletoneClass.getInstance().setMadeArequest(false);
      retrofit.apiRequestList(apiArgsBuilder.argsRequestDetails(dataRequiredDate)).enqueue(new Callback<RequestListModel>() {
         @Override
         public void onResponse(Call<RequestListModel> call, Response<RequestListModel> response) {
            RequestListModel model = response.body();
            // A missing body is shown like a false status.
            if (model != null && model.getStatus()) {
               rvUsersList.setVisibility(View.VISIBLE);
               lBinder.tvNoReqs.setVisibility(View.GONE);
               // The singleton keeps the full unfiltered list, while the adapter gets only the
               // filtered copy built below.
               SingletoneClass.getInstance().setAllRequests(model.getRequests());
               List<RequestListModel.Request> rawRequestList=model.getRequests();
                     List<RequestListModel.Request> customizedRequestList=new ArrayList<>();
                     // Own requests are always shown; others only when not declined
                     for (int i = 0; i < rawRequestList.size(); i++) {
                        // The test reduces to mine, or status not "Declined", and both branches
                        // add the same item. For example, my declined request is kept, another's
                        // declined one is dropped, and another's pending one is kept. A null
                        // status on another's request throws here.
                        if(rawRequestList.get(i).getMyRequest() || (!rawRequestList.get(i).getMyRequest() && !rawRequestList.get(i).getStatus().equals("Declined"))) {
                          if(rawRequestList.get(i).getMyRequest()) {
                             customizedRequestList.add(rawRequestList.get(i));
                          }else {
                             customizedRequestList.add(rawRequestList.get(i));
                          }
                        }
                     }



               // Builds a new adapter on every load instead of updating the old one, so scroll
               // position resets to the top.
               rvUsersList.setAdapter(new RequestListAdapter(getActivity(), customizedRequestList,RequestFragment.this));
            } else {
               // INVISIBLE keeps the list's space in the layout while the empty text is shown.
               rvUsersList.setVisibility(View.INVISIBLE);
               lBinder.tvNoReqs.setVisibility(View.VISIBLE);
            }
            if (progressLoader.getVisibility() == View.VISIBLE) {
               progressLoader.setVisibility(View.GONE);
            }


         }

         @Override
         public void onFailure(Call<RequestListModel> call, Throwable t) {
            // A network or parsing failure shows the same empty state as a false status, plus a
            // toast.
            rvUsersList.setVisibility(View.INVISIBLE);
            lBinder.tvNoReqs.setVisibility(View.VISIBLE);
            if (progressLoader.getVisibility() == View.VISIBLE) {
               progressLoader.setVisibility(View.GONE);
            }
            Toast.makeText(getActivity(), getString(R.string.serverError), Toast.LENGTH_SHORT).show();
         }
      });
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {

      // Reloads only when the flag is true, so backing out of the create screen without making a
      // request does not fetch again.
      if (SingletoneClass.getInstance().isMadeArequest()) {
         getRequestList(shownDate);
      }
   }
}
