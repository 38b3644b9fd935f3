package com.tencent.qqlive.mediaad.view.preroll;

import com.tencent.qqlive.ona.protocol.jce.AdInsideVideoItem;

// Written from its callers in this project (ad SDK class missing from the tree); only the members they use.
// The pre-roll ad's detail button: its data, the banners that hide it, showing it, and the icons of its styles.
public interface IQAdVideoAdDetailView {
    void updateData(AdInsideVideoItem adInsideVideoItem);

    void addFloatBanner(FloatBanner floatBanner);

    void show();

    int getMinigameIcon();

    int getDownloadIcon();

    int getDetailIcon();
}
