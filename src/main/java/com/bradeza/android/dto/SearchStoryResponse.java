/*
 * Models a full story returned by search, extending ContentHero with body text, byline, related
 * and associated teasers, inline media, body elements, gallery images, video data and topic ids.
 * Several getters carry hyphenated JsonProperty names, so Jackson reads and writes those JSON keys
 * for the matching fields. Overridden accessors for width, height, title, byline, category and
 * topicTitle keep their values in fields of this class. getResponsedData returns the object
 * itself, so the story is its own response payload.
 */
package com.bradeza.android.dto;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class SearchStoryResponse extends ContentHero {
    private String body;
    private String byline;
    private List<ContentTeaser> relatedStories;
    private List<ContentTeaser> associated;
    private List<MediaAsset> inline;
    private List<BodyElement> bodyElements;
    private List<Photo> galleryImages;
    private String runtime;
    private Photo photo;
    private List<VideoUrl> videoUrls;
    private List<ContentTeaser> relatedVideos;
    private List<YoutubeItem> youtubeItems;
    private List<ContentTeaser> imageGalleries;
    /**
     * Width and height are served by the overrides below, so callers holding a ContentHero
     * reference read these fields.
     */
    private int width;

    @Override
    public int getWidth() {
        return width;
    }
    @Override
    public void setWidth(int width) {
        this.width = width;
    }

    private int height;

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public void setHeight(int height) {
        this.height = height;
    }


    public List<ContentTeaser> getImageGalleries() {
        return imageGalleries;
    }

    public void setImageGalleries(List<ContentTeaser> imageGalleries) {
        this.imageGalleries = imageGalleries;
    }


    /**
     * Starts as an empty string, so a response without this key gives "" instead of null;
     * topicTitle and category below follow the same rule.
     */
    private String error_code="";

    public String getError_code() {
        return error_code;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }

    private String topicTitle="";

    @Override
    public String getTopicTitle() {
        return topicTitle;
    }

    @Override
    public void setTopicTitle(String topicTitle) {
        this.topicTitle = topicTitle;
    }

    private String category="";

    @Override
    public String getCategory() {
        return category;
    }

    @Override
    public void setCategory(String category) {
        this.category = category;
    }

    public List<YoutubeItem> getYoutubeItems() {
        return youtubeItems;
    }

    public void setYoutubeItems(List<YoutubeItem> youtubeItems) {
        this.youtubeItems = youtubeItems;
    }

    public Photo getPhoto() {
        return photo;
    }

    public void setPhoto(Photo photo) {
        this.photo = photo;
    }

    /**
     * Jackson joins this getter and its setter into one property, so the JSON key "video-url"
     * fills videoUrls when reading as well as writing.
     */
    @JsonProperty(value = "video-url")
    public List<VideoUrl> getVideoUrls() {
        return videoUrls;
    }

    public void setVideoUrls(List<VideoUrl> videoUrls) {
        this.videoUrls = videoUrls;
    }

    /**
     * Has no JsonProperty, so its JSON key is "onTimeline", while Story uses "on_timeline" for the
     * same idea.
     */
    private boolean onTimeline;

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public boolean isOnTimeline() {
        return onTimeline;
    }

    public void setOnTimeline(boolean onTimeline) {
        this.onTimeline = onTimeline;
    }


    @Override
    public String getByline() {
        return byline;
    }

    @Override
    public void setByline(String byline) {
        this.byline = byline;
    }



    /**
     * The key here is "related-stories" with a hyphen, while Story reads "related_stories"; the
     * two classes map different JSON keys.
     */
    @JsonProperty(value = "related-stories")
    public List<ContentTeaser> getRelatedStories() {
        return relatedStories;
    }

    public List<ContentTeaser> getRelatedVideos() {
        return relatedVideos;
    }

    public void setRelatedVideos(List<ContentTeaser> relatedVideos) {
        this.relatedVideos = relatedVideos;
    }

    public void setRelatedStories(List<ContentTeaser> relatedStories) {
        this.relatedStories = relatedStories;
    }

    public List<ContentTeaser> getAssociated() {
        return associated;
    }

    public void setAssociated(List<ContentTeaser> associated) {
        this.associated = associated;
    }

    public List<MediaAsset> getInline() {
        return inline;
    }

    public void setInline(List<MediaAsset> inline) {
        this.inline = inline;
    }

    /**
     * The setter's parameter name differs, but Jackson pairs by method name, so "gallery-images"
     * still reaches setGalleryImages.
     */
    @JsonProperty(value = "gallery-images")
    public List<Photo> getGalleryImages() {
        return galleryImages;
    }

    public void setGalleryImages(List<Photo> gallaryImages) {
        this.galleryImages = gallaryImages;
    }

    public String getRuntime() {
        return runtime;
    }

    public void setRuntime(String runtime) {
        this.runtime = runtime;
    }

    /**
     * The JSON key "body-items" maps to bodyElements, the same key that Story uses.
     */
    @JsonProperty(value = "body-items")
    public List<BodyElement> getBodyElements() {
        return bodyElements;
    }

    public void setBodyElements(List<BodyElement> bodyElements) {
        this.bodyElements = bodyElements;
    }

    /**
     * Has no annotation, so the JSON key is "topicIds"; it stays null when absent.
     */
    private List<String> topicIds;

    public List<String> getTopicIds() {
        return topicIds;
    }

    public void setTopicIds(List<String> topicIds) {
        this.topicIds = topicIds;
    }

    private String title;

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    private String author;

    /**
     * The explicit name "author" matches the default one, so the key is fixed even if the getter
     * is renamed.
     */
    @JsonProperty(value = "author")
    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    /**
     * Returns this object, so callers read the story's own fields as response data.
     */
    @Override
    public ResponseData getResponsedData() {
        return this;
    }
}
