package com.weltalia.ralvonex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.weltalia.ralvonex.citylist.CitylistActivity;
import com.weltalia.ralvonex.model.Order;
import com.weltalia.ralvonex.model.User;
import com.weltalia.ralvonex.ui.ActivityDetailActivityV2;
import com.weltalia.ralvonex.ui.HomeActivityFilterActivity;
import com.weltalia.ralvonex.ui.HomeFilterActivity;
import com.weltalia.ralvonex.ui.HomeFragment;
import com.weltalia.ralvonex.ui.HomeUserFilterActivity;
import com.weltalia.ralvonex.ui.OrderDetailActivity;
import com.weltalia.ralvonex.ui.TabActivity;
import com.weltalia.ralvonex.ui.UserDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.Map;
import java.util.concurrent.Callable;

import localbackend.Backend;

/** The home tab: its lists by role, the filters, the city list and the position fix. */
@Config(qualifiers = "w360dp-h640dp")
public class HomeTest extends AppTest {

    /** Where the location stand-in puts the phone (its default, in 南京). */
    static final String HERE_LAT = "32.0415", HERE_LNG = "118.7781";

    @Test
    public void visitorSeesOrdersAndCameramenAndOpensAnOrder() throws Exception {
        String cam = register("13900000001", "3", "摄影师甲");
        order(cam, "夜景人像", "南京", HERE_LAT, HERE_LNG);

        TabActivity tab = open();
        assertEquals("约拍|摄影师|", textsOf(tab.findViewById(R.id.sliding_tabs)));
        assertEquals("南京", ((TextView) tab.findViewById(R.id.toolbar_location)).getText().toString());
        RecyclerView grid = list(tab, R.id.order_grid, 1);
        assertTrue(textsOf(grid).contains("夜景人像"));

        grid.getChildAt(0).performClick();
        Intent detail = nextStarted(tab);
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        Order shown = detail.getParcelableExtra("order_info");
        assertEquals(Backend.rows("orders").get(0).get("ypid"), shown.ypid);
    }

