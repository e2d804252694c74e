/*
 * Shows one news section as a scrolling list of story rows, feature widgets, an in-feed ad and
 * embedded HTML blocks, all read by position from a SectionItemList. getItemViewType maps each
 * position to a SectionListItemViewType ordinal, onCreateViewHolder builds the matching holder,
 * and onBindViewHolder fills it and attaches click and share handlers that open pages on the host
 * HomePageActivity. One muted PlayerView is shared by all rows for autoplay video previews:
 * loadPreview moves it into a row's layout, and pausePlayer and resumePlayer control it through
 * the isOnTopOfStack flag. The adapter also caches one ad view and one WebView per HTML position,
 * and addMoreData appends later pages of stories behind an optional loader row.
 */
package com.bradeza.android.section.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.DefaultDataSourceFactory;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.SimpleExoPlayer;
import androidx.media3.exoplayer.hls.DefaultHlsDataSourceFactory;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.exoplayer.source.BaseMediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.fennelin.bradeza.R;
import com.bradeza.android.activity.BaseActivity;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.adapter.ListItem;
import com.bradeza.android.adapter.TopNewsListAdapter;
import com.bradeza.android.casting.CastUtils;
import com.bradeza.android.dto.DfpAdSettings;
import com.bradeza.android.dto.Match;
import com.bradeza.android.dto.Poll;
import com.bradeza.android.dto.PollsContainer;
import com.bradeza.android.dto.SectionWidget;
import com.bradeza.android.dto.StoryContainer;
import com.bradeza.android.dto.menu.MenuItem;
import com.bradeza.android.dto.v2.ComponentsContainer;
import com.bradeza.android.dto.v2.ContentFullTeaser;
import com.bradeza.android.dto.v2.ContentItem;
import com.bradeza.android.dto.v2.InfographicListContainer;
import com.bradeza.android.dto.v2.PhotoGalleryTeaser;
import com.bradeza.android.dto.v2.Topic;
import com.bradeza.android.dto.v2.TopicsListContainer;
import com.bradeza.android.fragment.ArticlePageFragment;
import com.bradeza.android.fragment.BlogFragment;
import com.bradeza.android.fragment.FullPageFragment;
import com.bradeza.android.fragment.ImageGalleryPageFragmentV2;
import com.bradeza.android.fragment.InfographicFragment;
import com.bradeza.android.fragment.LiveStoryPageFragment;
import com.bradeza.android.fragment.PollDetailsFragment;
import com.bradeza.android.fragment.TopicDetailsFragment;
import com.bradeza.android.fragment.scrollable.VideoDto;
import com.bradeza.android.fragment.scrollable.VideoPlayFragment;
import com.bradeza.android.manager.FollowedNewsDataManager;
import com.bradeza.android.service.RadioStreamingService;
import com.bradeza.android.util.AppConstants;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.ArticleUtils;
import com.bradeza.android.util.ConnectivityUtil;
import com.bradeza.android.util.ImageUtils;
import com.bradeza.android.util.StoryElementType;
import com.bradeza.android.util.UrlUtil;
import com.bradeza.android.view.OneClickListener;
import com.bradeza.android.view.RegularCustomTextView;
import com.bradeza.android.view.ToastPopup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Each position's content comes from items, so any change to that list must be followed by the
 * matching notify call from the caller or from addMoreData. The adapter keeps its own long-lived
 * objects (ad view, WebView cache, preview player) and releases them only through clearAdObject,
 * clearCustomHtmlMap and releasePlayerInstance.
 */
public class SectionListAdapter extends RecyclerView.Adapter<SectionListViewHolder> {

    /**
     * Played on a row's thumbnail at the moment its preview player becomes ready, so the thumbnail
     * fades as the video fades in.
     */
    private final Animation animFadeOut;
    /**
     * Backing model for every position lookup; replaced as a whole through setItems without any
     * notify call.
     */
    private SectionItemList items;
    /**
     * One animation object from live_story_fade_out, started on the live indicator image of every
     * live_story row, both large and regular.
     */
    private final Animation animFade;
    /**
     * When true, getItemCount reports one extra row at the end and getItemViewType gives it the
     * LOAD_MORE type.
     */
    private boolean showLoader;
    /**
     * Holds the ad unit id and targeting pair used by bannerAd; its MPU flag is also handed to
     * SectionItemList when the list is built.
     */
    private DfpAdSettings dfpAdSettings;

    private static final int pageSize= 30;
    /**
     * Page number for the next load, starting at 2; addMoreData raises it by one on every call,
     * even when the call brings no stories.
     */
    private int nextPage = 2;
    private boolean loadAd;

    /**
     * Created once by bannerAd and reused for every MPU row, so rebinding does not send a new ad
     * request; clearAdObject destroys it and clears this field.
     */
    private AdManagerAdView adView = null;

    /**
     * Id given to every wrapper layout that bannerAd builds around the ad view.
     */
    private int bannerAdId = 1001;

    /**
     * WebViews for CUSTOM_HTML rows keyed by adapter position, so a rebind reattaches the same
     * WebView instead of building and loading a new one. The key is the position, not the teaser,
     * so the cache stays tied to positions when rows move.
     */
    private Map<Integer, WebView> map = new Hashtable<Integer, WebView>();

    /*Player View*/
    PlayerView exoPlayerView;
    /**
     * Positions of rows that hold video and can autoplay a preview; filled during binding, with
     * duplicates refused by addPreviewIndexes.
     */
    ArrayList<Integer> previewIndexes;
    /**
     * Host activity used for resources, navigation, sharing, casting and the per-section record of
     * finished previews.
     */
    private HomePageActivity ctx;
    /**
     * The story image size is a quarter of the screen width, rounded, and used for blog rows; on a
     * 1080 px screen both values are 270.
     */
    private int screenWidth, storyImgWidth, storyImgHeight;
    /**
     * Key under which the activity tracks preview teasers that have finished in this section.
     */
    String sectionID;
    /**
     * First position at which a PODCASTS_WIDGET row was bound; 0 means none recorded yet, and
     * updateRadioStatusIfRequired refreshes rows from here.
     */
    int podCastWidgetStartingPosition=0;
    /**
     * True while this section is in front; a preview reaching the ready state only starts and
     * appears when this is true, and resumePlayer and pausePlayer set it.
     */
    boolean isOnTopOfStack=true;

