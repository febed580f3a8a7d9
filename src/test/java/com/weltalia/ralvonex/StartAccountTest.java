package com.weltalia.ralvonex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.ralvonex.util.PreferenceUtil;
import com.sohu.cyan.android.sdk.api.CyanSdk;
import com.viewpagerindicator.CirclePageIndicator;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.weltalia.ralvonex.model.AgResponse;
import com.weltalia.ralvonex.model.User;
import com.weltalia.ralvonex.ui.GuideActivity;
import com.weltalia.ralvonex.ui.HomeFragment;
import com.weltalia.ralvonex.ui.MeFragmentV2;
import com.weltalia.ralvonex.ui.MessageFragment;
import com.weltalia.ralvonex.ui.ProductFragment;
import com.weltalia.ralvonex.ui.PublishFragment;
import com.weltalia.ralvonex.ui.RegisterProtocalActivity;
import com.weltalia.ralvonex.ui.TabActivity;
import com.weltalia.ralvonex.ui.TipActivity;
import com.weltalia.ralvonex.ui.UserManLoginActivity;
import com.weltalia.ralvonex.ui.UserManRegisterActivity;
import com.weltalia.ralvonex.ui.UserManRegisterRoleSlctActivity;
import com.weltalia.ralvonex.ui.UserManUserInfoV2Activity;
import com.weltalia.ralvonex.ui.UserManVerifySendActivity;
import com.weltalia.ralvonex.ui.UserManVerifyingActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import cn.jpush.android.api.JPushInterface;
import localbackend.Backend;

/** Start and account: splash, guide, main frame, log in, third-party log-in, register, reset password, agreement. */
public class StartAccountTest extends AppTest {

    @Before
    public void firstTab() {
        TabActivity.currentPage = 0;
    }

    // ---------------------------------------------------------------- start, guide, main frame

    @Test
    public void splashGoesToGuideOnFirstRunOrUpgradeAndToTabsOtherwise() throws Exception {
        assertEquals(GuideActivity.class.getName(), afterSplash().getComponent().getClassName());
        assertFalse(PreferenceUtil.getBoolean2(app(), "is_first_run", true));
        assertEquals(TabActivity.class.getName(), afterSplash().getComponent().getClassName());
        // a lower stored version is an upgrade: the guide again
        PreferenceUtil.putInt2(app(), "version_code", 0);
        assertEquals(GuideActivity.class.getName(), afterSplash().getComponent().getClassName());
    }

    private Intent afterSplash() throws Exception {
        TipActivity tip = launch(TipActivity.class, null);
        assertNull(nextStarted(tip));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(tip.isFinishing());
        return nextStarted(tip);
    }

    @Test
    public void guideLeadsToLoginRegisterOrOnIntoTheApp() throws Exception {
        GuideActivity guide = launch(GuideActivity.class, null);
        guide.findViewById(R.id.go_login_button).performClick();
        assertEquals(UserManLoginActivity.class.getName(), nextStarted(guide).getComponent().getClassName());
        assertTrue(guide.isFinishing());

        guide = launch(GuideActivity.class, null);
        guide.findViewById(R.id.go_read_btn).performClick();
        assertEquals(UserManRegisterActivity.class.getName(), nextStarted(guide).getComponent().getClassName());

        // dragging on past the last page
        guide = launch(GuideActivity.class, null);
        ((ViewPager) guide.findViewById(R.id.pager)).setCurrentItem(2);
        CirclePageIndicator indicator = (CirclePageIndicator) guide.findViewById(R.id.indicator);
        indicator.onPageScrollStateChanged(ViewPager.SCROLL_STATE_DRAGGING);
        indicator.onPageScrolled(2, 0, 0);
        assertEquals(TabActivity.class.getName(), nextStarted(guide).getComponent().getClassName());
    }

    @Test
    public void mainFrameHostsFiveTabsShowsPushBadgeAndExitsOnSecondBack() throws Exception {
        TabActivity tab = launch(TabActivity.class, null);
        Class<?>[] tabs = {HomeFragment.class, ProductFragment.class, PublishFragment.class, MessageFragment.class,
                MeFragmentV2.class};
        for (int i = tabs.length - 1; i >= 0; i--) {
            tab.mTabHost.setCurrentTab(i);
            settle();
            assertEquals(tabs[i], tab.getSupportFragmentManager().findFragmentById(R.id.realtabcontent).getClass());
        }
        assertTrue(app().initialized);
        assertEquals(View.GONE, tab.mMsgUnreadView.getVisibility());

        tab.sendBroadcast(new Intent("com.weltalia.aperture.MESSAGE_RECEIVED_ACTION").putExtra("message", "m"));
        settle();
        assertEquals(View.VISIBLE, tab.mMsgUnreadView.getVisibility());

        tab.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(tab.isFinishing());
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        // the second press must come within two seconds
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        tab.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(tab.isFinishing());
        tab.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(tab.isFinishing());
    }

