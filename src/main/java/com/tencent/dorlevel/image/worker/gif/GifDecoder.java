package com.tencent.dorlevel.image.worker.gif;

import android.graphics.Bitmap;
import android.view.animation.AnimationUtils;

import com.tencent.dorlevel.image.interfaces.IAnimationDecoder;
import com.tencent.dorlevel.image.model.EncodedImage;

import kotlin.jvm.internal.Intrinsics;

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
