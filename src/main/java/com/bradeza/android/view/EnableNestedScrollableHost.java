package com.bradeza.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Lets a horizontal list inside a vertically scrolling parent keep sideways gestures. The gesture
 * is claimed from childPagerParent on touch down, kept while it moves sideways and the first child
 * can still scroll that way, and handed back once it turns vertical. Nothing happens until
 * setChildPagerParent is called.
 */
public class EnableNestedScrollableHost extends FrameLayout {

    private int touchSlop;
    private float initialX;
    private float initialY;
    private ViewGroup childPagerParent;

    public EnableNestedScrollableHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setChildPagerParent(ViewGroup childPagerParent) {
        this.childPagerParent = childPagerParent;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        handleInterceptTouchEvent(ev);
        return super.onInterceptTouchEvent(ev);
    }

    private boolean canChildScrollHorizontally(float dx) {
        View child = getChildAt(0);
        return child != null && child.canScrollHorizontally((int) -dx);
    }

    private void handleInterceptTouchEvent(MotionEvent ev) {
        if (childPagerParent == null)
            return;

        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            initialX = ev.getX();
            initialY = ev.getY();
            childPagerParent.requestDisallowInterceptTouchEvent(true);
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            float dx = ev.getX() - initialX;
            float dy = ev.getY() - initialY;
            float absDx = Math.abs(dx);
            float absDy = Math.abs(dy);

            if (absDx > touchSlop || absDy > touchSlop) {
                // Sideways movement the child can follow stays with the child; anything else
                // goes to the parent.
                childPagerParent.requestDisallowInterceptTouchEvent(absDx > absDy && canChildScrollHorizontally(dx));
            }
        }
    }
}
