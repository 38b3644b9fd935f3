/*
 * Chrome client for the ad landing page. It reports load progress to the owning AdCorePage and
 * serves the page's file inputs. Both file-chooser paths store the page's callback on the
 * AdCorePage and launch a system chooser that offers an openable-content picker plus capture apps.
 * Results return to the activity under request codes 1001 and 1002, and answering the stored
 * callback is left to whatever handles that result. Only one request per path can be pending, and
 * a failed launch clears the stored callback. On Nougat and later it also supplies a fallback
 * video poster.
 */
package com.tencent.qqlive.qadcore.qadwrapper.appwebview;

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

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.qadconfig.util.QADUtilsConfig;
import com.tencent.qqlive.qadcore.js.AdCoreJsBridge;
import com.tencent.qqlive.qadcore.view.AdCorePage;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;

import java.io.File;

public class QADAppAdPageWebChromeClient extends QADAppJsWebChromeClient {
    private static final String IMAGE_MIME_TYPE = "image/*";
    private static final String VIDEO_MIME_TYPE = "video/*";
    private static final String AUDIO_MIME_TYPE = "audio/*";
    /**
     * All shared state lives on this page object rather than in the client: the pending callbacks,
     * the camera path, the context and progress.
     */
    private AdCorePage mAdCorePage;
    private static final String TAG = "AdCorePageWebChromeClient";

    public QADAppAdPageWebChromeClient(AdCoreJsBridge bridge, AdCorePage adCorePage) {
        super(bridge);
        this.mAdCorePage = adCorePage;
    }
    @Override
    public void onProgressChanged(final com.tencent.smtt.sdk.WebView view, final int progress) {
        mAdCorePage.updateProgress(progress);
    }

    public void openFileChooser(final com.tencent.smtt.sdk.ValueCallback<Uri> uploadMsg, final String AcceptType) {
        // A second request that arrives while one is pending is ignored.
        if (mAdCorePage.mUploadMessage == null) {
            mAdCorePage.mUploadMessage = uploadMsg;
            try {
                // The page's context must be an Activity. Any other context throws on the cast;
                // that is caught here and clears the pending callback so later requests can go
                // ahead.
                Intent i = createDefaultOpenableIntent(AcceptType);
                ((Activity)mAdCorePage.mContext).startActivityForResult(i, 1001);
            } catch (Throwable e) {
                mAdCorePage.mUploadMessage = null;
            }
        }
    }

    public void openFileChooser(com.tencent.smtt.sdk.ValueCallback<Uri> uploadMsg) {
        // The older signature with no accept type falls back to any type.
        this.openFileChooser(uploadMsg, "*/*");
    }

