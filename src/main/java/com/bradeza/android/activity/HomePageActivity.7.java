package com.bradeza.android.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.tabs.TabLayout;
import com.fennelin.bradeza.R;
import com.bradeza.android.dto.AnalyticInfo;
import com.bradeza.android.dto.MediaAsset;
import com.bradeza.android.dto.RestInfo;
import com.bradeza.android.dto.SearchStoryResponse;
import com.bradeza.android.dto.menu.MenuItem;
import com.bradeza.android.dto.v2.ContentFullTeaser;
import com.bradeza.android.dto.v2.Photo;
import com.bradeza.android.dto.v2.TopicsListContainer;
import com.bradeza.android.fragment.ArticlePageFragment;
import com.bradeza.android.fragment.FullPageFragment;
import com.bradeza.android.fragment.FullscreenImageViewFragment;
import com.bradeza.android.fragment.RadioProgramsPageFragment;
import com.bradeza.android.fragment.SearchResultsPageFragment;
import com.bradeza.android.fragment.StoryPageFragment;
import com.bradeza.android.interfaces.SectionsCallback;
import com.bradeza.android.manager.DataManager;
import com.bradeza.android.manager.RestInfoDataManager;
import com.bradeza.android.manager.TopicListDataManager;
import com.bradeza.android.service.AudioFocusable;
import com.bradeza.android.service.RadioStreamingService;
import com.bradeza.android.util.AppConstants;
import com.bradeza.android.util.ConnectivityUtil;
import com.bradeza.android.util.ParselyHelper;
import com.bradeza.android.util.UrlUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Observer;

import org.apache.commons.collections.CollectionUtils;

public class HomePageActivity extends BaseActivity implements ActivityCompat.OnRequestPermissionsResultCallback, BaseImageActivity, BaseStoryListActivity, BaseYoutubeVideoActivity, Observer, AudioFocusable {


    /**
     * Stays true until postSplashChecks starts the section requests.
     */
    boolean isLoading = true;
    private static final String TAG;
    private FullscreenImageViewFragment imageViewFragment;
    private Animation fadeOut;
    /**
     * Position of the archive tab in the home pager. It defaults to 0, the first tab.
     */
    int archivePageIndex = 0;
    private FrameLayout splashContainer;
    /**
     * Boxed Boolean, unboxed in the if checks. It starts false so the splash proceeds normally
     * unless the version check sets it.
     */
    private Boolean showForceVersionUpdate = false;
    @NonNull
    private DataManager.Listener<SearchStoryResponse> createKeywordRequestSuccessListener(final Activity activity, final String keyword) {
        return new DataManager.Listener<SearchStoryResponse>() {
            @Override
            public void onResponse(final SearchStoryResponse response, final boolean fromCache) {
                if (response != null) {
                    Log.e("keyword", "stories data loaded "+response.getTitle()+" "+response.getError_code());
                }
                // The views are re-enabled before branching, so a null response also restores the
                // UI but shows nothing.
                enableViews();
                hideLoadingProgress();
                if (response != null) {
                    // Only error code "404" sends the keyword to search results. Any other code,
                    // or none, is treated as a story.
                    if(response.getError_code() != null && !response.getError_code().equalsIgnoreCase("") && response.getError_code().equalsIgnoreCase("404")){
                        SearchResultsPageFragment searchResultsPageFragment = new SearchResultsPageFragment();
                        searchResultsPageFragment.setFromArticle(true);
                        searchResultsPageFragment.setHeaderTitle("search");
                        searchResultsPageFragment.setSearchQuery(keyword);
                        showFragment(searchResultsPageFragment, R.id.body_fragment_container, "search", "searchResultsFragment", R.anim.fade_in,  R.anim.fade_out, 0, R.anim.fade_out, true, getSupportFragmentManager());
                    }else{
                        // this is a story
                        showStoryPage(Arrays.asList(new ContentFullTeaser(response)), 0, "", true);
                    }
                }
            }
        };
    }

