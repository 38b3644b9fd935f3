/*
 * Names the integer codes 0 to 3 for an apply type, running from none through new and modify to
 * auth.
 */
package com.tencent.dorlevel.wns.protocols.search.community;

import java.io.Serializable;

public final class EApplyType
        implements Serializable {
    public static final int _E_APPLY_TYPE_AUTH = 3;
    public static final int _E_APPLY_TYPE_MODIFY = 2;
    public static final int _E_APPLY_TYPE_NEW = 1;
    public static final int _E_APPLY_TYPE_NONE = 0;
}
