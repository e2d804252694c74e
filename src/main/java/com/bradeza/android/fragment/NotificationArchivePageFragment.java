/*
 * Shows an archive of received notifications in a list with pull-to-refresh and a shimmering
 * skeleton placeholder while the first page loads. loadData asks NotificationArchiveDataManager
 * for the archive URL. The success listener creates the list adapter on the first response and
 * passes later responses to the adapter's updateNotifications. Breaking-news items can also arrive
 * while the page is open, through a local broadcast receiver or through handleNotificationReceive,
 * and are put into the same adapter at the top. The list, the adapter and the host
 * HomePageActivity are shared by every callback, so most paths first check that the list and its
 * adapter exist.
 */
package com.bradeza.android.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.fennelin.bradeza.R;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.adapter.NotificationArchiveListAdapter;
import com.bradeza.android.adapter.SkeletonRecyclerAdapter;
import com.bradeza.android.dto.NotificationMessage;
import com.bradeza.android.dto.NotificationMessageContainer;
import com.bradeza.android.dto.menu.MenuItem;
import com.bradeza.android.manager.DataManager;
import com.bradeza.android.manager.NotificationArchiveDataManager;
import com.bradeza.android.util.AppConstants;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.ConnectivityUtil;
import com.bradeza.android.util.JsonUtil;
import com.bradeza.android.util.NotificationUtil;
import com.bradeza.android.util.ParselyHelper;
import com.bradeza.android.util.UrlUtil;
import com.bradeza.android.view.PullAndLoadListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import org.apache.commons.collections.CollectionUtils;

public class NotificationArchivePageFragment extends BaseLoadMorePageFragment {

    /**
     * Log tag; it is also used when a broadcast message is received.
     */
    private static final String TAG = NotificationArchivePageFragment.class.getSimpleName();
    private ShimmerFrameLayout shimmerContainer;
    private RecyclerView skeletonRecycler;

    private View emptyListView;
    private ListView listView;
    /**
     * Child top offset and first visible row from the previous scroll event, which the scroll
     * listener compares against to tell scroll direction.
     */
    int oldY = 0;
    int oldFirstVisibleItem = 0;
    private ProgressBar progressBar;
    private Handler handler;
    /**
     * Copy of the first response's messages, handed to the adapter when it is created.
     */
    private ArrayList<NotificationMessage> mMessages;
    private SwipeRefreshLayout swipeRefreshLayout;
    private BroadcastReceiver notificationReceiver;

    /**
     * Factory method: the header title comes from the menu item's display name, and a null menu
     * item leaves the title unset.
     */
    public static NotificationArchivePageFragment create(MenuItem menuItem) {
        NotificationArchivePageFragment fragment = new NotificationArchivePageFragment();
        if (menuItem != null) {
            fragment.setHeaderTitle(menuItem.getDisplayName());
        }

        return fragment;
    }

    private View footerView;
    private HomePageActivity activity;

    /**
     * The host must be a HomePageActivity, because the cast throws otherwise; the reference is
     * used for the adapters and the no-connectivity dialog.
     */
    public void onAttach(Activity context) {
        super.onAttach(context);
        activity = (HomePageActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Opening the archive resets the notification counter to 0. A 2dp grey divider view is
        // built and kept in footerView.
        View view = inflater.inflate(R.layout.fragment_notfication_archive, null);
        handler = new Handler();
        footerView = new View(getBaseActivity());
        footerView.setLayoutParams(new ListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppUtils.convertDpToPixel(2)));
        footerView.setBackgroundColor(0xffcdcdcd);
        NotificationUtil.updateNotificationCount(0, getBaseActivity());
        initViews(view);
        initSkeleton();
        // The page view is logged only on a fresh creation while the page is visible, so a restore
        // from saved state does not log it twice.
        if (getUserVisibleHint() && savedInstanceState == null) {
            logPageView();
        }

        return view;
    }

    /**
     * Runs after initViews and replaces the skeleton adapter with the archive-page variant. The
     * layout manager refuses all scrolling so the placeholder rows stay fixed.
     */
    public void initSkeleton() {
        skeletonRecycler.setLayoutManager(new LinearLayoutManager(getBaseActivity(), RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });

        skeletonRecycler.setAdapter(new SkeletonRecyclerAdapter(activity, SkeletonRecyclerAdapter.ARCHIVE_PAGE_SKELETON));
    }

