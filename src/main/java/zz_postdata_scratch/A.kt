package com.tencent.dorlevel.reader
open class MangaReaderActivity : android.app.Activity() { fun getReadMode(): Int = 0; fun getCurrentComicId(): String = "" }
