/*
 * Defines the integer event ids the player passes to plugins, with Javadoc noting what arg1, arg2
 * and data carry where an event uses them. The ids fall into numeric bands (10xxx for prepare,
 * play, ad and loading stages, 13xxx for view and video size, 14000 for speed, 15xxx and 16xxx for
 * runtime events), but declaration order does not follow value order. stringDefine hands this
 * class and an id to TVKPlayerAnnotations.fieldStrDefine, and the plugin manager puts the returned
 * string in its log lines in place of the bare number.
 */
package com.tencent.qqlive.tvkplayer.plugin;

import com.tencent.qqlive.tvkplayer.playerwrapper.player.TVKPlayerAnnotations;

/**
 * 内核事件定义
 */
@TVKPlayerAnnotations.FieldStrDefine
public class TVKEventId {

    /*** 视图容器大小变化, arg1:width, arg2:height, data:TVKViewGroupSize */
    public static final int PLAYER_STATE_VIEW_SIZE_CHANGE = 13000;
    /*** 画面大小变化, arg1:width, arg2:height */
    public static final int PLAYER_STATE_VIDEO_SIZE_CHANGE = 13003;
    /*** 更新画面大小比例，内部设置渲染窗口使用，勿删, data:TVKScaleMode */
    public static final int PLAYER_STATE_UPDATE_SCALE_MODE = 13001;
    /*** 更新播放视图，内部设置渲染窗口使用，勿删 */
    public static final int PLAYER_STATE_UPDATE_VIEW = 13002;

    /*** 开始准备 */
    public static final int PLAYER_STATE_START_PREPARE = 10100;
    /*** 播放器创建完成 */
    public static final int PLAYER_STATE_CREATE_DONE = 10101;
    /*** 准备回调
     * arg1: errCode (0: success, other: fail)
     * arg2: errType (0: success, other: fail)
     * data: openId(String)errInfo(String)
     */
    public static final int PLAYER_STATE_PREPARE_DONE = 10102;
    /*** 开始播放 */
    public static final int PLAYER_STATE_START_PLAY = 10103;
    /*** 暂停播放 */
    public static final int PLAYER_STATE_PAUSE = 10104;
    /*** 播放出错
     * arg1: errCode (0: success, other: fail)
     * arg2: errType (0: success, other: fail)
     * args3: what(extra)
     * data: openId(String)what(String)errInfo(String)
     */
    public static final int PLAYER_STATE_PLAYER_ERROR = 10108;
    /*** 开始Seek(定义id) */
    public static final int PLAYER_STATE_START_SEEK = 10109;
    /*** Seek完成 */
    public static final int PLAYER_STATE_SEEK_COMPLETE = 10110;
    /*** 开始缓冲 */
    public static final int PLAYER_STATE_START_BUFFERING = 10111;
    /*** 结束缓冲完成 */
    public static final int PLAYER_STATE_END_BUFFERING = 10112;
    /*** 播放完成 */
    public static final int PLAYER_STATE_PLAY_COMPLETE = 10113;
    /*** 切码流重连开始 */
    public static final int PLAYER_STATE_PLAY_REOPEN_START = 10114;
    /*** 切码流重连结束 */
    public static final int PLAYER_STATE_PLAY_REOPEN_END = 10115;
    /*** 停止播放 */
    public static final int PLAYER_STATE_STOP = 10107;
    /*** 资源申请 */
    public static final int PLAYER_STATE_OPEN_MEDIA = 10005;
    /*** CGIing */
    public static final int PLAYER_STATE_CGIING = 10006;
    /*** CGIed */
    public static final int PLAYER_STATE_CGIED = 10007;
    /*** 导播台信息回调 */
    public static final int PLAYER_STATE_SAVE_REPORT_DATA = 10016;

    /*** 进入前台 */
    public static final int PLAYER_STATE_ENTER_FRONTGROUND = 10901;
    /*** 退出后台 */
    public static final int PLAYER_STATE_EXIT_BACKGROUND = 10900;

    /*** 播放器release */
    public static final int PLAYER_STATE_PLAYER_RELEASE = 11000;
    /*** player reset */
    public static final int PLAYER_STATE_RESET = 12001;

    /*** 数据缓冲loading(from CPM)  */
    public static final int PLAYER_STATE_VIDEO_LOADING_PREPARE = 10600;
    /**
     * Pairs with 10600 above: the loading done id is the prepare id plus one, the same pattern as
     * the switch definition loading pair at 10700 and 10701.
     */
    public static final int PLAYER_STATE_VIDEO_LOADING_DONE = 10601;

