package com.tencent.qqlive.mediaad.data;

import com.tencent.qqlive.ona.protocol.jce.AdInsideEmptyItem;

/**
 * Stand-in (the ad SDK's holder of an empty ad slot in a pre-roll list, missing from the tree): the
 * empty order and its place in the server's list.
 */
public class AdInsideEmptyItemWrapper {
    public int originalIndex;
    public AdInsideEmptyItem insideEmptyItem;
}
