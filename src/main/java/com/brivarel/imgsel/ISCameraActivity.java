/*
 * The camera is started once; the photo's path survives recreation in the saved state, so the
 * recreated activity can still check the file when the result arrives. Success needs the camera's
 * OK and an existing file; any other outcome returns RESULT_CANCELED with no data.
 */
package com.brivarel.imgsel;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.brivarel.project.common.utils.CommonUtil;

import java.io.File;

/**
 * Takes one photo with the system camera into a cache file and returns its path as "result".
 */
public class ISCameraActivity extends Activity {

    private static final int REQUEST_CAPTURE = 1;
    private static final String KEY_FILE = "file";

    private File photoFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the capture is already running, so only the file is restored and the
        // camera is not started again.
        if (savedInstanceState != null && savedInstanceState.getString(KEY_FILE) != null) {
            photoFile = new File(savedInstanceState.getString(KEY_FILE));
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(getPackageManager()) == null) {
            // No camera app on this device: nothing to take the photo with.
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        photoFile = CommonUtil.generateTakePhotoFile(this);
        Uri uri = CommonUtil.getTakePhotoUri(this, photoFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Lets the camera app write the photo into the given URI.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CAPTURE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (photoFile != null) {
            outState.putString(KEY_FILE, photoFile.getAbsolutePath());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK from the camera counts only if the file is there, so the caller always gets a path
        // to a file.
        if (requestCode == REQUEST_CAPTURE && resultCode == RESULT_OK && photoFile != null && photoFile.exists()) {
            setResult(RESULT_OK, new Intent().putExtra("result", photoFile.getAbsolutePath()));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
