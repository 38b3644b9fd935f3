package com.tencent.dorlevel.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.dorlevel.AppStart;
import com.tencent.dorlevel.R;
import com.tencent.dorlevel.feedlist.holder.BaseViewHolder;
import com.tencent.dorlevel.feedlist.holder.ViewHolderFactory;
import com.tencent.dorlevel.navigation.NavigationActivity;
import com.tencent.dorlevel.navigation.feeds.epoch.chasing2.GuessYouLookingViewHolder;
import com.tencent.dorlevel.navigation.profile.FootPrintActivity;
import com.tencent.dorlevel.view.data.GuessYouChasingData;
import com.tencent.dorlevel.view.data.GuessYouChasingItemData;
import com.tencent.dorlevel.view.data.GuessYouChasingMoreItemData;
import com.tencent.nijigen.navigation.feeds.epoch.chasing.ChasingItemViewHolder;
import com.tencent.nijigen.navigation.feeds.epoch.chasing.ChasingMoreViewHolder;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * After the app's start the feeds register makes the chasing cells: a followed work (2028) shows its name (in its
 * colour), the section reached and its update tag; the "more" tile (2029) opens the footprint page. The history register's
 * guess-you-looking row (65) lists the followed works, each cell with its name and update, closed by "more".
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class ChasingRowsFromStartTest {
    @Test
    @SuppressWarnings("unchecked")
    public void chasingItemShowsTheWorkAndItsUpdate() {
        NavigationActivity home = AppStart.home();
        BaseViewHolder<GuessYouChasingItemData> holder = ViewHolderFactory.create(home, new FrameLayout(home), 2028);
        assertTrue(String.valueOf(holder), holder instanceof ChasingItemViewHolder);

        GuessYouChasingItemData work = new GuessYouChasingItemData(2028);
        work.setComicName("Star Harbour");
        work.setSectionName("Chapter 12");
        work.setUpdate(true);
        work.setProgressInfo("Chapter 13 out");
        work.setCoverUrl("http://covers/star-harbour.jpg");
        holder.bindData(work);

        View cell = holder.itemView;
        assertEquals("Star Harbour", text(cell, R.id.chasing_item_name));
        assertEquals(home.getColor(R.color.base_gray_333333),
                ((TextView) cell.findViewById(R.id.chasing_item_name)).getCurrentTextColor());
        assertEquals("Chapter 12", text(cell, R.id.chasing_item_des));
        assertEquals(View.VISIBLE, cell.findViewById(R.id.chasing_item_update).getVisibility());
        assertEquals("Chapter 13 out", text(cell, R.id.chasing_item_update));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void moreTileOpensTheFootprintPage() throws Exception {
        NavigationActivity home = AppStart.home();
        BaseViewHolder<GuessYouChasingMoreItemData> holder = ViewHolderFactory.create(home, new FrameLayout(home), 2029);
        assertTrue(String.valueOf(holder), holder instanceof ChasingMoreViewHolder);
        // bound as the list's adapter binds it, keeping the data that the click hands to its behaviour
        holder.bindData(new GuessYouChasingMoreItemData(2029), 0, Collections.emptyList());
        assertTrue(holder.itemView.findViewById(R.id.cover).getLayoutParams().width > 0);

        holder.itemView.performClick();
        AppStart.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(FootPrintActivity.class.getName(), open.getComponent().getClassName());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void guessYouLookingRowListsTheFollowedWorks() {
        NavigationActivity home = AppStart.home();
        BaseViewHolder<GuessYouChasingData> holder = ViewHolderFactory.create(home, new FrameLayout(home), 65);
        assertTrue(String.valueOf(holder), holder instanceof GuessYouLookingViewHolder);

        GuessYouChasingItemData work = new GuessYouChasingItemData();
        work.setComicName("Star Harbour");
        work.setUpdate(true);
        work.setProgressInfo("Chapter 13 out");
        work.setCoverUrl("http://covers/star-harbour.jpg");
        GuessYouChasingData row = new GuessYouChasingData(65);
        row.setItems(Collections.singletonList(work));
        holder.bindData(row);

        RecyclerView list = holder.itemView.findViewById(R.id.su_guess_you_looking_recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        holder.itemView.layout(0, 0, 1080, holder.itemView.getMeasuredHeight());
        View cell = list.getChildAt(0);
        assertEquals("Star Harbour", text(cell, R.id.su_guess_you_looking_manga_name));
        assertEquals("Chapter 13 out", text(cell, R.id.su_manga_update_to));
        assertEquals(View.VISIBLE, cell.findViewById(R.id.su_manga_update_desc).getVisibility());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
