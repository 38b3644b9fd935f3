package com.tencent.dorlevel.videotool.preview.filter.group;

import com.tencent.aekit.target.Filter;
import com.tencent.camerasdk.kit.filters.TransitionFilter;
import com.tencent.qqfilter.library.transition.TransitionConfig;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.Metadata;

@Metadata(mv = {1, 1, 15}, d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\u00002\u00020\u0001:\u0001\u0003B\u0005\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\u0004", d2 = {"Lcom/tencent/dorlevel/videotool/preview/filter/group/TransitionGroup;",
        "Lcom/tencent/dorlevel/videotool/preview/filter/group/EffectGroup;", "()V", "TransitionEffect", "app_release"})
public final class TransitionGroup extends EffectGroup {

    @Metadata(mv = {1, 1, 15}, d1 = "\0.\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0010 \n\u0002\u0010\t\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\b\u0002\u0018\u00002\u00020\u0001B1\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u0012\f\u0010\u0006\u001a\b\u0012\u0004\u0012\u00020\b0\u0007\u0012\f\u0010\t\u001a\b\u0012\u0004\u0012\u00020\n0\u0007\u00a2\u0006\u0002\u0010\u000bJ\b\u0010\f\u001a\u00020\rH\u0016R\u0014\u0010\t\u001a\b\u0012\u0004\u0012\u00020\n0\u0007X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0014\u0010\u0006\u001a\b\u0012\u0004\u0012\u00020\b0\u0007X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u000e", d2 = {"Lcom/tencent/dorlevel/videotool/preview/filter/group/TransitionGroup$TransitionEffect;",
            "Lcom/tencent/dorlevel/videotool/preview/filter/group/Effect;", "icon", "", "name", "", "points", "", "",
            "cfg", "Lcom/tencent/qqfilter/library/transition/TransitionConfig$ConfigData;",
            "(ILjava/lang/String;Ljava/util/List;Ljava/util/List;)V", "newFilter",
            "Lcom/tencent/camerasdk/kit/filters/TransitionFilter;", "app_release"})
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
