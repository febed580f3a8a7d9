package com.weltalia.ralvonex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ralvonex.util.PreferenceUtil;
import com.weltalia.ralvonex.http.AgHttp;
import com.weltalia.ralvonex.http.ServerAddress;
import com.weltalia.ralvonex.model.AgResponse;
import com.weltalia.ralvonex.model.User;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;
import java.util.concurrent.Callable;

import localbackend.Backend;

/**
 * Base of the app's tests: the backend stand-in runs on 127.0.0.1 and the app's server setting points at it.
 * Each test starts from an empty backend and a fresh app (Robolectric clears the preferences).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        System.setProperty(ServerAddress.PROPERTY, Backend.start(0));
    }

    /** An empty backend, and a new AgHttp (its static instance would keep an earlier test's queue and cache). */
    @Before
    public void freshState() throws Exception {
        Backend.reset();
        Field field = AgHttp.class.getDeclaredField("instance");
        field.setAccessible(true);
        AgHttp old = (AgHttp) field.get(null);
        if (old != null) {
            Field queue = AgHttp.class.getDeclaredField("requestQueue");
            queue.setAccessible(true);
            ((com.android.volley.RequestQueue) queue.get(old)).stop();
            field.set(null, null);
        }
    }

    /** Calls the backend as the app does (GET with a query), answering its envelope's JSON. */
    protected static String call(String path, String... keyValues) throws Exception {
        StringBuilder query = new StringBuilder();
        for (int i = 0; i < keyValues.length; i += 2) {
            query.append(keyValues[i]).append('=').append(URLEncoder.encode(keyValues[i + 1], "utf-8")).append('&');
        }
        InputStream in = new URL(Backend.baseUrl() + path + "?" + query).openStream();
        Scanner scanner = new Scanner(in, "utf-8").useDelimiter("\\A");
        String body = scanner.hasNext() ? scanner.next() : "";
        in.close();
        return body;
    }

    /**
     * Registers a user with the backend (SMS code, check, register; role "1" user, "3" cameraman) and saves it
     * as the logged-in user, as the app's registration does. Returns the saved user.
     */
    protected static User signIn(String mobile, String role) throws Exception {
        call("/aapi/getcode", "mobile", mobile);
        call("/aapi/checkcode", "mobile", mobile, "code", Backend.lastCode(mobile));
        String json = call("/aapi/reg", "mobile", mobile, "pwd", "secret1", "role", role, "username", "u" + mobile, "city", "南京市");
        AgResponse<User> response = new Gson().fromJson(json, new com.google.gson.reflect.TypeToken<AgResponse<User>>() { }.getType());
        PreferenceUtil.saveUser(RuntimeEnvironment.getApplication(), response.data);
        return response.data;
    }

    protected static AgApp app() {
        return (AgApp) RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until cond holds (Volley answers arrive on other threads), at most 10 s. */
    protected static boolean idleUntil(Callable<Boolean> cond) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.call()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            Thread.sleep(20);
        }
    }

    /** Lets queued work and pending network answers run for a moment. */
    protected static void settle() throws Exception {
        final long end = System.currentTimeMillis() + 300;
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return System.currentTimeMillis() > end;
            }
        });
    }

    protected static <T extends Activity> T launch(Class<T> cls, Intent intent) throws Exception {
        if (intent == null) {
            intent = new Intent();
        }
        intent.setClass(RuntimeEnvironment.getApplication(), cls);
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return activity;
    }

    /** The next activity that the given one started, or null. */
    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The texts of the shown TextViews (buttons included) under the activity's window, joined by '|'. */
    protected static String texts(Activity activity) {
        StringBuilder sb = new StringBuilder();
        collect(activity.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), sb);
            }
        }
    }
}
