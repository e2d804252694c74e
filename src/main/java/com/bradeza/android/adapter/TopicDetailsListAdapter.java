/*
 * Feeds a ListView with the content teasers of one topic and, when the activity's ad settings
 * enable it for topic details, inserts one medium-rectangle ad row. The constructor takes the
 * first page of teasers, and addData merges later pages by id. getCount, getItemViewType, getItem
 * and findAdIndex together map list positions to teasers around the ad slot. getView inflates or
 * recycles a row for its view type, binds the teaser's labels, media badges and colours, and wires
 * row and share clicks that open the matching page fragment on the activity or start sharing. A
 * single AdManagerAdView is held by the adapter and moved into whichever ad row is being built.
 */
package com.bradeza.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.fennelin.bradeza.R;
import com.bradeza.android.activity.BaseActivity;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.dto.v2.ContentFullTeaser;
import com.bradeza.android.dto.v2.Topic;
import com.bradeza.android.dto.v2.TopicsContainer;
import com.bradeza.android.fragment.ArticlePageFragment;
import com.bradeza.android.fragment.FullPageFragment;
import com.bradeza.android.fragment.ImageGalleryPageFragmentV2;
import com.bradeza.android.fragment.InfographicFragment;
import com.bradeza.android.fragment.LiveStoryPageFragment;
import com.bradeza.android.fragment.TopicDetailsFragment;
import com.bradeza.android.fragment.scrollable.VideoPlayFragment;
import com.bradeza.android.manager.FollowedNewsDataManager;
import com.bradeza.android.util.AppConstants;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.ConnectivityUtil;
import com.bradeza.android.util.ImageUtils;
import com.bradeza.android.util.UrlUtil;
import com.bradeza.android.view.OneClickListener;
import com.bradeza.android.view.ToastPopup;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * When ads are on, adapter positions after the ad slot sit one above their data index, so every
 * position-based method goes through findAdIndex and isAdEnabled to shift them.
 */
public class TopicDetailsListAdapter extends BaseAdapter {
    private final String TAG = getClass().getSimpleName();
    private final float fontScale;
    int screenWidth;
    /**
     * The one ad view used by every ad row; bannerAd creates it lazily and reparents it into the
     * row being built.
     */
    AdManagerAdView adView = null;
    /**
     * Fixed view id that bannerAd gives to every banner container.
     */
    int id = 1001;
    int topMargin = 0;
    private HomePageActivity activity;
    /**
     * Teasers in display order, without the ad row; stays null when the first container had no
     * contents, which makes getCount return 0.
     */
    private ArrayList<ContentFullTeaser> mData;
    private boolean hasMore;
    private LayoutInflater layoutInflater;
    private Topic topic;
    private int storyImgWidth;
    private int storyImgHeight;
    private TopicDetailsFragment fragment;
    private int[] topicImageWidthHeight;
    private int mCurrentPageNumber = 1;
    private int splitStoryImagWidth;
    /**
     * Holds 1 when topic-detail ads are on and 0 otherwise; each getCount call recomputes it and
     * getViewTypeCount reads it.
     */
    public int adRowCount = 0;
    /**
     * Takes contents and hasMore from the first container only when contents is non-null. Image
     * sizes come from the screen width: on a 1080 px screen storyImgWidth is round(432.0) = 432
     * and storyImgHeight is round(432 * 0.75) = 324.
     */
    public TopicDetailsListAdapter(final TopicDetailsFragment fragment, final Topic topic, TopicsContainer itemsContainer, HomePageActivity activity) {
        if (itemsContainer.getContents() != null) {
            this.mData = itemsContainer.getContents();
            this.hasMore = itemsContainer.getHasMore();
        } else {
            this.hasMore = false;
        }
        this.fragment = fragment;
        this.topic = topic;
        if (activity != null) {
            this.activity = activity;
            // The inflater is kept only when the activity is non-null; getView depends on it to
            // inflate new rows.
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (inflater != null) {
                layoutInflater = inflater;
            }
        }
        fontScale = AppUtils.getFontScale(activity);
        screenWidth = AppUtils.getScreenWidth(activity);
        topicImageWidthHeight = UrlUtil.getWidthAndHeight(AppConstants.ImageSizeType.TOPIC, activity);
        // Half the screen width less 20 dp converted to pixels; on a 1080 px screen that is 540
        // minus the converted margin.
        splitStoryImagWidth = (int) Math.round(AppUtils.getScreenWidth(activity) * 0.5 - AppUtils.convertDpToPixel(20));
        storyImgWidth = (int) Math.round(AppUtils.getScreenWidth(activity) * 0.4);
        storyImgHeight = Math.round(storyImgWidth * 0.75f);
    }

