/*
 * Feeds a ListView with video teasers and, when the activity's ad settings enable the video
 * listing, inserts one medium-rectangle ad row among them. getCount adds that row and records it
 * in adRowCount, which getViewTypeCount reads afterwards. findAdIndex puts the ad after the fifth
 * video, or after the last when there are five or fewer, and getView shifts every later row back
 * one to find its teaser. Ad rows get a container from bannerAd, which creates the ad view once
 * and reuses it. addData merges later pages by id and redraws.
 */
package com.bradeza.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.fennelin.bradeza.R;
import com.bradeza.android.activity.BaseActivity;
import com.bradeza.android.dto.VideoContainer;
import com.bradeza.android.dto.v2.ContentFullTeaser;
import com.bradeza.android.util.AppConstants;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.ImageUtils;
import com.bradeza.android.util.UrlUtil;

import java.util.ArrayList;

import org.apache.commons.collections.CollectionUtils;

/**
 * Show gallery list.
 */
public class VideoGalleryListAdapter extends BaseAdapter {

    private final String TAG = this.getClass().getSimpleName();

    private BaseActivity baseActivity;

    private LayoutInflater videoGalleryLayoutInflater;

    // Holds API result content.
    private VideoContainer mVideoContainer;

    private int imageWidth;

    /**
     * The single ad view shared by every banner container this adapter builds; it stays null until
     * the first ad row is shown with ad settings present.
     */
    AdManagerAdView adView = null;
    /**
     * Used as the view id of each banner container.
     */
    int id = 1001;
    /**
     * Either 0 or 1, recomputed on every getCount call from the ad settings.
     */
    public int adRowCount = 0;
    int sideMargin = 0,cellMargin = 0;

    /**
     * The video list taken from the constructor's container, or an empty list when that has none;
     * findAdIndex and getPageOffset read this rather than the list behind setmVideoContainer.
     */
    private ArrayList<ContentFullTeaser> mData = new ArrayList<ContentFullTeaser>();

    /**
     * Both arguments must be non-null, because videoContainer is read at once and the activity is
     * read below outside the null check.
     */
    public VideoGalleryListAdapter(BaseActivity baseActivity,
            final VideoContainer videoContainer) {

        if (videoContainer.getVideos() != null)
            mData = videoContainer.getVideos();
        this.mVideoContainer = videoContainer;
        if (null != baseActivity) {
            this.baseActivity = baseActivity;
            sideMargin = (int) baseActivity.getResources().getDimension(R.dimen.default_side_margin);
            cellMargin = (int)this.baseActivity.getResources().getDimension(R.dimen.default_cell_spacing);
            final Object object = baseActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (null != object) {
                this.videoGalleryLayoutInflater = (LayoutInflater) object;
            }
        }

        // Thumbnails span the screen width minus a side margin on each side; with a 1080 px screen
        // and 48 px margins that is 984 px.
        imageWidth = Math.round(AppUtils.getScreenWidth(baseActivity) - (baseActivity.getResources().getDimension(R.dimen.default_side_margin) * 2));

    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        // The ad row cannot be selected or clicked, while every teaser row can.
        if (isAdEnabled() && position == findAdIndex())
            return false;
        return true;
    }

    @Override
    public int getViewTypeCount() {
        // Reports 2 view types only after getCount has run with ads enabled, since that is where
        // adRowCount is set.
        return adRowCount + 1;
    }

