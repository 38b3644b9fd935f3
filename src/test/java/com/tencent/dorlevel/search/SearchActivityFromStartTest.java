package com.tencent.dorlevel.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.dorlevel.AppStart;
import com.tencent.dorlevel.R;
import com.tencent.dorlevel.navigation.NavigationActivity;
import com.tencent.dorlevel.splash.SplashJumpUtil;

import backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class SearchActivityFromStartTest {

    /** The search screen's all tab lists, as rows of the app's item builders, the work whose name holds the word. */
    @Test
    public void allTabShowsMatchingWork() {
        NavigationActivity home = AppStart.home();
        // The title bar's search entry opens the screen so (BoodoDropListTitleBar).
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, new Intent().setClass(home, SearchActivity.class)).setup().get();
        AppStart.idle();
        EditText edit = search.findViewById(R.id.search_edt);
        edit.setText("clocks");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < 40 && !texts.contains("Garden of Clocks"); i++) {
            AppStart.idle();
            texts = shownTexts(search);
        }
        assertTrue(texts.toString(), texts.contains("Garden of Clocks"));
    }

    /** A search link with its word (as a feed tag's or the start command's) opens the search screen with that word's results. */
    @Test
    public void linkWordShowsResults() {
        NavigationActivity home = AppStart.home();
        SplashJumpUtil.Companion.toActivePage(home, "boodo://dorlevel.tencent.com/search?searchKey=clocks");
        AppStart.idle();
        Intent open = shadowOf(home).getNextStartedActivity();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, open).setup().get();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < 40 && !texts.contains("Garden of Clocks"); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            AppStart.idle();
            texts = shownTexts(search);
        }
        assertTrue(texts.toString(), texts.contains("Garden of Clocks"));
    }

    /**
     * The posts tab shows a post with pictures found by its word as the picture post row, its pictures in it, and a
     * post with one picture as the single picture row.
     */
    @Test
    public void postsTabShowsPicturePost() {
        NavigationActivity home = AppStart.home();
        Backend.started().store().post(10002L, 1, "Kite day", "Kites over the hill.", null,
                Arrays.asList("/images/kite.png", "/images/hill.png"), 0L);
        Backend.started().store().post(10002L, 1, "One kite", "Kites alone.", null, Arrays.asList("/images/kite.png"), 0L);
        Intent open = new Intent().setClass(home, SearchActivity.class).putExtra(SearchActivity.CURRENT_ITEM, 2);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, open).setup().get();
        AppStart.idle();
        EditText edit = search.findViewById(R.id.search_edt);
        edit.setText("kites");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View pictures = null;
        for (int i = 0; i < 40 && pictures == null; i++) {
            AppStart.idle();
            shownTexts(search);
            pictures = page(search).getView().findViewById(R.id.post_img_container);
        }
        // The post's row is the picture post row, both its pictures shown.
        assertTrue(pictures != null && pictures.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, pictures.findViewById(R.id.post_img_left).getVisibility());
        assertEquals(View.VISIBLE, pictures.findViewById(R.id.post_img_middle).getVisibility());
        assertEquals(View.GONE, pictures.findViewById(R.id.post_img_right).getVisibility());
        // Below it, the one-picture post's row shows its picture.
        RecyclerView list = page(search).getView().findViewById(R.id.search_result_rv);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shownTexts(search);
        View single = list.findViewById(R.id.post_single_img);
        assertTrue(single != null && single.isShown() && single.getHeight() > 0);
        // It reads as a post: the picture above the row's bottom bar and separator, not below them.
        View row = single;
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        assertTrue(bottom(single) <= top(row.findViewById(R.id.item_separation)));
    }

    /** The posts tab shows a video post found by its word as the video post row, an audio post as the audio row. */
    @Test
    public void postsTabShowsVideoAndAudioPosts() {
        NavigationActivity home = AppStart.home();
        Intent open = new Intent().setClass(home, SearchActivity.class).putExtra(SearchActivity.CURRENT_ITEM, 2);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, open).setup().get();
        AppStart.idle();
        assertTrue(shownRow(search, "harbour", R.id.media_wrapper));
        assertTrue(shownRow(search, "shanty", R.id.post_audio_view));
        // The audio row's player shows its play button and the post's title inside its own height.
        View player = page(search).getView().findViewById(R.id.post_audio_view);
        View play = player.findViewById(R.id.play_pause);
        TextView title = player.findViewById(R.id.title);
        assertEquals("Sea shanty, sung", title.getText().toString());
        assertTrue(play.isShown() && play.getHeight() > 0 && title.isShown() && title.getHeight() > 0);
        assertTrue(bottom(play) <= bottom(player) && bottom(title) <= bottom(player));
    }

    private static int top(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }

    private static int bottom(View view) {
        return top(view) + view.getHeight();
    }

    /** Searches the word in the shown tab; whether a row of it shows the view. */
    private static boolean shownRow(SearchActivity search, String word, int id) {
        EditText edit = search.findViewById(R.id.search_edt);
        edit.setText(word);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        for (int i = 0; i < 20; i++) {
            AppStart.idle();
            shownTexts(search);
            View row = page(search).getView().findViewById(id);
            if (row != null && row.isShown()) {
                return true;
            }
        }
        return false;
    }

    private static SearchResultBaseFragment page(SearchActivity search) {
        // The pager's adapter tags each page with its position.
        return (SearchResultBaseFragment) search.getSupportFragmentManager().findFragmentByTag(
                "android:switcher:" + R.id.search_view_pager + ":" + search.getMSearchViewPager().getCurrentItem());
    }

    /** The texts of the rows the shown tab lists. */
    static List<String> shownTexts(SearchActivity search) {
        RecyclerView list = page(search).getView().findViewById(R.id.search_result_rv);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> texts = new ArrayList<>();
        collect(list, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int c = 0; c < ((ViewGroup) view).getChildCount(); c++) {
                collect(((ViewGroup) view).getChildAt(c), texts);
            }
        }
    }
}
