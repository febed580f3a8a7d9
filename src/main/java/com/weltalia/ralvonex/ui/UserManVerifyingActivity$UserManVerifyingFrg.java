/*
 * Second step of phone verification. It requests an SMS code for the number from the intent, runs
 * a 60-second countdown before a resend is allowed, listens for SMS through a broadcast receiver
 * and a content observer, and posts the typed code for checking. The lifecycle order matters:
 * onCreate gets the HTTP client, onCreateView reads the extras, onActivityCreated wires the views
 * and timer and then sends the first code, onStart registers the SMS listeners, and onDestroy
 * releases them. A successful check either binds the number to a third-party account or moves on
 * according to the "from" extra.
 */
package com.weltalia.ralvonex.ui;

import com.weltalia.ralvonex.http.ServerAddress;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.weltalia.ralvonex.BaseFragment;
import com.weltalia.ralvonex.R;
import com.weltalia.ralvonex.http.AgHttp;
import com.weltalia.ralvonex.model.AgResponse;
import com.weltalia.ralvonex.model.ReturnVerifyInfo;
import com.weltalia.ralvonex.model.User;
import com.weltalia.ralvonex.sms.SmsContract;
import com.weltalia.ralvonex.sms.SmsObserver;
import com.weltalia.ralvonex.sms.SmsReceiver;
import com.ralvonex.util.PreferenceUtil;
import com.ralvonex.util.ViewUtil;
import com.sohu.cyan.android.sdk.entity.AccountInfo;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UserManVerifyingActivity$UserManVerifyingFrg extends BaseFragment implements View.OnClickListener, Response.Listener, Response.ErrorListener {

        @InjectView(R.id.toolbar_label_tv)
        TextView toolbarLabelTv;

        @InjectView(R.id.phoneEt)
        TextView phoneTv;

        @InjectView(R.id.verifyNumEt)
        EditText verifyNumEt;

        @InjectView(R.id.countDownTv)
        TextView countDownTv;

        @InjectView(R.id.verifyingIb)
        ImageButton verifyingIb;

        String phoneNum;
        User userInfo;

        /**
         * Sets where a successful check leads: 1 opens role selection, 2 opens the forgot-password
         * register screen, and any other value stays on this screen.
         */
        private int fromType;
        private String password;

        SmsReceiver smsReceiver;
        SmsObserver smsObserver;
        /**
         * Stops the content observer from being registered again on later onStart calls.
         */
        boolean observerRegistered = false;

        CountDownTimer countDownTimer;
        /**
         * Only read in this class. While it is null, the check request goes without ocode and
         * otime.
         */
        ReturnVerifyInfo verifyInfo;
        /**
         * Set just before the check request. Navigation after a success happens only while this is
         * true.
         */
        private boolean isCheckingCode = false;
        private boolean isThirdPlatform;


        public UserManVerifyingActivity$UserManVerifyingFrg() {

        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Gets the shared client only when no agHttp is set yet, so an existing instance is
            // kept.
            if (agHttp == null) {
                agHttp = AgHttp.getInstance(getActivity());
            }
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            // Without a "from" extra, as when the send screen starts this one, fromType is 2.
            fromType = getActivity().getIntent().getIntExtra("from", 2);
            phoneNum = getActivity().getIntent().getStringExtra("phone_num");
            password = getActivity().getIntent().getStringExtra("password");
            isThirdPlatform = getActivity().getIntent().getBooleanExtra("is_third_platform", false);
            userInfo = getActivity().getIntent().getParcelableExtra("userinfo");
            View view = inflater.inflate(R.layout.fragment_userman_verifying, container, false);
            ButterKnife.inject(this, view);
            setRootView(view);

            Toolbar toolbar = setupDefaultToolbar();
            if (toolbar != null) {
                toolbar.setNavigationIcon(R.drawable.ic_up);
                toolbar.setNavigationOnClickListener(new VerifyingBackClickListener(this));
                toolbarLabelTv.setText("验证手机");
            }
            return view;
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            refreshData();

            // refreshData runs first so the timer exists before sendVerifyCode starts it. The
            // number is shown and the first code requested only when the intent carried a number.
            if (phoneNum != null) {
                phoneTv.setText(phoneNum);
                sendVerifyCode();
            }
        }

        private void refreshData() {
            verifyingIb.setOnClickListener(this);
            countDownTv.setOnClickListener(this);
            // A 60,000 ms timer with a 1,000 ms interval gives about 60 ticks before it finishes.
            countDownTimer = new VerifyCountdownTimer(this, 60000, 1000);

            verifyNumEt.addTextChangedListener(new VerifyCodeTextWatcher(this));
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // Tapping the countdown text requests a new code and starts the timer again.
                case R.id.countDownTv:
                    sendVerifyCode();
                    break;
                case R.id.verifyingIb:
                    submitVerifyCode();

                    break;
            }
        }

        private void sendVerifyCode() {
            if (countDownTimer != null) {
                countDownTimer.start();
            }

            // Generics are erased, so this is just the raw AgResponse class; the payload type is
            // passed separately as ReturnVerifyInfo.class.
            Class responseClass = new AgResponse<ReturnVerifyInfo>().getClass();

            HashMap<String, String> params = new HashMap<>();
            params.put("mobile", phoneNum);
            String token = PreferenceUtil.getString2(getActivity(), "token", "");
            // With fromType 2 a fixed literal token value is sent. For other types, the stored
            // token is sent only when it is not blank; otherwise the token key is left out.
            if (fromType == 2) {
                params.put("token", "token");
            } else {
                if (!ViewUtil.isBlank(token)) {
                    params.put("token", token);
                }
            }

            // A successful reply goes to VerifyInfoResponseListener, and errors come back to
            // onErrorResponse in this fragment.
            agHttp.requestIfCached(responseClass, ServerAddress.url("/aapi/getcode"), null, params,
                    new VerifyInfoResponseListener(this), this, ReturnVerifyInfo.class);
        }

        private void submitVerifyCode() {
            // Nothing is sent unless checkEditNotEmpty accepts the code field.
            if (ViewUtil.checkEditNotEmpty(getActivity(), verifyNumEt)) {
                HashMap<String, String> params = new HashMap<>();
                params.put("mobile", phoneNum);
                params.put("code", verifyNumEt.getText().toString());

                if (verifyInfo != null) {
                    params.put("ocode", verifyInfo.ocode);
                    params.put("otime", verifyInfo.otime);
                }

                // Marks the coming reply as a code check, so handleResponse may navigate after it.
                isCheckingCode = true;

                showSubmitProgress();
                // Both the reply and any error come back to this fragment's onResponse and
                // onErrorResponse.
                agHttp.requestIfCached(AgResponse.class, ServerAddress.url("/aapi/checkcode"), null, params, this, this);

            }
        }

        @Override
        public void onStart() {
            super.onStart();
            // The receiver is created and registered only once, for SMS_RECEIVED, at the highest
            // priority the filter can state.
            if (smsReceiver == null) {
                smsReceiver = new SmsReceiver();
                IntentFilter intentFilter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
                intentFilter.setPriority(Integer.MAX_VALUE);
                getActivity().registerReceiver(smsReceiver, intentFilter);
            }

            // The receiver's callback is replaced on every onStart with a new one bound to this
            // fragment.
            smsReceiver.setCallback(new VerifyCodeCallback(this));
            if (!observerRegistered) {
                smsObserver = new SmsObserver(new Handler(), getActivity());
                // The observer watches SmsContract.CONTENT_URI and everything under it. Its
                // reference is kept so that onDestroy can unregister it.
                getActivity().getContentResolver().registerContentObserver(SmsContract.CONTENT_URI, true, smsObserver);
                observerRegistered = true;
                smsObserver.setCallback(new VerifyCodeListener(this));
            }
        }

        /**
         * Disables the resend text and shows the whole seconds left, plus the seconds label.
         * 59,500 ms shows as 59, because the division truncates.
         */
        void showCountDown(long millisUntilFinished) {
            countDownTv.setClickable(false);
            SpannableString ss = new SpannableString(String.valueOf(millisUntilFinished / 1000));
            ss.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), 0, ss.length(), 0);
            countDownTv.setText(ss + getString(R.string.sencond));
            countDownTv.setTextSize(16);
        }

        /**
         * Makes the countdown text clickable again and shows the obtain-again label, so a tap can
         * request a new code.
         */
        final void setLocationOption() {
            countDownTv.setClickable(true);
            countDownTv.setText(getString(R.string.again_obtain));
            countDownTv.setTextSize(16);
        }

        /**
         * Copies uid, username and icon into a Cyan AccountInfo and hands it to cyanSdk with an
         * EmptyCyanCallback.
         */
        void syncAccountInfo(User userInfo) {
            AccountInfo accountInfo = new AccountInfo();
            accountInfo.isv_refer_id = userInfo.uid;
            accountInfo.nickname = userInfo.username;
            accountInfo.img_url = userInfo.icon;
            cyanSdk.setAccountInfo(accountInfo, new EmptyCyanCallback(this));
        }

        @Override
        public void onResponse(Object response) {
            handleResponse((AgResponse) response);
        }

        /**
         * A network error only hides the progress indicator. No message is shown, and
         * isCheckingCode keeps its value.
         */
        @Override
        public void onErrorResponse(VolleyError error) {
            dismissProgress();
        }

        public void handleResponse(AgResponse response) {
            // Progress is dismissed first, even when the response is null.
            dismissProgress();
            if (response != null) {
                // Status 0 shows the server message, 1 and 2 count as success, and any other value
                // does nothing.
                switch (Integer.valueOf(response.status)) {
                    case 0:
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), response.msg, Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case 1:
                    case 2:
                        // For a third-party sign-in, the number is bound to the stored third-party
                        // identity through checkmobile, and the reply goes to
                        // LoginResponseListener. This path does not look at isCheckingCode.
                        if (isThirdPlatform && getActivity() != null) {
                            HashMap<String, String> params = new HashMap<>();
                            params.put("mobile", phoneNum);
                            params.put("type", userInfo.third_type);
                            params.put("openid", userInfo.third_openId);
                            params.put("uid", userInfo.uid);
                            Class responseClass = new AgResponse<User>().getClass();
                            agHttp.requestIfCached(responseClass, ServerAddress.url("/aapi/checkmobile"), null, params,
                                    new LoginResponseListener(this), this, User.class);
                        } else {
                            if (isCheckingCode) {
                                switch (fromType) {
                                    case 1:
                                        // fromType 1 passes the number and the password on to role
                                        // selection, then closes this screen.
                                        Intent roleSlctIntent = new Intent(getActivity(), UserManRegisterRoleSlctActivity.class);
                                        roleSlctIntent.putExtra("phoneNum", phoneNum);
                                        roleSlctIntent.putExtra("password", password);
                                        startActivity(roleSlctIntent);
                                        getActivity().finish();
                                        break;
                                    case 2:
                                        // fromType 2 opens the register screen in forgot-password
                                        // mode and passes only the number.
                                        Intent registerIntent = new Intent(getActivity(), UserManRegisterActivity.class);
                                        registerIntent.putExtra("is_forgot_pwd", true);
                                        registerIntent.putExtra("phoneNum", phoneNum);
                                        startActivity(registerIntent);
                                        getActivity().finish();
                                        break;
                                    default:
                                        break;
                                }

                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        }

        // Returns the last run of digits and dots found in the text.
        String extractDigits(String src) {
            String digits = "";
            String regEx = "[0-9\\.]+";
            Pattern p = Pattern.compile(regEx);
            Matcher m = p.matcher(src);
            // Each find overwrites the previous match, so the last run wins. For "code 4821, valid
            // 5 min" the result is "5", not "4821".
            while (m.find()) {
                digits = m.group();
            }
            return digits;
        }

        @Override
        public void onDestroy() {
            // Releases what onStart and refreshData set up: the receiver, the observer, and the
            // timer, which is cancelled so it stops ticking once the fragment is gone.
            super.onDestroy();
            if (smsReceiver != null) {
                getActivity().unregisterReceiver(smsReceiver);
            }
            if (smsObserver != null) {
                getActivity().getContentResolver().unregisterContentObserver(smsObserver);
            }
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        }
    }
