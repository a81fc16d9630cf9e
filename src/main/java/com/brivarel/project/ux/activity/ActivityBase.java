package com.brivarel.project.ux.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivarel.project.common.im.IMManagerDelegate;
import com.brivarel.project.common.im.rongcloud.RCloudCallManager;
import com.brivarel.project.common.user.UserManager;
import com.brivarel.project.common.utils.EventBusManager;
import com.brivarel.project.common.utils.JumpUtil;
import com.brivarel.project.common.utils.KeyboardUtil;
import com.brivarel.project.common.utils.MyActivityManager;
import com.brivarel.project.common.utils.UIUtils;
import com.brivarel.project.event.CallEvent;
import com.brivarel.project.event.ForceLogoutEvent;
import com.brivarel.project.event.UnreadMessageEvent;
import com.brivarel.project.framework.vm.BaseView;
import com.brivarel.project.framework.vm.BaseViewModel;
import com.brivarel.project.ux.MessageGesture;
import com.brivarel.project.ux.actionbar.ActionBarHelper;
import com.brivarel.project.ux.actionbar.ActionBarHelperImpl;
import com.brivarel.project.ux.dialog.ProgressManager;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base of every screen: inflates getLayoutId() with data binding, creates the view model, the
 * optional action bar and immersive status bar, and handles the right-edge swipe, unread message
 * hints, incoming calls and forced logout.
 */
public abstract class ActivityBase extends AppCompatActivity implements BaseView, MessageGesture.MessageGestureHandler {

    protected String TAG = getClass().getSimpleName();

    private ActionBarHelper mActionBar;

    protected CompositeDisposable compositeDisposable = new CompositeDisposable();

    private BaseViewModel viewModel;

    private ViewDataBinding dataBinding;

    private boolean resumed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyActivityManager.getInstance().onCreate(this);
        if (enableImmersive()) {
            withImmersive();
        }
        dataBinding = DataBindingUtil.setContentView(this, getLayoutId());

        ActionBar supportActionBar = getSupportActionBar();
        if (withActionBar() && supportActionBar != null) {
            mActionBar = new ActionBarHelperImpl(this);
            mActionBar.createActionBar();
            mActionBar.setLeftIconEvent(v -> onBackPressed());
            mActionBar.showActionBar();
        } else if (supportActionBar != null) {
            supportActionBar.hide();
        }

        viewModel = initViewModel();
        if (viewModel != null) {
            viewModel.onCreate();
            viewModel.setView(this);
        }
        EventBusManager.INSTANCE.register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        MyActivityManager.getInstance().setCurrentActivity(this);
        if (viewModel != null) {
            viewModel.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
        if (viewModel != null) {
            viewModel.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusManager.INSTANCE.unregister(this);
        compositeDisposable.clear();
        if (viewModel != null) {
            viewModel.onDestroy();
        }
        ProgressManager.INSTANCE.hideProgress();
        MyActivityManager.getInstance().onDestroy(this);
    }

    public abstract int getLayoutId();

    /**
     * A screen without a view model keeps the default null.
     */
    public BaseViewModel initViewModel() {
        return null;
    }

    public boolean withActionBar() {
        return false;
    }

    public ViewDataBinding getDataBinding() {
        return dataBinding;
    }

    public ActionBarHelper getMActionBar() {
        return mActionBar;
    }

    /**
     * Immersive screens draw under a transparent status bar with dark status-bar icons (API 23+).
     */
    public boolean enableImmersive() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    private void withImmersive() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        getWindow().setAttributes(attributes);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    public void hideStatusBar() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Lets the content reach under the status bar: the content root no longer takes the system
     * window insets as padding.
     */
    public void removeInserts() {
        ViewGroup content = findViewById(android.R.id.content);
        if (content != null) {
            content.setFitsSystemWindows(false);
            View child = content.getChildAt(0);
            if (child != null) {
                child.setFitsSystemWindows(false);
                child.setPadding(child.getPaddingLeft(), 0, child.getPaddingRight(), child.getPaddingBottom());
            }
        }
    }

    public void setBackgroundColor(int colorRes) {
        getWindow().getDecorView().setBackgroundColor(ContextCompat.getColor(this, colorRes));
    }

    public int getIntParam(String name) {
        return getIntent() == null ? 0 : getIntent().getIntExtra(name, 0);
    }

    public boolean getBoolParam(String name) {
        return getIntent() != null && getIntent().getBooleanExtra(name, false);
    }

    @Override
    public void showProgress() {
        ProgressManager.INSTANCE.showProgress(this);
    }

    @Override
    public void hideProgress() {
        ProgressManager.INSTANCE.hideProgress();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (onDispatchTouchEvent(ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * True once the right-edge swipe took the touch; screens that use the edge themselves return
     * false.
     */
    public boolean onDispatchTouchEvent(MotionEvent ev) {
        return MessageGesture.INSTANCE.doEventFling(ev, this);
    }

    /**
     * A swipe in from the right edge opens the message list.
     */
    @Override
    public void disposeTouchEventFromRight() {
        JumpUtil.INSTANCE.startMessageActivity(this);
    }

    /**
     * A touch outside the inputs closes the soft keyboard.
     */
    public void onScreenTouched(View v) {
        KeyboardUtil.INSTANCE.hideKeyboard(v);
    }

    /**
     * True when this screen shows the unread message itself (e.g. the open conversation).
     */
    public boolean withoutRightNotification(UnreadMessageEvent unreadMessageEvent) {
        return false;
    }

    public void onEventMainThread(UnreadMessageEvent unreadMessageEvent) {
        if (!resumed || unreadMessageEvent.getUnreadCount() <= 0 || withoutRightNotification(unreadMessageEvent)) {
            return;
        }
        UIUtils.showToast(this, "收到新消息，从右侧滑入查看");
    }

    /**
     * An incoming call (from RCloudCallManager's receive listener) opens the call screen; every open
     * screen hears it, and showCallView opens that screen once per call.
     */
    public void onEventMainThread(CallEvent callEvent) {
        RCloudCallManager.Companion.get().showCallView(this, callEvent.getAudioCall());
    }

    /**
     * The token is no longer valid: the visible screen signs out and opens the login screen, which
     * clears the task.
     */
    public void onEventMainThread(ForceLogoutEvent forceLogoutEvent) {
        if (MyActivityManager.getInstance().getCurrentActivity() != this) {
            return;
        }
        IMManagerDelegate.Companion.get().disconnect();
        UserManager.Companion.get().clearUserInfo();
        JumpUtil.INSTANCE.startLoginActivityForOut(this, forceLogoutEvent.getErrorCode());
    }
}
