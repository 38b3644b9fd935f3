package com.tencent.qqlive.tvkplayer.api.postprocess.effect;

/**
 * An audio effect of the player.
 */
public interface ITVKAudioFx {
    String audioFxDescription();
}
