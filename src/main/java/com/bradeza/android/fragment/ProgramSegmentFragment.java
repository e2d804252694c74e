/*
 * Shows a paged list of a program's episodes, either all episodes or those of one segment, in a
 * RecyclerView whose EpisodesListAdapter is wrapped in a LoadMoreAdapter. onCreateView restores
 * the saved strings and builds a first-page URL, then onViewCreated wires the list,
 * pull-to-refresh, scroll listeners and the shimmer skeleton shown until the first response.
 * loadData either shows the held container without a request or calls one of the two fetch
 * methods, which request pages of 10 through DataManager and then create, append to or replace the
 * adapter's data. The fields adapter, container, programURL and isLoading are shared by both fetch
 * paths and the scroll listener; isLoading is raised before a request and cleared in its callbacks
 * so one bottom-of-list scroll starts only one load-more.
 */
package com.bradeza.android.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.fennelin.bradeza.R;
import com.bradeza.android.activity.SNAApplication;
import com.bradeza.android.adapter.EpisodesListAdapter;
import com.bradeza.android.adapter.LoadMoreAdapter;
import com.bradeza.android.adapter.SkeletonRecyclerAdapter;
import com.bradeza.android.dto.RestInfo;
import com.bradeza.android.dto.v2.MostPopularContainer;
import com.bradeza.android.manager.DataManager;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.UrlUtil;
import com.bradeza.android.view.PullAndLoadListView;

import java.util.ArrayList;

public class ProgramSegmentFragment extends BaseLoadMorePageFragment {

    /**
     * Bundle keys used by onSaveInstanceState and read back in onCreateView; container has no key,
     * so after recreation container is null and loadData falls through to a network fetch.
     */
    private static final String PROGRAM_NAME_KEY = "program_name";
    private static final String PROGRAM_ID_KEY = "program_id";
    private static final String SEGMENT_URL_KEY = "segment_url";
    private static final String SEGMENT_NAME_KEY = "segment_name";
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Holds the latest first-page response, or the one passed to the constructor; loadData uses it
     * to skip a request, and the load-more checks compare its item count with 150.
     */
    private MostPopularContainer container;
    private String programName;
    private String programId;
    private String programURL;
    private RecyclerView listView;
    /**
     * Created once, by the first non-empty response or by loadData from container; later responses
     * append to or replace data in its wrapped adapter rather than building a new one.
     */
    private LoadMoreAdapter<EpisodesListAdapter> adapter;
    private RecyclerView skeletonRecycler;
    private ShimmerFrameLayout shimmerContainer;
    private String segmentUrl, segmentName;
    /**
     * Raised before each request and cleared by its callbacks; while true the scroll listener
     * starts no further load-more.
     */
    private boolean isLoading;


    public String getProgramURL() {
        return programURL;
    }


    public void setProgramURL(String programURL) {
        this.programURL = programURL;
    }

    public ProgramSegmentFragment() {
    }

    public ProgramSegmentFragment(String programName, String segmentName, String segmentUrl) {
        this.programName = programName;
        this.segmentName = segmentName;
        this.segmentUrl = segmentUrl;
    }

