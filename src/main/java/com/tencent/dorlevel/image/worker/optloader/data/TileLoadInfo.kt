package com.tencent.dorlevel.image.worker.optloader.data

import android.graphics.Point

/**
 * A block of tiles to show or preload at one sample size (written from TileImageLoader's calls; neither version
 * holds it): rows and columns from start (inclusive) to end (exclusive), the tiles of the last frame to reuse and
 * the map that collects this frame's tiles.
 */
class TileLoadInfo(val startRow: Int, val endRow: Int, val startCol: Int, val endCol: Int, val scale: Int,
                   val tileMap: Map<Point, TileData>, val newTileMap: MutableMap<Point, TileData>)
