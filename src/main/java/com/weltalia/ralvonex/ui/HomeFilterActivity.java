/*
 * Hosts a filter screen where the user picks a sort order and a scope from two radio groups, then
 * confirms to return both choices to the caller as the activity result. The activity only owns the
 * fragment and forwards radio clicks to it. The fragment reads the starting values from the
 * launching intent in onCreateView and checks the matching buttons in onActivityCreated. It
 * updates its fields on each click and, on the confirm menu item, puts them into a result intent
 * with RESULT_OK and finishes.
 */
package com.weltalia.ralvonex.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.weltalia.ralvonex.BaseActivity;
import com.weltalia.ralvonex.BaseFragment;
import com.weltalia.ralvonex.R;

public class HomeFilterActivity extends BaseActivity {

	HomeFilterFragment frg;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        FragmentManager fm = getSupportFragmentManager();
        // When the activity is recreated, the fragment is already restored into
        // android.R.id.content, so it is looked up rather than added a second time.
        if (fm.findFragmentById(android.R.id.content) == null) {
        	frg = new HomeFilterFragment();
            fm.beginTransaction().add(android.R.id.content, frg).commit();
        } else {
        	frg = (HomeFilterFragment) fm.findFragmentById(android.R.id.content);
        }
	}

	/**
	 * The selected values live in the fragment, so clicks are forwarded there; frg is null only
	 * before onCreate assigns it.
	 */
	public void onScopeRadioClicked(View view) {
		if (frg != null) {
			frg.onScopeRadioClicked(view);
		}
	}

	public void onSortRadioClicked(View view) {
		if (frg != null) {
			frg.onSortRadioClicked(view);
		}
	}

	public static class HomeFilterFragment extends BaseFragment {

		/**
		 * Stored in sortOrder and scope and sent back as the "sort" and "scope" extras; the
		 * switches below match them by their literal numbers.
		 */
		public static int SORT_FIRST = 0;
		public static int SORT_SECOND = 1;

		public static int SCOPE_FIRST = 0;
		public static int SCOPE_SECOND = 1;
		public static int SCOPE_THIRD = 2;

		@InjectView(R.id.toolbar_label_tv)
		TextView toolbarLabelTv;

		@InjectView(R.id.scope_group)
		RadioGroup scopeGroup;

		@InjectView(R.id.sort_group)
		RadioGroup sortGroup;

		private int sortOrder;
		private int scope;

		/**
		 * Defaults that hold until onCreateView replaces them with the intent extras, which fall
		 * back to these same values.
		 */
		public HomeFilterFragment() {
			sortOrder = SORT_SECOND;
			scope = SCOPE_FIRST;
		}

		@Override
		public void onActivityCreated(Bundle savedInstanceState) {
			super.onActivityCreated(savedInstanceState);

			// An unknown value checks the second sort button or the first scope button, but the
			// field keeps that unknown value until a button is clicked.
			switch (sortOrder) {
				case 0:
					sortGroup.check(R.id.sort_first);
					break;
				case 1:
					sortGroup.check(R.id.sort_second);
					break;
				default:
					sortGroup.check(R.id.sort_second);
					break;
			}

			switch (scope) {
				case 0:
					scopeGroup.check(R.id.scope_first);
					break;
				case 1:
					scopeGroup.check(R.id.scope_second);
					break;
				case 2:
					scopeGroup.check(R.id.scope_third);
					break;
				default:
					scopeGroup.check(R.id.scope_first);
					break;
			}
		}

		@Override
		public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
			setMenuIconVisible(menu);
			inflater.inflate(R.menu.menu_home_filter, menu);
			super.onCreateOptionsMenu(menu, inflater);
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			View rootView = inflater.inflate(R.layout.fragment_home_filter, container, false);
			ButterKnife.inject(this, rootView);
			setRootView(rootView);

			Toolbar toolbar = setupDefaultToolbar();
			if (toolbar != null) {
				toolbar.setNavigationIcon(R.drawable.cancel);
				toolbar.setNavigationOnClickListener(new HomeFilterCloseListener(this));
				toolbarLabelTv.setText("筛选");
			}

			// Read here, before onActivityCreated runs, so the radio groups open on the caller's
			// current choice.
			sortOrder = getActivity().getIntent().getIntExtra("sort", SORT_SECOND);
			scope = getActivity().getIntent().getIntExtra("scope", SCOPE_FIRST);

			return rootView;
		}

		@Override
		public boolean onOptionsItemSelected(MenuItem item) {
			switch (item.getItemId()) {
				case R.id.action_confirm:
					Intent intent = new Intent();
					intent.putExtra("sort", sortOrder);
					intent.putExtra("scope", scope);
					getActivity().setResult(Activity.RESULT_OK, intent);
					getActivity().finish();
					break;
				default:
					break;
			}
			// Returns true for every item, so each menu event counts as handled even when it is
			// not the confirm action.
			return true;
		}

		@Override
		public void onPause() {
			super.onPause();
		}

		public void onSortRadioClicked(View view) {
			// The field changes only when the clicked button ends up checked; ids other than the
			// two sort buttons are ignored.
			boolean checked = ((RadioButton) view).isChecked();
			switch (view.getId()) {
				case R.id.sort_first:
					if (checked) {
						sortOrder = SORT_FIRST;
					}
					break;
				case R.id.sort_second:
					if (checked) {
						sortOrder = SORT_SECOND;
					}
					break;
			}
		}

		public void onScopeRadioClicked(View view) {
			boolean checked = ((RadioButton) view).isChecked();
			switch (view.getId()) {
				case R.id.scope_first:
					if (checked) {
						scope = SCOPE_FIRST;
					}
					break;
				case R.id.scope_second:
					if (checked) {
						scope = SCOPE_SECOND;
					}
					break;
				case R.id.scope_third:
					if (checked) {
						scope = SCOPE_THIRD;
					}
					break;
			}
		}

	}

}
