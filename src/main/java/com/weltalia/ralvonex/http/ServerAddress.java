package com.weltalia.ralvonex.http;

/**
 * The address of the app's own server (API calls, web pages, file store). It is read here and
 * nowhere else, from the system property "ralvonex.server", on every call, so a test or the start
 * command can point the app at a server started on this machine.
 */
public class ServerAddress {

    public static final String PROPERTY = "ralvonex.server";
    public static final String DEFAULT = "http://127.0.0.1:8808";

    /**
     * The server address followed by path, e.g. url("/aapi/yplist"). The result is interned so
     * that the same url is the same String: AgHttp tags each request with its url, and Volley's
     * cancelAll(tag) compares tags by identity.
     */
    public static String url(String path) {
        return (System.getProperty(PROPERTY, DEFAULT) + path).intern();
    }
}
