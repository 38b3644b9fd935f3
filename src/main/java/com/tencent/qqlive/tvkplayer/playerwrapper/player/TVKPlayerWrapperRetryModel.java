/*
 * Decides how the player wrapper reacts to a player error: report it, or retry after lowering DRM,
 * turning off HDR or H.265, or dropping to a lower definition. The outer static methods delegate
 * to the phone model, and actionForPlayerError then checks that a decrease-definition decision has
 * a definition to drop to, turning it into action_call_error otherwise. Both models read the same
 * inputs: the play type from the wrapper parameters, and the current definition, definition list,
 * HEVC flag, DRM type and HDR10 flag from the wrapper info. Besides the action, each model
 * computes the next lower definition and a DRM capability mask with the current DRM type's bit
 * cleared.
 */
package com.tencent.qqlive.tvkplayer.playerwrapper.player;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo;
import com.tencent.qqlive.tvkplayer.tools.config.TVKMediaPlayerConfig;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKLogUtil;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Player error retry model<br/>
 */
class TVKPlayerWrapperRetryModel {

    /**
     * Action codes returned by the decision methods; action_call_error is the fallback whenever
     * inputs are missing, the error code is not handled, or no lower definition exists.
     */
    static final int action_call_error = 1;
    static final int action_disable_h265 = 2;
    static final int action_disable_dolby = 3;
    static final int action_decrease_drm = 4;
    static final int action_disable_hdr = 5;
    static final int action_decrease_definition = 6;

    private static final String TAG = "TVKPlayer[TVKPlayerWrapper]";

    /**
     * Runs the phone model, then checks a decrease-definition decision against
     * definitionForPlayerErrorRetry, so this method never returns action_decrease_definition when
     * that lookup gives null. Example: a stream already at its lowest listed definition, or with
     * definition lowering turned off in config, yields action_call_error instead.
     */
    static int actionForPlayerError(int errorCode, int errorSubCode,
                                    TVKPlayerWrapperParam unitedParams, TVKPlayerWrapperInfo info) {
        int action;
        action = APhoneRetryModel.actionForPlayerError(errorCode, errorSubCode, unitedParams, info);
        if (action == action_decrease_definition && definitionForPlayerErrorRetry(unitedParams, info)
                == null) {
            TVKLogUtil.i(TAG, "player error retry model : decision process : action is decrease "
                    + "definition , but no next definition");
            action = action_call_error;
        }
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("player error retry model : final "
                        + "decision action : ")
                .append(TVKPlayerWrapperHelper.LogHelper.dumpRetryModelAction(action));
        StringOptimizer.recycleStringBuilder(builder);
        TVKLogUtil.i(TAG, builder.toString());
        TVKLogUtil.i(TAG, "********************************************************************");
        return action;
    }

    /**
     * Returns the next lower definition name to retry with, or null when there is none or lowering
     * is not allowed; the phone model holds the ordering rules.
     */
    @Nullable
    static String definitionForPlayerErrorRetry(TVKPlayerWrapperParam unitedParams,
                                                TVKPlayerWrapperInfo info) {
        return APhoneRetryModel.definitionForPlayerErrorRetry(unitedParams, info);
    }

    /**
     * Returns the drm capability mask for a retry: the request's drm parameter with the bit of the
     * current DRM type cleared.
     */
    static int drmCapForPlayerErrorRetry(@NonNull TVKPlayerWrapperParam unitedParams,
                                         TVKPlayerWrapperInfo info) {
        return APhoneRetryModel.drmCapForPlayerErrorRetry(unitedParams, info);
    }

    /**
     * TV variant of the decision rules. It differs from the phone model in the error codes it
     * handles (it adds 1101 and 1103), in reporting the error for an sd H.264 stream whose request
     * had H.265 off, and in logging the error on every call but the asset flags only when it picks
     * decrease definition.
     */
    static class TVRetryModel {

        static int actionForPlayerError(int errorCode, int errorSubCode,
                                        TVKPlayerWrapperParam unitedParams,
                                        TVKPlayerWrapperInfo info) {
            int action;
            // Only play types 1 and 2 with a known current definition are considered; anything
            // else, including null inputs, is reported without looking at the error code. The
            // convert methods dereference netVideoInfo and its current definition unchecked, so
            // this guard is their precondition.
            if (unitedParams != null && info != null && unitedParams.videoInfo() != null && (
                    unitedParams.videoInfo().getPlayType() == 2
                            || unitedParams.videoInfo().getPlayType() == 1)
                    && info.netVideoInfo() != null
                    && info.netVideoInfo().getCurDefinition() != null) {
                action = actionConvert(errorCode, errorSubCode, info);
            } else {
                action = action_call_error;
            }
            return action;
        }

