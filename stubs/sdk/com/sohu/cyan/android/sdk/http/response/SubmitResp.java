// Stand-in for the comment SDK's SubmitResp (com.sohu.cyan.android.sdk.http.response), which no registry
// serves: the answer to a stored comment (the app reads nothing from it).
package com.sohu.cyan.android.sdk.http.response;

public class SubmitResp {
}
