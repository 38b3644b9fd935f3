/*
 * Abstract region decoder: subclasses decode a rectangle of an encoded image into a bitmap and
 * report the image's width and height.
 */
package com.tencent.dorlevel.image.interfaces;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import com.tencent.dorlevel.image.model.EncodedImage;

public abstract class IDecoder {

    public IDecoder(EncodedImage encodedImage) {
    }

    public abstract Bitmap decode(Rect rect, BitmapFactory.Options options);

    public abstract int getWidth();

    public abstract int getHeight();

}
