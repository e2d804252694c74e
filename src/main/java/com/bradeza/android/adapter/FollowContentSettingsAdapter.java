/*
 * Backs a ListView of settings rows, each a SettingsHandler from a SettingsContainer.
 * getViewByItem inflates settings_cell or reuses a recycled view through a holder kept in its tag,
 * then sets title, separator, arrow or special icons, and for switch rows wires both the row and
 * the switch. Rows carrying a program id are tagged 1 and topic rows 2; a click reads that tag to
 * send the switch state, id and title to the hosting fragment, which must then be a
 * FollowedContentSettingsFragment. Position 1 gets its own view type only when the fragment is a
 * NotificationTimeSettingsFragment.
 */
package com.bradeza.android.adapter;

import android.content.Context;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.fennelin.bradeza.R;
import com.bradeza.android.dto.v2.Settings.SettingsContainer;
import com.bradeza.android.dto.v2.Settings.SettingsHandler;
import com.bradeza.android.fragment.Settings.FollowedContentSettingsFragment;
import com.bradeza.android.fragment.Settings.NotificationTimeSettingsFragment;
import com.bradeza.android.view.OneClickListener;

public class FollowContentSettingsAdapter extends BaseAdapter {
    /**
     * May be null; getCount then reports no rows.
     */
    private SettingsContainer mData;
    /**
     * Stays null when the constructor gets no context, so no cell can be inflated.
     */
    private LayoutInflater layoutInflater;
    private Context ctx;
    /**
     * Cast to FollowedContentSettingsFragment when a follow switch is clicked.
     */
    private Fragment mFragment;

