/*
 * Comparison operator codes for rules: 1 greater, 2 equal, 3 lower, with 0 left unassigned.
 */
package com.tencent.dorlevel.wns.protocols.PayCareCenter;

import java.io.Serializable;

public final class ERuleOperator implements Serializable {

    public static final int _E_ERULEOPERATOR_GREATER = 1;
    public static final int _E_ERULEOPERATOR_EQUAL = 2;
    public static final int _E_ERULEOPERATOR_LOWER = 3;
    private static final long serialVersionUID = 0;
}
