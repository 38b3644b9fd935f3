/*
 * Maps the feed card's download states onto text for both the normal and the mask button, doing
 * each update inside HandlerUtils.post. Not-started, in-progress, paused, downloaded and
 * waiting-for-wifi states set text from string resources, with progress shown as a whole
 * percentage. The installed state instead calls the base refresh, which picks the open text only
 * when the app is found installed.
 */
package com.tencent.qqlive.qadcommon.action_button;

import android.content.Context;

import com.tencent.qqlive.protocol.pb.AdActionTitle;
import com.tencent.qqlive.qadcore.R;
import com.tencent.qqlive.qadutils.QAdLog;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.StringUtils;

/**
 * 卡片广告角标按钮控制类
 */
public class QAdFeedActButtonController extends QAdActButtonBaseController {

    public QAdFeedActButtonController(Context context, QAdActionWrapper adActionWrapper, AdActionTitle actionTitle, AdActionTitle adMaskActionTitle) {
        super(context, adActionWrapper, actionTitle, adMaskActionTitle);
    }

    @Override
    protected void updateAdActionTextView(final int adClickType, final float progress) {
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                // The listener is read inside the posted task, so whether the update happens
                // depends on the listener at run time, not at call time.
                OnApkDownloadListener onApkDownloadListener = getOnApkDownloadListener();
                if (onApkDownloadListener != null) {
                    switch (adClickType) {
                        // 未开始下载
                        case 12: {
                            QAdLog.d(TAG, "SDK DownloadState: 未开始下始");
                            onApkDownloadListener.updateActBtnText(StringUtils.getString(R.string.ad_download_app));
                            onApkDownloadListener.updateMaskActBtnText(StringUtils.getString(R.string.ad_download_app));
                            break;
                        }
                        // 下载中
                        case 13:
                        // State 16 is handled exactly like 13, including the progress formatting.
                        case 16: {
                            QAdLog.d(TAG, "SDK DownloadState: 下载中， progress" + progress);
                            // At 100 or more the text is left as it was. The cast truncates, so
                            // 57.9 shows as 57.
                            if (progress < 100) {
                                String actionText = String.format(StringUtils.getString(R.string.ad_download_percentage_already), (int) progress);
                                onApkDownloadListener.updateActBtnText(actionText);
                                onApkDownloadListener.updateMaskActBtnText(actionText);
                            }
                            break;
                        }
                        // 下载暂停
                        case 14: {
                            QAdLog.d(TAG, "SDK DownloadState: 暂停");
                            // The paused text uses the resume format with the truncated progress
                            // and, unlike the download case, has no upper limit on the value.
                            String actionText = String.format(StringUtils.getString(R.string.ad_resume_download_format), (int) progress);
                            onApkDownloadListener.updateActBtnText(actionText);
                            onApkDownloadListener.updateMaskActBtnText(actionText);
                            break;
                        }
                        // 下载完成
                        case 11: {
                            QAdLog.d(TAG, "SDK DownloadState: 下载完成");
                            onApkDownloadListener.updateActBtnText(StringUtils.getString(R.string.ad_install_app));
                            onApkDownloadListener.updateMaskActBtnText(StringUtils.getString(R.string.ad_install_app));
                            break;
                        }
                        // 安装完成
                        case 10: {
                            QAdLog.d(TAG, "SDK DownloadState: 安装完成");
                            // Calls the base refresh instead of setting fixed text, so text and
                            // icon follow the real install check.
                            updateActionTextAndIcon();
                            break;
                        }
                        // 等待wifi
                        case 18: {
                            QAdLog.d(TAG, "SDK DownloadState: 等待wifi");
                            onApkDownloadListener.updateActBtnText(StringUtils.getString(R.string.ad_wait_wifi));
                            onApkDownloadListener.updateMaskActBtnText(StringUtils.getString(R.string.ad_wait_wifi));
                            break;
                        }
                        // Any other code leaves both buttons unchanged.
                        default: {
                            break;
                        }
                    }
                }
            }
        });
    }
}
