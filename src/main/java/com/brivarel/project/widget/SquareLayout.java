/*
 * RelativeLayout forced to be square, with its side equal to the width it is given.
 */
package com.brivarel.project.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class SquareLayout extends RelativeLayout {
    public SquareLayout(Context context) {
        super(context);
    }

    public SquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SquareLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // This first pass resolves only the width: getDefaultSize with a minimum of 0 yields the
        // spec's size for AT_MOST and EXACTLY, and 0 for UNSPECIFIED.
        setMeasuredDimension(
                getDefaultSize(0, widthMeasureSpec),
                getDefaultSize(0, heightMeasureSpec)
        );
        // The measured width becomes an exact spec for both axes, e.g. a 360 px wide slot gives a
        // 360×360 layout whatever height was offered; an UNSPECIFIED width gives 0×0.
        int newWidthMeasureSpec = View.MeasureSpec.makeMeasureSpec(getMeasuredWidth(), View.MeasureSpec.EXACTLY);
        super.onMeasure(newWidthMeasureSpec, newWidthMeasureSpec);
    }
}
