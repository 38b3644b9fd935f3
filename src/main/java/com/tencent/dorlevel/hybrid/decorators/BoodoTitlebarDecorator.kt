package com.tencent.dorlevel.hybrid.decorators

import android.app.Activity
import android.net.Uri
import com.tencent.hybrid.fragment.HybridUIStyle
import com.tencent.hybrid.fragment.HybridViewContainer
import com.tencent.hybrid.fragment.decorator.TitleBarDecorator
import com.tencent.hybrid.fragment.decorators.titlebar.IHybridTitleBar
import com.tencent.dorlevel.hybrid.titlebar.CommentTitleBar
import com.tencent.dorlevel.hybrid.titlebar.DebugTitleBar
import com.tencent.dorlevel.hybrid.titlebar.ExtensibleTitleBar
import com.tencent.dorlevel.hybrid.titlebar.NoTitleBar
import com.tencent.dorlevel.hybrid.titlebar.RankingTitleBar
import com.tencent.dorlevel.hybrid.titlebar.VideoChooseSectionTitleBar
import com.tencent.dorlevel.hybrid.titlebar.extender.AudioExtender2
import com.tencent.dorlevel.utils.view.getQueryParameterSafely
import com.tencent.dorlevel.view.data.PostData

class BoodoTitlebarDecorator: TitleBarDecorator() {
    /**
     * Type 0 passes 3, not the type, to ExtensibleTitleBar; types 1 to 3 and any unlisted type get
     * NoTitleBar.
     */
    override fun createTitleBar(type: Int, activity: Activity, uiStyle: HybridUIStyle): IHybridTitleBar? = when (type) {
        0 -> ExtensibleTitleBar(3, activity, uiStyle)
        4 -> VideoChooseSectionTitleBar(type, activity, uiStyle)
        5 -> CommentTitleBar(type, activity, uiStyle)
        6 -> RankingTitleBar(type, activity, uiStyle)
        1000 -> DebugTitleBar(type, activity, uiStyle)
        else -> NoTitleBar(type, activity, uiStyle)
    }
    
    override fun onRootViewCreated(rootView: HybridViewContainer, url: String?) {
        super.onRootViewCreated(rootView, url)
        
        (hostIntent.getSerializableExtra("postData") as? PostData).let {
            // Without a postData extra, it is null and nothing runs. Only item types 1000 and 2062
            // get the audio extender.
            if (it?.realItemViewType == 1000
                ||it?.realItemViewType == 2062) {
                // Null when the title bar is not an ExtensibleTitleBar, and the calls below are
                // then skipped.
                val extender = (titleBarUI as? ExtensibleTitleBar)?.generateExtender(1) as AudioExtender2?
                url?.let { uri ->
                    val showTabIdxString = getQueryParameterSafely(Uri.parse(uri), "showTab") ?: "0"
                    // A missing showTab counts as "0"; any other value, even a non-numeric one,
                    // selects tab 0.
                    if (showTabIdxString != "0") {
                        extender?.selectTab(0)
                    }
                }
                extender?.setVisible(true)
                extender?.bindData(it, 0, firstAutoPlay = false, byTransition = false, secondAutoPlay = false)
            }
        }
    }
}
