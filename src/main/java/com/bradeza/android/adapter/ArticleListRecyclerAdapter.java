/*
 * Displays a list of ContentFullTeaser items as story cells in a RecyclerView, with an extra
 * loader row at the end while showLoader is true. The constructor takes the first list from a
 * MostPopularContainer. The addData overloads merge later batches by id, replacing matching items
 * in place and appending new ones. getItemCount and getItemViewType together decide that the last
 * position is the loader row. onCreateViewHolder inflates a layout per view type, and
 * onBindViewHolder styles each cell from the teaser's type, breaking and exclusive flags. A click
 * on a cell closes the optional bottom sheet, posts a recommendation request and opens the article
 * through the host activity.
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
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.fennelin.bradeza.R;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.dto.v2.ContentFullTeaser;
import com.bradeza.android.dto.v2.MostPopularContainer;
import com.bradeza.android.dto.v2.TopicsContainer;
import com.bradeza.android.fragment.ArticlePageFragment;
import com.bradeza.android.fragment.FullPageFragment;
import com.bradeza.android.util.AppConstants.ImageSizeType;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.ImageUtils;
import com.bradeza.android.util.StoryElementType;
import com.bradeza.android.util.UrlUtil;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Uses the StoryElementType ordinal as the view type, so onCreateViewHolder and getItemViewType
 * must agree on the two types WATCH_NOW_STORY_CELL and LOAD_MORE.
 */
public class ArticleListRecyclerAdapter extends RecyclerView.Adapter<StoryElementViewHolder> {
    /**
     * Host activity, used for resources, strings, rest info and page navigation; it is assigned
     * only when a non-null activity is passed.
     */
    private HomePageActivity activity;
    /**
     * Width and height get the same value, a quarter of the screen width: at 1080 px wide, 1080 *
     * 0.25 = 270, so each image container is 270 x 270 px.
     */
    private int storyImgWidth;
    private int storyImgHeight;
    /**
     * A single animation instance, started on the indicator image of every live story row.
     */
    private final Animation animFade;
    /**
     * Source container; the click handler reads content ids and teasers from its item list by
     * adapter position.
     */
    MostPopularContainer container;
    /**
     * When true, getItemCount adds one row and the last position becomes the loader; callers must
     * notify the adapter after changing it.
     */
    @Getter
    @Setter
    boolean showLoader = false;
    /**
     * Backing list that getItemCount, onBindViewHolder and addData work on; the constructor shares
     * the container's own list rather than a copy.
     */
    private List<ContentFullTeaser> mData;
    private boolean isRealTimeTab;
    /**
     * Optional sheet hosting this list; it is cancelled before navigating to an article.
     */
    BottomSheetDialog bottomSheetDialog;

