/*
 * Binds the search entrance row, which has a ranking tile and a catalog tile. onBindData takes
 * non-null data and fills each tile through its own method. Both tiles register their container
 * for clicks, set a title, and load covers through loadImage. loadImage turns dp sizes into pixels
 * before it calls ImageLoader. Clicks and reporting are left to the behaviors added at
 * registration.
 */
package com.tencent.dorlevel.search.epoch.item.viewholder

import android.content.Context
import android.view.View
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.feeds.BaseFeedViewHolder
import com.tencent.dorlevel.list.framework.behavior.IListLifecycleBehavior
import com.tencent.dorlevel.report.data.PvExposureParam
import com.tencent.dorlevel.search.epoch.item.behavior.SearchEntranceClickBehavior
import com.tencent.dorlevel.search.epoch.item.behavior.SearchEntranceReportBehavior
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.ImageLoader
import com.tencent.dorlevel.utils.ImageUrlUtils
import com.tencent.dorlevel.view.data.SearchEntranceData

class SearchEntranceViewHolder(itemView: View) : BaseFeedViewHolder<SearchEntranceData>(itemView) {

    /**
     * The click behavior is added before the report behavior, after the ones from the base class.
     */
    override fun onRegisterLifecycleBehavior(behaviors: MutableList<IListLifecycleBehavior>?) {
        super.onRegisterLifecycleBehavior(behaviors)
        behaviors?.add(SearchEntranceClickBehavior())
        behaviors?.add(SearchEntranceReportBehavior())
    }

    override fun getExposureParam(): PvExposureParam? = null

    /**
     * Null data leaves both tiles unchanged.
     */
    override fun onBindData(data: SearchEntranceData?) {
        data?.let {
            bindRanking(it)
            bindCatalog(it)
        }
    }

    private fun bindRanking(data: SearchEntranceData) {
        bindViewClick(R.id.ranking_entrance)
        findView<TextView>(R.id.ranking_entrance_title).text = data.rankingName
        // The ranking tile shows a single cover of the top work at 59×77 dp.
        loadImage(context, findView(R.id.ranking_entrance_cover), data.topWorkCover, 59f, 77f)
        findView<TextView>(R.id.ranking_entrance_desc).text = data.topWorkName
    }

    private fun bindCatalog(data: SearchEntranceData) {
        bindViewClick(R.id.catalog_entrance)
        findView<TextView>(R.id.catalog_entrance_title).text = data.catalogName
        // The three catalog covers get smaller from left (58×77) through center (52×70) to right
        // (48×64) dp. They are loaded right first, though the order has no effect on the sizes.
        loadImage(context, findView(R.id.catalog_entrance_cover_right), data.catalogRightCover, 48f, 64f)
        loadImage(context, findView(R.id.catalog_entrance_cover_center), data.catalogCenterCover, 52f, 70f)
        loadImage(context, findView(R.id.catalog_entrance_cover_left), data.catalogLeftCover, 58f, 77f)
    }

    /**
     * Width and height are in dp and are converted to pixels with the given context. For example,
     * 59f becomes 59 × density.
     */
    private fun loadImage(context: Context, imageView: SimpleDraweeView, icon: String, width: Float, height: Float) {
        ImageLoader.load(
                view = imageView,
                uri = ImageUrlUtils.toUri(icon),
                width = ConvertUtil.dp2px(width, context),
                height = ConvertUtil.dp2px(height, context)
        )
    }
}
