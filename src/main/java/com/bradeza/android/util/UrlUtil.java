/*
 * Builds the request URLs the app sends to its REST backend, the YouTube Data API and the image
 * host, and picks image sizes and video stream URLs out of content objects. Most builders start
 * from BASE_URL, add a version segment and a JSON resource name, then append query parameters.
 * Optional parameters are left out when they are null, empty or not positive, depending on the
 * method. Image URLs are templates holding {width} and {height} placeholders: the getMainImageUrl
 * overloads choose a source template from a content object, getWidthAndHeight works out pixel
 * sizes from a size type and the screen, and getMainImageURL substitutes them, prefixing
 * IMAGE_BASE_URL for relative paths. The video helpers scan a list of VideoUrl entries for the
 * MobileH264 platform. The URL and size helpers are static, keep no mutable state and can be
 * called in any order.
 */
package com.bradeza.android.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.net.Uri.Builder;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;

import com.google.firebase.auth.FirebaseAuth;
import com.fennelin.bradeza.R;
import com.bradeza.android.activity.BaseNotificationActivity;
import com.bradeza.android.dto.BodyElement;
import com.bradeza.android.dto.ContentTeaser;
import com.bradeza.android.dto.ImageGalleryTeaser;
import com.bradeza.android.dto.LiveStory;
import com.bradeza.android.dto.LiveStoryPost;
import com.bradeza.android.dto.SearchStoryResponse;
import com.bradeza.android.dto.Video;
import com.bradeza.android.dto.VideoTeaser;
import com.bradeza.android.dto.VideoUrl;
import com.bradeza.android.dto.v2.Blog;
import com.bradeza.android.dto.v2.ContentFullTeaser;
import com.bradeza.android.dto.v2.Photo;
import com.bradeza.android.util.AppConstants.ImageSizeType;
import com.bradeza.android.util.AppConstants.MENU_CELL_TYPE;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * A Class that produces a valid URL for fetching content.
 */
public class UrlUtil {
	/**
	 * Log tag for the Log.d calls in the image helpers that take an explicit size or minimum; the
	 * other image helpers log under their own literal tag.
	 */
	private static final String TAG = "UrlUtil";

	/**
	 * Root for most REST endpoints. It ends with a slash, and Uri.Builder.appendPath adds segments
	 * after it. getArticleURL concatenates its path straight onto this string, which only forms a
	 * valid path because of that trailing slash.
	 */
	private static final String BASE_URL = "https://api.newsportal.example/rest/";

	/**
	 * Prefix for relative image paths. It has no trailing slash and the helpers concatenate it
	 * directly, so a relative template must begin with its own slash to form a proper path.
	 */
	private static final String IMAGE_BASE_URL = "https://images.newsportal.example/images";

	/**
	 * buildUpon keeps the base path and each appendPath call adds one escaped segment, giving
	 * BASE_URL plus info.json with no query.
	 */
	public static String getInfoUrl() {
		return Uri.parse(BASE_URL).buildUpon()
				.appendPath("info.json").build().toString();
	}

	/**
	 * The path segment is the current Firebase user id followed by .json, and only article
	 * recommendations are asked for through the types parameter.
	 */
	public static String getRecommendationsURL() {
		Uri.Builder b = Uri.parse(BASE_URL).buildUpon()
				.appendPath("v2").appendPath("recommendations")
				.appendPath(FirebaseAuth.getInstance().getUid() + ".json");
		b.appendQueryParameter("types", "ARTICLE");
		return b.build().toString();
	}

	public static String getSectionsUrl() {
		return Uri.parse(BASE_URL).buildUpon().appendPath("v1")
				.appendPath("sections.json").build().toString();
	}

	/**
	 * Each paging argument is optional: a null offset or pageSize leaves that parameter out, so
	 * passing both as null requests the list with no paging at all. offset is appended before
	 * pageSize.
	 */
	public static String getLatestVideosUrl(Integer pageSize, Integer offset) {
		Builder b = Uri.parse(BASE_URL).buildUpon()
				.appendPath("v2").appendPath("video-list.json");
		if (offset != null)
			b.appendQueryParameter("offset", Integer.toString(offset));
		if (pageSize != null)
			b.appendQueryParameter("pageSize", Integer.toString(pageSize));
		return b.build().toString();
	}

	/**
	 * Builds exactly the same URL as getLatestVideosUrl for the same arguments: video-list.json
	 * with the optional offset and pageSize.
	 */
	public static String getFeaturedVideosUrl(Integer pageSize, Integer offset) {
		Builder b = Uri.parse(BASE_URL).buildUpon()
				.appendPath("v2").appendPath("video-list.json");
		if (offset != null)
			b.appendQueryParameter("offset", Integer.toString(offset));
		if (pageSize != null)
			b.appendQueryParameter("pageSize", Integer.toString(pageSize));
		return b.build().toString();
	}

	/**
	 * sectionNames is passed as a single parameter value that the builder percent-encodes, so a
	 * comma-separated list arrives as one encoded string. A null sectionNames gives the same URL
	 * as getLatestVideosUrl.
	 */
	public static String getSectionVideosUrl(String sectionNames,
			Integer pageSize, Integer offset) {
		Builder b = Uri.parse(BASE_URL).buildUpon()
				.appendPath("v2").appendPath("video-list.json");
		if (sectionNames != null)
			b.appendQueryParameter("sectionNames", sectionNames);
		if (offset != null)
			b.appendQueryParameter("offset", Integer.toString(offset));
		if (pageSize != null)
			b.appendQueryParameter("pageSize", Integer.toString(pageSize));
		return b.build().toString();
	}

	/**
	 * Always sends contentType=video, followed by the optional offset and pageSize as in the other
	 * video lists.
	 */
	public static String getMostPopularVideosUrl(Integer pageSize,
			Integer offset) {
		Builder b = Uri.parse(BASE_URL).buildUpon()
				.appendPath("v2").appendPath("mostpopular.json");
		b.appendQueryParameter("contentType", "video");
		if (offset != null)
			b.appendQueryParameter("offset", Integer.toString(offset));
		if (pageSize != null)
			b.appendQueryParameter("pageSize", Integer.toString(pageSize));
		return b.build().toString();
	}

	/**
	 * v1 video list with the same optional paging rule: null arguments are simply left out.
	 */
	public static String getVideoGalleryUrl(Integer pageSize, Integer offset) {
		Builder b = Uri.parse(BASE_URL).buildUpon()
				.appendPath("v1").appendPath("videos.json");
		if (offset != null)
			b.appendQueryParameter("offset", Integer.toString(offset));
		if (pageSize != null)
			b.appendQueryParameter("pageSize", Integer.toString(pageSize));
		return b.build().toString();
	}

	public static String getSearchUrl(String key, Integer page) {
		// appendEncodedPath keeps the slash in search/text.json as a path separator, where
		// appendPath would escape it to %2F. Each appendQueryParameter call with the same key adds
		// another type entry rather than replacing the last one, so the query carries eight
		// separate type values.
		Builder b = Uri.parse(BASE_URL).buildUpon()
				.appendPath("v1").appendEncodedPath("search/text.json")
				.appendQueryParameter("type", "ARTICLE")
				.appendQueryParameter("type", "IMAGE_GALLERY")
				.appendQueryParameter("type", "VIDEO")
				.appendQueryParameter("type", "LIVE_FEED")
				.appendQueryParameter("type", "INFOGRAPHIC")
				.appendQueryParameter("type", "BLOG")
				.appendQueryParameter("type", "PROGRAM_EPISODE")
				.appendQueryParameter("type", "LIVE_STORY");
		b.appendQueryParameter("supportsInfographic", "true");
		b.appendQueryParameter("showContentIndicator", "true");
		// The v1 endpoint takes the search text as s and pages by page number, whereas
		// getSearchUrlV2 uses q with pageSize and offset. The builder percent-encodes the text.
		b.appendQueryParameter("s", key);
		b.appendQueryParameter("sort", "DATE");
		if (page != null)
			b.appendQueryParameter("page", Integer.toString(page));

		return b.build().toString();
	}

	public static String getTagSearchUrl(String key, Integer pageSize,
			Integer offset) {
		// Tag search repeats type nine times, adding PODCAST to the v1 list. Unlike text search,
		// it also sends showEpisodes and deviceType.
		Builder b = Uri.parse(BASE_URL).buildUpon()
				.appendPath("v2").appendEncodedPath("search/tag.json")
				.appendQueryParameter("type", "ARTICLE")
				.appendQueryParameter("type", "IMAGE_GALLERY")
				.appendQueryParameter("type", "VIDEO")
				.appendQueryParameter("type", "LIVE_FEED")
				.appendQueryParameter("type", "INFOGRAPHIC")
				.appendQueryParameter("type", "BLOG")
				.appendQueryParameter("type", "PODCAST")
				.appendQueryParameter("type", "PROGRAM_EPISODE")
				.appendQueryParameter("type", "LIVE_STORY");
		b.appendQueryParameter("supportsInfographic", "true");
		b.appendQueryParameter("showContentIndicator", "true");
		// The tag travels in s, as in v1 text search; pageSize is placed before offset in this
		// query.
		b.appendQueryParameter("s", key);
		b.appendQueryParameter("sort", "DATE");
		b.appendQueryParameter("showEpisodes", "true");
		b.appendQueryParameter("deviceType", "MOBILE");
		if (pageSize != null)
			b.appendQueryParameter("pageSize", Integer.toString(pageSize));
		if (offset != null)
			b.appendQueryParameter("offset", Integer.toString(offset));

		return b.build().toString();
	}

