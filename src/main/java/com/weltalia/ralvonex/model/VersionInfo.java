package com.weltalia.ralvonex.model;

/**
 * The reply of the version check: the newest version on the server, where to download it and what
 * it brings.
 */
public class VersionInfo {
    /** The version code of the newest version. */
    public int version;
    public String url, content;

    public VersionInfo() {
    }
}
