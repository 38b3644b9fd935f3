// Stand-in for the WNS SDK base library (not in the tree; the WNS server and the SDK service that talks to it
// can't be had): the base library's network state and its change listeners.
package com.tencent.base.os.info;

import com.tencent.base.os.network.NetworkType;
import com.tencent.base.os.network.StackChangeNotice;
import com.tencent.base.os.network.lastResultCode;

public class NetworkUtil {
    public static NetworkState getNetworkState() {
        return new NetworkState(NetworkType.current());
    }

    public static void registerListener(final NetworkChangeListener listener) {
        com.tencent.base.os.network.NetworkUtil.addListener(new lastResultCode() {
            @Override
            public void onChanged(StackChangeNotice notice, StackChangeNotice newNotice) {
                listener.onNetworkChanged(new NetworkState(notice.type), new NetworkState(newNotice.type));
            }
        });
    }
}
