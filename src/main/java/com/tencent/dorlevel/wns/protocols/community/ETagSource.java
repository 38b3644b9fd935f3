/*
 * Where a tag came from: 0 unknown, 1 typed by a user, 2 any other source. A zeroed field reads as
 * unknown.
 */
package com.tencent.dorlevel.wns.protocols.community;

import java.io.Serializable;

/** 
 *@desc tag来源
 */
public final class ETagSource implements Serializable {
    private static final long serialVersionUID = 0;

    // 未知
    public static final int _EM_TAG_SOURCE_UNKNOWN = 0;

    // 用户输入
    public static final int _EM_TAG_SOURCE_USER = 1;
    
    // 非用户输入
    public static final int _EM_TAG_SOURCE_NOT_USER = 2;
}
