/*
 * Holds the monitoring state for one ad and turns it into a separate report map for each event:
 * load, load failure, load timeout, close before show, play start, play failure, click and close
 * after show. Each event method builds a new HashMap from the current field values, so the fields
 * must be filled before that method is called. Material keys are added only when
 * materialReportInfo is set, numeric durations only when they are greater than zero, and optional
 * strings only when they are not empty. Finished maps can be queued in mReportList through
 * addReportItem.
 */
package com.tencent.qqlive.report.adxoperationreport;

import com.tencent.qqlive.qadcommon.util.QAdStringUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * <p>Title: QAdMonitorInfo</p>
 * <p>Description: 广告监控环节实体 </p>
 */
public class QAdMonitorInfo {
    /**
     * The source for oid, adid, displayid, ad_vid and cdnUrl in every event map; when it is null,
     * all of those keys are left out.
     */
    public QAdMaterialReportInfo materialReportInfo; // 素材上报信息
    // 以下字段用于上报对应广告 oid的播放时长
    public int mClipPlayTime; // 播放时间
    public int mClipDuration; // 广告时长
    // 以下字段用于上报总的播放时长
    public int mPlayTime; // 播放时间
    public int mDuration; // 广告时长
    /**
     * Read only by closeAfterShowAdReportDict, which always writes it as userclose "1" or "0".
     */
    public boolean mIsUserClose; // 是否主动点击关闭
    public boolean mDidShow; // 是否露出
    public String mDefinition; // 播放的清晰度
    /**
     * A raw list that takes the maps passed to addReportItem; no method in this class reads it.
     */
    public ArrayList mReportList = new ArrayList();//上报的队列

    /**
     * Returns false only when mReportList has been set to null. Otherwise the map is appended as
     * given, whether it is null or a duplicate.
     */
    public boolean addReportItem(HashMap<String,String> dic){
        boolean isSuccess = false;
        if(mReportList != null){
           mReportList.add(dic);
           isSuccess = true;
        }
        return isSuccess;
    }

    // 加载广告素材的上报 field
    public HashMap<String,String> loadAdMaterialReportDict(){
        // With no material info and no definition, the result is an empty map, not null.
        HashMap<String,String> dict =  new HashMap<>();

        if(materialReportInfo != null){
            dict.put("oid",QAdStringUtil.safeString(materialReportInfo.mOrderId));
            dict.put(MonitorInfoReportKey.QAdMonitorInfoReportKey_Adid,QAdStringUtil.safeString(materialReportInfo.mAdid));
            // ad_vid is added only when mAdVid is not empty, while oid and adid are always added
            // once material info is present.
            if(materialReportInfo.mAdVid != null && materialReportInfo.mAdVid.length() > 0){
                dict.put(MonitorInfoReportKey.QAdMonitorInfoReportKey_adVid,QAdStringUtil.safeString(materialReportInfo.mAdVid));
            }
            // displayid reports the rich-media flag as "1" or "0".
            dict.put(MonitorInfoReportKey.QAdMonitorInfoReportKey_IsRichMedia,materialReportInfo.mIsMaterial ? "1" : "0");
        }
        // dfn is left out when the definition is null or empty, so a failed quality lookup
        // produces no key at all.
        if(mDefinition != null && mDefinition.length() > 0){
            dict.put(MonitorInfoReportKey.QAdMonitorInfoReportKey_Dfn,QAdStringUtil.safeString(mDefinition));
        }
        return dict;
    }

    /**
     * Carries less than the load map: oid, adid and dfn only, with no displayid and no ad_vid.
     */
    public HashMap<String,String> checkAdMaterialFailedReportDict(){
        HashMap<String,String> dict =  new HashMap<>();

        if(materialReportInfo != null){
            dict.put("oid",QAdStringUtil.safeString(materialReportInfo.mOrderId));
            dict.put(MonitorInfoReportKey.QAdMonitorInfoReportKey_Adid,QAdStringUtil.safeString(materialReportInfo.mAdid));
        }
        if(mDefinition != null && mDefinition.length() > 0){
            dict.put(MonitorInfoReportKey.QAdMonitorInfoReportKey_Dfn,QAdStringUtil.safeString(mDefinition));
        }
        return dict;
    }

