package com.tencent.dorlevel.av;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.dorlevel.AppStart;
import com.tencent.dorlevel.R;
import com.tencent.dorlevel.av.controller.VideoController;
import com.tencent.dorlevel.av.controller.data.VideoDefinition;
import com.tencent.dorlevel.av.controller.toolbar.CommonTopAndBottomBar;
import com.tencent.dorlevel.av.controller.view.VideoDefinitionView;
import com.tencent.dorlevel.av.controller.view.VideoSpeedView;
import com.tencent.dorlevel.av.video.BoodoVideoView;
import com.tencent.dorlevel.immersivevideo.ImmersiveVideoActivity;
import com.tencent.dorlevel.navigation.NavigationActivity;
import com.tencent.dorlevel.view.data.PostData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * In the full-screen player of a feed video the user opens the definition panel from the bar and
 * picks another definition, which the player switches to; then the speed panel, and picks 1.5X.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class PlayerPanelsFromStartTest {
    @Test
    public void barPanelsSwitchDefinitionAndSpeed() {
        NavigationActivity home = AppStart.home();
        PostData post = AppStart.feedVideoPost(home);
        assertNotNull(post);
        ImmersiveVideoActivity.Companion.openImmersiveVideoActivity(home, post, "101", null, post.getAlgorithmInfo());
        Intent next = shadowOf(home).getNextStartedActivity();
        ImmersiveVideoActivity player = Robolectric.buildActivity(ImmersiveVideoActivity.class, next).setup().get();
        AppStart.idle();
        BoodoVideoView video = find(player.getWindow().getDecorView(), BoodoVideoView.class);
        VideoController controller = video.getVideoController();
        CommonTopAndBottomBar bar = (CommonTopAndBottomBar) controller.getTopBottomBar();
        bar.getFullscreen().performClick();
        AppStart.idle();

        // the definition picker opens the panel listing the player's definitions, the one playing marked
        VideoDefinition playing = controller.getViewModel().getCurrentDefinition();
        bar.getDefinitionPicker().performClick();
        AppStart.idle();
        VideoDefinitionView definitions = find(controller, VideoDefinitionView.class);
        assertTrue(definitions.isShown());
        TextView other = null;
        for (TextView row : rows(definitions)) {
            if (!row.getText().toString().equals(playing.getName())) {
                other = row;
            }
        }
        assertNotNull(other);
        String picked = other.getText().toString();
        row(definitions, other).performClick();
        AppStart.idle();
        // the player switched to it and plays on; the panel closed and the bar names it
        assertNotEquals(playing.getClarify(), video.getPlayer().getCurrentDefinition().getClarify());
        assertEquals(picked, controller.getViewModel().getCurrentDefinition().getName());
        assertEquals(picked, bar.getDefinitionPicker().getText().toString());
        assertEquals(5, controller.getStateManager().getCurrentState());
        assertTrue(video.isPlaying());
        assertTrue(!definitions.isShown());
        // the switching state ended with its tip naming the new definition
        TextView tip = controller.findViewById(R.id.def_switch_tip);
        assertTrue(tip.isShown());
        assertEquals(player.getString(R.string.video_definition_switch_success, picked), tip.getText().toString());

        // the speed picker opens the speed panel; 1.5X is picked and shown on the bar
        bar.getPlaySpeed().performClick();
        AppStart.idle();
        VideoSpeedView speeds = find(controller, VideoSpeedView.class);
        assertTrue(speeds.isShown());
        for (TextView row : rows(speeds)) {
            if (row.getText().toString().equals("1.5X")) {
                row(speeds, row).performClick();
            }
        }
        AppStart.idle();
        assertEquals("1.5X", bar.getPlaySpeed().getText().toString());
        assertTrue(!speeds.isShown());
    }

    private static java.util.List<TextView> rows(View panel) {
        RecyclerView list = panel.findViewById(R.id.list);
        java.util.List<TextView> rows = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i).findViewById(R.id.definition_item));
        }
        assertTrue(rows.size() > 1);
        return rows;
    }

    /** The list's row (the view the panel's adapter listens on) holding [text]. */
    private static View row(View panel, TextView text) {
        View row = text;
        while (row.getParent() != panel.findViewById(R.id.list)) {
            row = (View) row.getParent();
        }
        return row;
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
