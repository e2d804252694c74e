/*
 * Backs a list of infographic teasers and adds one medium-rectangle ad row when the listing ad
 * setting is enabled. The ad row sits at position min(item count, 5), so adapter positions after
 * it map to data index position-1. getItemId, getView and the row click handler apply this shift
 * through findAdIndex, and getCount adds the extra row. Teaser rows show a scaled image, a date,
 * the headline, the category and a share button, and tapping one opens a detail fragment through
 * the host activity. One ad view is built once and moved between ad rows. Favorites helpers turn
 * teasers into stored entries.
 */
package com.bradeza.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import com.bradeza.android.dto.v2.ContentFullTeaser;
import com.bradeza.android.dto.v2.InfographicListContainer;
import com.bradeza.android.dto.v2.PhotoGalleryTeaser;
import com.bradeza.android.fragment.FullPageFragment;
import com.bradeza.android.fragment.InfographicFragment;
import com.bradeza.android.manager.FavoritesDataManager;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.ImageUtils;
import com.bradeza.android.util.UrlUtil;
import com.bradeza.android.view.OneClickListener;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;

public class InfographicListAdapter extends BaseAdapter{

    /**
     * Teasers in data order, without the ad row. Stays null if the container had no items, and
     * getCount then returns 0.
     */
    private List<PhotoGalleryTeaser> mData;
    private LayoutInflater layoutInflater;
    private HomePageActivity activity;
    /**
     * Ad view shared by every ad row. It is created on the first bannerAd call that finds ad
     * settings, then moved from row to row.
     */
    AdManagerAdView adView=null;
    /**
     * View id given to each banner wrapper layout.
     */
    int id=1001;
    /**
     * Pixel width for row images: screen width minus the side margin on both sides.
     */
    private int imageWidth;
    /**
     * Either 0 or 1. Recomputed on each getCount call and read by getViewTypeCount, isEnabled and
     * the row click handler, so they see the value from the last count.
     */
    public int adRowCount=0;
    int cellMargin=0;

    public InfographicListAdapter(HomePageActivity activity, InfographicListContainer teaser) {
        if (teaser.getContentItems() != null) {
            this.mData = teaser.getContentItems();
        }

        if (activity != null) {
            this.activity = activity;
            Object service = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (service != null) {
                layoutInflater = (LayoutInflater) service;
            }
        }

        // Rounded to whole pixels. For example, a 1080 px screen with 16 px margins gives 1048.
        imageWidth = Math.round((AppUtils.getScreenWidth(activity) - (2 * activity.getResources().getDimension(R.dimen.default_side_margin))));
        cellMargin=(int)activity.getResources().getDimension(R.dimen.default_cell_spacing);
    }

    @Override
    public int getCount() {
        // Reset first so that a disabled or missing setting leaves no ad row.
        adRowCount=0;
        // Any exception while walking the settings chain, such as a missing settings object, is
        // swallowed and counts as no ad.
        try{
            if(activity.getRestInfo().getDfpAdSettings().isInfographicListingEnabled()){
                adRowCount=1;
            }
        }catch (Exception exception){

        }
        if(mData != null){
            // For example, 10 teasers with ads on give 11 rows.
            return mData.size()+adRowCount;
        }else{
            return 0;
        }
    }

    @Override
    public Object getItem(int i) {
        // Returns the raw data entry at i with no ad shift. getView subtracts one itself for rows
        // below the ad.
        if(mData != null && !mData.isEmpty()){
            return mData.get(i);
        }else{
            return null;
        }
    }

    @Override
    public long getItemId(int i) {
        // Positions after the ad slot map to the previous data index. With 10 items the ad is at
        // 5, so position 7 uses item 6.
        if(isAdEnabled() && i>findAdIndex()) {
            i -= 1;
        }
        if(mData != null && !mData.isEmpty()){
            // The teaser id string is parsed as a long, so ids must be numeric.
            return Long.parseLong(mData.get(i).getId());
        }else{
            return i;
        }
    }

