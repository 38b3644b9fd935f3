/*
 * Maps the focus ad's download states onto button text, doing each update inside
 * HandlerUtils.post. It handles fewer states than the feed controller: in-progress states show a
 * fixed installing text on the normal button only, progress is not displayed, and the paused and
 * waiting-for-wifi codes fall to the default branch. The installed state calls the base refresh,
 * which picks text and icon by the real install check.
 */
package com.tencent.qqlive.qadcommon.action_button;

import android.content.Context;

import com.tencent.qqlive.protocol.pb.AdActionTitle;
import com.tencent.qqlive.qadcore.R;
import com.tencent.qqlive.qadutils.QAdLog;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.StringUtils;

/**
 * FocusAD角标按钮控制类
 */
public class QAdFocusActButtonController extends QAdActButtonBaseController {

    public QAdFocusActButtonController(Context context, QAdActionWrapper adActionWrapper, AdActionTitle actionTitle, AdActionTitle adMaskActionTitle) {
        super(context, adActionWrapper, actionTitle, adMaskActionTitle);
    }

    @Override
    protected void updateAdActionTextView(final int adClickType, final float progress) {
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                // The listener is read inside the posted task, so one cleared before the task runs
                // suppresses the update.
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
                        // download
                        case 13:
                        case 16: {
                            // Only the normal button changes here, so the mask button keeps
                            // whatever text it had before.
                            onApkDownloadListener.updateActBtnText(StringUtils.getString(R.string.ad_installing_app));
                            break;
                        }
                        // downloaded
                        case 11: {
                            QAdLog.d(TAG, "SDK DownloadState: 下载完成");
                            onApkDownloadListener.updateActBtnText(StringUtils.getString(R.string.ad_install_app));
                            onApkDownloadListener.updateMaskActBtnText(StringUtils.getString(R.string.ad_install_app));
                            break;
                        }
                        // finish
                        case 10: {
                            QAdLog.d(TAG, "SDK DownloadState: 安装完成");
                            // Refreshes through the base class so the open text appears only if
                            // the app is found installed.
                            updateActionTextAndIcon();
                            break;
                        }
                        // Other codes, 14 and 18 among them, leave both buttons unchanged.
                        default: {
                            break;
                        }
                    }
                }
            }
        });
    }
}