	public static String getSearchUrlV2(String key, Integer pageSize,
			Integer offset) {
		// Sends the same nine repeated type values as tag search, but the text goes in q, and
		// pageSize and offset are each left out when null.
		Builder b = Uri.parse(BASE_URL).buildUpon()
				.appendPath("v2").appendEncodedPath("search/text.json")
				.appendQueryParameter("type", "ARTICLE")
				.appendQueryParameter("type", "IMAGE_GALLERY")
				.appendQueryParameter("type", "VIDEO")
				.appendQueryParameter("type", "LIVE_FEED")
				.appendQueryParameter("type", "INFOGRAPHIC")
				.appendQueryParameter("type", "BLOG")
				.appendQueryParameter("type", "PODCAST")
				.appendQueryParameter("type", "PROGRAM_EPISODE")
				.appendQueryParameter("type", "LIVE_STORY");
		b.appendQueryParameter("supportsInfographic", "true");
		b.appendQueryParameter("showContentIndicator", "true");
		b.appendQueryParameter("q", key);
		b.appendQueryParameter("sort", "DATE");
		if (pageSize != null)
			b.appendQueryParameter("pageSize", Integer.toString(pageSize));
		if (offset != null)
			b.appendQueryParameter("offset", Integer.toString(offset));

		return b.build().toString();
	}

	public static String getSearchUrlV2(String key, Integer pageSize,
			Integer offset, String from, String to, String types,
			String sortType, String section) {
		// Filterable search. Unlike the other overload, type is sent once: either the caller's
		// string or a fixed default list. The date range, sort and section are optional filters.
		Builder b = Uri.parse(BASE_URL).buildUpon()
				.appendPath("v2").appendEncodedPath("search/text.json");
		// A non-empty types string replaces the default entirely. The default is one
		// comma-separated value, which the builder encodes with its commas as %2C, and unlike the
		// repeated-type overload it has no LIVE_FEED entry.
		if (types != null && !types.equalsIgnoreCase(""))
			b.appendQueryParameter("type", types);
		else {
			b.appendQueryParameter("type",
					"ARTICLE,IMAGE_GALLERY,VIDEO,INFOGRAPHIC,BLOG,PODCAST,PROGRAM_EPISODE,LIVE_STORY");
		}

		// "اختيار تاريخ" is the placeholder shown when no date was picked
		if (to != null
				&& !to.equalsIgnoreCase("")
				&& !to.equalsIgnoreCase("اختيار تاريخ")
				&& (from == null
						|| from.equalsIgnoreCase("")
						|| from.equalsIgnoreCase("اختيار تاريخ"))) {
			// Reached when only an end date is set: to holds a real value while from is null,
			// empty or still the placeholder. Only to is sent, with no lower bound.
			b.appendQueryParameter("to", to);
		} else if (from != null && to != null && !from.equalsIgnoreCase("")
				&& !to.equalsIgnoreCase("")) {
			// Both strings are present and non-empty, and they are sent as a pair only if neither
			// is still the placeholder. Other combinations add no date parameters at all, such as
			// a from with a null or empty to, or a from whose to is still the placeholder.
			if (!to.equalsIgnoreCase("اختيار تاريخ")
					&& !from.equalsIgnoreCase("اختيار تاريخ")) {
				b.appendQueryParameter("from", from);
				b.appendQueryParameter("to", to);
			}
		}

		b.appendQueryParameter("supportsInfographic", "true");
		b.appendQueryParameter("showContentIndicator", "true");
		b.appendQueryParameter("q", key);
		// A null or empty sortType falls back to DATE, the fixed sort used by the other search
		// URLs.
		if (sortType != null && !sortType.equalsIgnoreCase("")) {
			b.appendQueryParameter("sort", sortType);
		} else {
			b.appendQueryParameter("sort", "DATE");
		}
		// section is added only when non-empty. pageSize and offset follow, each left out when
		// null.
		if (section != null && !section.equalsIgnoreCase(""))
			b.appendQueryParameter("section", section);
		if (pageSize != null)
			b.appendQueryParameter("pageSize", Integer.toString(pageSize));
		if (offset != null)
			b.appendQueryParameter("offset", Integer.toString(offset));

		return b.build().toString();
	}

	public static String getProgramListUrl() {
		return Uri.parse(BASE_URL).buildUpon()
				.appendPath("v1").appendPath("programs.json")
				.build().toString();
	}

	public static String getProgramListUrlV2() {
		return Uri.parse(BASE_URL).buildUpon()
				.appendPath("v2").appendPath("programHome.json")
				.build().toString();
	}

	/**
	 * The id plus .json becomes one escaped path segment, so a slash inside the id stays within
	 * that segment instead of starting a new one.
	 */
	public static String getVideoUrlV2(String vidoeId) {
		return Uri.parse(BASE_URL).buildUpon()
				.appendPath("v2").appendPath("video")
				.appendPath(vidoeId + ".json").build().toString();
	}

	public static String getYoutubePlaylistUrl(String playlistID,
			String token, Activity activity) {

		// Builds a YouTube Data API playlistItems request with the snippet and contentDetails
		// parts and the key from getKey. With no activity or no configured key, the key parameter
		// is sent as an empty string.
		Builder b = Uri
				.parse("https://content.googleapis.com/youtube/v3/playlistItems")
				.buildUpon()
				.appendQueryParameter("playlistId", playlistID)
				.appendQueryParameter("part", "snippet,contentDetails")
				.appendQueryParameter("key", getKey(activity));

		// maxResults is always 10. A null token asks for the first page; a non-null token adds
		// pageToken to fetch the page after it.
		if (token == null) {
			b.appendQueryParameter("maxResults", "10");
		} else {
			b.appendQueryParameter("maxResults", "10").appendQueryParameter(
					"pageToken", token);
		}
		return b.build().toString();
	}

	public static String getYoutubeVideosDuration(String id, Activity activity) {
		// The fields value trims the response to each item's id and contentDetails duration. id is
		// sent exactly as given, as one value.
		return Uri.parse("https://content.googleapis.com/youtube/v3/videos")
				.buildUpon()
				.appendQueryParameter("part", "contentDetails")
				.appendQueryParameter("fields",
						"items/contentDetails/duration,items/id")
				.appendQueryParameter("id", id)
				.appendQueryParameter("key", getKey(activity)).build()
				.toString();
	}

	/**
	 * Reads the google_api_key string resource through the activity. Any exception, a null
	 * activity or an empty resource leaves the result as the empty string it starts with, so
	 * callers never get null.
	 */
	public static String getKey(Activity activity) {
		String key = "";
		try {
			// The resource is read up to three times: once to test for null, once to test for
			// emptiness and once to keep.
			if (activity != null && activity.getResources() != null
					&& activity.getResources().getString(R.string.google_api_key) != null
					&& !activity.getResources().getString(R.string.google_api_key).equalsIgnoreCase("")) {
				key = activity.getResources().getString(R.string.google_api_key);
			}
		} catch (Exception e) {
			// we will still return empty string
		}
		return key;
	}

	/**
	 * v1 image gallery list; a null offset or pageSize is left out.
	 */
	public static String getImageGalleryUrl(Integer pageSize, Integer offset) {
		Builder b = Uri.parse(BASE_URL).buildUpon()
				.appendPath("v1").appendPath("image_galleries.json");
		if (offset != null)
			b.appendQueryParameter("offset", Integer.toString(offset));
		if (pageSize != null)
			b.appendQueryParameter("pageSize", Integer.toString(pageSize));
		return b.build().toString();
	}

	/**
	 * The version 2 list lives under image-galleries.json, with a hyphen where the v1 name has an
	 * underscore. Paging works the same way.
	 */
	public static String getImageGalleryUrlV2(Integer pageSize, Integer offset) {
		Builder b = Uri.parse(BASE_URL).buildUpon()
				.appendPath("v2").appendPath("image-galleries.json");
		if (offset != null)
			b.appendQueryParameter("offset", Integer.toString(offset));
		if (pageSize != null)
			b.appendQueryParameter("pageSize", Integer.toString(pageSize));
		return b.build().toString();
	}

	/**
	 * Blog list with the same optional offset and pageSize handling as the gallery lists.
	 */
	public static String getBlogUrl(Integer pageSize, Integer offset) {
		Builder b = Uri.parse(BASE_URL).buildUpon()
				.appendPath("v2").appendPath("blog-list.json");
		if (offset != null)
			b.appendQueryParameter("offset", Integer.toString(offset));
		if (pageSize != null)
			b.appendQueryParameter("pageSize", Integer.toString(pageSize));
		return b.build().toString();
	}

	public static String getPollsUrl() {
		return Uri.parse(BASE_URL).buildUpon()
				.appendPath("v1").appendPath("polls.json").build().toString();
	}

	public static String getTimelinesUrl() {
		return Uri.parse(BASE_URL).buildUpon()
				.appendPath("v2").appendPath("timelines.json").build().toString();
	}

	public static String getLatestNotificationsUrl() {
		// appendEncodedPath keeps both slashes in this fixed path as separators.
		return Uri.parse(BASE_URL).buildUpon()
				.appendPath("v2").appendEncodedPath("pushNotification/SNA_APP/latestNews.json").build().toString();
	}

	public static String getTimeLineUrl(String timelineId, int pageSize) {
		// timelineId is concatenated into an encoded path, so it is not escaped and must already
		// be URL-safe. pageSize is always sent, even when it is zero or negative.
		return Uri.parse(BASE_URL).buildUpon()
				.appendPath("v2").appendEncodedPath("timeline/"+timelineId+".json")
				.appendQueryParameter("pageSize", String.valueOf(pageSize))
				.build().toString();
	}

