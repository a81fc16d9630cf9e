/*
 * Shrinks a header LinearLayout and its title text as a sibling AppBarLayout scrolls inside a
 * CoordinatorLayout. The coordinator calls layoutDependsOn to link the header to the app bar, then
 * calls onDependentViewChanged each time the app bar moves. The first of those calls captures the
 * expanded sizes in initProperties. Each later call turns the app bar's upward travel into a
 * percentage, clamped at the collapsed toolbar height, and uses it to scale the header height and
 * title size linearly.
 */
package com.brivarel.project.home.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.brivarel.project.R;
import com.brivarel.project.utils.ViewUtils;
import com.google.android.material.appbar.AppBarLayout;

public class MessageHeaderViewBehavior extends CoordinatorLayout.Behavior<LinearLayout> {

    private boolean initialised = false;

    private float finalHeight;
    private int startHeight;

    private float finalToolbarHeight;
    private int startToolbarHeight;

    private float amountOfHeightToReduce;
    private float amountOfToolbarToMove;

    private int startTextSize = 27;
    private int targetTextSize = 22;

    private TextView tvTitle;

    public MessageHeaderViewBehavior(Context context, AttributeSet attrs) {
        super();
        // Collapsed height for both the header and the toolbar: action bar height plus status bar
        // height.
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

        // getY goes negative as the app bar scrolls up, so this is the bar's visible bottom edge.
        // Clamping it to the collapsed height keeps the percentage from going past 100.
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
        // At 25% with startHeight 500 and finalHeight 200, the reduction is 75, so the header
        // becomes 425 tall.
        lpChild.height = (int) (startHeight - heightToReduce);
        child.setLayoutParams(lpChild);

        //text size
        float textSizeToReduce = (startTextSize - targetTextSize) * scrollPercentage / 100;
        // Text runs linearly from 27 at 0% to 22 at 100%, e.g. 25.75 at 25%;
        // TextView.setTextSize(float) takes sp units.
        tvTitle.setTextSize(startTextSize - textSizeToReduce);

        return true;
    }

    private void initProperties(LinearLayout child, View dependency) {
        if ( !initialised) {
            // Sizes are read only on the first call, so all later progress is measured against the
            // expanded heights seen then.
            startToolbarHeight = dependency.getHeight();
            startHeight = child.getHeight();

            amountOfToolbarToMove = startToolbarHeight - finalToolbarHeight;
            amountOfHeightToReduce = startHeight - finalHeight;

            tvTitle = (TextView)child.findViewById(R.id.A_tvTitle);

            initialised = true;
        }
    }
}
