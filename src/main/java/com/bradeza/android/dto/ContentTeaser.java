/*
 * Extends Content with teaser data Jackson reads from JSON: byline, image size, video links,
 * flags, dates and several URL variants, skipping unknown keys. Most accessors store and return
 * values unchanged. getCanonicalURL merges two spellings into one non-null result, and
 * getImageCount turns a missing count into zero. url is redeclared here, so teasers keep their URL
 * in this class and Content's accessors are overridden. Several getters carry explicit key names,
 * such as media-assets, readyDate and share_url, so keys that differ from the bean names still
 * bind.
 */
package com.bradeza.android.dto;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.bradeza.android.dto.v2.Blogger;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ContentTeaser extends Content
{
    private String byline;
    /**
     * Both default to 0 when the JSON has no size, so a caller must not divide by them without a
     * check.
     */
    private int width;  // image width
    private int height; // image height
    /**
     * Two fields because canonicalUrl and canonicalURL are distinct, case-sensitive keys;
     * getCanonicalURL reads both.
     */
    private String canonicalUrl;
    private String canonicalURL;
    private String nameId;
    private VideoUrl[] videoUrl;
    private String category;
    private String exclusiveText;
    private Date lastEditDate;
    private YoutubeItem youtubeItem;
    private Blogger blogger;
    /**
     * A primitive, so a teaser without the key sits at position 0.
     */
    private int position;
    private String section;
    private boolean exclusive;

    private ArrayList<MediaAsset> mediaAssets;
    private Geo geo;
    private List<com.bradeza.android.dto.v2.Photo> images;
    /**
     * Shadows Content's url, so reads and writes of url on a teaser go to this field through the
     * overridden accessors.
     */
    private String url;
    private String imageUrl;
    /**
     * A wrapper so a missing key can be seen as null until getImageCount replaces it.
     */
    private Integer imageCount;
    private String videoPlayUrl;
    private boolean isLIve;
    private String source;
    private String runTime;
    private boolean isInfographic;
    private boolean is360Video;
    private boolean isInfographicContent;
    private String jwPlayerMediaId;
    private Date readyDate;
    /**
     * share_url and shareUrl arrive as separate keys, so two fields keep them apart.
     */
    private String shareUrl;
    private String shareUrlV2;

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getByline() {
        return byline;
    }

    public void setByline(String byline) {
        this.byline = byline;
    }


    public String getCanonicalUrl() {
        return canonicalUrl;
    }

    public void setCanonicalUrl(String canonicalUrl) {
        this.canonicalUrl = canonicalUrl;
    }

    /**
     * Prefers canonicalURL, then canonicalUrl, then "", and never returns null. With canonicalURL
     * "" and canonicalUrl "a", TextUtils.isEmpty skips the first, so "a" is returned.
     */
    public String getCanonicalURL() {
        if (!TextUtils.isEmpty(canonicalURL)){
            return canonicalURL;
        }
        if (!TextUtils.isEmpty(canonicalUrl)) {
            return canonicalUrl;
        }
        return "";
    }

    public void setCanonicalURL(String canonicalURL) {
        this.canonicalURL = canonicalURL;
    }

    public String getNameId() {
        return nameId;
    }

    public void setNameId(String nameId) {
        this.nameId = nameId;
    }

    public VideoUrl[] getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(VideoUrl[] videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getCategory() {
        return category;
    }


    public void setCategory(String category) {
        this.category = category;
    }

    public String getExclusiveText() {
        return exclusiveText;
    }

    public void setExclusiveText(String exclusiveText) {
        this.exclusiveText = exclusiveText;
    }

    public Date getLastEditDate() {
        return lastEditDate;
    }

    public void setLastEditDate(Date lastEditDate) {
        this.lastEditDate = lastEditDate;
    }

    public YoutubeItem getYoutubeItem() {
        return youtubeItem;
    }

    public void setYoutubeItem(YoutubeItem youtubeItem) {
        this.youtubeItem = youtubeItem;
    }

    public Blogger getBlogger() {
        return blogger;
    }

    public void setBlogger(Blogger blogger) {
        this.blogger = blogger;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public boolean isExclusive()
    {
        return exclusive;
    }

    public void setExclusive(boolean exclusive)
    {
        this.exclusive = exclusive;
    }

    /**
     * The JSON key has a hyphen, so the annotation is needed to bind it to the bean property.
     */
    @JsonProperty("media-assets")
    public ArrayList<MediaAsset> getMediaAssets() {
        return mediaAssets;
    }

    public void setMediaAssets(ArrayList<MediaAsset> mediaAssets) {
        this.mediaAssets = mediaAssets;
    }

    public Geo getGeo() {
        return geo;
    }

    public void setGeo(Geo geo) {
        this.geo = geo;
    }

    public List<com.bradeza.android.dto.v2.Photo> getImages() {
        return images;
    }

    public void setImages(List<com.bradeza.android.dto.v2.Photo> images) {
        this.images = images;
    }

    /**
     * Overridden so every url access on a teaser goes through this class's field.
     */
    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public void setUrl(String url) {
        this.url = url;
    }

    public String getImageUrl()
    {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl)
    {
        this.imageUrl = imageUrl;
    }

    public String getVideoPlayUrl() {
        return videoPlayUrl;
    }

    public void setVideoPlayUrl(String videoPlayUrl) {
        this.videoPlayUrl = videoPlayUrl;
    }

    public boolean isLIve() {
        return isLIve;
    }

    public void setLIve(boolean LIve) {
        isLIve = LIve;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * On first read, a null count is replaced by 0 and stored, so later reads and any output show
     * 0 rather than null.
     */
    public Integer getImageCount(){
        if (imageCount == null){
            imageCount = 0;
        }
        return imageCount;
    }

    public void setImageCount(Integer imageCount){
        this.imageCount = imageCount;
    }

    public String getRunTime() {
        return runTime;
    }

    public void setRunTime(String runTime) {
        this.runTime = runTime;
    }

    /**
     * Written under the isInfographic key, separate from the isInfographicContent flag below,
     * which has its own key.
     */
    @JsonProperty("isInfographic")
    public boolean getisInfographic() {
        return isInfographic;
    }

    public void setInfographic(boolean infographic) {
        isInfographic = infographic;
    }

    @JsonProperty("is360Video")
    public boolean is360Video() {
        return is360Video;
    }


    public void setIs360Video(boolean is360Video) {
        this.is360Video = is360Video;
    }

    @JsonProperty("isInfographicContent")
    public boolean isInfographicContent() {
        return isInfographicContent;
    }

    public void setInfographicContent(boolean infographicContent) {
        isInfographicContent = infographicContent;
    }

    public String getJwPlayerMediaId() {
        return jwPlayerMediaId;
    }

    public void setJwPlayerMediaId(String jwPlayerMediaId) {
        this.jwPlayerMediaId = jwPlayerMediaId;
    }

    @JsonProperty("readyDate")
    public Date getReadyDate() {
        return readyDate;
    }

    public void setReadyDate(Date readyDate) {
        this.readyDate = readyDate;
    }

    /**
     * Returns only the share_url value with no fallback, unlike subclasses that may override it.
     */
    @JsonProperty("share_url")
    public String getShareUrl() {
        return shareUrl;
    }

    /**
     * Exposes the second share link under the shareUrl key when the teaser is written out.
     */
    @JsonProperty("shareUrl")
    public String getShareUrlV2() {
        return shareUrlV2;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
}