        static int actionConvert(int errorCode, int errorSubCode,
                                 TVKPlayerWrapperInfo info) {
            int action = action_call_error;
            // Codes 1100 to 1103 and 2001 go to specialConvert, the 12xx group goes to
            // specialConvert2, and any other code stays action_call_error.
            switch (errorCode) {
                case 1100:
                case 1101:
                case 1102:
                case 1103:
                    action = specialConvert(info);
                    break;
                case 1200:
                case 1210:
                case 1211:
                case 1220:
                case 1221:
                case 1230:
                case 1231:
                    action = specialConvert2(info);
                    break;
                case 2001:
                    action = specialConvert(info);
                    break;
                default:
                    break;
            }
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("player error retry model : error params : ")
                    .append(TVKPlayerWrapperHelper.LogHelper.dumpTpPlayerError(errorCode, errorSubCode));
            StringOptimizer.recycleStringBuilder(builder);
            TVKLogUtil.i(TAG, builder.toString());
            return action;
        }

        /**
         * Picks the first change that applies, in the order DRM, HDR, H.265, definition.
         * requestInfo is read without a null check, so callers must supply it along with the
         * fields the guard checks.
         */
        static int specialConvert(TVKPlayerWrapperInfo info) {
            int action;
            boolean h265Need = info.netVideoInfo().isHevc();
            // Any DRM type other than -1 counts as DRM playback, so a DRM stream always gets
            // action_decrease_drm before HDR or codec are considered.
            boolean drmNeed = info.getDrmType() == -1 ? false : true;
            boolean hdrNeed = info.isHDR10();
            // Definition names are compared case-sensitively here, so "HD" would not count as hd.
            boolean defnHDNeed = info.netVideoInfo().getCurDefinition().getDefn().equals("hd");
            boolean defnSDNeed = info.netVideoInfo().getCurDefinition().getDefn().equals("sd");
            // True when the request did not enable H.265; the log prints it as forceH264.
            boolean needReport = !info.requestInfo().h265Enable();
            // Example: a non-DRM, non-HDR hd HEVC stream gets action_disable_h265, while an hd
            // H.264 stream falls through to decrease definition.
            if (drmNeed) {
                //降低DRM
                action = action_decrease_drm;
            } else if (hdrNeed) {
                //关闭HDR
                action = action_disable_hdr;
            } else if (defnHDNeed && h265Need) {
                //关闭H265
                action = action_disable_h265;
            } else if (defnSDNeed && !h265Need && needReport) {
                // An sd H.264 stream requested with H.265 off is reported rather than retried at a
                // lower definition.
                action = action_call_error;
            } else {
                //降低清晰度
                action = action_decrease_definition;
                // Asset flags are logged only on the decrease-definition path; the other branches
                // return without logging.
                TVKLogUtil.i(TAG, "********************************************************************");
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("player error retry model : asset params : h265 : ")
                        .append(h265Need).append(", drm :").append(drmNeed)
                        .append(" , hdr :").append(hdrNeed);
                StringOptimizer.recycleStringBuilder(builder);
                TVKLogUtil.i(TAG, builder.toString());
                StringBuilder defnBuilder = StringOptimizer.obtainStringBuilder().append("player error retry model : asset params : hd : ")
                        .append(defnHDNeed).append(", sd :").append(defnSDNeed)
                        .append(" , forceH264 :").append(needReport);
                StringOptimizer.recycleStringBuilder(defnBuilder);
                TVKLogUtil.i(TAG, defnBuilder.toString());
            }
            return action;
        }