    /**
     * Adds cdnUrl from mPlayUrl, which the pause-item factory fills from the poster image URL.
     */
    public HashMap<String,String> loadAdMaterialTimeOutReportDict(){
        HashMap<String,String> dict =  new HashMap<>();

        if(materialReportInfo != null){
            dict.put("oid",QAdStringUtil.safeString(materialReportInfo.mOrderId));
            dict.put(MonitorInfoReportKey.QAdMonitorInfoReportKey_Adid,QAdStringUtil.safeString(materialReportInfo.mAdid));
            if(materialReportInfo.mAdVid != null && materialReportInfo.mAdVid.length() > 0){
                dict.put(MonitorInfoReportKey.QAdMonitorInfoReportKey_adVid,QAdStringUtil.safeString(materialReportInfo.mAdVid));
            }
            dict.put(MonitorInfoReportKey.QAdMonitorInfoReportKey_CdnUrl,QAdStringUtil.safeString(materialReportInfo.mPlayUrl));
        }
        if(mDefinition != null && mDefinition.length() > 0){
            dict.put(MonitorInfoReportKey.QAdMonitorInfoReportKey_Dfn,QAdStringUtil.safeString(mDefinition));
        }
        return dict;
    }

    /**
     * Only identity keys are sent here, with no timing or definition, since nothing has been shown
     * yet.
     */
    public HashMap<String,String> closeBeforeShowAdReportDict(){
        HashMap<String,String> dict =  new HashMap<>();

        if(materialReportInfo != null){
            dict.put("oid",QAdStringUtil.safeString(materialReportInfo.mOrderId));
            dict.put(MonitorInfoReportKey.QAdMonitorInfoReportKey_Adid,QAdStringUtil.safeString(materialReportInfo.mAdid));
        }

        return dict;
    }

    /**
     * Sends the durations but not the play times; for example, mClipDuration 0 and mDuration 30
     * give only allDuration "30".
     */
    public HashMap<String,String> startPlayAdReportDict(){
        HashMap<String,String> dict =  new HashMap<>();
        if(materialReportInfo != null){
            dict.put("oid",QAdStringUtil.safeString(materialReportInfo.mOrderId));
            dict.put(MonitorInfoReportKey.QAdMonitorInfoReportKey_Adid,QAdStringUtil.safeString(materialReportInfo.mAdid));
            dict.put(MonitorInfoReportKey.QAdMonitorInfoReportKey_IsRichMedia,materialReportInfo.mIsMaterial ? "1" : "0");
        }
        if(mClipDuration > 0){
            dict.put(MonitorInfoReportKey.QAdMonitorInfoReportKey_ClipDuration,String.valueOf(mClipDuration));
        }
        if(mDuration >  0){
            dict.put(MonitorInfoReportKey.QAdMonitorInfoReportKey_AllDuration,String.valueOf(mDuration));
        }
        return dict;
    }


    /**
     * Adds both play times to the start-play fields; for example, mClipPlayTime 3 and mPlayTime 0
     * give playOidDuration "3" and no playDuration key.
     */
    public HashMap<String,String> playAdFailedReportDict(){
        HashMap<String,String> dict =  new HashMap<>();
        if(materialReportInfo != null){
            dict.put("oid",QAdStringUtil.safeString(materialReportInfo.mOrderId));
            dict.put(MonitorInfoReportKey.QAdMonitorInfoReportKey_Adid,QAdStringUtil.safeString(materialReportInfo.mAdid));
            dict.put(MonitorInfoReportKey.QAdMonitorInfoReportKey_IsRichMedia,materialReportInfo.mIsMaterial ? "1" : "0");
        }
        if(mClipDuration > 0){
            dict.put(MonitorInfoReportKey.QAdMonitorInfoReportKey_ClipDuration,String.valueOf(mClipDuration));
        }
        if(mDuration > 0){
            dict.put(MonitorInfoReportKey.QAdMonitorInfoReportKey_AllDuration,String.valueOf(mDuration));
        }
        if(mClipPlayTime > 0){
            dict.put(MonitorInfoReportKey.QAdMonitorInfoReportKey_ClipTime,String.valueOf(mClipPlayTime));
        }
        if(mPlayTime > 0){
            dict.put(MonitorInfoReportKey.QAdMonitorInfoReportKey_PlayTime,String.valueOf(mPlayTime));
        }
        return dict;
    }

    /**
     * The same fields as the play-failure map, plus fullscreen.
     */
    public HashMap<String,String> clickAdReportDict(int playerMode){
        HashMap<String,String> dict =  new HashMap<>();
        if(materialReportInfo != null){
            dict.put("oid",QAdStringUtil.safeString(materialReportInfo.mOrderId));
            dict.put(MonitorInfoReportKey.QAdMonitorInfoReportKey_Adid,QAdStringUtil.safeString(materialReportInfo.mAdid));
            dict.put(MonitorInfoReportKey.QAdMonitorInfoReportKey_IsRichMedia,materialReportInfo.mIsMaterial ? "1" : "0");
        }
        if(mClipDuration > 0){
            dict.put(MonitorInfoReportKey.QAdMonitorInfoReportKey_ClipDuration,String.valueOf(mClipDuration));
        }
        if(mDuration > 0){
            dict.put(MonitorInfoReportKey.QAdMonitorInfoReportKey_AllDuration,String.valueOf(mDuration));
        }
        if(mClipPlayTime > 0){
            dict.put(MonitorInfoReportKey.QAdMonitorInfoReportKey_ClipTime,String.valueOf(mClipPlayTime));
        }
        if(mPlayTime > 0){
            dict.put(MonitorInfoReportKey.QAdMonitorInfoReportKey_PlayTime,String.valueOf(mPlayTime));
        }
        // 全屏播放模式
        if(playerMode == 2){
            // For any other playerMode the fullscreen key is left out instead of being set to "0".
            dict.put(MonitorInfoReportKey.QAdMonitorInfoReportKey_Fullscreen,"1");
        }
        return dict;
    }

