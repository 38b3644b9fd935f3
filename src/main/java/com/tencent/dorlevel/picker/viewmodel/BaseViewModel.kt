package com.tencent.dorlevel.picker.viewmodel

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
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
    /** The picked files, posted by the page that picks them. */
    val data = MutableLiveData<List<T>>()
    /** The provider set first; a later [setProvider] with it keeps it. */
    var defaultProvider: MediaProvider<T>? = null
        private set

    /** The report host of the page that shows the picker. */
    var host = ""

    fun addSelection(item: T) {
        if (!selected.contains(item)) selected.add(item)
        data.value = ArrayList(selected)
    }

    fun delSelection(item: T) {
        selected.remove(item)
        data.value = ArrayList(selected)
    }

    fun setMediaProvider(provider: MediaProvider<T>) {
        currentNode = provider
    }

    fun setProvider(provider: MediaProvider<T>?) {
        provider ?: return
        if (defaultProvider == null) defaultProvider = provider
        setMediaProvider(provider)
    }

    interface MediaProvider<T : BaseFile> {
        suspend fun load(): List<Directory<T>>?
    }
}
