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

public class ArticlePageFragment extends StoryPageFragment implements BaseSharingFragment, BaseSavableFragment {
    /**
     * The string value, not the constant name, is the saved-state key, so editing the text stops
     * earlier saved state from being found on restore.
     */
    private static final String SAVED_STORY_TEASER_KEY = "saved_story_teaser_key";
    private static final String SAVED_STORY_POSITION = "saved_story_postion";

    /**
     * Uses the runtime class, so a subclass logs under its own simple name rather than this one.
     */
    private final String TAG = this.getClass().getSimpleName();
    ColorDrawable cd1 = null;

    private int mPosition;
    private ContentTeaser mStoryTeaser;
    private int width;

    float widthInDps = 0;
    float heightInDps = 0;
    boolean checkForBulletList = false;
    View logo;
    FrameLayout facebook = null;
    FrameLayout twitter =null;
    FrameLayout whatsapp=null;
    FrameLayout sms = null;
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

    long scrollThreshold = 0;
    boolean inProgress = false;
    int separatorHeight = 0;
    private ViewGroup bodyElementsWrapper;
    private List<View> bodyElementViews;
    private boolean darkTheme;

    AdManagerAdView adView = null;

    boolean isPendingTopicRefresh = false;
    boolean isRecommendedArticle = false;

    /**
     * The teaser and position are written straight into fields instead of an arguments Bundle.
     * When the framework re-creates the fragment it calls the empty constructor, so both come back
     * as null and 0 unless they are restored from saved state.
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

    /**
     * Inside this class the simple name OnClickListener means this interface, which is why the
     * external-link listener spells out View.OnClickListener.
     */
    public interface OnClickListener {
        void onClick();
    }

    private LayoutInflater layoutInflater;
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

    private float headlineTextSize, headlineTextSize2;
    private float authorTextSize;
    private float dateTextSize;
    private float bodyTextSize;
    private int   imageWidth;
    LinearLayout specialReportLayout;
    private VerticalScrollview mScrollView;
    private RelativeLayout loginLayout;
    private boolean mFontIncreased;
    private float summaryTextSize;
    private AdManagerInterstitialAd mPublisherInterstitialAd;
    private int[] topWidthHeight;
    private float scaleFactor = 1;
    private boolean isVideoOrPhotoOpened = false;
    boolean isSelectedItem =false;
    boolean isFromDailyDigest = false;

    private int id = 1005;
    boolean shouldLoadInterstitial  =false;
    private SearchStoryResponse mStory;
    RecommendationsListContainer recommendationsListContainer;
    /**
     * Kept in step with audioClipsObjs under the same keys: this map holds the view for a clip and
     * the other holds its BodyElement, so add and remove entries in both.
     */
    HashMap<String, ViewGroup> audioClips = new HashMap<String, ViewGroup>();
    HashMap<String, BodyElement> audioClipsObjs = new HashMap<String, BodyElement>();
    int heightOfAudioClip = 0;

    private ProgressBar progressBar;
    private SwipeRefreshLayout swipeRefreshLayout;
    private HomePageActivity mActivity;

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
    boolean isPageViewPending = false;

    /**
     * Every override only calls super, so attaching this listener changes no ad behavior.
     */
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

