/*
 * Shows the archive of received notifications in a pull-to-refresh list, fetched through
 * NotificationArchiveDataManager from the latest-notifications URL. Loads start from onResume,
 * from a pull gesture, and from connectivity broadcasts while the screen is resumed, and each goes
 * through refreshData. refreshData disables views, may show the progress bar, and wires a success
 * listener and an error listener. The success listener either rebuilds the adapter from a copy of
 * the fetched list or updates the current adapter in place, and the error listener can schedule
 * one more request after five seconds. Incoming push intents insert a message at the top of the
 * current adapter without any fetch.
 */
package com.bradeza.android.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fennelin.bradeza.R;
import com.bradeza.android.adapter.NotificationArchiveListAdapter;
import com.bradeza.android.dto.NotificationMessage;
import com.bradeza.android.dto.NotificationMessageContainer;
import com.bradeza.android.fragment.HeaderFragment;
import com.bradeza.android.manager.DataManager;
import com.bradeza.android.manager.NotificationArchiveDataManager;
import com.bradeza.android.util.AppConstants;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.ConnectivityUtil;
import com.bradeza.android.util.JsonUtil;
import com.bradeza.android.util.NotificationUtil;
import com.bradeza.android.util.UrlUtil;
import com.bradeza.android.view.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Date;

import org.apache.commons.collections.CollectionUtils;

public class NotificationArchivePageActivity extends HomePageActivity {
    private final String TAG = getClass().getSimpleName();

    private PullToRefreshListView mListView;
    /**
     * True only between onResume and onPause, so connectivity broadcasts trigger a reload only
     * while this screen is in front.
     */
    private boolean isActive;
    private BroadcastReceiver mConnectionStateReceiver;

    /**
     * Stays null until the first successful load; refreshData treats null as empty, so the first
     * load shows the progress bar.
     */
    protected ArrayList<NotificationMessage> mMessages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mMainView = (FrameLayout) findViewById(R.id.page_container);
        mLoadingProgress = (ProgressBar) findViewById(R.id.loading_progress);

        // Scales the progress bar with the font scale, e.g. a 48 px width at scale 1.3 becomes
        // Math.round(62.4) = 62.
        mLoadingProgress.getLayoutParams().width = Math.round(mLoadingProgress.getLayoutParams().width * AppUtils.getFontScale(this));
        mLoadingProgress.getLayoutParams().height = Math.round(mLoadingProgress.getLayoutParams().height * AppUtils.getFontScale(this));

        mListView = (PullToRefreshListView) findViewById(R.id.list_view);
        mListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mListView.setEmptyView(findViewById(R.id.empty_list_text));
        // Makes the main container 10 dp wider than the screen.
        mMainView.getLayoutParams().width = (int) (AppUtils.getScreenWidth(this) + AppUtils.convertDpToPixel (10.0f));
        mConnectionStateReceiver = createConnectionBroadcastReceiver();

        // Header takes 7% of the screen height, e.g. 1920 px gives Math.round(134.4) = 134 px.
        findViewById(R.id.fragment_header).getLayoutParams().height = Math.round  (AppUtils.getScreenHeight(NotificationArchivePageActivity.this) * 0.07f);

