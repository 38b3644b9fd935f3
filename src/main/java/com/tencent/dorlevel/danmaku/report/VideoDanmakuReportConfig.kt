package com.tencent.dorlevel.danmaku.report

/**
 * The report ids of the danmaku of a video (UGC posts, feeds auto-play). No ids of this scene are
 * known in the app, so every id is sent empty (see ReportConfig).
 */
open class VideoDanmakuReportConfig : ReportConfig() {

    companion object {
        private const val serialVersionUID = 1L
    }
}