        /**
         * Same as specialConvert except that any hd stream gets action_disable_h265 whether or not
         * it is HEVC, so an hd H.264 stream does not fall through to decrease definition.
         */
        static int specialConvert2(TVKPlayerWrapperInfo info) {
            int action;
            boolean h265Need = info.netVideoInfo().isHevc();
            boolean drmNeed = info.getDrmType() == -1 ? false : true;
            boolean hdrNeed = info.isHDR10();
            boolean defnHDNeed = info.netVideoInfo().getCurDefinition().getDefn().equals("hd");
            boolean defnSDNeed = info.netVideoInfo().getCurDefinition().getDefn().equals("sd");
            boolean needReport = !info.requestInfo().h265Enable();
            // DRM and HDR keep priority over every definition check, exactly as in specialConvert.
            if (drmNeed) {
                //降低DRM
                action = action_decrease_drm;
            } else if (hdrNeed) {
                //关闭HDR
                action = action_disable_hdr;
            } else if (defnHDNeed) {
                //关闭H265
                action = action_disable_h265;
            } else if (defnSDNeed && !h265Need && needReport) {
                action = action_call_error;
            } else {
                //降低清晰度
                action = action_decrease_definition;
                TVKLogUtil.i(TAG, "********************************************************************");
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("player error retry model : asset params : h265 : ")
                        .append(h265Need).append(", drm :").append(drmNeed)
                        .append(" , hdr :").append(hdrNeed);
                StringOptimizer.recycleStringBuilder(builder);
                TVKLogUtil.i(TAG, builder.toString());
                StringBuilder defnBuilder = StringOptimizer.obtainStringBuilder().append("player error retry model : asset params : hd : ")
                        .append(defnHDNeed).append(", sd :").append(defnSDNeed)
                        .append(" , forceH264 :").append(needReport);
                StringOptimizer.recycleStringBuilder(defnBuilder);
                TVKLogUtil.i(TAG, defnBuilder.toString());
            }
            return action;
        }

        /**
         * Finds the definition one step below the current one. Returns null on missing inputs, a
         * play type other than 1 or 2, or when the is_allow_decreases_definition config is off.
         */
        static String definitionForPlayerErrorRetry(TVKPlayerWrapperParam unitedParams,
                                                    TVKPlayerWrapperInfo info) {
            if (unitedParams == null || info == null
                    || unitedParams.videoInfo() == null
                    || info.netVideoInfo() == null
                    || info.netVideoInfo().getDefinitionList() == null
                    || info.netVideoInfo().getCurDefinition() == null
                    || (unitedParams.videoInfo().getPlayType() != 2 && unitedParams.videoInfo().getPlayType() != 1)
                    // 配置不允许降低清晰度则不处理
                    || !TVKMediaPlayerConfig.PlayerConfig.is_allow_decreases_definition.getValue()) {
                return null;
            }
            TVKNetVideoInfo.DefnInfo currentDefinition = info.netVideoInfo().getCurDefinition();
            ArrayList<TVKNetVideoInfo.DefnInfo> netDefinitionList = info.netVideoInfo().getDefinitionList();
            // Only names are kept, so the sort below orders strings rather than DefnInfo objects
            // and the server's list order does not matter.
            ArrayList<String> netDefinitionFormatList = new ArrayList<>();
            for (int i = 0; i < netDefinitionList.size(); ++i) {
                netDefinitionFormatList.add(netDefinitionList.get(i).getDefn());
            }
            // Sorts from highest to lowest by position in mDefs. Example: [sd, fhd, hd] becomes
            // [fhd, hd, sd]. A name not in mDefs has index -1 and so sorts before dolby;
            // Collections.sort is stable, so such names keep their input order.
            Collections.sort(netDefinitionFormatList, new Comparator<String>() {

                final List<String> mDefs = Arrays.asList("dolby", "uhd",
                        "fhd", "shd", "hd",
                        "sd", "msd");

                @Override
                public int compare(String defn, String defn2) {
                    // The subtraction cannot overflow, since both indexes lie between -1 and 6.
                    return mDefs.indexOf(defn) - mDefs.indexOf(defn2);
                }
            });
            // indexOf matches exactly and finds the first occurrence; if a name appears twice, the
            // next entry can be that same name.
            int currentIndex = netDefinitionFormatList.indexOf(currentDefinition.getDefn());
            // Example: with [fhd, hd, sd] and current sd, index 2 equals size minus 1, so nothing
            // is lower and null is returned.
            if (currentIndex < 0 || currentIndex >= netDefinitionFormatList.size() - 1) {
                // 当前清晰度不存在或是最后一个(最低降低无可降低)
                return null;
            }
            // Stepping between dolby and uhd is skipped, so the retry goes one entry further down.
            // Example: [dolby, uhd, fhd] with current dolby moves the index from 0 to 1, and fhd
            // is returned instead of uhd.
            if ((currentDefinition.getDefn().equalsIgnoreCase("uhd") && netDefinitionFormatList.get(
                    currentIndex + 1).equalsIgnoreCase(
                    "dolby")) || (currentDefinition.getDefn().equalsIgnoreCase(
                    "dolby") && netDefinitionFormatList.get(
                    currentIndex + 1).equalsIgnoreCase("uhd"))) {
                // uhd 与 dolby 相邻时跳过一档
                ++currentIndex;
            }
            // Checked again because the skip can land on the last entry; e.g. [dolby, uhd] with
            // current dolby returns null.
            if (currentIndex >= netDefinitionFormatList.size() - 1) {
                // 当前清晰度是最后一个(最低降低无可降低)
                return null;
            }
            // 降低一档
            return netDefinitionFormatList.get(currentIndex + 1);
        }

