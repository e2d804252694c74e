/*
 * Supplies placeholder rows for several screen layouts. getItemViewType turns the constructor's
 * type into a view type for each position. onCreateViewHolder then inflates and sizes the layout
 * for that view type, using the screen size read once in the constructor. No data is bound, so all
 * sizing happens when a holder is created. getItemCount gives 8 rows for the default type and 12
 * otherwise.
 */
package com.bradeza.android.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fennelin.bradeza.R;
import com.bradeza.android.util.AppUtils;

public class SkeletonRecyclerAdapter extends RecyclerView.Adapter<SkeletonRecyclerAdapter.SkeletonViewHolder> {

    /**
     * Each code can be a constructor type, a view type or both, and the mapping between them is
     * not one to one. A LIST_SKELETON_LARGE adapter shows SECTION_SKELETON rows, while a
     * PROGRAMS_LIST_SKELETON adapter shows LIST_SKELETON_LARGE rows.
     */
    public static final int LIST_SKELETON_LARGE = 5;
    public static final int SECTION_SKELETON = 4;
    private static final int DEFAULT_SKELETON = 1;
    private static final int TOPIC_SKELETON = 2;
    private static final int MOST_POPULAR_SKELETON = 3;
    public static final int PROGRAMS_LIST_SKELETON = 6;
    public static final int ARCHIVE_PAGE_SKELETON = 7;
    public static final int LIST_VIDEO_SKELETON = 8;
    /**
     * Its initializer runs before any constructor body, so cellHeight always divides by 8.
     */
    int noOfcells = 8;
    int type = DEFAULT_SKELETON;
    int screenHeight, screenWidth;
    int cellHeight;
    private Activity activity;

    public SkeletonRecyclerAdapter(Activity activity) {
        this.screenHeight = AppUtils.getScreenHeight(activity);
        this.screenWidth = AppUtils.getScreenWidth(activity);
        this.cellHeight = this.screenHeight / this.noOfcells;
        this.activity = activity;
    }

    public SkeletonRecyclerAdapter(Activity activity, int type) {
        // Delegating first computes the screen sizes and cellHeight, then replaces the default
        // type.
        this(activity);
        this.type = type;
    }

    @NonNull
    @Override
    public SkeletonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SkeletonViewHolder skeletonViewHolder = null;
        if (viewType == DEFAULT_SKELETON) {
            View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.skeleton_row, parent, false);

            SkeletonViewHolder holder = null;
            holder = new SkeletonViewHolder(row);

            // Default rows are a quarter of the screen width tall, with a square image filling
            // that height: 270 by 270 on a screen 1080 wide.
            holder.itemView.getLayoutParams().height = (int) (this.screenWidth * 0.25);

            holder.imgPlaceHolder.getLayoutParams().height = holder.itemView.getLayoutParams().height;
            holder.imgPlaceHolder.getLayoutParams().width = holder.imgPlaceHolder.getLayoutParams().height;

