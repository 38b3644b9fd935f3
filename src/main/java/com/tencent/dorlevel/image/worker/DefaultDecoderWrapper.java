/*
 * Non-animated wrapper whose concretize builds a new DefaultDecoder from the stored image on each
 * call, letting any IOException from decoder creation through.
 */
package com.tencent.dorlevel.image.worker;

import com.tencent.dorlevel.image.interfaces.IDecoder;
import com.tencent.dorlevel.image.interfaces.IDecoderWrapper;
import com.tencent.dorlevel.image.model.EncodedImage;

import java.io.IOException;

public final class DefaultDecoderWrapper extends IDecoderWrapper {

    public DefaultDecoderWrapper(EncodedImage encodedImage) {
        super(encodedImage);
    }

    @Override
    public boolean isAnimation() {
        return false;
    }

    @Override
    public IDecoder concretize() throws IOException {
        return new DefaultDecoder(getEncodedImage());
    }

}