	public static String getTimelineSearchUrl(String timelineId, int pageSize, String q, Integer lastHours, String token) {
		// q and pageSize are always sent. nextPageToken is added only when token is non-empty by
		// TextUtils.isEmpty, and lastHours only when non-null. As in getTimeLineUrl, timelineId
		// goes into the path unescaped.
		Builder urlBuilder = Uri.parse(BASE_URL).buildUpon()
				.appendPath("v2")
				.appendEncodedPath("search/timeline/"+timelineId+".json")
				.appendQueryParameter("q", q)
				.appendQueryParameter("pageSize", String.valueOf(pageSize));
		if (!TextUtils.isEmpty(token))
			urlBuilder.appendQueryParameter("nextPageToken", token);
		if(null != lastHours)
			urlBuilder.appendQueryParameter("lastHours", lastHours.toString());
		return urlBuilder.build().toString();
	}

	public static String getTimelineHeaderUrl(String tag) {
		// The timeline path is fixed; only the optional tag varies, and it is left out when null.
		Builder b = Uri.parse(BASE_URL).buildUpon()
				.appendPath("v2").appendEncodedPath("timeline-header/us_election.json");

		if(null != tag)
			b.appendQueryParameter("tag", tag);

		return b.build().toString();
	}

	public static String getFacebookVideoUrl(String tag) {
		// Same fixed timeline, with a facebook_video resource and the same optional tag.
		Builder b = Uri.parse(BASE_URL).buildUpon()
				.appendPath("v2").appendEncodedPath("timeline/us_election/facebook_video.json");

		if(null != tag)
			b.appendQueryParameter("tag", tag);

		return b.build().toString();
	}

	public static String getTopicsUrl(String[] topics, String[] types,
			Integer pageSize, Integer offset) {
		// Every argument is dereferenced: TextUtils.join walks both arrays and toString is called
		// on pageSize and offset, so none of the four may be null. The arrays are joined with
		// commas, which the builder then percent-encodes; topics {a, b} is sent as topics=a%2Cb.
		return Uri.parse(BASE_URL).buildUpon()
				.appendPath("v2").appendPath("topics.json")
				.appendQueryParameter("topics", TextUtils.join(",", topics))
				.appendQueryParameter("types", TextUtils.join(",", types))
				.appendQueryParameter("pageSize", pageSize.toString())
				.appendQueryParameter("offset", offset.toString()).build()
				.toString();
	}

	public static String getVideoWidgetUrl(String pathVariable, String tag) {
		// pathVariable goes through appendPath, so it forms one escaped segment, followed by the
		// fixed two-level component path. tag is always appended.
		return Uri.parse(BASE_URL).buildUpon()
				.appendPath("v2").appendPath(pathVariable)
				.appendEncodedPath("component/VIDEO_WIDGET.json")
				.appendQueryParameter("tag", tag).build().toString();
	}

	public static String getThreeSixtyVideosUrl() {
		return Uri.parse(BASE_URL).buildUpon()
				.appendPath("v2").appendEncodedPath("video-360-list.json")
				.build()
				.toString();
	}

	public static String getCongressResultsUrl() {
		return Uri.parse(BASE_URL).buildUpon()
				.appendPath("v2").appendEncodedPath("congress/us_election.json")
				.build()
				.toString();
	}

	public static String getUsElectionResultMapUrl() {
		return Uri.parse(BASE_URL).buildUpon()
				.appendPath("v2").appendEncodedPath("us_election/map.json")
				.build()
				.toString();
	}

	public static String getUsElectionResultMapUrl(String baseUrl) {
		// Builds on a caller-supplied base instead of BASE_URL, adding rest and then map.json
		// after whatever path the base already has.
		return Uri.parse(baseUrl).buildUpon()
				.appendPath("rest")
				.appendEncodedPath("map.json")
				.build()
				.toString();
	}

	public static String getMenuUrl(String menuTag) {
		// Fixed menu file path; the tag parameter is always appended.
		return Uri.parse(BASE_URL).buildUpon()
				.appendPath("v2").appendEncodedPath("menu/sna_app_menu.json")
				.appendQueryParameter("tag", menuTag).build().toString();
	}

	public static String getBottomMenuUrl(String menuTag) {
		// Same pattern as getMenuUrl on a different menu file, with includeSNAServices=true placed
		// before the tag.
		return Uri.parse(BASE_URL).buildUpon()
				.appendPath("v2").appendEncodedPath("menu/app_menu_v2.json")
				.appendQueryParameter("includeSNAServices", "true")
				.appendQueryParameter("tag", menuTag).build().toString();
	}

	public static String getSecondaryMenuUrl(String tag) {
		// Unlike the other two menu URLs, tag is optional here and left out when null.
		Builder b = Uri.parse(BASE_URL).buildUpon()
				.appendPath("v2").appendEncodedPath("menu/secondary_menu.json")
				.appendQueryParameter("includeSNAServices", "true");
		if (tag != null)
			b.appendQueryParameter("tag", tag);

		return b.build().toString();
	}

	public static String getSectionStoriesUrl(String sectionName, Integer page) {
		// sectionName is one escaped path segment between v1 and stories.json. The page size is
		// fixed at 30 and every widget flag is switched on. Only page varies, and it is left out
		// when null.
		Builder b = Uri.parse(BASE_URL).buildUpon()
				.appendPath("v1").appendPath(sectionName)
				.appendPath("stories.json")
				.appendQueryParameter("fetch_full", "true")
				.appendQueryParameter("fetchPollWidget", "true")
				.appendQueryParameter("pageSize", "30")
				.appendQueryParameter("sectionVideoWidget", "true")
				.appendQueryParameter("fetchVideoWidget", "true")
				.appendQueryParameter("fetchTVProgWidget", "true")
				.appendQueryParameter("fetchRadioProgWidget", "true")
				.appendQueryParameter("fetchBlogWidget", "true")
				.appendQueryParameter("fetchLiveEvents", "true")
				.appendQueryParameter("fetchMatches", "true")
				.appendQueryParameter("showAllContent", "true")
                .appendQueryParameter("includePodcast", "true")
				.appendQueryParameter("fetchLoginBannerWidget", "true")
				.appendQueryParameter("types",
						"ARTICLE,VIDEO,IMAGE_GALLERY,LIVE_STORY,PODCAST,AUDIO_CLIP,SHORTHAND_STORY");

		if (page != null) {
			b.appendQueryParameter("page", Integer.toString(page));
		}

		return b.build().toString();
	}

	public static String getRecommendedForYouURL(int pagingOffset, int pagingLimit) {
		// A zero or negative offset or limit is left out rather than sent. The remaining flags and
		// the type list are fixed, so two calls with the same numbers always give the same URL.
		Builder b = Uri.parse(BASE_URL).buildUpon()
				.appendPath("v2").appendEncodedPath("pushNotification/richMedia.json");

		if(pagingOffset > 0){
			b.appendQueryParameter("offset", "" + pagingOffset);
		}
		if(pagingLimit > 0){
			b.appendQueryParameter("pageSize", "" + pagingLimit);
		}
		b.appendQueryParameter("isBreaking", "false");
		b.appendQueryParameter("showEpisodes", "false");
		b.appendQueryParameter("appName", "SNA_APP");
		b.appendQueryParameter("excludeLiveStory", "false");
		b.appendQueryParameter("types", "ARTICLE,VIDEO,IMAGE_GALLERY,LIVE_STORY,PODCAST,AUDIO_CLIP,PROGRAM_EPISODE");

		return b.build().toString();
	}

	public static String getTopNewsURL() {
		return Uri.parse(BASE_URL).buildUpon()
				.appendPath("v2").appendPath("topNews.json")
				.build().toString();
	}
	public static String getLiveEventsURL() {
		return Uri.parse(BASE_URL).buildUpon()
				.appendPath("v2").appendEncodedPath("liveEvents.json")
				.build().toString();
	}

	public static String getRadioProgramsURL() {
		// Radio components with fetchContents=true; the method takes no arguments.
		return Uri.parse(BASE_URL).buildUpon()
				.appendPath("v2").appendPath("radio").appendEncodedPath("components.json")
				.appendQueryParameter("fetchContents", "true")
				.build().toString();
	}
	public static String getVideoHomeURL() {
		// userId is added only when a Firebase user is signed in; without one, the URL is the same
		// minus that parameter. client is always the last parameter.
		String userId = null;
		if (FirebaseAuth.getInstance().getCurrentUser() != null)
			userId = FirebaseAuth.getInstance().getCurrentUser().getUid();

		Builder b = Uri.parse(BASE_URL).buildUpon()
				.appendPath("v2").appendPath("video").appendEncodedPath("components.json")
				.appendQueryParameter("fetchContents", "true");

		if(userId != null){
			b.appendQueryParameter("userId", userId);
		}

		b.appendQueryParameter("client", "SNA_APP");

		return b.build().toString();
	}

	public static String getNationalResultsURL(String url) {
		// Works like getUsElectionResultMapUrl(String): the caller's base, then rest and a fixed
		// file name.
		return Uri.parse(url).buildUpon()
				.appendPath("rest")
				.appendEncodedPath("national-result.json")
				.build().toString();
	}

	public static String getAudioClipUrl(String audioID) {
		// Builds on a site root rather than BASE_URL and adds the rest and v2 segments itself.
		// audioID goes through appendEncodedPath, so it is not escaped, and any slashes in it
		// become extra path segments.
		return Uri.parse("https://www.newsportal.example/").buildUpon()
				.appendPath("rest")
				.appendPath("v2")
				.appendPath("audio")
				.appendEncodedPath(audioID + ".json")
				.build().toString();
	}

	public static String getEpisodeUrl(String episodeID) {
		// Same construction as getAudioClipUrl with an episode segment; episodeID is likewise
		// appended unescaped.
		return Uri.parse("https://www.newsportal.example/").buildUpon()
				.appendPath("rest")
				.appendPath("v2")
				.appendPath("episode")
				.appendEncodedPath(episodeID + ".json")
				.build().toString();
	}

