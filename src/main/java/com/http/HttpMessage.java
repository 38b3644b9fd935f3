/*
 * Minimal message contract that gives read access to the headers.
 */
package com.http;

public interface HttpMessage {
    Header2[] getHeaders();
}
