/*
 * ViewPager that, once it intercepts or handles a touch, asks its parents not to intercept the
 * rest of that gesture.
 */
package com.bradeza.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class WrapContentHeightViewPager extends ViewPager {
    // current page position
    private int mCurrentPagePosition = 0;


    public WrapContentHeightViewPager(Context context) {
        super(context);
    }

    public WrapContentHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = super.onInterceptTouchEvent(ev);
        if (intercepted == true) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return intercepted;
    }
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean onTouched = super.onTouchEvent(ev);
        if (onTouched == true) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return onTouched;
    }
    /**
     * Returning true for both directions tells parents that ask before taking a horizontal drag
     * that this view can still scroll, even on its first or last page.
     */
    @Override
    public boolean canScrollHorizontally(int direction) {
        return true;
    }
}
