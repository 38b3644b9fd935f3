package com.tencent.dorlevel.msgCenter.interact

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tencent.dorlevel.msgCenter.interact.comment.InteractCommentData
import com.tencent.dorlevel.view.data.BaseData

/**
 * The interactions page's tab state, kept by the activity: for each tab (fans, collects, comments),
 * the rows shown and the paging cursor of the next request, and the comment being answered.
 */
class InteractViewModel : ViewModel(), LifecycleObserver {

    /** One tab's rows and paging state; [isEnd] 1 once the server has no more pages. */
    open class InteractModel {
        var dataList: ArrayList<BaseData> = ArrayList()
        var sequence: Long = 0L
        var isEnd: Int = 0
        var version: Int = 0
        var unReadSeq: Long = 0L

        /** 1 when the last page is loaded. */
        val type: Int
            get() = isEnd
    }

    class DefaultInteractModel : InteractModel()

    class CollectModel : InteractModel()

    class CommentModel : InteractModel()

    /** Fans pages go by index and the last fan's uin. */
    class FansModel : InteractModel() {
        var index: Long = 0L
        var offset: Long = 0L
        var lastUin: Long = 0L
        var total: Long = 0L
        var lastUnreadFansTime: Long = 0L
    }

    /** The fans tab. */
    val liveData = MutableLiveData<InteractModel>()
    val collectAllLiveData = MutableLiveData<InteractModel>()
    val collectAttentionLiveData = MutableLiveData<InteractModel>()
    val agreeAllLiveData = MutableLiveData<InteractModel>()
    val agreeAttentionLiveData = MutableLiveData<InteractModel>()

    /** Items with a sequence up to this one were seen before. */
    var unReadSeq: Long = 0L

    /** The comment the user is answering, null when none. */
    var currentData: InteractCommentData? = null

    /** Takes [data] as the comment to answer. */
    fun sendReply(data: InteractCommentData) {
        currentData = data
    }

    /** Drops [data] as the comment to answer. */
    fun deleteReply(data: InteractCommentData) {
        if (currentData === data) {
            currentData = null
        }
    }
}
