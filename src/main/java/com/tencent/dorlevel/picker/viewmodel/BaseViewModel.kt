package com.tencent.dorlevel.picker.viewmodel

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.tencent.dorlevel.medialoader.entity.BaseFile
import com.tencent.dorlevel.medialoader.entity.Directory

/**
 * A picker's media of one type: the folders its provider loads ([liveData], loaded once it is
 * observed) and the files the user picked from them.
 */
abstract class BaseViewModel<T : BaseFile> : ViewModel(), LifecycleObserver {
    abstract var liveData: LiveData<List<Directory<T>>>
    var currentNode: MediaProvider<T>? = null
        private set
    val selected = ArrayList<T>()

    fun setMediaProvider(provider: MediaProvider<T>) {
        currentNode = provider
    }

    interface MediaProvider<T : BaseFile> {
        suspend fun load(): List<Directory<T>>?
    }
}
