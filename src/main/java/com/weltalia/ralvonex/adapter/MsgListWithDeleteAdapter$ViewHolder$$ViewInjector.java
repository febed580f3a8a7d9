/*
 * Binds the seven row views of a deletable message item to the matching fields of its view holder,
 * and clears them again. inject looks up each view by id inside source with findRequiredView, then
 * casts it to the field's declared type with castView. The quoted string names the field in the
 * error raised when a required id is missing. reset sets the same seven fields to null so the
 * holder no longer references the row's views.
 */
package com.weltalia.ralvonex.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.weltalia.ralvonex.R;

public class MsgListWithDeleteAdapter$ViewHolder$$ViewInjector<T extends MsgListWithDeleteAdapter$ViewHolder> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    // Each lookup is immediately paired with its cast, and no pair depends on another, so the
    // order of the pairs has no effect.
    view = finder.findRequiredView(source, R.id.swipe, "field 'swipeLayout'");
    target.swipeLayout = finder.castView(view, R.id.swipe, "field 'swipeLayout'");
    view = finder.findRequiredView(source, R.id.delete_msg_btn, "field 'deleteBtn'");
    target.deleteBtn = finder.castView(view, R.id.delete_msg_btn, "field 'deleteBtn'");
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
  }

  @Override public void reset(T target) {
    target.swipeLayout = null;
    target.deleteBtn = null;
    target.imageBiv = null;
    target.readStatusIv = null;
    target.titleTv = null;
    target.descTv = null;
    target.timeTv = null;
  }
}
