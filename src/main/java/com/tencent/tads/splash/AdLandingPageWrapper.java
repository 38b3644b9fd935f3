/*
 * Drives an activity that shows an ad landing page in an AdCorePage web view, and passes that
 * activity's lifecycle events and results to the page. onCreate reads the launching intent (an ad
 * order for normal pages, plain extras for player pages), plays the enter transition, then posts
 * openLandingPage so the page is built and loaded after onCreate returns. onActivityResult sends
 * file-chooser results back to the page's upload callbacks. Large images are first resized on the
 * AdDaemon looper, and their new paths come back through the handler. onDestroy closes the page,
 * reports load and stay durations for non-player pages, and clears pending handler messages.
 */
package com.tencent.tads.splash;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tencent.adcore.common.utils.AdDaemon;
import com.tencent.adcore.data.AdShareInfo;
import com.tencent.adcore.service.AdCoreQuality;
import com.tencent.adcore.utility.SLog;
import com.tencent.adcore.view.AdCorePage;
import com.tencent.adcore.view.AdCorePageListener;
import com.tencent.caster.lib.StringOptimizer;
import com.tencent.tads.manager2.AdCoreManager;
import com.tencent.tads.data.TadOrder;
import com.tencent.tads.manager.TadManager;
import com.tencent.tads.report.SplashReporter;
import com.tencent.tads.util.TadUtil;
import com.tencent.tads.view.TitleBarHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AdLandingPageWrapper {
    private Activity activity;
    private TadOrder order;
    private LandingPageDelegate delegate;

    private String landingUrl;
    private boolean playerPage;
    private String requestId;
    private String oid;

    /**
     * Set from the order or the intent in readIntentData, then ORed with isValidHost in onCreate,
     * and finally passed to the page constructor.
     */
    private boolean useSafeInterface;
    /**
     * Filled only for player pages; passed to needStatQuality together with playedIndex.
     */
    private long playedTime;
    private int playedIndex;
    private AdShareInfo shareInfo;
    /**
     * Assigned in openLandingPage after onCreate has returned, so it is null until then; the other
     * methods check it before use.
     */
    private AdCorePage adPage;
    private TitleBarHandler adHelper;

    private ProgressDialog progressDialog;
    private String soid;
    /**
     * Bound to the looper of the thread that constructs the wrapper. Message 1 dismisses the
     * progress dialog and drops any further pending 1s, so whichever of the 3000 ms and 500 ms
     * dismiss timers fires first wins. Message 2 carries the compressed file paths from
     * compressAndUpload and gives them to whichever upload callback the page holds.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    dismissProgressDialog();
                    removeMessages(1);
                    break;
                case 2:
                    if (msg.obj instanceof ArrayList) {
                        ArrayList<String> uris = (ArrayList<String>) msg.obj;
                        if (!uris.isEmpty() && adPage != null) {
                            // The single-value callback gets only the first path, and nothing if
                            // that file is missing. The multi-value callback gets every path whose
                            // file exists, possibly as an empty array. Either callback is released
                            // afterwards so it is not answered twice.
                            if (adPage.getUploadMessage() != null) {
                                String path = uris.get(0);
                                if (!TextUtils.isEmpty(path)) {
                                    File file = new File(path);
                                    if (file.exists()) {
                                        SLog.d(AdLandingPageWrapper.class.getSimpleName(), "new File:" + file.length());
                                        adPage.getUploadMessage().onReceiveValue(Uri.fromFile(file));
                                    }
                                }
                                adPage.releaseUploadMsg();
                            } else if (adPage.getUploadCallbackAboveL() != null) {
                                List<Uri> files = new ArrayList<>();
                                for (String uri : uris) {
                                    File file = new File(uri);
                                    if (file.exists()) {
                                        SLog.d(AdLandingPageWrapper.class.getSimpleName(), "new File:" + file.length());
                                        files.add(Uri.fromFile(file));
                                    }
                                }
                                Uri[] uriArr = new Uri[files.size()];
                                files.toArray(uriArr);
                                adPage.getUploadCallbackAboveL().onReceiveValue(uriArr);
                                adPage.releaseUploadMsg();
                            }
                        }
                    }
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * The title bar handler is taken from AdCoreManager here. delegate may be null: then no order
     * is resolved, no fallback URL is looked up, a plain AdCorePage is created and the
     * PageTransitionAnim transitions are applied.
     */
    public AdLandingPageWrapper(Activity activity, LandingPageDelegate delegate) {
        this.adHelper = AdCoreManager.getInstance().getView();
        this.activity = activity;
        this.delegate = delegate;
    }

    /**
     * Must run from the activity's onCreate. readIntentData has to finish before useSafeInterface
     * is combined with the host check and before openLandingPage uses the fields it fills.
     */
    public void onCreate(Bundle savedInstanceState) {
        String model = new StringBuilder().append(Build.MANUFACTURER).append("_").append(Build.MODEL).toString();
        if (Build.VERSION.SDK_INT > 10 && !"".equals(model)) {
            activity.getWindow().addFlags(0x1000000);
        }
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        readIntentData();
        useSafeInterface = useSafeInterface | isValidHost(landingUrl);
        playEnterAnimation();
        (new Handler()).post(new Runnable() {
            @Override
            public void run() {
                openLandingPage();
            }
        });
    }

    private boolean isValidHost(String url) {
        String host3 = getHost3(url);
        if (host3 != null && host3.endsWith("")) {
            return true;
        }
        return false;
    }

    private String getHost3(String url) {
        if (!TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            return uri.getHost();
        }
        return "";
    }

    /**
     * Fills the fields that openLandingPage and onDestroy rely on. For normal pages the URL comes
     * from the intent, falling back to the delegate, and the ad fields come from the order the
     * delegate resolves. For player pages every value is a plain extra and order stays null. Share
     * info falls back to the serialized share_info extra when no order supplied one.
     */
    private void readIntentData() {
        Intent intent = activity.getIntent();
        if (intent != null) {
            playerPage = intent.getBooleanExtra("landing_page_player", false);
            if (!playerPage) {
                landingUrl = intent.getStringExtra("AD_LANDING_PAGE_URL");
                if (TextUtils.isEmpty(landingUrl) && delegate != null) {
                    landingUrl = delegate.getLandingUrl(delegate.getLandingUrlKey());
                }
                String orderKey = intent.getStringExtra("AD_LANDING_PAGE_OERDER");
                if (delegate != null) {
                    order = delegate.resolveOrder(activity, orderKey);
                }
                SLog.d("AdLandingPageWrapper", "getIntentData, order: " + order);
                if (order != null) {
                    shareInfo = order.shareInfo;
                    oid = order.title;
                    soid = order.adId;
                    requestId = order.sessionId;
                    useSafeInterface = order.enabled;
                    // The swap happens after the fields above are copied. Ids and share info
                    // therefore come from the resolved order, while createAdPage, the close report
                    // and the close broadcast see the delegate's current order.
                    if (delegate != null) {
                        TadOrder preloadOrder = delegate.getCurrentOrder();
                        if (preloadOrder != null) {
                            order = preloadOrder;
                        }
                    }
                }
            } else {
                oid = intent.getStringExtra("landing_page_oid");
                useSafeInterface = intent.getBooleanExtra("use_safe_interface", false);
                requestId = intent.getStringExtra("request_id");
                landingUrl = intent.getStringExtra("AD_LANDING_PAGE_URL");
                playedIndex = intent.getIntExtra("played_index", 0);
                playedTime = intent.getLongExtra("played_time", 0L);
            }
            if (shareInfo == null) {
                Serializable savedInfo = intent.getSerializableExtra("share_info");
                if (savedInfo instanceof AdShareInfo) {
                    shareInfo = (AdShareInfo) savedInfo;
                }
            }
            SLog.d("AdLandingPageWrapper", "getIntentData, mShareInfo: " + shareInfo);
        }
    }

    /**
     * Creates the page through the delegate when one exists, copies the values from the intent
     * onto it, and attaches it to the activity before loading landingUrl.
     */
    private void openLandingPage() {
        if (delegate != null) {
            adPage = delegate.createAdPage(activity, null, true, useSafeInterface, adHelper, order);
        } else {
            adPage = new AdCorePage(activity, null, true, useSafeInterface, adHelper);
        }
        adPage.setSoid(soid);
        adPage.needStatQuality(playedTime, playedIndex);
        adPage.setRequestId(requestId);
        adPage.setShareInfo(shareInfo);
        adPage.setOid(oid);
        adPage.attachToCurrentActivity();
        adPage.loadWebView(landingUrl);
    }

    /**
     * The PageTransitionAnim pair is applied when the delegate is absent or reports the enter
     * animation as disabled; when it is enabled, no transition is overridden here.
     */
    private void playEnterAnimation() {
        boolean enabled = delegate != null ? delegate.isEnterAnimEnabled(playerPage) : false;
        if (!enabled) {
            activity.overridePendingTransition(PageTransitionAnim.getOpenEnterAnim(), PageTransitionAnim.getCloseExitAnim());
        }
    }

    /**
     * Mirrors playEnterAnimation with the close-enter and open-exit pair, gated by
     * isExitAnimEnabled.
     */
    private void playExitAnimation() {
        boolean enabled = delegate != null ? delegate.isExitAnimEnabled(playerPage) : false;
        if (!enabled) {
            activity.overridePendingTransition(PageTransitionAnim.getCloseEnterAnim(), PageTransitionAnim.getOpenExitAnim());
        }
    }

    /**
     * Plays the exit transition and sends a local broadcast carrying the current order; the cast
     * requires the TadOrder instance to implement Parcelable.
     */
    public void closeWithBroadcast() {
        playExitAnimation();
        Intent closeIntent = new Intent("AD_LANDING_PAGE_CLOSE");
        closeIntent.putExtra("order", (Parcelable) order);
        LocalBroadcastManager.getInstance(activity).sendBroadcast(closeIntent);
    }

    /**
     * Closes the page. For non-player pages with quality data, it records the landing page load
     * and stay durations against order and sends the report at once. Clearing all handler messages
     * keeps delayed dismisses and pending upload deliveries from running after destruction.
     */
    public void onDestroy() {
        if (adPage != null) {
            adPage.closeLandingView();
            if (!playerPage) {
                AdCoreQuality quality = adPage.getAdQuality();
                if (quality != null) {
                    SplashReporter.getInstance2().fillAdLandingPageClose(order, quality.getLpLoadDuration(), quality.getLpStayDuration());
                    SplashReporter.getInstance2().reportNow();
                }
            }
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Request code 1001 answers the page's single-URI upload message and 1002 its multi-URI
     * callback; other codes are ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == 1001) {
            handleFileChooserResult(resultCode, intent);
        } else if (requestCode == 1002) {
            handleFileChooserResultAboveL(resultCode, intent);
        }
    }

    /**
     * Answers the multi-URI upload callback, sending null on cancel. Otherwise URIs come from the
     * intent's ClipData, or from the single data URI when one is set; with no intent at all, the
     * page's camera file is used. When any file is over the size threshold, the callback is
     * answered later from the handler instead of here.
     */
    @TargetApi(16)
    private void handleFileChooserResultAboveL(int resultCode, Intent intent) {
        if (adPage != null && adPage.getUploadCallbackAboveL() != null) {
            Activity activity = this.activity;
            if (resultCode != Activity.RESULT_OK) {
                adPage.getUploadCallbackAboveL().onReceiveValue(null);
                adPage.releaseUploadMsg();
            } else {
                Uri[] result = null;
                if (intent != null) {
                    String dataString = intent.getDataString();
                    if (Build.VERSION.SDK_INT >= 16) {
                        ClipData clipData = intent.getClipData();
                        if (clipData != null) {
                            result = new Uri[clipData.getItemCount()];
                            for (int i = 0; i < clipData.getItemCount(); i++) {
                                result[i] = clipData.getItemAt(i).getUri();
                            }
                        }
                    }
                    // A data string overrides any ClipData items gathered above, leaving a
                    // one-element result.
                    if (dataString != null) {
                        result = new Uri[]{Uri.parse(dataString)};
                    }
                }
                String cameraPath = null;
                // Only a result with no intent at all counts as a camera capture. The array keeps
                // a null slot when the camera file does not exist, and filterNonNullUris later
                // removes it.
                if (result == null && intent == null) {
                    cameraPath = adPage.getCameraFilePath();
                    if (!TextUtils.isEmpty(cameraPath)) {
                        File file = new File(cameraPath);
                        result = new Uri[1];
                        if (file.exists()) {
                            result[0] = Uri.fromFile(file);
                        }
                    }
                }

                SLog.d("onWebViewBackAboveL:" + result);
                if (result == null) {
                    adPage.getUploadCallbackAboveL().onReceiveValue(null);
                    adPage.releaseUploadMsg();
                } else {
                    String[] path = null;
                    // path stays null for camera captures; otherwise the dialog is shown while the
                    // media store is queried.
                    if (cameraPath == null) {
                        showProgressDialog();
                        path = getImagePaths(result);
                    }
                    // No resolvable paths: the original non-null URIs are returned and the dialog
                    // is dismissed after 500 ms.
                    if (TadUtil.isEmpty(path)) {
                        handler.sendEmptyMessageDelayed(1, 500);
                        adPage.getUploadCallbackAboveL().onReceiveValue(filterNonNullUris(result));
                        adPage.releaseUploadMsg();
                    } else {
                        // ratios lines up with path, not with result, because getImagePaths drops
                        // URIs it cannot resolve; a missing or empty path leaves its ratio at 0.
                        double[] ratios = new double[path.length];
                        boolean hasCompress = false;
                        int i = -1;
                        for (String pt : path) {
                            i++;
                            SLog.d("Path:" + pt);
                            if (!TextUtils.isEmpty(pt)) {
                                File file = new File(pt);
                                if (file.exists()) {
                                    // square root of the file size measured in 256 KB units
                                    double ratio = Math.sqrt(file.length() / (256.0d * 1024.0d));
                                    ratios[i] = ratio;
                                    SLog.d("fileSize:" + file.length() + "-" + ratio);
                                    // A ratio of 1.5 means 2.25 × 256 KB = 576 KB, so only larger
                                    // files trip it. A 1 MB file, for example, gives sqrt(4) = 2.
                                    // One large file sends every path in the batch through
                                    // compressAndUpload.
                                    if (ratio > 1.5) {
                                        hasCompress = true;
                                    }
                                }
                            }
                        }
                        if (hasCompress) {
                            showProgressDialog();
                            compressAndUpload(path, ratios);
                        } else {
                            handler.sendEmptyMessageDelayed(1, 500);
                            adPage.getUploadCallbackAboveL().onReceiveValue(filterNonNullUris(result));
                            adPage.releaseUploadMsg();
                        }
                    }
                }
            }
        }
    }

    /**
     * Drops null entries and returns null instead of an empty array, so callers never pass a
     * zero-length array from this helper.
     */
    private Uri[] filterNonNullUris(Uri[] uris) {
        List<Uri> filterUris = new ArrayList<>();
        for (Uri uri : uris) {
            if (uri != null) {
                filterUris.add(uri);
            }
        }
        return filterUris.size() == 0 ? null : filterUris.toArray(new Uri[0]);
    }

    /**
     * Single-URI counterpart of handleFileChooserResultAboveL. The result is the intent's data
     * URI, or the camera file when there is no intent. A file over the threshold is compressed and
     * answered later from the handler.
     */
    private void handleFileChooserResult(int resultCode, Intent intent) {
        if (adPage != null && adPage.getUploadMessage() != null) {
            Activity activity = this.activity;
            if (resultCode != Activity.RESULT_OK) {
                adPage.getUploadMessage().onReceiveValue(null);
                adPage.releaseUploadMsg();
            } else {
                Uri result = null;
                if (intent != null) {
                    result = intent.getData();
                }
                String cameraPath = null;
                if (result == null && intent == null) {
                    cameraPath = adPage.getCameraFilePath();
                    if (!TextUtils.isEmpty(cameraPath)) {
                        File file = new File(cameraPath);
                        if (file.exists()) {
                            result = Uri.fromFile(file);
                        }
                    }
                }

                SLog.d("" + result);
                if (result == null) {
                    adPage.getUploadMessage().onReceiveValue(null);
                    adPage.releaseUploadMsg();
                } else {
                    // For gallery picks, the first resolved media-store path replaces cameraPath
                    // so the size check below can read the file.
                    if (cameraPath == null) {
                        showProgressDialog();
                        String[] path = getImagePaths(new Uri[]{result});
                        if (!TadUtil.isEmpty(path)) {
                            cameraPath = path[0];
                        }
                    }
                    if (cameraPath != null) {
                        SLog.d("Path:" + cameraPath);
                        File file = new File(cameraPath);
                        if (file.exists()) {
                            double ratio = Math.sqrt(file.length() / (256.0d * 1024.0d));
                            SLog.d("fileSize:" + file.length() + "-" + ratio);
                            // Same threshold as the multi-URI path, sqrt(size / 256 KB) > 1.5. The
                            // early return leaves the callback open for the handler's message 2 to
                            // answer.
                            if (ratio > 1.5) {
                                compressAndUpload(new String[]{cameraPath}, new double[]{ratio});
                                return;
                            }
                        }
                    }
                    // Small files, or files that cannot be located, are answered directly with the
                    // original URI.
                    handler.sendEmptyMessageDelayed(1, 500);
                    adPage.getUploadMessage().onReceiveValue(result);
                    adPage.releaseUploadMsg();
                }
            }
        }
    }

    /**
     * Decodes each image on the AdDaemon looper and writes a downscaled JPEG copy next to the
     * original. It then posts the output paths to the handler as message 2, followed by a 500 ms
     * dismiss. paths and ratios must have equal length, and a path that cannot be decoded is
     * passed on unchanged.
     */
    private void compressAndUpload(final String[] paths, final double[] ratios) {
        showProgressDialog();
        (new Handler(AdDaemon.looper())).post(new Runnable() {
            @Override
            public void run() {
                ArrayList<String> outPaths = new ArrayList<>();
                for (int i = 0; i < paths.length; i++) {
                    String path = paths[i];
                    double ratio = ratios[i];
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // The first decode reads only the dimensions, so the check costs no pixel
                    // memory.
                    options.inJustDecodeBounds = true;
                    Bitmap bitmap = BitmapFactory.decodeFile(path, options);
                    SLog.d("result:" + options.outHeight + "-" + options.outWidth);
                    if (options.outHeight > 0 && options.outWidth > 0) {
                        options.inJustDecodeBounds = false;
                        // Rounds the ratio to the nearest integer, then raises it so the longer
                        // side is cut toward 640 px. For example, a 4000×3000 image with ratio 2.0
                        // gets max(4000 / 640, 2) = 6.
                        options.inSampleSize = (int) (ratio + 0.5d);
                        options.inSampleSize = Math.max(Math.max(options.outHeight, options.outWidth) / 640, options.inSampleSize);

                        try {
                            bitmap = BitmapFactory.decodeFile(path, options);
                            if (bitmap != null) {
                                // The output name puts a random number before the last dot, so
                                // photo.png becomes something like photo0.37.png even though the
                                // content written is JPEG. A path with no dot gets the number and
                                // .jpg appended.
                                int idx = path.lastIndexOf(".");
                                if (idx == -1) {
                                    StringBuilder modPathBuf = StringOptimizer.obtainStringBuilder()
                                            .append(path).append(Math.random()).append(".jpg");
                                    path = modPathBuf.toString();
                                    StringOptimizer.recycleStringBuilder(modPathBuf);
                                } else {
                                    StringBuilder modPathBuf = StringOptimizer.obtainStringBuilder()
                                            .append(path, 0, idx).append(Math.random()).append(path.substring(idx));
                                    path = modPathBuf.toString();
                                    StringOptimizer.recycleStringBuilder(modPathBuf);
                                }
                                saveBitmap(bitmap, path);
                                bitmap.recycle();
                            }
                        } catch (Throwable e) {
                        }
                    }
                    // Added even when decoding or saving failed, so there is one entry per input;
                    // the handler later skips paths whose file does not exist.
                    outPaths.add(path);
                    SLog.d("result:" + options.outHeight + "-" + options.outWidth);
                }
                // Sent through the handler so the upload callback runs on the handler's thread
                // rather than on the daemon looper.
                handler.obtainMessage(2, outPaths).sendToTarget();
                handler.sendEmptyMessageDelayed(1, 500);
            }
        });
    }

    /**
     * Writes the bitmap as JPEG at quality 80, swallowing failures; the finally block closes the
     * stream whenever it was opened.
     */
    private void saveBitmap(Bitmap bitmap, String s) {
        SLog.d("saveBitmap:" + s);
        File f = new File(s);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(f);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            fos.flush();
        } catch (Throwable e) {
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Throwable e) {
                }
            }
        }
    }

    /**
     * Builds an indeterminate, non-cancelable dialog with 0.7 alpha over a 0.8 dim when
     * progressDialog is still null. It also schedules a 3000 ms dismiss in case no other dismiss
     * arrives.
     */
    private void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = ProgressDialog.show(activity, "", "");
            progressDialog.setCancelable(false);
            progressDialog.setIndeterminate(true);
            Window window = progressDialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.alpha = 0.7f;
            lp.dimAmount = 0.8f;
            window.setAttributes(lp);
            handler.sendEmptyMessageDelayed(1, 3000);
        }
    }

    /**
     * Does nothing when no dialog exists or it is already hidden.
     */
    private void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Reads the media-store DATA column for each URI. A URI whose query throws, returns no cursor
     * or lacks the column is skipped, so the result can be shorter than data. Returns null when
     * nothing resolves.
     */
    private String[] getImagePaths(Uri[] data) {
        if (TadUtil.isEmpty(data)) {
            return null;
        }
        ArrayList<String> uris = new ArrayList<>();
        for (Uri uri : data) {
            Cursor cursor = null;
            try {
                SLog.d("getImgPath:" + uri);
                String[] projection = {MediaStore.Images.ImageColumns.DATA};
                cursor = activity.getContentResolver().query(uri, projection, null, null, null);
                int imageColumnIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                if (imageColumnIndex > -1 && cursor.moveToFirst()) {
                    String imgPath = cursor.getString(imageColumnIndex);
                    if (imgPath != null) {
                        uris.add(imgPath);
                    }
                }
            } catch (Throwable e) {
            } finally {
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Throwable e) {
                    }
                }
            }
        }
        if (uris.isEmpty()) {
            return null;
        }
        String[] path = new String[uris.size()];
        uris.toArray(path);
        return path;
    }

    /**
     * intent must not be null. Returns true when the page forbids the intent's URL and the intent
     * is not flagged isOpenApp. Intents resolving to another package get FLAG_ACTIVITY_NEW_TASK
     * through setFlags, which replaces any flags already set.
     */
    public boolean handleIntentJump(Intent intent) {
        String url = null;
        if (intent.getData() != null) {
            url = intent.getData().toString();
        }

        boolean isOpenAppActivity = intent.getBooleanExtra("isOpenApp", false);
        SLog.i("AdLandingPageWrapper", "startActivity: " + url);
        boolean isNotAllowJump = false;
        if (adPage != null && !TextUtils.isEmpty(url) && !adPage.isAllowJump(url) && !isOpenAppActivity) {
            SLog.w("AdLandingPageWrapper", "not allow to jump url: " + url);
            isNotAllowJump = true;
        }

        if (isThirdPartyIntent(intent)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        return isNotAllowJump;
    }

    /**
     * Resolves the intent with the package manager and reports whether the target activity is in a
     * different package than this activity. Returns false when nothing resolves or either argument
     * is null.
     */
    public boolean isThirdPartyIntent(Intent intent) {
        boolean isTPIntent = false;
        if (activity != null && intent != null) {
            ComponentName componentName = intent.resolveActivity(activity.getPackageManager());
            if (componentName != null && componentName.getPackageName() != null) {
                String myPn = activity.getPackageName();
                String intentPn = componentName.getPackageName();
                SLog.d("AdLandingPageWrapper", "checkIntentIsThirdApp -> myPn:" + myPn + "; intentPn:" + intentPn);
                if (myPn != null && !myPn.equals(intentPn)) {
                    isTPIntent = true;
                }
            }
        }
        return isTPIntent;
    }

    /**
     * Releases the activity from adHelper when it comes to the foreground; onPause prepares it
     * again.
     */
    public void onResume() {
        if (adHelper != null) {
            adHelper.releaseActivity(activity);
        }
    }

    /**
     * Counterpart of onResume: hands the activity to adHelper through prepareActivity.
     */
    public void onPause() {
        if (adHelper != null) {
            adHelper.prepareActivity(activity);
        }
    }

    /**
     * Lets the host activity supply the fallback URL, the animation switches and the preloaded
     * order. resolveOrder and createAdPage have defaults that subclasses may override.
     */
    public static abstract class LandingPageDelegate {
        public abstract String getLandingUrl(String key);

        public abstract String getLandingUrlKey();

        public abstract boolean isEnterAnimEnabled(boolean playerPage);

        public abstract boolean isExitAnimEnabled(boolean playerPage);

        public abstract TadOrder getCurrentOrder();

        /**
         * Looks the key up in TadManager first, then falls back to the order stored in the
         * activity's launching intent under AD_LANDING_PAGE_ORDER_ORIGIN.
         */
        public TadOrder resolveOrder(Activity activity, String orderKey) {
            TadOrder order = TadManager.getInstance().getOrder(orderKey);
            if (order == null && activity != null) {
                order = activity.getIntent().getParcelableExtra("AD_LANDING_PAGE_ORDER_ORIGIN");
            }
            return order;
        }

        /**
         * Builds a plain AdCorePage from context, the transition flag and view, the same way the
         * no-delegate branch of openLandingPage does.
         */
        public AdCorePage createAdPage(Context context, AdCorePageListener pageListener, boolean usePopShowAnim,
                                       boolean usePageTransitionAnim, TitleBarHandler view, TadOrder order) {
            return new AdCorePage(context, null, true, usePageTransitionAnim, view);
        }
    }
}
