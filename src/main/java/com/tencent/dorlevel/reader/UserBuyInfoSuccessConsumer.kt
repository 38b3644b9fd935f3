/*
 * Once the Rx stream emits, passes the MangaBuyInfo supplied at construction to onSuccess and
 * ignores the emitted Unit.
 */
package com.tencent.dorlevel.reader

import com.tencent.dorlevel.reader.data.MangaBuyInfo
import io.reactivex.functions.Consumer

class UserBuyInfoSuccessConsumer(private val callback: ReaderCallback<MangaBuyInfo>, private val result: MangaBuyInfo) : Consumer<Unit> {

    override fun accept(t: Unit?) {
        callback.onSuccess(result)
    }
}
