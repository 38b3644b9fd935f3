package com.tencent.dorlevel.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.dorlevel.AppStart;
import com.tencent.dorlevel.R;
import com.tencent.dorlevel.navigation.NavigationActivity;
import com.tencent.dorlevel.view.data.BaseData;
import com.tencent.dorlevel.view.data.GuessYouChasingData;
import com.tencent.dorlevel.view.data.GuessYouChasingItemData;
import com.tencent.dorlevel.widget.LaputaViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

/** After the start, rows of the lists built by ItemViewManager's builders, bound as a list binds them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class ItemBuildersFromStartTest {

    @Test
    public void chasingRowBoundAgainInAnotherHolderShowsItsWorks() {
        NavigationActivity home = AppStart.home();
        GuessYouChasingData row = new GuessYouChasingData();
        row.setItems(Collections.singletonList(new GuessYouChasingItemData()));
        BaseAdapter<BaseData> adapter = new BaseAdapter<>(home, ItemStyle.TRADITIONAL);
        adapter.setData(Collections.singletonList(row));
        RecyclerView parent = new RecyclerView(home);
        parent.setLayoutManager(new LinearLayoutManager(home));
        // the row scrolled away and back: bound once, then again in a holder made afresh
        adapter.bindViewHolder(adapter.createViewHolder(parent, 64), 0);
        LaputaViewHolder again = adapter.createViewHolder(parent, 64);
        adapter.bindViewHolder(again, 0);
        RecyclerView works = again.itemView.findViewById(R.id.rv_list);
        assertNotNull(works.getAdapter());
        // the header, the work and the "more" tile
        assertEquals(3, works.getAdapter().getItemCount());
    }
}
