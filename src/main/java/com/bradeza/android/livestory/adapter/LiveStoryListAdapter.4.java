package com.bradeza.android.livestory.adapter;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import com.fennelin.bradeza.R;
import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.events.PlayEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.view.JWPlayerView;
import com.bradeza.android.activity.BaseImageActivity;
import com.bradeza.android.activity.BaseYoutubeVideoActivity;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.casting.CastUtils;
import com.bradeza.android.dto.AnalyticInfo;
import com.bradeza.android.dto.LiveStoryPost;
import com.bradeza.android.dto.v2.Photo;
import com.bradeza.android.fragment.scrollable.VideoDto;
import com.bradeza.android.handler.KeepScreenOnHandler;
import com.bradeza.android.livestory.LiveStoryElement;
import com.bradeza.android.livestory.LiveStoryList;
import com.bradeza.android.service.RadioStreamingService;
import com.bradeza.android.util.AppConstants;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.ConnectivityUtil;
import com.bradeza.android.util.ImageUtils;
import com.bradeza.android.util.UrlUtil;
import com.bradeza.android.view.OneClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Binds each LiveStoryList element to a holder chosen by its view type, and listens for JW Player
 * play events so that only one player in mPlayers plays at a time.
 */
public class LiveStoryListAdapter extends RecyclerView.Adapter<LiveStoryElementViewHolder> implements VideoPlayerEvents.OnPlayListener {
    JWPlayerView liveEventPlayerView;
    public ArrayList<JWPlayer> mPlayers = new ArrayList<>();
    private JWPlayer mActivePlayer;
    private KeepScreenOnHandler mKeepScreenOnHandler;
    int imageWidthImgGallery = 0;
    PlayerView exoPlayerView;
    private ElectionCountDown electionCountDown;
    private LiveStoryList liveStoryList;
    private HomePageActivity activity;
    private VideoDto liveVideoDto;

    @Override
    public int getItemCount() {
        return liveStoryList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the ordinal of the element's type, so it follows the enum's declaration
        // order. Reordering those constants changes which number each type gets.
        return liveStoryList.get(position).getType().ordinal();
    }


    @Override
    public void onPlay(PlayEvent playEvent) {
        // The player that just started becomes the active one and gets the keep-screen-on
        // listeners. Every other player in mPlayers that is still PLAYING is then paused and loses
        // those listeners. Players not added to mPlayers are never paused here.
        mActivePlayer = playEvent.getPlayer();
        mKeepScreenOnHandler.addListeners(mActivePlayer);

        for (JWPlayer player : mPlayers) {
            if (player.getState() == PlayerState.PLAYING && !player.equals(mActivePlayer)) {
                player.pause();
                mKeepScreenOnHandler.removeListeners(player);
            }
        }
    }

