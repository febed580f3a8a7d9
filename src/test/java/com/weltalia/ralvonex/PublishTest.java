package com.weltalia.ralvonex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.ralvonex.util.PreferenceUtil;
import com.weltalia.ralvonex.http.HttpTestActivity;
import com.weltalia.ralvonex.ui.PublishActivityActivity;
import com.weltalia.ralvonex.ui.PublishOrderActivity;
import com.weltalia.ralvonex.ui.PublishRealTimeActivity;
import com.weltalia.ralvonex.ui.PublishRealTimeSendActivity;
import com.weltalia.ralvonex.ui.TabActivity;
import com.weltalia.ralvonex.ui.UserManLoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.net.URL;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import localbackend.Backend;

/** The publishing hub (third tab), a real-time photo request and its waiting screen, the HTTP test screen. */
public class PublishTest extends AppTest {

    @Test
    public void hubShowsTheButtonsOfTheRoleAndItsBackArrowReturnsToThePreviousTab() throws Exception {
        signIn("13900000001", "3");
        TabActivity tabs = launch(TabActivity.class, null);
        tabs.mTabHost.setCurrentTab(1);
        View hub = openHub(tabs);
        assertEquals(View.VISIBLE, hub.findViewById(R.id.cameraman_order_btn).getVisibility());
        assertEquals(View.GONE, hub.findViewById(R.id.user_order_btn).getVisibility());
        assertEquals(View.GONE, hub.findViewById(R.id.user_real_time_btn).getVisibility());
        assertTrue(texts(tabs).contains("发布|"));
        hub.findViewById(R.id.cameraman_activity_btn).performClick();
        assertEquals(PublishActivityActivity.class.getName(), nextStarted(tabs).getComponent().getClassName());
        hub.findViewById(R.id.cameraman_order_btn).performClick();
        assertEquals(PublishOrderActivity.class.getName(), nextStarted(tabs).getComponent().getClassName());

        navigationButton(hub).performClick();
        settle();
        assertEquals(1, tabs.mTabHost.getCurrentTab());
    }

    @Test
    public void hubSendsAVisitorToLogInAndShowsAUserOnlyTheOrderButton() throws Exception {
        TabActivity tabs = launch(TabActivity.class, null);
        openHub(tabs);
        assertEquals(UserManLoginActivity.class.getName(), nextStarted(tabs).getComponent().getClassName());

        signIn("13900000002", "1");
        tabs.mTabHost.setCurrentTab(0);
        View hub = openHub(tabs);
        assertEquals(View.VISIBLE, hub.findViewById(R.id.user_order_btn).getVisibility());
        assertEquals(View.GONE, hub.findViewById(R.id.cameraman_order_btn).getVisibility());
        assertEquals(View.GONE, hub.findViewById(R.id.cameraman_activity_btn).getVisibility());
        hub.findViewById(R.id.user_order_btn).performClick();
        assertEquals(PublishOrderActivity.class.getName(), nextStarted(tabs).getComponent().getClassName());
    }

