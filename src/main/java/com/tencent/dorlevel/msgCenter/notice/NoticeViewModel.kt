package com.tencent.dorlevel.msgCenter.notice

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.tencent.dorlevel.view.data.BaseData

/**
 * The notice list's state, kept by the activity across view rebuilds: the first page of notices
 * (observed), the cursor for the next page ([sequence]), whether the last page came ([isEnd], 1 at
 * the end) and the unread boundary read with the first page ([unReadNum]).
 */
class NoticeViewModel : ViewModel(), LifecycleObserver {
    var noticeMsg: MutableLiveData<ArrayList<BaseData>>? = MutableLiveData()
    var sequence: Long = 0
    var isEnd: Int = 0
    var unReadNum: Long = 0
}
