package com.tencent.dorlevel.videotool.preview.filter.group;

import com.tencent.aekit.target.Filter;
import com.tencent.aekit.target.filters.PTStickerFilter;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class PTStickerGroup extends EffectGroup {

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
