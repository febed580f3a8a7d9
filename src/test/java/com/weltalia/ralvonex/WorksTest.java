package com.weltalia.ralvonex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sohu.cyan.android.sdk.activity.CommentEditActivity;
import com.sohu.cyan.android.sdk.api.CallBack;
import com.sohu.cyan.android.sdk.api.CyanSdk;
import com.sohu.cyan.android.sdk.entity.AccountInfo;
import com.sohu.cyan.android.sdk.exception.CyanException;
import com.sohu.cyan.android.sdk.http.CyanRequestListener;
import com.sohu.cyan.android.sdk.http.response.TopicLoadResp;
import com.weltalia.ralvonex.model.ActivityImg;
import com.weltalia.ralvonex.model.PersonProductInfo;
import com.weltalia.ralvonex.model.Production;
import com.weltalia.ralvonex.model.User;
import com.weltalia.ralvonex.ui.PersonProductGridActivity;
import com.weltalia.ralvonex.ui.PiMyAttrActivity;
import com.weltalia.ralvonex.ui.PiMyLikeActivity;
import com.weltalia.ralvonex.ui.PickPictureActivity;
import com.weltalia.ralvonex.ui.PickPictureGalleryActivity;
import com.weltalia.ralvonex.ui.ProductCommentActivity;
import com.weltalia.ralvonex.ui.ProductDetailActivity;
import com.weltalia.ralvonex.ui.ProductPhotoGalleryActivity;
import com.weltalia.ralvonex.ui.ProductPhotoGridActivity;
import com.weltalia.ralvonex.ui.TabActivity;
import com.weltalia.ralvonex.ui.UserDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import localbackend.Backend;

/** Works and people: the feed, a work, its photos, comments, share, profiles, likes, follows, upload, picking pictures. */
@Config(qualifiers = "w360dp-h640dp")
public class WorksTest extends AppTest {

