/*
 * Binds the user detail fragment's layout views to its fields by resource ID, and releases them
 * again. inject looks up each of twelve required views in source and casts the typed ones to their
 * field's class. reset nulls the same twelve fields so the fragment stops referencing those views.
 */
package com.weltalia.ralvonex.ui;

import butterknife.ButterKnife;

import com.weltalia.ralvonex.R;

public class UserDetailActivity$UserDetailFragment$$ViewInjector<T extends UserDetailActivity$UserDetailFragment>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with the quoted field description when the ID is absent from
        // source. castView then converts the found View to the field's declared type.
        target.toolbarLabelTv = finder.castView(finder.findRequiredView(source, R.id.toolbar_label_tv,
                "field 'toolbarLabelTv'"), R.id.toolbar_label_tv, "field 'toolbarLabelTv'");
        // The grid field is bound to the photo_list ID, not to an ID that matches the field name,
        // so renaming in the layout must follow this ID.
        target.productListRv = finder.castView(finder.findRequiredView(source, R.id.photo_list,
                "field 'productListRv'"), R.id.photo_list, "field 'productListRv'");
        target.doOrderBtn = finder.castView(finder.findRequiredView(source, R.id.do_order_btn,
                "field 'doOrderBtn'"), R.id.do_order_btn, "field 'doOrderBtn'");
        target.doAttentionBtn = finder.castView(finder.findRequiredView(source, R.id.do_attention_btn,
                "field 'doAttentionBtn'"), R.id.do_attention_btn, "field 'doAttentionBtn'");
        // optDivideView and lineMarkView are plain View fields, so they are assigned straight from
        // findRequiredView with no cast.
        target.optDivideView = finder.findRequiredView(source, R.id.opt_divide, "field 'optDivideView'");
        target.userOptLl = finder.castView(finder.findRequiredView(source, R.id.opt_ll,
                "field 'userOptLl'"), R.id.opt_ll, "field 'userOptLl'");
        target.lineMarkView = finder.findRequiredView(source, R.id.linemark_view, "field 'lineMarkView'");
        target.msgOptLl = finder.castView(finder.findRequiredView(source, R.id.opt_msg_ll,
                "field 'msgOptLl'"), R.id.opt_msg_ll, "field 'msgOptLl'");
        target.doMsgAgreeTv = finder.castView(finder.findRequiredView(source, R.id.do_msg_agree_tv,
                "field 'doMsgAgreeTv'"), R.id.do_msg_agree_tv, "field 'doMsgAgreeTv'");
        target.doMsgNegTv = finder.castView(finder.findRequiredView(source, R.id.do_msg_neg_tv,
                "field 'doMsgNegTv'"), R.id.do_msg_neg_tv, "field 'doMsgNegTv'");
        target.msgResultLl = finder.castView(finder.findRequiredView(source, R.id.msg_do_result_ll,
                "field 'msgResultLl'"), R.id.msg_do_result_ll, "field 'msgResultLl'");
        target.resutTv = finder.castView(finder.findRequiredView(source, R.id.result_tv, "field 'resutTv'"),
                R.id.result_tv, "field 'resutTv'");
    }

    @Override
    public void reset(T target) {
        // Clears exactly the fields inject assigned. Header views that the fragment looks up
        // itself in refreshData are not touched here.
        target.toolbarLabelTv = null;
        target.productListRv = null;
        target.doOrderBtn = null;
        target.doAttentionBtn = null;
        target.optDivideView = null;
        target.userOptLl = null;
        target.lineMarkView = null;
        target.msgOptLl = null;
        target.doMsgAgreeTv = null;
        target.doMsgNegTv = null;
        target.msgResultLl = null;
        target.resutTv = null;
    }
}
