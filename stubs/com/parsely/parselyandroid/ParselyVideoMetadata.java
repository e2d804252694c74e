// Stand-in for the Parse.ly Android tracker (not served by any registry): what is known about a tracked video.
package com.parsely.parselyandroid;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;

public class ParselyVideoMetadata extends ParselyMetadata {

    final int durationSeconds;

    public ParselyVideoMetadata(ArrayList<String> authors, String videoId, String section, ArrayList<String> tags,
                                String thumbUrl, String title, Calendar pubDate, int durationSeconds) {
        super(authors, videoId, section, tags, thumbUrl, title, pubDate);
        this.durationSeconds = durationSeconds;
    }

    @Override
    Map<String, Object> toMap() {
        Map<String, Object> map = super.toMap();
        map.put("duration", durationSeconds);
        return map;
    }
}
