/*
 * Flag marking feed content as sensitive (1) or not (0); a zeroed int field equals the
 * not-sensitive code.
 */
package com.tencent.dorlevel.wns.protocols.comic_mainpage_feed_cmem;

import java.io.Serializable;

public final class EmSensitive implements Serializable {
    private static final long serialVersionUID = 0;
    /**
     * 内容不敏感
     */
    public static final int _ENUM_UNSENSITIVE = 0;
    /**
     * 内容敏感
     */
    public static final int _ENUM_SENSITIVE = 1;
}
