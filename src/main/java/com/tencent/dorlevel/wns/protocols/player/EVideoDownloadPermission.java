/*
 * Int video download permission codes; the three values 1, 2 and 4 are distinct powers of two,
 * each using its own bit.
 */
package com.tencent.dorlevel.wns.protocols.player;

import java.io.Serializable;

public final class EVideoDownloadPermission implements Serializable {
    private static final long serialVersionUID = 0;

    /**
     * 不可下载
     */
    public static final int _E_NON_DOWNLOADABLE = 1;

    /**
     * 可下载
     */
    public static final int _E_DOWNLOADABLE = 2;

    /**
     * vip可下载
     */
    public static final int _E_VIP_DOWNLOADABLE = 4;

}
