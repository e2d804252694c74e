/*
 * Lets a scrollable child inside a ViewPager2 page share gestures with the pager by toggling
 * requestDisallowInterceptTouchEvent on childPagerParent. Each intercept pass runs
 * handleInterceptTouchEvent first and then returns FrameLayout's own result. The pager's
 * orientation, read on each event, decides which axis counts half. Until setParentViewPager is
 * called, events pass through untouched.
 */
package com.bradeza.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

public class NestedScrollableHost extends FrameLayout {

    /**
     * Pixels a scaled move must exceed before a direction is chosen; init fills it with the
     * density-scaled system touch slop.
     */
    private int touchSlop = 0;
    /**
     * Position of the latest ACTION_DOWN, the base for the move deltas.
     */
    private float initialX = 0.0f;
    private float initialY = 0.0f;
    private ViewPager2 parentViewPager;
    private ViewGroup childPagerParent;

    public NestedScrollableHost(Context context) {
        super(context);
        init(context);
    }

    public NestedScrollableHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NestedScrollableHost(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public NestedScrollableHost(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        handleInterceptTouchEvent(ev);
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Tests the first child, or the second child of that child when it is a LinearLayout;
     * orientation 0 checks horizontally, 1 vertically, and any other value throws. Delta is
     * negated and truncated, so 12.7 gives direction -12.
     */
    private boolean canChildScroll(int orientation, float delta) {
        int direction = (int) -delta;
        View firstChild = this.getChildAt(0);
        if (firstChild instanceof LinearLayout) {
            LinearLayout layout = (LinearLayout) firstChild;
            firstChild = layout.getChildAt(1);
        }

        switch (orientation) {
            case 0:
                return firstChild.canScrollHorizontally(direction);
            case 1:
                return firstChild.canScrollVertically(direction);
            default:
                throw new IllegalArgumentException();
        }
    }

    private void handleInterceptTouchEvent(MotionEvent ev) {
        Log.e("scrollHost", "handleInterceptTouchEvent");
        Log.e("touchEvent", "handleInterceptTouchEvent for  Nested " + ev.getAction());

        // childPagerParent is used below without a null check, so it must be set whenever the
        // pager is.
        if (parentViewPager == null)
            return;
        int orientation = parentViewPager.getOrientation();

        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            initialX = ev.getX();
            initialY = ev.getY();
            // The child side holds each new gesture, so the pager cannot take it before its
            // direction is known.
            childPagerParent.requestDisallowInterceptTouchEvent(true);
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            float dx = ev.getX() - initialX;
            float dy = ev.getY() - initialY;
            boolean isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL;

            // movement along the pager's own axis counts half
            float scaledDx = Math.abs(dx) * (isVpHorizontal ? 0.5f : 1f);
            float scaledDy = Math.abs(dy) * (isVpHorizontal ? 1f : 0.5f);

            // With a horizontal pager and touchSlop 8, dx 20 and dy 15 scale to 10 and 15, so the
            // child keeps the gesture; dx 40 and dy 15 scale to 20 and 15, so the pager may
            // intercept.
            if (scaledDx > touchSlop || scaledDy > touchSlop) {
                if (isVpHorizontal ? scaledDy > scaledDx : scaledDx > scaledDy) {
                    childPagerParent.requestDisallowInterceptTouchEvent(true);
                    Log.e("trackConstruct", "child got the vertical scroll");
                } else {
                    childPagerParent.requestDisallowInterceptTouchEvent(false);
                    Log.e("trackConstruct", "parent got the horizontal scroll");
                }
            }
        }
    }

    public ViewPager2 getParentViewPager() {
        return parentViewPager;
    }

    public void setParentViewPager(ViewPager2 parentViewPager) {
        this.parentViewPager = parentViewPager;
    }

    public ViewGroup getChildPagerParent() {
        return childPagerParent;
    }

    public void setChildPagerParent(ViewGroup childPagerParent) {
        this.childPagerParent = childPagerParent;
    }
}
