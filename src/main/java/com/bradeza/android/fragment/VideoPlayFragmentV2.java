/*
 * Shows a scrolling list of video cards and keeps one card focused for playback. The static
 * factories convert ContentFullTeaser lists into VideoDto objects and store them in the arguments,
 * along with the list API name and any section or program data. onCreate reads the videos back,
 * and onCreateView either builds the list at once or first fetches the program URL.
 * initRecyclerView attaches a LoadMoreAdapter and a scroll listener that picks the most visible
 * card, moves focus when scrolling stops, and calls loadMore when the last row appears. loadMore
 * picks an endpoint from the list API name, and its listeners append unseen videos, while local
 * broadcasts about sign-in and casting redraw or seek the visible cells.
 */
package com.bradeza.android.fragment;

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
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.divider.MaterialDividerItemDecoration;
import com.google.firebase.auth.FirebaseAuth;
import com.fennelin.bradeza.R;
import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.view.JWPlayerView;
import com.bradeza.android.activity.BaseActivity;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.adapter.LoadMoreAdapter;
import com.bradeza.android.adapter.SkeletonRecyclerAdapter;
import com.bradeza.android.casting.CastUtils;
import com.bradeza.android.dto.ContentTeaser;
import com.bradeza.android.dto.ProgramTeaser;
import com.bradeza.android.dto.SearchStoryResponse;
import com.bradeza.android.dto.v2.ContentFullTeaser;
import com.bradeza.android.dto.v2.MostPopularContainer;
import com.bradeza.android.fragment.scrollable.VideoDto;
import com.bradeza.android.fragment.scrollable.VideoItemRecyclerViewAdapter;
import com.bradeza.android.interfaces.ScrollCallbacks;
import com.bradeza.android.manager.DataManager;
import com.bradeza.android.manager.SearchStoryDataManager;
import com.bradeza.android.manager.VideoGalleryDataManager;
import com.bradeza.android.service.RadioStreamingService;
import com.bradeza.android.util.JsonUtil;
import com.bradeza.android.util.UrlUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

public class VideoPlayFragmentV2 extends Fragment implements ScrollCallbacks {
    /**
     * Page size sent to the paged endpoints. getLoadMoreSuccessListener also treats any page
     * shorter than this as the last one, so paging stops after it.
     */
    private final static int PAGE_SIZE = 10;
    public static final String TAG = VideoPlayFragmentV2.class.getName();
    /**
     * Argument key for the ArrayList of VideoDto. onSaveInstanceState copies every argument into
     * the saved state, so the same key is read back after the fragment is recreated.
     */
    private static final String VIDEOS_KEY = "videos";
    /**
     * Values stored under VIDEO_LIST_API_KEY. loadMore compares against them to choose which
     * endpoint to page, and API_SOCIAL_VIDEOS also makes initRecyclerView build the list of ids to
     * exclude.
     */
    public static final String API_LATEST_PROGRAM_EPISODES = "LATEST_PROGRAM_EPISODES";
    public final static String API_RELATED_VIDEOS = "RELATED_VIDEOS";
    public final static String API_SOCIAL_VIDEOS = "SOCIAL_VIDEO_CAROUSEL";
    private static final String PROGRAM_URL_KEY = "programUrl";
    private static final String PROGRAM_OBJ_KEY = "programObjKey";
    private static final String PROGRAM_EPISODES_KEY = "programEpisodesKey";
    private static final String SECTION_KEY = "sectionKey";
    /**
     * Argument key for the list type. loadMore matches it with case-sensitive equals, while
     * initRecyclerView uses equalsIgnoreCase for the social and recommended checks.
     */
    private static final String VIDEO_LIST_API_KEY = "videoListApi";

    public String getRecommendationsId() {
        return recommendationsId;
    }

    public void setRecommendationsId(String recommendationsId) {
        this.recommendationsId = recommendationsId;
    }

    /**
     * Handed to the wrapped adapter in initRecyclerView. It is set only through the setter or the
     * factory that takes it, and only when it is non-empty. It is not in the arguments bundle, so
     * a fragment rebuilt by the framework starts with null here.
     */
    String recommendationsId;
    /**
     * Copy of the SECTION_KEY argument, set by the VideosHomePagerFragmentV2 factories. loadMore
     * reads the section key from the arguments instead of from this field.
     */
    public String sectionKey;
    /**
     * Index of this fragment among its siblings. It is passed to the wrapped adapter and compared
     * with the parent's current page in updateSeekerOnCurrentPlayer.
     */
    public int positionInAdapter = 0;
    public int pagerMaxIndex = 0;
    /**
     * Set by the factory that takes an API name and a teaser list, and so by every factory that
     * delegates to it. The factory that also takes a section key does not set it. The load-more
     * listeners compare it with the activity's nextPlayList section key to decide whether new
     * items join the play-next list.
     */
    String videosListApi;
    /**
     * Cursor returned by the previous social-videos page and passed back in the next request. It
     * is null until the first such response arrives.
     */
    String nextPageToken;
    /**
     * Videos shown by the list. They come from the arguments in onCreate or from the program fetch
     * in onCreateView. The load-more listeners append to this list in place and then send an
     * inserted-range notification.
     */
    private List<VideoDto> videos;
    private RecyclerView recyclerView;

    MostPopularContainer programSegments;

    Fragment parent;
    private ShimmerFrameLayout shimmerContainer;
    private LoadMoreAdapter<VideoItemRecyclerViewAdapter> adapter;
    /**
     * Keeps the scroll listener from starting a second loadMore while one is pending. The scroll
     * listener sets it, and the success and error listeners clear it.
     */
    private boolean isLoading;
    /**
     * Records whether the last switch to landscape turned fullscreen on. It decides whether
     * returning to portrait should turn fullscreen off again.
     */
    private boolean exitFullscreenOnRotation = true;
    /**
     * Filled by the factories from the first teaser's program name, when one is present.
     */
    private String headerTitle = "";
    private boolean autoHideBottomNavigationOnScroll = false;
    /**
     * Stays 1 here, so initRecyclerView uses a LinearLayoutManager. The scroll listener's cast
     * would also accept the grid branch, because GridLayoutManager extends LinearLayoutManager.
     */
    private int mColumnCount = 1;
    /**
     * Created once per fragment instance and registered again on each onCreateView. It reacts to
     * SIGN_IN_EVENT by recomputing where the login widget sits.
     */
    private BroadcastReceiver signInPopupClosedReceiver;

    public MostPopularContainer getProgramSegments() {
        return programSegments;
    }

    public void setProgramSegments(MostPopularContainer programSegments) {
        this.programSegments = programSegments;
    }

    public ProgramTeaser getProgramObj() {
        return programObj;
    }

    public void setProgramObj(ProgramTeaser programObj) {
        this.programObj = programObj;
    }

    ProgramTeaser programObj;

    public String getSegmentName() {
        return segmentName;
    }

    public void setSegmentName(String segmentName) {
        this.segmentName = segmentName;
    }

    private String segmentName;

    /**
     * Created once per fragment instance. It handles CASTED_VIDEO_UPDATES for both progress ticks
     * and cast-session changes.
     */
    private BroadcastReceiver castUpdatesReceiver;

    public Fragment getParent() {
        return parent;
    }

    public void setParent(Fragment parent) {
        this.parent = parent;
    }

    @Override
    public boolean isProgramEpisode() {
        return isProgramEpisode;
    }

    private RecyclerView skeletonRecycler;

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

    /**
     * Set to true only by the factory that takes an EpisodesHomePagerFragmentV2 parent. It is
     * reported through the ScrollCallbacks override.
     */
    private boolean isProgramEpisode = false;

