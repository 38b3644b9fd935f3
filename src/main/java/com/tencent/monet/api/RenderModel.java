package com.tencent.monet.api;

import android.view.Surface;

import com.tencent.monet.core.TPMonetTexture;

/**
 * Draws textures onto a bound Surface. getRenderTime reports how long rendering took.
 */
public interface RenderModel {
    /**
     * 设置绑定Surface
     * @param surface Android Surface
     */
    void setSurface(final Surface surface);

    /**
     * 渲染一帧
     * @param input 待渲染的纹理
     */
    void render(final TPMonetTexture input);

    /**
     * 释放渲染模型资源
     */
    void release();

    /**
     * 获取渲染时间
     * @return 渲染时间
     */
    long getRenderTime();
}
