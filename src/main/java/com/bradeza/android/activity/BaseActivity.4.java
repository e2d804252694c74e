package com.bradeza.android.activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fennelin.bradeza.R;
import com.bradeza.android.adapter.HomePageTabAdapter;
import com.bradeza.android.dto.ProgramContainer;
import com.bradeza.android.dto.ProgramTeaser;
import com.bradeza.android.dto.menu.MenuItem;
import com.bradeza.android.dto.menu.MenuItemContainer;
import com.bradeza.android.dto.v2.MostPopularContainer;
import com.bradeza.android.fragment.BlogListFragment;
import com.bradeza.android.fragment.ContainerDialogFragment;
import com.bradeza.android.fragment.EpisodesHomePagerFragmentV2;
import com.bradeza.android.fragment.ExplorePageFragment;
import com.bradeza.android.fragment.ExternalBrowserFragment;
import com.bradeza.android.fragment.FullPageFragment;
import com.bradeza.android.fragment.ImagesPageFragment;
import com.bradeza.android.fragment.LatestNewsPageFragment;
import com.bradeza.android.fragment.ProgramDetailsFragment;
import com.bradeza.android.fragment.ProgramsListFragment;
import com.bradeza.android.fragment.Settings.SettingsFragment;
import com.bradeza.android.fragment.VideosHomePagerFragmentV2;
import com.bradeza.android.fragment.WatchNowPageFragment;
import com.bradeza.android.manager.DataManager;
import com.bradeza.android.manager.ProgramHomeDataManager;
import com.bradeza.android.util.AppConstants;
import com.bradeza.android.util.ParselyHelper;
import com.bradeza.android.util.UrlUtil;

import org.apache.commons.collections.CollectionUtils;

/**
 * Base activity that routes menu and deep-link navigation to fragment pages. It also saves bottom
 * menu and continue-listening layout state across recreation.
 */
public abstract class BaseActivity extends BaseMenuActivity implements ActivityCompat.OnRequestPermissionsResultCallback
{
    boolean isBottomMenuCollapsed = false;
    boolean isContinueListeningCollapsed = false;
    private View bottomContainer;
    private ExplorePageFragment explorePageFragment;
    private int bottomMenuHeight;
    private View contentWrapper;


    @Override
    protected void onSaveInstanceState(Bundle outBundle) {
        // super must run first, so the framework's view and fragment state is saved before these
        // extra keys are added.
        super.onSaveInstanceState(outBundle);
        try {
            outBundle.putInt("bottomMenuHeight", bottomMenuHeight);
            outBundle.putBoolean("isContinueListeningCollapsed", isContinueListeningCollapsed);
            outBundle.putBoolean("isBottomMenuCollapsed", isBottomMenuCollapsed);
            // Translations and paddings are saved only when their views exist, so readers of this
            // bundle must allow for missing keys.
            if (bottomContainer != null) {
                outBundle.putFloat("BOTTOM_MENU_TRANSLATION", bottomContainer.getTranslationY());
            }

            if (continueListeningParent != null) {
                outBundle.putFloat("CONTINUE_LISTENING_TRANSLATION", continueListeningParent.getTranslationY());
            }
            outBundle.putInt("STATUS_BAR_HEIGHT", getStatusbarHeight());

            if (contentWrapper != null) {
                outBundle.putInt("CONTENT_PADDING", contentWrapper.getPaddingBottom());
            }

            if (fullscreenFragmentContainer != null) {
                outBundle.putInt("CONTENT_CONTINUE_LISTEN_PADDING", fullscreenFragmentContainer.getPaddingBottom());
            }
        } catch (Exception ignored) {
        }
    }


    @Override
    public void showHomePage() {
        // make sure the home page is shown
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.getBackStackEntryCount() == 0) {
            // The tab switches only when nothing is stacked over the pager and the adapter reports
            // a real home index; -1 is skipped. If the home tab is already selected, its list
            // scrolls to the top instead.
            if (homeViewPager != null && homeViewPager.getAdapter() != null &&
                    homeViewPager.getCurrentItem() != ((HomePageTabAdapter) homeViewPager.getAdapter()).getHomePageIndex() &&
                    ((HomePageTabAdapter) homeViewPager.getAdapter()).getHomePageIndex() != -1) {
                homeViewPager.setCurrentItem(((HomePageTabAdapter) homeViewPager.getAdapter()).getHomePageIndex(), true);
            } else if (homeViewPager != null && homeViewPager.getAdapter() != null &&
                    homeViewPager.getCurrentItem() == ((HomePageTabAdapter) homeViewPager.getAdapter()).getHomePageIndex()) {
                // make sure the list is scrolled to the top
                LatestNewsPageFragment newsPageFragment = (LatestNewsPageFragment)((HomePageTabAdapter) homeViewPager.getAdapter()).getRegisteredFragment(
                        ((HomePageTabAdapter) homeViewPager.getAdapter()).getHomePageIndex());
                newsPageFragment.scrollToTop();
            }
        }

