package com.tencent.dorlevel.navigation.label;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.dorlevel.AppStart;
import com.tencent.dorlevel.R;
import com.tencent.dorlevel.navigation.NavigationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The first-launch label page over home (the controller home shows when the feeds config asks for it): after the
 * gender, its list shows each tag group with its tags, and a tapped tag is chosen, which lets the user enter.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class LabelPageFromStartTest {
    @Test
    public void tappedTagIsChosenAndEnterOpens() {
        NavigationActivity home = AppStart.home();
        RelativeLayout container = home.findViewById(R.id.navigation_container);
        new LabelViewController().showLabelsView(container, () -> kotlin.Unit.INSTANCE);
        View sexPage = container.getChildAt(container.getChildCount() - 2);
        View tagPage = container.getChildAt(container.getChildCount() - 1);
        sexPage.findViewById(R.id.icon_man).performClick();
        AppStart.idle();
        RecyclerView groups = tagPage.findViewById(R.id.labels);
        layout(tagPage);
        RecyclerView tags = groups.getChildAt(0).findViewById(R.id.labels);
        assertTrue(tags.getChildCount() > 0);
        TextView tag = (TextView) tags.getChildAt(0);
        assertEquals("Man interest tag 1", tag.getText().toString());
        View enter = tagPage.findViewById(R.id.enter);
        assertFalse(enter.isEnabled());

        tag.performClick();
        AppStart.idle();
        assertEquals(1, ((LabelData) ((LabelViewHolder) tags.getChildViewHolder(tag)).getData()).getStatus());
        assertTrue(enter.isEnabled());
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }
}
