/*
 * Fills a RecyclerView with exactly four rows of the same placeholder layout and binds nothing to
 * them. The constructors record screen size, a derived cell height and a type code that the shown
 * methods do not read.
 */
package com.bradeza.android.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennelin.bradeza.R;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.util.AppUtils;

public class SkeletonLargeImageListAdapter extends RecyclerView.Adapter<SkeletonLargeImageListAdapter.SkeletonViewHolder> {

    int noOfcells = 8;
    /**
     * The two-argument constructor overwrites this after the one-argument one has run, but
     * getItemViewType returns SECTION_SKELETON whatever it holds.
     */
    int type = DEFAULT_SKELETON;
    int screenHeight, screenWidth, cellHeight;
    private static final int DEFAULT_SKELETON = 1;
    private static final int TOPIC_SKELETON = 2;
    private static final int MOST_POPULAR_SKELETON = 3;
    public static final int SECTION_SKELETON = 4;

    HomePageActivity activity;

    public SkeletonLargeImageListAdapter(HomePageActivity activity) {
        screenHeight = AppUtils.getScreenHeight(activity);
        screenWidth = AppUtils.getScreenWidth(activity);
        // Integer division, e.g. a 2000 px tall screen gives 2000 / 8 = 250 px.
        cellHeight = screenHeight / noOfcells;
        this.activity = activity;
    }

    public SkeletonLargeImageListAdapter(HomePageActivity activity, int type) {
        this(activity);
        this.type = type;
    }

    @Override
    public SkeletonViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // inflate your layout and pass it to view holder
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.skeleton_large_image, viewGroup, false);
        // Every row inflates the same layout, whatever view type RecyclerView passes in.
        return new SkeletonViewHolder(v);
    }

    @Override
    public int getItemViewType(int position) {

        // One view type for every position, so all holders share a single recycle pool.
        return SECTION_SKELETON;
    }

    // Placeholder cells have no data to bind
    @Override
    public void onBindViewHolder(SkeletonViewHolder viewHolder, int i) {
    }

    @Override
    public int getItemCount() {
        // Row count is fixed at four and does not depend on any data.
        return 4 ;
    }

    class SkeletonViewHolder extends RecyclerView.ViewHolder {

        ImageView imgPlaceHolder;
        View buttonPlaceHolder;
        View headingPlaceHolder;
        TextView elementType;
        View timePlaceHolder;

        /**
         * Placeholder views are looked up once per inflated row; views missing from the layout
         * stay null.
         */
        public SkeletonViewHolder(View itemView) {
            super(itemView);
            elementType = (TextView) itemView.findViewById(R.id.element_type_text);
            imgPlaceHolder = (ImageView) itemView.findViewById(R.id.img_placeholder);
            headingPlaceHolder = itemView.findViewById(R.id.heading_placeholder);
            timePlaceHolder = itemView.findViewById(R.id.time_placeholder);
            buttonPlaceHolder = itemView.findViewById(R.id.button_placeholder);
        }
    }
}
