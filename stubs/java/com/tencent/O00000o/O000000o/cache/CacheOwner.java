package com.tencent.O00000o.O000000o.cache;

/** Stand-in (the download SDK's cache, not served): the owner a timer task runs for. */
interface CacheOwner {
}
