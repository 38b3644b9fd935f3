// Stand-in for the JCE (TARS) runtime, which no package registry serves.
package com.qq.taf.jce;

import java.nio.ByteBuffer;

/** Told when a JceOutputStream cannot grow its buffer (the requested size is invalid). */
public interface OnIllegalArgumentException {
    void onException(IllegalArgumentException e, ByteBuffer bs, int oldLen, int newLen);
}
