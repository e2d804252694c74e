/*
 * Builds the silent-notification time screen as a list with one settings cell per title from
 * SettingsDataManager, and hands the cells with this fragment to a SettingsAdapter. Each cell is
 * set up from its index and from the shared Settings singleton, which gets default values before
 * any cell reads them. setTime opens a 12-hour time picker. It writes the chosen time back to
 * Settings as display text and as minutes since midnight, turns the silent window on, logs it and
 * asks the activity to update the stored settings. The adapter and its container are built once
 * per fragment instance and are reused if the view is created again.
 */
package com.bradeza.android.fragment.Settings;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.fennelin.bradeza.R;
import com.bradeza.android.adapter.SettingsAdapter;
import com.bradeza.android.dto.menu.MenuItem;
import com.bradeza.android.dto.v2.Settings.Settings;
import com.bradeza.android.dto.v2.Settings.SettingsContainer;
import com.bradeza.android.dto.v2.Settings.SettingsDataManager;
import com.bradeza.android.dto.v2.Settings.SettingsHandler;
import com.bradeza.android.fragment.BasePageFragment;

import java.util.ArrayList;
import java.util.Calendar;

public class NotificationTimeSettingsFragment extends BasePageFragment {


    private ListView listView;
    private SettingsAdapter adapter;
    /**
     * Starting hour and minute for the picker, read from the device clock each time setTime opens
     * it.
     */
    private int mHour;
    private int mMinute;
    /**
     * Cell data built by initiateSettingsContent; it is replaced only when that method runs, which
     * happens only while adapter is null.
     */
    SettingsContainer container;

    /**
     * Flag exposed through getActiveModication and setActiveModication; it starts as true and
     * nothing else in this class reads it.
     */
    public Boolean isActiveModication=true;

    /**
     * Only the header title is set here, and it is the same text that getPageTitle returns.
     */
    public static NotificationTimeSettingsFragment create(MenuItem menuItem) {
        NotificationTimeSettingsFragment fragment = new NotificationTimeSettingsFragment();
        fragment.setHeaderTitle(" إشعارات المحتوى");

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {

        // Inflated with no parent, so the root layout parameters from the XML are not applied; the
        // framework attaches the returned view.
        View rootView = inflater.inflate(R.layout.fragment_notification_time_settings,null);
        initViews(rootView);
        // Records each opening of this screen in Firebase Analytics.
        getBaseActivity().getFirebaseAnalytics().logEvent("settings_silent_notifications", null);
        return rootView;
    }

    private void initViews(View rootView)
    {
        listView = (ListView)rootView.findViewById(R.id.list_view);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });


