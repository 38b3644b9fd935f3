/*
 * Compares two objects null-tolerantly: two nulls are equal, and otherwise it is true when either
 * side's equals accepts the other.
 */
package com.tencent.dorlevel.utils;

public class ObjectUtils {

    public static boolean isEquals(Object first, Object second) {
        if (first == null && second == null) {
            return true;
        }
        if (first != null && first.equals(second)) {
            return true;
        }
        if (second != null && second.equals(first)) {
            return true;
        }
        return false;
    }
}
