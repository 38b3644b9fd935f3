/*
 * Opens either the gallery or the post detail page when a post photo is tapped, then reports the
 * click and notifies the optional listener. The work runs against the current top activity, and
 * the tap does nothing when there is none. One index sets the gallery's starting photo and also
 * picks the cover whose id goes into the business report.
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

internal class BindPhotosClickListener2(private val image: PostData.Image,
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
                              private val holder: LaputaViewHolder) :View.OnClickListener {
    override fun onClick(view: View) {
        // When topActivity is null or its get() returns null, the whole block is skipped,
        // including the reports and the callback.
        GlobalEventManager.topActivity?.get()?.apply {
            if (data.shouldEnterImmersive()) {
                // shouldEnterImmersive decides the target; the gallery gets the activity as this,
                // while the detail page uses the stored context.
                GalleryActivity.openGallery(this, view, true, data, index, pageId, algorithmBundle)
            } else {
                PostHelper.openPostDetailPage(context, data, pageId)
            }
            if (businessId == 0) {
                // This search report is sent only when businessId is 0, and its operation code
                // depends on isFromRecommend.
                BaseItemBuilder.reportClickAboutSearch(tabName, thirdId,
                        if (data.isFromRecommend) "20360" else "20356", objType = data.reportObjType,
                        retId = data.reportRetId, toUin = data.reportToUin)
            }
            // thirdId here comes from coverList[index].id, not from the constructor's thirdId, so
            // index has to be valid for coverList as well.
            ReportManager.reportBizData(builder.getPageId(data), position = data.reportPosition, actionType = "2",
                    operId = "20012", sourceId = data.sourceId, contentType = "8", objType = data.reportObjType,
                    retId = data.reportRetId, thirdId = coverList[index].id, fourthId = builder.getFourthId(data),
                    toUin = data.reportToUin, itemState = data.itemState.toString(), extra = "1")
            // The callback comes after navigation and both reports, using layoutPosition read when
            // the tap happens.
            onViewClickListener?.onViewClick(view, data, holder.layoutPosition)
        }
    }
}
