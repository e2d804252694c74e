/*
 * Shows a list of search or tag results, stored as ContentFullTeaser items, with one row per item.
 * The constructor copies the first page of results and caches pixel sizes and an animation.
 * getView inflates either a blog row or a story row, chosen by getItemViewType, and keeps each
 * row's child views in a SectionViewHolder stored as the view tag. Because rows are recycled, each
 * bind resets every visibility, colour and listener that some item type may have changed. Row
 * clicks open a page through HomePageActivity based on the item type. For paging, a caller checks
 * canLoadMoreData, gets the next number from getNextPageNumber, and then merges the fetched page
 * with addData.
 */
package com.bradeza.android.adapter;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fennelin.bradeza.R;
import com.bradeza.android.activity.BaseActivity;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.dto.Envelope;
import com.bradeza.android.dto.SearchResultContainer;
import com.bradeza.android.dto.v2.AudioClip;
import com.bradeza.android.dto.v2.ContentFullTeaser;
import com.bradeza.android.fragment.ArticlePageFragment;
import com.bradeza.android.fragment.BlogFragment;
import com.bradeza.android.fragment.FullPageFragment;
import com.bradeza.android.fragment.ImageGalleryPageFragmentV2;
import com.bradeza.android.fragment.InfographicFragment;
import com.bradeza.android.fragment.LiveStoryPageFragment;
import com.bradeza.android.fragment.scrollable.VideoPlayFragment;
import com.bradeza.android.manager.AudioClipDataManager;
import com.bradeza.android.manager.DataManager;
import com.bradeza.android.util.AppConstants;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.ConnectivityUtil;
import com.bradeza.android.util.ImageUtils;
import com.bradeza.android.util.UrlUtil;
import com.bradeza.android.view.OneClickListener;

import java.util.ArrayList;
import java.util.Arrays;

public class TagResultListAdapter extends BaseAdapter {
    private final String TAG = getClass().getSimpleName();
    /**
     * Rows are built from this list. The constructor and setmData copy the incoming list into a
     * new ArrayList, so later calls to add or set act on the adapter's own list.
     */
    private ArrayList<ContentFullTeaser> mData;
    private SearchResultContainer mSearchResult;
    private LayoutInflater searchResultLayoutInflater;
    private HomePageActivity ctx;
    private int separatorHeight;
    /**
     * Supplies the total result count used by canLoadMoreData. addData replaces it on every call,
     * even when the new page has no items.
     */
    private Envelope mEnvelope;
    /**
     * The constructor's results count as page 1. getNextPageNumber increments this, and setmData
     * resets it to 1.
     */
    private int mCurrentPageNumber = 1;
    /**
     * Size of the first page passed to the constructor. It stays 0 when that page had null content
     * items, and canLoadMoreData then compares counts instead of pages.
     */
    private int mEstimatedPageSize;


    /**
     * Bottom margin in pixels placed under every blog and story row in getView.
     */
    private int vspace;
    private int vspaceSearch;

    private final float screenWidth;
    private final int storyImgWidth;
    private final int storyImgHeight;
    /**
     * One Animation instance, loaded once and restarted on every live story row that is bound.
     */
    private final Animation animFade;

