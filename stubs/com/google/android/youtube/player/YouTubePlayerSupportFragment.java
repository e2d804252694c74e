// Stand-in for the YouTube Android Player API (not served by any registry): the fragment a player is shown in. initialize()
// answers on the main thread: with no developer key it fails, otherwise it hands out a new player
// (FragmentPlayer) for this fragment, releasing the one before.
package com.google.android.youtube.player;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

public class YouTubePlayerSupportFragment extends Fragment implements YouTubePlayer.Provider {

    private FragmentPlayer player;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout view = new FrameLayout(inflater.getContext());
        view.setBackgroundColor(Color.BLACK);
        return view;
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (developerKey == null || developerKey.isEmpty()) {
                listener.onInitializationFailure(this, YouTubeInitializationResult.DEVELOPER_KEY_MISSING);
                return;
            }
            if (player != null) {
                player.releaseIfNeeded();
            }
            player = new FragmentPlayer(this);
            listener.onInitializationSuccess(this, player, false);
        });
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (player != null) {
            player.onOrientationChanged(newConfig.orientation);
        }
    }

    @Override
    public void onDestroy() {
        if (player != null) {
            player.releaseIfNeeded();
            player = null;
        }
        super.onDestroy();
    }
}
