/*
 * Finds the five views of a comment row by id in the source view, casts each to the type of the
 * matching holder field and stores it; reset nulls all five. A missing id or a view of an
 * incompatible class makes injection fail, so list_item_comment must contain each of these ids
 * with matching widgets.
 */
package com.weltalia.ralvonex.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.weltalia.ralvonex.R;

public class CommentListAdapter$ViewHolder$$ViewInjector<T extends CommentListAdapter$ViewHolder>
        implements Injector<T> {
    @Override
    public void inject(Finder finder, T t, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.publish_img_biv,
                "field 'publishImgBiv'");
        t.publishImgBiv = finder.castView(view, R.id.publish_img_biv,
                "field 'publishImgBiv'");
        view = finder.findRequiredView(source, R.id.publish_nickname_tv,
                "field 'publishNicknameTv'");
        t.publishNicknameTv = finder.castView(view,
                R.id.publish_nickname_tv, "field 'publishNicknameTv'");
        // The layout id and the field both use the name cotent, so renaming one means changing the
        // layout, this injector and the holder together.
        view = finder.findRequiredView(source, R.id.cotent_tv,
                "field 'cotentTv'");
        t.cotentTv = finder.castView(view, R.id.cotent_tv, "field 'cotentTv'");
        view = finder.findRequiredView(source, R.id.comment_time_tv,
                "field 'commentTimeTv'");
        t.commentTimeTv = finder.castView(view, R.id.comment_time_tv,
                "field 'commentTimeTv'");
        view = finder.findRequiredView(source, R.id.doComment_ib,
                "field 'doCommentIb'");
        t.doCommentIb = finder.castView(view, R.id.doComment_ib,
                "field 'doCommentIb'");
    }

    /**
     * Dropping the references lets the row's views be released; the holder must be injected again
     * before reuse.
     */
    @Override
    public void reset(T t) {
        t.publishImgBiv = null;
        t.publishNicknameTv = null;
        t.cotentTv = null;
        t.commentTimeTv = null;
        t.doCommentIb = null;
    }
}
