/*
 * Plain data holder that pairs a texture with its pixel format and data kind, and defaults to an
 * RGBA8888 GL texture. getInternalFormat turns a format into an integer code from 0 to 3, or -1
 * for an unmatched value; for example RG8 yields 2.
 */
package com.tencent.monet.core;

/**
 * @Description: Monet数据格式
 */
public class TPMonetData {
    public TPMonetTexture mTexture;
    public TPMonetDataFormat mFormat = TPMonetDataFormat.RGBA8888;
    public TPMonetDataType mType = TPMonetDataType.GL_TEXTURE;

    /**
     * @Description: 数据类型
     */
    public enum TPMonetDataType {
        // gpu 纹理数据
        GL_TEXTURE,
        // raw 数据
        RAW_DATA,
    }


    /**
     * @Description: 渲染格式
     */
    public enum TPMonetDataFormat {
        // rgba 格式纹理；
        RGBA8888,

        // 单通道纹理；
        R8,

        // 双通道纹理；
        RG8,

        // 浮点格式；
        RGBA32F,
    }

    public int getInternalFormat(TPMonetDataFormat format) {
        switch (format) {
            case RGBA8888:
                return 0;
            case R8:
                return 1;
            case RG8:
                return 2;
            case RGBA32F:
                return 3;
            default:
                return -1;
        }
    }
}
