/*
 * Extends the player view to watch touches passing through its intercept step and pass downward
 * drag distances to a registered LayoutChangeListener. A press records its starting Y, each later
 * move below that point reports the distance from it, and a release clears the stored point.
 * Whether to intercept is still left to the parent class, while onTouchEvent claims every event
 * that reaches this view.
 */
package com.bradeza.android.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.customview.widget.ViewDragHelper;

import com.jwplayer.pub.view.JWPlayerView;

/**
 * A player view that reports downward drags of the touch to a listener.
 */
public class FrameLayoutJWPlayer extends JWPlayerView {

    private static final String TAG = FrameLayoutJWPlayer.class.getName();

    /**
     * Velocity threshold for auto open action
     */
    private static final int AUTO_OPEN_SPEED_LIMIT = 400;


    private int mVerticalRange;
    private int mDraggingBorder;
    private boolean mIsOpen;
    private int mDraggingState = ViewDragHelper.STATE_IDLE;

    private float mPrevY;

    private int childId;


    private LayoutChangeListener layoutChangeListener;

    public interface LayoutChangeListener {
        void onStartDragging();
        void dragValue(int y);
        void onStopDragging();
        void onDismiss();
    }

    public FrameLayoutJWPlayer(Context context) {
        super(context);
    }

    public FrameLayoutJWPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChildId(int childId) {
        this.childId = childId;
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
    long dragThreshold = 0;
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        Log.i(TAG, "onInterceptTouchEvent called "+ev.getAction());
        Log.e("trackY", "onTouchEvent");
        // Get the action from the MotionEvent object

        final int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                // The press position stays fixed for the whole gesture, so every move reports its
                // distance from here rather than from the previous move.
                mPrevY = ev.getY();

                Log.e("trackY", "down " + mPrevY);
                break;
            }
            case MotionEvent.ACTION_UP: {
                mPrevY = 0;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                final float y = ev.getY();
                // Moves at or above the press point are ignored, as are all moves when no listener
                // is set. Example: a press at 100 then a move to 160 sends 60, and a further move
                // to 180 sends 80.
                if( y > mPrevY && layoutChangeListener != null)
                {
                    float yDiff = y - mPrevY;
                    Log.e("yCoordinate", "move " + yDiff);
                    layoutChangeListener.dragValue((int)yDiff);
                }
                break;
            }
        }


        // This method only observes events; whether the gesture is taken from the children is
        // still decided by the parent class.
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Log.i(TAG, "onTouchEvent called");
        // Returning true keeps this view as the target for the rest of any gesture that reaches
        // it.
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
