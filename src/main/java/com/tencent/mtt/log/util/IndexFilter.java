package com.tencent.mtt.log.util;

/** searchCircular 的过滤条件: 返回 true 时停止搜寻 */
public interface IndexFilter {
    boolean accept(int index);
}
