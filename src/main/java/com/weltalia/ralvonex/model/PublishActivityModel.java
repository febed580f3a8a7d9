package com.weltalia.ralvonex.model;

import java.util.ArrayList;

/**
 * An event model as sent to the backend (Gson) when an event is published.
 */
public class PublishActivityModel {
    public String name, des;
    public ArrayList<ActivityModelImg> img;

    public PublishActivityModel() {
    }
}
