/*
 * Feeds an AdapterView list of video teasers from a ThreeSixtyVideosContainer and inserts one
 * banner-ad row when the ad settings from the activity's getRestInfo() enable it. List positions
 * map to content items through findAdIndex. Positions before the ad index map directly, the ad
 * index itself holds the ad, and later positions shift back by one. getView inflates either a
 * video cell or an ad cell by view type and caches child views in a ViewHolder tag. It fills the
 * ad cell through bannerAd, which builds one AdManagerAdView per adapter and moves it into
 * whichever ad container is being shown. setVideoListContainer swaps the data without calling
 * notifyDataSetChanged itself.
 */
package com.bradeza.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import com.bradeza.android.activity.BaseMenuActivity;
import com.bradeza.android.dto.v2.ContentFullTeaser;
import com.bradeza.android.dto.v2.ThreeSixtyVideosContainer;
import com.bradeza.android.util.AppConstants;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.ConnectivityUtil;
import com.bradeza.android.util.ImageUtils;
import com.bradeza.android.util.UrlUtil;

public class ThreeSixtyVideosListAdapter extends BaseAdapter {

    private BaseMenuActivity activity;
    private LayoutInflater layoutInflater;
    private ThreeSixtyVideosContainer videoListContainer;
    /**
     * Either 0 or 1. It is recomputed on every getCount call and read by getViewTypeCount, so the
     * view type count reflects the ad setting as of the latest getCount call.
     */
    public int adRowCount;
    /**
     * Requested image size used when building thumbnail URLs, resolved once in the constructor for
     * the TOP size type.
     */
    private int[] topicImageWidthHeight;

    /**
     * Single ad view shared by all ad rows of this adapter; bannerAd creates it on first use and
     * re-parents it on later calls.
     */
    AdManagerAdView adView = null;
    int id=1001; //bannerId
    int sideMargin = 0;
    int cellMargin=0;

    /**
     * With a null activity the inflater stays null and both margins stay 0, so getView cannot
     * inflate cells. The margins come from dimension resources truncated to whole pixels.
     */
    public ThreeSixtyVideosListAdapter(BaseMenuActivity activity, ThreeSixtyVideosContainer videoListContainer) {
        super();
        this.videoListContainer = videoListContainer;
        if (activity != null) {
            this.activity = activity;
            sideMargin = (int) this.activity.getResources().getDimension(R.dimen.default_side_margin);
            cellMargin = (int) this.activity.getResources().getDimension(R.dimen.default_cell_spacing);

            Object service = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (service != null) {
                this.layoutInflater = (LayoutInflater) service;
            }
        }
        topicImageWidthHeight = UrlUtil.getWidthAndHeight(AppConstants.ImageSizeType.TOP, activity);
    }
    @Override
    public int getCount() {

        // Reset first so that a setting switched off since the last call drops the ad row.
        adRowCount=0;

        if(activity.getRestInfo().getDfpAdSettings().isVideoListing360Enabled() ){
            adRowCount=1;
        }

        // Example: 8 items with ads enabled give 9 rows. A null container or item list gives 0
        // rows even when ads are on.
        if (videoListContainer != null && videoListContainer.getContentItems() != null) {
            return videoListContainer.getContentItems().size() + adRowCount;
        }
        else
            return 0;
    }

