/*
 * Shows the notification settings page and keeps each control in step with the shared Settings
 * singleton. Two cards open the breaking-news and non-breaking settings screens, either through an
 * optional host dialog or through the base activity. The daily-digest switch and the
 * silent-notification switch each write their state to Settings, log an analytics event and ask
 * the activity to update the stored settings. When silent mode is on, two time texts tagged "1"
 * and "2" open a 12-hour picker. The picker stores the chosen start or end as display text and as
 * minutes since midnight.
 */
package com.bradeza.android.fragment.Settings;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.TimePicker;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.fennelin.bradeza.R;
import com.bradeza.android.dto.v2.Settings.Settings;
import com.bradeza.android.dto.v2.Settings.SettingsContainer;
import com.bradeza.android.fragment.BasePageFragment;
import com.bradeza.android.fragment.ContainerDialogFragment;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.NotificationUtil;
import com.bradeza.android.view.OneClickListener;

import java.util.Calendar;

public class NotificationsSettingsFragment extends BasePageFragment {

  SettingsContainer container;
  private MaterialCardView breakingNewsCard;
  private MaterialCardView nonBreakingNewsCard;
  private MaterialSwitch dailyDigestSwitch;
  private View dailyDigestView;
  private MaterialSwitch silentNotificationSwitch;
  private View silentNotificationView;
  private TextView fromTimeText;
  private TextView toTimeText;
  @Override
  public String getPageTitle() {
    // Needs an attached context, because the title is read from string resources.
    return getContext().getString(R.string.breaking_news);
  }

  @Override
  public String getPageUrl() {
    return "";
  }

  @Override
  public void loadData(boolean forceRefresh) {
  }

  /**
   * Optional host dialog; when it is set, the section screens open inside it instead of through
   * the base activity.
   */
  ContainerDialogFragment containerDialogFragment;

  public ContainerDialogFragment getContainerDialogFragment() {
    return containerDialogFragment;
  }

  public void setContainerDialogFragment(ContainerDialogFragment containerDialogFragment) {
    this.containerDialogFragment = containerDialogFragment;
  }

