/*
 * The operations the app uses for HTTP JSON requests, image loading and cancelling requests. Each
 * model request takes a target class, optional headers and parameters, success and error
 * listeners, and extra classes used when parsing.
 */
package com.weltalia.ralvonex.http;

import android.widget.ImageView;

import com.android.volley.Response;
import com.weltalia.ralvonex.model.BaseModel;

import java.util.Map;

public interface HttpRequester {
    /**
     * Always tries the network when a connection is available.
     */
    public  <T extends BaseModel> void requestNetwork(Class<T> clazz, String url, Map<String, String> header,
                                                      Map<String, String> params, Response.Listener<T> listener,
                                                      Response.ErrorListener errorListener, Class<?> ... responseClasses);

    public void loadImage(String url, ImageView imageView, int imageResId);

    /**
     * toRequestNetwork false makes the implementation answer from cache even when online.
     */
    public <T extends BaseModel> void requestData(boolean toRequestNetwork, Class<T> clazz, String url, Map<String, String> header,
                                                  Map<String, String> params, Response.Listener<T> listener,
                                                  Response.ErrorListener errorListener, Class<?> ... responseClasses);

    /**
     * Takes the tag that requests were given; AgHttp tags each request with its base URL.
     */
    public void cancelAll(String url);


    /**
     * Sends the parameters as a POST and uses the cached body only when offline.
     */
    public <T extends BaseModel> void requestIfCached(Class<T> clazz, String url, Map<String, String> header,
                                                      Map<String, String> params, Response.Listener<T> listener,
                                                      Response.ErrorListener errorListener, Class<?> ... responseClasses);
}
