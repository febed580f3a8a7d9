package com.weltalia.ralvonex.model;

import java.util.ArrayList;

/**
 * A list of models, the data of a list reply.
 */
public class Group<T> extends ArrayList<T> {

    public Group() {
    }
}
