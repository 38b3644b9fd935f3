/*
 * Bridges an Activity, or a fragment through onCreateFromFragment, to an AdCorePage that shows an
 * ad landing page. Creation reads the launch extras, then posts delayLoad, which builds, attaches
 * and loads the page. Later the wrapper turns picker or camera results into upload callbacks,
 * shrinking large images on a worker thread. It also reports timing events: pause and escape
 * events go out through reportEvent. Page, first-paint and load timings gather in
 * profileReportData, which is sent once in onDestroy. The host must forward its onCreate,
 * onResume, onPause, onActivityResult and onDestroy calls.
 */
package com.tencent.qqlive.qadcore.view;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ComponentName;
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
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebResourceResponse;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.qadconfig.util.QADUtil;
import com.tencent.qqlive.qadconfig.util.QADUtilsConfig;
import com.tencent.qqlive.qadcore.R;
import com.tencent.qqlive.qadcore.data.AdShareInfo;
import com.tencent.qqlive.qadcore.profile.ProfileManager;
import com.tencent.qqlive.qadcore.profile.ProfileReportData;
import com.tencent.qqlive.qadcore.profile.mapping.ProfileMapping;
import com.tencent.qqlive.qadcore.profile.mapping.ProfileMappingItem;
import com.tencent.qqlive.qadcore.service.QADServiceHandler;
import com.tencent.qqlive.qadcore.thread.QAdThreadManager;
import com.tencent.qqlive.qadreport.util.QAdMTAReportUtils;
import com.tencent.qqlive.qadutils.QAdLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Activity到fragment的桥接类
 */
public class QADLandingPageWrapper implements AdCorePageInterceptListener {
    private static final String TAG = "QADLandingPageWrapper";
    /**
     * Message that closes the progress dialog; it is sent 500 ms after an upload is delivered and
     * 3000 ms after a dialog is first created.
     */
    private static final int MSG_DISMISS_DIALOG = 1;
    /**
     * Message posted by compressBitmap's worker; its obj is an ArrayList of file paths that the
     * handler turns into upload callback values.
     */
    private static final int MSG_FILE_UPLOAD = 2;
    /**
     * Divisor for the size ratio sqrt(bytes / 262144). A 1,048,576-byte file gives sqrt(4) = 2.0.
     * That is above the 1.5 limit, so it gets compressed.
     */
    private static final double MAX_FILE_SIZE = 262144d;
    /**
     * Parameter key under which reportEvent sends the measured duration.
     */
    private static final String AD_PAGE_TIME = "adPageTime";
    // 合约广告上报MTA时用的事件名
    private static final String QADLANDPAGE_PAUSE = "QAdLandPagePause";
    /**
     * Sent from onDestroy with the time since creation, but only when the page reports that the
     * user did no operation.
     */
    private static final String QADLANDPAGE_ESCAPE = "QAdLandPageEscape";
    /** 垂直动画 */
    public static final int ANIMATION_ORIENTATION_VERTICAL = 1;
    /** 水平动画 */
    public static final int ANIMATION_ORIENTATION_HORIZONTAL = 0;
    // 加载对话框
    private ProgressDialog mProgressDialog;
    // 父Activity
    protected Activity mActivity;

    // 落地页
    protected AdCorePage mAdPage;
    // 是否启用安全接口
    protected boolean useSafeInterface;
    // 动画的方向
    private int animationOrientation = ANIMATION_ORIENTATION_HORIZONTAL;
    // O单ID
    private String oid;
    // REQUEST ID
    private String mRequestId;
    // URL
    private String mUrl;
    /**
     * Set at creation; used as the landing page create time when the preload-to-open duration is
     * computed.
     */
    private long startTime;
    /**
     * Set in onPageFinished; it stays 0 if no page ever finished loading.
     */
    private long finishTime;
    /**
     * Read from the landing_page_soid extra and handed to the page in delayLoad.
     */
    private String soid;
    // 分享
    private AdShareInfo mShareInfo;
    // 接口
    protected QADServiceHandler serviceHandler = QADUtilsConfig.getServiceHandler();
    /**
     * Both report fields come from extras, are given to the page and are copied into the profile
     * report on leave.
     */
    private String adReportKey;
    private String adReportParams;

    /**
     * Played index and played time from the extras, passed together to needStatQuality before
     * loading.
     */
    private int index;
    private long adPlayedTime;

    /**
     * True when the page must go into the caller's parent view instead of the whole Activity.
     */
    private boolean isHalfPage;
    /**
     * When true, the enter animation is a plain fade-in and animationOrientation is ignored.
     */
    private boolean isFromBonus;

    // 是否启用性能优化
    private boolean enableProfile = false;
    /**
     * Starts as "" but getIntentData overwrites it with the extra, which may be null.
     */
    private String creativeId = "";
    /**
     * Key that selects the preload mapping, both in preparePreload and in the request intercepts.
     */
    private String profileKey;
    /**
     * Filled piece by piece by the intercept callbacks and the page timing callbacks, then
     * completed and sent in doProfilePageLeaveReport.
     */
    private ProfileReportData profileReportData = new ProfileReportData();

