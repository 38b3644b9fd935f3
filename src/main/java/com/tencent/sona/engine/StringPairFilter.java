/*
 * Predicate over two strings; true means the pair matches.
 */
package com.tencent.sona.engine;

public interface StringPairFilter {
    boolean matches(String first, String second);
}
