package com.weltalia.ralvonex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;

import com.ralvonex.util.GsonUtil;
import com.weltalia.ralvonex.model.AgResponse;
import com.weltalia.ralvonex.model.Group;
import com.weltalia.ralvonex.model.Production;
import com.weltalia.ralvonex.model.User;

import org.junit.Test;

/** The resource numbers that the code writes, and the models read from the server's envelope. */
public class BuildTest extends AppTest {

    @Test
    public void numbersThatTheCodeWritesNameTheirResources() {
        Resources res = app().getResources();
        assertEquals("fragment_userman_verify_send", res.getResourceEntryName(2130968695));
        assertEquals("toolbar_label_tv", res.getResourceEntryName(2131493466));
        assertEquals("sencond", res.getResourceEntryName(2131099805));
        assertEquals("ic_up", res.getResourceEntryName(2130837661));
        View layout = LayoutInflater.from(app()).inflate(2130968695, null);
        assertNotNull(layout.findViewById(2131493466));
    }

    @Test
    public void modelsParseFromTheEnvelope() {
        AgResponse<User> one = GsonUtil.fromJson(AgResponse.class,
                "{\"status\":\"1\",\"msg\":\"ok\",\"data\":{\"uid\":\"7\",\"username\":\"小王\",\"role\":\"3\"}}", User.class);
        assertEquals("1", one.status);
        assertEquals("小王", one.data.username);

        AgResponse<Group<Production>> list = GsonUtil.fromJson(AgResponse.class,
                "{\"status\":\"1\",\"pages\":\"3\",\"data\":[{\"acid\":\"1\"},{\"acid\":\"2\"}]}", Group.class, Production.class);
        assertEquals("3", list.pages);
        assertEquals(2, list.data.size());
        assertEquals("2", list.data.get(1).acid);

        AgResponse<?> none = GsonUtil.fromJson(AgResponse.class, "{\"status\":\"0\",\"msg\":\"密码错误\"}");
        assertEquals("密码错误", none.msg);
        assertNull(none.data);
    }
}
