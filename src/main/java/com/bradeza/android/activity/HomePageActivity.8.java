package com.bradeza.android.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.fennelin.bradeza.R;
import com.bradeza.android.adapter.HomePageTabAdapter;
import com.bradeza.android.dto.NotificationMessage;
import com.bradeza.android.dto.PollsContainer;
import com.bradeza.android.dto.SectionWidget;
import com.bradeza.android.dto.StoryContainer;
import com.bradeza.android.dto.menu.MenuItem;
import com.bradeza.android.dto.v2.ContentFullTeaser;
import com.bradeza.android.dto.v2.Topic;
import com.bradeza.android.dto.v2.TopicsListContainer;
import com.bradeza.android.fragment.AppVersionUpdateFragment;
import com.bradeza.android.fragment.ArticlePageFragment;
import com.bradeza.android.fragment.BasePageFragment;
import com.bradeza.android.fragment.FullPageFragment;
import com.bradeza.android.fragment.InfographicPagerFragment;
import com.bradeza.android.fragment.LiveStoryPageFragment;
import com.bradeza.android.fragment.NotificationArchivePageFragment;
import com.bradeza.android.fragment.PollsPagerFragment;
import com.bradeza.android.fragment.RecommendedPageFragment;
import com.bradeza.android.fragment.SignupHomeFragment;
import com.bradeza.android.fragment.TagResultsPageFragment;
import com.bradeza.android.fragment.TopicDetailsFragment;
import com.bradeza.android.fragment.TopicDetailsPagerFragment;
import com.bradeza.android.fragment.YoutubePlayerFragment;
import com.bradeza.android.manager.DataManager;
import com.bradeza.android.manager.SectionStoriesDataManager;
import com.bradeza.android.manager.TopNewsDataManager;
import com.bradeza.android.service.AudioFocusable;
import com.bradeza.android.service.RadioStreamingService;
import com.bradeza.android.util.AppConstants;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.ParselyHelper;
import com.bradeza.android.util.UrlUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Observer;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * Home screen host. It shows pages in the body and full-screen containers, resolves deep links and
 * radio intents, and reports the current page's URL and title for analytics.
 */
public class HomePageActivity extends BaseActivity implements ActivityCompat.OnRequestPermissionsResultCallback, BaseImageActivity, BaseStoryListActivity, BaseYoutubeVideoActivity, Observer, AudioFocusable {
    private static final String TAG;

    private YoutubePlayerFragment youtubePlayerFragment;
    private PollsPagerFragment pollsPagerFragment;
    private InfographicPagerFragment infographicPagerFragment;
    private StoryListFragment storyListFragment;
    private TopicDetailsPagerFragment topicDetailsPagerFragment;
    private FrameLayout splashContainer;
    private boolean sendVideoWidgetAnalytics;

    /**
     * Adds the bitmap as a separate window over the activity at loc[0], loc[1], so loc needs at
     * least two entries. The view stays until it is removed through the window manager. Zero
     * window animations make it appear and disappear without a transition.
     */
    private ImageView createImageView(Bitmap bmp, int[] loc) {
        ImageView icon = new ImageView(this);
        icon.setImageBitmap(bmp);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.gravity = Gravity.TOP;
        params.x = loc[0];
        params.y = loc[1];
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        params.format = PixelFormat.TRANSLUCENT;
        params.windowAnimations = 0;

        WindowManager windowManager = getWindowManager();
        windowManager.addView(icon, params);
        return icon;
    }

