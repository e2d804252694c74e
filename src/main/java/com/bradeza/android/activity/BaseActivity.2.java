package com.bradeza.android.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fennelin.bradeza.R;
import com.bradeza.android.dto.menu.MenuItemContainer;
import com.bradeza.android.fragment.BasePageFragment;
import com.bradeza.android.fragment.BottomMenuFragment;
import com.bradeza.android.manager.BottomMenuDataManager;
import com.bradeza.android.manager.DataManager;
import com.bradeza.android.manager.MenuDataManager;
import com.bradeza.android.service.RadioStreamingService;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.UrlUtil;

/**
 * Base for screens with a bottom menu and a continue-listening bar. It loads the bottom and
 * secondary menus, keeps content padding in step with both bars, and shows the custom connection
 * snackbars.
 */
public abstract class BaseActivity extends BaseMenuActivity implements ActivityCompat.OnRequestPermissionsResultCallback {


    private MenuItemContainer secondaryMenuContainer;





    private FirebaseAnalytics mFirebaseAnalytics;
  
    private View bodyLayout;


    /**
     * Read only by initBottomMenu, and only when isSavedInstance is true, to restore the padding
     * saved under CONTENT_PADDING and CONTENT_CONTINUE_LISTEN_PADDING.
     */
    Bundle savedInstanceStateObj;
    boolean isSavedInstance;



    /**
     * Wall-clock time in ms of the last scroll that moved the bottom menu. It is 0 until the first
     * one.
     */
    private long scrollThreshold;


    protected MenuItemContainer bottomMenuContainer;

    private int bottomMenuHeight;

    private View contentWrapper;

    private int offsetContinuePlaying;


    // scroll
    boolean isBottomMenuCollapsed = false;
    View bottomMenuViewContainer;

    BottomMenuFragment bottomMenuFragment = null;

    Dialog noConnectivityDialog;
    /**
     * Set while the connection is down, so that the "back online" snackbar shows at most once when
     * it returns.
     */
    boolean shouldShowInternetIsBackToast;


    /**
     * onSuccess gets only a non-null, non-empty container. A null or empty response calls onError
     * instead.
     */
    public interface MenuLoadListener {
        abstract public void onSuccess(MenuItemContainer container);
        abstract public void onError();
    }

    public void showConnectionSnackBar(String text, int drawable) {
        // The message is empty because all visible content comes from the inflated custom layout.
        Snackbar snackbar = Snackbar.make(bodyLayout, "", Snackbar.LENGTH_SHORT);

        //inflate view
        final View  customSnackView = getLayoutInflater().inflate(R.layout.snack_bar_no_connection, null);

        //remove background  to show your view
        snackbar.getView().setBackgroundColor(Color.TRANSPARENT);

        //cast snackbar layout to viewgroup
        Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();

        //remove padding
        snackbarLayout.setPadding(0, 0, 0, 0);
        TextView undoTextView = customSnackView.findViewById(R.id.undo_text);
        undoTextView.setText(text);
        ( (ImageView) customSnackView.findViewById(R.id.wifi_img)).setImageResource(drawable);

        // Index 0 puts the custom view first in the snackbar's children, ahead of its empty
        // default message.
        snackbarLayout.addView(customSnackView, 0);
        snackbar.show();
    }