        /**
         * Builds the drm capability mask for a DRM-lowering retry from the drm extra request
         * parameter, parsed as an integer with "0" and 0 as defaults.
         */
        static int drmCapForPlayerErrorRetry(@NonNull TVKPlayerWrapperParam unitedParams,
                                             @NonNull TVKPlayerWrapperInfo info) {
            int drmCap = 0;
            // Missing inputs give 0. The current definition is read below without a check, so it
            // must be present.
            if (unitedParams.videoInfo() == null
                    || info.requestInfo() == null
                    || info.netVideoInfo() == null) {
                return drmCap;
            }
            int drmConfig = TVKUtils.optInt(unitedParams.videoInfo().getExtraRequestParamValue(
                    "drm", "0"), 0);
            // The mask depends on the current definition's DRM type; info.getDrmType() is only
            // logged as the thumb type.
            int curDrmType = info.netVideoInfo().getCurDefinition().getDrm();
            String serverDrmType = TVKPlayerWrapperHelper.LogHelper.convertStringServerDrmType(curDrmType);
            String thumbDrmType = TVKPlayerWrapperHelper.LogHelper.convertStringServerDrmType(info.getDrmType());
            StringBuilder capBuilder = StringOptimizer.obtainStringBuilder().append("player error retry model : drm decrease retry : current drm cap")
                    .append(drmConfig);
            StringOptimizer.recycleStringBuilder(capBuilder);
            TVKLogUtil.i(TAG, capBuilder.toString());
            StringBuilder serverBuilder = StringOptimizer.obtainStringBuilder().append("player error retry model : drm decrease retry : current drm type - server :")
                    .append(serverDrmType);
            StringOptimizer.recycleStringBuilder(serverBuilder);
            TVKLogUtil.i(TAG, serverBuilder.toString());
            StringBuilder thumbBuilder = StringOptimizer.obtainStringBuilder().append("player error retry model : drm decrease retry : current drm type - thumb  :")
                    .append(thumbDrmType);
            StringOptimizer.recycleStringBuilder(thumbBuilder);
            TVKLogUtil.i(TAG, thumbBuilder.toString());
            StringBuilder disableBuilder = StringOptimizer.obtainStringBuilder().append("player error retry model : drm decrease retry : disable : ")
                    .append(serverDrmType).append(" retry ");
            StringOptimizer.recycleStringBuilder(disableBuilder);
            TVKLogUtil.i(TAG, disableBuilder.toString());
            // Each known type clears one bit of the configured mask and keeps the rest: type 2
            // clears 4, 3 clears 8, 5 clears 0x20, 6 clears 0x40. Example: drm config 0x6C with
            // type 5 gives 0x6C & ~0x20 = 0x4C. Any other type returns 0, not the configured mask.
            switch (curDrmType) {
                case 2: {
                    drmCap = (drmConfig & ~4);
                    StringBuilder builder = StringOptimizer.obtainStringBuilder().append("player error retry model : drm decrease retry : disable TAIHE , new drmCap : ")
                            .append(drmCap);
                    StringOptimizer.recycleStringBuilder(builder);
                    TVKLogUtil.i(TAG, builder.toString());
                    break;
                }
                case 3: {
                    drmCap = (drmConfig & ~8);
                    StringBuilder builder = StringOptimizer.obtainStringBuilder().append("player error retry model : drm decrease retry : disable hls_enc , new drmCap : ")
                            .append(drmCap);
                    StringOptimizer.recycleStringBuilder(builder);
                    TVKLogUtil.i(TAG, builder.toString());
                    break;
                }
                case 5: {
                    drmCap = (drmConfig & ~0x20);
                    StringBuilder builder = StringOptimizer.obtainStringBuilder().append("player error retry model : drm decrease retry : disable widevine , new drmCap : ")
                            .append(drmCap);
                    StringOptimizer.recycleStringBuilder(builder);
                    TVKLogUtil.i(TAG, builder.toString());
                    break;
                }
                case 6: {
                    drmCap = (drmConfig & ~0x40);
                    StringBuilder builder = StringOptimizer.obtainStringBuilder().append("player error retry model : drm decrease retry : disable china_drm , new drmCap : ")
                            .append(drmCap);
                    StringOptimizer.recycleStringBuilder(builder);
                    TVKLogUtil.i(TAG, builder.toString());
                    break;
                }
                default:
                    break;
            }
            return drmCap;
        }

    }

