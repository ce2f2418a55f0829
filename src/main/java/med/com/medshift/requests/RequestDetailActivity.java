package med.com.medshift.requests;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import med.com.medshift.R;
import med.com.medshift.Utilities.ApiArgsBuilder;
import med.com.medshift.Utilities.SingletoneClass;
import med.com.medshift.Utilities.Utils;
import med.com.medshift.Utilities.retrofit.ApiBuilder;
import med.com.medshift.Utilities.retrofit.ApiClientInterface;
import med.com.medshift.create_request.model.CommonPojoModel;
import med.com.medshift.databinding.ActivityRequestDetailBinding;
import med.com.medshift.home_pages.HomeTabActivty;
import med.com.medshift.requests.adapter.RecipentListForSend;
import med.com.medshift.requests.model.RecivedReqModel;
import med.com.medshift.requests.model.RequestData;
import med.com.medshift.requests.model.SendRequestModel;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Shows one shift request. A true "my_request" extra loads the sent-request details with a delete
 * button. Otherwise the received-request details load with accept/decline, waiting, or
 * already-covered views.
 */
public class RequestDetailActivity extends AppCompatActivity {
    private ActivityRequestDetailBinding lBinding;
    private boolean isMyRequest, isFromNotifcationService;
    private ApiClientInterface retrofit;
    private ApiArgsBuilder apiArgsBuilder;
    private String requestId;
    private FrameLayout container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lBinding = DataBindingUtil.setContentView(this, R.layout.activity_request_detail);
        lBinding.setLayoutBinder(this);
        Toolbar toolbar = lBinding.toolbar;
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        retrofit = ApiBuilder.getClient().create(ApiClientInterface.class);
        apiArgsBuilder = new ApiArgsBuilder(this);
        container = lBinding.rlCoontinerLayout;
        // Only the presence of this extra is tested, not its value. When it is present, both up
        // and back open HomeTabActivty instead of simply closing.
        isFromNotifcationService = getIntent().hasExtra("fromNotificaationService");
        requestId = getIntent().getStringExtra("intentRequestId");
        // Defaults to false, so an intent without this extra opens in received-request mode.
        isMyRequest = getIntent().getBooleanExtra("my_request", false);
        reqForUserDetails(isMyRequest, requestId);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        switch (item.getItemId()) {
            case android.R.id.home:
                // Mirrors onBackPressed. Keep the two in step.
                if (isFromNotifcationService) {
                    startActivity(new Intent(this, HomeTabActivty.class));
                    finish();
                    // The flag is cleared so a repeated press while finishing does not start the
                    // home screen again.
                    isFromNotifcationService = false;
                } else {
                    finish();
                }
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    public void onBackPressed() {
        if (isFromNotifcationService) {
            startActivity(new Intent(this, HomeTabActivty.class));
            finish();
            isFromNotifcationService = false;
        } else {
            super.onBackPressed();
        }
    }

    /**
     * isSendRequest carries the "my_request" flag. Each branch uses its own endpoint and response
     * model, and every callback hides the progress loader.
     */
    private void reqForUserDetails(boolean isSendRequest, String reqId) {
        if (isSendRequest) {
            retrofit.apiSendRequestDetails(apiArgsBuilder.argsSendreqDetails(reqId))
                    .enqueue(new retrofit2.Callback<SendRequestModel>() {
                        @Override
                        public void onResponse(Call<SendRequestModel> call, Response<SendRequestModel> response) {
                            SendRequestModel apiModel = response.body();
                            if (apiModel != null && apiModel.getStatus()) {
                                settingUI(apiModel.getRequestData());
                                // Inflated without a parent, so the root's layout_* attributes are
                                // ignored and the container applies its default layout params.
                                View viewPending = getLayoutInflater().inflate(R.layout.inflater_send_pending, null);
                                // Views are added without clearing the container first. Each
                                // successful load adds another child.
                                container.addView(viewPending);
                                Button btnDelete = viewPending.findViewById(R.id.btn_delete_request);
                                // The delete button is made visible only in sent-request mode.
                                btnDelete.setVisibility(View.VISIBLE);
                                RecyclerView rvPendingRecipentList = viewPending.findViewById(R.id.rv_recipent_list);
                                rvPendingRecipentList.setLayoutManager(new LinearLayoutManager(RequestDetailActivity.this, LinearLayoutManager.VERTICAL, false));
                                rvPendingRecipentList.setAdapter(new RecipentListForSend(RequestDetailActivity.this, apiModel.getRecipients()));
                                btnDelete.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        reqDeleteReq();
                                    }
                                });
                            }
                            lBinding.progressLoader.setVisibility(View.GONE);
                        }

                        @Override
                        public void onFailure(Call<SendRequestModel> call, Throwable t) {
                            Log.d("medShifErrors", String.valueOf(t.getMessage()));
                            lBinding.progressLoader.setVisibility(View.GONE);
                        }
                    });
        } else {
            retrofit.apiRecivedRequest(apiArgsBuilder.argsRecivedReqDetails(reqId))
                    .enqueue(new retrofit2.Callback<RecivedReqModel>() {
                        @Override
                        public void onResponse(Call<RecivedReqModel> call, Response<RecivedReqModel> response) {
                            RecivedReqModel model = response.body();
                            if (model != null && model.getStatus()) {
                                settingUI(model.getRequestData());
                                // This view is inflated for every successful response but added to
                                // the container only for "Pending" or "Waiting".
                                View viewPending = getLayoutInflater().inflate(R.layout.activity_req_accept_reject, null);
                                Button btnAccept = viewPending.findViewById(R.id.btn_accept);
                                Button btnDecline = viewPending.findViewById(R.id.btn_reject);
                                TextView tvWaitingForApproval = viewPending.findViewById(R.id.tv_wiating_for_approval);
                                // A null or empty request status shows the already-covered view
                                // with the covering recipient's name and image instead of action
                                // buttons.
                                if (model.getRequestStatus() == null || model.getRequestStatus().equals("")) {
                                    View viewAlreadyCovered = getLayoutInflater().inflate(R.layout.inflater_already_covered, null);
                                    container.addView(viewAlreadyCovered);
                                    TextView tvCoverEmpName = viewAlreadyCovered.findViewById(R.id.tv_cover_emp_name);
                                    ImageView imvCoverdEmp = viewAlreadyCovered.findViewById(R.id.imv_coverd_emp);
                                    Utils.roundImageGlide(RequestDetailActivity.this, model.getCoveredRecipient().getProfileImage(), imvCoverdEmp);
                                    tvCoverEmpName.setText(model.getCoveredRecipient().getFullName());

                                } else {
                                    // The status strings are compared exactly. Any value other
                                    // than these two adds no action view.
                                    if (model.getRequestStatus().equals("Pending")) {
                                        container.addView(viewPending);
                                        tvWaitingForApproval.setVisibility(View.GONE);
                                        btnAccept.setVisibility(View.VISIBLE);
                                        btnDecline.setVisibility(View.VISIBLE);
                                        btnAccept.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // "A" accepts and "D" declines. Either code is
                                                // passed unchanged to argsAcceptRequest along with
                                                // requestId.
                                                reqAcceptRequest("A");
                                            }
                                        });
                                        btnDecline.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                reqAcceptRequest("D");
                                            }
                                        });
                                    } else if (model.getRequestStatus().equals("Waiting")) {
                                        container.addView(viewPending);
                                        tvWaitingForApproval.setVisibility(View.VISIBLE);
                                        btnAccept.setVisibility(View.GONE);
                                        btnDecline.setVisibility(View.GONE);
                                    }
                                }
                            }

                            lBinding.progressLoader.setVisibility(View.GONE);
                        }

                        @Override
                        public void onFailure(Call<RecivedReqModel> call, Throwable t) {
                            Log.d("medShifErrors", String.valueOf(t.getMessage()));
                            lBinding.progressLoader.setVisibility(View.GONE);
                        }
                    });
        }
    }

    /**
     * Fills the shared header from the request data. Both loading modes call it.
     */
    private void settingUI(RequestData intentModel) {
        lBinding.tvName.setText(intentModel.getRequestedBy());
        lBinding.tvHosp.setText(intentModel.getHospitalName());
        lBinding.tvDep.setText(intentModel.getDepartment());
        lBinding.tvFromDate.setText(Utils.fortmattedDate(true, intentModel.getStartDate(), false, false));
        lBinding.tvToDate.setText(Utils.fortmattedDate(true, intentModel.getEndDate(), false, false));
        lBinding.tvFromTime.setText("Start " + Utils.fortmattedDate(false, intentModel.getStartTime(), false, false));
        lBinding.tvToTime.setText("End " + Utils.fortmattedDate(false, intentModel.getEndTime(), false, false));
        lBinding.tvStatus.setText(intentModel.getStatus());
        Utils.roundImageGlide(this, intentModel.getProfileImage(), lBinding.imvProfilePic);
        String status = intentModel.getStatus();
        // For the user's own request that is not "Covered", the requester name, hospital and
        // department are hidden. The placeholder image is then set over the picture requested just
        // above.
        if (isMyRequest && !status.equals("Covered")) {
            lBinding.tvName.setVisibility(View.GONE);
            lBinding.tvHosp.setVisibility(View.GONE);
            lBinding.tvDep.setVisibility(View.GONE);
            lBinding.imvProfilePic.setImageResource(R.drawable.no_image);
        } else {
            lBinding.tvName.setVisibility(View.VISIBLE);
            lBinding.tvHosp.setVisibility(View.VISIBLE);
            lBinding.tvDep.setVisibility(View.VISIBLE);
        }
        setRequestStatus(intentModel);
    }

    private void setRequestStatus(RequestData intentModel) {
        // "Pending" gets an orange border with the active icon, and "Covered" gets a green border
        // with a tick. Any other status gets a blue border and no icon.
        if (intentModel.getStatus().equals("Pending")) {
            lBinding.tvStatus.setBackground(ContextCompat.getDrawable(this, R.drawable.curved_border_orange));
            Utils.settingImageBounds(this, lBinding.tvStatus, R.drawable.ic_status_active, 25, true);
        } else if (intentModel.getStatus().equals("Covered")) {
            lBinding.tvStatus.setBackground(ContextCompat.getDrawable(this, R.drawable.curved_border_green));
            Utils.settingImageBounds(this, lBinding.tvStatus, R.drawable.tick, 25, true);
        } else {
            lBinding.tvStatus.setBackground(ContextCompat.getDrawable(this, R.drawable.curved_border_blue));
        }
        // The padding is applied after setBackground, because setting a background drawable can
        // replace the view's padding with the drawable's own.
        lBinding.tvStatus.setPadding(20, 10, 20, 10);
    }

    private void reqAcceptRequest(String status) {
        lBinding.progressLoader.setVisibility(View.VISIBLE);
        // This flag is set before the call is made, so it stays set even when the request fails.
        SingletoneClass.getInstance().setMadeArequest(true);
        retrofit.apiAcceptRequest(apiArgsBuilder.argsAcceptRequest(requestId, status))
                .enqueue(new retrofit2.Callback<CommonPojoModel>() {
                    @Override
                    public void onResponse(Call<CommonPojoModel> call, Response<CommonPojoModel> response) {
                        CommonPojoModel model = response.body();
                        if (model != null && model.isStatus()) {
                            // The broadcast goes out before finish() so that screens listening for
                            // "refreshrequestList" reload their lists.
                            bIntentToRefreshReqList();
                            finish();
                        }
                        lBinding.progressLoader.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(Call<CommonPojoModel> call, Throwable t) {
                        lBinding.progressLoader.setVisibility(View.GONE);
                    }
                });
    }

    private void reqDeleteReq() {
        lBinding.progressLoader.setVisibility(View.VISIBLE);
        // Set before the call, as in reqAcceptRequest, regardless of the outcome.
        SingletoneClass.getInstance().setMadeArequest(true);
        retrofit.apiDeleteRequest(apiArgsBuilder.argsDeleteRequest(requestId))
                .enqueue(new retrofit2.Callback<CommonPojoModel>() {
                    @Override
                    public void onResponse(Call<CommonPojoModel> call, Response<CommonPojoModel> response) {
                        CommonPojoModel model = response.body();
                        if (model != null && model.isStatus()) {
                            bIntentToRefreshReqList();
                            finish();
                        }
                        lBinding.progressLoader.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(Call<CommonPojoModel> call, Throwable t) {
                        lBinding.progressLoader.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * An action-only broadcast with no extras. Any receiver registered for "refreshrequestList"
     * gets it.
     */
    private void bIntentToRefreshReqList() {
        Intent i = new Intent();
        i.setAction("refreshrequestList");
        sendBroadcast(i);
    }
}
