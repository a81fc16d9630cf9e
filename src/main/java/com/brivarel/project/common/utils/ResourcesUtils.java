/*
 * Attaches a drawable resource to a TextView in the top slot of setCompoundDrawables, clearing the
 * left, right and bottom slots.
 */
package com.brivarel.project.common.utils;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

/**
 * resources
 */

public class ResourcesUtils {
    /**
     * 设置文字上方图片，使用图片原始尺寸
     */
    public static void setTextRightDrawable(TextView tv, @DrawableRes int drawableRes) {
        setTextRightDrawable(tv, drawableRes, -1, -1);
    }

    /**
     * 设置文字上方图片，宽高为-1时使用图片原始尺寸
     */
    public static void setTextRightDrawable(TextView tv, @DrawableRes int drawableRes, int left, int right) {
        Drawable leftIcon = ContextCompat.getDrawable(tv.getContext(), drawableRes);
        if (leftIcon != null) {
            // left and right act as the width and height of the bounds, and -1 keeps the intrinsic
            // size, so passing 48 and -1 gives 48 px wide at natural height.
            leftIcon.setBounds(0, 0, left == -1 ? leftIcon.getIntrinsicWidth() : left, right == -1 ? leftIcon.getIntrinsicHeight() : right);
            tv.setCompoundDrawables(null, leftIcon, null, null);
        }
    }
}
