package com.bradeza.android.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.fennelin.bradeza.R;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.dto.ContentTeaser;
import com.bradeza.android.dto.MediaAsset;
import com.bradeza.android.dto.SearchStoryResponse;
import com.bradeza.android.util.AdUtil;
import com.bradeza.android.util.AppConstants;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.ImageUtils;
import com.bradeza.android.util.ParselyHelper;
import com.bradeza.android.util.UrlUtil;
import com.bradeza.android.view.RegularCustomTextView;
import com.bradeza.android.view.VerticalScrollview;

public class ArticlePageFragment extends StoryPageFragment implements BaseSharingFragment, BaseSavableFragment {

	private HomePageActivity mActivity;
	private ContentTeaser mStoryTeaser;
	private TextView mHeadlineTextView;
	private TextView mTitleTextView;
	private TextView mSummaryTextView;
	private TextView mBodyTextView;
	private TextView mAuthorTextView;
	private TextView mPublishDateTextView_p1;
	private TextView mPublishDateTextView_p2;
	private TextView abuDhabiText;
	private int mPosition;

	ColorDrawable cd1 = null;
	float widthInDps= 0, heightInDps= 0;
	boolean isSelectedItem = false;
	boolean isFromDailyDigest = false;
	private Animation animFade;
	private SwipeRefreshLayout swipeRefreshLayout;
	private ProgressBar progressBar;
	private int id = 1005;
	private ImageView mStoryImg;
	private int width;
	int widthFromTeaser, heightFromTeaser;
	private int imageWidth;
	View logo;
	private ImageView mediaIcon;
	private TextView mediaIconLabel;
	private View mediaIconContainer;
	private SearchStoryResponse mStory;
	TextView breakingHeadlineTextView;
	View exclusiveLayout;
	TextView videoDurationText;
	TextView specialReportText;
	TextView specialReportLabelTextView;
	TextView topicTitleForArticleText;
	TextView captionText;
	
	LinearLayout followTopicTopBtn;
	ImageView followTopicTopImg;
	RegularCustomTextView followTopicTopText;
	LinearLayout specialReportLayout;
	View playBtnView;
	private ShimmerFrameLayout shimmerContainer;
	private View mStoryContent;
	private TextView topicSummaryText;
	private ViewGroup bodyElementsWrapper;

	private View jwPlayerViewContainer;
	private ViewGroup relatedArticlesContainer;
	private ViewGroup relatedArticlesWrapper;
	private ViewGroup recommendedContainer;
	private ViewGroup recommendedWrapper;
	private View hotTopicContainer;
	FlexboxLayout flexboxLayout;
	private View followTopicButton;
	private RegularCustomTextView followTopicLabel;
	private ImageView followTopicImage;

	private LayoutInflater layoutInflater;
	private int[] topWidthHeight;
	private VerticalScrollview mScrollView;
	private float bodyTextSize;
	private float summaryTextSize;
	private float headlineTextSize;
	private float dateTextSize;
	private float authorTextSize;
	int oldScroll;

