/*
 * Picks the next publishing step from the view model's type and posts it on the RxBus as a
 * PublisherEvent with code 12, so the step is handed to event subscribers rather than run here.
 */
package com.tencent.dorlevel.publisher.publish

import com.tencent.dorlevel.publisher.PublisherEvent
import com.tencent.dorlevel.publisher.PublisherViewModel
import com.tencent.dorlevel.rxbus.RxBus

class PublishPreparingState : PublishState {

    override fun publish(context: PublishContext, viewModel: PublisherViewModel) {
        // Types 1 and 2 both lead to PublishCoverState; a null or any other type matches no branch
        // and posts nothing.
        when(viewModel.type.value) {
            -1 -> {
                RxBus.post(PublisherEvent(12, null, PublishPostState(), viewModel))
            }
            1 -> {
                RxBus.post(PublisherEvent(12, null, PublishCoverState(), viewModel))
            }
            0 -> {
                RxBus.post(PublisherEvent(12, null, PublishImageState(), viewModel))
            }
            2 -> {
                RxBus.post(PublisherEvent(12, null, PublishCoverState(), viewModel))
            }
        }
    }

    override fun cancel() {
    }
}
