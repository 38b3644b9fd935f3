package com.tencent.dorlevel.reader.ad.source

/** Written from their callers (StManager, OpDataManager and the two sources), missing from both versions: the requests. */

/** The strategy of a comic's section-tail slot: [id] the comic, [extra] its author. */
data class StStrategyReq(val id: String, val extra: String = "")

/** An operation entry's detail: [id] the entry, [extra] the comic. */
data class OpDataReq(val id: Int, val extra: String)
