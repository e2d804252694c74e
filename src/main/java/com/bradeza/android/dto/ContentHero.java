/*
 * Abstract hero content that adds permission flags, tags, a received date and share-link handling
 * to ContentTeaser, and fulfils Response. Jackson keys come from snake-case names on the getters,
 * such as comments_allowed and ads_allowed. The share link is stored in two fields, and
 * getShareUrl picks between them.
 */
package com.bradeza.android.dto;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;
import java.util.List;

public abstract class ContentHero extends ContentTeaser implements Response {

    private boolean commentsAllowed;
    private String shareUrl;
    private String otherShareUrl;
    private boolean adsAllowed;
    private boolean sharingAllowed;
    private List<String> tags;
    private Date lastRecievedDate;

    @JsonProperty("comments_allowed")
    public boolean isCommentsAllowed() {
        return commentsAllowed;
    }

    public void setCommentsAllowed(boolean commentsAllowed) {
        this.commentsAllowed = commentsAllowed;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike. If shareUrl is null or "", the value from
     * otherShareUrl is returned, even if that is null; otherwise shareUrl wins.
     */
    @Override
    @JsonProperty("share_url")
    public String getShareUrl() {
        if (TextUtils.isEmpty(shareUrl)){
            return otherShareUrl;
        }
        return shareUrl;
    }

    @Override
    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }


    /**
     * Under the shareUrl key, this getter exposes the second share link that getShareUrl falls
     * back to.
     */
    @JsonProperty("shareUrl")
    public String getOtherShareUrl() {
        return otherShareUrl;
    }

    public void setOtherShareUrl(String shareUrl) {
        this.otherShareUrl = shareUrl;
    }

    @JsonProperty("ads_allowed")
    public boolean isAdsAllowed() {
        return adsAllowed;
    }

    public void setAdsAllowed(boolean adsAllowed) {
        this.adsAllowed = adsAllowed;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    @JsonProperty("sharing_allowed")
    public boolean isSharingAllowed() {
        return sharingAllowed;
    }

    public void setSharingAllowed(boolean shareEnabled) {
        this.sharingAllowed = shareEnabled;
    }

    /**
     * Kept in this class's own field rather than in any inherited storage.
     */
    @Override
    public Date getLastRecievedDate() {
        return lastRecievedDate;
    }

    @Override
    public void setLastRecievedDate(Date lastRecievedDate) {
        this.lastRecievedDate = lastRecievedDate;
    }
}
