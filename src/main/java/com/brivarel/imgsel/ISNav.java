package com.brivarel.imgsel;

import android.app.Activity;
import android.content.Intent;

import com.brivarel.imgsel.config.ISCameraConfig;

/**
 * Entry of the image selector: opens the camera screen, whose result carries the photo's path
 * under "result".
 */
public class ISNav {

    private static final ISNav sInstance = new ISNav();

    public static ISNav getInstance() {
        return sInstance;
    }

    public void toCameraActivity(Activity activity, ISCameraConfig config, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ISCameraActivity.class), requestCode);
    }
}
