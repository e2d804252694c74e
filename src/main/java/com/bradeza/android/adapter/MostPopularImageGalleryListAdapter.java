/*
 * Backs a list of most-popular image galleries, turning a container's teasers into rows and, when
 * the remote ad settings enable it, adding one MPU banner row at position min(teaser count, 5).
 * getCount, getItemViewType, isEnabled, getView and rowClick share one index mapping: the ad takes
 * findAdIndex(), and each list position after it shows the teaser at position minus one. Teaser
 * rows show the headline, date, category, an image sized by the asset's aspect ratio, a gallery
 * count label, and save and share buttons. The save and share listeners are shared by all rows and
 * read the teaser from the button's tag. Tapping the image goes through rowClick, which removes
 * the ad offset and opens the gallery fullscreen, while addData merges further pages by id.
 */
package com.bradeza.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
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
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.dto.AnalyticInfo;
import com.bradeza.android.dto.v2.ContentFullTeaser;
import com.bradeza.android.dto.v2.MostPopularContainer;
import com.bradeza.android.dto.v2.Photo;
import com.bradeza.android.manager.FavoritesDataManager;
import com.bradeza.android.util.AppConstants;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.FirebaseAnalyticsUtils;
import com.bradeza.android.util.ImageUtils;
import com.bradeza.android.util.ParselyHelper;
import com.bradeza.android.util.UrlUtil;
import com.bradeza.android.view.OneClickListener;
import com.bradeza.android.view.ToastPopup;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;

public class MostPopularImageGalleryListAdapter extends BaseAdapter {

    private final String TAG = getClass().getSimpleName();

    /**
     * Source container; getCount and rowClick treat a null container as an empty list.
     */
    private MostPopularContainer mDataContainer;

    /**
     * Teasers in display order without the ad row, so indices here are list positions with the ad
     * offset removed.
     */
    private List<ContentFullTeaser> mData = new ArrayList<>();

    private LayoutInflater layoutInflater;
    private BaseActivity ctx;
    /**
     * Single ad view shared by every banner container the adapter builds; bannerAd requests it
     * once and moves it between containers afterwards.
     */
    AdManagerAdView adView = null;
    /**
     * View id given to each banner container built by bannerAd.
     */
    int id = 1001;

    /**
     * Pixel width of the main image: screen width minus one side margin on each side, computed
     * once in the constructor.
     */
    private int imageWidth;

    int cellMargin;


    /**
     * 1 when the most-popular ad is enabled, else 0; recomputed on every getCount call and read by
     * getViewTypeCount and rowClick.
     */
    public int adRowCount=0;

    /**
     * Elapsed realtime of the last accepted row tap, which rowClick uses to ignore taps within 350
     * ms.
     */
    private long lastClickTime = 0;

    public MostPopularImageGalleryListAdapter(BaseActivity ctx, MostPopularContainer adapterData) {
        // A null item list leaves mData as the empty list from its initializer.
        if (adapterData.getContentItems() != null) {
            mData = adapterData.getContentItems();
        }
        mDataContainer = adapterData;

        if (ctx != null) {
            this.ctx = ctx;
            Object service = ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (service != null) layoutInflater = (LayoutInflater) service;
        }
        // Example: a 1080 px wide screen with a 16 px side margin gives 1080 - 32 = 1048 px.
        imageWidth = Math.round(AppUtils.getScreenWidth(this.ctx) - (this.ctx.getResources().getDimension(R.dimen.default_side_margin) * 2));

        cellMargin = (int) this.ctx.getResources().getDimension(R.dimen.default_cell_spacing);

    }


