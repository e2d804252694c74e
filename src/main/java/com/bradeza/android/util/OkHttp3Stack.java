/*
 * Plugs OkHttp into Volley as its HTTP transport and holds the one switch that redirects the app's
 * hosts. executeRequest copies a Volley request into an OkHttp call: routed rewrites the URL, the
 * headers are copied over, and setConnectionParametersForRequest with createRequestBody chooses
 * the method and body. It runs the call synchronously on the calling thread and turns the status,
 * headers and body stream into Volley's HttpResponse. routed is static and also used by
 * ImageUtils, so Glide image loads are redirected the same way.
 */
package com.bradeza.android.util;

import com.android.volley.AuthFailureError;
import com.android.volley.Header;
import com.android.volley.Request;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.HttpResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * A Volley HTTP stack that performs the requests with OkHttp.
 */
public class OkHttp3Stack extends BaseHttpStack {

    private final OkHttpClient mClient;

    public OkHttp3Stack() {
        this(new OkHttpClient());
    }

    public OkHttp3Stack(OkHttpClient client) {
        mClient = client;
    }

    /**
     * The one setting that points every host the app names at another server, such as the backend
     * stand-in: the system property bradeza.backend (e.g. http://127.0.0.1:8089). It also covers
     * the YouTube Data API host (content.googleapis.com). Unset, a URL goes out as it was built.
     */
    public static String routed(String url) {
        String backend = System.getProperty("bradeza.backend");
        if (backend == null || url == null) {
            return url;
        }
        // The regex matches only the scheme and host, so the path, query and fragment are kept
        // after the new base. The lookahead requires the host to end at /, ?, # or the end of the
        // string, so a host that only begins with one of these names is left as it is. Only the
        // first match is replaced, and matching is case-sensitive.
        return url.replaceFirst("^https?://([a-z0-9.-]+\\.example|api\\.bradeza\\.com|content\\.googleapis\\.com)(?=[/?#]|$)", backend);
    }

    @Override
    public HttpResponse executeRequest(Request<?> request, Map<String, String> additionalHeaders)
            throws IOException, AuthFailureError {
        int timeoutMs = request.getTimeoutMs();
        // newBuilder shares mClient's connection pool and dispatcher while giving this call the
        // Volley request's own timeout for connecting, reading and writing.
        OkHttpClient client = mClient.newBuilder()
                .connectTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .readTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .writeTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .build();

        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(routed(request.getUrl()));
        // addHeader appends rather than replaces, so a name present in both maps is sent twice,
        // request headers first.
        for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
            builder.addHeader(header.getKey(), header.getValue());
        }
        for (Map.Entry<String, String> header : additionalHeaders.entrySet()) {
            builder.addHeader(header.getKey(), header.getValue());
        }
        setConnectionParametersForRequest(builder, request);

        Call call = client.newCall(builder.build());
        Response response = call.execute();

        List<Header> headers = new ArrayList<Header>();
        Headers responseHeaders = response.headers();
        for (int i = 0; i < responseHeaders.size(); i++) {
            headers.add(new Header(responseHeaders.name(i), responseHeaders.value(i)));
        }

        ResponseBody body = response.body();
        if (body == null) {
            return new HttpResponse(response.code(), headers);
        }
        // contentLength is -1 when the server gives no length, and the int cast passes that -1 on.
        return new HttpResponse(response.code(), headers, (int) body.contentLength(), body.byteStream());
    }

    private static void setConnectionParametersForRequest(okhttp3.Request.Builder builder, Request<?> request)
            throws AuthFailureError {
        switch (request.getMethod()) {
            // Here a null body leaves the builder at its default GET; any body makes it a POST.
            case Request.Method.DEPRECATED_GET_OR_POST:
                byte[] postBody = request.getBody();
                if (postBody != null) {
                    builder.post(RequestBody.create(postBody, MediaType.parse(request.getBodyContentType())));
                }
                break;
            case Request.Method.GET:
                builder.get();
                break;
            case Request.Method.DELETE:
                builder.delete(createRequestBody(request));
                break;
            case Request.Method.POST:
                builder.post(createRequestBody(request));
                break;
            case Request.Method.PUT:
                builder.put(createRequestBody(request));
                break;
            case Request.Method.HEAD:
                builder.head();
                break;
            case Request.Method.OPTIONS:
                builder.method("OPTIONS", null);
                break;
            case Request.Method.TRACE:
                builder.method("TRACE", null);
                break;
            case Request.Method.PATCH:
                builder.patch(createRequestBody(request));
                break;
            default:
                throw new IllegalStateException("Unknown method type.");
        }
    }

    /**
     * OkHttp's post, put and patch need a non-null body, so a request without one sends an empty
     * body with the request's content type.
     */
    private static RequestBody createRequestBody(Request<?> request) throws AuthFailureError {
        byte[] body = request.getBody();
        if (body == null) {
            body = new byte[0];
        }
        return RequestBody.create(body, MediaType.parse(request.getBodyContentType()));
    }
}
