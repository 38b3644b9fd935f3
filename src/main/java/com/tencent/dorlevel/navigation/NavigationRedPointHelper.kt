/*
 * Builds and tracks the red-dot badges on the tab bar of a NavigationActivity. bindBadgeView
 * creates a RedPointView sized from the screen width, adds exposure reporting and a selected-tab
 * check, binds it to preference paths, and stores it in a SparseArray keyed by tab index. The
 * handlers that initialize registers for message and interaction events and for recording data
 * look views up by index and refresh them. clear releases every stored view and unregisters the
 * recording listener, so it belongs after initialize once the activity is done.
 * FollowBadgeCallback sends reports when a badge lights, or when it is clicked while lit.
 */
package com.tencent.dorlevel.navigation

import android.graphics.BitmapFactory
import android.util.SparseArray
import android.view.View
import com.google.android.material.tabs.TabLayout
import com.tencent.dorlevel.R
import com.tencent.dorlevel.event.GlobalEventManager.ActivityStack
import com.tencent.dorlevel.im.attention.ShortcutBadgeUtils
import com.tencent.dorlevel.msgCenter.ConversationDeleteEvent
import com.tencent.dorlevel.msgCenter.NavigationMsgBadgeEvent
import com.tencent.dorlevel.msgCenter.interact.InteractUnReadEvent
import com.tencent.dorlevel.navigation.attention.UnreadStore
import com.tencent.dorlevel.recording.RecordingRedPointManager
import com.tencent.dorlevel.redpoint.IRedPointView
import com.tencent.dorlevel.redpoint.RedPointView
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.send
import com.tencent.dorlevel.report.ReportSession
import com.tencent.dorlevel.ReportHelper.ReportSender
import com.tencent.dorlevel.utils.view.SpConfigManager
import org.jetbrains.anko.dip

class NavigationRedPointHelper(private val activity: NavigationActivity) {

    /**
     * Tab index to badge view; a lookup for a tab with nothing bound returns null, so refresh
     * calls on it do nothing.
     */
    private val redViewList = SparseArray<IRedPointView>()

    /**
     * Both recording callbacks only refresh the badge at index 2; the listener is added in
     * initialize and must be removed in clear.
     */
    private val recordingSourceRedPointLis = object : RecordingRedPointManager.OnReceiveRecordingRedPointDataListener {
        override fun onClearRecordingSourceRedPoint() {
            getRedPointView(2)?.refreshRedPoint()
        }

        override fun onReceiveRecordingSourceRedPointData() {
            getRedPointView(2)?.refreshRedPoint()
        }
    }

    fun initialize() {
        activity.subscribe(NavigationMsgBadgeEvent::class.java) {
            if (it.type == ConversationDeleteEvent.type) {
                refreshMessageTabRedPoint()
                // The shortcut badge is bound only when the unread total is positive and the app
                // is in the foreground.
                if (UnreadStore.getTotalUnread() > 0 && ActivityStack.isAppForeground()) {
                    ShortcutBadgeUtils.bindBadge()
                    ReportSession.setShortcutBadgeMod()
                }
            }
        }
        activity.subscribe(InteractUnReadEvent::class.java) {
            refreshMessageTabRedPoint()
        }
        RecordingRedPointManager.addOnReceiveRecordingRedPointDataListener(recordingSourceRedPointLis)
    }

    fun clear() {
        // Each view is cleared before the array is emptied.
        for (i in 0 until redViewList.size()) redViewList.valueAt(i).clear()
        redViewList.clear()
        RecordingRedPointManager.removeOnReceiveRecordingRedPointDataListener(recordingSourceRedPointLis)
    }

    fun bindFollowBadgeView(view: View) {
        // the callback is created but not handed to the badge view
        val callback = FollowBadgeCallback()
        bindBadgeView(view, 1, arrayOf("comic"))
    }

    fun bindMessageTabBadgeView(view: View) {
        bindBadgeView(view, 3, arrayOf("tabFollow.messageCenter"))
    }

    fun bindProfileBadgeView(view: View) {
        bindBadgeView(view, 4, arrayOf("tabProfile"))
    }