  /**
   * The given title becomes the header title, while getPageTitle always returns the breaking-news
   * string.
   */
  public static NotificationsSettingsFragment create(String pageTitle) {
    NotificationsSettingsFragment fragment = new NotificationsSettingsFragment();
    fragment.setHeaderTitle(pageTitle);
    return fragment;
  }



  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflated with no parent, so the root layout parameters from the XML are not applied; the
    // framework attaches the returned view.
    View rootView = inflater.inflate(R.layout.fragment_notifications_settings, null);
    initViews(rootView);
    Log.e("notificationSettings","oncreateview settings_notifications");
    // Records each opening of this screen in Firebase Analytics.
    getBaseActivity().getFirebaseAnalytics().logEvent("settings_notifications", null);
    return rootView;
  }

  private void initViews(View rootView) {
    breakingNewsCard = rootView.findViewById(R.id.breaking_news_card);
    nonBreakingNewsCard = rootView.findViewById(R.id.non_breaking_news_card);

    breakingNewsCard.setOnClickListener(new OneClickListener() {
      @Override
      public void onOneClick(View v) {
        // Goes through the host dialog when one was set, otherwise through the activity.
        if (containerDialogFragment != null)
          containerDialogFragment.showBreakingNewsSectionsSettings(getString(R.string.breaking_news));
        else
          getBaseActivity().showBreakingNewsSectionsSettings(getString(R.string.breaking_news));
      }
    });
    nonBreakingNewsCard.setOnClickListener(new OneClickListener() {
      @Override
      public void onOneClick(View v) {
        // The content settings open only when AppUtils.showNotificationSettingsDialog returns
        // true.
        if (AppUtils.showNotificationSettingsDialog(getBaseActivity())) {
          if (containerDialogFragment != null)
            containerDialogFragment.showContentSettings(getString(R.string.non_breaking_heading));
          else
            getBaseActivity().showContentSettings(getString(R.string.non_breaking_heading));
        }
      }
    });

    dailyDigestView = rootView.findViewById(R.id.daily_digest_view);
    dailyDigestSwitch = rootView.findViewById(R.id.daily_digest_switch);
    // The switch starts from the stored daily-digest flag.
    dailyDigestSwitch.setChecked(Settings.getInstance().getTopNewsNotificationSettings().getsDailyDigestNotification());
    // Tapping the row flips the switch in code and then applies its new state. Tapping the switch
    // itself works because a switch toggles before its click listener runs, so both paths pass the
    // updated value.
    dailyDigestView.setOnClickListener(new OneClickListener() {
      @Override
      public void onOneClick(View v) {
        dailyDigestSwitch.toggle();
        updateDailyDigestFollowState(dailyDigestSwitch.isChecked());
      }
    });
    dailyDigestSwitch.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        updateDailyDigestFollowState(dailyDigestSwitch.isChecked());
      }
    });

    silentNotificationView = rootView.findViewById(R.id.silent_notification_view);
    toTimeText = rootView.findViewById(R.id.settings_time_to);
    fromTimeText = rootView.findViewById(R.id.settings_time_from);
    silentNotificationSwitch = rootView.findViewById(R.id.silent_notification_switch);
    // A null state counts as off.
    silentNotificationSwitch.setChecked(Settings.getInstance().getsNotificationTimeState() != null && Settings.getInstance().getsNotificationTimeState());
    // Defaults apply only when both texts are missing: 10:00 PM is stored as 22*60 = 1320 minutes
    // and 07:00 AM as 7*60 = 420, a window that crosses midnight. If only one text is missing,
    // nothing is filled in.
    if (Settings.getInstance().getsNotificationTimeEnd() == null && Settings.getInstance().getsNotificationTimeStart() == null) {
      Settings.getInstance().setsNotificationTimeStart("10:00 PM");
      Settings.getInstance().setSilentNotificationStartTime(22 * 60);
      Settings.getInstance().setsNotificationTimeEnd("07:00 AM");
      Settings.getInstance().setSilentNotificationEndTime(7 * 60);
    }
    fromTimeText.setText(Settings.getInstance().getsNotificationTimeStart());
    // setTime reads these tags to tell which end a text belongs to: "1" for start and "2" for end.
    fromTimeText.setTag("1");
    toTimeText.setText(Settings.getInstance().getsNotificationTimeEnd());
    toTimeText.setTag("2");

    // When silent mode is off, the times are hidden with INVISIBLE, which keeps their layout space
    // and stops them from receiving taps.
    if(Settings.getInstance().getsNotificationTimeState() == null || !Settings.getInstance().getsNotificationTimeState()){
      fromTimeText.setVisibility(View.INVISIBLE);
      toTimeText.setVisibility(View.INVISIBLE);

    }

    silentNotificationView.setOnClickListener(new OneClickListener() {
      @Override
      public void onOneClick(View v) {
        silentNotificationSwitch.toggle();
        toggleSilentNotifications();
      }
    });
    silentNotificationSwitch.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        toggleSilentNotifications();
      }
    });
    // The switch state is passed along, so the picker opens only while silent mode is checked.
    fromTimeText.setOnClickListener(new OneClickListener() {
      @Override
      public void onOneClick(View v) {
        setTime((TextView) v, silentNotificationSwitch.isChecked());
      }
    });
    toTimeText.setOnClickListener(new OneClickListener() {
      @Override
      public void onOneClick(View v) {
        setTime((TextView) v, silentNotificationSwitch.isChecked());
      }
    });

  }

  /**
   * Stores and persists the switch state before logging, so the on event reports the saved range.
   * The off event is sent with no parameters.
   */
  private void toggleSilentNotifications() {
    Settings.getInstance().setsNotificationTimeState(silentNotificationSwitch.isChecked());
    getBaseActivity().updateSettingsSharedPreference();
    if (silentNotificationSwitch.isChecked()) {
      fromTimeText.setVisibility(View.VISIBLE);
      toTimeText.setVisibility(View.VISIBLE);
      logSilentNotification();
      fromTimeText.setVisibility(View.VISIBLE);
      toTimeText.setVisibility(View.VISIBLE);
    }
    else {
      fromTimeText.setVisibility(View.INVISIBLE);
      toTimeText.setVisibility(View.INVISIBLE);
      getBaseActivity().getFirebaseAnalytics().logEvent("settings_silent_notifications_off", null);
    }
  }

  /**
   * Sends the current start and end text as settings_from and settings_to with the
   * silent-notifications-on event.
   */
  private void logSilentNotification() {
    Bundle params = new Bundle();

    params.putString("settings_from", Settings.getInstance().getsNotificationTimeStart());
    params.putString("settings_to", Settings.getInstance().getsNotificationTimeEnd());

    getBaseActivity().getFirebaseAnalytics().logEvent("settings_silent_notifications_on", params);

  }

   /**
    * Does nothing unless runTimePicker is true; null counts as false. The tag of the TextView must
    * be set, because it decides whether the start or the end time is written.
    */
   private void setTime(final TextView tag, Boolean runTimePicker) {
    if (runTimePicker != null && runTimePicker) {
      final Calendar c = Calendar.getInstance();
      int mHour = c.get(Calendar.HOUR_OF_DAY);
      int mMinute = c.get(Calendar.MINUTE);

      // Launch Time Picker Dialog
      TimePickerDialog tpd;
      tpd = new TimePickerDialog(getBaseActivity(), R.style.PickerDialogTheme,
          new TimePickerDialog.OnTimeSetListener() {

            @Override
            public void onTimeSet(TimePicker view, int hourOfDay,
                                  int minute) {
              // Display Selected time in textbox
              String prepand = "";
              // Two-digit 12-hour value: 0 gives 12, 9 gives 09, 12 stays 12, 13 gives 01 and 23
              // gives 11.
              if (hourOfDay < 12) {
                prepand = hourOfDay != 0 && hourOfDay < 10 ? "0" : "";
                prepand += hourOfDay == 0 ? 12 : hourOfDay;

              } else {
                prepand = hourOfDay != 12 && hourOfDay - 12 < 10 ? "0" : "";
                prepand += hourOfDay == 12 ? 12 : hourOfDay - 12;

              }


              // For example, 7:30 gives "07:30 AM", and the minutes value stored below is 7*60+30
              // = 450.
              String time = prepand + ":" + (minute < 10 ? "0" + minute : minute + "") + " " + (hourOfDay < 12 ? "AM" : "PM");

              tag.setText(time);
              // Tag "2" writes the end time; any other tag writes the start time, and both the
              // text and the minute value are updated together.
              if (tag.getTag().equals("2")) {
                Settings.getInstance().setsNotificationTimeEnd(time);
                Settings.getInstance().setSilentNotificationEndTime(hourOfDay * 60 + minute);
              } else {
                Settings.getInstance().setsNotificationTimeStart(time);
                Settings.getInstance().setSilentNotificationStartTime(hourOfDay * 60 + minute);

              }

              // Picking a time also switches silent mode on in Settings and logs the range, even
              // though the switch view is not updated here.
              if (Settings.getInstance().getsNotificationTimeStart() != null && Settings.getInstance().getsNotificationTimeEnd() != null) {
                Settings.getInstance().setsNotificationTimeState(true);
                logSilentNotification();
              }

              // Runs after the text and minute values are both set, so the activity's
              // shared-preference update sees a consistent pair.
              getBaseActivity().updateSettingsSharedPreference();

            }
          }, mHour, mMinute, false);

      // The dialog's buttons are created when it is shown, so their colour can only be set after
      // show(); before that, getButton returns null.
      tpd.show();
      tpd.getButton(TimePickerDialog.BUTTON_POSITIVE).setTextColor(
              getContext().getResources().getColor(R.color.bottom_selector));
      tpd.getButton(TimePickerDialog.BUTTON_NEGATIVE).setTextColor(
              getContext().getResources().getColor(R.color.bottom_selector));
    }
  }

  /**
   * Calls AppUtils.showNotificationSettingsDialog but saves the flag whatever it returns. It then
   * logs "on" or "off", syncs the Pushwoosh tags from the whole Settings object and asks the
   * activity to update the stored settings.
   */
  public void updateDailyDigestFollowState(boolean notificationState) {
    AppUtils.showNotificationSettingsDialog(getBaseActivity());
    Settings.getInstance().getTopNewsNotificationSettings().setsDailyDigestNotification(notificationState);
    Bundle params = new Bundle();
    params.putString("settings_value", notificationState ? "on" : "off");
    getBaseActivity().getFirebaseAnalytics().logEvent("settings_top_news_notify", params);
    NotificationUtil.syncPushwooshTags(Settings.getInstance(), getBaseActivity(), null);
    getBaseActivity().updateSettingsSharedPreference();
  }

  /**
   * Logs a breaking-news section change with its id, its name and "on" or "off".
   */
  private void logSectionSettings(String sectionId, String sectionName, boolean notificationState) {
    Bundle params = new Bundle();
    params.putString("section_id", sectionId);
    params.putString("section_name", sectionName);
    params.putString("settings_value", notificationState ? "on" : "off");
    getBaseActivity().getFirebaseAnalytics().logEvent("settings_breaking_news_section", params);

  }

}
