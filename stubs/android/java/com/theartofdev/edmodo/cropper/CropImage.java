/*
 * Stand-in for com.theartofdev.edmodo.cropper.CropImage of the image cropper library (not
 * served): builds the Intent for CropImageActivity, starts it for a result under
 * CROP_IMAGE_ACTIVITY_REQUEST_CODE, and reads the cropped image's Uri back from the result.
 */
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class CropImage {

    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 2001;

    static final String EXTRA_SOURCE = "cropSource";
    static final String EXTRA_FIX_ASPECT_RATIO = "cropFixAspectRatio";
    static final String EXTRA_ASPECT_RATIO_X = "cropAspectRatioX";
    static final String EXTRA_ASPECT_RATIO_Y = "cropAspectRatioY";

    private CropImage() {
    }

    public static ActivityBuilder activity(Uri uri) {
        return new ActivityBuilder(uri);
    }

    /** The result of CropImageActivity, or null when there is no result Intent. */
    public static ActivityResult getActivityResult(Intent data) {
        return data == null ? null : new ActivityResult(data.getData());
    }

    public static final class ActivityBuilder {
        private final Uri source;
        private boolean fixAspectRatio;
        private int aspectRatioX = 1;
        private int aspectRatioY = 1;

        private ActivityBuilder(Uri source) {
            this.source = source;
        }

        /** Accepted for the call chain; CropImageActivity draws no crop window to show them on. */
        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
            return this;
        }

        public ActivityBuilder setFixAspectRatio(boolean fixAspectRatio) {
            this.fixAspectRatio = fixAspectRatio;
            return this;
        }

        public ActivityBuilder setAspectRatio(int aspectRatioX, int aspectRatioY) {
            this.aspectRatioX = aspectRatioX;
            this.aspectRatioY = aspectRatioY;
            return this;
        }

        public void start(Activity activity) {
            Intent intent = new Intent(activity, CropImageActivity.class);
            intent.putExtra(EXTRA_SOURCE, source);
            intent.putExtra(EXTRA_FIX_ASPECT_RATIO, fixAspectRatio);
            intent.putExtra(EXTRA_ASPECT_RATIO_X, aspectRatioX);
            intent.putExtra(EXTRA_ASPECT_RATIO_Y, aspectRatioY);
            activity.startActivityForResult(intent, CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }

    public static final class ActivityResult {
        private final Uri uri;

        ActivityResult(Uri uri) {
            this.uri = uri;
        }

        /** file:// Uri of the cropped JPEG in the app's cache dir. */
        public Uri getUri() {
            return uri;
        }
    }
}
