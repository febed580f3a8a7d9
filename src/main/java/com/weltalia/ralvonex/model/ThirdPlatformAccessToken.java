package com.weltalia.ralvonex.model;

/**
 * A third-party platform's sign-in token.
 */
public class ThirdPlatformAccessToken {
    public String uid, token;
    public long expiresTime;

    public ThirdPlatformAccessToken() {
    }
}
