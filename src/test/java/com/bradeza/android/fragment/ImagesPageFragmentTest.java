/*
 * These tests open the image gallery list and the infographic list from the home activity and
 * follow each into its detail screen under Robolectric. The gallery path goes list, then gallery
 * fragment with its photo recycler, then a full-screen pager of zoomable photos. Along the way
 * they check saving to favourites, the share chooser, caption colour, and that the pager keeps its
 * position across activity recreation. Every screen change is awaited with Backend.waitFor polls
 * because content loads asynchronously. The last test checks the paging query strings that UrlUtil
 * builds for galleries, infographics and blogs.
 */
package com.bradeza.android.fragment;

import static com.bradeza.android.Backend.findView;
import static com.bradeza.android.Backend.findFragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bradeza.android.AppTest;
import com.bradeza.android.Backend;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.manager.FavoritesDataManager;
import com.bradeza.android.util.UrlUtil;
import com.fennelin.bradeza.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Image galleries and infographics, from the home screen's menu entries. */
@RunWith(RobolectricTestRunner.class)
public class ImagesPageFragmentTest extends AppTest {


    /**
     * The bottom menu container is non-null only once the home data has loaded, and the menu
     * entries used below need that data.
     */
    static HomePageActivity start() {
        HomePageActivity a = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        assertTrue(Backend.waitFor(() -> a.getBottomMenuContainer() != null, 20000));
        return a;
    }

