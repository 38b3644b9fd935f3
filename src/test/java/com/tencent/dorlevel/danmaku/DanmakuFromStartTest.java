package com.tencent.dorlevel.danmaku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.dorlevel.AppStart;
import com.tencent.dorlevel.R;
import com.tencent.dorlevel.account.login.QQAccount;
import com.tencent.dorlevel.danmaku.editor.DanmakuEditorActivity;
import com.tencent.dorlevel.danmaku.editor.DanmakuSettingView;
import com.tencent.dorlevel.danmaku.layout.DanmakuView;
import com.tencent.dorlevel.login.AccountUtil;
import com.tencent.dorlevel.login.AuthHelper;
import com.tencent.dorlevel.navigation.NavigationActivity;
import com.tencent.dorlevel.reader.MangaReaderActivity;
import com.tencent.dorlevel.splash.SplashJumpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.TimeUnit;

import backend.Backend;
import backend.Store;
import master.flame.danmaku.danmaku.model.BaseDanmaku;

/**
 * From the app's start, a comic's link opens the reader, which lays the page's danmaku from the backend over it; the
 * user writes one in the danmaku editor (with its position and colour settings), the backend keeps it on that page and the reader shows it, then and when
 * the comic is opened again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class DanmakuFromStartTest {

    @Test
    public void danmakuWrittenInTheReaderIsKeptAndShown() {
        NavigationActivity home = AppStart.home();
        // The storage permission the app asks for after the privacy terms, then a returning QQ user signs in.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogRightBtn).performClick();
        AppStart.idle();
        QQAccount qq = new QQAccount();
        qq.setOpenId("openid-danmaku");
        qq.setSessionKey("qq-access-token");
        AccountUtil.INSTANCE.setAccount(AuthHelper.Companion.getInstance().loginByQQ(qq, 0)
                .timeout(10, TimeUnit.SECONDS).blockingFirst(), true);

        MangaReaderActivity reader = openReader(home);
        assertTrue(shows(reader, "The lamp is lit!"));
        // A touch off the danmaku goes on to the pages under the layer.
        assertFalse(find(reader.getWindow().getDecorView())
                .dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0)));

        reader.findViewById(R.id.danmaku_editor).performClick();
        Intent edit = shadowOf(reader).getNextStartedActivityForResult().intent;
        assertEquals(DanmakuEditorActivity.class.getName(), edit.getComponent().getClassName());
        DanmakuEditorActivity editor = Robolectric.buildActivity(DanmakuEditorActivity.class, edit).setup().get();
        // The editor's settings under the field: where it shows, and the colours (white, the rest locked until the
        // user may send colour danmaku).
        DanmakuSettingView settings = editor.findViewById(R.id.emo_panel_vp_btm_wrapper_layout);
        assertTrue(settings.isShown());
        assertEquals(2, ((RecyclerView) settings.getChildAt(1)).getAdapter().getItemCount());
        EditText text = editor.findViewById(R.id.emo_panel_edt_layout_edt_txt);
        text.setText("Look at the waves");
        text.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertTrue(editor.isFinishing());
        shadowOf(reader).receiveResult(edit, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());

        Store store = Backend.started().store();
        for (int i = 0; i < 100 && store.danmaku().isEmpty(); i++) {
            AppStart.idle();
        }
        List<Store.Danmu> kept = store.danmaku();
        assertEquals(1, kept.size());
        assertEquals("Look at the waves", kept.get(0).content);
        assertEquals("100001_1_1", kept.get(0).picId);
        assertEquals("#FFFFFF", kept.get(0).frontColor);
        assertEquals(AccountUtil.INSTANCE.getUid(), kept.get(0).uid);
        assertTrue(shows(reader, "Look at the waves"));

        assertTrue(shows(openReader(home), "Look at the waves"));
    }

    /** Opens the first chapter of the comic from its link, as the app does. */
    private static MangaReaderActivity openReader(NavigationActivity home) {
        SplashJumpUtil.Companion.toActivePage(home, "boodo://dorlevel.tencent.com/reader?cid=100001&sectionId=1&pageId=");
        AppStart.idle();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertNotNull(open);
        return Robolectric.buildActivity(MangaReaderActivity.class, open).setup().get();
    }

    /** Whether the reader's danmaku layer shows text within ten seconds of its clock. */
    private static boolean shows(MangaReaderActivity reader, String text) {
        for (int i = 0; i < 100; i++) {
            AppStart.idle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            DanmakuView view = find(reader.getWindow().getDecorView());
            if (view != null && view.getCurrentVisibleDanmakus() != null) {
                for (BaseDanmaku d : view.getCurrentVisibleDanmakus()) {
                    if (text.contentEquals(d.text)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private static DanmakuView find(View view) {
        if (view instanceof DanmakuView) {
            return (DanmakuView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                DanmakuView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
