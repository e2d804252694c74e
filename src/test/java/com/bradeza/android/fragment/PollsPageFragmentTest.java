/*
 * Robolectric tests that open polls from the polls menu page and the home list's poll widget, and
 * a blog from the blog list. Every poll test ends in assertPollPage, which finds
 * PollDetailsFragment and checks the html loaded into its web view. It also checks the URL the
 * "Android" JavaScript interface returns, Backend's base URL plus /poll/ and the id. Finally it
 * checks that this URL plus a comma is in the "pollParticipate" preference read by participated.
 * The blog test goes from the list to the blog page, then uses the header's save and share
 * buttons.
 */
package com.bradeza.android.fragment;

import static com.bradeza.android.Backend.findFragment;
import static com.bradeza.android.fragment.ImagesPageFragmentTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradeza.android.AppTest;
import com.bradeza.android.Backend;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.manager.FavoritesDataManager;
import com.bradeza.android.section.adapter.SectionListItemViewType;
import com.fennelin.bradeza.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/** Polls and blogs, from the home screen's menu entries and the home list's poll widget. */
@RunWith(RobolectricTestRunner.class)
public class PollsPageFragmentTest extends AppTest {


    /**
     * Returns the participation record, a string of poll URLs each followed by a comma, or "" when
     * nothing is stored.
     */
    static String participated(HomePageActivity a) {
        return a.getSharedPreferences("SNA_SHARED_PREF", Context.MODE_PRIVATE).getString("pollParticipate", "");
    }

    /** Waits for the poll page on top and checks it shows html/poll.html fed with the poll's own page. */
    static void assertPollPage(HomePageActivity a, String pollId) {
        FragmentManager fm = a.getSupportFragmentManager();
        // Both the fragment and its view must exist, since the checks below read widgets from the
        // view.
        assertTrue(Backend.waitFor(() -> findFragment(fm, PollDetailsFragment.class) != null
                && findFragment(fm, PollDetailsFragment.class).getView() != null, 20000));
        PollDetailsFragment poll = findFragment(fm, PollDetailsFragment.class);
        assertEquals(pollId, poll.getPageId());
        // the page's header names it
        assertNotNull(Backend.findText(poll.getParentFragment().getView().findViewById(R.id.title_text), "استطلاعات الرأي"));
        WebView web = poll.getView().findViewById(R.id.poll_web_view);
        // The shadow keeps the last loadDataWithBaseURL call, so the html given to the web view
        // can be inspected without rendering it.
        ShadowWebView.LoadDataWithBaseURL page = shadowOf(web).getLastLoadDataWithBaseURL();
        assertTrue(page.data.contains("poll-frame") && page.data.contains("getPollUrl"));
        // Calls the registered interface object directly, the same getPollUrl method the loaded
        // html names, to get the URL the page would frame.
        String url = ((PollDetailsFragment.WebAppInterface) shadowOf(web).getJavascriptInterface("Android")).getPollUrl();
        assertEquals(Backend.start() + "/poll/" + pollId, url);
        // The trailing comma ends an entry, so "/poll/602," is not found inside a record of
        // "/poll/6020,".
        assertTrue(participated(a).contains(url + ","));
    }

    @Test
    public void pollsListOpensThePollPageAndRecordsParticipation() {
        HomePageActivity a = start();
        a.showPollsPage();
        FragmentManager fm = a.getSupportFragmentManager();
        // Waits until the poll's headline is bound in the list, not just until the fragment
        // exists, so the row can be found below.
        assertTrue(Backend.waitFor(() -> findFragment(fm, PollsPageFragment.class) != null && findFragment(fm, PollsPageFragment.class).getView() != null
                && Backend.findText(findFragment(fm, PollsPageFragment.class).getView(), "Who will win the election?") != null, 20000));
        View label = Backend.findText(findFragment(fm, PollsPageFragment.class).getView(), "Who will win the election?");
        RecyclerView list = findFragment(fm, PollsPageFragment.class).getView().findViewById(R.id.recycler_view);
        // a tap on the row's «المزيد» opens the poll too
        SectionArticleTest.click(Backend.findText(list.findContainingItemView(label), "المزيد"));
        assertPollPage(a, "602");

        // opening it again keeps one record of the participation
        String once = participated(a);
        a.onBackPressed();
        // A 1.5 s pause lets the back navigation finish before the row is tapped again.
        Backend.waitFor(() -> false, 1500);
        // This time the whole row is tapped rather than its «المزيد» label.
        list.findContainingItemView(label).performClick();
        assertPollPage(a, "602");
        // An unchanged string shows the second opening appended no duplicate entry.
        assertEquals(once, participated(a));
    }

