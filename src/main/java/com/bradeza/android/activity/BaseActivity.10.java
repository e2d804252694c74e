package com.bradeza.android.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.PagerAdapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.fennelin.bradeza.R;
import com.bradeza.android.dto.RadioProgramDetailsContainer;
import com.bradeza.android.dto.RadioProgramsContainer;
import com.bradeza.android.dto.menu.MenuItem;
import com.bradeza.android.dto.menu.MenuItemContainer;
import com.bradeza.android.dto.v2.Component;
import com.bradeza.android.dto.v2.ContentFullTeaser;
import com.bradeza.android.fragment.RadioProgramDetailsFragment;
import com.bradeza.android.manager.DataManager;
import com.bradeza.android.manager.RadioProgramsDataManager;
import com.bradeza.android.service.RadioStreamingService;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.ImageUtils;
import com.bradeza.android.util.ParselyHelper;
import com.bradeza.android.util.UrlUtil;
import com.bradeza.android.view.OneClickListener;

import java.util.ArrayList;

/**
 * Abstract base for screens that host the continue-listening bottom sheet, the right-hand drawer
 * and the in-app update prompt. The sheet's state is read from RadioStreamingService.instance, so
 * a null instance means nothing is playing.
 */
public abstract class BaseActivity extends BaseMenuActivity implements ActivityCompat.OnRequestPermissionsResultCallback {

    DialogFragment userProfileDialogFragment;
    DialogFragment signupDialogFragment;
    protected abstract void loadData(boolean showProgress);

    private View headerBackButton;
    public boolean isLiveRadio;

    public void playRadioStream() {
        switchOnOrOffRadio(true);
        changeToPauseBtn();
    }

    /**
     * A page view is tracked only when there is a non-empty stream URL and a teaser to take the
     * canonical URL from. The button switches to pause right after playback starts, and the pager
     * is rebuilt only when populatePager is set.
     */
    public void playRadioProgram(final String radioProgramName, final String s3Url, final int currentClip, final ContentFullTeaser contentFullTeaser, final ContentFullTeaser newContentFullTeaser, final float progress, final RadioProgramDetailsContainer radioProgramDetailsContainer, final boolean populatePager, final boolean updateAudioClipForRadioService) {
        if (s3Url != null && !s3Url.equalsIgnoreCase("") && contentFullTeaser!=null) {
            ParselyHelper.trackPageView(contentFullTeaser.getCanonicalURL(), BaseActivity.this);
        }
        switchOnRadioProgram(true, radioProgramName, s3Url, currentClip, contentFullTeaser, newContentFullTeaser, progress, radioProgramDetailsContainer, updateAudioClipForRadioService);
        changeToPauseBtn();
        if (populatePager) {
            populateContinueListeningPager(false, radioProgramDetailsContainer, currentClip, contentFullTeaser);
        }
    }

    public void playAudioClip(final String audioClipName, final String s3Url, final int currentClip, final ContentFullTeaser contentFullTeaser, final float currentMilliSecond, final ContentFullTeaser newContentFullTeaser, final boolean populatePager, final boolean updateAudioClipForRadioService) {
        switchOnAudioClip(true, audioClipName, s3Url, currentClip, contentFullTeaser, currentMilliSecond, newContentFullTeaser, updateAudioClipForRadioService);
        changeToPauseBtn();
        if (populatePager) {
            // This passes the activity's stored response, not a parameter. If a program container
            // was stored earlier, the pager shows its clips; otherwise the isAudioClip branch
            // builds a one-item pager from contentFullTeaser.
            populateContinueListeningPager(true, response, currentClip, contentFullTeaser);
        }
    }

    /**
     * Updates the sheet for clip index progress but leaves the pager where it is. Any exception is
     * swallowed, and the views changed before it keep their new state. This includes an index out
     * of range, a null run time, or a run time shorter than nine characters.
     */
    public void populateNextAudioClipForBottomSheetWithOutChangingPager(int progress, RadioProgramDetailsContainer radioProgramDetailsContainer) {
        if (radioProgramDetailsContainer != null) {
            try {
                String headLine = radioProgramDetailsContainer.getContentItems().get(progress).getHeadline();
                radioTitleText.setText(headLine);
                // Only characters 0 to 8 of the run time are formatted, so the string must be at
                // least nine characters long.
                totalDurationText.setText(AppUtils.getVideoRunTime(radioProgramDetailsContainer.getContentItems().get(progress).getRunTime().substring(0, 9)));
                liveLayout.setVisibility(View.GONE);
                RelativeLayout.LayoutParams layoutParams = ((RelativeLayout.LayoutParams) radioTitleText.getLayoutParams());
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                progressBar.setVisibility(View.VISIBLE);
                expandedLayout.setVisibility(View.VISIBLE);
                populateNextAndPreviousTrackBtn(progress, radioProgramDetailsContainer.getContentItems().size());
            } catch (Exception e) {
            }
        }
    }

