package com.bradeza.android.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.firebase.auth.FirebaseAuth;
import com.fennelin.bradeza.R;
import com.masoudss.lib.SeekBarOnProgressChanged;
import com.masoudss.lib.WaveGravity;
import com.masoudss.lib.WaveformSeekBar;
import com.bradeza.android.activity.BaseActivity;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.casting.CastUtils;
import com.bradeza.android.dto.BodyElement;
import com.bradeza.android.dto.ContentTeaser;
import com.bradeza.android.dto.SpectrumContainer;
import com.bradeza.android.fragment.scrollable.VideoDto;
import com.bradeza.android.manager.DataManager;
import com.bradeza.android.manager.RadioSpectrumDataManager;
import com.bradeza.android.service.RadioStreamingService;
import com.bradeza.android.util.AppConstants;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.ArticleUtils;
import com.bradeza.android.util.ImageUtils;
import com.bradeza.android.util.UrlUtil;
import com.bradeza.android.view.OneClickListener;
import java.util.HashMap;
import java.util.List;

public class ArticlePageFragment extends StoryPageFragment implements BaseSharingFragment, BaseSavableFragment {

    private ViewGroup bodyElementsWrapper;
    private HomePageActivity mActivity;
    private int mPosition;
    private BroadcastReceiver signInPopupClosedReceiver;
    private ViewGroup recommendedContainer;
    private ContentTeaser mStoryTeaser;
    int heightOfAudioClip = 0;
    private int id = 1005;

    /**
     * Rows are keyed by clip id. audioClipsObjs holds the BodyElement under the same key, and the
     * two maps must be kept in step.
     */
    HashMap<String, ViewGroup> audioClips = new HashMap<>();
    HashMap<String, BodyElement> audioClipsObjs = new HashMap<>();
    private int width;


    /**
     * Returns true when the service's article is this one and this page is the activity's current
     * position. It also returns true when the service's audio clip is one of this page's inline
     * clips.
     */
    public boolean isClipFromCurrentArticle() {
        if (RadioStreamingService.instance != null && RadioStreamingService.instance.article != null) {
            if (RadioStreamingService.instance.article.getContentId() != null) {
                if (mStoryTeaser != null && mStoryTeaser.getContentId() != null) {
                    if ((RadioStreamingService.instance.article.getContentId().equalsIgnoreCase(mStoryTeaser.getContentId())) && getBaseActivity().getCurrentPosition() == mPosition)
                        return true;
                }
            }
        }
        if (!audioClips.isEmpty() && RadioStreamingService.instance != null) {
            if (RadioStreamingService.instance.isAudioClip() && getBaseActivity().getCurrentPosition() == mPosition) {
                String clipId = RadioStreamingService.instance.currentRadioProgramClip.getContentId();
                return audioClips.containsKey(clipId);
            }
        }
        return false;
    }

    /**
     * This is the same test as isClipFromCurrentArticle but without the current-position check, so
     * it also holds for pages that are not on screen.
     */
    public boolean isClipFromArticle() {
        if (RadioStreamingService.instance != null && RadioStreamingService.instance.article != null) {
            if (RadioStreamingService.instance.article.getContentId() != null) {
                if (mStoryTeaser != null && mStoryTeaser.getContentId() != null) {
                    if ((RadioStreamingService.instance.article.getContentId().equalsIgnoreCase(mStoryTeaser.getContentId())))
                        return true;
                }
            }
        }
        if (!audioClips.isEmpty() && RadioStreamingService.instance != null) {
            if (RadioStreamingService.instance.isAudioClip()) {
                String clipId = RadioStreamingService.instance.currentRadioProgramClip.getContentId();
                return audioClips.containsKey(clipId);
            }
        }
        return false;
    }


