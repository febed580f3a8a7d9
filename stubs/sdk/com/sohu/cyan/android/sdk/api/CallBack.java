// Stand-in for the comment SDK's CallBack (com.sohu.cyan.android.sdk.api), which no registry serves:
// the answer to CyanSdk.setAccountInfo.
package com.sohu.cyan.android.sdk.api;

import com.sohu.cyan.android.sdk.exception.CyanException;

public interface CallBack {
    void success();

    void error(CyanException e);
}
