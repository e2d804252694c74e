/*
 * Shows the news items for the topics and programs a user follows, fetched through
 * FollowedNewsDataManager with the topics held by the host activity. onCreateView finds the views,
 * sends the first request, shows a shimmering skeleton and sets the edit control's visibility. The
 * success listener fills or refreshes the adapter, then picks between the list and the no-news
 * layout and sets the edit control again. The error listener only stops the refresh spinner and
 * swaps the skeleton for the list. Whether a MyNewsPageV2Fragment with a parent pager is set
 * decides if the edit control lives in the pager's container fragment or on the HomePageActivity,
 * and turns on hiding the bottom menu on scroll.
 */
package com.bradeza.android.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.fennelin.bradeza.R;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.adapter.FollowedNewsRecyclerAdapter;
import com.bradeza.android.adapter.SkeletonRecyclerAdapter;
import com.bradeza.android.dto.SearchResultContainer;
import com.bradeza.android.dto.menu.MenuItem;
import com.bradeza.android.dto.v2.ContentFullTeaser;
import com.bradeza.android.dto.v2.FollowedNewsContainer;
import com.bradeza.android.manager.DataManager;
import com.bradeza.android.manager.FollowedNewsDataManager;
import com.bradeza.android.util.AppConstants;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.ConnectivityUtil;
import com.bradeza.android.view.PullAndLoadListView;

import java.util.List;

public class FollowedNewsV2Fragment extends BasePageFragment {
    /**
     * Latest item list from a response; null until the first non-null response, and read by
     * manageNoNewsLayout to choose between the list and the no-news layout.
     */
    private List<ContentFullTeaser> content;
    /**
     * Set through setMyNewsPageV2Fragment; it must be set before onCreateView for the scroll
     * listener and the pager-side edit control to be used.
     */
    MyNewsPageV2Fragment myNewsPageV2Fragment;
    private static final int PAGE_SIZE = 15;
    private View searchResultTextContainer;
    private EditText searchQueryText;
    private TextView searchResultText;
    private RecyclerView listView;
    private ListView topTopicsListView;
    private static final String SEARCH_QUERY_KEY = "searchQuery";
    private ProgressBar progressBar;
    private boolean loading = false;
    private SwipeRefreshLayout swipeRefreshLayout;
    private LinearLayout noNewsFragment;
    private SearchResultContainer searchResultContainer;
    private FollowedNewsRecyclerAdapter adapter;
    /**
     * Set only by onAttach(Activity); initSkeleton and pageChangeCallback read it, so both need
     * that overload to have run first.
     */
    HomePageActivity activity;

    private static String searchQuery;
    ShimmerFrameLayout shimmerContainer;
    private RecyclerView skeletonRecycler;

