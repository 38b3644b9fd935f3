/*
 * Builds a camera preview chain (camera → AI detector → video writer → surface render) and splices
 * the effect filters held in effectBean into it, either before or after the writer.
 * initRenderChain must run first, because every other method uses its lateinit fields. stopPreview
 * snapshots the effect parameters and frees the filters, and startPreview reopens the camera and
 * rebuilds them from that snapshot. Group 0 holds the normal effect and group 1 the beautify
 * effects.
 */
package com.tencent.dorlevel.videotool.fragment

import androidx.fragment.app.FragmentActivity
import com.tencent.aekit.target.Filter
import com.tencent.aekit.target.ImageSource
import com.tencent.aekit.target.filters.AIDetectFilter
import com.tencent.aekit.target.filters.SurfaceRender
import com.tencent.camerasdk.kit.camera.QCamera
import com.tencent.camerasdk.kit.writer.VideoWriter
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.extensions.asString
import com.tencent.dorlevel.utils.view.getIfExist
import com.tencent.dorlevel.videotool.preview.filter.EffectBean
import com.tencent.dorlevel.videotool.preview.filter.group.Effect

open class EffectFilterFragment : VisibilityFragment() {

    /** The log tag of the page (the camera page's own class name). */
    internal val TAG: String = javaClass.simpleName
    protected var cameraId = 1
    protected var initIndex = 0
    protected val effectBean = EffectBean()  // 特效

    protected lateinit var qCamera: QCamera
    protected lateinit var videoWriter: VideoWriter
    protected lateinit var previewRender: SurfaceRender
    protected lateinit var aiDetector: AIDetectFilter
    /**
     * Snapshot from effectBean.save(true), replaced only when EffectBean.checkValid accepts it;
     * while null, restoreAllFilter does nothing.
     */
    protected var lastSelectedEffectsParam: Array<HashMap<Int, HashMap<Int, Float>>?>? = null

    fun startPreview(selected: Int) {
        qCamera.resume()
        qCamera.open(selected)
        qCamera.startPreview()
        LogUtil.d(TAG, "lastSelectedEffectsParam is ${lastSelectedEffectsParam.contentToString()}")
        // Filters are restored only after the camera has been reopened and preview has started.
        restoreAllFilter()
    }

    fun stopPreview() {
        // The current camera id is read before pausing, so the value kept is the one that was in
        // use.
        cameraId = qCamera.cameraId
        qCamera.pause()
        clearAllFilter()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // If initRenderChain never ran, reading the lateinit qCamera throws, and that is caught
        // here.
        try {
            qCamera.setCallback(null)
            qCamera.cameraCallback = null
        } catch (e: Throwable) {
            LogUtil.w(TAG, "clear camera callback failed.", e)
        }
    }

    fun initRenderChain(callback: ImageSource.Callback?, cameraCallback: QCamera.Callback?) {
        (context as? FragmentActivity)?.let {
            // When the context is not a FragmentActivity, none of the lateinit fields are set, and
            // any later preview or effect call will throw.
            qCamera = QCamera(it).also {
                it.setCallback(callback)
                it.cameraCallback = cameraCallback
                it.init()
            }
            aiDetector = AIDetectFilter(null)
            previewRender = SurfaceRender()
            videoWriter = VideoWriter().apply { addTarget(previewRender) }
            aiDetector.addTarget(videoWriter)
            qCamera.addTarget(aiDetector)

            // applyBeautifyEffects does not rebuild the chain, so the explicit rebuild below is
            // what links the beautify filters.
            applyNormalEffect(initIndex)
            applyBeautifyEffects(effectBean.beautifyEffects.indices.toList())
            rebuildRenderChain()
        }
    }

