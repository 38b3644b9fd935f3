/*
 * Reports and logs a failed section-list fetch, retries through the player view while tryCount is
 * below 2, and on the next failure falls back to sections stored in the local download database.
 */
package com.tencent.dorlevel.anim

import com.tencent.dorlevel.download.comics.db.ComicDBHelper
import com.tencent.dorlevel.report.ReportManager
import com.tencent.dorlevel.utils.LogUtil
import io.reactivex.functions.Consumer

internal class BoodoAnimSectionFetchErrorHandler(val outer: BoodoAnimPlayerView, private val tryCount: Int) : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        ReportManager.reportStatistics("video", "animation",
                "[animation] fetch animation section list failed: ${t?.message} and tryCount is $tryCount")

        LogUtil.e("BoodoAnimPlayerView", "[animation] fetch animation section list failed: ${t?.message} and tryCount is $tryCount")
        if (tryCount < 2) {
            outer.retryFetchSectionList(tryCount + 1)
        } else {
            // This helper instance is passed to the lookup, so the later section query runs on the
            // same instance.
            val dbHelper = ComicDBHelper()
            dbHelper.queryComicData(outer.animationId?: "",
                    callback = BoodoAnimDownloadedSectionsLookup(this, dbHelper))

        }
    }
}