    /**
     * Sends an ACTION_VIEW intent for a fixed web address, started from the clicked view's
     * context.
     */
    View.OnClickListener flipBoardClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://flipboard.com/@examplenews/example-magazine"));
            v.getContext().startActivity(intent);
        }
    };

    /**
     * Opens the detail page for a topic row; the row's adapter position is read from the view tag
     * that TOPIC_WIDGET binding sets.
     */
    OneClickListener topicClickListener = new OneClickListener() {
        @Override
        public void onOneClick(View v) {
            // The tag must be an Integer set during binding; a view without it would fail on
            // unboxing.
            int position = (Integer) v.getTag();
            showWidgetDetails(position);
        }
    };

    /**
     * Needs a non-null dfpAdSettings here, because its MPU flag is read when building the item
     * list. Sizes are taken from the screen width once, and the shared preview PlayerView is
     * created once for the adapter's lifetime.
     */
    public SectionListAdapter(String sectionID, StoryContainer storyContainer, DfpAdSettings dfpAdSettings, HomePageActivity ctx) {
        this.sectionID = sectionID;
        this.items = new SectionItemList(storyContainer, dfpAdSettings.isSectionMpuEnabled());
        this.dfpAdSettings = dfpAdSettings;
        this.screenWidth = AppUtils.getScreenWidth(ctx);
        // Example: a 1080 px wide screen gives 1080 * 0.25 = 270, so story images are 270 by 270.
        this.storyImgWidth = this.storyImgHeight = (int) Math.round(screenWidth * 0.25);
        animFade = AnimationUtils.loadAnimation(ctx, R.anim.live_story_fade_out);
        this.ctx = ctx;
        this.previewIndexes = new ArrayList<>();
        this.podCastWidgetStartingPosition=0;
        this.previewIndexes.clear();

        // The thumbnail fade runs 300 ms and does not keep its end state, so the thumbnail returns
        // to its normal look once the animation finishes.
        animFadeOut = AnimationUtils.loadAnimation(ctx, R.anim.fade_out);
        animFadeOut.setDuration(300);
        animFadeOut.setFillAfter(false);
        // This single view is moved between rows by loadPreview and clearPlayerInstance; its
        // buffering, resize and artwork settings are made once here and stay with it.
        this.exoPlayerView = new PlayerView(ctx);
        this.exoPlayerView.setShowBuffering(0);
        this.exoPlayerView.setResizeMode(0);
        this.exoPlayerView.setUseArtwork(false);
        Log.e("sectionId", "sectionID " + sectionID);
    }

    public SectionItemList getItems() {
        return items;
    }

    public void setItems(SectionItemList items) {
        this.items = items;
    }

    public PlayerView getExoPlayerView() {
        return exoPlayerView;
    }

    public void setExoPlayerView(PlayerView exoPlayerView) {
        this.exoPlayerView = exoPlayerView;
    }

    public AdManagerAdView getAdView() {
        return adView;
    }

    public void setAdView(AdManagerAdView adView) {
        this.adView = adView;
    }

    public ArrayList<Integer> getPreviewIndexes() {
        return previewIndexes;
    }

    public void setPreviewIndexes(ArrayList<Integer> previewIndexes) {
        this.previewIndexes = previewIndexes;
    }

    /**
     * Ignores the call when the list has been set to null or already holds the index, so rebinding
     * a row never records it twice.
     */
    public void addPreviewIndexes(int index) {
        if (previewIndexes != null && !previewIndexes.contains(index)) {
            previewIndexes.add(index);
            Log.e("latestNews", "addPreviewIndexes " + index);
        }
    }

    /**
     * The viewType is the ordinal from getItemViewType, which SectionListItemViewType.of turns
     * back into the concrete holder.
     */
    @Override
    public SectionListViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return SectionListItemViewType.of(viewGroup, viewType);
    }

    /**
     * Binds by the holder's own type rather than by re-reading the item type. Holders are
     * recycled, so each branch resets the visibility and colours it may have changed for an
     * earlier item before applying this item's state. Every row type except TOPIC_WIDGET gets the
     * shared row click handler at the end.
     */
    @Override
    public void onBindViewHolder(SectionListViewHolder holder, int position) {
        SectionListItemViewType sectionItemViewType = holder.getType();
        // The row's view tag holds its position; topicClickListener reads this tag to know which
        // item was tapped.
        holder.itemView.setTag(position);
        Log.e("sectionTracker", "onBindview Holder with position " + position + " sectionViewType " + sectionItemViewType.name());

        switch (sectionItemViewType) {
            case STORY_LARGE:
                // The whole large-story binding sits in this try, so any failure, such as a teaser
                // without a type, is printed and the row stays partly bound.
                try {
                    StoryLarge storyLarge = (StoryLarge) holder;
                    ContentFullTeaser finalStoryTeaser = (ContentFullTeaser) items.get(position).getData();
                    if(finalStoryTeaser!=null) {
                        // Rows whose teaser type is vod, or whose main asset is a video, become
                        // preview candidates; getType must be non-null here.
                        if (finalStoryTeaser.getType().equalsIgnoreCase("vod") || AppUtils.hasVideoAsMainAsset(finalStoryTeaser)) {

                            addPreviewIndexes(position);
                        }
                        // The play icon starts hidden on every bind and is turned on again only by
                        // the vod and 360 branches below.
                        if (storyLarge.playIcon != null) {
                            storyLarge.playIcon.setVisibility(View.GONE);
                        }
                        final AppConstants.ImageSizeType largeSizeType = AppConstants.ImageSizeType.TOP;
                        // Category label order: the teaser's category text, else the shorthand
                        // label for shorthand-story, else the label is hidden. The breaking,
                        // exclusive and live branches below may hide it again.
                        if (finalStoryTeaser.getCategory() != null && !finalStoryTeaser.getCategory().equalsIgnoreCase("")) {
                            storyLarge.categoryContainerLayout.setVisibility(View.VISIBLE);
                            storyLarge.categoryTextView.setText(finalStoryTeaser.getCategory());
                        } else if (finalStoryTeaser.getType().equalsIgnoreCase("shorthand-story")) {
                            storyLarge.categoryContainerLayout.setVisibility(View.VISIBLE);
                            storyLarge.categoryTextView.setText(ctx.getString(R.string.short_hand_text));
                        } else {
                            storyLarge.categoryContainerLayout.setVisibility(View.GONE);
                        }

                        ImageUtils.loadImage(UrlUtil.getMainImageUrl(finalStoryTeaser, largeSizeType, this.ctx), storyLarge.storyThumbnail);
                        if (finalStoryTeaser.getHeadline() != null) {
                            storyLarge.headlineTextView.setText(finalStoryTeaser.getHeadline().trim());
                        }
                        if (storyLarge.subTitleText != null) {
                            storyLarge.subTitleText.setVisibility(View.GONE);
                        }

                        // check if breaking news then change view accordingly
                        if (finalStoryTeaser.getBreaking()) {
                            // Breaking stories get dark text on a yellow description area, the
                            // dark share icon and a label whose text comes from the
                            // coming_soon_page_label string; the category and live layouts are
                            // hidden.
                            storyLarge.storyRevisionTextView_p1.setTextColor(ctx.getResources().getColor(R.color.breaking_time_text_color));
                            storyLarge.descriptionLayout.setBackgroundColor(ctx.getResources().getColor(R.color.yellow_1));
                            storyLarge.breakingHeadlineLabelTextView.setBackgroundColor(ctx.getResources().getColor(R.color.breaking_background_color));
                            storyLarge.breakingHeadlineLabelTextView.setTextColor(ctx.getResources().getColor(R.color.breaking_news_bg));
                            storyLarge.breakingHeadlineLabelTextView.setText(this.ctx.getResources().getString(R.string.coming_soon_page_label));
                            storyLarge.breakingLayout.setVisibility(View.VISIBLE);
                            storyLarge.topLiveStoryCategoryLayout.setVisibility(View.GONE);
                            storyLarge.categoryContainerLayout.setVisibility(View.GONE);
                            storyLarge.shareBtn.setImageResource(R.drawable.ic_share_dark);
                            storyLarge.headlineTextView.setTextColor(ctx.getResources().getColor(R.color.breaking_time_text_color));
                        } else {
                            // These resets matter because the holder may have shown a breaking
                            // story before; the description area and date colour go back to the
                            // normal style.
                            storyLarge.descriptionLayout.setBackgroundResource(R.drawable.white_bg);
                            storyLarge.storyRevisionTextView_p1.setTextColor(ctx.getResources().getColor(R.color.story_date_color));

                            // check if is exclusive
                            if (finalStoryTeaser.isExclusive()) {
                                // Exclusive stories show the teaser's own exclusive text in white
                                // in the label area and hide the category and live layouts.
                                storyLarge.breakingLayout.setVisibility(View.VISIBLE);
                                storyLarge.breakingHeadlineLabelTextView.setBackgroundColor(ctx.getResources().getColor(R.color.exclusive_color));

                                storyLarge.breakingHeadlineLabelTextView.setText(finalStoryTeaser.getExclusiveText());
                                storyLarge.breakingHeadlineLabelTextView.setTextColor(Color.WHITE);
                                storyLarge.headlineTextView.setTextColor(ctx.getResources().getColor(R.color.header_text_color));
                                if (storyLarge.subTitleText != null) {
                                    storyLarge.subTitleText.setText("");
                                    storyLarge.subTitleText.setVisibility(View.GONE);
                                }
                                storyLarge.breakingLayout.setVisibility(View.VISIBLE);
                                storyLarge.topLiveStoryCategoryLayout.setVisibility(View.GONE);
                                storyLarge.categoryContainerLayout.setVisibility(View.GONE);
                            } else {
                                storyLarge.headlineTextView.setVisibility(View.VISIBLE);
                                storyLarge.breakingLayout.setVisibility(View.GONE);
                                storyLarge.categoryContainerLayout.setVisibility(View.VISIBLE);
                            }

                            storyLarge.shareBtn.setImageResource(R.drawable.ic_share);
                        }

                        // Live stories replace the category with the live layout, showing the
                        // category text beside the shared pulsing animation; podcasts and audio
                        // clips show the program name in the category label instead.
                        if (finalStoryTeaser.getType().equalsIgnoreCase("live_story")) {
                            storyLarge.categoryContainerLayout.setVisibility(View.GONE);
                            storyLarge.topLiveStoryCategoryLayout.setVisibility(View.VISIBLE);
                            storyLarge.topLiveStoryCategoryText.setText(finalStoryTeaser.getCategory());
                            storyLarge.animImage.startAnimation(animFade);
                            storyLarge.breakingLayout.setVisibility(View.GONE);
                            storyLarge.topLiveStoryCategoryLayout.setVisibility(View.VISIBLE);
                            storyLarge.categoryContainerLayout.setVisibility(View.GONE);
                        }else if(finalStoryTeaser.getType().equalsIgnoreCase("podcast")||
                                finalStoryTeaser.getType().equalsIgnoreCase("audioClip")){
                            storyLarge.categoryContainerLayout.setVisibility(View.VISIBLE);
                            storyLarge.topLiveStoryCategoryLayout.setVisibility(View.GONE);
                            storyLarge.breakingLayout.setVisibility(View.GONE);
                            storyLarge.categoryTextView.setText(finalStoryTeaser.getProgramName());
                            Log.e("programName", "program name " + finalStoryTeaser.getProgramName());
                        }
                        else {
                            storyLarge.topLiveStoryCategoryLayout.setVisibility(View.GONE);
                        }
                        if (storyLarge.audioClipIcon != null) {
                            storyLarge.audioClipIcon.setVisibility(View.GONE);
                        }
                        // check if image gallery
                        if (finalStoryTeaser.getType().equalsIgnoreCase("photogallery") && !finalStoryTeaser.isInfographic() && !finalStoryTeaser.isInfographicContent()) {
                            // The media badge shows the gallery image count with the gallery icon,
                            // or with the infographic icon when the gallery is an infographic; vod
                            // rows show a duration and play icon, and podcasts a duration and
                            // audio icon.
                            storyLarge.mediaIconContainer.setVisibility(View.VISIBLE);
                            storyLarge.mediaIconLabel.setText(String.valueOf(finalStoryTeaser.getImageCount()));
                            storyLarge.mediaIconLabel.setVisibility(View.VISIBLE);
                            storyLarge.mediaIcon.setVisibility(View.VISIBLE);
                            storyLarge.mediaIconInfographic.setVisibility(View.GONE);
                            storyLarge.playIcon.setVisibility(View.GONE);
                        } else if (finalStoryTeaser.getType().equalsIgnoreCase("photogallery") && (finalStoryTeaser.isInfographic() || finalStoryTeaser.isInfographicContent())) {
                            storyLarge.mediaIconContainer.setVisibility(View.VISIBLE);
                            storyLarge.mediaIconLabel.setText(String.valueOf(finalStoryTeaser.getImageCount()));
                            storyLarge.mediaIconLabel.setVisibility(View.VISIBLE);
                            storyLarge.mediaIcon.setVisibility(View.GONE);
                            storyLarge.mediaIconInfographic.setVisibility(View.VISIBLE);
                            storyLarge.playIcon.setVisibility(View.GONE);
                        } else if (finalStoryTeaser.getType().equalsIgnoreCase("vod")) {
                            storyLarge.mediaIconContainer.setVisibility(View.GONE);
                            String vodDuration = finalStoryTeaser.getRunTime();
                            if (TextUtils.isEmpty(finalStoryTeaser.getRunTime())) {
                                storyLarge.vidDurationText.setVisibility(View.GONE);
                            } else {
                                storyLarge.vidDurationText.setVisibility(View.VISIBLE);

                                // The runtime is read in HH:MM:SS form. A zero hour is dropped:
                                // "00:03:25" shows "03:25", while "01:12:05" shows in full.
                                // Shorter values are shown as they are.
                                if (vodDuration.length() < 8) {
                                    storyLarge.vidDurationText.setText(vodDuration);
                                } else if (vodDuration.substring(0, 2).equals("00")) {
                                    storyLarge.vidDurationText.setText(vodDuration.substring(3, 8));
                                } else if (!vodDuration.substring(0, 2).equals("00")) {
                                    storyLarge.vidDurationText.setText(vodDuration.substring(0, 8));
                                }
                            }
                            storyLarge.playIconImage.setBackgroundResource(R.drawable.play_2);
                            storyLarge.playIcon.setVisibility(View.VISIBLE);
                        } else if(finalStoryTeaser.getType().equalsIgnoreCase("podcast")||
                                finalStoryTeaser.getType().equalsIgnoreCase("audioClip")){
                            // Podcast and audio clip durations are shortened by the same rule as
                            // video runtimes; an empty runtime hides the duration text.
                            if(storyLarge.audioClipIcon!=null) storyLarge.audioClipIcon.setVisibility(View.VISIBLE);
                            String podCastDuration = finalStoryTeaser.getRunTime();

                            if (TextUtils.isEmpty(finalStoryTeaser.getRunTime())) {
                                storyLarge.podcastDurationText.setVisibility(View.GONE);
                            } else {
                                storyLarge.podcastDurationText.setVisibility(View.VISIBLE);

                                if (podCastDuration.length() < 8) {
                                    storyLarge.podcastDurationText.setText(podCastDuration);
                                } else if (podCastDuration.substring(0, 2).equals("00")) {
                                    storyLarge.podcastDurationText.setText(podCastDuration.substring(3, 8));
                                } else if (!podCastDuration.substring(0, 2).equals("00")) {
                                    storyLarge.podcastDurationText.setText(podCastDuration.substring(0, 8));
                                }
                            }
                        }else {
                            if (storyLarge.mediaIconContainer != null)
                                storyLarge.mediaIconContainer.setVisibility(View.GONE);
                        }

                        //if audio/video is told to display in 360
                        if (finalStoryTeaser.is360Video()) {
                            // A 360 video overrides whatever badge the type branch chose, hiding
                            // the media badge and showing the 360 play icon.
                            storyLarge.mediaIconContainer.setVisibility(View.GONE);
                            storyLarge.playIconImage.setBackgroundResource(R.drawable.video_360_play_icon_active);
                            storyLarge.playIcon.setVisibility(View.VISIBLE);
                        }

                        // Convert the date into "n minutes ago", "n days ago"
                        if(finalStoryTeaser.getType()!=null&&
                                (finalStoryTeaser.getType().equalsIgnoreCase("podcast")||
                                        finalStoryTeaser.getType().equalsIgnoreCase("audioClip"))
                                &&finalStoryTeaser.getOnAirDate()!=null
                        ) {

                            // Podcasts and audio clips with an on-air date show their age from
                            // that date; every other teaser uses its revision date.
                            AppUtils.displayRelativeDate(finalStoryTeaser.getOnAirDate(), storyLarge.storyRevisionTextView_p1);
                        }else {
                            AppUtils.displayRelativeDate(finalStoryTeaser.getRevision(), storyLarge.storyRevisionTextView_p1);
                        }

                        finalStoryTeaser.getNonUrnId();
                        // The listener below captures this final copy; it runs later, when the
                        // share button is tapped.
                        final ContentFullTeaser finalStoryTeaser1 = finalStoryTeaser;
                        // Share text: the social headline or empty text, the plain headline, the
                        // non-URN id, the lowercased type, and the summary falling back to the
                        // description, then to empty text. These go to BaseActivity.share together
                        // with the share URL and the activity's analytics object.
                        storyLarge.shareBtn.setOnClickListener(new OneClickListener() {
                            @Override
                            public void onOneClick(View v) {
                                String socialHeadline = (finalStoryTeaser1 != null ) && (finalStoryTeaser1.getSocialHeadline() != null) ? finalStoryTeaser1.getSocialHeadline() : "";
                                String headline = (finalStoryTeaser1 != null ) && (finalStoryTeaser1.getHeadline() != null) ? finalStoryTeaser1.getHeadline(): "";
                                String id = (finalStoryTeaser1 != null ) && (finalStoryTeaser1.getId() != null ) ? finalStoryTeaser1.getNonUrnId() : "";
                                String type = (finalStoryTeaser1 != null) &&(finalStoryTeaser1.getType() != null )? finalStoryTeaser1.getType().toLowerCase() : "";
                                String summary = (finalStoryTeaser1 != null) && (finalStoryTeaser1.getSummary() != null ) ? finalStoryTeaser1.getSummary() :
                                        (finalStoryTeaser1 != null) && (finalStoryTeaser1.getDescription()) != null ? finalStoryTeaser1
                                                .getDescription(): "";
                                BaseActivity.share((socialHeadline== null ? headline: socialHeadline),
                                        finalStoryTeaser1.getShareUrl(), summary, id, type, headline, ctx, ctx.getFirebaseAnalytics());
                            }
                        });
                    }

                } catch (Exception ex) {
                    // Only the stack trace is printed; the row is left with whatever was bound
                    // before the failure.
                    ex.printStackTrace();
                }
                break;

            case STORY:
                // Unlike the large story, this branch is not wrapped in a try, so a failure here
                // leaves onBindViewHolder.
                Story story = (Story) holder;
                ContentFullTeaser finalStoryTeaser = (ContentFullTeaser) items.get(position).getData();
                if(finalStoryTeaser!=null) {
                    if (story.playIcon != null) {
                        story.playIcon.setVisibility(View.GONE);
                    }
                    final AppConstants.ImageSizeType smallSizeType = AppConstants.ImageSizeType.REGULAR;

                    // Every bind starts with the category layout visible and the live layout
                    // hidden; the live-story branch below is the only one that swaps them.
                    if (story.categoryLayout != null) {
                        story.categoryLayout.setVisibility(View.VISIBLE);
                    }
                    if (story.liveStoryLayout != null) {
                        story.liveStoryLayout.setVisibility(View.GONE);
                    }

                    // check if breaking news then change view accordingly
                    if (finalStoryTeaser.getBreaking()) {
                        // Breaking rows switch the whole cell to the breaking background, with the
                        // dark share icon and breaking text colours for date and headline.
                        if (story.breakingLayout != null) {
                            story.breakingLayout.setVisibility(View.VISIBLE);
                            story.specialReportLayout.setVisibility(View.GONE);
                            story.categoryTextView.setVisibility(View.GONE);
                            story.specialReportBg.setVisibility(View.GONE);
                        }
                        story.storyCellContainer.setBackgroundColor(ctx.getResources().getColor(R.color.breaking_news_bg));
                        story.shareImg.setImageResource(R.drawable.ic_share_dark);
                        story.storyRevisionTextView_p1.setTextColor(ctx.getResources().getColor(R.color.breaking_time_text_color));
                        story.headlineTextView.setTextColor(ctx.getResources().getColor(R.color.breaking_time_text_color));

                        // check if is exclusive
                    } else if (finalStoryTeaser.isExclusive()) {
                        // Exclusive rows show the special report label with the teaser's exclusive
                        // text and go back to the normal white cell colours.
                        if (story.specialReportLayout != null && story.specialReportText != null) {
                            story.specialReportLayout.setVisibility(View.VISIBLE);
                            story.categoryTextView.setVisibility(View.GONE);
                            story.breakingLayout.setVisibility(View.GONE);
                            story.specialReportText.setText(finalStoryTeaser.getExclusiveText());
                            story.specialReportBg.setVisibility(View.GONE);
                        }
                        story.shareImg.setImageResource(R.drawable.ic_share);
                        story.storyCellContainer.setBackgroundResource(R.drawable.white_bg);
                        story.storyRevisionTextView_p1.setTextColor(ctx.getResources().getColor(R.color.story_date_color));
                        story.headlineTextView.setTextColor(ctx.getResources().getColor(R.color.story_headline_text_color));
                    } else {
                        // Category text order for plain rows: program name for podcasts and audio
                        // clips, else the category, else the shorthand label for shorthand-story.
                        if (story.categoryTextView != null) {
                            story.categoryTextView.setVisibility(View.VISIBLE);
                            story.specialReportLayout.setVisibility(View.GONE);
                            story.breakingLayout.setVisibility(View.GONE);
                            if (finalStoryTeaser.getType() != null &&
                                    (finalStoryTeaser.getType().equalsIgnoreCase("podcast")||
                                    finalStoryTeaser.getType().equalsIgnoreCase("audioClip"))
                            ) {
                                story.categoryTextView.setText(finalStoryTeaser.getProgramName());
                            } else if (!TextUtils.isEmpty(finalStoryTeaser.getCategory())) {
                                story.categoryTextView.setText(finalStoryTeaser.getCategory());
                            } else if (finalStoryTeaser.getType() != null && finalStoryTeaser.getType().equalsIgnoreCase("shorthand-story")) {
                                story.categoryTextView.setText(ctx.getString(R.string.short_hand_text));
                            }
                            story.specialReportBg.setVisibility(View.GONE);
                        }

                        story.shareImg.setImageResource(R.drawable.ic_share);
                        story.storyCellContainer.setBackgroundResource(R.drawable.white_bg);
                        story.storyRevisionTextView_p1.setTextColor(ctx.getResources().getColor(R.color.story_date_color));
                        story.headlineTextView.setTextColor(ctx.getResources().getColor(R.color.story_headline_text_color));
                    }


                    // The image URL is sized to the container's layout width and height, and
                    // default_img_square is the placeholder; a failure here is printed so the rest
                    // of the row still binds.
                    try {
                        ImageUtils.loadImage(UrlUtil.getMainImageUrl(finalStoryTeaser,
                                new int[]{story.imageContainer.getLayoutParams().width,
                                        story.imageContainer.getLayoutParams().height}, this.ctx), story.storyThumbnail,
                                R.drawable.default_img_square);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (finalStoryTeaser.getHeadline() != null) {
                        story.headlineTextView.setText(finalStoryTeaser.getHeadline().trim());
                    }
                    // The date view may be absent from some layouts, so the subtitle reset and
                    // relative date only run when it exists.
                    if (story.storyRevisionTextView_p1 != null) {
                        if (story.subTitleText != null ) {
                            story.subTitleText.setText("");
                        }
                        if (finalStoryTeaser.getType() != null &&
                                (finalStoryTeaser.getType().equalsIgnoreCase("podcast")||
                                        finalStoryTeaser.getType().equalsIgnoreCase("audioClip"))
                                && finalStoryTeaser.getOnAirDate() != null) {
                            AppUtils.displayRelativeDate(finalStoryTeaser.getOnAirDate(), story.storyRevisionTextView_p1);
                        } else {
                            AppUtils.displayRelativeDate(finalStoryTeaser.getRevision(), story.storyRevisionTextView_p1);
                        }
                    }

                    if (story.audioClipIcon != null) {
                        story.audioClipIcon.setVisibility(View.GONE);
                    }
                    // check if image gallery
                    if (finalStoryTeaser.getType() != null && finalStoryTeaser.getType().equalsIgnoreCase("photogallery") && !finalStoryTeaser.isInfographic() && !finalStoryTeaser.isInfographicContent()) {
                        // Gallery badges mirror the large story: gallery icon or infographic icon
                        // with the image count; the vod branch shows the play icon and the
                        // runtime.
                        story.mediaIconContainer.setVisibility(View.VISIBLE);
                        story.mediaIcon.setVisibility(View.VISIBLE);
                        story.mediaIconInfo.setVisibility(View.GONE);
                        story.mediaIcon.setImageResource(R.drawable.carousel);
                        story.mediaIconLabel.setText(String.valueOf(finalStoryTeaser.getImageCount()));
                        story.mediaIconLabel.setVisibility(View.VISIBLE);
                        story.playIcon.setVisibility(View.GONE);
                    } else if (finalStoryTeaser.getType() != null && finalStoryTeaser.getType().equalsIgnoreCase("photogallery") && (finalStoryTeaser.isInfographic() || finalStoryTeaser.isInfographicContent())) {
                        story.mediaIconContainer.setVisibility(View.VISIBLE);
                        story.mediaIcon.setVisibility(View.GONE);
                        story.mediaIconInfo.setVisibility(View.VISIBLE);
                        story.mediaIconLabel.setText(String.valueOf(finalStoryTeaser.getImageCount()));
                        story.mediaIconLabel.setVisibility(View.VISIBLE);
                        story.playIcon.setVisibility(View.GONE);
                    } else if (finalStoryTeaser.getType() != null && finalStoryTeaser.getType().equalsIgnoreCase("vod")) {
                        story.mediaIconContainer.setVisibility(View.GONE);
                        story.playIconImage.setBackgroundResource(R.drawable.play);
                        story.playIcon.setVisibility(View.VISIBLE);
                        String vodDuration = finalStoryTeaser.getRunTime();
                        if (TextUtils.isEmpty(finalStoryTeaser.getRunTime())) {
                            story.vidDurationText.setVisibility(View.GONE);
                        } else {
                            story.vidDurationText.setVisibility(View.VISIBLE);
                            // "00:03:25" shows "03:25", other values show the first 8 characters,
                            // and shorter values are shown as they are.
                            if (vodDuration.length() < 8) {
                                // Example: "00:03:25" becomes "03:25", "01:12:05" stays
                                // "01:12:05", and "3:25" is shown as it is.
                                story.vidDurationText.setText(vodDuration);
                            } else if (vodDuration.substring(0, 2).equals("00")) {
                                story.vidDurationText.setText(vodDuration.substring(3, 8));
                            } else if (!vodDuration.substring(0, 2).equals("00")) {
                                story.vidDurationText.setText(vodDuration.substring(0, 8));
                            }
                        }
                    } else if (finalStoryTeaser.getType() != null &&
                            (finalStoryTeaser.getType().equalsIgnoreCase("podcast")||
                                    finalStoryTeaser.getType().equalsIgnoreCase("audioClip"))
                    ) {
                        // The podcast duration is only set when this layout has an audio icon;
                        // layouts without it show no podcast duration at all.
                        if (story.audioClipIcon != null) {
                            story.audioClipIcon.setVisibility(View.VISIBLE);
                            String podCastDuration = finalStoryTeaser.getRunTime();
                            if (TextUtils.isEmpty(finalStoryTeaser.getRunTime())) {
                                story.podcastDurationText.setVisibility(View.GONE);
                            } else {
                                story.podcastDurationText.setVisibility(View.VISIBLE);
                                if (podCastDuration.length() < 8) {
                                    story.podcastDurationText.setText(podCastDuration);
                                } else if (podCastDuration.substring(0, 2).equals("00")) {
                                    story.podcastDurationText.setText(podCastDuration.substring(3, 8));
                                } else if (!podCastDuration.substring(0, 2).equals("00")) {
                                    story.podcastDurationText.setText(podCastDuration.substring(0, 8));
                                }
                            }
                        }

                    } else if (finalStoryTeaser.getType() != null &&
                            (finalStoryTeaser.getType().equalsIgnoreCase("live_story")) &&
                            sectionItemViewType.ordinal() != StoryElementType.SECTION_TOP_VIEW.ordinal()) {

                        // This branch runs only when this row type's ordinal differs from the
                        // ordinal of SECTION_TOP_VIEW in StoryElementType. The category layout
                        // becomes INVISIBLE rather than GONE, so it keeps its space while the live
                        // layout is shown.
                        if (story.categoryLayout != null) {
                            story.categoryLayout.setVisibility(View.INVISIBLE);
                        }
                        story.liveStoryLayout.setVisibility(View.VISIBLE);
                        story.liveStoryCategoryText.setText(finalStoryTeaser.getCategory());
                        story.animImage.startAnimation(animFade);
                        if (story.mediaIconContainer != null) {
                            story.mediaIconContainer.setVisibility(View.GONE);
                        }

                    } else {
                        if (story.mediaIconContainer != null) {
                            story.mediaIconContainer.setVisibility(View.GONE);
                        }
                    }

                    //if audio/video is told to display in 360
                    if (finalStoryTeaser.is360Video()) {
                        // As in large stories, the 360 flag overrides the type branches and shows
                        // the 360 play icon.
                        story.mediaIconContainer.setVisibility(View.GONE);
                        story.playIconImage.setBackgroundResource(R.drawable.video_360_play_icon_active);
                        story.playIcon.setVisibility(View.VISIBLE);
                    }
                }
                // Set even when the teaser is null; the share fields then fall back to empty text.
                story.shareBtn.setOnClickListener(new OneClickListener() {
                    @Override
                    public void onOneClick(View v) {
                        String socialHeadline = (finalStoryTeaser != null ) && (finalStoryTeaser.getSocialHeadline() != null) ? finalStoryTeaser.getSocialHeadline() : "";
                        String headline = (finalStoryTeaser != null ) && (finalStoryTeaser.getHeadline() != null) ? finalStoryTeaser.getHeadline(): "";
                        String id = (finalStoryTeaser != null ) && (finalStoryTeaser.getId() != null ) ? finalStoryTeaser.getNonUrnId() : "";
                        String type = (finalStoryTeaser != null) &&(finalStoryTeaser.getType() != null )? finalStoryTeaser.getType().toLowerCase() : "";
                        String summary = (finalStoryTeaser != null) && (finalStoryTeaser.getSummary() != null ) ? finalStoryTeaser.getSummary() :
                                (finalStoryTeaser != null) && (finalStoryTeaser.getDescription()) != null ? finalStoryTeaser
                                        .getDescription(): "";
                        BaseActivity.share((socialHeadline== null ? headline: socialHeadline),
                                finalStoryTeaser.getShareUrl(), summary, id, type, headline, ctx, ctx.getFirebaseAnalytics());
                    }
                });


                break;
            case VIDEO_WIDGET:
                VideoWidget videoWidget = (VideoWidget) holder;
                ContentFullTeaser vodTeaser = (ContentFullTeaser) items.get(position).getData();
                // The category is taken once here; the PROGRAMS_WIDGET branch later reuses the
                // same local variable, since switch cases share one scope.
                String category = (vodTeaser != null) ? vodTeaser.getCategory(): null;
                // Every video widget row becomes a preview candidate, whether or not its teaser is
                // present.
                addPreviewIndexes(position);
                if(vodTeaser!=null) {
                    final AppConstants.ImageSizeType VideoWidgetSizeType = AppConstants.ImageSizeType.TOP;
                    // Thumbnail uses the TOP size type; the headline must be non-null because it
                    // is trimmed on the next line.
                    if (this.ctx != null)
                        ImageUtils.loadImage(UrlUtil.getMainImageUrl(vodTeaser, VideoWidgetSizeType, this.ctx),
                                videoWidget.videoThumbnail);

                    videoWidget.title.setText(vodTeaser.getHeadline().trim());
                    if (videoWidget.videoRevisionTextView_p1 != null) videoWidget.videoRevisionTextView_p1.setText("" + category);
                    AppUtils.displayRelativeDate(vodTeaser.getRevision(), videoWidget.dateTimeText);
                    // Set the video duration
                    final String vodDuration = vodTeaser.getRunTime();

                    // An empty runtime hides the play icon, which also holds the duration;
                    // otherwise the runtime is shortened by the same HH:MM:SS rule as the story
                    // rows.
                    if (TextUtils.isEmpty(vodTeaser.getRunTime())) {
                        videoWidget.playIcon.setVisibility(View.GONE);
                    } else {
                        videoWidget.playIcon.setVisibility(View.VISIBLE);
                        if (vodDuration.length() < 8) {
                            videoWidget.vidDurationText.setText(vodDuration);
                        } else if (vodDuration.substring(0, 2).equals("00")) {
                            videoWidget.vidDurationText.setText(vodDuration.substring(3, 8));
                        } else if (!vodDuration.substring(0, 2).equals("00")) {
                            videoWidget.vidDurationText.setText(vodDuration.substring(0, 8));
                        }
                    }
                    // Same share field rules as the story rows, built from the video teaser.
                    videoWidget.shareBtn.setOnClickListener(new OneClickListener() {
                        @Override
                        public void onOneClick(View v) {
                            String socialHeadline = (vodTeaser != null ) && (vodTeaser.getSocialHeadline() != null) ? vodTeaser.getSocialHeadline() : "";
                            String headline = (vodTeaser != null ) && (vodTeaser.getHeadline() != null) ? vodTeaser.getHeadline(): "";
                            String id = (vodTeaser != null ) && (vodTeaser.getId() != null ) ? vodTeaser.getNonUrnId() : "";
                            String type = (vodTeaser != null) &&(vodTeaser.getType() != null )? vodTeaser.getType().toLowerCase() : "";
                            String summary = (vodTeaser != null) && (vodTeaser.getSummary() != null ) ? vodTeaser.getSummary() :
                                    (vodTeaser != null) && (vodTeaser.getDescription()) != null ? vodTeaser
                                            .getDescription(): "";
                            BaseActivity.share((socialHeadline== null ? headline: socialHeadline),
                                    vodTeaser.getShareUrl(), summary, id, type, headline, ctx, ctx.getFirebaseAnalytics());
                        }
                    });

                }
                break;
            case TOPIC_WIDGET:
                TopicWidget topicWidget = (TopicWidget) holder;
                Topic topic = (Topic) items.get(position).getData();
                if (topic != null) {
                    // The top padding comes from the vspace dimension; a failure to read it is
                    // ignored and the padding is left as it was.
                    try {
                        topicWidget.itemView.setPadding(0, (int) this.ctx.getResources().getDimension(R.dimen.vspace), 0, 0);
                    } catch (Exception ex) {}
                    topicWidget.topicSummaryText.setText(topic.getSummary());
                    topicWidget.itemView.setTag(position);
                    // Tapping the row opens topic details through the tag set above; the follow
                    // button has its own listener and state.
                    topicWidget.itemView.setOnClickListener(topicClickListener);

                    topicWidget.followTopicLabel.setText(topic.getHeadline());
                    //follow / unfollow topic listener
                    addFollowTopicListener(topicWidget.followTopicButton, topicWidget.followTopicImage, topicWidget.followTopicLabel, topic);
                    // Followed topics show the unfollow icon with a white label; unfollowed ones
                    // show the follow icon on a label filled with the tab colour.
                    // addFollowTopicListener flips between these same two looks.
                    if (isTopicFollowed(topic)) {
                        topicWidget.followTopicImage.setImageResource(R.drawable.unfollow_icon);
                        topicWidget.followTopicImage.setBackgroundResource(R.color.follow_btn_img_bg);
                        topicWidget.followTopicLabel.setTextColor(this.ctx.getResources().getColor(R.color.selected_tab_color));
                        topicWidget.followTopicLabel.setBackgroundColor(this.ctx.getResources().getColor(R.color.white));
                    } else {
                        topicWidget.followTopicImage.setImageResource(R.drawable.follow_icon);
                        topicWidget.followTopicImage.setBackgroundResource(R.color.follow_btn_img_bg);
                        topicWidget.followTopicLabel.setTextColor(this.ctx.getResources().getColor(R.color.white));
                        topicWidget.followTopicLabel.setBackgroundColor(this.ctx.getResources().getColor(R.color.selected_tab_color));
                    }
                }
                break;

            case SNA_SERVICE:
                SnaSeviceBanner snaSeviceBanner = (SnaSeviceBanner) holder;
                // The data for this row is the section's StoryContainer itself and must be
                // non-null.
                StoryContainer snaServiceContainer = (StoryContainer) items.get(position).getData();
                // Glide's DATA strategy caches the downloaded banner as it arrived, with
                // default_logo_ as the placeholder.
                ImageUtils.loadImage(snaServiceContainer.getSnaServicesBanner(), snaSeviceBanner.image, R.drawable.default_logo_, DiskCacheStrategy.DATA);
                break;

            case MPU_AD:
                MpuAd mpuAd = (MpuAd) holder;
                // no need to refresh the banner
                if (mpuAd.adParentLayout != null) {

                    // bannerAd is only called when the parent is empty, so a parent that already
                    // holds the ad wrapper keeps it across rebinds.
                    if (mpuAd.adParentLayout.getChildCount() == 0) {
                        mpuAd.adParentLayout.addView(bannerAd());
                    }


                }
                break;
            case CUSTOM_HTML:
                CustomHtml customHtml = (CustomHtml) holder;
                ContentFullTeaser customHtmlTeaser = (ContentFullTeaser) items.get(position).getData();
                // The first bind at a position builds a WebView from the teaser id and caches it;
                // the teaser must be non-null at that point.
                if (!map.containsKey(position)) {
                    WebView webView = ArticleUtils.createCustomHtmlInline(ctx, customHtmlTeaser.getId());
                    map.put(position, webView);
                    customHtml.parentCustomHtml.removeAllViews();
                    customHtml.parentCustomHtml.addView(webView);
                } else {
                    // detach the cached web view from its old parent before re-adding it
                    if (map.get(position) != null && map.get(position).getParent() != null) {
                        ((ViewGroup) map.get(position).getParent()).removeView(map.get(position));
                    }
                    // After the cached WebView is detached from its old parent, the parent is
                    // emptied and the same WebView is added again, so its loaded content is kept.
                    customHtml.parentCustomHtml.removeAllViews();
                    if (map.get(position) != null) {
                        customHtml.parentCustomHtml.addView(map.get(position));
                    }
                }
                // Asks for a redraw of the container once its child has been swapped.
                customHtml.parentCustomHtml.postInvalidate();
                break;
            case INFOGRAPHIC_WIDGET:
                InfographicWidget infographicWidget = (InfographicWidget) holder;
                PhotoGalleryTeaser infographicTeaser = (PhotoGalleryTeaser) items.get(position).getData();
                if (infographicTeaser != null) {
                    // The ratio is height over width of the media asset, and stays 0 when the
                    // asset or either side is missing.
                    float ratio = 0;
                    if (infographicTeaser.getMediaAsset() != null && infographicTeaser.getMediaAsset().getHeight() != 0 && infographicTeaser.getMediaAsset().getWidth() != 0) {
                        ratio = (float) infographicTeaser.getMediaAsset().getHeight() / infographicTeaser.getMediaAsset().getWidth();
                    }
                    ratio = AppUtils.roundAspectRatio(ratio, 2);
                    // The ratio is capped at 1, so tall images are shown no taller than they are
                    // wide.
                    if(ratio > 1) {
                        ratio = 1;
                    }
                    // Example: a 1200 by 900 asset gives a ratio of 0.75, so the image is
                    // requested at 800 by 600.
                    int height = (int) (800 * ratio); // image is requested 800 wide
                    // The shown width is the screen width minus twice the side margin; with a 1000
                    // px result and a 0.75 ratio, the image view is set to 750 px high.
                    int sideMargin = Math.round(holder.itemView.getContext().getResources().getDimension(R.dimen.default_side_margin)) * 2;
                    int width = AppUtils.getScreenWidth( holder.itemView.getContext()) - sideMargin;
                    infographicWidget.mainImage.getLayoutParams().height = (int) ( width * ratio);
                    if (infographicTeaser.getMediaAsset() != null && !StringUtils.isBlank(infographicTeaser.getMediaAsset().getImageUrl()))
                        ImageUtils.loadImageNoPlaceHolder(UrlUtil.getMainImageUrl(infographicTeaser.getMediaAsset().getImageUrl(),
                                new int[]{800, height}, true), infographicWidget.mainImage);
                    infographicWidget.title.setText(infographicTeaser.getHeadline());
                    infographicWidget.categoryText.setText("" + infographicTeaser.getCategory());
                    AppUtils.displayRelativeDate(infographicTeaser.getRevision(), infographicWidget.dateTimeText);
                    infographicWidget.mediaIcon.setVisibility(View.GONE);
                    infographicWidget.mediaIconInfo.setVisibility(View.VISIBLE);
                    infographicWidget.imageCountTxt.setText((infographicTeaser.getImageCount()) + "");
                }
                // Unlike the story rows, this share uses the plain id and gives no description
                // fallback for the summary.
                infographicWidget.shareBtn.setOnClickListener(new OneClickListener() {
                    @Override
                    public void onOneClick(View v) {
                        String socialHeadline = (infographicTeaser != null ) && (infographicTeaser.getSocialHeadline() != null) ? infographicTeaser.getSocialHeadline() : "";
                        String headline = (infographicTeaser != null ) && (infographicTeaser.getHeadline() != null) ? infographicTeaser.getHeadline(): "";
                        String id = (infographicTeaser != null ) && (infographicTeaser.getId() != null ) ? infographicTeaser.getId() : "";
                        String type = (infographicTeaser != null) &&(infographicTeaser.getType() != null )? infographicTeaser.getType().toLowerCase() : "";
                        String summary = (infographicTeaser != null) && (infographicTeaser.getSummary() != null ) ? infographicTeaser.getSummary() : "";
                        BaseActivity.share((socialHeadline== null ? headline: socialHeadline),
                                infographicTeaser.getShareUrl(), summary, id, type, headline, ctx, ctx.getFirebaseAnalytics());
                    }
                });
                break;
            case WIDGET_HEADER:
                WidgetHeader widgetHeader = (WidgetHeader) holder;
                // The header's data is the SectionWidget whose display name is shown and whose
                // type picks the icon.
                SectionWidget sectionWidget = (SectionWidget) items.get(position).getData();
                widgetHeader.headlineTextView.setText(((SectionWidget) items.get(position).getData()).getDisplayName());
                // An unknown type string makes valueOf throw, and getWidgetIcon returns 0 for
                // unlisted types, which getDrawable rejects; both cases are swallowed and the icon
                // keeps its earlier drawable.
                try {
                widgetHeader.icon.setImageDrawable(holder.itemView.getContext().getDrawable(getWidgetIcon(AppConstants.SectionWidgetType.valueOf(sectionWidget.getType()))));
                }catch (Exception ex) {
                }
                break;
            case POLL_WIDGET:
                PollWidget pollWidget = (PollWidget) holder;
                Poll poll = (Poll) items.get(position).getData();
                // A missing poll leaves the row with whatever image and text it held before.
                if (poll != null) {
                    ImageUtils.loadImage(poll.getImage(), pollWidget.mainImage);
                    pollWidget.headlineTextView.setText(poll.getMessage());
                }
                break;

            case PROGRAMS_WIDGET:
                ProgramWidget programWidget = (ProgramWidget) holder;
                ContentFullTeaser contentItem = (ContentFullTeaser) items.get(position).getData();
                if (contentItem != null) {
                    // Reuses the category variable declared in the VIDEO_WIDGET case.
                    category = contentItem.getCategory();
                    AppUtils.displayRelativeDate(contentItem.getReadyDate(), programWidget.dateTimeText);

                    final AppConstants.ImageSizeType programsWidgetSizeType = AppConstants.ImageSizeType.TOP;
                    if (this.ctx != null) {
                        // The logo width is the screen width minus twice the hspace margin; any
                        // width above 800 is replaced by 2000.
                        int width = (int) (AppUtils.getScreenWidth(ctx) - (2 * ctx.getResources().getDimension(R.dimen.hspace)));
                        if(width > 800) {
                            width = 2000;
                        }
                        // The logo height is 0.294 of the width: 720 gives 211, while 1000 becomes
                        // 2000 and gives 588.
                        int height = (int) (width * 0.294);
                        ImageUtils.loadImage(UrlUtil.getMainImageUrl(contentItem, programsWidgetSizeType, this.ctx), programWidget.videoThumbnail);
                        // The program web image is preferred and requested with watermark=false;
                        // without it the program logo image is used, so the logo must then be
                        // present.
                        ImageUtils.loadImage(contentItem.getProgramWebImageUrl() != null ?
                                        UrlUtil.getMainImageUrl(contentItem.getProgramWebImageUrl() + "?watermark=false", new int[]{width, height}, false):
                                        UrlUtil.getMainImageUrl(contentItem.getProgramLogo().getImageUrl(),
                                        new int[]{width, height}, true),
                                programWidget.programLogo);
                    }
                    // Each line is a time followed by its zone name, separated by one space.
                    programWidget.timeZone1Txt.setText(contentItem.getTimeZone1Time() + " " + contentItem.getTimeZone1());
                    programWidget.timeZone2Txt.setText(contentItem.getTimeZone2Time() + " " + contentItem.getTimeZone2());
                    programWidget.title.setText(contentItem.getDay());
                    if (programWidget.videoRevisionTextView_p1 != null)
                        programWidget.videoRevisionTextView_p1.setText("" + category);
                    // Set the video duration
                    String programDuration = contentItem.getRunTime();
                    // Same runtime display rule as the video widget: empty hides the play icon,
                    // otherwise HH:MM:SS is shortened.
                    if (TextUtils.isEmpty(contentItem.getRunTime())) {
                        programWidget.playIcon.setVisibility(View.GONE);
                    } else {
                        programWidget.playIcon.setVisibility(View.VISIBLE);
                        if (programDuration.length() < 8) {
                            programWidget.vidDurationText.setText(programDuration);
                        } else if (programDuration.substring(0, 2).equals("00")) {
                            programWidget.vidDurationText.setText(programDuration.substring(3, 8));
                        } else if (!programDuration.substring(0, 2).equals("00")) {
                            programWidget.vidDurationText.setText(programDuration.substring(0, 8));
                        }
                    }
                    programWidget.headlineTxt.setText(contentItem.getHeadline());
                    programWidget.summaryText.setText(contentItem.getSummary());

                }
                // Same share field rules as the story rows, built from the program teaser.
                programWidget.shareBtn.setOnClickListener(new OneClickListener() {
                    @Override
                    public void onOneClick(View v) {
                        String socialHeadline = (contentItem != null ) && (contentItem.getSocialHeadline() != null) ? contentItem.getSocialHeadline() : "";
                        String headline = (contentItem != null ) && (contentItem.getHeadline() != null) ? contentItem.getHeadline(): "";
                        String id = (contentItem != null ) && (contentItem.getId() != null ) ? contentItem.getNonUrnId() : "";
                        String type = (contentItem != null) &&(contentItem.getType() != null )? contentItem.getType().toLowerCase() : "";
                        String summary = (contentItem != null) && (contentItem.getSummary() != null ) ? contentItem.getSummary() :
                                (contentItem != null) && (contentItem.getDescription()) != null ? contentItem
                                        .getDescription(): "";
                        BaseActivity.share((socialHeadline== null ? headline: socialHeadline),
                                contentItem.getShareUrl(), summary, id, type, headline, ctx, ctx.getFirebaseAnalytics());
                    }
                });

                break;
            case BLOGS_WIDGET:
                BlogWidget blogWidget = (BlogWidget) holder;
                blogWidget.itemView.setVisibility(View.VISIBLE);
                // Blog images use the quarter-screen square computed in the constructor.
                final int blogImageWidth = storyImgWidth;
                final int blogImageHeight = storyImgHeight;
                ContentFullTeaser blogTeaser = (ContentFullTeaser) items.get(position).getData();

                // The view size is forced before loading so the request and the view agree on
                // size.
                blogWidget.blogImage.getLayoutParams().height = blogImageHeight;
                blogWidget.blogImage.getLayoutParams().width = blogImageWidth;
                // The blogger object must be non-null; 0 is passed as the placeholder resource.
                ImageUtils.loadImage(UrlUtil.getMainImageUrl(blogTeaser.getBlogger().getProfileImageName(),
                        new int[]{blogImageWidth, blogImageHeight}, false),
                        blogWidget.blogImage,
                        0);
                // The author line is first name, one space, then last name.
                blogWidget.blogAuthor.setText(blogTeaser.getBlogger().getFirstName() + " " +
                        blogTeaser.getBlogger().getLastName());
                blogWidget.blogSummary.setText(blogTeaser.getHeadline());
                blogTeaser.getNonUrnId();

                break;

            case LIVE_EVENTS_WIDGET:
                LiveEventsWidget liveEventsWidget = (LiveEventsWidget) holder;
                liveEventsWidget.itemView.setVisibility(View.VISIBLE);
                final ContentFullTeaser liveContentItem = (ContentFullTeaser) items.get(position).getData();
                // Live events need a media asset, whose image is loaded at the SPLIT size.
                if (liveContentItem != null) {
                    liveEventsWidget.liveEventsParent.setVisibility(View.VISIBLE);
                    liveEventsWidget.liveEventTitleText.setText(liveContentItem.getTitle());
                    ImageUtils.loadImage(UrlUtil.getMainImageUrl(liveContentItem.getMediaAsset().getImageUrl(),
                            AppConstants.ImageSizeType.SPLIT, ctx, true), liveEventsWidget.videoThumbnail);
                } else {
                    // Without data the event parent and thumbnail are hidden.
                    liveEventsWidget.liveEventsParent.setVisibility(View.GONE);
                    liveEventsWidget.videoThumbnail.setVisibility(View.GONE);
                }
                break;
            case LOGIN_WIDGET:
                LoginWidgetBanner loginWidgetBanner = (LoginWidgetBanner) holder;
                // The banner only loads when the activity has REST info with personalization
                // settings; otherwise the row keeps whatever image it had.
                if (ctx.getRestInfo() != null && ctx.getRestInfo().getAppPersonalizationSettings() != null) {
                    // Tablets use the tablet banner URL, other devices the regular one.
                    if (AppUtils.isTablet(ctx)) {
                        ImageUtils.loadImage(ctx.getRestInfo().getAppPersonalizationSettings().getLoginSettings()
                                .getLogin_banner_image_url_tablet(), loginWidgetBanner.loginBanner);
                    } else {
                        ImageUtils.loadImage(ctx.getRestInfo().getAppPersonalizationSettings().getLoginSettings()
                                .getLoginBannerImageUrl(), loginWidgetBanner.loginBanner);
                    }
                }
                break;
            case TOP_NEWS:
                TopNewsWidget topNewsWidget = (TopNewsWidget)  holder;
                // A fresh inner adapter is built on every bind, fed with the widget's content
                // items.
                TopNewsListAdapter topNewsListAdapter = new TopNewsListAdapter(this.ctx);
                topNewsListAdapter.setNews((ArrayList) ((SectionWidget) items.get(position).getData()).getContentItems());
                // Links the nested scroll host to the row's parent so horizontal swipes in the
                // inner list are handled by it.
                topNewsWidget.enableNestedScrollableHost.setChildPagerParent(topNewsWidget.topNewsParent);
                topNewsWidget.topNewsRecycler.setVisibility(View.VISIBLE);
                topNewsWidget.topNewsRecycler.setAdapter(topNewsListAdapter);
                break;
            case PODCASTS_WIDGET:
                PodcastWidget podcastWidget = (PodcastWidget) holder;
                // Records the first podcast row position once; it stays fixed for later binds
                // unless it was recorded as 0.
                if(this.podCastWidgetStartingPosition==0) this.podCastWidgetStartingPosition= position;
                ContentFullTeaser podCastTeaser = (ContentFullTeaser) items.get(position).getData();
                // The image side is 23% of the screen width, rounded and passed through the
                // rounding helper; on a 1080 px screen it starts from 248.
                int radioImageWidth = UrlUtil.roundWidthToMultipleofHundreds( Math.round(screenWidth * 0.23f));
                podcastWidget.radioProgramImage.getLayoutParams().width = podcastWidget.radioProgramImage.getLayoutParams().height = radioImageWidth;
                // The runtime must be at least nine characters long, since its first nine
                // characters are passed to getVideoRunTime.
                podcastWidget.durationText.setText(AppUtils.getVideoRunTime(podCastTeaser.getRunTime().substring(0,9)));
                ImageUtils.loadImage(UrlUtil.getMainImageUrl(podCastTeaser.getMediaAsset().getImageUrl(),
                        new int[]{podcastWidget.radioProgramImage.getLayoutParams().width, podcastWidget.radioProgramImage.getLayoutParams().height}, true),
                        podcastWidget.radioProgramImage, 0);
                podcastWidget.radioProgramHeadlineText.setText(podCastTeaser.getHeadline());
                podcastWidget.itemView.setVisibility(View.VISIBLE);

                // When the radio service is playing a program clip with this teaser's id and it
                // has not ended or stopped, the row shows live status through updateRadioStatus.
                if(RadioStreamingService.instance != null && RadioStreamingService.instance.isRadioProgram()
                        && RadioStreamingService.instance.currentRadioProgramClip != null
                        && RadioStreamingService.instance.currentRadioProgramClip.getId().equalsIgnoreCase(podCastTeaser.getId())
                        && RadioStreamingService.instance.getState()!= RadioStreamingService.State.Ended
                        && RadioStreamingService.instance.getState()!= RadioStreamingService.State.Stopped){
                    updateRadioStatus(podcastWidget);
                }else if(RadioStreamingService.instance != null && RadioStreamingService.instance.isRadioProgram()
                        && RadioStreamingService.instance.currentRadioProgramClip != null
                        && RadioStreamingService.instance.currentRadioProgramClip.getId().equalsIgnoreCase(podCastTeaser.getId())&&
                        (RadioStreamingService.instance.getState()== RadioStreamingService.State.Ended || RadioStreamingService.instance.getState()==(RadioStreamingService.State.Stopped))
                ){
                    // Same clip but ended or stopped: any running icon animation is cleared and
                    // the static play icon is shown.
                    podcastWidget.playIcon.setVisibility(View.VISIBLE);
                    podcastWidget.playIcon.setImageResource(0);
                    podcastWidget.playIcon.clearAnimation();
                    podcastWidget.playIcon.setBackgroundResource(R.drawable.play_2);
                    podcastWidget.progressBar.setVisibility(View.GONE);
                }else {
                    // Any other clip gets the static play icon and no progress bar.
                    podcastWidget.playIcon.setVisibility(View.VISIBLE);
                    podcastWidget.playIcon.setImageResource(0);
                    podcastWidget.playIcon.setBackgroundResource(R.drawable.play_2);
                    podcastWidget.progressBar.setVisibility(View.GONE);
                }
                break;
        }
        // Topic rows are excluded because they already carry topicClickListener, which this would
        // replace.
        if(sectionItemViewType != SectionListItemViewType.TOPIC_WIDGET)
            addOnclickListener(holder);

    }

    /*
    * method call to stop and remove player view from parents
    * */
    public void clearPlayerInstance(boolean isExit){
        // Detaches the shared view, stops a playing or loading player, and hides the view. The
        // player is not released here; loadPreview releases it before building the next one.
        Log.e("clearPlayerInstance", "clearPlayerInstance");
        if(exoPlayerView!=null && exoPlayerView.getParent()!=null){
            ((ViewGroup) exoPlayerView.getParent()).removeView(exoPlayerView);
        }
        if(exoPlayerView!=null && exoPlayerView.getPlayer() !=null
                && (exoPlayerView.getPlayer().isPlaying()||exoPlayerView.getPlayer().isLoading())){
            exoPlayerView.getPlayer().stop();
        }
        if(exoPlayerView!=null && exoPlayerView.getVisibility() !=View.GONE){
            exoPlayerView.setVisibility(View.GONE);
        }
    }

    /*
     * method call to stop and remove player view from parents
     * */
    public void releasePlayerInstance(){
        // Only acts when the view is attached; the player is stopped and unset and the field
        // becomes null, after which the null checks elsewhere skip the view.
        if(exoPlayerView!=null && exoPlayerView.getParent()!=null){
            ((ViewGroup) exoPlayerView.getParent()).removeView(exoPlayerView);
            if (exoPlayerView.getPlayer() !=null) {
                exoPlayerView.getPlayer().stop();
            }
            exoPlayerView.setPlayer(null);
            exoPlayerView=null;
        }
    }

    /*
    * method check if pre teaser has already played in this section
    * */

    public boolean isVideoTeaserAlreadyPlayed(int position){

        // Returns true only when the activity's teaser references hold an entry for this section
        // that contains the teaser's id; ended previews are reported through
        // ctx.addToCompletedVideos, and clearCompletedVideosTrack drops this section's entry.
        if(items!=null &&
                items.get(position)!=null && items.get(position).getData()!=null){
            ContentFullTeaser teaser = (ContentFullTeaser) items.get(position).getData();
            if(ctx.getTeaserReferences()!=null
                    &&ctx.getTeaserReferences().get(sectionID)!=null
                    &&ctx.getTeaserReferences().get(sectionID).contains(teaser.getId())){
                Log.e("teaserPlayed", "already played");
                return true;
            }
        }

        return false;
    }

    /*
    * method which prepares the player with the required Teaser url
    * and attaches it to exoPlayer View
    * */
    public void loadPreview(final int position, final RelativeLayout parent, final ImageView thumbnailImg){
        // Always clears the current preview first, then builds a new muted player only when
        // autoplay is enabled and the teaser allows previews. The player is attached to the row's
        // parent only once it reports ready, so a slow or failing stream leaves the thumbnail in
        // place.
        ContentFullTeaser teaser = null;
        String teaserUrl = "";
        if(items!=null &&
                items.get(position)!=null && items.get(position).getData()!=null){
            teaser = (ContentFullTeaser) items.get(position).getData();
        }
        clearPlayerInstance(true);
        if(teaser!=null  && AppUtils.isAutoPlayEnabled(ctx) &&
            teaser.isAllowVideoPreview()){
            // For vod and video teasers the teaser URL is preferred, then the fallback URL of the
            // first video URL.
            if(teaser.getType().equalsIgnoreCase("vod")||teaser.getType().equalsIgnoreCase("video")){
                if(teaser.getTeaserUrl()!=null&&!teaser.getTeaserUrl().equalsIgnoreCase(""))
                    teaserUrl = teaser.getTeaserUrl();
                else if(teaser.getVideoUrl()!=null&&teaser.getVideoUrl().length>0)
                    teaserUrl =teaser.getVideoUrl()[0].getFallbackUrl();
            }else {
                // Other types try the main media asset's teaser URL, then its first video fallback
                // URL; without a main asset, the first entry of the media asset list is tried the
                // same way.
                if(teaser.getMediaAsset()!=null){
                    if(teaser.getMediaAsset().getTeaserUrl()!=null&&
                            !teaser.getMediaAsset().getTeaserUrl().equalsIgnoreCase(""))
                        teaserUrl = teaser.getMediaAsset().getTeaserUrl();
                    else if(teaser.getMediaAsset().getVideoUrls()!=null&&
                            teaser.getMediaAsset().getVideoUrls().size()>0&&
                            teaser.getMediaAsset().getVideoUrls().get(0)!=null){
                        teaserUrl = teaser.getMediaAsset().getVideoUrls().get(0).getFallbackUrl();
                    }
                }else if(teaser.getMediaAssets()!=null&&
                        teaser.getMediaAssets().size()>0&&
                        teaser.getMediaAssets().get(0)!=null&&
                         teaser.getMediaAssets().get(0).getTeaserUrl()!=null&&
                        !teaser.getMediaAssets().get(0).getTeaserUrl().equalsIgnoreCase("")){
                    teaserUrl =teaser.getMediaAssets().get(0).getTeaserUrl();
                }else if(teaser.getMediaAssets()!=null&&
                        teaser.getMediaAssets().size()>0&&
                        teaser.getMediaAssets().get(0)!=null&&teaser.getMediaAssets().get(0).getVideoUrls()!=null&&
                        (teaser.getMediaAssets().get(0).getVideoUrls().size()>0)){
                    teaserUrl = teaser.getMediaAssets().get(0).getVideoUrls().get(0).getFallbackUrl();
                }
            }
            Uri videoUri=Uri.parse(teaserUrl);
            try {
                // The previous player is released before a new one is built, so only one player
                // instance is held at a time.
                if (exoPlayerView.getPlayer() != null) {
                    exoPlayerView.getPlayer().release();
                    exoPlayerView.setPlayer(null);
                }
                DefaultTrackSelector  trackSelector = new DefaultTrackSelector(ctx);
                // Keeps 30 * 1000 = 30000 ms of already played media, counted from a keyframe.
                DefaultLoadControl loadControl = new DefaultLoadControl.Builder()
                        .setBackBuffer(30 * 1000, true)
                        .build();
                SimpleExoPlayer player=new SimpleExoPlayer.Builder(ctx).setTrackSelector(trackSelector).setLoadControl(loadControl).build();
                BaseMediaSource videoSource = null;
                String userAgent = Util.getUserAgent(ctx, ctx.getString(com.masoudss.lib.R.string.app_name));
                DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(ctx,userAgent);
                if (teaserUrl!=null) {
                    // URLs ending in m3u8 are played as HLS streams; every other URL uses a
                    // progressive source.
                    if(teaserUrl.endsWith("m3u8")){
                        // Create a default data source factory
                        DefaultDataSourceFactory defaultDataSourceFactory = new DefaultDataSourceFactory(ctx, userAgent);

                        // Create a default HLS data source factory
                        DefaultHlsDataSourceFactory defaultHlsDataSourceFactory = new DefaultHlsDataSourceFactory(defaultDataSourceFactory);

                        // Create a media item from the HLS stream URL
                        MediaItem mediaItem = new MediaItem.Builder()
                                .setUri(videoUri)
                                .build();

                        // Build the media source
                        videoSource = new HlsMediaSource.Factory(defaultHlsDataSourceFactory)
                                .createMediaSource(mediaItem);
                    }else {
                        MediaItem mediaItem = new MediaItem.Builder()
                                .setUri(videoUri)
                                .build();
                        // Create a progressive media source
                        videoSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
                                .createMediaSource(mediaItem);
                    }
                }

                player.setRepeatMode(SimpleExoPlayer.REPEAT_MODE_OFF);
                // Playback starts at once only when the section is in front; resumePlayer starts
                // it later otherwise.
                player.setPlayWhenReady(isOnTopOfStack);
                player.prepare(videoSource);
                // Previews are muted, do not repeat, and show no controls.
                player.setVolume(0f);
                exoPlayerView.setPlayer(player);
                exoPlayerView.setUseController(false);
                ContentFullTeaser finalTeaser = teaser;
                // On ready, the shared view is added to the row's empty parent and faded in over
                // the thumbnail; on end it is hidden and the teaser is recorded as finished for
                // this section. Exceptions in the callback are swallowed.
                player.addListener(new Player.Listener() {
                    @Override
                    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                        try {
                            Player.Listener.super.onPlayerStateChanged(playWhenReady, playbackState);
                            if(playbackState ==  Player.STATE_READY){
                                Log.e("previewPlayer", "state ready called ");
                                // clearPlayerInstance removed the view from its previous parent,
                                // so it can be added here; a parent that already has a child is
                                // left unchanged.
                                if(parent.getChildCount()==0) {
                                    parent.addView(exoPlayerView);
                                    if(isOnTopOfStack){
                                        parent.bringToFront();
                                        Log.e("previewPlayer", "parent brought to front");
                                    }
                                }
                                // With a thumbnail, the thumbnail fades out while the player fades
                                // in over 200 ms; without one the player is simply shown.
                                if(exoPlayerView.getVisibility() != View.VISIBLE && isOnTopOfStack) {
                                    if(thumbnailImg!=null){
                                        thumbnailImg.startAnimation(animFadeOut);
                                        AppUtils.fadeInView(exoPlayerView, 200);
                                    }else {
                                        exoPlayerView.setVisibility(View.VISIBLE);
                                    }
                                    Log.e("previewPlayer", "fade in exoplayer");
                                }
                            }else if(playbackState == Player.STATE_ENDED){
                                exoPlayerView.setVisibility(View.GONE);
                                ctx.addToCompletedVideos(sectionID, finalTeaser.getId());
                            }
                        } catch (Exception ex){}
                    }

                    @Override
                    public void onIsPlayingChanged(boolean isPlaying) {

                        Player.Listener.super.onIsPlayingChanged(isPlaying);
                    }

                });


            }catch (Exception ex){
                ex.printStackTrace();
                Log.e("TAG", "Error : " + ex.toString());
            }
        }

    }


    /**
     * Example: 30 items with the loader shown give 31 rows; with the loader hidden, 30.
     */
    @Override
    public int getItemCount() {
        return showLoader ? items.size() + 1 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The last row is the loader only while showLoader is true; every other position reports
        // its item type's ordinal.
        if (showLoader && position == getItemCount() - 1) {
            return SectionListItemViewType.LOAD_MORE.ordinal();
        }
        return items.get(position).getItemType().ordinal();
    }

    /**
     * Builds a new wrapper layout each call around the one shared ad view, sized 300 by 250 dp and
     * centred. The ad is requested only the first time, with the targeting key and value from the
     * ad settings, and the wrapper is made visible when it loads.
     */
    private RelativeLayout bannerAd()
    {
        RelativeLayout view = new RelativeLayout(ctx);

        ImageView bannerImage = new ImageView(ctx);
        bannerImage.setOnClickListener(flipBoardClickListener);

        View viewBottomBorder = new View(ctx);
        viewBottomBorder.setBackgroundColor(0xFFCED1D8);
        viewBottomBorder.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,4));

        view.setId(bannerAdId);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        RelativeLayout.LayoutParams bannerImageLayoutParams = new RelativeLayout.LayoutParams(
                AppUtils.convertDpToPixel(300), AppUtils.convertDpToPixel(250));

        bannerImageLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        bannerImageLayoutParams.addRule(RelativeLayout.BELOW,viewBottomBorder.getId());
        bannerImage.setLayoutParams(bannerImageLayoutParams);


        // The request is made once per adapter until clearAdObject clears the ad view.
        if(this.adView == null ) {
            if(dfpAdSettings != null) {
                AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder()
                        .addCustomTargeting(dfpAdSettings.getKey(), dfpAdSettings.getMpuLatestNewsSection())
                        .build();
                adView = new AdManagerAdView(ctx);
                adView.setAdSizes(AdSize.MEDIUM_RECTANGLE);
                adView.setLayoutParams(bannerImageLayoutParams);
                adView.setAdUnitId(dfpAdSettings.getSectionMPUUnitID());
                adView.loadAd(adRequest);
                Log.e("sectionList", "load ad");

                adView.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError errorCode) {
                        super.onAdFailedToLoad(errorCode);
                        // Only records the failure; the wrapper and its loading layout stay in
                        // place.
                        loadAd = false;
                        super.onAdFailedToLoad(errorCode);
                        Log.e("sectionList", "load ad failed");
                    }

                    @Override
                    public void onAdOpened() {
                        super.onAdOpened();
                    }

                    @Override
                    public void onAdLoaded() {
                        // Shows the wrapper captured at the time the ad view was created.
                        super.onAdLoaded();
                        view.setVisibility(View.VISIBLE);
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

        // A view can have only one parent, so the ad view is taken out of the previous wrapper
        // before being added to this one; adding it while still attached would throw.
        if (adView!=null && adView.getParent()!=null){
            ((ViewGroup)adView.getParent()).removeView(adView);
        }
        // The loading layout is added first, so the ad view, added after it with the same centred
        // layout params, is drawn on top of it.
        view.addView(AppUtils.adLoadingLayout(ctx,bannerImageLayoutParams));
        view.addView(adView);

        return view;
    }

    public void clearCompletedVideosTrack() {
        if(ctx.getTeaserReferences()!=null){
            ctx.getTeaserReferences().remove(sectionID);
        }
    }

    /**
     * The current follow state is read from the manager at tap time, so each tap flips it and
     * applies the same two looks used during binding. A toast confirms the change: topic_removed
     * on unfollow, topic_saved on follow.
     */
    private void addFollowTopicListener(View parentLayout,
                                        final ImageView followTopicImage, final RegularCustomTextView followTopicLabel, final Topic topic) {

        parentLayout.setOnClickListener(new OneClickListener(100) {

            @Override
            public void onOneClick(View v) {
                followTopicLabel.setText(topic.getHeadline());
                if (isTopicFollowed(topic)) { //unfollow topic
                    FollowedNewsDataManager.getInstance(ctx).unfollowTopic(topic.getId(), true,null);
                    followTopicImage.setImageResource(R.drawable.follow_icon);
                    followTopicImage.setBackgroundResource(R.color.follow_btn_img_bg);
                    followTopicLabel.setTextColor(ctx.getResources().getColor(R.color.white));
                    followTopicLabel.setBackgroundColor(ctx.getResources().getColor(R.color.selected_tab_color));
                    // show toast when unfollow
                    ToastPopup.getInstance(ctx, ctx.getLayoutInflater()).show(ctx.getString(R.string.topic_removed), R.drawable.topic_removed);
                } else { //follow topic
                    FollowedNewsDataManager.getInstance(ctx).followTopic(topic.getId(), true, null);

                    followTopicImage.setImageResource(R.drawable.unfollow_icon);
                    followTopicImage.setBackgroundResource(R.color.follow_btn_img_bg);
                    followTopicLabel.setTextColor(ctx.getResources().getColor(R.color.selected_tab_color));
                    followTopicLabel.setBackgroundColor(ctx.getResources().getColor(R.color.white));
                    // show toast when follow
                    ToastPopup.getInstance(ctx, ctx.getLayoutInflater()).show(ctx.getString(R.string.topic_saved), R.drawable.unfollow_icon);
                }
            }
        });
    }

    // return true if we are following this topic
    private boolean isTopicFollowed(Topic topic) {
        // Asks the followed-news manager by topic id; it is read at bind time and again on every
        // tap.
        return FollowedNewsDataManager.getInstance(ctx).isTopicFollowed(topic.getId());
    }

    /**
     * Each cached WebView is detached if it has a parent, destroyed and removed from the map.
     */
    public void clearCustomHtmlMap(){
        // Entries are removed through the iterator, which is what allows removal while looping; a
        // failure stops the loop and leaves the remaining entries in place.
        try {
            Iterator<Map.Entry<Integer, WebView>> it = map.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<Integer, WebView> entry = it.next();
                if (entry.getValue().getParent() != null) {
                    ((ViewGroup) entry.getValue().getParent()).removeView(entry.getValue());
                }
                entry.getValue().destroy();
                it.remove();
            }
        } catch (Exception ex){

        }
    }

    /**
     * Sets the front flag first so a preview reaching ready afterwards will show, resumes a paused
     * player, and shows and raises the row layout that holds the view.
     */
    public void resumePlayer(){
        try {
            this.isOnTopOfStack = true;
            if(exoPlayerView!=null&&exoPlayerView.getPlayer()!=null&&!exoPlayerView.getPlayer().getPlayWhenReady()){
                exoPlayerView.getPlayer().setPlayWhenReady(true);
                Log.e("previewPlayer", "player is resumed");
            }
            if(exoPlayerView.getParent()!=null){
                ((ViewGroup) exoPlayerView.getParent()).setVisibility(View.VISIBLE);
                ((ViewGroup) exoPlayerView.getParent()).bringToFront();
            }
        } catch (Exception ex) {

        }
    }

    /**
     * Clears the front flag, hides the row layout holding the player and stops playback without
     * releasing the player, so resumePlayer can continue it.
     */
    public void pausePlayer(){
        try {
            this.isOnTopOfStack=false;
            if(exoPlayerView.getParent()!=null){
                ((ViewGroup) exoPlayerView.getParent()).setVisibility(View.GONE);
            }


            if (exoPlayerView != null && exoPlayerView.getPlayer() != null
                    && exoPlayerView.getPlayer().getPlayWhenReady()) {
                    exoPlayerView.getPlayer().setPlayWhenReady(false);
                Log.e("previewPlayer", "player is paused");
            }
        }  catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * The position is captured once at bind time, and each listener keeps its own last accepted
     * tap time. An accepted tap opens the target and then pauses the preview player.
     */
    private void addOnclickListener(SectionListViewHolder container){
        final int position = container.getBindingAdapterPosition();
        container.itemView.setOnClickListener(new View.OnClickListener() {
            private long lastClickTime=0;
            private static final int MIN_CLICK_INTERVAL=1000;

            @Override
            public void onClick(View v) {
                long clickTime = SystemClock.elapsedRealtime();
                // Example: taps at 5000 ms and 5600 ms are 600 ms apart, not more than 1000, so
                // the second is ignored; only accepted taps update lastClickTime.
                if((clickTime-lastClickTime) > MIN_CLICK_INTERVAL){
                    lastClickTime = clickTime;
                    onOneClick();
                    pausePlayer();
                }
            }
            // Widget row types open through showWidgetDetails; story rows and the SNA banner are
            // handled separately below.
            private boolean isWidgetClicked(SectionListItemViewType type){
                return type==SectionListItemViewType.VIDEO_WIDGET
                        ||type==SectionListItemViewType.TOPIC_WIDGET
                        ||type==SectionListItemViewType.PODCASTS_WIDGET
                        ||type==SectionListItemViewType.POLL_WIDGET
                        ||type==SectionListItemViewType.INFOGRAPHIC_WIDGET
                        ||type==SectionListItemViewType.PROGRAMS_WIDGET
                        ||type==SectionListItemViewType.BLOGS_WIDGET
                        ||type==SectionListItemViewType.LIVE_EVENTS_WIDGET
                        ||type==SectionListItemViewType.MATCH_WIDGET
                        ||type==SectionListItemViewType.LOGIN_WIDGET
                        ;
            }

            // Failures while opening a target are swallowed, so a bad row does nothing on tap.
            public void onOneClick(){
                try {
                    if(isWidgetClicked(container.getType())){
                        showWidgetDetails(position);
                    }else
                        if(container.getType()== SectionListItemViewType.STORY ||
                            container.getType() == SectionListItemViewType.STORY_LARGE) {
                        ContentFullTeaser finalStoryTeaser;
                        // Story rows route on the teaser type, which must be non-null; types not
                        // listed below do nothing on tap.
                        finalStoryTeaser = ((ContentFullTeaser) items.get(position).getData());
                        // Articles send a recommendation request for the content id before the
                        // article page opens.
                        if (finalStoryTeaser.getType().equalsIgnoreCase("story")
                                || finalStoryTeaser.getType().equalsIgnoreCase("article")) {

                            AppUtils.postArticleRecommendedRequest(ctx, finalStoryTeaser.getContentId(),
                                    null, null);
                            ctx.replacePageWithoutBottom(new FullPageFragment(ArticlePageFragment.create(finalStoryTeaser.convertToContentTeaser(), 0)), true, "ArticleFragment", false);

                        } else if (finalStoryTeaser.getType().equalsIgnoreCase(AppConstants.ContentType.VIDEO.getName())
                                || finalStoryTeaser.getType().equalsIgnoreCase("vod")) {
                            // Video pages need a connection; without one only the no-connectivity
                            // toast is shown.
                            if(!ConnectivityUtil.isConnectionAvailable(ctx)){
                                ctx.showNoConnectivityToast();
                            }else {
                                ctx.replacePageWithoutBottom(new FullPageFragment(VideoPlayFragment.newInstance("RELATED_VIDEOS", new ArrayList<>(Arrays.asList(finalStoryTeaser)))), true, VideoPlayFragment.TAG, false);
                            }
                        } else if (finalStoryTeaser.getType().equalsIgnoreCase(AppConstants.ContentType.IMAGE_GALLERY.getName())
                                || finalStoryTeaser.getType().equalsIgnoreCase("photogallery")) {
                            // Galleries marked as infographics open the infographic page; other
                            // galleries open the image gallery page.
                            if(finalStoryTeaser.isInfographic()||finalStoryTeaser.isInfographicContent()) {
                                ctx.replacePageWithoutBottom(new FullPageFragment(InfographicFragment.create(finalStoryTeaser)), true, "InfographicFragment", false);
                            }else{
                                ctx.replacePageWithoutBottom(new FullPageFragment(ImageGalleryPageFragmentV2.create(finalStoryTeaser.convertToContentTeaser())), true, "ImageGalleryFragment", false);
                            }

                        } else if(finalStoryTeaser.getType().equalsIgnoreCase("live_story")){

                            ctx.replacePageWithoutBottom(new FullPageFragment(LiveStoryPageFragment.create(finalStoryTeaser, null)), true, "", false);
                        } else if(finalStoryTeaser.getType().equalsIgnoreCase("shorthand-story")){
                            // The external page title is the category, or the shorthand label when
                            // the category is empty.
                            ctx.showExternalPageFragment(finalStoryTeaser.getCanonicalURL(), !TextUtils.isEmpty(finalStoryTeaser.getCategory()) ?
                                    finalStoryTeaser.getCategory() : ctx.getString(R.string.short_hand_text));
                    }else if(finalStoryTeaser.getType().equalsIgnoreCase("audioClip")||
                                finalStoryTeaser.getType().equalsIgnoreCase("podcast")) {
                            // A single teaser is handed to the audio player with start index 0.
                            ctx.loadAudioClips(finalStoryTeaser, 0);

                        }
                    }else if(container.getType() == SectionListItemViewType.SNA_SERVICE){
                        // The banner URL is trimmed before it is checked.
                        String url = ((StoryContainer) items.get(position).getData()).getSnaServicesURL().trim();

                        // WhatsApp links are opened with ACTION_VIEW and a slide-in transition;
                        // any other link goes to the in-app page for internal URLs.
                        if(ArticleUtils.isWhatsappURL(url)){
                            Intent whatsappIntent = new Intent(Intent.ACTION_VIEW);
                            whatsappIntent.setData(Uri.parse(url));
                            ctx.startActivity(whatsappIntent);
                            ctx.overridePendingTransition(R.anim.drag_in_from_right,
                                    R.anim.fade_out);
                        }else {
                            MenuItem item = new MenuItem();

                            item.setUrl(url);
                            ctx.showPageForInternalURL(item);
                        }
                    }
                } catch (Exception ex){}
            }
        });
    }

    /**
     * Routes a widget tap by the row's view type and reads the item data as the type that widget
     * holds; types without a branch do nothing.
     */
    private void showWidgetDetails(int position){
        if(getItemViewType(position) == SectionListItemViewType.VIDEO_WIDGET.ordinal()){
            ctx.replacePageWithoutBottom(new FullPageFragment(VideoPlayFragment.newInstance("RELATED_VIDEOS", new ArrayList<>(Arrays.asList((ContentFullTeaser) items.get(position).getData())))), true, VideoPlayFragment.TAG, false);

        }else if(getItemViewType(position) == SectionListItemViewType.POLL_WIDGET.ordinal()){
            items.getPollWidgetData();
            // The poll detail page is added on top rather than replacing the current page, as are
            // topic and infographic pages.
            Poll poll = (Poll) items.get(position).getData();
            ctx.addPageWithoutBottom(new FullPageFragment(PollDetailsFragment.create(poll)), true, "POLL_DETAILS_FRAGMENT");
        }else if(getItemViewType(position) == SectionListItemViewType.TOPIC_WIDGET.ordinal()){
            Topic topic = (Topic) items.get(position).getData();
            ctx.addPageWithoutBottom(new FullPageFragment(TopicDetailsFragment.create(topic,0)),true, "TopicDetailFragment");
        }else if(getItemViewType(position) == SectionListItemViewType.INFOGRAPHIC_WIDGET.ordinal()){
            PhotoGalleryTeaser vData = (PhotoGalleryTeaser) items.get(position).getData();
            ctx.addPageWithoutBottom(new FullPageFragment(InfographicFragment.create(vData)),true, "InfographicFragment");
        }else if(getItemViewType(position) == SectionListItemViewType.LIVE_EVENTS_WIDGET.ordinal()){
            // The live stream is played locally when no cast session exists; while a session is
            // still connecting, only the casting dialog is shown.
            ContentItem contentItem = (ContentItem) items.get(position).getData();
            VideoDto liveVideo = getVideoDtoForLiveStream((ContentFullTeaser) contentItem);
            if(CastUtils.isCastSessionConnecting(ctx)){
                CastUtils.showCastingDialog(ctx);
                return;
            }
            if(!CastUtils.isCastSessionConnected(ctx)) {

                String videoImageUrl = UrlUtil.getMainImageUrl(contentItem.getMediaAsset().getImageUrl(),
                        AppConstants.ImageSizeType.SPLIT, ctx, true);

                ctx.playVideo(contentItem.getUrl(), contentItem.getTitle(),
                        videoImageUrl, 12, true,
                        null, null, false, null, null, null);

            }else {
                if(CastUtils.isCastSessionConnected(ctx)){
                    if(!CastUtils.isCurrentLiveEventBeingCasted(contentItem.getUrl().toString(), (ctx.videoDto!=null ? ctx.videoDto.getVideoUrl() : ""),ctx)){
                        // When casting something else, the dialog offers four actions: play now as
                        // a new queue (also becoming the activity's current video and clearing its
                        // next playlist), add to queue, disconnect casting, or do nothing.
                        CastUtils.showAddToQueueDialog(ctx,false, new OneClickListener() {
                            @Override
                            public void onOneClick(View v) {
                                CastUtils.loadMediaItemAsQueue(liveVideo, ctx,true, 0, true);
                                ctx.videoDto = liveVideo;
                                ctx.nextPlayList.videoDtoList = new ArrayList<>();
                            }
                        }, new OneClickListener() {
                            @Override
                            public void onOneClick(View v) {
                                CastUtils.addMediaItemToQueue(liveVideo, ctx);
                            }
                        }, new OneClickListener() {
                            @Override
                            public void onOneClick(View v) {
                                ctx.disableCastSession();
                            }
                        }, new OneClickListener() {
                            @Override
                            public void onOneClick(View v) {
                            }
                        });
                    }else if(CastUtils.isCastSessionConnected(ctx)
                            &&ctx.videoDto!=null&&
                            CastUtils.isCurrentLiveEventBeingCasted(contentItem.getUrl().toString(), (ctx.videoDto!=null ? ctx.videoDto.getVideoUrl() : ""), ctx)){
                        // When this event is already being cast, an alert names the current
                        // headline and offers only a close button.
                        String dialogueText = ctx.getString(R.string.currently_playing) + " " + ctx.videoDto.getHeadline();
                        AppUtils.showAlertDialogWithMessage(ctx, dialogueText, "",
                                ctx.getString(R.string.close_btn_text), new OneClickListener() {

                                    @Override
                                    public void onOneClick(View v) {
                                    }
                                });
                    }
                }
            }
        }else if(getItemViewType(position) == SectionListItemViewType.PROGRAMS_WIDGET.ordinal()){
            ContentFullTeaser teaser = (ContentFullTeaser) items.get(position).getData();
            // programs
            String url = UrlUtil.getProgramEpisodesUrlV2(teaser.getProgramUrl().replace("/", ""), 10, 0, true);
            // All slashes are removed from the program URL, so "/abc/" becomes "abc", and the
            // episode page opens with this teaser as its only preloaded episode.
            ArrayList<ContentFullTeaser> episodes = new ArrayList<>();
            episodes.add(teaser);
            ctx.showProgramEpisodesPlayerPage(url, episodes, 0, 0);
        }else if(getItemViewType(position) == SectionListItemViewType.BLOGS_WIDGET.ordinal()){
            ContentFullTeaser blogTeaser = (ContentFullTeaser) items.get(position).getData();
            ctx.replacePageWithoutBottom(new FullPageFragment(BlogFragment.create(blogTeaser.convertToContentTeaser(), 0)), true, "BlogFragment", false);

        }else if(getItemViewType(position) == SectionListItemViewType.MATCH_WIDGET.ordinal()){
            final Match match = (Match) items.get(position).getData();
            // The share runs 500 ms later through a Handler on the calling thread's looper.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    AppUtils.shareOnOtherSocialMedia(ctx, ctx.getPackageName(), "https://www.news-site.example/match/" + match.getMatchId());
                }
            }, 500);

        }else if(getItemViewType(position) == SectionListItemViewType.PODCASTS_WIDGET.ordinal()){

        // While casting, the user must confirm, which ends the cast session before the audio
        // starts.
        if(CastUtils.isCastSessionConnected(ctx)) {
            AppUtils.showAlertDialogWithMessage(ctx, ctx.getString(R.string.disconnect_cast_to_play_audio_confirmation_message), "",
                    ctx.getString(R.string.confirm_podcast), null, new OneClickListener() {
                        @Override
                        public void onOneClick(View v) {
                            CastUtils.disableCastSession(ctx);
                            ContentFullTeaser teaser = (ContentFullTeaser) items.get(position).getData();
                            int index = items.getPodcastWidget().getContentItems().indexOf(teaser);
                            Log.e("indexOf", "index of " + index);
                            ctx.loadAudioClips( (ArrayList) items.getPodcastWidget().getContentItems(), index);

                        }
                    }, new OneClickListener() {
                        @Override
                        public void onOneClick(View v) {
                        }
                    });
        }else {
            // The podcast list plays from this teaser's index in the widget's items, found with
            // indexOf, which gives -1 when the teaser is not in that list.
            ContentFullTeaser teaser = (ContentFullTeaser) items.get(position).getData();
            int index = items.getPodcastWidget().getContentItems().indexOf(teaser);
            Log.e("indexOf", "index of " + index);
            ctx.loadAudioClips((ArrayList) items.getPodcastWidget().getContentItems(), index);
        }
        }else if(getItemViewType(position) == SectionListItemViewType.LOGIN_WIDGET.ordinal()){
            AppUtils.showSignupDialog(false, ctx, false);
        }
    }

    /**
     * Appends a new page of stories, dropping any whose id already exists and notifying only the
     * rows that were added.
     */
    public void addMoreData(StoryContainer storyContainer) {
        List<ContentFullTeaser> stories = null;
        // New rows are inserted at the old end of the items, which is the loader row when it is
        // shown. For example, 30 rows plus the loader give 31 rows, so the insert starts at 30.
        int index = (items != null && items.getStoryContainer() != null) ? items.size(): 0;
        if (storyContainer.getStories() != null && !storyContainer.getStories().isEmpty()) {
            stories = new ArrayList<>(storyContainer.getStories().size());
            boolean newTeaser= false;
            for (ContentFullTeaser storyTeaser : storyContainer.getStories()) {
                // This flag is set when the incoming id matches an existing story. A match is
                // replaced in the story list only; its row keeps the teaser it was built with, so
                // no row changes. Every loaded story must have a non-null id.
                newTeaser =  false;
                // Each incoming story is compared with every story already held, which requires
                // the held story container to be non-null.
                for(int teaserIndex=0;teaserIndex< items.getStoryContainer().getStories().size();teaserIndex++){
                    if(items.getStoryContainer().getStories().get(teaserIndex).getId().equals(storyTeaser.getId())){
                        this.items.getStoryContainer().getStories().set(teaserIndex, storyTeaser);
                        newTeaser=true;
                    }
                }
                if(!newTeaser) {
                    stories.add(storyTeaser);
                }
            }
            // The inserted range is how much items.size() grew during this add; example: held ids
            // a and b, incoming b and c, gives b replaced and one row inserted for c.
            this.items.add(stories);
            notifyItemRangeInserted(index, items.size() - index);
        }
        nextPage ++;
    }
    /**
     * Rebinds the podcast rows so each re-checks the radio service state.
     */
    public void updateRadioStatusIfRequired(){
        if(items!=null&&items.getPodcastWidget()!=null&&items.getPodcastWidget().getContentItems()!=null) {
            int count = items.getPodcastWidget().getContentItems().size();
            // The second argument is passed as the start plus the count; example: start 12 and 5
            // podcasts rebind 17 rows from position 12.
            notifyItemRangeChanged(podCastWidgetStartingPosition, podCastWidgetStartingPosition + count);
        }
    }
