package com.bradeza.android.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.bradeza.android.dto.v2.Component;
import com.bradeza.android.dto.v2.DefaultContainer;

import java.util.List;

/**
 * The radio home: its components (for example RADIO_PROGRAMS, PODCAST_SHOWS and the audio clip
 * rails). Unknown keys are skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RadioProgramsContainer extends DefaultContainer {

    private List<Component> sectionComponents;

    public List<Component> getSectionComponents() {
        return sectionComponents;
    }

    public void setSectionComponents(List<Component> sectionComponents) {
        this.sectionComponents = sectionComponents;
    }
}
