package com.tencent.dorlevel.av.listener

/**
 * A video state listener to extend: every callback keeps its empty default.
 */
open class SimpleVideoStateChangeListener : VideoStateChangedListener
