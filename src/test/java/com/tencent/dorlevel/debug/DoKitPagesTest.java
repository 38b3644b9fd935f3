package com.tencent.dorlevel.debug;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.dorlevel.AppStart;
import com.tencent.dorlevel.R;
import com.tencent.dorlevel.debug.doraemon.DoKitUniversalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class DoKitPagesTest {

    /** The page index picks the DoKit page: 101 lists the app's and device's figures; an unknown one closes. */
    @Test
    public void pageIndexPicksThePage() {
        AppStart.home();
        Intent appInfo = new Intent().putExtra("fragment_index", 101);
        DoKitUniversalActivity screen = Robolectric.buildActivity(DoKitUniversalActivity.class, appInfo).setup().get();
        AppStart.idle();
        RecyclerView list = screen.findViewById(R.id.info_list);
        assertTrue(list.getAdapter().getItemCount() > 10);

        Intent unknown = new Intent().putExtra("fragment_index", 104);
        DoKitUniversalActivity closed = Robolectric.buildActivity(DoKitUniversalActivity.class, unknown).setup().get();
        assertTrue(closed.isFinishing());
    }
}
