/*
 * Receives the stages of one image load: start, progress, then the buffer or an error.
 */
package com.tencent.dorlevel.image.interfaces;

import com.tencent.dorlevel.image.model.ImageBuffer;

public interface ImageLoadCallback {
    void onStart();
    void onProgress(int progress);
    void onLoaded(ImageBuffer imageData);
    void onError(Throwable throwable);
}
