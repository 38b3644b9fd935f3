/*
 * Single hook to print properties; implementations decide what is printed and where.
 */
package com.tencent.mtt.log.access;

public interface LogSDKPrinter {
    void printProperties();
}
