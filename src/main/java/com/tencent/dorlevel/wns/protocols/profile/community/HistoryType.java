/*
 * Defines int codes 0, 1 and 2 plus an end marker 3, which is one past the highest code.
 */
package com.tencent.dorlevel.wns.protocols.profile.community;

import java.io.Serializable;

public final class HistoryType implements Serializable {
    public static final int _HISTORYTYPE_NONE = 0;
    public static final int _HISTORYTYPE_ORIGIN = 2;
    public static final int _HISTORYTYPE_POST = 1;
    public static final int __HISTORYTYPE_END = 3;
}
