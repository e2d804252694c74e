/*
 * Shows an article element's photos as a strip of cards in a RecyclerView, sizing each card from
 * the screen width and each photo's aspect ratio, and opens a fullscreen viewer on tap.
 * onCreateViewHolder fixes the card and image widths once per inflated view, depending on whether
 * there is one photo or several. onBindViewHolder then derives the image height from that width,
 * requests an image at most 800 pixels wide and sets the right margin by position. The photo list
 * is shared by binding, item count and the click handler, so replacing it through setPhotos
 * changes what later binds and taps see.
 */
package com.bradeza.android.adapter;

import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennelin.bradeza.R;
import com.bradeza.android.activity.BaseActivity;
import com.bradeza.android.activity.BaseImageActivity;
import com.bradeza.android.dto.AnalyticInfo;
import com.bradeza.android.dto.BodyElement;
import com.bradeza.android.dto.v2.Photo;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.ImageUtils;
import com.bradeza.android.util.UrlUtil;

import java.util.ArrayList;
import java.util.List;

public class ImagegalleryInlineAdapter extends RecyclerView.Adapter<ImagegalleryInlineAdapter.ImageGalleryViewHolder> {

    BodyElement bodyElement;
    ArrayList<Photo> photos;
    int leftPadding;
    private BaseActivity activity;
    /**
     * Right margin given to the first card; it starts as the default_side_margin dimension and can
     * be overridden through setDefaultSideMargin before binding.
     */
    int defaultSideMargin;

    public ArrayList<Photo> getPhotos() {
        return photos;
    }

    public void setPhotos(ArrayList<Photo> photos) {
        this.photos = photos;
    }

    public ImagegalleryInlineAdapter(BodyElement element, ArrayList<Photo> photos, BaseActivity activity){
        this.bodyElement = element;
        this.photos = photos;
        this.activity = activity;
        leftPadding = AppUtils.convertDpToPixel(16);
        defaultSideMargin = (int) activity.getResources().getDimension(R.dimen.default_side_margin);
    }

    public void setDefaultSideMargin(int defaultSideMargin){
        this.defaultSideMargin = defaultSideMargin;
    }

    public class ImageGalleryViewHolder extends RecyclerView.ViewHolder {

        private ImageView icon;
        private View mediaIndicatorView;
        private ImageView mediaIcon;
        private ImageView mediaIconInfo;
        private TextView mediaLabelText;
        private View parentView;
        private ImageView logo;
        /**
         * Margin from the inflated layout, kept so a recycled holder that was first or last can be
         * given back the normal margin when it shows a middle card.
         */
        private int layoutRightMargin;

