/*
 * Full-screen guide. onCreate sets the layout, and initView builds three guide pages into
 * mPageList, shows them in a ViewPager through GuidePagerAdapter and links a circle indicator. The
 * read and login buttons on each page get listeners that hold this activity. enterApp starts
 * TabActivity and finishes this activity, so pressing back does not return to the guide.
 */
package com.weltalia.ralvonex.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.weltalia.ralvonex.BaseActivity;
import com.weltalia.ralvonex.R;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;

/**
 * Guide pages shown before entering the app.
 *
 */
public class GuideActivity extends BaseActivity {
	private ViewPager mViewPager;
	private CirclePageIndicator mIndicator;
	/**
	 * Filled in initView before the adapter is attached to the pager.
	 */
	ArrayList<View> mPageList;

	final void enterApp() {
	    Intent intent = new Intent();
	    intent.setClass(GuideActivity.this, TabActivity.class);
	    startActivity(intent);
	    finish();
    }
	

	private void initView() {
		mViewPager = (ViewPager) findViewById(R.id.pager);
		mIndicator = (CirclePageIndicator) findViewById(R.id.indicator);

		mPageList = new ArrayList<View>();
		LayoutInflater inflater = getLayoutInflater();
		View v1 = inflater.inflate(R.layout.guide_a, null);
		View v2 = inflater.inflate(R.layout.guide_b, null);
		View v3 = inflater.inflate(R.layout.guide_c, null);

		mPageList.add(v1);
		mPageList.add(v2);
		mPageList.add(v3);

		GuidePagerAdapter adapter = new GuidePagerAdapter(this);
		mViewPager.setAdapter(adapter);

		mIndicator.setViewPager(mViewPager);

		// The page change listener goes on the indicator, not the pager, because setViewPager
		// makes the indicator the pager's listener and the indicator forwards page events.
		mIndicator.setOnPageChangeListener(new GuidePageChangeListener(this));

		for (View v : mPageList) {
			// Each page layout must contain go_read_btn and go_login_button; otherwise
			// findViewById returns null and this line throws.
			v.findViewById(R.id.go_read_btn).setOnClickListener(new GuideRegisterClickListener(this));

			v.findViewById(R.id.go_login_button).setOnClickListener(new GuideLoginClickListener(this));
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The fullscreen flag is added before setContentView, so the layout is first measured
		// without the status bar.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_guide);
		
		initView();
		
	}


}
