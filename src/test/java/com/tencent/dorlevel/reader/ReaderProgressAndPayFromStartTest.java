package com.tencent.dorlevel.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.dorlevel.AppStart;
import com.tencent.dorlevel.R;
import com.tencent.dorlevel.login.AccountUtil;
import com.tencent.dorlevel.navigation.NavigationActivity;
import com.tencent.dorlevel.pay.CouponListDialog;
import com.tencent.dorlevel.pay.PayDialog;
import com.tencent.dorlevel.pay.RewardVideoErrorActivity;
import com.tencent.dorlevel.splash.SplashJumpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** From the app's start: the reader keeps the page read in the backend, and a chapter for sale opens the pay dialog and stays locked. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class ReaderProgressAndPayFromStartTest {

    @Test
    public void reopeningAComicGoesOnFromThePageLeft() throws Exception {
        NavigationActivity home = AppStart.home();
        ActivityController<MangaReaderActivity> first = open(home, "100001", "2");
        RecyclerView list = pagesOf(first.get());
        assertEquals(3, list.getAdapter().getItemCount());
        list.scrollBy(0, list.getChildAt(0).getHeight());
        AppStart.idle();
        first.pause().stop().destroy();
        for (int i = 0; i < 100 && Backend.started().store().progress(AccountUtil.INSTANCE.getUid(), "100001") == null; i++) {
            AppStart.idle();
        }
        assertEquals("100001_2_2", Backend.started().store().progress(AccountUtil.INSTANCE.getUid(), "100001").picId);

        MangaReaderActivity again = open(home, "100001", "").get();
        RecyclerView pages = pagesOf(again);
        assertEquals("Chapter 2", again.getTitle().toString());
        assertEquals(1, ((LinearLayoutManager) pages.getLayoutManager()).findFirstVisibleItemPosition());
    }

    @Test
    public void aChapterForSaleOpensThePayDialogAndStaysLocked() throws Exception {
        NavigationActivity home = AppStart.home();
        MangaReaderActivity reader = open(home, "100001", "3").get();
        for (int i = 0; i < 100 && !(ShadowDialog.getLatestDialog() instanceof PayDialog); i++) {
            AppStart.idle();
        }
        Dialog pay = ShadowDialog.getLatestDialog();
        assertTrue(pay instanceof PayDialog);
        TextView price = pay.findViewById(R.id.pay_dialog_price);
        for (int i = 0; i < 100 && price.getText().length() == 0; i++) {
            AppStart.idle();
        }
        assertEquals("Chapter 3 The Storm", ((TextView) pay.findViewById(R.id.pay_dialog_title)).getText().toString());
        assertEquals("30 coins", price.getText().toString());
        assertEquals(true, reader.findViewById(R.id.reader_pay_buy).isShown());

        // Buying is refused (no balance): the section stays locked.
        pay.findViewById(R.id.pay_dialog_buy).performClick();
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            AppStart.idle();
        }
        assertEquals("Not enough balance", ShadowToast.getTextOfLatestToast());
        assertEquals(0, listOf(reader).getAdapter().getItemCount());

        // Recharging: the coupon list shows the coin packs on sale; buying one is refused by billing (unpaid).
        pay.findViewById(R.id.pay_dialog_recharge).performClick();
        RecyclerView packs = null;
        for (int i = 0; i < 100 && (packs == null || packs.getAdapter().getItemCount() == 0); i++) {
            AppStart.idle();
            packs = ShadowDialog.getLatestDialog() instanceof CouponListDialog
                    ? ShadowDialog.getLatestDialog().findViewById(R.id.booCoinList) : null;
        }
        assertEquals(2, packs.getAdapter().getItemCount());
        packs.measure(0, 0);
        packs.layout(0, 0, 1000, 1000);
        packs.getChildAt(0).performClick();
        String failed = RuntimeEnvironment.getApplication().getString(R.string.recharge_fail_toast);
        for (int i = 0; i < 100 && !failed.equals(toastText()); i++) {
            AppStart.idle();
        }
        assertEquals(failed, toastText());
        ShadowDialog.getLatestDialog().dismiss();

        // No reward video is to be had: its error screen opens.
        pay.findViewById(R.id.pay_dialog_reward).performClick();
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            AppStart.idle();
            next = shadowOf(reader).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(RewardVideoErrorActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Opens the comic's link as the app does, and the reader it starts. */
    private static ActivityController<MangaReaderActivity> open(NavigationActivity home, String comic, String section) {
        SplashJumpUtil.Companion.toActivePage(home, "boodo://dorlevel.tencent.com/reader?cid=" + comic + "&sectionId=" + section + "&pageId=");
        AppStart.idle();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertNotNull(open);
        return Robolectric.buildActivity(MangaReaderActivity.class, open).setup();
    }

    /** The reader's page list, once its pages have come (or after ten seconds). */
    private static RecyclerView pagesOf(MangaReaderActivity reader) {
        RecyclerView list = listOf(reader);
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end && list.getAdapter().getItemCount() == 0) {
            AppStart.idle();
        }
        AppStart.idle();
        return list;
    }

    /** The text of the app's latest toast (its own toast view). */
    private static String toastText() {
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text_toast)).getText().toString();
    }

    private static RecyclerView listOf(MangaReaderActivity reader) {
        return (RecyclerView) ((ViewGroup) reader.findViewById(android.R.id.content)).getChildAt(0);
    }
}