        public ImageGalleryViewHolder(View view) {
            super(view);
            parentView = view;
            layoutRightMargin = ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).rightMargin;
            icon = (ImageView) view.findViewById(R.id.inline_image);
            logo = view.findViewById(com.longtailvideo.jwplayer.R.id.logo);
            mediaIndicatorView = view.findViewById(R.id.media_type_icon_container);
            mediaIcon = (ImageView) view.findViewById(R.id.media_icon);
            mediaIconInfo = view.findViewById(R.id.media_icon_infographic);
            mediaLabelText = (TextView) view.findViewById(R.id.media_type_icon_label);
        }
    }

    @Override
    public ImageGalleryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.inline_image_gallery_recycler_item, parent, false);
        ImageGalleryViewHolder holder = new ImageGalleryViewHolder(view);

        // A lone photo spans the full screen width, with the image narrowed by the side margin on
        // both sides; on a 1080 px screen with a 48 px margin the image is 984 px wide.
        if (photos.size() == 1){
            view.getLayoutParams().width = AppUtils.getScreenWidth(activity);
            holder.icon.getLayoutParams().width = view.getLayoutParams().width - (int) (activity.getResources().getDimension(R.dimen.default_side_margin)*2); // remove padding from actual width
        }
        else{
            // With several photos each card takes 90% of the screen width, so a 1080 px screen
            // gives 972 px cards.
            view.getLayoutParams().width = (int)(AppUtils.getScreenWidth(activity) * 0.90f);
            holder.icon.getLayoutParams().width = view.getLayoutParams().width;
        }

        // The logo is sized to 70% of the image width.
        holder.logo.getLayoutParams().width = (int) (holder.icon.getLayoutParams().width * 0.7);
        return holder;
    }

    /**
     * Each bind creates a new listener with its own lastClickTime, so a tap within one second of
     * the last accepted tap on that listener is ignored and a double tap does not open the viewer
     * twice.
     */
    private void addOnclickListener(final ImageGalleryViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            private long lastClickTime = 0L;
            private static final int MIN_CLICK_INTERVAL = 1000;
            @Override
            public void onClick(View v) {
                long currentClickTime = SystemClock.elapsedRealtime();
                long elapsedTime = currentClickTime - lastClickTime;

                // The first tap passes because lastClickTime starts at 0 and elapsedRealtime is
                // measured from boot.
                if (elapsedTime <= MIN_CLICK_INTERVAL)
                    return;

                lastClickTime = currentClickTime;
                onOneClick(v);
            }
            // The position captured at bind time selects the photo the viewer opens; the analytics
            // path joins "/Image/" with the element id.
            public void onOneClick(View view) {
                // pass a copy of the photos to the fullscreen view
                List<Photo> photoList = new ArrayList<>(photos.size());
                photoList.addAll(photos);
                ((BaseImageActivity)activity).showImageInFullscreen(photoList, position, new AnalyticInfo(bodyElement.getHeadline(), "/Image/" + bodyElement.getId()));
            }
        });
    }

    @Override
    public void onBindViewHolder(ImageGalleryViewHolder holder, final int position) {
        if (photos != null){
            Photo photo = photos.get(position);
            // Ratio is height over width, or 0 when either dimension is missing, then rounded to
            // two places and capped at 1 so no image is taller than it is wide; a 600 x 900 photo
            // gives 1.5, capped to 1.0.
            float ratio = photo.getHeight() == 0 || photo.getWidth() == 0 ? 0 : (float)photo.getHeight() / (float) photo.getWidth();

            ratio = AppUtils.roundAspectRatio(ratio, 2);
            ratio = ratio > 1.0f ? 1.0f : ratio;
            int x = 0, y = 0;
            x = holder.icon.getLayoutParams().width;

            // Only the requested image is limited to 800 px wide, and y follows the same ratio: a
            // 972 px view with ratio 0.56 asks for 800 x 448.
            if (holder.icon.getLayoutParams().width > 800) x = 800;
            y = (int) (x * ratio);


            // The view height follows the full view width, not the capped x, so the layout keeps
            // its size while a smaller image is loaded; a ratio of 0 gives a zero-height image.
            holder.icon.getLayoutParams().height = (int) (holder.icon.getLayoutParams().width * ratio);

            String imageUrl = UrlUtil.getMainImageUrl(photo.getImageUrl(), new int[]{holder.icon.getLayoutParams().width, holder.icon.getLayoutParams().height}, true);
            Log.e("dimensions", imageUrl + " ratio " + ratio);
            Log.e("dimensions", " requested dimension " + x + " " + y);
            Log.e("dimensions", "original image dimension " + holder.icon.getLayoutParams().width + " " + holder.icon.getLayoutParams().height);
            // The first card gets defaultSideMargin, the last none and middle ones the layout
            // margin; with a single photo position 0 matches first, so it gets defaultSideMargin.
            if (position == 0){// handle margins
                ((RecyclerView.LayoutParams)holder.itemView.getLayoutParams()).rightMargin = defaultSideMargin;
            }
            else if (position == photos.size() - 1){
                ((RecyclerView.LayoutParams)holder.itemView.getLayoutParams()).rightMargin = 0;
            }
            else {
                ((RecyclerView.LayoutParams)holder.itemView.getLayoutParams()).rightMargin = holder.layoutRightMargin;
            }
            ImageUtils.loadImageNoPlaceHolderDoNotTransform(UrlUtil.getMainImageUrl(photo.getImageUrl(), new int[]{x, y}, true), holder.icon);

            // The infographic badge labelled "1" shows only for a single photo of infographic
            // content; otherwise the badge is hidden, which also resets recycled holders.
            if (getItemCount() == 1 && bodyElement.isInfographicContent()) {
                holder.mediaIndicatorView.setVisibility(View.VISIBLE);
                holder.mediaIcon.setVisibility(View.GONE);
                holder.mediaIconInfo.setVisibility(View.VISIBLE);
                holder.mediaLabelText.setText("1");
            }else{
                holder.mediaIndicatorView.setVisibility(View.GONE);
            }

            // Set again on each bind so the listener uses this binding's position.
            addOnclickListener(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // A null list means zero items.
        if (photos != null)
            return photos.size();
        else
            return 0;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }
}
