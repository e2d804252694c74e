package com.bradeza.android.activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import com.fennelin.bradeza.R;
import com.bradeza.android.adapter.HomePageTabAdapter;
import com.bradeza.android.dto.RadioProgramDetailsContainer;
import com.bradeza.android.dto.menu.MenuItem;
import com.bradeza.android.fragment.ArticlePageFragment;
import com.bradeza.android.fragment.BaseFragment;
import com.bradeza.android.fragment.BasePageFragment;
import com.bradeza.android.fragment.BlogFragment;
import com.bradeza.android.fragment.BottomMenuFragment;
import com.bradeza.android.fragment.ExplorePageFragment;
import com.bradeza.android.fragment.FullPageFragment;
import com.bradeza.android.fragment.InfographicListFragment;
import com.bradeza.android.fragment.InfographicPagerFragment;
import com.bradeza.android.fragment.LatestNewsPageFragment;
import com.bradeza.android.fragment.PollDetailsFragment;
import com.bradeza.android.fragment.PollsPageFragment;
import com.bradeza.android.fragment.RadioProgramDetailsFragment;
import com.bradeza.android.fragment.RadioProgramsPageFragment;
import com.bradeza.android.fragment.SectionPageFragment;
import com.bradeza.android.fragment.TopicDetailsPagerFragment;
import com.bradeza.android.fragment.TopicListPageFragment;
import com.bradeza.android.service.RadioStreamingService;
import com.bradeza.android.util.AppConstants;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.ParselyHelper;

public abstract class BaseActivity extends BaseMenuActivity implements ActivityCompat.OnRequestPermissionsResultCallback {
    private int bottomMenuHeight;
    Handler podcastHandler;
    DialogFragment signupDialogFragment;
    DialogFragment userProfileDialogFragment;
    public void showTopicListPage(boolean clearStack) {
        // When the list is already on top, it scrolls back to the start instead of stacking a
        // second copy. No page view is tracked in that case.
        if (checkCurrentFragmentType(TopicListPageFragment.class)) {
            ((TopicListPageFragment) getTopFragment()).scrollToTop();
            return;
        }

        // Leaves topic details so the list is not pushed on top of them.
        if (checkCurrentFragmentType(TopicDetailsPagerFragment.class)) {
            popFragmentsBackStack();
        }

        if (clearStack) {
            clearBackStack(getSupportFragmentManager());
        }


        TopicListPageFragment fragment = new TopicListPageFragment();
        MenuItem menuItem = null;
        String title = null;

        if (getBottomMenuContainer() != null) {
            menuItem = getBottomMenuContainer().getMenuItemByType(AppConstants.MenuItemType.TOPIC_LISTING);
            title = menuItem != null ? menuItem.getDisplayName() : null;

            // menuItem is null when there is no bottom menu container or it has no topic tab. The
            // explorer group can still supply the title.
            if (menuItem == null) {
                // The title may still come from the explorer group, but the page opens in full screen
                MenuItem explorerItem = getBottomMenuContainer().getMenuItemByGroupType(AppConstants.MenuItemGroupType.EXPLORER);
                if (explorerItem != null) {
                    for (MenuItem child : explorerItem.getChildren()) {
                        if (child.getMenuItemType() == AppConstants.MenuItemType.TOPIC_LISTING) {
                            title = child.getDisplayName();
                            break;
                        }
                    }
                }
            }
        }
        // With its own bottom tab, the list opens inside the body and the stack is cleared even
        // when clearStack is false. Otherwise it opens full screen over the current content.
        if (menuItem != null) {
            clearBackStack(getSupportFragmentManager());

            selectTopicBottomMenu();
            fragment.setHeaderTitle("home");
            showFragment(fragment, R.id.body_fragment_container, title == null ? getString(R.string.topic_list_page_label) : title, "TopicListingFragment", 0, 0, 0, 0);
        } else {
            showFragment(new FullPageFragment(fragment), R.id.fragment_container, title == null ? getString(R.string.topic_list_page_label) : title, "TopicListingFragment");
        }

        ParselyHelper.trackPageView("https://www.portal.example/topic", this);

    }

