/*
 * Wraps a Sona surround effect built once in the constructor. It exposes the effect's name, lets
 * callers point the effect at a model file, and hands the engine effect to TVKAudioFxProcessor for
 * installation.
 */
package com.tencent.qqlive.tvkplayer.postprocess.sona;

import com.tencent.qqlive.tvkplayer.api.postprocess.effect.ITVKSurroundFx;
import com.tencent.sona.engine.effect.Effect;
import com.tencent.sona.engine.effect.EffectFactory;
import com.tencent.sona.engine.effect.MutableEffect;

/**
 * 环绕音效描述
 */
public class TVKSurroundFx implements ITVKSurroundFx, ITVKAudioFxInternal {

    private MutableEffect sonaSurroundAudioFx = null;

    /**
     * 构造函数
     */
    public TVKSurroundFx() {
        // The factory result is cast to MutableEffect so that setModelPath can call setSource on
        // it.
        sonaSurroundAudioFx = (MutableEffect) EffectFactory.create(
                                                  Effect.EffectType.EFFECT_TYPE_SURROUND);
    }

    /**
     * 音效描述
     *
     * @return 音效描述信息
     */
    @Override
    public String audioFxDescription() {
        return sonaSurroundAudioFx.getName();
    }

    /**
     * 设置模型路径
     *
     * @param FxModelPath 模型路径
     */
    @Override
    public void setModelPath(String FxModelPath) {
        sonaSurroundAudioFx.setSource(FxModelPath);
    }

    @Override
    public Effect getSonaAudioFx() {
        return sonaSurroundAudioFx;
    }
}
