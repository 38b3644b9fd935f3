package com.tencent.dorlevel.videotool.preview.filter.group;

import com.tencent.aekit.target.Filter;
import com.tencent.camerasdk.kit.filters.TransitionFilter;
import com.tencent.qqfilter.library.transition.TransitionConfig;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class TransitionGroup extends EffectGroup {

    private static final class TransitionEffect extends Effect {
        private final List<TransitionConfig.ConfigData> cfg;
        private final List<Long> points;

        public TransitionEffect(int i, String name, List<Long> points, List<? extends TransitionConfig.ConfigData> cfg) {
            super(i, name, null, false, 12, null);
            this.points = points;
            this.cfg = (List<TransitionConfig.ConfigData>) cfg;
        }

        public final TransitionFilter newFilter() {
            return new TransitionFilter(this.points, this.cfg);
        }
    }

    public TransitionGroup() {
        super("\u8f6c\u573a");
        List list = CollectionsKt.listOf(new TransitionEffect[]{new TransitionEffect(0, "\u795e\u5947\u5207\u6362", CollectionsKt.listOf(Long.valueOf(2000L)), CollectionsKt.listOf(TransitionConfig.getConfigData(1))),
                new TransitionEffect(0, "\u64e6\u9664", CollectionsKt.listOf(Long.valueOf(2000L)), CollectionsKt.listOf(TransitionConfig.getConfigData(3))),
                new TransitionEffect(0, "\u892a\u8272", CollectionsKt.listOf(Long.valueOf(2000L)), CollectionsKt.listOf(TransitionConfig.getConfigData(4))),
                new TransitionEffect(0, "\u53e0\u9ed1", CollectionsKt.listOf(Long.valueOf(2000L)), CollectionsKt.listOf(TransitionConfig.getConfigData(5))),
                new TransitionEffect(0, "\u653e\u5927", CollectionsKt.listOf(Long.valueOf(2000L)), CollectionsKt.listOf(TransitionConfig.getConfigData(6))),
                new TransitionEffect(0, "\u64e6\u96641", CollectionsKt.listOf(Long.valueOf(2000L)), CollectionsKt.listOf(TransitionConfig.getConfigData(7))),
                new TransitionEffect(0, "\u95ea\u767d", CollectionsKt.listOf(Long.valueOf(2000L)), CollectionsKt.listOf(TransitionConfig.getConfigData(8))),
                new TransitionEffect(0, "\u6a2a\u6ed1", CollectionsKt.listOf(Long.valueOf(2000L)), CollectionsKt.listOf(TransitionConfig.getConfigData(9))),
                new TransitionEffect(0, "\u5feb\u95ea", CollectionsKt.listOf(Long.valueOf(2000L)), CollectionsKt.listOf(TransitionConfig.getConfigData(10))),
                new TransitionEffect(0, "\u5207\u5272", CollectionsKt.listOf(Long.valueOf(2000L)), CollectionsKt.listOf(TransitionConfig.getConfigData(11))),
                new TransitionEffect(0, "\u7ffb\u8f6c", CollectionsKt.listOf(Long.valueOf(2000L)), CollectionsKt.listOf(TransitionConfig.getConfigData(12))),
                new TransitionEffect(0, "\u91cd\u7ec41", CollectionsKt.listOf(Long.valueOf(2000L)), CollectionsKt.listOf(TransitionConfig.getConfigData(13))),
                new TransitionEffect(0, "\u91cd\u7ec42", CollectionsKt.listOf(Long.valueOf(2000L)), CollectionsKt.listOf(TransitionConfig.getConfigData(14))),
                new TransitionEffect(0, "\u91cd\u7ec43", CollectionsKt.listOf(Long.valueOf(2000L)), CollectionsKt.listOf(TransitionConfig.getConfigData(15)))});
        getEffects().addAll((Collection) list);
        setFilters(new Filter[getEffects().size()]);
    }
}
