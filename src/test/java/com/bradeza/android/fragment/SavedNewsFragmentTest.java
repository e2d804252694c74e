/*
 * Drives the saved-stories tab of the My News page end to end in a Robolectric app. `find` and
 * `savedTab` locate the pager fragment and its saved tab, and the test calls `savedTab` again
 * after each navigation away. The single test needs its steps in order: it first checks the empty
 * view, then saves story 1005 from its article, checks the listed row and the edit toggle, taps
 * the row to reopen the article, and finally swipes the row away. Each check polls with
 * `Backend.waitFor` and a timeout, because loading and fragment transactions finish
 * asynchronously.
 */
package com.bradeza.android.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bradeza.android.AppTest;
import com.bradeza.android.Backend;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.adapter.MyNewsPageV2Adapter;
import com.bradeza.android.manager.FavoritesDataManager;
import com.fennelin.bradeza.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SavedNewsFragmentTest extends AppTest {

    /**
     * Searches the manager's fragments depth-first, descending only into child managers of
     * fragments that are added, for an added `MyNewsPageV2Fragment`.
     */
    static MyNewsPageV2Fragment find(androidx.fragment.app.FragmentManager manager) {
        MyNewsPageV2Fragment found = null;
        for (androidx.fragment.app.Fragment f : manager.getFragments()) {
            // The loop keeps going after a hit, so the match found last in iteration order wins,
            // not the first. A nested match is found by one recursive call and then assigned by a
            // second identical call.
            if (f instanceof MyNewsPageV2Fragment && f.isAdded()) found = (MyNewsPageV2Fragment) f;
            else if (f.isAdded() && find(f.getChildFragmentManager()) != null) found = find(f.getChildFragmentManager());
        }
        return found;
    }

    /**
     * Opens My News and switches its pager to the saved tab. It returns that tab's fragment only
     * once the fragment exists and its view is created.
     */
    static SavedNewsFragment savedTab(HomePageActivity activity) {
        // The first argument is the page title the app shows. The `true` flag is passed as the
        // activity's page method expects it.
        activity.showMyNewsPage("أخباري", true);
        // The condition never holds, so this call only lets 800 ms pass, which gives the page's
        // fragment transaction time to commit before the lookup.
        Backend.waitFor(() -> false, 800);
        MyNewsPageV2Fragment myNews = find(activity.getSupportFragmentManager());
        assertNotNull(myNews);
        // The `false` switches without smooth scrolling, so the tab change does not depend on an
        // animation finishing.
        myNews.getViewPager().setCurrentItem(0, false); // the saved tab
        // Both the adapter's saved fragment and its view must be present, because callers read
        // views from it straight away. The wait gives up after 20 s.
        assertTrue(Backend.waitFor(() -> ((MyNewsPageV2Adapter) myNews.getViewPager().getAdapter()).getSavedNewsFragment() != null
                && ((MyNewsPageV2Adapter) myNews.getViewPager().getAdapter()).getSavedNewsFragment().getView() != null, 20000));
        return ((MyNewsPageV2Adapter) myNews.getViewPager().getAdapter()).getSavedNewsFragment();
    }

    @Test
    public void aStorySavedFromItsArticleIsListedOpensAndIsRemovedBySwipe() {
        // `TopicListPageFragmentTest.start` supplies the launched home activity. The root decor
        // view lets text be searched across every shown page.
        HomePageActivity activity = TopicListPageFragmentTest.start();
        View root = activity.getWindow().getDecorView();
        // nothing saved yet: the saved tab's empty view
        SavedNewsFragment saved = savedTab(activity);
        // With nothing saved yet, the empty-state layout must be visible and must show the
        // no-saved-content message.
        assertEquals(View.VISIBLE, saved.getView().findViewById(R.id.no_news_layout).getVisibility());
        assertNotNull(Backend.findText(saved.getView(), "لا يوجد محتوى محفوظ"));

        // the user opens a story of the business section and saves it from the article's header
        activity.showSectionPage(SectionArticleTest.explorerItem(activity, "business"));
        // The section's list loads asynchronously, so the test waits for the headline before
        // tapping it. The article body sentence then confirms that the article page has loaded.
        assertTrue(Backend.waitFor(() -> Backend.findText(root, "Regional stock markets close higher") != null, 20000));
        SectionArticleTest.click(Backend.findText(root, "Regional stock markets close higher"));
        assertTrue(Backend.waitFor(() -> Backend.findText(root, "Analysts pointed to strong quarterly results from banks.") != null, 20000));
        SectionArticleTest.click(activity.findViewById(R.id.header_save_btn));
        // The same favorites manager that the save button updates is used here to check the saved
        // state directly. Content id 1005 is the article opened above.
        FavoritesDataManager favorites = FavoritesDataManager.getInstance(activity.getSnaApplication().getDaoSession(), activity);
        assertTrue(Backend.waitFor(() -> favorites.isContentAddedToFavorites(1005L), 5000));

        // My News's saved tab lists it
        SavedNewsFragment tab = savedTab(activity);
        // The saved list reuses the id `search_result_list`. It is read from the freshly fetched
        // tab, not from the earlier `saved` instance.
        RecyclerView list = tab.getView().findViewById(R.id.search_result_list);
        // The adapter count and the laid-out child count must both equal 1. Together they show
        // that the single saved item is bound to an actual row.
        assertTrue(Backend.waitFor(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1, 20000));
        // a row of reasonable height, its headline on the first screen
        assertNotNull(Backend.findText(list, "Regional stock markets close higher"));
        // The row must take less than half of the list's height. For example, a 300 px row in a
        // 1000 px list gives 600 < 1000 and passes.
        assertTrue(list.getChildAt(0).getHeight() * 2 < list.getHeight());
        // With an item present, the empty layout is INVISIBLE rather than GONE, so the exact value
        // is asserted.
        assertEquals(View.INVISIBLE, tab.getView().findViewById(R.id.no_news_layout).getVisibility());
        // the header's edit button turns the selection bar on and off
        Backend.touch(activity.findViewById(R.id.my_news_settings_edit_btn));
        // The first touch on the header edit button shows the bottom selection menu, and the
        // second touch hides it with GONE. The button toggles the menu each time.
        assertEquals(View.VISIBLE, tab.getView().findViewById(R.id.bottom_selection_menu).getVisibility());
        Backend.touch(activity.findViewById(R.id.my_news_settings_edit_btn));
        assertEquals(View.GONE, tab.getView().findViewById(R.id.bottom_selection_menu).getVisibility());

        // a tap opens the article again
        Object before = activity.getTopFragment();
        // The top fragment is captured first so that the wait below can tell a newly opened page
        // from the one already shown.
        list.getChildAt(0).performClick();
        // The new top page must be a `FullPageFragment` wrapping an `ArticlePageFragment`, and its
        // view must contain the saved article's body text.
        assertTrue(Backend.waitFor(() -> activity.getTopFragment() != before && activity.getTopFragment() instanceof FullPageFragment
                && ((FullPageFragment) activity.getTopFragment()).getFragment() instanceof ArticlePageFragment
                && Backend.findText(activity.getTopFragment().getView(), "Analysts pointed to strong quarterly results from banks.") != null, 20000));

        // back on the saved tab, a swipe removes it (the list's swipe callback, as ItemTouchHelper calls it)
        SavedNewsFragment again = savedTab(activity);
        // The tab is looked up again after returning from the article, so the list below belongs
        // to whichever saved fragment the adapter holds now.
        RecyclerView list2 = again.getView().findViewById(R.id.search_result_list);
        assertTrue(Backend.waitFor(() -> list2.getChildCount() == 1, 20000));
        // This is the view holder of the only row, which the swipe callback receives as the swiped
        // item.
        RecyclerView.ViewHolder row = list2.getChildViewHolder(list2.getChildAt(0));
        try {
            // The private field `swipeToDeleteCallback` is read by reflection, and its `onSwiped`
            // is called with a left swipe in the same way the touch helper would call it.
            java.lang.reflect.Field callback = SavedNewsFragment.class.getDeclaredField("swipeToDeleteCallback");
            callback.setAccessible(true);
            ((ItemTouchHelper.Callback) callback.get(again)).onSwiped(row, ItemTouchHelper.LEFT);
        } catch (ReflectiveOperationException e) {
            // Reflection failures are checked exceptions that the test method does not declare, so
            // they are rethrown as an assertion failure.
            throw new AssertionError(e);
        }
        // After the swipe, the item is gone from the favorites store, the adapter is empty, and
        // the empty layout is visible again. These checks run immediately, without polling.
        assertFalse(favorites.isContentAddedToFavorites(1005L));
        assertEquals(0, list2.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, again.getView().findViewById(R.id.no_news_layout).getVisibility());
    }
}
