/*
 * Keeps the editable preview state of one voice segment: a working copy of its audio file, effect
 * ids and duration, the applied and pending voice-change and beautify choices, and flags for
 * selection, playback and progress. The constructor fills the working copy from the segment.
 * tempSave writes the working copy into the segment and stashes the segment's earlier values. save
 * commits the pending choices and drops the stash, while cancel reverts the pending choices and
 * restores any stashed segment values. update re-reads the working copy from the segment, and
 * getRelatedPicture finds the segment's picture by index.
 */
package com.tencent.dorlevel.recording.record.data;

import com.tencent.dorlevel.recording.voicecontroller.data.PictureInfo;
import com.tencent.dorlevel.recording.voicecontroller.data.VoiceRecordInfo;
import com.tencent.dorlevel.recording.voicecontroller.data.VoiceSegment;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VoicePreviewData {

   /**
    * The segment object that tempSave, save and cancel write into, so any other holder of the same
    * object sees those writes at once.
    */
   private final VoiceSegment voice;
   /**
    * The applied choices are the last committed ones; cancel copies them back over the modified
    * ones.
    */
   private VoiceChangeData appliedVoiceChange;
   private VoiceBeautifyData appliedVoiceBeautify;
   private boolean selected;
   private float progress;
   private boolean playing;
   /**
    * Starts equal to the applied choice and is what save commits.
    */
   private VoiceChangeData modifiedVoiceChange;
   private int voiceChangeId;
   private VoiceBeautifyData modifiedVoiceBeautify;
   private int voiceBeautifyId;
   private double duration;
   private String audioFile;
   /**
    * The tmp fields are non-null only between tempSave and the next save or cancel; null means
    * there is nothing to restore.
    */
   private String tmp_audioFile;
   private Integer tmp_voicechangeid;
   private Integer tmp_voicebeautifyid;
   private Double tmp_duration;

   public VoicePreviewData(VoiceSegment voice, VoiceChangeData appliedVoiceChange, VoiceBeautifyData appliedVoiceBeautify) {
      this.voice = voice;
      this.appliedVoiceChange = appliedVoiceChange;
      this.appliedVoiceBeautify = appliedVoiceBeautify;
      this.modifiedVoiceChange = this.appliedVoiceChange;
      // The working copy starts from the segment's own values, so saving an untouched instance
      // writes the same values back; voice must be non-null because it is read here at once.
      this.voiceChangeId = this.voice.getVoicechangeid();
      this.modifiedVoiceBeautify = this.appliedVoiceBeautify;
      this.voiceBeautifyId = this.voice.getVoicebeautifyid();
      this.duration = this.voice.getDuration();
      this.audioFile = this.voice.getAudiofile();
   }

   // Default-arguments constructor: bits in mask select which optional arguments fall back to null.
   public VoicePreviewData(VoiceSegment voice, VoiceChangeData appliedVoiceChange, VoiceBeautifyData appliedVoiceBeautify, int mask, DefaultConstructorMarker marker) {
      // Bit 1 is ignored because voice is always passed through; mask 2 nulls only the voice
      // change, and mask 6 nulls both choices.
      this(voice, (mask & 2) != 0?(VoiceChangeData)null:appliedVoiceChange, (mask & 4) != 0?(VoiceBeautifyData)null:appliedVoiceBeautify);
   }

   public final VoiceSegment getVoice() {
      return this.voice;
   }

   public final VoiceChangeData getAppliedVoiceChange() {
      return this.appliedVoiceChange;
   }

   public final void setAppliedVoiceChange(VoiceChangeData appliedVoiceChange) {
      this.appliedVoiceChange = appliedVoiceChange;
   }

   public final VoiceBeautifyData getAppliedVoiceBeautify() {
      return this.appliedVoiceBeautify;
   }

   public final void setAppliedVoiceBeautify(VoiceBeautifyData appliedVoiceBeautify) {
      this.appliedVoiceBeautify = appliedVoiceBeautify;
   }

   public final boolean getSelected() {
      return this.selected;
   }

   public final void setSelected(boolean selected) {
      this.selected = selected;
   }

   public final float getProgress() {
      return this.progress;
   }

   public final void setProgress(float progress) {
      this.progress = progress;
   }

   public final boolean getPlaying() {
      return this.playing;
   }

   public final void setPlaying(boolean playing) {
      this.playing = playing;
   }

   public final VoiceChangeData getModifiedVoiceChange() {
      return this.modifiedVoiceChange;
   }

   public final void setModifiedVoiceChange(VoiceChangeData modifiedVoiceChange) {
      this.modifiedVoiceChange = modifiedVoiceChange;
   }

   public final int getVoiceChangeId() {
      return this.voiceChangeId;
   }

   public final void setVoiceChangeId(int voiceChangeId) {
      this.voiceChangeId = voiceChangeId;
   }

   public final VoiceBeautifyData getModifiedVoiceBeautify() {
      return this.modifiedVoiceBeautify;
   }

   public final void setModifiedVoiceBeautify(VoiceBeautifyData modifiedVoiceBeautify) {
      this.modifiedVoiceBeautify = modifiedVoiceBeautify;
   }

   public final int getVoiceBeautifyId() {
      return this.voiceBeautifyId;
   }

   public final void setVoiceBeautifyId(int voiceBeautifyId) {
      this.voiceBeautifyId = voiceBeautifyId;
   }

   public final double getDuration() {
      return this.duration;
   }

   public final void setDuration(double duration) {
      this.duration = duration;
   }

   public final String getAudioFile() {
      return this.audioFile;
   }

   public final void setAudioFile(String audioFile) {
      // Null is rejected with an exception before the field is assigned.
      Intrinsics.checkParameterIsNotNull(audioFile, "<set-?>");
      this.audioFile = audioFile;
   }

   // Remembers the segment's current values so cancel() can restore them, then applies the pending ones.
   public final void tempSave() {
      // A second tempSave before save or cancel overwrites the stash with the values pushed by the
      // first call, so cancel can then restore only those values and not the segment's earlier
      // ones.
      this.tmp_audioFile = this.voice.getAudiofile();
      this.tmp_voicechangeid = Integer.valueOf(this.voice.getVoicechangeid());
      this.tmp_voicebeautifyid = Integer.valueOf(this.voice.getVoicebeautifyid());
      this.tmp_duration = Double.valueOf(this.voice.getDuration());
      this.voice.setAudiofile(this.audioFile);
      this.voice.setVoicechangeid(this.voiceChangeId);
      this.voice.setVoicebeautifyid(this.voiceBeautifyId);
      this.voice.setDuration(this.duration);
   }

   public final void save() {
      // Writes the working copy to the segment even when tempSave was never called; clearing the
      // stash means a later cancel only reverts the pending choices and re-reads the segment.
      this.appliedVoiceChange = this.modifiedVoiceChange;
      this.appliedVoiceBeautify = this.modifiedVoiceBeautify;
      this.voice.setAudiofile(this.audioFile);
      this.voice.setVoicechangeid(this.voiceChangeId);
      this.voice.setVoicebeautifyid(this.voiceBeautifyId);
      this.voice.setDuration(this.duration);
      this.tmp_audioFile = (String)null;
      this.tmp_voicechangeid = (Integer)null;
      this.tmp_voicebeautifyid = (Integer)null;
      this.tmp_duration = (Double)null;
   }

   public final void cancel() {
      this.modifiedVoiceChange = this.appliedVoiceChange;
      this.modifiedVoiceBeautify = this.appliedVoiceBeautify;
      // Each segment field is restored only if it was stashed, and then the working copy is
      // re-read from the segment either way, so the two agree afterwards; for example, after
      // tempSave pushed file b over file a, cancel sets the segment and audioFile back to a.
      String savedAudioFile = this.tmp_audioFile;
      if(savedAudioFile != null) {
         this.voice.setAudiofile(savedAudioFile);
      }

      this.audioFile = this.voice.getAudiofile();
      Integer savedId = this.tmp_voicechangeid;
      if(savedId != null) {
         // The boxed value is unwrapped only after the null check.
         int changeId = ((Number)savedId).intValue();
         this.voice.setVoicechangeid(changeId);
      }

      this.voiceChangeId = this.voice.getVoicechangeid();
      savedId = this.tmp_voicebeautifyid;
      if(savedId != null) {
         int beautifyId = ((Number)savedId).intValue();
         this.voice.setVoicebeautifyid(beautifyId);
      }

      this.voiceBeautifyId = this.voice.getVoicebeautifyid();
      Double savedDuration = this.tmp_duration;
      if(savedDuration != null) {
         double durationValue = ((Number)savedDuration).doubleValue();
         this.voice.setDuration(durationValue);
      }

      this.duration = this.voice.getDuration();
      this.tmp_audioFile = (String)null;
      this.tmp_voicechangeid = (Integer)null;
      this.tmp_voicebeautifyid = (Integer)null;
      this.tmp_duration = (Double)null;
   }

   /**
    * Overwrites the working copy from the segment without touching the stash or the pending
    * choices, so unsaved edits to these four fields are lost.
    */
   public final void update() {
      this.audioFile = this.voice.getAudiofile();
      this.voiceChangeId = this.voice.getVoicechangeid();
      this.voiceBeautifyId = this.voice.getVoicebeautifyid();
      this.duration = this.voice.getDuration();
   }

   public final PictureInfo getRelatedPicture(VoiceRecordInfo recordInfo) {
      if(recordInfo != null) {
         ArrayList<PictureInfo> record = recordInfo.getRecord();
         if(record != null) {
            // getOrNull returns null for a negative or out-of-range index; with two pictures,
            // pictureIndex 3 yields null, as do a null record info or a null list.
            return (PictureInfo)CollectionsKt.getOrNull((List)record, this.voice.getPictureIndex());
         }
      }

      return null;
   }

   public String toString() {
      // The audio file and the stashed tmp values are left out of this text.
      return "VoicePreviewData(voice=" + this.voice + ", appliedVoiceChange=" + this.appliedVoiceChange + ", appliedVoiceBeautify=" + this.appliedVoiceBeautify + ", selected=" + this.selected + ", progress=" + this.progress + ", playing=" + this.playing + ", modifiedVoiceChange=" + this.modifiedVoiceChange + ", voiceChangeId=" + this.voiceChangeId + ", modifiedVoiceBeautify=" + this.modifiedVoiceBeautify + ", voiceBeautifyId=" + this.voiceBeautifyId + ", duration=" + this.duration + ")";
   }
}
