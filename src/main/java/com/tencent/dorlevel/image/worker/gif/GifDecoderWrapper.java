package com.tencent.dorlevel.image.worker.gif;

import com.tencent.dorlevel.image.interfaces.IDecoder;
import com.tencent.dorlevel.image.interfaces.IDecoderWrapper;
import com.tencent.dorlevel.image.model.EncodedImage;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

@Metadata(mv = {1, 1, 15}, d1 = "\0\u001e\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\0\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\b\u0010\u0005\u001a\u00020\u0006H\u0016J\b\u0010\u0007\u001a\u00020\bH\u0016\u00a8\u0006\t", d2 = {"Lcom/tencent/dorlevel/image/worker/gif/GifDecoderWrapper;", "Lcom/tencent/dorlevel/image/interfaces/IDecoderWrapper;", "encodedImage", "Lcom/tencent/dorlevel/image/model/EncodedImage;", "(Lcom/tencent/dorlevel/image/model/EncodedImage;)V", "concretize", "Lcom/tencent/dorlevel/image/interfaces/IDecoder;", "isAnimation", "", "app_release"})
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
