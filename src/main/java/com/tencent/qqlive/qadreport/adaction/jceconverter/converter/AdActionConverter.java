/*
 * Converts a protobuf AdAction into the JCE AdAction. The action-type, page-type and parse-type
 * enums are mapped to integer codes, and the Any payload becomes a typed action item. PBParseUtils
 * first unpacks the payload into the message class chosen by the action type. The result is then
 * dispatched by its runtime class to the converter registered with JCEConvertManager. Several
 * action types share one payload class, so they fill the same JCE fields, and unknown or missing
 * enum values fall back to fixed defaults rather than failing.
 */
package com.tencent.qqlive.qadreport.adaction.jceconverter.converter;

import com.tencent.qqlive.ona.protocol.jce.AdActionItem;
import com.tencent.qqlive.ona.protocol.jce.AdDownloadItem;
import com.tencent.qqlive.ona.protocol.jce.AdH5UrlItem;
import com.tencent.qqlive.ona.protocol.jce.AdOpenAppItem;
import com.tencent.qqlive.ona.protocol.jce.AdOpenCanvasItem;
import com.tencent.qqlive.ona.protocol.jce.AdOpenMiniProgramItem;
import com.tencent.qqlive.ona.protocol.jce.AdUrlItem;
import com.tencent.qqlive.protocol.pb.AdAction;
import com.tencent.qqlive.protocol.pb.AdActionType;
import com.tencent.qqlive.protocol.pb.AdDownloadAction;
import com.tencent.qqlive.protocol.pb.AdExternalComponentItem;
import com.tencent.qqlive.protocol.pb.AdJumpAction;
import com.tencent.qqlive.protocol.pb.AdOpenAppAction;
import com.tencent.qqlive.protocol.pb.AdOpenCanvasAction;
import com.tencent.qqlive.protocol.pb.AdOpenWxAction;
import com.tencent.qqlive.protocol.pb.AdOpenWxProgramAction;
import com.tencent.qqlive.protocol.pb.AdPageType;
import com.tencent.qqlive.protocol.pb.AdParseType;
import com.tencent.qqlive.protocol.pb.AdVnAction;
import com.tencent.qqlive.protocol.pb.AdWebAction;
import com.tencent.qqlive.protocol.pb.Any;
import com.tencent.qqlive.qadreport.adaction.jceconverter.JCEConvertManager;
import com.tencent.qqlive.qadreport.adaction.jceconverter.PBParseUtils;

class AdActionConverter implements JCEConverter<AdAction, com.tencent.qqlive.ona.protocol.jce.AdAction> {

    @Override
    public com.tencent.qqlive.ona.protocol.jce.AdAction convert(AdAction pb) {
        com.tencent.qqlive.ona.protocol.jce.AdAction jce = null;
        if (pb != null) {
            jce = new com.tencent.qqlive.ona.protocol.jce.AdAction();
            jce.actionType = convertActionType(pb.action_type);
            jce.pageType = convertPageType(pb.page_type);
            jce.actionItem = convertAdActionItem(pb);
        }
        return jce;
    }

    /**
     * Maps each known action type to its JCE integer code. A null enum and any unlisted constant
     * both yield 999; for example, AD_ACTION_TYPE_OPEN_MINIPROGRAM gives 102.
     */
    private int convertActionType(AdActionType pb) {
        int type;
        if (pb == null) {
            return 999;
        }
        switch (pb) {
            case AD_ACTION_TYPE_OPEN_H5: type = 0; break;
            case AD_ACTION_TYPE_DOWNLOAD: type = 1; break;
            case AD_ACTION_TYPE_OPEN_APP: type = 2; break;
            case AD_ACTION_TYPE_OPEN_JDH5: type = 3; break;
            case AD_ACTION_TYPE_DOUBLE_LINK_OPEN_APP: type = 4; break;
            case AD_ACTION_TYPE_OPEN_WX: type = 100; break;
            case AD_ACTION_TYPE_OPEN_NATIVE_PAGE: type = 101; break;
            case AD_ACTION_TYPE_OPEN_MINIPROGRAM: type = 102; break;
            case AD_ACTION_TYPE_OPEN_CANVAS: type = 103; break;
            case AD_ACTION_TYPE_OPEN_MINI_GAME: type = 104; break;
            case AD_ACTION_TYPE_VN: type = 105; break;
            case AD_ACTION_TYPE_EXTERNAL_CMP: type = 106; break;
            case AD_ACTION_TYPE_OPEN_INTELLIGENT_JUMP: type = 107; break;
            default: type = 999; break;
        }
        return type;
    }

    /**
     * Only SPLIT (1) and HALF_LANDING_PAGE (2) have their own codes; null and every other page
     * type give 0.
     */
    private int convertPageType(AdPageType pb) {
        int type;
        if (pb == null) {
            return 0;
        }
        switch (pb) {
            case AD_PAGE_TYPE_SPLIT: type = 1; break;
            case AD_PAGE_TYPE_HALF_LANDING_PAGE: type = 2; break;
            default: type = 0; break;
        }
        return type;
    }

    /**
     * Produces 1 only for AD_PARSE_TYPE_NEED_PARSE, and this is the value makeCoreAction tests
     * when it sets isNeedParse.
     */
    private int convertParseType(AdParseType pb) {
        int type;
        if (pb == null) {
            return 0;
        }
        switch (pb) {
            case AD_PARSE_TYPE_NEED_PARSE: type = 1; break;
            default: type = 0; break;
        }
        return type;
    }

