/*
 * An event object describing one anchor ad by type, order id, anchor id, subtype and a flag for
 * hiding the whole super corner. The fields are public and each constructor sets only some of
 * them, leaving subType at 0 or the flag at false.
 */
package com.tencent.qqlive.mediaad.data;

import com.tencent.qqlive.qadcore.event.IQAdEventObject;

/**
 * Description: Anchor 广告的相关信息的封装 <br>
 */
public class QAdAnchorAdInfo extends IQAdEventObject {

    public QAdAnchorAdInfo(int adType, String orderId, String anchorId) {
        this.adType = adType;
        this.orderId = orderId;
        this.anchorId = anchorId;
    }

    public QAdAnchorAdInfo(int adType, String orderId, String anchorId, int subType) {
        this.adType = adType;
        this.orderId = orderId;
        this.anchorId = anchorId;
        this.subType = subType;
    }

    public QAdAnchorAdInfo(int adType, String orderId, String anchorId, boolean shouldHideWholeSuperCorner) {
        this.adType = adType;
        this.orderId = orderId;
        this.anchorId = anchorId;
        this.shouldHideWholeSuperCorner = shouldHideWholeSuperCorner;
    }
    /**
     * Field initializers run before each constructor body, so the third constructor's argument
     * overrides this false.
     */
    public boolean shouldHideWholeSuperCorner = false;

    // Anchor 广告的AdType
    public int adType;

    // Anchor 广告的AdDataNode的orderId
    public String orderId;

    // Anchor 广告的节点的id
    public String anchorId;

    // Anchor 广告的adSubType
    public int subType;

}
