/*
 * Renders one article page inside the host HomePageActivity. onCreateView fills the header from
 * the ContentTeaser given to create(). loadDataIfRequired then fetches the full
 * SearchStoryResponse, and its success listener stores it in mStory and calls updateView, which
 * rebuilds the body, hot-topic card, tags, related list and recommended list. createBodyElements
 * walks the story's body elements, turning HTML into text views and other types into inline views.
 * Along the way it places one shared banner container and one cached login widget between
 * paragraphs, using paragraph counters kept in fields. Video, audio-clip and cast playback,
 * follow-topic buttons, favorites, sharing and analytics all read the same mStory and mStoryTeaser
 * state, and the host must be a HomePageActivity because onAttach casts to it.
 */
package com.bradeza.android.fragment;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.fennelin.bradeza.R;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.dto.BodyElement;
import com.bradeza.android.dto.ContentTeaser;
import com.bradeza.android.dto.SearchStoryResponse;
import com.bradeza.android.dto.Video;
import com.bradeza.android.dto.v2.ContentFullTeaser;
import com.bradeza.android.dto.v2.RecommendationsListContainer;
import com.bradeza.android.dto.v2.Topic;
import com.bradeza.android.manager.FollowedNewsDataManager;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.view.OneClickListener;
import com.bradeza.android.view.RegularCustomTextView;
import com.bradeza.android.view.ToastPopup;
import com.bradeza.android.view.VerticalScrollview;
import java.util.HashMap;
import java.util.List;
import android.graphics.Color;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.animation.AnimationUtils;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.bradeza.android.dto.MediaAsset;
import com.bradeza.android.util.AdUtil;
import com.bradeza.android.util.AppConstants;
import com.bradeza.android.util.ImageUtils;
import com.bradeza.android.util.ParselyHelper;
import com.bradeza.android.util.UrlUtil;
import android.text.TextUtils;
import com.bradeza.android.dto.v2.Photo;
import com.bradeza.android.manager.DataManager;
import com.bradeza.android.manager.SearchStoryDataManager;
import com.bradeza.android.manager.VideoDataManager;
import com.bradeza.android.service.RadioStreamingService;
import com.bradeza.android.util.ConnectivityUtil;
import java.util.ArrayList;
import java.util.Objects;
import org.apache.commons.collections.CollectionUtils;
import android.graphics.Typeface;
import android.widget.Button;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.firebase.auth.FirebaseAuth;
import com.bradeza.android.activity.BaseActivity;
import com.bradeza.android.manager.RecommendationsDataManager;
import android.app.Activity;
import android.content.Context;
import com.bradeza.android.util.ArticleUtils;
import org.apache.commons.lang3.StringUtils;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Node;
import org.jsoup.select.NodeVisitor;
import com.google.android.gms.ads.AdSize;
import com.bradeza.android.activity.BaseYoutubeVideoActivity;
import com.bradeza.android.casting.CastUtils;
import com.bradeza.android.fragment.scrollable.VideoDto;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.webkit.WebView;
import android.widget.ImageButton;
import com.masoudss.lib.WaveformSeekBar;
import com.bradeza.android.dto.v2.Settings.Settings;
import com.bradeza.android.manager.FavoritesDataManager;
import com.bradeza.android.util.FirebaseAnalyticsUtils;
import android.content.IntentFilter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import com.masoudss.lib.SeekBarOnProgressChanged;
import com.masoudss.lib.WaveGravity;
import com.bradeza.android.dto.SpectrumContainer;
import com.bradeza.android.manager.RadioSpectrumDataManager;

/**
 * Article page fragment. Besides rendering, it answers the sharing contract through getShareUrl,
 * getShareSubject and getShareSummary, and the saving contract through isSaved, saveToFavorites
 * and removeFromFavorites near the end. All of these prefer the loaded mStory and fall back to
 * mStoryTeaser.
 */
public class ArticlePageFragment extends StoryPageFragment implements BaseSharingFragment, BaseSavableFragment {
    /**
     * Bundle keys used by onSaveInstanceState and read back in onCreateView. create() assigns the
     * teaser and position straight into fields, which do not survive the system recreating the
     * fragment, so these keys carry them across.
     */
    private static final String SAVED_STORY_TEASER_KEY = "saved_story_teaser_key";
    private static final String SAVED_STORY_POSITION = "saved_story_postion";

    private final String TAG = this.getClass().getSimpleName();
    ColorDrawable cd1 = null;

    /**
     * Index of this page in the hosting pager. It is appended to the story request URL, built into
     * the root view's tag, compared with the pager's current item to decide on an interstitial,
     * and compared with the activity's current position when matching a playing audio clip.
     */
    private int mPosition;
    /**
     * Teaser the page was created from; it is available before the network fetch and drives the
     * first render in onCreateView. It also serves as the fallback for share text, canonical URL,
     * section and caption, and its ids feed analytics and favorites.
     */
    private ContentTeaser mStoryTeaser;
    /**
     * Screen width minus the default side margin on both sides, in pixels. It is passed to the
     * inline video builder as the available content width.
     */
    private int width;

    /**
     * Despite the name, both hold pixel values: onCreateView fills them with convertDpToPixel(300)
     * and convertDpToPixel(250). They size the banner placeholder, the spare image view and the ad
     * view, which matches the 300x250 medium-rectangle ad size requested in loadBannerAd.
     */
    float widthInDps = 0;
    float heightInDps = 0;
    /**
     * When true, every paragraph count in this class (the count of closing list tags in
     * createBodyElements, and the Jsoup node visitors) also treats a ul element as a paragraph. It
     * starts false, so by default only p elements count.
     */
    boolean checkForBulletList = false;
    View logo;
    FrameLayout facebook = null;
    FrameLayout twitter =null;
    FrameLayout whatsapp=null;
    FrameLayout sms = null;
    /**
     * Thumbnail width for related and recommended cells, a quarter of the screen width set in
     * onCreateView. Cells use it for both width and height, making square thumbnails.
     */
    int storyImgWidth = 0;
    int storyImgHeight = 0;


    private Animation animFade;
    private ShimmerFrameLayout shimmerContainer;

    private TextView mHeadlineTextView;
    private TextView mTitleTextView;
    private TextView mSummaryTextView;
    private TextView mAuthorTextView;
    private TextView mBodyTextView;
    private TextView mPublishDateTextView_p1;
    private TextView mPublishDateTextView_p2;
    private ImageView mStoryImg;

    /**
     * Set by showLoadingProgress and cleared by hideLoadingProgress. loadDataIfRequired checks it
     * so that a swipe-refresh or reload during a running request does not start a second one.
     */
    long scrollThreshold = 0;
    boolean inProgress = false;
    /**
     * Half of the default cell spacing, used as the top margin of the category and live-story rows
     * inside each related or recommended cell.
     */
    int separatorHeight = 0;
    private ViewGroup bodyElementsWrapper;
    /**
     * Views created for the body by createBodyElements. changeFontSize walks this list and
     * rescales every TextView in it, so a text view built for the body must be added here to
     * follow the font-size setting.
     */
    private List<View> bodyElementViews;
    private boolean darkTheme;

    /**
     * Banner ad view, created once by loadBannerAd after the first story response. A later
     * response sees it non-null and does not build another. onDestroy destroys it and sets it back
     * to null.
     */
    AdManagerAdView adView = null;

    /**
     * Set when hot topics or top labels could not be rendered because the activity's topics list
     * was still null. updateView retries 500 ms later while it stays set.
     */
    boolean isPendingTopicRefresh = false;
    /**
     * Marks a page opened from the personalized recommendations list. logPageView then adds
     * campaign fields and a campaign_details event.
     */
    boolean isRecommendedArticle = false;

    /**
     * Factory used by every caller in this class. It assigns the teaser and pager position
     * directly to fields, and onSaveInstanceState preserves them from there.
     */
    public static ArticlePageFragment create(ContentTeaser storyItem, int position) {

        ArticlePageFragment fragment = new ArticlePageFragment();
        fragment.mStoryTeaser = storyItem;
        fragment.mPosition = position;
        return fragment;
    }

