/*
 * Shows a vertical list of videos that plays them through a pool of three JW Player views, follows
 * which row is most visible, and loads further pages when the last row scrolls into view. The
 * factory methods store the list API name, an optional section key or program URL, and the
 * converted video list as arguments; onCreate reads the list back, and onCreateView builds the
 * players, the RecyclerView and the local broadcast receivers. A scroll listener commits the most
 * visible row as the focused item once scrolling stops and rebinds the rows around it, while
 * loadMore picks a paging URL by API name and the success listeners append rows not yet present.
 * Fullscreen, rotation, cast and picture-in-picture events move the current player between inline
 * and fullscreen and set the activity's requested orientation.
 */
package com.bradeza.android.fragment.scrollable;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.divider.MaterialDividerItemDecoration;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.fennelin.bradeza.R;
import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.events.ErrorEvent;
import com.jwplayer.pub.api.events.EventType;
import com.jwplayer.pub.api.events.FullscreenEvent;
import com.jwplayer.pub.api.events.PipCloseEvent;
import com.jwplayer.pub.api.events.PipOpenEvent;
import com.jwplayer.pub.api.events.SetupErrorEvent;
import com.jwplayer.pub.api.events.listeners.PipPluginEvents;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.fullscreen.ExtensibleFullscreenHandler;
import com.jwplayer.pub.api.fullscreen.FullscreenDialog;
import com.jwplayer.pub.api.fullscreen.delegates.DialogLayoutDelegate;
import com.jwplayer.pub.api.fullscreen.delegates.SystemUiDelegate;
import com.jwplayer.pub.view.JWPlayerView;
import com.bradeza.android.activity.BaseActivity;
import com.bradeza.android.activity.BaseMenuActivity;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.adapter.LoadMoreAdapter;
import com.bradeza.android.casting.CastUtils;
import com.bradeza.android.dto.ContentTeaser;
import com.bradeza.android.dto.SearchStoryResponse;
import com.bradeza.android.dto.v2.ContentFullTeaser;
import com.bradeza.android.dto.v2.MostPopularContainer;
import com.bradeza.android.interfaces.ScrollCallbacks;
import com.bradeza.android.manager.DataManager;
import com.bradeza.android.manager.SearchStoryDataManager;
import com.bradeza.android.manager.VideoGalleryDataManager;
import com.bradeza.android.service.RadioStreamingService;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.ConnectivityUtil;
import com.bradeza.android.util.JsonUtil;
import com.bradeza.android.util.UrlUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * Passes itself twice to the VideoItemRecyclerViewAdapter constructor, and adds itself to a
 * player's PIP_OPEN and PIP_CLOSE events in playEventHanlderRegisteration, so the adapter's cells
 * and the players call back into the scroll and picture-in-picture methods here.
 */
public class VideoPlayFragment extends Fragment implements ScrollCallbacks, PipPluginEvents.OnPipOpenListener, PipPluginEvents.OnPipCloseListener {

    /**
     * Possible values of the videoListApi argument. loadMore compares the argument with these and
     * with literal names such as FEATURED, LATEST_NEWS, MOST_POPULAR and VIDEO_CAROUSEL to choose
     * how the next page is requested.
     */
    public static final String API_LATEST_PROGRAM_EPISODES = "LATEST_PROGRAM_EPISODES";
    public static final String API_RELATED_VIDEOS = "RELATED_VIDEOS";
    /**
     * With this API name, initRecyclerView also builds a comma-joined id list of the initial
     * videos, and paging then goes through nextPageToken instead of an item offset.
     */
    public static final String API_SOCIAL_VIDEOS = "SOCIAL_VIDEO_CAROUSEL";
    private static final int AUTO_OPEN_SPEED_LIMIT = 400;

    /**
     * Set just before loadMore runs and cleared by the success and error listeners, so only one
     * page request is in flight at a time. For LATEST_PROGRAM_SEGMENT_EPISODES no request is sent,
     * so the flag stays set and the scroll listener does not call loadMore again.
     */
    private boolean isLoading;
    private RecyclerView recyclerView;
    private static final String SECTION_KEY = "sectionKey";
    private static final String VIDEO_LIST_API_KEY = "videoListApi";

    /**
     * Static helpers that issue a page request and hand the listener a list of VideoDto, built
     * with getVideos, instead of the raw response type.
     */
    private static class DataFetcher {
        public static void loadMore(VideoGalleryDataManager instance, String finalVideoNextUrl, DataManager.Listener<List<VideoDto>> successListener, Response.ErrorListener errorListener) {

        }

        /**
         * Each ContentTeaser of the related-videos response is wrapped in a ContentFullTeaser so
         * the shared getVideos mapping applies. A null response or an empty related list yields an
         * empty list, which the success listener treats as the last page.
         */
        public static void loadMore(SearchStoryDataManager dataManager, String finalUrl, DataManager.Listener<List<VideoDto>> successListener, Response.ErrorListener errorListener) {
            SearchStoryDataManager.getInstance().getData(finalUrl, new DataManager.Listener<SearchStoryResponse>() {
                @Override
                public void onResponse(SearchStoryResponse response, boolean isFromCache) {
                    if (response != null && response.getRelatedVideos() != null && response.getRelatedVideos().size() > 0) {
                        ArrayList<ContentFullTeaser> contents = new ArrayList<ContentFullTeaser>(response.getRelatedVideos().size());
                        for (ContentTeaser v : response.getRelatedVideos()) {
                            contents.add(new ContentFullTeaser(v));
                        }
                        successListener.onResponse(getVideos(contents), isFromCache);
                    } else {
                        successListener.onResponse(Collections.emptyList(), isFromCache);
                    }
                }


            }, errorListener);
        }

        /**
         * Any items in the response are converted with getVideos; a null response or no items give
         * an empty list, so load-more is disabled downstream.
         */
        public static void loadMore(DataManager<MostPopularContainer> instance, String finalUrl, DataManager.Listener<List<VideoDto>> successListener, Response.ErrorListener errorListener) {
            instance.getData(finalUrl, new DataManager.Listener<MostPopularContainer>() {
                @Override
                public void onResponse(MostPopularContainer response, boolean isFromCache) {
                    if (response != null && response.getContentItems() != null && response.getContentItems().size() > 0) {
                        successListener.onResponse(getVideos(response.getContentItems()), isFromCache);
                    } else {
                        successListener.onResponse(Collections.emptyList(), isFromCache);
                    }
                }
            }, errorListener);
        }
        /**
         * Hands the raw container on so the caller can read hasMore and the next-page token. A
         * null response is dropped without calling the listener, so isLoading is not cleared in
         * that case.
         */
        public static void loadMoreData(DataManager<MostPopularContainer> instance, String finalUrl, DataManager.Listener<MostPopularContainer> successListener, Response.ErrorListener errorListener) {
            instance.getData(finalUrl, new DataManager.Listener<MostPopularContainer>() {
                @Override
                public void onResponse(MostPopularContainer response, boolean isFromCache) {
                    if (response != null) {
                        successListener.onResponse(response, isFromCache);
                    }
                }
            }, errorListener);
        }
    }

    /**
     * Number of items asked for per page. getLoadMoreSuccessListener treats a shorter page as the
     * last one, so a reply of 7 items turns load-more off.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Copy of the configuration last seen; onConfigurationChanged compares each new configuration
     * with it to spot a change of orientation and then replaces it.
     */
    private Configuration startingConfig;
    private LoadMoreAdapter<VideoItemRecyclerViewAdapter> adapter;
    /**
     * List read from the arguments and handed to the adapter constructor; the load-more listeners
     * append to it and then notify the adapter of the inserted range.
     */
    private List<VideoDto> videos;
    /**
     * Nothing here changes this from 1, so initRecyclerView always takes the LinearLayoutManager
     * branch.
     */
    private int mColumnCount = 1;
    /**
     * Filled from the getPlayerAsync callbacks, so entries appear in the order the players become
     * ready and the list can hold fewer than three for a while after onCreateView.
     */
    private List<JWPlayer> players;
    /**
     * Holds the three views in index order, each tagged with its index under R.string.position;
     * the same list goes to the adapter.
     */
    private List<JWPlayerView> playerViews;
    /**
     * Records whether a landscape rotation was what put the current player into fullscreen. For
     * example, rotating an inline player sets it true, so turning back to portrait leaves
     * fullscreen; if the player was already fullscreen before rotating it is false and stays
     * fullscreen in portrait.
     */
    private boolean exitFullscreenOnRotation = true;
    private String headerTitle = "";
    /**
     * When true, onScrolled shows the bottom menu on upward drags and hides it on downward drags.
     */
    private boolean autoHideBottomNavigationOnScroll = false;

