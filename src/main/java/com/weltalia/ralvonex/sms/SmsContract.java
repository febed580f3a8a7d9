package com.weltalia.ralvonex.sms;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * The contract between the sms provider and applications. Contains
 * the URI of the sms provider.
 */
public interface SmsContract extends BaseColumns {
    /**
     * Root of all SMS boxes; callers such as SmsObserver narrow the rows by type.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://sms");
}
