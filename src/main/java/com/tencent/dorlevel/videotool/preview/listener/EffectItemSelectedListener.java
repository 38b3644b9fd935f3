package com.tencent.dorlevel.videotool.preview.listener;

import com.tencent.dorlevel.videotool.preview.filter.group.Effect;

import kotlin.e.b.k_2;
import kotlin.m;

@m(a = {1, 1, 15}, b = "\0\u001c\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\0\bf\u0018\u00002\u00020\u0001J\u0018\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u00052\u0006\u0010\u0006\u001a\u00020\u0007H\u0016\u00a8\u0006\b", c = {"Lcom/tencent/dorlevel/videotool/preview/listener/EffectItemSelectedListener;", "", "onItemSelected", "", "index", "", "effect", "Lcom/tencent/dorlevel/videotool/preview/filter/group/Effect;", "app_release"})
public interface EffectItemSelectedListener {
    void onItemSelected(int i, Effect effect);

    @m(a = {1, 1, 15})
    public final class DefaultImpls {
        public static void onItemSelected(EffectItemSelectedListener effectItemSelectedListener, int i, Effect effect) {
            k_2.b(effect, "effect");
        }
    }
}
