/*
 * Lets the user drag one child view vertically between the layout's top and a distance equal to
 * the screen height, using a ViewDragHelper built in every constructor. Touches go from
 * onInterceptTouchEvent and onTouchEvent into the helper. Its callback captures only the child
 * whose id matches childId, clamps the child's top and records it in mDraggingBorder. On release
 * it settles the child closed at 0 or open at the range. The drag state and the last settled end
 * back isMoving and isOpen, and an optional listener hears the drag events.
 */
package com.bradeza.android.layout;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import com.bradeza.android.util.AppUtils;

public class SlidingLayout extends FrameLayout {

    private LayoutChangeListener layoutChangeListener;

    private static final String TAG = SlidingLayout.class.getCanonicalName();
    /**
     * Release velocity threshold in pixels per second, as ViewDragHelper reports it; a faster
     * flick decides open or closed regardless of position.
     */
    private static final int AUTO_OPEN_SPEED_LIMIT = 400;
    private ViewDragHelper mDragHelper;

    /**
     * Previous helper state, compared with each new state to detect transitions; starts idle.
     */
    private int mDraggingState = ViewDragHelper.STATE_IDLE;
    /**
     * Largest top offset for the dragged child, read from the screen height once when the helper
     * is created.
     */
    private int mVerticalRange;
    /**
     * Current top of the captured child; 0 means closed and mVerticalRange means open.
     */
    private int mDraggingBorder;
    private boolean mIsOpen;
    /**
     * Until setChildId runs this is 0, so only a child with id 0 can be captured.
     */
    private int childId;

    public void setChildId(int childId) {
        this.childId = childId;
    }

    public int getChildId() {
        return childId;
    }

    public SlidingLayout(Context context) {
        super(context);
        createDragHelper();
    }