    public  void resumePlayer () {
        try{
            // Only flips playWhenReady when it is false. Any exception is dropped without logging.
            if(exoPlayerView!=null &&exoPlayerView.getPlayer() != null && !exoPlayerView.getPlayer().getPlayWhenReady() ) {
                exoPlayerView.getPlayer().setPlayWhenReady(true);
            }
        }catch (Exception e){

        }


    }
    public  void pausePlayer () {
        try{
            if(exoPlayerView!=null &&exoPlayerView.getPlayer() != null) {
                if (exoPlayerView.getPlayer().getPlayWhenReady()) {
                    exoPlayerView.getPlayer().setPlayWhenReady(false);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }



    public  void playVideo(String url_secondary, String mediaId, String nonUrn, Photo content){

        // The live events player and the radio service are stopped before the clip starts, so two
        // audio sources never play together.
        stopLiveEventsPlayer();

        if (RadioStreamingService.instance !=null){
            AppUtils.stopRadioServiceForcefully(activity.getApplicationContext());
            activity.hideRadioButton();
        }

        String conicalUrl=null;
        String sectionUrl = null;
        String headline="";
        String runTime = null;
        // When the live story is null, headline stays "" and conicalUrl and sectionUrl stay null.
        // A null content throws inside this block, the exception is caught, and the values read so
        // far are kept.
        try {
            if (liveStoryList.getLiveStoryContainer().getLiveStory()!=null) {
                conicalUrl = liveStoryList.getLiveStoryContainer().getLiveStory().getCanonicalURL();
                headline = content.getCaption();
                // Every "/" is removed, for example "/world/" becomes "world".
                sectionUrl = content.getSectionUrl().replace("/", "");
            }
            runTime = content.getRunTime();

        }catch (Exception e){
            e.printStackTrace();
        }

        // A null content sends a null image URL.
        activity.playVideo(url_secondary,headline,content!=null?UrlUtil.getMainImageUrl(content, AppConstants.ImageSizeType.TOP,activity): null,1001,false,mediaId, nonUrn, false, conicalUrl, runTime, sectionUrl);
    }



    /**
     * Writes the remaining time to countDownText on each tick. When it runs out, it shows
     * waiting_results and hides the label, which still keeps its layout space. cancel() stops
     * ticking without calling onFinish.
     */
    class ElectionCountDown extends CountDownTimer {
        TextView countDownText;
        private TextView counterLabelText;

        public ElectionCountDown(long millisInFuture, long countDownInterval, TextView countDownText, TextView counterLabelText) {
            super(millisInFuture, countDownInterval);
            this.countDownText = countDownText;
            this.counterLabelText = counterLabelText;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            countDownText.setText(AppUtils.countDownStringUSElection2020_2(millisUntilFinished));
            Log.e("tickCounter", "LiveStoryListAdapter running "+countDownText.getText().toString());
        }

        @Override
        public void onFinish() {
            countDownText.setText(activity.getResources().getString(R.string.waiting_results));
            counterLabelText.setVisibility(View.INVISIBLE);
        }

        public void stopTimer() {
            cancel();
        }
    }

    /**
     * Does nothing when no countdown has been created.
     */
    public  void stopTimer(){
        if(electionCountDown!=null) {
            electionCountDown.stopTimer();
        }
    }



    /**
     * The live player view is created only once and reused by later calls. The fixed id lets it be
     * found in the view tree.
     */
    public void initPlayer (){
        if (liveEventPlayerView == null) {
            liveEventPlayerView = new JWPlayerView(activity);
            liveEventPlayerView.setId(R.id.live_player_view);
            liveEventPlayerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            Log.e("initLiveEvent", "new live event player init");
        }

    }

    public void stopLiveEventsPlayer(){
        try {
            Log.e("liveEventsPlayerView", "stopLiveEventsPlayer");
            // A paused player is left as it is. Any other state, including idle, gets stop().
            if (liveEventPlayerView != null && liveEventPlayerView.getPlayer() != null && liveEventPlayerView.getPlayer().getState() != PlayerState.PAUSED) {
                liveEventPlayerView.getPlayer().stop();
                Log.e("liveEventsPlayerView", "stopped live events player");
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }



    public void startLiveEventsPlayerFromScroll(View v) {
        try {
            if (!CastUtils.isCastSessionConnected(activity)) {
                // Scrolling starts the stream only if it is not PLAYING, BUFFERING or PAUSED, so a
                // stream the user paused stays paused. While a cast session is connected, nothing
                // plays locally. A null player throws, and the exception is swallowed.
                if (liveEventPlayerView != null && liveEventPlayerView.getPlayer().getState() != PlayerState.PLAYING && liveEventPlayerView.getPlayer().getState() != PlayerState.BUFFERING && liveEventPlayerView.getPlayer().getState() != PlayerState.PAUSED) {
                    if (v !=null && v.findViewById(R.id.loading_progress) != null) {
                        v.findViewById(R.id.loading_progress).setVisibility(View.VISIBLE);
                        // Controls are hidden only when the holder view has a loading_progress
                        // view.
                        liveEventPlayerView.getPlayer().setControls(false);
                    }
                    Log.e("liveEventsPlayerView", "startLiveEventsPlayer");
                    liveEventPlayerView.getPlayer().play();
                    activity.videoDto = liveVideoDto;

                }
            } else {
                Log.e("liveEventsPlayerView", "startLiveEventsPlayer but casting is  connected ");
            }
        }catch (Exception e){
        }
    }



    public void startLiveEventsPlayerFromResume(View v) {
        try {
            if (!CastUtils.isCastSessionConnected(activity)) {
                if (liveEventPlayerView!=null) {
                  // Unlike the scroll path, resume always stops the player and restarts it 250 ms
                  // later, even from PAUSED. The posted Runnable runs outside this try block, so
                  // errors thrown inside it are not caught here.
                  liveEventPlayerView.getPlayer().stop();
                    if (v !=null && v.findViewById(R.id.loading_progress) != null) {
                        v.findViewById(R.id.loading_progress).setVisibility(View.VISIBLE);
                        liveEventPlayerView.getPlayer().setControls(false);
                    }
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Log.e("liveEventsPlayerView", "startLiveEventsPlayer");
                            liveEventPlayerView.getPlayer().play();
                            activity.videoDto  = liveVideoDto;

                        }
                    }, 250);


                }

            } else {
                Log.e("liveEventsPlayerView", "startLiveEventsPlayer but casting is  connected ");
            }
        }catch (Exception e){
        }
    }



    private void bindBlogPostMultiImage(final LiveStoryElement<Photo> liveStorypostBlogMultiImg, LiveStoryPostMultiImageViewHolder holder) {

        // The ratio is height / width, or 0 when the content or either dimension is missing. It is
        // rounded to 2 decimals and capped at 1, so the image is never taller than wide. Example:
        // 800x600 gives 0.75, a request of {800, 600}, and a view height of imageWidthImgGallery *
        // 0.75.
        float ratio = 0f;
        if (liveStorypostBlogMultiImg.getContent() != null && liveStorypostBlogMultiImg.getContent().getHeight() != 0 && liveStorypostBlogMultiImg.getContent().getWidth() != 0) {
            ratio = (float) liveStorypostBlogMultiImg.getContent().getHeight() / liveStorypostBlogMultiImg.getContent().getWidth();
        }
        float roundAspectRatio = AppUtils.roundAspectRatio(ratio, 2);
        if (roundAspectRatio > 1) {
            roundAspectRatio = 1f;
        }
        int imageHeight = (int) (roundAspectRatio * 800);
        // imageWidthImgGallery starts at 0, so the view height is 0 until that field is set.
        holder.imageView.getLayoutParams().height = (int) (imageWidthImgGallery * roundAspectRatio);

        String imageUrl = UrlUtil.getMainImageUrl(liveStorypostBlogMultiImg.getContent().getImageUrl(),new int[]{800,imageHeight},true);

        ImageUtils.loadImageNoPlaceHolder(imageUrl, holder.imageView);

        // When there are no images, the count's visibility is not changed, so the holder keeps
        // whatever state it was bound with before.
        if (liveStorypostBlogMultiImg.getContent().getImages() != null) {
            holder.imgCountTextView.setText(liveStorypostBlogMultiImg.getContent().getImages().length+"");
            holder.imgCountTextView.setVisibility(View.VISIBLE);
        }
        if (liveStorypostBlogMultiImg.getContent().getCaption() != null) {
            holder.imageCaptionText.setVisibility(View.VISIBLE);
            holder.imageCaptionText.setText(liveStorypostBlogMultiImg.getContent().getCaption());
        } else {
            holder.imageCaptionText.setVisibility(View.GONE);
        }

        holder.imageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Taps are ignored while a YouTube video is playing.
                if (activity instanceof BaseYoutubeVideoActivity && ((BaseYoutubeVideoActivity) activity).isYoutubePlaying())
                    return;

                if (activity instanceof BaseImageActivity) {
                    List<String> images = new ArrayList<>();
                    images.addAll(Arrays.asList(liveStorypostBlogMultiImg.getContent().getImages()));
                    ((BaseImageActivity) activity).showImageInFullscreen(images, 0,new AnalyticInfo("", "/Image/"));
                }
            }
        });

