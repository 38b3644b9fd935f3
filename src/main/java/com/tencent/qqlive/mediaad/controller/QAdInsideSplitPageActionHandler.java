/*
 * Turns a click on an inside video ad into a launch of the split-page activity. doClickAction
 * drops null items and, because isJumpSplitPage returns true for any item, sends each non-null
 * item to doJumpSplitPage. That method gathers the fields through QAdInsideSplitPageParamsGetter,
 * packs them into one AdSplitPageParams and starts AdSplitPageActivity with it.
 */
package com.tencent.qqlive.mediaad.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.ona.protocol.jce.AdInsideVideoItem;
import com.tencent.qqlive.qadcommon.split_page.AdSplitPageActivity;
import com.tencent.qqlive.qadcommon.split_page.AdSplitPageParams;
import com.tencent.qqlive.qadreport.adclick.QAdStandardClickReportInfo;
import com.tencent.qqlive.qadreport.core.QAdReportBaseInfo;
import com.tencent.qqlive.qadutils.QAdLog;
import com.tencent.qqlive.utils.StringUtils;

public class QAdInsideSplitPageActionHandler {

    private static final String TAG = QAdInsideSplitPageActionHandler.class.getSimpleName();

    /**
     * playTime and adReportBaseInfo are not used here; they pass through unchanged to the getter.
     */
    public static void doClickAction(Context context, AdInsideVideoItem adInsideVideoItem, int actType, QAdStandardClickReportInfo.ClickExtraInfo clickExtraInfo,
                                     long playTime, QAdReportBaseInfo adReportBaseInfo) {
        if (adInsideVideoItem == null) {
            return;
        }

        if (isJumpSplitPage(adInsideVideoItem)) {
            doJumpSplitPage(context, adInsideVideoItem, actType, clickExtraInfo, playTime, adReportBaseInfo);
        }
    }

    //是否使用分页处理
    private static boolean isJumpSplitPage(AdInsideVideoItem adInsideVideoItem) {
        return true;//默认走分页方式。
    }


    /**
     * 跳转到分页页面
     * @param actType 具体点哪一类
     */
    private static void doJumpSplitPage(Context context, AdInsideVideoItem adInsideVideoItem, int actType,
                                        QAdStandardClickReportInfo.ClickExtraInfo clickExtraInfo, long playTime, QAdReportBaseInfo adReportBaseInfo) {
        // The context is checked only here, not in doClickAction; a null context ends the click
        // silently.
        if (context == null || adInsideVideoItem == null ) {
            return;
        }

        // One getter per click, bound to this item, play time and report info; every builder field
        // below comes from it except open-from, click extra info and act type.
        QAdInsideSplitPageParamsGetter paramsGetter = new QAdInsideSplitPageParamsGetter(context, adInsideVideoItem, playTime, adReportBaseInfo);
        AdSplitPageParams splitPageParams = new AdSplitPageParams.Builder()
                .setAdReportParams(paramsGetter.getAdReportParams())
                .setAdEffectReport(paramsGetter.getAdEffectReport())
                .setAdClickReport(paramsGetter.getAdClickReport())
                .setAdPlayReport(paramsGetter.getAdPlayReport())
                .setAdReportKey(paramsGetter.getAdReportKey())
                .setAbsSeq(paramsGetter.getAbsSeq())
                .setAdPos(paramsGetter.getAdPos())
                .setAdId(paramsGetter.getAdId())
                .setSeq(paramsGetter.getSeq())
                .setImgUrl(paramsGetter.getImgUrl())
                .setUrl(paramsGetter.getUrl())
                .setVid(paramsGetter.getVid())
                .setPlayTime(paramsGetter.getPlayTime())
                .setAppInstalled(paramsGetter.isAppInstalled())
                .setVideoTitle(paramsGetter.getVideoTitle())
                .setPackageActionUrl(paramsGetter.getPackageActionUrl())
                .setCoordinatesStr(paramsGetter.getCoordinatesStr())
                .setPackageName(paramsGetter.getPackageName())
                .setAppName(paramsGetter.getAppName())
                .setAdLandType(paramsGetter.getAdType())
                .setOpenFrom(1)
                .setNeedShowDialog(paramsGetter.isNeedShowDialog())
                .setChannelId(StringUtils.toInt(paramsGetter.getChannelId(), 0))
                .setAdExperimentMap(paramsGetter.getAdExperimentMap())
                .setClickExtraInfo(clickExtraInfo)
                .setActType(actType)
                .setDstLinkUrlAppendParams(paramsGetter.getDstLinkUrlAppendParams())
                .build();

        StringBuilder builder = StringOptimizer.obtainStringBuilder();
        StringOptimizer.recycleStringBuilder(builder.append("doJumpSplitPage, params=").append(splitPageParams.toString()));
        QAdLog.i(TAG, builder.toString());

        Intent intent = new Intent(context, AdSplitPageActivity.class);
        // All split-page parameters travel as a single extra under this key.
        intent.putExtra("param_ad_split_params", splitPageParams);
        // On Android, starting an activity from a non-Activity context such as an application
        // context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