    /**
     * The same fields as the play-failure map, plus userclose, which is added on every call,
     * unlike the optional fields.
     */
    public HashMap<String,String> closeAfterShowAdReportDict(){
        HashMap<String,String> dict =  new HashMap<>();
        if(materialReportInfo != null){
            dict.put("oid",QAdStringUtil.safeString(materialReportInfo.mOrderId));
            dict.put(MonitorInfoReportKey.QAdMonitorInfoReportKey_Adid,QAdStringUtil.safeString(materialReportInfo.mAdid));
            dict.put(MonitorInfoReportKey.QAdMonitorInfoReportKey_IsRichMedia,materialReportInfo.mIsMaterial ? "1" : "0");
        }
        if(mClipDuration > 0){
            dict.put(MonitorInfoReportKey.QAdMonitorInfoReportKey_ClipDuration,String.valueOf(mClipDuration));
        }
        if(mDuration > 0){
            dict.put(MonitorInfoReportKey.QAdMonitorInfoReportKey_AllDuration,String.valueOf(mDuration));
        }
        if(mClipPlayTime > 0){
            dict.put(MonitorInfoReportKey.QAdMonitorInfoReportKey_ClipTime,String.valueOf(mClipPlayTime));
        }
        if(mPlayTime > 0){
            dict.put(MonitorInfoReportKey.QAdMonitorInfoReportKey_PlayTime,String.valueOf(mPlayTime));
        }
        // Added even when materialReportInfo is null, so this map is never empty.
        dict.put(MonitorInfoReportKey.QAdMonitorInfoReportKey_Userclose,mIsUserClose ? "1" : "0");

        return dict;
    }


    /**
     * Kept only in source; the constants are ordinary strings used as map keys. errorCode and
     * errorcode differ only in case, so they are two separate keys.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MonitorInfoReportKey {
        String QAdMonitorInfoReportKey_Adid = "adid";
        String QAdMonitorInfoReportKey_IsRichMedia = "displayid";
        // 广告时长
        String QAdMonitorInfoReportKey_ClipDuration = "allOidDuration";
        // 总时长
        String QAdMonitorInfoReportKey_AllDuration = "allDuration";
        // 播放时长
        String QAdMonitorInfoReportKey_ClipTime = "playOidDuration";
        // 总播放时长
        String QAdMonitorInfoReportKey_PlayTime = "playDuration";
        // 错误码
        String QAdMonitorInfoReportKey_ErrorCode = "errorCode";
        // 错误信息
        String QAdMonitorInfoReportKey_ErrorName = "errorName";
        // 错误码
        String QAdMonitorInfoReportKey_Errorcode = "errorcode";
        String QAdMonitorInfoReportKey_Body = "body";
        // 试看
        String QAdMonitorInfoReportKey_IsTrueView = "isTrueView";
        // 视频质量
        String QAdMonitorInfoReportKey_Dfn = "dfn";
        // 播放地址
        String QAdMonitorInfoReportKey_CdnUrl = "cdnUrl";
        // 用户关闭
        String QAdMonitorInfoReportKey_Userclose = "userclose";
        // 是否空广告
        String QAdMonitorInfoReportKey_IsEmptyAd = "isEmpty";
        // 落地页停留时长
        String QAdMonitorInfoReportKey_LandingViewStayDuration = "lpStayDuration";
        // 落地页加载时长
        String QAdMonitorInfoReportKey_LandingViewLoadDuration = "lpLoadDuration";
        // 开始播放时间
        String QAdMonitorInfoReportKey_Starttime = "starttime";
        // 是否静音
        String QAdMonitorInfoReportKey_Muted = "muted";
        // 是否全屏播放，0非全屏  1全屏
        String QAdMonitorInfoReportKey_Fullscreen = "fullscreen";
        /**ad_vid 上报内容*/
        String QAdMonitorInfoReportKey_adVid = "ad_vid";
    }

}
