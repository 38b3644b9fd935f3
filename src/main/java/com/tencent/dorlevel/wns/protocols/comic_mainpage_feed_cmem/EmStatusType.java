/*
 * On/off switch codes, 0 for off and 1 for on; this matches the int default, so a zeroed field
 * reads as off.
 */
package com.tencent.dorlevel.wns.protocols.comic_mainpage_feed_cmem;

import java.io.Serializable;

public final class EmStatusType implements Serializable {
    private static final long serialVersionUID = 0;
    /**
     * 开关关闭
     */
    public static final int _EM_STATUS_OFF = 0;
    /**
     * 开关开启
     */
    public static final int _EM_STATUS_ON = 1;
}
