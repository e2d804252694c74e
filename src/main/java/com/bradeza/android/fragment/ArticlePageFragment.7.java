package com.bradeza.android.fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.firebase.auth.FirebaseAuth;
import com.fennelin.bradeza.R;
import com.bradeza.android.activity.BaseYoutubeVideoActivity;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.casting.CastUtils;
import com.bradeza.android.dto.BodyElement;
import com.bradeza.android.dto.ContentTeaser;
import com.bradeza.android.dto.SearchStoryResponse;
import com.bradeza.android.fragment.scrollable.VideoDto;
import com.bradeza.android.service.RadioStreamingService;
import com.bradeza.android.util.AdUtil;
import com.bradeza.android.util.AppConstants;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.ArticleUtils;
import com.bradeza.android.util.ImageUtils;
import com.bradeza.android.util.UrlUtil;
import com.bradeza.android.view.OneClickListener;

import java.util.ArrayList;
import java.util.List;
import org.jsoup.Jsoup;
import org.jsoup.select.NodeVisitor;

public class ArticlePageFragment extends StoryPageFragment implements BaseSharingFragment, BaseSavableFragment {

	private HomePageActivity mActivity;
	private SearchStoryResponse mStory;
	private ContentTeaser mStoryTeaser;
	
	float widthInDps = 0;
	float heightInDps = 0;
	boolean checkForBulletList = false;
	private boolean isVideoOrPhotoOpened = false;

	private RelativeLayout loginLayout;
	
	/**
	 * A View can have only one parent, so the banner is detached before it is appended. Expects
	 * bannerLayout() to have built the container first.
	 */
	public void addBannerLayout(){
		if (parentBannerLayout != null && parentBannerLayout.getParent() != null) {
			((ViewGroup) parentBannerLayout.getParent()).removeView(parentBannerLayout);
		}
		bodyElementsWrapper.addView(parentBannerLayout);
	}
	
	/**
	 * With a positive split count, the HTML is cut after that many paragraphs: the first part is
	 * rendered, the login widget goes next, then the remainder. With zero or less, the whole
	 * content is rendered as one text view and no login widget is added here.
	 */
	public void checkAndAddLoginWidget(int parasTillToSplit, String content){
		if(parasTillToSplit > 0){
			Log.e("paragraphs","3. parasTillToSplit " + parasTillToSplit + " when noOfParagraphsRendered "
					+ noOfParagraphsRendered + " paragraphCount " + paragraphsCount + " parasInCurrentHtml " + parasInCurrentHtml);
			String[] splittedBits = ArticleUtils.splitParagraphsAfterNoOfParagraphs(content, parasTillToSplit);
			// Skips fragments that are empty, blank or only a stray closing tag, so no empty text
			// view is created.
			if (!splittedBits[0].equalsIgnoreCase("") && !splittedBits[0].isBlank() && !splittedBits[0].trim().equalsIgnoreCase("</p>")) {
				TextView text = ArticleUtils.createHtmlTextView(mActivity, bodyElementsWrapper);
				ArticleUtils.clickifyTextView(text, splittedBits[0], mActivity);
				bodyElementViews.add(text);
			}
			Log.e("paragraphs","4");
			updateCountOfRenderedParagraphs(splittedBits[0]);
			Log.e("paragraphs","going to add login widget =================>3333");
			addLoginWidget();
			if(splittedBits.length > 1 && splittedBits[1] != null && !splittedBits[1].equalsIgnoreCase("")
					&& !splittedBits[1].equalsIgnoreCase("\n") && !splittedBits[1].trim().equalsIgnoreCase("</p>")){
				// Checked before the remainder is added, because the remainder needs the spaced
				// variant only when it directly follows a visible login widget.
				boolean isLastItemLoginLayout = isLastItemLoginWidget();
				if (!splittedBits[1].equalsIgnoreCase("") && !splittedBits[1].isBlank()) {
					TextView para = ArticleUtils.createHtmlTextView(mActivity, bodyElementsWrapper);
					if(isLastItemLoginLayout){
						ArticleUtils.clickifyTextViewWithSpace(para, splittedBits[1], mActivity);
					}
					else{
						ArticleUtils.clickifyTextView(para, splittedBits[1], mActivity);
					}
					Log.e("paragraphs","5");
					updateCountOfRenderedParagraphs(splittedBits[1]);
					bodyElementViews.add(para);
				}
			}
		}
		else{
			boolean isLastItemLoginLayout = isLastItemLoginWidget();
			if (!content.equalsIgnoreCase("") && !content.isBlank() && !content.trim().equalsIgnoreCase("</p>")) {
				TextView text = ArticleUtils.createHtmlTextView(mActivity, bodyElementsWrapper);
				// Text that follows an ad or a visible login widget also gets the spaced variant.
				if (lastItemTypeAd || isLastItemLoginLayout) {
					ArticleUtils.clickifyTextViewWithSpace(text, content, mActivity);
				} else {
					ArticleUtils.clickifyTextView(text, content, mActivity);
				}
				Log.e("paragraphs","6");
				updateCountOfRenderedParagraphs(content);
				bodyElementViews.add(text);
			}
		}
	}
	
