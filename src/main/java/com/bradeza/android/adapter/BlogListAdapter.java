/*
 * Backs a scrolling list of blog entries with an optional medium-rectangle ad row placed among
 * them. getCount and findAdIndex together decide where that ad row sits, and getView uses
 * getItemViewType to choose between a blog cell and an ad cell. For blog cells, getView shifts
 * list positions past the ad slot back into the backing list. Only one AdManagerAdView is kept per
 * adapter; bannerAd moves it into a fresh wrapper each time an ad cell needs content. addData
 * merges later pages by id, and setmDataContainer swaps the whole list.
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
import android.widget.FrameLayout;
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
import com.bradeza.android.dto.v2.Blog;
import com.bradeza.android.dto.v2.BlogListContainer;
import com.bradeza.android.util.AppConstants;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.ImageUtils;
import com.bradeza.android.util.UrlUtil;
import com.bradeza.android.view.OneClickListener;

import java.util.ArrayList;

public class BlogListAdapter extends BaseAdapter{
	

	/**
	 * Set only when the constructor receives a non-null context that yields a layout inflater
	 * service; getView inflates every cell through it.
	 */
	private LayoutInflater layoutInflater;
	/**
	 * Full screen width minus a side margin on each edge, in pixels; the thumbnail width for every
	 * blog cell.
	 */
	private int imageWidth;
	
	/**
	 * Any context passed in is cast to BaseActivity, so callers must pass one; its rest info
	 * supplies the ad settings read throughout.
	 */
	private BaseActivity ctx;
	
	/**
	 * Starts as an empty list, so getCount and findAdIndex work even when the container held no
	 * blogs.
	 */
	private ArrayList<Blog> mData = new ArrayList<Blog>();
	private BlogListContainer mDataContainer;

	private final float cellMargin;
	
    /**
     * Shared across all ad cells and created at most once in bannerAd, so the ad request is not
     * repeated on each cell rebuild.
     */
    AdManagerAdView adView = null;
    /**
     * Assigned as the view id of every ad wrapper that bannerAd builds.
     */
    int id=1001;

	/**
	 * Recomputed on each getCount call and then read by getViewTypeCount, so the two type counts
	 * only agree after getCount has run.
	 */
	public int adRowCount=0;
	
	/**
	 * Constructor
	 * 
	 * @param ctx
	 * @param dataContainer
	 */
	public BlogListAdapter(Context ctx, BlogListContainer dataContainer) {
		// The list is kept only when the container actually has one; otherwise the empty default
		// list stays.
		if(dataContainer.getBlogs()!=null) {
			this.mData = dataContainer.getBlogs();
		}
		
		this.mDataContainer = dataContainer;
		
		if (ctx != null) {
			this.ctx = (BaseActivity)ctx;
			Object possibleService = ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (possibleService != null) {
            	layoutInflater = (LayoutInflater) possibleService;
            }
        }
		
		// Example: a 1080 px screen with a 16 px side margin gives 1080 - 32 = 1048 px. This line
		// reads resources from ctx, so a null context cannot be passed.
		imageWidth = Math.round(AppUtils.getScreenWidth(this.ctx) - (ctx.getResources().getDimension(R.dimen.default_side_margin) * 2));
		cellMargin = (int)ctx.getResources().getDimension(R.dimen.default_cell_spacing);
	}
	
	@Override
	public int getCount() {
		// Adds one extra row when blog-list ads are on. Example: 10 blogs with ads gives 11 rows;
		// with ads off it gives 10.
		adRowCount =0;
		if(ctx.getRestInfo().getDfpAdSettings().isBlogListingEnabled()) {
			adRowCount = 1;
		}
		return mDataContainer != null && mData!=null ? mData.size()+adRowCount : 0;
	}

	@Override
	public Object getItem(int position) {
		// Indexes the backing list directly; getView subtracts one for rows past the ad before
		// calling this.
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row position doubles as the id, so ids move when the ad row shifts entries.
		return position;
	}
	
	@Override
	public int getViewTypeCount() {
		return adRowCount+1;
	}
	
	@Override
	public int getItemViewType(int position) {
		// Type 1 is the ad cell; every other row, and every row when ads are off, is a blog cell.
		if(isAdEnabled() && position==findAdIndex()) {
			return 1;
		}
		return 0;
	}
	
	@Override
	public boolean isEnabled(int position) {
		return true;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BlogViewHolder vh = null;
		// A fresh cell is built for the row's type; recycled views reuse the holder stored in
		// their tag.
		if (convertView == null) {
			final int type = getItemViewType(position);
			switch (type) {
				case 0:
					vh = new BlogViewHolder();

					View cellView = layoutInflater.inflate(R.layout.blog_list_cell, null);
					vh.parentLayout = (FrameLayout) cellView.findViewById(R.id.parentLayout);
					vh.videoThumbnail = (ImageView) cellView.findViewById(R.id.image_view);
					vh.playVideoImg = (ImageView) cellView.findViewById(R.id.play_button);
					vh.mediaIconContainer = cellView.findViewById(R.id.media_type_icon_container);
					vh.mediaIcon = (ImageView) cellView.findViewById(R.id.media_icon);
					vh.mediaIconLabel = (TextView) cellView.findViewById(R.id.media_type_icon_label);
					
					vh.mediaIconLabel = (TextView) vh.mediaIconContainer.findViewById(R.id.media_type_icon_label);
					 
					// Width is fixed to the computed image width and height to 9:16 of it, e.g.
					// 1048 px wide gives (int)(1048 * 0.5625) = 589 px.
					vh.videoThumbnail.getLayoutParams().width = imageWidth;
		             vh.videoThumbnail.getLayoutParams().height = (int)(imageWidth*0.5625f);
					 
					vh.headlineTextView = (TextView) cellView.findViewById(com.longtailvideo.jwplayer.R.id.title_view);
					vh.revisionTextView_p1 = (TextView) cellView.findViewById(R.id.revisionTextView_part1);
					
					vh.bloggerPicture = (ImageView) cellView.findViewById(R.id.bloggerPicture);
					vh.bloggerName = (TextView) cellView.findViewById(R.id.blogger_name);
					vh.blogSummaryText = (TextView) cellView.findViewById(R.id.summary_view);
					vh.bloggerDesignationText = (TextView) cellView.findViewById(R.id.blogger_designation_name);
					vh.videoThumbnail.setBackgroundResource(R.drawable.default_image_large);

					vh.categoryTextView = (TextView) cellView.findViewById(R.id.categoryTextView);
					vh.shareView= cellView.findViewById(R.id.share_btn);
					cellView.setTag(vh);
					convertView = cellView;
					break;
				case 1:
					convertView = layoutInflater.inflate(R.layout.mpu_ad, null);

					View divider = convertView.findViewById(R.id.cell_divider);
					if (divider != null) { divider.setVisibility(View.GONE); }
					Log.e("mpuAd", "inflated mpu_ad");
					vh = new BlogViewHolder();
					// The ad cell gets its own holder so the recycling branch can read
					// adParentLayout back from the tag.
					convertView.setTag(vh);
					vh.adParentLayout =(RelativeLayout)convertView.findViewById(R.id.adParentLayout);
					break;
			}
			
		} else {
			
			vh = (BlogViewHolder) convertView.getTag();
		
		}
		
		
		if (getItemViewType(position) == 1) {
			// A wrapper is added only to an empty container, so a recycled ad cell keeps its
			// existing ad instead of stacking another.
			if(vh.adParentLayout!=null && vh.adParentLayout.getChildCount() == 0) {
				vh.adParentLayout.addView(bannerAd());
				((LinearLayout.LayoutParams)vh.adParentLayout.getLayoutParams()).topMargin = 0;
				Log.e("mpuAd", "going to add adLayout "+position+" "+vh.adParentLayout.getChildCount());
			}
			return convertView;
		}
		
		
		Blog blog = null;
		// Rows after the ad slot at index 5 are one ahead of the data. Example: with 10 blogs and
		// ads on, row 6 shows blog 5 and row 10 shows blog 9.
		if(position>5 && ctx.getRestInfo().getDfpAdSettings().isBlogListingEnabled()) {
			vh.parentLayout.setVisibility(View.VISIBLE);
			blog = (Blog) getItem(position-1);
		}else{
			vh.parentLayout.setVisibility(View.VISIBLE);
			blog = (Blog) getItem(position);
		}
		

        if(blog != null){
        	ImageUtils.loadImage(UrlUtil.getMainImageUrl(blog, AppConstants.ImageSizeType.TOP, ctx), vh.videoThumbnail);

			vh.headlineTextView.setText(blog.getHeadline().trim());
            
            if (vh.revisionTextView_p1 != null) {
            	AppUtils.displayRelativeDate(blog.getDate(), vh.revisionTextView_p1);
            }
            
            vh.destinationUrl = blog.getSelf();
            
            vh.bloggerName.setText(blog.getBlogger().getFirstName()+" "+blog.getBlogger().getLastName());
          
            vh.bloggerDesignationText.setText(blog.getBlogger().getDesignation());
            
            vh.blogSummaryText.setText(blog.getSummary());

            vh.mediaIconContainer.setVisibility(View.INVISIBLE);
            vh.playVideoImg.setVisibility(View.INVISIBLE);
            ImageUtils.loadImage(UrlUtil.getMainImageUrl(blog.getBlogger().getProfileImageName(), AppConstants.ImageSizeType.SPLIT, ctx), vh.bloggerPicture);
            vh.categoryTextView.setText(blog.getCategory());


            // Copied into a final local so the click listener below can refer to this row's blog.
            final Blog blogToShare = blog;

            vh.shareView.setOnClickListener(new OneClickListener() {
                @Override
                public void onOneClick(View v) {

                    BaseActivity.share(blogToShare.getHeadline(), blogToShare.getShareUrl(), "", "","", "", ctx, ctx.getFirebaseAnalytics());
                }
            });
        }

		return convertView;
	}
	
	
	
	/**
	 * Adds the given blogs, replacing existing ones with the same id
	 * 
	 * @param dataContainer
	 */
	public void addData(BlogListContainer dataContainer) {
		// Null or empty pages change nothing and trigger no redraw.
		if(dataContainer.getBlogs()!=null && !dataContainer.getBlogs().isEmpty()){
			
			ArrayList<Blog> pageData = dataContainer.getBlogs();
			
			for (Blog news : pageData) {
				boolean exists = false;
				// The scan does not stop on a match, so every entry with that id is replaced; an
				// entry with no match is added at the end.
				for (int i = 0; i < mData.size(); i++) {
					 if(mData.get(i).getId().equals(news.getId())){
		                    mData.set(i, news);
		                    exists = true;
		                }
				}
				if(!exists) mData.add(news);
			}
			
			notifyDataSetChanged();
		}
		
	}
	
	
	/**
	 * ViewHolder class
	 *
	 */
	static class BlogViewHolder {
		RelativeLayout adParentLayout;
		FrameLayout parentLayout;
		ImageView videoThumbnail;
		ImageView playVideoImg;
		TextView categoryTextView;
		TextView headlineTextView;
		TextView revisionTextView_p1;
		TextView blogSummaryText;
		TextView bloggerDesignationText;
		View mediaIconContainer;
		ImageView mediaIcon;
		TextView mediaIconLabel;
		ImageView bloggerPicture;
		TextView bloggerName;
		View shareView;
		String destinationUrl;
		
	}
	
	
	/**
	 * Returns the list of blogs
	 * @return
	 */
	public ArrayList<Blog> getData(){
		return this.mData;
	}


	/**
	 * Sets the data container
	 * 
	 * @param data blog data container
	 */
	public void setmDataContainer(BlogListContainer data){

		// Replaces the list as given, including a null one, in which case getCount returns 0; no
		// redraw is triggered here.
		this.mDataContainer = data;
		this.mData = data.getBlogs();
	}

	/**
	 * Return mpu Ad view
	 * @return
	 */
	public RelativeLayout bannerAd() {
		// 300 by 250 dp, the medium-rectangle ad size, converted to pixels for both the
		// placeholder and the ad view.
		float adRefImgWidth = AppUtils.convertDpToPixel(300);
		float adRefImgHeigth = AppUtils.convertDpToPixel(250);

		RelativeLayout parentBannerLayout = new RelativeLayout(ctx);
		// The wrapper and its children take no focus or clicks, so the ad row does not take focus
		// away from the list.
		parentBannerLayout.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
		parentBannerLayout.setFocusableInTouchMode(false);
		parentBannerLayout.setFocusable(false);
		parentBannerLayout.setClickable(false);
		final ImageView adRefImg = new ImageView(ctx);;
		adRefImg.setOnClickListener(flipBoardClickListener);


		parentBannerLayout.setId(id);
		parentBannerLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int) adRefImgWidth, (int) adRefImgHeigth);
		lp.addRule(RelativeLayout.CENTER_IN_PARENT);
		adRefImg.setLayoutParams(lp);


		// The ad is requested only once per adapter, and only when ad settings are present; it
		// targets the blog-listing key and value.
		if(adView==null && ctx.getRestInfo()!=null && ctx.getRestInfo().getDfpAdSettings()!=null) {
			Log.e("bannerAdCall", "going make ad call");
			AdManagerAdRequest request = new AdManagerAdRequest.Builder().addCustomTargeting(ctx.getRestInfo().getDfpAdSettings().getKey(), ctx.getRestInfo().getDfpAdSettings().getBlogListingKeyvalue()).build();
			adView = new AdManagerAdView(ctx);
			adView.setAdSizes(AdSize.MEDIUM_RECTANGLE);
			adView.setLayoutParams(lp);
			adView.setAdUnitId(ctx.getRestInfo().getDfpAdSettings().getBlogListingUnitId());
			adView.loadAd(request);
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

		// A loading layout is added below the ad, so it shows until the ad draws over it.
		parentBannerLayout.addView(AppUtils.adLoadingLayout(ctx,lp));
		// The shared ad view may still be attached to an earlier wrapper from a recycled cell; it
		// is detached first because a view can have only one parent.
		if(adView!=null && adView.getParent()!=null) {
			((ViewGroup)adView.getParent()).removeView(adView);
		}
		parentBannerLayout.addView(adView);

		return parentBannerLayout;
	}

	/**
	 * Returns true if mpu Ad is make-able for the class, false otherwise
	 * @return
	 */
	public boolean isAdEnabled(){
		if (ctx.getRestInfo().getDfpAdSettings().isBlogListingEnabled()) {
			return true;
		}
		return false;
	}

	/**
	 * Find ad position for the container's data size , and return the position
	 * @return
	 */
	public int findAdIndex(){
		int size = mData.size();
		// With five or fewer blogs the ad goes after the last one, e.g. 3 blogs puts it at row 3;
		// with more it always sits at row 5.
		if(size<=5){
			return size;
		}
		return 5;
	}

	/**
	 * Click listener that opens the flipboard page
	 */
	View.OnClickListener flipBoardClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://flipboard.com/@bradeza/sky-news-arabia-%D8%B3%D9%83%D8%A7%D9%8A-%D9%86%D9%8A%D9%88%D8%B2-%D8%B9%D8%B1%D8%A8%D9%8A%D8%A9-lltnoqlsz"));
			ctx.startActivity(myIntent);
		}
	};
}