    @Test
    public void feedPagesNewestFirstAndSortsByLikes() throws Exception {
        String cam = register("13900000001", "3", "摄影师甲");
        for (int i = 1; i <= 21; i++) {
            api("addzp", "token", cam, "zp", img("w" + i) + ",");
        }
        String fan = register("13900000002", "1", "用户乙");
        api("adduserfav", "token", fan, "acsid", picId(img("w1")));

        TabActivity tab = launch(TabActivity.class, null);
        tab.mTabHost.setCurrentTab(1);
        RecyclerView grid = list(tab, R.id.product_list_rv, 20);
        assertTrue(texts(tab).contains("最新作品"));
        assertEquals(img("w21"), firstWork(tab, grid).icon);

        layout(grid, 600);
        grid.scrollBy(0, 100000);
        list(tab, R.id.product_list_rv, 21);

        shadowOf(tab).clickMenuItem(R.id.hotest);
        final RecyclerView shown = grid;
        assertTrue(idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                shown.scrollToPosition(0);
                layout(shown, 1920);
                return shown.getAdapter().getItemCount() == 20 && shown.getChildCount() > 0;
            }
        }));
        Production first = firstWork(tab, grid);
        assertEquals(img("w1"), first.icon);
        assertEquals(workId(img("w1")), first.acid);
    }

    @Test
    public void emptyFeedShowsNoWorks() throws Exception {
        TabActivity tab = launch(TabActivity.class, null);
        tab.mTabHost.setCurrentTab(1);
        settle();
        RecyclerView grid = (RecyclerView) tab.findViewById(R.id.product_list_rv);
        final SwipeRefreshLayout refresh = (SwipeRefreshLayout) grid.getParent();
        assertTrue(idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return !refresh.isRefreshing(); // stops once the feed answered
            }
        }));
        assertEquals(0, grid.getAdapter().getItemCount());
    }

    @Test
    public void userSeesAWorkWithCommentsAndContactsItsCameraman() throws Exception {
        String cam = register("13900000001", "3", "摄影师甲");
        api("addzp", "token", cam, "zp", img("a") + "," + img("b") + ",");
        signIn("13900000002", "1", "用户乙");
        Production work = works().get(0);
        long topic = comment("zp_" + work.acid, "拍得不错");

        ProductDetailActivity detail = detail(work);
        String shown = texts(detail);
        assertTrue(shown, shown.contains("浏览 1|") && shown.contains("评论 1|") && shown.contains("拍得不错|")
                && shown.contains("用户乙|"));
        assertEquals("2", ((TextView) detail.findViewById(R.id.pi_product_num_tv)).getText().toString());
        assertEquals("1", Backend.rows("works").get(0).get("clicknum"));

        detail.findViewById(R.id.pi_do_contact_tv).performClick();
        Intent order = nextStarted(detail);
        assertEquals("com.weltalia.ralvonex.ui.PublishOrderActivity", order.getComponent().getClassName());
        assertEquals(userId("摄影师甲"), order.getStringExtra("cameraman_id"));

        detail.findViewById(R.id.publisher_info_rl).performClick();
        assertEquals(userId("摄影师甲"), ((User) nextStarted(detail).getParcelableExtra("user_info")).uid);

        detail.findViewById(R.id.pi_product_cover_fri).performClick();
        Intent gallery = nextStarted(detail);
        assertEquals(0, gallery.getIntExtra("type", -1));
        assertEquals(2, gallery.getParcelableArrayListExtra("product_images").size());

        detail.findViewById(R.id.comment_view).performClick();
        Intent comments = nextStarted(detail);
        assertEquals(ProductCommentActivity.class.getName(), comments.getComponent().getClassName());
        assertEquals(work.acid, comments.getStringExtra("id"));
        assertEquals(1, comments.getIntExtra("comment_count", 0));

        // replying to the shown comment opens the comment editor on the work's topic
        detail.findViewById(R.id.pi_one_do_comment).performClick();
        Intent editor = nextStarted(detail);
        assertEquals(topic, editor.getLongExtra(CommentEditActivity.EXTRA_TOPIC_ID, 0));
        assertEquals("用户乙", editor.getStringExtra(CommentEditActivity.EXTRA_REPLY_NICK));
    }

    @Test
    public void visitorSeesNoContactAndIsAskedToLogInToComment() throws Exception {
        String cam = register("13900000001", "3", "摄影师甲");
        api("addzp", "token", cam, "zp", img("a") + ",");
        Production work = works().get(0);

        ProductDetailActivity detail = detail(work);
        assertEquals(View.GONE, detail.findViewById(R.id.pi_do_contact_tv).getVisibility());

        ProductPhotoGalleryActivity gallery = launch(ProductPhotoGalleryActivity.class, new Intent()
                .putExtra("type", 0).putParcelableArrayListExtra("product_images", work.carmens));
        gallery.findViewById(R.id.photo_comment_ib).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("账号尚未登录，请先登录", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("com.weltalia.ralvonex.ui.UserManLoginActivity", nextStarted(gallery).getComponent().getClassName());

        ProductCommentActivity comments = launch(ProductCommentActivity.class, new Intent()
                .putExtra("id", work.acid).putExtra("type", 1));
        shadowOf(comments).clickMenuItem(R.id.commit);
        assertTrue(ShadowAlertDialog.getLatestDialog().isShowing());
        assertFalse(comments.isFinishing());
    }

    @Test
    public void galleryLikesAPhotoAndJumpsToOneFromTheGrid() throws Exception {
        String cam = register("13900000001", "3", "摄影师甲");
        api("addzp", "token", cam, "zp", img("a") + "," + img("b") + "," + img("c") + ",");
        signIn("13900000002", "1", "用户乙");
        Production work = works().get(0);

        ProductPhotoGalleryActivity gallery = launch(ProductPhotoGalleryActivity.class, new Intent()
                .putExtra("type", 0).putParcelableArrayListExtra("product_images", work.carmens));
        TextView pageNum = (TextView) gallery.findViewById(R.id.toolbar_label_tv);
        assertEquals("1/3", pageNum.getText().toString());
        ((ViewPager) gallery.findViewById(R.id.photo_gallery_pager)).setCurrentItem(1);
        assertEquals("2/3", pageNum.getText().toString());

        gallery.findViewById(R.id.photo_like_ib).performClick();
        waitFor("likes", 1);
        assertEquals(work.carmens.get(1).acsid, Backend.rows("likes").get(0).get("acsid"));
        toastShows("喜欢成功！");

        gallery.findViewById(R.id.photo_comment_ib).performClick();
        settle();
        Intent editor = nextStarted(gallery);
        assertEquals(CommentEditActivity.class.getName(), editor.getComponent().getClassName());
        assertNotEquals(0L, editor.getLongExtra(CommentEditActivity.EXTRA_TOPIC_ID, 0));

        gallery.findViewById(R.id.photo_grid).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(gallery).getNextStartedActivityForResult();
        ProductPhotoGridActivity grid = launch(ProductPhotoGridActivity.class, asked.intent);
        RecyclerView cells = list(grid, R.id.photo_grid, 3);
        cells.getChildAt(2).performClick();
        assertTrue(grid.isFinishing());
        shadowOf(gallery).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(grid).getResultIntent());
        assertEquals("3/3", pageNum.getText().toString());
    }

    @Test
    public void galleryOfAnEventOrAPersonHasNoLikeOrComment() throws Exception {
        ArrayList<ActivityImg> images = new ArrayList<ActivityImg>();
        for (String name : new String[]{"e1", "e2"}) {
            ActivityImg image = new ActivityImg();
            image.aiid = name;
            image.img = img(name);
            images.add(image);
        }
        ProductPhotoGalleryActivity event = launch(ProductPhotoGalleryActivity.class, new Intent()
                .putExtra("type", 1).putParcelableArrayListExtra("act_images", images).putExtra("position", 1));
        assertEquals(View.GONE, event.findViewById(R.id.photo_like_ib).getVisibility());
        assertEquals(View.GONE, event.findViewById(R.id.photo_comment_ib).getVisibility());
        assertEquals(1, ((ViewPager) event.findViewById(R.id.photo_gallery_pager)).getCurrentItem());

        ProductPhotoGalleryActivity person = launch(ProductPhotoGalleryActivity.class, new Intent()
                .putExtra("type", 3).putParcelableArrayListExtra("person_product", new ArrayList<PersonProductInfo>()));
        assertNull(person.findViewById(R.id.photo_like_ib));
    }

    @Test
    public void userCommentsOnAWorkPagesAndRepliesToAComment() throws Exception {
        String cam = register("13900000001", "3", "摄影师甲");
        api("addzp", "token", cam, "zp", img("a") + ",");
        signIn("13900000002", "1", "用户乙");
        Production work = works().get(0);
        long topic = 0;
        for (int i = 1; i <= 16; i++) {
            topic = comment("zp_" + work.acid, "评论" + i);
        }

        ProductCommentActivity screen = launch(ProductCommentActivity.class, new Intent()
                .putExtra("id", work.acid).putExtra("type", 1).putExtra("comment_count", 16));
        RecyclerView rows = list(screen, R.id.comment_list, 16);
        assertTrue(texts(screen).contains("评论16|"));
        final RecyclerView list = rows;
        final ProductCommentActivity shown = screen;
        assertTrue(idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                layout(list, 1920);
                list.scrollBy(0, 100000);
                return texts(shown).contains("评论1|");
            }
        }));
        assertEquals(17, rows.getAdapter().getItemCount());

        rows.scrollToPosition(0);
        layout(rows, 1920);
        rows.getChildAt(1).findViewById(R.id.doComment_ib).performClick();
        Intent reply = nextStarted(screen);
        assertEquals(topic, reply.getLongExtra(CommentEditActivity.EXTRA_TOPIC_ID, 0));
        assertNotEquals(0L, reply.getLongExtra(CommentEditActivity.EXTRA_REPLY_ID, 0));

        EditText input = (EditText) rows.getChildAt(0).findViewById(R.id.commentInput);
        TextView count = (TextView) rows.getChildAt(0).findViewById(R.id.wordCountView);
        input.setText("   ");
        shadowOf(screen).clickMenuItem(R.id.commit);
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        input.setText("好看ab");
        assertEquals("197/200", count.getText().toString());
        shadowOf(screen).clickMenuItem(R.id.commit);
        settle();
        assertEquals("发表成功", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        assertEquals(17, commentCount("zp_" + work.acid));
    }

    @Test
    public void shareAWorkToAPlatform() throws Exception {
        String cam = register("13900000001", "3", "摄影师甲");
        api("addzp", "token", cam, "zp", img("a") + ",", "name", "秋日");
        Production work = works().get(0);
        ProductDetailActivity detail = detail(work);

        detail.findViewById(R.id.pi_do_share).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("分享到", shadowOf(dialog).getTitle().toString());
        shadowOf(dialog).clickOnItem(0);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void userFollowsACameramanSeesTheirWorksAndOpensTheirLikes() throws Exception {
        String cam = register("13900000001", "3", "摄影师甲");
        api("upother", "token", cam, "sex", "2", "city", "南京");
        api("addzp", "token", cam, "zp", img("a") + ",");
        api("addzp", "token", cam, "zp", img("b") + ",");
        signIn("13900000002", "1", "用户乙");

        User her = new User();
        her.uid = (String) userId("摄影师甲");
        her.username = "摄影师甲";
        UserDetailActivity profile = launch(UserDetailActivity.class, new Intent().putExtra("user_info", her));
        RecyclerView grid = list(profile, R.id.photo_list, 3);
        waitText(profile, "她的约拍|她的活动|她的喜欢|她的关注|");
        assertTrue(texts(profile).contains("摄影师甲|南京|"));
        assertEquals(View.VISIBLE, profile.findViewById(R.id.do_order_btn).getVisibility());

        Button follow = (Button) profile.findViewById(R.id.do_attention_btn);
        assertEquals("关注Ta", follow.getText().toString());
        follow.performClick();
        waitFor("follows", 1);
        waitText(profile, "取消关注|");
        assertEquals("取消关注", follow.getText().toString());
        assertEquals(her.uid, Backend.rows("follows").get(0).get("auid"));
        follow.performClick();
        waitFor("follows", 0);
        waitText(profile, "关注Ta|");
        assertEquals("关注Ta", follow.getText().toString());

        grid.getChildAt(0).findViewById(R.id.like).performClick();
        Intent likes = nextStarted(profile);
        assertEquals(PiMyLikeActivity.class.getName(), likes.getComponent().getClassName());
        assertEquals(her.uid, likes.getStringExtra("user_id"));
    }

    @Test
    public void ownProfileHidesFollowAndAnAnswerToASignUpCloses() throws Exception {
        String mine = signIn("13900000002", "1", "用户乙").token;
        User me = new User();
        me.uid = (String) userId("用户乙");
        UserDetailActivity own = launch(UserDetailActivity.class, new Intent().putExtra("user_info", me));
        list(own, R.id.photo_list, 2);
        waitText(own, "我的约拍|我的喜欢|我的关注|");
        assertEquals(View.GONE, own.findViewById(R.id.opt_ll).getVisibility());

        String cam = register("13900000001", "3", "摄影师甲");
        api("ypadd", "token", mine, "optype", "1", "title", "婚纱照", "starttime", "2030-05-01 10:00");
        api("ypbm", "token", cam, "ypid", (String) Backend.rows("orders").get(0).get("ypid"));
        User her = new User();
        her.uid = (String) userId("摄影师甲");
        UserDetailActivity asked = launch(UserDetailActivity.class, new Intent().putExtra("user_info", her)
                .putExtra("is_msg", true).putExtra("is_agree", "0")
                .putExtra("nmid", (String) Backend.rows("signups").get(0).get("nmid")));
        assertEquals(View.VISIBLE, asked.findViewById(R.id.opt_msg_ll).getVisibility());
        asked.findViewById(R.id.do_msg_agree_tv).performClick();
        assertTrue(idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return "1".equals(Backend.rows("signups").get(0).get("is_agree"));
            }
        }));
        toastShows("已同意");
        assertTrue(asked.isFinishing());
    }

    @Test
    public void likedWorksAndFollowsOfMeAndOfAnother() throws Exception {
        String cam = register("13900000001", "3", "摄影师甲");
        api("addzp", "token", cam, "zp", img("a") + ",");
        api("addzp", "token", cam, "zp", img("b") + "," + img("c") + ",");
        String fan = register("13900000003", "1", "用户丙");
        api("adduserfav", "token", fan, "acsid", picId(img("b")));
        String mine = signIn("13900000002", "1", "用户乙").token;
        api("adduserfav", "token", mine, "acsid", picId(img("a")));
        api("about", "token", mine, "auid", (String) userId("摄影师甲"));

        PiMyLikeActivity myLikes = launch(PiMyLikeActivity.class, null);
        list(myLikes, R.id.product_list, 1);
        assertTrue(texts(myLikes).contains("喜欢的作品|") && texts(myLikes).contains("1张|"));
        PiMyLikeActivity hisLikes = launch(PiMyLikeActivity.class, new Intent()
                .putExtra("user_id", (String) userId("用户丙")).putExtra("user_sex", "1"));
        list(hisLikes, R.id.product_list, 1);
        assertTrue(texts(hisLikes).contains("2张|"));

        PiMyAttrActivity myFollows = launch(PiMyAttrActivity.class, null);
        RecyclerView rows = list(myFollows, R.id.attr_list, 1);
        assertTrue(texts(myFollows), texts(myFollows).contains("摄影师甲|") && texts(myFollows).contains("摄影师|"));
        rows.getChildAt(0).performClick();
        assertEquals(UserDetailActivity.class.getName(), nextStarted(myFollows).getComponent().getClassName());
        PiMyAttrActivity hisFollows = launch(PiMyAttrActivity.class, new Intent()
                .putExtra("user_id", (String) userId("用户丙")));
        becomes(hisFollows.findViewById(android.R.id.empty), View.VISIBLE);
    }

    @Test
    public void cameramanUploadsPicturesAsNewWorks() throws Exception {
        String mine = signIn("13900000001", "3", "摄影师甲").token;
        api("addzp", "token", mine, "zp", img("old") + ",");
        phonePictures(2);

        ActivityController<PersonProductGridActivity> frame = Robolectric.buildActivity(PersonProductGridActivity.class,
                new Intent(app(), PersonProductGridActivity.class).putExtra("title", "我的作品")).setup();
        PersonProductGridActivity works = frame.get();
        RecyclerView cells = list(works, R.id.photo_grid_rv, 2);
        assertTrue(texts(works).contains("我的作品|"));
        cells.getChildAt(0).performClick();
        Intent pick = nextStarted(works);
        assertTrue(pick.getBooleanExtra("is_person_product", false));

        PickPictureActivity picker = launch(PickPictureActivity.class, pick);
        RecyclerView pictures = list(picker, R.id.photo_grid, 2);
        check(pictures, 0);
        check(pictures, 1);
        Button sure = (Button) picker.findViewById(R.id.toolbar_sure_btn);
        assertEquals("确定(2/9)", sure.getText().toString());
        sure.performClick();
        waitFor("works", 2);
        toastShows("上传成功！");
        assertTrue(picker.isFinishing());
        assertEquals(2, Backend.rows("files").size());
        assertEquals(3, Backend.rows("pics").size());

        frame.pause().resume();
        list(works, R.id.photo_grid_rv, 4);
    }

    @Test
    public void pickerLimitsByCaller() throws Exception {
        phonePictures(10);
        // a publish form: one to nine pictures, the count as n/9
        PickPictureActivity form = launch(PickPictureActivity.class, null);
        RecyclerView grid = list(form, R.id.photo_grid, 10);
        Button sure = (Button) form.findViewById(R.id.toolbar_sure_btn);
        sure.performClick();
        assertEquals("请至少选择一张照片", ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 10; i++) {
            check(grid, i);
        }
        assertEquals("最多只能选择9张图片", ShadowToast.getTextOfLatestToast());
        assertFalse(((CheckBox) grid.getChildAt(9).findViewById(R.id.pick_picture_cb)).isChecked());
        assertEquals("确定(9/9)", sure.getText().toString());
        sure.performClick();
        assertEquals(9, shadowOf(form).getResultIntent().getStringArrayListExtra("seleted_image_paths").size());

        // a chat: one picture
        PickPictureActivity chat = launch(PickPictureActivity.class, new Intent().putExtra("is_chat", true));
        grid = list(chat, R.id.photo_grid, 10);
        check(grid, 3);
        check(grid, 4);
        assertEquals("只能选择一张图片", ShadowToast.getTextOfLatestToast());
        assertEquals("确定", ((Button) chat.findViewById(R.id.toolbar_sure_btn)).getText().toString());
        chat.findViewById(R.id.toolbar_sure_btn).performClick();
        ArrayList<String> picked = shadowOf(chat).getResultIntent().getStringArrayListExtra("seleted_image_paths");
        assertEquals(1, picked.size());

        // the profile form: three at least, the count as (n)
        PickPictureActivity profile = launch(PickPictureActivity.class, new Intent().putExtra("is_user_info", true));
        grid = list(profile, R.id.photo_grid, 10);
        check(grid, 0);
        check(grid, 1);
        sure = (Button) profile.findViewById(R.id.toolbar_sure_btn);
        assertEquals("确定(2)", sure.getText().toString());
        sure.performClick();
        assertEquals("请至少选择三张照片", ShadowToast.getTextOfLatestToast());
        check(grid, 2);
        sure.performClick();
        assertEquals(3, shadowOf(profile).getResultIntent().getStringArrayListExtra("seleted_image_paths").size());

        // a tap on a picture shows it full size
        grid.getChildAt(4).findViewById(R.id.pick_picture_iv).performClick();
        Intent full = nextStarted(profile);
        PickPictureGalleryActivity gallery = launch(PickPictureGalleryActivity.class, full);
        assertEquals("5/10", ((TextView) gallery.findViewById(R.id.toolbar_label_tv)).getText().toString());
    }

    // ------------------------------------------------------------------ screens

    private static ProductDetailActivity detail(Production work) throws Exception {
        final ProductDetailActivity detail = launch(ProductDetailActivity.class, new Intent().putExtra("product_info", work));
        assertTrue(idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return "摄影师甲".equals(((TextView) detail.findViewById(R.id.pi_publisher_nickname_tv)).getText().toString());
            }
        }));
        return detail;
    }

    /** The work the first card of the feed opens. */
    private static Production firstWork(Activity tab, RecyclerView grid) {
        grid.getChildAt(0).performClick();
        Intent detail = nextStarted(tab);
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        return detail.getParcelableExtra("product_info");
    }

    private static void check(RecyclerView grid, int position) {
        grid.scrollToPosition(position);
        layout(grid, 1920);
        grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.pick_picture_cb).performClick();
    }

    private static void waitText(final Activity screen, final String text) throws Exception {
        assertTrue(texts(screen), idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return texts(screen).contains(text);
            }
        }));
    }

    private static void waitFor(final String table, final int rows) throws Exception {
        assertTrue(table, idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return Backend.rows(table).size() == rows;
            }
        }));
    }

    // ------------------------------------------------------------------ the phone's pictures

    static final List<String> PICTURES = new ArrayList<String>();

    /** Puts count pictures on the phone, in the media store the picker reads. */
    private static void phonePictures(int count) throws Exception {
        PICTURES.clear();
        for (int i = 0; i < count; i++) {
            File file = File.createTempFile("pic" + i + "-", ".jpg");
            FileOutputStream out = new FileOutputStream(file);
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) i});
            out.close();
            PICTURES.add(file.getPath());
        }
        Robolectric.setupContentProvider(MediaPictures.class, "media");
    }

    /** The phone's media store, with the pictures of PICTURES. */
    public static class MediaPictures extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data"});
            for (String path : PICTURES) cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    // ------------------------------------------------------------------ the comment store

    /** Writes a comment on the topic of key as the signed-in comment account; returns the topic id. */
    private static long comment(String key, String text) throws Exception {
        CyanSdk cyan = CyanSdk.getInstance(app());
        Answer<TopicLoadResp> topic = new Answer<TopicLoadResp>();
        cyan.loadTopic(key, "", "", null, 1, 1, null, "", 0, 0, topic);
        shadowOf(Looper.getMainLooper()).idle();
        cyan.submitComment(topic.value.topic_id, text, 0L, "", 42, 0F, "", new Answer<com.sohu.cyan.android.sdk.http.response.SubmitResp>());
        shadowOf(Looper.getMainLooper()).idle();
        return topic.value.topic_id;
    }

    private static int commentCount(String key) {
        Answer<com.sohu.cyan.android.sdk.http.response.TopicCountResp> count = new Answer<com.sohu.cyan.android.sdk.http.response.TopicCountResp>();
        CyanSdk.getInstance(app()).getCommentCount(key, "", 0L, count);
        shadowOf(Looper.getMainLooper()).idle();
        return count.value.count;
    }

    static class Answer<T> implements CyanRequestListener<T>, CallBack {
        T value;

        public void success() {
        }

        public void error(CyanException e) {
            throw new AssertionError(e.j);
        }

        public void onRequestSucceeded(T response) {
            value = response;
        }

        public void onRequestFailed(CyanException e) {
            throw new AssertionError(e.j);
        }
    }

    // ------------------------------------------- the backend, as other phones of the app use it

    private static String img(String name) {
        return Backend.baseUrl() + "/files/xiangce2/zp/" + name + ".jpg";
    }

    /** Signs in as AppTest does, and the comment account as the user too, as the log-in screen does. */
    protected static User signIn(String mobile, String role, String name, String... profile) throws Exception {
        User user = AppTest.signIn(mobile, role, name, profile);
        AccountInfo account = new AccountInfo();
        account.isv_refer_id = user.uid;
        account.nickname = user.username;
        CyanSdk.getInstance(app()).setAccountInfo(account, new Answer<Object>());
        return user;
    }

    /** The feed as the app reads it. */
    private static List<Production> works() throws Exception {
        List<Production> list = new ArrayList<Production>();
        for (com.google.gson.JsonElement e : api("zplist", "type", "2").getAsJsonArray("data")) {
            list.add(new Gson().fromJson(e, Production.class));
        }
        return list;
    }

    private static String picId(String img) {
        for (Map<String, Object> pic : Backend.rows("pics")) {
            if (img.equals(pic.get("img"))) return (String) pic.get("acsid");
        }
        throw new AssertionError("no picture " + img);
    }

    private static Object workId(String icon) {
        for (Map<String, Object> work : Backend.rows("works")) {
            if (icon.equals(work.get("icon"))) return work.get("acid");
        }
        throw new AssertionError("no work " + icon);
    }
}
