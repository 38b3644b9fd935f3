package com.tencent.qqlive.mediaad.view.anchor.MaskView;

import com.tencent.qqlive.adInfo.QAdRequestInfo;
import com.tencent.qqlive.mediaad.view.anchor.data.QAdCornerPlayerInfo;
import com.tencent.qqlive.ona.protocol.jce.AdOrderItem;

/** The mask drawn over a corner ad: its data, countdown, detail text and close button art. */
public interface IQAdMaskView {
    void setData(QAdCornerPlayerInfo playerInfo, QAdRequestInfo requestInfo, AdOrderItem adOrderItem);

    void reset();

    void invalidView();

    void setRemainDisplayTime(long remainDisplayTime);

    void updateDetailText(String detail);

    /** The close button's drawable resource for the corner ad type. */
    int getCloseBtnDrawable(int cornerAdType);
}
