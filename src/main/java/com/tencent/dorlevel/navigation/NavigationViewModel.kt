package com.tencent.dorlevel.navigation

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tencent.dorlevel.navigation.data.NavigationData

/**
 * The main screen's view model; its tabs read the shared [NavigationData] from it.
 */
class NavigationViewModel : ViewModel(), LifecycleObserver {
    val data = MutableLiveData<NavigationData>()
}
