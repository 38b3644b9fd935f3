package com.tencent.dorlevel.msgCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.dorlevel.AppStart;
import com.tencent.dorlevel.R;
import com.tencent.dorlevel.account.login.QQAccount;
import com.tencent.dorlevel.login.AccountUtil;
import com.tencent.dorlevel.login.AuthHelper;
import com.tencent.dorlevel.msgCenter.interact.InteractActivity;
import com.tencent.dorlevel.navigation.NavigationActivity;
import com.tencent.dorlevel.router.Router;
import com.tencent.dorlevel.splash.SplashJumpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import backend.Backend;
import backend.Store;

/** From home, the message centre's interactions page shows what others did with the user's post. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class InteractFromStartTest {

    @Test
    public void commentsAndLikesOnMyPostAreShown() {
        NavigationActivity home = AppStart.home();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogRightBtn).performClick();
        AppStart.idle();
        // The data's returning QQ user (a post of theirs, commented by one author and liked by the other), signed in
        // with the backend as the app does, follows a message centre link.
        QQAccount qq = new QQAccount();
        qq.setOpenId("qq-reader");
        qq.setSessionKey("qq-access-token");
        AccountUtil.INSTANCE.setAccount(AuthHelper.Companion.getInstance().loginByQQ(qq, 0)
                .timeout(10, TimeUnit.SECONDS).blockingFirst(), true);
        SplashJumpUtil.Companion.toActivePage(home, "boodo://dorlevel.tencent.com/MessageCenter");
        AppStart.idle();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(InteractActivity.class.getName(), next.getComponent().getClassName());
        InteractActivity page = Robolectric.buildActivity(InteractActivity.class, next).setup().get();
        // The page hides its own title bar under the screen's.
        assertEquals(View.GONE, page.findViewById(R.id.title_container).getVisibility());
        RecyclerView list = page.findViewById(R.id.list);
        AppStart.waitFor(() -> !(list.getAdapter() == null || list.getAdapter().getItemCount() < 2));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> titles = new ArrayList<>();
        List<String> comments = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.msg_title)).getText().toString());
            comments.add(((TextView) list.getChildAt(i).findViewById(R.id.comment)).getText().toString());
        }
        assertEquals(2, titles.size());
        assertEquals(true, titles.get(0).startsWith("Author Rivera"));
        assertEquals("Nice drawing!", comments.get(0));
        assertEquals(true, titles.get(1).startsWith("Author Okafor"));
    }

    @Test
    public void aCollectOfMyPostAndANewFanAreShown() {
        NavigationActivity home = AppStart.home();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogRightBtn).performClick();
        AppStart.idle();
        QQAccount qq = new QQAccount();
        qq.setOpenId("openid-fans");
        qq.setSessionKey("qq-access-token");
        AccountUtil.INSTANCE.setAccount(AuthHelper.Companion.getInstance().loginByQQ(qq, 0)
                .timeout(10, TimeUnit.SECONDS).blockingFirst(), true);
        // Elsewhere: one author collects the user's post, the other starts following the user.
        Store store = Backend.started().store();
        long now = System.currentTimeMillis() / 1000;
        Store.Post post = store.post(qq.getUin(), 2, "", "My second post", null, now - 60);
        store.collect(10001, post.postId, true, now);
        store.follow(10002, qq.getUin(), true);

        // The message entrance opens the interactions page on a tab (InteractActivity.openInteract).
        InteractActivity.Companion.openInteract(home, "collect");
        RecyclerView collects = shownList(shadowOf(home).getNextStartedActivity());
        assertEquals(1, collects.getChildCount());
        assertEquals(true, ((TextView) collects.getChildAt(0).findViewById(R.id.title)).getText().toString()
                .startsWith("Author Rivera"));

        InteractActivity.Companion.openInteract(home, "fans");
        RecyclerView fans = shownList(shadowOf(home).getNextStartedActivity());
        assertEquals(1, fans.getChildCount());
        assertEquals(true, ((TextView) fans.getChildAt(0).findViewById(R.id.name)).getText().toString().startsWith("Author Okafor"));
    }

    private static RecyclerView shownList(Intent next) {
        assertEquals(InteractActivity.class.getName(), next.getComponent().getClassName());
        InteractActivity page = Robolectric.buildActivity(InteractActivity.class, next).setup().get();
        RecyclerView list = page.findViewById(R.id.list);
        AppStart.waitFor(() -> !(list.getAdapter() == null || list.getAdapter().getItemCount() < 1));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void aVisitorSeesTheReloadViewLaidOut() {
        NavigationActivity home = AppStart.home();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogRightBtn).performClick();
        AppStart.idle();
        AccountUtil.INSTANCE.logout();
        // A visitor (an earlier test of this JVM may have left its sign-in) follows a message centre link:
        // the backend refuses the unsigned request, and the page shows its error view.
        SplashJumpUtil.Companion.toActivePage(home, "boodo://dorlevel.tencent.com/MessageCenter");
        AppStart.idle();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(InteractActivity.class.getName(), next.getComponent().getClassName());
        InteractActivity page = Robolectric.buildActivity(InteractActivity.class, next).setup().get();
        // the backend's refusal of a visitor comes back on the app's request thread, and the page shows its reload view
        AppStart.waitFor(() -> page.findViewById(R.id.btn_retry) != null && page.findViewById(R.id.btn_retry).isShown());
        View screen = page.getWindow().getDecorView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        View image = page.findViewById(R.id.img_error_hint);
        TextView reload = page.findViewById(R.id.btn_retry);
        int[] imageAt = new int[2];
        int[] reloadAt = new int[2];
        image.getLocationInWindow(imageAt);
        reload.getLocationInWindow(reloadAt);
        // The error picture over its reload button, in the middle of the page.
        assertEquals(page.getString(R.string.reload_once), reload.getText().toString());
        assertTrue(image.isShown() && image.getHeight() > 0 && reload.isShown() && reload.getHeight() > 0);
        assertTrue(imageAt[1] + image.getHeight() <= reloadAt[1]);
        assertTrue(imageAt[1] > 1920 / 4 && reloadAt[1] < 1920 * 3 / 4);
        // Above it the screen's title bar: the page's title and the back button, which closes the page.
        TextView title = page.findViewById(R.id.center_text);
        View back = page.findViewById(R.id.left_view);
        assertEquals(page.getString(R.string.uikit_msg_interact), title.getText().toString());
        assertTrue(title.isShown() && title.getHeight() > 0 && back.isShown() && page.findViewById(R.id.left_image).getHeight() > 0);
        back.performClick();
        assertTrue(page.isFinishing());
    }
}
