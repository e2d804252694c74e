package com.bradeza.android.dto;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.bradeza.android.dto.v2.DefaultContainer;

import java.util.ArrayList;
import java.util.List;

/**
 * The sections list. Unknown keys are skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SectionsContainer extends DefaultContainer {

    /**
     * Null when the JSON has no "sections" key.
     */
    private List<Section> sections;

    public List<Section> getSections() {
        return sections;
    }

    public void setSections(List<Section> sections) {
        this.sections = sections;
    }

    /**
     * A new list, so callers may append to it without changing this container. It keeps every
     * section, the home section included, in order, and leaves out the placeholder section named
     * "default", which is never offered to the user. Null when there are no sections.
     */
    @JsonIgnore
    public ArrayList<Section> getSectionsWithHome() {
        if (sections == null) {
            return null;
        }
        ArrayList<Section> result = new ArrayList<>(sections.size());
        for (Section section : sections) {
            if (section != null && !"default".equalsIgnoreCase(section.getName())) {
                result.add(section);
            }
        }
        return result;
    }
}