    /**
     * Handles both message types. Both the dialog dismissal and compressBitmap's results come back
     * here, so the upload callbacks run on this handler's thread and not on the compression
     * worker.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_DISMISS_DIALOG:
                    dismissProgressDialog();
                    removeMessages(MSG_DISMISS_DIALOG);
                    break;
                case MSG_FILE_UPLOAD:
                    // Only an ArrayList payload is processed; anything else is dropped without
                    // calling any upload callback.
                    if (msg.obj instanceof ArrayList) {
                        ArrayList<String> imgPaths = (ArrayList<String>) msg.obj;
                        if (!imgPaths.isEmpty() && mAdPage != null) {
                            // The single-file callback is preferred when both exist. It gets only
                            // the first path, and only if that file exists.
                            if (mAdPage.getUploadMessage() != null) {
                                String path = imgPaths.get(0);
                                if (!TextUtils.isEmpty(path)) {
                                    File file = new File(path);
                                    if (file.exists()) {
                                        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("new File:")
                                                .append(file.length());
                                        StringOptimizer.recycleStringBuilder(builder);
                                        QAdLog.d(TAG, builder.toString());
                                        mAdPage.getUploadMessage().onReceiveValue(Uri.fromFile(file));
                                    }
                                }
                                // The pending upload is released even when no value was passed,
                                // for example when the first path was empty.
                                mAdPage.releaseUploadMsg();
                            } else if (mAdPage.getUploadCallbackAboveL() != null) {
                                ArrayList<Uri> uriArray = new ArrayList<Uri>();
                                for (String p : imgPaths) {
                                    File file = new File(p);
                                    if (file.exists()) {
                                        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("new File:")
                                                .append(file.length());
                                        StringOptimizer.recycleStringBuilder(builder);
                                        QAdLog.d(TAG, builder.toString());
                                        uriArray.add(Uri.fromFile(file));
                                    }
                                }
                                // If no file exists the callback gets an empty array rather than
                                // null.
                                Uri[] results = new Uri[uriArray.size()];
                                uriArray.toArray(results);
                                mAdPage.getUploadCallbackAboveL().onReceiveValue(results);
                                mAdPage.releaseUploadMsg();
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
     * Start of the current page load, set by onPageStarted; it is reset on every page start.
     */
    private long mLoadingTimeMillis = 0;
    /**
     * Set on each onResume. onPause reports the time since then, so each pause event covers one
     * visible stretch.
     */
    private long mUserStateTime = 0;
    /**
     * Start point of the escape duration; it is set once at creation.
     */
    private long mEscapeTime = 0;

    // 构造
    public QADLandingPageWrapper(Activity activity) {
        // Only stores the Activity; nothing else works until onCreate or onCreateFromFragment has
        // run.
        mActivity = activity;
    }

    /**
     * Activity创建的过程
     *
     * @param savedInstanceState 状态数据
     */
    public void onCreate(Bundle savedInstanceState) {
        // Builds a "manufacturer_model" string so that one device can be left out of the window
        // flag below.
        StringBuilder modelBuilder = StringOptimizer.obtainStringBuilder().append(Build.MANUFACTURER).append("_").append(Build.MODEL);
        StringOptimizer.recycleStringBuilder(modelBuilder);
        String model = modelBuilder.toString();
        // The flag is added only above API level 10 and only when the model string differs from
        // the listed one.
        if ((Build.VERSION.SDK_INT > 10) && !"Meizu_M040".equals(model)) {
            mActivity.getWindow().addFlags(0x01000000);
        }
        // Lets the landing page rotate with the device sensor.
        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        Intent intent = mActivity.getIntent();
        if (intent != null) {
            // With no intent, every field keeps its default. That includes useSafeInterface, which
            // stays false until the host check below.
            getIntentData(intent.getExtras());
        }
        startTime = System.currentTimeMillis();
        mEscapeTime = startTime;
        // Must follow getIntentData. The extras set useSafeInterface (default true when extras
        // exist), and a qq.com host or subdomain can only switch it on, never off. Without extras
        // the field stays false unless the host matches.
        useSafeInterface |= isQQDomain(mUrl);
        // Must run after getIntentData because it reads isFromBonus and animationOrientation from
        // the extras.
        overrideEnterAnimation();

        // The page is created on a later pass of the main loop, so mAdPage is null until then and
        // every later caller checks it for null.
        new Handler().post(new Runnable() {

            @Override
            public void run() {
                delayLoad(null);
            }
        });
        // Runs right away, before the posted load, so the preload mapping is already being
        // prepared when the page starts requesting resources.
        preparePreload();

    }

    /**
     * Activity创建的过程
     *
     * @param extra 状态数据
     */
    public void onCreateFromFragment(final View parentView, Bundle extra) {
        // Fragment variant of onCreate. It takes the extras directly, passes the parent view on
        // for half-page attachment, and does not set orientation or an enter animation.
        StringBuilder modelBuilder = StringOptimizer.obtainStringBuilder().append(Build.MANUFACTURER).append("_").append(Build.MODEL);
        StringOptimizer.recycleStringBuilder(modelBuilder);
        String model = modelBuilder.toString();
        if ((Build.VERSION.SDK_INT > 10) && !"Meizu_M040".equals(model)) {
            mActivity.getWindow().addFlags(0x01000000);
        }
        getIntentData(extra);
        startTime = System.currentTimeMillis();
        mEscapeTime = startTime;
        // Same rule as onCreate: a qq.com host can only turn the safe interface on.
        useSafeInterface |= isQQDomain(mUrl);

        new Handler().post(new Runnable() {

            @Override
            public void run() {
                delayLoad(parentView);
            }
        });
        preparePreload();

    }

    /**
     * Does anything only when the extras enabled profiling; profileKey may be null here if the
     * extra was absent.
     */
    private void preparePreload() {
        if (enableProfile) {
            ProfileManager.getInstance().prepareMapping(profileKey);
        }
    }

