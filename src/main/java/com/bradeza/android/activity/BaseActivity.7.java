package com.bradeza.android.activity;
import static com.bradeza.android.service.RadioStreamingService.State.Playing;
import static com.bradeza.android.service.RadioStreamingService.State.Stopped;

import android.content.pm.ActivityInfo;
import android.util.Log;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.bradeza.android.adapter.HomePageTabAdapter;
import com.bradeza.android.casting.CastUtils;
import com.bradeza.android.fragment.ArticlePageFragment;
import com.bradeza.android.fragment.BaseFragment;
import com.bradeza.android.fragment.BasePageFragment;
import com.bradeza.android.fragment.BaseSavableFragment;
import com.bradeza.android.fragment.BrowserFragment;
import com.bradeza.android.fragment.EpisodesHomePagerFragmentV2;
import com.bradeza.android.fragment.ExplorePageFragment;
import com.bradeza.android.fragment.FullPageFragment;
import com.bradeza.android.fragment.LatestNewsPageFragment;
import com.bradeza.android.fragment.LiveEventsPageFragment;
import com.bradeza.android.fragment.PageFragmentV2;
import com.bradeza.android.fragment.RadioProgramDetailsFragment;
import com.bradeza.android.fragment.RadioProgramsPageFragment;
import com.bradeza.android.fragment.SectionPageFragment;
import com.bradeza.android.fragment.Settings.SettingsFragment;
import com.bradeza.android.fragment.TopicListPageFragment;
import com.bradeza.android.fragment.VideosHomePagerFragmentV2;
import com.bradeza.android.fragment.scrollable.VideoPlayFragment;
import com.bradeza.android.service.RadioStreamingService;
import com.bradeza.android.topnews.fragment.TopNewsPagerFragment;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.ParselyHelper;

public abstract class BaseActivity extends BaseMenuActivity implements ActivityCompat.OnRequestPermissionsResultCallback {

    protected View headerSearchContainer;
    private View headerBackButton;
    private View contentWrapper;

