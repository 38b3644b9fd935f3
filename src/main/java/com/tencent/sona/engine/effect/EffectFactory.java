/*
 * Builds a new effect for the requested EffectType.
 */
package com.tencent.sona.engine.effect;

import com.tencent.sona.core.surround.SurroundAudioFx;

public class EffectFactory {
    public EffectFactory() {
    }

    public static Effect create(Effect.EffectType type) {
        Object effect = null;
        // A null type throws NullPointerException at the switch, and any unmatched type leaves
        // effect null, so the method returns null.
        switch(type) {
            case EFFECT_TYPE_SURROUND:
                effect = new SurroundAudioFx();
                break;
            default:
        }

        return (Effect)effect;
    }
}
