// Stand-in for the download SDK's request state (not in the tree): the segment's sequence number and its state,
// counted from 1, as the SDK's report records read them.
package com.tencent.caster.download.state;

public class RequestState {
    public int seq;
    public int state = 1;
}
