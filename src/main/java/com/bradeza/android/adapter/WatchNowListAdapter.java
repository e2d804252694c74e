/*
 * Feeds a ListView with content teasers, drawing each one in a single cell layout that shows a
 * category or exclusive label, thumbnail, headline, view count, relative date and media-type
 * badge. The constructor takes the starting list from a MostPopularContainer and works out
 * thumbnail size and margins once from the activity's screen and resources. The two addData
 * overloads merge incoming teasers into the same list by id and then ask the list to redraw.
 * getView inflates a cell and caches its child views in a holder only when no recycled view is
 * passed in. On every call it sets each visibility and text again, so a recycled cell shows no
 * leftover state from the teaser it showed before.
 */
package com.bradeza.android.adapter;

import android.app.Activity;
import android.util.TypedValue;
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

import com.fennelin.bradeza.R;
import com.bradeza.android.activity.BaseMenuActivity;
import com.bradeza.android.dto.v2.ContentFullTeaser;
import com.bradeza.android.dto.v2.MostPopularContainer;
import com.bradeza.android.dto.v2.TopicsContainer;
import com.bradeza.android.util.AppConstants;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.ImageUtils;
import com.bradeza.android.util.UrlUtil;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * WatchNow List Adapter
 *
 */
public class WatchNowListAdapter extends BaseAdapter {
   
    private String TAG = getClass().getSimpleName();
    
    /**
     * Items in display order. This may be the very list held by the constructor's container, and
     * both addData methods change it in place.
     */
    private List<ContentFullTeaser> mData;
    private BaseMenuActivity activity;
    private String pageTitle ;
    private LayoutInflater layoutInflater;
    /**
     * Thumbnail size in pixels, fixed in the constructor and applied to the image container of
     * each newly inflated cell.
     */
    private int storyImgWidth, storyImgHeight;
    /**
     * Half of default_cell_spacing, used as the top margin of both the category layout and the
     * live-story layout.
     */
    private int separatorHeight;
    /**
     * Loaded once and shared by every live-story cell; getView restarts it each time such a cell
     * is bound.
     */
    private Animation animFade;
    private final float screenWidthIndps;
    /**
     * When true, getView hides view counts even for teasers that have them.
     */
    private boolean isRealTimeTab;
    DecimalFormat formatter = null;
    

    /**
     * The list from data is kept by reference, not copied, so addData changes that container's
     * list too. If it has no items, mData starts as an empty list and getCount reports 0.
     */
    public WatchNowListAdapter(String pageTitle, MostPopularContainer data, BaseMenuActivity activity, boolean isRealTimeTab) {

        this.isRealTimeTab = isRealTimeTab;
        if (data.getContentItems() != null) {
            this.mData = data.getContentItems();
        } else {
            this.mData = new ArrayList<ContentFullTeaser>();
        }
        
        this.pageTitle=pageTitle;

        if (activity != null) {
            this.activity = activity;
            // getSystemService returns Object, so the cast is done only when a service came back.
            Object service = activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            if (service != null) {
                layoutInflater = (LayoutInflater) service;

            }
        }

        // Example: a 1080 px wide screen gives round(1080 * 0.40) = 432 px wide, and the next line
        // gives round(432 * 0.75) = 324 px high, a 4:3 box.
        storyImgWidth = (int) Math.round(AppUtils.getScreenWidth(activity) * 0.40); // be used as a reference to compute thumbnail image height as well
        storyImgHeight = Math.round(storyImgWidth * 0.75f);
        // The cast binds before the division, so the pixel size is truncated first and then halved
        // as an int: 9.0 px becomes 9 and then 4.
        separatorHeight = (int)activity.getResources().getDimension(R.dimen.default_cell_spacing) / 2;

        // Fade-out animation used for the indicator image of live-story cells.
        animFade = AnimationUtils.loadAnimation ( activity, R.anim.live_story_fade_out);
        screenWidthIndps = AppUtils.convertPixelsToDp(AppUtils.getScreenWidth(activity));

    }



