/*
 * Static helpers that turn article body data into Android views: HTML text with clickable links,
 * inline images, videos, galleries, quotes, teaser groups, and WebViews for embeds, polls and
 * social posts. Text goes through updateLinks, which collects each anchor. The anchor is then
 * replaced by its lowercased inner text and the result is rendered with Html.fromHtml. clickify
 * then lays a ClickSpan over that text, and its listener routes the URL through isSectionType and
 * isKeywordSearch to the host HomePageActivity or to an external viewer. The view builders size
 * each view from the screen width and side margin, load images through ImageUtils and UrlUtil, and
 * attach the result to the parent they are given. The only shared state is the TAG constant; the
 * split methods return a head and tail pair of an article's HTML around a paragraph count.
 */
package com.bradeza.android.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ClickableSpan;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.fennelin.bradeza.R;
import com.bradeza.android.activity.BaseActivity;
import com.bradeza.android.activity.BaseImageActivity;
import com.bradeza.android.activity.BaseMenuActivity;
import com.bradeza.android.activity.BaseYoutubeVideoActivity;
import com.bradeza.android.activity.HomePageActivity;
import com.bradeza.android.adapter.ArticleListRecyclerAdapter;
import com.bradeza.android.adapter.ImagegalleryInlineAdapter;
import com.bradeza.android.dto.AnalyticInfo;
import com.bradeza.android.dto.BodyElement;
import com.bradeza.android.dto.YoutubeItem;
import com.bradeza.android.dto.YoutubeResponseContainer;
import com.bradeza.android.dto.v2.ContentFullTeaser;
import com.bradeza.android.dto.v2.MostPopularContainer;
import com.bradeza.android.fragment.ArticlePageFragment;
import com.bradeza.android.manager.DataManager;
import com.bradeza.android.view.BoldCustomTextView;
import com.bradeza.android.view.OneClickListener;
import com.bradeza.android.view.RegularCustomTextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

/**
 * Stateless utility class: every member is static, and the nested ClickSpan and UrlEntry types
 * carry the per-link data used by the text helpers.
 */
public final class ArticleUtils {
    /**
     * Log tag built from the simple class name; ClickSpan and the YouTube response listener log
     * under it.
     */
    private static final String       TAG                = ArticleUtils.class.getSimpleName(
            );
    private static final String       POLL_PAGE_URL      = "file:///android_asset/html/poll.html";

    /**
     * Builds a new bold or regular, right-aligned, right-to-left text view and fills it with the
     * rendered HTML. Each anchor's text is made clickable. The dark-mode check and the tap routing
     * both cast mActivity to HomePageActivity, so the host must be one. disableDarkMode set to
     * true forces the filled bullet even in dark mode.
     */
    public static TextView clickifyTextViewLiveStory(final String text, final Activity mActivity,
            boolean isbold, boolean disableDarkMode) {
        TextView mTextView;
        if (isbold) {
            mTextView = (BoldCustomTextView) createBoldHtmlTextView(mActivity);
        } else {
            mTextView = (RegularCustomTextView) createHtmlTextView1(mActivity);
        }

        // updateLinks only reads the builder and never changes it; trimming here means its offsets
        // refer to the trimmed source.
        StringBuilder htmlArticleBuilder = new StringBuilder(text.trim());
        final List<UrlEntry>
                urlEntries
                = updateLinks(htmlArticleBuilder);
        String htmlArticle = htmlArticleBuilder.toString();
        for (UrlEntry entry : urlEntries) {
            htmlArticle = htmlArticle.replace(entry.getFullText(), entry.getText());
        }

        // Dark mode is consulted only on Android 10 (Q) and below. There, dark mode without the
        // override turns each <li> into the hollow small square U+25AB. Every other case uses the
        // filled small square U+25AA.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            // The null check guards only this read; when mActivity is set it still has to be a
            // HomePageActivity for the cast to succeed.
            if (mActivity != null && ((HomePageActivity) mActivity).isDarkModeOn() && !disableDarkMode) {
                htmlArticle = htmlArticle
                        .replace("<li>", " \u25AB ");
            } else {
                htmlArticle = htmlArticle
                        .replace("<li>", " \u25AA ");
            }
        } else {
            htmlArticle = htmlArticle
                    .replace("<li>", " \u25AA ");
        }
        // Each closing </li> becomes a line break, so <li>One</li><li>Two</li> renders as two
        // bullet lines, " ▪ One" and " ▪ Two".
        htmlArticle = htmlArticle
                .trim()
                .replace("</li>", "<br>");

