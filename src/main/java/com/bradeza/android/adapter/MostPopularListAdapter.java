/*
 * Feeds a ListView with teaser rows for a most-popular page and inserts one ad row at a computed
 * index among the stories. The constructor takes the first teaser list and precomputes image and
 * spacing sizes. Later pages are merged in by addData, which then asks the list to redraw.
 * getCount, getView, getItemId and isEnabled all test the same ad condition (the ad flag for the
 * current mode plus connectivity) against the same findAdIndex, so they agree on where the ad row
 * sits and that later positions shift down by one. bannerAd builds the ad row and reuses one
 * cached ad view across calls.
 */
package com.bradeza.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.fennelin.bradeza.R;
import com.bradeza.android.activity.BaseMenuActivity;
import com.bradeza.android.dto.v2.ContentFullTeaser;
import com.bradeza.android.dto.v2.MostPopularContainer;
import com.bradeza.android.dto.v2.TopicsContainer;
import com.bradeza.android.util.AppConstants;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.ConnectivityUtil;
import com.bradeza.android.util.ImageUtils;
import com.bradeza.android.util.UrlUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;

/**
 * Adapter class for most popular page list view items.
 */
public class MostPopularListAdapter extends BaseAdapter {
    private final String TAG = this.getClass().getSimpleName();
    /**
     * View id given to each ad container built by bannerAd.
     */
    private int id = 1002;
    boolean loadAd = false;
    /**
     * Created on the first bannerAd call that finds ad settings, then reused for every later ad
     * row: it is moved between containers rather than rebuilt.
     */
    AdManagerAdView adView = null;
    /**
     * Recomputed on every getCount call: 1 when the ad row is shown, otherwise 0.
     */
    public int adRowCount = 0;
    /**
     * Picks the video-specific ad flag, ad unit and targeting value instead of the section ones.
     */
    boolean isVideoOnly = false;
    /**
     * Teasers in display order, without the ad row. Stays null when the constructor's container
     * had no items, and getCount then returns 0.
     */
    private List<ContentFullTeaser> mData;
    private String pageTitle;
    private BaseMenuActivity activity;
    private LayoutInflater layoutInflater;
    private int storyImgWidth;
    private int storyImgHeight;
    private final int separatorHeight;

    public MostPopularListAdapter(String pageTitle, MostPopularContainer popular, BaseMenuActivity activity, boolean isVideoOnly) {

        loadAd = true;

        this.isVideoOnly = isVideoOnly;

        if (popular.getContentItems() != null)
            mData = popular.getContentItems();

        this.pageTitle = pageTitle;
        if (activity != null) {
            this.activity = activity;
            Object service = this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (service != null)
                this.layoutInflater = (LayoutInflater) service;
        }

        // Story thumbnails take 40% of the screen width at a 4:3 ratio; a 1080 px wide screen
        // gives 432 x 324 px.
        this.storyImgWidth = (int) Math.round(AppUtils.getScreenWidth(this.activity) * 0.4);
        this.storyImgHeight = Math.round(this.storyImgWidth * 0.75f);

        // Half the default cell spacing, truncated to int. It is used as the top and bottom margin
        // of story cells and, times 1.5, below the top cell.
        this.separatorHeight = ((int) activity.getResources().getDimension(R.dimen.default_cell_spacing)) / 2;
    }

    /**
     * Merges a further page into the list. An incoming teaser replaces every existing entry with
     * the same id, otherwise it is appended at the end, so earlier rows keep their order and
     * positions. For example, existing ids [1, 2] plus incoming [2, 3] give [1, new 2, 3]. A null
     * or empty page changes nothing and triggers no redraw.
     */
    public void addData(MostPopularContainer popular) {
        if (popular.getContentItems() != null && !popular.getContentItems().isEmpty()) {
            if (mData == null)
                mData = new ArrayList<>();
            for (ContentFullTeaser item : popular.getContentItems()) {
                boolean updated = false;
                for (int i = 0; i < mData.size(); i++) {
                    // The comparison calls equals on each existing entry's id, so stored teasers
                    // need a non-null id.
                    if (mData.get(i).getId().equals(item.getId())) {
                        mData.set(i, item);
                        updated = true;
                    }
                }

                if (!updated)
                    mData.add(item);
            }

            // One notification after the whole merge, so the list redraws once.
            notifyDataSetChanged();
        }
    }