    @Test
    public void userRequestsARealTimePhotoAtThePlaceFound() throws Exception {
        signIn("13900000003", "1");
        PreferenceUtil.putString2(app(), "icon", avatar());
        final PublishRealTimeActivity screen = launch(PublishRealTimeActivity.class, null);
        assertTrue(texts(screen).contains("实时拍照|"));
        assertTrue(idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                Drawable shown = ((ImageView) screen.findViewById(R.id.user_img_biv)).getDrawable();
                return shown instanceof BitmapDrawable && ((BitmapDrawable) shown).getBitmap().getWidth() == 40;
            }
        }));
        assertTrue(screen.findViewById(R.id.blurring_view).getBackground() instanceof BitmapDrawable);
        ((EditText) screen.findViewById(R.id.pay_num_et)).setText("150");
        ((EditText) screen.findViewById(R.id.require_text_et)).setText("街头抓拍");
        screen.findViewById(R.id.submit_btn).performClick();
        assertTrue(idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return screen.isFinishing();
            }
        }));
        assertEquals(PublishRealTimeSendActivity.class.getName(), nextStarted(screen).getComponent().getClassName());

        List<Map<String, Object>> orders = Backend.rows("orders");
        assertEquals(1, orders.size());
        Map<String, Object> order = orders.get(0);
        assertEquals("2", order.get("optype"));
        assertEquals("150", order.get("price"));
        assertEquals("街头抓拍", order.get("ord"));
        assertEquals("南京市", order.get("city"));
        assertEquals("32.0415", order.get("lat"));
        assertEquals("118.7781", order.get("lng"));
    }

    @Test
    public void submitBeforeAFixOnlySaysLocatingAndAVisitorIsRefused() throws Exception {
        ActivityController<PublishRealTimeActivity> controller = Robolectric.buildActivity(PublishRealTimeActivity.class);
        PublishRealTimeActivity screen = controller.create().start().resume().get();
        screen.findViewById(R.id.submit_btn).performClick();
        assertEquals("正在定位...", ShadowToast.getTextOfLatestToast());

        settle();
        screen.findViewById(R.id.submit_btn).performClick();
        assertTrue(idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return "请先登录".equals(ShadowToast.getTextOfLatestToast());
            }
        }));
        assertFalse(screen.isFinishing());
        assertTrue(Backend.rows("orders").isEmpty());
    }

    @Test
    public void waitingScreenAddsAPhotographerEveryThreeSecondsUntilCancelled() throws Exception {
        PublishRealTimeSendActivity screen = launch(PublishRealTimeSendActivity.class, null);
        assertTrue(texts(screen).contains("已通知 1 人|"));
        ViewGroup found = (ViewGroup) screen.findViewById(R.id.realtime_cameraman_fl);
        int shown = found.getChildCount();
        idleFor(3);
        assertEquals(shown + 1, found.getChildCount());
        idleFor(3);
        assertEquals(shown + 2, found.getChildCount());

        screen.findViewById(R.id.thi_min_btn).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("已发布，30分钟内等待回应", shadowOf(dialog).getTitle());
        assertEquals("请耐心等待摄影师回应", shadowOf(dialog).getMessage());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());

        View turning = screen.findViewById(R.id.realtime_img_iv);
        assertTrue(turning.getRotation() > 0);
        assertTrue(shadowOf(screen).clickMenuItem(R.id.action_cancel));
        float stopped = turning.getRotation();
        assertFalse(screen.findViewById(R.id.ten_min_btn).isClickable());
        idleFor(6);
        assertEquals(stopped, turning.getRotation(), 0);
        assertEquals(shown + 2, found.getChildCount());
    }

    @Test
    public void httpTestScreenShowsWhatTheEventListAnswered() throws Exception {
        String token = signIn("13900000004", "3").token;
        call("/aapi/activeadd", "token", token, "title", "湖边外拍", "starttime", "2030-05-01 10:00", "longtime", "2");
        final HttpTestActivity screen = launch(HttpTestActivity.class, null);
        assertTrue(idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return texts(screen).contains("网络请求测试|status 1, 1 items|");
            }
        }));
    }

    private static View openHub(TabActivity tabs) throws Exception {
        tabs.mTabHost.setCurrentTab(2);
        settle();
        return tabs.getSupportFragmentManager().findFragmentByTag("publish").getView();
    }

    private static View navigationButton(View root) {
        ViewGroup toolbar = (ViewGroup) root.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                return toolbar.getChildAt(i);
            }
        }
        throw new AssertionError("no navigation button");
    }

    /** A 40-pixel picture stored on the backend; returns its URL. */
    private static String avatar() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        put("user/a.png", png.toByteArray());
        return Backend.baseUrl() + "/files/user/a.png";
    }

    private static void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
