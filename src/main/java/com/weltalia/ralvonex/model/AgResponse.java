package com.weltalia.ralvonex.model;

/**
 * The backend's reply envelope. status: "0" error (see msg), "1" data, "2" no data;
 * pages: the number of pages of a paged list.
 */
public class AgResponse<T> extends BaseModel {
    public String status, msg, pages;
    public T data;

    public AgResponse() {
    }
}