    /**
     * Same merge-by-id as the other overload, but it takes the teasers from a topic container's
     * contents.
     */
    public void addData(TopicsContainer topic) {
        if (topic.getContents() != null && !topic.getContents().isEmpty()) {
            if (mData == null)
                mData = new ArrayList<>();
            for (ContentFullTeaser item : topic.getContents()) {
                boolean updated = false;
                for (int i = 0; i < mData.size(); i++) {
                    if (mData.get(i).getId().equals(item.getId())) {
                        mData.set(i, item);
                        updated = true;
                    }
                }

                if (!updated)
                    mData.add(item);
            }

            notifyDataSetChanged();
        }
    }

    /**
     * Caches the child views of one inflated row in the row's tag so recycled rows skip
     * findViewById. Fields that the row's layout lacks stay null, and later null checks in getView
     * rely on that.
     */
    static class MostPopularViewHolder {

        public RelativeLayout parentLayout;
        public RelativeLayout adParentLayout;
        public View imageContainer;
        public ImageView image;
        public ImageView mediaIcon;
        public TextView headline;
        public TextView summary;
        public TextView mediaIconLabel;
        public TextView storyRevision_p1;
        public TextView storyRevision_p2;
        public TextView subtitleText;
        public View mediaIconContainer;
    }

    /**
     * Builds or recycles a row, then fills it as the ad row, as a story after the ad (read from
     * one index earlier) or as a story before it. Inflation and all one-time sizing happen only
     * when convertView is null, so anything set later must be set again on each call because rows
     * are recycled.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MostPopularViewHolder holder = null;

        if (convertView == null) {

            // Type 0 is the top cell; type 1 is the story cell that also holds the ad container.
            int viewType = getItemViewType(position);
            switch (viewType) {
                case 0:
                    convertView = this.layoutInflater.inflate(R.layout.most_popular_top_cell, null);
                    holder = new MostPopularViewHolder();
                    convertView.setTag(holder);
                    holder.image = (ImageView) convertView.findViewById(R.id.top_story_thumbnail);
                    // The top image is 16:9 across the width minus both side margins; a 1080 px
                    // screen with 32 px margins gives round(1016 x 0.5625) = 572 px.
                    holder.image.getLayoutParams().height =
                            Math.round((AppUtils.getScreenWidth(activity) - activity.getResources().getDimension(R.dimen.default_side_margin) * 2) * 0.5625f);
                    holder.headline = (TextView) convertView.findViewById(R.id.headlineTextView);

                    holder.mediaIconContainer = convertView.findViewById(R.id.media_type_icon_container);
                    holder.mediaIcon = (ImageView) convertView.findViewById(R.id.media_icon);
                    holder.mediaIconLabel = (TextView) convertView.findViewById(R.id.media_type_icon_label);

                    holder.storyRevision_p1 = (TextView) convertView.findViewById(R.id.revisionTextView_part1);
                    holder.storyRevision_p2 = (TextView) convertView.findViewById(R.id.revisionTextView_part2);
                    // This subtitle view id comes from the video player library's resources, not
                    // the app's.
                    holder.subtitleText = (TextView) convertView.findViewById(com.longtailvideo.jwplayer.R.id.subtitle_view);

                    View storyCell = convertView.findViewById(R.id.storyCellContainer);
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) storyCell.getLayoutParams();
                    // The top cell gets only a bottom margin, 1.5 separator heights.
                    marginLayoutParams.setMargins(0, 0, 0, (int) (separatorHeight * 1.5f));
                    break;
                case 1:
                    convertView = this.layoutInflater.inflate(R.layout.story_cell, null);
                    holder = new MostPopularViewHolder();
                    convertView.setTag(holder);
                    // get views
                    View parentView = convertView.findViewById(R.id.storyCellContainer);
                    holder.parentLayout = (RelativeLayout) parentView;
                    // Story cells hold both the story content and an ad container; getView toggles
                    // which one is visible.
                    holder.adParentLayout = (RelativeLayout) convertView.findViewById(R.id.adParentLayout);


                    holder.mediaIconContainer = convertView.findViewById(R.id.media_type_icon_container);
                    holder.mediaIcon = (ImageView) convertView.findViewById(R.id.media_icon);
                    holder.mediaIconLabel = (TextView) convertView.findViewById(R.id.media_type_icon_label);

                    holder.imageContainer = parentView.findViewById(R.id.storyCellImage);
                    // Fixed thumbnail size from the constructor, so every story cell's image
                    // matches.
                    holder.imageContainer.getLayoutParams().width = storyImgWidth;
                    holder.imageContainer.getLayoutParams().height = storyImgHeight;
                    holder.image = (ImageView) convertView.findViewById(R.id.storyThumbnail);
                    holder.headline = (TextView) convertView.findViewById(R.id.headlineTextView);
                    holder.storyRevision_p1 = (TextView) convertView.findViewById(R.id.storyRevisionTextView_part1);
                    holder.storyRevision_p2 = (TextView) convertView.findViewById(R.id.storyRevisionTextView_part2);

                    ViewGroup.MarginLayoutParams parentLayoutParams = (ViewGroup.MarginLayoutParams) parentView.getLayoutParams();
                    // Half the cell spacing above and below, so neighbouring cells end up a full
                    // spacing apart.
                    parentLayoutParams.setMargins(0, separatorHeight, 0, separatorHeight);
                    break;
            }

            // scale the media icon with the user's font scale
            if (holder.mediaIcon != null) {
                // Done only on inflation, so a recycled icon is not scaled a second time. The
                // height copies the scaled width to make it square; 24 px at font scale 1.3
                // becomes 31 x 31.
                holder.mediaIcon.getLayoutParams().width = Math.round(holder.mediaIcon.getLayoutParams().width * AppUtils.getFontScale(activity));
                holder.mediaIcon.getLayoutParams().height = holder.mediaIcon.getLayoutParams().width;
            }
        } else
            holder = (MostPopularViewHolder) convertView.getTag();

        convertView.setVisibility(View.VISIBLE);
        ContentFullTeaser item = null;
        boolean showAds;

        // The ad flag depends on the mode: the video flag for video-only pages, the section flag
        // otherwise.
        if (isVideoOnly)
            showAds = activity.getRestInfo().getDfpAdSettings().isMostpopularVideoEnabled();
        else
            showAds = activity.getRestInfo().getDfpAdSettings().isSectionMpuEnabled();

        // The ad row hides the story content of a story cell and gets a freshly built container on
        // each bind. item stays null, so no story data is bound.
        if (position == findAdIndex() && showAds && ConnectivityUtil.isConnectionAvailable(activity)) {
            holder.parentLayout.setVisibility(View.GONE);
            holder.adParentLayout.setVisibility(View.VISIBLE);
            holder.adParentLayout.removeAllViews();
            holder.adParentLayout.addView(bannerAd());
        } else if (position > findAdIndex() && showAds && ConnectivityUtil.isConnectionAvailable(activity)) {
            holder.parentLayout.setVisibility(View.VISIBLE);
            holder.adParentLayout.setVisibility(View.GONE);
            // Rows after the ad shift back by one; with the ad at 5, row 6 shows teaser 5.
            item = (ContentFullTeaser) getItem(position - 1);
        } else {
            // Position 0 normally uses the top cell, whose holder has no parentLayout or
            // adParentLayout, so those are toggled only for later rows.
            if (position > 0) {
                holder.parentLayout.setVisibility(View.VISIBLE);
                holder.adParentLayout.setVisibility(View.GONE);
            }

            // With no ad row shown, positions map one to one onto teasers, and getItem returns
            // null past the end.
            item = (ContentFullTeaser) getItem(position);
        }

        if (item != null) {
            // set views with data
            AppConstants.ImageSizeType imageSizeType = (position == 0 ? AppConstants.ImageSizeType.TOP : AppConstants.ImageSizeType.REGULAR);
            String url = UrlUtil.getMainImageUrl(item, imageSizeType, this.activity);
            ImageUtils.loadImage(url, holder.image);
            holder.headline.setText(item.getHeadline().trim());

            // The summary appears only on screens of 8 inches or more, and only when the layout
            // provided a summary view; the headline then shrinks to one line.
            if (holder.summary != null && AppUtils.getScreenSizeInches(activity) >= 8) {
                holder.headline.setMaxLines(1);
                holder.summary.setVisibility(View.VISIBLE);
                holder.summary.setText(item.getSummary().trim());
            }

            // A top row with a non-empty title shows that title as a subtitle in place of the
            // revision date.
            if (position == 0 && item.getTitle() != null && !item.getTitle().equalsIgnoreCase("")) {
                holder.subtitleText.setText(item.getTitle());
                holder.storyRevision_p1.setText("");
                holder.storyRevision_p2.setText("");
            } else if (holder.storyRevision_p1 != null) {

                // Cleared because a recycled top cell may still hold an earlier title.
                if (holder.subtitleText != null) {
                    holder.subtitleText.setText("");
                }

                // The revision date prefers the last edit date and falls back to getDate.
                final Date lastEditDate;
                if (item.getLastEditDate() != null) {
                    lastEditDate = item.getLastEditDate();
                } else {
                    lastEditDate = item.getDate();
                }
                AppUtils.displayRelativeDate(lastEditDate, holder.storyRevision_p1, holder.storyRevision_p2);
            }

            // The type string picks the media badge for VIDEO and IMAGE_GALLERY; any other type
            // inspects the main asset.
            if (item.getType().equals("VIDEO")) {
                if (holder.mediaIcon != null) {
                    holder.mediaIcon.setImageResource(R.drawable.media_video_icon);
                    holder.mediaIcon.setVisibility(View.VISIBLE);
                }

                if (holder.mediaIconLabel != null) {
                    final String duration;
                    duration = item.getRunTime();
                    // Run time formatting: a value shorter than 8 characters is shown as is. One
                    // starting with 00 drops the hours, so 00:04:35 becomes 04:35. Otherwise the
                    // first 8 characters are kept, so 01:02:03.5 becomes 01:02:03.
                    if (duration == null) {
                        holder.mediaIconLabel.setVisibility(View.GONE);
                    } else {
                        holder.mediaIconLabel.setVisibility(View.VISIBLE);
                        if (duration.length() < 8) {
                            holder.mediaIconLabel.setText(duration);
                        } else if (duration.substring(0, 2).equals("00")) {
                            holder.mediaIconLabel.setText(duration.substring(3, 8));
                        } else {
                            if (!duration.substring(0, 2).equals("00")) {
                                holder.mediaIconLabel.setText(duration.substring(0, 8));
                            }
                        }
                    }
                }

                if (holder.mediaIconContainer != null) {
                    holder.mediaIconContainer.setVisibility(View.VISIBLE);
                }
            } else if (item.getType().equals("IMAGE_GALLERY")) {
                holder.mediaIcon.setImageResource(R.drawable.carousel);
                // The gallery badge shows the teaser's image count, so getImageCount must be
                // non-null here.
                holder.mediaIconLabel.setText(item.getImageCount().toString());
                holder.mediaIconLabel.setVisibility(View.VISIBLE);
                if (holder.mediaIconContainer != null) {
                    holder.mediaIconContainer.setVisibility(View.VISIBLE);
                }
            } else {

                // Other teasers get a carousel badge with the count when the main asset has more
                // than one image, a video badge when it is a video, and otherwise the badge is
                // hidden.
                int imageCount = AppUtils.hasMultiImageAsMainAsset(item);
                if (imageCount > 1) {
                    holder.mediaIconContainer.setVisibility(View.VISIBLE);
                    holder.mediaIconLabel.setText(String.valueOf(imageCount));
                    holder.mediaIconLabel.setVisibility(View.VISIBLE);
                    holder.mediaIcon.setImageResource(R.drawable.carousel);
                } else {
                    if (AppUtils.hasVideoAsMainAsset(item)) {
                        holder.mediaIconContainer.setVisibility(View.VISIBLE);
                        holder.mediaIcon.setImageResource(R.drawable.media_video_icon);

                        final String duration;
                        // The run time comes from the first entry of the media asset list when
                        // that list is non-empty, else from the single media asset.
                        if (CollectionUtils.isNotEmpty(item.getMediaAssets())) {
                            duration = item.getMediaAssets().get(0).getRunTime();
                        } else {
                            duration = item.getMediaAsset().getRunTime();
                        }

                        if (duration == null) {
                            holder.mediaIconLabel.setVisibility(View.GONE);
                        } else {
                            holder.mediaIconLabel.setVisibility(View.VISIBLE);
                            if (duration.length() < 8) {
                                holder.mediaIconLabel.setText(duration);
                            } else if (duration.substring(0, 2).equals("00")) {
                                holder.mediaIconLabel.setText(duration.substring(3, 8));
                            } else {
                                if (!duration.substring(0, 2).equals("00")) {
                                    holder.mediaIconLabel.setText(duration.substring(0, 8));
                                }
                            }
                        }
                    } else if (holder.mediaIconContainer != null) {
                        // INVISIBLE rather than GONE keeps the badge's space. It also resets a
                        // recycled row that earlier showed a badge.
                        holder.mediaIconContainer.setVisibility(View.INVISIBLE);
                    }
                }
            }

        } else {
            // At the ad index with ads enabled, the row is returned visible. Any other position
            // without a teaser is hidden but keeps its row.
            if (position == findAdIndex() && showAds)
                return convertView;
            convertView.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    /**
     * Matches the two layouts getView inflates: the top cell and the story cell.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    /**
     * Only position 0 uses the top cell, and only when the ad is not placed there; findAdIndex
     * returns 0 when the list is empty.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0 && position != findAdIndex())
            return 0;
        return 1;
    }

    /**
     * Adds one row for the ad when the mode's ad flag is on and a connection is available, so 12
     * teasers plus an ad give 13. Returns 0 while no data is set, whatever the ad settings.
     */
    @Override
    public int getCount() {
        adRowCount = 0;
        if (activity != null) {
            boolean showAds = false;
            if (isVideoOnly)
                showAds = activity.getRestInfo().getDfpAdSettings().isMostpopularVideoEnabled();
            else
                showAds = activity.getRestInfo().getDfpAdSettings().isSectionMpuEnabled();

            if (showAds && ConnectivityUtil.isConnectionAvailable(activity)) {
                adRowCount = 1;
            }
        }

        return mData != null ? mData.size() + adRowCount : 0;
    }