    @Test
    public void unreadBadgeFollowsTheBackend() throws Exception {
        String token = register("13800000001", "pw1", "3").token;
        PreferenceUtil.putString2(app(), "token", token);
        TabActivity tab = launch(TabActivity.class, null);
        assertEquals(View.GONE, tab.mMsgUnreadView.getVisibility());

        // another user asks this cameraman for a shoot: an unread message
        String uid = (String) user("13800000001").get("uid");
        User asker = register("13800000002", "pw2", "1");
        call("/aapi/ypadd", "optype", "3", "title", "t", "tuid", uid, "token", asker.token);
        final TabActivity again = launch(TabActivity.class, null);
        assertTrue(idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return again.mMsgUnreadView.getVisibility() == View.VISIBLE;
            }
        }));
    }

    // ---------------------------------------------------------------- log in

    @Test
    public void logInWithPhoneAndPassword() throws Exception {
        register("13800000011", "secret", "1");
        UserManLoginActivity login = launch(UserManLoginActivity.class, null);
        fill(login, R.id.login_phone_et, "13800000011");
        fill(login, R.id.login_pwd_et, "secret");
        login.findViewById(R.id.login_btn).performClick();
        Intent next = waitForStart(login);
        assertEquals(TabActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("from_login", false));

        final Map<String, Object> stored = user("13800000011");
        assertEquals(stored.get("uid"), PreferenceUtil.getString2(app(), "uid", ""));
        assertFalse(PreferenceUtil.getString2(app(), "token", "").isEmpty());
        assertNotNull(CyanSdk.getInstance(app()).getAccessToken());
        assertTrue(idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return JPushInterface.getRegistrationID(app()).equals(user("13800000011").get("jpushid"));
            }
        }));
        assertEquals(stored.get("uid"), app().getSharedPreferences("jpush", 0).getString("alias", ""));
    }

    @Test
    public void logInChecksTheFormAndShowsTheServersRefusal() throws Exception {
        register("13800000012", "secret", "1");
        UserManLoginActivity login = launch(UserManLoginActivity.class, null);
        String[][] cases = {{"", "x", "请输入内容"}, {"12345", "x", "手机号码不正确"}, {"13800000012", "", "请输入内容"},
                {"13800000012", "wrong", "密码错误"}, {"13900000000", "x", "该手机号未注册"}};
        for (String[] c : cases) {
            fill(login, R.id.login_phone_et, c[0]);
            fill(login, R.id.login_pwd_et, c[1]);
            login.findViewById(R.id.login_btn).performClick();
            toastShows(c[2]);
        }
        assertNull(nextStarted(login));
        assertEquals("", PreferenceUtil.getString2(app(), "token", ""));
    }

    @Test
    public void skipGoesIntoTheApp() throws Exception {
        UserManLoginActivity login = launch(UserManLoginActivity.class, null);
        login.findViewById(R.id.skip_btn).performClick();
        Intent next = nextStarted(login);
        assertEquals(TabActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("is_skip", false));
    }

    @Test
    public void newThirdPartyUserBindsARegisteredPhone() throws Exception {
        register("13800000021", "secret", "1");
        UserManLoginActivity login = launch(UserManLoginActivity.class, null);
        login.findViewById(R.id.login_qq_btn).performClick();
        Intent bind = waitForStart(login);
        assertEquals(UserManVerifySendActivity.class.getName(), bind.getComponent().getClassName());
        assertTrue(bind.getBooleanExtra("is_third_platform", false));
        User temp = bind.getParcelableExtra("userinfo");
        assertEquals("1", temp.opstatus);

        Activity send = launch(UserManVerifySendActivity.class, bind);
        fill(send, R.id.phoneEt, "13800000021");
        send.findViewById(R.id.verifySendIb).performClick();
        Intent verifying = nextStarted(send);
        Activity verify = launch(UserManVerifyingActivity.class, verifying);
        enterCode(verify, "13800000021");
        Intent next = waitForStart(verify);
        assertEquals(TabActivity.class.getName(), next.getComponent().getClassName());

        Map<String, Object> owner = user("13800000021");
        assertEquals("1", owner.get("third_type"));
        assertEquals(owner.get("uid"), PreferenceUtil.getString2(app(), "uid", ""));
        assertEquals(1, Backend.rows("users").size());
    }

    // ---------------------------------------------------------------- register, reset, agreement

    @Test
    public void registerWithSmsCodeRoleAndProfile() throws Exception {
        UserManRegisterActivity reg = launch(UserManRegisterActivity.class, null);
        fill(reg, R.id.phone_et, "13800000031");
        fill(reg, R.id.pwd_et, "pw31");
        reg.findViewById(R.id.register_btn).performClick();
        Intent verifying = nextStarted(reg);
        assertEquals(1, verifying.getIntExtra("from", 0));

        Activity verify = launch(UserManVerifyingActivity.class, verifying);
        enterCode(verify, "13800000031");
        Intent roles = waitForStart(verify);
        assertEquals(UserManRegisterRoleSlctActivity.class.getName(), roles.getComponent().getClassName());

        Activity role = launch(UserManRegisterRoleSlctActivity.class, roles);
        role.findViewById(R.id.role_cameraman_btn).performClick();
        Intent info = nextStarted(role);
        assertEquals(3, info.getIntExtra("role_type", 0));

        Activity profile = launch(UserManUserInfoV2Activity.class, info);
        fill(profile, R.id.info_nickname_et, "阿光");
        profile.findViewById(R.id.finish_btn).performClick();
        assertEquals(TabActivity.class.getName(), waitForStart(profile).getComponent().getClassName());

        Map<String, Object> stored = user("13800000031");
        assertEquals("pw31", stored.get("pwd"));
        assertEquals("3", stored.get("role"));
        assertEquals("阿光", stored.get("username"));
        assertEquals(stored.get("uid"), PreferenceUtil.getString2(app(), "uid", ""));
    }

    @Test
    public void registrationNeedsTheAgreement() throws Exception {
        UserManRegisterActivity reg = launch(UserManRegisterActivity.class, null);
        fill(reg, R.id.phone_et, "13800000032");
        fill(reg, R.id.pwd_et, "pw");
        reg.findViewById(R.id.register_protocal_cb).performClick();
        reg.findViewById(R.id.register_btn).performClick();
        assertNull(nextStarted(reg));
        reg.findViewById(R.id.register_protocal_cb).performClick();
        reg.findViewById(R.id.register_btn).performClick();
        assertEquals(UserManVerifyingActivity.class.getName(), nextStarted(reg).getComponent().getClassName());
    }

    @Test
    public void codeFromAnIncomingSmsFillsTheCodeField() throws Exception {
        Activity verify = launch(UserManVerifyingActivity.class, new Intent().putExtra("phone_num", "13800000033"));
        assertTrue(idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return Backend.lastCode("13800000033") != null;
            }
        }));
        String code = Backend.lastCode("13800000033");
        verify.sendBroadcast(new Intent("android.provider.Telephony.SMS_RECEIVED")
                .putExtra("pdus", new Object[]{smsPdu("您的验证码是" + code)}));
        settle();
        assertEquals(code, ((EditText) verify.findViewById(R.id.verifyNumEt)).getText().toString());
    }

    @Test
    public void registrationUploadsTheAvatarAndTheSamplePictures() throws Exception {
        Intent info = new Intent().putExtra("phoneNum", "13800000034").putExtra("password", "pw")
                .putExtra("role_type", 3);
        verifiedPhone("13800000034");
        Activity profile = launch(UserManUserInfoV2Activity.class, info);
        // avatar: picked from the gallery, then cropped into the file the crop was asked to write
        profile.findViewById(R.id.info_img_iv).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        shadowOf(profile).receiveResult(nextStartedForResult(profile), Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.fromFile(picture("a.jpg"))));
        Intent crop = nextStartedForResult(profile);
        android.net.Uri cropped = crop.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        copy(picture("a.jpg"), new File(cropped.getPath()));
        shadowOf(profile).receiveResult(crop, Activity.RESULT_OK, new Intent());
        ArrayList<String> picked = new ArrayList<String>();
        picked.add(picture("b.jpg").getPath());
        picked.add(picture("c.jpg").getPath());
        profile.findViewById(R.id.upload_img_ib).performClick();
        shadowOf(profile).receiveResult(nextStartedForResult(profile), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("seleted_image_paths", picked));

        while (nextStarted(profile) != null) {
            // the gallery, crop and picker screens asked for above
        }
        profile.findViewById(R.id.finish_btn).performClick();
        assertEquals(TabActivity.class.getName(), waitForStart(profile).getComponent().getClassName());
        Map<String, Object> stored = user("13800000034");
        assertTrue(((String) stored.get("icon")).contains("/user/"));
        assertEquals(3, Backend.rows("files").size());
        assertEquals(2, Backend.rows("pics").size());
    }

    @Test
    public void resetAForgottenPassword() throws Exception {
        register("13800000041", "old", "1");
        UserManLoginActivity login = launch(UserManLoginActivity.class, null);
        login.findViewById(R.id.login_forget_pwd_btn).performClick();
        Activity send = launch(UserManVerifySendActivity.class, nextStarted(login));
        fill(send, R.id.phoneEt, "13800000041");
        send.findViewById(R.id.verifySendIb).performClick();
        Activity verify = launch(UserManVerifyingActivity.class, nextStarted(send));
        enterCode(verify, "13800000041");
        Intent reset = waitForStart(verify);
        assertTrue(reset.getBooleanExtra("is_forgot_pwd", false));

        UserManRegisterActivity screen = launch(UserManRegisterActivity.class, reset);
        assertEquals("修改密码", ((TextView) screen.findViewById(R.id.toolbar_label_tv)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.protocal_rl).getVisibility());
        assertEquals("13800000041", ((EditText) screen.findViewById(R.id.phone_et)).getText().toString());
        fill(screen, R.id.pwd_et, "new");
        screen.findViewById(R.id.register_btn).performClick();
        assertEquals(TabActivity.class.getName(), waitForStart(screen).getComponent().getClassName());
        assertEquals("new", user("13800000041").get("pwd"));
    }

    @Test
    public void agreementPageComesFromTheBackend() throws Exception {
        UserManRegisterActivity reg = launch(UserManRegisterActivity.class, null);
        reg.findViewById(R.id.register_protocal_btn).performClick();
        Activity page = launch(RegisterProtocalActivity.class, nextStarted(reg));
        String url = shadowOf((WebView) page.findViewById(R.id.contnet_web_view)).getLastLoadedUrl();
        assertEquals(Backend.baseUrl() + "/wapapp/xieyi", url);
        assertTrue(read(new URL(url).openStream()).contains("用户协议"));
    }

    // ---------------------------------------------------------------- helpers

    /** Waits for the code the backend texted to the phone, types it and submits it. */
    private static void enterCode(Activity verify, final String mobile) throws Exception {
        assertTrue(idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return Backend.lastCode(mobile) != null;
            }
        }));
        settle();
        fill(verify, R.id.verifyNumEt, Backend.lastCode(mobile));
        verify.findViewById(R.id.verifyingIb).performClick();
    }

    private static Intent waitForStart(final Activity activity) throws Exception {
        final Intent[] next = new Intent[1];
        assertTrue(idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                next[0] = nextStarted(activity);
                return next[0] != null;
            }
        }));
        return next[0];
    }

    private static Intent nextStartedForResult(Activity activity) {
        return shadowOf(activity).getNextStartedActivityForResult().intent;
    }

    private static void verifiedPhone(String mobile) throws Exception {
        call("/aapi/getcode", "mobile", mobile);
        call("/aapi/checkcode", "mobile", mobile, "code", Backend.lastCode(mobile));
    }

    /** A user registered straight at the backend (not through the screens). */
    private static User register(String mobile, String pwd, String role) throws Exception {
        verifiedPhone(mobile);
        String json = call("/aapi/reg", "mobile", mobile, "pwd", pwd, "role", role);
        AgResponse<User> reply = new Gson().fromJson(json, new TypeToken<AgResponse<User>>() { }.getType());
        return reply.data;
    }

    private static File picture(String name) throws Exception {
        File f = new File(app().getCacheDir(), name);
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "jpg", f);
        return f;
    }

    private static void copy(File from, File to) throws Exception {
        to.getParentFile().mkdirs();
        java.nio.file.Files.copy(from.toPath(), to.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
    }

    /** A GSM SMS-DELIVER PDU from 10690000 with the text in UCS-2. */
    private static byte[] smsPdu(String text) throws Exception {
        byte[] body = text.getBytes("UTF-16BE");
        byte[] head = {0x00, 0x04, 0x08, (byte) 0x81, 0x01, 0x60, 0x09, 0x00, 0x00, 0x08,
                0x52, 0x10, 0x10, 0x00, 0x00, 0x00, 0x00, (byte) body.length};
        byte[] pdu = new byte[head.length + body.length];
        System.arraycopy(head, 0, pdu, 0, head.length);
        System.arraycopy(body, 0, pdu, head.length, body.length);
        return pdu;
    }
}
