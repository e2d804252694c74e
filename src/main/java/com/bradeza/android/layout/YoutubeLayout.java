/*
 * A LinearLayout that lets the user drag a header view vertically between a full-size top position
 * and a shrunken position near the bottom, and swipe the shrunken header sideways to dismiss it.
 * Touch events pass through onInterceptTouchEvent and onTouchEvent into a ViewDragHelper. Its
 * callback clamps movement, records the header position in mLeft and mTop, scales and fades the
 * header and description views, and picks where the header settles on release. onLayout then
 * places both views at mLeft and mTop. A direction field locks each gesture to one axis; it is
 * cleared when the helper goes idle and chosen again on the next move, and a LayoutChangeListener
 * hears about maximize, minimize and dismiss.
 */
package com.bradeza.android.layout;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.view.MotionEventCompat;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import com.fennelin.bradeza.R;

public class YoutubeLayout extends LinearLayout {

    private static final String TAG = "YoutubeLayout";
    private View mHeaderView;
    private View mDescView;
    private View mSubDescView;
    /**
     * Pixels kept free below the minimized header; subtracted both in the drag range and in the
     * lower clamp bound.
     */
    private int marginBottom = 200;

    /**
     * Set when a horizontal release dismisses the header; while true, idle drag states neither
     * clear direction nor fire listener callbacks.
     */
    private boolean isDismissed;
    /**
     * Holds one listener; every call site checks it for null, so passing null just silences the
     * callbacks.
     */
    public void setOnLayoutChangeListener(LayoutChangeListener mLayoutChangeListener) {
        this.mLayoutChangeListener = mLayoutChangeListener;
    }

    private LayoutChangeListener mLayoutChangeListener;
    /**
     * A null direction means the current gesture has not yet been locked to an axis.
     */
    enum MovementDirection {  VERTICAL, HORIZONTAL }
    /**
     * Called when draggable layout is maximized, minimized or dismissed
     */
    public abstract static class LayoutChangeListener {
        public abstract void onDismiss();

        public abstract void onMaximized();

        public abstract void onMinimized();

        public abstract void onStartMaximize();
    }

    /**
     * Where the current touch went down, in this layout's coordinates; later moves and the final
     * up measure distance from here.
     */
    private float mInitialMotionX;
    private float mInitialMotionY;
    /**
     * Header position last reported by the drag helper; onLayout places the header here so a
     * layout pass does not snap it back.
     */
    private int mLeft;
    private int mTop;


    private MovementDirection direction = MovementDirection.VERTICAL;

    /**
     * Flipped when a slide toward a state begins, not when it ends; onViewDragStateChanged reads
     * it at idle to choose which callback to fire.
     */
    private boolean isMinimized;

    /**
     * The fraction of the way the view is displaced vertically.
     * 1 == fully closed (at the bottom of the drag range)
     * 0 == fully open (at the top of the drag range)
     */
    private float mVerticalDragOffset;
    /**
     * How far, in pixels, the header can be dragged down from the top
     */
    private int mVerticalDragRange;
    private final ViewDragHelper mDragHelper;

    private Context context;

