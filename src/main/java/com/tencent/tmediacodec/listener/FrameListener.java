/*
 * Callback that takes each Frame through one method, with a non-null argument.
 */
package com.tencent.tmediacodec.listener;

import androidx.annotation.NonNull;

import com.tencent.tmediacodec.model.Frame;

/**
 * Frame listener.
 */
public interface FrameListener {

    void onFrame(@NonNull Frame frame);
}
