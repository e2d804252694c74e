/*
 * Relays a SlidingFrameLayout animation end to an old-API animator listener. It then marks the
 * frame as in its original position after opening and not after closing.
 */
package com.bradeza.android.util;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.bradeza.android.animation.SlidingFrameLayout;

class ViewAnimationEndListener extends SlidingFrameLayout.OnAnimationEndListener
{
    final Animator.AnimatorListener oldListener;
    final View view;
    final boolean close;

    ViewAnimationEndListener(Animator.AnimatorListener oldListener, View view, boolean close)
    {
        this.oldListener = oldListener;
        this.view = view;
        this.close = close;
    }

    @Override
    public void onAnimationEnd()
    {
        // Needs a non-null listener and a view that is a SlidingFrameLayout; otherwise the call or
        // the cast throws.
        oldListener.onAnimationEnd(null);

        SlidingFrameLayout slidingFrame = (SlidingFrameLayout) view;
        slidingFrame.setInOriginalPosition(!close);
    }
}