	/**
	 * Returns true only when the wrapper's last child has the login widget's id and is visible.
	 * When the wrapper is non-null it must already hold at least one child, since the last child
	 * is read without a count check.
	 */
	public boolean isLastItemLoginWidget(){
		boolean isLastItemLoginLayout = false;
		if(bodyElementsWrapper != null){
			if(bodyElementsWrapper.getChildAt(bodyElementsWrapper.getChildCount() - 1).getId() == R.id.parent_login_widget 
					&& bodyElementsWrapper.getChildAt(bodyElementsWrapper.getChildCount() - 1).getVisibility() == View.VISIBLE){
				isLastItemLoginLayout = true;
			}
		}
		return isLastItemLoginLayout;
	}
	
	/**
	 * Resets noOfParasAdded on every call, then counts the p elements in this fragment, plus ul
	 * lists when checkForBulletList is set, and adds that to the running total. For example,
	 * "<p>a</p><ul><li>b</li></ul>" adds 1, or 2 with bullet lists counted.
	 */
	public void updateCountOfRenderedParagraphs(String content){
		noOfParasAdded = 0;
		org.jsoup.nodes.Document doc = Jsoup.parse(content);
		doc.traverse(new NodeVisitor() {

			@Override
			public void head(org.jsoup.nodes.Node node, int depth) {
				if ((node.nodeName().equalsIgnoreCase("p") && !node.toString().equalsIgnoreCase(""))
						|| (node.nodeName().equalsIgnoreCase("ul") && checkForBulletList)) {
					noOfParasAdded++;
				}
			}

			@Override
			public void tail(org.jsoup.nodes.Node node, int depth) {

			}
		});
		noOfParagraphsRendered += noOfParasAdded;
		Log.e("paragraphs", "no of paragrpahs " + noOfParasAdded + " noOfParagraphsRendered " + noOfParagraphsRendered + " paragraphCount " + paragraphsCount);
	}

