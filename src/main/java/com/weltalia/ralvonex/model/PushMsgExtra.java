package com.weltalia.ralvonex.model;

/**
 * The extras of a push message.
 */
public class PushMsgExtra {
    public String type, txt;

    public PushMsgExtra() {
    }
}
