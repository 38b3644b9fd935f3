/*
 * Contract for a progress display that supplies a View for a BigImageView and is told when loading
 * starts, progresses and finishes.
 */
package com.tencent.dorlevel.fresco.bigimage.indicator;

import android.view.View;

import com.tencent.dorlevel.fresco.bigimage.view.BigImageView;

public interface ProgressIndicator {
    View getView(BigImageView bigImageView);

    void onFinish();

    void onProgress(int i);

    void onStart();
}
