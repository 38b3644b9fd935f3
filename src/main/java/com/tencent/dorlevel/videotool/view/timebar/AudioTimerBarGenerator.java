package com.tencent.dorlevel.videotool.view.timebar;

import android.util.LruCache;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AudioTimerBarGenerator {
    private static final int MAX_COUNT = 10000;
    private static final float MIN_HEIGHT = 0.2f;
    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
    private static final LruCache<String, float[]> historyRandoms = new LruCache<>(20);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    // Returns random bar heights for the audio, cached per path and size
    public final float[] generate(String audioPath, int count) {
        Intrinsics.checkParameterIsNotNull((Object)audioPath, "audioPath");
        int size = Math.min(count, 10000);
        String key = audioPath + '_' + size;
        float[] randoms = historyRandoms.get(key);
        if (randoms == null || randoms.length != size) {
            randoms = new float[size];
            count = 0;
            int length = randoms.length;
            while (count < length) {
                randoms[count] = this.obtainRandom();
                ++count;
            }
            historyRandoms.put(key, randoms);
        }
        return randoms;
    }

    private final float obtainRandom() {
        float value = (float)Math.random();
        return value < MIN_HEIGHT ? value + MIN_HEIGHT : value;
    }
}