    /*** video广告请求(cgi get) ***/
    public static final int PLAYER_STATE_ADCGI_REQUEST = 10300;
    /**
     * The ad CGI response is 10302, two above the request id 10300; no constant in this class
     * takes 10301.
     */
    public static final int PLAYER_STATE_ADCGI_RESPONSE = 10302;
    /**
     * Clip start and clip end of file continue the 103xx ad band at 10303 and 10304.
     */
    public static final int PLAYER_STATE_CLIP_START = 10303;
    /**
     * 10304 closes the 103xx band; the next ad ids restart at 10500 for pre-roll loading.
     */
    public static final int PLAYER_STATE_CLIP_EOF = 10304;
    /*** 前贴加载准备 */
    public static final int PLAYER_STATE_AD_LOADING_PREPARING = 10500;
    /*** 前贴加载完成,播放结束 */

    public static final int PLAYER_STATE_AD_LOADING_PREPARED = 10501;
    /*** 前贴开始播放 */
    public static final int PLAYER_STATE_AD_LOADING_PLAY_START = 10502;
    /**
     * Ends the pre-roll run 10500 to 10503; the next id below jumps to 10510, so 10504 to 10509
     * are not assigned here.
     */
    public static final int PLAYER_STATE_AD_LOADING_PLAY_END = 10503;
    /*** 后贴加载完成 */
    public static final int PLAYER_STATE_POSTAD_LOADING_PREPARING = 10510;
    /*** 循环广告开始播放*/
    public static final int PLAYER_STATE_AD_LOOP_PLAY_START = 16400;

    /*** 切子码流数据准备(获取新子码流播放信息) */
    public static final int PLAYER_STATE_SWITCHDEF_LOADING_PREPARE = 10700;
    /*** 切子码流数据获取完成 */
    public static final int PLAYER_STATE_SWITCHDEF_LOADING_DONE = 10701;
    /*** 切子码流开始 */
    public static final int PLAYER_STATE_SWITCHDEF_START = 10800;
    /*** 切子码流结束 */
    public static final int PLAYER_STATE_SWITCHDEF_DONE = 10802;

    /*** 投屏开始event */
    public static final int PLAYER_STATE_SWITCH_PLAYER_START_EVENT = 15701;
    /*** 投屏结束event */
    public static final int PLAYER_STATE_SWITCH_PLAYER_END_EVENT = 15702;
    /***  字幕更新 */
    public static final int PLAYER_STATE_UPDATE_SUBTITLE = 15200;
    /***  multi audio切音轨 */
    /*** 切音轨，数据加载和下载，之前的逻辑 */
    public static final int PLAYER_STATE_SWITCH_AUDIO_TRACK_USER_SWITCH_START = 15800;
    /*** 切音轨，设置m3u8和url到播放器层，cpm逻辑 */
    public static final int PLAYER_STATE_SWITCH_AUDIO_TRACK_SET_URL_TO_PLAYER = 15801; //  non_internal event
    /*** 切音轨，播放器内核切音轨 */
    public static final int PLAYER_STATE_SWITCH_AUDIO_TRACK_PLAYER_CORE_SWITCH_START = 15802; // internal event
    /*** 切音轨，切音轨完成 */
    public static final int PLAYER_STATE_SWITCH_AUDIO_TRACK_DONE = 15803; // public

    /***  触屏事件 */
    public static final int PLAYER_STATE_ON_TOUCH_EVENT = 15100;

    /***  设置软硬解模式 */
    public static final int PLAYER_STATE_SET_DECODE_MODE = 15300;
    /**
     * 15301 sits between the decode-mode id 15300 and the native decode-mode id 15302, inside the
     * same 153xx band.
     */
    public static final int PLAYER_STATE_SKIP_MANY_FRAMES = 15301;
    /***  native设置模式 */
    public static final int PLAYER_STATE_SET_NATIVE_DECODE_MODE = 15302; // 内部勿用

    /*** 中插广告事件 */
    public static final int PLAYER_STATE_MIDAD_START = 15303;
    /**
     * Mid-roll stop is 15304, one above the mid-roll start id 15303.
     */
    public static final int PLAYER_STATE_MIDAD_STOP = 15304;
    /**
     * The mid-roll countdown begins at 15305 and ends at 15306, right after the mid-roll start and
     * stop ids.
     */
    public static final int PLAYER_STATE_MIDAD_START_COUNTDOWN = 15305;
    public static final int PLAYER_STATE_MIDAD_END_COUNTDOWN = 15306;

