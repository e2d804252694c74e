/*
 * Holds the display state of one settings list row and has no logic of its own. It stores the row
 * title and which widgets the row shows: switch, arrow, detail text, separator or time. It also
 * records whether the row is the app version, evaluation or participation cell. For program, topic
 * and section rows it keeps follow flags and ids, and for time and digest rows it keeps start and
 * end times and active flags. Values stay as set until a setter changes them.
 */
package com.bradeza.android.dto.v2.Settings;

public class SettingsHandler {

    /**
     * Fields have package access, so classes in this package can read or write them directly,
     * bypassing the accessors.
     */
    String title;
    /**
     * Boolean wrapper fields start as null, so their getters return null until set. Unboxing that
     * result in an if or a boolean assignment throws NullPointerException.
     */
    Boolean showSwitch;
    Boolean hideArrow;
    Boolean isDetailText;
    Boolean isSeparatorHidden;
    /**
     * These three are primitive, so they default to false and their getters never return null.
     */
    boolean isAppVersionCell;
    boolean isAppEvaluationCell;
    boolean isAppParticipationCell;
    Boolean isProgramFollowed;
    Boolean isTopicFollowed;
    Boolean isSectionFollowed;
    Boolean isTimeCell;
    /**
     * Times and ids are plain strings, and nothing here checks their format or that the start
     * comes before the end.
     */
    String timeStart;
    String timeEnds;
    String programId;
    String topicId;
    String sectionId;
    Boolean isSectionEnds;
    Boolean isDailyDigestSettingActive;
    Boolean isNotificationTimeSettingActive;

    public boolean isAppVersionCell() {
        return isAppVersionCell;
    }

    public void setAppVersionCell(boolean appVersionCell) {
        isAppVersionCell = appVersionCell;
    }

    public boolean isAppEvaluationCell() {
        return isAppEvaluationCell;
    }

    public void setAppEvaluationCell(boolean appEvaluationCell) {
        isAppEvaluationCell = appEvaluationCell;
    }

    public boolean isAppParticipationCell() {
        return isAppParticipationCell;
    }

    public void setAppParticipationCell(boolean appParticipationCell) {
        isAppParticipationCell = appParticipationCell;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the wrapper as stored; an unset value is null, not false.
     */
    public Boolean getSeparatorHidden() {
        return isSeparatorHidden;
    }

    public void setSeparatorHidden(Boolean separatorHidden) {
        isSeparatorHidden = separatorHidden;
    }

    public Boolean getShowSwitch() {
        return showSwitch;
    }

    public void setShowSwitch(Boolean showSwitch) {
        this.showSwitch = showSwitch;
    }

    public Boolean getHideArrow() {
        return hideArrow;
    }

    public void setHideArrow(Boolean hideArrow) {
        this.hideArrow = hideArrow;
    }

    public Boolean getTimeCell() {
        return isTimeCell;
    }

    public void setTimeCell(Boolean timeCell) {
        isTimeCell = timeCell;
    }

    public String getTimeStart() {
        return timeStart;
    }

    public void setTimeStart(String timeStart) {
        this.timeStart = timeStart;
    }

    public String getTimeEnds() {
        return timeEnds;
    }

    public void setTimeEnds(String timeEnds) {
        this.timeEnds = timeEnds;
    }

    /**
     * The getter and setter names keep the "Is" prefix, unlike the other Boolean accessors.
     */
    public Boolean getIsSectionEnds() {
        return isSectionEnds;
    }

    public void setIsSectionEnds(Boolean sectionEnds) {
        isSectionEnds = sectionEnds;
    }

    public Boolean getDetailText() {
        return isDetailText;
    }

    public void setDetailText(Boolean detailText) {
        isDetailText = detailText;
    }

    public String getProgramId() {
        return programId;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public Boolean getProgramFollowed() {
        return isProgramFollowed;
    }

    public void setProgramFollowed(Boolean programFollowed) {
        isProgramFollowed = programFollowed;
    }

    public Boolean getTopicFollowed() {
        return isTopicFollowed;
    }

    public void setTopicFollowed(Boolean topicFollowed) {
        isTopicFollowed = topicFollowed;
    }

    public Boolean getSectionFollowed() {
        return isSectionFollowed;
    }

    public void setSectionFollowed(Boolean sectionFollowed) {
        isSectionFollowed = sectionFollowed;
    }

    public String getSectionId() {
        return sectionId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public Boolean getDailyDigestSettingActive() {
        return isDailyDigestSettingActive;
    }

    public void setDailyDigestSettingActive(Boolean dailyDigestSettingActive) {
        isDailyDigestSettingActive = dailyDigestSettingActive;
    }

    public Boolean getNotificationTimeSettingActive() {
        return isNotificationTimeSettingActive;
    }

    public void setNotificationTimeSettingActive(Boolean notificationTimeSettingActive) {
        isNotificationTimeSettingActive = notificationTimeSettingActive;
    }
}
