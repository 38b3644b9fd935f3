/*
 * Resolves Android system services from the caller's application context, or from the app-wide
 * holder when no context is given.
 */
package com.tencent.dorlevel.utils

import android.content.Context
import com.tencent.dorlevel.AppHolder

object ContextUtil {

  @Suppress("UNCHECKED_CAST")
  @JvmStatic
  fun <T> getSystemService(context: Context?, serviceName: String?): T? = (context
      ?.applicationContext
      ?: AppHolder.AppContextHolder.get())
      ?.getSystemService(serviceName.orEmpty()) as? T

  /**
   * Passing null means this overload always uses the holder's context.
   */
  @JvmStatic
  fun <T> getSystemService(serviceName: String?): T? = getSystemService(null,
      serviceName)

}
