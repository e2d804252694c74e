/*
 * Shows a pull-to-refresh list of videos fetched through ThreeSixtyVideoDataManager and opens the
 * tapped one in OrionVideoPlayerActivity. onCreateView inflates the layout and initViews binds the
 * views and installs the click and swipe-refresh handlers, so the views exist before any loadData
 * response touches them. loadData uses the stored dataContainer, its expiry and the force and
 * pagination flags to decide whether to request. The success listener stores the container and
 * builds or rebinds the adapter, and the error listener shows the not-available view. The row
 * click handler reads the same dataContainer field that the listeners write.
 */
package com.bradeza.android.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ProgressBar;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fennelin.bradeza.R;
import com.bradeza.android.activity.OrionVideoPlayerActivity;
import com.bradeza.android.activity.SNAApplication;
import com.bradeza.android.adapter.ThreeSixtyVideosListAdapter;
import com.bradeza.android.dto.RestInfo;
import com.bradeza.android.dto.v2.ThreeSixtyVideosContainer;
import com.bradeza.android.manager.DataManager;
import com.bradeza.android.manager.ThreeSixtyVideoDataManager;
import com.bradeza.android.service.RadioStreamingService;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.UrlUtil;
import com.bradeza.android.view.PullToRefreshListView;

import org.apache.commons.collections.CollectionUtils;

/**
 *  360 videos list fragment
 */
public class ThreeSixtyVideosPageFragment extends BasePageFragment {
    private static final int PAGE_SIZE = 10;

    private String sectionId = "1";
    private String sectionName = "home";

    private PullToRefreshListView listView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private View notAvailable;
    private ProgressBar progressBar;