    /**
     * A fragment built this way has a preloaded container and a null segmentUrl, so loadData can
     * show the container without a request.
     */
    public ProgramSegmentFragment(String programName, MostPopularContainer container) {
        this.container = container;
        this.programName = programName;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Restores the saved strings; a fragment recreated by the system through the empty
        // constructor gets its arguments only from here.
        if (savedInstanceState != null) {

            programName = savedInstanceState.getString(PROGRAM_NAME_KEY);
            programId = savedInstanceState.getString(PROGRAM_ID_KEY);
            segmentUrl = savedInstanceState.getString(SEGMENT_URL_KEY);
            segmentName = savedInstanceState.getString(SEGMENT_NAME_KEY);
        }
        // An empty segmentUrl is treated like null when building the first-page URL: page size 10,
        // offset 0, for either the whole program or the segment.
        if (segmentUrl == null || segmentUrl.equalsIgnoreCase("")) {
            programURL = UrlUtil.getProgramEpisodesUrlV2(programName, 10, 0, true);
        } else if (segmentUrl != null) {
            programURL = UrlUtil.getProgramEpisodesForSegmentUrlV2(programName, 10, 0, segmentUrl, true);
        }
        return inflater.inflate(R.layout.fragment_program_segment, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews must run first because initSkeleton uses skeletonRecycler, which initViews
        // looks up.
        initViews();
        initSkeleton();
    }

    private void initViews() {
        shimmerContainer = getView().findViewById(R.id.shimmer_view_container);
        skeletonRecycler = getView().findViewById(R.id.skeleton_recycler);
        listView = getView().findViewById(R.id.list_view);
        listView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        setListViewListener();

        swipeRefreshLayout = getView().findViewById(R.id.swipe_refresh_view);
        swipeRefreshLayout.setColorSchemeColors(getContext().getResources().getColor(R.color.primary));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            public void onRefresh() {
                // Pull-to-refresh reloads from offset 0 with forceRefresh true, so loadData always
                // takes the refresh branch and the fetch methods stop the spinner in their
                // callbacks.
                loadData(true, false, 0);
            }
        });

        // Screens measuring 7 inches or more get the large refresh spinner.
        if (AppUtils.getScreenSizeInches(getBaseActivity()) >= 7) {
            swipeRefreshLayout.setSize(SwipeRefreshLayout.LARGE);
        }

        if (isAutoHideBottomNavigationOnScroll())
            listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    Log.e("topics", "dy " + dy);