    @Override
    public int getViewTypeCount() {
        // Two view types when an ad row is counted, otherwise one. The result depends on
        // adRowCount as set by getCount.
        return adRowCount+1;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is the ad banner row and type 0 a teaser row. getView inflates the layout by this
        // value.
        if(isAdEnabled() && position==findAdIndex()){
            return 1;
        }else {
            return 0;
        }
    }
    /**
     * Makes the ad row non-selectable whenever an ad row is counted.
     */
    public boolean isEnabled(int position) {
        if(position==findAdIndex() && adRowCount>0){
            return false;
        }else {
            return true;
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        PhotoGalleryTeaser photoGalleryTeaserData;
        // Picks the data item, shifting back by one for rows below the ad.
        if(position>findAdIndex() && activity.getRestInfo().getDfpAdSettings().isInfographicListingEnabled()){
            photoGalleryTeaserData = (PhotoGalleryTeaser) getItem(position-1);
        }else{
            photoGalleryTeaserData = (PhotoGalleryTeaser) getItem(position);
        }
        final PhotoGalleryTeaser finalPhotoGalleryTeaser = photoGalleryTeaserData;

        InfographicListViewHolder viewHolder = null;
        // A recycled view carries its holder as the tag. With two view types, the list hands back
        // only a view of the matching type.
        if(convertView!=null){
            viewHolder = (InfographicListAdapter.InfographicListViewHolder)convertView.getTag();
        }else{
            switch (getItemViewType(position)) {
                case 0:
                    // Teaser row: image width is fixed to imageWidth, the plain media icon is
                    // hidden and the infographic icon is shown.
                    convertView = layoutInflater.inflate(R.layout.infographic_list_cell_category, null);
                    viewHolder = new InfographicListAdapter.InfographicListViewHolder();
                    convertView.setTag(viewHolder);
                    viewHolder.parentLayout = (RelativeLayout) convertView.findViewById(R.id.parentLayout);
                    viewHolder.mainImage = (ImageView) convertView.findViewById(R.id.infographic_image_view);
                    viewHolder.imageViewContainer =convertView.findViewById(R.id.infographic_image_view_container);
                    viewHolder.mainImage.getLayoutParams().width = imageWidth;
                    viewHolder.mediaIcon = (ImageView) convertView.findViewById(R.id.media_icon);
                    viewHolder.mediaIcon.setVisibility(View.GONE);
                    viewHolder.mediaIconInfographic = (ImageView) convertView.findViewById(R.id.media_icon_infographic);
                    viewHolder.mediaIconInfographic.setVisibility(View.VISIBLE);
                    viewHolder.mediaLabelText = (TextView) convertView.findViewById(R.id.media_type_icon_label);
                    viewHolder.storyRevisionTextView_part1 = (TextView) convertView.findViewById(R.id.storyRevisionTextView_part1);
                    viewHolder.favBtn = (Button) convertView.findViewById(R.id.fav_btn);
                    viewHolder.shareBtn = (Button) convertView.findViewById(R.id.share_btn);
                    viewHolder.headline = (TextView) convertView.findViewById(R.id.title_view);
                    viewHolder.categoryTextView = (TextView) convertView.findViewById(R.id.categoryTextView);
                    viewHolder.separator = convertView.findViewById(R.id.separator);
                    break;

                // banner view
                case 1:
                    // Ad row: only the ad container is looked up, and the bottom divider is
                    // hidden.
                    convertView = layoutInflater.inflate( R.layout.mpu_ad_video, null );
                    convertView.findViewById(R.id.cell_divider_bottom).setVisibility(View.GONE);
                    viewHolder = new InfographicListAdapter.InfographicListViewHolder();
                    convertView.setTag(viewHolder);
                    viewHolder.adParentLayout = (RelativeLayout) convertView.findViewById( R.id.adParentLayout );
                    break;
            }

        }
        // The favorites button is always hidden in this list.
        if(viewHolder!=null && viewHolder.favBtn!=null){
            viewHolder.favBtn.setVisibility(View.GONE);
        }
        if(viewHolder.parentLayout!=null){
            // Stores the position on the row so the click handler can read it back after the view
            // is rebound.
            viewHolder.parentLayout.setTag(position);
        }
        if(getItemViewType(position)==1){
            convertView.setVisibility(View.VISIBLE);
            // A banner is attached only to an empty container, so a recycled ad row keeps the
            // banner it already has.
            if(viewHolder.adParentLayout!=null && viewHolder.adParentLayout.getChildCount()==0){
                RelativeLayout adlayout = bannerAd();
                viewHolder.adParentLayout.addView(adlayout);
            }
            return convertView;
        }

        if(photoGalleryTeaserData.getImages()!=null){
            // The label shows the number of images in the infographic.
            viewHolder.mediaLabelText.setText(photoGalleryTeaserData.getImages().size()+"");
        }

        // Height-to-width ratio defaults to 0.5625 unless the media asset has nonzero width and
        // height.
        float aspectRatio=0.5625f;
        if(photoGalleryTeaserData.getMediaAsset()!=null &&  photoGalleryTeaserData.getMediaAsset().getHeight()!=0 && photoGalleryTeaserData.getMediaAsset().getWidth()!=0){
            aspectRatio = (float)photoGalleryTeaserData.getMediaAsset().getHeight()/photoGalleryTeaserData.getMediaAsset().getWidth();
        }
        // Rounded through the helper with precision argument 2.
        aspectRatio = AppUtils.roundAspectRatio(aspectRatio,2);
        // Capped at 1 so no image is shown taller than it is wide. For example, a 1200x900 asset
        // gives 0.75, a row height of imageWidth*0.75 and a requested image of 800x600.
        aspectRatio = aspectRatio > 1 ? 1:aspectRatio;
        int imageHeightWithRatio = (int)(800 * aspectRatio);

        viewHolder.mainImage.getLayoutParams().height = (int) (imageWidth * aspectRatio);
        // The container takes the image height so the row reserves its space before the image
        // loads.
        viewHolder.imageViewContainer.getLayoutParams().height = viewHolder.mainImage.getLayoutParams().height;

        if (position == (findAdIndex() - 1)){
            viewHolder.separator.setVisibility(View.GONE);
        }else {
            viewHolder.separator.setVisibility(View.GONE);
        }
        // Rows below the ad are made visible.
        if(position>findAdIndex() && activity.getRestInfo().getDfpAdSettings().isInfographicListingEnabled()){
            viewHolder.parentLayout.setVisibility(View.VISIBLE);
        }
        if(photoGalleryTeaserData==null){
            return convertView;
        }
        AppUtils.displayDate(photoGalleryTeaserData,viewHolder.storyRevisionTextView_part1);

        if(photoGalleryTeaserData.getMediaAsset()!=null){
            // The image URL is requested 800 px wide with the ratio-derived height, and no
            // placeholder is shown while it loads.
            ImageUtils.loadImageNoPlaceHolder(UrlUtil.getMainImageUrl(photoGalleryTeaserData.getMediaAsset().getImageUrl(), new int[]{800, imageHeightWithRatio}, true), viewHolder.mainImage);
        }

        // The share listener captures the final copy of this row's teaser.
        viewHolder.shareBtn.setOnClickListener(new OneClickListener() {
            @Override
            public void onOneClick(View v) {
                BaseActivity.share(finalPhotoGalleryTeaser.getHeadline(), finalPhotoGalleryTeaser.getShareUrl(), finalPhotoGalleryTeaser.getSummary(), "","","", activity,activity.getFirebaseAnalytics());
            }
        });

        viewHolder.parentLayout.setOnClickListener(new OneClickListener() {
            @Override
            public void onOneClick(View v) {
                // Reads the adapter position from the tag and turns it into a data index, ignoring
                // taps on the ad row.
                int index = (int)(v.getTag());
                if(adRowCount>0 && findAdIndex()==index){
                    return;
                }
                if(adRowCount>0 && index>findAdIndex()){
                    index = index -1;
                }
                showInfographicDetail(index);
            }
        });

        viewHolder.headline.setText(photoGalleryTeaserData.getHeadline());
        viewHolder.categoryTextView.setText(photoGalleryTeaserData.getCategory());
        return convertView;
    }

    /**
     * Copies the teaser's fields into a ContentFullTeaser flagged as an infographic and stores it
     * through the favorites manager. Returns false only for null input.
     */
    public boolean saveToFavorites(PhotoGalleryTeaser photoGalleryTeaser) {
        if(photoGalleryTeaser == null){
            return false;
        }
        ContentFullTeaser contentTeaser = new ContentFullTeaser();
        contentTeaser.setId(photoGalleryTeaser.getId());
        contentTeaser.setType(photoGalleryTeaser.getType());
        contentTeaser.setHeadline(photoGalleryTeaser.getHeadline());
        contentTeaser.setSummary(photoGalleryTeaser.getSummary());
        contentTeaser.setDate(photoGalleryTeaser.getDate());
        contentTeaser.setRevision(photoGalleryTeaser.getRevision());

        // Image count is set only when the image list is non-empty.
        if(CollectionUtils.isNotEmpty(photoGalleryTeaser.getImages())) {
            contentTeaser.setImageCount(photoGalleryTeaser.getImages().size());
        }
        contentTeaser.setInfographic(true);
        contentTeaser.setMediaAsset(photoGalleryTeaser.getMediaAsset());
        contentTeaser.setTopicTitle(photoGalleryTeaser.getTopicTitle());
        contentTeaser.setSection(photoGalleryTeaser.getSection());
        // Uses the infographic-specific share URL rather than getShareUrl.
        contentTeaser.setShareUrl(photoGalleryTeaser.getInfographicShareUrl());
        contentTeaser.setCanonicalURL(photoGalleryTeaser.getCanonicalURL());

            FavoritesDataManager.getInstance(activity.getSnaApplication().getDaoSession(), activity).addContentToFavorites(contentTeaser);

        return true;
    }

    /**
     * Removes the entry by numeric id. Long.valueOf throws NumberFormatException on a non-numeric
     * id.
     */
    public boolean removeFromFavorites(PhotoGalleryTeaser photoGalleryTeaser) {
        FavoritesDataManager.getInstance(activity.getSnaApplication().getDaoSession(), activity).removeContentFromFavorites(Long.valueOf(photoGalleryTeaser.getId()));
        return true;
    }

    /**
     * Looks the entry up by the same numeric id used when saving.
     */
    public boolean isSaved(PhotoGalleryTeaser photoGalleryTeaser) {
        return FavoritesDataManager.getInstance(activity.getSnaApplication().getDaoSession(), activity).isContentAddedToFavorites(Long.valueOf(photoGalleryTeaser.getId()));
    }

    /**
     * Opens the detail only for an index inside the data list. Empty data or an out-of-range index
     * does nothing.
     */
    private void showInfographicDetail(int index) {
        if(mData != null && !CollectionUtils.isEmpty(mData)
                && index > -1 && index < mData.size()){


            InfographicFragment fragment = InfographicFragment.create(mData.get(index));

            // Wraps the fragment in a FullPageFragment and pushes it through the host activity
            // under a fixed tag.
            activity.addPageWithoutBottom(new FullPageFragment(fragment), true, "InfographicFragment");
        }
    }

    /**
     * Replaces the list without calling notifyDataSetChanged.
     */
    public void setmData(List<PhotoGalleryTeaser> mData) {
        this.mData = mData;
    }

    /**
     * Holds view lookups for either row type. Ad rows fill only adParentLayout, and teaser rows
     * fill the rest.
     */
    class InfographicListViewHolder{
        private ImageView mainImage;
        View imageViewContainer;
        private ImageView mediaIcon;
        private TextView mediaLabelText;
        private RelativeLayout parentLayout;
        private Button favBtn;
        private Button shareBtn;
        private TextView headline;
        private TextView storyRevisionTextView_part1;
        private RelativeLayout adParentLayout;
        private TextView categoryTextView;
        View separator;
        private ImageView mediaIconInfographic;
    }

    /**
     * Merges by id: each incoming teaser replaces every existing entry with the same id, and is
     * appended if none matches. mData must be non-null. The list is refreshed once after the
     * merge, and a null or empty batch does nothing.
     */
    public void addData(InfographicListContainer photoGalleryContainer){
        if(photoGalleryContainer.getContentItems() != null && !photoGalleryContainer.getContentItems().isEmpty()){
            for(PhotoGalleryTeaser photoGalleryTeaser: photoGalleryContainer.getContentItems()){
                boolean itemExist = false;
                for(int i=0; i<mData.size(); i++){
                    if(mData.get(i).getId().equals(photoGalleryTeaser.getId())){
                        mData.set(i, photoGalleryTeaser);
                        itemExist = true;
                    }
                }
                if(!itemExist){
                    mData.add(photoGalleryTeaser);
                }
            }
            notifyDataSetChanged();
        }

    }
    /**
     * Builds a wrapper holding a loading layout with the shared ad view over it. Both are sized
     * 300x250 dp and centred.
     */
    public RelativeLayout bannerAd(){
        float width = AppUtils.convertDpToPixel(300);
        float height = AppUtils.convertDpToPixel(250);
        RelativeLayout parentBannerLayout=new RelativeLayout(activity);
        // The wrapper blocks focus and clicks so the list row does not take them.
        parentBannerLayout.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        parentBannerLayout.setFocusableInTouchMode(false);
        parentBannerLayout.setFocusable(false);
        parentBannerLayout.setClickable(false);
        ImageView videoHeroBannerimage = new ImageView(activity);
        videoHeroBannerimage.setOnClickListener(flipBoardClickListener);

        parentBannerLayout.setId(id);
        parentBannerLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT));

        RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams((int)(width), (int)(height));
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        videoHeroBannerimage.setLayoutParams(params);

        // The ad is requested only once, when settings are present. Later calls reuse the same
        // view and its loaded ad.
        if(adView==null &&  activity.getRestInfo()!=null && activity.getRestInfo().getDfpAdSettings()!=null){
            // The targeting key and value come from the ad settings.
            AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder()
                    .addCustomTargeting(activity.getRestInfo().getDfpAdSettings().getKey(),
                            activity.getRestInfo().getDfpAdSettings().getInfographicListingKeyvalue())
                    .build(); // Build the AdRequest with the targeting info.

            adView = new AdManagerAdView(activity);
            adView.setAdSizes(AdSize.MEDIUM_RECTANGLE);
            adView.setLayoutParams(params);
            adView.setAdUnitId(activity.getRestInfo().getDfpAdSettings().getInfographicListingUnitId());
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
                    // The wrapper is shown once an ad arrives.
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
        parentBannerLayout.addView(AppUtils.adLoadingLayout(activity, params));
        // A view can have only one parent, so the shared ad view is detached from its previous row
        // before it is added here.
        if(adView!=null && adView.getParent()!=null){
            ((ViewGroup)adView.getParent()).removeView(adView);
        }
        parentBannerLayout.addView(adView);
        return parentBannerLayout;
    }
    public boolean isAdEnabled() {
        if(activity.getRestInfo().getDfpAdSettings().isInfographicListingEnabled()){
            return true;
        }
        return false;
    }
    /**
     * The ad slot comes after the fifth item, or at the end when there are five items or fewer.
     * For example, 3 items give index 3 and 12 items give 5. Requires mData to be non-null.
     */
    public int findAdIndex() {
        int index=mData.size();
        if(index<=5){
            index=index;
        }else {
            index=5;
        }
        return index;
    }
    /**
     * Opens a fixed web URL in an external viewer through ACTION_VIEW.
     */
    View.OnClickListener flipBoardClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String url = "https://flipboard.com/@bradeza/sky-news-arabia-%D8%B3%D9%83%D8%A7%D9%8A-%D9%86%D9%8A%D9%88%D8%B2-%D8%B9%D8%B1%D8%A8%D9%8A%D8%A9-lltnoqlsz";

            Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            activity.startActivity(webIntent);
        }
    };
    /**
     * Reads a deep link string from the clicked view's tag and passes it to the debug menu.
     */
    View.OnClickListener debugClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String deeplink = (String)v.getTag();
            AppUtils.openDebugMenu(activity, deeplink);
        }
    };


    }
