/*
 * Stand-in for PictureSelector 2.x (com.luck.picture.lib.PictureSelectionModel): keeps the chained
 * options; forResult() starts the system picker instead of the library's own screens:
 * gallery = ACTION_GET_CONTENT with type image/* (EXTRA_ALLOW_MULTIPLE when maxSelectNum > 1),
 * camera = MediaStore.ACTION_IMAGE_CAPTURE. Crop and compress are not done (see LocalMedia).
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

public class PictureSelectionModel {

    private final Activity mActivity;
    private final int mimeType;
    private final boolean camera;
    private int maxSelectNum = 1;
    private boolean isCamera;
    private boolean isGif;
    private boolean enablePreviewAudio;
    private String imageFormat;
    private boolean compress;
    private boolean enableCrop;
    private int aspectRatioX;
    private int aspectRatioY;
    private int minimumCompressSize;

    PictureSelectionModel(Activity activity, int mimeType, boolean camera) {
        mActivity = activity;
        this.mimeType = mimeType;
        this.camera = camera;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel isCamera(boolean isCamera) {
        this.isCamera = isCamera;
        return this;
    }

    public PictureSelectionModel isGif(boolean isGif) {
        this.isGif = isGif;
        return this;
    }

    public PictureSelectionModel enablePreviewAudio(boolean enablePreviewAudio) {
        this.enablePreviewAudio = enablePreviewAudio;
        return this;
    }

    public PictureSelectionModel imageFormat(String suffixType) {
        this.imageFormat = suffixType;
        return this;
    }

    public PictureSelectionModel compress(boolean isCompress) {
        this.compress = isCompress;
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enableCrop) {
        this.enableCrop = enableCrop;
        return this;
    }

    public PictureSelectionModel withAspectRatio(int aspectRatioX, int aspectRatioY) {
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int size) {
        this.minimumCompressSize = size;
        return this;
    }

    /**
     * The mimeType, isCamera, isGif, enablePreviewAudio, imageFormat, withAspectRatio and
     * minimumCompressSize settings are stored but never read here, whereas the library uses them
     * to shape its picker screens and results.
     */
    public void forResult(int requestCode) {
        Intent intent;
        if (camera) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            // maxSelectNum only turns multiple selection on, and the system picker sets no upper
            // limit on how many images come back. The library instead stops the user once
            // maxSelectNum items are picked.
            if (maxSelectNum > 1) {
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            }
        }
        mActivity.startActivityForResult(intent, requestCode);
    }
}
