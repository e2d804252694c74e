package com.bradeza.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fennelin.bradeza.R;
import com.bradeza.android.casting.CastUtils;
import com.bradeza.android.dto.RestInfo;
import com.bradeza.android.fragment.BaseSavableFragment;
import com.bradeza.android.fragment.BaseSharingFragment;
import com.bradeza.android.fragment.BottomMenuFragment;
import com.bradeza.android.fragment.SearchResultsPageFragment;
import com.bradeza.android.fragment.scrollable.VideoDto;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.ConnectivityUtil;
import com.bradeza.android.util.FirebaseAnalyticsUtils;
import com.bradeza.android.util.ParselyHelper;
import com.bradeza.android.view.OneClickListener;
import com.bradeza.android.view.ToastPopup;

public abstract class BaseActivity extends BaseMenuActivity implements ActivityCompat.OnRequestPermissionsResultCallback{


    private View headerBackButton;
    private TextView headerLabel;
    private View headerContainer;
    private ImageView headerLogoImage;
    private View headerShareButton;
    private View headerSaveButton;
    protected View headerSearchContainer;
    private ProgressBar headerRadioProgress;
    private View headerSearchButton;
    private View headerLiveButton;
    private TextView headerRadioText;
    protected View headerRadioButton;
    private ImageView headerSaveImage;
    private View myNewsSettingsEditButton;
    private View headerCloseMenuButton;
    ImageView headerRadioImage;

    private FirebaseAnalytics mFirebaseAnalytics;

    public VideoDto getVideoDtoForLiveStream() {

        // Each call replaces the shared videoDto field. The id "0" together with the live flag
        // marks this item as the live stream, not a stored video.
        this.videoDto = new VideoDto();
        videoDto.setVideoId("0");
        videoDto.setLiveStream(true);
        videoDto.setVideoUrl(getLiveURL());

        // getRestInfo() and its live stream section are dereferenced without checks, so both must
        // be loaded before this is called.
        RestInfo restInfo = getRestInfo();
        String videoImageUrl = restInfo.getLiveStream().getLiveStreamImage();
        String videoTitle = restInfo.getLiveStream().getHeadline();

        videoDto.setVideoImageUrl(videoImageUrl);
        videoDto.setHeadline(videoTitle);

        return videoDto;
    }

    @Override
    public void showLiveStream() {
        // Three outcomes. If a cast session is connected and a different item is casting, offer to
        // queue the live stream. If the live URL is already casting, only show a notice.
        // Otherwise, including when videoDto is null, fall back to the base behaviour.
        if(CastUtils.isCastSessionConnected(this) && videoDto != null && !CastUtils.isCurrentLiveEventBeingCasted(getLiveURL(),videoDto.getVideoUrl(), this)){
            CastUtils.showAddToQueueDialog(BaseActivity.this,false,new OneClickListener() {
                @Override
                public void onOneClick(View v) {
                    videoDto = getVideoDtoForLiveStream();
                    CastUtils.loadMediaItemAsQueue(videoDto, BaseActivity.this, true, 0, true);
                }
            }, new OneClickListener() {
                @Override
                public void onOneClick(View v) {

                }
            }, new OneClickListener() {
                @Override
                public void onOneClick(View v) {

                }
            }, new OneClickListener() {
                @Override
                public void onOneClick(View v) {

                }
            });
        }
        else if(CastUtils.isCastSessionConnected(BaseActivity.this) && videoDto != null && CastUtils.isCurrentLiveEventBeingCasted(getLiveURL(),videoDto.getVideoUrl(), BaseActivity.this)){
            AppUtils.showAlertDialogWithMessage(BaseActivity.this, getString(R.string.message_live_steam_already_casted),"", getString(R.string.close_btn_text), new OneClickListener() {
                @Override
                public void onOneClick(View v) {

                }
            });
        }
        else {
            super.showLiveStream();
        }

        // The page view is tracked on every path, including when the user only sees the queue
        // dialog or the already-casting notice.
        ParselyHelper.trackPageView("https://www.newsportal.example/livestream-البث-المباشر",this);

    }

    @Override
    public void showAppBrowserActivity(String url) {
        showExternalPageFragment(url);
    }