    /**
     * Same as the method above, but it also moves the pager to progress, so the visible page
     * follows the playing clip.
     */
    public void populateNextAudioClipForBottomSheet(int progress, RadioProgramDetailsContainer radioProgramDetailsContainer) {
        if (radioProgramDetailsContainer != null) {
            try {
                String headLine = radioProgramDetailsContainer.getContentItems().get(progress).getHeadline();
                radioTitleText.setText(headLine);
                totalDurationText.setText(AppUtils.getVideoRunTime(radioProgramDetailsContainer.getContentItems().get(progress).getRunTime().substring(0, 9)));
                podcastPager.setCurrentItem(progress);
                Log.e("podcastPager", "set current item <..>" + progress);
                liveLayout.setVisibility(View.GONE);
                RelativeLayout.LayoutParams layoutParams = ((RelativeLayout.LayoutParams) radioTitleText.getLayoutParams());
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                progressBar.setVisibility(View.VISIBLE);
                expandedLayout.setVisibility(View.VISIBLE);
                populateNextAndPreviousTrackBtn(progress, radioProgramDetailsContainer.getContentItems().size());
            } catch (Exception e) {
            }
        }
    }


    public void showRadioProgramButton(final boolean isLiveRadio, boolean collapse) {
        updateMarginForContinueListeningButton();
        // Paused or Stopped shows play and Preparing shows the loader. Every other case shows
        // pause, including when no service instance exists.
        if (RadioStreamingService.instance != null && (RadioStreamingService.instance.getState() == RadioStreamingService.State.Paused || (RadioStreamingService.instance.getState() == RadioStreamingService.State.Stopped))) {//if radio program is paused or stopped
            changeToPlayBtn();
        } else if (RadioStreamingService.instance != null && RadioStreamingService.instance.getState() == RadioStreamingService.State.Preparing) {//if radio program is preparing
            showLoader();
        } else {
            changeToPauseBtn();
        }
        this.isLiveRadio = isLiveRadio;
        // Live radio has no duration or track position. The progress bar and expanded controls are
        // hidden, and the title is no longer vertically centred.
        if (isLiveRadio) {
            radioTitleText.setText(getString(R.string.radio_live));
            liveLayout.setVisibility(View.VISIBLE);
            Log.e("continueListening", "make visible live layout");
            RelativeLayout.LayoutParams layoutParams = ((RelativeLayout.LayoutParams) radioTitleText.getLayoutParams());
            layoutParams.removeRule(RelativeLayout.CENTER_VERTICAL);
            progressBar.setVisibility(View.GONE);
            expandedLayout.setVisibility(View.GONE);
        } else {
            if (RadioStreamingService.instance != null) {
                String headLine = RadioStreamingService.instance.getHeadline();
                radioTitleText.setText(headLine);
                String totalDuration = "";
                // This reads currentRadioProgramClip without a null check, so it assumes a clip is
                // set whenever the service instance exists. The clip's own run time is preferred,
                // and the media asset's run time is the fallback.
                if (RadioStreamingService.instance.currentRadioProgramClip.getRunTime() != null) {
                    totalDuration = RadioStreamingService.instance.currentRadioProgramClip.getRunTime().substring(0, 9);
                } else if (RadioStreamingService.instance.currentRadioProgramClip.getMediaAsset().getRunTime() != null && !RadioStreamingService.instance.currentRadioProgramClip.getMediaAsset().getRunTime().equalsIgnoreCase("")) {
                    totalDuration = RadioStreamingService.instance.currentRadioProgramClip.getMediaAsset().getRunTime().substring(0, 9);
                }
                // When neither run time is available, totalDurationText keeps whatever it showed
                // before.
                if(!totalDuration.equalsIgnoreCase("") && totalDuration!=null){
                    totalDurationText.setText(AppUtils.getVideoRunTime(totalDuration));
                }
            }
            if (radioTitleText != null) {
                RelativeLayout.LayoutParams layoutParams = ((RelativeLayout.LayoutParams) radioTitleText.getLayoutParams());
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            }

            liveLayout.setVisibility(View.GONE);
            Log.e("continueListening", "hide live layout");

            progressBar.setVisibility(View.VISIBLE);
            expandedLayout.setVisibility(View.VISIBLE);

            // For a playlist, the track buttons come from the service's current index and list
            // size. A lone audio clip counts as one of one, so both buttons are hidden.
            if (RadioStreamingService.instance != null && RadioStreamingService.instance.response != null && RadioStreamingService.instance.response.getContentItems() != null) {
                populateNextAndPreviousTrackBtn(RadioStreamingService.instance.currentRadio, RadioStreamingService.instance.response.getContentItems().size());
            } else if (RadioStreamingService.instance != null && RadioStreamingService.instance.isAudioClip) {
                populateNextAndPreviousTrackBtn(0, 1);
            }
        }
        Log.e("sheetBehavior", "collapse sheet->1");
        // The sheet is shown only while a service instance exists. It is brought to the front so
        // the content added after it does not cover it.
        if (RadioStreamingService.instance != null) {
            continueListeningLayout.setVisibility(View.VISIBLE);
            displayOrHideShareBtnForAudioClip();
            updateContentPadding(true);
            continueListeningParent.bringToFront();
        }
    }

