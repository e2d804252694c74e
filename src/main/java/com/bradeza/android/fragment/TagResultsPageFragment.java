/*
 * Shows a paged list of content for one tag, fetched through SearchResultDataManager from a URL
 * built by UrlUtil.getTagSearchUrl, with a shimmering skeleton list in place of the results while
 * the first page loads. loadData starts each request and uses the loading flag to keep only one in
 * flight. The success listener either replaces the current results (first page) or appends through
 * the adapter (load more), while the error listener retries a first-page load once before
 * reporting a network error. Tapping an item opens the story pager, or for live-feed items starts
 * Facebook or YouTube playback, where HLS playlists are fetched first to pick how to play them.
 * The tag comes from create or setSearchQuery and is kept across recreation through the
 * saved-state bundle.
 */
package com.bradeza.android.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.fennelin.bradeza.R;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.activity.VideoPlayActivity;
import com.bradeza.android.adapter.SkeletonRecyclerAdapter;
import com.bradeza.android.adapter.TagResultListAdapter;
import com.bradeza.android.dto.FacebookVideo;
import com.bradeza.android.dto.SearchResultContainer;
import com.bradeza.android.dto.v2.ContentFullTeaser;
import com.bradeza.android.manager.DataManager;
import com.bradeza.android.manager.FacebookVideoDataManager;
import com.bradeza.android.manager.SearchResultDataManager;
import com.bradeza.android.service.RadioStreamingService;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.ConnectivityUtil;
import com.bradeza.android.util.UrlUtil;
import com.bradeza.android.view.PullAndLoadListView;

public class TagResultsPageFragment extends BaseLoadMorePageFragment {
    /**
     * Items requested per page; the success listener also uses it to end paging, so a load-more
     * page of 9 items (less than 15) turns load-more off.
     */
    private static final int PAGE_SIZE = 15;

    private static final String SEARCH_QUERY_KEY = "searchQuery";
    /**
     * Shared by every instance of this fragment and created lazily in playFacebookVideo from the
     * application context, so the queue does not hold on to one activity.
     */
    private static RequestQueue liveFeedRequestQueue;
    /**
     * Set in onAttach by casting the host, so attaching to any other activity type throws
     * ClassCastException; it is passed to both list adapters.
     */
    HomePageActivity activity;
    private TagResultListAdapter adapter;
    private PullAndLoadListView listView;
    private ProgressBar progressBar;
    /**
     * Holds the first-page response, with its item list later pointed at the adapter's full data;
     * onLoadMore reads its size and item clicks index into it, and it stays null until a first
     * page arrives.
     */
    private SearchResultContainer searchResultContainer;

    /**
     * True from the moment a request is issued until a success or the final error; loadData
     * returns early while it is set, and it stays set during the delayed retry.
     */
    private boolean loading = false;
    /**
     * Baseline for the scroll listener: the top of the first visible child and that child's
     * position at the last bottom-menu update.
     */
    int oldY = 0;
    int oldFirstVisibleItem = 0;

    RadioGroup radio = null;
    private String tag;
    TextView tagText;


    /********shimmer skeleton********/
    private ShimmerFrameLayout shimmerContainer;
    private RecyclerView skeletonRecycler;


    public static TagResultsPageFragment create(
            String tag) {
        TagResultsPageFragment fragment = new TagResultsPageFragment();
        // Stored only in a field, so it does not survive the system recreating the fragment except
        // through onSaveInstanceState and onCreateView.
        fragment.tag = tag;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A recreated fragment is built without going through create, so the tag is restored from
        // the bundle written by onSaveInstanceState.
        if (savedInstanceState != null) {
            tag = savedInstanceState.getString(SEARCH_QUERY_KEY);
        }

        View v = inflater.inflate(R.layout.fragment_tag_result, null);
        // Must run before initSkeleton, which uses the skeletonRecycler found here; initViews also
        // finds the shimmer views before calling initUI, whose loadData may call
        // showLoadingProgress on them.
        initViews(v);
        initSkeleton();
        return v;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(SEARCH_QUERY_KEY, tag);
    }


    private void initViews(View rootView) {
        progressBar = (ProgressBar) rootView.findViewById(R.id.result_loading_progress);

        listView = (PullAndLoadListView) rootView.findViewById(R.id.search_result_list);
        tagText = (TextView) rootView.findViewById(R.id.tag_text);
        tagText.setText(tag);

        skeletonRecycler = rootView.findViewById(R.id.skeleton_recycler);
        shimmerContainer = rootView.findViewById(R.id.shimmer_view_container);

        initUI();
    }

