/*
 * Keeps one TextView per adapter page in a horizontal LinearLayout inside the scroll view and
 * draws the indicator itself in onDraw. setViewPager must come first: it stores the pager that
 * notifyDataSetChanged reads and registers a listener. Its scroll callbacks feed currentPosition
 * and currentPositionOffset to onDraw, while page selection restyles the tabs and scrolls the
 * chosen one into view. setCurrentSelectTextViewSize lets a caller resize only the selected tab's
 * text.
 */
package com.brivarel.project.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of text tabs for a ViewPager: the selected tab is bold and larger and has a line under
 * it; tapping a tab shows its page.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager pager;
    private int currentPosition;
    private float currentPositionOffset;

    /** Sizes in sp. */
    private int tabTextSize = 16;
    private int mTabSelectedTextSize = 22;
    /**
     * Font size of the selected tab, starting at mTabSelectedTextSize; unselected tabs always use
     * tabTextSize.
     */
    private int currentSelectTextSize = mTabSelectedTextSize;
    private final int indicatorHeight;
    private final int tabPadding;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFillViewport(true);
        // Without this a ViewGroup skips onDraw and the indicator would not be drawn.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabsContainer.setGravity(Gravity.CENTER_VERTICAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        float density = getResources().getDisplayMetrics().density;
        // Pixels from dp: at density 2.0 the indicator is 6 px high and each tab gets 24 px
        // padding on both sides.
        indicatorHeight = (int) (3 * density);
        tabPadding = (int) (12 * density);
        indicatorPaint.setColor(Color.BLACK);
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                currentPosition = position;
                currentPositionOffset = positionOffset;
                // Redraws the indicator at each scroll step; the text styles change only once a
                // page is selected.
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                currentPositionOffset = 0f;
                updateTabStyles();
                View tab = tabsContainer.getChildAt(position);
                if (tab != null) {
                    // Scrolls so the selected tab starts one tab padding in from the strip's left
                    // edge.
                    smoothScrollTo(tab.getLeft() - tabPadding, 0);
                }
            }
        });
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        // Rebuilds every tab; with no adapter the strip stays empty, and a null page title shows
        // as empty text.
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(tabPadding, 0, tabPadding, 0);
            // Each listener keeps its own index through the final copy of the loop variable.
            tab.setOnClickListener(v -> pager.setCurrentItem(position));
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        currentPosition = pager.getCurrentItem();
        updateTabStyles();
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            // The cast holds because notifyDataSetChanged adds only TextViews to the container.
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            boolean selected = i == currentPosition;
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? currentSelectTextSize : tabTextSize);
            tab.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
            tab.setTextColor(selected ? Color.BLACK : Color.GRAY);
        }
    }

    /**
     * Size of the selected tab's text while the header collapses, in sp.
     */
    public void setCurrentSelectTextViewSize(int size) {
        currentSelectTextSize = size;
        updateTabStyles();
    }

    public int getmTabSelectedTextSize() {
        return mTabSelectedTextSize;
    }

    public int getTextSize() {
        return tabTextSize;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // No tab at the current position, as with an empty strip, means no indicator.
        View current = tabsContainer.getChildAt(currentPosition);
        if (current == null) {
            return;
        }
        float left = current.getLeft();
        float right = current.getRight();
        View next = tabsContainer.getChildAt(currentPosition + 1);
        if (currentPositionOffset > 0f && next != null) {
            // Linear blend toward the next tab while swiping: offset 0.25, current left 0 and next
            // left 200 give a left of 50.
            left = currentPositionOffset * next.getLeft() + (1f - currentPositionOffset) * left;
            right = currentPositionOffset * next.getRight() + (1f - currentPositionOffset) * right;
        }
        // The line covers the middle half of the span: a 200 px span is inset by 50 px on each
        // side, leaving 100 px, drawn in the bottom indicatorHeight pixels.
        float inset = (right - left) / 4;
        canvas.drawRect(left + inset, getHeight() - indicatorHeight, right - inset, getHeight(), indicatorPaint);
    }
}
