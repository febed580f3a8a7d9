package com.weltalia.ralvonex.model;

import java.util.List;

/**
 * A user's answer to my order, model call or event.
 */
public class MessageOpt {
    public String nmid, uid, fuid, avastr, username, realname;
    public String content, addtime, is_agree, is_read, distance, totallikenum;
    public String role, is_check, ypnum, mobile, mstype, game_over;
    public List<Production> carmen;

    public MessageOpt() {
    }
}
