/*
 * Shows a live story as a scrolling list of posts and keeps its video previews, live event player,
 * bookmark button and page-view analytics in step with that list. loadData fetches the first page
 * through LiveStoryDataManager, builds a LiveStoryList ending in a loader element, and installs a
 * new LiveStoryListAdapter. The scroll listener fetches further pages when the loader row comes
 * fully into view, up to MAX_ALLOWED_POSTS posts. When scrolling stops, refreshVideoPreviews picks
 * the most visible video row to preview and starts or stops the live event player. onCreateView
 * registers two local broadcast receivers and the keep-screen-on flag, and onDestroyView undoes
 * all three.
 */
package com.bradeza.android.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.cast.MediaStatus;
import com.fennelin.bradeza.R;
import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.view.JWPlayerView;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.casting.CastUtils;
import com.bradeza.android.dto.BodyElement;
import com.bradeza.android.dto.LiveStory;
import com.bradeza.android.dto.LiveStoryContainer;
import com.bradeza.android.dto.LiveStoryPost;
import com.bradeza.android.dto.SearchStoryResponse;
import com.bradeza.android.dto.v2.ContentFullTeaser;
import com.bradeza.android.livestory.LiveStoryElement;
import com.bradeza.android.livestory.LiveStoryElementType;
import com.bradeza.android.livestory.LiveStoryList;
import com.bradeza.android.livestory.adapter.LiveStoryListAdapter;
import com.bradeza.android.manager.DataManager;
import com.bradeza.android.manager.FavoritesDataManager;
import com.bradeza.android.manager.LiveStoryDataManager;
import com.bradeza.android.util.AppConstants;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.ConnectivityUtil;
import com.bradeza.android.util.FirebaseAnalyticsUtils;
import com.bradeza.android.util.ParselyHelper;
import com.bradeza.android.util.UrlUtil;
import com.bradeza.android.view.NestedScrollableHost;
import com.bradeza.android.view.OneClickListener;
import com.bradeza.android.view.ToastPopup;

public class LiveStoryPageFragment extends StoryPageFragment implements BaseSharingFragment, BaseSavableFragment {

    /**
     * Bundle key under which onSaveInstanceState stores singlePostId and onCreateView reads it
     * back.
     */
    private static final String SINGLE_POST_ID_KEY = "singlePostId";

    public ContentFullTeaser getLiveStory() {
        return liveStory;
    }

    public void setLiveStory(ContentFullTeaser liveStory) {
        this.liveStory = liveStory;
    }

    /**
     * The teaser the page was opened with. Its content id builds every request URL, and each
     * successful first-page response is passed with it to ContentFullTeaser.convertLiveStory.
     */
    private ContentFullTeaser liveStory;
    /**
     * Backing list of the adapter, null until the first successful response. loadData(false)
     * returns early once it exists, so it also serves as the "already loaded" marker.
     */
    private LiveStoryList liveStoryList;
    /**
     * The first-page response. Later pages append their posts to its post list and overwrite its
     * next-page token and hasMore flag. The scroll listener reads these three values to decide
     * whether another page may be requested.
     */
    private LiveStoryContainer liveStoryContainer;
    /**
     * Set in both onAttach overloads, which run before onCreateView registers a receiver on it.
     */
    private HomePageActivity activity;
    /**
     * True from the moment a next-page fetch is scheduled until its response or error arrives.
     * onScrolled returns early while it is set, so only one page request runs at a time.
     */
    private boolean isLoading;
    LinearLayoutManager layoutManager;
    private LiveStoryListAdapter liveStoryAdapter;
    private RecyclerView liveStoryRecyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    JWPlayerView liveEventPlayerView;
    /**
     * When set, sent with both the first-page and the next-page URLs, and used to build the
     * single-post tracking path in logPendingPageView.
     */
    private String singlePostId;
    ViewGroup parentView;
    /**
     * Created once in registerReceiver and reused across later registrations.
     */
    BroadcastReceiver castUpdatesReceiver;


    public PageFragmentV2 getParentPager() {
        return parentPager;
    }

    public void setParentPager(PageFragmentV2 parentPager) {
        this.parentPager = parentPager;
    }

    /**
     * Set by the enclosing pager before the view is created, because initViews reads it. When it
     * is null, the nested-scroll wiring and the share button are skipped, and a successful load
     * re-saves a saved story instead of updating the bookmark button.
     */
    PageFragmentV2 parentPager;
    /**
     * The shimmer skeleton and viewPagerParent swap visibility in showLoadingProgress and
     * hideLoadingProgress, so either the skeleton or the content is shown.
     */
    ShimmerFrameLayout shimmerContainer;
    View skeletonRecycler;
    NestedScrollableHost viewPagerParent;
    /**
     * Starts true so that the first page view is logged once data arrives. logPageView sets it
     * true when it has no data to log. logPendingPageView logs only while it is true and then
     * clears it.
     */
    boolean pendingPagView = true;


