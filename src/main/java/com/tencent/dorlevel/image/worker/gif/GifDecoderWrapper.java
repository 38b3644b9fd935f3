package com.tencent.dorlevel.image.worker.gif;

import com.tencent.dorlevel.image.interfaces.IDecoder;
import com.tencent.dorlevel.image.interfaces.IDecoderWrapper;
import com.tencent.dorlevel.image.model.EncodedImage;

import kotlin.jvm.internal.Intrinsics;

public final class GifDecoderWrapper extends IDecoderWrapper {
    public GifDecoderWrapper(EncodedImage encodedImage) {
        super(encodedImage);
        Intrinsics.checkParameterIsNotNull(encodedImage, "encodedImage");
    }

    public boolean isAnimation() {
        return true;
    }

    public IDecoder concretize() {
        return (IDecoder)(new GifDecoder(this.getEncodedImage()));
    }
}
