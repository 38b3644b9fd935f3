/*
 * Content type codes as consecutive integers 0 to 7, where 0 is a default and the others name
 * normal HTML, serial DOM, WAP10, render tree, image, thumbnail and optimized thumbnail content.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import java.io.Serializable;

public final class MTTContentType implements Serializable {

    public static final int _CT_DEFAULT = 0;
    public static final int _CT_NORMAL_HTML = 1;
    public static final int _CT_SERIAL_DOM = 2;
    public static final int _CT_WAP10 = 3;
    public static final int _CT_RENDER_TREE = 4;
    public static final int _CT_IMG = 5;
    public static final int _CT_THUMBNAIL = 6;
    public static final int _CT_THUMBNAIL_OPTIMIZED = 7;
    private static final long serialVersionUID = 0;
}
