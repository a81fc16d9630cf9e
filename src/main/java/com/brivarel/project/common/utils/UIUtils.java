/*
 * Small UI helpers: toast shortcuts that pass through to CommonUtil with a short or long duration,
 * dp conversion and display sizes from the resources' metrics, the visible window height,
 * RecyclerView edge checks that trigger paging, the shared pull-to-refresh colour, and a larger
 * touch target for a view.
 */
package com.brivarel.project.common.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivarel.project.R;

/**
 * Toasts, sizes and small view helpers.
 */
public class UIUtils {

    public static void showToast(Context context, String text) {
        CommonUtil.showToast(context, text, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, @StringRes int resId) {
        CommonUtil.showToast(context, resId, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, String text, int duration) {
        CommonUtil.showToast(context, text, duration);
    }

    public static void showLongToast(Context context, String text) {
        CommonUtil.showToast(context, text, Toast.LENGTH_LONG);
    }

    public static int dpToPx(Context context, int dp) {
        // Adding 0.5 before the int cast rounds to nearest, e.g. 10 dp at density 2.75 is 27.5,
        // which becomes 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getDisplayWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getDisplayHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    /**
     * Height of the window below the status bar.
     */
    public static int getContentHeight(Activity activity) {
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        int height = frame.height();
        // When the measured frame has no height, the display height minus the status bar height is
        // used instead.
        return height > 0 ? height : getDisplayHeight(activity) - DisplayUtils.getStatusBarHeight(activity);
    }

    public static boolean isFirstChildVisible(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            // An empty list reports position -1, which also counts as visible, so it reads as
            // being at the top.
            return ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition() <= 0;
        }
        return false;
    }

    public static boolean isLastChildVisible(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
            // With no items both sides are -1, so an empty list also reads as being at the bottom;
            // layout managers other than LinearLayoutManager always give false.
            return manager.findLastVisibleItemPosition() == manager.getItemCount() - 1;
        }
        return false;
    }

    public static void setCommonSwipeRefreshStyle(SwipeRefreshLayout swipeRefreshLayout) {
        swipeRefreshLayout.setColorSchemeResources(R.color.primaryGreen);
    }

    /**
     * Widens the view's touch area by extra pixels on every side.
     */
    public static void setTouchDelegate(final View view, final int extra) {
        final View parent = (View) view.getParent();
        if (parent == null) {
            return;
        }
        // Posting to the parent runs after layout, so getHitRect returns the laid-out bounds
        // rather than zeros.
        parent.post(() -> {
            Rect bounds = new Rect();
            view.getHitRect(bounds);
            bounds.top -= extra;
            bounds.bottom += extra;
            bounds.left -= extra;
            bounds.right += extra;
            // A parent holds only one TouchDelegate, so calling this for two children of the same
            // parent leaves only the last one widened.
            parent.setTouchDelegate(new android.view.TouchDelegate(bounds, view));
        });
    }
}