    private ThreeSixtyVideosListAdapter adapter;
    /**
     * Last container handed to the success listener, possibly null or empty. loadData treats null
     * as nothing loaded yet, and the click handler indexes its content items by row position.
     */
    private ThreeSixtyVideosContainer dataContainer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initViews must run before returning, because showLoadingProgress and the loadData
        // listeners use the fields it sets.
        View rootView = inflater.inflate(R.layout.fragment_three_sixty_videos, null);
        initViews(rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void loadData(boolean forceRefresh) {
        // Asks for the first page (offset 0) with no pagination, so a request is made only when
        // nothing is loaded yet or the data is forced or expired.
        loadData(forceRefresh, PAGE_SIZE, 0, false);
    }

    public void loadData(boolean forceRefresh, Integer pageSize, Integer offset, boolean isPagination) {
        // skip loading when the fragment is not attached to a live activity
        if (getBaseActivity() == null || getBaseActivity().isFinishing()
                || isRemoving() || isDetached() || !isAdded()) {
            return;
        }

        boolean dataNeedsRefresh = false;

        // A refresh counts only when a container already exists; with no container the request
        // below is a first load even if forceRefresh is true. Example: with forceRefresh true and
        // dataContainer null this stays false, so the progress bar is shown and both listeners are
        // built with isPullToRefresh false.
        if ((forceRefresh || AppUtils.dataNeedsRefresh(dataContainer, getVideoListExpiry())) && dataContainer != null) {
            dataNeedsRefresh = true;
        }

        // Requests when nothing is loaded, when the data is stale or forced, or when another page
        // is asked for. Otherwise the stored container stays on screen and no call is made.
        if (dataContainer == null || dataNeedsRefresh || isPagination) {
            // The center progress bar appears only on a first load. Refreshes use the swipe
            // spinner, and pagination shows neither.
            if (!dataNeedsRefresh && !isPagination) {
                showLoadingProgress();
            }
            // dataNeedsRefresh reaches both listeners as isPullToRefresh so they stop the swipe
            // spinner; the last argument is true except on a refresh.
            ThreeSixtyVideoDataManager.getInstance().getData(UrlUtil.getThreeSixtyVideosUrl(), createSuccessListener(dataNeedsRefresh), createErrorListener(dataNeedsRefresh), !dataNeedsRefresh);
        }
    }

    /**
     * Stores the container even when it is null or empty, and shows the not-available view in that
     * case, hiding it otherwise. The adapter is built once; after that, a response rebinds the list
     * only when isContentUpdated is true.
     */
    public DataManager.Listener<ThreeSixtyVideosContainer> createSuccessListener(final boolean isPullToRefresh) {
        return new DataManager.Listener<ThreeSixtyVideosContainer>() {
            @Override
            public void onResponse(ThreeSixtyVideosContainer dataContainer, boolean isContentUpdated) {
                hideLoadingProgress();
                // Stored before the checks below, so a later loadData sees this result, even a
                // null one, as the current data.
                ThreeSixtyVideosPageFragment.this.dataContainer = dataContainer;

                if (dataContainer == null || CollectionUtils.isEmpty(dataContainer.getContentItems())) {
                    notAvailable.setVisibility(View.VISIBLE);
                } else {
                    notAvailable.setVisibility(View.GONE);
                    if (adapter == null) {
                        adapter = new ThreeSixtyVideosListAdapter(getBaseActivity(), dataContainer);
                        listView.setAdapter(adapter);
                    } else if (isContentUpdated){
                        adapter.setVideoListContainer(dataContainer);
                        adapter.notifyDataSetChanged();
                    }

                    // after data load set the last updated date
                    listView.setLastUpdated(AppUtils.formatSectionLastUpdateDate_part1(dataContainer.getLastRecievedDate()),
                            AppUtils.formattedDate_part2(dataContainer.getLastRecievedDate()));
                }

                // Also clears a spinner that the swipe gesture started for a load that counted as
                // a first load, such as a forced refresh with no data yet.
                if (isPullToRefresh || swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        };
    }

    public Response.ErrorListener createErrorListener(final boolean isPullToRefresh) {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Shows the not-available view whatever the list already holds. dataContainer and
                // the adapter are left as they were, so the next loadData decides exactly as
                // before.
                hideLoadingProgress();
                notAvailable.setVisibility(View.VISIBLE);

                if (isPullToRefresh || swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        };
    }

    private void initViews(View rootView) {
        notAvailable = rootView.findViewById(R.id.not_available_view);
        progressBar = rootView.findViewById(R.id.loading_progress);
        listView = (PullToRefreshListView) rootView.findViewById(R.id.list_view);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Each listener instance keeps its own elapsedRealtime timestamp. Because it starts at
            // 0, the first tap passes once the device has been up longer than 350 ms.
            private long lastClickTime = 0L;

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Rows can be tapped before any data arrives or after an empty response, and then
                // there is nothing to open.
                if (dataContainer == null || CollectionUtils.isEmpty(dataContainer.getContentItems())) {
                    return;
                }
                long currentTime = SystemClock.elapsedRealtime();
                // ignore clicks that follow the previous one too quickly
                if ((currentTime - lastClickTime) > 350) {
                    lastClickTime = currentTime;

                    // the ad row is not a video; rows after it are shifted by one
                    if (adapter.adRowCount > 0 && position == adapter.findAdIndex()) {
                        return;
                    } else if (adapter.adRowCount > 0 && position > adapter.findAdIndex()) {
                        --position;
                    }
                    try {
                        // Radio playback stops before the player starts. Any exception here is
                        // swallowed so that the video still opens.
                        if (RadioStreamingService.instance != null) {
                            AppUtils.stopRadioServiceForcefully(getBaseActivity());
                            getBaseActivity().hideRadioButton();
                        }
                    } catch (Exception e) {
                        //no issues
                    }

                    Intent intent;
                    intent = new Intent(getBaseActivity(), OrionVideoPlayerActivity.class);

                    // Only the first entry of the item's video URL array goes to the player,
                    // together with the item's self link.
                    intent.putExtra("videoUrl", dataContainer.getContentItems().get(position).getVideoUrl()[0].getUrl());
                    intent.putExtra("videoSelfUrl", dataContainer.getContentItems().get(position).getSelf());
                    startActivity(intent);
                }
            }
        });

        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_view);
        swipeRefreshLayout.setColorSchemeColors(getContext().getResources().getColor(R.color.primary));

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Forces a first-page load. If data is present the listeners get isPullToRefresh
                // true; if not, the isRefreshing check in them still clears this spinner.
                swipeRefreshLayout.setRefreshing(true);
                loadData(true, PAGE_SIZE, 0, false);
            }
        });

        // Screens measured at 7 inches or more get the large spinner, and all others keep the
        // default size.
        if (AppUtils.getScreenSizeInches(getBaseActivity()) >= 7) {
            swipeRefreshLayout.setSize(SwipeRefreshLayout.LARGE);
        }
    }

    // cache expiry for the video list, taken from the "SectionPage" cache setting; default is 10 minutes
    public long getVideoListExpiry() {
        RestInfo restInfo = ((SNAApplication) getBaseActivity().getApplicationContext()).getInfoObject();
        if (restInfo != null && restInfo.getCacheSettings() != null && restInfo.getCacheSettings().getCacheExpiry()[1] != null
                && restInfo.getCacheSettings().getCacheExpiry()[1].getCacheName().equalsIgnoreCase("SectionPage")) {
            // Only the second cache-expiry entry is read. Example: 5 minutes gives 300000 ms. The
            // product is computed in long.
            return restInfo.getCacheSettings().getCacheExpiry()[1].getExpiryTimeInMinutes().intValue() * 60L * 1000L;
        } else {
            return 600000;
        }
    }

    private void showLoadingProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    private void hideLoadingProgress() {
        progressBar.setVisibility(View.GONE);
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    @Override
    public String getPageTitle() {
        // This page provides neither a title nor a page URL; both methods return null.
        return null;
    }

    @Override
    public String getPageUrl() {
        return null;
    }

}
