/*
 * Backs a list of image gallery teasers and, when the remote ad settings enable it, inserts one
 * medium-rectangle ad row at findAdIndex (index 5, or after the last item when there are fewer
 * than five). getCount adds one row for the ad, and getView and rowClick both shift positions
 * after the ad back by one to reach mData. getView reuses one holder per row, sizes the image from
 * the screen width and the asset's aspect ratio, and attaches shared share and save listeners plus
 * a per-row open listener. Each click path throttles repeats with elapsed-realtime checks. addData
 * merges further pages into mData by id.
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
import com.bradeza.android.dto.ImageGalleryContainer;
import com.bradeza.android.dto.ImageGalleryTeaser;
import com.bradeza.android.dto.v2.ContentFullTeaser;
import com.bradeza.android.fragment.FullPageFragment;
import com.bradeza.android.fragment.ImageGalleryPageFragmentV2;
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

import org.apache.commons.collections.CollectionUtils;

public class ImageGalleryListAdapter extends BaseAdapter {
	private final String TAG = this.getClass().getSimpleName();
	/**
	 * Read by getCount, where a non-null item list still yields rows when mData is empty, and by
	 * rowClick as a precondition.
	 */
	private ImageGalleryContainer mDataContainer;
	private BaseActivity ctx;
	private LayoutInflater layoutInflater;
	/**
	 * Starts as an empty list so size and lookup calls work before data arrives; the constructor
	 * and setmDataContainer replace it with whatever the container's getContentItems returns.
	 */
	private ArrayList<ImageGalleryTeaser> mData = new ArrayList<ImageGalleryTeaser>();
	/**
	 * Created once by bannerAd and kept; each later bannerAd call detaches it and re-parents it
	 * into a new wrapper.
	 */
	AdManagerAdView adView = null;
	/**
	 * Screen width minus both side margins; every item image is this wide.
	 */
	private int imageWidth;
	/**
	 * View id set on every ad wrapper built by bannerAd.
	 */
	int id = 1001;
	/**
	 * Reset to 1 or 0 on every getCount call; rowClick and getViewTypeCount read whatever value
	 * the latest getCount left.
	 */
	public int adRowCount = 0;
	int cellMargin = 0;
	/**
	 * Timestamp of the last accepted row tap; rowClick ignores taps within 350 ms of it.
	 */
	private long lastClickTime = 0;

	/**
	 * dataContainer is dereferenced first, so it must be non-null; the inflater is looked up from
	 * the activity's system services.
	 */
	public ImageGalleryListAdapter(BaseActivity ctx, ImageGalleryContainer dataContainer) {
		if (dataContainer.getContentItems() != null) {
			mData= dataContainer.getContentItems();
		}
		adRowCount =0;
		mDataContainer = dataContainer;
		if (ctx != null) {
			this.ctx = ctx;
			Object obj = ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			if (obj != null) {
				layoutInflater = (LayoutInflater) obj;
			}
		}
		// For example, a 1080 px screen with 16 px side margins gives 1080 - 32 = 1048.
		imageWidth = Math.round(AppUtils.getScreenWidth(this.ctx) - (this.ctx.getResources().getDimension(R.dimen.default_side_margin) * 2));
		cellMargin = (int) ctx.getResources().getDimension(R.dimen.default_cell_spacing);

	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ImageGalleryViewHolder viewHolder;
		if (convertView == null) {
			// View type 3 is the ad row; every other type uses the item cell layout.
			int type = this.getItemViewType(position);

			if (type != 3) {
				viewHolder = new ImageGalleryViewHolder();
				convertView = layoutInflater.inflate(R.layout.image_list_cell, null);
				viewHolder.parentLayout = (LinearLayout) convertView.findViewById(R.id.parentLayout);

				viewHolder.mainImage = (ImageView) convertView.findViewById(R.id.image_view);
				viewHolder.mainImage.getLayoutParams().width = imageWidth;
				// Provisional 16:9 height (1048 px wide gives 589); getView overwrites it from the
				// asset's aspect ratio whenever item data is present.
				viewHolder.mainImage.getLayoutParams().height = (int) (imageWidth * 9f / 16f);

				viewHolder.headline = (TextView) convertView.findViewById(R.id.title_view);
				viewHolder.storyRevisionTextView_part1 = (TextView) convertView.findViewById(R.id.storyRevisionTextView_part1);

				viewHolder.favBtn = (Button) convertView.findViewById(R.id.fav_btn);
				viewHolder.shareBtn = (ImageButton) convertView.findViewById(R.id.share_btn);

				viewHolder.headline = (TextView) convertView.findViewById(R.id.title_view);
				viewHolder.categoryTextView = (TextView) convertView.findViewById(R.id.categoryTextView);

				viewHolder.separator = convertView.findViewById(R.id.separator);
				viewHolder.mediaIcon = (ImageView) convertView.findViewById(R.id.media_icon);
				viewHolder.mediaIconLabel = (TextView) convertView.findViewById(R.id.media_type_icon_label);
				if (viewHolder.mediaIcon != null) {
					// The media icon is scaled by the user's font scale, and its height is set to
					// the new width so it stays square.
					viewHolder.mediaIcon.getLayoutParams().width = Math
							.round(viewHolder.mediaIcon.getLayoutParams().width * AppUtils.getFontScale(ctx));
					viewHolder.mediaIcon.getLayoutParams().height = viewHolder.mediaIcon.getLayoutParams().width;
				}

				convertView.setTag(viewHolder);
			} else {
				// ListView only recycles a view into a row of the same view type, so a recycled
				// type-3 view always carries this ad holder.
				convertView = layoutInflater.inflate(R.layout.mpu_ad_video, null);
				convertView.findViewById(R.id.cell_divider_bottom).setVisibility(View.GONE);
				Log.e("mpuAd", "inflated mpu_ad");

				viewHolder = new ImageGalleryViewHolder();



				convertView.setTag(viewHolder);

				viewHolder.adParentLayout = (RelativeLayout) convertView.findViewById(R.id.adParentLayout);

			}
		} else {
			viewHolder = (ImageGalleryViewHolder) convertView.getTag();
		}
		
		if(getItemViewType(position)==3){
			convertView.setVisibility(View.VISIBLE);
			// Checking the child count means a recycled ad cell reuses its banner instead of
			// stacking a second one.
			if(viewHolder.adParentLayout!=null && viewHolder.adParentLayout.getChildCount()==0){
				viewHolder.adParentLayout.addView(bannerAd());
				Log.e("mpuAd","going to add adLayout "+ position+" "+ viewHolder.adParentLayout.getChildCount());
			}
			
			return convertView;
		}
		
		if(position == (findAdIndex() - 1)){
			viewHolder.separator.setVisibility(View.GONE);
		}else{
			viewHolder.separator.setVisibility(View.GONE);
		}
			
		ImageGalleryTeaser itemData;

		// With ads on, the ad occupies row 5, so later rows read one item earlier; for example,
		// position 7 shows mData[6].
		if(position > 5 && ctx.getRestInfo().getDfpAdSettings().isImageGalleryListingEnabled()){
			viewHolder.parentLayout.setVisibility(View.VISIBLE);
			 itemData = (ImageGalleryTeaser) getItem(position - 1);

		}else{
			 itemData = (ImageGalleryTeaser) getItem(position);

		}

		if (itemData != null) {
			// Stays 0 when the asset or either dimension is missing, which makes the image height
			// 0.
			float aspectRatio = 0.0f;
			if (itemData.getMediaAsset() != null && itemData.getMediaAsset().getHeight() != 0 && itemData.getMediaAsset().getWidth() != 0) {
				aspectRatio = (float)itemData.getMediaAsset().getHeight() / itemData.getMediaAsset().getWidth();
			}
			// Height over width, rounded to two places and capped at 1, so portrait images are
			// shown square. For example, a 1200x800 asset gives about 0.67: an 800x536 image
			// request and a view about 702 px tall at width 1048.
			aspectRatio = AppUtils.roundAspectRatio(aspectRatio, 2);
			if (aspectRatio > 1) {
				aspectRatio = 1;
			}
			// The image URL always asks for width 800, and this height keeps the same ratio as the
			// view.
			int height = (int) (800 * aspectRatio);
			viewHolder.mainImage.getLayoutParams().height = (int) (imageWidth * aspectRatio);
			if (itemData.getMediaAsset() != null) {
				ImageUtils.loadImageNoPlaceHolder(
						UrlUtil.getMainImageUrl(itemData.getMediaAsset().getImageUrl(), new int[] { 800, height }, true),
						viewHolder.mainImage);
			}

			viewHolder.headline.setText(itemData.getHeadline().trim());
			if (viewHolder.storyRevisionTextView_part1 != null) {
				Log.e("dateTime", "revision "+itemData.getRevision());
				AppUtils.displayDate(itemData, viewHolder.storyRevisionTextView_part1);			}

			viewHolder.destinationUrl = itemData.getSelf();
			viewHolder.mediaIcon.setVisibility(View.VISIBLE);
			if (itemData.getImageCount() > 0) {
				viewHolder.mediaIconLabel.setText("" + itemData.getImageCount());
				viewHolder.mediaIconLabel.setVisibility(View.VISIBLE);
			} else {
				viewHolder.mediaIconLabel.setVisibility(View.GONE);
			}

			// Long.valueOf throws NumberFormatException if the non-URN id is not numeric.
			if (FavoritesDataManager.getInstance(ctx.getSnaApplication().getDaoSession(), ctx).isContentAddedToFavorites(Long.valueOf(itemData.getNonUrnId()))) {
				viewHolder.favBtn.setBackgroundResource(R.drawable.header_save_icon_active);
			} else {
				viewHolder.favBtn.setBackgroundResource(R.drawable.header_save_icon);
			}
			// The teaser travels on the view's tag because one shareBtnClickListener instance
			// serves every row.
			viewHolder.shareBtn.setTag(itemData);
			viewHolder.shareBtn.setOnClickListener(shareBtnClickListener);

			// The tag holds the adapter position, not the data index; rowClick corrects it for the
			// ad row.
			viewHolder.mainImage.setTag(position);
			viewHolder.mainImage.setOnClickListener(new OneClickListener() {
				@Override
				public void onOneClick(View v) {
					final int index = (int) v.getTag();
					rowClick(index);
				}
			});

			viewHolder.favBtn.setTag(itemData);
			// A second tag, keyed by a string resource id, lets the shared save listener update
			// this row's icon.
			viewHolder.favBtn.setTag(R.string.holder_view, viewHolder);
			viewHolder.favBtn.setOnClickListener(saveBtnClickListener);
			viewHolder.categoryTextView.setText(itemData.getCategory());

		}
		return convertView;
	}


	/**
	 * Taps within 350 ms of the last accepted one are dropped. The ad row opens nothing, and
	 * positions past the ad are shifted down one; for example, with ads on and ten items, position
	 * 8 opens mData[7]. The page is only pushed when the host is HomePageActivity, but analytics
	 * and ParselyHelper tracking run for any host.
	 */
	public void rowClick(int position) {
		if (mDataContainer != null && !CollectionUtils.isEmpty(mData)) {
			long currentTime = SystemClock.elapsedRealtime();
			if (currentTime - lastClickTime > 350) {
				lastClickTime = currentTime;
				if (adRowCount > 0) {
					if (position == findAdIndex()) {
						// do nothing for ad view
						return;
					}
				}
				// adRowCount comes from the latest getCount call, so this shift matches the rows
				// the list is currently showing.
				if (adRowCount > 0) {
					if (position > findAdIndex()) {
						position--;
					}
				}
				// Positions beyond the loaded items open nothing.
				if (position < mData.size()) {
					if (ctx instanceof HomePageActivity) {
						((HomePageActivity) ctx).addPageWithoutBottom(new FullPageFragment(ImageGalleryPageFragmentV2.create(
								new ContentFullTeaser(mData.get(position)).convertToContentTeaser())), true, "ImageGalleryFragment");
					}
					// Logs the analytics view event for the opened item after the page request.
					logPageView(mData.get(position).getNonUrnId(), mData.get(position).getHeadline());
					ParselyHelper.trackPageView(mData.get(position).getCanonicalURL(), ctx);
				}

			}
		}

	}

	/**
	 * Caches a cell's child views so getView looks them up only when the cell is first inflated;
	 * ad cells fill only adParentLayout.
	 */
	static class ImageGalleryViewHolder {
		private LinearLayout parentLayout;
		private ImageView mainImage;
		private TextView headline;
		private TextView storyRevisionTextView_part1;
		private Button favBtn;
		private ImageButton shareBtn;
		private TextView categoryTextView;
		private String destinationUrl;
		View imageViewContainer;

		View separator;

		ImageView mediaIcon;
		TextView mediaIconLabel;
		private RelativeLayout adParentLayout;

	}

	/**
	 * Sends an analytics event named after the image gallery content type, carrying the item id
	 * and headline.
	 */
	public void logPageView(String id, String headline) {
		// firebase analytics page view event
		Bundle bundle = new Bundle();
		bundle.putString("content_id", id);
		bundle.putString("content_headline", headline);
		ctx.getFirebaseAnalytics().logEvent(AppConstants.ContentType.IMAGE_GALLERY.getName(), bundle);
	}

	/**
	 * One instance serves every row, so the teaser is taken from the clicked view on each tap,
	 * before the 1000 ms throttle check.
	 */
	View.OnClickListener shareBtnClickListener = new View.OnClickListener() {
		private long lastClickTime = 0;
		private static final int MIN_CLICK_INTERVAL = 1000;
		ImageGalleryTeaser imageGalleryTeaser = null;

		@Override
		public void onClick(View v) {
			imageGalleryTeaser = (ImageGalleryTeaser) v.getTag();
			long currentTime = SystemClock.elapsedRealtime();
			if (currentTime - lastClickTime > MIN_CLICK_INTERVAL) {
				lastClickTime = currentTime;
				onOneClick(v);
			}
		}

		public void onOneClick(View v) {
			String header = null;
			// Prefers a non-blank social headline and otherwise falls back to the trimmed
			// headline.
			if (imageGalleryTeaser != null && imageGalleryTeaser.getSocialHeadline() != null
					&& !imageGalleryTeaser.getSocialHeadline().trim().equalsIgnoreCase("")) {
				header = imageGalleryTeaser.getSocialHeadline();
			} else {

				header = imageGalleryTeaser.getHeadline().trim();
			}

			// The chosen header fills three of the text arguments to the shared share routine.
			BaseActivity.share(header, imageGalleryTeaser.getShareUrl(), header, imageGalleryTeaser.getNonUrnId(),
					AppConstants.ContentType.IMAGE_GALLERY.getName(), header, ctx, ctx.getFirebaseAnalytics());
		}
	};

	/**
	 * Also a single instance for all rows; it keeps the teaser and holder from the tapped button's
	 * two tags and accepts one tap per 350 ms.
	 */
	View.OnClickListener saveBtnClickListener = new View.OnClickListener() {
		private long lastClickTime = 0;

		private static final int MIN_CLICK_INTERVAL = 350;
		ImageGalleryTeaser imageGalleryTeaser = null;
		ImageGalleryViewHolder viewHolder = null;

		@Override
		public void onClick(View v) {
			imageGalleryTeaser = (ImageGalleryTeaser) v.getTag();
			viewHolder = (ImageGalleryViewHolder) v.getTag(R.string.holder_view);
			long currentTime = SystemClock.elapsedRealtime();
			if (currentTime - lastClickTime > MIN_CLICK_INTERVAL) {
				lastClickTime = currentTime;
				onOneClick(v);
			}
		}

		public void onOneClick(View v) {

			// Toggles the saved state. If the item is already saved, it is removed and the icon
			// goes inactive; otherwise it is added, the icon goes active and a save event is
			// logged. Either way a toast confirms the change.
			if (FavoritesDataManager.getInstance(ctx.getSnaApplication().getDaoSession(), ctx)
					.isContentAddedToFavorites(Long.valueOf(imageGalleryTeaser.getNonUrnId()))) {
				FavoritesDataManager.getInstance(ctx.getSnaApplication().getDaoSession(), ctx)
						.removeContentFromFavorites(Long.valueOf(imageGalleryTeaser.getNonUrnId()));
				viewHolder.favBtn.setBackgroundResource(R.drawable.header_save_icon);

				ToastPopup.getInstance(ctx, layoutInflater).show(ctx.getString(R.string.content_removed), R.drawable.content_saved_icon);
			} else {
				FavoritesDataManager.getInstance(ctx.getSnaApplication().getDaoSession(), ctx)
						.addContentToFavorites(new ContentFullTeaser(imageGalleryTeaser));
				ToastPopup.getInstance(ctx, layoutInflater).show(ctx.getString(R.string.content_saved), R.drawable.content_saved_icon);
				viewHolder.favBtn.setBackgroundResource(R.drawable.header_save_icon_active);
				FirebaseAnalyticsUtils.saveContentEvent(ctx.getFirebaseAnalytics(), imageGalleryTeaser.getNonUrnId(),
						AppConstants.ContentType.IMAGE_GALLERY.getName(), imageGalleryTeaser.getHeadline());

			}
		}
	};

	/**
	 * Merges a page into mData: an item whose id matches an existing one replaces it in place
	 * (every match, if there are duplicates), and anything unmatched is appended. The list is only
	 * refreshed when the page has items. Each incoming item is compared against every stored one,
	 * so cost grows with the product of the two sizes.
	 */
	public void addData(ImageGalleryContainer dateContainer) {
		if (dateContainer.getContentItems() != null && !dateContainer.getContentItems().isEmpty()) {
			for (ImageGalleryTeaser newItems : dateContainer.getContentItems()) {
				boolean isNewItem = false;
				for (int i = 0; i < mData.size(); i++) {
					ImageGalleryTeaser current = mData.get(i);
					if (current.getId().equals(newItems.getId())) {
						mData.set(i, newItems);
						isNewItem = true;
					}
				}
				if (!isNewItem) {
					mData.add(newItems);
				}
			}
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		// Recomputing adRowCount here keeps rowClick and getViewTypeCount in line with the current
		// ad setting.
		adRowCount = 0;
		if (ctx.getRestInfo().getDfpAdSettings().isImageGalleryListingEnabled()) {
			adRowCount = 1;
		}
		// For example, ten items with ads on give 11 rows; an empty mData still gives just the ad
		// row when the container holds a non-null list.
		if (mData != null && ((mDataContainer != null && mDataContainer.getContentItems() != null) || !mData.isEmpty())) {
			return mData.size() + adRowCount;

		}
		return 0;

	}

	@Override
	public Object getItem(int position) {
		return mData.get(position);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public int getViewTypeCount() {
		// ListView requires every view type to be below this count, so the ad's type 3 needs the
		// total to be 4 whenever ads are on.
		return 3 + adRowCount;
	}

	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}

	@Override
	public boolean isEnabled(int position) {
		// The ad row cannot be selected; every other row can.
		if (isAdEnabled()) {
			if (position == findAdIndex())
				return false;
			else
				return true;
		}
		return true;
	}

	@Override
	public int getItemViewType(int position) {
		if (isAdEnabled()) {
			if (position == findAdIndex()) {
				return 3;
			}
		}
		// Non-ad rows take their type from AppUtils, based on position alone.
		return AppUtils.getVideoGalleryViewType(position);
	}

	/**
	 * Counts loaded items only, leaving out the ad row.
	 */
	public int getPageOffset() {
		if (mData != null) {
			return mData.size();
		} else
			return 0;
	}

	public ArrayList<ImageGalleryTeaser> getData() {
		return mData;
	}

	/**
	 * Swaps the data list without calling notifyDataSetChanged, so the caller must refresh the
	 * list.
	 */
	public void setmDataContainer(ImageGalleryContainer mDataContainer) {
		this.mDataContainer = mDataContainer;
		this.mData = mDataContainer.getContentItems();

	}

	/**
	 * Builds a focus-blocking wrapper holding an image view that opens a fixed link, a loading
	 * layout and the ad view, all 300x250 dp and centred. The ad request is made only when no ad
	 * view exists yet and the ad settings are present; later calls reuse the loaded view.
	 */
	public RelativeLayout bannerAd() {

		// MPU ad size: 300 x 250 dp
		float adWidth = AppUtils.convertDpToPixel(300.0f);
		float adHeight = AppUtils.convertDpToPixel(250.0f);
		RelativeLayout parentBannerLayout = new RelativeLayout(ctx);
		// Blocking descendant focus and clicks on the wrapper keeps the ad from taking focus away
		// from the list row.
		parentBannerLayout.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
		parentBannerLayout.setFocusableInTouchMode(false);
		parentBannerLayout.setFocusable(false);
		parentBannerLayout.setClickable(false);
		ImageView flipBoardView = new ImageView(ctx);
		flipBoardView.setOnClickListener(flipBoardClickListener);
		parentBannerLayout.setId(id);
		parentBannerLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));

		RelativeLayout.LayoutParams mpuparams = new RelativeLayout.LayoutParams((int) adWidth, (int) adHeight);
		mpuparams.addRule(RelativeLayout.CENTER_IN_PARENT);
		flipBoardView.setLayoutParams(mpuparams);
		if (adView == null) {
			if (ctx.getRestInfo() != null && ctx.getRestInfo().getDfpAdSettings() != null) {
				Log.e("bannerAdCall", "going make ad call " + ctx.getRestInfo().getDfpAdSettings().getImageGalleryListingUnitId()+" "+ctx.getRestInfo().getDfpAdSettings().getImageGalleryListingKeyvalue());
				// The targeting key and value both come from the remote ad settings.
				AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().addCustomTargeting(ctx.getRestInfo().getDfpAdSettings().getKey(),ctx.getRestInfo().getDfpAdSettings().getImageGalleryListingKeyvalue()).build();
				adView = new AdManagerAdView(ctx);
				adView.setAdSizes(AdSize.MEDIUM_RECTANGLE);
				adView.setLayoutParams(mpuparams);
				adView.setAdUnitId(ctx.getRestInfo().getDfpAdSettings().getImageGalleryListingUnitId());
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
						Log.e("bannerAdCall", "loaded");
						// Makes the wrapper visible once the ad has loaded.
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
		}

		parentBannerLayout.addView(flipBoardView);
		parentBannerLayout.addView(AppUtils.adLoadingLayout(ctx,mpuparams));

		if (adView != null) {

			// A view can only have one parent, and addView throws IllegalStateException otherwise,
			// so the shared ad view is detached from its previous wrapper first.
			if (adView.getParent() != null)
				((ViewGroup) adView.getParent()).removeView(adView);
		}
		parentBannerLayout.addView(adView);
		return parentBannerLayout;
	}

	public boolean isAdEnabled() {
		if (ctx.getRestInfo().getDfpAdSettings().isImageGalleryListingEnabled()) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Places the ad after the fifth item, or at the end for shorter lists; three items give 3 and
	 * twelve give 5.
	 */
	public int findAdIndex() {
		int count = mData.size();
		if(count<5){
			return count;
		}
		return 5;
	}

	/**
	 * Opens a fixed external URL with ACTION_VIEW from the hosting activity.
	 */
	View.OnClickListener flipBoardClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://flipboard.com/@bradeza/sky-news-arabia-%D8%B3%D9%83%D8%A7%D9%8A-%D9%86%D9%8A%D9%88%D8%B2-%D8%B9%D8%B1%D8%A8%D9%8A%D8%A9-lltnoqlsz"));
			ctx.startActivity(i);

		}
	};


}
