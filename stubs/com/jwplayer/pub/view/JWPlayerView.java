// Stand-in for the JW Player SDK (not served by any registry): the view a player draws in. It holds one player,
// made when the app first asks for it, and shows the player's error text when setup fails.
package com.jwplayer.pub.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.jwplayer.pub.api.JWPlayer;

public class JWPlayerView extends FrameLayout {

    private final View display;
    private final FrameLayout errorView;
    private final TextView errorMessage;
    private PlayerOfView player;
    private LifecycleOwner observedOwner;

    public JWPlayerView(Context context) {
        this(context, null);
    }

    public JWPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        display = new View(context);
        display.setOnClickListener(v -> {
            if (player != null) {
                player.onDisplayClick();
            }
        });
        addView(display, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        errorView = new FrameLayout(context);
        errorView.setId(com.longtailvideo.jwplayer.R.id.container_error_view); // the SDK's error view, which the app looks up
        errorView.setVisibility(View.GONE);
        errorMessage = new TextView(context);
        errorMessage.setId(com.longtailvideo.jwplayer.R.id.error_message_txt); // its message, which the app sets
        errorMessage.setTextColor(Color.WHITE);
        errorMessage.setGravity(Gravity.CENTER);
        errorView.addView(errorMessage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(errorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The player of this view, made on first use. */
    public JWPlayer getPlayer() {
        if (player == null) {
            player = new PlayerOfView(this);
        }
        return player;
    }

    /** The player of this view; it is stopped when the owner is destroyed. */
    public JWPlayer getPlayer(LifecycleOwner lifecycleOwner) {
        JWPlayer jwPlayer = getPlayer();
        if (observedOwner != lifecycleOwner) {
            observedOwner = lifecycleOwner;
            lifecycleOwner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
                @Override
                public void onDestroy(@NonNull LifecycleOwner owner) {
                    jwPlayer.stop();
                }
            });
        }
        return jwPlayer;
    }

    public void getPlayerAsync(Context context, LifecycleOwner lifecycleOwner, JWPlayer.PlayerInitializationListener listener) {
        JWPlayer jwPlayer = getPlayer(lifecycleOwner);
        new Handler(Looper.getMainLooper()).post(() -> listener.onPlayerInitialized(jwPlayer));
    }

    void showError(String message) {
        errorMessage.setText(message);
        errorView.setVisibility(message == null ? View.GONE : View.VISIBLE);
    }
}
