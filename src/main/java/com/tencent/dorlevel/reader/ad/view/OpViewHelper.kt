/*
 * Binds an operation placement into the shared StViewHolder: it shows the op image, hides the tag,
 * ad tag and mask, and turns the progress button into a plain labelled button. Clicks on four
 * views go to one JumpListener, which opens the item's jumpUrl in a hybrid activity and then
 * reports by the clicked view's id.
 */
package com.tencent.dorlevel.reader.ad.view

import android.net.Uri
import android.view.View
import com.tencent.dorlevel.R
import com.tencent.dorlevel.hybrid.HybridHelper
import com.tencent.dorlevel.reader.ad.data.OpPlaceData
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.ImageLoader
import com.tencent.dorlevel.utils.view.setVisibility
import com.tencent.dorlevel.widget.ProgressButton

class OpViewHelper : IViewHelper<OpPlaceData> {
    override fun bindViewHolder(
        data: OpPlaceData,
        holder: StViewHolder
    ) {
        val opData = data.opData

        // Each view the ad path may also touch is set explicitly here, so no state from an earlier
        // binding of this holder carries over.
        holder.opImage.setVisibility(true)
        ImageLoader.load(holder.opImage, Uri.parse(opData.imageUrl), MEDIA_WIDTH, MEDIA_HEIGHT)

        holder.tagView.setVisibility(false)
        holder.adTag.setVisibility(false)

        with(holder.maskView) {
            visibility = View.INVISIBLE
        }

        with(holder.progressButton) {
            visibility = View.VISIBLE
            text = opData.buttonText
            state = ProgressButton.State.NORMAL
            progress = 1.0f
        }

        val jumpListener = JumpListener(data)
        holder.opImage.setOnClickListener(jumpListener)
        holder.descView.setOnClickListener(jumpListener)
        holder.progressButton.setOnClickListener(jumpListener)
        holder.adImage.setOnClickListener(jumpListener)

        ReportManager2.send("", pageId = "", eventId = "", extData = data.reportExt2, sessionId = data.sesId)
    }

    class JumpListener(private val data: OpPlaceData) : View.OnClickListener {
        override fun onClick(v: View) {
            // A blank jumpUrl only skips navigation; the report below still runs.
            if (data.opData.jumpUrl.isNotBlank()) {
                HybridHelper.openHybridActivity(v.context, data.opData.jumpUrl)
            }
            val eventId = when (v.id) {
                R.id.ad_desc, R.id.ad_img -> ""
                R.id.ad_op_btn -> ""
                else -> ""
            }
            if (eventId.isNotEmpty()) {
                ReportManager2.send(
                    "", pageId = "", eventId = eventId, extData = data.reportExt2,
                    sessionId = data.sesId
                )
            }
        }
    }

    companion object {
        /**
         * With a 1080 px screen at density 3, width is 1080 − 72 = 1008 px and height is 1008 /
         * 1.78 ≈ 566 px.
         */
        private val MEDIA_WIDTH = ConvertUtil.getScreenWidth() - ConvertUtil.dp2px(24f)
        private val MEDIA_HEIGHT = (MEDIA_WIDTH / 1.78f).toInt()
    }
}
