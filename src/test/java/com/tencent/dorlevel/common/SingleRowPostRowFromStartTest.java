package com.tencent.dorlevel.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.dorlevel.AppStart;
import com.tencent.dorlevel.R;
import com.tencent.dorlevel.feedlist.holder.BaseViewHolder;
import com.tencent.dorlevel.feedlist.holder.ViewHolderFactory;
import com.tencent.dorlevel.login.AccountUtil;
import com.tencent.dorlevel.navigation.NavigationActivity;
import com.tencent.dorlevel.navigation.profile.ProfileActivity;
import com.tencent.dorlevel.view.data.PostData;
import com.tencent.nijigen.navigation.feeds.epoch.singlerow.viewholder.post.RecommendPostViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import backend.Backend;

/**
 * After the app's start the single-row recommend post register makes the picture post row (2034): it shows the
 * post's title, its author and its pictures, and a tap on the author's picture opens the author's page; in the
 * recommend feed it has the like and comment entry, and a tap on the like, signed in first, likes the post.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class SingleRowPostRowFromStartTest {
    private static PostData post() {
        PostData post = new PostData();
        post.setFeedId("feed-7");
        post.setRealItemViewType(1004);
        post.setTitle("Sketches from the weekend");
        PostData.UserInfo author = new PostData.UserInfo();
        author.setNick("Mika");
        author.setUin(4242L);
        post.setPostAuthor(author);
        post.setCommentCount(3);
        ArrayList<PostData.Image> images = post.getImgList();
        for (int i = 0; i < 2; i++) {
            images.add(new PostData.Image("img" + i, "", 1f, null, "http://127.0.0.1/img/p" + i + ".png", null));
        }
        return post;
    }

    @SuppressWarnings("unchecked")
    private static BaseViewHolder<PostData> pictureRow(NavigationActivity home) {
        BaseViewHolder<PostData> holder = ViewHolderFactory.create(home, new FrameLayout(home), 2034);
        assertTrue(String.valueOf(holder), holder instanceof RecommendPostViewHolder);
        return holder;
    }

    @Test
    public void pictureRowShowsThePost() {
        BaseViewHolder<PostData> holder = pictureRow(AppStart.home());
        holder.bindData(post());
        View row = holder.itemView;
        assertEquals("Sketches from the weekend", ((TextView) row.findViewById(R.id.post_title)).getText().toString());
        assertEquals("Mika", ((TextView) row.findViewById(R.id.post_author)).getText().toString());
        assertEquals("3", ((TextView) row.findViewById(R.id.comments)).getText().toString());
        SimpleDraweeView left = row.findViewById(R.id.post_img_left);
        SimpleDraweeView middle = row.findViewById(R.id.post_img_middle);
        assertNotNull(left.getController());
        assertNotNull(middle.getController());
        assertEquals(View.GONE, row.findViewById(R.id.feeds_tag_container).getVisibility());
    }

    @Test
    public void tapOnTheAuthorOpensTheirPage() throws Exception {
        NavigationActivity home = AppStart.home();
        BaseViewHolder<PostData> holder = pictureRow(home);
        // as the list's adapter binds a row: the holder keeps the post its behaviours act on
        holder.bindData(post(), 0, null);
        holder.itemView.findViewById(R.id.head).performClick();
        Intent opened = Shadows.shadowOf(home).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(ProfileActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(4242L, opened.getLongExtra(ProfileActivity.KEY_UIN, 0));
    }

    @Test
    public void tapOnTheLikeEntryLikesThePost() throws Exception {
        NavigationActivity home = AppStart.home();
        BaseViewHolder<PostData> holder = pictureRow(home);
        PostData post = post();
        post.setDataFrom(1);
        post.setPriseCount(4);
        holder.bindData(post, 0, null);
        TextView like = holder.itemView.findViewById(R.id.btn_praise);
        assertEquals(View.VISIBLE, like.getVisibility());
        assertEquals("4", like.getText().toString());
        like.performClick();
        if (!AccountUtil.LoginState.isLogin()) {
            ShadowDialog.getLatestDialog().findViewById(R.id.login_qq).performClick();
        }
        AppStart.waitFor(() -> "5".contentEquals(like.getText()));
        assertEquals("5", like.getText().toString());
        assertTrue(like.isSelected());
        assertEquals(1, post.getPriseStatus());
        assertTrue(Backend.started().store().likers("feed-7").contains(AccountUtil.INSTANCE.getUid()));
    }
}
