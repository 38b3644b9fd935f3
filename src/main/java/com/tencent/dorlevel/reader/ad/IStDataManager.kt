package com.tencent.dorlevel.reader.ad

import com.tencent.dorlevel.reader.ad.data.SecTailData
import com.tencent.dorlevel.wns.protocols.ComicAdv.AdvConfigInfo

/**
 * Written from its callers (StManager, GdtDataManager, OpDataManager), missing from both versions: one source of
 * the section-tail slot (GDT ads, the app's own operation entries): when it shows, its loading, and what it hears
 * of shown or rejected entries.
 */
interface IStDataManager {
    fun setShowStrategy(strategy: AdvConfigInfo)

    /** Whether the section of [key], the [readCount]th read, gets this source's entry. */
    fun shouldShow(key: String, readCount: Int, isLastSection: Boolean): Boolean

    fun loadData(count: Int)

    fun onNegativeFeedback(key: String) {}

    fun onDataShow(data: SecTailData) {}

    fun onDestroy()
}
