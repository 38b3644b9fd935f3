package com.tencent.dorlevel.navigation.feeds.epoch

import com.tencent.dorlevel.navigation.NavigationActivity
import com.tencent.dorlevel.navigation.label.LabelDataHandler

/**
 * The main screen's start tab, and the label (interest tag) data it may show on a first launch.
 */
object FeedsUtils {

    /**
     * A start tab that arrived while the splash was still up; the main screen opens it once the
     * splash is gone, then clears it.
     */
    var mSpecifiedStartTab: String? = null

    @get:JvmName("labelDataHandlerValue")
    private val labelDataHandler by lazy { LabelDataHandler() }

    /**
     * Asks for the first-launch start tab. [listener] gets it at once when the main screen is
     * already showing; during the splash it is kept in [mSpecifiedStartTab].
     */
    fun onSpecifiedStartTabChanged(listener: (String) -> Unit) {
        StartTabDataHelper.requestFirstColdStartTab { tabPage ->
            if (NavigationActivity.isSplashing) {
                mSpecifiedStartTab = tabPage
            } else {
                listener(tabPage)
            }
        }
    }

    /** The page the main screen starts on ("recommend", "comic", or "operate_<name>"). */
    fun getStartTab(): String = StartTabDataHelper.firstLaunchColdStartTabName ?: StartTabDataHelper.getDefaultTabPage()

    fun updateCurrentTab(position: Int) {
        StartTabDataHelper.updateLastShowTab(position)
    }

    /** Fetches the label lists once, so the label page has the server's tags when it opens. */
    fun requestLabelConfig() {
        labelDataHandler.preloadData()
    }

    fun getLabelDataHandler(): LabelDataHandler = labelDataHandler
}