        // Android N and newer take the two-argument fromHtml with a flags value, and older
        // versions the single-argument form. noTrailingwhiteLines then drops the newlines fromHtml
        // leaves after the last block.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mTextView.setText(noTrailingwhiteLines(Html.fromHtml(htmlArticle.trim(), 63)));
        } else {
            mTextView.setText((noTrailingwhiteLines(Html.fromHtml(htmlArticle.trim()))));
        }
        // One listener per collected link. clickify searches the rendered text for entry.text and
        // spans the first match, so two links with the same text both attach to the first
        // occurrence.
        for (final UrlEntry entry : urlEntries) {
            ArticlePageFragment.OnClickListener listener = new ArticlePageFragment.OnClickListener() {
                @Override
                public void onClick() {
                    // A tap while offline only shows the host's no-connectivity toast and opens
                    // nothing.
                    if (!ConnectivityUtil.isConnectionAvailable(mActivity)) {
                        ((HomePageActivity) mActivity).showNoConnectivityToast();
                    } else {
                        // An empty or missing URL, which updateLinks produces for anchors with no
                        // absolute http(s) address, makes the tap do nothing.
                        if (entry.getUrl() != null && !entry.getUrl().trim().equals("")) {
                            // Section and article paths open inside the app, and only when the
                            // host is a HomePageActivity. The section test runs before the keyword
                            // test, so a URL matching both goes to showStoryPage.
                            if (isSectionType(entry.getUrl())) {
                                if (mActivity instanceof HomePageActivity) {
                                    ((HomePageActivity) mActivity).showStoryPage(entry.getUrl());
                                }
                                return;
                            } else if (isKeywordSearch(entry.getUrl())) {
                                ((HomePageActivity) mActivity).showStoryPageForKeyword(
                                        entry.getUrl());
                                return;
                            } else {
                                // Any other URL is handed to the system as an ACTION_VIEW intent.
                                // The activity then swaps in the slide-from-right and fade-out
                                // transition.
                                Intent externalWebIntent = new Intent(Intent.ACTION_VIEW);
                                externalWebIntent.setData(Uri.parse(entry.getUrl()));
                                mActivity.startActivity(externalWebIntent);
                                mActivity.overridePendingTransition(
                                        R.anim.drag_in_from_right, R.anim.fade_out);
                            }
                        }
                    }
                }
            };

            // Uses the overload taking the link text, not the one taking the UrlEntry, so the span
            // range comes from a text search rather than from the source offsets.
            clickify(mTextView, entry.text, listener);
        }
        return mTextView;
    }

    /**
     * The same link pipeline applied to a text view the caller already owns. Dark mode is never
     * consulted and the filled-square bullet is always used. Nothing is returned because the
     * caller keeps the view.
     */
    public static void clickifyTextViewLiveStory(TextView mTextView, final String text,
            final Activity mActivity) {

        StringBuilder htmlArticleBuilder = new StringBuilder(text.trim());
        final List<UrlEntry>
                urlEntries
                = updateLinks(htmlArticleBuilder);
        String htmlArticle = htmlArticleBuilder.toString();
        for (UrlEntry entry : urlEntries) {
            htmlArticle = htmlArticle.replace(entry.getFullText(), entry.getText());
        }
        htmlArticle = htmlArticle.trim()
                .replace("<li>", " \u25AA ")
                .replace("</li>", "<br>");

        // Version choice between the two fromHtml forms matches the builder overload above,
        // including the trailing-newline cleanup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mTextView.setText(noTrailingwhiteLines(Html.fromHtml(htmlArticle.trim(), 63)));
        } else {
            mTextView.setText((noTrailingwhiteLines(Html.fromHtml(htmlArticle.trim()))));
        }
        for (final UrlEntry entry : urlEntries) {
            ArticlePageFragment.OnClickListener listener = new ArticlePageFragment.OnClickListener() {
                @Override
                public void onClick() {
                    // Tap routing matches the builder overload: offline toast first, then section,
                    // keyword and external handling in that order.
                    if (!ConnectivityUtil.isConnectionAvailable(mActivity)) {
                        ((HomePageActivity) mActivity).showNoConnectivityToast();
                    } else {
                        if (entry.getUrl() != null && !entry.getUrl().trim().equals("")) {
                            if (isSectionType(entry.getUrl())) {
                                if (mActivity instanceof HomePageActivity) {
                                    ((HomePageActivity) mActivity).showStoryPage(entry.getUrl());
                                }
                                return;
                            } else if (isKeywordSearch(entry.getUrl())) {
                                ((HomePageActivity) mActivity).showStoryPageForKeyword(
                                        entry.getUrl());
                                return;
                            } else {
                                Intent externalWebIntent = new Intent(Intent.ACTION_VIEW);
                                externalWebIntent.setData(Uri.parse(entry.getUrl()));
                                mActivity.startActivity(externalWebIntent);
                                mActivity.overridePendingTransition(
                                        R.anim.drag_in_from_right, R.anim.fade_out);
                            }
                        }
                    }
                }
            };

            clickify(mTextView, entry.text, listener);
        }
    }

    /**
     * Renders with the single-argument fromHtml on every API level, unlike the live-story
     * variants. It stores the untouched input HTML on the view under tag_for_html, so the source
     * can be read back from the view afterwards.
     */
    public static void clickifyTextView(TextView mTextView, final String text,
            final Activity mActivity) {

        StringBuilder htmlArticleBuilder = new StringBuilder(text.trim());
        final List<UrlEntry>
                urlEntries
                = updateLinks(htmlArticleBuilder);
        String htmlArticle = htmlArticleBuilder.toString();
        for (UrlEntry entry : urlEntries) {
            htmlArticle = htmlArticle.replace(entry.getFullText(), entry.getText());
        }

        htmlArticle = htmlArticle.trim()
                .replace("<li>", " \u25AA ")
                .replace("</li>", "<br>");

        // trim is applied twice, which gives the same result as applying it once.
        mTextView.setText(noTrailingwhiteLines(Html.fromHtml(htmlArticle.trim().trim())));
        // The tag holds the original text argument, anchors and list tags included, not the
        // rewritten HTML.
        mTextView.setTag(R.string.tag_for_html, text);
        mTextView.getText().toString();

        for (final UrlEntry entry : urlEntries) {
            ArticlePageFragment.OnClickListener listener = new ArticlePageFragment.OnClickListener() {
                @Override
                public void onClick() {
                    // Connectivity is checked at tap time, not when the view is built, so a view
                    // rendered offline still opens links once the connection returns.
                    if (!ConnectivityUtil.isConnectionAvailable(mActivity)) {
                        ((HomePageActivity) mActivity).showNoConnectivityToast();
                    } else {
                        if (entry.getUrl() != null && !entry.getUrl().trim().equals("")) {
                            if (isSectionType(entry.getUrl())) {
                                if (mActivity instanceof HomePageActivity) {
                                    ((HomePageActivity) mActivity).showStoryPage(entry.getUrl());
                                }
                                return;
                            } else if (isKeywordSearch(entry.getUrl())) {
                                ((HomePageActivity) mActivity).showStoryPageForKeyword(
                                        entry.getUrl());
                                return;
                            } else {
                                Intent externalWebIntent = new Intent(Intent.ACTION_VIEW);
                                externalWebIntent.setData(Uri.parse(entry.getUrl()));
                                mActivity.startActivity(externalWebIntent);
                                mActivity.overridePendingTransition(
                                        R.anim.drag_in_from_right, R.anim.fade_out);
                            }
                        }
                    }
                }
            };

            clickify(mTextView, entry.text, listener);
        }
    }

    /**
     * Variant that turns list items into round bullets (U+2022), adds a 20dp top margin and stores
     * the source HTML tag. The existing layout params must be LinearLayout.LayoutParams. If they
     * are another type the cast throws, and if getLayoutParams returns null the margin assignment
     * throws.
     */
    public static void clickifyTextViewWithSpace(TextView mTextView, final String text,
            final Activity mActivity) {

        Log.e("clickifyTextViewWithSpace", "text a" + text);

        text.trim().equalsIgnoreCase("</p>");
        StringBuilder htmlArticleBuilder = new StringBuilder(text.trim());
        final List<UrlEntry>
                urlEntries
                = updateLinks(htmlArticleBuilder);
        String htmlArticle = htmlArticleBuilder.toString();
        for (UrlEntry entry : urlEntries) {
            htmlArticle = htmlArticle.replace(entry.getFullText(), entry.getText());
        }
        htmlArticle = htmlArticle.trim()
                .replace("<li>", " \u2022 ")
                .replace("</li>", "<br>");

        // The margin is changed on the view's own params object and set back, so the view requests
        // a new layout with the margin.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mTextView.getLayoutParams();
        params.topMargin = AppUtils.convertDpToPixel(20);
        mTextView.setLayoutParams(params);

        // Here the tag is set before the text, the reverse of clickifyTextView; both store the
        // same untrimmed input.
        mTextView.setTag(R.string.tag_for_html, text);
        mTextView.setText((noTrailingwhiteLines(Html.fromHtml(htmlArticle.trim().trim()))));
        mTextView.getText().toString();

        for (final UrlEntry entry : urlEntries) {
            ArticlePageFragment.OnClickListener listener = new ArticlePageFragment.OnClickListener() {
                @Override
                public void onClick() {
                    // Same tap routing as the other overloads; the captured entry gives each
                    // listener its own URL.
                    if (!ConnectivityUtil.isConnectionAvailable(mActivity)) {
                        ((HomePageActivity) mActivity).showNoConnectivityToast();
                    } else {
                        if (entry.getUrl() != null && !entry.getUrl().trim().equals("")) {
                            if (isSectionType(entry.getUrl())) {
                                if (mActivity instanceof HomePageActivity) {
                                    ((HomePageActivity) mActivity).showStoryPage(entry.getUrl());
                                }
                                return;
                            } else if (isKeywordSearch(entry.getUrl())) {
                                ((HomePageActivity) mActivity).showStoryPageForKeyword(
                                        entry.getUrl());
                                return;
                            } else {
                                Intent externalWebIntent = new Intent(Intent.ACTION_VIEW);
                                externalWebIntent.setData(Uri.parse(entry.getUrl()));
                                mActivity.startActivity(externalWebIntent);
                                mActivity.overridePendingTransition(
                                        R.anim.drag_in_from_right, R.anim.fade_out);
                            }
                        }
                    }
                }
            };

            clickify(mTextView, entry.text, listener);
        }
    }


    /**
     * Strips trailing '\n' characters, such as those fromHtml leaves after a final paragraph; e.g.
     * "Hello\n\n" becomes "Hello". Null input and input of one character are returned unchanged.
     */
    public static CharSequence noTrailingwhiteLines(CharSequence text) {
        try {
            if (text != null && text.length() > 1) {
                // If the text is nothing but newlines, the loop shortens it to empty and then
                // charAt(-1) throws. The catch returns the empty sequence.
                while (text.charAt(text.length() - 1) == '\n') {
                    text = text.subSequence(0, text.length() - 1);
                }
            }
        } catch (Throwable t) {
        }
        return text;
    }

    /**
     * True only when the parsed host equals one fixed host name, ignoring case; scheme, path and
     * query are not checked. A URL without a host gives a null host, so the comparison throws and
     * the catch returns false. A null argument also ends in the catch and returns false.
     */
    public static boolean isWhatsappURL(final String mUrl) {
        try {

            Uri uri = Uri.parse(mUrl);
            String path = uri.getHost();

            Log.e("whatsapp_url", "path : " + path);
            if (path.equalsIgnoreCase("wb.messengerpeople.com")) {
                return true;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;

    }

    /**
     * Substring test, so the marker may sit anywhere, e.g.
     * .../settings/notification-preferences?x=1 is true.
     */
    public static boolean isNotificationPreferences(String mUrl) {
        String mPostfixArr[] = new String[] {
                "/notification-preferences"
        };
        if (mUrl.contains(mPostfixArr[0])) {
            return true;
        }
        return false;
    }

    /**
     * Substring test for the recommended path anywhere in the URL.
     */
    public static boolean isRecommended(String mUrl) {
        String mPostfixArr[] = new String[] {
                "/recommended"
        };
        if (mUrl.contains(mPostfixArr[0])) {
            return true;
        }
        return false;
    }

    /**
     * Substring test for the most-popular path anywhere in the URL.
     */
    public static boolean isMostPopular(String mUrl) {
        String mPostfixArr[] = new String[] {
                "/most-popular"
        };
        if (mUrl.contains(mPostfixArr[0])) {
            return true;
        }
        return false;
    }

    /**
     * True when any listed slash-wrapped segment occurs anywhere in the URL, and the link
     * listeners use it to keep navigation inside the app. Because the entries are slash-wrapped,
     * .../sport/123 matches while .../sportsday does not. A null URL throws.
     */
    public static Boolean isSectionType(String mUrl) {
        String mPostfixArr[] = new String[] {
                "/middle-east/",
                "/world/",
                "/business/",
                "/technology/",
                "/sport/",
                "/culture/",
                "/varieties/",
                "/article/",
                "/video/",
                "/image_gallery/",
                "/infographic/",
                "/blog/",
                "/topic/",
                "/episode/"
        };

        for (String postFix : mPostfixArr) {
            if (mUrl.contains(postFix)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same list as isSectionType without /topic/ and /episode/, so topic and episode URLs return
     * false here.
     */
    public static Boolean isSectionTypeForExternalLink(String mUrl) {
        String mPostfixArr[] = new String[] {
                "/middle-east/",
                "/world/",
                "/business/",
                "/technology/",
                "/sport/",
                "/culture/",
                "/varieties/",
                "/article/",
                "/video/",
                "/image_gallery/",
                "/infographic/",
                "/blog/",
        };

        for (String postFix : mPostfixArr) {
            if (mUrl.contains(postFix)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Substring test for sport and business subsections and three varieties pages.
     * .../sport/football/league matches, and so does .../business/markets with no trailing slash.
     * Since unslashed entries are listed, .../sport/footballers matches too.
     */
    public static Boolean isSubSectionType(String mUrl) {
        String mPostfixArr[] = new String[] {
                "/sport/football/",
                "/sport/tennis/",
                "/sport/motorsport/",
                "/sport/basketball/",
                "/business/markets/",
                "/business/currencies/",
                "/business/commodities/",

                "/sport/football",
                "/sport/tennis",
                "/sport/motorsport",
                "/sport/basketball",
                "/business/markets",
                "/business/currencies",
                "/business/commodities",

                "/varieties/celebrities_interviews",
                "/varieties/mostread_show",
                "/varieties/social_video"

        };

        for (String postFix : mPostfixArr) {
            if (mUrl.contains(postFix)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns a section name when the URL ends in a top-level section, with or without a trailing
     * slash, by stripping the slashes from the matched entry. For example, .../world/ gives world.
     * A URL with the section deeper in its path, like .../world/123, gives null. culture is not in
     * this list.
     */
    public static String getSection(String mUrl) {
        String mSectionArr[] = new String[] {
                "/middle-east/",
                "/world/",
                "/business/",
                "/technology/",
                "/sport/",
                "/varieties/",
                "/middle-east",
                "/world",
                "/business",
                "/technology",
                "/sport",
                "/varieties",
        };

        for (String section : mSectionArr) {
            if (mUrl.endsWith(section)) {
                return section.replace("/", "");
            }
        }
        return null;
    }

    /**
     * For a section's latest-news listing this returns the section name. For example,
     * .../sport/latest-news/ matches, and removing latest-news leaves /sport//. Stripping the
     * slashes then gives sport. Null is returned when no entry ends the URL.
     */
    public static String getSectionForLatestNews(String mUrl) {
        String mSectionArr[] = new String[] {
                "/middle-east/latest-news",
                "/middle-east/latest-news/",
                "/world/latest-news/",
                "/world/latest-news",
                "/business/latest-news",
                "/business/latest-news/",
                "/technology/latest-news/",
                "/technology/latest-news",
                "/sport/latest-news/",
                "/sport/latest-news",
                "/varieties/latest-news/",
                "/varieties/latest-news",
        };

        for (String section : mSectionArr) {
            if (mUrl.endsWith(section)) {
                return section.replace("latest-news", "").replace("/", "");
            }
        }
        return null;
    }

    /**
     * Suffix test, so only the program listing path counts: .../program/ is true while
     * .../program/12-name is false.
     */
    public static Boolean isProgramListing(String mUrl) {
        String mPostfixArr[] = new String[] {
                "/program/",
                "/program",};

        for (String postFix : mPostfixArr) {
            if (mUrl.endsWith(postFix)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Suffix test for any latest-news listing, whatever section precedes it.
     */
    public static Boolean isLatestNews(String mUrl) {
        String mPostfixArr[] = new String[] {
                "/latest-news/",
                "/latest-news",};

        for (String postFix : mPostfixArr) {
            if (mUrl.endsWith(postFix)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True only for URLs below /livestream/, such as .../livestream/5; the listing .../livestream/
     * itself is false. isLiveStream, further down, also accepts the listing.
     */
    public static Boolean isLiveEvents(String mUrl) {
        String mPostfixArr[] = new String[] {
                "/livestream/",
        };

        for (String postFix : mPostfixArr) {
            if (mUrl.contains(postFix)) {
                if (!mUrl.endsWith(postFix)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Substring test, so .../live-story/8, .../live-story and .../live-story-12 all match.
     */
    public static Boolean isLiveStory(String mUrl) {
        String mPostfixArr[] = new String[] {
                "/live-story/",
                "/live-story",
        };

        for (String postFix : mPostfixArr) {
            if (mUrl.contains(postFix)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Suffix test: only the settings page itself, with or without a trailing slash.
     */
    public static Boolean isSettingsPage(String mUrl) {
        String mPostfixArr[] = new String[] {
                "/settings/",
                "/settings",};

        for (String postFix : mPostfixArr) {
            if (mUrl.endsWith(postFix)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Substring test, so the about segment may be followed by more path, e.g. .../about/team is
     * true.
     */
    public static Boolean isAboutUsPage(String mUrl) {
        String mPostfixArr[] = new String[] {
                "/about/",
                "/about",};

        for (String postFix : mPostfixArr) {
            if (mUrl.contains(postFix)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Substring test for the election map path anywhere in the URL.
     */
    public static Boolean isMapPage(String mUrl) {
        String mPostfixArr[] = new String[] {
                "/us-election/map",
                "/us-election/map/",};

        for (String postFix : mPostfixArr) {
            if (mUrl.contains(postFix)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Substring test for the my-news path anywhere in the URL.
     */
    public static Boolean isMyNews(String mUrl) {
        String mPostfixArr[] = new String[] {
                "/my-news/",
                "/my-news",};
        for (String postFix : mPostfixArr) {
            if (mUrl.contains(postFix)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Suffix test without a leading slash, matching the last two path segments with or without a
     * trailing slash.
     */
    public static Boolean isFollowUsFrequencies(String mUrl) {
        String mPostfixArr[] = new String[] {
                "follow-us/frequencies",
                "follow-us/frequencies/",};

        for (String postFix : mPostfixArr) {
            if (mUrl.endsWith(postFix)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Suffix test on the bare word, so .../terms and .../terms/ are true.
     */
    public static Boolean isTerms(String mUrl) {
        String mPostfixArr[] = new String[] {
                "terms",
                "terms/",};

        for (String postFix : mPostfixArr) {
            if (mUrl.endsWith(postFix)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Suffix test on the bare word, so .../privacy and .../privacy/ are true.
     */
    public static Boolean isPrivacy(String mUrl) {
        String mPostfixArr[] = new String[] {
                "privacy",
                "privacy/",};
        for (String postFix : mPostfixArr) {
            if (mUrl.endsWith(postFix)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Substring test for breaking-news anywhere in the path.
     */
    public static Boolean isBreakingNews(String mUrl) {
        String mPostfixArr[] = new String[] {
                "/breaking-news/",
                "/breaking-news",};
        for (String postFix : mPostfixArr) {
            if (mUrl.contains(postFix)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Suffix test for the radio listing itself. isRadioProgram uses a substring test, so it is
     * true whenever this one is, and also for pages below /radio/.
     */
    public static Boolean isRadio(String mUrl) {
        String mPostfixArr[] = new String[] {
                "/radio/",
                "/radio"};
        for (String postFix : mPostfixArr) {
            if (mUrl.endsWith(postFix)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Substring test: any URL containing /radio, listing or program page.
     */
    public static Boolean isRadioProgram(String mUrl) {
        String mPostfixArr[] = new String[] {
                "/radio/",
                "/radio"};
        for (String postFix : mPostfixArr) {
            if (mUrl.contains(postFix)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Substring test, so it accepts both the livestream listing and pages below it.
     */
    public static Boolean isLiveStream(String mUrl) {
        String mPostfixArr[] = new String[] {
                "/livestream/",
                "/livestream"};
        for (String postFix : mPostfixArr) {
            if (mUrl.contains(postFix)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Extracts the leading id from a program URL. For example, .../program/42-morning-show splits
     * on /program/ into two parts, and the part after it splits on '-' to give 42. split reads its
     * separator as a regex, which matches literally here because it has no special characters. A
     * URL ending in /program/ has no second part, and one without /program/ is never split; both
     * return null.
     */
    public static String getProgram(String text) {
        String mPostfixArr[] = new String[] {
                "/program/",
        };
        for (String postFix : mPostfixArr) {
            if (text.contains(postFix)) {
                String[] arr = text.split(postFix);
                if (arr != null && arr.length > 1) {
                    String[] num = arr[1].split("-");
                    return num[0];
                }
            }
        }
        return null;
    }

    /**
     * Suffix test for the infographic listing only.
     */
    public static Boolean isInfographicListing(String mUrl) {
        String mPostfixArr[] = new String[] {
                "/infographic/",
                "/infographic"};
        for (String postFix : mPostfixArr) {
            if (mUrl.endsWith(postFix)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same extraction as getProgram on /infographic/: .../infographic/77-title gives 77, and the
     * id is also written to the log.
     */
    public static String getInfographicID(String text) {
        String mPostfixArr[] = new String[] {
                "/infographic/",
        };
        for (String postFix : mPostfixArr) {
            if (text.contains(postFix)) {
                String[] arr = text.split(postFix);
                if (arr != null && arr.length > 1) {
                    String[] num = arr[1].split("-");
                    Log.e("infographicID", num[0]);
                    return num[0];
                }
            }
        }
        return null;
    }

    /**
     * Suffix test for the topic listing only.
     */
    public static Boolean isTopicListing(String mUrl) {
        String mPostfixArr[] = new String[] {
                "/topic/",
                "/topic"};
        for (String postFix : mPostfixArr) {
            if (mUrl.endsWith(postFix)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Substring test, so it is also true for the listing path that isTopicListing accepts.
     */
    public static Boolean isTopicDetail(String mUrl) {
        String mPostfixArr[] = new String[] {
                "/topic/",
                "/topic"};
        for (String postFix : mPostfixArr) {
            if (mUrl.contains(postFix)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Suffix test for the blog listing only.
     */
    public static Boolean isBlogListing(String mUrl) {
        String mPostfixArr[] = new String[] {
                "/blog/",
                "/blog"};
        for (String postFix : mPostfixArr) {
            if (mUrl.endsWith(postFix)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Suffix test for the image gallery listing only, with or without a trailing slash.
     */
    public static Boolean isImaegGallery(String mUrl) {
        String mPostfixArr[] = new String[] {
                "/image_gallery/",
                "/image_gallery"};
        for (String postFix : mPostfixArr) {
            if (mUrl.endsWith(postFix)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Suffix test for the video listing only, with or without a trailing slash.
     */
    public static Boolean isVideo(String mUrl) {
        String mPostfixArr[] = new String[] {
                "/video/",
                "/video"};
        for (String postFix : mPostfixArr) {
            if (mUrl.endsWith(postFix)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Substring test without slashes, so the marker may appear anywhere, including the query
     * string.
     */
    public static boolean isKeywordSearch(String mUrl) {
        String mPostfixArr[] = new String[] {
                "keyword-search"
        };
        if (mUrl.contains(mPostfixArr[0])) {
            return true;
        }
        return false;
    }


    // Collects every anchor tag of the html with its href, its lower-cased link text
    // and its position in the source
    private static List<UrlEntry> updateLinks(
            StringBuilder htmlArticleBuilder) {
        // Entries come back in document order, one per matched anchor.
        final List<UrlEntry>
                urlEntries
                = new ArrayList<UrlEntry>();

        // Matches from <a or <A followed by a space up to the nearest closing anchor tag. Without
        // DOTALL, '.' stops at line breaks, so an anchor whose markup spans lines is not
        // collected.
        Pattern
                re_html
                = Pattern.compile("<[aA] .*?</[aA]>");
        // Finds the first http or https URL in the anchor markup, with the scheme letters in any
        // case. It stops before a space, comma, single quote, '>', ']' or ')', and it cannot end
        // on a dot. Double quotes are not excluded, which is why they are stripped below.
        Pattern
                re_href
                = Pattern.compile(
                "([Hh][tT][tT][pP][sS]?:\\/\\/[^ ,''>\\]\\)]*[^\\. ,''>\\]\\)])");

        final Matcher
                matcherHtml
                = re_html.matcher(htmlArticleBuilder);
        // Each match is handled on its own; nothing carries over between anchors.
        while (matcherHtml.find()) {
            final int
                    start
                    = matcherHtml.start();
            final int
                    end
                    = matcherHtml.end();
            final Matcher
                    matcherHref
                    = re_href.matcher(matcherHtml.group());
            // An anchor without an absolute http(s) URL, such as a relative or mailto link, gets
            // an empty string, which the tap listeners ignore.
            final String
                    url
                    = matcherHref.find() ? matcherHref.group() : "";
            final
            String
                    url_ref
                    = url.replaceAll("\"", "");

            // Inner markup between the first '>' and the last </a> of the lowercased anchor.
            // Lowercasing lets an uppercase </A> be found. The caller writes this same lowercased
            // text into the article, so rendered link text loses its capitals. <a href="u">Read
            // <b>More</b></a> gives read <b>more</b>.
            final String
                    text
                    = matcherHtml.group().toLowerCase().substring(
                    matcherHtml.group().toLowerCase().indexOf(">") + 1, matcherHtml.group().toLowerCase().lastIndexOf("</a>"));
            // start and end are character offsets of the whole anchor in the trimmed source HTML,
            // not positions in the rendered text.
            final UrlEntry
                    urlEntry
                    = new UrlEntry(url_ref, text, start, end, matcherHtml.group());
            urlEntries.add(urlEntry);
        }
        return urlEntries;
    }

    /**
     * Puts one ClickSpan over the first occurrence of clickableText in the view's current text.
     * clickableText is raw inner HTML, so when it carries entities or tags, e.g. tom &amp; jerry,
     * the direct search fails and the decoded form tom & jerry is tried. When neither is found the
     * text is left unchanged.
     */
    private static void clickify(TextView textView, final String clickableText,
            final ArticlePageFragment.OnClickListener listener) {

        try {
            CharSequence text = textView.getText();

            String string = text.toString();
            ClickSpan span = new ClickSpan(listener);

            // end is computed from the raw length first and recomputed below from the decoded
            // length when the fallback is taken.
            int start = string.indexOf(clickableText);
            int end = start + (clickableText.length());
            if (start == -1) {
                String clickableTextText = Html.fromHtml(clickableText).toString();
                start = string.indexOf(clickableTextText);
                end = start + (clickableTextText.length());
            }
            if (start == -1) {
                return;
            } else {
                // When the view holds a Spannable, the span is added to it in place. Otherwise the
                // text is copied into a SpannableString, spanned and set back on the view.
                if (text instanceof Spannable) {
                    ((Spannable) text).setSpan(span, start, end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    SpannableString s = SpannableString.valueOf(text);
                    s.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    textView.setText(s);
                }

                // ClickableSpans receive taps only through LinkMovementMethod, so it is installed
                // unless the view already has it.
                MovementMethod m = textView.getMovementMethod();
                if ((m == null) || !(m instanceof LinkMovementMethod)) {
                    textView.setMovementMethod(LinkMovementMethod.getInstance());
                }
            }

        } catch (Exception e) {
            // Any exception is only logged, leaving the text without this link.
            Log.e("clickify", "clickify failed");
        }
    }

    /**
     * Like the text overload, but the span range is taken from entry.start and entry.end. The
     * decoded entry text is searched only when start is -1.
     */
    private static void clickify(TextView textView, final UrlEntry entry,
            final ArticlePageFragment.OnClickListener listener) {
        try {

            CharSequence text = textView.getText();
            String string = text.toString();
            ClickSpan span = new ClickSpan(listener);

            int start = entry.start;
            int end = entry.end;

            if (start == -1) {
                String entryTextText = Html.fromHtml(entry.text).toString();
                start = string.indexOf(entryTextText);
                end = start + (entryTextText.length());
            }

            if (start == -1) {
                return;
            } else {
                if (text instanceof Spannable) {
                    ((Spannable) text).setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    SpannableString s = SpannableString.valueOf(text);
                    s.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    textView.setText(s);
                }

                MovementMethod m = textView.getMovementMethod();
                if ((m == null) || !(m instanceof LinkMovementMethod)) {
                    textView.setMovementMethod(LinkMovementMethod.getInstance());
                }
            }
        } catch (Exception e) {
            Log.e("clickify", "clickify failed");
        }
    }

    /**
     * Creates a right-aligned regular text view with the headline text size and extra line
     * spacing. Its horizontal padding is the side margin, with body item spacing below. It is
     * added to mViewToBeAddedTo and returned. The weight of 5 only counts when that parent is a
     * LinearLayout.
     */
    public static TextView createHtmlTextView(Activity mActivity, ViewGroup mViewToBeAddedTo) {
        TextView textViewBody;
        textViewBody = new RegularCustomTextView(mActivity);
        textViewBody.setGravity(Gravity.RIGHT);
        textViewBody.setId(R.id.text_view);
        textViewBody.setTextSize(
                mActivity.getResources().getDimension(R.dimen.top_story_headline_text_size));
        // setLineSpacing adds extra_line_space pixels to each line and keeps the multiplier at 1.
        textViewBody.setLineSpacing(mActivity.getResources().getDimension(
                R.dimen.extra_line_space),
                1);
        textViewBody.setLinksClickable(true);
        // With font padding off, vertical spacing comes only from the explicit padding and line
        // spacing.
        textViewBody.setIncludeFontPadding(false);
        textViewBody.setPadding((int) mActivity.getResources().getDimension(
                R.dimen.default_side_margin), 0,
                (int) mActivity.getResources().getDimension(R.dimen.default_side_margin),
                (int) mActivity.getResources().getDimension(
                        R.dimen.article_body_items_padding));
        // LinkMovementMethod is installed up front, so clickify later finds it already present and
        // does not replace it.
        textViewBody.setMovementMethod(LinkMovementMethod.getInstance());

        textViewBody.setTextColor(
                mActivity.getResources().getColor(R.color.article_body_text_color));
        textViewBody.setLayoutParams(
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, 5.0f));

        mViewToBeAddedTo.addView(textViewBody);
        return textViewBody;
    }

    /**
     * Applies the regular body styling to a view the caller already has, returning the same
     * instance. Text size and line spacing are left untouched, and the view is not added to any
     * parent.
     */
    public static RegularCustomTextView createHtmlTextView(Activity mActivity, RegularCustomTextView textViewBody) {
        textViewBody.setGravity(Gravity.RIGHT);

        textViewBody.setLinksClickable(true);
        textViewBody.setIncludeFontPadding(false);
        textViewBody.setPadding((int) mActivity.getResources().getDimension(
                R.dimen.default_side_margin), 0,
                (int) mActivity.getResources().getDimension(R.dimen.default_side_margin),
                (int) mActivity.getResources().getDimension(
                        R.dimen.article_body_items_padding));
        textViewBody.setMovementMethod(LinkMovementMethod.getInstance());

        textViewBody.setTextColor(
                mActivity.getResources().getColor(R.color.article_body_text_color));
        textViewBody.setLayoutParams(
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, 5.0f));

        return textViewBody;
    }

    /**
     * Bold text view with a forced right-to-left direction and symmetric padding from the
     * live-story highlight dimensions. Text size stays at the view's default. The caller adds it
     * to a parent.
     */
    public static TextView createBoldHtmlTextView(Activity mActivity) {
        TextView textViewBody;
        textViewBody = new BoldCustomTextView(mActivity);
        textViewBody.setGravity(Gravity.RIGHT);
        textViewBody.setLineSpacing(mActivity.getResources().getDimension(
                R.dimen.extra_line_space),
                1);
        textViewBody.setLinksClickable(true);
        textViewBody.setIncludeFontPadding(false);
        textViewBody.setTextDirection(View.TEXT_DIRECTION_RTL);
        textViewBody.setPadding(
                (int) mActivity.getResources().getDimension(R.dimen.live_story_highlights_text_horizontal_padding),
                (int) mActivity.getResources().getDimension(R.dimen.live_story_highlights_text_vertical_padding),
                (int) mActivity.getResources().getDimension(R.dimen.live_story_highlights_text_horizontal_padding),
                (int) mActivity.getResources().getDimension(R.dimen.live_story_highlights_text_vertical_padding));
        textViewBody.setMovementMethod(LinkMovementMethod.getInstance());

        textViewBody.setTextColor(
                mActivity.getResources().getColor(R.color.article_body_text_color));
        textViewBody.setLayoutParams(
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, 5.0f));

        return textViewBody;
    }

    /**
     * Regular-weight twin of createBoldHtmlTextView, with identical direction, padding, spacing
     * and colour.
     */
    public static TextView createHtmlTextView1(Activity mActivity) {
        TextView textViewBody;
        textViewBody = new RegularCustomTextView(mActivity);
        textViewBody.setGravity(Gravity.RIGHT);
        textViewBody.setLineSpacing(mActivity.getResources().getDimension(
                R.dimen.extra_line_space),
                1);
        textViewBody.setLinksClickable(true);
        textViewBody.setIncludeFontPadding(false);
        textViewBody.setTextDirection(View.TEXT_DIRECTION_RTL);
        textViewBody.setPadding(
                (int) mActivity.getResources().getDimension(R.dimen.live_story_highlights_text_horizontal_padding),
                (int) mActivity.getResources().getDimension(R.dimen.live_story_highlights_text_vertical_padding),
                (int) mActivity.getResources().getDimension(R.dimen.live_story_highlights_text_horizontal_padding),
                (int) mActivity.getResources().getDimension(R.dimen.live_story_highlights_text_vertical_padding));
        textViewBody.setMovementMethod(LinkMovementMethod.getInstance());

        textViewBody.setTextColor(
                mActivity.getResources().getColor(R.color.article_body_text_color));
        textViewBody.setLayoutParams(
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, 5.0f));

        return textViewBody;
    }

    /**
     * Start-aligned body text view with no horizontal padding and only bottom spacing. START
     * follows the layout direction rather than pinning text to the right edge. The caller adds it
     * to a parent.
     */
    static public TextView createHtmlTextView(Activity mActivity) {
        TextView textViewBody;
        textViewBody = new RegularCustomTextView(mActivity);
        textViewBody.setGravity(Gravity.START);
        textViewBody.setTextSize(
                mActivity.getResources().getDimension(R.dimen.top_story_headline_text_size));
        textViewBody.setLineSpacing(mActivity.getResources().getDimension(
                R.dimen.extra_line_space),
                1);
        textViewBody.setLinksClickable(true);
        textViewBody.setIncludeFontPadding(false);
        textViewBody.setPadding(0, 0, 0, (int) mActivity.getResources().getDimension(
                R.dimen.article_body_items_padding));
        textViewBody.setMovementMethod(LinkMovementMethod.getInstance());

        textViewBody.setTextColor(
                mActivity.getResources().getColor(R.color.article_body_text_color));
        textViewBody.setLayoutParams(
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, 5.0f));

        return textViewBody;
    }

    /**
     * Downsamples raw samples into shorts, one per step, by adding the absolute values of two
     * neighbouring samples and scaling by 100. The step is the sample count divided by
     * numberOfBars, lowered to an even number. For example, 150 samples and 10 bars give 15,
     * lowered to 14, which makes an array of 11 slots and i = 0, 14, ..., 140. Samples -0.3 and
     * 0.2 give 50. Null input returns null.
     */
    public static short[] manipulateDataPoints(float[] previousDataPoints, int numberOfBars) {
        if (previousDataPoints != null) {
            int sizeInBytes = previousDataPoints.length;
            int timeStampInSeconds = sizeInBytes / numberOfBars;
            if (timeStampInSeconds % 2 != 0) {
                timeStampInSeconds--;
            }
            // One slot more than the whole steps, so the final partial step has room: 150 / 14 =
            // 10, plus 1 is 11.
            short[] shortArray = new short[(sizeInBytes / timeStampInSeconds) + 1];

            int index = 0;
            for (int i = 0; i < sizeInBytes; i += timeStampInSeconds) {
                // A pair is read only while i + 1 is below the last index. A step starting too
                // near the end leaves its slot at 0, but index still advances.
                if (i + 1 < sizeInBytes - 1) {
                    float f1 = previousDataPoints[i];
                    float f2 = previousDataPoints[i + 1];
                    if (f1 < 0) {
                        f1 = f1 * -1;
                    }
                    if (f2 < 0) {
                        f2 = f2 * -1;
                    }
                    float totalAmplitude = f1 + f2;
                    totalAmplitude = totalAmplitude * 100;
                    // Float-to-short narrowing truncates the fraction, so 49.9 becomes 49. It also
                    // passes through int, so a scaled value of 40000 wraps to -25536.
                    short shortValue = (short) totalAmplitude;
                    shortArray[index] = shortValue;
                }
                index++;
            }
            return shortArray;
        } else {
            Log.e("spectrum", "returning null");
            return null;
        }
    }

    /**
     * Inflates the fb_view frame and loads the element's URL in its WebView, with JavaScript and
     * DOM storage on. Zoom and file-URL cross access are off. The frame is appended to viewGroup
     * and returned.
     */
    public static ViewGroup browserForUrllInline(LayoutInflater mLayoutInflator, ViewGroup viewGroup, BodyElement mBodyElement) {
        final ViewGroup inlineFrame = (ViewGroup) mLayoutInflator.inflate(R.layout.fb_view,
                null);
        WebView mWebView = (WebView) inlineFrame.findViewById(R.id.webview);
        // clearCache(true) also removes disk files, and WebView's cache belongs to the whole app,
        // so each embed built here empties it for every WebView.
        mWebView.clearCache(true);
        WebSettings settings = mWebView.getSettings();

        settings.setAllowFileAccess(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowContentAccess(true);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setJavaScriptEnabled(true);
        settings.setSupportMultipleWindows(false);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        settings.setSupportZoom(false);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);

        // The URL is loaded before the frame is attached; loading does not depend on the view
        // being in a window.
        mWebView.loadUrl(mBodyElement.getUrl());
        viewGroup.addView(inlineFrame);

        return inlineFrame;
    }

    /**
     * Builds a full-width WebView that loads the custom HTML embed page for mEmbedId with the amp
     * fragment. The caller adds it to a layout. Unlike browserForUrllInline, scripts may open
     * windows automatically.
     */
    public static WebView createCustomHtmlInline(Activity mActivity, final String mEmbedId) {
        WebView webView = new WebView(mActivity);
        webView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        webView.clearCache(true);
        WebSettings settings = webView.getSettings();

        settings.setAllowFileAccess(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowContentAccess(true);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setJavaScriptEnabled(true);
        settings.setSupportMultipleWindows(false);

        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        settings.setSupportZoom(false);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);

        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        // The id is concatenated without encoding, so it has to be URL-safe already.
        webView.loadUrl("https://www.media-site.example/amp/custom_html/embed/" + mEmbedId + "#amp=1");
        Log.e("url", "web : " + "https://www.media-site.example/amp/custom_html/embed/" + mEmbedId + "#amp=1");

        return webView;
    }

    /**
     * Same embed loading as the Activity overload, but inside an inflated fb_view frame appended
     * to viewGroup, with the id read from the body element.
     */
    public static ViewGroup createCustomHtmlInline(LayoutInflater mLayoutInflator, ViewGroup viewGroup, BodyElement mBodyElement) {
        final ViewGroup inlineFrame = (ViewGroup) mLayoutInflator.inflate(R.layout.fb_view,
                null);
        WebView mWebView = (WebView) inlineFrame.findViewById(R.id.webview);
        mWebView.clearCache(true);

        final WebSettings webSettings = mWebView.getSettings();
        webSettings.setAllowFileAccess(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportMultipleWindows(false);

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setSupportZoom(false);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        mWebView.loadUrl("https://www.media-site.example/amp/custom_html/embed/" + mBodyElement.getId() + "#amp=1");
        Log.e("url", "web : " + "https://www.media-site.example/amp/custom_html/embed/" + mBodyElement.getId() + "#amp=1");
        viewGroup.addView(inlineFrame);

        return inlineFrame;
    }

    /**
     * Loads an arbitrary URL in an fb_view frame, giving the WebView a 10dp bottom margin.
     * RelativeLayout params are used, so the WebView's parent inside fb_view has to be a
     * RelativeLayout for the margin to apply.
     */
    public static ViewGroup createFreeTextURLWebView(Activity mActivity, String mFreeTextUrl, ViewGroup mViewToBeAddedTo) {
        LayoutInflater mLayoutInflator = mActivity.getLayoutInflater();
        final ViewGroup inlineFrame = (ViewGroup) mLayoutInflator.inflate(R.layout.fb_view,
                null);
        WebView mWebView = (WebView) inlineFrame.findViewById(R.id.webview);
        RelativeLayout.LayoutParams fontAwesomeWebViewParam = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        fontAwesomeWebViewParam.bottomMargin = AppUtils.convertDpToPixel(10);
        mWebView.setLayoutParams(fontAwesomeWebViewParam);
        mWebView.clearCache(true);

        final WebSettings webSettings = mWebView.getSettings();
        webSettings.setAllowFileAccess(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportMultipleWindows(false);

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setSupportZoom(false);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        mWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        mWebView.loadUrl(mFreeTextUrl);

        mViewToBeAddedTo.addView(inlineFrame);
        return inlineFrame;
    }

    /**
     * Renders an HTML string instead of a URL. Unlike the URL variants, file URLs here may read
     * other files and content from any origin.
     */
    public static ViewGroup createFreeTextWebView(Activity mActivity, String mFreeTextHtml, ViewGroup mViewToBeAddedTo) {
        LayoutInflater mLayoutInflator = mActivity.getLayoutInflater();
        final ViewGroup inlineFrame = (ViewGroup) mLayoutInflator.inflate(R.layout.fb_view,
                null);
        WebView mWebView = (WebView) inlineFrame.findViewById(R.id.webview);
        RelativeLayout.LayoutParams fontAwesomeWebViewParam = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        fontAwesomeWebViewParam.bottomMargin = AppUtils.convertDpToPixel(10);
        mWebView.setLayoutParams(fontAwesomeWebViewParam);
        mWebView.clearCache(true);

        final WebSettings webSettings = mWebView.getSettings();
        webSettings.setAllowFileAccess(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccessFromFileURLs(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowUniversalAccessFromFileURLs(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportMultipleWindows(false);

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setSupportZoom(false);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        mWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

        // The HTML is Base64-encoded and loaded with the base64 flag, so characters such as '#'
        // and '%' are not read as URL syntax by loadData. getBytes uses the platform default
        // charset, UTF-8 on Android, which matches the declared content type.
        String encodedHtmlString  = Base64.encodeToString(mFreeTextHtml.getBytes(), Base64.NO_PADDING);
        mWebView.loadData(encodedHtmlString, "text/html; charset=utf-8", "base64");

        mViewToBeAddedTo.addView(inlineFrame);
        return inlineFrame;
    }

    /**
     * Creates a poll WebView that loads the bundled poll page. The page gets the poll URL, the
     * header image URL, a computed image height and a toast method through the Android JavaScript
     * object. Page alerts appear as native dialogs. The view is sized to fit a header image plus
     * the poll, and the caller adds it to a layout.
     */
    public static WebView createPollInLine(final Activity activity, final String mPollUrl,
            final String mPollHeaderImageUrl) {
        WebView webView = new WebView(activity);
        webView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        webView.clearCache(true);

        // this will accept our alert dialogs

        webView.setWebChromeClient(new WebChromeClient() {
            // A page alert() becomes an AlertDialog with one neutral button. result.cancel()
            // releases the waiting script at once, and returning true stops WebView from showing
            // its own dialog.
            public boolean onJsAlert(WebView view, String url, String message,
                    final JsResult result) {
                super.onJsAlert(view, url, message, result);
                // show the page's alert message in a native dialog
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage(message).setNeutralButton("موافق",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        }
                ).show();
                result.cancel();
                return true;
            }

            public void onCloseWindow(WebView window) {
            }
        });

        // Local class, so the bridge methods can read the final mPollUrl, mPollHeaderImageUrl and
        // activity. Only methods annotated @JavascriptInterface are callable from the page, and
        // they run on a WebView thread rather than the UI thread.
        class WebAppInterface {
            Context mContext;

            /**
             * Instantiate the interface and set the context
             */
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

            /**
             * Header height in dp for the page to reserve. It is 0 without an image. Otherwise it
             * is 0.5625 times the content width, converted from pixels; for a 1080px screen with
             * 48px margins, that is 984 * 0.5625 = 553.5px.
             */
            @JavascriptInterface
            public float getPollImageHeight() {
                if (StringUtils.isBlank(mPollHeaderImageUrl)) {
                    return 0;
                }
                return AppUtils.convertPixelsToDp(0.5625F * (AppUtils.getScreenWidth(activity)
                        - 2 * activity.getResources().getDimension(R.dimen.default_side_margin)));
            }

            /**
             * Shows the page's message as a short toast using the context given to the
             * constructor, here the activity.
             */
            @JavascriptInterface
            public void showToast(String toast) {
                Toast.makeText(mContext, toast, Toast.LENGTH_SHORT).show();
            }
        }
        // Registered before anything is loaded, since an object added with addJavascriptInterface
        // is visible to the page only from its next load.
        webView.addJavascriptInterface(new WebAppInterface(activity), "Android");

        webView.clearCache(true);

        // The asset is read line by line and appended without separators, because readLine drops
        // line endings; the page reaches WebView as one line.
        BufferedReader in = null;
        try {
            in = new BufferedReader(new InputStreamReader(
                    activity.getAssets().open("html/poll.html"), "UTF-8"));
            String str;
            StringBuilder buf = new StringBuilder(1000);
            while ((str = in.readLine()) != null) {
                buf.append(str);
            }
            // loadDataWithBaseURL gives the page the site's https origin, so relative URLs in it
            // resolve against that site. No history URL is set.
            webView.loadDataWithBaseURL("https://www.media-site.example", buf.toString(),
                    "text/html; charset=utf-8", "utf-8", null);
        } catch (IOException e) {
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
        }

        webView.setBackgroundColor(activity.getResources().getColor(R.color.list_bg));

        // Height for a header image at 0.5625 of the content width, doubled, plus 200dp for the
        // poll itself. A 984px content width gives 553, so the view is 1106px plus 200dp in
        // pixels.
        int height
                = (int) (0.5625F * (AppUtils.getScreenWidth(activity) - 2 * activity.getResources()
                .getDimension(R.dimen.default_side_margin)));
        height = 2 * height + AppUtils.convertDpToPixel(200);

        // Works because layout params were set on the view right after it was created.
        webView.getLayoutParams().height = height;

        // configure the WebView

        WebSettings settings = webView.getSettings();
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(true);
        settings.setAllowContentAccess(true);
        settings.setAllowUniversalAccessFromFileURLs(true);
        settings.setJavaScriptEnabled(true);
        settings.setSupportMultipleWindows(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        settings.setSupportZoom(false);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);

        return webView;
    }

    /**
     * Configures a caller-owned WebView and loads the same custom HTML embed; nothing is added to
     * a layout.
     */
    public static void createCustomHtmlInline(WebView webView, final String mEmbedId) {

        webView.clearCache(true);
        WebSettings settings = webView.getSettings();
        settings.setAllowFileAccess(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowContentAccess(true);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setJavaScriptEnabled(true);
        settings.setSupportMultipleWindows(false);

        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        settings.setSupportZoom(false);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);

        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webView.loadUrl("https://www.media-site.example/amp/custom_html/embed/" + mEmbedId + "#amp=1");
    }

    /**
     * Inflates an inline image block whose width is the screen minus two side margins. The height
     * follows the media asset's aspect ratio, and the caption comes from the asset. The block is
     * appended to mViewToBeAddedTo. A tap opens the image full screen when the host supports it.
     */
    public static ViewGroup createImageInlineItem(BodyElement mBodyElement, Activity mActivity,
            ViewGroup mViewToBeAddedTo, LayoutInflater mLayoutInflator, int[] mImageDimen) {

        ViewGroup imageLayout = (ViewGroup) mLayoutInflator.inflate(R.layout.inline_image, null);
        ImageView mImageView = (ImageView) imageLayout.findViewById(R.id.inline_image);
        View mLogoLayoutView = imageLayout.findViewById(com.longtailvideo.jwplayer.R.id.logo);

        mImageView.getLayoutParams().width = AppUtils.getScreenWidth(mActivity) - (int) (
                2 * mActivity.getResources().getDimension(R.dimen.default_side_margin));
        // The logo placeholder is sized to 60% of the image width.
        mLogoLayoutView.getLayoutParams().width = (int) (0.6 * mImageView.getLayoutParams().width);

        String mImageUrl = null;
        float aspectRatio = 0;

        // Without a media asset the ratio stays 0, which gives a zero-height image and a null URL
        // for UrlUtil.
        if (mBodyElement.getMediaAsset() != null) {
            mImageUrl = mBodyElement.getMediaAsset().getImageUrl();
            aspectRatio = (float) mBodyElement.getMediaAsset().getHeight()
                    / mBodyElement.getMediaAsset().getWidth();
        }

        // The ratio is height over width, rounded to two places and capped at 1, so portrait
        // images display square. For example, 1200x800 gives 0.67, an 800 x 536 request and, for a
        // 984px-wide view, a height of 659px.
        aspectRatio = AppUtils.roundAspectRatio(aspectRatio, 2);
        if (aspectRatio > 1.0F) {
            aspectRatio = 1.0F;
        }

        int[] imageDimension = new int[] {
                800,
                (int) (800 * aspectRatio)
        };

        mImageView.getLayoutParams().height
                = (int) (aspectRatio * mImageView.getLayoutParams().width);
        ImageUtils.loadImageNoPlaceHolder(
                UrlUtil.getMainImageUrl(mImageUrl, imageDimension, true), mImageView);

        TextView mCaptionText = (TextView) imageLayout.findViewById(R.id.image_caption_text);
        if (mBodyElement.getMediaAsset() != null) {
            mCaptionText.setText(mBodyElement.getMediaAsset().getCaption());
        }

        mViewToBeAddedTo.addView(imageLayout);

        // Only hosts that are a BaseImageActivity get a tap handler, and the cast inside relies on
        // this check.
        if (mActivity instanceof BaseImageActivity) {
            mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are ignored while a YouTube video is playing in the host.
                    if (mActivity instanceof BaseYoutubeVideoActivity) {
                        if (((BaseYoutubeVideoActivity) mActivity).isYoutubePlaying()) {
                            return;
                        }
                    }

                    // The full-screen viewer gets a one-item list, starts at index 0 and receives
                    // no analytics info.
                    List mMediaAssetList = new ArrayList<>(1);
                    mMediaAssetList.add(mBodyElement.getMediaAsset());
                    ((BaseImageActivity) mActivity).showImageInFullscreen(mMediaAssetList, 0,
                            null);
                }
            });
        }
        return imageLayout;
    }

    /**
     * Inflates an inline video thumbnail with a duration label, sized like createImageInlineItem,
     * and appends it. mListener, when given, is attached to the whole block; playback is left to
     * that listener.
     */
    public static ViewGroup createVideoInlineItem(final BodyElement mBodyElement,
            Activity mBaseActivity, ViewGroup mViewToBeAddedTo, LayoutInflater mLayoutInflator,
            int[] mImageDimen, View.OnClickListener mListener) {

        ViewGroup videoLayout = (ViewGroup) mLayoutInflator.inflate(R.layout.inline_video, null);
        ImageView mImageView = (ImageView) videoLayout.findViewById(R.id.inline_video_image);
        View mLogoLayoutView = videoLayout.findViewById(com.longtailvideo.jwplayer.R.id.logo);
        TextView mDurationText = (TextView) videoLayout.findViewById(R.id.vid_duration_label);

        // Runtime shorter than 8 characters shows as is, e.g. 3:25. With zero hours, 00:03:25
        // shows as 03:25. Otherwise the first 8 characters are shown, e.g. 01:03:25 from
        // 01:03:25.000.
        String runTime = mBodyElement.getRunTime();
        if (runTime.length() < 8) {
            mDurationText.setText(runTime);
        } else if (runTime.substring(0, 2).equals("00")) {
            mDurationText.setText(runTime.substring(3, 8));
        } else if (!runTime.substring(0, 2).equals("00")) {
            mDurationText.setText(runTime.substring(0, 8));
        }


        mImageView.getLayoutParams().width = AppUtils.getScreenWidth(mBaseActivity) - (int) (
                2 * mBaseActivity.getResources().getDimension(R.dimen.default_side_margin));
        mLogoLayoutView.getLayoutParams().width = (int) (0.6 * mImageView.getLayoutParams().width);

        String mImageUrl = null;
        float aspectRatio = 0;

        if (mBodyElement.getMediaAsset() != null) {
            mImageUrl = mBodyElement.getMediaAsset().getImageUrl();
            aspectRatio = (float) mBodyElement.getMediaAsset().getHeight()
                    / mBodyElement.getMediaAsset().getWidth();
        }

        // Same rounding and cap as the image block, so a 1920x1080 asset gives 0.56 and an 800 x
        // 448 request.
        aspectRatio = AppUtils.roundAspectRatio(aspectRatio, 2);
        if (aspectRatio > 1.0F) {
            aspectRatio = 1.0F;
        }

        int[] imageDimension = new int[] {
                800,
                (int) (800 * aspectRatio)
        };

        mImageView.getLayoutParams().height
                = (int) (aspectRatio * mImageView.getLayoutParams().width);
        ImageUtils.loadImageNoPlaceHolder(
                UrlUtil.getMainImageUrl(mImageUrl, imageDimension, true), mImageView);

        mViewToBeAddedTo.addView(videoLayout);

        // Without a listener the block is not clickable at all.
        if (mListener != null) {
            videoLayout.setOnClickListener(mListener);
        }

        return videoLayout;
    }

    /**
     * Fills the first slot of group_live_stories with a teaser built from the body element. The
     * slot gets a sized image, a headline, a live-story badge with a running animation when
     * applicable, and breaking-news colours. It is tagged with the element under inline_livestory
     * and given mOneClickListener. The layout is appended and returned.
     */
    public static ViewGroup createInlineLiveStory(List<View> groupToBeCollapsedable, BodyElement mBodyElement,
            Activity mActivity, ViewGroup mViewToBeAddedTo, LayoutInflater mLayoutInflator,
            int hImageWidth, int hImageHeight, OneClickListener mOneClickListener,
            Animation animation) {

        // Sizing depends on the screen width in dp. From 600dp up, the image is a square 28% of
        // that dp width, so 800dp gives 224. Narrower screens use hImageWidth and hImageHeight.
        float scanWidth = AppUtils.convertPixelsToDp(AppUtils.getScreenWidth(mActivity));
        ViewGroup articlesLayout = (ViewGroup) mLayoutInflator.inflate(R.layout.group_live_stories,
                null);
        int mHorizontalImageHeight = 0;
        int mHorizontalImageWidth = 0;

        if (scanWidth >= 600.0F) {
            mHorizontalImageWidth = (int) (scanWidth * 0.28);
            mHorizontalImageHeight = mHorizontalImageWidth;
        } else {
            mHorizontalImageWidth = hImageWidth;
            mHorizontalImageHeight = hImageHeight;
        }
        // The requested image size is the rounded width from UrlUtil, used for both sides of a
        // square request.
        int imageSize = UrlUtil.roundWidthToMultipleofHundredsWithMax(mHorizontalImageWidth);

        ContentFullTeaser article = new ContentFullTeaser(mBodyElement);

        View mArticle1Layout = articlesLayout.findViewById(R.id.article1Layout);
        ImageView mArticle1Image = (ImageView) articlesLayout.findViewById(R.id.articleImage1);
        TextView mArticle1Heading = (TextView) mArticle1Layout.findViewById(
                R.id.article1HeadingText);
        TextView mArticle1CategoryText = (TextView) mArticle1Layout.findViewById(
                R.id.categoryText1);
        RelativeLayout mArticle1SpecialReportLayout = (RelativeLayout) mArticle1Layout.findViewById(
                R.id.specialReportLayout1);
        TextView mArticle1SpecialReportText = (TextView) mArticle1Layout.findViewById(
                R.id.specialReportText1);

        mArticle1Image.getLayoutParams().height = mHorizontalImageHeight;
        mArticle1Image.getLayoutParams().width = mHorizontalImageWidth;

        ImageUtils.loadImage(
                    UrlUtil.getMainImageUrl(article.getMediaAsset().getImageUrl(),
                            new int[] {
                                    imageSize, imageSize
                            }, true), mArticle1Image);

        if (articlesLayout.findViewById(R.id.liveStoryLayout_1) != null) {
            // The badge is shown only when the teaser type equals the LIVE_STORY name, ignoring
            // case. The animation starts on the badge image.
            if (article.getType().equalsIgnoreCase(String.valueOf(AppConstants.ContentType.LIVE_STORY))) {
                articlesLayout.findViewById(R.id.liveStoryLayout_1).setVisibility(View.VISIBLE);
                TextView categoryText = (TextView) articlesLayout.findViewById(
                        R.id.liveStoryCategoryText_1);
                categoryText.setText(article.getCategory());

                articlesLayout.findViewById(R.id.animationImage_1).startAnimation(animation);
            } else {
                articlesLayout.findViewById(R.id.liveStoryLayout_1).setVisibility(View.GONE);
            }
        }

        if (mArticle1Layout != null) {
            mArticle1Layout.setVisibility(View.VISIBLE);
            mArticle1Layout.setTag(R.string.inline_livestory, mBodyElement);
            mArticle1Layout.setOnClickListener(mOneClickListener);

        }

        // Either breaking flag switches the slot to breaking colours; otherwise the inline
        // background and body text colour are set.
        if (article.getIsBreaking() || article.getBreaking()) {
            mArticle1Layout.setBackgroundColor(mActivity.getResources().getColor(R.color.breaking_news_bg));
            mArticle1Heading.setTextColor(mActivity.getResources().getColor(R.color.breaking_time_text_color));
        } else {
            mArticle1Layout.setBackgroundColor(mActivity.getResources().getColor(R.color.inline_article_background_color));
            mArticle1Heading.setTextColor(mActivity.getResources().getColor(R.color.article_body_text_color));
        }

        if (mArticle1Heading != null) {
            mArticle1Heading.setText(article.getHeadline());
        }

        // Category and special-report areas are always hidden for inline teasers.
        if (mArticle1CategoryText != null) {
            mArticle1CategoryText.setVisibility(View.GONE);
        }
        if (mArticle1SpecialReportLayout != null) {
            mArticle1SpecialReportLayout.setVisibility(View.GONE);
        }

        mViewToBeAddedTo.addView(articlesLayout);

        return articlesLayout;
    }

    /**
     * Binds up to four teasers from the element's items into the four fixed slots of
     * group_live_stories. Items past the fourth have no slot and are skipped, and slots without an
     * item keep their layout defaults. Each bound slot is tagged with its position and the whole
     * item list, so one listener can tell which teaser was tapped.
     */
    public static ViewGroup createInlineArticleAndLiveStoryGroup(List<View> groupToBeCollapsedable, BodyElement mBodyElement,
            Activity mActivity, ViewGroup mViewToBeAddedTo, LayoutInflater mLayoutInflator,
            int hImageWidth, int hImageHeight, OneClickListener mOneClickListener,
            Animation animation) {

        float scanWidth = AppUtils.convertPixelsToDp(AppUtils.getScreenWidth(mActivity));
        ViewGroup articlesLayout = (ViewGroup) mLayoutInflator.inflate(R.layout.group_live_stories,
                null);
        int mHorizontalImageHeight = 0;
        int mHorizontalImageWidth = 0;
        // A null item list counts as zero, so the inflated layout is appended unbound.
        int articlesCount =
                mBodyElement.getItems() != null ? mBodyElement.getItems().size() : 0;

        if (scanWidth >= 600.0F) {
            mHorizontalImageWidth = (int) (scanWidth * 0.28);
            mHorizontalImageHeight = mHorizontalImageWidth;
        } else {
            mHorizontalImageWidth = hImageWidth;
            mHorizontalImageHeight = hImageHeight;
        }
        int imageSize = UrlUtil.roundWidthToMultipleofHundredsWithMax(mHorizontalImageWidth);
        for (int position = 0; position < articlesCount; position++) {
            ContentFullTeaser article = mBodyElement.getItems().get(position);

            View mArticleChildLayout = null;
            ImageView mArticleImage = null;
            TextView mArticlesHeading = null;
            TextView mArticlesCategoryText = null;
            RelativeLayout mArticleSpecialReportLayout = null;
            TextView mArticleSpecialReportText = null;

            // Each position looks up its own numbered ids; apart from those ids the four branches
            // do the same work.
            if (position == 0) {
                mArticleChildLayout = articlesLayout.findViewById(R.id.article1Layout);
                mArticleImage = (ImageView) articlesLayout.findViewById(R.id.articleImage1);
                mArticlesHeading = (TextView) mArticleChildLayout.findViewById(
                        R.id.article1HeadingText);
                mArticlesCategoryText = (TextView) mArticleChildLayout.findViewById(
                        R.id.categoryText1);
                mArticleSpecialReportLayout = (RelativeLayout) mArticleChildLayout.findViewById(
                        R.id.specialReportLayout1);
                mArticleSpecialReportText = (TextView) mArticleChildLayout.findViewById(
                        R.id.specialReportText1);

                mArticleImage.getLayoutParams().height = mHorizontalImageHeight;
                mArticleImage.getLayoutParams().width = mHorizontalImageWidth;

                ImageUtils.loadImage(
                        UrlUtil.getMainImageUrl(article.getMediaAsset().getImageUrl(),
                                new int[] {
                                        imageSize, imageSize
                                }, true), mArticleImage);

                if (articlesLayout.findViewById(R.id.liveStoryLayout_1) != null) {
                    if (article.getType().equalsIgnoreCase(String.valueOf(AppConstants.ContentType.LIVE_STORY))) {
                        articlesLayout.findViewById(R.id.liveStoryLayout_1).setVisibility(View.VISIBLE);
                        TextView categoryText = (TextView) articlesLayout.findViewById(
                                R.id.liveStoryCategoryText_1);
                        categoryText.setText(article.getCategory());

                        articlesLayout.findViewById(R.id.animationImage_1).startAnimation(animation);
                    } else {
                        articlesLayout.findViewById(R.id.liveStoryLayout_1).setVisibility(View.GONE);
                    }
                }

            } else if (position == 1) {
                mArticleChildLayout = articlesLayout.findViewById(R.id.article2Layout);
                mArticleImage = (ImageView) articlesLayout.findViewById(R.id.articleImage2);
                mArticlesHeading = (TextView) mArticleChildLayout.findViewById(
                        R.id.article2HeadingText);
                mArticlesCategoryText = (TextView) mArticleChildLayout.findViewById(
                        R.id.categoryText2);
                mArticleSpecialReportLayout = (RelativeLayout) mArticleChildLayout.findViewById(
                        R.id.specialReportLayout2);
                mArticleSpecialReportText = (TextView) mArticleChildLayout.findViewById(
                        R.id.specialReportText2);

                mArticleImage.getLayoutParams().height = mHorizontalImageHeight;
                mArticleImage.getLayoutParams().width = mHorizontalImageWidth;

                ImageUtils.loadImage(
                        UrlUtil.getMainImageUrl(article.getMediaAsset().getImageUrl(),
                                new int[] {
                                        imageSize, imageSize
                                }, true), mArticleImage);

                if (articlesLayout.findViewById(R.id.liveStoryLayout_2) != null) {
                    if (article.getType().equalsIgnoreCase(String.valueOf(AppConstants.ContentType.LIVE_STORY))) {
                        articlesLayout.findViewById(R.id.liveStoryLayout_2).setVisibility(View.VISIBLE);
                        TextView categoryText = (TextView) articlesLayout.findViewById(
                                R.id.liveStoryCategoryText_2);
                        categoryText.setText(article.getCategory());

                        articlesLayout.findViewById(R.id.animationImage_2).startAnimation(animation);
                    } else {
                        articlesLayout.findViewById(R.id.liveStoryLayout_2).setVisibility(View.GONE);
                    }
                }

            } else if (position == 2) {
                mArticleChildLayout = articlesLayout.findViewById(R.id.article3Layout);
                mArticleImage = (ImageView) articlesLayout.findViewById(R.id.articleImage3);
                mArticlesHeading = (TextView) mArticleChildLayout.findViewById(
                        R.id.article3HeadingText);
                mArticlesCategoryText = (TextView) mArticleChildLayout.findViewById(
                        R.id.categoryText3);
                mArticleSpecialReportLayout = (RelativeLayout) mArticleChildLayout.findViewById(
                        R.id.specialReportLayout3);
                mArticleSpecialReportText = (TextView) mArticleChildLayout.findViewById(
                        R.id.specialReportText3);

                mArticleImage.getLayoutParams().height = mHorizontalImageHeight;
                mArticleImage.getLayoutParams().width = mHorizontalImageWidth;

                ImageUtils.loadImage(
                        UrlUtil.getMainImageUrl(article.getMediaAsset().getImageUrl(),
                                new int[] {
                                        imageSize, imageSize
                                }, true), mArticleImage);

                if (articlesLayout.findViewById(R.id.liveStoryLayout_3) != null) {
                    if (article.getType().equalsIgnoreCase(String.valueOf(AppConstants.ContentType.LIVE_STORY))) {
                        articlesLayout.findViewById(R.id.liveStoryLayout_3).setVisibility(View.VISIBLE);
                        TextView categoryText = (TextView) articlesLayout.findViewById(
                                R.id.liveStoryCategoryText_3);
                        categoryText.setText(article.getCategory());

                        articlesLayout.findViewById(R.id.animationImage_3).startAnimation(animation);
                    } else {
                        articlesLayout.findViewById(R.id.liveStoryLayout_3).setVisibility(View.GONE);
                    }
                }

            } else if (position == 3) {
                mArticleChildLayout = articlesLayout.findViewById(R.id.article4Layout);
                mArticleImage = (ImageView) articlesLayout.findViewById(R.id.articleImage4);
                mArticlesHeading = (TextView) mArticleChildLayout.findViewById(
                        R.id.article4HeadingText);
                mArticlesCategoryText = (TextView) mArticleChildLayout.findViewById(
                        R.id.categoryText4);
                mArticleSpecialReportLayout = (RelativeLayout) mArticleChildLayout.findViewById(
                        R.id.specialReportLayout4);
                mArticleSpecialReportText = (TextView) mArticleChildLayout.findViewById(
                        R.id.specialReportText4);

                mArticleImage.getLayoutParams().height = mHorizontalImageHeight;
                mArticleImage.getLayoutParams().width = mHorizontalImageWidth;

                ImageUtils.loadImage(
                        UrlUtil.getMainImageUrl(article.getMediaAsset().getImageUrl(),
                                new int[] {
                                        imageSize, imageSize
                                }, true), mArticleImage);

                if (articlesLayout.findViewById(R.id.liveStoryLayout_4) != null) {
                    if (article.getType().equalsIgnoreCase(String.valueOf(AppConstants.ContentType.LIVE_STORY))) {
                        articlesLayout.findViewById(R.id.liveStoryLayout_4).setVisibility(View.VISIBLE);
                        TextView categoryText = (TextView) articlesLayout.findViewById(
                                R.id.liveStoryCategoryText_4);
                        categoryText.setText(article.getCategory());

                        articlesLayout.findViewById(R.id.animationImage_4).startAnimation(animation);
                    } else {
                        articlesLayout.findViewById(R.id.liveStoryLayout_4).setVisibility(View.GONE);
                    }
                }

            }

            // Unlike createInlineLiveStory, only getIsBreaking chooses the breaking colours here.
            if (mArticleChildLayout != null && mArticlesHeading != null) {
                if (article.getIsBreaking()) {
                    mArticleChildLayout.setBackgroundColor(mActivity.getResources().getColor(R.color.breaking_news_bg));
                    mArticlesHeading.setTextColor(mActivity.getResources().getColor(R.color.breaking_time_text_color));
                } else {
                    mArticleChildLayout.setBackgroundColor(mActivity.getResources().getColor(R.color.inline_article_background_color));
                    mArticlesHeading.setTextColor(mActivity.getResources().getColor(R.color.article_body_text_color));
                }
            }

            if (mArticleChildLayout != null) {
                mArticleChildLayout.setVisibility(View.VISIBLE);
                // The position and list tags let the one listener serve all four slots.
                mArticleChildLayout.setTag(R.string.position, position);
                mArticleChildLayout.setTag(R.string.related_articles, mBodyElement.getItems());
                mArticleChildLayout.setOnClickListener(mOneClickListener);
            }

            if (mArticlesHeading != null) {
                mArticlesHeading.setText(article.getHeadline());
            }

            if (mArticlesCategoryText != null) {
                mArticlesCategoryText.setVisibility(View.GONE);
            }
            if (mArticleSpecialReportLayout != null) {
                mArticleSpecialReportLayout.setVisibility(View.GONE);
            }
        }

        mViewToBeAddedTo.addView(articlesLayout);

        return articlesLayout;
    }

    /**
     * Same four-slot binding on the group_live_stories_live_story layout, with the inline
     * background on the root and zero padding on the article container. Images are requested
     * through UrlUtil from the teaser itself and the unrounded slot size. Tags and the listener
     * are set before colours.
     */
    public static ViewGroup createInlineArticleAndLiveStoryGroup(BodyElement mBodyElement,
            Activity mActivity, ViewGroup mViewToBeAddedTo, LayoutInflater mLayoutInflator,
            int hImageWidth, int hImageHeight, OneClickListener mOneClickListener,
            Animation animation) {

        float scanWidth = AppUtils.convertPixelsToDp(AppUtils.getScreenWidth(mActivity));
        ViewGroup articlesLayout = (ViewGroup) mLayoutInflator.inflate(
                R.layout.group_live_stories_live_story, null);
        View mArticleContainer = articlesLayout.findViewById(R.id.articleContainer);
        articlesLayout.setBackgroundColor(
                mActivity.getResources().getColor(R.color.inline_article_background_color));
        if (mArticleContainer != null) {
            mArticleContainer.setPadding(0, 0, 0, 0);
        }
        int mHorizontalImageHeight = 0;
        int mHorizontalImageWidth = 0;
        int articlesCount =
                mBodyElement.getItems() != null ? mBodyElement.getItems().size() : 0;

        if (scanWidth >= 600.0F) {
            mHorizontalImageWidth = (int) (scanWidth * 0.28);
            mHorizontalImageHeight = mHorizontalImageWidth;
        } else {
            mHorizontalImageWidth = hImageWidth;
            mHorizontalImageHeight = hImageHeight;
        }
        for (int position = 0; position < articlesCount; position++) {
            ContentFullTeaser article = mBodyElement.getItems().get(position);

            View mArticleChildLayout = null;
            ImageView mArticleImage = null;
            TextView mArticlesHeading = null;
            TextView mArticlesCategoryText = null;
            RelativeLayout mArticleSpecialReportLayout = null;
            TextView mArticleSpecialReportText = null;

            if (position == 0) {
                mArticleChildLayout = articlesLayout.findViewById(R.id.article1Layout);
                mArticleImage = (ImageView) articlesLayout.findViewById(R.id.articleImage1);
                mArticlesHeading = (TextView) mArticleChildLayout.findViewById(
                        R.id.article1HeadingText);
                mArticlesCategoryText = (TextView) mArticleChildLayout.findViewById(
                        R.id.categoryText1);
                mArticleSpecialReportLayout = (RelativeLayout) mArticleChildLayout.findViewById(
                        R.id.specialReportLayout1);
                mArticleSpecialReportText = (TextView) mArticleChildLayout.findViewById(
                        R.id.specialReportText1);

                mArticleImage.getLayoutParams().height = mHorizontalImageHeight;
                mArticleImage.getLayoutParams().width = mHorizontalImageWidth;

                // The whole teaser and the activity go to UrlUtil, so choosing the image URL is
                // left to that helper.
                ImageUtils.loadImage(
                        UrlUtil.getMainImageUrl(article,
                                new int[] {
                                        mHorizontalImageWidth, mHorizontalImageHeight
                                }, mActivity), mArticleImage);

                if (articlesLayout.findViewById(R.id.liveStoryLayout_1) != null) {
                    if (article.getType().equalsIgnoreCase(String.valueOf(AppConstants.ContentType.LIVE_STORY))) {
                        articlesLayout.findViewById(R.id.liveStoryLayout_1).setVisibility(View.VISIBLE);
                        TextView categoryText = (TextView) articlesLayout.findViewById(
                                R.id.liveStoryCategoryText_1);
                        categoryText.setText(article.getCategory());

                        articlesLayout.findViewById(R.id.animationImage_1).startAnimation(animation);
                    } else {
                        articlesLayout.findViewById(R.id.liveStoryLayout_1).setVisibility(View.GONE);
                    }
                }

            } else if (position == 1) {
                mArticleChildLayout = articlesLayout.findViewById(R.id.article2Layout);
                mArticleImage = (ImageView) articlesLayout.findViewById(R.id.articleImage2);
                mArticlesHeading = (TextView) mArticleChildLayout.findViewById(
                        R.id.article2HeadingText);
                mArticlesCategoryText = (TextView) mArticleChildLayout.findViewById(
                        R.id.categoryText2);
                mArticleSpecialReportLayout = (RelativeLayout) mArticleChildLayout.findViewById(
                        R.id.specialReportLayout2);
                mArticleSpecialReportText = (TextView) mArticleChildLayout.findViewById(
                        R.id.specialReportText2);

                mArticleImage.getLayoutParams().height = mHorizontalImageHeight;
                mArticleImage.getLayoutParams().width = mHorizontalImageWidth;

                ImageUtils.loadImage(
                        UrlUtil.getMainImageUrl(article,
                                new int[] {
                                        mHorizontalImageWidth, mHorizontalImageHeight
                                }, mActivity), mArticleImage);

                if (articlesLayout.findViewById(R.id.liveStoryLayout_2) != null) {
                    if (article.getType().equalsIgnoreCase(String.valueOf(AppConstants.ContentType.LIVE_STORY))) {
                        articlesLayout.findViewById(R.id.liveStoryLayout_2).setVisibility(View.VISIBLE);
                        TextView categoryText = (TextView) articlesLayout.findViewById(
                                R.id.liveStoryCategoryText_2);
                        categoryText.setText(article.getCategory());

                        articlesLayout.findViewById(R.id.animationImage_2).startAnimation(animation);
                    } else {
                        articlesLayout.findViewById(R.id.liveStoryLayout_2).setVisibility(View.GONE);
                    }
                }

            } else if (position == 2) {
                mArticleChildLayout = articlesLayout.findViewById(R.id.article3Layout);
                mArticleImage = (ImageView) articlesLayout.findViewById(R.id.articleImage3);
                mArticlesHeading = (TextView) mArticleChildLayout.findViewById(
                        R.id.article3HeadingText);
                mArticlesCategoryText = (TextView) mArticleChildLayout.findViewById(
                        R.id.categoryText3);
                mArticleSpecialReportLayout = (RelativeLayout) mArticleChildLayout.findViewById(
                        R.id.specialReportLayout3);
                mArticleSpecialReportText = (TextView) mArticleChildLayout.findViewById(
                        R.id.specialReportText3);

                mArticleImage.getLayoutParams().height = mHorizontalImageHeight;
                mArticleImage.getLayoutParams().width = mHorizontalImageWidth;

                ImageUtils.loadImage(
                        UrlUtil.getMainImageUrl(article,
                                new int[] {
                                        mHorizontalImageWidth, mHorizontalImageHeight
                                }, mActivity), mArticleImage);

                if (articlesLayout.findViewById(R.id.liveStoryLayout_3) != null) {
                    if (article.getType().equalsIgnoreCase(String.valueOf(AppConstants.ContentType.LIVE_STORY))) {
                        articlesLayout.findViewById(R.id.liveStoryLayout_3).setVisibility(View.VISIBLE);
                        TextView categoryText = (TextView) articlesLayout.findViewById(
                                R.id.liveStoryCategoryText_3);
                        categoryText.setText(article.getCategory());

                        articlesLayout.findViewById(R.id.animationImage_3).startAnimation(animation);
                    } else {
                        articlesLayout.findViewById(R.id.liveStoryLayout_3).setVisibility(View.GONE);
                    }
                }

            } else if (position == 3) {
                mArticleChildLayout = articlesLayout.findViewById(R.id.article4Layout);
                mArticleImage = (ImageView) articlesLayout.findViewById(R.id.articleImage4);
                mArticlesHeading = (TextView) mArticleChildLayout.findViewById(
                        R.id.article4HeadingText);
                mArticlesCategoryText = (TextView) mArticleChildLayout.findViewById(
                        R.id.categoryText4);
                mArticleSpecialReportLayout = (RelativeLayout) mArticleChildLayout.findViewById(
                        R.id.specialReportLayout4);
                mArticleSpecialReportText = (TextView) mArticleChildLayout.findViewById(
                        R.id.specialReportText4);

                mArticleImage.getLayoutParams().height = mHorizontalImageHeight;
                mArticleImage.getLayoutParams().width = mHorizontalImageWidth;

                ImageUtils.loadImage(
                        UrlUtil.getMainImageUrl(article,
                                new int[] {
                                        mHorizontalImageWidth, mHorizontalImageHeight
                                }, mActivity), mArticleImage);

                if (articlesLayout.findViewById(R.id.liveStoryLayout_4) != null) {
                    if (article.getType().equalsIgnoreCase(String.valueOf(AppConstants.ContentType.LIVE_STORY))) {
                        articlesLayout.findViewById(R.id.liveStoryLayout_4).setVisibility(View.VISIBLE);
                        TextView categoryText = (TextView) articlesLayout.findViewById(
                                R.id.liveStoryCategoryText_4);
                        categoryText.setText(article.getCategory());

                        articlesLayout.findViewById(R.id.animationImage_4).startAnimation(animation);
                    } else {
                        articlesLayout.findViewById(R.id.liveStoryLayout_4).setVisibility(View.GONE);
                    }
                }

            }

            // A tapped slot reports its position, so the listener can index into the
            // related_articles list tag.
            if (mArticleChildLayout != null) {
                mArticleChildLayout.setVisibility(View.VISIBLE);
                mArticleChildLayout.setTag(R.string.position, position);
                mArticleChildLayout.setTag(R.string.related_articles, mBodyElement.getItems());
                mArticleChildLayout.setOnClickListener(mOneClickListener);
            }

            if (mArticleChildLayout != null && mArticlesHeading != null) {
                if (article.getIsBreaking()) {
                    mArticleChildLayout.setBackgroundColor(mActivity.getResources().getColor(R.color.breaking_news_bg));
                    mArticlesHeading.setTextColor(mActivity.getResources().getColor(R.color.breaking_time_text_color));
                } else {
                    mArticleChildLayout.setBackgroundColor(mActivity.getResources().getColor(R.color.inline_article_background_color));
                    mArticlesHeading.setTextColor(mActivity.getResources().getColor(R.color.article_body_text_color));
                }
            }

            if (mArticlesHeading != null) {
                mArticlesHeading.setText(article.getHeadline());
            }

            if (mArticlesCategoryText != null) {
                mArticlesCategoryText.setVisibility(View.GONE);
            }
            if (mArticleSpecialReportLayout != null) {
                mArticleSpecialReportLayout.setVisibility(View.GONE);
            }
        }

        mViewToBeAddedTo.addView(articlesLayout);

        return articlesLayout;
    }

    /**
     * Inflates a YouTube thumbnail block mInlineImageWidth wide and 0.5625 of that tall, e.g. 1000
     * by 562. It adds a play icon scaled by the system font scale, appends the block to viewGroup
     * and plays the element's URL on tap.
     */
    public static ViewGroup createYoutubeVideoInline(final BodyElement mBodyElement,
            final BaseMenuActivity activity, ViewGroup viewGroup, LayoutInflater mLayoutInflator,
            int[] mImageDimen, String mVideoId, int mInlineImageWidth) {

        ViewGroup videoLayout = (ViewGroup) mLayoutInflator
                .inflate(R.layout.inline_youtube_video, null);
        ImageView imageView = (ImageView) videoLayout.findViewById(R.id.inline_video_image);
        imageView.getLayoutParams().width = mInlineImageWidth;

        imageView.getLayoutParams().height = (int) (0.5625F * imageView.getLayoutParams().width);

        // A missing media asset or failed image request is swallowed, leaving the thumbnail empty
        // while the block stays tappable.
        try {
            ImageUtils.loadImage(UrlUtil.getMainImageUrl(
                    mBodyElement.getMediaAsset().getImageUrl(), mImageDimen,
                    true), imageView);
        } catch (Exception e) {
        }

        ImageView playIconImageView = (ImageView) videoLayout.findViewById(R.id.video_play_icon);

        // The icon's layout size is multiplied by the font scale and rounded, so 48px at scale 1.3
        // becomes 62px.
        playIconImageView.getLayoutParams().width = Math.round(
                playIconImageView.getLayoutParams().width * AppUtils.getFontScale(activity));
        playIconImageView.getLayoutParams().height = Math.round(
                playIconImageView.getLayoutParams().height * AppUtils.getFontScale(activity));

        viewGroup.addView(videoLayout);

        videoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap while a video already plays does nothing. Otherwise the home page's splash
                // container is hidden, ignoring any failure, before playback starts.
                if (activity instanceof BaseYoutubeVideoActivity) {
                    if (((BaseYoutubeVideoActivity) activity).isYoutubePlaying()) {
                        return;
                    }
                }
                try {
                    if (activity instanceof HomePageActivity) {
                        ((HomePageActivity) activity).getSplashContainer().setVisibility(View.GONE);
                    }
                } catch (Exception e) {

                }
                // Playback needs a non-empty URL and a host able to play YouTube; without either
                // the tap only hides the splash container.
                if (!TextUtils.isEmpty(mBodyElement.getUrl()) && activity instanceof BaseYoutubeVideoActivity) {
                    ((BaseYoutubeVideoActivity) activity).playYoutubeVideo(mBodyElement.getUrl());
                }
            }
        });

        return videoLayout;
    }

    /**
     * Binds an existing thumbnail and play icon instead of inflating. The image spans the screen
     * minus two side margins, and its height is 0.5625 of that minus 6px, so 984px gives 547px.
     * The icon becomes a square of its scaled width. The tap handler goes on the image view.
     */
    public static void createYoutubeVideoForLiveStory(ImageView imageView,
            ImageView playIconImageView, final BaseMenuActivity activity, final BodyElement mBodyElement,
            int[] mImageDimen, String mVideoId) {

        imageView.getLayoutParams().width =
                AppUtils.getScreenWidth(activity) - (int) (2 * activity.getResources().getDimension(R.dimen.default_side_margin));
        imageView.getLayoutParams().height = (int) (((imageView.getLayoutParams().width) * 0.5625F)) - 6;

        try {
            ImageUtils.loadImage(UrlUtil.getMainImageUrl(
                    mBodyElement.getMediaAsset().getImageUrl(), mImageDimen,
                    true), imageView);
        } catch (Exception e) {
        }

        playIconImageView.getLayoutParams().width = Math.round(
                playIconImageView.getLayoutParams().width * AppUtils.getFontScale(activity));
        playIconImageView.getLayoutParams().height = playIconImageView.getLayoutParams().width;

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity instanceof BaseYoutubeVideoActivity) {
                    if (((BaseYoutubeVideoActivity) activity).isYoutubePlaying()) {
                        return;
                    }
                }
                try {
                    if (activity instanceof HomePageActivity) {
                        Log.e("splash_container",
                                "splash container " + ((HomePageActivity) activity).getSplashContainer()
                                        .getVisibility());
                        ((HomePageActivity) activity).getSplashContainer().setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                }
                if (!TextUtils.isEmpty(mBodyElement.getUrl()) && activity instanceof BaseYoutubeVideoActivity) {
                    ((BaseYoutubeVideoActivity) activity).playYoutubeVideo(mBodyElement.getUrl());
                }
            }
        });


    }

    /**
     * Inflates an fb_view frame whose WebView loads the bundled facebook_post asset page. The post
     * URL reaches the page through getFBUrl on the Android object. The frame is appended to
     * viewGroup.
     */
    public static ViewGroup createFacebookInline(LayoutInflater mLayoutInflator, ViewGroup viewGroup, BodyElement bodyElement) {
        final ViewGroup inlineFrame = (ViewGroup) mLayoutInflator.inflate(R.layout.fb_view,
                null);
        WebView mWebView = (WebView) inlineFrame.findViewById(R.id.webview);
        mWebView.clearCache(true);

        // The local class captures bodyElement, so getFBUrl returns that element's URL each time
        // the page asks.
        class WebAppInterface {
            Context mContext;

            /**
             * Instantiate the interface and set the context
             */
            WebAppInterface(Context c) {
                mContext = c;
            }

            @JavascriptInterface
            public String getFBUrl() {
                return bodyElement.getUrl();
            }
        }
        // Registered before loadUrl so the page can call it on this load.
        mWebView.addJavascriptInterface(new WebAppInterface(mLayoutInflator.getContext()), "Android");

        WebSettings settings = mWebView.getSettings();
        settings.setAllowFileAccess(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowContentAccess(true);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setJavaScriptEnabled(true);
        settings.setSupportMultipleWindows(false);

        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        settings.setSupportZoom(false);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);

        mWebView.loadUrl("file:///android_asset/html/facebook_post.html");
        viewGroup.addView(inlineFrame);

        return inlineFrame;
    }

    /**
     * Applies the shared settings to an existing WebView and allows file URLs to read other files
     * and any origin; nothing is loaded.
     */
    public static void initWebView(WebView webView) {
        webView.clearCache(true);
        WebSettings settings = webView.getSettings();
        settings.setAllowFileAccess(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccessFromFileURLs(true);
        settings.setAllowContentAccess(true);
        settings.setAllowUniversalAccessFromFileURLs(true);
        settings.setJavaScriptEnabled(true);
        settings.setSupportMultipleWindows(false);

        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        settings.setSupportZoom(false);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
    }

    /**
     * Creates a full-width WebView with the shared settings and file-URL cross access off; the
     * caller loads content and adds it to a layout.
     */
    public static WebView initWebView(Activity mActivity) {
        WebView webView = new WebView(mActivity);
        webView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        webView.clearCache(true);
        WebSettings settings = webView.getSettings();

        settings.setAllowFileAccess(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowContentAccess(true);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setJavaScriptEnabled(true);
        settings.setSupportMultipleWindows(false);

        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        settings.setSupportZoom(false);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        return webView;
    }

    /**
     * Registers the getFBUrl bridge on a caller-owned WebView and loads the facebook_post asset.
     * Settings are not touched, so JavaScript must already be enabled, for example through
     * initWebView, before the page can use the bridge.
     */
    public static void createFacebookInlineLiveStory(LayoutInflater mLayoutInflator, WebView webView, BodyElement bodyElement) {
        class WebAppInterface {
            Context mContext;

            /**
             * Instantiate the interface and set the context
             */
            WebAppInterface(Context c) {
                mContext = c;
            }

            @JavascriptInterface
            public String getFBUrl() {
                return bodyElement.getUrl();
            }
        }
        webView.addJavascriptInterface(new WebAppInterface(mLayoutInflator.getContext()), "Android");
        webView.loadUrl("file:///android_asset/html/facebook_post.html");
    }

    /**
     * Inflates a gallery cover image sized like createImageInlineItem, with a label showing how
     * many images the gallery holds, and appends it. On tap it opens every image full screen from
     * index 0, with analytics for the gallery. A null inflater returns null before anything is
     * built.
     */
    public static ViewGroup createImageGalleryInlineItem(final BodyElement mBodyElement,
            final BaseMenuActivity activity, ViewGroup mViewToBeAddedTo, LayoutInflater mLayoutInflator,
            int[] mImageDimen) {

        if (mLayoutInflator == null) {
            return null;
        }

        ViewGroup imageLayout = (ViewGroup) mLayoutInflator.inflate(R.layout.inline_image_gallery,
                null);
        ImageView mImageView = (ImageView) imageLayout.findViewById(R.id.inline_image);
        mImageView.getLayoutParams().width = AppUtils.getScreenWidth(activity) - (int) (
                2 * activity.getResources().getDimension(R.dimen.default_side_margin));
        View mLogoLayoutView = imageLayout.findViewById(com.longtailvideo.jwplayer.R.id.logo);
        mLogoLayoutView.getLayoutParams().width = (int) (0.6 * mImageView.getLayoutParams().width);

        String mImageUrl = null;
        float aspectRatio = 0;

        if (mBodyElement.getMediaAsset() != null) {
            mImageUrl = mBodyElement.getMediaAsset().getImageUrl();
            aspectRatio = (float) mBodyElement.getMediaAsset().getHeight()
                    / mBodyElement.getMediaAsset().getWidth();
        }

        aspectRatio = AppUtils.roundAspectRatio(aspectRatio, 2);
        if (aspectRatio > 1.0F) {
            aspectRatio = 1.0F;
        }

        int[] imageDimension = new int[] {
                800,
                (int) (800 * aspectRatio)
        };

        mImageView.getLayoutParams().height
                = (int) (aspectRatio * mImageView.getLayoutParams().width);
        ImageUtils.loadImageNoPlaceHolder(
                UrlUtil.getMainImageUrl(mImageUrl, imageDimension, true), mImageView);

        TextView mLabelText = (TextView) imageLayout.findViewById(R.id.media_type_icon_label);

        // The label shows the image count, e.g. 12; with a null image list it keeps its layout
        // visibility.
        if (mBodyElement.getImages() != null) {
            mLabelText.setText("" + mBodyElement.getImages().size());
            mLabelText.setVisibility(View.VISIBLE);
        }

        ImageView galleryImageView = (ImageView) imageLayout.findViewById(R.id.image_gallery_icon);


        mViewToBeAddedTo.addView(imageLayout);

        imageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity instanceof BaseYoutubeVideoActivity) {
                    if (((BaseYoutubeVideoActivity) activity).isYoutubePlaying()) {
                        return;
                    }
                }
                // Opening needs an image-capable host and a non-null image list; otherwise the tap
                // does nothing.
                if (activity instanceof BaseImageActivity && mBodyElement.getImages() != null) {
                    // The page-view hit is posted one second later on the calling thread's
                    // Handler, while the full-screen viewer opens at once.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            AppUtils.sendGAPageView(activity, mBodyElement.getHeadline(),
                                    "/image_gallery/" + mBodyElement.getId() + "/" + mBodyElement.getUrlFriendlySuffix());
                        }
                    }, 1000);
                    // The viewer receives a new list holding the element's images, not the
                    // element's own list.
                    List mMediaAssetList = new ArrayList<>(
                            mBodyElement.getImages().size());
                    mMediaAssetList.addAll(mBodyElement.getImages());
                    ((BaseImageActivity) activity).showImageInFullscreen(mMediaAssetList, 0,
                            new AnalyticInfo(mBodyElement.getHeadline(), "/Image/" + mBodyElement.getId()));
                }
            }
        });

        return imageLayout;
    }

    /**
     * Inflates a horizontal strip of the element's images backed by ImagegalleryInlineAdapter,
     * then appends and returns it. A null inflater returns null.
     */
    public static ViewGroup createInlineImageGalleryRecyclerView(BodyElement mBodyElement,
            BaseActivity activity, ViewGroup mViewToBeAddedTo, LayoutInflater mLayoutInflator,
            int[] mImageDimen) {

        if (mLayoutInflator == null) {
            return null;
        }

        ViewGroup recyclerLayout = (ViewGroup) mLayoutInflator
                .inflate(R.layout.inline_image_gallery_recycler, null);
        RecyclerView mRecyclerView = (RecyclerView) recyclerLayout.findViewById(R.id.images_recycler);


        int count = 0;
        if (mBodyElement != null && mBodyElement.getImages() != null) {
            count = mBodyElement.getImages().size();
        }

        boolean canScrollHorizontally = false;
        if (count > 1) {
            canScrollHorizontally = true;
        }
        final boolean finalCanScrolHorizontally = canScrollHorizontally;
        // The layout manager runs horizontally with reverseLayout true, so the first image sits at
        // the right end. Horizontal scrolling is allowed only with more than one image.
        mRecyclerView.setLayoutManager(
                new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, true) {
                    @Override
                    public boolean canScrollHorizontally() {
                        if (finalCanScrolHorizontally) {
                            return true;
                        }
                        return false;
                    }
                });
        // A single image gets a square strip as tall as the content width, e.g. 984px. Several
        // images get 90% of the screen width, e.g. 972px on a 1080px screen.
        if (mBodyElement != null && mBodyElement.getImages() != null) {
            if (mBodyElement.getImages().size() == 1) {
                int containerHeight = AppUtils.getScreenWidth(activity) - (int) (
                        2 * activity.getResources().getDimension(R.dimen.default_side_margin));
                if (mRecyclerView.getLayoutParams() != null) {
                    mRecyclerView.getLayoutParams().height = containerHeight;
                }
            } else {
                int containerHeight = (int) (0.9f * AppUtils.getScreenWidth(activity));
                if (mRecyclerView.getLayoutParams() != null) {
                    mRecyclerView.getLayoutParams().height = containerHeight;
                }
            }
        }
        ImagegalleryInlineAdapter adapter = new ImagegalleryInlineAdapter(mBodyElement,
                (ArrayList) mBodyElement.getImages(), activity);
        // With one image the adapter's side margin is set to 0.
        if (!finalCanScrolHorizontally) {
            adapter.setDefaultSideMargin(0);
        }
        mRecyclerView.setAdapter(adapter);

        mViewToBeAddedTo.addView(recyclerLayout);

        return recyclerLayout;
    }

    /**
     * Inflates an inline quote, appends it and returns the quote text view. Without a speaker, the
     * author row and line carriage are hidden and a newline is added after the quote; with one,
     * both are shown with the speaker's name.
     */
    public static TextView createQuoteInlineItem(BodyElement mBodyElement,
            ViewGroup mViewToBeAddedTo, LayoutInflater mLayoutInflator) {
        if (mLayoutInflator == null) {
            return null;
        }

        ViewGroup quoteLayout = (ViewGroup) mLayoutInflator.inflate(R.layout.inline_quote,
                null);
        TextView quotedText = (TextView) quoteLayout.findViewById(R.id.quote_text);
        TextView authorText = (TextView) quoteLayout.findViewById(R.id.author_text);
        TextView carriageText = (TextView) quoteLayout.findViewById(R.id.line_carriage_text);
        View authorLayout = quoteLayout.findViewById(R.id.author_layout);

        if (mBodyElement.getWho() == null || mBodyElement.getWho().equalsIgnoreCase("")) {
            carriageText.setVisibility(View.GONE);
            quotedText.setText(String.format("%s\n", mBodyElement.getQuote()));
            authorLayout.setVisibility(View.GONE);
        } else {
            quotedText.setText(mBodyElement.getQuote());
            authorText.setText(mBodyElement.getWho());
            authorLayout.setVisibility(View.VISIBLE);
            carriageText.setVisibility(View.VISIBLE);
        }

        mViewToBeAddedTo.addView(quoteLayout);

        return quotedText;
    }

    /**
     * Builds a DataManager listener that loads the first result's standard or fallback thumbnail
     * into imageView, centre-cropped at topWidthHeight with a large default placeholder. Responses
     * arriving after the activity is finishing or destroyed are dropped before any view is
     * touched.
     */
    private static DataManager.Listener<YoutubeResponseContainer> getYoutubeVideoSuccessListener(
            final BaseMenuActivity activity, final ImageView imageView, final int[] topWidthHeight) {
        return new DataManager.Listener<YoutubeResponseContainer>() {

            @Override
            public void onResponse(YoutubeResponseContainer response, boolean isFromCache) {
                if (activity.isFinishing() || activity.isDestroyed()) {
                    Log.d(TAG, "Activity is destroyed or finished and youtube won't render");
                    return;
                }
                //see if there is a response
                if (response != null && response.getItems() != null && response.getItems().size() > 0) {
                    YoutubeItem youtubeItem = response.getItems().get(0);
                    if (youtubeItem.getSnippet().getThumbnails() != null
                            && youtubeItem.getSnippet().getThumbnails().getStandardOrAnyAvailable()
                            != null) {
                        ImageUtils.loadImageCenterCrop(UrlUtil.getMainImageUrl(
                                youtubeItem.getSnippet().getThumbnails().getStandardOrAnyAvailable()
                                        .getUrl(), topWidthHeight, false), imageView, R.drawable.default_image_large);
                    }
                }
            }
        };
    }

    /**
     * Shows related articles as a vertical list in a bottom sheet. The list is wrapped in a
     * MostPopularContainer and rendered by ArticleListRecyclerAdapter. The adapter receives the
     * dialog and the host cast to HomePageActivity, so the host must be one. The loader row is
     * switched off.
     */
    public static void showArticleBottomSheet(Activity mActivity, ArrayList<ContentFullTeaser> relateArticles) {
        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(mActivity,R.style.BottomSheetDialogTheme);
        View sheetView = LayoutInflater.from(mActivity).inflate(R.layout.layout_bottom_sheet,null);

        final RecyclerView mInlineArticlesRecycler = (RecyclerView) sheetView.findViewById(R.id.inlineArticlesRecycler);
        mInlineArticlesRecycler.setLayoutManager(new LinearLayoutManager(mActivity,LinearLayoutManager.VERTICAL,false));
        MostPopularContainer mMostPopularContainer = new MostPopularContainer();
        mMostPopularContainer.setContentItems(relateArticles);
        ArticleListRecyclerAdapter mAdapter = new ArticleListRecyclerAdapter(mBottomSheetDialog, "", mMostPopularContainer, (HomePageActivity) mActivity, false);
        mAdapter.setShowLoader(false);
        mInlineArticlesRecycler.setAdapter(mAdapter);


        // The sheet view is set as the dialog's content before show, so the list is in place when
        // the sheet opens.
        mBottomSheetDialog.setContentView(sheetView);

        mBottomSheetDialog.show();
    }

    /**
     * Clickable span that forwards taps to an ArticlePageFragment listener; with a null listener a
     * tap is only logged.
     */
    public static class ClickSpan extends ClickableSpan {
        private ArticlePageFragment.OnClickListener mListener;

        public
        ClickSpan(ArticlePageFragment.OnClickListener listener) {
            mListener = listener;
        }

        @Override
        public void onClick(View widget) {
            if (mListener != null) mListener.onClick();
            Log.i(TAG, "link clicking");
        }

        @Override
        public void updateDrawState(TextPaint ds) {// override updateDrawState
            super.updateDrawState(ds);
            ds.setUnderlineText(false); // set to false to remove underline
        }
    }

    /**
     * One anchor found by updateLinks. It holds the href with double quotes removed (empty when
     * absent), the lowercased inner text, the anchor's start and end offsets in the source HTML,
     * and the whole anchor markup, which callers replace with the text. start, end and text are
     * also read directly by the enclosing class.
     */
    public static class UrlEntry {
        private String url;
        private String text;
        private int start;
        private int end;
        private String fullText;

        public UrlEntry(String url, String text, int start, int end, String fullText) {
            super();
            this.url = url;
            this.text = text;
            this.start = start;
            this.end = end;
            this.fullText = fullText;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getFullText() {
            return fullText;
        }

        public void setFullText(String fullText) {
            this.fullText = fullText;
        }
    }

    /**
     * Splits articleBody just before the closing tag of paragraph noOfParagraphs and returns head
     * and tail, where the tail starts with that </p>. With fewer paragraphs, or noOfParagraphs
     * below 1, the whole body is the head and the tail is null.
     */
    public static String[] splitParagraphsAfterNoOfParagraphs(String articleBody,int noOfParagraphs) {
        String result[] = new String[2];
        try {
            int p  = articleBody.indexOf("</p>");

            int paCount = 1;
            // Walks the </p> positions. For noOfParagraphs 2 and <p>a</p><p>b</p><p>c</p>, p moves
            // from 4 to 12, so the head is <p>a</p><p>b and the tail is </p><p>c</p>.
            while( p >= 0 && paCount != noOfParagraphs ){
                paCount++;
                p = articleBody.indexOf("</p>",p+1);

                // If the nearest <ul before p opens after the nearest </ul>, then p lies inside a
                // list and moves to that list's </ul>, so the split does not cut the list. Later
                // searches continue after it. Only positions reached inside the loop are checked.
                if( articleBody.lastIndexOf("<ul", p) > articleBody.lastIndexOf("</ul>", p) ){
                    if( articleBody.indexOf("</ul>",p+1) != -1 ) {
                        p = articleBody.indexOf("</ul>", p+1);
                    }
                }
            }
            if( p >= 0 ){
                result[0] = articleBody.substring(0,p);
                result[1] = articleBody.substring(p,articleBody.length());
            }else{
                result[0] = articleBody;
                result[1] = null;
            }

        } catch (Exception e) {
            // Any runtime failure falls back to the whole body with a null tail.
            e.printStackTrace();
            result[0] = articleBody;
            result[1] = null;
        }
        return result;
    }

    /**
     * Splits before the (3 - noOfParagraphs)-th </p>, and the tail starts with it. For
     * noOfParagraphs 1 and <p>a</p><p>b</p><p>c</p>, the head is <p>a</p><p>b and the tail is
     * </p><p>c</p>. With noOfParagraphs of 3 or more, or too few </p> tags, the result is the
     * whole body and null.
     */
    public static String[] splitParagraphs1(String articleBody,int noOfParagraphs) {
        String result[] = new String[2];
        try {
            if(noOfParagraphs < 3){
                int p1 = -1;
                int diffCounter = (3 - noOfParagraphs);
                int p = 0;
                int p3 = 0;
                int u = 0;
                while (p < articleBody.length()-1 ) {
                    u = articleBody.indexOf("</ul>",p3);
                    p = articleBody.indexOf("</p>",p3);
                    p1 = p;

                    // When no more </p> exists, p jumps to the end to leave the loop. p1 stays -1,
                    // so the whole body is returned.
                    if (p == -1) {
                        p = articleBody.length();
                        continue;
                    }

                    diffCounter--;
                    if(diffCounter <= 0){
                        break;
                    }
                    // The next search starts after the four characters of the </p> just counted.
                    p3 = p + 4;
                }

                if (p1 != -1) {
                    result[0] = articleBody.substring(0, p1);
                    result[1] = articleBody.substring(p1, articleBody.length());
                } else {
                    result[0] = articleBody;
                    result[1] = null;
                }
            }else{
                result[0] = articleBody;
                result[1] = null;
            }
        } catch (Exception e) {
            result[0] = articleBody;
            result[1] = null;
        }
        return result;
    }

    /**
     * Collects paragraphs, then splits after the (3 - noOfParagraphs)-th one. The head is those
     * paragraphs joined; the tail is the rest plus any text after the last </p>. For
     * noOfParagraphs 1 and <p>a</p><p>b</p><p>c</p>end, the head is <p>a</p><p>b</p> and the tail
     * <p>c</p>end. If the paragraph count plus noOfParagraphs is 3 or less, the result is the
     * whole body and null.
     */
    public static String[] splitParagraphs(String articleBody,int noOfParagraphs) {
        String result[] = new String[2];
        ArrayList<String> paragraphs = new ArrayList<>();
        int p = -1;
        int p3 = 0;
        while (p3 < articleBody.length()-1 ) {
            // The first search looks for <p; later ones start right after the previous </p>, so
            // text between paragraphs joins the paragraph that follows it.
            int  ps = (p == -1 ? articleBody.indexOf("<p", p3) : p+4);
            if (ps != -1) {
                p = articleBody.indexOf("</p>",ps);
                if( p != -1 ){
                    // Each collected paragraph keeps both tags, because the substring runs to p +
                    // 4 and so includes the closing </p>.
                    String para = articleBody.substring(ps,p+4);
                    paragraphs.add(para);
                    // p3 moves to the closing tag, so the loop continues until no </p> remains;
                    // then p3 jumps to the end.
                    p3 = p;
                }else{
                    p3 = articleBody.length();
                }
            }else{
                p3 = articleBody.length();
            }
            Log.e("paragraphCount",ps+" "+p);
        }

        // Here the count exceeds 3 - noOfParagraphs, so the head loop never runs past the list.
        // With noOfParagraphs of 3 or more and at least one paragraph, the head is empty.
        if( paragraphs.size() + noOfParagraphs > 3 ){
            String article1 = "";
            String article2 = "";
            int diffCount = (3 - noOfParagraphs);
            for(int i =0 ; i < diffCount; i++){
                article1 = article1 + paragraphs.get(i);
            }
            result[0] = article1;
            for(int i= diffCount; i < paragraphs.size(); i++){
                article2 = article2 + paragraphs.get(i);
            }
            // Text after the last </p> is kept by appending it to the tail.
            int last = articleBody.lastIndexOf("</p>");
            result[1] = last != -1 ? article2 + articleBody.substring(last + 4) : article2;
        }else{
            result[0] = articleBody;
            result[1] = null;
        }

        return result;
    }
}
