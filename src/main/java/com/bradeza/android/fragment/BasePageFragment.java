/*
 * Base fragment for the app's pages. It keeps the host activity from onAttach and keeps the header
 * title across recreation through the saved-state bundle. On every resume it pushes the title and
 * share/save options to the home-page header when this is the current visible page, then calls
 * loadData(false). Subclasses supply loadData, getPageUrl and getPageTitle; the other hooks
 * default to no-ops, false or -1.
 */
package com.bradeza.android.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.bradeza.android.activity.BaseActivity;
import com.bradeza.android.activity.HomePageActivity;

public abstract class BasePageFragment extends Fragment implements BaseFragment {
    /**
     * Bundle key shared by onSaveInstanceState and onCreate so the title survives recreation.
     */
    private static final String HEADER_TITLE_KEY = "headerTitle";
    private String headerTitle;
    private BaseActivity activity;
    private String type;
    /**
     * Starts false and changes only through setDataLoaded; nothing here reads it.
     */
    private boolean isDataLoaded = false;
    private boolean autoHideBottomNavigationOnScroll = false;

    public boolean isDataLoaded() {
        return isDataLoaded;
    }

    public void setDataLoaded(boolean dataLoaded) {
        isDataLoaded = dataLoaded;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the title only on recreation; on a fresh start, a title set through
        // setHeaderTitle before onCreate is kept.
        if(savedInstanceState != null)
            setHeaderTitle(savedInstanceState.getString(HEADER_TITLE_KEY));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The header is updated only when the host is HomePageActivity, the fragment is marked
        // user-visible and the activity reports this class as its current fragment; in other hosts
        // the header is left alone.
        if(activity instanceof HomePageActivity &&
                getUserVisibleHint() && getBaseActivity().checkCurrentFragmentType(getClass())) {
            activity.updateHeaderTitle(getHeaderTitle());

            // Only savable fragments are asked for their saved state; all others report false.
            if(this instanceof BaseSavableFragment) {
                activity.updateHeaderOptions(isSharable(), isSavable(),
                        ((BaseSavableFragment)this).isSaved());
            } else
                activity.updateHeaderOptions(isSharable(),isSavable(),false);
        }

        // Runs on every resume regardless of the header checks, passing false for
        // updateFromNetwork.
        loadData(false);
    }


    public abstract void loadData(boolean updateFromNetwork);

    public abstract String getPageUrl();


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a BaseActivity, or this cast throws ClassCastException; the Activity
        // overload below stores it the same way.
        activity = (BaseActivity) context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (BaseActivity) activity;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Written under the same key that onCreate reads back.
        outState.putString(HEADER_TITLE_KEY,getHeaderTitle());
    }

    public String getHeaderTitle() {
        return headerTitle;
    }

    public void setHeaderTitle(String headerTitle) {
        this.headerTitle = headerTitle;
    }

    public abstract String getPageTitle();

    public BaseActivity getBaseActivity(){
        return activity;
    }

    public Class<?> getFragmentClass(){
        // Returns the runtime subclass, not BasePageFragment.
        return getClass();
    }

    public boolean isSharable(){
        return false;
    }

    public boolean isSavable(){
        return false;
    }

    public boolean isFollowable(){
        return false;
    }

    public void fragmentResumed(){
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void connectionStatusChanged(boolean connected){

    }

    public void currentSelectedIndex(int index){

    }

    public int getBottomMenuIndex(){
        return -1;
    }

    public boolean isAutoHideBottomNavigationOnScroll() {
        return autoHideBottomNavigationOnScroll;
    }

    public void setAutoHideBottomNavigationOnScroll(boolean autoHideBottomNavigationOnScroll) {
        this.autoHideBottomNavigationOnScroll = autoHideBottomNavigationOnScroll;
    }

    public void logPageView(){

    }

    public void handleNotificationReceive(Intent intent){
    }
}
