/*
 * Lets a chosen child of the player view be dragged vertically with a ViewDragHelper and turns
 * that movement into LayoutChangeListener calls. Touches go to the helper through
 * onInterceptTouchEvent and onTouchEvent. Its callback keeps the child between zero and the screen
 * height and reports the top position while the child moves. On release it settles the child back
 * to zero or out to the full height, and in the second case asks the listener to dismiss, with
 * computeScroll driving that settle animation frame by frame. When the player is fullscreen and
 * the helper does not intercept, raw downward finger movement is tracked and reported in steps
 * instead.
 */
package com.bradeza.android.layout;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import com.jwplayer.pub.view.JWPlayerView;
import com.bradeza.android.util.AppUtils;

/**
 * A player view whose child can be dragged down to dismiss it.
 */
public class SlidingLayoutJWPlayer extends JWPlayerView {

    private static final String TAG = SlidingLayoutJWPlayer.class.getName();

    /**
     * Velocity threshold for auto open action
     */
    private static final int AUTO_OPEN_SPEED_LIMIT = 400;

    private ViewDragHelper mDragHelper;
    /**
     * Screen height captured when the helper is built; it serves as the lower clamp bound and as
     * the fully open settle target.
     */
    private int mVerticalRange;
    /**
     * Latest top of the captured child, written on every position change and read when the child
     * is released or the drag goes idle.
     */
    private int mDraggingBorder;
    private boolean mIsOpen;
    private int mDraggingState = ViewDragHelper.STATE_IDLE;

    /**
     * Last Y recorded by the fullscreen tracking in onInterceptTouchEvent; reset to zero on
     * release.
     */
    private float mPrevY;

    private int childId;


    private LayoutChangeListener layoutChangeListener;

    /**
     * Time in milliseconds of the last dragValue report from onViewPositionChanged; zero until the
     * first report.
     */
    long dragThreshold = 0;

    public interface LayoutChangeListener {
        void onStartDragging();
        void dragValue(int y);
        void onStopDragging();
        void onDismiss();
    }

    public SlidingLayoutJWPlayer(Context context) {
        super(context);
        createDragHelper();
    }

