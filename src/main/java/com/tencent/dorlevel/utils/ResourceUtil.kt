/*
 * Reads drawables, colors, dimensions and strings through the app-wide context from AppHolder, so
 * callers need no Context of their own.
 */
package com.tencent.dorlevel.utils

import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.tencent.dorlevel.AppHolder

object ResourceUtil {

  fun getDrawable(@DrawableRes drawableId: Int): Drawable? {
    return ContextCompat.getDrawable(AppHolder.AppContextHolder.get(), drawableId)
  }

  @JvmStatic
  fun getColor(@ColorRes colorId: Int): Int {
    return ContextCompat.getColor(AppHolder.AppContextHolder.get(), colorId)
  }

  /**
   * Returns the dimension in pixels as an unrounded float, so 10.5px stays 10.5.
   */
  fun getDimenFloat(@DimenRes dimenId: Int): Float {
    return AppHolder.AppContextHolder.get().resources.getDimension(dimenId)
  }

  /**
   * Rounds to whole pixels and gives at least 1 for any non-zero value, so 10.5px becomes 11.
   */
  fun getDimenInt(@DimenRes dimenId: Int): Int {
    return AppHolder.AppContextHolder.get().resources.getDimensionPixelSize(dimenId)
  }

  fun getString(@StringRes strId: Int): String {
    return AppHolder.AppContextHolder.get().resources.getString(strId)
  }
}
