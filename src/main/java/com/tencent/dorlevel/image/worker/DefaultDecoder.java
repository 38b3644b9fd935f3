/*
 * Decodes rectangles of an in-memory encoded image through one BitmapRegionDecoder, built in the
 * constructor and reused by every call; errors in decode and the size getters are swallowed and
 * become a null bitmap or zero.
 */
package com.tencent.dorlevel.image.worker;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Rect;

import com.tencent.dorlevel.image.interfaces.IDecoder;
import com.tencent.dorlevel.image.model.EncodedImage;

import java.io.ByteArrayInputStream;
import java.io.IOException;

@TargetApi(14)
public final class DefaultDecoder extends IDecoder {

    private final BitmapRegionDecoder regionDecoder;

    public DefaultDecoder(EncodedImage encodedImage) throws IOException {
        super(encodedImage);

        // Only the first getLen() bytes are read; an undecodable stream makes newInstance throw
        // IOException out of the constructor.
        regionDecoder = BitmapRegionDecoder.newInstance(new ByteArrayInputStream(encodedImage.getRawData(), 0,
                encodedImage.getLen()), false);
    }

    @Override
    public Bitmap decode(Rect rect, BitmapFactory.Options options) {
        Bitmap bitmap = null;

        try {
            bitmap = regionDecoder.decodeRegion(rect, options);
        } catch (Throwable e) {
        }

        // Null whenever decodeRegion threw, for example on an out-of-bounds rect or out-of-memory.
        return bitmap;
    }

    @Override
    public int getWidth() {
        int w = 0;

        try {
            w = regionDecoder.getWidth();
        } catch (Throwable e) {
        }

        return w;
    }

    @Override
    public int getHeight() {
        int h = 0;

        try {
            h = regionDecoder.getHeight();
        } catch (Throwable e) {
        }

        return h;
    }

}
