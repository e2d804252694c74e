/*
 * Feeds a ListView of settings rows taken from a SettingsContainer and is shared by several
 * settings fragments. The class of the host fragment decides which flag binds each switch, what
 * its tag holds and which fragment method a toggle calls. Two row layouts exist: a start/end time
 * cell at position 1 under NotificationTimeSettingsFragment, and a generic cell with title,
 * indicator icon, switch, detail text and separator. Toggle taps go through a click throttle to
 * the on*Click helpers, which read the switch's checked state and tag and call back into the
 * fragment. For notification time, row 0's active flag and the Settings singleton decide what the
 * time cell at row 1 shows.
 */
package com.bradeza.android.adapter;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.fennelin.bradeza.R;
import com.bradeza.android.dto.v2.Settings.Settings;
import com.bradeza.android.dto.v2.Settings.SettingsContainer;
import com.bradeza.android.dto.v2.Settings.SettingsHandler;
import com.bradeza.android.fragment.Settings.BreakingNewsSectionsSettingsFragment;
import com.bradeza.android.fragment.Settings.DailyDigestSettingsFragment;
import com.bradeza.android.fragment.Settings.FontSettingsFragment;
import com.bradeza.android.fragment.Settings.NotificationTimeSettingsFragment;
import com.bradeza.android.fragment.Settings.ProgramSettingsFragment;
import com.bradeza.android.fragment.Settings.SettingsFragment;
import com.bradeza.android.fragment.Settings.TopicSettingsFragment;
import com.bradeza.android.view.OneClickListener;

public class SettingsAdapter extends BaseAdapter {

    private LayoutInflater layoutInflater;
    private SettingsContainer mData;
    private Context ctx;
    private Fragment mFragment;

