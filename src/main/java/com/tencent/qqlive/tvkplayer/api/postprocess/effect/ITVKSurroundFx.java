package com.tencent.qqlive.tvkplayer.api.postprocess.effect;

/**
 * The surround audio effect; its model file is set by path.
 */
public interface ITVKSurroundFx extends ITVKAudioFx {
    void setModelPath(String fxModelPath);
}
