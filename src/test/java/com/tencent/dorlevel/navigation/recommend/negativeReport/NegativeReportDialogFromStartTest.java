package com.tencent.dorlevel.navigation.recommend.negativeReport;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.tencent.dorlevel.AppStart;
import com.tencent.dorlevel.R;
import com.tencent.dorlevel.navigation.NavigationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class NegativeReportDialogFromStartTest {

    /** The report sheet, closed and shown again, still makes room for the keyboard: its buttons give way to it. */
    @Test
    public void reshownSheetStillFollowsKeyboard() {
        NavigationActivity home = AppStart.home();
        NegativeReportDialog dialog = new NegativeReportDialog(home, 1, NegativeReportDialog.STYLE_VERTICAL_WHITE, "");
        dialog.show();
        AppStart.idle();
        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        dialog.show();
        AppStart.idle();

        // The keyboard opens: the screen's window stands taller than the part of it left visible by far more than 80dp.
        View content = home.findViewById(android.R.id.content);
        View root = content.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        content.getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals(View.GONE, dialog.findViewById(R.id.report_button_container).getVisibility());
    }
}
