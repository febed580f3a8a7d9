/*
 * Wraps a Volley request queue and image loader in one shared instance that fetches JSON models
 * over GET or POST and falls back to Volley's cache when the device is offline. The constructor
 * builds the queue first and then an ImageLoader backed by the nested LruBitmapCache.
 * requestNetwork forwards to requestData, which sends a GetGsonRequest; requestIfCached sends a
 * PostGsonRequest. Both first mark the cached entry as expired, then either queue the request or
 * parse the old cached body and hand it straight to the listener. Requests are tagged with the
 * base URL so cancelAll can drop them as a group.
 */
package com.weltalia.ralvonex.http;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.LruCache;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.volley.Cache;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.weltalia.ralvonex.model.BaseModel;
import com.weltalia.ralvonex.network.NetworkUtils;
import com.ralvonex.util.GsonUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class AgHttp implements HttpRequester {

    private final static String TAG = "AgHttp";

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static AgHttp instance;

    RequestQueue requestQueue;
    ImageLoader imageLoader;
    Context context;

    /**
     * The queue must be built before the image loader, because getImageLoader passes the
     * requestQueue field straight to ImageLoader; in the other order the loader would get a null
     * queue.
     */
    private AgHttp(Context context) {
        this.context = context;
        requestQueue = getRequestQueue();
        imageLoader = getImageLoader();
    }

    /**
     * Only the context from the first call is stored; later callers get the same instance,
     * whatever context they pass. Synchronized so two threads cannot both see null and build two
     * queues.
     */
    public static synchronized AgHttp getInstance(Context context) {
        if (instance == null) {
            instance = new AgHttp(context);
        }
        return instance;
    }

    /**
     * Builds a URL query string from the map in its key iteration order, skipping keys whose value
     * is null or blank and leaving a trailing '&'. For example {page=1, aid=""} yields "page=1&",
     * and a map with only blank values yields "".
     */
    public static String encodeParams(Map<String, String> params) {
        StringBuilder encodedParams = new StringBuilder();
        for (String key : params.keySet()) {
            if (params.get(key) != null && !params.get(key).trim().equals("")) {
                try {
                    encodedParams.append(URLEncoder.encode(key, "utf-8") + "=" + URLEncoder.encode(params.get(key), "utf-8") + "&");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    encodedParams.append(URLEncoder.encode(key) + "=" + URLEncoder.encode(params.get(key)) + "&");
                }
            }
        }

        return encodedParams.toString();
    }

    /**
     * Lazily creates the queue with the application context, so the queue does not keep the
     * calling activity alive.
     */
    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return requestQueue;
    }

    public <T> void addToQueue(Request<T> request) {
        getRequestQueue().add(request);
    }

    /**
     * Always builds a POST request; the network is used only when a connection is available.
     * Offline, the cached body for the URL, if any, is parsed and passed to the listener on the
     * calling thread. With no cache entry, neither listener is called.
     */
    @Override
    public <T extends BaseModel> void requestIfCached(Class<T> clazz, String url, Map<String, String> header, Map<String, String> params,
                                                      Response.Listener<T> listener, Response.ErrorListener errorListener, Class<?>... responseClasses) {
        PostGsonRequest<T> postJsonRequest = new PostGsonRequest<T>(clazz, url, header, params, listener, errorListener, responseClasses);
        /**
         * Setting tag for a request can be useful if you want to cancel the request at a later time.
         * Cancel a group of requests you can use the requestQueue.cancelAll method.
         */
        postJsonRequest.setTag(url);

        // Expiring the entry with fullExpire true makes a queued request go to the network instead
        // of being answered from cache. The stored body is kept, so the offline branch below can
        // still read it.
        final Cache cache = AgHttp.getInstance(context).getRequestQueue().getCache();
        cache.invalidate(url, true);

        if (!NetworkUtils.isNetworkAvailable(context)) {
            Toast.makeText(context, "Notwork error", Toast.LENGTH_SHORT).show();
            Log.v(TAG, "Network connected failed ....");
            if (cache.get(url) != null) {
                Log.v(TAG, "Cache key is not null ....");
                String cacheData = new String(cache.get(url).data);
                if (cacheData != null) {

                    Log.v(TAG, "Cache data is not null ....");

                    T response = GsonUtil.fromJson(clazz, cacheData, responseClasses);
                    listener.onResponse(response);
                }
            }
        } else {
            addToQueue(postJsonRequest);
        }
    }

    @Override
    public void cancelAll(String tag) {
        if (this.requestQueue != null) {
            requestQueue.cancelAll(tag);
        }
    }

    /**
     * Uses the same drawable both while the image loads and if loading fails.
     */
    @Override
    public void loadImage(String url, ImageView imageView, int imageResId) {
        displayImage(url, imageView, imageResId);
    }

    public void displayImage(String url, ImageView imageView, int imageResId) {
        ImageLoader.ImageListener listener
                = ImageLoader.getImageListener(imageView, imageResId, imageResId);
        imageLoader.get(url, listener);
    }

    /**
     * Queues a GET only when the device is online and toRequestNetwork is true; otherwise it
     * serves any cached body synchronously. For example, with toRequestNetwork false and a
     * connection, no toast is shown and only the cache is read.
     */
    @Override
    public <T extends BaseModel> void requestData(boolean toRequestNetwork, Class<T> clazz, String url, Map<String, String> header, Map<String, String> params,
                                                  Response.Listener<T> listener, Response.ErrorListener errorListener,
                                                  Class<?>... responseClasses) {
        String changedUrl = url;
        // With null or empty params no '?' is added. For url "/a" and params {page=1, num=25} the
        // result is "/a?page=1&num=25&", in the map's key order.
        if (params != null && params.keySet().size() > 0) {
            StringBuffer stringBuffer =
                    new StringBuffer(changedUrl)
                            .append("?")
                            .append(encodeParams(params));
            changedUrl = stringBuffer.toString();
        }

        // The tag below is the bare url, while the cache key is changedUrl. So cancelAll(url)
        // cancels every pending GET to that path, whatever its parameters.
        GetGsonRequest<T> getJsonRequest = new GetGsonRequest<>(clazz, changedUrl, header, listener, errorListener, responseClasses);

        /**
         * Setting tag for a request can be useful if you want to cancel the request at a later time.
         * Cancel a group of requests you can use the requestQueue.cancelAll method.
         */
        getJsonRequest.setTag(url);

        final Cache cache = AgHttp.getInstance(context).getRequestQueue().getCache();
        cache.invalidate(changedUrl, true);
        if (NetworkUtils.isNetworkAvailable(context) && toRequestNetwork) {
            addToQueue(getJsonRequest);
        } else {
            if (!NetworkUtils.isNetworkAvailable(context)) {
                Toast.makeText(context, "网络出错！", Toast.LENGTH_SHORT).show();
            }
            if (cache.get(changedUrl) != null) {
                String cacheData = new String(cache.get(changedUrl).data);
                if (cacheData != null) {
                    T response = GsonUtil.fromJson(clazz, cacheData, responseClasses);
                    listener.onResponse(response);
                }
            }
        }
    }

    /**
     * Reads the requestQueue field directly, so it relies on the queue having been set first, as
     * the constructor does.
     */
    public ImageLoader getImageLoader() {
        if (imageLoader == null) {
            imageLoader = new ImageLoader(requestQueue,
                    new LruBitmapCache(LruBitmapCache.getCacheSize(context)));
        }
        return this.imageLoader;
    }

    @Override
    public <T extends BaseModel> void requestNetwork(Class<T> clazz, String url, Map<String, String> header, Map<String, String> params, Response.Listener<T> listener, Response.ErrorListener errorListener, Class<?>... responseClasses) {
        requestData(true, clazz, url, header, params, listener, errorListener, responseClasses);
    }

    /**
     * Instance of {@link LruCache}, but implements {@link ImageLoader.ImageCache}, so we can support ImageLoader.
     */
    public static class LruBitmapCache extends LruCache<String, Bitmap> implements ImageLoader.ImageCache {
        /**
         * @param maxSize maximum cache size in bytes.
         */
        public LruBitmapCache(int maxSize) {
            super(maxSize);
        }

        /**
         * Sizes the cache from the screen dimensions of the given context.
         */
        public LruBitmapCache(Context context) {
            this(getCacheSize(context));
        }

        /**
         * Returns bytes rather than an entry count, so LruCache evicts by total bitmap memory
         * against the byte limit passed to the constructor.
         */
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return bitmapSize(key, value);
        }

        /**
         * Get default cache size, room for three full screen pictures.
         *
         * @return The cache size in bytes.
         */
        public static int getCacheSize(Context context) {
            // For a 1080x1920 screen: 1080*1920*4 = 8,294,400 bytes per screen, times 3 =
            // 24,883,200 bytes.
            final DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            final int screenWidth = displayMetrics.widthPixels;
            final int screenHeight = displayMetrics.heightPixels;
            // Bytes of one full screen picture at 4 bytes per pixel.
            final int screenBytes = screenWidth * screenHeight * 4;
            // Three full screen pictures.
            final int normalSizeCache = screenBytes * 3;
            return normalSizeCache;
        }

        /**
         * Get the size in bytes of a bitmap.
         */
        protected int bitmapSize(String key, Bitmap bitmap) {
            // A 100x100 ARGB_8888 bitmap has 400 row bytes, so it counts as 40,000 bytes.
            return bitmap.getRowBytes() * bitmap.getHeight();
        }

        /**
         * Returns null on a miss, which makes ImageLoader fetch the image over the network.
         */
        @Override
        public Bitmap getBitmap(String url) {
            Bitmap bitmap = get(url);
            return bitmap;
        }

        @Override
        public void putBitmap(String url, Bitmap bitmap) {
            put(url, bitmap);
        }
    }
}
