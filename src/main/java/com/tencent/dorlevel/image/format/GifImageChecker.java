/*
 * Recognizes GIF data from its leading bytes: getHeaderSize reports a byte count of 4, and
 * checkFormat passes the given bytes to ImageFormatFeatureUtil and maps its extension string to
 * ImageFormat.
 */
package com.tencent.dorlevel.image.format;

import com.tencent.dorlevel.image.interfaces.IImageFormatChecker;

import kotlin.jvm.internal.Intrinsics;

public final class GifImageChecker implements IImageFormatChecker {

    private static final int HEADER_SIZE = 4;

    @Override
    public int getHeaderSize() {
        return HEADER_SIZE;
    }

    @Override
    public ImageFormat checkFormat(byte[] headerBytes, int headerSize) {
        String ext = ImageFormatFeatureUtil.INSTANCE.getImageFormat(headerBytes, 0, headerSize);
        // Intrinsics.areEqual is null-safe, so a null or any other extension from the lookup falls
        // through to null, meaning "not GIF".
        if (Intrinsics.areEqual((Object) ext, (Object) "gif")) {
            return ImageFormat.Companion.getGIF();
        } else {
            return null;
        }
    }
}
