package com.weltalia.ralvonex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.ralvonex.util.FileManagerUtil;
import com.ralvonex.util.PreferenceUtil;
import com.weltalia.ralvonex.model.Activity;
import com.weltalia.ralvonex.model.Order;
import com.weltalia.ralvonex.receiver.APPAddedOrReplaceReceiver;
import com.weltalia.ralvonex.service.GetVersionInfoService;
import com.weltalia.ralvonex.ui.PersonalInfoActivity;
import com.weltalia.ralvonex.ui.PiMyActivityActivity;
import com.weltalia.ralvonex.ui.PiMyAttrActivity;
import com.weltalia.ralvonex.ui.PiMyLikeActivity;
import com.weltalia.ralvonex.ui.PiMyOrderActivity;
import com.weltalia.ralvonex.ui.ProfileModifyActivity;
import com.weltalia.ralvonex.ui.SettingActivity;
import com.weltalia.ralvonex.ui.SettingFeedbackActivity;
import com.weltalia.ralvonex.ui.TabActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Calendar;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import localbackend.Backend;

/** The me tab: my card and works, my profile, the settings, the version check and push messages. */
@Config(qualifiers = "w360dp-h640dp")
public class MeTest extends AppTest {

    @Test
    public void cameramanSeesHisCardWithTheBlurredCoverAndPagesHisWorks() throws Exception {
        String token = signIn("13900000001", "3", "摄影师甲", "city", "南京", "profession", "人像摄影",
                "sex", "1", "birth", "1990-01-01", "sign", "光影之间", "icon", picture("user/a.png")).token;
        for (int i = 1; i <= 12; i++) {
            api("addzp", "token", token, "zp", picture("zp/" + i + ".png"));
        }

        TabActivity tab = launch(TabActivity.class, null);
        tab.mTabHost.setCurrentTab(4);
        final RecyclerView grid = grid(tab, 11);
        final View header = grid.getChildAt(0);
        int age = Calendar.getInstance().get(Calendar.YEAR) - 1990;
        assertEquals("摄影师甲|南京|人像摄影|男|" + age + "岁|光影之间|约拍|活动|喜欢|关注|", textsOf(header));
        int[] buttons = {R.id.profile_me_order, R.id.profile_me_activity, R.id.profile_me_like, R.id.profile_me_attr};
        Class<?>[] screens = {PiMyOrderActivity.class, PiMyActivityActivity.class, PiMyLikeActivity.class,
                PiMyAttrActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            header.findViewById(buttons[i]).performClick();
            started(tab, screens[i]);
        }
        assertTrue(idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                return header.findViewById(R.id.profile_me_header_overlay).getBackground() instanceof BitmapDrawable;
            }
        }));

        layout(grid, 600);
        grid.scrollBy(0, 100000);
        assertTrue(idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return grid.getAdapter().getItemCount() == 13;
            }
        }));
    }

    @Test
    public void userHasNoEventsButtonAndAfterLoggingOutTheMeTabAsksToLogIn() throws Exception {
        signIn("13900000002", "1", "用户乙");
        TabActivity tab = launch(TabActivity.class, null);
        tab.mTabHost.setCurrentTab(4);
        View header = grid(tab, 2).getChildAt(0);
        assertEquals(View.GONE, header.findViewById(R.id.profile_me_activity).getVisibility());

        header.findViewById(R.id.me_btn_settings).performClick();
        SettingActivity settings = launch(SettingActivity.class, started(tab, SettingActivity.class));
        click(settings, R.id.setting_logout_btn);
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertNotEquals("", PreferenceUtil.getString2(app(), "token", ""));
        click(settings, R.id.setting_logout_btn);
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        settle();
        assertEquals("", PreferenceUtil.getString2(app(), "token", ""));
        assertEquals("", PreferenceUtil.getString2(app(), "uid", ""));

        Intent back = started(settings, TabActivity.class);
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        TabActivity again = launch(TabActivity.class, back);
        again.mTabHost.setCurrentTab(4);
        settle();
        started(again, com.weltalia.ralvonex.ui.UserManLoginActivity.class);
    }

    @Test
    public void editedFieldsShowAtOnceAndStayAfterARestart() throws Exception {
        signIn("13900000002", "1", "用户乙", "city", "南京");
        SettingActivity settings = launch(SettingActivity.class, null);
        click(settings, R.id.setting_info_rl);
        PersonalInfoActivity info = launch(PersonalInfoActivity.class, started(settings, PersonalInfoActivity.class));

        click(info, R.id.per_nickname_ll);
        Intent modifyIntent = started(info, ProfileModifyActivity.class);
        final ProfileModifyActivity modify = launch(ProfileModifyActivity.class, modifyIntent);
        assertEquals("用户乙", ((EditText) modify.findViewById(R.id.profile_modify)).getText().toString());
        ((EditText) modify.findViewById(R.id.profile_modify)).setText("小乙");
        shadowOf(modify).clickMenuItem(R.id.item_profile_modify_ok);
        assertTrue(idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return modify.isFinishing();
            }
        }));
        shadowOf(info).receiveResult(modifyIntent, shadowOf(modify).getResultCode(), shadowOf(modify).getResultIntent());

        click(info, R.id.per_birth_ll);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(1990, 4, 1);
        press(date, DialogInterface.BUTTON_POSITIVE);
        shows(info, R.id.per_birth, "1990年05月01日");

        click(info, R.id.per_sex_ll);
        AlertDialog sexDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        find(sexDialog.getWindow().getDecorView(), NumberPicker.class).setValue(1);
        press(sexDialog, DialogInterface.BUTTON_POSITIVE);
        shows(info, R.id.per_sex, "女");

        click(info, R.id.per_region_ll);
        Intent cityIntent = started(info, com.weltalia.ralvonex.citylist.CitylistActivity.class);
        shadowOf(info).receiveResult(cityIntent, android.app.Activity.RESULT_OK,
                new Intent().putExtra("cityName", "苏州").putExtra("cityId", "320500"));
        shows(info, R.id.per_region, "苏州");

        String shown = "昵称|小乙|签名|生日|1990年05月01日|地区|苏州|性别|女|";
        assertTrue(texts(info), texts(info).contains(shown));
        Map<String, Object> user = user("13900000002");
        assertEquals("小乙|1990-05-01|2|苏州", user.get("username") + "|" + user.get("birth") + "|" + user.get("sex")
                + "|" + user.get("city"));
        PersonalInfoActivity restarted = launch(PersonalInfoActivity.class, null);
        assertTrue(texts(restarted), texts(restarted).contains(shown));
    }

    @Test
    public void aNewAvatarIsCroppedUploadedAndSaved() throws Exception {
        signIn("13900000002", "1", "用户乙");
        PersonalInfoActivity info = launch(PersonalInfoActivity.class, null);
        click(info, R.id.per_img_rl);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent pick = nextStarted(info);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File photo = new File(app().getCacheDir(), "photo.png");
        Files.write(photo.toPath(), png(64));
        shadowOf(info).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        Intent crop = nextStarted(info);
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        File cropped = new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        byte[] croppedBytes = png(30);
        Files.write(cropped.toPath(), croppedBytes);
        shadowOf(info).receiveResult(crop, android.app.Activity.RESULT_OK, new Intent());

        stored("icon", null);
        final String icon = (String) user("13900000002").get("icon");
        assertTrue(icon, icon.startsWith(Backend.baseUrl() + "/files/xiangce2/user/"));
        assertTrue(idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return icon.equals(PreferenceUtil.getString2(app(), "icon", ""));
            }
        }));
        assertArrayEquals(croppedBytes, get(icon));
        assertFalse(cropped.exists());
    }

    @Test
    public void aRefusedChangeShowsTheServersMessageAndKeepsTheOldValue() throws Exception {
        signIn("13900000002", "1", "用户乙", "city", "南京");
        PreferenceUtil.putString2(app(), "token", "expired");
        PersonalInfoActivity info = launch(PersonalInfoActivity.class, null);
        click(info, R.id.per_region_ll);
        shadowOf(info).receiveResult(started(info, com.weltalia.ralvonex.citylist.CitylistActivity.class),
                android.app.Activity.RESULT_OK, new Intent().putExtra("cityName", "苏州"));
        assertTrue(idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return "请先登录".equals(ShadowToast.getTextOfLatestToast());
            }
        }));
        assertEquals("南京", ((TextView) info.findViewById(R.id.per_region)).getText().toString());
        assertEquals("南京", PreferenceUtil.getString2(app(), "city", ""));
        assertEquals("南京", user("13900000002").get("city"));
    }

    @Test
    public void pushIsTurnedOffOnConfirmAndACancelKeepsTheSavedChoice() throws Exception {
        SettingActivity settings = launch(SettingActivity.class, null);
        click(settings, R.id.setting_push_rl);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.getListView().isItemChecked(0));
        shadowOf(dialog).clickOnItem(0);
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertFalse(PreferenceUtil.getBoolean2(app(), PreferenceUtil.PUSH_NOTIFICATION_KEY, true));
        assertTrue(JPushInterface.isPushStopped(app()));

        click(settings, R.id.setting_push_rl);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertFalse(dialog.getListView().isItemChecked(0));
        shadowOf(dialog).clickOnItem(0);
        press(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(PreferenceUtil.getBoolean2(app(), PreferenceUtil.PUSH_NOTIFICATION_KEY, true));
        assertTrue(JPushInterface.isPushStopped(app()));
        click(settings, R.id.setting_push_rl);
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().getListView().isItemChecked(0));
    }

    @Test
    public void feedbackPageLoadsFromTheServer() throws Exception {
        SettingActivity settings = launch(SettingActivity.class, null);
        click(settings, R.id.setting_feedback_rl);
        SettingFeedbackActivity feedback = launch(SettingFeedbackActivity.class,
                started(settings, SettingFeedbackActivity.class));
        assertTrue(texts(feedback).startsWith("意见反馈|"));
        WebView web = (WebView) feedback.findViewById(R.id.contnet_web_view);
        assertEquals(Backend.baseUrl() + "/wapapp/jy", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void versionCheckOffersANewerVersionThenDownloadsAndInstallsIt() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        byte[] apk = png(10);
        put("app/ralvonex-2.apk", apk);
        Backend.setVersion("2", Backend.baseUrl() + "/files/app/ralvonex-2.apk", "修复了一些问题");
        SettingActivity settings = launch(SettingActivity.class, null);
        assertTrue(texts(settings).contains("检查新版本|当前版本 1.0|"));
        checkVersion();
        assertTrue(idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return app().versionInfo != null;
            }
        }));
        click(settings, R.id.setting_version_rl);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本", shadowOf(offer).getTitle().toString());
        assertEquals("修复了一些问题", shadowOf(offer).getMessage().toString());
        press(offer, DialogInterface.BUTTON_POSITIVE);

        final SettingActivity shown = settings;
        final Intent[] install = new Intent[1];
        assertTrue(idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                install[0] = shadowOf(shown).getNextStartedActivity();
                return install[0] != null;
            }
        }));
        File downloaded = new File(FileManagerUtil.getDownloadDir(app()), "gqk.apk");
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals(Uri.fromFile(downloaded), install[0].getData());
        assertArrayEquals(apk, Files.readAllBytes(downloaded.toPath()));

        // the installer replaces the app and tells the manifest's receiver (Robolectric registers
        // manifest receivers by action only, so the package data would not match: deliver it directly)
        new APPAddedOrReplaceReceiver().onReceive(app(),
                new Intent(Intent.ACTION_PACKAGE_REPLACED, Uri.parse("package:" + app().getPackageName())));
        assertFalse(downloaded.exists());
        assertTrue(app().debugMode);
    }

    @Test
    public void registrationIdIsUploadedAndACustomMessageShowsTheBadge() throws Exception {
        signIn("13900000002", "1", "用户乙");
        final TabActivity tab = launch(TabActivity.class, null);
        assertNotEquals(View.VISIBLE, tab.mMsgUnreadView.getVisibility());

        app().sendBroadcast(new Intent(JPushInterface.ACTION_REGISTRATION_ID)
                .putExtra(JPushInterface.EXTRA_REGISTRATION_ID, "1a0018970aa4b9c"));
        stored("jpushid", "1a0018970aa4b9c");

        app().sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
                .putExtra(JPushInterface.EXTRA_MESSAGE, "有人报名了").putExtra(JPushInterface.EXTRA_EXTRA, "{\"type\":\"3\"}"));
        assertTrue(idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return tab.mMsgUnreadView.getVisibility() == View.VISIBLE;
            }
        }));
    }

    @Test
    public void openedNotificationShowsItsOrderItsEventOrTheMessages() throws Exception {
        TabActivity tab = launch(TabActivity.class, opened("{\"type\":\"1\",\"txt\":\"7\"}"));
        Intent order = started(tab, com.weltalia.ralvonex.ui.OrderDetailActivity.class);
        assertEquals("7", ((Order) order.getParcelableExtra("order_info")).ypid);

        tab = launch(TabActivity.class, opened("{\"type\":\"2\",\"txt\":\"9\"}"));
        Intent event = started(tab, com.weltalia.ralvonex.ui.ActivityDetailActivityV2.class);
        assertEquals("9", ((Activity) event.getParcelableExtra("activity_info")).aid);

        tab = launch(TabActivity.class, opened("{\"type\":\"5\",\"txt\":\"\"}"));
        assertEquals(3, tab.mTabHost.getCurrentTab());
    }

    // ------------------------------------------------------------------------------ helpers

    /** Opens a push notification with these extras; returns how it starts the main frame. */
    private static Intent opened(String extras) {
        app().sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .putExtra(JPushInterface.EXTRA_EXTRA, extras));
        shadowOf(Looper.getMainLooper()).idle();
        Intent frame = shadowOf(app()).getNextStartedActivity();
        assertEquals(TabActivity.class.getName(), frame.getComponent().getClassName());
        assertTrue((frame.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        return frame;
    }

    /** Runs the version service that the settings screen started, and lets its answer arrive. */
    private static void checkVersion() throws Exception {
        Intent service = shadowOf(app()).getNextStartedService();
        assertEquals(GetVersionInfoService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildIntentService(GetVersionInfoService.class, service).create().handleIntent();
        settle();
    }

    private static void shows(final android.app.Activity activity, final int id, final String text) throws Exception {
        assertTrue(text, idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(((TextView) activity.findViewById(id)).getText().toString());
            }
        }));
    }

    /** Presses a dialog button; the dialog answers through the main looper. */
    private static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(android.app.Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activity that activity started next, which must be of cls. */
    private static Intent started(android.app.Activity activity, Class<?> cls) {
        Intent intent = nextStarted(activity);
        assertEquals(cls.getName(), intent == null ? null : intent.getComponent().getClassName());
        return intent;
    }

    /** The me tab's grid once it shows count items (the card included). */
    private static RecyclerView grid(final TabActivity tab, final int count) throws Exception {
        final RecyclerView[] grid = new RecyclerView[1];
        assertTrue(idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                grid[0] = (RecyclerView) tab.findViewById(R.id.profile_me_production_list);
                if (grid[0] == null) return false;
                layout(grid[0], 1920);
                return grid[0].getAdapter().getItemCount() == count && grid[0].getChildCount() > 0;
            }
        }));
        return grid[0];
    }

    private static <T extends View> T find(View view, Class<T> cls) {
        if (cls.isInstance(view)) return cls.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), cls);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static byte[] png(int size) throws Exception {
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        image.setRGB(size / 2, size / 2, 0x3366CC);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    // ------------------------------------------- the backend, as other phones of the app use it

    /** Waits until the backend keeps value under key for a user (null: any value). */
    private static void stored(final String key, final String value) throws Exception {
        assertTrue(key, idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                for (Map<String, Object> u : Backend.rows("users")) {
                    Object v = u.get(key);
                    if (value == null ? v != null && !"".equals(v) : value.equals(v)) return true;
                }
                return false;
            }
        }));
    }

    /** A picture stored on the server; returns its URL. */
    private static String picture(String path) throws Exception {
        put(path, png(40));
        return Backend.baseUrl() + "/files/" + path;
    }

    private static byte[] get(String url) throws Exception {
        InputStream in = new URL(url).openStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }
}
