/*
 * Ad action codes for UGC interactions and for download, order and form actions, occupying only
 * the range 34 to 41.
 */
package com.tencent.dorlevel.wns.protocols.NFA;

import java.io.Serializable;

public final class ENFAAdsActionType implements Serializable {

    /**
     * Numbering starts at 34, so no code below it is defined in this class; a new action needs 42
     * or another unused value to stay distinct.
     */
    public static final int _EADSACTIONTYPE_UGC_LIKE = 34;
    public static final int _EADSACTIONTYPE_UGC_COMMET = 35;
    public static final int _EADSACTIONTYPE_UGC_FOLLOW = 36;
    public static final int _EADSACTIONTYPE_UGC_BIU = 37;
    public static final int _EADSACTIONTYPE_CLICK_ORDER = 38;
    public static final int _EADSACTIONTYPE_SUBMIT_FORM = 39;
    public static final int _EADSACTIONTYPE_PAUSE_DOWNLOAD = 40;
    public static final int _EADSACTIONTYPE_RESUME_DOWNLOAD = 41;
    private static final long serialVersionUID = 0;
}
