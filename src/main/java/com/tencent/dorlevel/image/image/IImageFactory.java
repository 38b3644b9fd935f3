package com.tencent.dorlevel.image.image;

import android.content.Context;

/**
 * 图片Factory
 */
public interface IImageFactory {


    /**
     * 初始化操作
     * @param context Context
     */
    void init(Context context);

    /**
     * 创建图片展示View
     *
     * @param context Context
     * @param data    数据
     * @return 图片View
     */
    IImageView createImageView(Context context, Object data);
}