    /**
     * Always returns a new item with parseType set; the other fields are filled only when the
     * unpacked payload matches one of the instanceof branches. Payloads unpacked as
     * AdExternalComponentItem or AdVnAction match none of them, and neither does a null payload,
     * so those items carry only parseType.
     */
    private AdActionItem convertAdActionItem(AdAction pb) {
        AdActionItem data = new AdActionItem();
        data.parseType = convertParseType(pb.parse_type);
        Object objData = convertActionType(pb.action_type, pb.data);
        if (objData instanceof AdWebAction) {
            data.adH5UrlItem = (AdH5UrlItem) JCEConvertManager.get().convert((AdWebAction) objData);
        } else if (objData instanceof AdOpenAppAction) {
            // Opening an app fills two fields: the app item, and an H5 item converted from the
            // payload's failed_web_action.
            data.adOpenApp = (AdOpenAppItem) JCEConvertManager.get().convert((AdOpenAppAction) objData);
            AdWebAction adWebAction = ((AdOpenAppAction) objData).failed_web_action;
            data.adH5UrlItem = (AdH5UrlItem) JCEConvertManager.get().convert(adWebAction);
        } else if (objData instanceof AdDownloadAction) {
            data.adDownload = (AdDownloadItem) JCEConvertManager.get().convert((AdDownloadAction) objData);
        } else if (objData instanceof AdOpenWxProgramAction) {
            // Mini program and mini game share one payload class, so both fields are filled from
            // the same message, whichever of the two action types it came from.
            data.adOpenMiniProgram = (AdOpenMiniProgramItem) JCEConvertManager.get().convert((AdOpenWxProgramAction) objData);
            data.adOpenMiniGame = (AdOpenMiniProgramItem) JCEConvertManager.get().convert((AdOpenWxProgramAction) objData);
            AdWebAction adWebAction = ((AdOpenWxProgramAction) objData).failed_web_action;
            data.adH5UrlItem = (AdH5UrlItem) JCEConvertManager.get().convert(adWebAction);
        } else if (objData instanceof AdJumpAction) {
            data.adUrl = (AdUrlItem) JCEConvertManager.get().convert((AdJumpAction) objData);
        } else if (objData instanceof AdOpenCanvasAction) {
            data.adOpenCanvasItem = (AdOpenCanvasItem) JCEConvertManager.get().convert((AdOpenCanvasAction) objData);
        } else if (objData instanceof AdOpenWxAction) {
            // The AdOpenWxAction payload is not passed to a converter as a whole. Its open_url is
            // wrapped by hand in a new AdUrlItem, and its failed_web_action becomes the H5 item.
            AdWebAction adWebAction = ((AdOpenWxAction) objData).failed_web_action;
            data.adH5UrlItem = (AdH5UrlItem) JCEConvertManager.get().convert(adWebAction);
            AdUrlItem adUrlItem = new AdUrlItem();
            adUrlItem.url = ((AdOpenWxAction) objData).open_url;
            data.adUrl = adUrlItem;
        }
        return data;
    }

    /**
     * This overload unpacks the Any payload into the protobuf message class tied to the action
     * type. A null type or an unlisted type returns null, and in that case data is never read.
     */
    private Object convertActionType(AdActionType adActionType, Any data) {
        Object obj;
        if (adActionType == null) {
            return null;
        }
        switch (adActionType) {
            case AD_ACTION_TYPE_OPEN_H5:
            case AD_ACTION_TYPE_OPEN_JDH5:
            // Intelligent jump shares the AdWebAction payload with the two H5 types, so its item
            // ends up in adH5UrlItem.
            case AD_ACTION_TYPE_OPEN_INTELLIGENT_JUMP:
                obj = PBParseUtils.parseAnyData(AdWebAction.class, data);
                break;
            case AD_ACTION_TYPE_DOWNLOAD:
                obj = PBParseUtils.parseAnyData(AdDownloadAction.class, data);
                break;
            case AD_ACTION_TYPE_OPEN_APP:
            case AD_ACTION_TYPE_DOUBLE_LINK_OPEN_APP:
                obj = PBParseUtils.parseAnyData(AdOpenAppAction.class, data);
                break;
            case AD_ACTION_TYPE_OPEN_WX:
                obj = PBParseUtils.parseAnyData(AdOpenWxAction.class, data);
                break;
            case AD_ACTION_TYPE_OPEN_MINIPROGRAM:
            case AD_ACTION_TYPE_OPEN_MINI_GAME:
                obj = PBParseUtils.parseAnyData(AdOpenWxProgramAction.class, data);
                break;
            case AD_ACTION_TYPE_OPEN_NATIVE_PAGE:
                obj = PBParseUtils.parseAnyData(AdJumpAction.class, data);
                break;
            case AD_ACTION_TYPE_OPEN_CANVAS:
                obj = PBParseUtils.parseAnyData(AdOpenCanvasAction.class, data);
                break;
            case AD_ACTION_TYPE_EXTERNAL_CMP:
                obj = PBParseUtils.parseAnyData(AdExternalComponentItem.class, data);
                break;
            case AD_ACTION_TYPE_VN:
                obj = PBParseUtils.parseAnyData(AdVnAction.class, data);
                break;
            default:
                obj = null;
                break;
        }
        return obj;
    }
}
