/*
 * Shows an image with its top-left and top-right corners rounded and its bottom corners left
 * square. draw first renders the normal image into an offscreen bitmap. It then cuts out the area
 * outside each top arc with a DST_OUT paint, and finally copies the result onto the real canvas.
 * The radii come from layout attributes, with 8dp used when an attribute is absent.
 */
package com.brivarel.project.ux.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.brivarel.project.R;
import com.brivarel.project.common.utils.UIUtils;

public class RoundedImageView extends AppCompatImageView {
    /** 圓角半徑 */
    private int mTopLeftCornerRadius;
    /**
     * Both radii are in pixels; when no AttributeSet is given they stay 0, and the corner paths
     * then enclose no area, so nothing is cut.
     */
    private int mTopRightCornerRadius;

    /** 畫圓角用的畫筆 */
    private Paint paint;
    /**
     * Has no transfer mode, so the finished bitmap is composited normally over what lies beneath
     * the view.
     */
    private Paint paint2;

    public RoundedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RoundedImageView(Context context) {
        super(context);
        init(context, null);
    }

    private void init(Context context, AttributeSet attrs) {
        // These 8dp defaults apply only as fallbacks for attributes missing from a supplied
        // AttributeSet.
        int defaultTopLeftCornerRadius = UIUtils.dpToPx(context, 8);
        int defaultTopRightCornerRadius = UIUtils.dpToPx(context, 8);

        if(attrs != null){
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundedImageView);
            // Values are read by position in the RoundedImageView styleable array, so reordering
            // that styleable would change which attribute feeds each corner.
            mTopLeftCornerRadius = typedArray.getDimensionPixelSize(2, defaultTopLeftCornerRadius);
            mTopRightCornerRadius = typedArray.getDimensionPixelSize(3, defaultTopRightCornerRadius);

            typedArray.recycle();
        }

        paint = new Paint();
        paint.setColor(0xFFFFFFFF);
        paint.setAntiAlias(true);
        // DST_OUT removes destination pixels wherever this opaque paint covers them, leaving those
        // corner areas transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT)); //反向遮罩

        //设置paint2用于最终图像的绘制,清除paint2的Xfermode
        paint2 = new Paint(); //不设置混合模式
        paint2.setXfermode(null);
    }

    //对图片放圆角
    @Override
    public void draw(Canvas canvas) {
        // Draws into an offscreen ARGB bitmap so the erase affects only this view's pixels and not
        // what lies behind it. A new bitmap is allocated on every draw; a zero width or height
        // skips the offscreen pass, since createBitmap would throw.
        if (getWidth() <= 0 || getHeight() <= 0) {
            super.draw(canvas);
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas2 = new Canvas(bitmap);
        super.draw(canvas2);

        // Corners must be cut after super.draw has filled canvas2, or the image content would be
        // painted back over them.
        drawTopLeftCorner(canvas2);
        drawTopRightCorner(canvas2);
        canvas.drawBitmap(bitmap, 0, 0, paint2);

        //回收bitmap
        bitmap.recycle();
    }

    private void drawTopLeftCorner(Canvas canvas){
        Path path = new Path();
        path.moveTo(0, +mTopLeftCornerRadius);
        path.lineTo(0, 0);
        path.lineTo(mTopLeftCornerRadius, 0);
        // With r = 8, the path runs (0,8) → (0,0) → (8,0). The arc then starts at the top of the
        // 16×16 oval, (8,0), and sweeps 90° counter-clockwise to (0,8), enclosing the sliver
        // outside the curve.
        path.arcTo(new RectF(0, 0, mTopLeftCornerRadius * 2, mTopLeftCornerRadius * 2), -90, -90);
        path.close();
        canvas.drawPath(path, paint);
    }

    private void drawTopRightCorner(Canvas canvas){
        Path path = new Path();
        path.moveTo(getWidth(), +mTopRightCornerRadius);
        path.lineTo(getWidth(), 0);
        path.lineTo(getWidth() - mTopRightCornerRadius, 0);
        // With width 100 and r = 8, the arc starts at (92,0) and sweeps 90° clockwise to (100,8),
        // matching the path's start point.
        path.arcTo(new RectF(getWidth() - mTopRightCornerRadius * 2, 0, getWidth(), mTopRightCornerRadius * 2 + 0), -90, 90);
        path.close();
        canvas.drawPath(path, paint);
    }
}
