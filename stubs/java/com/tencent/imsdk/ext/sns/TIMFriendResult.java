// Stand-in for the IM SDK (not served): only the members the app calls; messages are kept in memory.
package com.tencent.imsdk.ext.sns;

public class TIMFriendResult {
    private final String identifer;
    private final long status;

    public TIMFriendResult(String identifer, long status) {
        this.identifer = identifer;
        this.status = status;
    }

    public String getIdentifer() {
        return identifer;
    }

    public long getStatus() {
        return status;
    }
}
