package com.tencent.dorlevel.videotool.preview.listener;

import com.tencent.dorlevel.videotool.preview.filter.group.Effect;

import kotlin.jvm.internal.Intrinsics;

public interface EffectItemSelectedListener {
    default void onItemSelected(int i, Effect effect) {
        DefaultImpls.onItemSelected(this, i, effect);
    }

    public final class DefaultImpls {
        public static void onItemSelected(EffectItemSelectedListener effectItemSelectedListener, int i, Effect effect) {
            Intrinsics.checkParameterIsNotNull(effect, "effect");
        }
    }
}
