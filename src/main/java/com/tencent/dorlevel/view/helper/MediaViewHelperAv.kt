package com.tencent.dorlevel.view.helper

import android.content.Context
import com.tencent.dorlevel.av.audio.BoodoAudioView
import com.tencent.dorlevel.av.video.BoodoVideoView

fun MediaViewHelper.getBoodoAudioView(context: Context): BoodoAudioView =
        obtain(context, BoodoAudioView::class.java) { BoodoAudioView(it) }

fun MediaViewHelper.getBoodoVideoView(context: Context): BoodoVideoView =
        obtain(context, BoodoVideoView::class.java) { BoodoVideoView(it) }
