// Stand-in for the comment SDK's CyanRequestListener (com.sohu.cyan.android.sdk.http), which no registry
// serves: the answer to a CyanSdk request, on the main thread.
package com.sohu.cyan.android.sdk.http;

import com.sohu.cyan.android.sdk.exception.CyanException;

public interface CyanRequestListener<T> {
    void onRequestSucceeded(T response);

    void onRequestFailed(CyanException e);
}
