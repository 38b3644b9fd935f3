/*
 * Supplies an audio layout Int, a video View, and opens URLs.
 */
package com.tencent.dorlevel.power

import android.view.View

interface PowerProvider {
  fun getCustomAudioLayout(): Int

  fun getCustomVideoView(): View

  fun openHybridView(url: String)
}
