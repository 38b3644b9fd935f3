/*
 * Exposes audio file directories as LiveData, loading them from currentNode when an observer first
 * makes the LiveData active.
 */
package com.tencent.dorlevel.picker.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.tencent.dorlevel.medialoader.entity.AudioFile
import com.tencent.dorlevel.medialoader.entity.Directory

class AudioItemViewModel : BaseViewModel<AudioFile>() {

    override var liveData: LiveData<List<Directory<AudioFile>>> = liveData {
        // A null currentNode or a null load result emits nothing, so observers get no value.
        currentNode?.let {
            it.load()?.let { list ->
                emit(list)
            }
        }
    }
}