    public void initSkeleton() {
        // Scrolling is disabled in both directions so the placeholder rows stay still while the
        // shimmer runs.
        LinearLayoutManager skeletonLayoutManager = new LinearLayoutManager(getBaseActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

        };
        skeletonRecycler.setLayoutManager(skeletonLayoutManager);
        SkeletonRecyclerAdapter adapter = new SkeletonRecyclerAdapter(activity);
        skeletonRecycler.setAdapter(adapter);
    }

    public void initUI() {
        setAutoHideBottomNavigationOnScroll(true);
        listView.setOnLoadMoreListener(new PullAndLoadListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The offset passed here is ignored by loadData, which takes the offset from the
                // adapter's item count instead.
                loadData(false, PAGE_SIZE, searchResultContainer.getContentItems().size(), true);
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps are ignored while HomePageActivity reports that YouTube is playing.
                if (getBaseActivity() instanceof HomePageActivity && ((HomePageActivity) getBaseActivity()).isYoutubePlaying()) {
                    return;
                }
                ContentFullTeaser content = searchResultContainer.getContentItems().get(position);
                if (content.getType().equals("liveFeed")) {
                    playLiveFeed(content);
                    return;
                }
                // Every other item opens the story pager over all v2 stories at the tapped
                // position.
                getBaseActivity().showStoryPage(searchResultContainer.getV2Stories(), position, "", true);
            }
        });

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // With the same first row, only moves of more than 5 pixels count: oldY 0 and new
                // top -12 differ by 12, the top went down, so (1, 0) is sent and oldY becomes -12;
                // a rising top sends (0, 1).
                if (isAutoHideBottomNavigationOnScroll()) {
                    if (firstVisibleItem == oldFirstVisibleItem) {
                        if (listView.getChildAt(0) != null) {
                            if ((listView.getChildAt(0).getTop() != oldY)
                                    && (Math.abs(listView.getChildAt(0).getTop() - oldY) > 5)) {
                                if (listView.getChildAt(0).getTop() < oldY) {
                                    getBaseActivity().updateBottomMenuOnScroll(1, 0);
                                } else {
                                    getBaseActivity().updateBottomMenuOnScroll(0, 1);
                                }
                                oldY = listView.getChildAt(0).getTop();
                            }
                        }
                    } else {
                        // When the first visible row changes, the new and old positions go
                        // straight to the activity and the baseline is reset to the new first
                        // child.
                        getBaseActivity().updateBottomMenuOnScroll(firstVisibleItem, oldFirstVisibleItem);
                        oldFirstVisibleItem = firstVisibleItem;
                        oldY = listView.getChildAt(0) != null ? listView.getChildAt(0).getTop() : 0;
                    }
                }
            }
        });

        Log.e(SEARCH_QUERY_KEY, "set compound drawable");
        Log.e(SEARCH_QUERY_KEY, "set click events");
        // The first load runs only for a non-empty tag; with none the view stays as inflated.
        if (tag != null && !tag.equalsIgnoreCase("")) {
            loadData(true);
        }
    }

    @Override
    public void fragmentResumed() {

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
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        this.activity = (HomePageActivity) activity;
    }

    @Override
    public void loadData(boolean isRefresh) {
        // A refresh asks for one page from offset 0 and, since it is not a load-more, shows the
        // skeleton.
        loadData(isRefresh, PAGE_SIZE, 0, false);
    }

    public void loadData(final boolean forceUpdate, Integer pageSize, Integer offset, final boolean loadingMore) {
        // Skips the request when the fragment is leaving or the activity is finishing, because
        // both listeners touch the views.
        if (getBaseActivity() == null || getBaseActivity().isFinishing() || isRemoving() || isDetached() || !isAdded()) {
            return;
        }
        if (loading || TextUtils.isEmpty(tag)) {
            return;
        }
        // Only first-page loads swap the list for the skeleton; a load-more leaves the list
        // visible.
        if (!loadingMore) {
            showLoadingProgress();
        }
        if (loading) {
            return;
        }
        loading = true;
        // The offset is the adapter's item count when loading more, e.g. 30 items shown gives
        // offset 30, and 0 otherwise.
        String url = UrlUtil.getTagSearchUrl(tag, pageSize,
                loadingMore && adapter != null ? adapter.getmData().size() : 0);
        Log.e("tagResults", "useCache ");
        // The error listener is told to retry only for first-page loads, so a failed load-more
        // goes straight to the error path.
        SearchResultDataManager.getInstance().getData(url,
                createRequestSuccessListener(true, loadingMore),
                createRequestErrorListener(!loadingMore, false, loadingMore), false);


    }
    private DataManager.Listener<SearchResultContainer> createRequestSuccessListener(final boolean forceUpdate, final boolean loadingMore) {
        return new DataManager.Listener<SearchResultContainer>() {
            @Override
            public void onResponse(final SearchResultContainer response, boolean fromCache) {
                // The flag and skeleton are cleared before the lifecycle check, so a late response
                // still frees loadData for later calls.
                loading = false;
                hideLoadingProgress();
                listView.setVisibility(View.VISIBLE);
                listView.bringToFront();
                if (TagResultsPageFragment.this == null || TagResultsPageFragment.this.isRemoving() || getBaseActivity().isFinishing()) {
                    return;
                }
                if (response != null && response.getContentItems() != null) {
                    Log.e("searchResults", "response is not null ");
                    // A first page replaces the container and re-enables load-more; zero or
                    // missing total results hide the list again.
                    if (!loadingMore) {
                        searchResultContainer = response;
                        listView.enableLoadMore();
                        listView.onLoadMoreComplete(true);

                        if (response.getEnvelope() == null || response.getEnvelope().getTotalResults() <= 0) {

                            listView.setVisibility(View.GONE);
                            Log.e("searchResults", "suggested labels visible ");
                        }
                    }

                    // The first success creates the adapter; later first-page loads reuse it, swap
                    // in the new items, reattach it and scroll back to the top.
                    if (adapter == null) {
                        adapter = new TagResultListAdapter(activity, response);
                        listView.setAdapter(adapter);

                    } else {
                        if (loadingMore) {
                            adapter.addData(response);
                            // Pointing the container at the adapter's combined list keeps
                            // onLoadMore's size and click positions covering every loaded page.
                            searchResultContainer.setContentItems(adapter.getmData());
                        } else {
                            adapter.setmData(response.getContentItems());
                            listView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            listView.setSelection(0);
                        }
                    }
                } else {
                    Log.e("searchResults", "response is null");
                    listView.onLoadMoreComplete(false);
                }
                if (loadingMore) {
                    // Paging ends on a missing list or a short page, e.g. 15 items keeps load-more
                    // on while 14 switches it off.
                    boolean pagingLoadEnd = response == null || response.getContentItems() == null || response.getContentItems().size() < PAGE_SIZE;
                    listView.onLoadMoreComplete(!pagingLoadEnd);
                }


            }
        };


    }


    /**
     * A first failure with retry set schedules one repeat after 300 ms with retry cleared; a
     * failure without retry clears loading, hides the skeleton, stops the load-more state and
     * shows a network error.
     */
    private Response.ErrorListener createRequestErrorListener(final boolean retry, final boolean forceUpdate, final boolean loadMore) {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(final VolleyError error) {
                if (retry) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            SearchResultDataManager
                                    .getInstance()
                                    .getData(UrlUtil.getTagSearchUrl(tag, PAGE_SIZE,
                                            loadMore && adapter != null
                                                    ? adapter.getmData().size()
                                                    : 0),
                                            createRequestSuccessListener(forceUpdate, loadMore),
                                            createRequestErrorListener(false, forceUpdate, loadMore));
                        }
                    }, 300);
                } else {
                    loading = false;
                    hideLoadingProgress();
                    listView.onLoadMoreComplete(false);

                    ConnectivityUtil
                            .showNetworkError(getBaseActivity(), ConnectivityUtil.CONNECTION_ERROR_TYPE.VIDEO_GALLERY_LOAD, false);
                }
            }
        };
    }




    @Override
    public PullAndLoadListView getListView() {
        return listView;
    }

    private void playLiveFeed(ContentFullTeaser content) {
        // A live feed with no source shows a connection error; sources other than Facebook and
        // YouTube do nothing.
        if (TextUtils.isEmpty(content.getSource())) {
            AppUtils.showConnectionErrorMessage(getBaseActivity());
            return;
        }
        if (content.getSource().equalsIgnoreCase("facebook")) {
            playFacebookVideo(content);
        } else if (content.getSource().equalsIgnoreCase("youtube")) {
            // An empty id from the URL returns without any message.
            String youtubeId = UrlUtil.getYoutubeVideoIdFromYoutubeVideoUrl(content.getUrl());
            if (TextUtils.isEmpty(youtubeId)) {
                return;
            }
            getBaseActivity().playYoutubeVideo(youtubeId, false);
        }
    }


    public void playFacebookVideo(final ContentFullTeaser content) {
        if (TextUtils.isEmpty(content.getVideoPlayUrl())) {
            AppUtils.showConnectionErrorMessage(getBaseActivity());
            return;
        }
        // HLS playlist URLs (.m3u8) are downloaded first to decide how to play them; any other URL
        // is played directly.
        if (content.getVideoPlayUrl().indexOf(".m3u8") > -1) {
            // Activity input stays disabled until a callback below runs; each success and error
            // path there re-enables it and hides the progress.
            getBaseActivity().showLoadingProgress();
            getBaseActivity().setEnabled(false);
            if (liveFeedRequestQueue == null) {
                liveFeedRequestQueue = Volley.newRequestQueue(getBaseActivity().getApplicationContext());
            }
            RequestQueue r = liveFeedRequestQueue;
            String url = content.getVideoPlayUrl() + "&q=SD";
            StringRequest sR = new StringRequest(Request.Method.GET, url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            // A playlist with both the end-list and VOD playlist-type tags is a
                            // finished recording, so a playable URL is fetched through
                            // FacebookVideoDataManager.
                            if (response.indexOf("#EXT-X-ENDLIST") > -1
                                    && response.indexOf("#EXT-X-PLAYLIST-TYPE:VOD") > -1) {
                                FacebookVideoDataManager.getInstance().getData(
                                        UrlUtil.getFacebookVideoUrl(null),
                                        new DataManager.Listener<FacebookVideo>() {
                                            @Override
                                            public void onResponse(FacebookVideo response, boolean fromCache) {
                                                getBaseActivity().setEnabled(true);
                                                getBaseActivity().hideLoadingProgress();
                                                if (TextUtils.isEmpty(response.getVideoUrl())) {
                                                    AppUtils.showConnectionErrorMessage(getBaseActivity());
                                                } else {
                                                    playVideo(response.getVideoUrl());
                                                    // Storing the fetched URL on the item means a later
                                                    // tap plays it directly unless it is also an .m3u8
                                                    // URL.
                                                    content.setVideoPlayUrl(response.getVideoUrl());
                                                }
                                            }
                                        },
                                        new Response.ErrorListener() {
                                            @Override
                                            public void onErrorResponse(VolleyError error) {
                                                getBaseActivity().hideLoadingProgress();
                                                getBaseActivity().setEnabled(true);
                                                AppUtils.showConnectionErrorMessage(getBaseActivity());
                                            }
                                        }, false);
                            } else {
                                // Without both tags the playlist is treated as live and its own
                                // URL is played.
                                getBaseActivity().hideLoadingProgress();
                                getBaseActivity().setEnabled(true);
                                playVideo(content.getVideoPlayUrl());
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    getBaseActivity().hideLoadingProgress();
                    getBaseActivity().setEnabled(true);
                    AppUtils.showConnectionErrorMessage(getBaseActivity());
                }
            });

            r.add(sR);
        } else {
            playVideo(content.getVideoPlayUrl());
        }

    }

    public void playVideo(String url) {
        // A running radio stream is stopped and its button hidden before video playback starts.
        if (RadioStreamingService.instance != null) {
            AppUtils.stopRadioServiceForcefully(getBaseActivity().getApplicationContext());
            getBaseActivity().hideRadioButton();

        }
        Intent videoIntent = new Intent(getBaseActivity(), VideoPlayActivity.class);
        videoIntent.putExtra("video_url_param", url);
        startActivityForResult(videoIntent, 1001);
    }


    /**
     * Only replaces the tag; it neither reloads the list nor updates the tag label.
     */
    public void setSearchQuery(String query) {
        this.tag = query;
    }


    /**
     * True only when the activity's top fragment is this exact instance.
     */
    public boolean isOnTop() {
        Fragment topFragment = getBaseActivity().getTopFragment();
        return (topFragment != null && topFragment == this);
    }

    /**
     * Swaps the list for the running shimmer skeleton; hideLoadingProgress reverses each step.
     */
    public void showLoadingProgress() {
        Log.e("latestnewsLoading", "showLoadingProgress");
        shimmerContainer.startShimmer();
        shimmerContainer.setVisibility(View.VISIBLE);
        skeletonRecycler.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
    }

    public void hideLoadingProgress() {
        Log.e("latestnewsLoading", "hideLoadingProgress");

        // Stopping the shimmer before hiding it ends the animation instead of leaving it running
        // behind a gone view.
        shimmerContainer.stopShimmer();
        shimmerContainer.setVisibility(View.GONE);
        skeletonRecycler.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);

    }

}
