package com.tencent.dorlevel.view

import java.io.File

/** A record file's key in the voice conversion results of VoiceChangeUtil: its file url ("file:///..."), of "" when there is no file. */
fun File?.convertPath(): String = FeedDataConverter.toUrl(this?.path ?: "")
