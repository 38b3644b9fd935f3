package com.tencent.qqlive.qadcore.event;

/**
 * Base of the objects sent with an ad event.
 */
public class IQAdEventObject {
}
