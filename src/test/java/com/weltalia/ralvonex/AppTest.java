package com.weltalia.ralvonex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralvonex.util.PreferenceUtil;
import com.weltalia.ralvonex.http.AgHttp;
import com.weltalia.ralvonex.http.ServerAddress;
import com.weltalia.ralvonex.model.User;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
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
        return read(new URL(Backend.baseUrl() + path + "?" + form(keyValues)).openStream());
    }

    /** Calls the backend as other phones of the app do (a POST of the form), asserting its status "1". */
    protected static JsonObject api(String name, String... keysAndValues) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(Backend.baseUrl() + "/aapi/" + name).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(form(keysAndValues).getBytes("UTF-8"));
        JsonObject reply = JsonParser.parseString(read(c.getInputStream())).getAsJsonObject();
        assertEquals(name + ": " + reply, "1", reply.get("status").getAsString());
        return reply;
    }

    private static String form(String... keyValues) throws Exception {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < keyValues.length; i += 2) {
            form.append(keyValues[i]).append('=').append(URLEncoder.encode(keyValues[i + 1], "UTF-8")).append('&');
        }
        return form.toString();
    }

    /** The whole text (UTF-8) of the stream, which it closes. */
    protected static String read(InputStream in) throws Exception {
        Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
        String body = scanner.hasNext() ? scanner.next() : "";
        in.close();
        return body;
    }

    /** Stores data in the backend's file store under path. */
    protected static void put(String path, byte[] data) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(Backend.baseUrl() + "/files/" + path).openConnection();
        c.setRequestMethod("PUT");
        c.setDoOutput(true);
        c.getOutputStream().write(data);
        assertEquals(201, c.getResponseCode());
    }

    /** Registers a user of the role (on another phone), then sets these profile fields if any; returns its token. */
    protected static String register(String mobile, String role, String name, String... profile) throws Exception {
        api("getcode", "mobile", mobile);
        api("checkcode", "mobile", mobile, "code", Backend.lastCode(mobile));
        String token = api("reg", "mobile", mobile, "pwd", "secret1", "role", role, "username", name)
                .getAsJsonObject("data").get("token").getAsString();
        if (profile.length > 0) {
            String[] fields = new String[profile.length + 2];
            fields[0] = "token";
            fields[1] = token;
            System.arraycopy(profile, 0, fields, 2, profile.length);
            api("upother", fields);
        }
        return token;
    }

    /** Registers a user (as register does) and leaves the app signed in as it, as the log-in screen does. */
    protected static User signIn(String mobile, String role, String name, String... profile) throws Exception {
        register(mobile, role, name, profile);
        return login(mobile);
    }

    /** Signs in as the user "u" + mobile of the role in 南京市, registering it first when the number is new. */
    protected static User signIn(String mobile, String role) throws Exception {
        if (Backend.rows("users").toString().contains("mobile=" + mobile)) {
            return login(mobile);
        }
        return signIn(mobile, role, "u" + mobile, "city", "南京市");
    }

    /** Logs the registered user in and keeps it as the app's signed-in user, as the log-in screen does. */
    protected static User login(String mobile) throws Exception {
        User user = new Gson().fromJson(api("login", "username", mobile, "pwd", "secret1").getAsJsonObject("data"), User.class);
        PreferenceUtil.saveUser(app(), user);
        return user;
    }

    /** The backend's user with that name or mobile. */
    protected static Map<String, Object> user(String nameOrMobile) {
        for (Map<String, Object> u : Backend.rows("users")) {
            if (nameOrMobile.equals(u.get("username")) || nameOrMobile.equals(u.get("mobile"))) return u;
        }
        throw new AssertionError("no user " + nameOrMobile);
    }

    protected static Object userId(String name) {
        return user(name).get("uid");
    }

    protected static AgApp app() {
        return (AgApp) RuntimeEnvironment.getApplication();
    }

    /** Waits until the latest toast is text (a network answer shows it a moment after the backend stored the change). */
    protected static void toastShows(final String text) throws Exception {
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    /** Runs the main looper until cond holds (Volley answers arrive on other threads), at most 90 s (a busy machine is slow). */
    protected static boolean idleUntil(Callable<Boolean> cond) throws Exception {
        long end = System.currentTimeMillis() + 90000;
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

    /** Points the app at a port where no server listens; returns the backend's address, to set back. */
    protected static String noServer() throws Exception {
        String server = System.getProperty(ServerAddress.PROPERTY);
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        System.setProperty(ServerAddress.PROPERTY, "http://127.0.0.1:" + closed.getLocalPort());
        return server;
    }

    /**
     * Waits until the backend's table has that many rows without running the main looper, so that
     * the answer stays queued for the screen while the test taps on.
     */
    protected static void backendHolds(String table, int rows) throws Exception {
        long end = System.currentTimeMillis() + 90000;
        while (Backend.rows(table).size() != rows) {
            assertTrue("waited in vain", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
        Thread.sleep(300);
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

    /** The list with that id, once it shows count rows. */
    protected static RecyclerView list(final Activity screen, final int id, final int count) throws Exception {
        final RecyclerView[] found = new RecyclerView[1];
        boolean shown = idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                found[0] = (RecyclerView) screen.findViewById(id);
                if (found[0] == null || found[0].getAdapter() == null) return false;
                layout(found[0], 1920);
                return found[0].getAdapter().getItemCount() == count && found[0].getChildCount() > 0;
            }
        });
        assertTrue("list shows " + count + " rows, not " + (found[0] == null || found[0].getAdapter() == null
                ? "none" : found[0].getAdapter().getItemCount()), shown);
        return found[0];
    }

    /** Waits until the view has that visibility (shown or hidden once a network answer arrived). */
    protected static void becomes(final View view, final int visibility) throws Exception {
        assertTrue("visibility " + visibility, idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return view.getVisibility() == visibility;
            }
        }));
    }

    /** Lays the view out at that height (the window of the test draws no frames by itself). */
    protected static void layout(View view, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, height);
    }

    protected static void fill(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The texts of the shown TextViews (buttons included) under the activity's window, joined by '|'. */
    protected static String texts(Activity activity) {
        return textsOf(activity.getWindow().getDecorView());
    }

    /** The texts of the shown TextViews (buttons included) under the view, joined by '|'. */
    protected static String textsOf(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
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
