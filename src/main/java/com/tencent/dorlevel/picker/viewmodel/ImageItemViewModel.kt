/*
 * Exposes image file directories as LiveData, filled once from the list that currentNode loads
 * after an observer activates it.
 */
package com.tencent.dorlevel.picker.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.tencent.dorlevel.medialoader.entity.Directory
import com.tencent.dorlevel.medialoader.entity.ImageFile

class ImageItemViewModel : BaseViewModel<ImageFile>() {

    override var liveData: LiveData<List<Directory<ImageFile>>> = liveData {
        // currentNode is read when the builder block runs, not at construction, so it can be set
        // beforehand.
        currentNode?.let {
            it.load()?.let { list ->
                emit(list)
            }
        }
    }
}
