/*
 * Stand-in for PictureSelector 2.x (com.luck.picture.lib.PictureSelector): there is no picker
 * screen. openGallery()/openCamera() start a PictureSelectionModel whose forResult() asks the
 * system for a picture (ACTION_GET_CONTENT, type image/*, or MediaStore.ACTION_IMAGE_CAPTURE);
 * obtainMultipleResult() reads the returned Intent: its data Uri and/or the Uris of its ClipData,
 * each a file:// Uri or a plain file path (other Uris are kept as their string).
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    private final Activity mActivity;

    private PictureSelector(Activity activity) {
        mActivity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(mActivity, mimeType, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(mActivity, mimeType, true);
    }

    /**
     * The picked files of a result Intent; empty when the Intent is null (cancelled).
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        List<String> paths = new ArrayList<>();
        if (data.getData() != null) {
            paths.add(toPath(data.getData()));
        }
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                Uri uri = clipData.getItemAt(i).getUri();
                if (uri != null && !paths.contains(toPath(uri))) {
                    paths.add(toPath(uri));
                }
            }
        }
        for (String path : paths) {
            result.add(new LocalMedia(path));
        }
        return result;
    }

    private static String toPath(Uri uri) {
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        return uri.toString();
    }
}