    private boolean isQQDomain(String url) {
        String domain = getDomain(url);
        return domain != null && (domain.equals("qq.com") || domain.endsWith(".qq.com"));
    }

    /**
     * An empty URL yields "", which matches neither check. A URL with no host yields null, which
     * isQQDomain rejects.
     */
    private String getDomain(String url) {
        return !TextUtils.isEmpty(url) ? Uri.parse(url).getHost() : "";
    }

    public String getOid() {
        return oid;
    }

    /**
     * Copies the launch extras into fields; a null bundle changes nothing. Absent keys fall back
     * to the defaults given here, and string fields become null.
     */
    private void getIntentData(Bundle extra) {
        if (extra != null) {
            animationOrientation = extra.getInt("animation_orientation", ANIMATION_ORIENTATION_HORIZONTAL);
            oid = extra.getString("landing_page_oid");
            soid = extra.getString("landing_page_soid");
            // Defaults to true when the extras exist but lack the key.
            useSafeInterface = extra.getBoolean("use_safe_interface", true);
            mRequestId = extra.getString("request_id");
            mUrl = extra.getString("AD_LANDING_PAGE_URL");
            adReportKey = extra.getString("landing_page_adReportKey");
            adReportParams = extra.getString("landing_page_adReportParams");
            index = extra.getInt("played_index", 0);
            adPlayedTime = extra.getLong("played_time", 0);
            // Share info is taken only once; a later call with other extras keeps the first value.
            if (mShareInfo == null) {
                Serializable serializable = extra.getSerializable("share_info");
                if (serializable instanceof AdShareInfo) {
                    mShareInfo = (AdShareInfo) serializable;
                }
            }
            isHalfPage = extra.getBoolean("is_half_page", false);
            isFromBonus = extra.getBoolean("is_from_bonus", false);

            StringBuilder shareBuilder = StringOptimizer.obtainStringBuilder().append("getIntentData, mShareInfo: ")
                    .append(mShareInfo);
            StringOptimizer.recycleStringBuilder(shareBuilder);
            QAdLog.d(TAG, shareBuilder.toString());

            // Profiling settings also drive shouldIntercept and the leave report, so they must be
            // read before the page starts loading.
            enableProfile = extra.getBoolean("enable_profile", false);
            creativeId = extra.getString("creative_id_key");
            profileKey = extra.getString("profile_key");

            StringBuilder profileBuilder = StringOptimizer.obtainStringBuilder().append("getIntentData, enableProfile: ")
                    .append(enableProfile).append(", creativeId: ").append(creativeId).append(", profileKey: ").append(profileKey);
            StringOptimizer.recycleStringBuilder(profileBuilder);
            QAdLog.d(TAG, profileBuilder.toString());
        }

    }

    private void delayLoad(View parentView) {
        // Page settings go in first and the page is attached and loaded last, so the page has its
        // report, share and listener data before the first request.
        mAdPage = createAdPage();
        // 添加UA信息
        StringBuilder uaBuilder = StringOptimizer.obtainStringBuilder()
                .append("QQLiveBrowser/").append(serviceHandler.getVersionName());
        StringOptimizer.recycleStringBuilder(uaBuilder);
        mAdPage.appendUserAgentString(uaBuilder.toString());
        //设置soid用于统计
        mAdPage.setSoid(soid);
        mAdPage.needStatQuality(adPlayedTime, index);
        mAdPage.setRequestId(mRequestId);
        mAdPage.setShareInfo(mShareInfo);
        mAdPage.setOid(oid);
        mAdPage.setAdReportKey(adReportKey);
        mAdPage.setAdReportParams(adReportParams);

        // Routes request interception and page start and finish events back into this wrapper.
        mAdPage.setInterceptListener(this);

        // In half-page mode a parent that is not a ViewGroup, or the null passed from onCreate,
        // leaves the page unattached, while loadWebView still runs.
        if (isHalfPage) {
            if (parentView instanceof ViewGroup) {
                mAdPage.attachTo((ViewGroup) parentView);
            }
        } else {
            mAdPage.attachToCurrentActivity();
        }
        mAdPage.loadWebView(mUrl);
    }

    /**
     * Override point for subclasses. It reads useSafeInterface, which is final by the time the
     * posted delayLoad calls this.
     */
    protected AdCorePage createAdPage() {
        return new AdCorePage(mActivity, null, true, useSafeInterface, serviceHandler);
    }

    /**
     * 遵循Activity Finish()方法
     */
    public void finish() {
        // 关闭动画
        overrideExitAnimation();
    }

    /**
     * Activity的onDestroy方法
     */
    public void onDestroy() {
        // The escape event is decided before closeLandingView, while the page can still report
        // whether the user did anything.
        if (mAdPage != null) {
            if (!mAdPage.isUserHasOp()) {
                reportEvent(QADLANDPAGE_ESCAPE, System.currentTimeMillis() - mEscapeTime);
            }
            mAdPage.closeLandingView();
        }
        if (mHandler != null) {
            // Drops any pending dialog dismissal or upload delivery so that neither runs after the
            // host is gone.
            mHandler.removeCallbacksAndMessages(null);
        }
        dismissProgressDialog();

        // 落地页综合数据上报: 性能优化 + 可用性影响维度数据
        doProfilePageLeaveReport();
    }