    /**
     * Read by getView at bind time, so a change shows only as rows are redrawn.
     */
    public boolean isRealTimeTab() {
        return isRealTimeTab;
    }

    /**
     * Does not call notifyDataSetChanged; rows already on screen keep their old view-count display
     * until they are bound again.
     */
    public void setRealTimeTab(boolean isRealTimeTab) {
        this.isRealTimeTab = isRealTimeTab;
    }

    /**
     * Merges by id. Each incoming teaser replaces every existing item with the same id, and one
     * with no match is appended. Example: ids [1, 2] merged with [2, 3] gives [1, new 2, 3]. A
     * null or empty contents list changes nothing and sends no notification. Each incoming item is
     * checked against the whole list.
     */
    public void addData(TopicsContainer container) {
        if(container.getContents() != null && !container.getContents().isEmpty()) {
            //check for existing items.
            for(ContentFullTeaser cft : container.getContents()) {
                boolean items_update = false;
                // The loop does not stop at the first match, so if ids repeat in mData, all copies
                // are replaced.
                for(int i=0; i<mData.size();i++) {
                    if(mData.get(i).getId().equals(cft.getId())) {
                        //update.
                        mData.set(i,cft);
                        items_update = true;
                    }
                }
                if(!items_update) {
                    mData.add(cft);
                }
            }
            // Sent once after the whole batch, not once per item.
            notifyDataSetChanged();
        }
    }
    

    /**
     * Caches a cell's child views in the cell's tag so recycled cells skip findViewById. Fields
     * that the shown code never assigns stay null, which is why getView checks some of them before
     * use.
     */
    static class MostPopularViewHolder {
        View imageContainer;
        LinearLayout textLayout;
        RelativeLayout parentLayout;
        RelativeLayout adParentLayout;

        View mediaIconContainer;
        ImageView mediaIcon;
        TextView mediaIconLabel;

        ImageView image;
        TextView headline;
        TextView summary;
        TextView subtitleText;
       
        TextView storyRevision_p1;
        TextView storyRevision_p2;
        TextView pageView;
        ImageView clockImage;
        View timeLayout;

        View cellDivider;
        TextView categoryText;
        TextView specialReportText;
        View specialReportLayout;
        View specialReportBg;
        View highlighterImage;
        View categoryLayout;
        View bottom;

        View liveStoryLayout;
        TextView liveStoryCategoryText;
        ImageView animationImage;
        View playIcon;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MostPopularViewHolder holder;

