/*
 * Shows a pull-to-refresh list of live events fetched through LiveEventsDataManager, with a
 * shimmer skeleton that stays until the first response or error arrives. Tapping an event takes
 * one of four paths by cast state: a waiting dialog while a cast session connects, an add-to-queue
 * dialog when another event is being cast, a "currently playing" alert when the same one is, or
 * local playback through the host activity. Resume/visible and stop/hidden callbacks keep
 * isFragmentPaused and the adapter's paused state in step. Two local broadcast receivers are
 * registered in onCreateView and removed in onDestroyView. An event id set through
 * setSelectedEvent is consumed in onViewCreated, which fetches the list again and plays the
 * matching event.
 */
package com.bradeza.android.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.cast.MediaStatus;
import com.fennelin.bradeza.R;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.adapter.LiveEventsAdapter;
import com.bradeza.android.adapter.SkeletonRecyclerAdapter;
import com.bradeza.android.casting.CastUtils;
import com.bradeza.android.dto.LiveEventsContainer;
import com.bradeza.android.dto.v2.ContentFullTeaser;
import com.bradeza.android.fragment.scrollable.VideoDto;
import com.bradeza.android.manager.DataManager;
import com.bradeza.android.manager.LiveEventsDataManager;
import com.bradeza.android.util.AppConstants;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.ConnectivityUtil;
import com.bradeza.android.util.ParselyHelper;
import com.bradeza.android.util.UrlUtil;
import com.bradeza.android.view.OneClickListener;
import com.bradeza.android.view.PullAndLoadListView;
import com.bradeza.android.view.PullToRefreshListView;

public class LiveEventsPageFragment extends BasePageFragment {

    /**
     * Takes no arguments, so the caller sets isFromHome and selectedEvent through their setters
     * after creating the fragment.
     */
    public static LiveEventsPageFragment create() {
        return new LiveEventsPageFragment();
    }
    private boolean exitFullscreenOnRotation;
    /**
     * Assigned in onAttach by casting the host, so a host that is not a HomePageActivity fails
     * there; onCreateView and initViews depend on it already being set.
     */
    private HomePageActivity activity;
    private PullAndLoadListView listView;
    private LiveEventsAdapter adapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    public boolean isVisible = false;
    boolean isEmpty = true;
    /**
     * These three counters are reset to -1 whenever a swipe refresh starts.
     */
    int heightOfRow = -1;
    int firstVisibleItem = -1;
    int visibleItemCount = -1;
    int totalItemCount = -1;

    int headerHeight = 0;
    int[] listLocation = new int[2];
    int lastKnownLocation = 0;
    /**
     * Scroll-tracking state for the bottom menu: the index of the first visible row and the top
     * offset of that row, as seen at the last reported change.
     */
    private int oldFirstVisibleItem;
    private int oldY;
    int offset = 10;
    /**
     * Holds the latest filtered response, and item clicks index into it with position - 2. It must
     * stay the same list the adapter shows, or a click plays the wrong event.
     */
    private LiveEventsContainer liveEventsContainer;

    public LiveEventsAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(LiveEventsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // With a null parent the layout is inflated on its own and is attached to the container by
        // the fragment framework afterwards.
        ViewGroup rootView = (ViewGroup) inflater
                .inflate(R.layout.fragment_live_events, null);
        initViews(rootView);

        // Listens for "stream.broadcast" on the activity's local broadcast manager. The matching
        // unregister call is in onDestroyView.
        LocalBroadcastManager.getInstance(activity).registerReceiver(
                broadcastReceiver, new IntentFilter("stream.broadcast")
        );
        if (getActivity() != null && ((HomePageActivity) getActivity()).getSnaApplication() != null)
        {
            ((HomePageActivity) getActivity()).getSnaApplication().exitPictureInPictureForVideoPlayer();
        }
        // Starts the cast-update receiver, which refreshes list rows when the remote player state
        // changes.
        registerReceiver();
        return rootView;
    }


