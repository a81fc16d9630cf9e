// Stand-in for the Aliyun phone-number one-tap login SDK: its login screen type; one-tap login is unavailable here.
package com.mobile.auth.gatewayauth;

import android.app.Activity;

public class LoginAuthActivity extends Activity {
}
