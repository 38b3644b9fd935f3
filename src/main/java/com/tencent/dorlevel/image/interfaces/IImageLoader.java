package com.tencent.dorlevel.image.interfaces;

import android.graphics.Rect;

import com.tencent.dorlevel.image.image.IImageLoadCallback;

import java.util.List;

public interface IImageLoader {

    void setDataSource(String sourceUri);

    void setSecretKey(String key);

    void setCallback(IImageLoadCallback listener);

    boolean isDataReady();

    boolean isAnimation();

    int getImageWidth();

    int getImageHeight();

    /**
     * fill data to list
     *
     * @param list list to be filled
     * @param currentScale scale
     * @param gRect rect
     */
    void fillDrawData(List<DrawData> list, float currentScale, Rect gRect);

    boolean pause();

    boolean resume();

    boolean hasImageBeenLoaded();

    void cancel();

}
