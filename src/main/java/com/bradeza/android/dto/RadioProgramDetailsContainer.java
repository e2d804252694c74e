package com.bradeza.android.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.bradeza.android.dto.v2.ContentFullTeaser;
import com.bradeza.android.dto.v2.DefaultContainer;

import java.util.ArrayList;

/**
 * The audio clips of a radio program or podcast show, in play order. Unknown keys are skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RadioProgramDetailsContainer extends DefaultContainer {

    private ArrayList<ContentFullTeaser> contentItems;

    public ArrayList<ContentFullTeaser> getContentItems() {
        return contentItems;
    }

    public void setContentItems(ArrayList<ContentFullTeaser> contentItems) {
        this.contentItems = contentItems;
    }
}
