/*
 * Shows one product: the activity hosts a single ProductDetailFrg, which first fills its views
 * from the Production passed in the launching intent, then requests the full detail over HTTP and
 * rebinds when it arrives. Comment counts and topics are loaded through cyanSdk on every resume.
 * The firstLoad flag and the production field decide whether the detail request runs: it is sent
 * once after creation, and again after onStop only if no detail was received. Clicks open other
 * screens using whatever data has been bound so far.
 */
package com.weltalia.ralvonex.ui;

import com.weltalia.ralvonex.http.ServerAddress;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.weltalia.ralvonex.model.ProductImg;
import com.weltalia.ralvonex.model.Production;
import com.weltalia.ralvonex.model.User;
import com.weltalia.ralvonex.ui.widget.BezelImageView;
import com.weltalia.ralvonex.ui.widget.FixedRatioImageView;
import com.ralvonex.util.NetworkUtil;
import com.ralvonex.util.PreferenceUtil;
import com.ralvonex.util.ResourceKeyUtil;
import com.ralvonex.util.ShareUtil;
import com.ralvonex.util.ViewUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class ProductDetailActivity extends BaseActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // On re-creation the FragmentManager restores the fragment already attached to the content
        // container, so a new one is added only when none is found; adding one unconditionally
        // would stack two copies.
        final FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentById(Window.ID_ANDROID_CONTENT);
        if (fragment == null) {
            fragment = new ProductDetailFrg();
            fm.beginTransaction().add(Window.ID_ANDROID_CONTENT, fragment).commit();
        }
	}
	
	/**
	 * The fragment is its own click listener and both Volley listeners, so onResponse and
	 * onErrorResponse receive the result of requestDetail.
	 */
	public static class ProductDetailFrg extends BaseFragment 
		implements OnClickListener, ErrorListener, Listener<AgResponse<Production>>{
		
		/**
		 * These fields are filled by ButterKnife.inject in onCreateView and written directly by
		 * the injector, so they must stay non-private. They are null until inject runs.
		 */
		@InjectView(R.id.toolbar_label_tv)TextView toolbarLabelTv;
		@InjectView(R.id.comment_view)LinearLayout commentViewLl;
		@InjectView(R.id.publisher_info_rl)RelativeLayout publisherInfoRl;
		@InjectView(R.id.pi_publisher_img)BezelImageView publisherImageBiv;
		@InjectView(R.id.pi_publisher_nickname_tv)TextView publisherNameTv;
		@InjectView(R.id.pi_public_time_tv)TextView publisherTimeTv;
		@InjectView(R.id.pi_product_cover_fri)FixedRatioImageView productCoverFri;
		@InjectView(R.id.pi_product_num_tv)TextView productNumTv;
		@InjectView(R.id.pi_product_title_tv)TextView productTitleTv;
		@InjectView(R.id.pi_product_desc_tv)TextView productDescTv;
		@InjectView(R.id.pi_product_look_num_tv)TextView productLookNumTv;
		@InjectView(R.id.pi_do_like)ImageButton doLikeIb;
		@InjectView(R.id.pi_product_like_num_tv)TextView productLikeNumTv;
		@InjectView(R.id.pi_do_share)ImageButton doShareIb;
		@InjectView(R.id.pi_comment_num_tv)TextView commentNumTv;
		@InjectView(R.id.pi_do_contact_tv)TextView doContactTv;
		@InjectView(R.id.pi_do_divide_v)View doDivideView;
		@InjectView(R.id.pi_do_comment_tv)TextView doCommentTv;
		@InjectView(R.id.pi_one_comment_rl)RelativeLayout oneCommentRl;
		@InjectView(R.id.pi_one_publish_img_biv)BezelImageView onePublishImgBiv;
		@InjectView(R.id.pi_one_publish_nickname)TextView onePublishNicknameTv;
		@InjectView(R.id.pi_one_cotent_tv)TextView oneCotentTv;
		@InjectView(R.id.pi_one_comment_time_tv)TextView oneCommentTimeTv;
		@InjectView(R.id.pi_one_do_comment)ImageButton oneDoCommentIb;
		@InjectView(R.id.pi_two_comment_rl)RelativeLayout twoCommentRl;
		@InjectView(R.id.pi_two_publish_img_biv)BezelImageView twoPublishImgBiv;
		@InjectView(R.id.pi_two_publish_nickname)TextView twoPublishNicknameTv;
		@InjectView(R.id.pi_two_cotent_tv)TextView twoCotentTv;
		@InjectView(R.id.pi_two_comment_time_tv)TextView twoCommentTimeTv;
		@InjectView(R.id.pi_two_do_comment)ImageButton twoDoCommentIb;

		long productId;
		/**
		 * Set only when a detail response has status "1". While it is null, sharing does nothing,
		 * the contact button opens no order, and onStop re-arms the request.
		 */
		Production production;
		ArrayList<ProductImg> productImages;
		public User publisher;
		int commentCount;
		/**
		 * Read from the "product_info" extra and may be null; in that case the toolbar label is
		 * empty and neither the quick bind nor the detail request happens.
		 */
		private Production productInfo;
		/**
		 * Trace: creation runs onActivityCreated and then onResume. The first setLocationOption
		 * call binds, requests and clears this flag, so the second call is a no-op. onStop sets
		 * the flag to true again when no detail has arrived.
		 */
		private boolean firstLoad=true;
		boolean paused=false;
		
    	@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    		final Intent intent = getActivity().getIntent();
    		productInfo = intent.getParcelableExtra("product_info");
    		View view = inflater.inflate(R.layout.frag_product_detail, container, false);
    		// inject must run before refreshData, which sets listeners on the injected views, and
    		// before the toolbar label is written.
    		ButterKnife.inject(this, view);
    		setRootView(view);
    		Toolbar toolbar=setupDefaultToolbar();
    		if (toolbar != null) {
    			toolbar.setNavigationIcon(R.drawable.ic_clear_white_24dp);
    			toolbar.setNavigationOnClickListener(new View.OnClickListener() {
    				@Override
    				public void onClick(View v) {
    					getActivity().finish();
    				}
    			});
    			// Uses the intent product's name; bindDetail later updates productTitleTv but
    			// never this label.
    			toolbarLabelTv.setText(productInfo!=null?productInfo.name:"");
			}
    		refreshData();
    		return view;
		}
    	
    	/**
    	 * Sends the comment only when cyanSdk holds an access token. Without one it shows a login
    	 * prompt and returns, and the content is not sent.
    	 */
    	final void submitComment(long replyId, String content) {
    		if (cyanSdk.getAccessToken() == null) {
    			AlertDialog.Builder builder=new AlertDialog.Builder(getActivity());
    			builder.setTitle("用户登录").setMessage("账号尚未登录，请先登录").setPositiveButton("取消", 
    					new ProductDetailCancelListener(this))
    					.setNegativeButton("确定", new ProductDetailLoginDialogListener(this));
    			Dialog dialog=builder.create();
    			dialog.show();
    		}else {
    			cyanSdk.editComment(getActivity(), productId, replyId, content);
    		}
    	}
    	
    	/**
    	 * Gets the AgHttp instance and registers this fragment as the click listener on eight
    	 * views. It loads no data itself; loading starts in setLocationOption.
    	 */
    	private void refreshData(){
    		agHttp = AgHttp.getInstance(getActivity());
    		productCoverFri.setOnClickListener(this);
    		commentViewLl.setOnClickListener(this);
    		doLikeIb.setOnClickListener(this);
    		doShareIb.setOnClickListener(this);
    		doContactTv.setOnClickListener(this);
    		doCommentTv.setOnClickListener(this);
    		publisherInfoRl.setOnClickListener(this);
    		publisherImageBiv.setOnClickListener(this);
    		
    	}
    	/**
    	 * Runs the quick bind and the detail request at most once until firstLoad is set true
    	 * again. It is called from both onActivityCreated and onResume.
    	 */
    	private void setLocationOption(){
    		if (firstLoad) {
    			bindProductInfo();
    			requestDetail();
				firstLoad=false;
			}
    	}
    	
    	/**
    	 * Fills the views from the intent product so the screen has content before the network
    	 * answers. A null or empty icon shows the placeholder instead of starting a load, and
    	 * blank text fields become empty strings.
    	 */
    	private void bindProductInfo(){
    		if (productInfo != null) {
				if (productInfo.icon != null && !"".equals(productInfo.icon)) {
					agHttp.loadImage(productInfo.icon, productCoverFri, R.drawable.loading_pic);
				} else {
					productCoverFri.setImageResource(R.drawable.loading_pic);
				}
				productNumTv.setText(ViewUtil.isBlank(productInfo.nums)?"":productInfo.nums);
				productTitleTv.setText(ViewUtil.isBlank(productInfo.name)?"" : productInfo.name);
				productDescTv.setText(ViewUtil.isBlank(productInfo.des)?"" : productInfo.des);
				productLikeNumTv.setText(ViewUtil.isBlank(productInfo.num)?"":productInfo.num);
			}
    	}
    	
    	private void requestDetail(){
    		if (agHttp == null) {
    			agHttp = AgHttp.getInstance(getActivity());
    		}
    		if (productInfo != null) {
    			// Generic types are erased at runtime, so this is just AgResponse.class; the
    			// payload type is passed separately as Production.class in the last argument.
    			Class responseClass = new AgResponse<Production>().getClass();
    			HashMap<String, String> params = new HashMap<String, String>();
    			params.put("token", PreferenceUtil.getString2(getActivity(), "token", ""));
    			params.put("acid", productInfo.acid);
    			// Both listener arguments are this fragment. onStop cancels using this same URL.
    			agHttp.requestNetwork(responseClass,
    					ServerAddress.url("/aapi/zpdetail"), null, params, this, this, Production.class);
			}
    	}
    	
    	// 获取产品评论，以及评论数
    	private void loadCommentsAndTopic() {
    		// Needs productInfo to be set, because both calls are keyed on its acid through
    		// ResourceKeyUtil.zpKey. The results go to listener objects that hold this fragment.
    		cyanSdk.getCommentCount(ResourceKeyUtil.zpKey(productInfo.acid), "", 0L, new TopicCountListener(this));   // 获取评论数
    		cyanSdk.loadTopic(ResourceKeyUtil.zpKey(productInfo.acid),"", "", null, 2, 1, null, "", 0,0,
    				new ProductTopicLoadListener(this));    //加载评论
    	}
    	
    	public void bindDetail(AgResponse<Production> response){
    		// A response without status "1", or without data, leaves the views as bindProductInfo
    		// set them.
    		if (response != null && "1".equals(response.status)) {
    			production = response.data;
    			if (production != null) {
					// 是否为摄影师,是，显示联系按钮
					if (NetworkUtil.getUserType(getActivity())==1
							&& !ViewUtil.isBlank(production.role)
							&& 3 == Integer.valueOf(production.role)) {
						// Reached only when the user type is 1 and role parses to 3. For example,
						// role "3" shows the contact button and divider, while role "" or "2"
						// hides both.
						doContactTv.setVisibility(View.VISIBLE);
						doDivideView.setVisibility(View.VISIBLE);
					} else {
						doContactTv.setVisibility(View.GONE);
						doDivideView.setVisibility(View.GONE);
					}
					// publisher is rebuilt on each response and is what the publisher header and
					// avatar clicks pass on; productImages feeds the cover click.
					productImages = production.carmens;
					publisher = new User();
					publisher.uid = production.uid;
					publisher.icon = production.avastr;
					publisher.username = production.username;
					publisher.realname = production.realname;
					// 用户头像
					if (production.avastr != null && !"".equals(production.avastr)) {
						agHttp.loadImage(production.avastr, publisherImageBiv,R.drawable.loading_icon);
					} else {
						publisherImageBiv.setImageResource(R.drawable.loading_icon);
					}
					// 标题
					productTitleTv.setText(ViewUtil.isBlank(production.name)?"":production.name);
					// 内容
					productDescTv.setText(ViewUtil.isBlank(production.des)?"":production.des);
					productNumTv.setText(ViewUtil.isBlank(production.nums)?"":production.nums);
					// 用户昵称
					publisherNameTv.setText(ViewUtil.isBlank(production.username)?"":production.username);
					// 发布时间
					if (!ViewUtil.isBlank(production.addtime)) {
						// Keeps only the month and day, in a Chinese pattern. A blank addtime
						// leaves the time view untouched, while an unparsable one clears it.
						try {
							Date date=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(production.addtime);
							String timeText=new SimpleDateFormat("MM月dd日", Locale.CHINA).format(date);
							publisherTimeTv.setText(timeText);
						} catch (ParseException e) {
							e.printStackTrace();
							publisherTimeTv.setText("");
						}
						
					}
					// 浏览数
					productLookNumTv.setText(ViewUtil.isBlank(production.clicknum)?"":String.format(getString(R.string.pv_format),production.clicknum));
				}
			}
    	}

		@Override
		public void onActivityCreated(Bundle savedInstanceState) {
			super.onActivityCreated(savedInstanceState);
			setLocationOption();
		}
		
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			// Opens the gallery only when the detail carried at least one image, so the cover does
			// nothing before the detail arrives.
			case R.id.pi_product_cover_fri:	// 查看多图
				if (productImages!=null&&productImages.size()>0) {
					Intent intent2=new Intent(getActivity(),ProductPhotoGalleryActivity.class);
					intent2.putParcelableArrayListExtra("product_images",productImages);
					intent2.putExtra("type", 0);
					startActivity(intent2);
				}
				break;
			// This case and pi_do_comment_tv send the same extras: the product acid, type 1 and
			// the current commentCount.
			case R.id.comment_view: // 查看评论
				Intent intent=new Intent(getActivity(),ProductCommentActivity.class);
				intent.putExtra("id", productInfo.acid);
				intent.putExtra("type", 1);
				intent.putExtra("comment_count", commentCount);
				startActivity(intent);
				break;
			case R.id.pi_do_share: //分享
				// Shares only once the detail has a non-blank name. The image URL is the icon with
				// a fixed suffix appended, and the text is shallurl.
				if (production!=null&&!ViewUtil.isBlank(production.name)) {
					String title=production.name;
					String url=production.icon+"!150150";
					String text = production.shallurl;
					ShareUtil.showShareDialog(getActivity(), title, url, text);
				}
				break;
			case R.id.pi_do_contact_tv:	//联系
				// User type 0 goes to login. Any other type opens an order for the publisher's
				// uid, but only once the detail is loaded.
				if (NetworkUtil.getUserType(getActivity())==0) {
					startActivity(new Intent(getActivity(),UserManLoginActivity.class));
				}else {
					if (production!=null&&!ViewUtil.isBlank(production.uid)) {
						Intent intent2=new Intent(getActivity(),PublishOrderActivity.class);
						intent2.putExtra("cameraman_id", production.uid);
						startActivity(intent2);
					}
				}
				break;
			// The header row and the avatar share this case. publisher is null until bindDetail
			// runs, so taps before then are ignored.
			case R.id.publisher_info_rl:
			case R.id.pi_publisher_img:
				if (publisher != null) {
					Intent intent2 = new Intent(getActivity(),UserDetailActivity.class);
					intent2.putExtra("user_info", publisher);
					getActivity().startActivity(intent2);
				}
				break;
			
			case R.id.pi_do_comment_tv:	//评论
				if (productInfo != null) {
					Intent intent2 = new Intent(getActivity(),ProductCommentActivity.class);
					intent2.putExtra("id", productInfo.acid);
					intent2.putExtra("type", 1);
					intent2.putExtra("comment_count", commentCount);
					startActivity(intent2);
				}
				break;
			default:
				break;
			}
		}
    	
		@Override
		public void onErrorResponse(VolleyError error) {
			// Failures are only logged, and the views keep what bindProductInfo showed.
			Log.v(ProductDetailFrg.class.getSimpleName(), "onErrorResponse"+error.getMessage());
		}
		
		@Override
		public void onResponse(AgResponse<Production> response) {
			bindDetail(response);
		}

		
		@Override
		public void onResume() {
			super.onResume();
			paused=false;
			setLocationOption();
			// Unlike the detail request, comment counts and topics are fetched on every resume, so
			// they refresh after returning from the comment screen.
			loadCommentsAndTopic();
		}
		
		@Override
		public void onStop() {
			super.onStop();
			paused = true;
			if (agHttp != null) {
				// Asks agHttp to cancel what it holds under the same detail URL that requestDetail
				// uses.
				agHttp.cancelAll(ServerAddress.url("/aapi/zpdetail"));
			}
			// a detail cancelled before it came is asked again on resume
			if (production == null) {
				firstLoad = true;
			}
		}
    }
}
