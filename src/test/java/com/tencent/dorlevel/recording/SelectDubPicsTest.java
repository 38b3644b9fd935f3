package com.tencent.dorlevel.recording;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.dorlevel.AppStart;
import com.tencent.dorlevel.R;
import com.tencent.dorlevel.navigation.NavigationActivity;
import com.tencent.dorlevel.recording.record.download.RecordingSourceManager;
import com.tencent.dorlevel.recording.record.view.RecordActivity;
import com.tencent.dorlevel.recording.record.view.SelectDubPicsActivity;
import com.tencent.dorlevel.recording.record.view.SelectRecyclerAdapter;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The dub picture screen (nothing in the app opens it, so it is started by its class): a comic section's pictures
 * from the backend in its scroll lists, all picked at first; one unpicked, the rest downloaded and handed to the dub
 * screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class SelectDubPicsTest {

    @Test
    public void pickedSectionPicturesOpenTheDubScreen() throws Exception {
        NavigationActivity home = AppStart.home();
        JSONObject material = new JSONObject().put("id", 9).put("materialType", RecordingConstants.Companion.getMATERIAL_TYPE_SECTION())
                .put("originExtInfo", new JSONObject().put("comicSectionId", "100001_1").put("comicSectionName", "Chapter 1"));
        SelectDubPicsActivity screen = Robolectric.buildActivity(SelectDubPicsActivity.class,
                new Intent(home, SelectDubPicsActivity.class).putExtra("dubMaterialInfo", material.toString())).setup().get();
        RecyclerView thumbs = screen.findViewById(R.id.source_thumb);
        for (int i = 0; i < 200 && thumbs.getAdapter() == null; i++) {
            Thread.sleep(20);
            AppStart.idle();
        }
        assertEquals(4, thumbs.getAdapter().getItemCount());
        assertEquals(4, ((RecyclerView) screen.findViewById(R.id.source_preview)).getAdapter().getItemCount());

        // The second picture unpicked, then the dub begun with the other three.
        ((SelectRecyclerAdapter.ViewHolder) thumbs.findViewHolderForAdapterPosition(1)).getThumbnail().performClick();
        screen.findViewById(R.id.begin_dub).performClick();
        Intent open = null;
        for (int i = 0; i < 200 && open == null; i++) {
            Thread.sleep(20);
            AppStart.idle();
            for (Intent next = shadowOf(screen).getNextStartedActivity(); next != null && open == null; next = shadowOf(screen).getNextStartedActivity()) {
                open = next.getComponent() != null && RecordActivity.class.getName().equals(next.getComponent().getClassName()) ? next : null;
            } // (the permission request started before: the dub screen is the one looked for)
        }
        assertNotNull(open);
        assertEquals(3, RecordingSourceManager.INSTANCE.getRecordActivitySource(open.getStringExtra("uniqueId")).getRecord().size());
    }
}
