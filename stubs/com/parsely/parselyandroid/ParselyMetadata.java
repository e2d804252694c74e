// Stand-in for the Parse.ly Android tracker (not served by any registry): what is known about a tracked page.
package com.parsely.parselyandroid;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class ParselyMetadata {

    final ArrayList<String> authors;
    final String link;
    final String section;
    final ArrayList<String> tags;
    final String thumbUrl;
    final String title;
    final Calendar pubDate;

    public ParselyMetadata(ArrayList<String> authors, String link, String section, ArrayList<String> tags,
                           String thumbUrl, String title, Calendar pubDate) {
        this.authors = authors;
        this.link = link;
        this.section = section;
        this.tags = tags;
        this.thumbUrl = thumbUrl;
        this.title = title;
        this.pubDate = pubDate;
    }

    Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("authors", authors);
        map.put("link", link);
        map.put("section", section);
        map.put("tags", tags);
        map.put("thumb_url", thumbUrl);
        map.put("title", title);
        map.put("pub_date_tmsp", pubDate != null ? pubDate.getTimeInMillis() / 1000 : null);
        return map;
    }
}
