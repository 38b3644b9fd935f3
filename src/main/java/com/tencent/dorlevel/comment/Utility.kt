/*
 * Loads asset images and converts dp to whole pixels.
 */
package com.tencent.dorlevel.comment

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.TypedValue

object Utility {
    fun getImageFromAssetsFile(resources: Resources, fileName: String): Drawable? {
        // use closes the asset stream even when decoding throws.
        return resources.assets.open(fileName).use { Drawable.createFromStream(it, null) }
    }

    fun dpToPx(dp: Float): Int {
        val dm = Resources.getSystem().displayMetrics
        // Uses the system density, not a context's; toInt truncates, so 10dp at density 2.75 gives
        // 27.5 and returns 27.
        val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, dm)
        return px.toInt()
    }
}