    @Test
    public void aPollWhoseUrlBeginsARecordedPollUrlIsRecordedToo() {
        HomePageActivity a = start();
        // Seeds a record for poll 6020, whose URL starts with poll 602's URL; commit() writes it
        // synchronously before the page reads the preference.
        a.getSharedPreferences("SNA_SHARED_PREF", Context.MODE_PRIVATE).edit()
                .putString("pollParticipate", Backend.start() + "/poll/6020,").commit();
        a.showPollsPage();
        FragmentManager fm = a.getSupportFragmentManager();
        assertTrue(Backend.waitFor(() -> findFragment(fm, PollsPageFragment.class) != null && findFragment(fm, PollsPageFragment.class).getView() != null
                && Backend.findText(findFragment(fm, PollsPageFragment.class).getView(), "Who will win the election?") != null, 20000));
        View label = Backend.findText(findFragment(fm, PollsPageFragment.class).getView(), "Who will win the election?");
        ((RecyclerView) findFragment(fm, PollsPageFragment.class).getView().findViewById(R.id.recycler_view)).findContainingItemView(label).performClick();
        // assertPollPage needs "/poll/602," in the record, which the seeded "/poll/6020," does not
        // contain, so opening 602 must add its own entry.
        assertPollPage(a, "602");
    }

    @Test
    public void homePollWidgetOpensThePollPage() {
        HomePageActivity a = start();
        FragmentManager fm = a.getSupportFragmentManager();
        // One-element arrays let the lambda hand its results out, since captured locals must be
        // effectively final.
        RecyclerView[] home = new RecyclerView[1];
        int[] row = {-1};
        assertTrue(Backend.waitFor(() -> {
            LatestNewsPageFragment latest = findFragment(fm, LatestNewsPageFragment.class);
            home[0] = latest == null || latest.getView() == null ? null : latest.getView().findViewById(R.id.storiesList);
            if (home[0] == null || home[0].getAdapter() == null) {
                return false;
            }
            for (int i = 0; i < home[0].getAdapter().getItemCount(); i++) {
                // The adapter reports view types as ordinals, so the poll widget's row is found by
                // comparing with POLL_WIDGET.ordinal().
                if (home[0].getAdapter().getItemViewType(i) == SectionListItemViewType.POLL_WIDGET.ordinal()) {
                    row[0] = i;
                    return true;
                }
            }
            return false;
        }, 20000));
        // Scrolls so the widget's row is laid out, because findViewHolderForAdapterPosition
        // returns null for unbound positions.
        home[0].scrollToPosition(row[0]);
        assertTrue(Backend.waitFor(() -> home[0].findViewHolderForAdapterPosition(row[0]) != null, 20000));
        SectionArticleTest.click(Backend.findText(home[0].findViewHolderForAdapterPosition(row[0]).itemView, "المزيد"));
        assertPollPage(a, "601");
    }

    @Test
    public void blogListOpensTheBlogWithAuthorAndBodySaveAndShare() {
        HomePageActivity a = start();
        a.showBlog("مدونات", false);
        FragmentManager fm = a.getSupportFragmentManager();
        assertTrue(Backend.waitFor(() -> findFragment(fm, BlogListFragment.class) != null && findFragment(fm, BlogListFragment.class).getListView().getAdapter() != null
                && Backend.findText(findFragment(fm, BlogListFragment.class).getListView(), "Why this election matters beyond its borders") != null
                // the whole list fits the page, so it asks for more at once and drops taps until the answer (no more) removes its footer
                && findFragment(fm, BlogListFragment.class).getListView().getFooterViewsCount() == 0, 20000));
        ListView list = findFragment(fm, BlogListFragment.class).getListView();
        // Header views take the first list positions and children, so the first blog row is at
        // index getHeaderViewsCount() in both.
        View row = list.getChildAt(list.getHeaderViewsCount());
        // Position and id come from the same index, so the listener receives the values the
        // adapter would give for a real tap.
        list.performItemClick(row, list.getHeaderViewsCount(), list.getItemIdAtPosition(list.getHeaderViewsCount()));
        assertTrue(Backend.waitFor(() -> findFragment(fm, BlogFragment.class) != null && findFragment(fm, BlogFragment.class).getView() != null
                && Backend.findText(findFragment(fm, BlogFragment.class).getView(), "Few elections have drawn as much attention abroad.") != null, 20000));
        View blog = findFragment(fm, BlogFragment.class).getView();
        assertNotNull(Backend.findText(blog, "Why this election matters beyond its borders"));
        assertNotNull(Backend.findText(blog, "Karim Mansour"));

        a.findViewById(R.id.header_save_btn).performClick();
        // Saving stores the blog under its content id 5001 in the favourites.
        assertTrue(FavoritesDataManager.getInstance(a.getSnaApplication().getDaoSession(), a).isContentAddedToFavorites(5001L));
        a.findViewById(R.id.header_share_btn).performClick();
        // Robolectric records started activities instead of launching them, so the share chooser
        // can be inspected here.
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent, whose text carries the blog's link ending in its
        // id.
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).contains("/5001"));
    }
}
