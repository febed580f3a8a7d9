/*
 * Binds the eleven views of an expandable message row to the matching fields of its view holder,
 * and clears them again. inject finds each view by id within source and fails when a required id
 * is absent. It then casts the view to the field's declared type, and the quoted string names the
 * field in that failure message. The fields form three groups: the two containers, the message
 * content (avatar, unread mark, title, description, time), and the action bar with its profile,
 * agree and reject buttons. reset sets all eleven to null so the holder stops referencing the view
 * tree.
 */
package com.weltalia.ralvonex.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.weltalia.ralvonex.R;

public class MsgOperationListAdapter$ViewHolder$$ViewInjector<T extends MsgOperationListAdapter$ViewHolder> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.msg_container_ll, "field 'msgContainerLl'");
    target.msgContainerLl = finder.castView(view, R.id.msg_container_ll, "field 'msgContainerLl'");
    view = finder.findRequiredView(source, R.id.order_msg_rl, "field 'orderMsgRl'");
    target.orderMsgRl = finder.castView(view, R.id.order_msg_rl, "field 'orderMsgRl'");
    view = finder.findRequiredView(source, R.id.img, "field 'imageBiv'");
    target.imageBiv = finder.castView(view, R.id.img, "field 'imageBiv'");
    view = finder.findRequiredView(source, R.id.unread, "field 'readStatusIv'");
    target.readStatusIv = finder.castView(view, R.id.unread, "field 'readStatusIv'");
    view = finder.findRequiredView(source, R.id.title, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.desc, "field 'descTv'");
    target.descTv = finder.castView(view, R.id.desc, "field 'descTv'");
    view = finder.findRequiredView(source, R.id.time, "field 'timeTv'");
    target.timeTv = finder.castView(view, R.id.time, "field 'timeTv'");
    // The action bar and its three buttons are bound last; since each lookup is independent, their
    // position in the sequence has no effect.
    view = finder.findRequiredView(source, R.id.msg_operation_ll, "field 'msgOperationLl'");
    target.msgOperationLl = finder.castView(view, R.id.msg_operation_ll, "field 'msgOperationLl'");
    view = finder.findRequiredView(source, R.id.chat_view_profile, "field 'chatViewProfile'");
    target.chatViewProfile = finder.castView(view, R.id.chat_view_profile, "field 'chatViewProfile'");
    view = finder.findRequiredView(source, R.id.chat_agree, "field 'chatAgree'");
    target.chatAgree = finder.castView(view, R.id.chat_agree, "field 'chatAgree'");
    view = finder.findRequiredView(source, R.id.chat_negative, "field 'chatNegative'");
    target.chatNegative = finder.castView(view, R.id.chat_negative, "field 'chatNegative'");
  }

  @Override public void reset(T target) {
    target.msgContainerLl = null;
    target.orderMsgRl = null;
    target.imageBiv = null;
    target.readStatusIv = null;
    target.titleTv = null;
    target.descTv = null;
    target.timeTv = null;
    target.msgOperationLl = null;
    target.chatViewProfile = null;
    target.chatAgree = null;
    target.chatNegative = null;
  }
}