	/**
	 * Inflated once and cached. The banner image and click handler are set only when login
	 * settings exist. If inflation throws, the field stays null and the next call tries again.
	 */
	public RelativeLayout loginWidget() {
		if (loginLayout == null) {
			try {
				loginLayout = (RelativeLayout) getLayoutInflater().inflate(R.layout.login_widget, null, false);
				ImageView activityImageView = loginLayout.findViewById(R.id.login_banner_img);
				if (getBaseActivity().getRestInfo() != null && getBaseActivity().getRestInfo().getAppPersonalizationSettings() != null
						&& getBaseActivity().getRestInfo().getAppPersonalizationSettings().getLoginSettings() != null) {
					if (AppUtils.isTablet(getBaseActivity())) {
						ImageUtils.loadImage(getBaseActivity().getRestInfo().getAppPersonalizationSettings().getLoginSettings()
								.getLogin_banner_image_url_tablet(), activityImageView);
					} else {
						ImageUtils.loadImage(getBaseActivity().getRestInfo().getAppPersonalizationSettings().getLoginSettings().getLoginBannerImageUrl(),
								activityImageView);
					}
					loginLayout.setOnClickListener(new OneClickListener() {
						@Override
						public void onOneClick(View v) {
							AppUtils.showSignupDialog(false, mActivity, false);
						}
					});
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return loginLayout;
	}
	
	/**
	 * Shown only to signed-out users when login is enabled for articles; otherwise any widget
	 * already present is removed.
	 */
	public void addLoginWidget(){
		if(FirebaseAuth.getInstance().getCurrentUser() == null && getBaseActivity().getRestInfo() != null
				&& getBaseActivity().getRestInfo().getAppPersonalizationSettings() != null
				&& getBaseActivity().getRestInfo().getAppPersonalizationSettings().getLoginSettings() != null 
				&& getBaseActivity().getRestInfo().getAppPersonalizationSettings().getLoginSettings().getEnabledForArticle()){
			
			// The cached widget may still be attached from earlier, and a View can have only one
			// parent.
			if (loginLayout != null && loginLayout.getParent() != null) {
				((ViewGroup) loginLayout.getParent()).removeView(loginLayout);
			}
			bodyElementsWrapper.addView(loginWidget());
			Log.e("trackLogin"," adding login widget after " + noOfParagraphsRendered);
		}
		else{
			if(bodyElementsWrapper.findViewById(R.id.parent_login_widget) != null){
				bodyElementsWrapper.removeView((LinearLayout)bodyElementsWrapper.findViewById(R.id.parent_login_widget));
			}
		}
	}
	
	/**
	 * Running totals across all rendered fragments, updated through
	 * updateCountOfRenderedParagraphs.
	 */
	int noOfParagraphsRendered = 1;
	boolean lastItemTypeAd = false;
	int parasInCurrentHtml = 0;
	int paragraphsCount = 1;
	int noOfParasAdded = 0;
	
	RelativeLayout parentBannerLayout = null;
	AdManagerAdView adView = null;
	
	private int id = 1005;
	
	/**
	 * Builds a new container on every call and replaces the field. All containers share the same
	 * fixed id, and the ad view is attached later, in onAdLoaded.
	 */
	public RelativeLayout bannerLayout() {
		parentBannerLayout = new RelativeLayout(getBaseActivity());
		parentBannerLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		parentBannerLayout.setFocusableInTouchMode(true);
		parentBannerLayout.setHorizontalScrollBarEnabled(false);
		parentBannerLayout.setVerticalScrollBarEnabled(false);
		parentBannerLayout.setId(id);
		addImageView();
		// These sizes are passed to LayoutParams as pixels, truncated by the int cast; they stay 0
		// unless set elsewhere.
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int)widthInDps, (int)heightInDps);
		layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		parentBannerLayout.setPadding((int) mActivity.getResources().getDimension(R.dimen.default_side_margin), 0, 
				(int) mActivity.getResources().getDimension(R.dimen.default_side_margin), (int) mActivity.getResources().getDimension(R.dimen.default_cell_spacing));
		parentBannerLayout.addView(AppUtils.adLoadingLayout(mActivity, layoutParams));
		return parentBannerLayout;
	}
	
	public ImageView addImageView(){
		ImageView imageView =  new ImageView(getBaseActivity());
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int)widthInDps, (int)heightInDps);
		layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		imageView.setLayoutParams(layoutParams);
		imageView.setOnClickListener(flipBoardClickListener);
		return imageView;
	}
	
	/**
	 * Runs only when ad settings exist. It targets on the story's section, so mStory must be set.
	 */
	public void loadBannerAd(){
		if(getBaseActivity().getRestInfo() != null && getBaseActivity().getRestInfo().getDfpAdSettings() != null){
			AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder()
	                .addCustomTargeting(getBaseActivity().getRestInfo().getDfpAdSettings().getKey(), AdUtil.getDFPAttributeValue(mStory.getSection()))
	                .build();
			adView = new AdManagerAdView(getBaseActivity());
			adView.setAdSizes(AdSize.MEDIUM_RECTANGLE);
			// Stops the ad's child views from taking focus.
			adView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
			
			RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams((int)widthInDps, (int)heightInDps);
			adParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			adView.setLayoutParams(adParams);
			
			adView.setAdUnitId(getBaseActivity().getRestInfo().getDfpAdSettings().getArticleMpuUnitID());
			adView.setAdListener(new AdListener() {
				@Override
				public void onAdFailedToLoad(LoadAdError errorCode) {
					// Code to be executed when an ad request fails.
					super.onAdFailedToLoad(errorCode);
					Log.e("sectionList","article load ad failed");
				}
				
				@Override
				public void onAdClosed() {
					// Code to be executed when the user is about to return
					// to the app after tapping on an ad.
					super.onAdClosed();
				}
				
				@Override
				public void onAdOpened() {
					// Code to be executed when an ad opens an overlay that
					// covers the screen.
					super.onAdOpened();
				}
				
				@Override
				public void onAdLoaded() {
					// Code to be executed when an ad finishes loading.
					super.onAdLoaded();
					// The view is detached first because a View can have only one parent. It is
					// then added to whichever banner container the field holds when the ad
					// arrives.
					if(parentBannerLayout != null){
						if (adView != null && adView.getParent() != null) {
							((ViewGroup) adView.getParent()).removeView(adView);
						}
						parentBannerLayout.addView(adView);
						parentBannerLayout.setVisibility(View.VISIBLE);
					}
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
			// The request is captured here, but the adView field is read only when the Runnable
			// runs. A later loadBannerAd call made before then would load the newer view.
			getBaseActivity().runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					adView.loadAd(adRequest);
				}
			});
		}
	}
	
	private List<View> bodyElementViews;
	private ViewGroup bodyElementsWrapper;
	
	/**
	 * Taps are ignored while a YouTube video is playing. Only the first video URL is used, and
	 * slashes are stripped from the section, e.g. "/world/" gives "world".
	 */
	private View.OnClickListener getInlineVideoClickListener(BodyElement bodyElement) {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mActivity instanceof BaseYoutubeVideoActivity && ((BaseYoutubeVideoActivity) mActivity).isYoutubePlaying() == true) {
					return;
				}
				if (bodyElement.getVideoUrl() != null && bodyElement.getVideoUrl().length > 0) {
					AppUtils.sendGAPageView(mActivity, bodyElement.getHeadline(), "/video/"+bodyElement.getId()+"/"+bodyElement.getUrlFriendlySuffix());
					playVideoForInline(bodyElement.getVideoUrl()[0].getUrl(), bodyElement.getMediaAsset(), bodyElement.getHeadline(), bodyElement.getJwPlayerMediaId(),
							bodyElement.getId(), bodyElement.getRunTime(), bodyElement.getSectionUrl().replace("/", ""));
				}
			}
		};
	}
	
	/**
	 * Stops any running radio stream before playback. The canonical URL and section come from the
	 * full story first, then from the teaser.
	 */
	public void playVideo(final String videoUrl, String jwPlayerMediaId, final String id, final String duration, final String sectionName) {
		isVideoOrPhotoOpened = true;
		
		if(RadioStreamingService.instance != null) {
			AppUtils.stopRadioServiceForcefully(mActivity.getApplicationContext());
			mActivity.hideRadioButton();
		}
		
		String canonicalUrl = null;
		if(mStory != null && !TextUtils.isEmpty(mStory.getCanonicalURL())) {
			canonicalUrl = mStory.getCanonicalURL();
		} else if(mStoryTeaser != null && !TextUtils.isEmpty(mStoryTeaser.getCanonicalURL())) {
			canonicalUrl = mStoryTeaser.getCanonicalURL();
		}
		
		String section = null;
		if(mStory != null && !TextUtils.isEmpty(mStory.getSection())) {
			section = mStory.getSection();
		} else if(mStoryTeaser != null && !TextUtils.isEmpty(mStoryTeaser.getSection())) {
			section = mStoryTeaser.getSection();
		}
		
		// Caption priority: the first media asset's photo caption, then the teaser headline, then
		// the story headline.
		String caption = null;
		if(mStory != null&& mStory.getMediaAssets() != null && mStory.getMediaAssets().size() > 0
				&& mStory.getMediaAssets().get(0).getPhoto() != null && mStory.getMediaAssets().get(0).getPhoto().getCaption() != null
				&& !mStory.getMediaAssets().get(0).getPhoto().getCaption().equalsIgnoreCase("")) {
			caption = mStory.getMediaAssets().get(0).getPhoto().getCaption();
		} else if(mStoryTeaser != null && !TextUtils.isEmpty(mStoryTeaser.getHeadline())) {
			caption = mStoryTeaser.getHeadline();
		} else if(mStory != null && !TextUtils.isEmpty(mStory.getHeadline())) {
			caption = mStory.getHeadline();
		}
		
		// While a cast session is still connecting, only a dialog is shown and nothing plays.
		if(CastUtils.isCastSessionConnecting(mActivity)) {
			CastUtils.showCastingDialog(mActivity);
		} else if(CastUtils.isCastSessionConnected(mActivity)){
			final VideoDto videoDto = getVideoDtoForVideo(id, videoUrl, caption,
					UrlUtil.getMainImageUrl(mStory, AppConstants.ImageSizeType.TOP, mActivity));

			if (CastUtils.isCurrentPlayingContent(videoDto.getVideoId(), mActivity)) {
				String message = mActivity.getString(R.string.currently_playing) + " " + videoDto.getHeadline();
				AppUtils.showAlertDialogWithMessage(mActivity, message, "", new OneClickListener() {
					@Override
					public void onOneClick(View v) {
					}
				});
			} else {
				boolean showDontAdd = false;
				// The option to skip adding is offered only when the video is not already queued
				// and no live stream is casting.
				if(CastUtils.checkQueueForContentId(videoDto.getVideoId(), mActivity) || CastUtils.isLiveStream(mActivity)) {
					showDontAdd = false;
				} else {
					showDontAdd = true;
				}

				CastUtils.showAddToQueueDialog(getBaseActivity(), showDontAdd, new OneClickListener() {
					@Override
					public void onOneClick(View v) {
						// Playing now replaces the cast queue and clears the pending next
						// playlist.
						CastUtils.loadMediaItemAsQueue(videoDto, getBaseActivity(), true, 0.0d, false);
						((HomePageActivity) getBaseActivity()).videoDto = videoDto;
						((HomePageActivity) getBaseActivity()).nextPlayList.videoDtoList = new ArrayList<>();
					}
				}, new OneClickListener() {
					@Override
					public void onOneClick(View v) {
						CastUtils.addMediaItemToQueue(videoDto, getBaseActivity());
					}
				}, new OneClickListener() {
					@Override
					public void onOneClick(View v) {
						((HomePageActivity) getBaseActivity()).disableCastSession();
					}
				}, new OneClickListener() {
					@Override
					public void onOneClick(View v) {
					}
				});
			}
		} else {
			// The main image is passed only when the full story is loaded.
			getBaseActivity().playVideo(videoUrl, caption, mStory != null ? UrlUtil.getMainImageUrl(
					mStory, AppConstants.ImageSizeType.TOP, mActivity) : null,
					Integer.valueOf(1001), false, jwPlayerMediaId, id, false, canonicalUrl, duration, section);
		}
		// Runs in every branch, including when only a dialog was shown.
		addWatchedFlag();
	}

	public interface OnClickListener {
		void onClick();
	}
}