    @Override
    public void openFileChooser(com.tencent.smtt.sdk.ValueCallback<Uri> uploadFile, String acceptType,
                                String capture) {
        // The capture hint is dropped; only the accept type shapes the chooser.
        this.openFileChooser(uploadFile, acceptType);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public boolean onShowFileChooser(final com.tencent.smtt.sdk.WebView webView,
                                     final com.tencent.smtt.sdk.ValueCallback<Uri[]> filePathCallback, final WebChromeClient.FileChooserParams fileChooserParams) {
        // Returning false while a previous request is still pending tells the WebView that no
        // chooser was shown.
        if (mAdCorePage.mUploadCallbackAboveL != null) {
            return false;
        }
        mAdCorePage.mUploadCallbackAboveL = filePathCallback;
        try {
            // Always asks for any type, so createCaptureIntent adds the camera, camcorder and
            // sound recorder options.
            Intent i = createDefaultOpenableIntent("*/*");
            ((Activity)mAdCorePage.mContext).startActivityForResult(i, 1002);
        } catch (Throwable e) {
            // Cleared and answered on failure, so later requests are not blocked.
            mAdCorePage.mUploadCallbackAboveL = null;
            filePathCallback.onReceiveValue(null);
        }

        // The camera-permission toast is shown after the launch attempt, whether or not it
        // succeeded, and only when a service handler exists and reports CAMERA as missing.
        if (mAdCorePage.adServiceHandler != null && !mAdCorePage.adServiceHandler.checkPermission(mAdCorePage.mContext, Manifest.permission.CAMERA))
            Toast.makeText(QADUtilsConfig.getAppContext(), "无相机权限，请在系统设置中为应用打开", Toast.LENGTH_SHORT).show();
        // Returning true tells the WebView this client now owns filePathCallback.
        return true;
    }

    private Intent createDefaultOpenableIntent(String sAcceptType) {
        // Create and return a chooser with the default openable
        // MIME type.
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        // CATEGORY_OPENABLE limits picks to content that can be opened as a stream.
        i.addCategory(Intent.CATEGORY_OPENABLE);
        // A null or empty accept type becomes any type, so createCaptureIntent never sees null.
        if (TextUtils.isEmpty(sAcceptType)) {
            sAcceptType = "*/*";
        }
        i.setType(sAcceptType);

        // The capture intents are listed as extra options beside the content picker, which is
        // passed as EXTRA_INTENT.
        Intent chooser = createChooserIntent(createCaptureIntent(sAcceptType));
        chooser.putExtra(Intent.EXTRA_INTENT, i);
        return chooser;
    }

    private Intent createChooserIntent(Intent[] intents) {
        Intent chooser = new Intent(Intent.ACTION_CHOOSER);
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents);
        return chooser;
    }

    private Intent createCameraIntent() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Example target: DCIM/browser-photos/1700000000000.jpg under public external storage,
        // named by current milliseconds. The path is recorded on the page and passed to the camera
        // as EXTRA_OUTPUT.
        File externalDataDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        if (externalDataDir != null) {
            StringBuilder dirBuilder = StringOptimizer.obtainStringBuilder()
                    .append(externalDataDir.getAbsolutePath()).append(File.separator).append("browser-photos");
            StringOptimizer.recycleStringBuilder(dirBuilder);
            File cameraDataDir = new File(dirBuilder.toString());
            cameraDataDir.mkdirs();
            StringBuilder pathBuilder = StringOptimizer.obtainStringBuilder()
                    .append(cameraDataDir.getAbsolutePath()).append(File.separator)
                    .append(System.currentTimeMillis()).append(".jpg");
            StringOptimizer.recycleStringBuilder(pathBuilder);
            mAdCorePage.mCameraFilePath = pathBuilder.toString();
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mAdCorePage.mCameraFilePath)));
        } else {
            // Without that directory, no EXTRA_OUTPUT is set and the page's stored path is
            // cleared.
            mAdCorePage.mCameraFilePath = null;
        }
        return cameraIntent;
    }

    private Intent createCamcorderIntent() {
        return new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
    }

    private Intent createSoundRecorderIntent() {
        return new Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION);
    }

    private Intent[] createCaptureIntent(String acceptType) {
        Intent cameraIntent = null;
        if (acceptType.equals(IMAGE_MIME_TYPE)) {
            cameraIntent = createCameraIntent();
        } else if (acceptType.equals(VIDEO_MIME_TYPE)) {
            cameraIntent = createCamcorderIntent();
        } else if (acceptType.equals(AUDIO_MIME_TYPE)) {
            cameraIntent = createSoundRecorderIntent();
        } else {
            Intent[] intent = {
                    createCameraIntent(),
                    createCamcorderIntent(),
                    createSoundRecorderIntent()
            };
            return intent;
        }
        return new Intent[]{
                cameraIntent
        };
    }

    @Override
    public Bitmap getDefaultVideoPoster() {
        // From Nougat on, a null default poster is replaced with a 1x1 RGB_565 bitmap; earlier
        // versions return whatever the parent gives.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Bitmap bitmap = super.getDefaultVideoPoster();
            if (bitmap == null) {
                bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565);
            }
            return bitmap;
        } else {
            return super.getDefaultVideoPoster();
        }
    }
}
