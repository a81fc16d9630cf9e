/*
 * Shows the splash screen and fades in its two texts one after the other. It then opens the main
 * screen if a user is logged in, or the login screen otherwise, and finishes itself either way.
 * The timings chain: the first fade runs from 1.5 to 3 seconds, the second from 3 to 4.5, and the
 * jump at 4.6 seconds comes after both.
 */
package com.brivarel.project.splash;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.brivarel.project.R;
import com.brivarel.project.SimpleActivity;
import com.brivarel.project.account.UserManager;
import com.brivarel.project.databinding.ActivitySplashBinding;
import com.brivarel.project.utils.JumpUtil;

public class SplashActivity extends SimpleActivity<ActivitySplashBinding> {

    private static final int DURATION = 1500;

    private final Handler mJumpHandler = new Handler();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView() {
        super.initView();

        // A launcher start while other activities sit below this one in the task finishes at once,
        // leaving that task as it was instead of restarting the app.
        if (!isTaskRoot()) {
            final Intent intent = getIntent();
            final String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                finish();
                return;
            }
        }

        mActivityBaseBinding.navigation.natvigationContainer.setVisibility(View.GONE);

        // Both texts start fully transparent so that the fades below begin from invisible.
        mDataBinding.splashTxt.setAlpha(0);
        mDataBinding.splashBottomTxt.setAlpha(0);

        new Handler().postDelayed(new Runnable() {
            public void run() {
                startAnimation(mDataBinding.splashTxt);
            }
        }, DURATION);

        new Handler().postDelayed(new Runnable() {
            public void run() {
                startAnimation(mDataBinding.splashBottomTxt);
            }
        }, DURATION * 2);

        mJumpHandler.postDelayed(new Runnable() {
            public void run() {
                if(UserManager.getInstance().isUserLogged()) {
                    JumpUtil.startMainActivity(SplashActivity.this);
                } else {
                    JumpUtil.startLoginActivity(SplashActivity.this);
                }
                finish();
            }
        }, 4600);
    }

    @Override
    protected void onDestroy() {
        // Drops the pending jump, so a splash closed early does not open the next screen.
        mJumpHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void startAnimation(View view) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f).setDuration(1500);
        objectAnimator.setInterpolator(new DecelerateInterpolator());
        objectAnimator.start();
    }
}
