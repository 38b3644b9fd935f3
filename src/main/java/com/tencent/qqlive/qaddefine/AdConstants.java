/*
 * Holds ad-related constants: string ad-type codes, integer ad types, play event and play-failure
 * codes, ad macro keys, network type codes and experiment ids. Each group nested in an @interface
 * has SOURCE retention, so the annotation is dropped at compile time. Only its fields, which are
 * implicitly public static final, are referenced.
 */
package com.tencent.qqlive.qaddefine;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AdConstants {

    @Retention(RetentionPolicy.SOURCE)
    public @interface AdTypeValue {

        /**
         * The anchor code is the codes WC, WJ, WI, WBS, WSJ and CZC joined with underscores. These
         * are the midroll, corner sign, IVB, click buy, super corner and CM midroll values in this
         * group.
         */
        String AD_TYPE_ANCHOR ="WC_WJ_WI_WBS_WSJ_CZC";
        String AD_TYPE_CMIDROLL ="CZC";

        String AD_TYPE_VIDEO_LOADING="WVL";

        String AD_TYPE_PROGRESS_BAR = "WPB";

        String AD_TYPE_DIFINITION = "WDF";

        String AD_TYPE_MIDROLL_VALUE = "WC";

        String AD_TYPE_LIVE_PREFIX = "L";

        String AD_TYPE_BARRAGE ="WD";

        String AD_TYPE_IVB_VALUE="WI";

        String AD_TYPE_LOADING_VALUE="WL";

        String AD_TYPE_CORNER_SIGN_VALUE="WJ";

        String AD_TYPE_CLICK_BUY_VALUE = "WBS";

        String AD_TYPE_POSTROLL_VALUE="WH";

        String AD_TYPE_SUPER_CORNER = "WSJ";

        String AD_TYPE_SPONSOR_VALUE="WK";

        String Ad_TYPE_PAUSE_VALUE="WZ";

        String AD_TYPE_SPLASH = "splash";



    }


    // 此注解仅用于开发时可视化
    @Retention(RetentionPolicy.SOURCE)
    public @interface PLAY_TYPE {
        /**
         * Event codes jump from 6 to 10, so 7 to 9 are unused in this set.
         */
        int PLAY_TYPE_START = 1;//开始
        int PLAY_TYPE_PAUSE = 2;//暂停
        int PLAY_TYPE_RESUME = 3;//恢复播放
        int PLAY_TYPE_COMPLETE = 4;//完成
        int PLAY_TYPE_RESTART = 5;//重新开始播放
        int PLAY_TYPE_ERROR = 6;//出现错误
        int PLAY_TYPE_INTERRUPT = 10;//播放中断
        int PLAY_TYPE_FULL_VIDEO = 11;//全录播放上报
    }


    @Retention(RetentionPolicy.SOURCE)
    public @interface PLAY_FAIL_REASON {
        int FODDER_DOWNLOAD_FAIL = 1; //素材下载失败
        int FODDER_PLAY_FAIL = 2; //素材播放失败
        int OTHER = 3; //其他原因
    }

    /**
     * An empty marker: the integer ad types it names are declared at class level below, not inside
     * it.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface AD_TYPE {
    }

    /**
     * Player ad types run from 1 to 17 and the blurred pause variant uses -1. Formats such as
     * splash, focus, feed and immersive start at 101, so the two ranges never overlap.
     */
    public static final int AD_TYPE_LOADING = 1;      //!< Loading
    public static final int AD_TYPE_PAUSE = 2;        //!< 暂停广告
    public static final int AD_TYPE_POSTROLL = 3;     //!< 后贴广告
    public static final int AD_TYPE_MIDROLL = 4;      //!< 中插广告
    public static final int AD_TYPE_IVB = 5;          //!< 创意内贴
    public static final int AD_TYPE_CORNER_SIGN = 6;  //!< 角标广告
    public static final int AD_TYPE_BARRAGE = 7;      //!< 弹幕广告
    public static final int AD_TYPE_CLICK_BUY = 8;    //!< 点击购买
    public static final int AD_TYPE_SUPER_CORNER = 9; //!< 超级角标广告
    public static final int AD_TYPE_VIDEO_LOADING = 10;      //!< 缓冲时角标
    public static final int AD_TYPE_PROGRESS_BAR = 11;      //!< 进度条广告
    public static final int AD_TYPE_DIFINITION = 12;   //清晰度广告
    public static final int AD_TYPE_CHILDREN = 13;   //儿童模式广告
    public static final int AD_TYPE_BARCODE = 14;   //Barcode扫描广告
    public static final int AD_TYPE_ANCHOR = 15;    //锚点控件广告
    public static final int AD_TYPE_WHOLE = 16;    //全局广告
    public static final int AD_TYPE_CMIDROLL = 17;   //CM中插广告
    public static final int AD_TYPE_PAUSE_BLUR = -1; //模糊处理的暂停广告
    public static final int AD_TYPE_SPLASH = 101; // 开屏广告
    public static final int AD_TYPE_FOCUS = 102; //焦点广告
    public static final int AD_TYPE_FEED = 103; // 图文流广告
    public static final int AD_TYPE_IMMERSIVE = 104; // 沉浸式视频广告


    public static final String APP_IS_INSTALL = "__ISINSTALL__"; //安装类广告上报时，是否安装

    /**
     * 广告宏替换的key
     */
    public static final String CHANNEL_ID = "channelId";
    public static final String SEQ = "seq";
    public static final String ABS_SEQ = "absSeq";
    public static final String AD_POS = "adPos";
    public static final String KEY_CLICK = "click";
    public static final String KEY_EFFECT = "effect";

    /**
     * Network types are kept as numeric strings: 0 for no network, 1 for Wi-Fi, then 2 to 4
     * following the cellular generation.
     */
    public static final String NETTYPE_UNAVAILABLE = "0";
    public static final String NETTYPE_WIFI = "1";
    public static final String NETTYPE_2G = "2";
    public static final String NETTYPE_3G = "3";
    public static final String NETTYPE_4G = "4";


    @Retention(RetentionPolicy.SOURCE)
    public @interface EXPERIMENT_PARAMS {
        /**
         * Experiment ids are kept as strings, not ints.
         */
        String ORIGIN_EXPOSE_PARAMS = "93174";
        String IN_SCREEN_PARAMS = "94152";
        String VALID_EXPOSE_PARAMS = "94153";
    }
}
