/*
 * Comment type codes: 0 default, 1 auto boutique and 2 manual boutique, so both boutique kinds are
 * the nonzero values.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import java.io.Serializable;

public final class ECommemtTypes implements Serializable {
    public static final int _E_COMMENT_TYPE_DEFAULT = 0;

    public static final int _E_COMMENT_TYPE_AUTO_BOUTIQUE = 1;

    public static final int _E_COMMENT_TYPE_MANUAL_BOUTIQUE = 2;

    private static final long serialVersionUID = 0;
}
