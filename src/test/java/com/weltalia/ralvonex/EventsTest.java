package com.weltalia.ralvonex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ralvonex.util.PreferenceUtil;
import com.weltalia.ralvonex.http.ServerAddress;
import com.weltalia.ralvonex.model.Activity;
import com.weltalia.ralvonex.model.ActivityApplyUser;
import com.weltalia.ralvonex.model.ActivityModel;
import com.weltalia.ralvonex.model.User;
import com.weltalia.ralvonex.ui.ActivityApplyListActivity;
import com.weltalia.ralvonex.ui.ActivityDescribleActivity;
import com.weltalia.ralvonex.ui.ActivityDetailActivityV2;
import com.weltalia.ralvonex.ui.PaAddModelActivity;
import com.weltalia.ralvonex.ui.PaManageModelActivity;
import com.weltalia.ralvonex.ui.PiMyActivityActivity;
import com.weltalia.ralvonex.ui.PublishActivityActivity;
import com.weltalia.ralvonex.ui.PublishDatePickerFragment;
import com.weltalia.ralvonex.ui.PublishTimePickerFragment;
import com.weltalia.ralvonex.ui.TabActivity;
import com.weltalia.ralvonex.ui.UploadedProductActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import localbackend.Backend;

/** Events: the detail, signing up, ending, the applicants, publishing with models, my events, the intro page. */
@Config(qualifiers = "w360dp-h640dp")
public class EventsTest extends AppTest {

    @Test
    public void eventFromTheHomeListShowsItsDetailAndOpensItsParts() throws Exception {
        String pub = register("13900000001", "3", "摄影师甲");
        String aid = event(pub, "外拍活动", "num", "5", "address", "玄武湖", "price", "300",
                "mt", "[{\"name\":\"小红\",\"des\":\"长发\",\"img\":[{\"img\":\"http://x/m.jpg\"}]}]");
        String other = register("13900000003", "3", "摄影师丙");
        api("activebm", "token", other, "aid", aid);
        signIn("13900000002", "3", "摄影师乙");

        TabActivity tab = Robolectric.buildActivity(TabActivity.class).setup().get();
        settle();
        ((ViewPager) tab.findViewById(R.id.pager)).setCurrentItem(1);
        RecyclerView events = shown(tab, R.id.activity_grid);
        events.getChildAt(0).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ActivityDetailActivityV2 detail = detail(nextStarted(tab), "摄影师甲");

        String shown = texts(detail);
        for (String s : new String[]{"外拍活动|", "费用 300 元|", "2030.05.01-2030.05.01|", "玄武湖|", "限 5 人|",
                "摄影师甲|", "摄影师|", "已报名 1 人|", "报名|"}) {
            assertTrue(s + " in " + shown, shown.contains(s));
        }
        assertEquals(View.GONE, detail.findViewById(R.id.act_finish_tv).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.uploaded_product_ll).getVisibility());

        Intent map = click(detail, R.id.act_location_ll);
        assertEquals("com.weltalia.ralvonex.baidu.PositionShowActivity", map.getComponent().getClassName());
        assertEquals(32.0415, map.getDoubleArrayExtra("location_info")[0], 1e-6);
        Intent models = click(detail, R.id.act_model_one_biv);
        assertEquals(PaManageModelActivity.class.getName(), models.getComponent().getClassName());
        assertTrue(models.getBooleanExtra("from_act_detail", false));
        assertEquals("小红", models.<ActivityModel>getParcelableArrayListExtra("models").get(0).name);
        Intent applicants = click(detail, R.id.act_apply_nag_ll);
        assertEquals("摄影师丙", applicants.<ActivityApplyUser>getParcelableArrayListExtra("apply_info").get(0).username);
        Intent gallery = click(detail, R.id.act_img_ll);
        assertEquals(1, gallery.getIntExtra("type", -1));
        assertEquals(1, gallery.getParcelableArrayListExtra("act_images").size());
        Intent intro = click(detail, R.id.act_desc_more_tv);
        assertEquals(ActivityDescribleActivity.class.getName(), intro.getComponent().getClassName());
        assertTrue(intro.getStringExtra("url").endsWith("/wapapp/act?aid=" + aid));
        Intent publisher = click(detail, R.id.publish_info_rl);
        assertEquals(userId("摄影师甲"), ((User) publisher.getParcelableExtra("user_info")).uid);