    @Override
    public Object getItem(int position) {
        // Indexes the item list with the raw position, without the ad offset; getView applies the
        // offset itself before calling this.
        if (videoListContainer != null && videoListContainer.getContentItems() != null) {
            return videoListContainer.getContentItems().get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {

        // Example: with 10 items the ad sits at 5, so position 5 yields -1 and position 7 reads
        // item 6. Ids are stored as strings and parsed, so a non-numeric id throws
        // NumberFormatException.
        if(isAdEnabled() && videoListContainer != null && videoListContainer.getContentItems() != null && position >= findAdIndex()) {
            // The ad row has no item.
            if(position == findAdIndex())
                return -1;
            position=position-1;
        }

        if (videoListContainer != null && videoListContainer.getContentItems() != null)
            return Long.parseLong(videoListContainer.getContentItems().get(position).getId());

        return -1;
    }

    @Override
    public int getViewTypeCount() {
        // Type 0 is a video cell and type 1 the ad cell; only one type is declared when adRowCount
        // is 0.
        return adRowCount + 1;
    }

    @Override
   public int getItemViewType(int position) {
        if (isAdEnabled() && position == findAdIndex()) {
           return 1;
       }
        return 0;
    }

    @Override
    public boolean isEnabled(int position) {
        // The ad row is neither selectable nor clickable as a list item.
        if (isAdEnabled() && position == findAdIndex()) {
            return false;
        }
        return true;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // New rows are built per view type. Recycled rows reuse the ViewHolder stored in their
        // tag, which the list only hands back for a row of the same view type.
        if (convertView == null) {
            int type = getItemViewType(position);

            switch (type) {
                    case 0:
                    convertView = layoutInflater.inflate(R.layout.video_360_list_cell, null);
                    holder = new ViewHolder();
                    convertView.setTag(holder);

                    // Screens strictly between 6 and 9 inches trim 20 dp instead of 21 from the
                    // screen width.
                    double sizeInInches = AppUtils.getScreenSizeInches(activity);
                    int shrinkInPixel = 21; // by default
                    if (sizeInInches > 6 && sizeInInches < 9)  {
                        shrinkInPixel = 20;
                    }

                    holder.parentLayout = (LinearLayout) convertView.findViewById(R.id.parentLayout);
                    holder.image = (ImageView) convertView.findViewById(R.id.image_view);
                    // The image spans the screen width minus the trim, and its height keeps 16:9:
                    // a width of 1000 px gives round(562.5) = 563 px.
                    holder.image.getLayoutParams().width = Math.round(AppUtils.getScreenWidth(activity) - AppUtils.convertDpToPixel(shrinkInPixel));
                    holder.image.getLayoutParams().height = Math.round(holder.image.getLayoutParams().width * 9f / 16f);
                    holder.title = (TextView) convertView.findViewById(R.id.title_view);
                    holder.pubDate_p1 = (TextView) convertView.findViewById(R.id.revisionTextView_part1);
                    holder.pubDate_p2 = (TextView) convertView.findViewById(R.id.revisionTextView_part2);
                    holder.mediaIconContainer = convertView.findViewById(R.id.media_type_icon_container);
                    holder.mediaIcon = (ImageView) convertView.findViewById(R.id.media_icon);
                    holder.mediaIconLabel = (TextView) convertView.findViewById(R.id.media_type_icon_label);
                    holder.categoryTextView = (TextView) convertView.findViewById(R.id.category_text);
                    holder.separator = convertView.findViewById(R.id.separator);
                    // Scales the icon's layout width by the font scale and makes it square, so it
                    // grows with the text size; the icon is then hidden.
                    holder.mediaIcon.getLayoutParams().width = Math.round(holder.mediaIcon.getLayoutParams().width * AppUtils.getFontScale(activity));
                    holder.mediaIcon.getLayoutParams().height = holder.mediaIcon.getLayoutParams().width;

                    holder.mediaIcon.setVisibility(View.GONE);
                    break;
                case 1:
                    // An ad row holds only the container for the banner, which is filled further
                    // down.
                    convertView = layoutInflater.inflate(R.layout.mpu_ad_video, null);
                    convertView.findViewById(R.id.cell_divider_bottom).setVisibility(View.GONE);
                    Log.e("mpuAd", "inflated mpu_ad");
                    holder = new ViewHolder();
                    convertView.setTag(holder);
                    holder.adParentLayout = (RelativeLayout) convertView.findViewById(R.id.adParentLayout);
                    break;

            }

        } else {
                holder = (ViewHolder) convertView.getTag();
            }
          int type = getItemViewType(position);
            if (type == 1) {
                convertView.setVisibility(View.VISIBLE);
                // The banner is added only to an empty container, so a recycled ad row keeps its
                // banner instead of stacking another one.
                if(holder.adParentLayout!=null && holder.adParentLayout.getChildCount()==0 ) {
                    /* adding banner for ad unit */
                    RelativeLayout adLayout = bannerAd();
                    holder.adParentLayout.addView(adLayout);
                    Log.e("mpuAd","going to add adLayout "+position+" "+holder.adParentLayout.getChildCount());
                }
                // Ad rows return here and never reach the teaser binding below.
                return convertView;
            }else{
                // Both branches hide the separator and set the title's bottom margin to
                // cellMargin, so every video row gets the same spacing.
                if(position==(findAdIndex()-1)){
                    holder.separator.setVisibility(View.GONE);
                    if(holder.title.getLayoutParams()!=null) {
                        ((LinearLayout.LayoutParams) holder.title.getLayoutParams()).bottomMargin = cellMargin;
                    }
                }else{
                    holder.separator.setVisibility(View.GONE);
                    if(holder.title.getLayoutParams()!=null) {
                        ((LinearLayout.LayoutParams) holder.title.getLayoutParams()).bottomMargin = cellMargin;
                    }
                }
            }

        ContentFullTeaser videoItem;
        // Rows after the ad index read the item one before them; with 10 items, position 6 shows
        // item 5.
        if(position>findAdIndex() && activity.getRestInfo().getDfpAdSettings().isVideoListing360Enabled()) {
            holder.parentLayout.setVisibility(View.VISIBLE);
            videoItem = (ContentFullTeaser) getItem(position - 1);
        }
        else {
            videoItem = (ContentFullTeaser) getItem(position);
        }
        // A null item returns the cell without binding any text or image.
        if(videoItem==null)
            return convertView;
        // The last edit date is shown when present, otherwise the original date, and only in the
        // first date view.
        AppUtils.displayRelativeDate(videoItem.getLastEditDate() == null ? videoItem.getDate() : videoItem.getLastEditDate(), holder.pubDate_p1);

        holder.mediaIconLabel.setText(AppUtils.getVideoRunTime(videoItem.getRunTime()));
        holder.mediaIconLabel.setVisibility(View.VISIBLE);

        // Only items with a media asset request an image. The URL is built for
        // topicImageWidthHeight, and the large default drawable is passed to the loader.
        if (videoItem != null && videoItem.getMediaAsset() != null) {
            ImageUtils.loadImage(UrlUtil.getMainImageUrl(videoItem.getMediaAsset().getImageUrl(), topicImageWidthHeight, true), holder.image, R.drawable.default_image_large);
        }
        holder.title.setText(videoItem.getHeadline());
        holder.categoryTextView.setText(videoItem.getCategory());
        return convertView;
    }

    /**
     * Replaces the data source only; the list is not redrawn until the adapter is notified.
     */
    public void setVideoListContainer(ThreeSixtyVideosContainer videoListContainer) {
        this.videoListContainer = videoListContainer;
    }

    /**
     * Video rows fill every view field except adParentLayout; ad rows fill only adParentLayout.
     */
    class ViewHolder {

        private LinearLayout parentLayout;
        private ImageView image;
        private TextView pubDate_p1;
        private TextView pubDate_p2;
        private TextView title;
        View mediaIconContainer;
        ImageView mediaIcon;
        TextView mediaIconLabel;
        TextView categoryTextView;
        View separator;
        private RelativeLayout adParentLayout;

    }
    /**
     * Builds a full-width container holding a loading layout and the shared ad view, both on
     * 300x250 dp centered params, which matches AdSize.MEDIUM_RECTANGLE.
     */
    public RelativeLayout bannerAd()
    {
        float widthP = AppUtils.convertDpToPixel(300);
        float heightP = AppUtils.convertDpToPixel(250);
        final RelativeLayout parentBannerLayout = new RelativeLayout(activity);
        parentBannerLayout.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        parentBannerLayout.setFocusableInTouchMode(false);
        parentBannerLayout.setFocusable(false);
        parentBannerLayout.setClickable(false);
        ImageView flipboard=new ImageView(activity);
        flipboard.setOnClickListener(flipBoardClickListener);

        // Every container built here gets the same id, 1001.
        parentBannerLayout.setId(id);
        RelativeLayout.LayoutParams bannerLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        parentBannerLayout.setLayoutParams(bannerLayoutParams);
        RelativeLayout.LayoutParams bannerParams = new RelativeLayout.LayoutParams(
                (int) widthP,
                (int) heightP
        );
        bannerParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        flipboard.setLayoutParams(bannerParams);

        // The ad request is made at most once per adapter, and only when rest info and ad settings
        // exist. Later calls reuse the same view and whatever it has loaded.
        if (adView==null && activity.getRestInfo()!=null && activity.getRestInfo().getDfpAdSettings()!=null) {
            Log.e("bannerAdCall","going make ad call ");

            // Targets the request with a single key and value from the ad settings and uses the
            // 360 video listing ad unit id.
            AdManagerAdRequest request = new AdManagerAdRequest.Builder().addCustomTargeting(activity.getRestInfo().getDfpAdSettings().getKey(), activity.getRestInfo().getDfpAdSettings().getVideoListing360Keyvalue()).build();
            adView= new AdManagerAdView(activity);
            adView.setAdSizes(AdSize.MEDIUM_RECTANGLE);
            adView.setLayoutParams(bannerParams);
            adView.setAdUnitId(activity.getRestInfo().getDfpAdSettings().getVideoListing360UnitId());
            adView.loadAd(request);
            // The listener is attached after loadAd. Only onAdLoaded does more than the default,
            // making the container visible.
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
                    parentBannerLayout.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                }
            });

        }
        // The loading layout is added first, so the ad view added after it is drawn on top where
        // the two overlap at the center.
        parentBannerLayout.addView(AppUtils.adLoadingLayout(activity,bannerParams));
        // A view can have only one parent, so the shared ad view is detached from the previous ad
        // row first; adding it while still attached would throw IllegalStateException.
        if(adView!=null && adView.getParent()!=null) {
            ((ViewGroup)adView.getParent()).removeView(adView);
        }
        parentBannerLayout.addView(adView);

        return parentBannerLayout;
    }

    public boolean isAdEnabled()
    {
        // Reads the setting on every call, so it follows changes in rest info. It assumes rest
        // info and ad settings are non-null.
        if (activity.getRestInfo().getDfpAdSettings().isVideoListing360Enabled()){
            return true;
        }

        return false;
    }

    public int findAdIndex()
    {
        // The ad goes after the fifth item, or after the last item when there are five or fewer: 3
        // items put it at position 3, and 12 items put it at 5.
        int adIndex=5;
        if(videoListContainer.getContentItems().size()<=5) {
            adIndex = videoListContainer.getContentItems().size();
        }
        return adIndex;

    }

    /**
     * Opens a fixed web address with a VIEW intent through the activity; it is attached to the
     * ImageView created in bannerAd.
     */
    View.OnClickListener flipBoardClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent viewIntent = new Intent("android.intent.action.VIEW",
                    Uri.parse("https://flipboard.com/@bradeza/sky-news-arabia-%D8%B3%D9%83%D8%A7%D9%8A-%D9%86%D9%8A%D9%88%D8%B2-%D8%B9%D8%B1%D8%A8%D9%8A%D8%A9-lltnoqlsz"));
            activity.startActivity(viewIntent);
        }
    };

}