    /**
     * Phone variant of the decision rules; the outer class methods delegate to it.
     */
    static class APhoneRetryModel {

        /**
         * Same guard as the TV model, and the same precondition for the methods it calls; the
         * error and asset flags are logged only when the guard passes.
         */
        static int actionForPlayerError(int errorCode, int errorSubCode,
                                        TVKPlayerWrapperParam unitedParams,
                                        TVKPlayerWrapperInfo info) {
            int action;
            if (unitedParams != null && info != null && unitedParams.videoInfo() != null && (
                    unitedParams.videoInfo().getPlayType() == 2
                            || unitedParams.videoInfo().getPlayType() == 1)
                    && info.netVideoInfo() != null
                    && info.netVideoInfo().getCurDefinition() != null) {
                action = errToAction(errorCode, info);
                boolean h265Enable = info.netVideoInfo().isHevc();
                boolean ifDRMUrl = info.getDrmType() == -1 ? false : true;
                boolean isHdp = info.isHDR10();
                TVKLogUtil.i(TAG, "********************************************************************");
                StringBuilder errorBuilder = StringOptimizer.obtainStringBuilder().append("player error retry model : error params : ")
                        .append(TVKPlayerWrapperHelper.LogHelper.dumpTpPlayerError(errorCode, errorSubCode));
                StringOptimizer.recycleStringBuilder(errorBuilder);
                TVKLogUtil.i(TAG, errorBuilder.toString());
                StringBuilder assetBuilder = StringOptimizer.obtainStringBuilder().append("player error retry model : asset params : h265 : ")
                        .append(h265Enable).append(", drm :").append(ifDRMUrl)
                        .append(" , hdr :").append(isHdp);
                StringOptimizer.recycleStringBuilder(assetBuilder);
                TVKLogUtil.i(TAG, assetBuilder.toString());
            } else {
                action = action_call_error;
            }
            return action;
        }

        /**
         * Codes 1100, 1102, the 12xx group and 2001 go to getAction; any other code, including
         * 1101 and 1103, stays action_call_error.
         */
        static int errToAction(int errorCode, TVKPlayerWrapperInfo info) {
            int action = action_call_error;
            switch (errorCode) {
                case 1100:
                case 1102:
                case 1200:
                case 1210:
                case 1211:
                case 1220:
                case 1221:
                case 1230:
                case 1231:
                case 2001:
                    action = getAction(info);
                    break;
                default:
                    break;
            }
            return action;
        }