    /**
     * layoutInflater and ctx are set only when a context is given, and the inflater only when the
     * system service returns one. getView inflates through it and the separator and font branches
     * read ctx.
     */
    public SettingsAdapter(Context context, SettingsContainer list, Fragment fragment) {
        mData = list;
        mFragment = fragment;
        if (context != null) {
            ctx = context;
            Object service = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (service != null)
                layoutInflater = (LayoutInflater) service;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // getItem returns the container's list element, cast here to the row model that every
        // branch below reads.
        SettingsHandler item = (SettingsHandler) getItem(position);
        return getViewByItem(item, position, convertView);
    }

    private View getViewByItem(final SettingsHandler item, final int position, View convertView) {
        final SettingsViewHolder viewHolder1;
        // The time layout needs all three checks: view type 1, the notification-time fragment, and
        // a getTimeCell flag that is non-null and true. The null check stops a null Boolean being
        // unboxed.
        if (getItemViewType(position) == 1 && (mFragment instanceof NotificationTimeSettingsFragment) && item.getTimeCell() != null && item.getTimeCell()) {
            boolean isNewView = convertView == null;

            if(isNewView) {
                viewHolder1 = new SettingsViewHolder();
            } else {
                // A recycled view carries its holder in its tag, set when it was inflated below.
                viewHolder1 = (SettingsViewHolder) convertView.getTag();
            }

            if (isNewView) {
                // Inflating the view from XML
                convertView = layoutInflater.inflate(R.layout.settings_time_cell, null);

                viewHolder1.settingsTimeTo = (TextView) convertView.findViewById(R.id.settings_time_to);
                viewHolder1.settingsTimeFrom = (TextView) convertView.findViewById(R.id.settings_time_from);
                viewHolder1.startingTimeLayout = (LinearLayout) convertView.findViewById(R.id.starting_time_layout);
                viewHolder1.endingTimeLayout = (LinearLayout) convertView.findViewById(R.id.ending_time_layout);

                convertView.setTag(viewHolder1);
            }

            if (item != null && viewHolder1 != null) {

                viewHolder1.settingsTimeTo.setText(item.getTimeEnds());
                viewHolder1.settingsTimeFrom.setText(item.getTimeStart());

                // Each tap hands the fragment the TextView to update and row 0's notification-time
                // flag. The listeners are rebuilt on every bind so they point at this holder's
                // views.
                viewHolder1.startingTimeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (mFragment instanceof NotificationTimeSettingsFragment) {
                            ((NotificationTimeSettingsFragment) mFragment).setTime(viewHolder1.settingsTimeFrom, mData.getSettingObject().get(0).getNotificationTimeSettingActive());
                        }
                    }
                });
                viewHolder1.endingTimeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (mFragment instanceof NotificationTimeSettingsFragment) {
                            ((NotificationTimeSettingsFragment) mFragment).setTime(viewHolder1.settingsTimeTo, mData.getSettingObject().get(0).getNotificationTimeSettingActive());
                        }
                    }
                });
                // String tags "1" and "2" mark the start and end time views for whatever reads the
                // TextView passed to setTime.
                viewHolder1.settingsTimeFrom.setTag("1");
                viewHolder1.settingsTimeTo.setTag("2");

                // The time labels' visibility follows row 0's active flag, not this row's own
                // data.
                updateTimeVisibility(viewHolder1);


            }
        } else {
            boolean isNewView = convertView == null;
            final SettingsViewHolder viewHolder;

            if(isNewView) {
                viewHolder = new SettingsViewHolder();
            } else {
                viewHolder = (SettingsViewHolder) convertView.getTag();
            }

            // Views are looked up only on first inflation; rebinding reuses the cached references.
            if (isNewView) {
                // Inflating the view from XML
                convertView = layoutInflater.inflate(R.layout.settings_cell, null);

                viewHolder.indicatorImage = (ImageView) convertView.findViewById(R.id.settings_indicator);
                viewHolder.title = (TextView) convertView.findViewById(R.id.title_cell);
                viewHolder.cellSeparator = convertView.findViewById(R.id.separator);
                viewHolder.toggleButton = (MaterialSwitch) convertView.findViewById(R.id.settings_switch);
                viewHolder.detailText = (TextView) convertView.findViewById(R.id.detail_text);

                convertView.setTag(viewHolder);
            }

            if (item != null) {
                if (viewHolder.indicatorImage != null) {
                    // Resets the default arrow on every bind, because later branches may have
                    // switched a recycled view to another icon.
                    viewHolder.indicatorImage.setImageResource(R.drawable.header_back_icon);
                }

                viewHolder.title.setText(item.getTitle());

                if (item.getSeparatorHidden()) {
                    viewHolder.cellSeparator.setVisibility(View.INVISIBLE);
                } else {
                    viewHolder.cellSeparator.setVisibility(View.VISIBLE);
                }

                if (item.getHideArrow() != null && item.getHideArrow()) {
                    viewHolder.indicatorImage.setVisibility(View.INVISIBLE);
                }

                // Switch rows get two click paths. The row listener, a OneClickListener built with
                // 100, calls toggle() first, so the handler reads the new checked state. A tap on
                // the switch itself has already flipped it, so its listener dispatches straight
                // away.
                if (item.getShowSwitch()) {
                    viewHolder.toggleButton.setVisibility(View.VISIBLE);
                    viewHolder.indicatorImage.setVisibility(View.INVISIBLE);

                    convertView.setOnClickListener(new OneClickListener(100) {
                        @Override
                        public void onOneClick(View v) {
                            viewHolder.toggleButton.toggle();
                            if (mFragment instanceof TopicSettingsFragment)
                                onTopicClick(viewHolder, item);
                            else if (mFragment instanceof ProgramSettingsFragment)
                                onProgramClick(viewHolder, item);
                            else if (mFragment instanceof NotificationTimeSettingsFragment) {
                                    onNotificationTimeClick(viewHolder);
                            } else if (mFragment instanceof DailyDigestSettingsFragment)
                                 onDailyDigestClick(position , viewHolder);
                            else if (mFragment instanceof BreakingNewsSectionsSettingsFragment)
                                onBreakingNewsSectionClick(viewHolder);
                        }
                    });

                    viewHolder.toggleButton.setOnClickListener(new View.OnClickListener() {
                        private long lastClickTime = 0L;
                        // Separate 1000 ms throttle for direct switch taps, kept per bound row; a
                        // second tap inside a second is ignored.
                        private static final int MIN_CLICK_INTERVAL = 1000;

                        @Override
                        public void onClick(View view) {
                            final long currentClickTime = SystemClock.elapsedRealtime();
                            final long elapsedTime = currentClickTime - lastClickTime;

                            if (elapsedTime > MIN_CLICK_INTERVAL) {
                                lastClickTime = currentClickTime;
                                if (mFragment instanceof TopicSettingsFragment)
                                    onTopicClick(viewHolder, item);
                                else if (mFragment instanceof ProgramSettingsFragment)
                                    onProgramClick(viewHolder, item);
                                else if (mFragment instanceof NotificationTimeSettingsFragment)
                                    onNotificationTimeClick(viewHolder);
                                else if (mFragment instanceof DailyDigestSettingsFragment)
                                    onDailyDigestClick(position, viewHolder);
                                else if (mFragment instanceof BreakingNewsSectionsSettingsFragment)
                                    onBreakingNewsSectionClick(viewHolder);
                            }
                        }
                    });
                } else {
                    // Rows without a switch lose any listener left from recycling and stop taking
                    // clicks on the row view itself.
                    viewHolder.toggleButton.setVisibility(View.INVISIBLE);
                    convertView.setOnClickListener(null);
                    convertView.setClickable(false);
                }
                // Runs after the switch branch, so it overrides the INVISIBLE set there: a switch
                // row shows the indicator unless getHideArrow is true.
                if(item.getHideArrow() != null && item.getHideArrow()){
                    viewHolder.indicatorImage.setVisibility(View.INVISIBLE);
                }else{
                    viewHolder.indicatorImage.setVisibility(View.VISIBLE);
                }

                // Participation and evaluation cells always show the indicator with their own
                // icon. If both flags were set, the evaluation icon wins because it is applied
                // last.
                if(item.isAppParticipationCell()){
                    viewHolder.indicatorImage.setVisibility(View.VISIBLE);
                    viewHolder.indicatorImage.setImageResource(R.drawable.ic_open_in_new);
                }

                if(item.isAppEvaluationCell()){
                    viewHolder.indicatorImage.setVisibility(View.VISIBLE);
                    viewHolder.indicatorImage.setImageResource(R.drawable.ic_share);
                }

                // Font rows show a check mark only on the row whose title equals the stored font
                // size; all other font rows hide the indicator.
                if (mFragment instanceof FontSettingsFragment) {
                    if (item.getTitle().equals(Settings.getInstance().getsFontSize()))
                    {
                        viewHolder.indicatorImage.setImageDrawable(ContextCompat.getDrawable(ctx,R.drawable.check));
                        viewHolder.indicatorImage.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        viewHolder.indicatorImage.setVisibility(View.INVISIBLE);
                    }
                } else if (mFragment instanceof ProgramSettingsFragment) {
                    // The tag holds the program id, which onProgramClick reads back as a string
                    // with the checked state.
                    viewHolder.toggleButton.setTag(item.getProgramId());
                    viewHolder.toggleButton.setChecked(item.getProgramFollowed());
                } else if (mFragment instanceof BreakingNewsSectionsSettingsFragment) {
                    viewHolder.toggleButton.setChecked(item.getSectionFollowed());
                    viewHolder.toggleButton.setTag(item.getSectionId());
                } else if (mFragment instanceof TopicSettingsFragment) {
                    viewHolder.toggleButton.setTag(item.getTopicId());
                    viewHolder.toggleButton.setChecked(item.getTopicFollowed());
                } else if (mFragment instanceof DailyDigestSettingsFragment) {
                    viewHolder.toggleButton.setChecked(item.getDailyDigestSettingActive());
                    // The tag holds the row position, which onDailyDigestClick reads back as an
                    // Integer.
                    viewHolder.toggleButton.setTag(position);
                }else if (mFragment instanceof NotificationTimeSettingsFragment) {
                    viewHolder.toggleButton.setChecked(item.getNotificationTimeSettingActive());
                    // The tag holds the position, which onNotificationTimeClick casts to int to
                    // detect row 0.
                    viewHolder.toggleButton.setTag(position);
                    updateTimeVisibility(viewHolder);
                }
                else if (mFragment instanceof SettingsFragment) {
                    // Detail text appears only at positions 4 and 8 and only when getDetailText is
                    // true. Position 4 shows the font size padded with trailing spaces; position 8
                    // shows the app's versionName.
                    if(item.getDetailText() && (position == 4 || position == 8)){
                        viewHolder.detailText.setVisibility(View.VISIBLE);
                        if(position == 4)
                            viewHolder.detailText.setText(Settings.getInstance().getsFontSize()+"       ");
                        else if(position == 8)  {
                            PackageInfo pInfo = null;
                            try {
                                // If the package lookup throws, the stack trace is printed and the
                                // detail text keeps whatever a recycled view last held.
                                pInfo = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
                                String version = pInfo.versionName;
                                viewHolder.detailText.setText(version);
                            } catch (PackageManager.NameNotFoundException e) {
                                e.printStackTrace();
                            }
                        }

                    }else{
                        viewHolder.detailText.setVisibility(View.INVISIBLE);
                    }
                }

                // A null or false getIsSectionEnds gives a thin divider: 2 px tall with the
                // side-margin dimension as horizontal padding. Section ends get a 60 px block with
                // no margins or padding. getDimension returns pixels as a float and the cast
                // truncates it.
                if (item.getIsSectionEnds() == null || !item.getIsSectionEnds()) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewHolder.cellSeparator.getLayoutParams();
                    params.height = 2;
                    int margin = (int) ctx.getResources().getDimension(R.dimen.default_side_margin);
                    viewHolder.cellSeparator.setPadding(margin , 0 , margin , 0);

                    viewHolder.cellSeparator.setLayoutParams(params);
                } else {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewHolder.cellSeparator.getLayoutParams();
                    params.height = 60;
                    params.setMargins(0 , 0 , 0 , 0);
                    viewHolder.cellSeparator.setPadding(0 , 0 , 0 , 0);
                    viewHolder.cellSeparator.setLayoutParams(params);
                }
            }
        }

        return convertView;
    }

    @Override
    public int getCount() {
        // Returns 0 when the container or its list is null, so the ListView shows nothing instead
        // of calling getItem.
        return mData != null && mData.getSettingObject() != null ? mData.getSettingObject().size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Assumes mData is set; getCount returning 0 for a null container keeps the ListView from
        // calling this.
        return mData.getSettingObject().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Must be greater than every value getItemViewType returns (0 and 1) for ListView
        // recycling to pool views correctly.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 1 under the notification-time fragment gets type 1, so its recycled views
        // stay apart from the generic cells.
        if(mFragment instanceof NotificationTimeSettingsFragment && position == 1  ){
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    /**
     * Swaps the container without calling notifyDataSetChanged, so the list redraws only when the
     * caller triggers it.
     */
    public void setmData(SettingsContainer mData) {
        this.mData = mData;
    }

    static class SettingsViewHolder {
        ImageView indicatorImage;
        TextView title;
        View cellSeparator;
        MaterialSwitch toggleButton;
        TextView detailText;
        TextView settingsTimeTo;
        TextView settingsTimeFrom;
        LinearLayout startingTimeLayout;
        LinearLayout endingTimeLayout;
    }

    /**
     * Sends the fragment the new checked state, the topic id from the switch tag and the row
     * title.
     */
    private void onTopicClick(SettingsViewHolder viewHolder, SettingsHandler item) {
        ((TopicSettingsFragment) mFragment).updateTopicFollowState(viewHolder.toggleButton.isChecked(), viewHolder.toggleButton.getTag().toString(), viewHolder.title.getText().toString(), item);
    }

    private void onProgramClick(SettingsViewHolder viewHolder, SettingsHandler item) {
        ((ProgramSettingsFragment) mFragment).updateProgramFollowState(viewHolder.toggleButton.isChecked(), viewHolder.toggleButton.getTag().toString(), viewHolder.title.getText().toString(), item);
    }

    private void onNotificationTimeClick(SettingsViewHolder viewHolder) {
        // Only the row at position 0 rewrites the container: it stores the new flag on row 0,
        // copies the start and end times from Settings into row 1, and rebinds so the time cell
        // picks them up.
        if((int)viewHolder.toggleButton.getTag() == 0 ) {
            mData.getSettingObject().get(0).setNotificationTimeSettingActive((viewHolder.toggleButton.isChecked()));
            Log.e("timeDuration"," startTime : " + Settings.getInstance().getsNotificationTimeStart()  + " endTime : " + Settings.getInstance().getsNotificationTimeEnd());

            mData.getSettingObject().get(1).setTimeStart(Settings.getInstance().getsNotificationTimeStart());
            mData.getSettingObject().get(1).setTimeEnds(Settings.getInstance().getsNotificationTimeEnd());
            notifyDataSetChanged();
        }
        // The state is persisted when both stored times exist or the switch was turned off.
        // Turning it on without saved times updates the container but not Settings or preferences.
        if ((Settings.getInstance().getsNotificationTimeStart() != null && Settings.getInstance().getsNotificationTimeEnd() != null) || !viewHolder.toggleButton.isChecked()) {
            Settings.getInstance().setsNotificationTimeState(viewHolder.toggleButton.isChecked());
            ((NotificationTimeSettingsFragment) mFragment).getBaseActivity().updateSettingsSharedPreference();
            if (viewHolder.toggleButton.isChecked())
                ((NotificationTimeSettingsFragment) mFragment).logSilentNotification();
        }
    }

    private void updateTimeVisibility(SettingsViewHolder viewHolder) {
        // A null flag counts as off. INVISIBLE keeps the labels' space, so the time cell's height
        // does not change.
        if(mData.getSettingObject().get(0).getNotificationTimeSettingActive() != null && mData.getSettingObject().get(0).getNotificationTimeSettingActive()){
            if(viewHolder.settingsTimeTo != null && viewHolder.settingsTimeFrom != null){
                viewHolder.settingsTimeTo.setVisibility(View.VISIBLE);
                viewHolder.settingsTimeFrom.setVisibility(View.VISIBLE);
            }
        }else{
            if(viewHolder.settingsTimeTo != null && viewHolder.settingsTimeFrom != null){
                viewHolder.settingsTimeTo.setVisibility(View.INVISIBLE);
                viewHolder.settingsTimeFrom.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void onDailyDigestClick(int position, SettingsViewHolder viewHolder) {
        // Only row 0 acts, and only when the switch now differs from the stored daily digest
        // setting, so a tap that leaves the state unchanged calls nothing.
        if(position == 0){
            if (viewHolder.toggleButton.isChecked() != Settings.getInstance().getTopNewsNotificationSettings().getsDailyDigestNotification()) {
                ((DailyDigestSettingsFragment) mFragment).updateDailyDigestFollowState(viewHolder.toggleButton.isChecked(), (Integer) viewHolder.toggleButton.getTag());
            }
        }
    }

    /**
     * Sends the new checked state, the section id from the tag and the row title; no row model is
     * passed.
     */
    private void onBreakingNewsSectionClick(SettingsViewHolder viewHolder) {
        ((BreakingNewsSectionsSettingsFragment) mFragment).updateSectionFollowState(viewHolder.toggleButton.isChecked(), viewHolder.toggleButton.getTag().toString(), viewHolder.title.getText().toString());
    }
}
