/*
 * Drives EditProfileActivity end to end against the test backend. It loads the member's details
 * with the hospital and department lists, picks entries from list dialogs, takes a photo from the
 * gallery or the camera through the image cropper, and saves. open waits on the progress dialog
 * shown while loading, pickRow opens a list dialog and taps a row, and crop runs the cropper
 * activity on the intent the screen started and feeds its result back. userDetails reads what the
 * backend stored, so saves are checked on the server side. Other tests cover a refused save, a
 * server error on save, and failed or offline loads.
 */
package med.com.medshift.settings;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;

import med.com.medshift.AppTestCase;
import med.com.medshift.R;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class EditProfileActivityTest extends AppTestCase {

    /** Opens the screen for the member and waits for the details, hospitals and departments. */
    private static EditProfileActivity open(int memberId) {
        signIn(memberId);
        EditProfileActivity activity = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        // The dialog is taken right after setup, while it is the latest one shown, and the wait
        // ends once that same dialog hides; settle then runs what the load posted afterwards.
        Dialog progress = ShadowDialog.getLatestDialog();
        waitUntil(() -> !progress.isShowing());
        settle();
        return activity;
    }

    private static void pickRow(EditProfileActivity activity, int field, int position) {
        activity.findViewById(field).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Idling the main looper lets the dialog's list lay out, so
        // findViewHolderForAdapterPosition finds a holder for the position.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = dialog.findViewById(R.id.rv_hosp_dep_list);
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Picking a row has to close the dialog.
        assertFalse(dialog.isShowing());
    }


    /** Runs the cropper on the intent the screen started, hands its result back and returns that intent. */
    private static Intent crop(EditProfileActivity activity) {
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CropImageActivity.class.getName(), started.intent.getComponent().getClassName());
        // create() alone is enough: by then the cropper is expected to hold RESULT_OK and a result
        // intent, which is handed back to the screen as if the cropper had finished.
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, started.intent).create().get();
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
        // Returned so callers can check what was handed to the cropper, such as its source Uri.
        return started.intent;
    }

    private static String userDetails(int memberId) {
        // memberId is an int, so concatenating it into the JSON needs no escaping.
        return post("client/user_details", "{\"member_id\":\"" + memberId + "\"}");
    }

    @Test
    public void editedProfileWithPickedListsAndCroppedPhotoIsSaved() throws IOException {
        EditProfileActivity activity = open(3);
        assertEquals("Anna", text(activity, R.id.ed_first_nme));
        assertEquals("Miller", text(activity, R.id.ed_last_nme));
        assertEquals("Springfield", text(activity, R.id.ed_city));
        assertEquals("Riverside General Hospital", text(activity, R.id.ed_hosp_name));
        assertEquals("Emergency", text(activity, R.id.ed_depatment));
        assertTrue(((RadioButton) activity.findViewById(R.id.rb_femail)).isChecked());

        ((TextView) activity.findViewById(R.id.ed_first_nme)).setText("Annie");
        activity.findViewById(R.id.rb_male).performClick();
        // Row 1 of the hospital list and row 2 of the department list give the names asserted
        // next.
        pickRow(activity, R.id.ed_hosp_name, 1);
        pickRow(activity, R.id.ed_depatment, 2);
        assertEquals("Lakeview Medical Center", text(activity, R.id.ed_hosp_name));
        assertEquals("Pediatrics", text(activity, R.id.ed_depatment));

        // With CAMERA granted as well, no permission request comes between the click and the
        // source dialog, unlike the camera test, which leaves CAMERA out.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        activity.findViewById(R.id.fl_profile_pic_container).performClick();
        // tv_text_1 is the gallery choice, as the ACTION_PICK check below shows.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_text_1).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        // The gallery result points at a 60 by 40 PNG written to the cache directory, so the
        // cropper has a real image to decode.
        File picture = new File(activity.getCacheDir(), "picked.png");
        try (OutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        crop(activity);

        shadowOf(activity).clickMenuItem(R.id.done);
        // The screen finishes on a successful save, so the backend read that follows sees the new
        // values.
        waitUntil(activity::isFinishing);
        String saved = userDetails(3);
        // The stored JSON keeps this key order, so the new first name, the unchanged last name and
        // the picked department and hospital are checked as one run.
        assertTrue(saved, saved.contains("\"first_name\":\"Annie\",\"last_name\":\"Miller\",\"department\":\"Pediatrics\","
                + "\"hospital_name\":\"Lakeview Medical Center\""));
        assertTrue(saved, saved.contains("\"gender\":\"Male\""));
        // The image path holds member 3 and a cropped file name, showing the cropped photo was
        // stored.
        assertTrue(saved, saved.contains("/images/3-1-cropped_"));
    }

    @Test
    public void cameraPhotoGoesToTheCropperWhateverThePermissionAnswer() throws Exception {
        EditProfileActivity activity = open(7);
        assertTrue(((RadioButton) activity.findViewById(R.id.rb_male)).isChecked());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.findViewById(R.id.fl_profile_pic_container).performClick();
        // Without CAMERA granted, the click asks for it with request code 0. The test answers
        // DENIED directly, and the source dialog must still offer the camera.
        assertEquals(0, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertTrue(asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.CAMERA));
        activity.onRequestPermissionsResult(0, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});

        ShadowDialog.getLatestDialog().findViewById(R.id.tv_text_2).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The capture Uri uses the app's content provider authority, so the camera writes through
        // a content Uri rather than a file path.
        assertEquals("med.com.medshift.provider", output.getAuthority());
        // The camera app writes its picture to the Uri it was handed.
        try (OutputStream out = activity.getContentResolver().openOutputStream(output)) {
            Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);
        // The cropper's source must be the same Uri the camera wrote to.
        assertEquals(output, crop(activity).getParcelableExtra("cropSource"));

        // imageUri is private, so reflection reads the cropped file the screen now holds.
        Field held = EditProfileActivity.class.getDeclaredField("imageUri");
        held.setAccessible(true);
        Uri cropped = (Uri) held.get(activity);
        BitmapFactory.Options size = new BitmapFactory.Options();
        // Only the bounds are decoded: the 40 by 60 photo comes out 40 by 40, a square on its
        // shorter side.
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(cropped.getPath(), size);
        assertEquals(40, size.outWidth);
        assertEquals(40, size.outHeight);
    }

    @Test
    public void savingOnlyANameKeepsTheProfilesHospitalAndDepartment() {
        EditProfileActivity activity = open(12);
        ((TextView) activity.findViewById(R.id.ed_first_nme)).setText("Carly");
        shadowOf(activity).clickMenuItem(R.id.done);
        waitUntil(activity::isFinishing);
        // Only the first name changed, yet the stored hospital and department are still those
        // loaded for member 12, so loaded values survive a save that did not touch them.
        assertTrue(userDetails(12).contains("\"first_name\":\"Carly\",\"last_name\":\"Diaz\",\"department\":\"Cardiology\","
                + "\"hospital_name\":\"Lakeview Medical Center\""));
    }

    @Test
    public void refusedSaveKeepsTheScreenOpen() {
        EditProfileActivity activity = open(3);
        ((TextView) activity.findViewById(R.id.ed_age)).setText("thirty");
        shadowOf(activity).clickMenuItem(R.id.done);
        // Taken right after the click, so this is the save's progress dialog; the second save
        // below waits on this same dialog object.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        waitUntil(() -> !progress.isShowing());
        assertFalse(activity.isFinishing());
        assertTrue(userDetails(3).contains("\"age\":34"));

        ((TextView) activity.findViewById(R.id.ed_age)).setText("35");
        // With a valid age of 35, the toast below can only come from the server error.
        backend.failWithServerError("/client/edit_profile");
        shadowOf(activity).clickMenuItem(R.id.done);
        waitUntil(() -> !progress.isShowing());
        assertEquals("Server error. Please try again later", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void failedLoadsCloseTheDialogAndLeaveNoNullZipCode() {
        // A failed detail load gives the retry toast and leaves the zip code field empty rather
        // than showing the text null.
        backend.failWithServerError("/client/user_details");
        EditProfileActivity activity = open(3);
        assertEquals("Please try again later", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(activity, R.id.ed_zipcode));

        // A failed hospital list load shows the server-error wording instead.
        backend.failWithServerError("/client/get_hospitals");
        open(3);
        assertEquals("Server error. Please try again later", ShadowToast.getTextOfLatestToast());

        // Resetting the toast makes sure the message checked after stopping the backend comes from
        // the offline load, which uses the same wording.
        ShadowToast.reset();
        backend.stop();
        open(3);
        assertEquals("Server error. Please try again later", ShadowToast.getTextOfLatestToast());
    }
}
