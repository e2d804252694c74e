package com.bradeza.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Swipe-to-refresh that leaves horizontal gestures to its children (pagers, carousels). Once a
 * gesture has moved further sideways than the touch slop, the refresh is not started for it.
 */
public class SwipeRefreshWithoutHorizontalSwipe extends SwipeRefreshLayout {

    private final int touchSlop;
    private float initialX;
    private boolean declined;

    public SwipeRefreshWithoutHorizontalSwipe(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                initialX = event.getX();
                declined = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (declined || Math.abs(event.getX() - initialX) > touchSlop) {
                    declined = true;
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(event);
    }
}
