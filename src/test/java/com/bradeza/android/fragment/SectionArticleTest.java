package com.bradeza.android.fragment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradeza.android.Backend;
import com.bradeza.android.activity.HomePageActivity;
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

    static void dump(View v, String ind) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) System.out.println(ind + ((TextView) v).getText() + " #" + (v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : ""));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind);
    }

    static void click(View v) {
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }

    @Test
    public void sectionThenArticle() {
        HomePageActivity activity = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        assertTrue(Backend.waitFor(() -> activity.getBottomMenuContainer() != null
                && activity.getBottomMenuContainer().getMenuItemByGroupType(AppConstants.MenuItemGroupType.EXPLORER) != null, 20000));
        MenuItem business = explorerItem(activity, "business");
        assertNotNull(business);
        activity.showSectionPage(business);
        View root = activity.getWindow().getDecorView();
        boolean ok = Backend.waitFor(() -> Backend.findText(root, "Regional stock markets close higher") != null, 20000);
        dump(root, "S ");
        assertTrue(ok);
        click(Backend.findText(root, "Regional stock markets close higher"));
        ok = Backend.waitFor(() -> Backend.findText(root, "Analysts pointed to strong quarterly results") != null, 20000);
        dump(root, "A ");
        assertTrue(ok);
        FavoritesDataManager favorites = FavoritesDataManager.getInstance(activity.getSnaApplication().getDaoSession(), activity);
        click(activity.findViewById(R.id.header_save_btn));
        Backend.waitFor(() -> false, 1500);
        System.out.println("SAVED " + favorites.isContentAddedToFavorites(1005L));
        click(activity.findViewById(R.id.header_save_btn));
        Backend.waitFor(() -> false, 1500);
        System.out.println("SAVED " + favorites.isContentAddedToFavorites(1005L));
        click(activity.findViewById(R.id.header_share_btn));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        System.out.println("SHARE " + chooser + " " + (chooser == null ? null : ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT)));
    }
}
