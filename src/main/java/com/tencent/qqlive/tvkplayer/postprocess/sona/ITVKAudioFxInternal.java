/*
 * Gives internal code access to the Sona engine Effect that an audio effect model wraps.
 */
package com.tencent.qqlive.tvkplayer.postprocess.sona;

import com.tencent.sona.engine.effect.Effect;

/**
 * 音频特效基类
 */
public interface ITVKAudioFxInternal {
    Effect getSonaAudioFx();
}