    /**
     * A saved teaser is restored only when liveStory is still null, so a teaser already set
     * through create or setLiveStory takes precedence over saved state. initViews must run before
     * initScrollListener, because the listener is attached to the RecyclerView that initViews
     * looks up.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        ViewGroup rootView = (ViewGroup) inflater.inflate(
                R.layout.fragment_live_story, null);

        if (savedInstanceState != null) {
            if(liveStory == null) {
                liveStory = (ContentFullTeaser) savedInstanceState.get("live_story");
                singlePostId = savedInstanceState.getString(SINGLE_POST_ID_KEY);
            }
        }

        Log.e("liveStoryLife", "onCreateView");



        handler = new Handler();
        initViews(rootView);
        initScrollListener();
        // A pool size of zero for the POST_FB ordinal means view holders of that type are not kept
        // for reuse and are created again when they scroll back in.
        liveStoryRecyclerView.getRecycledViewPool().setMaxRecycledViews(LiveStoryElementType.POST_FB.ordinal(), 0);
        // Listens for fullscreen flag changes on "stream.broadcast". The activity field is already
        // set here because onAttach runs before onCreateView.
        LocalBroadcastManager.getInstance(activity).registerReceiver(broadcastReceiver,
                new IntentFilter("stream.broadcast"));

        if(getActivity() != null && getActivity().getWindow() != null) {
            // The screen stays on while this view exists. The flag is cleared in onDestroyView.
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        registerReceiver();

        return rootView;
    }


    @Override
    public String getPageTitle() {
        // Returns an empty title while the fragment is detached.
        return activity != null ? activity.getString(R.string.live_story_title) : "";
    }

    public String getSinglePostId() {
        return singlePostId;
    }

    public void setSinglePostId(String singlePostId) {
        this.singlePostId = singlePostId;
    }

    /**
     * Returns false when there is no story or the story has no id. Otherwise it looks the story up
     * by its non-URN id parsed as a long, which must be a decimal number because Long.valueOf
     * throws otherwise.
     */
    @Override
    public boolean isSaved() {
        if (liveStory == null || liveStory.getId() == null) {
            return false;
        }
        FavoritesDataManager mFavoritesDataManager = FavoritesDataManager.getInstance(getBaseActivity().getSnaApplication().getDaoSession(), getBaseActivity());
        return mFavoritesDataManager.isContentAddedToFavorites(Long.valueOf(liveStory.getNonUrnId()));
    }

    /**
     * Adds the teaser to favorites and logs a save-content analytics event with its id, type and
     * headline. An exception from either step is printed and not rethrown, and the method returns
     * true whenever a story is present.
     */
    @Override
    public boolean saveToFavorites() {
        if (liveStory == null) {
            return false;
        }
        try {
            FavoritesDataManager mFavoritesDataManager = FavoritesDataManager.getInstance(getBaseActivity().getSnaApplication().getDaoSession(), getBaseActivity());
            mFavoritesDataManager.addContentToFavorites(liveStory);
            FirebaseAnalyticsUtils.saveContentEvent(getBaseActivity().getFirebaseAnalytics(), liveStory.getNonUrnId(), AppConstants.ContentType.LIVE_STORY.getName(), liveStory.getHeadline());
        } catch (Exception e) {
            e.printStackTrace();
            e.toString();
            e.getMessage();
        }

        return true;
    }

    /**
     * Removes the entry under the same parsed non-URN id that isSaved checks, so the bookmark icon
     * and the stored favorites stay consistent.
     */
    @Override
    public boolean removeFromFavorites() {
        FavoritesDataManager mFavoritesDataManager = FavoritesDataManager.getInstance(getBaseActivity().getSnaApplication().getDaoSession(), getBaseActivity());
        mFavoritesDataManager.removeContentFromFavorites(Long.valueOf(liveStory.getNonUrnId()));
        return true;
    }

    @Override
    public boolean isSavable() {
        return true;
    }

    @Override
    public boolean isSharable() {
        return true;
    }

    /**
     * Guards loadData against overlapping first-page requests. It is set before the request is
     * sent and cleared by hideLoadingProgress, which both response listeners call first.
     */
    boolean isInProgress = false;

