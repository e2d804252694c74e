/*
 * Shows a web page inside the app in a WebView, with a title line, URL line, progress bar,
 * pull-to-refresh and a close button. The URL must be set with setPageUrl before the view is
 * created, because onCreateView passes it through initViews into initWebView, which loads it;
 * onSaveInstanceState stores it so a recreated fragment loads the same address. WebViewClient
 * callbacks drive the progress bar, the refresh spinner and the URL text, and the WebChromeClient
 * fills the title. Back handling first walks the WebView history and pops the fragment through the
 * host activity only when no history is left.
 */
package com.bradeza.android.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fennelin.bradeza.R;

public class BrowserFragment extends BasePageFragment {

    /**
     * Bundle key under which pageUrl survives recreation of the fragment.
     */
    private static final String PAGE_URL_KEY = "pageUrl";

    private WebView                      mWebView;
    private TextView mTitleText, mUrlText;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ImageButton closeButton, refreshButton;
    private ProgressBar progressBar;
    /**
     * Title supplied by the caller; when non-empty it is shown instead of the title the page
     * reports.
     */
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Address loaded when the view is built; in-page navigation does not change it, so only
     * setPageUrl or restored state set it.
     */
    private String pageUrl;
    @Override
    public String getPageTitle() {
        return null;
    }

    @Override
    public String getPageUrl() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The restored value replaces whatever setPageUrl stored, so after recreation the saved
        // address is loaded.
        if (savedInstanceState != null) {
            pageUrl = savedInstanceState.getString(PAGE_URL_KEY);
        }
        View rootView = inflater.inflate(R.layout.fragment_browser, null);
        initViews(rootView);
        return rootView;
    }

    private void initViews(View rootView) {
        progressBar = (ProgressBar) rootView.findViewById(R.id.progress_bar);
        mWebView = (WebView) rootView.findViewById(R.id.page_browser_web_view);
        mTitleText = (TextView) rootView.findViewById(R.id.page_title_text);
        mUrlText = (TextView) rootView.findViewById(R.id.page_url_text);

        closeButton = (ImageButton) rootView.findViewById(R.id.close_btn);
        refreshButton = (ImageButton) rootView.findViewById(R.id.refresh_btn);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    FragmentManager fragmentManager =
                            getBaseActivity().getSupportFragmentManager();
                    // Reads the entry just below the top one, which belongs to the fragment that
                    // becomes visible after this one is popped; e.g. with entries [home, browser]
                    // the count is 2 and index 0 yields home. With fewer than two entries the
                    // index is negative, the lookup throws, and the empty catch skips the header
                    // update.
                    String fragName = fragmentManager
                            .getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 2)
                            .getName();

                    // Back-stack entry names are used as fragment tags, so the entry name finds
                    // the fragment whose header title is restored.
                    Fragment fragment = fragmentManager.findFragmentByTag(fragName);
                    if (fragment != null) {
                        getBaseActivity().updateHeaderTitle(((BasePageFragment)fragment).getHeaderTitle());
                    }
                } catch (Exception ex) {

                }
                // Runs whether or not the header update above succeeded.
                getBaseActivity().popFragmentsBackStack();
            }
        });

        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_view);
        swipeRefreshLayout.setColorSchemeColors(
                getContext().getResources().getColor(R.color.primary));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner started by the swipe is cleared in onPageFinished once the reload
                // completes.
                mWebView.reload();
            }
        });
        
        // Shows the starting address; onPageStarted later replaces it with each URL the WebView
        // starts loading.
        mUrlText.setText(pageUrl);

        initWebView(pageUrl, rootView);
    }

    @Override
    public void loadData(boolean isRefresh) {

    }

    private void initWebView(String url, View rootView) {
        mWebView = (WebView) rootView.findViewById(R.id.page_browser_web_view);

        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setDatabaseEnabled(true);

        mWebView.loadUrl(url);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Covers both the first load and swipe reloads by hiding the progress bar and
                // stopping the refresh spinner together.
                progressBar.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressBar.setVisibility(View.VISIBLE);
                mUrlText.setText(url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only web links are loaded; other schemes show an error toast
                if (url.toLowerCase().startsWith("http") || url.toLowerCase().startsWith("https")) {
                    // The base method returns false, so the WebView loads the link itself.
                    return super.shouldOverrideUrlLoading(view, url);
                } else {
                    Toast.makeText(getBaseActivity(), "خطأ في تحميل الصفحة", Toast.LENGTH_SHORT).show();
                    // Returning true cancels the navigation, so a link with any other scheme only
                    // shows the toast.
                    return true;
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            }

        });

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // The caller's title wins; e.g. after setTitle("News") the header keeps "News"
                // whatever title the page reports.
                if (!TextUtils.isEmpty(BrowserFragment.this.title))
                    mTitleText.setText(BrowserFragment.this.title);
                else
                    mTitleText.setText(title);
            }
        });

        WebSettings webSettings = mWebView.getSettings();
        // Script is enabled while zoom is fixed: text zoom stays at 100 percent and pinch and
        // on-screen zoom controls are off.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setTextZoom(100);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setSupportZoom(false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putString(PAGE_URL_KEY, pageUrl);
    }

    public void onBackButton() {
        // Back steps through the WebView history first; the whole fragment is popped only when no
        // earlier page is left.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            getBaseActivity().popFragmentsBackStack();
        }
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    /**
     * Needs the view to exist, because mWebView is only assigned while the view is being built.
     */
    public void loadUrl(String url) {
        mWebView.loadUrl(url);
    }

}
