/*
 * Flag helpers: combine ORs two bit sets, and containsAll is true when every bit of test is set,
 * e.g. bits 0b110 with test 0b100 gives true.
 */
package com.tencent.base.util;

public class BitUtils
{
    public static final class BitOps {
        public static final int combine(int field1, int field2) {
            return field1 | field2;
        }

        public static final boolean containsAll(int bits, int test) {
            return test == (bits & test);
        }
    }
}