    /**
     * This acts on the clip the service currently holds, if that clip is inlined in this article.
     * The same clip toggles between pause and resume. In Playing, Preparing, Paused or Ended with
     * a different clip, the stream is stopped and the clip is played again.
     */
    public void playBtnMediaClicked() {

        if (!audioClips.isEmpty() && RadioStreamingService.instance != null) {


            String currentClipId = RadioStreamingService.instance.currentRadioProgramClip.getContentId();
            if (audioClips.containsKey(currentClipId)) {
                BodyElement currentClip = audioClipsObjs.get(currentClipId);
                RadioStreamingService.State currentState = RadioStreamingService.instance.getState();
                Log.e("currentState", currentState.toString());
                if (currentState == RadioStreamingService.State.Playing && currentClip.getId().equalsIgnoreCase(currentClipId)) {
                    mActivity.pauseAudioClip(currentClip.getUrl());
                    audioClips.get(currentClipId).findViewById(R.id.play_button).setBackgroundResource(R.drawable.play_button);
                } else if (currentState == RadioStreamingService.State.Playing) {
                    mActivity.stopRadioStream();
                    playWithDelay((ImageButton) audioClips.get(currentClipId).findViewById(R.id.play_button), (ProgressBar) audioClips.get(currentClipId).findViewById(R.id.play_pause_progress), (WaveformSeekBar) audioClips.get(currentClipId).findViewById(R.id.waveformSeekBar), currentClip, mActivity);
                } else if (currentState == RadioStreamingService.State.Preparing) {
                    mActivity.stopRadioStream();
                    playWithDelay((ImageButton) audioClips.get(currentClipId).findViewById(R.id.play_button), (ProgressBar) audioClips.get(currentClipId).findViewById(R.id.play_pause_progress), (WaveformSeekBar) audioClips.get(currentClipId).findViewById(R.id.waveformSeekBar), currentClip, mActivity);
                    Log.e("playBtn", "in preparing ");
                } else if (currentState == RadioStreamingService.State.Paused && currentClip.getId().equalsIgnoreCase(currentClipId)) {
                    RadioStreamingService.instance.resume();
                    audioClips.get(currentClipId).findViewById(R.id.play_button).setBackgroundResource(R.drawable.pause_button);
                } else if (currentState == RadioStreamingService.State.Paused) {
                    mActivity.stopRadioStream();
                    playWithDelay((ImageButton) audioClips.get(currentClipId).findViewById(R.id.play_button), (ProgressBar) audioClips.get(currentClipId).findViewById(R.id.play_pause_progress), (WaveformSeekBar) audioClips.get(currentClipId).findViewById(R.id.waveformSeekBar), currentClip, mActivity);
                    Log.e("playBtn", "in preparing ");
                } else if (currentState == RadioStreamingService.State.Ended) {
                    mActivity.stopRadioStream();
                    playWithDelay((ImageButton) audioClips.get(currentClipId).findViewById(R.id.play_button), (ProgressBar) audioClips.get(currentClipId).findViewById(R.id.play_pause_progress), (WaveformSeekBar) audioClips.get(currentClipId).findViewById(R.id.waveformSeekBar), currentClip, mActivity);
                }

            }
        }
    }


