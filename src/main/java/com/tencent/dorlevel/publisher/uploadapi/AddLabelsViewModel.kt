package com.tencent.dorlevel.publisher.uploadapi

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tencent.dorlevel.publisher.audio.PublishItem

/**
 * The label picker's lists: the labels used before, the hot labels and the labels matching what
 * is typed. AddLabelsActivity fills them and observes them.
 */
class AddLabelsViewModel : ViewModel() {
    private val historyLabels = MutableLiveData<ArrayList<String>>()
    private val hotLabels = MutableLiveData<ArrayList<PublishItem>>()
    private val searchLabels = MutableLiveData<ArrayList<PublishItem>>()

    fun historyLabelsData(): MutableLiveData<ArrayList<String>> = historyLabels

    fun hotLabelsData(): MutableLiveData<ArrayList<PublishItem>> = hotLabels

    fun searchLabelsData(): MutableLiveData<ArrayList<PublishItem>> = searchLabels
}
