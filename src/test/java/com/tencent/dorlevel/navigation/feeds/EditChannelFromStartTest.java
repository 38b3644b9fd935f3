package com.tencent.dorlevel.navigation.feeds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.dorlevel.AppStart;
import com.tencent.dorlevel.R;
import com.tencent.dorlevel.navigation.ChannelTabManager;
import com.tencent.dorlevel.navigation.NavigationActivity;
import com.tencent.dorlevel.view.data.ChannelData;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * From home, the channel editor lists the user's channels and the backend's others; a channel added and
 * dragged to the front is saved, in that order, in the app's channel file.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class EditChannelFromStartTest {
    @Test
    public void channelAddedAndMovedIsSavedInItsPlace() throws Exception {
        NavigationActivity home = AppStart.home();
        // as the channel tab bar's edit icon does (ChannelTabLayoutView)
        EditChannelActivity.Companion.open(home, true);
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(EditChannelActivity.class.getName(), open.getComponent().getClassName());
        EditChannelActivity screen = Robolectric.buildActivity(EditChannelActivity.class, open).setup().get();
        View page = screen.getWindow().getDecorView();
        TextView mystery = null;
        for (int i = 0; i < 50 && mystery == null; i++) {
            AppStart.idle();
            layout(page);
            mystery = find(screen.findViewById(R.id.interesting_channel_list), "Mystery");
        }
        assertNotNull(mystery);
        // the channel fetch keeps the backend's whole list, which the editor offers from
        assertEquals(3, ChannelTabManager.INSTANCE.getFullDataList().size());
        RecyclerView mine = screen.findViewById(R.id.my_channel_list);
        // the backend's default channel follows the fixed tabs
        assertEquals("Seaside", names(mine).get(names(mine).size() - 1));

        // the user looks a moment, then taps the channel's add button
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((View) mystery.getParent()).findViewById(R.id.add_img).performClick();
        AppStart.idle();
        layout(page);
        MyChannelListAdapter<?> adapter = (MyChannelListAdapter<?>) mine.getAdapter();
        int last = adapter.getItemCount() - 1;
        assertEquals("Mystery", ((ChannelData) adapter.getItem(last)).getBehavTabId());
        // dragged over the first movable channel (ItemTouchCallback.onMove)
        int first = com.tencent.dorlevel.navigation.feeds.epoch.CommunityIconNavigator.INSTANCE.buildFixedTabs(true).size();
        adapter.onItemMove(last, first);
        AppStart.idle();

        screen.findViewById(R.id.right_view).performClick();
        File saved = new File(screen.getFilesDir(), "my_channel_tab.xml");
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 50 && names.size() != 2; i++) {
            AppStart.idle();
            names.clear();
            if (saved.exists()) {
                String text = new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8);
                if (!text.isEmpty()) {
                    for (ChannelData c : ChannelTabManager.INSTANCE.parseData(new JSONObject(text), 0)) {
                        names.add(c.getBehavTabId());
                    }
                }
            }
        }
        assertEquals(List.of("Mystery", "Seaside"), names);
    }

    /** The channels a list shows, in order. */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        com.tencent.dorlevel.view.BaseAdapter<?> adapter = (com.tencent.dorlevel.view.BaseAdapter<?>) list.getAdapter();
        for (Object item : adapter.getDataList()) {
            names.add(((ChannelData) item).getBehavTabId());
        }
        return names;
    }

    private static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** The text view under view reading text, or null. */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
