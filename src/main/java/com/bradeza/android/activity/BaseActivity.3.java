package com.bradeza.android.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import com.fennelin.bradeza.R;
import com.bradeza.android.dto.menu.MenuItemContainer;
import com.bradeza.android.fragment.ArticlePageFragment;
import com.bradeza.android.fragment.BasePageFragment;
import com.bradeza.android.fragment.EpisodesHomePagerFragmentV2;
import com.bradeza.android.fragment.ExternalBrowserFragment;
import com.bradeza.android.fragment.FullPageFragment;
import com.bradeza.android.fragment.Settings.ContentNotificationsSettings;
import com.bradeza.android.fragment.VideosHomePagerFragmentV2;
import com.bradeza.android.fragment.scrollable.VideoPlayFragment;
import com.bradeza.android.util.AppUtils;

/**
 * Base for screens with a header, a bottom menu and a continue-listening bar. It handles the
 * scroll-driven hiding of those bars and provides the fragment add, replace and pop helpers.
 */
public abstract class BaseActivity extends BaseMenuActivity implements ActivityCompat.OnRequestPermissionsResultCallback {

    private View contentWrapper;
    private View headerContainer;
    private View bottomContainer;

    protected MenuItemContainer bottomMenuContainer;
    private MenuItemContainer secondaryMenuContainer;
    View bottomMenuViewContainer;

    //region Continue Listening handling

    private int bottomMenuHeight;

    int isAnimatingContinueListening = 0;
    boolean isContinueListeningCollapsed = false;

    /**
     * Moves the continue-listening bar. A positive value raises it by the bottom menu height, and
     * 0 or a negative value returns it to translation 0. Animated moves take 200 ms.
     */
    public void scrollContinueListening(int scrollValue, boolean animated) {

        try {

            // Skips calls that would change nothing: 0 while the bar is already at translation 0,
            // a positive value while it is already raised, or a target that is already being
            // animated to. State 1 means moving to 0 and state 2 means moving up. Negative values
            // are never filtered here.
            if ((scrollValue == 0 && !isContinueListeningCollapsed)
                    || (scrollValue > 0 && isContinueListeningCollapsed)
                    || (isAnimatingContinueListening == 1 && scrollValue == 0)
                    || (isAnimatingContinueListening == 2 && scrollValue > 0)) {
                Log.e("continueListening", "return from continue listening scrollBy " + scrollValue + " isContinueListeningCollapsed " + isContinueListeningCollapsed + " isAnimatingContinueListening " + isAnimatingContinueListening);
                return;
            }

            isAnimatingContinueListening = 1;

            int translation = scrollValue;

            if(scrollValue > 0){
                // The bar is raised by the bottom menu container's layout height, so a height of
                // 150 px gives translationY -150. When that height is 0 it falls back to screen
                // height times getMenuHeightRatio(), e.g. 2000 × 0.08 = 160.
                translation = bottomMenuViewContainer.getLayoutParams().height;
                if(translation == 0){
                    translation = (int) (AppUtils.getScreenHeight(this) * getMenuHeightRatio());
                }
                isAnimatingContinueListening = 2;
            }

            else if(scrollValue < 0){
                translation = 0;
            }

            // the continue listening bar moves up by the bottom menu height
            final int translationY = translation * -1;

            continueListeningParent.clearAnimation();

            if(!animated){
                continueListeningParent.setTranslationY(translationY);
                isAnimatingContinueListening = 0;
                isContinueListeningCollapsed = translationY == 0? false:true;
                // Must run after the flag is set, because the expanded layout height is derived
                // from isContinueListeningCollapsed.
                updateExpandedContinueListeningPadding(null);
                return;
            }

            ObjectAnimator yTranslate = ObjectAnimator.ofFloat(continueListeningParent, "translationY", translationY);
            yTranslate.setDuration(200);

            yTranslate.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Animator also calls onAnimationEnd after a cancel, so the busy state and the
                    // flag are reset here either way.
                    isAnimatingContinueListening = 0;
                    isContinueListeningCollapsed = translationY == 0 ? false: true;
                    updateExpandedContinueListeningPadding(null);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });

            yTranslate.start();

