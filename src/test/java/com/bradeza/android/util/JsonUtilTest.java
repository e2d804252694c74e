/*
 * Checks JsonUtil.toJsonObject on backend-shaped JSON. The fields map onto the DTO getters, the
 * unknown "extra" field does not stop parsing, and malformed input yields null rather than an
 * exception.
 */
package com.bradeza.android.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bradeza.android.dto.NotificationMessage;
import com.bradeza.android.dto.SectionsContainer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonUtilTest {

    @Test
    public void parsesABackendNotificationAndRejectsBrokenJson() {
        NotificationMessage message = JsonUtil.toJsonObject(
                "{\"id\":7,\"message\":\"عاجل\",\"contentType\":\"story\",\"contentId\":\"12\",\"breaking\":true,\"extra\":1}",
                NotificationMessage.class);
        assertEquals(Integer.valueOf(7), message.getId());
        assertEquals("12", message.getContentId());
        assertTrue(message.isBreaking());
        assertNull(JsonUtil.toJsonObject("{broken", NotificationMessage.class));
    }

    @Test
    public void parsesTheBackendsSectionsWithoutTheDefaultSection() {
        SectionsContainer sections = JsonUtil.toJsonObject("{\"revision\":\"2024-05-20T12:00:00Z\",\"sections\":["
                + "{\"sectionId\":1,\"name\":\"home\",\"displayName\":\"الرئيسية\"},"
                + "{\"sectionId\":3,\"name\":\"world\",\"displayName\":\"العالم\"},"
                + "{\"sectionId\":9,\"name\":\"default\",\"displayName\":\"-\"}]}", SectionsContainer.class);
        // All three entries are parsed, including the one named default.
        assertEquals(3, sections.getSections().size());
        // Index 1 is the second JSON entry, so the list keeps the JSON order.
        assertEquals(Integer.valueOf(3), sections.getSections().get(1).getSectionId());
        assertEquals("العالم", sections.getSections().get(1).getDisplayName());
        // getSectionsWithHome gives two of the three parsed entries.
        assertEquals(2, sections.getSectionsWithHome().size());
    }
}