    /**
     * The title falls back from the bottom menu item's display name, to the widget's name, to a
     * fixed literal. A blank value counts as missing at each step.
     */
    public void showPollDetails(PollsContainer pollsContainer, SectionWidget widget, int position) {
        pollsPagerFragment = new PollsPagerFragment();
        pollsPagerFragment.setPollsContainer(pollsContainer);
        pollsPagerFragment.setPosition(position);
        MenuItem pollsMenuItem = null;
        if (getBottomMenuContainer() != null) {
            pollsMenuItem = getBottomMenuContainer().getMenuItemByType(AppConstants.MenuItemType.INFOGRAPHIC);
        }
        String pageTitle = null;
        if (pollsMenuItem != null) {
            pageTitle = pollsMenuItem.getDisplayName();
        }
        if (StringUtils.isBlank(pageTitle)) {
            if (widget != null && !StringUtils.isBlank(widget.getDisplayName())) {
                pageTitle = widget.getDisplayName();
            } else {
                pageTitle = "\u0627\u0633\u062a\u0637\u0644\u0627\u0639";
            }
        }
        showFragment(pollsPagerFragment, R.id.body_fragment_container, pageTitle, null);
    }

    public void showTopicDetails(TopicsListContainer topicsWidgetContainer, SectionWidget widget, int position) {
        Topic selectedTopic = topicsWidgetContainer.getTopics().get(position);

        TopicDetailsFragment topicDetailsFragment = TopicDetailsFragment.create(selectedTopic, position);

        addPageWithoutBottom(new FullPageFragment(topicDetailsFragment), true, "TopicDetailFragment");
    }

    public void showTopicDetails(Topic topic) {
        int position = 0;
        TopicDetailsFragment topicDetailsFragment = TopicDetailsFragment.create(topic, position);

        addPageWithoutBottom(new FullPageFragment(topicDetailsFragment), true, "TopicDetailFragment");
    }

    /**
     * Position is the index of the first topic whose id matches exactly, using case-sensitive
     * equals.
     */
    public void showTopicDetails(TopicsListContainer topicsWidgetContainer, String topicId) {
        int position = 0;
        for (Topic topic : topicsWidgetContainer.getTopics()) {
            if (topic.getId().equals(topicId)) {
                break;
            }
            position++;
        }
        showTopicDetails(topicsWidgetContainer, position);
    }

    /**
     * The position must be a valid index into getTopics().
     */
    public void showTopicDetails(TopicsListContainer topicsWidgetContainer, int position) {
        showTopicDetails(topicsWidgetContainer, null, position);
    }

    public void showVideoPlaylistDetails(ArrayList<ContentFullTeaser> videoList, int position) {
        // Any running radio is stopped and its button hidden, so it does not keep playing under
        // the video page.
        if (RadioStreamingService.instance != null) {
            AppUtils.stopRadioServiceForcefully(getApplicationContext());
            hideRadioButton();
        }
        // Makes the next analytics page report describe the video widget page
        sendVideoWidgetAnalytics = true;
    }

    public void showTopNewsPage() {
        try {
            // Opens the full-screen list at position 0 only when news arrived. Empty results,
            // fetch errors and thrown exceptions leave the screen unchanged. Cached and fresh
            // responses are handled alike.
            TopNewsDataManager.getInstance(getSnaApplication().getDaoSession()).getData(UrlUtil.getTopNewsURL(), (message, isCached) -> {
                if (message != null && CollectionUtils.isNotEmpty(message.getNews())) {
                    showTopNewsFullscreen(message.getNews(), 0);
                }
            }, error -> Log.e(TAG, "Error Fetching Top News"), false);
        } catch (Exception e) {
        }
    }

    public void showHomePageRecommended() {
        // Does nothing until the pager has children. Index 1 is used when the top-news tab setting
        // is enabled; otherwise index 0.
        if (homeViewPager != null && homeViewPager.getChildCount() != 0) {
            if (getRestInfo() != null && getRestInfo().getTabSettings() != null && getRestInfo().getTabSettings().isEnableTopNews())
            {
                homeViewPager.setCurrentItem(1);
                return;
            }

            homeViewPager.setCurrentItem(0);
        }
    }

