/*
 * Shows the images passed in the intent as a three-column grid under a toolbar that has a close
 * button. onCreateView reads the images extra, inflates and injects the views, and sets up the
 * toolbar. onActivityCreated then configures the RecyclerView and binds an ImageGridAdapter to the
 * list.
 */
package com.weltalia.ralvonex.ui;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.weltalia.ralvonex.BaseFragment;
import com.weltalia.ralvonex.R;
import com.weltalia.ralvonex.adapter.ImageGridAdapter;
import com.weltalia.ralvonex.model.ImageInfo;

import java.util.ArrayList;

public class ProductPhotoGridActivity$ProductPhotoGridFrg extends BaseFragment{

    @InjectView(R.id.toolbar_label_tv)
    TextView toolbarLabelTv;

    @InjectView(R.id.photo_grid)
    RecyclerView photoGridRv;

    ImageGridAdapter adapter;
    GridLayoutManager layoutManager;

    /**
     * The list created here is replaced in onCreateView by the list from the intent's images
     * extra.
     */
    ArrayList<ImageInfo> images = new ArrayList<>();

    /**
     * refreshData runs here rather than in onCreateView, after the views have been injected and
     * the images read.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        refreshData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        images = getActivity().getIntent().getParcelableArrayListExtra("images");

        View rootView = inflater.inflate(R.layout.fragment_image_grid, container, false);
        ButterKnife.inject(this, rootView);

        setRootView(rootView);


        Toolbar toolbar = setupDefaultToolbar();
        if (toolbar != null){
            toolbar.setNavigationIcon(R.drawable.ic_top_close);
            toolbar.setNavigationOnClickListener(new PhotoGridCloseListener(this));
            toolbarLabelTv.setText("组图浏览");
        }

        return rootView;
    }

    /**
     * GridLayoutManager is given three columns. The adapter gets the same list instance that was
     * read from the intent.
     */
    private void refreshData() {

        photoGridRv.setHasFixedSize(true);


        layoutManager = new GridLayoutManager(getActivity(), 3);

        photoGridRv.setLayoutManager(layoutManager);
        photoGridRv.setItemAnimator(new DefaultItemAnimator());
        photoGridRv.addItemDecoration(new PhotoGridSpacingDecoration(this));
        adapter = new ImageGridAdapter(getActivity(), images);
        photoGridRv.setAdapter(adapter);



    }
}
