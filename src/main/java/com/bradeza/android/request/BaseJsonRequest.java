/*
 * Sends a Volley request whose body and response are both JSON, mapped to and from the same type T
 * with a Jackson ObjectMapper. The constructors store the listener, body, target class and
 * optional headers. Volley then calls getHeaders, getBodyContentType and getBody to build the
 * request, and parseNetworkResponse to turn the raw bytes into a T. It then calls deliverResponse
 * to hand that T to the listener. Mapping failures on either side are logged rather than thrown: a
 * body that cannot be written becomes no body, and a response that cannot be read becomes a
 * ParseError for the error listener.
 */
package com.bradeza.android.request;

import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class BaseJsonRequest<T> extends Request<T> {

    private static final String TAG = BaseJsonRequest.class.getSimpleName();

    /** Charset for request. */
    private static final String PROTOCOL_CHARSET = "utf-8";

    /** Content type for request. */
    private static final String PROTOCOL_CONTENT_TYPE = String.format("application/json; charset=%s",
            PROTOCOL_CHARSET);
    private final Response.Listener<T> mListener;
    private final T mRequestBody;
    private final Class<T> mClass;
    /**
     * Extra request headers; set only by the first constructor and null for the others, in which
     * case getHeaders falls back to Volley's defaults.
     */
    private final Map<String, String> headers;

    /**
     * Not final because the third constructor swaps in a caller-supplied mapper after the chained
     * constructor has run with this default one.
     */
    private ObjectMapper mMapper = new ObjectMapper();

    public BaseJsonRequest(final int method, final String url, final T requestBody, final Map<String, String> httpHeaders,
                           final Response.Listener<T> listener, final Response.ErrorListener errorListener, final Class<T> clazz) {
        super(method, url, errorListener);
        mListener = listener;
        mRequestBody = requestBody;
        mClass = clazz;
        headers = httpHeaders;
    }

    public BaseJsonRequest(final int method, final String url, final T requestBody,
                           final Response.Listener<T> listener, final Response.ErrorListener errorListener, final Class<T> clazz) {
        super(method, url, errorListener);
        mListener = listener;
        mRequestBody = requestBody;
        mClass = clazz;
        headers = null;
    }

    public BaseJsonRequest(final int method, final String url, final T requestBody,
                           final Response.Listener<T> listener, final Response.ErrorListener errorListener, final Class<T> clazz,
                           final ObjectMapper mapper) {
        // Chains to the headerless constructor, so a request built with a custom mapper always
        // sends the default headers.
        this(method, url, requestBody, listener, errorListener, clazz);
        mMapper = mapper;
    }

    @Override
    protected Response<T> parseNetworkResponse(final NetworkResponse response) {
        T parsedResponse = null;
        String jsonString = null;

        try {
            // The bytes are decoded with the platform default charset, not a charset taken from
            // the response headers.
            jsonString = new String(response.data);
            // mClass is needed because T is erased at runtime; Jackson reads the JSON into that
            // concrete class.
            parsedResponse = mMapper.readValue(jsonString, mClass);
            // A null cache entry tells Volley not to store this response in its cache.
            return Response.success(parsedResponse, null);
        } catch (final IOException e) {
            Log.e(TAG, "IOException mapping the json string: " + jsonString, e);
        }

        // A mapping failure is logged and reported as a parse error.
        return Response.error(new ParseError(response));
    }

    @Override
    protected void deliverResponse(final T response) {
        mListener.onResponse(response);
    }

    @Override
    public String getBodyContentType() {
        return PROTOCOL_CONTENT_TYPE;
    }

    @Override
    public byte[] getBody() {
        try {
            // A null body makes Volley send no request body at all, as for a plain GET.
            return mRequestBody == null ? null : mMapper.writeValueAsBytes(mRequestBody);
        } catch (final JsonProcessingException e) {
            Log.e(TAG, "IOException mapping the json string: " + mRequestBody, e);
            VolleyLog.wtf("JsonProcessing exception while trying to get the bytes of %s using %s",
                    mRequestBody, PROTOCOL_CHARSET);
            return null;
        }
    }

    //------------create cache entry---------------------

    private Cache.Entry createCacheEntry(final NetworkResponse response) {

        final long now = System.currentTimeMillis();

        final Cache.Entry entry = new Cache.Entry();
        entry.data = response.data;

        entry.softTtl = now + TimeUnit.MINUTES.toMillis(30);
        entry.ttl = now + TimeUnit.HOURS.toMillis(24);

        return entry;

    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // A null map and an empty map both fall back to super, so passing an empty map behaves the
        // same as passing none.
        if (headers != null && !headers.isEmpty())
            return headers;
        else
            return super.getHeaders();
    }
}
