/*
 * Welcome screen for the current user: hides the navigation bar, fades in the name, description
 * and start button, and on the button's click opens the main screen and finishes itself, so Back
 * does not return here.
 */
package com.brivarel.project.account;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.brivarel.project.R;
import com.brivarel.project.SimpleActivity;
import com.brivarel.project.databinding.ActivityHelloBinding;
import com.brivarel.project.utils.JumpUtil;

public class HelloActivity extends SimpleActivity<ActivityHelloBinding> {

    /**
     * In milliseconds.
     */
    private static final int ANIMATION_DURATION = 2000;

    public interface HelloHandler {
        void onClickStartMain(View view);
    }

    @Override
    protected void initView() {
        super.initView();
        mDataBinding.setUserInfo(UserManager.getInstance().getUserInfo());
        mActivityBaseBinding.navigation.natvigationContainer.setVisibility(View.GONE);
        startViewAlpaAnimation(mDataBinding.name);
        startViewAlpaAnimation(mDataBinding.description);
        startViewAlpaAnimation(mDataBinding.startMain);

        mDataBinding.setHandler(new HelloHandler() {
            @Override
            public void onClickStartMain(View view) {
                JumpUtil.startMainActivity(HelloActivity.this);
                finish();
            }
        });
    }

    private void startViewAlpaAnimation(View view) {
        // Starting at 0.1 rather than 0 keeps each view faintly visible before the fade.
        view.setAlpha(0.1f);
        view.animate().alpha(1.0f).setInterpolator(
                new AccelerateDecelerateInterpolator())
                .setDuration(ANIMATION_DURATION)
                .start();
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_hello;
    }
}