        if (convertView == null) {
            // Always 0 here, so the single inflate branch below handles every new cell.
            int viewType = getItemViewType(position);
            holder = null;
            // The cell initialization should only be done on first initialization.

                if (viewType == 0) {
                    convertView = layoutInflater.inflate(R.layout.watch_now_cell, null);

                    holder = new MostPopularViewHolder();
                    convertView.setTag(holder);

                    holder.parentLayout = (RelativeLayout) convertView.findViewById(R.id.storyCellContainer);
                    holder.adParentLayout = (RelativeLayout) convertView.findViewById(R.id.adParentLayout);
                    
                    holder.mediaIconContainer = convertView.findViewById(R.id.media_type_icon_container);
                    holder.mediaIcon = (ImageView) convertView.findViewById(R.id.media_icon);
                    holder.mediaIconLabel = (TextView) convertView.findViewById(R.id.media_type_icon_label);
                   
                    // Looked up under parentLayout rather than the whole cell, and its size is set
                    // from the precomputed thumbnail dimensions.
                    holder.imageContainer = holder.parentLayout.findViewById(R.id.storyCellImage);
                    holder.imageContainer.getLayoutParams().width = storyImgWidth;
                    holder.imageContainer.getLayoutParams().height = storyImgHeight;

                    holder.image = (ImageView) convertView.findViewById(R.id.storyThumbnail);

                    holder.headline = (TextView) convertView.findViewById(R.id.headlineTextView);
                    holder.storyRevision_p1 = (TextView) convertView.findViewById(R.id.storyRevisionTextView_part1);
                    holder.storyRevision_p2 = (TextView) convertView.findViewById(R.id.storyRevisionTextView_part2);
                    holder.pageView = (TextView) convertView.findViewById(R.id.pageView);
                    holder.clockImage = (ImageView) convertView.findViewById(R.id.clockImage);

                    holder.cellDivider = convertView.findViewById(R.id.cell_divider);
                    holder.categoryText = (TextView) convertView.findViewById(R.id.categoryText);
                    holder.categoryLayout = convertView.findViewById(R.id.categoryLayout);
                    holder.specialReportText = (TextView) convertView.findViewById(R.id.specialReportText);
                    holder.highlighterImage = convertView.findViewById(R.id.highlighterImage);
                    holder.specialReportLayout = convertView.findViewById(R.id.specialReportLayout);
                    holder.specialReportBg = convertView.findViewById(R.id.specialReportBg);
                    holder.timeLayout = convertView.findViewById(R.id.timeLayout);
                    holder.bottom = convertView.findViewById(com.pushwoosh.R.id.bottom);
                    
                    holder.liveStoryLayout = convertView.findViewById(R.id.liveStoryLayout);
                    holder.liveStoryCategoryText = (TextView) convertView.findViewById(R.id.liveStoryCategoryText);
                    holder.animationImage = (ImageView) convertView.findViewById(R.id.animationImage);
                    holder.playIcon = convertView.findViewById(R.id.play_icon);

                    ((ViewGroup.MarginLayoutParams)holder.categoryLayout.getLayoutParams()).topMargin = separatorHeight;
                    ((ViewGroup.MarginLayoutParams)holder.liveStoryLayout.getLayoutParams()).topMargin = separatorHeight;

                }

            // Runs only on first inflation, so the font-scale factor is applied once and not
            // stacked on each reuse. Example: a 40 px icon at font scale 1.15 becomes round(46.0)
            // = 46 px, and the height is set equal to keep it square.
            if ( holder.mediaIcon != null ) {
                holder.mediaIcon.getLayoutParams().width = Math.round( (float)holder.mediaIcon.getLayoutParams().width * AppUtils.getFontScale(activity) );
                holder.mediaIcon.getLayoutParams().height = holder.mediaIcon.getLayoutParams().width;
            }
        } else {
            // Recycled cell: the holder stored by setTag on inflation is reused.
            holder = (MostPopularViewHolder) convertView.getTag();
        }

        // Undoes the INVISIBLE that the null-teaser branch may have set on this recycled view.
        convertView.setVisibility(View.VISIBLE);
        // The play icon starts hidden on every bind and is shown below only for video,
        // program-episode or 360 items.
        if ( holder.playIcon != null )
            holder.playIcon.setVisibility(View.GONE);

        // getItem returns null for positions past the end; the else branch at the bottom hides the
        // cell in that case.
        ContentFullTeaser teaser = (ContentFullTeaser) getItem(position);

        if (teaser != null) {

            // Live stories (type matched case-insensitively) swap the category and exclusive
            // labels for the live-story layout. INVISIBLE keeps the space those labels take.
            if ( teaser.getType().equalsIgnoreCase("live_story") ) {
                holder.specialReportLayout.setVisibility(View.INVISIBLE);
                holder.highlighterImage.setVisibility(View.INVISIBLE);
                holder.categoryText.setVisibility(View.INVISIBLE);

                holder.liveStoryLayout.setVisibility(View.VISIBLE);

                // getDimension already returns pixels, so the size is set with COMPLEX_UNIT_PX to
                // avoid scaling it a second time.
                holder.liveStoryCategoryText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.live_story_text_size_real_time));
                holder.liveStoryCategoryText.setText(teaser.getCategory());

