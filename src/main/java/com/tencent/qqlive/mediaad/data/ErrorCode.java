/*
 * Defines numeric ad error codes with matching message strings, plus a holder that pairs a code,
 * an optional extra code and a message, none of which can change after construction. Codes are
 * grouped by hundreds: 1xx covers request outcomes and reasons no request was sent, 2xx covers
 * prefetch-relevant conditions plus interactive and super corner cases, and 3xx to 6xx cover
 * cancellation, config reading, response and network failures, and frequency limits.
 * isNoAdForStrategy sorts a holder's code into two groups with a fixed switch. toString renders
 * the holder as the code, a dash and the message.
 */
package com.tencent.qqlive.mediaad.data;

import com.tencent.caster.lib.StringOptimizer;

/**
 * 广告错误码以及错误描述.
 */
public class ErrorCode {
    /**
     * 拉取广告成功但desc不为OK的错误码，来自后台
     */
    public static final int EC100 = 100;
    /**
     * EC101 to EC129 each pair with the EC..._MSG string of the same number below. Keep a new code
     * and its message together by number.
     */
    public static final int EC101 = 101;
    public static final int EC102 = 102;
    public static final int EC110 = 110;
    public static final int EC111 = 111;
    public static final int EC112 = 112;
    /**
     * Private, yet still usable in isNoAdForStrategy within this class, while outside code can
     * only reach EC113_MSG. The same holds for EC221, EC300, EC401 to EC403, EC502 and EC505.
     */
    private static final int EC113 = 113;
    public static final int EC115 = 115;
    public static final int EC116 = 116;

    public static final int EC119 = 119;
    public static final int EC120 = 120;
    public static final int EC121 = 121;
    public static final int EC122 = 122;
    public static final int EC123 = 123;
    public static final int EC124 = 124;
    public static final int EC125 = 125;
    public static final int EC126 = 126;

    public static final int EC127 = 127;  //无WJ，因：用户被校验为匿名删除状态
    public static final int EC128 = 128;  //银牌广告没有请求；因：配置开关控制没有开启
    public static final int EC129 = 129;  //视频广告点位广告没有请求；因：全息视频不支持视频广告请求，预留后台特殊错误码
    /**
     * Has the value 103 even though it is declared after EC129.
     */
    public static final int EC103 = 103;

    public static final int EC130 = 130;  //网络状态NET_2G|3G|4G，没有请求；因：Cache广告未开启
    public static final int EC131 = 131;  //网络状态NET_2G|3G|4G，没有请求；因：视频广告开关未开启
    public static final int EC132 = 132;  //网络状态NET_NONE，没有请求；因：NONE广告未开启
    public static final int EC133 = 133;  //网络状态NET_NONE，没有请求；因：视频广告开关未开启

    /**
     * Only live video triggers this code, when an anchor ad is requested.
     */
    public static final int EC135 = 135;  //针对直播，请求锚点广告，增加错误码判断是否直播
    /*
     * 由于云控规则导致Feeds广告无填充，最小视频广告插入首刷限制
     */
    public static final int EC141 = 141;
    /*
     * 由于云控规则导致Feeds广告无填充，最小视频广告插入时间频次限制
     */
    public static final int EC142 = 142;

    /*
     * 请求成功
     */
    public static final String EC100_MSG = "OK.";
    public static final String EC101_MSG = "no ad for this vid.";
    public static final String EC102_MSG = "ad type not support mainly for TV.";
    public static final String EC110_MSG = "os version too low.";
    public static final String EC111_MSG = "ad service has been set to false.";
    public static final String EC112_MSG = "net status is not wifi.";
    public static final String EC113_MSG = "request is null or vid is null or vid is empty.";
    public static final String EC115_MSG = "no ad due to cache video.";
    public static final String EC116_MSG = "no ad due to operating closed.";
    public static final String EC119_MSG = "no ad due to hot video.";
    public static final String EC120_MSG = "no ad for continued play.";
    public static final String EC121_MSG = "no ad due to mini view.";
    public static final String EC122_MSG = "no ad due to WHYME VIDEO.";
    public static final String EC123_MSG = "no ad for loop pre.";
    public static final String EC124_MSG = "no ad for loop.";
    public static final String EC125_MSG = "no ad due to vertical video.";
    public static final String EC126_MSG = "no ad due to app crash.";
    public static final String EC127_MSG = "no WJ due to user closed.";
    public static final String EC128_MSG = "no ad due to silver config";
    public static final String EC129_MSG = "no ad due to multi-camera video";
    public static final String EC103_MSG = "no ad request";

