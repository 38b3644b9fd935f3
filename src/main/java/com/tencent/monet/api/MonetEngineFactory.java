/*
 * Builds engines: each call to create returns a new TPMonetProcessCore made from the given
 * context, which the caller then owns.
 */
package com.tencent.monet.api;

import android.content.Context;

import com.tencent.monet.core.TPMonetProcessCore;

/**
 * 模型工厂
 */

public class MonetEngineFactory {

    /**
     * 创建Monet模型
     * @return Monet模型对象
     */
    public static MonetEngine create(final Context context) {
        return new TPMonetProcessCore(context);
    }

}