    /**
     * With isResetCache false, nothing is fetched once a list exists. For example, revisiting a
     * loaded page does nothing, while a pull-to-refresh calls loadData(true), which refetches and
     * then clears and refills the same list. A call made while a request is in flight may still
     * show the skeleton, but it does not send a second request.
     */
    @Override
    public void loadData(final boolean isResetCache) {

        Log.e("liveStoryPage", "load data " + isResetCache);

        if (!isResetCache && liveStoryList != null) {
            return;
        }

        // Falls back to the second content-id getter when the first one yields null or an empty
        // string.
        String contentId = liveStory.getContentId();
        if (contentId == null || contentId.equalsIgnoreCase("")) {
            contentId = liveStory.getContentID();
        }

        // The skeleton is shown only when the call did not come from pull-to-refresh, which shows
        // its own spinner instead.
        if(this.swipeRefreshLayout != null && !this.swipeRefreshLayout.isRefreshing()) {
            showLoadingProgress();
        }

        if (!isInProgress) {
            Log.e("liveStoryPage", "isInProgress " + isInProgress);

            isInProgress = true;

            LiveStoryDataManager mLiveStoryDataManager = LiveStoryDataManager.getInstance();
            // First-page request: no page token and a page size of 0. It uses the variant that
            // skips the data manager's in-progress check, so a refresh is not dropped while an
            // earlier fetch of the same story is still running.
            mLiveStoryDataManager.getDataWithoutInProgressCheck(UrlUtil.getLiveStoryURL(String.valueOf(contentId), singlePostId, null, 0), new DataManager.Listener<LiveStoryContainer>() {
                @Override
                public void onResponse(LiveStoryContainer liveStoryContainerObject, boolean isCachedData) {
                    hideLoadingProgress();
                    Log.e("liveStoryPage", "on Success");

                    liveStoryContainer = liveStoryContainerObject;

                    // Flags the post returned with the response as the single post before the list
                    // is built from this container.
                    if(liveStoryContainer.getPost() != null) {
                        liveStoryContainer.getPost().setSinglePost(true);
                    }

                    // Runs after liveStoryContainer is assigned, because it reads the story's
                    // headline and id from it.
                    logPendingPageView();

                    if (liveStoryContainerObject.getLiveStory() != null) {
                        ContentFullTeaser.convertLiveStory(liveStory,  liveStoryContainerObject.getLiveStory());

                        activity.hideLoadingProgress();
                        //set data
                        if (liveStoryList == null) {
                            // The loader element is appended after the posts, so when the last row
                            // becomes fully visible the scroll listener knows the end has been
                            // reached. A new adapter is created for each response, which discards
                            // the state held by the previous adapter.
                            liveStoryList = new LiveStoryList(liveStoryContainerObject);
                        } else {
                            liveStoryList.clearElementsArray();
                            liveStoryList.add(liveStoryContainerObject);
                        }

                        liveStoryList.addLoaderElementAtTheEnd();

                        liveStoryAdapter = new LiveStoryListAdapter(activity, liveStoryList, LiveStoryPageFragment.this);

                        liveStoryRecyclerView.setAdapter(liveStoryAdapter);
                        Log.e("playerView", "set adapter ");

                    }
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    //load previews
                    Handler handler = new Handler();
                    // The 500 ms delay gives the RecyclerView time to lay out rows for the new
                    // adapter, so visible positions can be found. Any exception from the refresh
                    // is discarded.
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            try {

                                refreshVideoPreviews();

                            } catch (Exception e) {

                            }
                        }
                    }, 500);

                    // Standalone page: a story that is already saved is passed to saveToFavorites
                    // again after convertLiveStory has run. Inside a pager, the bookmark icon and
                    // its click handler are updated instead.
                    if(parentPager == null) {
                        if(isSaved()) {
                            saveToFavorites();
                        }
                    } else {
                        updateBookmarkBtn();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                    try {
                        hideLoadingProgress();

                        Log.e("liveStoryPage", "on Error");

                        if (swipeRefreshLayout != null) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        // The dialog is shown only when nothing is on screen and there is no
                        // connection. Clearing the field handler first drops any earlier pending
                        // dialog post, so a burst of errors schedules a single dialog 200 ms after
                        // the last one.
                        if ((liveStoryAdapter == null || liveStoryAdapter.getItemCount() == 0) && !ConnectivityUtil.isConnectionAvailable(getBaseActivity())) {
                            handler.removeCallbacksAndMessages(null);
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    activity.showNoConnectivityDialog();
                                }
                            }, 200);
                        }
                    } catch (Exception e) {

                    }

                }
            }, false);
        }
    }

    /**
     * Both attach overloads cast the host to HomePageActivity, so attaching to any other activity
     * throws ClassCastException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (HomePageActivity)context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (HomePageActivity) activity;
    }


    /**
     * Replaces the content with the animated skeleton. hideLoadingProgress reverses this.
     */
    public void showLoadingProgress() {
        Log.e("latestnewsLoading", "showLoadingProgress");

        shimmerContainer.startShimmer();
        shimmerContainer.setVisibility(View.VISIBLE);
        skeletonRecycler.setVisibility(View.VISIBLE);
        viewPagerParent.setVisibility(View.GONE);
    }

    /**
     * Also clears isInProgress. For that reason it must run at the end of every first-page
     * request, whether the request succeeded or failed.
     */
    public void hideLoadingProgress() {
        Log.e("latestnewsLoading", "hideLoadingProgress");

        isInProgress = false;
        shimmerContainer.stopShimmer();
        shimmerContainer.setVisibility(View.GONE);
        skeletonRecycler.setVisibility(View.GONE);
        viewPagerParent.setVisibility(View.VISIBLE);
    }

    /**
     * Looks up the list, refresh and skeleton views, and sets a linear layout manager.
     */
    private void initViews(ViewGroup rootView) {
        swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_view);
        parentView = rootView.findViewById(R.id.parent_layout);
        swipeRefreshLayout.setColorSchemeColors(getContext().getResources().getColor(R.color.primary));
        liveStoryRecyclerView = rootView.findViewById(R.id.live_story_recycler_view);
        layoutManager = new LinearLayoutManager(getBaseActivity());
        liveStoryRecyclerView.setLayoutManager(layoutManager);
        shimmerContainer = rootView.findViewById(R.id.shimmer_view_container);
        skeletonRecycler = rootView.findViewById(R.id.live_story_skeleton);

        // All animation durations are set to zero, so the frequent notifyDataSetChanged calls
        // during paging and loader removal redraw immediately without animated item changes.
        DefaultItemAnimator animator = new DefaultItemAnimator();

        animator.setAddDuration(0);
        animator.setRemoveDuration(0);
        animator.setMoveDuration(0);
        animator.setChangeDuration(0);

        liveStoryRecyclerView.setItemAnimator(animator);

        viewPagerParent = rootView.findViewById(R.id.view_pager_parent);

        // Connects the nested scroll host to the parent pager's ViewPager, with parentView as the
        // child pager parent.
        if (parentPager != null && viewPagerParent != null) {
            Log.e("liveStoryPager", "parent pager & view pager is not null");
            viewPagerParent.setParentViewPager(parentPager.getViewPager());
            viewPagerParent.setChildPagerParent(parentView);
        }

        if(parentPager != null && parentPager.getContainerFragment() != null) {
            parentPager.getContainerFragment().getShareBtn().setVisibility(View.VISIBLE);
        }

        // Clears the adapter's custom HTML map and stops its live events player before
        // loadData(true) builds a replacement adapter.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefreshLayout.setRefreshing(true);
                if (liveStoryAdapter != null) {
                    liveStoryAdapter.clearCustomHtmlMap();
                    liveStoryAdapter.stopLiveEventsPlayer();
                }
                loadData(true);
            }
        });

        // Devices measured at 7 inches or more get the large refresh spinner.
        if (AppUtils.getScreenSizeInches(getBaseActivity()) >= 7) {
            swipeRefreshLayout.setSize(SwipeRefreshLayout.LARGE);
        }

    }

    /**
     * Returns null when there is no adapter, no list or no visible row. Otherwise it scans the
     * visible range in order and returns the first live event cell. For example, with rows 3 to 6
     * visible and a live event at row 5, it returns the view of row 5; with no live event, it
     * returns the view of row 6.
     */
    public View getLiveEventsCell() {
        if (layoutManager != null && liveStoryRecyclerView.getAdapter() != null
                && ((LiveStoryListAdapter) liveStoryRecyclerView.getAdapter()).getLiveStoryList() != null) {

            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
            int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();


            if (firstVisibleItemPosition == RecyclerView.NO_POSITION || lastVisibleItemPosition == RecyclerView.NO_POSITION) {
                // There are no visible items
                return null;
            }

            // when no live event cell is visible, the last visible cell is returned
            View child = null;
            for (int i = firstVisibleItemPosition; i <= lastVisibleItemPosition; i++) {
                String type = ((LiveStoryListAdapter) liveStoryRecyclerView.getAdapter()).getLiveStoryList().get(i).getType().toString();

                child = layoutManager.findViewByPosition(i);
                if (type.equalsIgnoreCase(String.valueOf(LiveStoryElementType.LIVE_STORY_LIVE_EVENT))) {
                    Log.e("liveEventsStr", "found live events player ");
                    return child;
                }
            }

            return child;
        }

        return null;
    }

    /**
     * Upper limit on loaded posts. Paging stops once the container holds this many, and the last
     * page request asks only for the remainder.
     */
    int MAX_ALLOWED_POSTS = 150;


    /**
     * Runs after the first load and whenever scrolling goes idle. It walks the visible rows,
     * remembers the video row whose thumbnail is the most visible, and notes any live event row.
     * It then starts or stops the live event player and either loads a preview into the chosen row
     * or clears the preview player.
     */
    public void refreshVideoPreviews() {

        int firstVisibleItemPosition = -1, lastVisibleItemPosition = -1;

        Log.e("scrollState", "refreshVideoPreviews called");

        firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

        Rect globalVisibleRect = new Rect();
        liveStoryRecyclerView.getGlobalVisibleRect(globalVisibleRect);

        double maxVisiblePer = 0;
        double globalVisiblePer;
        int currentVisibleItemPosition = -1;
        boolean isLiveEventFound = false;
        View liveEventPlayer = null;

        if (firstVisibleItemPosition == RecyclerView.NO_POSITION || lastVisibleItemPosition == RecyclerView.NO_POSITION) {
            // There are no visible items
            return;
        }

        for (int i = firstVisibleItemPosition; i <= lastVisibleItemPosition; i++) {

            // The row's content object is cast according to its type string, so the content class
            // must match the element type.
            LiveStoryElement liveStoryElement = ((LiveStoryListAdapter) liveStoryRecyclerView.getAdapter()).getLiveStoryList().get(i);
            String type = ((LiveStoryListAdapter) liveStoryRecyclerView.getAdapter()).getLiveStoryList().get(i).getType().toString();
            Log.e("scrollState", "type " + type);

            // articles and blogs without a video media asset are skipped
            if((type.equalsIgnoreCase(String.valueOf(LiveStoryElementType.LIVE_STORY_ARTICLE))
                    && (((LiveStoryPost)liveStoryElement.getContent()).getMediaAsset() == null
                    || !((LiveStoryPost)liveStoryElement.getContent()).getMediaAsset().getType().equalsIgnoreCase("video")
                    && !((LiveStoryPost)liveStoryElement.getContent()).getMediaAsset().getType().equalsIgnoreCase("SOCIAL_VIDEO"))) ||
                    (type.equalsIgnoreCase(String.valueOf(LiveStoryElementType.LIVE_STORY_BLOG))
                    && (((LiveStoryPost)liveStoryElement.getContent()).getMediaAsset() == null
                    || !((LiveStoryPost)liveStoryElement.getContent()).getMediaAsset().getType().equalsIgnoreCase("video")
                            && !((LiveStoryPost)liveStoryElement.getContent()).getMediaAsset().getType().equalsIgnoreCase("SOCIAL_VIDEO")))) {
                continue;
            }

            // The cell is null for a position that is not laid out. Only cells that contain a
            // thumbnail view can become the preview target.
            View cell = layoutManager.findViewByPosition(i);
            View child = null;

            if (cell != null) {
                child = cell.findViewById(R.id.live_story_thumbnail);
            }

            // Only strictly greater visibility replaces the current choice, so ties keep the
            // earlier row and a row at 0 percent is never chosen. For example, row 4 at 60 percent
            // and row 5 at 80 percent select row 5.
            if(child != null && (type.equalsIgnoreCase(String.valueOf(LiveStoryElementType.LIVE_STORY_VIDEO))
                    || type.equalsIgnoreCase(String.valueOf(LiveStoryElementType.LIVE_STORY_ARTICLE))
                    || type.equalsIgnoreCase(String.valueOf(LiveStoryElementType.POST_VIDEO))
                    || type.equalsIgnoreCase(String.valueOf(LiveStoryElementType.LIVE_STORY_SOCIAL_VIDEO))
                    || type.equalsIgnoreCase(String.valueOf(LiveStoryElementType.BODY_ITEM_VIDEO))
                    || type.equalsIgnoreCase(String.valueOf(LiveStoryElementType.BODY_ITEM_SOCIAL_VIDEO))
                    || type.equalsIgnoreCase(String.valueOf(LiveStoryElementType.SOCIAL_VIDEO_BLOG))
                    || type.equalsIgnoreCase(String.valueOf(LiveStoryElementType.POST_VIDEO_BLOG))
                    || type.equalsIgnoreCase(String.valueOf(LiveStoryElementType.LIVE_STORY_BLOG))
                    || type.equalsIgnoreCase(String.valueOf(LiveStoryElementType.LIVE_STORY_VIDEO_MEDIA)))) {

                // keep the most visible video cell
                globalVisiblePer = AppUtils.getVisiblePercentage(child);
                if ( globalVisiblePer > maxVisiblePer) {
                    maxVisiblePer = globalVisiblePer;
                    currentVisibleItemPosition = i;
                }
            } else if(child != null) {
                Log.e("scrollState", "not supported type " + type);
            } else if(type.equalsIgnoreCase(String.valueOf(LiveStoryElementType.LIVE_STORY_LIVE_EVENT))) {
                Log.e("liveEventsStr", "found live events player ");
                isLiveEventFound = true;
                liveEventPlayer = cell;
            }
        }

        // Exactly one of the two player calls runs on every pass that finds visible rows, so
        // scrolling the live event off screen stops the player.
        if(!isLiveEventFound) {
            if(liveStoryAdapter != null) {
                liveStoryAdapter.stopLiveEventsPlayer();
            }
            Log.e("liveEventsStr", "Stop live events player ");
        } else {
            if(liveStoryAdapter != null) {
                liveStoryAdapter.startLiveEventsPlayerFromScroll(liveEventPlayer);
            }
            Log.e("liveEventsStr", "Start live events player ");
        }

        if (currentVisibleItemPosition != -1) {


            RelativeLayout videoPlayerContainer = null;
            ImageView liveStoryItemThumbnail = null;
            View itemView = layoutManager.findViewByPosition(currentVisibleItemPosition);
            if (itemView != null) {
                videoPlayerContainer = itemView.findViewById(R.id.preview_video_player_container);
                liveStoryItemThumbnail = itemView.findViewById(R.id.live_story_thumbnail);
            }

            // A preview is loaded only into an empty container, so a preview already attached to
            // the chosen row is not reloaded on each idle scroll.
            if (videoPlayerContainer != null && videoPlayerContainer.getChildCount() == 0) {
                String type = ((LiveStoryListAdapter) liveStoryRecyclerView.getAdapter()).getLiveStoryList().get(currentVisibleItemPosition).getType().toString();

                String videoUrl = "", contentId = "";
                // Post types read LiveStoryPost, body items read BodyElement, and video media
                // reads LiveStory. In each case the URL is set only when the content allows a
                // video preview, otherwise it stays empty.
                if (type.equalsIgnoreCase(String.valueOf(LiveStoryElementType.LIVE_STORY_VIDEO))
                        || type.equalsIgnoreCase(String.valueOf(LiveStoryElementType.LIVE_STORY_ARTICLE))
                        || type.equalsIgnoreCase(String.valueOf(LiveStoryElementType.LIVE_STORY_BLOG))
                        || type.equalsIgnoreCase(String.valueOf(LiveStoryElementType.LIVE_STORY_SOCIAL_VIDEO))
                        || type.equalsIgnoreCase(String.valueOf(LiveStoryElementType.POST_VIDEO))
                        || type.equalsIgnoreCase(String.valueOf(LiveStoryElementType.POST_VIDEO_BLOG))
                        || type.equalsIgnoreCase(String.valueOf(LiveStoryElementType.SOCIAL_VIDEO_BLOG))) {

                    LiveStoryPost liveStoryPost = (LiveStoryPost) liveStoryList.get(currentVisibleItemPosition).getContent();

                    if (liveStoryPost.isAllowVideoPreview()) {
                        videoUrl = UrlUtil.getTeaserUrl(liveStoryPost);
                        contentId = String.valueOf(liveStoryPost.getContentId());
                    }
                } else if(type.equalsIgnoreCase(String.valueOf(LiveStoryElementType.BODY_ITEM_VIDEO))
                        || type.equalsIgnoreCase(String.valueOf(LiveStoryElementType.BODY_ITEM_SOCIAL_VIDEO))) {
                    BodyElement bodyElement = (BodyElement) liveStoryList.get(currentVisibleItemPosition).getContent();

                    if (bodyElement.isAllowVideoPreview()) {
                        videoUrl = UrlUtil.getTeaserUrl(bodyElement);
                        contentId = bodyElement.getId();
                    }
                } else if(type.equalsIgnoreCase(String.valueOf(LiveStoryElementType.LIVE_STORY_VIDEO_MEDIA))) {

                    // This local variable shadows the field only inside this branch. The id read
                    // below comes from the fragment's own teaser.
                    LiveStory liveStory = (LiveStory) liveStoryList.get(currentVisibleItemPosition).getContent();

                    if (liveStory.getMediaAsset() != null && liveStory.getMediaAsset().isAllowVideoPreview()) {
                        videoUrl = UrlUtil.getTeaserUrl(liveStory);
                        contentId = liveStory.getId();
                    }
                }

                // The story's non-URN id is the key into the activity's teaser references. When
                // that entry already contains this content id, the preview is not loaded and the
                // player is cleared instead.
                String id = liveStory.getNonUrnId();

                // No preview URL, because the content disallows previews or has none: the existing
                // preview player is cleared.
                if(videoUrl == null || videoUrl.equalsIgnoreCase("")) {
                    if(liveStoryAdapter != null) {

                        Log.e("scrollState", "clear player id "  + contentId);
                        liveStoryAdapter.clearPlayerInstance();
                    }
                } else {
                    // A preview is loaded only when the story has no entry or its entry lacks this
                    // content id. The row position is passed along with the container and
                    // thumbnail.
                    if (videoUrl != null && !videoUrl.equalsIgnoreCase("") && (activity.getTeaserReferences().get(id) == null
                            || !activity.getTeaserReferences().get(id).contains(contentId))) {
                        Log.e("scrollState", "going to play content id "  + contentId);
                        liveStoryAdapter.loadPreview(contentId, videoUrl, videoPlayerContainer,
                                liveStoryItemThumbnail, currentVisibleItemPosition);
                    } else if (activity.getTeaserReferences().get(id) != null
                            && activity.getTeaserReferences().get(id).contains(contentId)) {
                        if (liveStoryAdapter != null) {
                            Log.e("scrollState", "clear player id "  + contentId);
                            liveStoryAdapter.clearPlayerInstance();
                        }
                    } else {

                        if (liveStoryAdapter != null) {
                            Log.e("scrollState", "clear player id "  + contentId);
                            liveStoryAdapter.clearPlayerInstance();
                        }
                    }
                }

            }

        } else {
            //no video cell visible, clear player
            if(liveStoryAdapter != null) {
                // No visible video row remains, so the previous preview does not keep playing off
                // screen.
                liveStoryAdapter.clearPlayerInstance();
            }
        }
    }

    /**
     * Scrolling to rest triggers refreshVideoPreviews, with exceptions discarded. Each scroll
     * event also updates the bottom menu and may request the next page.
     */
    private void initScrollListener() {
        liveStoryRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if(newState == RecyclerView.SCROLL_STATE_IDLE) {
                    try {
                        refreshVideoPreviews();
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Movements of 5 pixels or less are ignored. Upward scrolling (dy < 0) passes (0,
                // 1) and downward scrolling passes (1, 0).
                if (isAutoHideBottomNavigationOnScroll() && Math.abs(dy) > 5) {
                    if (dy < 0) {
                        getBaseActivity().updateBottomMenuOnScroll(0, 1);
                    } else if (dy > 0) {
                        getBaseActivity().updateBottomMenuOnScroll(1, 0);
                    }
                }

                // This local variable shadows the field and is taken from the RecyclerView passed
                // to the callback.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                if (isLoading || layoutManager == null) {
                    return;
                }

                // The end is reached when the last fully visible row is the last index, which is
                // the loader row. For example, 30 posts plus the loader give a size of 31, so the
                // check matches at position 30.
                if (layoutManager.findLastCompletelyVisibleItemPosition() == liveStoryList.size() - 1) {
                    // There is no next page when there is no response, no or an empty token,
                    // hasMore is false, or 150 posts are held. The loader is then removed, and a
                    // refresh is posted only when the removal reports success. isLoading stays
                    // false, so this check repeats on each later scroll to the end.
                    if (liveStoryContainer == null || liveStoryContainer.getNextPageToken() == null || liveStoryContainer.getNextPageToken().equalsIgnoreCase("") || !liveStoryContainer.isHasMore() || liveStoryContainer.getPosts().size() >= MAX_ALLOWED_POSTS) {
                        //more not available
                        boolean removed = liveStoryList.removeLoaderElementAtTheEnd();
                        if (removed) {
                            //posted so the adapter isn't notified from inside the scroll callback
                            Handler handler = new Handler();
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    liveStoryAdapter.notifyDataSetChanged();
                                }
                            });
                        }
                        return;
                    }

                    // Set before the delay, so scroll events during the 500 ms wait and the
                    // request itself return early.
                    isLoading = true;

                    // With an interval equal to the duration, the timer acts as a 500 ms delay:
                    // onTick does nothing and the work happens in onFinish.
                    CountDownTimer countDownTimer = new CountDownTimer(500, 500) {
                        @Override
                        public void onTick(long millisUntilFinished) {

                        }

                        @Override
                        public void onFinish() {

                            String contentId;
                            // The remaining budget is computed from the container's posts, or from
                            // the list's post count when the list exists. The page size is that
                            // budget capped at 30. For example, 140 posts give 10 and 60 posts
                            // give 30.
                            int fullLiveStoryMaxPosts = MAX_ALLOWED_POSTS - liveStoryContainer.getPosts().size();
                            if (liveStoryList != null) {
                                fullLiveStoryMaxPosts = (MAX_ALLOWED_POSTS - liveStoryList.postCount());
                            }

                            int pageSize = fullLiveStoryMaxPosts > 30 ? 30 : fullLiveStoryMaxPosts;

                            contentId = liveStory.getContentId();

                            if (contentId == null || contentId.equalsIgnoreCase("")) {
                                contentId = liveStory.getContentID();
                            }

                            LiveStoryDataManager liveStoryDataManager = LiveStoryDataManager.getInstance();
                            // Requests the page after the stored token, using the data manager's
                            // regular in-progress check.
                            liveStoryDataManager.getData(UrlUtil.getLiveStoryURL(String.valueOf(contentId), singlePostId, liveStoryContainer.getNextPageToken(), pageSize), new DataManager.Listener<LiveStoryContainer>() {
                                @Override
                                public void onResponse(LiveStoryContainer liveStoryContainerObject, boolean isCachedData) {

                                    // A non-empty page is appended to the container's own post
                                    // list, so the 150-post check counts it. Removing the loader
                                    // before adding the posts and adding it back afterwards keeps
                                    // the loader in the last position.
                                    if (
                                            liveStoryContainerObject != null
                                                    && liveStoryContainerObject.getPosts() != null
                                                    && liveStoryContainerObject.getPosts().size() > 0
                                    ) {
                                        //update data

                                        liveStoryContainer.getPosts().addAll(liveStoryContainerObject.getPosts());

                                        if (liveStoryList != null) {
                                            liveStoryList.removeLoaderElementAtTheEnd();
                                            liveStoryList.add(liveStoryContainerObject.getPosts());
                                            liveStoryList.addLoaderElementAtTheEnd();
                                            liveStoryAdapter.notifyDataSetChanged();
                                        }

                                        // The token and hasMore value come from the newest page,
                                        // so the next scroll to the end continues from there.
                                        liveStoryContainer.setNextPageToken(liveStoryContainerObject.getNextPageToken());
                                        liveStoryContainer.setHasMore(liveStoryContainerObject.isHasMore());

                                    } else {
                                        if (liveStoryList != null) {
                                            liveStoryList.removeLoaderElementAtTheEnd();
                                            liveStoryAdapter.notifyDataSetChanged();
                                        }
                                    }

                                    isLoading = false;
                                }
                            }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    // A failed page clears the flag without changing the token, so
                                    // the next scroll to the end retries the same page.
                                    isLoading = false;

                                }
                            }, false);
                        }
                    }.start();


                }
            }
        });
    }

    Handler handler;

    @Override
    public boolean isFollowable() {
        return false;
    }

    /**
     * Returns an empty string until the first response has arrived.
     */
    @Override
    public String getShareUrl() {
        if (liveStoryContainer != null && liveStoryContainer.getLiveStory() != null) {
            return liveStoryContainer.getLiveStory().getShareUrl();
        }
        return "";
    }

    @Override
    public SearchStoryResponse getmStory() {
        return null;
    }

    @Override
    public void setSelectedImage(int selectedImage) {
        super.setSelectedImage(selectedImage);
    }

    /**
     * The social headline takes precedence over the headline. When both are missing or empty, the
     * subject is empty.
     */
    @Override
    public String getShareSubject() {
        if (liveStoryContainer != null && liveStoryContainer.getLiveStory() != null) {
            if (liveStoryContainer.getLiveStory().getSocialHeadline() != null && !liveStoryContainer.getLiveStory().getSocialHeadline().equalsIgnoreCase("")) {
                return liveStoryContainer.getLiveStory().getSocialHeadline();
            }

            if (liveStoryContainer.getLiveStory().getHeadline() != null && !liveStoryContainer.getLiveStory().getHeadline().equalsIgnoreCase("")) {
                return liveStoryContainer.getLiveStory().getHeadline();
            }
        }
        return "";
    }

    @Override
    public String getShareBody() {
        return "";
    }

    @Override
    public String getShareSummary() {
        return "";
    }

    @Override
    public String getPageUrl() {
        return null;
    }

    /**
     * Logs the "live_story" analytics event and a tracked page view. It clears pendingPagView when
     * data exists. Without data it sets pendingPagView so that logPendingPageView logs once the
     * first response arrives. The single-post path here uses the post id from the response.
     */
    @Override
    public void logPageView() {
        super.logPageView();
        if (liveStoryContainer != null && liveStoryContainer.getLiveStory() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("story_headline", liveStoryContainer.getLiveStory().getHeadline());
            bundle.putString("content_id", liveStoryContainer.getLiveStory().getId());
            activity.getFirebaseAnalytics().logEvent("live_story", bundle);

            // A story opened without a single post, or whose response carries none, is tracked by
            // its canonical URL. With a single post, the tracked path is built from the story id,
            // the post id and the friendly suffix.
            if(TextUtils.isEmpty(singlePostId) || liveStoryContainer.getPost() == null) {
                if (!TextUtils.isEmpty(liveStoryContainer.getLiveStory().getCanonicalURL())) {
                    ParselyHelper.trackPageView(liveStoryContainer.getLiveStory().getCanonicalURL(), activity);
                }
            } else {
                ParselyHelper.trackPageView("https://www.newsportal.example/live-story/" + liveStoryContainer.getLiveStory().getId() + "/" + liveStoryContainer.getPost().getLiveStoryPostId() + "-" + liveStoryContainer.getPost().getContentFriendlySuffix(), activity);

            }

            pendingPagView = false;
        } else {
            pendingPagView = true;
        }
    }

    @Override
    public String getPageType() {
        return "";
    }

    @Override
    public String getPageId() {
        return "";
    }

    @Override
    public boolean isAutoHideBottomNavigationOnScroll() {
        return true;
    }

    /**
     * The teaser and single post id are stored through setters rather than an arguments bundle.
     * They survive recreation only through onSaveInstanceState.
     */
    public static LiveStoryPageFragment create(ContentFullTeaser liveStory, String singlePostId) {
        LiveStoryPageFragment liveStoryPageFragment = new LiveStoryPageFragment();
        liveStoryPageFragment.setLiveStory(liveStory);
        liveStoryPageFragment.setSinglePostId(singlePostId);
        return liveStoryPageFragment;
    }

    /**
     * Intents without the "flag" extra are ignored. The flag is stored in the adapter's
     * resume-from-vertical state, which onResume reads.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if(intent.hasExtra("flag")) {
                boolean isFullScreen = intent.getBooleanExtra("flag", false);

                if(liveStoryAdapter != null) {

                    Log.e("liveEventsPlayerView", "broadcast called " + isFullScreen);

                    liveStoryAdapter.setResumeFromVertical(isFullScreen);
                }
            }

        }
    };

    /**
     * Does nothing before the first successful load has created an adapter.
     */
    public void pauseLiveEventPlayer() {
        if(liveStoryAdapter != null) {
            liveStoryAdapter.stopLiveEventsPlayer();
        }
    }

    /**
     * Resumes the adapter's player. When the resume-from-vertical state is set, it restarts the
     * live events player with the cell from getLiveEventsCell, which may be a non-live cell or
     * null.
     */
    @Override
    public void onResume() {
        super.onResume();

        Log.e("liveStoryLife", "on Resume() " );
        if(liveStoryAdapter != null) {
            liveStoryAdapter.resumePlayer();

            if(liveStoryAdapter.isResumeFromVertical()) {
                Log.e("liveEventsPlayerView", "is resume from vertical is true");
                liveStoryAdapter.startLiveEventsPlayerFromResume(getLiveEventsCell());
            }
        }


    }

    @Override
    public void loadDataIfRequired(boolean refresh) {
        super.loadDataIfRequired(refresh);
    }


    /**
     * Shows both header buttons of the container fragment when this page sits inside a pager.
     */
    public void showShareAndBookmark() {
        if (parentPager != null && parentPager.getContainerFragment() != null) {
            parentPager.getContainerFragment().bookmarkBtn.setVisibility(View.VISIBLE);
            parentPager.getContainerFragment().shareBtn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        Log.e("liveStoryLife", "on Pause() " );


        if(liveStoryAdapter != null) {
            liveStoryAdapter.pausePlayer();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Stops every player instance the adapter keeps in mPlayers.
     */
    @Override
    public void onStop() {
        super.onStop();
        if ((liveStoryAdapter != null) && (liveStoryAdapter.mPlayers!= null)) {
            for (JWPlayer jwPlayer : liveStoryAdapter.mPlayers) {
                jwPlayer.stop();
            }
        }
    }

    /**
     * Clears adapter resources that are not tied to the view. Player views are released separately
     * in onDestroyView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (liveStoryAdapter != null) {
            liveStoryAdapter.clearCustomHtmlMap();
            liveStoryAdapter.stopTimer();

        }
    }

    @Override
    public void onDestroyView() {
        // The adapter's player instance, completed-video tracking and live events player are torn
        // down before the receivers are removed.
        super.onDestroyView();
        if (liveStoryAdapter != null) {
            liveStoryAdapter.releasePlayerInstance();
            liveStoryAdapter.clearCompletedVideosTrack();
            liveStoryAdapter.stopLiveEventsPlayer();
        }

        // Pairs with the "stream.broadcast" and cast registrations in onCreateView, so each
        // created view registers and unregisters exactly once.
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(broadcastReceiver);
        unregisterReceiver();

        if(getActivity() != null && getActivity().getWindow() != null) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * onCreateView restores both values only when the fragment has no teaser of its own.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(SINGLE_POST_ID_KEY, singlePostId);
        outState.putSerializable("live_story", liveStory);
    }

    /**
     * Called from the first-page success path once the container is set. It logs at most once per
     * pending flag. Its single-post path is built from singlePostId, and without a single post it
     * falls back to the canonical URL when one is present.
     */
    public void logPendingPageView() {
        Bundle bundle = new Bundle();
        if (pendingPagView) {
            if (liveStoryContainer != null && liveStoryContainer.getLiveStory() != null) {
                bundle.putString("story_headline", liveStoryContainer.getLiveStory().getHeadline());
                bundle.putString("content_id", liveStoryContainer.getLiveStory().getId());
                activity.getFirebaseAnalytics().logEvent("live_story", bundle);
                pendingPagView = false;

                if (!TextUtils.isEmpty(singlePostId) && liveStoryContainer.getPost() != null) {
                    ParselyHelper.trackPageView("https://www.newsportal.example/live-story/" + liveStoryContainer.getLiveStory().getId() + "/" + singlePostId + "-" + liveStoryContainer.getPost().getContentFriendlySuffix(), activity);
                } else if (!TextUtils.isEmpty(liveStoryContainer.getLiveStory().getCanonicalURL())) {
                    ParselyHelper.trackPageView(liveStoryContainer.getLiveStory().getCanonicalURL(), activity);
                }
            }
        }
    }

    /**
     * The icon shows the current saved state. The click handler toggles between saveToFavorites
     * and removeFromFavorites, swaps the icon and shows a toast. Each call installs a new listener
     * that replaces the previous one.
     */
    public void updateBookmarkBtn() {
        if (parentPager != null && parentPager.getContainerFragment().bookmarkBtn != null && isSavable()) {
            parentPager.getContainerFragment().bookmarkBtn.setVisibility(View.VISIBLE);

            if (isSaved()) {
                Log.e("liveStoryPage", "updateBookmarkBtn is saved ");
                parentPager.getContainerFragment().bookmarkBtn.setImageResource(R.drawable.header_save_icon_active);
            } else {
                Log.e("liveStoryPage", "updateBookmarkBtn is not saved");
                parentPager.getContainerFragment().bookmarkBtn.setImageResource(R.drawable.bookmark_24);
            }

            parentPager.getContainerFragment().bookmarkBtn.setOnClickListener(new OneClickListener() {
                @Override
                public void onOneClick(View view) {
                    if (!isSaved()) {
                        saveToFavorites();
                        parentPager.getContainerFragment().bookmarkBtn.setImageResource(R.drawable.header_save_icon_active);
                        ToastPopup.getInstance(view.getContext(), LayoutInflater.from(view.getContext()))
                                .show(getString(R.string.content_saved), R.drawable.header_save_icon_active);
                    } else {
                        removeFromFavorites();
                        parentPager.getContainerFragment().bookmarkBtn.setImageResource(R.drawable.bookmark_24);
                        ToastPopup.getInstance(view.getContext(), LayoutInflater.from(view.getContext()))
                                .show(getString(R.string.content_removed), R.drawable.bookmark_24);
                    }
                }
            });
        }
    }

    /**
     * Cast player state for which the visible rows were last refreshed. Starting at -1 means the
     * first playing, paused or loading state always triggers a refresh, while repeated broadcasts
     * with an unchanged state do not.
     */
    int lastState = -1;

    @Override
    public void onVisible() {
        // Resumes the adapter's player whenever the page becomes visible again.
        super.onVisible();
        if(liveStoryAdapter != null) {
            liveStoryAdapter.resumePlayer();
        }

        Log.e("fragmentLifeCycle", "onVisible");
    }

    @Override
    public void onHidden() {
        super.onHidden();
        Log.e("fragmentLifeCycle", "onHidden");

    }

    /**
     * The receiver is built on the first call and reused later. Progress broadcasts carrying
     * current and total time are ignored. A session status broadcast refreshes the visible rows
     * when the cast state changes among playing, paused and loading. It refreshes on every status
     * broadcast when there is no remote media client, leaving lastState unchanged.
     */
    public void registerReceiver() {
        if (castUpdatesReceiver == null) {
            castUpdatesReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if(intent.getAction().equalsIgnoreCase("CASTED_VIDEO_UPDATES")) {
                        if (intent.hasExtra("currentTime") && intent.hasExtra("totalTime")) {
                            //progress updates are ignored here

                        } else if(intent.hasExtra("CAST_SESSION_STATUS")) {
                            //update cell

                            if(liveStoryAdapter != null 
                                    && CastUtils.getRemoteMediaClient(activity) != null 
                                    && CastUtils.getRemoteMediaClient(activity).getMediaStatus() != null &&
                                    (CastUtils.getRemoteMediaClient(activity).getMediaStatus().getPlayerState() == MediaStatus.PLAYER_STATE_PLAYING
                            || CastUtils.getRemoteMediaClient(activity).getMediaStatus().getPlayerState() == MediaStatus.PLAYER_STATE_PAUSED
                                    || CastUtils.getRemoteMediaClient(activity).getMediaStatus().getPlayerState() == MediaStatus.PLAYER_STATE_LOADING)
                                    && lastState != CastUtils.getRemoteMediaClient(activity).getMediaStatus().getPlayerState()) {
                                updateVideoCellIfNeeded();
                                lastState = CastUtils.getRemoteMediaClient(activity).getMediaStatus().getPlayerState();
                                Log.e("liveStoryUpdate", "last state " + lastState);

                            } else if(liveStoryAdapter != null && CastUtils.getRemoteMediaClient(activity) == null) {
                                updateVideoCellIfNeeded();
                            }

                        }
                    }
                }
            };
        }
        // Registered with the fragment's context. unregisterReceiver removes the same instance.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver((castUpdatesReceiver), new IntentFilter("CASTED_VIDEO_UPDATES"));
    }

    public void unregisterReceiver() {
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(castUpdatesReceiver);
    }

    /**
     * Rebinds every visible row so that video cells pick up the current cast state. The count is
     * last minus first plus one; for example, visible rows 2 to 5 give 4 items.
     */
    public void updateVideoCellIfNeeded() {

        RecyclerView.LayoutManager layoutManager = liveStoryRecyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager llManager = (LinearLayoutManager)layoutManager;
            int firstVisibleItemIndex = llManager.findFirstVisibleItemPosition();
            int lastVisibleItemIndex = llManager.findLastVisibleItemPosition();

            //refresh the visible range
            if(liveStoryAdapter != null) {
                liveStoryAdapter.notifyItemRangeChanged(firstVisibleItemIndex, lastVisibleItemIndex - firstVisibleItemIndex + 1);
            }
        }

    }

}
