/*
 * Keeps an ad action button's text and icon in step with the download and install state of the app
 * the ad promotes. The constructor resolves the download action from the ad wrapper and posts a
 * first text refresh. registerApkDownloadListener then hooks the install observer and the service
 * handler's download callbacks, and queries the current download state. Download and query
 * callbacks are filtered to this ad's package name; they record state and progress, forward them
 * to the externally set OnApkDownloadListener and call the subclass's updateAdActionTextView.
 * Refreshes run inside HandlerUtils.post, so the first one reaches a listener only if it is set by
 * the time the posted task runs.
 */
package com.tencent.qqlive.qadcommon.action_button;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.qqlive.protocol.pb.AdActionTitle;
import com.tencent.qqlive.protocol.pb.AdDownloadAction;
import com.tencent.qqlive.qadconfig.util.QADUtilsConfig;
import com.tencent.qqlive.qadcore.R;
import com.tencent.qqlive.qadcore.service.IApkDownloadListener;
import com.tencent.qqlive.qadcore.service.IQueryApkDownloadInfo;
import com.tencent.qqlive.qadcore.service.QADServiceHandler;
import com.tencent.qqlive.qadutils.QAdActionButtonUtil;
import com.tencent.qqlive.qadutils.QAdInstallObserver;
import com.tencent.qqlive.qadutils.QAdLog;
import com.tencent.qqlive.qadutils.QAdPBParseUtils;
import com.tencent.qqlive.qadutils.Utils;
import com.tencent.qqlive.utils.HandlerUtils;

/**
 * Vip Focus广告（全屏模式）和卡片广告角标按钮
 */
public abstract class QAdActButtonBaseController implements IActButtonDownloadListener, QAdInstallObserver.IPackageDetector {

    /**
     * Also the log tag used by both subclasses when they switch on download states.
     */
    public static final String TAG = "[QAd]QAdActButtonBaseController";

    // 广告item
    private QAdActionWrapper mAdActionWrapper;
    // 下载信息参数
    private AdDownloadAction mAdDownloadAction;
    // 正常态广告文案参数
    private AdActionTitle mAdActionTitle;
    // 遮罩态广告文案参数
    private AdActionTitle mAdMaskActionTitle;
    // 支持外部注册监听广告文案变化以及设置文案
    private volatile OnApkDownloadListener mOnApkDownloadListener;
    // 下载状态
    private volatile int mState;

    /**
     * Last progress seen for this ad's package, set by progress and query callbacks and reset to 0
     * on state 12, and forwarded along with every state event.
     */
    private float mDownloadProgress;

    /**
     * Only used to check whether the ad's package is installed when the button is refreshed.
     */
    private Context mContext;

    // 下载状态
    private IApkDownloadListener mApkDownloadListener = new IApkDownloadListener() {

        @Override
        public void onDownloadTaskStateChanged(String adUrl, String packageName
                , int adClickType, int taskId, String groupName, String url) {
            try {
                OnApkDownloadListener mOnApkDownloadListener = getOnApkDownloadListener();
                // With no listener or no download action the event is dropped before mState is
                // written, so getDownloadState does not see it either.
                if (mOnApkDownloadListener == null || mAdDownloadAction == null) {
                    return;
                }
                // mState is stored only for this ad's package, so getDownloadState reports this
                // ad's latest state.
                String mPkName = mAdDownloadAction.package_name;
                if (!TextUtils.isEmpty(mPkName) && mPkName.equals(packageName)) {
                    mState = adClickType;
                    // 未开始下载时进度归零
                    if ((adClickType == 12)) {
                        mDownloadProgress = 0;
                    }
                    // A state event carries the stored progress rather than a fresh one: after
                    // progress 40 and then state 14, the listener gets (package, 14, 40).
                    mOnApkDownloadListener.onDownloadTaskStateChanged(packageName, adClickType, mDownloadProgress);
                    updateAdActionTextView(adClickType, mDownloadProgress);
                }
            } catch (Exception e) {
                QAdLog.e(TAG, "receiveDownloadStateChanged " + e);
            }
        }

        @Override
        public void onDownloadTaskProgressChanged(String adUrl, String packageName, float progress) {
            // Progress is stored even with no listener set, but mState is left unchanged, and the
            // event is reported as state 13 to both the subclass and the listener.
            if (mAdDownloadAction != null) {
                String mPkName = mAdDownloadAction.package_name;
                if (!TextUtils.isEmpty(mPkName) && mPkName.equals(packageName)) {
                    mDownloadProgress = progress;
                    // 13: 下载中
                    updateAdActionTextView(13, mDownloadProgress);
                    OnApkDownloadListener mOnApkDownloadListener = getOnApkDownloadListener();
                    if (mOnApkDownloadListener != null) {
                        mOnApkDownloadListener.onDownloadTaskStateChanged(packageName, 13, mDownloadProgress);
                    }
                }
            }
        }
    };


