/*
 * Shows the publish screen and opens the matching publish activity for whichever button is tapped.
 * onCreateView inflates the layout, binds the four ImageView fields and shows or hides them by the
 * logged-in account type; onActivityCreated then attaches click listeners, and onClick routes each
 * tap to an activity. A hosting activity that implements PublishItemCallback is told when this
 * fragment attaches, gets its view and detaches, and it supplies the label kept as previousTabId.
 */
package com.weltalia.ralvonex.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.weltalia.ralvonex.BaseFragment;
import com.weltalia.ralvonex.R;
import com.ralvonex.util.NetworkUtil;

/**
 * Lets the user publish activities, orders or real-time requests, depending on whether
 * a user or a cameraman is logged in.
 */
public class PublishFragment extends BaseFragment implements
        View.OnClickListener{

    @InjectView(R.id.cameraman_order_btn)
    ImageView cameramanPOrderBtn;
    @InjectView(R.id.cameraman_activity_btn)
    ImageView cameramanPActivityBtn;
    @InjectView(R.id.user_order_btn)
    ImageView userPOrderBtn;
    @InjectView(R.id.user_real_time_btn) ImageView userPRealTimeBtn;
    /**
     * Host activity as callback, looked up in onCreate; null when the host doesn't implement
     * PublishItemCallback.
     */
    private PublishItemCallback callbacks;
    /**
     * Label of the tab shown before this screen; "0" when the host gives no usable label.
     */
    String previousTabId = "0";

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if(callbacks != null) {
            previousTabId = callbacks.getLabel();

            // A null label, an empty one or the literal text "null" all fall back to "0", so
            // previousTabId is never null or blank after this point when callbacks exist.
            if(previousTabId == null || ("".equals(previousTabId)) || ("null".equals(previousTabId)))
                previousTabId = "0";
        }
        else
            Log.d(PublishFragment.class.getSimpleName(), "No callbacks to set previous tab id.");
        // Listeners are set here rather than in onCreateView; this runs after onCreateView, so the
        // bound buttons are already non-null.
        cameramanPActivityBtn.setOnClickListener(this);
        cameramanPOrderBtn.setOnClickListener(this);
        userPOrderBtn.setOnClickListener(this);
        userPRealTimeBtn.setOnClickListener(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Notifies the host once the fragment is attached; onViewCreated and onDetach send
        // onUpdated and onRemoved at the later stages.
        if (getActivity() instanceof PublishItemCallback) {
            ((PublishItemCallback)getActivity()).onSelected(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cameraman_order_btn:
            // Both order buttons open the same order screen; for account types 1 and 3 only one of
            // them is visible.
            case R.id.user_order_btn:
                Intent intent = new Intent(getActivity(), PublishOrderActivity.class);
                startActivity(intent);
                break;
            case R.id.cameraman_activity_btn:
                Intent intent1 = new Intent(getActivity(), PublishActivityActivity.class);
                startActivity(intent1);
                break;
            case R.id.user_real_time_btn:
                Intent intent2 = new Intent(getActivity(), PublishRealTimeActivity.class);
                startActivity(intent2);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActivity is already set once onAttach has run, so the host can be checked here; the
        // result decides whether onActivityCreated reads a label.
        callbacks = refreshData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_publish, container, false);
        ButterKnife.inject(this, rootView);

        setRootView(rootView);
        Toolbar toolbar = setupToolbar("发布");
        if (toolbar != null) {
            toolbar.setNavigationIcon(R.drawable.ic_action_previous_item);
            toolbar.setNavigationOnClickListener(new PublishTabListener(this));
        }
        // update the buttons of this screen based on if a cameraman or a user is logged in.
        switch (NetworkUtil.getUserType(getActivity())) {
            // No account: opens the login screen but still returns this view, with the buttons as
            // the layout defines them.
            case 0:
                // nobody logged in
                Intent intent = new Intent(getActivity(), UserManLoginActivity.class);
                startActivity(intent);
                break;
            case 1:
                // user
                cameramanPActivityBtn.setVisibility(View.GONE);
                cameramanPOrderBtn.setVisibility(View.GONE);
                userPOrderBtn.setVisibility(View.VISIBLE);
                userPRealTimeBtn.setVisibility(View.GONE);
                break;
            case 3:
                // cameraman
                cameramanPActivityBtn.setVisibility(View.VISIBLE);
                cameramanPOrderBtn.setVisibility(View.VISIBLE);
                userPOrderBtn.setVisibility(View.GONE);
                userPRealTimeBtn.setVisibility(View.GONE);
                break;
            // Any other type changes nothing and leaves the layout defaults.
            default:
                break;
        }
        return rootView;
    }

    /**
     * Returns the hosting activity as callback, or null if it does not implement it.
     */
    private PublishItemCallback refreshData() {
        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof PublishItemCallback) {
            return (PublishItemCallback) activity;
        }
        return null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (getActivity() instanceof PublishItemCallback) {
            ((PublishItemCallback)getActivity()).onRemoved(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getActivity() instanceof PublishItemCallback) {
            ((PublishItemCallback)getActivity()).onUpdated(this);
        }
    }
}