    public SlidingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        createDragHelper();
    }

    public SlidingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        createDragHelper();
    }

    public SlidingLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        createDragHelper();
    }

    @Override
    public void computeScroll() {//用于实现滑动动画，如果不使用，滑动效果就不会出现。
        if (mDragHelper.continueSettling(true)) {//ViewDragHelper实现了Scroller的逻辑。当调用smoothSlideViewTo()时，返回为true
            ViewCompat.postInvalidateOnAnimation(this);//不断调用invalidate()方法重绘视图，实现了滚动动画的效果。
        }
    }

    private void createDragHelper() {
        mVerticalRange = AppUtils.getScreenHeight(getContext());
        Log.i(TAG, "Drag Helper Initialized");
        mDragHelper = ViewDragHelper.create(this, 1.0f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {//如果返回true，就实现了对child的“捕获”操作，其实就是说明你要对该child进行下面状态值的监听啦。
                Log.i(TAG, "Try to Capture " + child.getLayoutParams());
                return child.getId() == childId;
            }


            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {//对child即将要到达的位置进行限制
                Log.i(TAG, "clampViewPositionVertical top: " + top + " dy: " + dy);
                Log.i(TAG, "clampViewPositionVertical returned " + Math.min(Math.max(top, 0), AppUtils.getScreenHeight(getContext())));
                // With a range of 2000, a proposed top of -30 becomes 0 and 2150 becomes 2000.
                return Math.min(Math.max(top, 0), mVerticalRange);
            }

            @Override
            public int getViewVerticalDragRange(View child) {//返回拖拽的范围
                // A nonzero range lets the helper treat vertical movement as a drag.
                return AppUtils.getScreenHeight(getContext());
            }

            @Override
            public void onViewDragStateChanged(int state) {//由于ViewDragHelper状态有变化时，调用该函数
                if (state == ViewDragHelper.STATE_DRAGGING)
                    Log.i(TAG, "Dragging");
                if (state == ViewDragHelper.STATE_SETTLING)
                    Log.i(TAG, "Settling");
                if (state == ViewDragHelper.STATE_IDLE)
                    Log.i(TAG, "Idle");
                if (state == mDraggingState) { // no change
                    return;
                }
                // Only a stop that ends exactly at an end changes mIsOpen: with range 2000,
                // stopping at 2000 marks open, at 0 marks closed and notifies onStopDragging, and
                // at 700 changes nothing.
                if ((mDraggingState == ViewDragHelper.STATE_DRAGGING || mDraggingState == ViewDragHelper.STATE_SETTLING) && state == ViewDragHelper.STATE_IDLE) {
                    // the view stopped from moving.
                    if (mDraggingBorder == 0) {
                        mIsOpen = false;
                        if(layoutChangeListener !=null){
                            layoutChangeListener.onStopDragging();
                        }
                        onStopDragging();
                    } else if (mDraggingBorder == mVerticalRange) {
                        mIsOpen = true;
                    }
                }

                if (state == ViewDragHelper.STATE_DRAGGING) {
                    if(layoutChangeListener !=null){
                        layoutChangeListener.onStartDragging();
                    }
                    onStartDragging();
                }
                // Stored last so the checks above compare against the previous state.
                mDraggingState = state;
            }

            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                mDraggingBorder = top;
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                Log.i(TAG, "X Velocity: " + xvel);
                Log.i(TAG, "Y Velocity: " + yvel);
                float range = mVerticalRange;
                // close by default
                int top = 0;
                // A child released exactly at an end needs no settling, so only the flag is
                // recorded.
                if (mDraggingBorder == 0) {
                    mIsOpen = false;
                    return;
                } else if (mDraggingBorder == range) {
                    mIsOpen = true;
                    return;
                }
                boolean isOpen = false;
                // Positive yvel is downward. With range 2000 and the child at 600, a 500 px/s
                // downward flick opens it. At 1200 with yvel 100, the midpoint rule opens it. A
                // slow release at exactly 1000 matches no branch and closes.
                if (yvel > AUTO_OPEN_SPEED_LIMIT) {
                    // speed has priority over position
                    // open here
                    isOpen = true;
                } else if (yvel < -AUTO_OPEN_SPEED_LIMIT) {
                    isOpen = false;
                } else if (mDraggingBorder > range / 2f) {
                    isOpen = true;
                } else if (mDraggingBorder < range / 2f) {
                    isOpen = false;
                }

                if (isOpen) {
                    top = mVerticalRange;
                }

                // The dismiss notice runs 100 ms later on the current thread's looper, possibly
                // while the settle animation is still running.
                if (isOpen && layoutChangeListener != null) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            layoutChangeListener.onDismiss();
                        }
                    }, 100);
                }

                // A true result means distance remains; the invalidate starts the computeScroll
                // loop that advances the settle each frame.
                if (mDragHelper.settleCapturedViewAt(0, top)) {
                    ViewCompat.postInvalidateOnAnimation(SlidingLayout.this);
                }
            }

        });
    }

    public boolean isMoving() {
        return mDraggingState == ViewDragHelper.STATE_DRAGGING || mDraggingState == ViewDragHelper.STATE_SETTLING;
    }

    public boolean isOpen() {
        // Reflects the last end the child rested at, not its position while moving.
        return mIsOpen;
    }

    private void onStartDragging() {
//           Dragging
    }


    private void onStopDragging() {
        // the view stopped moving at the top.
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        Log.i(TAG, "onInterceptTouchEvent called");
        // Once the helper claims the gesture, children stop receiving it and later events reach
        // onTouchEvent.
        boolean shouldIntercept = mDragHelper.shouldInterceptTouchEvent(ev);
        Log.i(TAG, "shouldInterceptTouchEvent: " + shouldIntercept);
        if (shouldIntercept)//判断是否可以拦截此触摸事件
            return true;
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {//捕获触摸事件
        Log.i(TAG, "onTouchEvent called");
        mDragHelper.processTouchEvent(event);//用于处理拖动事件，并分发给回调函数（Calback）
        // Always consumes the event so the move and up events the helper needs keep arriving.
        return true;
    }



    public void setLayoutChangeListener(LayoutChangeListener layoutChangeListener) {
        this.layoutChangeListener = layoutChangeListener;
    }

    /**
     * onStartDragging fires on entering the dragging state, onStopDragging when motion ends at top
     * 0, and onDismiss shortly after a release that settles open.
     */
    public interface LayoutChangeListener {
        void onStartDragging();

        void onStopDragging();

        void onDismiss();
    }

}