    private void initViews(View view) {
        progressBar = view.findViewById(R.id.loading_progress);
        listView = view.findViewById(R.id.list_view);
        emptyListView = view.findViewById(R.id.empty_list_text);
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_view);
        // The refresh spinner takes the app's primary colour, and on screens of 7 inches or more
        // it uses the large size.
        swipeRefreshLayout.setColorSchemeColors(getContext().getResources().getColor(R.color.primary));
        skeletonRecycler = view.findViewById(R.id.skeleton_recycler);
        skeletonRecycler.setLayoutManager(new LinearLayoutManager(getBaseActivity(), RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });

        skeletonRecycler.setAdapter(new SkeletonRecyclerAdapter(activity));
        shimmerContainer = view.findViewById(R.id.shimmer_view_container);

        if (AppUtils.getScreenSizeInches(getBaseActivity()) >= 7.0) {
            swipeRefreshLayout.setSize(SwipeRefreshLayout.LARGE);
        }

        // A pull gesture reloads with refresh set to true, which later makes the success listener
        // stop the spinner.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(true);
            }
        });

        // The bottom navigation is hidden or shown from scroll movement only when the base class
        // enables auto-hide.
        if (isAutoHideBottomNavigationOnScroll()) {
            listView.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {

                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                    // While the same row stays on top, direction comes from that row's top offset.
                    // Changes of 5 px or less are ignored so jitter does not toggle the menu. A
                    // smaller top than before means the content moved up, which is reported as (1,
                    // 0), and otherwise as (0, 1).
                    if (firstVisibleItem == oldFirstVisibleItem) {
                        if (listView.getChildAt(0) != null) {
                            if (listView.getChildAt(0).getTop() != oldY) {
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
                        // When the top row changes, the new and old row indices are passed as they
                        // are. The offset baseline is then reset for the new top row, or to 0 if
                        // no child view exists.
                        getBaseActivity().updateBottomMenuOnScroll(firstVisibleItem, oldFirstVisibleItem);
                        oldFirstVisibleItem = firstVisibleItem;
                        oldY = listView.getChildAt(0) != null ? listView.getChildAt(0).getTop() : 0;
                    }
                }
            });
        }


    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The receiver is registered once the view exists, because its callback works on listView.
        registerNotificationReceiver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the local broadcast receiver so it does not outlive the fragment.
        if (notificationReceiver != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(notificationReceiver);
        }
    }

    private void registerNotificationReceiver() {
        // Any earlier receiver is removed first, so a recreated view leaves only one registered
        // receiver.
        if (notificationReceiver != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(notificationReceiver);
        }
        notificationReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    String message = intent.getStringExtra("notification_received_message");
                    // The broadcast must carry the JSON user-data extra. Only messages of type
                    // BREAKING_NEWS, matched without regard to case, are added. They are stamped
                    // with the current time and the broadcast text before going to the adapter,
                    // and the list then scrolls to the top. Nothing is added before the first load
                    // has built an adapter with a message list.
                    if (!intent.hasExtra("notification_received_user_data")) {
                        return;
                    }
                    NotificationMessage notificationMessage = JsonUtil.toJsonObject(intent.getStringExtra("notification_received_user_data"), NotificationMessage.class);
                    if (notificationMessage != null && notificationMessage.getNotificationType() != null && notificationMessage.getNotificationType().equalsIgnoreCase("BREAKING_NEWS")) {
                        notificationMessage.setTime(new Date());
                        notificationMessage.setMessage(message);
                        Log.i(TAG, "Message Received: " + message);
                        if (listView != null && listView.getAdapter() != null) {
                            if (((NotificationArchiveListAdapter) listView.getAdapter()).getmMessages() == null) {
                                return;
                            }
                            ((NotificationArchiveListAdapter) listView.getAdapter()).updateNotifications(Arrays.asList(notificationMessage));
                            listView.smoothScrollToPosition(0);
                        }

                    }
                } catch (Exception ex) {
                    // Any exception while parsing or updating is printed, so a bad broadcast
                    // cannot crash the receiver.
                    ex.printStackTrace();
                }
            }
        };
        LocalBroadcastManager.getInstance(getContext()).registerReceiver((notificationReceiver),
                new IntentFilter("notification_received_event")
        );
    }

    public void checkIfListEmpty() {
        // Runs only when the list shows no rows and no connection is available. Pending callbacks
        // are cleared first so repeated calls show a single dialog, which appears after a 200 ms
        // delay.
        if (listView == null || listView.getAdapter() == null || listView.getAdapter().getCount() == 0) {
            if (!ConnectivityUtil.isConnectionAvailable(getBaseActivity())) {
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (activity != null)
                            activity.showNoConnectivityDialog();
                    }
                }, 200);

            }
        }
    }


    @Override
    public PullAndLoadListView getListView() {
        return null;
    }

    @Override
    public String getPageTitle() {
        return null;
    }

    @Override
    public void loadData(boolean refresh) {

        // Skips loading once the fragment or its activity is going away, because the callbacks
        // touch views.
        if (getBaseActivity() == null || getBaseActivity().isFinishing() || isRemoving() || isDetached() || !isAdded()) {
            return;
        }

        // A request for the same archive URL already in flight is not started again.
        if (NotificationArchiveDataManager.getInstance().checkIfInProgress(UrlUtil.getLatestNotificationsUrl() + "?page=archive")) {
            return;
        }
        // The skeleton shows only when nothing is on screen yet, so a pull-to-refresh over
        // existing rows keeps the list visible.
        if (listView == null || listView.getAdapter() == null || listView.getAdapter().getCount() == 0) {
            showLoadingProgress();
        }

        // The first failure is retried, as the error listener's retry flag is true.
        NotificationArchiveDataManager.getInstance().getData(UrlUtil.getLatestNotificationsUrl() + "?page=archive", createRequestSuccessListener(refresh), createRequestErrorListener(true), false);
    }

    @Override
    public String getPageUrl() {
        return null;
    }

    /**
     * Passes one message to the adapter's updateNotifications. It does nothing until the first
     * load has created the adapter, and exceptions are printed.
     */
    public void addMessage(NotificationMessage message) {
        try {
            if (listView != null && listView.getAdapter() != null && message != null) {
                ((NotificationArchiveListAdapter) listView.getAdapter()).updateNotifications(Arrays.asList(message));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    protected DataManager.Listener<NotificationMessageContainer> createRequestSuccessListener(final boolean refresh) {
        return new DataManager.Listener<NotificationMessageContainer>() {
            @Override
            public void onResponse(final NotificationMessageContainer response, boolean isCache) {

                try {

                    // The skeleton is hidden on any response, including one served from cache.
                    hideLoadingProgress();

                    // The first response with messages builds the adapter from a copy of the list
                    // and the server's time. After that, responses go to the adapter's
                    // updateNotifications.
                    if (response.getMessages() != null && listView.getAdapter() == null) {
                        if (response.getMessages() != null) {

                            mMessages = new ArrayList<>(response.getMessages());
                        } else {
                            mMessages = new ArrayList<>();

                        }

                        listView.setAdapter(new NotificationArchiveListAdapter(mMessages, activity, response.getServerTime()));

                    } else {
                        if (listView != null && listView.getAdapter() != null) {
                            ((NotificationArchiveListAdapter) listView.getAdapter()).updateNotifications(response.getMessages());
                        } else if (response.getMessages() != null && (refresh || (mMessages.size() != response.getMessages().size()) || (!mMessages.isEmpty() && !response.getMessages().isEmpty() && (!mMessages.get(0).equals(response.getMessages().get(0))
                                || !mMessages.get(mMessages.size() - 1).equals(response.getMessages().get(mMessages.size() - 1)))))) {

                            ((NotificationArchiveListAdapter) listView.getAdapter()).updateNotifications(response.getMessages());

                        }
                    }
                    // Stops the spinner after an explicit refresh or if a pull is still showing.
                    if (refresh || swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    // The empty view is attached only after data arrives, so the empty text does
                    // not show during the first load.
                    listView.setEmptyView(emptyListView);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        };
    }

    protected Response.ErrorListener createRequestErrorListener(final boolean retry) {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.v(TAG, "Notification data not loaded");
                // The skeleton and the refresh spinner are cleared before any retry so the user is
                // not left with a loading state.
                hideLoadingProgress();

                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // One retry is made 5 seconds later with retry set to false. If that fails too,
                // the network error is shown instead of another retry, so at most two requests are
                // made per load.
                if (retry) {
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            NotificationArchiveDataManager.getInstance().getData(UrlUtil.getLatestNotificationsUrl() + "?page=archive", createRequestSuccessListener(false), createRequestErrorListener(false));

                        }
                    }, 5000);
                } else {
                    ConnectivityUtil.showNetworkError(getBaseActivity(), ConnectivityUtil.CONNECTION_ERROR_TYPE.IMAGE_GALLERY_LIST_LOAD, false);
                }

            }
        };
    }


    @Override
    public synchronized void handleNotificationReceive(Intent intent) {

        if (!intent.hasExtra("title")) {
            return;
        }
        if (listView == null || listView.getAdapter() == null) {
            return;
        }
        final NotificationMessage notificationMessage = new NotificationMessage();
        notificationMessage.setTime(new Date());
        notificationMessage.setMessage(intent.getExtras().getString("title"));
        if (intent.hasExtra("u")) {
            NotificationMessage notificationMessage1 = JsonUtil.toJsonObject(intent.getStringExtra("u"), NotificationMessage.class);
            if (notificationMessage1 != null) {
                notificationMessage.setContentId(notificationMessage1.getContentId());
                notificationMessage.setLink(notificationMessage1.getLink());
                notificationMessage.setContentType(notificationMessage1.getContentType());
                notificationMessage.setLinkType(notificationMessage1.getLinkType());
            }
        }
        notificationMessage.setId((int) System.currentTimeMillis());
        // The message is inserted at position 0 of the adapter's own list on the UI thread. The
        // list scrolls to the top 500 ms later, and the activity's progress indicator is hidden at
        // the same time.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getBaseActivity().showLoadingProgress();
                ((NotificationArchiveListAdapter) listView.getAdapter()).getmMessages().add(0, notificationMessage);

                ((NotificationArchiveListAdapter) listView.getAdapter()).notifyDataSetChanged();
            }
        });

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                listView.smoothScrollToPosition(0);
                getBaseActivity().hideLoadingProgress();
            }
        }, 500);


    }

    // Position of the archive page in the bottom menu, counted from the end
    @Override
    public int getBottomMenuIndex() {
        int index = 0;
        if (getBaseActivity().getBottomMenuContainer() == null || CollectionUtils.isEmpty(getBaseActivity().getBottomMenuContainer().getMenuItems())) {
            return 0;
        }

        boolean found = false;
        for (MenuItem item : getBaseActivity().getBottomMenuContainer().getMenuItems()) {
            if (item.getMenuItemType() == AppConstants.MenuItemType.ARCHIVE_PAGE) {
                // For example, with size() returning 4 and the archive item third (index 2), this
                // gives 4 - 2 = 2, then 1 after the final decrement. With no menu items the result
                // is 0, and with no archive item it is size() - 1.
                index = getBaseActivity().getBottomMenuContainer().size() - index;
                found = true;
                break;
            }
            index++;
        }
        if (!found) {
            index = getBaseActivity().getBottomMenuContainer().size();
        }
        index = index - 1;
        return index;
    }

    /**
     * Swaps the list for the shimmering skeleton; hideLoadingProgress reverses each of these
     * steps.
     */
    private void showLoadingProgress() {
        shimmerContainer.startShimmer();
        shimmerContainer.setVisibility(View.VISIBLE);
        skeletonRecycler.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
    }

    private void hideLoadingProgress() {
        shimmerContainer.stopShimmer();
        shimmerContainer.setVisibility(View.GONE);
        skeletonRecycler.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
    }

    @Override
    public void logPageView() {
        super.logPageView();
        getBaseActivity().getFirebaseAnalytics().logEvent("notification_archive", null);
        // Besides the base page view, the archive is reported as its own analytics event and
        // tracked as a page view for a fixed article URL.
        ParselyHelper.trackPageView("https://www.newsportal.example/breaking-news-الأخبار-العاجلة", getBaseActivity());
    }
}
