/*
 * Declares one boolean check, isAvailable, that implementers answer on demand.
 */
package com.tencent.O00000o.O000000o.cache;

public interface Condition2 {
    boolean isAvailable();
}