    public SlidingLayoutJWPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        createDragHelper();
    }


    @Override
    public void computeScroll() {
        // continueSettling advances the settle animation one step, and posting another frame keeps
        // it running until the helper reports that it is finished.
        if (mDragHelper != null && mDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    public void setChildId(int childId) {
        this.childId = childId;
    }

    private void createDragHelper() {
        mVerticalRange = AppUtils.getScreenHeight(getContext());

        Log.i(TAG, "Drag Helper Initialized");

        mDragHelper = ViewDragHelper.create(this, 1.0f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View view, int i) {
                // Only the child whose id matches childId can be dragged; until setChildId is
                // called, that means a child with id 0.
                return view.getId() == childId;
            }

            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {
                Log.i(TAG, "clampViewPositionVertical top: " + top + " dy: " + dy);
                Log.i(TAG, "clampViewPositionVertical returned " + Math.min(Math.max(top, 0), AppUtils.getScreenHeight(getContext())));
                // Keeps the top between 0 and mVerticalRange; with a range of 2000, a proposed top
                // of -30 becomes 0 and 2150 becomes 2000.
                return Math.min(Math.max(top, 0), mVerticalRange);
            }

            @Override
            public int getViewVerticalDragRange(View view) {
                return AppUtils.getScreenHeight(getContext());
            }

            @Override
            public void onViewDragStateChanged(int i) {
                if (i == ViewDragHelper.STATE_DRAGGING)
                    Log.i(TAG, "Dragging");
                if (i == ViewDragHelper.STATE_SETTLING)
                    Log.i(TAG, "Settling");
                if (i == ViewDragHelper.STATE_IDLE)
                    Log.i(TAG, "Idle");


                // Repeated reports of the same state are ignored, so the start and stop callbacks
                // fire once per transition.
                if (i == mDraggingState) return;

                if ((mDraggingState == ViewDragHelper.STATE_DRAGGING
                        || mDraggingState == ViewDragHelper.STATE_SETTLING)
                        && i == ViewDragHelper.STATE_IDLE) {

                    // A drag that comes to rest back at the top counts as stopped, and one that
                    // rests at the full range marks the view open.
                    if (mDraggingBorder == 0) {

                        if (layoutChangeListener != null)
                            layoutChangeListener.onStopDragging();

                        onStopDragging();

                    } else if (mDraggingBorder == mVerticalRange) {
                        mIsOpen = true;
                    }
                }

                if (i == ViewDragHelper.STATE_DRAGGING) {

                    if (layoutChangeListener != null)
                        layoutChangeListener.onStartDragging();

                    onStartDragging();
                }

                mDraggingState = i;
            }

            @Override
            public void onViewPositionChanged(View view, int left, int top, int dx, int dy) {
                mDraggingBorder = top;

                if (layoutChangeListener != null) {

                    // Throttles reports to at most one per 30 ms; the value passed is the absolute
                    // top offset, not a delta.
                    if (dragThreshold == 0 || System.currentTimeMillis() > (dragThreshold + 30)) {
                        dragThreshold = System.currentTimeMillis();

                        Log.e("dragPlayer", "time diff " + dragThreshold + " top " + top + " dy " + dy);
                        layoutChangeListener.dragValue(top);
                    }
                }
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                Log.i(TAG, "X Velocity: " + xvel);
                Log.i(TAG, "Y Velocity: " + yvel);

                final float topBound = mVerticalRange;
                boolean toOpen = false;

                // A release exactly at either bound needs no settling and only updates the open
                // flag.
                if(mDraggingBorder == 0)
                {
                    mIsOpen = false;
                    return;
                }

                if (mDraggingBorder == topBound) {
                    mIsOpen = true;
                    return;
                }

                // A velocity beyond 400 px/s in either direction decides the outcome, and
                // otherwise the position relative to halfway does. With a range of 2000, a top of
                // 1200 at 100 px/s opens and a top of 1200 at -500 px/s closes, while a top of
                // exactly 1000 leaves toOpen false.
                if (yvel > AUTO_OPEN_SPEED_LIMIT) {
                    // speed has priority over position
                    toOpen = true;

                } else if (yvel < -AUTO_OPEN_SPEED_LIMIT) {
                    toOpen = false;
                } else if (mDraggingBorder > topBound / 2.0f) {
                    toOpen = true;
                } else if (mDraggingBorder < topBound / 2.0f) {
                    toOpen = false;
                }

                int settleDestY = toOpen ? mVerticalRange : 0;

                if (toOpen && layoutChangeListener != null) {
                    // The dismiss callback is posted 100 ms later on the calling thread's looper,
                    // so the settle below starts before it runs.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            layoutChangeListener.onDismiss();
                        }
                    },100);
                }

                // settleCapturedViewAt returns true while movement remains, and the invalidation
                // brings computeScroll in to keep animating.
                if (mDragHelper.settleCapturedViewAt(0, settleDestY)) {
                    ViewCompat.postInvalidateOnAnimation(SlidingLayoutJWPlayer.this);
                }
            }
        });
    }

    public boolean isMoving()
    {
        return mDraggingState == ViewDragHelper.STATE_DRAGGING
                || mDraggingState == ViewDragHelper.STATE_SETTLING;
    }

    public boolean isOpen()
    {
        return mIsOpen;
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The drag helper gets the first claim on the gesture; once it intercepts, the rest of the
        // gesture goes to onTouchEvent.
        if (mDragHelper != null && mDragHelper.shouldInterceptTouchEvent(ev)) {
            return true;
        }

        if (getPlayer() != null && getPlayer().getFullscreen()) {
            // Get the action from the MotionEvent object
            final int action = ev.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN: {
                    mPrevY = ev.getY();

                    Log.e("trackY", "down " + mPrevY);
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    // On release, a last tracked Y beyond half the screen height dismisses, and
                    // otherwise the drag just stops. On a 2000 px screen, tracking that ended at
                    // 1100 dismisses and tracking that ended at 350 stops.
                    float y = AppUtils.getScreenHeight(getContext()) / 2;
                    if (layoutChangeListener != null && mPrevY > y) {
                        layoutChangeListener.onDismiss();
                    } else if (layoutChangeListener != null) {
                        layoutChangeListener.onStopDragging();
                    }
                    mPrevY = 0;
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    final float y = ev.getY();
                    Log.e("trackY", "move " + y);
                    // Only downward moves advance mPrevY, so each report is the step since the
                    // lowest point so far. A press at 300 then a move to 350 sends 50, a move back
                    // to 340 sends nothing, and a move to 380 sends 30.
                    if (y > mPrevY) {

                        float yDiff = y - mPrevY;

                        Log.e("yDiff", "move " + yDiff);
                        int yDiffValue = ((int) yDiff);
                        if ( yDiffValue > 0 && layoutChangeListener != null)
                            layoutChangeListener.dragValue(yDiffValue);
                        mPrevY = y;
                    }

                    break;
                }
            }

            return super.onInterceptTouchEvent(ev);
        }
        return super.onInterceptTouchEvent(ev);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Log.i(TAG, "onTouchEvent called");
        if (mDragHelper != null) {
            // Feeding every event to the helper lets a captured child follow the finger, and
            // returning true keeps the rest of the gesture coming here.
            mDragHelper.processTouchEvent(event);
        }

        return true;
    }

    public void setLayoutChangeListener(LayoutChangeListener layoutChangeListener) {
        this.layoutChangeListener = layoutChangeListener;
    }

    private void onStartDragging() {
    }

    private void onStopDragging() {
    }


}