        /**
         * Same algorithm as the TV model's version: sort names by rank, find the current one, skip
         * a dolby and uhd step, return the next entry or null.
         */
        static String definitionForPlayerErrorRetry(TVKPlayerWrapperParam unitedParams,
                                                    TVKPlayerWrapperInfo info) {
            if (unitedParams == null || info == null
                    || unitedParams.videoInfo() == null
                    || info.netVideoInfo() == null
                    || info.netVideoInfo().getDefinitionList() == null
                    || info.netVideoInfo().getCurDefinition() == null
                    || (unitedParams.videoInfo().getPlayType() != 2 && unitedParams.videoInfo().getPlayType() != 1)
                    // 配置不允许降低清晰度则不处理
                    || !TVKMediaPlayerConfig.PlayerConfig.is_allow_decreases_definition.getValue()) {
                return null;
            }
            TVKNetVideoInfo.DefnInfo currentDefinition = info.netVideoInfo().getCurDefinition();
            ArrayList<TVKNetVideoInfo.DefnInfo> netDefinitionList = info.netVideoInfo().getDefinitionList();
            ArrayList<String> netDefinitionFormatList = new ArrayList<>();
            for (int i = 0; i < netDefinitionList.size(); ++i) {
                netDefinitionFormatList.add(netDefinitionList.get(i).getDefn());
            }
            // Example with an unmapped name: [msd, xyz, hd] sorts to [xyz, hd, msd], since xyz
            // gets index -1 and goes first.
            Collections.sort(netDefinitionFormatList, new Comparator<String>() {

                final List<String> mDefs = Arrays.asList("dolby", "uhd",
                        "fhd", "shd", "hd",
                        "sd", "msd");

                @Override
                public int compare(String defn, String defn2) {
                    return mDefs.indexOf(defn) - mDefs.indexOf(defn2);
                }
            });
            // A current name missing from the list, or differing in case, gives -1 and so null.
            int currentIndex = netDefinitionFormatList.indexOf(currentDefinition.getDefn());
            if (currentIndex < 0 || currentIndex >= netDefinitionFormatList.size() - 1) {
                // 当前清晰度不存在或是最后一个(最低降低无可降低)
                return null;
            }
            // Example: [dolby, uhd, shd] with current dolby returns shd, not uhd.
            if ((currentDefinition.getDefn().equalsIgnoreCase("uhd") && netDefinitionFormatList.get(
                    currentIndex + 1).equalsIgnoreCase(
                    "dolby")) || (currentDefinition.getDefn().equalsIgnoreCase(
                    "dolby") && netDefinitionFormatList.get(
                    currentIndex + 1).equalsIgnoreCase("uhd"))) {
                // uhd 与 dolby 相邻时跳过一档
                ++currentIndex;
            }
            // Example: [dolby, uhd] with current dolby has nothing left after the skip, so null is
            // returned.
            if (currentIndex >= netDefinitionFormatList.size() - 1) {
                // 当前清晰度是最后一个(最低降低无可降低)
                return null;
            }
            // 降低一档
            return netDefinitionFormatList.get(currentIndex + 1);
        }

        /**
         * Same priority as the TV rules without any definition checks: DRM, then HDR, then H.265,
         * else decrease definition. Example: a non-DRM HDR10 HEVC stream gets action_disable_hdr;
         * a non-DRM, non-HDR H.264 stream gets action_decrease_definition, which the outer method
         * may still turn into action_call_error.
         */
        static int getAction(TVKPlayerWrapperInfo info) {
            boolean h265Enable = info.netVideoInfo().isHevc();
            boolean ifDRMUrl = info.getDrmType() == -1 ? false : true;
            boolean isHdp = info.isHDR10();
            return (ifDRMUrl ? action_decrease_drm
                    : (isHdp ? action_disable_hdr
                    : (h265Enable ? action_disable_h265
                    : action_decrease_definition)));
        }

        /**
         * Same mask rule as the TV model, without the logging; info is dereferenced directly, so
         * it must be non-null.
         */
        static int drmCapForPlayerErrorRetry(@NonNull TVKPlayerWrapperParam unitedParams,
                                             TVKPlayerWrapperInfo info) {
            int drmCap = 0;
            if (unitedParams.videoInfo() == null
                    || info.requestInfo() == null
                    || info.netVideoInfo() == null) {
                return drmCap;
            }
            // The configured mask comes from the drm extra request parameter, with "0" and 0 as
            // the defaults.
            int drmConfig = TVKUtils.optInt(unitedParams.videoInfo().getExtraRequestParamValue(
                    "drm", "0"), 0);
            int curDrmType = info.netVideoInfo().getCurDefinition().getDrm();
            // Example: drm config 0x0C with type 3 gives 0x0C & ~8 = 0x04; an unlisted type
            // returns 0.
            switch (curDrmType) {
                case 2:
                    drmCap = (drmConfig & ~4);
                    break;
                case 3:
                    drmCap = (drmConfig & ~8);
                    break;
                case 5:
                    drmCap = (drmConfig & ~0x20);
                    break;
                case 6:
                    drmCap = (drmConfig & ~0x40);
                    break;
                default:
                    break;
            }
            return drmCap;
        }
    }

}
