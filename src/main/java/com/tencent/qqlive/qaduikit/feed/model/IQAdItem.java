package com.tencent.qqlive.qaduikit.feed.model;

/**
 * An item of data shown by one part of an ad feed card.
 */
public interface IQAdItem {
}
