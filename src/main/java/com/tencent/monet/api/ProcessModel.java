package com.tencent.monet.api;

import com.tencent.monet.core.TPMonetData;
import com.tencent.monet.core.TPMonetTexture;
import com.tencent.monet.protocol.TPMonetProtocol;

/**
 * 模型处理类
 */
public interface ProcessModel {
    /**
     * 模型处理事件回调
     * @param cb 事件回调接口
     */
    void setEventCallback(final EventCallback cb);

    /**
     * 设置参数
     * @param id 参数标识
     * @param arg 参数内容
     */
    void setParams(final String id, TPMonetProtocol.Argument arg);

    /**
     * 执行模型
     * @param model 模型名称
     * @return 是否执行成功
     */
    boolean run(final String model);

    /**
     * Deprecated. Same shape as MonetPlugin.createTexture plus a flags argument. createMonetData
     * instead takes a DataDef and returns TPMonetData.
     */
    @Deprecated
    TPMonetTexture createTexture(final String name, int format, int width, int height, int flags);
    /**
     * 创建一个支持数据类型。
     * @param name 数据名称
     * @param meta 数据类型定义
     * @param width 期望宽度
     * @param height 期望高度
     * @param format 期望格式
     */
    TPMonetData createMonetData(final String name, TPMonetProtocol.DataDef meta, int width, int height, int format);
    /**
     * 添加单路模型节点
     * @param name 模型节点名称
     * @param netDef 模型定义
     */
    void addNet(final String name, TPMonetProtocol.NetDef netDef);

    /**
     * 获取模型执行时间
     * @return 模型执行耗时
     */
    long getRunTime();

    /**
     * 释放模型资源
     */
    void release();
}
