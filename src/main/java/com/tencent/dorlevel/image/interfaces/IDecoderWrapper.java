/*
 * Holds an encoded image and puts off building its decoder until concretize creates an IDecoder
 * from it, while isAnimation reports which kind the image is.
 */
package com.tencent.dorlevel.image.interfaces;

import com.tencent.dorlevel.image.model.EncodedImage;

import java.io.IOException;

/**
 * <p>
 * 解码包装器
 */
public abstract class IDecoderWrapper {

    private final EncodedImage encodedImage;

    public IDecoderWrapper(EncodedImage encodedImage) {
        this.encodedImage = encodedImage;
    }

    public abstract IDecoder concretize() throws IOException;

    public abstract boolean isAnimation();

    public final EncodedImage getEncodedImage() {
        return encodedImage;
    }

}
