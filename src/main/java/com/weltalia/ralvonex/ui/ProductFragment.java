/*
 * Shows a two-column staggered grid of productions fetched page by page from the list endpoint.
 * refreshData, reloadFirstPage and loadMore set loadMode and currentPage, then loadPage sends the
 * form request with this fragment as both success and error listener. handleResponse then uses
 * loadMode to replace or append items in dataList, the list the adapter reads. The loading flag is
 * set before each request and cleared on success or error, and onLoadMore checks it so page loads
 * do not overlap. The sort menu items change sortType and reload page one with the refresh spinner
 * showing.
 */
package com.weltalia.ralvonex.ui;

import com.weltalia.ralvonex.http.ServerAddress;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.weltalia.ralvonex.BaseFragment;
import com.weltalia.ralvonex.R;
import com.weltalia.ralvonex.adapter.ProductGridAdapter;
import com.weltalia.ralvonex.http.AgHttp;
import com.weltalia.ralvonex.model.AgResponse;
import com.weltalia.ralvonex.model.Group;
import com.weltalia.ralvonex.model.Production;
import com.ralvonex.util.ViewUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/*
 * 最新作品瀑布流
 */
public class ProductFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, Response.ErrorListener,
        Response.Listener {

    @InjectView(R.id.product_list_rv)
    RecyclerView mProductionGrid;

    @InjectView(R.id.toolbar_label_tv)
    TextView toolbarLabelTv;

    @InjectView(R.id.progressBar)
    ProgressBar progressBar;


    /**
     * The adapter receives this exact list instance, and replaceProducts and appendProducts only
     * mutate it in place, so reassigning the field would leave the adapter showing a stale list.
     */
    ArrayList<Production> dataList;
    ProductGridAdapter adapter;
    StaggeredGridLayoutManager layoutManager;
    /**
     * Cleared after the first onActivityCreated, so later calls on the same instance skip the
     * initial fetch.
     */
    private boolean firstLoad = true;
    /**
     * pageSize, activityId and sortType are sent as the num, aid and type form fields. The menu
     * maps newest to "2", hotest to "1" and location to "3".
     */
    private String pageSize = "20";
    private String activityId = "";
    private String sortType = "2";
    /**
     * Decides what handleResponse does with the next response: REFRESH replaces the list,
     * LOAD_MORE appends to it, and NONE drops it.
     */
    private LoadMode loadMode = LoadMode.NONE;

    /**
     * totalPages comes from the response's pages field. onLoadMore requests another page only
     * while currentPage is below it; for example, pages "3" after page 1 allows pages 2 and 3 and
     * then stops.
     */
    private int totalPages;
    private int currentPage;

    /**
     * The list is created here so it already exists when onCreateView hands it to the adapter.
     */
    public ProductFragment(){
        dataList = new ArrayList<Production>();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_product, container,
                false);
        // Injection has to run before any of the bound fields below are touched.
        ButterKnife.inject(this, rootView);
        setRootView(rootView);

        Toolbar toolbar = setupDefaultToolbar();
        if (toolbar != null){
            toolbarLabelTv.setText(R.string.label_new_product);
        }

        mProductionGrid.setHasFixedSize(true);

        // The grid uses two vertical spans, and items of different heights fill whichever column
        // is shorter.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mProductionGrid.setLayoutManager(layoutManager);
        mProductionGrid.setItemAnimator(new DefaultItemAnimator());
        mProductionGrid.addItemDecoration(new ProductItemDecoration(this));
        adapter = new ProductGridAdapter(getActivity(), dataList);
        mProductionGrid.setAdapter(adapter);
        // With this strategy the layout manager may move items between spans to close gaps left
        // after data changes.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

        // initSwipeRefresh sets up swipeRefresh, so it must run before the listener is attached on
        // the next line.
        initSwipeRefresh();
        swipeRefresh.setOnRefreshListener(this);

        attachStaggeredScrollListener(mProductionGrid);

        // On the first call, refreshData requests page 1 without the cache-first flag.
        // setLocationOption then shows the spinner and requests page 1 again with cache-first.
        if (firstLoad){
            refreshData();
            setLocationOption();
            firstLoad = false;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Each sort item stores its type code and reloads page 1. Ids that are not handled here go
        // to the superclass, and handled ids return true.
        switch (item.getItemId()) {

            case R.id.newest:
                if (sortType != "2") {
                    sortType = "2";
                    setLocationOption();
                }
                break;

            case R.id.hotest:
                if (sortType != "1") {
                    sortType = "1";
                    setLocationOption();
                }
                setLocationOption();
                break;

            case R.id.location:
                if (sortType != "3") {
                    sortType = "3";
                    setLocationOption();
                }
                setLocationOption();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }

        return true;
    }



    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        setMenuIconVisible(menu);

        inflater.inflate(R.menu.fragment_home, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }


    @Override
    public boolean canChildScrollUp() {
        // Direction -1 asks whether the grid can still scroll toward its top, so this returns
        // false only when the first row is fully in view.
        return ViewCompat.canScrollVertically(mProductionGrid, -1);
    }

    /**
     * Creates agHttp on first use, then posts page, type, num and aid to the list endpoint.
     * cacheFirst is true for the progress and load-more paths and false only for refreshData.
     */
    private void loadPage(int page, boolean cacheFirst) {
        if(agHttp==null){
            agHttp = AgHttp.getInstance(getActivity());
        }
        Class clazz = new AgResponse<Group<Production>>().getClass();
        HashMap<String, String> formParams = new HashMap<String, String>();
        // For the initial sort on page 1, the form is page=1, type=2, num=20 and the current aid.
        formParams.put("page", String.valueOf(page));
        formParams.put("type", sortType);
        formParams.put("num", pageSize);
        formParams.put("aid", activityId);

        String url = ServerAddress.url("/aapi/zplist");
        agHttp.requestData(cacheFirst, clazz, url, null, formParams, this, this, Group.class, Production.class);
    }




    /**
     * 新数据替换旧数据
     * @param productions
     */
    private void replaceProducts(List<Production> productions){
        // Clearing and re-filling the same list keeps the adapter bound to it. The first notify
        // tells the adapter the old items are gone before the new ones are added.
        Log.i("ProductFragment", "onRefreshComplete");
        dataList.clear();
        adapter.notifyDataSetChanged();
        dataList.addAll(productions);
        adapter.notifyDataSetChanged();
    }


    private void loadPageWithProgress(int page){
        loadPage(page, true);
    }

    private void loadMore(int page) {
        loadMode = LoadMode.LOAD_MORE;
        loadPageWithProgress(page);
    }

    /**
     * 加载更多，数据添加到旧数据尾部
     */
    private void appendProducts(List<Production> productions) {
        // New items go after the existing ones, so earlier pages stay in place and the adapter
        // shows them followed by the new page.
        Log.i("ProductFragment", "onLoadMoreComplete");
        dataList.addAll(productions);
        adapter.notifyDataSetChanged();
    }


    /**
     * Unlike reloadFirstPage, this passes false for cacheFirst and sets loading itself.
     */
    private void refreshData(){
        loadMode = LoadMode.REFRESH;
        currentPage = 1;
        loading = true;
        // 刷新数据, 可能是首次加载
        loadPage(currentPage,false);
    }

    /**
     * This does not set loading; setLocationOption and onRefresh set it before calling here.
     */
    private void reloadFirstPage(){
        loadMode = LoadMode.REFRESH;
        currentPage = 1;
        loadPageWithProgress(currentPage);
    }

    /**
     * 手动刷新
     */
    private void setLocationOption(){
        // Setting the spinner only when it is not already spinning leaves a pull-to-refresh that
        // is already in progress undisturbed.
        Log.i("ProductFragment", "Manual Refresh");
        if (!swipeRefresh.isRefreshing()){
            swipeRefresh.setRefreshing(true);
        }
        loading = true;
        reloadFirstPage();
    }

    /**
     * Loading and the spinner are reset for every successful response. The data is applied only
     * when pages is not blank; a blank value leaves both the list and totalPages unchanged.
     */
    public void handleResponse(AgResponse<Group<Production>> agResponse) {
        loading = false;
        handler.sendMessage(handler.obtainMessage());
        swipeRefresh.setRefreshing(false);
        Group<Production> productions = agResponse.data;
        if (!ViewUtil.isBlank(agResponse.pages)) {
            totalPages = Integer.valueOf(agResponse.pages);
            switch (loadMode){
                case REFRESH:
                    replaceProducts(productions);
                    break;
                case LOAD_MORE:
                    appendProducts(productions);
                    break;
                default:
                    // 无以上条件不执行任何操作
                    break;
            }
        }
    }

    @Override
    public void onResponse(Object response) {
        // The listener is raw, so the response arrives as Object and is cast to the list response
        // type here.
        handleResponse((AgResponse<Group<Production>>) response);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Hides the load-more progress bar, which onLoadMore showed before requesting.
        loading = false;
        progressBar.setVisibility(View.GONE);
        swipeRefresh.setRefreshing(false);
        // Undoes the increment from onLoadMore, so the next scroll retries the same page. For
        // example, a failed request for page 3 puts currentPage back to 2.
        if (loadMode == LoadMode.LOAD_MORE) {
            currentPage -= 1;
        }
        Log.v("ProductFragment", "onErrorResponse"
                + error.getMessage());
    }


    /**
     * 监听下拉刷新事件
     */
    @Override
    public void onRefresh() {
        Log.i("ProductFragment", "Swipe Refresh");
        loading = true;
        reloadFirstPage();
    }

    @Override
    public void onLoadMore() {

        super.onLoadMore();

        // 防止连续加载
        if (!loading) {

            // The page number is advanced before the request, which is why onErrorResponse steps
            // it back on failure.
            if (totalPages > currentPage) {
                currentPage += 1;
                loading = true;
                loadMore(currentPage);
                progressBar.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The handler is built with a reference to this fragment, and handleResponse sends it an empty
     * message on every successful response.
     */
    Handler handler = new ProductProgressHandler(this);

    @Override
    public void onStop() {
        super.onStop();
        // Requests are cancelled through agHttp only if it was ever created by loadPage or
        // elsewhere.
        if (agHttp != null) {
            agHttp.cancelAll("");
        }
    }
}
