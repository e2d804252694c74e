/*
 * Exercises the search results page: free-text search with paging, the filter dialog, empty and
 * no-result queries, and the search deep link. The fragment logs each request URL under the tag
 * `searchResults`, and `searchUrls` reads those entries back from Robolectric's log, so the tests
 * can assert both the requests sent and what is shown. `openSearch`, `enter` and `tap` reproduce
 * the user's steps. `results`, `onlyStories` and `heading` read the list and the heading, leaving
 * out the list's header and footer views. Every test builds its own activity and polls
 * asynchronous loads with 20 s timeouts.
 */
package com.bradeza.android.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bradeza.android.AppTest;
import com.bradeza.android.Backend;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.dto.v2.ContentFullTeaser;
import com.fennelin.bradeza.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Calendar;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class SearchResultsPageFragmentTest extends AppTest {


    /** The search URLs the fragment requested so far (it logs each one). */
    static List<String> searchUrls() {
        // Only messages that begin with the 14-character prefix `load data url ` count.
        // `substring(14)` strips exactly that prefix, and `Uri.decode` turns the encoded query
        // back into plain text so that substring checks can match it.
        return ShadowLog.getLogsForTag("searchResults").stream().map(l -> l.msg)
                .filter(m -> m.startsWith("load data url ")).map(m -> Uri.decode(m.substring(14))).collect(Collectors.toList());
    }

    /**
     * The text is set first. The Enter key is then sent as a down event followed by an up event,
     * as a hardware or soft keyboard delivers it, and the box's key handling submits the query on
     * that key.
     */
    static void enter(EditText box, String text) {
        box.setText(text);
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    /** From the start, the header's search button opens search. */
    static SearchResultsPageFragment openSearch(HomePageActivity activity) {
        // The test waits for a known home headline so that the header is ready before the search
        // button is clicked.
        assertTrue(Backend.waitFor(() -> Backend.findText(activity.getWindow().getDecorView(), "Live: election day as it happens") != null, 20000));
        activity.findViewById(R.id.header_search_btn).performClick();
        // This only lets 500 ms pass for the fragment transaction. The lookup by tag returns null
        // if the search fragment has not been added.
        Backend.waitFor(() -> false, 500);
        return (SearchResultsPageFragment) activity.getSupportFragmentManager().findFragmentByTag("searchResultsFragment");
    }

    /** A tap on a view (or, as a touch would, on its nearest clickable parent); the app's OneClickListener acts 300 ms later. */
    static void tap(View v) {
        SectionArticleTest.click(v);
        // The 400 ms pause lasts longer than the 300 ms delay described above, so the click's
        // action has run by the time the caller continues.
        Backend.waitFor(() -> false, 400);
    }

    static int results(SearchResultsPageFragment search) {
        ListView list = search.getView().findViewById(R.id.search_result_list);
        // Only data rows are counted. For example, an adapter count of 17 with one header and one
        // footer gives 15. A missing adapter counts as 0.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    static boolean onlyStories(SearchResultsPageFragment search) {
        ListView list = search.getView().findViewById(R.id.search_result_list);
        // Data items start right after the header views, so the index runs from the header count
        // over exactly `results` items. Each item is cast to `ContentFullTeaser` and must have the
        // type "story".
        for (int i = list.getHeaderViewsCount(); i < list.getHeaderViewsCount() + results(search); i++) {
            if (!"story".equals(((ContentFullTeaser) list.getAdapter().getItem(i)).getType())) return false;
        }
        return true;
    }

    static String heading(SearchResultsPageFragment search) {
        return String.valueOf(((TextView) search.getView().findViewById(R.id.search_result_heading_text)).getText());
    }

    @Test
    public void headerSearchShowsTheResultsOfAWordPaged() {
        // Each test builds and sets up a fresh home activity, so search state does not carry over
        // between tests.
        HomePageActivity activity = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        SearchResultsPageFragment search = openSearch(activity);
        assertNotNull(search);
        enter(activity.findViewById(R.id.search_query_text), "the");
        // A query returns 15 results on its first page. The heading must be the app's normal
        // search-results heading.
        assertTrue(Backend.waitFor(() -> results(search) == 15, 20000));
        assertEquals("نتائج البحث", heading(search));
        ListView list = search.getView().findViewById(R.id.search_result_list);
        assertNotNull(Backend.findText(list, "Video: all the goals from the qualifier"));
        // the user drags to the end of the list: the next page is asked from offset 15 and added
        list.setSelection(list.getAdapter().getCount() - 1);
        // The selection at the end of the list needs a moment to settle before the drag.
        Backend.waitFor(() -> false, 300);
        // A drag of 300 px upward is synthesised as down, move and up events at the same x, 100 ms
        // apart in total. It reaches the list's scroll handling, which triggers loading more
        // results at the end.
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 600, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 500, 400, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 500, 300, 0));
        // The second page brings the total from 15 to 30. The last logged request must carry
        // `pageSize=15` and `offset=15`, meaning it continued right after the first page.
        assertTrue(Backend.waitFor(() -> results(search) == 30, 20000));
        assertTrue(searchUrls().get(searchUrls().size() - 1).contains("q=the&sort=RELEVANCE&pageSize=15&offset=15"));
    }

    @Test
    public void filtersNarrowTheResultsAndTheRequestCarriesThem() {
        HomePageActivity activity = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        SearchResultsPageFragment search = openSearch(activity);
        enter(activity.findViewById(R.id.search_query_text), "a");
        assertTrue(Backend.waitFor(() -> results(search) == 15, 20000));

        // `tap` is used here rather than `performClick` alone, because the filter button acts only
        // after the listener's delay.
        tap(search.getView().findViewById(R.id.filter_btn));
        Dialog filter = ShadowDialog.getLatestDialog();
        // Choosing the date radio button makes the filtered request sort by DATE, which is checked
        // in the URL below.
        filter.findViewById(R.id.radio_date).performClick();
        // content type: only articles (entry 0 is "all content", entry 1 articles)
        tap(filter.findViewById(R.id.content_type_text));
        AlertDialog types = (AlertDialog) ShadowDialog.getLatestDialog();
        // Entry 0 is clicked first and entry 1 second. After confirming, the field must show the
        // articles label alone.
        types.getListView().performItemClick(null, 0, 0);
        types.getListView().performItemClick(null, 1, 0);
        tap(types.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("مقالات", ((TextView) filter.findViewById(R.id.content_type_text)).getText().toString());
        // section: only the first section after "all sections"
        tap(filter.findViewById(R.id.section_type_text));
        AlertDialog sections = (AlertDialog) ShadowDialog.getLatestDialog();
        // The label of entry 1 is read before the clicks, so the assertion compares the field to
        // whatever the first real section is called.
        String first = String.valueOf(sections.getListView().getAdapter().getItem(1));
        sections.getListView().performItemClick(null, 0, 0);
        sections.getListView().performItemClick(null, 1, 0);
        tap(sections.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(first, ((TextView) filter.findViewById(R.id.section_type_text)).getText().toString());
        // from date: the 1st of May 2024; the end date is then today
        tap(filter.findViewById(R.id.from_date_text));
        DatePickerDialog from = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar months start at zero, so `Calendar.MAY` is month 4. The field shows
        // day-month-year with a one-based, unpadded month, "1-5-2024".
        from.updateDate(2024, Calendar.MAY, 1);
        tap(from.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("1-5-2024", ((TextView) filter.findViewById(R.id.from_date_text)).getText().toString());
        filter.findViewById(R.id.search_btn).performClick();

        // Exactly two requests must be logged: the plain query and then the filtered one. Every
        // result shown afterwards must be a story.
        assertTrue(Backend.waitFor(() -> searchUrls().size() == 2 && results(search) > 0 && onlyStories(search), 20000));
        String url = searchUrls().get(1);
        // The filtered URL holds the type list with a trailing comma, the chosen start date, and
        // an end date. Its offset is 0, because applying filters restarts paging.
        assertTrue(url, url.contains("type=ARTICLE,&from=1-5-2024&to="));
        assertTrue(url, url.contains("&sort=DATE&section=") && url.contains("&offset=0"));
        // Running the search closes the filter dialog, and the filter indicator appears on the
        // results page to mark that filters are active.
        assertFalse(filter.isShowing());
        assertEquals(View.VISIBLE, search.getView().findViewById(R.id.filter_indicator).getVisibility());
    }

    @Test
    public void anEmptyQueryAsksNothingAndAWordWithoutResultsShowsTheEmptyView() {
        HomePageActivity activity = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        SearchResultsPageFragment search = openSearch(activity);
        EditText box = activity.findViewById(R.id.search_query_text);
        // A blank query is submitted, and one second later no request may have been logged.
        enter(box, "");
        Backend.waitFor(() -> false, 1000);
        assertTrue(searchUrls().isEmpty());

        // A word with no results switches the heading to the no-results text and echoes the word
        // in quotes. The results list is hidden, the top-topics list is shown instead, and the
        // filter button becomes INVISIBLE.
        enter(box, "zzzz");
        assertTrue(Backend.waitFor(() -> "لا توجد نتائج".equals(heading(search)), 20000));
        assertEquals("\"zzzz\"", ((TextView) search.getView().findViewById(R.id.search_result_text)).getText().toString());
        assertFalse(search.getView().findViewById(R.id.search_result_list).isShown());
        assertTrue(search.getView().findViewById(R.id.top_topics_list_view).isShown());
        assertEquals(View.INVISIBLE, search.getView().findViewById(R.id.filter_btn).getVisibility());
    }

    @Test
    public void theSearchDeepLinkOpensTheWordsResults() {
        // The activity is started with a VIEW intent for a search URL whose `q` parameter is
        // "climate". Handling the intent has to open the search fragment without any tap.
        HomePageActivity activity = Robolectric.buildActivity(HomePageActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.newsportal.example/search?q=climate"))).setup().get();
        assertTrue(Backend.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("searchResultsFragment") != null, 20000));
        SearchResultsPageFragment search = (SearchResultsPageFragment) activity.getSupportFragmentManager().findFragmentByTag("searchResultsFragment");
        // The deep link runs the search for the word from the link and also fills the query box
        // with that word.
        assertTrue(Backend.waitFor(() -> results(search) > 0, 20000));
        assertNotNull(Backend.findText(search.getView(), "Leaders gather for regional climate summit"));
        assertEquals("climate", ((EditText) activity.findViewById(R.id.search_query_text)).getText().toString());
    }
}
