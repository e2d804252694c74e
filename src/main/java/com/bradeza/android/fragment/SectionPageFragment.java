/*
 * Shows one news section as a vertical story list: the first page comes from
 * SectionStoriesDataManager, later pages load when the user scrolls to the last row, and a
 * swipe-to-refresh gesture requests page 1 again. Each first-page response may name widgets
 * (infographics, topic listing, video playlist, polls), and each widget is fetched by its own
 * request and pushed into the shared SectionListAdapter when it arrives. A shimmering skeleton
 * list covers the screen until the first page arrives. After that, the video preview container
 * that is most visible on screen is chosen for autoplay. The section MenuItem and tab position are
 * set by create(), saved in the instance state, and restored in onCreateView after the fragment is
 * recreated.
 */
package com.bradeza.android.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.fennelin.bradeza.R;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.activity.SNAApplication;
import com.bradeza.android.adapter.SkeletonRecyclerAdapter;
import com.bradeza.android.dto.PollsContainer;
import com.bradeza.android.dto.RestInfo;
import com.bradeza.android.dto.SectionWidget;
import com.bradeza.android.dto.StoryContainer;
import com.bradeza.android.dto.menu.MenuItem;
import com.bradeza.android.dto.menu.MenuItemContainer;
import com.bradeza.android.dto.v2.ComponentsContainer;
import com.bradeza.android.dto.v2.ContentFullTeaser;
import com.bradeza.android.dto.v2.InfographicListContainer;
import com.bradeza.android.dto.v2.TopicsListContainer;
import com.bradeza.android.manager.ComponentDataManager;
import com.bradeza.android.manager.DataManager;
import com.bradeza.android.manager.InfographicListDataManager;
import com.bradeza.android.manager.PollsDataManager;
import com.bradeza.android.manager.SectionStoriesDataManager;
import com.bradeza.android.manager.TopicListDataManager;
import com.bradeza.android.section.adapter.SectionListAdapter;
import com.bradeza.android.util.AppConstants;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.ConnectivityUtil;
import com.bradeza.android.util.ParselyHelper;
import com.bradeza.android.util.UrlUtil;
import com.bradeza.android.view.NestedScrollableHost;

import org.apache.commons.collections.CollectionUtils;

/**
 * Needs to be attached to a HomePageActivity, because onAttach casts the host and the listeners
 * call its setEnabled, getRestInfo, postSplashChecks and showNoConnectivityDialog methods.
 */
public class SectionPageFragment extends BasePageFragment {

    public static final String TAG = "SectionPageFragment";
    /**
     * Assigned in onAttach; the cast there throws ClassCastException if any other Activity hosts
     * this fragment.
     */
    private HomePageActivity mActivity;
    private ProgressBar mSectionLoadingProgress;
    /**
     * Set by create() or restored from saved state. Most methods dereference it without a null
     * check, so it must be present before onCreateView's listeners or loadDataIfRequired run.
     */
    private MenuItem mSection;
    /**
     * Tab index in the parent pager; onCreateView uses it to tag the root view as "section_list"
     * plus this index.
     */
    private int mPosition;
    private RecyclerView mListView;
    /**
     * Holds the most recent page response, not the whole list. Load-more replaces it with the
     * newest page, and AppUtils.dataNeedsRefresh checks its age.
     */
    private StoryContainer mStoryContainer;
    private SectionListAdapter sectionListAdapter;
    /**
     * Guards load-more so only one next-page request runs at a time. It is set before the delay
     * timer starts and cleared by both load-more listeners.
     */
    private boolean isLoading;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * The four widget containers cache the last non-empty widget response; the matching getters
     * start a load while a container is still null.
     */
    private InfographicListContainer infographicListContainer;
    private TopicsListContainer topicsListContainer;
    private ComponentsContainer componentsContainer;
    private PollsContainer pollsContainer;
    private ShimmerFrameLayout shimmerContainer;
    private RecyclerView skeletonRecycler;
    private static final String SAVED_SECTION_KEY = "saved_section_key";
    private static final String SAVED_SECTION_POSITION = "saved_section_postion";
    NestedScrollableHost viewPagerParent;
    ViewGroup parentView;
    LinearLayoutManager mLayoutManager;
    private int oldScroll;
    private int oldChildCount;
    /**
     * Stamped with the current time at the start of every refreshVideoPreviews pass.
     */
    long lastUpdatedThreshold = 0;
    /**
     * Created once and kept across view recreations; it is registered in each onCreateView and
     * unregistered in each onDestroyView.
     */
    private BroadcastReceiver signInPopupClosedReceiver;
    /**
     * Must be set before onCreateView, because the nested scroll host is only linked to the parent
     * pager when this is non-null at that point.
     */
    PageFragmentV2 parentPager;

    public SectionListAdapter getSectionListAdapter() {
        return sectionListAdapter;
    }

