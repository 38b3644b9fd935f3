package com.tencent.dorlevel.publisher.audio

import android.view.View

/**
 * Controller of one publisher media cell (MediaCellFactory puts it in the cell's tag). The cell
 * keeps its view, the media path it shows and its size; subclasses override what their kind of
 * media does: show again, reset to empty, quit (release what they hold), play/pause, preview.
 */
abstract class BaseCellController(val view: View, val path: String, val size: MediaCellFactory.Size) {

    /** The cell is shown again (e.g. the publish area comes back). */
    open fun onCellShow() {
    }

    /** Back to the empty state. */
    open fun reset() {
    }

    /** The screen stops or the cell goes away: release what the cell holds. */
    open fun quit() {
    }

    open fun togglePlayback() {
    }

    open fun preview() {
    }
}