    /**
     * Returning false makes the list ask isEnabled for each row, so the ad row cannot be selected
     * or clicked.
     */
    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ImageGalleryViewHolder holder;
        if (convertView == null) {
            // Recycled views come back only for the same view type, so a fresh view is inflated
            // per type: the teaser cell, or the MPU ad layout for type 3.
            if (getItemViewType(position) != 3) {
                holder = new ImageGalleryViewHolder();
                View viewCell = layoutInflater.inflate(R.layout.image_list_cell, null);

                holder.parentLayout = (LinearLayout) viewCell.findViewById(R.id.parentLayout);
                holder.mainImage = (ImageView) viewCell.findViewById(R.id.image_view);
                holder.mainImage.getLayoutParams().width = imageWidth;
                // Default 16:9 height (1048 px wide gives 589 px), replaced during binding once
                // the asset's aspect ratio is known.
                holder.mainImage.getLayoutParams().height = (int) (imageWidth * 0.5625f);
                holder.headline = (TextView) viewCell.findViewById(R.id.title_view);
                holder.storyRevisionTextView_part1 = (TextView) viewCell.findViewById(R.id.storyRevisionTextView_part1);
                holder.favBtn = (Button) viewCell.findViewById(R.id.fav_btn);
                holder.shareBtn = (ImageButton) viewCell.findViewById(R.id.share_btn);
                holder.headline = (TextView) viewCell.findViewById(R.id.title_view);
                holder.categoryTextView = (TextView) viewCell.findViewById(R.id.categoryTextView);
                holder.separator = viewCell.findViewById(R.id.separator);
                holder.mediaIcon = (ImageView) viewCell.findViewById(R.id.media_icon);
                holder.mediaIconLabel = (TextView) viewCell.findViewById(R.id.media_type_icon_label);

                if (holder.mediaIcon != null) {
                    // Scales the icon's layout width by the user's font scale, then copies it into
                    // the height so it stays square; this runs only at inflation, so each view is
                    // scaled once.
                    holder.mediaIcon.getLayoutParams().width = Math.round(holder.mediaIcon.getLayoutParams().width * AppUtils.getFontScale(ctx));
                    holder.mediaIcon.getLayoutParams().height = holder.mediaIcon.getLayoutParams().width;
                }


                viewCell.setTag(holder);
                convertView = viewCell;
            }
            else
            {
                // The ad row's holder fills only adParentLayout, and this row hides its bottom
                // divider.
                convertView = layoutInflater.inflate(R.layout.mpu_ad_video, null);
                convertView.findViewById(R.id.cell_divider_bottom).setVisibility(View.GONE);
                Log.e("mpuAd", "inflated mpu_ad");
                holder=new ImageGalleryViewHolder();
                convertView.setTag(holder);
                holder.adParentLayout = (RelativeLayout) convertView.findViewById(R.id.adParentLayout);
            }
        } else {
            holder = (ImageGalleryViewHolder) convertView.getTag();
        }
        if (getItemViewType(position) == 3) {
            convertView.setVisibility(View.VISIBLE);

            // The banner is added only while the container is empty, so rebinding a recycled ad
            // row does not stack banners.
            if((holder.adParentLayout!=null)&&(holder.adParentLayout.getChildCount()==0))
            {
                holder.adParentLayout.addView(bannerAd());
            }
            return convertView;
        }
        if (position == (findAdIndex() - 1)) {
            holder.separator.setVisibility(View.GONE);
        } else {
            holder.separator.setVisibility(View.GONE);
        }

        ContentFullTeaser contentFullTeaser = null;
        // Rows after the ad show the teaser one index back: with 10 teasers the ad is at 5,
        // position 6 shows teaser 5 and position 10 shows teaser 9.
        if ((position > findAdIndex()) && (ctx.getRestInfo().getDfpAdSettings().isMostpopularIGEnabled())) {
            holder.parentLayout.setVisibility(View.VISIBLE);
            if (holder.adParentLayout != null) {
                holder.adParentLayout.setVisibility(View.GONE);
            }
            contentFullTeaser = (ContentFullTeaser) getItem(position - 1);
        } else {
            contentFullTeaser = (ContentFullTeaser) getItem(position);
        }

