/*
 * Lets a user enter a price and a text requirement and publish a real-time photo request tied to
 * the current location. onCreate gets the shared AgHttp client, and onCreateView binds the views,
 * sets up the toolbar and starts a location lookup. onActivityCreated then wires the click
 * listeners, starts the ripple and loads the avatar. The location callback sets locationReady,
 * which gates the submit button. A submit posts the form, and the Volley callbacks close the
 * progress indicator and, on success, open PublishRealTimeSendActivity.
 */
package com.weltalia.ralvonex.ui;

import com.weltalia.ralvonex.http.ServerAddress;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.weltalia.ralvonex.BaseFragment;
import com.weltalia.ralvonex.R;
import com.weltalia.ralvonex.http.AgHttp;
import com.weltalia.ralvonex.model.AgResponse;
import com.weltalia.ralvonex.network.NetworkUtils;
import com.weltalia.ralvonex.ui.widget.BlurringView;
import com.weltalia.ralvonex.ui.widget.CircleImageView;
import com.weltalia.ralvonex.ui.widget.RippleLayout;
import com.ralvonex.util.PreferenceUtil;

import java.util.HashMap;

public class PublishRealTimeFragment extends BaseFragment implements
        View.OnClickListener, ErrorListener, Listener {
    @InjectView(R.id.toolbar_label_tv)
    TextView toolbarLabelTv;

    @InjectView(R.id.background_img_iv)
    ImageView backgroundImgIv;

    @InjectView(R.id.blurring_view)
    BlurringView blurringView;

    @InjectView(R.id.ripple_layout)
    RippleLayout rippleLayout;

    @InjectView(R.id.user_img_biv)
    CircleImageView userImgCiv;

    @InjectView(R.id.pay_num_et)
    EditText payNumEt;

    @InjectView(R.id.require_audio_ib)
    ImageButton requireAudioIb;

    @InjectView(R.id.require_text_et)
    EditText requireTextEt;

    @InjectView(R.id.submit_btn)
    Button submitBtn;

    /**
     * Only onObtainLocation sets this, once geoPoint is non-null, and until then a submit shows a
     * toast instead of sending.
     */
    private boolean locationReady = false;

    /**
     * Loads the avatar URL stored under the "icon" preference through the image loader and hands
     * the result to PublishRealTimeImageListener. It then makes the blurring view blur the
     * background image.
     */
    private void refreshData() {
        AgHttp agHttp = AgHttp.getInstance(getActivity());
        agHttp.getImageLoader().get(
                PreferenceUtil.getString2(getActivity(), "icon", ""),
                new PublishRealTimeImageListener(this));
        blurringView.setBlurredView(backgroundImgIv);
    }

    /**
     * Sends the publish request. With no network it only shows a toast and starts no progress
     * indicator.
     */
    private void setLocationOption() {
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            Toast.makeText(getActivity(), R.string.network_unavailable,
                    Toast.LENGTH_SHORT).show();
        } else {
            // Covers the case where agHttp was not set by onCreate.
            if (agHttp == null) {
                agHttp = AgHttp.getInstance(getActivity());
            }
            showSubmitProgress();
            HashMap<String, String> params = new HashMap<>();
            String token = PreferenceUtil.getString2(getActivity(), "token",
                    "");
            String type = PreferenceUtil.getString2(getActivity(), "type", "");
            params.put("token", token);
            params.put("type", type);
            // optype is always "2" here, and price and ord are sent as typed, with no check for
            // empty text.
            params.put("optype", "2");
            params.put("province", province);
            params.put("city", city);
            params.put("price", payNumEt.getText().toString());
            params.put("ord", requireTextEt.getText().toString());
            // geoPoint[1] goes out as lng and geoPoint[0] as lat, so the array is read with
            // latitude first.
            params.put("lng", String.valueOf(geoPoint[1]));
            params.put("lat", String.valueOf(geoPoint[0]));
            agHttp.requestIfCached(AgResponse.class, ServerAddress.url("/aapi/ypadd"), null,
                    params,
                    this, this);
        }
    }

    /**
     * Always closes the progress indicator first, and a null response does nothing more. The
     * status is parsed as an integer: 0 shows the server's msg, while 1 and 2 both open the send
     * screen and finish this activity, so Back does not return to the form. Any other code does
     * nothing.
     */
    public void handleResponse(AgResponse response) {
        dismissProgress();
        if (response != null) {
            switch (Integer.valueOf(response.status)) {
                case 0:
                    Toast.makeText(getActivity(), response.msg,
                            Toast.LENGTH_SHORT).show();
                    break;
                case 1:
                case 2:
                    Intent intent = new Intent(getActivity(),
                            PublishRealTimeSendActivity.class);
                    startActivity(intent);
                    getActivity().finish();
                    break;
            }
        }
    }

    /**
     * Called after a location request. Only a non-null geoPoint marks the location ready, and
     * nothing in this class clears the flag.
     */
    @Override
    public void onObtainLocation() {
        if (geoPoint != null) {
            locationReady = true;
        }
    }

    /**
     * Runs after onCreateView has bound the views, so the listeners, the ripple and refreshData
     * can use them.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        submitBtn.setOnClickListener(this);
        requireAudioIb.setOnClickListener(this);
        rippleLayout.startRipple();
        refreshData();
    }

    @Override
    public void onClick(View v) {
        // Only the submit button id has a branch here.
        switch (v.getId()) {
            case R.id.submit_btn:
                if (locationReady) {
                    setLocationOption();
                } else {
                    Toast.makeText(getActivity(), "正在定位...", Toast.LENGTH_SHORT)
                            .show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        agHttp = AgHttp.getInstance(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_publish_realtime,
                container, false);
        ButterKnife.inject(this, layout);
        setRootView(layout);
        Toolbar toolbar = setupDefaultToolbar();
        if (toolbar != null) {
            toolbarLabelTv.setText("实时拍照");
            toolbar.setNavigationIcon(R.drawable.action_close);
            toolbar.setNavigationOnClickListener(new PublishRealTimeCloseListener(this));
        }
        // The location is requested as soon as the view is made, so locationReady may already be
        // true by the time the user taps submit.
        initBaiduLocation();
        requestLocation();
        return layout;
    }

    /**
     * An error only closes the progress indicator and shows no message. locationReady stays set,
     * so the user can submit again.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        dismissProgress();
    }

    /**
     * The cast relies on the request in setLocationOption naming AgResponse.class.
     */
    @Override
    public void onResponse(Object response) {
        handleResponse((AgResponse) response);
    }

}
