/*
 * Shows the first onboarding page, where three switches control breaking-news, non-breaking-news
 * and daily-digest notifications, all held in the shared Settings singleton. onCreateView reads
 * each switch's starting state from Settings and only then attaches the listeners. Each listener
 * edits Settings and asks HomePageActivity to persist it through updateSettingsSharedPreference.
 * The breaking and non-breaking switches act on every section in the activity's SectionsContainer
 * at once, adding or removing section ids in the matching list. Skip ends onboarding through the
 * parent OnBoardingHomeFragment, while Next moves the parent's pager to the topics page.
 */
package com.bradeza.android.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.fennelin.bradeza.R;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.dto.SectionsContainer;
import com.bradeza.android.dto.v2.Settings.BreakingNewsSettings;
import com.bradeza.android.dto.v2.Settings.Settings;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.view.OneClickListener;

/**
 * Must be hosted by HomePageActivity, because every handler casts getActivity() to it.
 */
public class OnBoarding1Fragment extends Fragment {
    MaterialSwitch breakingSwitch;
    MaterialSwitch topNewsSwitch;
    MaterialSwitch nonBreakingSwitch;

    Button skipBtn;
    Button nextBtn;
    /**
     * Parent dialog, set by the one-argument constructor or by setHomeFragment; it stays null
     * after the empty constructor until setHomeFragment is called.
     */
    OnBoardingHomeFragment homeFragment;