    public void showMostPopularPage() {
        //return to root
        clearBackStack(getSupportFragmentManager());

        // The back stack is cleared first, so the pager is what's showing. An index of -1 means
        // the adapter has no most-popular tab, and tab 1 is used instead.
        if (homeViewPager != null && homeViewPager.getAdapter() != null && homeViewPager.getAdapter().getCount() > 0) {
            if (((HomePageTabAdapter) homeViewPager.getAdapter()).getMostPopularIndex() != -1) {
                homeViewPager.setCurrentItem(((HomePageTabAdapter) homeViewPager.getAdapter()).getMostPopularIndex());
            } else {
                homeViewPager.setCurrentItem(1);
            }
        }
    }

    public void showTagsPage(String tag) {
        // Returns early when a tag results page is already current, so the same page is not
        // stacked twice.
        if (checkCurrentFragmentType(TagResultsPageFragment.class)) {
            return;
        }

        TagResultsPageFragment fragment = TagResultsPageFragment.create(tag);
        showFragment(new FullPageFragment(fragment), R.id.fragment_container, "", null);
    }

    public void showRecommendedPage() {
        if (checkCurrentFragmentType(RecommendedPageFragment.class)) {
            return;
        }

        RecommendedPageFragment recommendedPageFragment = RecommendedPageFragment.create();
        recommendedPageFragment.setHeaderTitle(getString(R.string.recommended_page_label));
        showFragment(new FullPageFragment(recommendedPageFragment), R.id.fragment_container, getString(R.string.recommended_page_label), null);
    }

    public void showArchivePage(NotificationMessage message) {
        // The home pager is shown first, so the tab switch below is visible.
        showHomePage();
        if (homeViewPager != null && homeViewPager.getAdapter() != null && homeViewPager.getAdapter().getCount() > 0) {
            if (((HomePageTabAdapter) homeViewPager.getAdapter()).getArchivePageIndex() != -1) {
                homeViewPager.setCurrentItem(((HomePageTabAdapter) homeViewPager.getAdapter()).getArchivePageIndex());
                // The message reaches the archive only if that tab's fragment is already
                // registered.
                Fragment registeredFragment = ((HomePageTabAdapter) homeViewPager.getAdapter()).getRegisteredFragment(((HomePageTabAdapter) homeViewPager.getAdapter()).getArchivePageIndex());
                if (registeredFragment != null && registeredFragment instanceof NotificationArchivePageFragment) {
                    ((NotificationArchivePageFragment) registeredFragment).addMessage(message);
                }
            } else {
                homeViewPager.setCurrentItem(0);
            }
        }

        // The page view is tracked even when there is no archive tab.
        ParselyHelper.trackPageView("https://www.media-portal.example/breaking-news-\u0627\u0644\u0623\u062e\u0628\u0627\u0631-\u0627\u0644\u0639\u0627\u062c\u0644\u0629", this);
    }

    @Override
    public void enableViews() {
        enabled = true;
        Log.e("viewClickability", "enable views");
    }

    @Override
    public void disableViews() {
        enabled = false;
        Log.e("viewClickability", "disable views");
    }

    @Override
    protected String getPageUrl() {
        String pageUrl = "/";
        // Checked first, so the flag set by showVideoPlaylistDetails wins over any visible
        // fragment. Only getPageTitle clears it, so the URL must be read before the title for both
        // to describe the video page.
        if (sendVideoWidgetAnalytics) {
            pageUrl = "/#videoplaylist";
        } else if (infographicPagerFragment != null && infographicPagerFragment.isVisible()) {
            pageUrl = infographicPagerFragment.getPageUrl() != null ? infographicPagerFragment.getPageUrl() : "/infographic";
        } else if (storyListFragment != null && storyListFragment.isVisible()) {
            pageUrl = storyListFragment.getPageUrl() != null ? storyListFragment.getPageUrl() : "/topic";
        } else if (topicDetailsPagerFragment != null && topicDetailsPagerFragment.isVisible()) {
            pageUrl = topicDetailsPagerFragment.getPageUrl() != null ? topicDetailsPagerFragment.getPageUrl() : "/topic";
        } else if (homeViewPager != null && homeViewPager.getAdapter() != null) {
            // The registered pager fragment must be a BasePageFragment. When the current tab has
            // not been registered yet, the base class URL is used.
            BasePageFragment pageFragment = (BasePageFragment) ((HomePageTabAdapter) homeViewPager.getAdapter()).getRegisteredFragment(homeViewPager.getCurrentItem());
            if (pageFragment != null) {
                pageUrl = pageFragment.getPageUrl();
            } else {
                pageUrl = super.getPageUrl();
            }
        }
        return pageUrl;
    }

