package com.bradeza.android.casting.view;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;

import androidx.mediarouter.app.MediaRouteButton;
import androidx.mediarouter.media.MediaRouter;

public class CustomMediaRouteButton extends MediaRouteButton {
    private MediaRouter mediaRouter;

    public CustomMediaRouteButton(Context context) {
        super(context);
        init(context);
    }

    public CustomMediaRouteButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomMediaRouteButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Every constructor calls this, so mediaRouter is set before any click reaches performClick.
     */
    private void init(Context context) {
        mediaRouter = MediaRouter.getInstance(context);
    }

    @Override
    public boolean showDialog() {
        return super.showDialog();
    }

    @Override
    public void setAlwaysVisible(boolean alwaysVisible) {
        super.setAlwaysVisible(alwaysVisible);
    }

    @Override
    public boolean performClick() {
        // With no routes beyond the device's own, a dialog replaces the route chooser and the click
        // is consumed. Otherwise the normal chooser opens.
        if (!mediaRouter.isRouteAvailable(getRouteSelector(),
                MediaRouter.AVAILABILITY_FLAG_IGNORE_DEFAULT_ROUTE)) {
            // Show a message dialog indicating no devices are available
            new AlertDialog.Builder(getContext())
                    .setTitle("No Devices Available")
                    .setMessage("There are no cast devices available at the moment.")
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
            return true; // Consume the click event to prevent further action
        }
        return super.performClick();
    }

}
