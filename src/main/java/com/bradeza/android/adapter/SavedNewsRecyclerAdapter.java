/*
 * Turns a list of SavedItem entries into cards for a RecyclerView inside HomePageActivity. Each
 * row uses one layout and shows either a blog block or a story block, with a badge chosen by
 * entity type: a play icon with duration, a gallery count or a live-story animation.
 * toggleDeleteBtn switches a deletion mode that shows a checkbox on each row; checked row
 * positions go into isCheckedHashMap, and every checkbox change tells RefreshComponent whether all
 * rows are selected. Each row carries its position as a view tag, so one shared checkbox listener
 * and one shared row listener can find its data. removeItem and restoreItem keep the
 * FavoritesDataManager store in step when rows are removed or put back.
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
import com.bradeza.android.dto.firebase.SavedItem;
import com.bradeza.android.interfaces.RefreshComponent;
import com.bradeza.android.manager.FavoritesDataManager;
import com.bradeza.android.util.AppConstants;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.ImageUtils;
import com.bradeza.android.util.UrlUtil;
import com.bradeza.android.view.OneClickListener;

import java.util.ArrayList;
import java.util.List;

public class SavedNewsRecyclerAdapter extends RecyclerView.Adapter<SavedNewsRecyclerAdapter.MyNewsHolder> {

    private final String TAG = this.getClass().getSimpleName();
    private List<SavedItem> mData;
    /**
     * Set in the constructor to a quarter of the screen width, rounded. For a 1080 px screen this
     * gives 270 px.
     */
    private final int storyImgWidth;
    /**
     * Always equal to storyImgWidth, so story and blog images are square.
     */
    private final int storyImgHeight;
    Boolean isFollowedNewsTab;
    HomePageActivity activity;
    /**
     * While true, rows show checkboxes, rows have no ripple background and row taps open nothing.
     * Changing it directly does not rebind visible rows; toggleDeleteBtn does.
     */
    public boolean isDeletionShown;
    private LayoutInflater searchResultLayoutInflater;
    private HomePageActivity ctx;
    private Envelope mEnvelope;
    /**
     * Adapter positions of the rows checked for deletion. The checkbox listener checks contains
     * before adding, so a position appears at most once. selectAll fills it with 0 to size-1.
     */
    public ArrayList<Integer> isCheckedHashMap;
    /**
     * Gets updateSelectButton(1) when every row is checked and updateSelectButton(2) otherwise,
     * after each checkbox change.
     */
    RefreshComponent refreshComponent;
    /**
     * The context must be a HomePageActivity. It is cast at once and is then used for resources,
     * analytics, favorites access and story navigation.
     */
    public SavedNewsRecyclerAdapter(Context context, List<SavedItem> data, RefreshComponent refreshComponent) {
        activity = (HomePageActivity) context;
        mData = data;
        this.isCheckedHashMap=new ArrayList();
        this.refreshComponent=refreshComponent;
        if (context != null) {
            if(context instanceof HomePageActivity) {
                ctx = (HomePageActivity) context;
            }
            Object systemService = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (systemService != null) {
                searchResultLayoutInflater = (LayoutInflater) systemService;
            }
        }
        // The cast applies to getDimension before the division, so this is integer division. A
        // spacing of 15.6 px becomes 15, then 7. onBindViewHolder uses it as the category layout's
        // top margin.
        this.separatorHeight = (int) ctx.getResources().getDimension(R.dimen.default_cell_spacing) / 2;
        this.storyImgWidth = (int) Math.round(AppUtils.getScreenWidth(this.ctx) * 0.25);
        this.storyImgHeight = this.storyImgWidth;
        // Loaded once, and the same Animation instance is started on every live_story row's image.
        animFade = AnimationUtils.loadAnimation(activity, R.anim.live_story_fade_out);
    }

    /**
     * Clears the checked positions without rebinding. Visible checkboxes keep their look until the
     * rows are bound again.
     */
    public void clearAll(){
        if(isCheckedHashMap !=null){
            isCheckedHashMap.clear();
        }
    }

    /**
     * Checked positions are kept when the mode is toggled. Showing the checkboxes again restores
     * the earlier selection, because binding reads isCheckedHashMap.
     */
    public void toggleDeleteBtn() {
        if (isDeletionShown) {
            isDeletionShown = false;
        } else {
            isDeletionShown = true;
        }
        // Every visible row must be rebound so its checkbox container and background match the new
        // mode.
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so a removal shifts the id of every later row.
        return position;
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Blog and story rows share one layout. onBindViewHolder switches between them by changing
        // the visibility of their containers.
        return 0;
    }

    @Override
    public MyNewsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed but not attached to, so the parent's layout params apply and
        // RecyclerView does the attaching.
        View favoriteItemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.my_news_cell_3, parent, false);
        MyNewsHolder viewHolder = new MyNewsHolder(favoriteItemView);

        // Sized once per created holder, not on every bind. Recycled rows keep the square size.
        viewHolder.imageContainer.getLayoutParams().width = this.storyImgWidth;
        viewHolder.imageContainer.getLayoutParams().height = this.storyImgHeight;
        if (viewHolder.mediaIcon != null) {
            // The icon scales with the font scale and its height is matched to its width. A 40 px
            // icon at scale 1.3 becomes 52 x 52.
            viewHolder.mediaIcon.getLayoutParams().width = Math.round(viewHolder.mediaIcon.getLayoutParams().width * AppUtils.getFontScale(ctx));
            viewHolder.mediaIcon.getLayoutParams().height = viewHolder.mediaIcon.getLayoutParams().width;
        }

        return viewHolder;
    }

    /**
     * Caches every view lookup for a row. findViewById returns null for an id the layout lacks,
     * which is why binding null-checks some of these fields.
     */
    public static class MyNewsHolder extends RecyclerView.ViewHolder {
        View storyCellContainer;
        View imageContainer;
        View container;
        ImageView storyThumbnail;
        TextView headlineTextView;
        TextView storyRevisionTextView_p1;
        TextView storyRevisionTextView_p2;
        ImageView mediaIcon;
        ImageView mediaIconInfographic;
        TextView mediaTypeIconText;
        View mediaIconContainer;
        View categoryLayout;
        ImageView playIcon;
        View playIconContainer;
        private View shareButton;
        private View saveButton;
        String destinationUrl;
        TextView videoDurationLabel;
        private TextView categoryText;
        View liveStoryLayout;
        TextView liveStoryCategoryText;
        ImageView animImage;
        View blogContainer;
        View blogClickContainer;
        ImageView blogImage;
        TextView blogAuthorText;
        TextView blogSummaryText;

        View specialReportLayout;
        TextView specialReportText;
        View specialReportBg;
        View breakingNewLayout;
        //Container views for check box
        View checkedView;
        CheckBox checkBox;
        View paddingView;
        Button shareImg;

        public MyNewsHolder(View itemView) {
            super(itemView);
            storyCellContainer = itemView.findViewById(R.id.storyCellContainer);
            imageContainer = itemView.findViewById(R.id.storyCellImage);
            // The id comes from the video player library's R class, so the cell layout must use
            // that library id.
            container = itemView.findViewById(com.longtailvideo.jwplayer.R.id.container);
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
            categoryLayout =  itemView.findViewById(R.id.categoryLayout);
            specialReportText =(TextView) itemView.findViewById(R.id.specialReportText);
            specialReportLayout =  itemView.findViewById(R.id.specialReportLayout);
            specialReportBg =  itemView.findViewById(R.id.specialReportBg);
            checkedView =  itemView.findViewById(R.id.checked_layout);
            // The checkbox id comes from appcompat's R class, not the app's own.
            checkBox =  itemView.findViewById(androidx.appcompat.R.id.checked);
            paddingView=  itemView.findViewById(R.id.paddingRight);

         // shareImg only gets its background set. Clicks go to shareButton, and saveButton carries
         // tags.
         shareImg= itemView.findViewById(R.id.share_btn_);
         shareButton=itemView.findViewById(R.id.share_btn);
         saveButton=itemView.findViewById(R.id.fav_btn);

         videoDurationLabel = (TextView) itemView.findViewById(R.id.vid_duration_label);
         animImage = (ImageView) itemView.findViewById(R.id.animationImage);
         liveStoryLayout = itemView.findViewById(R.id.liveStoryLayout);
         liveStoryCategoryText = (TextView) itemView.findViewById(R.id.liveStoryCategoryText);
         blogContainer = itemView.findViewById(R.id.blog_container);
         blogImage = (ImageView) itemView.findViewById(R.id.blog_image);
         blogAuthorText = (TextView) itemView.findViewById(R.id.blog_author);
         blogSummaryText = (TextView) itemView.findViewById(R.id.blog_summary);
         breakingNewLayout = itemView.findViewById(R.id.breakingLayout);
        }
    }

    @Override
    public void onBindViewHolder(final MyNewsHolder viewholder, final int position) {
        // Set tag for favorite button
        viewholder.saveButton.setTag(viewholder.itemView);
        viewholder.saveButton.setTag(R.string.holder, viewholder);
        viewholder.saveButton.setBackgroundResource(R.drawable.header_save_icon_active);
        // Badges are hidden first because holders are recycled. The type branches below show again
        // only the ones the current item needs.
        viewholder.mediaIconInfographic.setVisibility(View.GONE);
        viewholder.mediaIconContainer.setVisibility(View.GONE);
        if (isDeletionShown) {
            viewholder.checkedView.setVisibility(View.VISIBLE);
            viewholder.paddingView.setVisibility(View.GONE);
            // Detach the previous listener so restoring the state of a recycled view does not alter the selection
            viewholder.checkBox.setOnCheckedChangeListener(null);
            // Autoboxing makes contains compare Integer values, so this reads the stored selection
            // for this exact position.
            if(isCheckedHashMap.contains(position)){
                viewholder.checkBox.setChecked(true);
            }else{
                viewholder.checkBox.setChecked(false);
            }
            // A transparent background takes away the ripple while the row is being used for
            // selection.
            if (viewholder.storyCellContainer != null) {
                viewholder.storyCellContainer.setBackgroundResource(R.color.transparent);
            }

            if (viewholder.blogClickContainer != null) {
                viewholder.blogClickContainer.setBackgroundResource(R.color.transparent);
            }



        } else {

            if (viewholder.storyCellContainer != null) {
                viewholder.storyCellContainer.setBackgroundResource(R.drawable.selectable_item_background_borderless);
            }

            if (viewholder.blogClickContainer != null) {
                viewholder.blogClickContainer.setBackgroundResource(R.drawable.selectable_item_background_borderless);
            }

            // Outside deletion mode the checkbox area is gone and the padding view takes its place
            // at the row's edge.
            viewholder.checkedView.setVisibility(View.GONE);
            viewholder.paddingView.setVisibility(View.VISIBLE);
        }
        {//INIT BLOCK
            ((RelativeLayout.LayoutParams) viewholder.categoryLayout.getLayoutParams()).topMargin = this.separatorHeight;
        }

        // Update data
        final SavedItem storyTeaser = mData.get(position);
        // Hidden by default and raised above the thumbnail, so the video branches below only need
        // to make it visible.
        if (viewholder.playIconContainer != null) {
            viewholder.playIconContainer.setVisibility(View.GONE);
            viewholder.playIconContainer.bringToFront();
        }
        if (storyTeaser != null) {
            if (viewholder.liveStoryLayout != null) {
                viewholder.liveStoryLayout.setVisibility(View.GONE);
            }
            if (viewholder.categoryLayout != null) {
                viewholder.categoryLayout.setVisibility(View.VISIBLE);
            }
            //show Blog card
            if(storyTeaser.getEntityType().equalsIgnoreCase("blog")) {
                // Blog rows show the blogger's image, name and title in a square of storyImgWidth.
                // They then return early, so the share listener, the save button's position tag
                // and the exclusive styling are skipped for blogs.
                viewholder.storyCellContainer.setVisibility(View.GONE);
                viewholder.blogContainer.setVisibility(View.VISIBLE);
                viewholder.blogSummaryText.setText(storyTeaser.getTitle());
                viewholder.blogAuthorText.setText(storyTeaser.getBloggerName());
                viewholder.blogSummaryText.setText(storyTeaser.getTitle());
                viewholder.blogImage.getLayoutParams().height=storyImgWidth;
                viewholder.blogImage.getLayoutParams().width=storyImgWidth;
                // The requested image size is the square storyImgWidth x storyImgHeight.
                ImageUtils.loadImage(UrlUtil.getMainImageUrl(storyTeaser.getBloggerImage(), new int[]{storyImgWidth, storyImgHeight}, false), viewholder.blogImage, 0);

                /**************selected for deletion handling************************/
                viewholder.checkBox.setTag(position);
                // The tag is set before the listener because the listener reads the position from
                // the tag. Attaching after setChecked stops the restored state from firing it.
                viewholder.checkBox.setOnCheckedChangeListener(checkedChangeListener);
                viewholder.itemView.setTag(position);
                viewholder.itemView.setOnClickListener(rowClickListener);
                return;
            }else{
                viewholder.storyCellContainer.setVisibility(View.VISIBLE);
                viewholder.blogContainer.setVisibility(View.GONE);
            }

            viewholder.saveButton.setTag(R.string.position, position);

            // Set image url
            AppConstants.ImageSizeType imageSizeType = AppConstants.ImageSizeType.REGULAR;

            // Every branch of this chain makes the same call, so the thumbnail is loaded from
            // getImageUrl whatever the entity type.
            if (storyTeaser.getEntityType() != null && storyTeaser.getEntityType().equals("liveFeed")) {
                ImageUtils.loadImage(storyTeaser.getImageUrl(), viewholder.storyThumbnail);
            } else if (storyTeaser.getEntityType() != null && storyTeaser.getEntityType().equals("episode") && storyTeaser.getImageUrl() == null) {
                ImageUtils.loadImage(storyTeaser.getImageUrl(), viewholder.storyThumbnail);
            }  else if (storyTeaser.getEntityType() != null && (storyTeaser.getEntityType().equals("episode") || storyTeaser.getEntityType().equals("episode_youtube")) || storyTeaser.getEntityType().equals("episode") &&  storyTeaser.getImageUrl() != null) {
                ImageUtils.loadImage(storyTeaser.getImageUrl(), viewholder.storyThumbnail);
            } else {
                ImageUtils.loadImage(storyTeaser.getImageUrl(), viewholder.storyThumbnail);
            }

            // Set headline
            if (storyTeaser.getTitle() != null) {
                // Only the headline is trimmed. When there is no title, the recycled view keeps
                // its earlier text.
                viewholder.headlineTextView.setText(storyTeaser.getTitle().trim());
            }

            if (viewholder.categoryText != null) {
                viewholder.categoryText.setText(storyTeaser.getLabel());
            }

            // Set date
            AppUtils.displayRelativeDate(AppUtils.getDateObj(storyTeaser.getDate()), viewholder.storyRevisionTextView_p1);

            // For the episode types, a duration longer than 8 characters is cut to its first 9 and
            // passed to AppUtils.getVideoRunTime. For example, "00:12:34.567" becomes "00:12:34."
            // before conversion. Shorter durations are shown unchanged. With no duration the
            // label's text is not set.
            if (storyTeaser.getEntityType().equals("episode") || storyTeaser.getEntityType().equals("episode_youtube") ||
                    storyTeaser.getEntityType().equalsIgnoreCase("program_episode") ||
                    storyTeaser.getEntityType().equalsIgnoreCase("programEpisode")) {
                viewholder.mediaIconContainer.setVisibility(View.GONE);
                viewholder.playIconContainer.setVisibility(View.VISIBLE);
                String vidTimeformat = storyTeaser.getDuration();
                if (storyTeaser.getDuration() != null) {
                    if (storyTeaser.getDuration().length() > 8) {
                        vidTimeformat = storyTeaser.getDuration().substring(0, 9);
                        vidTimeformat = AppUtils.getVideoRunTime(vidTimeformat);
                    }
                    viewholder.videoDurationLabel.setText(vidTimeformat);
                }
            } else if (storyTeaser.getEntityType().equals("vod") || storyTeaser.getEntityType().equalsIgnoreCase("video") ||
                    storyTeaser.getEntityType().equalsIgnoreCase("SOCIAL_VIDEO")) {
                // For video types the play icon shows the 360 variant when isVideo360 is true. An
                // empty or null duration hides the label.
                viewholder.playIconContainer.setVisibility(View.VISIBLE);
                if (storyTeaser.isVideo360()) {
                    viewholder.playIcon.setBackgroundResource(R.drawable.video_360_play_icon_active);
                } else {
                    viewholder.playIcon.setBackgroundResource(R.drawable.play);
                }

                String vidTimeformat = storyTeaser.getDuration();
                if (TextUtils.isEmpty(storyTeaser.getDuration())) {
                    viewholder.videoDurationLabel.setVisibility(View.GONE);
                } else {
                    viewholder.videoDurationLabel.setVisibility(View.VISIBLE);
                    // Durations over 8 characters drop a leading "00" hour. "00:04:15.000" becomes
                    // "04:15", and "01:04:15.000" becomes "01:04:15". Anything of 8 characters or
                    // fewer is shown as it is.
                    if (vidTimeformat.length() > 8) {
                        if (vidTimeformat.substring(0, 2).equals("00")) {
                            vidTimeformat = vidTimeformat.substring(3, 8);
                        } else if (!vidTimeformat.substring(0, 2).equals("00")) {
                            vidTimeformat = vidTimeformat.substring(0, 8);
                        }
                        viewholder.videoDurationLabel.setText(vidTimeformat);
                    } else {
                        viewholder.videoDurationLabel.setText(vidTimeformat);
                    }
                }
                viewholder.mediaIconContainer.setVisibility(View.GONE);
            } else if (storyTeaser.getEntityType().equalsIgnoreCase("liveFeed")) {
                // Live feeds always show the plain play icon and no duration handling.
                viewholder.mediaIconContainer.setVisibility(View.GONE);
                viewholder.playIconContainer.setVisibility(View.VISIBLE);
                viewholder.playIcon.setBackgroundResource(R.drawable.play);
            } else if (storyTeaser.getEntityType().equalsIgnoreCase("live_story")) {
                // INVISIBLE rather than GONE keeps the category's space, so the live-story layout
                // overlays the same area. The shared fade animation is started on the row's image.
                if (viewholder.categoryLayout != null) {
                    viewholder.categoryLayout.setVisibility(View.INVISIBLE);
                }
                viewholder.liveStoryLayout.setVisibility(View.VISIBLE);
                viewholder.liveStoryCategoryText.setText(storyTeaser.getLabel());
                viewholder.animImage.bringToFront();
                viewholder.animImage.setVisibility(View.VISIBLE);
                viewholder.animImage.startAnimation(animFade);
            } else if (storyTeaser.getEntityType().equalsIgnoreCase("photogallery") ||
                    storyTeaser.getEntityType().equalsIgnoreCase(AppConstants.ContentType.IMAGE_GALLERY.getName())) {
                // Infographic galleries swap the regular media icon for the infographic one. Both
                // show the image count. The "" + prefix makes it text, because setText with a bare
                // int would be read as a string resource id.
                if (storyTeaser.isInfographic()) {
                    viewholder.mediaIcon.setVisibility(View.GONE);
                    viewholder.mediaIconInfographic.setVisibility(View.VISIBLE);
                    viewholder.mediaTypeIconText.setText("" + storyTeaser.getImageCount());
                    viewholder.mediaIconContainer.setVisibility(View.VISIBLE);
                } else {
                    viewholder.mediaIcon.setVisibility(View.VISIBLE);
                    viewholder.mediaIconInfographic.setVisibility(View.GONE);
                    viewholder.mediaTypeIconText.setText("" + storyTeaser.getImageCount());
                    viewholder.mediaIconContainer.setVisibility(View.VISIBLE);
                }
            } else {
                // Other types hide the badge but keep its space in the layout.
                viewholder.mediaIconContainer.setVisibility(View.INVISIBLE);
            }



            viewholder.saveButton.setBackgroundResource(R.drawable.header_save_icon_active);
            // A new listener is made on every bind and captures this bind's item, so a share
            // always uses the item bound when the listener was attached.
            viewholder.shareButton.setOnClickListener(new View.OnClickListener() {
                private static final int MIN_CLICK_INTERVAL = 1000;
                private long lastClickTime = 0;

                @Override
                public void onClick(View v) {
                    // Ignore repeated taps within the click interval
                    long now = SystemClock.elapsedRealtime();
                    // Taps within 1000 ms of the last accepted tap are dropped. With taps at 5000,
                    // 5800 and 6100 ms, the 5800 tap is ignored. The count is per listener
                    // instance, so it resets when the row is rebound.
                    if (now - lastClickTime > MIN_CLICK_INTERVAL) {
                        lastClickTime = now;
                        onOneClick(v);
                    }
                }

                public void onOneClick(View v) {
                    String entityId;
                    // Both branches read getEntityId, so the shared id is the same for every
                    // entity type.
                    if (storyTeaser.getEntityType().equals("episode")){
                        entityId = storyTeaser.getEntityId();
                    } else {
                        entityId = storyTeaser.getEntityId();
                    }
                    String item = null;
                    if(storyTeaser!=null && storyTeaser.getTitle()!=null) {
                        item = storyTeaser.getTitle();
                    }
                    // The title, which may be null, is passed in three argument slots, along with
                    // the share URL, the entity id, the lowercased entity type and the activity
                    // with its analytics instance.
                    BaseActivity.share(item, storyTeaser.getShareUrl(), item, entityId, storyTeaser.getEntityType().toLowerCase(), item, ctx,ctx.getFirebaseAnalytics());
                }
            });

        /**************selected for deletion handling************************/
            Log.e("checkBox", "position "+position);
            // This is the same tag and listener wiring as in the blog branch, so checkbox and row
            // taps resolve this row's position.
            viewholder.checkBox.setTag(position);
            viewholder.checkBox.setOnCheckedChangeListener(checkedChangeListener);
            viewholder.itemView.setTag(position);
            viewholder.itemView.setOnClickListener(rowClickListener);

            // Exclusive items show the special-report banner with getExclusiveText and hide the
            // category. Both branches reset the text colors, share icon and container background,
            // because a recycled holder may carry another row's styling.
            if (storyTeaser.isExclusive()) {
                if (viewholder.specialReportLayout != null && viewholder.specialReportText != null) {
                    viewholder.specialReportLayout.setVisibility(View.VISIBLE);
                    viewholder.breakingNewLayout.setVisibility(View.GONE);
                    viewholder.categoryText.setVisibility(View.GONE);
                    viewholder.specialReportText.setText(storyTeaser.getExclusiveText());
                    viewholder.specialReportBg.setVisibility(View.GONE);
                }
                viewholder.storyRevisionTextView_p1.setTextColor(activity.getResources().getColor(R.color.story_date_color));
                viewholder.shareImg.setBackgroundResource(R.drawable.ic_share);
                viewholder.headlineTextView.setTextColor(activity.getResources().getColor(R.color.story_headline_text_color));
                viewholder.container.setBackgroundResource(R.drawable.white_bg);
            } else {
                // Non-exclusive rows hide the banner and show the category label again.
                if (viewholder.storyRevisionTextView_p1 != null) {
                    viewholder.breakingNewLayout.setVisibility(View.GONE);
                    viewholder.categoryText.setVisibility(View.VISIBLE);
                    viewholder.specialReportLayout.setVisibility(View.GONE);
                    viewholder.specialReportBg.setVisibility(View.GONE);
                }
                viewholder.shareImg.setBackgroundResource(R.drawable.ic_share);
                viewholder.headlineTextView.setTextColor(activity.getResources().getColor(R.color.story_headline_text_color));
                viewholder.storyRevisionTextView_p1.setTextColor(activity.getResources().getColor(R.color.story_date_color));
                viewholder.container.setBackgroundResource(R.drawable.white_bg);
            }
        }
    }

    /**
     * One listener is shared by every checkbox. It finds the row through the Integer position tag
     * set during binding, then reports the all-selected state to refreshComponent.
     */
    CheckBox.OnCheckedChangeListener checkedChangeListener=new CheckBox.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            int position= (int) buttonView.getTag();
            Log.e("checkHashSize","position "+position);
            if(isChecked){
                if(!isCheckedHashMap.contains(position)) {
                    isCheckedHashMap.add(position);
                    Log.e("checkHashSize","added "+position);
                }
            }else{
                if(isCheckedHashMap.contains(position)) {
                    // Integer.valueOf makes this remove(Object), which deletes the matching value.
                    // A bare int would call remove(int) and delete by index instead.
                    isCheckedHashMap.remove(Integer.valueOf(position));
                }

            }
            if(isCheckedHashMap!=null){
            Log.e("checkHashSize","size "+isCheckedHashMap.size());
            }
            // This is a count comparison. An empty list with nothing checked reports 1.
            if(isAllSelected()){
                refreshComponent.updateSelectButton(1);
            }else{
                refreshComponent.updateSelectButton(2);
            }

        }
    };

    /**
     * Reads the position tag set during binding and opens that item's story. In deletion mode a
     * row tap does nothing, so selection happens only through the checkbox.
     */
    OneClickListener rowClickListener=new OneClickListener() {
        @Override
        public void onOneClick(View v) {
            if(!isDeletionShown) {
                final int position = (int) v.getTag();
                SavedItem item = mData.get(position);
                activity.showStoryPageByContentID(item);
            }
        }
    };



    /**
     * Returns the adapter's own list instance, not a copy, so changes to it change what the
     * adapter shows.
     */
    public List<SavedItem> getData() {
        return mData;
    }

    /**
     * A null list is ignored. The adapter is not notified, and checked positions are kept as they
     * were.
     */
    public void setmData(List<SavedItem> list) {
        if (list != null) {
            mData = list;
        }
    }

    private int separatorHeight;

    private final Animation animFade;

    public void setFollowedNewsTab(Boolean f) {
        isFollowedNewsTab = f;
    }

    /**
     * Shrinks the view's height linearly from its measured height over 300 ms, then sets it to
     * GONE on the last frame. A height of 200 px is 150 px at interpolated time 0.25. The view's
     * layout params keep the reduced height afterwards.
     */
    private void collapse(final View v, Animation.AnimationListener listener) {
        final int initialHeight = v.getMeasuredHeight();

        Animation anim = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    v.setVisibility(View.GONE);
                } else {
                    v.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        if(listener != null ) {
            anim.setAnimationListener(listener);
        }

        anim.setDuration(300);
        v.startAnimation(anim);
    }

    /**
     * Clears the selection with no null check and no rebind. The caller must refresh the rows for
     * the checkboxes to clear.
     */
    public void deSelectAll(){
        isCheckedHashMap.clear();
    }

    /**
     * With three items the selection becomes [0, 1, 2]. Nothing is rebound here, so visible
     * checkboxes change only after the caller refreshes.
     */
    public void selectAll(){
        isCheckedHashMap.clear();
        if(mData != null) {
            int size = mData.size();
            for (int i = 0; i < size; i++) {
                isCheckedHashMap.add(i);
            }
        }
    }

    /**
     * Depends on the positions being unique and in range. isCheckedHashMap is used without a null
     * check, unlike in isAllDeSelected.
     */
    public boolean isAllSelected(){
        return mData.size()==isCheckedHashMap.size();
    }

    /**
     * Returns true when there is no selection list or when it is empty.
     */
    public boolean isAllDeSelected() {
        return (isCheckedHashMap == null) || (isCheckedHashMap.size() == 0);
    }

    /**
     * The entity id is parsed with Long.valueOf, which throws NumberFormatException for a null or
     * non-numeric id. The favorite is deleted only if present, then the row is removed and every
     * row is rebound so position tags match again.
     */
    public void removeItem(int position) {
        SavedItem item = mData.get(position);
        if(item!=null) {
            String id = item.getEntityId();
            boolean isAddedToFav = FavoritesDataManager.getInstance(ctx.getSnaApplication().getDaoSession(), ctx).isContentAddedToFavorites(Long.valueOf(id));
            if (isAddedToFav) {
                FavoritesDataManager.getInstance(ctx.getSnaApplication().getDaoSession(), ctx).removeContentFromFavorites(Long.valueOf(id));
            }
        }
        mData.remove(position);
        notifyDataSetChanged();
    }

    /**
     * The position must be between 0 and the list size, or add throws IndexOutOfBoundsException.
     * The item is re-added to favorites only if it is missing, and only the inserted row is
     * announced.
     */
    public void restoreItem(SavedItem item, int position) {
        mData.add(position, item);
        item = mData.get(position);
        if(item!=null) {
            String id = item.getEntityId();
            boolean isAddedToFav = FavoritesDataManager.getInstance(ctx.getSnaApplication().getDaoSession(), ctx).isContentAddedToFavorites(Long.valueOf(id));
            if (!isAddedToFav) {
                FavoritesDataManager.getInstance(ctx.getSnaApplication().getDaoSession(), ctx).addContentFromSavedItemAsFavorites(item);
            }
        }
        notifyItemInserted(position);
    }
}