    /**
     * Request code 1001 goes to the single-file upload callback and 1002 to the multi-file one;
     * other codes are ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == 1001) {
            onWebviewBack(resultCode, intent);
        } else if (requestCode == 1002) {
            onWebViewBackAboveL(resultCode, intent);
        }
    }

    /**
     * Handles the multi-file callback: it gathers Uris from the result, or the camera file when
     * the intent is null. It resolves gallery Uris to paths, compresses when needed, and always
     * ends by giving the callback a value and releasing it, or by handing over to compressBitmap.
     */
    @TargetApi(value = Build.VERSION_CODES.JELLY_BEAN)
    private void onWebViewBackAboveL(int resultCode, Intent intent) {
        // Android5.0及以上
        if (mAdPage != null && mAdPage.getUploadCallbackAboveL() != null) {
            final Activity activity = mActivity;
            if (resultCode == Activity.RESULT_OK) {
                Uri[] results = null;
                if (intent != null) {
                    // When the intent has both clip data and a data string, the single data string
                    // replaces the clip list.
                    String dataString = intent.getDataString();
                    if (Build.VERSION.SDK_INT >= 16) {
                        ClipData clipData = intent.getClipData();
                        if (clipData != null) {
                            results = new Uri[clipData.getItemCount()];
                            for (int i = 0; i < clipData.getItemCount(); i++) {
                                results[i] = clipData.getItemAt(i).getUri();
                            }
                        }
                    }
                    if (dataString != null) {
                        results = new Uri[]{Uri.parse(dataString)};
                    }
                }

                String imgPath = null;
                // The camera file is used only when the result carries no intent at all, which is
                // how a camera capture comes back here.
                if (results == null && intent == null) {
                    imgPath = mAdPage.getCameraFilePath();
                    if (!TextUtils.isEmpty(imgPath)) {
                        File file = new File(imgPath);
                        results = new Uri[1];
                        // A missing camera file leaves a null entry; filterEmptyUri removes it
                        // before delivery.
                        results[0] = file.exists() ? Uri.fromFile(file) : null;
                    }
                }

                StringBuilder resultBuilder = StringOptimizer.obtainStringBuilder().append("onWebViewBackAboveL:").append(String.valueOf(results));
                StringOptimizer.recycleStringBuilder(resultBuilder);
                QAdLog.d(TAG, resultBuilder.toString());
                // Covers both an intent with no data and an empty camera path; the callback still
                // gets null so the page is not left waiting.
                if (results == null) {
                    mAdPage.getUploadCallbackAboveL().onReceiveValue(null);
                    mAdPage.releaseUploadMsg();
                } else {
                    String[] paths = null;
                    // Only picked Uris are resolved to paths. For a camera result paths stays
                    // null, so the size check is skipped and the Uri is delivered directly.
                    if (imgPath == null) {
                        createAndShowDialog();
                        paths = getImgPath(results);
                    }

                    if (!QADUtil.isEmpty(paths)) {
                        // Ratios line up with paths by index. A missing or empty path keeps a
                        // ratio of 0.0, and compressBitmap then relies only on the image-size
                        // rule.
                        double[] ratios = new double[paths.length];
                        int i = -1;
                        boolean needCompress = false;
                        for (String path : paths) {
                            i++;
                            StringBuilder pathBuilder = StringOptimizer.obtainStringBuilder().append("Path:").append(path);
                            StringOptimizer.recycleStringBuilder(pathBuilder);
                            QAdLog.d(TAG, pathBuilder.toString());
                            if (!TextUtils.isEmpty(path)) {
                                File file = new File(path);
                                if (file.exists()) {
                                    double bs = Math.sqrt((double) file.length() / MAX_FILE_SIZE);
                                    ratios[i] = bs;
                                    StringBuilder sizeBuilder = StringOptimizer.obtainStringBuilder().append("fileSize:").append(file.length()).append("-").append(bs);
                                    StringOptimizer.recycleStringBuilder(sizeBuilder);
                                    QAdLog.d(TAG, sizeBuilder.toString());
                                    // A ratio above 1.5 means more than 1.5 squared times 262144
                                    // bytes, that is 589,824 bytes.
                                    if (bs > 1.5) {
                                        needCompress = true;
                                    }
                                }
                            }
                        }
                        // If any file is too large, every path goes through compressBitmap and the
                        // callback later gets file Uris from MSG_FILE_UPLOAD. The return stops the
                        // original Uris from also being delivered.
                        if (needCompress) {
                            createAndShowDialog();
                            // 压缩图片
                            compressBitmap(paths, ratios);
                            return;
                        }
                    }

                    // The dialog closes half a second after the callback gets its value.
                    mHandler.sendEmptyMessageDelayed(MSG_DISMISS_DIALOG, 500);
                    // If every Uri was null the callback receives null rather than an empty array.
                    mAdPage.getUploadCallbackAboveL().onReceiveValue(filterEmptyUri(results));
                    mAdPage.releaseUploadMsg();
                }
            } else {
                mAdPage.getUploadCallbackAboveL().onReceiveValue(null);
                mAdPage.releaseUploadMsg();
            }
        }
    }

    /**
     * Drops null entries; returns null when nothing is left, for example for an array holding only
     * one null.
     */
    private Uri[] filterEmptyUri(Uri[] uris) {
        List<Uri> uriList = new ArrayList<Uri>();
        for (Uri uri : uris) {
            if (uri != null) {
                uriList.add(uri);
            }
        }
        return uriList.size() == 0 ? null : uriList.toArray(new Uri[0]);
    }

