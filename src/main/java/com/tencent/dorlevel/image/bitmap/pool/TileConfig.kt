package com.tencent.dorlevel.image.bitmap.pool

/** The side of a tile bitmap (written from BitmapCachePool's calls; neither version holds it): the tile loader's. */
object TileConfig {
    fun getTileSize(): Int = TileImageLoader.getTileSideLength()
}
