package com.weltalia.ralvonex.ui;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ralvonex.util.PreferenceUtil;
import com.ralvonex.util.ViewUtil;
import com.weltalia.ralvonex.BaseFragment;
import com.weltalia.ralvonex.R;
import com.weltalia.ralvonex.adapter.MyOrderListAdapter;
import com.weltalia.ralvonex.http.AgHttp;
import com.weltalia.ralvonex.http.ServerAddress;
import com.weltalia.ralvonex.model.AgResponse;
import com.weltalia.ralvonex.model.Group;
import com.weltalia.ralvonex.model.Order;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One tab of the orders of a user ("user_id", or mine): "arg" 1 going on, 2 done. Pull to refresh, and
 * the next page at the end of the list.
 */
public class MyOrderListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        Response.ErrorListener, Response.Listener {

    RecyclerView orderList;
    TextView emptyTv;
    MyOrderListAdapter adapter;
    ArrayList<Order> orders = new ArrayList<Order>();

    private String userId;
    private int type = 1;
    private int totalPages, currentPage;
    private String pageSize = "10";
    private OrderListLoadState loadState = OrderListLoadState.NONE;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        type = getArguments().getInt("arg", 1);
        userId = getArguments().getString("user_id");

        View root = inflater.inflate(R.layout.fragment_my_order_list, container, false);
        setRootView(root);
        orderList = (RecyclerView) root.findViewById(R.id.my_order_list);
        emptyTv = (TextView) root.findViewById(android.R.id.empty);

        orderList.setHasFixedSize(true);
        orderList.setLayoutManager(new LinearLayoutManager(getActivity()));
        orderList.setItemAnimator(new DefaultItemAnimator());
        orderList.addItemDecoration(new MyOrderListSpacingDecoration(this,
                (int) getResources().getDimension(R.dimen.activity_list_divide),
                (int) getResources().getDimension(R.dimen.my_activity_item_padding)));
        adapter = new MyOrderListAdapter(getActivity(), orders);
        orderList.setAdapter(adapter);
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initSwipeRefresh();
        swipeRefresh.setOnRefreshListener(this);
        attachLinearBottomListener(orderList);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        if (loadState == OrderListLoadState.LOAD_MORE) {
            // the pending page is dropped with its progress row
            agHttp.cancelAll(ServerAddress.url("/aapi/myyp"));
            orders.remove(orders.size() - 1);
            adapter.notifyItemRemoved(orders.size());
        }
        loadState = OrderListLoadState.REFRESH;
        currentPage = 1;
        loading = true;
        requestPage(currentPage);
    }

    @Override
    public void onLoadMore() {
        if (!loading && totalPages > currentPage) {
            orders.add(null);
            adapter.notifyItemInserted(orders.size() - 1);
            loadState = OrderListLoadState.LOAD_MORE;
            currentPage += 1;
            loading = true;
            requestPage(currentPage);
        }
    }

    private void requestPage(int page) {
        if (agHttp == null) {
            agHttp = AgHttp.getInstance(getActivity());
        }
        String uid = PreferenceUtil.getString2(getActivity(), "uid", "");
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("token", PreferenceUtil.getString2(getActivity(), "token", ""));
        params.put("uid", ViewUtil.isBlank(userId) ? uid : userId);
        params.put("type", String.valueOf(type));
        params.put("page", String.valueOf(page));
        params.put("num", pageSize);
        agHttp.requestNetwork(new AgResponse<Group<Order>>().getClass(), ServerAddress.url("/aapi/myyp"),
                null, params, this, this, Group.class, Order.class);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onResponse(Object response) {
        handleResponse((AgResponse<Group<Order>>) response);
    }

    /** A null response (an error) keeps the rows shown. */
    public void handleResponse(AgResponse<Group<Order>> response) {
        loading = false;
        swipeRefresh.setRefreshing(false);
        if (loadState == OrderListLoadState.LOAD_MORE) {
            // the progress row
            orders.remove(orders.size() - 1);
            adapter.notifyItemRemoved(orders.size());
            if (response == null || !"1".equals(response.status)) {
                currentPage -= 1;
            }
        }
        if (response != null) {
            if (loadState == OrderListLoadState.REFRESH) {
                orders.clear();
            }
            if ("1".equals(response.status)) {
                totalPages = Integer.valueOf(response.pages);
                orders.addAll(response.data);
            }
            adapter.notifyDataSetChanged();
            emptyTv.setVisibility(orders.isEmpty() ? View.VISIBLE : View.GONE);
        }
        loadState = OrderListLoadState.NONE;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.v("MyOrderListFragment", "onErrorResponse " + error.getMessage());
        handleResponse(null);
    }
}
