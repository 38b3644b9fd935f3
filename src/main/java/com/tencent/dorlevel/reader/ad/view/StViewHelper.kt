/*
 * Binds any SecTailData item into an StViewHolder. It fills the icon, title and description shared
 * by all items, then hands the holder to the ad or op helper chosen by the item's runtime type.
 * Last, it tells StManager that the item was shown.
 */
package com.tencent.dorlevel.reader.ad.view

import android.content.Context
import android.net.Uri
import com.tencent.dorlevel.reader.ad.StManager
import com.tencent.dorlevel.reader.ad.data.GdtAdPlaceData
import com.tencent.dorlevel.reader.ad.data.OpPlaceData
import com.tencent.dorlevel.reader.ad.data.SecTailData
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.ImageLoader

class StViewHelper(
    private val context: Context,
    val callback: AdViewHelper.AdCallback
) : IViewHelper<SecTailData> {
    /**
     * Both helpers are built lazily on first use, so a list with only op items never creates an
     * AdViewHelper.
     */
    private val adViewHelper by lazy { AdViewHelper(context, callback) }
    private val opViewHelper by lazy { OpViewHelper() }

    override fun bindViewHolder(
        data: SecTailData,
        holder: StViewHolder
    ) {
        ImageLoader.load(
            holder.adImage, Uri.parse(data.icon),
            AD_ICON_SIZE, AD_ICON_SIZE
        )
        holder.titleView.text = data.title
        holder.descView.text = data.desc

        if (data is GdtAdPlaceData) {
            adViewHelper.bindViewHolder(data, holder)
        } else if (data is OpPlaceData) {
            opViewHelper.bindViewHolder(data, holder)
        }

        StManager.onStDataShow(data)
    }

    companion object {
        private val AD_ICON_SIZE = ConvertUtil.dp2px(34f)
    }
}
