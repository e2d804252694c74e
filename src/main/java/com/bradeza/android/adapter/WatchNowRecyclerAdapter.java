/*
 * Adapter that shows a list of content teasers as story rows, optionally followed by one loading
 * row at the end. The list starts from the container's content items, and later pages are merged
 * into it by id through the two addData overloads, each of which refreshes the whole list.
 * getItemViewType picks a row kind from position and the showLoader flag, onCreateViewHolder
 * builds a matching holder, and onBindViewHolder styles each story row by its breaking, live,
 * exclusive and media state. Tapping a row opens a page on the hosting activity that depends on
 * the teaser's type, and the share button passes the teaser's text and link to BaseActivity.share.
 */
package com.bradeza.android.adapter;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.fennelin.bradeza.R;
import com.bradeza.android.activity.BaseActivity;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.dto.v2.ContentFullTeaser;
import com.bradeza.android.dto.v2.MostPopularContainer;
import com.bradeza.android.dto.v2.TopicsContainer;
import com.bradeza.android.fragment.ArticlePageFragment;
import com.bradeza.android.fragment.FullPageFragment;
import com.bradeza.android.fragment.ImageGalleryPageFragmentV2;
import com.bradeza.android.fragment.InfographicFragment;
import com.bradeza.android.fragment.LiveStoryPageFragment;
import com.bradeza.android.fragment.scrollable.VideoPlayFragment;
import com.bradeza.android.util.AppConstants;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.ConnectivityUtil;
import com.bradeza.android.util.ImageUtils;
import com.bradeza.android.util.StoryElementType;
import com.bradeza.android.util.UrlUtil;
import com.bradeza.android.view.OneClickListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WatchNowRecyclerAdapter extends RecyclerView.Adapter<StoryElementViewHolder> {
    private final String TAG = getClass().getSimpleName();

    /**
     * Backing list indexed directly by adapter position; it stays null when the constructor's
     * container has no items, and the addData overloads change it in place rather than replacing
     * it.
     */
    private List<ContentFullTeaser> mData;
    /**
     * Source of resources, navigation, connectivity checks and analytics for every row; the
     * constructor reads resources from it outside its null check, so a non-null activity is
     * required.
     */
    private HomePageActivity activity;
    private LayoutInflater layoutInflater;
    DecimalFormat formatter = null;
    private String pageTitle;
    /**
     * Square thumbnail size in pixels, set once in the constructor and applied to each story
     * holder's image container when it is created.
     */
    private int storyImgWidth, storyImgHeight;
    private final float screenWidthIndps;
    /**
     * A single Animation instance, loaded once and started on the animated image of every
     * live-story row that is bound.
     */
    private final Animation animFade;
    /**
     * When true, one extra row is counted after the data and shown as the loading row.
     */
    boolean showLoader = false;
    private boolean isRealTimeTab;
    MostPopularContainer container;

    public boolean isShowLoader() {
        return showLoader;
    }

    /**
     * Changes both getItemCount and which position getItemViewType reports as the loading row, but
     * does not notify the RecyclerView, so the caller has to refresh the list for the change to
     * appear.
     */
    public void setShowLoader(boolean showLoader) {
        this.showLoader = showLoader;
    }

    public boolean isRealTimeTab() {
        return isRealTimeTab;
    }

    public void setRealTimeTab(boolean isRealTimeTab) {
        this.isRealTimeTab = isRealTimeTab;
    }

    private final int separatorHeight;

    /**
     * Keeps the container and its item list, then derives the thumbnail size from the screen width
     * and loads the live-story fade animation.
     */
    public WatchNowRecyclerAdapter(String pageTitle, MostPopularContainer container, HomePageActivity activity, boolean isRealTimeTab) {
        this.isRealTimeTab = isRealTimeTab;
        this.container = container;
        // Without this assignment mData stays null, and getItemCount then reports zero rows even
        // if the loader flag is set.
        if (container.getContentItems() != null)
            mData = container.getContentItems();
        this.pageTitle = pageTitle;


        if (activity != null) {
            this.activity = activity;

            Object service = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (service != null) {
                layoutInflater = (LayoutInflater) service;
            }
        }

        // The thumbnail is a quarter of the screen width, rounded, used for both sides: a 1080 px
        // wide screen gives a 270 x 270 px image area.
        storyImgHeight = storyImgWidth = (int) Math.round(AppUtils.getScreenWidth(activity) * 0.25);

        separatorHeight = (int) activity.getResources().getDimension(R.dimen.default_cell_spacing) / 2;
        animFade = AnimationUtils.loadAnimation(activity,
                R.anim.live_story_fade_out);

        screenWidthIndps = AppUtils.convertPixelsToDp(AppUtils.getScreenWidth(activity));
    }


    /**
     * RecyclerView only consults this when stable ids are turned on; the id is the teaser's
     * non-URN id parsed as a long, so that id has to be numeric or parseLong throws. With no data
     * the position itself is returned.
     */
    @Override
    public long getItemId(int position) {
        if (mData != null && !mData.isEmpty()) {
            return Long.parseLong(mData.get(position).getNonUrnId());
        }
        return position;
    }

    @Override
    public int getItemCount() {
        // Adds one row for the loader, e.g. 20 teasers with the loader shown give 21 rows and 20
        // without it.
        int count = isShowLoader() ? 1 : 0;
        if (mData != null) {
            return mData.size() + count;
        }
        return 0;
    }

    /**
     * Merges a page of teasers into the current list by id: a teaser whose id is already present
     * overwrites every entry with that id in place, and any other is appended at the end. Null or
     * empty content leaves the list untouched and sends no refresh. For example, a list [A, B]
     * merged with [B', C] becomes [A, B', C].
     */
    public void addData(TopicsContainer container) {
        if (container.getContents() != null && !container.getContents().isEmpty()) {
            // Only this overload creates the list when none exists yet, so a topics page can fill
            // an adapter that started empty.
            if (this.mData == null) {
                this.mData = new ArrayList<>();
            }
            List<ContentFullTeaser> currentData = this.mData;
            List<ContentFullTeaser> newData  = container.getContents();
            for(ContentFullTeaser contentFullTeaser : newData){
                boolean isFound = false;
                // The scan does not stop at the first match, so duplicate ids already in the list
                // are all replaced; each incoming teaser costs one pass over the whole current
                // list.
                for(int i=0; i < currentData.size(); i++){
                    if(currentData.get(i).getId().equals(contentFullTeaser.getId())){
                        currentData.set(i, contentFullTeaser);
                        isFound = true;
                    }
                }
                if(!isFound){
                    currentData.add(contentFullTeaser);
                }
            }
            // A full refresh is used because the merge can both replace rows and append new ones.
            this.notifyDataSetChanged();
        }
    }

    /**
     * Same merge as the topics overload, but it does not create the list, so mData must already
     * have been set by the constructor or setmData before this is called.
     */
    public void addData(MostPopularContainer container) {
        if (container.getContentItems() != null && !container.getContentItems().isEmpty()) {
            List<ContentFullTeaser> currentData = this.mData;
            List<ContentFullTeaser> newData  = container.getContentItems();
            for(ContentFullTeaser contentFullTeaser : newData){
                boolean isFound = false;
                for(int i=0; i < currentData.size(); i++){
                    if(currentData.get(i).getId().equals(contentFullTeaser.getId())){
                        currentData.set(i, contentFullTeaser);
                        isFound = true;
                    }
                }
                if(!isFound){
                    currentData.add(contentFullTeaser);
                }
            }
            this.notifyDataSetChanged();
        }
    }

    /**
     * Turns the ordinal from getItemViewType back into a StoryElementType and inflates the
     * matching layout; view types other than the two handled here return no holder.
     */
    @Override
    public StoryElementViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        StoryElementViewHolder holder = null;
        StoryElementType storyElementType = StoryElementType.get(viewType);
        View itemView;

        switch (storyElementType) {
            case WATCH_NOW_STORY_CELL:
                itemView = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.story_cell_updated, parent, false);
                StoryCellHolder storyHolder = new StoryCellHolder(itemView);
                holder = storyHolder;

                // The image container is sized here, once per holder, so the width and height read
                // back from its layout params in onBindViewHolder are always the square size
                // computed in the constructor.
                storyHolder.imageContainer.getLayoutParams().width = storyImgWidth;
                storyHolder.imageContainer.getLayoutParams().height = storyImgHeight;
                // The favorite button is never used in this list, so it is hidden as soon as the
                // holder is built.
                storyHolder.favBtn.setVisibility(View.GONE);
                break;
            case LOAD_MORE:
                itemView = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.recycler_loader, parent, false);
                holder = new LoadingViewHolder(itemView);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(StoryElementViewHolder holder, final int position) {
        // Only story rows are filled in here. The click listener below is set for story rows only.
        if (getItemViewType(position) == StoryElementType.WATCH_NOW_STORY_CELL.ordinal()) {
            // The cast relies on onCreateViewHolder having built a StoryCellHolder for this view
            // type.
            StoryCellHolder story_holder = (StoryCellHolder) holder;

            // Holders are recycled, so the play icon is hidden first and only shown again below
            // for video, program episode or 360 video teasers.
            if (story_holder.playIcon != null)
                story_holder.playIcon.setVisibility(View.GONE);

            final ContentFullTeaser finalStoryTeaser = mData.get(position);
            final ContentFullTeaser storyTeaser = mData.get(position);

            if (finalStoryTeaser != null) {
                // Either breaking flag gives the row the breaking background and headline color;
                // every other row gets the plain white background and normal headline color, which
                // also resets recycled rows.
                if (finalStoryTeaser.getBreaking() ||
                        finalStoryTeaser.getIsBreaking()) {
                    story_holder.storyCellContainer
                            .setBackgroundColor(activity.getResources()
                                    .getColor(R.color.breaking_news_bg));
                    story_holder.headlineTextView
                            .setTextColor(activity.getResources()
                                    .getColor(R.color.breaking_time_text_color));

                } else {
                    story_holder.storyCellContainer
                            .setBackgroundResource(R.drawable.white_bg);
                    story_holder.headlineTextView
                            .setTextColor(activity.getResources()
                                    .getColor(R.color.story_headline_text_color));
                }


                // Live stories replace the category and special-report labels with the live
                // layout; the type must be non-null here because it is compared directly.
                if (finalStoryTeaser.getType().equalsIgnoreCase("live_story")) {
                    story_holder.specialReportLayout.setVisibility(View.INVISIBLE);
                    story_holder.categoryTextView.setVisibility(View.INVISIBLE);
                    story_holder.liveStoryLayout.setVisibility(View.VISIBLE);

                    story_holder.liveStoryCategoryText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.live_story_text_size_real_time));
                    story_holder.liveStoryCategoryText
                            .setText(finalStoryTeaser.getCategory());
                    story_holder.animImage.startAnimation(animFade);
                    story_holder.breakingLayout.setVisibility(View.GONE);

                    // Within live stories only getIsBreaking chooses the dark share icon and
                    // breaking time color, while the row background above also reacts to
                    // getBreaking.
                    if (finalStoryTeaser.getIsBreaking()) {
                        story_holder.shareImg.setImageResource(R.drawable.ic_share_dark);
                        story_holder.storyRevisionTextView_p1
                                .setTextColor(
                                        activity.getResources().getColor(R.color.breaking_time_text_color));
                    } else {
                        story_holder.shareImg.setImageResource(R.drawable.ic_share);
                        story_holder.storyRevisionTextView_p1
                                .setTextColor(
                                        activity.getResources().getColor(R.color.story_date_color));
                    }

                } else {
                    // For all other types the label is chosen by priority: breaking first, then
                    // exclusive with its special-report text, otherwise the plain category.
                    story_holder.categoryLayout.setVisibility(View.VISIBLE);
                    story_holder.liveStoryLayout.setVisibility(View.GONE);
                    if (finalStoryTeaser.getBreaking() || finalStoryTeaser.getIsBreaking()) {
                        story_holder.breakingLayout.setVisibility(View.VISIBLE);
                        story_holder.specialReportLayout.setVisibility(View.GONE);
                        story_holder.categoryTextView.setVisibility(View.GONE);
                        story_holder.shareImg.setImageResource(R.drawable.ic_share_dark);
                        story_holder.storyRevisionTextView_p1
                                .setTextColor(activity.getResources().getColor(R.color.breaking_time_text_color));
                    } else if (finalStoryTeaser.isExclusive()) {
                        // Those label views may be absent in the inflated layout, so they are only
                        // touched when present; the breaking layout, share icon and time color are
                        // set either way.
                        if(story_holder.specialReportLayout != null && story_holder.specialReportText != null){
                            story_holder.specialReportLayout.setVisibility(View.VISIBLE);
                            story_holder.categoryTextView.setVisibility(View.GONE);
                            story_holder.specialReportText.setText(finalStoryTeaser.getExclusiveText());
                            story_holder.specialReportBg.setVisibility(View.GONE);
                        }
                        story_holder.breakingLayout.setVisibility(View.GONE);
                        story_holder.shareImg.setImageResource(R.drawable.ic_share);
                        story_holder.storyRevisionTextView_p1
                                .setTextColor(activity.getResources().getColor(R.color.story_date_color));
                    } else {
                        if(story_holder.categoryTextView != null){
                            story_holder.categoryTextView.setVisibility(View.VISIBLE);
                            story_holder.specialReportLayout.setVisibility(View.GONE);
                            story_holder.categoryTextView.setText(finalStoryTeaser.getCategory());
                            story_holder.specialReportBg.setVisibility(View.GONE);

                        }
                        story_holder.breakingLayout.setVisibility(View.GONE);
                        story_holder.shareImg.setImageResource(R.drawable.ic_share);
                        story_holder.storyRevisionTextView_p1
                                .setTextColor(activity.getResources().getColor(R.color.story_date_color));
                    }

                }
                AppConstants.ImageSizeType imgSizeType = AppConstants.ImageSizeType.REGULAR;

                // The first row asks for a TOP size image built from the whole teaser, while every
                // other row requests an image sized to its container, e.g. 270 x 270, and shows
                // the square placeholder while loading or when there is no media asset.
                if (position == 0) {
                    String thumbnailURL = UrlUtil
                            .getMainImageUrl(finalStoryTeaser,
                                    AppConstants.ImageSizeType.TOP,
                                    activity);

                    ImageUtils.loadImage(thumbnailURL, story_holder.storyThumbnail);
                } else {
                    if (finalStoryTeaser.getMediaAsset() != null) {
                        String thumbnailURL = UrlUtil
                                .getMainImageUrl(finalStoryTeaser.getMediaAsset()
                                                .getImageUrl(),
                                        new int[]{story_holder.imageContainer
                                                .getLayoutParams().width,
                                                story_holder.imageContainer
                                                        .getLayoutParams().height
                                        }, true);
                        ImageUtils.loadImage(thumbnailURL,
                                story_holder.storyThumbnail, R.drawable.default_img_square);

                    } else {
                        story_holder.storyThumbnail.setImageResource(R.drawable.default_img_square);
                    }
                }

                // The headline is trimmed before display and is only set when present and
                // non-empty.
                if (finalStoryTeaser.getHeadline() != null
                        && !finalStoryTeaser.getHeadline().isEmpty()) {

                    String headline = finalStoryTeaser.getHeadline().trim();
                    story_holder.headlineTextView.setText(headline);
                }

                // The shown time comes from the first non-null of on-air date, ready date and last
                // edit date, falling back to the plain date.
                if (story_holder.storyRevisionTextView_p1 != null) {
                    if (finalStoryTeaser.getOnAirDate() != null) {
                        AppUtils.displayRelativeDate(finalStoryTeaser.getOnAirDate(), story_holder.storyRevisionTextView_p1);
                    } else if (finalStoryTeaser.getReadyDate() != null) {
                        AppUtils.displayRelativeDate(finalStoryTeaser.getReadyDate(), story_holder.storyRevisionTextView_p1);
                    } else if (finalStoryTeaser.getLastEditDate() != null) {
                        AppUtils.displayRelativeDate(finalStoryTeaser.getLastEditDate(), story_holder.storyRevisionTextView_p1);
                    } else
                        AppUtils.displayRelativeDate(finalStoryTeaser.getDate(), story_holder.storyRevisionTextView_p1);
                }

                // "VIDEO" is matched with exact case while "program_episode" ignores case; both
                // show the play icon and hide the media type badge.
                if (finalStoryTeaser.getType().equals("VIDEO") || finalStoryTeaser.getType().equalsIgnoreCase("program_episode")) {
                    story_holder.playIcon.setVisibility(View.VISIBLE);
                    story_holder.playIconImage.setBackgroundResource(R.drawable.play);
                    if(story_holder.mediaIconContainer != null){
                        story_holder.mediaIconContainer.setVisibility(View.GONE);
                    }

                    String duration = finalStoryTeaser
                            .getRunTime();
                    // An empty or null run time hides the duration label entirely.
                    if (TextUtils.isEmpty(duration)) {
                        story_holder.vidDurationText.setVisibility(View.GONE);
                    } else {
                        story_holder.vidDurationText.setVisibility(View.VISIBLE);
                        // The run time is read as "HH:MM:SS"; a shorter one is shown as it is. A zero
                        // hour is dropped, e.g. "00:04:35" shows "04:35" and "01:04:35" shows as
                        // is.
                        if (duration.length() < 8)
                            story_holder.vidDurationText.setText(duration);
                        else if (duration.substring(0, 2).equals("00"))
                            story_holder.vidDurationText.setText(finalStoryTeaser
                                    .getRunTime().substring(3, 8));
                        else if (!duration.substring(0, 2).equals("00"))
                            story_holder.vidDurationText.setText(finalStoryTeaser
                                    .getRunTime().substring(0, 8));

                    }
                } else if (finalStoryTeaser.getType().equals("IMAGE_GALLERY")) {
                    // Galleries show the image count in the media badge, with the infographic icon
                    // when either infographic flag is set and the normal gallery icon otherwise.
                    if(finalStoryTeaser.isInfographicContent() || finalStoryTeaser.isInfographic()){
                        story_holder.mediaIcon.setVisibility(View.GONE);
                        story_holder.mediaIconInfographic.setVisibility(View.VISIBLE);
                        story_holder.mediaIconLabel.setText(storyTeaser.getImageCount()
                                .toString());
                        if(story_holder.mediaIconContainer != null){
                            story_holder.mediaIconContainer.setVisibility(View.VISIBLE);
                        }
                    }else {
                        story_holder.mediaIcon.setVisibility(View.VISIBLE);
                        story_holder.mediaIconInfographic.setVisibility(View.GONE);
                        story_holder.mediaIconLabel.setText(storyTeaser.getImageCount()
                                .toString());
                        if(story_holder.mediaIconContainer != null){
                            story_holder.mediaIconContainer.setVisibility(View.VISIBLE);
                        }
                    }

                } else {
                    // Other types hide the badge with INVISIBLE rather than GONE, so it still
                    // takes up its space in the row.
                    if(story_holder.mediaIconContainer != null){
                        story_holder.mediaIconContainer.setVisibility(View.INVISIBLE);
                    }
                }


                // Runs after the type checks, so a 360 video always ends up with the visible play
                // icon and the 360 image, whatever its type set before.
                if (finalStoryTeaser.is360Video()){
                    story_holder.playIcon.setVisibility(View.VISIBLE);
                    story_holder.playIconImage.setBackgroundResource(R.drawable.video_360_play_icon_active);
                }


                //on Click
                finalStoryTeaser.getNonUrnId();

                // socialHeadline falls back to "", and an empty socialHeadline makes shareHeadline
                // use the headline. The description is the summary when
                // present, otherwise the description.
                story_holder.shareBtn.setOnClickListener(new OneClickListener() {
                    @Override
                    public void onOneClick(View v) {

                        // Every value falls back to an empty string when the teaser field is null,
                        // so the share call always receives text values.
                        String socialHeadline = finalStoryTeaser != null && finalStoryTeaser.getSocialHeadline() != null ? finalStoryTeaser.getSocialHeadline() : "";
                        String headline = finalStoryTeaser != null && finalStoryTeaser.getHeadline() != null ? finalStoryTeaser.getHeadline() : "";
                        String shareHeadline = !TextUtils.isEmpty(socialHeadline) ? socialHeadline : headline;

                        // The content id sent with the share is the non-URN form, and is only read
                        // when the full id is non-null.
                        String contentId = finalStoryTeaser != null && finalStoryTeaser.getId() != null ? finalStoryTeaser.getNonUrnId() : "";
                        String type = finalStoryTeaser != null && finalStoryTeaser.getType() != null ? finalStoryTeaser.getType().toLowerCase() : "";
                        String description = "";
                        if (finalStoryTeaser != null && finalStoryTeaser.getSummary() != null) {
                            description = finalStoryTeaser.getSummary();
                        } else if (finalStoryTeaser != null && finalStoryTeaser.getDescription() != null) {
                            description = finalStoryTeaser.getDescription();
                        }
                        // The activity's Firebase analytics instance is passed along with the
                        // share data, and the share link is read straight from the teaser.
                        BaseActivity.share(shareHeadline, finalStoryTeaser.getShareUrl(), description, contentId, type,
                                headline, WatchNowRecyclerAdapter.this.activity,
                                WatchNowRecyclerAdapter.this.activity.getFirebaseAnalytics());

                    }
                });


            }

        }
        // The row click listener is attached after binding and only for story rows, so the loading
        // row stays unclickable.
        if (getItemViewType(position) == StoryElementType.WATCH_NOW_STORY_CELL.ordinal())
            addOnclickListener(holder, position);
    }

    /**
     * Add the onclick listener when user click on the story element cell
     */
    private void addOnclickListener(StoryElementViewHolder holder, final int position) {
        // A new listener is created on every bind, capturing the bound position, so its own click
        // timing starts fresh each time the row is rebound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            private static final int MIN_CLICK_INTERVAL = 1000;
            private long lastClickTime = 0;

            @Override
            public void onClick(View v) {
                final int ind = position;
                long currentClickTime = SystemClock.elapsedRealtime();
                long elapsedTime = currentClickTime - lastClickTime;

                // The threshold is computed in integer math: 1000 / 1000 * 350 gives 350 ms, so a
                // second tap within 350 ms of an accepted one is ignored.
                if (elapsedTime > MIN_CLICK_INTERVAL / 1000 * 350) {
                    lastClickTime = currentClickTime;

                    // The teaser is looked up by the captured position at click time, so it is
                    // whatever the list holds at that index when the row is tapped.
                    ContentFullTeaser contentFullTeaser = mData.get(ind);

                    // Dispatches on the teaser type, ignoring case: articles, videos, galleries,
                    // live stories and program episodes each open their own page, and any other
                    // type does nothing.
                    if (contentFullTeaser.getType().equalsIgnoreCase("story") || contentFullTeaser.getType().equalsIgnoreCase("article")) {
                        // A recommendation request for the article is sent before the article page
                        // opens.
                        AppUtils.postArticleRecommendedRequest(activity,
                                contentFullTeaser.getContentId(), null, null);

                        activity.replacePageWithoutBottom(new FullPageFragment(ArticlePageFragment
                                .create(contentFullTeaser.convertToContentTeaser(), 0)), true, "ArticleFragment", false);

                    } else if (contentFullTeaser.getType().equalsIgnoreCase(AppConstants.ContentType.VIDEO.getName()) || contentFullTeaser.getType().equalsIgnoreCase("vod")) {
                        // Videos open only with a network connection; otherwise the activity shows
                        // its no-connectivity toast and no page is opened.
                        if (!ConnectivityUtil.isConnectionAvailable(activity))
                            activity.showNoConnectivityToast();
                        else {
                            // The player receives a one-item list holding just the tapped teaser.
                            VideoPlayFragment videoPlayFragment = VideoPlayFragment.newInstance("RELATED_VIDEOS", new ArrayList<>(Arrays.asList(contentFullTeaser)));
                            activity.replacePageWithoutBottom(new FullPageFragment(videoPlayFragment),
                                    true, VideoPlayFragment.TAG, false);
                        }
                    } else if (contentFullTeaser.getType().equalsIgnoreCase(AppConstants.ContentType.IMAGE_GALLERY.getName()) || contentFullTeaser.getType().equalsIgnoreCase("photogallery")) {
                        // Either infographic flag opens the infographic page instead of the
                        // regular image gallery.
                        if (contentFullTeaser.isInfographic() || contentFullTeaser.isInfographicContent()) {
                            //Show Info graphic
                            activity.replacePageWithoutBottom(new FullPageFragment(InfographicFragment.create(contentFullTeaser)),
                                    true, "InfographicFragment", false);
                        } else {
                            activity.replacePageWithoutBottom(new FullPageFragment(ImageGalleryPageFragmentV2
                                    .create((contentFullTeaser).convertToContentTeaser())), true, "ImageGalleryFragment", false);

                        }
                    } else if (contentFullTeaser.getType().equalsIgnoreCase("live_story")) {

                        activity.replacePageWithoutBottom(new FullPageFragment(LiveStoryPageFragment.create((contentFullTeaser), null)),
                                true, "", false);
                    }
                    else if (contentFullTeaser.getType().equalsIgnoreCase("PROGRAM_EPISODE")) {
                        // All slashes are stripped from the program URL before the episodes URL is
                        // built, e.g. "/show/" becomes "show".
                        String showAllUrl = UrlUtil.getProgramEpisodesUrlV2(contentFullTeaser.getProgramUrl().replace("/", ""), 10, 0,true);
                        ArrayList<ContentFullTeaser> contentFullTeasers = new ArrayList<>();
                        contentFullTeasers.add(contentFullTeaser);
                        activity.showProgramEpisodesPlayerPage(showAllUrl,contentFullTeasers,0, 0);

                    }
                }

            }
        });
    }

    @Override
    public int getItemViewType(int position) {

        // The loading row is always the last position when the loader is shown, e.g. with 21 rows
        // position 20 is LOAD_MORE and positions 0 to 19 are stories.
        if (isShowLoader() && position == getItemCount() - 1) {
            return StoryElementType.LOAD_MORE.ordinal();
        }

        return StoryElementType.WATCH_NOW_STORY_CELL.ordinal();
    }

    /**
     * The title comes from the activity's tab settings when they are available and from a string
     * resource otherwise; the pageTitle given to the constructor is not used here.
     */
    public String getPageTitle() {

        if (activity.getRestInfo() != null && activity.getRestInfo().getTabSettings() != null) {
            return activity.getRestInfo().getTabSettings().getMostPopularTabName();
        }

        return activity.getString(R.string.most_popular_page_label);
    }

    /**
     * Replaces the backing list without notifying the RecyclerView, so the caller must trigger a
     * refresh; this is also the way to give the MostPopularContainer overload of addData a list to
     * merge into.
     */
    public void setmData(List<ContentFullTeaser> mData) {
        this.mData = mData;
    }

}
