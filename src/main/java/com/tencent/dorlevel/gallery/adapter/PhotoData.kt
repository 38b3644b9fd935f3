package com.tencent.dorlevel.gallery.adapter

/**
 * One page of the gallery (written from the gallery screen's calls; neither version holds it): a picture of the
 * post [postId], its shown [url] and the original's [rawUrl]; an ad page when [isAd].
 */
class PhotoData(val postId: String, val url: String, val rawUrl: String, val isAd: Boolean = false) {
    /** Whether the picture, at the screen's width, is taller than the screen; null until its size is known. */
    var isLongPhoto: Boolean? = null
}
