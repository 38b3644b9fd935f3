/*
 * Wraps one VoiceSegment for a preview editor, keeping editable copies of its audio file, voice
 * change id, beautify id and duration next to applied and modified effect objects. tempSave writes
 * the edits into the segment and remembers the old values so the segment can be played with them.
 * save then commits the edits, while cancel restores the remembered values and resets the edits.
 * The tmp_ fields are the state these three calls share.
 */
package com.tencent.dorlevel.recording.record.data

import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.recording.voicecontroller.data.PictureInfo
import com.tencent.dorlevel.recording.voicecontroller.data.VoiceRecordInfo
import com.tencent.dorlevel.recording.voicecontroller.data.VoiceSegment

class VoicePreviewData(val voice: VoiceSegment, var appliedVoiceChange: VoiceChangeData?,
    var appliedVoiceBeautify: VoiceBeautifyData?) {

  var selected = false
  var progress = 0f

  var playing = false

  /**
   * Starts equal to the applied change. save copies it into appliedVoiceChange, and cancel resets
   * it from there.
   */
  var modifiedVoiceChange: VoiceChangeData? = appliedVoiceChange

  /**
   * Editable copy of the segment's id, read at construction and reloaded by update or cancel.
   */
  var voiceChangeId: Int = voice.voicechangeid
  var modifiedVoiceBeautify: VoiceBeautifyData? = appliedVoiceBeautify

  var voiceBeautifyId: Int = voice.voicebeautifyid
  var duration: Double = voice.duration
  var audioFile: String = voice.audiofile

  /**
   * Set only by tempSave. While null, cancel leaves the matching segment field untouched.
   */
  private var tmp_audioFile: String? = null
  private var tmp_voicechangeid: Int? = null
  private var tmp_voicebeautifyid: Int? = null
  private var tmp_duration: Double? = null

  // Remembers the segment's current values and applies the modified ones to it for now.
  fun tempSave() {
    tmp_audioFile = voice.audiofile
    tmp_voicechangeid = voice.voicechangeid
    tmp_voicebeautifyid = voice.voicebeautifyid
    tmp_duration = voice.duration

    // The old values must be captured above before they are overwritten here, or cancel could not
    // restore them.
    voice.audiofile = audioFile
    voice.voicechangeid = voiceChangeId
    voice.voicebeautifyid = voiceBeautifyId
    voice.duration = duration
  }

  // Commits the modified values to the segment and forgets the remembered ones.
  fun save() {
    // Works whether or not tempSave ran. Clearing the tmp_ fields below stops a later cancel from
    // reverting to values from before this save.
    appliedVoiceChange = modifiedVoiceChange
    appliedVoiceBeautify = modifiedVoiceBeautify

    voice.audiofile = audioFile
    voice.voicechangeid = voiceChangeId
    voice.voicebeautifyid = voiceBeautifyId
    voice.duration = duration

    tmp_audioFile = null
    tmp_voicechangeid = null
    tmp_voicebeautifyid = null
    tmp_duration = null
  }

  // Drops the modifications and restores the segment's remembered values.
  fun cancel() {
    modifiedVoiceChange = appliedVoiceChange
    modifiedVoiceBeautify = appliedVoiceBeautify

    tmp_audioFile?.let {
      voice.audiofile = it
    }
    // Reads the value back from the segment, so with no pending tempSave the edits revert to
    // whatever the segment holds now.
    audioFile = voice.audiofile
    tmp_voicechangeid?.let {
      voice.voicechangeid = it
    }
    voiceChangeId = voice.voicechangeid
    tmp_voicebeautifyid?.let {
      voice.voicebeautifyid = it
    }
    voiceBeautifyId = voice.voicebeautifyid
    tmp_duration?.let {
      voice.duration = it
    }
    duration = voice.duration


    tmp_audioFile = null
    tmp_voicechangeid = null
    tmp_voicebeautifyid = null
    tmp_duration = null
  }

  // Reloads the editable values from the segment.
  fun update() {
    audioFile = voice.audiofile
    voiceChangeId = voice.voicechangeid
    voiceBeautifyId = voice.voicebeautifyid
    duration = voice.duration
  }

  fun getRelatedPicture(info: VoiceRecordInfo?): PictureInfo? {
    // A null info, a null record or an out-of-range pictureIndex yields null rather than throwing.
    return info?.record?.getOrNull(voice.pictureIndex)
  }

  override fun toString(): String {
    return with(StringOptimizer.obtainStringBuilder()) {
      append("VoicePreviewData(")
      append("voice=")
      append(voice)
      append(", appliedVoiceChange=")
      append(appliedVoiceChange)
      append(", appliedVoiceBeautify=")
      append(appliedVoiceBeautify)
      append(", selected=")
      append(selected)
      append(", progress=")
      append(progress)
      append(", playing=")
      append(playing)
      append(", modifiedVoiceChange=")
      append(modifiedVoiceChange)
      append(", voiceChangeId=")
      append(voiceChangeId)
      append(", modifiedVoiceBeautify=")
      append(modifiedVoiceBeautify)
      append(", voiceBeautifyId=")
      append(voiceBeautifyId)
      append(", duration=")
      append(duration)
      append(")")
      StringOptimizer.recycleStringBuilder(this)
      toString()
    }
  }
}