    /**
     * Stores the container in response so later calls, such as playAudioClip, can rebuild the
     * pager from it. The clip list is copied into a new ArrayList for the adapter. If the
     * container is null and isAudioClip is false, the pager is left unchanged.
     */
    public void populateContinueListeningPager(boolean isAudioClip, RadioProgramDetailsContainer radioProgramDetailsContainer, int progress, ContentFullTeaser contentFullTeaser) {
        Log.e("radio_button", "populateContinueListeningPager ");
        if (radioProgramDetailsContainer != null) {
            response = radioProgramDetailsContainer;

            podcastPager.setAdapter(new CustomPagerAdapter(new ArrayList<>(radioProgramDetailsContainer.getContentItems())));
            podcastPager.setCurrentItem(progress);
        } else if (isAudioClip) {

            ArrayList<ContentFullTeaser> list = new ArrayList<>();
            list.add(contentFullTeaser);
            podcastPager.setAdapter(new CustomPagerAdapter(list));

        }
    }

    public void displayOrHideShareBtnForAudioClip() {
        if (RadioStreamingService.instance != null) {
            if (RadioStreamingService.instance.currentRadioProgramClip != null) {
                // AUDIO_ASSET clips hide the share button with INVISIBLE, which keeps its layout
                // space. A null type here would throw.
                if (RadioStreamingService.instance.currentRadioProgramClip.getType().equalsIgnoreCase("AUDIO_ASSET")) {
                    shareAudioClipBtn.setVisibility(View.INVISIBLE);
                } else {
                    shareAudioClipBtn.setVisibility(View.VISIBLE);
                }
            } else {
                shareAudioClipBtn.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Example for totalClips 3: index 0 shows only next, index 2 shows only previous, and index 1
     * shows both. A count of 0 or 1 hides both buttons.
     */
    public void populateNextAndPreviousTrackBtn(int currentClip, int totalClips) {
        if (totalClips <= 1) {
            nextTrackBtn.setVisibility(View.INVISIBLE);
            previousTrackBtn.setVisibility(View.INVISIBLE);
        } else if (currentClip == 0) {
            nextTrackBtn.setVisibility(View.VISIBLE);
            previousTrackBtn.setVisibility(View.INVISIBLE);
        } else if (currentClip == totalClips - 1) {
            nextTrackBtn.setVisibility(View.INVISIBLE);
            previousTrackBtn.setVisibility(View.VISIBLE);
        } else {
            nextTrackBtn.setVisibility(View.VISIBLE);
            previousTrackBtn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // dismissNow removes the dialogs synchronously so they do not outlive the activity. This
        // runs after super.onDestroy.
        if (signupDialogFragment != null) {
            signupDialogFragment.dismissNow();
            Log.e("signup", "dismiss signup dialog fragment");
        }
        if (userProfileDialogFragment != null) {
            userProfileDialogFragment.dismissNow();
            Log.e("signup", "dismiss signup dialog fragment");
        }
    }

    protected abstract void connectionStatusChanged(boolean connected);

    private AppUpdateManager appUpdateManager;

    /**
     * Prompts for a flexible update at most once per available version code. The last prompted
     * code is kept under app_update_popup, and -1 means no prompt has been recorded.
     * appUpdateManager must be set before this is called.
     */
    public void showVersionUpgradePopup() {
        final SharedPreferences prefs = getSharedPreferences("SNA_SHARED_PREF", Context.MODE_PRIVATE);
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                try {
                    int currentAppUpdateVersionValue = prefs.getInt("app_update_popup", -1);
                    if (currentAppUpdateVersionValue != appUpdateInfo.availableVersionCode()) {
                        appUpdateManager.registerListener(installStateUpdatedListener);
                        // The version code is saved only after the flow starts. If
                        // startUpdateFlowForResult throws, nothing is saved and the prompt can
                        // appear again on a later call. The request code passed is 1.
                        appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, this, 1);
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putInt("app_update_popup", appUpdateInfo.availableVersionCode()).commit();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    InstallStateUpdatedListener installStateUpdatedListener;

    public void openDrawer() {
        if (drawerLayout != null) {
            // The drawer sits on the right edge. The open and close checks skip calls when the
            // drawer is already in the requested state.
            if (!drawerLayout.isDrawerOpen(Gravity.RIGHT))
                drawerLayout.openDrawer(Gravity.RIGHT);

        }
    }
    public void closeDrawer() {
        if (drawerLayout != null) {
           if(drawerLayout.isDrawerOpen(Gravity.RIGHT)){
                drawerLayout.closeDrawer(Gravity.RIGHT);
            }
        }
    }

    public View getHeaderBackButton() {
        return headerBackButton;
    }

    @Override
    public void hideRadioButton() {
        try {
            if (continueListeningLayout != null) {
                continueListeningLayout.setVisibility(View.GONE);
                Log.e("continueListening", "hide radio button");
                // The sheet is collapsed before the content padding is removed, so the next show
                // starts from the collapsed state.
                if (sheetBehavior.getState() != BottomSheetBehavior.STATE_COLLAPSED) {
                    sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
                updateContentPadding(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Each page is a podcast_info layout for one clip. instantiateItem returns the layout itself,
     * which is why isViewFromObject compares by identity and destroyItem removes that object.
     */
    class CustomPagerAdapter extends PagerAdapter {

        ArrayList<ContentFullTeaser> clips;
        int radioProgramId = 0;

        public CustomPagerAdapter(ArrayList<ContentFullTeaser> clips) {
            this.clips = clips;
        }

        @Override
        public int getCount() {
            return clips.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {


            final ContentFullTeaser teaser = clips.get(position);
            ViewGroup layout = (ViewGroup) LayoutInflater.from(BaseActivity.this).inflate(R.layout.podcast_info, container, false);

            container.addView(layout);

            final ImageView podcastImage = (ImageView) layout.findViewById(R.id.podcast_image);

              TextView headline= (TextView) layout.findViewById(R.id.headline_txt);

            TextView summary= (TextView) layout.findViewById(R.id.summary_txt);

            // The cover is a square 70% of the screen width. For example, a 1080 px wide screen
            // gives a 756 x 756 image.
            podcastImage.getLayoutParams().width=Math.round(AppUtils.getScreenWidth(BaseActivity.this) * 0.7f);
            podcastImage.getLayoutParams().height=podcastImage.getLayoutParams().width;

            // The share is measured against the screen height minus the sheet's bar. For example,
            // 756 px over 1800 px available is 0.42, which is at least 0.35, so the smaller text
            // sizes are used.
            int screenHeight= (int) (AppUtils.getScreenHeight(BaseActivity.this)-getResources().getDimension(R.dimen.bottom_continue_listening_height));

            float headerPercent= (float) podcastImage.getLayoutParams().height/screenHeight;

            if(headerPercent<0.35){
                headline.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen.headline_text_size));
                summary.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen.summary_text_size));
            }else{
                headline.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen.headline_text_size_smaller_device));
                summary.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen.summary_text_size_smaller_device));
            }


            // Image sources are tried in order: the single media asset (with watermark=false
            // appended), then the first photo in mediaAssets, then the default media asset for
            // AUDIO_ASSET. If none applies, imageURL stays empty.
            String imageURL ="";
            if (teaser.getMediaAsset() != null) {

                imageURL = UrlUtil.getMainImageUrl(teaser.getMediaAsset().getImageUrl() + "?watermark=false", new int[]{podcastImage.getLayoutParams().width, podcastImage.getLayoutParams().width}, true);
            } else if (teaser.getMediaAssets() != null && teaser.getMediaAssets().size() > 0) {

                imageURL = UrlUtil.getMainImageUrl(teaser.getMediaAssets().get(0).getPhoto().getUrl(), new int[]{podcastImage.getLayoutParams().width, podcastImage.getLayoutParams().width}, false);
            } else if (teaser.getType().equalsIgnoreCase("AUDIO_ASSET")) {

                imageURL = UrlUtil.getMainImageUrl(teaser.getDefaultMediaAsset().getImageUrl(), new int[]{podcastImage.getLayoutParams().width, podcastImage.getLayoutParams().height}, true);
            }

            Log.e("radioProgramImage", "image url " + imageURL);

            ImageUtils.loadImage(imageURL, podcastImage, 0);

            // The teaser is kept in the view's tag, and the click handler reads it back from
            // there.
            podcastImage.setTag(teaser);

            podcastImage.setOnClickListener(new OneClickListener() {
                @Override
                public void onOneClick(View view) {
                    getFirebaseAnalytics().logEvent("audio_playing_widget", null);
                    final ContentFullTeaser teaser = (ContentFullTeaser) view.getTag();
                    showLoadingProgress();
                    final RadioProgramsDataManager dataManager = RadioProgramsDataManager.getInstance((getSnaApplication().getDaoSession()));
                    dataManager.getDataWithoutInProgressCheck(UrlUtil.getRadioProgramsURL(), new DataManager.Listener<RadioProgramsContainer>() {
                        @Override
                        public void onResponse(RadioProgramsContainer response, boolean hasContentChanged) {
                            Log.e("notification_msg", "1.");
                            // Loading is hidden and views are re-enabled before the null check, so
                            // an empty response still restores the UI.
                            hideLoadingProgress();
                            enableViews();
                            if (response == null || response.getSectionComponents() == null) {
                                return;
                            }
                            int size = response.getSectionComponents().size();
                            Component component = null;
                            // AUDIO_CLIP or audioClip looks for RADIO_PROGRAMS, and PODCAST looks
                            // for PODCAST_SHOWS. If no component matches, component is left at the
                            // last one, and that one is searched.
                            for (int i = 0; i < size; i++) {
                                component = response.getSectionComponents().get(i);
                                if ((teaser.getType().equalsIgnoreCase("AUDIO_CLIP") || teaser.getType().equalsIgnoreCase("audioClip")) && component.getComponentType() != null && component.getComponentType().equalsIgnoreCase("RADIO_PROGRAMS")) {
                                    break;
                                } else if (teaser.getType().equalsIgnoreCase("PODCAST") && component.getComponentType() != null && component.getComponentType().equalsIgnoreCase("PODCAST_SHOWS")) {
                                    break;
                                }
                            }
                            if (component != null && component.getSectionContents() != null) {

                                ContentFullTeaser matchedTeaser=null;
                                // The break exits only the inner loop and the outer loop keeps
                                // going. This means the last section content whose URL equals the
                                // teaser's program URL is the one kept. A null program URL would
                                // throw.
                                for (int i = 0; i < component.getSectionContents().size(); i++) {
                                    for (int j = 0; j < component.getSectionContents().size(); j++) {

                                        String itemUrl = component.getSectionContents().get(i).getUrl();
                                        if (teaser.getProgramUrl().equalsIgnoreCase(itemUrl)) {

                                            matchedTeaser=component.getSectionContents().get(i);
                                            break;
                                        }
                                    }
                                }

                                if (matchedTeaser != null) {
                                    // If the details fragment already shows this program, the
                                    // stack is popped back to it. Otherwise the old one is popped
                                    // and the matched program is opened. Either way the sheet is
                                    // collapsed afterwards.
                                    RadioProgramDetailsFragment radioProgramDetailsFragment = (RadioProgramDetailsFragment) getSupportFragmentManager().findFragmentByTag("radioProgramDetailsFragment");
                                    if (radioProgramDetailsFragment != null) {
                                        if (radioProgramDetailsFragment.getComponent() != null) {
                                            if (radioProgramDetailsFragment.getComponent().getId().equalsIgnoreCase(matchedTeaser.getId())) {
                                                popTillRadioProgramFragment();
                                            } else {
                                                popRadioProgramFragment();
                                                showRadioProgramDetailsPage(matchedTeaser , false,"");
                                            }
                                        } else {
                                            popRadioProgramFragment();
                                            showRadioProgramDetailsPage(matchedTeaser , false,"");
                                        }
                                    } else {
                                        popRadioProgramFragment();
                                        showRadioProgramDetailsPage(matchedTeaser , false,"");
                                    }
                                    sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                                }
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            hideLoadingProgress();
                        }
                    }, true);
                }
            });
            headline.setText(teaser.getHeadline());
            summary.setText(teaser.getSummary());

            return layout;
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }


    public interface MenuLoadListener {
        void onSuccess(MenuItemContainer response);
        void onError();
    }

    /**
     * The hooks below do nothing in this class.
     */
    public void showVideoPagerHome() {

    }




    public void showLiveEventsPage(final MenuItem menuItem) {

    }

    public void createBottomMenuScrollListener(View rv) {

    }

    public void updateHeaderOptions(boolean showBackButton, boolean showLeftLogo, boolean showMenuButton){

    }

    public void showVideo(ContentFullTeaser teaser) {

    }
}
