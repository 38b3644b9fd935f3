/*
 * Declares a final class that has no fields or methods.
 */
package com.tencent.tmediacodec.util;

public final class CodecUtils {
}
