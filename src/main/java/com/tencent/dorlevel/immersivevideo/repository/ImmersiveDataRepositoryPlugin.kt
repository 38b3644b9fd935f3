/*
 * Reads page and filter parameters from a launching Intent, picks one of three immersive data
 * sources by scene type, and forwards paging requests to it. initRepository must run first,
 * because it fills the fields that both initDataSource and getReqParams read, so the source type
 * and the request type match for a given scene. In single mode no source is created, so later
 * loadData and onDestroy calls do nothing.
 */
package com.tencent.dorlevel.immersivevideo.repository

import android.content.Intent
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.gallery.helper.GalleryHelper
import com.tencent.dorlevel.immersivevideo.contract.IImmersiveDataRepositoryPlugin
import com.tencent.dorlevel.immersivevideo.source.BaseImmersiveDataSource
import com.tencent.dorlevel.immersivevideo.source.BaseImmersiveReq
import com.tencent.dorlevel.immersivevideo.source.DubImmersiveDataSource
import com.tencent.dorlevel.immersivevideo.source.DubImmersiveReq
import com.tencent.dorlevel.immersivevideo.source.NormalImmersiveDataSource
import com.tencent.dorlevel.immersivevideo.source.NormalImmersiveReq
import com.tencent.dorlevel.immersivevideo.source.TabImmersiveDataSource
import com.tencent.dorlevel.immersivevideo.source.TabImmersiveReq
import com.tencent.dorlevel.list.source.LoadMoreCallback
import com.tencent.dorlevel.navigation.algorithm.AlgorithmInfo
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.view.data.PostData

class ImmersiveDataRepositoryPlugin : IImmersiveDataRepositoryPlugin {

    /**
     * These fields are filled from Intent extras in initRepository, and a missing extra leaves the
     * default shown here; for example, a sceneType of -1 selects the normal source.
     */
    private var reportPageId: String = ""
    private var singleMode: Boolean = false
    private var topicName: String = ""
    private var sourceAlgorithm: AlgorithmInfo? = null
    private var materialType: Int = -1
    private var materialId: Long = 0L
    private var sceneType: Int = -1
    private var tagName: String = ""
    private var tab: String = ""
    private var category: String = ""

    /**
     * Stays null until initRepository runs outside single mode; the cast widens the request type
     * so any BaseImmersiveReq built by getReqParams can be passed to loadAfter.
     */
    private var dataSource: BaseImmersiveDataSource<BaseImmersiveReq, *, *>? = null

    override fun initRepository(intent: Intent, processor: BaseImmersiveDataSource.DataProcessor) {
        reportPageId = intent.getStringExtra("key_from_page_id") ?: ""
        topicName = intent.getStringExtra("topic_name") ?: ""
        sourceAlgorithm = intent.getSerializableExtra("sourceAlgorithm") as? AlgorithmInfo
        materialType = intent.getIntExtra("materialType", -1)
        materialId = intent.getLongExtra("materialIdKey", 0L)
        sceneType = intent.getIntExtra("sceneTypeKey", -1)
        tagName = intent.getStringExtra("tagNameKey") ?: ""
        tab = intent.getStringExtra("tabKey") ?: ""
        category = intent.getStringExtra("categoryKey") ?: ""

        // Single mode is on only when this page id appears in the gallery helper's single-mode
        // list, and it decides whether a data source exists at all.
        singleMode = GalleryHelper.getSingleModePageIds().contains(reportPageId)
        val builder = StringOptimizer.obtainStringBuilder()
            .append("init: pageId=")
            .append(reportPageId)
            .append(", singleMode=")
            .append(singleMode)
        StringOptimizer.recycleStringBuilder(builder)
        LogUtil.d(TAG, builder.toString())
        if (!singleMode) {
            initDataSource(processor)
        }
    }

    override fun loadData(postData: PostData?, callback: LoadMoreCallback<BaseImmersiveReq, ArrayList<PostData>>) {
        // A request that arrives while a load is in flight is dropped, not queued; a null post is
        // also ignored, since the next page is keyed on its postId.
        if (dataSource?.isLoading() == true) {
            LogUtil.i(TAG, "loadData: data source is loading")
        } else if (postData != null) {
            dataSource?.loadAfter(getReqParams(postData), callback)
        }
    }

    private fun initDataSource(processor: BaseImmersiveDataSource.DataProcessor) {
        // Scenes 1 and 2 get dedicated sources; every other value, including the -1 default, falls
        // back to the normal source.
        dataSource = when (sceneType) {
            1 -> DubImmersiveDataSource(processor)
            2 -> TabImmersiveDataSource(processor)
            else -> NormalImmersiveDataSource(processor)
        } as BaseImmersiveDataSource<BaseImmersiveReq, *, *>
    }

    private fun getReqParams(post: PostData): BaseImmersiveReq {
        // The branches must mirror initDataSource; for example, sceneType 2 builds a
        // TabImmersiveReq from the tag, tab and category extras to match the
        // TabImmersiveDataSource created for that scene.
        return when (sceneType) {
            1 -> {
                DubImmersiveReq(post.postId, materialType, materialId)
            }
            2 -> {
                TabImmersiveReq(post.postId, tagName, tab, category)
            }
            else -> {
                NormalImmersiveReq(post.postId)
            }
        }
    }

    /**
     * Does nothing when single mode left dataSource null.
     */
    override fun onDestroy() {
        dataSource?.cancel()
    }

    companion object {
        private const val TAG = "ImmersiveDataRepositoryPlugin"
    }
}
