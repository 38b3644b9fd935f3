package com.tencent.dorlevel.publisher;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.tencent.dorlevel.AppStart;
import com.tencent.dorlevel.R;
import com.tencent.dorlevel.account.login.QQAccount;
import com.tencent.dorlevel.danmaku.config.BoodoDanmakuConfig;
import com.tencent.dorlevel.login.AccountUtil;
import com.tencent.dorlevel.login.AuthHelper;
import com.tencent.dorlevel.login.LoginManager;
import com.tencent.dorlevel.navigation.NavigationActivity;
import com.tencent.dorlevel.picker.PickerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import backend.Backend;
import backend.Store;

/**
 * From home: the publish button, the text post entry, a post written and published to the backend; and one with a
 * picture picked from the device, uploaded to the backend's image store before the post is published.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStart.HostApplication.class)
public class PublishFromStartTest {

    @Test
    public void textPostIsPublishedFromHome() {
        NavigationActivity home = AppStart.home();
        QQAccount qq = signIn();
        int before = Backend.started().store().posts().size();
        PublisherActivity publisher = openPublisher(home);
        ((EditText) publisher.findViewById(R.id.content_editor)).setText("Written from the home screen.");
        // As laid out on the screen, the publish button shows its word and has room to be pressed.
        TextView publish = publisher.findViewById(R.id.btn_publish);
        assertEquals(publisher.getString(R.string.publisher_publish), publish.getText().toString());
        assertTrue(publish.isShown() && publish.getWidth() > 0 && publish.getHeight() > 0);
        publish.performClick();
        AppStart.waitFor(() -> publisher.isFinishing());
        assertTrue(publisher.isFinishing());
        List<Store.Post> posts = Backend.started().store().posts();
        assertEquals(before + 1, posts.size());
        assertEquals("Written from the home screen.", posts.get(before).content);
        assertEquals(qq.getUin(), posts.get(before).uid);
    }

    @Test
    public void pictureFromTheMediaStoreIsUploadedWithThePost() throws Exception {
        NavigationActivity home = AppStart.home();
        signIn();
        // The user has allowed the app's storage access (the system's permission prompt).
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The image site the app uploads to, served by the backend.
        Backend.started().serveUploadSite();
        // A picture on the device: a media store row whose content the resolver serves.
        ContentValues row = new ContentValues();
        row.put(MediaStore.Images.Media.DISPLAY_NAME, "beach.png");
        row.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        ContentResolver resolver = home.getContentResolver();
        Uri picture = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        BufferedImage image = new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        shadowOf(resolver).registerInputStream(picture, new ByteArrayInputStream(png.toByteArray()));

        Store store = Backend.started().store();
        int postsBefore = store.posts().size();
        int uploadsBefore = store.uploads().size();

        PublisherActivity publisher = openPublisher(home);
        while (shadowOf(publisher).getNextStartedActivityForResult() != null) {
            // (the screens started before: the started-activity record is the application's)
        }
        publisher.findViewById(R.id.add_image).performClick();
        Intent pick = shadowOf(publisher).getNextStartedActivityForResult().intent;
        PickerActivity picker = Robolectric.buildActivity(PickerActivity.class, pick).setup().get();
        // The system's document picker answers with the picture the user chose.
        Intent chooser = shadowOf(picker).getNextStartedActivityForResult().intent;
        shadowOf(picker).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picture));
        for (int i = 0; i < 100 && !picker.isFinishing(); i++) {
            Thread.sleep(20);
            AppStart.idle();
        }
        shadowOf(publisher).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        AppStart.idle();
        ((EditText) publisher.findViewById(R.id.content_editor)).setText("A picture from the beach.");
        publisher.findViewById(R.id.btn_publish).performClick();
        assertTrue(publisher.isFinishing());

        // The upload runs in the background: the picture goes to the image site, then the post with its address.
        for (int i = 0; i < 400 && store.posts().size() == postsBefore; i++) {
            Thread.sleep(50);
            AppStart.idle();
        }
        List<Store.Image> uploads = store.uploads();
        assertEquals(uploadsBefore + 1, uploads.size());
        Store.Image uploaded = uploads.get(uploads.size() - 1);
        assertArrayEquals(png.toByteArray(), uploaded.bytes());
        List<Store.Post> posts = store.posts();
        assertEquals(postsBefore + 1, posts.size());
        assertEquals("A picture from the beach.", posts.get(postsBefore).content);
        assertEquals(Collections.singletonList(uploaded.url), posts.get(postsBefore).photos);
    }

    @Test
    public void pictureStillComesBackWhenTheScreenTurnsWhileItIsCopied() throws Exception {
        NavigationActivity home = AppStart.home();
        signIn();
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A picture on the device, as above (its content can be read more than once).
        ContentValues row = new ContentValues();
        row.put(MediaStore.Images.Media.DISPLAY_NAME, "hill.png");
        row.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        ContentResolver resolver = home.getContentResolver();
        Uri picture = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(30, 20, BufferedImage.TYPE_INT_RGB), "png", png);
        shadowOf(resolver).registerInputStreamSupplier(picture, () -> new ByteArrayInputStream(png.toByteArray()));

        PublisherActivity publisher = openPublisher(home);
        while (shadowOf(publisher).getNextStartedActivityForResult() != null) {
            // (the screens started before)
        }
        publisher.findViewById(R.id.add_image).performClick();
        Intent pick = shadowOf(publisher).getNextStartedActivityForResult().intent;
        ActivityController<PickerActivity> controller = Robolectric.buildActivity(PickerActivity.class, pick).setup();
        PickerActivity picker = controller.get();
        Intent chooser = shadowOf(picker).getNextStartedActivityForResult().intent;
        shadowOf(picker).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picture));
        // The user turns the screen while the picture is copied: the picker is made anew before the copy comes back.
        PickerActivity turned = controller.recreate().get();
        AppStart.waitFor(() -> turned.isFinishing());

        assertTrue(turned.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(turned).getResultCode());
        List<String> paths = shadowOf(turned).getResultIntent().getStringArrayListExtra(PickerActivity.KEY_SELECTED_FILES);
        assertEquals(1, paths.size());
        assertArrayEquals(png.toByteArray(), Files.readAllBytes(new File(paths.get(0)).toPath()));
    }

    /** Signs a returning QQ user in. */
    private static QQAccount signIn() {
        // The storage permission the app asks for after the privacy terms.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogRightBtn).performClick();
        AppStart.idle();
        // A returning QQ user is signed in with the backend as the app does,
        // one who passed the community exam before (the right the app keeps from the server).
        QQAccount qq = new QQAccount();
        qq.setOpenId("openid-publisher");
        qq.setSessionKey("qq-access-token");
        AccountUtil.INSTANCE.setAccount(AuthHelper.Companion.getInstance().loginByQQ(qq, 0)
                .timeout(10, TimeUnit.SECONDS).blockingFirst(), true);
        assertTrue(LoginManager.isLogin());
        BoodoDanmakuConfig.Companion.setCanSendDanmaku(true);
        return qq;
    }

    /** From home: the publish tab, the post entry of its dialog, the publisher screen. */
    private static PublisherActivity openPublisher(NavigationActivity home) {
        TabLayout tabs = home.findViewById(R.id.navigation);
        tabs.getTabAt(2).getCustomView().performClick();
        AppStart.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.post).performClick();
        AppStart.idle();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(PublisherActivity.class.getName(), open.getComponent().getClassName());

        PublisherActivity publisher = Robolectric.buildActivity(PublisherActivity.class, open).setup().get();
        AppStart.idle();
        return publisher;
    }
}
