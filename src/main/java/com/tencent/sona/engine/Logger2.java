/*
 * Pluggable log sink with one method per level; once passed to Log2.setLogger, it replaces
 * android.util.Log output.
 */
package com.tencent.sona.engine;

public interface Logger2 {
    int v(String tag, String message);

    int d(String tag, String message);

    int i(String tag, String message);

    int w(String tag, String message);

    int e(String tag, String message);
}