        if (liveStorypostBlogMultiImg.isSinglePostElement()){
            holder.parent.setBackgroundColor(activity.getResources().getColor(R.color.single_post_bg));
        } else  {
            holder.parent.setBackgroundColor(activity.getResources().getColor(R.color.live_story_highlights_background_color));
        }
    }



    private void bindBlogPostVideo(final LiveStoryElement<Photo> liveStoryHeaderElementBlogVid , LiveStoryVideoThumbnailHolder holder, final LiveStoryPost blogPostElement) {
        String thumbUrl = UrlUtil.getMainImageUrl(liveStoryHeaderElementBlogVid.getContent(), AppConstants.ImageSizeType.TOP, activity);
        ImageUtils.loadImage(thumbUrl, holder.storyThumbnail);
        String runTime = liveStoryHeaderElementBlogVid.getContent().getRunTime();
        if (runTime !=null) {
            // runTime is read as "HH:MM:SS" and must be at least 8 characters long. Zero hours are
            // dropped: "00:03:45" shows "03:45", while "01:03:45" is shown in full.
            if (runTime.substring(0, 2).equals("00")) {
                holder.mediaTypeIconLabel.setText(runTime.substring(3, 8));
            } else if (!runTime.substring(0, 2).equals("00")) {
                holder.mediaTypeIconLabel.setText(runTime.substring(0, 8));
            }
        }

        holder.storyThumbnail.setOnClickListener(new OneClickListener() {
            @Override
            public void onOneClick(View v) {
                // No connection shows an error. A cast session that is still connecting shows the
                // casting dialog. A connected session either reports that this clip is already
                // playing or offers to queue it. With no session, the clip plays locally.
                if (ConnectivityUtil.isConnectionAvailable(activity)) {
                    if (CastUtils.isCastSessionConnecting(activity)) {
                        CastUtils.showCastingDialog(activity);
                    } else {
                        if (CastUtils.isCastSessionConnected(activity)) {
                            final VideoDto videoDto = getVideoDtoForVideo(liveStoryHeaderElementBlogVid.getContent().getNonUrnId(), UrlUtil.getPlayVideoUrl(liveStoryHeaderElementBlogVid.getContent()), blogPostElement.getHeadline(), UrlUtil.getMainImageUrl(liveStoryHeaderElementBlogVid.getContent(), AppConstants.ImageSizeType.TOP, activity));
                            if (CastUtils.isCurrentPlayingContent(videoDto.getVideoId(), activity)) {
                                String message = activity.getString(R.string.currently_playing) + " " + videoDto.getHeadline();

                                AppUtils.showAlertDialogWithMessage(activity, message, "", new OneClickListener() {
                                    @Override
                                    public void onOneClick(View v) {
                                    }

                                });
                            } else {
                                // Adding to the queue is not offered when the clip is already
                                // queued or a live stream is being cast.
                                boolean addToQueue = !(CastUtils.checkQueueForContentId(videoDto.getVideoId(), activity) || CastUtils.isLiveStream(activity));
                                CastUtils.showAddToQueueDialog(activity, addToQueue, new OneClickListener() {
                                    @Override
                                    public void onOneClick(View v) {
                                        // "Play now" loads the clip as a new queue, makes it the
                                        // current video and empties the next playlist.
                                        CastUtils.loadMediaItemAsQueue(videoDto, activity, true, 0, false);
                                        activity.videoDto = videoDto;
                                        activity.nextPlayList.videoDtoList =new ArrayList<>();

                                    }
                                }, new OneClickListener() {
                                    @Override
                                    public void onOneClick(View v) {
                                        CastUtils.addMediaItemToQueue(videoDto, activity);
                                    }
                                }, new OneClickListener() {
                                    @Override
                                    public void onOneClick(View v) {
                                        activity.disableCastSession();
                                    }
                                }, new OneClickListener() {
                                    @Override
                                    public void onOneClick(View v) {

                                    }
                                });

                            }
                        } else {
                            playVideo(UrlUtil.getPlayVideoUrl(liveStoryHeaderElementBlogVid.getContent()), (liveStoryHeaderElementBlogVid.getContent()).getJwPlayerMediaId(),
                                    liveStoryHeaderElementBlogVid.getContent().getNonUrnId(),
                                    liveStoryHeaderElementBlogVid.getContent());
                        }


                    }
                } else {
                    AppUtils.showConnectionErrorMessage(activity);
                }
            }
        });
        // The caption row is always hidden for video posts.
        holder.captionLayout.setVisibility(View.GONE);

        if (liveStoryHeaderElementBlogVid.isSinglePostElement()){
            holder.parent.setBackgroundColor(activity.getResources().getColor(R.color.single_post_bg));
        } else {
            holder.parent.setBackgroundColor(activity.getResources().getColor(R.color.live_story_highlights_background_color));
        }
    }

}
