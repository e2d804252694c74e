/*
 * Edits two video preferences in the Settings singleton: the autoplay mode, chosen with three
 * radio buttons, and picture-in-picture, turned on and off with a switch. Every change is
 * persisted through HomePageActivity.updateSettingsSharedPreference. The switch displays the
 * device picture-in-picture flag ANDed with the stored preference. When the flag is off, an
 * overlay covers the row, and tapping it opens the system dialog from AppUtils. updatePipSettings
 * resynchronises the switch and the overlay on every onResume.
 */
package com.bradeza.android.fragment.Settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.fennelin.bradeza.R;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.dto.v2.Settings.Settings;
import com.bradeza.android.dto.v2.Settings.VideoAutoPlaySettings;
import com.bradeza.android.fragment.BasePageFragment;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.view.OneClickListener;

public class VideoAutoPlaySettingsFragment extends BasePageFragment {

    MaterialSwitch pipSwitch;

    RelativeLayout pipLayout;

    View disableView;
    /**
     * Makes the initial sync and listener install in onViewCreated run only once per fragment
     * instance.
     */
    boolean ispipSwitchChecked = false;

    public VideoAutoPlaySettingsFragment() {}

    /**
     * The title given here is what getPageTitle returns.
     */
    public VideoAutoPlaySettingsFragment(String title) {
        setHeaderTitle(title);
    }      @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View rootView = inflater.inflate(R.layout.fragment_video_auto_play_settings, container, false);

        pipLayout = rootView.findViewById(R.id.pip_settings);

        disableView = rootView .findViewById(R.id.disable_view);

           // This view is shown only while the device flag is off. It takes taps meant for the row
           // and opens the picture-in-picture settings dialog instead.
           disableView.setOnClickListener(new OneClickListener() {
            @Override
            public void onOneClick(View v) {
                AppUtils.showPipSettingsDialog(getActivity());
            }
        });


        pipSwitch = rootView.findViewById(R.id.pip_switch);

                // Attached before any later setChecked call, so a programmatic change in state
                // also writes and persists the preference.
                pipSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    Settings.getInstance().getVideoAutoPlaySettings().setPipEnabled(isChecked);
                    ((HomePageActivity)getActivity()).updateSettingsSharedPreference();

        });

        // Tapping anywhere on the row toggles the switch, which triggers the listener above.
        pipLayout.setOnClickListener(new OneClickListener() {
            @Override
            public void onOneClick(View v) {
                pipSwitch.toggle();
            }
        });




        return rootView;
    }

    /**
     * Both branches set the switch to flag AND preference and differ only in the overlay's
     * visibility. For example, with the flag off, the preference true and the switch checked,
     * setChecked(false) triggers the listener, which stores pipEnabled false and persists it.
     */
    public void updatePipSettings()
    {


        if ( !AppUtils.isPipFlag(getActivity()))
        {

            disableView.setVisibility(View.VISIBLE);


            if(pipSwitch != null) {
                pipSwitch.setChecked(AppUtils.isPipFlag(getActivity()) && Settings.getInstance().getVideoAutoPlaySettings().isPipEnabled()  );
            }
        }
        else {

            disableView.setVisibility(View.GONE);

            if(pipSwitch != null) {
                pipSwitch.setChecked(AppUtils.isPipFlag(getActivity()) && Settings.getInstance().getVideoAutoPlaySettings().isPipEnabled());
            }


        }

    }

    @Override
    public void onResume() {
        super.onResume();

        updatePipSettings();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.auto_play_rgroup);
        // Reflects the stored mode before the change listener is attached, so this initial check
        // writes nothing back. An unmatched value leaves no button selected.
        switch (Settings.getInstance().getVideoAutoPlaySettings().getSetting()) {
            case WIFI_ONLY:
                radioGroup.check(R.id.wifi_only_rbtn);
                break;
            case WIFI_AND_DATA:
                radioGroup.check(R.id.wifi_and_data_rb);
                break;
            case DISABLED:
                radioGroup.check(R.id.disabled_rbtn);
                break;
            default:
                break;
        }

        if(!ispipSwitchChecked)
        {
            ispipSwitchChecked = true;

            // The listener from onCreateView is already attached, so if this value differs from
            // the switch's current state, it is also stored and persisted.
            pipSwitch.setChecked(AppUtils.isPipFlag(getActivity()) && Settings.getInstance().getVideoAutoPlaySettings().isPipEnabled() );

            pipSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                Settings.getInstance().getVideoAutoPlaySettings().setPipEnabled(isChecked);
                ((HomePageActivity)getActivity()).updateSettingsSharedPreference();

            });

        }


        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // An unrecognised id leaves the mode unchanged but still persists the current
                // settings.
                if (checkedId == R.id.wifi_only_rbtn) {
                    Settings.getInstance().getVideoAutoPlaySettings().setSetting(VideoAutoPlaySettings.VideoAutoPlay.WIFI_ONLY);
                } else if (checkedId == R.id.wifi_and_data_rb) {
                    Settings.getInstance().getVideoAutoPlaySettings().setSetting(VideoAutoPlaySettings.VideoAutoPlay.WIFI_AND_DATA);
                } else if (checkedId == R.id.disabled_rbtn) {
                    Settings.getInstance().getVideoAutoPlaySettings().setSetting(VideoAutoPlaySettings.VideoAutoPlay.DISABLED);
                }
                ((HomePageActivity)getActivity()).updateSettingsSharedPreference();

            }
        });
    }

    @Override
    public String getPageTitle() {
        return getHeaderTitle();
    }

    @Override
    public String getPageUrl() {
        return null;
    }

    /**
     * Nothing is fetched here. The page reads its values from Settings during view creation and on
     * resume.
     */
    @Override
    public void loadData(boolean loadFromServer) {



    }














}
