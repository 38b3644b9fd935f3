package com.tencent.dorlevel.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.dorlevel.AppStart;
import com.tencent.dorlevel.R;
import com.tencent.dorlevel.list.adapter.wrapper.BaseWrapperAdapter;
import com.tencent.dorlevel.navigation.NavigationActivity;
import com.tencent.dorlevel.view.data.BaseData;
import com.tencent.dorlevel.view.data.PostData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The pictures of a home feed post open in the gallery, one screen each, at the picture tapped. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class GalleryFromStartTest {
    @Test
    public void feedPostPicturesOpenInTheGallery() {
        NavigationActivity home = AppStart.home();
        RecyclerView feed = home.findViewById(R.id.feedRecyclerView);
        PostData post = null;
        for (BaseData item : ((BaseWrapperAdapter<?, ?>) feed.getAdapter()).getAdapterDataList()) {
            if (item instanceof PostData && !((PostData) item).getImgList().isEmpty()) {
                post = (PostData) item;
            }
        }
        assertNotNull(post);
        assertEquals(3, post.getImgList().size());
        // as a picture post's image click (BasePostItemBuilder.getOnImgClickListener) opens its second picture
        GalleryActivity.Companion.openGallery(home, null, true, post, 1, "101", null, "", false, "");
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(GalleryActivity.class.getName(), open.getComponent().getClassName());

        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, open).setup().get();
        AppStart.idle();
        RecyclerView pager = (RecyclerView) ((ViewGroup) gallery.findViewById(android.R.id.content)).getChildAt(0);
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1080, 1920);
        assertEquals(3, pager.getAdapter().getItemCount());
        LinearLayoutManager pages = (LinearLayoutManager) pager.getLayoutManager();
        assertEquals(1, pages.findFirstVisibleItemPosition());
        SimpleDraweeView shown = (SimpleDraweeView) pages.findViewByPosition(1);
        String url = post.getImgList().get(1).getUrl();
        assertTrue(url, url.endsWith("/img/100001/1/2.png"));
        assertTrue(String.valueOf(shown.getController()), String.valueOf(shown.getController()).contains(url));
    }
}