    /**
     * If the container has no item list, mData stays null and getItemCount reports 0 until
     * setmData supplies a list.
     */
    public ArticleListRecyclerAdapter(BottomSheetDialog bottomSheetDialog, String pageTitle, MostPopularContainer container, HomePageActivity activity, boolean isRealTimeTab) {
        this.bottomSheetDialog = bottomSheetDialog;
        this.isRealTimeTab = isRealTimeTab;
        this.container = container;
        if(container.getContentItems()!=null)
            mData = container.getContentItems();

        if (activity != null) {
            this.activity = activity;
            activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        // we impose a square view on the images, with sides 25% of screen width
        storyImgWidth = storyImgHeight = (int) Math.round(AppUtils.getScreenWidth(activity) * 0.25);
        // Loaded with the activity as context, so the activity must be usable at construction
        // time.
        animFade = AnimationUtils.loadAnimation(activity, R.anim.live_story_fade_out);
    }

    public boolean isRealTimeTab() {
        return isRealTimeTab;
    }

    /**
     * Merges a batch by id. For example, existing ids A,B and incoming B',C give A,B',C. The inner
     * loop does not stop at the first match, so every entry with a matching id is replaced. A null
     * or empty batch leaves the list unchanged and triggers no refresh.
     */
    public void addData(TopicsContainer container) {
        if(container.getContents()!=null && !container.getContents().isEmpty()) {
            for (ContentFullTeaser teaser : container.getContents()) {
                boolean found = false;

                for (int i = 0; i < mData.size(); i++) {
                    if (mData.get(i).getId().equals(teaser.getId())) {
                        mData.set(i, teaser);
                        found = true;
                    }
                }

                if (!found) {
                    mData.add(teaser);
                }
            }
            // A full refresh is needed because the merge both replaces rows in place and appends
            // rows, and does not track which positions changed.
            notifyDataSetChanged();
        }
    }
    
    /**
     * Same merge as the TopicsContainer overload, but it reads the batch from getContentItems.
     */
    public void addData(MostPopularContainer container) {
        if(container.getContentItems()!=null && !container.getContentItems().isEmpty()) {
            for (ContentFullTeaser teaser : container.getContentItems()) {
                boolean found = false;

                for (int i = 0; i < mData.size(); i++) {
                    if (mData.get(i).getId().equals(teaser.getId())) {
                        mData.set(i, teaser);
                        found = true;
                    }
                }

                if (!found) {
                    mData.add(teaser);
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the teaser's non-URN id parsed as a long whenever the list has data, otherwise the
     * position itself; an id that is not a decimal number makes Long.parseLong throw.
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
        // With 10 items and the loader shown, the count is 11; with a null list it is 0 even if
        // the loader flag is set.
        int count = isShowLoader() ? 1 : 0;
        if (mData != null) {
            return mData.size() + count;
        }
        return 0;
    }

    @NonNull
    @Override
    public StoryElementViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        StoryElementViewHolder vh = null;
        // Maps the ordinal produced by getItemViewType back to its enum constant.
        StoryElementType elementType = StoryElementType.get(viewType);
        switch (elementType) {

            case WATCH_NOW_STORY_CELL:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.story_cell_updated, parent, false);
                vh = new StoryCellHolder(view);
                ((StoryCellHolder) vh).imageContainer.getLayoutParams().width = storyImgWidth;
                ((StoryCellHolder) vh).imageContainer.getLayoutParams().height = storyImgHeight;
                ((StoryCellHolder) vh).favBtn.setVisibility(View.GONE);
                // The media icon is scaled by the font scale and then made square: a 40 px icon at
                // scale 1.3 becomes 52 x 52 px.
                if (((StoryCellHolder) vh).mediaIcon != null) {
                    ((StoryCellHolder) vh).mediaIcon.getLayoutParams().width = Math.round(((StoryCellHolder) vh).mediaIcon.getLayoutParams().width * AppUtils.getFontScale(activity));
                    ((StoryCellHolder) vh).mediaIcon.getLayoutParams().height = ((StoryCellHolder) vh).mediaIcon.getLayoutParams().width;
                }
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ((StoryCellHolder) vh).container.getLayoutParams();
                // A 9 dp top margin is converted to pixels for the current screen density.
                layoutParams.topMargin = (int) AppUtils.convertDpToPixel(9f);
                break;

            case LOAD_MORE:
                View loadingMoreView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_loader, parent, false);
                vh = new LoadingViewHolder(loadingMoreView);
                break;
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(final StoryElementViewHolder holder, final int position) {
        // Only story rows are styled here; the loader row needs no binding.
        if (getItemViewType(position) == StoryElementType.WATCH_NOW_STORY_CELL.ordinal()) {
            final StoryCellHolder feedCellholder = ((StoryCellHolder) holder);
            final ContentFullTeaser teaser;

            // Hides the divider only on the last adapter position, so while the loader row is
            // shown the last story keeps its divider.
            if (position == getItemCount() - 1) {
                feedCellholder.cellDividerBottom.setVisibility(View.INVISIBLE);
            } else {
                feedCellholder.cellDividerBottom.setVisibility(View.VISIBLE);
            }

            if (feedCellholder.playIcon != null) feedCellholder.playIcon.setVisibility(View.GONE);
            // Adapter positions map one-to-one onto mData, because the only extra row is the
            // loader and it comes last.
            teaser = mData.get(position);
            if (teaser != null) {
                // Live stories swap the category label for the live layout, with its own text size
                // and the shared fade animation.
                if (teaser.getType().equalsIgnoreCase("live_story")) {
                    ((StoryCellHolder) holder).specialReportLayout.setVisibility(View.INVISIBLE);
                    ((StoryCellHolder) holder).categoryTextView.setVisibility(View.INVISIBLE);
                    ((StoryCellHolder) holder).liveStoryLayout.setVisibility(View.VISIBLE);
                    ((StoryCellHolder) holder).liveStoryCategoryText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.live_story_text_size_real_time));
                    ((StoryCellHolder) holder).liveStoryCategoryText.setText(teaser.getCategory());
                    ((StoryCellHolder) holder).animImage.startAnimation(animFade);
                } else {
                    ((StoryCellHolder) holder).categoryLayout.setVisibility(View.VISIBLE);
                    ((StoryCellHolder) holder).liveStoryLayout.setVisibility(View.GONE);
                    if (teaser.isExclusive()) {
                        if (((StoryCellHolder) holder).specialReportLayout != null && ((StoryCellHolder) holder).specialReportText != null) {
                            ((StoryCellHolder) holder).specialReportLayout.setVisibility(View.VISIBLE);
                            ((StoryCellHolder) holder).categoryTextView.setVisibility(View.GONE);
                            ((StoryCellHolder) holder).specialReportText.setText(teaser.getExclusiveText());
                            ((StoryCellHolder) holder).specialReportBg.setVisibility(View.GONE);
                        }
                    } else {
                        if (((StoryCellHolder) holder).categoryTextView != null) {
                            ((StoryCellHolder) holder).categoryTextView.setVisibility(View.VISIBLE);
                            ((StoryCellHolder) holder).specialReportLayout.setVisibility(View.GONE);
                            ((StoryCellHolder) holder).categoryTextView.setText(teaser.getCategory());
                            ((StoryCellHolder) holder).specialReportBg.setVisibility(View.GONE);
                        }
                    }
                }

                // This check runs after the category/exclusive styling above, so a breaking item
                // hides the special report and category views again and switches to the breaking
                // colors and dark share icon.
                if (teaser.getBreaking() || teaser.getIsBreaking()) {
                    if (((StoryCellHolder) holder).breakingLayout != null) {
                        ((StoryCellHolder) holder).breakingLayout.setVisibility(View.VISIBLE);
                        ((StoryCellHolder) holder).specialReportLayout.setVisibility(View.GONE);
                        ((StoryCellHolder) holder).categoryTextView.setVisibility(View.GONE);
                        ((StoryCellHolder) holder).specialReportBg.setVisibility(View.GONE);
                    }
                    ((StoryCellHolder) holder).storyCellContainer.setBackgroundColor(activity.getResources().getColor(R.color.breaking_news_bg));
                    ((StoryCellHolder) holder).shareImg.setImageResource(R.drawable.ic_share_dark);
                    ((StoryCellHolder) holder).storyRevisionTextView_p1.setTextColor(activity.getResources().getColor(R.color.breaking_time_text_color));
                    ((StoryCellHolder) holder).headlineTextView.setTextColor(activity.getResources().getColor(R.color.breaking_time_text_color));
                } else {
                    // The non-breaking branches reset the background, share icon and text colors,
                    // because a recycled holder may still carry the breaking style from an earlier
                    // item.
                    if (teaser.isExclusive()) {
                        if (((StoryCellHolder) holder).specialReportLayout != null && ((StoryCellHolder) holder).specialReportText != null) {
                            ((StoryCellHolder) holder).specialReportLayout.setVisibility(View.VISIBLE);
                            ((StoryCellHolder) holder).categoryTextView.setVisibility(View.GONE);
                            ((StoryCellHolder) holder).breakingLayout.setVisibility(View.GONE);
                            ((StoryCellHolder) holder).specialReportText.setText(teaser.getExclusiveText());
                            ((StoryCellHolder) holder).specialReportBg.setVisibility(View.GONE);
                        }
                        ((StoryCellHolder) holder).shareImg.setImageResource(R.drawable.ic_share);
                        ((StoryCellHolder) holder).storyCellContainer.setBackgroundResource(R.drawable.white_bg);
                        ((StoryCellHolder) holder).storyRevisionTextView_p1.setTextColor(activity.getResources().getColor(R.color.story_date_color));
                        ((StoryCellHolder) holder).headlineTextView.setTextColor(activity.getResources().getColor(R.color.story_headline_text_color));
                    } else {
                        if (((StoryCellHolder) holder).categoryTextView != null) {
                            ((StoryCellHolder) holder).categoryTextView.setVisibility(teaser.getType().equalsIgnoreCase("live_story") ? View.INVISIBLE : View.VISIBLE);
                            ((StoryCellHolder) holder).specialReportLayout.setVisibility(View.GONE);
                            ((StoryCellHolder) holder).breakingLayout.setVisibility(View.GONE);
                            // The category text comes from the program name for podcasts and audio
                            // clips, else from a non-empty category, else from a fixed label for
                            // shorthand stories; in any other case the text is left unchanged.
                            if (teaser.getType().equalsIgnoreCase("podcast") || teaser.getType().equalsIgnoreCase("audioClip")) {
                                ((StoryCellHolder) holder).categoryTextView.setText(teaser.getProgramName());
                            } else if (!TextUtils.isEmpty(teaser.getCategory())) {
                                ((StoryCellHolder) holder).categoryTextView.setText(teaser.getCategory());
                            } else if (teaser.getType().equalsIgnoreCase("shorthand-story")) {
                                ((StoryCellHolder) holder).categoryTextView.setText(activity.getString(R.string.short_hand_text));
                            }
                            ((StoryCellHolder) holder).specialReportBg.setVisibility(View.GONE);
                        }
                        ((StoryCellHolder) holder).shareImg.setImageResource(R.drawable.ic_share);
                        ((StoryCellHolder) holder).storyCellContainer.setBackgroundResource(R.drawable.white_bg);
                        ((StoryCellHolder) holder).storyRevisionTextView_p1.setTextColor(activity.getResources().getColor(R.color.story_date_color));
                        ((StoryCellHolder) holder).headlineTextView.setTextColor(activity.getResources().getColor(R.color.story_headline_text_color));
                    }
                }
                // Only the first row requests the TOP image size; every other row uses REGULAR.
                ImageSizeType sizeType = position == 0 ? ImageSizeType.TOP : ImageSizeType.REGULAR;
                String mainImage = UrlUtil.getMainImageUrl(teaser, sizeType, activity);
                ImageUtils.loadImage(mainImage, ((StoryCellHolder) holder).storyThumbnail);
                ((StoryCellHolder) holder).headlineTextView.setText(teaser.getHeadline().trim());
                AppUtils.displayRelativeDate(teaser.getRevision(), ((StoryCellHolder) holder).storyRevisionTextView_p1);

                // "VIDEO" and "IMAGE_GALLERY" are matched case-sensitively, while
                // "program_episode" ignores case.
                if (teaser.getType().equals("VIDEO") || teaser.getType().equalsIgnoreCase("program_episode")) {
                    ((StoryCellHolder) holder).playIcon.setVisibility(View.VISIBLE);
                    ((StoryCellHolder) holder).playIconImage.setBackgroundResource(R.drawable.play_2);
                    if (((StoryCellHolder) holder).mediaIconContainer != null) {
                        ((StoryCellHolder) holder).mediaIconContainer.setVisibility(View.GONE);
                    }
                } else if (teaser.getType().equals("IMAGE_GALLERY")) {
                    ((StoryCellHolder) holder).mediaIcon.setImageResource(R.drawable.carousel);
                    if (((StoryCellHolder) holder).mediaIconContainer != null) {
                        ((StoryCellHolder) holder).mediaIconContainer.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (((StoryCellHolder) holder).mediaIconContainer != null) {
                        ((StoryCellHolder) holder).mediaIconContainer.setVisibility(View.INVISIBLE);
                    }
                }

                // Runs after the type check, so a 360 video shows the play icon with the 360
                // graphic even when its type is not a video type.
                if (teaser.is360Video()) {
                    ((StoryCellHolder) holder).playIcon.setVisibility(View.VISIBLE);
                    ((StoryCellHolder) holder).playIconImage.setBackgroundResource(R.drawable.video_360_play_icon_active);
                }
                ((StoryCellHolder) holder).favBtn.setVisibility(View.GONE);
                ((StoryCellHolder) holder).shareBtn.setVisibility(View.GONE);
                ((StoryCellHolder) holder).storyRevisionTextView_p1.setVisibility(View.GONE);
            }
        }
        // Attached to every holder except the loader row.
        if (getItemViewType(position) != StoryElementType.LOAD_MORE.ordinal()) {
            // A new listener is set on every bind, so it always holds the position of the current
            // binding, and its click timer starts fresh.
            addOnclickListener(holder, position);
        }
    }

    /**
     * The listener captures the position passed at bind time and uses it to index the container's
     * item list when clicked.
     */
    private void addOnclickListener(final StoryElementViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            private static final int MIN_CLICK_INTERVAL = 1000;
            private long lastClickTime = 0;

            @Override
            public void onClick(View v) {
                long currentTime = SystemClock.elapsedRealtime();
                long elapsedTime = currentTime - lastClickTime;
                // Clicks closer than 350 ms to the last accepted one are ignored: an accepted
                // click at 1000 ms followed by one at 1200 ms gives 200, which is dropped, while
                // one at 1400 ms gives 400, which is accepted. lastClickTime starts at 0, so the
                // first click on a fresh listener always passes.
                if (elapsedTime > 350) {
                    lastClickTime = currentTime;
                    // The sheet is closed before the new page replaces the current one.
                    if(bottomSheetDialog!=null) {
                        bottomSheetDialog.cancel();
                    }

                    // Reports the opened article's content id to the recommendation request
                    // helper; the two trailing arguments are passed as null.
                    AppUtils.postArticleRecommendedRequest(activity,container.getContentItems().get(position).getContentId(), null,null);
                    // Opens the article as an ArticlePageFragment at index 0 inside a
                    // FullPageFragment, tagged "ArticleFragment", through the activity's page
                    // replacement.
                    activity.replacePageWithoutBottom(new FullPageFragment(ArticlePageFragment.create(container.getContentItems().get(position).convertToContentTeaser(), 0)), true, "ArticleFragment",false);
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Relies on getItemCount already including the loader row, so the last position is the
        // loader only while showLoader is true.
        if (isShowLoader() && position == getItemCount() - 1) {
            return StoryElementType.LOAD_MORE.ordinal();
        }

        return StoryElementType.WATCH_NOW_STORY_CELL.ordinal();
    }

    /**
     * Replaces the backing list without notifying observers, so the caller must trigger a refresh
     * afterwards.
     */
    public void setmData(List<ContentFullTeaser> mData) {
        this.mData = mData;
    }

    public String getPageTitle() {
        // Uses the most-popular tab name from the activity's rest info when both the info and its
        // tab settings exist, otherwise the default most popular page label string.
        return activity.getRestInfo() != null && activity.getRestInfo().getTabSettings() != null ? activity.getRestInfo().getTabSettings().getMostPopularTabName() : activity.getString(R.string.most_popular_page_label);
    }
}
