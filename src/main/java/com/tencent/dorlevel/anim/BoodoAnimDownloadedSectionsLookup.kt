/*
 * When the comic lookup finds records for the animation, queries the same database helper for its
 * sections and passes both lists to a section callback; with no records it only logs an error.
 */
package com.tencent.dorlevel.anim

import com.tencent.dorlevel.download.comics.db.ComicDBHelper
import com.tencent.dorlevel.download.comics.db.ComicData
import com.tencent.dorlevel.utils.LogUtil

/**
 * outer is the fetch error handler, whose own outer player view supplies animationId.
 */
internal class BoodoAnimDownloadedSectionsLookup(val outer: BoodoAnimSectionFetchErrorHandler, private val dbHelper: ComicDBHelper) : Function1<List<ComicData>, Unit> {
    override fun invoke(comics: List<ComicData>) {
        if (comics.isEmpty()) {
            LogUtil.e("BoodoAnimPlayerView", "${outer.outer.animationId} have no download info")

        } else {
            LogUtil.d("BoodoAnimPlayerView", "${outer.outer.animationId} have download info")
            // A null animationId is queried as an empty string.
            dbHelper.querySectionData(outer.outer.animationId ?: "", type = 2, callback = BoodoAnimSectionDownloadCallback(this, comics))
        }
    }
}
