/*
 * Shows the settings page as a fixed RecyclerView list with one row per SettingsAdapterViewType
 * constant; each row's position, view type and constant ordinal are the same number. initViews
 * attaches the adapter and loads the shared Settings instance from the JSON stored under
 * "local_settings". The row holders read that instance, and when the user changes a setting they
 * write it back and call the activity's updateSettingsSharedPreference. The notifications, video
 * autoplay and about rows open their pages through containerDialogFragment when it is set, and
 * through the base activity otherwise. Theme and font-size changes and rate and share taps are
 * also logged as analytics events.
 */
package com.bradeza.android.fragment.Settings;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.slider.Slider;
import com.fennelin.bradeza.R;
import com.bradeza.android.dto.menu.MenuItem;
import com.bradeza.android.dto.v2.Settings.Settings;
import com.bradeza.android.dto.v2.Settings.SettingsContainer;
import com.bradeza.android.dto.v2.Settings.SettingsDataManager;
import com.bradeza.android.dto.v2.Settings.SettingsHandler;
import com.bradeza.android.fragment.BasePageFragment;
import com.bradeza.android.fragment.ContainerDialogFragment;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.JsonUtil;
import com.bradeza.android.util.SharedPreferenceUtils;
import com.bradeza.android.view.OneClickListener;

import java.util.ArrayList;

public class SettingsFragment extends BasePageFragment {
    @Override
    public boolean isAutoHideBottomNavigationOnScroll() {
        return false;
    }

    public ContainerDialogFragment getContainerDialogFragment() {
        return containerDialogFragment;
    }

    /**
     * While this is non-null, every sub-page click handler below opens its page through it instead
     * of the activity. The handlers read the field when clicked, so setting it after the rows are
     * bound still takes effect.
     */
    public void setContainerDialogFragment(ContainerDialogFragment containerDialogFragment) {
        this.containerDialogFragment = containerDialogFragment;
    }

    private ContainerDialogFragment containerDialogFragment;
    private RecyclerView settingsListView;
    /**
     * Replaced on each call of initiateSettingsContent with the container that call builds.
     */
    private SettingsContainer container;

    /**
     * Builds a page with the fixed Arabic header title. The new fragment has no
     * containerDialogFragment until setContainerDialogFragment is called.
     */
    public static SettingsFragment create(MenuItem menuItem) {
        SettingsFragment fragment = new SettingsFragment();
        fragment.setHeaderTitle("الإعدادات");
        return fragment;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_settings, null);
        // A fragment re-created by the system is a new instance whose fields start empty. So when
        // state is being restored, containerDialogFragment is taken back from the parent if that
        // parent is a ContainerDialogFragment. On a first creation the field keeps whatever the
        // setter stored.
        if (savedInstanceState != null) {
            if (getParentFragment() != null) {
                if (getParentFragment() instanceof ContainerDialogFragment) {
                    containerDialogFragment = (ContainerDialogFragment) getParentFragment();
                }
            }

        }
        initViews(root);
        try {
            Log.e("settingsFragment", "settings Fragment oncreate " + isAutoHideBottomNavigationOnScroll());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return root;
    }

    @Override
    public void loadData(boolean shouldBlockPage) {

    }

    public void refreshFragment() {

    }