    public void showSnackBarWithMessage(View containerView, String text, int drawable) {
        Snackbar snackbar = Snackbar.make(containerView, "", Snackbar.LENGTH_SHORT);

        //inflate view
        final View  customSnackView = getLayoutInflater().inflate(R.layout.snack_bar_no_connection, null);

        //remove background  to show your view
        snackbar.getView().setBackgroundColor(Color.TRANSPARENT);

        //cast snackbar layout to viewgroup
        Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();

        //remove padding
        snackbarLayout.setPadding(0, 0, 0, 0);
        TextView undoTextView = customSnackView.findViewById(R.id.undo_text);
        undoTextView.setText(text);
        ImageView imageView = (ImageView) customSnackView.findViewById(R.id.wifi_img);
        // A drawable of 0 means no icon. The text is pinned to the right and the icon is hidden;
        // otherwise the right pin is dropped and the text is aligned to the icon.
        if (drawable == 0) {
            ((RelativeLayout.LayoutParams)undoTextView.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            imageView.setVisibility(View.GONE);
        }
        else {
            ((RelativeLayout.LayoutParams)undoTextView.getLayoutParams()).removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            ((RelativeLayout.LayoutParams)undoTextView.getLayoutParams()).addRule(RelativeLayout.ALIGN_LEFT,  imageView.getId());
            imageView.setVisibility(View.VISIBLE);
        }

        imageView.setImageResource(drawable);

        snackbarLayout.addView(customSnackView, 0);
        snackbar.getView().bringToFront();
        snackbar.show();
    }

    public void showSnackBarWithMessage(View containerView, String text, int drawable, View anchor) {
        Snackbar snackbar = Snackbar.make(containerView, "", Snackbar.LENGTH_SHORT);

        //inflate view
        final View  customSnackView = getLayoutInflater().inflate(R.layout.snack_bar_no_connection, null);

        //remove background  to show your view
        snackbar.getView().setBackgroundColor(Color.TRANSPARENT);
        // Keeps the snackbar above the given anchor instead of at the bottom edge of
        // containerView.
        snackbar.setAnchorView(anchor);
        //cast snackbar layout to viewgroup
        Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();

        //remove padding
        snackbarLayout.setPadding(0, 0, 0, 0);
        TextView undoTextView = customSnackView.findViewById(R.id.undo_text);
        undoTextView.setText(text);
        ImageView imageView = (ImageView) customSnackView.findViewById(R.id.wifi_img);
        if (drawable == 0) {
            ((RelativeLayout.LayoutParams)undoTextView.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            imageView.setVisibility(View.GONE);
        }
        else {
            ((RelativeLayout.LayoutParams)undoTextView.getLayoutParams()).removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            ((RelativeLayout.LayoutParams)undoTextView.getLayoutParams()).addRule(RelativeLayout.ALIGN_LEFT,  imageView.getId());
            imageView.setVisibility(View.VISIBLE);
        }

        imageView.setImageResource(drawable);

        snackbarLayout.addView(customSnackView, 0);
        snackbar.getView().bringToFront();
        snackbar.show();
    }

    public void showSnackBarWithMessage(String text, int drawable ) {
        Snackbar snackbar = Snackbar.make(bodyLayout, "", Snackbar.LENGTH_SHORT);
        // Anchored to the bottom menu so the snackbar does not cover it.
        snackbar.setAnchorView(bottomMenuViewContainer);
        //inflate view
        final View  customSnackView = getLayoutInflater().inflate(R.layout.snack_bar_no_connection, null);

        //remove background  to show your view
        snackbar.getView().setBackgroundColor(Color.TRANSPARENT);

        //cast snackbar layout to viewgroup
        Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();

        //remove padding
        snackbarLayout.setPadding(0, 0, 0, 0);
        TextView undoTextView = customSnackView.findViewById(R.id.undo_text);
        undoTextView.setText(text);
        ImageView imageView = (ImageView) customSnackView.findViewById(R.id.wifi_img);
        if (drawable == 0) {
            ((RelativeLayout.LayoutParams)undoTextView.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            imageView.setVisibility(View.GONE);
        }
        else {
            ((RelativeLayout.LayoutParams)undoTextView.getLayoutParams()).removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            ((RelativeLayout.LayoutParams)undoTextView.getLayoutParams()).addRule(RelativeLayout.ALIGN_LEFT,  imageView.getId());
            imageView.setVisibility(View.VISIBLE);
        }

        imageView.setImageResource(drawable);

        snackbarLayout.addView(customSnackView, 0);
        snackbar.getView().bringToFront();
        snackbar.show();
    }




    public void updateBottomMenuOnScroll(int scrollY, int oldScrollY) {
        // Throttles menu moves to one per 250 ms. For example, a move handled at t=1000 blocks
        // further moves until t>1250.
        if (scrollThreshold == 0 || System.currentTimeMillis() > (scrollThreshold + 250)) {
            // Scrolling down passes 1. Scrolling up or an unchanged position passes 0.
            if (scrollY > oldScrollY) {
                scrollBottomMenu(1, true );
            } else {
                Log.e("bottomMenuScroll", "up scrollY " + scrollY + " oldScrollY " + oldScrollY);

                scrollBottomMenu(0, true);
            }
            scrollThreshold = System.currentTimeMillis();
        }
    }

    public void showConnectionActiveToast(){
        // Any exception while building or showing the snackbar is swallowed, so a connectivity
        // callback cannot crash the screen.
        try {
            showConnectionSnackBar(getString(R.string.internet_available_text), R.drawable.internet_snack_bar);
        } catch (Exception e)
        {
        }
    }

    public void hideConnectionNotAvailable() {
        if(noConnectivityDialog != null && noConnectivityDialog.isShowing())
        {
            // The dismiss listener is cleared first so that this programmatic dismiss does not run
            // it.
            noConnectivityDialog.setOnDismissListener(null);
            noConnectivityDialog.dismiss();
        }
        if (shouldShowInternetIsBackToast){
            // Reset before showing so that repeated calls produce only one snackbar.
            shouldShowInternetIsBackToast = false;
            showConnectionActiveToast();
        }

    }



    public void loadBottomMenuData(boolean shouldRefresh, final MenuLoadListener menuListener){

        // Fetch when forced, missing, empty, or older than 15 * 60 * 1000 = 900000 ms (15
        // minutes). Otherwise the cached container is reused.
        if (shouldRefresh || bottomMenuContainer == null || bottomMenuContainer.isEmpty() || AppUtils.dataNeedsRefresh(bottomMenuContainer, 15 * 60 * 1000)) {
            BottomMenuDataManager.getInstance(getSnaApplication().getDaoSession()).getData(UrlUtil.getBottomMenuUrl(getClass().getSimpleName()), getBottomMenuSuccessListener( menuListener, shouldRefresh), getBottomMenuErrorListener(true, menuListener, shouldRefresh), !shouldRefresh);
        }else {
            // On the cached path menuListener is not called; callers only hear back when a fetch
            // is made.
            onMenuAvailable(true );
            initBottomMenu(shouldRefresh );
        }
    }

    public void loadSecondaryMenuData(boolean shouldRefresh, final MenuLoadListener menuListener){

        // Same freshness rule as the bottom menu. There is no else branch, so a fresh cached
        // container triggers nothing and the listener is not called.
        if (shouldRefresh || secondaryMenuContainer == null || secondaryMenuContainer.isEmpty() || AppUtils.dataNeedsRefresh(secondaryMenuContainer, 15 * 60 * 1000)) {
            BottomMenuDataManager.getInstance(getSnaApplication().getDaoSession()).getData(UrlUtil.getSecondaryMenuUrl(getClass().getSimpleName()), getSecondaryMenuSuccessListener( menuListener, shouldRefresh), getSecondaryMenuErrorListener(true, menuListener, shouldRefresh), !shouldRefresh);
        }
    }

    public void loadBottomMenuData(boolean shouldRefresh ){
        loadBottomMenuData(shouldRefresh, null);
    }


    protected DataManager.Listener<MenuItemContainer> getBottomMenuSuccessListener( final MenuLoadListener menuListener, final boolean shouldRefresh){
        return new DataManager.Listener<MenuItemContainer>(){

            @Override
            public void onResponse(MenuItemContainer menuItemDisplayItems, boolean isLocalData) {
                // A null or empty response counts as failure and leaves the previous
                // bottomMenuContainer in place.
                if (menuItemDisplayItems != null && !menuItemDisplayItems.isEmpty()) {
                    bottomMenuContainer = menuItemDisplayItems;
                    onMenuAvailable(true);
                    initBottomMenu(shouldRefresh);
                    if (menuListener != null){
                        menuListener.onSuccess(menuItemDisplayItems);
                    }
                } else {
                    onMenuAvailable(false);
                    if (menuListener != null){
                        menuListener.onError();
                    }
                }
            }
        };
    }

    protected Response.ErrorListener getBottomMenuErrorListener(final boolean shouldReload, final MenuLoadListener menuListener, final boolean shouldRefresh){
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // The first failure (shouldReload true) retries once against the main menu URL
                // with shouldReload false. A second failure ends here, so there is never more than
                // one retry.
                if (shouldReload){
                    // fall back to the main menu url
                    MenuDataManager.getInstance().getData(UrlUtil.getMenuUrl(BaseActivity.this.getClass().getSimpleName()),  getBottomMenuSuccessListener( menuListener, shouldRefresh), getBottomMenuErrorListener(false, menuListener,  shouldRefresh) );
                }else {
                    // Only the bottom menu path re-enables the activity and reports the menu as
                    // unavailable. The secondary path only notifies the listener.
                    setEnabled(true);
                    onMenuAvailable(false);
                    if (menuListener != null){
                        menuListener.onError();
                    }
                }
            }
        };
    }

    protected DataManager.Listener<MenuItemContainer> getSecondaryMenuSuccessListener( final MenuLoadListener menuListener, final boolean shouldRefresh){
        return new DataManager.Listener<MenuItemContainer>(){

            @Override
            public void onResponse(MenuItemContainer secondaryMenuItemContainer, boolean isLocalData) {
                // A null or empty response keeps the previous secondaryMenuContainer.
                if (secondaryMenuItemContainer != null && !secondaryMenuItemContainer.isEmpty()) {
                    secondaryMenuContainer = secondaryMenuItemContainer;
                    if (menuListener != null){
                        menuListener.onSuccess(secondaryMenuItemContainer);
                    }
                } else {
                    if (menuListener != null){
                        menuListener.onError();
                    }
                }
            }
        };
    }

    protected Response.ErrorListener getSecondaryMenuErrorListener(final boolean shouldReload, final MenuLoadListener menuListener, final boolean shouldRefresh){
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                if (shouldReload){
                    // fall back to the main menu url
                    MenuDataManager.getInstance().getData(UrlUtil.getMenuUrl(BaseActivity.this.getClass().getSimpleName()),  getSecondaryMenuSuccessListener( menuListener, shouldRefresh), getSecondaryMenuErrorListener(false, menuListener,  shouldRefresh) );
                }else {
                    if (menuListener != null){
                        menuListener.onError();
                    }
                }
            }
        };
    }


    private void initFirebase() {

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

    }
   



    public void updateMarginForContinueListeningButton(){
        try {
            // Passes 0 when the menu is collapsed and 1 when it is expanded. This must match
            // scrollContinueListening's use in updateContentPadding.
            if (isContinueListeningOrCastingVisibleAtBottom()) {
                if (isBottomMenuCollapsed) {
                    scrollContinueListening(0, true);
                } else {
                    scrollContinueListening(1, true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Bottom padding covers whichever bars are visible. Bar shown with menu expanded: menu height
     * plus offsetContinuePlaying, e.g. 160 + 120 = 280. Bar shown with menu collapsed: offset
     * only. No bar with menu expanded: menu height. Neither: 0. Branches that read the menu height
     * need bottomMenuViewContainer to be non-null.
     */
    public void updateContentPadding(boolean shoudScrollToBotttom) {
        Log.e("topNewsPadding", "updateContentPadding "+shoudScrollToBotttom+" isBottomMenuCollapsed "+isBottomMenuCollapsed);
        if ((shoudScrollToBotttom) && isBottomMenuCollapsed) {
            scrollContinueListening(0, true);
            if (contentWrapper != null) {
                contentWrapper.setPadding(0, 0, 0, offsetContinuePlaying);
            }
            if (fullscreenFragmentContainer != null) {
                fullscreenFragmentContainer.setPadding(0, 0, 0, offsetContinuePlaying);
            }
            Log.e("contentWrapper", "setting padding 2. "+bottomMenuViewContainer.getLayoutParams().height);
        }else
        if ((shoudScrollToBotttom)) {
            scrollContinueListening(1, true);
            if (contentWrapper != null) {
                contentWrapper.setPadding(0, 0, 0, bottomMenuViewContainer.getLayoutParams().height + offsetContinuePlaying);
            }
            if (fullscreenFragmentContainer != null) {
                fullscreenFragmentContainer.setPadding(0, 0, 0, bottomMenuViewContainer.getLayoutParams().height + offsetContinuePlaying);
                Log.e("contentWrapper", "setting padding 3. "+bottomMenuViewContainer.getLayoutParams().height+offsetContinuePlaying);
            }
            Log.e("contentWrapper", "continue listening shown ");
        }else
        if ((!shoudScrollToBotttom) && isBottomMenuCollapsed) {
            if (contentWrapper != null) {
                contentWrapper.setPadding(0, 0, 0, 0);
            }
            if (fullscreenFragmentContainer != null) {
                fullscreenFragmentContainer.setPadding(0, 0, 0, 0);
            }
            Log.e("contentWrapper", "setting padding set to 0 for both. ");
        }else
        if ((!shoudScrollToBotttom) && !isBottomMenuCollapsed) {
            if (contentWrapper != null) {
                contentWrapper.setPadding(0, 0, 0, bottomMenuViewContainer.getLayoutParams().height);
            }
            if (fullscreenFragmentContainer != null) {
                fullscreenFragmentContainer.setPadding(0, 0, 0, bottomMenuViewContainer.getLayoutParams().height);
            }
            Log.e("contentWrapper", "setting padding 4. "+bottomMenuViewContainer.getLayoutParams().height);
        }
        if (bottomMenuViewContainer != null) {
            bottomMenuViewContainer.refreshDrawableState();
        }
    }

    public void showPausebtn() {
        try {
            if (continueListeningLayout != null) {
                // The bar is shown only while the streaming service instance exists.
                // changeToPlayBtn runs either way.
                if (RadioStreamingService.instance != null) {
                    displayOrHideShareBtnForAudioClip();
                    continueListeningLayout.setVisibility(View.VISIBLE);
                    updateContentPadding( true);
                    // Raised after padding is set so it draws above the content it now sits over.
                    continueListeningParent.bringToFront();
                }
                changeToPlayBtn();
            }
        }catch (Exception e){
        }
    }

    private void initBottomMenu(boolean shouldRefresh) {

        // Skipped once the activity is stopping, because fragment transactions and view changes
        // are no longer valid then.
        if (!isStopped() && !isDestroyed() && !isFinishing()) {
            // A height of 0 marks the first layout, so the menu height is set only once. For
            // example, a 2000 px screen with a ratio of 0.08 gives 160 px.
            if (bottomMenuViewContainer.getLayoutParams().height == 0) {
                bottomMenuViewContainer.getLayoutParams().height = (int) (AppUtils.getScreenHeight(this) * getMenuHeightRatio());
                bottomMenuHeight = bottomMenuViewContainer.getLayoutParams().height;
                contentWrapper = findViewById(R.id.content_wrapper);
                if (isSavedInstance && savedInstanceStateObj != null) {
                    if (contentWrapper != null) {
                        contentWrapper.setPadding(0, 0, 0, savedInstanceStateObj.getInt("CONTENT_PADDING"));
                    }
                    if (fullscreenFragmentContainer != null) {
                        fullscreenFragmentContainer.setPadding(0, 0, 0, savedInstanceStateObj.getInt("CONTENT_CONTINUE_LISTEN_PADDING"));
                    }
                } else {
                    // This branch dereferences contentWrapper and fullscreenFragmentContainer
                    // without null checks, so both must exist in the layout.
                    contentWrapper.setPadding(0, 0, 0, bottomMenuViewContainer.getLayoutParams().height);
                    fullscreenFragmentContainer.setPadding(0, 0, 0, bottomMenuViewContainer.getLayoutParams().height);
                }
            }

            FragmentManager fragmentManager = getSupportFragmentManager();
            // Looked up by tag so that a fragment restored after recreation is reused instead of
            // added twice.
            bottomMenuFragment = (BottomMenuFragment) fragmentManager.findFragmentByTag("bottomMenuFragment");
            if (bottomMenuFragment != null) {
                bottomMenuFragment.setMenuItemsContainer(bottomMenuContainer);
                if (bottomMenuFragment.getCurrentSelection() > -1 && fragmentManager.getBackStackEntryCount() > 0){
                    // The top back-stack entry's name is used as a fragment tag, so entries must
                    // be pushed with the same name as their fragment's tag.
                    Fragment currentFragment = fragmentManager.findFragmentByTag(fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 1).getName());
                    if (currentFragment != null && currentFragment instanceof BasePageFragment) {
                        final int bottomMenuIndex = ((BasePageFragment) currentFragment).getBottomMenuIndex();
                        if (bottomMenuIndex > -1) {
                            bottomMenuFragment.setCurrentSelection(bottomMenuIndex);
                        }
                    }
                }
                bottomMenuFragment.refresh();
                if (bottomMenuFragment.getCurrentSelection() == 0 && drawerLayout != null && !drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                    // clear the home selection after a short delay
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (bottomMenuFragment.getCurrentSelection() == 0) {
                                clearBottomMenuSelection();
                            }
                        }
                    }, 500);
                }
            } else {
                bottomMenuFragment = new BottomMenuFragment();
                bottomMenuFragment.setMenuItemsContainer(bottomMenuContainer);

                final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.bottom_menu_container, bottomMenuFragment, "bottomMenuFragment");
                // Committing after state is saved would throw. The transaction is dropped instead,
                // and since no fragment is then found under the tag, the next call creates another
                // one.
                if (!fragmentManager.isStateSaved()) {
                    transaction.commit();
                }
            }



        }
    }



    public void refreshBottomMenu() {
        Log.e("bottomMenu", "refreshBottomMenu");
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (bottomMenuFragment != null && fragmentManager.getBackStackEntryCount() > 0) {
            Log.e("bottomMenu", " bottom menu back stack has entry ");
            Fragment currentFragment = fragmentManager.findFragmentByTag(fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 1).getName());
            if (currentFragment != null && currentFragment instanceof BasePageFragment) {
                final int bottomMenuIndex = ((BasePageFragment) currentFragment).getBottomMenuIndex();
                if (bottomMenuIndex > -1) {
                    bottomMenuFragment.setCurrentSelection(bottomMenuIndex);
                    bottomMenuFragment.refresh();
                }
            }
        }else if (fragmentManager.getBackStackEntryCount() == 0 ){
            Log.e("bottomMenu", " home  ");
            selectHomeBottomMenu();
        }
    }


    public float getMenuHeightRatio() {
        TypedValue outValue = new TypedValue();
        // The ratio is stored as a float dimen resource and read raw, with references resolved,
        // because getDimension would scale it.
        getResources().getValue(R.dimen.menu_height_ratio, outValue, true);
        return outValue.getFloat();
    }



}
