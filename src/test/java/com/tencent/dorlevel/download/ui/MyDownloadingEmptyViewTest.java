package com.tencent.dorlevel.download.ui;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.tencent.dorlevel.AppStart;
import com.tencent.dorlevel.R;
import com.tencent.dorlevel.download.comics.db.SectionData;
import com.tencent.dorlevel.download.comics.task.SectionDownloadTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The downloading list: deleting every checked row leaves the empty view in its place. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class MyDownloadingEmptyViewTest {
    @Test
    public void deletingEveryCheckedRowShowsTheEmptyView() {
        MyDownloadingActivity screen = Robolectric.buildActivity(MyDownloadingActivity.class).setup().get();
        MyDownloadingActivity.DownloadingEditAbleData row =
                new MyDownloadingActivity.DownloadingEditAbleData(new SectionDownloadTask(new SectionData()));
        screen.getDatas().add(row);
        screen.realChooseAll();
        screen.batchesDelete();
        assertEquals(0, screen.getDatas().size());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.empty_view).getVisibility());
    }
}