                holder.animationImage.startAnimation(animFade);
            } else {
                // Restores the category area and hides the live-story layout, undoing the
                // live-story setup when this view held one earlier.
                holder.categoryLayout.setVisibility(View.VISIBLE);
                holder.liveStoryLayout.setVisibility(View.GONE);

                //If this is an exclusive story then update the exclusive story section. This section is basically custom label for a story
                if (teaser.isExclusive()) {
                    // An exclusive teaser shows its custom label text in place of the category and
                    // highlighter.
                    if ( holder.specialReportLayout != null && holder.specialReportText != null ) {
                        holder.specialReportLayout.setVisibility(View.VISIBLE);
                        holder.highlighterImage.setVisibility(View.GONE);
                        holder.categoryText.setVisibility(View.GONE);

                        holder.specialReportText.setText(teaser.getExclusiveText());
                        holder.specialReportBg.setVisibility(View.GONE);
                    }
                } else {
                    //else update information of a normal teaser.
                    if ( holder.categoryText != null ) {
                        // An ordinary teaser shows the category with the highlighter and hides the
                        // exclusive label.
                        holder.highlighterImage.setVisibility(View.VISIBLE);
                        holder.categoryText.setVisibility(View.VISIBLE);
                        holder.specialReportLayout.setVisibility(View.GONE);

                        holder.categoryText.setText(teaser.getCategory());
                        holder.specialReportBg.setVisibility(View.GONE);
                    }
                }
            }

            //Setting Image
            	ImageUtils.loadImage(UrlUtil.getMainImageUrl(teaser, (position == 0)?AppConstants.ImageSizeType.TOP: AppConstants.ImageSizeType.REGULAR , activity), holder.image);

            //Setting Header
            holder.headline.setText(teaser.getHeadline().trim());

            ///Setting Summary
            if (holder.summary != null && AppUtils.getScreenSizeInches(activity) >= 8) {
                holder.headline.setMaxLines(1);
                holder.summary.setVisibility(View.VISIBLE);
                holder.summary.setText(teaser.getSummary().trim());
            }
            
            holder.clockImage.setVisibility(View.GONE);
            if ( holder.subtitleText!= null ) {
               holder.subtitleText.setText("");
            }
            
            // To show page counts
            if ( teaser.getViewCount() > 0 && !isRealTimeTab()) {
                holder.storyRevision_p1.setText("");
                holder.storyRevision_p2.setText("");
                holder.clockImage.setVisibility(View.VISIBLE);
                // Count is formatted with US grouping regardless of device locale: 12345 becomes
                // "12,345", followed by a space and the view_page string.
                String formattedCount = NumberFormat.getNumberInstance(Locale.US).
                        format(teaser.getViewCount());
                holder.pageView.setText(formattedCount + " " +activity.getResources().
                        getString(R.string.view_page));

                
            } else {
            	 // A zero count, or any count on the real-time tab, leaves the page-view text
            	 // empty.
            	 holder.pageView.setText("");
                 holder.clockImage.setVisibility(View.VISIBLE);
            }
        
            
            // Program episodes pick the first non-null date among ready date, last edit date and
            // date; other types skip the ready date.
            if(teaser.getType().equalsIgnoreCase("program_episode")) {
            	
            	if(teaser.getReadyDate()!=null)
            	{
            		AppUtils.displayRelativeDate(teaser.getReadyDate(), holder.storyRevision_p1);
            	}
            	else if(teaser.getLastEditDate()!=null)
            	{
            		 AppUtils.displayRelativeDate(teaser.getLastEditDate(), holder.storyRevision_p1);
            	}
            	else
            	{
            		//fall back for Last Edit date
            		AppUtils.displayRelativeDate(teaser.getDate(), holder.storyRevision_p1);
            	}
            }
            else
            {
            	
            	// For every other type the last edit date wins, and the plain date is used only
            	// when it is null.
            	if(teaser.getLastEditDate()!=null)
            	{
            		 AppUtils.displayRelativeDate(teaser.getLastEditDate(), holder.storyRevision_p1);
            	}
            	else
            	{
            		//fall back for Last Edit date
            		AppUtils.displayRelativeDate(teaser.getDate(), holder.storyRevision_p1);
            	}
            }
            

