package com.weltalia.ralvonex.ui;

import com.weltalia.ralvonex.http.ServerAddress;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.weltalia.ralvonex.BaseFragment;
import com.weltalia.ralvonex.R;
import com.weltalia.ralvonex.adapter.OrderDetailProductAdapter;
import com.weltalia.ralvonex.adapter.OrderImgAdapter;
import com.weltalia.ralvonex.http.AgHttp;
import com.weltalia.ralvonex.model.AgResponse;
import com.weltalia.ralvonex.model.Order;
import com.weltalia.ralvonex.model.OrderImg;
import com.weltalia.ralvonex.model.OrderPublisherImg;
import com.weltalia.ralvonex.model.Production;
import com.weltalia.ralvonex.model.User;
import com.weltalia.ralvonex.ui.widget.BezelImageView;
import com.weltalia.ralvonex.ui.widget.ColumnGridLayoutManager;
import com.ralvonex.util.AgeCalculator;
import com.ralvonex.util.NetworkUtil;
import com.ralvonex.util.PreferenceUtil;
import com.ralvonex.util.ViewUtil;
import com.viewpagerindicator.CirclePageIndicator;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class OrderDetailActivity$OrderDetailFrg extends BaseFragment implements View.OnClickListener, ErrorListener, Listener<AgResponse<Order>> {
	@InjectView(R.id.order_detail_toolbar_title_tv)
	TextView toolbarLabelTv;

	@InjectView(R.id.order_detail_proentry_lv)
	RecyclerView productListRv;

	@InjectView(R.id.order_detail_expand_btn_layout)
	LinearLayout expandLayout;

	@InjectView(R.id.order_detail_expand_btn)
	ImageButton expandBtn;

	@InjectView(R.id.order_detail_item_inner_container)
	LinearLayout detailNesteLl;

	@InjectView(R.id.order_detail_collapse_btn_layout)
	LinearLayout collapseLayout;

	@InjectView(R.id.order_detail_collapse_btn)
	ImageButton collapseBtn;

	@InjectView(R.id.order_detail_image_frame)
	FrameLayout orderImageFl;

	@InjectView(R.id.order_detail_image_pager)
	ViewPager orderImgsVp;
	// 图片指示器
	@InjectView(R.id.order_detail_image_indicator)
	CirclePageIndicator orderImgsIndicatorCpi;

	@InjectView(R.id.order_detail_subscriber_ic)
	BezelImageView publisherImageBiv;

	@InjectView(R.id.order_detail_publisher_name_tv)
	TextView publisherNameTv;

	@InjectView(R.id.order_detail_cameraman_city_tv)
	TextView publisherCityTv;

	@InjectView(R.id.order_detail_cameraman_type_desc_tv)
	TextView publisherTypeTv;

	@InjectView(R.id.order_detail_cameraman_sex_desc_tv)
	TextView publisherSexTv;

	@InjectView(R.id.order_detail_publisher_age_desc_tv)
	TextView publisherAgeTv;

	// 用户角色：摄影师/普通用户
	@InjectView(R.id.order_detail_cameraman_role_desc_tv)
	TextView publisherRolesTv;

	@InjectView(R.id.order_detail_pay_desc_tv)
	TextView orderPayDescTv;

	@InjectView(R.id.order_detail_time_tv)
	TextView orderTimeTv;

	@InjectView(R.id.order_detail_location_tv)
	TextView orderLocationTv;

	@InjectView(R.id.order_detail_duration_tv)
	TextView orderDurationTv;

	@InjectView(R.id.order_detail_appointment_container)
	LinearLayout appointmentLl;

	@InjectView(R.id.order_detail_is_provide_container)
	LinearLayout isProvideLl;

	@InjectView(R.id.order_detail_refinement_container)
	LinearLayout refItemLl;

	@InjectView(R.id.order_detail_suggest_number_container)
	LinearLayout suggestNumLl;

	@InjectView(R.id.detail_divider)
	View detailDividerLl;

	@InjectView(R.id.order_detail_appointment_desc_tv)
	TextView orderAppoTv;

	@InjectView(R.id.order_detail_provide_desc_tv)
	TextView orderProvideFilmTv;

	@InjectView(R.id.order_detail_refinement_desc_tv)
	TextView orderRefinementTv;

	@InjectView(R.id.order_detail_suggest_number_desc_tv)
	TextView orderSuggestNumTv;

	@InjectView(R.id.order_detail_other_need_desc_tv)
	TextView orderOtherReqTv;

	@InjectView(R.id.detail_margin_bottom)
	View marginBottomView;
	// 关注摄影师
	@InjectView(R.id.detail_attention_icon_btn)
	ImageButton doAttentionIb;
	// 下单
	@InjectView(R.id.detail_order_icon_btn)
	ImageButton doOrderIb;

	@InjectView(R.id.order_detail_audio_rl)
	RelativeLayout audioRl;

	@InjectView(R.id.order_detail_audio_play_btn)
	ImageButton audioPlay;

	@InjectView(R.id.order_detail_audio_message_tv)
	TextView audioMessage;
	// 预约
	@InjectView(R.id.detail_do_subscribe_btn)
	Button doSubscribeBtn;
	// 订单状态文字提示
	@InjectView(R.id.order_detail_to_hint)
	Button orderHintTv;
	// 待确认的命令
	@InjectView(R.id.order_detail_to_option_ll)
	LinearLayout orderToOptLl;
	// 同意/拒绝 按钮
	@InjectView(R.id.order_detail_agree_btn)
	Button orderAgreeBtn;
	@InjectView(R.id.order_detail_refuses_btn)
	Button orderRefusBtn;

	// 订单详情
	private Order order;
	// 显示入口类型，是否来自订单管理；订单管理中可以同意和拒绝，并显示同意后的联系方式
	private String from;

	// mobile联系方式
	String mobile;
	// 摄影师id
	private String cameramanId;

	OrderDetailProductAdapter productAdapter;
	ArrayList<Production> productions = new ArrayList<Production>();
	LinearLayoutManager layoutManager;

	private boolean expanded = false;
	// 图片Adapter
	OrderImgAdapter orderImgAdapter;
	ArrayList<OrderImg> orderImgs = new ArrayList<OrderImg>();
	private boolean firstLoad = true;
	// 可报名 预约按钮状态
	boolean canSubscribe = false;

	// 用户表示
	User publisher;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		order = getActivity().getIntent().getParcelableExtra("order_info");
		from = getActivity().getIntent().getStringExtra("is_from");

		View v = inflater.inflate(R.layout.order_detail, container, false);
		ButterKnife.inject(this, v);
		setRootView(v);

		Toolbar toolbar = setupDefaultToolbar();
		if (toolbar != null) {
			toolbar.setNavigationIcon(R.drawable.back_icon);
			toolbar.setNavigationOnClickListener(new OrderDetailBackListener(this));
			final String title = order != null ? order.title : "";
			toolbarLabelTv.setText(title);
		}

		return v;
	}

	private void initViews() {
		agHttp = AgHttp.getInstance(getActivity());

		resizeCover(orderImgsVp);
		orderImgAdapter = new OrderImgAdapter(getChildFragmentManager(), orderImgs, getActivity());
		orderImgsVp.setAdapter(orderImgAdapter);
		orderImgsIndicatorCpi.setViewPager(orderImgsVp);

		/**
		 * Initialize RecyclerView
		 */
		// 每个子项内的元素个数不可变化，使用了这个特性可以改善性能
		productListRv.setHasFixedSize(true);
		layoutManager = new ColumnGridLayoutManager(getActivity(), 3);
		productListRv.setLayoutManager(layoutManager);
		// 默认的 ItemAnimator
		productListRv.setItemAnimator(new DefaultItemAnimator());

		productListRv.addItemDecoration(new OrderDetailItemDecoration(this));
		productAdapter = new OrderDetailProductAdapter(getActivity(), productions);
		productListRv.setAdapter(productAdapter);

		expandLayout.setOnClickListener(this);
		expandBtn.setOnClickListener(this);
		collapseLayout.setOnClickListener(this);
		collapseBtn.setOnClickListener(this);

		orderAgreeBtn.setOnClickListener(this);
		orderRefusBtn.setOnClickListener(this);

		if (firstLoad) {
			bindOrderData();
			requestOrderDetail();
			firstLoad = false;
		}
	}

	private void bindOrderData() {
		if (order != null) {
			mobile = order.mobile;
			// 封面图片信息，并刷新图片适配器
			if (!ViewUtil.isBlank(order.img)) {
				OrderImg cover = new OrderImg();
				cover.img = order.img;
				orderImgs.add(cover);
				orderImgAdapter.notifyDataSetChanged();
			}

			if ("1".equals(order.type)) {
				orderPayDescTv.setBackgroundResource(R.drawable.money_type_no);
				orderPayDescTv.setText(String.format(getActivity().getString(R.string.order_no_money), order.price));
			} else if ("3".equals(order.type)) {
				orderPayDescTv.setBackgroundResource(R.drawable.money_type_yes);
				orderPayDescTv.setText(String.format(getActivity().getString(R.string.order_money), order.price));
			}

			if (!ViewUtil.isBlank(order.starttime)) {
				try {
					SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					Date date = simpleDateFormat.parse(order.starttime);

					simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA);
					String startTime = simpleDateFormat.format(date);

					orderTimeTv.setText(startTime);
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}

			orderLocationTv.setText(order.city);

			// 发布者图像信息
			if (order.avastr != null && !"".equals(order.avastr)) {
				agHttp.loadImage(order.avastr, publisherImageBiv, R.drawable.tab_profile_iocn_nor);
			} else {
				publisherImageBiv.setImageResource(R.drawable.tab_profile_iocn_nor);
			}

			publisher = new User();
			publisher.uid = order.uid;
			publisher.icon = order.avastr;
			publisher.username = order.username;
			publisher.realname = order.realname;
			publisher.birth = order.birth;
			publisher.sex = order.sex;
			publisher.role = order.role;
			publisher.is_check = order.is_check;
			publisherImageBiv.setOnClickListener(new OrderDetailUserProfileListener(this));

			publisherNameTv.setText(ViewUtil.isBlank(order.username) ? "" : order.username);
			publisherCityTv.setText(ViewUtil.isBlank(order.city) ? "" : order.city);
			publisherTypeTv.setText(ViewUtil.isBlank(order.profession) ? "" : order.profession);
			String sexDesc = "男";
			if (!ViewUtil.isBlank(order.sex)) {
				if (2 == Integer.valueOf(order.sex)) {
					sexDesc = "女";
				} else if (1 == Integer.valueOf(order.sex)) {
					sexDesc = "男";
				}
			}
			publisherSexTv.setText(sexDesc);
			publisherAgeTv.setText(ViewUtil.isBlank(order.birth) ? "" : (String.valueOf(AgeCalculator.getAge(order.birth))) + "岁");

			// 根据摄影师或普通用户的类型，显示
			if (order.type != null && !"".equals(order.type)) {
				if ("3".equals(order.type)) {
					doSubscribeBtn.setText("预约摄影师");
					if (!ViewUtil.isBlank(order.is_check)) {
						if (1 == Integer.valueOf(order.is_check)) {
							Drawable drawableLeft = ContextCompat.getDrawable(getActivity(), R.drawable.tab_cq_login_red);
							drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
							publisherRolesTv.setCompoundDrawables(drawableLeft, null, null, null);
							publisherRolesTv.setText("认证摄影师");
						} else {
							publisherRolesTv.setCompoundDrawables(null, null, null, null);
							publisherRolesTv.setText("摄影师");
						}
					}
				} else {
					doSubscribeBtn.setText("预约用户");
					// 角色描述隐藏
					publisherRolesTv.setVisibility(View.GONE);
					publisherRolesTv.setCompoundDrawables(null, null, null, null);
					publisherRolesTv.setText("");
				}
			}

			// 消息列表进入
			if (from != null && "order_from".equals(from)) {
				// 显示上一次同意的结果
				orderHintTv.setVisibility(View.VISIBLE);
				doSubscribeBtn.setVisibility(View.GONE);
				orderToOptLl.setVisibility(View.GONE);

				if (!ViewUtil.isBlank(order.is_agree)) {
					switch (Integer.valueOf(order.is_agree)) {
						case 0:
							orderHintTv.setText("对方已收到您的约拍请求，请等待对方回应");
							break;
						case 1:
							// 已同意
							String hint = "对方已同意您的约拍请求";
							if (!ViewUtil.isBlank(order.mobile)) {
								hint += " 请联系:" + order.mobile;
							}
							orderHintTv.setText(hint);
							break;
						case 2:
							orderHintTv.setText("对方拒绝了您的约拍请求");
							break;
					}
				}
			}

			// 订单详情进入
			else if (from != null && "order_to".equals(from)) {
				// 显示是否同意操作：同意、拒绝
				doSubscribeBtn.setVisibility(View.GONE);
				if (!ViewUtil.isBlank(order.is_agree)) {
					switch (Integer.valueOf(order.is_agree)) {
						case 0:
							orderToOptLl.setVisibility(View.VISIBLE);
							orderHintTv.setVisibility(View.GONE);
							doSubscribeBtn.setVisibility(View.GONE);
							break;
						case 1:
							// 已同意
							orderHintTv.setVisibility(View.VISIBLE);
							orderToOptLl.setVisibility(View.GONE);
							doSubscribeBtn.setVisibility(View.GONE);

							String hint = "您已同意";
							if (!ViewUtil.isBlank(order.mobile)) {
								hint += " 请联系:" + order.mobile;
							}
							orderHintTv.setText(hint);
							break;
						case 2:
							orderHintTv.setVisibility(View.VISIBLE);
							orderToOptLl.setVisibility(View.GONE);
							doSubscribeBtn.setVisibility(View.GONE);

							orderHintTv.setText("您已拒绝");
							break;
					}
				}
			}
		}
	}

	/**
	 * 联网请求订单数据
	 */
	private void requestOrderDetail() {
		if (agHttp == null) {
			agHttp = AgHttp.getInstance(getActivity());
		}

		if (order != null) {
			Class clazz = new AgResponse<Order>().getClass();

			HashMap<String, String> paramsMap = new HashMap<String, String>();
			paramsMap.put("token", PreferenceUtil.getString2(getActivity(), "token", ""));
			paramsMap.put("ypid", order.ypid);

			agHttp.requestNetwork(clazz, ServerAddress.url("/aapi/ypdetail"), null, paramsMap, this, this, Order.class);
		}
	}

	/**
	 * 报名
	 */
	private void submitSignUp() {
		HashMap<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("token", PreferenceUtil.getString2(getActivity(), "token", ""));
		paramsMap.put("ypid", order.ypid);

		showProgress("正在提交");
		agHttp.requestIfCached(AgResponse.class, ServerAddress.url("/aapi/ypbm"), null, paramsMap, new SubscribeResponseListener(this), this);
	}

	/**
	 * 请求关注摄影师
	 */
	private void requestAttention() {
		if (!ViewUtil.isBlank(cameramanId)) {
			HashMap<String, String> paramsMap = new HashMap<String, String>();
			paramsMap.put("token", PreferenceUtil.getString2(getActivity(), "token", ""));
			paramsMap.put("auid", cameramanId);

			showProgress("正在提交");
			agHttp.requestIfCached(AgResponse.class, ServerAddress.url("/aapi/about"),
					null, paramsMap, new AttentionResponseListener(this), this);
		}
	}

	private void submitOrderOption(int optionType) {
		HashMap<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("token", PreferenceUtil.getString2(getActivity(), "token", ""));
		paramsMap.put("ypid", order.ypid);
		paramsMap.put("optype", String.valueOf(optionType));

		// 显示进度
		showProgress("正在提交");
		agHttp.requestIfCached(AgResponse.class, ServerAddress.url("/aapi/myypnoticedo"), null, paramsMap, new OrderDecisionListener(this, optionType), this);
	}

	/**
	 * 处理订单数据
	 */
	public void handleDetailResponse(AgResponse<Order> agResponse) {
		if (agResponse != null && "1".equals(agResponse.status)) {
			final Order order = agResponse.data;
			if (order != null && getActivity() != null) {
				cameramanId = order.uid;

				if (!ViewUtil.isBlank(order.mobile)) {
					mobile = order.mobile;
				}

				// 同意后可以查看电话号码，同意后拒绝则不显示电话号码
				if (!ViewUtil.isBlank(order.is_agree) && !ViewUtil.isBlank(order.is_agree)) {
					switch (Integer.valueOf(order.is_agree)) {
						case 0:
							// 未处理
							orderToOptLl.setVisibility(View.VISIBLE);
							orderHintTv.setVisibility(View.GONE);
							doSubscribeBtn.setVisibility(View.GONE);
							break;
						case 1:
							// 已同意
							orderHintTv.setVisibility(View.VISIBLE);
							orderToOptLl.setVisibility(View.GONE);
							doSubscribeBtn.setVisibility(View.GONE);

							String hint = "您已同意";
							if (!ViewUtil.isBlank(order.mobile)) {
								hint += " 请联系:" + order.mobile;
							}
							orderHintTv.setText(hint);
							break;
						case 2:
							orderHintTv.setVisibility(View.VISIBLE);
							orderToOptLl.setVisibility(View.GONE);
							doSubscribeBtn.setVisibility(View.GONE);

							orderHintTv.setText("您已拒绝");
							break;
					}
				}

				// 金额
				if ("1".equals(order.type)) {
					orderPayDescTv.setBackgroundResource(R.drawable.money_type_no);
					orderPayDescTv.setText(String.format(getActivity().getString(R.string.order_no_money), order.price));

					appointmentLl.setVisibility(View.GONE);
					isProvideLl.setVisibility(View.GONE);
					refItemLl.setVisibility(View.GONE);
					suggestNumLl.setVisibility(View.GONE);
					detailDividerLl.setVisibility(View.GONE);
				} else if ("3".equals(order.type)) {
					orderPayDescTv.setBackgroundResource(R.drawable.money_type_yes);
					orderPayDescTv.setText(String.format(getActivity().getString(R.string.order_money), order.price));

					appointmentLl.setVisibility(View.VISIBLE);
					isProvideLl.setVisibility(View.VISIBLE);
					refItemLl.setVisibility(View.VISIBLE);
					suggestNumLl.setVisibility(View.VISIBLE);
					detailDividerLl.setVisibility(View.VISIBLE);
				}

				// 时间
				if (!ViewUtil.isBlank(order.starttime)) {
					try {
						// 从服务器获取的日期格式
						SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
						// 过滤后的日期格式
						Date date = simpleDateFormat.parse(order.starttime);
						simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA);
						String startTime = simpleDateFormat.format(date);
						orderTimeTv.setText(startTime);
					} catch (ParseException e) {
						e.printStackTrace();
					}
				}

				// 地点
				orderLocationTv.setText(order.city);
				// 封面，并刷新图片适配器
				if (order.ypimg != null) {
					orderImgs.clear();
					orderImgs.addAll(order.ypimg);
					orderImgAdapter.notifyDataSetChanged();
				}

				// 录音
				if (!ViewUtil.isBlank(order.file)) {
					audioRl.setVisibility(View.VISIBLE);
					String text = String.format(getString(R.string.order_audio_message), order.file_duration);
					audioMessage.setText(text);
					// 从服务器查询的命令录音文件
					audioPlay.setOnClickListener(new AudioPlayClickListener(this, order));
				} else {
					audioRl.setVisibility(View.GONE);
				}

				String durationDesc = "不限时";
				if (!ViewUtil.isBlank(order.longtime) && !"0".equals(order.longtime)) {
					durationDesc = String.format(getString(R.string.order_hour), order.longtime);
				} else {
					durationDesc = "不限时";
				}
				orderDurationTv.setText(durationDesc);

				orderAppoTv.setText(order.yuyue);

				if (!ViewUtil.isBlank(order.is_dipian)) {
					// 非负片命令"1"不需要提供
					if ("0".equals(order.is_dipian)) {
						orderProvideFilmTv.setText("是");
					} else if ("1".equals(order.is_dipian)) {
						orderProvideFilmTv.setText("否");
					}
				} else {
					orderProvideFilmTv.setText("");
				}

				orderRefinementTv.setText(order.zhangshu);
				orderSuggestNumTv.setText(order.sgnum);
				orderOtherReqTv.setText(order.ord);

				// 预约用户头像信息
				if (!ViewUtil.isBlank(order.avastr)) {
					if (order.avastr != null && !"".equals(order.avastr)) {
						agHttp.loadImage(order.avastr, publisherImageBiv, R.drawable.tab_profile_iocn_nor);
					} else {
						// 图像不显示
						publisherImageBiv.setImageResource(R.drawable.tab_profile_iocn_nor);
					}

					if ("3".equals(order.optype)) {
						// 发布约拍命令的头像信息，命令
						// 只有发布命令的用户职位是摄影师才会进入用户详情
						publisher = new User();
						publisher.uid = order.tuid;
						publisher.icon = order.avastr;
						publisher.username = order.username;
						publisher.realname = order.realname;
						publisher.birth = order.birth;
						publisher.sex = order.sex;
						publisher.role = order.role;
						publisher.is_check = order.is_check;
						publisherImageBiv.setOnClickListener(new OrderDetailUserInfoListener(this));
					}
				}

				publisherNameTv.setText(ViewUtil.isBlank(order.username) ? "" : order.username);
				publisherCityTv.setText(ViewUtil.isBlank(order.city) ? "" : order.city);
				publisherTypeTv.setText(ViewUtil.isBlank(order.profession) ? "" : order.profession);
				String sexDesc = "男";
				if (!ViewUtil.isBlank(order.sex)) {
					if (2 == Integer.valueOf(order.sex)) {
						sexDesc = "女";
					} else if (1 == Integer.valueOf(order.sex)) {
						sexDesc = "男";
					}
				}
				publisherSexTv.setText(sexDesc);
				publisherAgeTv.setText(ViewUtil.isBlank(order.birth) ? "" : (String.valueOf(AgeCalculator.getAge(order.birth))) + "岁");

				// 根据摄影师或普通用户的类型，显示
				if (order.type != null && !"".equals(order.type)) {
					if ("3".equals(order.type)) {
						doSubscribeBtn.setText("预约摄影师");

						if (!ViewUtil.isBlank(order.is_check)) {
							if (1 == Integer.valueOf(order.is_check)) {
								Drawable drawableLeft = ContextCompat.getDrawable(getActivity(), R.drawable.tab_cq_login_red);
								drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
								publisherRolesTv.setCompoundDrawables(drawableLeft, null, null, null);
								publisherRolesTv.setText("认证摄影师");
							} else {
								publisherRolesTv.setCompoundDrawables(null, null, null, null);
								publisherRolesTv.setText("摄影师");
							}
						}
					} else {
						String curUserId = PreferenceUtil.getString2(getActivity(), "uid", "");
						if (!curUserId.equals(order.uid)) {
							doSubscribeBtn.setText("预约用户");
							// 角色描述隐藏
							publisherRolesTv.setVisibility(View.GONE);
							publisherRolesTv.setCompoundDrawables(null, null, null, null);
							publisherRolesTv.setText("");
						} else {
							// 自己发布的命令，不允许自己关注、自己预约
							doSubscribeBtn.setVisibility(View.GONE);
							doAttentionIb.setVisibility(View.GONE);
							doOrderIb.setVisibility(View.GONE);
						}
					}
				}

				// 默认显示
				if (ViewUtil.isBlank(from)) {
					orderToOptLl.setVisibility(View.GONE);

					if (getActivity() != null) {
						String currUserId = PreferenceUtil.getString2(getActivity(), "uid", "");
						if (currUserId.equals(order.uid)) {
							marginBottomView.setVisibility(View.GONE);
							doSubscribeBtn.setVisibility(View.GONE);
							doAttentionIb.setVisibility(View.GONE);
							doOrderIb.setVisibility(View.GONE);
						}
					}
				} else {
					doSubscribeBtn.setVisibility(View.GONE);
					doAttentionIb.setVisibility(View.GONE);
					doOrderIb.setVisibility(View.GONE);
				}

				// 当前用户，更改预约按钮状态
				if (ViewUtil.isBlank(from)) {
					if (!ViewUtil.isBlank(order.ypbmstatus)) {
						switch (Integer.valueOf(order.ypbmstatus)) {
							case 0:
								canSubscribe = true;
								break;
							case 1:
								doSubscribeBtn.setText("您已报名，请等待对方确认");
								canSubscribe = false;
								break;
							case 2:
								doSubscribeBtn.setText("您已参加该约拍");
								canSubscribe = false;
								break;
						}
					}
				}

				// 是否已关注摄影师
				if ("0".equals(order.is_about)) {
					doAttentionIb.setBackgroundResource(R.drawable.attention_icon);
				} else {
					doAttentionIb.setBackgroundResource(R.drawable.attention_icon_yes);
					doAttentionIb.setClickable(false);
				}

				if ((NetworkUtil.getUserType(getActivity()) == 1) && "3".equals(order.type)) {
					doOrderIb.setVisibility(View.VISIBLE);
				} else {
					doOrderIb.setVisibility(View.GONE);
				}

				// 摄影师作品列表
				ArrayList<OrderPublisherImg> orderPublisherImgs = order.carmen;

				productions.clear();
				if (orderPublisherImgs != null) {
					for (OrderPublisherImg orderPublisherImg : orderPublisherImgs) {
						Production production = new Production();
						production.acid = orderPublisherImg.acid;
						production.icon = orderPublisherImg.icon;

						productions.add(production);
					}
				}

				this.productAdapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	public void onResponse(AgResponse<Order> response) {
		handleDetailResponse(response);
	}

	public void resizeCover(View cover) {
		final Display display = getActivity().getWindowManager().getDefaultDisplay();
		final Point size = new Point();
		display.getSize(size);
		int coverWidth = size.x;
		int coverHeight = size.y;

		// 宽度铺满屏幕，宽高比 4:3
		FrameLayout.LayoutParams coverParams = (FrameLayout.LayoutParams) cover.getLayoutParams();
		coverParams.width = coverWidth;
		coverParams.height = (int) (0.75 * coverWidth);
		cover.setLayoutParams(coverParams);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		doSubscribeBtn.setOnClickListener(this);
		doAttentionIb.setOnClickListener(this);
		doOrderIb.setOnClickListener(this);
		initViews();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.order_detail_expand_btn_layout:
				// fall through
			case R.id.order_detail_expand_btn:
				expandLayout.setVisibility(View.GONE);
				expandBtn.setVisibility(View.GONE);

				detailNesteLl.setVisibility(View.VISIBLE);
				collapseLayout.setVisibility(View.VISIBLE);
				collapseBtn.setVisibility(View.VISIBLE);

				expanded = true;
				break;

			case R.id.order_detail_collapse_btn_layout:
				// fall through
			case R.id.order_detail_collapse_btn:
				expandLayout.setVisibility(View.VISIBLE);
				expandBtn.setVisibility(View.VISIBLE);

				detailNesteLl.setVisibility(View.GONE);
				collapseLayout.setVisibility(View.GONE);
				collapseBtn.setVisibility(View.GONE);
				expanded = false;
				break;

			case R.id.detail_attention_icon_btn:
				// attension icon click
				if (NetworkUtil.getUserType(getActivity()) == 0) {
					Intent intent = new Intent(getActivity(), UserManLoginActivity.class);
					startActivity(intent);
				} else {
					if (!ViewUtil.isBlank(cameramanId)) {
						requestAttention();
					}
				}
				break;

			case R.id.detail_order_icon_btn:
				if (NetworkUtil.getUserType(getActivity()) == 0) {
					Intent intent = new Intent(getActivity(), UserManLoginActivity.class);
					startActivity(intent);
				} else {
					if (!ViewUtil.isBlank(cameramanId)) {
						Intent intent = new Intent(getActivity(), PublishOrderActivity.class);
						intent.putExtra("cameraman_id", cameramanId);
						startActivity(intent);
					}
				}
				break;

			case R.id.detail_do_subscribe_btn:
				if (NetworkUtil.getUserType(getActivity()) == 0) {
					Intent intent = new Intent(getActivity(), UserManLoginActivity.class);
					startActivity(intent);
				} else {
					if (canSubscribe) {
						submitSignUp();
					}
				}
				break;

			case R.id.order_detail_agree_btn:
				submitOrderOption(1);
				break;

			case R.id.order_detail_refuses_btn:
				submitOrderOption(2);
				break;
		}
	}

	@Override
	public void onErrorResponse(VolleyError error) {
	}

}
