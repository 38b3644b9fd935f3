/*
 * Message type codes held as static ints: 1 for notify messages and 2 for trans messages.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import java.io.Serializable;

public final class SXGMessageMessageType implements Serializable {
    public static final int _MessageType_notify = 1;

    public static final int _MessageType_trans = 2;

    private static final long serialVersionUID = 0;
}
