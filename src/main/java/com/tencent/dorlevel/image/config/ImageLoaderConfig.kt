package com.tencent.dorlevel.image.config

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * The tile loader's settings (written from TileImageLoader's calls; neither version holds it): a tile side of 0
 * lets the loader take half the screen's longer side; sources are read on their own pool; the thumbnail is drawn
 * this many pixels beyond the shown part.
 */
object ImageLoaderConfig {
    private val LOAD_EXECUTOR = Executors.newFixedThreadPool(2)

    fun getTileSideLength(): Int = 0

    fun getLoadExecutor(): Executor = LOAD_EXECUTOR

    fun getPreloadMargin(): Int = 100
}