    /**
     * The order of these constants is the row order on screen, because the adapter uses each
     * position as the view type and maps it back with values()[position]. Adding a constant adds a
     * row, and it needs a matching case in onCreateViewHolder and, if it has bind work, one in
     * onBindViewHolder.
     */
    private enum SettingsAdapterViewType {
        NIGHT_MODE,
        NOTIFICATIONS,
        VIDEO_AUTOPLAY,
        FONT_SIZE,
        ABOUT_APP,
        RATE_APP,
        SHARE_APP,
        VERSION_NO
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void initViews(View root) {
        settingsListView = root.findViewById(R.id.settings_list);
        settingsListView.setLayoutManager(new LinearLayoutManager(getBaseActivity(), LinearLayoutManager.VERTICAL, false));
        // The listener is attached only when isAutoHideBottomNavigationOnScroll returns true,
        // which this class's own override does not.
        if (isAutoHideBottomNavigationOnScroll()) {
            settingsListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    Log.e("settingsFragment", String.valueOf(dy + " dy"));
                    // Scrolls of 30 pixels or less per callback are ignored. For dy = -45, a
                    // scroll back toward the top, updateBottomMenuOnScroll(0, 1) is called; for dy
                    // = 45 it gets (1, 0); dy = 20 changes nothing.
                    if (Math.abs(dy) > 30) {
                        if (dy < 0) {
                            getBaseActivity().updateBottomMenuOnScroll(0, 1);
                        } else if (dy > 0) {
                            getBaseActivity().updateBottomMenuOnScroll(1, 0);
                        }
                    }
                }
            });
        }
        // RecyclerView creates and binds its rows in a later layout pass, after this method has
        // returned. The holders therefore already see the Settings instance loaded on the next
        // line, even though the adapter is attached first.
        settingsListView.setAdapter(new SettingsPageAdapter());
        // Replaces the shared Settings with the one parsed from the JSON saved under
        // "local_settings"; every row holder reads Settings.getInstance().
        Settings.setSharedInstance(JsonUtil.toJsonObject(SharedPreferenceUtils.getString(getBaseActivity(), "local_settings"), Settings.class));
    }

    /**
     * Subject line of the share email that ShareAppViewHolder builds.
     */
    private String getShareSubject() {
        return "تطبيق نبض الأخبار";
    }

    /**
     * Returns fixed Arabic text that ends in a download link; ShareAppViewHolder uses it as the
     * email body.
     */
    private String getShareBody() {
        getBaseActivity().getPackageName();
        return "أحدث تطبيق إخباري عربي، حيث يمكنك الحصول على الخبر والمعلومة بسرعة ودقة. \nتابع أحدث الصور والفيديو المتعلقة بالأخبار وموضوعات الاقتصاد والرياضة والصحة والتكنولوجيا والقصص المنوعة والطريفة، إضافة إلى الإنفوغرافيك والفيديوغرافيك.\nأرسل ما لديك من أخبار بالصور والفيديو من موقعك عبر التطبيق.\nتابع التغطيات الحية مباشرة من استوديوهاتنا ومن مواقع الأحداث. \n\nيمكنكم تحميل التطبيق عبر الرابط التالي:\n\nhttp://link.example/newsapp";
    }

    /**
     * Builds one SettingsHandler per title from SettingsDataManager; index i is also the cell
     * position looked up in each of the manager's index lists. A null or empty list counts as
     * containing no index. The special-cell checks run after the general ones and overwrite them:
     * a participation, evaluation or version cell always hides its arrow, and the first two also
     * clear the detail text. If an index is in several special lists, the version check runs last
     * and decides the cell type.
     */
    private SettingsContainer initiateSettingsContent() {
        container = new SettingsContainer();
        SettingsDataManager manager = new SettingsDataManager();
        manager.getTitleHome();
        manager.getSepartorHiddenCellsHome();
        ArrayList<SettingsHandler> container_List = new ArrayList<>();
        for (int i = 0; i < manager.getTitleHome().size(); i++) {

            SettingsHandler handler = new SettingsHandler();
            handler.setTitle(manager.getTitleHome().get(i));
            handler.setSeparatorHidden(false);
            // only cells 4 and 6 end a section
            if (manager.getSeparationHeightElevatedCellsHome() != null &&
                    manager.getSeparationHeightElevatedCellsHome().size() != 0 &&
                    manager.getSeparationHeightElevatedCellsHome().contains(i)) {
                // An index must be both in the elevated-separation list and equal to 4 or 6. For
                // example, i = 5 in that list still gets false, and i = 4 missing from the list
                // also gets false.
                if (i == 4 || i == 6) {

                    handler.setIsSectionEnds(true);

                } else {
                    handler.setIsSectionEnds(false);
                }


            } else {
                handler.setIsSectionEnds(false);
            }
            // to hide arrow
            if (manager.getArrowHiddenCellsHome() != null && manager.getArrowHiddenCellsHome().size() != 0 &&
                    manager.getArrowHiddenCellsHome().contains(i)) {
                handler.setHideArrow(true);
            } else {
                handler.setHideArrow(false);
            }
            if (
                    manager.getDetailTextUnhideCellsHome() != null &&
                            manager.getDetailTextUnhideCellsHome().size() != 0 &&
                            manager.getDetailTextUnhideCellsHome().contains(i)
            ) {
                handler.setDetailText(true);
            } else {
                handler.setDetailText(false);
            }


            if (manager.getAppParticipationCellsHome() != null && manager.getAppParticipationCellsHome().size() != 0 &&
                    manager.getAppParticipationCellsHome().contains(i)) {
                handler.setAppParticipationCell(true);
                handler.setAppEvaluationCell(false);
                handler.setAppVersionCell(false);
                handler.setHideArrow(true);
                handler.setDetailText(false);

            }
            if (manager.getAppEvaluationCellsHome() != null && manager.getAppEvaluationCellsHome().size() != 0 &&
                    manager.getAppEvaluationCellsHome().contains(i)) {
                handler.setAppEvaluationCell(true);
                handler.setAppParticipationCell(false);
                handler.setAppVersionCell(false);
                handler.setHideArrow(true);
                handler.setDetailText(false);

            }
            // Unlike the two checks above, the version cell keeps whatever detail-text flag the
            // earlier detail check set.
            if (manager.getAppVersionHome() != null && manager.getAppVersionHome().size() != 0 &&
                    manager.getAppVersionHome().contains(i)) {

                handler.setAppEvaluationCell(false);
                handler.setAppParticipationCell(false);
                handler.setAppVersionCell(true);
                handler.setHideArrow(true);

            }
            // No cell built here shows a switch, whatever the manager's lists contain.
            handler.setShowSwitch(false);
            container_List.add(handler);
        }
        container.setSettingObject(container_List);
        return container;
    }


    @Override
    public String getPageTitle() {
        return getString(R.string.settings_page_title);
    }

    @Override
    public String getPageUrl() {
        return "";
    }

    private class SettingsPageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder vh = null;
            // viewType is the row position (see getItemViewType), so values()[viewType] picks the
            // constant with that ordinal. A constant that has no case here leaves vh null.
            SettingsAdapterViewType settingsAdapterViewType = SettingsAdapterViewType.values()[viewType];
            switch (settingsAdapterViewType) {
                case NIGHT_MODE:
                    vh = new NightModeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.settings_night_mode_cell, parent, false));
                    break;
                case NOTIFICATIONS:
                    vh = new NotificationViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.settings_notifications_cell, parent, false));
                    break;
                case VIDEO_AUTOPLAY:
                    vh = new VideoAutoPlayViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.settings_video_autoplay_cell, parent, false));
                    break;
                case FONT_SIZE:
                    vh = new FontSizeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.settings_font_size_cell, parent, false));
                    break;
                case ABOUT_APP:
                    vh = new AboutAppViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.settings_about_app_cell, parent, false));
                    break;
                case SHARE_APP:
                    vh = new ShareAppViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.settings_share_app_cell, parent, false));
                    break;
                case RATE_APP:
                    vh = new RateAppViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.settings_rate_app_cell, parent, false));
                    break;
                case VERSION_NO:
                    vh = new AppVersionNoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.settings_app_version_no, parent, false));
                    break;
            }
            return vh;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            SettingsAdapterViewType settingsAdapterViewType = SettingsAdapterViewType.values()[getItemViewType(position)];
            switch (settingsAdapterViewType) {
                case NIGHT_MODE:
                    // Stored values are 2 for night and 1 for light. Anything else, including the
                    // -1 written for auto, selects the auto button. check() fires the listener set
                    // in NightModeViewHolder whenever it changes the selection. That listener
                    // ignores changes made while binding, so only user selections are saved.
                    ((NightModeViewHolder) holder).binding = true;
                    if (Settings.getInstance().getNightModeSettings() == 2)
                        ((NightModeViewHolder) holder).radioGroup.check(R.id.night_rbtn);
                    else if (Settings.getInstance().getNightModeSettings() == 1)
                        ((NightModeViewHolder) holder).radioGroup.check(R.id.light_rbtn);
                    else
                        ((NightModeViewHolder) holder).radioGroup.check(R.id.auto_rbtn);
                    ((NightModeViewHolder) holder).binding = false;
                    break;
                case NOTIFICATIONS:
                    // This click listener is set again on every bind and replaces the previous
                    // one. The Boolean from AppUtils.showNotificationSettingsDialog decides what
                    // happens next: only a true result opens the breaking-news settings page,
                    // through containerDialogFragment when it is set and through the activity
                    // otherwise.
                    holder.itemView.setOnClickListener(new OneClickListener() {
                        @Override
                        public void onOneClick(View view) {
                            Boolean isCheckSettings = AppUtils.showNotificationSettingsDialog(getBaseActivity());
                            if (isCheckSettings) {
                                if (containerDialogFragment != null) {
                                    containerDialogFragment.showBreakingNewsSettings(getContext().getString(R.string.notifications_settings));
                                } else {
                                    getBaseActivity().showBreakingNewsSettings(getContext().getString(R.string.notifications_settings));
                                }
                            }
                        }
                    });
                    break;
                case VIDEO_AUTOPLAY:
                    // Same routing as the notifications row but with no condition: every click
                    // opens the video and picture-in-picture settings page.
                    holder.itemView.setOnClickListener(new OneClickListener() {
                        @Override
                        public void onOneClick(View view) {
                            if (containerDialogFragment != null) {
                                Log.e("containerDialogFragment", "container dialog fragment notttt null");
                                containerDialogFragment.showVideoAutoPlaySettingsFragment(getBaseActivity().getString(R.string.video_and_pip_settings));
                            } else {
                                Log.e("containerDialogFragment", "container dialog fragment is null");
                                getBaseActivity().showVideoAutoPlaySettingsFragment(getBaseActivity().getString(R.string.video_and_pip_settings));
                            }
                        }
                    });
                    break;
                case VERSION_NO:
                    // versionName comes from the installed package's info. If the lookup throws
                    // NameNotFoundException, the text view keeps its layout text. FONT_SIZE,
                    // ABOUT_APP, RATE_APP and SHARE_APP have no bind work, because their holders
                    // set everything up in their constructors.
                    PackageInfo pinfo;
                    try {
                        pinfo = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0);
                        String versionNumber = pinfo.versionName;
                        ((AppVersionNoViewHolder) holder).versionNumberText.setText(versionNumber);
                    } catch (PackageManager.NameNotFoundException e) {
                    }
            }
        }

        @Override
        public int getItemCount() {
            // One row per enum constant, so the list always has exactly as many rows as
            // SettingsAdapterViewType has constants, eight here. No data set drives the count.
            return SettingsAdapterViewType.values().length;
        }

        @Override
        public int getItemViewType(int position) {
            // Identity mapping from position to view type. It ties each row to its enum constant,
            // and because no two rows share a view type, no row reuses another row's holder.
            return position;
        }
    }

    private class NightModeViewHolder extends RecyclerView.ViewHolder {
        RadioGroup radioGroup;
        /**
         * True only while onBindViewHolder sets the radio selection, so the change listener can
         * tell binding from a user choice.
         */
        boolean binding;

        public NightModeViewHolder(View view) {
            super(view);
            radioGroup = (RadioGroup) view.findViewById(R.id.night_mode_rgroup);
            // Each choice first stores its code in Settings and only then calls
            // updateSettingsSharedPreference, so the saved copy includes the new code. It then
            // applies the theme through AppUtils and logs a change_theme event with the mode name.
            // The codes -1, 1 and 2 must match the ones onBindViewHolder tests.
            radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
                if (binding) return;
                switch (checkedId) {
                    case R.id.auto_rbtn:
                        Settings.getInstance().setNightModeSettings(-1);
                        getBaseActivity().updateSettingsSharedPreference();
                        AppUtils.enableNightFollowSystem(getContext());
                        Bundle bundleA = new Bundle();
                        bundleA.putString("mode", "auto");
                        getBaseActivity().getFirebaseAnalytics().logEvent("change_theme", bundleA);
                        break;
                    case R.id.light_rbtn:
                        Settings.getInstance().setNightModeSettings(1);
                        getBaseActivity().updateSettingsSharedPreference();
                        AppUtils.enableLightMode(getContext());
                        Bundle bundleL = new Bundle();
                        bundleL.putString("mode", "light");
                        getBaseActivity().getFirebaseAnalytics().logEvent("change_theme", bundleL);
                        break;
                    case R.id.night_rbtn:
                        Settings.getInstance().setNightModeSettings(2);
                        getBaseActivity().updateSettingsSharedPreference();
                        AppUtils.enableDarKMode(getContext());
                        Bundle bundleD = new Bundle();
                        bundleD.putString("mode", "night");
                        getBaseActivity().getFirebaseAnalytics().logEvent("change_theme", bundleD);
                        break;
                }
            });
        }
    }

    class FontSizeViewHolder extends RecyclerView.ViewHolder {
        Slider fontSizeSlider;
        TextView fontSizeText;
        /**
         * Text size in pixels as inflated from the layout, read once before any change. Every size
         * below scales this base value, so repeated slider moves don't compound. With a base of 40
         * px, medium is always 50 px and large 56 px before conversion to sp.
         */
        private float fontSizeTextSize;

        public FontSizeViewHolder(View view) {
            super(view);
            fontSizeSlider = view.findViewById(R.id.font_size_slider);
            fontSizeText = view.findViewById(R.id.font_size_text);
            fontSizeTextSize = fontSizeText.getTextSize();
            // Sets the slider and preview from the stored size name before the change listener is
            // added, so these setValue calls neither save anything nor log an event. The names
            // must match exactly apart from case. Any other name, including the one written for
            // value 3, selects the largest size.
            if (Settings.getInstance().getsFontSize().equalsIgnoreCase("عادي")) {
                fontSizeText.setText(getContext().getString(R.string.font_small));
                fontSizeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, AppUtils.convertPixelsToSp(fontSizeTextSize));
                fontSizeSlider.setValue(1.0f);
            } else if (Settings.getInstance().getsFontSize().equalsIgnoreCase("كبير")) {
                fontSizeText.setText(getContext().getString(R.string.font_medium));
                fontSizeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, AppUtils.convertPixelsToSp(fontSizeTextSize * 1.25f));
                fontSizeSlider.setValue(2);
            } else {
                fontSizeText.setText(getContext().getString(R.string.font_large));
                fontSizeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, AppUtils.convertPixelsToSp(fontSizeTextSize * 1.4f));
                fontSizeSlider.setValue(3);

            }
            // Runs on every value change, whether it comes from the user or from code, since
            // fromUser is not checked. The value is truncated to int, so 2.0 maps to case 2. Any
            // other value skips the switch but still saves the settings and logs the event with an
            // empty bundle.
            fontSizeSlider.addOnChangeListener(new Slider.OnChangeListener() {
                @Override
                public void onValueChange(@NonNull Slider slider, float value, boolean fromUser) {
                    Bundle bundleParams = new Bundle();
                    switch ((int) value) {
                        case 1:
                            fontSizeText.setText(getContext().getResources().getString(R.string.font_small));
                            fontSizeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, AppUtils.convertPixelsToSp(fontSizeTextSize));
                            Settings.getInstance().setsFontSize("عادي");
                            bundleParams.putString("size", "normal");
                            break;
                        case 2:
                            fontSizeText.setText(getContext().getResources().getString(R.string.font_medium));
                            fontSizeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, AppUtils.convertPixelsToSp(fontSizeTextSize * 1.25f));
                            Settings.getInstance().setsFontSize("كبير");
                            bundleParams.putString("size", "large");
                            break;
                        case 3:
                            fontSizeText.setText(getContext().getResources().getString(R.string.font_large));
                            fontSizeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, AppUtils.convertPixelsToSp(fontSizeTextSize * 1.4f));
                            Settings.getInstance().setsFontSize("كبير جداً");
                            bundleParams.putString("size", "extra_large");
                            break;
                    }
                    getBaseActivity().updateSettingsSharedPreference();
                    getBaseActivity().getFirebaseAnalytics().logEvent("settings_font_size", bundleParams);
                }

            });
        }
    }

    /**
     * Holds no views; the click handler for this row is attached in onBindViewHolder.
     */
    private class VideoAutoPlayViewHolder extends RecyclerView.ViewHolder {

        public VideoAutoPlayViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Holds no views; the click handler for this row is attached in onBindViewHolder.
     */
    private class NotificationViewHolder extends RecyclerView.ViewHolder {

        public NotificationViewHolder(View view) {
            super(view);
        }
    }

    private class RateAppViewHolder extends RecyclerView.ViewHolder {
        public RateAppViewHolder(View view) {
            super(view);
            // Logs the tap, then opens the store page with the market: scheme. If no installed app
            // handles that URI, startActivity throws ActivityNotFoundException, and the same page
            // is opened as a web URL instead.
            view.setOnClickListener(new OneClickListener() {
                @Override
                public void onOneClick(View view) {
                    getBaseActivity().getFirebaseAnalytics().logEvent("settings_rate_app", null);
                    String appPackageName = getBaseActivity().getPackageName();
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                    }

                }
            });

        }
    }

    private class ShareAppViewHolder extends RecyclerView.ViewHolder {
        public ShareAppViewHolder(View view) {
            super(view);

            // Opens an email composer through a mailto: URI whose subject and body are the fixed
            // strings above. Any exception, including when no app can handle the intent, is logged
            // and the tap has no other effect.
            view.setOnClickListener(new OneClickListener() {
                @Override
                public void onOneClick(View view) {
                    try {
                        getBaseActivity().getFirebaseAnalytics().logEvent("settings_share_app", null);
                        Intent Email = new Intent(Intent.ACTION_VIEW);
                        Email.setData(Uri.parse("mailto:?subject=" + getShareSubject() + "&body=" + getShareBody()));
                        startActivity(Email);
                    } catch (Exception e) {
                        Log.e("shareApp", "app sharing failed.");
                    }


                }
            });


        }
    }

    private class AboutAppViewHolder extends RecyclerView.ViewHolder {
        public AboutAppViewHolder(View view) {
            super(view);
            // Routes the about page through containerDialogFragment when it is set and through the
            // activity otherwise, like the sub-page rows bound in onBindViewHolder.
            view.setOnClickListener(new OneClickListener() {
                @Override
                public void onOneClick(View view) {
                    if (containerDialogFragment != null) {
                        containerDialogFragment.showAboutSettings(getString(R.string.about_app));

                    } else {
                        getBaseActivity().showAboutSettings(getContext().getResources().getString(R.string.about_app));
                    }
                }
            });
        }
    }

    private class AppVersionNoViewHolder extends RecyclerView.ViewHolder {
        /**
         * Filled with the installed version name in onBindViewHolder; nothing sets it here.
         */
        TextView versionNumberText;

        public AppVersionNoViewHolder(View view) {
            super(view);
            versionNumberText = view.findViewById(R.id.version_no_txt);

        }

    }
}