    // 查询下载状态
    private IQueryApkDownloadInfo mIQueryApkDownloadInfo = new IQueryApkDownloadInfo() {

        @Override
        public void onGetApkDownloadInfo(String adUrl, String packageName, int adClickType,
                                         float progress, String url) {
            OnApkDownloadListener mOnApkDownloadListener = getOnApkDownloadListener();
            if (mOnApkDownloadListener == null || mAdDownloadAction == null) {
                return;
            }
            String mPkName = mAdDownloadAction.package_name;
            if (!TextUtils.isEmpty(mPkName) && mPkName.equals(packageName)) {
                // The query result overwrites the stored progress but never writes mState, so
                // getDownloadState keeps its earlier value until a matching state callback
                // arrives.
                mDownloadProgress = progress;
                mOnApkDownloadListener.onDownloadTaskStateChanged(packageName, adClickType, mDownloadProgress);
                updateAdActionTextView(adClickType, progress);
            }
        }
    };

    /**
     * Maps a state code and progress onto button text; called from the state, progress and query
     * callbacks, and both shown subclasses do the work inside HandlerUtils.post.
     */
    protected abstract void updateAdActionTextView(int adClickType, float progress);

    /**
     * 下载状态回调接口
     */
    public interface OnApkDownloadListener {

        /**
         * 更新正常态的文本
         */
        void updateActBtnText(String title);

        /**
         * 更新遮罩态的文本
         */
        void updateMaskActBtnText(String title);

        /**
         * 更新正常态的图标
         */
        void updateActBtnIcon(String title, int restIconId);

        /**
         * 更新遮罩态的图标
         */
        void updateMaskActBtnIcon(String title, int restIconId);

        /**
         * 安装状态变化
         */
        void onInstallStateChanged();

        /**
         * 下载状态变化
         *
         * @param packageName 包名
         * @param adClickType 下载状态
         */
        void onDownloadTaskStateChanged(String packageName, int adClickType, float progress);
    }

    /**
     * Package-private, so controllers are created through subclasses in this package. The download
     * action is derived from the wrapper only here; resetExposureParam later clears the wrapper
     * and titles but keeps this field.
     */
    QAdActButtonBaseController(Context context, QAdActionWrapper adActionWrapper,
                               AdActionTitle actionTitle, AdActionTitle adMaskActionTitle) {
        mContext = context;
        mAdActionWrapper = adActionWrapper;
        mAdActionTitle = actionTitle;
        mAdMaskActionTitle = adMaskActionTitle;
        mAdDownloadAction = QAdActionButtonUtil.getAdDownloadAction(mAdActionWrapper);
        // Posts the first refresh, which picks open or download text depending on install state.
        updateActionTextAndIcon();
    }

    /**
     * 设置回调
     */
    public void setOnApkDownloadListener(OnApkDownloadListener onApkDownloadListener) {
        mOnApkDownloadListener = onApkDownloadListener;
    }

    /**
     * Hooks the callbacks first and then queries the current state, so the button reflects an
     * already running or finished download without waiting for the next change.
     */
    @Override
    public void registerApkDownloadListener() {
        registerInstallReceiver();
        registerDownloadListener();
        updateApkDownloadedState();
    }

    /**
     * Only the download callback is removed; the install observer registration made on register
     * stays in place.
     */
    @Override
    public void unRegisterApkDownloadListener() {
        unregisterDownloadListener();
    }

    private QADServiceHandler getVideoAdServiceHandler() {
        return QADUtilsConfig.getServiceHandler();
    }

    /**
     * 添加广告点击下载的监听
     */
    private void registerDownloadListener() {
        QADServiceHandler videoAdServiceHandler = getVideoAdServiceHandler();
        if (videoAdServiceHandler != null) {
            videoAdServiceHandler.registerApkDownloadListener(mApkDownloadListener);
        }
    }


    /**
     * 删除广告点击下载的监听
     */
    private void unregisterDownloadListener() {
        QADServiceHandler videoAdServiceHandler = getVideoAdServiceHandler();
        if (videoAdServiceHandler != null) {
            videoAdServiceHandler.unregisterApkDownloadListener(mApkDownloadListener);
        }
    }

    /**
     * 查询下载的状态
     */
    private void updateApkDownloadedState() {
        // Ads without a download action have nothing to query; the version code arrives as a
        // string and is converted with QAdPBParseUtils.toInt.
        if (mAdDownloadAction == null) {
            return;
        }
        QADServiceHandler videoAdServiceHandler = getVideoAdServiceHandler();
        if (videoAdServiceHandler == null) {
            return;
        }
        videoAdServiceHandler.queryApkDownload(mAdDownloadAction.download_url,
                mAdDownloadAction.package_name, QAdPBParseUtils.toInt(mAdDownloadAction.version_code), mIQueryApkDownloadInfo);
    }

    private void registerInstallReceiver() {
        QAdInstallObserver.getInstance().register(this);
    }

    @Override
    public void onAdd(String pkgName) {

    }

    @Override
    public void onRemove(String pkgName) {
        // Reacts to any removed package name, not only this ad's; with no listener set the removal
        // is ignored and no refresh is posted.
        if (mOnApkDownloadListener != null) {
            mOnApkDownloadListener.onInstallStateChanged();
            receiveInstallStateChanged();
        }
    }

