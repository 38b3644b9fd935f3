/*
 * Two int publish tag codes: 0 is the default and 1 marks the dub publish tag.
 */
package com.tencent.dorlevel.wns.protocols.community;

import java.io.Serializable;

public final class PublishTagType implements Serializable {
    private static final long serialVersionUID = 0;

    public static final int _ENUM_DEFAULT = 0;

    /**
     * 配音发布标签类型
     */
    public static final int _ENUM_DUB_PUBLISH_TAG = 1;

}
