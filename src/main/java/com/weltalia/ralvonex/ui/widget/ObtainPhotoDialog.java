package com.weltalia.ralvonex.ui.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import com.ralvonex.util.FileManagerUtil;

import java.io.File;

/**
 * Offers to take a photo or to pick one from the gallery, then crops it to a square. The fragment
 * gets the results: 100 gallery (the picture in data.getData()), 101 camera (the photo in
 * cameraUri, camera_obtain_photo.jpg in the pictures folder), 102 crop (getCroppedPhotoPath).
 */
public class ObtainPhotoDialog implements DialogInterface.OnClickListener {

    private static final int REQUEST_GALLERY = 100;
    private static final int REQUEST_CAMERA = 101;
    private static final int REQUEST_CROP = 102;

    private final Activity activity;
    private final Fragment fragment;

    public Uri cameraUri;
    private Uri cropUri;

    private ObtainPhotoDialog(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static ObtainPhotoDialog newInstance(Activity activity, Fragment fragment) {
        return new ObtainPhotoDialog(activity, fragment);
    }

    public void show() {
        new AlertDialog.Builder(activity)
                .setItems(new String[]{"拍照", "从相册选择"}, this)
                .setNegativeButton("取消", null)
                .show();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            cameraUri = Uri.fromFile(new File(FileManagerUtil.getPictureDir(activity),
                    "camera_obtain_photo.jpg"));
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
            fragment.startActivityForResult(intent, REQUEST_CAMERA);
        } else if (which == 1) {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            fragment.startActivityForResult(intent, REQUEST_GALLERY);
        }
    }

    /**
     * Asks for the picture at uri to be cropped to a 300x300 square, written to a new file of the
     * pictures folder.
     */
    public void cropPhoto(Uri uri) {
        cropUri = Uri.fromFile(FileManagerUtil.createPictureFile(activity));
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        fragment.startActivityForResult(intent, REQUEST_CROP);
    }

    public void cropImage(Uri uri) {
        cropPhoto(uri);
    }

    /**
     * The file the last crop was written to.
     */
    public String getCroppedPhotoPath(Intent data) {
        return cropUri.getPath();
    }

    public String getCropImagePath(Intent data) {
        return getCroppedPhotoPath(data);
    }
}