	public static String getLiveStoryURL(String id, String postId, String pageToken, int pageSize) {
		// id plus .json is one escaped segment. Any non-null pageToken is sent, even an empty one.
		// postId must be non-blank by StringUtils.isNotBlank, so a whitespace-only id is dropped.
		// pageSize is sent only when positive.
		Builder b = Uri.parse(BASE_URL).buildUpon()
						.appendPath("v2")
						.appendPath("live-story")
						.appendPath(id + ".json");
		if(pageToken != null) {
			b.appendQueryParameter("nextPageToken", pageToken);
		}

		if(pageSize > 0){
			b.appendQueryParameter("pageSize", String.valueOf(pageSize));
		}

		b.appendQueryParameter("client", "SNA_APP");

		if(StringUtils.isNotBlank(postId)) {
			b.appendQueryParameter("postId", postId);
		}

		return b.build().toString();
	}

	public static String getRadioProgramFromHomesURL() {
		return Uri.parse(BASE_URL).buildUpon()
				.appendPath("v2").appendPath("radio").appendEncodedPath("home.json")
				.build().toString();
	}

	public static String getPodcastShowsURL() {
		return Uri.parse(BASE_URL).buildUpon()
				.appendPath("v2").appendEncodedPath("podcast.json")
				.build().toString();
	}

	public static String getRadioProgramDetailURL(String programId, String nextPageToken) {
		// programId is appended unescaped and may span several segments. nextPageToken is added
		// only when it has non-whitespace content.
		Builder b = Uri.parse(BASE_URL).buildUpon()
				.appendPath("v2").appendEncodedPath(programId).appendEncodedPath("audio-list.json");

		if(nextPageToken != null && nextPageToken.trim().length() > 0){
			b.appendQueryParameter("nextPageToken", nextPageToken);
		}

		return b.build().toString();
	}

	public static String getPodcastShowDetailURL(String showId, String nextPageToken) {
		// Same as getRadioProgramDetailURL, with isPodcast=true placed before the optional token.
		Builder b = Uri.parse(BASE_URL).buildUpon()
				.appendPath("v2").appendEncodedPath(showId).appendEncodedPath("audio-list.json")
				.appendQueryParameter("isPodcast", "true");

		if(nextPageToken != null && nextPageToken.trim().length() > 0){
			b.appendQueryParameter("nextPageToken", nextPageToken);
		}

		return b.build().toString();
	}

	public static String getLatestEpisodes(Integer episodesLimitPerProgram) {
		// Integer.toString unboxes the argument, so a null limit throws NullPointerException.
		return Uri.parse(BASE_URL).buildUpon()
				.appendPath("v2").appendPath("latest-episodes.json")
				.appendQueryParameter("episodesLimitPerProgram", Integer.toString(episodesLimitPerProgram))
				.build().toString();
	}

	public static String getSectionStoriesAllContentUrl(String sectionName, Integer page) {
		// Same fixed query as getSectionStoriesUrl plus showSectionWidgets=true; page is optional.
		Builder b = Uri.parse(BASE_URL).buildUpon()
				.appendPath("v1").appendPath(sectionName)
				.appendPath("stories.json")
				.appendQueryParameter("fetch_full", "true")
				.appendQueryParameter("fetchPollWidget", "true")
				.appendQueryParameter("pageSize", "30")
				.appendQueryParameter("sectionVideoWidget", "true")
				.appendQueryParameter("fetchVideoWidget", "true")
				.appendQueryParameter("fetchTVProgWidget", "true")
				.appendQueryParameter("fetchRadioProgWidget", "true")
				.appendQueryParameter("fetchBlogWidget", "true")
				.appendQueryParameter("fetchLiveEvents", "true")
				.appendQueryParameter("fetchMatches", "true")
				.appendQueryParameter("showAllContent", "true")
				.appendQueryParameter("showSectionWidgets", "true")
				.appendQueryParameter("includePodcast", "true").appendQueryParameter("fetchLoginBannerWidget", "true")
				.appendQueryParameter("types",
						"ARTICLE,VIDEO,IMAGE_GALLERY,LIVE_STORY,PODCAST,AUDIO_CLIP,SHORTHAND_STORY");

		if (page != null) {
			b.appendQueryParameter("page", Integer.toString(page));
		}

		return b.build().toString();
	}