    @Override
    protected String getPageTitle() {
        // Reading the title consumes the one-shot video flag.
        if (sendVideoWidgetAnalytics) {
            sendVideoWidgetAnalytics = false;
            return getDisplayNameByMenuItemType(AppConstants.MenuItemType.VIDEO_WIDGET);
        } else if (homeViewPager != null && homeViewPager.getAdapter() != null) {
            BasePageFragment pageFragment = (BasePageFragment) ((HomePageTabAdapter) homeViewPager.getAdapter()).getRegisteredFragment(homeViewPager.getCurrentItem());
            // Null when the current tab is not registered. The fixed title below applies only when
            // there is no pager or adapter.
            return pageFragment != null ? pageFragment.getPageTitle() : null;
        }
        return "أخبار اليوم | بوابة الإعلام";
    }

    public void showVersionUpdateFragment() {
        try {
            AppVersionUpdateFragment appVersionUpdateFragment = new AppVersionUpdateFragment();

            FrameLayout container = new FrameLayout(this);
            container.setId(View.generateViewId());
            container.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            // The inner container is added at index 0, so it sits beneath the splash's existing
            // children. The generated id lets the transaction below target it.
            splashContainer.setVisibility(View.VISIBLE);
            splashContainer.addView(container, 0);

            // Skipped once state is saved. Any exception in this method is swallowed, and no alert
            // is shown.
            if (!getSupportFragmentManager().isStateSaved())
                getSupportFragmentManager().beginTransaction().setCustomAnimations(0, 0, 0, 0).add(container.getId(), appVersionUpdateFragment, "version_update_alert").commitAllowingStateLoss();
        } catch (Exception e) {
        }
    }

    /**
     * BottomNavigationView accepts at most five items and throws beyond that. The four added here
     * all share id 0 and order 0, so item ids cannot tell them apart.
     */
    private void initBottomNavigation() {
        BottomNavigationView navigationView = new BottomNavigationView(this);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        navigationView.setLayoutParams(layoutParams);

        FrameLayout bottomNavigation = findViewById(R.id.bottom_menu_container);
        bottomNavigation.addView(navigationView);

        Menu itemsMenu = navigationView.getMenu();

        itemsMenu.add(0, 0, 0, "TEXT1");
        itemsMenu.add(0, 0, 0, "TEXT2");
        itemsMenu.add(0, 0, 0, "TEXT3");
        itemsMenu.add(0, 0, 0, "TEXT4");
    }

    @Override
    public void showLiveStoryPage(String selectedTitle, String liveStoryId, String selectedPostId) {
        clearBottomMenuSelection();

        LiveStoryPageFragment liveStoryFragment = new LiveStoryPageFragment();
        liveStoryFragment.setHeaderTitle(selectedTitle);

        // The teaser carries only the id, set as both content id and id.
        ContentFullTeaser liveStory = new ContentFullTeaser();
        liveStory.setContentId(liveStoryId);
        liveStory.setId(liveStoryId);
        liveStoryFragment.setLiveStory(liveStory);
        liveStoryFragment.setSinglePostId(selectedPostId);

        FullPageFragment fullPageFragment = new FullPageFragment(LiveStoryPageFragment.create(liveStory, selectedPostId));

        replacePageWithoutBottom(fullPageFragment, true, "", false);
    }

