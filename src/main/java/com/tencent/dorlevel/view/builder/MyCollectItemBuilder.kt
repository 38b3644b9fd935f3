/*
 * Builds and binds one cell of a collected-comic grid. getItemView inflates the layout and sizes
 * the item and its cover from the screen width. It keeps that size in fields that boundDataToItem
 * later hands to the image loader, so getItemView must run on an instance before binding relies on
 * them. Binding fills the cover, update state, name and progress, reports the item and tells the
 * listener it was shown. A click opens a hybrid page or a reader screen, then reports and forwards
 * the click.
 */
package com.tencent.dorlevel.view.builder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.BaseActivity
import com.tencent.dorlevel.R
import com.tencent.dorlevel.event.GlobalEventManager
import com.tencent.dorlevel.hybrid.HybridHelper
import com.tencent.dorlevel.hybrid.page.HybridPageOpener
import com.tencent.dorlevel.pureReader.PureReaderActivity
import com.tencent.dorlevel.reader.MangaReaderActivity
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.send
import com.tencent.dorlevel.utils.ImageLoader
import com.tencent.dorlevel.utils.ImageUrlUtils
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.ViewUtil
import com.tencent.dorlevel.view.ItemStyle
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.GroupMangaItemData
import com.tencent.dorlevel.widget.LaputaViewHolder
import com.tencent.dorlevel.wns.protocols.PostProtocols
import org.json.JSONObject

class MyCollectItemBuilder : BaseItemBuilder<GroupMangaItemData>() {
    /**
     * Cover size in pixels, shared by getItemView and boundDataToItem; both stay 0 until
     * getItemView has run on this builder.
     */
    private var mCoverWidth: Int = 0
    private var mCoverHeight: Int = 0

    override fun getItemView(context: Context, parent: ViewGroup): View {

        val itemView = LayoutInflater.from(context)
                .inflate(R.layout.my_collect_comic_item, parent, false)
        // Three covers per row, each with a 16:9 ratio
        val viewUtil = ViewUtil.instance

        // Subtracts the horizontal margin, the right margin and two item margins from the screen
        // width, then integer-divides by 3. For example, a 1080 px screen with margins of 30, 30
        // and 15 gives (1080 - 30 - 30 - 30) / 3 = 330.
        mCoverWidth =
                (viewUtil.getScreenWidth() - context.getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin) - context.getResources().getDimensionPixelSize(R.dimen.ranking_comic_margin_right) - context.getResources().getDimensionPixelSize(R.dimen.ranking_comic_item_horizontal_margin) * 2) / 3
        // The double result is truncated by toInt, so a 330 px width gives 330 / 1.777… = 185.6,
        // stored as 185.
        mCoverHeight = (mCoverWidth / 1.7777777777777777).toInt()

        val layoutParams = itemView.getLayoutParams()
        // Without layout params the item keeps the width from the XML; the cover container is
        // handled the same way below.
        if (layoutParams != null) {
            layoutParams.width = mCoverWidth
            itemView.setLayoutParams(layoutParams)
        }
        val rl = itemView.findViewById(R.id.my_collect_item_cover) as RelativeLayout
        val lp = rl.getLayoutParams()
        if (lp != null) {
            lp.width = mCoverWidth
            lp.height = mCoverHeight
            rl.setLayoutParams(lp)
        }

