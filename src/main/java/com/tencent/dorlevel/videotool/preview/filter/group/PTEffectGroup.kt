/*
 * Builds the "普通滤镜" group from two fixed sub-groups of effects. The init block appends each
 * sub-group's effects to this group's own list in order and then sizes the inherited filter array
 * to match, so one flat index covers both sub-groups. With 13 entries in the first sub-group and
 * 11 in the second, the array has 24 slots: index 0 is the pass-through "原图" and index 13 is
 * "回忆杀". Every entry except the first is a LUT effect whose file name is joined to the resource
 * manager's LUT directory only when its filter is created.
 */
package com.tencent.dorlevel.videotool.preview.filter.group

import com.tencent.aekit.openrender.internal.Frame
import com.tencent.aekit.target.Filter
import com.tencent.aekit.target.filters.EffectFilter
import com.tencent.dorlevel.R
import com.tencent.dorlevel.videotool.VTResourceManager

//滤镜资源组
class PTEffectGroup : EffectGroup("普通滤镜") {

    /**
     * Property initializers run in declaration order, so this list is already built when the init
     * block below reads it.
     */
    var subGroup: List<EffectGroup> = listOf(
            EffectGroup("动漫").apply {
                effects.addAll(listOf(
                        OriginEffects(R.drawable.filter_icon_origion,"原图", ""),
                        PTEffect(R.drawable.filter_icon_dancing_girl, "小舞粉", "", "_10041.png"),
                        PTEffect(R.drawable.filter_icon_dancing_jk_girl, "JK少女", "", "_100423.png"),
                        PTEffect(R.drawable.filter_icon_meng_right, "萌即正义", "", "_100344.png"),
                        PTEffect(R.drawable.filter_icon_high_flower, "高岭之花", "", "_10060.png"),
                        PTEffect(R.drawable.filter_icon_huaizhuqing, "淮竹青", "", "_10038.png"),
                        PTEffect(R.drawable.filter_icon_comic_beautify, "漫画颜", "", "_10039.png"),
                        PTEffect(R.drawable.filter_icon_meta_full_full, "元气满满", "", "_10040.png"),
                        PTEffect(R.drawable.filter_icon_paper_person, "纸片人", "", "_10044.png"),
                        PTEffect(R.drawable.filter_icon_e_blue, "可赛蓝", "", "_10045.png"),
                        PTEffect(R.drawable.filter_icon_sin_red, "赛音红", "", "_10052.png"),
                        PTEffect(R.drawable.filter_icon_orange, "苏沐橙", "", "_10048.png"),
                        PTEffect(R.drawable.filter_icon_youxunran, "幼驯染", "", "_10053.png")
                ))
            }
            ,
            EffectGroup("文艺").apply {
                effects.addAll(listOf(
                        PTEffect(R.drawable.filter_icon_memories, "回忆杀", "", "_10035.png"),
                        PTEffect(R.drawable.filter_icon_white_shirt, "白衬衫", "", "_10062.png"),
                        PTEffect(R.drawable.filter_icon_you_young, "少年的你", "", "_10037.png"),
                        PTEffect(R.drawable.filter_icon_heart_beat_now, "心动现场", "", "_10036.png"),
                        PTEffect(R.drawable.filter_icon_front_high_sweet, "前方高甜", "", "_10049.png"),
                        PTEffect(R.drawable.filter_icon_false_beautify, "伪素颜", "", "_10050.png"),
                        PTEffect(R.drawable.filter_icon_dusk_playground, "黄昏操场", "", "_10061.png"),
                        PTEffect(R.drawable.filter_icon_first_love_face, "初恋脸", "", "_10063.png"),
                        PTEffect(R.drawable.filter_icon_forest_style, "森系风", "", "_10046.png"),
                        PTEffect(R.drawable.filter_icon_street, "原宿街头", "", "_10047.png"),
                        PTEffect(R.drawable.filter_icon_70s, "70S", "", "_100413.png")
                ))
            }
    )

    /**
     * Its filter does nothing when set up or cleared and passes frames through unchanged, so
     * picking it shows the original picture.
     */
    class OriginEffects(icon: Int, name: String, desc: String) : Effect(icon, name, desc) {
        override fun newFilter(): Filter {
            return object : Filter() {
                /**
                 * The tag holds the anonymous filter's hashCode in hex, which tells instances
                 * apart in the log.
                 */
                override val TAG: String by lazy { "OriginFilter-${Integer.toHexString(hashCode())}" }

                override fun onClear() {
                }

                override fun onInit() {
                }

                override fun onRender(inputFrame: Frame?, currentTimestampMs: Long): Frame? {
                    // Returns the incoming frame, which may be null, without copying or changing
                    // it.
                    return inputFrame
                }

            }
        }
    }

    /**
     * lutPath is only a file name; the full path is worked out each time newFilter is called, not
     * when the effect is built.
     */
    class PTEffect(icon: Int, name: String, desc: String, private val lutPath: String) : Effect(icon, name, desc, false) {
        override fun newFilter(): EffectFilter {
            return EffectFilter(getLutPath(lutPath))
        }

        private fun getLutPath(path: String): String {
            val dir = VTResourceManager.getLutDir()
            // If the directory is null, the bare file name is passed to the filter as is;
            // otherwise "_10041.png" becomes "<dir>/_10041.png".
            return if (dir != null) "$dir/$path" else path
        }
    }

    init {
        // Sub-groups are appended in list order, which fixes the flat indices that
        // updateSelectedEffect, save and restore use.
        subGroup.forEach {
            effects.addAll(it.effects)
        }
        // Every slot starts as null until a filter is put there.
        filters = arrayOfNulls(effects.size)
    }

}
