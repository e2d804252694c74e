/*
 * Binds a list of top-news teasers into RecyclerView cells showing a headline and an image, sizing
 * each cell from the screen width when its holder is created. onCreateViewHolder computes the cell
 * and icon sizes, stores the image width used in URLs and reports the icon size back to the
 * activity. onBindViewHolder then fills text and image and installs a debounced click listener,
 * which asks the activity to show the whole list full screen at that position. setNews swaps the
 * list without notifying the RecyclerView.
 */
package com.bradeza.android.adapter;

import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennelin.bradeza.R;
import com.bradeza.android.activity.BaseActivity;
import com.bradeza.android.dto.v2.ContentFullTeaser;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.ImageUtils;
import com.bradeza.android.util.UrlUtil;

import java.util.ArrayList;

public class TopNewsListAdapter extends RecyclerView.Adapter<TopNewsListAdapter.ViewHolder> {



    /**
     * Caches the headline and image views of one cell so binding skips repeated lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private View parentView;
        private ImageView icon;
        private TextView topNewsText;

        public ViewHolder(View parentView) {
            super(parentView);
            this.parentView = parentView;
            topNewsText = (TextView) parentView.findViewById(R.id.digest_text);
            icon = (ImageView) parentView.findViewById(R.id.digestImage);
        }
    }

    /**
     * Null until setNews is called; while it is null the adapter reports five empty cells.
     */
    ArrayList<ContentFullTeaser> news;
    private BaseActivity activity;
    /**
     * The usable width is split into this many parts before the 20% shrink below.
     */
    private  int itemsPerRow = 2;
    int imageWidth = 0;
    int imageHeight = 0;
    /**
     * Square image size requested from the server for every cell, set in onCreateViewHolder.
     */
    int imageWidthForTopNewFullScreen;

    public ArrayList<ContentFullTeaser> getNews() {
        return news;
    }

    public void setNews(ArrayList<ContentFullTeaser> news) {
        this.news = news;
    }
    public TopNewsListAdapter(BaseActivity activity) {
        this.activity =  activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.top_news_carousel_cell, parent, false);

        // Example: a 1080 px screen with 16 px spacing gives (1080 - 32) / 2 = 524. Shrinking by
        // (int)104.8 = 104 leaves 420 px wide, and the height is (int)(420 * 1.21) = 508 px.
        itemView.getLayoutParams().width = (AppUtils.getScreenWidth(parent.getContext()) -
                (int) activity.getResources().getDimension(R.dimen.default_cell_spacing) -
                (int) activity.getResources().getDimension(R.dimen.default_cell_spacing)
        	    )/itemsPerRow;
        int parentWidth = itemView.getLayoutParams().width;
        if (parentWidth != 0){
            itemView.getLayoutParams().width =  parentWidth - (int) (parentWidth*0.2);
        }
        //A small trick to calculate aspect ratio (120/99)
        itemView.getLayoutParams().height = (int) (itemView.getLayoutParams().width * 1.21f);

        // Two thirds of the screen width, passed through UrlUtil's rounding, becomes the square
        // size requested for each image in onBindViewHolder.
        int imagwWidth = (AppUtils.getScreenWidth(activity)*2)/3;
        imageWidthForTopNewFullScreen = UrlUtil.roundWidthToMultipleofHundredsWithMax(imagwWidth);

        ViewHolder holder = new ViewHolder(itemView);
        // The icon takes the cell's size, and the activity is told that size for its full-screen
        // view.
        holder.icon.getLayoutParams().width = itemView.getLayoutParams().width;
        holder.icon.getLayoutParams().height = (int) (holder.icon.getLayoutParams().width * 1.21f);
        imageWidth = holder.icon.getLayoutParams().width * 2;
        imageHeight = (int) (imageWidth * 1.21f);
        activity.setTopNewsWidth(holder.icon.getLayoutParams().width);
        activity.setTopNewsHeight(holder.icon.getLayoutParams().height);
        return holder;
    }
    /**
     * Each bind installs a fresh listener, so the debounce timer restarts per bind and the
     * captured position is the one at bind time.
     */
    private void addOnclickListener(TopNewsListAdapter.ViewHolder holder, final int position) {

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            // Ignores repeated clicks within the interval to avoid double opening the full screen top news
            private static final int MIN_CLICK_INTERVAL=1000;
            private long lastClickTime = 0;
            @Override
            public void onClick(View view) {
                long currentClickTime=SystemClock.elapsedRealtime();
                long elapsedTime=currentClickTime-lastClickTime;
                if(elapsedTime> MIN_CLICK_INTERVAL){
                    lastClickTime=currentClickTime;
                    onOneClick(view);
                }
            }

            protected void onOneClick(View v) {
                // Passes the whole list, not just this item, together with the tapped position.
                activity.showTopNewsFullscreen(getNews(),position);
            }

        });
    }
    @Override
    public void onBindViewHolder(TopNewsListAdapter.ViewHolder holder, final int position) {
        if (news != null) {
            // The position must lie within news, which getItemCount ensures once news is set.
            ContentFullTeaser topNew = news.get(position);
            if (topNew != null) {
                holder.topNewsText.setText(topNew.getHeadline());

                if (topNew.getMediaAsset() != null) {
                    String imageUrl = topNew.getMediaAsset().getImageUrl();
                    int[] imageWidthHeight = new int[] { imageWidthForTopNewFullScreen, imageWidthForTopNewFullScreen };
                    ImageUtils.loadImageNoPlaceHolder(UrlUtil.getMainImageUrl(imageUrl, imageWidthHeight, true), holder.icon);
                } else {
                    // Clearing the image keeps a recycled cell from showing the previous teaser's
                    // picture.
                    holder.icon.setImageDrawable(null);
                }
            }
            // Only the last cell gets a left margin equal to the side margin; the others are reset
            // to 0 because recycled holders keep their old layout params.
            if(position == news.size()-1) {
                ((RecyclerView.LayoutParams)holder.itemView.getLayoutParams()).leftMargin  = (int) activity.getResources().getDimension(R.dimen.default_side_margin);
            } else {
                ((RecyclerView.LayoutParams)holder.itemView.getLayoutParams()).leftMargin = 0;
            }
        }
        addOnclickListener(holder, position);
    }

    @Override
    public int getItemCount() {
        // Without a list, five cells are reported; they are bound with no text or image but still
        // get a click listener.
        int count = 5;
        if(news!=null)
            count = news.size();
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 gets its own view type, so RecyclerView pools its holder apart from the rest,
        // although onCreateViewHolder inflates the same layout for both.
        return position == 0 ? 4 : 0;
    }
}