    /**
     * Single-file counterpart of onWebViewBackAboveL. It takes intent data or the camera file,
     * resolves the path, and compresses when the one file's ratio is above 1.5.
     */
    private void onWebviewBack(int resultCode, Intent intent) {
        if (mAdPage != null && mAdPage.getUploadMessage() != null) {
            final Activity activity = mActivity;
            if (resultCode == Activity.RESULT_OK) {
                Uri result = null;
                if (intent != null) {
                    result = intent.getData();
                }

                String imgPath = null;
                // As in the multi-file path, the camera file is used only when no intent came
                // back.
                if (result == null && intent == null) {
                    imgPath = mAdPage.getCameraFilePath();
                    if (!TextUtils.isEmpty(imgPath)) {
                        File file = new File(imgPath);
                        if (file.exists()) {
                            result = Uri.fromFile(file);
                        }
                    }
                }
                StringBuilder resultBuilder = StringOptimizer.obtainStringBuilder().append("onWebviewBack:").append(result);
                StringOptimizer.recycleStringBuilder(resultBuilder);
                QAdLog.d(TAG, resultBuilder.toString());
                if (result == null) {
                    mAdPage.getUploadMessage().onReceiveValue(null);
                    mAdPage.releaseUploadMsg();
                } else {
                    // A null imgPath here means the Uri came from the intent, so it is resolved
                    // through the media store; if that finds nothing, the Uri is delivered
                    // unchanged.
                    if (imgPath == null) {
                        createAndShowDialog();
                        String[] paths = getImgPath(new Uri[]{result});
                        if (!QADUtil.isEmpty(paths)) {
                            imgPath = paths[0];
                        }
                    }

                    if (imgPath != null) {
                        StringBuilder pathBuilder = StringOptimizer.obtainStringBuilder().append("Path:").append(imgPath);
                        StringOptimizer.recycleStringBuilder(pathBuilder);
                        QAdLog.d(TAG, pathBuilder.toString());
                        File file = new File(imgPath);
                        if (file.exists()) {
                            double bs = Math.sqrt((double) file.length() / MAX_FILE_SIZE);
                            StringBuilder sizeBuilder = StringOptimizer.obtainStringBuilder().append("fileSize:").append(file.length()).append("-").append(bs);
                            StringOptimizer.recycleStringBuilder(sizeBuilder);
                            QAdLog.d(TAG, sizeBuilder.toString());
                            // Example: a 2,000,000-byte file gives sqrt(2000000 / 262144), about
                            // 2.76, so it is compressed with scale 2.76.
                            if (bs > 1.5) {
                                // 压缩图片
                                compressBitmap(new String[]{imgPath}, new double[]{bs});
                                return;
                            }
                        }
                    }
                    // Files that are small, missing or unresolved are delivered as the original
                    // Uri.
                    mHandler.sendEmptyMessageDelayed(MSG_DISMISS_DIALOG, 500);
                    mAdPage.getUploadMessage().onReceiveValue(result);
                    mAdPage.releaseUploadMsg();
                }
            } else {
                mAdPage.getUploadMessage().onReceiveValue(null);
                mAdPage.releaseUploadMsg();
            }
        }
    }

    /**
     * Runs the decode and re-save on a worker thread and sends one path per input back through
     * MSG_FILE_UPLOAD. Paths and scales must have the same length and order.
     */
    private void compressBitmap(final String[] imgArr, final double[] scaleArr) {
        createAndShowDialog();
        QAdThreadManager.INSTANCE.execTask(new Runnable() {
            @Override
            public void run() {
                ArrayList<String> pathList = new ArrayList<String>();
                for (int i = 0; i < imgArr.length; i++) {
                    String imgPath = imgArr[i];
                    double scale = scaleArr[i];
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // The first decode reads only the width and height, so the full image is not
                    // loaded just to size it.
                    options.inJustDecodeBounds = true;
                    // 获取这个图片的宽和高
                    BitmapFactory.decodeFile(imgPath, options);
                    StringBuilder boundsBuilder = StringOptimizer.obtainStringBuilder().append("result:").append(options.outHeight).append("-").append(options.outWidth);
                    StringOptimizer.recycleStringBuilder(boundsBuilder);
                    QAdLog.d(TAG, boundsBuilder.toString());
                    // Files that cannot be decoded keep their original path in the result list.
                    if (options.outHeight > 0 && options.outWidth > 0) {
                        options.inJustDecodeBounds = false;
                        // 根据情况进行压缩
                        options.inSampleSize = (int) (scale + 0.5);
                        // The sample size is the rounded ratio, raised if needed so the longer
                        // side divided by 640 is met. Scale 2.76 rounds to 3, and a 4000x3000
                        // image gives 4000 / 640 = 6, so 6 is used.
                        options.inSampleSize = Math.max(Math.max(options.outHeight, options.outWidth) / 640, options.inSampleSize);
                        try {
                            Bitmap bitmap = BitmapFactory.decodeFile(imgPath, options);
                            if (bitmap != null) {
                                // 压缩后的图片另存为带随机后缀的新文件
                                int dotIndex = imgPath.lastIndexOf(".");
                                // With no dot the random number and ".jpg" are appended to the
                                // full path; otherwise the number goes before the extension, so
                                // "/a/b.png" becomes "/a/b" plus the number plus ".png".
                                if (dotIndex == -1) {
                                    StringBuilder nameBuilder = StringOptimizer.obtainStringBuilder().append(imgPath).append(Math.random()).append(".jpg");
                                    StringOptimizer.recycleStringBuilder(nameBuilder);
                                    imgPath = nameBuilder.toString();
                                } else {
                                    StringBuilder nameBuilder = StringOptimizer.obtainStringBuilder().append(imgPath.substring(0, dotIndex)).append(Math.random()).append(imgPath.substring(dotIndex));
                                    StringOptimizer.recycleStringBuilder(nameBuilder);
                                    imgPath = nameBuilder.toString();
                                }
                                saveBitmap(bitmap, imgPath);
                                // If saving left no file, the original path is used so the upload
                                // still has something to send.
                                if (!new File(imgPath).exists()) {
                                    imgPath = imgArr[i];
                                }
                                bitmap.recycle();
                            }
                        } catch (Throwable e) {
                            // ignore
                        }
                    }
                    // One entry is added for every input, so the result list keeps the input
                    // order.
                    pathList.add(imgPath);
                    StringBuilder resultBuilder = StringOptimizer.obtainStringBuilder().append("result:").append(options.outHeight).append("-").append(options.outWidth);
                    StringOptimizer.recycleStringBuilder(resultBuilder);
                    QAdLog.d(TAG, resultBuilder.toString());
                }
                // The dismissal follows the delivery message, so the dialog closes half a second
                // after the callbacks are handed their values.
                mHandler.obtainMessage(MSG_FILE_UPLOAD, pathList).sendToTarget();
                mHandler.sendEmptyMessageDelayed(MSG_DISMISS_DIALOG, 500);
            }
        });
    }

