/*
 * Hosts an in-app web page viewer: onCreate inflates the layout, and initViews wires the close and
 * refresh buttons, then hands the "page_url" intent extra to initWebView. initWebView's clients
 * keep the progress bar, refresh button, URL text and title text in step with page loads, and they
 * block links that are not http(s). Back presses unwind fragments first, then the web history,
 * then close the screen. Of the notification callbacks, only showAppBrowserActivity acts; it loads
 * the given URL into the same WebView.
 */
package com.bradeza.android.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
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

import androidx.fragment.app.FragmentActivity;

import com.fennelin.bradeza.R;
import com.bradeza.android.dto.NotificationMessage;

public class AppBrowserActivity extends FragmentActivity implements BaseNotificationActivity {

    /**
     * Comes from the "selectedIndex" intent extra and defaults to -1; it is written to the saved
     * state but is not otherwise read in this class.
     */
    private int selectedIndex = -1;
    private WebView mWebView;

    private ProgressBar progressBar;
    private TextView mTitleText;
    private TextView mUrlText;
    private ImageButton refreshButton;
    private ImageButton closeButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both branches read the launching intent, so a recreated activity takes the index from
        // the intent and not from the saved bundle.
        if (savedInstanceState != null) {
            selectedIndex = getIntent().getIntExtra("selectedIndex", -1);
        } else {
            selectedIndex = getIntent().getIntExtra("selectedIndex", -1);
        }
        setContentView(R.layout.activity_app_browser);
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("selectedIndex", selectedIndex);
    }

    private void initViews() {
        // The id comes from the Facebook login library's R class, so the layout must contain a
        // view with that id; otherwise the later setVisibility calls in the page callbacks throw.
        progressBar = (ProgressBar) findViewById(com.facebook.login.R.id.progress_bar);
        mWebView = (WebView) findViewById(R.id.page_browser_web_view);
        mTitleText = (TextView) findViewById(R.id.page_title_text);
        mUrlText = (TextView) findViewById(R.id.page_url_text);
        closeButton = (ImageButton) findViewById(R.id.close_btn);
        refreshButton = (ImageButton) findViewById(R.id.refresh_btn);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // The enter animation is 0 and the exit animation slides to the right; this is the
                // same transition onBackPressed uses.
                overridePendingTransition(0, R.anim.drag_out_to_right);
            }
        });
        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mWebView.reload();
            }
        });
        // The URL bar shows the requested address before loading starts; onPageStarted then
        // overwrites it with each URL actually loaded.
        String urlString = getIntent().getStringExtra("page_url");
        mUrlText.setText(urlString);
        initWebView(urlString);
    }

    private void initWebView(String urlString) {
        mWebView = (WebView) findViewById(R.id.page_browser_web_view);
        mWebView.loadUrl(urlString);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
                refreshButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The progress bar and refresh button swap for the length of each load and swap
                // back in onPageFinished, so refresh cannot be tapped mid-load.
                progressBar.setVisibility(View.VISIBLE);
                refreshButton.setVisibility(View.GONE);
                mUrlText.setText(url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The check is on the lowercased URL; any URL that starts with "https" also starts
                // with "http". For example, "tel:123" shows a toast, and returning true stops the
                // WebView from loading it.
                if (!url.toLowerCase().startsWith("http")
                        && !url.toLowerCase().startsWith("https")) {
                    Toast.makeText(AppBrowserActivity.this, "خطأ في تحميل الصفحة", Toast.LENGTH_SHORT).show();
                    return true;
                } else {
                    // http and https links go to the default handling, so the WebView loads them
                    // in place.
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }
        });


        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                mTitleText.setText(title);
            }
        });
        WebSettings webSettings = mWebView.getSettings();
        // JavaScript may open windows, but multiple windows are off, so such requests stay in this
        // single WebView; zoom is disabled and text is fixed at 100%.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setTextZoom(100);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setSupportZoom(false);
    }

    @Override
    public void onBackPressed() {
        // A back press first pops fragments, then steps back through the web history, and only
        // then leaves the screen.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            // get out
            Handler handler = new Handler();
            // The exit is delayed by 300 ms before finish and the slide-out transition.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                    overridePendingTransition(0, R.anim.drag_out_to_right);
                }
            }, 300L);
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * The story and coming-soon notification callbacks do nothing in this screen.
     */
    @Override
    public void showStoryPage(String storyId, String storyType) {
        return;
    }

    @Override
    public void showStoryPageForLiveStory(String storyId) {
        return;
    }

    @Override
    public void showComingSoonArticle(NotificationMessage notificationMessage) {
        return;
    }

    @Override
    public void showAppBrowserActivity(String urlString) {
        // A notification URL replaces the current page in the existing WebView instead of opening
        // a new screen.
        mWebView.loadUrl(urlString);
    }


}
