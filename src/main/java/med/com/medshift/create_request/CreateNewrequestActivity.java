/*
 * Collects a start and end date and time through picker dialogs, checks them, then opens
 * RecipentListActivity with the four picked strings. Tapping a field stores its label in
 * dateTimeType and shows a date or time dialog. The pick comes back as a "pickedIstheDate" or
 * "pickedIsTime" broadcast, and the receiver uses dateTimeType to decide which field to fill. A
 * "finishActiviytOnRequest" broadcast closes the screen. dateTimeType is saved and restored across
 * recreation so the routing survives. The user's department and hospital address are fetched in
 * the background to fill the header.
 */
package med.com.medshift.create_request;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import java.util.Date;

import med.com.medshift.R;
import med.com.medshift.Utilities.ApiArgsBuilder;
import med.com.medshift.Utilities.SingletoneClass;
import med.com.medshift.Utilities.Utils;
import med.com.medshift.Utilities.data_time_pickers.DatePickerDialogfragment;
import med.com.medshift.Utilities.data_time_pickers.TimePickerDialogFragment;
import med.com.medshift.Utilities.retrofit.ApiBuilder;
import med.com.medshift.Utilities.retrofit.ApiClientInterface;
import med.com.medshift.databinding.ActivityCreateNewrequestBinding;
import med.com.medshift.settings.model.UserDetailsModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateNewrequestActivity extends AppCompatActivity {

    private ActivityCreateNewrequestBinding lBinder;
    /**
     * Label of the field whose picker was opened last; it stays null until a picker is shown or
     * restored, and the receiver calls equals on it.
     */
    private String dateTimeType;
    /**
     * Selectors for showDateTimePicker; any other value shows no dialog.
     */
    private final static int TIME = 1;
    private final static int DATE = 0;

    private ApiClientInterface retrofit;
    private ApiArgsBuilder apiArgsBuilder;

    private boolean isStartDate = false;
    private boolean isStartTime = false;

    /**
     * An empty string means the value has not been picked yet; selectEmpSubmit treats any empty
     * one as incomplete.
     */
    private String tripStartDate = "";
    private String tripStartTime = "";
    private String tripEndDate = "";
    private String tripEndTime = "";

    private BroadcastReceiver bReciver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // A picker restored after a configuration change still reports to this label.
            dateTimeType = savedInstanceState.getString("dateTimeType");
        }

        lBinder = DataBindingUtil.setContentView(this,R.layout.activity_create_newrequest);
        lBinder.setLayoutBinder(this);

        Toolbar toolbar = lBinder.toolbar;
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        retrofit = ApiBuilder.getClient().create(ApiClientInterface.class);
        apiArgsBuilder = new ApiArgsBuilder(this);
        // Asynchronous; the form can be used before the profile reply arrives.
        myProfileDetails();

        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("pickedIstheDate");
        intentFilter.addAction("pickedIsTime");
        intentFilter.addAction("finishActiviytOnRequest");

        bReciver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A date pick goes to the start field only when the label matches startDate; any
                // other label, endDate included, fills the end field. Time picks follow the same
                // rule with startTime.
                if(intent.getAction().equals("pickedIstheDate")) {
                    if(dateTimeType.equals(getString(R.string.startDate))){
                        tripStartDate = intent.getStringExtra("dataAndTimeFromPicker");
                        lBinder.layoutInclude.tvStartDate.setText(tripStartDate);
                    }else{
                        tripEndDate = intent.getStringExtra("dataAndTimeFromPicker");
                        lBinder.layoutInclude.tvEndDate.setText(tripEndDate);
                    }
                }else if(intent.getAction().equals("pickedIsTime")) {
                    if(dateTimeType.equals(getString(R.string.startTime))){
                        tripStartTime = intent.getStringExtra("dataAndTimeFromPicker");
                        lBinder.layoutInclude.tvStartTime.setText(tripStartTime);
                    }else{
                        tripEndTime = intent.getStringExtra("dataAndTimeFromPicker");
                        lBinder.layoutInclude.tvEndTime.setText(tripEndTime);
                    }

                }else if(intent.getAction().equals("finishActiviytOnRequest")){
                    CreateNewrequestActivity.this.finish();
                }
            }
        };
        // Registered for the whole activity lifetime until onDestroy, so broadcasts sent while
        // another screen is on top, such as the finish request, still arrive.
        this.registerReceiver(bReciver, intentFilter);

        lBinder.layoutInclude.tvStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label string is both the routing key in dateTimeType and the dialog's
                // fragment tag.
                showDateTimePicker(DATE,String.format(getString(R.string.startDate)));
            }
        });

        lBinder.layoutInclude.tvEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDateTimePicker(DATE, String.format(getString(R.string.endDate)));
            }
        });

        lBinder.layoutInclude.tvStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDateTimePicker(TIME, String.format(getString(R.string.startTime)));
            }
        });

        lBinder.layoutInclude.tvEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDateTimePicker(TIME, String.format(getString(R.string.endTime)));
            }
        });

        lBinder.layoutInclude.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectEmpSubmit();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CreateNewrequestActivity.this.unregisterReceiver(bReciver);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("dateTimeType", dateTimeType);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                break;
        }
        // Every item is reported as handled, not just Home.
        return true;
    }

    /**
     * All four values must be picked. When both date fields show the same text, the end time from
     * SingletoneClass must be after the start time; when the dates differ, the end date and time
     * must not be before the start date and time. Otherwise a toast is shown.
     */
    public void selectEmpSubmit(){
        // These Date values come from the shared singleton, not from the strings held here; only
        // the same-date branch uses them.
        Date tripStartMillis = SingletoneClass.getInstance().getStartTime();
        Date tripEndMillis = SingletoneClass.getInstance().getEndTime();

        // The same-date test compares the texts shown in the two date fields, not the stored
        // strings.
        String startDateTime = lBinder.layoutInclude.tvStartDate.getText().toString();
        String endDateTime = lBinder.layoutInclude.tvEndDate.getText().toString();
        boolean incomplete = tripEndDate.equals("") || tripStartDate.equals("") || tripEndTime.equals("") || tripStartTime.equals("");

        if(startDateTime.equals(endDateTime)) {
            // The "invalid data" toast fires when any of the four values is empty.
            if (incomplete) {
                Toast.makeText(this, "Please enter valid data", Toast.LENGTH_SHORT).show();
            } else {
                // The check is strict, so equal times are rejected: a start and end of 09:00 on
                // the same date shows the toast.
                if (tripEndMillis.after(tripStartMillis)) {
                    Intent i = new Intent(this, RecipentListActivity.class);
                    i.putExtra("start_time", tripStartTime);
                    i.putExtra("start_date", tripStartDate);
                    i.putExtra("end_time", tripEndTime);
                    i.putExtra("end_date", tripEndDate);
                    startActivity(i);
                } else {
                    Toast.makeText(this, "Choose an end time after start time", Toast.LENGTH_SHORT).show();
                }
            }
        }else if (incomplete) {
            Toast.makeText(this, "Please enter valid data", Toast.LENGTH_SHORT).show();
        }else if (validatingDateTime(tripStartDate + " " + tripStartTime, tripEndDate + " " + tripEndTime)) {
            Toast.makeText(this, "Choose an end time after start time", Toast.LENGTH_SHORT).show();
        }else{
            Intent i = new Intent(this, RecipentListActivity.class);
            i.putExtra("start_time", tripStartTime);
            i.putExtra("start_date", tripStartDate);
            i.putExtra("end_time", tripEndTime);
            i.putExtra("end_date", tripEndDate);
            startActivity(i);
        }
    }


    /**
     * dateTimeType is set before the dialog opens so the broadcast it sends is routed to this
     * field; an unknown timeDate still overwrites the label.
     */
    public void showDateTimePicker(int timeDate,String typeOfDateAndTime){
        dateTimeType = typeOfDateAndTime;
        switch (timeDate){
            case DATE:
                DialogFragment pickerFragment = new DatePickerDialogfragment();
                pickerFragment.show(getSupportFragmentManager(), typeOfDateAndTime );
                break;
            case TIME:
                DialogFragment pickerFragment2 = new TimePickerDialogFragment();
                pickerFragment2.show(getSupportFragmentManager(), typeOfDateAndTime);
                break;
        }
    }
    /**
     * Only a non-null body with a true status fills the department and hospital bindings; a false
     * status or a failure leaves them as they were.
     */
    private void myProfileDetails() {
        retrofit.apiUserDetails(apiArgsBuilder.argsUserDetls()).enqueue(new Callback<UserDetailsModel>() {
            @Override
            public void onResponse(Call<UserDetailsModel> call, Response<UserDetailsModel> response) {
                UserDetailsModel model = response.body();
                if(model != null && model.getStatus()){
                    lBinder.layoutInclude.setEmpSepcialization(model.getUserData().getDepartment());
                    lBinder.layoutInclude.setEmpHospital(model.getUserData().getHospitalAddress());
                }
            }

            @Override
            public void onFailure(Call<UserDetailsModel> call, Throwable t) {

            }
        });
    }

    /**
     * Both sides are built as "date time" strings and parsed by Utils.fortmattedDateTime, and true
     * is returned when the start falls after the end.
     */
    private boolean validatingDateTime(String startDateTime, String endDateTime) {
        return Utils.fortmattedDateTime(startDateTime).after(Utils.fortmattedDateTime(endDateTime));
    }
}