    public void showResetPassword(String code) {
        Log.e("resetPassword", "code " + code);
        SignupHomeFragment signupHomeFragment = (SignupHomeFragment) getSupportFragmentManager().findFragmentByTag("SIGN_UP_TAG");
        // When the sign-up dialog is open, its current child page is replaced by the reset form.
        // Otherwise the dialog opens with the code.
        if (signupHomeFragment != null) {
            //Pop the current child fragment
            signupHomeFragment.getChildFragmentManager().popBackStack();
            SignupHomeFragment.addResetPasswordFragment(signupHomeFragment, code);
        } else {
            AppUtils.showSignupDialog(this, true, code);
        }
    }

    @Override
    public void playYoutubeVideo(String youtubeUrl) {
        String videoId = UrlUtil.getYoutubeVideoIdFromYoutubeVideoUrl(youtubeUrl);
        // Links with no extractable video id are ignored. Otherwise the full URL, not the id, is
        // opened.
        if (TextUtils.isEmpty(videoId))
            return;
        showExternalPageFragment(youtubeUrl);
    }

    @Override
    public boolean isYoutubePlaying() {
        return youtubePlayerFragment != null && youtubePlayerFragment.isVisible();
    }

    /**
     * The first argument is the page key. The data holds that key's arguments in order, e.g. story
     * id then post id for "live-story", or nothing for "home".
     */
    private interface PageTypeRequestListener {
        <T> void resolve(String page, T... data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        Log.e("trackNotification", "onNewIntent");

        handlePushwooshIntent(intent);

        handleRadioIntent(intent);

        handleDeepLinks(intent);
    }

    private void handleRadioIntent(Intent intent) {
        if (intent.hasExtra("radio_type")) {
            boolean isProgramDetailsFragmentExists = false;
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            String radioType = intent.getStringExtra("radio_type");

            // An existing radio programs fragment is popped first, so showing the page does not
            // stack a second copy.
            if (radioType.equalsIgnoreCase("live_radio")) {
                Fragment radioProgramsFragment = supportFragmentManager.findFragmentByTag("radioProgramsFragment");
                if (radioProgramsFragment != null) {
                    popLiveRadioFragment();
                }
                showRadioProgramsPage();
            } else {
                String programName = intent.getStringExtra("radioProgramName");
                String clipName = intent.getStringExtra("radioProgramClip");
                String audioType = intent.getStringExtra("audioType");


                // If program details are already in the stack, popping back to them is the whole
                // response. Otherwise home is shown, and when the service is playing an audio
                // clip, that clip's article opens over it.
                if (supportFragmentManager.findFragmentByTag("radioProgramDetailsFragment") != null) {
                    popTillRadioProgramFragment();
                    isProgramDetailsFragmentExists = true;
                }

                if (!isProgramDetailsFragmentExists) {
                    if (RadioStreamingService.instance != null && RadioStreamingService.instance.isAudioClip()) {
                        Log.e("onNewIntent", " audio clip ");
                        showHomePage();
                        replacePageWithoutBottom(new FullPageFragment(ArticlePageFragment.create(RadioStreamingService.instance.article.convertToContentTeaser(), 0)), true, "ArticleFragment", false);
                    } else {
                        showHomePage();
                    }
                }
            }


        }
    }

