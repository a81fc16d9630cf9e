/*
 * Base DialogFragment that shows a subclass's layout as a bottom-anchored, full-width, untitled
 * dialog with a transparent background. Subclasses supply the view through getLayoutView and wire
 * it in initView, both called from onCreateView; the window is then sized in onActivityCreated
 * using getMaxDialogSize, which subclasses can override. mIsShowing makes show ignore further
 * calls until onDismiss clears it, and mIsActive is true from onCreate until onDestroy.
 */
package com.brivarel.project.widget.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.brivarel.project.utils.LogUtil;

public abstract class CommonDialogFragment extends DialogFragment {
    public String TAG = getClass().getSimpleName();
    /**
     * Captured in onCreate, so it is null before that and is not cleared on detach.
     */
    protected FragmentActivity mActivity;
    protected boolean mIsActive;
    private boolean mIsShowing = false;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mActivity = getActivity();
        mIsActive = true;
        LogUtil.i(TAG, "dialog on create");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LogUtil.i(TAG, "dialog on createDialog");
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtil.i(TAG, "dialog on createView");

        // getLayoutView runs before initView, so subclasses can keep references made while
        // inflating and use them in initView.
        View inflate = getLayoutView(container);

        initView(inflate);

        Dialog dialog = getDialog();

        // Works here because the fragment attaches the returned view to the dialog only later, in
        // onActivityCreated, and the feature must be requested before content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉标题栏


        // Touching outside the window dismisses the dialog.
        dialog.setCanceledOnTouchOutside(true);
        return inflate;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the dialog and its window exist; padding is removed so the
        // content reaches the window edges before sizing.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);

        //设置dialog 顶头的style
        window.getDecorView().setPadding(0, 0, 0, 0);
        // try to fix dialog size
        initDialogSize(window);
    }

    /**
     * Anchors the window at the bottom at full screen width; the height comes from
     * getMaxDialogSize, WRAP_CONTENT unless overridden.
     */
    public void initDialogSize(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT; //设置dialog宽度为屏幕宽度
        params.height = getMaxDialogSize();
        window.setAttributes(params);
    }


    @Override
    public void onResume() {
        super.onResume();
        LogUtil.i(TAG, "dialog on resume");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.i(TAG, "dialog on pause");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mIsActive = false;
        LogUtil.i(TAG, "dialog on destroy");
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    public abstract View getLayoutView(@Nullable ViewGroup container);

    public abstract void initView(View view);

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // A repeated show before dismiss returns at once, so one instance is not added twice.
            if (mIsShowing) {
                return;
            }
            mIsShowing = true;
            super.show(manager, tag);
            Fragment fragment = manager.findFragmentByTag(tag);
            if (fragment != null) {
                FragmentTransaction fragmentTransaction = manager.beginTransaction();
                fragmentTransaction.remove(fragment);
                fragmentTransaction.show(fragment);
            }

        } catch (Exception e) {
            // If showing throws, for example on a commit after the activity state is saved, the
            // flag is reset so a later show can try again.
            mIsShowing = false;
            e.printStackTrace();
        }
    }

    /**
     * Override to return a fixed pixel height or MATCH_PARENT; the default lets the content
     * decide.
     */
    public int getMaxDialogSize() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        try {
            super.onDismiss(dialogInterface);
            // Clearing the flag here lets the same instance be shown again.
            mIsShowing = false;
            LogUtil.i(TAG, "dialog on dismiss");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
