/*
 * Binds a profile collection row that holds up to three manga slots. Binding hides every slot,
 * then fills and shows one slot for each entry in the data list, in list order. Each shown slot
 * gets a cover, a type icon, a name, an info line, a private flag and a click handler, and queues
 * an exposure report. Only the first adapter row gets extra top padding.
 */
package com.tencent.dorlevel.view.builder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewSwitcher

import androidx.core.view.updatePadding
import androidx.recyclerview.widget.RecyclerView

import com.tencent.dorlevel.R
import com.tencent.dorlevel.navigation.ExposureReportUtils
import com.tencent.dorlevel.navigation.profile.data.ProfileCollectItemData
import com.tencent.dorlevel.report.ReportManager
import com.tencent.dorlevel.report.data.BizReportData
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.FrescoUtil
import com.tencent.dorlevel.utils.load
import com.tencent.dorlevel.utils.UrlUtil
import com.tencent.dorlevel.view.ItemStyle
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.view.data.GroupMangaItemData
import com.tencent.dorlevel.widget.LaputaViewHolder

class ProfileCollectBuilder : BaseItemBuilder<ProfileCollectItemData>() {

    /**
     * Slot view ids in display order. The entry at index i of data.list is bound to the slot at
     * index i.
     */
    private val mProfileCollectMangaLayoutId = arrayOf(
        R.id.collect_manga_item0,
        R.id.collect_manga_item1,
        R.id.collect_manga_item2
    )

    override fun getItemView(context: Context, parent: ViewGroup): View {
        return LayoutInflater.from(context).inflate(R.layout.profile_collect_list_item, parent, false)
    }

    override fun boundDataToItem(context: Context, holder: LaputaViewHolder, data: ProfileCollectItemData, mOnViewClickListener: OnViewClickListener?, mRVScrollListen: RecyclerView.OnScrollListener?, businessId: Int, tabName: String, third_id: String, itemStyle: ItemStyle?) {
        //隐藏所有manga
        for (index in 0..2) {
            // Holders are reused, so every slot is hidden first. Otherwise a row with fewer
            // entries would still show slots left over from an earlier bind. INVISIBLE keeps each
            // slot's space in the layout.
            holder.findView<View>(mProfileCollectMangaLayoutId[index]).visibility = View.INVISIBLE
        }
        //显示漫画
        val list = data.list
        for (position in list.withIndex()) {
            val mangaItem: GroupMangaItemData = position.value

            // 加载图片
            mangaItem.apply {
                // The cover request is sized at 108 by 144 dp, converted to pixels for this
                // context.
                FrescoUtil.load(holder.findView<View>(mProfileCollectMangaLayoutId[position.index]).findViewById(R.id.cover), UrlUtil.toUri(coverUrl), ConvertUtil.dp2px(108f, context), ConvertUtil.dp2px(144f, context))
                //加载类型
                setMangaTypeDrawable(context, type, holder.findView<View>(mProfileCollectMangaLayoutId[position.index]).findViewById(R.id.type))
                //漫画名
                holder.findView<View>(mProfileCollectMangaLayoutId[position.index]).findViewById<TextView>(R.id.name).text = name

                //漫画信息，默认显示infoColor
                with(holder.findView<View>(mProfileCollectMangaLayoutId[position.index]).findViewById<ViewSwitcher>(R.id.bottom_bar)) {
                    // This is set again on every bind because a recycled switcher may still show
                    // its other child.
                    displayedChild = 1
                }
                holder.findView<View>(mProfileCollectMangaLayoutId[position.index]).findViewById<TextView>(R.id.info).apply {
                    text = info
                    setTextColor(getMangaInfoColor())
                }

                holder.findView<View>(mProfileCollectMangaLayoutId[position.index]).visibility = View.VISIBLE
                holder.findView<View>(mProfileCollectMangaLayoutId[position.index]).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        // The click first reports a business event with this item's report type
                        // and id. It then forwards the item as BaseData with the holder's adapter
                        // position, which is read at click time.
                        ReportManager.reportBizData("119", null, null, null, "2", "20220", null, null, null, reportObjType, reportRetId)
                        mOnViewClickListener?.onViewClick(v, this@apply as BaseData, holder.adapterPosition)
                    }
                })
                // The flag shows only when isPrivate is exactly 1. Any other value hides it with
                // GONE.
                holder.findView<View>(mProfileCollectMangaLayoutId[position.index]).findViewById<ImageView>(R.id.private_read_flag).visibility = if (isPrivate == 1L) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                // One exposure record is queued for each shown slot, tagged with the row's page
                // id. Every rebind queues the records again.
                ExposureReportUtils.addReportData(BizReportData().apply {
                    this.pageId = data.page_Id
                    this.operObjType = "3"
                    this.operObjId = "30080"
                    this.objType = reportObjType
                    this.retId = reportRetId
                })
            }
        }
        val view = holder.itemView
        // Position 0 gets 15 dp of top padding. All other positions are reset to 0, so a recycled
        // first-row view loses the padding.
        view.updatePadding(top = if (holder.adapterPosition == 0) ConvertUtil.dp2px(15f, context) else 0)

    }
}