	public static String[] getSectionStoriesPagedURls(String baseUrl) {
		// Returns eight URLs built on the caller's base. Indexes 0 to 3 ask for pages 2 to 5 with
		// showSectionWidgets=true, and indexes 4 to 7 ask for pages 2 to 5 without it. Any query
		// already on baseUrl is replaced, because encodedQuery sets the whole query.
		String encodedTypes = "ARTICLE,VIDEO,IMAGE_GALLERY,LIVE_STORY,PODCAST,AUDIO_CLIP,SHORTHAND_STORY";
		try {
			// encodedQuery takes text that is already escaped, so the type list is encoded once
			// here, which turns its commas into %2C. If UTF-8 were reported unsupported, the
			// unencoded list would be used instead.
			encodedTypes = URLEncoder.encode(encodedTypes,"utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// Eight slots are filled in the fixed order below, and callers indexing the array depend
		// on that layout.
		String[] result = new String[8];

		Builder b = Uri.parse(baseUrl).buildUpon();

		String query = "fetch_full=true" + "&" +
				"fetchPollWidget=true" + "&" +
				"pageSize=30" + "&" +
				"sectionVideoWidget=true" + "&" +
				"fetchVideoWidget=true" + "&" +
				"fetchTVProgWidget=true" + "&" +
				"fetchRadioProgWidget=true" + "&" +
				"fetchBlogWidget=true" + "&" +
				"fetchLiveEvents=true" + "&" +
				"fetchMatches=true" + "&" +
				"showAllContent=true" + "&" +
				"showSectionWidgets=true" + "&" +
				"includePodcast=true" + "&" +
				"fetchLoginBannerWidget=true"  + "&" +
				"types=" + encodedTypes + "&" + "page=2";

		// The same builder is reused for every entry. Each encodedQuery call overwrites the
		// previous query, so no entry carries over parameters from the one before.
		b.encodedQuery(query);
		result[0] = b.build().toString();

		query = "fetch_full=true" + "&" +
				"fetchPollWidget=true" + "&" +
				"pageSize=30" + "&" +
				"sectionVideoWidget=true" + "&" +
				"fetchVideoWidget=true" + "&" +
				"fetchTVProgWidget=true" + "&" +
				"fetchRadioProgWidget=true" + "&" +
				"fetchBlogWidget=true" + "&" +
				"fetchLiveEvents=true" + "&" +
				"fetchMatches=true" + "&" +
				"showAllContent=true" + "&" +
				"showSectionWidgets=true" + "&" +
				"includePodcast=true" + "&" +
				"fetchLoginBannerWidget=true"  + "&" +
				"types=" + encodedTypes + "&" + "page=3";

		b.encodedQuery(query);
		result[1] = b.build().toString();

		query = "fetch_full=true" + "&" +
				"fetchPollWidget=true" + "&" +
				"pageSize=30" + "&" +
				"sectionVideoWidget=true" + "&" +
				"fetchVideoWidget=true" + "&" +
				"fetchTVProgWidget=true" + "&" +
				"fetchRadioProgWidget=true" + "&" +
				"fetchBlogWidget=true" + "&" +
				"fetchLiveEvents=true" + "&" +
				"fetchMatches=true" + "&" +
				"showAllContent=true" + "&" +
				"showSectionWidgets=true" + "&" +
				"includePodcast=true" + "&" +
				"fetchLoginBannerWidget=true"  + "&" +
				"types=" + encodedTypes + "&" + "page=4";

		b.encodedQuery(query);
		result[2] = b.build().toString();

		query = "fetch_full=true" + "&" +
				"fetchPollWidget=true" + "&" +
				"pageSize=30" + "&" +
				"sectionVideoWidget=true" + "&" +
				"fetchVideoWidget=true" + "&" +
				"fetchTVProgWidget=true" + "&" +
				"fetchRadioProgWidget=true" + "&" +
				"fetchBlogWidget=true" + "&" +
				"fetchLiveEvents=true" + "&" +
				"fetchMatches=true" + "&" +
				"showAllContent=true" + "&" +
				"showSectionWidgets=true" + "&" +
				"includePodcast=true" + "&" +
				"fetchLoginBannerWidget=true"  + "&" +
				"types=" + encodedTypes + "&" + "page=5";

		b.encodedQuery(query);
		result[3] = b.build().toString();

		query = "fetch_full=true" + "&" +
				"fetchPollWidget=true" + "&" +
				"pageSize=30" + "&" +
				"sectionVideoWidget=true" + "&" +
				"fetchVideoWidget=true" + "&" +
				"fetchTVProgWidget=true" + "&" +
				"fetchRadioProgWidget=true" + "&" +
				"fetchBlogWidget=true" + "&" +
				"fetchLiveEvents=true" + "&" +
				"fetchMatches=true" + "&" +
				"showAllContent=true" + "&" +
				"includePodcast=true" + "&" +
				"fetchLoginBannerWidget=true"  + "&" +
				"types=" + encodedTypes + "&" + "page=2";

		// From here on showSectionWidgets is dropped and the page numbers restart at 2, so
		// result[4] differs from result[0] only by that flag.
		b.encodedQuery(query);
		result[4] = b.build().toString();

		query = "fetch_full=true" + "&" +
				"fetchPollWidget=true" + "&" +
				"pageSize=30" + "&" +
				"sectionVideoWidget=true" + "&" +
				"fetchVideoWidget=true" + "&" +
				"fetchTVProgWidget=true" + "&" +
				"fetchRadioProgWidget=true" + "&" +
				"fetchBlogWidget=true" + "&" +
				"fetchLiveEvents=true" + "&" +
				"fetchMatches=true" + "&" +
				"showAllContent=true" + "&" +
				"includePodcast=true" + "&" +
				"fetchLoginBannerWidget=true"  + "&" +
				"types=" + encodedTypes + "&" + "page=3";

		b.encodedQuery(query);
		result[5] = b.build().toString();

		query = "fetch_full=true" + "&" +
				"fetchPollWidget=true" + "&" +
				"pageSize=30" + "&" +
				"sectionVideoWidget=true" + "&" +
				"fetchVideoWidget=true" + "&" +
				"fetchTVProgWidget=true" + "&" +
				"fetchRadioProgWidget=true" + "&" +
				"fetchBlogWidget=true" + "&" +
				"fetchLiveEvents=true" + "&" +
				"fetchMatches=true" + "&" +
				"showAllContent=true" + "&" +
				"includePodcast=true" + "&" +
				"fetchLoginBannerWidget=true"  + "&" +
				"types=" + encodedTypes + "&" + "page=4";

		b.encodedQuery(query);
		result[6] = b.build().toString();

		query = "fetch_full=true" + "&" +
				"fetchPollWidget=true" + "&" +
				"pageSize=30" + "&" +
				"sectionVideoWidget=true" + "&" +
				"fetchVideoWidget=true" + "&" +
				"fetchTVProgWidget=true" + "&" +
				"fetchRadioProgWidget=true" + "&" +
				"fetchBlogWidget=true" + "&" +
				"fetchLiveEvents=true" + "&" +
				"fetchMatches=true" + "&" +
				"showAllContent=true" + "&" +
				"includePodcast=true" + "&" +
				"fetchLoginBannerWidget=true"  + "&" +
				"types=" + encodedTypes + "&" + "page=5";

		b.encodedQuery(query);
		result[7] = b.build().toString();

		return result;
	}

	public static String getStoryUrl(Integer storyId) {
		// The Integer id is joined to .json by string concatenation, so a null storyId produces
		// the segment null.json.
		return Uri.parse(BASE_URL).buildUpon()
				.appendPath("v1").appendPath("story")
				.appendPath(storyId + ".json").build().toString();
	}

	/**
	 * Retreive the Youtube video Id from the Url, taken as its last path segment.
	 * This only works for the links of the following type:
	 *
	 * <ul>
	 * <li><code>https://youtu.be/5pGpwsPUeNo</code>
	 * <li><code>https://facebook.com/v/5pGpwsPUeNo?lang=ar</code>
	 * </ul>
	 *
	 * @param url the Video Url.
	 * @return the last path segment of the url.
	 */
	public static String getYoutubeVideoIdForFacebook(String url) {
		// Uri.parse does not validate its input. The query and fragment play no part here; only
		// the final path segment is returned, and it is null when the path has no segments.
		Uri uri = Uri.parse(url);
		String videoId = uri.getLastPathSegment();
		return videoId;

	}

	/**
	 * Retreive the Youtube video Id from the "v" query parameter of a Youtube link.
	 *
	 * @param url the Video Url.
	 * @return the video id, or null when the url is null or not a Youtube link.
	 */
	public static String getYoutubeVideoIdFromYoutubeVideoUrl(String url) {
		// The null check comes first, so AppUtils.isYoutubeLink never receives null.
		if (url == null || !AppUtils.isYoutubeLink(url))
			return null;

		// getQueryParameter returns the decoded value of the first v parameter, or null when there
		// is none, as with a link that carries the id in its path.
		return Uri.parse(url).getQueryParameter("v");
	}

	public static String addParamToUrl(String actualUrl, String key,
			String value) {
		// appendQueryParameter never replaces an existing key, so if actualUrl already has key,
		// the result carries it twice. The new key and value are percent-encoded, and the existing
		// query text is kept.
		Builder b = Uri.parse(actualUrl).buildUpon()
				.appendQueryParameter(key, value);
		return b.build().toString();
	}

	public static String getStaticPageUrl(MENU_CELL_TYPE menuCellType) {
		// Maps the three static menu cells to relative html paths; a null type or any other cell
		// type gives null.
		if (menuCellType == null) {
			return null;
		}

		switch (menuCellType) {
		case ABOUT:
			return "html/about_sna.html";
		case TERMS:
			return "html/sna_terms_conditions.html";
		case PRIVACY:
			return "html/privacy_policy.html";
		default:
			return null;
		}
	}

	public static String getProgramEpisodesUrl() {
		return Uri.parse(BASE_URL).buildUpon()
				.appendPath("v2").appendEncodedPath("programEpisodes.json")
				.build().toString();
	}

	public static String getProgramEpisodesUrlV2(String programId, int pageSize, int offset, boolean getSegments) {
		// programId is appended unescaped and can span segments. pageSize and offset are left out
		// unless positive, so offset 0 for the first page sends nothing. include_segments appears
		// only when getSegments is true.
		Builder builder = Uri.parse(BASE_URL).buildUpon()
				.appendPath("v2").appendEncodedPath(programId).appendEncodedPath("episode-list.json");

		if(pageSize > 0){
			builder.appendQueryParameter("pageSize", "" + pageSize);
		}
		if(offset > 0){
			builder.appendQueryParameter("offset", "" + offset);
		}

		if(getSegments){
			builder.appendQueryParameter("include_segments", "true");
		}

		return builder.build().toString();
	}

	public static String getProgramEpisodesForSegmentUrlV2(String programId, int pageSize, int offset, String segmentId, boolean getSegments) {
		// Same as getProgramEpisodesUrlV2, with segmentId as an extra unescaped path part between
		// the program and episode-list.json.
		Builder builder = Uri.parse(BASE_URL).buildUpon()
				.appendPath("v2").appendEncodedPath(programId).appendEncodedPath(segmentId).appendEncodedPath("episode-list.json");

		if(pageSize > 0){
			builder.appendQueryParameter("pageSize", "" + pageSize);
		}
		if(offset > 0){
			builder.appendQueryParameter("offset", "" + offset);
		}

		if(getSegments){
			builder.appendQueryParameter("include_segments", "true");
		}

		return builder.build().toString();
	}

	public static int[] getWidthAndHeight(ImageSizeType sizeType, int teaserImageW, int teaserImageH, Context context){
		// Sizes an image from its own width and height. Every type except DIGEST clamps the width
		// to 800 and then derives the height; DIGEST ignores the given size and works from the
		// screen. A null sizeType throws NullPointerException at the switch.
		int[] widthAndHeight = {teaserImageW, teaserImageH};

		switch (sizeType) {
			case TOP:
				//set width to 800 max
				if(widthAndHeight[0] > 800){
					widthAndHeight[0] = 800;
				}

				//multiply the max width by aspect ratio to determine the height
				widthAndHeight[1] = Math.round((widthAndHeight[0] * (teaserImageH)) / teaserImageW);
				break;
			case SPLIT:
				//set width to 800 max
				if(widthAndHeight[0] > 800){
					widthAndHeight[0] = 800;
				}

				// The height is 0.5625 (9/16) of the width regardless of the source height: a
				// 1000-wide source gives 800x450.
				widthAndHeight[1] = Math.round(widthAndHeight[0] * 0.5625f);
				break;
			case TOPIC:
				//set width to 800 max
				if(widthAndHeight[0] > 800){
					widthAndHeight[0] = 800;
				}

				//set the aspect ratio to be 25:11
				widthAndHeight[1] = Math.round(widthAndHeight[0] * 0.44f);
				break;
			// The height is the screen height minus the status bar, capped at 1000, and the width
			// keeps the screen's proportions. For example, a 1080x1920 screen with a 60 px bar
			// gives 1860, capped to 1000, and a width of 1000*1080/1860 = 580 after integer
			// division.
			case DIGEST:
				int toolbarHeight;
				if (context instanceof Activity) {
					toolbarHeight = AppUtils.getStatusbarHeight((Activity) context);
				} else {
					// getStatusbarHeight takes an Activity, so any other Context subtracts a fixed
					// 20 instead.
					toolbarHeight = 20;
				}

				//set height to crop to (screen height - status bar)
				widthAndHeight[1] = AppUtils.getScreenHeight(context) - toolbarHeight;

				//set height to 1000 max
				if(widthAndHeight[1] > 1000){
					widthAndHeight[1] = 1000;
				}

				widthAndHeight[0] = Math.round(
						(widthAndHeight[1] * AppUtils.getScreenWidth(context)) /
								(AppUtils.getScreenHeight(context) - toolbarHeight));
				break;
			default:
				//set width to 800 max
				if(widthAndHeight[0] > 800){
					widthAndHeight[0] = 800;
				}

				//set the height to 3/4 of the width
				widthAndHeight[1] = Math.round(widthAndHeight[0] * 0.75f);
				break;
		}

		return widthAndHeight;
	}

	/**
	 * Covers the same size types as the other overload, but the width comes from the screen and
	 * layout rather than from a source image. Every branch except DIGEST clamps the width to 800
	 * and derives the height. The DIGEST branch has the same arithmetic as in the other overload.
	 */
	public static int[] getWidthAndHeight(ImageSizeType sizeType, Context context){
		int[] widthAndHeight = new int[2];

		switch (sizeType) {
			case TOP:
				final Resources r = context.getResources();
				// Screen width minus the side margin on each side: a 1080 px screen with a 48 px
				// margin gives 984, clamped to 800, with a height of 450.
				widthAndHeight[0] = (int)
						(AppUtils.getScreenWidth(context) - r.getDimension(R.dimen.default_side_margin) * 2);
				if(widthAndHeight[0] > 800){
					widthAndHeight[0] = 800;
				}
				widthAndHeight[1] = Math.round(widthAndHeight[0] * 0.5625f);
				break;
			case SPLIT:
				// Half the screen width minus AppUtils.convertDpToPixel(20). If that call returned
				// 60, a 1080 screen would yield 480 wide and 270 high.
				widthAndHeight[0] = (int) Math.round(AppUtils.getScreenWidth(context) * 0.5 - AppUtils.convertDpToPixel(20));
				if(widthAndHeight[0] > 800){
					widthAndHeight[0] = 800;
				}
				widthAndHeight[1] = Math.round(widthAndHeight[0] * 0.5625f);
				break;
			case TOPIC:
				// Full screen width, clamped to 800, at the 0.44 ratio.
				widthAndHeight[0] = AppUtils.getScreenWidth(context);
				if(widthAndHeight[0] > 800){
					widthAndHeight[0] = 800;
				}
				widthAndHeight[1] = Math.round(widthAndHeight[0] * 0.44f);
				break;
			case DIGEST:
				int toolbarHeight;
				if (context instanceof Activity) {
					toolbarHeight = AppUtils.getStatusbarHeight((Activity) context);
				} else {
					toolbarHeight = 20;
				}

				//set height to crop to (screen height - status bar)
				widthAndHeight[1] = AppUtils.getScreenHeight(context) - toolbarHeight;

				//set height to 1000 max
				if(widthAndHeight[1] > 1000){
					widthAndHeight[1] = 1000;
				}

				widthAndHeight[0] = Math.round(
						(widthAndHeight[1] * AppUtils.getScreenWidth(context)) /
								(AppUtils.getScreenHeight(context) - toolbarHeight));
				break;
			default:
				// A quarter of the screen width, then snapped to a multiple of a hundred, unless
				// it exceeded 800 and was clamped instead.
				widthAndHeight[0] = (int) Math.round(AppUtils.getScreenWidth(context) * 0.25);
				if(widthAndHeight[0] > 800){
					widthAndHeight[0] = 800;
				}
				else{
					//round the width to the closest hundred, at least 100
					int remainder = widthAndHeight[0] % 100;
					// Widths under 100 become 100; remainders of 50 or more round up and smaller
					// ones round down. A 1080 screen gives 270 and then 300, 1440 gives 360 then
					// 400, and 320 gives 80 then 100. The height is three quarters of the width,
					// so 300 becomes 225.
					if(widthAndHeight[0]/100 == 0){
						widthAndHeight[0] = 100;
					}
					else if(remainder == 0){
						//already a multiple of a hundred
					}
					else if(remainder >= 50){
						widthAndHeight[0] = widthAndHeight[0] + (100 - remainder);
					}
					else{
						widthAndHeight[0] = widthAndHeight[0] - remainder;
					}
				}

				widthAndHeight[1] = Math.round(widthAndHeight[0] * 0.75f);
				break;
		}

		return widthAndHeight;
	}


	/**
	 * Rounds down to a hundred unless the remainder exceeds 60: 1060 gives 1000 and 1061 gives
	 * 1100. For negative input Java's remainder is negative, so the value truncates toward zero;
	 * -150 gives -100.
	 */
	public static int roundWidthToMultipleofHundreds(int num){
		int newW = 0;
		int remainder = num % 100;
		int originalWidth = num;
		newW = (originalWidth / 100) * 100;
		if(remainder > 60){
			newW = newW + 100;
		}
		return newW;
	}

	/**
	 * Same arithmetic as roundWidthToMultipleofHundreds: 1099 gives 1100 and 1050 gives 1000.
	 */
	public static int roundWidthToMultipleofHundredsWithMax(int num){
		int newW = 0;
		int remainder = num % 100;
		int originalWidth = num;
		newW = (originalWidth / 100) * 100;
		if (remainder > 60) {
			newW = newW + 100;
		}
		return newW;
	}

	public static String getMainImageUrl(ContentTeaser teaser, ImageSizeType sizeType, Context context){
		// Tries the first entry of the media asset list first, then the single media asset's image
		// URL, and returns an empty string when the teaser has neither. The sizing helper returns
		// null for an empty template, so callers can receive either null or an empty string.
		if (teaser != null && teaser.getMediaAssets() != null && !teaser.getMediaAssets().isEmpty()) {
			// Only element 0 of the list is used; any later entries are ignored.
			return getMainImageURL(sizeType, context, teaser.getMediaAssets().get(0).getPhoto());
		}
		if (teaser != null && teaser.getMediaAsset() != null) {
			return getMainImageURL(sizeType, context, teaser.getMediaAsset().getImageUrl());
		}
		return "";
	}

	public static String getMainImageUrl(VideoTeaser teaser, ImageSizeType sizeType, Context context){
		// An empty string for a null teaser or photo; otherwise the photo template sized for
		// sizeType.
		String url = "";
		if(teaser!=null && teaser.getPhoto()!=null)
			url = getMainImageURL(sizeType, context, teaser.getPhoto());

		return url;
	}

	public static String getMainImageUrl(ImageGalleryTeaser teaser, ImageSizeType sizeType, Context context){
		// Same behaviour as the VideoTeaser overload, applied to gallery teasers.
		String url = "";
		if(teaser!=null && teaser.getPhoto()!=null)
			url = getMainImageURL(sizeType, context, teaser.getPhoto());

		return url;
	}

	public static String getMainImageUrl(Blog blog, ImageSizeType sizeType, Context context){
		String url = "";
		if(blog!=null && blog.getMediaAsset()!=null && blog.getMediaAsset().getImageUrl()!=null) {
			blog.getMediaAsset().getImageUrl();
			url = getMainImageURL(sizeType, context, blog.getMediaAsset().getImageUrl(), (!blog.getMediaAsset().getImageUrl().startsWith("http://") &&
					!blog.getMediaAsset().getImageUrl().startsWith("https://")));
		}
		return url;
	}

	public static String getMainImageUrl(String url, ImageSizeType sizeType, Context context){
		// A null url gives an empty string, while a non-null empty one gives null from
		// getMainImageURL.
		if(url!=null){
			url = getMainImageURL(sizeType, context, url);
		}else{
			url = "";
		}
		return url;
	}

	public static String getMainImageUrl(ContentFullTeaser teaser, ImageSizeType sizeType, Context context){
		String originalUrl = "";
		// Takes the first available source in this order: the media asset image URL, then the
		// photo URL, then the first entry of the media asset list. Only the first two are checked
		// for being relative; the list entry is used as an absolute template.
		if(teaser!=null && teaser.getMediaAsset()!=null && teaser.getMediaAsset().getImageUrl()!=null){
			originalUrl = getMainImageURL(sizeType, context, teaser.getMediaAsset().getImageUrl(), (!teaser.getMediaAsset().getImageUrl().startsWith("http://") &&
					!teaser.getMediaAsset().getImageUrl().startsWith("https://")));
		}
		else if(teaser!=null && teaser.getPhoto()!=null){
			originalUrl = getMainImageURL(sizeType, context, teaser.getPhoto().getUrl(), (!teaser.getPhoto().getUrl().startsWith("http://") &&
					!teaser.getPhoto().getUrl().startsWith("https://")));
		}
		else if(teaser!=null && CollectionUtils.isNotEmpty(teaser.getMediaAssets())){
			originalUrl = getMainImageURL(sizeType, context,teaser.getMediaAssets().get(0).getPhoto());
		}
		return originalUrl;
	}

	public static String getMainImageUrl(ContentFullTeaser teaser, int[] size, Context context) {
		// Fixed-size variant with the same source order as the size-type overload; size must hold
		// the width and then the height. Returns an empty string when no source exists.
		if (teaser != null && teaser.getMediaAsset() != null
				&& teaser.getMediaAsset().getImageUrl() != null) {
			return getMainImageUrl(
					teaser.getMediaAsset().getImageUrl(),
					size,
					(!teaser.getMediaAsset().getImageUrl().startsWith("http://") &&
							!teaser.getMediaAsset().getImageUrl().startsWith("https://"))
			);
		} else if (teaser != null && teaser.getPhoto() != null) {
			return getMainImageUrl(
					teaser.getPhoto().getUrl(),
					size,
					(!teaser.getPhoto().getUrl().startsWith("http://")
							&& !teaser.getPhoto().getUrl().startsWith("https://"))
			);
		} else if (teaser != null && CollectionUtils.isNotEmpty(teaser.getMediaAssets())) {
			// List entries are always treated as absolute, so IMAGE_BASE_URL is never prefixed
			// here.
			return getMainImageUrl(
					teaser.getMediaAssets().get(0).getPhoto().getUrl(),
					size,
					false
			);
		}

		return "";
	}

	public static String getSocialVideosURL(String pageToken, int pageSize, String feedIdsToExclude) {
		// pageToken and feedIdsToExclude are sent whenever they are non-null, even if empty;
		// pageSize only when positive.
		Builder b = Uri.parse(BASE_URL).buildUpon()
				.appendPath("v2").appendPath("socialVideos.json");

		if(pageToken != null) {
			b.appendQueryParameter("nextPageToken", pageToken);
		}

		if(pageSize > 0){
			b.appendQueryParameter("pageSize", String.valueOf(pageSize));
		}

		if(feedIdsToExclude != null) {
			b.appendQueryParameter("idsToExclude", feedIdsToExclude);
		}

		return b.build().toString();
	}

	public static String getRecommendedVideosURL(String contentId, int pageSize, int offset, String feedIdsToExclude) {
		// Recommendations for one content item, restricted by types=VIDEO. contentId plus .json
		// forms one escaped segment, and offset and pageSize are left out unless positive.
		Builder b = Uri.parse(BASE_URL).buildUpon()
				.appendPath("v2").appendPath("recommendations").appendPath(contentId + ".json");

		if(pageSize > 0){
			b.appendQueryParameter("pageSize", String.valueOf(pageSize));
		}

		if (offset > 0) {
			b.appendQueryParameter("offset", "" + offset);
		}

		if(feedIdsToExclude != null) {
			b.appendQueryParameter("idsToExclude", feedIdsToExclude);
		}

		b.appendQueryParameter("types", "VIDEO");

		return b.build().toString();
	}

	public static String getMainImageUrl(LiveStory story, ImageSizeType imageSize, Context context){
		String originalUrl = "";
		// Only the media asset image is considered; the result is an empty string when it is
		// missing.
		if(story!=null && story.getMediaAsset()!=null && story.getMediaAsset().getImageUrl()!=null){
			originalUrl = getMainImageURL(imageSize, context, story.getMediaAsset().getImageUrl(), (!story.getMediaAsset().getImageUrl().startsWith("http://") &&
					!story.getMediaAsset().getImageUrl().startsWith("https://")));
		}
		return originalUrl;
	}

	public static String getMainImageUrl(Photo  photo, ImageSizeType imageSize, Context context){
		String originalUrl = "";
		// The URL counts as relative when it has no http or https scheme. A null photo or null URL
		// gives an empty string.
		if(photo!=null && photo.getImageUrl()!=null){
			originalUrl = getMainImageURL(imageSize, context, photo.getImageUrl(), (!photo.getImageUrl().startsWith("http://") &&
					!photo.getImageUrl().startsWith("https://")));
		}
		return originalUrl;
	}

	public static String getMainImageUrl(LiveStoryPost post, ImageSizeType imageSize, Context context){
		String originalUrl = "";
		// Same rule as the LiveStory overload, applied to a single post's media asset.
		if(post!=null && post.getMediaAsset()!=null && post.getMediaAsset().getImageUrl()!=null){
			originalUrl = getMainImageURL(imageSize, context, post.getMediaAsset().getImageUrl(), (!post.getMediaAsset().getImageUrl().startsWith("http://") &&
					!post.getMediaAsset().getImageUrl().startsWith("https://")));
		}
		return originalUrl;
	}

	public static String getMainImageUrl(SearchStoryResponse teaser, ImageSizeType sizeType, Context context){
		String originalUrl = "";
		// Picks the source by teaser type: vod uses the photo, story uses the first media asset,
		// and any other type returns an empty string. The photo and asset checks run before
		// getType, so a teaser lacking both never has its type read.
		if (teaser != null) {
			if (teaser.getPhoto() != null && teaser.getType().equals("vod")){
				originalUrl = getMainImageURL(sizeType, context, teaser.getPhoto());
			} else if (teaser.getMediaAssets() != null && !teaser.getMediaAssets().isEmpty() && teaser.getType().equals("story")) {
				originalUrl = getMainImageURL(sizeType, context, teaser.getMediaAssets().get(0).getPhoto());
			}
		}
		return originalUrl;
	}

	public static String getMainImageURL(AppConstants.ImageSizeType sizeType, Context context, com.bradeza.android.dto.Photo mediaAsset) {
		// Returns null for an empty template; otherwise replaces every {width} and {height} with
		// the sizes from getWidthAndHeight. mediaAsset itself must be non-null. For example, the
		// template img/{width}/{height}.jpg, sized to 800 by 450, becomes img/800/450.jpg.
		if(TextUtils.isEmpty(mediaAsset.getUrl())){return null;}

		int[] widthAndHeight = getWidthAndHeight(sizeType, context);



		// The substituted URL is built once for this log line and again for the return value.
		Log.i("URLUtil.getMainImageUrl", "The image url is : " + mediaAsset.getUrl()
				.replace("{width}", Long.toString(widthAndHeight[0]))
				.replace("{height}", Long.toString(widthAndHeight[1])));
		return mediaAsset.getUrl().replace("{width}", Long.toString(widthAndHeight[0]))
				.replace("{height}", Long.toString(widthAndHeight[1]));
	}

	public static String getMainImageURL(AppConstants.ImageSizeType sizeType, Context context, String mediaAssetUrl) {
		// Same as the Photo overload, but it takes the template string directly.
		if(TextUtils.isEmpty(mediaAssetUrl)){return null;}

		int[] widthAndHeight = getWidthAndHeight(sizeType, context);



		Log.i("URLUtil.getMainImageUrl", "The image url is : " + mediaAssetUrl
				.replace("{width}", Long.toString(widthAndHeight[0]))
				.replace("{height}", Long.toString(widthAndHeight[1])));
		return mediaAssetUrl.replace("{width}", Long.toString(widthAndHeight[0]))
				.replace("{height}", Long.toString(widthAndHeight[1]));
	}

	public static String getMainImageURL(AppConstants.ImageSizeType sizeType, Context context, String mediaAssetUrl, boolean relative) {
		if(TextUtils.isEmpty(mediaAssetUrl)){return null;}

		// relative decides only whether IMAGE_BASE_URL is put in front; the substitution is the
		// same either way.
		int[] widthAndHeight = getWidthAndHeight(sizeType, context);

		Log.i("URLUtil.getMainImageUrl", "The image url is : " + mediaAssetUrl
				.replace("{width}", Long.toString(widthAndHeight[0]))
				.replace("{height}", Long.toString(widthAndHeight[1])));
		if(relative){
			return IMAGE_BASE_URL +  mediaAssetUrl
					.replace("{width}", Long.toString(widthAndHeight[0]))
					.replace("{height}", Long.toString(widthAndHeight[1]));
		}
		return mediaAssetUrl.replace("{width}", Long.toString(widthAndHeight[0]))
				.replace("{height}", Long.toString(widthAndHeight[1]));
	}


	public static String getTeamImageUrl(String name){
		// name is concatenated as it is, without escaping, so spaces or slashes in it pass through
		// unchanged.
		return "https://images.newsportal.example/web/images/team/" + name + ".png";
	}


	public static String getMainImageUrl(String url, int[] size, boolean relative) {
		// Fills the template from a size given by the caller, with size[0] as the width and
		// size[1] as the height, so size needs at least two entries. Returns null for an empty
		// url.
		if (TextUtils.isEmpty(url)) return null;

		if (relative) {
			String result = IMAGE_BASE_URL + "" +
					url.replace("{width}", Long.toString(size[0]))
							.replace("{height}", Long.toString(size[1]));
			Log.d(TAG, "Get Image Url: " + result);

			return result;
		}

		return url.replace("{width}", Long.toString(size[0]))
				.replace("{height}", Long.toString(size[1]));
	}

	public static String getMainImageUrl(String url, ImageSizeType sizeType, int[] min, Context context, boolean relative) {

		if (TextUtils.isEmpty(url)) return null;

		// Without a usable minimum size, no URL is produced at all. If either value is non-zero,
		// sizing goes ahead, except that TOP needs a non-zero width.
		if (min == null || (min[0] == 0 && min[1] == 0)
				|| (min[0] == 0 && sizeType == ImageSizeType.TOP)) {
			return null;
		}

		// The minimum is treated as the source size: its ratio drives TOP, and its width is
		// clamped to 800 for every type except DIGEST.
		int[] widthAndHeight = getWidthAndHeight(sizeType, min[0], min[1], context);

		if (relative){
			String result = IMAGE_BASE_URL + "" +
					url.replace("{width}", Long.toString(widthAndHeight[0]))
					.replace("{height}", Long.toString(widthAndHeight[1]));
			Log.d(TAG, "Get Image Url: " + result);
			return result;
		}

		return url.replace("{width}", Long.toString(widthAndHeight[0]))
				.replace("{height}", Long.toString(widthAndHeight[1]));
	}

	public static String getMainImageUrl(String url, ImageSizeType sizeType, Context context, boolean relative){
		// Combines screen-based sizing with the fixed-size overload, so empty templates come back
		// as null.
		return getMainImageUrl(url, getWidthAndHeight(sizeType, context), relative);
	}

	public static String getMainImageURL(Context context, com.bradeza.android.dto.Photo mediaAsset, int ... widthAndHeight) {
		// The varargs must hold at least a width and a height, and getUrl must be non-null. There
		// is no empty check, so an empty template comes back empty rather than null.
		Log.i("URLUtil.getMainImageUrl", "The image url is : " + mediaAsset.getUrl()
				.replace("{width}", Long.toString(widthAndHeight[0]))
				.replace("{height}", Long.toString(widthAndHeight[1])));
		return mediaAsset.getUrl().replace("{width}", Long.toString(widthAndHeight[0]))
				.replace("{height}", Long.toString(widthAndHeight[1]));
	}

	public static String getTeaserUrl(LiveStoryPost teaser){
		// Prefers a non-empty teaser URL from the media asset, and otherwise takes the fallback
		// URL of the first MobileH264 entry. Returns an empty string when there is no media asset
		// or no such entry.
		String url = "";
		if(teaser != null && teaser.getMediaAsset() != null){
			if(teaser.getMediaAsset().getTeaserUrl() != null && !teaser.getMediaAsset().getTeaserUrl().equalsIgnoreCase("")){
				url = teaser.getMediaAsset().getTeaserUrl();
			}
			else{
				url = getPlayVideoFallbackUrl(teaser.getMediaAsset().getVideoUrls());
			}
		}
		return url;
	}

	public static String getTeaserUrl(LiveStory teaser){
		// Same rule as the LiveStoryPost overload.
		String url = "";
		if(teaser != null && teaser.getMediaAsset() != null){
			if(teaser.getMediaAsset().getTeaserUrl() != null && !teaser.getMediaAsset().getTeaserUrl().equalsIgnoreCase("")){
				url = teaser.getMediaAsset().getTeaserUrl();
			}
			else{
				url = getPlayVideoFallbackUrl(teaser.getMediaAsset().getVideoUrls());
			}
		}
		return url;
	}

	public static String getTeaserUrl(BodyElement teaser){
		String url = "";
		if(teaser != null){
			if(teaser.getTeaserUrl() != null && !teaser.getTeaserUrl().equalsIgnoreCase("")){
				url = teaser.getTeaserUrl();
			}
			else{
				// The single video URL is wrapped in a one-element list so that the shared
				// fallback scan can be used.
				url = getPlayVideoFallbackUrl(Arrays.asList(teaser.getVideoUrl()));
			}
		}
		return url;
	}

	public static String getTeaserUrl(Photo teaser){
		// The same rule, applied to the photo's own teaser URL and video list.
		String url = "";
		if(teaser != null){
			if(teaser.getTeaserUrl() != null && !teaser.getTeaserUrl().equalsIgnoreCase("")){
				url = teaser.getTeaserUrl();
			}
			else{
				url = getPlayVideoFallbackUrl(teaser.getVideoUrls());
			}
		}
		return url;
	}

	public static String getPlayVideoUrl(Video teaser){
		// Returns the url of the first entry whose platform is MobileH264, or an empty string when
		// none matches. getVideoUrls and each platform checked must be non-null, because the loop
		// dereferences them.
		String url = "";
		if(teaser != null){
			for (VideoUrl videoUrl : teaser.getVideoUrls()) {
				if (videoUrl.getPlatform().equals("MobileH264")) {
					return videoUrl.getUrl();
				}
			}
		}
		return url;
	}

	public static String getPlayVideoUrl(Photo teaser){
		// Unlike the Video overload, null entries and null platforms are skipped instead of
		// dereferenced; the list itself must still be non-null.
		String url = "";
		if(teaser != null){
			for (VideoUrl videoUrl : teaser.getVideoUrls()) {
				if (videoUrl != null && videoUrl.getPlatform() != null && videoUrl.getPlatform().equals("MobileH264")) {
					return videoUrl.getUrl();
				}
			}
		}
		return url;
	}

	public static String getPlayVideoUrl(SearchStoryResponse teaser){
		// The same scan over the search result's video list; the list and each platform checked
		// must be non-null.
		String url = "";
		if(teaser != null){
			for (VideoUrl videoUrl : teaser.getVideoUrls()) {
				if (videoUrl.getPlatform().equals("MobileH264")) {
					return videoUrl.getUrl();
				}
			}
		}
		return url;
	}

	public static String getPlayVideoUrl(List<VideoUrl> videoUrls){
		// A null list gives an empty string. Entries are scanned in order, and the first
		// MobileH264 entry wins.
		String url = "";
		if(videoUrls != null){
			for (VideoUrl videoUrl : videoUrls) {
				if (videoUrl.getPlatform().equals("MobileH264")) {
					return videoUrl.getUrl();
				}
			}
		}
		return url;
	}

	public static String getPlayVideoFallbackUrl(List<VideoUrl> videoUrls){
		// The same scan as getPlayVideoUrl(List), but it returns the matching entry's fallback URL
		// instead of its url.
		String fallbackUrl = "";
		if(videoUrls != null){
			for (VideoUrl videoUrl : videoUrls) {
				if (videoUrl.getPlatform().equals("MobileH264")) {
					return videoUrl.getFallbackUrl();
				}
			}
		}
		return fallbackUrl;
	}


	/**
	 * Clickable text span that keeps the URL given at construction and opens it through
	 * AppUtils.openLink when tapped.
	 */
	private static class InAppLinkClick extends ClickableSpan {

		private String mUrl;

		InAppLinkClick(String url) {
			mUrl = url;
		}

		@Override
		public void onClick(View view) {
			// The link opens only when the view's context is a BaseNotificationActivity; from any
			// other context the tap does nothing.
			if (view.getContext() instanceof BaseNotificationActivity) {
				AppUtils.openLink(mUrl, (BaseNotificationActivity) view.getContext());
			}
		}
	}

	public static String getTopicsListUrl(String page){
		// page is a string here, and a null or empty page is left out.
		Builder b = Uri.parse(BASE_URL).buildUpon()
				.appendPath("v2").appendPath("topicsList.json");
		if(!TextUtils.isEmpty(page)){
			b.appendQueryParameter("page", page);
		}
		return b.build().toString();
	}

	public static String getInfographicListUrl(int limit,String pageToken,String page){
		// limit is sent as pageSize only when positive, the token only when it has non-whitespace
		// text, and page whenever it is non-null, even if empty.
		Builder b = Uri.parse(BASE_URL).buildUpon()
				.appendPath("v2").appendPath("infographics.json");
		if(limit > 0){
			b.appendQueryParameter("pageSize", "" + limit);
		}
		if(pageToken != null && pageToken.trim().length() > 0){
			b.appendQueryParameter("nextPageToken", pageToken);
		}
		if(page != null){
			b.appendQueryParameter("page", page);
		}
		return b.build().toString();
	}


	public static String getImageGalleryV1Url(String id, boolean isInfo, boolean includeRelated){
		// Both flags are always sent as explicit true or false strings and are never left out.
		Builder b = Uri.parse(BASE_URL).buildUpon()
			.appendPath("v1").appendPath("photogallery").appendPath(id + ".json")
			.appendQueryParameter("infographic", (isInfo? "true": "false"))
			.appendQueryParameter("include_related", (!includeRelated? "false": "true"));

		return b.build().toString();
	}

	public static String getInfographicV2Url(String id){
		// Builds exactly the same URL as getImageGalleryV2Url for the same id.
		return Uri.parse(BASE_URL).buildUpon()
				.appendPath("v2").appendPath("imagegallery").appendPath(id + ".json")
				.build().toString();
	}

	public static String getImageGalleryV2Url(String id){
		return Uri.parse(BASE_URL).buildUpon()
				.appendPath("v2").appendPath("imagegallery").appendPath(id + ".json")
				.build().toString();
	}

	public static String getMostPopularUrl(int pagingOffset, int pagingLimit){
		// Offset and limit are left out unless positive, and isInfographic=true and
		// exclude360=true are always added.
		Builder b = Uri.parse(BASE_URL).buildUpon()
				.appendPath("v2").appendPath("mostpopular.json");

		if(pagingOffset > 0){
			b.appendQueryParameter("offset", "" + pagingOffset);
		}
		if(pagingLimit > 0){
			b.appendQueryParameter("pageSize", "" + pagingLimit);
		}
		b.appendQueryParameter("isInfographic", "true");
		b.appendQueryParameter("exclude360", "true");

		return b.build().toString();
	}

	public static String getRealTimeUrl(int pagingOffset, int pagingLimit){
		// Same paging rule as getMostPopularUrl, with a fixed list of five content types.
		Builder b = Uri.parse(BASE_URL).buildUpon()
				.appendPath("v2").appendPath("realtime.json");

		if(pagingOffset > 0){
			b.appendQueryParameter("offset", "" + pagingOffset);
		}
		if(pagingLimit > 0){
			b.appendQueryParameter("pageSize", "" + pagingLimit);
		}

		b.appendQueryParameter("types", "IMAGE_GALLERY,ARTICLE,VIDEO,PROGRAM_EPISODE,LIVE_STORY");

		return b.build().toString();
	}

	public static String getWatchNowUrl(int pagingOffset, int pagingLimit, String analyticsInterval){
		// Queries mostpopular.json with the caller's analyticsInterval, episodes included and a
		// fixed content type list. Paging parameters are left out unless positive.
		Builder b = Uri.parse(BASE_URL).buildUpon()
				.appendPath("v2").appendPath("mostpopular.json");

		if(pagingOffset > 0){
			b.appendQueryParameter("offset", "" + pagingOffset);
		}
		if(pagingLimit > 0){
			b.appendQueryParameter("pageSize", "" + pagingLimit);
		}

		b.appendQueryParameter("analyticsInterval", analyticsInterval);
		b.appendQueryParameter("showEpisodes", "true");
		b.appendQueryParameter("contentType", "ARTICLE,VIDEO,IMAGE_GALLERY,PROGRAM_EPISODE,LIVE_STORY");

		return b.build().toString();
	}

	public static String getMostPopularUrl(int pagingOffset, String contentType, int pagingLimit){
		// contentType must be non-null, because it is compared after being appended.
		// exclude360=true is added only for VIDEO, in any letter case.
		Builder b = Uri.parse(BASE_URL).buildUpon()
				.appendPath("v2").appendPath("mostpopular.json")
				.appendQueryParameter("contentType", contentType);

		if(pagingOffset > 0){
			b.appendQueryParameter("offset", "" + pagingOffset);
		}
		if(pagingLimit > 0){
			b.appendQueryParameter("pageSize", "" + pagingLimit);
		}
		b.appendQueryParameter("isInfographic", "true");

		if(contentType.equalsIgnoreCase("VIDEO"))
			b.appendQueryParameter("exclude360", "true");

		return b.build().toString();
	}

	public static String getMostImageGalleryPopularUrl(int pagingOffset, String contentType, int pagingLimit){
		// Same as the three-argument getMostPopularUrl, except that it always sends
		// isInfographic=false and never adds exclude360.
		Builder b = Uri.parse(BASE_URL).buildUpon()
				.appendPath("v2").appendPath("mostpopular.json")
				.appendQueryParameter("contentType", contentType);

		if(pagingOffset > 0){
			b.appendQueryParameter("offset", "" + pagingOffset);
		}
		if(pagingLimit > 0){
			b.appendQueryParameter("pageSize", "" + pagingLimit);
		}
		b.appendQueryParameter("isInfographic", "false");

		return b.build().toString();
	}

	public static String getAboutStaticPageUrl(String id){
		// id plus .json forms one escaped segment, and deviceType is fixed to MOBILE.
		Builder b = Uri.parse(BASE_URL).buildUpon()
				.appendPath("v2").appendPath("customHtml").appendPath(id + ".json")
				.appendQueryParameter("deviceType", "MOBILE");

		return b.build().toString();
	}

	public static String getArticleURL(String id) {
		// Built by plain concatenation instead of Uri.Builder, so id is inserted without escaping
		// and the query string is fixed.
		return BASE_URL + "v1/story/" + id
				+ ".json?include_related=true&client=sna_app&show_body_items=true";
	}
}
