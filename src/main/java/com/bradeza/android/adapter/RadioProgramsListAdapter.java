/*
 * Builds a list of square program cells from the ContentFullTeaser entries of a section Component.
 * Each cell shows the teaser's listing image and opens its details page on tap. Cell sizing reads
 * the activity's resources, so setActivity is needed before rows are created; without
 * setSectionComponent the count is 0. Cell and image sizes come from the screen width and
 * itemsPerRow, and the pixel size computed at creation is shared with every bind. Taps are
 * throttled to one per second and log an analytics event for radio program and podcast show
 * sections.
 */
package com.bradeza.android.adapter;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fennelin.bradeza.R;
import com.bradeza.android.activity.BaseActivity;
import com.bradeza.android.dto.v2.Component;
import com.bradeza.android.dto.v2.ContentFullTeaser;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.ImageUtils;
import com.bradeza.android.util.UrlUtil;

import java.util.List;

public class RadioProgramsListAdapter extends RecyclerView.Adapter<RadioProgramsListAdapter.ViewHolder> {
    /**
     * Cells per row; drives both the width split in onCreateViewHolder and the view-type pattern.
     */
    private int itemsPerRow = 2;
    /**
     * Pixel size requested for every listing image; overwritten each time a holder is created and
     * read by every bind.
     */
    int imageWidthAndHeight = 0;
    private BaseActivity activity;
    private Component sectionComponent;
    private List<ContentFullTeaser> mPrograms;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.radio_program_cell, parent, false);
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        // Screen width minus two cell spacings, split across itemsPerRow: on a 1080 px screen with
        // 16 px spacing and two per row, (1080 - 32) / 2 = 524.
        params.width = (AppUtils.getScreenWidth(parent.getContext()) - (int) activity.getResources().getDimension(R.dimen.default_cell_spacing) - (int) activity.getResources().getDimension(R.dimen.default_cell_spacing)) / itemsPerRow;

        // Shrink the cell to 80% of its share of the screen width
        if (params.width != 0)
            params.width = params.width - (int) (params.width * 0.2);

        // Height copies the shrunk width, making the cell square: 524 - (int) 104.8 = 420 in the
        // example above.
        params.height = itemView.getLayoutParams().width;
        ViewHolder holder = new ViewHolder(itemView);
        // The icon fills the cell and is square too.
        params = holder.icon.getLayoutParams();
        params.width = itemView.getLayoutParams().width;
        params.height = holder.icon.getLayoutParams().width;
        // The icon width goes through UrlUtil's rounding and is kept for binding.
        imageWidthAndHeight = UrlUtil.roundWidthToMultipleofHundredsWithMax(holder.icon.getLayoutParams().width);
        return holder;
    }

    /**
     * Position 0 is always type 4; the rest cycle by column. With itemsPerRow 3, position 4 gives
     * 4 % 3 = 1, type 2, and position 5 gives 2, type 3. onCreateViewHolder inflates the same
     * layout for every type, so the types only keep holders in separate recycling pools.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 4;
        }

        if (itemsPerRow == 2) {
            if (position % 2 == 0) {
                return 1;
            } else {
                return 2;
            }
        } else {
            if (position % itemsPerRow == 0) {
                return 1;
            } else if (position % itemsPerRow == 1) {
                return 2;
            } else {
                return 3;
            }
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Rows come from sectionComponent, not from mPrograms. A null entry clears the recycled
        // holder's image and click listener, then returns early.
        ContentFullTeaser component = sectionComponent.getSectionContents().get(position);
        if (component == null) {
            holder.icon.setImageResource(0);
            holder.itemView.setOnClickListener(null);
            return;
        }
        //Loading the listing image
        if (component.getListing_image() != null && component.getListing_image().getImageUrl() != null) {
            // The URL asks for a square of imageWidthAndHeight on both sides, and the appended
            // query string turns the watermark off.
            String url = UrlUtil.getMainImageUrl(component.getListing_image().getImageUrl(), new int[]{imageWidthAndHeight, imageWidthAndHeight}, true);
            url = url + "?watermark=false";
            ImageUtils.loadImageDontTransform(url, holder.icon, imageWidthAndHeight, imageWidthAndHeight, R.drawable.default_img_square);
        } else {
            // Clears the image left by a recycled holder.
            holder.icon.setImageResource(0);
        }


        // Only the last cell gets a left side margin; the others are reset to 0 because holders
        // are recycled.
        if (position == sectionComponent.getSectionContents().size() - 1) {
            ((RecyclerView.LayoutParams) holder.itemView.getLayoutParams()).leftMargin = (int) activity.getResources().getDimension(R.dimen.default_side_margin);
        } else {
            ((RecyclerView.LayoutParams) holder.itemView.getLayoutParams()).leftMargin = 0;
        }
        // A new listener per bind captures this item, so its click throttle starts fresh on each
        // rebind.
        addOnclickListener(holder, component, position);
    }


    @Override
    public int getItemCount() {
        // A null component or null contents both count as an empty list.
        return (sectionComponent != null) && (sectionComponent.getSectionContents() != null) ? sectionComponent.getSectionContents().size() : 0;
    }

    private void addOnclickListener(ViewHolder holder, final ContentFullTeaser component, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            private static final int MIN_CLICK_INTERVAL = 1000;
            // Time of the last accepted click; ignored clicks do not move it. Trace: clicks at
            // 5000, 5600 and 6100 ms elapsed time. The second is 600 ms after the first and is
            // dropped; the third is 1100 ms after 5000 and runs.
            private long lastClickTime = 0;

            @Override
            public void onClick(View v) {
                long currentClickTime = SystemClock.elapsedRealtime();

                // ignore repeated clicks within the interval
                if (currentClickTime - lastClickTime > MIN_CLICK_INTERVAL) {
                    lastClickTime = currentClickTime;
                    onOneClick(v);
                }
            }

            public void onOneClick(View view) {
                // Section types are compared ignoring case; other types log nothing but still open
                // the details page.
                String type = component.getSectionType();
                if (type.equalsIgnoreCase("RADIO_PROGRAM_SECTION")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("radio_program_id", component.getId());
                    bundle.putString("radio_program_name", component.getTitle());
                    activity.getFirebaseAnalytics().logEvent("radio_program", bundle);
                } else if (type.equalsIgnoreCase("PODCAST_SHOW")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("podcast_show_id", component.getId());
                    bundle.putString("podcast_show_name", component.getTitle());
                    activity.getFirebaseAnalytics().logEvent("podcast_show", bundle);
                }
                // Every accepted click opens the details page for the captured item.
                activity.showRadioProgramDetailsPage(component, false, "");
            }
        });

    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private View parentView;
        private ImageView icon;

        public ViewHolder(View view) {
            super(view);
            parentView = view;
            icon = view.findViewById(R.id.radioProgramImage);
        }

    }

    public void setActivity(BaseActivity activity) {
        this.activity = activity;
    }

    public void setItemsPerRow(int itemsPerRow) {
        this.itemsPerRow = itemsPerRow;
    }

    public void setSectionComponent(Component sectionComponent) {
        this.sectionComponent = sectionComponent;
    }

    public List<ContentFullTeaser> getPrograms() {
        return mPrograms;
    }

    public void setPrograms(List<ContentFullTeaser> programs) {
        this.mPrograms = programs;
    }
}
