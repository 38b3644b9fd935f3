/*
 * Header contract that exposes a name string and a value string.
 */
package com.http;

public interface Header2 {
    String getName();

    String getValue();
}
