// Stand-in for the WNS SDK (not in the tree; the WNS server and the SDK service that talks to it
// can't be had): the SDK's packet compressor.
package com.tencent.wns.codec.compress;

public interface Compressor {
    byte[] compress(byte[] data);
}
