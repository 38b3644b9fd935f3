/*
 * Maps a post's source code (dataFrom) and the current reader screen to the string and numeric
 * parameters used in reports. The object holds no state, so each function can be called on its own
 * in any order. Every function falls back to a fixed default for codes it does not list.
 */
package com.tencent.dorlevel.report.data

import android.content.Context
import com.tencent.dorlevel.reader.MangaReaderActivity
import com.tencent.dorlevel.view.data.PostData

public object ReportParamFactory {
    /**
     * Unlisted codes get "101", the same value as code 1, and codes 11 and 13 share "168". For
     * example, getPageId(7) returns "308".
     */
    public fun getPageId(dataFrom: Int): String {
        var str = "101"
        when (dataFrom) {
            0 -> str = "130"
            7 -> str = "308"
            11, 13 -> str = "168"
            12 -> str = "119"
            3 -> str = "180"
            2 -> str = "118"
            1 -> str = "101"
            4 -> str = "138"
            5 -> str = "155"
            14 -> str = "270"
            6 -> str = "156"
            15 -> str = "291"
            16 -> str = "304"
        }
        return str
    }

    /**
     * Any code not listed, including 1 and 3, gets the default 推荐 label.
     */
    public fun getReportFourthId(dataFrom: Int): String {
        var str = "推荐"
        when (dataFrom) {
            0 -> str = "搜索"
            2 -> str = "关注"
            1, 3 -> str = "推荐"
            4 -> str = "阅读器"
        }
        return str
    }

    /**
     * Returns "" when the context is not a MangaReaderActivity. Read modes 0, 1 and 2 map to "1",
     * "2" and "3", and any other mode falls back to "1".
     */
    public fun getReportReaderFeedsFourthId(context: Context): String {
        val mangaReaderActivity = context as? MangaReaderActivity
        if (mangaReaderActivity != null) {
            return when (mangaReaderActivity.getReadMode()) {
                0 -> "1"
                1 -> "2"
                2 -> "3"
                else -> "1"
            }
        }
        return ""
    }

    /**
     * Returns the reader's current comic id, or an empty string when the context is not the
     * reader.
     */
    public fun getReportReaderFeedsExt1(context: Context): String {
        val mangaReaderActivity = context as? MangaReaderActivity
        return if (mangaReaderActivity != null) mangaReaderActivity.getCurrentComicId() else ""
    }

    public fun getDispatchId(data: PostData): Int {
        val algorithmInfo = data.getAlgorithmInfo()
        // a numeric id from the algorithm info wins; otherwise fall back to the source
        return algorithmInfo?.getID()
            ?.toIntOrNull() ?: when (data.dataFrom) {
            1 -> 6806678
            2 -> 6806499
            3 -> 6748921
            4 -> 6806545
            11 -> 6806548
            else -> 0
        }
    }
}
