package com.tencent.dorlevel.videotool.view.timebar;

import android.util.LruCache;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

@Metadata(mv = {1, 1, 15}, d1 = "\0&\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u0014\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0010\b\n\0\n\u0002\u0010\u0007\n\u0002\b\u0002\u0018\0 \u000b2\u00020\u0001:\u0001\u000bB\u0005¢\u0006\u0002\u0010\u0002J\u0016\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\bJ\b\u0010\t\u001a\u00020\nH\u0002¨\u0006\f", d2 = {"Lcom/tencent/dorlevel/videotool/view/timebar/AudioTimerBarGenerator;", "", "()V", "generate", "", "audioPath", "", "count", "", "obtainRandom", "", "Companion", "app_release"})
public final class AudioTimerBarGenerator {
    private static final int MAX_COUNT = 10000;
    private static final float MIN_HEIGHT = 0.2f;
    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
    private static final LruCache<String, float[]> historyRandoms = new LruCache<>(20);

    @Metadata(mv = {1, 1, 15}, d1 = "\0&\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\b\n\0\n\u0002\u0010\u0007\n\0\n\u0002\u0018\u0002\n\u0002\u0010\u000e\n\u0002\u0010\u0014\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002¢\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082T¢\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082T¢\u0006\u0002\n\0R\u001a\u0010\u0007\u001a\u000e\u0012\u0004\u0012\u00020\t\u0012\u0004\u0012\u00020\n0\bX\u0082\u0004¢\u0006\u0002\n\0¨\u0006\u000b", d2 = {"Lcom/tencent/dorlevel/videotool/view/timebar/AudioTimerBarGenerator$Companion;", "", "()V", "MAX_COUNT", "", "MIN_HEIGHT", "", "historyRandoms", "Landroid/util/LruCache;", "", "", "app_release"})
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
        int size = Math.max(count, 10000);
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
