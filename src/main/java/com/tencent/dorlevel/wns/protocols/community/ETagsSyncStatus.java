/*
 * Sync state of a tag: 1 means it was not synced in real time and must go into the timed table,
 * and 2 means it synced.
 */
package com.tencent.dorlevel.wns.protocols.community;

import java.io.Serializable;

/**
 * @desc tag同步状态
 */
public final class ETagsSyncStatus implements Serializable {
    private static final long serialVersionUID = 0;

    // 未实时同步，需要加入定时表
    public static final int _EM_TAGS_NOT_SYNC = 1;

    // 已经同步成功
    public static final int _EM_TAGS_SYNC = 2;

}
