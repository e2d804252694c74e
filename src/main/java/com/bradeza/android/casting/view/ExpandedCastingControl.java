/*
 * Shows and drives a full-height bottom sheet of controls for media playing on a Cast device.
 * showCastingControlsBottomSheet inflates the layout and wires the seek slider, play/pause and
 * close buttons to the remote media client. It fills in the title, artwork and queue list, shows
 * the sheet, then hands its views to HomePageActivity. The sheet lives in a static field that the
 * hide and disable-view methods act on, so they affect only the sheet from the latest show call
 * and do nothing before one.
 */
package com.bradeza.android.casting.view;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaSeekOptions;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.slider.Slider;
import com.fennelin.bradeza.R;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.adapter.QueueAdapter;
import com.bradeza.android.casting.CastUtils;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.ImageUtils;
import com.bradeza.android.view.OneClickListener;

public class ExpandedCastingControl {

    /**
     * Replaced on each show call and never cleared on dismiss, so the other methods may reach a
     * dismissed dialog.
     */
    public static BottomSheetDialog bottomSheetDialog;

    public static void showCastingControlsBottomSheet(Activity activity) {
        try {
            bottomSheetDialog = new BottomSheetDialog(activity, R.style.BottomSheetDialogTheme);

            View view = LayoutInflater.from(activity).inflate(R.layout.expanded_cast_controller, null);

            TextView title = view.findViewById(R.id.casting_message_title);
            ImageButton play_pause_btn = view.findViewById(R.id.play_pause_btn);
            RelativeLayout curr_playing_layout = view.findViewById(R.id.curr_playing_layout);
            MediaRouteButton mRouteMediaButton = view.findViewById(R.id.media_route_button);
            Button downButton = view.findViewById(R.id.down_button);
            CastButtonFactory.setUpMediaRouteButton(activity, mRouteMediaButton);
            RelativeLayout disableView = view.findViewById(R.id.disable_view_expanded);
            title.setText(activity.getString(R.string.playing_on_casted_device) + " " + CastUtils.getCurrentCastingDeviceName(activity));
            Slider slider = view.findViewById(R.id.slider);
            // The slider works in percent of the stream, from 0 to 100.
            slider.setValueTo(100);
            slider.addOnChangeListener(new Slider.OnChangeListener() {
                @Override
                public void onValueChange(@NonNull Slider slider, float value, boolean fromUser) {
                    try {
                        // Changes made from code arrive with fromUser false and are skipped, so
                        // moving the slider to reflect playback does not send a seek back.
                        if (fromUser && CastUtils.getRemoteMediaClient(activity) != null) {
                            MediaStatus mStatus = CastUtils.getRemoteMediaClient(activity).getMediaStatus();
                            if (mStatus != null) {
                                MediaInfo mMediaInfo = mStatus.getMediaInfo();
                                // Converts the percent to a stream position; for a 200000 ms
                                // stream, dragging to 25 seeks to 25 * 200000 / 100 = 50000 ms.
                                long currentPosition = (long) ((value * mMediaInfo.getStreamDuration()) / 100);
                                CastUtils.getRemoteMediaClient(activity).seek(new MediaSeekOptions.Builder().setPosition(currentPosition).build());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            play_pause_btn.setOnClickListener(new OneClickListener() {
                @Override
                public void onOneClick(View v) {
                    try {
                        // Only the paused state resumes; any other state, such as playing or
                        // buffering, sends pause. The button icon is not changed here.
                        if (CastUtils.getRemoteMediaClient(activity).getMediaStatus().getPlayerState() == MediaStatus.PLAYER_STATE_PAUSED) {
                            CastUtils.getRemoteMediaClient(activity).play();
                        } else {
                            CastUtils.getRemoteMediaClient(activity).pause();
                        }
                    } catch (Exception e) {

                    }
                }
            });

            downButton.setOnClickListener(new OneClickListener() {
                @Override
                public void onOneClick(View v) {
                    if (bottomSheetDialog != null) {
                        bottomSheetDialog.dismiss();
                    }
                }
            });
            // Sizes the artwork area to 16:9 from the screen width: 0.5625 = 9 / 16, so a 1080 px
            // wide screen gives a 607 px tall area.
            curr_playing_layout.getLayoutParams().height = (int) (AppUtils.getScreenWidth(activity) * 0.5625f);
            TextView currText = view.findViewById(R.id.current_item_text);
            currText.setText(CastUtils.getCurrentPlayingVideoTitle(activity));

            ImageView curr_playing_img = view.findViewById(R.id.current_playing_img);
            // Artwork loads only when the current item has metadata holding at least one image,
            // and the first image is used; otherwise the view keeps its layout default.
            if (CastUtils.getRemoteMediaClient(activity) != null && CastUtils.getRemoteMediaClient(activity).getCurrentItem() != null &&
                    CastUtils.getRemoteMediaClient(activity).getCurrentItem().getMedia().getMetadata() != null && !CastUtils.getRemoteMediaClient(activity).getCurrentItem().getMedia().getMetadata().getImages().isEmpty()) {
                String expandedImageUrl = CastUtils.getRemoteMediaClient(activity).getCurrentItem().getMedia().getMetadata().getImages().get(0).getUrl().toString();
                Log.e("expandedImageUrl", "url " + expandedImageUrl);
                ImageUtils.loadImage(expandedImageUrl, curr_playing_img);
            }
            RecyclerView recyclerView = view.findViewById(R.id.queue_items_list);
            recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
            recyclerView.setItemAnimator(null);
            // The client is not null-checked here; with no client the call throws, the catch below
            // handles it, and the sheet is not shown.
            recyclerView.setAdapter(new QueueAdapter(CastUtils.getRemoteMediaClient(activity).getMediaQueue(), disableView, activity));
            // A peek height equal to the screen height makes the sheet open at full height rather
            // than partly collapsed.
            bottomSheetDialog.getBehavior().setPeekHeight(AppUtils.getScreenHeight(activity));
            bottomSheetDialog.setContentView(view);
            bottomSheetDialog.show();
            // Only HomePageActivity receives the slider, title, play/pause button, image and queue
            // list through its update methods. From any other activity these views keep the values
            // set here.
            if (activity instanceof HomePageActivity) {
                (((HomePageActivity) activity)).updateExpandedPlayerSeeker(slider);
                (((HomePageActivity) activity)).updateExpandedTitleText(currText);
                (((HomePageActivity) activity)).updateExpandedPlayPauseButton(play_pause_btn);
                (((HomePageActivity) activity)).updateExpandedImageView(curr_playing_img);
                (((HomePageActivity) activity)).updateQueueRecyclerView(recyclerView);
            }
            // Sets the starting icon: the play icon while paused, and the pause icon in any other
            // state. With no media status the layout's default stays.
            MediaStatus mMediaStatus = CastUtils.getRemoteMediaClient(activity).getMediaStatus();
            if (mMediaStatus != null) {
                if (mMediaStatus.getPlayerState() == MediaStatus.PLAYER_STATE_PAUSED) {
                    play_pause_btn.setImageResource(R.drawable.play_2);
                } else {
                    play_pause_btn.setImageResource(R.drawable.ic_pause);
                }
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void hideCastingControlsBottomSheet() {
        if(bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
        }
    }

    /**
     * Shows the overlay and hides the current item text and divider; hideDisableView reverses each
     * step. The overlay lookup means both act only once the sheet's content has been set.
     */
    public static void showDisableView() {
        try {
            if(bottomSheetDialog != null && bottomSheetDialog.findViewById(R.id.disable_view_expanded) != null) {
                bottomSheetDialog.findViewById(R.id.disable_view_expanded).setVisibility(View.VISIBLE);
                bottomSheetDialog.findViewById(R.id.current_item_text).setVisibility(View.GONE);
                bottomSheetDialog.findViewById(com.pushwoosh.huawei.R.id.divider).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void hideDisableView() {
        try {
            if(bottomSheetDialog != null && bottomSheetDialog.findViewById(R.id.disable_view_expanded) != null) {
                bottomSheetDialog.findViewById(R.id.disable_view_expanded).setVisibility(View.GONE);
                bottomSheetDialog.findViewById(R.id.current_item_text).setVisibility(View.VISIBLE);
                bottomSheetDialog.findViewById(com.pushwoosh.huawei.R.id.divider).setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
