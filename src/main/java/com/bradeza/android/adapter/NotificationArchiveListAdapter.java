/*
 * Feeds a list view with archived notification messages plus, when the activity's ad settings
 * enable it and a connection exists, one banner-ad row. getCount decides whether that row exists
 * and where it sits, and getItem, getItemId, getView and the click handlers shift row positions
 * past it back to message indexes. getView fills each message row with plain message text, a
 * relative or formatted date, a colour scheme and a "more" area when the message points to content
 * or an external link. A tap opens the matching article, video, gallery, live story or link
 * through the activity. updateNotifications merges fetched messages into the list by id, sorts it
 * newest first and refreshes the view on the UI thread. One ad view is built lazily and moved
 * between ad-row containers.
 */
package com.bradeza.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.fennelin.bradeza.R;
import com.bradeza.android.activity.AppBrowserActivity;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.dto.NotificationMessage;
import com.bradeza.android.dto.SearchStoryResponse;
import com.bradeza.android.dto.menu.MenuItem;
import com.bradeza.android.dto.v2.ContentFullTeaser;
import com.bradeza.android.fragment.ArticlePageFragment;
import com.bradeza.android.fragment.FullPageFragment;
import com.bradeza.android.fragment.ImageGalleryPageFragmentV2;
import com.bradeza.android.fragment.LiveStoryPageFragment;
import com.bradeza.android.fragment.scrollable.VideoPlayFragment;
import com.bradeza.android.manager.DataManager;
import com.bradeza.android.manager.SearchStoryDataManager;
import com.bradeza.android.util.AppConstants;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.ConnectivityUtil;
import com.bradeza.android.util.UrlUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class NotificationArchiveListAdapter extends BaseAdapter {
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("dd MMMM yyyy", AppUtils.DATE_FORMAT_SYMBOLS);
    boolean loadAd = false;
    /**
     * The single ad view shared by every ad row; bannerAd creates it on first use and detaches it
     * from its old container before adding it to a new one.
     */
    AdManagerAdView adView = null;
    /**
     * Either 0 or 1, recomputed on every getCount call; the other methods read whatever value the
     * last getCount left here.
     */
    public int adRowCount = 0;
    /**
     * View id given to every banner wrapper built by bannerAd.
     */
    int id = 1001;
    /**
     * Row index of the ad row: 4 by default, the message count when there are fewer than four, and
     * overwritten by getView with the row it actually draws the ad in.
     */
    int currentAdIndex = 4;
    private List<NotificationMessage> mMessages;
    private HomePageActivity mActivity;
    private LayoutInflater layoutInflater;
    /**
     * Server time minus device time in milliseconds, added to the device clock when dates are
     * shown; null when no current date was given, which counts as no offset.
     */
    private Long timeOffset;


    /**
     * Shared by both row kinds: ad rows fill only adParentLayout and footer, message rows fill the
     * rest. position holds the raw row index last bound, which the click listeners read at tap
     * time.
     */
    private class NotificationMessageViewHolder {
        private TextView dateTextView;
        private TextView messageTexView;
        private ViewGroup notificationContainer;
        private LinearLayout dateTimeLayout;
        private ViewGroup notificationHeader;
        private LinearLayout moreTextLayout;
        private View clickableView;
        private TextView moreText;
        private View footer;
        private View headerMPU;
        private RelativeLayout adParentLayout;
        private int position;

    }

    public NotificationArchiveListAdapter(List<NotificationMessage> messages, HomePageActivity activity, Date currentDate) {
        mMessages = messages;
        mActivity = activity;
        if (currentDate != null) {
            // Example: a currentDate 5000 ms ahead of the device clock gives timeOffset 5000.
            timeOffset = currentDate.getTime() - new Date().getTime();
        }

        if (activity != null) {
            mActivity = activity;
            Object systemService = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (systemService != null) {
                layoutInflater = (LayoutInflater) systemService;
            }
        }

        if (mMessages != null && mMessages.size() < 4) {
            currentAdIndex = mMessages.size();
        }

    }


    /**
     * The ad row is counted only when the activity has REST info with ad settings, the archive
     * page is enabled there, a connection is available and at least one message exists. Example:
     * 10 messages with ads on give 11 rows; 2 messages give 3 rows with the ad at row 2.
     */
    @Override
    public int getCount() {
        adRowCount = 0;
        if (mActivity.getRestInfo() != null && mActivity.getRestInfo().getDfpAdSettings() != null && mActivity.getRestInfo().getDfpAdSettings().isArchivePageEnabled() && ConnectivityUtil.isConnectionAvailable(mActivity)) {
            if (mMessages != null && mMessages.size() > 0) {
                adRowCount = 1;
            }

        }
        // The ad row sits after the last message when there are fewer than 4, else at row 4.
        if (mMessages != null) {
            currentAdIndex = mMessages.size() < 4 ? mMessages.size() : 4;
        }
        return mMessages != null ? mMessages.size() + adRowCount : 0;
    }

    @Override
    public Object getItem(int position) {
        int index = messageIndex(position);
        // The ad row maps to index -1, so it yields null here.
        return mMessages != null && index >= 0 ? mMessages.get(index) : null;
    }

    @Override
    public long getItemId(int position) {
        int index = messageIndex(position);
        // Ids are narrowed to int; the ad row or a null message gives -1.
        return mMessages != null && index >= 0 && mMessages.get(index) != null ? mMessages.get(index).getId().intValue() : -1;
    }

    // Maps a row to its message index, undoing the ad-row shift; -1 for the ad row.
    private int messageIndex(int position) {
        if (adRowCount > 0 && position == currentAdIndex) {
            return -1;
        }
        // Example with the ad at row 4: row 3 gives index 3, row 4 gives -1, row 5 gives index 4.
        return adRowCount > 0 && position > currentAdIndex ? position - 1 : position;
    }

    @Override
    public int getItemViewType(int position) {
        // Row 4 is the ad row when one is counted; with fewer than four messages, the row just
        // past the last message is type 1. Example: with 2 messages, row 2 is type 1.
        if (adRowCount == 1 && position == 4 || mMessages.size() < 4 && position == mMessages.size()) {
            return 1;
        }
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        // Type 0 is the message cell and type 1 the ad cell; the list only hands back a
        // convertView of the type asked for, so the tag cast below finds the matching holder.
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final int type = getItemViewType(position);
        final NotificationMessageViewHolder viewHolder;
        NotificationMessage message = null;
        boolean adView = false;


        // A recycled view brings its holder in the tag, so inflation and listener setup run once
        // per view.
        if (convertView != null) {
            viewHolder = (NotificationMessageViewHolder) convertView.getTag();
        } else {
            if (type == 1) {
                convertView = layoutInflater.inflate(R.layout.mpu_ad_archive, null);
                viewHolder = new NotificationMessageViewHolder();
                viewHolder.adParentLayout = convertView.findViewById(R.id.adParentLayout);
                viewHolder.footer = convertView.findViewById(R.id.cell_divider_bottom);
                convertView.setTag(viewHolder);
            } else {
                convertView = layoutInflater.inflate(R.layout.notification_message_cell, null);
                viewHolder = new NotificationMessageViewHolder();
                viewHolder.dateTextView = (TextView) convertView.findViewById(R.id.date_text_view);
                viewHolder.messageTexView = (TextView) convertView.findViewById(R.id.message_text_view);
                viewHolder.notificationContainer = convertView.findViewById(R.id.notification_container);
                viewHolder.notificationHeader = convertView.findViewById(R.id.notification_header);
                viewHolder.moreTextLayout = convertView.findViewById(R.id.more_layout);
                viewHolder.clickableView = convertView.findViewById(R.id.clickable_view_id);
                viewHolder.moreText = convertView.findViewById(R.id.more_text);
                viewHolder.footer = convertView.findViewById(R.id.footer);
                viewHolder.dateTimeLayout = convertView.findViewById(R.id.date_time_layout);
                // The "more" area carries the holder too.
                viewHolder.moreTextLayout.setTag(viewHolder);
                convertView.setTag(viewHolder);
                // add click listener
                convertView.setOnClickListener(new View.OnClickListener() {

                    // Each row's listener keeps its own clock, so a tap within 1000 ms of the last
                    // accepted tap on that row is dropped.
                    private long lastClickTime = 0;
                    // The minimum interval to be registered as second click
                    private final long MIN_CLICK_INTERVAL = 1000;

                    @Override
                    public void onClick(View view) {
                        long currentClickTime = SystemClock.elapsedRealtime();// get current time in ms
                        long clickInterval = currentClickTime - lastClickTime;// time passed after last single click
                        // Example: accepted tap at 5000 ms, next at 5600 ms gives an interval of
                        // 600, so the second tap is ignored.
                        if (clickInterval > MIN_CLICK_INTERVAL) {
                            // it is a single click
                            lastClickTime = currentClickTime;//  save time of click

                            // ignore clicks on the ad row
                            if (adRowCount > 0 && currentAdIndex == viewHolder.position) {
                                return;
                            }
                            onOneClick(view);
                        }
                    }

                    public void onOneClick(View view) {
                        // position is read when tapped, so a recycled row opens the message it
                        // currently shows, not the one it was created for.
                        showNotificationDetails(viewHolder.position);
                    }

                });
                // add click listener
                viewHolder.moreTextLayout.setOnClickListener(new View.OnClickListener() {

                    // Listener on the "more" area, with its own debounce clock, leading to the
                    // same details view as the whole row.
                    private long lastClickTime = 0;
                    // The minimum interval to be registered as second click
                    private final long MIN_CLICK_INTERVAL = 1000;

                    @Override
                    public void onClick(View view) {
                        long currentClickTime = SystemClock.elapsedRealtime();// get current time in ms
                        long clickInterval = currentClickTime - lastClickTime;// time passed after last single click
                        if (clickInterval > MIN_CLICK_INTERVAL) {
                            // it is a single click
                            lastClickTime = currentClickTime;//  save time of click

                            // ignore clicks on the ad row
                            if (adRowCount > 0 && currentAdIndex == viewHolder.position) {
                                return;
                            }
                            onOneClick(view);
                        }
                    }

                    public void onOneClick(View view) {
                        showNotificationDetails(viewHolder.position);

                    }

                });
            }

        }

        // The raw row index is stored before the ad shift below, and showNotificationDetails
        // applies the same shift again.
        viewHolder.position = position;
        if (type == 1) {

            // A banner is added only into an empty container, so a recycled ad row keeps the one
            // it already has.
            if (viewHolder.adParentLayout != null && viewHolder.adParentLayout.getChildCount() == 0) {
                viewHolder.adParentLayout.addView(bannerAd());
            }
            // Recording the row the ad is drawn in keeps the index mapping and the click guard in
            // step with the screen.
            currentAdIndex = position;
            adView = true;

        } else {
            // Rows after the ad move back one. Example: with the ad at row 4, row 6 shows message
            // 5.
            if (adRowCount > 0 && position > currentAdIndex) {
                --position;
                message = mMessages.get(position);
            } else if (mMessages != null && position < mMessages.size()) {
                message = mMessages.get(position);
            }
        }

        // The footer is hidden in every row, ad or message.
        if (viewHolder.footer != null) {
            viewHolder.footer.setVisibility(View.GONE);
        }


        if (message != null) {
            // An earlier bind of this recycled view may have hidden it.
            convertView.setVisibility(View.VISIBLE);

            if (viewHolder.messageTexView != null) {
                // Html.fromHtml followed by String.valueOf drops the markup and leaves plain text.
                viewHolder.messageTexView.setText(String.valueOf(Html.fromHtml(message.getMessage())));
            }
            String messageDate = getMessageDate(message.getTime());
            if (viewHolder.dateTextView != null) {
                viewHolder.dateTextView.setText(messageDate);
            }

            // position now holds the message index, so position + 1 is the row that follows. A 2
            // dp bottom margin separates message cells, and a cell just above the ad gets none.
            // Example: with the ad at row 4, the cell at row 3 gets margin 0.
            if (getItemViewType(position + 1) != 1) {

                if (viewHolder.notificationContainer != null) {
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) viewHolder.notificationContainer.getLayoutParams();
                    layoutParams.bottomMargin = AppUtils.convertDpToPixel(2);
                }
            } else {
                if (viewHolder.notificationContainer != null) {
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) viewHolder.notificationContainer.getLayoutParams();
                    layoutParams.bottomMargin = 0;
                }

            }


            // Both branches set every colour, so a recycled cell never keeps the other scheme.
            // They differ only in container background (yellow_1 versus archive_page_bg) and
            // message text colour (archive_text_bg versus the headline colour).
            if (messageDate.equalsIgnoreCase(mActivity.getResources().getString(R.string.coming_soon_page_label))) {
                if (viewHolder.notificationContainer != null) {
                    viewHolder.notificationContainer.setBackgroundColor(mActivity.getResources().getColor(R.color.yellow_1));
                }
                if (viewHolder.notificationHeader != null) {
                    viewHolder.notificationHeader.setBackgroundColor(mActivity.getResources().getColor(R.color.archive_text_bg));
                }
                if (viewHolder.dateTimeLayout != null) {
                    viewHolder.dateTimeLayout.setBackgroundColor(mActivity.getResources().getColor(R.color.archive_text_bg));
                }
                if (viewHolder.moreTextLayout != null) {
                    viewHolder.moreTextLayout.setBackgroundColor(mActivity.getResources().getColor(R.color.archive_text_bg));
                }
                if (viewHolder.dateTextView != null) {
                    viewHolder.dateTextView.setTextColor(mActivity.getResources().getColor(R.color.yellow_1));
                }
                if (viewHolder.moreText != null) {
                    viewHolder.moreText.setTextColor(mActivity.getResources().getColor(R.color.yellow_1));
                }
                if (viewHolder.messageTexView != null) {
                    viewHolder.messageTexView.setTextColor(mActivity.getResources().getColor(R.color.archive_text_bg));
                }

            } else {
                if (viewHolder.notificationContainer != null) {
                    viewHolder.notificationContainer.setBackgroundColor(mActivity.getResources().getColor(R.color.archive_page_bg));
                }
                if (viewHolder.notificationHeader != null) {
                    viewHolder.notificationHeader.setBackgroundColor(mActivity.getResources().getColor(R.color.archive_text_bg));
                }
                if (viewHolder.dateTimeLayout != null) {
                    viewHolder.dateTimeLayout.setBackgroundColor(mActivity.getResources().getColor(R.color.archive_text_bg));
                }
                if (viewHolder.moreTextLayout != null) {
                    viewHolder.moreTextLayout.setBackgroundColor(mActivity.getResources().getColor(R.color.archive_text_bg));
                }
                if (viewHolder.dateTextView != null) {
                    viewHolder.dateTextView.setTextColor(mActivity.getResources().getColor(R.color.yellow_1));
                }
                if (viewHolder.moreText != null) {
                    viewHolder.moreText.setTextColor(mActivity.getResources().getColor(R.color.yellow_1));
                }
                if (viewHolder.messageTexView != null) {
                    viewHolder.messageTexView.setTextColor(mActivity.getResources().getColor(R.color.story_headline_text_color));
                }

            }

            // Since && binds tighter than ||, "more" shows when content id and type are both
            // non-empty, or when the link type is EXTERNAL in any case. INVISIBLE keeps the area's
            // space, while GONE removes the clickable view from layout.
            if (message.getContentId() != null && !message.getContentId().equalsIgnoreCase("") && message.getContentType() != null && !message.getContentType().equalsIgnoreCase("") || (message.getLinkType() != null && message.getLinkType().equalsIgnoreCase("EXTERNAL"))) {
                if (viewHolder.moreTextLayout != null) {
                    viewHolder.moreTextLayout.setVisibility(View.VISIBLE);
                }
                if (viewHolder.clickableView != null) {
                    viewHolder.clickableView.setVisibility(View.VISIBLE);
                }
            } else {
                if (viewHolder.moreTextLayout != null) {
                    viewHolder.moreTextLayout.setVisibility(View.INVISIBLE);
                }
                if (viewHolder.clickableView != null) {
                    viewHolder.clickableView.setVisibility(View.GONE);
                }
            }

        } else {
            // A row with no message that is not the ad row is hidden but keeps its slot.
            if (!adView) {
                convertView.setVisibility(View.INVISIBLE);
            }
        }

        return convertView;
    }

    /**
     * The "now" handed to AppUtils is the device time plus timeOffset. When AppUtils returns no
     * relative text, the date is formatted as day, full month name and four-digit year with the
     * app's date symbols.
     */
    private String getMessageDate(Date messageDate) {
        Calendar currentServerCalendar = Calendar.getInstance();
        currentServerCalendar.setTimeInMillis(new Date().getTime() + (timeOffset != null ? timeOffset : 0L));
        String date = AppUtils.timeDifferenceWithNowText(messageDate, 24, currentServerCalendar.getTime());
        if (date != null) {
            return date;
        } else {
            return DATE_FORMAT.format(messageDate);
        }
    }

    /**
     * Takes the raw row index from the holder and moves rows past the ad back one to reach the
     * message index.
     */
    private void showNotificationDetails(int position) {
        if (adRowCount > 0 && position > currentAdIndex) {
            --position;
        }

        NotificationMessage notificationMessage = mMessages.get(position);
        // Goes on only for a non-null message that has a content type and id, a non-empty link, or
        // the DEFAULT link type.
        if (notificationMessage != null && !((notificationMessage.getContentType() == null || notificationMessage.getContentId() == null) && TextUtils.isEmpty(notificationMessage.getLink()) && !"DEFAULT".equals(notificationMessage.getLinkType()))) {
            // DEFAULT link types pass the check above but open nothing.
            if ("DEFAULT".equals(notificationMessage.getLinkType())) {
                return;
            } else {
                // A link wins over content type and id when both are present.
                if (!TextUtils.isEmpty(notificationMessage.getLink())) {
                    if (mActivity != null) {
                        // The link is wrapped in a MenuItem and handed to the activity's
                        // showPageForInternalURL.
                        MenuItem browserIntent = new MenuItem();
                        browserIntent.setUrl(notificationMessage.getLink());
                        mActivity.showPageForInternalURL(browserIntent);
                    } else {
                        mActivity.setEnabled(false);
                        final Intent browserIntent = new Intent(mActivity, AppBrowserActivity.class);
                        browserIntent.putExtra("selectedIndex", mActivity.getSelectedIndex());
                        browserIntent.putExtra("page_url", notificationMessage.getLink());
                        browserIntent.putExtra("archive_page", true);
                        mActivity.startActivityForResult(browserIntent, 14);
                        mActivity.overridePendingTransition(R.anim.drag_in_from_right, R.anim.fade_out);
                    }
                } else {
                    if (mActivity != null) {
                        notificationMessage = mMessages.get(position);
                        String contentId = notificationMessage.getContentId();
                        // Reaching here means the link is empty and the link type is not DEFAULT,
                        // so the check above guarantees the type and id are non-null. The teaser
                        // carries only type and id, with empty headline and summary, and its type
                        // picks the page.
                        ContentFullTeaser listTeaser = new ContentFullTeaser();
                        listTeaser.setType(notificationMessage.getContentType());
                        listTeaser.setHeadline("");
                        listTeaser.setSummary("");
                        listTeaser.setId(contentId);

                        // Story and article types post a recommendation request with no category
                        // or author, then replace the current page with the article page.
                        if (listTeaser.getType().equalsIgnoreCase("story") || listTeaser.getType().equalsIgnoreCase("article")) {
                            listTeaser.setSelf("https://api.bradeza.com/rest/v1/story/" + contentId + ".json");
                            String author = null;
                            String categoryName = null;
                            AppUtils.postArticleRecommendedRequest(mActivity, listTeaser.getContentId(), categoryName, author);
                            mActivity.replacePageWithoutBottom(new FullPageFragment(ArticlePageFragment.create(listTeaser.convertToContentTeaser(), 0)), true, "ArticleFragment", false);

                        } else if (listTeaser.getType().equalsIgnoreCase(AppConstants.ContentType.VIDEO.getName()) || listTeaser.getType().equalsIgnoreCase("vod")) {
                            listTeaser.setSelf("https://api.bradeza.com/rest/v1/video/" + contentId + ".json");
                            // Videos need a fetch first: the related-video search for this id is
                            // requested, and the player opens in the callback only if a connection
                            // is still available; otherwise the activity shows a no-connectivity
                            // toast.
                            SearchStoryDataManager.getInstance().getData(UrlUtil.getVideoUrlV2(listTeaser.getId()) + "?include_related=true&client=sna_app", new DataManager.Listener<SearchStoryResponse>() {

                                @Override
                                public void onResponse(SearchStoryResponse searchStory, boolean isFreshData) {
                                    if (!ConnectivityUtil.isConnectionAvailable(mActivity)) {
                                        mActivity.showNoConnectivityToast();
                                    } else {
                                        mActivity.replacePageWithoutBottom(new FullPageFragment(VideoPlayFragment.newInstance("RELATED_VIDEOS", new ArrayList<ContentFullTeaser>(Arrays.asList(new ContentFullTeaser(searchStory))))), true, VideoPlayFragment.TAG, false);

                                    }

                                }
                            }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {

                                }
                            });
                        } else if (listTeaser.getType().equalsIgnoreCase(AppConstants.ContentType.IMAGE_GALLERY.getName()) || listTeaser.getType().equalsIgnoreCase("photogallery")) {
                            // Gallery types open the gallery page built from the teaser.
                            listTeaser.setSelf("https://api.bradeza.com/rest/v1/photogallery/" + contentId + ".json");
                            mActivity.replacePageWithoutBottom(new FullPageFragment(ImageGalleryPageFragmentV2.create(listTeaser.convertToContentTeaser())), true, "ImageGalleryFragment", false);
                        } else if (listTeaser.getType().equalsIgnoreCase("live_story")) {
                            // Live stories open with a null second argument and an empty fragment
                            // tag; any other type matches no branch and nothing opens.
                            listTeaser.setSelf("https://api.bradeza.com/rest/v2/live-story/" + contentId + ".json");
                            mActivity.replacePageWithoutBottom(new FullPageFragment(LiveStoryPageFragment.create(listTeaser, null)), true, "", false);
                        }
                    }
                }

            }

        }else{
            return;
        }
    }

    public void updateNotifications(final List<NotificationMessage> mInputList) {
        // Calls from a background thread are handed to the UI thread, where the adapter reads the list.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    updateNotifications(mInputList);
                }
            });
            return;
        }
        Log.e("notificationArchive", "update notifications");
        try {
            // Merging and sorting happen on the UI thread under a lock on the adapter, so the
            // adapter never reads the list while it changes.
            synchronized (this) {
                // A null or empty input leaves the list and the view untouched.
                if ((mInputList != null) && (!mInputList.isEmpty())) {
                    // update notifications if the list already exists
                    if ((mMessages != null) && (!mMessages.isEmpty())) {
                        // Every fetched message is matched by id against the current list. A match
                        // is copied into the existing object, and an unmatched one is inserted at
                        // the front. Example: current ids [3, 2], fetched [4, 2] gives 2 updated
                        // in place and [4, 3, 2] before sorting.
                        for (NotificationMessage FetchedMessage : mInputList) {
                            boolean itemUpdated = false;
                            for (NotificationMessage CurrentMessage : mMessages) {
                                if (CurrentMessage.getId().equals(FetchedMessage.getId())) {
                                    CurrentMessage.copyMessage(FetchedMessage);
                                    itemUpdated = true;
                                    break;
                                }
                            }// for each old notification

                            // add new message
                            if (!itemUpdated) {
                                // The insertion point does not decide the order, because the sort
                                // below runs afterwards.
                                mMessages.add(0, FetchedMessage);
                            }
                        }// new notification

                        // or add the new list
                    } else {
                        // A new ArrayList is built, so later front inserts go into this adapter's
                        // own list and not the caller's.
                        mMessages = new ArrayList<NotificationMessage>(mInputList);
                    }

                    //sort list by time
                    Collections.sort(mMessages, new Comparator<NotificationMessage>() {
                        @Override
                        public int compare(NotificationMessage lhs, NotificationMessage rhs) {
                            // A null time on either side throws inside compareTo, and the pair
                            // then counts as equal.
                            try {
                                return rhs.getTime().compareTo(lhs.getTime());
                            } catch (Exception e) {
                                return 0;
                            }
                        }
                    });

                    // The change notification runs on the UI thread right away, as the list has
                    // just changed there.
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            notifyDataSetChanged();
                        }
                    });


                } // has a new notification list


            } // synchronized
        } catch (Exception e) {
            // Any exception is printed; if it happens before the refresh is posted, the view is
            // not told about the change.
            e.printStackTrace();
        }
    }//updateNotifications


    /**
     * Builds a wrapper with full width, content height and vertical margins from the ad spacing
     * dimension, holding a loading placeholder and the shared 300 x 250 dp ad view centred inside.
     */
    public RelativeLayout bannerAd() {
        float maxWidth = AppUtils.convertDpToPixel(300);
        float maxHeight = AppUtils.convertDpToPixel(250);

        final RelativeLayout parentBannerLayout = new RelativeLayout(mActivity);
        parentBannerLayout.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        parentBannerLayout.setFocusableInTouchMode(false);
        parentBannerLayout.setFocusable(false);
        parentBannerLayout.setClickable(false);

        ImageView adLayout = new ImageView(mActivity);
        adLayout.setOnClickListener(flipBoardClickListener);

        parentBannerLayout.setId(id);
        int verticalSpace = (int) mActivity.getResources().getDimension(R.dimen.default_cell_spacing_for_ads);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = verticalSpace;
        params.bottomMargin = verticalSpace;
        parentBannerLayout.setLayoutParams(params);
        RelativeLayout.LayoutParams parentParams = new RelativeLayout.LayoutParams((int) maxWidth, (int) maxHeight);

        parentParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        adLayout.setLayoutParams(parentParams);
        // The ad view is created and the request sent only on the first call; later calls reuse
        // it. The request carries one custom targeting key and value from the archive page ad
        // settings.
        if (adView == null && mActivity.getRestInfo() != null && mActivity.getRestInfo().getDfpAdSettings() != null) {
            Log.e("bannerAdCall", "going make ad call " + mActivity.getRestInfo().getDfpAdSettings().getKey());

            AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder()
                    .addCustomTargeting(mActivity.getRestInfo().getDfpAdSettings().getKey(), mActivity.getRestInfo().getDfpAdSettings().getArchivePageKeyvalue())
                    .build();

            adView = new AdManagerAdView(mActivity);
            adView.setAdSizes(AdSize.MEDIUM_RECTANGLE);
            adView.setLayoutParams(parentParams);
            adView.setAdUnitId(mActivity.getRestInfo().getDfpAdSettings().getArchivePageUnitId());
            adView.loadAd(adRequest);
            adView.setAdListener(new AdListener() {

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                }

                @Override
                public void onAdOpened() {

                    super.onAdOpened();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // The wrapper is set visible once an ad arrives.
                    parentBannerLayout.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                }
            });

        }
        // The placeholder is added before the ad view, and RelativeLayout draws later children on
        // top, so the ad covers the placeholder once it shows.
        parentBannerLayout.addView(AppUtils.adLoadingLayout(mActivity, parentParams));
        // A view can have only one parent, so the shared ad view is taken out of its previous
        // container before being added here.
        if (adView != null && adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        parentBannerLayout.addView(adView);
        return parentBannerLayout;
    }


    /**
     * Returns the adapter's own list, not a copy.
     */
    public List<NotificationMessage> getmMessages() {
        return mMessages;
    }

    /**
     * Opens a fixed external page in whatever app handles ACTION_VIEW for that address.
     */
    View.OnClickListener flipBoardClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://flipboard.com/@bradeza/sky-news-arabia-%D8%B3%D9%83%D8%A7%D9%8A-%D9%86%D9%8A%D9%88%D8%B2-%D8%B9%D8%B1%D8%A8%D9%8A%D8%A9-lltnoqlsz"));
            mActivity.startActivity(browserIntent);
        }
    };

    /**
     * getCount also recomputes adRowCount and currentAdIndex, so this check refreshes them too.
     */
    public boolean isLast(int position) {
        return position == getCount() - 1;
    }
}
