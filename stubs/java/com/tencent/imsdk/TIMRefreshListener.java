// Stand-in for the IM SDK (not served): only the members the app calls; messages are kept in memory.
package com.tencent.imsdk;

import java.util.List;

public interface TIMRefreshListener {
    void onRefresh();

    void onRefreshConversation(List<TIMConversation> conversations);
}
