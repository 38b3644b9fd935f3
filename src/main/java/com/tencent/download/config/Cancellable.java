/*
 * Lets long-running work poll whether its caller has cancelled it.
 */
package com.tencent.download.config;

public interface Cancellable {
    /**
     * 是否已经取消。
     */
    boolean isCancelled();
}
