/*
 * Collapses a header LinearLayout holding a PagerSlidingTabStrip as a sibling AppBarLayout scrolls
 * in a CoordinatorLayout. layoutDependsOn links the header to the app bar, and
 * onDependentViewChanged runs on every app bar move. On the first run it captures the expanded
 * heights and both text sizes from the tab strip. It then converts the bar's upward travel into a
 * percentage, clamped at the collapsed toolbar height, and uses it to interpolate the header
 * height and the selected tab's text size.
 */
package com.brivarel.project.home.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.brivarel.project.R;
import com.brivarel.project.utils.ViewUtils;
import com.brivarel.project.widgets.PagerSlidingTabStrip;
import com.google.android.material.appbar.AppBarLayout;

public class SpaceHeaderViewBehavior extends CoordinatorLayout.Behavior<LinearLayout> {

    private boolean initialised = false;

    private float finalHeight;
    private int startHeight;

    private float finalToolbarHeight;
    private int startToolbarHeight;

    private float amountOfHeightToReduce;
    private float amountOfToolbarToMove;

    private int startTextSize = 33;
    private int targetTextSize = 22;

    private PagerSlidingTabStrip pagerSlidingTabStrip;

    public SpaceHeaderViewBehavior(Context context, AttributeSet attrs) {
        super();
        // Collapsed height for header and toolbar alike: action bar height plus status bar height.
        finalHeight = ViewUtils.getActionBarHeight(context) + ViewUtils.getStatusBarHeight(context);
        finalToolbarHeight = finalHeight;
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, LinearLayout child, View dependency) {
        return dependency instanceof AppBarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, LinearLayout child, View dependency) {
        initProperties(child, dependency);

        // The bottom edge moves up as getY turns negative; clamping it at the collapsed height
        // caps the percentage at 100.
        float dependencyBottom = startToolbarHeight + dependency.getY();
        float finalDependencyBottom = finalToolbarHeight;
        if (dependencyBottom < finalDependencyBottom) {
            dependencyBottom = finalDependencyBottom;
        }

        //here is scroll percent from 0 to 100% ( amountOfScrollsYetToMove / amountOfToolbarToMove gives task to need of 0 to 1, so multiply it by 100 to change percent to 0 to 100 )
        float scrollPercentage = (startToolbarHeight - dependencyBottom) * 100 /amountOfToolbarToMove;
        float heightToReduce = scrollPercentage * amountOfHeightToReduce / 100;

        //layout params
        CoordinatorLayout.LayoutParams lpChild = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
        lpChild.width = CoordinatorLayout.LayoutParams.MATCH_PARENT;
        // At 50% with startHeight 600 and finalHeight 200, the header loses 200 and becomes 400
        // tall.
        lpChild.height = (int) (startHeight - heightToReduce);
        child.setLayoutParams(lpChild);

        //text size
        float textSizeToReduce = (startTextSize - targetTextSize) * scrollPercentage / 100;
        // The int cast truncates, so the size moves in whole steps: with sizes 33 and 22 at 50%
        // the result is 27.5, which is set as 27.
        pagerSlidingTabStrip.setCurrentSelectTextViewSize((int) (startTextSize - textSizeToReduce));

        return true;
    }

    private void initProperties(LinearLayout child, View dependency) {
        if ( !initialised) {
            startToolbarHeight = dependency.getHeight();
            startHeight = child.getHeight();

            amountOfToolbarToMove = startToolbarHeight - finalToolbarHeight;
            amountOfHeightToReduce = startHeight - finalHeight;

            // The tab strip is looked up once here and reused by every later call.
            pagerSlidingTabStrip = child.findViewById(R.id.msg_tab_layout);
            // Once read here, these tab strip values replace the field initialisers. The
            // selected-tab size is the expanded size and the strip's text size the collapsed one.
            startTextSize = pagerSlidingTabStrip.getmTabSelectedTextSize();
            targetTextSize = pagerSlidingTabStrip.getTextSize();

            initialised = true;
        }
    }
}
