/*
 * Loads the signed-in user's details, fills the bound form and gender radio, then fetches the
 * hospital list and after it the department list, mapping the profile's hospital and department
 * names to ids. Tapping the hospital or department field opens a list dialog whose adapter reports
 * the tapped row to onClickCalled. Tapping the picture asks for permissions, then offers gallery
 * or camera, and either result passes through a square crop whose Uri is previewed and kept. The
 * done menu item posts the text fields, gender, ids and optional cropped image as one multipart
 * request and finishes on success.
 */
package med.com.medshift.settings;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.util.List;

import med.com.medshift.R;
import med.com.medshift.Utilities.ApiArgsBuilder;
import med.com.medshift.Utilities.SingletoneClass;
import med.com.medshift.Utilities.Utils;
import med.com.medshift.Utilities.retrofit.ApiBuilder;
import med.com.medshift.Utilities.retrofit.ApiClientInterface;
import med.com.medshift.create_request.adapter.HospitalListAdapter;
import med.com.medshift.create_request.model.CommonPojoModel;
import med.com.medshift.create_request.model.HospitalListModel;
import med.com.medshift.databinding.ActivityEditProfileBinding;
import med.com.medshift.settings.model.UserDetailsModel;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class EditProfileActivity extends AppCompatActivity {
    private ActivityEditProfileBinding lBinder;
    private ApiArgsBuilder apiArgsBuilder;
    /**
     * dialog holds whichever dialog was built last, either the picture-source picker or the
     * hospital/department list, and onClickCalled and the picker's listeners dismiss through it.
     */
    private Dialog dialog,riderDetlDialog;
    /**
     * imageUri is the cropped picture to upload and stays null until a crop completes;
     * cameraImageUri is the FileProvider Uri the camera writes its full-size photo to.
     */
    private Uri imageUri,cameraImageUri;
    /**
     * Request codes that onActivityResult uses to tell these two launches apart from the crop
     * library's own request code.
     */
    private static final int REQ_IMG_CAPTURE = 123, REQUEST_CODE_GALLERY = 1122;
    private ApiClientInterface retrofit;
    private ProgressDialog progressDialog;
    private UserDetailsModel model;
    /**
     * Starts as "Male" and is rewritten by the radio listener; checking a radio button in
     * myProfileDetails fires that listener, so the loaded profile's gender replaces this default.
     */
    private String gender = "Male";
    /**
     * Both lists stay null until their responses arrive, and showHospDepList hands them to the
     * adapter as they are.
     */
    private List<HospitalListModel.Recipient> hospitalList;
    private List<HospitalListModel.Recipient> depList;
    private TextView tvTitle;
    private RecyclerView rvList;
    private HospitalListAdapter adapter;
    private ProgressBar progressBar;
    /**
     * Ids sent with the update. When the lists load, each takes the id of the profile's own
     * hospital or department; the user's pick in the matching list dialog replaces it (see
     * onClickCalled). "1" stays only when the profile's entry is not in the list.
     */
    private String hospitalFinalId = "1",depFinalId = "1";

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        // Any result other than a cancel is handled; a cancelled pick, photo or crop leaves
        // imageUri and the preview unchanged.
        if (resultCode != RESULT_CANCELED) {
            switch (requestCode) {
                // The camera was told to write to cameraImageUri, so the crop reads that saved Uri
                // rather than data, which is why it is restored in onCreate after a recreation.
                case REQ_IMG_CAPTURE:
                    try {
                        CropImage.activity(cameraImageUri)
                                .setGuidelines(CropImageView.Guidelines.ON)
                                .setFixAspectRatio(true)
                                .setAspectRatio(1, 1)
                                .start(this);
                    } catch (Exception e) {
                        Log.e("medShifErrors", e.getMessage());
                    }
                    break;
                // The gallery picker returns the chosen image's Uri in data.
                case REQUEST_CODE_GALLERY:
                    try {
                        CropImage.activity(data.getData())
                                .setGuidelines(CropImageView.Guidelines.ON)
                                .setFixAspectRatio(true)
                                .setAspectRatio(1, 1)
                                .start(this);
                    } catch (Exception e) {
                        Log.e("medShifErrors", e.getMessage());
                    }
                    break;
                // The crop library's own request code; its output Uri becomes the picture sent by
                // updateProfile and is shown in the form at once.
                case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                    try {
                        CropImage.ActivityResult result = CropImage.getActivityResult(data);
                        imageUri = result.getUri();
                        Utils.rectangleImageGlide(EditProfileActivity.this, imageUri, lBinder.includeEditProfile.imvEditProImg);

                    } catch (Exception e) {
                        Log.e("medShifErrors", e.getMessage());
                    }
                    break;
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recovers the camera output Uri when the activity was recreated while the camera app was
        // in front.
        if (savedInstanceState != null) {
            cameraImageUri = savedInstanceState.getParcelable("cameraImageUri");
        }
        lBinder = DataBindingUtil.setContentView(this, R.layout.activity_edit_profile);

        lBinder.setLayoutBinder(this);
        Toolbar toolbar = lBinder.toolbar;
        setSupportActionBar(toolbar);
        apiArgsBuilder = new ApiArgsBuilder(this);
        progressDialog = new ProgressDialog(EditProfileActivity.this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        // Stays up until the hospital list response arrives; getHospList, or a failed load,
        // dismisses it.
        progressDialog.show();

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        lBinder.includeEditProfile.setLayoutBinder(this);
        // One API interface serves the details, hospital, department and update calls.
        retrofit = ApiBuilder.getClient().create(ApiClientInterface.class);
        // Starts the load chain: user details, then hospitals, then departments, each started from
        // the previous response.
        myProfileDetails(true);

        // Keeps gender in step with the radio group; ids other than the two buttons leave it
        // unchanged.
        lBinder.includeEditProfile.radioGrp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.rb_femail:
                        gender = "Female";
                        break;
                    case R.id.rb_male:
                        gender = "Male";
                        break;
                    default:
                }
            }
        });

        // Tapping the picture goes through the permission check before any picker appears.
        lBinder.includeEditProfile.flProfilePicContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reqPermission();
            }
        });

        // Both fields open the same list dialog; the flag selects the hospital or the department
        // list.
        lBinder.includeEditProfile.edHospName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHospDepList(true);
            }
        });

        lBinder.includeEditProfile.edDepatment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHospDepList(false);
            }
        });


    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera may outlive this instance; its output Uri is needed for the crop.
        outState.putParcelable("cameraImageUri", cameraImageUri);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.update_profile, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // Up navigation closes the screen without saving; done sends the update, and both
            // cases report the item as handled.
            case android.R.id.home:
                finish();
                break;
            case R.id.done:
                updateProfile();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * Requests storage and camera permissions when any of the three is not granted; otherwise
     * opens the picker directly.
     */
    public void reqPermission() {
        // A single missing permission is enough to request all three together.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA},
                    0);
        }else {
            profilePicker();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Opens the picker once the permission prompt returns.
        profilePicker();
    }


    /**
     * Called by HospitalListAdapter with the tapped row; isHospital is the flag handed to that
     * adapter, so position indexes the same list, e.g. row 2 in the hospital dialog sets
     * hospitalFinalId to hospitalList.get(2)'s id and copies its title into the field.
     */
    public void onClickCalled(boolean isHospital, int position){
        dialog.dismiss();
        if(isHospital){
            hospitalFinalId = hospitalList.get(position).getId().toString();
            lBinder.includeEditProfile.edHospName.setText(hospitalList.get(position).getTitle());
        }else{
            depFinalId = depList.get(position).getId().toString();
            lBinder.includeEditProfile.edDepatment.setText(depList.get(position).getTitle());
        }

    }



    /**
     * On a response with status true it binds the model, checks the matching gender radio and
     * loads the picture; on any other response it shows a toast, and both paths go on to
     * getHospList. A network failure dismisses the progress dialog directly and no list is
     * fetched.
     */
    private void myProfileDetails(boolean isSameApi) {

        retrofit.apiUserDetails(apiArgsBuilder.argsUserDetls()).enqueue(new Callback<UserDetailsModel>() {
            @Override
            public void onResponse(Call<UserDetailsModel> call, Response<UserDetailsModel> response) {
                // Kept in a field because getHospList and getDepartMent compare its hospital and
                // department names against the lists.
                model = response.body();
                if (model != null && model.getStatus()) {
                    lBinder.setDataBinder(model);
                    // Any gender value other than exactly "Male" checks the female button.
                    if (model.getUserData().getGender().equals("Male")) {
                        lBinder.includeEditProfile.rbMale.setChecked(true);
                    } else {
                        lBinder.includeEditProfile.rbFemail.setChecked(true);
                    }
                    Utils.rectangleImageGlide(EditProfileActivity.this, model.getUserData().getProfileImage(), lBinder.includeEditProfile.imvEditProImg);
                } else {
                    Toast.makeText(EditProfileActivity.this, "Please try again later", Toast.LENGTH_SHORT).show();
                }
                // Runs on both branches, so the lists load even after a failed details call; model
                // may then be null, which the matching loops check for.
                getHospList();
            }

            @Override
            public void onFailure(Call<UserDetailsModel> call, Throwable t) {
                Toast.makeText(EditProfileActivity.this, getString(R.string.serverError), Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
        });
    }



    /**
     * Builds a fresh dialog each time and replaces the dialog field, which onClickCalled later
     * dismisses.
     */
    public void showHospDepList(boolean isHospital){
        dialog = new Dialog(this, R.style.CustomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_list_edit_profile);
        tvTitle = dialog.findViewById(R.id.tv_hop_title);
        rvList = dialog.findViewById(R.id.rv_hosp_dep_list);
        progressBar = dialog.findViewById(R.id.rvprogressBar);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvList.setLayoutManager(linearLayoutManager);
        dialog.show();
        // The boolean given to the adapter is echoed back as isHospital in onClickCalled.
        if(isHospital){
            adapter = new HospitalListAdapter(hospitalList,true, EditProfileActivity.this);
            tvTitle.setText("Select Hospital");
        }else{
            adapter = new HospitalListAdapter(depList,false,EditProfileActivity.this);
            tvTitle.setText("Department Hospital");
        }
        rvList.setAdapter(adapter);

    }

    /**
     * A null body is routed into onFailure through an HttpException, so the toast and dismissal
     * live in one place.
     */
    private void getHospList(){
        retrofit.apiHospital().enqueue(new Callback<HospitalListModel>() {
            @Override
            public void onResponse(Call<HospitalListModel> call, Response<HospitalListModel> response) {
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                hospitalList = response.body().getRecipients();
                if (hospitalList != null && model != null && model.getUserData() != null) {
                    // The loop never breaks, so when several titles equal the profile's name
                    // exactly (case-sensitive) the last match's id wins.
                    for (HospitalListModel.Recipient hospital : hospitalList) {
                        if (hospital.getTitle().equals(model.getUserData().getHospitalName())) {
                            hospitalFinalId = hospital.getId().toString();
                        }
                    }
                }
                // Departments are requested before the dialog is dismissed, but the dismissal does
                // not wait for that second response.
                getDepartMent();
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<HospitalListModel> call, Throwable t) {
                Toast.makeText(EditProfileActivity.this, getString(R.string.serverError), Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
        });
    }

    /**
     * With a null body or a failure, depList and depFinalId keep their earlier values.
     */
    private void getDepartMent(){
        retrofit.apiDepartment().enqueue(new Callback<HospitalListModel>() {
            @Override
            public void onResponse(Call<HospitalListModel> call, Response<HospitalListModel> response) {
                if (response.body() != null) {
                    depList = response.body().getRecipients();
                    if (depList != null && model != null && model.getUserData() != null) {
                        for (HospitalListModel.Recipient department : depList) {
                            if (department.getTitle().equals(model.getUserData().getDepartment())) {
                                depFinalId = department.getId().toString();
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<HospitalListModel> call, Throwable t) {

            }
        });
    }


    /**
     * Both choices close the picker once their intent is launched; results come back to
     * onActivityResult.
     */
    private void profilePicker() {
        dialog = new Dialog(this, R.style.CustomDialog);
        dialog.setContentView(R.layout.dialog_prifile_picker);
        dialog.show();

        TextView tvGallery, tvcamera, tvTitle;

        tvGallery = dialog.findViewById(R.id.tv_text_1);
        tvcamera = dialog.findViewById(R.id.tv_text_2);
        tvTitle = dialog.findViewById(R.id.tv_heading);

        tvTitle.setText("Select profile pic from");
        tvGallery.setText("Gallery");
        tvcamera.setText("Camera");

        tvGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
                photoPickerIntent.setType("image/*");
                startActivityForResult(photoPickerIntent, REQUEST_CODE_GALLERY);
                dialog.dismiss();
            }
        });


        tvcamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intentToTakePic();
                dialog.dismiss();
            }
        });

    }

    /**
     * The file name is fixed, so each capture overwrites the previous photo in the image
     * directory. The Uri is stored before launching so the result handler can crop it; any
     * exception is only logged and no camera starts.
     */
    private void intentToTakePic() {
        try {
            File profilePictureFile = new File(getAppImageFileDir(), "medshift" + ".jpg");
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            cameraImageUri = getUriForFile(profilePictureFile);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
            cameraIntent.putExtra("return-data", false);
            startActivityForResult(cameraIntent, REQ_IMG_CAPTURE);

        } catch (Exception e) {
            Log.d("medShifErrors", "cannot take picture " + " " + e.getMessage());
        }
    }

    /**
     * mkdir makes one level only; its parent already exists because getAppFileDir creates it.
     */
    File getAppImageFileDir() {
        File file = new File(getAppFileDir(), "image");
        if (!file.exists()) {
            file.mkdir();
        }
        return file;
    }

    Uri getUriForFile(File file) {
        // The authority has to match a FileProvider declared for the app and the file's directory
        // has to be covered by its paths, or getUriForFile throws, which intentToTakePic catches.
        return FileProvider.getUriForFile(this, "med.com.medshift.provider", file);
    }

    private File getAppFileDir() {
        File file;
        // App-specific external storage when it is mounted, otherwise internal app storage.
        if (Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
            file = getExternalFilesDir(null);
        } else {
            file = getFilesDir();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }


    /**
     * Shows the blocking progress dialog first; every exit of the request callback dismisses it.
     * Empty fields are sent as empty strings.
     */
    private void updateProfile(){
        progressDialog.show();
        String frstNme = lBinder.includeEditProfile.edFirstNme.getText().toString();
        String lastNme = lBinder.includeEditProfile.edLastNme.getText().toString();
        String address = lBinder.includeEditProfile.edAddres.getText().toString();
        String city = lBinder.includeEditProfile.edCity.getText().toString();
        String state = lBinder.includeEditProfile.edState.getText().toString();
        String zipCode = lBinder.includeEditProfile.edZipcode.getText().toString();
        String age = lBinder.includeEditProfile.edAge.getText().toString();

        MultipartBody.Part filePart = null;
        // The image part is added only after a crop; the crop Uri's path is opened as a local
        // file.
        if(imageUri!=null){
            File file = new File(imageUri.getPath());
            filePart = MultipartBody.Part.createFormData("image", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        }

        // Falls back to a single space when no memberId is stored in preferences.
        RequestBody userId = RequestBody.create(MediaType.parse("text/plain"), Utils.getShPreff(EditProfileActivity.this).getString("memberId", " "));
        RequestBody firstName = RequestBody.create(MediaType.parse("text/plain"), frstNme);
        RequestBody lastName = RequestBody.create(MediaType.parse("text/plain"), lastNme);
        RequestBody mAddress = RequestBody.create(MediaType.parse("text/plain"), address);
        RequestBody mCity = RequestBody.create(MediaType.parse("text/plain"), city);
        RequestBody mState = RequestBody.create(MediaType.parse("text/plain"), state);
        RequestBody mZipCode = RequestBody.create(MediaType.parse("text/plain"), zipCode);
        RequestBody mGender = RequestBody.create(MediaType.parse("text/plain"), gender);
        RequestBody mAge = RequestBody.create(MediaType.parse("text/plain"), age);
        // Whichever ids the load or the list dialogs left in these fields are sent, or "1" for an
        // entry that was never matched.
        RequestBody hospitalId = RequestBody.create(MediaType.parse("text/plain"),hospitalFinalId);
        RequestBody departmentId = RequestBody.create(MediaType.parse("text/plain"),depFinalId);

        retrofit.apiEditProfile(userId, firstName, lastName, mAddress, mCity, mState, mZipCode, mGender,mAge, hospitalId,
                departmentId, filePart).enqueue(new Callback<CommonPojoModel>() {
            @Override
            public void onResponse(Call<CommonPojoModel> call, Response<CommonPojoModel> response) {
                CommonPojoModel model = response.body();
                // A null body goes through onFailure, giving the same toast and failed flag as a
                // network error.
                if (model == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }

                // Status true records success on the shared singleton and closes the screen;
                // status false records failure and leaves the form open without a message.
                if(model.isStatus()){
                    SingletoneClass.getInstance().setProfileUpdated(true);
                    progressDialog.dismiss();
                    finish();
                }else{
                    SingletoneClass.getInstance().setProfileUpdated(false);
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<CommonPojoModel> call, Throwable t) {
                Toast.makeText(EditProfileActivity.this, getString(R.string.serverError), Toast.LENGTH_SHORT).show();
                SingletoneClass.getInstance().setProfileUpdated(false);
                progressDialog.dismiss();
            }
        });


    }



}
