/*
 * Shows a list of Production entries as rows of rounded images. onCreateViewHolder hands off to
 * createItemViewHolder, which inflates item_productlist. onBindViewHolder casts each holder and
 * hands off to bindItem, which decodes the activity1 drawable and rounds it through roundBitmap
 * with an 8-pixel corner radius before showing it. There is a single row type, so every holder is
 * a ProductListAdapter$ViewHolder.
 */
package com.weltalia.ralvonex.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weltalia.ralvonex.R;
import com.weltalia.ralvonex.model.Production;

import java.util.ArrayList;

public class ProductListAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Starts as an empty list, so getItemCount returns 0 until it holds entries.
     */
    private ArrayList<Production> productList = new ArrayList<>();

    /**
     * Draws an anti-aliased rounded rectangle the size of the source into a new bitmap, then draws
     * the source over it with SRC_IN. SRC_IN keeps source pixels only where the rectangle is
     * opaque, so corners outside the radius stay transparent. The input bitmap is left as it was.
     */
    private Bitmap roundBitmap(Bitmap bitmap, float radius) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // ARGB_8888 gives the output an alpha channel, which the transparent corners need.
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        canvas.drawRoundRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), radius, radius, paint);
        // The mode is set only after the rectangle is drawn. Set earlier, the rectangle itself
        // would be combined with SRC_IN against an empty canvas and nothing would appear.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return output;
    }

    @Override
    public int getItemCount() {
        return productList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemViewHolder is the only source of holders.
        bindItem((ProductListAdapter$ViewHolder) holder, position);
    }

    public void bindItem(ProductListAdapter$ViewHolder holder, int position) {
        Log.d("ProductGridAdapter", "Element " + position + " set.");

        Production pro = productList.get(position);

        // All four remainders of position % 4 set the same image, so for example positions 1 and 5
        // both show the rounded activity1 drawable. Each bind decodes the resource again and
        // allocates a new rounded bitmap.
        switch (position % 4) {
            case 0:
                holder.descImageIv.setImageBitmap(roundBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.activity1), 8));
                break;
            case 1:
                holder.descImageIv.setImageBitmap(roundBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.activity1), 8));
                break;
            case 2:
                holder.descImageIv.setImageBitmap(roundBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.activity1), 8));
                break;
            case 3:
                holder.descImageIv.setImageBitmap(roundBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.activity1), 8));
                break;
        }
    }

    public ProductListAdapter$ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_productlist, parent, false);
        ProductListAdapter$ViewHolder viewHolder = new ProductListAdapter$ViewHolder(context, view);
        return viewHolder;
    }
}
