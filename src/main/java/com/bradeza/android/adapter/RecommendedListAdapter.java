/*
 * Feeds a list of content teasers, plus one optional ad row, to an Android list view. The first
 * row always inflates a large top cell, later rows inflate compact cells, and when the activity's
 * ad settings enable it one row at index min(item count, 5) holds a shared medium-rectangle ad.
 * getCount, getItemViewType, getView, getItemId and isEnabled all use findAdIndex to agree where
 * that row sits and to shift later row positions back onto data indexes. The two addData overloads
 * merge new teasers into the list by ID, replacing matches in place and appending the rest, then
 * refresh the list.
 */
package com.bradeza.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.bradeza.android.util.ImageUtils;
import com.bradeza.android.util.UrlUtil;

import java.util.ArrayList;
import java.util.List;

public class RecommendedListAdapter extends BaseAdapter {

    private final String TAG = this.getClass().getSimpleName();
    /**
     * One ad view for the whole adapter, built on the first bannerAd call that finds ad settings
     * and moved into each new wrapper afterwards.
     */
    AdManagerAdView adView=null;
    /**
     * Stays 0 until getCount sees ads enabled, then becomes 1 and is never reset here; it adds the
     * ad row to the count and a third view type to getViewTypeCount.
     */
    public   int adRowCount = 0;
    private BaseMenuActivity activity;
    private  List<ContentFullTeaser> mData;
    private boolean isRealTimeTab;
    private LayoutInflater layoutInflater;
    private String pageTitle;
    private final float fontScale;

    private final int screenWidth;
    private final Animation animFade;
    private final int separatorHeight;
    private int storyImgWidth;
    private int storyImgHeight;
    /**
     * View id given to each ad wrapper that bannerAd builds.
     */
    private int id = 1007;
    /**
     * Read once in the constructor; getView shows a summary only when this is at least 8.
     */
    double screenSizeInches = 0;
    /**
     * Adapter row positions, not data indexes, of audio or podcast rows seen so far; filled while
     * rows are bound, so rows never shown are absent.
     */
    private ArrayList<Integer> audioClipPositions = new ArrayList<Integer>();

    /**
     * Caches sizes, the inflater, the fade animation and the font scale from the activity so
     * getView does not recompute them per row; mData stays null when the container has no items.
     */
    public RecommendedListAdapter(final String pageTitle, final MostPopularContainer container, final BaseMenuActivity activity, final boolean isRealTimeTab) {
        this.isRealTimeTab = isRealTimeTab;
        if (container.getContentItems() != null) {
            this.mData = container.getContentItems();
        }
        this.pageTitle = pageTitle;

        if (activity != null) {
            this.activity = activity;
            final Object obj = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (obj != null) {
                this.layoutInflater = (LayoutInflater) obj;
            }
        }
        this.screenWidth = AppUtils.getScreenWidth(activity);
        // Square thumbnail side for compact cells is a quarter of the screen width, e.g. 1080 px
        // wide gives round(270.0) = 270 px for both width and height.
        this.storyImgWidth = (int) Math.round((((double) this.screenWidth) * 0.25));
        this.storyImgHeight = (int) Math.round((((double) this.screenWidth) * 0.25));
        // Half of the default cell spacing, truncated to whole pixels; used as top margins in
        // compact cells and, times 1.5, as the top cell's bottom margin.
        this.separatorHeight = (int) (activity.getResources().getDimension(R.dimen.default_cell_spacing) / 2);
        this.animFade = AnimationUtils.loadAnimation(activity, R.anim.live_story_fade_out);
        this.fontScale = AppUtils.getFontScale(activity);
        this.screenSizeInches = AppUtils.getScreenSizeInches(activity);

    }

    public boolean isRealTimeTab() {
        return this.isRealTimeTab;
    }

    public void setRealTimeTab(boolean isRealTimeTab) {
        this.isRealTimeTab = isRealTimeTab;
    }

    /**
     * Merges trending topics into the list; unlike the other overload, it creates the list first
     * if it is still null. Does nothing when the container's contents are null or empty.
     */
    public void addData(final TopicsContainer container) {

        if (container.getContents() != null && !container.getContents().isEmpty()) {
            if (this.mData == null) {
                this.mData = new ArrayList<ContentFullTeaser>();
            }
            // Iterate trending topics and add or update adapter
            for (final ContentFullTeaser teaserItem : container.getContents()) {
                // The inner scan does not stop at the first match, so every existing entry with
                // the same ID is replaced by this teaser.
                boolean isAdded = false;
                for (int i = 0; i < mData.size(); i++) {

                    if (mData.get(i).getId().equals(teaserItem.getId())) { // if matching ID
                        this.mData.set(i, teaserItem);
                        isAdded = true;
                    }
                }
                // New IDs go to the end, so existing rows keep their positions and the ad index
                // only moves while the list holds fewer than 6 items.
                if (!isAdded) {
                    this.mData.add(teaserItem);
                }
            }
            // Only called when something was merged, which makes the list view ask again for the
            // count and rows.
            notifyDataSetChanged();
        }

    }

