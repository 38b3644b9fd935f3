/*
 * Forwards each emitted post, which may be null, to the callback with status 0.
 */
package com.tencent.dorlevel.navigation

import com.tencent.dorlevel.view.data.PostData
import io.reactivex.functions.Consumer

class PostDataConsumer(private val block: (PostData?, Int) -> Unit) : Consumer<PostData> {
    override fun accept(it: PostData?) {
        block(it, 0)
    }
}
