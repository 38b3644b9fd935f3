/*
 * Keeps interaction list state that survives configuration changes: a LiveData of BaseData items,
 * plus the sequence, unread sequence, version and an end flag that starts at UNEND.
 */
package com.tencent.dorlevel.msgCenter.interact

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.tencent.dorlevel.view.data.BaseData

class InteractiveViewModel : ViewModel(), LifecycleObserver {

    companion object {
        const val UNEND = 0
        const val ISEND = 1
    }

    var interactiveMsg = MutableLiveData<ArrayList<BaseData>>()
    var sequence: Long = 0
    var unReadSeq: Long = 0
    var version:Int = 0
    var isEnd:Int = UNEND
}