    public void setSectionListAdapter(SectionListAdapter sectionListAdapter) {
        this.sectionListAdapter = sectionListAdapter;
    }

    public PageFragmentV2 getParentPager() {
        return parentPager;
    }

    public void setParentPager(PageFragmentV2 parentPager) {
        this.parentPager = parentPager;
    }

    /**
     * Public no-argument constructor so the framework can re-instantiate the fragment; state set
     * by create() is then recovered from the saved Bundle.
     */
    public SectionPageFragment() {
    }

    /**
     * Sets the fields directly rather than through arguments, which is why onSaveInstanceState
     * must persist both mSection and mPosition. The header title comes from the item's display
     * name.
     */
    public static SectionPageFragment create(MenuItem sectionMenuItem, int tabPositionIndex) {
        SectionPageFragment sectionPageFragment = new SectionPageFragment();
        sectionPageFragment.mPosition = tabPositionIndex;
        sectionPageFragment.mSection = sectionMenuItem;
        sectionPageFragment.setHeaderTitle(sectionMenuItem.getDisplayName());
        return sectionPageFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_section, container, false);
        // Restores only when mSection is still null, so an instance that survived with its fields
        // set keeps them.
        if (savedInstanceState != null) {
            if (mSection == null) {
                mSection = (MenuItem) savedInstanceState.get(SAVED_SECTION_KEY);
                mPosition = savedInstanceState.getInt(SAVED_SECTION_POSITION);
            }
        }
        viewPagerParent = rootView.findViewById(R.id.nested_scroll_host);
        skeletonRecycler = rootView.findViewById(R.id.skeleton_recycler);
        shimmerContainer = rootView.findViewById(R.id.shimmer_view_container);
        mListView = (RecyclerView) rootView.findViewById(R.id.storiesList);
        parentView = rootView.findViewById(R.id.parent_layout);
        // Links the nested scroll host to the outer pager's ViewPager and to this page's parent
        // layout, but only when both are available.
        if (parentPager != null && viewPagerParent != null) {
            Log.e("liveStoryPager", "parent pager & view pager is not null");
            viewPagerParent.setParentViewPager(parentPager.getViewPager());
            viewPagerParent.setChildPagerParent(parentView);
        }