            Log.e("onScroll", "animation start continue");

        }

        catch (Exception e){

        }

    }

    public void updateExpandedContinueListeningPadding(Bundle savedInstanceState) {
        try {
            // For example, with content height 1800 and menu height 150, the layout is 1650 while
            // raised and 1800 otherwise.
            int height = bottomMenuHeight == 0?  (int) (AppUtils.getScreenHeight(this) * getMenuHeightRatio()):bottomMenuHeight;
            if(isContinueListeningCollapsed) {
                expandedLayout.getLayoutParams().height = AppUtils.getContentHeight(this) -  height;
            }
            else{
                expandedLayout.getLayoutParams().height = AppUtils.getContentHeight(this);
            }
            expandedLayout.requestLayout();

            Log.e("expandedLayoutHeight", expandedLayout.getLayoutParams().height + " height " + AppUtils.getScreenHeight(this) + " bottom menu height " + height);
        }

        catch (Exception e) {
            e.printStackTrace();
        }
    }
    //endregion

    //region Bottom Menu Handling

    int isAnimatingBottomMenu = 0;
    boolean isBottomMenuCollapsed = false;

    private int offsetContinuePlaying;

    /**
     * Hides the bottom menu on a positive value and shows it on 0 or a negative value. It keeps
     * content padding and the continue-listening bar in step with the menu.
     */
    public void scrollBottomMenu(final int scrollValue, boolean animated) {

        try {

            // Same guard as the continue-listening bar: no call while already in the target state
            // or already animating toward it.
            if(scrollValue ==0 && !isBottomMenuCollapsed){
                return;
            }

            else if(scrollValue >0 && isBottomMenuCollapsed){
                return;
            }

            if(isAnimatingBottomMenu ==1 && scrollValue ==0){
                return;
            }

            else if(isAnimatingBottomMenu == 2 && scrollValue > 0){
                return;
            }

            Log.e("scrollBottom","scrollBottomMenu " + scrollValue);



            isAnimatingBottomMenu = 1;

            int translationY = scrollValue;

            // A positive value pushes the menu down by its own layout height, out of view. 0 or a
            // negative value brings it back to translation 0.
            if(scrollValue > 0){
                translationY = bottomMenuViewContainer.getLayoutParams().height;
                isAnimatingBottomMenu = 2;
            }

            else if(scrollValue < 0){
                translationY = 0;
            }


            // When hiding, padding drops before the animation starts so content fills the freed
            // space. offsetContinuePlaying keeps room for a bar still shown at the bottom. When
            // showing, padding is restored only in onAnimationEnd.
            if(translationY > 0 && !isContinueListeningOrCastingVisibleAtBottom()){
                contentWrapper.setPadding(0,0,0,0);
                fullscreenFragmentContainer.setPadding(0,0,0,0);
                contentWrapper.invalidate();
                fullscreenFragmentContainer.invalidate();
            }

            else if(translationY > 0 && isContinueListeningOrCastingVisibleAtBottom()){
                contentWrapper.setPadding(0,0,0,offsetContinuePlaying);
                fullscreenFragmentContainer.setPadding(0,0,0,offsetContinuePlaying);
                contentWrapper.invalidate();
                fullscreenFragmentContainer.invalidate();
                Log.e("contentWrapper", "setting padding 7. " + offsetContinuePlaying);
            }

            bottomContainer.clearAnimation();

            if(!animated){
                isAnimatingBottomMenu = 0;
                bottomContainer.setTranslationY(translationY);
                isBottomMenuCollapsed = translationY == 0? false:true;
                // The non-animated path moves the bar whether or not it is visible. Showing the
                // menu raises it (1) and hiding the menu lowers it (0).
                if(translationY ==0) {
                    scrollContinueListening(1, false);
                }

                else{
                    scrollContinueListening(0, false);
                }
                return;
            }

            else{
                // The animated path moves the bar only when it is visible. It starts before the
                // menu animator, so both 200 ms animations run together.
                if(isContinueListeningOrCastingVisibleAtBottom()){
                    if(translationY == 0){
                        scrollContinueListening(1, true);
                    }

                    else{
                        scrollContinueListening(0, true);
                    }
                }
            }


            // translationY is reassigned above, so it is not effectively final. The listener needs
            // this final copy.
            final int scrollValue2 = translationY;

            ObjectAnimator yTranslate = ObjectAnimator.ofFloat(bottomContainer, "translationY", translationY);
            yTranslate.setDuration(200);

            yTranslate.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    Log.e("onScroll", "onAnimationEnd");

                    isAnimatingBottomMenu = 0;
                    isBottomMenuCollapsed = scrollValue2 == 0 ? false: true;

                    if(!isBottomMenuCollapsed) {

                        int offset = isContinueListeningOrCastingVisibleAtBottom() ? offsetContinuePlaying : 0;

                        if(contentWrapper != null) {
                            // For example, a menu height of 150 plus an offsetContinuePlaying of
                            // 120 gives a bottom padding of 270.
                            contentWrapper.setPadding(0, 0, 0, bottomMenuViewContainer.getLayoutParams().height + offset);
                        }

                        if(fullscreenFragmentContainer != null) {
                            fullscreenFragmentContainer.setPadding(0, 0, 0, bottomMenuViewContainer.getLayoutParams().height + offset);
                            Log.e("contentWrapper", "setting padding 8. " + bottomMenuViewContainer.getLayoutParams().height + offset);
                        }
                    }

                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });

            yTranslate.start();

            Log.e("onScroll", "animation start");

        }

        catch (Exception e){

        }

    }

    //endregion

    //region Fragments data loading
    /**
     * Load data for current visible fragments when connection status changed
     */
    protected void loadFragmentsData(boolean canConnectToInternet) {
        // Nothing is refreshed when the connection drops, so fragments only receive
        // connectionStatusChanged(true) from here.
        if (!canConnectToInternet) {
            return;
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        for (int i = 0; i < fragmentManager.getBackStackEntryCount(); i++) {
            // Relies on back stack entry names being fragment tags. The add and replace helpers
            // below guarantee this by passing the same tag to addToBackStack.
            String fragmentTag = fragmentManager.getBackStackEntryAt(i).getName();
            Fragment fragmentInback = fragmentManager.findFragmentByTag(fragmentTag);

            if (fragmentInback instanceof BasePageFragment) {
                // Only fragments that are shown and attached reload. Covered or leaving fragments
                // are skipped.
                if (!fragmentInback.isVisible() || fragmentInback.isRemoving() || fragmentInback.isDetached() || !fragmentInback.isAdded()) {
                    continue;
                }

                BasePageFragment basePageFragment = (BasePageFragment) fragmentInback;

                basePageFragment.loadData(false);
                basePageFragment.connectionStatusChanged(canConnectToInternet);


                Log.e("fragmentTag", "tag is " + fragmentInback.getTag());
                if(fragmentInback.getTag() != null && fragmentInback.getTag().equalsIgnoreCase("videoListFragment") && fragmentInback instanceof VideosHomePagerFragmentV2){
                    VideosHomePagerFragmentV2 videoListFragment = (VideosHomePagerFragmentV2) fragmentInback;
                    videoListFragment.refreshUI();
                }

                if(fragmentInback.getTag() != null && fragmentInback.getTag().equalsIgnoreCase("episodePlaylistFragmentTag") && fragmentInback instanceof EpisodesHomePagerFragmentV2){
                    EpisodesHomePagerFragmentV2 episodeListFragment = (EpisodesHomePagerFragmentV2) fragmentInback;
                    episodeListFragment.refreshUI();
                }

                // The tag decides the cast. A FullPageFragment registered under these tags must
                // wrap the matching type, or the cast throws.
                if (fragmentInback instanceof FullPageFragment && fragmentInback.getTag() != null && fragmentInback.getTag().equalsIgnoreCase(VideoPlayFragment.TAG)) {
                    VideoPlayFragment fragment = (VideoPlayFragment) ((FullPageFragment) fragmentInback).getFragment();
                    fragment.refreshUI();
                }

                else if (fragmentInback instanceof FullPageFragment && fragmentInback.getTag() != null && fragmentInback.getTag().equalsIgnoreCase(VideosHomePagerFragmentV2.TAG)) {
                    VideosHomePagerFragmentV2 fragment = (VideosHomePagerFragmentV2) ((FullPageFragment) fragmentInback).getFragment();
                    fragment.refreshUI();
                }

                else if (fragmentInback instanceof FullPageFragment && fragmentInback.getTag() != null && fragmentInback.getTag().equalsIgnoreCase(getString(R.string.non_breaking_heading))) {
                    ContentNotificationsSettings fragment = (ContentNotificationsSettings) ((FullPageFragment) fragmentInback).getFragment();
                    fragment.refreshUI();
                }

                else if ( fragmentInback instanceof FullPageFragment){
                    FullPageFragment fullPageFragment = (FullPageFragment) fragmentInback;
                    if (fullPageFragment.getFragment() instanceof ExternalBrowserFragment) {
                        ((ExternalBrowserFragment) fullPageFragment.getFragment()).fetchContent();
                    }
                }
            }
        }
    }
    //endregion

    //region helper funtions

    /**
     * Replace fragment in the provided container resource id with default animation
     */
    protected void replaceFragment(Fragment fragment, int containerId, String breadCrumbTitle, String tag) {
        replaceFragment(fragment, containerId, breadCrumbTitle, tag, R.anim.drag_in_from_right, 0, 0, R.anim.fade_out, true);
    }

    /**
     * Add fragment to the provided container resource id with default animation
     */
    protected void addFragment(Fragment fragment, int containerId, String breadCrumbTitle,String tag,FragmentManager fragmentManager) {
        addFragment(fragment, containerId, breadCrumbTitle, tag, R.anim.drag_in_from_right, 0, 0, R.anim.fade_out, true,fragmentManager);
    }

    /**
     * Add fragment to the provided container resource id with default animation
     */
    protected void addFragment(Fragment fragment, int containerId, String breadCrumbTitle, String tag) {
        // Unlike the other defaults, popExit is 0 here, so popping this fragment plays no exit
        // animation.
        addFragment(fragment, containerId, breadCrumbTitle,tag,R.anim.drag_in_from_right,0,0,0,true);
    }

    protected void showFragment(Fragment fragment, int containerId, String breadCrumbTitle, String tag, int animEnter, int animExit, int animPopEnter, int animPopExit){
        showFragment(fragment, containerId, breadCrumbTitle, tag, animEnter, animExit,animPopEnter,animPopExit,true,getSupportFragmentManager());
    }

    protected void showFragment(Fragment fragment, int containerId, String breadCrumbTitle, String tag) {
        showFragment(fragment, containerId, breadCrumbTitle,tag,R.anim.drag_in_from_right,0,0,R.anim.fade_out,true,getSupportFragmentManager());
    }

    protected void showFragment(Fragment fragment, int containerId, String breadCrumbTitle, String tag,boolean removeChildren) {
        showFragment(fragment, containerId, breadCrumbTitle,tag,R.anim.drag_in_from_right,0,0,R.anim.fade_out,removeChildren,getSupportFragmentManager());
    }

    /**
     * Replace fragment in the provided container resource id
     */
    protected void replaceFragment(Fragment fragment, int containerId, String breadCrumbTitle, String tag, int animEnter, int animExit, int animPopEnter, int animPopExit, boolean removeChildren) {

        if(isFinishing() || isDestroyed() || isStopped()){
            return;
        }


        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        fragmentTransaction.setCustomAnimations(animEnter, animExit, animPopEnter, animPopExit);

        if(tag == null){
            // A null tag becomes a nanoTime string. The back stack entry still gets a unique name
            // that loadFragmentsData can resolve.
            tag = String.valueOf(System.nanoTime());
        }

        fragmentTransaction.replace(containerId, fragment, tag);
        // removeChildren only decides whether the transaction goes on the back stack. When it is
        // false, Back does not undo it.
        if (removeChildren) {
            fragmentTransaction.addToBackStack(tag);
        }

        fragmentTransaction.setBreadCrumbTitle(breadCrumbTitle);
        // Once state is saved, the transaction is dropped rather than committed with state loss,
        // so the fragment is simply not shown.
        if (!getSupportFragmentManager().isStateSaved()) {
            fragmentTransaction.commit();
        }
    }

    /**
     * Add fragment to the provided container resource id
     */
    protected void showFragment(Fragment fragment, int containerId, String breadCrumbTitle, String tag, int animEnter, int animExit, int animPopEnter, int animPopExit, boolean removeChildren, FragmentManager fragmentManager) {

        if(isFinishing() || isDestroyed() || isStopped()){
            return;
        }

        // The new fragment is added on top instead of replacing, so the article underneath stays
        // alive. Its web views are paused first.
        if(getTopFragment() != null && getTopFragment() instanceof FullPageFragment && ((FullPageFragment)getTopFragment()).getFragment() != null && ((FullPageFragment)getTopFragment()).getFragment() instanceof ArticlePageFragment) {
           ((ArticlePageFragment)((FullPageFragment)getTopFragment()).getFragment()).pauseWebViews();
        }

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        fragmentTransaction.setCustomAnimations(animEnter, animExit, animPopEnter, animPopExit);

        if(tag == null){
            tag = String.valueOf(System.nanoTime());
        }

        // Anything opened outside the body container clears the bottom menu highlight.
        if(containerId != R.id.body_fragment_container){

            clearBottomMenuSelection();
        }

        // Pages in the body container keep the bottom navigation fixed. Pages in other containers
        // hide it on scroll, and a FullPageFragment wrapper passes this on to its inner page.
        if(fragment instanceof BasePageFragment){
            if(containerId == R.id.body_fragment_container){
                ((BasePageFragment) fragment).setAutoHideBottomNavigationOnScroll(false);
            }
            else{

                if(fragment instanceof FullPageFragment && ((FullPageFragment)fragment).getFragment() instanceof BasePageFragment){
                    ((BasePageFragment) ((FullPageFragment)fragment).getFragment()).setAutoHideBottomNavigationOnScroll(true);
                }

                ((BasePageFragment) fragment).setAutoHideBottomNavigationOnScroll(true);
            }
        }

        fragmentTransaction.add(containerId, fragment, tag);
        if (removeChildren) {
            fragmentTransaction.addToBackStack(tag);
        }

        fragmentTransaction.setBreadCrumbTitle(breadCrumbTitle);
        if (!fragmentManager.isStateSaved()) {
            fragmentTransaction.commit();
        }
    }

    /**
     * Add fragment to the provided container resource id
     */
    protected void addFragment(Fragment fragment, int containerId, String breadCrumbTitle, String tag, int animEnter, int animExit, int animPopEnter, int animPopExit, boolean removeChildren) {
        addFragment(fragment, containerId, breadCrumbTitle,tag,animEnter,animExit,animPopEnter,animPopExit,removeChildren,getSupportFragmentManager());
    }

    protected void addFragment(Fragment fragment, int containerId, String breadCrumbTitle, String tag, int animEnter, int animExit, int animPopEnter, int animPopExit, boolean removeChildren, FragmentManager fragmentManager) {
        showFragment(fragment, containerId, breadCrumbTitle, tag, animEnter, animExit, animPopEnter, animPopExit, removeChildren,fragmentManager);
    }

    protected void showFragment(Fragment fragment, int containerId, String breadCrumbTitle, String tag, int animEnter, int animExit, int animPopEnter, int animPopExit, boolean removeChildren, boolean bottomMenuSelection) {
        addFragment(fragment, containerId, breadCrumbTitle, tag, animEnter, animExit, animPopEnter, animPopExit, removeChildren,getSupportFragmentManager());
    }

    public void stopFragment(String tag){
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);

        if(fragment instanceof  FullPageFragment){
            Fragment fragment2 = (Fragment) ((FullPageFragment)fragment).getFragment();

            if(fragment2 instanceof VideoPlayFragment){
                VideoPlayFragment fragmentLocal = (VideoPlayFragment) fragment2;
                // Players are touched only when an adapter exists. stopFragment ends pager players
                // via stopPlayers(true), while a VideoPlayFragment is only paused in both
                // stopFragment and pauseFragment.
                if(fragmentLocal.getAdapter() != null){
                    fragmentLocal.exitFullscreen();
                    fragmentLocal.pausePlayers();
                }
            }

            else if(fragment2 instanceof VideosHomePagerFragmentV2){
                VideosHomePagerFragmentV2 fragmentLocal = (VideosHomePagerFragmentV2) fragment2;
                if(fragmentLocal.getAdapter() != null){
                    fragmentLocal.exitFullscreen();
                    fragmentLocal.stopPlayers(true);
                }
            }
        }

        else if(fragment instanceof VideosHomePagerFragmentV2){
            VideosHomePagerFragmentV2 fragmentLocal = (VideosHomePagerFragmentV2) fragment;
            if(fragmentLocal.getAdapter() != null){
                fragmentLocal.exitFullscreen();
                fragmentLocal.stopPlayers(true);
            }
        }
    }

    public void pauseFragment(String tag){
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);

        if(fragment instanceof  FullPageFragment){
            Fragment fragment2 = (Fragment) ((FullPageFragment)fragment).getFragment();

            if(fragment2 instanceof VideoPlayFragment){
                VideoPlayFragment fragmentLocal = (VideoPlayFragment) fragment2;
                if(fragmentLocal.getAdapter() != null){
                    fragmentLocal.exitFullscreen();
                    fragmentLocal.pausePlayers();
                }
            }

            else if(fragment2 instanceof VideosHomePagerFragmentV2){
                VideosHomePagerFragmentV2 fragmentLocal = (VideosHomePagerFragmentV2) fragment2;
                if(fragmentLocal.getAdapter() != null){
                    fragmentLocal.exitFullscreen();
                    fragmentLocal.pausePlayers();
                }
            }
        }

        else if(fragment instanceof VideosHomePagerFragmentV2){
            VideosHomePagerFragmentV2 fragmentLocal = (VideosHomePagerFragmentV2) fragment;
            if(fragmentLocal.getAdapter() != null){
                fragmentLocal.exitFullscreen();
                fragmentLocal.pausePlayers();
            }
        }
    }
    /**
     * Covers the three tags that host video players, each found either directly or inside a
     * FullPageFragment.
     */
    public void pauseAllVideoPlayingFragments(){
        Log.e("previewPlayer", "pauseAllVideoPlayingFragments");
        pauseFragment(VideoPlayFragment.TAG);
        pauseFragment("videoListFragment");
        pauseFragment("episodePlaylistFragmentTag");
    }

    public void stopAllVideoPlayingFragments(){
        Log.e("previewPlayer", "stopAllVideoPlayingFragments");
        stopFragment(VideoPlayFragment.TAG);
        stopFragment("videoListFragment");
        stopFragment("episodePlaylistFragmentTag");
    }

    public void clearAllVideoPlayingFragments(){
        Log.e("previewPlayer", "clearAllVideoPlayingFragments");
        removeFragment(VideoPlayFragment.TAG);
        removeFragment("videoListFragment");
        removeFragment("episodePlaylistFragmentTag");
    }

    public void removeFragment(String tag){
        try{
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
            if(fragment != null){
                // commit() throws IllegalStateException once state is saved. The catch swallows it
                // and the fragment remains.
                getSupportFragmentManager().beginTransaction().remove(fragment).commit();
            }

        }

        catch (Exception e){

        }
    }


    /**
     * Remove current fragment on top of the stack
     */
    public void popCurrentFragment() {
        // ignore calls of operations after onSaveInstanceState (ex: fragments commit calls after onSaveInstanceState)
        if (!getSupportFragmentManager().isStateSaved() && getSupportFragmentManager().getBackStackEntryCount() > 0) {
            // With state saved and entries present, nothing happens. An empty stack falls back to
            // the home page even when state is saved.
            getSupportFragmentManager().popBackStack();
        } else if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            showHomePage();
        }
    }
    /**
     * Remove current fragment on top of the stack
     */
    public void popFragmentsBackStack() {
        // ignore calls of operations after onSaveInstanceState (ex: fragments commit calls after onSaveInstanceState)
        if (!getSupportFragmentManager().isStateSaved()) {
            // Pops whatever entry is on top. An empty stack makes this a no-op.
            getSupportFragmentManager().popBackStack();
        }
    }
    //endregion

    //region getters and setters
    public MenuItemContainer getBottomMenuContainer() {
        return bottomMenuContainer;
    }

    public MenuItemContainer getSecondaryMenuContainer() {
        return secondaryMenuContainer;
    }

    public int getHeaderHeight() {
        // Returns the declared layout height, so MATCH_PARENT or WRAP_CONTENT yields a negative
        // constant rather than a measured size.
        return headerContainer.getLayoutParams().height;
    }

    public int getStatusbarHeight() {
        Rect rectangle = new Rect();
        Window window = getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
        // This is the top of the visible frame, which matches the status bar height only while the
        // window is laid out below the status bar.
        int statusBarHeight = rectangle.top;
        window.findViewById(Window.ID_ANDROID_CONTENT).getTop();

        return statusBarHeight;
    }
    //endregion

    //region episodes list interface methods
    @Override
    public void removeVideoPlaylistFragment() {
        popFragmentsBackStack();

        // Portrait is requested after the pop is queued, whichever entry that pop removes.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void removeEpisodePlayListFragment() {
        popFragmentsBackStack();

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
    //endregion

}
