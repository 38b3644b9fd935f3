package com.tencent.dorlevel.reader.viewmodel

/** The reader's load state, as the start engine's steps set it on the view model. */
object ReaderReportState {
    val NORMAL = 0
    val LOADING = 1
    val LOAD_FAILED = 2
    val WAIT_PAY = 3
}
