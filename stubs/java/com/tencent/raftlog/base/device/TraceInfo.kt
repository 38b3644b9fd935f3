// Written from its caller (the log SDK's traceRoute, whose class is missing from the tree): one hop of
// a route trace, the address that answered and its time in milliseconds.
package com.tencent.raftlog.base.device

data class TraceInfo(val ip: String, val time: Float)
