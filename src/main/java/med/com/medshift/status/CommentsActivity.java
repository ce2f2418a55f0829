/*
 * Shows the comment thread for one request, identified by the intentRequestId extra, and lets the
 * user post new comments. getComments loads the list plus three chat-head images, and
 * apiCreateComment posts text and calls getComments again on success. The isClicked flag chooses
 * between a blocking dialog for the first load and an inline progress bar for later refreshes;
 * every completion path resets it. A receiver registered in onCreate and unregistered in onDestroy
 * refreshes the thread on the forRefreshTheComment action. When the activity is opened with the
 * notification extra, back and up navigation go to HomeTabActivty instead of just closing.
 */
package med.com.medshift.status;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import med.com.medshift.R;
import med.com.medshift.Utilities.ApiArgsBuilder;
import med.com.medshift.Utilities.SingletoneClass;
import med.com.medshift.Utilities.Utils;
import med.com.medshift.Utilities.retrofit.ApiBuilder;
import med.com.medshift.Utilities.retrofit.ApiClientInterface;
import med.com.medshift.create_request.model.CommonPojoModel;
import med.com.medshift.home_pages.HomeTabActivty;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class CommentsActivity extends AppCompatActivity {
    private String requestId;
    private ApiClientInterface retrofit;
    private ApiArgsBuilder apiArgsBuilder;
    private RecyclerView rvComments;
    private ProgressBar progressBar;
    private ProgressDialog progressDialog;
    private ImageView imvCommentSender, imvPic1, imvPic2, imvPic3;
    private EditText edComments;
    private CommentsListAdapter adapter;
    private BroadcastReceiver bReciver;
    /**
     * False means the next getComments shows the blocking dialog; true means it shows only the
     * progress bar. It is set by the receiver and apiCreateComment, and reset when each load or
     * post finishes.
     */
    boolean isClicked = false;
    private boolean isFromNotifcationService;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comments);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Only the presence of the extra matters; its value is never read.
        isFromNotifcationService=getIntent().hasExtra("fromNotificaationService");
        retrofit = ApiBuilder.getClient().create(ApiClientInterface.class);
        apiArgsBuilder = new ApiArgsBuilder(this);
        requestId = getIntent().getStringExtra("intentRequestId");
        // Marks the comment page as visible in the shared singleton. It is set here and in
        // onResume, and cleared in onPause and onBackPressed.
        SingletoneClass.getInstance().setOnCommentPage(true);
        rvComments = findViewById(R.id.rv_comment_list);
        progressBar = findViewById(R.id.progress_loader);
        imvCommentSender = findViewById(R.id.imv_send_comment);
        edComments = findViewById(R.id.ed_comment);
        imvPic1 = findViewById(R.id.imv_pic_1);
        imvPic2 = findViewById(R.id.imv_pic_2);
        imvPic3 = findViewById(R.id.imv_pic_3);
        rvComments.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        imvCommentSender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an empty string is rejected, so whitespace-only text is still sent. The
                // field is cleared as soon as the call is enqueued, before the server answers.
                if (!edComments.getText().toString().isEmpty()) {
                    apiCreateComment(edComments.getText().toString());
                    edComments.setText("");
                } else {
                    Toast.makeText(CommentsActivity.this, "Please enter a message", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The first load runs with isClicked false, so it uses the blocking dialog.
        getComments();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("forRefreshTheComment");
        bReciver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // isClicked is set before loading so a broadcast refresh shows the progress bar
                // instead of a new dialog.
                isClicked = true;
                getComments();
            }
        };
        registerReceiver(bReciver, intentFilter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SingletoneClass.getInstance().setOnCommentPage(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        SingletoneClass.getInstance().setOnCommentPage(false);
    }

    @Override
    public void onBackPressed() {
        // Opened from a notification there may be nothing behind this screen, so home is started
        // explicitly; the flag is then cleared.
        if (isFromNotifcationService) {
            startActivity(new Intent(this, HomeTabActivty.class));
            finish();
            isFromNotifcationService = false;
        } else {
            super.onBackPressed();
        }
        // The page flag is cleared on both branches.
        SingletoneClass.getInstance().setOnCommentPage(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(bReciver);
    }

    private void getComments() {
        if (!isClicked) {
            progressBar.setVisibility(View.GONE);
            // A new dialog is created for each non-refresh load and replaces the field; the
            // refresh path reuses the last one.
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Please wait...");
            progressDialog.setCancelable(false);
            progressDialog.show();
        } else {
            progressBar.setVisibility(View.VISIBLE);
        }

        retrofit.apiListComment(apiArgsBuilder.argsListComments(requestId)).enqueue(new Callback<CommentsModel>() {
            @Override
            public void onResponse(Call<CommentsModel> call, Response<CommentsModel> response) {
                CommentsModel model = response.body();
                // A null body, such as from an unsuccessful HTTP response, is sent to onFailure
                // wrapped in an HttpException, so cleanup lives in one place.
                if (model == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                // On status true the adapter is replaced with a new one and the list scrolls to
                // the last comment; with 5 comments that is position 4.
                if (model.getStatus()) {
                    adapter = new CommentsListAdapter(CommentsActivity.this, model.getComments());
                    rvComments.setAdapter(adapter);
                    rvComments.scrollToPosition(adapter.getItemCount() - 1);
                } else {
                    Toast.makeText(CommentsActivity.this, "No comments", Toast.LENGTH_SHORT).show();
                }
                // Chat-head images are loaded whether or not the status was true.
                Utils.roundImageGlide(CommentsActivity.this, model.getChatHeads().getProfileImage1(), imvPic1);
                Utils.roundImageGlide(CommentsActivity.this, model.getChatHeads().getProfileImage2(), imvPic2);
                Utils.roundImageGlide(CommentsActivity.this, model.getChatHeads().getProfileImage3(), imvPic3);
                // The isShowing check avoids dismissing again on a refresh, where the dialog from
                // an earlier load is already closed.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                progressBar.setVisibility(View.GONE);
                isClicked = false;
            }

            @Override
            public void onFailure(Call<CommentsModel> call, Throwable t) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                progressBar.setVisibility(View.GONE);
                isClicked = false;
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up navigation mirrors onBackPressed; the page flag is cleared here by onPause
                // once the activity finishes.
                if (isFromNotifcationService) {
                    startActivity(new Intent(this, HomeTabActivty.class));
                    finish();
                    isFromNotifcationService = false;
                } else {
                    finish();
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Shows the progress bar and sets isClicked, so the getComments call that follows a successful
     * post keeps the bar instead of opening the dialog. A false status, an empty body or a failure
     * hides the bar, resets the flag and shows the server-error toast.
     */
    private void apiCreateComment(String text) {
        progressBar.setVisibility(View.VISIBLE);
        isClicked = true;
        retrofit.apiCreateComment(apiArgsBuilder.argsCreateComments(requestId, text)).enqueue(new Callback<CommonPojoModel>() {
            @Override
            public void onResponse(Call<CommonPojoModel> call, Response<CommonPojoModel> response) {
                CommonPojoModel model = response.body();
                if (model != null && model.isStatus()) {
                    getComments();
                } else {
                    progressBar.setVisibility(View.GONE);
                    isClicked = false;
                    Toast.makeText(CommentsActivity.this, getString(R.string.serverError), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CommonPojoModel> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                isClicked = false;
                Toast.makeText(CommentsActivity.this, getString(R.string.serverError), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
