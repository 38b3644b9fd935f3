/*
 * Reports how startup ended: success with the view model, failure with a code and message, or
 * cancellation.
 */
package com.tencent.nijigen.reader.startup

import com.tencent.nijigen.reader.viewmodel.MangaReaderViewModel

interface MangaStartupCallback {
    fun onSuccess(viewModel: MangaReaderViewModel)
    fun onFailure(errCode: Int, errMsg: String)
    fun onCancel()
}
