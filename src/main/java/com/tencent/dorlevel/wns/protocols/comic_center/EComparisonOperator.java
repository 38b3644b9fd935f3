/*
 * Comparison operator codes: 0 equal, 1 less than and 2 greater than. No code is defined for
 * not-equal.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import java.io.Serializable;

public final class EComparisonOperator implements Serializable {
    public static final int _E_OPER_EQ = 0;

    public static final int _E_OPER_LT = 1;

    public static final int _E_OPER_GT = 2;

    private static final long serialVersionUID = 0;
}
