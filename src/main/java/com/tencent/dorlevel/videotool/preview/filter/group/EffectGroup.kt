/*
 * Keeps a list of effects and a filter array side by side, so a position in the array matches the
 * effect at the same position in the list. Callers put a chosen filter into a slot, read the whole
 * array for rendering, and save or restore each effect's float parameters under that same index.
 */
package com.tencent.dorlevel.videotool.preview.filter.group

import com.tencent.aekit.target.Filter
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.getIfExist

//滤镜组
open class EffectGroup(var groupName: String) {

    private val TAG: String = "EffectGroup:$groupName"

    val effects: MutableList<Effect> = mutableListOf()

    var filters: Array<Filter?>? = null

    /**
     * Puts the new filter into the slot and returns the filter that was there before. When filters
     * is null, nothing is stored and null is returned.
     */
    fun updateSelectedEffect(index: Int, filter: Filter?): Filter? {
        LogUtil.d(TAG, "filters size is ${filters?.size}, index = $index")
        val effectFilter = filters?.getIfExist(index)
        filters?.set(index, filter)
        return effectFilter
    }

    fun getSessionFilters(): Array<Filter?>? {
        return filters
    }

    fun save(saveAll: Boolean = false): HashMap<Int, HashMap<Int, Float>> {
        val saveParams = hashMapOf<Int, HashMap<Int, Float>>()
        filters?.let {
            it.forEachIndexed { index, filter ->
                val effect = effects.getIfExist(index)
                // A slot is saved only when it holds a filter. Unless saveAll is true, effects
                // whose renderBeforeWriteVideo is set are left out.
                if (filter != null && (saveAll || effect == null || !effect.renderBeforeWriteVideo)) {
                    effects.getIfExist(index)?.saveParams()?.let {
                        saveParams.put(index, it)
                    }
                }
            }
        }
        return saveParams
    }

    fun restore(paramsMap: HashMap<Int, HashMap<Int, Float>>?): List<Int> {
        val ret = arrayListOf<Int>()
        // Each key in the map is added to the result, whether or not an effect exists at that
        // index. A null map returns an empty list.
        paramsMap?.forEach { entry ->
            effects.getIfExist(entry.key)?.restore(entry.value)
            ret.add(entry.key)
        }
        return ret
    }
}
