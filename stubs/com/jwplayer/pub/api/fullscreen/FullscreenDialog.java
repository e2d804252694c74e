// Stand-in for the JW Player SDK (not served by any registry): the window a player is shown in while fullscreen.
package com.jwplayer.pub.api.fullscreen;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

public class FullscreenDialog extends Dialog {

    public FullscreenDialog(Activity activity, Context context, int themeResId) {
        super(context, themeResId);
        setOwnerActivity(activity);
    }
}
