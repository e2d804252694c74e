/*
 * Binds a list of saved content teasers into RecyclerView rows, each with a thumbnail, headline,
 * category label, relative date, media markers, share and save buttons, and, in deletion mode, a
 * checkbox. A row tap opens a page fragment chosen by the teaser's type through the host
 * HomePageActivity. Unsaving a row removes it from favorites storage, shrinks the row to zero
 * height, and only then removes the item from the list. Checked positions are kept in one list
 * shared by the checkbox listener, selectAll, deSelectAll, clearAll and isAllSelected, and every
 * check change reports to the RefreshComponent whether all rows are checked. The click, save and
 * checkbox listeners read position tags set in onBindViewHolder, so any list change must be
 * followed by a notify call that rebinds the rows.
 */
package com.bradeza.android.adapter;

import android.content.Context;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennelin.bradeza.R;
import com.bradeza.android.activity.BaseActivity;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.dto.Envelope;
import com.bradeza.android.dto.menu.MenuItem;
import com.bradeza.android.dto.v2.ContentFullTeaser;
import com.bradeza.android.fragment.ArticlePageFragment;
import com.bradeza.android.fragment.BlogFragment;
import com.bradeza.android.fragment.FullPageFragment;
import com.bradeza.android.fragment.ImageGalleryPageFragmentV2;
import com.bradeza.android.fragment.InfographicFragment;
import com.bradeza.android.fragment.LiveStoryPageFragment;
import com.bradeza.android.fragment.scrollable.VideoPlayFragment;
import com.bradeza.android.interfaces.RefreshComponent;
import com.bradeza.android.manager.FavoritesDataManager;
import com.bradeza.android.util.AppConstants;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.ConnectivityUtil;
import com.bradeza.android.util.FirebaseAnalyticsUtils;
import com.bradeza.android.util.ImageUtils;
import com.bradeza.android.util.UrlUtil;
import com.bradeza.android.view.OneClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FollowedNewsRecyclerAdapter extends RecyclerView.Adapter<FollowedNewsRecyclerAdapter.MyNewsHolder> {
    private final String TAG = this.getClass().getSimpleName();

    /**
     * The constructor keeps the caller's list rather than a copy, so the in-place removals and
     * inserts made here also change that list.
     */
    private List<ContentFullTeaser> mData;
    private Envelope mEnvelope;
    private LayoutInflater searchResultLayoutInflater;
    /**
     * Set only when the constructor's context is a HomePageActivity. Connectivity checks,
     * favorites storage, analytics, the bottom menu and sharing all go through it.
     */
    private HomePageActivity ctx;
    /**
     * Thumbnails are square: the width is a quarter of the screen width and the height equals it.
     */
    private final int storyImgWidth;
    private final int storyImgHeight;
    /**
     * Half the default cell spacing, applied on every bind as the category row's top margin.
     */
    private int separatorHeight;
    /**
     * A boxed flag read as a primitive while non-blog rows bind, so setFollowedNewsTab must give
     * it a value before those rows are shown. It chooses which label each row shows and whether
     * breaking styling applies.
     */
    Boolean isFollowedNewsTab;
    /**
     * Loaded once and started on the animation image of every live-story row.
     */
    private final Animation animFade;

    /**
     * Cast from the constructor's context without a check, so that context must be a
     * HomePageActivity.
     */
    HomePageActivity activity;
    /**
     * While true, rows show a checkbox instead of the right padding and row taps are ignored.
     */
    public boolean isDeletionShown;
    /**
     * Adapter positions of the checked rows, each held at most once. isAllSelected compares its
     * size with the item count.
     */
    public ArrayList<Integer> isCheckedHashMap;
    RefreshComponent refreshComponent;

    /**
     * Precondition: ctx must be a non-null HomePageActivity. The later lookups go through
     * this.ctx, which is assigned only in that case.
     */
    public FollowedNewsRecyclerAdapter(Context ctx, List<ContentFullTeaser> data, RefreshComponent mRefreshComponent) {
        this.activity = (HomePageActivity) ctx;
        this.mData = data;
        isCheckedHashMap = new ArrayList<>();
        this.refreshComponent = mRefreshComponent;
        if (ctx != null) {
            if (ctx instanceof HomePageActivity) {
                this.ctx = (HomePageActivity) ctx;
            }
            Object service = ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (service != null) {
                searchResultLayoutInflater = (LayoutInflater) service;
            }
        }

        // The dimension is cast to int before the division by 2, so a spacing of 15.5 px gives 15
        // and then 7.
        separatorHeight = (int)this.ctx.getResources().getDimension(R.dimen.default_cell_spacing) / 2;

        // For example, a screen 1080 px wide gives 270 px, used for both sides of the thumbnail.
        storyImgWidth = (int) Math.round(AppUtils.getScreenWidth(this.ctx) * 0.25);
        storyImgHeight = storyImgWidth;
        animFade = AnimationUtils.loadAnimation(activity, R.anim.live_story_fade_out);
    }

    /**
     * Empties the selection without notifying, so the checkboxes on screen change only at their
     * next bind.
     */
    public void clearAll(){
       if(isCheckedHashMap != null){
           isCheckedHashMap.clear();
       }
    }

    /**
     * Flips deletion mode and rebinds every row so the checkbox column appears or hides. The
     * checked positions are kept.
     */
    public void toggleDeleteBtn(){
        if(isDeletionShown){
            isDeletionShown = false;
        }else{
            isDeletionShown = true;
        }

        notifyDataSetChanged();
    }

    /**
     * Looks up every subview once per inflated row. Binding tests several of these fields for null
     * before using them.
     */
    public static class MyNewsHolder extends RecyclerView.ViewHolder {
        View storyCellContainer;
        private View shareButton, saveButton;
        private TextView categoryText;
        String destinationUrl;

        ImageView storyThumbnail;

        TextView headlineTextView;
        TextView storyRevisionTextView_p1;
        TextView storyRevisionTextView_p2;

        ImageView mediaIcon;
        ImageView mediaIconInfographic;

        TextView mediaTypeIconText;

        View mediaIconContainer;

        ImageView playIcon;
        View playIconContainer;

        View categoryLayout;
        TextView specialReportText;
        View specialReportLayout;
        View specialReportBg;
        Button shareImg;

        View checkedView;
        CheckBox checkBox;
        View paddingView;

        TextView videoDurationLabel;
        ImageView animImage;

        View liveStoryLayout;
        TextView liveStoryCategoryText;
        View imageContainer;
        View container;
        View blogClickContainer;

        View blogContainer;
        ImageView blogImage;
        TextView blogAuthorText;
        TextView blogSummaryText;

        View breakingNewLayout;
        public MyNewsHolder(View itemView) {
            super(itemView);
            storyCellContainer = itemView.findViewById(R.id.storyCellContainer);
            imageContainer = itemView.findViewById(R.id.storyCellImage);
            container = itemView.findViewById(R.id.container);
            blogClickContainer = itemView.findViewById(R.id.blog_click);
            storyThumbnail = (ImageView) itemView.findViewById(R.id.storyThumbnail);
            headlineTextView = (TextView) itemView.findViewById(R.id.headlineTextView);
            storyRevisionTextView_p1 = (TextView) itemView.findViewById(R.id.storyRevisionTextView_part1);
            storyRevisionTextView_p2 = (TextView) itemView.findViewById(R.id.storyRevisionTextView_part2);
            mediaIcon = (ImageView) itemView.findViewById(R.id.media_icon);
            mediaIconInfographic = (ImageView) itemView.findViewById(R.id.media_icon_infographic);
            mediaTypeIconText = (TextView) itemView.findViewById(R.id.media_type_icon_label);
            mediaIconContainer = itemView.findViewById(R.id.media_type_icon_container);
            categoryText = (TextView) itemView.findViewById(R.id.categoryText);
            playIcon = (ImageView) itemView.findViewById(R.id.play_icon_view);
            playIconContainer = itemView.findViewById(R.id.play_icon);
            categoryLayout = itemView.findViewById(R.id.categoryLayout);
            specialReportText  = itemView.findViewById(R.id.specialReportText);
            specialReportLayout  = itemView.findViewById(R.id.specialReportLayout);
            specialReportBg  = itemView.findViewById(R.id.specialReportBg);
            checkedView  = itemView.findViewById(R.id.checked_layout);
            checkBox = (CheckBox)  itemView.findViewById(R.id.checked);
            paddingView = itemView.findViewById(R.id.paddingRight);
            shareImg= (Button) itemView.findViewById(R.id.share_btn_);
            shareButton = itemView.findViewById(R.id.share_btn);
            saveButton = itemView.findViewById(R.id.fav_btn);
            videoDurationLabel = (TextView) itemView.findViewById(R.id.vid_duration_label);
            animImage = (ImageView) itemView.findViewById(R.id.animationImage);
            liveStoryLayout=  itemView.findViewById(R.id.liveStoryLayout);
            liveStoryCategoryText = (TextView) itemView.findViewById(R.id.liveStoryCategoryText);


            blogContainer = itemView.findViewById(R.id.blog_container);
            blogImage = (ImageView) itemView.findViewById(R.id.blog_image);
            blogAuthorText = (TextView) itemView.findViewById(R.id.blog_author);
            blogSummaryText = (TextView) itemView.findViewById(R.id.blog_summary);
            breakingNewLayout = itemView.findViewById(R.id.breakingLayout);
        }
    }

    private String getRunTime(ContentFullTeaser contentTeaser) {
        if (contentTeaser != null && contentTeaser.getRunTime() != null) {
            return contentTeaser.getRunTime();
        }

        return "0";
    }

    @Override
    public int getItemCount() {
        if (this.mData != null)
            return mData.size();
        return 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public MyNewsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_news_cell_3, parent, false);
        // create ViewHolder
        MyNewsHolder holder = new MyNewsHolder(layout);
        // setup layout
        holder.imageContainer.getLayoutParams().width = storyImgWidth;
        holder.imageContainer.getLayoutParams().height = storyImgHeight;
        if(holder.mediaIcon != null) {
            holder.mediaIcon.getLayoutParams().width = Math.round(holder.mediaIcon.getLayoutParams().width * AppUtils.getFontScale(ctx));
            holder.mediaIcon.getLayoutParams().height = holder.mediaIcon.getLayoutParams().width;
        }
        return holder;
    }

    /**
     * The same listener serves every row. It reads the row's position from the itemView tag and
     * opens a page by the teaser's type, compared case-insensitively. A type that matches no
     * branch does nothing.
     */
    OneClickListener rowClickListener = new OneClickListener() {
        @Override
        public void onOneClick(View v) {
            if(!isDeletionShown) {
                // This tag is set in onBindViewHolder for both blog and story rows.
                int item_pos = (Integer) v.getTag();
               ContentFullTeaser storyTeaser = mData.get(item_pos);

                if (storyTeaser.getType().equalsIgnoreCase("story") ||
                        storyTeaser.getType().equalsIgnoreCase("article")) {
                    // Posts the recommendation request for the article before its page is added.
                    AppUtils.postArticleRecommendedRequest(activity, storyTeaser.getContentId(), null, null);
                    activity.addPageWithoutBottom(new FullPageFragment((ArticlePageFragment.create(storyTeaser.convertToContentTeaser(), 0))), true, "ArticleFragment");
                } else if (storyTeaser.getType().equalsIgnoreCase(AppConstants.ContentType.VIDEO.getName()) || storyTeaser.getType().equalsIgnoreCase("vod")) {

                    // Both video kinds need a connection. Without one, only a toast is shown and
                    // no page opens.
                    if (!ConnectivityUtil.isConnectionAvailable(ctx)) {
                        ctx.showNoConnectivityToast();
                    } else {
                        // The player gets a one-item list that holds just this teaser.
                        VideoPlayFragment videoPlayFragment = VideoPlayFragment.newInstance("RELATED_VIDEOS", new ArrayList<>(Arrays.asList(storyTeaser)));
                        ctx.replacePageWithoutBottom(new FullPageFragment(videoPlayFragment), true,VideoPlayFragment.TAG,false);
                    }
                }else if(storyTeaser.getType().equalsIgnoreCase("SOCIAL_VIDEO")){
                    if (!ConnectivityUtil.isConnectionAvailable(ctx)) {
                        ctx.showNoConnectivityToast();
                    } else {
                        VideoPlayFragment videoPlayFragment = VideoPlayFragment.newInstance("SOCIAL_VIDEO_CAROUSEL", new ArrayList<>(Arrays.asList(storyTeaser)));
                        ctx.replacePageWithoutBottom(new FullPageFragment(videoPlayFragment), true,VideoPlayFragment.TAG,false);
                    }
                }  else if (storyTeaser.getType().equalsIgnoreCase(AppConstants.ContentType.IMAGE_GALLERY.getName()) || storyTeaser.getType().equalsIgnoreCase("photogallery")) {
                    // Either infographic flag sends the gallery to the infographic page instead of
                    // the image gallery.
                    if(storyTeaser.isInfographic() || storyTeaser.isInfographicContent()){
                        activity.addPageWithoutBottom(new FullPageFragment(InfographicFragment.create(storyTeaser)), true, "InfographicFragment");
                    }else {
                        activity.addPageWithoutBottom(new FullPageFragment(ImageGalleryPageFragmentV2.create(storyTeaser.convertToContentTeaser())), true, "ImageGalleryFragment");
                    }
                } else if (storyTeaser.getType().equalsIgnoreCase("live_story")) {
                    activity.addPageWithoutBottom(new FullPageFragment(LiveStoryPageFragment.create(storyTeaser, null)), true, "");
                } else if (storyTeaser.getType().equalsIgnoreCase(AppConstants.ContentType.BLOG.getName())||storyTeaser.getType().equalsIgnoreCase("blog")) {
                    activity.addPageWithoutBottom(new FullPageFragment(BlogFragment.create(storyTeaser.convertToContentTeaser(), 0)), true, "BlogFragment");
                } else if (storyTeaser.getType().equalsIgnoreCase("PROGRAM_EPISODE")) {
                    // The program URL has all its slashes stripped before it is put into the
                    // episodes URL.
                    String url = UrlUtil.getProgramEpisodesUrlV2(storyTeaser.getProgramUrl().replace("/", ""), 10, 0, true);
                    ArrayList<ContentFullTeaser> teasers = new ArrayList<>();
                    teasers.add(storyTeaser);
                    activity.showProgramEpisodesPlayerPage(url, teasers, 0, 0);
                }
            }
        }
    };

    /**
     * One instance is shared by every row's save button, so the 350 ms window is global: a tap on
     * any row within 350 ms of an accepted tap is dropped.
     */
    View.OnClickListener saveBtnClickListener = new View.OnClickListener() {
        private long lastClickTime = 0;
        private static final int MIN_CLICK_INTERVAL=350;

        @Override
        public void onClick(View v) {
            long currentTime = SystemClock.elapsedRealtime();
            // lastClickTime starts at 0 and elapsedRealtime counts from boot, so the first tap
            // always passes.
            if (currentTime - lastClickTime > MIN_CLICK_INTERVAL) {
                lastClickTime = currentTime;
                onOneClick(v);
            }
        }

        // Toggles the teaser's favorite state. Unsaving also collapses the row and then removes
        // the item. Saving only switches the icon and logs an analytics event.
        public void onOneClick(final View view) {
            //use to collapse cell after user removes an item from my news feed list.
            Animation.AnimationListener collapseAnimationListener = new Animation.AnimationListener() {

                public void onAnimationStart(Animation animation) {
                }

                public void onAnimationRepeat(Animation animation) {
                }

                public void onAnimationEnd(Animation animation) {
                    // The position is read from the button's tag when the animation ends, then
                    // removed. notifyDataSetChanged rebinds every row, so the remaining tags match
                    // the shortened list.
                    int position =(int) view.getTag(R.string.position);
                    mData.remove(position);
                    notifyDataSetChanged();

                    // When the last item goes, the refresh component is asked to redraw, for
                    // example to show an empty state.
                    if( mData.size() == 0 && refreshComponent != null){
                        refreshComponent.refreshUI();
                    }
                }
            };

            // onBindViewHolder stores the holder under R.string.holder, the position under
            // R.string.position and the row's itemView as the plain tag.
            MyNewsHolder rowViewHolder = (MyNewsHolder) view.getTag(R.string.holder);
            int item_pos = (int) view.getTag(R.string.position);
            ContentFullTeaser storyTeaser = mData.get(item_pos);

            if (storyTeaser != null) {
                String storyId = storyTeaser.getNonUrnId();
                // The non-URN id is parsed with Long.valueOf, so an id that is not numeric throws
                // NumberFormatException.
                if (FavoritesDataManager.getInstance(ctx.getSnaApplication().getDaoSession(),ctx).isContentAddedToFavorites(Long.valueOf(storyId))) {
                    FavoritesDataManager.getInstance(ctx.getSnaApplication().getDaoSession(),ctx).removeContentFromFavorites(Long.valueOf(storyId));
                    rowViewHolder.saveButton.setBackgroundResource(R.drawable.header_save_icon);
                    // The row view, not the button, is what shrinks. It was stored as the button's
                    // plain tag.
                    collapse((View)view.getTag(), collapseAnimationListener);
                } else {
                    FavoritesDataManager.getInstance(ctx.getSnaApplication().getDaoSession(),ctx).addContentToFavorites(storyTeaser);
                    rowViewHolder.saveButton.setBackgroundResource(R.drawable.header_save_icon_active);
                    FirebaseAnalyticsUtils.saveContentEvent(ctx.getFirebaseAnalytics(), storyId, storyTeaser.getType(), storyTeaser.getHeadline());
                }
            }
        }
    };

    /**
     * Binding first resets what a recycled holder may carry: height, visibility, deletion-mode
     * state and the category margin. It then fills the row by the teaser's type. A null item skips
     * everything after those resets, so its views keep what an earlier binding left.
     */
    @Override
    public void onBindViewHolder(MyNewsHolder holder, final int position) {
        // A row collapsed by an unsave ends hidden and shrunk; its holder is reused for other items.
        holder.itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        holder.itemView.setVisibility(View.VISIBLE);
        // The save listener finds the row view and the holder through these tags.
        holder.saveButton.setTag(holder.itemView);
        holder.saveButton.setTag(R.string.holder, holder);
        holder.saveButton.setBackgroundResource(R.drawable.header_save_icon_active);

        if(isDeletionShown){
            holder.checkedView.setVisibility(View.VISIBLE);
            holder.paddingView.setVisibility(View.GONE);
            // detach the listener so restoring the state of a recycled row does not change the selection of its old position
            holder.checkBox.setOnCheckedChangeListener(null);
            // Checkbox state comes from the shared position list, not from the view, because
            // holders are reused across positions.
            if(isCheckedHashMap.contains(position)){
                holder.checkBox.setChecked(true);
            }else{
                holder.checkBox.setChecked(false);
            }
            // Reattached only after the state is set, so setChecked above does not reach the
            // shared listener.
            holder.checkBox.setOnCheckedChangeListener(checkedChangeListener);

            if (holder.storyCellContainer != null) {
                holder.storyCellContainer.setBackgroundResource(R.color.transparent);
            }
            if (holder.blogClickContainer != null) {
                holder.blogClickContainer.setBackgroundResource(R.color.transparent);
            }
        }else{
            if (holder.storyCellContainer != null) {
                holder.storyCellContainer.setBackgroundResource(R.drawable.selectable_item_background_borderless);
            }
            if (holder.blogClickContainer != null) {
                holder.blogClickContainer.setBackgroundResource(R.drawable.selectable_item_background_borderless);
            }
            holder.checkedView.setVisibility(View.GONE);
            holder.paddingView.setVisibility(View.VISIBLE);
        }

            // Reset on every bind because holders are reused.
            RelativeLayout.LayoutParams categoryLayoutParams = ((RelativeLayout.LayoutParams) holder.categoryLayout.getLayoutParams());
            categoryLayoutParams.topMargin = separatorHeight;

        ContentFullTeaser storyTeaser = mData.get(position);

        // The play icon is hidden by default and shown again only by the video and episode
        // branches.
        if(holder.playIconContainer != null) {
            holder.playIconContainer.setVisibility(View.GONE);
            holder.playIconContainer.bringToFront();
        }

        if(storyTeaser != null) {
            if(holder.liveStoryLayout != null){
                holder.liveStoryLayout.setVisibility(View.GONE);
            }
            if(holder.categoryLayout != null){
                holder.categoryLayout.setVisibility(View.VISIBLE);
            }

            // Blog rows use their own container and return early. The save button gets no position
            // tag or listener here, and breaking or exclusive styling is skipped.
            if(storyTeaser.getType().equalsIgnoreCase("blog")){
                holder.storyCellContainer.setVisibility(View.GONE);
                holder.blogContainer.setVisibility(View.VISIBLE);
                holder.blogSummaryText.setText(storyTeaser.getSummary());
                holder.blogAuthorText.setText(storyTeaser.getBlogger().getFirstName() + " " + storyTeaser.getBlogger().getLastName());
                holder.blogSummaryText.setText(storyTeaser.getHeadline());
               // set image
                holder.blogImage.getLayoutParams().height = storyImgWidth;
                holder.blogImage.getLayoutParams().width = storyImgWidth;
                ImageUtils.loadImage(UrlUtil.getMainImageUrl(storyTeaser.getBlogger().getProfileImageName(), new int[]{storyImgWidth, storyImgHeight}, false), holder.blogImage, 0);

                holder.checkBox.setTag(position);
                holder.checkBox.setOnCheckedChangeListener(checkedChangeListener);

                holder.itemView.setTag(position);
                holder.itemView.setOnClickListener(rowClickListener);
                return;
            }else {
                holder.storyCellContainer.setVisibility(View.VISIBLE);
                holder.blogContainer.setVisibility(View.GONE);
            }
            // The save listener reads this tag to find the item to unsave.
            holder.saveButton.setTag(R.string.position, position);

            AppConstants.ImageSizeType type = AppConstants.ImageSizeType.REGULAR;

            // liveFeed and the episode kinds load the teaser's own image URL. Every other type
            // asks UrlUtil for an image sized to the container, for example 270 by 270.
            if (storyTeaser.getType() != null && storyTeaser.getType().equals("liveFeed")) {
                ImageUtils.loadImage(storyTeaser.getImageUrl(), holder.storyThumbnail);
            } else if (storyTeaser.getType() != null && storyTeaser.getType().equals("episode") && storyTeaser.getImageUrl() == null) {
                ImageUtils.loadImage(storyTeaser.getImageUrl(), holder.storyThumbnail);
            } else if (( storyTeaser.getType() != null && (storyTeaser.getType().equals("episode") || storyTeaser.getType().equals("episode_youtube"))) || (storyTeaser.getType().equals("episode") && storyTeaser.getImageUrl()!=null)) {
                ImageUtils.loadImage(storyTeaser.getImageUrl(), holder.storyThumbnail);
            } else {
                ImageUtils.loadImage(UrlUtil.getMainImageUrl(storyTeaser, new int[]{holder.imageContainer.getLayoutParams().width, holder.imageContainer.getLayoutParams().height}, this.ctx), holder.storyThumbnail);
            }

            // set headline
            if (storyTeaser.getHeadline() != null) {
                // A null headline leaves whatever text the recycled view already had.
                holder.headlineTextView.setText(storyTeaser.getHeadline().trim());
            }
            // set category name
            if ((storyTeaser.getType().equals("episode") || storyTeaser.getType().equals("episode_youtube") || storyTeaser.getType().equalsIgnoreCase("program_episode") || storyTeaser.getType().equalsIgnoreCase("programEpisode")) && storyTeaser.getCategory() != null && isFollowedNewsTab) {
                // On the followed tab, episode kinds show their category, while articles, videos
                // and galleries show their topic title. "ARTICLE" is matched case-sensitively
                // here, unlike the other types.
                holder.categoryText.setText(storyTeaser.getCategory());
            }else if((storyTeaser.getType().equals("ARTICLE") || storyTeaser.getType().equalsIgnoreCase(AppConstants.ContentType.VIDEO.getName()) || storyTeaser.getType().equalsIgnoreCase("vod") || storyTeaser.getType().equalsIgnoreCase(AppConstants.ContentType.IMAGE_GALLERY.getName())) && storyTeaser.getTopicTitle()!=null && isFollowedNewsTab){
                holder.categoryText.setText(storyTeaser.getTopicTitle());
            }

            if (holder.categoryText != null) {
                // Off the followed tab, programEpisode shows its section, program_episode its
                // category, and episode or episode_youtube the program display name.
                if ((storyTeaser.getType().equals("episode") || storyTeaser.getType().equals("episode_youtube")  || storyTeaser.getType().equalsIgnoreCase("program_episode") || storyTeaser.getType().equalsIgnoreCase("programEpisode")) && !isFollowedNewsTab) {
                    if (storyTeaser.getType().equalsIgnoreCase("programEpisode")) {
                        holder.categoryText.setText(storyTeaser.getSection());
                    } else if (storyTeaser.getType().equalsIgnoreCase("program_episode")) {
                        holder.categoryText.setText(storyTeaser.getCategory());
                    } else {
                        holder.categoryText.setText(storyTeaser.getProgramDisplayName());
                    }
                } else if (!isFollowedNewsTab) {
                    // Menu item handling
                    MenuItem bottomMenuItem = ctx.getBottomMenuContainer() != null ?
                            ctx.getBottomMenuContainer().getMenuItemByGroupType(AppConstants.MenuItemGroupType.EXPLORER) : null;

                    String tabCategoryName = "";
                    if (bottomMenuItem != null) {
                        tabCategoryName = bottomMenuItem.getMenuItemByType(storyTeaser.getSection());
                    }

                    if (storyTeaser.getDefaultSectionTitle() != null && !storyTeaser.getDefaultSectionTitle().equalsIgnoreCase("")) {
                        holder.categoryText.setText(storyTeaser.getDefaultSectionTitle());
                    } else if (tabCategoryName != null && !tabCategoryName.equalsIgnoreCase("")) {
                        holder.categoryText.setText(tabCategoryName);
                    }
                }
            }


            // set revision time
            if ((storyTeaser.getType().equals("episode")  || storyTeaser.getType().equals("episode_youtube") || storyTeaser.getType().equalsIgnoreCase("program_episode")
                    || storyTeaser.getType().equalsIgnoreCase("programEpisode")) &&
                    storyTeaser.getReadyDate() != null) {
                // Episode kinds with a ready date show that date. Every other row shows its
                // revision date.
                AppUtils.displayRelativeDate(storyTeaser.getReadyDate(), holder.storyRevisionTextView_p1);
            } else {
                AppUtils.displayRelativeDate(storyTeaser.getRevision(), holder.storyRevisionTextView_p1);
            }


            holder.destinationUrl = storyTeaser.getSelf();

            if (storyTeaser.getType().equals("episode") || storyTeaser.getType().equals("episode_youtube") ||
                    storyTeaser.getType().equalsIgnoreCase("program_episode") ||
                    storyTeaser.getType().equalsIgnoreCase("programEpisode")) {
                // Episode kinds show the play icon and hide the media-type badge.
                holder.mediaIconContainer.setVisibility(View.GONE);
                holder.playIconContainer.setVisibility(View.VISIBLE);

                String videoDuration;

                // Runtime precedence: the teaser's own runtime, then the first media asset, then
                // the single media asset, otherwise null. When a runtime is present, only one
                // longer than 8 characters has its first 9 characters passed on; a shorter one
                // passes null to getVideoRunTime. An empty media asset list is skipped.
                videoDuration = storyTeaser.getRunTime() != null ? (storyTeaser.getRunTime().length() > 8 ? AppUtils.getVideoRunTime(storyTeaser.getRunTime().substring(0,9)) : AppUtils.getVideoRunTime(null))
                        : storyTeaser.getMediaAssets() != null && !storyTeaser.getMediaAssets().isEmpty() ? storyTeaser.getMediaAssets().get(0).getRunTime() : storyTeaser.getMediaAsset() != null ? storyTeaser.getMediaAsset().getRunTime() : null;

                holder.videoDurationLabel.setText(videoDuration);
            }else if (storyTeaser.getType().equals("vod") || storyTeaser.getType().equalsIgnoreCase("video") || storyTeaser.getType().equalsIgnoreCase("SOCIAL_VIDEO")) {
                holder.playIconContainer.setVisibility(View.VISIBLE);
                // 360-degree videos get their own play icon.
                if(storyTeaser.is360Video()){
                    holder.playIcon.setBackgroundResource(R.drawable.video_360_play_icon_active);
                }else{
                    holder.playIcon.setBackgroundResource(R.drawable.play);
                }

                String videoDuration = storyTeaser.getRunTime();

                if (TextUtils.isEmpty(storyTeaser.getRunTime())) {
                    // An empty runtime hides the duration label. This branch shows it again for
                    // the next video bound to the holder.
                    holder.videoDurationLabel.setVisibility(View.GONE);
                } else {
                    holder.videoDurationLabel.setVisibility(View.VISIBLE);
                    // Reads the runtime in an "HH:MM:SS" form; a shorter one is shown as it is. A
                    // zero hour is dropped: "00:03:25" shows "03:25", while "01:03:25" is shown
                    // whole.
                    if (videoDuration.length() < 8) {
                        holder.videoDurationLabel.setText(videoDuration);
                    } else if (videoDuration.substring(0, 2).equals("00")) {
                        holder.videoDurationLabel.setText(videoDuration.substring(3, 8));

                    } else if (!videoDuration.substring(0, 2).equals("00")) {
                        holder.videoDurationLabel.setText(videoDuration.substring(0, 8));

                    }
                }


                holder.mediaIconContainer.setVisibility(View.GONE);
            } else if (storyTeaser.getType().equalsIgnoreCase("liveFeed")) {
                holder.mediaIconContainer.setVisibility(View.GONE);
                holder.playIconContainer.setVisibility(View.VISIBLE);
                holder.playIcon.setBackgroundResource(R.drawable.play);

            }else if (storyTeaser.getType().equalsIgnoreCase("live_story")) {
                if(holder.categoryLayout != null){
                    // INVISIBLE rather than GONE, so the category row keeps its space while the
                    // live label is shown over it.
                    holder.categoryLayout.setVisibility(View.INVISIBLE);
                }
                holder.liveStoryLayout.setVisibility(View.VISIBLE);
                holder.liveStoryCategoryText.setText(storyTeaser.getCategory());
                holder.animImage.bringToFront();
                holder.animImage.setVisibility(View.VISIBLE);
                // Every live-story row runs the same animation object.
                holder.animImage.startAnimation(animFade);
            } else if(storyTeaser.getType().equalsIgnoreCase("photogallery") || storyTeaser.getType().equalsIgnoreCase(AppConstants.ContentType.IMAGE_GALLERY.getName())){
                // Infographics show the infographic icon and galleries show the gallery icon. Both
                // show the image count, for example 12 as "12".
                if(storyTeaser.isInfographicContent() || storyTeaser.isInfographic()) {
                    holder.mediaIcon.setVisibility(View.GONE);
                    holder.mediaIconInfographic.setVisibility(View.VISIBLE);

                    holder.mediaTypeIconText.setText(""+ storyTeaser.getImageCount());
                    holder.mediaIconContainer.setVisibility(View.VISIBLE);
                }else {
                    holder.mediaIcon.setVisibility(View.VISIBLE);
                    holder.mediaIconInfographic.setVisibility(View.GONE);

                    holder.mediaTypeIconText.setText(""+ storyTeaser.getImageCount());
                    holder.mediaIconContainer.setVisibility(View.VISIBLE);
                }
            } else {
                // INVISIBLE keeps the badge's space, so the layout stays the same for types
                // without a media marker.
                holder.mediaIconContainer.setVisibility(View.INVISIBLE);
            }
            // Every bound row starts with the active save icon. The save listener switches it when
            // unsaving.
            holder.saveButton.setBackgroundResource(R.drawable.header_save_icon_active);
            // A new listener is made on each bind and keeps this row's teaser. Its 1000 ms window
            // is per listener and starts fresh at each bind.
            holder.shareButton.setOnClickListener(new View.OnClickListener() {
                private long lastClickTime = 0;
                private static final int MIN_CLICK_INTERVAL=1000;
                @Override
                public void onClick(View v) {

                    long currentTime = SystemClock.elapsedRealtime();
                    if (currentTime - lastClickTime > MIN_CLICK_INTERVAL) {
                        lastClickTime = currentTime;
                        onOneClick(v);
                    }
                }

                public void onOneClick(View v) {

                    String title = "";
                    String link = "";
                    String id = "";
                    String videoId = "";
                    boolean isForBrightcoveVideo = false;

                    // Episodes share their video id and, further down, their play URL. Other types
                    // use the non-URN id as both the id and the video id.
                    if (storyTeaser.getType().equals("episode")) {
                        videoId = storyTeaser.getVideoId();
                        isForBrightcoveVideo = true;
                    } else {
                        id = storyTeaser.getNonUrnId();
                        videoId = id;
                    }

                    // A non-empty social headline is preferred over the trimmed headline.
                    if (storyTeaser != null && storyTeaser.getSocialHeadline() != null && !storyTeaser.getSocialHeadline().equalsIgnoreCase("")) {
                        title = storyTeaser.getSocialHeadline();
                    } else {
                        title = storyTeaser.getHeadline().trim();
                    }

                    link = storyTeaser.getShareUrl();
                    // A missing, empty or literal "null" share URL is rebuilt from the site base
                    // address and a path chosen by type. Types with no rule here keep the value
                    // they came with.
                    if (link == null || link.equalsIgnoreCase("") || link.equalsIgnoreCase("null")) {
                        if (storyTeaser.getType().equalsIgnoreCase("story") || storyTeaser.getType().equalsIgnoreCase("ARTICLE")) {
                            link = "https://www.portal.example" + "/" + storyTeaser.getSection() + "/" + videoId;
                        } else if (storyTeaser.getType().equalsIgnoreCase(AppConstants.ContentType.IMAGE_GALLERY.name())) {
                            if(storyTeaser.isInfographicContent()){
                                link = "https://www.portal.example" + "/infographic/" + videoId;
                            }else {
                                link = "https://www.portal.example" + "/image_gallery/" + videoId;
                            }
                        } else if (storyTeaser.getType().equalsIgnoreCase("video") || storyTeaser.getType().equalsIgnoreCase("vod")) {
                            link = "https://www.portal.example" + "/video/" + videoId;
                        }
                    }

                    // For episodes, the play URL replaces any link chosen above.
                    if(isForBrightcoveVideo) {
                        link = storyTeaser.getVideoPlayUrl();
                    }

                    // programEpisode and episode_youtube also override the link. Any exception
                    // while building the program link, such as a null section URL, leaves the link
                    // empty.
                    if(storyTeaser.getType().equalsIgnoreCase("programEpisode")){
                        try{
                            // appendPath encodes each segment separately; the section URL is used
                            // without its slashes. An id of 123 with suffix "abc" gives
                            // ".../program/<sectionUrl>/123-abc".
                            link = Uri.parse("https://www.portal.example").buildUpon().appendPath("program").appendPath(storyTeaser.getSectionUrl().replace("/", "")).appendPath(storyTeaser.getId() + "-" + storyTeaser.getUrlFriendlySuffix()).build().toString();
                            Log.e("shareurl", "url :: " + link);
                        }catch(Exception e){
                            link = "";
                        }
                    }else if(storyTeaser.getType() != null && storyTeaser.getType().equalsIgnoreCase("episode_youtube")) {
                        link = storyTeaser.getVideoPlayUrl();
                    }

                    // The title goes in as the subject, the text and the last text argument, and
                    // the type is sent in lower case.
                    BaseActivity.share(title, link, title, videoId, storyTeaser.getType().toLowerCase(), title, ctx, ctx.getFirebaseAnalytics());
                }
            });

            Log.e("checkBox" ,"position " + position);
            // The checkbox listener reads this tag as the row's position.
            holder.checkBox.setTag(position);

            holder.checkBox.setOnCheckedChangeListener(checkedChangeListener);

            // The single shared save listener is attached here. It reads the tags set at the start
            // of binding.
            holder.saveButton.setOnClickListener(saveBtnClickListener);

            // rowClickListener reads this tag to find the tapped item.
            holder.itemView.setTag(position);
            holder.itemView.setOnClickListener(rowClickListener);

            // Breaking styling applies only on the followed tab, when either breaking flag is set.
            // Each branch sets colors, the share icon, the background and label visibility,
            // because holders are reused.
            if ((storyTeaser.getIsBreaking() || storyTeaser.getBreaking()) && isFollowedNewsTab ) {
                holder.breakingNewLayout.setVisibility(View.VISIBLE);
                holder.specialReportLayout.setVisibility(View.GONE);
                holder.categoryText.setVisibility(View.GONE);
                holder.shareImg.setBackgroundResource(R.drawable.ic_share_dark);
                holder.storyRevisionTextView_p1.setTextColor(activity.getResources().getColor(R.color.breaking_time_text_color));
                holder.headlineTextView.setTextColor(activity.getResources().getColor(R.color.breaking_time_text_color));
                holder.container.setBackgroundColor(activity.getResources().getColor(R.color.breaking_news_bg));
            } else {
                // Exclusive rows swap the category label for the special-report label showing the
                // exclusive text, and use the normal colors.
                if (storyTeaser.isExclusive()) {
                    if(holder.specialReportLayout != null && holder.specialReportText != null) {
                        holder.specialReportLayout.setVisibility(View.VISIBLE);
                        holder.breakingNewLayout.setVisibility(View.GONE);
                        holder.categoryText.setVisibility(View.GONE);
                        holder.specialReportText.setText(storyTeaser.getExclusiveText());

                        holder.specialReportBg.setVisibility(View.GONE);

                    }
                    holder.storyRevisionTextView_p1.setTextColor(activity.getResources().getColor(R.color.story_date_color));

                    holder.shareImg.setBackgroundResource(R.drawable.ic_share);
                    holder.headlineTextView.setTextColor(activity.getResources().getColor(R.color.story_headline_text_color));

                    holder.container.setBackgroundResource(R.drawable.white_bg);
                }else {

                    // Plain rows show the category label and hide both the breaking and
                    // special-report layouts.
                    if(holder.storyRevisionTextView_p1 != null) {
                        holder.breakingNewLayout.setVisibility(View.GONE);
                        holder.categoryText.setVisibility(View.VISIBLE);
                        holder.specialReportLayout.setVisibility(View.GONE);
                        holder.specialReportBg.setVisibility(View.GONE);
                    }
                    holder.shareImg.setBackgroundResource(R.drawable.ic_share);
                    holder.headlineTextView.setTextColor(activity.getResources().getColor(R.color.story_headline_text_color));
                    holder.storyRevisionTextView_p1.setTextColor(activity.getResources().getColor(R.color.story_date_color));
                    holder.container.setBackgroundResource(R.drawable.white_bg);
                }
            }
        }
    }

    /**
     * Keeps the shared position list in step with each checkbox, then tells the refresh component
     * whether every row is now checked (1) or not (2).
     */
    CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            int pos = (int) compoundButton.getTag();
            Log.e("checkHashSize","position " + pos);
            if(b){
                // The contains check keeps each position in the list once, which isAllSelected
                // depends on.
                if(!isCheckedHashMap.contains(pos)){
                    isCheckedHashMap.add(pos);
                    Log.e("checkHashSize","added " + pos);
                }
            }else{
                if(isCheckedHashMap.contains(pos)){
                    // The cast makes this remove(Object), which deletes the value pos. remove(int)
                    // would delete the element at index pos instead.
                    isCheckedHashMap.remove((Integer)pos);
                }
            }
            if(isCheckedHashMap != null) {
                Log.e("checkHashSize", "size " + isCheckedHashMap.size());
            }

            // With an empty list and nothing checked, the sizes 0 and 0 match, so this reports 1.
            if(isAllSelected()){
                refreshComponent.updateSelectButton(1);
            }else {
                refreshComponent.updateSelectButton(2);
            }
        }
    };

    /**
     * Returns the live list, not a copy.
     */
    public List<ContentFullTeaser> getData() {
        return mData;
    }
    /**
     * A null list is ignored. No notify call is made, so the caller must trigger a rebind.
     */
    public void setmData(final List<ContentFullTeaser> mData) {
        if (mData != null) {
            this.mData = mData;
        }
    }

    public void setFollowedNewsTab(Boolean isFollowedNewsTab) {
        this.isFollowedNewsTab = isFollowedNewsTab;
    }

    /**
     * Shrinks the view linearly from its measured height over 300 ms. For example, 200 px at
     * interpolated time 0.25 becomes 200 - 50 = 150 px. At the end, the view is hidden and left at
     * its last height, which onBindViewHolder resets.
     */
    private void collapse(final View v, Animation.AnimationListener listener) {
        final int initialHeight = v.getMeasuredHeight();

        Animation a = new Animation() {

            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // The final frame hides the view instead of setting its height to zero, and the
                // listener then removes the item.
                if (interpolatedTime == 1) {
                    v.setVisibility(View.GONE);
                } else {
                    v.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                // Returning true marks the animation as one that changes the view's bounds, which
                // it does by rewriting the layout height.
                return true;
            }
        };
        if (listener != null) {
            a.setAnimationListener(listener);
        }
        a.setDuration(300);
        v.startAnimation(a);
    }

    /**
     * Unfavorites the item if it is still a favorite, then removes it and rebinds every row so the
     * position tags follow the shorter list.
     */
    public void removeItem(int position) {

        ContentFullTeaser storyTeaser = mData.get(position);

        if (storyTeaser != null) {
            String storyId = storyTeaser.getNonUrnId();
            if (FavoritesDataManager.getInstance(ctx.getSnaApplication().getDaoSession(),ctx).isContentAddedToFavorites(Long.valueOf(storyId))) {
                FavoritesDataManager.getInstance(ctx.getSnaApplication().getDaoSession(),ctx).removeContentFromFavorites(Long.valueOf(storyId));
            }
        }

        mData.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Puts the item back at position, which may equal the list size, and saves it again if it is
     * no longer a favorite. The rows from position to the end are reported as changed, so they are
     * rebound with their new position tags.
     */
    public void restoreItem(ContentFullTeaser item, int position) {

        mData.add(position, item);

        ContentFullTeaser storyTeaser = mData.get(position);

        if (storyTeaser != null) {
            String storyId = storyTeaser.getNonUrnId();
            if (!FavoritesDataManager.getInstance(ctx.getSnaApplication().getDaoSession(),ctx).isContentAddedToFavorites(Long.valueOf(storyId))) {
                FavoritesDataManager.getInstance(ctx.getSnaApplication().getDaoSession(),ctx).addContentToFavorites(storyTeaser);
            }
        }

        notifyItemInserted(position);
        // Every row from the insert point on has a new position. For example, restoring at 2 into
        // a list that is then 6 long reports rows 2 to 5 as changed.
        notifyItemRangeChanged(position, mData.size() - position);
    }

    /**
     * Empties the selection without notifying.
     */
    public void deSelectAll() {
        isCheckedHashMap.clear();
    }

    /**
     * Marks every position from 0 to size - 1; for example, 3 items give [0, 1, 2]. Checkboxes
     * update at their next bind, since nothing is notified here.
     */
    public void selectAll() {
        isCheckedHashMap.clear();
        if (mData != null) {
            int count = mData.size();
            for (int i = 0; i < count; i++) {
                isCheckedHashMap.add(i);
            }
        }
    }

    /**
     * Compares counts only, so it relies on the checked list holding distinct positions that are
     * all within the current list.
     */
    public boolean isAllSelected(){

        if(mData.size() == isCheckedHashMap.size()){
            return true;
        }else {
            return false;
        }
    }

    /**
     * A null or empty selection counts as all deselected.
     */
    public boolean isAllDeSelected(){
        if(isCheckedHashMap == null || isCheckedHashMap.size() == 0 ){
            return true;
        }else {
            return false;
        }

    }
}
