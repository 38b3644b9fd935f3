/*
 * Static getters for rich-media ad settings: each reads the QAdCommonConfigManager singleton's
 * rich-media config on every call and returns one field, or a fixed default when that config is
 * null.
 */
package com.tencent.qqlive.util;

import com.tencent.qqlive.qadconfig.adInfo.QAdRichMediaConfig;
import com.tencent.qqlive.qadconfig.common.QAdCommonConfigManager;

public class QAdRichMediaConfigHelper {

    /**
     * 内嵌视频广告富媒体等待时长, 默认为4
     */
    public static int getInsideVideoRichAdTimeOutInterval(){
        QAdRichMediaConfig qAdRichMediaConfig = QAdCommonConfigManager.shareInstance().getRichMediaConfig();
        if (qAdRichMediaConfig != null) {
            return qAdRichMediaConfig.insideVideoRichAdTimeOutInterval;
        }

        return 4;
    }

    /**
     * 内嵌视频广告预加载的富媒体文件数量, 默认30
     */
    public static int getInsideVideoMaxRichMediaCount(){
        QAdRichMediaConfig qAdRichMediaConfig = QAdCommonConfigManager.shareInstance().getRichMediaConfig();
        if (qAdRichMediaConfig != null) {
            // The method name says count, but the field read is insideVideoMaxRichMediaFiles; the
            // default and the Javadoc both give 30.
            return qAdRichMediaConfig.insideVideoMaxRichMediaFiles;
        }

        return 30;
    }

    /**
     * 轮播广告富媒体等待时长, 默认30
     */
    public static int getAnchorRichAdTimeOutInterval(){
        QAdRichMediaConfig qAdRichMediaConfig = QAdCommonConfigManager.shareInstance().getRichMediaConfig();
        if (qAdRichMediaConfig != null) {
            return qAdRichMediaConfig.anchorRichAdTimeOutInterval;
        }

        return 30;
    }
}
