/*
 * Connects an AdCorePage to WebView chrome events: it forwards load progress and handles file
 * upload requests. A file request stores the WebView's callback in a page field and starts a
 * chooser activity, with request code 1001 for the single-Uri callback and 1002 for the Uri[]
 * callback. From then on the page owns the callback. The chooser wraps an openable GET_CONTENT
 * intent and adds camera, camcorder or recorder intents chosen by accept type. The camera intent
 * also records the page's target photo path.
 */
package com.tencent.qqlive.qadcore.qadwrapper.adwebview.adapter.client;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.qadconfig.util.QADUtilsConfig;
import com.tencent.qqlive.qadcore.js.AdCoreJsBridge;
import com.tencent.qqlive.qadcore.view.AdCorePage;

import java.io.File;

public class QADAdCorePageWebChromeClient extends QADAdCoreJsWebChromeClient {

    private static final String TAG = "AdCorePageWebChromeClient";

    private static final String IMAGE_MIME_TYPE = "image/*";
    private static final String VIDEO_MIME_TYPE = "video/*";
    private static final String AUDIO_MIME_TYPE = "audio/*";

    /**
     * Provides the progress display, the pending upload callbacks, the launching context (cast to
     * Activity) and the camera file path.
     */
    private AdCorePage mAdCorePage;

    public QADAdCorePageWebChromeClient(AdCoreJsBridge adJsBridge, AdCorePage adCorePage) {
        super(adJsBridge);
        mAdCorePage = adCorePage;
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        mAdCorePage.updateProgress(progress);
    }

    /**
     * Only one upload can be pending: a new request while mUploadMessage is set returns without
     * using uploadMsg. If building or launching the chooser throws, including on a non-Activity
     * context, the field is cleared so later requests can proceed.
     */
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
        if (mAdCorePage.mUploadMessage != null) {
            return;
        }
        mAdCorePage.mUploadMessage = uploadMsg;
        try {
            Intent i = createDefaultOpenableIntent(acceptType);
            ((Activity) mAdCorePage.mContext).startActivityForResult(i, 1001);
        } catch (Throwable t) {
            mAdCorePage.mUploadMessage = null;
        }
    }

    public void openFileChooser(ValueCallback<Uri> uploadMsg) {
        openFileChooser(uploadMsg, "*/*");
    }

    /**
     * The capture hint is ignored; only acceptType shapes the chooser.
     */
    @Override
    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
        openFileChooser(uploadFile, acceptType);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public boolean onShowFileChooser(WebView webView,
                                     ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        // Returns false when a callback is already pending or the launch fails, and true once the
        // chooser is started. fileChooserParams is ignored, so all three capture intents are
        // offered.
        if (mAdCorePage.mUploadCallbackAboveL != null) {
            return false;
        }
        mAdCorePage.mUploadCallbackAboveL = filePathCallback;
        try {
            Intent i = createDefaultOpenableIntent("*/*");
            ((Activity) mAdCorePage.mContext).startActivityForResult(i, 1002);
        } catch (Throwable t) {
            mAdCorePage.mUploadCallbackAboveL = null;
            return false;
        }
        // The camera permission is checked only after launch, so a missing permission shows a
        // toast while the chooser still opens.
        if (null != mAdCorePage.adServiceHandler &&
                !mAdCorePage.adServiceHandler.checkPermission(mAdCorePage.mContext, Manifest.permission.CAMERA)) {
            String msg = "无相机权限，请在系统设置中为应用打开";
            Context appContext = QADUtilsConfig.getAppContext();
            Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show();
        }
        return true;
    }

    private Intent createDefaultOpenableIntent(String type) {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        if (TextUtils.isEmpty(type)) {
            type = "*/*";
        }
        i.setType(type);
        Intent chooser = createChooserIntent(createCaptureIntent(type));
        chooser.putExtra(Intent.EXTRA_INTENT, i);
        return chooser;
    }

    private Intent createChooserIntent(Intent... intents) {
        Intent chooser = new Intent(Intent.ACTION_CHOOSER);
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents);
        return chooser;
    }

    /**
     * Has a side effect: it sets mCameraFilePath to DCIM/browser-photos/<current millis>.jpg, or
     * to null with no EXTRA_OUTPUT when the DCIM directory is unavailable.
     */
    private Intent createCameraIntent() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File externalDataDir = Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        if (externalDataDir != null) {
            File cameraDataDir = new File(externalDataDir.getAbsolutePath()
                    + File.separator + "browser-photos");
            cameraDataDir.mkdirs();
            StringBuilder builder = StringOptimizer.obtainStringBuilder()
                    .append(cameraDataDir.getAbsolutePath())
                    .append(File.separator)
                    .append(System.currentTimeMillis())
                    .append(".jpg");
            StringOptimizer.recycleStringBuilder(builder);
            mAdCorePage.mCameraFilePath = builder.toString();
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                    Uri.fromFile(new File(mAdCorePage.mCameraFilePath)));
        } else {
            mAdCorePage.mCameraFilePath = null;
        }
        return cameraIntent;
    }

    private Intent[] createCaptureIntent(String type) {
        Intent[] intent;
        // Matching uses exact equality, so "image/png" falls through to the default and gets all
        // three capture intents.
        if (type.equals(IMAGE_MIME_TYPE)) {
            intent = new Intent[] {
                    createCameraIntent()
            };
        } else if (type.equals(VIDEO_MIME_TYPE)) {
            intent = new Intent[] {
                    createCamcorderIntent()
            };
        } else if (type.equals(AUDIO_MIME_TYPE)) {
            intent = new Intent[] {
                    createSoundRecorderIntent()
            };
        } else {
            intent = new Intent[] {
                    createCameraIntent(),
                    createCamcorderIntent(),
                    createSoundRecorderIntent()
            };
        }
        return intent;
    }

    private Intent createCamcorderIntent() {
        return new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
    }

    private Intent createSoundRecorderIntent() {
        return new Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION);
    }

    @Override
    public Bitmap getDefaultVideoPoster() {
        // From API 24 a null default poster is replaced with a 1x1 RGB_565 bitmap; older versions
        // return super's result unchanged.
        if (Build.VERSION.SDK_INT >= 24) {
            Bitmap defaultPoster = super.getDefaultVideoPoster();
            if (defaultPoster == null) {
                defaultPoster = Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565);
            }
            return defaultPoster;
        } else {
            return super.getDefaultVideoPoster();
        }
    }
}
