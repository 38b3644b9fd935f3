package com.tencent.hybrid.plugin;

import com.tencent.dorlevel.AppStart;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.tencent.hybrid.HybridConfig;
import com.tencent.hybrid.HybridManager;
import com.tencent.hybrid.api.HybridWebView;
import com.tencent.hybrid.api.PluginRegistry;
import com.tencent.hybrid.jsbridge.parse.CallInfo;
import com.tencent.hybrid.jsbridge.parse.DefaultHandlerRegistry;
import com.tencent.hybrid.jsbridge.parse.JsBridgeCall;
import com.tencent.hybrid.jsbridge.plugin.JsPlugin;
import com.tencent.hybrid.jsbridge.plugin.PluginProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** A page's jsbridge:// request goes from the engine, by scheme and page permission, to the named plugin. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.AttachedApplication.class)
public class JsPluginEngineTest {
    private static boolean permitted;
    private JsBridgeCall received;
    private final List<String> lifecycle = new ArrayList<>();
    private JsPluginEngine engine;
    private HybridWebView view;

    @Before
    public void setUp() {
        permitted = true;
        PluginRegistry registry = (PluginRegistry) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{PluginRegistry.class}, (p, m, a) -> m.getName().equals("hasPermission") ? permitted : defaultOf(m.getReturnType()));
        HybridManager.getInstance().init((Application) RuntimeEnvironment.getApplication(),
                new HybridConfig.Builder().setPluginRegistry(registry).build());
        final JsPlugin ui = new JsPlugin() {
            @Override
            public String getName() {
                return "ui";
            }

            @Override
            public boolean handleCall(HybridWebView webView, CallInfo call) {
                received = (JsBridgeCall) call;
                return true;
            }

            @Override
            public void onStop() {
                lifecycle.add("stop");
            }

            @Override
            public void onDestroy() {
                lifecycle.add("destroy");
            }
        };
        engine = new JsPluginEngine(null, new DefaultHandlerRegistry(), new PluginProvider() {
            @Override
            public JsPlugin getPlugin(String name) {
                return null;
            }

            @Override
            public List<JsPlugin> getPlugins() {
                return Collections.singletonList(ui);
            }
        });
        view = (HybridWebView) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{HybridWebView.class},
                (p, m, a) -> m.getName().equals("getWebUrl") ? "https://page.example/index.html" : defaultOf(m.getReturnType()));
    }

    private static Object defaultOf(Class<?> type) {
        if (type == boolean.class) return false;
        if (type == int.class) return 0;
        if (type == long.class) return 0L;
        return null;
    }

    @Test
    public void queryFormRequestReachesNamedPluginWithDecodedValuesAndSn() {
        assertTrue(engine.handleJsRequest(view, "jsbridge://ui/setTitle?title=Hello%20there&x#7"));
        assertEquals("setTitle", received.methodName);
        assertArrayEquals(new String[]{"Hello there", ""}, received.args);
        assertEquals(7L, received.sequenceNumber);
    }

    @Test
    public void pathFormRequestTakesSnAndArgumentsFromSegments() {
        assertTrue(engine.handleJsRequest(view, "jsbridge://ui/toast/12/a%2Fb/c"));
        assertEquals("toast", received.methodName);
        assertEquals(12L, received.sequenceNumber);
        assertArrayEquals(new String[]{"a/b", "c"}, received.args);
    }

    @Test
    public void unknownSchemeIsRefused() {
        assertFalse(engine.handleJsRequest(view, "evilbridge://ui/setTitle?title=x#1"));
        assertNull(received);
    }

    @Test
    public void callWithoutPagePermissionNeverReachesPlugin() {
        permitted = false;
        assertFalse(engine.handleJsRequest(view, "jsbridge://ui/setTitle?title=x#1"));
        assertNull(received);
    }

    @Test
    public void stoppedPageKeepsItsPluginsUntilThePageIsDestroyed() {
        engine.onStop(view);   // the user leaves the page
        engine.onResume(view); // and comes back
        assertEquals(Collections.singletonList("stop"), lifecycle);
        engine.onDestroy(view);
        assertEquals(Arrays.asList("stop", "destroy"), lifecycle);
    }
}
