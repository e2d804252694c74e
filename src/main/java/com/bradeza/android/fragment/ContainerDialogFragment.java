/*
 * Dialog that hosts a stack of child fragments in fragment_container, under a title line and a
 * back button. On first creation it shows the fragment passed to the constructor under tag "A";
 * the show methods then add settings or browser fragments on top, each using one string as both
 * tag and back-stack name. onBackPressed relies on that to find the new top fragment by its entry
 * name and copy its header title into the title line. Back, from the button or the hardware key,
 * pops one child at a time and dismisses the dialog once a single entry is left. The displayed
 * title is saved and restored across recreation.
 */
package com.bradeza.android.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fennelin.bradeza.R;
import com.bradeza.android.fragment.Settings.AboutSettingsFragment;
import com.bradeza.android.fragment.Settings.BreakingNewsSectionsSettingsFragment;
import com.bradeza.android.fragment.Settings.ContentNotificationsSettings;
import com.bradeza.android.fragment.Settings.NotificationsSettingsFragment;
import com.bradeza.android.fragment.Settings.VideoAutoPlaySettingsFragment;

public class ContainerDialogFragment extends DialogFragment {

    /**
     * Fragment shown first; only the two-argument constructor sets it, and it is used only when
     * there is no saved state.
     */
    Fragment fragment;
    String   title;
    TextView titleText;
    ImageButton backBtn;

    /**
     * Needed so the framework can recreate the dialog. On that path fragment is unset, the title is
     * taken from the saved state, and the child manager restores its own stack.
     */
    public ContainerDialogFragment(){

    }

