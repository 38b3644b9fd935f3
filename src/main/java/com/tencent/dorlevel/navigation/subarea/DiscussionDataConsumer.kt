/*
 * Passes received discussion data on to a callback supplied at construction.
 */
package com.tencent.dorlevel.navigation.subarea

import com.tencent.dorlevel.navigation.subarea.model.DiscussionData

import io.reactivex.functions.Consumer

class DiscussionDataConsumer(private val successTask: (DiscussionData) -> Unit) :
        Consumer<DiscussionData?> {

    override fun accept(data: DiscussionData?) {
        // Null data or an empty item list is dropped without calling successTask.
        if (data != null && data.discussionItemList.size > 0) {
            successTask(data)
        }
    }
}
