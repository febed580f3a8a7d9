package com.weltalia.ralvonex.model;

/**
 * The reply of the version check; nothing reads its fields yet.
 */
public class VersionInfo {

    public VersionInfo() {
    }
}
