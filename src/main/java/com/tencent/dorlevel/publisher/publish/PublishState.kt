/*
 * Contract for one publishing step: publish may throw JSONException, and cancel takes no
 * arguments.
 */
package com.tencent.dorlevel.publisher.publish

import com.tencent.dorlevel.publisher.PublisherViewModel
import org.json.JSONException

interface PublishState {

    @Throws(JSONException::class)
    fun publish(context: PublishContext, viewModel: PublisherViewModel)

    fun cancel()
}
