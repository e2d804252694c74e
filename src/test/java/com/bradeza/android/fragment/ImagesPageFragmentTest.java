package com.bradeza.android.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bradeza.android.Backend;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.manager.FavoritesDataManager;
import com.bradeza.android.util.UrlUtil;
import com.fennelin.bradeza.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J9 image galleries and J10 infographics, from the home screen's menu entries. */
@RunWith(RobolectricTestRunner.class)
public class ImagesPageFragmentTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @After
    public void closeWindows() {
        Backend.closeWindows();
    }

    /** The first fragment of the given class in the activity's fragment tree, or null. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
            T child = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** The first view under root with the given id whose tag is set (a bound cell's view), or null. */
    static View tagged(View root, int id) {
        if (root.getId() == id && root.getTag() != null) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = tagged(((ViewGroup) root).getChildAt(i), id);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    static HomePageActivity start() {
        HomePageActivity a = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        assertTrue(Backend.waitFor(() -> a.getBottomMenuContainer() != null, 20000));
        return a;
    }

    @Test
    public void galleryListOpensGalleryPhotoFullScreenSaveAndShare() {
        HomePageActivity a = start();
        a.showImageGalleryHome("صور", false);
        FragmentManager fm = a.getSupportFragmentManager();
        assertTrue(Backend.waitFor(() -> find(fm, ImagesPageFragment.class) != null
                && find(fm, ImagesPageFragment.class).getListView().getAdapter() != null
                && find(fm, ImagesPageFragment.class).getListView().getChildCount() > 0, 20000));
        ListView list = find(fm, ImagesPageFragment.class).getListView();
        assertNotNull(Backend.findText(list, "In pictures: festival opening night"));

        // a tap on the gallery's picture opens the gallery: its photos with their captions
        tagged(list, R.id.image_view).performClick();
        assertTrue(Backend.waitFor(() -> find(fm, ImageGalleryPageFragmentV2.class) != null
                && find(fm, ImageGalleryPageFragmentV2.class).getView() != null
                && Backend.findText(find(fm, ImageGalleryPageFragmentV2.class).getView(), "(2/5)") != null, 20000));
        ImageGalleryPageFragmentV2 gallery = find(fm, ImageGalleryPageFragmentV2.class);
        RecyclerView photos = gallery.getView().findViewById(R.id.images_recycler_view);
        assertTrue(photos.getAdapter().getItemCount() >= 5);

        // save and share from the header
        a.findViewById(R.id.header_save_btn).performClick();
        assertTrue(FavoritesDataManager.getInstance(a.getSnaApplication().getDaoSession(), a).isContentAddedToFavorites(3001L));
        a.findViewById(R.id.header_share_btn).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).contains("/3001"));

        // a photo opens full screen in a pager (zoomable photo views); swiping moves to the next photo
        tagged(photos, R.id.image_view).performClick();
        assertTrue(Backend.waitFor(() -> fm.findFragmentByTag("fullscreenImageViewFragment") != null
                && fm.findFragmentByTag("fullscreenImageViewFragment").getView() != null, 20000));
        View full = fm.findFragmentByTag("fullscreenImageViewFragment").getView();
        ViewPager pager = full.findViewById(R.id.view_pager);
        assertTrue(pager.getAdapter().getCount() >= 5);
        pager.setCurrentItem(1);
        assertTrue(Backend.waitFor(() -> Backend.findText(full, "(2/5)") != null, 20000));
        assertTrue(full.findViewById(R.id.full_screen_img_view) instanceof uk.co.senab.photoview.PhotoView);
    }

    @Test
    public void infographicListOpensInfographicWithItsImages() {
        HomePageActivity a = start();
        a.showInfographicPage("إنفوغراف");
        FragmentManager fm = a.getSupportFragmentManager();
        assertTrue(Backend.waitFor(() -> find(fm, InfographicListFragment.class) != null
                && find(fm, InfographicListFragment.class).getView() != null
                && Backend.findText(find(fm, InfographicListFragment.class).getView(), "Infographic: how the election works") != null, 20000));
        View row = Backend.findText(find(fm, InfographicListFragment.class).getView(), "Infographic: how the election works");
        while (row.findViewById(R.id.parentLayout) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.parentLayout).performClick();
        assertTrue(Backend.waitFor(() -> find(fm, InfographicFragment.class) != null
                && find(fm, InfographicFragment.class).getView() != null
                && Backend.findText(find(fm, InfographicFragment.class).getView(), "Infographic: how the election works") != null, 20000));
    }

    @Test
    public void listUrlsCarryTheirPagingArguments() {
        // galleries page by offset, infographics by the server's next page token
        String galleries = UrlUtil.getImageGalleryUrlV2(15, 30);
        assertTrue(galleries, galleries.endsWith("/v2/image-galleries.json?offset=30&pageSize=15"));
        String first = UrlUtil.getInfographicListUrl(15, null, "infographicPage");
        assertTrue(first, first.contains("/v2/infographics.json?pageSize=15") && !first.contains("nextPageToken"));
        assertTrue(UrlUtil.getInfographicListUrl(15, "15", null).contains("nextPageToken=15"));
        assertTrue(UrlUtil.getImageGalleryV2Url("3001").endsWith("/v2/imagegallery/3001.json"));
        // blogs page by offset too
        assertTrue(UrlUtil.getBlogUrl(10, 20).endsWith("/v2/blog-list.json?offset=20&pageSize=10"));
    }
}
