/*
 * Effect contract exposing a name plus named inputs and outputs; EffectType lists the kinds
 * EffectFactory builds.
 */
package com.tencent.sona.engine.effect;

import java.util.ArrayList;

public interface Effect {
    String getName();

    ArrayList<String> getInputs();

    ArrayList<String> getOutputs();

    public static enum EffectType {
        EFFECT_TYPE_SURROUND;

        private EffectType() {
        }
    }
}
