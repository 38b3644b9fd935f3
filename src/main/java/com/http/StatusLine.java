/*
 * Status line contract that exposes only the numeric status code.
 */
package com.http;

public interface StatusLine {
    int getStatusCode();
}
