package com.weltalia.ralvonex.ui;

import butterknife.ButterKnife;

public class UserDetailActivity$UserDetailFragment$$ViewInjector<T extends UserDetailActivity$UserDetailFragment>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        target.toolbarLabelTv = finder.castView(finder.findRequiredView(source, 2131493466,
                "field 'toolbarLabelTv'"), 2131493466, "field 'toolbarLabelTv'");
        target.productListRv = finder.castView(finder.findRequiredView(source, 2131493310,
                "field 'productListRv'"), 2131493310, "field 'productListRv'");
        target.doOrderBtn = finder.castView(finder.findRequiredView(source, 2131493313,
                "field 'doOrderBtn'"), 2131493313, "field 'doOrderBtn'");
        target.doAttentionBtn = finder.castView(finder.findRequiredView(source, 2131493314,
                "field 'doAttentionBtn'"), 2131493314, "field 'doAttentionBtn'");
        target.optDivideView = finder.findRequiredView(source, 2131493122, "field 'optDivideView'");
        target.userOptLl = finder.castView(finder.findRequiredView(source, 2131493312,
                "field 'userOptLl'"), 2131493312, "field 'userOptLl'");
        target.lineMarkView = finder.findRequiredView(source, 2131493311, "field 'lineMarkView'");
        target.msgOptLl = finder.castView(finder.findRequiredView(source, 2131493315,
                "field 'msgOptLl'"), 2131493315, "field 'msgOptLl'");
        target.doMsgAgreeTv = finder.castView(finder.findRequiredView(source, 2131493316,
                "field 'doMsgAgreeTv'"), 2131493316, "field 'doMsgAgreeTv'");
        target.doMsgNegTv = finder.castView(finder.findRequiredView(source, 2131493317,
                "field 'doMsgNegTv'"), 2131493317, "field 'doMsgNegTv'");
        target.msgResultLl = finder.castView(finder.findRequiredView(source, 2131493318,
                "field 'msgResultLl'"), 2131493318, "field 'msgResultLl'");
        target.resutTv = finder.castView(finder.findRequiredView(source, 2131493319, "field 'resutTv'"),
                2131493319, "field 'resutTv'");
    }

    @Override
    public void reset(T target) {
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