    @Test
    public void galleryListOpensGalleryPhotoFullScreenSaveAndShare() {
        HomePageActivity a = start();
        // The Arabic string is passed as the page title, and the boolean is passed as false.
        a.showImageGalleryHome("صور", false);
        FragmentManager fm = a.getSupportFragmentManager();
        // The list fragment, its adapter and at least one laid-out row are awaited in that order,
        // because clicking a row needs a child view to exist.
        assertTrue(Backend.waitFor(() -> findFragment(fm, ImagesPageFragment.class) != null
                && findFragment(fm, ImagesPageFragment.class).getListView().getAdapter() != null
                && findFragment(fm, ImagesPageFragment.class).getListView().getChildCount() > 0, 20000));
        ListView list = findFragment(fm, ImagesPageFragment.class).getListView();
        assertNotNull(Backend.findText(list, "In pictures: festival opening night"));

        // a tap on the gallery's picture opens the gallery: its photos with their captions
        findView(list, View.class, v -> v.getId() == R.id.image_view && v.getTag() != null).performClick();
        assertTrue(Backend.waitFor(() -> findFragment(fm, ImageGalleryPageFragmentV2.class) != null
                && findFragment(fm, ImageGalleryPageFragmentV2.class).getView() != null
                && Backend.findText(findFragment(fm, ImageGalleryPageFragmentV2.class).getView(), "(2/5)") != null, 20000));
        ImageGalleryPageFragmentV2 gallery = findFragment(fm, ImageGalleryPageFragmentV2.class);
        RecyclerView photos = gallery.getView().findViewById(R.id.images_recycler_view);
        assertTrue(photos.getAdapter().getItemCount() >= 5);

        // save and share from the header
        a.findViewById(R.id.header_save_btn).performClick();
        // Saving is checked through the favourites manager with the gallery's content id 3001, the
        // same id the share text must carry.
        assertTrue(FavoritesDataManager.getInstance(a.getSnaApplication().getDaoSession(), a).isContentAddedToFavorites(3001L));
        a.findViewById(R.id.header_share_btn).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent in EXTRA_INTENT, so the text is read from the
        // inner intent.
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).contains("/3001"));

        // a photo opens full screen in a pager (zoomable photo views); swiping moves to the next photo
        findView(photos, View.class, v -> v.getId() == R.id.image_view && v.getTag() != null).performClick();
        // The full-screen viewer is found by its fragment tag rather than its class, and its view
        // must exist before the pager can be read.
        assertTrue(Backend.waitFor(() -> fm.findFragmentByTag("fullscreenImageViewFragment") != null
                && fm.findFragmentByTag("fullscreenImageViewFragment").getView() != null, 20000));
        View full = fm.findFragmentByTag("fullscreenImageViewFragment").getView();
        ViewPager pager = full.findViewById(R.id.view_pager);
        assertTrue(pager.getAdapter().getCount() >= 5);
        // Index 1 is the second photo, so its caption counter reads (2/5), which the next poll
        // waits for.
        pager.setCurrentItem(1);
        assertTrue(Backend.waitFor(() -> Backend.findText(full, "(2/5)") != null, 20000));
        assertTrue(full.findViewById(R.id.full_screen_img_view) instanceof uk.co.senab.photoview.PhotoView);
        // the caption reads light on the viewer's dark page and band
        assertEquals(Color.WHITE, ((TextView) full.findViewById(R.id.caption_text_view)).getCurrentTextColor());
    }

    /** The caption of the photo on the full-screen pager's current page. */
    static String shownCaption(FragmentManager fm) {
        // This expects the tagged viewer to be showing; if it is not, the lookup result is null.
        ViewPager pager = fm.findFragmentByTag("fullscreenImageViewFragment").getView().findViewById(R.id.view_pager);
        // The adapter keeps the page fragments it has registered by position, so the current
        // item's fragment gives the caption of the photo actually shown.
        ImageViewFragment page = ((FullscreenImageViewFragment.ImageViewPagerAdapter) pager.getAdapter())
                .getRegisteredFragments().get(pager.getCurrentItem());
        return String.valueOf(((TextView) page.getView().findViewById(R.id.caption_text_view)).getText());
    }

    @Test
    public void fullScreenPhotoStaysOnRecreation() {
        ActivityController<HomePageActivity> c = Robolectric.buildActivity(HomePageActivity.class).setup();
        assertTrue(Backend.waitFor(() -> c.get().getBottomMenuContainer() != null, 20000));
        c.get().showImageGalleryHome("صور", false);
        FragmentManager fm = c.get().getSupportFragmentManager();
        assertTrue(Backend.waitFor(() -> findFragment(fm, ImagesPageFragment.class) != null
                && findFragment(fm, ImagesPageFragment.class).getListView().getChildCount() > 0, 20000));
        findView(findFragment(fm, ImagesPageFragment.class).getListView(), View.class, v -> v.getId() == R.id.image_view && v.getTag() != null).performClick();
        assertTrue(Backend.waitFor(() -> findFragment(fm, ImageGalleryPageFragmentV2.class) != null
                && findFragment(fm, ImageGalleryPageFragmentV2.class).getView() != null
                && Backend.findText(findFragment(fm, ImageGalleryPageFragmentV2.class).getView(), "(2/5)") != null, 20000));
        RecyclerView photos = findFragment(fm, ImageGalleryPageFragmentV2.class).getView().findViewById(R.id.images_recycler_view);
        findView(photos, View.class, v -> v.getId() == R.id.image_view && v.getTag() != null).performClick();
        assertTrue(Backend.waitFor(() -> fm.findFragmentByTag("fullscreenImageViewFragment") != null
                && fm.findFragmentByTag("fullscreenImageViewFragment").getView() != null, 20000));
        String caption = shownCaption(fm);
        // The caption ends with a position counter, so the first photo tapped in the gallery opens
        // as (1/5).
        assertTrue(caption, caption.endsWith("(1/5)"));

        // a rotation rebuilds the viewer in the same order: still the first photo, and the first page the last photo
        c.recreate();
        FragmentManager fm2 = c.get().getSupportFragmentManager();
        assertTrue(Backend.waitFor(() -> fm2.findFragmentByTag("fullscreenImageViewFragment") != null
                && fm2.findFragmentByTag("fullscreenImageViewFragment").getView() != null, 20000));
        // Comparing with the caption saved before recreate shows the restored pager opened on the
        // same photo.
        assertEquals(caption, shownCaption(fm2));
        ((ViewPager) fm2.findFragmentByTag("fullscreenImageViewFragment").getView().findViewById(R.id.view_pager)).setCurrentItem(0, false);
        // The condition is always false, so this call just lets 500 ms of polling pass for the
        // page change to settle, and its false result is ignored.
        Backend.waitFor(() -> false, 500);
        // After moving to page 0 the caption ends with (5/5), so index 0 holds the fifth photo in
        // this viewer.
        assertTrue(shownCaption(fm2), shownCaption(fm2).endsWith("(5/5)"));
    }

    @Test
    public void infographicListOpensInfographicWithItsImages() {
        HomePageActivity a = start();
        a.showInfographicPage("إنفوغراف");
        FragmentManager fm = a.getSupportFragmentManager();
        assertTrue(Backend.waitFor(() -> findFragment(fm, InfographicListFragment.class) != null
                && findFragment(fm, InfographicListFragment.class).getView() != null
                && Backend.findText(findFragment(fm, InfographicListFragment.class).getView(), "Infographic: how the election works") != null, 20000));
        View row = Backend.findText(findFragment(fm, InfographicListFragment.class).getView(), "Infographic: how the election works");
        // The matched text view sits inside the row, so this walks up its parents until an
        // ancestor contains the clickable parentLayout.
        while (row.findViewById(R.id.parentLayout) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.parentLayout).performClick();
        assertTrue(Backend.waitFor(() -> findFragment(fm, InfographicFragment.class) != null
                && findFragment(fm, InfographicFragment.class).getView() != null
                && Backend.findText(findFragment(fm, InfographicFragment.class).getView(), "Infographic: how the election works") != null, 20000));
    }

    @Test
    public void listUrlsCarryTheirPagingArguments() {
        // galleries page by offset, infographics by the server's next page token
        String galleries = UrlUtil.getImageGalleryUrlV2(15, 30);
        // The first argument is the page size and the second the offset, so (15, 30) gives
        // offset=30&pageSize=15.
        assertTrue(galleries, galleries.endsWith("/v2/image-galleries.json?offset=30&pageSize=15"));
        // A null token gives the first page with no nextPageToken parameter, and the third
        // argument is a page name.
        String first = UrlUtil.getInfographicListUrl(15, null, "infographicPage");
        assertTrue(first, first.contains("/v2/infographics.json?pageSize=15") && !first.contains("nextPageToken"));
        // A token of "15" is passed through as nextPageToken=15, whatever the page name.
        assertTrue(UrlUtil.getInfographicListUrl(15, "15", null).contains("nextPageToken=15"));
        // A gallery id goes into the path rather than the query.
        assertTrue(UrlUtil.getImageGalleryV2Url("3001").endsWith("/v2/imagegallery/3001.json"));
        // blogs page by offset too
        assertTrue(UrlUtil.getBlogUrl(10, 20).endsWith("/v2/blog-list.json?offset=20&pageSize=10"));
    }
}
