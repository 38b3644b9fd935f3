/*
 * Maps a numeric voice-change id to a display entry holding that id, a label and a drawable
 * resource, plus three per-entry UI flags. Each builder call creates a fresh instance, so flags
 * set on one entry are never shared with another entry built for the same id.
 */
package com.tencent.dorlevel.recording.record.data

import com.tencent.dorlevel.R

class VoiceChangeData(val id: Int, val name: String, val icon: Int) {

    /**
     * These flags start false on every new instance, and nothing in this class changes them, so
     * callers own all updates to selection, visibility and playback state.
     */
    var selected: Boolean = false
    var shown: Boolean = false
    var playing: Boolean = false

    companion object {
        /**
         * Never returns null: an unmapped id falls back to an entry with id 0 and the "none"
         * drawable. For example, buildVoiceChangeData(3) yields an entry whose id is 0, not 3.
         */
        fun buildVoiceChangeData(id: Int): VoiceChangeData {
            return buildVoiceChangeDataOrNull(id)
                    ?: VoiceChangeData(
                        0,
                        "原声",
                        R.drawable.recording_voice_change_none
                    )
        }

        // Ids without an entry here have no voice change data.
        fun buildVoiceChangeDataOrNull(id: Int): VoiceChangeData? {
            // Only ids 1, 2, 4, 6, 11 and 16 are mapped, and the entry keeps the id that was
            // passed in.
            when (id) {
                1 -> {
                    return VoiceChangeData(
                        id,
                        "萝莉",
                        R.drawable.recording_voice_change_girl
                    )
                }
                2 -> {
                    return VoiceChangeData(
                        id,
                        "大叔",
                        R.drawable.recording_voice_change_boy
                    )
                }
                4 -> {
                    return VoiceChangeData(
                        id,
                        "搞怪",
                        R.drawable.recording_voice_change_quick
                    )
                }
                6 -> {
                    return VoiceChangeData(
                        id,
                        "幼稚园",
                        R.drawable.recording_voice_change_kindergarten
                    )
                }
                11 -> {
                    return VoiceChangeData(
                        id,
                        "网红",
                        R.drawable.recording_voice_change_papi
                    )
                }
                16 -> {
                    return VoiceChangeData(
                        id,
                        "死肥宅",
                        R.drawable.recording_voice_change_fat_boy
                    )
                }
            }
            return null
        }
    }
}
