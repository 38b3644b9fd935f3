package com.tencent.dorlevel.av

import android.net.Uri

/**
 * Sources handed to a video view are either a media URL or a video id. A "special" source is a
 * video id (no URL scheme, as an anime section with no cloud URL gives its section id): the view
 * plays it with the TVK player, which resolves ids (BoodoVideoView.setSource).
 */
object SourceHelper {

    @JvmStatic
    fun isSpecialSource(source: String?): Boolean {
        return !source.isNullOrBlank() && Uri.parse(source).scheme.isNullOrEmpty()
    }

    /**
     * What the TVK player is given for a special source: the id itself.
     */
    @JvmStatic
    fun convertSource(source: String): String {
        return source
    }
}
