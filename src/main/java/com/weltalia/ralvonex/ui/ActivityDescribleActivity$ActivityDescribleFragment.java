/*
 * Fragment that shows an activity's description page in a WebView. onCreateView inflates the
 * layout, binds views and sets a back toolbar. onActivityCreated loads the host intent's "url"
 * extra when the network is available and the URL uses http or https; without a network it only
 * shows a toast. JavaScript, a progress chrome client and a web view client are set after the load
 * call, on every create, whether or not a page was loaded.
 */
package com.weltalia.ralvonex.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.weltalia.ralvonex.BaseFragment;
import com.weltalia.ralvonex.R;
import com.weltalia.ralvonex.network.NetworkUtils;

public class ActivityDescribleActivity$ActivityDescribleFragment extends BaseFragment {
		
		@InjectView(R.id.toolbar_label_tv)
		TextView toolbarLabelTv;
		
		@InjectView(R.id.desc_pb)
		ProgressBar descPb;
		
		@InjectView(R.id.act_detail_desc)
		WebView descWebView;
		
		

		@Override
		public View onCreateView(final LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			View v = inflater.inflate(R.layout.fragment_describle, container, false);
			ButterKnife.inject(this, v);
			setRootView(v);
			
		    final Toolbar toolbar = setupDefaultToolbar();
	        if (toolbar != null) {
	        	toolbar.setNavigationIcon(R.drawable.back);
		        toolbar.setNavigationOnClickListener(new ActivityDescribleBackListener(this));
		        toolbarLabelTv.setText("活动详细介绍");
	        }
			return v;
		}
		@Override
		public void onActivityCreated(Bundle savedInstanceState) {
			super.onActivityCreated(savedInstanceState);
			Intent intent = getActivity().getIntent();
			if(!NetworkUtils.isNetworkAvailable(getActivity())) {
				Toast.makeText(getActivity(), "网络出错", Toast.LENGTH_SHORT).show();
			} else {

				String url = intent.getStringExtra("url");
				if (isWebUrl(url)) {
					descWebView.loadUrl(url);
				}
			}
			descWebView.getSettings().setJavaScriptEnabled(true);
			descWebView.setWebChromeClient(new DescribeProgressChromeClient(this));
			descWebView.setWebViewClient(new DescribeWebViewClient(this));
		}
		
		@Override
		public void onPause() {
			super.onPause();
		}

		private static boolean isWebUrl(String url) {
			if (url == null) {
				return false;
			}
			String scheme = Uri.parse(url).getScheme();
			return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
		}
		
		
	}
