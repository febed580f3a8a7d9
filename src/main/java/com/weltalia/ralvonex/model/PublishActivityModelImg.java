package com.weltalia.ralvonex.model;

/**
 * A picture of an event as sent to the backend (Gson) when an event is published.
 */
public class PublishActivityModelImg {
    public String img;

    public PublishActivityModelImg() {
    }
}
