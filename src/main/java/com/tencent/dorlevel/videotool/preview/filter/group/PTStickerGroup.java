package com.tencent.dorlevel.videotool.preview.filter.group;

import com.tencent.aekit.target.Filter;
import com.tencent.aekit.target.filters.PTStickerFilter;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.Metadata;

@Metadata(mv = {1, 1, 15}, d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\u00002\u00020\u0001:\u0001\u0003B\u0005\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\u0004", d2 = {"Lcom/tencent/dorlevel/videotool/preview/filter/group/PTStickerGroup;",
        "Lcom/tencent/dorlevel/videotool/preview/filter/group/EffectGroup;", "()V", "PTStickerEffect", "app_release"})
public final class PTStickerGroup extends EffectGroup {

    @Metadata(mv = {1, 1, 15}, d1 = "\0\u001e\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\b\u0002\u0018\u00002\u00020\u0001B\u001d\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u0012\u0006\u0010\u0006\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0007J\b\u0010\b\u001a\u00020\tH\u0016R\u000e\u0010\u0006\u001a\u00020\u0005X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\n", d2 = {"Lcom/tencent/dorlevel/videotool/preview/filter/group/PTStickerGroup$PTStickerEffect;",
            "Lcom/tencent/dorlevel/videotool/preview/filter/group/Effect;", "icon", "", "name", "", "materialPath",
            "(ILjava/lang/String;Ljava/lang/String;)V", "newFilter",
            "Lcom/tencent/aekit/target/filters/PTStickerFilter;", "app_release"})
    private static final class PTStickerEffect extends Effect {
        private final String materialPath;

        public PTStickerEffect(int i, String name, String materialPath) {
            super(i, name, null, false, 12, null);
            this.materialPath = materialPath;
        }

        public final PTStickerFilter newFilter() {
            return new PTStickerFilter(this.materialPath);
        }
    }

    public PTStickerGroup() {
        super("\u4eba\u8138\u6302\u4ef6");
        List list = CollectionsKt.listOf(new PTStickerEffect[]{new PTStickerEffect(0, "\u53ef\u7231\u5ba0\u7269", "assets://ptsticker/video_cutepets"),
                new PTStickerEffect(0, "\u8774\u8776", "assets://ptsticker/video_hudie"),
                new PTStickerEffect(0, "\u76ae\u5361\u4e18", "assets://ptsticker/video_pikachu"),
                new PTStickerEffect(0, "\u6a21\u4eff", "assets://ptsticker/video_expression_level1"),
                new PTStickerEffect(0, "MV.\u67aa", "assets://ptsticker/video_mv_gun"),
                new PTStickerEffect(0, "\u670b\u53cb\u5708", "assets://ptsticker/video_pyq_msn"),
                new PTStickerEffect(0, "\u56db\u683c\u9713\u8679", "assets://ptsticker/video_sigenihong"),
                new PTStickerEffect(0, "\u5ef6\u79a7\u8272", "assets://ptsticker/video_YanxiColor"),
                new PTStickerEffect(0, "\u9634\u9633\u8138", "assets://ptsticker/video_yinyanglian"),
                new PTStickerEffect(0, "\u5143\u5b9d", "assets://ptsticker/video_yuanbao"),
                new PTStickerEffect(0, "3\u683c\u6a21\u7cca", "assets://ptsticker/video_3geblurtext"),
                new PTStickerEffect(0, "\u7f8e\u5986\u590d\u53e4", "assets://ptsticker/video_yuansufugu"),
                new PTStickerEffect(0, "\u8bfb\u4e66\u732b", "assets://ptsticker/video_dushumao"),
                new PTStickerEffect(0, "\u50cf\u7d20\u732b", "assets://ptsticker/video_Q520ma"),
                new PTStickerEffect(0, "\u9ad8\u8d35\u5983", "assets://ptsticker/video_gaoguifei1")});
        getEffects().addAll((Collection) list);
        setFilters(new Filter[getEffects().size()]);
    }
}