    AdManagerInterstitialAdLoadCallback  adManagerInterstitialAdLoadCallback = new AdManagerInterstitialAdLoadCallback() {
        @Override
        public void onAdFailedToLoad(LoadAdError adError) {
            super.onAdFailedToLoad(adError);
            // A failed load is only logged; nothing retries, so this article shows no
            // interstitial.
            Log.e("sectionList", "fullscren load ad failed");
        }

        // The loaded ad is shown at once and is never kept in a field. If a video or photo was
        // opened before loading finished, it is dropped rather than shown later.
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
     * The Topic comes from the clicked view's tag, so the button must be tagged with a Topic
     * before it can be clicked; a missing tag fails at getId.
     */
    OneClickListener topTopicFollowClickListener = new OneClickListener(100) {
        @Override
        public void onOneClick(View v) {
            Topic topic = (Topic) v.getTag();
            // Follow state is read from the data manager on every click, so the button toggles
            // whatever is stored rather than a cached flag. Followed shows white background with
            // selected_tab_color text; unfollowed shows the reverse.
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
                // Analytics are logged only when following, never when unfollowing.
                logFollowTopic(topic);
            }

        }
    };
    /**
     * hotTopic must be set before this can be clicked. Both the in-body button and the top button
     * are updated, so the two stay in sync with one stored state.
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
     * Relies on two view tags: R.string.position holding an int index and
     * R.string.related_articles holding the list. String resource ids serve only as unique tag
     * keys here.
     */
    OneClickListener relatedArticlesClickListener = new OneClickListener() {
        @Override
        public void onOneClick(View view) {
            int position = (int) view.getTag(R.string.position);
            List<ContentFullTeaser> recommendationsList = (List<ContentFullTeaser>)view.getTag(R.string.related_articles);
            // Types "story" and "ARTICLE" are matched ignoring case and open a normal article
            // page; "live_story" opens a live page; any other type does nothing.
            if (recommendationsList.get(position)!=null && (((ContentFullTeaser)recommendationsList.get(position)).getType().equalsIgnoreCase("story") || ((ContentFullTeaser)recommendationsList.get(position)).getType().equalsIgnoreCase("ARTICLE"))) {
                // The recommendation request is posted before navigating, with no callbacks, so
                // navigation does not wait on it.
                AppUtils.postArticleRecommendedRequest((HomePageActivity) getBaseActivity(), ((ContentFullTeaser) recommendationsList.get(position)).getContentId(), null, null);
                // The opened article always gets position 0, since it is shown on its own page
                // rather than in a pager of the current list.
                ArticlePageFragment articlePageFragment = ArticlePageFragment.create(((ContentFullTeaser)recommendationsList.get(position)).convertToContentTeaser(), 0);
                FullPageFragment fullPageFragment = new FullPageFragment(articlePageFragment);
                ((HomePageActivity) getBaseActivity()).addPageWithoutBottom(fullPageFragment, true, "ArticleFragment");
                // Both the activity and its analytics instance are checked because either can be
                // null at this point.
                if(getBaseActivity() != null && getBaseActivity().getFirebaseAnalytics() != null){
                    getBaseActivity().getFirebaseAnalytics().logEvent("inline_article", null);
                }
            }else if (((ContentFullTeaser)recommendationsList.get(position)).getType().equalsIgnoreCase("live_story")) {
                LiveStoryPageFragment articlePageFragment = LiveStoryPageFragment.create(
                        ((ContentFullTeaser)recommendationsList.get(position)), null);
                FullPageFragment fullPageFragment = new FullPageFragment(articlePageFragment);
                ((HomePageActivity) getBaseActivity()).addPageWithoutBottom(fullPageFragment, true, "");
            }

        }
    };

    int oldScroll;
    boolean adAtEnd = false;
    boolean loginWidgetAtEnd = false;
    boolean displayAdAfterInline=false;
    int noOfInlineItems =0;
    int noOfInLineItemRendered = 0;
    int noOfParagraphsRendered = 1;
    boolean lastItemTypeAd = false;
    boolean lastItemTypeLoginWidget = false;
    int parasInCurrentHtml=0;
    int paragraphsCount=1;
    int noOfParasAdded = 0;
    RelativeLayout parentBannerLayout = null;

    View.OnClickListener flipBoardClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Opened through ACTION_VIEW; if no installed app handles the link, startActivity
            // throws ActivityNotFoundException.
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://flipboard.com/@bradeza/sky-news-arabia-%D8%B3%D9%83%D8%A7%D9%8A-%D9%86%D9%8A%D9%88%D8%B2-%D8%B9%D8%B1%D8%A8%D9%8A%D8%A9-lltnoqlsz"));
            getBaseActivity().startActivity(i);
        }
    };
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this fragment, so
     * the fragment must be created on a thread with a Looper, normally the main thread.
     */
    Handler handler = new Handler();
}
