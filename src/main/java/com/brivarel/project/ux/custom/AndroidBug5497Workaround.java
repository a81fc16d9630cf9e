/*
 * Makes a view's layout height follow the bottom edge of the window's visible display frame, so
 * content shrinks when a soft keyboard covers part of the window. A global-layout listener
 * re-measures on every layout pass. The height is written and a new layout requested only when the
 * measured value differs from the one last applied.
 */
package com.brivarel.project.ux.custom;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

//解决软键盘会遮挡 布局的解决方案
public class AndroidBug5497Workaround {

  // To use this class, invoke assistActivity() with the view whose height should follow the visible display frame.
  public static void assistActivity(View targetView) {
    // No reference is returned; the instance stays reachable only through the listener it
    // registers on the view tree.
    new AndroidBug5497Workaround(targetView);
  }

  private View mChildOfContent;
  /**
   * Starts at 0, so the first layout pass always writes a height.
   */
  private int usableHeightPrevious;
  private ViewGroup.LayoutParams frameLayoutParams;

  private AndroidBug5497Workaround(View targetView) {
    // With a null view, no listener is registered and the call has no effect.
    if(targetView!=null){
      mChildOfContent = targetView;
      mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
        public void onGlobalLayout() {
          possiblyResizeChildOfContent();
        }
      });
      frameLayoutParams = mChildOfContent.getLayoutParams();
    }
  }

  private void possiblyResizeChildOfContent() {
    int usableHeightNow = computeUsableHeight();
    // requestLayout triggers another global layout, so this comparison stops the listener from
    // re-requesting layout once the height has settled.
    if (usableHeightNow != usableHeightPrevious) {
        frameLayoutParams.height = usableHeightNow;
        mChildOfContent.requestLayout();
        usableHeightPrevious = usableHeightNow;

    }
  }

  private int computeUsableHeight() {
    Rect r = new Rect();
    mChildOfContent.getWindowVisibleDisplayFrame(r);
    // Bottom is used rather than height, so any space above the frame's top stays included. For
    // example, a bottom of 2000 px with the keyboard hidden and 1200 px with it shown sets the
    // height to 1200.
    return (r.bottom);
  }
}
