package com.tencent.qqlive.mediaad.impl.hls;

import com.tencent.qqlive.playerinterface.IQAdMgrListener;
import com.tencent.qqlive.playerinterface.QAdHLSItem;

import java.util.List;

/** Stand-in (the ad SDK's HLS in-stream ad contract, missing from the tree): the ads in the stream, the player's events, the listener. */
public interface IQAdHLSAd {
    void setQAdMgrListener(IQAdMgrListener listener);

    void updateHLSAdList(List<QAdHLSItem> hlsItemList);

    void onPlayerEvent(int eventType, Object data);
}
