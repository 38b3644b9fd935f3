// Stand-in for the WNS SDK base library (not in the tree; the WNS server and the SDK service that talks to it
// can't be had): the base library's network stack listener (its callers' name).
package com.tencent.base.os.network;

public interface lastResultCode {
    void onChanged(StackChangeNotice notice, StackChangeNotice newNotice);
}