        // the models screen that the detail opens shows them, without the editing buttons
        PaManageModelActivity list = launch(PaManageModelActivity.class, models);
        assertTrue(texts(list).contains("小红|长发|"));
        assertEquals(View.GONE, list.findViewById(R.id.model_add_btn).getVisibility());
    }

    @Test
    public void cameramanSignsUpAndTheDetailShowsEachState() throws Exception {
        String pub = register("13900000001", "3", "摄影师甲");
        String aid = event(pub, "外拍活动");
        signIn("13900000002", "3", "摄影师乙");

        ActivityDetailActivityV2 detail = detail(aid);
        // with no server to answer, the progress closes and says so
        String server = noServer();
        try {
            detail.findViewById(R.id.act_apply_btn).performClick();
            toastShows("网络错误");
        } finally {
            System.setProperty(ServerAddress.PROPERTY, server);
        }
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        detail.findViewById(R.id.act_apply_btn).performClick();
        toastShows("报名成功！");
        assertTrue(detail.isFinishing());
        Map<String, Object> signup = Backend.rows("signups").get(0);
        assertEquals(userId("摄影师乙"), signup.get("uid"));
        assertEquals(aid, signup.get("ref"));

        detail = detail(aid);
        assertEquals("您已报名，请等待对方确认", button(detail));
        detail.findViewById(R.id.act_apply_btn).performClick();
        settle();
        assertEquals(1, Backend.rows("signups").size());

        api("mymessagenoticedo", "token", pub, "nmid", (String) signup.get("nmid"), "optype", "1");
        assertEquals("您已参加该活动", button(detail(aid)));
    }

    @Test
    public void detailLeftBeforeItsAnswerCameIsAskedAgainOnReturn() throws Exception {
        String aid = event(register("13900000001", "3", "摄影师甲"), "外拍活动");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityDetailActivityV2.class).putExtra("activity_info",
                new Gson().fromJson(api("activedetail", "aid", aid).getAsJsonObject("data"), Activity.class));
        Field api = Backend.class.getDeclaredField("api");
        api.setAccessible(true);
        ActivityController<ActivityDetailActivityV2> screen;
        synchronized (api.get(null)) {  // the backend answers once the screen has stopped
            screen = Robolectric.buildActivity(ActivityDetailActivityV2.class, intent).setup();
            screen.pause().stop();
        }
        screen.restart().start().resume();
        final TextView publisher = (TextView) screen.get().findViewById(R.id.publisher_nickname_tv);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "摄影师甲".contentEquals(publisher.getText());
            }
        });
    }

    @Test
    public void visitorIsSentToLogInAndUsersAndThePublisherGetNoApplyButton() throws Exception {
        String pub = register("13900000001", "3", "摄影师甲");
        String aid = event(pub, "外拍活动");

        ActivityDetailActivityV2 detail = detail(aid);
        Intent login = click(detail, R.id.act_apply_btn);
        assertEquals("com.weltalia.ralvonex.ui.UserManLoginActivity", login.getComponent().getClassName());
        assertTrue(Backend.rows("signups").isEmpty());

        signIn("13900000002", "1", "用户乙");
        assertEquals(View.GONE, detail(aid).findViewById(R.id.act_apply_btn).getVisibility());

        login("13900000001");
        detail = detail(aid);
        assertEquals(View.GONE, detail.findViewById(R.id.act_apply_btn).getVisibility());
        assertEquals("结束活动", ((TextView) detail.findViewById(R.id.act_finish_tv)).getText().toString());
    }

    @Test
    public void publisherEndsTheEventAndASecondEndIsRefused() throws Exception {
        signIn("13900000001", "3", "摄影师甲");
        String aid = event(PreferenceUtil.getString2(app(), "token", ""), "外拍活动");
        ActivityDetailActivityV2 first = detail(aid);
        ActivityDetailActivityV2 second = detail(aid);

        final TextView label = (TextView) first.findViewById(R.id.act_finish_tv);
        label.performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "活动已结束".contentEquals(label.getText());
            }
        });
        assertEquals("结束活动成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("0", Backend.rows("events").get(0).get("status"));

        second.findViewById(R.id.act_finish_tv).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "活动已结束".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertEquals("结束活动", ((TextView) second.findViewById(R.id.act_finish_tv)).getText().toString());
        assertEquals("活动已结束", ((TextView) detail(aid).findViewById(R.id.act_finish_tv)).getText().toString());
    }

    @Test
    public void applicantsListOpensAProfileAndAnEmptyOneGoesToAddAModel() throws Exception {
        ArrayList<ActivityApplyUser> users = new ArrayList<ActivityApplyUser>();
        ActivityApplyUser user = new ActivityApplyUser();
        user.uid = "7";
        user.username = "摄影师丙";
        users.add(user);
        ActivityApplyListActivity list = launch(ActivityApplyListActivity.class,
                new Intent().putParcelableArrayListExtra("apply_info", users));
        RecyclerView rows = shown(list, R.id.apply_list);
        assertTrue(texts(list).contains("活动报名人|摄影师丙|"));
        rows.getChildAt(0).performClick();
        assertEquals("7", ((User) nextStarted(list).getParcelableExtra("user_info")).uid);

        list = launch(ActivityApplyListActivity.class,
                new Intent().putParcelableArrayListExtra("apply_info", new ArrayList<ActivityApplyUser>()));
        ShadowActivity.IntentForResult add = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(PaAddModelActivity.class.getName(), add.intent.getComponent().getClassName());
    }

    @Test
    public void cameramanPublishesAnEventWithAModel() throws Exception {
        signIn("13900000001", "3", "摄影师甲");
        PublishActivityActivity publish = launch(PublishActivityActivity.class, null);
        assertTrue(texts(publish).contains("发布活动|"));
        ((EditText) publish.findViewById(R.id.ypmt_pre_topic_et)).setText("湖边外拍");
        ((EditText) publish.findViewById(R.id.yppd_budget_et)).setText("200");
        pickTime(publish);
        pick(publish, R.id.ypmt_add_gallery, picture("cover.jpg"));

        // more options: the duration and the models (the manager, its add form, back to the manager, back to the form)
        publish.findViewById(R.id.ypmt_gen_bt).performClick();
        ((EditText) publish.findViewById(R.id.ypadd_end_time_tv)).setText("3");
        publish.findViewById(R.id.l_model).performClick();
        ShadowActivity.IntentForResult manage = shadowOf(publish).getNextStartedActivityForResult();
        PaManageModelActivity manager = launch(PaManageModelActivity.class, manage.intent);
        manager.findViewById(R.id.model_add_btn).performClick();
        ShadowActivity.IntentForResult add = shadowOf(manager).getNextStartedActivityForResult();
        PaAddModelActivity form = launch(PaAddModelActivity.class, add.intent);
        form.findViewById(R.id.model_save_btn).performClick();
        assertEquals("请输入模特名称", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.model_name_et)).setText("小红");
        ((EditText) form.findViewById(R.id.model_des_et)).setText("长发");
        form.findViewById(R.id.model_save_btn).performClick();
        assertEquals("请添加模特图片", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        pick(form, R.id.model_add_img_btn, picture("model.jpg"));
        form.findViewById(R.id.model_save_btn).performClick();
        assertTrue(form.isFinishing());
        shadowOf(manager).receiveResult(add.intent, android.app.Activity.RESULT_OK, shadowOf(form).getResultIntent());
        shown(manager, R.id.model_list);
        assertTrue(texts(manager).contains("小红|长发|"));
        manager.findViewById(R.id.model_confirm_btn).performClick();
        shadowOf(publish).receiveResult(manage.intent, android.app.Activity.RESULT_OK, shadowOf(manager).getResultIntent());
        assertTrue(texts(publish).contains("已选模特 1 人|"));

        final Dialog timePicker = ShadowDialog.getLatestDialog();  // pickTime leaves it open
        assertTrue(shadowOf(publish).clickMenuItem(R.id.item_publish));
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return Backend.rows("events").size() == 1;
            }
        });
        waitFor(new Callable<Boolean>() {  // the success dialog
            public Boolean call() {
                return ShadowDialog.getLatestDialog() != timePicker && ShadowDialog.getLatestDialog().isShowing();
            }
        });
        AlertDialog done = (AlertDialog) ShadowDialog.getLatestDialog();
        done.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(publish.isFinishing());

        Map<String, Object> e = Backend.rows("events").get(0);
        assertEquals("湖边外拍", e.get("title"));
        assertEquals("2030-05-01 10:00:00", e.get("starttime"));
        assertEquals("200", e.get("price"));
        assertEquals("2030-05-01 13:00:00", e.get("endtime"));
        assertEquals("南京市", e.get("city"));
        assertTrue(String.valueOf(e.get("img")).matches(".*/files/xiangce2/active/.*/cover\\.jpg"));
        String model = String.valueOf(e.get("model"));
        assertTrue(model, model.contains("小红") && model.matches("(?s).*/active/.*/model\\.jpg.*"));
        assertEquals(2, Backend.rows("files").size());
    }

    @Test
    public void publishNeedsAPictureATitleAndATime() throws Exception {
        signIn("13900000001", "3", "摄影师甲");
        PublishActivityActivity publish = launch(PublishActivityActivity.class, null);
        ((EditText) publish.findViewById(R.id.ypmt_pre_topic_et)).setText("湖边外拍");
        shadowOf(publish).clickMenuItem(R.id.item_publish);
        assertEquals("选取上传图片", ShadowToast.getTextOfLatestToast());

        pick(publish, R.id.ypmt_add_gallery, picture("cover.jpg"));
        ShadowToast.reset();
        shadowOf(publish).clickMenuItem(R.id.item_publish);
        assertTrue(ShadowToast.showedToast("时间不能为空"));

        ((EditText) publish.findViewById(R.id.ypmt_pre_topic_et)).setText(" ");
        pickTime(publish);
        ShadowToast.reset();
        shadowOf(publish).clickMenuItem(R.id.item_publish);
        assertTrue(ShadowToast.showedToast("主题不能为空"));
        settle();
        assertTrue(Backend.rows("events").isEmpty());
        assertTrue(Backend.rows("files").isEmpty());
    }

    @Test
    public void modelManagerShowsDeleteOnTheSwipedRowOnly() throws Exception {
        ArrayList<ActivityModel> models = new ArrayList<ActivityModel>();
        for (String name : new String[]{"小红", "小蓝"}) {
            ActivityModel m = new ActivityModel();
            m.name = name;
            m.modelimg = new ArrayList<com.weltalia.ralvonex.model.ActivityModelImg>();
            models.add(m);
        }
        PaManageModelActivity manager = launch(PaManageModelActivity.class, new Intent().putExtra("models", models));
        RecyclerView rows = shown(manager, R.id.model_list);
        assertEquals(View.GONE, rows.getChildAt(1).findViewById(R.id.delete_item_imgbtn).getVisibility());

        swipeLeft(rows, rows.getChildAt(1));
        rows = shown(manager, R.id.model_list);
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.delete_item_imgbtn).getVisibility());
        View delete = rows.getChildAt(1).findViewById(R.id.delete_item_imgbtn);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        settle();

        manager.findViewById(R.id.model_confirm_btn).performClick();
        List<ActivityModel> left = shadowOf(manager).getResultIntent().getParcelableArrayListExtra("model_info");
        assertEquals(1, left.size());
        assertEquals("小红", left.get(0).name);
    }

    @Test
    public void myEventsByStateWithDeleteOfAnUnjoinedOneAndAnothersEvents() throws Exception {
        signIn("13900000001", "3", "摄影师甲");
        String me = PreferenceUtil.getString2(app(), "token", "");
        String joined = event(me, "有人报名");
        event(me, "无人报名");
        event(me, "也无人报名");
        api("activeclose", "token", me, "aid", event(me, "已结束的"));
        api("activebm", "token", register("13900000002", "3", "摄影师乙"), "aid", joined);

        PiMyActivityActivity mine = launch(PiMyActivityActivity.class, null);
        assertTrue(texts(mine).startsWith("我的活动|进行中|已完成|"));
        RecyclerView running = rows(mine, 0, 3);
        assertEquals("也无人报名", title(running, 0));
        assertEquals(View.GONE, running.getChildAt(2).findViewById(R.id.list_edit_ib).getVisibility());
        View delete = running.getChildAt(0).findViewById(R.id.list_edit_ib);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        // the second one is deleted before the answer for the first one has reached the list
        backendHolds("events", 3);
        running.getChildAt(1).findViewById(R.id.list_edit_ib).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return Backend.rows("events").size() == 2;
            }
        });
        assertEquals("有人报名", title(rows(mine, 0, 1), 0));
        ((ViewPager) mine.findViewById(R.id.pager)).setCurrentItem(1);
        assertEquals("已结束的", title(rows(mine, 1, 1), 0));

        Intent hers = new Intent().putExtra("user_id", (String) userId("摄影师甲")).putExtra("user_sex", "2");
        login("13900000002");
        PiMyActivityActivity other = launch(PiMyActivityActivity.class, hers);
        assertTrue(texts(other).startsWith("她的活动|"));
        assertEquals(View.GONE, rows(other, 0, 1).getChildAt(0).findViewById(R.id.list_edit_ib).getVisibility());
    }

    @Test
    public void introPageLoadsTheEventsPageAndOfflineOnlyTellsSo() throws Exception {
        String url = Backend.baseUrl() + "/wapapp/act?aid=1";
        ActivityDescribleActivity page = launch(ActivityDescribleActivity.class, new Intent().putExtra("url", url));
        assertTrue(texts(page).contains("活动详细介绍|"));
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.act_detail_desc)).getLastLoadedUrl());

        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        page = launch(ActivityDescribleActivity.class, new Intent().putExtra("url", url));
        assertEquals("网络出错", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf((WebView) page.findViewById(R.id.act_detail_desc)).getLastLoadedUrl());
    }

    @Test
    public void eventWithoutWorksShowsAnEmptyWorksList() throws Exception {
        UploadedProductActivity works = launch(UploadedProductActivity.class, new Intent().putExtra("activity_id", "1"));
        final View empty = works.findViewById(android.R.id.empty);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return empty.getVisibility() == View.VISIBLE;
            }
        });
        assertTrue(texts(works).contains("已上传的作品|"));
    }

    // ---------------------------------------------------------------- screens

    /** The detail screen as the list opens it, once its activedetail answer is shown. */
    private static ActivityDetailActivityV2 detail(Intent intent, final String publisher) throws Exception {
        final ActivityDetailActivityV2 detail = launch(ActivityDetailActivityV2.class, intent);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return publisher.contentEquals(((TextView) detail.findViewById(R.id.publisher_nickname_tv)).getText());
            }
        });
        return detail;
    }

    private static ActivityDetailActivityV2 detail(String aid) throws Exception {
        JsonObject data = api("activedetail", "aid", aid).getAsJsonObject("data");
        return detail(new Intent().putExtra("activity_info", new Gson().fromJson(data, Activity.class)),
                data.get("username").getAsString());
    }

    private static String button(ActivityDetailActivityV2 detail) {
        return ((TextView) detail.findViewById(R.id.act_apply_btn)).getText().toString();
    }

    private static Intent click(android.app.Activity activity, int id) {
        activity.findViewById(id).performClick();
        return nextStarted(activity);
    }

    /** The date and time dialogs of the publish form, answered with 2030-05-01 10:00. */
    private static void pickTime(FragmentActivity publish) throws Exception {
        publish.findViewById(R.id.ypadd_date_time_choose_ll).performClick();
        settle();
        ((PublishDatePickerFragment) publish.getSupportFragmentManager().findFragmentByTag("DatePicker"))
                .onDateSet(null, 2030, 4, 1);
        settle();
        ((PublishTimePickerFragment) publish.getSupportFragmentManager().findFragmentByTag("TimePicker"))
                .onTimeSet(null, 10, 0);
    }

    /** Clicks the button that opens the picture picker and answers it with the file. */
    private static void pick(android.app.Activity screen, int button, String path) throws Exception {
        screen.findViewById(button).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals("com.weltalia.ralvonex.ui.PickPictureActivity", asked.intent.getComponent().getClassName());
        ArrayList<String> paths = new ArrayList<String>();
        paths.add(path);
        shadowOf(screen).receiveResult(asked.intent, android.app.Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("seleted_image_paths", paths));
        settle();
    }

    private static String picture(String name) throws Exception {
        File dir = new File(System.getProperty("java.io.tmpdir"), "events-test");
        dir.mkdirs();
        File f = new File(dir, name);
        FileOutputStream out = new FileOutputStream(f);
        out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        out.close();
        return f.getAbsolutePath();
    }

    /** A finger drags the row to the left across most of the list. */
    private static void swipeLeft(RecyclerView list, View row) throws Exception {
        long t = SystemClock.uptimeMillis();
        float y = row.getTop() + row.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1000, y, 0));
        for (int x = 950; x >= 100; x -= 50) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100, y, 0));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** The list of page i of the my-events pager, once it holds count rows. */
    private static RecyclerView rows(final PiMyActivityActivity screen, final int page, final int count) throws Exception {
        final RecyclerView[] found = new RecyclerView[1];
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                ViewPager pager = (ViewPager) screen.findViewById(R.id.pager);
                layout(pager, 1920);
                View pageView = ((android.support.v4.app.Fragment) ((android.support.v4.app.FragmentPagerAdapter)
                        pager.getAdapter()).instantiateItem(pager, page)).getView();
                found[0] = pageView == null ? null : (RecyclerView) pageView.findViewById(R.id.my_activity_list);
                if (found[0] == null) return false;
                layout(found[0], 3000);
                return found[0].getAdapter().getItemCount() == count && found[0].getChildCount() == count;
            }
        });
        return found[0];
    }

    private static String title(RecyclerView list, int i) {
        return ((TextView) list.getChildAt(i).findViewById(R.id.activity_theme_tv)).getText().toString();
    }

    /** The list with that id once it shows a row. */
    private static RecyclerView shown(final android.app.Activity screen, final int id) throws Exception {
        final RecyclerView list = (RecyclerView) screen.findViewById(id);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                layout(list, 1920);
                return list.getChildCount() > 0;
            }
        });
        return list;
    }

    private static void waitFor(Callable<Boolean> cond) throws Exception {
        assertTrue("waited in vain", idleUntil(cond));
    }

    // ------------------------------------------- the backend, as other phones of the app use it

    /** Publishes an event (on the publisher's phone) starting 2030-05-01 10:00 for 2 hours; returns its aid. */
    private static String event(String token, String title, String... more) throws Exception {
        List<String> kv = new ArrayList<String>(java.util.Arrays.asList("token", token, "title", title,
                "starttime", "2030-05-01 10:00", "longtime", "2", "city", "南京", "lat", "32.0415", "lng", "118.7781",
                "img", "[{\"img\":\"http://x/a.jpg\"}]", "is_mode", more.length > 0 ? "1" : "2"));
        kv.addAll(java.util.Arrays.asList(more));
        api("activeadd", kv.toArray(new String[0]));
        List<Map<String, Object>> events = Backend.rows("events");
        return (String) events.get(events.size() - 1).get("aid");
    }
}
