/*
 * Builds a list item with a title, a horizontal inner RecyclerView of collected entries and an
 * optional more button. getItemView inflates the layout once, removes the inner list's side
 * margins and attaches a horizontal layout manager with an empty BaseAdapter2. On each bind,
 * boundDataToItem sets the title, and bindFavList refills that adapter: it keeps only
 * GroupMangaItemData entries and appends one trailing tile chosen by item count. bindMoreBtn shows
 * the button only when there are more than three items. Reports are sent on bind, whenever inner
 * scrolling stops, when the button is shown and when it is clicked.
 */
package com.tencent.dorlevel.view.builder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.send
import com.tencent.dorlevel.router.Router
import com.tencent.dorlevel.utils.ImageLoader
import com.tencent.dorlevel.view.BaseAdapter2
import com.tencent.dorlevel.view.ItemStyle
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.view.data.CoverImageViewData
import com.tencent.dorlevel.view.data.EmptyCollectData
import com.tencent.dorlevel.view.data.FollowTabFavMangaData
import com.tencent.dorlevel.view.data.GroupMangaItemData
import com.tencent.dorlevel.widget.LaputaViewHolder

class MyCollectLayoutItemBuilder : BaseItemBuilder<FollowTabFavMangaData>() {

    override fun getItemView(context: Context, parent: ViewGroup): View {
        val view = LayoutInflater.from(context).inflate(R.layout.my_collect_layout_item, parent, false)

        val innnerRV = view.findViewById<RecyclerView>(R.id.inner_rv_item_rv)
        val innerLayoutParams = innnerRV.layoutParams
        // 修正 inner rv 的边距
        if (innerLayoutParams is LinearLayout.LayoutParams) {
            innerLayoutParams.leftMargin = 0
            innerLayoutParams.rightMargin = 0
            // The params object is reassigned so the margin change is applied to the view.
            innnerRV.layoutParams = innerLayoutParams
        }
        innnerRV.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // The adapter is created here once per view, and bindFavList reuses it on every bind
        // through a cast.
        innnerRV.adapter = BaseAdapter2<BaseData>(context)


        // The layout's own more text is always hidden, because bindMoreBtn uses a separate Button
        // for this.
        val more = view.findViewById<TextView>(R.id.inner_rv_item_more)
        more.visibility = View.GONE

        return view
    }

    override fun boundDataToItem(context: Context, holder: LaputaViewHolder,
                                 data: FollowTabFavMangaData, mOnViewClickListener: OnViewClickListener?,
                                 mRVScrollListen: RecyclerView.OnScrollListener?,
                                 businessId: Int, tabName: String, third_id: String, itemStyle: ItemStyle?) {

        // 标题
        val title: TextView = holder.findView(R.id.inner_rv_item_title)
        title.text = data.title
        bindFavList(holder, data, mOnViewClickListener)

        // 查看更多的按钮
        bindMoreBtn(holder, data, context)

        // 数据上报
        ReportManager2.instance.send(data.page_Id,
                operObjType = "", operObjId = "", operId = "", exOper = data.title,
                moduleId = data.ext1)


        // 曝光回调
        mOnViewClickListener?.onViewShown("", holder.layoutPosition, 0, data)


    }

    private fun bindFavList(holder: LaputaViewHolder, data: FollowTabFavMangaData, onViewClickListener: OnViewClickListener?) {
        val innnerRV = holder.findView<RecyclerView>(R.id.inner_rv_item_rv)

        // If the adapter is not a BaseAdapter2, the list contents are left unchanged, but the
        // scroll listener below is still replaced.
        val innerAdapter = innnerRV.adapter as? BaseAdapter2<BaseData>
        if (innerAdapter != null) {
            val moreMangas = ArrayList<BaseData>()
            // Items that are not GroupMangaItemData are dropped, but the size checks below count
            // the unfiltered data.items. For example, four items with one of another type give
            // three entries plus the cover tile.
            data.items.forEach {
                if (it is GroupMangaItemData) {
                    moreMangas.add(it)
                }
            }

            // The trailing tile depends on the count. More than 3 adds a cover image that links to
            // jumpUrl, 2 adds EmptyCollectData(false) and 1 adds EmptyCollectData(true). Exactly 3
            // or 0 adds nothing.
            if (data.items.size > 3) {
                val coverImage = CoverImageViewData()
                // 16.0 / 9.0 gives a ratio of about 1.78.
                coverImage.ratio = 16.0 / 9.0
                coverImage.url = ImageLoader.DrawableUriUtil.getUri(R.drawable.bg_guess_what_yout_chasing_default).toString()
                coverImage.jumpUrl = data.jumpUrl
                coverImage.sesId = "1"
                coverImage.exOper = data.title
                coverImage.ext1 = data.ext1
                coverImage.dataFrom = data.dataFrom

                moreMangas.add(coverImage)
            } else if (data.items.size == 2) {
                moreMangas.add(EmptyCollectData(false))
            } else if (data.items.size == 1) {
                moreMangas.add(EmptyCollectData(true))
            }



            // The listener is set on every bind, so a recycled view reports to the listener passed
            // for its current data.
            innerAdapter.mOnViewClickListener = onViewClickListener
            innerAdapter.setData(moreMangas)
        }

        // Recycled holders would otherwise gain one more listener per bind, and each stop would be
        // reported several times with stale data. This call also removes any other scroll listener
        // on the inner list.
        innnerRV.clearOnScrollListeners()
        innnerRV.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Reporting only on idle gives one report each time a scroll settles, not one per
                // frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 滚动停止后上报
                    ReportManager2.instance.send(data.page_Id,
                            operObjType = "", operObjId = "", operId = "", exOper = data.title,
                            moduleId = data.ext1)
                }
            }
        })

    }

    private fun bindMoreBtn(holder: LaputaViewHolder, data: FollowTabFavMangaData, context: Context) {
        val moreBtn = holder.findView<Button>(R.id.my_collect_item_more)

        // This uses the same threshold of more than three items as the cover tile in bindFavList.
        if (data.items.size > 3) {
            moreBtn.visibility = View.VISIBLE
            moreBtn.text = data.moreText
            moreBtn.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // Navigation happens first, and the report that follows sends the button's
                    // current text as buttonName.
                    Router.buildRelative(data.jumpUrl).go(context)

                    // 点击事件上报
                    ReportManager2.instance.send(data.page_Id,
                            operObjType = "", operObjId = "", operId = "", exOper = data.title,
                            moduleId = data.ext1, buttonName = moreBtn.text.toString())
                }
            })

            // 按钮展示上报
            ReportManager2.instance.send(data.page_Id,
                    operObjType = "", operObjId = "", operId = "", exOper = data.title,
                    moduleId = data.ext1)

        } else {
            // With three or fewer items the button is hidden, but the click listener from an
            // earlier bind stays attached.
            moreBtn.visibility = View.GONE
        }
    }
}
