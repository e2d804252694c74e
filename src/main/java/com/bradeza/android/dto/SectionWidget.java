package com.bradeza.android.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.bradeza.android.dto.v2.ContentFullTeaser;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A widget placed between the stories of a section page: its type (one of
 * AppConstants.SectionWidgetType's names), its title, the story position it follows, how many
 * items it shows and its items. Unknown keys are skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SectionWidget implements Serializable {

    private String type;
    private String displayName;
    /**
     * 1-based: a widget at position 3 is shown after the second story. 0 when absent.
     */
    private int position;
    private int contentCount;
    private boolean active;
    private ArrayList<ContentFullTeaser> contentItems;
    private List<Match> matches;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getContentCount() {
        return contentCount;
    }

    public void setContentCount(int contentCount) {
        this.contentCount = contentCount;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public ArrayList<ContentFullTeaser> getContentItems() {
        return contentItems;
    }

    public void setContentItems(ArrayList<ContentFullTeaser> contentItems) {
        this.contentItems = contentItems;
    }

    public List<Match> getMatches() {
        return matches;
    }

    public void setMatches(List<Match> matches) {
        this.matches = matches;
    }
}