    @NonNull
    private Response.ErrorListener createKeywordRequestErrorListener(final Activity activity) {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(final VolleyError error) {
                // A failed keyword request restores the views in the same way as a success, then
                // reports a search-load network error.
                enableViews();
                hideLoadingProgress();
                ConnectivityUtil.showNetworkError(activity,
                        ConnectivityUtil.CONNECTION_ERROR_TYPE.SEARCH_LOAD, false);
            }
        };
    }

    @Override
    public void showImageInFullscreen(List<Photo> images, int index, AnalyticInfo analyticInfo) {
        showImageInFullscreen(images, index, analyticInfo, null, null, null);
    }

    /**
     * Date and share URL are passed as null. The headline comes before the gallery id in the
     * revised call.
     */
    public void showImageInFullscreen(List<Photo> images, int index, AnalyticInfo analyticInfo, String imageGalleryId, String headline) {
        showImageInRevisedFullscreen(images, index, analyticInfo, null, null, headline, imageGalleryId);
    }

    public void showImageInFullscreen(List<Photo> images, int index, AnalyticInfo analyticInfo, Date date, String shareUrl, String headline) {
        showImageInRevisedFullscreen(images, index, analyticInfo, date, shareUrl, headline, null);
    }

    /**
     * Each call builds a new fragment. When images is null, analytics and the gallery id are not
     * set, but index, date, share URL and headline still are.
     */
    public void showImageInRevisedFullscreen(List<Photo> images, int index, AnalyticInfo analyticInfo, Date date, String shareUrl, String headline, String imageGalleryId) {
        if (imageViewFragment == null) {
            imageViewFragment = new FullscreenImageViewFragment();
        }

        imageViewFragment = new FullscreenImageViewFragment();
        if (images != null) {
            imageViewFragment.setPhotos(images);
            imageViewFragment.setAnalyticInfo(analyticInfo);
            imageViewFragment.setimageGalleryId(imageGalleryId);
        }
        imageViewFragment.setCurrentImage(index);
        imageViewFragment.setDate(date);
        imageViewFragment.setShareUrl(shareUrl);
        imageViewFragment.setHeadline(headline);

        showFragment(imageViewFragment, R.id.images_fragment_container, null, "fullscreenImageViewFragment", 0, 0, 0, 0, true, getSupportFragmentManager());
        // Orientation follows the sensor while the viewer is open, and the window goes fullscreen.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        imageViewFragmentContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void showImageInFullscreen(int index) {

        Fragment topFragment = getTopFragment();
        StoryPageFragment storyPageFragment = null;
        if (topFragment instanceof FullPageFragment) {
            FullPageFragment fullPagefragment = (FullPageFragment) topFragment;
            if (fullPagefragment.getFragment() instanceof StoryPageFragment) {
                storyPageFragment = (StoryPageFragment) fullPagefragment.getFragment();
            }
        }
        if (storyPageFragment == null) {
            return;
        }
        final List<Photo> photos = new ArrayList<>();
        if (storyPageFragment != null) {


            final SearchStoryResponse story = storyPageFragment.getmStory();
            if(story == null){
                return;
            }
            AnalyticInfo analyticInfo = null;
            String imageGalleryId = null;


            if(story.getType().equalsIgnoreCase("story")){
                if (story.getMediaAssets() == null) return;
                // Only assets of type "photo" are collected. A story with none still opens the
                // viewer with an empty list.
                for (MediaAsset mediaAsset : story.getMediaAssets()) {
                    if(mediaAsset.getType().equalsIgnoreCase("photo"))
                        photos.add(new Photo(mediaAsset.getPhoto()));
                }

            }
            else if(story.getType().equalsIgnoreCase("blog")){

                if (story.getMediaAsset() != null) {
                    // A blog whose single media asset is a non-empty IMAGE_GALLERY shows its
                    // images. Otherwise the asset itself is shown as one photo.
                    if(story.getMediaAsset().getImages() != null && story.getMediaAsset().getImages().length>0 && story.getMediaAsset().getType().equalsIgnoreCase("IMAGE_GALLERY")){
                        for(Photo photo : story.getMediaAsset().getImages()){
                            Log.i(TAG,photo.getType());
                            photos.add(photo);
                        }

                    }else{
                        photos.add((Photo)story.getMediaAsset());
                    }

                } else {
                    if (story.getMediaAssets() == null) return;
                    // With no single media asset, every asset is converted regardless of its type.
                    for (MediaAsset mediaAsset : story.getMediaAssets()) {
                        photos.add(new Photo(mediaAsset.getPhoto()));
                    }
                }

            }else if(story.getType().equalsIgnoreCase("photogallery") || story.getType().equalsIgnoreCase("image_gallery")){
                if (CollectionUtils.isEmpty(story.getImages())) return;
                imageGalleryId = story.getNonUrnId();
                photos.clear();
                for(Photo photo: story.getImages()){
                    photos.add(photo);
                }
                // The analytics path is built from the non-URN id, e.g. id "123" gives
                // "/Image/123".
                analyticInfo = new AnalyticInfo(story.getHeadline(), "/Image/" + story.getNonUrnId());

            }
            else
                return;

            showImageInRevisedFullscreen(photos, index, analyticInfo, null, story.getShareUrl(), null, imageGalleryId);
        }
    }

    @Override
    public void showImageInFullscreen(int index, boolean setShareUrl) {

        Fragment topFragment = getTopFragment();
        ArticlePageFragment articlePageFragment = null;
        if (topFragment instanceof FullPageFragment) {
            FullPageFragment fullPagefragment = (FullPageFragment) topFragment;
            if (fullPagefragment.getFragment() instanceof ArticlePageFragment) {
                articlePageFragment = (ArticlePageFragment) fullPagefragment.getFragment();
            }
        }
        final List<Photo> photos = new ArrayList<>();

        if (articlePageFragment != null) {
            final SearchStoryResponse story = articlePageFragment.getmStory();
            if (story == null) return;

            AnalyticInfo analyticInfo = null;
            String imageGalleryId = null;
            if (story.getType().equalsIgnoreCase("story")) {
                if (story.getMediaAssets() == null) return;
                for (MediaAsset mediaAsset : story.getMediaAssets()) {
                    if(mediaAsset.getType().equalsIgnoreCase("photo"))
                        photos.add(new Photo(mediaAsset.getPhoto()));
                }

            }
            else if(story.getType().equalsIgnoreCase("blog")){

                if (story.getMediaAsset() != null) {
                    if(story.getMediaAsset().getImages() != null && story.getMediaAsset().getImages().length>0 && story.getMediaAsset().getType().equalsIgnoreCase("IMAGE_GALLERY")){
                        for(Photo photo : story.getMediaAsset().getImages()){
                            Log.i(TAG,photo.getType());
                            photos.add(photo);
                        }

                    }else{
                        photos.add((Photo)story.getMediaAsset());
                    }

                } else {
                    if (story.getMediaAssets() == null) return;
                    for (MediaAsset mediaAsset : story.getMediaAssets()) {
                        photos.add(new Photo(mediaAsset.getPhoto()));
                    }
                }

            }
            else if(story.getType().equalsIgnoreCase("photogallery")){
                if (CollectionUtils.isEmpty(story.getGalleryImages())) return;
                imageGalleryId = story.getNonUrnId();
                photos.clear();
                for(com.bradeza.android.dto.Photo photo: story.getGalleryImages()){
                    photos.add(new Photo(photo));
                }
                analyticInfo = new AnalyticInfo(story.getHeadline(), "/Image/" + story.getNonUrnId());

            }
            else
                return;
            if (setShareUrl) {
                showImageInRevisedFullscreen(photos, index, analyticInfo, null, story.getShareUrl(), null,imageGalleryId);
            } else {
                showImageInRevisedFullscreen(photos, index, analyticInfo, null, null, null,imageGalleryId);
            }
        }
    }

    public void showImageInFullscreen(String[] imageUrls, int index) {
        showImageInFullscreen(imageUrls, index, null);
    }

    public void showImageInFullscreen(String[] imageUrls, int index, AnalyticInfo analyticInfo) {
        if (imageViewFragment == null) {
            imageViewFragment = new FullscreenImageViewFragment();
        }

        imageViewFragment = new FullscreenImageViewFragment();
        imageViewFragment.setImages(imageUrls);
        imageViewFragment.setCurrentImage(index);

        // Unlike the Photo-list path, this one fades in, and it never sets analytics or a gallery
        // id.
        showFragment(imageViewFragment, R.id.images_fragment_container, null, "fullscreenImageViewFragment", R.anim.fade_in, R.anim.fade_out, 0, 0, true, getSupportFragmentManager());
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        imageViewFragmentContainer.setVisibility(View.VISIBLE);
    }

    /**
     * The bottom menu selection is cleared before the radio page replaces the current page without
     * the bottom bar, then the page view is tracked.
     */
    public void showRadioProgramsPage() {
        clearBottomMenuSelection();
        String header = getString(R.string.radio_title);
        RadioProgramsPageFragment radioProgramsPageFragment = new RadioProgramsPageFragment();
        radioProgramsPageFragment.setHeaderTitle(header);
        final FullPageFragment fullPageFragment = new FullPageFragment(radioProgramsPageFragment);
        replacePageWithoutBottom(fullPageFragment, true, "radioProgramsFragment", false);
        ParselyHelper.trackPageView("https://news.example/radio-page", this);
    }

    /**
     * The fade-out animation is only loaded here, not started.
     */
    private void showHomePageLoader(){
        fadeOut = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_out_splash);
    }

    // Called once the sections request succeeds or fails
    public void postSplashUILoading() {
        try {
                if (getRestInfo() != null && getRestInfo().getApplicationVersion() != null) {
                    try {
                        PackageInfo pInfo = getApplicationContext().getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), 0);
                        String version = pInfo.versionName;
                        // The update screen is forced only when the server's alert flag is true
                        // and the minimum supported version sorts after the installed versionName
                        // under compareTo.
                        if (getRestInfo().getApplicationVersion().getShowUpdateAlert() != null && getRestInfo().getApplicationVersion().getShowUpdateAlert() && getRestInfo().getApplicationVersion().getMinimumSupportedVersion().compareTo(version) > 0) {
                            // When a promo_video fragment is attached, the first child of the
                            // splash container is removed before the update screen replaces the
                            // splash.
                            if(getSupportFragmentManager().findFragmentByTag("promo_video") != null) {
                                splashContainer.removeViewAt(0);
                            }
                            showForceVersionUpdate = true;
                        }

                    } catch (PackageManager.NameNotFoundException e) {

                    }
                    // The splash image is hidden in both branches. The splash container stays
                    // visible only to host the version-update screen.
                    findViewById(R.id.splash_screen_view).setVisibility(View.GONE);
                   // showForceVersionUpdate is a field and no shown code resets it to false, so
                   // once set it keeps later calls on the update-screen branch.
                   if(showForceVersionUpdate) {
                        showVersionUpdateFragment();
                   }
                   else {
                        splashContainer.setVisibility(View.GONE);
                        showRadioButton();
                       // for minimised, play view logic
                       if (RadioStreamingService.instance != null) {
                           populateContinueListeningPager(RadioStreamingService.instance.isAudioClip(), RadioStreamingService.instance.response, RadioStreamingService.instance.currentRadio, RadioStreamingService.instance.currentRadioProgramClip);
                       }
                       updateMarginForContinueListeningButton();
                       updateContentPadding(isContinueListeningOrCastingVisibleAtBottom());

                   }
                } else {
                    // Without cached rest info, the same version check runs when the info request
                    // returns. The error listener does nothing, so on failure the splash views
                    // keep their current visibility.
                    RestInfoDataManager.getInstance(getSnaApplication().getDaoSession()).getDataWithoutInProgressCheck(UrlUtil.getInfoUrl(), new DataManager.Listener<RestInfo>() {
                        @Override
                        public void onResponse(final RestInfo response, boolean firstTime) {

                            try {
                                PackageInfo pInfo = getApplicationContext().getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), 0);
                                String version = pInfo.versionName;
                                // Any exception thrown in this callback is caught below, and the
                                // rest of the callback is skipped.
                                if (response.getApplicationVersion().getShowUpdateAlert() != null && response.getApplicationVersion().getShowUpdateAlert() && response.getApplicationVersion().getMinimumSupportedVersion().compareTo(version) > 0) {

                                    if(getSupportFragmentManager().findFragmentByTag("promo_video") != null) {
                                        splashContainer.removeViewAt(0);
                                    }
                                    showForceVersionUpdate = true;
                                }

                                findViewById(R.id.splash_screen_view).setVisibility(View.GONE);
                               if(showForceVersionUpdate){
                                    showVersionUpdateFragment();
                               }
                               else{
                                    splashContainer.setVisibility(View.GONE);
                                    showRadioButton();
                                   // for minimised, play view logic
                                   if (RadioStreamingService.instance != null) {
                                       populateContinueListeningPager(RadioStreamingService.instance.isAudioClip(), RadioStreamingService.instance.response, RadioStreamingService.instance.currentRadio, RadioStreamingService.instance.currentRadioProgramClip);
                                   }
                                   updateMarginForContinueListeningButton();
                                   updateContentPadding(isContinueListeningOrCastingVisibleAtBottom());

                               }
                            } catch (Exception e) {
                            }

                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {

                        }
                    }, false);
                }


            // The side menu is populated right away, before an asynchronous rest info request has
            // answered.
            if (getBottomMenuContainer() != null) {
                MenuItem explorer = getBottomMenuContainer().getMenuItemByGroupType(AppConstants.MenuItemGroupType.EXPLORER);
                if (explorer != null) {
                    populateSideMenu(explorer);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * isLoading is cleared before any request starts. The topic list is fetched alongside the
     * sections, and an empty or null response leaves the current topics in place.
     */
    public void postSplashChecks(){
        Log.e("postSplash","post Splash Checks");
        isLoading=false;
        fetchSections(sectionsCallback);
        Log.e("splash_container", "post splash checks is called");
        TopicListDataManager.getInstance().getData(UrlUtil.getTopicsListUrl("topicList"), 0L,
                new DataManager.Listener<TopicsListContainer>() {
                    @Override
                    public void onResponse(final TopicsListContainer response, final boolean fromCache) {
                        if (response != null && response.getTopics() != null && !response.getTopics().isEmpty()) {
                            setTopicsListContainer(response);
                        }
                    }
                }, null
                , false
        );
    }

    /**
     * Success and failure both end in postSplashUILoading, so the splash is dismissed even when
     * the sections request fails.
     */
    SectionsCallback sectionsCallback = new SectionsCallback() {
        @Override
        public void onSuccess() {
            postSplashUILoading();

        }

        @Override
        public void onFailure() {
            postSplashUILoading();
        }
    };

    private void initTabs() {
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        tabLayout.setupWithViewPager(homeViewPager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // The archive tab gets its own indicator and text colour: yellow in dark mode, the
                // unselected tab colour otherwise. Every other tab uses selected_tab_color for the
                // indicator.
                if (tab.getPosition() == archivePageIndex) {
                    int tabChildCount = tab.view.getChildCount();
                    for (int i = 0; i < tabChildCount; i++) {
                        View tabViewChild = tab.view.getChildAt(i);
                        if (tabViewChild instanceof TextView) {
                            if (isDarkModeOn()) {
                                tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.yellow_1));
                                ((TextView) tab.view.getChildAt(i)).setTextColor(getResources().getColor(R.color.yellow_1));
                            } else {
                                tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.unselected_tab_color));
                                ((TextView) tab.view.getChildAt(i)).setTextColor(getResources().getColor(R.color.unselected_tab_color));
                            }
                            // Only the first TextView child of the tab view is recoloured.
                            break;
                        }
                    }
                } else {
                    tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.selected_tab_color));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Only the archive tab's text colour is reset on unselect. Other tabs are left to
                // the TabLayout's own styling.
                if (tab.getPosition() == archivePageIndex) {
                    int tabChildCount = tab.view.getChildCount();
                    for (int i = 0; i < tabChildCount; i++) {
                        View tabViewChild = tab.view.getChildAt(i);
                        if (tabViewChild instanceof TextView) {
                            ((TextView) tab.view.getChildAt(i)).setTextColor(getResources().getColor(R.color.unselected_tab_bar_color));
                            break;
                        }
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Only the night bits of uiMode are compared. An undefined night mode counts as light.
     */
    public boolean isDarkModeOn() {
        int nightModeFlags =
                getResources().getConfiguration().uiMode &
                        Configuration.UI_MODE_NIGHT_MASK;
        switch (nightModeFlags) {
            case Configuration.UI_MODE_NIGHT_YES:
                return true;

            case Configuration.UI_MODE_NIGHT_NO:
                return false;
        }
        return false;
    }

    private void splitScreenAnimation() {
        View contentView = getWindow().getDecorView().findViewById(android.R.id.content);
        contentView.setDrawingCacheEnabled(true);
        // The drawing cache captures the current content so it can be split into two images.
        Bitmap bitmap = contentView.getDrawingCache();

        // Define the Y coordinate the bitmap will be split at
        int splitY = bitmap.getHeight() / 2;

        // Handle out of bounds splitY coordinate
        if (splitY > bitmap.getHeight())
            throw new IllegalArgumentException("Split Y coordinate [" + splitY + "] exceeds the activity's height [" + bitmap.getHeight() + "]");

        // Crop the bitmap in two halves : top & bottom
        Bitmap topBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), splitY);
        // The bottom half takes the remainder, e.g. height 1921 gives splitY 960 and a 961-pixel
        // bottom half.
        Bitmap bottomBitmap = Bitmap.createBitmap(bitmap, 0, splitY, bitmap.getWidth(), bitmap.getHeight() - splitY);

        // Calculate the offset for each bitmap (will be used for the animation)
        int yTopOffset[] = new int[]{0, contentView.getTop()};
        // Second entries are the halves' vertical positions: the content top, and the content top
        // plus splitY.
        int yBottomOffset[] = new int[]{0, contentView.getTop() + splitY};

        // Create ImageView items for each half
        ImageView topImageView = createImageView(topBitmap, yTopOffset);
        ImageView bottomImageView = createImageView(bottomBitmap, yBottomOffset);

        // Animation
        AnimatorSet bouncingAnimation = new AnimatorSet();

        // Hardware layers let both halves translate without redrawing their bitmaps each frame.
        topImageView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        bottomImageView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        // Hide the splash screen view as soon as the animation starts
        bouncingAnimation.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

                // The splash is hidden as soon as the halves start moving, since they already
                // cover the screen.
                findViewById(R.id.splash_screen_view).setVisibility(View.GONE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

        // Animate each bitmap out of the screen.
        ObjectAnimator topAnimation = ObjectAnimator.ofFloat(topImageView, "translationY", -1
                * yBottomOffset[1]);
        // Both halves move by contentTop + splitY, the top one upward and the bottom one downward,
        // together over 1000 ms.
        ObjectAnimator bottomAnimation = ObjectAnimator.ofFloat(bottomImageView, "translationY",
                yBottomOffset[1]);

        // Duration for the bounce animation
        bouncingAnimation.setDuration(1000);

        // Run both animations at the same time
        bouncingAnimation.playTogether(topAnimation, bottomAnimation);

        // Accelerate & Decelerate animation's interpolator
        bouncingAnimation.setInterpolator(new AccelerateDecelerateInterpolator());

        // Run the animation
        bouncingAnimation.start();

    }

}
