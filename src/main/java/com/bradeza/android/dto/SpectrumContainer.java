package com.bradeza.android.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.bradeza.android.dto.v2.DefaultContainer;

/**
 * Audio spectrum of a clip: the bar heights drawn while it plays. Unknown keys are skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SpectrumContainer extends DefaultContainer {

    /**
     * Null when the JSON has no "data" key.
     */
    private float[] data;

    public float[] getData() {
        return data;
    }

    public void setData(float[] data) {
        this.data = data;
    }
}
