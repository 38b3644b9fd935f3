package com.tencent.dorlevel.navigation.feeds.classfy;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.dorlevel.AppStart;
import com.tencent.dorlevel.R;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A classify module's view (ClassifyView) bound again, as a recycled feed row is: four works show in two columns,
 * other counts in three, and the works shown are those of the data bound last.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class ClassifyViewTest {
    @Test
    public void reboundViewShowsTheNewWorksInTheirColumns() {
        ClassifyView view = new ClassifyView(RuntimeEnvironment.getApplication(), null);
        RecyclerView feeds = view.findViewById(R.id.feeds);

        view.setClassifyData(classify(3), null);
        assertEquals(3, feeds.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) feeds.getLayoutManager()).getSpanCount());

        view.setClassifyData(classify(4), null);
        assertEquals(4, feeds.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) feeds.getLayoutManager()).getSpanCount());

        view.setClassifyData(classify(6), null);
        assertEquals(6, feeds.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) feeds.getLayoutManager()).getSpanCount());
    }

    private static ClassifyData classify(int works) {
        ClassifyData data = new ClassifyData();
        data.setClassifyName("Works " + works);
        ArrayList<ClassifyItemData> list = new ArrayList<>();
        for (int i = 0; i < works; i++) {
            ClassifyItemData item = new ClassifyItemData();
            item.setName("Work " + i);
            list.add(item);
        }
        data.setItemList(list);
        return data;
    }
}
