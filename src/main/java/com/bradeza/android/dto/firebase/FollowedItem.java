package com.bradeza.android.dto.firebase;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * A followed topic or program as kept in the user's Firestore document: its id, its type ("TOPIC"
 * or "PROGRAM") and its title, plus the program name for programs. Unknown keys are skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FollowedItem implements Serializable {

    private String entityId;
    private String entityType;
    private String title;
    private String programName;

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getProgramName() {
        return programName;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
    }
}
