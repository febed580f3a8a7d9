package com.weltalia.ralvonex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralvonex.util.PreferenceUtil;
import com.weltalia.ralvonex.http.ServerAddress;
import com.weltalia.ralvonex.model.Message;
import com.weltalia.ralvonex.model.Order;
import com.weltalia.ralvonex.model.User;
import com.weltalia.ralvonex.ui.MsgChatActivity;
import com.weltalia.ralvonex.ui.MsgOperationActivity;
import com.weltalia.ralvonex.ui.MsgOptUserListActivity;
import com.weltalia.ralvonex.ui.TabActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import localbackend.Backend;

/** The messages tab, a message's screens (who answered, sign-ups) and the chat. */
@Config(qualifiers = "w360dp-h640dp")
public class MessagesTest extends AppTest {

    /** The app's user (a user, "阿明") and a cameraman on another phone ("小红"). */
    private JsonObject me, other;

    @Before
    public void twoUsers() throws Exception {
        other = register("13900000002", "3", "小红");
        me = register("13900000001", "1", "阿明");
        PreferenceUtil.saveUser(app(), new Gson().fromJson(me, User.class));
    }

    @Test
    public void messagesTabShowsEachMessageAndTheUnreadBadge() throws Exception {
        api(other, "sendchatnotice", "uid", uid(me), "type", "1", "content", "你好");
        String aid = event(me, "草坪婚纱");
        api(other, "activebm", "aid", aid);

        TabActivity tab = messagesTab();
        RecyclerView list = list(tab, R.id.msg_list, 2);
        String rows = texts(tab);
        assertTrue(rows, rows.contains("草坪婚纱|有人报名参加，快来看看|"));
        assertTrue(rows, rows.contains("小红|你好|"));
        TextView time = (TextView) list.getChildAt(0).findViewById(R.id.time);
        assertTrue(time.getText().toString(), time.getText().toString().matches(".+ \\d\\d:\\d\\d"));
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.unread).getVisibility());
        assertEquals(View.VISIBLE, tab.mMsgUnreadView.getVisibility());
    }

    @Test
    public void emptyMessagesTabShowsItsEmptyText() throws Exception {
        TabActivity tab = messagesTab();
        becomes(tab.findViewById(android.R.id.empty), View.VISIBLE);
        assertEquals(0, ((RecyclerView) tab.findViewById(R.id.msg_list)).getAdapter().getItemCount());
        assertEquals(View.GONE, tab.mMsgUnreadView.getVisibility());
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageOfMessages() throws Exception {
        for (int i = 1; i <= 21; i++) {
            api(me, "ypadd", "optype", "1", "title", "约拍" + i, "starttime", "2030-05-01 10:00", "city", "南京");
        }
        TabActivity tab = messagesTab();
        final RecyclerView list = list(tab, R.id.msg_list, 20);

        list.scrollBy(0, 100000);
        list.scrollBy(0, 100000); // while the next page is on its way, the list ends in a loading row
        assertNotNull(list.getChildAt(list.getChildCount() - 1).findViewById(R.id.progressBar));
        assertTrue(idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter().getItemCount() == 21;
            }
        }));
        list.scrollBy(0, 100000);
        settle();
        assertTrue(texts(tab).contains("约拍1|"));
    }

    @Test
    public void openingAMessageMarksItReadAndOpensItsScreen() throws Exception {
        api(other, "sendchatnotice", "uid", uid(me), "type", "1", "content", "你好");
        api(me, "ypadd", "optype", "3", "tuid", uid(other), "title", "毕业照", "starttime", "2030-05-01 10:00");
        TabActivity tab = messagesTab();
        RecyclerView list = list(tab, R.id.msg_list, 2);

        list.getChildAt(0).performClick(); // 毕业照, asked of the cameraman (type 9)
        Intent order = nextStarted(tab);
        assertEquals("com.weltalia.ralvonex.ui.OrderDetailActivity", order.getComponent().getClassName());
        assertEquals("order_from", order.getStringExtra("is_from"));
        assertEquals("毕业照", ((Order) order.getParcelableExtra("order_info")).title);
        assertEquals(View.VISIBLE, tab.mMsgUnreadView.getVisibility());
        unreadInBackend(1);

        list.getChildAt(1).performClick(); // the chat (type 7)
        Intent chat = nextStarted(tab);
        assertEquals(MsgChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(uid(other), ((Message) chat.getParcelableExtra("msg_info")).fuid);
        unreadInBackend(0);
        becomes(list.getChildAt(1).findViewById(R.id.unread), View.GONE);
        becomes(tab.mMsgUnreadView, View.GONE);
    }

    @Test
    public void deletingAMessageRemovesItsRow() throws Exception {
        api(other, "sendchatnotice", "uid", uid(me), "type", "1", "content", "你好");
        api(register("13900000003", "3", "小蓝"), "sendchatnotice", "uid", uid(me), "type", "1", "content", "在吗");
        TabActivity tab = messagesTab();
        final RecyclerView list = list(tab, R.id.msg_list, 2);

        // the second row is deleted before the answer for the first one has reached the list
        ((SwipeLayout) list.getChildAt(0).findViewById(R.id.swipe)).open(false);
        list.getChildAt(0).findViewById(R.id.delete_msg_btn).performClick();
        backendHolds("notices", 1);
        ((SwipeLayout) list.getChildAt(1).findViewById(R.id.swipe)).open(false);
        list.getChildAt(1).findViewById(R.id.delete_msg_btn).performClick();
        assertTrue(idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter().getItemCount() == 0;
            }
        }));
        assertTrue(Backend.rows("notices").isEmpty());
    }

    @Test
    public void whoAnsweredMyOrderOpensTheirProfile() throws Exception {
        api(me, "ypadd", "optype", "1", "title", "旗袍写真", "starttime", "2030-05-01 10:00", "city", "南京");
        api(other, "ypbm", "ypid", (String) Backend.rows("orders").get(0).get("ypid"));

        Activity screen = open(MsgOptUserListActivity.class, message("1"));
        list(screen, R.id.recyclerview, 1);
        assertEquals("旗袍写真", text(screen.getWindow().getDecorView(), R.id.toolbar_label_tv));
        assertTrue(texts(screen), texts(screen).contains("小红|"));
        ((RecyclerView) screen.findViewById(R.id.recyclerview)).getChildAt(0).performClick();
        Intent profile = nextStarted(screen);
        assertEquals("com.weltalia.ralvonex.ui.UserDetailActivity", profile.getComponent().getClassName());
        assertEquals(uid(other), ((User) profile.getParcelableExtra("user_info")).uid);
        assertTrue(profile.getBooleanExtra("is_msg", false));
        assertEquals(Backend.rows("signups").get(0).get("nmid"), profile.getStringExtra("nmid"));
    }

    @Test
    public void signUpToMyEventIsAgreedFromItsExpandedRow() throws Exception {
        api(other, "activebm", "aid", event(me, "草坪婚纱"));
        Activity screen = open(MsgOperationActivity.class, message("3"));
        View row = list(screen, R.id.msg_opt_list, 1).getChildAt(0);
        assertTrue(texts(screen), texts(screen).contains("小红|报名参加活动，请处理|"));

        row.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        row = ((RecyclerView) screen.findViewById(R.id.msg_opt_list)).getChildAt(0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.msg_operation_ll).getVisibility());
        assertEquals(148 * screen.getResources().getDisplayMetrics().density, row.getLayoutParams().height, 1);

        row.findViewById(R.id.img).performClick();
        assertEquals(uid(other), ((User) nextStarted(screen).getParcelableExtra("user_info")).uid);

        row.findViewById(R.id.chat_agree).performClick();
        toastShows("已同意");
        assertEquals("已同意该用户报名", ((TextView) row.findViewById(R.id.desc)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.msg_operation_ll).getVisibility());
        assertEquals("1", Backend.rows("signups").get(0).get("is_agree"));
    }

    @Test
    public void agreeingWithoutAnAnswerClosesTheProgress() throws Exception {
        api(other, "activebm", "aid", event(me, "草坪婚纱"));
        Activity screen = open(MsgOperationActivity.class, message("3"));
        View row = list(screen, R.id.msg_opt_list, 1).getChildAt(0);
        String server = noServer();
        try {
            row.findViewById(R.id.chat_agree).performClick();
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            assertTrue(idleUntil(new Callable<Boolean>() {
                public Boolean call() {
                    return !ShadowDialog.getLatestDialog().isShowing();
                }
            }));
        } finally {
            System.setProperty(ServerAddress.PROPERTY, server);
        }
        assertEquals("0", Backend.rows("signups").get(0).get("is_agree"));
    }

    @Test
    public void chatShowsTheHistoryNewestAtTheBottomAndOlderPagesAtTheTop() throws Exception {
        for (int i = 1; i <= 13; i++) {
            if (i % 3 == 0) api(me, "sendchatnotice", "uid", uid(other), "type", "1", "content", "我说" + i);
            else api(other, "sendchatnotice", "uid", uid(me), "type", "1", "content", "她说" + i);
        }
        Activity chat = open(MsgChatActivity.class, message("7"));
        final RecyclerView list = list(chat, R.id.fragment_content, 12);
        layout(list, 600); // shorter than the history, so scrolling up can reach its top
        assertTrue(texts(chat).startsWith("小红|"));
        View newest = list.getLayoutManager().findViewByPosition(0);
        assertEquals("她说13", text(newest, R.id.chat_msg_text_tv));
        assertTrue(newest.getBottom() >= list.getLayoutManager().findViewByPosition(1).getBottom());
        View mine = list.getLayoutManager().findViewByPosition(1);
        assertEquals("我说12", text(mine, R.id.chat_msg_text_tv));
        assertNotNull(mine.findViewById(R.id.chat_msg_sending_iv)); // own row layout
        assertEquals(null, newest.findViewById(R.id.chat_msg_sending_iv));

        list.scrollBy(0, -100000);
        assertTrue(idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter().getItemCount() == 13;
            }
        }));
        list.scrollBy(0, -100000);
        settle();
        assertTrue(texts(chat).contains("她说1|"));
    }

    @Test
    public void chatShowsEachPictureAtItsSizeAndPlaysTheVoiceNoteTapped() throws Exception {
        put("xiangce2/chat/p.png", java.nio.file.Files.readAllBytes(new File(picture("p.png")).toPath())); // 40x30
        String pic = Backend.baseUrl() + "/files/xiangce2/chat/p.png";
        api(other, "sendchatnotice", "uid", uid(me), "type", "3", "file", pic);
        api(other, "sendchatnotice", "uid", uid(me), "type", "3", "file", pic + "?2");
        api(me, "sendchatnotice", "uid", uid(other), "type", "3", "file", pic + "?3");
        api(other, "sendchatnotice", "uid", uid(me), "type", "2", "file", "http://127.0.0.1:1/her.amr", "file_duration", "3");
        api(me, "sendchatnotice", "uid", uid(other), "type", "2", "file", "http://127.0.0.1:1/my.amr", "file_duration", "2");
        final List<MediaPlayer> players = new ArrayList<MediaPlayer>();
        ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
            public ShadowMediaPlayer.MediaInfo get(DataSource source) {
                return new ShadowMediaPlayer.MediaInfo(3000, 0);
            }
        });
        ShadowMediaPlayer.setCreateListener(new ShadowMediaPlayer.CreateListener() {
            public void onCreate(MediaPlayer created, ShadowMediaPlayer shadow) {
                players.add(created);
            }
        });
        Activity chat = open(MsgChatActivity.class, message("7"));
        final RecyclerView list = list(chat, R.id.fragment_content, 5);
        final int wide = (int) (100 * chat.getResources().getDisplayMetrics().density); // 100dp wide, 3:4 high
        assertTrue("pictures sized", idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the image loader's batch delay
                layout(list, 1920);
                for (int i = 2; i < 5; i++) {
                    View picture = list.getLayoutManager().findViewByPosition(i).findViewById(R.id.chat_msg_pic_iv);
                    if (picture.getHeight() != (int) (wide * 0.75)) return false;
                }
                return true;
            }
        }));
        for (int i = 0; i < 2; i++) {
            list.getLayoutManager().findViewByPosition(i).findViewById(R.id.chat_msg_audio_iv).performClick();
            settle();
            assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(players.get(i)).getState());
        }
        assertEquals(DataSource.toDataSource("http://127.0.0.1:1/my.amr"), shadowOf(players.get(0)).getDataSource());
        assertEquals(DataSource.toDataSource("http://127.0.0.1:1/her.amr"), shadowOf(players.get(1)).getDataSource());
    }

    @Test
    public void sendingTextShowsItSentAndSendsTheNextOneToo() throws Exception {
        api(other, "sendchatnotice", "uid", uid(me), "type", "1", "content", "你好");
        Activity chat = open(MsgChatActivity.class, message("7"));
        RecyclerView list = (RecyclerView) chat.findViewById(R.id.fragment_content);

        int n = 0;
        for (String text : new String[]{"在吗", "明天见"}) {
            ((EditText) chat.findViewById(R.id.chat_input_text)).setText(text);
            Button send = (Button) chat.findViewById(R.id.chat_input_other);
            assertEquals("发送", send.getText().toString());
            send.performClick();
            final int sent = ++n;
            assertTrue(idleUntil(new Callable<Boolean>() {
                public Boolean call() {
                    return chats(uid(me)).size() == sent;
                }
            }));
            View row = list.getLayoutManager().findViewByPosition(0);
            assertEquals(text, text(row, R.id.chat_msg_text_tv));
            becomes(row.findViewById(R.id.chat_msg_sending_iv), View.GONE);
            assertEquals(View.GONE, row.findViewById(R.id.chat_msg_sendfail_ib).getVisibility());
            assertEquals("", ((EditText) chat.findViewById(R.id.chat_input_text)).getText().toString());
        }
        List<Map<String, Object>> sent = chats(uid(me));
        assertEquals(2, sent.size());
        assertEquals("明天见", sent.get(1).get("content"));
    }

    @Test
    public void replyThatTheServerRefusesIsMarkedFailed() throws Exception {
        String aid = event(other, "外拍");
        api(me, "activebm", "aid", aid);
        api(other, "activeclose", "aid", aid); // a system message (type 8) tells me it ended
        Activity chat = open(MsgChatActivity.class, message("8"));
        list(chat, R.id.fragment_content, 1);
        assertTrue(texts(chat).contains("已结束"));

        ((EditText) chat.findViewById(R.id.chat_input_text)).setText("收到");
        chat.findViewById(R.id.chat_input_other).performClick();
        toastShows("用户不存在");
        View row = ((RecyclerView) chat.findViewById(R.id.fragment_content)).getLayoutManager().findViewByPosition(0);
        assertEquals("收到", text(row, R.id.chat_msg_text_tv));
        assertEquals(View.VISIBLE, row.findViewById(R.id.chat_msg_sendfail_ib).getVisibility());
        assertTrue(chats(uid(me)).isEmpty());
    }

    @Test
    public void sendingAPictureUploadsItAndSendsItsAddress() throws Exception {
        api(other, "sendchatnotice", "uid", uid(me), "type", "1", "content", "你好");
        Activity chat = open(MsgChatActivity.class, message("7"));
        RecyclerView grid = otherInputs(chat);

        grid.getChildAt(0).performClick();
        Intent pick = nextStarted(chat);
        assertEquals("com.weltalia.ralvonex.ui.PickPictureActivity", pick.getComponent().getClassName());
        assertTrue(pick.getBooleanExtra("is_chat", false));
        ArrayList<String> paths = new ArrayList<String>();
        paths.add(picture("photo.png"));
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("seleted_image_paths", paths));

        Map<String, Object> sent = sentOnce("3");
        assertTrue((String) sent.get("file"), ((String) sent.get("file")).matches(".*/files/xiangce2/chat/.*/photo\\.png"));
        assertTrue(stored((String) sent.get("file")));
    }

    @Test
    public void sendingMyLocationSendsThePlaceAndItsSnapshot() throws Exception {
        api(other, "sendchatnotice", "uid", uid(me), "type", "1", "content", "你好");
        Activity chat = open(MsgChatActivity.class, message("7"));
        RecyclerView grid = otherInputs(chat);

        grid.getChildAt(1).performClick();
        Intent select = nextStarted(chat);
        assertEquals("com.weltalia.ralvonex.baidu.PositionSelectActivity", select.getComponent().getClassName());
        assertEquals(2, select.getDoubleArrayExtra("location_info").length);
        shadowOf(chat).receiveResult(select, Activity.RESULT_OK, new Intent()
                .putExtra("position_latlng", new double[]{32.0433, 118.7841})
                .putExtra("position_name", "新街口")
                .putExtra("snapshot", picture("map.png")));

        Map<String, Object> sent = sentOnce("4");
        assertEquals("新街口", sent.get("content"));
        assertEquals("32.0433", sent.get("lat"));
        assertEquals("118.7841", sent.get("lng"));
        assertTrue(stored((String) sent.get("file")));
    }

    @Test
    public void holdingTheVoiceButtonRecordsAndSendsAVoiceNote() throws Exception {
        api(other, "sendchatnotice", "uid", uid(me), "type", "1", "content", "你好");
        Activity chat = open(MsgChatActivity.class, message("7"));
        Button voice = voiceButton(chat);
        ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
            public ShadowMediaPlayer.MediaInfo get(DataSource source) {
                return new ShadowMediaPlayer.MediaInfo(3000, 0);
            }
        });

        hold(voice, 2000, 0);
        Map<String, Object> sent = sentOnce("2");
        assertEquals("3", sent.get("file_duration"));
        assertTrue((String) sent.get("file"), ((String) sent.get("file")).contains("/files/medio/"));
        assertTrue(stored((String) sent.get("file")));
    }

    @Test
    public void tooShortOrSlidUpRecordingsAreNotSent() throws Exception {
        api(other, "sendchatnotice", "uid", uid(me), "type", "1", "content", "你好");
        Activity chat = open(MsgChatActivity.class, message("7"));
        Button voice = voiceButton(chat);

        hold(voice, 1200, 0); // recording runs only from 0.5 s on
        assertEquals("录音时间太短", ShadowToast.getTextOfLatestToast());

        hold(voice, 1600, 300);
        assertEquals("按住 说话", voice.getText().toString());
        settle();
        assertTrue(chats(uid(me)).isEmpty());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    // ---------------------------------------------------------------- helpers

    private static JsonObject register(String mobile, String role, String name) throws Exception {
        call("/aapi/getcode", "mobile", mobile);
        call("/aapi/checkcode", "mobile", mobile, "code", Backend.lastCode(mobile));
        return JsonParser.parseString(call("/aapi/reg", "mobile", mobile, "pwd", "secret1", "role", role,
                "username", name)).getAsJsonObject().getAsJsonObject("data");
    }

    /** A call of the user's phone to the backend. */
    private static JsonObject api(JsonObject user, String name, String... keyValues) throws Exception {
        String[] kv = new String[keyValues.length + 2];
        kv[0] = "token";
        kv[1] = user.get("token").getAsString();
        System.arraycopy(keyValues, 0, kv, 2, keyValues.length);
        JsonObject reply = JsonParser.parseString(call("/aapi/" + name, kv)).getAsJsonObject();
        assertEquals(reply.toString(), "1", reply.get("status").getAsString());
        return reply;
    }

    private static String uid(JsonObject user) {
        return user.get("uid").getAsString();
    }

    private static String event(JsonObject user, String title) throws Exception {
        api(user, "activeadd", "title", title, "starttime", "2030-05-01 10:00", "longtime", "2", "city", "南京");
        List<Map<String, Object>> events = Backend.rows("events");
        return (String) events.get(events.size() - 1).get("aid");
    }

    /** My message of the type, as the message list hands it on ("msg_info"). */
    private Intent message(String type) throws Exception {
        for (JsonElement m : api(me, "mynotice").getAsJsonArray("data")) {
            if (type.equals(m.getAsJsonObject().get("messagetype").getAsString())) {
                return new Intent().putExtra("msg_info", new Gson().fromJson(m, Message.class));
            }
        }
        throw new AssertionError("no message of type " + type);
    }

    private static <T extends Activity> T open(Class<T> cls, Intent intent) throws Exception {
        T activity = launch(cls, intent);
        settle();
        return activity;
    }

    private static TabActivity messagesTab() throws Exception {
        TabActivity tab = launch(TabActivity.class, null);
        tab.mTabHost.setCurrentTab(3);
        settle();
        return tab;
    }

    /** Waits until n of my messages are still unread in the backend. */
    private void unreadInBackend(final int n) throws Exception {
        assertTrue(idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                int unread = 0;
                for (Map<String, Object> m : Backend.rows("notices")) {
                    if (uid(me).equals(m.get("tuid")) && !"1".equals(m.get("is_read"))) unread++;
                }
                return unread == n;
            }
        }));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The chat's other-input grid, opened with the button beside the empty input. */
    private static RecyclerView otherInputs(Activity chat) throws Exception {
        chat.findViewById(R.id.chat_input_other).performClick();
        settle();
        RecyclerView grid = (RecyclerView) chat.findViewById(R.id.input_other_grid);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals("图片|位置|", texts(chat).replaceAll("^.*更多\\|", ""));
        return grid;
    }

    private static Button voiceButton(Activity chat) throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        chat.findViewById(R.id.chat_input_audio).performClick();
        assertEquals(View.GONE, chat.findViewById(R.id.chat_input_text).getVisibility());
        Button voice = (Button) chat.findViewById(R.id.chat_audio_btn);
        assertEquals(View.VISIBLE, voice.getVisibility());
        return voice;
    }

    /** Holds the button for ms (real time: its timers run on it), sliding up by up pixels on the way. */
    private static void hold(final Button button, long ms, float up) throws Exception {
        final long down = SystemClock.uptimeMillis();
        final long start = System.currentTimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 400, 0));
        assertTrue(idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                Dialog dialog = ShadowDialog.getLatestDialog();
                return dialog != null && dialog.isShowing() && System.currentTimeMillis() - start >= 500;
            }
        }));
        if (up > 0) {
            button.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_MOVE, 10, 400 - up, 0));
            assertEquals("松开手指，取消发送", button.getText().toString());
        }
        while (System.currentTimeMillis() - start < ms) {
            Thread.sleep(20);
        }
        button.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_UP, 10, 400 - up, 0));
    }

    private static String picture(String name) throws Exception {
        File file = new File(app().getCacheDir(), name);
        FileOutputStream out = new FileOutputStream(file);
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file.getAbsolutePath();
    }

    /** The chat lines sent by the user with uid. */
    private static List<Map<String, Object>> chats(String uid) {
        List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> c : Backend.rows("chats")) {
            if (uid.equals(c.get("fuid"))) out.add(c);
        }
        return out;
    }

    /** Waits for my one chat line of the type (after an upload) and returns it. */
    private Map<String, Object> sentOnce(final String type) throws Exception {
        assertTrue(idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return !chats(uid(me)).isEmpty();
            }
        }));
        List<Map<String, Object>> sent = chats(uid(me));
        assertEquals(1, sent.size());
        assertEquals(type, sent.get(0).get("type"));
        assertEquals(uid(other), sent.get(0).get("tuid"));
        return sent.get(0);
    }

    /** Whether the backend's file store holds the file of url. */
    private static boolean stored(String url) {
        for (Map<String, Object> f : Backend.rows("files")) {
            if (url.endsWith((String) f.get("path"))) return true;
        }
        return false;
    }
}
