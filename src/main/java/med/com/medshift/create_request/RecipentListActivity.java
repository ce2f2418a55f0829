/*
 * Shows the staff who can receive a new shift request, lets the user tick them, and submits the
 * request for the ticked ones. onCreate reads the start and end date and time from the launching
 * intent, sets up the list, and calls getRecipentList. That call's response builds a
 * RecipentListAdatper over the returned recipients. The adapter publishes the picked member ids
 * through SingletoneClass, and submitNewRequest reads them from there. The select-all box reaches
 * the adapter only through the "selectAndUnselectAll" broadcast, and a successful submit sends
 * "finishActiviytOnRequest" before this screen closes.
 */
package med.com.medshift.create_request;

import android.app.ProgressDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Toast;

import java.util.List;

import med.com.medshift.R;
import med.com.medshift.Utilities.ApiArgsBuilder;
import med.com.medshift.Utilities.SingletoneClass;
import med.com.medshift.Utilities.Utils;
import med.com.medshift.Utilities.retrofit.ApiBuilder;
import med.com.medshift.Utilities.retrofit.ApiClientInterface;
import med.com.medshift.create_request.adapter.RecipentListAdatper;
import med.com.medshift.create_request.model.CommonPojoModel;
import med.com.medshift.create_request.model.EmpListModel;
import med.com.medshift.databinding.ActivityRecipentListBinding;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RecipentListActivity extends AppCompatActivity {
    private ActivityRecipentListBinding lBinder;
    private ApiArgsBuilder apiArgsBuilder;
    private ApiClientInterface retrofit;
    private EditText edSearch;
    private RecyclerView rvAvaiableEmpList;
    /**
     * Tracks whether the search field is shown. It starts false and only the search menu item
     * flips it.
     */
    private boolean isSearchClicked;
    /**
     * A new dialog is created on each submit that passes the null check, and the submit callbacks
     * dismiss it.
     */
    private ProgressDialog progressDialog;
    /**
     * Raw strings from the intent extras, each null if its extra was absent. They are used only
     * when building the submit arguments.
     */
    private String startTime, startDate, endDate, endTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lBinder = DataBindingUtil.setContentView(this, R.layout.activity_recipent_list);
        lBinder.setLayoutBinder(this);
        Toolbar toolbar = lBinder.toolbar;
        setSupportActionBar(toolbar);
        // The up arrow shown here arrives as android.R.id.home in onOptionsItemSelected, which
        // finishes the activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        edSearch = lBinder.layoutIncluder.edSearcRecipent;
        edSearch.setHint("\uD83D\uDD0D Search");

        Intent intent = getIntent();
        startTime = intent.getStringExtra("start_time");
        startDate = intent.getStringExtra("start_date");
        endDate = intent.getStringExtra("end_date");
        endTime = intent.getStringExtra("end_time");


        rvAvaiableEmpList = lBinder.layoutIncluder.rvAvaiableEmpList;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvAvaiableEmpList.setLayoutManager(linearLayoutManager);

        // Both the client and the argument builder must exist before getRecipentList runs, because
        // it uses both at once.
        retrofit = ApiBuilder.getClient().create(ApiClientInterface.class);
        apiArgsBuilder = new ApiArgsBuilder(this);

        Utils.getShPreff(this).getString("empSpecialization", "");
        Utils.getShPreff(this).getString("hospitalName", "");

        // Only queues the request; the list, the select-all listener and the empty-state text are
        // set when the callback runs.
        getRecipentList();

        lBinder.layoutIncluder.btnSubmitRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitNewRequest();

            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.add_recipent, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every branch falls through to return true, so an unmatched item id still counts as
        // handled.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.menu_search:
                // The first tap shows the field and the next hides it, alternating from there.
                if (isSearchClicked) {
                    edSearch.setVisibility(View.GONE);
                    isSearchClicked = false;
                } else {
                    edSearch.setVisibility(View.VISIBLE);
                    isSearchClicked = true;
                }
                break;
            default:
                break;
        }
        return true;
    }

    private void getRecipentList() {
        retrofit.empList(apiArgsBuilder.argsEmpList()).enqueue(new Callback<EmpListModel>() {
            @Override
            public void onResponse(Call<EmpListModel> call, Response<EmpListModel> response) {
                EmpListModel model = response.body();
                // A missing body or a false status hides the list container and shows the
                // no-recipients text instead.
                if (model != null && model.getStatus()) {
                    lBinder.layoutIncluder.rlContainerLayout.setVisibility(View.VISIBLE);
                    lBinder.layoutIncluder.tvNoRecipents.setVisibility(View.GONE);
                    model.getRecipients();
                    List<EmpListModel.Recipient> selectAllList = model.getRecipients();
                    RecipentListAdatper adapter = new RecipentListAdatper(RecipentListActivity.this, selectAllList);
                    rvAvaiableEmpList.setAdapter(adapter);
                    // The select-all listener is attached only after a successful response, so the
                    // box does nothing before the list loads. It only broadcasts the new state;
                    // the adapter's receiver changes the rows and the picked ids.
                    lBinder.layoutIncluder.chkSelectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            Intent i = new Intent();
                            i.setAction("selectAndUnselectAll");
                            if (isChecked) {
                                i.putExtra("selection", true);

                            } else {
                                i.putExtra("selection", false);
                            }
                            sendBroadcast(i);
                        }
                    });

                } else {
                    lBinder.layoutIncluder.rlContainerLayout.setVisibility(View.GONE);
                    lBinder.layoutIncluder.tvNoRecipents.setVisibility(View.VISIBLE);

                }
            }

            @Override
            public void onFailure(Call<EmpListModel> call, Throwable t) {
                lBinder.layoutIncluder.rlContainerLayout.setVisibility(View.GONE);
                lBinder.layoutIncluder.tvNoRecipents.setVisibility(View.VISIBLE);
                Toast.makeText(RecipentListActivity.this, getString(R.string.serverError), Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void submitNewRequest() {
        // A null list means the recipients have not loaded. An empty list means no row is ticked.
        // Both cases end in the same toast, but only the empty case shows the progress dialog
        // first.
        if (SingletoneClass.getInstance().getSelectedEmpList() != null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Please wait...");
            progressDialog.show();
            if (SingletoneClass.getInstance().getSelectedEmpList().size() == 0) {
                progressDialog.dismiss();
                Toast.makeText(this, "Please choose a recipient", Toast.LENGTH_SHORT).show();
            } else {
                // recipient ids as a comma separated list without brackets and whitespace
                String recipents = SingletoneClass.getInstance().getSelectedEmpList().toString().replaceAll("[\\[.\\].\\s+]", "");
                // Start and end are each passed twice, once as the date alone and once as date and
                // time joined by a space, such as startDate + " " + startTime. The two calls
                // differ only in their first flag.
                retrofit.apiSubmitNewReq(apiArgsBuilder.argsSubmitNewReqArgs(
                        Utils.fortmattedDate(true, startDate, true, false),
                        Utils.fortmattedDate(false, startDate + " " + startTime, true, false),
                        Utils.fortmattedDate(true, endDate, true, false),
                        Utils.fortmattedDate(false, endDate + " " + endTime, true, false),
                        recipents)).enqueue(new Callback<CommonPojoModel>() {
                    @Override
                    public void onResponse(Call<CommonPojoModel> call, Response<CommonPojoModel> response) {
                        CommonPojoModel model = response.body();
                        // On a true status it broadcasts, records in SingletoneClass that a
                        // request was made, and closes this screen. The dialog is dismissed after
                        // this check whatever the status, and a false status shows no message.
                        if (model != null && model.isStatus()) {
                            Toast.makeText(RecipentListActivity.this, "Shift requested successfully", Toast.LENGTH_SHORT).show();
                            Intent i = new Intent();
                            i.setAction("finishActiviytOnRequest");
                            sendBroadcast(i);
                            SingletoneClass.getInstance().setMadeArequest(true);
                            finish();

                        }
                        progressDialog.dismiss();

                    }

                    @Override
                    public void onFailure(Call<CommonPojoModel> call, Throwable t) {
                        // A transport failure closes the dialog and leaves the screen open, so the
                        // user can submit again.
                        progressDialog.dismiss();
                        Toast.makeText(RecipentListActivity.this, getString(R.string.serverError), Toast.LENGTH_SHORT).show();
                    }
                });
            }

        } else {
            Toast.makeText(this, "Please choose a recipient", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
