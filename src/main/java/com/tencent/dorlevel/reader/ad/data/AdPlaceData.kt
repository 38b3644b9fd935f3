/*
 * Adapts the wrapped NativeUnifiedADData to the SecTailData slot by reading its icon, title and
 * description. It derives button text, progress fill, pause state and report codes from the ad's
 * app flag, appStatus and progress. destroy sets a local flag and releases the ad data, and
 * isDestroyed reads that flag.
 */
package com.tencent.dorlevel.reader.ad.data

import com.qq.e.ads.nativ.NativeUnifiedADData
import com.tencent.dorlevel.R
import com.tencent.dorlevel.utils.ResourceUtil
import com.tencent.dorlevel.widget.ProgressButton

class AdPlaceData(
    comicId: String,
    sectionId: String,
    val gdtData: NativeUnifiedADData
) :
    SecTailData(comicId, sectionId) {
    /**
     * Set only by destroy and never reset, so isDestroyed stays true after the first call.
     */
    private var destroyed = false

    override fun icon(): String? {
        // Falls back to the main image URL when the icon URL is null or empty.
        return if(gdtData.iconUrl.isNullOrEmpty()) gdtData.imgUrl else gdtData.iconUrl
    }

    override fun title(): String? {
        return gdtData.title
    }

    override fun desc(): String? {
        return gdtData.desc
    }

    fun getButtonText(): String {
        // Non-app ads always get the detail label. App ads pick a label from appStatus, and
        // unlisted statuses reuse the download label.
        val text =
            if (!gdtData.isAppAd)
                R.string.detail //推广展示详情
            else
                when (gdtData.appStatus) {
                    0 -> R.string.download
                    1 -> R.string.open
                    2 -> R.string.update
                    4 -> R.string.downloading
                    16 -> R.string.retry
                    8 -> R.string.install
                else -> R.string.download
                }
        return ResourceUtil.getString(text)
    }

    fun getButtonProgress(): Float {
        // Only status 4 of an app ad gives partial fill, so progress 37 gives 0.37f. Every other
        // case returns a full bar.
        return if (gdtData.isAppAd && gdtData.appStatus == 4)
            gdtData.progress / 100.0f else 1.0f
    }

    fun getButtonState(): ProgressButton.ProgressState {
        // For example, status 0 with progress 40 gives PAUSE, while status 0 with progress 0 gives
        // NORMAL.
        return if (this.gdtData.isAppAd &&  // 只有在应用下载类广告，并且状态为暂停的时候，按钮才显示暂停状态
            gdtData.appStatus == 0 &&
            gdtData.progress > 0
        )
            ProgressButton.ProgressState.PAUSE
        else
            ProgressButton.ProgressState.NORMAL
    }

    fun getReportExt2(): String {
        // Pattern type 2 reports "2", and any other value reports "1".
        return if(gdtData.adPatternType == 2) "2" else "1"
    }

    fun getSesId(): String {
        // Statuses 2 and 4 share code "2" with non-app ads and unlisted statuses.
        return if (!gdtData.isAppAd)
             "2" //推广展示详情
        else
            when (gdtData.appStatus) {
                0 -> "1"    //点击下载
                2 -> "2"      //点击更新
                4 -> "2"      //进度条
                8 -> "4"       //点击安装
                1 -> "3"        //点击打开
                else -> "2"
            }
    }

    override fun resume() {
        gdtData.resume()
    }

    override fun destroy() {
        destroyed = true
        gdtData.destroy()
    }

    override fun isDestroyed(): Boolean {
        return destroyed
    }

    companion object {
    }
}
