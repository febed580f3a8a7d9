/*
 * Row holder for a message entry that, besides its bound views, owns a nested grid of productions.
 * The constructor binds the views first, then attaches a layout manager, an animator, a spacing
 * decoration and an adapter over the holder's own products list. The binder refills that same list
 * and calls notifyDataSetChanged, so the list instance is never replaced. A click on the row goes
 * to a listener built from this holder, the context and the shared messages list.
 */
package com.weltalia.ralvonex.adapter;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.weltalia.ralvonex.R;
import com.weltalia.ralvonex.model.MessageOpt;
import com.weltalia.ralvonex.model.Production;
import com.weltalia.ralvonex.ui.widget.BezelImageView;
import com.weltalia.ralvonex.ui.widget.ColumnGridLayoutManager;

import java.util.ArrayList;

public class MsgOptUserListAdapter$ViewHolder extends RecyclerView.ViewHolder {

    @InjectView(R.id.user_img_biv) BezelImageView userImgBiv ;
    @InjectView(R.id.user_nickname_tv) TextView userNicknameTv;
    @InjectView(R.id.user_location_tv) TextView userLocationTv;
    @InjectView(R.id.user_roles_tv) TextView userRolesTv;
    @InjectView(R.id.user_order_tv) TextView userOrderNumTv;
    @InjectView(R.id.user_mobile_tv) TextView userMobileTv;
    @InjectView(R.id.user_like_num_tv) TextView userLikeNumTv;

    @InjectView(R.id.msg_type_iv) ImageView msgTypeIv;

    @InjectView(R.id.product_list_rv) RecyclerView productListRv;
    LinearLayoutManager layoutManager;
    ArrayList<Production> products = new ArrayList<Production>();
    OrderDetailProductAdapter productAdapter;

    public MsgOptUserListAdapter$ViewHolder(final Context context, View v, final ArrayList<MessageOpt> messages) {
        super(v);
        ButterKnife.inject(this, v);

        // Fixed size lets the nested list skip relayout when its item contents change, because its
        // own bounds do not depend on them.
        productListRv.setHasFixedSize(true);
        layoutManager = new ColumnGridLayoutManager(context, 3);
        productListRv.setLayoutManager(layoutManager);
        productListRv.setItemAnimator(new DefaultItemAnimator());
        productListRv.addItemDecoration(new GridSpacingItemDecoration(this));

        productAdapter = new OrderDetailProductAdapter(context, products);
        productListRv.setAdapter(productAdapter);
        
        v.setOnClickListener(new MsgOptUserClickListener(this, context, messages));

    }
}
