package com.tencent.monet.api;

import android.opengl.EGLContext;

/**
 * 模型虚基类，创建后由使用者自行管理
 */
public interface MonetEngine {
    /**
     * 初始化模型
     * @param sharedEglContext 共享的{@link EGLContext}，可以为空
     * @return 内部创建的真正的{@link EGLContext}
     */
    EGLContext init(final EGLContext sharedEglContext);

    /** 反初始化 **/
    void deinit();

    /**
     * 创建一个模型处理类
     */
    ProcessModel createProcessModel();

    /**
     * 创建一个渲染类
     */
    RenderModel createRenderModel();

    /**
     * 创建一个业务处理插件
     * @param pluginType 业务插件类型
     * @return 业务插件
     */
    MonetPlugin createMonetPlugin(int pluginType);

    /**
     * 执行一段简单的OpenGL操作，确保所有操作处于同一个EGLContext中进行
     * @param runnable 操作集合
     * @param sync 是否等待执行完成
     */
    void runOnEglContext(final Runnable runnable, boolean sync);
}
