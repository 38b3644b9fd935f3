/*
 * Groups the integer and string codes used by inside ads into annotation types with source
 * retention, so the annotations exist only at compile time and the constants are read as plain int
 * or String values. Each group is a separate namespace: play event types, webview types, play
 * failure reasons, empty-order types, corner-view tags, MRAID click types, rich-media URI types
 * and custom command strings.
 */
package com.tencent.qqlive.mediaad.data;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class QAdInsideAdConstance {

    /**
     * 互动广告上报类型定义
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PLAY_TYPE {
        int PLAY_TYPE_START = 1;
        int PLAY_TYPE_PAUSE = 2;
        int PLAY_TYPE_RESUME = 3;
        int PLAY_TYPE_COMPLETE = 4;
        int PLAY_TYPE_RESTART = 5;
        int PLAY_TYPE_ERROR = 6;
        /**
         * The play type codes run 1 to 6 and then jump to 10, so callers cannot treat them as a
         * contiguous range.
         */
        int PLAY_TYPE_INTERRUPT = 10;
    }

    /**
     * 互动广告webView类型定义
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface WEBVIEW_TYPE {
        int WEBVIEW_TYPE_SDK = 1;
        int WEBVIEW_TYPE_APP = 2;
    }

    /**
     * 互动广告播放失败原因类型定义
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PLAY_FAIL_REASON {
        int FODDER_DOWNLOAD_FAIL = 1; // 素材下载失败
        int FODDER_PLAY_FAIL = 2;
        int OTHER = 3;
    }

    /**
     * 互动广告空单类型定义
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface EMPTY_ORDER_TYPE {
        int ORDER_TYPE_EMPTY = 1; // 空单
        int ORDER_TYPE_SPA = 2; // 正常spa单子
    }

    /**
     * 角标View Tag
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface INSIDE_VIEW_TAG {
        int COUNT_DOWN_VIEW = 1;
        int DETAIL_VIEW = 2;
    }

    /**
     * MRAIDView点击类型定义
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MRAID_VIEW_CLICK_TYPE {
        int OPEN_CANVAS = 1;
        int VIEW_MORE = 2;
        int SKIP_CURRENT_AD = 3;
        int DO_CLICK_AND_THIRD_PARTY_REPORT = 4;
        /**
         * Only type 5 leaves out the third-party report; type 4 sends both the click report and
         * the third-party report.
         */
        int DO_CLICK_REPORT = 5; // ClickType 为 5 时只需要上报点击，不需要第三方上报
        int DO_RICH_MEDIA_VIEW_REPORT = 6;
        int RICH_MEDIA_VIEW_DESTORY = 7;
        int RESUME_VIDEO = 8;
        int PAUSE_VIDEO = 9;
    }

    /**
     * 富媒体URI多媒体播放方式
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface RICH_MEDIA_URI_TYPE {
        int TYPE_HTTP_URL = 1;
        int TYPE_ZIP_URL = 2;
    }

    /**
     * 自定义外层点位消息类型
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CUSTOM_CMD {
        /**
         * Each command string equals its own constant name, so the name can be matched directly
         * against an incoming command text.
         */
        String ON_HLS_AD_START = "ON_HLS_AD_START";
        String ON_HLS_AD_END = "ON_HLS_AD_END";
        String IS_RICHMEDIA_VIDEO_PLAYING = "IS_RICHMEDIA_VIDEO_PLAYING";
    }

}
