/*
 * Int guide type codes: 0 means none, and 1 to 4 stand for label, comic, video and KOL guides; the
 * class holds only these constants.
 */
package com.tencent.dorlevel.wns.protocols.community;

import java.io.Serializable;

public final class RooikieGuideTypes implements Serializable {
    private static final long serialVersionUID = 0;

    public static final int _ROOKIE_GUIDE_TYPE_NONE = 0;

    public static final int _ROOKIE_GUIDE_TYPE_LABEL = 1;

    public static final int _ROOKIE_GUIDE_TYPE_COMIC = 2;

    public static final int _ROOKIE_GUIDE_TYPE_VIDEO = 3;

    public static final int _ROOKIE_GUIDE_TYPE_KOL = 4;

}
