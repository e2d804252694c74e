/*
 * Feeds a vertically scrolling list of video cards from a list of VideoDto items, inserting an
 * optional banner ad row and an optional sign-in row at computed adapter positions. A small pool
 * of JWPlayerView instances is shared among rows: only the focused row and its two neighbours get
 * a player, the focused one may autoplay, and per-slot listener objects are rebound to the row on
 * each load. One player at a time is held as currentPlaying, and starting another pauses it. While
 * a Google Cast session is active, the local player gives way to an overlay with remote seek and
 * play/pause. calculateAdAndLoginWidgetPositions must run before counting or binding so that row
 * offsets agree.
 */
package com.bradeza.android.fragment.scrollable;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.Rational;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.cast.MediaSeekOptions;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.material.slider.Slider;
import com.google.firebase.auth.FirebaseAuth;
import com.fennelin.bradeza.R;
import com.fennelin.bradeza.databinding.FragmentVideoPlayItemBinding;
import com.fennelin.bradeza.databinding.LoginWidgetWithHeaderBinding;
import com.fennelin.bradeza.databinding.MpuAdVideoBinding;
import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.configuration.UiConfig;
import com.jwplayer.pub.api.events.BufferEvent;
import com.jwplayer.pub.api.events.BufferReason;
import com.jwplayer.pub.api.events.CompleteEvent;
import com.jwplayer.pub.api.events.ControlBarVisibilityEvent;
import com.jwplayer.pub.api.events.ControlsEvent;
import com.jwplayer.pub.api.events.DisplayClickEvent;
import com.jwplayer.pub.api.events.EventType;
import com.jwplayer.pub.api.events.FullscreenEvent;
import com.jwplayer.pub.api.events.PlayEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import com.jwplayer.pub.view.JWPlayerView;
import com.bradeza.android.activity.BaseActivity;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.casting.CastUtils;
import com.bradeza.android.dto.v2.ContentFullTeaser;
import com.bradeza.android.fragment.EpisodesHomePagerFragmentV2;
import com.bradeza.android.fragment.FullPageFragment;
import com.bradeza.android.fragment.PageFragmentV2;
import com.bradeza.android.fragment.VideoPlayFragmentV2;
import com.bradeza.android.fragment.VideosHomePagerFragmentV2;
import com.bradeza.android.interfaces.ScrollCallbacks;
import com.bradeza.android.manager.FavoritesDataManager;
import com.bradeza.android.service.RadioStreamingService;
import com.bradeza.android.util.AppConstants;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.ImageUtils;
import com.bradeza.android.util.JsonUtil;
import com.bradeza.android.util.UrlUtil;
import com.bradeza.android.view.OneClickListener;
import com.bradeza.android.view.ToastPopup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;

/**
 * {@link RecyclerView.Adapter} that can display a {@link VideoDto}.
 */
