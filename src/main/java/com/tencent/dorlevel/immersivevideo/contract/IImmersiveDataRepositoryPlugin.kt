/*
 * Declares a page module that sets up its immersive data source from an Intent and a
 * DataProcessor, then loads post lists through a LoadMoreCallback.
 */
package com.tencent.dorlevel.immersivevideo.contract

import android.content.Intent
import com.tencent.dorlevel.immersivevideo.source.BaseImmersiveDataSource
import com.tencent.dorlevel.immersivevideo.source.BaseImmersiveReq
import com.tencent.dorlevel.list.source.LoadMoreCallback
import com.tencent.dorlevel.page.IPageModule
import com.tencent.dorlevel.view.data.PostData
import java.util.ArrayList

interface IImmersiveDataRepositoryPlugin : IPageModule {
    fun initRepository(intent: Intent, processor: BaseImmersiveDataSource.DataProcessor)
    /**
     * postData may be null, and the manager hands the same callback to each registered repository
     * plugin in turn.
     */
    fun loadData(postData: PostData?, callback: LoadMoreCallback<BaseImmersiveReq, ArrayList<PostData>>)
}