    /**
     * Always opens full screen with the default label, without looking at the bottom menu.
     */
    public void showTopicListFullPage(boolean clearStack) {
        if (checkCurrentFragmentType(TopicListPageFragment.class)) {
            ((TopicListPageFragment) getTopFragment()).scrollToTop();
            return;
        }

        if (checkCurrentFragmentType(TopicDetailsPagerFragment.class)) {
            popFragmentsBackStack();
        }

        if (clearStack) {
            clearBackStack(getSupportFragmentManager());
        }

        TopicListPageFragment fragment = new TopicListPageFragment();

        showFragment(new FullPageFragment(fragment), R.id.fragment_container, getString(R.string.topic_list_page_label), "TopicListingFragment");
        ParselyHelper.trackPageView("https://www.portal.example/topic", this);

    }

    @Override
    public void showTopicListPage() {
        // Opening the topic list by default clears the back stack.
        showTopicListPage(true);

    }

    /**
     * headerTitle is only a fallback. An infographic entry in the explorer group replaces it.
     */
    public void showInfographicPage(String headerTitle) {
        // Checked by tag, so this early return only works because the page is added with the same
        // tag below.
        if (checkCurrentFragmentByTag("infographicListFragment")) {
            return;
        }

        if (checkCurrentFragmentType(InfographicPagerFragment.class)) {
            popFragmentsBackStack();
        }
        InfographicListFragment fragment = new InfographicListFragment();
        MenuItem menuItem = null;
        if (getBottomMenuContainer() != null) {
            menuItem = getBottomMenuContainer().getMenuItemByGroupType(AppConstants.MenuItemGroupType.EXPLORER);
        }
        if (menuItem != null) {
            for (MenuItem child : menuItem.getChildren()) {
                if (child.getMenuItemType() == AppConstants.MenuItemType.INFOGRAPHIC) {
                    headerTitle = child.getDisplayName();
                    break;
                }
            }
        }

        fragment.setHeaderTitle(headerTitle != null ? headerTitle : getString(R.string.infographic_list_page_label));
        showFragment(new FullPageFragment(fragment), R.id.fragment_container,
                headerTitle == null ? getString(R.string.infographic_list_page_label) : headerTitle, "infographicListFragment");
    }

    @Override
    public void showPollsPage() {
        if (checkCurrentFragmentType(PollsPageFragment.class)) {
            return;
        }
        // Poll details are popped so the list replaces them rather than stacking above.
        if (checkCurrentFragmentType(PollDetailsFragment.class)) {
            popFragmentsBackStack();
        }
        PollsPageFragment fragment = new PollsPageFragment();
        MenuItem menuItem = null;
        if (getBottomMenuContainer() != null) {
            menuItem = getBottomMenuContainer().getMenuItemByGroupType(AppConstants.MenuItemGroupType.EXPLORER);
        }
        String headerTitle = null;
        if (menuItem != null) {
            for (MenuItem child : menuItem.getChildren()) {
                if (child.getMenuItemType() == AppConstants.MenuItemType.POLLS) {
                    headerTitle = child.getDisplayName();
                    break;
                }
            }
        }
        fragment.setHeaderTitle(headerTitle != null ? headerTitle : getString(R.string.poll_list_page_label));
        // Polls open inside the body with a null tag, so only the type check above can detect an
        // open polls page.
        showFragment(fragment, R.id.body_fragment_container, headerTitle == null ? getString(R.string.poll_list_page_label) : headerTitle, null);
    }

    public int getBottomMenuHeight() {
        return bottomMenuHeight;
    }



