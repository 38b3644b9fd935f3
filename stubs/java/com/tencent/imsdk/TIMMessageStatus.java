// Stand-in for the IM SDK (not served): only the members the app calls; messages are kept in memory.
package com.tencent.imsdk;

public enum TIMMessageStatus {
    Invalid, Sending, SendSucc, SendFail, HasDeleted, LocalImported, HasRevoked
}