    public FollowedNewsV2Fragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_followed_v2_news, null);

        // initViews must run first: initSkeleton and showLoadingProgress use skeletonRecycler,
        // shimmerContainer and listView, which it looks up. initViews also sends the first data
        // request.
        initViews(view);
        initSkeleton();
        showLoadingProgress();


        // The position argument is not read; this only sets the edit control's visibility for the
        // current follow state.
        pageChangeCallback(0);
        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the host is not a HomePageActivity.
        this.activity = (HomePageActivity) activity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }


    public void initSkeleton() {
        // Layout manager that refuses scrolling both ways, so the skeleton rows stay fixed while
        // the shimmer plays.
        LinearLayoutManager lm = new LinearLayoutManager(getBaseActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        skeletonRecycler.setLayoutManager(lm);
        skeletonRecycler.setAdapter(
                new SkeletonRecyclerAdapter(
                        activity
                )
        );
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }


    private void initViews(View view) {
        progressBar = (ProgressBar) view.findViewById(com.facebook.login.R.id.progress_bar);
        progressBar.bringToFront();
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_view);
        swipeRefreshLayout.setColorSchemeColors(getContext().getResources().getColor(R.color.primary));
        noNewsFragment = view.findViewById(R.id.no_news_layout);


        // Starts hidden; only manageNoNewsLayout shows it, after a response or an offline refresh.
        noNewsFragment.setVisibility(View.GONE);

        shimmerContainer = view.findViewById(R.id.shimmer_view_container);
        skeletonRecycler = view.findViewById(R.id.skeleton_recycler);


        Button programsButton = view.findViewById(R.id.action_program);
        Button topicButton = view.findViewById(R.id.action_topic);

        programsButton.setOnClickListener(new View.OnClickListener() {
            private static final int MIN_CLICK_INTERVAL=1000;
            private long lastClickTime = 0;

            // Ignores clicks that come within MIN_CLICK_INTERVAL of the last accepted one.
            @Override
            public void onClick(View v) {
                long currentTime = SystemClock.elapsedRealtime();
                // The window is measured from the last accepted click, so ignored clicks do not
                // extend it: clicks at 5000, 5800 and 6001 ms give 5000 accepted, 5800 ignored
                // (800 is not above 1000), 6001 accepted (1001).
                if (currentTime - lastClickTime > MIN_CLICK_INTERVAL){
                    lastClickTime = currentTime;
                    onOneClick(v);
                }

            }

            public void onOneClick(View v) {
                // When the bottom menu has no PROGRAMS entry, a new MenuItem with only a fixed
                // display name is passed instead.
                MenuItem menuItem = getBaseActivity().getBottomMenuContainer().getMenuItemByType(AppConstants.MenuItemType.PROGRAMS);
                if (menuItem == null) {
                    menuItem = new MenuItem();
                    menuItem.setDisplayName("برامجنا");
                }
                getBaseActivity().showProgramListPage(menuItem, false);

                getBaseActivity().getFirebaseAnalytics().logEvent("my_news_view_programs", null);
            }
        });

        // Same throttle as the programs button, with its own lastClickTime, so a click on one
        // button never blocks the other.
        topicButton.setOnClickListener(new View.OnClickListener() {
            private long lastClickTime = 0;
            private static final int MIN_CLICK_INTERVAL=1000;

            @Override
            public void onClick(View v) {
                long currentTime = SystemClock.elapsedRealtime();
                if (currentTime - lastClickTime > MIN_CLICK_INTERVAL){
                    lastClickTime = currentTime;
                    onOneClick(v);
                }

            }

            public void onOneClick(View v) {
                // Inside a parent pager the full-page topic list opens; otherwise the plain topic
                // list page opens.
                if(myNewsPageV2Fragment!=null && myNewsPageV2Fragment.getParentPager()!=null){
                    getBaseActivity().showTopicListFullPage(false);
                }else {
                    getBaseActivity().showTopicListPage(false);
                }

                getBaseActivity().getFirebaseAnalytics().logEvent("my_news_view_topics", null);
            }

        });


        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // With no connection no request is sent; the spinner is cleared at once and
                // manageNoNewsLayout judges the layout from whatever content is already held.
                swipeRefreshLayout.setRefreshing(true);
                boolean connectionAvailable = ConnectivityUtil.isConnectionAvailable(getBaseActivity());
                if (connectionAvailable) loadData(true);
                else {
                    swipeRefreshLayout.setRefreshing(false);
                    manageNoNewsLayout();
                }
            }
        });

        // Screens of 7 inches or more get the larger refresh spinner.
        if (AppUtils.getScreenSizeInches(getBaseActivity()) >= 7.0) {
            swipeRefreshLayout.setSize(SwipeRefreshLayout.LARGE);
        }

        listView = (RecyclerView) view.findViewById(R.id.search_result_list);
        LinearLayoutManager lm = new LinearLayoutManager(getBaseActivity(), LinearLayoutManager.VERTICAL, false);
        listView.setLayoutManager(lm);

        // First request, with overrideData false; a pull-to-refresh sends true instead.
        loadData(false);

        // Checked once, at view creation, so setting myNewsPageV2Fragment later does not add the
        // listener.
        if (isAutoHideBottomNavigationOnScroll()) {
            listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Moves of 5 px or less per callback are ignored. For example dy -12 (content
                    // moving up the list) calls updateBottomMenuOnScroll(0, 1), and dy 12 calls
                    // updateBottomMenuOnScroll(1, 0).
                    if (Math.abs(dy) > 5) {
                        if (dy < 0) {
                            getBaseActivity().updateBottomMenuOnScroll(0, 1);
                        } else if (dy > 0) {
                            getBaseActivity().updateBottomMenuOnScroll(1, 0);
                        }
                    }
                }
            });

        }

    }


    @Override
    public String getPageTitle() {
        return null;
    }

    @Override
    public String getPageUrl() {
        return null;
    }

    @Override
    public void loadData(boolean overrideData) {
        Log.e("followedNews","load data followed news");

        // The topic list is taken from the activity's topics container, or null when the activity
        // has none.
        FollowedNewsDataManager.getInstance(getContext()).getData(createRequestSuccessListener(),
                createRequestErrorListener(),
                getBaseActivity().getTopicsListContainer() !=null ?
                        getBaseActivity().getTopicsListContainer().getTopics() : null,
                overrideData);
    }

    public PullAndLoadListView getListView() {
        return null;
    }

    protected DataManager.Listener<FollowedNewsContainer> createRequestSuccessListener() {
        return new DataManager.Listener<FollowedNewsContainer>() {

            @Override
            public void onResponse(FollowedNewsContainer response, boolean isCache) {

                // Every response is dropped when a MyNewsPageV2Fragment is set and already
                // destroyed. When dropped, the refresh spinner and skeleton are left as they are.
                if(myNewsPageV2Fragment != null && myNewsPageV2Fragment.isDestroyed){
                    return;
                }

                if (response != null) {
                    content= response.getContents();

                    // The adapter is built from the first non-null response only. After that,
                    // content gets each response's list, but the adapter is handed new data only
                    // when the response is marked as cache.
                    if(adapter==null){
                        adapter = new FollowedNewsRecyclerAdapter(getBaseActivity(), content, null);

                        listView.setAdapter(adapter);
                        adapter.setFollowedNewsTab(true);
                        adapter.notifyDataSetChanged();
                    }
                    if (isCache) {
                        adapter.setmData(content);
                        adapter.setFollowedNewsTab(true);
                        adapter.notifyDataSetChanged();

                    }
                }
                // Runs for a null response too: the spinner stops, the layout is chosen from the
                // content already held, and the edit control is set again.
                swipeRefreshLayout.setRefreshing(false);
                manageNoNewsLayout();
                pageChangeCallback(0);
            }
        };
    }

    protected Response.ErrorListener createRequestErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // content and the adapter stay as they were, and the no-news layout is not checked
                // again.
                swipeRefreshLayout.setRefreshing(false);
                hideLoadingProgress();
            }
        };
    }

    /**
     * hideLoadingProgress undoes each step here, so the two must be changed together.
     */
    public void showLoadingProgress() {
        Log.e("watchNow","show loading progrss called");
        shimmerContainer.startShimmer();
        shimmerContainer.bringToFront();
        shimmerContainer.setVisibility(View.VISIBLE);
        skeletonRecycler.setVisibility(View.VISIBLE);


        listView.setVisibility(View.GONE);

    }

    public void hideLoadingProgress() {
        shimmerContainer.stopShimmer();
        shimmerContainer.setVisibility(View.GONE);
        skeletonRecycler.setVisibility(View.GONE);


        listView.setVisibility(View.VISIBLE);
    }

    private void manageNoNewsLayout() {
        // Cases: followed items exist and content has items, the no-news layout is INVISIBLE and
        // the list shows; followed items exist but content is null or empty, or nothing is
        // followed and content is null or empty, the no-news layout becomes VISIBLE and the list
        // shows; nothing followed but content has items, no view changes.
        if (FollowedNewsDataManager.getInstance(getContext()).haseFollowedNews()) {
            if (noNewsFragment != null) {
                // INVISIBLE keeps the layout's space, while the branch below then makes it VISIBLE
                // again when there is no content.
                noNewsFragment.setVisibility(View.INVISIBLE);
                if (noNewsFragment != null && content != null && content.size() > 0)
                    hideLoadingProgress();
                else {
                    noNewsFragment.setVisibility(View.VISIBLE);
                    hideLoadingProgress();
                }
            }
        } else if (noNewsFragment != null && ((content != null && content.size() == 0) || content == null)) {
            noNewsFragment.setVisibility(View.VISIBLE);
            hideLoadingProgress();
        }
    }

    @Override
    public void fragmentResumed() {
        super.fragmentResumed();

    }

    /**
     * The first block always shows the control and updates its image; the second block then hides
     * it when nothing is followed. So with no topic or program followed, the control is set
     * visible and then GONE within the same call.
     */
    public void pageChangeCallback(int position){
        if(myNewsPageV2Fragment!=null && myNewsPageV2Fragment.getParentPager()!=null){
            myNewsPageV2Fragment.getParentPager().getContainerFragment().getEditTextLayout().setVisibility(View.VISIBLE);
            myNewsPageV2Fragment.getParentPager().getContainerFragment().updateEditImageToMenu();
        } else {
            activity.getMyNewsSettingsEditButton().setVisibility(View.VISIBLE);
            activity.updateEditImageToMenu();
            Log.e("explore_page","my news settings edit button visible 1");
        }
        // Uses the activity field as the context, so onAttach(Activity) must have run.
        if (!FollowedNewsDataManager.getInstance(activity).isTopicOrProgramFollowed()){
            if(myNewsPageV2Fragment!=null && myNewsPageV2Fragment.getParentPager()!=null){
                myNewsPageV2Fragment.getParentPager().getContainerFragment().getEditTextLayout().setVisibility(View.GONE);
            } else {
                activity.getMyNewsSettingsEditButton().setVisibility(View.GONE);
            }
        } else {
            if(myNewsPageV2Fragment!=null && myNewsPageV2Fragment.getParentPager()!=null){
                myNewsPageV2Fragment.getParentPager().getContainerFragment().getEditTextLayout().setVisibility(View.VISIBLE);
            } else {
                activity.getMyNewsSettingsEditButton().setVisibility(View.VISIBLE);
                Log.e("explore_page","my news settings edit button visible 2");
            }
        }

    }


    /**
     * Does nothing before initViews has set listView.
     */
    public void scrollToTop(){

        if(listView != null){
            listView.smoothScrollToPosition(0);
        }
    }

    public MyNewsPageV2Fragment getMyNewsPageV2Fragment() {
        return myNewsPageV2Fragment;
    }

    public void setMyNewsPageV2Fragment(MyNewsPageV2Fragment myNewsPageV2Fragment) {
        this.myNewsPageV2Fragment = myNewsPageV2Fragment;
    }

    /**
     * True whenever this page sits in a parent pager; otherwise the base class decides.
     */
    @Override
    public boolean isAutoHideBottomNavigationOnScroll(){
        if(myNewsPageV2Fragment!=null && myNewsPageV2Fragment.getParentPager()!=null){
            return true;
        }
        return super.isAutoHideBottomNavigationOnScroll();
    }
}
