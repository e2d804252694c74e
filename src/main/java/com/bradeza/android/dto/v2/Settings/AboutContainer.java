/*
 * Holds an About payload in customHtml alongside the fields inherited from DefaultContainer, and
 * Jackson skips JSON properties that match no member.
 */
package com.bradeza.android.dto.v2.Settings;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.bradeza.android.dto.v2.DefaultContainer;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AboutContainer extends DefaultContainer {
    private About customHtml;

    public About getCustomHtml() {
        return customHtml;
    }

    public void setCustomHtml(About customHtml) {
        this.customHtml = customHtml;
    }
}
