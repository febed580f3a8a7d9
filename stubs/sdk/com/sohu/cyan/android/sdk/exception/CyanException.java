// Stand-in for the comment SDK's CyanException (com.sohu.cyan.android.sdk.exception), which no registry
// serves: a failed request, with its error message.
package com.sohu.cyan.android.sdk.exception;

public class CyanException extends Exception {
    public String error_msg;

    public CyanException(String errorMsg) {
        super(errorMsg);
        this.error_msg = errorMsg;
    }
}
