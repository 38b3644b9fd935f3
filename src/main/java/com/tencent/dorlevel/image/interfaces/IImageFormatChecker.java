package com.tencent.dorlevel.image.interfaces;

import com.tencent.dorlevel.image.format.ImageFormat;

/**
 * Tells one image format from the first bytes of a file.
 */
public interface IImageFormatChecker {

    /** Number of leading bytes the check needs. */
    int getHeaderSize();

    /** The format when headerBytes (first headerSize bytes) are of it, else null. */
    ImageFormat checkFormat(byte[] headerBytes, int headerSize);
}
