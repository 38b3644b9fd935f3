package com.tencent.dorlevel.navigation.framework.component.searchhotword;

import static org.junit.Assert.assertEquals;

import com.tencent.dorlevel.AppStart;
import com.tencent.dorlevel.search.epoch.datasource.HotWordSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The title bar's hot words (SearchHotWordDataManager): the words the hot word source loads reach the title bar
 * that listens; an empty load sends it nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class SearchHotWordDataManagerTest {
    @Test
    public void loadedWordsReachTheTitleBar() {
        List<List<String>> shown = new ArrayList<>();
        SearchHotWordDataManager manager = new SearchHotWordDataManager(new HotWordSource());
        manager.setCallback(words -> shown.add(new ArrayList<>(words)));

        manager.onLoadDataSuccess(1, Arrays.asList("lighthouse", "comics"));
        manager.onLoadDataSuccess(1, Collections.emptyList());

        assertEquals(Collections.singletonList(Arrays.asList("lighthouse", "comics")), shown);
    }
}
