/*
 * Collapses a profile header LinearLayout and its title as a sibling AppBarLayout scrolls in a
 * CoordinatorLayout. Linking to the app bar happens in layoutDependsOn, and every app bar move
 * calls onDependentViewChanged. That method lazily captures the expanded heights once, then maps
 * the bar's upward travel to a 0–100 percentage. The percentage sets the header height, between
 * its start height and the action bar plus status bar height, and the title size, between 33 and
 * 22.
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

public class ProfileHeaderViewBehavior extends CoordinatorLayout.Behavior<LinearLayout> {

    private boolean initialised = false;

    private float finalHeight;
    private int startHeight;

    private float finalToolbarHeight;
    private int startToolbarHeight;

    private float amountOfHeightToReduce;
    private float amountOfToolbarToMove;

    private int startTextSize = 33;
    private int targetTextSize = 22;

    private TextView tvTitle;

    public ProfileHeaderViewBehavior(Context context, AttributeSet attrs) {
        super();
        // The target height is shared by header and toolbar: action bar height plus status bar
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

        // The app bar's Y falls below zero as it scrolls up; its bottom is clamped at the
        // collapsed height, so progress stops at 100%.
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
        // At 50% with startHeight 650 and finalHeight 250, the header shrinks by 200 to 450.
        lpChild.height = (int) (startHeight - heightToReduce);
        child.setLayoutParams(lpChild);

        //text size
        float textSizeToReduce = (startTextSize - targetTextSize) * scrollPercentage / 100;
        // At 50% the title drops by (33 - 22) * 50 / 100 = 5.5, to 27.5 sp.
        tvTitle.setTextSize(startTextSize - textSizeToReduce);

        return true;
    }

    private void initProperties(LinearLayout child, View dependency) {
        if ( !initialised) {
            // Captured only once, on the first change callback; later calls reuse these expanded
            // sizes as the fixed reference.
            startToolbarHeight = dependency.getHeight();
            startHeight = child.getHeight();

            amountOfToolbarToMove = startToolbarHeight - finalToolbarHeight;
            amountOfHeightToReduce = startHeight - finalHeight;

            tvTitle = (TextView)child.findViewById(R.id.profile_toolbar_title);

            initialised = true;
        }
    }
}