    /**
     * Indexes the raw teaser list without accounting for the ad row; getView applies that offset
     * itself.
     */
    @Override
    public Object getItem(int position) {
        return (mData != null && !mData.isEmpty() && position < mData.size()) ? mData.get(position) : null;
    }

    /**
     * Undoes the ad shift to find the row's teaser, then parses its non-URN id as a long, so that
     * id must be a decimal number or Long.parseLong throws. With no data, the position itself is
     * returned.
     */
    @Override
    public long getItemId(int position) {
        if (position > findAdIndex()) {
            if (showAdRow()) {
                position--;
            }
        }
        return (mData != null && !mData.isEmpty() ? Long.parseLong(mData.get(position).getNonUrnId()) : position);
    }

    /**
     * Set the data to display in the list.
     */
    public void setmData(List<ContentFullTeaser> data) {
        // Replaces the list reference without calling notifyDataSetChanged, so the caller has to
        // do that for the list to redraw.
        mData = data;
    }


    /**
     * Makes the ad row non-clickable while it is shown.
     */
    @Override
    public boolean isEnabled(int position) {
        if (showAdRow() && position == findAdIndex()) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Builds a new ad container on each call: a RelativeLayout with vertical ad spacing that holds
     * a loading layout and, on top of it, the shared ad view centred at 300 x 250 dp. The ad view
     * and its request are created only on the first call that finds ad settings.
     */
    public RelativeLayout bannerAd() {
        float w = AppUtils.convertDpToPixel(300);
        float h = AppUtils.convertDpToPixel(250);

        final RelativeLayout parentBannerLayout = new RelativeLayout(this.activity);
        // Blocking descendant focus keeps the ad container and its children from taking focus
        // inside the list row.
        parentBannerLayout.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        parentBannerLayout.setFocusableInTouchMode(false);
        parentBannerLayout.setFocusable(false);
        parentBannerLayout.setClickable(false);

        final ImageView image = new ImageView(this.activity);
        image.setOnClickListener(flipBoardClickListener);
        parentBannerLayout.setId(id);


        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.topMargin = (int) (activity.getResources().getDimension(R.dimen.default_cell_spacing_for_ads));
        lp.bottomMargin = (int) (activity.getResources().getDimension(R.dimen.default_cell_spacing_for_ads));
        parentBannerLayout.setLayoutParams(lp);

        // Shared by the ad view and the loading layout, so both fill the same centred 300 x 250 dp
        // box, which matches AdSize.MEDIUM_RECTANGLE.
        RelativeLayout.LayoutParams imageLayoutParams =
                new RelativeLayout.LayoutParams((int) w, (int) h);
        imageLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        image.setLayoutParams(imageLayoutParams);

        if (adView == null) {
            if (activity.getRestInfo() != null && activity.getRestInfo().getDfpAdSettings() != null) {

                Log.e("bannerAdCall", "going make ad call");
                String keyValueAd = "";
                String unitId = "";
                if (isVideoOnly) {
                    keyValueAd = activity.getRestInfo().getDfpAdSettings().getMostpopularVideoKeyvalue();
                    unitId = activity.getRestInfo().getDfpAdSettings().getMostpopularVideoUnitId();
                } else {
                    keyValueAd = activity.getRestInfo().getDfpAdSettings().getMpuPopularNewsSection();
                    unitId = activity.getRestInfo().getDfpAdSettings().getSectionMPUUnitID();
                }

                // The targeting key comes from the ad settings; the value and the ad unit depend
                // on isVideoOnly.
                AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder()
                        .addCustomTargeting(activity.getRestInfo().getDfpAdSettings().getKey(), keyValueAd)
                        .build();


                adView = new AdManagerAdView(activity);
                adView.setAdSizes(AdSize.MEDIUM_RECTANGLE);
                adView.setLayoutParams(imageLayoutParams);
                adView.setAdUnitId(unitId);
                adView.loadAd(adRequest);

                // Only onAdLoaded does anything beyond calling super. It makes visible the
                // container that was being built when the ad view was created.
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
                        Log.e("mostPopular", "adLoaded");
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
        }

        // The loading layout is added first, so the ad view added after it draws on top.
        parentBannerLayout.addView(AppUtils.adLoadingLayout(activity, imageLayoutParams));
        if (adView != null) {
            // A view can have only one parent, so the shared ad view is detached from the previous
            // row's container before it is added here; otherwise addView would throw.
            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
        }
        parentBannerLayout.addView(adView);
        return parentBannerLayout;
    }

    /**
     * Opens a fixed web address through an ACTION_VIEW intent on the host activity.
     */
    View.OnClickListener flipBoardClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Log.e("clickListener", "flipboard clicked");
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://flipboard.com/@bradeza/sky-news-arabia-%D8%B3%D9%83%D8%A7%D9%8A-%D9%86%D9%8A%D9%88%D8%B2-%D8%B9%D8%B1%D8%A8%D9%8A%D8%A9-lltnoqlsz"));
            activity.startActivity(i);
        }
    };

