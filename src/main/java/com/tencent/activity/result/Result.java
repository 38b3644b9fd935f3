package com.tencent.activity.result;

/**
 * This class represents the result passed to {@link ResultCallback} instances.
 * 对结果的包装
 */
public interface Result {
}
