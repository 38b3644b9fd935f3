/*
 * Holds the current publish step and forwards publish and cancel to it. Both calls do nothing
 * while state is null.
 */
package com.tencent.dorlevel.publisher.publish

import com.tencent.dorlevel.publisher.PublisherViewModel

class PublishContext {
    var state: PublishState? = null

    fun publish(viewModel: PublisherViewModel) {
        state?.publish(this, viewModel)
    }

    fun cancel() {
        state?.cancel()
    }
}
