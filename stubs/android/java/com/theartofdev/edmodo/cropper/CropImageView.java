/*
 * Stand-in for com.theartofdev.edmodo.cropper.CropImageView of the image cropper library (not
 * served). Only the Guidelines choice that CropImage.ActivityBuilder takes is needed; the crop
 * itself happens in CropImageActivity, which shows no crop window.
 */
package com.theartofdev.edmodo.cropper;

public class CropImageView {

    public enum Guidelines {
        ON
    }
}
