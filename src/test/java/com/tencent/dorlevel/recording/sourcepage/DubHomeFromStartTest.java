package com.tencent.dorlevel.recording.sourcepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.dorlevel.AppStart;
import com.tencent.dorlevel.R;
import com.tencent.dorlevel.navigation.NavigationActivity;
import com.tencent.dorlevel.recording.record.view.RecordActivity;
import com.tencent.dorlevel.router.Router;
import com.tencent.dorlevel.wns.protocols.community.dubMaterial;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * From home: the dub home page (the router's "dubHomePage") shows the backend's material tabs and the first tab's
 * materials; pressing the second tab shows its materials, and a material's "enter dub" downloads its pictures and
 * opens the dub screen on them. A row bound again to another material shows that material's tags alone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class DubHomeFromStartTest {

    @Test
    public void dubHomePageListsEachTabsMaterialsAndOpensTheDubScreen() {
        NavigationActivity home = AppStart.home();
        Router.INSTANCE.buildRelative("dubHomePage", null).go(home);
        AppStart.idle();
        RecordingMainActivity page = Robolectric.buildActivity(RecordingMainActivity.class,
                started(home, RecordingMainActivity.class)).setup().get();
        ViewGroup tabs = (ViewGroup) ((ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        assertEquals("[Rooftop farewell, Harbour duet]", titles(page).toString());
        assertEquals("Scenes", ((TextView) tabs.getChildAt(0)).getText().toString());

        tabs.getChildAt(1).performClick();
        assertEquals("[Lantern song]", titles(page).toString());

        shownList(page).getChildAt(0).findViewById(R.id.enter_dub).performClick();
        Intent record = null;
        for (int i = 0; i < 100 && record == null; i++) {
            // (the download starts on a worker's delayed post: the clock moves on)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            AppStart.idle();
            record = started(page, RecordActivity.class);
        }
        assertNotNull(record);
        assertEquals(RecordActivity.Companion.buildUniqueId(3, "6201", null), record.getStringExtra("uniqueId"));
    }

    @Test
    public void aRowBoundToAnotherMaterialShowsOnlyThatMaterialsTags() {
        NavigationActivity home = AppStart.home();
        RecordingSourceFragmentAdapter adapter = new RecordingSourceFragmentAdapter(home);
        adapter.addData(Arrays.asList(material("Rooftop farewell", "Sad", "Short"), material("Harbour duet", "Duet")), "Scenes");
        RecyclerView.ViewHolder row = adapter.createViewHolder(new FrameLayout(home), adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        // (scrolled on: the row's holder is bound again, to the next material)
        adapter.bindViewHolder(row, 1);
        ViewGroup labels = row.itemView.findViewById(R.id.labels);
        assertEquals(1, labels.getChildCount());
        assertEquals("Duet", ((TextView) labels.getChildAt(0)).getText().toString());
    }

    private static RecordingSourceItemData material(String title, String... tags) {
        dubMaterial material = new dubMaterial(0, 3);
        material.title = title;
        material.descTags = new ArrayList<>(Arrays.asList(tags));
        return new RecordingSourceItemData(material);
    }

    private static Intent started(Activity from, Class<?> screen) {
        Intent open = shadowOf(from).getNextStartedActivity();
        while (open != null && !screen.getName().equals(open.getComponent() == null ? null : open.getComponent().getClassName())) {
            open = shadowOf(from).getNextStartedActivity();
        }
        return open;
    }

    /** The titles of the shown tab's list, once it holds the backend's materials. */
    private static List<String> titles(RecordingMainActivity page) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < 100 && titles.isEmpty(); i++) {
            AppStart.idle();
            RecyclerView list = shownList(page);
            for (int c = 0; list != null && c < list.getChildCount(); c++) {
                TextView title = list.getChildAt(c).findViewById(R.id.title);
                if (title != null) {
                    titles.add(title.getText().toString());
                }
            }
        }
        return titles;
    }

    /** The list of the pager's page in sight, laid out on a phone's screen. */
    private static RecyclerView shownList(RecordingMainActivity page) {
        for (Fragment shown : page.getSupportFragmentManager().getFragments()) {
            if (shown.getUserVisibleHint() && shown.getView() != null) {
                RecyclerView list = find(shown.getView());
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1080, 1920);
                return list;
            }
        }
        return null;
    }

    private static RecyclerView find(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
