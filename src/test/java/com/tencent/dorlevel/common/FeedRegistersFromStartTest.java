package com.tencent.dorlevel.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.tencent.dorlevel.AppStart;
import com.tencent.dorlevel.R;
import com.tencent.dorlevel.feedlist.holder.ViewHolderFactory;
import com.tencent.dorlevel.navigation.NavigationActivity;
import com.tencent.dorlevel.search.epoch.EpochSearchActivity;
import com.tencent.dorlevel.search.epoch.EpochSearchFragment;
import com.tencent.dorlevel.search.epoch.item.viewholder.GroupUserViewHolder;
import com.tencent.dorlevel.search.epoch.item.viewholder.SearchMangaViewHolder;
import com.tencent.dorlevel.search.epoch.item.viewholder.SearchPostAudioViewHolder;
import com.tencent.dorlevel.search.epoch.item.viewholder.SearchPostImageViewHolder;
import com.tencent.dorlevel.search.epoch.item.viewholder.SearchPostVideoViewHolder;
import com.tencent.dorlevel.search.epoch.item.viewholder.TitleHintViewHolder;
import com.tencent.dorlevel.search.epoch.item.viewholder.WrapperCircleViewHolder;
import com.tencent.dorlevel.search.epoch.item.viewholder.WrapperMangaViewHolder;
import com.tencent.dorlevel.search.epoch.item.viewholder.WrapperUserViewHolder;
import com.tencent.nijigen.navigation.profile.ui.ProfileVideoViewHolder;
import com.tencent.nijigen.navigation.feeds.epoch.item.viewholder.BottomHintViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The start's feeds step registers the joined registers: a search result list shows its section title and
 * comic row and, on its last page, the bottom hint row with its picture, each by the holder its register names.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class FeedRegistersFromStartTest {
    @Test
    public void lastPageEndsWithBottomHint() {
        NavigationActivity home = AppStart.home();
        // No screen of the app opens this page (the search route opens SearchActivity), so it is opened by its class.
        EpochSearchActivity search = Robolectric.buildActivity(EpochSearchActivity.class,
                new Intent().setClass(home, EpochSearchActivity.class)).setup().get();
        AppStart.idle();
        EditText edit = search.findViewById(R.id.search_edt);
        edit.setText("garden");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        RecyclerView.ViewHolder last = null;
        List<Class<?>> rows = new ArrayList<>();
        for (int i = 0; i < 40 && !(last instanceof BottomHintViewHolder); i++) {
            AppStart.idle();
            RecyclerView list = resultPage(search).getRecyclerView();
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            rows.clear();
            for (int c = 0; c < list.getChildCount(); c++) {
                last = list.getChildViewHolder(list.getChildAt(c));
                rows.add(last.getClass());
            }
        }
        assertEquals(Arrays.asList(TitleHintViewHolder.class, SearchMangaViewHolder.class, BottomHintViewHolder.class), rows);
        View picture = last.itemView.findViewById(R.id.view_animator);
        assertEquals(View.VISIBLE, picture.getVisibility());
        assertTrue(picture.getHeight() > 0);
    }

    /** A video post found shows as the search's video post row (title, cover, length); its cover opens the post. */
    @Test
    public void videoPostShowsAsVideoRow() {
        EpochSearchActivity search = searchPosts("voiced");
        RecyclerView.ViewHolder row = shownRow(search, SearchPostVideoViewHolder.class);
        assertEquals("Harbour Lights, the dub", ((TextView) row.itemView.findViewById(R.id.follow_post_title)).getText().toString());
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.media_wrapper).getVisibility());
        assertEquals("00:42", ((TextView) row.itemView.findViewById(R.id.audio_video_duration)).getText().toString());
        row.itemView.findViewById(R.id.post_video_view).performClick();
        AppStart.idle();
        assertTrue(Shadows.shadowOf(search).getNextStartedActivity() != null);
    }

    /** A picture post found shows as the search's picture post row: its title and its pictures. */
    @Test
    public void picturePostShowsAsPictureRow() {
        EpochSearchActivity search = searchPosts("sketches");
        RecyclerView.ViewHolder row = shownRow(search, SearchPostImageViewHolder.class);
        assertEquals("Sketches of the coast", ((TextView) row.itemView.findViewById(R.id.follow_post_title)).getText().toString());
        View picture = row.itemView.findViewById(R.id.post_img_left);
        assertEquals(View.VISIBLE, picture.getVisibility());
        assertTrue(picture.getHeight() > 0);
    }

    /** An audio post found shows as the search's audio post row: its title and the audio's length in the player. */
    @Test
    public void audioPostShowsAsAudioRow() {
        EpochSearchActivity search = searchPosts("shanty");
        RecyclerView.ViewHolder row = shownRow(search, SearchPostAudioViewHolder.class);
        View audio = row.itemView.findViewById(R.id.post_audio_view);
        assertEquals(View.VISIBLE, audio.getVisibility());
        assertTrue(audio.getHeight() > 0);
        assertEquals("Sea shanty, sung", ((TextView) audio.findViewById(R.id.title)).getText().toString());
        assertEquals("01:35", ((TextView) audio.findViewById(R.id.duration)).getText().toString());
    }

    /** The search register's wrapper rows (1, 2, 89, 93) and the profile's video row (2060) get their holders. */
    @Test
    public void registerMakesWrapperAndProfileVideoRows() {
        NavigationActivity home = AppStart.home();
        int[] types = {1, 2, 89, 93, 2060};
        List<Class<?>> holders = new ArrayList<>();
        for (int type : types) {
            holders.add(ViewHolderFactory.create(home, new FrameLayout(home), type).getClass());
        }
        assertEquals(Arrays.asList(WrapperMangaViewHolder.class, GroupUserViewHolder.class, WrapperUserViewHolder.class,
                WrapperCircleViewHolder.class, ProfileVideoViewHolder.class), holders);
    }

    /** Opens the epoch search from home, searches the word and turns to the posts tab. */
    private static EpochSearchActivity searchPosts(String word) {
        NavigationActivity home = AppStart.home();
        EpochSearchActivity search = Robolectric.buildActivity(EpochSearchActivity.class,
                new Intent().setClass(home, EpochSearchActivity.class)).setup().get();
        AppStart.idle();
        EditText edit = search.findViewById(R.id.search_edt);
        edit.setText(word);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppStart.idle();
        ((ViewPager) search.findViewById(R.id.search_view_pager)).setCurrentItem(2);
        return search;
    }

    /** The shown result row of the holder type, once the page has laid it out. */
    private static RecyclerView.ViewHolder shownRow(EpochSearchActivity search, Class<?> holderType) {
        RecyclerView.ViewHolder row = null;
        for (int i = 0; i < 40 && row == null; i++) {
            AppStart.idle();
            RecyclerView list = resultPage(search).getRecyclerView();
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            for (int c = 0; c < list.getChildCount(); c++) {
                RecyclerView.ViewHolder h = list.getChildViewHolder(list.getChildAt(c));
                if (holderType.isInstance(h)) {
                    row = h;
                }
            }
        }
        assertTrue(row != null);
        return row;
    }

    /** The result page shown (the pager's resumed page). */
    private static EpochSearchFragment resultPage(EpochSearchActivity search) {
        for (Fragment f : search.getSupportFragmentManager().getFragments()) {
            if (f instanceof EpochSearchFragment && f.isResumed()) {
                return (EpochSearchFragment) f;
            }
        }
        throw new AssertionError("no result page shown");
    }
}