    public void setHeaderTitle(String headerTitle) {
        this.headerTitle = headerTitle;
    }

    public boolean isAutoHideBottomNavigationOnScroll() {
        return autoHideBottomNavigationOnScroll;
    }

    public void setAutoHideBottomNavigationOnScroll(boolean autoHideBottomNavigationOnScroll) {
        this.autoHideBottomNavigationOnScroll = autoHideBottomNavigationOnScroll;
    }

    public LoadMoreAdapter<VideoItemRecyclerViewAdapter> getAdapter() {
        return adapter;
    }

    public void setAdapter(LoadMoreAdapter<VideoItemRecyclerViewAdapter> adapter) {
        this.adapter = adapter;
    }



    public static final String TAG = VideoPlayFragment.class.getName();

    private BroadcastReceiver castUpdatesReceiver;
    private static final String PROGRAM_URL_KEY = "programUrl";
    /**
     * Token from the last social-video page, passed into the next social URL; it is null until the
     * first such page arrives.
     */
    String nextPageToken;
    /**
     * Comma-joined video ids of the initial list, built only for the social carousel and sent with
     * every social page request.
     */
    String socialVideosFromCarouselIds;

    private BroadcastReceiver signInPopupClosedReceiver;

    @Override
    public boolean isProgramEpisode() {
        return isProgramEpisode;
    }

    public void setProgramEpisode(boolean programEpisode) {
        isProgramEpisode = programEpisode;
    }

    private boolean isProgramEpisode = false;

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public VideoPlayFragment() {
    }

    /**
     * Converts the teasers to VideoDto before storing them, and the cast holds because getVideos
     * builds an ArrayList. A null teaser list throws inside getVideos. The section key is stored
     * only when it is non-empty; VIDEO_CAROUSEL paging later reads it.
     */
    public static VideoPlayFragment newInstance(String videoListApi, String sectionKey, List<ContentFullTeaser> videosFullTeasers) {
        VideoPlayFragment fragment = new VideoPlayFragment();

        Bundle args = new Bundle();
        args.putString(VIDEO_LIST_API_KEY, videoListApi);
        if (sectionKey != null && !sectionKey.isEmpty()) {
            args.putString(SECTION_KEY, sectionKey);
        }
        ArrayList<VideoDto> videoDtos = (ArrayList<VideoDto>) getVideos(videosFullTeasers);
        args.putSerializable(VIDEOS_KEY, videoDtos);

        fragment.setArguments(args);

        return fragment;
    }

