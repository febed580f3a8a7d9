/*
 * Hosts a single filter fragment that lets the user pick one of three type options and returns the
 * pick to the caller. The starting choice arrives in the launching intent's "type" extra and the
 * radio group is set from it. Radio clicks that reach the activity are forwarded to the fragment,
 * and the finish menu item returns the choice as a RESULT_OK intent under the same extra.
 */
package com.weltalia.ralvonex.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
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

public class HomeUserFilterActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentManager fm = getSupportFragmentManager();
        // Reuses a fragment already in the content container, such as one restored after
        // recreation, instead of adding a second one.
        if (fm.findFragmentById(android.R.id.content) == null) {
            filterFragment = new HomeUserFilterFragment();
            fm.beginTransaction().add(android.R.id.content, filterFragment).commit();
        } else {
            filterFragment = (HomeUserFilterFragment) fm.findFragmentById(android.R.id.content);
        }
    }

    /**
     * Kept so that activity-level radio clicks can reach the fragment; null until onCreate runs.
     */
    HomeUserFilterFragment filterFragment;

    public void onTypeRadioClicked(View view) {
        // Does nothing before the fragment has been set.
        if (filterFragment != null) {
            filterFragment.onTypeRadioClicked(view);
        }
    }

    public static class HomeUserFilterFragment extends BaseFragment {
        // constants
        public static int FILTER_ALL = 0;
        public static int FILTER_TYPE_ONE = 1;
        public static int FILTER_TYPE_TWO = 2;

        @InjectView(R.id.toolbar_label_tv)
        TextView toolbarLabelTv;

        @InjectView(R.id.type_select)
        RadioGroup typeGroup;

        /**
         * Starts as FILTER_ALL, is overwritten from the intent in onCreateView and changes only on
         * radio clicks; it is the value onOptionsItemSelected returns.
         */
        private int selectedType = FILTER_ALL;

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            // Runs after onCreateView, so selectedType already holds the intent value; the cases
            // match the constants by their literal values, and anything outside 0 to 2 falls back
            // to the all option.
            switch (this.selectedType) {
                case 0:
                    typeGroup.check(R.id.type_all);
                    break;
                case 1:
                    typeGroup.check(R.id.type_one);
                    break;
                case 2:
                    typeGroup.check(R.id.type_two);
                    break;
                default:
                    typeGroup.check(R.id.type_all);
                    break;
            }
        }

        @Override
        public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
            setMenuIconVisible(menu);
            inflater.inflate(R.menu.fragment_filter_user, menu);
            super.onCreateOptionsMenu(menu, inflater);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View v = inflater.inflate(R.layout.fragment_home_filter_user, container, false);
            ButterKnife.inject(this, v);
            setRootView(v);

            android.support.v7.widget.Toolbar toolbar = setupDefaultToolbar();
            if (toolbar != null) {
                toolbar.setNavigationIcon(R.drawable.ic_action_navigation_close);
                toolbar.setNavigationOnClickListener(new HomeUserFilterCloseListener(this));

                toolbarLabelTv.setText("筛选");
            }

            Intent starter = getActivity().getIntent();
            // A missing type extra yields FILTER_ALL.
            selectedType = starter.getIntExtra("type", FILTER_ALL);
            return v;
        }

        @Override
        public boolean onOptionsItemSelected(MenuItem item) {
            // Only action_finish does anything, but true is returned for every item, so no item is
            // passed on.
            switch (item.getItemId()) {
                case R.id.action_finish:
                    Intent data = new Intent();
                    data.putExtra("type", selectedType);
                    // The caller reads the choice from the type extra of this result.
                    getActivity().setResult(Activity.RESULT_OK, data);
                    getActivity().finish();
                    break;
                default:
                    break;
            }
            return true;
        }

        public void onTypeRadioClicked(View view) {
            // Is the button now checked?
            boolean checked = ((RadioButton) view).isChecked();

            // Check which radio button was clicked
            switch (view.getId()) {
                // Only the button that has just become checked updates selectedType; an unknown id
                // leaves it unchanged.
                case R.id.type_all:
                    if (checked) {
                        selectedType = FILTER_ALL;
                    }
                    break;
                case R.id.type_one:
                    if (checked) {
                        selectedType = FILTER_TYPE_ONE;
                    }
                    break;
                case R.id.type_two:
                    if (checked) {
                        selectedType = FILTER_TYPE_TWO;
                    }
                    break;
            }
        }
    }
}