    fun bindBadgeView(
        view: View,
        tabIndex: Int,
        paths: Array<String>,
        condition: (() -> Boolean)? = null,
        callback: IRedPointView.Callback? = null
    ): IRedPointView {
        return RedPointView(view.context)
            .apply {
                val screenWidth = activity.resources.displayMetrics.widthPixels
                // With a 1080 px wide screen at density 3, fragmentWidth is 216 and dotWidth is
                // dip(40) = 120, so margin is (216 - 120) / 2 = 48. The second setMargin argument
                // is then dip(2) + 48 = 54.
                val fragmentWidth = screenWidth / 5
                val dotWidth = if (tabIndex == 2) activity.dip(50f) else activity.dip(40f)
                val dotRightMargin = if (tabIndex == 2) activity.dip(0) else activity.dip(13)
                val margin = (fragmentWidth - dotWidth) / 2
                setMargin(dotRightMargin, activity.dip(2f) + margin)
                setBackgroundShape(7)
                setBitmap(BitmapFactory.decodeResource(activity.resources, R.drawable.redpoint))
                addCallback(object : IRedPointView.Callback {

                    override fun onLight() {
                        // Exposure is reported only for the first path, and only if the array has
                        // one.
                        paths.firstOrNull()?.let { reportExposure(tabIndex, it) }
                    }
                })
                callback?.let { addCallback(it) }
                setOrCondition(condition)
                // only light the dot while its tab is not the selected one
                setAndCondition {
                    // If no TabLayout with this id is found, the check passes and the dot may
                    // light on any tab.
                    val navigationView: TabLayout? = activity.findViewById(R.id.navigation)
                    navigationView == null || navigationView.selectedTabPosition != tabIndex
                }
                // Paths become a set, so duplicate paths collapse into one.
                bind(view, paths.toSet())
                // SparseArray.put replaces any view already stored at this index without clearing
                // it.
                addRedPointView(tabIndex, this)
            }
    }

    fun refreshMessageTabRedPoint() {
        getRedPointView(3)?.refreshRedPoint()
    }

    fun getRedPointView(tabIndex: Int): IRedPointView? {
        return redViewList.get(tabIndex)
    }

    private fun addRedPointView(index: Int, view: IRedPointView) {
        redViewList.put(index, view)
    }

    private fun reportExposure(tabIndex: Int, path: String) {
        // Per-path flag read through a delegated preference, false by default; exposure is sent
        // only while it is false.
        val redpointReported: Boolean by SpConfigManager.createPreference("redpoint_report", path, false)
        if (!redpointReported) {
            // Indices 0 to 4 each choose an event, and any other index gives null, so nothing is
            // sent.
            val dt = when (tabIndex) {
                0 -> ""
                1 -> ""
                2 -> ""
                3 -> ""
                4 -> ""
                else -> null
            }
            dt?.let { ReportSender.send(it) }
        }
    }

    companion object

    class FollowBadgeCallback : IRedPointView.Callback {
        override fun onLight() {
            ReportManager2.send(
                "",
                eventParam = "",
                eventId = "",
                reportSesId = getReportSesId()
            )
        }

        override fun onClick(isLightWhenClick: Boolean) {
            if (isLightWhenClick) {
                ReportManager2.send(
                    "",
                    eventParam = "",
                    eventId = "",
                    reportSesId = getReportSesId()
                )
            }
        }

        /**
         * Branches are tried in order and the first match wins: the tabFollow.feedList preference
         * comes before any unread count, and fans, follow and message unread counts are checked in
         * that order.
         */
        private fun getReportSesId(): String = when {
            SpConfigManager.getValue("redpoint", "tabFollow.feedList", "").isNotBlank() -> ""
            // 命中粉丝redPoint
            UnreadStore.getFansUnread() > 0 -> ""
            // 命中关注的人的redPoint
            UnreadStore.getFollowUnread() > 0 -> ""
            // 命中新消息的redPoint
            UnreadStore.getMessageUnread() > 0 -> ""
            else -> ""
        }
    }
}
