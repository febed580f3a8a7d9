package com.weltalia.ralvonex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.ralvonex.util.FormValidator;
import com.ralvonex.util.NetworkUtil;
import com.ralvonex.util.PreferenceUtil;
import com.ralvonex.util.TimeFormatter;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** The rules that the jobs rest on: the role of the saved user, the form checks, message times. */
public class HelpersTest extends AppTest {

    @Test
    public void roleComesFromTheSavedUser() {
        assertEquals(0, NetworkUtil.getUserType(app()));
        PreferenceUtil.putString2(app(), "role", "3");
        assertEquals(0, NetworkUtil.getUserType(app()));
        PreferenceUtil.putString2(app(), "token", "t1");
        assertEquals(3, NetworkUtil.getUserType(app()));
        PreferenceUtil.clearToken(app());
        assertEquals(0, NetworkUtil.getUserType(app()));
    }

    @Test
    public void phoneAndBlankChecksToastAndRefuse() {
        EditText phone = new EditText(app());
        assertFalse(NetworkUtil.checkPhone(app(), phone));
        phone.setText("12345");
        assertFalse(NetworkUtil.checkPhone(app(), phone));
        assertEquals(app().getString(R.string.register_phone_incorrect), ShadowToast.getTextOfLatestToast());
        phone.setText("13912345678");
        assertTrue(NetworkUtil.checkPhone(app(), phone));
        assertFalse(FormValidator.checkNotEmpty(app(), "   ", "请输入主题"));
        assertEquals("请输入主题", ShadowToast.getTextOfLatestToast());
        assertTrue(FormValidator.checkNotEmpty(app(), " 婚纱 ", "请输入主题"));
    }

    @Test
    public void messageTimesByRange() throws Exception {
        Calendar at = Calendar.getInstance();
        at.set(Calendar.HOUR_OF_DAY, 9);
        at.set(Calendar.MINUTE, 5);
        assertEquals("上午 09:05", format(at));
        at.add(Calendar.DAY_OF_MONTH, -1);
        assertEquals("昨天 09:05", format(at));
        at.add(Calendar.DAY_OF_MONTH, -2);
        assertTrue(format(at).startsWith("星期"));
        at.add(Calendar.YEAR, -1);
        assertEquals(at.get(Calendar.YEAR) + "年" + (at.get(Calendar.MONTH) + 1) + "月" + at.get(Calendar.DAY_OF_MONTH) + "日", format(at));
    }

    private static String format(Calendar at) throws Exception {
        return new TimeFormatter(app(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(at.getTime())).format();
    }
}