                    // Scroll steps of 5 pixels or less are ignored; for example dy = -12 calls
                    // updateBottomMenuOnScroll(0, 1), dy = 20 calls (1, 0), and dy = 3 changes
                    // nothing.
                    if (Math.abs(dy) > 5) {
                        if (dy < 0)
                            getBaseActivity().updateBottomMenuOnScroll(0, 1);
                        else if (dy > 0)
                            getBaseActivity().updateBottomMenuOnScroll(1, 0);
                    }

                }
            });


    }

    public void initSkeleton() {
        // The placeholder list never scrolls, so its skeleton rows stay in place until
        // hideLoadingProgress hides them.
        skeletonRecycler.setLayoutManager(new LinearLayoutManager(getBaseActivity()) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // The skeleton list uses the LIST_SKELETON_LARGE row style and is hidden, together with
        // the shimmer, by hideLoadingProgress.
        skeletonRecycler.setAdapter(new SkeletonRecyclerAdapter(getActivity(), SkeletonRecyclerAdapter.LIST_SKELETON_LARGE));

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The values are Strings, which are Serializable, so onCreateView can read them back with
        // getString.
        outState.putSerializable(PROGRAM_ID_KEY, programId);
        outState.putSerializable(PROGRAM_NAME_KEY, programName);
        outState.putSerializable(SEGMENT_NAME_KEY, segmentName);
        outState.putSerializable(SEGMENT_URL_KEY, segmentUrl);

    }

    /**
     * This fragment's list is the RecyclerView listView rather than a PullAndLoadListView, so no
     * such view is returned.
     */
    @Override
    public PullAndLoadListView getListView() {
        return null;
    }

    private void setListViewListener() {

        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Starts a load-more only when no load is running, the adapter allows more, and
                // the last adapter position is fully visible; isLoading is raised at once so the
                // following scroll events of the same gesture do not start a second request.
                if (isLoading == false && adapter != null && adapter.isLoadMoreEnabled() && layoutManager != null && layoutManager.findLastCompletelyVisibleItemPosition() == listView.getAdapter().getItemCount() - 1) {
                    isLoading = true;
                    int page = 0;
                    // The offset is the number of episodes already held, so after two pages of 10
                    // the next request starts at offset 20; with no episodes it stays 0.
                    if (adapter != null && adapter.getWrappedAdapter().getmEpisodes() != null && adapter.getWrappedAdapter().getmEpisodes().size() > 0)
                        page = adapter.getWrappedAdapter().getmEpisodes().size();
                    loadData(false, true, page);
                }
            }
        });

    }


    @Override
    public String getPageTitle() {
        return "All Episodes";
    }

    @Override
    public String getPageUrl() {
        return null;
    }

    /**
     * Initial-load entry point: always starts at offset 0 without load-more, so whether the cache
     * is refreshed depends on container and its expiry.
     */
    @Override
    public void loadData(boolean forceRefresh) {
        loadData(false, false, 0);
    }

    public void loadData(boolean forceRefresh, boolean loadMore, int offset) {

        // Stops early when the fragment is no longer attached to a live activity, because the
        // fetch callbacks and the cached path touch views and getActivity().
        if (getActivity() == null || getActivity().isFinishing() || isRemoving() || isDetached() || !isAdded()) {
            return;
        }

        long cacheExpiry = getProgramPageCacheExpiry();
        // an expired cache only causes a refresh when there is already data to replace; a forced refresh always applies
        boolean refresh = forceRefresh || (AppUtils.dataNeedsRefresh(container, cacheExpiry) && container != null);
        if (refresh) {
            // A forced or expiry-driven refresh always goes to the network; the fetch path is
            // chosen by whether a segment URL was given.
            if (segmentUrl == null) {
                fetchEpisodes(refresh, loadMore, offset);
            } else if (segmentUrl != null) {
                fetchEpisodesForSegment(refresh, loadMore, offset);
            }
        } else {
            Log.i("episodes", "fetch episodes");
            if (segmentUrl == null) {
                // With a held container and no load-more, the list is shown straight from it;
                // fewer than 10 items means no second page exists, so load-more is switched off,
                // e.g. a container of 7 items.
                if (container != null && !loadMore) {
                    adapter = new LoadMoreAdapter<>(new EpisodesListAdapter(getActivity(), (ArrayList) container.getContentItems()));
                    adapter.getWrappedAdapter().setProgramUrl(programURL);
                    if (container.getContentItems().size() < 10)
                        adapter.disableLoadMore();

                    listView.setAdapter(adapter);
                    hideLoadingProgress();
                } else {
                    // Reached on load-more or when no container is held, as happens on the first
                    // load after recreation.
                    fetchEpisodes(refresh, loadMore, offset);
                }
            } else if (segmentUrl != null) {
                // Segment lists are never shown from container and are always requested.
                fetchEpisodesForSegment(refresh, loadMore, offset);
            }
        }
    }

    private void fetchEpisodes(boolean refresh, boolean loadMore, int offset) {
        Log.e("programPageUrl", "fetch episodes");
        isLoading = true;
        // Rebuilds the URL for the requested page; with offset 20 and page size 10 it asks for
        // items from position 20 onward.
        programURL = UrlUtil.getProgramEpisodesUrlV2(programName, 10, offset, true);

        // Keeps the wrapped adapter's program URL in step with the page just requested.
        if (adapter!=null && adapter.getWrappedAdapter() !=null)
        adapter.getWrappedAdapter().setProgramUrl(programURL);

        // The last getData argument is the negation of refresh, so forced and expiry-driven loads
        // pass false and other loads pass true.
        DataManager.getInstance(MostPopularContainer.class).getData(programURL, new DataManager.Listener<MostPopularContainer>() {
            @Override
            public void onResponse(MostPopularContainer response, boolean isCachedData) {

                try {
                    // The skeleton is hidden on every response, including empty ones, so the
                    // screen does not stay in its loading state.
                    hideLoadingProgress();

                    // UI updates and the clearing of isLoading happen only while the fragment is
                    // not being removed and its activity is not finishing.
                    if (ProgramSegmentFragment.this != null && !ProgramSegmentFragment.this.isRemoving() && !getBaseActivity().isFinishing()) {
                        // A null or empty response leaves the list as it is but still reaches the
                        // refresh and load-more handling below.
                        if (response != null && response.getContentItems() != null && !response.getContentItems().isEmpty()) {
                            // Only a first-page load replaces container, so appended pages never
                            // overwrite the held first page.
                            if (!loadMore) {
                                container = response;
                            }
                            // The first successful response builds the adapter; a page shorter
                            // than 10 means there is nothing further, so load-more is disabled.
                            if (adapter == null) {
                                adapter = new LoadMoreAdapter<EpisodesListAdapter>(new EpisodesListAdapter(getActivity(), (ArrayList) response.getContentItems()));
                                adapter.getWrappedAdapter().setProgramUrl(programURL);
                                if (response.getContentItems().size() < 10)
                                    adapter.disableLoadMore();

                                listView.setAdapter(adapter);
                            } else {
                                if (loadMore) {
                                    // Load-more responses are appended through addData rather than
                                    // replacing the list.
                                    adapter.getWrappedAdapter().addData(response);
                                    adapter.notifyDataSetChanged();
                                }else {
                                    // A first-page reload into an existing adapter replaces its
                                    // episode list and notifies the RecyclerView on the UI thread.
                                    getActivity().runOnUiThread(new Runnable() {

                                        @Override
                                        public void run() {
                                            adapter.getWrappedAdapter().setmEpisodes((ArrayList) response.getContentItems());
                                            listView.getAdapter().notifyDataSetChanged();
                                        }
                                    });

                                }
                            }
                        }
                        if (refresh) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        if (loadMore) {
                            // Paging stops when the response is null, the server reports no more
                            // items, or container's item list has reached 150 entries.
                            boolean maxSizeReached = container != null && container.getContentItems() != null && container.getContentItems().size() >= 150;
                            if (response == null || response.isHasMore() == false || maxSizeReached)
                                if (adapter != null)
                                    adapter.disableLoadMore();
                        }

                        isLoading = false;
                    }
                } catch (Exception error) {
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a failed request load-more is switched off so scrolling to the bottom does
                // not retry, the refresh spinner stops for refresh loads, and isLoading is
                // cleared.
                if (adapter != null)
                    adapter.disableLoadMore();
                if (refresh)
                    swipeRefreshLayout.setRefreshing(false);
                if (error != null) {
                    Log.e("episodes", "error: " + error.getMessage());
                }
                isLoading = false;
            }
        }, !refresh);

    }

    private void fetchEpisodesForSegment(boolean refresh, boolean loadMore, int offset) {
        Log.e("programPageUrl", "fetchEpisodesForSegment");
        isLoading = true;
        programURL = UrlUtil.getProgramEpisodesForSegmentUrlV2(programName,10, offset, segmentUrl, true);
        if (adapter!=null&&adapter.getWrappedAdapter()!=null)
            adapter.getWrappedAdapter().setProgramUrl(programURL);

        DataManager.getInstance(MostPopularContainer.class).getData(programURL, new DataManager.Listener<MostPopularContainer>() {
            @Override
            public void onResponse(MostPopularContainer response, boolean isCachedData) {

                try {
                    hideLoadingProgress();

                    if (ProgramSegmentFragment.this != null && !ProgramSegmentFragment.this.isRemoving() && !getBaseActivity().isFinishing()) {
                        // no segment data on the first page: fall back to the plain episode list
                        if (response == null || response.getContentItems() == null || response.getSegments() == null)
                            if (offset == 0) {
                                // The fallback keeps the same refresh and load-more flags and
                                // offset 0; fetchEpisodes raises isLoading again and replaces
                                // programURL with the plain episode URL.
                                fetchEpisodes(refresh, loadMore, offset);
                                return;
                            }

                        // From here the segment path matches fetchEpisodes, except that a replace
                        // also carries over the response's segments.
                        if (response != null && response.getContentItems() != null && !response.getContentItems().isEmpty()) {

                            if (!loadMore)
                                container = response;

                            if (adapter == null) {
                                adapter = new LoadMoreAdapter<EpisodesListAdapter>(new EpisodesListAdapter(getActivity(), (ArrayList) response.getContentItems()));
                                adapter.getWrappedAdapter().setProgramUrl(programURL);
                                if (response.getContentItems().size() < 10)
                                    adapter.disableLoadMore();

                                listView.setAdapter(adapter);
                            } else {
                                if (loadMore) {
                                    // Appended pages add their data through addData; the segments
                                    // list is set only when the list is replaced.
                                    adapter.getWrappedAdapter().addData(response);
                                    adapter.notifyDataSetChanged();
                                }else {
                                    getActivity().runOnUiThread(new Runnable() {

                                        @Override
                                        public void run() {
                                            adapter.getWrappedAdapter().setmEpisodes((ArrayList) response.getContentItems());
                                            // Segments are replaced together with the episodes so
                                            // both come from the same response.
                                            adapter.getWrappedAdapter().setSegments((ArrayList) response.getSegments());
                                            listView.getAdapter().notifyDataSetChanged();
                                        }
                                    });
                                }
                            }
                        }
                        if (refresh) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        if (loadMore) {
                            boolean maxSizeReached = container != null && container.getContentItems() != null && container.getContentItems().size() >= 150;
                            // The same stopping rule as the plain episode list: a null response,
                            // no more items, or 150 items in container.
                            if (response == null || response.isHasMore() == false || maxSizeReached)
                                if (adapter != null)
                                    adapter.disableLoadMore();
                        }

                        isLoading = false;
                    }
                } catch (Exception error) {

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Error handling matches fetchEpisodes: load-more off, the spinner stopped for
                // refresh loads, isLoading cleared.
                if (adapter != null)
                    adapter.disableLoadMore();
                if (refresh)
                    swipeRefreshLayout.setRefreshing(false);
                if (error != null) {
                    Log.e("episodes", "error: " + error.getMessage());
                }
                isLoading = false;
            }
        }, !refresh);
    }

    /**
     * Only disables the activity's views; the skeleton is visible from the layout and
     * hideLoadingProgress hides it.
     */
    public void showLoadingProgress() {
        getBaseActivity().disableViews();
    }

    /**
     * Swaps the skeleton for the real list and re-enables the activity's views; it runs at the
     * start of every successful fetch callback.
     */
    public void hideLoadingProgress() {
        shimmerContainer.stopShimmer();
        shimmerContainer.setVisibility(View.GONE);
        skeletonRecycler.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
        getBaseActivity().enableViews();
    }

    /**
     * Expiry in milliseconds for the program page; a server setting is used only when entry 5 of
     * the cache-expiry array exists and is named "ProgramPage", ignoring case.
     */
    private long getProgramPageCacheExpiry() {
        RestInfo restInfo = ((SNAApplication) getActivity().getApplicationContext()).getInfoObject();
        // six hours
        long defaultCacheExpiry = 6 * 60 * 60 * 1000L;

        if (restInfo != null && restInfo.getCacheSettings() != null && restInfo.getCacheSettings().getCacheExpiry().length > 5
                && restInfo.getCacheSettings().getCacheExpiry()[5] != null
                && restInfo.getCacheSettings().getCacheExpiry()[5].getCacheName().equalsIgnoreCase("ProgramPage")) {
            // Minutes are converted with long arithmetic, so 30 minutes gives 30 * 60 * 1000 =
            // 1,800,000 ms.
            return restInfo.getCacheSettings().getCacheExpiry()[5].getExpiryTimeInMinutes().intValue() * 60L * 1000L;
        }

        // The default of 6 hours equals 21,600,000 ms.
        return defaultCacheExpiry;
    }


}
