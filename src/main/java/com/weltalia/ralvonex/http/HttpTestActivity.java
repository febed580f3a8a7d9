/*
 * A test screen that places one fragment in the activity's content area. Once the activity exists,
 * the fragment requests the first page of an active list through AgHttp and shows the returned
 * status and item count. The toolbar shows a fixed label, and its back arrow finishes the
 * activity.
 */
package com.weltalia.ralvonex.http;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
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
import com.weltalia.ralvonex.R.drawable;
import com.weltalia.ralvonex.R.id;
import com.weltalia.ralvonex.R.layout;
import com.weltalia.ralvonex.model.AgResponse;
import com.weltalia.ralvonex.model.Group;
import com.weltalia.ralvonex.model.Production;

import java.util.HashMap;
import java.util.Map;

public class HttpTestActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentById(android.R.id.content);

        // After a configuration change the fragment is restored by the manager, so a new one is
        // added only when none exists; this avoids stacking two copies.
        if (fragment == null) {
            fragment = new HttpTestFragment();
            fragmentManager.beginTransaction()
                    .add(android.R.id.content, fragment)
                    .commit();
        }
    }

    public static class HttpTestFragment extends BaseFragment
            implements Response.ErrorListener, Response.Listener{

        @InjectView(id.toolbar_label_tv)
        TextView toolbarLabelTv;

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            // agHttp is not declared in this class and is filled here only if still null.
            if (agHttp == null) {
                agHttp = AgHttp.getInstance(getActivity());
            }
            // getClass() on a generic instance gives only the raw AgResponse class, because type
            // arguments are erased. That is why Group.class and Production.class are passed
            // separately as response classes.
            Class typeOfT = new AgResponse<Group<Production>>().getClass();
            final String url = ServerAddress.url("/aapi/activelist");

            final Map<String, String> params = new HashMap<>();
            params.put("page", "1");
            params.put("num", "25");
            // An empty value is dropped by encodeParams, so the request URL ends up with only page
            // and num, e.g. "...?page=1&num=25&" in map order.
            params.put("aid", "");

            agHttp.requestNetwork(typeOfT, url, null, params, this, this, Group.class, Production.class);
        }

        @Override
        public void onPause() {
            super.onPause();
        }

        @Override
        public void onErrorResponse(VolleyError error) {

        }

        @Override
        public void onResponse(Object response) {
            handleResponse((AgResponse<Group<Production>>)response);
        }

        /**
         * The response can arrive after the view has been destroyed, so it returns early when
         * there is no view. A null data field counts as 0 items.
         */
        public void handleResponse(AgResponse<Group<Production>> response) {
            View view = getView();
            if (view == null) {
                return;
            }
            int count = response.data == null ? 0 : response.data.size();
            ((TextView) view.findViewById(id.http_result_tv)).setText("status " + response.status + ", " + count + " items");
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View rootView = inflater.inflate(layout.fragment_http_test, container, false);
            // Injection must come before the toolbar setup below, which writes to toolbarLabelTv.
            ButterKnife.inject(this, rootView);
            setRootView(rootView);

            Toolbar mToolbar = setupDefaultToolbar();
            // The back arrow and label are set only when a toolbar is present.
            if (mToolbar != null) {
                mToolbar.setNavigationIcon(drawable.ic_left_arrow);
                mToolbar.setNavigationOnClickListener(new FinishOnClickListener(this));
                toolbarLabelTv.setText("网络请求测试");
            }
            return rootView;
        }
    }
}
