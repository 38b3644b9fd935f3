package com.tencent.dorlevel.view.builder

/** Read state of a comic result row (MangaData.uiStatus). */
object MangaUiStatus {
    const val unreadStatus = 0
    const val readStatus = 1
}