        mListView.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull gesture never retries, always forces an adapter rebuild, and must end the
                // refresh animation on success or failure.
                refreshData(false, true, true);
            }
        });
    }

    private BroadcastReceiver createConnectionBroadcastReceiver() {
        return new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Runs on every connectivity change; the reload uses retry mode so one failure
                // gets a second attempt five seconds later.
                AppUtils.hideConnectionErrorMessageIfConnected(NotificationArchivePageActivity.this);
                if (isActive) {
                    refreshData(true, false, false);
                }
            }
        };
    }

    @Override
    protected void onResume() {
        super.onResume();

        setEnabled(true);
        isActive = true;

        // Plain load with no retry and no forced rebuild; the adapter is rebuilt only if the data
        // differs.
        refreshData(false, false, false);

        //update notification count
        NotificationUtil.updateNotificationCount(0, this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        isActive = false;
    }

    @Override
    public void enableViews() {
        // Only flips the inherited flag; refreshData clears it at the start and the listeners set
        // it again when a response or final error arrives.
        enabled = true;
    }

    @Override
    public void disableViews() {
        enabled = false;
    }

    /**
     * retry lets the error listener make one delayed second request. showLoader does not control
     * the progress bar here; it is passed on to force the success listener to rebuild the adapter.
     * isListRefresh marks a pull gesture whose animation must be completed.
     */
    private void refreshData(final boolean retry, boolean showLoader, final boolean isListRefresh) {
        final HomePageActivity currentActivity = this;

        disableViews();
        // The progress bar appears only for non-pull loads when nothing is displayed yet, so
        // existing rows are not covered during background reloads.
        if (!isListRefresh && CollectionUtils.isEmpty(mMessages)) {
            showLoadingProgress();
        }

        final Response.ErrorListener errorListener = createRequestErrorListener(currentActivity, retry);
        // The inline error listener ends the pull animation first and then delegates to the retry
        // or error handling, so the spinner never stays open on failure.
        NotificationArchiveDataManager.getInstance().getData(UrlUtil.getLatestNotificationsUrl(), createRequestSuccessListener(currentActivity, showLoader, isListRefresh), new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (isListRefresh) {
                    mListView.onRefreshComplete();
                }
                errorListener.onErrorResponse(error);
            }
        }, false);
    }

    protected DataManager.Listener<NotificationMessageContainer> createRequestSuccessListener(final HomePageActivity activity, final boolean showLoader, final boolean isListRefresh) {
        return new DataManager.Listener<NotificationMessageContainer>() {
            @Override
            public void onResponse(NotificationMessageContainer container, boolean isCached) {
                Log.v(TAG, "Notification data loaded");

                // Rebuilds when there is no adapter yet, the count changed, or the first or last
                // message differs; otherwise the existing adapter is updated in place. Example: 5
                // shown and 6 fetched means rebuild; 5 and 5 with equal ends means update. The
                // last-index comparison is reached only when the sizes are equal. showLoader
                // forces a rebuild in every case.
                if (container.getMessages() != null &&
                        (mListView.getAdapter() == null || mMessages.size() != container.getMessages().size() ||
                                (!mMessages.isEmpty() && !container.getMessages().isEmpty() &&
                                        (!mMessages.get(0).equals(container.getMessages().get(0))
                                                || !mMessages.get(mMessages.size() - 1).equals(
                                                container.getMessages().get(mMessages.size() - 1))))) ||
                        showLoader) {
                    if (container.getMessages() != null) {
                        // Copies the fetched list so later changes to the container's list do not
                        // alter mMessages.
                        mMessages = new ArrayList<>(container.getMessages());
                    } else {
                        // Reached only when showLoader forced the rebuild with a null message
                        // list; the adapter then starts empty.
                        mMessages = new ArrayList<>();
                    }

                    mListView.setAdapter(new NotificationArchiveListAdapter(mMessages, activity, container.getServerTime()));
                } else if (mListView != null && mListView.getAdapter() != null) {
                    ((NotificationArchiveListAdapter)((HeaderViewListAdapter) mListView.getAdapter()).getWrappedAdapter()).updateNotifications(container.getMessages());
                }

                // The header is looked up by the same id that onCreate resized, and is given its
                // menu button once data arrives.
                final Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_header);
                if (fragment != null) {
                    ((HeaderFragment) fragment).showMenuButton();
                }

                // Loading is finished on this path, so views are re-enabled and the progress bar
                // is hidden before the last-updated label is set.
                enableViews();
                hideLoadingProgress();
                enableViews();

                // The last-updated label is built in two parts, both formatted from the
                // container's last received date.
                mListView.setLastUpdated(AppUtils.formatSectionLastUpdateDate_part1(container.getLastRecievedDate()), AppUtils.formattedDate_part2(container.getLastRecievedDate()));

                if (isListRefresh) {
                    mListView.onRefreshComplete();
                }
            }
        };
    }

    protected Response.ErrorListener createRequestErrorListener(final HomePageActivity activity, final boolean retry) {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // In retry mode the failure is not shown to the user; instead, one more request is
                // posted five seconds later on a Handler.
                if (retry) {
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The repeat request passes retry false, so a second failure takes the
                            // error branch; each refreshData call gets at most one delayed retry.
                            // Its success listener neither forces a rebuild nor ends a pull
                            // animation, since the wrapper in refreshData already ended it.
                            NotificationArchiveDataManager.getInstance().getData(UrlUtil.getLatestNotificationsUrl(), createRequestSuccessListener(activity, false, false), createRequestErrorListener(activity, false));
                        }
                    }, 5000);
                } else {
                    // Final failure: restores interaction, shows the network error message, and
                    // hides the progress bar so the screen is not left in a loading state.
                    setEnabled(true);
                    ConnectivityUtil.showNetworkError(activity, ConnectivityUtil.CONNECTION_ERROR_TYPE.IMAGE_GALLERY_LIST_LOAD, false);
                    enableViews();
                    hideLoadingProgress();
                    enableViews();
                }
            }
        };
    }

    @Override
    public void registerReceivers() {
        super.registerReceivers();
        // Listens for connectivity changes so mConnectionStateReceiver can hide the error message
        // and reload.
        registerReceiver(mConnectionStateReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void unregisterReceivers() {
        super.unregisterReceivers();
        try {
            unregisterReceiver(mConnectionStateReceiver);
        } catch (Exception e) {
            //Receiver was not registered, so did not unregister
        }
    }

    @Override
    protected synchronized void handlePushwooshIntent(Intent intent) {
        // Ignored unless the intent has a title and the list already has an adapter to insert
        // into.
        if (intent.hasExtra("title")) {
            if (mListView != null && mListView.getAdapter() != null) {
                NotificationMessage msg = new NotificationMessage();
                msg.setTime(new Date());
                msg.setMessage(intent.getExtras().getString("title"));
                if (intent.hasExtra("u")) {
                    // The optional "u" extra is parsed as JSON into a NotificationMessage, and
                    // only its content and link fields are copied; if parsing returns null, the
                    // message keeps just its title and time.
                    NotificationMessage temp = JsonUtil.toJsonObject(intent.getStringExtra("u"), NotificationMessage.class);
                    if (temp != null) {
                        msg.setContentId(temp.getContentId());
                        msg.setLink(temp.getLink());
                        msg.setContentType(temp.getContentType());
                        msg.setLinkType(temp.getLinkType());
                    }
                }
                // The cast keeps only the low 32 bits of the millisecond clock, so the id can be
                // negative.
                msg.setId((int) System.currentTimeMillis());

                ((NotificationArchiveListAdapter) ((HeaderViewListAdapter) mListView.getAdapter()).getWrappedAdapter()).getmMessages().add(0, msg);
                ((NotificationArchiveListAdapter) ((HeaderViewListAdapter) mListView.getAdapter()).getWrappedAdapter()).notifyDataSetChanged();
                // The progress bar is shown briefly while the new row is drawn; after 500 ms the
                // list scrolls to position 1 and the bar is hidden.
                showLoadingProgress();

                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mListView.smoothScrollToPosition(1);
                        hideLoadingProgress();
                    }
                }, 500);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // When started with KEEP_ACTIVITY, back closes only this screen, with no enter animation
        // and a slide out to the right, instead of the base back handling.
        if (getIntent().getBooleanExtra("KEEP_ACTIVITY", false)) {
            finish();
            overridePendingTransition(0, R.anim.drag_out_to_right);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public int getSelectedIndex() {
        // Uses the base index if that menu entry is the archive page; otherwise picks the first
        // ARCHIVE_PAGE entry and stores it. Example: menu [HOME, VIDEOS, ARCHIVE_PAGE] with
        // default 0 stores and returns 2. With no menu container, or no archive entry, the default
        // is returned.
        int defaultSelected = super.getSelectedIndex();
        if (getMenuItemContainer() != null && getMenuItemContainer().get(defaultSelected).getMenuItemType() == AppConstants.MenuItemType.ARCHIVE_PAGE) {
            return defaultSelected;
        } else if (getMenuItemContainer() != null) {
            for (int i = 0; i < getMenuItemContainer().size(); i++) {
                if (getMenuItemContainer().get(i).getMenuItemType() == AppConstants.MenuItemType.ARCHIVE_PAGE) {
                    setSelectedIndex(i);
                    return i;
                }
            }
        }

        return defaultSelected;
    }

    @Override
    public void showStoryPageForLiveStory(String storyId) {

    }

    @Override
    public void playVideo(String storyId, String title, String description, Integer viewCount, boolean isPremium, String pubDate, String thumb, boolean isActivityNew, String type, boolean adsLess, String SourceName, String shareUrl, String categoryName) {

    }

    /**
     * onCreate looks up page_container, loading_progress, list_view, empty_list_text and
     * fragment_header by id, so this layout must contain them or the lookups return null.
     */
    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_notification_archive;
    }
}
