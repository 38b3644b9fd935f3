/*
 * Forwards immersive page calls to registered page modules. addModule registers each module with
 * the base manager and also puts it in one list for each plugin interface it implements. Each
 * forwarding method then calls the same method on every module in the matching list, in the order
 * the modules were added. When no module in a list matches, the call does nothing.
 */
package com.tencent.dorlevel.immersivevideo.contract

import android.content.Intent
import com.tencent.dorlevel.ad.ImmersiveAdData
import com.tencent.dorlevel.immersivevideo.source.BaseImmersiveDataSource
import com.tencent.dorlevel.immersivevideo.source.BaseImmersiveReq
import com.tencent.dorlevel.list.source.LoadMoreCallback
import com.tencent.dorlevel.page.BasePageModuleManager
import com.tencent.dorlevel.page.IPageModule
import com.tencent.dorlevel.view.data.PostData
import java.util.ArrayList

class ImmersiveModuleManager : BasePageModuleManager(), IImmersiveModuleManager {

    /**
     * ArrayList keeps insertion order and does not remove duplicates, so a module added twice
     * receives each call twice.
     */
    private val dataPlugins = ArrayList<IImmersiveDataPlugin>()
    private val adPlugins = ArrayList<IImmersiveAdPlugin>()
    private val dataRepositoryPlugins = ArrayList<IImmersiveDataRepositoryPlugin>()

    override fun onDataInserted(items: List<PostData>) {
        dataPlugins.forEach {
            it.onDataInserted(items)
        }
    }

    override fun deleteAdData(adData: ImmersiveAdData) {
        adPlugins.forEach {
            it.deleteAdData(adData)
        }
    }

    override fun insertAdDataAfterPost(adData: ImmersiveAdData) {
        adPlugins.forEach {
            it.insertAdDataAfterPost(adData)
        }
    }

    override fun setSingleMode(isSingleMode: Boolean) {
        adPlugins.forEach {
            it.setSingleMode(isSingleMode)
        }
    }

    override fun initRepository(intent: Intent, processor: BaseImmersiveDataSource.DataProcessor) {
        dataRepositoryPlugins.forEach {
            it.initRepository(intent, processor)
        }
    }

    /**
     * The same callback object goes to every repository plugin, so with two plugins registered it
     * is passed to both.
     */
    override fun loadData(postData: PostData?, callback: LoadMoreCallback<BaseImmersiveReq, ArrayList<PostData>>) {
        dataRepositoryPlugins.forEach {
            it.loadData(postData, callback)
        }
    }

    override fun addModule(module: IPageModule) {
        // The base manager registers the module before it is sorted into the plugin lists below.
        super.addModule(module)
        // A module may implement several plugin interfaces and is registered for each of them.
        if (module is IImmersiveDataPlugin) {
            dataPlugins.add(module)
        }
        if (module is IImmersiveAdPlugin) {
            adPlugins.add(module)
        }
        if (module is IImmersiveDataRepositoryPlugin) {
            dataRepositoryPlugins.add(module)
        }
    }
}
