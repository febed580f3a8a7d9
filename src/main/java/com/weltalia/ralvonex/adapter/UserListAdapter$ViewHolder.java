/*
 * Holds one user row of UserListAdapter and builds a nested three-column list of that user's
 * products inside it. The constructor injects the views, then gives productListRv a
 * ColumnGridLayoutManager, a default item animator, a UserListItemDecoration and an
 * OrderDetailProductAdapter built over the holder's own productList. UserListAdapter refills that
 * list and notifies productAdapter on each bind.
 */
package com.weltalia.ralvonex.adapter;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.weltalia.ralvonex.R;
import com.weltalia.ralvonex.model.Production;
import com.weltalia.ralvonex.model.User;
import com.weltalia.ralvonex.ui.widget.BezelImageView;
import com.weltalia.ralvonex.ui.widget.ColumnGridLayoutManager;

import java.util.ArrayList;

public class UserListAdapter$ViewHolder extends RecyclerView.ViewHolder {
    @InjectView(R.id.user_img_biv)
    BezelImageView userImgBiv;

    @InjectView(R.id.user_nickname_tv)
    TextView userNicknameTv;

    @InjectView(R.id.user_location_tv)
    TextView userLocationTv;

    @InjectView(R.id.user_roles_tv)
    TextView userRolesTv;

    @InjectView(R.id.user_like_num_tv)
    TextView userLikeNumTv;

    @InjectView(R.id.userAttentionBtn)
    Button userAttentionBtn;

    @InjectView(R.id.product_list_rv)
    RecyclerView productListRv;

    /**
     * Passed to productAdapter's constructor. UserListAdapter clears and refills this same list
     * object, rather than replacing it, before notifying productAdapter on each bind.
     */
    ArrayList<Production> productList = new ArrayList<>();

    LinearLayoutManager layoutManager;
    OrderDetailProductAdapter productAdapter;

    public UserListAdapter$ViewHolder(final Context context, View itemView, final ArrayList<User> dataList) {
        super(itemView);
        ButterKnife.inject(this, itemView);

        // Tells RecyclerView that changes to the nested items do not change the size of the nested
        // list itself.
        productListRv.setHasFixedSize(true);
        layoutManager = new ColumnGridLayoutManager(context, 3);
        productListRv.setLayoutManager(layoutManager);
        productListRv.setItemAnimator(new DefaultItemAnimator());
        productListRv.addItemDecoration(new UserListItemDecoration(this));
        productAdapter = new OrderDetailProductAdapter(context, productList);
        productListRv.setAdapter(productAdapter);

        // Set once at creation with the full user list, so one listener serves every position this
        // recycled holder is later bound to.
        itemView.setOnClickListener(new UserDetailClickListener(this, context, dataList));
    }
}