    public void updateHeaderTitle(String title) {
        Log.e("explore_page","update header title "+title);
        // The outer test ignores case, but the branches inside compare exactly. For example,
        // "HOME" passes here and then gets the back-button and label layout instead of the logo
        // layout.
        if(title != null && (title.equalsIgnoreCase("أخباري") ||
                title.equalsIgnoreCase("home") ||
                title.equalsIgnoreCase("search"))) {
            if (title != null && title.equals("home")) {
                headerLogoImage.setVisibility(View.VISIBLE);
                headerBackButton.setVisibility(View.GONE);
                headerSearchButton.setVisibility(View.VISIBLE);
                headerLiveButton.setVisibility(View.VISIBLE);
                headerRadioButton.setVisibility(View.VISIBLE);
                headerLabel.setVisibility(View.GONE);
                headerCloseMenuButton.setVisibility(View.GONE);
                headerLabel.setText(title);
                updateHeaderOptions(false, false, false);
            } else if(title != null && title.equals("secondary_menu")){
                headerLogoImage.setVisibility(View.VISIBLE);
                headerBackButton.setVisibility(View.VISIBLE);
                headerSearchButton.setVisibility(View.GONE);
                headerLiveButton.setVisibility(View.GONE);
                headerRadioButton.setVisibility(View.GONE);
                headerLabel.setVisibility(View.GONE);
                headerLabel.setText(title);
                headerCloseMenuButton.setVisibility(View.VISIBLE);
                updateHeaderOptions(false,false,false);
            }
            else {
                headerCloseMenuButton.setVisibility(View.GONE);
                headerLogoImage.setVisibility(View.GONE);
                headerBackButton.setVisibility(View.VISIBLE);
                headerSearchButton.setVisibility(View.GONE);
                headerLiveButton.setVisibility(View.GONE);
                headerRadioButton.setVisibility(View.GONE);
                headerLabel.setVisibility(View.VISIBLE);
                headerLabel.setText(title);
                headerLabel.requestLayout();
            }

            // Only the exact title "search" shows the search bar. Every other title hides it.
            if(title != null && title.equals("search")) {
                headerSearchContainer.setVisibility(View.VISIBLE);
            }
            else {
                headerSearchContainer.setVisibility(View.GONE);
            }
            if(myNewsSettingsEditButton.getVisibility() != View.GONE) {
                myNewsSettingsEditButton.setVisibility(View.GONE);
            }
        }
        else {
            headerLogoImage.setVisibility(View.VISIBLE);
            headerBackButton.setVisibility(View.GONE);
            headerSearchButton.setVisibility(View.VISIBLE);
            headerLiveButton.setVisibility(View.VISIBLE);
            headerRadioButton.setVisibility(View.VISIBLE);
            headerLabel.setVisibility(View.GONE);
            headerCloseMenuButton.setVisibility(View.GONE);
            headerLabel.setText(title);
            myNewsSettingsEditButton.setVisibility(View.GONE);
        }
    }

    /**
     * Unlike the one-argument overload, this accepts any title. Everything except "home" and
     * "secondary_menu" gets the back button and a visible label.
     */
    public void updateHeaderTitle(String title, boolean isSubPage) {
        if(title != null && title.equals("home")) {
            headerLogoImage.setVisibility(View.VISIBLE);
            headerBackButton.setVisibility(View.GONE);
            headerSearchButton.setVisibility(View.VISIBLE);
            headerLiveButton.setVisibility(View.VISIBLE);
            headerRadioButton.setVisibility(View.VISIBLE);
            headerLabel.setVisibility(View.GONE);
            headerCloseMenuButton.setVisibility(View.GONE);
            headerLabel.setText(title);
            updateHeaderOptions(false, false, false);
        }
        else if(title != null && title.equals("secondary_menu")){
            headerLogoImage.setVisibility(View.VISIBLE);
            headerBackButton.setVisibility(View.VISIBLE);
            headerSearchButton.setVisibility(View.GONE);
            headerLiveButton.setVisibility(View.GONE);
            headerRadioButton.setVisibility(View.GONE);
            headerLabel.setVisibility(View.GONE);
            headerLabel.setText(title);
            headerCloseMenuButton.setVisibility(View.VISIBLE);
            updateHeaderOptions(false,false,false);
        }
        else {
            if(isSubPage) {
                headerCloseMenuButton.setVisibility(View.GONE);
                headerLogoImage.setVisibility(View.GONE);
                headerBackButton.setVisibility(View.VISIBLE);
                headerSearchButton.setVisibility(View.GONE);
                headerLiveButton.setVisibility(View.GONE);
                headerRadioButton.setVisibility(View.GONE);
                headerLabel.setVisibility(View.VISIBLE);
                headerLabel.setText(title);
                headerLabel.requestLayout();
            }
            else {
                headerCloseMenuButton.setVisibility(View.GONE);
                headerLogoImage.setVisibility(View.GONE);
                headerBackButton.setVisibility(View.VISIBLE);
                headerSearchButton.setVisibility(View.GONE);
                headerLiveButton.setVisibility(View.GONE);
                headerRadioButton.setVisibility(View.GONE);
                headerLabel.setVisibility(View.VISIBLE);
                headerLabel.setText(title);
                headerLabel.requestLayout();
            }
        }
        if(title != null && title.equals("search")) {
            headerSearchContainer.setVisibility(View.VISIBLE);
        }
        else {
            headerSearchContainer.setVisibility(View.GONE);
        }
        if(myNewsSettingsEditButton.getVisibility() != View.GONE) {
            myNewsSettingsEditButton.setVisibility(View.GONE);
        }
    }

