package com.tencent.dorlevel.hippy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.dorlevel.AppStart;
import com.tencent.dorlevel.R;
import com.tencent.dorlevel.navigation.NavigationActivity;
import com.tencent.mtt.hippy.HippyRootView;
import com.tencent.mtt.hippy.common.HippyMap;
import com.tencent.mtt.hippy.modules.HippyModuleManager;
import com.tencent.mtt.hippy.modules.Promise;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * From the app's start a Hippy page is opened with its module's bundle: the page shows, and its script's calls to
 * the app's "nativeEvent" module (as the engine hands them on) set the page's title and answer its load times.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class HippyFromStartTest {
    @Test
    public void hippyPageAnswersItsScriptThroughTheAppModules() throws Exception {
        NavigationActivity home = AppStart.home();
        File bundle = new File(home.getCacheDir(), "hippy/index.android.js");
        bundle.getParentFile().mkdirs();
        Files.write(bundle.toPath(), "// ranking page".getBytes(StandardCharsets.UTF_8));
        HippyJumpHelper.INSTANCE.openHippyWithFilePath(home, "ranking", bundle.getPath());
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(HippyActivity.class.getName(), open.getComponent().getClassName());
        HippyActivity page = Robolectric.buildActivity(HippyActivity.class, open).setup().get();
        AppStart.idle();

        HippyRootView root = find(page.getWindow().getDecorView());
        assertNotNull("the module's root view is shown", root);
        HippyModuleManager engine = root.getEngineContext().getModuleManager();

        call(engine, "ui", "setTitle", "{\"title\":\"Weekly ranking\"}");
        AppStart.idle();
        assertEquals("Weekly ranking", ((TextView) page.findViewById(R.id.center_text)).getText().toString());

        HippyMap times = call(engine, "data", "getPerformance", "{}");
        long clickStart = ((HippyData) open.getSerializableExtra("hippyData")).getStartTime();
        assertEquals(clickStart, times.get("clickStart"));
        assertTrue(times.toString(), (Long) times.get("hippyStart") >= clickStart);
        assertTrue(times.toString(), (Long) times.get("loadJsBundle") >= (Long) times.get("hippyStart"));
    }

    /** Calls nativeEvent.message as a page's script does; returns what the module resolved, if anything. */
    private static HippyMap call(HippyModuleManager engine, String module, String method, String params) throws Exception {
        HippyMap message = new HippyMap();
        message.pushString("moduleName", module);
        message.pushString("method", method);
        HippyMap args = new HippyMap();
        args.pushJSONObject(new org.json.JSONObject(params));
        message.pushMap("params", args);
        HippyMap[] answer = new HippyMap[1];
        engine.callNatives("nativeEvent", "message", new Object[]{message}, new Promise() {
            @Override
            public void resolve(Object value) {
                answer[0] = (HippyMap) value;
            }

            @Override
            public void reject(Object error) {
                throw new AssertionError(error);
            }
        });
        return answer[0];
    }

    private static HippyRootView find(View view) {
        if (view instanceof HippyRootView) {
            return (HippyRootView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                HippyRootView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
