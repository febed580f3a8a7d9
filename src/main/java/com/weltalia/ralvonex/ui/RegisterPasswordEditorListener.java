/*
 * Handles the done action on the registration password field. It hides the keyboard, checks the
 * password and the network, and only then calls goNext on the fragment.
 */
package com.weltalia.ralvonex.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import com.weltalia.ralvonex.R;
import com.ralvonex.util.ViewUtil;
import com.weltalia.ralvonex.network.NetworkUtils;

class RegisterPasswordEditorListener implements TextView.OnEditorActionListener {

    final UserManRegisterActivity$UserManRegisterFrg fragment;

    RegisterPasswordEditorListener(UserManRegisterActivity$UserManRegisterFrg frg) {
        this.fragment = frg;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            ViewUtil.hideKeyboard(fragment.getActivity());
            // The text is trimmed, so a password of only spaces counts as empty. An empty password
            // shows an error toast and goes no further.
            if (fragment.pwdEt.getText().toString().trim().length() > 0) {
                if (!NetworkUtils.isNetworkAvailable(fragment.getActivity())) {
                    Toast.makeText(fragment.getActivity(), R.string.network_error,
                            Toast.LENGTH_SHORT).show();
                } else {
                    fragment.goNext();
                }
            } else {
                Toast.makeText(fragment.getActivity(), R.string.login_password_error,
                        Toast.LENGTH_SHORT).show();
            }
            // Returning true consumes the done action whatever the outcome. Other actions return
            // false and get the default handling.
            return true;
        }
        return false;
    }

}
