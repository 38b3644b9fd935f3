package com.tencent.adcore.tad.core.network;

/** Stand-in (missing from the tree): a handler of a streamed response; no caller hands one in. */
public interface ICommStreamHandler {
}
