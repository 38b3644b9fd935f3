package com.tencent.dorlevel.share

/**
 * What a share sends: title, description, image (cover url) and the link.
 */
open class ShareData(private val title: String,
                     private val desc: String,
                     private val image: String,
                     private val url: String = "") {
    fun getTitle(): String = title
    fun getDesc(): String = desc
    fun getImage(): String = image
    fun getUrl(): String = url
}
