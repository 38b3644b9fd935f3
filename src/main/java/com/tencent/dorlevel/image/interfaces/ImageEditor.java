/*
 * Declares an image editor: set a source and an output path, pass parameters, apply batches of
 * regions with a percent and a scale rectangle, then commit. It also queries the editor's state
 * and size, and frees or clears its resources. The default methods forward calls to isEditing,
 * canUndo, getWidth, getHeight and applyRegions, so implementers only write the abstract members.
 */
package com.tencent.dorlevel.image.interfaces;

import android.graphics.Rect;

import java.util.List;
import java.util.Map;

/**
 * 图像编辑接口
 */
public interface ImageEditor {

    ////////////////////////////////////////////////////////////
    /////////////////操作图像的输入和输出///////////////////////////
    ////////////////////////////////////////////////////////////
    /**
     * 设置图像的输入
     */
    void setSource(String source);

    /**
     * 设置编辑的结果图片路径
     */
    void setOutputPath(String path);

    ////////////////////////////////////////////////////////////
    //////////////////操作图像的准备和释放/////////////////////////
    ////////////////////////////////////////////////////////////
    void setEnabled(boolean enabled);

    boolean isEditing();

    boolean isReady();


    boolean canUndo();

    /**
     * 释放所有相关资源
     */
    void release();

    /**
     * 重置所有对象数据
     */
    void reset();

    /**
     * 设置待处理的参数
     */
    void setParams(Map<String, String> params);

    ////////////////////////////////////////////////////////////
    ///////////////////操作图像的数据///////////////////////////
    ////////////////////////////////////////////////////////////
    /**
     * 设置一批待处理的区域
     */
    void applyRegions(List<ImageRegion> regions, float percent, Rect regionScale);

    ////////////////////////////////////////////////////////////
    ///////////////////操作图像的结果///////////////////////////
    ////////////////////////////////////////////////////////////
    /**
     * 提交操作结果
     */
    void commit();

    /**
     * Reports whether there are changes, a separate check from canUndo.
     */
    boolean hasChanges();

    /**
     * 获取图像的宽高
     */
    int getWidth();
    int getHeight();

    // The list view calls the editor in these forms (written from its calls): each hands on to the method above.
    default boolean isRegionDecodeEnabled() { return isEditing(); }

    default boolean isDrawableLoaded() { return canUndo(); }

    default int getImageWidth() { return getWidth(); }

    default int getImageHeight() { return getHeight(); }

    default void loadRegions(List<ImageRegion> regions, float percent, Rect regionScale) { applyRegions(regions, percent, regionScale); }
}
