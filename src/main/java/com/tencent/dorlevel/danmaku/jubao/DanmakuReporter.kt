/*
 * Contract for showing a report dialog for one danmaku, with an optional host that receives
 * events.
 */
package com.tencent.dorlevel.danmaku.jubao

import android.content.Context
import com.tencent.dorlevel.danmaku.IBoodoEventReceiver

interface DanmakuReporter {
    fun showReportDialog(context : Context, data : DanmakuReportData, eventHandler: IBoodoEventReceiver?)
}
