package com.tencent.dorlevel.av.controller.data

/**
 * What sharing a video sends: the page link (linkUrl) with its title, description and image, and,
 * when the video can also be shared as a mini program, that program's path (link; empty when not).
 */
class VideoShareInfo(
        val linkUrl: String,
        val link: String,
        val title: String,
        val linkDesc: String,
        val shareImgUrl: String?
) {
    constructor(linkUrl: String, title: String, linkDesc: String, shareImgUrl: String?) :
            this(linkUrl, "", title, linkDesc, shareImgUrl)
}
