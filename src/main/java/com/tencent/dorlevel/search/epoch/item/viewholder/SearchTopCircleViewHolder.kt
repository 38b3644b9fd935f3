/*
 * Fills a search-result card from TopCircleData: the name gets highlighted against the keyword,
 * two subhead texts are set, a 62dp cover is loaded, a button appears only for a non-blank
 * subhead2, and up to two operation rows each carry an optional label. The behaviors registered
 * here handle clicks and lifecycle. getExposureParam builds the report from the bound data and the
 * host's search word.
 */
package com.tencent.dorlevel.search.epoch.item.viewholder

import android.view.View
import android.widget.TextView
import com.facebook.drawee.view.DraweeView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.base.SUBaseButton
import com.tencent.dorlevel.feeds.BaseFeedViewHolder
import com.tencent.dorlevel.list.framework.behavior.IListLifecycleBehavior
import com.tencent.dorlevel.report.data.PvExposureParam
import com.tencent.dorlevel.search.epoch.item.behavior.SearchTopCircleClickBehavior
import com.tencent.dorlevel.search.epoch.item.behavior.TopCircleBehavior
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.ImageLoader
import com.tencent.dorlevel.utils.ImageUrlUtils
import com.tencent.dorlevel.utils.StringUtil
import com.tencent.dorlevel.view.FeedDataConverter
import com.tencent.dorlevel.view.data.TopCircleData
import com.tencent.dorlevel.view.reportValueOf
import com.tencent.dorlevel.search.epoch.SearchChannel

class SearchTopCircleViewHolder(itemView: View) : BaseFeedViewHolder<TopCircleData>(itemView) {

    override fun onRegisterLifecycleBehavior(behaviors: MutableList<IListLifecycleBehavior>?) {
        super.onRegisterLifecycleBehavior(behaviors)
        // These behaviors are appended after whatever the superclass registered, so they come
        // later in the list.
        behaviors?.add(TopCircleBehavior())
        behaviors?.add(SearchTopCircleClickBehavior())
    }

    override fun onBindData(data: TopCircleData?) {
        // With null data nothing is reset, so a recycled holder keeps the texts and images from
        // its previous bind.
        data ?: return
        itemView.run {
            bindName(data)
            bindSubhead(data)
            bindCover(data)
            bindBtn(data)
            bindOperationList(data)
        }
    }

    private fun bindOperationList(data: TopCircleData) {
        val layoutOperationList: View = itemView.findViewById(R.id.top_circle_operation_list)
        val operation1: TextView = itemView.findViewById(R.id.top_circle_operation1)
        val operation2: TextView = itemView.findViewById(R.id.top_circle_operation2)
        val label1: TextView = itemView.findViewById(R.id.top_circle_label1)
        val label2: TextView = itemView.findViewById(R.id.top_circle_label2)
        // An empty list hides the whole container. Otherwise only the first two entries are shown
        // and any third or later entry is ignored. With a single entry, getOrNull(1) returns null
        // and the second row is hidden.
        if (data.operationList.isEmpty()) {
            layoutOperationList.visibility = View.GONE
        } else {
            layoutOperationList.visibility = View.VISIBLE
            bindOperation(data.operationList.getOrNull(0), operation1, label1)
            bindOperation(data.operationList.getOrNull(1), operation2, label2)
        }
    }

    private fun bindOperation(operation: TopCircleData.OperationInfo?, content: TextView, label: TextView) {
        operation?.let {
            content.visibility = View.VISIBLE
            content.text = it.id
            // The label shows only for non-empty category text, otherwise it is hidden so a
            // recycled row does not keep an old label.
            if (it.getCategoryTextStr().isNotEmpty()) {
                label.visibility = View.VISIBLE
                label.text = it.getCategoryTextStr()
            } else {
                label.visibility = View.GONE
            }
        } ?: run {
            content.visibility = View.GONE
            label.visibility = View.GONE
        }
    }

    private fun bindBtn(data: TopCircleData) {
        val btnView: SUBaseButton = itemView.findViewById(R.id.top_circle_btn)
        when {
            // isNotBlank means a subhead2 of only spaces hides the button the same way an empty
            // one does.
            data.subhead2.isNotBlank() -> {
                btnView.text = data.subhead2
                btnView.visibility = View.VISIBLE
            }
            else -> btnView.visibility = View.GONE
        }

        // The listener is set again on every bind, replacing the one from the previous bind, and
        // hands this holder to onButtonClick.
        btnView.setOnBaseButtonClickListener(object : SUBaseButton.OnBaseButtonClickListener {
            override fun onBaseButtonClick(v: View) {
                onButtonClick(v, this@SearchTopCircleViewHolder)
            }
        })
    }

    private fun bindCover(data: TopCircleData) {
        // A non-blank cover URL always wins. Without one, type 0 gets the label icon and any other
        // type gets the topic icon. For example, cover "" with type 2 shows the topic icon.
        val coverUrl = when {
            data.cover.isNotBlank() -> ImageUrlUtils.getUri(data.cover)
            data.type == 0 -> ImageLoader.DrawableUriUtil.getUri(R.drawable.top_circle_label_icon)
            else -> ImageLoader.DrawableUriUtil.getUri(R.drawable.top_circle_topic_icon)
        }

        val coverView: DraweeView<*> = itemView.findViewById(R.id.top_circle_cover)
        // Width and height are both 62dp converted to pixels for the current display density.
        ImageLoader.displayImage(coverView, coverUrl,
                ConvertUtil.dp2px(62f, itemView.context) /* dp */,
                ConvertUtil.dp2px(62f, itemView.context) /* dp */)
    }

    private fun bindSubhead(data: TopCircleData) {
        // The first subhead view shows name and the second shows subhead1. subhead2 is used only
        // as the button text.
        itemView.findViewById<TextView>(R.id.top_circle_subhead1).text = data.name
        itemView.findViewById<TextView>(R.id.top_circle_subhead2).text = data.subhead1
    }

    private fun bindName(data: TopCircleData) {
        // StringUtil marks occurrences of keyWord inside the name.
        itemView.findViewById<TextView>(R.id.top_circle_name).text = StringUtil.setHighLightText(
                data.name, data.keyWord
        )
    }

    override fun getExposureParam(): PvExposureParam? {
        // data.url is passed as the trace info.
        val traceInfo: String? = data.url
        // The keyword comes from the host settings only when they are a SearchChannel. Otherwise a
        // null search word goes to the converter.
        val keyWord = FeedDataConverter.convert((host?.settings as? SearchChannel)?.searchWord)
        val objectId = data.reportObjType
        val trace = data.reportRetId
        val position = data.reportPosition
        // operId "30003" and flag "1" are fixed, and ext10 carries the bound url passed through
        // reportValueOf.
        return PvExposureParam(operId = "30003", objType = objectId, retId = trace, keyword = keyWord, position = position, flag = "1", ext10 = reportValueOf(traceInfo))
    }

}
