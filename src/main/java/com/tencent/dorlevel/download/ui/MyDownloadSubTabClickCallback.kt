package com.tencent.dorlevel.download.ui

interface MyDownloadSubTabClickCallback {
    fun onTabClick(index: Int)
}
