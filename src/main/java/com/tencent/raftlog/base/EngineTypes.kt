package com.tencent.raftlog.base

/** The engine's names for the public API types. */
typealias RaftLogRuntime = com.tencent.raftlog.sdk.RFLRuntime

typealias InfoProvider = com.tencent.raftlog.sdk.RFLConfig
