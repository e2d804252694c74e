/*
 * Base cache-and-fetch layer for the managers. Each instance keeps replies in an in-memory LRU map
 * keyed by URL and answers listeners from it. Otherwise it queues a Volley GET on RequestManager's
 * queue, which BaseJsonRequest parses into the type argument. The success listener from
 * createRequestSuccessListener chooses between the server reply and an unchanged cached copy of
 * the same revision. It calls the hooks clearCache, clearPersistenceStore and
 * updatePersistenceCache, so subclasses can cascade evictions or persist to a database. Only the
 * loadFromServer variant taking a headers map uses inProgressRequests to skip duplicate URLs.
 */
package com.bradeza.android.manager;

import android.util.Log;

import androidx.collection.LruCache;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.bradeza.android.dto.Response;
import com.bradeza.android.entity.DaoSession;
import com.bradeza.android.request.BaseJsonRequest;
import com.bradeza.android.request.RequestManager;
import com.bradeza.android.util.AppUtils;
import com.bradeza.android.util.ConnectivityUtil;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataManager<T extends Response> {

    /**
     * Generic instances made by getInstance(Class), one per class name. Subclasses with their own
     * singletons do not pass through here.
     */
    private static Map<String, DataManager> instances = new HashMap<>();
    private final String TAG = getClass().getSimpleName();
    private Class<T> typeClass;
    protected DaoSession daoSession;
    /**
     * With capacity Integer.MAX_VALUE and androidx LruCache counting each entry as size 1, entries
     * are in practice only removed explicitly.
     */
    protected LruCache<String, T> lruCache = new LruCache<>(Integer.MAX_VALUE);

    public List<String> getInProgressRequests() {
        return inProgressRequests;
    }

    /**
     * URLs with a request in flight. Only the headers-map loadFromServer adds to it, and only when
     * the URL is absent. Both response listeners remove the URL when the request completes.
     */
    protected List<String> inProgressRequests = new ArrayList<>();

    /**
     * Subclasses use this constructor, leaving typeClass null, so the parse class is read from
     * their generic superclass.
     */
    public DataManager() {

    }

    public DataManager(Class<T> clazz) {
        super();
        typeClass = clazz;
    }

    /**
     * Keyed by class name: a second call with the same class returns the first instance, whose
     * stored class drives parsing.
     */
    public static <C extends Response> DataManager getInstance(Class<C> clazz) {
        if (!instances.containsKey(clazz.getName())) {
            instances.put(clazz.getName(), new DataManager<C>(clazz));
        }
        return instances.get(clazz.getName());
    }


    /**
     * A hit reaches the listener with fromServer false. A miss ends in loadFromServer with
     * forceUpdate false and checkCache true, so the reply is compared with whatever is cached when
     * it arrives.
     */
    public void getData(String url, Listener<T> listener, com.android.volley.Response.ErrorListener errorListener) {
        Log.i(TAG, "getData: url = " + url);
        T data = getDataFromCache(url);
        if (data != null) {
            Log.i(TAG, data.getClass().getName() + " Data retrieved from cache");
            listener.onResponse(data, false);
        } else {
            loadFromServer(listener, url, errorListener, false);
        }
    }

    /**
     * No network access; returns null on a miss.
     */
    public T getData(String url) {
        return getDataFromCache(url);
    }

    public void getData(String url, long period, Listener<T> listener, com.android.volley.Response.ErrorListener errorListener) {
        Log.i(TAG, "getData: url = " + url);
        T data = getDataFromCache(url);
        // A stale entry is refetched with checkCache true. If the server revision matches, the old
        // object is delivered again with a new received date and fromServer false.
        if (data != null && !AppUtils.dataNeedsRefresh(data, period)) {
            Log.i(TAG, data.getClass().getName() + " Data retrieved from cache");
            listener.onResponse(data, false);
        } else {
            loadFromServer(listener, url, errorListener, false);
        }
    }

    public void getData(String url, Listener<T> listener, com.android.volley.Response.ErrorListener errorListener, boolean checkCache) {
        Log.i(TAG, "getData: url = " + url);
        T data = null;
        // With checkCache false there is no lookup, and the same flag reaches the success
        // listener, so the reply always replaces the cache and arrives with fromServer true.
        if (checkCache) {
            data = getDataFromCache(url);
        }

        if (data != null) {
            Log.i(TAG, data.getClass().getName() + " Data retrieved from cache");
            listener.onResponse(data, false);
        } else {
            loadFromServer(url, listener, errorListener, false, checkCache);
        }
    }

    /**
     * Same flow as the checkCache getData, but it uses the send variant, which neither reads nor
     * writes inProgressRequests.
     */
    public void getDataWithoutInProgressCheck(String url, Listener<T> listener, com.android.volley.Response.ErrorListener errorListener, boolean checkCache) {
        Log.i(TAG, "getData: url = " + url);
        T data = null;
        if (checkCache) {
            data = getDataFromCache(url);
        }

        if (data != null) {
            Log.i(TAG, data.getClass().getName() + " Data retrieved from cache");
            listener.onResponse(data, false);
        } else {
            loadFromServer(url, listener, errorListener, false, checkCache, false, true);
        }
    }

    /**
     * Combines the period test with checkCache. No lookup happens when it is false, and when it is
     * true, a stale or missing entry leads to a revision-checked fetch.
     */
    public void getData(String url, long period, Listener<T> listener, com.android.volley.Response.ErrorListener errorListener, boolean checkCache) {
        Log.i(TAG, "getData: url = " + url);
        T data = null;
        if (checkCache) {
            data = getDataFromCache(url);
        }

        if (data != null && !AppUtils.dataNeedsRefresh(data, period)) {
            Log.i(TAG, data.getClass().getName() + " Data retrieved from cache");
            listener.onResponse(data, false);
        } else {
            loadFromServer(url, listener, errorListener, false, checkCache);
        }
    }

    protected void loadFromServer(String url,
                                  final Listener<T> listener,
                                  final com.android.volley.Response.ErrorListener errorListener,
                                  boolean forceUpdate,
                                  boolean checkCache) {
        // The boolean literal selects the ignoreRevision overload rather than the headers one, so
        // there is no duplicate check.
        loadFromServer(url, listener, errorListener, forceUpdate, checkCache, false);
    }

    protected void loadFromServer(String url,
                                  final Listener<T> listener,
                                  final com.android.volley.Response.ErrorListener errorListener,
                                  boolean forceUpdate,
                                  boolean checkCache,
                                  Map<String, String> headersMap) {
        // Entry point for custom headers. ignoreRevision is false, and the duplicate check of the
        // next overload applies.
        loadFromServer(url, listener, errorListener, forceUpdate, checkCache, false, headersMap);
    }

    protected void loadFromServer(String url,
                                  final Listener<T> listener,
                                  final com.android.volley.Response.ErrorListener errorListener,
                                  boolean forceUpdate,
                                  boolean checkCache,
                                  boolean ignoreRevision) {
        Log.i(TAG, "network request initiated for url: " + url);
        // Builds and queues a new request on every call, even when the same URL is already in
        // flight.
        BaseJsonRequest baseJsonRequest = new BaseJsonRequest<T>(Request.Method.GET, url, null, createRequestSuccessListener(url, listener, forceUpdate, checkCache, ignoreRevision), createRequestErrorListener(url, errorListener), getCurrentGenericTypeClass());
        Log.v(TAG, baseJsonRequest.toString());
        RequestManager.getRequestQueue().add(baseJsonRequest);
    }

    protected void loadFromServer(String url,
                                  final Listener<T> listener,
                                  final com.android.volley.Response.ErrorListener errorListener,
                                  boolean forceUpdate,
                                  boolean checkCache,
                                  boolean ignoreRevision,
                                  Map<String, String> headersMap) {
        // For a URL already in flight, nothing is queued, and this caller's listener and error
        // listener are never invoked for this call.
        if (!inProgressRequests.contains(url)) {
            inProgressRequests.add(url);
            Log.i(TAG, "network request initiated for url: " + url);

            BaseJsonRequest baseJsonRequest = new BaseJsonRequest<T>(Request.Method.GET, url, null, headersMap, createRequestSuccessListener(url, listener, forceUpdate, checkCache, ignoreRevision), createRequestErrorListener(url, errorListener), getCurrentGenericTypeClass());
            Log.v(TAG, baseJsonRequest.toString());
            RequestManager.getRequestQueue().add(baseJsonRequest);
        } else {
            Log.i(TAG, "network request skipped for : " + url);
        }

    }

    protected void loadFromServer(String url,
                                  final Listener<T> listener,
                                  final com.android.volley.Response.ErrorListener errorListener,
                                  boolean forceUpdate,
                                  boolean checkCache,
                                  boolean ignoreRevision,
                                  boolean send) {
        // With send false, nothing is queued and no listener is called.
        if (send) {
            Log.i(TAG, "network request initiated for url: " + url);
            BaseJsonRequest baseJsonRequest = new BaseJsonRequest<T>(Request.Method.GET, url, null, createRequestSuccessListener(url, listener, forceUpdate, checkCache, ignoreRevision), createRequestErrorListener(url, errorListener), getCurrentGenericTypeClass());
            Log.v(TAG, baseJsonRequest.toString());
            RequestManager.getRequestQueue().add(baseJsonRequest);
        }

    }

    /**
     * The boolean named checkCache is passed as forceUpdate, and checkCache is fixed at true. The
     * getData paths pass false, giving forceUpdate false and checkCache true.
     */
    protected void loadFromServer(Listener<T> listener, String url, com.android.volley.Response.ErrorListener errorListener, boolean checkCache) {
        loadFromServer(url, listener, errorListener, checkCache, true);
    }


    /**
     * Uses the class given to getInstance when there is one. Otherwise it takes the first type
     * argument of the direct superclass, e.g. AboutContainer for a class declared as extending
     * DataManager<AboutContainer>. That cast needs a parameterized superclass, so this instance
     * must be a subclass with a concrete type argument or be created with a class.
     */
    private Class getCurrentGenericTypeClass() {
        if (typeClass != null) {
            return typeClass;
        }
        return (Class) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    private com.android.volley.Response.Listener<T> createRequestSuccessListener(final String url,
                                                              final Listener<T> originalListener,
                                                              boolean forceUpdate,
                                                              boolean checkCache) {
        // Shorter form with ignoreRevision set to false.
        return createRequestSuccessListener(url, originalListener, forceUpdate, checkCache, false);
    }

    private com.android.volley.Response.Listener<T> createRequestSuccessListener(final String url,
                                                              final Listener<T> originalListener,
                                                              final boolean forceUpdate,
                                                              final boolean checkCache,
                                                              final boolean ignoreRevision) {
        return new com.android.volley.Response.Listener<T>() {
            @Override
            public void onResponse(T response) {
                // Clears the in-flight mark first, so a later request for this URL can be queued.
                // It also resets the connectivity error flag.
                inProgressRequests.remove(url);
                ConnectivityUtil.resetShowErrorMessage();

                // Read before any clearing, so it is the copy that existed before this reply, from
                // memory or from a subclass store.
                T cachedData = getDataFromCache(url);
                // Without checkCache, the reply is stamped and delivered before the caches are
                // cleared and refilled. A listener reading the cache inside onResponse still sees
                // the old entry.
                if (!checkCache) {
                    response.setLastRecievedDate(new Date());
                    originalListener.onResponse(response, true);
                    clearCache(url);
                    clearPersistenceStore(url);
                    DataManager.this.lruCache.put(url, response);
                    updatePersistenceCache(url, response);
                } else if (!ignoreRevision &&
                        cachedData != null &&
                        (cachedData.getResponsedData() != null || response.getResponsedData() == null) &&
                        (response.getResponsedData() != null || cachedData.getResponsedData() == null) &&
                        (cachedData.getResponsedData() == null || cachedData.getResponsedData().getRevision() != null) &&
                        (cachedData.getResponsedData() == null || response.getResponsedData() == null || cachedData.getResponsedData().getRevision().equals(response.getResponsedData().getRevision()))) {
                    // Using cache since server data same revision
                    cachedData.setLastRecievedDate(new Date());
                    // The cached copy wins when the revisions agree: neither side has
                    // responsedData, or both do and the cached revision is non-null and equal to
                    // the server's. Cached "5" against server "5" lands here with fromServer
                    // false. "5" against "6", or only one side having responsedData, falls to the
                    // last branch.
                    originalListener.onResponse(cachedData, false);

                    // With forceUpdate, the clears run and memory gets the cached object back,
                    // while the persistence hook receives the server reply.
                    if (forceUpdate) {
                        clearCache(url);
                        clearPersistenceStore(url);
                        DataManager.this.lruCache.put(url, cachedData);
                        updatePersistenceCache(url, response);
                    }
                } else {
                    // New or changed data is stored first and delivered afterwards with fromServer
                    // true, the reverse of the first branch.
                    response.setLastRecievedDate(new Date());
                    if (forceUpdate) {
                        clearCache(url);
                        clearPersistenceStore(url);
                    }
                    // forceUpdate only decides whether the clear hooks run; the put replaces the
                    // memory entry either way.
                    DataManager.this.lruCache.put(url, response);
                    updatePersistenceCache(url, response);
                    originalListener.onResponse(response, true);
                }

            }
        };
    }

    /**
     * Clears the in-flight mark and forwards the error, and a null error listener is allowed. The
     * success listener, by contrast, is invoked directly and must be non-null.
     */
    private com.android.volley.Response.ErrorListener createRequestErrorListener(final String url, final com.android.volley.Response.ErrorListener originalErrorListener) {
        return new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                inProgressRequests.remove(url);
                if (originalErrorListener != null) {
                    originalErrorListener.onErrorResponse(error);
                }
            }
        };
    }


    /**
     * fromServer is false for cache hits, and also when a server reply matches the cached revision
     * and the cached object is delivered instead.
     */
    public interface Listener<T> {
        void onResponse(T response, boolean fromServer);
    }

    /**
     * Called before each put in the success listener. Subclasses override it to cascade evictions
     * into other managers.
     */
    protected void clearCache(String id) {
        lruCache.remove(id);

    }

    /**
     * Memory only here. Every getData path and the success listener go through this method, so a
     * subclass override adds its fallback everywhere.
     */
    protected T getDataFromCache(String id) {
        return lruCache.get(id);
    }


    /**
     * Both persistence hooks do nothing by default. The success listener calls them around each
     * cache put so that subclasses can mirror memory in a database.
     */
    protected void clearPersistenceStore(String id) {
        //Do nothing
    }

    protected void updatePersistenceCache(String id, T response) {
        //Do Nothing
    }
}
