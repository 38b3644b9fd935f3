package com.tencent.dorlevel.videotool.preview.listener;

import com.tencent.dorlevel.videotool.preview.filter.group.Effect;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

@Metadata(mv = {1, 1, 15}, d1 = "\0\u001c\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\0\bf\u0018\u00002\u00020\u0001J\u0018\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u00052\u0006\u0010\u0006\u001a\u00020\u0007H\u0016\u00a8\u0006\b", d2 = {"Lcom/tencent/dorlevel/videotool/preview/listener/EffectItemSelectedListener;", "", "onItemSelected", "", "index", "", "effect", "Lcom/tencent/dorlevel/videotool/preview/filter/group/Effect;", "app_release"})
public interface EffectItemSelectedListener {
    void onItemSelected(int i, Effect effect);

    @Metadata(mv = {1, 1, 15})
    public final class DefaultImpls {
        public static void onItemSelected(EffectItemSelectedListener effectItemSelectedListener, int i, Effect effect) {
            Intrinsics.checkParameterIsNotNull(effect, "effect");
        }
    }
}
