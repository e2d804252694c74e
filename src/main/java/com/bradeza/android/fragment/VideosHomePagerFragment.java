/*
 * Shows a page of video rails as tabs, with each tab filling a vertical list of inline video items
 * whose focused item changes as the user scrolls. onCreateView builds three reusable player views
 * with their players, sets up the list and its scroll listener, and loadData then fetches a
 * VideosContainer. createRequestSuccess turns the supported section components into tabs, and
 * selecting a tab maps that component's contents through getVideos into VideoDto rows shown by
 * populateVideosInRecyclerView. The scroll listener uses getMostVisible to pick a candidate item
 * and commits it as the focused item when scrolling goes idle; reaching the last row calls
 * loadMore, which chooses a DataFetcher request by the current component's type and appends rows
 * not already present. Orientation changes put the currently playing player into fullscreen in
 * landscape and take it out again in portrait, retrying every 500 ms while no player is current.
 */
package com.bradeza.android.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.divider.MaterialDividerItemDecoration;
import com.google.android.material.tabs.TabLayout;
import com.fennelin.bradeza.R;
import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.events.ErrorEvent;
import com.jwplayer.pub.api.events.EventType;
import com.jwplayer.pub.api.events.FullscreenEvent;
import com.jwplayer.pub.api.events.SetupErrorEvent;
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
import com.bradeza.android.adapter.SkeletonRecyclerAdapter;
import com.bradeza.android.dto.ContentTeaser;
import com.bradeza.android.dto.SearchStoryResponse;
import com.bradeza.android.dto.VideosContainer;
import com.bradeza.android.dto.menu.MenuItem;
import com.bradeza.android.dto.v2.Component;
import com.bradeza.android.dto.v2.ContentFullTeaser;
import com.bradeza.android.dto.v2.MostPopularContainer;
import com.bradeza.android.fragment.scrollable.VideoDto;
import com.bradeza.android.fragment.scrollable.VideoItemRecyclerViewAdapter;
import com.bradeza.android.interfaces.ScrollCallbacks;
import com.bradeza.android.manager.DataManager;
import com.bradeza.android.manager.MostPopularDataManager;
import com.bradeza.android.manager.SearchStoryDataManager;
import com.bradeza.android.manager.VideoGalleryDataManager;
import com.bradeza.android.manager.VideosDataManager;
import com.bradeza.android.service.RadioStreamingService;
import com.bradeza.android.util.AppConstants;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.ConnectivityUtil;
import com.bradeza.android.util.JsonUtil;
import com.bradeza.android.util.UrlUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