        if (contentFullTeaser != null) {

            // Height over width of the asset, or 0 when the asset is missing or either side is 0;
            // for example 1200x900 gives 0.75.
            float aspectRatio = contentFullTeaser.getMediaAsset() != null ? (contentFullTeaser.getMediaAsset().getHeight() != 0 && contentFullTeaser.getMediaAsset().getWidth() != 0 ? ((float) contentFullTeaser.getMediaAsset().getHeight()) / contentFullTeaser.getMediaAsset().getWidth() : 0) : 0;
            aspectRatio = AppUtils.roundAspectRatio(aspectRatio, 2);


            // Caps the slot at square, so 1000x1500 gives 1.5, which is capped to 1.
            if (aspectRatio > 1) {
                aspectRatio = 1f;
            }

            // The image URL asks for 800 px wide with matching height (800x600 for ratio 0.75),
            // while the view itself is imageWidth times the ratio.
            int width = 800;
            int height = (int) (width * aspectRatio);
            holder.mainImage.getLayoutParams().height = (int) ((imageWidth) * aspectRatio);
            if (contentFullTeaser.getMediaAsset() != null) {
                ImageUtils.loadImageNoPlaceHolder(UrlUtil.getMainImageUrl(contentFullTeaser.getMediaAsset() != null ? contentFullTeaser.getMediaAsset().getImageUrl() : null, new int[]{width, height},true), holder.mainImage);
            }

            holder.headline.setText(contentFullTeaser.getHeadline().trim());
            if (holder.storyRevisionTextView_part1 != null)
                AppUtils.displayRelativeDate(contentFullTeaser.getRevision(), holder.storyRevisionTextView_part1);

            holder.destinationUrl = contentFullTeaser.getSelf();
            holder.mediaIcon.setVisibility(View.VISIBLE);
            if (contentFullTeaser.getImageCount() != null && contentFullTeaser.getImageCount() > 1) {
                holder.mediaIconLabel.setText(contentFullTeaser.getImageCount().toString());
                holder.mediaIconLabel.setVisibility(View.VISIBLE);
            } else {
                holder.mediaIconLabel.setVisibility(View.GONE);
            }
            // Long.valueOf parses the non-URN id text, so the id must be numeric here and in the
            // save listener.
            if (FavoritesDataManager.getInstance(ctx.getSnaApplication().getDaoSession(), ctx).isContentAddedToFavorites(Long.valueOf(contentFullTeaser.getNonUrnId()))) {
                holder.favBtn.setBackgroundResource(R.drawable.header_save_icon_active);
            } else {
                holder.favBtn.setBackgroundResource(R.drawable.header_save_icon);
            }

            // The listeners are shared by all rows, so each reads its teaser (and, for save, the
            // holder) from the tags set here, and these tags are rebound every time a row is
            // recycled.
            holder.shareBtn.setTag(contentFullTeaser);
            holder.shareBtn.setOnClickListener(shareBtnClickListener);
            holder.mainImage.setTag(position);
            // Captures the list position, not the teaser index; rowClick converts it back by
            // removing the ad offset.
            holder.mainImage.setOnClickListener(new OneClickListener() {
                @Override
                public void onOneClick(View v) {
                    rowClick(position);
                }
            });
            holder.favBtn.setTag(contentFullTeaser);
            holder.favBtn.setTag(R.string.holder_view, holder);
            holder.favBtn.setOnClickListener(saveClickListener);
            holder.categoryTextView.setText(contentFullTeaser.getCategory());

        }

