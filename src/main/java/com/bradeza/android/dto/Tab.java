package com.bradeza.android.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * One home tab from the tab settings: the page it belongs to (for example "HOME_PAGE"), its type
 * (for example "LATEST_NEWS"), a descriptive name, the title shown on the tab and its rank.
 * Unknown keys are skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Tab implements Serializable {

    private String page;
    private String type;
    private String name;
    private String title;
    /**
     * 0 when absent. Tabs are sorted by rank.
     */
    private int rank;

    public Tab() {
    }

    public Tab(String page, String type, String name, String title, int rank) {
        this.page = page;
        this.type = type;
        this.name = name;
        this.title = title;
        this.rank = rank;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }
}
