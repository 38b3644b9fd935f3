package com.tencent.dorlevel.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.tencent.dorlevel.AppStart;
import com.tencent.dorlevel.R;
import com.tencent.dorlevel.feedlist.holder.BaseViewHolder;
import com.tencent.dorlevel.feedlist.holder.ViewHolderFactory;
import com.tencent.dorlevel.list.adapter.wrapper.HeaderFooterWrapperAdapter;
import com.tencent.dorlevel.navigation.NavigationActivity;
import com.tencent.dorlevel.search.epoch.EpochSearchActivity;
import com.tencent.dorlevel.search.epoch.EpochSearchFragment;
import com.tencent.dorlevel.view.data.MangaData;
import com.tencent.dorlevel.view.data.SearchEntranceData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class SearchFromStartTest {

    /** From home, the search page finds the backend's comic whose name holds the word typed. */
    @Test
    public void searchShowsMatchingComic() {
        NavigationActivity home = AppStart.home();
        EpochSearchActivity search = openSearch(home).get();

        EditText edit = search.findViewById(R.id.search_edt);
        edit.setText("clocks");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 40 && names.isEmpty(); i++) {
            AppStart.idle();
            names = shownComics(search);
        }
        assertEquals(Collections.singletonList("Garden of Clocks"), names);
        // As laid out on the screen: the result list takes the page's room, and its row shows the work (the search
        // list's holder of a work).
        RecyclerView list = resultPage(search).getRecyclerView();
        assertTrue(list.isShown() && list.getHeight() > search.getWindow().getDecorView().getHeight() / 2);
        TextView name = list.findViewById(R.id.name);
        assertEquals("Garden of Clocks", name.getText().toString());
        assertTrue(name.isShown() && name.getWidth() > 0 && name.getHeight() > 0);
    }

    /** The word searched is kept in the history the next search page shows, until the user clears it. */
    @Test
    public void searchHistoryKeptAndCleared() {
        NavigationActivity home = AppStart.home();
        ActivityController<EpochSearchActivity> first = openSearch(home);
        EditText edit = first.get().findViewById(R.id.search_edt);
        edit.setText("clocks");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppStart.idle();
        first.pause().stop().destroy();

        ActivityController<EpochSearchActivity> second = openSearch(home);
        ViewGroup history = resultPage(second.get()).getView().findViewById(R.id.search_result_history);
        assertEquals(View.VISIBLE, history.getVisibility());
        ViewGroup tags = history.findViewById(R.id.search_item_tag_container);
        assertEquals("clocks", ((TextView) tags.getChildAt(0)).getText().toString());
        View clear = history.findViewById(R.id.search_item_view);
        assertTrue(clear.isShown() && clear.getWidth() > 0 && clear.getHeight() > 0);
        clear.performClick();
        AppStart.idle();
        assertEquals(View.GONE, history.getVisibility());
        second.pause().stop().destroy();

        ViewGroup again = resultPage(openSearch(home).get()).getView().findViewById(R.id.search_result_history);
        assertEquals(View.GONE, again.getVisibility());
    }

    /** The users tab shows the users whose name holds the word searched for. */
    @Test
    public void usersTabShowsMatchingUser() {
        EpochSearchActivity search = openSearch(AppStart.home()).get();
        EditText edit = search.findViewById(R.id.search_edt);
        edit.setText("rivera");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppStart.idle();
        ((ViewPager) search.findViewById(R.id.search_view_pager)).setCurrentItem(3);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 40 && names.isEmpty(); i++) {
            AppStart.idle();
            RecyclerView list = resultPage(search).getRecyclerView();
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            for (int c = 0; c < list.getChildCount(); c++) {
                TextView name = list.getChildAt(c).findViewById(R.id.name);
                if (name != null) {
                    names.add(name.getText().toString());
                }
            }
        }
        assertEquals(Collections.singletonList("Author Rivera"), names);
    }

    /**
     * The search results' entrance row (type 95) shows the ranking's name and its top work, and a tap on either
     * entrance opens that entrance's page.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void entranceRowShowsAndOpensItsPages() throws Exception {
        NavigationActivity home = AppStart.home();
        FrameLayout parent = new FrameLayout(home);
        BaseViewHolder row = ViewHolderFactory.create(home, parent, 95);
        SearchEntranceData entrance = new SearchEntranceData();
        entrance.setRankingName("Weekly ranking");
        entrance.setRankingUrl("https://example.com/ranking");
        entrance.setCatalogName("Comic catalog");
        entrance.setCatalogUrl("https://example.com/catalog");
        entrance.setCatalogLeftCover("https://example.com/left.jpg");
        entrance.setCatalogCenterCover("https://example.com/center.jpg");
        entrance.setCatalogRightCover("https://example.com/right.jpg");
        entrance.setTopWorkCover("https://example.com/top.jpg");
        entrance.setTopWorkName("Garden of Clocks");
        row.bindData(entrance, 0, null);

        List<String> shown = new ArrayList<>();
        shown.add(((TextView) row.itemView.findViewById(R.id.ranking_entrance_title)).getText().toString());
        shown.add(((TextView) row.itemView.findViewById(R.id.ranking_entrance_desc)).getText().toString());
        row.itemView.findViewById(R.id.catalog_entrance).performClick();
        shown.add(shadowOf(home).getNextStartedActivity().getStringExtra("url"));
        row.itemView.findViewById(R.id.ranking_entrance).performClick();
        shown.add(shadowOf(home).getNextStartedActivity().getStringExtra("url"));
        assertEquals(Arrays.asList("Weekly ranking", "Garden of Clocks", "https://example.com/catalog",
                "https://example.com/ranking"), shown);
    }

    private static ActivityController<EpochSearchActivity> openSearch(NavigationActivity home) {
        // The search route (the home title bar's search entry) opens SearchActivity; no screen of the app opens this
        // page, so it is opened by its class.
        Intent next = new Intent().setClass(home, EpochSearchActivity.class);
        ActivityController<EpochSearchActivity> search = Robolectric.buildActivity(EpochSearchActivity.class, next).setup();
        AppStart.idle();
        return search;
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