	boolean shouldLoadInterstitial = false;
	int storyImgWidth = 0;
	int storyImgHeight = 0;
	boolean inProgress = false;
	int separatorHeight = 0;

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
		ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_article, container, false);
		Log.e("articlePage", "oncreateview article page");
		
		// The swipe layout is set up only when the root is a SwipeRefreshLayout. The loading
		// show/hide methods toggle this field.
		if (rootView instanceof SwipeRefreshLayout) {
			swipeRefreshLayout = (SwipeRefreshLayout) rootView;
			swipeRefreshLayout.setColorSchemeColors(getContext().getResources().getColor(R.color.primary));
			// Screens of 7 inches or more get the large refresh spinner.
			if (AppUtils.getScreenSizeInches(getBaseActivity()) >= 7.0){
				swipeRefreshLayout.setSize(SwipeRefreshLayout.LARGE);
			}
			swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

                @Override
                public void onRefresh() {
                    loadData(true);
                }
            });
		}
		cd1 = new ColorDrawable(mActivity.getResources().getColor(R.color.spectrum_selected)); 
		layoutInflater = inflater;

		topWidthHeight = UrlUtil.getWidthAndHeight(AppConstants.ImageSizeType.TOP, mActivity);
		// The teaser is restored from the saved state only when none was set before. These keys
		// must match the ones used when saving.
		if(savedInstanceState != null && null == mStoryTeaser){
			mStoryTeaser = (ContentTeaser) savedInstanceState.get("saved_story_teaser_key");
			mPosition = savedInstanceState.getInt("saved_story_postion");
		}
		
		followTopicTopBtn = (LinearLayout) rootView.findViewById(R.id.follow_topic_view);
		followTopicTopText = (RegularCustomTextView) rootView.findViewById(R.id.follow_topic_heading_txt);
		followTopicTopImg  = (ImageView) rootView.findViewById(R.id.follow_topic_img);

		shimmerContainer = rootView.findViewById(R.id.shimmer_view_container);

		logo = rootView.findViewById(com.longtailvideo.jwplayer.R.id.logo);
		
		progressBar = (ProgressBar) rootView.findViewById(R.id.loading_progress);
		
		// This is the screen width minus the side margin on both sides. A 1080 px screen with 16
		// px margins gives 1048.
		width = AppUtils.getScreenWidth(mActivity) - (int) (mActivity.getResources().getDimension(R.dimen.default_side_margin) * 2);
		
		exclusiveLayout = rootView.findViewById(R.id.exclusiveLayout);
		breakingHeadlineTextView = (TextView) rootView.findViewById(R.id.breakingHeadlineTextView);	
		topicTitleForArticleText = (TextView) rootView.findViewById(R.id.topic_title_view_);	
		playBtnView = rootView.findViewById(R.id.play_icon);
		mScrollView = rootView.findViewById(R.id.article_scroll_view);
		
		mStoryContent = rootView.findViewById(R.id.content_view_layout);
					
		 specialReportLayout = (LinearLayout) rootView.findViewById(R.id.specialReportLayout);
		 specialReportText = (TextView) rootView.findViewById(R.id.specialReportText);
		 specialReportLabelTextView = (TextView) rootView.findViewById(R.id.topHeadlineLabelTextView);	
		 videoDurationText = (TextView) rootView.findViewById(R.id.vid_duration_label);	
		 flexboxLayout = rootView.findViewById(R.id.flex_tags_layout);
		
		 imageWidth = (int)(AppUtils.getScreenWidth(mActivity) - (mActivity.getResources().getDimension(R.dimen.default_side_margin))*2);		 
		 // The logo is sized to half the image width.
		 logo.getLayoutParams().width = (int) (0.5*imageWidth);
		 mStoryImg = (ImageView) rootView.findViewById(R.id.topStoryThumbnail);
		 captionText = (TextView) rootView.findViewById(R.id.image_caption_text); 

		// The multi-asset list wins over the single media asset, and it is used only when
		// non-empty with a photo on its first entry. Otherwise the single asset is used, and the
		// URL stays empty if neither applies.
		if(mStoryTeaser != null && (mStoryTeaser.getMediaAssets() !=null || mStoryTeaser.getMediaAsset() != null)) { 
				float imageAspectRation = 0.0f;
				String storyImageURL = "";
				if(mStoryTeaser.getMediaAssets() != null && mStoryTeaser.getMediaAssets().size() > 0 && mStoryTeaser.getMediaAssets().get(0).getPhoto() != null) {
					storyImageURL = mStoryTeaser.getMediaAssets().get(0).getPhoto().getUrl();
					// The float cast avoids integer division, which would give 0 for any landscape
					// photo. A 1200x675 photo gives 0.5625.
					imageAspectRation = (float) mStoryTeaser.getMediaAssets().get(0).getPhoto().getHeight() / mStoryTeaser.getMediaAssets().get(0).getPhoto().getWidth();
					widthFromTeaser = mStoryTeaser.getMediaAssets().get(0).getPhoto().getWidth();
					heightFromTeaser = mStoryTeaser.getMediaAssets().get(0).getPhoto().getHeight();
					captionText.setText(mStoryTeaser.getMediaAssets().get(0).getPhoto().getCaption());
				}
				else if(mStoryTeaser.getMediaAsset() != null) {
					storyImageURL =  mStoryTeaser.getMediaAsset().getImageUrl();
					imageAspectRation = (float) mStoryTeaser.getMediaAsset().getHeight() /mStoryTeaser.getMediaAsset().getWidth();
					widthFromTeaser = mStoryTeaser.getMediaAsset().getWidth();
					heightFromTeaser = mStoryTeaser.getMediaAsset().getHeight();
					captionText.setText(mStoryTeaser.getMediaAsset().getCaption());
				}
				imageAspectRation = AppUtils.roundAspectRatio(imageAspectRation, 2);
				// Portrait images are capped at a square, so the image never takes more height
				// than width.
				if(imageAspectRation > 1.0f){
					imageAspectRation = 1.0f;
				}

				// The server image is always requested 800 wide with height scaled to match. At
				// 0.5625 that asks for 800x450.
				int imageHeight = (int) (800 * imageAspectRation);

				mStoryImg.getLayoutParams().width = imageWidth;
				// The on-screen height follows the same ratio as the request, so the view matches
				// the image before it loads.
				mStoryImg.getLayoutParams().height =  (int) (imageWidth * imageAspectRation);
				if(storyImageURL != null) {
					ImageUtils.loadImageNoPlaceHolder(UrlUtil.getMainImageUrl(storyImageURL, new int[]{ 800, imageHeight}, false), mStoryImg);
				}
			}
			else {
				try {
						mStoryImg.getLayoutParams().width = imageWidth;
						// With no media, the slot keeps a 16:9 box. A 1048 px width gives 589 px.
						mStoryImg.getLayoutParams().height = (int) (imageWidth * 0.5625f);
					}
				catch (Exception e) {
				}

			}
		

		mHeadlineTextView = (TextView) rootView.findViewById(R.id.topHeadlineTextView);
		mTitleTextView = (TextView) rootView.findViewById(R.id.topTitleTextView);
		mHeadlineTextView.setVisibility(View.VISIBLE);
		
		mHeadlineTextView.setVisibility(View.VISIBLE);
		animFade = AnimationUtils.loadAnimation(getBaseActivity(), R.anim.live_story_fade_out);
        
		// The title is shown only when it is non-empty and the story is not exclusive.
		if(mStoryTeaser.getTitle() != null && !mStoryTeaser.getTitle().equalsIgnoreCase("") && !mStoryTeaser.isExclusive()){
			mTitleTextView.setVisibility(View.VISIBLE);
			mTitleTextView.setText(mStoryTeaser.getTitle());
		}
		else
			mTitleTextView.setVisibility(View.GONE);
		// Breaking takes precedence over exclusive. Both hide the topic title and the top follow
		// button.
		if(mStoryTeaser.getIsBreaking()||mStoryTeaser.getBreaking()){
			exclusiveLayout.setVisibility(View.VISIBLE);
			specialReportLabelTextView.setTextColor(getResources().getColor(R.color.breaking_news_bg));	
			specialReportLabelTextView.setVisibility(View.VISIBLE);
			specialReportLabelTextView.setBackgroundColor(getResources().getColor(R.color.archive_text_bg));
			specialReportLabelTextView.setText(getResources().getString(R.string.coming_soon_page_label));
			topicTitleForArticleText.setVisibility(View.GONE);
			followTopicTopBtn.setVisibility(View.GONE);
		} else if(mStoryTeaser.isExclusive()){
			exclusiveLayout.setVisibility(View.VISIBLE);
			specialReportLabelTextView.setTextColor(Color.WHITE);
			specialReportLabelTextView.setBackgroundColor(getResources().getColor(R.color.exclusive_color));
			specialReportLabelTextView.setVisibility(View.VISIBLE);
			specialReportLabelTextView.setText(mStoryTeaser.getExclusiveText());			
			topicTitleForArticleText.setVisibility(View.GONE);
			followTopicTopBtn.setVisibility(View.GONE);
		}
		else{
			specialReportLabelTextView.setVisibility(View.GONE);	
			exclusiveLayout.setVisibility(View.GONE);
		}
		
		if (mStoryTeaser.getHeadline() != null) {
			mHeadlineTextView.setText(mStoryTeaser.getHeadline().trim());
			
		}
		
		mSummaryTextView = (TextView) rootView.findViewById(R.id.messag_text_view);
		if (mStoryTeaser.getSummary() != null) {
			mSummaryTextView.setText(mStoryTeaser.getSummary().trim());
		}
		
		mBodyTextView = (TextView) rootView.findViewById(R.id.body_text_view);
		bodyElementsWrapper = (ViewGroup) rootView.findViewById(R.id.body_elements_wrapper);
		mBodyTextView.setMovementMethod(LinkMovementMethod.getInstance());
		
		mPublishDateTextView_p1 = (TextView) rootView.findViewById(R.id.publish_date_text_view_p1);
		mPublishDateTextView_p2 = (TextView) rootView.findViewById(R.id.publish_date_text_view_p2);
		abuDhabiText = (TextView) rootView.findViewById(R.id.abudhabi_text);

		if(mStoryTeaser.getLastEditDate() != null){
			AppUtils.displayRelativeDate(mStoryTeaser.getLastEditDate(), mPublishDateTextView_p1, mPublishDateTextView_p2, abuDhabiText);
			// When the second date line is hidden, the single line gets the last-updated prefix. A
			// date taken from the revision is shown without the prefix.
			if(mPublishDateTextView_p2.getVisibility() != View.VISIBLE){
				mPublishDateTextView_p1.setText(getString(R.string.last_updated_prefix) + " " + mPublishDateTextView_p1.getText().toString());
			}
			
		}
		else if (mStoryTeaser.getRevision() != null){
			AppUtils.displayRelativeDate(mStoryTeaser.getRevision(), mPublishDateTextView_p1, mPublishDateTextView_p2, abuDhabiText);
		}
		
		mAuthorTextView = (TextView) rootView.findViewById(R.id.author_text_view);

		mediaIconContainer = rootView.findViewById(R.id.media_type_icon_container);
		mediaIcon = (ImageView) mediaIconContainer.findViewById(R.id.media_icon);
		mediaIconLabel = (TextView) mediaIconContainer.findViewById(R.id.media_type_icon_label);
		// The icon is scaled by the font scale, and the height is set to the width to keep it
		// square. 24 px at scale 1.3 gives 31.
		mediaIcon.getLayoutParams().width = Math.round(((float) mediaIcon.getLayoutParams().width) * AppUtils.getFontScale(getBaseActivity()));
		mediaIcon.getLayoutParams().height = mediaIcon.getLayoutParams().width;

		// The tag comes from the pager position, e.g. "section_list3".
		rootView.setTag("section_list" + mPosition);
		
		jwPlayerViewContainer = (View) rootView.findViewById(R.id.video_fragment_container);

		relatedArticlesContainer = (ViewGroup) rootView.findViewById(R.id.related_articles_container);
		relatedArticlesWrapper = (ViewGroup) relatedArticlesContainer.findViewById(R.id.related_articles_wrapper);
		recommendedContainer = (ViewGroup) rootView.findViewById(R.id.recommended_articles_container);
		recommendedWrapper = (ViewGroup) rootView.findViewById(R.id.recommendations_wrapper);
		hotTopicContainer = rootView.findViewById(R.id.hot_topic_container);
		topicSummaryText = (TextView) rootView.findViewById(R.id.topic_summary_text);
		followTopicButton = rootView.findViewById(R.id.hot_topic_label_container);
		followTopicLabel = (RegularCustomTextView) followTopicButton.findViewById(R.id.follow_topic_heading_txt);
		followTopicImage  = (ImageView) followTopicButton.findViewById(R.id.follow_topic_img);
		
		// These are the layout's starting text sizes, captured once after inflation.
		bodyTextSize = mBodyTextView.getTextSize();
		summaryTextSize = mSummaryTextView.getTextSize();
		headlineTextSize = mHeadlineTextView.getTextSize();	
		dateTextSize = mPublishDateTextView_p1.getTextSize();
		authorTextSize = mAuthorTextView.getTextSize();
		// Despite their names, these hold pixel values converted from 300x250 dp.
		widthInDps = AppUtils.convertDpToPixel(300);
		heightInDps = AppUtils.convertDpToPixel(250);
		boolean shouldLoadInterstitial = getBaseActivity().getRestInfo() != null && getBaseActivity().getRestInfo().getDfpAdSettings() != null ?
				getBaseActivity().getRestInfo().getDfpAdSettings().isArticleInterstitialEnabled() : false;
		// The field starts false. It turns true only for the selected page of a ViewPager that was
		// not opened from the daily digest.
		this.shouldLoadInterstitial = false;
		if(shouldLoadInterstitial){
			if(getBaseActivity() instanceof HomePageActivity) {                 // if from daily digest dont show the interstitial  
				isFromDailyDigest = ((HomePageActivity)getBaseActivity()).isFromDailyDigest();
			}   
			if(!isFromDailyDigest && container instanceof ViewPager) {
				ViewPager container1 = (ViewPager) container;
				if( container1!= null){ 
					if(container1.getCurrentItem() == mPosition){
						isSelectedItem = true;
						// onCreateView runs on the main thread, so runOnUiThread runs this at once
						// rather than later.
						getBaseActivity().runOnUiThread(new Runnable(){

							@Override
							public void run(){
								ArticlePageFragment.this.shouldLoadInterstitial = true;
							}
						});
					}
				}
			}
		}
		bannerLayout();
		
		if (mStoryTeaser.getByline() != null) {		
			mAuthorTextView.setText(mStoryTeaser.getByline() != null ? mStoryTeaser.getByline().trim() : mActivity.getString(R.string.default_author_text));
		}
		
		// The thumbnail is a quarter of the screen width at 4:3. A 1080 px screen gives 270x203.
		storyImgWidth = (int) Math.round(AppUtils.getScreenWidth(mActivity) * 0.25);
		storyImgHeight = Math.round(storyImgWidth * 0.75f);
		// The cast applies before the division, so this is integer halving. 9.0 gives 4.
		separatorHeight = (int) mActivity.getResources().getDimension(R.dimen.default_cell_spacing)/2;
        
		// This reads as (visible and not restored) or from daily digest. Daily-digest pages log a
		// view even when restored or hidden.
		if(this.getUserVisibleHint() && savedInstanceState == null  || isFromDailyDigest)
			logPageView();
		
		mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
			@Override
			public void onScrollChange(NestedScrollView nestedScrollView, int i, int oldScroll, int i2, int i3) {
				// The parameter named oldScroll carries the current vertical scroll position and
				// i3 the previous one. The bottom menu updates only on jumps larger than 5 px.
				if (Math.abs(oldScroll - ArticlePageFragment.this.oldScroll) > 5) {
					getBaseActivity().updateBottomMenuOnScroll(oldScroll, i3);
				}
				// The position is stored on every callback, so the 5 px threshold compares
				// consecutive events rather than the last menu update.
				ArticlePageFragment.this.oldScroll = oldScroll;
			}
		});

		registerReceiver();
		return rootView;
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	/**
	 * mStory must already be set, since its section feeds the custom targeting value. Nothing
	 * loads without ad settings.
	 */
	public void loadInterstitial(){
		if (getBaseActivity().getRestInfo() != null  && getBaseActivity().getRestInfo().getDfpAdSettings() != null) {
			AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder()
					.addCustomTargeting(getBaseActivity().getRestInfo().getDfpAdSettings().getKey(), AdUtil.getDFPAttributeValue(mStory.getSection()))
					.build();
			AdManagerInterstitialAd.load(getBaseActivity(), getBaseActivity().getRestInfo().getDfpAdSettings().getArticleInterstitialUnitID(), adRequest, adManagerInterstitialAdLoadCallback);
		}
	}

	/**
	 * inProgress marks a load in flight. The scroll view is hidden and pull-to-refresh is disabled
	 * until hideLoadingProgress reverses it.
	 */
	private void showLoadingProgress() {
		Log.e("articleProgress", " show loading progress");
		inProgress = true;
		mScrollView.setVisibility(View.GONE);
		shimmerContainer.setVisibility(View.VISIBLE);
		shimmerContainer.startShimmer();
		// This brings the shimmer in front of its siblings so it draws over the content area.
		shimmerContainer.bringToFront();
		swipeRefreshLayout.setEnabled(false);
	}

	private void hideLoadingProgress() {
		Log.e("articleProgress", " hide loading progress");
		inProgress = false;
		swipeRefreshLayout.setEnabled(true);
		shimmerContainer.stopShimmer();
		shimmerContainer.setVisibility(View.GONE);
		mScrollView.setVisibility(View.VISIBLE);
	}

	public void startEngagement() {
		// Engagement starts only once the story has been loaded.
		if(mStory != null){
			ParselyHelper.startEngagement(mStory.getCanonicalURL(), getBaseActivity());
		}
	}
}
