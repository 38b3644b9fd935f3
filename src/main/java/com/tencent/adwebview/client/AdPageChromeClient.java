/*
 * Extends the prompt-routing client for an ad page: it forwards load progress to the page, serves
 * file inputs by launching a system chooser, and supplies a fallback video poster. The chooser
 * combines a content picker with camera, video or sound capture intents chosen from the accepted
 * MIME type. Pending upload callbacks live on the page, mUploadMessage for the single-Uri path and
 * mUploadCallbackAboveL for the array path, and while one is set further requests are ignored or
 * refused. Results come back through startActivityForResult on the page context, which must be an
 * Activity; only the failure paths here clear a stored callback.
 */
package com.tencent.adwebview.client;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.Toast;

import com.tencent.adcore.js.AdCoreJsBridge;
import com.tencent.adcore.view.AdCorePage;
import com.tencent.caster.lib.StringOptimizer;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import java.io.File;

/**
 * AdCorePage使用的ChromeClient：更新进度并处理file标签上传
 */
public class AdPageChromeClient extends AdJsChromeClient {
    
    /**
     * Shared page state: pending upload callbacks, context, camera output path and UI to update.
     */
    private AdCorePage  page;
    
    public AdPageChromeClient(AdCoreJsBridge jsBridge, AdCorePage page) {
        super(jsBridge);
        this.page = page;
    }
    
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Progress is passed through unchanged, from 0 to 100 as the WebView reports it.
        this.page.updateProgress(newProgress);
    }
    
    /**
     * 支持File上传，通过WebView加载的页面若是有file标签，可以走到下面的方法，API较低的走openFileChooser，较高的走onShowFileChooser
     */
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
        // 只处理没有上传完成的回调
        if (null == this.page.mUploadMessage) {
            // Stored before launching, so a second request while the chooser is open fails the
            // null check and is dropped.
            this.page.mUploadMessage = uploadMsg;
            try {
                // 构造上传的intent
                final Intent intent = this.buildFileChooserIntent(acceptType);
                ((Activity) (this.page.mContext)).startActivityForResult(intent, 1001);
            } catch (Throwable t) {
                // Reset on any failure, such as a context that is not an Activity or no activity
                // able to handle the intent, so a later upload is not blocked forever.
                this.page.mUploadMessage = null;
            }
        }
    }
    
    public void openFileChooser(ValueCallback<Uri> uploadMsg) {
        this.openFileChooser(uploadMsg, "*/*");
    }
    
    /**
     * The capture argument is ignored; only the accept type shapes the chooser.
     */
    @Override
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        this.openFileChooser(uploadMsg, acceptType);
    }
    
    /**
     * For Android 5.0+
     * 
     * @param filePathCallback
     *            回调filePathCallback.onReceiveValue
     * @return false: 已有未完成的上传回调，true: 已接管此次选择
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        // Returning false while a callback is pending tells the WebView this request was not taken
        // over.
        if (null != this.page.mUploadCallbackAboveL) {
            return false;
        }
        this.page.mUploadCallbackAboveL = filePathCallback;
        try {
            // fileChooserParams is not consulted; the empty type opens the picker for any type and
            // offers all three capture intents.
            final Intent intent = buildFileChooserIntent("");
            ((Activity) (this.page.mContext)).startActivityForResult(intent, 1002);
        } catch (Throwable t) {
            this.page.mUploadCallbackAboveL = null;
            return false;
        }
        
        // The camera permission check only shows a notice and does not stop or undo the chooser
        // already launched.
        if (this.page.adServiceHandler != null) {
            if (!this.page.adServiceHandler.checkPermission(this.page.mContext, Manifest.permission.CAMERA)) {
                Toast.makeText(this.page.mContext, "\u65e0\u76f8\u673a\u6743\u9650\uff0c\u8bf7\u5728\u7cfb\u7edf\u8bbe\u7f6e\u4e2d\u4e3a\u5e94\u7528\u6253\u5f00", Toast.LENGTH_SHORT).show();
            }
        }
        
        // True means the stored callback is to receive the result later.
        return true;
    }
    
    /**
     * 构造上传的intent
     * 
     * @param acceptType
     *            mime类型
     * @return Intent
     */
    private Intent buildFileChooserIntent(String acceptType) {
        // The picker intent is wrapped as EXTRA_INTENT of a chooser, with the capture intents
        // added as extra choices alongside it.
        final Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        // Null becomes "" so the equals checks in buildCaptureIntents cannot throw.
        if (TextUtils.isEmpty(acceptType))
            acceptType = "";
        i.setType(acceptType);
        final Intent chooser = buildChooserIntent(buildCaptureIntents(acceptType));
        chooser.putExtra(Intent.EXTRA_INTENT, i);
        return chooser;
    }
    
    private Intent buildChooserIntent(Intent[] initialIntents) {
        final Intent chooser = new Intent(Intent.ACTION_CHOOSER);
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, initialIntents);
        return chooser;
    }
    
    /**
     * 拍照的intent，照片保存在DCIM目录下
     * 
     * @return Intent 拍照的intent
     */
    private Intent buildCameraIntent() {
        final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The public DCIM directory can be null, for example when external storage is unavailable.
        final File externalDataDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        if (externalDataDir != null) {
            StringBuilder dirBuilder = StringOptimizer.obtainStringBuilder().append(externalDataDir.getAbsolutePath())
                    .append(File.separator).append("browser-photos");
            StringOptimizer.recycleStringBuilder(dirBuilder);
            final File cameraDataDir = new File(dirBuilder.toString());
            // The mkdirs result is not checked; a directory that already exists is fine.
            cameraDataDir.mkdirs();
            // Gives a path such as <DCIM>/browser-photos/<current millis>.jpg, unique per call at
            // millisecond resolution.
            StringBuilder pathBuilder = StringOptimizer.obtainStringBuilder().append(cameraDataDir.getAbsolutePath())
                    .append(File.separator).append(System.currentTimeMillis()).append(".jpg");
            StringOptimizer.recycleStringBuilder(pathBuilder);
            // Kept on the page because with EXTRA_OUTPUT the camera writes the image to this file
            // instead of returning it in the result; each call overwrites the previous path.
            this.page.mCameraFilePath = pathBuilder.toString();
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(this.page.mCameraFilePath)));
        }
        else {
            // Cleared so a path from an earlier request is not mistaken for this one.
            this.page.mCameraFilePath = null;
        }
        
        return intent;
    }
    
    private Intent[] buildCaptureIntents(String acceptType) {
        if (acceptType.equals("image/*")) {
            // this is image upload, possibly user wants to take a photo
            return new Intent[] { buildCameraIntent() };
        }
        else if (acceptType.equals("video/*")) {
            // this is video upload, possibly user wants to record a video
            return new Intent[] { buildVideoCaptureIntent() };
        }
        else if (acceptType.equals("audio/*")) {
            // this is audio upload, possibly user wants to record sound
            return new Intent[] { buildSoundRecorderIntent() };
        }
        else {
            return new Intent[] { buildCameraIntent(), buildVideoCaptureIntent(), buildSoundRecorderIntent() };
        }
    }
    
    private Intent buildVideoCaptureIntent() {
        return new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
    }
    
    private Intent buildSoundRecorderIntent() {
        return new Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION);
    }
    
    /**
     * 7.0及以上没有默认poster时返回1x1的占位图
     */
    @Override
    public Bitmap getDefaultVideoPoster() {
        // From Android 7.0, a null default poster is replaced by a 1x1 RGB_565 bitmap; on older
        // versions the superclass value is returned even if null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Bitmap bitmap = super.getDefaultVideoPoster();
            if (bitmap == null) {
                bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565);
            }
            return bitmap;
        }
        return super.getDefaultVideoPoster();
    }
}
