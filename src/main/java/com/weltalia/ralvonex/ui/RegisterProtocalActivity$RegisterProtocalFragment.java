/*
 * Shows the registration agreement page from the server in a WebView under a toolbar with a back
 * arrow. onCreateView inflates the layout, binds the views and sets up the toolbar title and
 * navigation. onActivityCreated then loads the page only if the network is available; otherwise it
 * shows a toast.
 */
package com.weltalia.ralvonex.ui;

import com.weltalia.ralvonex.http.ServerAddress;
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

public class RegisterProtocalActivity$RegisterProtocalFragment extends BaseFragment{
		@InjectView(R.id.toolbar_label_tv) TextView toolbarLabelTv;
		@InjectView(R.id.progressBar) ProgressBar progress;
		@InjectView(R.id.contnet_web_view) WebView contnetWebView;
		@Override
		public void onActivityCreated(Bundle savedInstanceState) {
			super.onActivityCreated(savedInstanceState);
			if(!NetworkUtils.isNetworkAvailable(getActivity())){
				Toast.makeText(getActivity(), "网络出错", Toast.LENGTH_SHORT).show();
			}else{
				contnetWebView.loadUrl(ServerAddress.url("/wapapp/xieyi"));
			}
			 // JavaScript and both clients are set whether or not a page was requested above, and
			 // each client receives this fragment.
			 contnetWebView.getSettings().setJavaScriptEnabled(true);
			 contnetWebView.setWebChromeClient(new RegisterProtocalChromeClient(this));
			 contnetWebView.setWebViewClient(new RegisterProtocalWebViewClient(this));
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			View view = inflater.inflate(R.layout.register_protocal_fragment, container, false);
			ButterKnife.inject(this,view);
			// The root view is set before setupDefaultToolbar, which comes from the base class, is
			// called.
			setRootView(view);
			
			Toolbar toolbar = setupDefaultToolbar();
			
			// The title and back navigation are set only when the base class returned a toolbar.
			if(null != toolbar){
				toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
				toolbar.setNavigationOnClickListener(new RegisterProtocalFinishListener(this));
				toolbarLabelTv.setText("注册协议");
			}
			
			return view;
		}
		@Override
		public void onPause() {
			super.onPause();
		}
	}
