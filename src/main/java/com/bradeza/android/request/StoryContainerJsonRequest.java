/*
 * Fixes BaseJsonRequest's type to StoryContainer, so that one type is both the JSON body sent and
 * the JSON response parsed; both constructors simply forward to the parent.
 */
package com.bradeza.android.request;

import com.android.volley.Response;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.bradeza.android.dto.StoryContainer;

public class StoryContainerJsonRequest extends BaseJsonRequest<StoryContainer> {

    /**
     * Neither constructor takes headers, so these requests always use Volley's default headers.
     * clazz must still be StoryContainer.class because the parent needs the runtime class for
     * Jackson.
     */
    public StoryContainerJsonRequest(final int method, final String url, final StoryContainer requestBody,
            final Response.Listener<StoryContainer> listener, final Response.ErrorListener errorListener, final Class<StoryContainer> clazz) {
        super(method, url, requestBody, listener, errorListener, clazz);
    }

    public StoryContainerJsonRequest(final int method, final String url, final StoryContainer requestBody,
            final Response.Listener<StoryContainer> listener, final Response.ErrorListener errorListener, final Class<StoryContainer> clazz,
            final ObjectMapper mapper) {
        super(method, url, requestBody, listener, errorListener, clazz, mapper);
    }

}
