package com.tencent.dorlevel.av.listener

/**
 * The free-data ("wangka") offer shown over a video played on mobile data: its button and its
 * toast. Every callback has an empty default, so implementers override only what they need.
 */
interface VideoWangkaListener {

    fun onShowWangkaFreeButton() {}

    fun onWangkaFreeButtonClick() {}

    fun onWangkaFreeToastShow() {}
}
