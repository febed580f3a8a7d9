/*
 * Holds the views of one user row and sets up a nested RecyclerView that shows that user's
 * products. The constructor injects the views first, because every later step uses productListRv.
 * It then wires a layout manager, an animator, an item decoration and an OrderDetailProductAdapter
 * over productList, which AttrUserListAdapter refills on each bind.
 */
package com.weltalia.ralvonex.adapter;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.weltalia.ralvonex.R;
import com.weltalia.ralvonex.model.Production;
import com.weltalia.ralvonex.model.User;
import com.weltalia.ralvonex.ui.widget.BezelImageView;
import com.weltalia.ralvonex.ui.widget.ColumnGridLayoutManager;

import java.util.ArrayList;

public class AttrUserListAdapter$ViewHolder extends RecyclerView.ViewHolder {

    @InjectView(R.id.user_img_biv)
    BezelImageView userImgBiv;

    @InjectView(R.id.user_nickname_tv)
    TextView userNicknameTv;

    @InjectView(R.id.user_location_tv)
    TextView userLocationTv;

    @InjectView(R.id.user_roles_tv)
    TextView userRolesTv;

    @InjectView(R.id.user_attr_iv)
    TextView userAttrIv;

    @InjectView(R.id.user_like_num_tv)
    TextView userLikeNumTv;

    @InjectView(R.id.product_list_rv)
    RecyclerView productListRv;

    OrderDetailProductAdapter productAdapter;
    /**
     * This list is handed to productAdapter once, here in the constructor; binding clears and
     * refills this same list object and then notifies the adapter, rather than assigning a new
     * list.
     */
    ArrayList<Production> productList = new ArrayList<Production>();
    LinearLayoutManager layoutManager;

    public AttrUserListAdapter$ViewHolder(final Context context, View view, final ArrayList<User> users) {
        super(view);
        ButterKnife.inject(this, view);

        // Tells the nested RecyclerView that changes to its adapter do not alter its own size, so
        // refilling the products on each bind does not force the row to be measured again.
        productListRv.setHasFixedSize(true);
        layoutManager = new ColumnGridLayoutManager(context, 3);
        productListRv.setLayoutManager(layoutManager);

        productListRv.setItemAnimator(new DefaultItemAnimator());
        productListRv.addItemDecoration(new AttrUserItemDecoration(this));
        productAdapter = new OrderDetailProductAdapter(context, productList);
        productListRv.setAdapter(productAdapter);

        // The click listener receives the whole users list shared with the adapter, not a single
        // user.
        view.setOnClickListener(new AttrUserClickListener(this, context, users));
    }
}
