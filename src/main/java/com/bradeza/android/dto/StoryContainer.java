/*
 * Holds a section's stories as ContentFullTeaser items, along with an envelope, section widgets, a
 * top-news widget and two banner strings. Unknown keys are ignored, and the envelope is handed out
 * as the response data. Two derived views filter the stories list: one drops a single header
 * entry, the other also drops audio, podcast and shorthand types. Both return null when stories
 * was never set.
 */
package com.bradeza.android.dto;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.bradeza.android.dto.v2.ContentFullTeaser;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)

@JsonPropertyOrder({"envelope", "stories"})

public class StoryContainer implements Response {

    // Not initialised, so it stays null when the JSON has no stories key; the derived getters
    // check for that.
    private ArrayList<ContentFullTeaser> stories;
    private Envelope envelope;
    private Date lastRecievedDate;
    // The list of widgets and the separate top-news widget are independent fields, both null when
    // absent.
    private List<SectionWidget> widgets;
    private SectionWidget widgetsTopNews;
    private String snaServicesBanner;
    private String snaServicesURL;


    public SectionWidget getWidgetsTopNews() {
        return widgetsTopNews;
    }

    public void setWidgetsTopNews(SectionWidget widgetsTopNews) {
        this.widgetsTopNews = widgetsTopNews;
    }
    public ArrayList<ContentFullTeaser> getStories() {
        return stories;
    }

    public void setStories(ArrayList<ContentFullTeaser> stories) {
        this.stories = stories;
    }

    public Envelope getEnvelope() {
        return envelope;
    }
    public void setEnvelope(Envelope envelope) {
        this.envelope = envelope;
    }
     @Override
    public Date getLastRecievedDate() {
        return lastRecievedDate;
    }
     @Override
    public void setLastRecievedDate(Date lastRecievedDate) {
        this.lastRecievedDate = lastRecievedDate;
    }
    // Response data is the envelope.
    @Override
    public ResponseData getResponsedData() {
        return envelope;
    }

    public List<SectionWidget> getWidgets() {
        return widgets;
    }

    public void setWidgets(List<SectionWidget> widgets) {
        this.widgets = widgets;
    }

    // Returns null if stories is null; otherwise it copies every teaser except one whose id is
    // exactly "usElectionHeader". A teaser with a null id throws NullPointerException. JsonIgnore
    // stops the view from being serialized.
    @JsonIgnore(value = true)
    public List<ContentFullTeaser> getV2Stories(){
        List<ContentFullTeaser> versionTwoData = null;
        if (stories != null) {
            versionTwoData = new ArrayList<>(stories.size());
            for(ContentFullTeaser teaser : stories) {
                if(!teaser.getId().equals("usElectionHeader"))
                versionTwoData.add(teaser);
            }

        }
        return versionTwoData;
    }

    // Also drops types "podcast", "audioClip", "audio_clip" and "shorthand-story", each compared
    // ignoring case. For types story, PODCAST and audio_clip, one item is kept. A null type throws
    // NullPointerException.
    @JsonIgnore(value = true)
    public List<ContentFullTeaser> getV2StoriesWithoutAudioClips(){
        List<ContentFullTeaser> versionTwoData = null;
        if (stories != null) {
            versionTwoData = new ArrayList<>(stories.size());
            for(ContentFullTeaser teaser : stories) {
                if(!teaser.getId().equals("usElectionHeader") && !teaser.getType().equalsIgnoreCase("podcast")&& !teaser.getType().equalsIgnoreCase("audioClip")&& !teaser.getType().equalsIgnoreCase("audio_clip") && !teaser.getType().equalsIgnoreCase("shorthand-story"))
                    versionTwoData.add(teaser);
            }

        }
        return versionTwoData;
    }

    // The explicit name matches the field, so the key is "snaServicesBanner"; snaServicesURL below
    // does the same.
    @JsonProperty("snaServicesBanner")
  public String getSnaServicesBanner()
    {
        return snaServicesBanner;
    }

    @JsonProperty("snaServicesURL")
    public String getSnaServicesURL()
    {
        return snaServicesURL;
    }
    public void setSnaServicesBanner(String snaServicesBanner){
        this.snaServicesBanner=snaServicesBanner;
    }
    public void setSnaServicesURL(String snaServicesURL){
        this.snaServicesURL=snaServicesURL;
    }
    public UsElectionConfig getUsElectionConfig(){
        return null;
    }
    public void setUsElectionConfig(UsElectionConfig usElectionConfig)
    {
    }
}