        // The adapter is built once per fragment instance: if the view is recreated, the existing
        // adapter and container are attached again instead of being rebuilt from Settings.
        if(adapter == null){
            adapter = new SettingsAdapter(getBaseActivity(),initiateSettingsContent(),this);
            adapter.notifyDataSetChanged();

        }
        listView.setAdapter(adapter);

    }


    private SettingsContainer initiateSettingsContent()
    {


        container = new SettingsContainer();
        SettingsDataManager cellBuilder = new SettingsDataManager();
        ArrayList<SettingsHandler> cells = new ArrayList();


        // One cell per title; the index i decides, by membership in the switch and time index
        // lists, which extra controls the cell shows.
        for (int i = 0; i<cellBuilder.getTitleNotificationTime().size(); i++)
        {

            SettingsHandler setting = new SettingsHandler();
            setting.setTitle(cellBuilder.getTitleNotificationTime().get(i));
            setting.setSeparatorHidden(true);


            // A null or empty index list leaves every cell without a switch; if the list holds
            // only 0, only the first cell shows one.
            if(cellBuilder.getSwitchCellsNotificationTime()!=null && cellBuilder.getSwitchCellsNotificationTime().size()!=0 && cellBuilder.getSwitchCellsNotificationTime().contains(i)){
                setting.setShowSwitch(true);
            }
            else {
                setting.setShowSwitch(false);
            }

            if(cellBuilder.getTimeCellsNotificationTime()!=null && cellBuilder.getTimeCellsNotificationTime().size()!=0 && cellBuilder.getTimeCellsNotificationTime().contains(i)){
                setting.setTimeCell(true);
            }
            else {
                setting.setTimeCell(false);
            }

            setting.setHideArrow(true);

            // A missing state is stored as false so the cell and later readers always get a
            // non-null Boolean.
            if(Settings.getInstance().getsNotificationTimeState()==null)
            {
                Settings.getInstance().setsNotificationTimeState(false);
            }
            setting.setNotificationTimeSettingActive(Settings.getInstance().getsNotificationTimeState());

            // Defaults apply only when both texts are missing: 10:00 PM is stored as 22*60 = 1320
            // minutes and 07:00 AM as 7*60 = 420, a window that crosses midnight. The check runs
            // on every pass but can only fire on the first, because it fills both values.
            if(Settings.getInstance().getsNotificationTimeEnd()==null && Settings.getInstance().getsNotificationTimeStart()==null){
                Settings.getInstance().setsNotificationTimeStart("10:00 PM");
                Settings.getInstance().setSilentNotificationStartTime(22*60);
                Settings.getInstance().setsNotificationTimeEnd("07:00 AM");
                Settings.getInstance().setSilentNotificationEndTime(7*60);
            }
            // Every cell receives the same start and end text.
            setting.setTimeStart(Settings.getInstance().getsNotificationTimeStart());
            setting.setTimeEnds(Settings.getInstance().getsNotificationTimeEnd());
            cells.add(setting);


        }

        container.setSettingObject(cells);

        return container;
    }

    /**
     * Does nothing unless runTimePicker is true; null counts as false. The TextView's tag picks
     * the target: "2" updates the end time and any other tag the start time. The tag must be set,
     * because it is compared with equals.
     */
    public void setTime(final TextView tag, Boolean runTimePicker) {
        if(runTimePicker!=null && runTimePicker)
        {
            final Calendar c = Calendar.getInstance();
            mHour = c.get(Calendar.HOUR_OF_DAY);
            mMinute = c.get(Calendar.MINUTE);

            // Launch Time Picker Dialog
            TimePickerDialog tpd;
            // The final false asks for a 12-hour picker, which matches the AM/PM text built in
            // onTimeSet.
            tpd = new TimePickerDialog(getBaseActivity(), R.style.PickerDialogTheme,
                    new TimePickerDialog.OnTimeSetListener() {

                        @Override
                        public void onTimeSet(TimePicker view, int hourOfDay,
                                              int minute) {
                            // Display Selected time in textbox
                            String prepand = "";
                            // Turns the 24-hour value into a two-digit 12-hour value: 0 gives 12,
                            // 7 gives 07, 12 stays 12, 13 gives 01 and 22 gives 10.
                            if(hourOfDay<12)
                            {
                                prepand = hourOfDay==0?"":(hourOfDay<10?"0":"");
                                prepand +=hourOfDay==0?12:hourOfDay;

                            }else {
                                prepand = hourOfDay==12?"":(hourOfDay-12<10?"0":"");
                                prepand +=hourOfDay==12?12:hourOfDay-12;

                            }


                            // For example, 22:05 gives "10:05 PM", and the minutes value stored
                            // below is 22*60+5 = 1325.
                            String time =  prepand+":"+(minute<10?"0"+minute:minute+"") +" "+(hourOfDay<12?"AM":"PM");

                            tag.setText(time);
                            if(tag.getTag().equals("2"))
                            {
                                Settings.getInstance().setsNotificationTimeEnd(time);
                                Settings.getInstance().setSilentNotificationEndTime(hourOfDay*60+minute);
                            }
                            else {
                                Settings.getInstance().setsNotificationTimeStart(time);
                                Settings.getInstance().setSilentNotificationStartTime(hourOfDay*60+minute);

                            }

                            // After a pick, the window is switched on whenever both ends have
                            // text, and the new range is logged.
                            if(Settings.getInstance().getsNotificationTimeStart()!=null && Settings.getInstance().getsNotificationTimeEnd()!=null){
                                Settings.getInstance().setsNotificationTimeState(true);
                                logSilentNotification();
                            }

                            // Runs after both the text and the minute value are set, so the
                            // activity's shared-preference update sees a consistent pair.
                            getBaseActivity().updateSettingsSharedPreference();

                        }
                    }, mHour, mMinute, false);

            tpd.show();


        }
    }


    public Boolean getActiveModication() {
        return isActiveModication;
    }

    public void setActiveModication(Boolean modication) {
        isActiveModication = modication;
    }

    @Override
    public void loadData(boolean forceRefresh) {

    }

    @Override
    public String getPageTitle() {
        return " إشعارات المحتوى";
    }

    @Override
    public String getPageUrl() {
        return "";
    }

    /**
     * Sends the current start and end text as settings_from and settings_to with the
     * silent-notifications-on event.
     */
    public void logSilentNotification() {
        Bundle params = new Bundle();

        params.putString("settings_from", Settings.getInstance().getsNotificationTimeStart());
        params.putString("settings_to", Settings.getInstance().getsNotificationTimeEnd());

        getBaseActivity().getFirebaseAnalytics().logEvent("settings_silent_notifications_on", params);

    }
}
