/*
 * Starts publishing by posting a PublisherEvent carrying PublishPreparingState, then returns a
 * fresh PublishContext that is not placed in the event.
 */
package com.tencent.dorlevel.publisher.publish

import com.tencent.dorlevel.publisher.PublisherEvent
import com.tencent.dorlevel.publisher.PublisherViewModel
import com.tencent.dorlevel.rxbus.RxBus

object Publisher {
    fun publish(viewModel: PublisherViewModel): PublishContext {
        val context = PublishContext()
        RxBus.post(PublisherEvent(12, null, PublishPreparingState(), viewModel))
        return context
    }
}
