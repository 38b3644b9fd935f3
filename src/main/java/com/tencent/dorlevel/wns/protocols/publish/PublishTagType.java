/*
 * Two int constants for a tag type: 0 as the default and 1 as the only other value.
 */
package com.tencent.dorlevel.wns.protocols.publish;

import java.io.Serializable;

public final class PublishTagType implements Serializable {
    public static final int _ENUM_DEFAULT = 0;
    public static final int _ENUM_DUB_PUBLISH_TAG = 1;
    private static final long serialVersionUID = 0;
}