    /**
     * 应用默认滤镜
     */
    fun applyNormalEffect(position: Int, effect: Effect? = null) {
        LogUtil.d(TAG, "applyNormalEffect, position=$position, effect=${effect?.name}")
        // The old group-0 filters are freed only after the rebuild, so no filter is released while
        // it is still linked.
        val lastFilterList = effectBean.cancelEffect(0)
        (effect ?: effectBean.getEffect(0, position))?.let { effectToAdd ->
            effectToAdd.newFilter().also { filter ->
                filter.onInitCallback = {
                    effectToAdd.adjustItems.forEach {
                        it.applyFunc(filter)
                    }
                }
            }.also {
                effectBean.addEffect(0, position, it)
            }
            rebuildRenderChain()
            lastFilterList.forEach {
                it.clearSelf()
            }
        }
    }

    /**
     * 应用美颜
     */
    fun applyBeautifyEffects(effectIndexList: List<Int>) {
        LogUtil.d(TAG, "addBeautifyEffects, effectIndexList is ${effectIndexList.asString()}")
        for (index in effectIndexList) {
            // stops at the first index without a matching effect
            val effect = effectBean.beautifyEffects.getIfExist(index) ?: break
            effect.newFilter().also { filter ->
                filter.onInitCallback = {
                    effect.adjustItems.forEach {
                        it.applyFunc(filter)
                    }
                }
            }.also {
                effectBean.addEffect(1, index, it)
            }
        }
    }

    private fun clearAllFilter() {
        LogUtil.d(TAG, "before clearAllFilter, lastSelectedEffectsParam is ${lastSelectedEffectsParam.contentToString()}")
        // Parameters are captured before cancelAllEffect clears the groups.
        effectBean.save(true).let {
            if (EffectBean.checkValid(it)) {
                lastSelectedEffectsParam = it
            }
        }
        effectBean.cancelAllEffect().forEach {
            it.clearSelf()
        }
    }

    private fun restoreAllFilter() {
        lastSelectedEffectsParam?.let {
            // The current filters are cancelled first, so restore starts from empty groups, and
            // they are freed after the new chain is linked.
            val lastFilterList = effectBean.cancelAllEffect()
            effectBean.restore(it).let {
                effectBean.applyEffects(it)
            }
            rebuildRenderChain()
            lastFilterList.forEach {
                it.clearSelf()
            }
        }
    }

    private fun rebuildRenderChain() {
        // 重置aiDetector和videoWriter的targets，保证先美颜，再渲染特效
        aiDetector.isolated().addTarget(videoWriter)
        videoWriter.isolated().addTarget(previewRender)

        // 对渲染链路进行断链和重组
        var renderBeforeFilter: Filter? = null
        var lastRenderBeforeItem: Filter? = null

        var renderAfterFilter: Filter? = null
        var lastRenderAfterItem: Filter? = null

        // Inside each segment, filters are linked in the order forEachFilter visits them.
        effectBean.forEachFilter { groupIndex, effectIndex, item ->
            LogUtil.d(TAG, "selected filter is [$groupIndex, $effectIndex]")
            item.isolated()  // 断开所有已存在的连接
            // Filters with renderBeforeWriteVideo go upstream of videoWriter, and all others go
            // between videoWriter and previewRender.
            if (effectBean.getEffect(groupIndex, effectIndex)?.renderBeforeWriteVideo == true) {  // 渲染到视频之前的处理链路
                if (renderBeforeFilter == null) {
                    renderBeforeFilter = item
                }
                lastRenderBeforeItem?.addTarget(item)
                lastRenderBeforeItem = item
            } else {  // 渲染到视频之后的处理链路
                if (renderAfterFilter == null) {
                    renderAfterFilter = item
                }
                lastRenderAfterItem?.addTarget(item)
                lastRenderAfterItem = item
            }
        }
        // Example: A(before), B(after), C(before) gives aiDetector → A → C → videoWriter → B →
        // previewRender.
        renderBeforeFilter?.let {
            aiDetector.isolated().addTarget(it)
            lastRenderBeforeItem?.addTarget(videoWriter)
        }
        renderAfterFilter?.let {
            videoWriter.isolated().addTarget(it)
            lastRenderAfterItem?.addTarget(previewRender)
        }
    }
}