    public static final String EC130_MSG = "network status is cellular, no ad due to no cache";
    public static final String EC131_MSG = "network status is cellular, no ad due to closed";
    public static final String EC132_MSG = "network status is unavailable, no ad due to no cache";
    public static final String EC133_MSG = "network status is unavailable, no ad due to closed";

    public static final String EC135_MSG = "not support anchor ad for live video";

    public static final String EC141_MSG = "no ad due to minimum quantity limit of video-ad in feeds";
    public static final String EC142_MSG = "no ad due to time frequency limit of video-ad in feeds";
    /*
     * 直接影响预取策略的错误码
     */
    public static final int EC200 = 200;  //用户为VIP，这个错误后日后应该会给一个单独的错误码
    public static final int EC201 = 201;  //广告选择器逻辑，根据type获取adid失败
    public static final int EC202 = 202;
    public static final int EC203 = 203;
    public static final int EC204 = 204;
    public static final int EC205 = 205;
    public static final int EC206 = 206;
    public static final int EC207 = 207;
    public static final int EC208 = 208;
    public static final int EC209 = 209;  //Loop广告已经预请求过
    public static final int EC210 = 210;


    /**
     * These three codes cover resource loading. Of them, only 220 and 221 make isNoAdForStrategy
     * return false, while 222 falls through to the default of true.
     */
    public static final int EC220 = 220;
    private static final int EC221 = 221;
    public static final int EC222 = 222;
    public static final String EC200_MSG = "User is vip.";
    public static final String EC201_MSG = "transform adid from video vid failed.";
    public static final String EC202_MSG = "transform oid from adid failed.";
    public static final String EC203_MSG = "transform ad video vid from oid failed.";
    public static final String EC204_MSG = "player played ad failed.";
    public static final String EC205_MSG = "ad request is timeout, e.g. 5 seconds.";
    public static final String EC206_MSG = "Frequency control.";
    public static final String EC207_MSG = "AD is closed by partner.";
    public static final String EC208_MSG = "AD request is closed by user.";
    public static final String EC209_MSG = "Loop pre ad frequency control.";
    /**
     * EC120 and EC210 carry the same text, so the message alone does not tell the two codes apart.
     */
    public static final String EC210_MSG = "no ad for continued play.";
    public static final String EC220_MSG = "Failed loading ad image or video failed.";
    public static final String EC221_MSG = "Failed loading AdSelector images.";
    public static final String EC222_MSG = "widget ad image is loading";


    /*
     *互动广告相关的错误码
     */
    public static final int EC240 = 240; //互动广告没有得到ping结果的时候的提示
    /**
     * Has the value 230 even though it is declared after EC240.
     */
    public static final int EC230 = 230;



    /*
     * 超级角标相关错误码
     */
    public static final int EC252 = 252;
    public static final int EC253 = 253;
    public static final int EC254 = 254;
    public static final String EC240_MSG = "Richmedia is not pinged.";
    public static final String EC230_MSG = "User is vip with Ad.";
    public static final String EC252_MSG = "super corner ad has no achor item.";
    public static final String EC253_MSG = "super corner ad has no creative item.";
    public static final String EC254_MSG = "super corner ad with error creative item.";

    /**
     * The code is private while its message is public. It is one of the codes for which
     * isNoAdForStrategy returns false.
     */
    private static final int EC300 = 300;
    public static final String EC300_MSG = "ad request is canceled by app.";
    public static final int EC301 = 301;
    public static final String EC301_MSG = "ad not played.";