    @Override
    public View getView(final int position, final View convertView,
            final ViewGroup parent) {

        VideoGalleryViewHolder gvVideoGalleryViewHolder = null;
        View view = convertView;
        int adIndex=0;

        adIndex = findAdIndex();

            // ListView only hands back a recycled view of the same type, so a reused view's tag is
            // always the holder built for that row's type.
            if (convertView == null) {
            switch (getItemViewType(position)) {
                case 0: {
                    gvVideoGalleryViewHolder = new VideoGalleryViewHolder();
                    // To use this layout to display gallery viewer.
                    view = videoGalleryLayoutInflater.inflate(R.layout.video_list_cell, null);
                    gvVideoGalleryViewHolder.parentLayout = view.findViewById(R.id.parentLayout);
                    gvVideoGalleryViewHolder.videoThumbnail = view.findViewById(R.id.image_view);
                    gvVideoGalleryViewHolder.videoThumbnail.getLayoutParams().width = imageWidth;
                    // Height is 9/16 of the width, so a 984 px thumbnail is 553 px tall.
                    gvVideoGalleryViewHolder.videoThumbnail.getLayoutParams().height = (int) (imageWidth * 0.5625f);
                    gvVideoGalleryViewHolder.headlineTextView = view.findViewById(R.id.title_view);
                    gvVideoGalleryViewHolder.videoRevisionTextView_p1 = view.findViewById(R.id.revisionTextView_part1);
                    gvVideoGalleryViewHolder.videoRevisionTextView_p2 = view.findViewById(R.id.revisionTextView_part2);
                    gvVideoGalleryViewHolder.categoryContainer = view.findViewById(R.id.category_container);
                    gvVideoGalleryViewHolder.separator = view.findViewById(R.id.separator);
                    gvVideoGalleryViewHolder.playIcon = view.findViewById(R.id.play_icon);
                    gvVideoGalleryViewHolder.categoryTextView = view.findViewById(R.id.category_text);
                    gvVideoGalleryViewHolder.mediaIcon = view.findViewById(R.id.media_icon);
                    gvVideoGalleryViewHolder.mediaIconLabel = view.findViewById(R.id.vid_duration_label);
                    gvVideoGalleryViewHolder.videoThumbnail.setBackgroundResource(R.drawable.default_image_large);
                    if (gvVideoGalleryViewHolder.mediaIcon != null) {
                        // Scales the icon's layout width by the font scale and makes it square, so
                        // a 24 px icon at scale 1.3 becomes 31 by 31 px.
                        gvVideoGalleryViewHolder.mediaIcon.getLayoutParams().width =
                                Math.round(gvVideoGalleryViewHolder.mediaIcon.getLayoutParams().width * AppUtils.getFontScale(baseActivity));
                        gvVideoGalleryViewHolder.mediaIcon.getLayoutParams().height = gvVideoGalleryViewHolder.mediaIcon.getLayoutParams().width;
                    }
                    view.setTag(gvVideoGalleryViewHolder);
                }
                break;
                case 1:{
                    view = videoGalleryLayoutInflater.inflate(R.layout.mpu_ad_video, null);
                    view.findViewById(R.id.cell_divider_bottom).setVisibility(View.GONE);
                    Log.e("mpuAd","inflated mpu_ad");
                    gvVideoGalleryViewHolder = new VideoGalleryViewHolder();
                    view.setTag(gvVideoGalleryViewHolder);
                    gvVideoGalleryViewHolder.adParentLayout = view.findViewById(R.id.adParentLayout);
                }
                break;
            }
        } else {
            // We've just avoided calling findViewById() on resource everytime
            // just use the viewHolder
            gvVideoGalleryViewHolder = (VideoGalleryViewHolder) view.getTag();
        }

        if(getItemViewType(position) == 1){
            view.setVisibility(View.VISIBLE);

            // Adds the banner only to an empty container, so a recycled ad row keeps its banner
            // and does not trigger another build.
            if (null != gvVideoGalleryViewHolder.adParentLayout && gvVideoGalleryViewHolder.adParentLayout.getChildCount() == 0) {
                gvVideoGalleryViewHolder.adParentLayout.addView(bannerAd());
                Log.e("mpuAd", "going to add adLayout " + position+" "+ gvVideoGalleryViewHolder.adParentLayout.getChildCount());
            }
        }else {
            if (null != gvVideoGalleryViewHolder.playIcon) {
                gvVideoGalleryViewHolder.playIcon.bringToFront();
            }

            ContentFullTeaser contentFullTeaser;
            // Rows after the ad row are one position ahead of their teaser; with ten videos the ad
            // sits at row 5 and rows 6 to 10 show videos 5 to 9.
            if (position > adIndex && baseActivity.getRestInfo() != null && baseActivity.getRestInfo().getDfpAdSettings() != null && baseActivity.getRestInfo().getDfpAdSettings().isVideoListingEnabled()) {
                contentFullTeaser = (ContentFullTeaser) getItem(position - 1);
                gvVideoGalleryViewHolder.parentLayout.setVisibility(View.VISIBLE);
            } else {
                contentFullTeaser = (ContentFullTeaser) getItem(position);
            }

            // The row just above the ad gets no bottom margin under its headline, while every
            // other row gets the cell spacing; the separator is hidden in both cases.
            if (position == adIndex - 1) {
                gvVideoGalleryViewHolder.separator.setVisibility(View.GONE);
                if (gvVideoGalleryViewHolder.headlineTextView.getLayoutParams() != null)
                    ((LinearLayout.LayoutParams) gvVideoGalleryViewHolder.headlineTextView.getLayoutParams()).bottomMargin = 0;
            } else {
                gvVideoGalleryViewHolder.separator.setVisibility(View.GONE);
                if (gvVideoGalleryViewHolder.headlineTextView.getLayoutParams() != null)
                    ((LinearLayout.LayoutParams) gvVideoGalleryViewHolder.headlineTextView.getLayoutParams()).bottomMargin = cellMargin;
            }

            AppConstants.ImageSizeType imageSizeType = AppConstants.ImageSizeType.REGULAR;
            if (contentFullTeaser != null) {
                // The image size depends on the row position passed to the helper, not on the
                // teaser index: type 0 gives TOP, types 1 and 2 give SPLIT, and anything else
                // keeps REGULAR.
                if (AppUtils.getVideoGalleryViewType(position) == 0)
                    imageSizeType = AppConstants.ImageSizeType.TOP;
                else if (AppUtils.getVideoGalleryViewType(position) == 1 || AppUtils.getVideoGalleryViewType(position) == 2)
                    imageSizeType = AppConstants.ImageSizeType.SPLIT;

                final String mediaUrl =
                        UrlUtil.getMainImageUrl(contentFullTeaser, imageSizeType, baseActivity);

                ImageUtils.loadImage(mediaUrl, gvVideoGalleryViewHolder.videoThumbnail);

                gvVideoGalleryViewHolder.headlineTextView.setText(contentFullTeaser.getHeadline().trim());

                if (null != gvVideoGalleryViewHolder.videoRevisionTextView_p1) {
                    AppUtils.displayRelativeDate(contentFullTeaser.getRevision(), gvVideoGalleryViewHolder.videoRevisionTextView_p1);
                }

                // Stores the teaser's self link on the holder, so the row keeps the link of
                // whatever teaser it last showed.
                gvVideoGalleryViewHolder.destinationUrl = contentFullTeaser.getSelf();

                // The media icon is always hidden, and the duration label appears only when the
                // teaser has a non-empty run time.
                gvVideoGalleryViewHolder.mediaIcon.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(contentFullTeaser.getRunTime())) {
                    gvVideoGalleryViewHolder.mediaIconLabel.setText(AppUtils.getVideoRunTime(contentFullTeaser.getRunTime()));
                    gvVideoGalleryViewHolder.mediaIconLabel.setVisibility(View.VISIBLE);
                } else {
                    gvVideoGalleryViewHolder.mediaIconLabel.setVisibility(View.GONE);
                }

                String category = contentFullTeaser.getCategory();

                gvVideoGalleryViewHolder.categoryTextView.setText(category);

            }

        }