    public YoutubeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Only this constructor builds the drag helper; the other two chain to it. A sensitivity
        // of 1 keeps the helper's normal touch slop.
        mDragHelper = ViewDragHelper.create(this, 1.f, new DragHelperCallback());
        this.context = context;
    }

    public YoutubeLayout(Context context) {
        this(context, null);
        this.context = context;
    }

    public YoutubeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    @Override
    protected void onFinishInflate() {
        // Every other method dereferences these three views without null checks, so the inflated
        // content must contain all three ids.
        mHeaderView = findViewById(R.id.jwplayer_view_container);
        mDescView = findViewById(R.id.viewDesc);
        mSubDescView = findViewById(R.id.sub_header);
        super.onFinishInflate();
    }

    public void maximize() {
        // onStartMaximize fires before the animation; onMaximized follows later from
        // onViewDragStateChanged once settling reaches idle.
        if (mLayoutChangeListener != null) {
            mLayoutChangeListener.onStartMaximize();
        }
        // onViewPositionChanged ignores frames unless direction is VERTICAL, so this lets the
        // animated frames rescale and fade the views.
        direction = MovementDirection.VERTICAL;
        smoothSlideTo(0f);
        setMinimized(false);

    }

    public void minimize() {
        direction = MovementDirection.VERTICAL;
        smoothSlideTo(1f);
        setMinimized(true);

    }


    /**
     * Smoothly animates the header to the given fraction of the vertical drag range.
     *
     * @param slideOffset position to animate to
     */
    boolean smoothSlideTo(float slideOffset) {
        // Example: top padding 0 and range 800 give y 800 for offset 1 and y 0 for offset 0. A
        // false result from the helper means no movement is needed, so no redraw is posted.
        int y = (int) (getPaddingTop() + slideOffset * mVerticalDragRange);

        if (mDragHelper.smoothSlideViewTo(mHeaderView, 0, y)) {
            ViewCompat.postInvalidateOnAnimation(this);
            return true;
        }
        return false;
    }
    @Override
    public void computeScroll() {
        // Advances the settle animation one step per draw; posting another invalidation keeps
        // frames coming until continueSettling reports it is done.
        if (mDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);

        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final int action = MotionEventCompat.getActionMasked(ev);

        // Up or cancel ends the gesture; cancel resets the helper's tracking and returning false
        // leaves the event to the children.
        if ( action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            mDragHelper.cancel();
            return false;
        }

        final float x = ev.getX();
        final float y = ev.getY();
        boolean interceptTap = false;

        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                mInitialMotionX = x;
                mInitialMotionY = y;
                // A down on the header is only claimed once the header has moved below the top, so
                // taps on a fully expanded header reach its own children.
                interceptTap = mDragHelper.isViewUnder(mHeaderView, (int) x, (int) y) && mTop > 0;
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                final float adx = Math.abs(x - mInitialMotionX);
                final float ady = Math.abs(y - mInitialMotionY);
                final int slop = mDragHelper.getTouchSlop();

                interceptTap = mDragHelper.isViewUnder(mHeaderView, (int) x, (int) y) && (Math.abs(ady) > slop || Math.abs(adx) > slop);

                // While minimized, a move beyond slop that is wider than it is tall locks
                // horizontal; anything else, even a move still inside slop, locks vertical.
                // Example: slop 8, adx 20, ady 5 gives HORIZONTAL. When expanded only vertical is
                // allowed.
                if (direction == null && isMinimized) {
                    if(adx > slop && adx > ady)
                        direction = MovementDirection.HORIZONTAL;
                    else
                        direction = MovementDirection.VERTICAL;
                }
                else if (direction == null && !isMinimized) {
                    direction = MovementDirection.VERTICAL;
                }

                break;
            }
        }
        // The helper's own decision is combined in so a drag it has started capturing is
        // intercepted even when the tap rules above say no.
        final boolean intercept = mDragHelper.shouldInterceptTouchEvent(ev) || interceptTap;
        Log.d(TAG, "intercept: " + intercept);

        return intercept;
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        // The helper sees every event first, so capture and dragging happen before direction is
        // examined below.
        mDragHelper.processTouchEvent(ev);

        final int action = ev.getAction();

        final float x = ev.getX();
        final float y = ev.getY();
        final boolean isHeaderUnder = mDragHelper.isViewUnder(mHeaderView, (int) x, (int) y);

        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:{
                mInitialMotionX = x;
                mInitialMotionY = y;

                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // Here the lock waits for three times the slop on either axis, e.g. 24 px for a
                // slop of 8; until then a minimized header stays pinned by the clamp methods.
                final int slop = mDragHelper.getTouchSlop() * 3;
                final float adx = Math.abs(x - mInitialMotionX);
                final float ady = Math.abs(y - mInitialMotionY);

                if (direction == null && isMinimized) {
                    if(adx > slop|| ady > slop){
                        if(adx > ady)
                            direction = MovementDirection.HORIZONTAL;
                        else
                            direction = MovementDirection.VERTICAL;
                    }
                }
                else if(direction == null && !isMinimized){
                    direction = MovementDirection.VERTICAL;
                }

                break;
            }
            case MotionEvent.ACTION_CANCEL:
                break;

            case MotionEvent.ACTION_UP: {
                final float dx = x - mInitialMotionX;
                final float dy = y - mInitialMotionY;
                final int slop = mDragHelper.getTouchSlop();
                // A tap on the header toggles between minimized and maximized
                if (dx * dx + dy * dy < slop * slop && isHeaderUnder) {
                    direction = MovementDirection.VERTICAL;
                    // An offset of 0 means fully expanded, so a tap there minimizes; any other
                    // offset, including a partly dragged header, maximizes.
                    if (mVerticalDragOffset == 0) {
                        minimize();
                    }
                    else {
                        maximize();
                    }
                }
                break;
            }

        }
        Log.d(TAG, "Perform Drag: "+(isHeaderUnder && isViewHit(mHeaderView, (int) x, (int) y) || isViewHit(mDescView, (int) x, (int) y)));
        // Consuming the down only when it lands on the header means the rest of a gesture is
        // delivered here only for touches that start on the header.
        return (isHeaderUnder && isViewHit(mHeaderView, (int) x, (int) y));
    }

    /**
     * Converts the point to screen coordinates by adding this layout's screen origin, then tests
     * it against the view's on-screen rectangle, left and top inclusive, right and bottom
     * exclusive. Example: layout at (0,100) and point (10,50) give (10,150).
     */
    private boolean isViewHit(View view, int x, int y) {
        int[] viewLocation = new int[2];
        view.getLocationOnScreen(viewLocation);
        int[] parentLocation = new int[2];
        this.getLocationOnScreen(parentLocation);
        int screenX = parentLocation[0] + x;
        int screenY = parentLocation[1] + y;
        return screenX >= viewLocation[0] && screenX < viewLocation[0] + view.getWidth() &&
                screenY >= viewLocation[1] && screenY < viewLocation[1] + view.getHeight();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        // Recomputed on every pass because the header is resized during drags. Example: height
        // 1600, header 600, margin 200 give a range of 800.
        mVerticalDragRange = getHeight() - mHeaderView.getHeight() - marginBottom;

        Log.d(TAG, "onLayout mLeft: "+mLeft);
        Log.d(TAG, "onLayout mTop: "+mTop);

        // The description view is laid out starting at the header's measured bottom, so both move
        // together as mTop changes.
        mHeaderView.layout(mLeft, mTop, r, mTop +  mHeaderView.getMeasuredHeight());
        mDescView.layout(mLeft, mTop + mHeaderView.getMeasuredHeight(), r, mTop + b );
    }
    private class DragHelperCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Only the header is captured; the description view follows it through onLayout.
            return child == mHeaderView;
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            // A positive range lets the helper treat vertical motion as a drag and scales its
            // settle durations.
            return mVerticalDragRange;
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            // Vertical movement is clamped when locked vertical, or while undecided and expanded;
            // locked horizontal, or undecided while minimized, pins the header at the minimized
            // top. Example: height 1600, header 600, no padding, margin 200 gives bounds 0 to 800,
            // so a requested top of 900 becomes 800.
            if (direction != MovementDirection.HORIZONTAL && (direction != null || !isMinimized)) {
                final int topBound = getPaddingTop();
                final int bottomBound = getHeight() - mHeaderView.getHeight() - mHeaderView.getPaddingBottom() - marginBottom;

                int newTop = Math.min(Math.max(top, topBound), bottomBound);
                Log.d(TAG, "clampViewPositionVertical mTop: " + mTop);

                return newTop;
            }
            else{
                return mVerticalDragRange;
            }

        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // Sideways movement follows the finger only for a minimized header locked horizontal;
            // otherwise the header keeps its last recorded left.
            if(direction == MovementDirection.HORIZONTAL && isMinimized){
                Log.d(TAG, "clampViewPositionHorizontal "+left+","+dx);
                return left;
            }
            else{
                return mLeft;
            }
        }


        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            // The left edge is recorded for every change so onLayout and onViewReleased see
            // horizontal moves; non-vertical changes stop here.
            mLeft = left;
            if (direction != MovementDirection.VERTICAL) {
                return;
            }


            Log.d(TAG, "onViewPositionChanged mLeft: "+left);
            mTop = top;

            // On API 23 and lower, returns the sub-header to full width with height 0.56 of the
            // width and undoes the counter-scale applied when it settled minimized.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                if (mSubDescView.getLayoutParams().width != getWidth()) {
                    mSubDescView.getLayoutParams().width = getWidth();
                    mSubDescView.getLayoutParams().height = Math.round(mSubDescView.getLayoutParams().width * 0.56f);
                    mSubDescView.setScaleX(1);
                    mSubDescView.setScaleY(1);
                    mSubDescView.requestLayout();
                }
            }

            // The header keeps full width with height 0.56 of the width, e.g. 1080 by 605, and
            // shrinks through scaling rather than resizing.
            mHeaderView.getLayoutParams().width = getWidth();
            mHeaderView.getLayoutParams().height = Math.round(mHeaderView.getLayoutParams().width * 0.56f);

            float collapsedRange = mVerticalDragRange;
            float displacementY = (float) top;

            // Example: top 400 in a range of 800 gives offset 0.5, so both views scale to 0.75 and
            // the description alpha is 0.5; at offset 1 they scale to 0.5 and the description is
            // transparent.
            mVerticalDragOffset = displacementY / collapsedRange;

            // The header shrinks toward its bottom-right corner, and the description pivots on its
            // top edge at the same x, so it stays attached below the header.
            mHeaderView.setPivotX(mHeaderView.getWidth());
            mHeaderView.setPivotY(mHeaderView.getHeight());
            mHeaderView.setScaleX(1 - mVerticalDragOffset / 2);
            mHeaderView.setScaleY(1 - mVerticalDragOffset / 2);

            mDescView.setPivotX(mHeaderView.getWidth());
            mDescView.setPivotY(0);
            mDescView.setScaleX(1 - mVerticalDragOffset / 2);
            mDescView.setScaleY(1 - mVerticalDragOffset / 2);

            mDescView.setAlpha(1 - mVerticalDragOffset );

            // The description is hidden when the header settles minimized, so it is shown again as
            // soon as a vertical drag moves the header.
            if (mDescView.getVisibility() != View.VISIBLE) {
                mDescView.setVisibility(View.VISIBLE);
            }

            // A new layout pass lets onLayout place both views at the new mTop.
            requestLayout();

        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            int top = getPaddingTop();
            // With the header width set to the parent width this starts at 0; it only matters for
            // horizontal releases.
            int left = getWidth() - mHeaderView.getLayoutParams().width;
            boolean toDissmis = false;
            // A horizontal swipe keeps the view minimized. Otherwise the view minimizes when flung
            // downward after passing 150 px, or when released without vertical velocity past the
            // halfway point. Any other release maximizes it.
            if (direction == MovementDirection.HORIZONTAL
                    || (yvel > 0 && mTop > 150) || (yvel == 0 && mVerticalDragOffset > 0.5f)) {
                // Same target as smoothSlideTo(1): top padding plus the full drag range.
                top += mVerticalDragRange;
                setMinimized(true);
            } else {
                setMinimized(false);
            }
            // A leftward fling, or a header dragged more than its full width to the left, slides
            // off to the left; a rightward fling with the header already right of 0 slides off to
            // the right. Only horizontal releases act on this.
            if (xvel < 0 || mLeft < -getWidth()) {
                //slide left
                toDissmis = true;
                left = -getWidth();
            } else if (xvel > 0 && mLeft > 0) {
                left = getWidth();
                toDissmis = true;
            }
            // A horizontal release keeps the header on the minimized row, measured without top
            // padding.
            if(direction == MovementDirection.HORIZONTAL)
                top = mVerticalDragRange;
            if(direction != MovementDirection.HORIZONTAL) {
                // Vertical and undecided releases settle at left 0; an undecided release becomes
                // vertical so the settling frames still rescale the views.
                if (direction == null) {
                    direction = MovementDirection.VERTICAL;
                }
                mDragHelper.settleCapturedViewAt(0, top);
            }
            else {
                mDragHelper.settleCapturedViewAt(left, top);
                // onDismiss fires at release, before the slide-out ends; isDismissed then keeps
                // the idle state from reporting minimized or maximized.
                if (toDissmis && mLayoutChangeListener != null) {
                    isDismissed = true;
                    mLayoutChangeListener.onDismiss();

                }
            }
            // Starts the computeScroll frames that drive the settle animation.
            ViewCompat.postInvalidateOnAnimation(YoutubeLayout.this);

        }

        @Override
        public void onViewDragStateChanged(int state) {
            super.onViewDragStateChanged(state);
            // Clearing direction at idle makes the next gesture choose its axis again; the
            // description is hidden once minimized.
            if (state == ViewDragHelper.STATE_IDLE && !isDismissed) {
                direction = null;
                if (isMinimized && mLayoutChangeListener != null) {
                    mLayoutChangeListener.onMinimized();
                    mDescView.setVisibility(View.GONE);
                }
                else if (!isMinimized && mLayoutChangeListener != null) {
                    mLayoutChangeListener.onMaximized();
                }
                // Above API 23, mTop is pinned to the exact range so the minimized layout matches
                // the clamp; on 23 and lower the views are resized instead.
                if(Build.VERSION.SDK_INT  > Build.VERSION_CODES.M) {
                    if (isMinimized) {
                        mTop = mVerticalDragRange;
                        requestLayout();
                    }
                }
                else {
                    if (isMinimized) {
                        // Gives the sub-header the header's scaled width and cancels the header's
                        // scale on it, e.g. width 1080 and offset 1 give 540 by 302 with scale 2.
                        mSubDescView.getLayoutParams().width = Math.round(getWidth() * (1 - mVerticalDragOffset / 2));
                        mSubDescView.getLayoutParams().height = Math.round(mSubDescView.getLayoutParams().width * 0.56f);
                        mSubDescView.setScaleX(1 / mHeaderView.getScaleX());
                        mSubDescView.setScaleY(1 / mHeaderView.getScaleY());
                        mSubDescView.requestLayout();
                        requestLayout();
                    }
                    else {
                        // Fully expanded: sizes, scales and position are reset so the header sits
                        // unscaled at the top-left.
                        mHeaderView.getLayoutParams().width = getWidth();
                        mHeaderView.getLayoutParams().height = Math.round(getWidth() * 0.56f);
                        mHeaderView.setScaleX(1);
                        mHeaderView.setScaleY(1);
                        mDescView.setScaleX(1);
                        mDescView.setScaleY(1);
                        mLeft = 0;
                        mTop = 0;
                        requestLayout();
                    }
                }

            }
        }
    }

    public boolean isMinimized() {
        return isMinimized;
    }

    /**
     * Only stores the flag and moves nothing; maximize and minimize set it as their animation
     * begins.
     */
    public void setMinimized(boolean minimized) {
        isMinimized = minimized;
    }

    /**
     * Stores the value plus 4 px, e.g. 100 becomes 104; it takes effect at the next layout and
     * clamp.
     */
    public void setMarginBottom(int clearenceHeght) {
        marginBottom = clearenceHeght + 4;
    }
}
