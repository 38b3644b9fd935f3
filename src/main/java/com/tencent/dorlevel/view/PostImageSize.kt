package com.tencent.dorlevel.view

import com.tencent.dorlevel.view.data.PostData

// Moved from view/DataConvertExtention.kt (which does not compile) for the waterfall image cell.

fun PostData.firstImage(): PostData.Image?{
    return getImgList().firstOrNull()
}

/**
 * Taken from the first crop entry. With no crop entries the result is (0, 0).
 */
fun PostData.Image.getRawSize(): Pair<Int,Int>{
    val size = getImageCrops()?.firstOrNull()
    return Pair<Int,Int>(size?.pic_width?:0,size?.pic_height?:0)
}
