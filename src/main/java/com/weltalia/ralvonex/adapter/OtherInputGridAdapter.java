package com.weltalia.ralvonex.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weltalia.ralvonex.BaseFragment;
import com.weltalia.ralvonex.R;
import com.weltalia.ralvonex.baidu.PositionSelectActivity;

import java.util.ArrayList;

/**
 * The chat's other inputs ("input_img": a picture, "input_location": my location), one cell each.
 * OtherInputClickListener handles a tap on a cell.
 */
public class OtherInputGridAdapter extends RecyclerView.Adapter<OtherInputGridAdapter.ViewHolder> {
    private Context context;
    private ArrayList<String> items;
    private BaseFragment host;

    public OtherInputGridAdapter(Context context, ArrayList<String> items, BaseFragment host) {
        this.context = context;
        this.items = items;
        this.host = host;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_item_other_input, parent, false);
        ViewHolder holder = new ViewHolder(v);
        v.setOnClickListener(new OtherInputClickListener(holder, context, host, this));
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if ("input_location".equals(items.get(position))) {
            holder.labelTv.setText("位置");
            holder.labelTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.chat_location_input, 0, 0);
        } else {
            holder.labelTv.setText("图片");
            holder.labelTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.chat_img_input, 0, 0);
        }
    }

    /** Picks a place to send; the result comes back to the chat with request code 101. */
    void onSecondOptionClick() {
        if (host.geoPoint != null) {
            Intent intent = new Intent(context, PositionSelectActivity.class);
            intent.putExtra("location_info", host.geoPoint);
            intent.putExtra("location_name", host.placeName);
            host.startActivityForResult(intent, 101);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView labelTv;

        public ViewHolder(View v) {
            super(v);
            labelTv = (TextView) v.findViewById(R.id.other_input_tv);
        }
    }
}
