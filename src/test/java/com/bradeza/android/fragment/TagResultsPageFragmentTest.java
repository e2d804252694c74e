/*
 * Checks that a tag deep link opened in the home activity ends on a full-page fragment that shows
 * the tag's name and a result list of six stories. Each view is read only after Backend.waitFor
 * has polled for it, since the page and its list fill in asynchronously.
 */
package com.bradeza.android.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;
import android.widget.TextView;

import com.bradeza.android.AppTest;
import com.bradeza.android.Backend;
import com.bradeza.android.activity.HomePageActivity;
import com.fennelin.bradeza.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TagResultsPageFragmentTest extends AppTest {

    @Test
    public void theTagDeepLinkOpensTheTagsResults() {
        // setup() drives the activity through create, start and resume with the VIEW intent, so
        // the activity handles the link while it starts.
        HomePageActivity activity = Robolectric.buildActivity(HomePageActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.newsportal.example/tag;elections?s=elections"))).setup().get();
        // Both conditions are needed: the full-page fragment can be on top before its layout holds
        // tag_text, and reading the view too early would give null.
        assertTrue(Backend.waitFor(() -> activity.getTopFragment() instanceof FullPageFragment
                && activity.findViewById(R.id.tag_text) != null, 20000));
        TextView tag = activity.findViewById(R.id.tag_text);
        assertEquals("elections", tag.getText().toString());
        // The ListView adapter's count includes header and footer views, so the wait below
        // subtracts them before comparing the number of real rows with six.
        ListView list = activity.findViewById(R.id.search_result_list);
        // the stand-in holds six items tagged "elections"
        assertTrue(Backend.waitFor(() -> list.getAdapter() != null
                && list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 6, 20000));
        assertNotNull(Backend.findText(list, "Live: election day as it happens"));
    }
}
