/*
 * Holds a single message flag code, 1, for the need-red-point type.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import java.io.Serializable;

public final class SXGMessageMsgType implements Serializable {
    public static final int _MsgType_need_redPoint = 1;

    private static final long serialVersionUID = 0;
}
