/*
 * Shows one user's profile header above a two-column grid of that user's works, plus action rows
 * whose visibility depends on how the screen was opened. onCreateView reads the user and message
 * flags from the launching intent, binds views, builds the grid and header, and fills the header.
 * onActivityCreated then requests the profile and page 1 of the works. Page results reach
 * handleResponse through onResponse, and loadMode decides whether they replace or extend
 * productList. currentPage, totalPages, noMore and the inherited loading flag gate further pages.
 * The fragment also passes itself to the profile, reply and follow requests, so onErrorResponse
 * must tolerate failures that are not page loads.
 */
package com.weltalia.ralvonex.ui;

import com.weltalia.ralvonex.http.ServerAddress;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.weltalia.ralvonex.BaseFragment;
import com.weltalia.ralvonex.R;
import com.weltalia.ralvonex.adapter.MeProductGridAdapter;
import com.weltalia.ralvonex.http.AgHttp;
import com.weltalia.ralvonex.model.AgResponse;
import com.weltalia.ralvonex.model.Group;
import com.weltalia.ralvonex.model.Production;
import com.weltalia.ralvonex.model.User;
import com.weltalia.ralvonex.ui.widget.BezelImageView;
import com.ralvonex.util.AgeCalculator;
import com.ralvonex.util.NetworkUtil;
import com.ralvonex.util.PreferenceUtil;
import com.ralvonex.util.ViewUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UserDetailActivity$UserDetailFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener, View.OnClickListener,
        Response.ErrorListener, Response.Listener {
    /**
     * Filled from intent extras in onCreateView. fromMsg, fromPush, agreeState and gameOver only
     * steer row visibility in setLocationOption, and nmId is sent by replyNotice.
     */
    private boolean fromMsg, fromPush;
    private String nmId, agreeState, gameOver;
    /**
     * Parcelable from the "user_info" extra. It may be null, in which case setLocationOption
     * leaves the header and rows as inflated.
     */
    User user;
    /**
     * The {@link RecyclerView} used to display the photo grid.
     */
    @InjectView(R.id.photo_list)
    RecyclerView productListRv;
    GridLayoutManager layoutManager;
    MeProductGridAdapter adapter;

    @InjectView(R.id.toolbar_label_tv)
    TextView toolbarLabelTv;

    /**
     * The menu button
     */
    ImageButton menuBtn;
    @InjectView(R.id.opt_ll)
    LinearLayout userOptLl;
    /**
     * These header views are not injected; refreshData finds them inside the separately inflated
     * header.
     */
    BezelImageView avatarView;
    ImageView coverImg;
    ImageView badgeImg;
    TextView usernameTv;
    TextView cityTv;
    TextView professionTv;
    TextView genderTv;
    TextView ageTv;
    TextView signTv;

    TextView appointmentTv;
    TextView activityTv;
    TextView likeTv;
    TextView attentionTv;
    /**
     * Copied from user.sex in setLocationOption and forwarded with the uid to the four list
     * screens opened in onClick.
     */
    String userSex;

    /**
     * The same list instance is handed to the adapter, so it must be mutated in place. A trailing
     * null entry marks a pending load-more.
     */
    ArrayList<Production> productList = new ArrayList<Production>();

    /**
     * Stops onActivityCreated from issuing the initial requests again if this instance gets its
     * activity created a second time.
     */
    private boolean firstLoad = true;
    private String pageSize = "10";
    /**
     * Set before each page request; handleResponse reads it to replace (REFRESH) or append
     * (LOAD_MORE), and ignores responses while it is NONE.
     */
    private LoadState2 loadMode = LoadState2.NONE;
    private int currentPage;
    /**
     * Comes from the response's "pages" field and stays 0 until one carries it, which keeps
     * onLoadMore from firing.
     */
    private int totalPages = 0;

    @InjectView(R.id.do_order_btn)
    Button doOrderBtn;
    @InjectView(R.id.do_attention_btn)
    Button doAttentionBtn;
    @InjectView(R.id.opt_divide)
    View optDivideView;
    @InjectView(R.id.opt_msg_ll)
    LinearLayout msgOptLl;
    @InjectView(R.id.do_msg_agree_tv)
    TextView doMsgAgreeTv;
    @InjectView(R.id.do_msg_neg_tv)
    TextView doMsgNegTv;
    @InjectView(R.id.msg_do_result_ll)
    LinearLayout msgResultLl;
    @InjectView(R.id.result_tv)
    TextView resutTv;
    @InjectView(R.id.linemark_view)
    View lineMarkView;
    /**
     * 是否已无更多数据可加载
     */
    boolean noMore = false;

    /**
     * 是否已关注该用户
     */
    boolean isAttention = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // All extras are read before inflating, because refreshData, called below, already uses
        // them to set up the rows.
        user = getActivity().getIntent().getParcelableExtra("user_info");
        fromMsg = getActivity().getIntent().getBooleanExtra("is_msg", false);

        fromPush = getActivity().getIntent().getBooleanExtra("is_push_msg", false);
        nmId = getActivity().getIntent().getStringExtra("nmid");
        agreeState = getActivity().getIntent().getStringExtra("is_agree");
        gameOver = getActivity().getIntent().getStringExtra("game_over");
        View rootView = inflater.inflate(R.layout.fragment_user_detail, container, false);
        // Injection must precede refreshData, which uses the injected list and buttons.
        ButterKnife.inject(this, rootView);
        setRootView(rootView);
        Toolbar t = setupDefaultToolbar();
        if (t != null) {
            t.setNavigationIcon(R.drawable.ic_menu_back);
            t.setNavigationOnClickListener(new UserDetailFinishListener(this));
            // The label is only set when a toolbar exists. A null user gives an empty label.
            toolbarLabelTv.setText(user != null ? user.username : "");
        }

        // Builds the grid and fills the header from the intent's user only. No network request
        // starts here; requests begin in onActivityCreated.
        refreshData();


        return rootView;
    }


    private void loadProducts(int page, boolean toRequestNetwork) {
        if (agHttp == null) {
            agHttp = AgHttp.getInstance(getActivity());
        }
        // Because of erasure this is just AgResponse's class. The nested types are passed
        // separately as Group.class and Production.class below.
        Class clazz = new AgResponse<Group<Production>>().getClass();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("token", PreferenceUtil.getString2(getActivity(),
                "token", ""));
        params.put("uid", user.uid);
        params.put("page", String.valueOf(page));
        params.put("num", pageSize);
        // The fragment is passed as both listeners, so a page result lands in onResponse and a
        // failure in onErrorResponse.
        agHttp.requestData(toRequestNetwork, clazz,
                ServerAddress.url("/aapi/myzp"), null, params, this, this, Group.class, Production.class);
    }

    /**
     * 处理约拍/后续
     */
    private void replyNotice(String nmid, final String optType) {
        // optType is "1" for agree and "2" for refuse, as chosen in onClick.
        showProgress("正在提交");
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("token", PreferenceUtil.getString2(getActivity(),
                "token", ""));
        map.put("nmid", nmid);
        map.put("optype", optType);
        // RespondResultListener receives optType so its handler knows which answer was sent.
        agHttp.requestIfCached(AgResponse.class,
                ServerAddress.url("/aapi/mymessagenoticedo"), null, map, new RespondResultListener(this, optType), this);
    }

    private void onRefreshComplete(List<Production> result) {
        Log.i("UserDetailFragment",
                "onRefreshComplete");
        // Clearing first makes a second page-1 response replace the first instead of doubling it.
        // The first load issues page 1 twice.
        productList.clear();
        adapter.notifyDataSetChanged();
        // A null or empty page sets noMore, which blocks onLoadMore even when totalPages is larger
        // than currentPage.
        if (result == null || result.size() == 0) {
            noMore = true;
        } else {
            noMore = false;
            productList.addAll(result);
            adapter.notifyDataSetChanged();
        }
        swipeRefresh.setRefreshing(false);
    }

    private void loadMore(int page) {
        // The mode is set before the request so that handleResponse appends the result.
        loadMode = LoadState2.LOAD_MORE;
        requestPage(page);
    }

    private void onLoadMoreComplete(List<Production> result) {
        Log.i("UserDetailFragment",
                "onLoadMoreComplete");
        // Assumes the last entry is the null placeholder that onLoadMore appended before this
        // request.
        productList.remove(productList.size() - 1);
        adapter.notifyItemRemoved(productList.size());
        // Null data only drops the placeholder. noMore is left unchanged here.
        if (result != null) {
            productList.addAll(result);
        }
        adapter.notifyDataSetChanged();
    }

    private void requestPage(int page) {
        loadProducts(page, true);
    }

    private void refreshData() {
        productListRv.setHasFixedSize(true);
        // The number of columns in the grid
        layoutManager = new GridLayoutManager(getActivity(), 2);

        productListRv.setLayoutManager(layoutManager);

        productListRv.setItemAnimator(new DefaultItemAnimator());

        productListRv.addItemDecoration(new GridSpacingDecoration(this));
        adapter = new MeProductGridAdapter(getActivity(), productList, true);
        // The header is inflated with attachToRoot false and handed to the adapter, so it is not
        // under rootView and ButterKnife.inject could not reach its children. Hence the findById
        // lookups below.
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.header_item_user_main,
                productListRv, false);
        adapter.setHeaderView(headerView);
        productListRv.setAdapter(adapter);

        menuBtn = ButterKnife.findById(headerView, R.id.user_menu_btn);
        avatarView = ButterKnife.findById(headerView, R.id.avatar_img);
        usernameTv = ButterKnife.findById(headerView, R.id.username);
        cityTv = ButterKnife.findById(headerView, R.id.city);
        professionTv = ButterKnife.findById(headerView, R.id.profession);
        genderTv = ButterKnife.findById(headerView, R.id.gender);
        ageTv = ButterKnife.findById(headerView, R.id.age);
        signTv = ButterKnife.findById(headerView, R.id.sign);
        appointmentTv = ButterKnife.findById(headerView, R.id.appointment);
        activityTv = ButterKnife.findById(headerView, R.id.activity);
        likeTv = ButterKnife.findById(headerView, R.id.like);
        attentionTv = ButterKnife.findById(headerView, R.id.attention);
        coverImg = ButterKnife.findById(headerView, R.id.cover_img);
        badgeImg = ButterKnife.findById(headerView, R.id.badge_img);

        menuBtn.setVisibility(View.GONE);
        appointmentTv.setOnClickListener(this);
        activityTv.setOnClickListener(this);
        likeTv.setOnClickListener(this);
        attentionTv.setOnClickListener(this);
        doOrderBtn.setOnClickListener(this);
        doAttentionBtn.setOnClickListener(this);
        doMsgAgreeTv.setOnClickListener(this);
        doMsgNegTv.setOnClickListener(this);
        // Installed after the adapter and header are attached.
        layoutManager.setSpanSizeLookup(new UserDetailSpanSizeLookup(this));
        // Fills the header and rows from the intent's user immediately, before any profile
        // response arrives.
        setLocationOption();
    }

    private void setLocationOption() {
        if (user != null) {
            // The rows shown depend on how the screen was opened. A push message or a normal open
            // shows the user ops row and line mark. gameOver "1" shows the ops row without the
            // line mark. Any other message case falls back to agreeState.
            if (fromMsg) {
                if (fromPush) {
                    userOptLl.setVisibility(View.VISIBLE);
                    lineMarkView.setVisibility(View.VISIBLE);
                    msgResultLl.setVisibility(View.GONE);
                    msgOptLl.setVisibility(View.GONE);
                } else if ("1".equals(gameOver)) {
                    userOptLl.setVisibility(View.VISIBLE);
                    lineMarkView.setVisibility(View.GONE);
                    msgResultLl.setVisibility(View.GONE);
                    msgOptLl.setVisibility(View.GONE);
                } else {
                    // "0" or blank shows the agree/refuse row. "1" and "2" show the result row
                    // with agreed or refused text. Other numbers leave the inflated visibility.
                    if (!ViewUtil.isBlank(agreeState)) {
                        switch (Integer.valueOf(agreeState)) {
                            case 0:
                                userOptLl.setVisibility(View.GONE);
                                lineMarkView.setVisibility(View.GONE);
                                msgResultLl.setVisibility(View.GONE);
                                msgOptLl.setVisibility(View.VISIBLE);
                                break;
                            case 1:
                                userOptLl.setVisibility(View.GONE);
                                lineMarkView.setVisibility(View.GONE);
                                msgOptLl.setVisibility(View.GONE);
                                msgResultLl.setVisibility(View.VISIBLE);
                                resutTv.setText("同意了您的请求");
                                break;
                            case 2:
                                userOptLl.setVisibility(View.GONE);
                                lineMarkView.setVisibility(View.GONE);
                                msgOptLl.setVisibility(View.GONE);
                                msgResultLl.setVisibility(View.VISIBLE);
                                resutTv.setText("拒绝了您的请求");
                                break;
                            default:
                                break;
                        }
                    } else {
                        userOptLl.setVisibility(View.GONE);
                        lineMarkView.setVisibility(View.GONE);
                        msgResultLl.setVisibility(View.GONE);
                        msgOptLl.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                msgOptLl.setVisibility(View.GONE);
                msgResultLl.setVisibility(View.GONE);
                userOptLl.setVisibility(View.VISIBLE);
                lineMarkView.setVisibility(View.VISIBLE);
            }
            // The order button appears only when the current user type is 1 and the viewed user's
            // role is 3. For example, role "2" hides it together with its divider.
            if (NetworkUtil.getUserType(getActivity()) == 1 && !ViewUtil.isBlank(user
                    .role) && 3 == Integer.valueOf(user.role)) {
                doOrderBtn.setVisibility(View.VISIBLE);
                optDivideView.setVisibility(View.VISIBLE);
            } else {
                doOrderBtn.setVisibility(View.GONE);
                optDivideView.setVisibility(View.GONE);
            }

            // The avatar is fetched through the shared image loader only when an icon URL is
            // present. The result is handled by UserDetailAvatarImageListener.
            if (!ViewUtil.isBlank(user.icon)) {
                    AgHttp.getInstance(getActivity()).getImageLoader()
                            .get(user.icon, new UserDetailAvatarImageListener
                                    (this));
            }

            userSex = user.sex;
            // Viewing one's own profile uses the "my" labels and leaves gender blank.
            if (PreferenceUtil.getString2(getActivity(), "uid", "").equals(user.uid)) {
                genderTv.setText("");
                appointmentTv.setText("我的约拍");
                activityTv.setText("我的活动");
                likeTv.setText("我的喜欢");
                attentionTv.setText("我的关注");
            } else {
                genderTv.setText("");
                appointmentTv.setText("他的约拍");
                activityTv.setText("他的活动");
                likeTv.setText("他的喜欢");
                attentionTv.setText("他的关注");
                // Sex "2" gives female text and "her" labels. "1" gives male text with the default
                // "his" labels. A blank value leaves gender empty.
                if (user.sex != null && !"".equals(user.sex)) {
                    if (2 == Integer.valueOf(user.sex)) {
                        genderTv.setText("女");
                        appointmentTv.setText("她的约拍");
                        activityTv.setText("她的活动");
                        likeTv.setText("她的喜欢");
                        attentionTv.setText("她的关注");
                    } else if (1 == Integer.valueOf(user.sex)) {
                        genderTv.setText("男");
                    }
                }
            }
            // Results 0 and 1 hide the activity tab, 3 shows it, and any other result keeps its
            // current visibility.
            switch (NetworkUtil.getUserType(getActivity(), user.role)) {
                case 0:
                case 1:
                    activityTv.setVisibility(View.GONE);
                    break;
                case 3:
                    activityTv.setVisibility(View.VISIBLE);
                    break;
            }
            // A negative age clears the field. For example, an age of 25 is formatted into
            // R.string.age as "25".
            if (AgeCalculator.getAge(user.birth) >= 0) {
                ageTv.setText(String.format(getString(R.string.age), String.valueOf(AgeCalculator
                        .getAge(user.birth))));
            } else {
                ageTv.setText("");
            }
            usernameTv.setText(user.username);
            cityTv.setText(user.city);
            professionTv.setText(user.profession);
            signTv.setText(user.sign);
            // Runs after the branches above, so on one's own profile the ops row and line mark are
            // hidden even if a message branch showed them.
            if (PreferenceUtil.getString2(getActivity(), "uid", "").equals(user.uid)) {
                userOptLl.setVisibility(View.GONE);
                lineMarkView.setVisibility(View.GONE);
            } else {
                // is_about "1" means already followed: the button offers unfollow and isAttention
                // becomes true.
                if ("1".equals(user.is_about)) {
                    doAttentionBtn.setText("取消关注");
                    isAttention = true;
                } else {
                    doAttentionBtn.setText("关注Ta");
                    isAttention = false;
                }
            }
        }
    }



    final void setupCoverPreDraw() {
        // Registers the listener on the cover image's view tree, so it runs before the next draw
        // pass.
        coverImg.getViewTreeObserver()
                .addOnPreDrawListener(new UserDetailBlurPreDrawListener(this));
    }

    private void loadUserInfo() {
        if (agHttp == null) {
            agHttp = AgHttp.getInstance(getActivity());
        }
        if (user != null) {
            Class clazz = new AgResponse<User>().getClass();
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("token", PreferenceUtil.getString2(getActivity(),
                    "token", ""));
            map.put("uid", user.uid);
            // Sent straight to the network with its own success listener. A failure goes to
            // onErrorResponse.
            agHttp.requestNetwork(clazz,
                    ServerAddress.url("/aapi/otheruser"), null, map, new UserInfoResponseListener(this),
                    this, User.class);
        }
    }

    /**
     * Requests page 1 with the network flag false and does not touch the spinner.
     */
    private void silentRefresh() {
        loadMode = LoadState2.REFRESH;
        currentPage = 1;
        loading = true;
        loadProducts(currentPage, false);
    }

    /**
     * Shows the spinner only if it is not already showing, then requests page 1 with the network
     * flag true.
     */
    private void manualRefresh() {
        Log.i("UserDetailFragment",
                "Manual Refresh");
        if (!swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(true);
        }
        loading = true;
        reloadFirstPage();
    }

    private void reloadFirstPage() {
        loadMode = LoadState2.REFRESH;
        currentPage = 1;
        requestPage(currentPage);
    }

    private void toggleAttention() {
        if (!ViewUtil.isBlank(user.uid)) {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("token", PreferenceUtil.getString2(getActivity(),
                    "token", ""));
            map.put("auid", user.uid);
            showProgress("正在提交");
            // The request carries only token and auid; isAttention is not sent. The same call is
            // made whether the button reads follow or unfollow.
            agHttp.requestIfCached(AgResponse.class,
                    ServerAddress.url("/aapi/about"), null, map, new AttentionResultListener(this), this);
        }
    }

    public void handleResponse(AgResponse<Group<Production>> response) {
        loading = false;
        Group<Production> result = response.data;
        // A blank "pages" keeps the previous total. For example, "3" sets totalPages to 3.
        if (!ViewUtil.isBlank(response.pages)) {
            totalPages = Integer.valueOf(response.pages);
        }
        // loading is cleared even for NONE, whose response is then dropped.
        switch (loadMode) {
            case REFRESH:
                onRefreshComplete(result);
                break;

            case LOAD_MORE:
                onLoadMoreComplete(result);
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // With totalPages 3 and currentPage 1, this requests page 2. At currentPage 3 the check
        // fails.
        if (!loading && totalPages > currentPage && !noMore) {
            productList.add(null);
            // Row 0 is the header, so the placeholder's adapter position equals the new list size.
            // For example, 10 works plus the placeholder give position 11.
            adapter.notifyItemInserted(productList.size());
            currentPage++;
            loading = true;
            loadMore(currentPage);
        }
    }

    @Override
    public boolean canChildScrollUp() {
        // A negative direction asks whether the list can scroll toward its top. False means it is
        // already at the top.
        return ViewCompat.canScrollVertically(productListRv, -1);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // swipeRefresh is used right after this call, so the call must come first.
        initSwipeRefresh();
        swipeRefresh.setOnRefreshListener(this);
        attachGridScrollListener(productListRv);
        // On the first load, the profile request, a page-1 request with the flag false, and a
        // spinner-showing page-1 request with the flag true are all issued. Both page responses
        // run onRefreshComplete.
        if (firstLoad) {
            loadUserInfo();
            silentRefresh();
            manualRefresh();
            firstLoad = false;
        }
    }

    @Override
    public void onClick(View v) {
        Intent i;
        switch (v.getId()) {
            case R.id.do_order_btn:
                // User type 0 is sent to the login screen instead of ordering.
                if (NetworkUtil.getUserType(getActivity()) == 0) {
                    i = new Intent(getActivity(), UserManLoginActivity.class);
                    startActivity(i);
                } else if (user == null || ViewUtil.isBlank(user.uid)) {
                    // do nothing
                } else {
                    Intent intent = new Intent(getActivity(), PublishOrderActivity.class);
                    intent.putExtra("cameraman_id", user.uid);
                    startActivity(intent);
                }
                break;
            case R.id.do_attention_btn:
                if (NetworkUtil.getUserType(getActivity()) == 0
                        && getActivity() != null) {
                    i = new Intent(getActivity(), UserManLoginActivity.class);
                    startActivity(i);
                } else if (user == null || ViewUtil.isBlank(user.uid)) {
                    // do nothing
                } else {
                    toggleAttention();
                }
                break;
            case R.id.do_msg_agree_tv:
                // nmId comes from the "nmid" intent extra.
                replyNotice(nmId, "1");
                break;
            case R.id.do_msg_neg_tv:
                replyNotice(nmId, "2");
                break;
            case R.id.appointment:
                // Each of the four header tabs opens a list screen for the viewed user, passing
                // user_id and user_sex.
                i = new Intent(getActivity(), PiMyOrderActivity.class);
                i.putExtra("user_id", user.uid);
                i.putExtra("user_sex", userSex);
                startActivity(i);
                break;
            case R.id.activity:
                i = new Intent(getActivity(), PiMyActivityActivity.class);
                i.putExtra("user_id", user.uid);
                i.putExtra("user_sex", userSex);
                startActivity(i);
                break;
            case R.id.like:
                i = new Intent(getActivity(), PiMyLikeActivity.class);
                i.putExtra("user_id", user.uid);
                i.putExtra("user_sex", userSex);
                startActivity(i);
                break;
            case R.id.attention:
                i = new Intent(getActivity(), PiMyAttrActivity.class);
                i.putExtra("user_id", user.uid);
                i.putExtra("user_sex", userSex);
                startActivity(i);
                break;
            default:
                break;
        }
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // loading is cleared and the spinner stopped for any failure, including reply and follow
        // requests.
        loading = false;
        swipeRefresh.setRefreshing(false);
        // A load-more is only unwound while its null placeholder is still the list's last entry.
        if (loadMode == LoadState2.LOAD_MORE && !productList.isEmpty()
                && productList.get(productList.size() - 1) == null) {
            productList.remove(productList.size() - 1);
            adapter.notifyItemRemoved(productList.size() + 1); // row 0 is the header
            // Lets the same page be retried. For example, a failed page 2 resets currentPage to 1,
            // so the next onLoadMore asks for 2 again.
            currentPage--;
        }
        Log.v("UserDetailFragment", "onErrorResponse" + volleyError.getMessage());
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRefresh() {
        Log.i("UserDetailFragment",
                "Swipe Refresh");
        // The swipe gesture already shows the spinner, so unlike manualRefresh this does not set
        // it.
        loading = true;
        reloadFirstPage();
    }

    @Override
    public void onResponse(Object o) {
        // Cast without checking; it assumes the object is the works-page response requested by
        // loadProducts.
        handleResponse((AgResponse<Group<Production>>) o);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancel the pending requests of this screen, tagged by their URL
        if (agHttp != null) {
            agHttp.cancelAll(ServerAddress.url("/aapi/otheruser"));
        }
        agHttp.cancelAll(ServerAddress.url("/aapi/myzp"));
    }
}