                //Identify if it is a picture gallery and show media number and media icon
                if ( teaser.getType().equals("VIDEO") || teaser.getType().equalsIgnoreCase("program_episode")) {
                    // "VIDEO" is matched exactly but program_episode ignores case. Either one
                    // shows the play icon and hides the media-count badge.
                    holder.playIcon.setVisibility(View.VISIBLE);
                    holder.playIcon.setBackgroundResource(R.drawable.play_);
                    if ( holder.mediaIconContainer != null )
                        holder.mediaIconContainer.setVisibility(View.GONE);
                } else if ( teaser.getType().equals("IMAGE_GALLERY")) {
                        // Galleries show the carousel icon with the image count as its label.
                        holder.mediaIcon.setImageResource(R.drawable.carousel);
                        holder.mediaIconLabel.setText(teaser.getImageCount().toString());

                        if ( holder.mediaIconContainer != null )
                            holder.mediaIconContainer.setVisibility(View.VISIBLE);
                } else {
                        // Other types hide the badge with INVISIBLE, so the cell keeps its layout
                        // space.
                        if ( holder.mediaIconContainer != null )
                            holder.mediaIconContainer.setVisibility(View.INVISIBLE);
                }


            // Checked after the type branch, so a 360 video always ends up with the 360 play icon,
            // replacing the plain one set above.
            if( teaser.is360Video()) {
                holder.playIcon.setVisibility(View.VISIBLE);
                holder.playIcon.setBackgroundResource(R.drawable.video_360_play_icon_active);
            }

        } else {
            // No teaser at this position: the cell keeps its slot but draws nothing.
            convertView.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    /**
     * Same id-based merge as the TopicsContainer overload, reading items from getContentItems
     * instead.
     */
    public void addData(MostPopularContainer data) {
        if(data.getContentItems() != null && !data.getContentItems().isEmpty()) {
            //check for existing items.
            for(ContentFullTeaser cft : data.getContentItems()) {
                boolean items_update = false;
                for(int i=0; i<mData.size();i++) {
                    if(mData.get(i).getId().equals(cft.getId())) {
                        //update.
                        mData.set(i,cft);
                        items_update = true;
                    }
                }
                if(!items_update) {
                    mData.add(cft);
                }
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        // A null list, which setmData can set, counts as zero rows.
        return mData != null ? mData.size() : 0;
        
    }

    @Override
    public Object getItem(int position) {
        Object getItem = null;
        // Returns null when the list is empty or the position is at or past its size.
        if (mData != null && !mData.isEmpty() && position < mData.size()) {
            getItem = mData.get(position);
        }
        return getItem;
    }

    @Override
    public int getItemViewType(int position) {
        // One cell type for every row, consistent with getViewTypeCount and the single inflate
        // branch in getView.
        return 0;
    }

    public int getViewTypeCount() {
        return 1;
    }

    /**
     * Every row can be selected and clicked.
     */
    public boolean isEnabled(int position) {
        return true;
    }

    @Override
    public long getItemId(int position) {
        // The id is the teaser's non-URN id parsed as a long, so "12345" gives 12345. A
        // non-numeric id makes parseLong throw NumberFormatException. The position is returned
        // only when the list is null or empty.
        long getItemId = position;
        if (mData != null && !mData.isEmpty()) {
            getItemId = Long.parseLong(mData.get(position).getNonUrnId());
        }
        return getItemId;
    }

    /**
     * Replaces the list reference without notifying, so the caller must call notifyDataSetChanged
     * afterwards.
     */
    public void setmData(List<ContentFullTeaser> mData) {
		this.mData = mData;
	}

    public String getPageTitle(){
        // Uses the most-popular tab name from the activity's rest info when both it and its tab
        // settings exist, and otherwise the most_popular_page_label string. The pageTitle field is
        // not read here.
        return activity.getRestInfo() != null && activity.getRestInfo().getTabSettings() != null ? activity.getRestInfo().getTabSettings().getMostPopularTabName() :
                activity.getString(R.string.most_popular_page_label);
    }
}
