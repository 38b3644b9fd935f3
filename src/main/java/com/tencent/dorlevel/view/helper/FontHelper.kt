/*
 * Loads a bold typeface from the application's assets on first use and caches it in this object,
 * returning null if loading fails.
 */
package com.tencent.dorlevel.view.helper

import android.graphics.Typeface
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.utils.LogUtil

object FontHelper {
    private const val TAG = "FontHelper"

    private var typefaceDINAlternateBold: Typeface? = null

    fun getDINAlternateBoldTypeface(): Typeface? {
        // A failed load leaves the cache null, so each later call tries the asset again.
        if (typefaceDINAlternateBold == null) {
            typefaceDINAlternateBold = loadTypeFace("fonts/din_alternate_bold.ttf")
        }
        return typefaceDINAlternateBold
    }

    private fun loadTypeFace(name: String): Typeface? {
        try {
            return Typeface.createFromAsset(BaseApplicationLike.gApplicationLike.getApplication().assets, name)
        } catch (e: Exception) {
            // Any exception is logged and swallowed, and the caller receives null instead.
            LogUtil.warn(TAG, StringOptimizer.obtainStringBuilder().append("load typeface from ").append(name).append(" failed.").also { StringOptimizer.recycleStringBuilder(it) }.toString(), e)
        }
        return null
    }

}