    public static VideoPlayFragment newInstance(String videoListApi, List<ContentFullTeaser> videosFullTeasers) {
        VideoPlayFragment fragment = new VideoPlayFragment();

        Bundle args = new Bundle();
        args.putString(VIDEO_LIST_API_KEY, videoListApi);

        ArrayList<VideoDto> videoDtos = (ArrayList<VideoDto>) getVideos(videosFullTeasers);
        args.putSerializable(VIDEOS_KEY, videoDtos);

        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Adds the program URL used for LATEST_PROGRAM_EPISODES paging to the arguments, marks the
     * fragment as a program episode, and takes the header title from the first teaser's program
     * name when there is one.
     */
    public static VideoPlayFragment newInstance(String videoListApi, String programUrl, ArrayList<ContentFullTeaser> videosFullTeasers) {
        VideoPlayFragment fragment = VideoPlayFragment.newInstance(videoListApi, videosFullTeasers);
        fragment.getArguments().putString(PROGRAM_URL_KEY, programUrl);
        fragment.setProgramEpisode(true);
        if (videosFullTeasers != null && videosFullTeasers.size() > 0 && videosFullTeasers.get(0).getProgramName() != null) {
            fragment.setHeaderTitle(videosFullTeasers.get(0).getProgramName());
        }
        return fragment;
    }

    private static final String VIDEOS_KEY = "videos";

    /**
     * onSaveInstanceState copies every argument into the saved bundle, so after a restore the
     * saved bundle becomes the arguments and the video list is read back from it the same way as
     * on first creation.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            setArguments(savedInstanceState);
        }
        videos = (ArrayList<VideoDto>) getArguments().getSerializable(VIDEOS_KEY);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_video_play, container, false);

        // When system auto-rotate is on and no cast session is connected, the activity is allowed
        // to follow the sensor in all orientations; otherwise the requested orientation is left as
        // it is.
        if (getActivity() != null && Settings.System.getInt(
                getActivity().getContentResolver(),
                Settings.System.ACCELEROMETER_ROTATION, 0
        ) == 1 && !CastUtils.isCastSessionConnected(getActivity())) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
            Log.e("videoPlayFragment", "rotation is on");
        }
        // Shared by scrollToNextVideo, scrollToPosition and smoothScrollToTop. It aligns the
        // target row with the top of the list and spends 30 / densityDpi milliseconds per pixel,
        // so at 480 dpi a 1600 px scroll takes 1600 × 0.0625 = 100 ms.
        smoothScroller = new LinearSmoothScroller(rootView.getContext()) {
            @Override protected int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                return 30f / displayMetrics.densityDpi; // For Normal Scroll
            }
        };



        // Builds a fixed pool of three player views that the adapter's cells share. Every view
        // gets the same R.id.player_view id, so lookups by that id in dragPlayer find whichever
        // pooled view a cell currently holds.
        players = new ArrayList<>(3);
        playerViews = new ArrayList<>(3);
        for (int i = 0; i < 3; i++) {

            final JWPlayerView playerView = new JWPlayerView(rootView.getContext());

            playerView.setId(R.id.player_view);
            playerView.setTag("player_view");
            playerView.setTag(R.string.position, i);
            playerViews.add(playerView);
            playerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Each player is set up once it becomes ready: fullscreen handling through a dialog, a
            // custom orientation delegate and a system UI delegate, plus error, setup-error and
            // fullscreen listeners.
            playerView.getPlayerAsync(rootView.getContext(), this, player -> {
                players.add(player);

                player.getExoPlayerSettings().enableChunkLessPreparation();

                ExtensibleFullscreenHandler handler = new ExtensibleFullscreenHandler(
                        new DialogLayoutDelegate(playerView, new FullscreenDialog(getActivity(), rootView.getContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen)),
                        new DeviceOrientationDelegate(
                                getActivity(),
                                getLifecycle(),
                                new Handler()
                        ),
                        new SystemUiDelegate(
                                getActivity(),
                                getLifecycle(),
                                new Handler(),
                                getActivity().getWindow().getDecorView()
                        )

                );
                player.setFullscreenHandler(handler);
                // Shows the player's own error container with a message that depends on
                // connectivity, hides the error code and turns controls back on. Nothing is shown
                // while the activity reports picture-in-picture mode, and any exception, such as
                // an activity that is not a HomePageActivity, is ignored.
                player.addListener(EventType.ERROR, new VideoPlayerEvents.OnErrorListener() {
                    @Override
                    public void onError(ErrorEvent errorEvent) {
                        try {

                            if (!((HomePageActivity) getActivity()).isInPictureInPictureMode) {
                                Log.e("playerError", "onerror ");
                                playerView.getPlayer().setControls(true);
                                if (!ConnectivityUtil.isConnectionAvailable(getActivity())) {
                                    if ((TextView) playerView.findViewById(R.id.error_message_txt) != null) {
                                        Log.e("playerError", "error on the player");
                                        ((TextView) playerView.findViewById(R.id.error_message_txt)).setText(getActivity().getString(R.string.no_internet_available_text));
                                    }

                                } else {
                                    if ((TextView) playerView.findViewById(R.id.error_message_txt) != null) {
                                        Log.e("playerError", "error on the player");
                                        ((TextView) playerView.findViewById(R.id.error_message_txt)).setText(getActivity().getString(R.string.video_failed_text));
                                    }


                                }

                                if ((TextView) playerView.findViewById(R.id.error_code_txt) != null) {
                                    ((TextView) playerView.findViewById(R.id.error_code_txt)).setVisibility(View.INVISIBLE);

                                }
                                if (playerView.findViewById(R.id.container_error_view) != null) {
                                    playerView.findViewById(R.id.container_error_view).setVisibility(View.VISIBLE);
                                }
                            }
                        } catch (Exception e) {

                        }
                    }
                });
                player.addListener(EventType.SETUP_ERROR, new VideoPlayerEvents.OnSetupErrorListener() {
                    @Override
                    public void onSetupError(SetupErrorEvent setupErrorEvent) {
                        Log.e(TAG, "JWPlayer Error " + setupErrorEvent.getMessage());

                    }
                });
                // On leaving fullscreen it restores the status bar, requests portrait, stops
                // picture-in-picture and removes the PIP listeners from the adapter's current
                // player; on entering it adds them and registers the player for
                // picture-in-picture.
                player.addListener(EventType.FULLSCREEN, new VideoPlayerEvents.OnFullscreenListener() {
                    @Override
                    public void onFullscreen(FullscreenEvent fullscreenEvent) {
                        Log.e("orientation", "fullscreen event " + fullscreenEvent.getFullscreen());
                        if (getActivity() != null) {
                            if (!fullscreenEvent.getFullscreen()) {
                                ((BaseMenuActivity) getActivity()).updateStatusBarColor();
                                if (((BaseMenuActivity) getActivity()).getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {

                                    Log.e("orientation", "change it to portrait");
                                    ((BaseMenuActivity) getActivity()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                                }
                                fullscreenEvent.getPlayer().deregisterActivityForPip();
                                fullscreenEvent.getPlayer().setControls(true);
                                playEventHanlderUnRegisteration(adapter.getWrappedAdapter().getCurrentPlaying());

                            } else {
                                playEventHanlderRegisteration(adapter.getWrappedAdapter().getCurrentPlaying());
                                AppUtils.registerPlayerForPip(getActivity(), fullscreenEvent.getPlayer());

                            }
                            // Runs after the branch above, so with auto-rotate on and no cast
                            // session the portrait request made on leaving fullscreen is replaced
                            // by full-sensor orientation.
                            if (!CastUtils.isCastSessionConnected(getActivity())) {
                                if (Settings.System.getInt(
                                        getActivity().getContentResolver(),
                                        Settings.System.ACCELEROMETER_ROTATION, 0
                                ) == 1) {
                                    if(getActivity().getRequestedOrientation()!=ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR)
                                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
                                }

                            }
                        }
                    }
                });


            });

        }
        // Needs playerViews to hold all three views already, because the adapter created here
        // takes that list.
        initRecyclerView(rootView);

        if (getActivity() != null) {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        // Restores the focus saved by onSaveInstanceState and rebinds the focused row and its
        // neighbours. With focused item 5, rows 4 to 6 are rebound; with 0, rows 0 to 2.
        if (savedInstanceState != null && savedInstanceState.containsKey("focused_item")) {
            int focusedItem = savedInstanceState.getInt("focused_item");
            if (adapter != null) {
                adapter.getWrappedAdapter().setFocusedItemIndex(focusedItem);
                int startIndex = focusedItem >= 1 ? (focusedItem - 1) : focusedItem;
                adapter.notifyItemRangeChanged(startIndex, 3);
            }
        }

        try {

            // Stops any running radio stream. The radio button is hidden after 300 ms if the
            // fragment is still attached, and any exception in this block is ignored.
            if (RadioStreamingService.instance != null) {
                ((HomePageActivity) getActivity()).stopRadioStream();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() != null) {
                            ((HomePageActivity) getActivity()).hideRadioButton();
                        }
                    }
                }, 300);
            } else {
                // Without a running radio service the button is still hidden after the same delay,
                // and exceptions inside the delayed task are ignored.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (getActivity() != null) {
                                ((HomePageActivity) getActivity()).hideRadioButton();
                            }
                        } catch (Exception e) {
                        }
                    }
                }, 300);
            }
            // Asks the application object returned by getSnaApplication to exit picture-in-picture
            // for its video player.
            if (getActivity() != null && ((HomePageActivity) getActivity()).getSnaApplication() != null) {
                ((HomePageActivity) getActivity()).getSnaApplication().exitPictureInPictureForVideoPlayer();
            }


        } catch (Exception e) {

        }
        // Paired with unregisterReceiver in onDestroyView; both receivers use the local broadcast
        // manager.
        registerReceiver();
        return rootView;
    }

    private void initViewModel() {
    }

    /**
     * Rebinds the same three-row window around the adapter's focused item as the scroll listener
     * does.
     */
    public void refreshUI() {
        Log.e("loadVideo", "refreshUI");

        if (getAdapter() != null) {
            int startIndex = adapter.getWrappedAdapter().getFocusedItemIndex() >= 1 ? (adapter.getWrappedAdapter().getFocusedItemIndex() - 1) : adapter.getWrappedAdapter().getFocusedItemIndex();
            adapter.notifyItemRangeChanged(startIndex, 3);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Taken after the view exists so the first onConfigurationChanged has a configuration to
        // compare with.
        startingConfig = new Configuration(getResources().getConfiguration());
        if (getActivity() != null) {
            ((HomePageActivity) getActivity()).nextPlayList.isSinglePage = false;
        }


    }


    /**
     * Called with the position of the cell whose video finished. If focus has already moved to the
     * row just after it, that row is scrolled to. Otherwise, while the focused row is not the last
     * one, the next row is the target, and an ad right after the focused row is skipped. For
     * example, with 3 finished, focus on 3, the ad at 4 and 8 items, the target is 5; with the ad
     * as the last item nothing scrolls.
     */
    @Override
    public void scrollToNextVideo(int fragmentViewHolderPosition) {
        if (recyclerView != null && adapter != null) {
            if ((fragmentViewHolderPosition + 1) == adapter.getWrappedAdapter().getFocusedItemIndex()) {
                int position = adapter.getWrappedAdapter().getFocusedItemIndex();
                Log.e("onComplete", "scroll to.." + position);

                smoothScroller.setTargetPosition(position);
                if (recyclerView.getLayoutManager() != null) {
                    recyclerView.getLayoutManager().startSmoothScroll(smoothScroller);
                }
            } else {
                if (adapter.getWrappedAdapter().getFocusedItemIndex() < (adapter.getWrappedAdapter().getItemCount() - 1)) {

                    if (adapter.getWrappedAdapter().getAdPosition() == adapter.getWrappedAdapter().getFocusedItemIndex() + 1) {
                        // Skip over the ad cell when there is an item after it
                        if (adapter.getWrappedAdapter().getItemCount() > adapter.getWrappedAdapter().getFocusedItemIndex() + 2) {
                            Log.e("onComplete", "scroll to -->" + (adapter.getWrappedAdapter().getFocusedItemIndex() + 2));
                            smoothScroller.setTargetPosition(adapter.getWrappedAdapter().getFocusedItemIndex() + 2);
                            if (recyclerView.getLayoutManager() != null) {
                                recyclerView.getLayoutManager().startSmoothScroll(smoothScroller);
                            }
                        }
                    } else {
                        Log.e("onComplete", "scroll to.." + (adapter.getWrappedAdapter().getFocusedItemIndex() + 1));
                        smoothScroller.setTargetPosition(adapter.getWrappedAdapter().getFocusedItemIndex() + 1);
                        if (recyclerView.getLayoutManager() != null) {
                            recyclerView.getLayoutManager().startSmoothScroll(smoothScroller);
                        }

                    }

                }
            }
        }
    }

    /**
     * Needs the view to exist, because recyclerView is used without a null check.
     */
    @Override
    public void scrollToPosition(int position) {
        smoothScroller.setTargetPosition(position);
        if (recyclerView.getLayoutManager() != null) {
            recyclerView.getLayoutManager().startSmoothScroll(smoothScroller);
        }
    }

    /**
     * Saves every argument along with the focused row so that onCreate and onCreateView can
     * rebuild the same list and focus after the fragment is recreated.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putAll(getArguments());
        if (adapter != null && adapter.getWrappedAdapter() != null) {
            outState.putInt("focused_item", adapter.getWrappedAdapter().getFocusedItemIndex());
        }
        Log.e("videoPlayFragment", "onSaveInstance state");
    }


    /**
     * Playing players are paused so they keep their position, paused ones are left as they are,
     * and any other state is stopped.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (players != null) {
            for (JWPlayer player : players) {
                if (player.getState() == PlayerState.PLAYING) {
                    player.pause();
                } else if (player.getState() != PlayerState.PAUSED) {
                    player.stop();
                }
            }
        }
    }

    /**
     * Undoes what onCreateView set up: the keep-screen-on flag and the receivers. It also requests
     * portrait. Exceptions from any of these steps are ignored.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {

            if (recyclerView != null) {
                recyclerView.removeAllViews();
            }
            unregisterReceiver();
            if (getActivity() != null) {
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Switches the current player in or out of fullscreen for the new orientation,
     * retrying later while no player is current.
     *
     * @param newConfig the new device configuration
     */
    public void updatePlayerOnOrientationChange(Configuration newConfig) {

        final JWPlayer currentPlaying;
        if (adapter != null && adapter.getWrappedAdapter() != null && adapter.getWrappedAdapter().getCurrentPlaying() != null) {
            currentPlaying = adapter.getWrappedAdapter().getCurrentPlaying();
        } else {
            currentPlaying = null;
        }
        if (currentPlaying != null) {
            // In landscape the player goes fullscreen, and the flag records whether it was inline
            // just before; in portrait it leaves fullscreen only if the landscape rotation put it
            // there.
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                exitFullscreenOnRotation = !currentPlaying.getFullscreen();
                currentPlaying.setFullscreen(true, true);
                Log.e("playerFullScreen", "player fullscreen called");

            } else if (exitFullscreenOnRotation) {
                currentPlaying.setFullscreen(false, true);
                Log.e("playerFullScreen", "player fullscreen 2 called");

            }

        } else {
            // While no player is current and the view exists, the same configuration is retried
            // every 500 ms until one becomes current.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getView() != null) {
                        updatePlayerOnOrientationChange(newConfig);
                    }
                }
            }, 500);
        }
    }


    /**
     * Acts only when the orientation differs from the last seen configuration, when the sign-up
     * and profile dialogs are both absent (or both exist but neither is added), and when the list
     * is not scrolling. The last seen configuration is replaced in every case, so a change that is
     * ignored is not retried.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.e("playerFullScreen", "onConfiguration Changed");
        if (AppUtils.isOrientationChanged(newConfig, startingConfig)) {
            if (getActivity() != null && ((((HomePageActivity) getActivity()).getSignupDialogFragment() == null && ((HomePageActivity) getActivity()).getUserProfileDialogFragment() == null
            ) || (((HomePageActivity) getActivity()).getSignupDialogFragment() != null
                    && !((HomePageActivity) getActivity()).getSignupDialogFragment().isAdded() && ((HomePageActivity) getActivity()).getUserProfileDialogFragment() != null && !((HomePageActivity) getActivity()).getUserProfileDialogFragment().isAdded()))) {
                if (adapter != null && adapter.getWrappedAdapter() != null && !adapter.getWrappedAdapter().isScrolling())
                    updatePlayerOnOrientationChange(newConfig);
            }

        }
        startingConfig = new Configuration(newConfig);
    }

    LinearSmoothScroller smoothScroller;

    /**
     * Takes the RecyclerView from the inflated layout. The transparent divider, as thick as
     * R.dimen.vspace and drawn after the last row as well, works as spacing between rows. The item
     * animator is removed so the frequent range rebinds of focused rows do not animate.
     */
    private void initRecyclerView(View view) {
        // Set the adapter
        recyclerView = (RecyclerView) view.findViewById(R.id.list);

        if (mColumnCount <= 1) {
            recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(view.getContext(), mColumnCount));
        }
        MaterialDividerItemDecoration itemDecoration = new MaterialDividerItemDecoration(getContext(), MaterialDividerItemDecoration.VERTICAL);
        itemDecoration.setLastItemDecorated(true);
        itemDecoration.setDividerThickness((int) getContext().getResources().getDimension(R.dimen.vspace));
        itemDecoration.setDividerColor(getContext().getResources().getColor(R.color.transparent));
        recyclerView.addItemDecoration(itemDecoration);

        recyclerView.setItemAnimator(null);
        // Create the adapter only once
        if (recyclerView.getAdapter() == null) {
            Log.e("VideoPlay", "setting adapter ");
            adapter = new LoadMoreAdapter<>(
                    new VideoItemRecyclerViewAdapter(playerViews, videos, this, this));
            // For the social carousel the initial ids are joined and the trailing comma is
            // dropped, so videos a, b and c give "a,b,c"; an empty list leaves an empty string.
            if (getArguments() != null && (getArguments().getString(VIDEO_LIST_API_KEY)).equalsIgnoreCase(API_SOCIAL_VIDEOS)) {
                socialVideosFromCarouselIds = "";
                if (videos != null && !videos.isEmpty()) {
                    int limit = videos.size();
                    for (VideoDto videoItem : videos) {
                        socialVideosFromCarouselIds = socialVideosFromCarouselIds.concat(videoItem.getVideoId() + ",");
                    }
                    if (socialVideosFromCarouselIds.endsWith(",")) {
                        socialVideosFromCarouselIds = socialVideosFromCarouselIds.substring(0, socialVideosFromCarouselIds.length() - 1);
                    }

                }
            }

            adapter.getWrappedAdapter().calculateAdAndLoginWidgetPositions();
            recyclerView.setAdapter(adapter);
        }

        // Tracks focus separately from the adapter: the most visible row changes while scrolling,
        // and it is committed to the adapter only when scrolling becomes idle.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            private int focusedIndex = 0;
            private int mostVisiblePosition;
            private View mostVisibleView;
            private View focusedView;
            private int scrollState;
            // The cast holds for the LinearLayoutManager set above, and would also hold for a
            // GridLayoutManager because that class extends LinearLayoutManager.
            private final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e("VideoPlay", "onScrollStateChanged ");
                scrollState = newState;
                // On idle, the most visible row becomes the focused one; if it differs from the
                // current focus, the adapter is told and the rows from focus − 1 to focus + 1 are
                // rebound, which lets the cells move players between them.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Log.d(TAG, "STATE: IDLE");
                    if (mostVisibleView != null) {
                        focusedView = mostVisibleView;
                        if (adapter != null && focusedIndex != mostVisiblePosition) {
                            adapter.getWrappedAdapter().setFocusedItemIndex(mostVisiblePosition);
                            focusedIndex = mostVisiblePosition;
                            int startIndex = focusedIndex >= 1 ? (focusedIndex - 1) : focusedIndex;
                            adapter.notifyItemRangeChanged(startIndex, 3);
                        }

                    }
                    Log.e("focusedIndex", "focusedIndex " + focusedIndex);

                }
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    Log.d(TAG, "STATE: DRAGGING");
                }
                if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    Log.d(TAG, "STATE: SETTLING");
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.d(TAG, "dx: " + dx + " dy: " + dy);
                Log.d(TAG, "First Visible Position: " + layoutManager.findFirstVisibleItemPosition());
                Log.d(TAG, "Last Visible Position: " + layoutManager.findLastVisibleItemPosition());
                Log.d(TAG, "First Completely Visible Position: " + layoutManager.findFirstCompletelyVisibleItemPosition());
                Log.d(TAG, "Last Completely Visible Position: " + layoutManager.findLastCompletelyVisibleItemPosition());

                // Moves of 5 px or less are ignored so small jitter does not toggle the menu; a
                // negative dy (content moving up the screen) shows it and a positive dy hides it.
                if (isAutoHideBottomNavigationOnScroll() && Math.abs(dy) > 5) {
                    if (dy < 0) {
                        if((BaseActivity)getActivity()!=null) {
                            ((BaseActivity) getActivity()).updateBottomMenuOnScroll(0, 1); //show menu


                        }
                    } else if (dy > 0) {
                        if((BaseActivity)getActivity()!=null) {
                            ((BaseActivity) getActivity()).updateBottomMenuOnScroll(1, 0);
                        }//hide menu
                    }
                }

                // Scans in the direction of the scroll. A newly found most visible view replaces
                // the current one without moving the focus; the first result of all sets focus
                // too; and if nothing is found before any focus exists, row 0's item container is
                // used once it is laid out.
                final ViewData data = getMostVisible(layoutManager, dy >= 0, focusedIndex);
                if (data != null && mostVisibleView != null && data.getView() != mostVisibleView) {
                    mostVisibleView = data.getView();
                    mostVisiblePosition = data.getPosition();
                } else if (data != null && mostVisibleView == null) {
                    mostVisibleView = data.getView();
                    mostVisiblePosition = data.getPosition();
                    focusedView = data.getView();
                    focusedIndex = data.getPosition();
                } else if (focusedView == null && focusedIndex == 0 && layoutManager.findViewByPosition(focusedIndex) != null) {
                    mostVisibleView = layoutManager.findViewByPosition(focusedIndex).findViewById(R.id.item_container);
                    mostVisiblePosition = 0;
                    focusedView = mostVisibleView;
                }
                // A page is requested once the last row of the outer adapter is visible, only
                // while load-more is still enabled and no request is in flight.
                if (!isLoading && adapter != null && adapter.isLoadMoreEnabled() && layoutManager != null) {
                    if (layoutManager.findLastVisibleItemPosition() == recyclerView.getAdapter().getItemCount() - 1) {
                        isLoading = true;

                        if (recyclerView.getAdapter() != null && adapter.getWrappedAdapter().getItems() != null && adapter.getWrappedAdapter().getItems().size() > 0) {
                            adapter.getWrappedAdapter().getItems().size();
                        }
                        loadMore();
                    }
                }

            }
        });


    }

    /**
     * Leaves fullscreen on the first pooled player found in fullscreen and requests portrait; the
     * other players are not checked.
     */
    public void exitFullscreen() {
        Log.e("exitFullScreen", "exitFullscreen called()");
        if (players != null) {
            for (JWPlayer player : players) {
                if (player.getFullscreen()) {
                    player.setFullscreen(false, true);
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    break;
                }
            }
        }
    }
	
	/**
	 * Expects the adapter to exist; it reports false when the adapter has no current player.
	 */
	public boolean isCurrentPlayerFullScreen() {
        if (adapter.getWrappedAdapter().getCurrentPlaying() != null) {
            return adapter.getWrappedAdapter().getCurrentPlaying().getFullscreen();
        }
        return false;
    }

    /**
     * Unlike isCurrentPlayerFullScreen, this checks every pooled player, not just the adapter's
     * current one.
     */
    public boolean isFullscreen() {
        if (players != null) {
            for (JWPlayer player : players) {
                if (player.getFullscreen()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Calls stop on each pooled player; an exception from one of them ends the loop and is
     * printed.
     */
    public void pausePlayers() {
        Log.d("previewPlayer", "pausePlayers");
        if (players != null) {
            try {
                for (JWPlayer player : players) {
                    if (player != null) {
                        player.stop();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The offset for each request is the adapter's current item count. With 20 items shown, the
     * program, latest and popular URLs ask for 10 items from offset 20. Related videos are keyed
     * on the first video's id, a section key such as "/news/" becomes "news", and the social
     * carousel uses the saved token and id list instead of an offset. The arguments must be set
     * and hold videoListApi.
     */
    private void loadMore() {
        String finalVideoNextUrl = "";
        if (getArguments() != null) {
            Log.e("loadMore", "load more called " + getArguments().getString(VIDEO_LIST_API_KEY));
        }
        if (getArguments().getString(VIDEO_LIST_API_KEY).equals(API_LATEST_PROGRAM_EPISODES)) {
            DataFetcher.loadMore(DataManager.getInstance(MostPopularContainer.class), getProgramURlWithParams(getArguments().getString(PROGRAM_URL_KEY), adapter.getWrappedAdapter().getItems().size()), getLoadMoreSuccessListener(), getLoadMoreErrorListener());
        } else if (getArguments().getString(VIDEO_LIST_API_KEY).equals("LATEST_PROGRAM_SEGMENT_EPISODES")) {
            // segment episodes are not paged
        } else if (getArguments().getString(VIDEO_LIST_API_KEY).equals(API_RELATED_VIDEOS)) {
            finalVideoNextUrl = UrlUtil.getVideoUrlV2(videos.get(0).getVideoId()) + "?include_related=true&client=sna_app&pageSize=" + PAGE_SIZE + "&offset=" + adapter.getWrappedAdapter().getItems().size();
            DataFetcher.loadMore(SearchStoryDataManager.getInstance(), finalVideoNextUrl, getLoadMoreSuccessListener(), getLoadMoreErrorListener());
        } else if (getArguments().getString(VIDEO_LIST_API_KEY).equals("FEATURED") ||
                getArguments().getString(VIDEO_LIST_API_KEY).equals("LATEST_NEWS")) {
            finalVideoNextUrl = UrlUtil.getLatestVideosUrl(PAGE_SIZE, adapter.getWrappedAdapter().getItems().size());
            DataFetcher.loadMore(DataManager.getInstance(MostPopularContainer.class), finalVideoNextUrl, getLoadMoreSuccessListener(), getLoadMoreErrorListener());
        } else if (getArguments().getString(VIDEO_LIST_API_KEY).equals("MOST_POPULAR")) {
            finalVideoNextUrl = UrlUtil.getMostPopularVideosUrl(PAGE_SIZE, adapter.getWrappedAdapter().getItems().size());

            DataFetcher.loadMore(DataManager.getInstance(MostPopularContainer.class), finalVideoNextUrl, getLoadMoreSuccessListener(), getLoadMoreErrorListener());
        } else if (getArguments().getString(VIDEO_LIST_API_KEY).equals("VIDEO_CAROUSEL")) {
            finalVideoNextUrl = UrlUtil.getSectionVideosUrl(getArguments().getString(SECTION_KEY).replace("/", ""), PAGE_SIZE, adapter.getWrappedAdapter().getItems().size());
            DataFetcher.loadMore(DataManager.getInstance(MostPopularContainer.class), finalVideoNextUrl, getLoadMoreSuccessListener(), getLoadMoreErrorListener());
        } else if (getArguments().getString(VIDEO_LIST_API_KEY).equals(API_SOCIAL_VIDEOS)) {
            finalVideoNextUrl = UrlUtil.getSocialVideosURL(nextPageToken, PAGE_SIZE, socialVideosFromCarouselIds);
            DataFetcher.loadMoreData(DataManager.getInstance(MostPopularContainer.class), finalVideoNextUrl, getLoadMoreDataSuccessListener(), getLoadMoreErrorListener());
        }

    }

    /**
     * Turns load-more off when the page is empty or reports no more pages, then stores the next
     * token. Only videos not yet in the list, as judged by contains, are appended, and only that
     * range is announced: from 20 items, a page of 10 with 2 already present inserts positions 20
     * to 27.
     */
    private DataManager.Listener<MostPopularContainer> getLoadMoreDataSuccessListener() {
        return new DataManager.Listener<MostPopularContainer>() {

            @Override
            public void onResponse(MostPopularContainer response, boolean isFromCache) {
                isLoading = false;

                final List<VideoDto> videos = response.getContentItems() != null ? getVideos(response.getContentItems()) : Collections.<VideoDto>emptyList();
                if (CollectionUtils.isEmpty(videos) || !response.isHasMore()) {

                    if (adapter != null) {
                        // No additional pages, disable the loadmore
                        adapter.disableLoadMore();
                    }
                }
                nextPageToken = response.getNextPageToken();

                int startPosition = VideoPlayFragment.this.videos.size();
                for (VideoDto video : videos) {
                    if (!VideoPlayFragment.this.videos.contains(video)) {
                        VideoPlayFragment.this.videos.add(video);
                    }
                }
                if (adapter != null) {
                    adapter.notifyItemRangeInserted(startPosition, VideoPlayFragment.this.videos.size() - startPosition);
                }
                // Only when the activity marks the list as a single page are the received videos
                // also queued on the adapter's play-next list.
                if (((HomePageActivity) getActivity()).nextPlayList != null && ((HomePageActivity) getActivity()).nextPlayList.isSinglePage) {
                    Log.e("loadMoreData", "section is same as single page");
                    if (adapter != null && !(videos == null || videos.isEmpty())) {
                        adapter.getWrappedAdapter().addItemsToPlayNextList((ArrayList<VideoDto>) videos);
                    }
                } else {
                    Log.e("loadMoreData", "section is not same");

                }

            }
        };

    }


    /**
     * A page shorter than PAGE_SIZE turns load-more off while its items are still appended, so a
     * reply of 7 items ends paging after those 7. Items already in the list are skipped, and any
     * exception in this handler is printed.
     */
    private DataManager.Listener<List<VideoDto>> getLoadMoreSuccessListener() {
        return new DataManager.Listener<List<VideoDto>>() {
            @Override
            public void onResponse(List<VideoDto> response, boolean isFromCache) {
                try {
                    isLoading = false;

                    if (CollectionUtils.isEmpty(response) || response.size() < PAGE_SIZE) {

                        if (adapter != null) {
                            // No additional pages, disable the loadmore
                            adapter.disableLoadMore();
                        }
                    }
                    int startPosition = videos.size();
                    for (VideoDto video : response) {
                        if (!videos.contains(video)) {
                            videos.add(video);
                        }
                    }
                    if (adapter != null) {
                        adapter.notifyItemRangeInserted(startPosition, videos.size() - startPosition);
                    }
                    if (((HomePageActivity) getActivity()) != null && ((HomePageActivity) getActivity()).nextPlayList != null && ((HomePageActivity) getActivity()).nextPlayList.isSinglePage) {
                        Log.e("loadMoreData", "section is same as single page");
                        if (adapter != null && !(response == null || response.isEmpty())) {
                            adapter.getWrappedAdapter().addItemsToPlayNextList((ArrayList<VideoDto>) response);
                        }
                    } else {
                        Log.e("loadMoreData", "section is not same");

                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }

            }
        };
    }

    /**
     * A failed request clears the in-flight flag and turns load-more off, so no later page is
     * requested for this adapter.
     */
    private Response.ErrorListener getLoadMoreErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                isLoading = false;
                if (adapter != null) {
                    // Request failed, disable the loadmore
                    adapter.disableLoadMore();
                }
            }
        };
    }


    /**
     * Drops any query already on the program URL and appends the page size, the offset given by
     * the second parameter, and include_segments. For example, "p/list?sort=new" with 20 items
     * shown becomes "p/list?pageSize=10&offset=20&include_segments=true". A null URL throws.
     */
    private String getProgramURlWithParams(String programURlWithQueryParams, int page_size) {
        String finalURl = "";
        if (programURlWithQueryParams.contains("?")) {
            String newUrl = programURlWithQueryParams.substring(0, programURlWithQueryParams.indexOf("?"));
            finalURl = newUrl + "?pageSize=" + PAGE_SIZE + "&offset=" + page_size + "&include_segments=true";

        } else {
            finalURl = programURlWithQueryParams + "?pageSize=" + PAGE_SIZE + "&offset=" + page_size + "&include_segments=true";

        }
        Log.e("finalURl", finalURl);
        return finalURl;
    }

    /**
     * Same scroll as scrollToPosition: the target row is aligned with the top of the list.
     */
    @Override
    public void smoothScrollToTop(int position) {
        smoothScroller.setTargetPosition(position);
        if (recyclerView.getLayoutManager() != null) {
            recyclerView.getLayoutManager().startSmoothScroll(smoothScroller);
        }
    }

    /**
     * Maps each teaser to a VideoDto. Category falls back to the default section title and
     * description to the summary. The date is the ready date or, failing that, the revision. The
     * image comes from the media asset or else the first media asset's photo. The video URL and
     * size come from the first entry of getVideoUrls or else getVideoUrl, and the share URL falls
     * back to the other share URL. The full teaser is also kept as JSON. A null list throws.
     */
    private static List<VideoDto> getVideos(List<ContentFullTeaser> videosFullTeasers) {
        List<VideoDto> videoDtos = new ArrayList<>(videosFullTeasers.size());
        for (ContentFullTeaser content : videosFullTeasers) {
            VideoDto vDto = new VideoDto();
            vDto.setDate(content.getReadyDate());
            vDto.setHeadline(content.getHeadline());
            vDto.setRunTime(content.getRunTime());
            vDto.setCategory(StringUtils.isNotBlank(content.getCategory()) ? content.getCategory() : content.getDefaultSectionTitle());
            vDto.setDescription(StringUtils.isNotBlank(content.getDescription()) ? content.getDescription() : content.getSummary());
            vDto.setVideoId(content.getNonUrnId());
            vDto.setType(content.getType());
            vDto.setSummary(content.getSummary());
            vDto.setSocialHeadline(content.getSocialHeadline());
            if (content.getReadyDate() != null) {
                vDto.setDate(content.getReadyDate());
            } else {
                vDto.setDate(content.getRevision());
            }
            vDto.setMediaId(content.getJwPlayerMediaId());

            if (content.getMediaAsset() != null) {
                vDto.setVideoImageUrl(content.getMediaAsset().getImageUrl());
            } else if (content.getMediaAssets() != null && !content.getMediaAssets().isEmpty()) {
                vDto.setVideoImageUrl(content.getMediaAssets().get(0).getPhoto().getUrl());
            }

            if (content.getVideoUrls() != null && content.getVideoUrls().length > 0) {
                vDto.setVideoUrl(content.getVideoUrls()[0].getUrl());
                vDto.setWidth(content.getVideoUrls()[0].getWidth());
                vDto.setHeight(content.getVideoUrls()[0].getHeight());
                Log.e("responseForVideo", " content.getVideoUrls()[0].getWidth() " + content.getVideoUrls()[0].getWidth() + " content.getVideoUrls()[0].getHeight() " + content.getVideoUrls()[0].getHeight());
            } else if (content.getVideoUrl() != null && content.getVideoUrl().length > 0) {
                vDto.setVideoUrl(content.getVideoUrl()[0].getUrl());
                vDto.setWidth(content.getVideoUrl()[0].getWidth());
                vDto.setHeight(content.getVideoUrl()[0].getHeight());
                Log.e("responseForVideo", " content.getVideoUrl()[0].getWidth() " + content.getVideoUrl()[0].getWidth() + " content.getVideoUrl()[0].getHeight() " + content.getVideoUrl()[0].getHeight());

            }
            if (content.getShareUrl() != null && !content.getShareUrl().isEmpty()) {
                vDto.setShareUrl(content.getShareUrl());
            } else if (content.getOtherShareUrl() != null && !content.getOtherShareUrl().isEmpty()) {
                vDto.setShareUrl(content.getOtherShareUrl());
            }
            vDto.setContentFullTeaserStr(JsonUtil.toJsonString(content));
            videoDtos.add(vDto);
        }
        return videoDtos;
    }


    /**
     * Returns the row to treat as focused. The current focus is kept while at least 98% of its
     * container is on screen, so 588 of 600 px keeps it. Otherwise the visible rows are scanned in
     * the scroll direction and the highest visible share wins; because only a strictly larger
     * share replaces the best so far, ties go to the row scanned first. It returns null when no
     * row qualifies or when a lookup throws.
     */
    private ViewData getMostVisible(LinearLayoutManager layoutManager, boolean scrollDown, final int focusedIndex) {
        int startIndex;
        int endIndex;
        try {

            // Get the indices of visible items
            if (scrollDown) {
                startIndex = layoutManager.findFirstVisibleItemPosition();
                endIndex = layoutManager.findLastVisibleItemPosition() + 1;
            } else {
                startIndex = layoutManager.findLastVisibleItemPosition();
                endIndex = layoutManager.findFirstVisibleItemPosition() - 1;
            }

            Log.d(TAG, "Start: " + startIndex + " End: " + endIndex);

            //first check if focused Viewholder is visible or not
            if (focusedIndex >= layoutManager.findFirstVisibleItemPosition() && focusedIndex <= layoutManager.findLastVisibleItemPosition()) {
                View itemView;
                View viewItem = layoutManager.findViewByPosition(focusedIndex);
                itemView = viewItem.findViewById(R.id.item_container);
                Rect rect = new Rect();
                boolean isVisible = itemView.getGlobalVisibleRect(rect);
                Log.d(TAG, "Position " + focusedIndex + " VISIBLE: " + isVisible);
                if (isVisible && (float) rect.height() / itemView.getMeasuredHeight() >= (float) 98 / 100) {
                    Log.d(TAG, "Position " + focusedIndex + " Rect: " + rect.flattenToString());
                    Log.d(TAG, "View Height: " + itemView.getMeasuredHeight());
                    Log.d(TAG, "Position " + focusedIndex + " Visible height: " + rect.height());
                    Log.d(TAG, "Position " + focusedIndex + " Visible height percentage: " + (float) rect.height() / itemView.getMeasuredHeight());
                    Log.d(TAG, "I'm Still Visible " + focusedIndex + " Rect: " + rect.toString());
                    return new ViewData(itemView, focusedIndex);
                }
            }

            // Initialize some variables that will be used to find the most visible item
            View mostVisibleView = null;
            float percentage = 0;
            int mostVisiblePosition = -1;

            // Iterate over every visible item
            for (int i = startIndex; i != endIndex; ) {
                View viewItem = layoutManager.findViewByPosition(i);
                View itemView = viewItem.findViewById(R.id.item_container);

                if (itemView != null) {

                    // Get the rect of the child that is visible
                    Rect rect = new Rect();
                    final Point point = new Point();
                    boolean isVisible = itemView.getGlobalVisibleRect(rect, point);
                    Log.d(TAG, "Position " + i + " Rect: " + rect.flattenToString());
                    Log.d(TAG, "View Height: " + itemView.getMeasuredHeight());
                    Log.d(TAG, "Position " + i + " Visible height: " + rect.height());


                    Log.d(TAG, "Position " + i + " Visible height percentage: " + (float) rect.height() / itemView.getMeasuredHeight());


                    // Check if the visible height ratio is bigger than that of all items checked so far
                    float itemPercentage = (float) rect.height() / itemView.getMeasuredHeight();
                    if (isVisible && itemPercentage > percentage) {
                        Log.d(TAG, "Most Visible Position: " + i);
                        percentage = itemPercentage;
                        mostVisibleView = itemView;
                        mostVisiblePosition = i;
                    }
                }

                // Move to the next item
                if (scrollDown) {
                    i++;
                } else {
                    i--;
                }
            }


            if (mostVisibleView != null) {
                return new ViewData(mostVisibleView, mostVisiblePosition);
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();

        }
        return null;
    }


    /**
     * Part of ScrollCallbacks; nothing needs to happen here when a player is first set up.
     */
    @Override
    public void playerInitializedFirstTime() {

    }

    /**
     * Clears the activity's picture-in-picture player reference when the floating window closes.
     */
    @Override
    public void onPipClose(PipCloseEvent pipCloseEvent) {
        if (getActivity() != null && getActivity() instanceof HomePageActivity) {
            ((HomePageActivity) getActivity()).pipPlayer = null;
        }

    }

    /**
     * Publishes the player that opened picture-in-picture on the activity, so the activity can
     * reach it while the window floats.
     */
    @Override
    public void onPipOpen(PipOpenEvent pipOpenEvent) {
        if (getActivity() != null && getActivity() instanceof HomePageActivity) {
            ((HomePageActivity) getActivity()).pipPlayer = pipOpenEvent.getPlayer();

        }
    }

    public String getHeaderTitle() {
        return headerTitle;
    }

    /**
     * Shifts the player by a relative amount only when the step is 0 or more than 20 px; negative
     * steps and steps of 1 to 20 px leave it in place.
     */
    public void dragPlayerRelative(JWPlayerView playerView, int scrollBy) {
        if (scrollBy == 0 || scrollBy > 20) {
            Log.e("yCoordinate", "tanslation before " + playerView.getY() + " " + scrollBy);

            playerView.setTranslationY((int) (playerView.getTranslationY() + scrollBy));
        }
    }

    /**
     * Sets an absolute offset on the player and on the JW controls container. It acts only when
     * scrollY is 0 or differs from the frame's own translation by more than 25 px: with the frame
     * at 0, scrollY 30 gives a difference of −30 and moves them. If no child carries the player id
     * and there are more than two children, the first child is given that id before it is moved.
     * The controls container must exist in the frame.
     */
    public void dragPlayer(FrameLayout frameLayout, int scrollY) {
        float diff = frameLayout.getTranslationY() - scrollY;
        if (scrollY == 0 || (diff < -25 || diff > 25)) {
            if (frameLayout.findViewById(R.id.player_view) != null) {
                frameLayout.findViewById(R.id.player_view).setTranslationY(scrollY);
                Log.e("yCoordinate", "tanslation " + String.valueOf(scrollY));

            } else if (frameLayout.getChildCount() > 2) {
                if (frameLayout.getChildAt(0) != null) {
                    frameLayout.getChildAt(0).setId(R.id.player_view);
                    Log.e("yCoordinate", String.valueOf(frameLayout.findViewById(R.id.player_view).getY()));
                    frameLayout.findViewById(R.id.player_view).setTranslationY(scrollY);
                }
            }
            frameLayout.findViewById(R.id.jw_controls_container).setTranslationY(scrollY);
        }
    }

    /**
     * Creates each receiver only once but registers both on every call, one for sign-in events and
     * one for cast updates.
     */
    public void registerReceiver() {
        if (signInPopupClosedReceiver == null) {
            signInPopupClosedReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    try {
                        Log.e("signInCallback", "onReceived called");

                        FirebaseAuth auth = FirebaseAuth.getInstance();
                        FirebaseUser user = auth.getCurrentUser();
                        // A signed-in user moves the login widget to position 0, while a
                        // signed-out user gets the ad and widget positions worked out again;
                        // either way the whole list is rebound and scrolled back to the top.
                        if (user != null) {
                            adapter.getWrappedAdapter().setLoginWidgetPosition(0);
                            adapter.notifyDataSetChanged();
                            Log.e("signInCallback", "notifyDataSetChanged() called " + adapter.getWrappedAdapter().getLoginWidgetPosition() + " total " + adapter.getWrappedAdapter().getItemCount());

                        } else {
                            adapter.getWrappedAdapter().calculateAdAndLoginWidgetPositions();
                            Log.e("signInCallback", "notifyDataSetChanged() called " + adapter.getWrappedAdapter().getLoginWidgetPosition() + " total " + adapter.getWrappedAdapter().getItemCount());
                            adapter.notifyDataSetChanged();

                        }
                        scrollToPosition(0);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
        }
        if (castUpdatesReceiver == null) {
            castUpdatesReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    try {
                        // Progress extras are forwarded to the adapter. A session-status change
                        // requests portrait while casting and full-sensor orientation otherwise,
                        // refreshes the current cell, and then seeks the matching inline player to
                        // the cast progress.
                        if (intent.getAction().equalsIgnoreCase("CASTED_VIDEO_UPDATES")) {
                            if (intent.hasExtra("currentTime") && intent.hasExtra("totalTime")) {
                                if (adapter != null && adapter.getWrappedAdapter() != null) {
                                    adapter.getWrappedAdapter().onProgressUpdated(intent.getLongExtra("currentTime", 0), intent.getLongExtra("totalTime", 0));
                                }

                            } else if (intent.hasExtra("CAST_SESSION_STATUS")) {
                                Log.e("custom_data", "castUpdatesReceiver called " + intent.getAction().toString());
                                if (CastUtils.isCastSessionConnected(getActivity()))
                                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                                else
                                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
                                if (adapter != null && adapter.getWrappedAdapter() != null) {
                                    updateVideoCellIfNeeded(adapter.getWrappedAdapter().currentPlayingView);
                                }
                                if (adapter != null && adapter.getWrappedAdapter() != null) {
                                    updateSeekerOnCurrentPlayer();
                                }
                            }


                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
        }

        LocalBroadcastManager.getInstance(getContext()).registerReceiver(signInPopupClosedReceiver,
                new IntentFilter("SIGN_IN_EVENT"));

        LocalBroadcastManager.getInstance(getContext()).registerReceiver(castUpdatesReceiver,
                new IntentFilter("CASTED_VIDEO_UPDATES"));
    }

    /**
     * Must follow registerReceiver, because both receivers are passed to the broadcast manager as
     * they are.
     */
    public void unregisterReceiver() {

        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(signInPopupClosedReceiver);
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(castUpdatesReceiver);
    }

    /**
     * Pair of a row's item container view and its adapter position, returned by getMostVisible.
     */
    private class ViewData {
        private View view;
        private int position;

        public ViewData(View mostVisibleView, int mostVisiblePosition) {
            this.view = mostVisibleView;
            this.position = mostVisiblePosition;
        }

        public View getView() {
            return view;
        }

        public void setView(View view) {
            this.view = view;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }


    /**
     * When picture-in-picture ends, the current player gets its controls back and is put back into
     * fullscreen.
     */
    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode);
        Log.e("pictureInPicture", "onPictureInPictureModeChanged called from VideoPlayFragment");
        if (!isInPictureInPictureMode) {
            if (adapter != null && adapter.getWrappedAdapter() != null && adapter.getWrappedAdapter().getCurrentPlaying() != null) {
                adapter.getWrappedAdapter().getCurrentPlaying().setControls(true);
                adapter.getWrappedAdapter().getCurrentPlaying().setFullscreen(true, true);
            }
        }


    }

    /**
     * Null-safe access to the adapter's current player, for callers outside this class.
     */
    public JWPlayer getCurrentPlaying() {
        if (adapter != null && adapter.getWrappedAdapter() != null && adapter.getWrappedAdapter().getCurrentPlaying() != null) {
            return adapter.getWrappedAdapter().getCurrentPlaying();
        }
        return null;
    }

    /**
     * If the current player is inline, every visible row is rebound. If it is fullscreen, the
     * adapter updates the fullscreen player from the given view. With no current player, the given
     * view decides: fullscreen goes to the adapter, anything else rebinds the visible rows.
     */
    public void updateVideoCellIfNeeded(JWPlayerView view) {


        final RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();

        if (!(manager instanceof LinearLayoutManager)) {
            return;
        }

        final LinearLayoutManager llm = (LinearLayoutManager) manager;
        final int visibleFirst = llm.findFirstVisibleItemPosition();
        final int visibleLast = llm.findLastVisibleItemPosition();

        if (adapter != null && adapter.getWrappedAdapter() != null) {
            if (adapter.getWrappedAdapter().getCurrentPlaying() != null && !adapter.getWrappedAdapter().getCurrentPlaying().getFullscreen()) {
                adapter.notifyItemRangeChanged(visibleFirst, (visibleLast - visibleFirst) + 1);
            } else if (adapter.getWrappedAdapter().getCurrentPlaying() != null && adapter.getWrappedAdapter().getCurrentPlaying().getFullscreen()) {
                adapter.getWrappedAdapter().updateFullScreenPlayerIfRequired(view);
            } else {
                Log.e("updateVideoCellIfNeeded", "no current playing");
                if (view != null && view.getPlayer() != null && view.getPlayer().getFullscreen()) {
                    adapter.getWrappedAdapter().updateFullScreenPlayerIfRequired(view);
                } else {
                    adapter.notifyItemRangeChanged(visibleFirst, (visibleLast - visibleFirst) + 1);
                }

            }
        }


    }

    /**
     * For each visible video row whose item id matches the activity's video, and whose container
     * holds a JWPlayerView as its second child, the player is sought to the adapter's current
     * progress when that progress is zero or more. getChildAt returns null for a missing index, so
     * a container with a single child fails the instanceof check. Exceptions are printed.
     */
    public void updateSeekerOnCurrentPlayer() {
        try {
            final RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();

            if (!(manager instanceof LinearLayoutManager)) {
                return;
            }

            final LinearLayoutManager llm = (LinearLayoutManager) manager;
            final int visibleFirst = llm.findFirstVisibleItemPosition();
            final int visibleLast = llm.findLastVisibleItemPosition();

            RecyclerView.ViewHolder forAdapterPosition;
            for (int i = visibleFirst; i <= visibleLast; i++) {
                if (recyclerView.findViewHolderForAdapterPosition(i) instanceof VideoItemRecyclerViewAdapter.ViewHolder) {
                    forAdapterPosition = recyclerView.findViewHolderForAdapterPosition(i);
                    VideoItemRecyclerViewAdapter.ViewHolder viewHolder = (VideoItemRecyclerViewAdapter.ViewHolder) forAdapterPosition;
                    if (adapter.getWrappedAdapter().currentProgress >= 0 && ((HomePageActivity) getActivity()).videoDto != null && ((HomePageActivity) getActivity()).videoDto.getVideoId().equalsIgnoreCase(viewHolder.mItem.getVideoId()) && viewHolder.itemContainer.getChildCount() > 0 && viewHolder.itemContainer.getChildAt(1) instanceof JWPlayerView) {
                        if (((HomePageActivity) getActivity()).getTopFragment() != null) {
                            Log.e("videoPlayFragmentStr", "tag " + ((HomePageActivity) getActivity()).getTopFragment().getTag());
                        } else {
                            Log.e("videoPlayFragmentStr", "top fragment is null ");

                        }
                        ((JWPlayerView) viewHolder.itemContainer.getChildAt(1)).getPlayer(this).seek(adapter.getWrappedAdapter().currentProgress);
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        }


    }

    /**
     * Removes this fragment's picture-in-picture listeners from the player; a null player is
     * ignored.
     */
    public void playEventHanlderUnRegisteration(JWPlayer player) {
        if (player != null) {
            player.removeListeners(this, EventType.PIP_OPEN, EventType.PIP_CLOSE);
        }

    }

    /**
     * Removes before adding, so calling this twice for the same player still leaves a single
     * registration.
     */
    public void playEventHanlderRegisteration(JWPlayer player) {
        if (player != null) {
            player.removeListeners(this, EventType.PIP_OPEN, EventType.PIP_CLOSE);
            player.addListeners(this, EventType.PIP_OPEN, EventType.PIP_CLOSE);
        }

    }

    /**
     * Fullscreen orientation delegate for each pooled player that asks for full-sensor orientation
     * instead of locking it, and re-asks once the device is physically near the orientation that
     * matches the mode. The lifecycle observers are added through the handler, and the orientation
     * listener is switched off when the lifecycle is destroyed.
     */
    private class DeviceOrientationDelegate extends com.jwplayer.pub.api.fullscreen.delegates.DeviceOrientationDelegate {

        private Context context;
        private boolean fullscreen;
        protected boolean allowRotation = true;
        private OrientationEventListener orientationEventListener;
        private Handler handler;
        private Runnable runnable;

        public DeviceOrientationDelegate(Activity activity, Lifecycle lifecycle, Handler handler) {
            super(activity, lifecycle, handler);
            context = activity;
            this.handler = handler;
            handler.post(() -> lifecycle.addObserver(this));
            handler.post(() -> lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    orientationEventListener.disable();
                }
            }));
            // Posted 200 ms after the device settles; it requests full-sensor orientation unless a
            // cast session is connected.
            runnable = new Runnable() {
                @Override
                public void run() {
                    Log.e("deviceOrientation", "run called ");
                    if (getActivity() != null) {
                        if (!CastUtils.isCastSessionConnected(getActivity()))
                            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
                    }
                }
            };
            orientationEventListener = new OrientationEventListener(context) {
                @Override
                public void onOrientationChanged(int orientation) {
                    // Only acts when system auto-rotate is on. In fullscreen it waits for the
                    // device to be within 5 degrees of 90 or 270; inline it waits for within 5
                    // degrees of 0. It then posts the runnable and disables itself, so each
                    // setFullscreen call yields at most one request.
                    if (Settings.System.getInt(
                            context.getContentResolver(),
                            Settings.System.ACCELEROMETER_ROTATION, 0
                    ) == 1) {
                        if (fullscreen) {
                            if ((85 < orientation && orientation < 95) || (265 < orientation && orientation < 275)) {
                                //get the activity and change orientation here
                                handler.postDelayed(runnable, 200);
                                orientationEventListener.disable();
                            }
                        } else {
                            if ((-5 < orientation && orientation < 5) || (355 < orientation && orientation < 365)) {
                                //get the activity and change orientation here
                                handler.postDelayed(runnable, 200);
                                orientationEventListener.disable();
                            }
                        }
                    }
                }
            };
        }

        /**
         * Always passes true to the base class, whatever value the player sends.
         */
        @Override
        public void onAllowRotationChanged(boolean allowRotation) {
            super.onAllowRotationChanged(true);
        }

        /**
         * Does not call the base implementation; it records the mode, asks for full-sensor
         * orientation unless casting, and then starts watching the device orientation.
         */
        @Override
        public void setFullscreen(boolean fullscreen) {
            this.fullscreen = fullscreen;

            Activity activity = (Activity) context;
            int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();

            if (!CastUtils.isCastSessionConnected(getActivity()))
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
            enableOrientationDetection();
        }

        /**
         * The listener is enabled only when the device can detect orientation.
         */
        private void enableOrientationDetection() {
            if (allowRotation && orientationEventListener.canDetectOrientation()) {
                orientationEventListener.enable();
            }
            if (!allowRotation) {
                allowRotation = true;
            }
        }
    }
}
