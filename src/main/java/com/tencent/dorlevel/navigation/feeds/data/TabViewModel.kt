package com.tencent.dorlevel.navigation.feeds.data

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The selected tab of the home page's tab strip; the page observes it to paint its title bar.
 */
class TabViewModel : ViewModel(), LifecycleObserver {
    val tabData = MutableLiveData<TabData>()
}
