/*
 * Shows one page in a WebView. The HTML comes from an About record requested for pageUrl through
 * AboutDataManager, whose custom HTML body is loaded as base64 data. initViews starts that request
 * first, then configures the WebView's clients and settings. Links whose lowercase form does not
 * start with http are blocked with a toast, and links outside the site prefix open in an external
 * app. The remaining links load in place. Pull-to-refresh reloads the WebView, and the progress
 * bar and spinner are hidden again when a page finishes or fails. Dark rendering follows the
 * Settings night-mode value, and setPageUrl must be called before the view is created unless the
 * URL comes back from saved state.
 */
package com.bradeza.android.fragment;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.webkit.WebSettingsCompat;
import androidx.webkit.WebViewFeature;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fennelin.bradeza.R;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.dto.v2.Settings.About;
import com.bradeza.android.dto.v2.Settings.AboutContainer;
import com.bradeza.android.dto.v2.Settings.Settings;
import com.bradeza.android.manager.AboutDataManager;
import com.bradeza.android.manager.DataManager;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.ConnectivityUtil;

public class ExternalBrowserFragment extends BasePageFragment {

    private WebView mWebView;
    ContainerDialogFragment containerDialogFragment;
    private static final String PAGE_URL_KEY = "pageUrl";
    private String pageUrl;
    private ProgressBar progressBar;
    private SwipeRefreshLayout swipeRefreshLayout;
    private int oldScroll;
    private About mAbout;
    private boolean contentRetried = false;

    @Override
    public void loadData(boolean b) {
    }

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
        if (savedInstanceState != null) {
            pageUrl = savedInstanceState.getString(PAGE_URL_KEY);
        }
        View view = inflater.inflate(R.layout.fragment_external_browser, null);
        mWebView = view.findViewById(R.id.page_browser_web_view);
        // Without a connection only the dialog is shown; the views are still built and the request
        // is still sent.
        if (!ConnectivityUtil.isConnectionAvailable(view.getContext())) {
            if (getActivity() != null) {
                ((HomePageActivity) getActivity()).showNoConnectivityDialog();
            }
        }