        // Runs whether or not the pager moved, so stacked pages are always dropped on the way
        // home.
        clearBackStack(fragmentManager);

    }

    /**
     * Empties the whole back stack: a null name with POP_BACK_STACK_INCLUSIVE pops every entry.
     * Both steps are skipped once state is saved, because popping or committing after
     * onSaveInstanceState throws IllegalStateException. The transaction holds no operations, so
     * committing it changes no fragments.
     */
    public void clearBackStack(FragmentManager fragmentManager) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (!fragmentManager.isStateSaved()) {
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        if (!fragmentManager.isStateSaved()) {
            transaction.commit();
        }
    }

    public void popSettingsFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (!fragmentManager.isStateSaved()) {
            // Pops up to and including the entry named "settingsFragment". If no entry has that
            // name, nothing is popped.
            fragmentManager.popBackStack("settingsFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        if (!fragmentManager.isStateSaved()) {
            transaction.commit();
        }
    }


    public void popLiveEventsFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (!fragmentManager.isStateSaved()) {
            fragmentManager.popBackStack("liveEventsFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        if (!fragmentManager.isStateSaved()) {
            transaction.commit();
        }
    }

    public void popLiveRadioFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (!fragmentManager.isStateSaved()) {
            fragmentManager.popBackStack("radioProgramsFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        if (!fragmentManager.isStateSaved()) {
            transaction.commit();
        }
    }

    public void popRadioProgramFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (!fragmentManager.isStateSaved()) {
            fragmentManager.popBackStack("radioProgramDetailsFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        if (!fragmentManager.isStateSaved()) {
            transaction.commit();
        }
    }

    public void popTillRadioProgramFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (!fragmentManager.isStateSaved()) {
            // Flag 0 pops down to the "radioProgramDetailsFragment" entry but keeps it on top. The
            // other pop methods pass POP_BACK_STACK_INCLUSIVE and remove the named entry too.
            fragmentManager.popBackStack("radioProgramDetailsFragment", 0);
        }
        if (!fragmentManager.isStateSaved()) {
            transaction.commit();
        }
    }

    public int checkBackStackCount() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        return fragmentManager.getBackStackEntryCount();
    }

    public void showEpisodePagerHome(String s, boolean b, MostPopularContainer segments, ProgramTeaser programObj) {
        try {
            // If the episode pager on top already shows this program (ids compared ignoring case),
            // nothing happens. A pager for another program is popped first, so two pagers never
            // stack. Any exception here, such as a null programObj, is logged and the new pager is
            // still shown.
            if (checkCurrentFragmentByTag("episodePlaylistFragmentTag") && getTopFragment() instanceof FullPageFragment && ((FullPageFragment) getTopFragment()).getFragment() instanceof EpisodesHomePagerFragmentV2) {
                String programId = ((EpisodesHomePagerFragmentV2) ((FullPageFragment) getTopFragment()).getFragment()).getPageId();
                Log.e("programId", programId + " " + programObj.getProgramId());
                if (programId.equalsIgnoreCase(programObj.getProgramId())) {
                    return;
                } else {
                    popFragmentsBackStack();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // When b is true, the new pager is shown on an empty back stack.
        if (b) {
            clearBackStack(getSupportFragmentManager());

        }
        EpisodesHomePagerFragmentV2 episodesHomePagerFragmentV2 = new EpisodesHomePagerFragmentV2();
        episodesHomePagerFragmentV2.setHeaderTitle(s);
        episodesHomePagerFragmentV2.setProgramSegment(true);
        episodesHomePagerFragmentV2.setProgramSegments(segments);
        episodesHomePagerFragmentV2.setProgramObj(programObj);
        episodesHomePagerFragmentV2.setShouldRenderTabsBg(false);
        showFragment(new FullPageFragment(episodesHomePagerFragmentV2), R.id.fragment_container, s, "episodePlaylistFragmentTag", 0, 0, 0, 0, true, getSupportFragmentManager());

    }

    public void showVideoPagerHome(String headerTitle, boolean goHome) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Selecting videos again while they are on top scrolls them to the top instead of pushing
        // a duplicate.
        if (checkCurrentFragmentByTag("videoListFragment")) {
            VideosHomePagerFragmentV2 videosHomePagerFragmentV2 = (VideosHomePagerFragmentV2) getTopFragment();
            videosHomePagerFragmentV2.scrollToTop();
            return;
        }
        if (goHome) {
            clearBackStack(fragmentManager);

        }
        VideosHomePagerFragmentV2 videosHomePagerFragmentV2 = new VideosHomePagerFragmentV2();
        videosHomePagerFragmentV2.setHeaderTitle(headerTitle);
        MenuItem menuItem = null;
        if (getBottomMenuContainer() != null) {
            // The last LISTING_PAGE menu item with the VIDEO content type wins. If the bottom menu
            // has such an entry, the page goes in the body container above the bottom menu.
            // Otherwise it is wrapped in a FullPageFragment and covers the screen.
            for (MenuItem menuItem1 : getBottomMenuContainer().getMenuItems()) {
                if (menuItem1.getMenuItemType() == AppConstants.MenuItemType.LISTING_PAGE && AppConstants.MenuItemContentType.VIDEO.name().equalsIgnoreCase(menuItem1.getContentType())) {
                    menuItem = menuItem1;
                }
            }
        }
        if (menuItem != null) {
            videosHomePagerFragmentV2.setShouldRenderTabsBg(true);
            showFragment(videosHomePagerFragmentV2, R.id.body_fragment_container, headerTitle, "videoListFragment", 0, 0, 0, 0, true, getSupportFragmentManager());
        } else {
            videosHomePagerFragmentV2.setShouldRenderTabsBg(false);
            showFragment(new FullPageFragment(videosHomePagerFragmentV2), R.id.fragment_container, headerTitle, "videoListFragment", 0, 0, 0, 0, true, getSupportFragmentManager());

        }

    }

    public void showWatchNowPageFragment(String headerTitle, boolean goHome) {
        if (checkCurrentFragmentType(WatchNowPageFragment.class)) {
            return;
        }
        if (goHome) {
            showHomePage();
        }

        WatchNowPageFragment watchNowPageFragment = new WatchNowPageFragment();
        watchNowPageFragment.setHeaderTitle(headerTitle);
        showFragment(new FullPageFragment(watchNowPageFragment), R.id.fragment_container, headerTitle, null, 0, 0, 0, R.anim.fade_out, true, getSupportFragmentManager());
        // The page view is tracked after the transaction is requested, on every call that gets
        // past the early return.
        ParselyHelper.trackPageView("https://www.portal.example/most-popular-\u062a\u0641\u0636\u064a\u0644\u0627\u062a-\u0627\u0644\u0642\u0631\u0627\u0621", this);
    }

    public void showBlog(String headerTitle, boolean goHome) {
        if (checkCurrentFragmentType(BlogListFragment.class)) {
            return;
        }
        if (goHome) {
            showHomePage();
        }

        BlogListFragment blogListFragment = new BlogListFragment();
        blogListFragment.setHeaderTitle(headerTitle);
        // Same placement rule as for videos, keyed on the BLOG content type.
        MenuItem menuItem = null;
        if (getBottomMenuContainer() != null) {
            for (MenuItem menuItem1 : getBottomMenuContainer().getMenuItems()) {
                if (menuItem1.getMenuItemType() == AppConstants.MenuItemType.LISTING_PAGE && AppConstants.MenuItemContentType.BLOG.name().equalsIgnoreCase(menuItem1.getContentType())) {
                    menuItem = menuItem1;
                }
            }
        }
        if (menuItem != null) {
            showFragment(blogListFragment, R.id.body_fragment_container, headerTitle, null);
        } else {
            showFragment(new FullPageFragment(blogListFragment), R.id.fragment_container, headerTitle, null);

        }

    }

    public void showImageGallery(String headerTitle, boolean goHome) {
        if (checkCurrentFragmentType(ImagesPageFragment.class)) {
            return;
        }
        if (goHome) {
            showHomePage();
        }

        ImagesPageFragment imagesPageFragment = new ImagesPageFragment();
        imagesPageFragment.setHeaderTitle(headerTitle);
        showFragment(imagesPageFragment, R.id.body_fragment_container, headerTitle, null);

    }

    public void showImageGalleryHome(String headerTitle, boolean goHome) {
        if (checkCurrentFragmentByTag("imageGalleryListFragment")) {
            return;
        }
        if (goHome) {
            showHomePage();
        }

        ImagesPageFragment imagesPageFragment = ImagesPageFragment.create(headerTitle);
        imagesPageFragment.setHeaderTitle(headerTitle);
        MenuItem menuItem = null;
        // Same placement rule, keyed on IMAGE_GALLERY. The tag lets a second call find the page on
        // top and return early.
        if (getBottomMenuContainer() != null) {
            for (MenuItem menuItem1 : getBottomMenuContainer().getMenuItems()) {
                if (menuItem1.getMenuItemType() == AppConstants.MenuItemType.LISTING_PAGE &&
                        AppConstants.MenuItemContentType.IMAGE_GALLERY.name().equalsIgnoreCase(menuItem1.getContentType())) {
                    menuItem = menuItem1;
                }
            }
        }
        if (menuItem != null) {
            showFragment(imagesPageFragment, R.id.body_fragment_container, headerTitle, "imageGalleryListFragment");
        } else {
            showFragment(new FullPageFragment(imagesPageFragment), R.id.fragment_container, headerTitle, "imageGalleryListFragment");

        }

    }

    public void showExplorePage(String headerTitle, MenuItem menuItem) {
        // Selecting explore while it is on top pops it and clears the bottom menu selection.
        if (checkCurrentFragmentByTag(ExplorePageFragment.TAG)) {
            popFragmentsBackStack();
            clearBottomMenuSelection();
        }

        // If explore is still in the manager, it pops back to it. Flag 0 keeps the explore entry,
        // so its state is reused rather than rebuilt.
        if (getSupportFragmentManager().findFragmentByTag(ExplorePageFragment.TAG) != null) {
            getSupportFragmentManager().popBackStack(ExplorePageFragment.TAG, 0);
            return;
        }

        clearBackStack(getSupportFragmentManager());

        // A single ExplorePageFragment instance is kept for the life of the activity. Only its
        // menu item and title are refreshed on each call.
        if (explorePageFragment == null) {
            explorePageFragment = new ExplorePageFragment();
        }
        explorePageFragment.setExploreMenuItem(menuItem);
        explorePageFragment.setHeaderTitle(headerTitle);
        try {
            // Exceptions from showing the fragment are dropped, so a failed transaction leaves the
            // current screen as it is.
            showFragment(explorePageFragment, R.id.body_fragment_container, headerTitle, ExplorePageFragment.TAG, R.anim.drag_in_from_right, 0, 0, R.anim.fade_out, true, getSupportFragmentManager());
        } catch (Exception ignored) {
        }
    }

    public void showProgramPage(String programId, final String name, final boolean b) {
        String programName = name;
        if (programName != null && !programName.equalsIgnoreCase("")) {
            String[] array = programName.split("/");
            if (array.length > 1) {
                programName = array[0];
            }
        }
        // Normalises the name before it is matched. "a/b" keeps only "a". "a/" splits to the
        // single element "a", because String.split drops trailing empty strings, so it reaches
        // here unchanged and then loses its slash.
        final String finalProgramNameId = (programName != null && programName.endsWith("/")) ? programName.replace("/", "") : programName;
        ProgramHomeDataManager.getInstance().getData(UrlUtil.getProgramListUrl(), new DataManager.Listener<ProgramContainer>() {
            @Override
            public void onResponse(ProgramContainer programContainer, boolean isCached) {
                // The spinner is hidden on both the success and the error path, even when nothing
                // matches.
                hideLoadingProgress();

                if (programContainer != null && CollectionUtils.isNotEmpty(programContainer.getPrograms())) {
                    for (ProgramTeaser programModel : programContainer.getPrograms()) {
                        // A match by exact id or by case-insensitive name opens the program. The
                        // loop does not stop at the first hit, so every matching program is shown
                        // in turn.
                        if (programModel.getProgramId().equals(programId)) {
                            showProgram(programModel, 0, b);
                        } else if (programModel.getName().equalsIgnoreCase(finalProgramNameId)) {
                            showProgram(programModel, 0, b);
                        }
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideLoadingProgress();
            }
        }, false);
    }

    public void showProgramEpisodePager(String programId, final String name) {
        String programName = name;
        if (programName != null && !programName.equalsIgnoreCase("")) {
            String[] array = programName.split("/");
            if (array.length > 1) {
                programName = array[0];
            }
        }
        final String finalProgramNameId = (programName != null && programName.endsWith("/")) ? programName.replace("/", "") : programName;
        ProgramHomeDataManager.getInstance().getData(UrlUtil.getProgramListUrl(), new DataManager.Listener<ProgramContainer>() {
            @Override
            public void onResponse(ProgramContainer programContainer, boolean isCached) {
                hideLoadingProgress();
                if (programContainer != null && CollectionUtils.isNotEmpty(programContainer.getPrograms())) {
                    for (ProgramTeaser programModel : programContainer.getPrograms()) {
                        if (programModel.getProgramId().equals(programId)) {
                            // Passes false so the back stack is kept, and an empty
                            // MostPopularContainer for the segments.
                            showEpisodePagerHome(programModel.getDisplayName(), false, new MostPopularContainer(), programModel);
                        } else if (programModel.getName().equalsIgnoreCase(finalProgramNameId)) {
                            showEpisodePagerHome(programModel.getDisplayName(), false, new MostPopularContainer(), programModel);
                        }
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideLoadingProgress();
            }
        }, false);
    }

    public void showProgram(ProgramTeaser program, int programCardIndex, boolean isFromHome) {
        try {
            // A program details page already on top is popped first, so opening another program
            // replaces it instead of stacking.
            if (checkCurrentFragmentType(ProgramDetailsFragment.class)) {
                popFragmentsBackStack();
            }
            ProgramDetailsFragment programDetailsFragment = ProgramDetailsFragment.create(program);

            showFragment(new FullPageFragment(programDetailsFragment), R.id.fragment_container, "", null);

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("error", "program error");
        }
    }

    public void showProgramListPage(MenuItem exploreMenuItem, Boolean showHome) {
        if (checkCurrentFragmentByTag("programListPageFragment")) {
            return;
        }
        // showHome is a Boolean and is unboxed here, so it must not be null.
        if (showHome) {
            showHomePage();
        }
        String title = (exploreMenuItem != null) ? exploreMenuItem.getDisplayName() : "";
        MenuItem menuItem = null;
        if (getBottomMenuContainer() != null) {
            for (MenuItem menuItem1 : getBottomMenuContainer().getMenuItems()) {
                // Any PROGRAMS item in the bottom menu puts the list in the body container.
                // Otherwise it is shown full screen.
                if (menuItem1.getMenuItemType() == AppConstants.MenuItemType.PROGRAMS) {
                    menuItem = menuItem1;
                }
            }
        }
        ProgramsListFragment programsListFragment = ProgramsListFragment.create(title);

        if (menuItem != null) {
            showFragment(programsListFragment, R.id.body_fragment_container, title, "programListPageFragment");
        } else {
            showFragment(new FullPageFragment(programsListFragment), R.id.fragment_container, title, "programListPageFragment");
        }
    }

    public void showSettingsPage(String headerTitle) {
        if (checkCurrentFragmentType(SettingsFragment.class)) {
            return;
        }

        SettingsFragment settingsPageFragment = new SettingsFragment();
        settingsPageFragment.setHeaderTitle(headerTitle);

        showFragment(new FullPageFragment(settingsPageFragment), R.id.fragment_container, headerTitle, "settingsFragment");

    }

    public void showSettingsPageAsFullScreenDialogFragment(String headerTitle) {
        if (checkCurrentFragmentType(SettingsFragment.class)) {
            return;
        }
        SettingsFragment settingsPageFragment = new SettingsFragment();
        settingsPageFragment.setHeaderTitle(headerTitle);
        ContainerDialogFragment containerDialogFragment = new ContainerDialogFragment(settingsPageFragment, headerTitle);
        // Gives the settings page a reference to the dialog that hosts it.
        settingsPageFragment.setContainerDialogFragment(containerDialogFragment);

        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            // The dialog is added by tag with no container. Nothing is added once state is saved,
            // even though commitAllowingStateLoss is used.
            if (!fragmentManager.isStateSaved()) {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.add(containerDialogFragment, "SETTINGS_TAG");
                transaction.commitAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    public void showAboutUsFullScreenDialogFragment(String url, String headerTitle) {
        if (checkCurrentFragmentType(SettingsFragment.class)) {
            return;
        }
        ExternalBrowserFragment signOutWebView = new ExternalBrowserFragment();
        signOutWebView.setPageUrl(url);
        signOutWebView.setHeaderTitle(headerTitle);
        ContainerDialogFragment containerDialogFragment = new ContainerDialogFragment(signOutWebView, headerTitle);
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            if (!fragmentManager.isStateSaved()) {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.add(containerDialogFragment, "SIGN_UP_TAG");
                transaction.commitAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

}
