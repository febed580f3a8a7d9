/*
 * Fills the user detail fragment from a profile reply. This happens only when status is "1", data
 * is present and the fragment is attached. It starts the icon load, sets labels that depend on sex
 * and on whether the profile belongs to the logged-in user, and shows or hides the activity, order
 * and follow controls by role and user type. It also fills in the age, name, city, profession and
 * signature. The follow button's label and the fragment's isAttention flag start here, and
 * AttentionResultListener later toggles that same flag.
 */
package com.weltalia.ralvonex.ui;

import android.view.View;

import com.android.volley.Response;
import com.weltalia.ralvonex.R;
import com.ralvonex.util.AgeCalculator;
import com.ralvonex.util.NetworkUtil;
import com.ralvonex.util.PreferenceUtil;
import com.ralvonex.util.ViewUtil;
import com.weltalia.ralvonex.http.AgHttp;
import com.weltalia.ralvonex.model.AgResponse;
import com.weltalia.ralvonex.model.User;

class UserInfoResponseListener implements Response.Listener<AgResponse<User>> {

    final UserDetailActivity$UserDetailFragment fragment;

    UserInfoResponseListener(UserDetailActivity$UserDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(AgResponse<User> response) {
        if (response != null) {
            if ("1".equals(response.status)) {
                User responseData = response.data;
                if (responseData != null) {
                    if (fragment.getActivity() != null) {
                        // The image arrives later through AvatarImageListener2, which reaches the
                        // fragment through this listener's field.
                        AgHttp.getInstance(fragment.getActivity()).getImageLoader()
                                .get(responseData.icon,
                                        new AvatarImageListener2(this));

                        // Kept on the fragment as the raw string from the reply.
                        fragment.userSex = responseData.sex;

                        // The stored uid defaults to an empty string when none is saved, which
                        // keeps equals from being called on null.
                        String loginUid = PreferenceUtil.getString2(fragment
                                        .getActivity(), "uid", "");
                        // When the reply's uid matches the stored login uid, the first-person
                        // labels are used and sex is not consulted.
                        if (loginUid.equals(responseData.uid)) {
                            fragment.genderTv.setText("");
                            fragment.appointmentTv.setText("我的约拍");
                            fragment.activityTv.setText("我的活动");
                            fragment.likeTv.setText("我的喜欢");
                            fragment.attentionTv.setText("我的关注");
                        } else {
                            // Labels start in the neutral third-person form. A sex of 2 switches
                            // them to the female form, and 1 only sets the gender text, so any
                            // other value leaves the gender text empty.
                            fragment.genderTv.setText("");
                            fragment.appointmentTv.setText("他的约拍");
                            fragment.activityTv.setText("他的活动");
                            fragment.likeTv.setText("他的喜欢");
                            fragment.attentionTv.setText("他的关注");

                            // The null and empty checks keep Integer.valueOf from seeing a missing
                            // sex.
                            if (responseData.sex != null
                                    && !"".equals(responseData.sex)) {
                                if (2 == Integer.valueOf(responseData.sex)) {
                                    fragment.genderTv
                                            .setText("女");
                                    fragment.appointmentTv
                                            .setText("她的约拍");
                                    fragment.activityTv
                                            .setText("她的活动");
                                    fragment.likeTv
                                            .setText("她的喜欢");
                                    fragment.attentionTv
                                            .setText("她的关注");
                                } else if (1 == Integer
                                        .valueOf(responseData.sex)) {
                                    fragment.genderTv
                                            .setText("男");
                                }
                            }
                        }

                        // Roles whose user type is 0 or 1 hide the activity label, and type 3
                        // shows it. Any other type leaves its visibility as it was.
                        switch (NetworkUtil.getUserType(fragment.getActivity(),
                                responseData.role)) {
                            case 0:
                            case 1:
                                fragment.activityTv.setVisibility(View.GONE);
                                break;
                            case 3:
                                fragment.activityTv.setVisibility(View.VISIBLE);
                                break;
                        }

                        // A negative age clears the text. Otherwise the age is inserted into the
                        // unit_age format string.
                        if (AgeCalculator
                                .getAge(responseData.birth) >= 0)
                            fragment.ageTv
                                    .setText(String.format(fragment
                                            .getString(R.string.unit_age), String
                                            .valueOf(AgeCalculator
                                                    .getAge(responseData.birth))));
                        else
                            fragment.ageTv.setText("");
                        // These fields are set straight from the reply, so a null value shows as
                        // empty text.
                        fragment.usernameTv.setText(responseData.username);
                        fragment.cityTv.setText(responseData.city);
                        fragment.professionTv.setText(responseData.profession);
                        fragment.signTv.setText(responseData.sign);

                        // The order button and its divider appear only when the user type is 1
                        // and the role is 3. The isBlank check keeps Integer.valueOf from seeing
                        // an empty role.
                        if (1 == NetworkUtil
                                .getUserType(fragment.getActivity())) {
                            if (!ViewUtil.isBlank(responseData.role)
                                    && 3 == Integer
                                    .valueOf(responseData.role)) {
                                fragment.doOrderBtn
                                        .setVisibility(View.VISIBLE);
                                fragment.optDivideView
                                        .setVisibility(View.VISIBLE);
                            } else {
                                fragment.doOrderBtn
                                        .setVisibility(View.GONE);
                                fragment.optDivideView
                                        .setVisibility(View.GONE);
                            }
                        } else {
                            fragment.doOrderBtn
                                    .setVisibility(View.GONE);
                            fragment.optDivideView.setVisibility(View.GONE);
                        }

                        // The stored uid is compared with fragment.user.uid rather than with the
                        // reply's uid. When they match, the follow button is hidden.
                        loginUid = PreferenceUtil.getString2(fragment
                                        .getActivity(), "uid", "");
                        if (loginUid.equals(fragment.user.uid)) {
                            fragment.doAttentionBtn.setVisibility(View.GONE);
                        } else {
                            // An is_about of "1" marks the user as already followed, so the button
                            // offers unfollow and isAttention starts true. Any other value offers
                            // follow.
                            if ("1".equals(responseData.is_about)) {
                                fragment.doAttentionBtn.setText("取消关注");
                                fragment.isAttention = true;
                            } else {
                                fragment.doAttentionBtn.setText("关注Ta");
                                fragment.isAttention = false;
                            }
                        }
                    }
                }
            }
        }
    }
}
