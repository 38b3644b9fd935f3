package com.tencent.qqlive.tvkplayer.api.postprocess;

import com.tencent.qqlive.tvkplayer.api.postprocess.effect.ITVKAudioFx;

/**
 * Adds audio effects to, and removes them from, the player's audio.
 */
public interface ITVKAudioFxProcessor {
    boolean addFxModel(ITVKAudioFx fxModel);

    void removeFx(ITVKAudioFx fxModel);
}
