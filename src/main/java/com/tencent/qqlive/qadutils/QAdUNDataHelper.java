/*
 * Turns the action dictionary of an ad feed into a map from action field to a wrapper holding the
 * action type, the raw action and its decoded payload, then answers questions about that map.
 * convertResponse drives the decoding through parseAdAction, which picks the protobuf payload
 * class by action type. The remaining methods read the resulting wrappers. Download-style ads are
 * recognised by three action types, and for the two open-app types the download details come from
 * the nested download item.
 */
package com.tencent.qqlive.qadutils;

import android.text.TextUtils;

import com.tencent.qqlive.protocol.pb.AdAction;
import com.tencent.qqlive.protocol.pb.AdActionField;
import com.tencent.qqlive.protocol.pb.AdActionType;
import com.tencent.qqlive.protocol.pb.AdDownloadAction;
import com.tencent.qqlive.protocol.pb.AdExternalComponentItem;
import com.tencent.qqlive.protocol.pb.AdFeedInfo;
import com.tencent.qqlive.protocol.pb.AdJumpAction;
import com.tencent.qqlive.protocol.pb.AdOpenAppAction;
import com.tencent.qqlive.protocol.pb.AdOpenCanvasAction;
import com.tencent.qqlive.protocol.pb.AdOpenWxProgramAction;
import com.tencent.qqlive.protocol.pb.AdVnAction;
import com.tencent.qqlive.protocol.pb.AdWebAction;
import com.tencent.qqlive.qadcommon.action_button.QAdActionWrapper;
import com.tencent.qqlive.qadconfig.util.QADUtil;

import java.util.HashMap;
import java.util.Map;

public class QAdUNDataHelper {
    public static final String TAG = "QAdUNDataHelper";

    public static Map<AdActionField, QAdActionWrapper> convertResponse(AdFeedInfo feed) {
        Map<AdActionField, QAdActionWrapper> retMap = new HashMap<>();
        if (feed != null && !QADUtil.isEmpty(feed.action_dict)) {
            for (Map.Entry<Integer, AdAction> entry : feed.action_dict.entrySet()) {
                // When fromValue yields null for a key, or the action itself is null, the entry is
                // left out of the result.
                AdActionField adActionField = AdActionField.fromValue(entry.getKey());
                AdAction adAction = entry.getValue();
                // Decoding happens before the null checks. A payload that cannot be decoded still
                // produces a wrapper, just with null action data.
                Object actionData = parseAdAction(adAction);

                if (adActionField != null && adAction != null) {
                    retMap.put(adActionField, new QAdActionWrapper(adAction.action_type, adAction, actionData));
                }
            }
        }
        return retMap;
    }

