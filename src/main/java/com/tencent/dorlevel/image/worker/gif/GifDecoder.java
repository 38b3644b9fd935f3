package com.tencent.dorlevel.image.worker.gif;

import android.graphics.Bitmap;
import android.view.animation.AnimationUtils;

import com.tencent.dorlevel.image.interfaces.IAnimationDecoder;
import com.tencent.dorlevel.image.model.EncodedImage;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

@Metadata(mv = {1, 1, 15}, d1 = "\0.\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\t\n\0\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\b\u0010\t\u001a\u00020\nH\u0016J\b\u0010\u000b\u001a\u00020\bH\u0016J\n\u0010\f\u001a\u0004\u0018\u00010\rH\u0016J\b\u0010\u000e\u001a\u00020\nH\u0016R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\bX\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u000f", d2 = {"Lcom/tencent/dorlevel/image/worker/gif/GifDecoder;", "Lcom/tencent/dorlevel/image/interfaces/IAnimationDecoder;", "encodedImage", "Lcom/tencent/dorlevel/image/model/EncodedImage;", "(Lcom/tencent/dorlevel/image/model/EncodedImage;)V", "decoder", "Lcom/tencent/dorlevel/image/worker/gif/InnerGifDecoder;", "nextFrameTime", "", "getHeight", "", "getNextDelay", "getNextFrame", "Landroid/graphics/Bitmap;", "getWidth", "app_release"})
public final class GifDecoder extends IAnimationDecoder {
    private final InnerGifDecoder decoder;
    private long nextFrameTime;

    public GifDecoder(EncodedImage encodedImage) {
        super(encodedImage);
        Intrinsics.checkParameterIsNotNull(encodedImage, "encodedImage");
        InnerGifDecoder gifDecoder = new InnerGifDecoder();
        gifDecoder.read(encodedImage.getRawData());
        gifDecoder.setLoopCount(2147483647);
        this.decoder = gifDecoder;
    }

    public Bitmap getNextFrame() {
        long now = AnimationUtils.currentAnimationTimeMillis();
        if(now >= this.nextFrameTime) {
            this.decoder.advance();
            this.nextFrameTime = now + this.getNextDelay();
        }

        InnerGifDecoder current = this.decoder;
        return current.getNextFrame();
    }

    public long getNextDelay() {
        return this.decoder.getNextDelay();
    }

    public int getWidth() {
        return this.decoder.getWidth();
    }

    public int getHeight() {
        return this.decoder.getHeight();
    }
}
