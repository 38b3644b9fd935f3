package com.tencent.dorlevel.navigation.mine.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.dorlevel.AppStart;
import com.tencent.dorlevel.R;
import com.tencent.dorlevel.feedlist.holder.BaseViewHolder;
import com.tencent.dorlevel.feedlist.holder.ViewHolderFactory;
import com.tencent.dorlevel.navigation.NavigationActivity;
import com.tencent.dorlevel.navigation.mine.history.viewholder.MangaHistoryViewHolder;
import com.tencent.dorlevel.navigation.mine.history.viewholder.TipsViewHolder;
import com.tencent.dorlevel.navigation.profile.data.MangaHistoryData;
import com.tencent.dorlevel.pureReader.PureReaderActivity;
import com.tencent.dorlevel.view.data.TipsData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** After the start, the history register (FeedsStep) makes the history list's rows: the sign-in tips row and the read work row. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class HistoryRowsFromStartTest {
    @Test
    public void tipsRowShowsTheSignInHint() throws Exception {
        NavigationActivity home = AppStart.home();
        BaseViewHolder holder = ViewHolderFactory.create(home, new FrameLayout(home), 45);
        assertTrue(holder instanceof TipsViewHolder);
        TipsData tips = new TipsData();
        tips.setLeftImgResId(R.drawable.icon_kesai);
        tips.setBtnTextResId(R.string.foot_print_login);
        tips.setTipsTextResId(R.string.foot_print_login_hint);
        tips.setCloseVisible(false);
        holder.bindData(tips, 0, null);
        assertNotNull(find(holder.itemView, home.getString(R.string.foot_print_login_hint)));
        assertNotNull(find(holder.itemView, home.getString(R.string.foot_print_login)));
    }

    @Test
    public void readWorkRowShowsTheWorkAndContinueReading() throws Exception {
        NavigationActivity home = AppStart.home();
        BaseViewHolder holder = ViewHolderFactory.create(home, new FrameLayout(home), 41);
        assertTrue(holder instanceof MangaHistoryViewHolder);
        MangaHistoryData work = new MangaHistoryData();
        work.setName("Moon Garden");
        work.setType(100);
        work.setEpisodeCount(12L);
        work.setMediaType(3L);
        work.setSubType(2L);
        work.setTimeStamp(1500L);
        // as the list binds it: the holder reads its data back while binding
        holder.bindData(work, 0, null);
        assertNotNull(find(holder.itemView, "Moon Garden"));
        assertNotNull(find(holder.itemView, "动画"));
        assertNotNull(find(holder.itemView, "更新至12话"));
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.su_manga_history_selling_container).getVisibility());
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.su_manga_history_sold_out).getVisibility());
    }

    @Test
    public void pureReaderRowContinuesAtItsSectionAndSource() throws Exception {
        NavigationActivity home = AppStart.home();
        BaseViewHolder holder = ViewHolderFactory.create(home, new FrameLayout(home), 41);
        MangaHistoryData work = new MangaHistoryData();
        work.setName("Moon Garden");
        work.setMangaId("m7");
        work.setSectionId("s12");
        work.setSource(3);
        work.setPureReader(true);
        holder.bindData(work, 0, null);

        holder.itemView.findViewById(R.id.su_manga_history_continue_read).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(PureReaderActivity.class.getName(), started.getComponent().getClassName());
        // as the reader's init() reads them
        assertEquals("m7", started.getStringExtra("id"));
        assertEquals("s12", started.getStringExtra("sectionId"));
        assertEquals(3, started.getIntExtra("sourceId", 0));
    }

    /** The text view under view reading text, or null. */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