            skeletonViewHolder = holder;
        } else if (viewType == ARCHIVE_PAGE_SKELETON) {
            View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.skeleton_archive_row, parent, false);

            SkeletonViewHolder holder = null;
            holder = new SkeletonViewHolder(row);

            // Archive rows share the default row height and keep their children at the sizes the
            // layout gives them.
            holder.itemView.getLayoutParams().height = (int) (this.screenWidth * 0.25);


            skeletonViewHolder = holder;
        } else if (viewType == TOPIC_SKELETON) {
            View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.skeleton_grid_element, parent, false);

            SkeletonViewHolder holder = null;
            holder = new SkeletonViewHolder(row);

            // getDimension returns pixels as a float, which is truncated before the subtraction.
            // With a screen 1080 wide and a 40 px margin, the cell is 520 tall and its button
            // placeholder 130.
            holder.itemView.getLayoutParams().height = ((this.screenWidth - (int) this.activity.getResources().getDimension(R.dimen.default_side_margin)) / 2);
            holder.itemView.getLayoutParams().width = holder.itemView.getLayoutParams().width;
            holder.buttonPlaceHolder.getLayoutParams().height = (int) (holder.itemView.getLayoutParams().height * .25f);
            skeletonViewHolder = holder;

        } else if (viewType == MOST_POPULAR_SKELETON) {
            View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.skeleton_grid_element, parent, false);

            SkeletonViewHolder holder = null;
            holder = new SkeletonViewHolder(row);

            // Same as the topic cell but a third of the width: (1080 - 40) / 3 = 346 tall, with an
            // 86 px button.
            holder.itemView.getLayoutParams().height = (this.screenWidth - (int) this.activity.getResources().getDimension(R.dimen.default_side_margin)) / 3;
            holder.itemView.getLayoutParams().width = holder.itemView.getLayoutParams().width;
            holder.buttonPlaceHolder.getLayoutParams().height = (int) (holder.itemView.getLayoutParams().height * .25f);
            skeletonViewHolder = holder;

        } else if (viewType == SECTION_SKELETON) {
            // The large image, video and program-cell layouts are used at their XML sizes with no
            // adjustment.
            View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.skeleton_large_image, parent, false);

            skeletonViewHolder = new SkeletonViewHolder(row);

        } else if (viewType == LIST_VIDEO_SKELETON) {
            View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.skeleton_large_video, parent, false);

            skeletonViewHolder = new SkeletonViewHolder(row);

        } else if (viewType == LIST_SKELETON_LARGE) {
            View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.skeleton_program_cell, parent, false);

            skeletonViewHolder = new SkeletonViewHolder(row);

        }  else {
            // Any other view type gets a row of cellHeight whose image spans half the width less
            // the margin, at a 0.56 aspect. That gives an image 520 wide and 291 tall, a heading
            // of 392 by 72 and a time bar of 196 by 43.
            View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.skeleton_row, parent, false);

            SkeletonViewHolder holder = null;
            holder = new SkeletonViewHolder(row);

            holder.itemView.getLayoutParams().height = cellHeight;

            holder.imgPlaceHolder.getLayoutParams().width = (this.screenWidth - (int) this.activity.getResources().getDimension(R.dimen.default_side_margin)) / 2;
            holder.imgPlaceHolder.getLayoutParams().height = (int) (holder.imgPlaceHolder.getLayoutParams().width * .56f);

            holder.headingPlaceHolder.getLayoutParams().width = (int) ((screenWidth - holder.imgPlaceHolder.getLayoutParams().width) * .70);
            holder.headingPlaceHolder.getLayoutParams().height = (int) (holder.imgPlaceHolder.getLayoutParams().height * .25f);
            holder.timePlaceHolder.getLayoutParams().width = (int) (holder.headingPlaceHolder.getLayoutParams().width * .50);
            holder.timePlaceHolder.getLayoutParams().height = (int) (holder.imgPlaceHolder.getLayoutParams().height * .15f);

            skeletonViewHolder = holder;
        }

        return skeletonViewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // Types not handled below, including TOPIC_SKELETON and MOST_POPULAR_SKELETON, fall
        // through to the topic grid cell.
        int elementType = TOPIC_SKELETON;
        // Branch order matters: a SECTION_SKELETON adapter shows the large image only at position
        // 0. Every later position falls to the DEFAULT_SKELETON check below and gets a standard
        // row.
        if (type == SECTION_SKELETON && position == 0)
            elementType = SECTION_SKELETON;
        else if (type == LIST_SKELETON_LARGE)
            elementType = SECTION_SKELETON;
        else if (type == DEFAULT_SKELETON || type == SECTION_SKELETON)
            elementType = DEFAULT_SKELETON;
        else if (type == PROGRAMS_LIST_SKELETON)
            elementType = LIST_SKELETON_LARGE;
        else if (type == ARCHIVE_PAGE_SKELETON)
            elementType = ARCHIVE_PAGE_SKELETON;
        else if (type == LIST_VIDEO_SKELETON) {
            elementType = LIST_VIDEO_SKELETON;
        }

        return elementType;
    }

    @Override
    public void onBindViewHolder(@NonNull SkeletonViewHolder holder, int position) {
        //DO NOTHING
    }

    @Override
    public int getItemCount() {
        // Only the default type shows noOfcells rows; every other type shows 12, so a section
        // adapter shows one header and 11 standard rows.
        if (type == DEFAULT_SKELETON)
            return noOfcells;
        else
            return 12;
    }

    /**
     * One holder serves every layout. findViewById returns null for ids the inflated layout lacks,
     * so each onCreateViewHolder branch touches only the fields its layout provides.
     */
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
