/*
 * A Volley GET request that decodes the response body as text and turns it into a model through
 * GsonUtil, using the target class plus any extra classes. parseNetworkResponse runs on a Volley
 * worker thread and attaches a cache entry built from the HTTP headers. deliverResponse then
 * passes the parsed model to the listener. Decoding or JSON errors come back as a ParseError,
 * which Volley sends to the error listener.
 */
package com.weltalia.ralvonex.http;

import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.ralvonex.util.GsonUtil;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public class GetGsonRequest<T extends com.weltalia.ralvonex.model.BaseModel>
        extends Request {

    private final Class<T> clazz;
    /**
     * Extra classes passed through to GsonUtil.fromJson along with clazz.
     */
    private final Class<?>[] responseClasses;
    private final Map<String, String> headers;
    private final Response.Listener<T> listener;

    public GetGsonRequest(Class<T> clazz, String url, Map<String, String> headers,
                          Response.Listener<T> listener, Response.ErrorListener errorListener, Class<?> ... responseClasses) {
        super(Method.GET, url, errorListener);
        this.clazz = clazz;
        this.responseClasses = responseClasses;
        this.headers = headers;
        this.listener = listener;
    }

    protected void deliverToListener(T response) {
        this.listener.onResponse(response);
    }

    @Override
    protected void deliverResponse(Object o) {
        deliverToListener((T) o);
    }

    @Override
    public String getCacheKey() {
        return super.getCacheKey();
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return headers != null ?  headers : super.getHeaders();
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset comes from the Content-Type header; when it is missing, Volley's default
            // charset is used.
            String json = new String(
                    response.data,
                    HttpHeaderParser.parseCharset(response.headers));

            // The entry is only logged here; the success response below rebuilds it from the
            // headers. A null entry means the headers do not allow caching.
            Cache.Entry entry = HttpHeaderParser.parseCacheHeaders(response);

            if (entry == null) {
                Log.d("AgGetGsonRequest", "parseCacheHeaders is null");
            } else {
                Log.d("AgGetGsonRequest", "parseCacheHeaders is not null");
            }

            return Response.success(
                    GsonUtil.fromJson(clazz, json, responseClasses),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            Log.v("AgGetGsonRequest", "UnsupportedEncodingException");
            return Response.error(new ParseError(e));
        } catch (JsonSyntaxException e) {
            Log.v("AgGetGsonRequest", "JsonSyntaxException");
            return Response.error(new ParseError(e));
        }
    }
}
