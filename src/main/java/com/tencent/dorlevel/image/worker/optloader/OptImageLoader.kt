package com.tencent.dorlevel.image.worker.optloader

import com.tencent.dorlevel.image.bitmap.pool.TileImageLoader

/** The load tasks' name for the tile loader (its log tag is "OptImageLoader"): the same class. */
typealias OptImageLoader = TileImageLoader