/**
 * The animation drawable is set first so the Playing case can read it back as an
 * AnimationDrawable. States without a case keep that drawable without starting it.
 */
public void updateRadioStatus(PodcastWidget podcastWidget){
    podcastWidget.playIcon.setImageResource(R.drawable.live_radio_animation);
    if(RadioStreamingService.instance != null) {
        RadioStreamingService.State state = RadioStreamingService.instance.getState();
        switch (state) {
            // While preparing, the progress bar replaces the play icon.
            case Preparing:
                podcastWidget.progressBar.setVisibility(View.VISIBLE);
                podcastWidget.playIcon.setVisibility(View.GONE);
                Log.e("updateRadioStatus", "preparing ");
                break;
            case Playing:
                // The frame animation starts only in the Playing state.
                AnimationDrawable frameAnimation = (AnimationDrawable) podcastWidget.playIcon.getDrawable();
                podcastWidget.playIcon.setVisibility(View.VISIBLE);
                podcastWidget.progressBar.setVisibility(View.GONE);
                frameAnimation.start();
                Log.e("updateRadioStatus", "playing ");
                break;
            case Stopped:
            case Paused:
                // Stopped and paused rows drop the animation drawable and show the static play
                // background.
                podcastWidget.playIcon.setImageResource(0);
                podcastWidget.playIcon.setBackgroundResource(R.drawable.play_2);
                podcastWidget.progressBar.setVisibility(View.GONE);
                Log.e("updateRadioStatus", "stopped & paused ");
                break;
        }
    }
}

    /**
     * Maps a widget type to its header icon; unlisted types return 0.
     */
    private int getWidgetIcon(AppConstants.SectionWidgetType widgetType){
        switch (widgetType) {
            case BLOG_WIDGET:
                return R.drawable.ic_blogs_widget;
            case POLL_WIDGET:
                return R.drawable.ic_polls_widget;
            case VIDEO_WIDGET:
                return R.drawable.ic_videos_widget;
            case LIVE_EVENTS:
                return R.drawable.ic_live_events_widget;
            case TOPIC_LISTING:
                return R.drawable.ic_topics_widget;
            case INFOGRAPHICS:
                return R.drawable.ic_infographics_widget;
            case TV_PROGRAMS:
                return R.drawable.ic_programs_widget;
            case RADIO_PROGRAMS:
                return R.drawable.ic_podcasts_widget;
            case LOGIN_BANNER_WIDGET:
                return R.drawable.account;
        }
        return 0;

    }

    /**
     * More pages remain while fewer stories are held than the envelope's total; example: 60 of 75
     * gives true, 75 of 75 gives false.
     */
    public boolean canLoadMoreData() {
        return items.getStoryContainer() != null &&
                items.getStoryContainer().getEnvelope() != null &&
                items.getStoryContainer().getStories().size() < items.getStoryContainer().getEnvelope().getTotalResults();
    }

    /**
     * Only the flag changes; no notify call is made here, so the caller must refresh the list for
     * the loader row to appear or go.
     */
    public void setShowLoader(boolean showLoader) {
        this.showLoader = showLoader;
    }

    /**
     * These setters pass widget data to the item list and do not notify the adapter.
     */
    public void setVideoWidgetData(ComponentsContainer componentContainer) {
        items.setVideoWidgetData(componentContainer);
    }

    public void setInfographicWidgetData(InfographicListContainer infographicListContainer) {
        items.setInfographicWidgetData(infographicListContainer);
    }

    public void setTopicsListWidgetData(TopicsListContainer topicsListContainer) {
        items.setTopicsListWidgetData(topicsListContainer);
    }

    public void setPollWidgetData(PollsContainer pollsContainer) {
        items.setPollWidgetData(pollsContainer);
    }

    public int getNextPage() {
        return nextPage;
    }
    /**
     * Destroys the cached ad view and clears the field, so the next MPU bind builds and requests a
     * new one.
     */
    public void clearAdObject(){
        if(adView != null ) {
            adView.destroy();
            adView = null;
        }
    }

    /**
     * The payload is passed along, but this class does not override the payload form of
     * onBindViewHolder, so RecyclerView's default rebinds the whole row without reading it.
     */
    public void updatePreviewElement(int position, boolean isLoadThumbnail) {
        notifyItemChanged(position, isLoadThumbnail);
    }
    /**
     * Items are changed without any notify call, so the caller must refresh the list. Failures are
     * logged and the list is left as the failure found it.
     */
    public void updateVisibilityOfLoginWidget(boolean isSignedIn) {

        try {
            Log.e("signInCallback", "show " + isSignedIn);
            if(!isSignedIn) {
                // The header row sits just before the login row; both indexes must be above 0 for
                // the rows to be removed.
                int loginWidgetIndex = items.getWidgetStartIndex(AppConstants.SectionWidgetType.LOGIN_BANNER_WIDGET.name());
                int widgetIndex = loginWidgetIndex - 1;
                if(loginWidgetIndex > 0 && widgetIndex > 0){
                    Log.e("removeLogin", (widgetIndex) + " " + loginWidgetIndex);
                    items.setLoginWidgetIndex(loginWidgetIndex);
                    // The same index is removed twice because the first removal shifts the login
                    // row down; example: login at 8 removes rows 7 and 8, and 8 is remembered.
                    items.getItems().remove(widgetIndex);
                    items.getItems().remove(widgetIndex);
                }

            } else {
                Log.e("removeLogin", "add back at index " + items.getLoginWidgetIndex() );
                // Rows are added back only when no login widget is present, with the header at the
                // remembered index minus one and the widget at the remembered index.
                if(items.getWidgetStartIndex(AppConstants.SectionWidgetType.LOGIN_BANNER_WIDGET.name()) == -1) {
                    items.getItems().add(items.getLoginWidgetIndex() - 1,
                            new ListItem(SectionListItemViewType.WIDGET_HEADER, items.getLoginWidget()));
                    items.getItems().add(items.getLoginWidgetIndex(),
                            new ListItem(SectionListItemViewType.LOGIN_WIDGET, items.getLoginWidget()));
                }
            }
        } catch (Exception ex){
            Log.e("removeLogin", "error for " + isSignedIn);
            ex.printStackTrace();
        }
    }

    // get VideoDto for a live stream from live events
    public VideoDto getVideoDtoForLiveStream(ContentFullTeaser item) {
        // Builds a live stream DTO with id "0", the item's URL and title, and its SPLIT-size
        // image; the media asset must be non-null.
        VideoDto liveVideo = new VideoDto();

        liveVideo.setVideoId("0");
        liveVideo.setLiveStream(true);
        liveVideo.setVideoUrl(item.getUrl());
        String videoTitle = item.getTitle();
        liveVideo.setVideoImageUrl(UrlUtil.getMainImageUrl(item.getMediaAsset().getImageUrl(),
                AppConstants.ImageSizeType.SPLIT, ctx, true));
        liveVideo.setHeadline(videoTitle);

        return liveVideo;
    }
}
