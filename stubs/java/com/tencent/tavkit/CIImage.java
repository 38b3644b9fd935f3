// Stand-in for the TAV media SDK's image (not served; see the TAV stand-in in stubs/): a picture file shown at a
// render size. No texture is made; release drops nothing.
package com.tencent.tavkit;

import com.tencent.tav.coremedia.CGSize;

public class CIImage {
    private final String path;
    private final CGSize size;

    public CIImage(String path, CGSize size) {
        this.path = path;
        this.size = size;
    }

    public String getPath() {
        return path;
    }

    public CGSize getSize() {
        return size;
    }

    public void release() {
    }
}
