/*
 * Builds a page from the tab index stored in the fragment's arguments: that index picks a page
 * config, whose modules are registered on a module manager and whose template creates the view.
 * Lifecycle events and outside requests (tab selection, scroll to top, scroll state, pv
 * parameters) are forwarded to that manager. Data-sync callbacks update the manager's current list
 * adapter for collect, praise and follow events. A theme observer is registered in onCreate and
 * removed in onDestroy.
 */
package com.tencent.dorlevel.navigation.framework

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.tencent.dorlevel.VisibleFragment
import com.tencent.dorlevel.DataSyncManager
import com.tencent.dorlevel.list.adapter.IAdapter
import com.tencent.dorlevel.navigation.framework.component.extra.PriorityTabName
import com.tencent.dorlevel.navigation.framework.protocol.IPageScrolled
import com.tencent.dorlevel.report.data.PvExposureParam
import com.tencent.dorlevel.theme.ThemeManager
import com.tencent.dorlevel.view.BaseAdapter
import com.tencent.dorlevel.view.dataSyncPostCollect
import com.tencent.dorlevel.view.dataSyncPostFollow
import com.tencent.dorlevel.view.dataSyncPostPrise
import com.tencent.dorlevel.view.toDataSyncSource
import java.util.Observer
import org.json.JSONObject

class FrameworkFragment : VisibleFragment(), IPageScrolled, ITabSelectable, ITopScrollable {
    private var selectedTabName: String? = null
    private var themeChangeObserver: Observer? = null

    private val moduleManager = HomeModuleManager()

    /**
     * Built on first use, which is in onCreate, after the arguments are set; context!! throws if
     * it is read before the fragment is attached.
     */
    private val pageConfig: PageConfig by lazy {
        val templateCreator = PageConfigProvider.fromIndex(getTabIndex()).configCreator
        templateCreator(context!!, this)
    }

    init {
        // the module manager receives the fragment's lifecycle as a plugin
        addPlugin(moduleManager)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Modules are added before super.onCreate so that they are already in the manager when the
        // base class's onCreate runs.
        pageConfig.getPageModules().forEach {
            moduleManager.addModule(it)
        }
        super.onCreate(savedInstanceState)
        themeChangeObserver = ThemeManager.observeThemeChange {
            moduleManager.onPageHide()
        }
        DataSyncManager(this).setCallback(object : DataSyncManager.Callback {
            override fun onIndexVisible(obj: JSONObject?) {
                if (obj != null) {
                    // Acts only when the broadcast index matches this tab and the fragment is
                    // visible; for example, index 2 shows the page in tab 2 and is ignored in tab
                    // 1.
                    if (obj.optInt("index") == getTabIndex() && isVisibleOfComponent()) {
                        moduleManager.onPageShow()
                    }
                }
            }

            override fun onPostCollect(data: JSONObject?) {
                // Collect needs only an IAdapter, while praise and follow need a BaseAdapter plus
                // the channel as source; any other adapter type makes the update a no-op.
                val adapter = moduleManager.getRecyclerView()?.adapter?.let { it as? IAdapter<*> }
                adapter?.dataSyncPostCollect(data)
            }

            override fun onPostPrise(data: JSONObject?) {
                val adapter = moduleManager.getRecyclerView()?.adapter?.let { it as? BaseAdapter<*> }
                adapter?.dataSyncPostPrise(data, moduleManager.getCurrentChannel().toDataSyncSource())
            }

            override fun onPostFollow(data: JSONObject?) {
                val adapter = moduleManager.getRecyclerView()?.adapter?.let { it as? BaseAdapter<*> }
                adapter?.dataSyncPostFollow(data, moduleManager.getCurrentChannel().toDataSyncSource())
            }
        })
        // A tab name set by selectTabByName before onCreate is replayed here with priority 1.
        selectedTabName?.let {
            moduleManager.setInitTabName(PriorityTabName(it, 1))
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return activity?.let {
            // Returns null when there is no activity; the new root goes to the manager, and the
            // page is then marked hidden until it is shown.
            pageConfig.template.createView(it, container).also { root: View ->
                moduleManager.onPageCreateView(root)
                moduleManager.onPageHide()
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        moduleManager.onHiddenChanged(hidden)
    }

    override fun onDestroy() {
        super.onDestroy()
        themeChangeObserver?.let { ThemeManager.removeObserver(it) }
    }

    override fun getPageId(): String {
        return pageConfig.pageId
    }

    override fun getPvParam(): PvExposureParam? {
        return moduleManager.getPvParam()
    }

    /**
     * Missing arguments or a missing key give index 0.
     */
    private fun getTabIndex(): Int = arguments?.getInt("key_index", 0) ?: 0

    override fun selectTabByName(tabName: String) {
        // Kept as well as forwarded, so that a call made before onCreate can be reapplied there.
        selectedTabName = tabName
        moduleManager.selectTabByName(tabName)
    }

    override fun scrollToTop() {
        moduleManager.scrollToTop()
    }

    override fun isPageScrolled(): Boolean = moduleManager.isPageScrolled()

    companion object {
        fun newInstance(index: Int): FrameworkFragment {
            return FrameworkFragment().apply {
                arguments = Bundle().apply {
                    putInt("key_index", index)
                }
            }
        }
    }
}
