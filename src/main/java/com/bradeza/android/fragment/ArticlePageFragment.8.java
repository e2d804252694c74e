package com.bradeza.android.fragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.firebase.auth.FirebaseAuth;
import com.fennelin.bradeza.R;
import com.masoudss.lib.WaveformSeekBar;
import com.bradeza.android.activity.BaseActivity;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.casting.CastUtils;
import com.bradeza.android.dto.BodyElement;
import com.bradeza.android.dto.ContentTeaser;
import com.bradeza.android.dto.SearchStoryResponse;
import com.bradeza.android.dto.v2.ContentFullTeaser;
import com.bradeza.android.dto.v2.Photo;
import com.bradeza.android.dto.v2.Settings.Settings;
import com.bradeza.android.dto.v2.Topic;
import com.bradeza.android.fragment.scrollable.VideoDto;
import com.bradeza.android.manager.FavoritesDataManager;
import com.bradeza.android.service.RadioStreamingService;
import com.bradeza.android.util.AppConstants;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.FirebaseAnalyticsUtils;
import com.bradeza.android.util.ParselyHelper;
import com.bradeza.android.util.UrlUtil;
import com.bradeza.android.view.OneClickListener;
import com.bradeza.android.view.VerticalScrollview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;

public class ArticlePageFragment extends StoryPageFragment 
		implements BaseSharingFragment, BaseSavableFragment {

	boolean shouldLoadInterstitial = false; 
	private Topic hotTopic;

	private SearchStoryResponse mStory;
	private ContentTeaser mStoryTeaser;
	private HomePageActivity mActivity;
	private float scaleFactor = 1.0f;
	private boolean isVideoOrPhotoOpened = false;

	public void playVideoForInline(String videoUrl, Photo cover, String videoTitle, String videoCategory, String videoId, String videoDuration, String contentUrl){

		// This is set before any branch runs. It stays true until fragmentResumed clears it, and
		// the destroy callbacks set it again.
		isVideoOrPhotoOpened = true;
		
		// A running radio stream is stopped, and its button hidden, before any video plays.
		if(RadioStreamingService.instance != null){
			((HomePageActivity)mActivity).stopRadioStream();
            ((HomePageActivity)mActivity).hideRadioButton();
		}
		
		String canonicalUrl = null;
		String photoUrl = null;
		// The canonical URL prefers the loaded story and falls back to the teaser. It stays null
		// if neither has one.
		if(mStory != null && !TextUtils.isEmpty(mStory.getCanonicalURL())){
			canonicalUrl = mStory.getCanonicalURL();
		} else {
			if(mStoryTeaser != null && !TextUtils.isEmpty(mStoryTeaser.getCanonicalURL())){
				canonicalUrl = mStoryTeaser.getCanonicalURL();
			}
		}

		if(CastUtils.isCastSessionConnecting(mActivity)) {
			//show alert dialog that casting is being connected
			CastUtils.showCastingDialog(mActivity);
		} else if(CastUtils.isCastSessionConnected(mActivity)){
			//casting with remote controller
			if(CastUtils.isCastSessionConnected(mActivity)){

				final VideoDto videoDto = getVideoDtoForVideo(videoId, videoUrl, videoTitle,
						UrlUtil.getMainImageUrl(cover, AppConstants.ImageSizeType.TOP, mActivity));

				boolean alreadyPlaying = CastUtils.isCurrentPlayingContent(videoDto.getVideoId(), mActivity);
				if(alreadyPlaying){
					// The already-playing case only informs the user, and its button does nothing.
					final String alreadyPlayingText = mActivity.getString(R.string.currently_playing) + " "  + videoDto.getHeadline();
					AppUtils.showAlertDialogWithMessage(mActivity, alreadyPlayingText,
							"", new OneClickListener() {
								@Override
								public void onOneClick(View v) {
								}
							});
				} else {

					boolean isAddToQueueAllowed = true;
					boolean isAlreadyInQueue = CastUtils.checkQueueForContentId(videoDto.getVideoId(), mActivity);
					// Adding to the queue is offered only when the item is not already queued and
					// the session is not a live stream.
					if(isAlreadyInQueue || CastUtils.isLiveStream(mActivity)){
						isAddToQueueAllowed = false;
					}

					// The listeners are, in order: play now, which replaces the queue and clears
					// the next-playlist list; add to queue; disconnect the cast session; and a
					// no-op.
					CastUtils.showAddToQueueDialog(getBaseActivity(), isAddToQueueAllowed, new OneClickListener() {
						@Override
						public void onOneClick(View v) {
							CastUtils.loadMediaItemAsQueue(videoDto,getBaseActivity(),true, 0.0,false);
							((HomePageActivity)getBaseActivity()).videoDto = videoDto;
							((HomePageActivity)getBaseActivity()).nextPlayList.videoDtoList = new ArrayList<>();
						}
					}, new OneClickListener() {
						@Override
						public void onOneClick(View v) {
							CastUtils.addMediaItemToQueue(videoDto,getBaseActivity());
						}
					}, new OneClickListener() {
						@Override
						public void onOneClick(View v) {
							((HomePageActivity)getBaseActivity()).disableCastSession();
						}
					}, new OneClickListener() {
						@Override
						public void onOneClick(View v) {

						}
					});
				}

			}
		} else {
			// The poster image is resolved only once the full story is loaded. Otherwise the
			// player gets a null photo URL.
			if(mStory != null){
				photoUrl = UrlUtil.getMainImageUrl(cover,
						AppConstants.ImageSizeType.TOP, mActivity);
			}
			getBaseActivity().playVideo(videoUrl, videoTitle, photoUrl, 1001, false, videoCategory, videoId, false, canonicalUrl, videoDuration, contentUrl);
		}

		// This runs in every branch, including the cast-connecting dialog and the already-playing
		// alert, so the flag is set even when nothing starts playing.
		addWatchedFlag();
	}

	private void addWatchedFlag()
	{
		SharedPreferences preferences = mActivity.getSharedPreferences("SNA_SHARED_PREF", Context.MODE_PRIVATE);
		String watchedVideos = preferences.getString("watched_videos", "");
		
		// The watched list is one comma-terminated string such as "12,34,", and this check is a
		// plain substring search on it. It returns early so an id is never appended twice.
		if(watchedVideos.indexOf(mStoryTeaser.getContentId()) > -1)
		{
			return; //since it is already added
		}
		
		watchedVideos += mStoryTeaser.getContentId() + "," ;
		
		SharedPreferences.Editor e = preferences.edit();
		e.putString("watched_videos", watchedVideos);
		e.commit();
		
	}


	private int mPosition;
	private  boolean mFontIncreased;
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The teaser and pager position are saved under these keys so the page can be rebuilt
		// after recreation.
		outState.putSerializable("saved_story_teaser_key", mStoryTeaser);
		outState.putInt("saved_story_postion", mPosition);
	}

	private TextView mHeadlineTextView,abuDhabiText;
	private TextView mPublishDateTextView_p1;
	private TextView mBodyTextView;
	private TextView mSummaryTextView;
	private TextView mPublishDateTextView_p2;
	private TextView mAuthorTextView;
	private float bodyTextSize;
	private float summaryTextSize;
	private float headlineTextSize;
	private float dateTextSize;
	private float authorTextSize;
	private ViewGroup bodyElementsWrapper;
	private List<View> bodyElementViews;

	public void scrollToTop(){
		if(mScrollView != null){
			// The scroll is queued on the view and runs 200 ms later rather than immediately.
			mScrollView.postDelayed(new Runnable() {
				@Override
				public void run() {
					mScrollView.scrollTo(0, 0);
				}
			}, 200);
		}
	}

	public void changeFontSize() {
		String fontSize = Settings.getInstance().getsFontSize() ;
		// The font setting is matched against two fixed strings. Any other value, including
		// null-safe defaults handled upstream, falls back to the unscaled size.
		switch (fontSize) {
		case "\u0643\u0628\u064a\u0631":
			scaleFactor= 1.25f;
			break;
		case "\u0643\u0628\u064a\u0631 \u062c\u062f\u0627\u064b":
			scaleFactor= 1.4f;
			break;
		default:
			scaleFactor = 1.0f;
			break;
		}

		// Scaling always starts from the stored base sizes, so calling this again (it runs on
		// every resume) never compounds. For example, a base of 40 px at 1.25 gives 50 px before
		// conversion to sp.
		if(CollectionUtils.isNotEmpty(bodyElementViews))
		{
			for(View bodyElementView : bodyElementViews)
			{
				if(bodyElementView instanceof TextView)
				{
					((TextView) bodyElementView).setTextSize(
							TypedValue.COMPLEX_UNIT_SP,AppUtils.convertPixelsToSp((bodyTextSize * scaleFactor)));
				}
			}
		}
		
		mBodyTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP,AppUtils.convertPixelsToSp((bodyTextSize * scaleFactor)));
		mSummaryTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP,AppUtils.convertPixelsToSp((summaryTextSize * scaleFactor)));
		mHeadlineTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP,AppUtils.convertPixelsToSp((headlineTextSize * scaleFactor)));
		mPublishDateTextView_p1.setTextSize(TypedValue.COMPLEX_UNIT_SP,AppUtils.convertPixelsToSp((dateTextSize * scaleFactor)));
		mPublishDateTextView_p2.setTextSize(TypedValue.COMPLEX_UNIT_SP,AppUtils.convertPixelsToSp((dateTextSize * scaleFactor)));
		abuDhabiText.setTextSize(TypedValue.COMPLEX_UNIT_SP,AppUtils.convertPixelsToSp((dateTextSize * scaleFactor)));
		mAuthorTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP,AppUtils.convertPixelsToSp((authorTextSize * scaleFactor)));
		mFontIncreased = true;
	}


	private VerticalScrollview mScrollView;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
	}


	@Override
	public String getPageUrl() {
		
		// Builds "/type/id/suffix" with the type lower-cased. For example, ARTICLE, 123 and "x"
		// give "/article/123/x".
		return "/"+
				 (mStoryTeaser.getType().toLowerCase()) +
				"/" +
				mStoryTeaser.getId() +
				"/" +
				mStoryTeaser.getUrlFriendlySuffix();
	}


	

	@Override
	public void loadData(boolean forceReload) {

		loadDataIfRequired(forceReload);
		
	}
	

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public String getShareUrl() {
		return mStory!=null?mStory.getShareUrl():null;
	}



	@Override
	public String getShareSubject() {
		String shareSubject = "";
		try{
			if(mStory!=null&&mStory.getSocialHeadline()!=null&&!mStory.getSocialHeadline().trim().equalsIgnoreCase("")){
				shareSubject = mStory.getSocialHeadline();
			}else if(mStoryTeaser!=null&&mStoryTeaser.getSocialHeadline()!=null&&!mStoryTeaser.getSocialHeadline().trim().equalsIgnoreCase("")){
				shareSubject = mStoryTeaser.getSocialHeadline();
			}else{
				// Last fallback after both social headlines are blank. Any exception here leaves
				// the subject as "".
				shareSubject = mStory != null?mStory.getHeadline().trim():mStoryTeaser.getHeadline();
			}
		}catch(Exception e){

		}
		return shareSubject;
	}

	@Override
	public String getShareSummary() {
		// When the story is not loaded, the teaser summary is returned untrimmed.
		return mStory!=null?mStory.getSummary().trim():mStoryTeaser.getSummary();
	}

	
	
	@Override
	public String getPageType() {
		return AppConstants.ContentType.ARTICLE.getName();
	}


	@Override
	public String getPageId() {
		return mStoryTeaser.getNonUrnId();
	}


	@Override
	public String getPageTitle() {
		return mStoryTeaser.getHeadline();
	}


	@Override
	public boolean isSaved() {
		FavoritesDataManager dataManager = FavoritesDataManager.getInstance(getBaseActivity().getSnaApplication().getDaoSession(), getBaseActivity());
		// The non-URN id must be numeric, because Long.valueOf throws NumberFormatException
		// otherwise.
		return dataManager.isContentAddedToFavorites(Long.valueOf(mStoryTeaser.getNonUrnId()));
	}


	@Override
	public boolean saveToFavorites() {

		// Returns false only when the story has not loaded yet. A failure while saving is
		// swallowed and still reports true.
		if(mStory == null){
			//story not loaded yet
			return false;
		}

		try{

			ContentFullTeaser favoriteItem = new ContentFullTeaser(mStory);
			favoriteItem.setTopicTitle(mStory.getTopicTitle());
			favoriteItem.setSection(mStory.getSection());
			favoriteItem.setShareUrl(mStory.getShareUrl());
			
			if(mStoryTeaser != null){
				favoriteItem.setCategory(mStoryTeaser.getCategory());
				favoriteItem.setExclusive(mStoryTeaser.isExclusive());
				favoriteItem.setExclusiveText(mStoryTeaser.getExclusiveText());
			}

			FavoritesDataManager dataManager = FavoritesDataManager.getInstance(getBaseActivity().getSnaApplication().getDaoSession(),mActivity);
			dataManager.addContentToFavorites(favoriteItem);

			// Log
			FirebaseAnalyticsUtils.saveContentEvent(getBaseActivity().getFirebaseAnalytics(),
					favoriteItem.getNonUrnId(), AppConstants.ContentType.ARTICLE.getName(), favoriteItem.getHeadline());

		}catch (Exception e){
		}
		
		return true;
	}


	@Override
	public boolean removeFromFavorites() {
		FavoritesDataManager dataManager = FavoritesDataManager.getInstance(getBaseActivity().getSnaApplication().getDaoSession(),mActivity);
		dataManager.removeContentFromFavorites(Long.valueOf(mStoryTeaser.getNonUrnId()));
		
		return true;
	}

	@Override
	public void fragmentResumed() {
		isVideoOrPhotoOpened = false;
		if(hotTopic != null){
			updateHotTopic();
		}
		changeFontSize();
	}

	boolean isPageViewPending = false;
	@Override
	public void logPageView() {
		// Parse.ly tracking needs a canonical URL. Without one the view is marked pending, but the
		// Firebase event below is still logged.
		if(mStory != null && mStory.getCanonicalURL() != null
				&& !mStory.getCanonicalURL().equalsIgnoreCase("")){
			try{
				ParselyHelper.trackPageView(mStory.getCanonicalURL(), getBaseActivity());
				isPageViewPending = false;
				ParselyHelper.startEngagement(mStory.getCanonicalURL(), getBaseActivity());
			}catch (Exception e){
				Log.e("parsely", "tracker failed");
			}

		} else {
			isPageViewPending = true;
		}

		Bundle bundle = new Bundle();
		bundle.putString("content_id", getPageId());
		bundle.putString("content_headline", getPageTitle());

		// Recommended articles add campaign fields to the view event and also log a separate
		// campaign_details event. User fields are added only when someone is signed in.
		if (isRecommendedArticle) {
			bundle.putString("source", "amazon_personalize");
			bundle.putString("medium", "mobile_app");
			bundle.putString("campaign", "personalization");
			try {
				if (FirebaseAuth.getInstance() != null && FirebaseAuth.getInstance().getCurrentUser() != null) {
					bundle.putString("user_name", FirebaseAuth.getInstance().getCurrentUser().getDisplayName());
					bundle.putString("user_id", FirebaseAuth.getInstance().getCurrentUser().getUid());
				}
			} catch (Exception e) {
				// Do nothing
			}

			Bundle bundleCampaignDetailes = new Bundle();
			bundleCampaignDetailes.putString("source", "amazon_personalize");
			bundleCampaignDetailes.putString("medium", "mobile_app");
			bundleCampaignDetailes.putString("campaign", "personalization");
			getBaseActivity().getFirebaseAnalytics().logEvent("campaign_details",bundleCampaignDetailes);
		}

		getBaseActivity().getFirebaseAnalytics().logEvent(AppConstants.ContentType.ARTICLE.getName(), bundle);

	}

	private void logFollowTopic(Topic topic)
	{
		Bundle bundle = new Bundle();
		bundle.putString("topic_id",topic.getId());
		bundle.putString("topic_name",topic.getHeadline());
		bundle.putString("article_id",mStoryTeaser.getNonUrnId());
		getBaseActivity().getFirebaseAnalytics().logEvent("article_follow_topic", bundle);
	}
	private void logFollowTopic()
	{
		Bundle bundle = new Bundle();
		bundle.putString("topic_id",hotTopic.getId());
		bundle.putString("topic_name",hotTopic.getHeadline());
		bundle.putString("article_id",mStoryTeaser.getNonUrnId());
		getBaseActivity().getFirebaseAnalytics().logEvent("article_follow_topic", bundle);
	}

	private void logViewTopic()
	{
		Bundle bundle = new Bundle();
		bundle.putString("topic_id",hotTopic.getId());
		bundle.putString("topic_name",hotTopic.getHeadline());
		bundle.putString("article_id",mStoryTeaser.getNonUrnId());
		getBaseActivity().getFirebaseAnalytics().logEvent("article_view_topic_details", bundle);
	}

	boolean isFromDailyDigest = false;
	
	public boolean isVideoOrPhotoOpened() {
		return isVideoOrPhotoOpened;
	}
	
	public void setVideoOrPhotoOpened(boolean isVideoOrPhotoOpened) {
		this.isVideoOrPhotoOpened = isVideoOrPhotoOpened;
	}

	public void loadInterstitialFromPager() { 
		boolean isInterstitialAllowed = false;
		if(getBaseActivity().getRestInfo() != null &&
				getBaseActivity().getRestInfo().getDfpAdSettings() != null){
			isInterstitialAllowed = getBaseActivity().getRestInfo().getDfpAdSettings().isArticleInterstitialEnabled();
		}
		// This is reset on every call, so the interstitial is requested only when the remote ad
		// setting enables it and the page did not come from the daily digest.
		shouldLoadInterstitial = false;
		if(isInterstitialAllowed){  
			if(getBaseActivity() instanceof HomePageActivity){
				// Outside HomePageActivity the field keeps whatever value it had from an earlier
				// call.
				isFromDailyDigest = ((HomePageActivity)getBaseActivity()).isFromDailyDigest();
			}
			if(isFromDailyDigest == false){
				shouldLoadInterstitial = true;
			} 
		}
	} 
	
	@Override
	public void onDestroyView() {
		if(bodyElementsWrapper != null){
			WebView findViewById = null;
			do{
				// findViewById returns only the first match, so each WebView is detached from its
				// parent before searching again. Detaching is what lets the loop reach the next
				// WebView and finally end on null.
				findViewById = (WebView)bodyElementsWrapper.findViewById(R.id.webview);
				if(findViewById != null)
				{
					if(findViewById.getParent()!= null)
					{
						((ViewGroup) findViewById.getParent()).removeView(findViewById);
					}
					findViewById.destroy();
					Log.e("web_view", "in loop");
				}
			}while(findViewById!=null);

			Log.e("web_view", "finish");
		}
		super.onDestroyView();
		unregisterReceiver();
		isVideoOrPhotoOpened = true;
	}

	public void pauseWebViews() {
		try{
			if(bodyElementsWrapper != null){
				for(int i = 0; i<bodyElementsWrapper.getChildCount(); i++){
					if(bodyElementsWrapper.getChildAt(i) != null){
						// This handles both a WebView sitting directly in the wrapper and one
						// nested in a child container. Any exception is swallowed so the rest of
						// the pause is not aborted.
						if(bodyElementsWrapper.getChildAt(i) instanceof WebView){
							((WebView)(bodyElementsWrapper.getChildAt(i).findViewById(R.id.webview))).onPause();
							Log.e("web_view", "finish 1");
						} else {
							if((bodyElementsWrapper.getChildAt(i).findViewById(R.id.webview) != null)){
								bodyElementsWrapper.getChildAt(i).clearFocus();
								((WebView)(bodyElementsWrapper.getChildAt(i).findViewById(R.id.webview))).onPause();
								Log.e("web_view", "finish 2 " );
							}
						}
					}
				}
			} 
		} catch (Exception e){} 
	}   

	public void resumeWebViews() {  
		try{ 
			if(bodyElementsWrapper != null){
				for(int i = 0; i<bodyElementsWrapper.getChildCount(); i++){
					if(bodyElementsWrapper.getChildAt(i) != null){
						// This mirrors pauseWebViews, using the same two cases and the same
						// swallowed exceptions.
						if(bodyElementsWrapper.getChildAt(i) instanceof WebView){
							((WebView)(bodyElementsWrapper.getChildAt(i).findViewById(R.id.webview))).onResume();
							Log.e("web_view", "finish 1");
						} else {
							if((bodyElementsWrapper.getChildAt(i).findViewById(R.id.webview) != null)){
								bodyElementsWrapper.getChildAt(i).clearFocus(); 
								((WebView)(bodyElementsWrapper.getChildAt(i).findViewById(R.id.webview))).onResume();
								Log.e("web_view", "finish 2 " );
							}
						}
					}
				} 
			} 
		} catch (Exception e){}
	} 

	HashMap<String,ViewGroup> audioClips = new HashMap<String, ViewGroup>();
	HashMap<String,BodyElement> audioClipsObjs = new HashMap<String,BodyElement>();
	public void playWithDelay(final ImageButton playPauseBtn, final ProgressBar progressBar,
							  final WaveformSeekBar waveFormView, final BodyElement bodyElement, final BaseActivity activity) {

		// Views stay disabled and the progress bar is shown for a single 500 ms interval. Playback
		// starts only in onFinish.
		activity.disableViews();
		showProgressHideButtons(playPauseBtn, progressBar);
		new CountDownTimer(500, 500) { 
			@Override
			public void onTick(long millisUntilFinished) {
			}
			@Override
			public void onFinish() {
				activity.enableViews();
				showButtonsHideProgress(playPauseBtn, progressBar);
				playPauseBtn.setBackgroundResource(R.drawable.pause_button);
				float audioPosition = 0;
				if(waveFormView != null) {
					try {
						// Treats the waveform progress as a percentage of the clip's run time. For
						// example, 25 on a clip of 120000 ms resumes at 30000 ms. Any failure
						// while reading it starts playback from 0.
						audioPosition = (waveFormView.getProgress() * AppUtils.getMilliseconds(bodyElement.getRunTime()) / 100);
					} catch (Exception ex) {
						audioPosition = 0;
					}
				}
				activity.playAudioClip(bodyElement.getUrl(),bodyElement.getProgramId() ,0 , new ContentFullTeaser(bodyElement), audioPosition, new ContentFullTeaser(mStoryTeaser), true, true);
				try{
					String type = (bodyElement.getType());
					Log.e("sectionType", type);
					// The type comparison ignores case. Types other than audio clip and podcast
					// play without analytics, and a null type is caught by the surrounding try.
					if(type.equalsIgnoreCase("AUDIO_CLIP")){
						Bundle audioClipBundle = new Bundle();
						audioClipBundle.putString("audio_clip_id", bodyElement.getId());
						audioClipBundle.putString("audio_clip_headline", bodyElement.getHeadline());
						audioClipBundle.putString("radio_program_name", bodyElement.getProgramName());
						activity.getFirebaseAnalytics().logEvent("audio_clip", audioClipBundle);
						ParselyHelper.trackPageView(bodyElement.getCanonicalURL(), activity);
					} else if(type.equalsIgnoreCase("PODCAST")){
						Bundle audioClipBundle = new Bundle();
						audioClipBundle.putString("podcast_clip_id", bodyElement.getId());
						audioClipBundle.putString("podcast_clip_headline", bodyElement.getHeadline());
						audioClipBundle.putString("podcast_show_name", bodyElement.getProgramName());
						activity.getFirebaseAnalytics().logEvent("podcast_clip", audioClipBundle);
						ParselyHelper.trackPageView(bodyElement.getCanonicalURL(), activity);
					}
				} catch (Exception ex){
					Log.e("prasely", "tacker failed");
				}
			}
		}.start();
	}


	

	@Override
	public void onDestroy() {
		super.onDestroy();
		if(audioClips != null){
			audioClips.clear();
		}
		if(audioClipsObjs != null){
			audioClipsObjs.clear();
		}
		isVideoOrPhotoOpened = true;
		try{
			// The ad view is destroyed once and then nulled, so a repeated call does nothing.
			if(adView != null){
				adView.destroy();
				adView = null;
			}
		}catch (Exception ex){}
	}  


	boolean isRecommendedArticle = false;
	AdManagerAdView adView = null;
}