    /**
     * Both values are used on first creation: the fragment becomes the bottom of the stack and the
     * title fills the title line.
     */
    public ContainerDialogFragment (Fragment fragment, String title) {
        this.fragment = fragment;
        this.title = title;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.fragment_container_dialog, container);
        titleText = (TextView) view.findViewById(R.id.title_text);
        backBtn = view.findViewById(R.id.back_btn);
        // The saved title wins; the constructor title is only the default when the key is missing.
        if (savedInstanceState != null) title = savedInstanceState.getString("title", title);
        titleText.setText(title);
        backBtn.setOnClickListener(backClickListener);
        // After recreation the child manager has already restored its stack, so the first fragment
        // is added only without saved state; adding it again would push a second copy.
        if (savedInstanceState != null) { }
        else {
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            // Tag and back-stack name are both "A", so onBackPressed can find this fragment by
            // entry name when the stack returns to it; its header title is read through a cast to
            // BasePageFragment.
            fragmentTransaction.replace(R.id.fragment_container, fragment, "A");
            fragmentTransaction.addToBackStack("A");
            fragmentTransaction.commit();
        }
        if (getDialog() != null) {
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Acting on key up only gives one pop per press, and consuming the up event
                    // keeps the dialog's own back handling from cancelling it.
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                        onBackPressed();
                        return true;
                    }
                    return false;
                }
            });
        }
        return view;
    }

    public void onBackPressed(){
        // E.g. with entries [A, BreakingNews] the count is 2, so BreakingNews is popped, A becomes
        // the top and its header title is shown; with only [A] the dialog is dismissed.
        if (getChildFragmentManager().getBackStackEntryCount() > 1) {
            FragmentManager.BackStackEntry entryAt  = getChildFragmentManager().getBackStackEntryAt(getChildFragmentManager().getBackStackEntryCount() - 1);
            Log.e("backStackCount", "fragment tag before " + entryAt.getName());
            // The immediate pop lets the next lines read the new top entry right away.
            getChildFragmentManager().popBackStackImmediate();
            try {
                FragmentManager.BackStackEntry backStackEntryAt = getChildFragmentManager().getBackStackEntryAt(getChildFragmentManager().getBackStackEntryCount() - 1);
                Log.e("backStackCount", "fragment tag after" + backStackEntryAt.getName());

                if (backStackEntryAt != null && backStackEntryAt.getName() != null) {
                    // Throws if no fragment has that tag or it is not a BasePageFragment; the
                    // catch then leaves the previous title shown.
                    String headerTitle = ((BasePageFragment) getChildFragmentManager().findFragmentByTag(backStackEntryAt.getName())).getHeaderTitle();
                    titleText.setText(headerTitle);
                }
            } catch (Exception ex) { ex.printStackTrace(); }
        } else dismiss();
    }

    View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onBackPressed();
        }
    };

    public void showBreakingNewsSettings(String headerTitle){
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        NotificationsSettingsFragment fragment = new NotificationsSettingsFragment();
        // The header title goes both onto the child and into the title line, so back navigation
        // can restore it from the child later.
        fragment.setHeaderTitle(headerTitle);
        titleText.setText(headerTitle);
        // Gives the child a reference to this dialog, as is also done for the about and external
        // browser fragments but not for the sections, autoplay or content fragments.
        fragment.setContainerDialogFragment(this);
        // Uses add rather than replace, so the fragments below stay attached underneath the new
        // one.
        transaction.add(R.id.fragment_container, fragment, "BreakingNews");
        transaction.addToBackStack("BreakingNews");
        transaction.commit();
        Log.e("backStackCount",String.valueOf(getChildFragmentManager().getBackStackEntryCount()));
    }

    public void showBreakingNewsSectionsSettings(String headerTitle){
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        BreakingNewsSectionsSettingsFragment fragment = new BreakingNewsSectionsSettingsFragment();
        fragment.setHeaderTitle(headerTitle);
        titleText.setText(headerTitle);
        transaction.add(R.id.fragment_container, fragment, "BreakingNewsSection");
        transaction.addToBackStack("BreakingNewsSection");
        transaction.commit();
        Log.e("backStackCount",String.valueOf(getChildFragmentManager().getBackStackEntryCount()));
    }

    public void showVideoAutoPlaySettingsFragment(String headerTitle){
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // The header title is passed to the constructor and again through setHeaderTitle.
        VideoAutoPlaySettingsFragment fragment =
                new VideoAutoPlaySettingsFragment(headerTitle);
        fragment.setHeaderTitle(headerTitle);
        titleText.setText(headerTitle);
        transaction.add(R.id.fragment_container, fragment, "AutoPlaySettings");
        transaction.addToBackStack("AutoPlaySettings");
        transaction.commit();
        Log.e("backStackCount",String.valueOf(getChildFragmentManager().getBackStackEntryCount()));
    }

    public void showContentSettings(String headerTitle){
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        ContentNotificationsSettings fragment = new ContentNotificationsSettings();
        fragment.setHeaderTitle(headerTitle);
        titleText.setText(headerTitle);
        transaction.add(R.id.fragment_container, fragment, "ContentSettings");
        transaction.addToBackStack("ContentSettings");
        transaction.commit();
        Log.e("backStackCount",String.valueOf(getChildFragmentManager().getBackStackEntryCount()));
    }

    public void showAboutSettings(String headerTitle){
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        AboutSettingsFragment fragment = new AboutSettingsFragment();
        fragment.setHeaderTitle(headerTitle);
        titleText.setText(headerTitle);
        fragment.setContainerDialogFragment(this);
        transaction.add(R.id.fragment_container, fragment, "AboutSettings");
        transaction.addToBackStack("AboutSettings");
        transaction.commit();
        Log.e("backStackCount",String.valueOf(getChildFragmentManager().getBackStackEntryCount()));
    }

    public void showExternalBrowserFragment(String url, String headerTitle){
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        ExternalBrowserFragment fragment = new ExternalBrowserFragment();
        fragment.setPageUrl(url);
        fragment.setHeaderTitle(headerTitle);
        titleText.setText(headerTitle);
        fragment.setContainerDialogFragment(this);
        transaction.add(R.id.fragment_container, fragment, "external");
        transaction.addToBackStack("external");
        transaction.commit();
        Log.e("backStackCount",String.valueOf(getChildFragmentManager().getBackStackEntryCount()));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the text shown now, i.e. the top child's title, not the title given to the
        // constructor.
        if (titleText != null) outState.putString("title", titleText.getText().toString());
    }

    @Override
    public int getTheme() {
        // Applies the DialogTheme style to this dialog.
        return R.style.DialogTheme;
    }
}
