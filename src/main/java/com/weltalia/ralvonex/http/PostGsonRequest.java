/*
 * A Volley POST request that sends the given parameters as the request body and parses the JSON
 * reply into a model through GsonUtil, using the target class plus any extra classes. Volley calls
 * parseNetworkResponse on a worker thread and then deliverResponse, which passes the model to the
 * listener. Decoding or syntax failures are turned into a ParseError for the error listener.
 */
package com.weltalia.ralvonex.http;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.ralvonex.util.GsonUtil;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public class PostGsonRequest<T extends com.weltalia.ralvonex.model.BaseModel> extends Request {

    private final Class<T> clazz;
    private final Class<?>[] responseClasses;
    private final Map<String, String> headers;
    /**
     * Encoded by Volley into the POST body; kept as given, so blank values are not stripped here
     * as they are in encodeParams.
     */
    private final Map<String, String> params;
    private final Response.Listener<T> listener;

    public PostGsonRequest(Class<T> clazz, String url, Map<String, String> headers, Map<String, String> params,
                           Response.Listener<T> listener, Response.ErrorListener errorListener, Class<?> ... responseClasses) {
        super(Method.POST, url, errorListener);
        this.clazz = clazz;
        this.responseClasses = responseClasses;
        this.headers = headers;
        this.params = params;
        this.listener = listener;
    }

    protected void deliverToListener(T response) {
        this.listener.onResponse(response);
    }

    @Override
    protected void deliverResponse(Object response) {
        // The raw Request supertype hands over an Object, which is cast back to the model type.
        deliverToListener((T) response);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Caller headers, when given, fully replace Volley's defaults.
        return headers != null ?  headers : super.getHeaders();
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        // A null map falls back to the superclass, which supplies no parameters.
        return params != null ? params : super.getParams();
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            String json = new String(
                    response.data,
                    HttpHeaderParser.parseCharset(response.headers));
            // The cache entry comes from the response headers, so whether Volley stores the reply
            // depends on the server's caching headers.
            return Response.success(
                    GsonUtil.fromJson(clazz, json, responseClasses),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {

            return Response.error(new ParseError(e));
        } catch (JsonSyntaxException e) {

            return Response.error(new ParseError(e));
        }
    }
}
