package com.tencent.dorlevel.danmaku.jubao

/**
 * The danmaku being reported (jubao): the report scene (type), the danmaku's id and its text
 * (extra), shown in the report dialog.
 */
class DanmakuReportData(val type: Int, val danmakuId: String, val extra: String)
