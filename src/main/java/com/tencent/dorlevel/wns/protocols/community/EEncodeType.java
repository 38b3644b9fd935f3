/*
 * Codes naming how a payload is serialized: 0 JCE binary, 1 JCE JSON, 2 protobuf. 0 matches the
 * int default, so JCE is the value when none is set.
 */
package com.tencent.dorlevel.wns.protocols.community;

import java.io.Serializable;

public final class EEncodeType implements Serializable {
    private static final long serialVersionUID = 0;

    /**
     * @brief Jce序列化
     */
    public static final int _E_ENCTYPE_JCE = 0;
    /**
     * @brief JCE JSON序列化
     */
    public static final int _E_ENCTYPE_JSON = 1;
    /**
     * @brief PB序列化
     */
    public static final int _E_ENCTYPE_PB = 2;
}
