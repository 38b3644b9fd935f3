package com.tencent.dorlevel.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.dorlevel.AppStart;
import com.tencent.dorlevel.R;
import com.tencent.dorlevel.feedlist.holder.BaseViewHolder;
import com.tencent.dorlevel.feedlist.holder.ViewHolderFactory;
import com.tencent.dorlevel.navigation.NavigationActivity;
import com.tencent.dorlevel.view.data.PostData;
import com.tencent.nijigen.navigation.profile.collect.ProfileCollectTextPostItemViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** After the start, the collect register (FeedsStep) makes a collected text post's row, which shows the post's text. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class ProfileCollectRowsFromStartTest {
    @Test
    public void collectedTextPostRowShowsItsText() throws Exception {
        NavigationActivity home = AppStart.home();
        BaseViewHolder holder = ViewHolderFactory.create(home, new FrameLayout(home), 2061);
        assertTrue(holder instanceof ProfileCollectTextPostItemViewHolder);
        PostData post = new PostData(2061);
        post.setContent("Collected words");
        holder.bindData(post, 0, null);
        assertEquals("Collected words", ((TextView) holder.itemView.findViewById(R.id.post_content)).getText().toString());
    }
}
