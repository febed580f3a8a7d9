// Stand-in for the comment SDK's CyanException (com.sohu.cyan.android.sdk.exception), which no registry
// serves: a failed request, with its error message in j, as the code reads it.
package com.sohu.cyan.android.sdk.exception;

public class CyanException extends Exception {
    public String j;

    public CyanException(String errorMsg) {
        super(errorMsg);
        this.j = errorMsg;
    }
}
