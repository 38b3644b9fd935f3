package com.tencent.nijigen.reader.ui.readingView

/**
 * 基本内容
 */
open class ReadingContent(val type: Int)
