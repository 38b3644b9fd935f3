package com.tencent.dorlevel.image.image;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

/**
 * Display contract for one image. The image can come from a Uri, path, Bitmap, resource id,
 * Drawable or asset path, where asset paths are relative such as images/1.png. setScale keeps
 * (centerX, centerY) fixed while zooming. recycle stops the view and releases its resources.
 */
public interface IImageView {

    /**
     * 图片是否已准备好
     *
     * @return true 已准备好 | false 未准备好
     */
    boolean isReady();

    /**
     * 获取缩放比例
     *
     * @return 当前缩放比例
     */
    float getScale();

    /**
     * 停止/回收资源
     */
    void recycle();

    /**
     * @param enable 是否允许拖动、缩放等手势
     */
    void enableGesture(boolean enable);

    /**
     * 图片缩放的时候，保持某一个点或者区域不动
     *
     * @param scale   缩放比例
     * @param centerX x位置
     * @param centerY y位置
     */
    void setScale(float scale, int centerX, int centerY);

    /**
     * 显示图片的接口，此接口请将图片传递由Uri封装
     *
     * @param uri 图片地址
     */
    void setImageUri(Uri uri);

    /**
     * 显示图片的接口，如果你不通过Uri传递图片地址，请使用此接口
     *
     * @param path 图片地址
     */
    void setImagePath(String path);

    /**
     * 显示图片的接口
     *
     * @param bitmap 需要显示的bitmap
     */
    void setImageBitmap(Bitmap bitmap);

    /**
     * 显示图片的接口
     *
     * @param res 需要显示的res
     */
    void setImageResource(int res);

    /**
     * 显示图片的接口
     *
     * @param drawable 需要显示的Drawable
     */
    void setImageDrawable(Drawable drawable);

    /**
     * 显示图片的接口，此接口会将图片从assets目录中获取
     *
     * @param assetPath asset下的相对路径，如 ：images/1.png
     */
    void setImageAsset(String assetPath);

    /**
     * 设置图片加载监听器
     *
     * @param callback 图片加载监听器
     */
    void setImageLoadCallback(IImageLoadCallback callback);

    /**
     * 设置ImageView手势监听
     *
     * @param listener 手势监听
     */
    void setImageClickListener(IImageClickListener listener);

    /**
     * set secret key
     *
     * @param key key to set.
     */
    void setSecretKey(String key);

}
