package com.tencent.dorlevel.recording.sourcepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.dorlevel.AppStart;
import com.tencent.dorlevel.R;
import com.tencent.dorlevel.navigation.NavigationActivity;
import com.tencent.dorlevel.router.Router;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * From home: the dub home page (the router's "dubHomePage") shows the backend's material tabs and the first tab's
 * materials; pressing the second tab shows that tab's materials.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class DubHomeFromStartTest {

    @Test
    public void dubHomePageListsEachTabsMaterials() {
        NavigationActivity home = AppStart.home();
        Router.INSTANCE.buildRelative("dubHomePage", null).go(home);
        AppStart.idle();
        Intent open = shadowOf(home).getNextStartedActivity();
        while (open != null && !RecordingMainActivity.class.getName().equals(open.getComponent() == null ? null : open.getComponent().getClassName())) {
            open = shadowOf(home).getNextStartedActivity();
        }
        assertNotNull(open);
        RecordingMainActivity page = Robolectric.buildActivity(RecordingMainActivity.class, open).setup().get();
        List<String> titles = titles(page);
        ViewGroup tabs = (ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        tabs = (ViewGroup) tabs.getChildAt(0);
        assertEquals("Scenes", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("[Rooftop farewell, Harbour duet]", titles.toString());

        tabs.getChildAt(1).performClick();
        assertEquals("[Lantern song]", titles(page).toString());
    }

    /** The titles of the shown tab's list (the pager's page in sight), once it holds the backend's materials. */
    private static List<String> titles(RecordingMainActivity page) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < 100 && titles.isEmpty(); i++) {
            AppStart.idle();
            for (Fragment shown : page.getSupportFragmentManager().getFragments()) {
                if (!shown.getUserVisibleHint() || shown.getView() == null) {
                    continue;
                }
                RecyclerView list = lists(shown.getView(), new ArrayList<>()).get(0);
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1080, 1920);
                for (int c = 0; c < list.getChildCount(); c++) {
                    TextView title = list.getChildAt(c).findViewById(R.id.title);
                    if (title != null) {
                        titles.add(title.getText().toString());
                    }
                }
            }
        }
        return titles;
    }

    private static List<RecyclerView> lists(View view, List<RecyclerView> found) {
        if (view instanceof RecyclerView) {
            found.add((RecyclerView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                lists(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }
}
