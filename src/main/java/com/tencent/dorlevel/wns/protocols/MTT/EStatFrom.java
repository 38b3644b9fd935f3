/*
 * Integer codes, 1 through 5, naming which client or plugin a statistic came from; 0 is not
 * assigned here.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import java.io.Serializable;

public final class EStatFrom implements Serializable {

    public static final int _ESTAT_QQBROWSER = 1;
    public static final int _ESTAT_QQ_PLUGIN = 2;
    public static final int _ESTAT_QZONE_PLUGIN = 3;
    public static final int _ESTAT_WEIBO_PLUGIN = 4;
    public static final int _ESTAT_WECHAT_PLUGIN = 5;
    private static final long serialVersionUID = 0;
}
