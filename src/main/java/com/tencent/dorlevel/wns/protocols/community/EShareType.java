/*
 * Kinds of content being shared: 1 comic, 2 video, 3 topic. There is no 0 code.
 */
package com.tencent.dorlevel.wns.protocols.community;

import java.io.Serializable;

/**
 *@Desc 需要分享内容类型
 */
public final class EShareType implements Serializable {
    private static final long serialVersionUID = 0;

    public static final int _E_SHARECOMIC = 1;

    public static final int _E_SHAREVIDEO = 2;

    public static final int _E_SHARETOPIC = 3;
}
