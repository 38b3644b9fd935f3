package com.tencent.dorlevel.publisher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.tencent.dorlevel.AppStart;
import com.tencent.dorlevel.R;
import com.tencent.dorlevel.account.login.QQAccount;
import com.tencent.dorlevel.login.AccountUtil;
import com.tencent.dorlevel.login.AuthHelper;
import com.tencent.dorlevel.navigation.NavigationActivity;
import com.tencent.dorlevel.thread.ThreadManager2;
import com.tencent.dorlevel.view.BaseAdapter;
import com.tencent.dorlevel.view.data.BaseData;
import com.tencent.dorlevel.view.data.PGCListItemData;
import com.tencent.dorlevel.widget.PullUpLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import backend.Backend;
import backend.Store;

/**
 * From home: a post names a related work picked from the works the backend recommends; the post keeps it. In the
 * picker, a search word changed or cleared while the works load shows the works of what the box holds; its content
 * pulled up and released reports a scroll up.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class PublishWorksFromStartTest {

    @Test
    public void relatedWorkPickedInThePublisherIsKeptWithThePost() throws Exception {
        NavigationActivity home = AppStart.home();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogRightBtn).performClick();
        AppStart.idle();
        QQAccount qq = new QQAccount();
        qq.setOpenId("openid-works");
        qq.setSessionKey("qq-access-token");
        AccountUtil.INSTANCE.setAccount(AuthHelper.Companion.getInstance().loginByQQ(qq, 0)
                .timeout(10, TimeUnit.SECONDS).blockingFirst(), true);

        TabLayout tabs = home.findViewById(R.id.navigation);
        tabs.getTabAt(2).getCustomView().performClick();
        AppStart.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.post).performClick();
        AppStart.idle();
        Intent open = shadowOf(home).getNextStartedActivity();
        PublisherActivity publisher = Robolectric.buildActivity(PublisherActivity.class, open).setup().get();
        AppStart.idle();
        while (shadowOf(publisher).getNextStartedActivityForResult() != null) {
            // (the screens started before: the started-activity record is the application's)
        }

        // The works tool opens the picker, which lists the works the backend recommends.
        publisher.findViewById(R.id.add_original).performClick();
        Intent pick = shadowOf(publisher).getNextStartedActivityForResult().intent;
        assertEquals(PickPGCActivity.class.getName(), pick.getComponent().getClassName());
        PickPGCActivity picker = Robolectric.buildActivity(PickPGCActivity.class, pick).setup().get();
        RecyclerView list = picker.findViewById(R.id.pgc_list);
        List<Store.Comic> comics = Backend.started().store().data.comics;
        for (int i = 0; i < 100 && list.getChildCount() < comics.size(); i++) {
            Thread.sleep(20);
            AppStart.idle();
            list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                    android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
        }
        assertEquals(comics.size(), list.getAdapter().getItemCount());
        Store.Comic second = comics.get(1);
        android.view.View item = list.getChildAt(1);
        assertEquals(second.name, ((TextView) item.findViewById(R.id.name)).getText().toString());
        item.findViewById(R.id.layout_item_pgc_pick).performClick();
        assertTrue(picker.isFinishing());
        shadowOf(publisher).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        AppStart.idle();

        Store store = Backend.started().store();
        int before = store.posts().size();
        ((EditText) publisher.findViewById(R.id.content_editor)).setText("Have you read this one?");
        publisher.findViewById(R.id.btn_publish).performClick();
        AppStart.waitFor(() -> store.posts().size() != before);
        assertEquals(before + 1, store.posts().size());
        Store.Post post = store.posts().get(before);
        assertEquals("Have you read this one?", post.content);
        assertEquals(Collections.singletonList(second.id), post.originals);
    }

    @Test
    public void aWordChangedOrClearedWhileTheWorksLoadShowsItsOwnWorks() {
        AppStart.home();
        PickPGCActivity picker = Robolectric.buildActivity(PickPGCActivity.class).setup().get();
        String recommended = "[Harbour Lights, Garden of Clocks, Paper Moons]";
        AppStart.waitFor(() -> works(picker).equals(recommended));
        EditText box = picker.findViewById(R.id.search_edt);

        // "harbour" is searched; before its works come back, the word becomes "garden".
        CountDownLatch out = holdRequests();
        search(box, "harbour");
        search(box, "garden");
        out.countDown();
        AppStart.waitFor(() -> works(picker).equals("[Garden of Clocks]"));
        assertEquals("[Garden of Clocks]", works(picker));

        // "moons" is searched; before its works come back, the box is emptied: the recommended works come back.
        out = holdRequests();
        search(box, "moons");
        box.setText("");
        shadowOf(Looper.getMainLooper()).idle();
        out.countDown();
        AppStart.waitFor(() -> works(picker).equals(recommended));
        assertEquals(recommended, works(picker));
    }

    @Test
    public void contentPulledUpAndReleasedIsReportedAsAScrollUp() {
        AppStart.home();
        PickPGCActivity picker = Robolectric.buildActivity(PickPGCActivity.class).setup().get();
        PullUpLayout layout = picker.findViewById(R.id.pull_up_layout);
        List<String> scrolls = new ArrayList<>();
        layout.setOnScrollListener(new PullUpLayout.OnScrollListener() {
            @Override public void onScrollUp(PullUpLayout l) { scrolls.add("up"); }
            @Override public void onScrollDown(PullUpLayout l) { scrolls.add("down"); }
            @Override public void onScrolling(PullUpLayout l) { scrolls.add("scrolling"); }
        });
        // The finger pulls the content 20 px up and lifts: the content settles up at its top.
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 500, 1000, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 500, 980, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 500, 980, 0));
        assertEquals("[up]", scrolls.toString());
    }

    /** Keeps the app's requests from going out (its network threads wait) until the latch is counted down. */
    private static CountDownLatch holdRequests() {
        CountDownLatch out = new CountDownLatch(1);
        ThreadPoolExecutor network = (ThreadPoolExecutor) ThreadManager2.Schedulers.INSTANCE.getNETWORK_EXECUTOR();
        for (int i = 0; i < network.getMaximumPoolSize(); i++) {
            network.execute(() -> {
                try {
                    out.await();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            });
        }
        return out;
    }

    /** Types the word and presses the keyboard's search key. */
    private static void search(EditText box, String word) {
        box.setText(word);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The names of the works the picker lists. */
    @SuppressWarnings("unchecked")
    private static String works(PickPGCActivity picker) {
        List<String> names = new ArrayList<>();
        RecyclerView list = picker.findViewById(R.id.pgc_list);
        for (BaseData item : ((BaseAdapter<BaseData>) list.getAdapter()).getDataList()) {
            if (item instanceof PGCListItemData) {
                names.add(((PGCListItemData) item).getTitle());
            }
        }
        return names.toString();
    }
}
