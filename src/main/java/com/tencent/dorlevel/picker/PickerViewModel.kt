package com.tencent.dorlevel.picker

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The in-app picker's picks, handed to the screen that holds it: the pictures of an album, or one video. */
class PickerViewModel : ViewModel() {
    val selectedImageList = MutableLiveData<ArrayList<String>>()
    val selectedVideoPath = MutableLiveData<String>()
}
