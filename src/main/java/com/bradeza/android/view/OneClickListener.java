/*
 * Click listener that drops clicks arriving within MIN_CLICK_INTERVAL milliseconds of the last
 * accepted one. It runs onOneClick for each accepted click after delay milliseconds, through a
 * Handler on the calling thread's looper.
 */
package com.bradeza.android.view;

import android.os.Handler;
import android.os.SystemClock;
import android.view.View;

public abstract class OneClickListener implements View.OnClickListener
{
    private final int MIN_CLICK_INTERVAL;
    private long lastClickTime = 0;
    private int delay = 300;

    public OneClickListener()
    {
        MIN_CLICK_INTERVAL = 1000;
    }

    public OneClickListener(final int minClickInterval)
    {
        MIN_CLICK_INTERVAL = minClickInterval;
    }

    public OneClickListener(final int minClickInterval, final int delay)
    {
        MIN_CLICK_INTERVAL = minClickInterval;
        this.delay = delay;
    }

    @Override
    public void onClick(final View view)
    {
        long currentClickTime = SystemClock.elapsedRealtime();
        long elapsedTime = currentClickTime - lastClickTime;
        // Uses <=, so with the default 1000 ms, clicks at 5000 and 5800 ms keep only the first; a
        // click exactly 1000 ms later is also dropped.
        if (elapsedTime <= MIN_CLICK_INTERVAL)
            return;
        lastClickTime = currentClickTime;
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                onOneClick(view);
            }
        }, delay);
    }

    public abstract void onOneClick(View v);
}
