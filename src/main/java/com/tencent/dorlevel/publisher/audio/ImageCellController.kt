/*
 * Image cell that adds nothing of its own; all its behaviour comes from BaseCellController.
 */
package com.tencent.dorlevel.publisher.audio

import android.view.View

class ImageCellController(view: View, path: String,
                          size: MediaCellFactory.Size) : BaseCellController(view, path, size)
