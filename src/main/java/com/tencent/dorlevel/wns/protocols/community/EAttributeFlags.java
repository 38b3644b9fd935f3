/*
 * Bit flags for item attributes in the seven-day hot list; 0x1 is the only bit defined, which
 * leaves the higher bits free.
 */
package com.tencent.dorlevel.wns.protocols.community;

import java.io.Serializable;

/** 
 *@desc 七日热推中属性掩码
 */
public final class EAttributeFlags implements Serializable {
    private static final long serialVersionUID = 0;

    public static final int _EAF_3PicStyle = 0x1;
}