    /**
     * Maps an app link to a page key plus its arguments and hands them to the listener. Only the
     * final fallback branch resolves asynchronously, after a section-stories request; every other
     * branch resolves before this method returns.
     */
    private void requestPageType(Uri appLinkData, PageTypeRequestListener pageTypeRequestListener) {
        // Doubled slashes are collapsed and non-breaking spaces removed, so shared links with
        // stray characters still match the rules below.
        String path = appLinkData.getPath().replaceAll("//", "/").replaceAll("\u00a0", "").trim();

        if (StringUtils.isEmpty(path) || path.trim().equals("/") || path.startsWith("/latest-news")) {
            pageTypeRequestListener.resolve("home");
            return;
        }

        // The path starts with "/", so segment 0 is always empty and segment 1 is the first real
        // one. For "/article/1234-some-title" the segments are "", "article" and
        // "1234-some-title", and the id is "1234". Lowercasing means ids and section names are
        // compared in lowercase. Split drops trailing empty segments, so "/video/" ends in "video"
        // just like "/video".
        String[] pathSegments = path.toLowerCase().split("/");
        // The id is the text before the first hyphen of the last segment. When the last segment
        // equals the section name (e.g. "/blog"), the link means the list page rather than an
        // item.
        String currentId = pathSegments[pathSegments.length - 1].split("-")[0];
        if (currentId != null) {
            currentId = currentId.trim().replaceAll("\u00a0", "");
        }

        String finalContentId = currentId;
        // "/live-story/abc/567-x" resolves with "abc" and "567"; "/live-story/abc" resolves with
        // "abc" and a null post id.
        if (pathSegments[1].equals("live-story")) {
            if (pathSegments.length > 3) {
                pageTypeRequestListener.resolve("live-story", pathSegments[2], finalContentId);
            } else if (pathSegments.length == 3) {
                pageTypeRequestListener.resolve("live-story", finalContentId, null);
            }
        } else if(pathSegments[1].equalsIgnoreCase("reset-password")) {
            // Read from the query rather than the lowercased path, so the code keeps its case.
            String resetPasswordCode = appLinkData.getQueryParameter("oobCode");
            pageTypeRequestListener.resolve("reset-password", resetPasswordCode);
        } else if (pathSegments[1].equals("article")) {
            pageTypeRequestListener.resolve("article", currentId);
        } else if (pathSegments[1].equals("blog")) {
            if (finalContentId.equals("blog")) {
                pageTypeRequestListener.resolve("blogs-list");
            } else {
                pageTypeRequestListener.resolve("blog", finalContentId);
            }
        } else if (pathSegments[1].equals("video")) {
            if (finalContentId.equals("video")) {
                pageTypeRequestListener.resolve("videos-list");
            } else {
                pageTypeRequestListener.resolve("video", finalContentId);
            }
        } else if (pathSegments[1].equals("image_gallery")) {
            if (finalContentId.equals("image_gallery")) {
                // Image gallery list
                pageTypeRequestListener.resolve("image-gallery-list");
            } else {
                pageTypeRequestListener.resolve("image_gallery", finalContentId);
            }
        } else if (pathSegments[1].equals("infographic")) {
            if (finalContentId.equals("infographic")) {
                pageTypeRequestListener.resolve("infographics-list");
            } else {
                pageTypeRequestListener.resolve("infographic", finalContentId);
            }
        } else if (pathSegments[1].equals("topic")) {
            if (finalContentId.equals("topic")) {
                pageTypeRequestListener.resolve("topics-list");
            } else {
                pageTypeRequestListener.resolve("topic", finalContentId);
            }
        } else if (pathSegments[1].equals("program")) {
            // Stays -1 when the last id is not a number, which keeps the link out of the episode
            // branch. "/program/show/123" gives program-episode "123", "/program/show/part" gives
            // program "show", and "/program/55-name" gives program "55".
            int seasonNumber = -1;
            try {
                seasonNumber = Integer.parseInt(finalContentId);
            } catch (Exception e) {
            }
            if (finalContentId.equals("program")) {
                pageTypeRequestListener.resolve("programs-list");
            } else if ((pathSegments.length == 4 || pathSegments.length == 5) && seasonNumber > -1) {
                //Numeric last segment: program episode
                pageTypeRequestListener.resolve("program-episode", finalContentId);
            } else if (pathSegments.length == 4) {
                //Multi Part program
                pageTypeRequestListener.resolve("program", pathSegments[2]);
            } else {
                pageTypeRequestListener.resolve("program", finalContentId);
            }
        } else if (pathSegments[1].startsWith("most-popular")) {
            pageTypeRequestListener.resolve("most-popular");
        } else if (pathSegments[1].startsWith("tag;")) {
            pageTypeRequestListener.resolve("tag");
        } else if (pathSegments[1].startsWith("breaking-news")) {
            pageTypeRequestListener.resolve("notifications-archive");
        } else if (pathSegments[1].startsWith("livestream")) {
            pageTypeRequestListener.resolve("livestream");
        } else if (pathSegments[1].startsWith("recommended")) {
            pageTypeRequestListener.resolve("recommended");
        } else if (pathSegments[1].startsWith("search")) {
            String searchQuery = appLinkData.getQueryParameter("q");
            pageTypeRequestListener.resolve("search", searchQuery);
        } else if (pathSegments[1].equals("radio")) {
            if (finalContentId.equals("radio")) {
                pageTypeRequestListener.resolve("radio");
            } else if (pathSegments.length == 4) {
                //Multi Part program
                pageTypeRequestListener.resolve("radio-episode", pathSegments[2], finalContentId);
            } else {
                pageTypeRequestListener.resolve("radio-program", finalContentId);
            }
        } else if (finalContentId.equals("radio")) {
            pageTypeRequestListener.resolve("radio");
        } else if (pathSegments[1].equals("podcast")) {
            if (finalContentId.equals("podcast")) {
                pageTypeRequestListener.resolve("podcast");
            } else if (pathSegments.length == 4) {
                //Multi Part program
                pageTypeRequestListener.resolve("podcast-episode", pathSegments[2], finalContentId);
            } else {
                pageTypeRequestListener.resolve("podcast-program", finalContentId);
            }
        } else if (finalContentId.equals("podcast")) {
            pageTypeRequestListener.resolve("podcast");
        } else if (Arrays.asList("middle-east", "technology", "sport", "world", "varieties", "business").contains(pathSegments[1]) && pathSegments.length > 2) {
            pageTypeRequestListener.resolve("article", currentId);
        } else if (Arrays.asList("middle-east", "technology", "sport", "world", "varieties", "business", "tv_reports", "exclusive", "from_egypt", "environment_and_climate", "climate_change", "celebrities_interviews", "mostread_show").contains(pathSegments[pathSegments.length - 1])) {
            pageTypeRequestListener.resolve("section", pathSegments[pathSegments.length - 1]);
        } else if (pathSegments[pathSegments.length - 1].equals("latest-news")) {
            // "/sport/latest-news" is retried as "/sport". Each pass removes one segment, so the
            // recursion ends, at worst in the empty-path home case.
            requestPageType(Uri.parse(String.join("/", Arrays.copyOfRange(pathSegments, 0, pathSegments.length - 1))), pageTypeRequestListener);
        } else {
            //Check Section stories query
            SectionStoriesDataManager.getInstance().getData(
                    UrlUtil.getSectionStoriesAllContentUrl(pathSegments[pathSegments.length - 1], 1),
                    new DataManager.Listener<StoryContainer>() {
                        @Override
                        public void onResponse(StoryContainer object, boolean isCache) {
                            // Any other last segment is tried as a section slug on page 1. A
                            // non-empty story list makes it a section; an empty response, or a
                            // request error, opens the full link as an external page.
                            if (object != null && CollectionUtils.isNotEmpty(object.getStories())) {
                                pageTypeRequestListener.resolve("section", finalContentId);
                            } else {
                                pageTypeRequestListener.resolve("external-page", appLinkData.toString());
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            pageTypeRequestListener.resolve("external-page", appLinkData.toString());
                        }
                    }
            );
        }
    }
}
