/*
 * Shows one poll in a WebView whose page is the bundled html/poll.html asset, with an optional ad
 * banner below it and share and analytics data drawn from the poll. create copies the poll's URL,
 * header image, id, message and share URL into fields, and onSaveInstanceState and onCreateView
 * carry those fields across recreation. initViews and initWebView wire up the WebView, whose page
 * reads the fields back through the JavaScript bridge named Android. Each finished page load calls
 * bannerAd when poll-detail ads are enabled, and one AdManagerAdView is reused across banner
 * rebuilds until onDestroyView releases it.
 */
package com.bradeza.android.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.fennelin.bradeza.R;
import com.bradeza.android.dto.Poll;
import com.bradeza.android.util.AppConstants;
import com.bradeza.android.util.AppUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.apache.commons.lang3.StringUtils;

public class PollDetailsFragment extends BasePageFragment implements BaseSharingFragment {
    private final String TAG = getClass().getSimpleName();

    private static final String POLL_PAGE_URL = "file:///android_asset/html/poll.html";
    private static final String POLL_URL_KEY = "pollUrl";
    private static final String POLL_HEADER_IMAGE_KEY = "pollHeaderImage";
    private static final String POLL_ID_KEY = "pollIdKey";
    private static final String POLL_MESSAGE_KEY = "pollMessageKey";
    private static final String POLL_SHARE_URL_KEY = "pollShareUrlKey";

    private WebView pollWebView;
    private String mPollUrl;
    private String mPollHeaderImageUrl;
    private String mPollShareUrl;
    private String pollMessage;
    private String pollId;
    protected ProgressBar mLoadingProgress;

    LinearLayout parentLayout;
    NestedScrollView pollScrollView;
    private int oldScroll;

    private LinearLayout adParentLayout;

    /**
     * Builds the fragment through setters rather than arguments, so these values live only in
     * fields until onSaveInstanceState puts them into the Bundle.
     */
    public static PollDetailsFragment create(Poll poll) {
        PollDetailsFragment pollDetailsFragment = new PollDetailsFragment();
        pollDetailsFragment.setmPollUrl(poll.getUrl());
        pollDetailsFragment.setmPollHeaderImageUrl(poll.getHeaderImage());
        pollDetailsFragment.setPollId(poll.getNonUrnId());
        pollDetailsFragment.setPollMessage(poll.getMessage());
        pollDetailsFragment.setmPollShareUrl(poll.getShareUrl());
        return pollDetailsFragment;
    }

    public PollDetailsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On recreation the framework uses the no-argument constructor, so create's setters do not
        // run again; the fields are restored here from the keys written in onSaveInstanceState,
        // before initViews lets the page read them.
        if(savedInstanceState != null){
            mPollUrl = savedInstanceState.getString(POLL_URL_KEY);
            mPollHeaderImageUrl = savedInstanceState.getString(POLL_HEADER_IMAGE_KEY);
            pollId = savedInstanceState.getString(POLL_ID_KEY);
            pollMessage = savedInstanceState.getString(POLL_MESSAGE_KEY);
            mPollShareUrl = savedInstanceState.getString(POLL_SHARE_URL_KEY);
        }
        View view = inflater.inflate(R.layout.fragment_poll_details, null);
        initViews(view);