    public void setProgramEpisode(boolean programEpisode) {
        isProgramEpisode = programEpisode;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void setHeaderTitle(String headerTitle) {
        this.headerTitle = headerTitle;
    }

    /**
     * Builds a program-episodes page. The program URL, teaser and segments go into the arguments,
     * so they survive recreation, while the parent is kept only as a field. When the teaser list
     * is empty, onCreateView loads the episodes from the program URL instead. The teaser list must
     * not be null, because getVideos reads its size.
     */
    public static VideoPlayFragmentV2 newInstance(EpisodesHomePagerFragmentV2 parent, String videoListApi, String programUrl, ArrayList<ContentFullTeaser> videos, MostPopularContainer segmentsResponse, ProgramTeaser programTeaser, String segmentName) {
        VideoPlayFragmentV2 fragment = VideoPlayFragmentV2.newInstance(videoListApi, videos);
        fragment.getArguments().putString(PROGRAM_URL_KEY, programUrl);
        fragment.setProgramEpisode(true);
        fragment.setParent(parent);
        fragment.getArguments().putSerializable(PROGRAM_OBJ_KEY, programTeaser);
        fragment.getArguments().putSerializable(PROGRAM_EPISODES_KEY, segmentsResponse);
        if (videos != null && videos.size() > 0 && videos.get(0).getProgramName() != null) {
            fragment.setHeaderTitle(videos.get(0).getProgramName());
        }
        return fragment;
    }

    /**
     * Unlike the other factories, this one sets neither videosListApi nor a parent. The section
     * key is stored only when it is non-empty.
     */
    public static VideoPlayFragmentV2 newInstance(String param1, String sectionKey, List<ContentFullTeaser> param2) {
        VideoPlayFragmentV2 fragment = new VideoPlayFragmentV2();
        Bundle args = new Bundle();
        args.putString(VIDEO_LIST_API_KEY, param1);
        if (sectionKey != null && !sectionKey.isEmpty()) {
            args.putString(SECTION_KEY, sectionKey);
        }
        // The cast holds because getVideos builds an ArrayList, which putSerializable accepts as
        // Serializable.
        ArrayList<VideoDto> videoArr = (ArrayList<VideoDto>) getVideos(param2);
        args.putSerializable(VIDEOS_KEY, videoArr);
        fragment.setArguments(args);
        return fragment;
    }

    public static VideoPlayFragmentV2 newInstance(String param1, List<ContentFullTeaser> param2) {
        VideoPlayFragmentV2 fragment = new VideoPlayFragmentV2();
        Bundle args = new Bundle();
        args.putString(VIDEO_LIST_API_KEY, param1);
        ArrayList<VideoDto> videoArr = (ArrayList<VideoDto>) getVideos(param2);
        args.putSerializable(VIDEOS_KEY, videoArr);
        fragment.setArguments(args);
        fragment.videosListApi = param1;
        return fragment;
    }

    /**
     * Builds a section page. The section key goes into both the arguments and the field, but only
     * when it is non-empty, so loadMore's VIDEO_CAROUSEL branch needs it to have been given.
     */
    public static VideoPlayFragmentV2 newInstance(VideosHomePagerFragmentV2 parent, String videoListApi, String sectionKey, ArrayList<ContentFullTeaser> videos) {
        VideoPlayFragmentV2 fragment = VideoPlayFragmentV2.newInstance(videoListApi, videos);
        if (sectionKey != null && !sectionKey.isEmpty()) {
            fragment.getArguments().putString(SECTION_KEY, sectionKey);
            fragment.sectionKey = sectionKey;
        }
        fragment.setParent(parent);
        if (videos != null && videos.size() > 0 && videos.get(0).getProgramName() != null) {
            fragment.setHeaderTitle(videos.get(0).getProgramName());
        }
        return fragment;
    }

    /**
     * Same as the section factory, and also keeps a non-empty recommendationsId for the adapter.
     */
    public static VideoPlayFragmentV2 newInstance(VideosHomePagerFragmentV2 parent, String videoListApi, String sectionKey, String recommendationsId, ArrayList<ContentFullTeaser> videos) {
        VideoPlayFragmentV2 fragment = VideoPlayFragmentV2.newInstance(videoListApi, videos);
        if (sectionKey != null && !sectionKey.isEmpty()) {
            fragment.getArguments().putString(SECTION_KEY, sectionKey);
            fragment.sectionKey = sectionKey;
        }
        if (recommendationsId != null && !recommendationsId.isEmpty()) {
            fragment.recommendationsId = recommendationsId;
        }
        fragment.setParent(parent);
        if (videos != null && videos.size() > 0 && videos.get(0).getProgramName() != null) {
            fragment.setHeaderTitle(videos.get(0).getProgramName());
        }
        return fragment;
    }

    public VideoPlayFragmentV2() {
        // Required empty public constructor
    }

    /**
     * Adopts the saved state as the arguments when restoring. This works because
     * onSaveInstanceState wrote every argument plus focused_item into that state, so the videos
     * and keys are found under the same names.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            this.setArguments(savedInstanceState);
        }
        videos = (ArrayList<VideoDto>) getArguments().getSerializable(VIDEOS_KEY);
        // initialArrSize keeps the number of videos that came with the fragment. The
        // RECOMMENDED_VIDEOS paging subtracts it so the server offset counts only videos it has
        // already returned.
        if (videos != null) {
            initialArrSize = videos.size();
        }
    }

    /**
     * False from onCreateView until populateUI runs, which may be after a network fetch, and false
     * again after onDestroyView. Callers use it to tell whether the list is built.
     */
    boolean isInitialized = false;

    public boolean isInitialized() {
        return isInitialized;
    }

    public void setInitialized(boolean initialized) {
        isInitialized = initialized;
    }

    public String getProgramUrl() {
        return programUrl;
    }

    public void setProgramUrl(String programUrl) {
        this.programUrl = programUrl;
    }

    String programUrl;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_play, container, false);
        // Reset here because, on the fetch path, populateUI and the flag it sets arrive later from
        // the network callback.
        isInitialized = false;
        Log.e("createFragment", "fragment init " + positionInAdapter);
        recyclerView = view.findViewById(R.id.list);
        shimmerContainer = view.findViewById(R.id.shimmer_view_container);
        skeletonRecycler = view.findViewById(R.id.skeleton_recycler);
        initSkeleton();
        // Reads the system auto-rotate setting, where 1 means on and a missing value counts as
        // off. Only when auto-rotate is on and no cast session is connected does the activity
        // accept all sensor orientations.
        if (getActivity() != null && Settings.System.getInt(getActivity().getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1) {//check whether rotation is on or off
            //rotation is on
            if (!CastUtils.isCastSessionConnected(getActivity())) {
                //not in casting media
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
                Log.e("orientationTrack", "fullsensor 11.");
                Log.e("videoPlayFragment", "rotation is on");
            }
        }
        // One scroller is reused for every programmatic scroll, so each caller sets a new target
        // position before starting it.
        smoothScroller = new LinearSmoothScroller(view.getContext()) {
            @Override
            protected int getVerticalSnapPreference() {
                // SNAP_TO_START lines the target card's top up with the top of the list, so the
                // next video fills the view.
                return LinearSmoothScroller.SNAP_TO_START;
            }

            @Override
            protected float calculateSpeedPerPixel
                    (DisplayMetrics displayMetrics) {
                // The returned value is milliseconds per pixel. For example, at 420 dpi this gives
                // 30/420 ≈ 0.071 ms per pixel, so a 1000 px scroll takes about 71 ms.
                return 30f / displayMetrics.densityDpi;
            }
        };
        if (getActivity() != null) {
            // Keeps the display awake while videos can play in this window.
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        // When no videos arrived in the arguments, the program data is read back and the list is
        // fetched from programUrl. Until that response arrives, recyclerView has no adapter and
        // the adapter field stays null, which is why many methods below check for null.
        if (videos == null || CollectionUtils.isEmpty(videos)) {

            programUrl = getArguments().getString(PROGRAM_URL_KEY);
            programObj = (ProgramTeaser) getArguments().getSerializable(PROGRAM_OBJ_KEY);
            programSegments = (MostPopularContainer) getArguments().getSerializable(PROGRAM_EPISODES_KEY);

            showLoadingProgress();
            Log.e("createFragment", "going to fetch videos " + positionInAdapter);
            DataManager.getInstance(MostPopularContainer.class).getData(programUrl, new DataManager.Listener<MostPopularContainer>() {
                @Override
                public void onResponse(MostPopularContainer response, boolean isLivePoll) {
                    // The response's content items replace the empty list before populateUI builds
                    // the adapter, so the adapter is created with the fetched videos.
                    videos = getVideos(response.getContentItems());
                    Log.e("createFragment", "videos reterived " + positionInAdapter);
                    populateUI(view, savedInstanceState);

                    hideLoadingProgress();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                }
            }, false);
        } else {

            populateUI(view, savedInstanceState);
        }
        // Paired with unregisterReceiver in onDestroyView, so the receivers are registered only
        // while a view exists.
        registerReceiver();
        // The activity is cast to HomePageActivity, so this fragment must be hosted by that
        // activity.
        if (getActivity() != null) {
            if (((HomePageActivity) getActivity()).getSnaApplication() != null) {
                ((HomePageActivity) getActivity()).getSnaApplication().exitPictureInPictureForVideoPlayer();
            }
        }
        return view;
    }

    /**
     * Rebinds the focused card and its neighbours, three items starting one before the focus. For
     * example, focus 5 rebinds 4 to 6, and focus 0 rebinds 0 to 2.
     */
    public void refreshUI() {
        Log.e("loadVideo", "refreshUI");
        if (getAdapter() != null)
            this.adapter.notifyItemRangeChanged(
                    this.adapter.getWrappedAdapter().getFocusedItemIndex() >= 1 ? this.adapter.getWrappedAdapter().getFocusedItemIndex() - 1 : this.adapter.getWrappedAdapter().getFocusedItemIndex(),
                    3);
    }

    /**
     * Must run after the view is inflated, because initRecyclerView needs recyclerView and the
     * activity. The saved focused_item written by onSaveInstanceState is applied after the adapter
     * exists.
     */
    public void populateUI(View view, Bundle savedInstanceState) {
        initRecyclerView(view);
        isInitialized = true;
        // Restores the focus and rebinds the restored card with one neighbour on each side, using
        // the same three-item range as refreshUI.
        if (savedInstanceState != null && savedInstanceState.containsKey("focused_item")) {
            int pos = savedInstanceState.getInt("focused_item");
            if (adapter != null) {
                adapter.getWrappedAdapter().setFocusedItemIndex(pos);
                this.adapter.notifyItemRangeChanged(pos >= 1 ? pos - 1 : pos, 3);
            }
        }


        // Playing video and the radio stream are not left running together. When the streaming
        // service has an instance, the stream is stopped first. Either way the radio button is
        // hidden 300 ms later, but only if the fragment is still attached.
        try {
            if (RadioStreamingService.instance != null) {
                ((HomePageActivity) getActivity()).stopRadioStream();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() != null)
                            ((HomePageActivity) getActivity()).hideRadioButton();
                    }
                }, 300);
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (getActivity() != null)
                                ((HomePageActivity) getActivity()).hideRadioButton();
                        } catch (Exception ex) {

                        }
                    }
                }, 300);

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Called with the position of the video that just finished. If the focus has already moved to
     * the next card, it scrolls there. Otherwise, while the focus is not the last item, it scrolls
     * one card down, or two cards down when the next item is the ad cell. For example, with focus
     * 3, the ad at 4 and 7 items, it scrolls to 5. With only 5 items it does nothing. The focus
     * index itself is updated later by the scroll listener when scrolling stops.
     */
    @Override
    public void scrollToNextVideo(int currentCompletedItemPosition) {
        if (recyclerView == null) {
            return;
        }
        if (adapter == null) {
            return;
        }

        // This case covers a focus that has already advanced, for example completed 2 with focus
        // 3, which scrolls to 3.
        if ((currentCompletedItemPosition + 1) == adapter.getWrappedAdapter().getFocusedItemIndex()) {
            int completePosition = adapter.getWrappedAdapter().getFocusedItemIndex();
            Log.e("onComplete", "scroll to.." + completePosition);
            smoothScroller.setTargetPosition(completePosition);
            if (recyclerView.getLayoutManager() != null) {
                recyclerView.getLayoutManager().startSmoothScroll(smoothScroller);
            }
            return;
        }
        if (adapter.getWrappedAdapter().getFocusedItemIndex() < (adapter.getWrappedAdapter().getItemCount() - 1)) {
            // skip over the ad cell when it is the next item
            if (adapter.getWrappedAdapter().getAdPosition() != (adapter.getWrappedAdapter().getFocusedItemIndex() + 1)) {
                // The next cell holds content, so the list scrolls one step past the focus.
                int completePosition = adapter.getWrappedAdapter().getFocusedItemIndex() + 1;
                Log.e("onComplete", "scroll to.." + completePosition);
                smoothScroller.setTargetPosition(completePosition);
                if (recyclerView.getLayoutManager() != null) {
                    recyclerView.getLayoutManager().startSmoothScroll(smoothScroller);
                }
            } else if (adapter.getWrappedAdapter().getAdPosition() == (adapter.getWrappedAdapter().getFocusedItemIndex() + 1) && adapter.getWrappedAdapter().getItemCount() > (adapter.getWrappedAdapter().getFocusedItemIndex() + 2)) {
                // Skips the ad only when a cell exists beyond it. This needs the item count to be
                // greater than focus + 2.
                int completePosition = adapter.getWrappedAdapter().getFocusedItemIndex() + 2;
                Log.e("onComplete", "scroll to -->" + completePosition);
                smoothScroller.setTargetPosition(completePosition);
                if (recyclerView.getLayoutManager() != null) {
                    recyclerView.getLayoutManager().startSmoothScroll(smoothScroller);
                }
            }
        }

    }

    /**
     * Animated scroll that uses the shared snap-to-start scroller. Unlike scrollToNextVideo, it
     * assumes recyclerView already exists.
     */
    @Override
    public void scrollToPosition(int itemPosition) {
        Log.e("sectionComp", "scroll to position " + itemPosition);
        smoothScroller.setTargetPosition(itemPosition);
        if (recyclerView.getLayoutManager() != null) {
            recyclerView.getLayoutManager().startSmoothScroll(smoothScroller);
        }
    }

    /**
     * Jumps straight to the item without animation. The scroll listener still chooses the focus
     * once scrolling reports idle.
     */
    public void scrollToPositionWithoutAnimation(int itemPosition) {
        Log.e("sectionComp", "scroll to position " + itemPosition);
        recyclerView.scrollToPosition(itemPosition);
    }

    LinearSmoothScroller smoothScroller;

    /**
     * Every argument is copied into the saved state so that onCreate can adopt it as the
     * arguments. The focus index is added so that populateUI can restore it. Exceptions are
     * printed rather than thrown.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        try {
            outState.putAll(getArguments());
            if (adapter != null && adapter.getWrappedAdapter() != null)
                outState.putInt("focused_item", adapter.getWrappedAdapter().getFocusedItemIndex());

        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("videoPlayFragment", "onSaveInstance state");
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Clears the initialized flag and child views, and unregisters both receivers. Any exception,
     * such as one thrown by unregistering, is ignored.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            this.isInitialized = false;
            if (recyclerView != null) {
                recyclerView.removeAllViews();
            }
            unregisterReceiver();
        } catch (Exception e) {

        }
    }

    /**
     * Landscape forces the current player fullscreen. Going back to portrait leaves fullscreen
     * only if the rotation caused it. With no player yet, this retries every 500 ms while the view
     * exists and none is found.
     */
    public void updatePlayerOnOrientationChange(Configuration newConfig) {

        JWPlayer player = null;
        if (adapter != null && adapter.getWrappedAdapter() != null && adapter.getWrappedAdapter().getCurrentPlaying() != null) {
            player = adapter.getWrappedAdapter().getCurrentPlaying();
        }
        if (player != null) {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {

                // If the player was already fullscreen before landscape, for example because the
                // user chose it, the flag becomes false and a later portrait rotation leaves
                // fullscreen on.
                this.exitFullscreenOnRotation = !player.getFullscreen();
                player.setFullscreen(true, true);
                Log.e("playerFullScreen", "player fullscreen called");
            } else if (this.exitFullscreenOnRotation) {
                player.setFullscreen(false, true);
                Log.e("playerFullScreen", "player fullscreen 2 called");

            }
        } else {
            // no player yet, retry shortly while the view exists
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
     * Only the default handling runs here. Player fullscreen changes happen when
     * updatePlayerOnOrientationChange is called.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * If the fragment has been detached, this returns right after setting the layout manager. In
     * that case no adapter and no scroll listener are added.
     */
    private void initRecyclerView(View view) {
        if (mColumnCount <= 1) {
            recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(view.getContext(), mColumnCount));
        }
        if (getActivity() == null) {
            return;
        }

        // A transparent divider of height vspace, also drawn after the last item. It works purely
        // as vertical spacing between cards.
        MaterialDividerItemDecoration mDividerItemDecoration = new MaterialDividerItemDecoration(getActivity(), MaterialDividerItemDecoration.VERTICAL);
        mDividerItemDecoration.setLastItemDecorated(true);
        mDividerItemDecoration.setDividerThickness((int) getContext().getResources().getDimension(R.dimen.vspace));
        mDividerItemDecoration.setDividerColor(getContext().getResources().getColor(R.color.transparent));

        recyclerView.addItemDecoration(mDividerItemDecoration);
        // With no item animator, the focus-change range notifications rebind cells at once,
        // without animated change transitions.
        recyclerView.setItemAnimator(null);
        // The adapter is created only when this RecyclerView has none, but the decoration and the
        // scroll listener below are added on every call.
        if (recyclerView.getAdapter() == null) {
            Log.e("createFragment", "setting adapter " + positionInAdapter);
            adapter = new LoadMoreAdapter<VideoItemRecyclerViewAdapter>(new VideoItemRecyclerViewAdapter(new ArrayList<>(), videos, this, this));

            if (adapter.getWrappedAdapter() != null) {
                adapter.getWrappedAdapter().setVideosListApi(videosListApi);
                adapter.getWrappedAdapter().setRecommendationsId(recommendationsId);
                adapter.getWrappedAdapter().setPositionInPager(positionInAdapter);
                adapter.getWrappedAdapter().setPagerMaxIndex(pagerMaxIndex);
                adapter.getWrappedAdapter().setFirstVideoPlayed(true);
                // Called after the list API, recommendations id and page indexes have been given
                // to the adapter, so it runs with those values in place.
                adapter.getWrappedAdapter().calculateAdAndLoginWidgetPositions();

                Log.e("pagerIndex", "positionInAdapter " + positionInAdapter + " pagerMaxIndex " + pagerMaxIndex);

            }
            if (getArguments() != null && getArguments().getString(VIDEO_LIST_API_KEY).equalsIgnoreCase(API_SOCIAL_VIDEOS)) {

                // comma separated ids of the videos already shown
                socialVideosFromCarouselIds = "";
                // Joins the ids of the videos that came with the fragment. For example, ids a, b
                // and c give "a,b,c" once the trailing comma is cut. loadMore sends this with each
                // social page request.
                if (videos != null && !videos.isEmpty()) {
                    for (VideoDto videoDto : videos) {
                        socialVideosFromCarouselIds = socialVideosFromCarouselIds.concat(videoDto.getVideoId() + ",");
                    }
                    if (socialVideosFromCarouselIds.endsWith(",")) {
                        socialVideosFromCarouselIds = socialVideosFromCarouselIds.substring(0, socialVideosFromCarouselIds.length() - 1);
                    }

                }
            }
            // Same id joining for the recommended list. The result is sent with each recommended
            // page request.
            if (getArguments() != null && getArguments().getString(VIDEO_LIST_API_KEY).equalsIgnoreCase("RECOMMENDED_VIDEOS")) {

                recommendedVideosFromCarouselIds = "";
                if (videos != null && !videos.isEmpty()) {
                    for (VideoDto videoDto : videos) {
                        recommendedVideosFromCarouselIds = recommendedVideosFromCarouselIds.concat(videoDto.getVideoId() + ",");
                    }
                    if (recommendedVideosFromCarouselIds.endsWith(",")) {
                        recommendedVideosFromCarouselIds = recommendedVideosFromCarouselIds.substring(0, recommendedVideosFromCarouselIds.length() - 1);
                    }

                }
            }
            recyclerView.setAdapter(adapter);
        }
        Log.e("createFragment", "set adapter");
        // The listener keeps its own focus state. onScrolled tracks a candidate card, the most
        // visible one. When scrolling goes idle, the candidate becomes the focus in the wrapped
        // adapter and its neighbourhood is rebound. The adapter is marked as scrolling while
        // dragging or settling.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private View focusedView;
            // Captured once, when the listener is created. The cast holds for both managers
            // initRecyclerView can set.
            private final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // The listener's own copy of the focus. It is pushed to the wrapped adapter only in
            // the idle branch, so the two can differ during a scroll.
            private int focusedIndex = 0;
            private int scrollState;
            private View mostVisibleView;
            private int mostVisiblePosition;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView1, int newState) {
                super.onScrollStateChanged(recyclerView1, newState);
                Log.e("VideoPlay", "onScrollStateChanged ");
                this.scrollState = newState;
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Log.d(TAG, "STATE: IDLE");

                    if (mostVisibleView != null) {
                        focusedView = mostVisibleView;
                        if (adapter != null) {
                            // Notifies only when the focus actually changes. For example, a
                            // candidate of 4 replacing focus 3 sets the adapter focus to 4 and
                            // rebinds 3 to 5.
                            if (focusedIndex != mostVisiblePosition) {
                                adapter.getWrappedAdapter().setFocusedItemIndex(mostVisiblePosition);
                                focusedIndex = mostVisiblePosition;
                                adapter.notifyItemRangeChanged(
                                        focusedIndex >= 1 ? focusedIndex - 1 : focusedIndex,
                                        3);
                            }
                        }
                    }
                    Log.e("focusedIndex", "focusedIndex " + focusedIndex);
                    adapter.getWrappedAdapter().setScrolling(false);

                }
                // Dragging and settling both mark the adapter as scrolling. Only the idle state
                // clears it.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    adapter.getWrappedAdapter().setScrolling(true);
                    Log.d(TAG, "STATE: DRAGGING");
                }
                if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    Log.d(TAG, "STATE: SETTLING");
                    adapter.getWrappedAdapter().setScrolling(true);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView1, int dx, int dy) {
                super.onScrolled(recyclerView1, dx, dy);
                if (layoutManager != null) {
                    Log.d(TAG, "dx: " + dx + " dy: " + dy);
                    Log.d(TAG, "First Visible Position: " + layoutManager.findFirstVisibleItemPosition());
                    Log.d(TAG, "Last Visible Position: " + layoutManager.findLastVisibleItemPosition());
                    Log.d(TAG, "First Completely Visible Position: " + layoutManager.findFirstCompletelyVisibleItemPosition());
                    Log.d(TAG, "Last Completely Visible Position: " + layoutManager.findLastCompletelyVisibleItemPosition());
                    if (isAutoHideBottomNavigationOnScroll()) {
                        // Movements of 5 px or less leave the bottom menu alone, so small jitters
                        // do not toggle it. The sign of dy picks which of the two argument pairs
                        // is sent.
                        if (Math.abs(dy) > 5) {
                            if (dy < 0) {
                                if ((BaseActivity) getActivity() != null) {
                                    ((BaseActivity) getActivity()).updateBottomMenuOnScroll(0, 1);
                                }
                            } else if (dy > 0) {
                                if ((BaseActivity) getActivity() != null) {
                                    ((BaseActivity) getActivity()).updateBottomMenuOnScroll(1, 0);
                                }

                            }
                        }

                    }

                    // Scrolling down or not at all counts as forward. When a candidate is found
                    // and differs from the stored one, only the candidate changes and the focus
                    // waits for idle. The very first candidate becomes both candidate and focus at
                    // once, without notifying the adapter. With no candidate and no focus yet,
                    // position 0's item_container is used.
                    ViewData mostVisibleView = getMostVisible(layoutManager, dy >= 0, focusedIndex);
                    if (mostVisibleView != null && this.mostVisibleView != null && mostVisibleView.getView() != this.mostVisibleView) {
                        this.mostVisibleView = mostVisibleView.getView();
                        this.mostVisiblePosition = mostVisibleView.getPosition();
                    } else if (mostVisibleView != null && this.mostVisibleView == null) {
                        this.mostVisibleView = mostVisibleView.getView();
                        this.mostVisiblePosition = mostVisibleView.getPosition();
                        this.focusedView = mostVisibleView.getView();
                        this.focusedIndex = mostVisibleView.getPosition();

                    } else if (focusedView == null) {
                        if (focusedIndex == 0) {
                            if (layoutManager.findViewByPosition(focusedIndex) != null) {
                                this.mostVisibleView = layoutManager.findViewByPosition(focusedIndex).findViewById(R.id.item_container);
                            }
                            this.mostVisiblePosition = 0;
                            this.focusedView = this.mostVisibleView;
                        }

                    }

                    // isLoading is set before loadMore, so further scroll events cannot start a
                    // duplicate request. Once disableLoadMore has run, isLoadMoreEnabled stops any
                    // further paging.
                    if (!isLoading && adapter != null && adapter.isLoadMoreEnabled()) {
                        // load the next page once the last item becomes visible
                        if (layoutManager != null && (layoutManager.findLastVisibleItemPosition()) == (recyclerView1.getAdapter().getItemCount() - 1)) {
                            isLoading = true;
                            loadMore();
                        }
                    }
                }


            }


        });

    }

    boolean isProgramSegment = false;

    /**
     * Needs the adapter, so it should be called only after the list is built.
     */
    public boolean isCurrentPlayerFullScreen() {
        if (adapter.getWrappedAdapter().getCurrentPlaying() != null) {
            return adapter.getWrappedAdapter().getCurrentPlaying().getFullscreen();
        }
        return false;
    }

    /**
     * Chooses the endpoint by an exact match on the list API name. For most endpoints, the offset
     * is the number of items the wrapped adapter already holds. A name that matches no branch
     * sends no request.
     */
    private void loadMore() {
        Log.e("loadMoreData", "load more is called " + getArguments().getString("videoListApi"));
        // Program episodes reuse the stored program URL with its query replaced by paging
        // parameters (see getProgramURlWithParams).
        if (getArguments().getString(VIDEO_LIST_API_KEY).equals(API_LATEST_PROGRAM_EPISODES)) {
            DataFetcher.loadMore(DataManager.getInstance(MostPopularContainer.class), getProgramURlWithParams(getArguments().getString(PROGRAM_URL_KEY), adapter.getWrappedAdapter().getItems().size()), getLoadMoreSuccessListener(), getLoadMoreErrorListener());
        } else if (getArguments().getString(VIDEO_LIST_API_KEY).equals("LATEST_PROGRAM_SEGMENT_EPISODES")) {
            // segment episodes are not paged
        } else if (getArguments().getString(VIDEO_LIST_API_KEY).equals(API_RELATED_VIDEOS)) {
            // Related videos are paged from the first video's endpoint, with a fixed page size of
            // 10 in the query and the current item count as the offset.
            DataFetcher.loadMore(SearchStoryDataManager.getInstance(), UrlUtil.getVideoUrlV2(videos.get(0).getVideoId()) + "?include_related=true&client=sna_app&pageSize=10&offset=" + adapter.getWrappedAdapter().getItems().size(), getLoadMoreSuccessListener(), getLoadMoreErrorListener());
        } else if (getArguments().getString(VIDEO_LIST_API_KEY).equals("FEATURED") || getArguments().getString(VIDEO_LIST_API_KEY).equals("LATEST_NEWS")) {
            // FEATURED and LATEST_NEWS share the latest-videos URL.
            DataFetcher.loadMore(DataManager.getInstance(MostPopularContainer.class), UrlUtil.getLatestVideosUrl(PAGE_SIZE, adapter.getWrappedAdapter().getItems().size()), getLoadMoreSuccessListener(), getLoadMoreErrorListener());
        } else if (getArguments().getString(VIDEO_LIST_API_KEY).equals("MOST_POPULAR")) {
            DataFetcher.loadMore(DataManager.getInstance(MostPopularContainer.class), UrlUtil.getMostPopularVideosUrl(PAGE_SIZE, adapter.getWrappedAdapter().getItems().size()), getLoadMoreSuccessListener(), getLoadMoreErrorListener());
        } else if (getArguments().getString(VIDEO_LIST_API_KEY).equals("VIDEO_CAROUSEL")) {

            // Slashes are removed from the section key, so "/world/" becomes "world". This branch
            // needs SECTION_KEY in the arguments.
            DataFetcher.loadMore(DataManager.getInstance(MostPopularContainer.class), UrlUtil.getSectionVideosUrl(getArguments().getString(SECTION_KEY).replace("/", ""), PAGE_SIZE, adapter.getWrappedAdapter().getItems().size()), getLoadMoreSuccessListener(), getLoadMoreErrorListener());
        } else if (getArguments().getString(VIDEO_LIST_API_KEY).equals(API_SOCIAL_VIDEOS)) {
            // The social feed pages by cursor rather than by offset. It uses the container
            // listener, so it can read hasMore and the next token, and it sends the ids already
            // shown so they are left out.
            DataFetcher.loadMoreData(DataManager.getInstance(MostPopularContainer.class), UrlUtil.getSocialVideosURL(nextPageToken, PAGE_SIZE, socialVideosFromCarouselIds), getLoadMoreDataSuccessListener(), getLoadMoreErrorListener());

        } else if (getArguments().getString(VIDEO_LIST_API_KEY).equals("RECOMMENDED_VIDEOS")) {
            // Recommended videos are requested only for a signed-in user. The offset leaves out
            // the videos that came with the fragment: with 8 initial videos and one page of 10
            // loaded, it is 18 - 8 = 10.
            if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                DataFetcher.loadMoreData(DataManager.getInstance(MostPopularContainer.class), UrlUtil.getRecommendedVideosURL(FirebaseAuth.getInstance().getCurrentUser().getUid(), PAGE_SIZE, adapter.getWrappedAdapter().getItems().size() - initialArrSize, recommendedVideosFromCarouselIds), getLoadMoreDataSuccessListener(), getLoadMoreErrorListener());

            }
        }
    }

    String socialVideosFromCarouselIds;
    String recommendedVideosFromCarouselIds;

    int initialArrSize = 0;

    /**
     * Handles container responses from the social and recommended feeds. isLoading is cleared
     * first, so an exception later in the handler does not block the next page.
     */
    private DataManager.Listener<MostPopularContainer> getLoadMoreDataSuccessListener() {
        return new DataManager.Listener<MostPopularContainer>() {
            @Override
            public void onResponse(MostPopularContainer response, boolean isLivePoll) {
                try {
                    VideoPlayFragmentV2.this.isLoading = false;
                    List<VideoDto> vids = getVideos(response.getContentItems());

                    // An empty page or a false hasMore ends paging, but the rest of the page is
                    // still added below.
                    if (CollectionUtils.isEmpty(vids) || !response.isHasMore()) {
                        if (adapter != null) {
                            adapter.disableLoadMore();
                        }
                    }
                    nextPageToken = response.getNextPageToken();
                    // Only videos not already present, judged by List.contains, are appended. For
                    // example, with a list of 10 and a page of 10 containing 2 repeats, 8 are
                    // added and the range (10, 8) is reported.
                    int lastSize = VideoPlayFragmentV2.this.videos.size();
                    for (VideoDto vdo : vids) {
                        if (!VideoPlayFragmentV2.this.videos.contains(vdo)) {
                            VideoPlayFragmentV2.this.videos.add(vdo);
                        }
                    }
                    if (adapter != null) {
                        adapter.notifyItemRangeInserted(lastSize, VideoPlayFragmentV2.this.videos.size() - lastSize);
                    }
                    // The page joins the play-next list only when the activity's next playlist
                    // belongs to this list API, compared without case. The whole page is passed,
                    // repeats included.
                    if (((HomePageActivity) getActivity()).nextPlayList != null && ((HomePageActivity) getActivity()).nextPlayList.sectionKey != null && ((HomePageActivity) getActivity()).nextPlayList.sectionKey.equalsIgnoreCase(videosListApi)) {
                        if (adapter != null && vids != null && !vids.isEmpty()) {

                            adapter.getWrappedAdapter().addItemsToPlayNextList((ArrayList) vids);
                        }
                    } else {
                        Log.e("loadMoreData", "section is not same");

                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        };
    }

    /**
     * Handles pages already converted to VideoDto lists. The rules match the container listener,
     * but the end of the list is detected by size: for example, a page of 7 items when PAGE_SIZE
     * is 10 disables further loading after the 7 are added.
     */
    private DataManager.Listener<List<VideoDto>> getLoadMoreSuccessListener() {
        return new DataManager.Listener<List<VideoDto>>() {
            @Override
            public void onResponse(List<VideoDto> response, boolean isLivePoll) {
                try {
                    VideoPlayFragmentV2.this.isLoading = false;

                    if (CollectionUtils.isEmpty(response) || response.size() < PAGE_SIZE) {
                        if (adapter != null) {
                            adapter.disableLoadMore();
                        }
                    }
                    int lastSize = VideoPlayFragmentV2.this.videos.size();
                    for (VideoDto vdo : response) {
                        if (!VideoPlayFragmentV2.this.videos.contains(vdo)) {
                            VideoPlayFragmentV2.this.videos.add(vdo);
                        }
                    }
                    if (adapter != null) {
                        adapter.notifyItemRangeInserted(lastSize, VideoPlayFragmentV2.this.videos.size() - lastSize);
                    }
                    if ((HomePageActivity) getActivity() != null && ((HomePageActivity) getActivity()).nextPlayList != null && ((HomePageActivity) getActivity()).nextPlayList.sectionKey != null && ((HomePageActivity) getActivity()).nextPlayList.sectionKey.equalsIgnoreCase(videosListApi)) {
                        Log.e("loadMoreData", "section is same as videosListApi " + ((HomePageActivity) getActivity()).nextPlayList.sectionKey + " videosListApi " + videosListApi);
                        if (adapter != null && response != null && !response.isEmpty()) {

                            adapter.getWrappedAdapter().addItemsToPlayNextList((ArrayList) response);
                        }
                    } else {
                        Log.e("loadMoreData", "videosListApi " + videosListApi + " ((HomePageActivity)getActivity()).nextPlayList.sectionKey " + ((HomePageActivity) getActivity()).nextPlayList.sectionKey);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        };
    }

    /**
     * One failed page clears the pending flag and turns paging off for this adapter.
     */
    private Response.ErrorListener getLoadMoreErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VideoPlayFragmentV2.this.isLoading = false;
                if (adapter != null) {
                    adapter.disableLoadMore();
                }
            }

        };
    }

    /**
     * Replaces any query on the program URL with paging parameters. For example,
     * "/programs/abc?sort=new" with offset 20 becomes
     * "/programs/abc?pageSize=10&offset=20&include_segments=true".
     */
    private String getProgramURlWithParams(String programUrl, int offset) {
        String newProgramURL;
        if (programUrl.contains("?")) {
            newProgramURL = programUrl.substring(0, programUrl.indexOf("?"));
        } else {
            newProgramURL = programUrl;
        }
        newProgramURL = newProgramURL + "?pageSize=" + PAGE_SIZE + "&offset=" + offset + "&include_segments=true";
        Log.e("finalURl", newProgramURL);
        return newProgramURL;
    }

    /**
     * Scrolls with animation to the given position, not necessarily to the top. Like
     * scrollToPosition, it needs recyclerView to exist.
     */
    @Override
    public void smoothScrollToTop(int pos) {
        smoothScroller.setTargetPosition(pos);
        if (recyclerView.getLayoutManager() != null) {
            recyclerView.getLayoutManager().startSmoothScroll(smoothScroller);
        }
    }

    /**
     * Hides the loading_progress view in every attached row from the first to the last visible
     * position. Rows whose view or spinner is missing are skipped.
     */
    public void hideLoaders() {
        LinearLayoutManager llm = (LinearLayoutManager) recyclerView.getLayoutManager();

        if (llm != null) {
            int focusedIndex = llm.findFirstVisibleItemPosition();
            for (int viewPosition = focusedIndex; viewPosition <= llm.findLastVisibleItemPosition(); viewPosition++) {

                if (llm.findViewByPosition(viewPosition) != null && llm.findViewByPosition(viewPosition).findViewById(R.id.loading_progress) != null) {
                    llm.findViewByPosition(viewPosition).findViewById(R.id.loading_progress).setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Does nothing when the first attached child already sits at y 0. Any exception, such as an
     * empty list where getChildAt returns null, is caught and no scroll happens.
     */
    public void scrollToTop() {
        try {
            if (recyclerView != null && recyclerView.getAdapter() != null) {
                View firstItemView = recyclerView.getChildAt(0);
                if (firstItemView.getY() == 0) return;
            }
            smoothScrollToTop(0);
        } catch (Exception ex) {

        }
    }

    /**
     * Wraps each data source so that it reports results to the load-more listeners. A missing or
     * empty result becomes an empty list, which the List-based listener treats as the end of
     * paging.
     */
    private static class DataFetcher {
        public static void loadMore(SearchStoryDataManager dataManager, String url, final DataManager.Listener<List<VideoDto>> successListener, Response.ErrorListener errorListener) {
            // Related videos arrive as ContentTeaser objects and are wrapped as ContentFullTeaser
            // before getVideos converts them.
            SearchStoryDataManager.getInstance().getData(url, new DataManager.Listener<SearchStoryResponse>() {
                @Override
                public void onResponse(SearchStoryResponse response, boolean isLatePoll) {
                    if (response != null && response.getRelatedVideos() != null && response.getRelatedVideos().size() > 0) {
                        ArrayList<ContentFullTeaser> relatedVideos = new ArrayList<>(response.getRelatedVideos().size());
                        for (ContentTeaser selectedVideo : response.getRelatedVideos()) {
                            relatedVideos.add(new ContentFullTeaser(selectedVideo));
                        }
                        successListener.onResponse(getVideos(relatedVideos), isLatePoll);
                    } else {
                        successListener.onResponse(Collections.EMPTY_LIST, isLatePoll);
                    }
                }
            }, errorListener);
        }


        /**
         * Converts the container's content items, or reports an empty list when there are none.
         */
        public static void loadMore(DataManager<MostPopularContainer> dataManager, String url, final DataManager.Listener<List<VideoDto>> successListener, Response.ErrorListener errorListener) {
            dataManager.getData(url, new DataManager.Listener<MostPopularContainer>() {
                @Override
                public void onResponse(MostPopularContainer response, boolean isLatePoll) {
                    if (response != null && response.getContentItems() != null && response.getContentItems().size() > 0) {
                        successListener.onResponse(getVideos(response.getContentItems()), isLatePoll);
                    } else {
                        successListener.onResponse(Collections.EMPTY_LIST, isLatePoll);
                    }
                }
            }, errorListener);
        }


        /**
         * Passes the whole container on, so the listener can read hasMore and the next page token.
         * A null response produces no callback at all.
         */
        public static void loadMoreData(DataManager<MostPopularContainer> dataManager, String url, final DataManager.Listener<MostPopularContainer> successListener, Response.ErrorListener errorListener) {
            dataManager.getData(url, new DataManager.Listener<MostPopularContainer>() {
                @Override
                public void onResponse(MostPopularContainer response, boolean isLatePoll) {
                    if (response != null) {
                        successListener.onResponse(response, isLatePoll);
                    }
                }
            }, errorListener);
        }

        public static void loadMore(VideoGalleryDataManager dataManager, String url, final DataManager.Listener<List<VideoDto>> successListener, Response.ErrorListener errorListener) {

        }
    }


    /**
     * Maps each teaser to a VideoDto in the same order and returns an ArrayList, which the
     * factories rely on when casting. The teaser list must not be null.
     */
    public static List<VideoDto> getVideos(List<ContentFullTeaser> teasers) {
        List<VideoDto> videos = new ArrayList<>(teasers.size());
        for (ContentFullTeaser ct : teasers) {
            VideoDto item = new VideoDto();
            item.setDate(ct.getReadyDate());
            item.setHeadline(ct.getHeadline());
            item.setRunTime(ct.getRunTime());
            // A blank category falls back to the default section title, and a blank description
            // falls back to the summary.
            item.setCategory(StringUtils.isNotBlank(ct.getCategory()) ? ct.getCategory() : ct.getDefaultSectionTitle());
            item.setDescription(StringUtils.isNotBlank(ct.getDescription()) ? ct.getDescription() : ct.getSummary());
            item.setVideoId(ct.getNonUrnId());
            item.setType(ct.getType());
            item.setSummary(ct.getSummary());
            item.setSocialHeadline(ct.getSocialHeadline());
            // The ready date set earlier is kept when present. When it is null, the revision is
            // used instead.
            if (ct.getReadyDate() != null) {
                item.setDate(ct.getReadyDate());
            } else {
                item.setDate(ct.getRevision());
            }
            item.setMediaId(ct.getJwPlayerMediaId());
            // Without a single media asset, the image comes from the first entry of
            // getMediaAssets, if it has one.
            if (ct.getMediaAsset() != null) {
                item.setVideoImageUrl(ct.getMediaAsset().getImageUrl());
            } else if (ct.getMediaAssets() != null && !ct.getMediaAssets().isEmpty()) {
                item.setVideoImageUrl(ct.getMediaAssets().get(0).getPhoto().getUrl());
            }
            // Only the first rendition is used. The plural videoUrls array takes precedence over
            // videoUrl.
            if (ct.getVideoUrls() != null && ct.getVideoUrls().length > 0) {
                item.setVideoUrl(ct.getVideoUrls()[0].getUrl());
                item.setWidth(ct.getVideoUrls()[0].getWidth());
                item.setHeight(ct.getVideoUrls()[0].getHeight());
            } else if (ct.getVideoUrl() != null && ct.getVideoUrl().length > 0) {
                item.setVideoUrl(ct.getVideoUrl()[0].getUrl());
                item.setWidth(ct.getVideoUrl()[0].getWidth());
                item.setHeight(ct.getVideoUrl()[0].getHeight());
            }

            // Empty share URLs count as missing, so the other share URL is used.
            if (ct.getShareUrl() != null && !ct.getShareUrl().isEmpty()) {
                item.setShareUrl(ct.getShareUrl());
            } else if (ct.getOtherShareUrl() != null && !ct.getOtherShareUrl().isEmpty()) {
                item.setShareUrl(ct.getOtherShareUrl());
            }
            // The full teaser is also kept as a JSON string inside the VideoDto.
            item.setContentFullTeaserStr(JsonUtil.toJsonString(ct));
            videos.add(item);
        }
        return videos;
    }

    /**
     * Returns the card that should receive focus. The current focus wins if it is still visible
     * and its item_container is at least 98% on screen. For example, 590 of 600 px is 0.983, so it
     * is kept, while 580 px is 0.967, so the scan runs. Any exception returns null, and the caller
     * then leaves its state unchanged.
     */
    private ViewData getMostVisible(LinearLayoutManager layoutManager, boolean forward, int focusedIndex) {
        try {
            int firstCompletelyVisibleItemIndex;
            int lastCompletelyVisibleItemIndex;
            // A forward scan runs from the first to the last visible position. The end bound is
            // exclusive, hence the +1 here and the -1 in the backward case.
            if (forward) {
                firstCompletelyVisibleItemIndex = layoutManager.findFirstVisibleItemPosition();
                lastCompletelyVisibleItemIndex = layoutManager.findLastVisibleItemPosition() + 1;
            } else {
                // A backward scan runs from the last visible position down to the first.
                firstCompletelyVisibleItemIndex = layoutManager.findLastVisibleItemPosition();
                lastCompletelyVisibleItemIndex = layoutManager.findFirstVisibleItemPosition() - 1;
            }
            Log.d(TAG, "Start: " + firstCompletelyVisibleItemIndex + " End: " + lastCompletelyVisibleItemIndex);
            if (focusedIndex >= layoutManager.findFirstVisibleItemPosition() && focusedIndex <= layoutManager.findLastVisibleItemPosition()) {//its focused and still visible
                Rect r = new Rect();
                View fView = layoutManager.findViewByPosition(focusedIndex);
                View theVisibleView = fView.findViewById(R.id.item_container);
                boolean globalVisible = theVisibleView.getGlobalVisibleRect(r);
                Log.d(TAG, "Position " + focusedIndex + " VISIBLE: " + globalVisible);
                if (globalVisible) {
                    if (((r.height() / (float) theVisibleView.getMeasuredHeight())) >= 0.98f) {
                        Log.d(TAG, "Position " + focusedIndex + " Rect: " + r.flattenToString());
                        Log.d(TAG, "View Height: " + theVisibleView.getMeasuredHeight());
                        Log.d(TAG, "Position " + focusedIndex + " Visible height: " + r.height());
                        Log.d(TAG, "Position " + focusedIndex + " Visible height percentage: " + (r.height() / (float) theVisibleView.getMeasuredHeight()));
                        Log.d(TAG, "I'm Still Visible " + focusedIndex + " Rect: " + r.toString());
                        return new ViewData(theVisibleView, focusedIndex);
                    }
                }
            }
            View currentlyMaxVisibleView = null;
            int currentlyMaxVisibleViewPosition = -1;

            float theMaxViewPercentage = 0f;
            // The loop condition uses != rather than <, so it works in both directions. Positions
            // without a view or item_container are stepped over.
            for (int i = firstCompletelyVisibleItemIndex; i != lastCompletelyVisibleItemIndex; ) {
                View fView = layoutManager.findViewByPosition(i);
                if (fView == null) {
                    if (forward) {
                        i++;
                    } else
                        i--;
                    continue;
                }
                View theVisibleView = fView.findViewById(R.id.item_container);
                if (theVisibleView == null) {
                    if (forward) {
                        i++;
                    } else
                        i--;
                    continue;
                }
                Rect r = new Rect();
                boolean globalVisible = theVisibleView.getGlobalVisibleRect(r, new Point());
                Log.d(TAG, "Position " + i + " Rect: " + r.flattenToString());
                Log.d(TAG, "View Height: " + theVisibleView.getMeasuredHeight());
                Log.d(TAG, "Position " + i + " Visible height: " + r.height());
                Log.d(TAG, "Position " + i + " Visible height percentage: " + (r.height() / (float) theVisibleView.getMeasuredHeight()));
                // The visible ratio is the visible rectangle height divided by the measured
                // height. For example, 300 of 600 px gives 0.5.
                float vPercent = r.height() / (float) theVisibleView.getMeasuredHeight();

                // The comparison is strict, so on a tie the first card in scan direction wins: the
                // upper card when moving forward, the lower one when moving back.
                if (globalVisible && vPercent > theMaxViewPercentage) {
                    Log.d(TAG, "Most Visible Position: " + i);
                    theMaxViewPercentage = vPercent;
                    currentlyMaxVisibleView = theVisibleView;
                    currentlyMaxVisibleViewPosition = i;
                }
                if (forward) {
                    i++;
                } else
                    i--;
            }
            if (currentlyMaxVisibleView != null)
                return new ViewData(currentlyMaxVisibleView, currentlyMaxVisibleViewPosition);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }


    /**
     * Pairs a row's item_container view with its adapter position, as returned by getMostVisible.
     */
    private class ViewData {
        public ViewData(View view, int position) {
            this.view = view;
            this.position = position;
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

        private View view;
        private int position;
    }

    /**
     * The placeholder list cannot scroll in either direction, so it stays a fixed loading pattern.
     */
    public void initSkeleton() {
        skeletonRecycler.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        skeletonRecycler.setAdapter(new SkeletonRecyclerAdapter(getActivity(), SkeletonRecyclerAdapter.LIST_SKELETON_LARGE));

    }

    public String getHeaderTitle() {
        return headerTitle;
    }

    private void initViewModel() {
    }

    /**
     * Swaps the real list for the shimmer and skeleton placeholders while the program fetch is
     * pending.
     */
    public void showLoadingProgress() {
        shimmerContainer.setVisibility(View.VISIBLE);
        skeletonRecycler.setVisibility(View.VISIBLE);
        if (recyclerView != null)
            recyclerView.setVisibility(View.GONE);
    }

    /**
     * Stops the shimmer, shows the real list again, and lets the activity re-enable its views.
     */
    public void hideLoadingProgress() {

        shimmerContainer.stopShimmer();
        shimmerContainer.setVisibility(View.GONE);
        skeletonRecycler.setVisibility(View.GONE);
        if (recyclerView != null)
            recyclerView.setVisibility(View.VISIBLE);
        if (getActivity() != null)
            ((HomePageActivity) getActivity()).enableViews();
    }

    public List<VideoDto> getVideos() {
        return videos;
    }

    /**
     * When the wrapped adapter exists, the new list is also given to it through setItems. Before
     * that, the list is only stored and used when initRecyclerView builds the adapter.
     */
    public void setVideos(List<VideoDto> videos) {
        this.videos = videos;
        if (adapter != null && adapter.getWrappedAdapter() != null) {
            adapter.getWrappedAdapter().setItems(this.videos);
        }
    }

    @Override
    public void playerInitializedFirstTime() {

    }

    /**
     * Receivers are created lazily and reused when the view is recreated. They are registered with
     * LocalBroadcastManager, so only broadcasts sent inside the app through that manager reach
     * them.
     */
    public void registerReceiver() {
        if (this.signInPopupClosedReceiver == null) {
            this.signInPopupClosedReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context mContext, Intent intent) {
                    try {

                        Log.e("signInCallback", "onReceived called");
                        // A signed-in user gets login widget position 0 and a full rebind. A
                        // signed-out user gets the ad and login positions recomputed. If the list
                        // is not yet built, the exception is caught and printed.
                        if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                            VideoPlayFragmentV2.this.adapter.getWrappedAdapter().setLoginWidgetPosition(0);
                            VideoPlayFragmentV2.this.adapter.notifyDataSetChanged();
                            Log.e("signInCallback", "notifyDataSetChanged() called " + adapter.getWrappedAdapter().getLoginWidgetPosition() + " total " + adapter.getWrappedAdapter().getItemCount());
                        } else {
                            adapter.getWrappedAdapter().calculateAdAndLoginWidgetPositions();

                            Log.e("signInCallback", "notifyDataSetChanged() called " + adapter.getWrappedAdapter().getLoginWidgetPosition() + " total " + adapter.getWrappedAdapter().getItemCount());
                            adapter.notifyDataSetChanged();
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            };
        }
        if (this.castUpdatesReceiver == null) {
            this.castUpdatesReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context mContext, Intent intent) {

                    // Progress extras are forwarded as long values, with 0 when absent. A
                    // session-status extra instead changes the orientation lock and redraws the
                    // playing cell.
                    if (intent.getAction().equalsIgnoreCase("CASTED_VIDEO_UPDATES")) {
                        if (intent.hasExtra("currentTime") && intent.hasExtra("totalTime")) {
                            if (adapter != null &&  adapter.getWrappedAdapter() != null){
                                adapter.getWrappedAdapter().onProgressUpdated(intent.getLongExtra("currentTime", 0), intent.getLongExtra("totalTime", 0));
                            }
                        } else if (intent.hasExtra("CAST_SESSION_STATUS")) {
                            // A connected cast session locks portrait. When it disconnects,
                            // full-sensor orientation is allowed without rechecking the
                            // auto-rotate setting that onCreateView consulted.
                            boolean connected = CastUtils.isCastSessionConnected(getActivity());

                            if (connected) {
                                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                            } else {
                                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);

                            }
                            if (adapter != null && adapter.getWrappedAdapter() != null) {
                                updateVideoCellIfNeeded(adapter.getWrappedAdapter().currentPlayingView);
                            }
                            if (adapter != null && adapter.getWrappedAdapter() != null) {
                                updateSeekerOnCurrentPlayer();
                            }
                        }
                    }


                }
            };
        }

        // Both actions use separate filters, so each receiver gets only its own action.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(signInPopupClosedReceiver, new IntentFilter("SIGN_IN_EVENT"));
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(castUpdatesReceiver, new IntentFilter("CASTED_VIDEO_UPDATES"));
    }

    public void unregisterReceiver() {
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(signInPopupClosedReceiver);
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(castUpdatesReceiver);
    }


    /**
     * Three cases. While a windowed player is current, all visible rows are rebound, for example
     * first 2 and last 4 give notifyItemRangeChanged(2, 3). While the current player is
     * fullscreen, the fullscreen view is updated from currentPlayer. With no current player, the
     * passed view's fullscreen state decides between those two actions.
     */
    public void updateVideoCellIfNeeded(JWPlayerView currentPlayer) {
        Log.e("videoPlayFragmentv2", "updateVideoCellIfNeeded");
        RecyclerView.LayoutManager llm = recyclerView.getLayoutManager();
        if (llm instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) llm;
            int start = layoutManager.findFirstVisibleItemPosition();
            int end = layoutManager.findLastVisibleItemPosition();
            if (adapter != null && adapter.getWrappedAdapter() != null) {

                if (adapter.getWrappedAdapter().getCurrentPlaying() != null && !adapter.getWrappedAdapter().getCurrentPlaying().getFullscreen()) {
                    adapter.notifyItemRangeChanged(start, end - start + 1);
                } else if (adapter.getWrappedAdapter().getCurrentPlaying() != null && adapter.getWrappedAdapter().getCurrentPlaying().getFullscreen()) {
                    adapter.getWrappedAdapter().updateFullScreenPlayerIfRequired(currentPlayer);
                } else {
                    Log.e("updateVideoCellIfNeeded", "no current playing");
                    if (currentPlayer != null && currentPlayer.getPlayer() != null && currentPlayer.getPlayer().getFullscreen()) {
                        adapter.getWrappedAdapter().updateFullScreenPlayerIfRequired(currentPlayer);
                    } else {
                        adapter.notifyItemRangeChanged(start, end - start + 1);
                    }

                }
            }
        }

    }

    /**
     * Moves the matching on-screen player to the adapter's recorded progress. It does this only
     * for a visible video row whose item id equals the activity's videoDto id, compared without
     * case, and whose container holds a JWPlayerView at child index 1.
     */
    public void updateSeekerOnCurrentPlayer() {
        try {
            RecyclerView.LayoutManager llm = recyclerView.getLayoutManager();
            if (llm instanceof LinearLayoutManager) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) llm;
                int start = layoutManager.findFirstVisibleItemPosition();
                int end = layoutManager.findLastVisibleItemPosition();
                for (int i = start; i <= end; i++) {
                    RecyclerView.ViewHolder itemHolder = recyclerView.findViewHolderForAdapterPosition(i);
                    if (itemHolder instanceof VideoItemRecyclerViewAdapter.ViewHolder) {
                        VideoItemRecyclerViewAdapter.ViewHolder holder = (VideoItemRecyclerViewAdapter.ViewHolder) recyclerView.findViewHolderForAdapterPosition(i);
                        // A negative currentProgress skips the seek.
                        if (adapter.getWrappedAdapter().currentProgress >= 0 && ((HomePageActivity) getActivity()).videoDto != null && ((HomePageActivity) getActivity()).videoDto.getVideoId().equalsIgnoreCase(holder.mItem.getVideoId())) {
                            if (holder.itemContainer.getChildCount() > 0 && holder.itemContainer.getChildAt(1) instanceof JWPlayerView) {
                                if (((HomePageActivity) getActivity()).getTopFragment() != null)
                                    Log.e("videoPlayFragmentStr", "in here " + ((HomePageActivity) getActivity()).getTopFragment().getTag());
                                if (((HomePageActivity) getActivity()).getTopFragment() != null && ((HomePageActivity) getActivity()).getTopFragment() instanceof VideosHomePagerFragmentV2) {
                                    // The current-page comparison only logs. The seek below runs
                                    // whatever page is showing.
                                    if (((VideosHomePagerFragmentV2) getParent()).getCurrPage() == positionInAdapter) {
                                        Log.e("videoPlayFragmentStr", "current tab is selected ");

                                    }
                                }
                                ((JWPlayerView) holder.itemContainer.getChildAt(1)).getPlayer(this).seek(adapter.getWrappedAdapter().currentProgress);
                            }
                        }

                    }
                }
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

}
