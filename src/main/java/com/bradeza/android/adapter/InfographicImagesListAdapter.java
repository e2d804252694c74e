/*
 * Feeds a ListView that shows one image gallery as a vertical page: a header with headline and
 * date, one row per gallery photo sized to the screen, an optional ad banner, a related-stories
 * section with its own header and teaser rows, and a footer. getCount and getItemViewType work out
 * which kind of row sits at each position from the gallery image count, the related-story count
 * and adRowCount. getView inflates one layout per row type, keeps its child views in a holder
 * stored as the view's tag, and binds the row's data. Related rows open a detail fragment through
 * the host activity, ad rows get a wrapper built by bannerAd that reuses a single ad view, and two
 * helpers read and write favorites through FavoritesDataManager.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.fennelin.bradeza.R;
import com.bradeza.android.activity.BaseActivity;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.dto.ContentTeaser;
import com.bradeza.android.dto.ImageGallery;
import com.bradeza.android.dto.v2.ContentFullTeaser;
import com.bradeza.android.dto.v2.Photo;
import com.bradeza.android.fragment.FullPageFragment;
import com.bradeza.android.fragment.InfographicFragment;
import com.bradeza.android.manager.FavoritesDataManager;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.ImageUtils;
import com.bradeza.android.util.UrlUtil;
import com.bradeza.android.view.OneClickListener;

import org.apache.commons.collections.CollectionUtils;

public class InfographicImagesListAdapter extends BaseAdapter {

    /**
     * The host activity supplies the inflater, resources, REST settings for ads, analytics, the
     * favorites session and page navigation; most methods dereference it without a null check.
     */
    private HomePageActivity activity;
    private LayoutInflater layoutInflater;
    /**
     * Set to 70% of the screen height in the constructor; it is the display height given to
     * portrait photos.
     */
    int heightForImage;
    /**
     * Screen width minus 10dp on each side; it is the display width for landscape photos and the
     * fallback width for portrait photos that would overflow the screen.
     */
    int imageWidth;
    /**
     * Pixel width passed to UrlUtil.getMainImageUrl for landscape and related images; the
     * requested height is this width times the aspect ratio.
     */
    int drawableWidth;
    /**
     * Screen width minus the default side margin on both sides, used as the display width of
     * related-story thumbnails.
     */
    int relatedImageWidth;
    /**
     * Created lazily by bannerAd on its first call with ad settings present, then moved between
     * wrappers instead of being rebuilt.
     */
    AdManagerAdView adView = null;
    /**
     * View id given to every ad wrapper layout built by bannerAd.
     */
    int id = 1121;

    /**
     * Starts an ACTION_VIEW intent for a fixed web address through the activity; it is attached
     * only to the image view created in bannerAd.
     */
    View.OnClickListener flipBoardClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://flipboard.com/@bradeza/sky-news-arabia-%D8%B3%D9%83%D8%A7%D9%8A-%D9%86%D9%8A%D9%88%D8%B2-%D8%B9%D8%B1%D8%A8%D9%8A%D8%A9-lltnoqlsz"));
            activity.startActivity(intent);
        }
    };

    /**
     * Number of ad rows in the list (0 or 1)
     */
    public int adRowCount = 0;

    private ImageGallery mImageGallery;
    int hSpace ;

    /**
     * The inflater and the width fields are filled only when currentActivity is non-null, but the
     * last statement reads its resources regardless.
     */
    public InfographicImagesListAdapter(HomePageActivity currentActivity, ImageGallery mImageGallery) {
        super();
        this.mImageGallery = mImageGallery;
        imageWidth = 0;
        drawableWidth = 0;
        relatedImageWidth = 0;
        if (currentActivity != null) {
            activity = currentActivity;
            Object obj = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (obj != null) {
                layoutInflater = (LayoutInflater) obj;
            }

        }
        heightForImage = (int) (AppUtils.getScreenHeight(currentActivity) * 0.7);
        imageWidth = (int) (AppUtils.getScreenWidth(currentActivity) - (2 * AppUtils.convertDpToPixel(10f)));
        if (currentActivity != null) {
            float margin = activity.getResources().getDimension(R.dimen.default_side_margin);
            relatedImageWidth = (int) (AppUtils.getScreenWidth(currentActivity) - (2 * margin));
        }
        drawableWidth = 800;
        hSpace = (int) currentActivity.getResources().getDimension(R.dimen.default_side_margin);
    }

    @Override
    public int getCount() {
        // The 2 counts the header row at position 0 and the footer row at the last position.
        int count = 2;
        if (mImageGallery != null && mImageGallery.getGalleryImages() != null) {
            count = count + mImageGallery.getGalleryImages().size();
        }
        // Each related story adds one row, and the extra 1 is the "related" header row placed
        // above them.
        if (CollectionUtils.isNotEmpty(mImageGallery.getRelatedStories())) {
            count = count + mImageGallery.getRelatedStories().size() + 1;
        }

        // adRowCount is raised to 1 here when the infographic-detail ad flag is on; nothing in
        // this class sets it back to 0. Example: 3 photos, 2 related stories, ads on gives 2 + 3 +
        // 3 + 1 = 9 rows.
        if (activity.getRestInfo().getDfpAdSettings() != null &&
                activity.getRestInfo().getDfpAdSettings().isInfographicDetailEnabled()) {
            adRowCount = 1;
        }

        return count + adRowCount;
    }

    @Override
    public Object getItem(int i) {
        Object obj = null;
        // Header and footer rows have no item. getView calls this only for type-2 rows, where i -
        // 1 lands inside the gallery image list.
        if (i != 0 && i != getCount() - 1) {
            if (mImageGallery != null && mImageGallery.getGalleryImages() != null) {
                obj = mImageGallery.getGalleryImages().get(i - 1);
            }
        }
        return obj;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getViewTypeCount() {
        // Types 0 to 4 always exist and type 5 is the ad row. The value depends on getCount having
        // already run, since only getCount sets adRowCount.
        return 5 + adRowCount;
    }

    @Override
    public boolean isEnabled(int position) {
        // Check in the related section to disable dividers
        if(getItemViewType(position) == 5 && adRowCount > 0){
            return false;
        }else if (CollectionUtils.isNotEmpty(mImageGallery.getRelatedStories())) {
            // With the 9-row example, getCount() - 2 - 2 is 5, the related header's position.
            if (position < getCount() - mImageGallery.getRelatedStories().size() - 2) {
                return true;
            } else if (position == getCount() - mImageGallery.getRelatedStories().size() - 2) {
                return false;
            }
        }
        return true;
    }

    // It is used to inflate a different layout for each row type.
    public int getItemViewType(int position) {
        // Row layout with related stories: 0 header, 1..n photos, then the ad row if enabled, the
        // related header, the related stories, and the footer last.
        if (position == 0) {
//            Infographic Header Position.
            return 0;
        } else if (position == getCount() - 1) {
//            Footer of the Screen.
            return 1;
        } else if (CollectionUtils.isNotEmpty(mImageGallery.getRelatedStories())) {
            // Trace with 3 photos, 2 related stories, ads on and 9 rows: the threshold is 9 - 2 -
            // 2 - 1 = 4, so positions 1 to 3 are photos, 4 is the ad, 5 is the related header, 6
            // and 7 are related stories, and 8 is the footer.
            if (position < (getCount() - mImageGallery.getRelatedStories().size() - 2 - adRowCount)) {
//                InfographicImagesListViewHolder position.
                return 2;
            } else if(position == (getCount() - mImageGallery.getRelatedStories().size() - 2 - adRowCount) && adRowCount > 0){
                return 5;
            }else if (position == (getCount() - mImageGallery.getRelatedStories().size() - 2)) {
//                Related Header Position.
                return 4;
            } else {
//                 Related InfographicImagesListViewHolder Position.
                return 3;
            }

        } else if(position == (getCount() - adRowCount - 1) && activity.getRestInfo().getDfpAdSettings().isInfographicDetailEnabled()) {
            return 5;
        }
        else {
//            InfographicImagesListViewHolder position.
            return 2;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView already matches this row's type, because ListView keeps one
        // recycle pool per view type, so its tag holds the right kind of holder.
        View cellView = convertView;
        InfographicImagesListViewHolder holder;
        if (cellView == null) {
            holder = new InfographicImagesListViewHolder();
            if (getItemViewType(position) == 0) {
                cellView = layoutInflater.inflate(R.layout.infographic_header_cell, null);
                holder.headlineTextView = (TextView) cellView.findViewById(R.id.headline_text_view);
                holder.pubDateTextView_p1 = (TextView) cellView.findViewById(R.id.revisionTextView_part1);
                holder.pubDateTextView_p2 = (TextView) cellView.findViewById(R.id.revisionTextView_part2);
            } else if (getItemViewType(position) == 1) {
                cellView = layoutInflater.inflate(R.layout.infographic_footer_cell, null);
            } else if (getItemViewType(position) == 2) {
                cellView = layoutInflater.inflate(R.layout.infographic_image_cell, null);
                holder.logo = (ImageView) cellView.findViewById(R.id.logo);
                // The logo overlay is 70% of the gallery width at first; photo rows resize it
                // again once the photo's displayed width is known.
                holder.logo.getLayoutParams().width = (int) (imageWidth * 0.70);
                holder.infographicImage = (ImageView) cellView.findViewById(R.id.infographic_image_view);
            } else if (getItemViewType(position) == 3) {
                cellView = layoutInflater.inflate(R.layout.infographic_list_cell_category, null);
                holder.parentLayout = cellView.findViewById(R.id.parentLayout);
                holder.rootView = cellView.findViewById(R.id.rootView);
                holder.logo = (ImageView) cellView.findViewById(R.id.logo);
                holder.logo.getLayoutParams().width = (int) (imageWidth * 0.70);
                holder.mainImage = (ImageView) cellView.findViewById(R.id.infographic_image_view);
                holder.mainImage.getLayoutParams().width = imageWidth;
                holder.storyRevisionTextView_part1 = (TextView) cellView.findViewById(R.id.storyRevisionTextView_part1);
                holder.favBtn = (Button) cellView.findViewById(R.id.fav_btn);
                holder.shareBtn = (Button) cellView.findViewById(R.id.share_btn);
                holder.headline = (TextView) cellView.findViewById(R.id.title_view);
                holder.categoryTextView = (TextView) cellView.findViewById(R.id.categoryTextView);
                holder.separator = cellView.findViewById(R.id.separator);
                holder.mediaIcon = (ImageView) cellView.findViewById(R.id.media_icon);
                // Related teasers start with the infographic badge shown and the generic media
                // icon hidden; binding switches them per story.
                holder.mediaIcon.setVisibility(View.GONE);
                holder.mediaIconInfographic = (ImageView) cellView.findViewById(R.id.media_icon_infographic);
                holder.mediaIconInfographic.setVisibility(View.VISIBLE);
                holder.mediaLabelText = (TextView) cellView.findViewById(R.id.media_type_icon_label);
                holder.imageViewContainer = cellView.findViewById(R.id.infographic_image_view_container);
                // Top padding is cleared while the other padding is kept, so consecutive related
                // cards sit without a gap above.
                holder.rootView.setPadding(holder.rootView.getPaddingLeft(), 0, holder.rootView.getPaddingRight(), holder.rootView.getPaddingBottom());

                // The favorite button stays hidden for every related row; shareBtn is the only
                // action on the card.
                holder.favBtn.setVisibility(View.GONE);

            } else if (getItemViewType(position) == 4) {
                cellView = layoutInflater.inflate(R.layout.related_story_header, null);
                holder.relatedHeadingText = (TextView) cellView.findViewById(R.id.widget_title_label);
                holder.relatedHeadingText.setText(activity.getResources().getString(R.string.infographic_related));
            } else if(getItemViewType(position) == 5) {
                cellView = layoutInflater.inflate(R.layout.mpu_ad, null);
                cellView.setTag(holder);
                holder.adParentLayout = (RelativeLayout) cellView.findViewById(R.id.adParentLayout);
            }
            // The holder is stored on every newly inflated cell, so the else branch can recover it
            // with getTag.
            cellView.setTag(holder);
        } else {
            holder = (InfographicImagesListViewHolder) cellView.getTag();
        }
        if (position == 0) {
//            Infographic Header Position
            holder.headlineTextView.setText(mImageGallery.getHeadline());
            AppUtils.displayDate(mImageGallery, holder.pubDateTextView_p1, holder.pubDateTextView_p2);
        } else if (getItemViewType(position) == 2) {
            holder.infographicImage.setVisibility(View.VISIBLE);
            Photo item = (Photo) getItem(position);
            if (item != null) {
                // Height over width, forced to 0 when either dimension is 0 so a missing size
                // cannot divide by zero. A ratio of 0 takes the landscape branch and gives the
                // image height 0.
                float ratio = (item.getHeight() == 0 || item.getWidth() == 0) ? 0 : ((float) item.getHeight() / item.getWidth());
                ratio = AppUtils.roundAspectRatio(ratio, 2);
                // Portrait photo: the height is fixed and the width is derived. Example: on a
                // 1080x1920 screen heightForImage is 1344, so a 1000x2000 photo gets width 1344 *
                // 0.5 = 672, which fits.
                if (ratio > 1) {
                    holder.infographicImage.getLayoutParams().height = heightForImage;
                    float ratioWithWidth = ((float) item.getWidth() / item.getHeight());
                    holder.infographicImage.getLayoutParams().width = (int) (holder.infographicImage.getLayoutParams().height * ratioWithWidth);
                    if (holder.infographicImage.getLayoutParams().width > AppUtils.getScreenWidth(activity)) {
                        // If that width would pass the screen width, it is set to the gallery width
                        // and the height is recomputed from the ratio.
                        holder.infographicImage.getLayoutParams().width = imageWidth;
                        holder.infographicImage.getLayoutParams().height = (int) (holder.infographicImage.getLayoutParams().width * ratio);
                    }
                    // The logo follows the photo's actual displayed width, keeping it at 70% of
                    // whatever width the portrait branch chose.
                    holder.logo.getLayoutParams().width = (int) (holder.infographicImage.getLayoutParams().width * 0.70);
                    // The URL asks for exactly the displayed pixel size of the portrait image.
                    ImageUtils.loadImageWithoutPlaceHolder(UrlUtil.getMainImageUrl(item.getImageUrl(), new int[]{holder.infographicImage.getLayoutParams().width, holder.infographicImage.getLayoutParams().height}, true), holder.infographicImage, null, null);
                } else {
                    // Landscape or square photo: the full gallery width is used and the height
                    // follows the ratio. Example: a ratio of 0.5 with imageWidth 1020 displays
                    // 1020x510 and requests 800x400.
                    int width = imageWidth;
                    int newWidth = drawableWidth;
                    int drawableHeight = (int) (newWidth * ratio);
                    holder.infographicImage.getLayoutParams().width = width;
                    holder.infographicImage.getLayoutParams().height = (int) (width * ratio);
                    ImageUtils.loadImageNoPlaceHolder(UrlUtil.getMainImageUrl(item.getImageUrl(), new int[]{newWidth, drawableHeight}, true), holder.infographicImage);
                }

            } else {
                // A photo row with no item returns the inflated cell without loading any image.
                return cellView;
            }
        } else if(getItemViewType(position) == 5) {
//            DFP Ad Position.
            cellView.setVisibility(View.VISIBLE);

            // Show Ad Details
            if(activity.getRestInfo().getDfpAdSettings().isInfographicDetailEnabled()) {
                // The banner is added only when the wrapper has no children, so a recycled ad cell
                // does not stack a second banner.
                if(holder.adParentLayout != null && holder.adParentLayout.getChildCount() == 0){
                    // Load Add
                    holder.adParentLayout.addView(bannerAd());

                }
            }

            } else if (getItemViewType(position) == 3) {
//            Related Image Position.
            holder.mainImage.setVisibility(View.VISIBLE);
            // The index subtracts the photo count, the header row, the related header row and the
            // ad row. In the 9-row example, position 6 maps to 6 - 3 - 2 - 1 = 0.
            final ContentTeaser content = mImageGallery.getRelatedStories().get(position - mImageGallery.getGalleryImages().size() - 2 - adRowCount);
//            Adding story content to show it on next page.
            holder.parentLayout.setTag(content);

            // Ratios above 1 are clamped so related thumbnails are never taller than they are
            // wide.
            float ratio = (content.getMediaAsset().getHeight() == 0 || content.getMediaAsset().getWidth() == 0) ? 0 : ((float) content.getMediaAsset().getHeight() / content.getMediaAsset().getWidth());
            ratio = AppUtils.roundAspectRatio(ratio, 2);
            if (ratio > 1) {
                ratio = 1;
            }
            int width = relatedImageWidth;
            int drawableHeight = (int) (drawableWidth * ratio);
            holder.mainImage.getLayoutParams().width = width;
            holder.mainImage.getLayoutParams().height = (int) (width * ratio);

            ImageUtils.loadImageWithoutPlaceHolder(UrlUtil.getMainImageUrl(content.getMediaAsset().getImageUrl(), new int[]{drawableWidth, drawableHeight}, true), holder.mainImage, null, null);

            // Either infographic flag on the teaser shows the infographic badge; otherwise the
            // generic media icon is shown.
            if(content.isInfographicContent() || content.getisInfographic()){
                holder.mediaIconInfographic.setVisibility(View.VISIBLE);
                holder.mediaIcon.setVisibility(View.GONE);
            }else{
                holder.mediaIconInfographic.setVisibility(View.GONE);
                holder.mediaIcon.setVisibility(View.VISIBLE);
            }

            // Concatenating with an empty string turns the numeric image count into the label
            // text.
            holder.mediaLabelText.setText(""+content.getImageCount());

            AppUtils.displayDate(content, holder.storyRevisionTextView_part1);
            // A new listener is set on every bind, so the final content it captures is always the
            // current row's story.
            holder.shareBtn.setOnClickListener(new OneClickListener() {
                @Override
                public void onOneClick(View view) {
                    BaseActivity.share(content.getHeadline(), content.getShareUrlV2(), "", "", "", "", activity,activity.getFirebaseAnalytics());
                }
            });


            holder.parentLayout.setOnClickListener(new OneClickListener() {

                @Override
                public void onOneClick(View view) {

                    ContentTeaser content = (ContentTeaser) view.getTag();
                    showInfographicDetail(content);

                }
            });

            holder.headline.setText(content.getHeadline());
            holder.categoryTextView.setText(content.getCategory());
        }
        return cellView;
    }

    private void showInfographicDetail(ContentTeaser content) {

        if (content != null) {
            // Set the flag for infographicContent
            content.setInfographic(true);
            // The teaser is marked as an infographic before it is wrapped, so the new
            // InfographicFragment receives that flag on its content.
            final FullPageFragment f = new FullPageFragment(InfographicFragment.create(new ContentFullTeaser(content)));
            activity.addPageWithoutBottom(f, true, "InfographicFragment");
        }

    }

    public boolean saveToFavorites(ContentTeaser teaser) {
        // A null teaser is rejected with false; any other teaser is added and reported as true.
        if (teaser == null) {
            return false;
        }

        FavoritesDataManager fdm = FavoritesDataManager.getInstance(activity.getSnaApplication().getDaoSession(), activity);
        fdm.addContentToFavorites(new ContentFullTeaser(teaser));
        return true;
    }

    /**
     * Caches the child views of one inflated cell. Each row type fills only its own fields and
     * leaves the others null, so binding code must touch only the fields of the row's type.
     */
    class InfographicImagesListViewHolder {
        private TextView headlineTextView;
        private TextView pubDateTextView_p1;
        private TextView pubDateTextView_p2;
        private ImageView infographicImage;
        private ImageView logo;
        ImageView mainImage;
        TextView relatedHeadingText;
        TextView storyRevisionTextView_part1;
        TextView headline;
        Button favBtn;
        Button shareBtn;
        View parentLayout;
        View rootView;
        private View separator;
        TextView categoryTextView;
        public ImageView mediaIcon;
        public ImageView mediaIconInfographic;
        public TextView mediaLabelText;
        View imageViewContainer;
        private RelativeLayout adParentLayout;
    }

    /**
     * Builds a new wrapper on each call around the single shared adView, which is detached from
     * its previous wrapper first because a view can only have one parent.
     */
    public RelativeLayout bannerAd(){
//Define ad layout and content
        final float FIXED_AD_WIDTH = 300.0f;
        final float FIXED_AD_HEIGHT = 250.0f;
        RelativeLayout adParentLayout = new RelativeLayout(activity);
        // The wrapper blocks focus for its descendants and takes no focus or clicks itself, so the
        // ad row does not pull list focus.
        adParentLayout.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        adParentLayout.setFocusableInTouchMode(false);
        adParentLayout.setFocusable(false);
        adParentLayout.setClickable(false);

        // Add views for flipboard ad content
        final ImageView flipboardContent = new ImageView(activity);
        flipboardContent.setOnClickListener(flipBoardClickListener);

        // Add Views for DFP Adds
        adParentLayout.setId(id);
        RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );

        // With related stories below, only a top margin is set because the related header follows;
        // otherwise the wrapper also gets a bottom margin before the footer.
        if (mImageGallery != null
                && mImageGallery.getRelatedStories() != null
                && mImageGallery.getRelatedStories().size() > 0
                ) {
            relativeLayoutParams.setMargins(0, (int) activity.getResources().getDimension(R.dimen.related_margin), 0, 0);
        } else {
            relativeLayoutParams.setMargins(0, (int) activity.getResources().getDimension(R.dimen.related_margin), 0, (int) activity.getResources().getDimension(R.dimen.related_margin));
        }

        adParentLayout.setLayoutParams(relativeLayoutParams);

        // Ad Layout Params
        RelativeLayout.LayoutParams adLPs = new RelativeLayout.LayoutParams((int)AppUtils.convertDpToPixel(FIXED_AD_WIDTH), (int)AppUtils.convertDpToPixel(FIXED_AD_HEIGHT));

        adLPs.addRule(RelativeLayout.CENTER_IN_PARENT);
        flipboardContent.setLayoutParams(adLPs);

        // Create the DFP ad view once and reuse it afterwards
        if(adView == null && activity.getRestInfo() != null && activity.getRestInfo().getDfpAdSettings() != null) {
            // The request carries one custom targeting pair, both the key and its value taken from
            // the DFP settings.
            AdManagerAdRequest adView_request = new AdManagerAdRequest.Builder()
                    .addCustomTargeting(activity.getRestInfo().getDfpAdSettings().getKey(), activity.getRestInfo().getDfpAdSettings().getInfographicDetailKeyvalue())
                    .build();
            adView = new AdManagerAdView(activity);
            adView.setAdSizes(AdSize.MEDIUM_RECTANGLE);
            RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams((int) AppUtils.convertDpToPixel(FIXED_AD_WIDTH), (int) AppUtils.convertDpToPixel(FIXED_AD_HEIGHT));
            lp2.addRule(RelativeLayout.CENTER_IN_PARENT);

            adView.setLayoutParams(lp2);
            adView.setAdUnitId(activity.getRestInfo().getDfpAdSettings().getInfographicDetailUnitId());
            adView.loadAd(adView_request);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    Log.e("bannerAdCall", "on adclosed");
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    Log.e("bannerAdCall", "onAdLoaded");
                    // The ad view is made visible once an ad has loaded.
                    adView.setVisibility(View.VISIBLE);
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
        // The loading placeholder is added first, so the ad view added after it draws on top in
        // the RelativeLayout.
        adParentLayout.addView(AppUtils.adLoadingLayout(activity, adLPs));
        if (adView != null) {
            ViewGroup parent_adView = (ViewGroup) adView.getParent() ;
            if (parent_adView != null){
                parent_adView.removeView(adView);
            }
        }
        adParentLayout.addView(adView);

        return adParentLayout;
    }

    public boolean isSaved(ContentTeaser teaser) {
        FavoritesDataManager fdm = FavoritesDataManager.getInstance(activity.getSnaApplication().getDaoSession(), activity);
        // The favorites lookup uses the teaser's non-URN id converted to a Long.
        return fdm.isContentAddedToFavorites(Long.valueOf(teaser.getNonUrnId()));
    }

    public boolean isAdEnabled(){
        // Returns the infographic-detail ad flag directly; it needs getRestInfo() and
        // getDfpAdSettings() to be non-null.
        if(activity.getRestInfo().getDfpAdSettings().isInfographicDetailEnabled()){
            return  true;
        }else{
            return false;
        }
    }
}
