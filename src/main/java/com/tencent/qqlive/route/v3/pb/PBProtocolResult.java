/*
 * Holds the decoded protobuf response head that PBNetworkTask stores on the NetContext.
 */
package com.tencent.qqlive.route.v3.pb;

import com.squareup.wire.Message;

public class PBProtocolResult {
    public Message responseHead;

    public PBProtocolResult(Message header) {
        this.responseHead = header;
    }
}