        // Logs only for a visible, freshly created fragment, so a restore after recreation does
        // not log a second view for the same poll.
        if (getUserVisibleHint() && savedInstanceState == null) {
            logPageView();
        }
        return view;
    }

    @Override
    public void loadData(boolean reload) {

    }

    @Override
    public boolean isSharable() {
        return true;
    }

    @Override
    public void onDestroyView() {
        pollWebView.destroy();
        // adView is nulled so that, if the view is created again, bannerAd requests a new ad
        // rather than reusing the destroyed one.
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
        super.onDestroyView();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initViews(View view) {
        adParentLayout = view.findViewById(R.id.adParentLayout);
        mLoadingProgress = (ProgressBar) view.findViewById(R.id.loading_progress);
        parentLayout = (LinearLayout) view.findViewById(R.id.parentLayout);
        pollScrollView = view.findViewById(R.id.pollScrollView);

        pollWebView = (WebView) view.findViewById(R.id.poll_web_view);
        initWebView();
    }

    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    private void initWebView() {
        float adHeight = Math.round(AppUtils.getScreenHeight(getActivity()) * .07f);
        float adwidth = Math.round(AppUtils.convertDpToPixel(30) * AppUtils.getFontScale(getActivity()) * AppUtils.getExtraScale(getActivity()));
        adParentLayout.measure(0, 0);

        if(pollWebView == null) {
            return;
        }

        pollWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view,url);
                // Runs after every finished load. The previous banner container, found by the
                // fixed id set in bannerAd, is removed first so repeated loads leave only one
                // banner in adParentLayout.
                if(getBaseActivity().getRestInfo().getDfpAdSettings().isPollDetailEnabled()) {
                    adParentLayout.setVisibility(View.VISIBLE);
                    View adView11 = adParentLayout.findViewById(id);
                    if (adView11!=null) {
                        adParentLayout.removeView(adView11);
                    }
                    adParentLayout.addView(bannerAd());
                }else{
                    adParentLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Log.i(getClass().getSimpleName(), "Page Started Loading: " + url);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                Log.i(getClass().getSimpleName(), "Loading Resource: " + url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.i(getClass().getSimpleName(), "Loading URL: " + url);
                // Returning false lets the WebView itself follow every navigation instead of
                // handing it to another app.
                return false;
            }
        });

        pollWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                super.onJsAlert(view, url, message, result);

                // The message is shown in a native dialog and result.cancel() is called right
                // away, so the page's alert returns without waiting for the user; returning true
                // keeps the WebView from showing its own dialog.
                new AlertDialog.Builder(getBaseActivity())
                        .setMessage(message)
                        .setNeutralButton("موافق", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
                result.cancel();

                return true;
            }

            @Override
            public void onCloseWindow(WebView window) {
            }

        });

        // Exposes WebAppInterface to page scripts under the global name Android; only its
        // @JavascriptInterface methods are callable from JavaScript.
        pollWebView.addJavascriptInterface(new WebAppInterface(getActivity()), "Android");
        pollWebView.clearCache(true);

        BufferedReader in = null;

        try {
            in = new BufferedReader(new InputStreamReader(getContext().getAssets().open("html/poll.html"), "UTF-8"));
            String str;
            StringBuilder buf = new StringBuilder(1000);
            // readLine drops line terminators, so the lines are joined with no separator between
            // them.
            while ((str = in.readLine()) != null) {
                buf.append(str);
            }
            pollWebView.loadDataWithBaseURL("https://www.bradeza.com", buf.toString(), "text/html; charset=utf-8", "utf-8", null);
        } catch (IOException e) {
        } finally {
            try {
                if (in != null)
                    in.close();
            } catch (IOException e) { }
        }

        pollWebView.setBackgroundColor(getBaseActivity().getResources().getColor(R.color.list_bg));

        WebSettings mWebSettings = pollWebView.getSettings();
        mWebSettings.setAllowFileAccess(true);
        mWebSettings.setAllowFileAccessFromFileURLs(false);
        mWebSettings.setAllowContentAccess(true);
        mWebSettings.setAllowUniversalAccessFromFileURLs(false);
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setSupportMultipleWindows(false);
        //enable javascript to make a new window
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Text zoom is a percentage: a font scale of 1.15 gives 115.
        mWebSettings.setTextZoom(Math.round(AppUtils.getFontScale(getActivity()) * 100));
        mWebSettings.setBuiltInZoomControls(false);
        mWebSettings.setDisplayZoomControls(false);
        mWebSettings.setSupportZoom(false);
        mWebSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        // Records the poll URL in shared preferences each time the view is built;
        // setPollParticipation skips URLs already stored.
        setPollParticipation();

        pollScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int newScroll = scrollY;
                // oldScroll holds scrollY from the previous callback, not the last forwarded one,
                // so small steps are never summed: moving from 100 to 103 is dropped, from 100 to
                // 110 is forwarded with the callback's own oldScrollY.
                if(Math.abs(newScroll - oldScroll) > 5 ) {
                    getBaseActivity().updateBottomMenuOnScroll(newScroll, oldScrollY);
                }
                oldScroll = newScroll;

            }
        });
    }

    /**
     * pollParticipate holds comma-terminated poll URLs. This URL is appended only when the stored
     * text does not already hold it as a whole entry, and commit writes synchronously.
     */
    private void setPollParticipation() {
        SharedPreferences settings = getBaseActivity().getSharedPreferences("SNA_SHARED_PREF", Context.MODE_PRIVATE);
        String pollParticipate = settings.getString("pollParticipate", "");
        // With stored "a,b," the search text becomes ",a,b," and ",b," is found at index 2, so
        // nothing changes; for URL c the search misses and the stored value becomes "a,b,c,". An
        // empty store gives ",", which matches no URL.
        int index = ("," + pollParticipate).indexOf("," + mPollUrl + ",");
        if (index < 0) {
            SharedPreferences.Editor editor = settings.edit();
            editor.putString("pollParticipate", pollParticipate + mPollUrl + ",");
            editor.commit();
        }
    }

    /**
     * Bridge object the page calls; its getters read the fragment's fields at call time, so they
     * return whatever create or restoration last set.
     */
    class WebAppInterface {
        Context mContext;

        WebAppInterface(Context c) {
            mContext = c;
        }

        @JavascriptInterface
        public String getPollUrl() {
            return mPollUrl;
        }

        @JavascriptInterface
        public String getPollImageUrl() {
            return mPollHeaderImageUrl;
        }

        @JavascriptInterface
        public float getPollImageHeight() {
            // A blank or null header image URL yields a height of 0.
            if (StringUtils.isBlank(mPollHeaderImageUrl)) {
                return 0f;
            }
            // Height keeps a 16:9 ratio (0.5625 = 9/16) of the screen width minus one side margin
            // on each side, then converts to dp: a 1080 px screen with 24 px margins gives 1032 ×
            // 0.5625 = 580.5 px before conversion.
            float imageWidth = AppUtils.getScreenWidth(getActivity()) - (getActivity().getResources().getDimension(R.dimen.default_side_margin) * 2);
            return AppUtils.convertPixelsToDp(imageWidth * .5625f);
        }

        @JavascriptInterface
        public void showToast(String toast) {
            Toast.makeText(mContext, toast, Toast.LENGTH_SHORT).show();
        }
    }

    public void setmPollUrl(String mPollUrl) {
        this.mPollUrl = mPollUrl;
    }

    public void setmPollHeaderImageUrl(String mPollHeaderImageUrl) {
        this.mPollHeaderImageUrl = mPollHeaderImageUrl;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Written with putSerializable but read back with getString in onCreateView, which works
        // because the values are Strings.
        outState.putSerializable(POLL_URL_KEY, mPollUrl);
        outState.putSerializable(POLL_HEADER_IMAGE_KEY, mPollHeaderImageUrl);
        outState.putString(POLL_ID_KEY, pollId);
        outState.putString(POLL_MESSAGE_KEY, pollMessage);
        outState.putString(POLL_SHARE_URL_KEY, mPollShareUrl);
    }

    @Override
    public String getShareUrl() {
        return getmPollShareUrl();
    }

    public String getmPollShareUrl() {
        return mPollShareUrl;
    }

    public void setmPollShareUrl(String mPollShareUrl) {
        this.mPollShareUrl = mPollShareUrl;
    }

    @Override
    public String getShareSubject() {
        return getPollMessage();
    }

    @Override
    public String getShareBody() {
        // The body is the poll message behind a fixed Arabic label, while the subject and page
        // title are the bare message.
        return "استطلاع: " + getPollMessage();
    }

    @Override
    public String getShareSummary() {
        return null;
    }

    public void setPollId(String pollId) {
        this.pollId = pollId;
    }

    public String getPollMessage() {
        return pollMessage;
    }

    public void setPollMessage(String pollMessage) {
        this.pollMessage = pollMessage;
    }

    @Override
    public String getPageType() {
        return AppConstants.ContentType.POLL.getName();
    }

    @Override
    public String getPageId() {
        // pollId comes from the poll's getNonUrnId and is also sent as poll_id in logPageView.
        return pollId;
    }

    @Override
    public String getPageTitle() {
        return getPollMessage();
    }

    @Override
    public String getPageUrl() {
        return null;
    }

    @Override
    public String getHeaderTitle() {
        return getString(R.string.poll_list_page_label);
    }


    @Override
    public void logPageView() {
        // Logs the base page view, then a separate "poll" analytics event carrying the id and, as
        // title, the poll message.
        super.logPageView();
        Bundle params = new Bundle();
        params.putString("poll_id", getPageId());
        params.putString("poll_title", getPageTitle());
        getBaseActivity().getFirebaseAnalytics().logEvent("poll", params);
    }


    boolean loadAd=false;
    /**
     * One ad view shared by every banner layout bannerAd builds; created only while null.
     */
    AdManagerAdView adView =null;
    public int adRowCount=0;

    /**
     * Fixed view id given to each banner container so onPageFinished can find and remove the
     * previous one.
     */
    int id = 1001;

    /**
     * Returns a new container on each call, but requests an ad only when adView is null and rest
     * info with ad settings is present; otherwise the existing adView is moved into the new
     * container.
     */
    public RelativeLayout bannerAd() {

        // Width and height are dp values converted to pixels and used as the ad's layout size,
        // centered in the container.
        float adWidth = AppUtils.convertDpToPixel(300);
        float amHeight = AppUtils.convertDpToPixel(255);

        RelativeLayout layout = new RelativeLayout(getBaseActivity());
        // The container blocks focus for its descendants and is neither focusable nor clickable
        // itself.
        layout.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        layout.setFocusableInTouchMode(false);
        layout.setFocusable(false);
        layout.setClickable(false);
        RelativeLayout.LayoutParams parentLayoutParams;

        ImageView ad_view = new ImageView(getBaseActivity());
        ad_view.setOnClickListener(flipBoardClickListener);
        layout.setId(id);
        parentLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        parentLayoutParams.bottomMargin = (int) getBaseActivity().getResources().getDimension(R.dimen.default_cell_spacing_for_ads);
        layout.setLayoutParams(parentLayoutParams);

        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams((int) adWidth, (int) amHeight);
        p.addRule(RelativeLayout.CENTER_IN_PARENT);
        ad_view.setLayoutParams(p);

            if (adView == null && getBaseActivity().getRestInfo() != null && getBaseActivity().getRestInfo().getDfpAdSettings()!=null) {
                Log.e("bannerAdCall", "going make ad call " + getBaseActivity().getRestInfo().getDfpAdSettings().getKey());

                // The request adds one custom targeting pair: the settings key with the
                // poll-detail value.
                AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().addCustomTargeting(getBaseActivity().getRestInfo().getDfpAdSettings().getKey(), getBaseActivity().getRestInfo().getDfpAdSettings().getPollDetailKeyvalue()).build();

                adView = new AdManagerAdView(getBaseActivity());
                adView.setAdSizes(AdSize.MEDIUM_RECTANGLE);
                adView.setLayoutParams(p);
                adView.setAdUnitId(getBaseActivity().getRestInfo().getDfpAdSettings().getPollDetailUnitId());
                adView.loadAd(adRequest);

                adView.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                    }

                    @Override
                    public void onAdOpened() {
                        super.onAdOpened();
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        Log.e("bannerAd", "onAdLoaded ");
                        // Both the container and the outer ad layout are made visible once the ad
                        // arrives.
                        layout.setVisibility(View.VISIBLE);
                        adParentLayout.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                    }
                });

            }

        // The loading placeholder is added before the ad, so in the RelativeLayout the ad draws
        // over it.
        layout.addView(AppUtils.adLoadingLayout(getBaseActivity(), p));
        // the shared ad view may still be attached to a previous banner layout
        if(adView!=null && adView.getParent()!=null) {
            ((ViewGroup)adView.getParent()).removeView(adView);
        }
        // addView throws IllegalStateException for a view that still has a parent, which is why
        // adView is detached just above.
        layout.addView(adView);
        return layout;

    }

    /**
     * Opens a fixed external web page through an ACTION_VIEW intent; it is set on the ImageView
     * built in bannerAd.
     */
    View.OnClickListener flipBoardClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://flipboard.com/@bradeza/sky-news-arabia-%D8%B3%D9%83%D8%A7%D9%8A-%D9%86%D9%8A%D9%88%D8%B2-%D8%B9%D8%B1%D8%A8%D9%8A%D8%A9-lltnoqlsz"));
            getBaseActivity().startActivity(browserIntent);
        }
    };

}