public class VideoItemRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Whether an ad row is inserted. It is recomputed by calculateAdAndLoginWidgetPositions from
     * the activity's ad settings, and read by getItemCount, getItemViewType and the index shift in
     * onBindViewHolder.
     */
    private boolean isAdEnabled = false;
    private Fragment videoPlayFragment;
    /**
     * Adapter position of the ad row when ads are enabled. Rows after it map to items one index
     * lower: with the default 4, row 5 shows items[4].
     */
    private int adPosition = 4;
    /**
     * Slider of whichever row currently shows the remote-cast overlay. onBindViewHolder binds it
     * and onProgressUpdated moves it.
     */
    private Slider sliderForCasted;
    /**
     * Views inside the fullscreen cast overlay. addCastingControlsDialog fills them and
     * updateFullScreenPlayerIfRequired shows them; they always refer to the most recently inflated
     * overlay.
     */
    Slider sliderForFullScreen;
    MediaRouteButton mediaRouteOverPlayerButtonFullScreen;
    ImageView currentPlayingCastImageFullScreen;
    View gradientViewFullScreen;
    TextView castedTitleForFullScreenText;
    /**
     * Adapter position of the sign-in row. 0 means there is no such row, so the row can never
     * appear first in the list.
     */
    private int loginWidgetPosition = 0;
    /**
     * Adapter position (not item index) of the row whose player may play. The rows one above and
     * one below it get preloaded players.
     */
    private int focusedItemIndex = 0;
    /**
     * Single ad view. bannerAd creates and requests it once, then moves it into each new wrapper
     * on later binds.
     */
    AdManagerAdView adView = null;
    /**
     * Number of pool slots. Each callback list gets this many entries, indexed by the integer tag
     * each JWPlayerView carries under R.string.position.
     */
    int playersCount = 3;
    /**
     * This list's page index in its parent pager. The sign-in row is placed only when it equals
     * pagerMaxIndex, and autoplay requires the parent's current page to equal it.
     */
    int positionInPager = 0;
    int pagerMaxIndex = 0;
    /**
     * Last cast progress stored by onProgressUpdated, as progress divided by 1000.
     * updateFullScreenPlayerIfRequired seeks the local player to this value.
     */
    public long currentProgress;
    /**
     * Exposed only through isScrolling and setScrolling; this class itself never branches on it.
     */
    boolean isScrolling = false;
    private ImageButton playPauseCastOverlayButton;
    ImageButton playPauseForFullScreenBtn;
    /**
     * Picture-in-picture aspect ratio of the current player. It is updated when the focused row
     * loads and when another player starts, and read back through getPipRatio and getUpdatedRatio.
     */
    private Rational pipRatio;
    private String recommendationsId;
    /**
     * Copied once from the hosting HomePageActivity in the constructor. It decides whether the
     * cast route buttons over the players are shown.
     */
    boolean isGoogleApiAvailable = false;
    /**
     * Set once the first autoplay decision succeeds. Until then the focused video autoplays even
     * when autoplay is switched off in settings.
     */
    boolean firstVideoPlayed = false;
    /**
     * View id given to every ad wrapper that bannerAd builds.
     */
    int id = 1001;
    /**
     * Click handler given to the placeholder image in bannerAd. It opens a fixed web page through
     * an ACTION_VIEW intent, but only while the fragment is attached to an activity.
     */
    View.OnClickListener flipBoardClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent browseIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://flipboard.com/@bradeza/sky-news-arabia-%D8%B3%D9%83%D8%A7%D9%8A-%D9%86%D9%8A%D9%88%D8%B2-%D8%B9%D8%B1%D8%A8%D9%8A%D8%A9-lltnoqlsz"));
            if(videoPlayFragment.getActivity()!=null)
                videoPlayFragment.getActivity().startActivity(browseIntent);
        }
    };
    /**
     * Adapter position of the last row whose video ran to completion, or -1 if none. For that row,
     * loadVideo does not reuse the already loaded player; it rebuilds the playlist and then clears
     * this marker.
     */
    int completedIndex = -1;
    /**
     * Their ordinals serve as the RecyclerView view-type values.
     */
    private enum ItemViewType { VIDEO, AD, LOGIN_WIDGET};
    private List<VideoDto> items;
    /**
     * Pooled players supplied by the caller. viewAssignments maps each one to the adapter position
     * it last served, and getView uses that map to pick a player for a new row.
     */
    public List<JWPlayerView> jwPlayerViews;
    private Map<JWPlayerView, Integer> viewAssignments;
    ScrollCallbacks scrollCallback;
    /**
     * The one player treated as active. Starting play on another player pauses it, and stopPlayer
     * and the show-or-pause logic act on it.
     */
    private JWPlayer currentPlaying;
    /**
     * Player view that last entered fullscreen, recorded by FullScreenCallback.
     */
    public JWPlayerView currentPlayingView;
    /**
     * Per-slot listener objects, created in the constructor. loadVideo removes a slot's listener
     * before adding it again, so a player never holds two copies, and points the listener's fields
     * at the row now using that player.
     */
    ArrayList<PlayCallbackToUpdateCurrentPlaying> playCallbackForCurrentPlayingHashMap;
    ArrayList<DisplayClickCallback> displayClickCallbackHashMap;
    ArrayList<PlayCallback> playCallbackHashMap;
    ArrayList<BufferCallback> bufferHashMap;
    ArrayList<CompleteVideoCallback> completeHashMap;
    ArrayList<FullScreenCallback> fullScreenHashMap;
    ArrayList<ControlsVisibilityCallback> controlCallbacksHashMap;
    ArrayList<ControlCallback> controlsHashMap;
    /**
     * Section key of this list. It is copied into the activity's next-play list and compared with
     * RECOMMENDED_VIDEOS to flag personalized analytics.
     */
    String videosListApi;

    public int getAdPosition() {
        return adPosition;
    }

    public boolean isScrolling() {
        return isScrolling;
    }

    public void setScrolling(boolean scrolling) {
        isScrolling = scrolling;
    }

    public Rational getPipRatio() {
        return pipRatio;
    }

    public void setPipRatio(Rational pipRatio) {
        this.pipRatio = pipRatio;
    }

    public int getLoginWidgetPosition() {
        return loginWidgetPosition;
    }

    public void setLoginWidgetPosition(int loginWidgetPosition) {
        this.loginWidgetPosition = loginWidgetPosition;
    }

    public int getPagerMaxIndex() {
        return pagerMaxIndex;
    }

    /**
     * Read by calculateAdAndLoginWidgetPositions together with positionInPager, so it should be
     * set before that call.
     */
    public void setPagerMaxIndex(int pagerMaxIndex) {
        this.pagerMaxIndex = pagerMaxIndex;
    }

    public int getPositionInPager() {
        return positionInPager;
    }

    public void setPositionInPager(int positionInPager) {
        this.positionInPager = positionInPager;
    }

    public String getVideosListApi() {
        return videosListApi;
    }

    public void setVideosListApi(String videosListApi) {
        this.videosListApi = videosListApi;
    }

    public String getRecommendationsId() {
        return recommendationsId;
    }

    public void setRecommendationsId(String recommendationsId) {
        this.recommendationsId = recommendationsId;
    }

    public boolean isFirstVideoPlayed() {
        return firstVideoPlayed;
    }

    public void setFirstVideoPlayed(boolean firstVideoPlayed) {
        this.firstVideoPlayed = firstVideoPlayed;
    }

    public ArrayList<DisplayClickCallback> getDisplayClickCallbackHashMap() {
        return displayClickCallbackHashMap;
    }

    public ArrayList<PlayCallback> getPlayCallbackHashMap() {
        return playCallbackHashMap;
    }

    public ArrayList<PlayCallbackToUpdateCurrentPlaying> getPlayCallbackForCurrentPlayingHashMap() {
        return playCallbackForCurrentPlayingHashMap;
    }

    public void setPlayCallbackForCurrentPlayingHashMap(ArrayList<PlayCallbackToUpdateCurrentPlaying> playCallbackForCurrentPlayingHashMap) {
        this.playCallbackForCurrentPlayingHashMap = playCallbackForCurrentPlayingHashMap;
    }

    public ArrayList<BufferCallback> getBufferHashMap() {
        return bufferHashMap;
    }

    public ArrayList<CompleteVideoCallback> getCompleteHashMap() {
        return completeHashMap;
    }

    public ArrayList<FullScreenCallback> getFullScreenHashMap() {
        return fullScreenHashMap;
    }

    public void setFullScreenHashMap(ArrayList<FullScreenCallback> fullScreenHashMap) {
        this.fullScreenHashMap = fullScreenHashMap;
    }

    public ArrayList<ControlCallback> getControlsHashMap() {
        return controlsHashMap;
    }

    public void setControlsHashMap(ArrayList<ControlCallback> controlsHashMap) {
        this.controlsHashMap = controlsHashMap;
    }

    public JWPlayer getCurrentPlaying() {
        return currentPlaying;
    }

    /**
     * Replaces the backing list only. It neither notifies the RecyclerView nor recomputes the ad
     * and sign-in positions.
     */
    public void setItems(List<VideoDto> items) {
        this.items = items;
    }

    public ArrayList<ControlsVisibilityCallback> getControlCallbacksHashMap() {
        return controlCallbacksHashMap;
    }

    public void setControlCallbacksHashMap(ArrayList<ControlsVisibilityCallback> controlCallbacksHashMap) {
        this.controlCallbacksHashMap = controlCallbacksHashMap;
    }

    /**
     * Builds playersCount listener instances per event type, so each pool slot index has its own
     * set. DisplayClickCallback starts with the slot index as its position until loadVideo
     * overwrites it.
     */
    public VideoItemRecyclerViewAdapter(List<JWPlayerView> jwPlayerViews, List<VideoDto> items, Fragment videoPlayFragment, ScrollCallbacks callback) {

        this.items = items;
        this.jwPlayerViews = jwPlayerViews;
        scrollCallback = callback;
        viewAssignments = new HashMap<>(playersCount);
        playCallbackForCurrentPlayingHashMap = new ArrayList<>();
        for(int i = 0;i<playersCount;i++){
            playCallbackForCurrentPlayingHashMap.add(new PlayCallbackToUpdateCurrentPlaying());
        }
        displayClickCallbackHashMap = new ArrayList<>();
        for(int i = 0;i<playersCount;i++){
            displayClickCallbackHashMap.add(new DisplayClickCallback(i));
        }
        playCallbackHashMap = new ArrayList<>();
        for(int i = 0;i<playersCount;i++){
            playCallbackHashMap.add(new PlayCallback());
        }
        bufferHashMap = new ArrayList<>();
        for(int i = 0;i<playersCount;i++){
            bufferHashMap.add(new BufferCallback());
        }
        completeHashMap = new ArrayList<>();
        for(int i = 0;i<playersCount;i++){
            completeHashMap.add(new CompleteVideoCallback());
        }
        controlCallbacksHashMap = new ArrayList<>();
        for(int i = 0;i<playersCount;i++){
            controlCallbacksHashMap.add(new ControlsVisibilityCallback());
        }
        controlsHashMap = new ArrayList<>();
        for(int i = 0;i<playersCount;i++){
            controlsHashMap.add(new ControlCallback());
        }
        fullScreenHashMap = new ArrayList<>();
        for(int i = 0;i<playersCount;i++){
            fullScreenHashMap.add(new FullScreenCallback());
        }
        this.videoPlayFragment = videoPlayFragment;
        // The cast to HomePageActivity throws if the host is a different activity. The exception
        // is printed and isGoogleApiAvailable stays false.
        try{
            isGoogleApiAvailable = ((HomePageActivity) videoPlayFragment.getActivity()).isGoogleApiAvailable();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Decides whether an ad row and a sign-in row exist, and where. It does nothing when items is
     * null or empty, leaving earlier values in place, and both getItemCount and binding read its
     * results.
     */
    public void calculateAdAndLoginWidgetPositions(){
        if(items!=null && items.size()>0){
            int size = items.size();

            // Ads are enabled only when the activity has ad settings. Ordinary lists use the
            // video-listing flag and program episodes use the episode-listing flag.
            isAdEnabled = false;
            if(videoPlayFragment!=null && ((HomePageActivity)videoPlayFragment.getActivity())!=null && ((HomePageActivity)videoPlayFragment.getActivity()).getRestInfo()!=null &&
                    ((HomePageActivity)videoPlayFragment.getActivity()).getRestInfo().getDfpAdSettings()!=null) {
                if(!scrollCallback.isProgramEpisode()){
                    if(((HomePageActivity) videoPlayFragment.getActivity()).getRestInfo().getDfpAdSettings().isVideoListingEnabled()){
                        isAdEnabled = true;
                    }
                }else{
                    if(((HomePageActivity) videoPlayFragment.getActivity()).getRestInfo().getDfpAdSettings().isEpisodeListingEnabled()){
                        isAdEnabled = true;
                    }
                }
            }
            // taking login widget position as video number from backend
            if(FirebaseAuth.getInstance().getCurrentUser()==null && this.pagerMaxIndex == positionInPager && !scrollCallback.isProgramEpisode()) {
                // Reached only for a signed-out user, on the last pager page, outside program
                // episodes. Without personalization settings the sign-in row is dropped.
                if (videoPlayFragment != null && videoPlayFragment.getActivity() != null && ((HomePageActivity) videoPlayFragment.getActivity()).getRestInfo() != null &&
                        ((HomePageActivity) videoPlayFragment.getActivity()).getRestInfo().getAppPersonalizationSettings() != null) {
                    loginWidgetPosition = ((HomePageActivity) videoPlayFragment.getActivity()).getRestInfo().getAppPersonalizationSettings().getLoginSettings().getPositionFor_videoListing();
                    // The ad row occupies a slot, so a backend position at or after adPosition
                    // moves down by one. For example, backend 6 with adPosition 4 gives row 7,
                    // which keeps the two rows apart. This comparison is made whether or not ads
                    // are enabled.
                    if(adPosition<=loginWidgetPosition){
                        loginWidgetPosition+=1;
                    }
                }else{
                    loginWidgetPosition = 0;
                }
            }else{
                loginWidgetPosition = 0;
            }
        }
        Log.e("afterCalculations","loginWidgetPosition "+loginWidgetPosition+" adPosition "+adPosition+" "+positionInPager);
    }


    /**
     * viewType is an ItemViewType ordinal coming from getItemViewType. Any value other than AD or
     * LOGIN_WIDGET gets a video card.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.e("binderPosition","onCreateViewHolder called ");
        if (viewType == ItemViewType.AD.ordinal()) {
            return new AdViewHolder(MpuAdVideoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }else if(viewType == ItemViewType.LOGIN_WIDGET.ordinal()){
            return new LoginWidgetHolder(LoginWidgetWithHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
        return new ViewHolder(FragmentVideoPlayItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    /**
     * Fills one row according to its view type. A video row maps to an item after subtracting
     * inserted rows, sizes its card and wires the cast, bookmark and share controls. It then
     * attaches or reuses a pooled player depending on its distance from focusedItemIndex, and
     * finally matches the row to any active cast session.
     */
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder rawHolder, final int position) {
        Log.e("custom_data", "onBindViewHolder " + position);
        if (getItemViewType(position) == ItemViewType.AD.ordinal()) {
            Log.e("binderPosition","ad "+position);
            AdViewHolder holder = (AdViewHolder) rawHolder;
            // The ad wrapper is added only to an empty holder layout, so rebinding a recycled ad
            // row keeps the ad it already shows.
            try {
                if(holder.adParentLayout!=null && holder.adParentLayout.getChildCount()==0)
                    holder.adParentLayout.addView(bannerAd());
            }catch (Exception e){e.printStackTrace();}
        } else if(getItemViewType(position) == ItemViewType.LOGIN_WIDGET.ordinal()){
            LoginWidgetHolder holder = (LoginWidgetHolder) rawHolder;
                // Chooses the tablet or phone banner image. Tapping the widget stops or pauses the
                // current player before the sign-up dialog opens.
                if (videoPlayFragment.getActivity() != null && ((HomePageActivity) videoPlayFragment.getActivity()).getRestInfo() != null &&
                        ((HomePageActivity) videoPlayFragment.getActivity()).getRestInfo().getAppPersonalizationSettings() != null && ((HomePageActivity) videoPlayFragment.getActivity()).getRestInfo().getAppPersonalizationSettings().getLoginSettings() != null) {
                    if (AppUtils.isTablet(videoPlayFragment.getActivity())) {
                        ImageUtils.loadImage(((HomePageActivity) videoPlayFragment.getActivity()).getRestInfo().getAppPersonalizationSettings().getLoginSettings().getLogin_banner_image_url_tablet(), holder.loginImage);
                    } else {
                        ImageUtils.loadImage(((HomePageActivity) videoPlayFragment.getActivity()).getRestInfo().getAppPersonalizationSettings().getLoginSettings().getLoginBannerImageUrl(), holder.loginImage);
                    }
                    holder.parentLoginWidget.setOnClickListener(new OneClickListener() {
                        @Override
                        public void onOneClick(View v) {
                            pauseCurrentPlayer(getCurrentPlaying());
                            AppUtils.showSignupDialog(false, videoPlayFragment.getActivity(), false);
                        }
                    });
                }
            Log.e("binderPosition","login widget "+position);

        }else {
            Log.e("binderPosition","video "+position);
            // Counts the inserted rows above this one to get the item index. With adPosition 4 and
            // the sign-in row at 7, row 5 reads items[4] and row 8 reads items[6].
            int adjustedPosition = 0;
            if(position>adPosition && isAdEnabled){
                adjustedPosition+=1;
            }
            if(position>loginWidgetPosition && loginWidgetPosition!=0){
                adjustedPosition+=1;
            }
            ViewHolder holder = (ViewHolder) rawHolder;
            holder.mItem = items.get(position - adjustedPosition);
            holder.headlineText.setText(holder.mItem.getHeadline());
            holder.descriptionText.setText(holder.mItem.getDescription());
            // Program episodes show only the relative date, in their own text field; other types
            // show category and date.
            if (holder.mItem.getType().equalsIgnoreCase(String.valueOf(AppConstants.ContentType.PROGRAM_EPISODE))) {
                holder.categoryText.setVisibility(View.INVISIBLE);
                holder.dateProgramText.setVisibility(View.VISIBLE);
                holder.dateText.setVisibility(View.INVISIBLE);
                AppUtils.displayRelativeDate(holder.mItem.getDate(), holder.dateProgramText);
            } else {
                holder.dateProgramText.setVisibility(View.INVISIBLE);
                holder.dateText.setVisibility(View.VISIBLE);
                holder.categoryText.setVisibility(View.VISIBLE);
                holder.categoryText.setText(holder.mItem.getCategory());
                AppUtils.displayRelativeDate(holder.mItem.getDate(), holder.dateText);
            }
            // Card width is the screen width minus the hspace margin on both sides, and height
            // defaults to 16:9 (0.5625). When the item has dimensions, height follows the item's
            // ratio, capped at 70% of screen height. For example, width 1048 for a 1080x1920 item
            // gives 1863, which is cut to 1638 on a screen 2340 pixels tall.
            int cellCWidth = (int) (AppUtils.getScreenWidth(holder.itemView.getContext()) - (2 * holder.itemView.getContext().getResources().getDimension(R.dimen.hspace)));
            int cellCHeight = (int) (cellCWidth * 0.5625);
            if (holder.mItem.getWidth() > 0 && holder.mItem.getHeight() > 0) {
                cellCHeight = (int) (((float)holder.mItem.getHeight() / (float)holder.mItem.getWidth()) * cellCWidth);
                if (cellCHeight > (0.7 * AppUtils.getScreenHeight(holder.itemView.getContext()))) {
                    cellCHeight = (int) (0.7 * AppUtils.getScreenHeight(holder.itemView.getContext()));
                }
            }
            // The top image is 60% of screen width, with a height of 16% of that width: 648 by 103
            // on a screen 1080 pixels wide.
            holder.videoImage.getLayoutParams().width = (int) (AppUtils.getScreenWidth(holder.itemView.getContext()) * 0.60);
            holder.videoImage.getLayoutParams().height = (int) (0.16f * (holder.videoImage.getLayoutParams().width ));
            // Container, thumbnail, cast overlay and cast image all get the computed height, so
            // the player and the overlays line up.
            holder.itemContainer.getLayoutParams().height = cellCHeight;
            holder.videoThumbnailImage.getLayoutParams().height = cellCHeight;
            holder.currPlayingLayout.getLayoutParams().height = cellCHeight;
            holder.currentPlayingCastImage.getLayoutParams().height = cellCHeight;
            // The item and adapter position are stored as tags. The click listeners therefore read
            // what is currently bound, not a value captured at an earlier bind of a recycled
            // holder.
            holder.mediaRouteOverPlayerButton.setTag(R.id.position_obj_in_list, holder.mItem);
            holder.mediaRouteOverPlayerButton.setTag(R.id.position_in_list, position);
            holder.videoThumbnailImage.setTag(R.id.position_obj_in_list, holder.mItem);
            holder.videoThumbnailImage.setTag(R.id.position_in_list, position);
            // Before a cast session starts, this records the local player's position in the item
            // and hands the item to the activity, so casting can resume from that point.
            holder.mediaRouteOverPlayerButton.setOnClickListener(new OneClickListener() {
                @Override
                public void onOneClick(View v) {
                    if(!CastUtils.isCastSessionConnected(videoPlayFragment.getActivity())){
                        VideoDto videoDto = (VideoDto) v.getTag(R.id.position_obj_in_list);
                        // The local player is looked up as the container's second child, which is
                        // where loadVideo inserts it.
                        if (holder.itemContainer.getChildAt(1) != null && holder.itemContainer.getChildAt(1) instanceof JWPlayerView && ((JWPlayerView) holder.itemContainer.getChildAt(1)).getPlayer(videoPlayFragment) != null) {
                            videoDto.setPosition(((JWPlayerView) holder.itemContainer.getChildAt(1)).getPlayer(videoPlayFragment).getPosition());
                        }
                        ((HomePageActivity) videoPlayFragment.getActivity()).videoDto = videoDto;
                    }
                    v.callOnClick();
                }
            });

            holder.currentPlayingCastImage.setOnClickListener(new OneClickListener() {
                @Override
                public void onOneClick(View v) {
                }
            });
            // Thumbnail taps act only when casting. While a session is connecting, a status dialog
            // appears. Once connected, a dialog offers play-now, add-to-queue, disconnect and a
            // no-op; add-to-queue is offered only when the video is not already queued and the
            // receiver is not playing a live stream.
            holder.videoThumbnailImage.setOnClickListener(new OneClickListener(2000,0) {
                @Override
                public void onOneClick(View v) {
                    int position = (int)holder.videoThumbnailImage.getTag(R.id.position_in_list);
                    if(CastUtils.isCastSessionConnecting(videoPlayFragment.getActivity())){
                        CastUtils.showCastingDialog(videoPlayFragment.getActivity());
                    } else if (CastUtils.isCastSessionConnected(videoPlayFragment.getActivity())) {
                        VideoDto videoDto = (VideoDto) v.getTag(R.id.position_obj_in_list);
                        boolean showAddToQueue = false;
                        if(!CastUtils.checkQueueForContentId(videoDto.getVideoId(),videoPlayFragment.getActivity())){
                            if(!CastUtils.isLiveStream(videoPlayFragment.getActivity())) {
                                showAddToQueue = true;
                            }
                        }
                        Log.e("addToQueue","videoDto "+videoDto.getVideoId()+" showAddToQueue "+showAddToQueue);
                        CastUtils.showAddToQueueDialog(videoPlayFragment.getActivity(), showAddToQueue, new OneClickListener() {
                            @Override
                            public void onOneClick(View v) {

                                // Play-now loads the item as the start of a new remote queue. With
                                // autoplay on, it also rebuilds the activity's next-play list from
                                // the items after this one.
                                CastUtils.loadMediaItemAsQueue(videoDto, videoPlayFragment.getActivity(), true, 0d, false);
                                ((HomePageActivity) videoPlayFragment.getActivity()).videoDto = videoDto;
                                if(AppUtils.isAutoPlayEnabled((HomePageActivity)videoPlayFragment.getActivity())){
                                    int newPositionCasted = position;
                                    // A row past getItemCount()-2 gets an empty next list.
                                    // Otherwise the inserted rows above are subtracted: with 12
                                    // rows, the ad at 4 and sign-in at 7, tapping row 5 copies
                                    // items[5] onward.
                                    if (newPositionCasted > getItemCount() - 2) {
                                        ((HomePageActivity) videoPlayFragment.getActivity()).nextPlayList.videoDtoList = new ArrayList<>();
                                    } else {

                                        int skipPosition = 0;
                                        if(position>adPosition && isAdEnabled){
                                            skipPosition+=1;
                                        }
                                        if(position>loginWidgetPosition && loginWidgetPosition!=0){
                                            skipPosition+=1;
                                        }
                                        int positionCopy = position - skipPosition;
                                        // The subList view is copied, so the activity's list is
                                        // independent of later changes to items.
                                        List<VideoDto> videoList = items.subList(positionCopy + 1, items.size());
                                        ArrayList<VideoDto> itemsForNextVideo = new ArrayList<>(videoList);
                                        ((HomePageActivity) videoPlayFragment.getActivity()).nextPlayList.videoDtoList = itemsForNextVideo;
                                        Log.e("videoDtoList", ".1."+((HomePageActivity) videoPlayFragment.getActivity()).nextPlayList.videoDtoList.size());
                                        ((HomePageActivity) videoPlayFragment.getActivity()).nextPlayList.sectionKey = videosListApi;
                                        // isSinglePage is set only when the host is the
                                        // single-video fragment.
                                        if (videoPlayFragment instanceof VideoPlayFragment) {
                                            ((HomePageActivity) videoPlayFragment.getActivity()).nextPlayList.isSinglePage = true;
                                        }
                                        if (itemsForNextVideo.size() == 0) {
                                            Log.e("videoDtoList", ".1..1."+((HomePageActivity) videoPlayFragment.getActivity()).nextPlayList.videoDtoList.size());
                                        }
                                    }
                                }
                        }}, new OneClickListener() {
                            @Override
                            public void onOneClick(View v) {
                                CastUtils.addMediaItemToQueue(videoDto, videoPlayFragment.getActivity());
                        }},new OneClickListener() {
                            @Override
                            public void onOneClick(View v) {
                                ((HomePageActivity) videoPlayFragment.getActivity()).disableCastSession();
                            }}, new OneClickListener() {
                            @Override
                            public void onOneClick(View v) {
                            }
                        });

                    }
                }
            });
            holder.itemContainer.setTag(position);
            // Sets up the route button over the player. On API 31 and later, clicks are delivered
            // even while the button is disabled.
            if (videoPlayFragment.getActivity() != null) {
                holder.mediaRouteOverPlayerButton.setAlwaysVisible(true);
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    holder.mediaRouteOverPlayerButton.setAllowClickWhenDisabled(true);
                }
                CastButtonFactory.setUpMediaRouteButton(videoPlayFragment.getActivity(),holder.mediaRouteOverPlayerButton);
            }

            try {
                // Expects "HH:MM:SS". A zero hour is dropped: "00:03:25" shows as "03:25", and
                // "01:02:03" is shown in full. A string shorter than 8 characters is shown as it is.
                String runtime = holder.mItem.getRunTime();
                if(runtime!=null){
                    if (runtime.length() < 8) {
                        holder.vidDurationText.setText(runtime);
                    } else if (runtime.substring(0, 2).equals("00")) {
                        holder.vidDurationText.setText(runtime.substring(3, 8));
                    } else if (!runtime.substring(0, 2).equals("00")) {
                        holder.vidDurationText.setText(runtime.substring(0, 8));
                    }                               // Video Duration
                    // The duration badge appears only when the item has a runtime.
                    holder.videoDurationParent.setVisibility(View.VISIBLE);
                }
            }catch (Exception ignored){}

            // The image request is capped at 800 pixels on the longer side, keeping the
            // proportion: 1048x589 becomes 800x449. The capped size is also stored on the item as
            // its container size.
            int screenWidth = cellCWidth;
            int screenHeight = cellCHeight;
            if(screenWidth>=screenHeight){
                if(screenWidth>800) {
                    float screenProportion = (float) screenHeight / (float) screenWidth;
                    screenWidth = 800;
                    screenHeight= (int) (800*screenProportion);
                }
            }else {
                if(screenHeight>800) {
                    float screenProportion = (float) screenWidth / (float) screenHeight;
                    screenHeight = 800;
                    screenWidth=(int)(800*screenProportion);
                }
            }
            holder.mItem.setContainerHeight(screenHeight);
            holder.mItem.setContainerWidth(screenWidth);
            Log.e("imageUrl",holder.mItem.getVideoImageUrl()+" url");
            // A URL without "http" is treated as a local image by UrlUtil.getMainImageUrl. The
            // resulting URL feeds the thumbnail, the cast image and the player poster.
            boolean isLocal = !holder.mItem.getVideoImageUrl().contains("http");
            String videoImageUrl = UrlUtil.getMainImageUrl(holder.mItem.getVideoImageUrl(), AppConstants.ImageSizeType.TOP, new int[]{screenWidth, screenHeight}, holder.itemView.getContext(), isLocal);
            ImageUtils.loadImageNoPlaceHolder(videoImageUrl,holder.videoThumbnailImage);
            ImageUtils.loadImageNoPlaceHolder(videoImageUrl,holder.currentPlayingCastImage);
            JWPlayerView playerView = null;

            // the focused item gets a player and may start playing
            if(position == focusedItemIndex){
                Log.e("focusedIndex","onBindViewHolder "+position);
                // If slot 1 of the container already holds a player, it is reused and its
                // assignment refreshed. Otherwise getView picks one from the pool, possibly taking
                // it from another row; with an empty pool playerView stays null.
                if ("player_view".equals(holder.itemContainer.getChildAt(1).getTag())) {
                    playerView = (JWPlayerView) holder.itemContainer.getChildAt(1);
                    if(viewAssignments!=null)
                        viewAssignments.put(playerView, position);
                } else
                    playerView = getView(position);
                // All that follows needs a player. Without one, the focused row shows only its
                // thumbnail.
                if (playerView != null) {
                    // Autoplay needs this list to be on screen. In a video or episode pager, the
                    // top fragment must be that pager, directly or inside a FullPageFragment, and
                    // the pager's current page must equal positionInPager. For the single-video
                    // fragment, the top FullPageFragment must carry that fragment's tag. Any other
                    // host, or any exception, means no match.
                    boolean currentPageMatch = true;
                    try{
                        if(videoPlayFragment instanceof VideoPlayFragmentV2 && ((VideoPlayFragmentV2)videoPlayFragment).getParent() instanceof VideosHomePagerFragmentV2 && (((HomePageActivity) videoPlayFragment.getActivity()).getTopFragment().getClass().getName().equalsIgnoreCase(VideosHomePagerFragmentV2.class.getName()) ||
                                (((HomePageActivity) videoPlayFragment.getActivity()).getTopFragment() instanceof FullPageFragment && ((FullPageFragment)((HomePageActivity) videoPlayFragment.getActivity()).getTopFragment()).getFragment()!=null && ((FullPageFragment)((HomePageActivity) videoPlayFragment.getActivity()).getTopFragment()).getFragment().getClass().getName().equalsIgnoreCase(PageFragmentV2.class.getName()))
                                || (((HomePageActivity) videoPlayFragment.getActivity()).getTopFragment() instanceof FullPageFragment && ((FullPageFragment)((HomePageActivity) videoPlayFragment.getActivity()).getTopFragment()).getFragment()!=null && ((FullPageFragment)((HomePageActivity) videoPlayFragment.getActivity()).getTopFragment()).getFragment().getClass().getName().equalsIgnoreCase(VideosHomePagerFragmentV2.class.getName())))){
                                currentPageMatch = ((VideosHomePagerFragmentV2)((VideoPlayFragmentV2)videoPlayFragment).getParent()).getCurrPage() == positionInPager;
                        }else if(videoPlayFragment instanceof VideoPlayFragmentV2 && ((VideoPlayFragmentV2)videoPlayFragment).getParent() instanceof EpisodesHomePagerFragmentV2 && (((HomePageActivity) videoPlayFragment.getActivity()).getTopFragment().getClass().getName().equalsIgnoreCase(EpisodesHomePagerFragmentV2.class.getName()) ||
                                (((HomePageActivity) videoPlayFragment.getActivity()).getTopFragment() instanceof FullPageFragment && ((FullPageFragment)((HomePageActivity) videoPlayFragment.getActivity()).getTopFragment()).getFragment()!=null && ((FullPageFragment)((HomePageActivity) videoPlayFragment.getActivity()).getTopFragment()).getFragment().getClass().getName().equalsIgnoreCase(EpisodesHomePagerFragmentV2.class.getName()))
                                )){
                            currentPageMatch = ((EpisodesHomePagerFragmentV2)((VideoPlayFragmentV2)videoPlayFragment).getParent()).getCurrPage() == positionInPager;
                        }else if(videoPlayFragment instanceof VideoPlayFragment && (((HomePageActivity) videoPlayFragment.getActivity()).getTopFragment() instanceof FullPageFragment)){
                            currentPageMatch = ((FullPageFragment)((HomePageActivity) videoPlayFragment.getActivity()).getTopFragment()).getTag().equalsIgnoreCase(VideoPlayFragment.TAG);
                        }else {
                            currentPageMatch = false;
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        currentPageMatch = false;
                    }
                    // The first video autoplays even with autoplay off, provided nothing is being
                    // cast and the page matches.
                    boolean shouldAutoPlay = (AppUtils.isAutoPlayEnabled(videoPlayFragment.getActivity())||!firstVideoPlayed) && !CastUtils.isCastSessionConnected(videoPlayFragment.getActivity()) && currentPageMatch;
                    Log.e("currPage", " shouldAutoPlay " + shouldAutoPlay+" name ");
                    // When not autoplaying, currentPlaying is paused unless it is this row's own
                    // player. When autoplaying outside program episodes, a recommendation request
                    // is posted and the view is logged.
                    if(!shouldAutoPlay){
                        pauseCurrentPlayer(playerView);
                    }else {
                        try {
                            if(scrollCallback!=null && !scrollCallback.isProgramEpisode()){
                                // The impressions are the ids of the items before the focused one.
                                // The view is flagged as personalized when the list key is
                                // RECOMMENDED_VIDEOS.
                                AppUtils.postVideoRecommendedRequest((HomePageActivity) videoPlayFragment.getActivity(), holder.mItem.getVideoId(), recommendationsId,getImpressions());
                                if(holder.mItem!=null)
                                    logVideoEvent(holder.mItem.getVideoId(),holder.mItem.getHeadline(), videosListApi!=null && videosListApi.equalsIgnoreCase("RECOMMENDED_VIDEOS"));
                            }else {
                                Log.e("articleRecommended","program episode");
                            }
                        }catch (Exception ignored){
                            ignored.printStackTrace();
                        }
                    }
                    Log.e("shouldAutoPlay", "shouldAutoPlay " + shouldAutoPlay + " position " + position);
                    // The PiP ratio is 16:9 when the item has no dimensions, otherwise the item's
                    // width:height.
                    Rational pipRatio;
                    if(holder.mItem.getWidth()==0 && holder.mItem.getHeight()==0){
                        pipRatio = new Rational(16, 9);
                    }else{
                        pipRatio = new Rational(holder.mItem.getWidth(), holder.mItem.getHeight());
                    }
                    Log.e("pictureInPicture","holder.mItem.getWidth() "+holder.mItem.getWidth()+" holder.mItem.getHeight() "+holder.mItem.getHeight());
                    // During a cast session the local player loses its controls, is paused, and
                    // the cast overlay covers it. Otherwise the video is loaded and this player
                    // becomes currentPlaying with its PiP settings.
                    if (AppUtils.isGoogleApiAvailable(videoPlayFragment.getContext()) && CastUtils.isCastSessionConnected(videoPlayFragment.getActivity())) {
                        if(playerView!=null && playerView.getPlayer(videoPlayFragment)!=null){
                            playerView.getPlayer(videoPlayFragment).setControls(false);
                        }
                        holder.currPlayingLayout.setVisibility(View.VISIBLE);
                        if(CastUtils.isCastSessionConnected(videoPlayFragment.getActivity()))
                            playerView.getPlayer(videoPlayFragment).pause();
                    }else{
                        holder.currPlayingLayout.setVisibility(View.GONE);
                        loadVideo(holder, playerView, shouldAutoPlay, videoImageUrl, position, false,pipRatio);
                        // currentPlaying is assigned here as well as in loadVideo, so it points at
                        // this row's player even when autoplay is off.
                        currentPlaying = playerView.getPlayer(videoPlayFragment);
                        this.pipRatio = pipRatio;
                        // in pip mode
                        try{
                            // The PiP source rect hint is centered on the screen. Its
                            // height-to-width factor is 0.56 for items without dimensions,
                            // otherwise the item's height/width. Failures are printed and do not
                            // stop the bind.
                            currentPlaying.setPipAspectRatio(pipRatio);
                            if(holder.mItem.getWidth()==0 && holder.mItem.getHeight()==0){
                                currentPlaying.setPipSourceRectHint(AppUtils.createCenteredRect(AppUtils.getScreenWidth(videoPlayFragment.getActivity()), AppUtils.getScreenHeight(videoPlayFragment.getActivity()),0.56f));
                            }else{
                                currentPlaying.setPipSourceRectHint(AppUtils.createCenteredRect(AppUtils.getScreenWidth(videoPlayFragment.getActivity()), AppUtils.getScreenHeight(videoPlayFragment.getActivity()),(float)holder.mItem.getHeight()/(float)holder.mItem.getWidth()));
                            }

                        }catch (Exception e){e.printStackTrace();}
                    }
                    // Only a bind that autoplays marks the first video as played.
                    if(shouldAutoPlay){
                        if(!firstVideoPlayed){
                            firstVideoPlayed = true;
                        }
                    }
                    if(!CastUtils.isCastSessionConnected(videoPlayFragment.getActivity()))
                        Log.e("currPlayerAssigned"," current playing is assigned and video dto");
                }
            }else{
                // Neighbouring rows get a player loaded without autoplay, ready for when they
                // scroll into focus. Under casting they show the overlay with its controls hidden
                // instead. Here the PiP ratio is built directly from the item's raw width and
                // height.
                if((position == focusedItemIndex+1 || position == focusedItemIndex-1)){

                    if ("player_view".equals(holder.itemContainer.getChildAt(1).getTag())) {
                        playerView = (JWPlayerView) holder.itemContainer.getChildAt(1);
                        if(viewAssignments!=null)
                            viewAssignments.put(playerView, position);
                    } else
                        playerView = getView(position);
                    if (AppUtils.isGoogleApiAvailable(videoPlayFragment.getContext()) && CastUtils.isCastSessionConnected(videoPlayFragment.getActivity())) {
                        if(playerView!=null && playerView.getPlayer(videoPlayFragment)!=null){
                            playerView.getPlayer(videoPlayFragment).setControls(false);

                        }
                        holder.currPlayingLayout.setVisibility(View.VISIBLE);
                        hideRemainingControlsForCastLayout(holder);
                    }else {
                        loadVideo(holder, playerView, false, videoImageUrl, position, false,new Rational(holder.mItem.getWidth(), holder.mItem.getHeight()));
                        holder.currPlayingLayout.setVisibility(View.GONE);
                    }
                }else{

                    // Rows farther away keep no visible player: any attached player view is
                    // hidden, along with the spinner.
                    Log.e("focusedIndex"," ignored "+position);
                    if ("player_view".equals(holder.itemContainer.getChildAt(1).getTag())) {
                        holder.itemContainer.getChildAt(1).setVisibility(View.GONE);
                    }
                    holder.loadingProgress.setVisibility(View.GONE);
                }
            }
            // Favourite state is keyed by the video id parsed as a long, so a non-numeric id makes
            // Long.valueOf throw.
            if(FavoritesDataManager.getInstance(((HomePageActivity)holder.itemView.getContext()).getSnaApplication().getDaoSession(),(HomePageActivity)holder.itemView.getContext()).isContentAddedToFavorites(Long.valueOf(holder.mItem.getVideoId()))){
                holder.bookmarkImg.setImageResource(R.drawable.header_save_icon_active);
                ContentFullTeaser article = JsonUtil.toJsonObject(holder.mItem.getContentFullTeaserStr(),ContentFullTeaser.class);
            }else{
                holder.bookmarkImg.setImageResource(R.drawable.bookmark_video);
            }
            // Toggles the favourite. It either removes the item, or adds the teaser parsed from
            // the item's stored JSON when that parses; then it updates the icon and shows a toast.
            holder.bookmarkImg.setOnClickListener(new OneClickListener() {
                @Override
                public void onOneClick(View v) {
                    if(FavoritesDataManager.getInstance(((HomePageActivity)holder.itemView.getContext()).getSnaApplication().getDaoSession(),(HomePageActivity)holder.itemView.getContext()).isContentAddedToFavorites(Long.valueOf(holder.mItem.getVideoId()))){
                        FavoritesDataManager.getInstance(((HomePageActivity)holder.itemView.getContext()).getSnaApplication().getDaoSession(),(HomePageActivity)holder.itemView.getContext()).removeContentFromFavorites(Long.valueOf(holder.mItem.getVideoId()));
                        holder.bookmarkImg.setImageResource(R.drawable.bookmark_video);
                        ToastPopup.getInstance((HomePageActivity) holder.itemView.getContext(), ((HomePageActivity) holder.itemView.getContext()).getLayoutInflater()).show(((HomePageActivity) holder.itemView.getContext()).getString(R.string.content_removed), R.drawable.bookmark_24);
                    }else {
                        ContentFullTeaser articleFullTeaser = JsonUtil.toJsonObject(holder.mItem.getContentFullTeaserStr(),ContentFullTeaser.class);
                        if(articleFullTeaser!=null) {
                            FavoritesDataManager.getInstance(((HomePageActivity) holder.itemView.getContext()).getSnaApplication().getDaoSession(), (HomePageActivity) holder.itemView.getContext()).addContentToFavorites(articleFullTeaser);
                        }
                        holder.bookmarkImg.setImageResource(R.drawable.header_save_icon_active);
                        ToastPopup.getInstance((HomePageActivity) holder.itemView.getContext(), ((HomePageActivity) holder.itemView.getContext()).getLayoutInflater()).show(((HomePageActivity) holder.itemView.getContext()).getString(R.string.content_saved),R.drawable.header_save_icon_active);
                    }
                }
            });
            // Shares the social headline when it is non-empty, else the headline, and the summary
            // falls back to the description. Missing fields become empty strings.
            holder.shareBtn.setOnClickListener(new OneClickListener() {
                @Override
                public void onOneClick(View v) {
                    String socialHeadline = "",headline = "",id = "",typeName = "",summary="";
                    if(holder.mItem!=null&&holder.mItem.getSocialHeadline()!=null) socialHeadline=holder.mItem.getSocialHeadline();
                    if(holder.mItem!=null&&holder.mItem.getHeadline()!=null) headline=holder.mItem.getHeadline();
                    if(holder.mItem!=null&&holder.mItem.getVideoId()!=null) id=holder.mItem.getVideoId();
                    if(holder.mItem!=null&&holder.mItem.getType()!=null) typeName=holder.mItem.getType().toLowerCase();
                    if(holder.mItem!=null&&holder.mItem.getSummary()!=null) summary=holder.mItem.getSummary();
                    else if(holder.mItem!=null&&holder.mItem.getDescription()!=null){
                        summary=holder.mItem.getDescription();
                    }
                    BaseActivity.share(!socialHeadline.isEmpty()?socialHeadline:headline, holder.mItem.getShareUrl(), summary, id, typeName, headline, videoPlayFragment.getActivity(), ((HomePageActivity) videoPlayFragment.getActivity()).getFirebaseAnalytics());
                }
            });

            try {
                // If the remote player's current item carries this video's id in its custom data,
                // the row shows the cast overlay. The adapter-wide slider and play/pause button
                // are then bound to this holder, so progress updates reach it.
                if(CastUtils.getRemoteMediaClient(videoPlayFragment.getActivity())!=null && holder.mItem!=null && CastUtils.getRemoteMediaClient(videoPlayFragment.getActivity()).getCurrentItem()!=null && CastUtils.getRemoteMediaClient(videoPlayFragment.getActivity()).getCurrentItem().getCustomData()!=null && CastUtils.getRemoteMediaClient(videoPlayFragment.getActivity()).getCurrentItem().getCustomData().getString("videoId")!=null) {
                    if (CastUtils.getRemoteMediaClient(videoPlayFragment.getActivity()).getCurrentItem().getCustomData().getString("videoId").equals(holder.mItem.getVideoId())) {
                        Log.e("AfterCast","position "+position+"  "+CastUtils.getRemoteMediaClient(videoPlayFragment.getActivity()).getCurrentItem().getCustomData().getString("videoId"));
                        holder.currPlayingLayout.setVisibility(View.VISIBLE);
                        showRemainingControlsForCastLayout(holder);
                        holder.mediaRouteOverPlayerButton.setVisibility(View.VISIBLE);
                        playPauseCastOverlayButton = holder.playPauseBtn;
                        sliderForCasted = holder.slider;
                        sliderForCasted.clearOnChangeListeners();
                        // Only user drags seek, since fromUser is false for the setValue calls in
                        // onProgressUpdated. The value is a percentage of the remote stream
                        // duration: 25 on a 200000 ms stream seeks to 50000.
                        sliderForCasted.addOnChangeListener(new Slider.OnChangeListener() {
                            @Override
                            public void onValueChange(@NonNull Slider slider, float value, boolean fromUser) {
                                try{
                                    if(fromUser && CastUtils.getRemoteMediaClient(videoPlayFragment.getActivity())!=null) {
                                        MediaStatus mediaStatus = CastUtils.getRemoteMediaClient(videoPlayFragment.getActivity()).getMediaStatus();
                                        if (mediaStatus != null) {
                                            long seekTime = (long) (mediaStatus.getMediaInfo().getStreamDuration() * value / 100f);
                                            CastUtils.getRemoteMediaClient(videoPlayFragment.getActivity()).seek(new MediaSeekOptions.Builder().setPosition(seekTime).build());
                                        }
                                    }
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                        });

                        // Toggles the remote player: it plays when paused and pauses in any other
                        // state.
                        playPauseCastOverlayButton.setOnClickListener(new OneClickListener() {
                            @Override
                            public void onOneClick(View v) {
                                try{
                                    if (CastUtils.getRemoteMediaClient(videoPlayFragment.getActivity()).getMediaStatus().getPlayerState() == MediaStatus.PLAYER_STATE_PAUSED) {
                                        CastUtils.getRemoteMediaClient(videoPlayFragment.getActivity()).play();
                                    } else {
                                        CastUtils.getRemoteMediaClient(videoPlayFragment.getActivity()).pause();
                                    }
                                }catch (Exception ignored){}
                            }
                        });
                        // Icons on this row and in the fullscreen overlay follow the remote state:
                        // the play icon when paused, the pause icon otherwise.
                        MediaStatus mediaStatus = CastUtils.getRemoteMediaClient(videoPlayFragment.getActivity()).getMediaStatus();
                        if(mediaStatus!=null && holder.playPauseBtn!=null){
                            if (mediaStatus.getPlayerState() == MediaStatus.PLAYER_STATE_PAUSED) {
                                holder.playPauseBtn.setImageResource(R.drawable.play_2);
                                if(playPauseForFullScreenBtn!=null){
                                    playPauseForFullScreenBtn.setImageResource(R.drawable.play_2);
                                }
                            } else {
                                holder.playPauseBtn.setImageResource(R.drawable.ic_pause);
                                if(playPauseForFullScreenBtn!=null){
                                    playPauseForFullScreenBtn.setImageResource(R.drawable.ic_pause);
                                }
                            }
                        }
                        // When the remote queue holds at most one item and this row is not among
                        // the last two, the following items become the next-play list. The shift
                        // computed for this bind converts the row to an item index before slicing.
                        if (CastUtils.getQueueSize(videoPlayFragment.getActivity()) <= 1) {
                            if(position<getItemCount()-2){
                                List<VideoDto> videoList = items.subList(position - adjustedPosition + 1, items.size());
                                ArrayList<VideoDto> itemsForNextVideo = new ArrayList<>(videoList);
                                ((HomePageActivity) videoPlayFragment.getActivity()).nextPlayList.videoDtoList = itemsForNextVideo;
                                Log.e("videoDtoList", ".2." + ((HomePageActivity) videoPlayFragment.getActivity()).nextPlayList.videoDtoList.size());
                                ((HomePageActivity) videoPlayFragment.getActivity()).nextPlayList.sectionKey = videosListApi;
                                ((HomePageActivity) videoPlayFragment.getActivity()).nextPlayList.isSinglePage = true;
                            }
                        }
                    } else {
                        // This row is not the casted video. The local player is shown only when
                        // there is no session; during a session the player and the spinner are
                        // hidden.
                        Log.e("AfterCast","position "+position+" else ");
                        if (!CastUtils.isCastSessionConnected(videoPlayFragment.getActivity())&&playerView!=null) {
                            playerView.setVisibility(View.VISIBLE);
                        } else {
                            if(playerView!=null) playerView.setVisibility(View.GONE);
                            holder.loadingProgress.setVisibility(View.GONE);
                        }
                        holder.currPlayingLayout.setVisibility(View.GONE);
                    }
                }else{
                    Log.e("AfterCast","position "+position+" else ");
                    if (!CastUtils.isCastSessionConnected(videoPlayFragment.getActivity())&&playerView!=null) {
                        playerView.setVisibility(View.VISIBLE);
                    } else {
                        if(playerView!=null) playerView.setVisibility(View.GONE);
                        holder.loadingProgress.setVisibility(View.GONE);
                    }
                    holder.currPlayingLayout.setVisibility(View.GONE);
                }

            }catch (Exception e){e.printStackTrace();}
        }
    }

    /**
     * Builds a wrapper holding a loading layout and the shared ad view. The ad view is created and
     * requested on the first call that finds ad settings, using the video-listing or
     * episode-listing unit. Later calls detach it from its previous wrapper and move it here.
     */
    public RelativeLayout bannerAd(){
        // 300x250 dp, the medium rectangle size, converted to pixels for both the placeholder and
        // the ad view.
        float convertedWidth = AppUtils.convertDpToPixel(300);
        float convertedHeight = AppUtils.convertDpToPixel(250);
        RelativeLayout parentBannerLayout = new RelativeLayout(videoPlayFragment.getActivity());
        // The wrapper takes no focus or clicks, and blocks focus for its children.
        parentBannerLayout.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        parentBannerLayout.setFocusableInTouchMode(false);
        parentBannerLayout.setFocusable(false);
        parentBannerLayout.setClickable(false);
        ImageView placeholderImageView = new ImageView(videoPlayFragment.getActivity());
        placeholderImageView.setOnClickListener(flipBoardClickListener);
        parentBannerLayout.setId(id);
        parentBannerLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams((int)convertedWidth, (int)convertedHeight);
        imageParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        placeholderImageView.setLayoutParams(imageParams);
        if (adView==null && videoPlayFragment.getActivity()!=null && ((HomePageActivity) videoPlayFragment.getActivity()).getRestInfo() != null &&
                ((HomePageActivity) videoPlayFragment.getActivity()).getRestInfo().getDfpAdSettings() != null) {
            Log.e("bannerAdCall", 	"going make ad call");
            // Targeting uses the key and the video-listing value taken from the ad settings.
            AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder()
                    .addCustomTargeting(((HomePageActivity) videoPlayFragment.getActivity()).getRestInfo().getDfpAdSettings().getKey(), ((HomePageActivity) videoPlayFragment.getActivity()).getRestInfo().getDfpAdSettings().getVideoListingKeyvalue())
                    .build();
            adView = new AdManagerAdView(((HomePageActivity) videoPlayFragment.getActivity()));
            adView.setAdSizes(AdSize.MEDIUM_RECTANGLE);
            adView.setLayoutParams(imageParams);
            if(!scrollCallback.isProgramEpisode()){
                adView.setAdUnitId(((HomePageActivity) videoPlayFragment.getActivity()).getRestInfo().getDfpAdSettings().getVideoListingUnitId());
            }else{
                adView.setAdUnitId(((HomePageActivity) videoPlayFragment.getActivity()).getRestInfo().getDfpAdSettings().getEpisodeListingUnitId());
            }
            adView.loadAd(adRequest);

            adView.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();

                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();


                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // The wrapper is made visible once an ad arrives.
                    parentBannerLayout.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                }
            });
        }
        // The loading layout is added first and the ad view is then brought to the front, so the
        // loader sits underneath until the ad draws.
        parentBannerLayout.addView(AppUtils.adLoadingLayout((HomePageActivity) videoPlayFragment.getActivity(), imageParams));
        // A view can have only one parent, so the shared ad view is removed from its previous
        // wrapper before being added here.
        if(adView!=null && adView.getParent()!=null)
            ((ViewGroup)adView.getParent()).removeView(adView);
        parentBannerLayout.addView(adView);
        adView.bringToFront();
        return parentBannerLayout;
    }

    /**
     * Picks a pooled player for a row. It takes the first player that is unassigned or already
     * assigned to this position; otherwise it takes the one assigned farthest away, and on ties
     * the first of them. For example, with players at rows 2, 3 and 4, row 6 takes the one at 2.
     * The choice is recorded in viewAssignments, and an empty pool yields null.
     */
    private JWPlayerView getView(int position) {
        if (CollectionUtils.isEmpty(jwPlayerViews))
            return null;

        int distance = 0;
        JWPlayerView playerView = null;

        for (JWPlayerView view : jwPlayerViews) {
            if (viewAssignments.get(view) == null || viewAssignments.get(view) == position) {
                playerView = view;
                break;
            } else if (Math.abs(viewAssignments.get(view) - position) > distance) {
                distance = Math.abs(viewAssignments.get(view) - position);
                playerView = view;
            }
        }
        viewAssignments.put(playerView, position);
        return playerView;
    }

    /**
     * Pauses currentPlaying unless it belongs to the given view, leaving that view's own player
     * untouched.
     */
    public void pauseCurrentPlayer(JWPlayerView playerView){
        JWPlayer player = playerView.getPlayer(videoPlayFragment);
        if(currentPlaying!=null && currentPlaying!=player) {
                currentPlaying.pause();
            Log.e("currPlayer","pause player");
        }else if(currentPlaying==null){
            Log.e("currPlayer","current playing is null while pause player");
        }
    }
    /**
     * A playing player is paused; any other state, including buffering and idle, leads to stop.
     */
    public void pauseCurrentPlayer(JWPlayer player){
        if(player!=null){
            if(player.getState()== PlayerState.PLAYING){
                player.pause();
            }else {
                player.stop();
            }
            Log.e("currPlayer","pause player");
        }else if(player==null){
            Log.e("currPlayer","current playing is null while pause player");
        }
    }
    public void stopPlayer(){
        if(currentPlaying!=null) {
            currentPlaying.stop();
            Log.e("currPlayer","stop player");
        }
    }
    /**
     * Attaches a player view to the row as the container's child 1. It then either resumes the
     * player already holding this video or sets it up with a new one-item playlist, and rebinds
     * the player's listeners to this row. With shouldAutoPlay, the previous currentPlaying is
     * paused if playing or buffering and stopped otherwise, and this player replaces it; the first
     * assignment ever calls playerInitializedFirstTime.
     */
    private void loadVideo(ViewHolder holder,JWPlayerView playerView,boolean shouldAutoPlay,String videoImageUrl,int finalPositionTag,boolean rearrangeIfNeeded,Rational pipRatio){
        // A null view, as from an empty pool, leaves the row without a player.
        if(playerView==null) return;
        playerView.setVisibility(View.VISIBLE);
        Log.e("loadVideo", "position " + finalPositionTag + " autoPLay " + shouldAutoPlay);
        JWPlayer player = playerView.getPlayer(videoPlayFragment);
        if(shouldAutoPlay) {

                if(currentPlaying!=null && currentPlaying!=player){
                    if(currentPlaying.getState()== PlayerState.PLAYING||currentPlaying.getState()== PlayerState.BUFFERING)
                        currentPlaying.pause();
                    else
                        currentPlaying.stop();
                    Log.e("currPlayer","pause/stop player");
                }
                if(currentPlaying==null){
                    scrollCallback.playerInitializedFirstTime();
                }
                currentPlaying = player;
                Log.e("pictureInPicture","curr playing .2.");

                Log.e("currPlayer", "load player position." + finalPositionTag + " playerView " + playerView.getTag(R.string.position));
        }
        // A player that belongs to another row is detached first. Only a player with no parent has
        // its PLAY listener that tracks currentPlaying rebound, carrying this item and its PiP
        // ratio.
        if (playerView != null && playerView.getParent() != holder.itemContainer) {
            if(playerView.getParent()!=null){
                ((ViewGroup)playerView.getParent()).removeView(playerView);
            }else {
                Log.e("currPlayer","adding callback for Play for position "+finalPositionTag);
                // The pool-index tag must be an int below playersCount, since it selects the
                // slot's listeners from every callback list.
                int position = (int) playerView.getTag(R.string.position);
                if(playCallbackForCurrentPlayingHashMap.get(position)!=null){
                    player.removeListener(EventType.PLAY, playCallbackForCurrentPlayingHashMap.get(position));
                    playCallbackForCurrentPlayingHashMap.get(position).pipAspectRatio = pipRatio;
                    playCallbackForCurrentPlayingHashMap.get(position).playerView = playerView;
                    playCallbackForCurrentPlayingHashMap.get(position).videoDto = holder.mItem;
                    player.addListener(EventType.PLAY, playCallbackForCurrentPlayingHashMap.get(position));
                }
            }
            holder.itemContainer.addView(playerView, 1);
        } else if(playerView!=null){
            playerView.requestLayout();
            Log.e("shouldAutoPlay", "requestLayout " + finalPositionTag);
        }
        // The control listeners later compare this URL tag with the activity's casted video.
        try {
            // using it as identifier.
            playerView.setTag(R.string.player_video_url, holder.mItem.getVideoUrl());
        }catch (Exception ignored){
            ignored.printStackTrace();
        }

        if (player != null) {

            // Reuse path. It applies when the player's first playlist entry is already this video,
            // the error view is hidden, and the row is not the one just completed. With autoplay,
            // controls stay hidden and the spinner shows until the one-shot PLAY listener hides
            // it. Without autoplay, controls are shown and nothing restarts.
            if (player != null && player.getPlaylist() != null && player.getPlaylist().size() != 0 && player.getPlaylist().get(0)!=null && player.getPlaylist().get(0).getFile() != null && player.getPlaylist().get(0).getFile().equals(holder.mItem.getVideoUrl()) && playerView.findViewById(R.id.container_error_view).getVisibility() != View.VISIBLE&&completedIndex!=finalPositionTag) {
                if (shouldAutoPlay) {

                    Log.e("previewPlayer", "2. position " + finalPositionTag);
                    player.setControls(false);
                    player.setForceControlsVisibility(false);
                    if(player.getState()!= PlayerState.PLAYING) {
                        holder.loadingProgress.setVisibility(View.VISIBLE);
                        Log.e("sillyLoader", "load visisble for load video 2");
                    }else if(player.getState()== PlayerState.PLAYING || player.getState()== PlayerState.BUFFERING){
                        player.setControls(true);
                        Log.e("controlsTrue", "3");
                        holder.loadingProgress.setVisibility(View.GONE);
                    }else {
                        holder.loadingProgress.setVisibility(View.GONE);
                    }
                    try{
                        int position = (int) playerView.getTag(R.string.position);
                        if(playCallbackHashMap.get(position)!=null) {
                            player.removeListener(EventType.PLAY, playCallbackHashMap.get(position));
                            playCallbackHashMap.get(position).loadingProgress = holder.loadingProgress;
                            player.addListener(EventType.PLAY, playCallbackHashMap.get(position));
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    player.play();
                    Log.e("shouldAutoPlay", "playing " + finalPositionTag);
                    playerView.requestLayout();

                } else{
                    Log.e("previewPlayer", "3. position " + finalPositionTag + " " + player.getPosition());
                    holder.loadingProgress.setVisibility(View.GONE);

                    player.setControls(true);
                    Log.e("controlsTrue", "4");
                }
            } else {
                // A completed row is rebuilt once and its marker cleared, so the next bind may
                // reuse the player.
                if(completedIndex == finalPositionTag){
                    completedIndex = -1;
                }
                // Setup path. With autoplay, controls stay hidden and the spinner shows until the
                // first PLAY; without it, controls are shown at once.
                if (shouldAutoPlay) {
                    player.setControls(false);
                    player.setForceControlsVisibility(false);
                    holder.loadingProgress.setVisibility(View.VISIBLE);
                    Log.e("sillyLoader", "load visisble for load video ");

                } else {
                    holder.loadingProgress.setVisibility(View.GONE);
                    player.setControls(true);
                    Log.e("controlsTrue", "2");
                }
                // Full controls minus the settings menu. The playlist holds only this item,
                // preloaded and not repeating, and it autostarts only when the row should
                // autoplay.
                UiConfig uiConfig = new UiConfig.Builder()
                        .displayAllControls()
                        .hide(UiGroup.SETTINGS_MENU)
                        .build();
                player.setup(new PlayerConfig.Builder()
                        .autostart(shouldAutoPlay)
                        .preload(true)
                        .repeat(false)
                        .uiConfig(uiConfig)
                        .playlist(Arrays.asList(new PlaylistItem.Builder()
                                .file(holder.mItem.getVideoUrl())
                                .image(videoImageUrl)
                                .mediaId(holder.mItem.getMediaId())
                                .build()))
                        .build());
                try{
                    int position = (int) playerView.getTag(R.string.position);
                    if(playCallbackHashMap.get(position)!=null) {
                        player.removeListener(EventType.PLAY, playCallbackHashMap.get(position));
                        playCallbackHashMap.get(position).loadingProgress = holder.loadingProgress;
                        player.addListener(EventType.PLAY, playCallbackHashMap.get(position));
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                playerView.requestLayout();
            }
            // Each remaining listener is removed and then re-added with fields pointing at this
            // row, selected by the player's pool index. A failure in one block is printed and does
            // not stop the others.
            try{

                int position = (int) playerView.getTag(R.string.position);
                if(displayClickCallbackHashMap.get(position)!=null){
                    player.removeListener(EventType.DISPLAY_CLICK,displayClickCallbackHashMap.get(position));
                    displayClickCallbackHashMap.get(position).finalPositionTag = finalPositionTag;
                    player.addListener(EventType.DISPLAY_CLICK,displayClickCallbackHashMap.get(position));
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            try{

                int position = (int) playerView.getTag(R.string.position);
                if(bufferHashMap.get(position)!=null){
                    player.removeListener(EventType.BUFFER,bufferHashMap.get(position));
                    bufferHashMap.get(position).loadingProgress = holder.loadingProgress;
                    player.addListener(EventType.BUFFER,bufferHashMap.get(position));
                }
            }catch (Exception e){
                e.printStackTrace();
            }

            try{
                int position = (int) playerView.getTag(R.string.position);
                if(completeHashMap.get(position)!=null){
                    player.removeListener(EventType.COMPLETE,completeHashMap.get(position));
                    completeHashMap.get(position).position = finalPositionTag;
                    player.addListener(EventType.COMPLETE,completeHashMap.get(position));
                }
            }catch (Exception e){
                e.printStackTrace();
            }

            try{
                int position = (int) playerView.getTag(R.string.position);
                if(controlCallbacksHashMap.get(position)!=null){
                    player.removeListener(EventType.CONTROLBAR_VISIBILITY,controlCallbacksHashMap.get(position));
                    controlCallbacksHashMap.get(position).position = finalPositionTag;
                    controlCallbacksHashMap.get(position).playerView = playerView;
                    controlCallbacksHashMap.get(position).mediaRouteButton = holder.mediaRouteOverPlayerButton;
                    controlCallbacksHashMap.get(position).currPlayingLayout = holder.currPlayingLayout;
                    controlCallbacksHashMap.get(position).viewHolder = holder;
                    player.addListener(EventType.CONTROLBAR_VISIBILITY,controlCallbacksHashMap.get(position));
                }
            }catch (Exception e){
                e.printStackTrace();
            }

            try{
                int position = (int) playerView.getTag(R.string.position);
                if(controlsHashMap.get(position)!=null){
                    player.removeListener(EventType.CONTROLS,controlsHashMap.get(position));
                    controlsHashMap.get(position).position = finalPositionTag;
                    controlsHashMap.get(position).playerView = playerView;
                    controlsHashMap.get(position).mediaRouteButton = holder.mediaRouteOverPlayerButton;
                    controlsHashMap.get(position).currPlayingLayout = holder.currPlayingLayout;
                    controlsHashMap.get(position).viewHolder = holder;
                    player.addListener(EventType.CONTROLS,controlsHashMap.get(position));
                }
            }catch (Exception e){
                e.printStackTrace();
            }

            try{
                int position = (int) playerView.getTag(R.string.position);
                if(fullScreenHashMap.get(position)!=null){
                    player.removeListener(EventType.FULLSCREEN,fullScreenHashMap.get(position));
                    fullScreenHashMap.get(position).position = finalPositionTag;
                    fullScreenHashMap.get(position).playerView = playerView;
                    fullScreenHashMap.get(position).viewHolder = holder;
                    player.addListener(EventType.FULLSCREEN,fullScreenHashMap.get(position));
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
    /**
     * Entering fullscreen records the view and adds a cast button and a hidden cast overlay inside
     * the player. Leaving fullscreen removes them, lets the hosting fragment refresh the cell
     * while casting, and deregisters the activity for PiP.
     */
    class FullScreenCallback implements VideoPlayerEvents.OnFullscreenListener {
        JWPlayerView playerView;
        int position;
        ViewHolder viewHolder;
        @Override
        public void onFullscreen(FullscreenEvent fullscreenEvent) {
            try {
                if (fullscreenEvent.getFullscreen()) {
                    currentPlayingView = playerView;
                    showCastPopup(playerView,viewHolder);
                    addCastingControlsDialog(playerView,viewHolder);

                } else {
                    removeCurrentPlayingLayoutView(playerView);
                    if(CastUtils.isCastSessionConnected(videoPlayFragment.getActivity())){

                        if (videoPlayFragment instanceof VideoPlayFragment) {
                            ((VideoPlayFragment)videoPlayFragment).updateVideoCellIfNeeded(playerView);
                        }else if(videoPlayFragment instanceof VideoPlayFragmentV2){
                            ((VideoPlayFragmentV2)videoPlayFragment).updateVideoCellIfNeeded(playerView);
                        }
                    }
                    playerView.getPlayer(videoPlayFragment).deregisterActivityForPip();
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
    /**
     * Tapping a player that is not on the focused row scrolls that row to the top; a value of -1
     * turns this off.
     */
    class DisplayClickCallback implements VideoPlayerEvents.OnDisplayClickListener{
        int finalPositionTag;
        public DisplayClickCallback(int finalPositionTag) {
            this.finalPositionTag = finalPositionTag;
        }

        @Override
        public void onDisplayClick(DisplayClickEvent displayClickEvent) {
            Log.e("playerview","finalPositionTag ->"+finalPositionTag+" "+focusedItemIndex);
            if(finalPositionTag!=-1 && focusedItemIndex!=finalPositionTag){
                scrollCallback.smoothScrollToTop(finalPositionTag);
            }
        }
    }

    /**
     * Handles control bar changes. When this player's URL is the one being cast, it shows the full
     * cast controls. When something else is being cast, it shows the overlay with only the cast
     * image. Without casting, it shows the overlay without cast controls, and the route button
     * only when Google APIs are available. When the bar hides, the overlay is hidden if any player
     * is current, and the route button is hidden in every case.
     */
    class ControlsVisibilityCallback implements VideoPlayerEvents.OnControlBarVisibilityListener{
        int position;
        JWPlayerView playerView;
        MediaRouteButton mediaRouteButton;
        RelativeLayout currPlayingLayout;
        ViewHolder viewHolder;

        public ControlsVisibilityCallback() {
        }

        /**
         * Fills only the view and the route button; the other fields stay null until loadVideo
         * sets them.
         */
        public ControlsVisibilityCallback(JWPlayerView playerView, MediaRouteButton mediaRouteButton) {
            this.playerView = playerView;
            this.mediaRouteButton = mediaRouteButton;
        }

        @Override
        public void onControlBarVisibilityChanged(ControlBarVisibilityEvent controlBarVisibilityEvent) {

            if(controlBarVisibilityEvent.isVisible()){
                // URL matching compares the URL tag that loadVideo put on this player with the
                // activity's casted video.
                if(CastUtils.isCastSessionConnected(videoPlayFragment.getActivity()) && videoPlayFragment.getActivity()!=null && ((HomePageActivity)videoPlayFragment.getActivity()).videoDto!=null && CastUtils.isCurrentLiveEventBeingCasted(playerView.getTag(R.string.player_video_url).toString(),((HomePageActivity)videoPlayFragment.getActivity()).videoDto.getVideoUrl(),videoPlayFragment.getActivity())) {
                    currPlayingLayout.setVisibility(View.VISIBLE);
                    showRemainingControlsForCastLayout(viewHolder);
                    if(isGoogleApiAvailable){
                        mediaRouteButton.setVisibility(View.VISIBLE);
                    }else {
                        mediaRouteButton.setVisibility(View.GONE);
                    }
                }else if(CastUtils.isCastSessionConnected(videoPlayFragment.getActivity())){
                    currPlayingLayout.setVisibility(View.VISIBLE);
                    hideRemainingControlsForCastLayout(viewHolder);
                    viewHolder.currentPlayingCastImage.setVisibility(View.VISIBLE);
                }else{
                    currPlayingLayout.setVisibility(View.VISIBLE);
                    hideRemainingControlsForCastLayout(viewHolder);
                    if(isGoogleApiAvailable){
                        mediaRouteButton.setVisibility(View.VISIBLE);
                    }else {
                        mediaRouteButton.setVisibility(View.GONE);
                    }
                }
            }else{
                if(currentPlaying!=null) {
                    currPlayingLayout.setVisibility(View.GONE);
                    hideRemainingControlsForCastLayout(viewHolder);
                }
                mediaRouteButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Makes the same decisions on controls events, with two differences. Casting another video
     * hides the cast image. Without casting, the route button is hidden while the player is paused
     * or idle. Events that hide the controls change nothing.
     */
    class ControlCallback implements VideoPlayerEvents.OnControlsListener{
        int position;
        JWPlayerView playerView;
        MediaRouteButton mediaRouteButton;
        RelativeLayout currPlayingLayout;
        ViewHolder viewHolder;

        public ControlCallback() {
        }

        public ControlCallback(JWPlayerView playerView, MediaRouteButton mediaRouteButton) {
            this.playerView = playerView;
            this.mediaRouteButton = mediaRouteButton;
        }

        @Override
        public void onControls(ControlsEvent controlsEvent) {
            try{
                if(controlsEvent.getControls()){
                    if(CastUtils.isCastSessionConnected(videoPlayFragment.getActivity()) && videoPlayFragment.getActivity()!=null && ((HomePageActivity)videoPlayFragment.getActivity()).videoDto!=null && CastUtils.isCurrentLiveEventBeingCasted(playerView.getTag(R.string.player_video_url).toString(),((HomePageActivity)videoPlayFragment.getActivity()).videoDto.getVideoUrl(),videoPlayFragment.getActivity())) {
                        viewHolder.currPlayingLayout.setVisibility(View.VISIBLE);
                        showRemainingControlsForCastLayout(viewHolder);
                        if(isGoogleApiAvailable){
                            viewHolder.mediaRouteOverPlayerButton.setVisibility(View.VISIBLE);
                        }else {
                            viewHolder.mediaRouteOverPlayerButton.setVisibility(View.GONE);
                        }
                        Log.e("AfterCast","position "+position+" made visible media route .1.");

                    }else if(CastUtils.isCastSessionConnected(videoPlayFragment.getActivity())){
                        viewHolder.currPlayingLayout.setVisibility(View.VISIBLE);
                        hideRemainingControlsForCastLayout(viewHolder);
                        viewHolder.currentPlayingCastImage.setVisibility(View.GONE);
                    }else{
                        viewHolder.currPlayingLayout.setVisibility(View.VISIBLE);
                        hideRemainingControlsForCastLayout(viewHolder);
                        if(playerView.getPlayer()!=null && (playerView.getPlayer().getState() == PlayerState.PAUSED || playerView.getPlayer().getState() == PlayerState.IDLE)){
                            viewHolder.mediaRouteOverPlayerButton.setVisibility(View.GONE);
                        }else{
                            if(isGoogleApiAvailable){
                                viewHolder.mediaRouteOverPlayerButton.setVisibility(View.VISIBLE);
                            }else {
                                viewHolder.mediaRouteOverPlayerButton.setVisibility(View.GONE);
                            }
                            Log.e("AfterCast","position "+position+" made visible media route .2. playerView.getPlayer().getState() "+playerView.getPlayer().getState());
                        }
                    }
                }
            }catch (Exception e){e.printStackTrace();}

        }

    }

    /**
     * Shows the spinner only for a buffer caused by loading, while controls are still off, with no
     * cast session, an attached activity and no PiP. Below API 24 the PiP flag stays false.
     */
    class BufferCallback implements VideoPlayerEvents.OnBufferListener{
        ProgressBar loadingProgress;

        @Override
        public void onBuffer(BufferEvent bufferEvent) {
            boolean isPIPMode = false;
            try{
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    isPIPMode = videoPlayFragment.getActivity().isInPictureInPictureMode();
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            Log.e("onBuffer","onBuffer called");
            if (bufferEvent.getBufferReason() == BufferReason.LOADING && !bufferEvent.getPlayer().getControls() && loadingProgress!=null && !CastUtils.isCastSessionConnected(videoPlayFragment.getActivity()) && videoPlayFragment.getActivity() != null && !isPIPMode) {
                loadingProgress.setVisibility(View.VISIBLE);
                Log.e("sillyLoader","load visisble for buffer callback");
            }
        }
    }

    /**
     * Records the row as completed. Outside fullscreen, whatever the autoplay setting, it
     * unregisters itself, refreshes the row so loadVideo rebuilds the player, and asks the scroll
     * callback to move on. In fullscreen only the marker changes.
     */
    class CompleteVideoCallback implements VideoPlayerEvents.OnCompleteListener {
        int position;
        @Override
        public void onComplete(CompleteEvent completeEvent) {
            Log.e("onComplete","onComplete "+position);
            completedIndex = position;
            boolean isAutoPlayEnabled = AppUtils.isAutoPlayEnabled(videoPlayFragment.getActivity());
            if (completeEvent != null && completeEvent.getPlayer()!=null && !completeEvent.getPlayer().getFullscreen() && isAutoPlayEnabled) {
                completeEvent.getPlayer().removeListener(EventType.COMPLETE, this);
                notifyItemChanged(position);
                scrollCallback.scrollToNextVideo(position);
            }else if(completeEvent != null && completeEvent.getPlayer()!=null && !completeEvent.getPlayer().getFullscreen() && !isAutoPlayEnabled){
                completeEvent.getPlayer().removeListener(EventType.COMPLETE, this);
                notifyItemChanged(position);
                scrollCallback.scrollToNextVideo(position);
            }

        }
    }

    /**
     * One-shot listener: on the first PLAY it hides the row spinner and removes itself. loadVideo
     * adds it again on each load.
     */
    class PlayCallback implements VideoPlayerEvents.OnPlayListener {
        ProgressBar loadingProgress;

        @Override
        public void onPlay(PlayEvent playEvent) {
            try{
                Log.e("playerviewCallback","play callback is called");
                if(loadingProgress!=null)
                    loadingProgress.setVisibility(View.GONE);
                if(playEvent.getPlayer()!=null){
                    playEvent.getPlayer().removeListener(EventType.PLAY, this);
                }
            }catch (Exception ignored){}
        }
    }

    /**
     * Runs on every play of its player. It enables controls unless the activity is in PiP and
     * makes the player current, pausing the previous one and copying its PiP ratio. It also stops
     * any radio stream and asks the activity for audio focus.
     */
    class PlayCallbackToUpdateCurrentPlaying implements VideoPlayerEvents.OnPlayListener {
        Rational pipAspectRatio;
        JWPlayerView playerView;
        public VideoDto videoDto;

        @Override
        public void onPlay(PlayEvent playEvent) {
            try{
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ) {
                    if(videoPlayFragment.getActivity()!=null){
                        if(!videoPlayFragment.getActivity().isInPictureInPictureMode()){
                            playEvent.getPlayer().setControls(true);
                            Log.e("controlsTrue","5");
                        }
                    }else if(videoPlayFragment.getActivity()!=null && !videoPlayFragment.getActivity().isInPictureInPictureMode()){
                        playEvent.getPlayer().setControls(true);
                        Log.e("controlsTrue","6");
                    }
                }else{
                    if(videoPlayFragment.getActivity()!=null){
                        playEvent.getPlayer().setControls(true);
                    }
                }
                // A play on a player other than currentPlaying takes over. A repeat play of the
                // current player only refreshes controls, radio and audio focus.
                if(currentPlaying!=playEvent.getPlayer()){
                    if(currentPlaying!=null){
                        currentPlaying.pause();
                        Log.e("currPlayer","pause player 2");
                    }

                    // Called only when no player has yet become current in this adapter.
                    if(currentPlaying==null){
                        scrollCallback.playerInitializedFirstTime();
                    }
                    pipRatio = pipAspectRatio;
                    currentPlaying = playEvent.getPlayer();
                    Log.e("pictureInPicture","curr playing .3.");
                }
                stopRadioStream();
                (((HomePageActivity) videoPlayFragment.getActivity())).tryToGetAudioFocus();
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }

    /**
     * Adds the cast overlay layout to a fullscreen player once, finding it again by id on later
     * calls, and stores its views in adapter fields. The overlay is left hidden until
     * updateFullScreenPlayerIfRequired shows it. Its slider seeks by percentage and its button
     * toggles remote play and pause, as in the row overlay.
     */
    public void addCastingControlsDialog(JWPlayerView playerView,ViewHolder viewHolder) {
        try{
            RelativeLayout currentPlayingLayout;
            if(playerView.findViewById(R.id.curr_playing_layout)==null) {
                currentPlayingLayout = (RelativeLayout) LayoutInflater.from(videoPlayFragment.getContext()).inflate(R.layout.current_playing_cast, null);
                sliderForFullScreen = currentPlayingLayout.findViewById(R.id.slider);
                playPauseForFullScreenBtn = currentPlayingLayout.findViewById(R.id.play_pause_btn);
                castedTitleForFullScreenText = currentPlayingLayout.findViewById(R.id.casting_message_title);
                gradientViewFullScreen = currentPlayingLayout.findViewById(R.id.gradient_view);
                currentPlayingCastImageFullScreen = currentPlayingLayout.findViewById(R.id.current_playing_img);
                mediaRouteOverPlayerButtonFullScreen = currentPlayingLayout.findViewById(R.id.media_route_button_2);
                CastButtonFactory.setUpMediaRouteButton(videoPlayFragment.getContext(), mediaRouteOverPlayerButtonFullScreen);
                mediaRouteOverPlayerButtonFullScreen.setOnClickListener(new OneClickListener() {
                    @Override
                    public void onOneClick(View v) {
                        // Same hand-off as the row route button: the local position is saved in
                        // the item before casting starts.
                        if(!CastUtils.isCastSessionConnected(videoPlayFragment.getActivity())){
                            VideoDto videoDto = viewHolder.mItem;
                            videoDto.setPosition(playerView.getPlayer(videoPlayFragment).getPosition());
                            ((HomePageActivity) videoPlayFragment.getActivity()).videoDto = videoDto;
                        }
                        v.callOnClick();
                    }
                });
                playerView.addView(currentPlayingLayout);
            }else{
                currentPlayingLayout = playerView.findViewById(R.id.curr_playing_layout);
            }
            currentPlayingLayout.setVisibility(View.GONE);
            sliderForFullScreen.addOnChangeListener(new Slider.OnChangeListener() {
                @Override
                public void onValueChange(@NonNull Slider slider, float value, boolean fromUser) {
                    try{
                        if(fromUser && CastUtils.getRemoteMediaClient(videoPlayFragment.getActivity())!=null) {
                            MediaStatus mediaStatus = CastUtils.getRemoteMediaClient(videoPlayFragment.getActivity()).getMediaStatus();
                            if (mediaStatus != null) {
                                long seekTime = (long) (mediaStatus.getMediaInfo().getStreamDuration() * value / 100f);
                                CastUtils.getRemoteMediaClient(videoPlayFragment.getActivity()).seek(new MediaSeekOptions.Builder().setPosition(seekTime).build());
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });

            playPauseForFullScreenBtn.setOnClickListener(new OneClickListener() {
                @Override
                public void onOneClick(View v) {
                    try{
                        if (CastUtils.getRemoteMediaClient(videoPlayFragment.getActivity()).getMediaStatus().getPlayerState() == MediaStatus.PLAYER_STATE_PAUSED) {
                            CastUtils.getRemoteMediaClient(videoPlayFragment.getActivity()).play();
                        } else {
                            CastUtils.getRemoteMediaClient(videoPlayFragment.getActivity()).pause();
                        }
                    }catch (Exception ignored){}
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Puts a route button into the player's center controls when Google APIs are available and no
     * such button is there yet. The button is aligned with the top of the close image and placed 8
     * pixels after its end.
     */
    public void showCastPopup(JWPlayerView playerView,ViewHolder viewHolder){
        try{
            Log.e("removalOfView","show cast popup");
            if(playerView.findViewById(R.id.container_center_controls_view)!=null){
                MediaRouteButton mediaRouteButton = (MediaRouteButton) LayoutInflater.from(videoPlayFragment.getContext()).inflate(R.layout.media_route_button, null);
                if(mediaRouteButton!=null && videoPlayFragment!=null && videoPlayFragment.getActivity()!=null && ((HomePageActivity)videoPlayFragment.getActivity()).isGoogleApiAvailable()) {
                    mediaRouteButton.setId(R.id.cast_button_full_screen);
                    CastButtonFactory.setUpMediaRouteButton(videoPlayFragment.getActivity(), mediaRouteButton);
                    mediaRouteButton.setOnClickListener(new OneClickListener() {
                        @Override
                        public void onOneClick(View v) {
                            if(!CastUtils.isCastSessionConnected(videoPlayFragment.getActivity())){
                                VideoDto videoDto = viewHolder.mItem;
                                videoDto.setPosition(playerView.getPlayer(videoPlayFragment).getPosition());
                                ((HomePageActivity) videoPlayFragment.getActivity()).videoDto = videoDto;
                            }
                            v.callOnClick();
                        }
                    });
                    ConstraintLayout constraintLayout = playerView.findViewById(R.id.container_center_controls_view);
                    if(constraintLayout!=null && constraintLayout.findViewById(R.id.cast_button_full_screen)==null) {
                        constraintLayout.addView(mediaRouteButton);
                        ConstraintSet constraintSet = new ConstraintSet();
                        constraintSet.clone(constraintLayout);
                        View centerCloseImg = playerView.findViewById(R.id.center_close_img);
                        constraintSet.connect(mediaRouteButton.getId(), ConstraintSet.TOP, centerCloseImg.getId(), ConstraintSet.TOP, 0);
                        constraintSet.connect(mediaRouteButton.getId(), ConstraintSet.START, centerCloseImg.getId(), ConstraintSet.END, 8);
                        constraintSet.applyTo(constraintLayout);
                    }
                }else{
                    if(mediaRouteButton!=null)
                        mediaRouteButton.setVisibility(View.GONE);
                }

            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Hides the overlay's cast controls, cast image and route button; the visibility of the
     * overlay itself is left to the caller.
     */
    public void hideRemainingControlsForCastLayout(ViewHolder holder){
        if(holder!=null){
            try{
                holder.slider.setVisibility(View.GONE);
                holder.playPauseBtn.setVisibility(View.GONE);
                holder.castedTitleText.setVisibility(View.GONE);
                holder.gradientView.setVisibility(View.GONE);
                holder.mediaRouteOverPlayerButton.setVisibility(View.GONE);
                holder.currentPlayingCastImage.setVisibility(View.GONE);
                Log.e("castedTitleText","castedTitleText hide ");
            }catch (Exception ignored){
            }
        }
    }
    /**
     * Shows the overlay controls and sets the title to the playing-on text followed by the cast
     * device name. The route button is not changed.
     */
    public void showRemainingControlsForCastLayout(ViewHolder holder){
        if(holder!=null){
            try{
                holder.slider.setVisibility(View.VISIBLE);
                holder.playPauseBtn.setVisibility(View.VISIBLE);
                holder.gradientView.setVisibility(View.VISIBLE);
                holder.castedTitleText.setVisibility(View.VISIBLE);
                holder.currentPlayingCastImage.setVisibility(View.VISIBLE);
                holder.castedTitleText.setText(videoPlayFragment.getActivity().getString(R.string.playing_on_casted_device) + " " + CastUtils.getCurrentCastingDeviceName(videoPlayFragment.getActivity()));
                Log.e("castedTitleText","castedTitleText show "+videoPlayFragment.getActivity().getString(R.string.playing_on_casted_device) + " " + CastUtils.getCurrentCastingDeviceName(videoPlayFragment.getActivity()));
            }catch (Exception ignored){}
        }
    }
    /**
     * Matches a fullscreen player to the cast state. While casting, it pauses the local player,
     * hides its controls and shows the stored overlay with the remote play state. Otherwise it
     * hides the overlay, restores controls and seeks to currentProgress. A player that is not in
     * fullscreen just has any overlay hidden and is seeked. The overlay fields come from
     * addCastingControlsDialog.
     */
    public void updateFullScreenPlayerIfRequired(JWPlayerView playerView){
        try{
            Log.e("updateFullScreen","updateFullScreenPlayerIfRequired ");
            if(playerView!=null && playerView.getPlayer(videoPlayFragment)!=null && playerView.getPlayer(videoPlayFragment).getFullscreen()){
                Log.e("updateFullScreen","updateFullScreenPlayerIfRequired is full screen");
                if(CastUtils.isCastSessionConnected(videoPlayFragment.getActivity())){
                    Log.e("updateFullScreen","updateFullScreenPlayerIfRequired cast is connected");
                    playerView.getPlayer(videoPlayFragment).pause();
                    playerView.getPlayer(videoPlayFragment).setControls(false);

                    playerView.findViewById(R.id.curr_playing_layout).setVisibility(View.VISIBLE);
                    playerView.findViewById(R.id.curr_playing_layout).bringToFront();
                    sliderForFullScreen.setVisibility(View.VISIBLE);
                    playPauseForFullScreenBtn.setVisibility(View.VISIBLE);
                    castedTitleForFullScreenText.setVisibility(View.VISIBLE);
                    gradientViewFullScreen.setVisibility(View.VISIBLE);
                    if(videoPlayFragment!=null && videoPlayFragment.getActivity()!=null && ((HomePageActivity)videoPlayFragment.getActivity()).isGoogleApiAvailable()){
                        mediaRouteOverPlayerButtonFullScreen.setVisibility(View.VISIBLE);
                    }else {
                        mediaRouteOverPlayerButtonFullScreen.setVisibility(View.GONE);
                    }
                    castedTitleForFullScreenText.setVisibility(View.VISIBLE);
                    currentPlayingCastImageFullScreen.setVisibility(View.VISIBLE);
                    castedTitleForFullScreenText.setText(videoPlayFragment.getActivity().getString(R.string.playing_on_casted_device) + " " + CastUtils.getCurrentCastingDeviceName(videoPlayFragment.getActivity()));
                    MediaStatus mediaStatus = CastUtils.getRemoteMediaClient(videoPlayFragment.getActivity()).getMediaStatus();
                    if(mediaStatus!=null ){
                        if (mediaStatus.getPlayerState() == MediaStatus.PLAYER_STATE_PAUSED) {
                            if(playPauseForFullScreenBtn!=null){
                                playPauseForFullScreenBtn.setImageResource(R.drawable.play_2);
                            }
                        } else {
                            if(playPauseForFullScreenBtn!=null){
                                playPauseForFullScreenBtn.setImageResource(R.drawable.ic_pause);
                            }
                        }
                    }
                }else{
                    Log.e("updateFullScreen","updateFullScreenPlayerIfRequired cast is not connected");
                    if(playerView.findViewById(R.id.curr_playing_layout)!=null){
                        playerView.findViewById(R.id.curr_playing_layout).setVisibility(View.GONE);
                    }
                    playerView.getPlayer(videoPlayFragment).setControls(true);
                    Log.e("controlsTrue","1");
                    // currentProgress is 0 until a cast progress update arrives, so in that case
                    // the seek goes to position 0.
                    if(currentProgress>=0 && playerView!=null && playerView.getPlayer(videoPlayFragment)!=null){
                        playerView.getPlayer(videoPlayFragment).seek(currentProgress);
                    }
                }
            }else if(playerView!=null){
                if(playerView.findViewById(R.id.curr_playing_layout)!=null){
                    playerView.findViewById(R.id.curr_playing_layout).setVisibility(View.GONE);
                }
                if(currentProgress>=0 && playerView!=null && playerView.getPlayer(videoPlayFragment)!=null){
                    playerView.getPlayer(videoPlayFragment).seek(currentProgress);
                }
            }
        }catch (Exception ignored){}
    }
    /**
     * Undoes the fullscreen additions by removing the cast overlay, and the center-controls cast
     * button if present.
     */
    public void removeCurrentPlayingLayoutView(JWPlayerView playerView){
        if(playerView!=null){
            try{
                playerView.removeView(playerView.findViewById(R.id.curr_playing_layout));
                if(playerView.findViewById(R.id.container_center_controls_view)!=null){
                    Log.e("removalOfView","container_center_controls_view is not null ");
                    if( playerView.findViewById(R.id.container_center_controls_view).findViewById(R.id.cast_button_full_screen)!=null) {
                        Log.e("removalOfView","cast button is not null ");
                        ConstraintLayout pendingConstraintLayout = playerView.findViewById(R.id.container_center_controls_view);
                        View castButton = pendingConstraintLayout.findViewById(R.id.cast_button_full_screen);
                        pendingConstraintLayout.removeView(castButton);
                    }
                }
            }catch (Exception e){
                Log.e("removalOfView","error "+e.getMessage());

                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the item count plus the inserted rows, counting a row only when enough items come
     * before it. With 10 items, the ad at 4 and sign-in at 7 it returns 12. With 5 items only the
     * ad fits, giving 6. With 3 items and the ad at 4, the ad is dropped and it returns 3.
     */
    @Override
    public int getItemCount() {
         // items must be non-null here; a null list throws.
         int size = items.size();
         if(!isAdEnabled && loginWidgetPosition==0){
             return size;
         }else if(isAdEnabled && loginWidgetPosition!=0){
             if(size<adPosition && size<loginWidgetPosition){
                 return size;
             }else if(size>=adPosition && size<loginWidgetPosition){
                 return size+1;
             }else if(size<adPosition)
                 return size+1;
             else return size+2;
        }else if(isAdEnabled){
             if(size<adPosition){
                 return size;
             }else {
                 return size+1;
             }
        }else{
             if(size<loginWidgetPosition){
                 return size;
             }else {
                 return size+1;
             }
        }
    }

    /**
     * The ad check comes first, so the ad wins if both rows share a position.
     * calculateAdAndLoginWidgetPositions keeps the sign-in row after the ad.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == adPosition && isAdEnabled) {
            return ItemViewType.AD.ordinal();
        }else if(position == loginWidgetPosition && loginWidgetPosition!=0){
            return ItemViewType.LOGIN_WIDGET.ordinal();
        }

        return ItemViewType.VIDEO.ordinal();
    }

    /**
     * Changes which rows get players on their next bind; rows already bound are not rebound here.
     */
    public void setFocusedItemIndex(int focusedItemIndex) {
        this.focusedItemIndex = focusedItemIndex;
    }
    public List<VideoDto> getItems() {
        return items;
    }

    /**
     * Nothing is recomputed here, though the sign-in shift in calculateAdAndLoginWidgetPositions
     * reads this value.
     */
    public void setAdPosition(int adPosition) {
        this.adPosition = adPosition;
    }

    public int getFocusedItemIndex() {
        return focusedItemIndex;
    }

    /**
     * Acts only when the radio service instance exists. It stops the stream through the activity,
     * then hides the radio button 300 ms later on the calling thread's looper, if the fragment is
     * still attached.
     */
    public void stopRadioStream(){
        try{
            if (RadioStreamingService.instance != null) {
                if (videoPlayFragment != null){
                    ((HomePageActivity) videoPlayFragment.getActivity()).stopRadioStream();
                }
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run()
                    {
                        if(videoPlayFragment!=null && videoPlayFragment.getActivity()!=null)
                            ((HomePageActivity) videoPlayFragment.getActivity()).hideRadioButton();
                    }
                }, 300);
            }
        }catch (Exception ignored){
        }
    }

    public void print1stItem() {
        if (items != null && items.size()>0) {
            Log.e("refreshUi", "item 1st index headline " + items.get(0).getHeadline());
        }
    }
    /**
     * Joins the ids of the items before focusedItemIndex with commas: focus 3 gives the first
     * three ids. It returns an empty string when focus is 0, and null if building fails, as with a
     * null id.
     */
    public String getImpressions(){

        try {
            int i = 0;
            String impressions = "";
            if (focusedItemIndex > 0)
                for (VideoDto obj : items) {
                    if (i == 0)
                        impressions = impressions.concat(obj.getVideoId());
                    else if (i < focusedItemIndex)
                        impressions = impressions.concat("," + obj.getVideoId());
                    else
                        break;
                    i++;
                }
            return impressions;
        } catch (Exception e){
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Logs a view event named after the VIDEO content type, with the id and headline. Personalized
     * views also carry campaign fields, plus the user's name and uid when signed in, and send a
     * separate campaign_details event.
     */
    public void logVideoEvent(String id, String headline,boolean isPersonalized) {

        try {
            Bundle firebaseBundle = new Bundle();
            firebaseBundle.putString("content_id", id);
            firebaseBundle.putString("content_headline", headline);
            if(isPersonalized){
                firebaseBundle.putString("source", "amazon_personalize");
                firebaseBundle.putString("medium", "mobile_app");
                firebaseBundle.putString("campaign", "personalization");
                try{
                    if(FirebaseAuth.getInstance()!=null && FirebaseAuth.getInstance().getCurrentUser()!=null) {
                        firebaseBundle.putString("user_name", FirebaseAuth.getInstance().getCurrentUser().getDisplayName());
                        firebaseBundle.putString("user_id", FirebaseAuth.getInstance().getCurrentUser().getUid());
                    }
                }catch (Exception ignored){}
                Bundle bundle = new Bundle();
                bundle.putString("source", "amazon_personalize");
                bundle.putString("medium", "mobile_app");
                bundle.putString("campaign", "personalization");
                ((HomePageActivity)videoPlayFragment.getActivity()).getFirebaseAnalytics().logEvent("campaign_details", bundle);
            }
            if(videoPlayFragment !=null && videoPlayFragment.getActivity() != null){
                ((HomePageActivity)videoPlayFragment.getActivity()).getFirebaseAnalytics().logEvent(AppConstants.ContentType.VIDEO.getName(), firebaseBundle);
            }

        } catch (Exception e) {

            e.printStackTrace();

        }
    }
    /**
     * Returns pipRatio after logging it; a null ratio is returned as null.
     */
    public Rational getUpdatedRatio(){
        try{
            Log.e("pipRead",pipRatio.getNumerator()+" "+pipRatio.getDenominator());
        }catch (Exception e){e.printStackTrace();}
        return pipRatio;
    }
    /**
     * Converts progress and duration to a percentage for the sliders: 30000 of 120000 gives 25.
     * Values outside 0 to 100 are ignored, and a zero duration throws ArithmeticException, which
     * is caught.
     */
    public void onProgressUpdated(long progress,long duration){
        try{
            int newProgress = (int) ((100*progress)/duration);
            Log.e("progress","progress "+newProgress);
            if(newProgress>=0 && newProgress<=100){
                if(sliderForCasted!=null){
                    sliderForCasted.setValue(newProgress);
                }
                // The fullscreen slider follows only while currentPlaying is in fullscreen.
                if(currentPlaying!=null && currentPlaying.getFullscreen()){
                    if(sliderForFullScreen!=null){
                        sliderForFullScreen.setValue(newProgress);
                    }
                }
                // Stored as progress/1000, the value later passed to the local player's seek.
                currentProgress = progress;
                currentProgress = currentProgress/1000;
            }
        }catch (Exception ignored){
            ignored.printStackTrace();
        }
    }

    /**
     * Appends new videos to the activity's next-play list, skipping ids already present or
     * repeated in the input. When no list exists yet, the given list is installed as it is, so
     * later appends go into the caller's list.
     */
    public void addItemsToPlayNextList(ArrayList<VideoDto> newVideoDtoList) {
        if (((HomePageActivity) videoPlayFragment.getActivity()).nextPlayList.videoDtoList != null){
            HashSet<String> idsHashSet = new HashSet<>();
            for (VideoDto videoDto:((HomePageActivity) videoPlayFragment.getActivity()).nextPlayList.videoDtoList) {
                idsHashSet.add(videoDto.getVideoId());
            }
            for (VideoDto videoDto:newVideoDtoList) {
                if(!idsHashSet.contains(videoDto.getVideoId())){
                    ((HomePageActivity) videoPlayFragment.getActivity()).nextPlayList.videoDtoList.add(videoDto);
                    idsHashSet.add(videoDto.getVideoId());
                }
            }
            Log.e("loadMoreData", " next video dto .1. " + ((HomePageActivity) videoPlayFragment.getActivity()).nextPlayList.videoDtoList.size());
            Log.e("videoDtoList", ".3." + ((HomePageActivity) videoPlayFragment.getActivity()).nextPlayList.videoDtoList.size());

        } else if (newVideoDtoList != null) {
            ((HomePageActivity) videoPlayFragment.getActivity()).nextPlayList.videoDtoList = newVideoDtoList;
            Log.e("videoDtoList", ".4." + ((HomePageActivity) videoPlayFragment.getActivity()).nextPlayList.videoDtoList.size());
            Log.e("loadMoreData", " next video dto size .2. " + ((HomePageActivity) videoPlayFragment.getActivity()).nextPlayList.videoDtoList.size());
        }
    }

    /**
     * Holds a video card's views; mItem is the item most recently bound.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public final ViewGroup itemContainer;
        public final ImageView videoImage;
        public ImageView videoThumbnailImage;
        public final TextView headlineText;
        public final TextView descriptionText;
        public final TextView categoryText;
        public final TextView dateText;
        public final TextView dateProgramText;
        public ProgressBar loadingProgress;
        public ImageView bookmarkImg;
        public ImageButton shareBtn;
        public View videoDurationParent;
        public TextView vidDurationText;
        public VideoDto mItem;
        public MediaRouteButton mediaRouteOverPlayerButton;
        public RelativeLayout currPlayingLayout;
        public ImageButton playPauseBtn;
        public TextView castedTitleText;
        public View gradientView;
        public ImageView currentPlayingCastImage;
        public Slider slider;

        /**
         * Maps the binding's views to fields once per inflated card; the duration badge views come
         * from the nested video indicator.
         */
        public ViewHolder(FragmentVideoPlayItemBinding binding) {
            super(binding.getRoot());
            itemContainer = binding.itemContainer;
            videoImage = binding.videoImage;
            videoThumbnailImage = binding.videoThumbnailImage;
            headlineText = binding.headlineText;
            descriptionText = binding.descriptionText;
            categoryText = binding.categoryText;
            dateText = binding.dateText;
            dateProgramText = binding.dateProgramEpisodeText;
            loadingProgress = binding.loadingProgress;
            bookmarkImg = binding.bookmarkBtn;
            shareBtn = binding.shareBtn;
            videoDurationParent = binding.videoIndicator.playIcon;
            vidDurationText = binding.videoIndicator.vidDurationLabel;
            mediaRouteOverPlayerButton = binding.mediaRouteButton1;
            currPlayingLayout = binding.currPlayingLayout;
            playPauseBtn = binding.playPauseBtn;
            castedTitleText = binding.castingMessageTitle;
            gradientView = binding.gradientView;
            currentPlayingCastImage = binding.currentPlayingImg;
            slider = binding.slider;
            // Slider values are percentages, matching onProgressUpdated and the seek calculation.
            slider.setValueTo(100f);
        }

        @Override
        public String toString() {
            return super.toString() + " ''";
        }
    }
    /**
     * Banner image and clickable container of the sign-in row.
     */
    public class LoginWidgetHolder extends RecyclerView.ViewHolder {
        ImageView loginImage;
        LinearLayout parentLoginWidget;
        public LoginWidgetHolder(LoginWidgetWithHeaderBinding  binding) {
            super(binding.getRoot());
            parentLoginWidget = binding.parentLoginWidget;
            loginImage = binding.loginBannerImg;
        }
    }
    /**
     * View holder used for displaying an advertisement.
     */
    public class AdViewHolder extends RecyclerView.ViewHolder {
        /**
         * Stays empty until bannerAd's wrapper is added on the first bind.
         */
        RelativeLayout adParentLayout;
        public AdViewHolder(MpuAdVideoBinding adParentLayoutBinding) {
            super(adParentLayoutBinding.getRoot());
            adParentLayout = adParentLayoutBinding.adParentLayout;
        }
    }
}