    public void showMyNewsEditButton() {
        // The edit button replaces the back button in the header.
        headerBackButton.setVisibility(View.GONE);
        if(myNewsSettingsEditButton.getVisibility() != View.VISIBLE) {
            myNewsSettingsEditButton.setVisibility(View.VISIBLE);
            // The re-layout is posted so it runs on a later pass of this thread's looper, after
            // the visibility change has been applied. This must be called on a thread that has a
            // looper.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    myNewsSettingsEditButton.requestLayout();
                }
            });
        }
    }

    public void selectHomeBottomMenu() {
        // The bottom menu is found by its tag. If it is not attached, the call does nothing.
        BottomMenuFragment bottomMenuFragment = (BottomMenuFragment) getSupportFragmentManager().findFragmentByTag("bottomMenuFragment");
        if(bottomMenuFragment != null) {
            bottomMenuFragment.selectHomeBottomMenu();
        }
    }

    public void selectTopicBottomMenu() {
        BottomMenuFragment bottomMenuFragment = (BottomMenuFragment) getSupportFragmentManager().findFragmentByTag("bottomMenuFragment");
        if(bottomMenuFragment != null) {
            bottomMenuFragment.selectTopicMenu();
        }
    }

    public void selectMostPopularFromBottomMenu() {
        BottomMenuFragment bottomMenuFragment = (BottomMenuFragment) getSupportFragmentManager().findFragmentByTag("bottomMenuFragment");
        if(bottomMenuFragment != null) {
            bottomMenuFragment.selectMostPopularMenu();
        }
    }

    public void selectMyNewsFromBottomMenu() {
        BottomMenuFragment bottomMenuFragment = (BottomMenuFragment) getSupportFragmentManager().findFragmentByTag("bottomMenuFragment");
        if(bottomMenuFragment != null) {
            bottomMenuFragment.selectMyNewsMenu();
        }
    }

    /**
     * This returns false when the bottom menu is missing, when it reports the story as not shown,
     * or when any exception is thrown during the lookup.
     */
    public boolean selectLiveStoryFromBottomMenu(String id) {
        boolean showing = false;
        try {
            BottomMenuFragment bottomMenuFragment = (BottomMenuFragment) getSupportFragmentManager().findFragmentByTag("bottomMenuFragment");
            if (bottomMenuFragment != null) {
                showing = bottomMenuFragment.selectLiveStory(id);
            }
        }
        catch (Exception ex) {

        }
        return showing;
    }

    public void selectExploreMenu() {
        BottomMenuFragment bottomMenuFragment = (BottomMenuFragment) getSupportFragmentManager().findFragmentByTag("bottomMenuFragment");
        if(bottomMenuFragment != null) {
            bottomMenuFragment.selectExploreMenu();
        }
    }

    public void clearBottomMenuSelection() {
        BottomMenuFragment bottomMenuFragment = (BottomMenuFragment) getSupportFragmentManager().findFragmentByTag("bottomMenuFragment");
        if(bottomMenuFragment != null) {
            bottomMenuFragment.clearBottomMenuSelection();
        }
    }

    private void initHeader() {
        initSharing();
        initSave();
        initSearch();
        initMyNewsSettingsEditBtn();
        initSecondaryMenu();
        // initLive must run before the sizing below, because it assigns headerLiveButton and
        // headerRadioButton. Moving it later would leave them null at the width assignments.
        initLive();
        headerBackButton = findViewById(R.id.header_back_btn);
        headerLabel = (TextView) findViewById(R.id.header_label);
        headerLogoImage = (ImageView) findViewById(R.id.header_logo_img);
        headerSearchContainer = findViewById(R.id.search_header_container);

        // The header is sized from the screen width. For a 1080 px screen, the logo is
        // round(432.0) = 432, the live button is round(129.6) + 5 = 135, and the radio button is
        // 130.
        headerLogoImage.getLayoutParams().width =  Math.round(AppUtils.getScreenWidth(this)*0.4f);
        headerLiveButton.getLayoutParams().width = Math.round(AppUtils.getScreenWidth(this)*0.12f)+5;
        headerRadioButton.getLayoutParams().width = Math.round(AppUtils.getScreenWidth(this)*0.12f);

        // The live and radio button height follows the logo width, not the screen. For a 432 px
        // logo, 0.162 * 432 = 69.98, which the int cast truncates to 69.
        float ratio = 0.162f * headerLogoImage.getLayoutParams().width;
        headerLiveButton.getLayoutParams().height = (int) ratio;
        headerRadioButton.getLayoutParams().height = (int) ratio;

        headerContainer = findViewById(R.id.header_container);
        // INVISIBLE keeps the back button's space in the layout until a title update sets its
        // final state.
        headerBackButton.setVisibility(View.INVISIBLE);
        headerBackButton.setOnClickListener(new View.OnClickListener() {
            private long lastClickTime = 0;
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - lastClickTime > 1000){
                    onBackPressed();
                }
            }
        });
    }

    private void initSharing() {
        headerShareButton = findViewById(R.id.header_share_btn);
        headerShareButton.setOnClickListener(new View.OnClickListener() {
            private long lastClickTime = 0;
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - lastClickTime > 1000){
                    oneClick();
                }
            }
            private void oneClick() {
                FragmentManager fm = getSupportFragmentManager();
                if(fm.getBackStackEntryCount() > 0) {
                    // The top back-stack entry's name is used as a fragment tag. Sharing works
                    // only for fragments added under a tag equal to their back-stack name. With an
                    // empty back stack nothing happens.
                    Fragment fragment = fm.findFragmentByTag(fm.getBackStackEntryAt(fm.getBackStackEntryCount() - 1).getName());
                    // Share only from a sharing fragment that is currently added and visible, so a
                    // fragment that is being removed cannot supply stale share data.
                    if (fragment instanceof BaseSharingFragment && fragment.isVisible() && !fragment.isRemoving() && !fragment.isDetached() && fragment.isAdded()) {
                        BaseSharingFragment sharingFragment = (BaseSharingFragment) fragment;
                        // Pages without a share URL are not shared at all. The subject and body
                        // are not checked.
                        if(!TextUtils.isEmpty(sharingFragment.getShareUrl())) {
                            String title = sharingFragment.getShareSubject();
                            String url = sharingFragment.getShareUrl();
                            String bodyText = sharingFragment.getShareBody();
                            String pageId = sharingFragment.getPageId();
                            String pageType = sharingFragment.getPageType();
                            String pageTitle = sharingFragment.getPageTitle();

                            share(title, url, bodyText, pageId, pageType, pageTitle, BaseActivity.this, mFirebaseAnalytics);
                        }
                    }
                }
            }
        });
    }

    public static void share(String title, String url, String bodyText, String pageId, String pageType, String pageTitle, Activity activity, FirebaseAnalytics firebaseAnalytics) {
        // The share event is logged before the chooser opens, so it counts even if the user
        // dismisses the chooser.
        FirebaseAnalyticsUtils.shareEvent(firebaseAnalytics, pageId, pageType, pageTitle);

        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.addFlags(524288);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "أخبار شبكة الأنباء: "+title);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, TextUtils.join("\n",new String[]{title,url}));
        // The chooser uses the plain title as its heading. The Arabic prefix appears only in the
        // subject extra.
        activity.startActivity(Intent.createChooser(sharingIntent, title));
    }

    private void initSave() {
        headerSaveButton = findViewById(R.id.header_save_btn);
        headerSaveImage = (ImageView) headerSaveButton.findViewById(R.id.header_save_img);
        headerSaveButton.setOnClickListener(new View.OnClickListener() {
            private long lastClickTime = 0;
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - lastClickTime > 1000){
                    oneClick();
                }
            }

            private void oneClick() {
                // Saving uses getTopFragment(), while sharing reads the back stack directly. The
                // two can target different fragments.
                Fragment fragment = getTopFragment();
                    if (fragment != null && fragment instanceof BaseSavableFragment && fragment.isVisible() && !fragment.isRemoving() && !fragment.isDetached() && fragment.isAdded()) {
                        BaseSavableFragment savableFragment = (BaseSavableFragment) fragment;
                        // The header icon and the toast change only when the fragment reports
                        // success, so the icon tracks the saved state the fragment returns.
                        if(savableFragment.isSaved()) {
                            if(removeFromFavorites(savableFragment)) {
                                headerSaveImage.setImageResource(R.drawable.header_save_icon);
                                ToastPopup.getInstance(BaseActivity.this, getLayoutInflater()).show(getString(R.string.content_removed), R.drawable.content_saved_icon);
                            }
                        } else {
                            if(saveToFavorite(savableFragment)) {
                                headerSaveImage.setImageResource(R.drawable.header_save_icon_active);
                                ToastPopup.getInstance(BaseActivity.this, getLayoutInflater()).show(getString(R.string.content_saved), R.drawable.content_saved_icon);
                            }
                        }
                    }
            }

            private boolean saveToFavorite(BaseSavableFragment savableFragment) {
                    if (savableFragment.saveToFavorites()) {
                        // The analytics event is logged only for a successful save. Removal logs
                        // nothing.
                        FirebaseAnalyticsUtils.saveContentEvent(mFirebaseAnalytics, savableFragment.getPageId(), savableFragment.getPageType(), savableFragment.getPageTitle());
                        return true;
                    }
				return false;
            }

            private boolean removeFromFavorites(BaseSavableFragment savableFragment) {
                return savableFragment.removeFromFavorites();
            }
        });
    }

    private void initSearch() {
        headerSearchButton = findViewById(R.id.header_search_btn);
        headerSearchButton.setOnClickListener(new View.OnClickListener() {
            private long lastClickTime = 0;
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - lastClickTime > 1000){
                    oneClick();
                }
            }

            private void oneClick() {
                // When offline, the search page is never created and only the no-connectivity
                // toast is shown.
                if(ConnectivityUtil.isConnectionAvailable(BaseActivity.this)) {
                    SearchResultsPageFragment searchResultsPageFragment = new SearchResultsPageFragment();
                    // The "search" header title is what makes updateHeaderTitle show the search
                    // bar for this page.
                    searchResultsPageFragment.setHeaderTitle("search");
                    showFragment(searchResultsPageFragment, R.id.body_fragment_container, "search", "searchResultsFragment", R.anim.fade_in, R.anim.fade_out, 0, R.anim.fade_out, true, getSupportFragmentManager());
                }
                else {
                    showNoConnectivityToast();
                }
            }
        });
    }

    private void initLive() {
        headerLiveButton = findViewById(R.id.header_live_btn);
        headerRadioText = (TextView) findViewById(R.id.header_radio_text);
        headerRadioButton = findViewById(R.id.header_radio_btn);
        headerRadioImage = findViewById(R.id.radio_cell_image);
        headerRadioProgress = findViewById(R.id.radio_cell_progress);
        headerLiveButton.setOnClickListener(new OneClickListener() {
            @Override
            public void onOneClick(View v) {
                if(ConnectivityUtil.isConnectionAvailable(BaseActivity.this)) {
                    // The host activity is cast to HomePageActivity, so this button only works
                    // when this activity is a HomePageActivity. The video player leaves
                    // picture-in-picture before live playback starts.
                    if(getActivity() != null && ((HomePageActivity) getActivity()).getSnaApplication() != null) {
                        ((HomePageActivity) getActivity()).getSnaApplication().exitPictureInPictureForVideoPlayer();
                    }
                    liveBtnClick();
                    // The header live event is logged only when online, after liveBtnClick has
                    // run.
                    getFirebaseAnalytics().logEvent("live_stream_header", null);
                } else {
                    showNoConnectivityToast();
                }
            }
        });
    }

}
