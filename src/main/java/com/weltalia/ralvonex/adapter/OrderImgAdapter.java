package com.weltalia.ralvonex.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.weltalia.ralvonex.R;
import com.weltalia.ralvonex.http.AgHttp;
import com.weltalia.ralvonex.model.OrderImg;
import com.weltalia.ralvonex.ui.ProductPhotoGalleryActivity;

import java.util.ArrayList;

/**
 * The pictures of an order in the detail's pager, one page each. The list is replaced when the detail
 * arrives, so every page is made anew on notifyDataSetChanged(). Tapping a page opens the gallery.
 */
public class OrderImgAdapter extends FragmentStatePagerAdapter {
    private ArrayList<OrderImg> images;

    public OrderImgAdapter(FragmentManager fm, ArrayList<OrderImg> images, Context context) {
        super(fm);
        this.images = images;
    }

    @Override
    public Fragment getItem(int position) {
        ImageFragment fragment = new ImageFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("order_images", images);
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    /** One picture; its arguments hold the whole list and its index, for the gallery. */
    public static class ImageFragment extends Fragment implements View.OnClickListener {

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            ImageView imageIv = (ImageView) inflater.inflate(R.layout.fragment_order_image, container, false);
            ArrayList<OrderImg> images = getArguments().getParcelableArrayList("order_images");
            OrderImg image = images.get(getArguments().getInt("position"));
            AgHttp.getInstance(getActivity()).loadImage(image.img, imageIv, R.drawable.default_image);
            imageIv.setOnClickListener(this);
            return imageIv;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(getActivity(), ProductPhotoGalleryActivity.class);
            intent.putExtra("type", 2);
            intent.putExtra("order_images", getArguments().getParcelableArrayList("order_images"));
            intent.putExtra("position", getArguments().getInt("position"));
            startActivity(intent);
        }
    }
}