        // Kept in a field because refreshVideoPreviews walks this manager's attached children.
        mLayoutManager = new LinearLayoutManager(getBaseActivity(), LinearLayoutManager.VERTICAL, false);
        mListView.setLayoutManager(mLayoutManager);
        mSectionLoadingProgress = (ProgressBar) rootView.findViewById(R.id.section_loading_progress);
        // Scales the spinner by the user's font scale; for example, a 48 px width at scale 1.3
        // becomes Math.round(62.4) = 62.
        mSectionLoadingProgress.getLayoutParams().width = Math.round(mSectionLoadingProgress.getLayoutParams().width * AppUtils.getFontScale(getActivity()));
        mSectionLoadingProgress.getLayoutParams().height = Math.round(mSectionLoadingProgress.getLayoutParams().height * AppUtils.getFontScale(getActivity()));
        mListView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            }
        });
        mListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(final RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Log.e("scrollStopTracker", "onScrollStopped");
                }

            }

            @Override
            public void onScrolled(final RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Ignores movements of 5 px or less. For example, dy = 3 causes no call, dy = -12
                // (moving toward the top) calls updateBottomMenuOnScroll(0, 1), and dy = 12 calls
                // updateBottomMenuOnScroll(1, 0).
                if (Math.abs(dy) > 5) {
                    if (dy < 0) {
                        getBaseActivity().updateBottomMenuOnScroll(0, 1);
                    } else if (dy > 0) {
                        getBaseActivity().updateBottomMenuOnScroll(1, 0);
                    }
                }

                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Triggers when the last row is fully visible; for example, with 20 adapter items,
                // a last completely visible position of 19 starts a load. The isLoading check
                // stops repeated scroll events from starting a second request.
                if (!isLoading && layoutManager != null && layoutManager.findLastCompletelyVisibleItemPosition() == sectionListAdapter.getItemCount() - 1) {

                    if (sectionListAdapter.canLoadMoreData()) {
                        isLoading = true;
                        // Delays the next-page request by 500 ms. onFinish runs once, and
                        // isLoading is already true, so scrolling during the wait cannot queue
                        // another timer.
                        new CountDownTimer(500, 500) {

                            @Override
                            public void onTick(long l) {

                            }

                            @Override
                            public void onFinish() {

                                // The page number comes from the adapter's getNextPage. Results go
                                // to the load-more listeners, which append rows instead of
                                // replacing the adapter.
                                SectionStoriesDataManager.getInstance(getBaseActivity().getSnaApplication().getDaoSession()).getData(
                                        UrlUtil.getSectionStoriesAllContentUrl(mSection.getNameId(), sectionListAdapter.getNextPage()), createLoadMoreRequestSuccessListener(), createLoadMoreRequestErrorListener(), true
                                );
                            }
                        }.start();
                    } else {
                        // With no further pages, the loader row is hidden. The change notice is
                        // posted to the next message so the adapter is not modified while
                        // RecyclerView is still dispatching this scroll callback.
                        if (sectionListAdapter != null) {
                            sectionListAdapter.setShowLoader(false);
                            new Handler().post(new Runnable() {
                                @Override
                                public void run() {
                                    sectionListAdapter.notifyDataSetChanged();
                                }
                            });

                        }
                    }
                }
            }
        });
        // Captured so the refresh listener can check isRemoving on this instance when the response
        // arrives.
        final SectionPageFragment currentFragment = this;
        swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_view);
        swipeRefreshLayout.setColorSchemeColors(
                getContext().getResources().getColor(R.color.primary));
        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // Clears the adapter's custom HTML cache before requesting page 1 again.
                        // Passing true marks this as a refresh, which makes the success listener
                        // reload every widget from its URL.
                        swipeRefreshLayout.setRefreshing(true);
                        if (sectionListAdapter != null) {
                            sectionListAdapter.clearCustomHtmlMap();
                        }
                        SectionStoriesDataManager.getInstance(getBaseActivity().getSnaApplication().getDaoSession()).getData(
                                createRequestSuccessListener(currentFragment, true), UrlUtil.getSectionStoriesAllContentUrl(mSection.getNameId(), 1), createRefreshRequestErrorListener(), false, true
                        );
                    }
                }
        );
        // The pull gesture starts a refresh only when the list is at its top;
        // canScrollVertically(-1) is true while content remains above.
        swipeRefreshLayout.setOnChildScrollUpCallback(new SwipeRefreshLayout.OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(@NonNull SwipeRefreshLayout parent, @Nullable View child) {
                if (mListView != null) {
                    return mListView.canScrollVertically(-1);
                } else {
                    return false;
                }
            }
        });
        // Screens of 7 inches or more get the large refresh spinner.
        if (AppUtils.getScreenSizeInches(getBaseActivity()) >= 7) {
            swipeRefreshLayout.setSize(SwipeRefreshLayout.LARGE);
        }
        rootView.setTag("section_list" + mPosition);
        // Logs a page view only on a fresh creation, not when the view is rebuilt from saved
        // state.
        if (savedInstanceState == null) {
            logPageView();
        }
        initSkeleton();
        registerBroadcastReceivers();
        return rootView;
    }

    /**
     * Registers for the local "SIGN_IN_EVENT" broadcast. On each event, the adapter shows its
     * login widget only while no Firebase user is signed in. Exceptions in the handler are printed
     * and swallowed so a broadcast cannot crash the host.
     */
    public void registerBroadcastReceivers() {
        if (signInPopupClosedReceiver == null) {
            signInPopupClosedReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    try {
                        Log.e("signInCallback", "onReceived called");
                        if (sectionListAdapter != null) {
                            sectionListAdapter.updateVisibilityOfLoginWidget(FirebaseAuth.getInstance().getCurrentUser() == null);
                            sectionListAdapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
        }
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(
                signInPopupClosedReceiver, new IntentFilter("SIGN_IN_EVENT"));
    }

    /**
     * Makes two passes over the attached rows. The first pass finds the row whose preview
     * container has the highest visible percentage; for example, children at 0.2, 0.9 and 0.5
     * select index 1. The second pass starts a preview in that row, or clears the player when
     * nothing qualifies.
     */
    public void refreshVideoPreviews() {
        lastUpdatedThreshold = System.currentTimeMillis();
        Log.e("refreshVideoPreviews", "refreshVideoPreviews called");
        if (sectionListAdapter != null && sectionListAdapter.getPreviewIndexes() != null) {
            double currentMaxPercentage = 0;
            int currentMaxItem = 0;
            // Counts only the views currently attached by the layout manager, not every adapter
            // item.
            int childCount = mLayoutManager.getChildCount();

            // find the child whose preview container is the most visible
            for (int currentIndex = 0; currentIndex < childCount; currentIndex++) {
                View child = mLayoutManager.getChildAt(currentIndex);
                if (child != null) {
                    RelativeLayout currentItem = (RelativeLayout) child.findViewById(R.id.preview_video_player_container);
                    if (currentItem != null) {
                        double percentageVisible = AppUtils.getVisiblePercentage(currentItem);
                        if (percentageVisible > currentMaxPercentage) {
                            currentMaxPercentage = percentageVisible;
                            currentMaxItem = currentIndex;
                        }
                    }
                }

            }

            for (int currentIndex = 0; currentIndex < childCount; currentIndex++) {
                View child = mLayoutManager.getChildAt(currentIndex);
                if (child != null) {

                    // Acts only on the winning row, and only if some container was actually
                    // visible. If every container reported 0, currentMaxItem stays 0 but this
                    // branch is skipped.
                    if (currentIndex == currentMaxItem && currentMaxPercentage > 0) {
                        // The row's view tag is read as its adapter position; it is used both to
                        // index getItems() and for the already-played check. Tag 0 is the
                        // top-story layout, whose image lives under topStoryThumbnail instead of
                        // image_view.
                        int tag = (Integer) child.getTag();
                        RelativeLayout currentItem = (RelativeLayout) child.findViewById(R.id.preview_video_player_container);
                        ImageView imageView;
                        if (tag == 0) {
                            imageView = (ImageView) child.findViewById(R.id.topStoryThumbnail);
                        } else {
                            imageView = child.findViewById(R.id.image_view);
                        }

                        // An empty container means no player is attached yet. A preview starts
                        // only if this teaser has not already played, the user has autoplay
                        // enabled, and the item allows video previews; otherwise the existing
                        // player is cleared.
                        if (currentItem != null && currentItem.getChildCount() == 0 && !sectionListAdapter.isVideoTeaserAlreadyPlayed(tag)) {
                            ContentFullTeaser item = null;
                            if (sectionListAdapter != null && sectionListAdapter.getItems() != null && sectionListAdapter.getItems().get(tag) != null) {
                                item = (ContentFullTeaser) sectionListAdapter.getItems().get(tag).getData();
                            }
                            if (item != null && AppUtils.isAutoPlayEnabled(mActivity) && item.isAllowVideoPreview()) {
                                sectionListAdapter.loadPreview(tag, currentItem, imageView);
                            } else {
                                if (sectionListAdapter != null) {
                                    sectionListAdapter.clearPlayerInstance(false);
                                }
                            }
                        } else if (sectionListAdapter.isVideoTeaserAlreadyPlayed(tag)) {
                            if (sectionListAdapter != null) {
                                sectionListAdapter.clearPlayerInstance(false);
                            }
                        }
                    } else {
                        // When no row had any visible preview container, every attached row leads
                        // to clearPlayerInstance(false), so playback stops once the previews
                        // scroll off.
                        if (currentMaxPercentage == 0) {
                            if (sectionListAdapter != null) {
                                sectionListAdapter.clearPlayerInstance(false);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the placeholder list that showLoadingProgress reveals during the first load. It needs
     * skeletonRecycler and mActivity to be set, so it runs near the end of onCreateView.
     */
    public void initSkeleton() {
        // The skeleton list cannot scroll in either direction.
        skeletonRecycler.setLayoutManager(new LinearLayoutManager(getBaseActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        skeletonRecycler.setAdapter(new SkeletonRecyclerAdapter(mActivity, SkeletonRecyclerAdapter.SECTION_SKELETON));
    }

    @Override
    public void onResume() {
        Log.i(TAG, "onResume called");
        super.onResume();
        // Resumes the preview player paused in onPause, when the adapter still holds one.
        if (sectionListAdapter != null && sectionListAdapter.getExoPlayerView() != null && sectionListAdapter.getExoPlayerView().getPlayer() != null) {
            sectionListAdapter.getExoPlayerView().getPlayer().setPlayWhenReady(true);
            Log.e("sectionOnResume", "play when ready is true");
        }
    }

    /**
     * Releases the preview player once the views are gone. Unregistering the receiver here
     * balances the registration made in every onCreateView, so a later view does not receive each
     * event twice.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (sectionListAdapter != null) {
            sectionListAdapter.releasePlayerInstance();
        }
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(signInPopupClosedReceiver);
    }

    /**
     * Clears the adapter's HTML cache and ad object only when the fragment itself is destroyed,
     * not on each view teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (sectionListAdapter != null) {
            sectionListAdapter.clearCustomHtmlMap();
            sectionListAdapter.clearAdObject();
        }
    }

    /**
     * Chooses among three paths. With no adapter yet, it shows the skeleton and loads page 1 as a
     * first load. With an adapter whose data is older than getSectionCacheExpiry, it reloads page
     * 1 as a refresh. Otherwise it only reloads the widgets listed in the current container, with
     * refresh false.
     */
    public void loadDataIfRequired() {
        if (mListView != null && mListView.getAdapter() == null) {
            showLoadingProgress();
            SectionStoriesDataManager.getInstance(getBaseActivity().getSnaApplication().getDaoSession()).getData(
                    UrlUtil.getSectionStoriesAllContentUrl(mSection.getNameId(), 1), getSectionCacheExpiry(), createRequestSuccessListener(this, false), createRequestErrorListener()
            );


        } else if (mListView != null && mListView.getAdapter() != null && AppUtils.dataNeedsRefresh(mStoryContainer, getSectionCacheExpiry())) {
            SectionStoriesDataManager.getInstance(getBaseActivity().getSnaApplication().getDaoSession()).getData(
                    UrlUtil.getSectionStoriesAllContentUrl(mSection.getNameId(), 1), getSectionCacheExpiry(), createRequestSuccessListener(this, true), createRequestErrorListener()
            );

        } else if (mStoryContainer != null && CollectionUtils.isNotEmpty(mStoryContainer.getWidgets())) {
            for (SectionWidget sectionWidget : mStoryContainer.getWidgets()) {
                if (AppConstants.SectionWidgetType.INFOGRAPHICS.name().equals(sectionWidget.getType())) {
                    loadInfographicData(false);
                } else if (AppConstants.SectionWidgetType.TOPIC_LISTING.name().equals(sectionWidget.getType())) {
                    loadTopicsData(false);
                } else if (AppConstants.SectionWidgetType.VIDEO_WIDGET.name().equals(sectionWidget.getType())) {
                    loadVideoPlayListData(false);
                } else if (AppConstants.SectionWidgetType.POLL_WIDGET.name().equals(sectionWidget.getType())) {
                    loadPollsData(false);
                }
            }
        }
    }


    /**
     * Handles page-1 responses for the first load, a stale-data reload, and swipe refresh; refresh
     * says whether widgets must be fetched from their URLs again.
     */
    private DataManager.Listener<StoryContainer> createRequestSuccessListener(SectionPageFragment currentSectionFragment, boolean refresh) {
        return new DataManager.Listener<StoryContainer>() {
            @Override
            public void onResponse(StoryContainer items, boolean modified) {
                // Computed before mStoryContainer is replaced, so it reflects the previous state.
                // For example, refresh false, with an adapter, a container and modified false,
                // gives false, and the widget loaders are then called with refresh false.
                boolean loadWidgetsFromUrl = (refresh) || mListView.getAdapter() == null || mStoryContainer == null || modified;
                // Drops the response when the fragment is being removed or the activity is
                // finishing, so no views are touched after teardown starts.
                if (currentSectionFragment == null || currentSectionFragment.isRemoving() || mActivity.isFinishing()) {
                    return;
                }
                Log.v(TAG, "Stories data loaded from server and value of modified is : " + modified);

                // Builds a new adapter only when none is set, no earlier container exists, or the
                // server reports modified data. An unmodified response keeps the existing adapter
                // and its rows.
                if (mListView.getAdapter() == null || mStoryContainer == null || (modified)) {
                    sectionListAdapter = new SectionListAdapter(getSectionId(), items, mActivity.getRestInfo().getDfpAdSettings(), mActivity);
                    sectionListAdapter.setShowLoader(true);
                    mListView.setAdapter(sectionListAdapter);
                }
                mStoryContainer = items;

                if (mStoryContainer != null && CollectionUtils.isNotEmpty(mStoryContainer.getWidgets())) {
                    for (SectionWidget sectionWidget : mStoryContainer.getWidgets()) {
                        if (AppConstants.SectionWidgetType.INFOGRAPHICS.name().equals(sectionWidget.getType())) {
                            loadInfographicData(loadWidgetsFromUrl);
                        } else if (AppConstants.SectionWidgetType.TOPIC_LISTING.name().equals(sectionWidget.getType())) {
                            loadTopicsData(loadWidgetsFromUrl);
                        } else if (AppConstants.SectionWidgetType.VIDEO_WIDGET.name().equals(sectionWidget.getType())) {
                            loadVideoPlayListData(loadWidgetsFromUrl);
                        } else if (AppConstants.SectionWidgetType.POLL_WIDGET.name().equals(sectionWidget.getType())) {
                            loadPollsData(loadWidgetsFromUrl);
                        } else if (AppConstants.SectionWidgetType.TOP_NEWS.name().equalsIgnoreCase(sectionWidget.getType())) {
                            items.setWidgetsTopNews(sectionWidget);
                        }
                    }
                }
                swipeRefreshLayout.setRefreshing(false);
                mActivity.setEnabled(true);
                hideLoadingProgress();
                // Waits 500 ms so the new rows are laid out before the most visible preview
                // container is measured.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshVideoPreviews();
                    }
                }, 500);
                setDataLoaded(true);
            }
        };
    }

    /**
     * Requests up to 15 infographics for the "section" listing, using the activity's default cache
     * expiry. All four widget loaders pass refresh inverted as their final argument.
     */
    private void loadInfographicData(boolean refresh) {

        long cacheExpiry = mActivity.getDefaultCacheExpiry();
        InfographicListDataManager.getInstance().getData(
                UrlUtil.getInfographicListUrl(15, null, "section"), createInfogrphicSuccessListener(), createWidgetErrorListener(), cacheExpiry, !refresh);
    }

    private void loadTopicsData(boolean refresh) {
        TopicListDataManager.getInstance().getData(
                UrlUtil.getTopicsListUrl(mSection.getName()), createTopicsSuccessListener(), createWidgetErrorListener(), !refresh);
    }

    /**
     * Skipped when the section has no section id, since the widget URL is built from it.
     */
    private void loadVideoPlayListData(boolean refresh) {
        if (mSection != null && mSection.getSectionId() != null) {
            ComponentDataManager.getInstance().getData(
                    UrlUtil.getVideoWidgetUrl(mSection.getSectionId(), "section"), createVideoPlayListSuccessListener(refresh), createVideoPlayListErrorListener(refresh), !refresh);
        }
    }

    private void loadPollsData(boolean refresh) {
        PollsDataManager.getInstance().getData(
                UrlUtil.getPollsUrl() + "?tag=" + mSection.getName(), createPollsSuccessListener(), createWidgetErrorListener(), !refresh);
    }


    /**
     * Accepts a response only if it has at least one component and the first component has
     * contents; otherwise the previous componentsContainer stays in place.
     */
    public DataManager.Listener<ComponentsContainer> createVideoPlayListSuccessListener(boolean refresh) {
        return new DataManager.Listener<ComponentsContainer>() {
            @Override
            public void onResponse(ComponentsContainer componentsResponse, boolean modified) {

                if (componentsResponse != null && !CollectionUtils.isEmpty(componentsResponse.getComponents()) && !CollectionUtils.isEmpty(componentsResponse.getComponents().get(0).getContents())) {
                    componentsContainer = componentsResponse;
                    if (sectionListAdapter != null) {
                        sectionListAdapter.setVideoWidgetData(componentsContainer);
                        sectionListAdapter.notifyDataSetChanged();
                    }


                }
            }
        };
    }

    public Response.ErrorListener createVideoPlayListErrorListener(boolean refresh) {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {


            }
        };
    }

    /**
     * Keeps the infographic response only when it has at least one content item, then hands it to
     * the adapter and redraws.
     */
    public DataManager.Listener<InfographicListContainer> createInfogrphicSuccessListener() {
        return new DataManager.Listener<InfographicListContainer>() {
            @Override
            public void onResponse(InfographicListContainer infographicListResponse, boolean modified) {

                if (infographicListResponse != null && infographicListResponse.getContentItems() != null && !infographicListResponse.getContentItems().isEmpty()) {
                    infographicListContainer = infographicListResponse;
                    if (sectionListAdapter != null) {
                        sectionListAdapter.setInfographicWidgetData(infographicListContainer);
                        sectionListAdapter.notifyDataSetChanged();
                    }


                }
            }
        };
    }

    /**
     * Keeps the topics response only when its topic list is non-empty; empty responses leave any
     * earlier data visible.
     */
    public DataManager.Listener<TopicsListContainer> createTopicsSuccessListener() {
        return new DataManager.Listener<TopicsListContainer>() {
            @Override
            public void onResponse(TopicsListContainer topicsListResponse, boolean modified) {

                if (topicsListResponse != null && topicsListResponse.getTopics() != null && !topicsListResponse.getTopics().isEmpty()) {
                    topicsListContainer = topicsListResponse;
                    if (sectionListAdapter != null) {
                        sectionListAdapter.setTopicsListWidgetData(topicsListContainer);
                        sectionListAdapter.notifyDataSetChanged();
                    }


                }
            }
        };
    }

    /**
     * Keeps the polls response only when it contains at least one poll.
     */
    public DataManager.Listener<PollsContainer> createPollsSuccessListener() {
        return new DataManager.Listener<PollsContainer>() {
            @Override
            public void onResponse(PollsContainer pollsResponse, boolean modified) {

                if (pollsResponse != null && pollsResponse.getPolls() != null && !pollsResponse.getPolls().isEmpty()) {
                    pollsContainer = pollsResponse;
                    if (sectionListAdapter != null) {
                        sectionListAdapter.setPollWidgetData(pollsContainer);
                        sectionListAdapter.notifyDataSetChanged();
                    }


                }
            }
        };
    }


    public Response.ErrorListener createWidgetErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {


            }
        };
    }

    /**
     * Shared by both page-1 error listeners; removeCallbacksAndMessages(null) cancels any pending
     * dialog post, so quick repeated failures show one dialog.
     */
    android.os.Handler handler = new Handler();


    /**
     * Handles a failed first load or stale-data reload. It stops the spinners, reports the error,
     * and runs the activity's splash checks. If the list is still empty and there is no
     * connection, it shows the no-connectivity dialog after 200 ms. Failures inside this handler
     * are only logged.
     */
    private Response.ErrorListener createRequestErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                try {
                    swipeRefreshLayout.setRefreshing(false);
                    ConnectivityUtil.showNetworkError(mActivity, ConnectivityUtil.CONNECTION_ERROR_TYPE.SECTION_LOAD, false);
                    hideLoadingProgress();

                    Log.e(TAG, "stories data failed to load");
                    mActivity.postSplashChecks();
                    setDataLoaded(false);
                    if (sectionListAdapter == null || sectionListAdapter.getItemCount() == 0) {
                        if (!ConnectivityUtil.isConnectionAvailable(getBaseActivity())) {
                            handler.removeCallbacksAndMessages(null);
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mActivity.showNoConnectivityDialog();
                                }
                            }, 200);

                        }

                    }
                } catch (Exception e) {
                    Log.e(TAG, "stories data error handling failed", e);
                }
            }
        };
    }

    /**
     * Same as the first-load handler, but for swipe refresh. It passes true to showNetworkError,
     * re-enables the activity, and leaves the skeleton as it was, since refresh never showed it.
     */
    private Response.ErrorListener createRefreshRequestErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                try {
                    swipeRefreshLayout.setRefreshing(false);
                    ConnectivityUtil.showNetworkError(mActivity, ConnectivityUtil.CONNECTION_ERROR_TYPE.SECTION_LOAD, true);

                    Log.e(TAG, "Refresh stories data failed");
                    mActivity.setEnabled(true);
                    setDataLoaded(false);
                    if (sectionListAdapter == null || sectionListAdapter.getItemCount() == 0) {
                        if (!ConnectivityUtil.isConnectionAvailable(getBaseActivity())) {
                            handler.removeCallbacksAndMessages(null);
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mActivity.showNoConnectivityDialog();
                                }
                            }, 200);

                        }
                    }
                } catch (Exception e) {
                    Log.e(TAG, "Refresh stories error handling failed", e);
                }
            }
        };
    }

    /**
     * Clears isLoading so the next time the last row becomes fully visible, the page request is
     * retried.
     */
    private Response.ErrorListener createLoadMoreRequestErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ConnectivityUtil.showNetworkError(mActivity, ConnectivityUtil.CONNECTION_ERROR_TYPE.SECTION_LOAD, true);

                Log.e(TAG, "Loading more stories failed");
                mActivity.setEnabled(true);
                isLoading = false;
            }
        };
    }

    /**
     * Appends the page to the adapter and keeps the loader row shown, since the next scroll check
     * decides whether more pages exist. mStoryContainer now holds only this page.
     */
    private DataManager.Listener<StoryContainer> createLoadMoreRequestSuccessListener() {
        return new DataManager.Listener<StoryContainer>() {
            @Override
            public void onResponse(StoryContainer items, boolean modified) {
                Log.v(TAG, "Stories data loaded");
                isLoading = false;
                mStoryContainer = items;
                sectionListAdapter.setShowLoader(true);
                sectionListAdapter.addMoreData(items);
                mActivity.setEnabled(true);
            }
        };
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Casts the host activity; the listeners and getSectionCacheExpiry rely on this reference.
        mActivity = (HomePageActivity) activity;
    }

    /**
     * MenuItem is stored with putSerializable, so it must be Serializable; onCreateView reads both
     * values back when mSection is null.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(SAVED_SECTION_KEY, mSection);
        outState.putInt(SAVED_SECTION_POSITION, mPosition);
    }

    /**
     * Shows the shimmering skeleton in place of the story list; hideLoadingProgress reverses every
     * step.
     */
    public void showLoadingProgress() {
        Log.e("latestnewsLoading", "showLoadingProgress");
        shimmerContainer.startShimmer();
        shimmerContainer.setVisibility(View.VISIBLE);
        skeletonRecycler.setVisibility(View.VISIBLE);
        mListView.setVisibility(View.GONE);
    }

    public void hideLoadingProgress() {
        Log.e("latestnewsLoading", "hideLoadingProgress");
        shimmerContainer.stopShimmer();
        shimmerContainer.setVisibility(View.GONE);
        skeletonRecycler.setVisibility(View.GONE);
        mListView.setVisibility(View.VISIBLE);
    }

    /**
     * Returns the cache lifetime in milliseconds. Server values are used only when entry 0 is
     * named "HomePage" and entry 1 "SectionPage"; the home section uses entry 0 and other sections
     * use entry 1. For example, 15 minutes gives 15 × 60 × 1000 = 900,000 ms.
     */
    private long getSectionCacheExpiry() {
        RestInfo restInfo = ((SNAApplication) mActivity.getApplicationContext()).getInfoObject();

        if (restInfo != null
                && restInfo.getCacheSettings() != null
                && restInfo.getCacheSettings().getCacheExpiry()[0] != null
                && restInfo.getCacheSettings().getCacheExpiry()[0].getCacheName().equalsIgnoreCase("HomePage")
                && restInfo.getCacheSettings().getCacheExpiry()[1] != null
                && restInfo.getCacheSettings().getCacheExpiry()[1].getCacheName().equalsIgnoreCase("SectionPage")) {
            // The product is computed in long.
            return (mSection.isHomeSection() ? restInfo.getCacheSettings().getCacheExpiry()[0].getExpiryTimeInMinutes().intValue()
                    : restInfo.getCacheSettings().getCacheExpiry()[1].getExpiryTimeInMinutes().intValue())
                    * 60L * 1000L;
        } else { // default values when no cache settings are available
            // Fallbacks are 600,000 ms (10 minutes) for the home section and 1,800,000 ms (30
            // minutes) for other sections.
            if (mSection.isHomeSection()) {
                return 10 * 60 * 1000;
            } else {
                return 30 * 60 * 1000;
            }
        }
    }

    public int getmPosition() {
        return mPosition;
    }

    public String getSectionNameId() {
        return mSection.getNameId();
    }

    public String getSectionId() {
        return mSection.getSectionId();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the preview player without releasing it, so onResume can continue playback.
        if (sectionListAdapter != null && sectionListAdapter.getExoPlayerView() != null && sectionListAdapter.getExoPlayerView().getPlayer() != null) {
            sectionListAdapter.getExoPlayerView().getPlayer().setPlayWhenReady(false);
        }

    }

    @Override
    public String getPageUrl() {
        // The "default" name id maps to "/home"; any other id, such as "sports", gives "/sports".
        return "/" + (mSection.getNameId().equalsIgnoreCase("default") ? "home" : mSection.getNameId());
    }

    public MenuItem getMenuItem() {
        return mSection;
    }

    @Override
    public String getPageTitle() {
        return mActivity.getString(R.string.latest_news_page_label);
    }

    /**
     * Returns whatever is cached right now, possibly null. A load started here fills the field
     * later through the success listener, so the first call returns null.
     */
    public InfographicListContainer getInfographicListContainer() {
        if (infographicListContainer == null) {
            loadInfographicData(false);
        }
        return infographicListContainer;
    }

    public TopicsListContainer getTopicsListContainer() {
        if (topicsListContainer == null) {
            loadTopicsData(false);
        }
        return topicsListContainer;
    }

    public ComponentsContainer getComponentsContainer() {
        if (componentsContainer == null) {
            loadVideoPlayListData(false);
        }
        return componentsContainer;
    }

    public PollsContainer getPollsContainer() {
        if (pollsContainer == null) {
            loadPollsData(false);
        }
        return pollsContainer;
    }

    /**
     * forceLoad is not consulted; loadDataIfRequired decides from the adapter state and the cache
     * age.
     */
    @Override
    public void loadData(boolean forceLoad) {
        loadDataIfRequired();
    }

    /**
     * Counts from the end of the bottom menu, finding the first SECTION item whose name id matches
     * this section ignoring case. With size 5 and a match at position 1, index is 5 − 1 − 1 = 3.
     * With no match, it is 5 − 1 = 4. A null or empty menu gives 0.
     */
    @Override
    public int getBottomMenuIndex() {
        MenuItemContainer bottomMenuContainer = getBaseActivity().getBottomMenuContainer();
        int index = 0;
        if (bottomMenuContainer != null && !CollectionUtils.isEmpty(getBaseActivity().getBottomMenuContainer().getMenuItems())) {
            int position = 0;
            index = getBaseActivity().getBottomMenuContainer().size();
            for (MenuItem menuItem : getBaseActivity().getBottomMenuContainer().getMenuItems()) {
                if (menuItem.getMenuItemType() == AppConstants.MenuItemType.SECTION && menuItem.getNameId() != null && menuItem.getNameId().equalsIgnoreCase(mSection.getNameId())) {
                    index = getBaseActivity().getBottomMenuContainer().size() - position;
                    break;
                }
                position++;
            }
            --index;
        }
        return index;

    }

    /**
     * Adds an analytics "section" event carrying the section id and display name, then records a
     * page view for the section URL.
     */
    @Override
    public void logPageView() {
        super.logPageView();
        Bundle params = new Bundle();
        params.putString("section_id", mSection.getSectionId());
        params.putString("section_name", mSection.getDisplayName());

        getBaseActivity().getFirebaseAnalytics().logEvent(
                "section", params
        );
        ParselyHelper.trackPageView(mSection.getUrl(), mActivity);
    }

    /**
     * Delegates to the adapter, so it has no effect until the first page has created one.
     */
    public void updateRadioStatus() {
        if (sectionListAdapter != null) {
            sectionListAdapter.updateRadioStatusIfRequired();
        }
    }

    @Override
    public void onVisible() {
        super.onVisible();
        Log.e("fragmentLifeCycle", "onVisible");
    }

    @Override
    public void onHidden() {
        super.onHidden();
        Log.e("fragmentLifeCycle", "onHidden");
    }
}
