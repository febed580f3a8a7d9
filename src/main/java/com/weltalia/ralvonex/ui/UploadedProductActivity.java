/*
 * Shows a paged list of uploaded products for one activity id, hosted by an activity that only
 * adds the fragment to its content container. The fragment builds the list, then requests pages
 * with a token, page number, activity id and page size, and the reply is routed by loadState:
 * REFRESH replaces the list and LOAD_MORE swaps a trailing null placeholder for the new items.
 * Swipe refresh, the bottom-scroll callback and error handling share the loading flag, currentPage
 * and the product list, so each path must set loadState before its request is sent.
 */
package com.weltalia.ralvonex.ui;

import com.weltalia.ralvonex.http.ServerAddress;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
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
import com.weltalia.ralvonex.adapter.UploadedProductListAdapter;
import com.weltalia.ralvonex.http.AgHttp;
import com.weltalia.ralvonex.model.AgResponse;
import com.weltalia.ralvonex.model.Group;
import com.weltalia.ralvonex.model.Production;
import com.ralvonex.util.PreferenceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UploadedProductActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final FragmentManager supportFragmentManager = getSupportFragmentManager();
        Fragment fragment = supportFragmentManager.findFragmentById(android.R.id.content);
        // On recreation the FragmentManager restores the existing fragment, so adding only when
        // none is found keeps a second copy from stacking in the content container.
        if (fragment == null) {
            fragment = new UploadedProductFrg();
            supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }

    public static class UploadedProductFrg extends BaseFragment implements
            SwipeRefreshLayout.OnRefreshListener
            , Response.ErrorListener, Response.Listener {

        /**
         * The list handed to the adapter; every change here is followed by a notify call, and
         * during paging its last entry may be a null placeholder.
         */
        ArrayList<Production> products = new ArrayList<Production>();
        UploadedProductListAdapter adapter;
        RecyclerView.LayoutManager layoutManager;
        private boolean firstLoad = true;
        @InjectView(R.id.toolbar_label_tv)
        TextView toolbarLabelTv;
        private String pageSize = "5";
        private String activityId;
        @InjectView(android.R.id.empty)
        TextView mEmptyTv;
        /**
         * currentPage is 1 after a refresh and is advanced before a load-more request; totalPages
         * comes from each successful reply and caps paging.
         */
        private int currentPage;
        private int totalPages;
        @InjectView(R.id.product_list)
        RecyclerView mActivityList;
        private ListLoadState loadState = ListLoadState.NONE;
        /**
         * The first request arrives with toRequestNetwork false through refreshData, while every
         * later page and reload goes through loadPage with true.
         */
        private void requestProducts(int pageNum, boolean toRequestNetwork) {
            if (agHttp == null) {
                agHttp = AgHttp.getInstance(getActivity());
            }
            // The instance is only used for its runtime class; generic arguments are erased, so
            // Group and Production are passed as separate classes for parsing.
            final AgResponse<?> clzz = new AgResponse<Group<Production>>();
            final HashMap<String, String> params = new HashMap<String, String>();
            params.put("token", PreferenceUtil.getString2(getActivity(), "token", ""));
            params.put("page", String.valueOf(pageNum));
            params.put("aid", activityId);
            params.put("num", pageSize);
            agHttp.requestData(toRequestNetwork,
                    clzz.getClass(), ServerAddress.url("/aapi/favlist"), null, params,
                    this, this,
                    Group.class, Production.class);
        }

        private void onRefreshComplete(List<Production> products) {
            Log.i("UploadedProductFrg", "onRefreshComplete");
            this.products.clear();
            adapter.notifyDataSetChanged();
            if (products != null) {
                mEmptyTv.setVisibility(View.GONE);
                this.products.addAll(products);
                adapter.notifyDataSetChanged();
            } else {
                mEmptyTv.setVisibility(View.VISIBLE);
            }
            swipeRefresh.setRefreshing(false);
        }

        private void startLoadMore(int pageNum) {
            loadState = ListLoadState.LOAD_MORE;
            loadPage(pageNum);
        }

        /**
         * Example: 5 items plus the placeholder give size 6; removing index 5 leaves size 5, and
         * position 5 is reported as removed before the new items are appended.
         */
        private void onLoadMoreComplete(List<Production> products) {
            Log.i("UploadedProductFrg", "onLoadMoreComplete");
            this.products.remove(this.products.size() - 1);
            adapter.notifyItemRemoved(this.products.size());
            this.products.addAll(products);
            adapter.notifyDataSetChanged();
        }

        private void loadPage(int pageNum) {
            requestProducts(pageNum, true);
        }

        /**
         * Sets loading before the request so onLoadMore cannot start paging while page 1 is
         * pending.
         */
        private void refreshData() {
            loadState = ListLoadState.REFRESH;
            currentPage = 1;
            loading = true;
            requestProducts(currentPage, false);
        }

        /**
         * Shows the spinner only if it is not already spinning, then reloads page 1 from the
         * network.
         */
        private void setLocationOption() {
            Log.i("UploadedProductFrg", "Manual Refresh");
            if (null != swipeRefresh && !swipeRefresh.isRefreshing()) {
                swipeRefresh.setRefreshing(true);
            }
            loading = true;
            reloadFirstPage();
        }

        private void reloadFirstPage() {
            loadState = ListLoadState.REFRESH;
            currentPage = 1;
            loadPage(currentPage);
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            loading = false;
            Log.v("UploadedProductFrg", "onErrorResponse" + error.getMessage());
            if (null != swipeRefresh) {
                swipeRefresh.setRefreshing(false);
            }
            // The rollback runs only when a load-more request failed while its null placeholder is
            // still last. Example: a failed request for page 3 sets currentPage back to 2, so the
            // next scroll to the bottom asks for page 3 again.
            if (loadState == ListLoadState.LOAD_MORE && !products.isEmpty()
                    && products.get(products.size() - 1) == null) {
                products.remove(products.size() - 1);
                adapter.notifyItemRemoved(products.size());
                currentPage -= 1;
            }
        }

        @Override
        public void onRefresh() {
            Log.i("UploadedProductFrg", "Swipe Refresh");
            loading = true;
            reloadFirstPage();
        }

        public void handleResponse(AgResponse<Group<Production>> response) {
            loading = false;
            // Status "1" carries data and a page count; Integer.valueOf throws
            // NumberFormatException if pages is not a decimal number.
            if (null != response && "1".equals(response.status)) {
                Group<Production> data = response.data;
                totalPages = Integer.valueOf(response.pages);
                switch (loadState) {
                    case REFRESH:
                        onRefreshComplete(data);
                        break;
                    case LOAD_MORE:
                        onLoadMoreComplete(data);
                        break;
                    default:
                        break;
                }
            } else if (null != response && "2".equals(response.status)) {
                switch (loadState) {
                    case REFRESH:
                        onRefreshComplete(null);
                        break;
                    case LOAD_MORE:
                        products.remove(products.size() - 1);
                        adapter.notifyItemRemoved(products.size());
                        break;
                }
            }
        }

        @Override
        public void onResponse(Object response) {
            // Unchecked cast; the request passes AgResponse's class, so replies are expected to
            // arrive as AgResponse<Group<Production>>.
            handleResponse((AgResponse<Group<Production>>) response);
        }

        @Override
        public void onLoadMore() {
            super.onLoadMore();
            // Example: with totalPages 4 and currentPage 4 nothing happens; with currentPage 3 a
            // placeholder is appended and page 4 is requested.
            if (!loading && totalPages > currentPage) {
                // Placeholder item at the end while the next page loads
                products.add(null);
                adapter.notifyItemInserted(products.size() - 1);
                currentPage += 1;
                loading = true;
                startLoadMore(currentPage);
            }
        }

        @Override
        public boolean canChildScrollUp() {
            // A negative direction asks whether the list can still scroll toward its top.
            return ViewCompat.canScrollVertically(mActivityList, -1);
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);

            initSwipeRefresh();
            swipeRefresh.setOnRefreshListener(this);

            attachLinearBottomListener(mActivityList);
            // firstLoad keeps a later onActivityCreated on the same instance from reloading. The
            // first time, refreshData requests page 1 without the network flag, then
            // setLocationOption shows the spinner and requests page 1 again with it.
            if (firstLoad) {
                refreshData();
                setLocationOption();
                firstLoad = false;
            }
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            final View view = inflater.inflate(
                    R.layout.ag_activity_uploaded_product, container, false);
            // Read here because onActivityCreated, which sends the first request, runs after
            // onCreateView.
            activityId = getActivity().getIntent().getStringExtra("activity_id");

            // Must come before toolbarLabelTv and mActivityList are used below.
            ButterKnife.inject(this, view);
            setRootView(view);

            final Toolbar toolbar = setupDefaultToolbar();
            if (null != toolbar) {
                toolbarLabelTv.setText("已上传的作品");
                toolbar.setNavigationIcon(R.drawable.ic_action_back);
                toolbar.setNavigationOnClickListener(new UploadedProductFinishListener(this));
            }

            mActivityList.setHasFixedSize(true);
            layoutManager = new LinearLayoutManager(getActivity());
            mActivityList.setLayoutManager(layoutManager);
            mActivityList.setItemAnimator(new DefaultItemAnimator());
            mActivityList.addItemDecoration(new UploadedProductSpacingDecoration(
                    this, (int) (getResources().getDimension(R.dimen.recyclerview_porduct_top)),
                    (int) (getResources().getDimension(R.dimen.recyclerview_porduct_bottom))));
            // The adapter is created after the layout manager and decorations are set, and it gets
            // the same products list that the response handlers change.
            adapter = new UploadedProductListAdapter(getActivity(), products);
            mActivityList.setAdapter(adapter);

            return view;
        }

    }
}