    /**
     * Prefers the tab name from the rest info's tab settings and falls back to the bundled string
     * resource.
     */
    public String getPageTitle() {
        if (activity.getRestInfo() != null && activity.getRestInfo().getTabSettings() != null) {
            return activity.getRestInfo().getTabSettings().getMostPopularTabName();
        } else {
            return (activity.getString(R.string.most_popular_page_label));
        }
    }

    /**
     * Checks only the section flag, regardless of isVideoOnly.
     */
    public boolean isAdEnabled() {
        return activity.getRestInfo().getDfpAdSettings().isSectionMpuEnabled() ? true : false;
    }

    /**
     * The same condition getCount uses for adRowCount, evaluated fresh on each call.
     */
    private boolean showAdRow() {
        boolean showAds = isVideoOnly
                ? activity.getRestInfo().getDfpAdSettings().isMostpopularVideoEnabled()
                : activity.getRestInfo().getDfpAdSettings().isSectionMpuEnabled();
        return showAds && ConnectivityUtil.isConnectionAvailable(activity);
    }

    /**
     * The ad goes after the fifth teaser, or after the last one when there are five or fewer: 3
     * teasers put it at row 3, 12 teasers put it at row 5.
     */
    public int findAdIndex() {
        if (mData.size() <= 5) return mData.size();
        else
            return 5;
    }

}
