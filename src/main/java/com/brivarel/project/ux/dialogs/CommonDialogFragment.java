/*
 * Base bottom-sheet style dialog that subclasses fill by supplying a root view and binding it,
 * while this class removes the title, lets outside taps cancel, clears the window background and
 * padding, and pins the window to the bottom at full width. onCreate caches the host activity and
 * marks the dialog active, onCreateView calls getLayoutView and then initView, and
 * onActivityCreated sizes the window through initDialogSize, whose height comes from the
 * overridable getMaxDialogSize. A showing flag set in show and cleared in onDismiss turns repeat
 * show calls into no-ops while the dialog is up.
 */
package com.brivarel.project.ux.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.brivarel.project.common.utils.LogUtil;

public abstract class CommonDialogFragment extends DialogFragment {
    /**
     * Taken from the runtime class, so each subclass logs under its own simple name.
     */
    public String TAG = this.getClass().getSimpleName();
    /**
     * Set in onCreate, so it is null before that callback runs.
     */
    protected FragmentActivity mActivity;
    /**
     * True from onCreate until onDestroy, letting subclasses check that the dialog is still alive
     * in late callbacks.
     */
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
        return super.onCreateDialog(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtil.i(TAG, "dialog on createView");
        // getLayoutView runs before initView, which gets the same view; the no-title feature is
        // requested here because it must precede the dialog's content being set.
        View v = getLayoutView(container);
        initView(v);
        Dialog dialog = getDialog();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, once the dialog has a window; the transparent background and
        // zero decor padding let the layout reach the window's edges.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.getDecorView().setPadding(0, 0, 0, 0);
        initDialogSize(window);
    }


    /**
     * Bottom gravity with MATCH_PARENT width gives a full-width sheet; subclasses change only
     * getMaxDialogSize to set the height.
     */
    public void initDialogSize(Window window) {
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = getMaxDialogSize();
        window.setAttributes(wlp);
    }


    /**
     * WRAP_CONTENT lets the layout decide; an override can return a pixel height or MATCH_PARENT.
     */
    public int getMaxDialogSize() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }


    /**
     * Subclasses inflate and return the dialog's root view; container may be null.
     */
    public abstract View getLayoutView(@Nullable ViewGroup container);

    public abstract void initView(View view);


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
        // Cleared before logging so callbacks that arrive after destruction see the dialog as
        // inactive.
        mIsActive = false;
        LogUtil.i(TAG, "dialog on destroy");
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // Guards against double taps adding the same dialog twice; the flag is cleared in
            // onDismiss, or here if showing fails.
            if (mIsShowing) {
                return;
            }
            mIsShowing = true;
            super.show(manager, tag);
            Fragment previousFragment = manager.findFragmentByTag(tag);
            if (previousFragment != null) {
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.remove(previousFragment);
                transaction.show(previousFragment);
            }
        } catch (Exception ex) {
            // Resetting the flag lets a later show call try again instead of returning early
            // forever.
            mIsShowing = false;
            ex.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        try {
            // The flag is cleared only after super.onDismiss returns; if it throws, the flag stays
            // set and later show calls return early.
            super.onDismiss(dialog);
            mIsShowing = false;
            LogUtil.i(TAG, "dialog on dismiss");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
