package com.tencent.dorlevel.search;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.tencent.dorlevel.AppStart;
import com.tencent.dorlevel.R;
import com.tencent.dorlevel.navigation.NavigationActivity;
import com.tencent.dorlevel.search.epoch.EpochSearchActivity;
import com.tencent.dorlevel.search.epoch.EpochSearchFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class SearchPostsFromStartTest {

    /** The posts tab shows, as post rows, the backend's posts whose text holds the word searched for. */
    @Test
    public void postsTabShowsMatchingPost() {
        NavigationActivity home = AppStart.home();
        // Another user has posted on the backend.
        Backend.started().store().post(10002L, 2, "Lantern walk", "Paper lanterns along the river.", null, 0L);
        // No screen of the app opens this page (the search route opens SearchActivity), so it is opened by its class.
        Intent next = new Intent().setClass(home, EpochSearchActivity.class);
        EpochSearchActivity search = Robolectric.buildActivity(EpochSearchActivity.class, next).setup().get();
        AppStart.idle();

        EditText edit = search.findViewById(R.id.search_edt);
        edit.setText("lanterns");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppStart.idle();
        ((ViewPager) search.findViewById(R.id.search_view_pager)).setCurrentItem(2);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < 40 && titles.isEmpty(); i++) {
            AppStart.idle();
            RecyclerView list = resultPage(search).getRecyclerView();
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            for (int c = 0; c < list.getChildCount(); c++) {
                TextView title = list.getChildAt(c).findViewById(R.id.post_title);
                if (title != null && title.getVisibility() == View.VISIBLE) {
                    titles.add(title.getText().toString());
                }
            }
        }
        assertEquals(Collections.singletonList("Lantern walk"), titles);
    }

    /** Clearing the word hides the results; searching the empty word (with the default hint) searches nothing. */
    @Test
    public void emptyWordShowsNoResults() {
        NavigationActivity home = AppStart.home();
        EpochSearchActivity search = Robolectric.buildActivity(EpochSearchActivity.class, new Intent().setClass(home, EpochSearchActivity.class)).setup().get();
        AppStart.idle();
        EditText edit = search.findViewById(R.id.search_edt);
        edit.setText("clocks");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View results = resultPage(search).getView().findViewById(R.id.refreshLayout);
        AppStart.waitFor(() -> results.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, results.getVisibility());

        edit.setText("");
        AppStart.idle();
        assertEquals(View.GONE, results.getVisibility());
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppStart.idle();
        assertEquals("", edit.getText().toString());
        assertEquals(View.GONE, results.getVisibility());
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
