/*
 * A startup step that onNext runs with the context and view model, plus an onCancel hook.
 */
package com.tencent.nijigen.reader.startup

import com.tencent.nijigen.reader.viewmodel.MangaReaderViewModel

interface MangaStartupState {
    fun onNext(context: MangaStartupContext, viewModel: MangaReaderViewModel)
    fun onCancel()
}