    @Override
    protected void updateRadioDisplayIfRequired(RadioStreamingService.State newState, boolean isMediaConItem) {
        FragmentManager fm = getSupportFragmentManager();
        BottomMenuFragment bottomMenuFragment = (BottomMenuFragment) fm.findFragmentByTag("bottomMenuFragment");
        if (bottomMenuFragment != null) {
            bottomMenuFragment.updateRadioStatus();
        }
        // The display state is refreshed only while a service instance exists.
        if (RadioStreamingService.instance != null) {
            updateRadioDisplayStatus(RadioStreamingService.instance.getState());
        }

        if (RadioStreamingService.instance != null && RadioStreamingService.instance.currentRadioProgramClip != null) {
            // Starts empty so a missing run time skips the progress update below. The clip's own
            // run time wins over the media asset's, and the asset's is used only when non-empty.
            String timing = "";
            if (RadioStreamingService.instance.currentRadioProgramClip.getRunTime() != null) {
                timing = RadioStreamingService.instance.currentRadioProgramClip.getRunTime();
            } else if (RadioStreamingService.instance.currentRadioProgramClip.getMediaAsset().getRunTime() != null &&
                    !RadioStreamingService.instance.currentRadioProgramClip.getMediaAsset().getRunTime().equalsIgnoreCase("")) {
                timing = RadioStreamingService.instance.currentRadioProgramClip.getMediaAsset().getRunTime();
            }
            if (timing != null && !timing.equalsIgnoreCase("")) {
                int percent = (int) (((float) (RadioStreamingService.instance.getProgress() / AppUtils.getMilliseconds(timing))) * 100);
                Log.e("runTime", "progress " + percent);
                progressBar.setProgress(percent);
                progressText.setText(AppUtils.getFormattedString(RadioStreamingService.instance.getProgress()));
                // The slider only receives values from 0 to 100. The progress bar and the elapsed
                // text are set even when the value falls outside that range.
                if (percent >= 0 && percent <= 100) {
                    slider.setValue(percent);
                }
            }

        }
        // The media-controls radio button is only shown when isMediaConItem is false.
        if (!isMediaConItem) {
            showRadioButtonForMediaControls();
        }


        if (homeViewPager != null && homeViewPager.getAdapter() != null && !isMediaConItem) {
            // The fragment registered at the home page index is cast to LatestNewsPageFragment. It
            // is null when that tab has not been created yet.
            LatestNewsPageFragment fragment = (LatestNewsPageFragment) ((HomePageTabAdapter) homeViewPager.getAdapter()).getRegisteredFragment(((HomePageTabAdapter) homeViewPager.getAdapter()).getHomePageIndex());
            if (!isMediaConItem && fragment != null) {
                fragment.updateRadioStatus();
            }
        }
        // Each page is notified when the top entry has its name or when a fragment with that tag
        // exists anywhere. The tag lookup below can still return null, so it is checked again.
        if (fm.getBackStackEntryCount() > 0) {
            String fragmentName = fm.getBackStackEntryAt(fm.getBackStackEntryCount() - 1).getName();
            if ((fragmentName != null && fragmentName.equals("ArticleFragment")) ||
                    fm.findFragmentByTag("ArticleFragment") != null) {
                FullPageFragment fullPageFragment = (FullPageFragment) fm.findFragmentByTag("ArticleFragment");
                if (fullPageFragment != null && fullPageFragment.getFragment() != null) {
                    ArticlePageFragment articleFragment = (ArticlePageFragment) fullPageFragment.getFragment();
                    // An article page only reflects the radio state when the playing clip belongs
                    // to that article. Blog pages follow the same rule.
                    if (articleFragment != null && articleFragment.isClipFromCurrentArticle()) {
                        articleFragment.updateRadioStatus();
                    }
                }
            }
            if ((fragmentName != null && fragmentName.equals("BlogFragment")) ||
                    fm.findFragmentByTag("BlogFragment") != null) {
                FullPageFragment fullPageFragment = (FullPageFragment) fm.findFragmentByTag("BlogFragment");
                if (fullPageFragment != null && fullPageFragment.getFragment() != null) {
                    BlogFragment blogFragment = (BlogFragment) fullPageFragment.getFragment();
                    if (blogFragment != null && blogFragment.isClipFromCurrentBlog()) {
                        blogFragment.updateRadioStatus();
                    }
                }
            }
            if ((fragmentName != null && fragmentName.equals("radioProgramsFragment")) || fm.findFragmentByTag("radioProgramsFragment") != null) {
                FullPageFragment radioFragement = (FullPageFragment) fm.findFragmentByTag("radioProgramsFragment");
                if (radioFragement != null) {
                    RadioProgramsPageFragment radioFragement1 = (RadioProgramsPageFragment) radioFragement.getFragment();
                    if (radioFragement1 != null && (radioFragement1 != null && radioFragement1.isVisible() && !radioFragement1.isRemoving() && !radioFragement1.isDetached() && radioFragement1.isAdded())) {
                        radioFragement1.updateRadioStatus(isMediaConItem);
                    }
                }
            }
            if ((fragmentName != null && fragmentName.equals("pageFragmentTag")) || fm.findFragmentByTag("pageFragmentTag") != null) {
                FullPageFragment fullPageFragment = (FullPageFragment) fm.findFragmentByTag("pageFragmentTag");
                if (fullPageFragment != null) {
                    Fragment fragment1 = fullPageFragment.getFragment();
                    if (fragment1 instanceof SectionPageFragment && !isMediaConItem && (fragment1 != null && fragment1.isVisible() && !fragment1.isRemoving() && !fragment1.isDetached() && fragment1.isAdded())) {
                        ((SectionPageFragment) fragment1).updateRadioStatus();
                    }
                }
            }


            // The details page is refreshed only when it shows the program the service is playing.
            // Ids are compared ignoring case.
            if (((fragmentName != null && fragmentName.equals("radioProgramDetailsFragment")) || fm.findFragmentByTag("radioProgramDetailsFragment") != null)
                    && RadioStreamingService.instance != null && (RadioProgramDetailsFragment) fm.findFragmentByTag("radioProgramDetailsFragment") != null &&
                    ((RadioProgramDetailsFragment) fm.findFragmentByTag("radioProgramDetailsFragment")).getComponent() != null
                    && ((RadioProgramDetailsFragment) fm.findFragmentByTag("radioProgramDetailsFragment")).getComponent().getId() != null
                    && ((RadioProgramDetailsFragment) fm.findFragmentByTag("radioProgramDetailsFragment")).getComponent().getId()
                    .equalsIgnoreCase(RadioStreamingService.instance.getmRadioProgramID())) {
                RadioProgramDetailsFragment radioProgramDetailsFragment = (RadioProgramDetailsFragment) fm.findFragmentByTag("radioProgramDetailsFragment");
                if (radioProgramDetailsFragment != null && (radioProgramDetailsFragment != null && radioProgramDetailsFragment.isVisible() && !radioProgramDetailsFragment.isRemoving() && !radioProgramDetailsFragment.isDetached() && radioProgramDetailsFragment.isAdded())) {
                    // Both overloads are called: one without the media-control flag and one with
                    // it.
                    radioProgramDetailsFragment.updateRadioStatus();
                    radioProgramDetailsFragment.updateRadioStatus(isMediaConItem);
                }
            }

        }

        if (RadioStreamingService.instance != null && RadioStreamingService.instance.isRadioProgram() && RadioStreamingService.instance.getState() == RadioStreamingService.State.Ended) {
            // Move on to the next clip of the program, or stop after the last one
            if (RadioStreamingService.instance.currentRadio != RadioStreamingService.instance.response.getContentItems().size() - 1) {
                RadioStreamingService.instance.currentRadio++;
                // The response and the new index are copied into finals so the delayed task plays
                // the item chosen now, even if the service fields change before it runs.
                final RadioProgramDetailsContainer response = RadioStreamingService.instance.response;
                final int currentRadio = RadioStreamingService.instance.currentRadio;

                // Drops any pending advance first, so repeated Ended updates schedule only one
                // switch to the next clip.
                podcastHandler.removeCallbacksAndMessages(null);
                podcastHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Analytics errors are swallowed so a bad item type or field cannot stop
                        // the next clip from playing.
                        try
                        {
                            Bundle bn = new Bundle();
                            if (response.getContentItems().get(currentRadio).getType().equalsIgnoreCase("audio_clip")) {
                                bn.putString("audio_clip_id", response.getContentItems().get(currentRadio).getId());
                                bn.putString("audio_clip_headline", RadioStreamingService.instance.getHeadline());
                                bn.putString("radio_program_name", response.getContentItems().get(currentRadio).getProgramName());
                                getFirebaseAnalytics().logEvent("audio_clip", bn);
                            } else if (response.getContentItems().get(currentRadio).getType().equalsIgnoreCase("PODCAST")) {
                                bn.putString("podcast_clip_id", response.getContentItems().get(currentRadio).getId());
                                bn.putString("podcast_clip_headline", RadioStreamingService.instance.getHeadline());
                                bn.putString("podcast_show_name", response.getContentItems().get(currentRadio).getProgramName());
                                getFirebaseAnalytics().logEvent("podcast_clip", bn);
                            }
                        }catch (Exception ex){}
                        enableViews();
                        playRadioProgram(response.getContentItems().get(currentRadio).getUrl(), String.valueOf(response.getContentItems().get(currentRadio).getProgramId()), currentRadio, response.getContentItems().get(currentRadio), currentRadioProgramInfo, 0, response, true, true);
                        // Index 0 would play the program's first item; here the bottom sheet is
                        // prepared from the same index that was just played.
                        populateNextAudioClipForBottomSheet(currentRadio, response);
                    }
                }, 500);
            } else if (RadioStreamingService.instance.currentRadio == RadioStreamingService.instance.response.getContentItems().size() - 1) {
                hideRadioButton();
                stopRadioStream();
            }
        } else if (RadioStreamingService.instance != null && RadioStreamingService.instance.isAudioClip() && RadioStreamingService.instance.getState() == RadioStreamingService.State.Ended) {
            hideRadioButton();
            stopRadioStream();
        }


    }

    @Override
    protected void updateNotificationRegistrationStatus() {
        FragmentManager fm = getSupportFragmentManager();
        // With an empty back stack there is no page to notify.
        if (fm.getBackStackEntryCount() == 0) return;
        FragmentManager.BackStackEntry entry = fm.getBackStackEntryAt(fm.getBackStackEntryCount() - 1);
        // Only the explore page, when it is the top entry and currently shown, is told to refresh
        // its notification state.
        if (entry != null && entry.getName() != null && entry.getName().equals(ExplorePageFragment.TAG)) {
            ExplorePageFragment explorePageFragment = (ExplorePageFragment) fm.findFragmentByTag(ExplorePageFragment.TAG);
            if (explorePageFragment != null && explorePageFragment.isVisible() && !explorePageFragment.isRemoving() && !explorePageFragment.isDetached() && explorePageFragment.isAdded()) {
                explorePageFragment.updateNotificationRegistrationStatus();
            }
        }
    }

    @Override
    protected void handlePushwooshIntent(Intent intent) {

        // The base handling runs first; the visible page is then given the intent as well.
        super.handlePushwooshIntent(intent);
        FragmentManager fm = getSupportFragmentManager();

        if (fm.getBackStackEntryCount() > 0) {
            String fragmentName = fm.getBackStackEntryAt(fm.getBackStackEntryCount() - 1).getName();
            // The back stack entry name is used as the fragment tag. This only finds the page when
            // it was added under the same name and tag.
            Fragment fragment = fm.findFragmentByTag(fragmentName);
            // A null lookup fails instanceof, so a missing fragment is skipped.
            if (fragment instanceof BasePageFragment) {
                if (fragment != null && fragment.isVisible() && !fragment.isRemoving() && !fragment.isDetached() && fragment.isAdded()) {
                    ((BasePageFragment) fragment).handleNotificationReceive(intent);
                }
            }
        }
    }



    // Listens to back stack changes
    private FragmentManager.OnBackStackChangedListener createBackStackChangeListener() {
        return new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                // Any exception from backStackChanged is discarded so the listener cannot crash
                // the activity.
                try {
                    backStackChanged();
                } catch (Exception e) {
                }

            }
        };
    }

    public void updateTopicListing() {
        try {
            // Refreshes whatever is on top. Exceptions are discarded, so a failed refresh leaves
            // the page unchanged.
            Fragment fragment = getTopFragment();

            if (fragment instanceof BaseFragment) {
                ((BaseFragment) fragment).onVisible();

                // The topic list may sit directly on top or be wrapped in a FullPageFragment.
                // Either way its adapter is told the data changed.
                if (fragment instanceof TopicListPageFragment) {
                    if (fragment != null && (((TopicListPageFragment) fragment).getAdapter() != null)) {
                        ((TopicListPageFragment) fragment).getAdapter().notifyDataSetChanged();

                    }
                } else if (fragment instanceof FullPageFragment && ((FullPageFragment) fragment).getFragment() instanceof TopicListPageFragment &&
                        ((FullPageFragment) fragment).getFragment() != null && (((TopicListPageFragment) ((FullPageFragment) fragment).getFragment()).getAdapter() != null)) {
                    ((TopicListPageFragment) ((FullPageFragment) fragment).getFragment()).getAdapter().notifyDataSetChanged();

                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Only drops this activity's reference; the dialog itself is not dismissed here.
     */
    public void clearSignupDialog() {
        signupDialogFragment = null;
    }


    /**
     * Only drops this activity's reference; the dialog itself is not dismissed here.
     */
    public void clearUserProfileDialog() {
        userProfileDialogFragment = null;
    }



}
