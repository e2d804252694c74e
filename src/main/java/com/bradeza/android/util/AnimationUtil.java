/*
 * Moves menu-related views horizontally by the menu width from AppUtils, either animated through a
 * platform ObjectAnimator on the x property or at once with setX. Animated moves can report to a
 * listener of the nineoldandroids Animator API, which is bridged from the platform callbacks.
 * Null-tolerant x accessors and a fade-in helper complete the set.
 */
package com.bradeza.android.util;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.fennelin.bradeza.R;
import com.nineoldandroids.animation.Animator;

public class AnimationUtil
{
    /**
     * Closing targets x equal to minus the menu width and opening targets x 0, so this target is
     * absolute rather than relative to the current x.
     */
    public static void menuAnimation(View view, boolean close, long animationDuration, Animator.AnimatorListener oldListener)
    {
        menuAnimation(view, close, close ? - AppUtils.getMenuViewWidth(view.getContext()) : 0, animationDuration, oldListener);
    }

    public static void menuAnimation(View view, boolean close, float width, long animationDuration, final Animator.AnimatorListener oldListener)
    {
        ObjectAnimator oa = ObjectAnimator.ofFloat(view, "x", width);

        // A zero or negative duration keeps the animator's default duration.
        if (animationDuration > 0)
        {
            oa.setDuration(animationDuration);
        }
        if (oldListener != null)
        {
            // Forwards each platform callback to the old-API listener and passes null as the
            // animator, because the two Animator types are unrelated.
            oa.addListener(new android.animation.Animator.AnimatorListener()
            {
                @Override
                public void onAnimationStart(android.animation.Animator animator)
                {
                    oldListener.onAnimationStart(null);
                }

                @Override
                public void onAnimationEnd(android.animation.Animator animator)
                {
                    oldListener.onAnimationEnd(null);
                }

                @Override
                public void onAnimationCancel(android.animation.Animator animator)
                {
                    oldListener.onAnimationCancel(null);
                }

                @Override
                public void onAnimationRepeat(android.animation.Animator animator)
                {
                    oldListener.onAnimationRepeat(null);
                }
            });
        }
        oa.start();
    }

    /**
     * Moves relative to the current x, so repeated calls add up: with width 300 and x 0, close
     * gives -300 and a second close gives -600.
     */
    public static void menuAction(final View view, boolean close)
    {
        float padding = AppUtils.getMenuViewWidth(view.getContext());
        if (close)
        {
            padding *= -1;
        }
        view.setX(view.getX() + padding);
    }

    /**
     * A null view reads as x 0, and setViewX ignores a null view.
     */
    public static float getViewX(View view)
    {
        if (view != null)
        {
            return view.getX();
        }
        return 0;
    }

    public static void setViewX(View view, float x)
    {
        if (view != null)
        {
            view.setX(x);
        }
    }

    public static void fadeIn(Context context, View view)
    {
        view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_in));
    }
}
