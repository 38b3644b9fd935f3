package com.tencent.dorlevel.gallery;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.tencent.dorlevel.AppStart;
import com.tencent.dorlevel.R;
import com.tencent.dorlevel.view.data.PostData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The gallery opens at the picture tapped, counted among the post's pictures without repeats. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class GallerySelectionTest {
    @Test
    public void aRepeatedPictureBeforeTheTappedOneIsNotCounted() {
        PostData post = new PostData();
        post.setPostId("p1");
        for (String id : new String[]{"a", "a", "b", "c"}) {
            String url = "http://127.0.0.1:9/" + id + ".png";
            post.getImageList().add(new PostData.Image(id, url, 1f, null, url, null, id));
        }
        Intent open = new Intent(RuntimeEnvironment.getApplication(), GalleryActivity.class)
                .putExtra("galleryInfo", post).putExtra("defaultSelection", 2).putExtra("pageId", "118");
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, open).setup().get();
        ViewPager pager = gallery.findViewById(R.id.gallery);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
    }
}