    /**
     * Expects a non-null searchResult and a non-null ctx, because the resource reads below use
     * this.ctx. A null ctx leaves the inflater unset as well.
     */
    public TagResultListAdapter(HomePageActivity ctx, SearchResultContainer searchResult) {
        if (searchResult.getContentItems() != null) {
            mData = new ArrayList<ContentFullTeaser>(searchResult.getContentItems());
            mEstimatedPageSize = searchResult.getContentItems().size();
        } else {
            mData = new ArrayList<ContentFullTeaser>();
        }
        mEnvelope = searchResult.getEnvelope();
        mSearchResult = searchResult;
        if (ctx != null) {
            this.ctx = ctx;
            Object obj;
            obj = ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (obj != null) {
                searchResultLayoutInflater = (LayoutInflater) obj;
            }
        }
        // getDimensionPixelOffset truncates the dimension to whole pixels.
        vspace = this.ctx.getResources().getDimensionPixelOffset(R.dimen.vspace);
        vspaceSearch = this.ctx.getResources().getDimensionPixelOffset(R.dimen.vspace_search);

        // The int cast applies to the getDimension result before the integer division. For
        // example, 17.5px becomes 17, and 17 / 2 gives 8.
        separatorHeight = (int) this.ctx.getResources().getDimension(R.dimen.default_cell_spacing) / 2;

        // Get Screen Width
        screenWidth = AppUtils.getScreenWidth(this.ctx);

        // square story image, a quarter of the screen width
        storyImgWidth = (int) Math.round((screenWidth * 0.25));
        // Example: a screen width of 1080 gives round(270.0) = 270, so the thumbnails are 270 by
        // 270 pixels.
        storyImgHeight = storyImgWidth;

        // The same animation object is shared by every row that starts it.
        animFade = AnimationUtils.loadAnimation(this.ctx, R.anim.live_story_fade_out);
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        View tempView = view;
        SectionViewHolder holder;

        if (tempView == null) {
            holder = new SectionViewHolder();

            // Type 0 is the blog layout. Type 1, and any other value, is the story layout.
            switch (getItemViewType(position)) {
                case 0:
                    // Blog rows fill only the blog fields of the holder, so the story fields stay
                    // null. Later null checks on container and blogContainer rely on this.
                    tempView = searchResultLayoutInflater.inflate(R.layout.blogs_cell, null);
                    holder.blogImage = (ImageView) tempView.findViewById(R.id.blog_image);
                    holder.blogAuthor = (TextView) tempView.findViewById(R.id.blog_author);
                    holder.blogSummary = (TextView) tempView.findViewById(R.id.blog_summary);
                    holder.blogContainer = tempView.findViewById(R.id.blog_container);
                    break;
                case 1:default:
                    tempView = searchResultLayoutInflater.inflate(R.layout.story_cell_updated, null);
                    holder.storyCellContainer = tempView.findViewById(R.id.storyCellContainer);
                    holder.breakingLayout = holder.storyCellContainer.findViewById(R.id.breakingLayout);
                    holder.imageContainer = holder.storyCellContainer.findViewById(R.id.storyCellImage);
                    // Forces the thumbnail area to the square size computed in the constructor,
                    // replacing the size set in the layout.
                    holder.imageContainer.getLayoutParams().width = storyImgWidth;
                    holder.imageContainer.getLayoutParams().height = storyImgHeight;
                    holder.container = tempView.findViewById(R.id.container);
                    holder.vidDurationText = (TextView) holder.storyCellContainer.findViewById(R.id.vid_duration_label);
                    holder.mediaIconLabel = (TextView) holder.storyCellContainer.findViewById(R.id.media_type_icon_label);
                    holder.storyThumbnail = (ImageView) holder.storyCellContainer.findViewById(R.id.storyThumbnail);
                    holder.headlineTextView = (TextView) holder.storyCellContainer.findViewById(R.id.headlineTextView);
                    holder.storyRevisionTextView_p1 = (TextView) holder.storyCellContainer.findViewById(R.id.storyRevisionTextView_part1);
                    holder.storyRevisionTextView_p2 = (TextView) holder.storyCellContainer.findViewById(R.id.storyRevisionTextView_part2);
                    holder.mediaIcon = (ImageView) holder.storyCellContainer.findViewById(R.id.media_icon);
                    holder.mediaIconInfographic = (ImageView) holder.storyCellContainer.findViewById(R.id.media_icon_infographic);
                    holder.mediaIconContainer = tempView.findViewById(R.id.media_type_icon_container);
                    holder.animImage = (ImageView) tempView.findViewById(R.id.animationImage);
                    holder.categoryText = (TextView) tempView.findViewById(R.id.categoryText);
                    holder.liveStoryLayout = tempView.findViewById(R.id.liveStoryLayout);
                    holder.liveStoryCategoryText = (TextView) tempView.findViewById(R.id.liveStoryCategoryText);
                    holder.categoryLayout = tempView.findViewById(R.id.categoryLayout);
                    holder.specialReportText = (TextView) tempView.findViewById(R.id.specialReportText);
                    holder.specialReportLayout = tempView.findViewById(R.id.specialReportLayout);
                    holder.specialReportBg =  tempView.findViewById(R.id.specialReportBg);
                    holder.timeLayout = tempView.findViewById(R.id.timeLayout);
                    holder.bottom = tempView.findViewById(R.id.bottom);
                    holder.playIcon = tempView.findViewById(R.id.play_icon);
                    holder.playIconImage = (ImageView)tempView.findViewById(R.id.play_icon_view);
                    holder.favBtn = (Button) tempView.findViewById(R.id.fav_btn);
                    holder.shareBtn = tempView.findViewById(R.id.share_btn);
                    holder.shareImg = (ImageView)tempView.findViewById(R.id.share_btn_);
                    holder.parentLayout = (LinearLayout)tempView.findViewById(R.id.parentLayout);
                    holder.audioClipIcon = tempView.findViewById(R.id.audio_icon);
                    holder.podcastDurationText = (TextView)tempView.findViewById(R.id.podcast_duration_label);
                    // The favourite button is hidden once, when the row is inflated, and no bind
                    // step shows it again.
                    holder.favBtn.setVisibility(View.GONE);
                    ((ViewGroup.MarginLayoutParams)holder.categoryLayout.getLayoutParams()).topMargin = separatorHeight;
                    holder.headlineTextView.setEllipsize(TextUtils.TruncateAt.END);
                    if (holder.mediaIcon != null) {
                        // font scale the media icon
                        holder.mediaIcon.getLayoutParams().width = Math.round(holder.mediaIcon.getLayoutParams().width * AppUtils.getFontScale(ctx));
                        holder.mediaIcon.getLayoutParams().height = holder.mediaIcon.getLayoutParams().width;
                    }
                    break;
            }

            // Later binds of this recycled view read the holder back from the tag instead of
            // calling findViewById again.
            tempView.setTag(holder);
        }else {
            holder = (SectionViewHolder) tempView.getTag();
        }

        // Hides the play icon on every bind. Only the video, liveFeed and PROGRAM_EPISODE branches
        // show it again. bringToFront draws it above its sibling views.
        if(holder.playIcon != null){
            holder.playIcon.setVisibility(View.GONE);
            holder.playIcon.bringToFront();
        }

        final ContentFullTeaser finalStoryTeaser = mData.get(position);
        if (finalStoryTeaser != null) {

            try {
                // Only one of blogContainer and container is non-null, depending on the row type.
                // Each row gets a zero top margin and a bottom margin of vspace. The casts depend
                // on the parent layout types. A mismatch is caught below, so only the margin step
                // is skipped and the row is still bound.
                if (holder.blogContainer != null) {
                    if (position == 0) {
                        ((RelativeLayout.LayoutParams) holder.blogContainer.getLayoutParams()).topMargin = 0;
                        ((RelativeLayout.LayoutParams) holder.blogContainer.getLayoutParams()).bottomMargin = vspace;
                    } else {
                        ((RelativeLayout.LayoutParams) holder.blogContainer.getLayoutParams()).topMargin = 0;
                        ((RelativeLayout.LayoutParams) holder.blogContainer.getLayoutParams()).bottomMargin = vspace;
                    }
                }
                if (holder.container != null) {
                    if (position == 0) {
                        ((LinearLayout.LayoutParams) holder.container.getLayoutParams()).topMargin = 0;
                        ((LinearLayout.LayoutParams) holder.container.getLayoutParams()).bottomMargin = vspace;
                    } else {
                        ((LinearLayout.LayoutParams) holder.container.getLayoutParams()).topMargin = 0;
                        ((LinearLayout.LayoutParams) holder.container.getLayoutParams()).bottomMargin = vspace;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // hide the live story layout, and show the normal story layout
            if (holder.liveStoryLayout != null) {
                holder.liveStoryLayout.setVisibility(View.GONE);
            }
            if (holder.categoryLayout != null) {
                holder.categoryLayout.setVisibility(View.VISIBLE);
            }

            // getType must be non-null. The case-insensitive "blog" test matches getItemViewType,
            // so this branch only runs on rows that have blog views.
            if (finalStoryTeaser.getType().equalsIgnoreCase("blog")) {

                holder.blogSummary.setText(finalStoryTeaser.getSummary());
                // getBlogger() must be non-null for blog items, because both name parts are read
                // from it.
                holder.blogAuthor.setText(finalStoryTeaser.getBlogger().getFirstName() + " " + finalStoryTeaser.getBlogger().getLastName());
                holder.blogSummary.setText(finalStoryTeaser.getHeadline());
                holder.blogImage.getLayoutParams().height = storyImgWidth;
                holder.blogImage.getLayoutParams().width = storyImgWidth;
                String blogImgUrl = UrlUtil.getMainImageUrl(finalStoryTeaser.getBlogger().getProfileImageName(), new int[]{storyImgWidth, storyImgHeight}, false);
                ImageUtils.loadImage(blogImgUrl, holder.blogImage, 0);

                // Set on every bind so the listener reads the position this row now shows.
                addBlogClickListener(holder, position);
            } else {
                AppConstants.ImageSizeType imageSizeType = AppConstants.ImageSizeType.REGULAR;

                // live feed thumb image
                if (finalStoryTeaser.getType().equals("liveFeed")) {
                    ImageUtils.loadImage(finalStoryTeaser.getImageUrl(), holder.storyThumbnail);
                }
                // otherwise load the media asset image
                else if (finalStoryTeaser.getMediaAsset() != null && finalStoryTeaser.getMediaAsset().getImageUrl() != null) {
                    // Asks for an image sized to the square thumbnail, and uses the default square
                    // drawable as the placeholder.
                    ImageUtils.loadImage(UrlUtil.getMainImageUrl(finalStoryTeaser.getMediaAsset().getImageUrl(), new int[]{storyImgWidth, storyImgHeight}, true), holder.storyThumbnail, R.drawable.default_img_square);
                } else {
                    holder.storyThumbnail.setImageResource(R.drawable.default_img_square);
                }

                // getHeadline must be non-null, because it is trimmed directly.
                holder.headlineTextView.setText(finalStoryTeaser.getHeadline().trim());
                holder.destinationUrl = finalStoryTeaser.getSelf();


                // Video items match either "vod" or "video", ignoring case.
                if (finalStoryTeaser.getType().equalsIgnoreCase("vod") || finalStoryTeaser.getType().equalsIgnoreCase("video")) {
                    // show 360_play_icon_active for 360 video
                    if(finalStoryTeaser.is360Video()) {
                        holder.playIconImage.setImageResource(R.drawable.video_360_play_icon_active);
                    }else{
                        holder.playIconImage.setImageResource(R.drawable.play_2);
                    }


                    // calculate duration
                    String duration = finalStoryTeaser.getRunTime();
                    if (TextUtils.isEmpty(duration)) {
                        holder.vidDurationText.setVisibility(View.GONE);
                    } else {
                        holder.vidDurationText.setVisibility(View.VISIBLE);
                        // runTime is read as a fixed-width "HH:MM:SS" string; a shorter one is
                        // shown as it is. A zero hour is dropped: "00:04:35"
                        // shows "04:35", while "01:04:35" shows in full.
                        if (duration.length() < 8) {
                            holder.vidDurationText.setText(duration);
                        } else if (duration.substring(0, 2).equals("00")) {
                            holder.vidDurationText.setText(duration.substring(3, 8));
                        }else if(!duration.substring(0, 2).equals("00")){
                            holder.vidDurationText.setText(duration.substring(0, 8));
                        }
                    }

                    // Shows the play overlay instead of the media count badge. The type chain
                    // below then sets the badge to INVISIBLE, because video falls into its final
                    // else.
                    holder.playIcon.setVisibility(View.VISIBLE);
                    holder.mediaIconContainer.setVisibility(View.GONE);
                }

                // live story cell
                if (finalStoryTeaser.getType().equalsIgnoreCase("live_story")) {
                    if (holder.categoryLayout != null) {
                        holder.categoryLayout.setVisibility(View.INVISIBLE);
                    }
                    holder.liveStoryLayout.setVisibility(View.VISIBLE);
                    holder.liveStoryCategoryText.setText(finalStoryTeaser.getCategory());
                    holder.animImage.startAnimation(animFade);
                    if (holder.mediaIconContainer != null) {
                        holder.mediaIconContainer.setVisibility(View.GONE);
                    }

                } else if (finalStoryTeaser.getType().equals("liveFeed")) {
                    holder.playIconImage.setImageResource(R.drawable.play_2);
                    holder.playIcon.setVisibility(View.VISIBLE);
                    holder.mediaIconContainer.setVisibility(View.GONE);

                } else if (finalStoryTeaser.getType().equalsIgnoreCase("image_gallery") || finalStoryTeaser.getType().equalsIgnoreCase("photogallery")) {
                    // hide other media icons and show images gallery icon
                    if ((finalStoryTeaser.getType().equalsIgnoreCase("image_gallery")
                            || finalStoryTeaser.getType().equalsIgnoreCase("photogallery"))
                            && (finalStoryTeaser.isInfographicContent() || finalStoryTeaser.isInfographic())) {
                        // infographic icon
                        holder.mediaIcon.setVisibility(View.GONE);
                        holder.mediaIconInfographic.setVisibility(View.VISIBLE);
                        holder.mediaIconContainer.setVisibility(View.VISIBLE);
                        holder.mediaIconLabel.setText(String.valueOf(finalStoryTeaser.getImageCount()));
						Log.e("searchResult", "its an image gallery " + position);
                    } else {
                        // normal photo gallery icon
                        holder.mediaIcon.setVisibility(View.VISIBLE);
                        holder.mediaIconInfographic.setVisibility(View.GONE);
                        holder.mediaIconContainer.setVisibility(View.VISIBLE);
                        holder.mediaIconLabel.setText(String.valueOf(finalStoryTeaser.getImageCount()));
						Log.e("searchResult", "its an image gallery " + position);
                    }
                } else {
                    // INVISIBLE keeps the badge's space, so story text lines up with gallery rows.
                    holder.mediaIconContainer.setVisibility(View.INVISIBLE);

                }

                // if podcast content type
                if (finalStoryTeaser.getType().equalsIgnoreCase("podcast") || finalStoryTeaser.getType().equalsIgnoreCase("audio_clip")) {
                    holder.audioClipIcon.setVisibility(View.VISIBLE);
                    // calculate duration
                    String duration = finalStoryTeaser.getRunTime();
                    // The podcast duration label may not exist in the layout, which makes
                    // findViewById return null, so it is checked before use.
                    if (holder.podcastDurationText != null) {
                        if (TextUtils.isEmpty(duration)) {
                            holder.podcastDurationText.setVisibility(View.GONE);
                        } else {
                            holder.podcastDurationText.setVisibility(View.VISIBLE);
                            // Same fixed-width rule as the video duration: "00:12:07" shows
                            // "12:07", and a runTime shorter than 8 characters is shown as it is.
                            if (duration.length() < 8) {
                                holder.podcastDurationText.setText(duration);
                            } else if (duration.substring(0, 2).equals("00")) {
                                holder.podcastDurationText.setText(duration.substring(3, 8));
                            }else if(!duration.substring(0, 2).equals("00")){
                                holder.podcastDurationText.setText(duration.substring(0, 8));
                            }
                        }
                    }
                }else{
                    holder.audioClipIcon.setVisibility(View.GONE);
                }

                // for program episode set category
                if (finalStoryTeaser.getType().equalsIgnoreCase("PROGRAM_EPISODE")) {
                    holder.mediaIconContainer.setVisibility(View.GONE);
                    holder.playIcon.setVisibility(View.VISIBLE);
                    holder.playIconImage.setImageResource(R.drawable.play_2);
                    holder.categoryText.setText(finalStoryTeaser.getCategory());
                    holder.categoryText.setVisibility(View.VISIBLE);
                    holder.specialReportLayout.setVisibility(View.GONE);

                    // calculate duration
                    String duration = finalStoryTeaser.getRunTime();
                    // An empty or null runTime hides the shared video duration label.
                    if (TextUtils.isEmpty(duration)) {
                        holder.vidDurationText.setVisibility(View.GONE);
                    } else {
                        holder.vidDurationText.setVisibility(View.VISIBLE);
                        // Program episodes reuse the video duration label and the same "HH:MM:SS"
                        // trimming; a string shorter than 8 characters is shown as it is here too.
                        if (duration.length() < 8) {
                            holder.vidDurationText.setText(duration);
                        } else if (duration.substring(0, 2).equals("00")) {
                            holder.vidDurationText.setText(duration.substring(3, 8));
                        }else if(!duration.substring(0, 2).equals("00")){
                            holder.vidDurationText.setText(duration.substring(0, 8));
                        }
                    }

                    // reset color when story is reused
                    if (holder.specialReportBg != null) {
                        holder.specialReportBg.setVisibility(View.GONE);
                    }

                    // Resets the breaking styling that a recycled breaking row may have left
                    // behind.
                    holder.breakingLayout.setVisibility(View.GONE);
                    holder.container.setBackgroundResource(R.drawable.white_bg);
                    holder.shareImg.setImageResource(R.drawable.ic_share);
                    holder.storyRevisionTextView_p1.setTextColor(ctx.getResources().getColor(R.color.story_date_color));
                    holder.headlineTextView.setTextColor(ctx.getResources().getColor(R.color.story_headline_text_color));

                } else if (finalStoryTeaser.getBreaking() || finalStoryTeaser.getIsBreaking()) {
                    // check it its a breaking news
                    holder.breakingLayout.setVisibility(View.VISIBLE);
                    holder.specialReportLayout.setVisibility(View.GONE);
                    holder.categoryText.setVisibility(View.GONE);
                    holder.container.setBackgroundColor(ctx.getResources().getColor(R.color.breaking_news_bg));
                    holder.shareImg.setImageResource(R.drawable.ic_share_dark);
                    holder.storyRevisionTextView_p1.setTextColor(ctx.getResources().getColor(R.color.breaking_time_text_color));
                    holder.headlineTextView.setTextColor(ctx.getResources().getColor(R.color.breaking_time_text_color));

                } else {
                    // if the story is exclusive
                    if (finalStoryTeaser.isExclusive()) {
                        // if the layout is normal story layout
                        if (holder.specialReportLayout != null && holder.specialReportText != null) {
                            holder.specialReportLayout.setVisibility(View.VISIBLE);
                            holder.breakingLayout.setVisibility(View.GONE);
                            holder.categoryText.setVisibility(View.GONE);
                            holder.specialReportText.setVisibility(View.VISIBLE);
                            // just set exclusive text and show it
                            holder.specialReportText.setText(finalStoryTeaser.getExclusiveText());
                            holder.specialReportBg.setVisibility(View.GONE);
                        }
                        // reset normal if reused
                        holder.container.setBackgroundResource(R.drawable.white_bg);
                        holder.shareImg.setImageResource(R.drawable.ic_share);
                        holder.storyRevisionTextView_p1.setTextColor(ctx.getResources().getColor(R.color.story_date_color));
                        holder.headlineTextView.setTextColor(ctx.getResources().getColor(R.color.story_headline_text_color));
                    } else {
                        // hide breaking news layout
                        if (holder.categoryText != null) {
                            // normal story or article category
                            holder.categoryText.setVisibility(View.VISIBLE);
                            holder.specialReportLayout.setVisibility(View.GONE);
                            holder.categoryText.setText(finalStoryTeaser.getCategory());
                            holder.specialReportBg.setVisibility(View.GONE);
                        }
                        // reset normal if reused
                        holder.breakingLayout.setVisibility(View.GONE);
                        holder.container.setBackgroundResource(R.drawable.white_bg);
                        holder.shareImg.setImageResource(R.drawable.ic_share);
                        holder.storyRevisionTextView_p1.setTextColor(ctx.getResources().getColor(R.color.story_date_color));
                        holder.headlineTextView.setTextColor(ctx.getResources().getColor(R.color.story_headline_text_color));
                    }
                }
                // The date shown falls back in order: on-air date, ready date, last edit date,
                // then the plain date. For example, a null on-air date and a set ready date shows
                // the ready date.
                if (holder.storyRevisionTextView_p1 != null) {
                    // show on air date
                    if (finalStoryTeaser.getOnAirDate() != null) {
                        AppUtils.displayRelativeDate(finalStoryTeaser.getOnAirDate(), holder.storyRevisionTextView_p1);
                    }
                    // show ready date if onAir is not there!
                    else if (finalStoryTeaser.getReadyDate() != null) {
                        AppUtils.displayRelativeDate(finalStoryTeaser.getReadyDate(), holder.storyRevisionTextView_p1);
                    }
                    // if ready date is empty take last edit date
                    else if (finalStoryTeaser.getLastEditDate() != null) {
                        AppUtils.displayRelativeDate(finalStoryTeaser.getLastEditDate(), holder.storyRevisionTextView_p1);
                    } else {
                        // take just the original date!!
                        AppUtils.displayRelativeDate(finalStoryTeaser.getDate(), holder.storyRevisionTextView_p1);
                    }
                }


                finalStoryTeaser.getNonUrnId();

                // The share listener is replaced on each bind, so it always shares the item this
                // row now shows.
                holder.shareBtn.setOnClickListener(new OneClickListener() {
                    @Override
                    public void onOneClick(View arg0) {
                        String shareHead = finalStoryTeaser.getSocialHeadline();

                        // A null or empty social headline falls back to the regular headline.
                        if (shareHead == null || shareHead.equalsIgnoreCase(""))
                            shareHead = finalStoryTeaser.getHeadline();

                        // The description uses the summary first, then the description, and stays
                        // "" when both are null.
                        String description = "";
                        if(finalStoryTeaser != null && finalStoryTeaser.getSummary() != null) {
                            description = finalStoryTeaser.getSummary();
                        } else if(finalStoryTeaser != null && finalStoryTeaser.getDescription() != null) {
                            description = finalStoryTeaser.getDescription();
                        }

                        BaseActivity.share(shareHead, finalStoryTeaser.getShareUrl(), description, "", "", "", ctx, ctx.getFirebaseAnalytics());
                    }
                });

                // Row clicks are wired last, after all the views for this item are bound.
                addOnclickListener(holder, position);

            }
        }

        return tempView;
    }

    /**
     * A new listener replaces the old one on every bind, so the click timer starts fresh with each
     * bind. A click is handled only if more than 350 ms have passed since the last handled click.
     * For example, clicks at 10000 and 10200 ms let only the first through. The item is read from
     * mData when the row is clicked, not when the listener is created.
     */
    private void addOnclickListener(final SectionViewHolder holder, final int position) {
        holder.parentLayout.setOnClickListener(new View.OnClickListener() {
            private long lastClickTime = 0;

            @Override
            public void onClick(View view) {
                int index = position;
                long currentTime = SystemClock.elapsedRealtime();
                if (currentTime - lastClickTime > 350) {
                    lastClickTime = currentTime;
                    ContentFullTeaser content = mData.get(index);

                    // Story and article clicks send the recommendation request first, then open
                    // the article page.
                    if (content.getType().equalsIgnoreCase("story") || content.getType().equalsIgnoreCase("article")) {
                        AppUtils.postArticleRecommendedRequest(ctx, content.getContentId(), null,null);
                        ctx.replacePageWithoutBottom(new FullPageFragment(ArticlePageFragment.create(content.convertToContentTeaser(), 0)), true, "ArticleFragment", false);
                    } else if (content.getType().equalsIgnoreCase(AppConstants.ContentType.VIDEO.getName()) || content.getType().equalsIgnoreCase("vod")) {
                        // Checks the connection before opening the player. Without one, a toast is
                        // shown and no page opens.
                        if (!ConnectivityUtil.isConnectionAvailable(ctx)) {
                            ctx.showNoConnectivityToast();
                        } else {
                            // The player gets a list that holds only the clicked item.
                            ctx.replacePageWithoutBottom(new FullPageFragment(VideoPlayFragment.newInstance("RELATED_VIDEOS", new ArrayList<ContentFullTeaser>(Arrays.asList(content)))), true, VideoPlayFragment.TAG, false);
                        }
                    } else if (content.getType().equalsIgnoreCase(AppConstants.ContentType.IMAGE_GALLERY.getName()) || content.getType().equalsIgnoreCase("photogallery")) {
                        // Uses the same infographic flags as the icon choice in getView.
                        if (content.isInfographicContent() || content.isInfographic()) {
                            ctx.replacePageWithoutBottom(new FullPageFragment(InfographicFragment.create(content)), true, "InfographicFragment", false);
                        } else {
                            ctx.replacePageWithoutBottom(new FullPageFragment(ImageGalleryPageFragmentV2.create(content.convertToContentTeaser())), true, "ImageGalleryFragment", false);
                        }
                    }  else if (content.getType().equalsIgnoreCase("live_story")) {
                        // showing live story page
                        ctx.replacePageWithoutBottom(new FullPageFragment(LiveStoryPageFragment.create(content, null)), true, "", false);
                    }
                    // if its podcast item
                    else if (content.getType().equalsIgnoreCase("PODCAST")) {
                        String contentId = content.getContentId();

                        // show progress bar
                        ctx.showLoadingProgress();
                        // disable views when loading data
                        ctx.disableViews();

                        // Loads the clip from the URL built for this content ID. A clip that is
                        // not null is handed to the activity's audio player at index 0.
                        AudioClipDataManager.getInstance().getData(new DataManager.Listener<AudioClip>() {
                            @Override
                            public void onResponse(AudioClip audioClip, boolean showProgressBar) {
                                try {
                                    // hide progress bar
                                    ctx.hideLoadingProgress();
                                    ctx.enableViews();
                                    // After you get tha data, load audio clips and get it updated

                                    if (audioClip != null)
                                        ctx.loadAudioClips(audioClip.convertToTeaser(), 0);
                                } catch (Exception e) {

                                }
                            }
                        }, UrlUtil.getAudioClipUrl(contentId), 0, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError volleyError) {
                                // hide progress
                                ctx.hideLoadingProgress();
                                ctx.enableViews();
                                // Only the lock is undone on error. Nothing is shown to the user
                                // besides the log line.
                                Log.e("notification_msg", "api error");
                            }
                        });
                    } // if it's a blog show blog fragment
                    else if (content.getType().equalsIgnoreCase("blog")) {
                        ctx.replacePageWithoutBottom(new FullPageFragment(BlogFragment.create(content.convertToContentTeaser(), 0)), true, "BlogFragment", false);
                    }// if it's a program episode get program info and load episodes list
                    else if(content.getType().equalsIgnoreCase("PROGRAM_EPISODE") && content.getProgramUrl() != null){
                        String programUrl = content.getProgramUrl();
                        // Removes every slash. For example, "/shows/abc/" becomes "showsabc".
                        String cleanURL = programUrl.replace("/", "");
                        String url = UrlUtil.getProgramEpisodesUrlV2(cleanURL, 10, 0, true);
                        ArrayList<ContentFullTeaser> programEpisodeList = new ArrayList<>();
                        programEpisodeList.add(content);
                        // Opens the player with the clicked episode as the only item at index 0,
                        // along with the URL used to fetch the episode list.
                        ctx.showProgramEpisodesPlayerPage(url, programEpisodeList, 0, 0);
                    }
                }
            }
        });
    }

    /**
     * Uses the same 350 ms click check as addOnclickListener, and opens the blog page for the item
     * at this position.
     */
    private void addBlogClickListener(final SectionViewHolder holder, final int position) {
        holder.blogContainer.setOnClickListener(new View.OnClickListener() {
            private final static int MIN_CLICK_INTERVAL = 1000;
            private long lastClickTime = 0;

            @Override
            public void onClick(View view) {
                int index = position;
                long currentTime = SystemClock.elapsedRealtime();
                if (currentTime - lastClickTime > 350) {
                    lastClickTime = currentTime;
                    ContentFullTeaser content = mData.get(index);

                    ctx.replacePageWithoutBottom(new FullPageFragment(BlogFragment.create(content.convertToContentTeaser(), 0)), true, "BlogFragment", false);
                }
            }
        });
    }


    @Override
    public int getCount() {
        // Counts every item, including any that are null in the list.
        return mData.size();
    }

    /**
     * Must stay at 2 to cover the values 0 and 1 returned by getItemViewType. The ListView expects
     * every type to be less than this count.
     */
    @Override
    public int getViewTypeCount() {
        // blog cell and story cell
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        ContentFullTeaser searchResultItem = mData.get(position);
        if(searchResultItem.getType().equalsIgnoreCase("blog")) {
            return 0;
        }

        // Default, story cell for every other type
        return 1;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Merges a page into mData by getId. Each item whose ID equals an existing ID replaces that
     * entry in place, and other items are appended. For example, IDs [a, b] merged with [b', c]
     * give [a, b', c]. Items with a null ID are always appended. The list is only refreshed when
     * the page has items. The page number is not changed here.
     */
    public void addData(SearchResultContainer searchResult) {
        mEnvelope = searchResult.getEnvelope();
        if (searchResult.getContentItems() != null && !searchResult.getContentItems().isEmpty()) {
            // search for duplications
            for (ContentFullTeaser story : searchResult.getContentItems()) {
                boolean duplicated = false;
                for (int i = 0; i < mData.size(); i++) {
                    if (mData.get(i).getId() != null && story.getId() != null && mData.get(i).getId().equals(story.getId())) {
                        mData.set(i, story);
                        duplicated = true;
                    }
                }
                if (!duplicated) {
                    mData.add(story);
                }
            }
            notifyDataSetChanged();
        }
    }


    // return false if we don't have any more data
    public boolean canLoadMoreData() {
        if (mEnvelope == null) {
            return false;
        }

        // if we have explicit page size maintain it
        if (mEstimatedPageSize > 0) {
            int totalPages = mEnvelope.getTotalResults() / mEstimatedPageSize;
            // adjust the total pages to accommodate the remaining elements.
            int remaining = mEnvelope.getTotalResults() % mEstimatedPageSize;
            if(remaining > 0) {
                totalPages++;
            }
            // then the rule is to load until we hit the total size
            return mCurrentPageNumber < totalPages;
        }

        // otherwise, just keep loading until we load all of the remaining data
        return getCount() < mEnvelope.getTotalResults();
    }

    public int getNextPageNumber() {
        // Increments before returning, so the first call after construction or setmData returns 2.
        return ++mCurrentPageNumber;
    }

    /**
     * Returns the adapter's own list, not a copy. Changes made by a caller show in the rows only
     * after the data set changes are signalled.
     */
    public ArrayList<ContentFullTeaser> getData() {
        return mData;
    }

    /**
     * Copies the list and resets paging to page 1. It does not change the envelope or the
     * estimated page size, and it does not refresh the view.
     */
    public void setmData(ArrayList<ContentFullTeaser> data) {
        mData = new ArrayList<ContentFullTeaser>(data);
        mCurrentPageNumber = 1;
    }

    /**
     * Returns the same list object as getData.
     */
    public ArrayList<ContentFullTeaser> getmData() {
        return mData;
    }

    class WatchNowStoryHolder extends WatchNowHolder {
        public WatchNowStoryHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * One instance exists per inflated row and is kept as the row's tag. Blog rows fill only the
     * blog fields, and story rows fill the rest, so a field's nullness shows which layout the row
     * uses.
     */
    static class SectionViewHolder {
        View storyCellContainer;
        View container;
        LinearLayout categoryContainerLayout;
        ImageView storyThumbnail;
        TextView categoryTextView;
        TextView summaryTextView;
        TextView headlineTextView;
        TextView subTitleText;
        TextView storyRevisionTextView_p1;
        TextView storyRevisionTextView_p2;
        ImageView mediaIcon;
        ImageView mediaIconInfographic;
        ImageView animImage;
        TextView categoryText;
        LinearLayout parentLayout;
        View mediaIconContainer;
        View imageContainer;
        TextView mediaIconLabel;

        /**
         * Set from the item's getSelf on each story bind.
         */
        String destinationUrl;
        View cellDivider;
        View breakingLayout;
        View liveStoryLayout;
        TextView liveStoryCategoryText;
        View categoryLayout;
        TextView specialReportText;
        View specialReportLayout;
        View specialReportBg;
        View timeLayout;
        View separator;
        View bottom;
        View playIcon;
        ImageView playIconImage;

        Button favBtn;
        View shareBtn;
        ImageView shareImg;

        TextView vidDurationText;
        View audioClipIcon;

        // holders for blogs
        ImageView blogImage;
        TextView blogAuthor;
        TextView blogSummary;
        /**
         * Non-null only in blog rows. getView's margin step uses it to tell the two row kinds
         * apart.
         */
        View blogContainer;

        // holder for podcast
        TextView podcastDurationText;
    }
}
