/*
 * Collects the details of a new activity post and submits them. Views are bound in onCreateView,
 * click listeners are attached in onActivityCreated, and each picker screen reports back through
 * onActivityResult under request codes 100 to 103, filling the image paths, location, extra
 * requirements and model list. The publish menu item validates the form and hands the chosen image
 * paths to PublishActivityUploadTask; uploadPublish takes a list of image Uris, turns the form
 * into a parameter map and posts it to REQ_URL. The response callbacks end in handleResponse, and
 * cancelRequests and onStop both cancel the task and pending requests.
 */
package com.weltalia.ralvonex.ui;

import com.weltalia.ralvonex.http.ServerAddress;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.weltalia.ralvonex.BaseFragment;
import com.weltalia.ralvonex.R;
import com.weltalia.ralvonex.baidu.PositionSelectActivity;
import com.weltalia.ralvonex.http.AgHttp;
import com.weltalia.ralvonex.model.ActivityModel;
import com.weltalia.ralvonex.model.AgResponse;
import com.weltalia.ralvonex.model.PublishActivityModel;
import com.weltalia.ralvonex.model.PublishActivityModelImg;
import com.weltalia.ralvonex.network.NetworkUtils;
import com.ralvonex.util.FormValidator;
import com.ralvonex.util.PreferenceUtil;
import com.ralvonex.util.ViewUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 发布拍摄等相关活动
 */