    @Override
    public void onDestroyView() {

        super.onDestroyView();
        // Exceptions during this cleanup are swallowed, so the orientation reset and both
        // unregister calls below still run.
        try {
            if (adapter != null)
                adapter.clearPlayerCallbacks();
            listView.removeAllViews();
        } catch (Exception e) {

        }
        // Portrait is requested 250 ms later on a Handler created on the calling thread. The
        // runnable uses the activity field, so it runs even though the view is already gone.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.setRequestedOrientation(
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            }
        }, 250);
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(
                broadcastReceiver);
        unregisterReceiver();
    }


    /**
     * Acts only on intents that carry a "flag" extra and passes that boolean to the adapter.
     * Broadcasts that arrive before the first successful load have no adapter to update and are
     * dropped.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.hasExtra("flag")) {
                boolean resumeFromVertical = intent.getBooleanExtra("flag", false);
                if (adapter != null)
                    adapter.setResumeFromVertical(resumeFromVertical);
            }
        }
    };

    /**
     * Event id supplied from a push notification. It is cleared as soon as launchEventFromPush
     * reads it, so the event is launched once.
     */
    private String selectedEvent;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // An id set before the view exists is launched here, once the list views are ready.
        if (selectedEvent != null) {
            Log.e("liveEvents", "launchEventFromPush");
            launchEventFromPush();

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("LifeCycle", "on resume 1");
        // Kept in step with the adapter, because a new adapter built in the success listener takes
        // this flag as its starting paused state.
        isFragmentPaused = false;
        if (adapter != null) {
            adapter.setFragmentPaused(false);
            // Playback resumes only when no signup dialog is showing. If the activity is null or
            // the dialog is visible, the player is stopped instead.
            if (activity != null && (activity.getSignupDialogFragment() == null ||
                    !activity.getSignupDialogFragment().isVisible()))
                adapter.onFragmentResumed();
            else adapter.stopPlayer();

            Log.e("LifeCycle", "on resume 2");
        }
        if (isFromHome) {
            activity.updateHeaderTitle(getHeaderTitle(), isFromHome);
        }
        activity.setEnabled(true);
        // Every resume locks the screen back to portrait, undoing any rotation the player
        // requested.
        activity.setRequestedOrientation(
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public void forcePortrait() {
        Log.e("full_screen", "force portrait");
        // Asks for portrait only when it is not already the requested orientation, so no redundant
        // orientation request is made.
        if (activity != null && activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            activity.setRequestedOrientation(
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    /**
     * Both onAttach overloads store the host, so activity is set whichever one the framework
     * calls.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (HomePageActivity) context;
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);

        activity = (HomePageActivity) context;
    }

    private ShimmerFrameLayout shimmerContainer;
    private RecyclerView skeletonRecycler;

    /**
     * Builds the placeholder list shown while loading. hideLoadingProgress hides it again after a
     * response or an error.
     */
    public void initSkeleton(View rootView) {
        shimmerContainer = rootView.findViewById(R.id.shimmer_view_container);
        skeletonRecycler = (RecyclerView) rootView.findViewById(R.id.skeleton_recycler);
        // Both scroll directions are turned off, so the skeleton stays a fixed picture under the
        // shimmer.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getBaseActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        skeletonRecycler.setLayoutManager(mLayoutManager);
        SkeletonRecyclerAdapter adapter = new SkeletonRecyclerAdapter(getActivity(), SkeletonRecyclerAdapter.LIST_SKELETON_LARGE);
        skeletonRecycler.setAdapter(adapter);
    }

    /**
     * When true, onResume and onVisible push this page's header title to the activity.
     */
    private boolean isFromHome = false;

    private void initViews(ViewGroup rootView) {
        initSkeleton(rootView);
        listView = (PullAndLoadListView) rootView.findViewById(R.id.storiesList);

        listView.setScrollingCacheEnabled(false);
        listView.setAnimationCacheEnabled(false);

        headerHeight = activity.getHeaderHeight();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            // Each listener instance has its own last click time, starting at 0, so the first
            // click always passes the threshold.
            private long lastClickTime = 0;

            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // the first two list rows are not events, hence the offset of 2

                if (position > 1) {
                    long currentClickTime = SystemClock.elapsedRealtime();

                    // preventing double, using threshold of 350 ms
                    if (currentClickTime - lastClickTime > 350) {
                        lastClickTime = currentClickTime;
                        // The cast branches are checked in order. A connecting session only shows
                        // a dialog, and local playback happens only when no session is connected
                        // or no video is recorded in activity.videoDto.
                        if (CastUtils.isCastSessionConnecting(activity)) {
                            CastUtils.showCastingDialog(activity);
                        } else if (CastUtils.isCastSessionConnected(activity) && activity.videoDto != null && !CastUtils.isCurrentLiveEventBeingCasted(liveEventsContainer.getContentItems().get(position - 2).getUrl(),
                                activity.videoDto.getVideoUrl(),
                                activity
                        )) {
                            // The first listener queues the clicked event and records it in
                            // activity.videoDto, so later clicks compare against it. The third
                            // listener ends the cast session, and the other two do nothing.
                            CastUtils.showAddToQueueDialog(LiveEventsPageFragment.this.activity, false, new OneClickListener() {

                                @Override
                                public void onOneClick(View v) {
                                    Log.e("eventClick", "current casted is not same");
                                    VideoDto dto = getVideoDtoForLiveStream(liveEventsContainer.getContentItems().get(position - 2));
                                    CastUtils.loadMediaItemAsQueue(dto, activity, true, 0, true);
                                    activity.videoDto = dto;

                                }
                            }, new OneClickListener() {

                                        @Override
                                        public void onOneClick(View v) {

                                        }
                                    }, new OneClickListener() {

                                        @Override
                                        public void onOneClick(View v) {
                                            activity.disableCastSession();
                                        }
                                    }, new OneClickListener() {
                                        @Override
                                        public void onOneClick(View v) {

                                        }
                                    }
                            );
                        } else if (CastUtils.isCastSessionConnected(activity) && activity.videoDto != null && CastUtils.isCurrentLiveEventBeingCasted(liveEventsContainer.getContentItems().get(position - 2).getUrl(),
                                activity.videoDto.getVideoUrl(),
                                activity
                        )) {
                            // Here the clicked event is the one being cast, so the user only sees
                            // an alert built from the currently_playing string and the cast
                            // headline.
                            Log.e("eventClick", "current casted is not same");
                            String formatString = LiveEventsPageFragment.this.activity.getString(R.string.currently_playing);
                            String messageText = formatString + " " + activity.videoDto.getHeadline();
                            AppUtils.showAlertDialogWithMessage(LiveEventsPageFragment.this.activity, messageText, "", new OneClickListener() {

                                @Override
                                public void onOneClick(View v) {

                                }
                            });
                        } else if (liveEventsContainer != null && liveEventsContainer.getContentItems() != null && liveEventsContainer.getContentItems().get(position - 2) != null) {
                            String header = liveEventsContainer.getContentItems().get(position - 2).getTitle();
                            String contentID = liveEventsContainer.getContentItems().get(position - 2).getUrl();
                            if (header != null && !header.equalsIgnoreCase("") && contentID != null && !contentID.equalsIgnoreCase("")) {
                                String imageUrl = UrlUtil.getMainImageUrl(liveEventsContainer.getContentItems().get(position - 2), AppConstants.ImageSizeType.TOP, activity);
                                if (activity != null && activity.getSnaApplication() != null) {
                                    activity.getSnaApplication().exitPictureInPictureForVideoPlayer();
                                }
                                activity.playVideo(liveEventsContainer.getContentItems().get(position - 2).getUrl(), liveEventsContainer.getContentItems().get(position - 2).getTitle(), imageUrl, Integer.valueOf(12), true, null, null, false, null, null, null);
                            }
                        }
                    }

                    // This sits outside the 350 ms check, so an analytics event is logged for
                    // every tap on an event row, including rapid repeats that were ignored above.
                    Bundle params = new Bundle();
                    params.putString("title", liveEventsContainer.getContentItems().get(position - 2).getTitle());
                    activity.getFirebaseAnalytics().logEvent("live_event", params);
                }

            }
        });

        // The list's own pull gesture and the swipe layout both end in loadData(true).
        listView.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(true);
            }
        });
        // The scroll listener is attached only when the page auto-hides the bottom navigation on
        // scroll.
        if (isAutoHideBottomNavigationOnScroll())
            listView.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                     int totalItemCount) {

                    // While the first visible row stays the same, only moves of more than 5 px
                    // count. For example, oldY 0 and top -8 give a difference of 8, and since the
                    // top went up the call is (1, 0) and oldY becomes -8.
                    if (firstVisibleItem == oldFirstVisibleItem) {
                        if (listView.getChildAt(0) != null) {
                            if (listView.getChildAt(0).getTop() != oldY) {
                                // Moves of 5 px or less leave oldY unchanged, so slow drags add up
                                // until they pass the threshold.
                                if (Math.abs(listView.getChildAt(0).getTop() - oldY) > 5) {
                                    if (listView.getChildAt(0).getTop() < oldY) {
                                        getBaseActivity().updateBottomMenuOnScroll(1, 0);

                                    } else {
                                        getBaseActivity().updateBottomMenuOnScroll(0, 1);
                                    }
                                    oldY = listView.getChildAt(0).getTop();
                                }

                            }
                        }

                    } else {
                        // When the first visible row changes, the new and old indices go to the
                        // activity directly, and oldY is re-read from the new first child (0 if
                        // there is none).
                        getBaseActivity().updateBottomMenuOnScroll(firstVisibleItem, oldFirstVisibleItem);
                        oldFirstVisibleItem = firstVisibleItem;
                        oldY = listView.getChildAt(0) != null ? listView.getChildAt(0).getTop() : 0;
                    }

                }

                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {

                }
            });

        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_view);
        swipeRefreshLayout.setColorSchemeColors(getContext().getResources().getColor(R.color.primary));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The selected row and the cached scroll counters are cleared before reloading, so
                // no stale selection is applied to the new data.
                swipeRefreshLayout.setRefreshing(true);
                if (adapter != null) {
                    adapter.setSelectedIndex(-1);
                    firstVisibleItem = -1;
                    visibleItemCount = -1;
                    totalItemCount = -1;

                }
                loadData(true);
            }
        });
        // Uses the large spinner on screens of 7 inches or more.
        if (AppUtils.getScreenSizeInches(getBaseActivity()) >= 7) {
            swipeRefreshLayout.setSize(SwipeRefreshLayout.LARGE);
        }
    }

    /**
     * Builds the queue item for a cast: a fixed id of "0", the live-stream flag, and the event's
     * URL, top-size image and title as headline.
     */
    public VideoDto getVideoDtoForLiveStream(ContentFullTeaser item) {
        VideoDto videoDto = new VideoDto();
        videoDto.setVideoId("0");
        videoDto.setLiveStream(true);
        videoDto.setVideoUrl(item.getUrl());
        String headline = item.getTitle();
        videoDto.setVideoImageUrl(UrlUtil.getMainImageUrl(item, AppConstants.ImageSizeType.TOP, activity));
        videoDto.setHeadline(headline);
        return videoDto;
    }

    boolean isFragmentPaused = false;

    @Override
    public void loadData(boolean isPullToRefresh) {
        long defaultCacheExpiry = activity.getDefaultCacheExpiry();
        AppUtils.dataNeedsRefresh(liveEventsContainer, defaultCacheExpiry);
        // Views stay disabled until one of the listeners calls enableViews.
        activity.disableViews();

        // Both listeners are created with true whatever isPullToRefresh holds, so every load ends
        // by clearing both refresh indicators.
        LiveEventsDataManager.getInstance(getBaseActivity().getSnaApplication().getDaoSession()).getDataWithoutInProgressCheck(
                UrlUtil.getLiveEventsURL(),
                createSuccessListener(true),
                createErrorListener(true),
                false
        );
    }

    /**
     * Only a non-empty response replaces the data. A null or empty one keeps the current list but
     * still ends the load, re-enables views and hides the skeleton.
     */
    public DataManager.Listener<LiveEventsContainer> createSuccessListener(final boolean forceRefresh) {
        return new DataManager.Listener<LiveEventsContainer>() {
            @Override
            public void onResponse(LiveEventsContainer response, boolean responseComing) {
                if (response != null && response.getContentItems() != null && !response.getContentItems().isEmpty()) {
                    isEmpty = false;

                    // The filter uses the activity's rest info. Its result is the same object
                    // stored for click lookup and given to the adapter, so the two stay aligned.
                    LiveEventsContainer modifiedResponse = AppUtils.checkAndRemoveLiveStream(response, activity.getRestInfo());
                    liveEventsContainer = modifiedResponse;

                    // The first response creates the adapter. Later ones update it in place and
                    // attach it again if the list has lost its adapter.
                    if (adapter == null) {
                        adapter = new LiveEventsAdapter(modifiedResponse, activity, isFragmentPaused);
                        listView.setAdapter(adapter);
                    } else {
                        adapter.setmData(modifiedResponse.getContentItems());
                        adapter.setOtherLiveEventsStr(modifiedResponse.getLiveEventsTitle());
                        adapter.notifyDataSetChanged();
                        if (listView.getAdapter() == null)
                            listView.setAdapter(adapter);
                    }
                    // The last-updated text is given to the list in two formatted parts, both
                    // taken from the response's received date.
                    listView.setLastUpdated(AppUtils.formatSectionLastUpdateDate_part1(modifiedResponse.getLastRecievedDate()), AppUtils.formattedDate_part2(modifiedResponse.getLastRecievedDate()));


                }
                listView.onLoadMoreComplete(false);
                activity.enableViews();

                if (forceRefresh) {
                    listView.onRefreshComplete();
                    swipeRefreshLayout.setRefreshing(false);
                }
                hideLoadingProgress();
            }
        };
    }

    /**
     * Error listener: does the same cleanup as the success path, also hides the activity's
     * progress, then shows a section-load network error. Any list already shown is kept.
     */
    public Response.ErrorListener createErrorListener(final boolean forceRefresh) {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideLoadingProgress();

                listView.onLoadMoreComplete(false);
                activity.enableViews();

                activity.hideLoadingProgress();
                if (forceRefresh) {
                    listView.onRefreshComplete();
                    swipeRefreshLayout.setRefreshing(false);
                }

                ConnectivityUtil.showNetworkError(activity, ConnectivityUtil.CONNECTION_ERROR_TYPE.SECTION_LOAD, true);

            }
        };
    }

    /**
     * Swaps the skeleton for the real list. It depends on initViews having set all three views.
     */
    private void hideLoadingProgress() {
        shimmerContainer.stopShimmer();
        shimmerContainer.setVisibility(View.GONE);
        skeletonRecycler.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e("LifeCycle", "onPause");

    }



    /**
     * Playback is paused here rather than in onPause, which only logs, so a video keeps playing
     * while the fragment is partly covered.
     */
    @Override
    public void onStop() {
        super.onStop();
        isFragmentPaused = true;
        if (adapter != null)
            adapter.setFragmentPaused(true);
        if (adapter != null)
            adapter.onFragmentPaused();
        Log.e("LifeCycle", "onStop");
    }

    /**
     * Does the same as onStop for when the page is hidden without being stopped.
     */
    @Override
    public void onHidden() {
        super.onHidden();
        Log.e(LiveEventsPageFragment.class.getName(), "onHidden");
        isFragmentPaused = true;
        if (adapter != null)
            adapter.setFragmentPaused(true);
        if (adapter != null)
            adapter.onFragmentPaused();
    }

    /**
     * Does the same as onResume for when the page is shown again, but resumes the adapter without
     * checking the signup dialog and does not lock the orientation.
     */
    @Override
    public void onVisible() {
        super.onVisible();
        Log.e(LiveEventsPageFragment.class.getName(), "onVisible");
        isFragmentPaused = false;
        if (adapter != null) {
            adapter.setFragmentPaused(false);
            adapter.onFragmentResumed();
            Log.e("LifeCycle", "on resume 2");
        }
        if (isFromHome) {
            activity.updateHeaderTitle(getHeaderTitle(), isFromHome);
        }
        activity.setEnabled(true);
    }

    public void scrollToTop() {
        // Skips lists with one row or fewer. The 200 ms delay lets pending layout finish before
        // jumping to row 0.
        if (listView != null && listView.getCount() > 1) {
            listView.postDelayed(new Runnable() {

                @Override
                public void run() {
                    listView.setSelection(0);
                }
            }, 200);

        }
    }

    @Override
    public String getPageTitle() {
        // Returns an empty title before the fragment is attached.
        if (activity != null)
            return activity.getString(R.string.live_events_page_label);
        return "";
    }

    @Override
    public String getPageUrl() {
        return "";
    }

    public void onBackPressed() {
        if (adapter != null) {

            adapter.onBackPressed();
        }


    }


    /**
     * Reports false until an adapter has been created.
     */
    public boolean isFullScreen() {
        if (adapter != null)
            return adapter.isFullScreen();
        return false;
    }

    public boolean isFromHome() {
        return isFromHome;
    }

    public void setFromHome(boolean fromHome) {
        isFromHome = fromHome;
    }

    public String getSelectedEvent() {
        return selectedEvent;
    }

    public void setSelectedEvent(String selectedEvent) {
        this.selectedEvent = selectedEvent;
    }

    public void launchEventFromPush() {
        activity.getDefaultCacheExpiry();
        // The id is copied and the field cleared before the request, so a recreated view does not
        // launch the same event again.
        final String eventId = selectedEvent;
        selectedEvent = null;

        // This fetch uses its own listeners, so it neither touches the shown list nor hides the
        // skeleton, and errors are ignored.
        LiveEventsDataManager.getInstance(getBaseActivity().getSnaApplication().getDaoSession()).getDataWithoutInProgressCheck(
                UrlUtil.getLiveEventsURL(),
                new DataManager.Listener<LiveEventsContainer>() {
                    @Override
                    public void onResponse(LiveEventsContainer response, boolean responseComing) {
                        if (response != null && response.getContentItems() != null && response.getContentItems().size() > 0) {
                            int size = response.getContentItems().size();
                            ContentFullTeaser eventToPlay = null;
                            // Matching compares content ids while ignoring case, and the loop has
                            // no break, so the last match wins. With ids "a" and "A" and an
                            // eventId of "a", the second item plays.
                            for (int i = 0; i < size; i++) {
                                if (response.getContentItems().get(i).getContentID().equalsIgnoreCase(eventId)) {
                                    eventToPlay = response.getContentItems().get(i);
                                }

                            }
                            if (eventToPlay != null) {
                                String header = eventToPlay.getTitle();
                                String contentID = eventToPlay.getUrl();
                                if (header != null && !header.equalsIgnoreCase("") && contentID != null && !contentID.equalsIgnoreCase("")) {
                                    // Analytics logging is wrapped in a try block, so a failure
                                    // there does not stop playback.
                                    try {
                                        Bundle params = new Bundle();
                                        params.putString("title", eventToPlay.getTitle());
                                        activity.getFirebaseAnalytics().logEvent("live_event", params);
                                    } catch (Exception e) {

                                    }
                                    // The image comes from the activity's rest info instead of the
                                    // event item, and is empty when that info is missing.
                                    String imageUrl = "";
                                    if(activity != null && activity.getRestInfo() != null)
                                        imageUrl = AppUtils.getLiveStreamImageUrl(activity.getRestInfo());

                                    activity.playVideo(eventToPlay.getUrl(), eventToPlay.getTitle(), imageUrl, Integer.valueOf(12), true, null, null, false, null, null, null);
                                }
                            }
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                },
                true
        );

    }

    @Override
    public void onDestroy() {
        Log.e("liveEvents", "ondestroy called");
        if (adapter != null) {
            adapter.onFragmentDestroyed();
        }
        // The adapter is dropped after being told of the destroy, so a later view builds a new one
        // on its first response.
        adapter = null;
        super.onDestroy();
        ParselyHelper.resetVideo(activity);
    }

    public void mute() {
        if (adapter != null) {
            adapter.setMute(true);
        }
    }

    public void unMute() {
        if (adapter != null) {
            adapter.setMute(false);
        }
    }

    /**
     * Remote player state that last triggered a refresh. Starting at -1 lets the first playing,
     * paused or loading state cause a redraw.
     */
    int lastState = -1;
    BroadcastReceiver castUpdatesReceiver;

    public void registerReceiver() {
        // The receiver object is created once and reused by later calls.
        if (castUpdatesReceiver == null) {
            castUpdatesReceiver = (new BroadcastReceiver() {


                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent.getAction().equalsIgnoreCase("CASTED_VIDEO_UPDATES")) {
                        // Broadcasts that carry both currentTime and totalTime are progress ticks
                        // and are skipped. Only those with CAST_SESSION_STATUS are handled.
                        if (!intent.hasExtra("currentTime") || !intent.hasExtra("totalTime")) {
                            if (intent.hasExtra("CAST_SESSION_STATUS")) {
                                Log.e("liveStoryUpdate", "got a callback");
                                // Redraws only when the state is playing, paused or loading and
                                // differs from lastState. Playing and then paused gives two
                                // redraws, while repeated paused updates give none.
                                if (adapter != null && CastUtils.getRemoteMediaClient(activity) != null && CastUtils.getRemoteMediaClient(activity).getMediaStatus() != null && (CastUtils.getRemoteMediaClient(activity).getMediaStatus().getPlayerState() == MediaStatus.PLAYER_STATE_PLAYING || CastUtils.getRemoteMediaClient(activity).getMediaStatus().getPlayerState() == MediaStatus.PLAYER_STATE_PAUSED || CastUtils.getRemoteMediaClient(activity).getMediaStatus().getPlayerState() == MediaStatus.PLAYER_STATE_LOADING) && lastState != CastUtils.getRemoteMediaClient(activity).getMediaStatus().getPlayerState()) {
                                    adapter.notifyDataSetChanged();
                                    lastState = CastUtils.getRemoteMediaClient(activity).getMediaStatus().getPlayerState();
                                    Log.e("liveStoryUpdate", "last state " + lastState);
                                } else {
                                    // With no remote media client, every status broadcast redraws
                                    // the list, and lastState is left unchanged.
                                    if (adapter != null && CastUtils.getRemoteMediaClient(activity) == null) {
                                        Log.e("liveStoryUpdate", "last state " + lastState);
                                        adapter.notifyDataSetChanged();
                                    }
                                }

                            }
                        }


                    }
                }
            });
        }
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(castUpdatesReceiver,
                new IntentFilter("CASTED_VIDEO_UPDATES"));
    }

    public void unregisterReceiver() {
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(castUpdatesReceiver);
    }
    LiveEventsContainer response;
}
