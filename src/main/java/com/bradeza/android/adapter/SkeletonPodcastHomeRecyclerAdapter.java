/*
 * Fills a RecyclerView with blank placeholder rows sized from the screen. The constructors read
 * the screen height and width once and set a row height of one eighth of the screen height.
 * onCreateViewHolder then inflates skeleton_row and resizes its image, heading and time
 * placeholders from that height. Nothing is bound per position, so every row looks the same, and
 * type only decides whether 8 or 12 rows are reported.
 */
package com.bradeza.android.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fennelin.bradeza.R;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.util.AppUtils;

public class SkeletonPodcastHomeRecyclerAdapter extends RecyclerView.Adapter<SkeletonPodcastHomeRecyclerAdapter.SkeletonViewHolder> {

    /**
     * Field initializers run before the constructor body, so cellHeight is always computed with
     * this value of 8.
     */
    int noOfcells = 8;
    int type = 1;
    int screenHeight, screenWidth;
    int cellHeight;
    HomePageActivity activity;

    public SkeletonPodcastHomeRecyclerAdapter(HomePageActivity activity) {
        this.screenHeight = AppUtils.getScreenHeight(activity);
        this.screenWidth = AppUtils.getScreenWidth(activity);
        // Integer division: a screen 1600 px tall gives a cellHeight of 200.
        this.cellHeight = this.screenHeight / noOfcells;
        this.activity = activity;
    }

    public SkeletonPodcastHomeRecyclerAdapter(HomePageActivity activity, int type) {
        this.screenHeight = AppUtils.getScreenHeight(activity);
        this.screenWidth = AppUtils.getScreenWidth(activity);
        this.type = type;
        this.cellHeight = this.screenHeight / noOfcells;
        this.activity = activity;
    }


    @NonNull
    @Override
    public SkeletonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.skeleton_row, parent, false);

        SkeletonViewHolder holder = null;
        holder = new SkeletonViewHolder(row);

        holder.itemView.getLayoutParams().height = cellHeight;

        // The image fills the row minus a 5 dp gap and keeps a 1.78 width-to-height ratio. With
        // cellHeight 200 and a gap of 10 px it becomes 190 tall and 338 wide.
        holder.imgPlaceHolder.getLayoutParams().height = cellHeight - AppUtils.convertDpToPixel(5);
        holder.imgPlaceHolder.getLayoutParams().width = (int) (holder.imgPlaceHolder.getLayoutParams().height * 1.78);

        // The heading and time bars follow from the image. On a screen 1080 wide the heading takes
        // 70% of the remaining 742, so it is 519 wide and 47 tall (a quarter of 190). The time bar
        // is half that width, 259, and 28 tall.
        holder.headingPlaceHolder.getLayoutParams().width = (int) ((screenWidth - holder.imgPlaceHolder.getLayoutParams().width) * .70);
        holder.headingPlaceHolder.getLayoutParams().height = (int) (holder.imgPlaceHolder.getLayoutParams().height * .25f);
        holder.timePlaceHolder.getLayoutParams().width = (int) (holder.headingPlaceHolder.getLayoutParams().width * .50);
        holder.timePlaceHolder.getLayoutParams().height = (int) (holder.imgPlaceHolder.getLayoutParams().height * .15f);


        return holder;
    }


    @Override
    public int getItemViewType(int position) {
        // Both branches return 1, so every position uses the one layout built in
        // onCreateViewHolder.
        if (type == 1)
            return 1;
        else
            return 1;

    }

    @Override
    public void onBindViewHolder(@NonNull SkeletonViewHolder holder, int position) {
        //DO NOTHING
    }

    @Override
    public int getItemCount() {
        // Type 1 reports noOfcells (8) rows; any other type reports 12.
        if (type == 1)
            return noOfcells;
        else
            return 12;
    }

    class SkeletonViewHolder extends RecyclerView.ViewHolder {
        TextView elementType;
        ImageView imgPlaceHolder;
        View headingPlaceHolder;
        View timePlaceHolder;
        View buttonPlaceHolder;

        public SkeletonViewHolder(View itemView) {
            super(itemView);
            elementType = itemView.findViewById(R.id.element_type_text);
            imgPlaceHolder = itemView.findViewById(R.id.img_placeholder);
            headingPlaceHolder = itemView.findViewById(R.id.heading_placeholder);
            timePlaceHolder = itemView.findViewById(R.id.time_placeholder);
            buttonPlaceHolder = itemView.findViewById(R.id.button_placeholder);
        }

    }
}
