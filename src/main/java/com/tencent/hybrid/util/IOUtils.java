package com.tencent.hybrid.util;

import java.io.Closeable;
import java.io.IOException;

/**
 * Stream helpers.
 */
public class IOUtils {

    /**
     * Closes a non-null closeable and ignores a failure to close.
     */
    public static void closeSilently(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
