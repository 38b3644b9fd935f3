/*
 * Performs one-time setup of the camera effects stack: it stores the application context globally,
 * builds the module config, initializes the module and its feature groups, installs any requested
 * AI detectors and switches resource paths to local mode. Once a call has completed, later calls
 * return at once.
 */
package com.tencent.aekit.target

import android.content.Context
import android.os.Build
import com.tencent.aekit.api.standard.AEModule
import com.tencent.aekit.api.standard.AEModuleConfig
import com.tencent.aekit.api.standard.ai.AIManager
import com.tencent.aekit.plugin.core.IDetect
import com.tencent.ttpic.baseutils.bitmap.BitmapUtils
import com.tencent.ttpic.baseutils.log.LogUtils
import com.tencent.ttpic.openapi.manager.FeatureManager
import com.tencent.ttpic.openapi.util.FilterUtils
import com.tencent.ttpic.openapi.util.ResourcePathMapper
import com.tencent.ttpic.util.VideoGlobalContext
import java.io.File

/**
 * 相机外部库入口类，提供初始化
 */
object CameraKit {
    /**
     * Set only after every step succeeds, so a call that throws midway leaves it false and the
     * next call runs the whole sequence again.
     */
    private var inited = false

    fun initAll(context: Context,
                aiDetectors : List<Class<out IDetect>>? = null,
                soDir : String? = null,
                resourceDir: String? = null ) {

        if (inited) return

        VideoGlobalContext.setContext(context)

        // With resourceDir "/x", LUTs are read from "/x/video_lut" and models from "/x/yt_model";
        // without it the builder defaults apply.
        var config = if (resourceDir != null) {
            AEModuleConfig.newBuilder()
                    .setLutDir(resourceDir + File.separator + "video_lut")
                    .setModelDir(resourceDir + File.separator + "yt_model")
                    .build()
        } else AEModuleConfig.newBuilder().build()
        AEModule.initialize(context, config)
        FilterUtils.checkLibraryInit(false)
        FeatureManager.initVideoFaceDetection()
        FeatureManager.initPicFaceDetection()
        FeatureManager.init3DGameplay()
        FeatureManager.initVoiceChanger()
        FeatureManager.initParticleSystem()
        aiDetectors?.forEach { AIManager.installDetector(it, soDir, resourceDir) }
        LogUtils.setEnable(true)
        // Reads back the context stored at the start, so it must stay after setContext.
        BitmapUtils.context = VideoGlobalContext.getContext()
        ResourcePathMapper.init(ResourcePathMapper.MODE.LOCAL)
        inited = true
        LogUtils.d("CameraKit", "initAll: "+Build.MANUFACTURER + " + "+ Build.MODEL)
    }
}