        initViews(view);
        // Called after initViews so it acts on the fully configured WebView.
        updateDarkMode();
        return view;
    }

    /**
     * Acts only when the WebView supports FORCE_DARK. A night-mode setting of -1 follows the
     * device's current UI night flag, and 2 forces dark on. Any other value turns forced dark off.
     * An exception thrown here leaves the WebView's setting as it was.
     */
    public void updateDarkMode() {
        try {
            if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {

                // -1: follow the device mode, 2: always on
                if (Settings.getInstance().getNightModeSettings() == -1) {
                    if ((getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                        WebSettingsCompat.setForceDark(mWebView.getSettings(), WebSettingsCompat.FORCE_DARK_ON);
                    } else {
                        WebSettingsCompat.setForceDark(mWebView.getSettings(), WebSettingsCompat.FORCE_DARK_OFF);
                    }
                } else if (Settings.getInstance().getNightModeSettings() == 2) {
                    WebSettingsCompat.setForceDark(mWebView.getSettings(), WebSettingsCompat.FORCE_DARK_ON);

                } else {
                    WebSettingsCompat.setForceDark(mWebView.getSettings(), WebSettingsCompat.FORCE_DARK_OFF);

                }

            }
        } catch (Exception ex) {
        }
    }

    private void initViews(View view) {
        progressBar = view.findViewById(com.facebook.login.R.id.progress_bar);

        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_view);
        swipeRefreshLayout.setColorSchemeColors(this.getContext().getResources().
                getColor(R.color.primary));

        // The scroll listener is installed only when the page is set to hide the bottom navigation
        // on scroll.
        if (isAutoHideBottomNavigationOnScroll()) {
            mWebView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Small moves are filtered out, but oldScroll is still updated. For example,
                    // with oldScroll 100 and scrollY 103 the difference of 3 is not forwarded, and
                    // the next comparison starts from 103.
                    int diff = Math.abs(scrollY - oldScroll);
                    if (diff > 5) {
                        getBaseActivity().updateBottomMenuOnScroll(scrollY, oldScrollY);
                    }
                    oldScroll = scrollY;
                }

            });
        }


        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Cleared again in onPageFinished or onReceivedError once the reload ends.
                swipeRefreshLayout.setRefreshing(true);
                if (mWebView != null) {
                    mWebView.reload();
                }
            }
        });

        if (AppUtils.getScreenSizeInches(getBaseActivity()) >= 7.0) {
            swipeRefreshLayout.setSize(SwipeRefreshLayout.LARGE);
        }
        // The content request is sent before initWebView applies the clients and settings.
        fetchContent();
        initWebView(pageUrl, view);
    }

    public void fetchContent() {
        progressBar.setVisibility(View.VISIBLE);
        long cacheExpiry = getBaseActivity().getDefaultCacheExpiry();
        AboutDataManager.getInstance().getData(createSuccessListener(), pageUrl, createErrorListener(), cacheExpiry);
    }

    public DataManager.Listener<AboutContainer> createSuccessListener() {
        return new DataManager.Listener<AboutContainer>() {
            @Override
            public void onResponse(AboutContainer aboutContainer, boolean fromCache) {
                if (progressBar != null)
                    progressBar.setVisibility(View.GONE);
                // Both the container and its custom HTML must be present; otherwise only the
                // progress bar is hidden and the WebView is left untouched.
                if (aboutContainer != null && aboutContainer.getCustomHtml() != null) {
                    mAbout = aboutContainer.getCustomHtml();
                    mWebView.setBackgroundColor(getBaseActivity().getResources().getColor(R.color.list_bg));

                    // Passing the body as base64 with the "base64" encoding keeps characters such
                    // as '#' and '%' in the HTML from being read as URL syntax by loadData.
                    String encodedHTML = Base64.encodeToString(mAbout.getBody().getBytes(),
                            Base64.NO_PADDING);
                    mWebView.loadData(encodedHTML, "text/html; charset=utf-8", "base64");

                }
            }
        };


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Each error hides the progress bar. The first error of this page calls fetchContent once
     * more, which shows it again and repeats the request.
     */
    public Response.ErrorListener createErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressBar.setVisibility(View.GONE);
                // contentRetried is never reset, so one fragment instance retries at most once in
                // total, not once per fetch.
                if (contentRetried) {
                    return;
                }
                contentRetried = true;
                fetchContent();
            }
        };
    }

    private void initWebView(String url, View view) {
        mWebView = view.findViewById(R.id.page_browser_web_view);
        // Cached resources are used whenever present, even if expired, and the network only when
        // nothing is cached.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                progressBar.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                Log.e("abotUs", error.toString());

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                progressBar.setVisibility(View.GONE);

                if (url == null)
                    return super.shouldOverrideUrlLoading(view, url);
                if (
                        (!url.toLowerCase().startsWith("http") && !url.toLowerCase().startsWith("https"))) {
                    // The URL is consumed by returning true, so the WebView stays on the current
                    // page.
                    Toast.makeText(getBaseActivity(), "خطأ في تحميل الصفحة", Toast.LENGTH_SHORT).show();
                    return true;
                }

                // links outside the site are opened in an external app
                if (
                        (!url.toLowerCase().startsWith("https://www.portal.example"))) {
                    // Returning true stops the WebView from loading the link itself.
                    view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                }
                // Same-site http(s) links fall through to the default handling and load inside
                // this WebView.
                return super.shouldOverrideUrlLoading(view, url);

            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(final WebView webView, final String title) {
            }
        });
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // A fixed 100% text zoom keeps the system font-size setting from scaling the page text.
        webSettings.setTextZoom(100);

        // Built-in zoom, its on-screen controls and pinch zoom are all disabled.
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setSupportZoom(false);

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(PAGE_URL_KEY, pageUrl);
    }


    /**
     * Steps back through the WebView's history first and pops the fragment only when there is no
     * earlier page.
     */
    public void onBackButton() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            getBaseActivity().popFragmentsBackStack();
        }

    }

    /**
     * Read by fetchContent during onCreateView, so it takes effect only if set before the view is
     * created.
     */
    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    public ContainerDialogFragment getContainerDialogFragment() {
        return containerDialogFragment;
    }

    public void setContainerDialogFragment(ContainerDialogFragment containerDialogFragment) {
        this.containerDialogFragment = containerDialogFragment;
    }



}
