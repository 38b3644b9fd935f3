package com.tencent.dorlevel.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.tencent.dorlevel.AppStart;
import com.tencent.dorlevel.config.data.CommonConfig;
import com.tencent.dorlevel.config.data.JsonConfig;
import com.tencent.dorlevel.navigation.NavigationActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The start's config step asks the backend for the common config; the app keeps it on the device and, started again,
 * reads the kept config (not its bundled default) before any request.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class ConfigFromStartTest {
    @Test
    public void commonConfigFromTheBackendIsKeptAcrossARestart() throws Exception {
        NavigationActivity home = AppStart.home();
        File kept = new File(home.getFilesDir(), "boodo_common_config.xml");
        for (int i = 0; i < 100 && !kept.exists(); i++) {
            AppStart.idle();
        }
        assertTrue(kept.exists());
        String served = "OPPO R7s,OPPO R8107,OPPO R7t,VIVO X9";
        assertEquals(served, new JSONObject(new String(Files.readAllBytes(kept.toPath()), StandardCharsets.UTF_8))
                .getJSONObject("title_bar_wrong_model").getString("model"));
        assertTrue(CommonConfig.instance.getTitleBarHeightWrongList().contains("VIVO X9"));

        // A restart: the new process's config holds nothing yet and has not read (JsonConfig's first state), so the
        // first read goes to what was kept.
        java.lang.reflect.Field json = JsonConfig.class.getDeclaredField("configJson");
        json.setAccessible(true);
        json.set(CommonConfig.instance, null);
        java.lang.reflect.Field state = JsonConfig.class.getDeclaredField("parseState");
        state.setAccessible(true);
        ((AtomicInteger) state.get(CommonConfig.instance)).set(0);
        assertNull(CommonConfig.instance.getJson());
        AppStart.waitFor(() -> CommonConfig.instance.getJson() != null);
        assertEquals(served.toUpperCase(), String.join(",", CommonConfig.instance.getTitleBarHeightWrongList()));
    }
}
