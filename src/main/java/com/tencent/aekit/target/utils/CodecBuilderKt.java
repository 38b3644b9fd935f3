/*
 * Holds a private log tag constant and nothing else.
 */
package com.tencent.aekit.target.utils;

public final class CodecBuilderKt {
    private static final String TAG = "CodecBuilder";
}
