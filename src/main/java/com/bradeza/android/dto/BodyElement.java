/*
 * Models one block of an article body as Jackson reads it from JSON, skipping unknown keys. One
 * class covers every kind of block: text or HTML, quotes, video, embedded posts, images and
 * related-content lists. The type field names the kind, but nothing here checks it against the
 * other fields, so any mix of them may be filled. Object fields stay null and primitive fields
 * fall back to zero or false when their key is absent. Most accessors store and return values as
 * given, and two getters carry explicit key names so the is-prefixed JSON keys bind.
 */
package com.bradeza.android.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.bradeza.android.dto.v2.ContentFullTeaser;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BodyElement implements Serializable {

    /**
     * Read by callers to pick how the block is shown; the class itself never branches on it.
     */
    private String type;
    private String id;
    private String html;
    private String quote;
    private String who;
    /**
     * Null, not an empty array, when the block carries no video links.
     */
    private VideoUrl[] videoUrl;
    private String jwPlayerMediaId;
    private String teaserUrl;
    private String tweetHTML;
    private String url;
    private String headline;
    private String summary;
    /**
     * Comes from the mediaAsset key, separate from defaultMediaAsset, which has its own key and is
     * not used as a fallback here.
     */
    private com.bradeza.android.dto.v2.Photo mediaAsset; //image
    private String freeText;
    private com.bradeza.android.dto.v2.Photo defaultMediaAsset;
    private String category;
    /**
     * A primitive, so a block without the key reads as not breaking.
     */
    private boolean isBreaking;
    private List<com.bradeza.android.dto.v2.Photo> images;
    private boolean hasTeaser;
    private String urlFriendlySuffix;
    /**
     * Jackson matches names case-sensitively by default, so runtime and runTime bind two different
     * keys and each keeps its own value.
     */
    private String runtime;
    private String spectrumUrl;
    private String runTime;
    private String programName;
    private String sectionUrl;
    /**
     * Jackson derives the key canonicalURL from getCanonicalURL, keeping the upper-case suffix as
     * written.
     */
    private String canonicalURL;
    private String programUrl;
    private String shareUrl;
    private String programId;
    /**
     * Both flags are primitives and read as false when their keys are missing.
     */
    private boolean isInfographicContent;
    private boolean allowVideoPreview;


    /**
     * Zero when the JSON gives no size, so a caller computing an aspect ratio must guard against
     * dividing by zero.
     */
    private int height; // image height
    private int width; // image width


    /**
     * Null, not an empty list, when no related items are sent.
     */
    private List<ContentFullTeaser> items; //  related content

    /**
     * Without this name, Jackson would strip the is prefix and expect the key breaking; the
     * annotation binds the isBreaking key through setBreaking.
     */
    @JsonProperty("isBreaking")
    public boolean isBreaking() {
        return isBreaking;
    }

    public void setBreaking(boolean breaking) {
        isBreaking = breaking;
    }

    /**
     * Same renaming as isBreaking: the key keeps its is prefix, and the setter binds to it.
     */
    @JsonProperty("isInfographicContent")
    public boolean isInfographicContent() {
        return isInfographicContent;
    }

    public void setInfographicContent(boolean infographicContent) {
        isInfographicContent = infographicContent;
    }

    public boolean isAllowVideoPreview() {
        return allowVideoPreview;
    }

    public void setAllowVideoPreview(boolean allowVideoPreview) {
        this.allowVideoPreview = allowVideoPreview;
    }

    public String getTeaserUrl() {
        return teaserUrl;
    }

    public void setTeaserUrl(String teaserUrl) {
        this.teaserUrl = teaserUrl;
    }

    public String getTweetHTML() {
        return tweetHTML;
    }

    public void setTweetHTML(String tweetHTML) {
        this.tweetHTML = tweetHTML;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getProgramUrl() {
        return programUrl;
    }

    public void setProgramUrl(String programUrl) {
        this.programUrl = programUrl;
    }

    public String getCanonicalURL() {
        return canonicalURL;
    }

    public void setCanonicalURL(String canonicalURL) {
        this.canonicalURL = canonicalURL;
    }

    public String getProgramName() {
        return programName;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
    }

    public String getProgramId() {
        return programId;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public String getSectionUrl() {
        return sectionUrl;
    }

    public void setSectionUrl(String sectionUrl) {
        this.sectionUrl = sectionUrl;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }





    public com.bradeza.android.dto.v2.Photo getDefaultMediaAsset() {
        return defaultMediaAsset;
    }

    public void setDefaultMediaAsset(com.bradeza.android.dto.v2.Photo defaultMediaAsset) {
        this.defaultMediaAsset = defaultMediaAsset;
    }

    public String getFreeText() {
        return freeText;
    }

    public void setFreeText(String freeText) {
        this.freeText = freeText;
    }

    public List<ContentFullTeaser> getItems() {
        return items;
    }

    public void setItems(List<ContentFullTeaser> items) {
        this.items = items;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getHeadline() {
        return headline;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public com.bradeza.android.dto.v2.Photo getMediaAsset() {
        return mediaAsset;
    }

    public void setMediaAsset(com.bradeza.android.dto.v2.Photo mediaAsset) {
        this.mediaAsset = mediaAsset;
    }

    // video
    public String getHtml() {
        return html;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    public String getRuntime() {
        return runtime;
    }

    public void setRuntime(String runtime) {
        this.runtime = runtime;
    }

    public VideoUrl[] getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(VideoUrl[] videoUrl) {
        this.videoUrl = videoUrl;
    }


    /**
     * Jackson strips is from this getter, so the key is hasTeaser.
     */
    public boolean isHasTeaser() {
        return hasTeaser;
    }

    public void setHasTeaser(boolean hasTeaser) {
        this.hasTeaser = hasTeaser;
    }

    /**
     * Images for the block as a list of photos; null when the key is absent.
     */
    public List<com.bradeza.android.dto.v2.Photo> getImages() {
        return images;
    }

    public void setImages(List<com.bradeza.android.dto.v2.Photo> images) {
        this.images = images;
    }

    // Quote
    public String getQuote() {
        return quote;
    }

    public void setQuote(String quote) {
        this.quote = quote;
    }

    public String getWho() {
        return who;
    }

    public void setWho(String who) {
        this.who = who;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrlFriendlySuffix() {
        return urlFriendlySuffix;
    }

    public void setUrlFriendlySuffix(String urlFriendlySuffix) {
        this.urlFriendlySuffix = urlFriendlySuffix;
    }

    public String getJwPlayerMediaId() {
        return jwPlayerMediaId;
    }

    public void setJwPlayerMediaId(String jwPlayerMediaId) {
        this.jwPlayerMediaId = jwPlayerMediaId;
    }

    public String getSpectrumUrl() {
        return spectrumUrl;
    }

    public void setSpectrumUrl(String spectrumUrl) {
        this.spectrumUrl = spectrumUrl;
    }

    public String getRunTime() {
        return runTime;
    }

    public void setRunTime(String runTime) {
        this.runTime = runTime;
    }


    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
