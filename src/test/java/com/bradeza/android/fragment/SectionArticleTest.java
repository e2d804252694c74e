package com.bradeza.android.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;


import com.bradeza.android.Backend;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.dto.v2.Settings.Settings;
import com.bradeza.android.dto.menu.MenuItem;
import com.bradeza.android.util.AppConstants;
import com.bradeza.android.manager.FavoritesDataManager;
import com.fennelin.bradeza.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SectionArticleTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    static MenuItem explorerItem(HomePageActivity activity, String nameId) {
        for (MenuItem item : activity.getBottomMenuContainer().getMenuItemByGroupType(AppConstants.MenuItemGroupType.EXPLORER).getChildren()) {
            if (nameId.equals(item.getNameId())) {
                return item;
            }
        }
        return null;
    }

    static void click(View v) {
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }

    @Test
    public void sectionOpensItsStoriesAndAStoryOpensTheArticleToSaveAndShare() {
        HomePageActivity activity = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        assertTrue(Backend.waitFor(() -> activity.getBottomMenuContainer() != null
                && activity.getBottomMenuContainer().getMenuItemByGroupType(AppConstants.MenuItemGroupType.EXPLORER) != null, 20000));
        // a SECTION item of the menu (the explore drawer's "business")
        activity.showSectionPage(explorerItem(activity, "business"));
        View root = activity.getWindow().getDecorView();
        assertTrue(Backend.waitFor(() -> Backend.findText(root, "Regional stock markets close higher") != null, 20000));

        click(Backend.findText(root, "Regional stock markets close higher"));
        // the body elements: text, image, related story, embedded video, quote, keywords
        assertTrue(Backend.waitFor(() -> Backend.findText(root, "Analysts pointed to strong quarterly results from banks.") != null, 20000));
        assertNotNull(Backend.findText(root, "Photo: Regional stock markets close higher"));
        assertNotNull(Backend.findText(root, "Oil producers agree to extend output cuts"));
        assertNotNull(activity.findViewById(R.id.vid_duration_label));
        assertNotNull(Backend.findText(root, "Banking shares led the gains."));
        assertNotNull(Backend.findText(root, "markets"));

        FavoritesDataManager favorites = FavoritesDataManager.getInstance(activity.getSnaApplication().getDaoSession(), activity);
        click(activity.findViewById(R.id.header_save_btn));
        assertTrue(Backend.waitFor(() -> favorites.isContentAddedToFavorites(1005L), 5000));
        click(activity.findViewById(R.id.header_save_btn));
        assertTrue(Backend.waitFor(() -> !favorites.isContentAddedToFavorites(1005L), 5000));

        click(activity.findViewById(R.id.header_share_btn));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("Regional stock markets close higher\n") && text.contains("1005"));
    }

    static float headlineSize(HomePageActivity activity, View root) {
        assertTrue(Backend.waitFor(() -> Backend.findText(root, "The agreement runs until the end of the year.") != null, 20000));
        return ((TextView) activity.findViewById(R.id.topHeadlineTextView)).getTextSize();
    }

    @Test
    public void theFontSizeFromSettingsAppliesToTheArticle() {
        HomePageActivity activity = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        assertTrue(Backend.waitFor(() -> Backend.findText(root, "Oil producers agree to extend output cuts") != null, 20000));
        click(Backend.findText(root, "Oil producers agree to extend output cuts"));
        float normal = headlineSize(activity, root);
        activity.onBackPressed();
        // what the settings slider does for "large"
        Settings.getInstance().setsFontSize("\u0643\u0628\u064a\u0631");
        activity.updateSettingsSharedPreference();
        assertTrue(Backend.waitFor(() -> Backend.findText(root, "Oil producers agree to extend output cuts") != null, 20000));
        click(Backend.findText(root, "Oil producers agree to extend output cuts"));
        float large = headlineSize(activity, root);
        assertTrue(normal > 0 && large > normal);
        assertEquals(normal * 1.25f, large, 1.5f);
    }
}