    /**
     * Post-roll start is 15308; no constant here holds 15307, so it does not directly follow the
     * countdown end at 15306.
     */
    public static final int PLAYER_STATE_POSTROLLAD_START = 15308;

    /*** 暂停播放Event */
    public static final int PLAYER_STATE_PAUSE_EVENT = 15401;

    /*** 恢复播放Event */
    public static final int PLAYER_STATE_RESUME_EVENT = 15402;

    /*** TCP 建链耗时(ms)*/
    public static final int PLAYER_STATE_TCP_CONNECT_TIME = 15600;
    /*** 获取同步帧耗时 */
    public static final int PLAYER_STATE_GET_SYNC_FRAME_TIME = 15601;
    /*** 获取流数据耗时 */
    public static final int PLAYER_STATE_GET_STREAM_DATA_TIME = 15602;
    /*** 是否需要使用http代理 */
    public static final int PLAYER_STATE_IS_USE_PROXY = 13004;

    /**
     * Opens the 155xx band at 15501; the CDN info id and the download status, protocol and
     * progress ids follow at 15502 through 15505.
     */
    public static final int PLAYER_STATE_PLAY_CDN_URL_UPDATE = 15501;
    /*** 播放过程中，下载m3u8、清晰度等信息发生变化 */
    public static final int PLAYER_STATE_PLAY_CDN_INFO_UPDATE = 15502;
    /*** 边下载边播 下载状态改变*/
    public static final int PLAYER_STATE_DOWNLOAD_STATUS_CHANGED = 15503;
    /*** 边下载边播 下载协议*/
    public static final int PLAYER_STATE_DOWNLOAD_PROTOCOL_UPDATE = 15504;
    /*** 边下载边播 下载进度更新*/
    public static final int PLAYER_STATE_DOWNLOAD_PROGRESS_UPDATE = 15505;

    /*** (视频)播放位置更新。
     * arg1:
     *      播放位置(秒)
     * data:
     *      String: 实时播放点信息 */
    public static final int PLAYER_STATE_POSITION_UPDATE = 16000;
    /**
     * Video and audio PTS skip take 16500 and 16501, a band of their own apart from the position
     * update id 16000.
     */
    public static final int PLAYER_STATE_VIDEO_PTS_SKIP = 16500;
    public static final int PLAYER_STATE_AUDIO_PTS_SKIP = 16501;

    /***  第一帧解码buffer */
    public static final int PLAYER_STATE_FIRST_VIDEO_DECODER_START = 16200;
    /***  第一帧播放渲染帧 */
    public static final int PLAYER_STATE_FIRST_VIDEO_FRAME_START = 16201;
    /**
     * 16100 lies between the position update 16000 and the first-frame ids 16200 and 16201, alone
     * in the 161xx band.
     */
    public static final int PLAYER_STATE_PRIVATE_HLS_M3U8_TAG = 16100;

    /**
     * 16401 is one above the ad loop start 16400, so both loop starts share the 164xx band.
     */
    public static final int PLAYER_STATE_LOOP_PLAY_START = 16401;

    /*** 字幕切换开始event */
    public static final int PLAYER_STATE_SUBTITLE_SWITCH_START = 16700;

    /*** 字幕切换结束event */
    public static final int PLAYER_STATE_SUBTITLE_SWITCH_END = 16701;

    /*** 倍速发生变化*/
    public static final int PLAYER_STATE_SPEED_RATIO_CHANGED = 14000;

    /*** 实时信息变化回调*/
    public static final int PLAYER_STATE_REAL_TIME_INFO_CHANGE = 16550;

    /**
     * 16551 and 16552 follow the real time info change id 16550, keeping the report parameter
     * updates in the 165xx band beside it.
     */
    public static final int PLAYER_STATE_UPDATE_REPORT_PARAM = 16551;
    public static final int PLAYER_STATE_UPDATE_VR_REPORT_PARAM = 16552;


    /**
     * Package-private, so callers outside this package cannot ask for a label; TVKPlayerManager's
     * log code passes any id it receives, declared here or not.
     */
    static String stringDefine(int eventId) {
        return TVKPlayerAnnotations.fieldStrDefine(TVKEventId.class, eventId);
    }
}
