/*
 * Hosts a single-field editor for one account attribute. The activity adds the fragment once, the
 * fragment reads title, type and current content from the launching intent, and the toolbar's OK
 * item sends the edited text to the server. The request callbacks end in handleResponse, which
 * either shows the server's message or returns the new text to the caller with RESULT_OK and
 * finishes. modifyType chooses which parameter name carries the text, and newContent keeps what
 * was sent so it can be handed back after success.
 */
package com.weltalia.ralvonex.ui;

import com.weltalia.ralvonex.http.ServerAddress;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.weltalia.ralvonex.BaseActivity;
import com.weltalia.ralvonex.BaseFragment;
import com.weltalia.ralvonex.R;
import com.weltalia.ralvonex.http.AgHttp;
import com.weltalia.ralvonex.model.AgResponse;
import com.ralvonex.util.PreferenceUtil;

import java.util.HashMap;
import java.util.Map;

/**修改用户账号信息
 */
public class ProfileModifyActivity extends BaseActivity{
	
    /**
     * Adds the fragment only when none is already in the content container, because after a
     * recreation such as rotation the fragment manager restores the old one and adding again would
     * stack a duplicate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentById(android.R.id.content);
        if (fragment == null) {
            fragment = new ProfileModifyFragment();
            fm.beginTransaction().add(android.R.id.content,fragment).commit();
        }
    }
    
    static public class ProfileModifyFragment extends BaseFragment implements ErrorListener, Listener{
    	@InjectView(R.id.toolbar_label_tv)
        TextView toolbarLabelTv;
    	@InjectView(R.id.profile_modify)
    	EditText profileModifyEt;
    	/**
    	 * originalContent is the value passed in as the content extra; newContent is the text most
    	 * recently submitted, returned to the caller on success.
    	 */
    	String originalContent;
    	String newContent;
    	/**
    	 * Read from the type extra, -1 when absent; 0, 1 and 2 select username, sign and
    	 * profession in submitModify.
    	 */
    	private int modifyType;
    	@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// agHttp is an inherited field; it is fetched only if not already set, before any
			// submit needs it.
			if(agHttp ==null){
				agHttp = AgHttp.getInstance(getActivity());
			}
		}
    	@Override
    	public View onCreateView(LayoutInflater inflater, ViewGroup container,
    			Bundle savedInstanceState) {
    		String title = getActivity().getIntent().getStringExtra("title");
    		modifyType = getActivity().getIntent().getIntExtra("type", -1);
    		originalContent = getActivity().getIntent().getStringExtra("content");
    		View rootView = inflater.inflate(R.layout.fragment_profile_modify,container,false);
    		ButterKnife.inject(this, rootView);		
    		setRootView(rootView);
    		Toolbar toolbar = setupDefaultToolbar();
    		if(toolbar!=null){
    			toolbar.setNavigationIcon(R.drawable.ic_action_close);
    			toolbar.setNavigationOnClickListener(new ProfileModifyCloseListener(this));
    			// The label is set only when a toolbar was set up; a missing title extra shows as
    			// empty text.
    			toolbarLabelTv.setText(title == null ? "" : title);
    		}
    		return rootView;
    	}
    	
    	@Override
    	public void onActivityCreated(Bundle savedInstanceState) {
    		super.onActivityCreated(savedInstanceState);
    		// Prefills the original value and puts the cursor after it, for example at index 3 for
    		// content abc, then asks for the keyboard to open.
    		profileModifyEt.setText(originalContent  != null ? originalContent :"");
    		profileModifyEt.setSelection(originalContent  != null ? originalContent.length() : 0);
    		getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    	}
    	 @Override
         public void onPause() {
             super.onPause();
             // Hides the keyboard through the edit text's window token so it does not stay up
             // after the screen leaves.
             InputMethodManager imm = (InputMethodManager) getActivity()
                     .getSystemService(Context.INPUT_METHOD_SERVICE);
             imm.hideSoftInputFromWindow(profileModifyEt.getWindowToken(), 0);
         }
    	
    	 @Override
         public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
             setMenuIconVisible(menu);
             inflater.inflate(R.menu.menu_profile_modify, menu);
             super.onCreateOptionsMenu(menu, inflater);
         }
    	 @Override
    	public boolean onOptionsItemSelected(MenuItem item) {
    		 boolean flag = false;
    		String content = profileModifyEt.getText().toString();
    		 switch (item.getItemId()) {
             case R.id.item_profile_modify_ok:
            	 // Submits only non-empty text that differs from the original; otherwise no break
            	 // is reached and control falls into default, letting the superclass handle the
            	 // item and supply the return value.
            	 if(content != null && !"".equals(content) && (originalContent == null || !content.equals(originalContent ))){
            		 newContent = content;
            		 submitModify(content);
            		 flag = true;
            		 break;
            	 }
             default:
     			flag = super.onOptionsItemSelected(item);
     			break;
    		 }
    		 return flag;
    	}
    	 
    	 private void submitModify(String content){
    		 // The progress shown here is dismissed in onErrorResponse or handleResponse.
    		 showSubmitProgress();
    		 String token =  PreferenceUtil.getString2(getActivity(), "token", "");
         	Map<String, String> params = new HashMap<String, String>();
         	params.put("token", token);
         	// Any other modifyType, including the -1 default, sends only the token.
         	switch(modifyType){
        	case 0:
        		params.put("username", content);
        		break;
        	case 1:
        		params.put("sign", content);
        		break;
        	case 2:
        		params.put("profession", content);
        		break;
        	default:
        		break;
         	}
         	agHttp.requestIfCached(AgResponse.class, ServerAddress.url("/aapi/upother"),
                     null, params, this, this);
    	 }
    	@Override
    	public void onErrorResponse(VolleyError error) {
    		dismissProgress();
    	}

    	@Override
    	public void onResponse(Object response) {
    		handleResponse((AgResponse)response);
    	}
    	
    	
    	public void handleResponse(AgResponse response){
    		dismissProgress();
    		if(response != null){
    			// Status 0 shows the server message and keeps the screen open; 1 or 2 returns
    			// newContent under modify_content and finishes; other values only dismiss
    			// progress.
    			switch(Integer.valueOf(response.status)){
    			case 0:
    				Toast.makeText(getActivity(), response.msg, Toast.LENGTH_SHORT).show();
    				break;
    			case 1:
    			case 2:
    				Intent intent = new Intent();
    				intent.putExtra("modify_content", newContent);
    				getActivity().setResult(Activity.RESULT_OK, intent);
    				getActivity().finish();
    				break;
    			}
    		}
    	}
    }
}
