package com.bradeza.android.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * Frame whose first child can be swiped sideways to dismiss it, like a notification banner. A
 * release beyond a third of the width (or a fast fling) slides the child out and reports onDismiss;
 * otherwise it slides back. Taps still reach the click listener.
 */
public class DismissableViewLayout extends FrameLayout {

    public interface LayoutChangeListener {
        void onDismiss();
    }

    private final ViewDragHelper mDragHelper;
    private LayoutChangeListener mLayoutChangeListener;
    private boolean isDismissed;
    private View mMainView;

    public DismissableViewLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DismissableViewLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mDragHelper = ViewDragHelper.create(this, 1.f, new DragHelperCallback());
    }

    public void setOnLayoutChangeListener(LayoutChangeListener layoutChangeListener) {
        this.mLayoutChangeListener = layoutChangeListener;
    }

    /** The view that the swipe moves (by default the first child). */
    public void setMainView(View mainView) {
        this.mMainView = mainView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        mDragHelper.processTouchEvent(ev);
        // A touch that did not turn into a drag is still a tap on this view.
        if (mDragHelper.getViewDragState() == ViewDragHelper.STATE_IDLE) {
            super.onTouchEvent(ev);
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (mDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private class DragHelperCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return !isDismissed && (mMainView != null ? child == mMainView : indexOfChild(child) == 0);
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return getWidth();
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            return Math.max(-getWidth(), Math.min(left, getWidth()));
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            return child.getTop();
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            // The banner fades as it moves away.
            changedView.setAlpha(1f - Math.min(1f, Math.abs(left) / (float) getWidth()));
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            int left = releasedChild.getLeft();
            boolean dismiss = Math.abs(left) > getWidth() / 3 || Math.abs(xvel) > mDragHelper.getMinVelocity() * 10;
            int finalLeft = 0;
            if (dismiss) {
                finalLeft = (left != 0 ? left : (int) xvel) > 0 ? getWidth() : -getWidth();
                isDismissed = true;
            }
            if (mDragHelper.settleCapturedViewAt(finalLeft, releasedChild.getTop())) {
                ViewCompat.postInvalidateOnAnimation(DismissableViewLayout.this);
            }
            if (dismiss && mLayoutChangeListener != null) {
                mLayoutChangeListener.onDismiss();
            }
        }
    }
}
