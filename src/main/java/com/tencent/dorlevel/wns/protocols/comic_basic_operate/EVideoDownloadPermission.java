/*
 * Video download permission codes 1, 2 and 4, each a separate bit, so 2 | 4 = 6 still shows both.
 */
package com.tencent.dorlevel.wns.protocols.comic_basic_operate;

import java.io.Serializable;

public final class EVideoDownloadPermission implements Serializable {
    public static final int _E_NON_DOWNLOADABLE = 1;

    public static final int _E_DOWNLOADABLE = 2;

    public static final int _E_VIP_DOWNLOADABLE = 4;

    private static final long serialVersionUID = 0;
}
