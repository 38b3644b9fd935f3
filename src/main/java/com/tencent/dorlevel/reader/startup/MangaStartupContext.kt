package com.tencent.dorlevel.reader.startup

import com.tencent.dorlevel.reader.viewmodel.MangaReaderViewModel

/**
 * The start engine's current step: MangaEngine hands it each state posted on the bus with its view
 * model, and the step runs then; reset cancels the step that runs.
 */
class MangaStartupContext {
    private var state: MangaStartupState? = null

    fun updateState(state: MangaStartupState) {
        this.state = state
    }

    fun updateViewModel(viewModel: MangaReaderViewModel) {
        state?.onNext(this, viewModel)
    }

    fun reset() {
        state?.onCancel()
        state = null
    }
}