public class PublishActivityFragment extends BaseFragment implements OnClickListener,
		 ErrorListener, Listener {

	/**
	 * Used both as the post target and as the tag passed to cancelAll, so cancelRequests and
	 * onStop drop requests to this address.
	 */
	private final static String REQ_URL = ServerAddress.url("/aapi/activeadd"); 
	@InjectView(R.id.ypmt_gen_bt)
	Button mGetMoreDetailBtn;
	@InjectView(R.id.toolbar_label_tv)
	TextView toolbarLabelTv;
	@InjectView(R.id.ypot_more_detail_rl)
	RelativeLayout mMoreRl;
	@InjectView(R.id.ypmt_add_gallery)
	ImageButton addSpecImgIb;
	@InjectView(R.id.ypmt_pre_topic_et)
	EditText themeEt;
	@InjectView(R.id.ypadd_date_time_choose_ll)
	LinearLayout dateTimeLl;
	@InjectView(R.id.ypadd_date_tv)
	TextView dateTv;
	@InjectView(R.id.ypadd_time_tv)
	TextView timeTv;
	@InjectView(R.id.ypadd_location_select_btn)
	ImageButton locationSelectBtn;
	@InjectView(R.id.ypadd_location_tv)
	TextView locationTv;
	@InjectView(R.id.yppd_budget_et)
	EditText buggetEt;
	@InjectView(R.id.ypadd_end_time_ll)
	LinearLayout durationLl;
	@InjectView(R.id.ypadd_end_time_tv)
	EditText durationTv;
	@InjectView(R.id.l_model)
	LinearLayout modelLl;
	@InjectView(R.id.tv_model)
	TextView modelTv;
	@InjectView(R.id.ypadd_suggesting_num_ll)
	LinearLayout suggestNumLl;
	@InjectView(R.id.ypadd_suggesting_num_tv)
	EditText suggestNumTv;
	@InjectView(R.id.ypot_other_req_ll)
	LinearLayout mOtherReqLl;

	/**
	 * Filled from the picker result under code 100; publishing refuses to start while it is null
	 * or empty.
	 */
	ArrayList<String> selectedImagePaths;
	/**
	 * Index 0 is sent as lat and index 1 as lng; for {30.5, 114.3} the map gets lat 30.5 and lng
	 * 114.3.
	 */
	private double[] latLng;
	/**
	 * Set either from the inherited location fix in onObtainLocation or from the position picker
	 * under code 101, whichever comes last.
	 */
	private String address,activityProvince,activityCity;
	ArrayList<PublishActivityModel> publishModels;
	AlertDialog dialog;
	/**
	 * requestText, audioUri and audioDuration come from the other-requirements screen under code
	 * 102 and are sent only when present.
	 */
	String requestText;
	Uri audioUri;
	int audioDuration;
	/**
	 * Starts empty, so is_mode stays 2 until the model screen returns a non-empty list under code
	 * 103.
	 */
	ArrayList<ActivityModel> activityModels = new ArrayList<ActivityModel>();
	/**
	 * Both start empty and are joined with a space into starttime.
	 */
	String date="",time="";
	PublishActivityUploadTask uploadTask;
	private String pendingText = "";
	int pendingIndex = 0;
	int pendingCount = 0;
	int pendingTotal = 0;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_publish_activity,container,false);
		ButterKnife.inject(this, rootView);		
		setRootView(rootView);
		Toolbar toolbar = setupDefaultToolbar();
		if(toolbar!=null){
			toolbar.setNavigationIcon(R.drawable.ic_action_close);
			toolbar.setNavigationOnClickListener(new PublishCloseListener(this));
			toolbarLabelTv.setText("发布活动");
		}
		initBaiduLocation();
		requestLocation();
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Listeners are attached here, after onCreateView has bound the views.
		refreshData();
	}
	 @Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		 setMenuIconVisible(menu);
		 inflater.inflate(R.menu.menu_publish, menu);
		 super.onCreateOptionsMenu(menu, inflater);
	}
	 
	 void uploadPublish(ArrayList<Uri> paths){
		 // Without a network only a toast appears and nothing is sent.
		 if(!NetworkUtils.isNetworkAvailable(getActivity())){
				Toast.makeText(getActivity(), R.string.check_internet, Toast.LENGTH_SHORT).show();
		 }else{
	         if(agHttp ==null){
	 			agHttp = AgHttp.getInstance(getActivity());
	 		 }
	 		Map<String, String> params = new HashMap<String, String>();
	         String token = PreferenceUtil.getString2(getActivity(), "token", "");
	         String role = PreferenceUtil.getString2(getActivity(), "role", "");
	         params.put("token", token);
	         params.put("type", role);
	         params.put("title", themeEt.getText().toString());
	         // starttime is date and time joined by a space, so with both still empty it is a
	         // single space.
	         params.put("starttime", date + " " + time);
	         if(!ViewUtil.isBlank(activityProvince)){
	        	 params.put("province", activityProvince);
	         }
	         if(!ViewUtil.isBlank(activityCity)){
	        	 params.put("city", activityCity);
	         }
	         if(!ViewUtil.isBlank(buggetEt.getText().toString())){
	        	 params.put("price", buggetEt.getText().toString());
	         }
	         if(!ViewUtil.isBlank(durationTv.getText().toString())){
	        	 params.put("longtime", durationTv.getText().toString());
	         }
	         if(!ViewUtil.isBlank(requestText)){
	        	 params.put("ord", requestText);
	         }
	         // The audio goes as its Uri string together with audioDuration as text.
	         if(audioUri != null){
	        	 params.put("file", audioUri.toString());
	        	 params.put("file_duration", String.valueOf(audioDuration));
	         }
	         if(latLng != null && latLng.length >= 2){
	        	 params.put("lng",String.valueOf(latLng[1]));
	        	 params.put("lat",String.valueOf(latLng[0]));
	         }
	         if(!ViewUtil.isBlank(address)){
	        	 params.put("address", address);
	         }
	         // is_mode is 1 when at least one model was returned, else 2; the mt value is the JSON
	         // of the publishModels field.
	         if(activityModels != null && activityModels.size() > 0){
	        	 params.put("is_mode","1");
	        	 params.put("mt", new Gson().toJson(publishModels));
	         }else{
	        	 params.put("is_mode","2");
	         }
	         // This local list shadows the publishModels field; each Uri becomes one object whose
	         // img is its string, so two Uris serialize as a JSON array of two objects.
	         ArrayList<PublishActivityModelImg> publishModels = new ArrayList<PublishActivityModelImg>();
	         for (Uri path : paths) {
				PublishActivityModelImg m = new PublishActivityModelImg();
				m.img = path.toString();
				publishModels.add(m);
	         }
	         params.put("img",new Gson().toJson(publishModels));
	         // A blank count is sent as 0.
	         params.put("num",ViewUtil.isBlank(suggestNumTv.getText().toString()) ? "0": suggestNumTv.getText().toString());
	         agHttp.requestIfCached(AgResponse.class, REQ_URL,null,params,this,this);
		 }
	 }
	 private void refreshData(){
		 // durationLl and suggestNumLl also route to onClick, which has no case for their ids, so
		 // their clicks do nothing there.
		 mGetMoreDetailBtn.setOnClickListener(this);
		 addSpecImgIb.setOnClickListener(this);
		 dateTimeLl.setOnClickListener(this);
		 locationSelectBtn.setOnClickListener(this);
		 durationLl.setOnClickListener(this);
		 modelLl.setOnClickListener(this);
		 suggestNumLl.setOnClickListener(this);
		 mOtherReqLl.setOnClickListener(this);
	 }
	 
	 @Override
     public void onObtainLocation() {
		 // Copies the inherited fix only once the view is bound and a place name exists,
		 // overwriting any position picked earlier.
		 if(locationTv != null && placeName != null){
			 locationTv.setText(placeName);
			 latLng = geoPoint;
			 address = placeName;
			 activityProvince = province;
			 activityCity = city;
		 }
     }
	 
	 private boolean setLocationOption(){
		 // Both checks carry their own messages; && stops after the first failure, so the time
		 // check is skipped when the theme is empty.
		 return FormValidator.checkNotEmpty(getActivity(), themeEt.getText().toString(), "主题不能为空") &&
			 FormValidator.checkNotEmpty(getActivity(), date+" "+time, "时间不能为空");
	 }
	 @Override
	 public void onClick(View v) {
		 switch(v.getId()){
		 case R.id.ypmt_gen_bt:
			 mGetMoreDetailBtn.setVisibility(View.GONE);
			 mMoreRl.setVisibility(View.VISIBLE);
			 break;
		 case R.id.ypmt_add_gallery:
			 Intent intent = new Intent(getActivity(), PickPictureActivity.class);
			 startActivityForResult(intent, 100);
			 break;
		 case R.id.ypadd_date_time_choose_ll:
			DialogFragment dateFragment = new PublishDatePickerFragment(this);
			dateFragment.show(getActivity().getSupportFragmentManager(), "DatePicker");
		 break;
		 case R.id.ypadd_location_select_btn:
			 // The position picker opens only after a location fix exists, seeded with the current
			 // point and name.
			 if(geoPoint != null){
				Intent i = new Intent(getActivity(),PositionSelectActivity.class);
				i.putExtra("location_info", geoPoint);
				i.putExtra("location_name", placeName);
				startActivityForResult(i, 101);
			 }
		 break;
		 case R.id.l_model:
			 Intent modelIntent = new Intent(getActivity(),PaManageModelActivity.class);
			 // Passes the current model list; the edited list comes back under code 103.
			 modelIntent.putExtra("models", activityModels);
			 startActivityForResult(modelIntent, 103);
		 break;
		 case R.id.ypot_other_req_ll:
			 Intent reqIntent = new Intent(getActivity(),PublishOtherReqActivity.class);
			 startActivityForResult(reqIntent, 102);
		 break;
		 }
	 }
	 
	 @Override
	public void onResponse(Object response) {
		handleResponse((AgResponse)response);
	 }

	@Override
	public void onErrorResponse(VolleyError error) {
		dismissProgress();
	}
	public void handleResponse(AgResponse response){
		dismissProgress();
		if(response != null){
			// Status 0 shows the server message and keeps the form; 1 or 2 shows the success
			// dialog; other values only dismiss progress.
			switch(Integer.valueOf(response.status)){
			 case 0:
				Toast.makeText(getActivity(), response.msg, Toast.LENGTH_SHORT).show();
				break;
			case 1:
			case 2:
				showSuccessDialog();
				break;
			}
		}
	}
	
	private void showSuccessDialog(){
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_publish_success,null);
		// The dialog is kept in a field, and its positive button is wired to
		// PublishDialogCloseListener.
		builder.setView(view)
		       .setPositiveButton("确定", new PublishDialogCloseListener(this));
		dialog = builder.create();
		dialog.show();
		
	}
	 @Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		 // Each branch acts only when data is non-null; resultCode is not consulted, so a screen
		 // that returns no data changes nothing.
		 switch(requestCode){
		 case 100:
			 if(data != null){
				 selectedImagePaths = data.getStringArrayListExtra("seleted_image_paths");
				 if(selectedImagePaths != null && selectedImagePaths.size() > 0){
					 // Only the first chosen picture is shown, loaded into the add-image button.
					 Glide.with(getActivity()).load(selectedImagePaths.get(0)).into(addSpecImgIb);
				 }
			 }
		 break;
		 case 101:
			 if(data != null){
				 latLng = data.getDoubleArrayExtra("position_latlng");
				 address = data.getStringExtra("position_name");
				 activityProvince = data.getStringExtra("position_province");
				 activityCity = data.getStringExtra("position_city");
				 locationTv.setText(address);
			 }
		 break;
		 case 102:
			 if(data != null){
				 audioUri = data.getParcelableExtra("req_audio");
				 requestText = data.getStringExtra("req_text");
				 audioDuration = data.getIntExtra("req_audio_duration", 0);
			 }
			 break;
		 case 103:
			 if(data != null){
				 activityModels= data.getParcelableArrayListExtra("model_info");
				 if(activityModels != null && activityModels.size() > 0){
					 for (ActivityModel am : activityModels) {
						Log.v("PublishActivityFrg", "model name ==="+am.name);
						Log.v("PublishActivityFrg", "model intro ==="+am.des);
						Log.v("PublishActivityFrg", "model urls ==="+am.modelimg.size());
					 }
					 // The model count fills the string resource's format, so three models put 3
					 // into that template.
					 modelTv.setText(String.format(getString(R.string.activity_publish_model_count),activityModels.size()));
				 }
			 }
			 break;
		 }
		 super.onActivityResult(requestCode, resultCode, data);
	}
	 @Override
	public boolean onOptionsItemSelected(MenuItem item) {
		 boolean flag = false;
		 switch (item.getItemId()) {
         case R.id.item_publish:{
        	 // The item is always consumed; missing images or a failed title or time check only
        	 // show a toast, and otherwise the paths are handed to a new upload task as a String
        	 // array.
        	 if(selectedImagePaths == null || selectedImagePaths.size() <= 0 || !setLocationOption()){
	        	 Toast.makeText(getActivity(), "选取上传图片", Toast.LENGTH_SHORT).show();
	         }else{
	        	    uploadTask = new PublishActivityUploadTask(this);
	        	    uploadTask.execute(selectedImagePaths.toArray(new String[]{}));
	         }
	         flag = true;
             break;
         	}
         default:
 			flag = super.onOptionsItemSelected(item);
 			break;
		 }
		 return flag;
	}
	 
	 /**
	  * Called by PublishActivityActivity on back; cancellation may interrupt the running task and
	  * drops queued requests tagged REQ_URL.
	  */
	 public void cancelRequests(int keyCode, KeyEvent event){
		if (uploadTask != null && !uploadTask.isCancelled()) {
			uploadTask.cancel(true);
		}
		if (agHttp != null) {
			agHttp.cancelAll(REQ_URL);
		}
	}
	 
	 /**
	  * Leaving the screen cancels the same work as a back press, so a post in progress is
	  * abandoned once the fragment stops.
	  */
	 @Override
	public void onStop() {
		super.onStop();
		if (uploadTask != null && !uploadTask.isCancelled()) {
			uploadTask.cancel(true);
		}
		if (agHttp != null) {
			agHttp.cancelAll(REQ_URL);
		}
	}
	
}
