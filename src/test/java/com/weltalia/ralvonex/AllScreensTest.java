package com.weltalia.ralvonex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.weltalia.ralvonex.model.AgResponse;
import com.weltalia.ralvonex.model.Group;
import com.weltalia.ralvonex.model.ImageInfo;
import com.weltalia.ralvonex.model.Message;
import com.weltalia.ralvonex.model.Order;
import com.weltalia.ralvonex.model.ProductImg;
import com.weltalia.ralvonex.model.Production;
import com.weltalia.ralvonex.model.User;
import com.weltalia.ralvonex.ui.TipActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import localbackend.Backend;

/** Opens every activity the manifest declares, with the extras its callers give it, and checks that it shows. */
public class AllScreensTest extends AppTest {

    @Test
    public void everyDeclaredScreenShows() throws Exception {
        Map<String, Intent> extras = extrasOfScreens();
        ActivityInfo[] declared = app().getPackageManager()
                .getPackageInfo(app().getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        assertTrue(declared.length > 50);
        List<String> failed = new ArrayList<>();
        for (ActivityInfo info : declared) {
            Class<? extends Activity> cls = Class.forName(info.name).asSubclass(Activity.class);
            Intent intent = extras.containsKey(cls.getSimpleName()) ? extras.get(cls.getSimpleName()) : new Intent();
            intent.setClass(RuntimeEnvironment.getApplication(), cls);
            try {
                Activity screen = Robolectric.buildActivity(cls, intent).setup().get();
                settle();
                // The launcher shows its start picture as the window's background; the others, views.
                boolean shows = screen instanceof TipActivity
                        ? shadowOf(screen.getWindow().getDecorView().getBackground()).getCreatedFromResId() == R.drawable.default_launch
                        : count(screen.findViewById(android.R.id.content)) > 2;
                if (screen.isFinishing() || !shows) {
                    failed.add(info.name + ": " + (screen.isFinishing() ? "finishing" : "no views"));
                }
            } catch (Throwable e) {
                Throwable root = e;
                while (root.getCause() != null) {
                    root = root.getCause();
                }
                failed.add(info.name + ": " + root + " at " + root.getStackTrace()[0]);
            }
        }
        assertEquals("", String.join("\n", failed));
    }

    /** The extras of the screens that need them, made as their main callers make them from the backend's objects. */
    private static Map<String, Intent> extrasOfScreens() throws Exception {
        User other = signIn("13900000002", "3");
        User me = signIn("13900000001", "1");
        call("/aapi/ypadd", "token", me.token, "type", "1", "title", "毕业照", "starttime", "2030-06-01 09:00");
        call("/aapi/activeadd", "token", me.token, "title", "湖边外拍", "starttime", "2030-05-01 10:00", "longtime", "2",
                "lat", "32.0433", "lng", "118.7841", "address", "玄武湖");
        com.weltalia.ralvonex.model.Activity event = list(com.weltalia.ralvonex.model.Activity.class, "/aapi/activelist").get(0);
        call("/aapi/activebm", "token", other.token, "aid", event.aid);
        call("/aapi/sendchatnotice", "token", other.token, "uid", me.uid, "content", "你好");
        call("/aapi/addzp", "token", me.token, "zp", Backend.baseUrl() + "/upload/a.jpg");
        Production work = list(Production.class, "/aapi/zplist").get(0);
        Production workDetail = data(Production.class, "/aapi/zpdetail", "acid", work.acid);
        event = data(com.weltalia.ralvonex.model.Activity.class, "/aapi/activedetail", "aid", event.aid);

        Map<String, Message> messages = new HashMap<>();
        for (Message m : list(Message.class, "/aapi/mynotice", "token", me.token)) {
            messages.put(m.messagetype, m);
        }
        assertTrue(messages.keySet().toString(), messages.keySet().containsAll(java.util.Arrays.asList("1", "3", "7")));
        ArrayList<ImageInfo> images = new ArrayList<>();
        for (ProductImg p : workDetail.carmens) {
            ImageInfo image = new ImageInfo();
            image.id = p.acsid;
            image.img = p.img;
            images.add(image);
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(app().getCacheDir() + "/a.jpg");
        double[] place = {32.0433, 118.7841};

        Map<String, Intent> extras = new HashMap<>();
        extras.put("ProductDetailActivity", new Intent().putExtra("product_info", work));
        extras.put("ProductCommentActivity", new Intent().putExtra("id", work.acid).putExtra("type", 1).putExtra("comment_count", 0));
        extras.put("ProductPhotoGalleryActivity", new Intent().putParcelableArrayListExtra("product_images", workDetail.carmens).putExtra("type", 0));
        extras.put("ProductPhotoGridActivity", new Intent().putParcelableArrayListExtra("images", images));
        extras.put("ActivityDetailActivity", new Intent().putExtra("activity_info", event));
        extras.put("ActivityDetailActivityV2", new Intent().putExtra("activity_info", event));
        extras.put("ActivityApplyListActivity", new Intent().putParcelableArrayListExtra("apply_info", event.bm));
        extras.put("ActivityDescribleActivity", new Intent().putExtra("url", event.weburl));
        extras.put("UploadedProductActivity", new Intent().putExtra("activity_id", event.aid));
        extras.put("PositionShowActivity", new Intent().putExtra("location_info", place));
        extras.put("PositionSelectActivity", new Intent().putExtra("location_info", place).putExtra("location_name", "玄武湖"));
        extras.put("RecCameramanActivity", new Intent().putExtra("publish_point", place));
        extras.put("OrderDetailActivity", new Intent().putExtra("order_info", list(Order.class, "/aapi/yplist", "token", other.token, "role", "3").get(0)));
        extras.put("UserDetailActivity", new Intent().putExtra("user_info", list(User.class, "/aapi/syslist", "token", me.token).get(0)));
        extras.put("MsgOptUserListActivity", new Intent().putExtra("msg_info", messages.get("1")));
        extras.put("MsgOperationActivity", new Intent().putExtra("msg_info", messages.get("3")));
        extras.put("MsgChatActivity", new Intent().putExtra("msg_info", messages.get("7")));
        extras.put("PersonProductGridActivity", new Intent().putExtra("title", "我的作品"));
        extras.put("ProfileModifyActivity", new Intent().putExtra("title", "修改昵称").putExtra("type", 0).putExtra("content", me.username));
        extras.put("PickPictureGalleryActivity", new Intent().putStringArrayListExtra("data", paths).putExtra("item_position", 0));
        extras.put("UserManVerifyingActivity", new Intent().putExtra("from", 1).putExtra("phone_num", "13900000003").putExtra("password", "secret1"));
        return extras;
    }

    private static <T> T data(Type type, String path, String... keyValues) throws Exception {
        AgResponse<T> response = new Gson().fromJson(call(path, keyValues),
                TypeToken.getParameterized(AgResponse.class, type).getType());
        return response.data;
    }

    private static <T> Group<T> list(Class<T> cls, String path, String... keyValues) throws Exception {
        return data(TypeToken.getParameterized(Group.class, cls).getType(), path, keyValues);
    }

    private static int count(View view) {
        int n = 1;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                n += count(((ViewGroup) view).getChildAt(i));
            }
        }
        return n;
    }
}
