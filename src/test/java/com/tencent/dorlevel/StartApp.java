package com.tencent.dorlevel;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.tencent.dorlevel.login.AccountUtil;
import com.tencent.dorlevel.login.LoginManager;
import com.tencent.dorlevel.navigation.NavigationActivity;
import com.tencent.dorlevel.router.Router;
import com.tencent.dorlevel.splash.SplashJumpUtil;
import com.tencent.tauth.Tencent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

/**
 * The README's start command: `mvn -B test -Dtest=StartApp [-Dlogin=<QQ open id>] [-Droute=boodo://dorlevel.tencent.com/...]`
 * starts the app as Android does (AppStart), signs the given QQ user in through the app's sign-in dialog, opens the given route through the app's own router from home (the screen it opens
 * gets the window focus, as Android gives it), and saves a PNG of each screen shown under target/screens (emptied
 * first), drawn once the screens have been looked at a moment. A web page it opens gets its load and title reported as
 * the web engine reports them (Robolectric's web view loads nothing).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        List<Activity> shown = new ArrayList<>();
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityResumed(Activity activity) {
                if (!shown.contains(activity)) {
                    shown.add(activity);
                }
            }
            @Override public void onActivityCreated(Activity activity, Bundle state) { }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
        NavigationActivity home = AppStart.home();
        String login = System.getProperty("login", "");
        if (!login.isEmpty()) {
            // A returning user signs in with QQ (its stand-in answers for the given open id) through the app's sign-in.
            System.setProperty(Tencent.OPENID_PROPERTY, login);
            LoginManager.login(home);
            ShadowDialog.getLatestDialog().findViewById(R.id.login_qq).performClick();
            AppStart.waitFor(() -> AccountUtil.LoginState.isLogin());
            assertTrue("QQ signed no one in: " + login, AccountUtil.LoginState.isLogin());
        }
        String route = System.getProperty("route", "");
        if (!route.isEmpty()) {
            SplashJumpUtil.Companion.toActivePage(home, route);
            AppStart.idle();
            // Android's own requests (a permission dialog) open no screen of the app: the route's screen follows them.
            Intent open = shadowOf(home).getNextStartedActivity();
            while (open != null && open.getComponent() == null) {
                open = shadowOf(home).getNextStartedActivity();
            }
            if (open == null) {
                // A route that the splash's links don't name opens as the app's other links do, through its router.
                Router.INSTANCE.build(route, null).go(home);
                AppStart.idle();
                open = shadowOf(home).getNextStartedActivity();
            }
            assertNotNull("the route opened no screen: " + route, open);
            Activity opened = Robolectric.buildActivity(Class.forName(open.getComponent().getClassName()).asSubclass(Activity.class), open)
                    .setup().windowFocusChanged(true).get();
            for (int i = 0; i < 20; i++) {
                AppStart.idle();
            }
            // A web page: Robolectric's web view loads nothing, so the page it was given is fetched (through the
            // backend's web side) and its load and title are reported to the page's clients, as the web engine does.
            for (WebView web : webViews(opened.getWindow().getDecorView(), new ArrayList<>())) {
                String url = shadowOf(web).getLastLoadedUrl();
                if (url == null || !url.startsWith("http")) {
                    continue;
                }
                String page;
                try (InputStream in = new URL(url).openConnection(Backend.started().webProxy()).getInputStream()) {
                    page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
                shadowOf(web).getWebViewClient().onPageStarted(web, url, null);
                Matcher title = Pattern.compile("<title>(.*?)</title>", Pattern.DOTALL).matcher(page);
                if (title.find()) {
                    shadowOf(web).getWebChromeClient().onReceivedTitle(web, title.group(1).trim());
                }
                shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
                shadowOf(web).getWebViewClient().onPageFinished(web, url);
                AppStart.idle();
            }
        }
        // The user looks at the screens a moment: images fade in over their time once first drawn.
        for (Activity activity : shown) {
            View screen = activity.getWindow().getDecorView();
            screen.draw(new Canvas(Bitmap.createBitmap(Math.max(screen.getWidth(), 1), Math.max(screen.getHeight(), 1), Bitmap.Config.ARGB_8888)));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        File dir = new File("target/screens");
        assertTrue(dir.isDirectory() || dir.mkdirs());
        for (File old : dir.listFiles()) {
            assertTrue(old.delete());
        }
        for (int i = 0; i < shown.size(); i++) {
            Activity activity = shown.get(i);
            View screen = activity.getWindow().getDecorView();
            Bitmap png = Bitmap.createBitmap(Math.max(screen.getWidth(), 1), Math.max(screen.getHeight(), 1), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(png));
            File file = new File(dir, (i + 1) + "-" + activity.getClass().getSimpleName() + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                png.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screen shown: " + file);
        }
        assertTrue(shown.contains(home));
    }

    private static List<WebView> webViews(View view, List<WebView> found) {
        if (view instanceof WebView) {
            found.add((WebView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                webViews(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }
}
