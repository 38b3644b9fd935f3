/*
 * Handles taps and long presses on manga viewing-history feed items without keeping any state of
 * its own between calls. A tap on the item opens its jumpUrl in a hybrid page. A tap on the
 * continue-read button goes to a web page, the pure reader or the manga reader, depending on the
 * item's flags. A long press shows a popup anchored to the item that highlights it while open.
 * Tapping that popup posts a MangaHistoryDeleteEvent on RxBus carrying a one-element list with the
 * manga id.
 */
package com.tencent.dorlevel.navigation.mine.history.behavior

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.feeds.BaseFeedBehavior
import com.tencent.dorlevel.hybrid.HybridHelper
import com.tencent.dorlevel.navigation.mine.history.event.MangaHistoryDeleteEvent
import com.tencent.dorlevel.navigation.profile.data.MangaHistoryData
import com.tencent.dorlevel.pureReader.PureReaderActivity
import com.tencent.dorlevel.reader.MangaReaderActivity
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.ViewUtil
import com.tencent.dorlevel.utils.view.toActivity
import com.tencent.dorlevel.view.FeedDataConverter
import org.json.JSONObject

/**
 * Des:漫画观看历史点击
 */
class MangaHistoryClickBehavior : BaseFeedBehavior<MangaHistoryData>() {

    companion object {
        private const val TAG = "MangaHistoryClickBehavior"
    }

    /**
     * Only the continue-read button id is routed; clicks on any other child view fall through and
     * do nothing.
     */
    override fun onViewClick(view: View, data: MangaHistoryData, position: Int, activity: Activity) {
        when (view.id) {
            R.id.su_manga_history_continue_read -> onContinueClick(data, activity)
        }
    }

    override fun onItemViewClick(view: View?, viewHolder: RecyclerView.ViewHolder?) {
        // Nothing happens if findData yields null or the view's context cannot be turned into an
        // Activity.
        findData(viewHolder)?.apply {
            view?.apply {
                val activity = context?.toActivity() ?: return
                HybridHelper.openHybridActivity(activity, jumpUrl)
            }
        }
    }

    override fun onItemViewLongClick(view: View, data: MangaHistoryData, position: Int, activity: Activity) {
        val layoutView = LayoutInflater.from(activity).inflate(R.layout.layout_popup_delete_manga_item, null)
        val popupWindow = PopupWindow(layoutView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        // Measuring with UNSPECIFIED gives the popup's natural size before it is shown, which the
        // offsets below need for centering and lifting it.
        layoutView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = true
        // The whole popup content acts as the delete button: it dismisses first, then posts the
        // event and reports.
        popupWindow.contentView.setOnClickListener {
            popupWindow.dismiss()
            val items = ArrayList<String>().apply { add(data.mangaId) }
            RxBus.instance.post(MangaHistoryDeleteEvent(2, items))
            ReportManager2.reportInfo(pageId = "", moduleId = "", userDefine = "", objType = data.reportObjType,
                    trace = data.reportRetId, dataID = FeedDataConverter.convert(data.type), traceId = "")
        }
        // When the item is covered the offset is 0, so the popup drops below the item. Otherwise
        // it is lifted by item height plus popup height. With a 100px item dimen and a 60px popup,
        // yoff is -160: its top lands 60px above the item's top and its bottom at the item's top,
        // if the item is 100px tall.
        val showTop = ViewUtil.instance.isViewCovered(view)
        val actualHeight = if (showTop) 0 else activity.resources.getDimension(R.dimen.search_result_manga_item_height).toInt() + layoutView.measuredHeight
        // The arrow background is chosen from the same showTop outcome, since actualHeight is 0
        // only in that branch.
        layoutView.setBackgroundResource(if (actualHeight == 0) R.drawable.bg_top_arrow_popup else R.drawable.bg_bottom_arrow_popup)
        // The x offset centers the popup on the item: a 400px-wide item with a 120px popup gives
        // 140.
        popupWindow.showAsDropDown(view, (view.width - layoutView.measuredWidth) / 2, -actualHeight)
        // The highlight set here is cleared by the dismiss listener, which runs for both the
        // delete tap and an outside-touch dismissal.
        view.setBackgroundResource(R.color.history_tab_color)
        popupWindow.setOnDismissListener {
            view.setBackgroundResource(R.color.white)
        }
        ReportManager2.reportInfo(pageId = "", moduleId = "", userDefine = "", objType = data.reportObjType,
                trace = data.reportRetId, traceId = "")
        ReportManager2.reportInfo(pageId = "", moduleId = "", userDefine = "", objType = data.reportObjType,
                trace = data.reportRetId, dataID = FeedDataConverter.convert(data.type), traceId = "")
    }

    private fun onContinueClick(data: MangaHistoryData, activity: Activity) {
        if (data.isWebPage) {
            HybridHelper.openHybridActivity(activity, data.jumpUrl)
        } else {
            LogUtil.debug(TAG, "[ID855385753] history COMIC_ID=${data.mangaId};SECTION_ID=${data.sectionId}")
            // Native path: the pure reader takes comic, section and source ids. The other reader
            // takes chapter number and section name plus a JSON string with an origin tag and the
            // current time in milliseconds.
            if (data.isPureReader) {
                PureReaderActivity.openReader(activity, comicId = data.mangaId, sectionId = data.sectionId,
                        sourceId = data.source, fromPageId = "168")

            } else {
                val extraData = JSONObject()
                extraData.put("from", "from_me_tab")
                extraData.put("timeStamp", System.currentTimeMillis())
                MangaReaderActivity.openReader(activity, data.mangaId, data.chapterNo, data.sectionId,
                        data.sectionName, extraData.toString()
                )
            }
        }
    }
}
