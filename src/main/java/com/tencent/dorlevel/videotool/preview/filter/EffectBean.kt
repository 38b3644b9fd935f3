/*
 * Holds the fixed list of effect groups and works on them by group index and effect index: it
 * creates filters for chosen effects, removes or cancels them, and iterates over all effects or
 * live filters. The group list is built lazily on first use, and every other member reaches the
 * groups through it. Selections are saved as an array with one nullable map per group, in group
 * order. That array can be turned into JSON and back, and restore turns it into per-group effect
 * index lists that applyEffects accepts.
 */
package com.tencent.dorlevel.videotool.preview.filter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.aekit.target.Filter
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.getIfExist
import com.tencent.dorlevel.videotool.preview.filter.group.Effect
import com.tencent.dorlevel.videotool.preview.filter.group.EffectGroup
import com.tencent.dorlevel.videotool.preview.filter.group.PTEffectGroup
import java.lang.reflect.Type

class EffectBean {
    companion object {
        /**
         * True only when at least one entry is a non-null, non-empty map, so [null, {}] gives
         * false; saveToJson uses this to return null instead of writing JSON.
         */
        fun checkValid(params: Array<HashMap<Int, HashMap<Int, Float>>?>?): Boolean {
            if (params == null || params.isEmpty()) {
                return false
            }
            params.forEach { map ->
                if (map != null && map.size > 0) {
                    return true
                }
            }
            return false
        }
    }

    private val effectGroupBase: ArrayList<EffectGroup> by lazy {
        createEffectGroupBase()
    }

    // The base groups by index: 0 the look filters (with their sub-groups), 1 the beautify effects.
    private fun createEffectGroupBase(): ArrayList<EffectGroup> = arrayListOf(PTEffectGroup(), EffectGroup("美颜"))

    private val allEffects: ArrayList<Effect> by lazy {
        val list = arrayListOf<Effect>()
        effectGroupBase.forEach {
            list.addAll(it.effects)
        }
        list
    }

    /**
     * Falls back to an empty list if group 0 is not a PTEffectGroup.
     */
    val normalEffectSubGroups:List<EffectGroup> by lazy {
        (effectGroupBase[0] as? PTEffectGroup)?.subGroup ?: arrayListOf()
    }

    val beautifyEffects:List<Effect> by lazy {
        effectGroupBase[1].effects
    }

    /**
     * Gives null when either lookup yields null; getFiltersInGroup, addEffect and removeEffect
     * index the group list directly instead.
     */
    fun getEffect(groupIndex: Int, effectIndex: Int): Effect? {
        return effectGroupBase.getIfExist(groupIndex)?.effects?.getIfExist(effectIndex)
    }

    fun getFiltersInGroup(groupIndex: Int): Array<Filter?>? {
        return effectGroupBase[groupIndex].getSessionFilters()
    }

    fun forEachFilter(action:(groupIndex: Int, index: Int, filter: Filter)->Unit) {
        effectGroupBase.forEachIndexed { group, effectGroup ->
            effectGroup.filters?.forEachIndexed {index,filter ->
                if (filter!=null) {
                    action(group,index,filter)
                }
            }
        }
    }

    fun forEachEffect(action:(groupIndex: Int, index: Int, filter: Effect)->Unit) {
        effectGroupBase.forEachIndexed { group, effectGroup ->
            effectGroup.effects.forEachIndexed {index,effect ->
                action(group,index,effect)
            }
        }
    }

    fun addEffect(groupIndex: Int, effectIndex: Int, filter: Filter) {
        effectGroupBase[groupIndex].updateSelectedEffect(effectIndex, filter)
    }

    /**
     * Each call makes a new filter from the effect and registers onFilterInit as the filter's init
     * callback before storing it in the group. An effect that cannot be found is ignored.
     */
    fun applyEffect(groupIndex: Int, effectIndex: Int) {
        getEffect(groupIndex, effectIndex)?.let { effect ->
            val filter = effect.newFilter()
            filter.onInitCallback = { effect.onFilterInit(filter) }
            addEffect(groupIndex, effectIndex, filter)
        }
    }

    /**
     * The array position is the group index and each list holds effect indices; restore returns
     * this same shape.
     */
    fun applyEffects(groupIndexs: Array<List<Int>?>) {
        groupIndexs.forEachIndexed { index, list ->
            list?.forEach {
                applyEffect(index, it)
            }
        }
    }

    fun removeEffect(groupIndex: Int, effectIndex: Int): Filter? {
        return effectGroupBase[groupIndex].updateSelectedEffect(effectIndex, null)
    }

    /**
     * Sets each non-null slot of the group's session filter array to null and returns those
     * filters in slot order; a null array gives an empty list.
     */
    fun cancelEffect(groupIndex: Int): List<Filter> {
        val result = arrayListOf<Filter>()
        val filters = getFiltersInGroup(groupIndex)
        filters?.forEachIndexed { index, filter ->
            if (filter!=null){
                result.add(filter)
                filters[index] = null
            }
        }
        return result
    }

    /**
     * Goes through every group index in order, so the result lists group 0's filters first.
     */
    fun cancelAllEffect(): List<Filter> {
        val result = arrayListOf<Filter>()
        effectGroupBase.indices.forEach {
            result.addAll(cancelEffect(it))
        }
        return result
    }

    /**
     * The result has one entry per group, in group order; saveAll is passed unchanged to each
     * group's save.
     */
    fun save(saveAll:Boolean = false): Array<HashMap<Int, HashMap<Int, Float>>?> {
        val arrayHashMap = arrayOfNulls<HashMap<Int, HashMap<Int, Float>>>(effectGroupBase.size)
        effectGroupBase.forEachIndexed { index, effectGroup ->
            arrayHashMap[index] = effectGroup.save(saveAll)
        }
        return arrayHashMap
    }

    fun saveToJson(params: Array<HashMap<Int, HashMap<Int, Float>>?>?): String? {
        return if (checkValid(params)) Gson().toJson(params) else null
    }

    /**
     * params entry i goes to group i, so more entries than groups fails on the index; null params
     * gives an empty array.
     */
    fun restore(params: Array<HashMap<Int, HashMap<Int, Float>>?>?) :Array<List<Int>?>{
        val arrayIndexList = arrayOfNulls<List<Int>>(params?.size?:0)
        params?.forEachIndexed { index, map ->
            arrayIndexList[index] = effectGroupBase[index].restore(map)
        }
        return arrayIndexList
    }

    /**
     * json 到特效参数的转换
     */
    fun restoreFromJson(jsString: String): Array<HashMap<Int, HashMap<Int, Float>>?>? {
        var outputMaps: Array<HashMap<Int, HashMap<Int, Float>>?>?
        try {
            // The TypeToken keeps the nested generic types that Gson needs to build the maps.
            val restoreFromJsonType: Type = object : TypeToken<Array<HashMap<Int, HashMap<Int, Float>>?>>() {}.type
            outputMaps = Gson().fromJson(jsString, restoreFromJsonType)
        } catch (e: Exception) {
            LogUtil.w("VoiceData", "parse json error," + e.message + " json string is " + jsString)
            outputMaps = null
        }
        return outputMaps
    }
}
