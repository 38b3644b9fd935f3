// Stand-in for the JCE (TARS) runtime, which no package registry serves. Only the helpers that
// this project's structs call.
package com.qq.taf.jce;

import java.util.Objects;

public final class JceUtil {
    private JceUtil() {
    }

    /** Field equality for generated equals(): numbers by value, arrays by content, objects by equals. */
    public static boolean equals(Object l, Object r) {
        return Objects.deepEquals(l, r);
    }

    /** Field order for generated compareTo(): numbers and strings by their natural order. */
    public static <T extends Comparable<T>> int compareTo(T l, T r) {
        return l.compareTo(r);
    }
}
