/*
 * Handles a tap on one photo of a post: it opens either the gallery or the post detail page, sends
 * click reports, then notifies the optional listener. All of this runs inside the current top
 * activity, so the tap is ignored when none is available. The index chooses both the gallery start
 * position and the cover whose id is reported.
 */
package com.tencent.dorlevel.view.builder

import android.content.Context
import android.view.View

import com.tencent.dorlevel.event.GlobalEventManager
import com.tencent.dorlevel.gallery.GalleryActivity
import com.tencent.dorlevel.navigation.algorithm.AlgorithmInfo
import com.tencent.dorlevel.report.ReportManager
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.view.helper.PostHelper
import com.tencent.dorlevel.widget.AutoBreakLayout
import com.tencent.dorlevel.widget.LaputaViewHolder

import kotlin.jvm.internal.Ref

internal class BindPhotosClickListener1(private val image: PostData.Image,
                              private val index: Int, private val builder: PostItemBuilder,
                              private val mediaContainer: AutoBreakLayout,
                              private val context: Context,
                              private val widthOfPerImg: Ref.IntRef,
                              private val data: PostData,
                              private val pageId: String,
                              private val algorithmBundle: AlgorithmInfo,
                              private val businessId: Int,
                              private val tabName: String,
                              private val thirdId: String,
                              private val coverList: MutableList<PostData.Image>,
                              private val onViewClickListener: OnViewClickListener?,
                              private val holder: LaputaViewHolder) : View.OnClickListener {
    override fun onClick(view: View) {
        // If topActivity or its get() result is null, nothing below runs: no navigation, no report
        // and no listener call.
        GlobalEventManager.topActivity?.get()?.apply {
            if (data.shouldEnterImmersive()) {
                // The gallery opens from the top activity (this), while the detail page below uses
                // the constructor's context.
                GalleryActivity.openGallery(this, view, true, data, index, pageId, algorithmBundle)
            } else {
                PostHelper.openPostDetailPage(context, data, pageId)
            }
            if (businessId == 0) {
                // Only isFromRecommend chooses the operation code here, and the constructor's
                // thirdId is used only in this search report.
                BaseItemBuilder.reportClickAboutSearch(tabName, thirdId,
                        if (data.isFromRecommend) "20360" else "20356", objType = data.reportObjType,
                        retId = data.reportRetId, toUin = data.reportToUin)
            }
            // coverList[index] must exist, or this throws after navigation has already started and
            // before the listener is called.
            ReportManager.reportBizData(builder.getPageId(data), position = data.reportPosition, actionType = "2",
                    operId = "20012", sourceId = data.sourceId, contentType = "8", objType = data.reportObjType,
                    retId = data.reportRetId, thirdId = coverList[index].id, fourthId = builder.getFourthId(data),
                    toUin = data.reportToUin, itemState = data.itemState.toString(), extra = "1")
            // The listener runs last, after both reports, and gets the holder's layoutPosition as
            // read at click time.
            onViewClickListener?.onViewClick(view, data, holder.layoutPosition)
        }
    }
}
