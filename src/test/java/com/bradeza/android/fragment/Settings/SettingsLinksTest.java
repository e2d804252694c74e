/*
 * Opens HomePageActivity under Robolectric with view intents for site paths and checks which
 * settings page each path leads to. The about, terms and privacy paths open an
 * ExternalBrowserFragment, and customHtml waits for its WebView and decodes the base64 HTML it was
 * given. The later paths reuse the running activity through newIntent, except where an open custom
 * page stays in place, and there a new activity is built for each link. A second test counts the
 * queued requests for a custom page to show that a refused page is requested only twice.
 */
package com.bradeza.android.fragment.Settings;

import static com.bradeza.android.Backend.findFragment;
import static com.bradeza.android.Backend.findView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.webkit.WebView;

import com.android.volley.RequestQueue;
import com.bradeza.android.AppTest;
import com.bradeza.android.Backend;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.fragment.ExternalBrowserFragment;
import com.bradeza.android.request.RequestManager;
import com.bradeza.android.util.UrlUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/** The settings deep links: settings, notification-preferences, about, terms, privacy. */
@RunWith(RobolectricTestRunner.class)
public class SettingsLinksTest extends AppTest {

    static Intent link(String path) {
        // Builds an ACTION_VIEW intent for the site's https host with the given path appended, the
        // form of a deep link from outside the app.
        return new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.newsportal.example" + path));
    }

    /** The custom HTML page the link opened, as the web view was given it. */
    static String customHtml(HomePageActivity activity) {
        // A one-element array lets the polling lambda hand the found WebView back, since a lambda
        // cannot assign a local variable.
        WebView[] web = new WebView[1];
        assertTrue(Backend.waitFor(() -> {
            ExternalBrowserFragment page = findFragment(activity.getSupportFragmentManager(), ExternalBrowserFragment.class);
            // The predicate accepts any WebView, so the first one in the page's view tree is used.
            // It stays null while the fragment or its view is missing.
            web[0] = page == null || page.getView() == null ? null : findView(page.getView(), WebView.class, w -> true);
            // Done only once the WebView has received loadData. Robolectric's shadow records that
            // call instead of rendering it.
            return web[0] != null && shadowOf(web[0]).getLastLoadData() != null;
        }, 20000));
        ShadowWebView.LoadData data = shadowOf(web[0]).getLastLoadData();
        assertEquals("base64", data.encoding);
        // The page is loaded as base64 data, so decoding it gives back the exact HTML string that
        // is compared.
        return new String(Base64.decode(data.data, Base64.DEFAULT));
    }

    @Test
    public void settingsLinksOpenTheirPages() {
        org.robolectric.android.controller.ActivityController<HomePageActivity> c = Robolectric.buildActivity(HomePageActivity.class, link("/settings")).setup();
        HomePageActivity activity = c.get();
        // A settings link at launch puts SettingsFragment on screen.
        assertTrue(Backend.waitFor(() -> findFragment(activity.getSupportFragmentManager(), SettingsFragment.class) != null, 20000));

        // newIntent delivers the link to the running activity, the way a second tap on a link
        // reaches an app that is already open.
        c.newIntent(link("/notification-preferences"));
        assertTrue(Backend.waitFor(() -> findFragment(activity.getSupportFragmentManager(), BreakingNewsSectionsSettingsFragment.class) != null
                && Backend.findText(findFragment(activity.getSupportFragmentManager(), BreakingNewsSectionsSettingsFragment.class).getView(), "رياضة") != null, 20000));

        c.newIntent(link("/about"));
        assertEquals("<h1>About us</h1><p>A news service covering the region and the world.</p>", customHtml(activity));

        // an open custom page keeps itself in place (showExternalBrowserFragment), so the others start the app afresh
        HomePageActivity terms = Robolectric.buildActivity(HomePageActivity.class, link("/terms")).setup().get();
        assertEquals("<h1>Terms</h1><p>Use of this service is subject to these terms.</p>", customHtml(terms));
        HomePageActivity privacy = Robolectric.buildActivity(HomePageActivity.class, link("/privacy")).setup().get();
        assertEquals("<h1>Privacy</h1><p>How we handle your data.</p>", customHtml(privacy));
    }

    @Test
    public void aPageTheServerRefusesIsAskedForOnceMoreOnly() {
        HomePageActivity activity = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        // An array again, so the request listener can increment the count.
        int[] asked = new int[1];
        RequestManager.getRequestQueue().addRequestEventListener((request, event) -> {
            // Only queue events for this one page's JSON are counted, so other requests made
            // during start-up do not change the total.
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED && request.getUrl().contains("/customHtml/1.json")) asked[0]++;
        });
        activity.showExternalBrowserFragment(UrlUtil.getAboutStaticPageUrl("1"), "من نحن");
        Backend.waitFor(() -> false, 3000);
        // After a 3 s fixed wait, exactly 2 requests must have been queued: the first and a single
        // retry. A third or any later attempt would fail the test.
        assertEquals(2, asked[0]);
    }
}
