package com.tencent.dorlevel.videotool.fragment

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.tencent.dorlevel.videotool.preview.filter.group.Effect
import com.tencent.dorlevel.videotool.preview.filter.group.EffectGroup

/**
 * The camera page's swipe over the preview: one empty page per look filter of [groups], in their order,
 * so a swipe picks the next or previous filter.
 */
class FilterViewPagerAdapter(groups: List<EffectGroup>) : PagerAdapter() {

    private val effects: List<Effect> = groups.flatMap { it.effects }

    override fun getCount() = effects.size

    override fun isViewFromObject(view: View, obj: Any) = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any = View(container.context).also { container.addView(it) }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = container.removeView(obj as View)

    fun getSelectedEffectByPos(position: Int): Effect? = effects.getOrNull(position)

    fun getRealPosition(effect: Effect): Int = effects.indexOf(effect)
}
