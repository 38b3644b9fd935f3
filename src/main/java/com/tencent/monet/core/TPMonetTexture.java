package com.tencent.monet.core;

/**
 * A GL texture of the monet pipeline: its ids, size, format and name.
 */
public class TPMonetTexture {
    public int mTextureId;
    public int mFrameBufferId;
    public int mWidth;
    public int mHeight;
    public int mFormat;
    public int mTextureType;
    public String mName;
}
