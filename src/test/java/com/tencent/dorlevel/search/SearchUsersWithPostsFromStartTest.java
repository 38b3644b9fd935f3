package com.tencent.dorlevel.search;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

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

@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class SearchUsersWithPostsFromStartTest {

    /** A search on the all tab for a word of a user's name shows the user's row with the user's posts under it. */
    @Test
    public void allTabShowsUserWithPosts() {
        NavigationActivity home = AppStart.home();
        // No screen of the app opens this page (the search route opens SearchActivity), so it is opened by its class.
        EpochSearchActivity search = Robolectric.buildActivity(EpochSearchActivity.class,
                new Intent().setClass(home, EpochSearchActivity.class)).setup().get();
        EditText edit = search.findViewById(R.id.search_edt);
        edit.setText("rivera");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < 40 && rows.isEmpty(); i++) {
            AppStart.idle();
            RecyclerView list = resultPage(search).getRecyclerView();
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            for (int c = 0; c < list.getChildCount(); c++) {
                TextView name = list.getChildAt(c).findViewById(R.id.complex_user_name);
                if (name != null) {
                    RecyclerView posts = list.getChildAt(c).findViewById(R.id.complex_user_post_list);
                    rows.add(name.getText() + " / " + posts.getAdapter().getItemCount() + " posts");
                }
            }
        }
        assertEquals(Collections.singletonList("Author Rivera / 2 posts"), rows);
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