    @Test
    public void ordersPageAtTheEndAndStopAtTheLastPage() throws Exception {
        String cam = register("13900000001", "3", "摄影师甲");
        for (int i = 1; i <= 12; i++) {
            order(cam, "约拍" + i, "南京", HERE_LAT, HERE_LNG);
        }
        TabActivity tab = open();
        final RecyclerView grid = list(tab, R.id.order_grid, 10);
        layout(grid, 600);
        grid.scrollBy(0, 100000);
        assertTrue(idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return grid.getAdapter().getItemCount() == 12;
            }
        }));
        layout(grid, 600);
        grid.scrollBy(0, 100000);
        settle();
        assertEquals(12, grid.getAdapter().getItemCount());
        assertTrue(textsOf(grid).contains("约拍1|"));
    }

    @Test
    public void noOrdersShowsTheEmptyText() throws Exception {
        TabActivity tab = open();
        becomes(((View) tab.findViewById(R.id.order_grid).getParent().getParent())
                .findViewById(android.R.id.empty), View.VISIBLE);
        assertEquals(0, ((RecyclerView) tab.findViewById(R.id.order_grid)).getAdapter().getItemCount());
    }

    @Test
    public void userFollowsACameramanFromTheListWithItsDistance() throws Exception {
        String cam = register("13900000001", "3", "摄影师甲");
        api("upother", "token", cam, "city", "南京", "lat", "32.0600", "lng", "118.7900");
        register("13900000003", "3", "摄影师丙", "city", "苏州");
        signIn("13900000002", "1", "用户乙");

        TabActivity tab = open();
        ((ViewPager) tab.findViewById(R.id.pager)).setCurrentItem(1);
        RecyclerView users = list(tab, R.id.user_list, 1);
        String row = textsOf(users);
        assertTrue(row, row.matches("摄影师甲\\|距离 \\d+\\.\\d\\|.*"));
        assertEquals(HERE_LAT, user("用户乙").get("lat"));

        View followBtn = users.getChildAt(0).findViewById(R.id.userAttentionBtn);
        followBtn.performClick();
        toastShows("关注成功！");
        assertEquals(View.GONE, followBtn.getVisibility());
        assertEquals(userId("摄影师甲"), Backend.rows("follows").get(0).get("auid"));

        users.getChildAt(0).performClick();
        Intent detail = nextStarted(tab);
        assertEquals(UserDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("摄影师甲", ((User) detail.getParcelableExtra("user_info")).username);

        // a picked city reloads the list with that city's cameramen
        tab.findViewById(R.id.toolbar_location).performClick();
        returnTo(tab, shadowOf(tab).getNextStartedActivityForResult(),
                new Intent().putExtra("cityId", "320500").putExtra("cityName", "苏州"));
        assertTrue(idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                layout(users, 1920);
                return textsOf(users).startsWith("摄影师丙|");
            }
        }));
    }

    @Test
    public void cameramanSeesEventsAndNearbyPeopleFromTheFix() throws Exception {
        String other = register("13900000001", "3", "摄影师甲");
        event(other, "外拍活动", HERE_LAT, HERE_LNG);
        api("upother", "token", other, "lat", "32.0600", "lng", "118.7900");
        signIn("13900000002", "3", "摄影师乙");

        TabActivity tab = open();
        assertEquals("约拍|活动|附近的人|", textsOf(tab.findViewById(R.id.sliding_tabs)));
        ViewPager pager = (ViewPager) tab.findViewById(R.id.pager);

        pager.setCurrentItem(1);
        RecyclerView events = list(tab, R.id.activity_grid, 1);
        assertTrue(textsOf(events).contains("外拍活动"));
        events.getChildAt(0).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        Intent detail = nextStarted(tab);
        assertEquals(ActivityDetailActivityV2.class.getName(), detail.getComponent().getClassName());
        assertEquals("外拍活动", ((com.weltalia.ralvonex.model.Activity) detail.getParcelableExtra("activity_info")).title);

        // the nearby tab asks for a fix, and the list comes with the distances from it
        pager.setCurrentItem(2);
        RecyclerView nearby = list(tab, R.id.user_list, 1);
        assertTrue(textsOf(nearby), textsOf(nearby).matches("摄影师甲\\|距离 \\d+\\.\\d\\|.*"));
        Map<String, Object> me = user("摄影师乙");
        assertEquals(HERE_LAT, me.get("lat"));
        assertEquals(HERE_LNG, me.get("lng"));
    }

    @Test
    public void orderFilterByDistanceWaitsForTheFixAndKeepsTheNearOnes() throws Exception {
        String cam = register("13900000001", "3", "摄影师甲");
        order(cam, "近处", "南京", "32.0500", "118.7800");
        order(cam, "远处", "苏州", "31.2990", "120.5853");
        order(cam, "更近", "南京", "32.0420", "118.7785");
        TabActivity tab = open();
        list(tab, R.id.order_grid, 3);

        filter(tab, HomeFilterActivity.class, R.id.action_confirm, R.id.sort_first, R.id.scope_third);

        HomeFragment home = home(tab);
        assertEquals(0, home.sort);
        assertEquals(2, home.scope);
        assertEquals("更近|近处|", titles(list(tab, R.id.order_grid, 2)));
    }

    @Test
    public void userAndEventFiltersReloadTheirLists() throws Exception {
        String her = register("13900000001", "3", "摄影师甲");
        api("upother", "token", her, "sex", "2", "lat", "32.0500", "lng", "118.7800");
        String him = register("13900000003", "3", "摄影师丙");
        api("upother", "token", him, "sex", "1", "lat", "32.0600", "lng", "118.7900");
        event(her, "城里", "32.0500", "118.7800");
        event(him, "城外", "31.2990", "120.5853");
        signIn("13900000002", "3", "摄影师乙");
        TabActivity tab = open();
        ViewPager pager = (ViewPager) tab.findViewById(R.id.pager);

        pager.setCurrentItem(1);
        list(tab, R.id.activity_grid, 2);
        Intent data = filter(tab, HomeActivityFilterActivity.class, R.id.action_done, R.id.sort_first, R.id.scope_third);
        assertEquals(0, data.getIntExtra("sort", -1));
        RecyclerView events = list(tab, R.id.activity_grid, 1);
        assertTrue(textsOf(events).contains("城里"));

        pager.setCurrentItem(2);
        list(tab, R.id.user_list, 2);
        filter(tab, HomeUserFilterActivity.class, R.id.action_finish, R.id.type_two);
        RecyclerView nearby = list(tab, R.id.user_list, 1);
        assertTrue(textsOf(nearby).contains("摄影师甲"));
        assertFalse(textsOf(nearby).contains("摄影师丙"));
    }

    @Test
    public void pickedCityComesBackToTheHomeTab() throws Exception {
        String cam = register("13900000001", "3", "摄影师甲");
        order(cam, "南京的", "南京", HERE_LAT, HERE_LNG);
        order(cam, "苏州的", "苏州", "31.2990", "120.5853");
        TabActivity tab = open();
        list(tab, R.id.order_grid, 2);
        filter(tab, HomeFilterActivity.class, R.id.action_confirm, R.id.scope_second);  // 同城
        assertEquals("南京的|", titles(list(tab, R.id.order_grid, 1)));

        tab.findViewById(R.id.toolbar_location).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(tab).getNextStartedActivityForResult();
        CitylistActivity cities = launch(CitylistActivity.class, asked.intent);
        // the located city ("南京市" from the location stand-in) as the city list names it
        assertEquals("南京", ((TextView) cities.findViewById(R.id.correct)).getText().toString());
        ListView rows = (ListView) cities.findViewById(R.id.cityList);
        int suzhou = -1;
        for (int i = 3; i < rows.getCount(); i++) {
            if ("苏州".equals(cityAt(rows, i))) suzhou = i;
        }
        rows.performItemClick(null, suzhou, suzhou);
        assertTrue(cities.isFinishing());
        Intent picked = shadowOf(cities).getResultIntent();
        assertEquals("320500", picked.getStringExtra("cityId"));

        returnTo(tab, asked, picked);
        assertEquals("苏州", ((TextView) tab.findViewById(R.id.toolbar_location)).getText().toString());
        assertEquals(320500, home(tab).cityId);
        assertEquals("苏州的|", titles(list(tab, R.id.order_grid, 1)));
    }

    @Test
    public void citySearchByNameOrLettersAndTheLetterBar() throws Exception {
        ActivityController<CitylistActivity> screen = Robolectric.buildActivity(CitylistActivity.class).setup();
        settle();
        // the list still answers after a trip to the background
        screen.pause().stop().restart().start().resume();
        CitylistActivity cities = screen.get();
        ListView rows = (ListView) cities.findViewById(R.id.cityList);
        EditText search = (EditText) cities.findViewById(R.id.searchInput);
        int all = rows.getAdapter().getCount();
        assertTrue(all > 50);

        search.setText("南");
        assertEquals("济南|南昌|南京|南宁|南通|", cityRows(rows));
        search.setText("sz");
        assertEquals(2 + 3, rows.getAdapter().getCount());
        assertTrue(cityRows(rows).contains("苏州|") && cityRows(rows).contains("深圳|"));
        search.setText("巴黎");
        assertEquals("", cityRows(rows));
        search.setText("");
        assertEquals(all, rows.getAdapter().getCount());

        // touching "S" on the letter bar jumps to the first city whose pinyin starts with s
        View bar = cities.findViewById(R.id.alphabet_bar);
        layout(bar, 1900);
        layout(rows, 200);
        long t = SystemClock.uptimeMillis();
        float y = bar.getHeight() * 13.5f / 19;  // the 14th of # $ B C D F G H J K L N Q S T W X Y Z
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, y, 0));
        layout(rows, 200);
        assertEquals("上海", cityAt(rows, rows.getFirstVisiblePosition()));

        // a search left in the box doesn't hold over to the next opening: its taps read all cities
        search.setText("南");
        screen.pause().stop().destroy();
        CitylistActivity again = launch(CitylistActivity.class, null);
        rows = (ListView) again.findViewById(R.id.cityList);
        int suzhou = -1;
        for (int i = 3; i < rows.getCount(); i++) {
            if ("苏州".equals(cityAt(rows, i))) suzhou = i;
        }
        rows.performItemClick(null, suzhou, suzhou);
        assertEquals("320500", shadowOf(again).getResultIntent().getStringExtra("cityId"));
    }

    @Test
    public void locatedCityMissingFromTheListLeavesTheGpsRowAsItWas() throws Exception {
        System.setProperty("stub.location.city", "巴黎");
        try {
            CitylistActivity cities = launch(CitylistActivity.class, null);
            TextView located = (TextView) cities.findViewById(R.id.correct);
            assertEquals("定位中", located.getText().toString());
            located.performClick();
            assertFalse(cities.isFinishing());
        } finally {
            System.clearProperty("stub.location.city");
        }
    }

    // ---------------------------------------------------------------- helpers

    private ActivityController<TabActivity> frame;

    /** The app's main frame, as the start screens open it. */
    private TabActivity open() throws Exception {
        frame = Robolectric.buildActivity(TabActivity.class).setup();
        settle();
        return frame.get();
    }

    /** The frame is paused while a screen it started runs; that screen's result comes back before it resumes. */
    private void returnTo(TabActivity tab, ShadowActivity.IntentForResult asked, Intent data) throws Exception {
        frame.pause();
        shadowOf(tab).receiveResult(asked.intent, Activity.RESULT_OK, data);
        frame.resume();
        settle();
    }

    private static HomeFragment home(TabActivity tab) {
        return (HomeFragment) tab.getSupportFragmentManager().findFragmentByTag("home");
    }

    /** Runs a filter screen as the home tab's filter button starts it, clicks the radios and its confirm item; returns its result. */
    private Intent filter(TabActivity tab, Class<? extends Activity> screen, int confirm, int... radios) throws Exception {
        tab.findViewById(R.id.toolbar_filer).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(tab).getNextStartedActivityForResult();
        assertEquals(screen.getName(), asked.intent.getComponent().getClassName());
        Activity filter = launch(screen, asked.intent);
        for (int radio : radios) {
            filter.findViewById(radio).performClick();
        }
        assertTrue(shadowOf(filter).clickMenuItem(confirm));
        Intent data = shadowOf(filter).getResultIntent();
        returnTo(tab, asked, data);
        return data;
    }

    private static String titles(RecyclerView grid) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < grid.getChildCount(); i++) {
            sb.append(((TextView) grid.getChildAt(i).findViewById(R.id.order_theme_tv)).getText()).append('|');
        }
        return sb.toString();
    }

    private static String cityAt(ListView rows, int position) {
        Object item = rows.getAdapter().getItem(position);
        return item == null ? null : ((com.weltalia.ralvonex.model.City) item).cityName;
    }

    private static String cityRows(ListView rows) {
        StringBuilder sb = new StringBuilder();
        for (int i = 3; i < rows.getAdapter().getCount(); i++) {
            sb.append(cityAt(rows, i)).append('|');
        }
        return sb.toString();
    }

    // ------------------------------------------- the backend, as other phones of the app use it

    private static void order(String token, String title, String city, String lat, String lng) throws Exception {
        api("ypadd", "token", token, "optype", "1", "title", title, "starttime", "2030-05-01 10:00",
                "city", city, "lat", lat, "lng", lng, "price", "100");
    }

    private static void event(String token, String title, String lat, String lng) throws Exception {
        api("activeadd", "token", token, "title", title, "starttime", "2030-05-01 10:00", "longtime", "2",
                "city", "南京", "lat", lat, "lng", lng);
    }
}