public class VideosHomePagerFragment extends BasePageFragment
        implements BaseSharingFragment, BaseFollowableFragment, BaseSavableFragment, ScrollCallbacks {

    /**
     * Log tag used by the scroll listener and by getMostVisible.
     */
    public static final String TAG = VideosHomePagerFragment.class.getName();
    /**
     * Component type strings compared against Component.getComponentType() in loadMore and
     * populateVideosInRecyclerView.
     */
    public static final String API_SOCIAL_VIDEOS = "SOCIAL_VIDEO_CAROUSEL";
    public static final String API_LATEST_PROGRAM_EPISODES = "LATEST_PROGRAM_EPISODES";
    public static final String API_RELATED_VIDEOS = "RELATED_VIDEOS";
    private static final String SECTION_KEY = "sectionKey";
    private static final String VIDEO_LIST_API_KEY = "videoListApi";
    private static final String VIDEOS_KEY = "videos";
    private static final String PROGRAM_URL_KEY = "programUrl";
    /**
     * Page size for every paged request built here; getLoadMoreSuccessListener treats a page
     * shorter than this as the last one, so a reply of 7 items ends paging.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Three player views built in onCreateView and handed to every new
     * VideoItemRecyclerViewAdapter, so list rows reuse them instead of creating one player per
     * row.
     */
    List<JWPlayerView> playerViews;
    /**
     * Filled from the asynchronous player callbacks in the order they arrive, so an index here
     * need not match the same index in playerViews.
     */
    List<JWPlayer> players;
    RecyclerView recyclerView;
    VideosContainer videosContainer;
    HomePageActivity activity;
    Handler handler;
    /**
     * Component of the rail currently shown; tab listeners compare its id to skip reloading the
     * same rail, and loadMore chooses its request by its type.
     */
    Component component;
    View skeletonParent;
    LinearSmoothScroller smoothScroller;
    /**
     * When true, each home response paints a generated bitmap behind the tab strip.
     */
    boolean shouldRenderTabsBg = false;
    LinearLayout parentLayout;
    /**
     * Comma-joined video ids of the social rail's first page, rebuilt in
     * populateVideosInRecyclerView and sent with each social load-more request.
     */
    String socialVideosFromCarouselIds;
    private TabLayout tabsLayout;
    private Bitmap backgroundBitmap;
    /**
     * 1 or less gives a linear list in initRecyclerView; larger values give a grid with that many
     * columns.
     */
    private int mColumnCount = 1;
    private RecyclerView skeletonRecycler;
    private LoadMoreAdapter<VideoItemRecyclerViewAdapter> adapter;
    private List<VideoDto> videos;
    private ShimmerFrameLayout shimmerContainer;
    /**
     * Set by the scroll listener before a load-more request and cleared by the success and error
     * listeners, so only one page request is in flight at a time.
     */
    private boolean isLoading;
    /**
     * Paging cursor for the social rail, replaced by the token of each social response.
     */
    String nextPageToken;
    /**
     * True when the player was not already fullscreen at the last rotation to landscape, so a
     * return to portrait only leaves the fullscreen that the rotation itself turned on.
     */
    private boolean exitFullscreenOnRotation = true;
    private final Handler orientationRetryHandler = new Handler();
    /**
     * Configuration held for the retry when no player was current at the time of an orientation
     * change.
     */
    private Configuration pendingOrientationConfig;
    /**
     * Re-runs the orientation handling with the stored configuration; posted with a 500 ms delay
     * and cancelled in updatePlayerOnOrientationChange and onDestroyView.
     */
    private final Runnable orientationRetry =
            () -> updatePlayerOnOrientationChange(pendingOrientationConfig);

    public boolean isShouldRenderTabsBg() {
        return shouldRenderTabsBg;
    }

    public void setShouldRenderTabsBg(boolean shouldRenderTabsBg) {
        this.shouldRenderTabsBg = shouldRenderTabsBg;
    }

    /**
     * Only the header title comes from the menu item; no arguments bundle is set.
     */
    public static VideosHomePagerFragment create(MenuItem menuItem) {
        VideosHomePagerFragment fragment = new VideosHomePagerFragment();
        fragment.setHeaderTitle(menuItem.getDisplayName());
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
            Bundle savedInstanceState) {
        // Inflating with a null parent means layout parameters on the layout's root are not
        // applied.
        final View view = inflater.inflate(R.layout.fragment_video_pager_home, null);
        try {

            // With system auto-rotate on, the activity follows the sensor in all four
            // orientations; otherwise the current requested orientation is left alone.
            if (getActivity() != null
                    && Settings.System.getInt(getActivity().getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1) {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
            }
            initViews(view);
            initSkeleton();
            // Scrolls so the target row's top lines up with the list's top; 30 / densityDpi
            // milliseconds per pixel, e.g. at 480 dpi 0.0625 ms per pixel, so about 62 ms for 1000
            // px.
            smoothScroller = new LinearSmoothScroller(view.getContext()) {
                @Override
                protected int getVerticalSnapPreference() {
                    return LinearSmoothScroller.SNAP_TO_START;
                }

                @Override
                protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                    return 30f / displayMetrics.densityDpi;
                }
            };

            // Three players are made up front and shared by all rows of every rail.
            players = new ArrayList<>(3);
            playerViews = new ArrayList<>(3);
            for (int index = 0; index < 3; ++index) {

                final JWPlayerView playerView = new JWPlayerView(view.getContext());
                // The plain tag marks the view as a player view, and the keyed tag under
                // R.string.position holds its index 0–2.
                playerView.setTag("player_view");
                playerView.setTag(R.string.position, index);
                playerViews.add(playerView);
                playerView.setLayoutParams(
                        new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT));
                // The player arrives later through this callback, which adds it to players and
                // attaches the fullscreen handling and event listeners.
                playerView.getPlayerAsync(view.getContext(), this,
                        player -> {
                            players.add(player);
                            player.getExoPlayerSettings().enableChunkLessPreparation();
                            // Fullscreen moves the player view into a full-screen dialog, with the
                            // DeviceOrientationDelegate defined below handling rotation and
                            // SystemUiDelegate handling the system bars.
                            DialogLayoutDelegate delegate = new DialogLayoutDelegate(playerView,
                                    new FullscreenDialog(getActivity(), view.getContext(),
                                            android.R.style.Theme_Black_NoTitleBar_Fullscreen));

                            player.setFullscreenHandler(
                                    new ExtensibleFullscreenHandler
                                            (delegate, new DeviceOrientationDelegate(
                                                    getActivity(),
                                                    getLifecycle(), new Handler()),
                                                    new SystemUiDelegate(getActivity(),
                                                            getLifecycle(),
                                                            new Handler(), getActivity()
                                                            .getWindow()
                                                            .getDecorView())));
                            // When the device is offline, an error replaces the player's error
                            // text with the no-internet string and hides the error code; each view
                            // lookup is null-checked and any exception is ignored.
                            player.addListener(EventType.ERROR, new VideoPlayerEvents.OnErrorListener() {
                                @Override
                                public void onError(ErrorEvent errorEvent) {
                                    try {
                                        if (!ConnectivityUtil.isConnectionAvailable(getActivity())) {
                                            if (((TextView) playerView.findViewById(
                                                    R.id.error_message_txt)) != null) {
                                                ((TextView) playerView.findViewById(
                                                        R.id.error_message_txt)).setText(
                                                        getActivity().getString(
                                                                R.string.no_internet_available_text));
                                            }
                                            if (((TextView) playerView.findViewById(
                                                    R.id.error_code_txt)) != null) {
                                                ((TextView) playerView.findViewById(
                                                        R.id.error_code_txt)).setVisibility(
                                                        View.INVISIBLE);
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
                            // Leaving fullscreen restores the status bar colour and requests
                            // portrait; then, with auto-rotate on, full-sensor rotation is
                            // requested again, so portrait stays locked only while auto-rotate is
                            // off.
                            player.addListener(EventType.FULLSCREEN, new VideoPlayerEvents.OnFullscreenListener() {
                                @Override
                                public void onFullscreen(FullscreenEvent fullscreenEvent) {
                                    Log.e("orientation", "fullscreen event " + fullscreenEvent.getFullscreen());
                                    if (getActivity() != null) {
                                        if (!fullscreenEvent.getFullscreen()) {
                                            ((BaseMenuActivity) getActivity()).updateStatusBarColor();
                                            if (((BaseMenuActivity) getActivity()).getRequestedOrientation()
                                                    != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                                                Log.e("orientation", "change it to portrait");
                                                ((BaseMenuActivity) getActivity()).setRequestedOrientation(
                                                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                                            }
                                        }
                                        if (Settings.System.getInt(getActivity().getContentResolver(),
                                                Settings.System.ACCELEROMETER_ROTATION, 0) == 1) {
                                            if ((getActivity().getRequestedOrientation()
                                                    != ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR)) {
                                                getActivity().setRequestedOrientation(
                                                        ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
                                            }
                                        }
                                    }
                                }
                            });
                        });
            }
            // The list is set up only after the player lists exist, because adapters built later
            // take playerViews.
            initRecyclerView(view);

            if (getActivity() != null) {
                // Keeps the screen awake while this view exists; onDestroyView clears the flag.
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
            // Restores the focused row saved in onSaveInstanceState and refreshes it with one row
            // on each side; e.g. focused 4 refreshes 3–5, focused 0 refreshes 0–2.
            if (savedInstanceState != null && savedInstanceState.containsKey("focused_item")) {
                int focusedItem = savedInstanceState.getInt("focused_item");
                if (adapter != null) {
                    adapter.getWrappedAdapter().setFocusedItemIndex(focusedItem);
                    if (focusedItem >= 1) {
                        focusedItem -= 1;
                    }
                    adapter.notifyItemRangeChanged(focusedItem, 3);
                }

            }
        } catch (Exception e) {
            // On any setup failure the inflated view is returned without the radio handling that
            // follows.
            e.printStackTrace();
            return view;
        }
        try {
            // Video and radio do not play together, so a running radio service is stopped. In
            // either branch the radio button is hidden after 300 ms, if the fragment is still
            // attached.
            if (RadioStreamingService.instance != null) {
                ((HomePageActivity) getActivity()).stopRadioStream();
                new android.os.Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() != null) {
                            ((HomePageActivity) getActivity()).hideRadioButton();
                        }
                    }
                }, 300);
            } else {
                new android.os.Handler().postDelayed(new Runnable() {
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
        } catch (Exception e) {

        }
        return view;
    }

    private void initViews(View view) {
        // parentLayout holds the list content and is swapped with the skeleton by
        // showLoadingProgress and hideLoadingProgress.
        recyclerView = (RecyclerView) view.findViewById(R.id.list);
        // This id comes from the player library's resources, not the app's own R.
        parentLayout = (LinearLayout) view.findViewById(com.longtailvideo.jwplayer.R.id.parent);
        shimmerContainer = (ShimmerFrameLayout) view.findViewById(R.id.shimmer_view_container);
        skeletonRecycler = (RecyclerView) view.findViewById(R.id.skeleton_recycler);
        tabsLayout = (TabLayout) view.findViewById(R.id.tabsLayout);
        skeletonParent = view.findViewById(R.id.skeleton_parent);
        // Used by the load error path to post the no-connection dialog.
        handler = new Handler();
        // The tab strip is shown from the start, before any tabs exist.
        tabsLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Placeholder rows in a list that cannot scroll, shown under the shimmer while loading.
     */
    public void initSkeleton() {
        skeletonRecycler.setLayoutManager(new LinearLayoutManager(getBaseActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        // The large list skeleton style fills the placeholder list.
        skeletonRecycler.setAdapter(new SkeletonRecyclerAdapter(getActivity(), SkeletonRecyclerAdapter.LIST_SKELETON_LARGE));
    }

    @Override
    public void loadData(boolean showProgress) {
        // A request is made only when nothing is cached yet, the container is older than the
        // activity's default expiry, or the caller passes true; otherwise the current tabs stay as
        // they are.
        long defaultCacheExpiry = activity.getDefaultCacheExpiry();
        boolean isCacheExpired = AppUtils.dataNeedsRefresh(videosContainer, defaultCacheExpiry);
        if (videosContainer == null || isCacheExpired || showProgress) {
            // Activity views stay disabled until createRequestSuccess or the error listener
            // enables them again.
            activity.disableViews();
            showLoadingProgress();
            VideosDataManager.getInstance().getData(UrlUtil.getVideoHomeURL(), createRequestSuccess(),
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            try {
                                Log.e("videosHome", "in error ");
                                if (error != null
                                        && error.networkResponse != null) {
                                    Log.e("videosHome",
                                            "in error " + error.networkResponse.statusCode + " ");
                                }
                                hideLoadingProgress();
                                activity.enableViews();
                                isLoading = false;
                                // The no-connection dialog appears only while no tabs exist, so a
                                // failed refresh over loaded content shows none.
                                if (tabsLayout == null || tabsLayout.getChildCount() == 0) {
                                    if (!ConnectivityUtil.isConnectionAvailable(
                                            getBaseActivity())) {
                                        // Pending messages are cleared before posting so errors in
                                        // quick succession give a single dialog 200 ms later.
                                        handler.removeCallbacksAndMessages(null);
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                activity.showNoConnectivityDialog();
                                            }
                                        }, 200);
                                    }
                                }
                                // After a failure the same request is sent once more with the
                                // normal success listener but with no error listener.
                                VideosDataManager.getInstance()
                                        .getData(UrlUtil.getVideoHomeURL(), createRequestSuccess(),
                                                null);
                            } catch (Exception e) {
                            }
                        }
                    }, false);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept for loadData and the response handlers, which call the activity's own methods.
        this.activity = (HomePageActivity) activity;
    }

    private void initRecyclerView(View view) {
        if (mColumnCount <= 1) {
            recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(view.getContext(), mColumnCount));
        }
        // A transparent divider of R.dimen.vspace thickness puts even vertical space between rows,
        // including after the last row.
        MaterialDividerItemDecoration itemDecor = new MaterialDividerItemDecoration(getContext(),
                DividerItemDecoration.VERTICAL);
        itemDecor.setLastItemDecorated(true);
        itemDecor.setDividerThickness(
                (int) getContext().getResources().getDimension(R.dimen.vspace));
        itemDecor.setDividerColor(getContext().getResources().getColor(R.color.transparent));
        recyclerView.addItemDecoration(itemDecor);
        // Without an item animator, the notifyItemRangeChanged calls used to move focus redraw
        // rows immediately with no change animation.
        recyclerView.setItemAnimator(null);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Both layout managers chosen above are LinearLayoutManager types, so this cast holds
            // for a list or a grid.
            private final LinearLayoutManager layoutManager =
                    (LinearLayoutManager) recyclerView.getLayoutManager();
            // mostVisibleView and mostVisiblePosition hold the candidate found while scrolling;
            // focusedView and focusedIndex hold the row committed when scrolling stops.
            private View mostVisibleView;
            private int mostVisiblePosition;
            private int scrollState;
            private View focusedView;
            private int focusedIndex = 0;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                scrollState = newState;
                // On idle, a candidate that differs from the focused row becomes the adapter's
                // focused row, and that row and its neighbours are refreshed; e.g. candidate 5
                // refreshes 4–6.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Log.d(TAG, "STATE: IDLE");
                    if (mostVisibleView != null) {
                        focusedView = mostVisibleView;
                        if (adapter != null && focusedIndex != mostVisiblePosition) {
                            adapter.getWrappedAdapter().setFocusedItemIndex(mostVisiblePosition);
                            focusedIndex = mostVisiblePosition;
                            int start = focusedIndex;
                            if (start >= 1) {
                                start -= 1;
                            }
                            adapter.notifyItemRangeChanged(start, 3);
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
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.d(TAG, "dx: " + dx + " dy: " + dy);

                Log.d(TAG, "First Visible Position: " + layoutManager.findFirstVisibleItemPosition());
                Log.d(TAG, "Last Visible Position: " + layoutManager.findLastVisibleItemPosition());

                Log.d(TAG, "First Completely Visible Position: "
                        + layoutManager.findFirstCompletelyVisibleItemPosition());
                Log.d(TAG, "Last Completely Visible Position: "
                        + layoutManager.findLastCompletelyVisibleItemPosition());

                // Moves of more than 5 px update the bottom menu: upward moves (negative dy) pass
                // (0, 1) and downward moves pass (1, 0).
                if (isAutoHideBottomNavigationOnScroll()) {
                    if (Math.abs(dy) > 5) {
                        if (dy < 0) {
                            if (((BaseActivity) getActivity()) != null) {
                                ((BaseActivity) getActivity()).updateBottomMenuOnScroll(0, 1);
                            }
                        } else if (dy > 0) {
                            if (((BaseActivity) getActivity()) != null) {
                                ((BaseActivity) getActivity()).updateBottomMenuOnScroll(1, 0);
                            }
                        }
                    }
                }


                // A zero or positive dy counts as scrolling down, which sets the direction of the
                // scan in getMostVisible.
                ViewData viewData = getMostVisible(layoutManager, dy >= 0, focusedIndex);
                // A new candidate view replaces the old candidate but leaves the focused row until
                // idle.
                if (viewData != null && mostVisibleView != null
                        && viewData.getView() != mostVisibleView) {
                    mostVisibleView = viewData.getView();
                    mostVisiblePosition = viewData.getPosition();
                } else if (viewData != null && mostVisibleView == null) {
                    mostVisibleView = viewData.getView();
                    mostVisiblePosition = viewData.getPosition();
                    focusedView = viewData.getView();
                    focusedIndex = viewData.getPosition();
                } else if (focusedView == null) {
                    if (focusedIndex == 0) {
                        mostVisibleView = layoutManager.findViewByPosition(
                                focusedIndex).findViewById(R.id.item_container);
                        focusedView = mostVisibleView;
                        mostVisiblePosition = focusedIndex;
                    }
                }

                // A page is requested when the last visible position is the wrapper adapter's last
                // position; isLoading is set first so later scroll events do not request again.
                if (!isLoading) {
                    if (adapter != null && adapter.isLoadMoreEnabled()) {
                        if (layoutManager != null && layoutManager.findLastVisibleItemPosition()
                                == recyclerView.getAdapter().getItemCount() - 1) {
                            isLoading = true;
                            if (recyclerView.getAdapter() != null && adapter.getWrappedAdapter().getItems() != null
                                    && adapter.getWrappedAdapter().getItems().size() > 0) {
                                adapter.getWrappedAdapter().getItems().size();
                            }
                            loadMore();
                        }
                    }
                }
            }
        });
    }

    /**
     * Picks the request by the rail's component type and uses the current row count as the offset,
     * e.g. 20 rows ask for offset 20; component types not listed here send no request, and
     * isLoading then remains true.
     */
    private void loadMore() {
        if (component.getComponentType().equals(API_RELATED_VIDEOS)) {
            // Related videos are paged from the first video's id, so this needs at least one video
            // in the list.
            DataFetcher.loadMore(SearchStoryDataManager.getInstance(),
                    UrlUtil.getVideoUrlV2(this.videos.get(0).getVideoId())
                            + "?include_related=true&client=sna_app&pageSize=10&offset="
                            + adapter.getWrappedAdapter().getItems().size(),
                    getLoadMoreSuccessListener(), getLoadMoreErrorListener());
        } else if (component.getComponentType().equals("FEATURED")
                || component.getComponentType().equals("LATEST_NEWS")) {
            // FEATURED and LATEST_NEWS both page through the latest videos list.
            DataFetcher.loadMore(DataManager.getInstance(MostPopularContainer.class),
                    UrlUtil.getLatestVideosUrl(PAGE_SIZE, adapter.getWrappedAdapter().getItems().size()),
                    getLoadMoreSuccessListener(), getLoadMoreErrorListener());
        } else if (component.getComponentType().equals("MOST_POPULAR")) {
            DataFetcher.loadMore(DataManager.getInstance(MostPopularContainer.class),
                    UrlUtil.getMostPopularVideosUrl(PAGE_SIZE, adapter.getWrappedAdapter().getItems().size()),
                    getLoadMoreSuccessListener(), getLoadMoreErrorListener());
        } else if (component.getComponentType().equals("VIDEO_CAROUSEL")) {
            DataFetcher.loadMore(DataManager.getInstance(MostPopularContainer.class),
                    UrlUtil.getSectionVideosUrl(component.getRedirectSectionUrl().replace("/", ""), PAGE_SIZE,
                            adapter.getWrappedAdapter().getItems().size()), getLoadMoreSuccessListener(),
                    getLoadMoreErrorListener());
        } else if (component.getComponentType().equals(API_SOCIAL_VIDEOS)) {
            // The social rail pages by token rather than offset, and sends the ids of its first
            // page with each request.
            DataFetcher.loadMoreData(DataManager.getInstance(MostPopularContainer.class),
                    UrlUtil.getSocialVideosURL(nextPageToken, PAGE_SIZE, socialVideosFromCarouselIds),
                    getLoadMoreDataSuccessListener(), getLoadMoreErrorListener());
        }
    }

    // If LoadMore is Successful
    private DataManager.Listener<MostPopularContainer> getLoadMoreDataSuccessListener() {
        return new DataManager.Listener<MostPopularContainer>() {
            @Override
            public void onResponse(MostPopularContainer response, boolean fromCache) {
                isLoading = false;
                List<VideoDto> relatedVideos = response.getContentItems() != null
                        ? getVideos(response.getContentItems()) : Collections.<VideoDto>emptyList();
                if (CollectionUtils.isEmpty(relatedVideos) || !response.isHasMore()) {
                    if (adapter != null) {
                        adapter.disableLoadMore();
                    }
                }
                nextPageToken = response.getNextPageToken();
                // e.g. 10 rows plus a page of 10 that holds 2 rows already present appends 8 and
                // notifies an insert of 8 at position 10.
                int startIndex = videos.size();
                for (VideoDto videoDto : relatedVideos) {
                    if (!videos.contains(videoDto)) {
                        videos.add(videoDto);
                    }
                }
                if (adapter != null) {
                    adapter.notifyItemRangeInserted(startIndex, videos.size() - startIndex);
                }
            }
        };
    }

    // If LoadMore is Successful
    private DataManager.Listener<List<VideoDto>> getLoadMoreSuccessListener() {
        // Ends paging on an empty page or one shorter than PAGE_SIZE, then appends only videos not
        // already in the list and reports the appended range.
        return new DataManager.Listener<List<VideoDto>>() {
            @Override
            public void onResponse(List<VideoDto> relatedVideos, boolean fromCache) {
                isLoading = false;
                if (CollectionUtils.isEmpty(relatedVideos)
                        || relatedVideos.size() < PAGE_SIZE) {
                    if (adapter != null) {
                        adapter.disableLoadMore();
                    }
                }
                // Rows equal to one already present are skipped, so the inserted count can be
                // smaller than the page.
                int startIndex = videos.size();
                for (VideoDto videoDto : relatedVideos) {
                    if (!videos.contains(videoDto)) {
                        videos.add(videoDto);
                    }
                }

                if (adapter != null) {
                    adapter.notifyItemRangeInserted(startIndex, videos.size() - startIndex);
                }
            }
        };
    }

    private com.android.volley.Response.ErrorListener getLoadMoreErrorListener() {
        // Any failed page ends paging for the current rail and releases the loading guard.
        return new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                isLoading = false;
                if (adapter != null) {
                    adapter.disableLoadMore();
                }
            }
        };
    }

    /**
     * Drops any existing query and appends paging parameters; e.g. "show/abc?x=1" with offset 20
     * gives "show/abc?pageSize=10&offset=20&include_segments=true".
     */
    private String getProgramURlWithParams(String url, int pageOffset) {

        String finalURl;
        int endIndex = -1;
        endIndex = url.indexOf("?");
        String baseURl = url;
        if (endIndex != -1) {
            baseURl = url.substring(0, endIndex);
        }
        finalURl = baseURl + "?pageSize=" + PAGE_SIZE + "&offset="
                + pageOffset + "&include_segments=true";
        Log.e("finalURl", finalURl);

        return finalURl;
    }

    /**
     * Scrolls until the given position's top lines up with the list's top; does nothing without a
     * layout manager.
     */
    @Override
    public void smoothScrollToTop(int position) {
        smoothScroller.setTargetPosition(position);
        if (recyclerView.getLayoutManager() != null) {
            recyclerView.getLayoutManager().startSmoothScroll(smoothScroller);
        }
    }

    /**
     * Maps each teaser to a VideoDto in the same order, keeping the full teaser as JSON on each
     * row.
     */
    private static List<VideoDto> getVideos(List<ContentFullTeaser> contentFullTeasers) {
        List<VideoDto> videoDtos = new ArrayList<>(contentFullTeasers.size());
        for (ContentFullTeaser contentFullTeaser : contentFullTeasers) {
            VideoDto videoDto = new VideoDto();
            videoDto.setDate(contentFullTeaser.getReadyDate());
            videoDto.setHeadline(contentFullTeaser.getHeadline());
            videoDto.setRunTime(contentFullTeaser.getRunTime());
            // An empty or blank category falls back to the default section title, and an empty or
            // blank description falls back to the summary.
            videoDto.setCategory(StringUtils.isNotBlank(contentFullTeaser.getCategory()) ?
                    contentFullTeaser.getCategory() :
                    contentFullTeaser.getDefaultSectionTitle());
            videoDto.setDescription(
                    StringUtils.isNotBlank(contentFullTeaser.getDescription()) ?
                            contentFullTeaser.getDescription() :
                            contentFullTeaser.getSummary());
            videoDto.setVideoId(contentFullTeaser.getNonUrnId());
            videoDto.setType(contentFullTeaser.getType());
            videoDto.setSummary(contentFullTeaser.getSummary());
            videoDto.setSocialHeadline(contentFullTeaser.getSocialHeadline());

            // This overrides the date set above: the ready date if present, otherwise the
            // revision.
            if (contentFullTeaser.getReadyDate() != null) {
                videoDto.setDate(contentFullTeaser.getReadyDate());
            } else {
                videoDto.setDate(contentFullTeaser.getRevision());
            }
            videoDto.setMediaId(contentFullTeaser.getJwPlayerMediaId());
            // The image comes from the single media asset if present, otherwise from the first
            // photo in the media asset list.
            if (contentFullTeaser.getMediaAsset() != null) {
                videoDto.setVideoImageUrl(contentFullTeaser.getMediaAsset().getImageUrl());
            } else {
                if (contentFullTeaser.getMediaAssets() != null
                        && !contentFullTeaser.getMediaAssets().isEmpty()) {
                    videoDto.setVideoImageUrl(
                            contentFullTeaser.getMediaAssets().get(0).getPhoto().getUrl());
                }
            }
            // The video URL and size come from the first entry of the first non-empty URL array.
            if (contentFullTeaser.getVideoUrls() != null
                    && contentFullTeaser.getVideoUrls().length > 0) {
                videoDto.setVideoUrl(contentFullTeaser.getVideoUrls()[0].getUrl());
                videoDto.setWidth(contentFullTeaser.getVideoUrls()[0].getWidth());
                videoDto.setHeight(contentFullTeaser.getVideoUrls()[0].getHeight());
            } else if (contentFullTeaser.getVideoUrl() != null
                    && contentFullTeaser.getVideoUrl().length > 0) {
                videoDto.setVideoUrl(contentFullTeaser.getVideoUrl()[0].getUrl());
                videoDto.setWidth(contentFullTeaser.getVideoUrl()[0].getWidth());
                videoDto.setHeight(contentFullTeaser.getVideoUrl()[0].getHeight());
            }
            // A non-empty share URL is used first, then a non-empty alternative share URL;
            // otherwise none is set.
            if (contentFullTeaser.getShareUrl() != null && !contentFullTeaser.getShareUrl()
                    .isEmpty()) {
                videoDto.setShareUrl(contentFullTeaser.getShareUrl());
            } else if (contentFullTeaser.getOtherShareUrl() != null && !contentFullTeaser
                    .getOtherShareUrl().isEmpty()) {
                videoDto.setShareUrl(contentFullTeaser.getOtherShareUrl());
            }
            videoDto.setContentFullTeaserStr(JsonUtil.toJsonString(contentFullTeaser));

            videoDtos.add(videoDto);
        }
        return videoDtos;
    }

    /**
     * Leaves fullscreen on the first fullscreen player found and stops looking.
     */
    public void exitFullscreen() {
        Log.e("exitFullScreen", "exitFullscreen called()");
        if (players != null) {
            for (JWPlayer player : players) {
                if (player.getFullscreen()) {
                    player.setFullscreen(false, true);
                    break;
                }

            }
        }
    }

    /**
     * Needs the adapter to exist; asks the adapter for its current player rather than scanning
     * players.
     */
    public boolean isCurrentPlayerFullScreen() {
        if(adapter.getWrappedAdapter().getCurrentPlaying() != null) {
            return adapter.getWrappedAdapter().getCurrentPlaying().getFullscreen();
        }else {
            return false;
        }
    }

    /**
     * True when any of the shared players is fullscreen.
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
     * Stops every player; an exception ends the loop, so players after it are left as they are.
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

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // The arguments are copied into the saved state, along with the focused row that
        // onCreateView reads back.
        super.onSaveInstanceState(outState);
        if (getArguments() != null) {
            outState.putAll(getArguments());
        }
        if (adapter != null && adapter.getWrappedAdapter() != null) {
            outState.putInt("focused_item", adapter.getWrappedAdapter().getFocusedItemIndex());
        }
        Log.e("videoPlayFragment", "onSaveInstance state");
    }

    @Override
    public void onStop() {
        // A playing player is paused so it can resume where it was, a paused one is left alone,
        // and a player in any other state is stopped.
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

    public void updatePlayerOnOrientationChange(Configuration newConfig) {

        // Any queued retry is cancelled first so at most one stays pending.
        orientationRetryHandler.removeCallbacks(orientationRetry);
        JWPlayer currentPlayer = null;
        if(adapter != null) {
            if(adapter.getWrappedAdapter() != null) {
                if(adapter.getWrappedAdapter().getCurrentPlaying() != null) {
                    currentPlayer = adapter.getWrappedAdapter().getCurrentPlaying();
                }
            }
        }
        if (currentPlayer != null) {
            // Landscape records whether the player was not yet fullscreen and then makes it
            // fullscreen; any other orientation leaves fullscreen only if that flag is true, so a
            // player already fullscreen in portrait stays fullscreen after a return trip.
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                exitFullscreenOnRotation = !currentPlayer.getFullscreen();
                currentPlayer.setFullscreen(true, true);
                Log.e("playerFullScreen", "player fullscreen called");
            } else {
                if (exitFullscreenOnRotation) {
                    currentPlayer.setFullscreen(false, true);
                    Log.e("playerFullScreen", "player fullscreen 2 called");
                }

            }
        } else {
            // With no current player the change is retried every 500 ms until a player is current
            // or the view is destroyed.
            pendingOrientationConfig = newConfig;
            orientationRetryHandler.postDelayed(orientationRetry, 500);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.e("playerFullScreen", "onConfiguration Changed");
        // Every configuration change passes through the same orientation handling.
        updatePlayerOnOrientationChange(newConfig);
    }

    public void showLoadingProgress() {
        // Hides the list container and shows the shimmering skeleton while the home request runs.
        parentLayout.setVisibility(View.GONE);
        skeletonParent.setVisibility(View.VISIBLE);
        shimmerContainer.startShimmer();
        shimmerContainer.setVisibility(View.VISIBLE);
        skeletonRecycler.setVisibility(View.VISIBLE);
    }

    public void hideLoadingProgress() {
        // Reverses showLoadingProgress and stops the shimmer animation.
        skeletonParent.setVisibility(View.GONE);
        parentLayout.setVisibility(View.VISIBLE);
        shimmerContainer.stopShimmer();
        shimmerContainer.setVisibility(View.GONE);
        skeletonRecycler.setVisibility(View.GONE);
    }

    @Override
    public void scrollToNextVideo(int currentPosition) {
        // If focus has already moved to the row after the finished one, that row is the target;
        // otherwise the target is the row after the focused one, or the row after that when the
        // next slot is the ad.
        if (recyclerView == null || adapter == null)
            return;

        if (currentPosition + 1 == adapter.getWrappedAdapter().getFocusedItemIndex()) {
            int nextPosition = adapter.getWrappedAdapter().getFocusedItemIndex();
            Log.e("onComplete", "scroll to.." + (nextPosition));
            smoothScroller.setTargetPosition(nextPosition);
            if (recyclerView.getLayoutManager() != null) {
                recyclerView.getLayoutManager().startSmoothScroll(smoothScroller);
            }
        } else if (adapter.getWrappedAdapter().getFocusedItemIndex() < adapter.getWrappedAdapter().getItemCount() - 1) {
            if (adapter.getWrappedAdapter().getAdPosition() != adapter.getWrappedAdapter().getFocusedItemIndex() + 1) {
                int nextPosition = adapter.getWrappedAdapter().getFocusedItemIndex() + 1;
                Log.e("onComplete", "scroll to.." + (nextPosition));
                smoothScroller.setTargetPosition(nextPosition);
                if (recyclerView.getLayoutManager() != null) {
                    recyclerView.getLayoutManager().startSmoothScroll(smoothScroller);
                }
            } else if (adapter.getWrappedAdapter().getAdPosition() == adapter.getWrappedAdapter().getFocusedItemIndex() + 1) {
                // skip the ad slot that follows the focused item
                if (adapter.getWrappedAdapter().getItemCount() > adapter.getWrappedAdapter().getFocusedItemIndex() + 2) {
                    // e.g. focused 3 with the ad at 4 and 8 rows scrolls to 5; with only 5 rows
                    // nothing happens.
                    int nextPosition = adapter.getWrappedAdapter().getFocusedItemIndex() + 2;
                    Log.e("onComplete", "scroll to -->" + (nextPosition));
                    smoothScroller.setTargetPosition(nextPosition);
                    if (recyclerView.getLayoutManager() != null) {
                        recyclerView.getLayoutManager().startSmoothScroll(smoothScroller);
                    }
                }
            }
        }
    }

    @Override
    public void scrollToPosition(int currentPosition) {
        // Uses the same snap-to-start scroller as the other scroll methods.
        smoothScroller.setTargetPosition(currentPosition);
        if (recyclerView.getLayoutManager() != null) {
            recyclerView.getLayoutManager().startSmoothScroll(smoothScroller);
        }
    }


    private DataManager.Listener<VideosContainer> createRequestSuccess() {
        return new DataManager.Listener<VideosContainer>() {
            @Override
            public void onResponse(final VideosContainer response, boolean isCache) {
                // Stored so loadData can check its age before requesting again.
                videosContainer = response;
                hideLoadingProgress();
                activity.enableViews();
                isLoading = false;
                if (response != null && response.getSectionComponents() != null) {
                    // If the bitmap cannot be made now, one more try is made after 500 ms and its
                    // result is applied whether or not it is null.
                    if (shouldRenderTabsBg) {
                        backgroundBitmap = AppUtils.getTabsBackgroundBitmap(getBaseActivity(),
                                tabsLayout.getHeight());

                        if (backgroundBitmap != null) {
                            BitmapDrawable ob =
                                    new BitmapDrawable(getBaseActivity().getResources(),
                                            backgroundBitmap);
                            tabsLayout.setBackground(ob);
                        } else {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    backgroundBitmap = AppUtils.getTabsBackgroundBitmap(
                                            getBaseActivity(),
                                            tabsLayout.getHeight());
                                    BitmapDrawable ob =
                                            new BitmapDrawable(getBaseActivity().getResources(),
                                                    backgroundBitmap);
                                    tabsLayout.setBackground(ob);
                                }
                            }, 500);
                        }
                    }
                    // Old listeners and tabs are removed first so each response rebuilds the strip
                    // without duplicate tabs or stacked listeners.
                    tabsLayout.clearOnTabSelectedListeners();
                    tabsLayout.removeAllTabs();
                    // Components are walked from last to first, so tabs appear in reverse order;
                    // e.g. supported components A, B, C give tabs C, B, A, and only supported rail
                    // types get a tab.
                    for (int index = videosContainer.getSectionComponents().size() - 1;
                            index >= 0; --index) {
                        if (AppConstants.supportedVideoRails.contains(
                                videosContainer.getSectionComponents().get(index)
                                        .getComponentType())) {
                            TabLayout.Tab tab = tabsLayout.newTab();
                            tab.setTag(response.getSectionComponents().get(index));

                            tab.setText(response.getSectionComponents().get(index).getTitle());
                            tabsLayout.addTab(tab);
                        }
                    }
                    // The listener is attached only after all tabs are added, so the automatic
                    // selection of the first added tab triggers no load.
                    if (tabsLayout.getTabCount() > 0) {
                        tabsLayout.addOnTabSelectedListener(
                                new TabLayout.OnTabSelectedListener() {
                                    // A tab whose component id matches the shown one, ignoring
                                    // case, is skipped; otherwise its component and videos replace
                                    // the current ones and a new adapter is built.
                                    @Override public void onTabSelected(TabLayout.Tab tab) {
                                        if(tab.getTag() != null) {
                                            Log.e("TabSelection",
                                                    "onTabSelected " + tab.getText() + " " + ((Component) tab.getTag()).getId());
                                            if(component != null) {
                                                if(((Component) tab.getTag()).getId().equalsIgnoreCase(component.getId())) {
                                                    Log.e("TabSelection",
                                                            "skipped --"
                                                    );
                                                    return;
                                                }
                                            }
                                            component = ((Component) tab.getTag());
                                            videos = getVideos(component.getContents());
                                            populateVideosInRecyclerView();
                                        }
                                    }

                                    @Override public void onTabUnselected(TabLayout.Tab tab) {
                                        Log.e("TabSelection",
                                                "onTabUnselected " + tab.getText() + " "
                                        );
                                    }

                                    // Reselection follows the same rule as selection, so it loads
                                    // only when the tab's component differs from the shown one.
                                    @Override public void onTabReselected(TabLayout.Tab tab) {
                                        Log.e("TabSelection",
                                                "onTabReselected " + tab.getText() + " ");
                                        if(tab.getTag() != null) {
                                            if(component != null) {
                                                if(((Component) tab.getTag()).getId().equalsIgnoreCase(component.getId())) {
                                                    return;
                                                }
                                            }
                                            component = ((Component) tab.getTag());
                                            videos = getVideos(component.getContents());
                                            populateVideosInRecyclerView();
                                        }else {
                                            Log.e("TabSelection",
                                                    "skipped " );
                                        }
                                    }
                                });
                        // Selecting the last tab loads the first supported component in response
                        // order, as tabs are reversed.
                        tabsLayout.getTabAt(tabsLayout.getTabCount() - 1).select();
                        // After 500 ms the strip is scrolled by the last tab's x offset to bring
                        // that tab into view.
                        new Handler().postDelayed(new Runnable() {
                            @Override public void run() {
                                tabsLayout.scrollBy((int) tabsLayout.getTabAt(tabsLayout.getTabCount() - 1).view.getX(), 0);
                                Log.e("TabSelection",
                                        " width " + tabsLayout.getMeasuredWidth() + " " +
                                                tabsLayout.getTabAt(tabsLayout.getTabCount() - 1).view.getX());
                            }
                        }, 500);
                    }
                }
            }
        };
    }


    public void populateVideosInRecyclerView() {

        // Each call builds a new adapter around the current videos and shared player views,
        // replacing the old one and its paging state.
        adapter = new LoadMoreAdapter<>(
                new VideoItemRecyclerViewAdapter(playerViews, videos, this, this));
        // The social rail joins the ids of its first page, e.g. ids 11, 12 and 13 give "11,12,13";
        // an empty page leaves an empty string.
        if(component.getComponentType().equalsIgnoreCase(API_SOCIAL_VIDEOS)) {
            socialVideosFromCarouselIds = "";
            if(videos != null
            && !videos.isEmpty()) {
                for(int i = 0; i < videos.size(); i++) {
                    VideoDto video = videos.get(i);
                    socialVideosFromCarouselIds += (video.getVideoId() + ",");
                }
                if(socialVideosFromCarouselIds.endsWith(",")) {
                    socialVideosFromCarouselIds = socialVideosFromCarouselIds.substring(0, socialVideosFromCarouselIds.length() - 1);
                }
            }

        }
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The pending orientation retry is cancelled so it cannot run after the view is gone.
        orientationRetryHandler.removeCallbacks(orientationRetry);
        try {
            if (tabsLayout != null) {
                // The background is detached before the bitmap is recycled so the tab strip never
                // draws a recycled bitmap.
                tabsLayout.setBackground(null);
                if (backgroundBitmap != null
                        && !backgroundBitmap.isRecycled()) {
                    backgroundBitmap.recycle();
                    backgroundBitmap = null;
                }
            }
            if (recyclerView != null) {
                recyclerView.removeAllViews();
            }
            if (getActivity() != null) {
                // Clears the keep-awake flag set in onCreateView and requests portrait again.
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Follow, share and save features are off for this page: their queries return false or null
     * and their actions do nothing.
     */
    @Override
    public boolean isFollowable() {
        return false;
    }

    @Override
    public void follow() {

    }

    @Override
    public void unfollow() {

    }

    @Override
    public boolean isFollowed() {
        return false;
    }

    @Override
    public boolean isSharable() {
        return false;
    }

    @Override
    public String getShareUrl() {
        return null;
    }

    @Override
    public String getShareSubject() {
        return null;
    }

    @Override
    public String getShareBody() {
        return null;
    }

    @Override
    public String getShareSummary() {
        return null;
    }

    @Override
    public String getPageId() {
        return null;
    }

    @Override
    public String getPageTitle() {
        return null;
    }

    @Override
    public String getPageType() {
        return null;
    }

    @Override
    public String getPageUrl() {
        return null;
    }

    @Override
    public boolean isSaved() {
        return false;
    }

    @Override
    public boolean saveToFavorites() {
        return false;
    }

    @Override
    public boolean removeFromFavorites() {
        return false;
    }

    @Override
    public boolean isProgramEpisode() {
        return false;
    }

    @Override
    public void playerInitializedFirstTime() {

    }

    /**
     * Turns each manager's response into a VideoDto list for the load-more listeners; the overload
     * is picked by the manager argument type.
     */
    private static class DataFetcher {

        public static void loadMore(SearchStoryDataManager searchStoryDataManager,
                String url,
                final DataManager.Listener<List<VideoDto>> successListener,
                Response.ErrorListener errorListener) {
            // The request goes through SearchStoryDataManager.getInstance().
            SearchStoryDataManager.getInstance().getData(url,
                    new DataManager.Listener<SearchStoryResponse>() {
                        @Override
                        public void onResponse(final SearchStoryResponse response,
                                final boolean fromCache) {
                            // A null response or one with no related videos passes an empty list,
                            // which ends paging and releases the loading guard.
                            if (response == null || response.getRelatedVideos() == null
                                    || response.getRelatedVideos().size() <= 0) {
                                successListener.onResponse(Collections.emptyList(), fromCache);
                                return;
                            }
                            List<ContentFullTeaser> cfts = new ArrayList<>(
                                    response.getRelatedVideos().size());
                            // Each related teaser is wrapped as a full teaser so getVideos can map
                            // it.
                            for (ContentTeaser ct : response.getRelatedVideos()) {
                                cfts.add(new ContentFullTeaser(ct));
                            }
                            successListener.onResponse(getVideos(cfts), fromCache);
                        }

                    }, errorListener);
        }

        public static void loadMore(DataManager<MostPopularContainer> dm,
                String url,
                final DataManager.Listener<List<VideoDto>> successListener,
                Response.ErrorListener errorListener) {
            dm.getData(url,
                    new DataManager.Listener<MostPopularContainer>() {
                        @Override
                        public void onResponse(final MostPopularContainer container,
                                final boolean fromCache) {
                            // A null or empty container also passes an empty list, which ends
                            // paging.
                            if (container == null || container.getContentItems() == null
                                    || container.getContentItems().size() <= 0) {
                                successListener.onResponse(Collections.emptyList(), fromCache);
                                return;
                            }
                            successListener.onResponse(getVideos(container.getContentItems()), fromCache);
                        }

                    }, errorListener);
        }

        public static void loadMoreData(DataManager<MostPopularContainer> dm,
                String url,
                final DataManager.Listener<MostPopularContainer> successListener,
                Response.ErrorListener errorListener) {
            dm.getData(url,
                    new DataManager.Listener<MostPopularContainer>() {
                        @Override
                        public void onResponse(final MostPopularContainer container,
                                final boolean fromCache) {
                            // A null container calls no listener, so isLoading stays set.
                            if (container == null) {
                                return;
                            }
                            successListener.onResponse(container, fromCache);
                        }

                    }, errorListener);
        }

        public static void loadMore(MostPopularDataManager dm,
                String url,
                final DataManager.Listener<List<VideoDto>> successListener,
                Response.ErrorListener errorListener) {
        }

        public static void loadMore(@NonNull VideoGalleryDataManager dm, String url,
                final DataManager.Listener<List<VideoDto>> successListener,
                Response.ErrorListener errorListener) {
        }
    }

    /**
     * Pairs a row's item container view with its adapter position for getMostVisible's result.
     */
    private class ViewData {
        private View view;
        private int position;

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
    }

    // Get visible item on scroll
    private ViewData getMostVisible(LinearLayoutManager layoutManager, boolean isScrollDown,
            int focusedIndex) {
        // Scrolling down scans first to last visible position; scrolling up scans last to first;
        // end is one step past the last position checked.
        int start, end;
        if (isScrollDown) {
            start = layoutManager.findFirstVisibleItemPosition();
            end = layoutManager.findLastVisibleItemPosition() + 1;
        } else {
            start = layoutManager.findLastVisibleItemPosition();
            end = layoutManager.findFirstVisibleItemPosition() - 1;
        }

        Log.d(TAG, "Start: " + start + " End: " + end);
        // The focused row keeps focus while its item container shows at least 98% of its measured
        // height, e.g. 392 px of 400.
        if (focusedIndex >= layoutManager.findFirstVisibleItemPosition()
                && focusedIndex <= layoutManager.findLastVisibleItemPosition()) {
            Rect rect = new Rect();
            View currentFocusedView = layoutManager.findViewByPosition(
                    focusedIndex).findViewById(R.id.item_container);
            boolean  currentFocusedViewVisible = currentFocusedView.getGlobalVisibleRect(rect);
            Log.d(TAG, "Position " + focusedIndex + " VISIBLE: "
                    + currentFocusedViewVisible);
            if (currentFocusedViewVisible
                    && ((float) rect.height() / currentFocusedView.getMeasuredHeight()) >= 0.98f) {

                Log.d(TAG, "Position " + focusedIndex + " Rect: "
                        + rect.flattenToString());
                Log.d(TAG, "View Height: " + currentFocusedView.getMeasuredHeight());
                Log.d(TAG,
                        "Position " + focusedIndex + " Visible height: " + rect.height());
                Log.d(TAG, "Position " + focusedIndex + " Visible height percentage: "
                        + ((float) rect.height() / currentFocusedView.getMeasuredHeight()));

                Log.d(TAG, "I'm Still Visible " + focusedIndex + " Rect: "
                        + rect.toString());
                return new ViewData(currentFocusedView, focusedIndex);
            }
        }

        // Otherwise the row with the largest visible share wins; ties keep the row met first in
        // the scan direction, and null is returned when no row is visible.
        float maxHeightVisible = 0;
        int visiblePosition = -1;
        View visibleItemView = null;
        for (int i = start; i != end; i = (isScrollDown ? ++i : --i)) {
            // Every position in the range is expected to have an attached view; only the inner
            // container lookup is checked for null.
            View view = layoutManager.findViewByPosition(i).findViewById(R.id.item_container);
            if (view == null) {
                continue;
            }
            Rect rect = new Rect();
            boolean visible = view.getGlobalVisibleRect(rect, new Point());

            Log.d(TAG, "Position " + i + " Rect: " + rect.flattenToString());
            Log.d(TAG, "View Height: " + view.getMeasuredHeight());
            Log.d(TAG, "Position " + i + " Visible height: " + rect.height());
            Log.d(TAG, "Position " + i + " Visible height percentage: "
                    + ((float) rect.height() / view.getMeasuredHeight()));

            // e.g. 300 px visible of a 400 px view gives 0.75.
            float currentHeightVisible = (float) rect.height() / view.getMeasuredHeight();
            if (visible && currentHeightVisible > maxHeightVisible) {
                maxHeightVisible = currentHeightVisible;
                visibleItemView = view;
                visiblePosition = i;

                Log.d(TAG, "Most Visible Position: " + i);
            }
        }
        if (visibleItemView != null) {
            return new ViewData(visibleItemView, visiblePosition);
        } else {
            return null;
        }
    }

    /**
     * Rotation handling for fullscreen: each fullscreen change requests full-sensor rotation and
     * enables an orientation listener, which waits for the device to be held in landscape while
     * fullscreen, or upright while not.
     */
    private class DeviceOrientationDelegate
            extends com.jwplayer.pub.api.fullscreen.delegates.DeviceOrientationDelegate {
        /**
         * Last fullscreen state set by the player, read by the orientation listener to choose
         * which band to wait for.
         */
        private boolean fullscreen;
        private Handler handler;

        protected boolean allowRotation = true;
        private Context context;

        /**
         * Requests full-sensor rotation on the activity, posted 200 ms after the device reaches
         * the wanted band.
         */
        private Runnable runnable;
        private OrientationEventListener orientationEventListener;

        public DeviceOrientationDelegate(Activity context, Lifecycle lifecycle,
                Handler handler) {
            super(context, lifecycle, handler);
            this.context = context;
            this.handler = handler;
            // Registers this delegate with the lifecycle on the next turn of the handler's loop.
            handler.post(() -> lifecycle.addObserver(this));
            runnable = () -> {
                Log.e("deviceOrientation", "run called ");
                if (getActivity() != null) {
                    getActivity().setRequestedOrientation(
                            ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
                }
            };
            orientationEventListener = new OrientationEventListener(this.context) {
                @Override
                public final void onOrientationChanged(int orientation) {
                    // Only acts with system auto-rotate on; the listener reports 0–359 degrees, so
                    // both bands mean within 5 degrees of landscape or of upright.
                    if (Settings.System.getInt(
                            DeviceOrientationDelegate.this.context.getContentResolver(),
                            Settings.System.ACCELEROMETER_ROTATION, 0) == 1) {
                        if (fullscreen) {
                            if ((85 < orientation && orientation < 95) || (265 < orientation
                                    && orientation < 275)) {
                                DeviceOrientationDelegate.this.handler.postDelayed(runnable, 200);
                                // The listener is disabled after one match, so it runs once per
                                // fullscreen change.
                                orientationEventListener.disable();
                            }
                        } else {
                            if ((-5 < orientation && orientation < 5) || (355 < orientation
                                    && orientation < 365)) {
                                DeviceOrientationDelegate.this.handler.postDelayed(runnable, 200);
                                orientationEventListener.disable();
                            }
                        }
                    }
                }
            };
            // The orientation listener is disabled when the lifecycle reaches destroy.
            lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    orientationEventListener.disable();
                }
            });
        }

        @Override
        public void onAllowRotationChanged(boolean value) {
            // Rotation is always reported as allowed to the library, whatever value is passed in.
            super.onAllowRotationChanged(true);
        }

        /**
         * Records the new state, requests full-sensor rotation, and then starts waiting for the
         * device to match it.
         */
        @Override public void setFullscreen(boolean fullscreen) {
            this.fullscreen = fullscreen;
            Activity localActivity = (Activity) context;
            localActivity.getWindowManager().getDefaultDisplay().getRotation();
            localActivity.setRequestedOrientation(
                    ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
            applyRotationPolicy();
        }

        private void applyRotationPolicy() {
            // The listener is enabled only when rotation is allowed and the device can detect
            // orientation; allowRotation is then set back to true.
            if (allowRotation && orientationEventListener.canDetectOrientation()) {
                orientationEventListener.enable();
            }

            if (!allowRotation) {
                allowRotation = true;
            }
        }
    }

}
