package com.bradeza.android.dto;

import java.io.Serializable;

/**
 * Page title and page path reported to analytics for a screen.
 */
public class AnalyticInfo implements Serializable {

    private String pageTitle;
    private String pageUrl;

    public AnalyticInfo(String pageTitle, String pageUrl) {
        this.pageTitle = pageTitle;
        this.pageUrl = pageUrl;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public String getPageUrl() {
        return pageUrl;
    }
}
