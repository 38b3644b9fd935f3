package com.tencent.dorlevel.navigation.recommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.tencent.dorlevel.AppStart;
import com.tencent.dorlevel.view.data.BaseData;
import com.tencent.dorlevel.view.data.FeedsRefreshData;
import com.tencent.dorlevel.view.data.PostData;
import com.tencent.dorlevel.view.data.RecommendTabOperateData;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The recommend tab's refresh (RecommendFeedAdapter.resetFeedListData): the operation item stays first, the new
 * feeds follow, then the "refreshed here" row and at most 10 of the feeds shown before.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class RecommendFeedAdapterTest {
    @Test
    public void refreshPutsNewFeedsOverTheRefreshRowAndTenOldOnes() {
        RecommendFeedAdapter<BaseData> adapter = new RecommendFeedAdapter<>(RuntimeEnvironment.getApplication());
        ArrayList<BaseData> old = posts(12);
        adapter.addAdapterData(old);
        RecommendTabOperateData operate = new RecommendTabOperateData();
        adapter.addOperateData(operate);
        ArrayList<BaseData> fresh = posts(8);

        adapter.resetFeedListData(fresh, false);

        List<BaseData> list = adapter.getDataList();
        assertEquals(20, list.size());
        assertSame(operate, list.get(0));
        assertEquals(fresh, list.subList(1, 9));
        assertTrue(list.get(9) instanceof FeedsRefreshData);
        assertEquals(old.subList(0, 10), list.subList(10, 20));
        assertEquals(18, adapter.getCurrentFeedsCount());
    }

    private static ArrayList<BaseData> posts(int count) {
        ArrayList<BaseData> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            list.add(new PostData(4));
        }
        return list;
    }
}
