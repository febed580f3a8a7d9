package com.weltalia.ralvonex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralvonex.util.PreferenceUtil;
import com.weltalia.ralvonex.baidu.PositionSelectActivity;
import com.weltalia.ralvonex.model.AgResponse;
import com.weltalia.ralvonex.model.Group;
import com.weltalia.ralvonex.model.Message;
import com.weltalia.ralvonex.model.Order;
import com.weltalia.ralvonex.model.User;
import com.weltalia.ralvonex.ui.OrderDetailActivity;
import com.weltalia.ralvonex.ui.PiMyOrderActivity;
import com.weltalia.ralvonex.ui.PickPictureActivity;
import com.weltalia.ralvonex.ui.PublishOrderActivity;
import com.weltalia.ralvonex.ui.PublishOtherReqActivity;
import com.weltalia.ralvonex.ui.RecCameramanActivity;
import com.weltalia.ralvonex.ui.UserManLoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;

import localbackend.Backend;

/** Shoot orders: publish one (with other requirements), see one and act on it, my orders, recommended cameramen. */
@Config(qualifiers = "w360dp-h640dp")
public class OrdersTest extends AppTest {

    /** The place the location stand-in reports by default. */
    static final String HERE = "江苏省南京市秦淮区新街口";

    @Test
    public void userPublishesAnOrderWithAPictureAndIsOfferedCameramen() throws Exception {
        signIn("13900000002", "1");
        PublishOrderActivity screen = launch(PublishOrderActivity.class, null);
        assertEquals("预约拍照", text(screen, R.id.toolbar_label_tv));
        assertEquals(HERE, text(screen, R.id.ypadd_location_tv));

        String picture = pickPicture(screen);
        final ImageView slot = (ImageView) screen.findViewById(R.id.ypmt_add_gallery);
        assertTrue("the picked picture shows", idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return slot.getDrawable() instanceof GlideDrawable;
            }
        }));
        fill(screen, R.id.ypmt_pre_topic_et, "婚纱照");
        String day = pickTime(screen, 1, 15, 30);
        fill(screen, R.id.yppd_budget_et, "500");
        screen.findViewById(R.id.ypmt_gen_bt).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ypot_more_detail_rl).getVisibility());
        fill(screen, R.id.ypadd_end_time_tv, "2");
        pickPlace(screen);
        Map<String, Object> order = publish(screen);

        assertEquals("婚纱照", order.get("title"));
        assertEquals(day + " 15:30:00", order.get("starttime"));
        assertEquals("1", order.get("optype"));
        assertEquals("500", order.get("price"));
        assertEquals("2", order.get("longtime"));
        assertEquals("31.299", order.get("lat"));
        assertEquals("120.5853", order.get("lng"));
        assertEquals("江苏省苏州市姑苏区观前街", order.get("address"));
        assertEquals("苏州市", order.get("city"));
        String img = (String) order.get("img");
        assertTrue(img, img.matches(".*/files/xiangce2/yp/\\d+/\\d+/\\d+/" + new File(picture).getName()));
        assertEquals(1, Backend.rows("files").size());

        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(texts(done).contains("预约已发出"));
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(screen.isFinishing());
        Intent next = nextStarted(screen);
        assertEquals(RecCameramanActivity.class.getName(), next.getComponent().getClassName());
        double[] point = next.getDoubleArrayExtra("publish_point");
        assertEquals(31.299, point[0], 1e-9);
        assertEquals(120.5853, point[1], 1e-9);
    }

    @Test
    public void cameramanPublishesWithTheFieldsOfAPaidShoot() throws Exception {
        signIn("13900000001", "3");
        PublishOrderActivity screen = launch(PublishOrderActivity.class, null);
        pickPicture(screen);
        fill(screen, R.id.ypmt_pre_topic_et, "外景写真");
        pickTime(screen, 3, 8, 0);
        screen.findViewById(R.id.ypmt_gen_bt).performClick();
        fill(screen, R.id.ypot_appointment_tv, "1");
        ((Switch) screen.findViewById(R.id.ypot_is_provide_film_st)).setChecked(true);
        fill(screen, R.id.ypot_desired_picture_number_tv, "15");
        Map<String, Object> order = publish(screen);
        assertEquals("3", order.get("type"));
        assertEquals("1", order.get("yuyue"));
        assertEquals("0", order.get("is_dipian"));
        assertEquals("15", order.get("zhangshu"));

        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(screen.isFinishing());
        for (Intent started = nextStarted(screen); started != null; started = nextStarted(screen)) {
            assertFalse(RecCameramanActivity.class.getName().equals(started.getComponent().getClassName()));
        }
    }

    @Test
    public void publishChecksAndAFailureReply() throws Exception {
        signIn("13900000002", "1");
        Intent booking = new Intent().putExtra("cameraman_id", "999");
        PublishOrderActivity screen = launch(PublishOrderActivity.class, booking);

        clickPublish(screen);
        assertEquals("选取上传图片", ShadowToast.getTextOfLatestToast());
        pickPicture(screen);
        ShadowToast.reset();
        clickPublish(screen);
        assertEquals("主题不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount());
        fill(screen, R.id.ypmt_pre_topic_et, "街拍");
        clickPublish(screen);
        assertEquals("时间不能为空", ShadowToast.getTextOfLatestToast());
        pickTime(screen, 0, 0, 0);
        assertEquals("选择时间", text(screen, R.id.ypadd_time_tv));
        assertEquals(screen.getString(R.string.publish_realtime_past_time_msg), ShadowToast.getTextOfLatestToast());
        assertTrue(Backend.rows("files").isEmpty());

        pickTime(screen, 1, 9, 0);
        clickPublish(screen);
        assertTrue(idleUntil(toast("预约的用户不存在")));
        assertTrue(Backend.rows("orders").isEmpty());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void visitorIsAskedToLogInFirst() throws Exception {
        PublishOrderActivity screen = launch(PublishOrderActivity.class, null);
        AlertDialog tip = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(tip.isShowing());
        assertEquals("账号尚未登录，请先登录", shadowOf(tip).getMessage().toString());
        // under it, the user's form, without the cameraman's fields
        assertEquals("预约拍照", text(screen, R.id.toolbar_label_tv));
        assertNull(screen.findViewById(R.id.ypot_is_provide_film_st));
        tip.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(UserManLoginActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
    }

    @Test
    public void otherRequirementsAsTextThenAsAVoiceNote() throws Exception {
        signIn("13900000002", "1");
        PublishOrderActivity screen = launch(PublishOrderActivity.class, null);
        screen.findViewById(R.id.ypmt_gen_bt).performClick();

        Intent text = otherRequirements(screen, new Step() {
            public void on(Activity req) {
                ((EditText) req.findViewById(R.id.ypot_other_req_text_tv)).setText("要有逆光");
                assertTrue(shadowOf(req).clickMenuItem(R.id.action_sure));
            }
        });
        assertEquals("要有逆光", text.getStringExtra("req_text"));

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
            public ShadowMediaPlayer.MediaInfo get(DataSource source) {
                return new ShadowMediaPlayer.MediaInfo(4200, 0);
            }
        });
        Intent voice = otherRequirements(screen, new Step() {
            public void on(final Activity req) throws Exception {
                View button = req.findViewById(R.id.ypot_other_req_record_rvi);
                long down = SystemClock.uptimeMillis();
                button.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
                hold(1800);
                button.dispatchTouchEvent(MotionEvent.obtain(down, down + 1800, MotionEvent.ACTION_UP, 5, 5, 0));
                assertTrue(idleUntil(new Callable<Boolean>() {
                    public Boolean call() {
                        return req.isFinishing();
                    }
                }));
            }
        });
        Uri audio = voice.getParcelableExtra("req_audio");
        assertTrue(audio.toString(), audio.toString().matches(".*/files/medio/\\d+/\\d+/\\d+/ADI_\\d+_\\d+\\.mp4"));
        assertEquals(4, voice.getIntExtra("req_audio_duration", 0));

        pickPicture(screen);
        fill(screen, R.id.ypmt_pre_topic_et, "有声");
        pickTime(screen, 2, 10, 0);
        Map<String, Object> order = publish(screen);
        assertEquals(audio.toString(), order.get("file"));
        assertEquals("4", order.get("file_duration"));
        assertEquals("", order.get("ord"));
    }

    @Test
    public void userSeesACameramansOrderSignsUpFollowsAndBooks() throws Exception {
        User cam = account("13900000001", "3");
        call("/aapi/ypadd", "token", cam.token, "type", "3", "title", "樱花季", "starttime", "2030-04-01 09:00",
                "price", "300", "city", "南京", "ord", "带上道具", "file", "http://127.0.0.1:1/a.mp4",
                "file_duration", "5", "yuyue", "2", "is_dipian", "1", "zhangshu", "20",
                "ypimgs", "http://127.0.0.1:1/1.jpg,http://127.0.0.1:1/2.jpg,");
        signIn("13900000002", "1");
        OrderDetailActivity detail = launch(OrderDetailActivity.class,
                new Intent().putExtra("order_info", listed(null).get(0)));

        assertEquals("樱花季", text(detail, R.id.order_detail_toolbar_title_tv));
        assertEquals(2, ((ViewPager) detail.findViewById(R.id.order_detail_image_pager)).getAdapter().getCount());
        assertEquals("u13900000001", text(detail, R.id.order_detail_publisher_name_tv));
        assertEquals("2030.04.01", text(detail, R.id.order_detail_time_tv));
        assertEquals("否", text(detail, R.id.order_detail_provide_desc_tv));
        assertEquals("带上道具", text(detail, R.id.order_detail_other_need_desc_tv));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.order_detail_refinement_container).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.order_detail_audio_rl).getVisibility());
        assertEquals("语音 5秒", text(detail, R.id.order_detail_audio_message_tv));
        assertEquals("预约摄影师", text(detail, R.id.detail_do_subscribe_btn));

        final MediaPlayer[] player = new MediaPlayer[1];
        ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
            public ShadowMediaPlayer.MediaInfo get(DataSource source) {
                return new ShadowMediaPlayer.MediaInfo(5000, 0);
            }
        });
        ShadowMediaPlayer.setCreateListener(new ShadowMediaPlayer.CreateListener() {
            public void onCreate(MediaPlayer created, ShadowMediaPlayer shadow) {
                player[0] = created;
            }
        });
        detail.findViewById(R.id.order_detail_audio_play_btn).performClick();
        settle();
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player[0]).getState());
        assertEquals(DataSource.toDataSource("http://127.0.0.1:1/a.mp4"), shadowOf(player[0]).getDataSource());

        detail.findViewById(R.id.detail_do_subscribe_btn).performClick();
        assertTrue(idleUntil(toast("预约成功！")));
        assertEquals("您已报名，请等待对方确认", text(detail, R.id.detail_do_subscribe_btn));
        assertEquals(1, Backend.rows("signups").size());
        detail.findViewById(R.id.detail_do_subscribe_btn).performClick();
        settle();
        assertEquals(1, Backend.rows("signups").size());

        detail.findViewById(R.id.detail_attention_icon_btn).performClick();
        assertTrue(idleUntil(toast("操作成功！")));
        assertEquals(cam.uid, Backend.rows("follows").get(0).get("auid"));

        detail.findViewById(R.id.detail_order_icon_btn).performClick();
        Intent book = nextStarted(detail);
        assertEquals(PublishOrderActivity.class.getName(), book.getComponent().getClassName());
        assertEquals(cam.uid, book.getStringExtra("cameraman_id"));
    }

    @Test
    public void ownOrderHasNoActionsAndAVisitorIsSentToLogIn() throws Exception {
        User me = signIn("13900000002", "1");
        call("/aapi/ypadd", "token", me.token, "type", "1", "title", "毕业照", "starttime", "2030-06-01 09:00");
        Order mine = listed(null).get(0);
        OrderDetailActivity own = launch(OrderDetailActivity.class, new Intent().putExtra("order_info", mine));
        assertEquals(View.GONE, own.findViewById(R.id.detail_do_subscribe_btn).getVisibility());
        assertEquals(View.GONE, own.findViewById(R.id.detail_attention_icon_btn).getVisibility());

        PreferenceUtil.clearUser(RuntimeEnvironment.getApplication());
        OrderDetailActivity seen = launch(OrderDetailActivity.class, new Intent().putExtra("order_info", mine));
        assertEquals("预约用户", text(seen, R.id.detail_do_subscribe_btn));
        seen.findViewById(R.id.detail_do_subscribe_btn).performClick();
        assertEquals(UserManLoginActivity.class.getName(), nextStarted(seen).getComponent().getClassName());
        settle();
        assertTrue(Backend.rows("signups").isEmpty());
    }

    @Test
    public void cameramanAgreesToARequestAndTheRequesterSeesIt() throws Exception {
        User cam = account("13900000001", "3");
        User user = account("13900000002", "1");
        call("/aapi/ypadd", "token", user.token, "type", "1", "optype", "3", "tuid", cam.uid, "title", "全家福",
                "starttime", "2030-05-01 10:00");

        signIn("13900000001", "3");
        OrderDetailActivity asked = launch(OrderDetailActivity.class, fromMessage("10"));
        assertEquals(View.VISIBLE, asked.findViewById(R.id.order_detail_to_option_ll).getVisibility());
        asked.findViewById(R.id.order_detail_agree_btn).performClick();
        assertTrue(idleUntil(toast("操作成功！")));
        assertEquals(View.GONE, asked.findViewById(R.id.order_detail_to_option_ll).getVisibility());
        assertEquals("您已同意", text(asked, R.id.order_detail_to_hint));
        assertEquals("1", Backend.rows("orders").get(0).get("answer"));

        signIn("13900000002", "1");
        OrderDetailActivity sent = launch(OrderDetailActivity.class, fromMessage("9"));
        assertEquals(View.GONE, sent.findViewById(R.id.order_detail_to_option_ll).getVisibility());
        assertEquals("对方已同意您的约拍请求 请联系:13900000001", text(sent, R.id.order_detail_to_hint));
    }

    @Test
    public void myOrdersInTwoTabsAndDeleteOne() throws Exception {
        User other = account("13900000001", "3");
        User me = signIn("13900000002", "1");
        call("/aapi/ypadd", "token", me.token, "type", "1", "title", "也无人报名", "starttime", "2030-05-31 09:00");
        call("/aapi/ypadd", "token", me.token, "type", "1", "title", "无人报名", "starttime", "2030-06-01 09:00");
        call("/aapi/ypadd", "token", me.token, "type", "1", "title", "有人报名", "starttime", "2030-06-02 09:00");
        call("/aapi/ypbm", "token", other.token, "ypid", listed("有人报名").get(0).ypid);

        PiMyOrderActivity screen = launch(PiMyOrderActivity.class, null);
        assertEquals("我的约拍", text(screen, R.id.toolbar_label_tv));
        assertTrue(texts(screen).contains("进行中|已完成|"));
        RecyclerView going = rows(screen, 0, 3);
        assertEquals("有人报名", ((TextView) going.getChildAt(0).findViewById(R.id.order_theme_tv)).getText().toString());
        assertEquals(View.GONE, going.getChildAt(0).findViewById(R.id.list_edit_ib).getVisibility());
        going.getChildAt(1).findViewById(R.id.list_edit_ib).performClick();
        // the third one is deleted before the answer for the second one has reached the list
        backendHolds("orders", 2);
        going.getChildAt(2).findViewById(R.id.list_edit_ib).performClick();
        assertTrue(idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return Backend.rows("orders").size() == 1;
            }
        }));
        rows(screen, 0, 1);
        rows(screen, 1, 0);

        going.getChildAt(0).performClick();
        Intent opened = nextStarted(screen);
        assertEquals("有人报名", ((Order) opened.getParcelableExtra("order_info")).title);
    }

    @Test
    public void anotherUsersOrdersHaveHerTitleAndNoDelete() throws Exception {
        User her = account("13900000001", "3");
        call("/aapi/upother", "token", her.token, "sex", "2");
        call("/aapi/ypadd", "token", her.token, "type", "3", "title", "她的", "starttime", "2030-06-01 09:00");
        signIn("13900000002", "1");
        PiMyOrderActivity screen = launch(PiMyOrderActivity.class,
                new Intent().putExtra("user_id", her.uid).putExtra("user_sex", "2"));
        assertEquals("她的约拍", text(screen, R.id.toolbar_label_tv));
        RecyclerView going = rows(screen, 0, 1);
        assertEquals(View.GONE, going.getChildAt(0).findViewById(R.id.list_edit_ib).getVisibility());
    }

    @Test
    public void recommendedCameramenNearThePlaceAndTheNextPage() throws Exception {
        for (int i = 10; i <= 20; i++) {
            User cam = account("139000000" + i, "3");
            call("/aapi/upother", "token", cam.token, "lat", i == 20 ? "31.2990" : "32.0600", "lng", i == 20 ? "120.5853" : "118.7900");
        }
        signIn("13900000002", "1");
        RecCameramanActivity screen = launch(RecCameramanActivity.class,
                new Intent().putExtra("publish_point", new double[]{31.2990, 120.5853}));
        assertEquals("为您推荐摄影师", text(screen, R.id.toolbar_label_tv));
        RecyclerView list = list(screen, R.id.user_list, 10);
        assertEquals("31.299", Backend.rows("users").get(11).get("lat"));
        // the nearest to the order's place comes first
        assertTrue(texts(screen).contains("u13900000020|"));
        assertTrue(texts(screen).indexOf("u13900000020") < texts(screen).indexOf("u13900000019"));

        assertTrue(shadowOf(screen).clickMenuItem(R.id.next_button));
        list(screen, R.id.user_list, 1);
        assertTrue(shadowOf(screen).clickMenuItem(R.id.next_button));
        toastShows("没有新的推荐摄影师");
        assertEquals(1, list.getAdapter().getItemCount());
    }

    // ---------------------------------------------------------------- helpers

    interface Step {
        void on(Activity screen) throws Exception;
    }

    /** Registers a user with the backend without logging in on this phone. */
    private static User account(String mobile, String role) throws Exception {
        call("/aapi/getcode", "mobile", mobile);
        call("/aapi/checkcode", "mobile", mobile, "code", Backend.lastCode(mobile));
        String json = call("/aapi/reg", "mobile", mobile, "pwd", "secret1", "role", role, "username", "u" + mobile);
        AgResponse<User> r = new Gson().fromJson(json, new TypeToken<AgResponse<User>>() { }.getType());
        return r.data;
    }

    /** The orders as the logged-in user's lists give them (the home list, or my orders when title is set). */
    private static List<Order> listed(String title) throws Exception {
        String token = PreferenceUtil.getString2(RuntimeEnvironment.getApplication(), "token", "");
        String json = title == null ? call("/aapi/yplist", "token", token, "role", "")
                : call("/aapi/myyp", "token", token, "type", "1");
        AgResponse<Group<Order>> r = new Gson().fromJson(json, new TypeToken<AgResponse<Group<Order>>>() { }.getType());
        if (title != null) {
            for (int i = r.data.size() - 1; i >= 0; i--) {
                if (!title.equals(r.data.get(i).title)) r.data.remove(i);
            }
        }
        return r.data;
    }

    /** The intent of the message list's row of that type (9 I asked, 10 I was asked), as MsgItemClickListener makes it. */
    private static Intent fromMessage(String type) throws Exception {
        String token = PreferenceUtil.getString2(RuntimeEnvironment.getApplication(), "token", "");
        AgResponse<Group<Message>> r = new Gson().fromJson(call("/aapi/mynotice", "token", token),
                new TypeToken<AgResponse<Group<Message>>>() { }.getType());
        for (Message m : r.data) {
            if (type.equals(m.messagetype)) {
                m.yp.is_agree = m.is_agree;
                return new Intent().putExtra("order_info", m.yp).putExtra("is_from", "9".equals(type) ? "order_from" : "order_to");
            }
        }
        throw new AssertionError("no message of type " + type);
    }

    /** Taps the picture button and returns one picture as PickPictureActivity does. */
    private static String pickPicture(Activity screen) throws Exception {
        screen.findViewById(R.id.ypmt_add_gallery).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(PickPictureActivity.class.getName(), asked.intent.getComponent().getClassName());
        File file = new File(screen.getCacheDir(), "p" + System.nanoTime() + ".jpg");
        java.nio.file.Files.copy(screen.getResources().openRawResource(R.drawable.tab_home), file.toPath()); // a real picture
        java.util.ArrayList<String> paths = new java.util.ArrayList<String>();
        paths.add(file.getAbsolutePath());
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().putExtra("seleted_image_paths", paths));
        settle();
        return file.getAbsolutePath();
    }

    /** Picks the place on PositionSelectActivity, where the location stand-in now puts the phone in 苏州. */
    private static void pickPlace(Activity screen) throws Exception {
        String addr = "江苏省苏州市姑苏区观前街";
        screen.findViewById(R.id.ypadd_location_select_btn).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(HERE, asked.intent.getStringExtra("location_name"));
        System.setProperty("stub.location.lat", "31.2990");
        System.setProperty("stub.location.lng", "120.5853");
        System.setProperty("stub.location.city", "苏州市");
        System.setProperty("stub.location.addr", addr);
        try {
            PositionSelectActivity select = launch(PositionSelectActivity.class, asked.intent);
            assertTrue(texts(select).contains(addr + "|31.299000, 120.585300|"));
            select.findViewById(R.id.position_confirm_btn).performClick();
            Intent back = shadowOf(select).getResultIntent();
            assertTrue(new File(back.getStringExtra("snapshot")).length() > 0);
            shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, back);
        } finally {
            for (String key : new String[]{"lat", "lng", "city", "addr"}) {
                System.clearProperty("stub.location." + key);
            }
        }
        assertEquals(addr, text(screen, R.id.ypadd_location_tv));
    }

    /** Picks the date daysAhead from today and the time in the two pickers; returns the date "yyyy-MM-dd". */
    private static String pickTime(Activity screen, int daysAhead, int hour, int minute) throws Exception {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, daysAhead);
        screen.findViewById(R.id.ypadd_date_time_choose_ll).performClick();
        settle();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, minute);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(day.getTime());
    }

    private static void clickPublish(Activity screen) throws Exception {
        assertTrue(shadowOf(screen).clickMenuItem(R.id.action_about));
        settle();
    }

    /** Publishes and returns the order the backend stored. */
    private static Map<String, Object> publish(Activity screen) throws Exception {
        clickPublish(screen);
        assertTrue(idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return Backend.rows("orders").size() == 1 && ShadowAlertDialog.getLatestAlertDialog() != null
                        && ShadowAlertDialog.getLatestAlertDialog().isShowing();
            }
        }));
        return Backend.rows("orders").get(0);
    }

    /** Opens the other-requirements screen from the publish screen, runs step on it and hands its result back. */
    private static Intent otherRequirements(Activity screen, Step step) throws Exception {
        screen.findViewById(R.id.ypot_other_req_ll).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        assertTrue(asked.intent.getBooleanExtra("is_publish_order", false));
        PublishOtherReqActivity req = launch(PublishOtherReqActivity.class, asked.intent);
        assertEquals("其他要求", text(req, R.id.toolbar_label_tv));
        step.on(req);
        Intent data = shadowOf(req).getResultIntent();
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, data);
        return data;
    }

    /** The list of my-orders tab index once it shows count rows. */
    private static RecyclerView rows(PiMyOrderActivity screen, int tab, final int count) throws Exception {
        ((ViewPager) screen.findViewById(R.id.pager)).setCurrentItem(tab);
        final RecyclerView list = (RecyclerView) ((ViewPager) screen.findViewById(R.id.pager)).getChildAt(tab)
                .findViewById(R.id.my_order_list);
        assertTrue(idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                layout(list, 1920);
                return list.getAdapter().getItemCount() == count;
            }
        }));
        return list;
    }

    private static Callable<Boolean> toast(final String text) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        };
    }

    private static void hold(final long ms) throws Exception {
        final long end = System.currentTimeMillis() + ms;
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return System.currentTimeMillis() > end;
            }
        });
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String texts(android.app.Dialog dialog) {
        StringBuilder sb = new StringBuilder();
        collectTexts(dialog.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private static void collectTexts(View view, StringBuilder sb) {
        if (view instanceof TextView) sb.append(((TextView) view).getText()).append('|');
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collectTexts(((android.view.ViewGroup) view).getChildAt(i), sb);
            }
        }
    }
}