    // lets the screen rotate freely when a video page is the top fragment
    public void updateVideoListing() {
        // Only ever switches to full-sensor rotation; no branch here locks the orientation again.
        // Any exception is swallowed so navigation goes on.
        try {
            Fragment fragment = getTopFragment();
            // onVisible goes to every BaseFragment on top, not only to video pages.
            if (fragment instanceof BaseFragment) {
                ((BaseFragment) fragment).onVisible();

                // A direct video pager unlocks rotation only once its adapter exists. A direct
                // episodes pager or play page unlocks at once, while the wrapped versions all wait
                // for their adapter.
                if (fragment instanceof VideosHomePagerFragmentV2) {

                    if (fragment != null && ((VideosHomePagerFragmentV2) fragment).getAdapter() != null) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
                    }

                } else if (fragment instanceof EpisodesHomePagerFragmentV2) {

                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);

                } else if (fragment instanceof VideoPlayFragment) {

                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
                } else if (fragment instanceof FullPageFragment) {

                    if (((FullPageFragment) fragment).getFragment() instanceof VideosHomePagerFragmentV2) {
                        if (((FullPageFragment) fragment).getFragment() != null && ((VideosHomePagerFragmentV2) ((FullPageFragment) fragment).getFragment()).getAdapter() != null) {
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
                        }
                    } else if (((FullPageFragment) fragment).getFragment() instanceof EpisodesHomePagerFragmentV2) {

                        if (((FullPageFragment) fragment).getFragment() != null && ((EpisodesHomePagerFragmentV2) ((FullPageFragment) fragment).getFragment()).getAdapter() != null) {
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
                        }
                    } else if (((FullPageFragment) fragment).getFragment() instanceof VideoPlayFragment) {

                        if (((FullPageFragment) fragment).getFragment() != null && ((VideoPlayFragment) ((FullPageFragment) fragment).getFragment()).getAdapter() != null) {
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
                        }
                    }

                }
            }
        } catch (Exception e) {
        }
    }

    // stops the player of the live events page when it is the top fragment
    public void updateLiveEvents() {
        // Handles the live events page both on top and wrapped in a FullPageFragment. Without an
        // adapter there is no player to stop.
        try {
            Log.e("liveEvent", "update live event called");
            Fragment fragment = getTopFragment();
            if (fragment instanceof BaseFragment) {
                if (fragment instanceof LiveEventsPageFragment) {
                    if (fragment != null && ((LiveEventsPageFragment) fragment).getAdapter() != null) {
                        ((LiveEventsPageFragment) fragment).getAdapter().stopPlayer();
                    }
                } else if (fragment instanceof FullPageFragment) {
                    if (((FullPageFragment) fragment).getFragment() instanceof LiveEventsPageFragment) {
                        if (((FullPageFragment) fragment).getFragment() != null && ((LiveEventsPageFragment) (((FullPageFragment) fragment).getFragment())).getAdapter() != null) {
                            ((LiveEventsPageFragment) (((FullPageFragment) fragment).getFragment())).getAdapter().stopPlayer();
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Runs the per-screen updates after the back stack changes. The radio button and bottom menu
     * are refreshed last so they reflect the final top fragment and header state.
     */
    public void backStackChanged() {
        Log.e("backStackChanged", "backStackChanged-->");
        Fragment preTopFragment = getBackStackFragment(1);

        // notify the fragment below the top one that it is hidden
        if (preTopFragment != null && preTopFragment instanceof BaseFragment) {
            ((BaseFragment) preTopFragment).onHidden();
        }
        // Any stacked page covers the home tab, so the home page player pauses. With an empty back
        // stack home shows again and the player resumes. The fragment registered at the home index
        // is cast to LatestNewsPageFragment, so that index must hold one.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            if (homeViewPager.getAdapter() != null) {
                LatestNewsPageFragment fragment = (LatestNewsPageFragment) ((HomePageTabAdapter) homeViewPager.getAdapter()).getRegisteredFragment(((HomePageTabAdapter) homeViewPager.getAdapter()).getHomePageIndex());
                if (fragment != null && fragment.getSectionListAdapter() != null) {
                    ((LatestNewsPageFragment) fragment).getSectionListAdapter().pausePlayer();
                }
            }
        } else {
            if (homeViewPager.getAdapter() != null) {
                LatestNewsPageFragment fragment = (LatestNewsPageFragment) ((HomePageTabAdapter) homeViewPager.getAdapter()).getRegisteredFragment(((HomePageTabAdapter) homeViewPager.getAdapter()).getHomePageIndex());
                if (fragment != null && fragment.getSectionListAdapter() != null) {
                    ((LatestNewsPageFragment) fragment).getSectionListAdapter().resumePlayer();
                }
            }
        }

        // Read once here. The later getTopFragment() calls return the same fragment as long as
        // nothing changes the back stack in between.
        Fragment topFragment = getTopFragment();

        if (topFragment instanceof BaseFragment) {
            ((BaseFragment) topFragment).onVisible();
            if (topFragment instanceof TopicListPageFragment) {
                if (topFragment != null && ((TopicListPageFragment) topFragment).getAdapter() != null) {
                    ((TopicListPageFragment) topFragment).getAdapter().notifyDataSetChanged();
                }
            } else if (topFragment instanceof FullPageFragment) {
                if (((FullPageFragment) topFragment).getFragment() instanceof TopicListPageFragment) {
                    if (((FullPageFragment) topFragment).getFragment() != null && ((TopicListPageFragment) ((FullPageFragment) topFragment).getFragment()).getAdapter() != null) {
                        ((TopicListPageFragment) ((FullPageFragment) topFragment).getFragment()).getAdapter().notifyDataSetChanged();
                    }
                }
            }
        }

        // A wrapped page is resumed by its type: section players resume, articles resume their web
        // views and refresh the hot topic, and PageFragmentV2 gets fragmentResumed.
        if (topFragment instanceof FullPageFragment) {
            if (((FullPageFragment) topFragment).getFragment() instanceof SectionPageFragment) {
                if (((SectionPageFragment) ((FullPageFragment) topFragment).getFragment()) != null && ((SectionPageFragment) ((FullPageFragment) topFragment).getFragment()).getSectionListAdapter() != null) {
                    ((SectionPageFragment) ((FullPageFragment) topFragment).getFragment()).getSectionListAdapter().resumePlayer();
                }
            }

            if (((FullPageFragment) getTopFragment()).getFragment() != null && ((FullPageFragment) getTopFragment()).getFragment() instanceof ArticlePageFragment) {
                ((ArticlePageFragment) ((FullPageFragment) getTopFragment()).getFragment()).resumeWebViews();
                ((ArticlePageFragment) ((FullPageFragment) getTopFragment()).getFragment()).updateHotTopic();
            }

            if (((FullPageFragment) topFragment).getFragment() instanceof PageFragmentV2) {
                ((PageFragmentV2) ((FullPageFragment) topFragment).getFragment()).fragmentResumed();
            }
        }

        // The bottom menu goes to 1 for a wrapped video page and for top news. It goes to 0 for an
        // unwrapped page or an empty back stack. A wrapped non-video page leaves the menu where it
        // is.
        if (topFragment instanceof BasePageFragment) {
            if (topFragment instanceof FullPageFragment && AppUtils.isVideoFragment(((FullPageFragment) topFragment).getFragment()))
                scrollBottomMenu(1, true);
            else if (!(topFragment instanceof FullPageFragment))
                scrollBottomMenu(0, true);
        } else if (topFragment == null) {
            scrollBottomMenu(0, true);
        } else if (topFragment instanceof TopNewsPagerFragment) {
            scrollBottomMenu(1, true);

            // Top news and live events both stop the radio stream when the streaming service is
            // running.
            if (AppUtils.isRadioStreamingServiceRunning(getBaseContext())) {
                stopRadioStream();
            }

        }

        // Top news draws edge to edge, so both containers lose their padding. Other screens are
        // padded for the continue-listening or casting bar when it shows at the bottom.
        if (topFragment instanceof TopNewsPagerFragment) {
            ((HomePageActivity) getActivity()).isTopNewsVisible = true;
            if (getActivity() != null && CastUtils.isCastSessionConnected(getActivity())) {
                ((HomePageActivity) getActivity()).container.setVisibility(View.GONE);
                Log.e("topNewsPadding", "top news is top fragment so hiding container isContinueListeningOrCastingVisibleAtBottom()" + isContinueListeningOrCastingVisibleAtBottom());
            }
            contentWrapper.setPadding(0, 0, 0, 0);
            if (fullscreenFragmentContainer != null)
                fullscreenFragmentContainer.setPadding(0, 0, 0, 0);
        } else {
            ((HomePageActivity) getActivity()).isTopNewsVisible = false;
            if (getActivity() != null && CastUtils.isCastSessionConnected(getActivity())) {
                ((HomePageActivity) getActivity()).showMiniController(false);
            }
            updateContentPadding(isContinueListeningOrCastingVisibleAtBottom());

        }

        // Keeps the continue-listening bar above any content the transaction just added.
        if (continueListeningParent.getVisibility() == View.VISIBLE) {
            continueListeningParent.bringToFront();
        }

        // Any navigation collapses an expanded sheet so it does not stay over the new page.
        if (sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            Log.e("sheetBehavior", "collapse sheet");
            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }


        updateExpandedContinueListeningPadding(null);

        // Reading engagement is tracked only while an article is on top, and every other screen
        // stops it. A failure while starting it is ignored so it cannot stop the rest of this
        // update.
        if (topFragment instanceof LiveEventsPageFragment) {
            ((LiveEventsPageFragment) topFragment).unMute();
            if (AppUtils.isRadioStreamingServiceRunning(getBaseContext())) {
                stopRadioStream();
            }
            ParselyHelper.stopEngagement(this);
        } else if (topFragment instanceof ArticlePageFragment) {
            try {
                ((ArticlePageFragment) topFragment).startEngagement();
            } catch (Exception e) {
            }

        } else {
            ParselyHelper.stopEngagement(this);
        }

        // fragmentResumed and the header updates run only for a page that is added, visible, not
        // removing and not detached. In every other case, including an empty back stack, the
        // bottom menu data is reloaded and the header title is set to "home".
        if (topFragment != null && topFragment instanceof BasePageFragment && topFragment.isVisible() && !topFragment.isRemoving() && !topFragment.isDetached() && topFragment.isAdded()) {
            ((BasePageFragment) topFragment).fragmentResumed();

            if (topFragment instanceof BaseSavableFragment)
                updateHeaderOptions(((BasePageFragment) topFragment).isSharable(), ((BasePageFragment) topFragment).isSavable(), ((BaseSavableFragment) topFragment).isSaved());
            else
                updateHeaderOptions(((BasePageFragment) topFragment).isSharable(), ((BasePageFragment) topFragment).isSavable(), false);

            if (topFragment.getTag().equals("secondaryMenuFragment"))
                updateHeaderTitle(((BasePageFragment) topFragment).getHeaderTitle());
        } else {
            loadBottomMenuData(false);
            updateHeaderTitle("home");
        }
        if (topFragment != null && topFragment.getTag() != null && topFragment.getTag().equals("dailyDigestFragment")) {
            showFullScreenContainer();
        }
        if (topFragment != null && topFragment.getTag() != null && topFragment.getTag().equals("settingsFragment") && topFragment instanceof SettingsFragment) {
            ((SettingsFragment) topFragment).refreshFragment();
        }
        // These tag checks ignore case, unlike the exact matches above.
        if (getTopFragment() != null) {
            String tag = getTopFragment().getTag();
            if (tag != null && tag.equalsIgnoreCase(ExplorePageFragment.TAG))
                headerBackButton.setVisibility(View.GONE);
            else if (tag != null && tag.equalsIgnoreCase("MyNewsFragment")) {
                headerSearchContainer.setVisibility(View.GONE);
                Log.e("top_fragment", "hide header search container");
            }
            Log.e("top_fragment", "top tag : " + tag);
        }
        showRadioButton();
        refreshBottomMenu();
    }

    /**
     * Conditions are checked in order and the first match wins. Live radio (neither a program nor
     * a clip) that is Playing, Preparing or Paused shows the button with the first flag true. Over
     * the radio programs page, a browser or live events it is hidden instead. A radio program
     * shows the button except over a browser or live events. An audio clip shows it unless it
     * belongs to the article on top, which hides it. Nothing runs when instance is null.
     */
    public void showRadioButtonForMediaControls() {

        Fragment currentFragment = getTopFragment();

        if (RadioStreamingService.instance != null) {
            if ((RadioStreamingService.instance.getState() == Playing || RadioStreamingService.instance.getState() == RadioStreamingService.State.Preparing || RadioStreamingService.instance.getState() == RadioStreamingService.State.Paused) && !RadioStreamingService.instance.isRadioProgram() && !RadioStreamingService.instance.isAudioClip() && !(currentFragment instanceof RadioProgramsPageFragment) && !(currentFragment instanceof BrowserFragment) && !(currentFragment instanceof LiveEventsPageFragment)) {
                showRadioProgramButton(true, false);
            } else if ((RadioStreamingService.instance.getState() == Playing || RadioStreamingService.instance.getState() == RadioStreamingService.State.Preparing || RadioStreamingService.instance.getState() == RadioStreamingService.State.Paused) && !RadioStreamingService.instance.isRadioProgram() && !RadioStreamingService.instance.isAudioClip()) {
                hideRadioButton();
            } else if ((RadioStreamingService.instance.getState() == Playing || RadioStreamingService.instance.getState() == RadioStreamingService.State.Preparing || RadioStreamingService.instance.getState() == RadioStreamingService.State.Paused) && (RadioStreamingService.instance.isRadioProgram() && (!(currentFragment instanceof BrowserFragment) && !(currentFragment instanceof LiveEventsPageFragment)))) {
                showRadioProgramButton(false, false);
            } else if ((RadioStreamingService.instance.getState() == Playing || RadioStreamingService.instance.getState() == RadioStreamingService.State.Preparing || RadioStreamingService.instance.getState() == RadioStreamingService.State.Paused) && (RadioStreamingService.instance.isAudioClip() && !isClipFromArticle(currentFragment)) && (!(currentFragment instanceof BrowserFragment) && !(currentFragment instanceof LiveEventsPageFragment))) {
                showRadioProgramButton(false, false);
            } else if ((RadioStreamingService.instance.getState() == Playing || RadioStreamingService.instance.getState() == RadioStreamingService.State.Preparing || RadioStreamingService.instance.getState() == RadioStreamingService.State.Paused) && (currentFragment instanceof RadioProgramDetailsFragment) && RadioStreamingService.instance.isRadioProgram()) {
                showRadioProgramButton(false, false);
            } else if ((RadioStreamingService.instance.getState() == Playing || RadioStreamingService.instance.getState() == RadioStreamingService.State.Preparing) && !isClipFromArticle(currentFragment) && RadioStreamingService.instance.isAudioClip()) {
                showRadioProgramButton(false, false);
            } else if ((RadioStreamingService.instance.getState() == Playing || RadioStreamingService.instance.getState() == RadioStreamingService.State.Preparing || RadioStreamingService.instance.getState() == RadioStreamingService.State.Paused) && (isClipFromArticle(currentFragment)) && RadioStreamingService.instance.isAudioClip()) {
                hideRadioButton();
            } else if (RadioStreamingService.instance == null) {
                hideRadioButton();
            } else if (RadioStreamingService.instance != null && RadioStreamingService.instance.getState() == Stopped && ((RadioStreamingService.instance.isRadioProgram() && (RadioStreamingService.instance.response.getContentItems().size() - 1 == RadioStreamingService.instance.currentRadio)) || (RadioStreamingService.instance.isAudioClip))) {
                hideRadioButton();
            }
        }

    }

    /**
     * Uses the same first-match chain as showRadioButtonForMediaControls, but radio programs and
     * audio clips only get the button while Playing or Preparing. A radio program never gets it
     * while its details page is on top. A paused clip that is not from the current article matches
     * no branch, so the button stays as it was.
     */
    public void showRadioButton() {
        Fragment currentFragment = getTopFragment();

        if (RadioStreamingService.instance != null) {
            if ((RadioStreamingService.instance.getState() == Playing || RadioStreamingService.instance.getState() == RadioStreamingService.State.Preparing || RadioStreamingService.instance.getState() == RadioStreamingService.State.Paused) && !RadioStreamingService.instance.isAudioClip() && !RadioStreamingService.instance.isRadioProgram() && !(currentFragment instanceof RadioProgramsPageFragment) && !(currentFragment instanceof BrowserFragment) && !(currentFragment instanceof LiveEventsPageFragment)) {
                showRadioProgramButton(true, false);
            } else if ((RadioStreamingService.instance.getState() == Playing || RadioStreamingService.instance.getState() == RadioStreamingService.State.Preparing || RadioStreamingService.instance.getState() == RadioStreamingService.State.Paused) && !RadioStreamingService.instance.isRadioProgram() && !RadioStreamingService.instance.isAudioClip()) {
                hideRadioButton();
            } else if ((RadioStreamingService.instance.getState() == Playing || RadioStreamingService.instance.getState() == RadioStreamingService.State.Preparing) && (RadioStreamingService.instance.isRadioProgram() && (!(currentFragment instanceof RadioProgramDetailsFragment)) && (!(currentFragment instanceof BrowserFragment)) && (!(currentFragment instanceof LiveEventsPageFragment)))) {
                showRadioProgramButton(false, false);
            } else if ((RadioStreamingService.instance.getState() == Playing || RadioStreamingService.instance.getState() == RadioStreamingService.State.Preparing) && (RadioStreamingService.instance.isAudioClip() && (!isClipFromArticle(currentFragment)) && (!(currentFragment instanceof BrowserFragment)) && (!(currentFragment instanceof LiveEventsPageFragment)))) {
                showRadioProgramButton(false, false);
            } else if ((RadioStreamingService.instance.getState() == Playing || RadioStreamingService.instance.getState() == RadioStreamingService.State.Preparing || RadioStreamingService.instance.getState() == RadioStreamingService.State.Paused) && (RadioStreamingService.instance.isRadioProgram() && (currentFragment instanceof RadioProgramDetailsFragment))) {
                ((RadioProgramDetailsFragment) currentFragment).getComponent().getId().equalsIgnoreCase(RadioStreamingService.instance.getmRadioProgramID());
            } else if ((RadioStreamingService.instance.getState() == Playing || RadioStreamingService.instance.getState() == RadioStreamingService.State.Preparing) && (RadioStreamingService.instance.isAudioClip() && !isClipFromArticle(currentFragment))) {
                showRadioProgramButton(false, false);
            } else if ((RadioStreamingService.instance.getState() == Playing || RadioStreamingService.instance.getState() == RadioStreamingService.State.Preparing || RadioStreamingService.instance.getState() == RadioStreamingService.State.Paused) && (RadioStreamingService.instance.isAudioClip() && isClipFromArticle(currentFragment))) {
                hideRadioButton();
            } else if (RadioStreamingService.instance == null) {
                hideRadioButton();
            }
        }

    }


    /**
     * Zero unless the top fragment is a StoryListFragment.
     */
    public int getCurrentPosition() {
        int currentPosition = 0;
        Fragment currentFragment = getTopFragment();
        if (currentFragment instanceof StoryListFragment) {
            currentPosition = ((StoryListFragment) currentFragment).getPosition();
        }
        return currentPosition;
    }

    /**
     * True only when the top fragment is an ArticlePageFragment that reports the clip as coming
     * from its current article.
     */
    public boolean isClipFromArticle(Fragment currentFragment) {
        if (currentFragment instanceof ArticlePageFragment && ((ArticlePageFragment) currentFragment).isClipFromCurrentArticle()) {
            return true;
        }
        Log.e("article", "not from same article");
        return false;
    }

    /**
     * Also matches a BasePageFragment whose wrapped fragment class is assignable to cls, so a page
     * shown inside a wrapper counts as that page's type. Returns false on an empty back stack or
     * when the top entry name resolves to no fragment.
     */
    public <T> boolean checkCurrentFragmentType(Class<T> cls) {
        FragmentManager fragmentManager = getSupportFragmentManager();

        if (fragmentManager.getBackStackEntryCount() == 0)
            return false;

        FragmentManager.BackStackEntry currentEntry = fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 1);
        Fragment fragment = fragmentManager.findFragmentByTag(currentEntry.getName());

        if (fragment != null) {
            if (cls.isAssignableFrom(fragment.getClass()))
                return true;
            else if (fragment instanceof BasePageFragment && cls.isAssignableFrom(((BasePageFragment) fragment).getFragmentClass()))
                return true;
            else
                return false;
        }

        return false;
    }

    /**
     * Compares the back stack entry name, not the fragment's own tag. An entry pushed without a
     * name never matches.
     */
    public boolean checkCurrentFragmentByTag(String tag) {
        FragmentManager fragmentManager = getSupportFragmentManager();

        if (fragmentManager.getBackStackEntryCount() == 0)
            return false;

        FragmentManager.BackStackEntry currentEntry = fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 1);
        String currentTag = currentEntry.getName();

        return currentTag != null && currentTag.equals(tag);
    }

    /**
     * Returns null when the back stack is empty, which callers treat as the home screen. The back
     * stack entry name is used as a fragment tag, so a fragment resolves here only if it was added
     * under the same tag as its back stack name.
     */
    public Fragment getTopFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();

        if (fragmentManager.getBackStackEntryCount() == 0)
            return null;

        FragmentManager.BackStackEntry currentEntry = fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 1);
        return fragmentManager.findFragmentByTag(currentEntry.getName());
    }

    /**
     * Counts from the top of the back stack: 0 is the top entry and 1 is the one below it. With 3
     * entries, identifier 1 reads index 3 - 1 - 1 = 1. Returns null when fewer than identifier + 1
     * entries exist.
     */
    public Fragment getBackStackFragment(int identifier) {
        FragmentManager fragmentManager = getSupportFragmentManager();

        if (fragmentManager.getBackStackEntryCount() < identifier + 1)
            return null;

        FragmentManager.BackStackEntry currentEntry = fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - identifier - 1);
        return fragmentManager.findFragmentByTag(currentEntry.getName());
    }

}