    /**
     * Holds the child views of one row, stored as the row's tag so recycled rows skip
     * findViewById; fields a layout does not contain stay null, which is why getView null-checks
     * many of them.
     */
    static class MostPopularViewHolder {
        RelativeLayout parentLayout;
        RelativeLayout adParentLayout;
        ImageView image;
        TextView headline;
        TextView summary;
        View timeLayout;
        View mediaIconContainer;
        ImageView mediaIcon;
        TextView mediaIconLabel;
        TextView storyRevision_p1;
        TextView storyRevision_p2;
        TextView pageView;
        TextView subtitleText;
        LinearLayout textLayout;
        ImageView clockImage;
        TextView categoryTextView;
        View imageContainer;
        View cellDivider;
        View specialReportLayout;
        View highlighterImage;
        TextView specialReportText;
        View specialReportBg;
        View bottom;

        TextView breakingHeadlineTextView;
        TextView breakingHeadlineLabelTextView;
        View categoryLayout;

        LinearLayout breakingLayout;
        View liveStoryLayout;
        TextView topLiveStoryCategoryText;
        TextView liveStoryCategoryText;

        View topLiveStoryCategoryLayout;
        TextView vidDurationText;
        ImageView animImage;
        View categoryContainer;
        ImageView playIcon;
        View audioClipView;
    }

