/*
 * Rx event carrying the currently selected sound or music, possibly null.
 */
package com.tencent.dorlevel.recording.record.data

import com.tencent.dorlevel.event.rxbus.RxBaseEvent

class NewRecordMusicSelect(val currentMusic: SoundAndBGMData?) : RxBaseEvent()