        return view;
    }

    @Override
    public int getItemViewType(int position) {
        if (isAdEnabled() && position == findAdIndex())
            return 1;
        return 0;
    }

    /**
     * Opens a fixed web address in the device browser through an ACTION_VIEW intent.
     */
    View.OnClickListener flipBoardClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://flipboard.com/@examplepublisher/example-magazine"));
            baseActivity.startActivity(browserIntent);
        }
    };

    /**
     * @return Gets the number of items in the list.
     */
    @Override
    public int getCount() {
        // Reset first so that turning the ad setting off between calls drops the ad row again.
        adRowCount = 0;
        if (this.baseActivity != null && this.baseActivity.getRestInfo() != null
                && this.baseActivity.getRestInfo().getDfpAdSettings() != null
                && this.baseActivity.getRestInfo().getDfpAdSettings().isVideoListingEnabled()) {
            adRowCount = 1;
        }

        // With ads on, 7 videos give 8 rows; a missing container or list gives 0 rows even with
        // ads on.
        return this.mVideoContainer != null && this.mVideoContainer.getVideos() != null
                ? this.mVideoContainer.getVideos().size() + adRowCount : 0;
    }

    /**
     * Adds the data.
     * 
     * @param videoContainer
     *            the result
     */
    public void addData(VideoContainer videoContainer) {
        // Merges by id: an incoming teaser replaces every existing entry with the same id in
        // place, and one with a new id is appended. An empty or null incoming list changes nothing
        // and skips the redraw. The existing container and its list must be non-null.
        if (videoContainer.getVideos() != null && !videoContainer.getVideos().isEmpty()){

            for (ContentFullTeaser contentFullTeaser : videoContainer.getVideos()) {
                boolean contains = false;
                for (int i = 0 ; i < mVideoContainer.getVideos().size() ; i++) {
                    if (mVideoContainer.getVideos().get(i).getId().equals(contentFullTeaser.getId())) {
                        mVideoContainer.getVideos().set(i,contentFullTeaser);
                        contains = true;
                    }
                }

                if (!contains)
                    mVideoContainer.getVideos().add(contentFullTeaser);
            }

            notifyDataSetChanged();
        }


    }


    /**
     * @param position
     * @return Gets the data item associated with the specified position in the
     *         data set.
     */
    @Override
    public Object getItem(int position) {
        // Indexes the raw video list, so callers pass the teaser index rather than the row
        // position once the ad row is counted.
        return (null != mVideoContainer && !CollectionUtils.isEmpty(mVideoContainer.getVideos())) ?
                mVideoContainer.getVideos().get(position)
                : null;
    }

    /**
     * Gets the current offset position.
     * 
     * @return the current page offset
     */
    public int getPageOffset() {
        // Gives the paging offset as the size of the list captured at construction.
        return mData != null ? mData.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // Ids are row positions, counting the ad row, so they change when rows shift.
        return position;
    }

    /**
     * Sets the mVideoContainer.
     *
     * @param mVideoContainer the mVideoContainer to set
     */
    public void setmVideoContainer(VideoContainer mVideoContainer) {
        // Does not redraw the list or refresh mData, so callers trigger notifyDataSetChanged
        // themselves.
        this.mVideoContainer = mVideoContainer;
    }

    /**
     * The Class VideoGalleryViewHolder.
     */
    static class VideoGalleryViewHolder {
        /** The re-use reference of view. */
        ImageView videoThumbnail;

        /** The re-use reference of view. */
        TextView headlineTextView;

        /** The re-use reference of view. */
        TextView videoRevisionTextView_p1;

        /** The re-use reference of view. */
        TextView videoRevisionTextView_p2;

        LinearLayout categoryContainer;

        View separator;

        View playIcon;

        TextView categoryTextView;

        /**
         * Contains the destination url.
         */
        String destinationUrl;

        ImageView mediaIcon;

        TextView mediaIconLabel;

        private RelativeLayout adParentLayout;

        private LinearLayout parentLayout;

    }

    /**
     * Builds a fresh container holding a loading layout and the shared ad view. The ad request is
     * made only once, on the first call with ad settings present, and later calls reuse that view.
     * Medium rectangle means 300 by 250 dp, the size set on the loading layout and the ad view.
     */
    public RelativeLayout bannerAd(){

        float adWidth = AppUtils.convertDpToPixel(300);
        float adHeight = AppUtils.convertDpToPixel(250);

        RelativeLayout parentBannerLayout = new RelativeLayout(baseActivity);
        // Blocks focus and clicks on the container and its children, matching the ad row being
        // disabled in the list.
        parentBannerLayout.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        parentBannerLayout.setFocusableInTouchMode(false);
        parentBannerLayout.setFocusable(false);
        parentBannerLayout.setClickable(false);

            ImageView adImageView = new ImageView(baseActivity);
            adImageView.setOnClickListener(flipBoardClickListener);
            parentBannerLayout.setId(id);
            parentBannerLayout.setLayoutParams(
                    new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT));
            RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams((int)adWidth, (int)adHeight);
            adParams.addRule(RelativeLayout.CENTER_IN_PARENT);

            adImageView.setLayoutParams(adParams);
            // The request targets the configured key with the video listing value and uses the
            // video listing ad unit id.
            if (adView == null && baseActivity.getRestInfo() != null && baseActivity.getRestInfo().getDfpAdSettings() != null) {
                Log.e("bannerAdCall", "going make ad call");
                AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder()
                        .addCustomTargeting(baseActivity.getRestInfo().getDfpAdSettings().getKey(), baseActivity.getRestInfo().getDfpAdSettings().getVideoListingKeyvalue())
                        .build();

                adView = new AdManagerAdView(baseActivity);
                adView.setAdSizes(AdSize.MEDIUM_RECTANGLE);
                adView.setLayoutParams(adParams);
                adView.setAdUnitId(baseActivity.getRestInfo().getDfpAdSettings().getVideoListingUnitId());
                adView.loadAd(adRequest);

                adView.setAdListener(new AdListener() {

                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                    }

                    @Override
                    public void onAdOpened() {
                        super.onAdOpened();
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        // Shows the container once an ad arrives.
                        parentBannerLayout.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAdClicked() {
                        // Code to be executed when the user clicks on an ad.
                        super.onAdClicked();
                    }

                    @Override
                    public void onAdImpression() {
                        // Code to be executed when an impression is recorded
                        // for an ad.
                        super.onAdImpression();
                    }
                });
            }

        // The loading layout is added before the ad view, so the ad draws over it once loaded.
        parentBannerLayout.addView(AppUtils.adLoadingLayout(baseActivity, adParams));
        // An Android view can have only one parent, so the shared ad view is removed from the
        // previous container before it is added here.
        if (adView != null && adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        parentBannerLayout.addView(adView);
            return parentBannerLayout;

    }

    public boolean isAdEnabled(){
        // Reads the activity's ad settings, so the activity must be non-null; null settings count
        // as disabled.
        return baseActivity.getRestInfo() != null && baseActivity.getRestInfo().getDfpAdSettings() != null && baseActivity.getRestInfo().getDfpAdSettings().isVideoListingEnabled();
    }

    /**
     * Returns the smaller of the video count and 5: three videos put the ad at row 3 after all of
     * them, and twelve put it at row 5.
     */
    public int findAdIndex() {
        int ad_index = 0;
        int size = mData.size();
        if(size<=5)
            ad_index = size;
        else
            ad_index=5;

        return ad_index;
    }

}
