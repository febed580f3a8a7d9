package com.weltalia.ralvonex;

import android.app.Application;

import com.sohu.cyan.android.sdk.api.CyanSdk;
import com.weltalia.ralvonex.model.VersionInfo;

/**
 * The app's Application: state shared by all screens, and the SDKs set up once at start.
 */
public class AgApp extends Application {

    /** Set once the main frame has been shown; the login screen then hides its back button. */
    public boolean initialized;
    /** Set after the app was installed or replaced from a downloaded package. */
    public boolean debugMode;
    /** The latest version the server reports. */
    public VersionInfo versionInfo;
    /** Read from the preferences by the splash screen. */
    public boolean isFirstRun = true;

    @Override
    public void onCreate() {
        super.onCreate();
        // comment SDK
        CyanSdk.register(this);
    }
}
