package com.tencent.monet.api;

import com.tencent.monet.core.TPMonetTexture;

/**
 * 业务插件，通过业务工厂创建使用
 * @see MonetEngine
 */
public interface MonetPlugin {
    /** 设置数据绑定 **/
    void setData(final Object obj);
    /** 设置渲染输入 **/
    void setInput(final TPMonetTexture texture);
    /** 设置渲染输出 **/
    void setOutput(final TPMonetTexture texture);
    /** 业务插件执行，渲染结果通过{@link #setOutput}设置 **/
    void run();
    /**
     * 创建一个模型内部纹理，纹理的格式和分辨率由设置参数
     * @param name 纹理名称
     * @param format 纹理格式
     * @param width 纹理宽度
     * @param height 纹理高度
     */
    TPMonetTexture createTexture(final String name, int format, int width, int height);
    /**
     * 设置事件回调
     */
    void setEventCallback(final EventCallback callback);
    /** 释放插件资源 **/
    void release();
}