    /**
     * Builds or recycles the row for a list position. The ad row gets a banner, and any other row
     * maps its position to a teaser, shifting by one past the ad, then sets image, headline,
     * labels and media badges. Because rows are recycled, each bind first resets the badges it may
     * later show.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = convertView;
        MostPopularViewHolder viewHolder = null;
        // Fresh rows are inflated by view type: 0 is the top cell, 1 a compact cell, 2 the ad
        // holder.
        if (convertView == null) {

            switch (getItemViewType(position)) {
                case 0:
                    view = layoutInflater.inflate(R.layout.watch_now_top_cell, null);
                    viewHolder = new MostPopularViewHolder();
                    view.setTag(viewHolder);
                    viewHolder.image = view.findViewById(R.id.top_story_thumbnail);
                    // Top image is 16:9 across the width inside both side margins, e.g. screen
                    // 1080 and margin 16 px gives round((1080 - 32) * 0.5625) = round(589.5) = 590
                    // px.
                    viewHolder.image.getLayoutParams().height = Math.round((screenWidth - activity.getResources()
                            .getDimension(R.dimen.default_side_margin) * 2) * 0.5625f);
                    viewHolder.headline = view.findViewById(R.id.headlineTextView);
                    viewHolder.mediaIconContainer = view.findViewById(R.id.media_type_icon_container);
                    viewHolder.mediaIcon = view.findViewById(R.id.media_icon);
                    viewHolder.mediaIconLabel = view.findViewById(R.id.media_type_icon_label);

                    viewHolder.storyRevision_p1 = view.findViewById(R.id.revisionTextView_part1);
                    viewHolder.storyRevision_p2 = view.findViewById(R.id.revisionTextView_part2);
                    viewHolder.subtitleText = (TextView) view.findViewById(com.longtailvideo.jwplayer.R.id.subtitle_view);
                    viewHolder.pageView = view.findViewById(R.id.page_view);
                    viewHolder.textLayout = view.findViewById(R.id.textLayout);
                    viewHolder.clockImage = view.findViewById(R.id.clockImage);
                    viewHolder.categoryTextView = view.findViewById(R.id.categoryTextView);

                    View wrapper = view.findViewById(R.id.storyCellContainer);
                    viewHolder.breakingLayout = view.findViewById(R.id.breakingLayout);
                    viewHolder.breakingHeadlineTextView = view.findViewById(R.id.breakingHeadlineTextView);
                    viewHolder.breakingHeadlineLabelTextView = view.findViewById(R.id.breakingHeadlineLabelTextView);
                    viewHolder.categoryContainer = view.findViewById(R.id.category_container);
                    viewHolder.audioClipView = view.findViewById(R.id.audio_icon);

                    viewHolder.topLiveStoryCategoryText = view.findViewById(R.id.categoryLiveTextView);
                    viewHolder.topLiveStoryCategoryLayout = view.findViewById(R.id.category_live_container);

                    viewHolder.animImage = view.findViewById(R.id.animationImage);
                    viewHolder.playIcon = view.findViewById(R.id.play_icon);
                    viewHolder.vidDurationText = view.findViewById(R.id.vid_duration_label);
                    // The top cell's duration label is hidden from inflation onward, and getView
                    // hides it again for video rows.
                    viewHolder.vidDurationText.setVisibility(View.GONE);

                    ViewGroup.MarginLayoutParams relativeParams = (ViewGroup.MarginLayoutParams) wrapper.getLayoutParams();
                    // Gives the top cell a bottom gap of 1.5 separator heights, cast down to whole
                    // pixels.
                    relativeParams.setMargins(0, 0, 0, (int) (separatorHeight * 1.5f));

                    // Both texts take the headline's current typeface in bold, so subtitle and
                    // headline share one face.
                    viewHolder.subtitleText.setTypeface(viewHolder.headline.getTypeface(), Typeface.BOLD);
                    viewHolder.headline.setTypeface(viewHolder.headline.getTypeface(), Typeface.BOLD);

                    break;
                case 1:
                    view = layoutInflater.inflate(R.layout.watch_now_cell, null);
                    viewHolder = new MostPopularViewHolder();
                    view.setTag(viewHolder);

                    viewHolder.parentLayout = view.findViewById(R.id.storyCellContainer);
                    viewHolder.mediaIconContainer = view.findViewById(R.id.media_type_icon_container);
                    viewHolder.mediaIcon = view.findViewById(R.id.media_icon);
                    viewHolder.mediaIconLabel = view.findViewById(R.id.media_type_icon_label);

                    // The thumbnail container is looked up through the parent layout and sized to
                    // the square side worked out in the constructor.
                    viewHolder.imageContainer = viewHolder.parentLayout.findViewById(R.id.storyCellImage);
                    viewHolder.imageContainer.getLayoutParams().width = storyImgWidth;
                    viewHolder.imageContainer.getLayoutParams().height = storyImgHeight;

                    viewHolder.image = view.findViewById(R.id.storyThumbnail);
                    viewHolder.headline = view.findViewById(R.id.headlineTextView);
                    viewHolder.storyRevision_p1 = view.findViewById(R.id.storyRevisionTextView_part1);
                    viewHolder.storyRevision_p2 = view.findViewById(R.id.storyRevisionTextView_part2);
                    viewHolder.pageView = view.findViewById(R.id.pageView);
                    viewHolder.clockImage = view.findViewById(R.id.clockImage);
                    viewHolder.categoryTextView = view.findViewById(R.id.categoryText);
                    viewHolder.cellDivider = view.findViewById(R.id.cell_divider);
                    viewHolder.specialReportLayout = view.findViewById(R.id.specialReportLayout);
                    viewHolder.highlighterImage = view.findViewById(R.id.highlighterImage);
                    viewHolder.specialReportText = view.findViewById(R.id.specialReportText);
                    viewHolder.specialReportBg = view.findViewById(R.id.specialReportBg);
                    viewHolder.bottom = view.findViewById(com.pushwoosh.R.id.bottom);
                    viewHolder.liveStoryLayout = view.findViewById(R.id.liveStoryLayout);
                    viewHolder.liveStoryCategoryText = view.findViewById(R.id.liveStoryCategoryText);
                    viewHolder.animImage = view.findViewById(R.id.animationImage);
                    viewHolder.categoryLayout = view.findViewById(R.id.categoryLayout);
                    viewHolder.playIcon = view.findViewById(R.id.play_icon);
                    viewHolder.audioClipView = view.findViewById(R.id.audio_icon);
                    // Live-story and category strips both get a top margin of one separator
                    // height; the category layout may be absent from this layout, hence the null
                    // check.
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) viewHolder.liveStoryLayout.getLayoutParams();
                    params.topMargin = separatorHeight;
                    if (viewHolder.categoryLayout != null) {
                        ViewGroup.MarginLayoutParams params1 = (ViewGroup.MarginLayoutParams) viewHolder.categoryLayout.getLayoutParams();
                        params1.topMargin = separatorHeight;
                    }
                    // The compact headline is kept at normal weight, unlike the bold top cell.
                    viewHolder.headline.setTypeface(viewHolder.headline.getTypeface(), Typeface.NORMAL);
                    break;
                case 2:
                    // The ad holder starts with no children; getView adds the banner on first
                    // bind, and its divider is hidden for good.
                    view = layoutInflater.inflate(R.layout.mpu_ad, null);
                    viewHolder = new MostPopularViewHolder();
                    view.setTag(viewHolder);
                    viewHolder.adParentLayout = view.findViewById(R.id.adParentLayout);
                    view.findViewById(R.id.cell_divider).setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
            // Icon size follows the user's font scale and stays square, e.g. width 24 px at scale
            // 1.3 becomes round(31.2) = 31 px for width and height.
            if (viewHolder.mediaIcon != null) { // Adjust icon width and height based on text size
                viewHolder.mediaIcon.getLayoutParams().width = Math.round(viewHolder.mediaIcon.getLayoutParams().width * fontScale);
                viewHolder.mediaIcon.getLayoutParams().height = viewHolder.mediaIcon.getLayoutParams().width;
            }
        } else {
            // Recycled rows reuse the holder tag set at inflation; the list only passes back rows
            // of the same view type.
            viewHolder = (MostPopularViewHolder) convertView.getTag();
        }

        // Undoes the INVISIBLE set at the end when a row last had no teaser.
        view.setVisibility(View.VISIBLE);

        // Play, audio and media badges are cleared on every bind so a recycled row doesn't keep
        // the previous item's badge; the type checks below show them again.
        if (viewHolder.playIcon != null)
            viewHolder.playIcon.setVisibility(View.GONE);

        if (viewHolder.audioClipView != null)
            viewHolder.audioClipView.setVisibility(View.GONE);

        if (viewHolder.mediaIconContainer != null)
            viewHolder.mediaIconContainer.setVisibility(View.GONE);

        if (getItemViewType(position) == 2) {
            view.setVisibility(View.VISIBLE);
            // Adds the banner only to an empty holder, so a recycled ad row keeps its current ad
            // and no second one is stacked.
            if (viewHolder.adParentLayout != null && viewHolder.adParentLayout.getChildCount() == 0) {

                viewHolder.adParentLayout.addView(bannerAd());
                Log.e("mpuAd", "going to add adLayout " + position + " " + viewHolder.adParentLayout.getChildCount());


            }
        } else {
            // Rows after the ad sit one past their data index, e.g. with 12 items the ad is row 5
            // and row 6 shows item 5.
            int itemOffset = 0;
            if (position > findAdIndex() && isAdEnabled()) {
                itemOffset = -1;
            }
            // getItem returns null past the end of the data, which sends the row to the INVISIBLE
            // branch below.
            final ContentFullTeaser teaserItem = (ContentFullTeaser) getItem(position + itemOffset);
            if (teaserItem != null) {
                AppConstants.ImageSizeType imageSizeType = AppConstants.ImageSizeType.REGULAR;

                // Row 0 asks for the TOP image size and every other row for REGULAR.
                ImageUtils.loadImage(
                        UrlUtil.getMainImageUrl(teaserItem, position == 0 ? AppConstants.ImageSizeType.TOP : imageSizeType, activity),
                        viewHolder.image);

                viewHolder.headline.setText(teaserItem.getHeadline().trim());

                // summary is null-checked, and only on screens of at least 8 inches does this show
                // the summary and cut the headline to one line.
                if (viewHolder.summary != null && screenSizeInches >= 8) {

                    viewHolder.headline.setMaxLines(1);
                    viewHolder.summary.setVisibility(View.VISIBLE);
                    viewHolder.summary.setText(teaserItem.getSummary().trim());
                }

                viewHolder.clockImage.setVisibility(View.GONE);

                // Position 0 is always the top-cell layout, so the fields used here exist only in
                // that holder.
                if (position == 0) {

                    if (viewHolder.topLiveStoryCategoryLayout != null) {
                        viewHolder.topLiveStoryCategoryLayout.setVisibility(View.GONE);
                    }
                    // Category strip is shown first and may be hidden again below for exclusive or
                    // live stories.
                    viewHolder.categoryContainer.setVisibility(View.VISIBLE);

                    if (!isRealTimeTab()) {

                        // Outside the real-time tab, a positive view count shows "N " plus the
                        // view_page string and clears both revision texts.
                        if (teaserItem.getViewCount() > 0) {
                            viewHolder.storyRevision_p1.setText("");
                            viewHolder.storyRevision_p2.setText("");
                            viewHolder.textLayout.setVisibility(View.VISIBLE);
                            final String pageViewLabel = teaserItem.getViewCount() + " " + activity.getResources().getString(R.string.view_page);
                            viewHolder.pageView.setText(pageViewLabel);

                            if (teaserItem.getTitle() != null && !teaserItem.getTitle().equalsIgnoreCase("")) {
                                viewHolder.subtitleText.setVisibility(View.VISIBLE);
                                viewHolder.subtitleText.setText(teaserItem.getTitle());
                            } else {
                                viewHolder.subtitleText.setVisibility(View.GONE);
                            }

                        } else if (teaserItem.getViewCount() == 0) {

                            // With zero views, a non-empty title replaces the revision line; with
                            // no title the revision line stays and the subtitle is hidden.
                            if (teaserItem.getTitle() != null && !teaserItem.getTitle().equalsIgnoreCase("")) {

                                viewHolder.subtitleText.setVisibility(View.VISIBLE);
                                viewHolder.subtitleText.setText(teaserItem.getTitle());

                                viewHolder.storyRevision_p1.setText("");
                                viewHolder.storyRevision_p2.setText("");

                                viewHolder.textLayout.setVisibility(View.GONE);
                            } else {
                                viewHolder.textLayout.setVisibility(View.VISIBLE);
                                viewHolder.subtitleText.setVisibility(View.GONE);
                                viewHolder.clockImage.setVisibility(View.GONE);
                            }


                        }


                    } else {

                        // On the real-time tab the title, when present, replaces the whole
                        // revision and page-view line.
                        if (teaserItem.getTitle() != null && !teaserItem.getTitle().equalsIgnoreCase("")) {

                            viewHolder.subtitleText.setVisibility(View.VISIBLE);
                            viewHolder.subtitleText.setText(teaserItem.getTitle());
                            viewHolder.storyRevision_p1.setText("");
                            viewHolder.storyRevision_p2.setText("");
                            viewHolder.pageView.setText("");

                            viewHolder.textLayout.setVisibility(View.GONE);
                        } else {
                            viewHolder.subtitleText.setVisibility(View.GONE);
                            viewHolder.textLayout.setVisibility(View.VISIBLE);

                            viewHolder.clockImage.setVisibility(View.GONE);
                        }


                    }



                    // Podcasts and audio clips label the strip with their program name, other
                    // types with their category; both types are matched ignoring case.
                    if (teaserItem.getType().equalsIgnoreCase("podcast") || teaserItem.getType().equalsIgnoreCase("audio_clip")) {
                        viewHolder.categoryTextView.setText(teaserItem.getProgramName());
                    } else {
                        viewHolder.categoryTextView.setText(teaserItem.getCategory());
                    }

                    // Breaking wins over exclusive: the headline moves into the breaking banner,
                    // drawn with a black label on the breaking colour and black text on that
                    // colour, and the plain headline is hidden.
                    if (teaserItem.getIsBreaking()) {
                        viewHolder.breakingLayout.setVisibility(View.VISIBLE);
                        viewHolder.breakingHeadlineTextView.setText(teaserItem.getHeadline().trim());
                        viewHolder.headline.setVisibility(View.GONE);
                        viewHolder.breakingHeadlineLabelTextView.setBackgroundColor(Color.BLACK);
                        viewHolder.breakingHeadlineTextView.setBackgroundColor(activity.getResources().getColor(R.color.breaking_news_bg));
                        viewHolder.breakingHeadlineLabelTextView.setTextColor(activity.getResources().getColor(R.color.breaking_news_bg));
                        viewHolder.breakingHeadlineLabelTextView.setText(activity.getResources().getString(R.string.coming_soon_page_label));
                        viewHolder.breakingHeadlineTextView.setTextColor(Color.BLACK);
                    } else if (teaserItem.isExclusive()) {

                        // Exclusive items hide the category strip and reuse the breaking banner
                        // with the exclusive colour and text, then clear the subtitle.
                        viewHolder.categoryContainer.setVisibility(View.GONE);
                        viewHolder.breakingLayout.setVisibility(View.VISIBLE);
                        viewHolder.breakingHeadlineLabelTextView.setBackgroundColor(activity.getResources().getColor(R.color.exclusive_color));
                        viewHolder.breakingHeadlineLabelTextView.setText(teaserItem.getExclusiveText());
                        viewHolder.breakingHeadlineLabelTextView.setTextColor(Color.WHITE);
                        viewHolder.breakingHeadlineTextView.setBackgroundColor(Color.WHITE);
                        viewHolder.breakingHeadlineTextView.setTextColor(Color.BLACK);
                        viewHolder.breakingHeadlineTextView.setText(teaserItem.getHeadline().trim());
                        viewHolder.headline.setVisibility(View.GONE);

                        if (viewHolder.subtitleText != null) {
                            viewHolder.subtitleText.setText("");
                        }
                    } else {
                        viewHolder.headline.setVisibility(View.VISIBLE);
                        viewHolder.breakingLayout.setVisibility(View.GONE);
                        viewHolder.headline.setText(teaserItem.getHeadline().trim());
                    }

                    // Live stories swap the category strip for the live strip and run the fade
                    // animation on the marker; INVISIBLE keeps the strip's space in the layout.
                    if (teaserItem.getType().equalsIgnoreCase("live_story")) {

                        viewHolder.categoryContainer.setVisibility(View.INVISIBLE);
                        viewHolder.topLiveStoryCategoryLayout.setVisibility(View.VISIBLE);
                        viewHolder.topLiveStoryCategoryText.setText(teaserItem.getCategory());
                        viewHolder.animImage.startAnimation(animFade);

                    }


                } else {

                    // Compact rows start with the live strip hidden, and the live_story check
                    // below turns it on again.
                    if (viewHolder.liveStoryLayout != null) {
                        viewHolder.liveStoryLayout.setVisibility(View.GONE);
                    }



                    if (viewHolder.subtitleText != null) {
                        viewHolder.subtitleText.setText("");
                    }

                    // Compact rows show the view-count label only outside the real-time tab and
                    // when the count is positive; otherwise they show a clock and a relative date.
                    if (teaserItem.getViewCount() > 0 && !isRealTimeTab()) {
                        viewHolder.storyRevision_p1.setText("");
                        viewHolder.storyRevision_p2.setText("");
                        final String pageViewLabel = teaserItem.getViewCount() + " " + activity.getResources().getString(R.string.view_page);
                        viewHolder.pageView.setText(pageViewLabel);
                    } else {

                        viewHolder.pageView.setText("");
                        viewHolder.clockImage.setVisibility(View.VISIBLE);

                        // The relative date uses the last edit date when there is one, else the
                        // publish date.
                        AppUtils.displayRelativeDate(teaserItem.getLastEditDate() != null ? teaserItem.getLastEditDate() : teaserItem.getDate(), viewHolder.storyRevision_p1);
                    }

                    // Exclusive rows show the special-report strip with the exclusive text and
                    // show bottom in place of the category label; other rows show the category
                    // with its highlighter.
                    if (teaserItem.isExclusive()) {
                        viewHolder.specialReportLayout.setVisibility(View.VISIBLE);
                        viewHolder.highlighterImage.setVisibility(View.GONE);
                        viewHolder.categoryTextView.setVisibility(View.GONE);
                        viewHolder.specialReportText.setText(teaserItem.getExclusiveText());
                        viewHolder.specialReportBg.setVisibility(View.GONE);
                        viewHolder.bottom.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.specialReportLayout.setVisibility(View.GONE);
                        viewHolder.highlighterImage.setVisibility(View.VISIBLE);
                        viewHolder.categoryTextView.setVisibility(View.VISIBLE);
                        viewHolder.specialReportBg.setVisibility(View.GONE);
                        viewHolder.categoryTextView.setText(teaserItem.getCategory());
                        viewHolder.bottom.setVisibility(View.GONE);

                    }

                    // Runs after the exclusive check so live stories override it: the report strip
                    // and highlighter become INVISIBLE and the live strip with its animation is
                    // shown.
                    if (teaserItem.getType().equalsIgnoreCase("live_story")) {


                        viewHolder.specialReportLayout.setVisibility(View.INVISIBLE);
                        viewHolder.highlighterImage.setVisibility(View.INVISIBLE);
                        viewHolder.liveStoryLayout.setVisibility(View.VISIBLE);
                        viewHolder.bottom.setVisibility(View.GONE);
                        viewHolder.liveStoryCategoryText.setText(teaserItem.getCategory());
                        viewHolder.categoryTextView.setVisibility(View.GONE);
                        viewHolder.animImage.startAnimation(animFade);
                        viewHolder.specialReportBg.setVisibility(View.GONE);
                    }

                }

                // "VIDEO" and "IMAGE_GALLERY" are compared with exact case, the other type names
                // ignoring case; video and episode rows show the play icon.
                if (teaserItem.getType().equals("VIDEO")
                        || teaserItem.getType().equalsIgnoreCase("program_episode")) {
                    if (position == 0 && viewHolder.vidDurationText != null) {
                        viewHolder.vidDurationText.setVisibility(View.GONE);
                    }

                    if (viewHolder.mediaIconContainer != null)
                        viewHolder.mediaIconContainer.setVisibility(View.GONE);

                    viewHolder.playIcon.setBackgroundResource(R.drawable.play_);
                    viewHolder.playIcon.setVisibility(View.VISIBLE);
                } else if (teaserItem.getType().equals("IMAGE_GALLERY")) {
                    // Gallery rows show the carousel icon with the image count as its label.
                    viewHolder.mediaIcon.setImageResource(R.drawable.carousel);
                    viewHolder.mediaIconLabel.setText(teaserItem.getImageCount().toString());

                    if (viewHolder.mediaIconContainer != null)
                        viewHolder.mediaIconContainer.setVisibility(View.VISIBLE);
                } else if (teaserItem.getType().equalsIgnoreCase("audio_clip") || teaserItem.getType().equalsIgnoreCase("podcast")) {

                    if (viewHolder.audioClipView != null) {
                        viewHolder.audioClipView.setVisibility(View.VISIBLE);
                    }
                    // Records the row position once; the contains check keeps rebinding from
                    // adding duplicates.
                    if (audioClipPositions != null && !audioClipPositions.contains(position))
                        audioClipPositions.add(position);
                } else {
                    // INVISIBLE here keeps the container's space in the row, unlike the GONE used
                    // for videos.
                    if (viewHolder.mediaIconContainer != null)
                        viewHolder.mediaIconContainer.setVisibility(View.INVISIBLE);
                }

                // Checked after the type branch, so a 360 video's play icon takes the 360 drawable
                // over any other.
                if (teaserItem.is360Video()) {
                    viewHolder.mediaIconContainer.setVisibility(View.GONE);

                    viewHolder.playIcon.setBackgroundResource(R.drawable.video_360_play_icon_active);
                    viewHolder.playIcon.setVisibility(View.VISIBLE);
                }

                // The row just below the ad hides its divider entirely; other rows keep the
                // divider's space but do not draw it.
                if (viewHolder.cellDivider != null) {
                    if (position == findAdIndex() + 1) {
                        viewHolder.cellDivider.setVisibility(View.GONE);
                    } else {
                        viewHolder.cellDivider.setVisibility(View.INVISIBLE);
                    }
                }

            } else {
                // A row with no teaser stays in the list, keeping its space, with nothing drawn.
                view.setVisibility(View.INVISIBLE);
            }

        }

        return view;
    }


    /**
     * Same ID merge as the trending overload, for most-popular results; it expects mData to exist
     * already.
     */
    public void addData(final MostPopularContainer container) {

        if (container.getContentItems() != null && !container.getContentItems().isEmpty()) {
            // Iterate articles and add or update adapter
            for (final ContentFullTeaser teaserItem : container.getContentItems()) {
                boolean isAdded = false;
                for (int i = 0; i < mData.size(); i++) {
                    if (mData.get(i).getId().equals(teaserItem.getId())) { // if matching ID
                        this.mData.set(i, teaserItem);
                        isAdded = true;
                    }
                }
                if (!isAdded) {
                    this.mData.add(teaserItem);
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Ad rows count only when ads are enabled, e.g. 12 items give 13 rows; a null list gives 0
     * rows.
     */
    @Override
    public int getCount() {
        if (isAdEnabled()) {
            adRowCount = 1;
        }
        return mData != null ? mData.size() + adRowCount : 0;
    }

    @Override
    public Object getItem(int position) {
        // Works on raw data indexes, so callers must remove the ad offset first; indexes past the
        // end give null.
        return mData != null && !mData.isEmpty() && position < mData.size() ? mData.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Shifts rows after the ad back by one before the lookup, as in getView.
        if (isAdEnabled() && position > findAdIndex()) {
            position--;
        }
        // IDs come from parsing getNonUrnId as a long, and Long.parseLong throws
        // NumberFormatException on non-numeric text; an empty or null list falls back to the
        // position.
        return mData != null && !mData.isEmpty() ? Long.parseLong(mData.get(position).getNonUrnId()) : position;
    }

    /**
     * Row 0 is the top cell (0), the ad row is 2, everything else is a compact cell (1); row 0 is
     * tested first and takes priority over the ad index.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        }
        if (isAdEnabled() && position == findAdIndex()) {
            return 2;
        }

        return 1;
    }

    @Override
    public int getViewTypeCount() {
        // 2 types without ads, 3 after getCount has set adRowCount to 1.
        return 2 + adRowCount;
    }

    /**
     * Replaces the list reference without notifying the list view; callers refresh it themselves.
     */
    public void setmData(List<ContentFullTeaser> mData) {
        this.mData = mData;
    }

    @Override
    public boolean isEnabled(int position) {
        // The ad row can't be clicked or selected as a list item.
        if (isAdEnabled() && position == findAdIndex()) {
            return false;
        }
        return true;
    }

    public String getPageTitle() {

        // Uses the tab name from the activity's rest info when tab settings exist, else the
        // built-in label string.
        if (activity.getRestInfo() != null && activity.getRestInfo().getTabSettings() != null) {
            return activity.getRestInfo().getTabSettings().getRecommendedTabName();
        } else {
            return activity.getString(R.string.recommended_page_label);
        }
    }

    /**
     * Builds a new wrapper for the shared ad view, creating and loading that ad once if ad
     * settings are present. The wrapper holds a loading layout under the ad, both centred at 300
     * by 250 dp.
     */
    public RelativeLayout bannerAd() {


        final float mpulWidth = AppUtils.convertDpToPixel(300f);
        final float mpuHeight = AppUtils.convertDpToPixel(250f);
        RelativeLayout parentRL = new RelativeLayout(activity);
        // Blocking focus on the wrapper and its children keeps the ad row from taking list focus
        // or clicks as a row.
        parentRL.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        parentRL.setFocusableInTouchMode(false);
        parentRL.setFocusable(false);
        parentRL.setClickable(false);

        final ImageView flipBoardImg = new ImageView(activity);
        flipBoardImg.setOnClickListener(flipBoardClickListener);

        parentRL.setId(id);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = (int) activity.getResources().getDimension(R.dimen.default_cell_spacing_for_ads);
        params.bottomMargin = (int) activity.getResources().getDimension(R.dimen.default_cell_spacing_for_ads);

        parentRL.setLayoutParams(params);

        // One 300 by 250 dp params object is shared by the image, the ad view and the loading
        // layout.
        RelativeLayout.LayoutParams paramsIcon = new RelativeLayout.LayoutParams((int) mpulWidth, (int) mpuHeight);
        paramsIcon.addRule(RelativeLayout.CENTER_IN_PARENT);
        flipBoardImg.setLayoutParams(paramsIcon);


        // Only the first call with ad settings makes and loads an ad; later calls reuse it, so a
        // scroll does not request a new ad.
        if (adView == null) {

            if (activity.getRestInfo() != null && activity.getRestInfo().getDfpAdSettings() != null) {
                {
                    Log.e("bannerAdCall", "going make ad call");
                    String sectionKey = "inapp_recommended";

                    // Targeting value defaults to "inapp_recommended" unless the settings give a
                    // non-empty section.
                    if (activity.getRestInfo().getDfpAdSettings().getMpu_recommended_section() != null && !activity.getRestInfo().getDfpAdSettings().getMpu_recommended_section().equalsIgnoreCase("")) {
                        sectionKey = activity.getRestInfo().getDfpAdSettings().getMpu_recommended_section();

                    }

                    String sectionMPUKey = activity.getRestInfo().getDfpAdSettings().getSectionMPUUnitID();
                    // The request has one custom targeting pair: the settings' key mapped to the
                    // section value chosen above.
                    AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder()

                            .addCustomTargeting(activity.getRestInfo().getDfpAdSettings().getKey(), sectionKey)
                            .build();

                    adView = new AdManagerAdView(activity);
                    adView.setAdSizes(AdSize.MEDIUM_RECTANGLE);
                    adView.setLayoutParams(paramsIcon);
                    adView.setAdUnitId(sectionMPUKey);

                    // The listener is set right after loadAd, and its onAdLoaded refers to the
                    // wrapper of this first call only.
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
                            Log.e("mostPopular", "adLoaded");
                            // Shows the wrapper from the call that created the ad once the ad has
                            // loaded.
                            parentRL.setVisibility(View.VISIBLE);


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
        }
        // Loading layout goes in first, so the ad view added next is drawn above it.
        parentRL.addView(AppUtils.adLoadingLayout(activity, paramsIcon));
        // Detach the shared ad view from any previous parent before re-adding it
        if (adView != null && adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        // A view can have only one parent, so the detach above must come first or Android throws
        // on re-adding.
        parentRL.addView(adView);


        return parentRL;
    }

    /**
     * True only when activity, rest info and ad settings are all non-null and the settings turn on
     * the section MPU.
     */
    public boolean isAdEnabled() {

        return activity != null && activity.getRestInfo() != null && activity.getRestInfo().getDfpAdSettings() != null && activity.getRestInfo().getDfpAdSettings().isSectionMpuEnabled();

    }

    /**
     * Opens a fixed web address in whichever app handles ACTION_VIEW, started from the adapter's
     * activity.
     */
    View.OnClickListener flipBoardClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Log.e("clickListener", "flipboard clicked");

            String url = "https://flipboard.com/@examplenews/example-magazine";
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            activity.startActivity(i);
        }
    };

    /**
     * Ad row index is the item count capped at 5, e.g. 3 items put it at 3 (after the last item)
     * and 12 items put it at 5.
     */
    public int findAdIndex() {

        int refAdIndex = this.mData.size();
        if (refAdIndex > 5) {
            refAdIndex = 5;
        }
        return refAdIndex;

    }

    /**
     * Returns the live list itself, not a copy, so callers see later additions.
     */
    public ArrayList<Integer> getAudioClipPositions() {
        return audioClipPositions;
    }

    /**
     * Replacing the list drops earlier records; getView then adds new positions to the list passed
     * in.
     */
    public void setAudioClipPositions(ArrayList<Integer> audioClipPositions) {
        this.audioClipPositions = audioClipPositions;
    }
}
