/*
 * Two integer codes for a content encoding, 0 for normal and 1 for gzip, matching the values in
 * AcceptEncoding.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import java.io.Serializable;

public final class ContentEncoding implements Serializable
{

    public ContentEncoding()
    {
    }

    public static final int _CONTENT_NORMAL = 0;
    public static final int _CONTENT_GZIP = 1;
    private static final long serialVersionUID = 0L;
}
