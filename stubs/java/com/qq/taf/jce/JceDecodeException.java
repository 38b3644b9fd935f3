// Stand-in for the JCE (TARS) runtime, which no package registry serves.
package com.qq.taf.jce;

/** Thrown when a stream lacks a required tag or holds a value of the wrong type. */
public class JceDecodeException extends RuntimeException {
    public JceDecodeException(String message) {
        super(message);
    }
}
