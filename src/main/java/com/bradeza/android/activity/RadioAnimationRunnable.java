/*
 * Makes sure the header radio image shows a running frame animation. If the image already holds an
 * AnimationDrawable, it returns without changes. Otherwise it loads
 * R.drawable.radio_animation_latest, makes the image visible, stores the drawable in
 * baseActivity.radioAnimation and starts it. It touches views, so it must run on the UI thread.
 */
package com.bradeza.android.activity;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import com.fennelin.bradeza.R;
import com.bradeza.android.service.RadioStreamingService;

class RadioAnimationRunnable implements Runnable {

    final BaseActivity baseActivity;
    final RadioStreamingService.State state;
    RadioAnimationRunnable(BaseActivity baseActivity, RadioStreamingService.State state) {
        this.baseActivity = baseActivity;
        this.state = state;
    }

    @Override
    public void run() {

        // A null drawable skips the check and falls through to the setup below.
        Drawable radioImageDrawable = baseActivity.headerRadioImage.getDrawable();
        if(radioImageDrawable != null) {
            // check if this is animation drawable
            boolean isAnimationDrawable = (radioImageDrawable instanceof AnimationDrawable);
            if(isAnimationDrawable) {

                if(!isAnimationDrawable) {
                    baseActivity.updateRadioDisplayStatus(state);
                }
                // animation is already running
                return;
            }

        }



        // set a fresh animation drawable and start it
        baseActivity.headerRadioImage.setImageResource(R.drawable.radio_animation_latest);

        baseActivity.headerRadioImage.setVisibility(View.VISIBLE);
        // The cast requires radio_animation_latest to inflate to an AnimationDrawable; any other
        // resource type throws ClassCastException here.
        baseActivity.radioAnimation = (AnimationDrawable) baseActivity.headerRadioImage.getDrawable();
        // The drawable is made visible before start so that its frames advance.
        baseActivity.radioAnimation.setVisible(true, false);
        baseActivity.radioAnimation.start();
        Log.e("radioMenuItem", "radioImageDrawable animation " + baseActivity.radioAnimation.isVisible());

    }
}
