/*
 * Adapts VoiceRecordInfo.fillVoiceData to RxJava: each subscription passes the emitter, list,
 * uniqueId and file path to that call, which does the emitting.
 */
package com.tencent.dorlevel.recording.voicecontroller.data

import com.tencent.dorlevel.recording.record.audio.audio.DecodeInfo
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class FillVoiceDataObservable(
    private val voiceData: ArrayList<VoiceItem>,
    private val uniqueId: String,
    private val audioFilePath: String) : ObservableOnSubscribe<DecodeInfo> {

    override fun subscribe(source: ObservableEmitter<DecodeInfo>) {
        VoiceRecordInfo.fillVoiceData(voiceData, uniqueId, audioFilePath, source)
    }
}