    public int getmPosition() {
        return mPosition;
    }

    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
    }

    public ContentTeaser getmStoryTeaser() {
        return mStoryTeaser;
    }

    public void setmStoryTeaser(ContentTeaser mStoryTeaser) {
        this.mStoryTeaser = mStoryTeaser;
    }

    public boolean isRecommendedArticle() {
        return isRecommendedArticle;
    }

    public void setRecommendedArticle(boolean recommendedArticle) {
        isRecommendedArticle = recommendedArticle;
    }

    public interface OnClickListener {
        void onClick();
    }

    private LayoutInflater layoutInflater;
    /**
     * Photo dimensions read from the teaser in onCreateView. updateView copies them into the
     * fetched story's first photo when that photo arrives with both width and height at zero, so
     * the aspect-ratio math still has numbers.
     */
    int heightFromTeaser;
    int widthFromTeaser;
    private Video mMainAssetVideo;
    private ImageView mediaIcon;
    private ImageView followTopicImage;
    ImageView followTopicTopImg;
    RegularCustomTextView followTopicTopText;
    private RegularCustomTextView followTopicLabel;
    private View followTopicButton;
    private View mediaIconContainer;
    private TextView mediaIconLabel;
    private View mStoryContent;

    /**
     * Baseline text sizes in pixels, captured from the inflated layout in onCreateView before any
     * scaling. changeFontSize always multiplies these baselines, not the current sizes, so calling
     * it repeatedly does not compound the scale.
     */
    private float headlineTextSize, headlineTextSize2;
    private float authorTextSize;
    private float dateTextSize;
    private float bodyTextSize;

    /**
     * image width
     */
    private int   imageWidth;
    LinearLayout specialReportLayout;
    private VerticalScrollview mScrollView;
    private RelativeLayout loginLayout;
    private boolean mFontIncreased;
    private float summaryTextSize;
    /**
     * Checked by the story success listener together with shouldLoadInterstitial: an interstitial
     * load starts only while this is null.
     */
    private AdManagerInterstitialAd mPublisherInterstitialAd;
    /**
     * Width and height pair for the TOP image size type. It is handed to the inline video, image
     * and gallery builders so they size their media the same way.
     */
    private int[] topWidthHeight;
    /**
     * Multiplier chosen by changeFontSize from the font-size setting: 1.25 or 1.4 for two
     * particular setting values, otherwise 1.0.
     */
    private float scaleFactor = 1;
    /**
     * Gate for the interstitial. The load callback shows the ad only while this is false. It is
     * set true by onPause, onDestroyView, onDestroy, both play-video methods and the main-image
     * taps, and cleared by onResume and fragmentResumed.
     */
    private boolean isVideoOrPhotoOpened = false;
    boolean isSelectedItem =false;
    /**
     * Read from the HomePageActivity. When true, no interstitial is scheduled, and onCreateView
     * logs the page view even without the usual visibility check.
     */
    boolean isFromDailyDigest = false;

    /**
     * View id given to the banner container built in bannerLayout.
     */
    private int id = 1005;
    /**
     * When true, the next story response loads an interstitial once and clears this flag. It is
     * set by onCreateView for the pager's current item and by loadInterstitialFromPager.
     */
    boolean shouldLoadInterstitial  =false;
    /**
     * Full story from the last successful fetch; it is null until then. Most rendering, ad
     * targeting, sharing and favorites logic checks it or assumes it is set.
     */
    private SearchStoryResponse mStory;
    /**
     * Last recommendations response. getImpressionsForRecommendedArticles reads its first five
     * items.
     */
    RecommendationsListContainer recommendationsListContainer;
    /**
     * Inline audio-clip views and their body elements, both keyed by element id and filled by
     * createBodyElements. The playback-sync methods look up the clip the radio service reports by
     * this key; onDestroy clears both maps.
     */
    HashMap<String, ViewGroup> audioClips = new HashMap<String, ViewGroup>();
    HashMap<String, BodyElement> audioClipsObjs = new HashMap<String, BodyElement>();
    /**
     * Height of the last inline audio-clip thumbnail, a 16:9 box computed in createAudioClip.
     */
    int heightOfAudioClip = 0;

    private ProgressBar progressBar;
    private SwipeRefreshLayout swipeRefreshLayout;
    private HomePageActivity mActivity;

    /**
     * Created once in registerReceiver and reused on later registrations. It is unregistered in
     * onDestroyView, so registration follows the view's lifecycle.
     */
    private BroadcastReceiver signInPopupClosedReceiver;

    LinearLayout followTopicTopBtn;
    private View hotTopicContainer;

    View exclusiveLayout;
    View playBtnView;
    TextView breakingHeadlineTextView;
    TextView specialReportText;
    TextView topicTitleForArticleText;
    FlexboxLayout flexboxLayout;
    TextView captionText;
    /**
     * First of the story's topic ids that appears in the activity's hot-topics list, found by
     * renderHotTopics. When it is non-null, refreshTopLabels prefers it over a regular topic for
     * the top follow button.
     */
    private Topic hotTopic;
    TextView videoDurationText;

    private ViewGroup recommendedContainer;

    private ViewGroup relatedArticlesWrapper;
    private ViewGroup relatedArticlesContainer;

    private TextView topicSummaryText;
    TextView specialReportLabelTextView;

    private ViewGroup recommendedWrapper;

    private TextView abuDhabiText;


    private View jwPlayerViewContainer;
    /**
     * Set by logPageView when the story or its canonical URL is not available yet. The story
     * success listener then tracks the page view and starts engagement as soon as the response
     * arrives.
     */
    boolean isPageViewPending = false;

    AdListener adListener = new AdListener() {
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
        }

        @Override
        public void onAdClicked() {
            super.onAdClicked();

        }

        @Override
        public void onAdImpression() {
            super.onAdImpression();
        }
    };

    /**
     * Interstitial load callback. A failure is only logged. A loaded ad is shown at once on the
     * base activity, unless the flag shows the page was paused, destroyed or handed to a video or
     * photo viewer since loading began.
     */
    AdManagerInterstitialAdLoadCallback  adManagerInterstitialAdLoadCallback = new AdManagerInterstitialAdLoadCallback() {
        @Override
        public void onAdFailedToLoad(LoadAdError adError) {
            super.onAdFailedToLoad(adError);
            Log.e("sectionList", "fullscren load ad failed");
        }

        @Override
        public void onAdLoaded(AdManagerInterstitialAd interstitialAd) {
            super.onAdLoaded(interstitialAd);
            if (!isVideoOrPhotoOpened) {
                interstitialAd.show(getBaseActivity());
            }
        }
    };
    
    boolean isMPUAdded = false;

    /**
     * Follow toggle for the top button when the article's regular topic is shown. The Topic comes
     * from the button's tag, which updateTopTopic sets. Unfollowing switches the button to the
     * follow look; following switches it to the unfollow look and logs analytics. A toast confirms
     * either change.
     */
    OneClickListener topTopicFollowClickListener = new OneClickListener(100) {
        @Override
        public void onOneClick(View v) {
            Topic topic = (Topic) v.getTag();
            if (FollowedNewsDataManager.getInstance(getBaseActivity()).isTopicFollowed(topic.getId())) {
                FollowedNewsDataManager.getInstance(getBaseActivity()).unfollowTopic(topic.getId(), true,
                        null);
                followTopicTopImg.setImageResource(R.drawable.follow_icon);
                followTopicTopImg.setBackgroundResource(R.color.follow_btn_img_bg);
								followTopicTopText.setTextColor(getBaseActivity().getResources().getColor(R.color.white));
                followTopicTopText.setText(topic.getHeadline());
                followTopicTopText.setBackgroundColor(getBaseActivity().getResources().getColor(R.color.selected_tab_color));
                ToastPopup pupup = ToastPopup.getInstance(getBaseActivity(), getBaseActivity().getLayoutInflater());
                pupup.show(getBaseActivity().getString(R.string.topic_removed), R.drawable.topic_removed);
            } else {
                FollowedNewsDataManager.getInstance(getBaseActivity()).followTopic(topic.getId(), true, null);
                followTopicTopImg.setImageResource(R.drawable.unfollow_icon);
                followTopicTopImg.setBackgroundResource(R.color.follow_btn_img_bg);
                followTopicTopText.setTextColor(getBaseActivity().getResources().getColor(R.color.selected_tab_color));
                followTopicTopText.setText(topic.getHeadline());
                followTopicTopText.setBackgroundColor(getBaseActivity().getResources().getColor(R.color.white));
                ToastPopup pupup = ToastPopup.getInstance(getBaseActivity(), getBaseActivity().getLayoutInflater());
                pupup.show(getBaseActivity().getString(R.string.topic_saved), R.drawable.unfollow_icon);
                logFollowTopic(topic);
            }

        }
    };
    /**
     * Same toggle for the hot topic. It uses the hotTopic field instead of a view tag, and keeps
     * both the hot-topic card's button and the top button in the same state, since both show the
     * same topic.
     */
    OneClickListener hotTopicFollowClickListener = new OneClickListener(100) {
        @Override
        public void onOneClick(View v) {
            if (FollowedNewsDataManager.getInstance(getBaseActivity()).isTopicFollowed(hotTopic.getId())) {
                FollowedNewsDataManager.getInstance(getBaseActivity()).unfollowTopic(hotTopic.getId(), true,
                        null);
                followTopicImage.setImageResource(R.drawable.follow_icon);
                followTopicImage.setBackgroundResource(R.color.follow_btn_img_bg);
                followTopicTopImg.setImageResource(R.drawable.follow_icon);
                followTopicTopImg.setBackgroundResource(R.color.follow_btn_img_bg);
                followTopicLabel.setTextColor(getBaseActivity().getResources().getColor(R.color.white));
                followTopicLabel.setText(hotTopic.getHeadline());
                followTopicLabel.setBackgroundColor(getBaseActivity().getResources().getColor(R.color.selected_tab_color));
								followTopicTopText.setTextColor(getBaseActivity().getResources().getColor(R.color.white));
                followTopicTopText.setText(hotTopic.getHeadline());
                followTopicTopText.setBackgroundColor(getBaseActivity().getResources().getColor(R.color.selected_tab_color));
                ToastPopup pupup = ToastPopup.getInstance(getBaseActivity(), getBaseActivity().getLayoutInflater());
                pupup.show(getBaseActivity().getString(R.string.topic_removed), R.drawable.topic_removed);
            } else {
								FollowedNewsDataManager.getInstance(getBaseActivity()).followTopic(hotTopic.getId(), true, null);
                followTopicImage.setImageResource(R.drawable.unfollow_icon);
                followTopicImage.setBackgroundResource(R.color.follow_btn_img_bg);
                followTopicTopImg.setImageResource(R.drawable.unfollow_icon);
                followTopicTopImg.setBackgroundResource(R.color.follow_btn_img_bg);
                followTopicLabel.setTextColor(getBaseActivity().getResources().getColor(R.color.selected_tab_color));
                followTopicLabel.setText(hotTopic.getHeadline());
                followTopicLabel.setBackgroundColor(getBaseActivity().getResources().getColor(R.color.white));
                followTopicTopText.setTextColor(getBaseActivity().getResources().getColor(R.color.selected_tab_color));
                followTopicTopText.setText(hotTopic.getHeadline());
                followTopicTopText.setBackgroundColor(getBaseActivity().getResources().getColor(R.color.white));
                ToastPopup pupup = ToastPopup.getInstance(getBaseActivity(), getBaseActivity().getLayoutInflater());
                pupup.show(getBaseActivity().getString(R.string.topic_saved), R.drawable.unfollow_icon);
                logFollowTopic();
            }

        }
    };


    /**
     * Click handler for items in inline article groups. The clicked view carries its index and the
     * whole list in tags. Story or ARTICLE items report the recommendation click and open a new
     * article page; live_story items open a live-story page. Any other type does nothing.
     */
    OneClickListener relatedArticlesClickListener = new OneClickListener() {
        @Override
        public void onOneClick(View view) {
            int position = (int) view.getTag(R.string.position);
            List<ContentFullTeaser> recommendationsList = (List<ContentFullTeaser>)view.getTag(R.string.related_articles);
            // Both type names are compared ignoring case. Only this first branch checks the item
            // for null.
            if (recommendationsList.get(position)!=null && (recommendationsList.get(position).getType().equalsIgnoreCase("story") || recommendationsList.get(position).getType().equalsIgnoreCase("ARTICLE"))) {
                AppUtils.postArticleRecommendedRequest((HomePageActivity) getBaseActivity(), recommendationsList.get(position).getContentId(), null, null);
                ArticlePageFragment articlePageFragment = ArticlePageFragment.create(recommendationsList.get(position).convertToContentTeaser(), 0);
                FullPageFragment fullPageFragment = new FullPageFragment(articlePageFragment);
                ((HomePageActivity) getBaseActivity()).addPageWithoutBottom(fullPageFragment, true, "ArticleFragment");
                if(getBaseActivity() != null && getBaseActivity().getFirebaseAnalytics() != null){
                    getBaseActivity().getFirebaseAnalytics().logEvent("inline_article", null);
                }
            }else if (recommendationsList.get(position).getType().equalsIgnoreCase("live_story")) {
                LiveStoryPageFragment liveStoryPageFragment = LiveStoryPageFragment.create(
                        recommendationsList.get(position), null);
                FullPageFragment fullPageFragment = new FullPageFragment(liveStoryPageFragment);
                ((HomePageActivity) getBaseActivity()).addPageWithoutBottom(fullPageFragment, true, "");
            }

        }
    };

    /**
     * Latest vertical offset passed to the scroll listener installed in onCreateView. The listener
     * compares each new offset with it to skip moves of 5 pixels or less.
     */
    int oldScroll;
    /**
     * Placement flags reset at the start of every createBodyElements run. adAtEnd appends the
     * banner after the body, displayAdAfterInline defers the banner until after the next inline
     * item, and loginWidgetAtEnd appends the login widget after the body.
     */
    boolean adAtEnd = false;
    boolean loginWidgetAtEnd = false;
    boolean displayAdAfterInline=false;
    int noOfInlineItems =0;
    int noOfInLineItemRendered = 0;
	
    /**
     * One-based count of paragraphs already rendered; it starts at 1, so 3 means two real
     * paragraphs have been drawn. updateCountOfRenderedParagraphs raises it, and
     * createBodyElements resets it to 1.
     */
    int noOfParagraphsRendered = 1;
    boolean lastItemTypeAd = false;
    boolean lastItemTypeLoginWidget = false;
    /**
     * Paragraph count of the HTML chunk currently being placed, refilled by a Jsoup traversal
     * before each placement decision.
     */
    int parasInCurrentHtml=0;
    /**
     * One-based total of paragraphs in the whole body: it starts at 1 and adds the closing-p count
     * of every non-empty HTML element. For example, four paragraphs give 5. Placement compares it
     * with noOfParagraphsRendered.
     */
    int paragraphsCount=1;
    /**
     * Scratch count for the last updateCountOfRenderedParagraphs call.
     */
    int noOfParasAdded = 0;
    /**
     * The one banner container for the page, built by bannerLayout in onCreateView.
     * addBannerLayout moves it into the body, and the banner ad view is added to it when an ad
     * loads.
     */
    RelativeLayout parentBannerLayout = null;

    /**
     * Opens a fixed external web page with an ACTION_VIEW intent. It is attached to the image view
     * built by addImageView.
     */
    View.OnClickListener flipBoardClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://flipboard.com/@bradeza/sky-news-arabia-%D8%B3%D9%83%D8%A7%D9%8A-%D9%86%D9%8A%D9%88%D8%B2-%D8%B9%D8%B1%D8%A8%D9%8A%D8%A9-lltnoqlsz"));
            getBaseActivity().startActivity(i);
        }
    };
    /**
     * Delays the no-connectivity dialog. The error listener clears pending callbacks before
     * posting, so two failing requests in quick succession show one dialog.
     */
    Handler handler = new Handler();

	/**
	 * Builds the page from the teaser alone so the header is visible before the full story loads:
	 * image box, labels, headline, summary, dates, author and the containers updateView fills
	 * later. It also decides on an interstitial, builds the banner container, may log the page
	 * view, installs the scroll listener and registers the sign-in receiver. mActivity must
	 * already be set by onAttach.
	 */
	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
		ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_article, container, false);
		Log.e("articlePage", "oncreateview article page");
		
		// The layout root is a SwipeRefreshLayout; a pull calls loadData(true), which forces a new
		// fetch unless one is already running.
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

		// Computed once here and reused for all inline media built later.
		topWidthHeight = UrlUtil.getWidthAndHeight(AppConstants.ImageSizeType.TOP, mActivity);
		// The teaser is restored from the bundle only when the fields are empty, that is, when the
		// system recreated the fragment rather than create() building it.
		if(savedInstanceState != null && null == mStoryTeaser){
			mStoryTeaser = (ContentTeaser) savedInstanceState.get(SAVED_STORY_TEASER_KEY);
			mPosition = savedInstanceState.getInt(SAVED_STORY_POSITION);
		}
		
		followTopicTopBtn = (LinearLayout) rootView.findViewById(R.id.follow_topic_view);
		followTopicTopText = (RegularCustomTextView) rootView.findViewById(R.id.follow_topic_heading_txt);
		followTopicTopImg  = (ImageView) rootView.findViewById(R.id.follow_topic_img);

		shimmerContainer = rootView.findViewById(R.id.shimmer_view_container);

		logo = rootView.findViewById(com.longtailvideo.jwplayer.R.id.logo);
		
		progressBar = (ProgressBar) rootView.findViewById(R.id.loading_progress);
		
		// Example: a 1080 px screen with 16 px side margins gives 1080 - 32 = 1048 px.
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
		
		 // Same margin-adjusted width as above. The main image, and the logo at half of it, are
		 // sized from it.
		 imageWidth = (int)(AppUtils.getScreenWidth(mActivity) - (mActivity.getResources().getDimension(R.dimen.default_side_margin))*2);		 
		 logo.getLayoutParams().width = (int) (0.5*imageWidth);
		 mStoryImg = (ImageView) rootView.findViewById(R.id.topStoryThumbnail);
		 captionText = (TextView) rootView.findViewById(R.id.image_caption_text); 

		// Image box from the teaser. It uses the first media asset's photo, or else the single
		// media asset. The aspect ratio is height over width, passed through roundAspectRatio with
		// 2, then capped at 1 so portrait images never produce a box taller than it is wide.
		if(mStoryTeaser != null && (mStoryTeaser.getMediaAssets() !=null || mStoryTeaser.getMediaAsset() != null)) { 
				float imageAspectRation = 0.0f;
				String storyImageURL = "";
				if(mStoryTeaser.getMediaAssets() != null && mStoryTeaser.getMediaAssets().size() > 0 && mStoryTeaser.getMediaAssets().get(0).getPhoto() != null) {
					storyImageURL = mStoryTeaser.getMediaAssets().get(0).getPhoto().getUrl();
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
				// Example: a 1200x675 photo gives 0.5625 before rounding. A 1000x1500 portrait
				// gives 1.5, which the cap turns into 1, a square box.
				imageAspectRation = AppUtils.roundAspectRatio(imageAspectRation, 2);
				if(imageAspectRation > 1.0f){
					imageAspectRation = 1.0f;
				}

				// The image is requested 800 px wide with the same ratio, e.g. ratio 0.5 asks for
				// 800x400, while the view itself is imageWidth wide and imageWidth times ratio
				// high.
				int imageHeight = (int) (800 * imageAspectRation);

				mStoryImg.getLayoutParams().width = imageWidth;
				mStoryImg.getLayoutParams().height =  (int) (imageWidth * imageAspectRation);
				// If storyImageURL stays empty because neither asset had a photo, no load starts,
				// but the box keeps its computed size.
				if(storyImageURL != null) {
					ImageUtils.loadImageNoPlaceHolder(UrlUtil.getMainImageUrl(storyImageURL, new int[]{ 800, imageHeight}, false), mStoryImg);
				}
			}
			else {
				try {
						mStoryImg.getLayoutParams().width = imageWidth;
						// With no media on the teaser, the box is reserved at 16:9 (0.5625) so the
						// layout does not jump when the story image arrives.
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
        
		// The separate title line is shown only for a non-empty title on a non-exclusive story.
		if(mStoryTeaser.getTitle() != null && !mStoryTeaser.getTitle().equalsIgnoreCase("") && !mStoryTeaser.isExclusive()){
			mTitleTextView.setVisibility(View.VISIBLE);
			mTitleTextView.setText(mStoryTeaser.getTitle());
		}
		else
			mTitleTextView.setVisibility(View.GONE);
		// Breaking takes precedence over exclusive. Both replace the topic title and hide the top
		// follow button; refreshTopLabels makes the same choice again once mStory is loaded.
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

		// Prefers the last-edit date. When displayRelativeDate leaves the second date part hidden,
		// the first part gets the last-updated prefix. The revision date is shown without a
		// prefix.
		if(mStoryTeaser.getLastEditDate() != null){
			AppUtils.displayRelativeDate(mStoryTeaser.getLastEditDate(), mPublishDateTextView_p1, mPublishDateTextView_p2, abuDhabiText);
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
		// The media-type icon follows the font scale, and its height copies the width to keep it
		// square; e.g. 24 px at scale 1.25 becomes 30x30.
		mediaIcon.getLayoutParams().width = Math.round(((float) mediaIcon.getLayoutParams().width) * AppUtils.getFontScale(getBaseActivity()));
		mediaIcon.getLayoutParams().height = mediaIcon.getLayoutParams().width;

		// Tags the root view with this page's position, e.g. section_list3 for position 3.
		rootView.setTag("section_list" + mPosition);
		
		jwPlayerViewContainer = rootView.findViewById(R.id.video_fragment_container);

		relatedArticlesContainer = (ViewGroup) rootView.findViewById(R.id.related_articles_container);
		relatedArticlesWrapper = (ViewGroup) relatedArticlesContainer.findViewById(R.id.related_articles_wrapper);
		recommendedContainer = (ViewGroup) rootView.findViewById(R.id.recommended_articles_container);
		recommendedWrapper = (ViewGroup) rootView.findViewById(R.id.recommendations_wrapper);
		hotTopicContainer = rootView.findViewById(R.id.hot_topic_container);
		topicSummaryText = (TextView) rootView.findViewById(R.id.topic_summary_text);
		followTopicButton = rootView.findViewById(R.id.hot_topic_label_container);
		followTopicLabel = (RegularCustomTextView) followTopicButton.findViewById(R.id.follow_topic_heading_txt);
		followTopicImage  = (ImageView) followTopicButton.findViewById(R.id.follow_topic_img);
		
		// Baseline sizes are read here, before changeFontSize runs, so later scaling always starts
		// from the layout's own values.
		bodyTextSize = mBodyTextView.getTextSize();
		summaryTextSize = mSummaryTextView.getTextSize();
		headlineTextSize = mHeadlineTextView.getTextSize();	
		dateTextSize = mPublishDateTextView_p1.getTextSize();
		authorTextSize = mAuthorTextView.getTextSize();
		// Pixel size of the 300x250 dp banner slot.
		widthInDps = AppUtils.convertDpToPixel(300);
		heightInDps = AppUtils.convertDpToPixel(250);
		// The local flag holds the remote setting; the field is reset first. It is set true only
		// when the setting is on, the page was not opened from the daily digest, and it is the
		// pager's current item. The story success listener then loads the interstitial once.
		boolean shouldLoadInterstitial = getBaseActivity().getRestInfo() != null && getBaseActivity().getRestInfo().getDfpAdSettings() != null ?
				getBaseActivity().getRestInfo().getDfpAdSettings().isArticleInterstitialEnabled() : false;
		this.shouldLoadInterstitial = false;
		if(shouldLoadInterstitial){
			if(getBaseActivity() instanceof HomePageActivity) {                 // if from daily digest dont show the interstitial  
				isFromDailyDigest = ((HomePageActivity)getBaseActivity()).isFromDailyDigest();
			}   
			if(!isFromDailyDigest && container instanceof ViewPager) {
				ViewPager container1 = (ViewPager) container;
				if( container1!= null){ 
					// Only the page the pager is showing right now schedules an interstitial.
					// Neighbouring pages built ahead of time do not.
					if(container1.getCurrentItem() == mPosition){
						isSelectedItem = true;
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
		// The banner container must exist before any body rendering, since addBannerLayout adds
		// this exact instance.
		bannerLayout();
		
		// The author is shown only when the teaser has a byline. updateView sets it again from
		// mStory, with a default text when the byline is null.
		if (mStoryTeaser.getByline() != null) {		
			mAuthorTextView.setText(mStoryTeaser.getByline() != null ? mStoryTeaser.getByline().trim() : mActivity.getString(R.string.default_author_text));
		}
		
		// Example: a 1080 px screen gives thumbnails of 270 px and a height value of
		// Math.round(202.5) = 203.
		storyImgWidth = (int) Math.round(AppUtils.getScreenWidth(mActivity) * 0.25);
		storyImgHeight = Math.round(storyImgWidth * 0.75f);
		// Example: a default cell spacing of 10 px gives 5.
		separatorHeight = (int) mActivity.getResources().getDimension(R.dimen.default_cell_spacing)/2;
        
		// Evaluated as (visible and not restored) or from daily digest. A page built off-screen by
		// the pager skips logging here.
		if(this.getUserVisibleHint() && savedInstanceState == null  || isFromDailyDigest)
			logPageView();
		
		// The second int argument (the new vertical offset under the NestedScrollView listener
		// contract) is named oldScroll here and is compared with the field of the same name. The
		// bottom menu is updated only when that offset moved more than 5 px since the last
		// callback, while the field always keeps the latest value.
		mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
			@Override
			public void onScrollChange(NestedScrollView nestedScrollView, int i, int oldScroll, int i2, int i3) {
				if (Math.abs(oldScroll - ArticlePageFragment.this.oldScroll) > 5) {
					getBaseActivity().updateBottomMenuOnScroll(oldScroll, i3);
				}
				ArticlePageFragment.this.oldScroll = oldScroll;
			}
		});

		// Registered with each new view and unregistered in onDestroyView.
		registerReceiver();
		return rootView;
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	/**
	 * Targets the interstitial request at the story's section under the key from the ad settings.
	 * It reads mStory, so it must run only after a story response, as the success listener
	 * ensures.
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
	 * Hides the article and shows the shimmer placeholder. It also disables swipe-refresh so a
	 * pull cannot start a second request while inProgress is set.
	 */
	private void showLoadingProgress() {
		Log.e("articleProgress", " show loading progress");
		inProgress = true;
		mScrollView.setVisibility(View.GONE);
		shimmerContainer.setVisibility(View.VISIBLE);
		shimmerContainer.startShimmer();
		shimmerContainer.bringToFront();
		swipeRefreshLayout.setEnabled(false);
	}

	/**
	 * Reverse of showLoadingProgress. Both the success and the error listener call it, so the page
	 * always leaves the loading state.
	 */
	private void hideLoadingProgress() {
		Log.e("articleProgress", " hide loading progress");
		inProgress = false;
		swipeRefreshLayout.setEnabled(true);
		shimmerContainer.stopShimmer();
		shimmerContainer.setVisibility(View.GONE);
		mScrollView.setVisibility(View.VISIBLE);
	}

	/**
	 * Does nothing until the story is loaded, because the canonical URL comes from mStory.
	 */
	public void startEngagement() {
		if(mStory != null){
			ParselyHelper.startEngagement(mStory.getCanonicalURL(), getBaseActivity());
		}
	}


    /**
     * Clears the viewer flag, re-renders without rebuilding the body, and re-attaches the
     * main-image tap behaviour for story types.
     */
    @Override
    public void onResume() {
        super.onResume();
        isVideoOrPhotoOpened = false;

        // updateView(false) refreshes the header, image and labels but not the body, tags or
        // related lists, which only a full refresh rebuilds.
        if (mStory != null) updateView(false);
        else Log.e("hotTopics", "mstory is null onresume");

        // Picks the main-image behaviour. A video main asset shows the play icon and prefetches
        // the video record. Several photos show the count badge. A single photo opens the
        // fullscreen viewer at index 0.
        if (mStory != null && "story".equalsIgnoreCase(mStory.getType()))
        {
            mediaIconContainer.setVisibility(View.GONE);
            if (AppUtils.hasVideoAsMainAsset(mStory)) {
                playBtnView.setVisibility(View.VISIBLE);
                mediaIconContainer.setVisibility(View.GONE);
                if (mStory.getMediaAssets() != null && !mStory.getMediaAssets().isEmpty()) {

                    VideoDataManager.getInstance().getData(mStory.getMediaAssets().get(0).getSelf(),
                            createVideoRequestSuccessListener(false),
                            createRequestErrorListener("Video data failed to load"));
                }

                // The first tap before the video record has arrived requests it with autoplay, so
                // the video starts when the response comes in.
                mStoryImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mMainAssetVideo != null) {
                            if (ConnectivityUtil.isConnectionAvailable(mActivity)) {
                                playVideo(UrlUtil.getPlayVideoUrl(mMainAssetVideo),
                                        mMainAssetVideo.getJwPlayerMediaId(),
                                        mMainAssetVideo.getNonUrnId(),
                                        mMainAssetVideo.getRuntime(),
                                        mMainAssetVideo.getPhoto().getCaption());
                            } else {
                                AppUtils.showConnectionErrorMessage(mActivity);
                            }
                        } else {
                            if (mStory.getMediaAssets() != null && !mStory.getMediaAssets().isEmpty()) {

                                VideoDataManager.getInstance().getData(mStory.getMediaAssets().get(0).getSelf(),
                                        createVideoRequestSuccessListener(true),
                                        createRequestErrorListener("Video data failed to load"));
                            }

                        }
                    }
                });
            }
            else
            {
                // The helper returns a count. Only values above 1 show the badge, and in that case
                // no tap handler is attached here.
                int assetCount = AppUtils.hasMultiImageAsMainAsset(mStory);
                if (assetCount > 1) {
                    mediaIconContainer.setVisibility(View.VISIBLE);
                    mediaIconLabel.setText(String.valueOf(assetCount));
                    playBtnView.setVisibility(View.GONE);
                }
                else
                {
                    mStoryImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                isVideoOrPhotoOpened = true;

                                mActivity.showImageInFullscreen(0, false);
                            } catch (Exception ex) {
                            }
                        }
                    });
                }
            }
        }
        changeFontSize();

    }

    /**
     * Fetches the full story when none is loaded, or when forceFetch asks for a reload. A request
     * already in flight is never duplicated. Both paths build the same URL from the teaser's self
     * link plus query flags, with this page's position appended.
     */
    @Override
    public void loadDataIfRequired(boolean forceFetch) {
        if (mStory == null && !inProgress) {

            showLoadingProgress();

            SearchStoryDataManager.getInstance().getData(mStoryTeaser.getSelf() + "?include_related=true&client=sna_app&show_body_items=true&groupInlineArticle=true&show_keyword=true&groupInlineLiveStory=true&position=" +
                            mPosition,
                    createRequestSuccessListener(),
                    createRequestErrorListener("Story data failed to load"),false);
        } else if (forceFetch && !inProgress) {
            showLoadingProgress();

            SearchStoryDataManager.getInstance().getData(mStoryTeaser.getSelf() + "?include_related=true&client=sna_app&show_body_items=true&groupInlineArticle=true&show_keyword=true&groupInlineLiveStory=true&position=" +
                            mPosition,
                    createRequestSuccessListener(),
                    createRequestErrorListener("Story data failed to load"),false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Setting the flag while paused stops an interstitial that finishes loading in the
        // background from appearing over another screen.
        isVideoOrPhotoOpened = true;

    }


    /**
     * Handles a story response. It ends the loading and refresh UI first, so they close even if
     * the page is going away, then bails out if the fragment is being removed or the activity is
     * finishing. Otherwise it stores the story and finishes pending tracking, the interstitial, a
     * full render, the banner ad and the favorites refresh, in that order.
     */
    private DataManager.Listener<SearchStoryResponse> createRequestSuccessListener() {
        return new DataManager.Listener<SearchStoryResponse>() {
            @Override
            public void onResponse(SearchStoryResponse response, boolean fromCache) {

                hideLoadingProgress();

                if (swipeRefreshLayout != null)
                    swipeRefreshLayout.setRefreshing(false);

                if (ArticlePageFragment.this == null || ArticlePageFragment.this.isRemoving() || mActivity.isFinishing()) {
                    return;
                }

                Log.v(TAG, "Stories data loaded");
                mStory = response;
                // Completes a page view that logPageView deferred because the canonical URL was
                // not known yet.
                if (mStory != null && mStory.getCanonicalURL() != null && !mStory.getCanonicalURL().equalsIgnoreCase("") && isPageViewPending) {
                    try {
                        ParselyHelper.trackPageView(mStory.getCanonicalURL(), getBaseActivity());
                        isPageViewPending = false;
                        ParselyHelper.startEngagement(mStory.getCanonicalURL(), getBaseActivity());
                    } catch (Exception ex) {
                        Log.e("parsely", "tracker failed");
                    }
                }

                // Clearing the flag before loading makes a second response, e.g. after a
                // pull-to-refresh, load no further interstitial.
                if (shouldLoadInterstitial && mPublisherInterstitialAd == null) {
                    shouldLoadInterstitial = false;
                    loadInterstitial();
                }

                // Full refresh: header, body elements, hot topic, tags, related and recommended
                // lists.
                updateView(true);

                // Only the first response creates the banner ad; refreshes reuse the existing
                // view.
                if (adView == null) {
                    loadBannerAd();
                }
                // An article already in favorites is saved again with the freshly loaded story, so
                // the stored copy matches the current content.
                if (isSaved()) {
                    saveToFavorites();
                }
            }
        };
    }

    @Override
    public SearchStoryResponse getmStory() {
        return mStory;
    }

    /**
     * Stores the fetched video record for the main-image tap. With autoplay, it starts playback at
     * once with the record's runtime and photo caption.
     */
    private DataManager.Listener<Video> createVideoRequestSuccessListener(final boolean autoplay) {
        return new DataManager.Listener<Video>() {
            @Override
            public void onResponse(Video response, boolean fromCache) {
                mMainAssetVideo = response;
                if (autoplay) {

                    playVideo(UrlUtil.getPlayVideoUrl(mMainAssetVideo), mMainAssetVideo.getJwPlayerMediaId(), mMainAssetVideo.getNonUrnId(),
                            response.getRuntime(),
                            response.getPhoto().getCaption());
                }
            }
        };
    }

    /**
     * Renders mStory into the page. Only the story type gets header image, labels and, when
     * fullRefresh is true, a rebuilt body and lists. Every type gets the audio-clip scroll, the
     * delayed topic retry and the author line. Exceptions are caught and printed, so a half-filled
     * page stays on screen instead of crashing.
     */
    private void updateView(boolean fullRefresh) {

        try {
            Log.e("hotTopics", "update view is called with " + fullRefresh);

            if (mStory != null) {

                if (mStory.getType() != null && "story".equalsIgnoreCase(mStory.getType()) )
                {
                    mediaIconContainer.setVisibility(View.GONE);

                    if (CollectionUtils.isNotEmpty(mStory.getMediaAssets()) && fullRefresh) {
                        CollectionUtils.isNotEmpty(mStory.getMediaAssets().get(0).getVideoUrls());
                    }
                    // Video main asset: play icon, duration label, a prefetch of the video record,
                    // and a tap handler that plays it or fetches it with autoplay.
                    if (AppUtils.hasVideoAsMainAsset(mStory)) {
                        playBtnView.setVisibility(View.VISIBLE);
                        mediaIconContainer.setVisibility(View.GONE);

                        try {
                            String time = mStory.getMediaAssets().get(0).getRunTime();
                            if (TextUtils.isEmpty(time))
                                videoDurationText.setVisibility(View.GONE);
                            else {
                                videoDurationText.setVisibility(View.VISIBLE);
                                // Runtime is read as "HH:MM:SS". A zero hour is dropped, e.g.
                                // "00:03:25" shows "03:25", while "01:03:25" shows all eight
                                // characters. A shorter string is shown as it is.
                                if (time.length() < 8)
                                    videoDurationText.setText(time);
                                else if (time.substring(0, 2).equals("00"))
                                    videoDurationText.setText(time.substring(3, 8));
                                else {
                                    if (!time.substring(0, 2).equals("00"))
                                        videoDurationText.setText(time.substring(0, 8));
                                }
                            }
                        } catch (Exception ex) {
                        }

                        // Prefetch so a later tap can play without waiting. The record is stored
                        // by the success listener.
                        VideoDataManager.getInstance().getData(mStory.getMediaAssets().get(0).getSelf(),
                                createVideoRequestSuccessListener(false),
                                createRequestErrorListener("Video data failed to load"));

                        mStoryImg.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mMainAssetVideo != null) {
                                    if (ConnectivityUtil.isConnectionAvailable(mActivity)) {
                                        playVideo(UrlUtil.getPlayVideoUrl(mMainAssetVideo), mMainAssetVideo.getJwPlayerMediaId(), mMainAssetVideo.getNonUrnId(),
                                                mMainAssetVideo.getRuntime(),
                                                mMainAssetVideo.getPhoto().getCaption());
                                    } else {
                                        AppUtils.showConnectionErrorMessage(mActivity);
                                    }
                                } else {

                                    VideoDataManager.getInstance().getData(mStory.getMediaAssets().get(0).getSelf(),
                                            createVideoRequestSuccessListener(true),
                                            createRequestErrorListener("Video data failed to load"));


                                }
                            }
                        });
                    }
                    else
                    {

                        // Several photos in the main assets: count badge, and a tap opens the
                        // fullscreen gallery of every photo-type asset, starting at the first.
                        int assetCount = AppUtils.hasMultiImageAsMainAsset(mStory);
                        if (assetCount > 1) {
                            mediaIconContainer.setVisibility(View.VISIBLE);
                            mediaIconLabel.setText(String.valueOf(assetCount));
                            playBtnView.setVisibility(View.GONE);

                            mStoryImg.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    isVideoOrPhotoOpened = true;

                                    if (mStory.getMediaAssets() != null) {

                                        ArrayList<Photo> photos = new ArrayList<>();
                                        // Only assets whose type is photo, compared ignoring case,
                                        // go into the gallery; video or other assets are skipped.
                                        for (MediaAsset asset : mStory.getMediaAssets()) {
                                            if (asset.getType().equalsIgnoreCase("photo")) {
                                                photos.add(new Photo(asset.getPhoto()));
                                            }
                                        }

                                        mActivity.showImageInFullscreen(photos, 0, null);
                                    }


                                }
                            });
                        }
                        else
                        {
                            // Single image: the caption under it is filled from the first photo,
                            // and a tap opens the same photo gallery.
                            if (mStory != null && mStory.getMediaAssets() != null && !mStory.getMediaAssets().isEmpty() && mStory.getMediaAssets().get(0) != null &&
                                    mStory.getMediaAssets().get(0).getPhoto() != null) {
                                String caption = mStory.getMediaAssets().get(0).getPhoto().getCaption();
                                captionText.setVisibility(View.VISIBLE);
                                captionText.setText(caption);
                            }

                            mStoryImg.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    isVideoOrPhotoOpened = true;

                                    if (mStory.getMediaAssets() != null) {

                                        ArrayList<Photo> photos = new ArrayList<>();
                                        for (MediaAsset asset : mStory.getMediaAssets()) {
                                            if (asset.getType().equalsIgnoreCase("photo")) {
                                                photos.add(new Photo(asset.getPhoto()));
                                            }
                                        }

                                        mActivity.showImageInFullscreen(photos, 0, null);
                                    }


                                }
                            });
                        }
                    }


                    // Image loading is skipped once the activity is destroyed.
                    if (!getBaseActivity().isDestroyed()) {
                        String imagePath = "";

                        int imageHeight = 800;
                        float aspectRatio = 0;
                        if (mStory.getMediaAssets() != null && mStory.getMediaAssets().size() > 0) {

                            if (mStory.getMediaAssets().get(0).getPhoto() != null) {
                                imagePath = mStory.getMediaAssets().get(0).getPhoto().getUrl();
                                // The story's photo takes the teaser's dimensions only when the
                                // story reports 0x0 and the teaser had real ones.
                                if (widthFromTeaser != 0 && heightFromTeaser != 0) {
                                    if (mStory.getMediaAssets().get(0).getPhoto().getHeight() == 0 && mStory.getMediaAssets().get(0).getPhoto().getWidth() == 0) {
                                        mStory.getMediaAssets().get(0).getPhoto().setHeight(heightFromTeaser);
                                        mStory.getMediaAssets().get(0).getPhoto().setWidth(widthFromTeaser);
                                    }

                                }
                                // The ratio is height over width of the story's first photo; it
                                // stays 0 when there is no photo or no teaser.
                                if (mStoryTeaser != null) {
                                    aspectRatio = (float) mStory.getMediaAssets().get(0).getPhoto().getHeight() / mStory.getMediaAssets().get(0).getPhoto().getWidth();
                                }
                            }
                        }

                        // Same rounding and cap as onCreateView. Example: 0.56 makes imageHeight
                        // 800 * 0.56 = 448 (the compound assignment truncates to int), and the
                        // view becomes imageWidth by imageWidth * 0.56.
                        float aspectRatioRounded = AppUtils.roundAspectRatio(aspectRatio, 2);
                        if (aspectRatioRounded > 1) aspectRatioRounded = 1;
                        imageHeight *= aspectRatioRounded;

                        mStoryImg.getLayoutParams().width = imageWidth;
                        mStoryImg.getLayoutParams().height = (int) ((float) imageWidth * aspectRatioRounded);

                        ImageUtils.loadImageNoPlaceHolder(UrlUtil.getMainImageUrl(imagePath, new int[]{800, imageHeight}, false), mStoryImg);


                    }

                    // Headline, summary and dates from the full story replace the teaser's.
                    populateContentDetails();

                    // The single body text view is emptied and hidden; body content lives in
                    // bodyElementsWrapper.
                    mBodyTextView.setText("");
                    mBodyTextView.setVisibility(View.GONE);

                    // Only a full refresh rebuilds the body and lists, so onResume's partial
                    // refresh does not reset scroll-dependent views or start new requests for
                    // them.
                    if (fullRefresh) {
                        createBodyElements();
                        renderHotTopics();
                        renderFlexTags();
                        renderRelatedStories();
                    }

                    refreshTopLabels();

                }


                // After layout, scrolls to the bottom of the view of the clip the radio service is
                // playing, if that clip belongs to this page. Posting to the scroll view waits
                // until the views have positions.
                if(isClipFromCurrentArticle() && !audioClips.isEmpty()) {
                    mScrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            // scroll to the view of the playing clip
                            try
                            {
                                mScrollView.scrollTo(0, Objects.requireNonNull(audioClips.get(RadioStreamingService.instance.currentRadioProgramClip.getContentId())).getBottom());
                            }
                            catch (Exception ex)
                            {
                            }
                        }
                    });
                }

                // Retries topic rendering once, 500 ms later, if the topics list was missing. The
                // flag is rechecked inside, so a render that succeeded meanwhile cancels the
                // retry.
                if(isPendingTopicRefresh) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(isPendingTopicRefresh)
                            {
                                isPendingTopicRefresh = false;
                                renderHotTopics();
                                refreshTopLabels();
                            }
                        }
                    }, 500);
                }
            }
            mAuthorTextView.setText(mStory.getByline() != null ? mStory.getByline().trim() : mActivity.getString(R.string.default_author_text));

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Decides the top label. Breaking shows the breaking label; exclusive shows the exclusive
     * text; otherwise the follow button shows the hot topic if there is one, else the story's
     * regular topic, else nothing. Without the topics list it only marks the retry flag.
     */
    public void refreshTopLabels() {

        if(getBaseActivity().getTopicsListContainer() == null) {
            isPendingTopicRefresh = true;
            return;
        }
            if (mStory.getIsBreaking() || mStory.getBreaking()) {

                exclusiveLayout.setVisibility(View.VISIBLE);
                specialReportLabelTextView.setTextColor(mActivity.getResources().getColor(R.color.breaking_news_bg));

                specialReportLabelTextView.setVisibility(View.VISIBLE);
                specialReportLabelTextView.setBackgroundColor(mActivity.getResources().getColor(R.color.archive_text_bg));
                followTopicTopBtn.setVisibility(View.GONE);
                specialReportLabelTextView.setText(mActivity.getResources().getString(R.string.coming_soon_page_label));
            } else if (mStory.isExclusive()) {

                exclusiveLayout.setVisibility(View.VISIBLE);
                specialReportLabelTextView.setTextColor(Color.WHITE);

                specialReportLabelTextView.setBackgroundColor(mActivity.getResources().getColor(R.color.exclusive_color));
                specialReportLabelTextView.setVisibility(View.VISIBLE);
                specialReportLabelTextView.setText(mStory.getExclusiveText());
                followTopicTopBtn.setVisibility(View.GONE);


            }
            else
            {
                specialReportLabelTextView.setVisibility(View.GONE);
                exclusiveLayout.setVisibility(View.GONE);

                Log.e("hotTopic", "going to check for hot topic");
                // Each branch also wires the matching follow listener to the top button, because
                // the two listeners read their topic from different places.
                if (hotTopic != null && !mStory.isExclusive() && !mStory.getIsBreaking() && !mStory.getBreaking()) {

                    updateHotTopic();
                    followTopicTopBtn.setOnClickListener(hotTopicFollowClickListener);
                } else if (mStory.getTopicTitle() != null && !mStory.isExclusive() && !mStory.getIsBreaking() && !mStory.getBreaking()) {

                    updateTopTopic();
                    followTopicTopBtn.setOnClickListener(topTopicFollowClickListener);
                } else {
                    topicTitleForArticleText.setVisibility(View.GONE);
                    followTopicTopBtn.setVisibility(View.GONE);
                }

        }

    }

    /**
     * Finds the first of the story's topic ids, in the story's order, that exists in the
     * activity's topics list. It shows that topic on the top button with its follow state, and
     * stores it in the button's tag for topTopicFollowClickListener. If none matches, nothing
     * changes here.
     */
    public void updateTopTopic() {
        try {
            Topic topTopic = null;

            for (String topicId : mStory.getTopicIds()) {

                for (Topic topic : getBaseActivity().getTopicsListContainer().getTopics()) {
                    if (topic.getId().equals(topicId)) {
                        topTopic = topic;
                        break;
                    }
                }

                if (topTopic != null) {
                    Log.e("topTopic", " topTopic  is not null");
                    break;
                }
            }
            if(topTopic != null) {
                followTopicTopText.setText(topTopic.getHeadline());
                followTopicTopBtn.setVisibility(View.VISIBLE);
                followTopicTopBtn.setTag(topTopic);

                followTopicLabel.setText(topTopic.getHeadline());
                topicTitleForArticleText .setVisibility(View.GONE);
                if (FollowedNewsDataManager.getInstance(getBaseActivity()).isTopicFollowed(topTopic.getId())) {
                    followTopicTopImg.setImageResource(R.drawable.unfollow_icon);
                    followTopicTopImg.setBackgroundResource(R.color.follow_btn_img_bg);

                    followTopicTopText.setTextColor(getBaseActivity().getResources().getColor(R.color.selected_tab_color));
                    followTopicTopText.setBackgroundColor(getBaseActivity().getResources().getColor(R.color.white));

                } else {
                    followTopicTopImg.setImageResource(R.drawable.follow_icon);
                    followTopicTopImg.setBackgroundResource(R.color.follow_btn_img_bg);

                    followTopicTopText.setTextColor(getBaseActivity().getResources().getColor(R.color.white));
                    followTopicTopText.setBackgroundColor(getBaseActivity().getResources().getColor(R.color.selected_tab_color));
                }
            }
        } catch (Exception e) {

        }
    }
    /**
     * Shows the hot topic's headline on the top button, unless the story is breaking or exclusive
     * or not loaded. It then syncs the follow look of both the top button and the hot-topic card
     * button with the stored follow state. Any exception, such as a null hotTopic, is swallowed.
     */
    public void updateHotTopic() {
        try {
            if(mStory != null) {
                if(mStory.isExclusive() || mStory.getIsBreaking() || mStory.getBreaking()) {
                    followTopicTopBtn.setVisibility(View.GONE);
                } else {
                    followTopicTopText.setText(hotTopic.getHeadline());
                    followTopicTopBtn.setVisibility(View.VISIBLE);
                }
            } else {
                followTopicTopBtn.setVisibility(View.GONE);
            }
            followTopicLabel.setText(hotTopic.getHeadline());

            topicTitleForArticleText .setVisibility(View.GONE);
            if (FollowedNewsDataManager.getInstance(getBaseActivity()).isTopicFollowed(hotTopic.getId())) {
                followTopicTopImg.setImageResource(R.drawable.unfollow_icon);
                followTopicTopImg.setBackgroundResource(R.color.follow_btn_img_bg);
                followTopicImage.setImageResource(R.drawable.unfollow_icon);
                followTopicImage.setBackgroundResource(R.color.follow_btn_img_bg);

                followTopicTopText.setTextColor(getBaseActivity().getResources().getColor(R.color.selected_tab_color));
                followTopicTopText.setBackgroundColor(getBaseActivity().getResources().getColor(R.color.white));

                followTopicLabel.setTextColor(getBaseActivity().getResources().getColor(R.color.selected_tab_color));
                followTopicLabel.setBackgroundColor(getBaseActivity().getResources().getColor(R.color.white));

            } else {
                followTopicTopImg.setImageResource(R.drawable.follow_icon);
                followTopicTopImg.setBackgroundResource(R.color.follow_btn_img_bg);
                followTopicImage.setImageResource(R.drawable.follow_icon);
                followTopicImage.setBackgroundResource(R.color.follow_btn_img_bg);

                followTopicTopText.setTextColor(getBaseActivity().getResources().getColor(R.color.white));
                followTopicTopText.setBackgroundColor(getBaseActivity().getResources().getColor(R.color.selected_tab_color));

                followTopicLabel.setTextColor(getBaseActivity().getResources().getColor(R.color.white));
                followTopicLabel.setBackgroundColor(getBaseActivity().getResources().getColor(R.color.selected_tab_color));
            }
        }catch (Exception e){}
    }

    /**
     * Finds the first story topic that is also a hot topic and shows its summary card. The card
     * opens the topic details; its button toggles following. With no match the card is hidden.
     * When the topics list itself is missing, the retry flag is set.
     */
    private void renderHotTopics() {
        Log.e("hotTopics" , "render hot topics called");
        // Cleared first so a refresh with changed topics cannot keep a hot topic from an earlier
        // render.
        hotTopic = null;

        // Needs the story's topic ids, the activity's topics list and a non-empty hot-topics list.
        // The outer loop keeps the story's order, so its first listed hot topic wins.
        if(mStory != null && !CollectionUtils.isEmpty(mStory.getTopicIds()) && getBaseActivity().getTopicsListContainer() != null &&
                !CollectionUtils.isEmpty(getBaseActivity().getTopicsListContainer().getHotTopics())) {


            for (String topicId: mStory.getTopicIds()){

                for(Topic topic: getBaseActivity().getTopicsListContainer().getHotTopics()) {
                    if (topic.getId().equals(topicId)) {
                        hotTopic = topic;
                        break;
                    }
                }

                if (hotTopic != null) {
                    Log.e("hotTopic" , " hot topic is not null");
                    break;
                }
            }

            if(hotTopic == null) {
                hotTopicContainer.setVisibility(View.GONE);
                return;
            }
            topicSummaryText.setText(hotTopic.getSummary());
            hotTopicContainer.setVisibility(View.VISIBLE);
            hotTopicContainer.setClickable(true);
            hotTopicContainer.setOnClickListener(new OneClickListener() {
                @Override
                public void onOneClick(View view) {
                    ((HomePageActivity)getBaseActivity()).showTopicDetails(getBaseActivity().getTopicsListContainer(), hotTopic.getId());
                    logViewTopic();
                }
            });
            updateHotTopic();
            followTopicButton.setOnClickListener(hotTopicFollowClickListener);
        }else {
            Log.e("hotTopics" , "hot topics null ");
            // topics not loaded yet; render again once they arrive
            if(getBaseActivity().getTopicsListContainer() == null) {
                isPendingTopicRefresh = true;
            }
        }

    }

    /**
     * Requests personalized recommendations only when the remote setting enables them for articles
     * and a Firebase user is signed in. A failure hides the recommended section, and any exception
     * is swallowed.
     */
    private void renderRecommendations() {
        try {
            Log.e("recommendations" , "renderRecommendations");
            if(getBaseActivity().getRestInfo() != null
                    && getBaseActivity().getRestInfo().getAppPersonalizationSettings() != null
                    &&  getBaseActivity().getRestInfo().getAppPersonalizationSettings().getRecommendationsForArticle() == true){

                if(FirebaseAuth.getInstance().getCurrentUser() != null) {
                    Log.e("recommendations", "recommendations url " + UrlUtil.getRecommendationsURL());
                    RecommendationsDataManager.getInstance().getData(UrlUtil.getRecommendationsURL(), new DataManager.Listener<RecommendationsListContainer>() {
                        @Override
                        public void onResponse(RecommendationsListContainer recommendationsListContainer, boolean fromExpiredCache) {
                            renderRecommendedStories(recommendationsListContainer);

                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            recommendedContainer.setVisibility(View.GONE);
                            Log.e("recommendations" , "renderRecommendations error");
                        }
                    });

                }
            }
        }catch (Exception e){

        }
    }

    /**
     * Fills the recommended section with at most five cells. It stores the container for
     * impression reporting, and returns early if the fragment or activity is gone by the time the
     * response arrives, since the cells need the fragment's resources.
     */
    private void renderRecommendedStories(RecommendationsListContainer recommendationsListContainer2) {
        try {
            recommendationsListContainer = recommendationsListContainer2;

            List<ContentFullTeaser> v2Stories;

            if(recommendationsListContainer2 != null && recommendationsListContainer2.getContentItems() != null) {

                // Example: 8 items show the first 5, and 3 items show all 3.
                if (recommendationsListContainer2.getContentItems().size() > 5) {
                    v2Stories = recommendationsListContainer2.getContentItems().subList(0, 5);
                } else {
                    v2Stories = recommendationsListContainer2.getContentItems();
                }

                if (getBaseActivity().isDestroyed() || isRemoving() || isDetached() || !isAdded()) return;

                recommendedWrapper.removeAllViews();

                if (v2Stories == null || CollectionUtils.isEmpty(v2Stories)) {
                    recommendedContainer.setVisibility(View.GONE);
                    return;
                }
                try {
                    // Top margin depends on whether the tag chips are shown above. This section
                    // uses the smaller cell spacing after tags and the related margin otherwise.
                    if (mStory.getTags().size() > 0) {
                        ((LinearLayout.LayoutParams) recommendedContainer.getLayoutParams()).topMargin = (int) getResources().getDimension(R.dimen.default_cell_spacing);
                    } else {
                        ((LinearLayout.LayoutParams) recommendedContainer.getLayoutParams()).topMargin = (int) getResources().getDimension(R.dimen.related_margin);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                recommendedContainer.setVisibility(View.VISIBLE);

                float fontScale = AppUtils.getFontScale(mActivity);

                // The counter starts at -1 and is incremented first, so the first cell is index 0.
                // The break at 5 repeats the cap already applied by subList.
                int i = -1;
                for (ContentFullTeaser v2Story : v2Stories) {

                    final ContentFullTeaser finalStoryTeaser = v2Story;

                    ++i;
                    if (i == 5) break;

                    View storyCell = layoutInflater.inflate(R.layout.story_cell_updated, null);
                    ((LinearLayout.LayoutParams) storyCell.findViewById(R.id.container).getLayoutParams()).topMargin = 0;
                    // The first four cells get a bottom gap and the fifth none, so a full list
                    // ends flush.
                    if (i < 4) {
                        ((LinearLayout.LayoutParams) storyCell.findViewById(R.id.container).getLayoutParams()).bottomMargin = (int) getResources().getDimension(R.dimen.vspace);
                    } else {
                        ((LinearLayout.LayoutParams) storyCell.findViewById(R.id.container).getLayoutParams()).bottomMargin = 0;
                    }

                    final View cellLayout = storyCell.findViewById(R.id.storyCellContainer);
                    LinearLayout parentLayout = (LinearLayout)storyCell.findViewById(R.id.parentLayout);

                    TextView breakingHeadlineLabel = (TextView) storyCell.findViewById(R.id.breakingHeadlineLabelTextView);
                    View breakingLayout = storyCell.findViewById(R.id.breakingLayout);

                    View cellImageView = cellLayout.findViewById(R.id.storyCellImage);
                    ImageView cellImageFrame = (ImageView) cellLayout.findViewById(R.id.storyThumbnail);
                    TextView cellTitle = (TextView) cellLayout.findViewById(R.id.headlineTextView);
                    TextView revisionText = (TextView) cellLayout.findViewById(R.id.storyRevisionTextView_part1);
                    TextView categoryText = (TextView) storyCell.findViewById(R.id.categoryText);
                    View categoryOut = storyCell.findViewById(R.id.categoryLayout);
                    TextView specialReportText = (TextView) storyCell.findViewById(R.id.specialReportText);
                    View specialReportLayout = storyCell.findViewById(R.id.specialReportLayout);
                    View specialReportBg = storyCell.findViewById(R.id.specialReportBg);
                    View liveStoryLayout = storyCell.findViewById(R.id.liveStoryLayout);
                    TextView liveStoryCategoryText = (TextView) storyCell.findViewById(R.id.liveStoryCategoryText);
                    ImageView animationImage = (ImageView) storyCell.findViewById(R.id.animationImage);
                    Button favButton = (Button) storyCell.findViewById(R.id.fav_btn);
                    ImageView shareButton = (ImageView) storyCell.findViewById(R.id.share_btn_);
                    final View cellTypeIcon = storyCell.findViewById(R.id.media_type_icon_container);
                    ImageView cellTypeImage = (ImageView) cellTypeIcon.findViewById(R.id.media_icon);
                    TextView cellTypeText = (TextView) cellTypeIcon.findViewById(R.id.media_type_icon_label);
                    final View cellVideoImage = storyCell.findViewById(R.id.play_icon);
                    ImageView cellVideoPlayIcon = (ImageView) storyCell.findViewById(R.id.play_icon_view);
                    View cellAudioImage = storyCell.findViewById(R.id.audio_icon);
                    favButton.setVisibility(View.GONE);
                    if (finalStoryTeaser != null) {
                        if (cellVideoImage != null) {
                            cellVideoImage.setVisibility(View.GONE);
                        }

                        // Thumbnails are square at storyImgWidth, and the media-type icon scales
                        // with the font setting.
                        cellImageView.getLayoutParams().width = storyImgWidth;
                        cellImageView.getLayoutParams().height = storyImgWidth;

                        if (cellTypeImage != null) {
                            cellTypeImage.getLayoutParams().width = Math.round(cellTypeImage.getLayoutParams().width * fontScale);
                            cellTypeImage.getLayoutParams().height = cellTypeImage.getLayoutParams().width;
                        }

                        ((ViewGroup.MarginLayoutParams) liveStoryLayout.getLayoutParams()).topMargin = separatorHeight;
                        ((ViewGroup.MarginLayoutParams) categoryOut.getLayoutParams()).topMargin = separatorHeight;

                        cellTitle.setTypeface(cellTitle.getTypeface(), Typeface.NORMAL);

                        AppConstants.ImageSizeType type = AppConstants.ImageSizeType.REGULAR;

                        if (categoryOut != null) {
                            categoryOut.setVisibility(View.VISIBLE);
                        }
                        if (liveStoryLayout != null) {
                            liveStoryLayout.setVisibility(View.GONE);
                        }

                        // Exclusive items replace the category with their exclusive text. Podcast
                        // and audio-clip items show their first photo caption as the category.
                        // Shorthand stories with no category get a fixed label.
                        if (finalStoryTeaser.isExclusive()) {
                            if (specialReportLayout != null && specialReportText != null) {
                                specialReportLayout.setVisibility(View.VISIBLE);
                                categoryText.setVisibility(View.GONE);
                                specialReportText.setText(finalStoryTeaser.getExclusiveText());
                                specialReportBg.setVisibility(View.GONE);
                            }
                        } else {
                            if (categoryText != null) {
                                categoryText.setVisibility(View.VISIBLE);
                                specialReportLayout.setVisibility(View.GONE);
                                if(finalStoryTeaser.getType().equalsIgnoreCase("podcast") || finalStoryTeaser.getType().equalsIgnoreCase("audioClip")) {
                                    categoryText.setText(finalStoryTeaser.getMediaAssets().get(0).getPhoto().getCaption());
                                } else {
                                    if (!TextUtils.isEmpty(finalStoryTeaser.getCategory())) {
                                        categoryText.setText(finalStoryTeaser.getCategory());
                                    } else if(finalStoryTeaser.getType().equalsIgnoreCase("shorthand-story")) {
                                        categoryText.setText(mActivity.getString(R.string.short_hand_text));
                                    }
                                }
                                specialReportBg.setVisibility(View.GONE);
                            }
                        }

                        // REGULAR size for cell thumbnails.
                        ImageUtils.loadImage(UrlUtil.getMainImageUrl(finalStoryTeaser, type, mActivity), cellImageFrame);

                        if (finalStoryTeaser.getHeadline() != null) {
                            cellTitle.setText(finalStoryTeaser.getHeadline().trim());
                        }

                        if (revisionText != null) {
                            if (finalStoryTeaser.getLastEditDate() != null) {
                                AppUtils.displayRelativeDate(finalStoryTeaser.getLastEditDate(), revisionText);
                            } else {
                                AppUtils.displayRelativeDate(finalStoryTeaser.getRevision(), revisionText);
                            }

                        }

                        if (cellAudioImage != null) {
                            cellAudioImage.setVisibility(View.GONE);
                        }


                        // Type badges, each compared ignoring case. A photo gallery shows the
                        // image count with the carousel icon, vod a play icon, podcast and
                        // audioClip the audio icon, and live_story the pulsing live row instead of
                        // the category. A 360 video then overrides the play icon.
                        if (finalStoryTeaser.getType().equalsIgnoreCase("photogallery")) {
                            cellTypeIcon.setVisibility(View.VISIBLE);
                            cellTypeText.setText(String.valueOf(finalStoryTeaser.getImageCount()));
                            cellTypeText.setVisibility(View.VISIBLE);
                            cellTypeImage.setImageResource(R.drawable.carousel);
                            cellVideoImage.setVisibility(View.GONE);
                        } else if (finalStoryTeaser.getType().equalsIgnoreCase("vod")) {
                            cellTypeIcon.setVisibility(View.GONE);
                            cellVideoPlayIcon.setBackgroundResource(R.drawable.play_2);
                            cellVideoImage.setVisibility(View.VISIBLE);
                        } else if (finalStoryTeaser.getType().equalsIgnoreCase("podcast") || finalStoryTeaser.getType().equalsIgnoreCase("audioClip")) {
                            if (cellAudioImage != null) {
                                cellAudioImage.setVisibility(View.VISIBLE);
                            }
                        } else if (finalStoryTeaser.getType().equalsIgnoreCase("live_story")) {
                            if (categoryOut != null) {
                                categoryOut.setVisibility(View.INVISIBLE);
                            }
                            liveStoryLayout.setVisibility(View.VISIBLE);
                            liveStoryCategoryText.setText(finalStoryTeaser.getCategory());
                            animationImage.startAnimation(animFade);
                            if (cellTypeIcon != null) {
                                cellTypeIcon.setVisibility(View.GONE);
                            }
                        }

                        if (finalStoryTeaser.is360Video()) {
                            cellTypeIcon.setVisibility(View.GONE);
                            cellVideoPlayIcon.setBackgroundResource(R.drawable.video_360_play_icon_active);
                            cellVideoImage.setVisibility(View.VISIBLE);
                        }
                    }

                    // Breaking items restyle the whole cell with the breaking background, label,
                    // colours and dark share icon, and hide category and special-report rows.
                    if (finalStoryTeaser.getIsBreaking()) {
                        cellLayout.setBackgroundColor(getResources().getColor(R.color.breaking_news_bg));
                        revisionText.setTextColor(getResources().getColor(R.color.breaking_time_text_color));
                        breakingHeadlineLabel.setBackgroundColor(getResources().getColor(R.color.breaking_background_color));
                        breakingHeadlineLabel.setTextColor(getResources().getColor(R.color.breaking_news_bg));
                        breakingHeadlineLabel.setText(getResources().getString(R.string.coming_soon_page_label));
                        specialReportLayout.setVisibility(View.GONE);
                        categoryText.setVisibility(View.GONE);
                        specialReportBg.setVisibility(View.GONE);
                        shareButton.setImageResource(R.drawable.ic_share_dark);
                        breakingLayout.setVisibility(View.VISIBLE);
                        cellTitle.setTextColor(getResources().getColor(R.color.breaking_time_text_color));
                    }

                    finalStoryTeaser.getNonUrnId();

                    // Sharing uses the social headline and falls back to the normal headline when
                    // it is null or empty.
                    String socialHeadline = finalStoryTeaser.getSocialHeadline();
                    if (socialHeadline == null || socialHeadline.equalsIgnoreCase("")) {
                        socialHeadline = finalStoryTeaser.getHeadline();
                    }
                    final String finalSocialHeadline = socialHeadline;


                    shareButton.setOnClickListener(new OneClickListener() {
                        @Override
                        public void onOneClick(View v) {
                            BaseActivity.share(finalSocialHeadline, finalStoryTeaser.getShareUrl(), "", "", "", "", mActivity,mActivity.getFirebaseAnalytics());
                        }
                    });


                    recommendedWrapper.addView(storyCell);
                    final int position = i;

                    // A tap logs analytics and reports the chosen content with the recommendation
                    // id and the other shown ids as impressions. It then opens the item as a new
                    // article page flagged as recommended, so its page view carries campaign
                    // fields.
                    storyCell.setOnClickListener(new OneClickListener() {
                        @Override
                        public void onOneClick(View v) {
                            try {
                                getBaseActivity().getFirebaseAnalytics().logEvent("personalized_article", null);

                                AppUtils.postArticleRecommendedRequest((HomePageActivity) getBaseActivity(), v2Stories.get(position).getContentId(), recommendationsListContainer2.getRecommendationId(), getImpressionsForRecommendedArticles(v2Stories.get(position).getContentId()));
                                ArticlePageFragment fragment = ArticlePageFragment.create(v2Stories.get(position).convertToContentTeaser(), 0);
                                fragment.setRecommendedArticle(true);
                                ((HomePageActivity) getBaseActivity()).addPageWithoutBottom(new FullPageFragment(fragment), true, "ArticleFragment");
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    });
                }

            }
            else {
                recommendedContainer.setVisibility(View.GONE);
            }
        } catch (Exception e){
            e.printStackTrace();
        }


    }

    /**
     * Rebuilds one chip per story tag. A tap opens that tag's page, or shows a no-connectivity
     * toast when offline. No tags hides the row; an exception also hides it.
     */
    private void renderFlexTags() {
        try{
            flexboxLayout.removeAllViews();

            if (mStory == null || CollectionUtils.isEmpty(mStory.getTags())) {
                flexboxLayout.setVisibility(View.GONE);
                return;
            }

            for(String tag : mStory.getTags()) {
                View view = layoutInflater.inflate(R.layout.tag_article, null);
                ((TextView)view.findViewById(R.id.tag_text)).setText(tag);
                view.setTag(tag);
                view.setOnClickListener(new OneClickListener() {
                    @Override
                    public void onOneClick(View v) {
                        if (!ConnectivityUtil.isConnectionAvailable(mActivity)) {
                            mActivity.showNoConnectivityToast();
                        } else {
                            String tag = (String) v.getTag();
                            mActivity.showTagsPage(tag);
                        }
                    }
                });
                flexboxLayout.addView(view);
            }
        } catch (Exception e) {
            e.printStackTrace();
            flexboxLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Starts the recommendations request, whose answer renders later, and then synchronously
     * rebuilds the related-articles list from mStory. The list is skipped if the fragment is no
     * longer attached.
     */
    private void renderRelatedStories() {

        /*
        * Render recommended articles
        */
        renderRecommendations();

        if (getBaseActivity().isDestroyed() || isRemoving() || isDetached() || !isAdded()) {
            return;
        }


        // Old cells are removed first, so repeated full refreshes do not stack duplicates.
        relatedArticlesWrapper.removeAllViews();
        if (mStory == null || CollectionUtils.isEmpty(mStory.getRelatedStories())) {
            relatedArticlesContainer.setVisibility(View.GONE);
            return;
        }

        try {
            // A smaller top margin is used when tags are shown and the recommended section is not
            // visible; otherwise the related margin.
            if (mStory.getTags().size() > 0 && recommendedContainer.getVisibility() != View.VISIBLE) {
                    ((LinearLayout.LayoutParams) relatedArticlesContainer.getLayoutParams()).topMargin = (int) getResources().getDimension(R.dimen.default_cell_spacing);

            }else{
                ((LinearLayout.LayoutParams) relatedArticlesContainer.getLayoutParams()).topMargin = (int) getResources().getDimension(R.dimen.related_margin);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        relatedArticlesContainer.setVisibility(View.VISIBLE);


        // Each related teaser is wrapped once as a ContentFullTeaser. The click handler indexes
        // this list by the captured position to report and open the right item.
        List<ContentFullTeaser> cellTeaserList = new ArrayList<>(mStory.getRelatedStories().size());

        int lastSize = mStory.getRelatedStories().size();

        float fontScale = AppUtils.getFontScale(mActivity);
        ViewGroup.LayoutParams lp;

        int i = -1;
        // Cells use the same layout and badge rules as the recommended list, with two differences:
        // there is no five-item cap, and every cell keeps a bottom gap.
        for (ContentTeaser relatedArticle : mStory.getRelatedStories()) {
            i++;
            final ContentFullTeaser finalStoryTeaser = new ContentFullTeaser(relatedArticle);
            cellTeaserList.add(finalStoryTeaser);
            /*
             * Add "story" to the layout
             */
            View viewStory = layoutInflater.inflate(R.layout.story_cell_updated, null);
            ((LinearLayout.LayoutParams) viewStory.findViewById(R.id.container).getLayoutParams()).topMargin = 0;
            ((LinearLayout.LayoutParams) viewStory.findViewById(R.id.container).getLayoutParams()).bottomMargin = (int) getResources().getDimension(R.dimen.vspace);


            View storyCellContainer = viewStory.findViewById(R.id.storyCellContainer);
            LinearLayout root = (LinearLayout) viewStory.findViewById(R.id.parentLayout);
            TextView breakingnewsLabel = (TextView) viewStory.findViewById(R.id.breakingHeadlineLabelTextView);

            View breakingLayout = viewStory.findViewById(R.id.breakingLayout);

            View storyImageContainer = storyCellContainer.findViewById(R.id.storyCellImage);
            ImageView storyImageView = (ImageView) storyCellContainer.findViewById(R.id.storyThumbnail);
            TextView headlineTextView = (TextView) storyCellContainer.findViewById(R.id.headlineTextView);
            TextView dateTextView = (TextView) storyCellContainer.findViewById(R.id.storyRevisionTextView_part1);

            TextView categoryText = (TextView) viewStory.findViewById(R.id.categoryText);

            View categoryLayout = viewStory.findViewById(R.id.categoryLayout);
            TextView specialReportText = (TextView) viewStory.findViewById(R.id.specialReportText);
            View specialReportLayout = viewStory.findViewById(R.id.specialReportLayout);
            View specialReportBg = viewStory.findViewById(R.id.specialReportBg);

            View liveStoryLayout = viewStory.findViewById(R.id.liveStoryLayout);
            TextView liveStoryCategoryText = (TextView) viewStory.findViewById(R.id.liveStoryCategoryText);

            ImageView animationImage = viewStory.findViewById(R.id.animationImage);




            Button favBtn = (Button) viewStory.findViewById(R.id.fav_btn);
            ImageView shareBtn = (ImageView) viewStory.findViewById(R.id.share_btn_);
            View mediaIconContainer = viewStory.findViewById(R.id.media_type_icon_container);

            ImageView mediaIcon = (ImageView) mediaIconContainer.findViewById(R.id.media_icon);


            TextView mediaTypeIconLabel = (TextView) mediaIconContainer.findViewById(R.id.media_type_icon_label);
            View mediaTypeIconContainer = viewStory.findViewById(R.id.play_icon);
            ImageView playIconView = (ImageView) viewStory.findViewById(R.id.play_icon_view);


            View audioContainer = viewStory.findViewById(R.id.audio_icon);

            favBtn.setVisibility(View.GONE);

            if (relatedArticle != null) {
                if (mediaTypeIconContainer != null) {
                    mediaTypeIconContainer.setVisibility(View.GONE);
                }
                lp = storyImageContainer.getLayoutParams();
                lp.width = storyImgWidth;
                lp.height = storyImgWidth;

                if (mediaIcon != null) {
                    lp = mediaIcon.getLayoutParams();
                    lp.width = Math.round(lp.width * fontScale);
                    lp.height = lp.width;
                }

                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) liveStoryLayout.getLayoutParams();
                mlp.topMargin = separatorHeight;

                ViewGroup.MarginLayoutParams mlp2 = (ViewGroup.MarginLayoutParams) categoryLayout.getLayoutParams();
                mlp2.topMargin = separatorHeight;

                headlineTextView.setTypeface(headlineTextView.getTypeface(), Typeface.NORMAL);

                AppConstants.ImageSizeType imageSizeType = AppConstants.ImageSizeType.REGULAR;

                if (categoryLayout != null)
                    categoryLayout.setVisibility(View.VISIBLE);

                if (liveStoryLayout != null)
                    liveStoryLayout.setVisibility(View.GONE);

                if(relatedArticle.isExclusive()){
                    if(specialReportLayout !=null && specialReportText !=null){
                        specialReportLayout.setVisibility(View.VISIBLE);
                        categoryText.setVisibility(View.GONE);
                        specialReportText.setText(relatedArticle.getExclusiveText());
                        specialReportBg.setVisibility(View.GONE);

                    }
                }else if (categoryText != null) {
                    categoryText.setVisibility(View.VISIBLE);
                    specialReportLayout.setVisibility(View.GONE);
                    if (relatedArticle.getType().equalsIgnoreCase("podcast") || relatedArticle.getType().equalsIgnoreCase("audioClip")) {
                        categoryText.setText(relatedArticle.getMediaAssets().get(0).getPhoto().getCaption());
                    } else if (!TextUtils.isEmpty(relatedArticle.getCategory())) {
                        categoryText.setText(relatedArticle.getCategory());

                    } else if (relatedArticle.getType().equalsIgnoreCase("shorthand-story")) {
                        categoryText.setText(mActivity.getString(R.string.short_hand_text));

                    }
                    specialReportBg.setVisibility(View.GONE);
                }

                ImageUtils.loadImage(UrlUtil.getMainImageUrl(relatedArticle, imageSizeType, mActivity), storyImageView);

                if (relatedArticle.getHeadline() != null)
                    headlineTextView.setText(relatedArticle.getHeadline().trim());

                if (dateTextView != null) {
                    if (relatedArticle.getLastEditDate() != null) {
                        AppUtils.displayRelativeDate(relatedArticle.getLastEditDate(), dateTextView);

                    } else {
                        AppUtils.displayRelativeDate(relatedArticle.getRevision(), dateTextView);

                    }

                }

                if (audioContainer != null) {
                    audioContainer.setVisibility(View.GONE);
                }


                // Type checks ignore case, so photoGallery here matches the same items as
                // photogallery in the recommended list.
                if (relatedArticle.getType().equalsIgnoreCase("photoGallery")) {
                    mediaIconContainer.setVisibility(View.VISIBLE);

                    mediaTypeIconLabel.setText(String.valueOf(relatedArticle.getImageCount()));
                    mediaTypeIconLabel.setVisibility(View.VISIBLE);
                    mediaIcon.setImageResource(R.drawable.carousel);
                    mediaTypeIconContainer.setVisibility(View.GONE);
                } else if (relatedArticle.getType().equalsIgnoreCase("vod")) {
                    mediaIconContainer.setVisibility(View.GONE);
                    playIconView.setBackgroundResource(R.drawable.play_2);

                    mediaTypeIconContainer.setVisibility(View.VISIBLE);
                } else if (relatedArticle.getType().equalsIgnoreCase("podcast") || relatedArticle.getType().equalsIgnoreCase("audioClip")) {


                    if (audioContainer != null) {
                        audioContainer.setVisibility(View.VISIBLE);
                    }

                } else if (relatedArticle.getType().equalsIgnoreCase("live_story")) {

                    if (categoryLayout != null)
                        categoryLayout.setVisibility(View.INVISIBLE);

                    liveStoryLayout.setVisibility(View.VISIBLE);
                    liveStoryCategoryText.setText(relatedArticle.getCategory());
                    animationImage.startAnimation(animFade);

                    if (mediaIconContainer != null) {
                        mediaIconContainer.setVisibility(View.GONE);

                    }
                }

                if (relatedArticle.is360Video()) {

                    mediaIconContainer.setVisibility(View.GONE);
                    playIconView.setBackgroundResource(R.drawable.video_360_play_icon_active);
                    mediaTypeIconContainer.setVisibility(View.VISIBLE);
                }

            }


            Log.e("isBreaking", " teaser " + finalStoryTeaser.getIsBreaking());

            // Breaking styling follows the wrapped teaser's flag, after the type badges are set,
            // so it overrides the category rows.
            if (finalStoryTeaser.getIsBreaking()) {

                storyCellContainer.setBackgroundColor(getResources().getColor(R.color.breaking_news_bg));
                dateTextView.setTextColor(getResources().getColor(R.color.breaking_time_text_color));
                breakingnewsLabel.setBackgroundColor(getResources().getColor(R.color.breaking_background_color));
                breakingnewsLabel.setTextColor(getResources().getColor(R.color.breaking_news_bg));

                breakingnewsLabel.setText(getResources().getString(R.string.coming_soon_page_label));

                specialReportLayout.setVisibility(View.GONE);

                categoryText.setVisibility(View.GONE);
                specialReportBg.setVisibility(View.GONE);
                shareBtn.setImageResource(R.drawable.ic_share_dark);
                breakingLayout.setVisibility(View.VISIBLE);
                headlineTextView.setTextColor(getResources().getColor(R.color.breaking_time_text_color));


            }


            String id = relatedArticle.getNonUrnId();
            String socialHeadline = finalStoryTeaser.getSocialHeadline();
            // Social headline first, normal headline when it is null or empty; the link comes from
            // getOtherShareUrl.
            final String shareHeadline = (socialHeadline == null || socialHeadline.equalsIgnoreCase("")) ? finalStoryTeaser.getHeadline() : socialHeadline;

            shareBtn.setOnClickListener(new OneClickListener() {
                @Override
                public void onOneClick(View view) {
                    BaseActivity.share(shareHeadline, finalStoryTeaser.getOtherShareUrl(), "", "", "", "", mActivity,mActivity.getFirebaseAnalytics());
                }
            });

            relatedArticlesWrapper.addView(viewStory);
            final int pos = i;
            // A tap logs related_article, reports the chosen id with the other related ids as
            // impressions, and opens the item as a new article page.
            viewStory.setOnClickListener(new OneClickListener() {
                @Override
                public void onOneClick(View view) {


                    getBaseActivity().getFirebaseAnalytics().logEvent("related_article", null);

                    AppUtils.postArticleRecommendedRequest((HomePageActivity) getBaseActivity(),
                            cellTeaserList.get(pos).getContentId(),
                            null, ArticlePageFragment.this.getImpressionsForRelatedArticles(
                                    cellTeaserList.get(pos).getContentId()
                            ));
                    ((HomePageActivity) getBaseActivity()).addPageWithoutBottom(new FullPageFragment(create(cellTeaserList.get(pos).convertToContentTeaser(), 0)), true, "ArticleFragment");


                }
            });

        }

    }

    /**
     * Comma-joined content ids of all related stories except the one clicked, compared ignoring
     * case. Example: related A, B, C with B clicked gives A,C; a single related story gives an
     * empty string.
     */
    public String getImpressionsForRelatedArticles(String contentId) {

        String impressions = "";
        if (mStory != null && mStory.getRelatedStories() != null) {

            for (ContentTeaser teaser : mStory.getRelatedStories()) {
                if (teaser.getContentId().equalsIgnoreCase(contentId)) {
                    continue;
                }

                if (impressions.equalsIgnoreCase("")) {
                    impressions = impressions.concat(teaser.getContentId());
                } else {
                    impressions = impressions.concat("," + teaser.getContentId());
                }
            }
        }
        return impressions;
    }
    /**
     * Same joining for the first five recommendation items, matching how many
     * renderRecommendedStories shows. Errors are printed and whatever was joined so far is
     * returned.
     */
    public String getImpressionsForRecommendedArticles(String contentId) {

        String impressions = "";

        try {

            if (recommendationsListContainer != null) {
                int length = recommendationsListContainer.getContentItems().size();
                if (length > 5) {
                    length = 5;
                }

                for (int i = 0; i < length; i++) {

                    ContentFullTeaser teaser = recommendationsListContainer.getContentItems().get(i);
                    if (teaser.getContentId().equalsIgnoreCase(contentId)) {
                        continue;
                    }

                    if (impressions.equalsIgnoreCase("")) {
                        impressions = impressions.concat(teaser.getContentId());
                    } else {
                        impressions = impressions.concat("," + teaser.getContentId());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return impressions;
    }

    /**
     * Headline, summary and dates from the full story, with the same last-updated prefix rule as
     * onCreateView. It calls trim on headline and summary, so both must be non-null.
     */
    private void populateContentDetails() {
        mHeadlineTextView.setText(mStory.getHeadline().trim());
        mSummaryTextView.setText(mStory.getSummary().trim());
        if (mStory.getLastEditDate() != null) {
            AppUtils.displayRelativeDate(mStory.getLastEditDate(), mPublishDateTextView_p1, mPublishDateTextView_p2, abuDhabiText);
            if (mPublishDateTextView_p2.getVisibility() != View.VISIBLE) {
                mPublishDateTextView_p1.setText(getString(R.string.last_updated_prefix) + " " + mPublishDateTextView_p1.getText().toString());
            }
        } else {
            AppUtils.displayRelativeDate(mStory.getRevision(), mPublishDateTextView_p1, mPublishDateTextView_p2, abuDhabiText);
        }
    }

    /**
     * Shared error handler for story and video requests. It always ends the loading and refresh UI
     * and logs the message. The no-connectivity dialog appears only when no body has been rendered
     * yet and the device is offline, posted 200 ms later.
     */
    private Response.ErrorListener createRequestErrorListener(final String errMessage) {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    hideLoadingProgress();

                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                /* If content is already shown, no connectivity dialog is needed */
                    if (bodyElementsWrapper == null || bodyElementsWrapper.getChildCount() == 0) {
                        if (!ConnectivityUtil.isConnectionAvailable(getBaseActivity())) {

                            // Clearing pending callbacks first makes several failures that arrive
                            // together produce a single dialog.
                            handler.removeCallbacksAndMessages(null);
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mActivity.showNoConnectivityDialog();
                                }
                            }, 200);

                        }
                    }
                    Log.e(TAG, errMessage);
                } catch (Exception ex) {

                }
            }
        };
    }


    /**
     * Both overloads cast the host to HomePageActivity, so a different host activity throws a
     * ClassCastException here.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = (HomePageActivity) activity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (HomePageActivity) context;
    }

    
    /**
     * Builds the article body in two passes over mStory's body elements. The first cleans each
     * non-empty HTML element and totals paragraphsCount. The second renders elements in order and
     * places the banner and login widget by comparing rendered and total paragraph counts. Stories
     * with no body elements fall back to the plain body HTML. Font scaling is applied at the end.
     */
    private void createBodyElements() {
        // Counters start at 1, one-based, and are reset so a re-render after refresh or sign-in
        // counts from scratch.
        noOfParagraphsRendered=1;
        paragraphsCount=1;
        noOfInlineItems=0;
        noOfInLineItemRendered=0;

        if (mStory.getBodyElements() != null && !mStory.getBodyElements().isEmpty()) {
            // A list that already holds at least as many entries as there are body elements is
            // kept, and the views below are appended to it.
            if (bodyElementViews == null || bodyElementViews.size() < mStory.getBodyElements().size()) {
                bodyElementViews = new ArrayList<View>(mStory.getBodyElements().size());
            }

            for (int i = 0; i < mStory.getBodyElements().size(); i++) {
                // First pass, HTML elements only; every other type counts as an inline item.
                if(mStory.getBodyElements().get(i).getType().equalsIgnoreCase(AppConstants.BodyElementType.HTML.name())){
                    // Emptiness test: with p tags, non-breaking spaces and newlines stripped, an
                    // element with nothing but whitespace left is neither cleaned nor counted.
                    String replaceTempElement = mStory.getBodyElements().get(i).getHtml().replace("<p>", "");
                    replaceTempElement = replaceTempElement.replace("</p>", "");
                    replaceTempElement = replaceTempElement.replace("\u00A0", "");
                    replaceTempElement = replaceTempElement.replace("\n", "");
                    if(replaceTempElement.equalsIgnoreCase("") || replaceTempElement.trim().length() <=0){
                    }else{
                        // Cleanup. Empty paragraphs and lists are dropped, and line breaks become
                        // paragraph boundaries. The double break is replaced before the single one
                        // so it yields one boundary, not two. The later collapse removes the empty
                        // paragraph a trailing break leaves: a paragraph ending in a break becomes
                        // one closing tag.
                        String replaceEmptyParaStoryBody = mStory.getBodyElements().get(i).getHtml().replace("<p></p>", "");
                        replaceEmptyParaStoryBody = replaceEmptyParaStoryBody.replace("<p> </p>", "");
                        replaceEmptyParaStoryBody = replaceEmptyParaStoryBody.replace("<p class=\"inline-space-paragraph\"> </p>", "");
                        replaceEmptyParaStoryBody = replaceEmptyParaStoryBody.replace("<p class=\"inline-space-paragraph\">\u00A0</p>", "");
                        replaceEmptyParaStoryBody = replaceEmptyParaStoryBody.replace("<p>\u00A0</p>", "");
                        replaceEmptyParaStoryBody = replaceEmptyParaStoryBody.replace("<p>\n</p>", "");
                        replaceEmptyParaStoryBody = replaceEmptyParaStoryBody.replace("<br /><br />", "</p><p>");
                        replaceEmptyParaStoryBody = replaceEmptyParaStoryBody.replace("<br />", "</p><p>");
                        replaceEmptyParaStoryBody = replaceEmptyParaStoryBody.replace("</p><p></p>", "</p>");
                        replaceEmptyParaStoryBody = replaceEmptyParaStoryBody.replace("<ul></ul>", "");
                        replaceEmptyParaStoryBody = replaceEmptyParaStoryBody.replace("<ul> </ul>", "");
                        replaceEmptyParaStoryBody = replaceEmptyParaStoryBody.replace("<ul>\u00A0</ul>", "");
                        replaceEmptyParaStoryBody = replaceEmptyParaStoryBody.replace("<ul>\n</ul>", "");

                        // Example: four paragraphs add 4, so a one-element body ends with
                        // paragraphsCount 5.
                        int noOfParagraphs = StringUtils.countMatches(replaceEmptyParaStoryBody, "</p>");
                        if(checkForBulletList) {
                            noOfParagraphs += StringUtils.countMatches(replaceEmptyParaStoryBody, "</ul>");
                        }
                        // The cleaned HTML is written back to the element, so the second pass
                        // starts from already cleaned text.
                        mStory.getBodyElements().get(i).setHtml(replaceEmptyParaStoryBody);
                        paragraphsCount+= noOfParagraphs;

                    }
                }else{
                    noOfInlineItems++;
                }


            }
            Log.e("paragraphs","total paras count "+paragraphsCount);
            // The in-article banner is used only when the remote ad settings enable it; without
            // settings it stays off.
            boolean showmp = false;
            //check for mp

            if( (this.getBaseActivity().getRestInfo() != null ) && (this.getBaseActivity().getRestInfo().getDfpAdSettings() != null) ){
                showmp = this.getBaseActivity().getRestInfo().getDfpAdSettings().isArticleMpEnabled();
            }
            isMPUAdded = false;
            adAtEnd = false;
            loginWidgetAtEnd = false;
            displayAdAfterInline = false;
            // Previously rendered body views, including a banner or login widget placed last time,
            // are removed before rendering again.
            bodyElementsWrapper.removeAllViews();
            lastItemTypeAd = false;
            lastItemTypeLoginWidget = false;
            int elementCount = 0;
            // Second pass, in body order. HTML elements are split and placed by paragraph counts;
            // each inline type adds its view and, if a banner is waiting for an inline item,
            // places it when the next element is HTML or this is the last element.
            for (BodyElement tempElement : mStory.getBodyElements()) {
                if(tempElement.getType().equalsIgnoreCase(AppConstants.BodyElementType.HTML.name())){
                    if(tempElement.getHtml()!=null && !tempElement.getHtml().equalsIgnoreCase("") ){


                        String replaceEmptyParaStoryBody = tempElement.getHtml().replace("<p></p>", "");
                        replaceEmptyParaStoryBody = replaceEmptyParaStoryBody.replace("<p> </p>", "");
                        replaceEmptyParaStoryBody = replaceEmptyParaStoryBody.replace("<p class=\"inline-space-paragraph\"> </p>", "");
                        replaceEmptyParaStoryBody = replaceEmptyParaStoryBody.replace("<p class=\"inline-space-paragraph\">\u00A0</p>", "");
                        replaceEmptyParaStoryBody = replaceEmptyParaStoryBody.replace("<p>\u00A0</p>", "");
                        replaceEmptyParaStoryBody = replaceEmptyParaStoryBody.replace("<p>\n</p>", "");
                        replaceEmptyParaStoryBody = replaceEmptyParaStoryBody.replace("<br /><br />", "</p><p>");
                        replaceEmptyParaStoryBody = replaceEmptyParaStoryBody.replace("<br />", "</p><p>");
                        replaceEmptyParaStoryBody = replaceEmptyParaStoryBody.replace("</p><p></p>", "</p>");
                        replaceEmptyParaStoryBody = replaceEmptyParaStoryBody.replace("<ul></ul>", "");
                        replaceEmptyParaStoryBody = replaceEmptyParaStoryBody.replace("<ul> </ul>", "");
                        replaceEmptyParaStoryBody = replaceEmptyParaStoryBody.replace("<ul>\u00A0</ul>", "");
                        replaceEmptyParaStoryBody = replaceEmptyParaStoryBody.replace("<ul>\n</ul>", "");
                        tempElement.setHtml(replaceEmptyParaStoryBody);
                        // A cleaned element that is empty or blank renders nothing and changes no
                        // counters.
                        if(replaceEmptyParaStoryBody.isEmpty() || replaceEmptyParaStoryBody.isBlank()) {
                            //content is blank
                            Log.e("blankHtml",replaceEmptyParaStoryBody+" is blank");
                        }else{
                            Log.e("blankHtml","html");
                            Log.e("blankHtml",replaceEmptyParaStoryBody);
                            Log.e("blankHtml","end-html");
                            // Paragraphs in this element, used by the ad rule below.
                            int noOfParagraphs = StringUtils.countMatches(tempElement.getHtml(), "</p>");
                            if(checkForBulletList) {
                                noOfParagraphs += StringUtils.countMatches(tempElement.getHtml(), "</ul>");
                            }
                            // Banner not placed yet and enabled. Articles with at least two real
                            // paragraphs (paragraphsCount at least 3) split this element around
                            // the ad; shorter ones show the text and queue the ad at the end.
                            if(!isMPUAdded && showmp ){
                                if(paragraphsCount >= 3 ) {
                                    Log.e("paragraphs"," article has more than 3 paras and noOfParagraphsRendered "+noOfParagraphsRendered);
                                    // Splits the element into two parts at the rendered-paragraph
                                    // count. A non-empty second part means the ad goes between the
                                    // parts.
                                    String[] para = ArticleUtils.splitParagraphs1(tempElement.getHtml(), noOfParagraphsRendered);
                                    Document doc1 = Jsoup.parse(para[0]);
                                    if (doc1 != null) {
                                        parasInCurrentHtml = 0;
                                        doc1.traverse(new NodeVisitor() {
                                            public void head(Node node, int depth) {
                                                if (((node.nodeName().equalsIgnoreCase("p")) && (!node.toString().equalsIgnoreCase("")))
                                                        || ((node.nodeName().equalsIgnoreCase("ul")) && (checkForBulletList)) ) {
                                                    //in case of inline item, html is split. If the first part is only para ,check if the same para had been removed, even then consider it as a para if its not blank
                                                    parasInCurrentHtml++;
                                                }
                                            }

                                            public void tail(Node node, int depth) {

                                            }
                                        });

                                    }

                                    // The plain render is used only if at least two counted
                                    // paragraphs remain after this part. Example: 4 paragraphs
                                    // (count 5), 1 rendered, a part of 2 gives 3 < 4, so it
                                    // renders. Otherwise checkAndAddLoginWidget splits the part so
                                    // the login widget lands before the last paragraph.
                                    if ((parasInCurrentHtml + noOfParagraphsRendered) < paragraphsCount-1) {
                                        Log.e("paragraphs","2. parasInCurrentHtml "+parasInCurrentHtml +" noOfParagraphsRendered "+noOfParagraphsRendered);

                                        // Blank parts, or parts that are only a closing tag,
                                        // produce no view.
                                        if (para[0].equalsIgnoreCase("") || para[0].isBlank() || para[0].trim().equalsIgnoreCase("</p>")) {

                                        } else {

                                            TextView textView = ArticleUtils.createHtmlTextView(mActivity, bodyElementsWrapper);
                                            ArticleUtils.clickifyTextViewWithSpace(textView, para[0], mActivity);
                                            Log.e("paragraphs","2");
                                            updateCountOfRenderedParagraphs(para[0]);
                                            bodyElementViews.add(textView);
                                        }

                                    }else{
                                        // Split point is the remaining paragraph count minus one.
                                        // Example: count 5 and rendered 3 gives 1, so one
                                        // paragraph, then the widget, then the rest.
                                        checkAndAddLoginWidget(paragraphsCount-noOfParagraphsRendered -1,para[0]);
                                    }


                                    // A non-empty second part: the banner goes right after the
                                    // first part, and the second part is then placed by the same
                                    // remaining-paragraph rule.
                                    if (para[1] != null && !para[1].equalsIgnoreCase("") && !para[1].equalsIgnoreCase("\n") ) {
                                        addBannerLayout();
                                        lastItemTypeAd = true;
                                        isMPUAdded = true;

                                        Document doc2 = Jsoup.parse(para[1]);
                                        if (doc2 != null) {
                                            parasInCurrentHtml = 0;
                                            doc2.traverse(new NodeVisitor() {
                                                public void head(Node node, int depth) {
                                                    if (((node.nodeName().equalsIgnoreCase("p")) && (!node.toString().equalsIgnoreCase("")))
                                                            || ((node.nodeName().equalsIgnoreCase("ul")) && (checkForBulletList)) ) {
                                                        //in case of inline item, html is split. If the first part is only para ,check if the same para had been removed, even then consider it as a para if its not blank
                                                        parasInCurrentHtml++;
                                                    }
                                                }

                                                public void tail(Node node, int depth) {

                                                }
                                            });

                                        }

                                        if ((parasInCurrentHtml + noOfParagraphsRendered) < paragraphsCount-1) {
                                            Log.e("paragraphs","3. parasInCurrentHtml "+parasInCurrentHtml +" noOfParagraphsRendered "+noOfParagraphsRendered);

                                            if (para[1].equalsIgnoreCase("") || para[1].isBlank() || para[1].trim().equalsIgnoreCase("</p>")) {

                                            } else {

                                                TextView textView = ArticleUtils.createHtmlTextView(mActivity, bodyElementsWrapper);
                                                ArticleUtils.clickifyTextViewWithSpace(textView, para[1], mActivity);
                                                Log.e("paragraphs","3");
                                                updateCountOfRenderedParagraphs(para[1]);
                                                bodyElementViews.add(textView);
                                            }
                                        }else{
                                            checkAndAddLoginWidget(paragraphsCount-noOfParagraphsRendered -1,para[1]);
                                        }


                                    } else {
                                        //check if the after this there is any para or we will add ad
                                        if ((noOfParagraphsRendered == 2) || ((noOfParagraphsRendered + noOfParagraphs) == 3)) {
                                            //ad will come

                                            if (mStory.getBodyElements().size() > (elementCount+1) && mStory.getBodyElements().get(elementCount + 1).getType().
                                                    equalsIgnoreCase(AppConstants.BodyElementType.HTML.name()) || mStory.getBodyElements().size() == elementCount + 1) {
                                                //next also is para or there is no next element
                                                addBannerLayout();
                                                // Reached when no second part exists and the
                                                // rendered count (as updated above) is 2, or this
                                                // element brings it to 3, i.e. after the first or
                                                // second real paragraph. The banner is placed now if
                                                // the next element is HTML or this is the last one.
                                                // Otherwise displayAdAfterInline hands it to the
                                                // next inline item's branch.
                                                lastItemTypeAd = true;
                                                isMPUAdded = true;
                                            } else {
                                                //next is inline item
                                                //add ad after inline item
                                                displayAdAfterInline = true;
                                            }

                                            // When exactly one counted paragraph is still
                                            // unrendered, the login widget is added here, after
                                            // the banner decision.
                                            if(noOfParagraphsRendered+1 == paragraphsCount){
                                                addLoginWidget();
                                            }

                                        } else {
                                            lastItemTypeAd = false;
                                        }

                                        // A 25 px list-coloured spacer follows every element that
                                        // takes this branch.
                                        View separatorView1 = new View(getBaseActivity());
                                        separatorView1.setBackgroundColor(mActivity.getResources().getColor(R.color.list_bg));
                                        separatorView1.setPadding((int) mActivity.getResources().getDimension(R.dimen.default_side_margin), 0, (int) mActivity.getResources().getDimension(R.dimen.default_side_margin), 0);
                                        separatorView1.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 25));
                                        bodyElementsWrapper.addView(separatorView1);
                                    }

                                }else{
                                    //this article has less than 3 paras

                                    Document doc = Jsoup.parse(tempElement.getHtml());
                                    // Fewer than two real paragraphs in the whole article. The
                                    // login widget is added before the text when this element has
                                    // a paragraph, or when the body has no closing p tags at all
                                    // (count 1). The whole element is then rendered, and the
                                    // banner is queued for the end of the body.
                                    if (doc != null) {
                                        parasInCurrentHtml = 0;
                                        doc.traverse(new NodeVisitor() {
                                            public void head(Node node, int depth) {
                                                if (((node.nodeName().equalsIgnoreCase("p")) && (!node.toString().equalsIgnoreCase("")))
                                                        || ((node.nodeName().equalsIgnoreCase("ul")) && (checkForBulletList)) ) {
                                                    //in case of inline item, html is split. If the first part is only para ,check if the same para had been removed, even then consider it as a para if its not blank
                                                    parasInCurrentHtml++;
                                                }
                                            }

                                            public void tail(Node node, int depth) {

                                            }
                                        });

                                    }

                                    //add the login widget
                                    if(parasInCurrentHtml > 0 || (paragraphsCount==1)) {
                                        addLoginWidget();
                                    }
                                    Log.e("trackLogin"," after widget adding text "+tempElement.getHtml() + " "+parasInCurrentHtml);
                                    if (tempElement.getHtml().equalsIgnoreCase("") || tempElement.getHtml().isBlank() || tempElement.getHtml().trim().equalsIgnoreCase("</p>")) {

                                    } else {

                                        TextView textView = ArticleUtils.createHtmlTextView(mActivity, bodyElementsWrapper);
                                        ArticleUtils.clickifyTextViewWithSpace(textView, tempElement.getHtml(), mActivity);
                                        bodyElementViews.add(textView);
                                    }


                                    // The end-of-body banner is appended after the loop unless an
                                    // inline item places it first and clears this flag.
                                    adAtEnd = true;
                                    lastItemTypeAd = false;
                                }

                            }else {
                                // Banner already placed or disabled: the element is rendered whole
                                // when at least two counted paragraphs remain after it; otherwise
                                // it goes through checkAndAddLoginWidget.
                                Document doc = Jsoup.parse(tempElement.getHtml());
                                if (doc != null) {
                                    parasInCurrentHtml = 0;
                                    doc.traverse(new NodeVisitor() {
                                        public void head(Node node, int depth) {
                                            if (((node.nodeName().equalsIgnoreCase("p")) && (!node.toString().equalsIgnoreCase("")))
                                                    || ((node.nodeName().equalsIgnoreCase("ul")) && (checkForBulletList)) ) {
                                                //in case of inline item, html is split. If the first part is only para ,check if the same para had been removed, even then consider it as a para if its not blank
                                                parasInCurrentHtml++;
                                            }
                                        }

                                        public void tail(Node node, int depth) {

                                        }
                                    });

                                }
                                Log.e("paragraphs","1.(1) parasInCurrentHtml "+parasInCurrentHtml +" noOfParagraphsRendered "+noOfParagraphsRendered);
                                if ((parasInCurrentHtml + noOfParagraphsRendered) < paragraphsCount-1) {
                                    Log.e("paragraphs","1. parasInCurrentHtml "+parasInCurrentHtml +" noOfParagraphsRendered "+noOfParagraphsRendered);

                                    if (tempElement.getHtml().equalsIgnoreCase("") || tempElement.getHtml().isBlank() || tempElement.getHtml().trim().equalsIgnoreCase("</p>")) {

                                    } else {

                                        TextView textView = ArticleUtils.createHtmlTextView(mActivity, bodyElementsWrapper);
                                        ArticleUtils.clickifyTextViewWithSpace(textView, tempElement.getHtml(), mActivity);
                                        Log.e("paragraphs","1");
                                        updateCountOfRenderedParagraphs(tempElement.getHtml());
                                        bodyElementViews.add(textView);
                                    }
                                }else{
                                    checkAndAddLoginWidget(paragraphsCount-noOfParagraphsRendered -1,tempElement.getHtml());
                                }

                            }
                        }

                    }


                }else if(tempElement.getType().equalsIgnoreCase(AppConstants.BodyElementType.CUSTOM_HTML.name())){
                    //our custom html
                    noOfInLineItemRendered++;
                    // Inline items do not touch the paragraph counters. Each inline branch below
                    // uses the same deferred-banner check; where that check fails the banner stays
                    // pending for a later inline item.
                    bodyElementViews.add(ArticleUtils.createCustomHtmlInline(layoutInflater, bodyElementsWrapper, tempElement));
                    if(!isMPUAdded && showmp && displayAdAfterInline){
                        if (mStory.getBodyElements().size() > (elementCount+1) && mStory.getBodyElements().get(elementCount + 1).getType().
                                equalsIgnoreCase(AppConstants.BodyElementType.HTML.name()) || mStory.getBodyElements().size() == elementCount + 1) {
                            //next also is para or there is no next element
                            addBannerLayout();
                            lastItemTypeAd = true;
                            isMPUAdded = true;
                            adAtEnd=false;
                        }
                    }else{
                        lastItemTypeAd=false;
                    }
                }else if(tempElement.getType().equalsIgnoreCase(AppConstants.BodyElementType.VIDEO.name())){
                    noOfInLineItemRendered++;
                    bodyElementViews.add(ArticleUtils.createVideoInlineItem(tempElement,mActivity,bodyElementsWrapper,layoutInflater,topWidthHeight,getInlineVideoClickListener(tempElement)));
                    //add the ad here if the next element is html or this is the last element
                    if(!isMPUAdded && showmp && displayAdAfterInline) {
                        if (mStory.getBodyElements().size() > (elementCount+1) && mStory.getBodyElements().get(elementCount + 1).getType().
                                equalsIgnoreCase(AppConstants.BodyElementType.HTML.name()) || mStory.getBodyElements().size() == elementCount + 1) {
                            //next also is para or there is no next element
                            addBannerLayout();
                            lastItemTypeAd = true;
                            isMPUAdded = true;
                            adAtEnd=false;
                        }
                    }else{
                        lastItemTypeAd=false;
                    }
                }else if(tempElement.getType().equalsIgnoreCase(AppConstants.BodyElementType.PROGRAM_EPISODE.name())){
                    noOfInLineItemRendered++;
                    bodyElementViews.add(ArticleUtils.createVideoInlineItem(tempElement,mActivity,bodyElementsWrapper,layoutInflater,topWidthHeight,getInlineVideoClickListener(tempElement)));

                    if(!isMPUAdded && showmp && displayAdAfterInline) {
                        if (mStory.getBodyElements().size() > (elementCount+1) && mStory.getBodyElements().get(elementCount + 1).getType().
                                equalsIgnoreCase(AppConstants.BodyElementType.HTML.name())  || mStory.getBodyElements().size() == elementCount + 1 ) {
                            //next also is para or there is no next element
                            addBannerLayout();
                            lastItemTypeAd = true;
                            isMPUAdded = true;
                            adAtEnd=false;
                        }
                    }else{
                        lastItemTypeAd = false;
                    }
                }else if(tempElement.getType().equalsIgnoreCase(AppConstants.BodyElementType.FACEBOOK_POST.name() )){
                    noOfInLineItemRendered++;
                    bodyElementViews.add(ArticleUtils.createFacebookInline(layoutInflater, bodyElementsWrapper, tempElement));

                    if(!isMPUAdded && showmp && displayAdAfterInline) {
                        if (mStory.getBodyElements().size() > (elementCount+1) && mStory.getBodyElements().get(elementCount + 1).getType().
                                equalsIgnoreCase(AppConstants.BodyElementType.HTML.name()) || mStory.getBodyElements().size() == elementCount + 1) {
                            //next also is para or there is no next element
                            addBannerLayout();
                            lastItemTypeAd = true;
                            isMPUAdded = true;
                            adAtEnd=false;
                        }
                    }else{
                        lastItemTypeAd = false;
                    }
                } else if ( tempElement.getType().equalsIgnoreCase(AppConstants.BodyElementType.TWEET.name()) ) {
                    // Tweets without a URL are skipped entirely and not counted as rendered inline
                    // items. The view itself is a web view built from the element's tweet HTML.
                    if(tempElement.getUrl() != null && !tempElement.getUrl().equalsIgnoreCase("") ){
                        noOfInLineItemRendered++;
                        String uri_str = "";
                        try {
                            Uri u = Uri.parse(tempElement.getUrl());
                            uri_str = u.getPath();
                            uri_str = uri_str.substring(uri_str.indexOf("status/")+7);
                            Long.parseLong(uri_str);

                        }
                        catch (Exception ex) {
                            ex.printStackTrace();
                            uri_str = "";
                        }

                        bodyElementViews.add(ArticleUtils.createFreeTextWebView(mActivity,tempElement.getTweetHTML(),bodyElementsWrapper));

                        if(!isMPUAdded && showmp && displayAdAfterInline) {
                            if (mStory.getBodyElements().size() > (elementCount+1) && mStory.getBodyElements().get(elementCount + 1).getType().
                                    equalsIgnoreCase(AppConstants.BodyElementType.HTML.name())  || mStory.getBodyElements().size() == elementCount + 1) {
                                //next also is para or there is no next element
                                addBannerLayout();
                                lastItemTypeAd = true;
                                isMPUAdded = true;
                                adAtEnd=false;
                            }else{
                                lastItemTypeAd=false;
                            }
                        }else{
                            lastItemTypeAd=false;
                        }
                    }
                } else if (tempElement.getType().equalsIgnoreCase(AppConstants.BodyElementType.YOUTUBE_VIDEO.name())) {
                    noOfInLineItemRendered++;
                    // Inline video sized with the content width and the teaser id.
                    bodyElementViews.add(ArticleUtils.createYoutubeVideoInline(tempElement, mActivity, bodyElementsWrapper, layoutInflater, topWidthHeight, mStoryTeaser.getId(), width));
                    if(!isMPUAdded && showmp && displayAdAfterInline) {
                        if (mStory.getBodyElements().size() > (elementCount+1) && mStory.getBodyElements().get(elementCount + 1).getType().
                                equalsIgnoreCase(AppConstants.BodyElementType.HTML.name()) || mStory.getBodyElements().size() == elementCount + 1) {
                            //next also is para or there is no next element
                            addBannerLayout();
                            lastItemTypeAd = true;
                            isMPUAdded = true;
                            adAtEnd=false;
                        }else{
                            lastItemTypeAd=false;
                        }
                    }else{
                        lastItemTypeAd=false;
                    }
                } else if(tempElement.getType().equalsIgnoreCase(AppConstants.BodyElementType.AUDIO_CLIP.name()) ||
                        tempElement.getType().equalsIgnoreCase(AppConstants.BodyElementType.PODCAST.name()) ||
                        tempElement.getType().equalsIgnoreCase(AppConstants.BodyElementType.AUDIO_ASSET.name())){
                    noOfInLineItemRendered++;
                    // createAudioClip already adds the view to the wrapper. The map entries let
                    // playback callbacks find this clip's buttons, waveform and data by element
                    // id.
                    ViewGroup audioWGroup= createAudioClip(layoutInflater, bodyElementsWrapper, tempElement, mActivity);
                    bodyElementViews.add(audioWGroup);
                    audioClips.put(tempElement.getId(), audioWGroup);
                    audioClipsObjs.put(tempElement.getId(), tempElement);
                    if(!isMPUAdded && showmp && displayAdAfterInline) {
                        if (mStory.getBodyElements().size() > (elementCount+1) && mStory.getBodyElements().get(elementCount + 1).getType().
                                equalsIgnoreCase(AppConstants.BodyElementType.HTML.name())  || mStory.getBodyElements().size() == elementCount + 1 ) {
                            //next also is para or there is no next element
                            addBannerLayout();
                            lastItemTypeAd = true;
                            isMPUAdded = true;
                            adAtEnd=false;
                        }else{
                            lastItemTypeAd=false;
                        }

                    }else{
                        lastItemTypeAd = false;
                    }
                } else if(tempElement.getType().equalsIgnoreCase(AppConstants.BodyElementType.IMAGE_SET.name())){
                    noOfInLineItemRendered++;
                    bodyElementViews.add(ArticleUtils.createImageInlineItem(tempElement,mActivity,bodyElementsWrapper,layoutInflater,topWidthHeight));
                    if(!isMPUAdded && showmp && displayAdAfterInline) {
                        if (mStory.getBodyElements().size() > (elementCount+1) && mStory.getBodyElements().get(elementCount + 1).getType().
                                equalsIgnoreCase(AppConstants.BodyElementType.HTML.name()) || mStory.getBodyElements().size() == elementCount + 1) {
                            //next also is para or there is no next element
                            addBannerLayout();
                            lastItemTypeAd = true;
                            isMPUAdded = true;
                            adAtEnd=false;
                        }else{
                            lastItemTypeAd=false;
                        }
                    }else{
                        lastItemTypeAd=false;
                    }
                } else if(tempElement.getType().equalsIgnoreCase(AppConstants.BodyElementType.IMAGE_GALLERY.name())){
                    noOfInLineItemRendered++;
                    bodyElementViews.add(ArticleUtils.createInlineImageGalleryRecyclerView(tempElement,mActivity,bodyElementsWrapper,layoutInflater,topWidthHeight));
                    if(!isMPUAdded && showmp && displayAdAfterInline) {
                        if (mStory.getBodyElements().size() > (elementCount+1) && mStory.getBodyElements().get(elementCount + 1).getType().
                                equalsIgnoreCase(AppConstants.BodyElementType.HTML.name()) || mStory.getBodyElements().size() == elementCount + 1) {
                            //next also is para or there is no next element
                            addBannerLayout();
                            lastItemTypeAd = true;
                            isMPUAdded = true;
                            adAtEnd=false;
                        }else{
                            lastItemTypeAd=false;
                        }
                    }else{
                        lastItemTypeAd=false;
                    }
                } else if(tempElement.getType().equalsIgnoreCase(AppConstants.BodyElementType.QUOTE.name())){
                    noOfInLineItemRendered++;
                    bodyElementViews.add(ArticleUtils.createQuoteInlineItem(tempElement,bodyElementsWrapper,layoutInflater));
                    if(!isMPUAdded && showmp && displayAdAfterInline) {
                        if (mStory.getBodyElements().size() > (elementCount+1) && mStory.getBodyElements().get(elementCount + 1).getType().
                                equalsIgnoreCase(AppConstants.BodyElementType.HTML.name())  || mStory.getBodyElements().size() == elementCount + 1 ) {
                            //next also is para or there is no next element
                            addBannerLayout();
                            lastItemTypeAd = true;
                            isMPUAdded = true;
                            adAtEnd=false;
                        }else{
                            lastItemTypeAd=false;
                        }
                    }else {
                        lastItemTypeAd=false;
                    }
                } else if(tempElement.getType().equalsIgnoreCase(AppConstants.BodyElementType.articleGroup.name())
                        && tempElement.getItems() != null ){
                    noOfInLineItemRendered++;

                    // Article and live-story groups, only when the element has items. Taps in them
                    // go to relatedArticlesClickListener.
                    bodyElementViews.add(ArticleUtils.createInlineArticleAndLiveStoryGroup(bodyElementViews,tempElement,getBaseActivity(),bodyElementsWrapper,layoutInflater,storyImgWidth,storyImgWidth,relatedArticlesClickListener,animFade));

                    if(!isMPUAdded && showmp && displayAdAfterInline) {
                        if (mStory.getBodyElements().size() > (elementCount+1) && mStory.getBodyElements().get(elementCount + 1).getType().
                                equalsIgnoreCase(AppConstants.BodyElementType.HTML.name()) || mStory.getBodyElements().size() == elementCount + 1) {
                            //next also is para or there is no next element
                            addBannerLayout();
                            lastItemTypeAd = true;
                            isMPUAdded = true;
                            adAtEnd=false;
                        }else{
                            lastItemTypeAd=false;
                        }
                    }else{
                        lastItemTypeAd=false;
                    }

                }

                // Position of the current element; the inline branches use it to look at the next
                // element and to detect the last one.
                elementCount++;


            }
            Log.e("paragraphs"," noOfParagraphsRendered "+noOfParagraphsRendered + " paragraphsCount "+paragraphsCount);
            // The queued banner is appended after the whole body, followed by a 5 px spacer.
            if(adAtEnd){
                addBannerLayout();
                View ll2 = new View(mActivity);
                ll2.setLayoutParams(new ViewGroup.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, 5));
                ll2.setPadding((int) mActivity.getResources().getDimension(R.dimen.default_side_margin), 0,(int) mActivity.getResources().getDimension(R.dimen.default_side_margin), 0);
                bodyElementsWrapper.addView(ll2);
                lastItemTypeAd=true;
            }else{
                lastItemTypeAd=false;
            }
            // Login widget after the whole body when this flag is set, followed by a 25 px spacer.
            if(loginWidgetAtEnd){
                addLoginWidget();
                View separatorView1 = new View(getBaseActivity());
                separatorView1.setBackgroundColor(mActivity.getResources().getColor(R.color.list_bg));
                separatorView1.setPadding((int) mActivity.getResources().getDimension(R.dimen.default_side_margin), 0, (int) mActivity.getResources().getDimension(R.dimen.default_side_margin), 0);
                separatorView1.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 25));
                bodyElementsWrapper.addView(separatorView1);
            }




        } else if (!TextUtils.isEmpty(mStory.getBody())) {
            // Without body elements, a non-blank plain body is shown as one clickable HTML text
            // view. The ad and login widget are not placed in this case.
            bodyElementViews = new ArrayList<View>(1);
            if(mStory.getBody().equalsIgnoreCase("") || mStory.getBody().isBlank() || mStory.getBody().trim().equalsIgnoreCase("</p>")){

            }else{
                TextView textView = ArticleUtils.createHtmlTextView(mActivity,bodyElementsWrapper);
                ArticleUtils.clickifyTextView(textView,mStory.getBody(),mActivity);
                bodyElementViews.add(textView);
            }

        }
        // New text views start at the layout size, so scaling is applied again after every
        // rebuild.
        changeFontSize();
    }
	
	/**
	 * The single banner container can have only one parent, so it is detached from any previous
	 * position before being added. Calling this twice leaves it at the last position only.
	 */
	public void addBannerLayout(){
		if (parentBannerLayout != null && parentBannerLayout.getParent() != null) {
			((ViewGroup) parentBannerLayout.getParent()).removeView(parentBannerLayout);
		}
		bodyElementsWrapper.addView(parentBannerLayout);
	}
	
	/**
	 * Places the login widget inside a chunk of HTML. A positive parasTillToSplit splits the chunk
	 * into the first N paragraphs, the widget, and the rest. Zero or less renders the chunk alone,
	 * since no more room for the widget is needed. Every rendered part updates the paragraph
	 * count.
	 */
	public void checkAndAddLoginWidget(int parasTillToSplit, String content){
		if(parasTillToSplit > 0){
			Log.e("paragraphs","3. parasTillToSplit " + parasTillToSplit + " when noOfParagraphsRendered "
					+ noOfParagraphsRendered + " paragraphCount " + paragraphsCount + " parasInCurrentHtml " + parasInCurrentHtml);
			// Example: parasTillToSplit 1 on a three-paragraph chunk gives one paragraph, the
			// widget, and then the remaining two.
			String[] splittedBits = ArticleUtils.splitParagraphsAfterNoOfParagraphs(content, parasTillToSplit);
			if (!splittedBits[0].equalsIgnoreCase("") && !splittedBits[0].isBlank() && !splittedBits[0].trim().equalsIgnoreCase("</p>")) {
				TextView text = ArticleUtils.createHtmlTextView(mActivity, bodyElementsWrapper);
				ArticleUtils.clickifyTextView(text, splittedBits[0], mActivity);
				bodyElementViews.add(text);
			}
			Log.e("paragraphs","4");
			updateCountOfRenderedParagraphs(splittedBits[0]);
			Log.e("paragraphs","going to add login widget =================>3333");
			// addLoginWidget adds nothing for signed-in users or when the setting is off.
			addLoginWidget();
			if(splittedBits.length > 1 && splittedBits[1] != null && !splittedBits[1].equalsIgnoreCase("")
					&& !splittedBits[1].equalsIgnoreCase("\n") && !splittedBits[1].trim().equalsIgnoreCase("</p>")){
				// Text right after a visible login widget uses the spaced variant to leave a gap
				// under the widget.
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
			// The spaced variant is also used right after the banner, tracked by lastItemTypeAd.
			boolean isLastItemLoginLayout = isLastItemLoginWidget();
			if (!content.equalsIgnoreCase("") && !content.isBlank() && !content.trim().equalsIgnoreCase("</p>")) {
				TextView text = ArticleUtils.createHtmlTextView(mActivity, bodyElementsWrapper);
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
	 * Returns true only when the wrapper's last child has the login widget's id and is visible; an
	 * empty wrapper (a body whose first paragraph is its last) has none.
	 */
	public boolean isLastItemLoginWidget(){
		boolean isLastItemLoginLayout = false;
		if(bodyElementsWrapper != null && bodyElementsWrapper.getChildCount() > 0){
			if(bodyElementsWrapper.getChildAt(bodyElementsWrapper.getChildCount() - 1).getId() == R.id.parent_login_widget 
					&& bodyElementsWrapper.getChildAt(bodyElementsWrapper.getChildCount() - 1).getVisibility() == View.VISIBLE){
				isLastItemLoginLayout = true;
			}
		}
		return isLastItemLoginLayout;
	}
	
	/**
	 * Counts non-empty p elements (and ul when checkForBulletList is set) in the fragment with
	 * Jsoup and adds the result to noOfParagraphsRendered. Jsoup wraps the fragment in html, head
	 * and body nodes, which are not counted.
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
	 * Inflates the login widget once and caches it in loginLayout; later calls return the same
	 * view. The banner image and the tap that opens the sign-up dialog are set only when login
	 * settings exist. An inflation failure is printed and null is returned.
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
	 * Adds the cached login widget when no Firebase user is signed in and the login settings
	 * enable it for articles. It is detached first because the same view may already sit elsewhere
	 * in the body. Otherwise any widget found under the parent_login_widget id is removed.
	 */
	public void addLoginWidget(){
		if(FirebaseAuth.getInstance().getCurrentUser() == null && getBaseActivity().getRestInfo() != null
				&& getBaseActivity().getRestInfo().getAppPersonalizationSettings() != null
				&& getBaseActivity().getRestInfo().getAppPersonalizationSettings().getLoginSettings() != null 
				&& getBaseActivity().getRestInfo().getAppPersonalizationSettings().getLoginSettings().getEnabledForArticle()){
			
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
	 * Creates a new banner container each call and stores it in parentBannerLayout. It is
	 * centered, padded by the side margins and cell spacing, and starts with a loading placeholder
	 * of the 300x250 dp slot size; loadBannerAd adds the real ad when it loads.
	 */
	public RelativeLayout bannerLayout() {
		parentBannerLayout = new RelativeLayout(getBaseActivity());
		parentBannerLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		parentBannerLayout.setFocusableInTouchMode(true);
		parentBannerLayout.setHorizontalScrollBarEnabled(false);
		parentBannerLayout.setVerticalScrollBarEnabled(false);
		parentBannerLayout.setId(id);
		addImageView();
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int)widthInDps, (int)heightInDps);
		layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		parentBannerLayout.setPadding((int) mActivity.getResources().getDimension(R.dimen.default_side_margin), 0, 
				(int) mActivity.getResources().getDimension(R.dimen.default_side_margin), (int) mActivity.getResources().getDimension(R.dimen.default_cell_spacing));
		parentBannerLayout.addView(AppUtils.adLoadingLayout(mActivity, layoutParams));
		return parentBannerLayout;
	}
	
	/**
	 * Builds a centered image view of the banner slot size whose tap opens the external page.
	 */
	public ImageView addImageView(){
		ImageView imageView =  new ImageView(getBaseActivity());
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int)widthInDps, (int)heightInDps);
		layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		imageView.setLayoutParams(layoutParams);
		imageView.setOnClickListener(flipBoardClickListener);
		return imageView;
	}
	
	/**
	 * Creates the medium-rectangle ad for the story's section, using the key and unit id from the
	 * ad settings. On load it moves the ad into the shared banner container and shows it, so the
	 * placeholder is followed by the ad wherever the container sits in the body. It reads mStory,
	 * so it runs only after a response.
	 */
	public void loadBannerAd(){
		if(getBaseActivity().getRestInfo() != null && getBaseActivity().getRestInfo().getDfpAdSettings() != null){
			AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder()
	                .addCustomTargeting(getBaseActivity().getRestInfo().getDfpAdSettings().getKey(), AdUtil.getDFPAttributeValue(mStory.getSection()))
	                .build();
			// Blocking descendant focus keeps the ad from taking focus and making the scroll view
			// jump to it.
			adView = new AdManagerAdView(getBaseActivity());
			adView.setAdSizes(AdSize.MEDIUM_RECTANGLE);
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
			// The request is posted to the UI thread, where the ad view must be driven.
			getBaseActivity().runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					adView.loadAd(adRequest);
				}
			});
		}
	}
	
	/**
	 * Click handler for inline videos. It does nothing while the host YouTube activity reports
	 * playback, or when the element has no video URLs. Otherwise it sends a GA page view for
	 * /video/id/suffix and plays the first URL with the section URL's slashes removed.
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
	 * Plays the main video. Any radio stream is stopped first. While a cast session is connecting,
	 * only a dialog is shown; with a connected session the video goes to the cast queue; otherwise
	 * the activity's player opens it. Canonical URL, section and caption fall back from mStory to
	 * mStoryTeaser.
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
		
		// Caption order: the story's first non-empty photo caption, then the teaser headline, then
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
		
		if(CastUtils.isCastSessionConnecting(mActivity)) {
			CastUtils.showCastingDialog(mActivity);
		} else if(CastUtils.isCastSessionConnected(mActivity)){
			final VideoDto videoDto = getVideoDtoForVideo(id, videoUrl, caption,
					UrlUtil.getMainImageUrl(mStory, AppConstants.ImageSizeType.TOP, mActivity));

			// Content already playing on the cast device only gets an informational dialog.
			if (CastUtils.isCurrentPlayingContent(videoDto.getVideoId(), mActivity)) {
				String message = mActivity.getString(R.string.currently_playing) + " " + videoDto.getHeadline();
				AppUtils.showAlertDialogWithMessage(mActivity, message, "", new OneClickListener() {
					@Override
					public void onOneClick(View v) {
					}
				});
			} else {
				// The option to add to the queue is offered only when the video is neither already
				// queued nor replacing a live stream.
				boolean showDontAdd = false;
				if(CastUtils.checkQueueForContentId(videoDto.getVideoId(), mActivity) || CastUtils.isLiveStream(mActivity)) {
					showDontAdd = false;
				} else {
					showDontAdd = true;
				}

				CastUtils.showAddToQueueDialog(getBaseActivity(), showDontAdd, new OneClickListener() {
					@Override
					public void onOneClick(View v) {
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
			// Local playback with request code 1001. The image comes from the story when it is
			// loaded, and is null otherwise.
			getBaseActivity().playVideo(videoUrl, caption, mStory != null ? UrlUtil.getMainImageUrl(
					mStory, AppConstants.ImageSizeType.TOP, mActivity) : null,
					Integer.valueOf(1001), false, jwPlayerMediaId, id, false, canonicalUrl, duration, section);
		}
		// Records the article as watched after any branch, including the cast dialogs.
		addWatchedFlag();
	}

	/**
	 * Inline counterpart of playVideo. It uses the element's own title, cover image and id instead
	 * of the story's, and passes its fourth argument on in the same slot where playVideo passes
	 * its media id.
	 */
	public void playVideoForInline(String videoUrl, Photo cover, String videoTitle, String videoCategory, String videoId, String videoDuration, String contentUrl){

		isVideoOrPhotoOpened = true;
		
		if(RadioStreamingService.instance != null){
			mActivity.stopRadioStream();
            mActivity.hideRadioButton();
		}
		
		String canonicalUrl = null;
		String photoUrl = null;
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
					if(isAlreadyInQueue || CastUtils.isLiveStream(mActivity)){
						isAddToQueueAllowed = false;
					}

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
			// The cover URL is built only once the story is loaded; before that, the player gets a
			// null image.
			if(mStory != null){
				photoUrl = UrlUtil.getMainImageUrl(cover,
						AppConstants.ImageSizeType.TOP, mActivity);
			}
			getBaseActivity().playVideo(videoUrl, videoTitle, photoUrl, 1001, false, videoCategory, videoId, false, canonicalUrl, videoDuration, contentUrl);
		}

		addWatchedFlag();
	}

	private void addWatchedFlag()
	{
		// Stores the article's content id, not the video's, in the watched list kept in the app's
		// private preferences.
		SharedPreferences preferences = mActivity.getSharedPreferences("SNA_SHARED_PREF", Context.MODE_PRIVATE);
		String watchedVideos = preferences.getString("watched_videos", "");
		
		// The watched list is one comma-terminated string such as "12,34,", and this check
		// matches whole comma-delimited ids in it. It returns early so an id is never appended twice.
		if(("," + watchedVideos).indexOf("," + mStoryTeaser.getContentId() + ",") > -1)
		{
			return; //since it is already added
		}
		
		// Example: "12,34," with id 56 becomes "12,34,56,", and a later call for 34 returns early
		// at the check above.
		watchedVideos += mStoryTeaser.getContentId() + "," ;
		
		SharedPreferences.Editor e = preferences.edit();
		e.putString("watched_videos", watchedVideos);
		// commit writes synchronously on this thread.
		e.commit();
		
	}
	/**
	 * Saves the teaser and position that create() assigned, for restoring in onCreateView.
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putSerializable(SAVED_STORY_TEASER_KEY, mStoryTeaser);
		outState.putInt(SAVED_STORY_POSITION, mPosition);
	}

	/**
	 * Waits 200 ms before jumping to the top so a scroll issued during layout does not undo it.
	 */
	public void scrollToTop(){
		if(mScrollView != null){
			mScrollView.postDelayed(new Runnable() {
				@Override
				public void run() {
					mScrollView.scrollTo(0, 0);
				}
			}, 200);
		}
	}

	/**
	 * Maps the stored font-size setting to a factor: one setting value gives 1.25, another 1.4,
	 * and anything else 1.0. It applies factor times the baseline pixel size, converted to sp, to
	 * body views and header texts. Example: a 48 px baseline at 1.25 becomes 60 px before
	 * conversion.
	 */
	public void changeFontSize() {
		String fontSize = Settings.getInstance().getsFontSize() ;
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

		// Only TextViews among the body views are rescaled; inline media views keep their size.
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

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
	}


	/**
	 * Example: type ARTICLE, id 123, suffix title gives /article/123/title.
	 */
	@Override
	public String getPageUrl() {
		
		return "/"+
				 (mStoryTeaser.getType().toLowerCase()) +
				"/" +
				mStoryTeaser.getId() +
				"/" +
				mStoryTeaser.getUrlFriendlySuffix();
	}


	

	/**
	 * Pull-to-refresh and the pager come through here; forceReload maps to a forced fetch.
	 */
	@Override
	public void loadData(boolean forceReload) {

		loadDataIfRequired(forceReload);
		
	}
	

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	/**
	 * Null until the story is loaded.
	 */
	@Override
	public String getShareUrl() {
		return mStory!=null?mStory.getShareUrl():null;
	}



	/**
	 * Subject order: the story's social headline, then the teaser's, then the trimmed story
	 * headline, or the teaser headline before the story loads. Any exception leaves the empty
	 * string.
	 */
	@Override
	public String getShareSubject() {
		String shareSubject = "";
		try{
			if(mStory!=null&&mStory.getSocialHeadline()!=null&&!mStory.getSocialHeadline().trim().equalsIgnoreCase("")){
				shareSubject = mStory.getSocialHeadline();
			}else if(mStoryTeaser!=null&&mStoryTeaser.getSocialHeadline()!=null&&!mStoryTeaser.getSocialHeadline().trim().equalsIgnoreCase("")){
				shareSubject = mStoryTeaser.getSocialHeadline();
			}else{
				shareSubject = mStory != null?mStory.getHeadline().trim():mStoryTeaser.getHeadline();
			}
		}catch(Exception e){

		}
		return shareSubject;
	}

	/**
	 * Trims the story summary once loaded; uses the teaser summary before that.
	 */
	@Override
	public String getShareSummary() {
		return mStory!=null?mStory.getSummary().trim():mStoryTeaser.getSummary();
	}

	
	
	@Override
	public String getPageType() {
		return AppConstants.ContentType.ARTICLE.getName();
	}


	/**
	 * Id for analytics and favorites, taken from the teaser so it is available before loading.
	 */
	@Override
	public String getPageId() {
		return mStoryTeaser.getNonUrnId();
	}


	@Override
	public String getPageTitle() {
		return mStoryTeaser.getHeadline();
	}


	/**
	 * Looks the article up in favorites by its numeric id. Long.valueOf throws if the id is not a
	 * number.
	 */
	@Override
	public boolean isSaved() {
		FavoritesDataManager dataManager = FavoritesDataManager.getInstance(getBaseActivity().getSnaApplication().getDaoSession(), getBaseActivity());
		return dataManager.isContentAddedToFavorites(Long.valueOf(mStoryTeaser.getNonUrnId()));
	}


	/**
	 * Returns false until the story is loaded. Otherwise it stores a ContentFullTeaser built from
	 * the story, with topic, section and share URL from the story and category and exclusive
	 * fields from the teaser, logs a save event, and returns true even if saving threw.
	 */
	@Override
	public boolean saveToFavorites() {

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


	/**
	 * Removes by the same numeric id isSaved uses, and always returns true.
	 */
	@Override
	public boolean removeFromFavorites() {
		FavoritesDataManager dataManager = FavoritesDataManager.getInstance(getBaseActivity().getSnaApplication().getDaoSession(),mActivity);
		dataManager.removeContentFromFavorites(Long.valueOf(mStoryTeaser.getNonUrnId()));
		
		return true;
	}

	/**
	 * Called when the page becomes visible again without a full resume. The hot topic's follow
	 * state may have changed on another screen, so it is re-synced, along with the font size.
	 */
	@Override
	public void fragmentResumed() {
		isVideoOrPhotoOpened = false;
		if(hotTopic != null){
			updateHotTopic();
		}
		changeFontSize();
	}
	/**
	 * Tracks the page view now if the canonical URL is known; otherwise it marks it pending for
	 * the story success listener. It always logs the Firebase article event with content id and
	 * headline.
	 */
	@Override
	public void logPageView() {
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

		// Recommended articles add fixed campaign fields to the bundle, the signed-in user's name
		// and uid, and a separate campaign_details event.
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

	/**
	 * Analytics for following the regular topic named by the clicked button; the overload below
	 * uses hotTopic instead.
	 */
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
	
	public boolean isVideoOrPhotoOpened() {
		return isVideoOrPhotoOpened;
	}
	
	public void setVideoOrPhotoOpened(boolean isVideoOrPhotoOpened) {
		this.isVideoOrPhotoOpened = isVideoOrPhotoOpened;
	}

	/**
	 * Called by the pager when this page becomes current. It sets shouldLoadInterstitial when
	 * interstitials are enabled and the page did not come from the daily digest; the next story
	 * response then loads the ad.
	 */
	public void loadInterstitialFromPager() { 
		boolean isInterstitialAllowed = false;
		if(getBaseActivity().getRestInfo() != null &&
				getBaseActivity().getRestInfo().getDfpAdSettings() != null){
			isInterstitialAllowed = getBaseActivity().getRestInfo().getDfpAdSettings().isArticleInterstitialEnabled();
		}
		shouldLoadInterstitial = false;
		if(isInterstitialAllowed){  
			if(getBaseActivity() instanceof HomePageActivity){
				isFromDailyDigest = ((HomePageActivity)getBaseActivity()).isFromDailyDigest();
			}
			if(isFromDailyDigest == false){
				shouldLoadInterstitial = true;
			} 
		}
	} 
	
	/**
	 * Destroys every web view in the body before the view goes away. Each pass finds the first
	 * view with the webview id, detaches it and destroys it, so the next search finds the next
	 * one. Detaching is what ends the loop, since findViewById only searches inside the wrapper.
	 * The receiver is unregistered and the viewer flag set.
	 */
	@Override
	public void onDestroyView() {
		if(bodyElementsWrapper != null){
			WebView findViewById = null;
			do{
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

	/**
	 * Pauses each web view among the body's direct children. A child that is itself a web view
	 * resolves to itself through findViewById; otherwise the web view is looked up inside the
	 * child, whose focus is cleared first. Exceptions are swallowed.
	 */
	public void pauseWebViews() {
		try{
			if(bodyElementsWrapper != null){
				for(int i = 0; i<bodyElementsWrapper.getChildCount(); i++){
					if(bodyElementsWrapper.getChildAt(i) != null){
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

	/**
	 * Mirror of pauseWebViews, calling onResume on the same views.
	 */
	public void resumeWebViews() {  
		try{ 
			if(bodyElementsWrapper != null){
				for(int i = 0; i<bodyElementsWrapper.getChildCount(); i++){
					if(bodyElementsWrapper.getChildAt(i) != null){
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
	/**
	 * Starts an inline audio clip after a 500 ms pause, during which the activity's views are
	 * disabled and a spinner replaces the play button. When the timer ends, the views come back,
	 * the pause icon is shown, and the clip plays from the waveform's position; then an analytics
	 * event and a page view are logged for AUDIO_CLIP or PODCAST types.
	 */
	public void playWithDelay(final ImageButton playPauseBtn, final ProgressBar progressBar,
							  final WaveformSeekBar waveFormView, final BodyElement bodyElement, final BaseActivity activity) {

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
						// Position is progress percent times runtime in ms over 100. Example:
						// progress 25 on a runtime of 240000 ms gives 60000 ms. A failure starts
						// from 0.
						audioPosition = (waveFormView.getProgress() * AppUtils.getMilliseconds(bodyElement.getRunTime()) / 100);
					} catch (Exception ex) {
						audioPosition = 0;
					}
				}
				// The clip and the current article are both wrapped as ContentFullTeaser, so the
				// service can tell which article the clip belongs to.
				activity.playAudioClip(bodyElement.getUrl(),bodyElement.getProgramId() ,0 , new ContentFullTeaser(bodyElement), audioPosition, new ContentFullTeaser(mStoryTeaser), true, true);
				try{
					String type = (bodyElement.getType());
					Log.e("sectionType", type);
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


	

	/**
	 * Clears the clip maps, sets the viewer flag so a late interstitial is not shown, and destroys
	 * the banner ad.
	 */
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
			if(adView != null){
				adView.destroy();
				adView = null;
			}
		}catch (Exception ex){}
	}  


    /**
     * True when the radio service's article is this page's teaser and this page is the activity's
     * current position. Also true when the service is playing an audio clip whose content id is
     * one of this page's clips, again only on the current position.
     */
    public boolean isClipFromCurrentArticle() {
        if (RadioStreamingService.instance != null && RadioStreamingService.instance.article != null) {
            if (RadioStreamingService.instance.article.getContentId() != null) {
                if (mStoryTeaser != null && mStoryTeaser.getContentId() != null) {
                    if ((RadioStreamingService.instance.article.getContentId().equalsIgnoreCase(mStoryTeaser.getContentId())) && getBaseActivity().getCurrentPosition() == mPosition)
                        return true;
                }
            }
        }
        if (!audioClips.isEmpty() && RadioStreamingService.instance != null) {
            if (RadioStreamingService.instance.isAudioClip() && getBaseActivity().getCurrentPosition() == mPosition) {
                String clipId = RadioStreamingService.instance.currentRadioProgramClip.getContentId();
                return audioClips.containsKey(clipId);
            }
        }
        return false;
    }

    /**
     * Same test as isClipFromCurrentArticle without the current-position check.
     */
    public boolean isClipFromArticle() {
        if (RadioStreamingService.instance != null && RadioStreamingService.instance.article != null) {
            if (RadioStreamingService.instance.article.getContentId() != null) {
                if (mStoryTeaser != null && mStoryTeaser.getContentId() != null) {
                    if ((RadioStreamingService.instance.article.getContentId().equalsIgnoreCase(mStoryTeaser.getContentId())))
                        return true;
                }
            }
        }
        if (!audioClips.isEmpty() && RadioStreamingService.instance != null) {
            if (RadioStreamingService.instance.isAudioClip()) {
                String clipId = RadioStreamingService.instance.currentRadioProgramClip.getContentId();
                return audioClips.containsKey(clipId);
            }
        }
        return false;
    }


    /**
     * Toggles this page's clip that the radio service reports as current. A playing clip pauses
     * and a paused one resumes. In the other listed states, the stream is stopped and the clip is
     * restarted with playWithDelay. Nothing happens if the reported clip is not on this page.
     */
    public void playBtnMediaClicked() {

        if (!audioClips.isEmpty() && RadioStreamingService.instance != null) {


            String currentClipId = RadioStreamingService.instance.currentRadioProgramClip.getContentId();
            if (audioClips.containsKey(currentClipId)) {
                BodyElement currentClip = audioClipsObjs.get(currentClipId);
                RadioStreamingService.State currentState = RadioStreamingService.instance.getState();
                Log.e("currentState", currentState.toString());
                if (currentState == RadioStreamingService.State.Playing && currentClip.getId().equalsIgnoreCase(currentClipId)) {
                    mActivity.pauseAudioClip(currentClip.getUrl());
                    audioClips.get(currentClipId).findViewById(R.id.play_button).setBackgroundResource(R.drawable.play_button);
                } else if (currentState == RadioStreamingService.State.Playing) {
                    mActivity.stopRadioStream();
                    playWithDelay((ImageButton) audioClips.get(currentClipId).findViewById(R.id.play_button), (ProgressBar) audioClips.get(currentClipId).findViewById(R.id.play_pause_progress), (WaveformSeekBar) audioClips.get(currentClipId).findViewById(R.id.waveformSeekBar), currentClip, mActivity);
                } else if (currentState == RadioStreamingService.State.Preparing) {
                    mActivity.stopRadioStream();
                    playWithDelay((ImageButton) audioClips.get(currentClipId).findViewById(R.id.play_button), (ProgressBar) audioClips.get(currentClipId).findViewById(R.id.play_pause_progress), (WaveformSeekBar) audioClips.get(currentClipId).findViewById(R.id.waveformSeekBar), currentClip, mActivity);
                    Log.e("playBtn", "in preparing ");
                } else if (currentState == RadioStreamingService.State.Paused && currentClip.getId().equalsIgnoreCase(currentClipId)) {
                    RadioStreamingService.instance.resume();
                    audioClips.get(currentClipId).findViewById(R.id.play_button).setBackgroundResource(R.drawable.pause_button);
                } else if (currentState == RadioStreamingService.State.Paused) {
                    mActivity.stopRadioStream();
                    playWithDelay((ImageButton) audioClips.get(currentClipId).findViewById(R.id.play_button), (ProgressBar) audioClips.get(currentClipId).findViewById(R.id.play_pause_progress), (WaveformSeekBar) audioClips.get(currentClipId).findViewById(R.id.waveformSeekBar), currentClip, mActivity);
                    Log.e("playBtn", "in preparing ");
                } else if (currentState == RadioStreamingService.State.Ended) {
                    mActivity.stopRadioStream();
                    playWithDelay((ImageButton) audioClips.get(currentClipId).findViewById(R.id.play_button), (ProgressBar) audioClips.get(currentClipId).findViewById(R.id.play_pause_progress), (WaveformSeekBar) audioClips.get(currentClipId).findViewById(R.id.waveformSeekBar), currentClip, mActivity);
                }

            }
        }
    }


    /**
     * Builds an inline audio-clip card, wires its play button, loads its thumbnail and waveform,
     * adds it to parent and returns it. While casting, the play button first asks to disconnect
     * the cast session. The runtime must be at least 9 characters long, since its first nine are
     * cut for the timer.
     */
    public ViewGroup createAudioClip(LayoutInflater inflater, ViewGroup parent, BodyElement audioClip, BaseActivity activity) {
        ViewGroup audioClipContainer = (ViewGroup) inflater.inflate(R.layout.audio_clip_inline, null);
        ImageView thumbnail = audioClipContainer.findViewById(R.id.image_view);
        TextView title = audioClipContainer.findViewById(R.id.summary_text_view);
        TextView timer = audioClipContainer.findViewById(R.id.timer_text);
        TextView timerProgress = audioClipContainer.findViewById(R.id.timer_progress_text);
        audioClipContainer.findViewById(R.id.play_button_layout);
        ImageButton playBtn = audioClipContainer.findViewById(R.id.play_button);
        ProgressBar pbOfPlayBtn = (ProgressBar) audioClipContainer.findViewById(R.id.play_pause_progress);
        WaveformSeekBar waveformSeekBar = audioClipContainer.findViewById(R.id.waveformSeekBar);
        playBtn.setOnClickListener(new OneClickListener() {
            @Override
            public void onOneClick(View v) {
                Log.e("playBtn", "playBtnClick called ");
                if (CastUtils.isCastSessionConnected(activity)) {
                    AppUtils.showAlertDialogWithMessage(activity, activity.getString(R.string.disconnect_cast_to_play_audio_confirmation_message), "", ArticlePageFragment.this.getString(R.string.confirm_podcast), null, new OneClickListener() {
                        @Override
                        public void onOneClick(View v) {
                            CastUtils.disableCastSession(activity);
                            audioAssetPlayClicked(activity, playBtn, ArticlePageFragment.this.progressBar, waveformSeekBar, pbOfPlayBtn, audioClip);
                        }
                    }, new OneClickListener() {
                        @Override
                        public void onOneClick(View v) {

                        }
                    });
                } else {
                    audioAssetPlayClicked(activity, playBtn, ArticlePageFragment.this.progressBar, waveformSeekBar, pbOfPlayBtn, audioClip);

                }


            }
        });

        // A one-sample placeholder at progress 0 until the spectrum response arrives.
        waveformSeekBar.setSample(new short[]{0});
        waveformSeekBar.setProgress(0);
        title.setText(audioClip.getHeadline());
        // Thumbnail is the screen width minus 10 dp, at 16:9. Example: 1080 px minus 30 px gives
        // 1050 by 591.
        thumbnail.getLayoutParams().width = Math.round(AppUtils.getScreenWidth(activity) - AppUtils.convertDpToPixel(10.0f));
        thumbnail.getLayoutParams().height = Math.round(thumbnail.getLayoutParams().width * 0.5625f);
        heightOfAudioClip = thumbnail.getLayoutParams().height;

        // AUDIO_ASSET clips take their image from the default media asset; other clip types use
        // the media asset.
        if (audioClip.getType().equalsIgnoreCase(String.valueOf(AppConstants.BodyElementType.AUDIO_ASSET))) {
            String imageUrl = audioClip.getDefaultMediaAsset().getImageUrl();
            ImageUtils.loadImage(UrlUtil.getMainImageUrl(imageUrl, new int[]{thumbnail.getLayoutParams().width, thumbnail.getLayoutParams().height}, true), thumbnail, 0);

        } else {
            String imageUrl = audioClip.getMediaAsset().getImageUrl();
            ImageUtils.loadImage(UrlUtil.getMainImageUrl(imageUrl, new int[]{thumbnail.getLayoutParams().width, thumbnail.getLayoutParams().height}, true), thumbnail, 0);
        }
        timerProgress.setText("00:00 / ");
        timer.setText(AppUtils.getVideoRunTime(audioClip.getRunTime().substring(0, 9)));


        // Fetches the clip's spectrum. On success, it draws 50 bars, enables seeking and, if this
        // clip is already playing, restores progress and time. The waveform is made visible on
        // error too.
        RadioSpectrumDataManager.getInstance(activity.getSnaApplication().getDaoSession()).getDataWithoutInProgressCheck(audioClip.getSpectrumUrl(), new DataManager.Listener<SpectrumContainer>() {
            @Override
            public void onResponse(SpectrumContainer response, boolean forced) {
                Log.e("radio_spectrum", "success");
                waveformSeekBar.setVisibility(View.VISIBLE);
                if (response != null) {
                    // Bar width and gap come from the screen width in dp over 50, split 60/40.
                    // Example: 400 dp gives 8, so bars of 4.8 and gaps of 3.2.
                    float widthUsingConstantNumbers = AppUtils.convertPixelsToDp(AppUtils.getScreenWidth(activity)) / 50;
                    waveformSeekBar.setWaveMinHeight(1.0f);
                    waveformSeekBar.setWaveCornerRadius(1.0f);
                    waveformSeekBar.setOnProgressChanged(new SeekBarOnProgressChanged() {
                        @Override
                        public void onProgressChanged(WaveformSeekBar waveformSeekBar, int progress, boolean fromUser) {
                            // Only user drags seek, and only when this clip is the one the service
                            // is playing. Target is percent times runtime in ms over 100.
                            if (waveformSeekBar == null || !fromUser)
                                return;
                            float changedProgress = (float) AppUtils.getMilliseconds(audioClip.getRunTime()) * progress / 100f;
                            if (RadioStreamingService.instance != null && RadioStreamingService.instance.isAudioClip() && audioClip.getId().equalsIgnoreCase(RadioStreamingService.instance.currentRadioProgramClip.getContentId())) {
                                RadioStreamingService.instance.seekTo((long) changedProgress);
                                waveformSeekBar.setProgress(progress);
                            }
                        }
                    });
                    waveformSeekBar.setWaveWidth(widthUsingConstantNumbers * 0.6f);
                    waveformSeekBar.setWaveGap(widthUsingConstantNumbers * 0.4f);
                    waveformSeekBar.setWaveGravity(WaveGravity.BOTTOM);
                    waveformSeekBar.setSample(ArticleUtils.manipulateDataPoints(response.getData(), 50));
                    if (RadioStreamingService.instance != null && RadioStreamingService.instance.isAudioClip() && audioClip.getId().equalsIgnoreCase(RadioStreamingService.instance.currentRadioProgramClip.getContentId())) {

                        int progress = (int) (((float) (RadioStreamingService.instance.getProgress() / AppUtils.getMilliseconds(audioClip.getRunTime()))) * 100);
                        waveformSeekBar.setProgress(progress);
                        timer.setText(AppUtils.getFormattedString(RadioStreamingService.instance.getProgress()) + " / " + AppUtils.getVideoRunTime(audioClip.getRunTime().substring(0, 9)));
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    Log.e("radio_spectrum", "error");
                }
                waveformSeekBar.setVisibility(View.VISIBLE);
            }
        }, false);

        // The card is added to parent here, so callers must not add it again.
        parent.addView(audioClipContainer);


        return audioClipContainer;
    }

    /**
     * Play-button logic for one clip. Picture-in-picture video is closed first. A running non-clip
     * stream is stopped and the clip started. If a clip is current: this clip playing pauses, this
     * clip paused resumes, and any other state stops the stream and starts this clip. With no
     * service running, the clip simply starts.
     */
    public void audioAssetPlayClicked(BaseActivity activity, ImageButton playBtn, final ProgressBar progressBar, final WaveformSeekBar waveformSeekBar, final ProgressBar pbprogressbarofPlayBtn, BodyElement audioClip) {
        try {
            if (getActivity() != null && ((HomePageActivity) getActivity()).getSnaApplication() != null) {
                ((HomePageActivity) getActivity()).getSnaApplication().exitPictureInPictureForVideoPlayer();
            }
        } catch (Exception e) {

        }
        if (RadioStreamingService.instance != null && !RadioStreamingService.instance.isAudioClip()) {

            RadioStreamingService.State currentState = RadioStreamingService.instance.getState();
            if (currentState == RadioStreamingService.State.Playing || currentState == RadioStreamingService.State.Paused || currentState == RadioStreamingService.State.Ended || currentState == RadioStreamingService.State.Preparing || currentState == RadioStreamingService.State.Stopped) {
                activity.stopRadioStream();
            }
            playWithDelay(playBtn, pbprogressbarofPlayBtn, waveformSeekBar, audioClip, activity);

        } else if (RadioStreamingService.instance != null) {
            RadioStreamingService.State currentState = RadioStreamingService.instance.getState();
            if (currentState == RadioStreamingService.State.Playing && audioClip.getId().equalsIgnoreCase(RadioStreamingService.instance.currentRadioProgramClip.getContentId())) {
                activity.pauseAudioClip(audioClip.getUrl());
                playBtn.setBackgroundResource(R.drawable.play_button);
                Log.e("playBtn", "pause the playback");
            } else if (currentState == RadioStreamingService.State.Playing) {
                activity.stopRadioStream();
                playWithDelay(playBtn, pbprogressbarofPlayBtn, waveformSeekBar, audioClip, activity);

            } else if (currentState == RadioStreamingService.State.Preparing) {
                activity.stopRadioStream();
                playWithDelay(playBtn, pbprogressbarofPlayBtn, waveformSeekBar, audioClip, activity);
                Log.e("playBtn", "in preparing ");
            } else if (currentState == RadioStreamingService.State.Paused && audioClip.getId().equalsIgnoreCase(RadioStreamingService.instance.currentRadioProgramClip.getContentId())) {
                RadioStreamingService.instance.resume();
                playBtn.setBackgroundResource(R.drawable.pause_button);
            } else if (currentState == RadioStreamingService.State.Paused) {
                activity.stopRadioStream();
                playWithDelay(playBtn, pbprogressbarofPlayBtn, waveformSeekBar, audioClip, activity);
            } else if (currentState == RadioStreamingService.State.Ended) {
                activity.stopRadioStream();
                playWithDelay(playBtn, pbprogressbarofPlayBtn, waveformSeekBar, audioClip, activity);
            }

        } else {
            playWithDelay(playBtn, pbprogressbarofPlayBtn, waveformSeekBar, audioClip, activity);
        }
    }

    /**
     * Play button and its spinner swap visibility while a clip is being prepared;
     * showButtonsHideProgress swaps them back.
     */
    public void showProgressHideButtons(final ImageButton playBtn, final ProgressBar pbPlayPause) {
        playBtn.setVisibility(View.GONE);
        pbPlayPause.setVisibility(View.VISIBLE);
    }

    public void showButtonsHideProgress(final ImageButton playBtn, final ProgressBar pbPlayPause) {
        playBtn.setVisibility(View.VISIBLE);
        pbPlayPause.setVisibility(View.GONE);
    }


    /**
     * Syncs this page's card for the clip the service reports with the service state. Ended resets
     * the button and stops the stream. Playing or preparing shows pause, progress and times.
     * Stopped or paused shows play. Cards of other clips are not touched, and nothing happens
     * without clips.
     */
    public void updateRadioStatus() {
        if (audioClips.isEmpty())
            return;
        String id = "";
        if (RadioStreamingService.instance != null) {
            if (RadioStreamingService.instance.isAudioClip() || RadioStreamingService.instance.isAudioClip()) {
                id = RadioStreamingService.instance.currentRadioProgramClip.getId();
            }

        }
        // The id stays empty when no clip is playing, so the lookup normally fails and nothing is
        // updated.
        if (audioClips.containsKey(id)) {
            if (RadioStreamingService.instance == null) {
                audioClips.get(id).findViewById(R.id.play_button).setBackgroundResource(R.drawable.play_button);
                ((WaveformSeekBar) audioClips.get(id).findViewById(R.id.waveformSeekBar)).setProgress(0);
            } else if (RadioStreamingService.instance.getState() == RadioStreamingService.State.Ended) {
                // An ended clip also hides the activity's radio button and stops the stream.
                audioClips.get(id).findViewById(R.id.play_button).setBackgroundResource(R.drawable.play_button);
                mActivity.hideRadioButton();
                mActivity.stopRadioStream();
            } else if (RadioStreamingService.instance.getState() == RadioStreamingService.State.Playing || RadioStreamingService.instance.getState() == RadioStreamingService.State.Preparing) {
                audioClips.get(id).findViewById(R.id.play_button).setBackgroundResource(R.drawable.pause_button);
                int progress = (int) (((float) (RadioStreamingService.instance.getProgress() / AppUtils.getMilliseconds(RadioStreamingService.instance.currentRadioProgramClip.getRunTime()))) * 100);
                ((WaveformSeekBar) audioClips.get(id).findViewById(R.id.waveformSeekBar)).setProgress(progress);
                ((TextView) audioClips.get(id).findViewById(R.id.timer_progress_text)).setText(AppUtils.getFormattedString(RadioStreamingService.instance.getProgress()) + " / ");
                ((TextView) audioClips.get(id).findViewById(R.id.timer_text)).setText(AppUtils.getVideoRunTime(RadioStreamingService.instance.currentRadioProgramClip.getRunTime().substring(0, 9)));

            } else if (RadioStreamingService.instance.getState() == RadioStreamingService.State.Stopped || RadioStreamingService.instance.getState() == RadioStreamingService.State.Paused) {
                audioClips.get(id).findViewById(R.id.play_button).setBackgroundResource(R.drawable.play_button);
            }

        }

    }


    /**
     * Listens for the local SIGN_IN_EVENT broadcast. Signed in, it hides the login widget and
     * shows and reloads recommendations. Signed out, it shows the widget, or rebuilds the whole
     * page when no widget exists yet, and hides recommendations. Errors are printed.
     */
    public void registerReceiver() {
        if (signInPopupClosedReceiver == null) {
            signInPopupClosedReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    try {
                        Log.e("signInCallback", "onReceived called");
                        if (FirebaseAuth.getInstance().getCurrentUser() != null) // means signed in
                        {
                            if(bodyElementsWrapper.findViewById(R.id.parent_login_widget) != null){
                                bodyElementsWrapper.findViewById(R.id.parent_login_widget).setVisibility(View.GONE);
                            }
                            if (recommendedContainer != null) {
                                recommendedContainer.setVisibility(View.VISIBLE);
                                renderRecommendations();
                            }
                        } else {
                            if(bodyElementsWrapper.findViewById(R.id.parent_login_widget) != null){
                                bodyElementsWrapper.findViewById(R.id.parent_login_widget).setVisibility(View.VISIBLE);
                            }else {
                                updateView(true);
                            }
                            if (recommendedContainer != null) {
                                recommendedContainer.setVisibility(View.GONE);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            };
        }
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(signInPopupClosedReceiver, new IntentFilter("SIGN_IN_EVENT"));
    }

    /**
     * Uses the same receiver instance that registerReceiver created.
     */
    public void unregisterReceiver() {
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(signInPopupClosedReceiver);
    }

    /**
     * Builds the cast item for a non-live video from id, URL, headline and image.
     */
    public VideoDto getVideoDtoForVideo(String id, String videoUrl, String headLine, String ImageUrl) {
        VideoDto videoDto = new VideoDto();
        videoDto.setVideoId(id);
        videoDto.setLiveStream(false);
        videoDto.setVideoUrl(videoUrl);
        videoDto.setVideoImageUrl(ImageUrl);
        videoDto.setHeadline(headLine);
        return videoDto;
    }

    /**
     * Holder that exposes the ad parent layout of an item view.
     */
    static class AdViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout adParentLayout;

        public AdViewHolder(View itemView) {
            super(itemView);
            adParentLayout = itemView.findViewById(R.id.adParentLayout);
        }
    }


    /**
     * Holder exposing an item's parentLayout; textView1 and textView2 are not assigned here.
     */
    public static class TextViewHolder extends RecyclerView.ViewHolder {
        public TextView textView1;
        public TextView textView2;
        public LinearLayout parentTextLayout;

        public TextViewHolder(View itemView) {
            super(itemView);
            parentTextLayout = itemView.findViewById(R.id.parentLayout);
        }
    }

    /**
     * Adapter over tag strings: each row shows one tag from the tag_article layout, and a tap
     * opens that tag's page. Unlike renderFlexTags, it makes no connectivity check.
     */
    public class TextAdapter extends RecyclerView.Adapter<TextAdapter.TextViewHolder> {

        private List<String> textList;

        public class TextViewHolder extends RecyclerView.ViewHolder {

            public TextView textView;

            public TextViewHolder(View itemView) {
                super(itemView);
                textView = itemView.findViewById(R.id.tag_text);
            }
        }

        public TextAdapter(List<String> textList) {
            this.textList = textList;
        }

        @Override
        public TextViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.tag_article, parent, false);
            return new TextViewHolder(view);
        }

        @Override
        public void onBindViewHolder(TextViewHolder holder, int position) {
            holder.textView.setText(textList.get(position));
            holder.itemView.setTag(textList.get(position));
            holder.itemView.setOnClickListener(new OneClickListener() {
                @Override
                public void onOneClick(View v) {
                    String tag = (String) v.getTag();
                    mActivity.showTagsPage(tag);
                }
            });
        }

        @Override
        public int getItemCount() {
            return textList.size();
        }
    }

    public void populateTopicLabelForTopView() {
    }
}