    /**
     * Always writes JPEG at quality 80, whatever extension the path has.
     */
    private void saveBitmap(Bitmap bitmap, String path) {
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("saveBitmap:").append(path);
        StringOptimizer.recycleStringBuilder(builder);
        QAdLog.d(TAG, builder.toString());
        File file = new File(path);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.flush();
        } catch (Throwable e) {
            // Removes a partly written file, so compressBitmap's existence check falls back to the
            // original path.
            file.delete();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Throwable e) {
                }
            }
        }
    }

    /**
     * A dialog is created only when none exists. It cannot be cancelled by the user and dims the
     * screen behind it.
     */
    private void createAndShowDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = ProgressDialog.show(mActivity, "", "正在加载...");
            mProgressDialog.setCancelable(false);
            mProgressDialog.setIndeterminate(true);
            Window window = mProgressDialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.alpha = 0.7f;
            lp.dimAmount = 0.8f;
            window.setAttributes(lp);
            // Closes the dialog after three seconds even if no result arrives.
            mHandler.sendEmptyMessageDelayed(MSG_DISMISS_DIALOG, 3000);
        }
    }


    private void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * Looks up the media store data column for each Uri. Uris that fail, return no cursor or have
     * no path are skipped, so the result can be shorter than the input; it returns null when
     * nothing was found.
     */
    private String[] getImgPath(Uri[] uris) {
        if (QADUtil.isEmpty(uris)) {
            return null;
        }
        ArrayList<String> results = new ArrayList<String>();
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        Cursor cursor = null;
        for (Uri uri : uris) {
            try {
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("getImgPath:").append(uri);
                StringOptimizer.recycleStringBuilder(builder);
                QAdLog.d(TAG, builder.toString());
                cursor = mActivity.getContentResolver().query(uri, filePathColumn, null, null, null);
                if (cursor == null) {
                    continue;
                }
                int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                // Only the first row is read, giving at most one path per Uri.
                if (columnIndex > -1 && cursor.moveToFirst()) {
                    String picturePath = cursor.getString(columnIndex);
                    if (picturePath != null) {
                        results.add(picturePath);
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
        return results.isEmpty() ? null : results.toArray(new String[0]);
    }

    /**
     * Returns true when the jump is blocked: the page disallows the URL and the intent is not
     * marked as opening an app. An intent with no data is never blocked here.
     */
    public boolean startActivity(Intent intent) {
        String url = intent.getData() != null ? intent.getData().toString() : null;
        boolean isOpenApp = intent.getBooleanExtra("isOpenApp", false);
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("startActivity: ").append(url);
        StringOptimizer.recycleStringBuilder(builder);
        QAdLog.i(TAG, builder.toString());
        boolean notAllowed = false;
        if (mAdPage != null && !TextUtils.isEmpty(url)) {
            if (!mAdPage.isAllowJump(url) && !isOpenApp) {
                StringBuilder warnBuilder = StringOptimizer.obtainStringBuilder().append("not allow to jump url: ").append(url);
                StringOptimizer.recycleStringBuilder(warnBuilder);
                QAdLog.w(TAG, warnBuilder.toString());
                notAllowed = true;
            }
        }

        // Runs even for blocked intents; setFlags replaces every existing flag with only the
        // new-task flag.
        if (checkIntentIsThirdApp(intent)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return notAllowed;
    }

    /**
     * True only when the intent resolves to an activity in a package other than this app's; an
     * intent that resolves to nothing counts as internal.
     */
    public boolean checkIntentIsThirdApp(Intent intent) {
        if (mActivity != null && intent != null) {
            ComponentName componentName = intent.resolveActivity(mActivity.getPackageManager());
            if (componentName != null && componentName.getPackageName() != null) {
                String myPn = mActivity.getPackageName();
                String intentPn = componentName.getPackageName();
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("checkIntentIsThirdApp -> myPn:").append(myPn).append("; intentPn:").append(intentPn);
                StringOptimizer.recycleStringBuilder(builder);
                QAdLog.d(TAG, builder.toString());
                if (myPn != null && !myPn.equals(intentPn)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 遵循Activity onResume方法
     */
    public void onResume() {
        // Starts the visible-time measurement that the next onPause reports.
        mUserStateTime = System.currentTimeMillis();
        if (serviceHandler != null) {
            serviceHandler.resumeActivity(mActivity);
        }
    }

    /**
     * 遵循Activity onPause方法
     */
    public void onPause() {
        // An onPause with no earlier onResume reports the time since epoch zero, because
        // mUserStateTime starts at 0.
        reportEvent(QADLANDPAGE_PAUSE, System.currentTimeMillis() - mUserStateTime);

        if (serviceHandler != null) {
            serviceHandler.pauseActivity(mActivity);
        }
    }

    /**
     * 重写进入的动画
     */
    private void overrideEnterAnimation() {
        // Bonus pages fade in with no exit animation for the old screen; other pages slide in from
        // the bottom or from the side.
        if (isFromBonus) {
            mActivity.overridePendingTransition(R.anim.fade_in, 0);
        } else {
            switch (animationOrientation) {
                case ANIMATION_ORIENTATION_VERTICAL:
                    mActivity.overridePendingTransition(R.anim.push_bottom_in, R.anim.push_stay);
                    break;
                case ANIMATION_ORIENTATION_HORIZONTAL:
                default:
                    mActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    break;
            }
        }
    }

    /**
     * 重写消失的动画
     */
    private void overrideExitAnimation() {
        // Mirrors the enter direction; bonus pages get the same exit as the chosen orientation.
        switch (animationOrientation) {
            case ANIMATION_ORIENTATION_VERTICAL:
                mActivity.overridePendingTransition(R.anim.push_stay, R.anim.push_bottom_out);
                break;
            case ANIMATION_ORIENTATION_HORIZONTAL:
            default:
                mActivity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                break;
        }
    }

    /**
     * 合约广告数据采集，统一属性上报
     *
     * @param eventName 事件名称
     * @param time      事件时长
     */
    private void reportEvent(String eventName, long time) {
        // Nothing is reported before the posted load has created the page; the duration is sent as
        // a string under adPageTime.
        if (mAdPage != null) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder()
                    .append("Event = ").append(eventName)
                    .append(" time = ").append(time);
            StringOptimizer.recycleStringBuilder(builder);
            QAdLog.d("合约广告MTA上报", builder.toString());
            // 统一属性上报
            QAdMTAReportUtils.reportUserEvent(eventName, QADUtil.getCoreReportParams(mAdPage, AD_PAGE_TIME, String.valueOf(time)));
        }
    }

    /**
     * The decision depends only on the profiling flag, never on the info argument.
     */
    @Override
    public boolean shouldIntercept(String info) {
        return enableProfile;
    }

    @Override
    public WebResourceResponse onSysWebInterceptRequest(String url) {

        // The boolean selects the system WebView response type; a result of the other type, or
        // null, is returned as null.
        Object response = ProfileManager.makeWebResponseFromProfile(url.toString(), true, profileKey, profileReportData);
        return response instanceof WebResourceResponse ? (WebResourceResponse) response : null;
    }

    @Override
    public com.tencent.smtt.export.external.interfaces.WebResourceResponse onMttWebInterceptRequest(String url) {

        // Same lookup with the flag false, for the X5 engine's response type.
        Object response = ProfileManager.makeWebResponseFromProfile(url.toString(), false, profileKey, profileReportData);
        return response instanceof com.tencent.smtt.export.external.interfaces.WebResourceResponse ? (com.tencent.smtt.export.external.interfaces.WebResourceResponse) response : null;
    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("onPageStarted:").append(url);
        StringOptimizer.recycleStringBuilder(builder);
        QAdLog.i(TAG, builder.toString());
        // Each page start resets the load start, so a redirect chain is timed from its last start.
        mLoadingTimeMillis = System.currentTimeMillis();
    }

    @Override
    public void onPageFinished(String url) {
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("onPageFinished:").append(url);
        StringOptimizer.recycleStringBuilder(builder);
        QAdLog.i(TAG, builder.toString());
        // Page cost is the time from the latest start to this finish, both taken on this device.
        finishTime = System.currentTimeMillis();
        long pageCost = finishTime - mLoadingTimeMillis;
        profileReportData.setPageCost(pageCost);

        // The script returns the start time of the first-contentful-paint entry, or null when the
        // performance API or that entry is missing. The result arrives as a string in whichever
        // callback matches the running engine.
        if (mAdPage != null && mAdPage.mWebViewWrapper != null) {
            // 获取 FCP 耗时
            String javascript = "(function getFirstContentfulPaintTiming() {\n" +
                    "\n" +
                    "let fcp = null;\n" +
                    "\n" +
                    "if (window.performance) {\n" +
                    "\n" +
                    "let performance = window.performance;\n" +
                    "\n" +
                    "let performanceEntries = performance.getEntriesByType(\"paint\");\n" +
                    "\n" +
                    "performanceEntries.forEach(performanceEntry => {\n" +
                    "\n" +
                    "if (performanceEntry.name === \"first-contentful-paint\") {\n" +
                    "\n" +
                    "fcp = performanceEntry.startTime;\n" +
                    "\n" +
                    "}\n" +
                    "\n" +
                    "});\n" +
                    "\n" +
                    "} else {\n" +
                    "\n" +
                    "console.log(\"Performance entry isn't supported.\");\n" +
                    "\n" +
                    "}\n" +
                    "\n" +
                    "return fcp;\n" +
                    "\n" +
                    "})();";
            mAdPage.mWebViewWrapper.evaluateJavascript(javascript, new android.webkit.ValueCallback<String>() {

                @Override
                public void onReceiveValue(String value) {
                    StringBuilder builder = StringOptimizer.obtainStringBuilder().append("onPageFinished[sys] fcp result:").append(value);
                    StringOptimizer.recycleStringBuilder(builder);
                    QAdLog.i(TAG, builder.toString());
                    profileReportData.setFcp(value);
                }
            }, new com.tencent.smtt.sdk.ValueCallback<String>() {

                @Override
                public void onReceiveValue(String value) {
                    StringBuilder builder = StringOptimizer.obtainStringBuilder().append("onPageFinished[x5] fcp result:").append(value);
                    StringOptimizer.recycleStringBuilder(builder);
                    QAdLog.i(TAG, builder.toString());
                    profileReportData.setFcp(value);
                }
            });

            // 页面加载耗时
            javascript = "(function getLoadEndTime() {\n" +
                    "\n" +
                    "let pageLoadTime = null;\n" +
                    "\n" +
                    "if (window.performance) {\n" +
                    "\n" +
                    "let performance = window.performance;\n" +
                    "\n" +
                    "let duration = (performance.timing.loadEventEnd - performance.timing.navigationStart);\n" +
                    "\n" +
                    "return duration >=0 ? duration : null;\n" +
                    "\n" +
                    "} else {\n" +
                    "\n" +
                    "console.log(\"Performance timing isn't supported.\");\n" +
                    "\n" +
                    "}\n" +
                    "\n" +
                    "return pageLoadTime;\n" +
                    "\n" +
                    "})();";
            // The load time is loadEventEnd minus navigationStart. While the load event has not
            // ended, loadEventEnd is 0, so the negative result becomes null.
            mAdPage.mWebViewWrapper.evaluateJavascript(javascript, new android.webkit.ValueCallback<String>() {

                @Override
                public void onReceiveValue(String value) {
                    StringBuilder builder = StringOptimizer.obtainStringBuilder().append("onPageFinished[sys] load end result:").append(value);
                    StringOptimizer.recycleStringBuilder(builder);
                    QAdLog.i(TAG, builder.toString());
                    profileReportData.setLoadEventEnd(value);
                }
            }, new com.tencent.smtt.sdk.ValueCallback<String>() {

                @Override
                public void onReceiveValue(String value) {
                    StringBuilder builder = StringOptimizer.obtainStringBuilder().append("onPageFinished[x5] load end result:").append(value);
                    StringOptimizer.recycleStringBuilder(builder);
                    QAdLog.i(TAG, builder.toString());
                    profileReportData.setLoadEventEnd(value);
                }
            });
        }
  }

    /**
     * Completes profileReportData with the mapping counts, timings and ids, then sends it;
     * onDestroy calls it once.
     */
    private void doProfilePageLeaveReport() {
        // 资源映射相关信息
        ProfileMapping profileMapping = ProfileManager.getInstance().getPreloadMapping(profileKey);
        List<ProfileMappingItem> mappingItems = null;
        if (profileMapping != null) {
            mappingItems = profileMapping.mappingItems;
        }

        int mappingTotalCount = 0;  // mapping包含的所有资源数
        int resCount = 0;  // 已有缓存文件的资源数量
        int md5NotMatchCount = 0;  // 资源走了降级逻辑的数量
        int requestFailCount = 0;  // 需要下载的项预加载失败的数量
        // Resource counts stay 0 unless profiling was enabled and a mapping was found for the key.
        if (enableProfile && mappingItems != null) {
            mappingTotalCount = mappingItems.size();
            for (ProfileMappingItem item : mappingItems) {
                if (item != null) {
                    if (item.getCacheFile() != null && item.getCacheFile().exists()) {
                        resCount++;
                    }

                    // Each item counts as a downgrade for code 1003 or a download failure for
                    // codes 1004 to 1006; any other code is not counted.
                    if (item.getError() == 1003) {
                        md5NotMatchCount++;
                    } else if (item.getError() == 1004
                            || item.getError() == 1005
                            || item.getError() == 1006) {
                        requestFailCount++;
                    }
                }
            }
        }

        // 落地页有效加载耗时，即onPageStarted到onPageFinished的耗时
        String loadCost = String.valueOf(finishTime - mLoadingTimeMillis);
        // 落地页停留时长
        String stayDuration = String.valueOf(System.currentTimeMillis() - finishTime);
        // The load cost is the span from the last page start to the last finish, and the stay
        // duration runs from that finish to now.
        long landingPageCreateTime = startTime;
        // Time from the start of preloading to creation of this page; it is 0 when no mapping
        // exists.
        long preloadToOpenLandingDuration = profileMapping != null ? landingPageCreateTime - profileMapping.preloadStartTime : 0;

        // The ad type is always sent as an empty string.
        profileReportData.adType="";
        profileReportData.oid=oid;
        profileReportData.creativeId=creativeId;
        profileReportData.loadCost=loadCost;
        profileReportData.stayDuration=stayDuration;
        // Preloading is reported as 1 exactly when profiling was enabled by the extras.
        profileReportData.isPreload=enableProfile ? 1 : 0;
        profileReportData.mappingTotalCount=mappingTotalCount;
        profileReportData.resTotalCount=resCount;
        profileReportData.resMd5NotMatchCount=md5NotMatchCount;
        profileReportData.resRequestFailCount=requestFailCount;
        profileReportData.preloadToOpenLandingDuration=preloadToOpenLandingDuration;
        profileReportData.adReportKey=adReportKey;
        profileReportData.adReportParams=adReportParams;

        // The engine type is set only when the page and its WebView wrapper exist: 1 for X5, 0
        // otherwise.
        if (mAdPage != null && mAdPage.mWebViewWrapper != null) {
            profileReportData.webViewCoreType=mAdPage.mWebViewWrapper.isX5() ? 1 : 0;
        }

        ProfileManager.reportProfilePageLeaveMTA(profileReportData);
    }
}
