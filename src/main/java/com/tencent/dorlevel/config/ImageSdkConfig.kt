package com.tencent.dorlevel.config

import com.tencent.dorlevel.image.config.DecodeConfig
import com.tencent.dorlevel.image.config.ImageSdkOptions
import com.tencent.dorlevel.reader.ui.readingView.ComicItemUtils
import com.tencent.dorlevel.utils.DeviceUtil
import com.tencent.dorlevel.utils.view.SpConfigManager

object ImageSdkConfig {

    fun initConfig() {
        DecodeConfig.enableNormalDecoder = ComicItemUtils.enableBitmapReuse.get()
        // These assignments do not map one-to-one by name; each DecodeConfig field takes the
        // ComicItemUtils value shown here.
        DecodeConfig.enableOptLoader = ComicItemUtils.enableNormalDecoder.get()
        // Reading openPreload triggers ConfigSwitch initialization if it has not happened yet, so
        // the preload flag is computed from CommonConfig at this point.
        DecodeConfig.enablePreload = ConfigSwitch.openPreload.get()
        DecodeConfig.enabledBitmapReused = ComicItemUtils.enableOptLoader.get()

        ImageSdkOptions.setEnableDebug(false)
        // 图片模式从调试设置中读取
        val imgModeFlag by SpConfigManager.instance.createPreference(
            "debug_setting_sp", "reader_image_mode", 0, false
        )
        ImageSdkOptions.setImageMode(imgModeFlag)

        ImageSdkOptions.setEnableFileCache(ComicItemUtils.enableFileCache.get())
        ImageSdkOptions.setMaxFileSize(ComicItemUtils.maxFileSize)
        // 池大小
        ImageSdkOptions.setPoolSize(if (DeviceUtil.isHighEndDevice()) (12 * 1024 * 1024) else (6 * 1024 * 1024))
        // 文件内存大小
        ImageSdkOptions.setFileCacheSize(if (DeviceUtil.isHighEndDevice()) 4 * 1024 * 1024 else 2 * 1024 * 1024)
    }

}
