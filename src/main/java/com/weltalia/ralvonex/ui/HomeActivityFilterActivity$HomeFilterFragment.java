/*
 * Shows a filter screen with one radio group for sort and one for scope, and sends the chosen pair
 * back as an activity result. onCreateView reads the starting values from the host activity's
 * Intent extras "sort" and "scope". onActivityCreated then checks the matching radio buttons. The
 * click handlers, forwarded by the host activity, update sortType and scopeType. The done menu
 * action packs both into a result Intent with RESULT_OK and finishes the activity. The fields must
 * be read in onCreateView before onActivityCreated checks the buttons.
 */
package com.weltalia.ralvonex.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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

import com.weltalia.ralvonex.BaseFragment;
import com.weltalia.ralvonex.R;

public class HomeActivityFilterActivity$HomeFilterFragment extends BaseFragment
{

    @InjectView(R.id.toolbar_label_tv)
    TextView toolbarLabelTv;
    @InjectView(R.id.scope_tv)
    TextView scopeLabelTv;
    @InjectView(R.id.scope_group)
    RadioGroup scopeGroup;
    @InjectView(R.id.sort_group)
    RadioGroup sortGroup;

    /**
     * The switches below match on the literals 0, 1 and 2 rather than on these constants, so
     * changing a value here also means changing those cases.
     */
    public static int SORT_FIRST = 0;
    public static int SORT_SECOND = 1;
    public static int SCOPE_FIRST = 0;
    public static int SCOPE_SECOND = 1;
    public static int SCOPE_THIRD = 2;

    /**
     * These defaults also serve as the getIntExtra fallbacks, so a caller that passes no extras
     * gets the second sort button and the first scope button.
     */
    private int sortType = SORT_SECOND;
    private int scopeType = SCOPE_FIRST;



    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after onCreateView has read the extras, so the checked button reflects the
        // incoming value. An unknown sort value such as 5 falls back to the second button.
        switch (sortType) {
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
        // Any scope value outside 0 to 2, for example -1, falls back to the first button.
        switch (scopeType) {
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
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState)
    {
        View v = inflater.inflate(R.layout.fragment_act_filter_home, parent, false);
        // Injection must come before the toolbar code below, because that code writes to
        // toolbarLabelTv.
        ButterKnife.inject(this, v);
        setRootView(v);
        Toolbar toolbar = setupDefaultToolbar();
        if (toolbar != null) {
            toolbar.setNavigationIcon(R.drawable.ic_close_gray_24dp);
            toolbar.setNavigationOnClickListener(new HomeFilterCloseListener2(this));
            toolbarLabelTv.setText("筛选");
        }

        // A missing "sort" extra yields SORT_SECOND and a missing "scope" extra yields
        // SCOPE_FIRST, which keeps the defaults.
        sortType = getActivity().getIntent().getIntExtra("sort", SORT_SECOND);
        scopeType = getActivity().getIntent().getIntExtra("scope", SCOPE_FIRST);
        return v;
    }



    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        setMenuIconVisible(menu);
        inflater.inflate(R.menu.menu_form_submission, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        // Only action_done does anything, but every item returns true, so the fragment reports
        // every selection as handled.
        switch (item.getItemId()) {
            case R.id.action_done:
                // The result carries the last checked values. If the user changed nothing, the
                // values that came in through the Intent go back unchanged.
                Intent intent = new Intent();
                intent.putExtra("sort", sortType);
                intent.putExtra("scope", scopeType);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
                break;
        }
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public void onScopeRadioClicked(View view) {
        // A field changes only when the clicked button ends up checked. A view id that is not
        // listed leaves the field as it was.
        boolean checked = ((RadioButton) view).isChecked();

        switch (view.getId()) {
            case R.id.scope_first:
                if (checked) {
                    scopeType = SCOPE_FIRST;
                }
                break;
            case R.id.scope_second:
                if (checked) {
                    scopeType = SCOPE_SECOND;
                }
                break;
            case R.id.scope_third:
                if (checked) {
                    scopeType = SCOPE_THIRD;
                }
                break;
        }
    }

    public void onSortRadioClicked(View view) {
        boolean checked = ((RadioButton) view).isChecked();

        switch (view.getId()) {
            case R.id.sort_first:
                if (checked) {
                    sortType = SORT_FIRST;
                }
                break;
            case R.id.sort_second:
                if (checked) {
                    sortType = SORT_SECOND;
                }
                break;
        }
    }
}
