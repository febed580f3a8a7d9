package com.weltalia.ralvonex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;

/** The first commit's resource numbers, which public.xml pins, in aapt's R. */
public class BuildTest extends AppTest {

    @Test
    public void firstCommitNumbersNameTheirResources() {
        Resources res = app().getResources();
        assertEquals("fragment_userman_verify_send", res.getResourceEntryName(2130968695));
        assertEquals("toolbar_label_tv", res.getResourceEntryName(2131493466));
        assertEquals("sencond", res.getResourceEntryName(2131099805));
        assertEquals("ic_up", res.getResourceEntryName(2130837661));
        View layout = LayoutInflater.from(app()).inflate(2130968695, null);
        assertNotNull(layout.findViewById(2131493466));
    }
}
