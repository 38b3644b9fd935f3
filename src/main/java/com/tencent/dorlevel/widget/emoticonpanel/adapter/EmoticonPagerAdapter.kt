package com.tencent.dorlevel.widget.emoticonpanel.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import com.tencent.dorlevel.widget.emoticonpanel.model.EmoticonTabData

/**
 * One page per emoticon tab of the panel runtime: the tab's emoticons in rows (BaseEmoticonAdapter).
 * No tabs (no runtime) gives an empty pager.
 */
class EmoticonPagerAdapter(private val context: Context, tabs: List<EmoticonTabData>?) : PagerAdapter() {

    private val tabs: List<EmoticonTabData> = tabs ?: emptyList()

    override fun getCount(): Int = tabs.size

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = RecyclerView(context)
        page.layoutManager = LinearLayoutManager(context)
        page.adapter = BaseEmoticonAdapter(context, tabs[position])
        container.addView(page, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
