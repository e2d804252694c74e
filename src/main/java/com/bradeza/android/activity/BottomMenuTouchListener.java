/*
 * Drags the bottom menu with the finger from raw touch events on a view. ACTION_DOWN anchors the
 * start; each ACTION_MOVE works out the direction and an offset from the anchor and passes its
 * negation to baseActivity.scrollBottomMenu. ACTION_UP snaps to 400 or 0, depending on the last
 * direction. The anchor, last y and direction persist between events, so a gesture has to begin
 * with ACTION_DOWN.
 */
package com.bradeza.android.activity;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

class BottomMenuTouchListener implements View.OnTouchListener {

    final BaseActivity baseActivity;
    private float mInitialMotionY;
    private float latestY;
    /**
     * Holds "UP", "DOWN" or null before the first move; it is compared with the literals by
     * reference.
     */
    private String latestScrollDirection;

    BottomMenuTouchListener(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {

        final int action = event.getAction();

        final float y = event.getY();


        // Masking drops the pointer-index bits, so multi-touch variants of these actions reach the
        // same cases.
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                mInitialMotionY = y;
                latestY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                float scrollY = 0;
                // A move that has not left the anchor is ignored.
                if (y == mInitialMotionY) {
                    break;
                }
                Log.d(BaseActivity.TAG, "Y: " + y);
                // If y has grown since the last event, the finger is moving down.
                if (y - latestY > 0) {

                    if (latestScrollDirection != "DOWN") {
                        // Moving the anchor by the menu's current translation lets the offset
                        // continue from where the menu sits. For example, with translation 200 and
                        // y 500 the anchor becomes 700; at y 510, scrollY is -190 and 190 is
                        // passed.
                        mInitialMotionY = y + baseActivity.bottomMenuViewContainer.getTranslationY();
                        Log.d(BaseActivity.TAG, "bottomMenuViewContainer.getTranslationY(); " + baseActivity.bottomMenuViewContainer.getTranslationY());
                    }

                    latestScrollDirection = "DOWN";
                } else {
                    if (latestScrollDirection != "UP") {
                        // On a switch to upward movement the anchor restarts at the current finger
                        // position.
                        mInitialMotionY = y ;
                    }
                    latestScrollDirection = "UP";
                }
                scrollY = y - mInitialMotionY;
                latestY = y;



                // only move the menu while it is still inside its scroll range
                if (!((latestScrollDirection == "UP" && baseActivity.bottomMenuViewContainer.getTranslationY() > -scrollY)
                        || (latestScrollDirection == "DOWN" && baseActivity.bottomMenuViewContainer.getTranslationY() < -scrollY))) {
                    // The menu moves only when the new value is at least the current translation
                    // going up, or at most it going down, so the menu moves only one way per
                    // direction.
                    int dxCurrent = (int) -scrollY;
                    baseActivity.scrollBottomMenu(dxCurrent, false);
                }

                Log.d(BaseActivity.TAG, latestScrollDirection);
                Log.d(BaseActivity.TAG, "Scrolly: " + scrollY);


                break;
            case MotionEvent.ACTION_UP:
                // On release the menu animates to 400 after an upward drag and to 0 after a
                // downward one; a tap with no move leaves it unchanged.
                if (latestScrollDirection == "UP") {
                    baseActivity.scrollBottomMenu(400, true);
                } else if (latestScrollDirection == "DOWN") {
                    baseActivity.scrollBottomMenu(0, true);
                }
                break;
        }


        // Returning false leaves the event unconsumed, so the view still handles it normally.
        return false;
    }

}
