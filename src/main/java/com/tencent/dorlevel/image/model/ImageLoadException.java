/*
 * Unchecked error carrying a numeric code and a separate message.
 */
package com.tencent.dorlevel.image.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ImageLoadException extends RuntimeException {

    private final int errCode;
    private final String message;

    public ImageLoadException(int errCode, String message) {
        super("image load error(" + errCode + ")" );
        this.errCode = errCode;
        this.message = message;
    }

    /**
     * Bit 2 of mask drops the message: mask 2 gives null, mask 0 keeps it; marker is unused.
     */
    public ImageLoadException(int errCode, String message, int mask, DefaultConstructorMarker marker) {
        this(errCode, (mask & 2) != 0 ? null : message);
    }

    public final int getErrCode() {
        return errCode;
    }

    /**
     * Returns the stored message, which can be null, not the code text passed to super.
     */
    @Override
    public String getMessage() {
        return message;
    }
}