    public ViewGroup createAudioClip(LayoutInflater inflater, ViewGroup parent, BodyElement audioClip, BaseActivity activity) {
        ViewGroup audioClipContainer = (ViewGroup) inflater.inflate(R.layout.audio_clip_inline, null);
        ImageView thumbnail = audioClipContainer.findViewById(R.id.image_view);
        TextView title = audioClipContainer.findViewById(R.id.summary_text_view);
        TextView timer = audioClipContainer.findViewById(R.id.timer_text);
        TextView timerProgress = audioClipContainer.findViewById(R.id.timer_progress_text);
        audioClipContainer.findViewById(R.id.play_button_layout);
        ImageButton playBtn = audioClipContainer.findViewById(R.id.play_button);
        ProgressBar pbOfPlayBtn = (ProgressBar) audioClipContainer.findViewById(R.id.play_pause_progress);
        WaveformSeekBar waveformSeekBar = audioClipContainer.findViewById(R.id.waveformSeekBar);
        playBtn.setOnClickListener(new OneClickListener() {
            @Override
            public void onOneClick(View v) {
                Log.e("playBtn", "playBtnClick called ");
                if (CastUtils.isCastSessionConnected(activity)) {
                    // While casting, inline audio only plays after the user agrees to end the cast
                    // session. Confirming disables casting and then plays. Cancelling leaves
                    // everything unchanged.
                    AppUtils.showAlertDialogWithMessage(activity, activity.getString(R.string.disconnect_cast_to_play_audio_confirmation_message), "", ArticlePageFragment.this.getString(R.string.confirm_podcast), null, new OneClickListener() {
                        @Override
                        public void onOneClick(View v) {
                            CastUtils.disableCastSession(activity);
                            audioAssetPlayClicked(activity, playBtn, ArticlePageFragment.this.progressBar, waveformSeekBar, pbOfPlayBtn, audioClip);
                        }
                    }, new OneClickListener() {
                        @Override
                        public void onOneClick(View v) {

                        }
                    });
                } else {
                    audioAssetPlayClicked(activity, playBtn, ArticlePageFragment.this.progressBar, waveformSeekBar, pbOfPlayBtn, audioClip);

                }


            }
        });

        // A single flat sample keeps the waveform drawable until the spectrum arrives.
        waveformSeekBar.setSample(new short[]{0});
        waveformSeekBar.setProgress(0);
        title.setText(audioClip.getHeadline());
        // The thumbnail spans the screen width minus 10 dp of margin.
        thumbnail.getLayoutParams().width = Math.round(AppUtils.getScreenWidth(activity) - AppUtils.convertDpToPixel(10.0f));
        // 0.5625 is 9/16, so the thumbnail is 16:9. For example, a 1070 px wide thumbnail gets
        // Math.round(601.875) = 602 px height.
        thumbnail.getLayoutParams().height = Math.round(thumbnail.getLayoutParams().width * 0.5625f);
        // This is overwritten by every clip that is built, so it holds the height of the most
        // recent one.
        heightOfAudioClip = thumbnail.getLayoutParams().height;

        if (audioClip.getType().equalsIgnoreCase(String.valueOf(AppConstants.BodyElementType.AUDIO_ASSET))) {
            String imageUrl = audioClip.getDefaultMediaAsset().getImageUrl();
            ImageUtils.loadImage(UrlUtil.getMainImageUrl(imageUrl, new int[]{thumbnail.getLayoutParams().width, thumbnail.getLayoutParams().height}, true), thumbnail, 0);

        } else {
            String imageUrl = audioClip.getMediaAsset().getImageUrl();
            ImageUtils.loadImage(UrlUtil.getMainImageUrl(imageUrl, new int[]{thumbnail.getLayoutParams().width, thumbnail.getLayoutParams().height}, true), thumbnail, 0);
        }
        timerProgress.setText("00:00 / ");
        // The run time must have at least 9 characters, or substring throws
        // StringIndexOutOfBoundsException.
        timer.setText(AppUtils.getVideoRunTime(audioClip.getRunTime().substring(0, 9)));


        RadioSpectrumDataManager.getInstance(activity.getSnaApplication().getDaoSession()).getDataWithoutInProgressCheck(audioClip.getSpectrumUrl(), new DataManager.Listener<SpectrumContainer>() {
            @Override
            public void onResponse(SpectrumContainer response, boolean forced) {
                Log.e("radio_spectrum", "success");
                waveformSeekBar.setVisibility(View.VISIBLE);
                if (response != null) {
                    // Screen width in dp is split into 50 slots, matching the 50 points requested
                    // at the setSample call. For example, a 400 dp screen gives 8 per slot.
                    float widthUsingConstantNumbers = AppUtils.convertPixelsToDp(AppUtils.getScreenWidth(activity)) / 50;
                    waveformSeekBar.setWaveMinHeight(1.0f);
                    waveformSeekBar.setWaveCornerRadius(1.0f);
                    waveformSeekBar.setOnProgressChanged(new SeekBarOnProgressChanged() {
                        @Override
                        public void onProgressChanged(WaveformSeekBar waveformSeekBar, int progress, boolean fromUser) {
                            // Only user drags seek. Progress set from code (for example by
                            // updateRadioStatus) returns here, so those updates never seek the
                            // stream back into itself.
                            if (waveformSeekBar == null || !fromUser)
                                return;
                            // The seek bar reports progress as 0 to 100, so it is scaled to
                            // milliseconds of the clip's run time. For example, a 120000 ms clip
                            // dragged to 25 seeks to 30000 ms.
                            float changedProgress = (float) AppUtils.getMilliseconds(audioClip.getRunTime()) * progress / 100f;
                            // Dragging a clip that is not the one the service has loaded does not
                            // seek anything.
                            if (RadioStreamingService.instance != null && RadioStreamingService.instance.isAudioClip() && audioClip.getId().equalsIgnoreCase(RadioStreamingService.instance.currentRadioProgramClip.getContentId())) {
                                RadioStreamingService.instance.seekTo((long) changedProgress);
                                waveformSeekBar.setProgress(progress);
                            }
                        }
                    });
                    // Each slot is 60% bar and 40% gap. With 8 per slot that is a 4.8 bar and a
                    // 3.2 gap, so 50 bars fill the width.
                    waveformSeekBar.setWaveWidth(widthUsingConstantNumbers * 0.6f);
                    waveformSeekBar.setWaveGap(widthUsingConstantNumbers * 0.4f);
                    waveformSeekBar.setWaveGravity(WaveGravity.BOTTOM);
                    // The spectrum is reduced to 50 samples. This count must stay equal to the
                    // divisor used for the slot width above.
                    waveformSeekBar.setSample(ArticleUtils.manipulateDataPoints(response.getData(), 50));
                    if (RadioStreamingService.instance != null && RadioStreamingService.instance.isAudioClip() && audioClip.getId().equalsIgnoreCase(RadioStreamingService.instance.currentRadioProgramClip.getContentId())) {

                        int progress = (int) (((float) (RadioStreamingService.instance.getProgress() / AppUtils.getMilliseconds(audioClip.getRunTime()))) * 100);
                        waveformSeekBar.setProgress(progress);
                        timer.setText(AppUtils.getFormattedString(RadioStreamingService.instance.getProgress()) + " / " + AppUtils.getVideoRunTime(audioClip.getRunTime().substring(0, 9)));
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    Log.e("radio_spectrum", "error");
                }
                // The waveform is shown on error too, so a failed spectrum load still leaves the
                // seek bar visible.
                waveformSeekBar.setVisibility(View.VISIBLE);
            }
        }, false);

        // The row is attached to parent here. It is returned so the caller can keep a reference,
        // and the caller must not add it again.
        parent.addView(audioClipContainer);


        return audioClipContainer;
    }

    public void audioAssetPlayClicked(BaseActivity activity, ImageButton playBtn, final ProgressBar progressBar, final WaveformSeekBar waveformSeekBar, final ProgressBar pbprogressbarofPlayBtn, BodyElement audioClip) {
        // Picture-in-picture video is closed before audio starts. Any failure here, including a
        // host that is not a HomePageActivity, is swallowed so the audio still plays.
        try {
            if (getActivity() != null && ((HomePageActivity) getActivity()).getSnaApplication() != null) {
                ((HomePageActivity) getActivity()).getSnaApplication().exitPictureInPictureForVideoPlayer();
            }
        } catch (Exception e) {

        }
        // The service is playing a non-clip stream. It is stopped in any of these states before
        // the clip starts, so two streams never overlap.
        if (RadioStreamingService.instance != null && !RadioStreamingService.instance.isAudioClip()) {

            RadioStreamingService.State currentState = RadioStreamingService.instance.getState();
            if (currentState == RadioStreamingService.State.Playing || currentState == RadioStreamingService.State.Paused || currentState == RadioStreamingService.State.Ended || currentState == RadioStreamingService.State.Preparing || currentState == RadioStreamingService.State.Stopped) {
                activity.stopRadioStream();
            }
            playWithDelay(playBtn, pbprogressbarofPlayBtn, waveformSeekBar, audioClip, activity);

        } else if (RadioStreamingService.instance != null) {
            RadioStreamingService.State currentState = RadioStreamingService.instance.getState();
            if (currentState == RadioStreamingService.State.Playing && audioClip.getId().equalsIgnoreCase(RadioStreamingService.instance.currentRadioProgramClip.getContentId())) {
                activity.pauseAudioClip(audioClip.getUrl());
                playBtn.setBackgroundResource(R.drawable.play_button);
                Log.e("playBtn", "pause the playback");
            } else if (currentState == RadioStreamingService.State.Playing) {
                activity.stopRadioStream();
                playWithDelay(playBtn, pbprogressbarofPlayBtn, waveformSeekBar, audioClip, activity);

            } else if (currentState == RadioStreamingService.State.Preparing) {
                activity.stopRadioStream();
                playWithDelay(playBtn, pbprogressbarofPlayBtn, waveformSeekBar, audioClip, activity);
                Log.e("playBtn", "in preparing ");
            } else if (currentState == RadioStreamingService.State.Paused && audioClip.getId().equalsIgnoreCase(RadioStreamingService.instance.currentRadioProgramClip.getContentId())) {
                RadioStreamingService.instance.resume();
                playBtn.setBackgroundResource(R.drawable.pause_button);
            } else if (currentState == RadioStreamingService.State.Paused) {
                activity.stopRadioStream();
                playWithDelay(playBtn, pbprogressbarofPlayBtn, waveformSeekBar, audioClip, activity);
            } else if (currentState == RadioStreamingService.State.Ended) {
                activity.stopRadioStream();
                playWithDelay(playBtn, pbprogressbarofPlayBtn, waveformSeekBar, audioClip, activity);
            }

        } else {
            playWithDelay(playBtn, pbprogressbarofPlayBtn, waveformSeekBar, audioClip, activity);
        }
    }

    public interface OnClickListener {
        void onClick();
    }

    private ProgressBar progressBar;

    /**
     * The play button and its spinner are never visible together. This method shows the spinner
     * while loading, and showButtonsHideProgress reverses it.
     */
    public void showProgressHideButtons(final ImageButton playBtn, final ProgressBar pbPlayPause) {
        playBtn.setVisibility(View.GONE);
        pbPlayPause.setVisibility(View.VISIBLE);
    }

    public void showButtonsHideProgress(final ImageButton playBtn, final ProgressBar pbPlayPause) {
        playBtn.setVisibility(View.VISIBLE);
        pbPlayPause.setVisibility(View.GONE);
    }


    /**
     * Refreshes only the inline row of the clip the service is on. Ended resets the icon and stops
     * the stream. Playing and Preparing show the pause icon with elapsed time. Stopped and Paused
     * show the play icon.
     */
    public void updateRadioStatus() {
        // With no inline clips there is no row to update.
        if (audioClips.isEmpty())
            return;
        String id = "";
        if (RadioStreamingService.instance != null) {
            if (RadioStreamingService.instance.isAudioClip() || RadioStreamingService.instance.isAudioClip()) {
                id = RadioStreamingService.instance.currentRadioProgramClip.getId();
            }

        }
        if (audioClips.containsKey(id)) {
            if (RadioStreamingService.instance == null) {
                audioClips.get(id).findViewById(R.id.play_button).setBackgroundResource(R.drawable.play_button);
                ((WaveformSeekBar) audioClips.get(id).findViewById(R.id.waveformSeekBar)).setProgress(0);
            } else if (RadioStreamingService.instance.getState() == RadioStreamingService.State.Ended) {
                audioClips.get(id).findViewById(R.id.play_button).setBackgroundResource(R.drawable.play_button);
                mActivity.hideRadioButton();
                mActivity.stopRadioStream();
            } else if (RadioStreamingService.instance.getState() == RadioStreamingService.State.Playing || RadioStreamingService.instance.getState() == RadioStreamingService.State.Preparing) {
                audioClips.get(id).findViewById(R.id.play_button).setBackgroundResource(R.drawable.pause_button);
                int progress = (int) (((float) (RadioStreamingService.instance.getProgress() / AppUtils.getMilliseconds(RadioStreamingService.instance.currentRadioProgramClip.getRunTime()))) * 100);
                ((WaveformSeekBar) audioClips.get(id).findViewById(R.id.waveformSeekBar)).setProgress(progress);
                ((TextView) audioClips.get(id).findViewById(R.id.timer_progress_text)).setText(AppUtils.getFormattedString(RadioStreamingService.instance.getProgress()) + " / ");
                ((TextView) audioClips.get(id).findViewById(R.id.timer_text)).setText(AppUtils.getVideoRunTime(RadioStreamingService.instance.currentRadioProgramClip.getRunTime().substring(0, 9)));

            } else if (RadioStreamingService.instance.getState() == RadioStreamingService.State.Stopped || RadioStreamingService.instance.getState() == RadioStreamingService.State.Paused) {
                audioClips.get(id).findViewById(R.id.play_button).setBackgroundResource(R.drawable.play_button);
            }

        }

    }


    /**
     * The receiver is created once and reused. Each call registers it for SIGN_IN_EVENT, and
     * unregisterReceiver is the matching teardown.
     */
    public void registerReceiver() {
        if (signInPopupClosedReceiver == null) {
            signInPopupClosedReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // A broadcast can arrive when the body views are gone. The resulting exception
                    // is caught and only logged.
                    try {
                        Log.e("signInCallback", "onReceived called");
                        // Signed in: hide the login widget and show and render recommendations.
                        // Signed out: show the widget, or rebuild the view with updateView(true)
                        // when the widget is not in the layout.
                        if (FirebaseAuth.getInstance().getCurrentUser() != null) // means signed in
                        {
                            if(bodyElementsWrapper.findViewById(R.id.parent_login_widget) != null){
                                bodyElementsWrapper.findViewById(R.id.parent_login_widget).setVisibility(View.GONE);
                            }
                            if (recommendedContainer != null) {
                                recommendedContainer.setVisibility(View.VISIBLE);
                                renderRecommendations();
                            }
                        } else {
                            if(bodyElementsWrapper.findViewById(R.id.parent_login_widget) != null){
                                bodyElementsWrapper.findViewById(R.id.parent_login_widget).setVisibility(View.VISIBLE);
                            }else {
                                updateView(true);
                            }
                            if (recommendedContainer != null) {
                                recommendedContainer.setVisibility(View.GONE);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            };
        }
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(signInPopupClosedReceiver, new IntentFilter("SIGN_IN_EVENT"));
    }

    public void unregisterReceiver() {
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(signInPopupClosedReceiver);
    }

    /**
     * Builds a descriptor for on-demand video; live stream is always false here.
     */
    public VideoDto getVideoDtoForVideo(String id, String videoUrl, String headLine, String ImageUrl) {
        VideoDto videoDto = new VideoDto();
        videoDto.setVideoId(id);
        videoDto.setLiveStream(false);
        videoDto.setVideoUrl(videoUrl);
        videoDto.setVideoImageUrl(ImageUrl);
        videoDto.setHeadline(headLine);
        return videoDto;
    }

    /**
     * Holds the container an ad view is placed into.
     */
    static class AdViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout adParentLayout;

        public AdViewHolder(View itemView) {
            super(itemView);
            adParentLayout = itemView.findViewById(R.id.adParentLayout);
        }
    }


    public static class TextViewHolder extends RecyclerView.ViewHolder {
        public TextView textView1;
        public TextView textView2;
        public LinearLayout parentTextLayout;

        public TextViewHolder(View itemView) {
            super(itemView);
            parentTextLayout = itemView.findViewById(R.id.parentLayout);
        }
    }

    /**
     * Tags are shown as a list. Each row keeps its tag string as the view tag, and a click opens
     * that tag's page.
     */
    public class TextAdapter extends RecyclerView.Adapter<TextAdapter.TextViewHolder> {

        private List<String> textList;

        /**
         * This inner holder shadows the outer static TextViewHolder; the adapter binds this one,
         * which has a single tag_text view.
         */
        public class TextViewHolder extends RecyclerView.ViewHolder {

            public TextView textView;

            public TextViewHolder(View itemView) {
                super(itemView);
                textView = itemView.findViewById(R.id.tag_text);
            }
        }

        public TextAdapter(List<String> textList) {
            this.textList = textList;
        }

        @Override
        public TextViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.tag_article, parent, false);
            return new TextViewHolder(view);
        }

        @Override
        public void onBindViewHolder(TextViewHolder holder, int position) {
            holder.textView.setText(textList.get(position));
            // The click handler reads the tag back from the view, so the tag has to be set on
            // every bind, including for recycled rows.
            holder.itemView.setTag(textList.get(position));
            holder.itemView.setOnClickListener(new OneClickListener() {
                @Override
                public void onOneClick(View v) {
                    String tag = (String) v.getTag();
                    mActivity.showTagsPage(tag);
                }
            });
        }

        @Override
        public int getItemCount() {
            return textList.size();
        }
    }

    public void populateTopicLabelForTopView() {
    }
}
