/*
 * Binds a profile row of collected manga cells from ProfileCollectItemData. All three slots are
 * hidden first. Each list entry then fills the slot with the same index: cover, type badge, name,
 * info text, private-read flag and click listener. An exposure report is sent for each entry on
 * every bind. Taps on a cell send their own click report before forwarding to the shared
 * OnViewClickListener. The row's top padding depends on its adapter position.
 */
package com.tencent.nijigen.view.builder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewSwitcher
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.DraweeView
import com.tencent.nijigen.R
import com.tencent.nijigen.extensions.send
import com.tencent.nijigen.navigation.ExposureReportUtils
import com.tencent.nijigen.navigation.profile.data.ProfileCollectItemData
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.report.data.BizReportData
import com.tencent.nijigen.utils.ConvertUtil
import com.tencent.nijigen.utils.ImageLoader
import com.tencent.nijigen.utils.ImageUrlUtils
import com.tencent.nijigen.view.ItemStyle
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.GroupMangaItemData
import com.tencent.dorlevel.widget.LaputaViewHolder

class ProfileCollectBuilder : BaseItemBuilder<ProfileCollectItemData>() {
    override fun getItemView(context: Context, parent: ViewGroup): View {
        return LayoutInflater.from(context).inflate(R.layout.profile_collect_list_item, parent, false)
    }

    private val mProfileCollectMangaLayoutId = arrayOf(R.id.collect_manga_item0, R.id.collect_manga_item1, R.id.collect_manga_item2)

    override fun boundDataToItem(context: Context, holder: LaputaViewHolder, data: ProfileCollectItemData, mOnViewClickListener: OnViewClickListener?, mRVScrollListen: RecyclerView.OnScrollListener?, businessId: Int, tabName: String, third_id: String, itemStyle: ItemStyle?) {
        // Hiding every slot first keeps a recycled row with fewer entries from showing stale
        // cells. INVISIBLE rather than GONE keeps the empty slots' space, so filled cells stay in
        // place. With two entries, slot 2 stays invisible.
        for (id in mProfileCollectMangaLayoutId) {
            holder.findView<View>(id).visibility = View.INVISIBLE
        }

        // Each entry is matched to a slot by list index. Covers are requested at 108x144 dp,
        // converted to pixels for the current display.
        data.list.forEachIndexed { index, manga ->
            ImageLoader.loadImg(holder.findView<View>(mProfileCollectMangaLayoutId[index]).findViewById<DraweeView<*>>(R.id.cover),
                ImageUrlUtils.formatCoverUrl(manga.getCoverUrl()),
                ConvertUtil.dp2px(108F, context), ConvertUtil.dp2px(144F, context))
            setMangaTypeDrawable(context,
                manga.getType(),
                holder.findView<View>(mProfileCollectMangaLayoutId[index]).findViewById(R.id.type))
            holder.findView<View>(mProfileCollectMangaLayoutId[index]).findViewById<TextView>(R.id.name).text = manga.getName()
            // Always shows the switcher's second child for collected items.
            holder.findView<View>(mProfileCollectMangaLayoutId[index]).findViewById<ViewSwitcher>(R.id.bottom_bar).displayedChild = 1
            holder.findView<View>(mProfileCollectMangaLayoutId[index]).findViewById<TextView>(R.id.info).apply {
                text = manga.getInfo()
                setTextColor(manga.getNormalInfoColor())

            }
            holder.findView<View>(mProfileCollectMangaLayoutId[index]).visibility = View.VISIBLE
            holder.findView<View>(mProfileCollectMangaLayoutId[index]).setOnClickListener(
                MangaItemClickListener(manga, mOnViewClickListener, holder))

            // The flag is shown only when getMaxTs() returns exactly 1L. Any other value hides it
            // with GONE.
            val privateReadVisibility: Int = if (manga.getMaxTs() == 1L) View.VISIBLE else View.GONE
            holder.findView<View>(mProfileCollectMangaLayoutId[index]).findViewById<ImageView>(R.id.private_read_flag).visibility = privateReadVisibility

            // This runs on every bind, so a row scrolled back into view reports its entries again.
            ExposureReportUtils.report(BizReportData().apply {
                pageId = "119"
                operObjType = "3"
                operObjId = "30080"
                objType = manga.getReportObjType()
                retId = manga.getReportRetId()
            })
        }
        // Only the top padding changes: 15 dp at adapter position 0 and 0 elsewhere. The other
        // sides keep their current values, so a recycled first row loses its extra top space when
        // reused lower down.
        holder.itemView.setPadding(holder.itemView.paddingLeft,
            if (holder.adapterPosition == 0) {
                ConvertUtil.dp2px(15F, context)
            } else {
                0
            },
            holder.itemView.paddingRight,
            holder.itemView.paddingBottom)
    }

    private class MangaItemClickListener(
        private val manga: GroupMangaItemData,
        private val listener: OnViewClickListener?,
        private val holder: LaputaViewHolder
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            // Valid and invalid items send different object ids, and the page and object type
            // fields are left empty.
            val reportId = if (manga.isValid()) "20248" else "20247"
            ReportManager2.send(page_id = "",
                oper_obj_type = "",
                oper_obj_id = reportId,
                obj_type = manga.getReportObjType(),
                ret_id = manga.getReportRetId())
            // adapterPosition is read at click time, so it follows adapter changes made after
            // binding.
            listener?.onViewClick(view, manga, holder.adapterPosition)
        }
    }
}
