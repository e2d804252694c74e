/*
 * Hosts onboarding as a full-screen translucent dialog that holds a two-page ViewPager with a dot
 * indicator. Position 1 is the notification settings page (OnBoarding1Fragment) and is shown
 * first; position 0 is the topics page (OnBoarding2Fragment). Both pages call back into this
 * dialog to switch pages or close it, and they run yesClickListener when onboarding ends.
 */
package com.bradeza.android.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fennelin.bradeza.R;
import com.bradeza.android.transformer.DepthPageTransformer;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

public class OnBoardingHomeFragment extends DialogFragment {

    ViewPager viewPager;
    WormDotsIndicator dotsIndicator;
    Dialog dialog;

    FragmentActivity activity;
    /**
     * The caller's completion callback, which the child pages run before the dialog closes; it is
     * null when the dialog is built through the empty constructor.
     */
    View.OnClickListener yesClickListener;

    public OnBoardingHomeFragment() {

    }

    public static OnBoardingHomeFragment newInstance(FragmentActivity activity, View.OnClickListener clickListener) {
        return new OnBoardingHomeFragment(activity,clickListener);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On recreation the pager's child fragments come back through their empty constructors, so
        // each one is given this dialog again.
        if(savedInstanceState!=null){
            for (Fragment frag : getChildFragmentManager().getFragments()) {
                if(frag instanceof OnBoarding1Fragment) {
                    ((OnBoarding1Fragment) frag).setHomeFragment(this);
                } else if(frag instanceof OnBoarding2Fragment) {
                    ((OnBoarding2Fragment) frag).setHomeFragment(this);
                }
            }
        }
        return inflater.inflate(R.layout.fragment_onboard, container);
    }
    @Override
    public void onViewCreated(View root, Bundle savedInstanceState) {
        super.onViewCreated(root, savedInstanceState);
        viewPager=(ViewPager)root.findViewById(R.id.view_pager);
        dotsIndicator=(WormDotsIndicator) root.findViewById(R.id.dots_indicator);
        viewPager.setPageTransformer(true, new DepthPageTransformer());
        viewPager.setAdapter(new OnBoardingAdapter(getChildFragmentManager(),activity));
        // Starts on position 1, the settings page, before the indicator is attached.
        viewPager.setCurrentItem(1);
        dotsIndicator.attachTo(viewPager);}

    public void closeDialog(){
        dismiss();
    }

    public void goToBreakingSettings() {
        viewPager.setCurrentItem(1,true);
    }
    public void goToTopics() {
        viewPager.setCurrentItem(0,true);
    }

    /**
     * Used by newInstance; the empty constructor leaves activity and yesClickListener null.
     */
    public OnBoardingHomeFragment(FragmentActivity activity, View.OnClickListener clickListener) {
        this.activity=activity;
        this.yesClickListener=clickListener;
    }

    @Override
    public int getTheme() {
        return android.R.style.Theme_Translucent_NoTitleBar;
    }

    class OnBoardingAdapter extends FragmentStatePagerAdapter {

        private Context context;

        public OnBoardingAdapter(FragmentManager fm, Context context) {
            super(fm);
            this.context = context;
        }

        /**
         * getCount returns 2, so only positions 0 and 1 occur here; any position other than 1 gets
         * the topics page.
         */
        @Override
        public Fragment getItem(int position) {
            Log.e("boardingFragment"," getItem "+position);
            if (position == 1) {
                return new OnBoarding1Fragment(OnBoardingHomeFragment.this);
            } else { // As we are using a ViewPager with only 2 Views
                return new OnBoarding2Fragment(activity, OnBoardingHomeFragment.this);
            }
        }

        @Override
        public int getCount() {
            return 2;
        }

    }
}
