/*
 * Models one selectable video quality level and orders levels by their numeric clarify value,
 * highest first. Each constructor fills both the numeric clarify and the string definition code
 * through the companion's two lookup tables, which map 1–7 to and from seven codes. The companion
 * also derives a clarify value from a "WxH" resolution string. It turns a definition code into
 * full or short display labels, first normalizing the code, with TVK sources shifted one level
 * down.
 */
package com.tencent.dorlevel.av.controller.data

import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.utils.view.toIntOrDefault
import com.tencent.dorlevel.widget.common.SelectableItem
import kotlin.math.max

class VideoDefinition : SelectableItem, Comparable<VideoDefinition> {
    var index = 0
    var clarify = 0
    /**
     * Never null: every constructor assigns it, and an out-of-range clarify gives an empty string.
     */
    var definition: String
    var name: String? = null
    var simpleName: String? = null
    var source: String? = null
    var downloaded = false
    var fromTvk = false
    var vip = false

    /**
     * A clarify outside 1–7, such as 0, leaves definition empty while clarify keeps the given
     * number.
     */
    constructor(index: Int, clarify: Int) {
        this.index = index
        this.clarify = clarify
        definition = clarify2Definition(clarify)
    }

    constructor(clarify: Int) {
        this.clarify = clarify
        definition = clarify2Definition(clarify)
    }

    constructor(source: String, clarify: Int) {
        this.source = source
        this.clarify = clarify
        definition = clarify2Definition(clarify)
    }

    /**
     * Only this constructor sets vip. An unknown code keeps its text as definition but yields
     * clarify 0, which sorts after every known level.
     */
    constructor(definition: String) {
        vip = true
        clarify = definition2clarify(definition)
        this.definition = definition
    }

    /**
     * Sorts higher clarify first, e.g. 5 before 3; equal clarify values return 0.
     */
    override fun compareTo(other: VideoDefinition): Int {
        return if (this.clarify > other.clarify) {
            -1
        } else if (this.clarify < other.clarify) {
            1
        } else {
            0
        }
    }

    /**
     * Levels 5, 6 and 7 are the fhd, fhd_sub_2k and fhd_sub_4k codes.
     */
    fun isOriginVideo(): Boolean {
        return clarify == 5 || clarify == 6 || clarify == 7
    }

    override fun toString(): String {
        // The builder comes from a shared pool, so the result is copied out before the builder is
        // returned with recycleStringBuilder.
        val sb = StringOptimizer.obtainStringBuilder()
        sb.append("VideoDefinition(")
        sb.append("index=").append(index)
        sb.append(", clarify=").append(clarify)
        sb.append(", definition=").append(definition)
        sb.append(", name=").append(name)
        sb.append(", source=").append(source)
        sb.append(")")
        val result = sb.toString()
        StringOptimizer.recycleStringBuilder(sb)
        return result
    }

    companion object {
        fun clarify2Definition(clarify: Int?): String {
            return when (clarify) {
                1 -> "msd"
                2 -> "sd"
                3 -> "hd"
                4 -> "shd"
                5 -> "fhd"
                6 -> "fhd_sub_2k"
                7 -> "fhd_sub_4k"
                else -> ""
            }
        }

        fun definition2clarify(definition: String): Int {
            return when (definition) {
                "msd" -> 1
                "sd" -> 2
                "hd" -> 3
                "shd" -> 4
                "fhd" -> 5
                "fhd_sub_2k" -> 6
                "fhd_sub_4k" -> 7
                else -> 0
            }
        }

        /**
         * Only the longer side counts. For example, 1920x1080 gives 1920, which is level 4.
         * Exactly 2048 gives 6, exactly 4096 gives 7, and any other size above 1920 gives 5. A
         * size below 640 or not positive gives 0.
         */
        private fun getClarityFromVideoSize(width: Int, height: Int): Int {
            val max = max(width, height)
            var clarity = 0
            if (max > 0) {
                if (max <= 640) {
                    if (max == 640) {
                        clarity = 1
                    }
                } else if (max <= 860) {
                    clarity = 2
                } else if (max <= 1280) {
                    clarity = 3
                } else {
                    clarity = if (max <= 1920) {
                        4
                    } else if (max != 2048) {
                        if (max != 4096) {
                            5
                        } else {
                            7
                        }
                    } else {
                        6
                    }
                }
            }
            return clarity
        }

        fun getClarityFromResolution(resolution: String): Int {
            // For example, "1280x720" splits into two parts, and its longer side of 1280 gives
            // level 3. Any string that does not split into exactly two parts returns 0 at once.
            val param = resolution.split("x").takeIf {
                it.size == 2
            } ?: return 0

            // Zero is passed as the default, and a zero side is counted as unknown only when both
            // sides are zero.
            val width = param[0].toIntOrDefault(0)
            val height = param[1].toIntOrDefault(0)
            return getClarityFromVideoSize(width, height)
        }

        // TVK sources are shown one level lower than their reported definition
        private fun getRealTvkDef(isFromTvk: Boolean, definition: String?): String {
            return if (isFromTvk) {
                when (definition) {
                    "hd" -> "sd"
                    "sd" -> "msd"
                    "msd" -> "msd"
                    "shd" -> "hd"
                    "fhd_sub_2k", "fhd_sub_4k", "fhd" -> "shd"
                    else -> ""
                }
            } else when (definition) {
                "msd" -> "sd"
                // Outside TVK, "msd" is raised to "sd" and any other non-null code passes through
                // unchanged, so unknown codes reach the label lookup as they are.
                null -> ""
                else -> definition
            }
        }

        /**
         * For example, a TVK "hd" becomes "sd" and gets the 480P label. A non-TVK "msd" also
         * becomes "sd" and gets the same label. isUgc changes only the "shd" label.
         */
        fun getDefName(isFromTvk: Boolean, isUgc: Boolean, definition: String?): String {
            return when (getRealTvkDef(isFromTvk, definition)) {
                "fhd_sub_2k" -> "原画 2K"
                "fhd_sub_4k" -> "原画 4K"
                "hd" -> "高清 720P"
                "sd" -> "标清 480P"
                "fhd" -> "原画 1080P+"
                "msd" -> "流畅 360P"
                "shd" -> if (isUgc) "超清 1080P" else "蓝光 1080P"
                else -> ""
            }
        }

        /**
         * Unlike getDefName, this collapses all three origin codes into one short label.
         */
        fun getDefSimpleName(isFromTvk: Boolean, isUgc: Boolean, definition: String?): String {
            return when (getRealTvkDef(isFromTvk, definition)) {
                "hd" -> "高清"
                "sd" -> "标清"
                "msd" -> "流畅"
                "shd" -> if (isUgc) {
                    "超清"
                } else {
                    "蓝光"
                }
                "fhd_sub_2k", "fhd_sub_4k", "fhd" -> "原画"
                else -> ""
            }
        }
    }
}