    /**
     * Merges a later page into the list by teaser id: a teaser whose id is already present
     * replaces every entry with that id in place, keeping its position, and a new id is appended
     * at the end. A null or empty contents list leaves the data untouched and skips
     * notifyDataSetChanged. Example: with ids A, B, C and an incoming page B', D the list becomes
     * A, B', C, D.
     */
    public void addData(TopicsContainer itemsContainer) {

        if (itemsContainer.getContents() != null && !itemsContainer.getContents().isEmpty()) {
            // Covers an adapter built from a container that had no contents.
            if (mData == null) {
                mData = new ArrayList<>();
            }
            for (ContentFullTeaser content : itemsContainer.getContents()) {
                boolean exists = false;
                // The scan keeps going after a match, so duplicates already in the list are all
                // replaced.
                for (int i = 0; i < mData.size(); i++) {
                    if (mData.get(i).getId().equals(content.getId())) {
                        mData.set(i, content);
                        exists = true;
                    }
                }
                if (!exists) {
                    mData.add(content);
                }
            }
            // Called once per merged page so the ListView queries getCount again and rebinds the
            // visible rows.
            notifyDataSetChanged();
        }
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        final ContentFullTeaser finalcontent;
        TopicDetailsViewHolder holder = null;
        final int type = getItemViewType(position);

        // First use of this row view: inflate the layout for its type and cache its children in a
        // new holder stored as the view tag.
        if (convertView == null) {
            switch (type) {
                case 1:
                    convertView = layoutInflater.inflate(R.layout.story_cell_large, null);
                    holder = new TopicDetailsViewHolder();
                    convertView.setTag(holder);
                    holder.topStoryCellContainer = convertView.findViewById(R.id.storyCellContainer);
                    holder.storyThumbnail = (ImageView) convertView.findViewById(R.id.topStoryThumbnail);
                    holder.headlineTextView = (TextView) convertView.findViewById(R.id.headlineTextView);
                    holder.storyRevisionTextView_p1 = (TextView) convertView.findViewById(R.id.storyRevisionTextView_part1);
                    holder.categoryTextView = (TextView) convertView.findViewById(R.id.categoryTextView);
                    holder.categoryContainerLayout = convertView.findViewById(R.id.category_container);
                    holder.mediaIconContainer = convertView.findViewById(R.id.media_type_icon_container);
                    holder.mediaIcon = (ImageView) convertView.findViewById(R.id.media_icon);
                    holder.mediaIconInfographic = (ImageView) convertView.findViewById(R.id.media_icon_infographic);
                    holder.mediaIconLabel = (TextView) convertView.findViewById(R.id.media_type_icon_label);
                    holder.breakingLayout = convertView.findViewById(R.id.breakingLayout);
                    holder.breakingHeadlineLabelTextView = (TextView) convertView.findViewById(R.id.breakingHeadlineLabelTextView);
                    holder.topLiveStoryCategoryText = (TextView) convertView.findViewById(R.id.categoryLiveTextView);
                    holder.topLiveStoryCategoryLayout = convertView.findViewById(R.id.category_live_container);
                    holder.animImage = (ImageView) convertView.findViewById(R.id.animationImage);
                    holder.playIcon = convertView.findViewById(R.id.play_icon);
                    holder.playIconImage = (ImageView) convertView.findViewById(R.id.play_icon_view);
                    holder.audioClipIcon = convertView.findViewById(R.id.audio_icon);
                    holder.vidDurationText = (TextView) convertView.findViewById(R.id.vid_duration_label);
                    holder.favBtn = (Button) convertView.findViewById(R.id.fav_btn);
                    holder.shareBtn = (ImageView) convertView.findViewById(R.id.share_btn);
                    holder.descriptionLayout = convertView.findViewById(R.id.description_layout);
                    ((FrameLayout.LayoutParams) holder.topStoryCellContainer.getLayoutParams()).bottomMargin = (int) activity.getResources().getDimension(R.dimen.vspace);
                    // Thumbnail height is 0.5625 (9/16) of the width inside both side margins: on
                    // a 1080 px screen with 24 px margins, (1080 - 48) * 0.5625 = 580.5, which
                    // rounds to 581.
                    holder.storyThumbnail.getLayoutParams().height = Math.round((screenWidth - 2 * activity.getResources().getDimension(R.dimen.default_side_margin)) * 0.5625f);
                    holder.storyThumbnail.setBackgroundResource(R.drawable.default_image_large);
                    holder.headlineTextView.setTypeface(holder.headlineTextView.getTypeface(), Typeface.BOLD);
                    // The favourite button is hidden in every teaser cell, and nothing in this
                    // adapter shows it again.
                    holder.favBtn.setVisibility(View.GONE);

                    break;

                case 2:
                    /*
                     * This view renders the MPU ad row.
                     * It is only used when the ad config from the rest info is enabled.
                     */
                    convertView = layoutInflater.inflate(R.layout.mpu_ad, null);
                    Log.e("mpuAd", "inflated mpu_ad");
                    holder = new TopicDetailsViewHolder();
                    convertView.setTag(holder);
                    // Only these two holder fields are set for ad rows; every teaser field of this
                    // holder stays null.
                    holder.adsParentLayout = (RelativeLayout) convertView.findViewById(R.id.adParentLayout);
                    holder.mpuLayout = (LinearLayout) convertView.findViewById(R.id.mpuLayout);

                    holder.mpuLayout.setPadding(0, 0, 0, (int) activity.getResources().getDimension(R.dimen.vspace));
                    break;

            }
            // Scaling happens only at inflation, so a recycled view is not scaled a second time;
            // with a 40 px icon and font scale 1.3 the icon becomes 52 x 52 px. Ad rows skip this
            // because their mediaIcon is null.
            if (holder.mediaIcon != null) {
                holder.mediaIcon.getLayoutParams().width = Math.round(holder.mediaIcon.getLayoutParams().width * AppUtils.getFontScale(activity));
                holder.mediaIcon.getLayoutParams().height = holder.mediaIcon.getLayoutParams().width;
            }
        } else {
            holder = (TopicDetailsViewHolder) convertView.getTag();
        }
        // Rows are reset to visible because a recycled view may have been made invisible by the
        // null-teaser branch below.
        convertView.setVisibility(View.VISIBLE);
        if (holder.playIcon != null) {
            holder.playIcon.setVisibility(View.GONE);
        }
        if (getItemViewType(position) == 2) {
            convertView.setVisibility(View.VISIBLE);
            if (holder.adsParentLayout != null) {
                // A recycled ad row already holds its banner, so a banner is only added to an
                // empty container.
                if (holder.adsParentLayout.getChildCount() == 0)
                    holder.adsParentLayout.addView(bannerAd());
            }
            return convertView;
        } else {
            // getItem maps the position past the ad slot; with ads on and the ad at 3, position 5
            // reads mData index 4.
            finalcontent = (ContentFullTeaser) getItem(position);
            if (finalcontent != null) {

                // Any exception while binding is caught below, so one bad teaser does not stop the
                // list from drawing.
                try {
                    if (holder.playIcon != null)
                        holder.playIcon.setVisibility(View.GONE);
                    final AppConstants.ImageSizeType splitImageType = AppConstants.ImageSizeType.REGULAR;
                    final AppConstants.ImageSizeType storyImageType = AppConstants.ImageSizeType.TOP;
                    // The category label shows the teaser's category. Without one, shorthand-story
                    // teasers get a fixed label and every other type hides the label.
                    if (finalcontent.getCategory() != null && !finalcontent.getCategory().equalsIgnoreCase("")) {
                        holder.categoryContainerLayout.setVisibility(View.VISIBLE);
                        holder.categoryTextView.setText(finalcontent.getCategory());
                    } else {
                        if (finalcontent.getType().equalsIgnoreCase("shorthand-story")) {
                            holder.categoryContainerLayout.setVisibility(View.VISIBLE);
                            holder.categoryTextView.setText(activity.getString(R.string.short_hand_text));
                        } else {
                            holder.categoryContainerLayout.setVisibility(View.GONE);
                        }
                    }
                    if (holder.cellDivider != null && holder.cellDivider.getVisibility() != View.INVISIBLE) {
                        holder.cellDivider.setVisibility(View.INVISIBLE);
                    }
                    // Loads the main image, sized for the TOP image type, into the thumbnail.
                    ImageUtils.loadImage(UrlUtil.getMainImageUrl(finalcontent, storyImageType, activity), holder.storyThumbnail);
                    if (finalcontent.getHeadline() != null) {
                        holder.headlineTextView.setText(finalcontent.getHeadline().trim());
                    }

                    // Teasers with either breaking flag get the breaking colours and a dark share
                    // icon, lose the category, and skip the exclusive check. The else branch
                    // resets the description background, the revision and headline colours and the
                    // share icon, so a recycled view does not carry breaking styling onto a
                    // regular teaser.
                    if (finalcontent.getBreaking() || finalcontent.getIsBreaking()) {
                        holder.breakingHeadlineLabelTextView.setBackgroundColor(activity.getResources().getColor(R.color.breaking_background_color));
                        holder.breakingHeadlineLabelTextView.setTextColor(activity.getResources().getColor(R.color.breaking_news_bg));
                        holder.breakingHeadlineLabelTextView.setText(activity.getResources().getString(R.string.coming_soon_page_label));
                        holder.breakingLayout.setVisibility(View.VISIBLE);
                        holder.topLiveStoryCategoryLayout.setVisibility(View.GONE);
                        holder.categoryContainerLayout.setVisibility(View.GONE);
                        holder.shareBtn.setImageResource(R.drawable.ic_share_dark);
                        holder.descriptionLayout.setBackgroundColor(activity.getResources().getColor(R.color.breaking_news_bg));
                        holder.storyRevisionTextView_p1.setTextColor(activity.getResources().getColor(R.color.breaking_time_text_color));
                        holder.headlineTextView.setTextColor(activity.getResources().getColor(R.color.breaking_time_text_color));
                    } else {
                        holder.descriptionLayout.setBackgroundResource(R.drawable.white_bg);
                        holder.storyRevisionTextView_p1.setTextColor(activity.getResources().getColor(R.color.story_date_color));

                        // Exclusive teasers reuse the breaking label with the exclusive colour and
                        // the teaser's own text, and hide the category.
                        if (finalcontent.isExclusive()) {
                            holder.breakingLayout.setVisibility(View.VISIBLE);
                            holder.breakingHeadlineLabelTextView.setBackgroundColor(activity.getResources().getColor(R.color.exclusive_color));
                            holder.breakingHeadlineLabelTextView.setText(finalcontent.getExclusiveText());
                            holder.breakingHeadlineLabelTextView.setTextColor(Color.WHITE);
                            holder.breakingLayout.setVisibility(View.VISIBLE);
                            holder.topLiveStoryCategoryLayout.setVisibility(View.GONE);
                            holder.categoryContainerLayout.setVisibility(View.GONE);
                        } else {
                            holder.headlineTextView.setVisibility(View.VISIBLE);
                            holder.breakingLayout.setVisibility(View.GONE);
                        }
                        holder.shareBtn.setImageResource(R.drawable.ic_share);
                        holder.headlineTextView.setTextColor(activity.getResources().getColor(R.color.story_headline_text_color));
                    }

                    // The live-story category is hidden for every teaser, whichever branch ran
                    // above.
                    holder.topLiveStoryCategoryLayout.setVisibility(View.GONE);

                    // The audio icon is hidden first and shown again only for podcast and
                    // audioClip teasers.
                    if (holder.audioClipIcon != null) {
                        holder.audioClipIcon.setVisibility(View.GONE);
                    }
                    // Gallery types are split by the infographic flags: a plain gallery shows the
                    // gallery icon with the image count, and an infographic shows the infographic
                    // icon with the same count. Video, audio and regular teasers hide the media
                    // badge. Type matching ignores case; a null type throws at this call and ends
                    // up in the catch below.
                    if (((finalcontent.getType().equalsIgnoreCase("photogallery") || finalcontent.getType().equalsIgnoreCase("imagegallery") || finalcontent.getType()
                            .equalsIgnoreCase("image_gallery")) && !finalcontent.isInfographicContent() && !finalcontent.isInfographic())) {
                        //gallery story
                        holder.mediaIconContainer.setVisibility(View.VISIBLE);
                        holder.mediaIconLabel.setText(String.valueOf(finalcontent.getImageCount()));
                        holder.mediaIconLabel.setVisibility(View.VISIBLE);
                        holder.mediaIcon.setVisibility(View.VISIBLE);
                        holder.mediaIconInfographic.setVisibility(View.GONE);
                        holder.playIcon.setVisibility(View.GONE);
                    } else if ((finalcontent.getType().equalsIgnoreCase("photogallery") || finalcontent.getType().equalsIgnoreCase("imagegallery") || finalcontent.getType()
                            .equalsIgnoreCase("image_gallery")) && (finalcontent.isInfographicContent() || finalcontent.isInfographic())) {
                        //infographic story
                        holder.mediaIconContainer.setVisibility(View.VISIBLE);
                        holder.mediaIconLabel.setText(String.valueOf(finalcontent.getImageCount()));
                        holder.mediaIconLabel.setVisibility(View.VISIBLE);
                        holder.mediaIcon.setVisibility(View.GONE);
                        holder.mediaIconInfographic.setVisibility(View.VISIBLE);
                        holder.playIcon.setVisibility(View.GONE);
                    } else if (finalcontent.getType().equalsIgnoreCase("vod") || finalcontent.getType().equalsIgnoreCase("video")) {
                        //video story
                        holder.mediaIconContainer.setVisibility(View.GONE);
                        // The play badge gets the regular play drawable here; a 360 video swaps it
                        // further down.
                        holder.playIconImage.setBackgroundResource(R.drawable.play_2);
                        String duration = finalcontent.getRunTime();
                        if (TextUtils.isEmpty(duration)) {
                            holder.vidDurationText.setVisibility(View.GONE);
                        } else {
                            holder.vidDurationText.setVisibility(View.VISIBLE);
                            // Expects runTime as at least 8 characters in HH:MM:SS form.
                            // "00:03:45" shows "03:45" and "01:02:03" shows all of it. A shorter
                            // string is shown as it is.
                            if (duration.length() < 8) {
                                holder.vidDurationText.setText(duration);
                            } else if (duration.substring(0, 2).equals("00")) {
                                holder.vidDurationText.setText(duration.substring(3, 8));
                            } else if (!duration.substring(0, 2).equals("00")) {
                                holder.vidDurationText.setText(duration.substring(0, 8));
                            }
                        }
                        // The play badge is hidden at the start of every bind and is shown only
                        // for video and 360 teasers.
                        holder.playIcon.setVisibility(View.VISIBLE);
                    } else if ((finalcontent.getType().equalsIgnoreCase("podcast") || finalcontent.getType().equalsIgnoreCase("audioClip"))) {
                        //audio clip story
                        if (holder.mediaIconContainer != null) {
                            holder.mediaIconContainer.setVisibility(View.GONE);
                        }
                        if (holder.audioClipIcon != null) {
                            holder.audioClipIcon.setVisibility(View.VISIBLE);
                        }
                    } else {
                        //regular story
                        if (holder.mediaIconContainer != null) {
                            holder.mediaIconContainer.setVisibility(View.GONE);
                        }
                    }
                    //360 video story
                    if (finalcontent.is360Video()) {
                        // Checked after the type branches, so a 360 video overrides whatever badge
                        // they set and swaps in the 360 play drawable.
                        holder.mediaIconContainer.setVisibility(View.GONE);
                        holder.playIconImage.setBackgroundResource(R.drawable.video_360_play_icon_active);
                        holder.playIcon.setVisibility(View.VISIBLE);
                    }
                    // The revision timestamp is written into the revision label as a relative
                    // date.
                    AppUtils.displayRelativeDate(finalcontent.getRevision(), holder.storyRevisionTextView_p1);
                    String contentId = finalcontent.getNonUrnId();
                    /**
                     * Topic Details click listener
                     */
                    if (holder.topStoryCellContainer != null) {
                        // The row listener is replaced on each bind and reads the teaser through
                        // getItem at click time, so it follows the data now at this position.
                        // Story and article open an article page after posting a recommendation
                        // request. Video and vod open the player with only this teaser, and only
                        // when a connection is available. Gallery types open an infographic or
                        // gallery page, and live_story opens the live page. Any other type does
                        // nothing.
                        convertView.setOnClickListener(new OneClickListener() {
                            @Override
                            public void onOneClick(View view) {
                                ContentFullTeaser clickedContent = (ContentFullTeaser) getItem(position);
                                if (clickedContent != null) {
                                    if (clickedContent.getType().equalsIgnoreCase("story") || clickedContent.getType().equalsIgnoreCase("article")) {
                                        /*
                                       article click listener
                                       */
                                        AppUtils.postArticleRecommendedRequest(activity, clickedContent.getContentId(), null, null);
                                        activity.addPageWithoutBottom(new FullPageFragment(ArticlePageFragment.create(clickedContent.convertToContentTeaser(), 0)), true, "ArticleFragment");
                                    } else if (clickedContent.getType().equalsIgnoreCase(AppConstants.ContentType.VIDEO.getName()) || clickedContent.getType().equalsIgnoreCase("vod")) {
                                        /*
                                       video click listener
                                       */
                                        if (!ConnectivityUtil.isConnectionAvailable(activity)) {
                                            // Without a connection a toast is shown and no page
                                            // opens.
                                            activity.showNoConnectivityToast();
                                        } else {
                                            activity.replacePageWithoutBottom(new FullPageFragment(VideoPlayFragment.newInstance(
                                                    "RELATED_VIDEOS", new ArrayList<>(Arrays.asList(clickedContent)))), true, VideoPlayFragment.TAG, false);
                                        }
                                    } else if (clickedContent.getType().equalsIgnoreCase(AppConstants.ContentType.IMAGE_GALLERY.getName()) || clickedContent.getType().equalsIgnoreCase("photogallery")) {
                                        /*
                                       Image gallery click listener
                                       */
                                        if (clickedContent.isInfographic() || clickedContent.isInfographicContent()) {
                                            activity.addPageWithoutBottom(new FullPageFragment(InfographicFragment.create(clickedContent)), true, "InfographicFragment");
                                        } else {
                                            activity.addPageWithoutBottom(new FullPageFragment(ImageGalleryPageFragmentV2.create(clickedContent.convertToContentTeaser())), true, "ImageGalleryFragment");
                                        }
                                    } else if (clickedContent.getType().equalsIgnoreCase("live_story")) {
                                        activity.addPageWithoutBottom(new FullPageFragment(LiveStoryPageFragment.create(clickedContent, null)), true, "");
                                    }
                                }
                            }
                        });
                    }
                    // The share listener uses the teaser captured at bind time. It prefers a
                    // non-empty social headline over the headline, takes the summary or else the
                    // description, and leaves missing fields as empty strings.
                    holder.shareBtn.setOnClickListener(new OneClickListener() {
                        @Override
                        public void onOneClick(View view) {

                            String socialHeadline = "";
                            String headline = "";
                            String contentId = "";
                            String type = "";
                            String summary = "";

                            if (finalcontent != null && finalcontent.getSocialHeadline() != null) {
                                socialHeadline = finalcontent.getSocialHeadline();
                            }

                            if (finalcontent != null && finalcontent.getHeadline() != null) {
                                headline = finalcontent.getHeadline();
                            }

                            // contentId takes the non-URN form, but only when the raw id is
                            // non-null.
                            if (finalcontent != null && finalcontent.getId() != null) {
                                contentId = finalcontent.getNonUrnId();
                            }

                            if (finalcontent != null && finalcontent.getType() != null) {
                                type = finalcontent.getType().toLowerCase();
                            }

                            if (finalcontent != null && finalcontent.getSummary() != null) {
                                summary = finalcontent.getSummary();
                            } else if (finalcontent != null && finalcontent.getDescription() != null) {
                                summary = finalcontent.getDescription();
                            }
                            BaseActivity.share(!TextUtils.isEmpty(socialHeadline) ? socialHeadline : headline, finalcontent.getShareUrl(), summary, contentId, type, headline, activity, activity.getFirebaseAnalytics());
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    // Clearing the listeners stops the recycled row from opening or sharing the
                    // teaser that was bound before the failure.
                    convertView.setOnClickListener(null);
                    holder.shareBtn.setOnClickListener(null);
                }
            } else {
                // No teaser at this position: with ads on, position 3 is returned as it is. Any
                // other row is made invisible rather than removed, so it keeps its slot in the
                // list.
                if (position == 3 && activity.getRestInfo().getDfpAdSettings().isTopicDetailEnabled()) {
                    return convertView;
                }
                // hide view
                convertView.setVisibility(View.INVISIBLE);
            }
        }
        return convertView;
    }

    /**
     * Builds a non-focusable container holding a loading placeholder and the adapter's one ad
     * view, both sized 300 x 250 dp and centred. The ad request is made only when no ad view
     * exists yet and the ad settings are present. Later calls reuse that view, so the ad loads
     * once per adapter unless setAdView clears it. The request carries one custom targeting pair,
     * with key and value both read from the ad settings.
     */
    public RelativeLayout bannerAd() {
        // get dimension in pixels
        float widthAsDipsForMPU = AppUtils.convertDpToPixel(300);
        float heightAsDipsForMPU = AppUtils.convertDpToPixel(250);
        final RelativeLayout parentBannerLayout = new RelativeLayout(activity);
        // Blocking focus for the container and its children keeps the ad row from taking focus or
        // clicks as a list row.
        parentBannerLayout.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        parentBannerLayout.setFocusableInTouchMode(false);
        parentBannerLayout.setFocusable(false);
        parentBannerLayout.setClickable(false);

        ImageView mpuImage = new ImageView(activity);
        mpuImage.setOnClickListener(flipBoardClickListener);

        // Every container built here gets the same fixed id.
        parentBannerLayout.setId(id);

        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(
                (int) widthAsDipsForMPU, (int) heightAsDipsForMPU);
        // The same params are used for the placeholder and the ad, so both share size and
        // centring.
        rlp.addRule(RelativeLayout.CENTER_IN_PARENT);

        mpuImage.setLayoutParams(rlp);

        if (adView == null && activity.getRestInfo() != null && activity.getRestInfo().getDfpAdSettings() != null) {
            Log.e("bannerAdCall", "going make ad call");

            AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().addCustomTargeting(activity.getRestInfo().getDfpAdSettings().getKey(),activity.getRestInfo().getDfpAdSettings().getTopicDetailKeyvalue()).build();

            adView = new AdManagerAdView(activity);
            // MEDIUM_RECTANGLE matches the 300 x 250 dp box that the params reserve.
            adView.setAdSizes(AdSize.MEDIUM_RECTANGLE);
            adView.setLayoutParams(rlp);
            adView.setAdUnitId(activity.getRestInfo().getDfpAdSettings().getTopicDetailUnitId());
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
                    // Makes the container visible once the ad has loaded.
                    parentBannerLayout.setVisibility(View.VISIBLE);
                    Log.e("bannerAdCall", "in loaded");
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
        // The placeholder is added before the ad view, so the RelativeLayout draws the ad above
        // it.
        parentBannerLayout.addView(AppUtils.adLoadingLayout(activity, rlp));
        if (adView != null) {
            // A view can have only one parent, so the ad view is detached from the previous ad row
            // before it joins this container; adding it while still attached would throw
            // IllegalStateException.
            if (adView.getParent() != null)
                ((ViewGroup) adView.getParent()).removeView(adView);
        }
        parentBannerLayout.addView(adView);
        return parentBannerLayout;
    }


    /**
     * Add onClick listeners for the view passed
     *
     * @param topImage
     * @param followTopicImage
     * @param topImageTitle
     */
    private void addFollowTopicListener(final View topImage, final ImageView followTopicImage, final TextView topImageTitle) {
        // Toggles the follow state on each tap, reading it from FollowedNewsDataManager at click
        // time rather than from the views. Following switches to the unfollow colours, icon and
        // label, shows the saved toast and logs the event on the fragment. Unfollowing restores
        // the follow look and shows the removed toast.
        topImage.setOnClickListener(new OneClickListener(100) {
            @Override
            public void onOneClick(View view) {
                if (isTopicFollowed()) {
                    //unfollow topic
                    FollowedNewsDataManager.getInstance(activity).unfollowTopic(topic.getId(), true, null);
                    topImage.setBackgroundResource(R.color.follow_btn_bg);
                    followTopicImage.setImageResource(R.drawable.follow_icon);
                    followTopicImage.setBackgroundResource(R.color.follow_btn_img_bg);
                    topImageTitle.setText(activity.getString(R.string.follow_topic_text));
                    ToastPopup.getInstance(activity, activity.getLayoutInflater()).show(activity.getString(R.string.topic_removed), R.drawable.topic_unfollowed_icon);
                } else {
                    //follow topic
                    FollowedNewsDataManager.getInstance(activity).followTopic(topic.getId(), true, null);
                    topImage.setBackgroundResource(R.color.unfollow_btn_bg);
                    followTopicImage.setImageResource(R.drawable.unfollow_icon);
                    followTopicImage.setBackgroundResource(R.color.unfollow_btn_img_bg);
                    topImageTitle.setText(activity.getString(R.string.unfollow_topic_text));
                    ToastPopup.getInstance(activity, activity.getLayoutInflater()).show(activity.getString(R.string.topic_saved), R.drawable.topic_followed_icon);
                    // log the topic followed event
                    fragment.logFollowTopic();
                }
            }
        });
    }

    /**
     * Reads the current followed state for this adapter's topic id from the manager.
     */
    private boolean isTopicFollowed() {
        return FollowedNewsDataManager.getInstance(activity).isTopicFollowed(topic.getId());
    }

    /**
     * Opens a fixed web address through an ACTION_VIEW intent; it is attached to the image that
     * bannerAd builds.
     */
    View.OnClickListener flipBoardClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://flipboard.com/@examplepublisher/example-magazine"));
            activity.startActivity(browserIntent);
        }
    };

    @Override
    public int getCount() {
        // adRowCount is reset on every call, so a change in the ad setting shows up on the next
        // count. Example: 10 teasers with ads on give 11 rows; null data gives 0 even when ads are
        // on.
        adRowCount = 0;
        if(activity.getRestInfo().getDfpAdSettings().isTopicDetailEnabled())
            adRowCount = 1;
        if (mData != null) {
            return mData.size() + adRowCount;
        }
        return 0;
    }

    @Override
    public boolean isEnabled(int position) {
        // The ad row reports itself as disabled, so the ListView does not treat it as selectable
        // or clickable.
        return !(isAdEnabled() && position == findAdIndex());
    }

    @Override
    public Object getItem(int position) {
        // Positions after the ad slot move down by one. The ad position itself is not shifted, but
        // getView handles type 2 before it calls this. Null or empty data returns null.
        if (position > findAdIndex() && isAdEnabled()) {
            position--;
        }
        if (mData != null && !mData.isEmpty() && position <= mData.size()) {
            return mData.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The ad row uses its position as its id. Teasers use their id parsed as a long, so
        // "12345" gives 12345, and a non-numeric id falls back to its String hashCode. No item or
        // no id gives 0.
        if (position == findAdIndex() && isAdEnabled()) {
            return position;
        }
        ContentFullTeaser item = (ContentFullTeaser) getItem(position);
        if (item != null && item.getId() != null) {
            try {
                return Long.parseLong(item.getId());
            } catch (NumberFormatException e) {
                return item.getId().hashCode();
            }
        }
        return 0;
    }


    @Override
    public int getItemViewType(int position) {
      // Type 2 marks the ad row and type 1 every teaser row.
      if (isAdEnabled() && position == findAdIndex()) {
        return 2;
      }
        return 1;

    }

    public Topic getTopic() {
        return topic;
    }

    public void setTopic(Topic topic) {
        this.topic = topic;
    }


    @Override
    public int getViewTypeCount() {

        // With ads on, adRowCount is 1 and the count is 3, which makes type 2 a valid type index;
        // with ads off, only type 1 is used. The value depends on the most recent getCount call.
        return 2+adRowCount;

    }

    /**
     * Replaces the list reference without notifying, so callers must call notifyDataSetChanged
     * themselves.
     */
    public void setmData(ArrayList<ContentFullTeaser> mData) {
        this.mData = mData;
    }

    /**
     * Reads the ad setting from the activity on every call, so the ad slot follows the latest rest
     * info.
     */
    public boolean isAdEnabled() {
        return activity.getRestInfo().getDfpAdSettings().isTopicDetailEnabled();
    }

    // the ad row sits at position 3, or at the end of the list when it is shorter
    public int findAdIndex() {
        int size = mData.size();
        if (size < 3) {
            return size;
        }
        return 3;
    }

    public AdManagerAdView getAdView() {
        return adView;
    }

    /**
     * Setting null makes the next bannerAd call build and load a new ad view.
     */
    public void setAdView(AdManagerAdView adView) {
        this.adView = adView;
    }

    /**
     * Caches a row's child views so rebinding skips findViewById. The large story layout fills the
     * story fields, and the ad layout fills only adsParentLayout and mpuLayout, so the rest stay
     * null for ad rows.
     */
    static class TopicDetailsViewHolder {
        View topStoryCellContainer;
        ImageView animImage;
        ImageView storyThumbnail;
        TextView headlineTextView;
        TextView storyRevisionTextView_p1;
        RelativeLayout breakingLayout;
        TextView breakingHeadlineLabelTextView;
        View categoryContainerLayout;
        TextView categoryTextView;
        View mediaIconContainer;
        ImageView mediaIcon;
        ImageView mediaIconInfographic;
        TextView mediaIconLabel;
        View playIcon;
        ImageView playIconImage;
        View topLiveStoryCategoryLayout;
        TextView topLiveStoryCategoryText;
        View categoryLayout;
        View cellDivider;
        View audioClipIcon;
        TextView vidDurationText;
        Button favBtn;
        ImageView shareBtn;
        View descriptionLayout;
        RelativeLayout adsParentLayout;
        LinearLayout mpuLayout;

    }
}
