/*
 * Maps a numeric voice beautify id to a display name and drawable, and wraps that pair in a
 * selectable item. Every lookup goes through getBeautifyShowInfo, which returns null for ids
 * outside 0 to 5. The name helper and buildVoiceBeautifyData fall back to the id-0 entry "原声" when
 * that happens.
 */
package com.tencent.dorlevel.recording.record.data

import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.R

class VoiceBeautifyData(val id: Int, val name: String, val icon: Int) {

  /**
   * Selection is UI state only: no builder sets it and toString leaves it out.
   */
  var selected = false

  override fun toString(): String {
    return with(StringOptimizer.obtainStringBuilder()) {
      append("VoiceBeautifyData(id=")
      append(id)
      append(", name='")
      append(name)
      append("', icon=")
      append(icon)
      append(")")
      StringOptimizer.recycleStringBuilder(this)
      toString()
    }
  }

  companion object {
    fun getReprotBeautifyInfo(beautifyid: Int): String {
      return getBeautifyShowInfo(beautifyid)?.first ?: "原声"
    }

    /**
     * The display name reported for a voice beautify id; unknown ids report as id 0 ("原声").
     */
    fun getBeautifyName(beautifyId: Int): String {
      return getReprotBeautifyInfo(beautifyId)
    }

    /**
     * Only id 0 depends on isEntrance, which switches it to the "音效" label and the entrance icon.
     * Ids 1 to 5 return the same pair either way.
     */
    fun getBeautifyShowInfo(beautifyid: Int, isEntrance: Boolean = false): Pair<String, Int>? {
      return when (beautifyid) {
        0 -> Pair(
            if (isEntrance) "音效" else "原声",
            if (isEntrance) R.drawable.recording_voice_beautify_none_entrance else R.drawable.recording_voice_beautify_none)
        1 -> Pair("磁性", R.drawable.recording_voice_beautify_magnetic)
        2 -> Pair("饱满", R.drawable.recording_voice_beautify_full)
        3 -> Pair("空灵", R.drawable.recording_voice_beautify_quick)
        4 -> Pair("回声", R.drawable.recording_voice_beautify_echo)
        5 -> Pair("悠远", R.drawable.recording_voice_beautify_distant)
        else -> null
      }
    }

    fun buildVoiceBeautifyDataOrNull(id: Int): VoiceBeautifyData? {
      getBeautifyShowInfo(id)?.let {
        return VoiceBeautifyData(
            id,
            it.first,
            it.second
        )
      }
      return null
    }

    fun buildVoiceBeautifyData(id: Int): VoiceBeautifyData {
      // Never returns null. For an unknown id such as 7, the result carries id 0 rather than 7,
      // together with the non-entrance icon.
      return buildVoiceBeautifyDataOrNull(id) ?: VoiceBeautifyData(
          id = 0,
          name = "原声",
          icon = R.drawable.recording_voice_beautify_none
      )
    }
  }
}
