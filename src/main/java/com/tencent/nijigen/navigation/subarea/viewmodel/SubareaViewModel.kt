package com.tencent.nijigen.navigation.subarea.viewmodel

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tencent.dorlevel.navigation.feeds.FeedsRankingData

/** The subarea screen's shared state: the ranking of each tag, by tag name, that its rank tabs show. */
class SubareaViewModel : ViewModel(), LifecycleObserver {
    val rankData: MutableLiveData<HashMap<String, FeedsRankingData.TagRankingListInfo>>? =
        MutableLiveData<HashMap<String, FeedsRankingData.TagRankingListInfo>>().apply { value = HashMap() }
}
