package com.weltalia.ralvonex.model;

/**
 * The reply to a request for an SMS code.
 */
public class ReturnVerifyInfo {
    public String ocode, otime;

    public ReturnVerifyInfo() {
    }
}
