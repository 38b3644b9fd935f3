/*
 * Extends the public audio effect processor with internal calls that feed audio frames through the
 * engine, flush the engine and release it.
 */
package com.tencent.qqlive.tvkplayer.postprocess.sona;

import com.tencent.qqlive.tvkplayer.api.postprocess.ITVKAudioFxProcessor;
import com.tencent.sona.engine.SonaConfig;

/**
 * 音频特效处理器接口
 */
public interface ITVKAudioFxProcessorInternal extends ITVKAudioFxProcessor {

    SonaConfig onAudioData(SonaConfig sonaConfig);

    void destroy();

    boolean flush();
}