        return itemView
    }

    override fun boundDataToItem(
            context: Context,
            holder: LaputaViewHolder,
            data: GroupMangaItemData,
            mOnViewClickListener: OnViewClickListener?,
            mRVScrollListen: RecyclerView.OnScrollListener?,
            businessId: Int,
            tabName: String,
            third_id: String,
            itemStyle: ItemStyle?) {

        RankingComicItemBuilder.bindMedal(holder, context)
        // isValid() picks the target: true opens the hybrid page at data.url, false opens a
        // reader. The report and listener callback then run whichever path was taken, even when no
        // top activity was found.
        holder.itemView.setOnClickListener { v ->
            if(data.isValid()) {
                gotoPlayer(data)
            }else{
                gotoReader(data)
            }
            report(data)
            mOnViewClickListener?.onViewClick(v, data, holder.layoutPosition)
        }
        // Passes the cached cover size so the loaded image matches the box set in getItemView.
        ImageLoader.load(holder.findView(R.id.comic_item_cover) as SimpleDraweeView, ImageUrlUtils.formatUrl(data.coverUrl), mCoverWidth, mCoverHeight)

        bindUpdateState(holder, data)

        (holder.findView(R.id.my_collect_item_name) as TextView).text = data.name

        bindReadingProgress(holder, data)
        report(data)
        // Reports the shown item with an empty first argument and 0 as its third argument.
        mOnViewClickListener?.onViewShown("", holder.layoutPosition, 0, data)
    }

    private fun bindUpdateState(holder: LaputaViewHolder, data: GroupMangaItemData) {
        val descView = (holder.findView(R.id.comic_item_update_desc) as TextView)
        val updateView = (holder.findView(R.id.comic_item_update_to) as TextView)
        // An updateTs of 2 hides the description and shows info alone. Otherwise pageOffset is
        // compared with maxTs to decide whether the description is visible.
        if (data.updateTs == 2L) {
            descView.visibility = View.GONE
            updateView.setText(data.info)
        } else{
            if (data.pageOffset > data.maxTs) {
                descView.visibility = View.GONE
                val builder = StringOptimizer.obtainStringBuilder()
                        .append("")
                        .append(data.info)
                StringOptimizer.recycleStringBuilder(builder)
                updateView.setText(builder.toString())
            } else {
                descView.visibility = View.VISIBLE
                updateView.text = data.info
            }
        }
    }

    private fun bindReadingProgress(holder: LaputaViewHolder, data: GroupMangaItemData) {
        (holder.findView(R.id.my_collect_item_progress) as TextView).text = if(data.isOutSource()) "" else data.progressInfo
    }

    private fun gotoReader(leadData: GroupMangaItemData) {
        // The top activity is held by reference and may be absent or already collected; either
        // case returns without opening anything.
        val activityRef = GlobalEventManager.topActivity ?: return
        val activity = activityRef.get() ?: return
        // Only items that are new and not out-of-source open MangaReaderActivity, with JSON extras
        // holding the source tag and the current time. Every other item opens PureReaderActivity.
        if (leadData.isNew() && !leadData.isOutSource()) {
            val builder = StringOptimizer.obtainStringBuilder().append("[ID855385753] gotoReader COMIC_ID=").append(leadData.mangaId).append(";SECTION_ID=").append(
                    leadData.quickJumpUrl)
            StringOptimizer.recycleStringBuilder(builder)
            LogUtil.debug("MyCollectItemBuilder", builder.toString())
            MangaReaderActivity.openMangaReader(activity, leadData.mangaId, leadData.sectionCount, leadData.quickJumpUrl, leadData.comicSource, JSONObject().apply {
                put("from", "from_recommend")
                put("timeStamp", System.currentTimeMillis())
            }.toString(), business_id = leadData.page_Id)
        } else {
            PureReaderActivity.openReader(activity, leadData.mangaId, leadData.quickJumpUrl, leadData.bgImgStyle, "155")
        }
    }

    private fun gotoPlayer(leadData: GroupMangaItemData) {
        val activityRef = GlobalEventManager.topActivity ?: return
        val activity = activityRef.get() ?: return
        // A BaseActivity opens the page through HybridPageOpener with post parameters built from
        // the item; any other activity falls back to HybridHelper with the URL alone.
        if(activity is BaseActivity)
            HybridPageOpener.openPage(activity, leadData.url, PostProtocols.buildPostParams(leadData), leadData.page_Id)
        else{
            HybridHelper.openHybridActivity(activity, leadData.url)
        }
    }

    private fun report(data: GroupMangaItemData) {
        // Sends page_Id, exOper, mangaId and ext1 with the item; the module, sub-module and
        // object-type values are empty.
        ReportManager2.send(data.page_Id, moduleValue = "", subModuleValue = "", objTypeValue = "",
                exOper = data.exOper, act2Value = data.isValid().let{if(it)"" else ""},
                oid1Value = data.mangaId, ext1Value = data.ext1)
    }

    companion object
}