    private void receiveInstallStateChanged() {
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                updateActionTextAndIcon();
            }
        });
    }


    /**
     * 刷新操作按钮的文案
     */
    void updateActionTextAndIcon() {
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                // Java groups the && chain before ||, so open text is chosen either for a download
                // ad whose package is found installed, or whenever isOpenWxAppInstall holds on its
                // own; everything else gets the default download text.
                if (QAdActionButtonUtil.isDownloadAd(mAdActionWrapper) && mAdDownloadAction != null
                        && Utils.isAppInstall(mContext, mAdDownloadAction.package_name,
                        QAdActionButtonUtil.getOpenUrl(mAdActionWrapper))
                        || QAdActionButtonUtil.isOpenWxAppInstall(mAdActionWrapper)) {
                    setDownloadText();
                } else {
                    setNormalText();
                }
            }
        });
    }

    /**
     * 已下载,进入文本
     */
    private void setDownloadText() {
        // Uses the open tip and icon from each title, with the enter drawables as fallback icons;
        // the mask button is only touched when a mask title was given.
        if (mOnApkDownloadListener != null) {
            String actionTitle = QAdActionButtonUtil.getAdActionOpenTip(mAdActionTitle);
            String actionIcon = QAdActionButtonUtil.getAdActionOpenIcon(mAdActionTitle);
            String maskActionTitle = QAdActionButtonUtil.getAdActionOpenTip(mAdMaskActionTitle);
            String maskActionIcon = QAdActionButtonUtil.getAdActionOpenIcon(mAdMaskActionTitle);
            int defaultIcon = R.drawable.feed_ad_enter;
            int defaultMaskIcon = R.drawable.feed_ad_enter_mask;

            updateActBtn(actionTitle, actionIcon, defaultIcon);
            if (mAdMaskActionTitle != null) {
                updateMaskActBtn(maskActionTitle, maskActionIcon, defaultMaskIcon);
            }
        }
    }

    /**
     * 下载文本
     */
    private void setNormalText() {
        // Default tip and icon come from the titles, and the fallback icons from the wrapper,
        // false for the normal button and true for the mask; the listener check happens inside
        // updateActBtn and updateMaskActBtn.
        String actionTitle = QAdActionButtonUtil.getAdActionDefaultTip(mAdActionTitle);
        String actionIcon = QAdActionButtonUtil.getAdActionDefaultIcon(mAdActionTitle);
        String maskActionTitle = QAdActionButtonUtil.getAdActionDefaultTip(mAdMaskActionTitle);
        String maskActionIcon = QAdActionButtonUtil.getAdActionDefaultIcon(mAdMaskActionTitle);
        int defaultIcon = QAdActionButtonUtil.getDefaultIcon(mAdActionWrapper, false);
        int defaultMaskIcon = QAdActionButtonUtil.getDefaultIcon(mAdActionWrapper, true);

        updateActBtn(actionTitle, actionIcon, defaultIcon);
        if (mAdMaskActionTitle != null) {
            updateMaskActBtn(maskActionTitle, maskActionIcon, defaultMaskIcon);
        }
    }

    /**
     * 更新正常态按钮
     *
     * @param actionTitle 按钮标题
     * @param actionIcon  按钮图标
     * @param defaultIcon 默认图标
     */
    private void updateActBtn(String actionTitle, String actionIcon, int defaultIcon) {
        if (mOnApkDownloadListener != null) {
            // Text and icon are pushed together, with the resource id going along with the icon
            // string.
            QAdLog.i(TAG, "actionTitle = " + actionTitle + ", actionIcon = " + actionIcon + ", defaultIcon = " + defaultIcon);
            mOnApkDownloadListener.updateActBtnText(actionTitle);
            mOnApkDownloadListener.updateActBtnIcon(actionIcon, defaultIcon);
        }
    }

    /**
     * 更新遮罩态按钮
     *
     * @param maskActionTitle 按钮标题
     * @param maskActionIcon  按钮图标
     * @param defaultMaskIcon 默认图标
     */
    private void updateMaskActBtn(String maskActionTitle, String maskActionIcon, int defaultMaskIcon) {
        if (mOnApkDownloadListener != null) {
            QAdLog.i(TAG, "maskActionTitle = " + maskActionTitle + ", maskActionIcon = " + maskActionIcon + ", defaultMaskIcon = " + defaultMaskIcon);
            mOnApkDownloadListener.updateMaskActBtnText(maskActionTitle);
            mOnApkDownloadListener.updateMaskActBtnIcon(maskActionIcon, defaultMaskIcon);
        }
    }

    /**
     * View复用时清空数据
     */
    public void resetExposureParam() {
        // After this, later refreshes pass a null wrapper and null titles to QAdActionButtonUtil,
        // and the mask button is skipped; the download action, state, progress and listener are
        // all kept.
        mAdActionWrapper = null;
        mAdActionTitle = null;
        mAdMaskActionTitle = null;
    }

    OnApkDownloadListener getOnApkDownloadListener() {
        return mOnApkDownloadListener;
    }

    /**
     * Returns 0 until a state callback for this ad's package arrives with a listener set.
     */
    @Override
    public int getDownloadState() {
        return mState;
    }
}
