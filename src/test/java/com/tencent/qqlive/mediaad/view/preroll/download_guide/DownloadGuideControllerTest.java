package com.tencent.qqlive.mediaad.view.preroll.download_guide;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.tencent.dorlevel.AppStart;
import com.tencent.qqlive.mediaad.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * The pre-roll download guide: hidden while the screen is portrait, it shows again when the screen turns back to
 * landscape.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class DownloadGuideControllerTest {
    @Test
    public void guideShowsAgainAfterPortraitAndBack() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout root = new FrameLayout(context);
        for (int id : new int[]{R.id.download_guide_content, R.id.ad_guide_download_btn_layout, R.id.close_button}) {
            View child = new FrameLayout(context);
            child.setId(id);
            root.addView(child);
        }
        root.setVisibility(View.GONE);
        DownloadGuideController controller = new DownloadGuideController(root);

        RuntimeEnvironment.setQualifiers("+land");
        controller.postShowGuideView();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(View.VISIBLE, root.getVisibility());

        RuntimeEnvironment.setQualifiers("+port");
        controller.postShowGuideView();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, root.getVisibility());

        RuntimeEnvironment.setQualifiers("+land");
        controller.postShowGuideView();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, root.getVisibility());
    }
}
