/*
 * Passes converted PostData to the callback with error code 0; the Boolean is false, as on the
 * error path.
 */
package com.tencent.dorlevel.navigation

import com.tencent.dorlevel.view.data.PostData

import io.reactivex.functions.Consumer

class SampleRecordByIdSuccessConsumer(val task: (Boolean, PostData?, Int) -> Unit) : Consumer<PostData> {
    override fun accept(data: PostData) {
        task(false, data, 0)
    }
}