    /**
     * The 4xx codes cover a config read from the server: an md5 mismatch, an XML parse failure and
     * a read timeout. All three are private and all make isNoAdForStrategy return false.
     */
    private static final int EC401 = 401;
    public static final String EC401_MSG = "md5 does not match.";
    private static final int EC402 = 402;
    public static final String EC402_MSG = "parse xml document failed.";
    private static final int EC403 = 403;
    public static final String EC403_MSG = "timeout for read config file from server.";

    /**
     * 广告请求服务器成功，但服务器端没能正常返回广告.
     * Ad request is successful, but cannot get valid ad.
     */
    private static final int EC502 = 502;
    public static final String EC502_MSG = "ad request is successful, but no ad was returned due to problems " +
            "such as xml parsing.";
    /**
     * 广告服务器响应超时错误码.
     */
    public static final int EC504 = 504;
    /**
     * Of the 5xx codes, EC504 and EC510 are public. EC510 is not listed in isNoAdForStrategy, so
     * it yields true.
     */
    public static final String EC504_MSG = "The ad request was unsuccessful due to network connectivity.";
    private static final int EC505 = 505;
    public static final String EC505_MSG = "Something happened wrong internally.";
    public static final int EC510 = 510;
    public static final String EC510_MSG = "ad type not support.";

    /**
     * None of the 6xx play frequency and duration limits appears in isNoAdForStrategy, so every
     * one of them yields true there.
     */
    public static final int EC601 = 601;
    public static final String EC601_MSG = "Maximum ad play frequency per day reached.";
    public static final int EC602 = 602;
    public static final String EC602_MSG = "No proper ad due to same ad interval control.";
    public static final int EC603 = 603;
    public static final String EC603_MSG = "Minimum ad play interval not reached.";
    public static final int EC604 = 604;
    public static final String EC604_MSG = "MaxAdAmount is 0.";
    public static final int EC605 = 605;
    public static final String EC605_MSG = "The duration of current video is shorter than the MinVideoDurationForAd.";

    /**
     * code and extraCode start at 0 and msg starts empty, and the no-argument constructor keeps
     * these values. Code 0 matches no defined constant.
     */
    private int code = 0;
    private int extraCode = 0;
    private String msg = "";

    public ErrorCode() {
    }

    /**
     * extraCode stays 0. msg is stored as given, so passing null makes getMsg return null and
     * makes toString print "null".
     */
    public ErrorCode(final int code, final String msg) {
        this.code = code;
        this.msg = msg;
    }

    /**
     * Only this constructor sets extraCode. toString does not include it, so it is visible only
     * through getExtraCode.
     */
    public ErrorCode(final int code, final int extraCode, final String msg) {

        this.code = code;
        this.extraCode = extraCode;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getExtraCode() {
        return extraCode;
    }

    @Override
    public String toString() {
        // For example, new ErrorCode(EC205, EC205_MSG) renders as "205-ad request is timeout, e.g.
        // 5 seconds.".
        final StringBuilder builder = StringOptimizer.obtainStringBuilder();
        builder.append(code).append("-").append(msg);
        StringOptimizer.recycleStringBuilder(builder);
        return builder.toString();
    }

    /**
     * Returns false only for the fifteen codes listed in the switch and true for everything else,
     * including the default code 0. For example, a holder with EC205 gives false, while one with
     * EC101 or EC601 gives true.
     */
    public boolean isNoAdForStrategy() {
        // result starts as true, so codes left out of the switch need no case of their own.
        boolean result = true;
        switch (getCode()) {
            case ErrorCode.EC113:
            case ErrorCode.EC201:
            case ErrorCode.EC202:
            case ErrorCode.EC203:
            case ErrorCode.EC204:
            case ErrorCode.EC205:
            case ErrorCode.EC220:
            case ErrorCode.EC221:
            case ErrorCode.EC300:
            case ErrorCode.EC401:
            case ErrorCode.EC402:
            case ErrorCode.EC403:
            case ErrorCode.EC502:
            case ErrorCode.EC504:
            case ErrorCode.EC505:
                result = false;
                break;
            default:
                break;
        }
        return result;
    }
}
