/*
 * Receives errors from the channel-list stream as an RxJava consumer, reading a WnsException's
 * error code.
 */
package com.tencent.dorlevel.navigation

import com.tencent.wns.exception.WnsException

import io.reactivex.functions.Consumer

object ChannelListErrorConsumer : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        (e as? WnsException)?.errorCode
    }
}
