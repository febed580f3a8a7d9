package com.weltalia.ralvonex.model;

/**
 * A chat line. type: "1" text, "2" audio, "3" picture, "4" location.
 * status is the client's send state: 1 sent, 2 failed, 3 sending; lines read from the backend keep 0.
 */
public class ChatMessage {
    public String fuid, tuid, type, content, is_read, addtime;
    public String username, realname, avastr, file, file_duration;
    public int status;

    public ChatMessage() {
    }
}