        return convertView;
    }

    /**
     * Builds a new full-width container that holds a loading placeholder and the shared ad view,
     * both centered at 300x250 dp converted to pixels.
     */
    public RelativeLayout bannerAd() {
        float adWidth = AppUtils.convertDpToPixel((float) 300);
        float adHeight = AppUtils.convertDpToPixel((float) 250);
        final RelativeLayout parentBannerLayout = new RelativeLayout(ctx);
        parentBannerLayout.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);//children never take focus
        parentBannerLayout.setFocusableInTouchMode(false);
        parentBannerLayout.setFocusable(false);
        parentBannerLayout.setClickable(false);

        final ImageView image = new ImageView(ctx);
        image.setOnClickListener(flipBoardClickListener);
        parentBannerLayout.setId(id);
        parentBannerLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));

        RelativeLayout.LayoutParams paramsit = new RelativeLayout.LayoutParams((int) adWidth, (int) adHeight);
        paramsit.addRule(RelativeLayout.CENTER_IN_PARENT);
        image.setLayoutParams(paramsit);


        // The request is built only while adView is null and ad settings exist, so one ad is
        // loaded per adapter and later calls reuse that view; custom targeting pairs the settings'
        // key with the most-popular value.
        if ((adView == null) && (ctx.getRestInfo() != null) && (ctx.getRestInfo().getDfpAdSettings() != null)) {
            Log.e("bannerAdCall", "going make ad call");
            AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().addCustomTargeting(ctx.getRestInfo().getDfpAdSettings().getKey(), ctx.getRestInfo().getDfpAdSettings().getMostpopularIGKeyvalue()).build();
            adView = new AdManagerAdView(ctx);
            adView.setAdSizes(AdSize.MEDIUM_RECTANGLE);
            adView.setLayoutParams(paramsit);
            adView.setAdUnitId(ctx.getRestInfo().getDfpAdSettings().getMostpopularIGUnitId());
            adView.loadAd(adRequest);
            // onAdLoaded makes the container visible, and the other callbacks only fall through to
            // the default behaviour.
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

        // The placeholder is added first; in a RelativeLayout a later child is drawn on top, so
        // the centered ad covers the centered placeholder once it loads.
        parentBannerLayout.addView(AppUtils.adLoadingLayout(ctx, paramsit));

        // A view can have only one parent, so the shared ad view is detached from the container
        // that last held it, and only the newest banner container shows the ad.
        if (adView != null && adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        parentBannerLayout.addView(adView);

        return parentBannerLayout;
    }

    /**
     * Merges a further page: each incoming teaser replaces every existing entry with an equal id
     * in place, or is appended if none matches. For example, [A,B] plus [B',C] gives [A,B',C], and
     * null or empty input returns without notifying.
     */
    public void addData(MostPopularContainer adapterData) {
        if (adapterData.getContentItems() == null || adapterData.getContentItems().isEmpty()) {
            return;
        }


        for (ContentFullTeaser contentFullTeaser : adapterData.getContentItems()) {
            boolean isFound = false;
            for (int i = 0; i < mData.size(); i++) {
                if (mData.get(i).getId().equals(contentFullTeaser.getId())) {
                    isFound = true;
                    mData.set(i, contentFullTeaser);
                }
            }

            if (!isFound) {
                mData.add(contentFullTeaser);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Opens a fixed web address through an ACTION_VIEW intent.
     */
    View.OnClickListener flipBoardClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent fblink = new Intent(Intent.ACTION_VIEW, Uri.parse("https://flipboard.com/@bradeza/sky-news-arabia-%D8%B3%D9%83%D8%A7%D9%8A-%D9%86%D9%8A%D9%88%D8%B2-%D8%B9%D8%B1%D8%A8%D9%8A%D8%A9-lltnoqlsz"));
            ctx.startActivity(fblink);
        }
    };

    /**
     * Shared by every row's share button, with its own 1000 ms debounce kept apart from the
     * adapter's lastClickTime.
     */
    View.OnClickListener shareBtnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag is read before the debounce check, so a rejected tap still updates the
            // remembered teaser.
            contentFullTeaser = (ContentFullTeaser) v.getTag();
            long currentClickTime = SystemClock.elapsedRealtime();
            if (currentClickTime - lastClickTime > MIN_CLICK_INTERVAL) {
                lastClickTime = currentClickTime;
                onOneClick(v);
            }
        }

        private static final int MIN_CLICK_INTERVAL = 1000;

        private long lastClickTime = 0;

        ContentFullTeaser contentFullTeaser = null;

        public void onOneClick(View v) {
            // Uses the social headline, untrimmed, when it is not blank, and otherwise the trimmed
            // headline; the same text is passed as message, title and analytics label.
            String shareText = contentFullTeaser != null && contentFullTeaser.getSocialHeadline() != null && !contentFullTeaser.getSocialHeadline().trim().equalsIgnoreCase("")
                    ? contentFullTeaser.getSocialHeadline()
                    : contentFullTeaser.getHeadline().trim();

            BaseActivity.share(shareText, contentFullTeaser.getShareUrl(), shareText, contentFullTeaser.getNonUrnId(), AppConstants.ContentType.IMAGE_GALLERY.getName(), shareText, ctx, ctx.getFirebaseAnalytics());
        }
    };
    /**
     * Toggles the tapped teaser in favorites with its own 350 ms debounce; the row's holder comes
     * from the tag keyed by R.string.holder_view, so the button icon changes without redrawing the
     * list.
     */
    View.OnClickListener saveClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            contentFullTeaser = (ContentFullTeaser) v.getTag();
            viewHolder = (ImageGalleryViewHolder) v.getTag(R.string.holder_view);
            long currentClickTime = SystemClock.elapsedRealtime();
            if (currentClickTime - lastClickTime > MIN_CLICK_INTERVAL) {
                lastClickTime = currentClickTime;
                onOneClick(v);
            }
        }

        private static final int MIN_CLICK_INTERVAL = 350;

        private long lastClickTime = 0;

        ContentFullTeaser contentFullTeaser = null;
        ImageGalleryViewHolder viewHolder = null;

        public void onOneClick(View v) {
            // Removing switches to the inactive icon and shows the removal toast; adding shows the
            // saved toast, switches to the active icon and logs a save analytics event, which
            // removing does not.
            if (FavoritesDataManager.getInstance(ctx.getSnaApplication().getDaoSession(), ctx).isContentAddedToFavorites(Long.valueOf(contentFullTeaser.getNonUrnId()))) {
                FavoritesDataManager.getInstance(ctx.getSnaApplication().getDaoSession(), ctx).removeContentFromFavorites(Long.valueOf(contentFullTeaser.getNonUrnId()));
                viewHolder.favBtn.setBackgroundResource(R.drawable.header_save_icon);
                ToastPopup.getInstance(ctx, layoutInflater).show(ctx.getString(R.string.content_removed), R.drawable.content_saved_icon);
            } else {
                FavoritesDataManager.getInstance(ctx.getSnaApplication().getDaoSession(), ctx).addContentToFavorites(contentFullTeaser);
                ToastPopup.getInstance(ctx, layoutInflater).show(ctx.getString(R.string.content_saved), R.drawable.content_saved_icon);
                viewHolder.favBtn.setBackgroundResource(R.drawable.header_save_icon_active);

                FirebaseAnalyticsUtils.saveContentEvent(ctx.getFirebaseAnalytics(), contentFullTeaser.getNonUrnId(), AppConstants.ContentType.IMAGE_GALLERY.getName(), contentFullTeaser.getHeadline());
            }
        }
    };

    /**
     * The index is a list position: with the ad at 5, index 5 returns at once and index 7 becomes
     * teaser 6.
     */
    public void rowClick(int index) {

        if (mDataContainer == null || CollectionUtils.isEmpty(mData)) {
            return;
        }
        long currentClickTime = SystemClock.elapsedRealtime();
        if (currentClickTime - lastClickTime > 350) {
            lastClickTime = currentClickTime;

            if ((adRowCount > 0) && (index == findAdIndex())) { //if clicked on Ad return
                return;
            }
            if ((adRowCount > 0) && (index > findAdIndex())) { //rows after the ad are shifted by one
                index--;
            }

            // Indexes at or beyond the teaser count do nothing.
            if (index < mData.size()) {
                ContentFullTeaser contentFullTeaser = mData.get(index);
        // Only a HomePageActivity opens the gallery, starting at image 0, and records a page view
        // by canonical URL; the Firebase event below is logged for any context.
        if (ctx instanceof HomePageActivity) {
                    ArrayList<Photo> photos = new ArrayList<>(mData.size());
                    for (Photo image : contentFullTeaser.getImages()) {
                        photos.add(image);
                    }
            ((HomePageActivity) ctx).showImageInRevisedFullscreen(photos, 0, new AnalyticInfo(contentFullTeaser.getHeadline(), "/" + "Image" + "/" + contentFullTeaser.getNonUrnId()), contentFullTeaser.getRevision(), contentFullTeaser.getShareUrl(), contentFullTeaser.getHeadline(), contentFullTeaser.getNonUrnId());
            ParselyHelper.trackPageView(contentFullTeaser.getCanonicalURL() , (HomePageActivity) ctx);
        }
                logPageView(contentFullTeaser.getNonUrnId(), contentFullTeaser.getHeadline());
            }
        }
    }

    /**
     * Logs an event named after the image-gallery content type, with the id and headline as
     * parameters.
     */
    public void logPageView(String nonUrnId, String headline) {
        Bundle params = new Bundle();
        params.putString("content_id", nonUrnId); // content id
        params.putString("content_headline", headline); // content headline
        ctx.getFirebaseAnalytics().logEvent(AppConstants.ContentType.IMAGE_GALLERY.getName(), params);
    }

    /**
     * Also refreshes adRowCount, so getViewTypeCount and rowClick see the ad setting as of the
     * last count.
     */
    @Override
    public int getCount() {
        adRowCount=0;
        if(ctx.getRestInfo().getDfpAdSettings().isMostpopularIGEnabled())
            adRowCount=1;
        // With ads on and 10 teasers the count is 11; a null container or list gives 0.
        return mDataContainer != null && mData != null ? mData.size()+adRowCount : 0;
    }

    /**
     * Takes a teaser index, not a list position, so callers remove the ad offset first, as getView
     * does.
     */
    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * With ads on, only the ad position min(size, 5) is disabled.
     */
    @Override
    public boolean isEnabled(int position) {
        if (isAdEnabled())
            return !(position == findAdIndex());
        else
            return true;
    }

    /**
     * Type 3 is the ad row, and the count must exceed every type returned, so with ads on this
     * reports 4; it reads adRowCount as the last getCount left it.
     */
    @Override
    public int getViewTypeCount() {
        return 3 + adRowCount; //3: MPU ad row
    }

    @Override
    public int getItemViewType(int position) {
        // Rows other than the ad take their type from AppUtils' video gallery mapping, by list
        // position.
        if (isAdEnabled())
            if (position == findAdIndex()) {
                return 3;
            }
        return AppUtils.getVideoGalleryViewType(position);
    }

    /**
     * Cached child views of one row: ad rows fill only adParentLayout, and teaser rows fill the
     * rest.
     */
    static class ImageGalleryViewHolder {
        View imageViewContainer;
        private ImageView mainImage;
        private TextView headline;
        private TextView storyRevisionTextView_part1;
        private ImageButton shareBtn;
        private Button favBtn;
        private TextView categoryTextView;
        View separator;
        String destinationUrl;
        ImageView mediaIcon;
        TextView mediaIconLabel;
        private RelativeLayout adParentLayout;
        private LinearLayout parentLayout;
    }

    /**
     * Number of loaded teasers, leaving out the ad row; 0 when the list is null.
     */
    public int getPageOffset() {
        return mData != null ? mData.size() : 0;
    }

    public List<ContentFullTeaser> getData() {
        return mData;
    }

    /**
     * Replaces the container and its item list directly, with no merging and no notification of
     * observers; a null item list makes getCount return 0.
     */
    public void setmDataContainer(MostPopularContainer mDataContainer) {
        this.mDataContainer = mDataContainer;
        this.mData = mDataContainer.getContentItems();
    }

    /**
     * Read from the live REST settings on each call, unlike adRowCount, which changes only in
     * getCount.
     */
    public boolean isAdEnabled() {
        if (ctx.getRestInfo().getDfpAdSettings().isMostpopularIGEnabled())
            return true;
        else
            return false;
    }

    /**
     * The ad goes after the fifth teaser, or last when fewer are loaded: 3 teasers give index 3,
     * 10 give 5, and 0 give 0.
     */
    public int findAdIndex() {
        int adIndex = mData.size();
        if (adIndex < 5) {
            return adIndex;
        }
        return 5;
    }
}
