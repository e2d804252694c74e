package com.bradeza.android.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bradeza.android.dto.NotificationMessage;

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
}