    private static Object parseAdAction(AdAction adAction) {
        // Checked first because switching on a null enum throws NullPointerException. A missing
        // type is treated the same as an undecodable payload.
        if (adAction == null || adAction.action_type == null) {
            return null;
        }
        Object item = null;
        try {
            // Several action types share one payload class: the five web-style types all decode as
            // AdWebAction, and both open-app types decode as AdOpenAppAction. Types not listed
            // fall to default and leave item null.
            switch (adAction.action_type) {
                case AD_ACTION_TYPE_OPEN_H5:
                case AD_ACTION_TYPE_OPEN_JDH5:
                case AD_ACTION_TYPE_UNIVERSAL_LINK:
                case AD_ACTION_TYPE_OPEN_WX:
                case AD_ACTION_TYPE_OPEN_INTELLIGENT_JUMP:
                    item = QAdPBParseUtils.parseAnyData(AdWebAction.class, adAction.data);
                    break;
                case AD_ACTION_TYPE_DOWNLOAD:
                    item = QAdPBParseUtils.parseAnyData(AdDownloadAction.class, adAction.data);
                    break;
                case AD_ACTION_TYPE_OPEN_APP:
                case AD_ACTION_TYPE_DOUBLE_LINK_OPEN_APP:
                    item = QAdPBParseUtils.parseAnyData(AdOpenAppAction.class, adAction.data);
                    break;
                case AD_ACTION_TYPE_OPEN_NATIVE_PAGE:
                    item = QAdPBParseUtils.parseAnyData(AdJumpAction.class, adAction.data);
                    break;
                case AD_ACTION_TYPE_OPEN_MINIPROGRAM:
                case AD_ACTION_TYPE_OPEN_MINI_GAME:
                    item = QAdPBParseUtils.parseAnyData(AdOpenWxProgramAction.class, adAction.data);
                    break;
                case AD_ACTION_TYPE_OPEN_CANVAS:
                    item = QAdPBParseUtils.parseAnyData(AdOpenCanvasAction.class, adAction.data);
                    break;
                case AD_ACTION_TYPE_VN:
                    item = QAdPBParseUtils.parseAnyData(AdVnAction.class, adAction.data);
                    break;
                case AD_ACTION_TYPE_EXTERNAL_CMP:
                    item = QAdPBParseUtils.parseAnyData(AdExternalComponentItem.class, adAction.data);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            // 解析失败时返回null
        }
        return item;
    }

    /**
     * Returns null when the map is empty or holds no wrapper for actionField.
     */
    public static QAdActionWrapper getAdActionWrapper(Map<AdActionField, QAdActionWrapper> map, AdActionField actionField) {
        QAdActionWrapper actionWrapper = null;
        if (!QADUtil.isEmpty(map)) {
            actionWrapper = map.get(actionField);
        }

        return actionWrapper;
    }

    public static boolean hasDownloadAd(Map<AdActionField, QAdActionWrapper> map) {
        if (!QADUtil.isEmpty(map)) {
            for (QAdActionWrapper wrapper : map.values()) {
                if (isDownloadAd(wrapper)) {
                    return true;
                }
            }
        }

        return false;
    }

    public static boolean isDownloadAd(QAdActionWrapper wrapper) {
        return wrapper != null &&
                (wrapper.mAdActionType == AdActionType.AD_ACTION_TYPE_DOWNLOAD
                        || wrapper.mAdActionType == AdActionType.AD_ACTION_TYPE_OPEN_APP
                        || wrapper.mAdActionType == AdActionType.AD_ACTION_TYPE_DOUBLE_LINK_OPEN_APP);
    }

    /**
     * For example, a DOWNLOAD wrapper yields its decoded data cast directly to AdDownloadAction.
     * An OPEN_APP wrapper whose data decoded to AdOpenAppAction yields its download_item. An
     * OPEN_APP wrapper with null data fails the instanceof test and yields null, as does any
     * non-download type.
     */
    public static AdDownloadAction getAdDownloadAction(QAdActionWrapper wrapper) {
        AdDownloadAction downloadAction = null;
        if (isDownloadAd(wrapper)) {
            if (wrapper.mAdActionType == AdActionType.AD_ACTION_TYPE_DOWNLOAD) {
                downloadAction = (AdDownloadAction) wrapper.mAdActionData;
            } else if ((wrapper.mAdActionType == AdActionType.AD_ACTION_TYPE_OPEN_APP
                    || wrapper.mAdActionType == AdActionType.AD_ACTION_TYPE_DOUBLE_LINK_OPEN_APP)
                    && wrapper.mAdActionData instanceof AdOpenAppAction) {
                downloadAction = ((AdOpenAppAction)wrapper.mAdActionData).download_item;
            }
        }
        return downloadAction;
    }

    /**
     * Only checks whether the biz type string has content: null or empty gives 1, and any
     * non-empty value gives 2 without its content being inspected.
     */
    public static int convertFeedUNIType(String feedUNIBizType) {
        int type = 1;
        if (!TextUtils.isEmpty(feedUNIBizType)) {
            type = 2;
        }
        return type;
    }
}
