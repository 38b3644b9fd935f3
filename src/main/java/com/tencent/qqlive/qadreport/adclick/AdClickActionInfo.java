/*
 * Holds the details of an ad click: the ad area clicked, the report action type and a VR element
 * id. Unset fields default to the unknown action field and action type 0.
 */
package com.tencent.qqlive.qadreport.adclick;

import com.tencent.qqlive.protocol.pb.AdActionField;

/**
 * 点击事件信息
 */
public class AdClickActionInfo {
    /**
     * 点击广告区域
     */
    public AdActionField mActionClickField = AdActionField.AD_ACTION_FIELD_UNKNOWN;
    /**
     * 上报action类型
     */
    public int mReportActionType = 0;
    /**
     * VR区域 防用（用于区分是否是VR）
     */
    public String mVrElementId;

    public AdClickActionInfo() {
    }

    /**
     * Only the VR element id is set here; the field and action type keep their defaults.
     */
    public AdClickActionInfo(String vrElementId) {
        mVrElementId = vrElementId;
    }

    public AdClickActionInfo(AdActionField actionField, int reportActionType, String vrElementId) {
        mActionClickField = actionField;
        mReportActionType = reportActionType;
        mVrElementId = vrElementId;
    }
}
