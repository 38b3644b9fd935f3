package com.tencent.dorlevel.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.tencent.dorlevel.AppStart;
import com.tencent.dorlevel.R;
import com.tencent.dorlevel.list.adapter.wrapper.HeaderFooterWrapperAdapter;
import com.tencent.dorlevel.navigation.NavigationActivity;
import com.tencent.dorlevel.router.Router;
import com.tencent.dorlevel.search.epoch.EpochSearchActivity;
import com.tencent.dorlevel.search.epoch.EpochSearchFragment;
import com.tencent.dorlevel.view.data.MangaData;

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
public class SearchFromStartTest {

    /** From home, the search page finds the backend's comic whose name holds the word typed. */
    @Test
    public void searchShowsMatchingComic() {
        NavigationActivity home = AppStart.home();
        // The home title bar's search entry does this (TitleBarModuleV3.onSearchClick).
        Router.INSTANCE.build("search", null).go(home);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(EpochSearchActivity.class.getName(), next.getComponent().getClassName());
        EpochSearchActivity search = Robolectric.buildActivity(EpochSearchActivity.class, next).setup().get();
        AppStart.idle();

        EditText edit = search.findViewById(R.id.search_edt);
        edit.setText("clocks");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 20 && names.isEmpty(); i++) {
            AppStart.idle();
            names = shownComics(search);
        }
        assertEquals(Collections.singletonList("Garden of Clocks"), names);
    }

    /** The works in the list of the result page shown (the pager's resumed page). */
    private static List<String> shownComics(EpochSearchActivity search) {
        List<String> names = new ArrayList<>();
        for (Fragment f : search.getSupportFragmentManager().getFragments()) {
            if (f instanceof EpochSearchFragment && f.isResumed()) {
                HeaderFooterWrapperAdapter<?> list = (HeaderFooterWrapperAdapter<?>) ((EpochSearchFragment) f).getRecyclerView().getAdapter();
                for (Object item : list.getAdapterDataList()) {
                    if (item instanceof MangaData) {
                        names.add(((MangaData) item).getName());
                    }
                }
            }
        }
        return names;
    }
}
