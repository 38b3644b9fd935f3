/*
 * Operation codes for syncing soft configuration. 0 means modify, so a zeroed operation field
 * reads as an edit, not a delete.
 */
package com.tencent.dorlevel.wns.protocols.community;

import java.io.Serializable;

/** 
 *@desc 软配同步oper操作类型
 */
public final class EConfigSyncOper implements Serializable {
    private static final long serialVersionUID = 0;

    // 修改
    public static final int _E_OPER_MODIFY = 0;

    // 删除
    public static final int _E_OPER_DELETE = 0x1;

    // 测试
    public static final int _E_OPER_TEST = 0x2;
}
