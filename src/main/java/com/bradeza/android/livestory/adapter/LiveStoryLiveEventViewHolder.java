/*
 * Caches the views of the live stream element of the live blog. It holds the preview image with
 * its title and loading progress, the live indicator, and the playback controls: a slider and a
 * play or pause button. It also holds the casting views, which are a cast route button plus a
 * layout, title and image for what is currently casting. All of them are looked up once from the
 * inflated row.
 */
package com.bradeza.android.livestory.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.mediarouter.app.MediaRouteButton;

import com.google.android.material.slider.Slider;
import com.fennelin.bradeza.R;

/**
 * Recycler View - View Holder for the element - Live Stream of the Live Blog
 */
class LiveStoryLiveEventViewHolder extends LiveStoryElementViewHolder {
    TextView liveEventTitle, castedTitleText;
    ImageView liveEventImageView, currentPlayingCastImage;
    RelativeLayout container, currentPlayingLayout;
    ProgressBar progressBar;
    LinearLayout liveIndicatorLayout;
    View gradientView;
    Slider slider;
    ImageButton playPauseBtn;
    MediaRouteButton mediaRouteOverPlayerButton;

    public LiveStoryLiveEventViewHolder(View itemView) {
        super(itemView);
        liveEventImageView = (ImageView) itemView.findViewById(R.id.image_view);
        // The title and container ids come from the jwplayer library's R class, not the app's, so
        // the layout must use those ids.
        liveEventTitle = (TextView) itemView.findViewById(com.longtailvideo.jwplayer.R.id.title_view);
        container = (RelativeLayout) itemView.findViewById(com.longtailvideo.jwplayer.R.id.container);
        progressBar = (ProgressBar) itemView.findViewById(R.id.loading_progress);
        liveIndicatorLayout = (LinearLayout) itemView.findViewById(R.id.media_type_icon_container_);
        currentPlayingLayout = (RelativeLayout) itemView.findViewById(R.id.curr_playing_layout);
        // Material Slider, as imported; its value range and listeners are not set here.
        slider = (Slider) itemView.findViewById(R.id.slider);
        playPauseBtn = (ImageButton) itemView.findViewById(R.id.play_pause_btn);
        castedTitleText = (TextView) itemView.findViewById(R.id.casting_message_title);
        gradientView = itemView.findViewById(R.id.gradient_view);
        // An androidx MediaRouteButton, which opens the media route chooser used to start casting
        // from over the player.
        mediaRouteOverPlayerButton = (MediaRouteButton) itemView.findViewById(R.id.media_route_button_1);
        currentPlayingCastImage = (ImageView) itemView.findViewById(R.id.current_playing_img);
    }
}