    public FollowContentSettingsAdapter(Context ctx, SettingsContainer data, Fragment fragment) {
        mData = data;
        mFragment = fragment;

        if (ctx != null){
            this.ctx = ctx;
            LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (inflater != null) {
                layoutInflater = inflater;
            }
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SettingsHandler settingsHandler = (SettingsHandler) getItem(position);
        return getViewByItem(settingsHandler, position, convertView);
    }

    private View getViewByItem(final SettingsHandler settingsHandler, int position, View view) {
        final SettingsViewHolder viewHolder;

        // first create the view holder
        boolean isViewCreateByLayoutInflater = view == null;
        if (isViewCreateByLayoutInflater) {
            viewHolder = new SettingsViewHolder();
        } else { // view is recycled, get from tag
            viewHolder = (SettingsViewHolder) view.getTag();
        }

        if (isViewCreateByLayoutInflater) {

            // view does not exist, inflate from layout
            view = layoutInflater.inflate(R.layout.settings_cell, null);
            viewHolder.indicatorImage = (ImageView) view.findViewById(R.id.settings_indicator);
            viewHolder.title = (TextView) view.findViewById(R.id.title_cell);
            // The separator id comes from the leanback library's R class, not the app's.
            viewHolder.cellSeparator = view.findViewById(androidx.leanback.R.id.separator);
            viewHolder.toggleButton = (MaterialSwitch) view.findViewById(R.id.settings_switch);
            viewHolder.detailText = (TextView) view.findViewById(R.id.detail_text);
            // The holder sits in the untyped tag, while the program or topic marker uses the tag
            // keyed by R.string.type, so the two do not clash.
            view.setTag(viewHolder);
        }

        if (settingsHandler != null) {
            if (viewHolder.indicatorImage != null) {
                viewHolder.indicatorImage.setImageResource(R.drawable.header_back_icon);
            }

            viewHolder.title.setText(settingsHandler.getTitle());

            // INVISIBLE keeps the separator's space, so hidden and shown rows keep the same
            // height.
            if (settingsHandler.getSeparatorHidden()) {
                viewHolder.cellSeparator.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.cellSeparator.setVisibility(View.VISIBLE);
            }

            // The arrow checks after the switch branch run later and decide the indicator's final
            // visibility.
            if (settingsHandler.getHideArrow() != null && settingsHandler.getHideArrow()){
                viewHolder.indicatorImage.setVisibility(View.INVISIBLE);
            }

            if (settingsHandler.getShowSwitch()) {
                viewHolder.toggleButton.setVisibility(View.VISIBLE);
                viewHolder.indicatorImage.setVisibility(View.INVISIBLE);
                // Besides OneClickListener's 500 ms guard, a second tap within 1000 ms of the last
                // accepted one is dropped: taps at 0 and 800 ms give one toggle, a tap at 1200 ms
                // gives another. The time resets with each bind, since every bind makes a new
                // listener.
                view.setOnClickListener(new OneClickListener(500) {
                    private long lastClickTime = 0;

                    @Override
                    public void onOneClick(View v) {
                        if (SystemClock.elapsedRealtime() - lastClickTime > 1000) {
                            lastClickTime = SystemClock.elapsedRealtime();
                            // A row tap toggles the switch first, so the click handlers read the
                            // new checked state.
                            viewHolder.toggleButton.toggle();
                            // The type tag is set further down for rows with a program or topic
                            // id, before any click can arrive.
                            int backTag = (int) v.getTag(R.string.type); // 2:topic , 1: program
                            if (backTag == 2) { // topic click
                                onTopicClick(viewHolder, settingsHandler);
                            } else { // program click
                                onProgramClick(viewHolder, settingsHandler);
                            }
                        }
                    }
                });

                // Tapping the switch itself already flips it, so this listener only reports the
                // state.
                viewHolder.toggleButton.setOnClickListener(new OneClickListener(500) {
                    private long lastClickTime = 0;

                    @Override
                    public void onOneClick(View v) {
                        if (SystemClock.elapsedRealtime() - lastClickTime > 1000) {
                            lastClickTime = SystemClock.elapsedRealtime();
                            int backTag = (int) v.getTag(R.string.type);
                            if (backTag == 2) { // topic click
                                onTopicClick(viewHolder, settingsHandler);
                            } else { // program click
                                onProgramClick(viewHolder, settingsHandler);
                            }
                        }
                    }
                });
            } else {
                // Non-switch rows clear both listeners, because a recycled view may still carry
                // those of a switch row.
                viewHolder.toggleButton.setVisibility(View.INVISIBLE);
                view.setOnClickListener(null);
                view.setClickable(false);
                viewHolder.toggleButton.setOnClickListener(null);
            }

            if (settingsHandler.getHideArrow() != null && settingsHandler.getHideArrow()) {
                viewHolder.indicatorImage.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.indicatorImage.setVisibility(View.VISIBLE);
            }

            //if app participation
            if (settingsHandler.isAppParticipationCell()) {
                viewHolder.indicatorImage.setVisibility(View.VISIBLE);
                viewHolder.indicatorImage.setImageResource(R.drawable.ic_open_in_new); // external link icon
            }

            //if app evaluation cell
            if (settingsHandler.isAppEvaluationCell()) {
                viewHolder.indicatorImage.setVisibility(View.VISIBLE);
                viewHolder.indicatorImage.setImageResource(R.drawable.ic_share);
            }

            // A program id wins over a topic id. The switch's plain tag holds the id that the
            // click handlers read back with toString.
            if (settingsHandler.getProgramId() != null && !settingsHandler.getProgramId().equalsIgnoreCase("")) { // program checkbox
                viewHolder.toggleButton.setTag(R.string.type, 1); // 1 for programs
                view.setTag(R.string.type, 1); // 1 for programs
                viewHolder.toggleButton.setTag(settingsHandler.getProgramId());
                viewHolder.toggleButton.setChecked(settingsHandler.getProgramFollowed());
            } else if (settingsHandler.getTopicId() != null && !settingsHandler.getTopicId().equalsIgnoreCase("")) { // topic checkbox
                viewHolder.toggleButton.setTag(R.string.type, 2); // 2 for topics
                view.setTag(R.string.type, 2); // 2 for topics
                viewHolder.toggleButton.setTag(settingsHandler.getTopicId());
                viewHolder.toggleButton.setChecked(settingsHandler.getTopicFollowed());
            }

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewHolder.cellSeparator.getLayoutParams();
            // Height is set in raw pixels; the cast needs the separator's parent to be a
            // LinearLayout.
            params.height = 2;
            int pad = (int) ctx.getResources().getDimension(R.dimen.default_side_margin);
            viewHolder.cellSeparator.setPadding(pad, 0, pad, 0);
            viewHolder.cellSeparator.setLayoutParams(params);
        }

        return view;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getCount() {
        return mData != null && mData.getSettingObject() != null ? mData.getSettingObject().size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Expects mData and its list to be set; adapter positions stay below getCount.
        return mData.getSettingObject().get(position);
    }

    @Override
    public int getViewTypeCount() {
        // Two types, matching the 0 or 1 that getItemViewType returns.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (mFragment instanceof NotificationTimeSettingsFragment) {
            if( position == 1){
                return 1;
            }
        }
        return 0;
    }

    @Override
    public boolean isEnabled(int position) {

        // every item is selectable
        return true;
    }

    /**
     * Does not notify the list; the caller must call notifyDataSetChanged after replacing the
     * data.
     */
    public void setmData(SettingsContainer data) {
        mData = data;
    }

    /**
     * Sends the current checked state, the topic id from the switch tag and the row title to the
     * fragment.
     */
    private void onTopicClick(SettingsViewHolder viewHolder, SettingsHandler settingsHandler) {
        ((FollowedContentSettingsFragment) mFragment).updateTopicFollowState(viewHolder.toggleButton.isChecked(), viewHolder.toggleButton.getTag().toString(), viewHolder.title.getText().toString(), settingsHandler);
    }

    private void onProgramClick(SettingsViewHolder viewHolder, SettingsHandler settingsHandler) {
        ((FollowedContentSettingsFragment) mFragment).updateProgramFollowState(viewHolder.toggleButton.isChecked(), viewHolder.toggleButton.getTag().toString(), viewHolder.title.getText().toString(), settingsHandler);
    }

    static class SettingsViewHolder {
        ImageView indicatorImage;
        TextView title;
        TextView detailText;
        View cellSeparator;
        MaterialSwitch toggleButton;
    }

}
