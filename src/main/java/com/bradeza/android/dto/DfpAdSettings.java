/*
 * Carries configuration parsed from JSON: string unit IDs, key-value strings and boolean enable
 * flags for a series of screens, sections and article categories. Jackson builds an instance
 * through the implicit no-argument constructor and fills it through the setters. @JsonProperty on
 * a getter gives that property its JSON key, usually snake_case, and that key is used for both
 * reading and writing. Getters without the annotation use their plain bean names, such as
 * blogListingUnitId. No setter validates or links one field to another, so setters may be called
 * in any order, and any field whose key is absent keeps its Java default.
 */
package com.bradeza.android.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Keys in the payload that match no property are skipped instead of making ObjectMapper throw
 * UnrecognizedPropertyException. So {"foo": 1, "section_mpu_enabled": true} yields
 * sectionMpuEnabled = true, with every other string left null and every other flag left false.
 * Implementing Serializable lets an instance go through Java object serialization; every field is
 * a String or a primitive, so nothing further has to be made serializable.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DfpAdSettings implements Serializable {

    /**
     * The section and article unit IDs and flags get their JSON names from the annotated getters
     * below, e.g. section_mpu_unit_id fills this field. Because Jackson's default getter naming
     * would give a different key, a payload using the camelCase name would be ignored rather than
     * mapped.
     */
    private String sectionMPUUnitID;
    /**
     * Primitive flag, so an instance whose JSON lacks the key reports false, never null; callers
     * need no null check before branching on it.
     */
    private boolean sectionMpuEnabled;
    private String articleMpuUnitID;
    /**
     * Filled from the key article_mpu_enabled, because the annotated getter isArticleMpEnabled
     * renames this property.
     */
    private boolean articleMpEnabled;
    private String articleInterstitialUnitID;

    /**
     * These three flags have unannotated accessors, so their JSON keys are the camelCase names
     * archivePageEnabled and topicDetailEnabled; articleInterstitialEnabled is the exception, read
     * from article_interstitial_enabled.
     */
    private boolean articleInterstitialEnabled;
    private boolean archivePageEnabled;
    private boolean topicDetailEnabled;

    /**
     * Per-category article unit IDs, read from keys of the form mpu_<category>_article; a missing
     * category leaves its string null.
     */
    private String mpuMiddleEastArticle;
    private String mpuWorldArticle;
    /**
     * Written by setMpuVaritiesArticle and read by two getters, getMpuVarietiesArticle and
     * getMpuVaritiesArticle, so both getters always return the same value.
     */
    private String mpuVaritiesArticle;
    private String mpuBusinessArticle;
    private String mpuSportArticle;
    private String mpuTechnologyArticle;
    private String mpuTopicArticle;

    /**
     * Per-section unit IDs from keys of the form mpu_<name>_section; the varieties entry's key is
     * exactly the string in the annotation on getMpuVarietiesSection and must match it character
     * for character.
     */
    private String mpuLatestNewsSection;
    private String mpuPopularNewsSection;
    private String mpuMiddleEastSection;
    private String mpuWorldSection;
    private String mpuVarietiesSection;
    private String mpuBusinessSection;
    private String mpuSportSection;
    private String mpuTechnologySection;

    /**
     * Per-category interstitial unit IDs, keyed as interstitial_<category>_article; they are
     * independent of articleInterstitialUnitID and articleInterstitialEnabled, and no code here
     * falls back from one to the other.
     */
    private String interstitialMiddleEastArticle;
    private String interstitialWorldArticle;
    private String interstitialVarietiesArticle;
    private String interstitialBusinessArticle;
    private String interstitialSportArticle;
    private String interstitialTechnologyArticle;
    private String interstitialTopicArticle;
    /**
     * The archive and topic-detail strings have no annotations, so their JSON keys equal the field
     * names, e.g. archivePageKeyvalue.
     */
    private String archivePageUnitId;
    private String archivePageKeyvalue;
    private String topicDetailUnitId;
    private String topicDetailKeyvalue;
    /**
     * Filled from the JSON key sna_section, because getKey carries that name and Jackson applies
     * it to setKey as well.
     */
    private String key;
    /**
     * From here on, screens mostly come as a trio of enable flag, unit ID and key-value string,
     * all mapped by bean name. For example, {"blogListingEnabled": true, "blogListingUnitId": "u"}
     * sets the flag and ID and leaves blogListingKeyvalue null.
     */
    private boolean blogListingEnabled;
    private String blogListingUnitId;
    private String blogListingKeyvalue;

    /**
     * The program, video, playlist, 360-video, gallery, image, infographic, episode and poll trios
     * follow the same bean-name mapping, so renaming a field or accessor changes the JSON key it
     * accepts.
     */
    private boolean programListingEnabled;
    private String programListingUnitId;
    private String programListingKeyvalue;
    private boolean videoListingEnabled;
    private String videoListingUnitId;
    private String videoListingKeyvalue;
    private boolean videoPlayListEnabled;
    private String videoPlayListUnitId;
    private String videoPlayListKeyvalue;
    private boolean videoListing360Enabled;
    private String videoListing360UnitId;
    private String videoListing360Keyvalue;
    private boolean imageGalleryListingEnabled;
    private String imageGalleryListingUnitId;
    private String imageGalleryListingKeyvalue;
    private String imageUnitId;
    private String imageKeyvalue;
    private boolean imageEnabled;
    private boolean infographicListingEnabled;
    private String infographicListingUnitId;
    private String infographicListingKeyvalue;
    private boolean episodeListingEnabled;
    private String episodeListingUnitId;
    private String episodeListingKeyvalue;
    private boolean pollDetailEnabled;
    private String pollDetailUnitId;
    private String pollDetailKeyvalue;
    private boolean infographicDetailEnabled;
    private String infographicDetailUnitId;
    private String infographicDetailKeyvalue;

    /**
     * The most-popular video and IG trios, read from keys such as mostpopularIGUnitId.
     */
    private boolean mostpopularVideoEnabled;
    private String mostpopularVideoUnitId;
    private String mostpopularVideoKeyvalue;
    private boolean mostpopularIGEnabled;
    private String mostpopularIGUnitId;
    private String mostpopularIGKeyvalue;
    /**
     * The smart banner trio is declared with the flag first, but declaration order has no effect
     * on how Jackson maps these keys.
     */
    private boolean smartBannerEnabled;
    private String smartBannerKeyvalue;
    private String smartBannerUnitId;
    /**
     * The underscore field name yields the bean name mpu_recommended_section from its accessors,
     * which is also the key the getter annotation states.
     */
    private String mpu_recommended_section;
    /**
     * This pair has no key-value string; its JSON keys are the camelCase names, as the annotations
     * on its accessors spell them out.
     */
    private boolean snaInappMPU1Enabled;
    private String snaInappMPU1UnitId;

    /**
     * Receives the snaInappMPU1Enabled value during deserialization, because Jackson ties this
     * setter to the property named on the annotated getter.
     */
    public void setSnaInappMPU1Enabled(boolean snaInappMPU1Enabled) {
        this.snaInappMPU1Enabled = snaInappMPU1Enabled;
    }

    /**
     * The annotation gives the same name that bean naming would derive, so the key stays
     * snaInappMPU1UnitId. The blank line that follows does not detach it from the getter.
     */
    @JsonProperty("snaInappMPU1UnitId")

    public String getSnaInappMPU1UnitId() {
        return snaInappMPU1UnitId;
    }

    public void setSnaInappMPU1UnitId(String snaInappMPU1UnitId) {
        this.snaInappMPU1UnitId = snaInappMPU1UnitId;
    }
    /**
     * An annotation on a getter renames the whole logical property, so setSectionMPUUnitID also
     * reads section_mpu_unit_id and serialization writes that key.
     */
    @JsonProperty("section_mpu_unit_id")
    public String getSectionMPUUnitID() {
        return sectionMPUUnitID;
    }

    /**
     * Example: the input {"section_mpu_enabled": true} sets this flag through
     * setSectionMpuEnabled; the input {"sectionMpuEnabled": true} is ignored as unknown.
     */
    @JsonProperty("section_mpu_enabled")
    public boolean isSectionMpuEnabled() {
        return sectionMpuEnabled;
    }

    @JsonProperty("article_mpu_unit_id")
    public String getArticleMpuUnitID() {
        return articleMpuUnitID;
    }

    /**
     * The key article_mpu_enabled maps onto the field articleMpEnabled, whose bean name differs
     * from the key.
     */
    @JsonProperty("article_mpu_enabled")
    public boolean isArticleMpEnabled() {
        return articleMpEnabled;
    }

    @JsonProperty("article_interstitial_unit_id")
    public String getArticleInterstitialUnitID() {
        return articleInterstitialUnitID;
    }

    @JsonProperty("article_interstitial_enabled")
    public boolean isArticleInterstitialEnabled() {
        return articleInterstitialEnabled;
    }

    @JsonProperty("mpu_middle_east_article")
    public String getMpuMiddleEastArticle() {
        return mpuMiddleEastArticle;
    }

    @JsonProperty("mpu_world_article")
    public String getMpuWorldArticle() {
        return mpuWorldArticle;
    }

    /**
     * Returns the field mpuVaritiesArticle under the key mpu_varieties_article;
     * getMpuVaritiesArticle returns the same field under its bean name.
     */
    @JsonProperty("mpu_varieties_article")
    public String getMpuVarietiesArticle() {
        return mpuVaritiesArticle;
    }

    @JsonProperty("mpu_business_article")
    public String getMpuBusinessArticle() {
        return mpuBusinessArticle;
    }

    @JsonProperty("mpu_sport_article")
    public String getMpuSportArticle() {
        return mpuSportArticle;
    }

    @JsonProperty("mpu_technology_article")
    public String getMpuTechnologyArticle() {
        return mpuTechnologyArticle;
    }

    @JsonProperty("mpu_topic_article")
    public String getMpuTopicArticle() {
        return mpuTopicArticle;
    }

    @JsonProperty("mpu_latest_news_section")
    public String getMpuLatestNewsSection() {
        return mpuLatestNewsSection;
    }

    @JsonProperty("mpu_popular_news_section")
    public String getMpuPopularNewsSection() {
        return mpuPopularNewsSection;
    }

    @JsonProperty("mpu_middle_east_section")
    public String getMpuMiddleEastSection() {
        return mpuMiddleEastSection;
    }

    @JsonProperty("mpu_world_section")
    public String getMpuWorldSection() {
        return mpuWorldSection;
    }

    /**
     * Exposes mpuVarietiesSection under the key written here; setMpuVarietiesSection shares its
     * bean name, so Jackson pairs that setter with this key.
     */
    @JsonProperty("mpu_varities_section")
    public String getMpuVarietiesSection() {
        return mpuVarietiesSection;
    }

    @JsonProperty("mpu_business_section")
    public String getMpuBusinessSection() {
        return mpuBusinessSection;
    }

    @JsonProperty("mpu_sport_section")
    public String getMpuSportSection() {
        return mpuSportSection;
    }

    @JsonProperty("mpu_technology_section")
    public String getMpuTechnologySection() {
        return mpuTechnologySection;
    }

    @JsonProperty("interstitial_middle_east_article")
    public String getInterstitialMiddleEastArticle() {
        return interstitialMiddleEastArticle;
    }

    @JsonProperty("interstitial_world_article")
    public String getInterstitialWorldArticle() {
        return interstitialWorldArticle;
    }

    @JsonProperty("interstitial_varieties_article")
    public String getInterstitialVarietiesArticle() {
        return interstitialVarietiesArticle;
    }

    @JsonProperty("interstitial_business_article")
    public String getInterstitialBusinessArticle() {
        return interstitialBusinessArticle;
    }

    @JsonProperty("interstitial_sport_article")
    public String getInterstitialSportArticle() {
        return interstitialSportArticle;
    }

    @JsonProperty("interstitial_technology_article")
    public String getInterstitialTechnologyArticle() {
        return interstitialTechnologyArticle;
    }

    @JsonProperty("interstitial_topic_article")
    public String getInterstitialTopicArticle() {
        return interstitialTopicArticle;
    }

    /**
     * Reports the value read from sna_section; null when the payload omits that key.
     */
    @JsonProperty("sna_section")
    public String getKey() {
        return key;
    }

    /**
     * Like every setter in this class, it stores its argument unchanged; null or empty strings are
     * kept, and no cross-field check is made.
     */
    public void setSectionMPUUnitID(final String sectionMPUUnitID) {
        this.sectionMPUUnitID = sectionMPUUnitID;
    }

    public void setSectionMpuEnabled(final boolean sectionMpuEnabled) {
        this.sectionMpuEnabled = sectionMpuEnabled;
    }

    public void setArticleMpuUnitID(final String articleMpuUnitID) {
        this.articleMpuUnitID = articleMpuUnitID;
    }

    public void setArticleMpEnabled(final boolean articleMpEnabled) {
        this.articleMpEnabled = articleMpEnabled;
    }

    public void setArticleInterstitialUnitID(final String articleInterstitialUnitID) {
        this.articleInterstitialUnitID = articleInterstitialUnitID;
    }

    public void setArticleInterstitialEnabled(final boolean articleInterstitialEnabled) {
        this.articleInterstitialEnabled = articleInterstitialEnabled;
    }

    public void setMpuMiddleEastArticle(final String mpuMiddleEastArticle) {
        this.mpuMiddleEastArticle = mpuMiddleEastArticle;
    }

    public void setMpuWorldArticle(final String mpuWorldArticle) {
        this.mpuWorldArticle = mpuWorldArticle;
    }

    /**
     * Writes the field that both getMpuVaritiesArticle and getMpuVarietiesArticle return.
     */
    public void setMpuVaritiesArticle(final String mpuVaritiesArticle) {
        this.mpuVaritiesArticle = mpuVaritiesArticle;
    }

    private void setMpuVarietiesArticle(final String mpuVaritiesArticle) {
        this.mpuVaritiesArticle = mpuVaritiesArticle;
    }

    public void setMpuBusinessArticle(final String mpuBusinessArticle) {
        this.mpuBusinessArticle = mpuBusinessArticle;
    }

    public void setMpuSportArticle(final String mpuSportArticle) {
        this.mpuSportArticle = mpuSportArticle;
    }

    public void setMpuTechnologyArticle(final String mpuTechnologyArticle) {
        this.mpuTechnologyArticle = mpuTechnologyArticle;
    }

    public void setMpuTopicArticle(final String mpuTopicArticle) {
        this.mpuTopicArticle = mpuTopicArticle;
    }

    public void setMpuLatestNewsSection(final String mpuLatestNewsSection) {
        this.mpuLatestNewsSection = mpuLatestNewsSection;
    }

    public void setMpuPopularNewsSection(final String mpuPopularNewsSection) {
        this.mpuPopularNewsSection = mpuPopularNewsSection;
    }

    public void setMpuMiddleEastSection(final String mpuMiddleEastSection) {
        this.mpuMiddleEastSection = mpuMiddleEastSection;
    }

    public void setMpuWorldSection(final String mpuWorldSection) {
        this.mpuWorldSection = mpuWorldSection;
    }

    /**
     * Writes the same field as setMpuVarietiesSection; its different bean name makes it a separate
     * write-only property for Jackson, keyed mpuVaritiesSection, and not the one tied to the
     * annotated getter.
     */
    public void setMpuVaritiesSection(final String mpuVarietiesSection) {
        this.mpuVarietiesSection = mpuVarietiesSection;
    }

    public void setMpuBusinessSection(final String mpuBusinessSection) {
        this.mpuBusinessSection = mpuBusinessSection;
    }

    public void setMpuSportSection(final String mpuSportSection) {
        this.mpuSportSection = mpuSportSection;
    }

    public void setMpuTechnologySection(final String mpuTechnologySection) {
        this.mpuTechnologySection = mpuTechnologySection;
    }

    public void setInterstitialMiddleEastArticle(final String interstitialMiddleEastArticle) {
        this.interstitialMiddleEastArticle = interstitialMiddleEastArticle;
    }

    public void setInterstitialWorldArticle(final String interstitialWorldArticle) {
        this.interstitialWorldArticle = interstitialWorldArticle;
    }

    public void setInterstitialVarietiesArticle(final String interstitialVarietiesArticle) {
        this.interstitialVarietiesArticle = interstitialVarietiesArticle;
    }

    public void setInterstitialBusinessArticle(final String interstitialBusinessArticle) {
        this.interstitialBusinessArticle = interstitialBusinessArticle;
    }

    public void setInterstitialSportArticle(final String interstitialSportArticle) {
        this.interstitialSportArticle = interstitialSportArticle;
    }

    public void setInterstitialTechnologyArticle(final String interstitialTechnologyArticle) {
        this.interstitialTechnologyArticle = interstitialTechnologyArticle;
    }

    public void setInterstitialTopicArticle(final String interstitialTopicArticle) {
        this.interstitialTopicArticle = interstitialTopicArticle;
    }

    /**
     * Populated from sna_section during deserialization, through the renaming on getKey.
     */
    public void setKey(final String key) {
        this.key = key;
    }

    /**
     * Unannotated from here, so blog listing values serialize and deserialize as
     * blogListingUnitId, blogListingKeyvalue and blogListingEnabled.
     */
    public String getBlogListingUnitId() {
        return blogListingUnitId;
    }

    public void setBlogListingUnitId(String blogListingUnitId) {
        this.blogListingUnitId = blogListingUnitId;
    }

    public String getBlogListingKeyvalue() {
        return blogListingKeyvalue;
    }

    public void setBlogListingKeyvalue(String blogListingKeyvalue) {
        this.blogListingKeyvalue = blogListingKeyvalue;
    }

    /**
     * The is-prefix on a boolean getter gives the bean name blogListingEnabled, the key the JSON
     * must use.
     */
    public boolean isBlogListingEnabled() {
        return blogListingEnabled;
    }

    public void setBlogListingEnabled(boolean blogListingEnabled) {
        this.blogListingEnabled = blogListingEnabled;
    }

    public String getInfographicListingUnitId() {
        return infographicListingUnitId;
    }

    public void setInfographicListingUnitId(String infographicListingUnitId) {
        this.infographicListingUnitId = infographicListingUnitId;
    }

    public String getInfographicListingKeyvalue() {
        return infographicListingKeyvalue;
    }

    public void setInfographicListingKeyvalue(String infographicListingKeyvalue) {
        this.infographicListingKeyvalue = infographicListingKeyvalue;
    }

    public boolean isInfographicListingEnabled() {
        return infographicListingEnabled;
    }

    public void setInfographicListingEnabled(boolean infographicListingEnabled) {
        this.infographicListingEnabled = infographicListingEnabled;
    }

    /**
     * The program listing trio follows the same convention; a null unit ID here comes from an
     * absent key, not from any default supplied by this class.
     */
    public String getProgramListingUnitId() {
        return programListingUnitId;
    }

    public void setProgramListingUnitId(String programListingUnitId) {
        this.programListingUnitId = programListingUnitId;
    }

    public String getProgramListingKeyvalue() {
        return programListingKeyvalue;
    }

    public void setProgramListingKeyvalue(String programListingKeyvalue) {
        this.programListingKeyvalue = programListingKeyvalue;
    }

    public boolean isProgramListingEnabled() {
        return programListingEnabled;
    }

    public void setProgramListingEnabled(boolean programListingEnabled) {
        this.programListingEnabled = programListingEnabled;
    }

    /**
     * Video listing values; a key sent in snake_case instead of camelCase would be skipped by
     * ignoreUnknown and leave this null.
     */
    public String getVideoListingUnitId() {
        return videoListingUnitId;
    }

    public void setVideoListingUnitId(String videoListingUnitId) {
        this.videoListingUnitId = videoListingUnitId;
    }

    public String getVideoListingKeyvalue() {
        return videoListingKeyvalue;
    }

    public void setVideoListingKeyvalue(String videoListingKeyvalue) {
        this.videoListingKeyvalue = videoListingKeyvalue;
    }

    public boolean isVideoListingEnabled() {
        return videoListingEnabled;
    }

    public void setVideoListingEnabled(boolean videoListingEnabled) {
        this.videoListingEnabled = videoListingEnabled;
    }

    public String getMostpopularVideoUnitId() {
        return mostpopularVideoUnitId;
    }

    public void setMostpopularVideoUnitId(String mostpopularVideoUnitId) {
        this.mostpopularVideoUnitId = mostpopularVideoUnitId;
    }

    public String getMostpopularVideoKeyvalue() {
        return mostpopularVideoKeyvalue;
    }

    public void setMostpopularVideoKeyvalue(String mostpopularVideoKeyvalue) {
        this.mostpopularVideoKeyvalue = mostpopularVideoKeyvalue;
    }

    public boolean isMostpopularVideoEnabled() {
        return mostpopularVideoEnabled;
    }

    public void setMostpopularVideoEnabled(boolean mostpopularVideoEnabled) {
        this.mostpopularVideoEnabled = mostpopularVideoEnabled;
    }

    /**
     * The bean name keeps the digits, so the key is videoListing360UnitId.
     */
    public String getVideoListing360UnitId() {
        return videoListing360UnitId;
    }

    public void setVideoListing360UnitId(String videoListing360UnitId) {
        this.videoListing360UnitId = videoListing360UnitId;
    }

    public String getVideoListing360Keyvalue() {
        return videoListing360Keyvalue;
    }

    public void setVideoListing360Keyvalue(String videoListing360Keyvalue) {
        this.videoListing360Keyvalue = videoListing360Keyvalue;
    }

    public boolean isVideoListing360Enabled() {
        return videoListing360Enabled;
    }

    public void setVideoListing360Enabled(boolean videoListing360Enabled) {
        this.videoListing360Enabled = videoListing360Enabled;
    }

    public String getImageGalleryListingUnitId() {
        return imageGalleryListingUnitId;
    }

    public void setImageGalleryListingUnitId(String imageGalleryListingUnitId) {
        this.imageGalleryListingUnitId = imageGalleryListingUnitId;
    }

    public String getImageGalleryListingKeyvalue() {
        return imageGalleryListingKeyvalue;
    }

    public void setImageGalleryListingKeyvalue(String imageGalleryListingKeyvalue) {
        this.imageGalleryListingKeyvalue = imageGalleryListingKeyvalue;
    }

    public boolean isImageGalleryListingEnabled() {
        return imageGalleryListingEnabled;
    }

    public void setImageGalleryListingEnabled(boolean imageGalleryListingEnabled) {
        this.imageGalleryListingEnabled = imageGalleryListingEnabled;
    }

    /**
     * The key is mostpopularIGUnitId, with the upper-case IG kept as written.
     */
    public String getMostpopularIGUnitId() {
        return mostpopularIGUnitId;
    }

    public void setMostpopularIGUnitId(String mostpopularIGUnitId) {
        this.mostpopularIGUnitId = mostpopularIGUnitId;
    }

    public String getMostpopularIGKeyvalue() {
        return mostpopularIGKeyvalue;
    }

    public void setMostpopularIGKeyvalue(String mostpopularIGKeyvalue) {
        this.mostpopularIGKeyvalue = mostpopularIGKeyvalue;
    }

    public boolean isMostpopularIGEnabled() {
        return mostpopularIGEnabled;
    }

    public void setMostpopularIGEnabled(boolean mostpopularIGEnabled) {
        this.mostpopularIGEnabled = mostpopularIGEnabled;
    }

    public String getPollDetailUnitId() {
        return pollDetailUnitId;
    }

    public void setPollDetailUnitId(String pollDetailUnitId) {
        this.pollDetailUnitId = pollDetailUnitId;
    }

    public String getPollDetailKeyvalue() {
        return pollDetailKeyvalue;
    }

    public void setPollDetailKeyvalue(String pollDetailKeyvalue) {
        this.pollDetailKeyvalue = pollDetailKeyvalue;
    }

    public boolean isPollDetailEnabled() {
        return pollDetailEnabled;
    }

    public void setPollDetailEnabled(boolean pollDetailEnabled) {
        this.pollDetailEnabled = pollDetailEnabled;
    }

    public String getInfographicDetailUnitId() {
        return infographicDetailUnitId;
    }

    public void setInfographicDetailUnitId(String infographicDetailUnitId) {
        this.infographicDetailUnitId = infographicDetailUnitId;
    }

    public String getInfographicDetailKeyvalue() {
        return infographicDetailKeyvalue;
    }

    public void setInfographicDetailKeyvalue(String infographicDetailKeyvalue) {
        this.infographicDetailKeyvalue = infographicDetailKeyvalue;
    }

    public boolean isInfographicDetailEnabled() {
        return infographicDetailEnabled;
    }

    public void setInfographicDetailEnabled(boolean infographicDetailEnabled) {
        this.infographicDetailEnabled = infographicDetailEnabled;
    }

    /**
     * The topic detail fields are declared in two places in the field list, but all three are
     * mapped the same way by bean name.
     */
    public String getTopicDetailUnitId() {
        return topicDetailUnitId;
    }

    public void setTopicDetailUnitId(String topicDetailUnitId) {
        this.topicDetailUnitId = topicDetailUnitId;
    }

    public String getTopicDetailKeyvalue() {
        return topicDetailKeyvalue;
    }

    public void setTopicDetailKeyvalue(String topicDetailKeyvalue) {
        this.topicDetailKeyvalue = topicDetailKeyvalue;
    }

    public boolean isTopicDetailEnabled() {
        return topicDetailEnabled;
    }

    public void setTopicDetailEnabled(boolean topicDetailEnabled) {
        this.topicDetailEnabled = topicDetailEnabled;
    }

    public String getEpisodeListingUnitId() {
        return episodeListingUnitId;
    }

    public void setEpisodeListingUnitId(String episodeListingUnitId) {
        this.episodeListingUnitId = episodeListingUnitId;
    }

    public String getEpisodeListingKeyvalue() {
        return episodeListingKeyvalue;
    }

    public void setEpisodeListingKeyvalue(String episodeListingKeyvalue) {
        this.episodeListingKeyvalue = episodeListingKeyvalue;
    }

    public boolean isEpisodeListingEnabled() {
        return episodeListingEnabled;
    }

    public void setEpisodeListingEnabled(boolean episodeListingEnabled) {
        this.episodeListingEnabled = episodeListingEnabled;
    }

    /**
     * Playlist trio; the capital L in PlayList is part of the JSON key videoPlayListUnitId.
     */
    public String getVideoPlayListUnitId() {
        return videoPlayListUnitId;
    }

    public void setVideoPlayListUnitId(String videoPlayListUnitId) {
        this.videoPlayListUnitId = videoPlayListUnitId;
    }

    public String getVideoPlayListKeyvalue() {
        return videoPlayListKeyvalue;
    }

    public void setVideoPlayListKeyvalue(String videoPlayListKeyvalue) {
        this.videoPlayListKeyvalue = videoPlayListKeyvalue;
    }

    public boolean isVideoPlayListEnabled() {
        return videoPlayListEnabled;
    }

    public void setVideoPlayListEnabled(boolean videoPlayListEnabled) {
        this.videoPlayListEnabled = videoPlayListEnabled;
    }

    /**
     * The image trio uses the keys imageUnitId, imageKeyvalue and imageEnabled, which are separate
     * from the image gallery listing keys.
     */
    public String getImageUnitId() {
        return imageUnitId;
    }

    public void setImageUnitId(String imageUnitId) {
        this.imageUnitId = imageUnitId;
    }

    public String getImageKeyvalue() {
        return imageKeyvalue;
    }

    public void setImageKeyvalue(String imageKeyvalue) {
        this.imageKeyvalue = imageKeyvalue;
    }

    public boolean isImageEnabled() {
        return imageEnabled;
    }

    public void setImageEnabled(boolean imageEnabled) {
        this.imageEnabled = imageEnabled;
    }

    /**
     * Archive page accessors; archivePageEnabled is the only flag among them and defaults to
     * false.
     */
    public String getArchivePageUnitId() {
        return archivePageUnitId;
    }

    public void setArchivePageUnitId(String archivePageUnitId) {
        this.archivePageUnitId = archivePageUnitId;
    }

    public String getArchivePageKeyvalue() {
        return archivePageKeyvalue;
    }

    public void setArchivePageKeyvalue(String archivePageKeyvalue) {
        this.archivePageKeyvalue = archivePageKeyvalue;
    }

    public boolean isArchivePageEnabled() {
        return archivePageEnabled;
    }

    public void setArchivePageEnabled(boolean archivePageEnabled) {
        this.archivePageEnabled = archivePageEnabled;
    }

    /**
     * The smart banner unit ID is read and written under smartBannerUnitId, which is independent
     * of smartBannerEnabled.
     */
    public String getSmartBannerUnitId() {
        return smartBannerUnitId;
    }

    public void setSmartBannerUnitId(String smartBannerUnitId) {
        this.smartBannerUnitId = smartBannerUnitId;
    }

    public String getSmartBannerKeyvalue() {
        return smartBannerKeyvalue;
    }

    public void setSmartBannerKeyvalue(String smartBannerKeyvalue) {
        this.smartBannerKeyvalue = smartBannerKeyvalue;
    }

    public boolean isSmartBannerEnabled() {
        return smartBannerEnabled;
    }

    public void setSmartBannerEnabled(boolean smartBannerEnabled) {
        this.smartBannerEnabled = smartBannerEnabled;
    }

    /**
     * Shares the field with the annotated getMpuVarietiesArticle; through its bean name it also
     * writes a second key, mpuVaritiesArticle, when the object is serialized.
     */
    public String getMpuVaritiesArticle() {
        return mpuVaritiesArticle;
    }

    /**
     * The setter that Jackson ties to the annotated getter getMpuVarietiesSection; it writes the
     * same field as setMpuVaritiesSection.
     */
    public void setMpuVarietiesSection(String mpuVarietiesSection) {
        this.mpuVarietiesSection = mpuVarietiesSection;
    }

    /**
     * States the same key the bean name gives, which keeps the underscore name fixed if the
     * accessors are ever renamed.
     */
    @JsonProperty("mpu_recommended_section")
    public String getMpu_recommended_section() {
        return mpu_recommended_section;
    }

    /**
     * Stores the value read from mpu_recommended_section without checking it.
     */
    public void setMpu_recommended_section(String mpu_recommended_section) {
        this.mpu_recommended_section = mpu_recommended_section;
    }

    /**
     * Serialization writes the key snaInappMPU1Enabled from this getter; on input Jackson routes
     * that key to setSnaInappMPU1Enabled, which stores it in the field.
     */
    @JsonProperty("snaInappMPU1Enabled")

    public boolean isSnaInappMPU1Enabled()
    {
        return true;
    }
}
