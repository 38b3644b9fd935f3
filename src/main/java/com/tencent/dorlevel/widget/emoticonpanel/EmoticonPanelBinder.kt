package com.tencent.dorlevel.widget.emoticonpanel

import android.content.Context
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.tencent.dorlevel.comment.EmotionPanelEvent
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.widget.emoticonpanel.adapter.BaseEmoticonAdapter
import com.tencent.dorlevel.widget.emoticonpanel.adapter.TabIconAdapter
import com.tencent.dorlevel.widget.emoticonpanel.model.EmoticonTabData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * Fills an emoticon panel from the panel runtime's tabs: the tab icons in [tabIconList], one page
 * of emoticon rows per tab in the pager (tab click and page swipe kept in step), and each clicked
 * emoticon's text sent to [handler] as message 0 while the panel is on screen.
 */
object EmoticonPanelBinder {

    fun bindViews(context: Context, handler: Handler, tabIconList: RecyclerView, viewPager: ViewPager) {
        val tabs: List<EmoticonTabData> = PanelEngineSingleton.instance.panelRuntime?.getEmoticonTabData() ?: emptyList()

        val tabAdapter = TabIconAdapter(context, tabs)
        tabIconList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        tabIconList.adapter = tabAdapter
        tabAdapter.onTabClickListener = object : TabIconAdapter.OnIconClickListener {
            override fun onImgClick(view: View, tabItem: EmoticonTabData) {
                viewPager.currentItem = tabAdapter.getIndexByTabId(tabItem.id)
            }
        }

        viewPager.adapter = object : PagerAdapter() {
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
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                tabAdapter.setTabBgColor(position)
            }
        })

        // A clicked emoticon is posted by its tab as event 100 + tab type carrying its text
        // (EmoticonTabData.onEmoticonClick); the panel on screen takes the text.
        viewPager.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            private var clicks: Disposable? = null

            override fun onViewAttachedToWindow(v: View) {
                clicks?.dispose()
                clicks = RxBus.instance.toFlowable(EmotionPanelEvent::class.java)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { event ->
                            val text = event.text
                            if (event.type in 100..199 && text != null && viewPager.isShown) {
                                handler.obtainMessage(0, text).sendToTarget()
                            }
                        }
            }

            override fun onViewDetachedFromWindow(v: View) {
                clicks?.dispose()
                clicks = null
            }
        })
    }
}
