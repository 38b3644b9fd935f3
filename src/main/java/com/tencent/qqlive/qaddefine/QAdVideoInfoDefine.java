package com.tencent.qqlive.qaddefine;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Groups of SOURCE-retention annotations used only as constant namespaces. Values must be compared
 * as plain ints or strings.
 */
public class QAdVideoInfoDefine {
    
    //VIP 状态
    //VIP state
    @Retention(RetentionPolicy.SOURCE)
    public @interface QAdVipState
    {
        /**
         * Values are not contiguous: 2 is followed by 11, and -1 means unknown.
         */
        int QAdVipStateUnknown = -1;//未知
        //unknown
        int QAdVipStateNotLogin = 0;//非登录用户
        //Not login users
        int QAdVipStateLogin = 1;//普通登录用户
        //Common login user
        int QAdVipStateHollyWoodVip = 2;//好莱坞VIP
        //Hollywood VIP
        int QAdVipStateHollyWoodVipSupplementary = 11;//好莱坞VIP虚拟增长用户
        //Hollywood VIP supplementary
    }
    
    /**
     * 视频类型
     * video type
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface QAdVType
    {
        /**
         * Mixes int codes 0 to 3 with the String QADdtype_Audio, so that audio value cannot be
         * stored in the same int field.
         */
        int QADdtype_Unknown = 0;   //未知格式
        //unknown type
        int QADdtype_MP4 = 1;   //非P2P MP4
        //not p2p mp4
        int QADdtype_P2p = 2;   //P2P MP4
        //p2p mp4
        int QADdtype_Hls = 3;   //HLS
        //HLS
        String QADdtype_Audio = "audio";//audio
    }
    @Retention(RetentionPolicy.SOURCE)
    public @interface QAdFeedStyle
    {
        int QADFeedStyle_Unknown = 0;
        int QADFeedStyle_Normal = 1;
        int QADFeedStyle_NoAd = 2;
    }


    @Retention(RetentionPolicy.SOURCE)
    public @interface QAdPlayMode
    {
        /**
         * Declared out of numeric order (Close is 4, Offline is 3), and 5, 7 and 9 are unused.
         * Check existing values before adding a new one.
         */
        int QADPlayMode_Unknown = 0;
        //未知
        //unknown
        int QADPlayMode_Normal = 1;
        //正常视频播放
        //normal video playing
        int QADPlayMode_Live = 2;
        //直播
        //live broadcast
        int QADPlayMode_Close = 4;
        //关闭
        //close
        int QADPlayMode_Offline = 3;
        //离线缓存播放
        //offline caching
        int QADPlayMode_DLNA = 6;
        //DLNA
        int QADPlayMode_Hotspot = 8;//视频在梦工厂中浮层播放
        int QADPlayMode_WhyMeDetail = 10;//“为什么推荐给我”详情页内视频播放
        int QADPlayMode_WhyMeTab = 11;//“为什么推荐给我”tab页首视频
        int QADPlayMode_MultiCameraVideo = 12;//多机位视频在详情页播放
        int QADPlayMode_HotSpot_Normal = 13;//全局热点短视频点播
        int QADPlayMode_HotSpot_Live = 14;//全局热点短视频直播
        int QADPlayMode_VerticalVideo = 15;//竖屏视频
    }


    @Retention(RetentionPolicy.SOURCE)
    public @interface QAdOfflineType
    {
        /**
         * 0 means online, and 1 to 3 describe offline or no-network playback.
         */
        int QADOfflineType_Online = 0; //非离线
        //normal not offline type
        int QADOfflineType_Wifi = 1; //离线,wifi缓存
        //wifi offline caching
        int QADOfflineType_WWan = 2; //广域网缓存
        //wwan offline caching
        int QADOfflineType_NotNetwork = 3; //无网络
        //no network
    }


    @Retention(RetentionPolicy.SOURCE)
    public @interface QAdPlayerScreenMode
    {
        int QADPlayerScreenMode_UnKnown = 0;    //未知状态
        //Unknown state
        int QADPlayerScreenMode_Small = 1;      //小屏状态
        //small screen state
        int QADPlayerScreenMode_FullScreen = 2;  //全屏状态
        //full screen state
        int QADPlayerScreenMode_PortraitFull = 3;  //竖全屏状态
        //Portrait full screen state
    }


    @Retention(RetentionPolicy.SOURCE)
    public @interface QAdType
    {
        /**
         * Codes 0 to 16 are contiguous, 17 is unused, and Hls is 18.
         */
        int QADType_Unknown = 0; //未知
        //Unknown
        int QADType_Pre = 1;           //前贴类型
        //preroll
        int QADType_Pause = 2;         //暂停类型
        //pause
        int QADType_Middle = 3;        //中插类型
        //middleroll
        int QADType_Back = 4;          //后贴类型
        //postroll
        int QADType_OralBroadcast = 5; //口播类型
        //口播
        int QADType_Ivb = 6;           //IVB
        //IVB
        int QADType_Corner = 7;        //角标
        //Corner
        int QADType_Barrage = 8;       //弹幕
        //barrage
        int QADType_Loading = 9;       //loading角标
        //loading corner
        int QADType_ProgressBar = 10;       //进度条
        //progressbar
        int QADType_SuperCorner = 11;       //超级角标
        //super corner
        int QADType_Definition = 12;//清晰度广告
        int QADType_BuyWhileWatch = 13;
        int QADType_CreativeInsertion = 14;
        int QADType_LiveCorner = 15;
        int QADType_VideoIn = 16;
        int QADType_Hls = 18;          //hls
    }
}
