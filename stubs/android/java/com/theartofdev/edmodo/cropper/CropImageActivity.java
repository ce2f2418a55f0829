/*
 * Stand-in for com.theartofdev.edmodo.cropper.CropImageActivity of the image cropper library
 * (not served). It shows no crop window: it decodes the source image, cuts the largest centred
 * rectangle of the asked aspect ratio (the whole image when the ratio is not fixed), writes it as
 * a JPEG into the app's cache dir and returns its file:// Uri as the result's data. An image that
 * can't be read gives RESULT_CANCELED.
 */
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent request = getIntent();
        Uri source = request.getParcelableExtra(CropImage.EXTRA_SOURCE);
        try {
            Bitmap picture;
            try (InputStream in = getContentResolver().openInputStream(source)) {
                picture = BitmapFactory.decodeStream(in);
            }
            if (picture == null) {
                throw new IOException("not a decodable image: " + source);
            }
            int width = picture.getWidth();
            int height = picture.getHeight();
            if (request.getBooleanExtra(CropImage.EXTRA_FIX_ASPECT_RATIO, false)) {
                int ratioX = request.getIntExtra(CropImage.EXTRA_ASPECT_RATIO_X, 1);
                int ratioY = request.getIntExtra(CropImage.EXTRA_ASPECT_RATIO_Y, 1);
                if ((long) width * ratioY > (long) height * ratioX) {
                    width = Math.max(1, (int) ((long) height * ratioX / ratioY));
                } else {
                    height = Math.max(1, (int) ((long) width * ratioY / ratioX));
                }
            }
            Bitmap cropped = Bitmap.createBitmap(picture,
                    (picture.getWidth() - width) / 2, (picture.getHeight() - height) / 2, width, height);
            File file = new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        } catch (IOException e) {
            Log.e("CropImageActivity", "crop failed", e);
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
