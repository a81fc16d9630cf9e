// Stand-in for the China Mobile one-tap login SDK: its login screen type; one-tap login is unavailable here.
package com.cmic.sso.sdk.activity;

import android.app.Activity;

public class LoginAuthActivity extends Activity {
}
