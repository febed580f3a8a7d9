/*
 * Handles the server reply after login verification. On status "1", any returned user is saved to
 * preferences, synced to the fragment's account info and registered with JPush, then the tab
 * screen opens. On status "2", the app goes to registration with the entered phone number and user
 * info. Any other status does nothing.
 */
package com.weltalia.ralvonex.ui;

import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.android.volley.Response;
import com.weltalia.ralvonex.model.AgResponse;
import com.weltalia.ralvonex.model.User;
import com.weltalia.ralvonex.receiver.JPushReceiver;
import com.ralvonex.util.PreferenceUtil;

/**
 * 注册、登录认证的回调类
 */
class LoginResponseListener implements Response.Listener<AgResponse<User>>
{
    private final UserManVerifyingActivity$UserManVerifyingFrg fragment;

    LoginResponseListener(UserManVerifyingActivity$UserManVerifyingFrg fragment)
    {
        this.fragment = fragment;
    }
    
    @Override
    public void onResponse(AgResponse<User> response)
    {
        handleLoginResponse(response);
    }

    public void handleLoginResponse(AgResponse<User> response)
    {
        // The literal is compared first, so a null status falls through with no action.
        if ("1".equals(response.status))
        {
            User user = response.data;
            // A success reply without user data still goes on to the tab screen, skipping only the
            // save and push setup.
            if (user != null)
            {
                PreferenceUtil.saveUser(fragment.getActivity(), user);
                fragment.syncAccountInfo(user);
                // 上传JPush的RegistrationID
                JPushReceiver.uploadRegistrationId(fragment.getActivity(), JPushInterface.getRegistrationID(fragment.getActivity()));
                // 以用户uid设置JPush别名
                JPushReceiver.setAlias(fragment.getActivity(), user.uid);
            }

            Intent intent = new Intent(fragment.getActivity(), TabActivity.class);
            // Marks the intent with from_login set to true for the tab activity.
            intent.putExtra("from_login", true);
            fragment.startActivity(intent);
            // Finishing here removes the verifying screen from the back stack.
            fragment.getActivity().finish();
        }
        else
            if ("2".equals(response.status))
            {
                // 跳转到注册页面
                Intent intent = new Intent(fragment.getActivity(), UserManRegisterActivity.class);
                intent.putExtra("phoneNum", fragment.phoneNum);
                intent.putExtra("userinfo", fragment.userInfo);
                fragment.startActivity(intent);
                fragment.getActivity().finish();
            }
            
    }
}