    /**
     * Passes the new state to updateBreakingNewsSwitch, which applies it to every section.
     */
    CompoundButton.OnCheckedChangeListener breakingCheckedChangeListener =new  CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            updateBreakingNewsSwitch(b);
        }
    };
    /**
     * Passes the new state to updateNonBreakingNewsSwitch, which edits the separate non-breaking
     * list.
     */
    CompoundButton.OnCheckedChangeListener nonBreakingCheckChangeListener =new  CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            updateNonBreakingNewsSwitch(b);
        }
    };

    /**
     * The top-news switch only flips the daily-digest flag and persists it; no per-section list or
     * analytics event is touched.
     */
    CompoundButton.OnCheckedChangeListener checkedChangeListener =new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

            Settings.getInstance().getTopNewsNotificationSettings().setsDailyDigestNotification(isChecked);
            ((HomePageActivity) getActivity()).updateSettingsSharedPreference();
        }
    };

    /**
     * Skip runs the caller's completion callback first, then marks onboarding completed on the
     * activity, then dismisses the whole dialog, so the topics page is never reached.
     */
    OneClickListener skipBtnClickListener=new OneClickListener() {
        @Override
        public void onOneClick(View view) {
            if (homeFragment != null && homeFragment.yesClickListener != null) {
                homeFragment.yesClickListener.onClick(view);
            }
            if (((HomePageActivity) getActivity()) != null) {
                ((HomePageActivity) getActivity()).updateOnBoardingCompleted(true);
            }
            homeFragment.closeDialog();
        }
    };
    /**
     * The topics page is pager position 0 and this page is position 1, so goToTopics moves from
     * here to there.
     */
    OneClickListener nextBtnClickListener=new OneClickListener() {
        @Override
        public void onOneClick(View view) {
            homeFragment.goToTopics();
        }
    };

    /**
     * The framework recreates the fragment through this empty constructor, and homeFragment then
     * stays null until OnBoardingHomeFragment calls setHomeFragment.
     */
    public OnBoarding1Fragment() {

    }

    public OnBoarding1Fragment(OnBoardingHomeFragment onBoardingHomeFragment) {
        homeFragment = onBoardingHomeFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup)inflater.inflate(R.layout.on_boarding_1, container, false);


        Log.e("onBoardingViews","onBoardingFragment 1 ");
        skipBtn=(Button)rootView.findViewById(R.id.skip_btn);
        nextBtn=(Button)rootView.findViewById(R.id.next_btn);
        breakingSwitch = (MaterialSwitch) rootView.findViewById(R.id.checkbox_breaking);
        topNewsSwitch = (MaterialSwitch) rootView.findViewById(R.id.checkbox_top_news);
        nonBreakingSwitch=(MaterialSwitch)rootView.findViewById(R.id.checkbox_non_breaking);

        nextBtn.setOnClickListener(nextBtnClickListener);
        skipBtn.setOnClickListener(skipBtnClickListener);

        // Non-breaking defaults to off: it is on only when its settings and list both exist and
        // the list holds at least one entry.
        nonBreakingSwitch.setChecked((Settings.getInstance().getNonBreakingNewsSettings() != null &&
                Settings.getInstance().getNonBreakingNewsSettings().getsBreakingNewsSectionsList() != null &&
                !Settings.getInstance().getNonBreakingNewsSettings().getsBreakingNewsSectionsList().isEmpty()));


        // Breaking defaults to on: missing settings or a missing list count as on, and only an
        // existing empty list turns it off.
        breakingSwitch.setChecked((Settings.getInstance().getBreakingNewsSettings() == null ||
                Settings.getInstance().getBreakingNewsSettings().getsBreakingNewsSectionsList() ==null ||
                !Settings.getInstance().getBreakingNewsSettings().getsBreakingNewsSectionsList().isEmpty()));


        topNewsSwitch.setChecked(Settings.getInstance().getTopNewsNotificationSettings().getsDailyDigestNotification());


        // The listeners are attached only after the initial setChecked calls, so loading the saved
        // state does not run the update methods and write Settings back.
        breakingSwitch.setOnCheckedChangeListener(breakingCheckedChangeListener);
        topNewsSwitch.setOnCheckedChangeListener(checkedChangeListener);
        nonBreakingSwitch.setOnCheckedChangeListener(nonBreakingCheckChangeListener);





        // Compact text sizes and margins on small screens
        double screenSizeInches =AppUtils.getScreenSizeInches(getActivity());
        // Screens of 4.5 inches or less get smaller text and 7dp separator margins; for example, a
        // 4.0-inch phone takes this branch and a 5.5-inch phone keeps the layout's values.
        if(screenSizeInches<=4.5){
            // The dp value is converted to pixels and then truncated to int when it is written
            // into each margin.
            float mSmallMargin = AppUtils.convertDpToPixel(7);
            TextView headingTxt=(TextView)rootView.findViewById(R.id.heading_txt_1);
            TextView boardingHeadingTxt1=(TextView)rootView.findViewById(R.id.breaking_news_txt);
            TextView boardingSubTxt1=(TextView)rootView.findViewById(R.id.breaking_des_txt);
            TextView boardingHeadingTxt2=(TextView)rootView.findViewById(R.id.non_breaking_news_txt);
            TextView boardingSubTxt2=(TextView)rootView.findViewById(R.id.non_breaking_des_txt);
            TextView boardingHeadingTxt3=(TextView)rootView.findViewById(R.id.top_news_txt);
            TextView boardingSubTxt3=(TextView)rootView.findViewById(R.id.top_news_des_txt);

            // setTextSize with a bare float uses sp units.
            headingTxt.setTextSize(16);
            boardingHeadingTxt1.setTextSize(14);
            boardingSubTxt1.setTextSize(13);
            boardingHeadingTxt2.setTextSize(14);
            boardingSubTxt2.setTextSize(13);
            boardingHeadingTxt3.setTextSize(14);
            boardingSubTxt3.setTextSize(13);

            // The layout params are changed in place before the view is returned, so the first
            // layout pass already uses the smaller margins.
            View separator=rootView.findViewById(R.id.separator);
            ((ConstraintLayout.LayoutParams)separator.getLayoutParams()).topMargin= (int) mSmallMargin;
            ((ConstraintLayout.LayoutParams)separator.getLayoutParams()).bottomMargin= (int) mSmallMargin;
            View separator1=rootView.findViewById(R.id.separator_1);
            ((ConstraintLayout.LayoutParams)separator1.getLayoutParams()).topMargin= (int) mSmallMargin;
            ((ConstraintLayout.LayoutParams)separator1.getLayoutParams()).bottomMargin= (int) mSmallMargin;
            View separator2=rootView.findViewById(R.id.separator_2);
            ((ConstraintLayout.LayoutParams)separator2.getLayoutParams()).topMargin= (int) mSmallMargin;
            ((ConstraintLayout.LayoutParams)separator2.getLayoutParams()).bottomMargin= (int) mSmallMargin;
            View separator3=rootView.findViewById(R.id.separator_3);
            ((ConstraintLayout.LayoutParams)separator3.getLayoutParams()).topMargin= (int) mSmallMargin;
            ((ConstraintLayout.LayoutParams)separator3.getLayoutParams()).bottomMargin= (int) mSmallMargin;
        }
        return rootView;
    }


    /**
     * Logs one settings_breaking_news_section analytics event with the section id, its title, and
     * "on" or "off".
     */
    private void logSectionSettings(String settings,String  sectionName,boolean isChecked){
        Bundle params = new Bundle();
        params.putString("section_id", settings);
        params.putString("section_name", sectionName);
        params.putString("settings_value",isChecked ? "on" : "off");
        ((HomePageActivity) getActivity()).getFirebaseAnalytics().logEvent("settings_breaking_news_section", params);
    }

    /**
     * Applies the breaking switch to every section of the activity's SectionsContainer, then
     * persists Settings whether or not any section was found. For example, with sections 1, 5 and
     * 7 and a stored list ["0"], turning the switch on gives ["1","5","7"]: "1" is added, "0" is
     * dropped, then "5" and "7" are appended. Turning it off removes those three ids and leaves
     * any other ids in the list.
     */
    public void updateBreakingNewsSwitch(boolean checked){
        SectionsContainer container = ((HomePageActivity) getActivity()).getSectionsContainer();

        if (container != null && container.getSections() != null) {

            for (int j = 0; j < container.getSections().size(); j++) {
                // Ids are compared as strings, so the section id is turned into its text form.
                String idSection = container.getSections().get(j).getSectionId() + "";
                String sectionName = container.getSections().get(j).getTitle();
                // Settings are created lazily inside the loop, so an empty section list leaves
                // them null; here the shared BreakingNewsSettings.getInstance() is used.
                if (Settings.getInstance().getBreakingNewsSettings() == null){
                    Settings.getInstance().setBreakingNewsSettings(BreakingNewsSettings.getInstance());
                }
                if (checked) {
                    if (!Settings.getInstance().getBreakingNewsSettings().getsBreakingNewsSectionsList().contains(idSection)) {
                        Settings.getInstance().getBreakingNewsSettings().getsBreakingNewsSectionsList().add(idSection);
                    }
                    // A "0" entry is removed as soon as a real section id is added.
                    if (Settings.getInstance().getBreakingNewsSettings().getsBreakingNewsSectionsList().contains("0")) {
                        Settings.getInstance().getBreakingNewsSettings().getsBreakingNewsSectionsList().remove("0");
                    }
                } else {
                    if (Settings.getInstance().getBreakingNewsSettings().getsBreakingNewsSectionsList().contains(idSection)) {
                        Settings.getInstance().getBreakingNewsSettings().getsBreakingNewsSectionsList().remove(idSection);
                    }
                }

                // An analytics event is logged for every section except id "1".
                if (!idSection.equals("1"))
                    logSectionSettings(idSection,sectionName,checked);
            }
        }
        ((HomePageActivity) getActivity()).updateSettingsSharedPreference();
    }
    /**
     * Does the same add and remove walk as updateBreakingNewsSwitch, but on the non-breaking list.
     * It creates a new BreakingNewsSettings when none exists and logs no analytics.
     */
    public void updateNonBreakingNewsSwitch(boolean checked){
        SectionsContainer container = ((HomePageActivity) getActivity()).getSectionsContainer();

        if (container != null && container.getSections() != null) {

            for (int j = 0; j < container.getSections().size(); j++) {
                String idSection = container.getSections().get(j).getSectionId() + "";
                String sectionName = container.getSections().get(j).getTitle();
                if (Settings.getInstance().getNonBreakingNewsSettings() == null){
                    Settings.getInstance().setNonBreakingNewsSettings(new BreakingNewsSettings());
                }
                if (checked) {
                    if (!Settings.getInstance().getNonBreakingNewsSettings().getsBreakingNewsSectionsList().contains(idSection)) {
                        Settings.getInstance().getNonBreakingNewsSettings().getsBreakingNewsSectionsList().add(idSection);
                    }
                    if (Settings.getInstance().getNonBreakingNewsSettings().getsBreakingNewsSectionsList().contains("0")) {
                        Settings.getInstance().getNonBreakingNewsSettings().getsBreakingNewsSectionsList().remove("0");
                    }
                } else {
                    if (Settings.getInstance().getNonBreakingNewsSettings().getsBreakingNewsSectionsList().contains(idSection)) {
                        Settings.getInstance().getNonBreakingNewsSettings().getsBreakingNewsSectionsList().remove(idSection);
                    }
                }
            }
        }
        ((HomePageActivity) getActivity()).updateSettingsSharedPreference();
    }

    /**
     * OnBoardingHomeFragment calls this after a restore to reconnect the parent that the empty
     * constructor left unset.
     */
    public void setHomeFragment(OnBoardingHomeFragment parentFragment) {
        homeFragment = parentFragment;
    }
}
