/*
 * Receives clicks on a product list row and ignores them, since its onClick body is empty.
 */
package com.weltalia.ralvonex.adapter;

import android.view.View;

class ProductListClickListener implements View.OnClickListener {
    final ProductListAdapter$ViewHolder holder;

    ProductListClickListener(ProductListAdapter$ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
    }
}
