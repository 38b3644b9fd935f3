package com.tencent.mtt.log.util;

import java.util.Map;

/** map键值对自定义操作接口 */
public interface EntryConsumer {
    void accept(Map.Entry entry);
}
