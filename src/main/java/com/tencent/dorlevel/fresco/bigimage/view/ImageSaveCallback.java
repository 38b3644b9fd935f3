/*
 * Reports the result of saving an image: the saved path, or the error.
 */
package com.tencent.dorlevel.fresco.bigimage.view;

public interface ImageSaveCallback {
    void onFail(Throwable e);

    void onSuccess(String imagePath);
}
