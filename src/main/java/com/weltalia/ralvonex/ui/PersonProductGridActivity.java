/*
 * Hosts a three-column grid of the user's products or photos. The activity adds one
 * ProductPhotoGridFrg to the content area. The fragment binds its views in onCreateView, builds
 * the RecyclerView and adapter in onActivityCreated, and requests the list from /aapi/personzp in
 * every onResume. The fragment is its own success and error listener: a status "1" reply refills
 * the products list that the adapter reads and triggers a redraw. The toolbar title comes from the
 * "title" extra of the launching intent.
 */
package com.weltalia.ralvonex.ui;

import com.weltalia.ralvonex.http.ServerAddress;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.weltalia.ralvonex.BaseActivity;
import com.weltalia.ralvonex.BaseFragment;
import com.weltalia.ralvonex.R;
import com.weltalia.ralvonex.adapter.PersonProductGridAdapter;
import com.weltalia.ralvonex.http.AgHttp;
import com.weltalia.ralvonex.model.AgResponse;
import com.weltalia.ralvonex.model.Group;
import com.weltalia.ralvonex.model.PersonProductInfo;
import com.ralvonex.util.PreferenceUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class PersonProductGridActivity extends BaseActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        FragmentManager fragmentManager = getSupportFragmentManager();

        // After a configuration change the fragment manager restores the existing fragment into
        // android.R.id.content, so a new one is added only when none is found; this avoids two
        // stacked grids.
        Fragment fragment = fragmentManager.findFragmentById(android.R.id.content);
        if (fragment == null)
        {
            fragment = new ProductPhotoGridFrg();
            fragmentManager.beginTransaction()
                    .add(android.R.id.content, fragment).commit();
        }
    }

    public static class ProductPhotoGridFrg extends BaseFragment implements Response.ErrorListener, Response.Listener
    {
        @InjectView(R.id.toolbar_label_tv)
        TextView toolbarLabelTv;
        @InjectView(R.id.photo_grid_rv)
        RecyclerView photoGridRv;

        GridLayoutManager layoutManager;

        PersonProductGridAdapter adapter;
        /**
         * The adapter receives this same list instance, so updates must change it in place rather
         * than replace it.
         */
        ArrayList<PersonProductInfo> products = new ArrayList<PersonProductInfo>();

        @Override
        public void onActivityCreated(Bundle savedInstanceState){
            super.onActivityCreated(savedInstanceState);
            // Runs after onCreateView, so the injected photoGridRv is already set. onResume, which
            // issues the request, comes later, so the adapter exists before any reply arrives.
            refreshData();
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
            View rootView = inflater.inflate(R.layout.fragment_productphotogrid, container, false);
            ButterKnife.inject(this, rootView);
            setRootView(rootView);

            Toolbar toolbar = setupDefaultToolbar();
            if(toolbar != null){
                toolbar.setNavigationIcon(R.drawable.ic_btn_back);
                toolbar.setNavigationOnClickListener(new ProductPhotoGridCloseListener(this));
                // Set only when a toolbar exists. PersonalInfoFragment passes its productTitle,
                // either 形象照 or 代表作, as this extra.
                toolbarLabelTv.setText(getActivity().getIntent().getStringExtra("title"));
            }

            return rootView;
        }

        private void refreshData() {

            photoGridRv.setHasFixedSize(true);
            layoutManager = new GridLayoutManager(getActivity(), 3);
            photoGridRv.setLayoutManager(layoutManager);
            photoGridRv.setItemAnimator(new DefaultItemAnimator());
            photoGridRv.addItemDecoration(new ProductPhotoGridItemDecoration(this));
            adapter = new PersonProductGridAdapter(getActivity(), products);
            photoGridRv.setAdapter(adapter);

        }

        /**
         * The request is repeated on each resume, so returning to the screen reloads the list. The
         * token stored in preferences is sent, or an empty string if none is stored.
         */
        private void setLocationOption(){
            if(agHttp == null){
                agHttp = AgHttp.getInstance(getActivity());
            }
            Class cls = (new AgResponse<Group<PersonProductInfo>>()).getClass();

            HashMap<String, String> params = new HashMap<String, String>();
            params.put("token", PreferenceUtil.getString2(getActivity(), "token", ""));

            agHttp.requestNetwork(cls, ServerAddress.url("/aapi/personzp"), null, params, this, this, Group.class, PersonProductInfo.class);
        }

        public void onProductsLoaded(AgResponse<Group<PersonProductInfo>> response){
            // A null reply, a status other than "1" or null data leaves the current list
            // unchanged.
            if(response != null && "1".equals(response.status)){
                if(response.data != null){
                    products.clear();
                    products.addAll(response.data);
                    adapter.notifyDataSetChanged();
                }

            }

        }

        @Override
        public void onErrorResponse(VolleyError error){
            // Failures are only logged, and the grid keeps what it last loaded.
            Log.v("ProductPhotoGridFrg", "onErrorResponse" + error.getMessage());
        }

        @Override
        public void onResponse(Object response){
            onProductsLoaded((AgResponse<Group<PersonProductInfo>>) response);
        }

        @Override
        public void onResume(){
            super.onResume();

            setLocationOption();

        }


    }

}
