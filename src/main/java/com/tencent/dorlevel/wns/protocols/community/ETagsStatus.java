/*
 * Tag lifecycle codes: 1 offline, 2 online, 3 deleted. Offline covers both invalid user-entered
 * tags and invalid official tags, and no state uses 0.
 */
package com.tencent.dorlevel.wns.protocols.community;

import java.io.Serializable;

/**
 * @desc tag状态
 */
public final class ETagsStatus implements Serializable {
    private static final long serialVersionUID = 0;

    // 无效
    // 运营相关
    // 用户输入TAG无效
    // 官方TAG配置无效
    public static final int _EM_TAGS_OFFLINE = 1;

    // 有效
    public static final int _EM_TAGS_ONLINE = 2;

    // 删除
    public static final int _EM_TAGS_DELETE = 3;
}
