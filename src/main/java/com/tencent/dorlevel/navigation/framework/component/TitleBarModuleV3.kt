/*
 * Drives the V3 title bar. It creates a TitleBarViewV3 and hands that view's parent to the base
 * class for tab-style backgrounds. It sends search and history clicks to router pages, loads or
 * hides the upper-left operation icon, and reports clicks and exposure. The view is resumed when
 * the page is shown and replayed when it is hidden. An ActivityStack observer, registered in
 * onCreate and removed in onDestroy, pauses the view when the app comes to the front and
 * isReplayable() holds.
 */
package com.tencent.dorlevel.navigation.framework.component

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.tencent.dorlevel.R
import com.tencent.dorlevel.ReportHelper
import com.tencent.dorlevel.event.GlobalEventManager
import com.tencent.dorlevel.navigation.framework.component.view.TitleBarViewV3
import com.tencent.dorlevel.navigation.framework.protocol.IFrameworkPage
import com.tencent.dorlevel.navigation.upleftoperationicon.UpLeftOperationIconManager
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.router.Router
import com.tencent.dorlevel.utils.ActivityUtil
import com.tencent.dorlevel.utils.LogUtil
import java.util.Observer

class TitleBarModuleV3(context: Context, private val showOperationEntrance: Boolean,
        private val isRecommend: Boolean) : StyleableTitleBarModule(context), IFrameworkPage {

    private var rootView: ViewGroup? = null

    private var appOnStartObserver: Observer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The event payload is treated as a Boolean foreground flag, and only true leads to the
        // pause path.
        appOnStartObserver = GlobalEventManager.ActivityStack.addObserver { obj ->
            val isFront = obj as Boolean
            if (isFront) {
                if (isReplayable()) {
                    LogUtil.instance.debug(TAG, "app front and replay leftUpOperation icon")
                    (contentView as? TitleBarViewV3)?.pause()
                }
            }
        }
    }

    override fun onPageShow() {
        super.onPageShow()
        (contentView as? TitleBarViewV3)?.resume()
    }

    override fun onPageHide() {
        super.onPageHide()
        (contentView as? TitleBarViewV3)?.replay()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the observer added in onCreate, so the global event manager stops calling
        // into this destroyed module.
        appOnStartObserver?.let {
            GlobalEventManager.ActivityStack.removeObserver(it)
        }
    }

    override fun createView(context: Context, parentView: ViewGroup?): View {
        return TitleBarViewV3(context)
    }

    override fun onPageCreateView(view: View?) {
        super.onPageCreateView(view)
        rootView = if (view is ViewGroup) view else null
        (contentView as? TitleBarViewV3)?.apply {
            // The base class paints this parent, not the title bar itself. If the view has no
            // ViewGroup parent yet, tab backgrounds are skipped.
            titleBarParent = parent as? ViewGroup
            initView(this)
        }
    }

    private fun initView(titleBarView: TitleBarViewV3) {
        val context = ActivityUtil.toActivity(context)
        initClickLis(titleBarView, context)
        initUpLeftOperationIcon(titleBarView)
        // Reports one exposure event each time onPageCreateView runs with a TitleBarViewV3 content
        // view.
        reportBizData("3", "30285")
    }

    /** 初始化titleBar点击事件 */
    private fun initClickLis(titleBarView: TitleBarViewV3, activity: Activity?) {
        titleBarView.titleBarClickListener = object :
                TitleBarViewV3.TitleBarViewV3ClickListener {
            override fun onSearchClick() {
                // Navigation runs only when the context resolves to an Activity, but the click is
                // reported either way.
                activity?.let {
                    Router.build("search").start(context)
                    it.overridePendingTransition(R.anim.alpha_search_in, R.anim.alpha_search_stay)
                }
                reportBizData("2", "29743")
            }

            override fun onHistoryClick() {
                activity?.let {
                    val builder = Router.build("Footprint")
                    // Recommend pages open Footprint on tab 0 for both history and favourites, and
                    // all other pages open it on tab 1.
                    if (isRecommend) {
                        builder.withExtra("history_default_tab", 0)
                               .withExtra("fav_default_tab", 0)
                    } else {
                        builder.withExtra("history_default_tab", 1)
                               .withExtra("fav_default_tab", 1)
                    }
                    builder.start(it)
                }
                reportBizData("2", "29742")
            }
        }
    }

    private fun initUpLeftOperationIcon(titleBarView: TitleBarViewV3) {
        // On success the loaded info is bound to the view. On failure the error is logged and null
        // is bound instead.
        if (showOperationEntrance) {

            UpLeftOperationIconManager.loadUpLeftOperationInfo({
                titleBarView.bindOperationIcon(it)
            }, {
                LogUtil.instance.error(TAG, " getUpLeftIcon error")
                titleBarView.bindOperationIcon(null)
            })
        } else {
            (contentView as? TitleBarViewV3)?.apply {
                hideOperationEntrance()
            }
        }
    }

    /**
     * Only operObjType and operObjId vary between callers here, and the other report fields
     * default to empty strings.
     */
    private fun reportBizData(operObjType: String, operObjId: String,
            sesId: String = "",
            thirdId: String = "",
            retId: String = "",
            exOper: String = "") {
        ReportHelper.ReportSender.report(
                reportManager = ReportManager2,
                pageId = pageId,
                operObjType = operObjType,
                operObjId = operObjId,
                sesId = sesId,
                retId = retId,
                thirdId = thirdId,
                exOper = exOper
        )
    }

    companion object {
        private const val TAG = "TitleBarModuleV3"
    }
}
