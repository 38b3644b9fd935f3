/*
 * Integer codes, 1 through 4, for kinds of white list entry: give frequency, tag targeting,
 * package number and impression frequency.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import java.io.Serializable;

public final class EWhiteList implements Serializable {

    public static final int _EWHITELIST_GIVE_FREQUENCY = 1;
    public static final int _EWHITELIST_TAG_TARGETING = 2;
    public static final int _EWHITELIST_NUM_PACKAGE = 3;
    public static final int _EWHITELIST_IMPRESSION_FREQUENCY = 4;
    private static final long serialVersionUID = 0;
}
