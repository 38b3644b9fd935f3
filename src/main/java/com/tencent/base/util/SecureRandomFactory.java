/*
 * Applies SecureRandomSeeder's fixes once at class load, ignoring any failure, then hands out new
 * default SecureRandom instances.
 */
package com.tencent.base.util;

import java.security.SecureRandom;

public final class SecureRandomFactory {
    static {
        try {
            SecureRandomSeeder.fixSecureRandom();
        } catch (SecurityException e) {
        } catch (Throwable e2) {
        }
    }

    public static final SecureRandom newSecureRandom() {
        return new SecureRandom();
    }
}
